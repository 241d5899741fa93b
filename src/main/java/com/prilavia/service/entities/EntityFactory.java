/*
 * Builds pooled MessageProcessingTimeLogElement store objects and answers the store-object and
 * message-view factory interfaces. Every public element creator funnels into
 * createMessageProcessingTimeLogElement(UUID). That method borrows a per-thread argument object,
 * asks the element pool for an instance and revives the instance when the pool recycled it rather
 * than built it. The store-object create deserializes a packet into such an element, while both
 * message-view entries recognise no types and always throw. A shared Jackson mapper, configured
 * once in the static initializer, is held for the package's domain objects.
 */
package com.prilavia.service.entities;

/**
 * Factory for the store objects and message views of this package.
 */
@com.prilavia.adm.runtime.annotations.AdmGenerated(
    encoding="protobuf",
    compatLevel="5.0.0",
    admVersion="nvx-rumi-adm v4.0 (build 579)",
    date="2/13/25 9:49 PM",
    buildInfo="nvx-eagle-3.0.21 Protobuf Encoding")
public final class EntityFactory implements com.prilavia.ods.IStoreObjectFactory, com.prilavia.sma.MessageViewFactory {
    /**
     * Ignores props and returns a new instance each call; the class has no instance fields, so any
     * two instances behave the same.
     */
    public static final EntityFactory create(java.util.Properties props) {
        return new EntityFactory();
    }
    /**
     * Reported through getOfid; VFID below is reported through getVfid.
     */
    public static final short OFID = 133;
    public static final short VFID = 0;
    public static final short TFID = 133;
    /**
     * Type ids for create(short, ...): only ID_MessageProcessingTimeLogElement (2) has a branch
     * there, so type 1 falls to the default and throws.
     */
    public static final short ID_MessageProcessingTime = 1;
    public static final short ID_MessageProcessingTimeLogElement = 2;

