/*
 * Base for in-process messages whose fields travel as JSON properties through one shared Jackson
 * mapper. Each subclass passes its type id up and supplies newMessage(). copy() writes the message
 * to JSON and reads it back into that new instance, so the JSON mapping is also how messages are
 * copied. The packet-based methods all throw UnsupportedOperationException.
 */
package com.example.demo.messages;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.prilavia.ods.IStoreObject;
import com.prilavia.pkt.PktPacket;
import com.prilavia.rog.IRogCopyableNode;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.IRogMessage;
import com.prilavia.rog.impl.RogNode;
import com.prilavia.service.messages.MessageHeader;

import java.io.IOException;

/**
 * Base of the hand-written messages of the demo and of the test models: a header plus the subclass's fields, as
 * JSON properties. A real service's message classes come from the platform's ADM code generator instead. These
 * messages travel in-process only, so they are copied through JSON and never stored.
 */
public abstract class DemoMessage<T extends DemoMessage<T>> extends RogNode implements IRogMessage, IRogCopyableNode<T>, IRogJsonizable {
    private static final ObjectMapper MAPPER = new ObjectMapper()
        .setVisibility(PropertyAccessor.ALL, Visibility.NONE)
        .setSerializationInclusion(JsonInclude.Include.NON_NULL)
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private MessageHeader _header;

    /**
     * Package-private, so only subclasses in this package get the demo factory id; others pass
     * their own factory id to the protected constructor.
     */
    DemoMessage(final short type) {
        this(DemoMessageFactory.VFID, type);
    }

    protected DemoMessage(final short factoryId, final short type) {
        super(factoryId, factoryId, type, null, false);
    }

    protected abstract T newMessage();

    @JsonProperty("header")
    public final MessageHeader getHeader() {
        return _header;
    }

    @JsonProperty("header")
    public final void setHeader(final MessageHeader header) {
        _header = header;
    }

    @SuppressWarnings("unchecked")
    public final T deserializeFromRawJson(final String json) {
        try {
            // readerForUpdating fills this existing instance rather than building a new one, so
            // properties absent from the JSON keep their current values. An IOException is
            // rethrown unchecked.
            MAPPER.readerForUpdating(this).readValue(json);
            return (T) this;
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final T deserializeFromJson(final String json) {
        return deserializeFromRawJson(json);
    }

    @Override
    public final String toJsonString(final boolean includeMetadata, final String metadataObjectName, final String payloadObjectName) {
        final String json;
        try {
            json = MAPPER.writeValueAsString(this);
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
        // With metadata, the result wraps two objects, e.g. {"metadata":<node
        // metadata>,"data":<payload>}, and those default keys apply when the given names are null.
        // Without metadata, only the payload object is returned.
        return includeMetadata ? "{\"" + (metadataObjectName != null ? metadataObjectName : "metadata") + "\":" + metadataToJsonString()
            + ",\"" + (payloadObjectName != null ? payloadObjectName : "data") + "\":" + json + "}" : json;
    }

    @Override
    public final T copy() {
        // Only the payload is written, without metadata, and read into a fresh subclass instance.
        // The header goes along as the header property, but fields without @JsonProperty are not
        // copied.
        return newMessage().deserializeFromRawJson(toJsonString(false, null, null));
    }

    @Override
    public final int serializeTo(final PktPacket packet) {
        throw new UnsupportedOperationException("the demo messages are not stored");
    }

    @Override
    public final IStoreObject deserialize(final PktPacket packet) {
        throw new UnsupportedOperationException("the demo messages are not stored");
    }

    @Override
    public final EncodingType getContentEncodingType() {
        throw new UnsupportedOperationException("the demo messages are not stored");
    }
}
