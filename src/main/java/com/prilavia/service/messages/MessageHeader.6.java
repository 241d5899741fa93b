package com.prilavia.service.messages;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.config.Config;
import com.prilavia.io.IOBuffer;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.memory.MemoryStats;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogFieldReflector;
import com.prilavia.rog.impl.RogNonTransactionalField;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

@JsonPropertyOrder(value = {"origin", "sourceId", "channelId", "sessionId", "transactionId", "requestId",
        "credentials", "senderVersion", "error"})
@AdmGenerated(buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding", compatLevel = "5.0.0", date = "2/13/25 9:50 PM",
        admVersion = "nvx-rumi-adm v4.0 (build 579)", encoding = "protobuf")
@AdmFactoryInfo(factoryClass = MessageFactory.class, typeId = 1002, vfid = 132, ofid = 132)
public final class MessageHeader implements IMessageHeader, MessageReflector, IdxMappable, UtlPool.Item<MessageHeader>,
        AdmRuntime.BufferSizer {
    private static final class MessageHeaderPoolFactory implements UtlPool.Factory<MessageHeader> {
        @Override
        public MessageHeader createItem(Object config) {
            return new MessageHeader();
        }

        @Override
        public MessageHeader[] createItemArray(int capacity) {
            return new MessageHeader[capacity];
        }
    }

    // Items the pool evicts instead of reusing are reported to memory stats as leaked embedded
    // entities.
    private static final class MessageHeaderPoolEvictedItemReceiver
            implements UtlPool.EvictedItemReceiver<MessageHeader> {
        @Override
        public void process(MessageHeader evictedItem) {
            _memstats.onEntityLeaked(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity);
        }
    }

    private static final class MessageHeaderPojoPoolFactory implements UtlPool.Factory<Pojo> {
        @Override
        public Pojo createItem(Object config) {
            return new Pojo();
        }

        @Override
        public Pojo[] createItemArray(int capacity) {
            return new Pojo[capacity];
        }
    }

    private static final class MessageHeaderPojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo> {
        @Override
        public void process(Pojo evictedItem) {
            _memstats.onEntityPojoLeaked(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity);
        }
    }

    private static final class MessageHeaderSerializerPoolFactory implements UtlPool.Factory<Serializer> {
        @Override
        public Serializer createItem(Object config) {
            return new Serializer();
        }

        @Override
        public Serializer[] createItemArray(int capacity) {
            return new Serializer[capacity];
        }
    }

    private static final class MessageHeaderSerializerPoolEvictedItemReceiver
            implements UtlPool.EvictedItemReceiver<Serializer> {
        @Override
        public void process(Serializer evictedItem) {
            _memstats.onEntitySerializerLeaked(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity);
        }
    }

    private static final class MessageHeaderDeserializerPoolFactory implements UtlPool.Factory<Deserializer> {
        @Override
        public Deserializer createItem(Object config) {
            return new Deserializer();
        }

        @Override
        public Deserializer[] createItemArray(int capacity) {
            return new Deserializer[capacity];
        }
    }

    private static final class MessageHeaderDeserializerPoolEvictedItemReceiver
            implements UtlPool.EvictedItemReceiver<Deserializer> {
        @Override
        public void process(Deserializer evictedItem) {
            _memstats.onEntityDeserializerLeaked(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity);
        }
    }

    // Per-field callback that pulls just requestId out of a serialized header. The copy goes into
    // a reused XString without filling a whole pojo.
    private static final class RequestIdDeserializer extends Deserializer.AbstractCallbackImpl {
        private static final byte FLG_WASRUN = (byte) (1 << 0);
        private static final byte FLG_WASSET = (byte) (1 << 1);
        private final XString _value = XString.create();
        private Deserializer _deserializer;
        private byte _flags;

        private void setWasRun() {
            _flags |= FLG_WASRUN;
        }

        private void setWasSet() {
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer ds) {
            // The flags are cleared before each run because this callback is reused per thread.
            // Without this, a value found on an earlier header would make wasSet() true for a
            // header that lacks the field.
            _flags = 0;
            _deserializer = ds;
            ds.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

        @Override
        public final void handleRequestId(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            // The first requestId seen ends the scan, so the rest of the serialized header is not
            // decoded. wasSet() then reports whether the field was present at all.
            _deserializer.stop();
        }
    }

    private static final RogNonTransactionalField<MessageHeader, String> _requestIdReflector = new RogNonTransactionalField<MessageHeader, String>(
            "requestId", MessageHeader.class, "requestId", String.class, null) {
        private static final long serialVersionUID = 1L;
        // One field callback per thread lets concurrent reflection calls share this static
        // reflector without sharing decode state.
        private final ThreadLocal<RequestIdDeserializer> _fieldDeserializer = new ThreadLocal<RequestIdDeserializer>();

        private RequestIdDeserializer getFieldDeserializer() {
            RequestIdDeserializer deserializer = _fieldDeserializer.get();
            if (deserializer == null) {
                _fieldDeserializer.set(deserializer = new RequestIdDeserializer());
            }
            return deserializer;
        }

        private boolean resolveFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.hasRequestId();
            } else {
                Deserializer entityDeserializer = node.deserializer(true);
                try {
                    RequestIdDeserializer fieldDeserializer = getFieldDeserializer();
                    // This runs the per-thread field callback over the node's serialized form. The
                    // result lives in the callback's _value, so it is only valid until the next
                    // resolve on the same thread.
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    // The entity deserializer is released even when decoding throws, so a failed
                    // lookup does not leave the node holding one.
                    node.disposeDeserializer();
                }
            }
        }

        // Call this only right after resolveFieldValue returned true. In serialized mode it
        // returns the per-thread buffer filled by that call; in pojo mode it reads the field
        // directly.
        private XString getResolvedFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.getRequestIdUnsafe();
            } else {
                // The same XString instance is returned on every call from this thread and is
                // overwritten by the next resolve. Callers must copy it before resolving again.
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public void setValue(MessageHeader node, String value) {
            // A null value clears the field rather than storing null, so hasValue afterwards
            // reports false.
            if (value == null) {
                node.clearRequestId();
            } else {
                node.setRequestId(value);
            }

        }

        @Override
        public boolean hasValue(MessageHeader node) {
            return resolveFieldValue(node);
        }

        @Override
        public String getValue(MessageHeader node) {
            // Each getValue decodes the header again when there is no pojo. The resolved XString
            // is turned into a String here, so the caller gets an independent value.
            XString val = this.resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public boolean appendValueTo(MessageHeader node, XString into) {
            if (this.resolveFieldValue(node)) {
                into.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }
    };

    // Per-field callback that pulls just credentials out of a serialized header, copying into a
    // reused Credentials.
    private static final class CredentialsDeserializer extends Deserializer.AbstractCallbackImpl {
        private static final byte FLG_WASRUN = (byte) (1 << 0);
        private static final byte FLG_WASSET = (byte) (1 << 1);
        private final Credentials _value = Credentials.create();
        private Deserializer _deserializer;
        private byte _flags;

        private void setWasRun() {
            _flags |= FLG_WASRUN;
        }

        private void setWasSet() {
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer ds) {
            _flags = 0;
            _deserializer = ds;
            ds.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

        @Override
        public final void handleCredentials(Credentials.Deserializer val) {
            _value.deserializeFrom(val);
            setWasSet();
            // Stopping on the first credentials field keeps the lookup from decoding the rest of
            // the header.
            _deserializer.stop();
        }
    }

    private static final RogNonTransactionalField<MessageHeader, Credentials> _credentialsReflector = new RogNonTransactionalField<MessageHeader, Credentials>(
            "credentials", MessageHeader.class, "credentials", Credentials.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<CredentialsDeserializer> _fieldDeserializer = new ThreadLocal<CredentialsDeserializer>();

        private CredentialsDeserializer getFieldDeserializer() {
            CredentialsDeserializer deserializer = _fieldDeserializer.get();
            if (deserializer == null) {
                _fieldDeserializer.set(deserializer = new CredentialsDeserializer());
            }
            return deserializer;
        }

        private boolean resolveFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.hasCredentials();
            } else {
                Deserializer entityDeserializer = node.deserializer(true);
                try {
                    CredentialsDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        private Credentials getResolvedFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.getCredentials();
            } else {
                // In serialized mode the returned Credentials is the per-thread instance reused by
                // every later resolve on this thread. Hold it only until the next lookup.
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public void setValue(MessageHeader node, Credentials value) {
            if (value == null) {
                node.clearCredentials();
            } else {
                node.setCredentials(value);
            }

        }

        @Override
        public boolean hasValue(MessageHeader node) {
            return resolveFieldValue(node);
        }

        @Override
        public Credentials getValue(MessageHeader node) {
            return this.resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        }

        @Override
        public boolean appendValueTo(MessageHeader node, XString into) {
            // Credentials is an embedded entity with no string form, so appending it as text is
            // rejected.
            throw new UnsupportedOperationException();
        }
    };

    // Per-field callback that pulls just senderVersion out of a serialized header, copying into a
    // reused Version.
    private static final class SenderVersionDeserializer extends Deserializer.AbstractCallbackImpl {
        private static final byte FLG_WASRUN = (byte) (1 << 0);
        private static final byte FLG_WASSET = (byte) (1 << 1);
        private final Version _value = Version.create();
        private Deserializer _deserializer;
        private byte _flags;

        private void setWasRun() {
            _flags |= FLG_WASRUN;
        }

        private void setWasSet() {
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer ds) {
            _flags = 0;
            _deserializer = ds;
            ds.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

        @Override
        public final void handleSenderVersion(Version.Deserializer val) {
            _value.deserializeFrom(val);
            setWasSet();
            // Decoding stops at the first senderVersion field; wasSet() alone tells a present
            // field from an absent one.
            _deserializer.stop();
        }
    }

    private static final RogNonTransactionalField<MessageHeader, Version> _senderVersionReflector = new RogNonTransactionalField<MessageHeader, Version>(
            "senderVersion", MessageHeader.class, "senderVersion", Version.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<SenderVersionDeserializer> _fieldDeserializer = new ThreadLocal<SenderVersionDeserializer>();

        private SenderVersionDeserializer getFieldDeserializer() {
            SenderVersionDeserializer deserializer = _fieldDeserializer.get();
            if (deserializer == null) {
                _fieldDeserializer.set(deserializer = new SenderVersionDeserializer());
            }
            return deserializer;
        }

        private boolean resolveFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.hasSenderVersion();
            } else {
                Deserializer entityDeserializer = node.deserializer(true);
                try {
                    SenderVersionDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        private Version getResolvedFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.getSenderVersion();
            } else {
                // The Version returned here is the per-thread instance and is overwritten by the
                // next resolve on this thread.
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public void setValue(MessageHeader node, Version value) {
            if (value == null) {
                node.clearSenderVersion();
            } else {
                node.setSenderVersion(value);
            }

        }

        @Override
        public boolean hasValue(MessageHeader node) {
            return resolveFieldValue(node);
        }

        @Override
        public Version getValue(MessageHeader node) {
            return this.resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        }

        @Override
        public boolean appendValueTo(MessageHeader node, XString into) {
            throw new UnsupportedOperationException();
        }
    };

    // Per-field callback that pulls just error out of a serialized header, copying into a reused
    // ErrorContext.
    private static final class ErrorDeserializer extends Deserializer.AbstractCallbackImpl {
        private static final byte FLG_WASRUN = (byte) (1 << 0);
        private static final byte FLG_WASSET = (byte) (1 << 1);
        private final ErrorContext _value = ErrorContext.create();
        private Deserializer _deserializer;
        private byte _flags;

        private void setWasRun() {
            _flags |= FLG_WASRUN;
        }

        private void setWasSet() {
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer ds) {
            _flags = 0;
            _deserializer = ds;
            ds.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

        @Override
        public final void handleError(ErrorContext.Deserializer val) {
            _value.deserializeFrom(val);
            setWasSet();
            // Decoding stops at the first error field, so any later fields in the header are never
            // decoded.
            _deserializer.stop();
        }
    }

    private static final RogNonTransactionalField<MessageHeader, ErrorContext> _errorReflector = new RogNonTransactionalField<MessageHeader, ErrorContext>(
            "error", MessageHeader.class, "error", ErrorContext.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<ErrorDeserializer> _fieldDeserializer = new ThreadLocal<ErrorDeserializer>();

        private ErrorDeserializer getFieldDeserializer() {
            ErrorDeserializer deserializer = _fieldDeserializer.get();
            if (deserializer == null) {
                _fieldDeserializer.set(deserializer = new ErrorDeserializer());
            }
            return deserializer;
        }

        private boolean resolveFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.hasError();
            } else {
                Deserializer entityDeserializer = node.deserializer(true);
                try {
                    ErrorDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        private ErrorContext getResolvedFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.getError();
            } else {
                // The ErrorContext returned here is the per-thread instance and is overwritten by
                // the next resolve on this thread.
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public void setValue(MessageHeader node, ErrorContext value) {
            if (value == null) {
                node.clearError();
            } else {
                node.setError(value);
            }

        }

        @Override
        public boolean hasValue(MessageHeader node) {
            return resolveFieldValue(node);
        }

        @Override
        public ErrorContext getValue(MessageHeader node) {
            return this.resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        }

        @Override
        public boolean appendValueTo(MessageHeader node, XString into) {
            throw new UnsupportedOperationException();
        }
    };
    // Each field is registered under both its capitalized and its lower-case name, so lookups work
    // with either spelling. The initial capacity of 9 matches the field count; with 18 keys the
    // map will grow.
    private static final HashMap<String, IRogFieldReflector<MessageHeader, ?>> _fieldReflectors;
    static {
        _fieldReflectors = new HashMap<String, IRogFieldReflector<MessageHeader, ?>>(9);
        _fieldReflectors.put("Origin", _originReflector);
        _fieldReflectors.put("origin", _originReflector);
        _fieldReflectors.put("SourceId", _sourceIdReflector);
        _fieldReflectors.put("sourceId", _sourceIdReflector);
        _fieldReflectors.put("ChannelId", _channelIdReflector);
        _fieldReflectors.put("channelId", _channelIdReflector);
        _fieldReflectors.put("SessionId", _sessionIdReflector);
        _fieldReflectors.put("sessionId", _sessionIdReflector);
        _fieldReflectors.put("TransactionId", _transactionIdReflector);
        _fieldReflectors.put("transactionId", _transactionIdReflector);
        _fieldReflectors.put("RequestId", _requestIdReflector);
        _fieldReflectors.put("requestId", _requestIdReflector);
        _fieldReflectors.put("Credentials", _credentialsReflector);
        _fieldReflectors.put("credentials", _credentialsReflector);
        _fieldReflectors.put("SenderVersion", _senderVersionReflector);
        _fieldReflectors.put("senderVersion", _senderVersionReflector);
        _fieldReflectors.put("Error", _errorReflector);
        _fieldReflectors.put("error", _errorReflector);
    }

    private static final boolean _conserveMemory;
    private static final MemoryStats _memstats;
    private static final MessageHeaderPoolFactory _messageHeaderFactory;
    private static final MessageHeaderPojoPoolFactory _messageHeaderPojoFactory;
    private static final MessageHeaderSerializerPoolFactory _messageHeaderSerializerFactory;
    private static final MessageHeaderDeserializerPoolFactory _messageHeaderDeserializerFactory;
    static final UtlPool<MessageHeader> _entityPool;
    static final UtlPool<Pojo> _entityPojoPool;
    static final UtlPool<Serializer> _entitySerializerPool;
    static final UtlPool<Deserializer> _entityDeserializerPool;
    static {
        // This is read once when the class loads; changing the setting later has no effect on this
        // class.
        _conserveMemory = Config.conserveMemory();
        _memstats = MemoryStats.getInstance();
        _messageHeaderFactory = new MessageHeaderPoolFactory();
        _messageHeaderPojoFactory = new MessageHeaderPojoPoolFactory();
        _messageHeaderSerializerFactory = new MessageHeaderSerializerPoolFactory();
        _messageHeaderDeserializerFactory = new MessageHeaderDeserializerPoolFactory();
        // Every pool is threaded, and AdmRuntime may override its parameters per class. The
        // eviction receivers turn dropped items into leak counts.
        _entityPool = UtlPool
                .create("protobuf.entity", "MessageHeaderProtobufEntity.-100.1002", _messageHeaderFactory,
                        AdmRuntime.configurePoolParams(MessageHeader.class, UtlPool.Params.create().setThreaded(true)))
                .setEvictedItemReceiver(new MessageHeaderPoolEvictedItemReceiver());
        _entityPojoPool = UtlPool
                .create("protobuf.entity.pojo", "MessageHeaderProtobufEntityPojo.-100.1002",
                        _messageHeaderPojoFactory,
                        AdmRuntime.configurePoolParams(Pojo.class, UtlPool.Params.create().setThreaded(true)))
                .setEvictedItemReceiver(new MessageHeaderPojoPoolEvictedItemReceiver());
        _entitySerializerPool = UtlPool
                .create("protobuf.entity.serializer", "MessageHeaderProtobufEntitySerializer.-100.1002",
                        _messageHeaderSerializerFactory,
                        AdmRuntime.configurePoolParams(Serializer.class, UtlPool.Params.create().setThreaded(true)))
                .setEvictedItemReceiver(new MessageHeaderSerializerPoolEvictedItemReceiver());
        _entityDeserializerPool = UtlPool
                .create("protobuf.entity.deserializer", "MessageHeaderProtobufEntityDeserializer.-100.1002",
                        _messageHeaderDeserializerFactory,
                        AdmRuntime.configurePoolParams(Deserializer.class, UtlPool.Params.create().setThreaded(true)))
                .setEvictedItemReceiver(new MessageHeaderDeserializerPoolEvictedItemReceiver());
    }

    // The count starts at 1 because whoever creates or takes the header from the pool owns it.
    private final AtomicInteger _ownershipCount = new AtomicInteger(1);
    private UtlPool<MessageHeader> _pool;
    private long _serializedBuffer;
    private int _serializedBufferLength;
    private int _serializedBufferCapacity;
    private Serializer _serializer;
    private Deserializer _deserializer;
    private Pojo _pojo;
    private boolean readOnly;
    // This is true only for a freshly constructed instance. create() uses !created to tell memory
    // stats whether the entity came from the pool.
    private boolean created = true;

    MessageHeader() { // nothing to do
    }

    // Headers come from the threaded entity pool rather than new, so a caller may get a recycled
    // instance. Allocation is reported with a flag that says whether it was reused.
    public static MessageHeader create() {
        MessageHeader message = _entityPool.get(null);
        _memstats.onEntityAllocated(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity, !message.created);
        return message;
    }

    private long serializedBuffer(int minCapacity) {
        long old = _serializedBuffer;
        int oldCap = _serializedBufferCapacity;
        // The buffer is never sized below 4 bytes, so a request for 0 or 1 still yields a 4-byte
        // block; later requests grow it only when they exceed the current capacity.
        int res = Math.max(minCapacity, 4);
        _serializedBuffer = IOBuffer.ensureMemoryBlockCapacity(_serializedBuffer, _serializedBufferCapacity, res,
                false);
        // Stats and the recorded capacity change only when the block actually grew. A request at
        // or under the old capacity leaves both untouched, so repeated calls with smaller sizes do
        // not inflate the allocation counters.
        if (res > oldCap) {
            // A zero address means no block existed yet, so there is nothing to report as
            // disposed. Only a replaced block has its old capacity reported, keeping allocated
            // minus disposed equal to the live size.
            if (old != 0L) {
                _memstats.onEntityDataDisposed(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity, oldCap,
                        true);
            }
            _memstats.onEntityDataAllocated(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity, res);
            // The capacity is recorded only after the stats calls, because the disposal report
            // above needs the old value saved in oldCap.
            _serializedBufferCapacity = res;
        }
        return _serializedBuffer;
    }

    public final boolean hasSerializedBuffer() {
        // A zero address is the marker for no native buffer having been allocated yet.
        return _serializedBuffer != 0L;
    }

    // Shared zero-length array; because it holds no elements it can be returned freely.
    public static final MessageHeader[] EMPTY_ARRAY = new MessageHeader[0];
}