    // facilitator object mapper for reuse in domain objects
    static final com.fasterxml.jackson.databind.ObjectMapper mapper;
    static {
        // Created and fully configured inside this static block, so every later user sees the
        // finished settings.
        mapper = new com.fasterxml.jackson.databind.ObjectMapper();
        // Only annotated members take part, because auto-detection of getters, is-getters, fields,
        // setters and creators is off. Unknown JSON properties are skipped and unknown enum names
        // read as null. Beans with no properties serialize without error, and pretty-printing
        // follows the nv.indent.json config value with false passed as the default.
        mapper.configure(com.fasterxml.jackson.databind.MapperFeature.USE_ANNOTATIONS, true)
            .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_GETTERS, false)
            .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_IS_GETTERS, false)
            .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_FIELDS, false)
            .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_SETTERS, false)
            .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_CREATORS, false)
            .configure(com.fasterxml.jackson.databind.MapperFeature.USE_GETTERS_AS_SETTERS, true)
            .configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(com.fasterxml.jackson.databind.DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true)
            .configure(com.fasterxml.jackson.databind.SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
            .configure(com.fasterxml.jackson.databind.SerializationFeature.INDENT_OUTPUT, com.prilavia.config.Config.getValue("nv.indent.json",false));
    }

    /**
     * Shared pool path: the thread's reusable argument carries id into the pool get, and
     * wasCreated is read back after that call. A newly built element is returned as is, while a
     * recycled one gets undispose(id) first.
     */
    public static final MessageProcessingTimeLogElement createMessageProcessingTimeLogElement(com.eaio.uuid.UUID id) {
        // ThreadLocal gives each thread its own mutable argument, so concurrent callers never
        // overwrite each other's init values.
        MessageProcessingTimeLogElement.MessageProcessingTimeLogElementPoolFactoryItemCreateArgument arg =
            _messageProcessingTimeLogElementPoolGetArgument.get();
        MessageProcessingTimeLogElement val = com.prilavia.service.entities.MessageProcessingTimeLogElement._entityPool.get(arg.init(id));
        if (!arg.wasCreated) val.undispose(id);
        return val;
    }

    /**
     * No id is passed to the pool here; ensureOId is called on the element before it is returned.
     */
    public static final MessageProcessingTimeLogElement createMessageProcessingTimeLogElement() {
        MessageProcessingTimeLogElement val = createMessageProcessingTimeLogElement(null);
        val.ensureOId();
        return val;
    }

    /**
     * Takes a fresh pooled element and fills it from the JSON text; the raw variant below follows
     * the same pattern with deserializeFromRawJson.
     */
    public static final MessageProcessingTimeLogElement createMessageProcessingTimeLogElementFromJson(String json) {
        return createMessageProcessingTimeLogElement().deserializeFromJson(json);
    }
    public static final MessageProcessingTimeLogElement createMessageProcessingTimeLogElementFromRawJson(String json) {
        return createMessageProcessingTimeLogElement().deserializeFromRawJson(json);
    }
    private static final ThreadLocal<MessageProcessingTimeLogElement.MessageProcessingTimeLogElementPoolFactoryItemCreateArgument>
        _messageProcessingTimeLogElementPoolGetArgument = new ThreadLocal<MessageProcessingTimeLogElement.MessageProcessingTimeLogElementPoolFactoryItemCreateArgument>() {
            // Builds one argument object per thread, on that thread's first get.
            protected final MessageProcessingTimeLogElement.MessageProcessingTimeLogElementPoolFactoryItemCreateArgument initialValue() {
                return new MessageProcessingTimeLogElement.MessageProcessingTimeLogElementPoolFactoryItemCreateArgument();
            }
        };

    // IStoreObjectFactory implementation
    @Override public final short getOfid() {
        return OFID;
    }

    /**
     * Protobuf, Xbuf and Xbuf2 share one path, and under it only type 2 is known. For example,
     * type 2 with Protobuf yields an element deserialized from packet under the given id, while
     * type 1 or any other encoding throws.
     */
    @Override public final com.prilavia.ods.IStoreObject create(
        short type,
        com.eaio.uuid.UUID id,
        com.prilavia.ods.IStoreObject.EncodingType encodingType,
        com.prilavia.pkt.PktPacket packet
    ) {
        try {
            switch(encodingType) {
            case Protobuf:
            case Xbuf:
            case Xbuf2:
                switch(type) {
                case ID_MessageProcessingTimeLogElement: {
                    MessageProcessingTimeLogElement element = createMessageProcessingTimeLogElement(id).deserialize(packet);
                    return element;
                }

                default: {
                    throw new RuntimeException("unknown object type: " + type);
                }
                }
            default: {
                throw new RuntimeException("unknown encoding type: " + encodingType);
            }
            }
        } catch (Exception e) {
            // Unchecked exceptions, including those thrown above, pass through unchanged, and
            // checked ones are wrapped so the method needs no throws clause.
            if (e instanceof RuntimeException)
                throw (RuntimeException) e;
            else
                throw new RuntimeException(e);
        }
    }

    // MessageViewFactory implementation
    @Override public final short getVfid() {
        return VFID;
    }

    /**
     * No message types have a case, so every call throws and the message names the requested type.
     */
    @Override public final com.prilavia.sma.MessageView create(short type) {
        try {
            switch (type) {
            default: {
                throw new RuntimeException("unknown messsage type: " + type);
            }
            }
        } catch (Exception e) {
            if (e instanceof RuntimeException)
                throw (RuntimeException) e;
            else
                throw new RuntimeException(e);
        }
    }

    /**
     * Only encoding values 3, 4 and 7 get past the outer switch, and then the serialized form is
     * checked. No form has a type case, so every path ends in an exception, and an object of any
     * other class gets the unsupported-form error naming its class.
     */
    @Override public final com.prilavia.sma.MessageView wrap(short type, int encodingType, Object message) {
        try {
            switch (encodingType) {
            case 3:
            case 4:
            case 7:
                if (message instanceof com.prilavia.io.IONativePacket) {
                    switch (type) {
                    default: {
                        throw new RuntimeException("unknown message type: " + type);
                    }
                    }
                } else if (message instanceof com.prilavia.io.IOBufferPacket) {
                    switch (type) {
                    default: {
                        throw new RuntimeException("unknown message type: " + type);
                    }
                    }
                } else if (message instanceof com.prilavia.pkt.PktPacket) {
                    switch (type) {
                    default: {
                        throw new RuntimeException("unknown message type: " + type);
                    }
                    }
                } else if (message instanceof byte[]) {
                    switch (type) {
                    default: {
                        throw new RuntimeException("unknown object type: " + type);
                    }
                    }
                } else if (message instanceof java.nio.ByteBuffer) {
                    switch (type) {
                    default: {
                        throw new RuntimeException("unknown object type: " + type);
                    }
                    }
                } else {
                    throw new RuntimeException("unsupported serialized form '" + message.getClass().getName() + "' for XBUF encoded message");
                }
            default: {
                throw new RuntimeException("unknown encoding type: " + encodingType);
            }
            }
        } catch (Exception e) {
            if (e instanceof RuntimeException)
                throw (RuntimeException) e;
            else
                throw new RuntimeException(e);
        }
    }

}
