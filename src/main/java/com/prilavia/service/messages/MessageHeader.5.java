package com.prilavia.service.messages;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.memory.MemoryStats;
import com.prilavia.protobuf.ProtobufUtil;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.impl.RogNonTransactionalField;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;

@AdmGenerated(encoding = "protobuf", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 579)", date = "2/13/25 9:50 PM", buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding")
@AdmFactoryInfo(factoryClass = MessageFactory.class, vfid = 132, ofid = 132, typeId = 1002)
@JsonPropertyOrder({"origin", "sourceId", "channelId", "sessionId", "transactionId", "requestId", "credentials", "senderVersion", "error"})
public final class MessageHeader implements IMessageHeader, MessageReflector, IdxMappable, UtlPool.Item<MessageHeader>, AdmRuntime.BufferSizer {
    private static final MemoryStats _memstats;
    private UtlPool<MessageHeader> _pool;

    // Field-by-field object form of the header. Strings are held in reusable XString buffers that
    // are created once, so reset and reuse do not allocate new ones.
    public static final class Pojo implements UtlPool.Item<Pojo> {
        private static final MemoryStats _memstats = MemoryStats.getInstance();

        private final DeserializationCallback _deserializationCallback =  new DeserializationCallback();

        private UtlPool<Pojo> _pool;

        private boolean _initialized;
        private boolean _readonly;
        private boolean _dirty;
        private byte _flags;

        private XString _usrOrigin = XString.create();
        private XString _usrSourceId = XString.create();
        private XString _usrChannelId = XString.create();
        private XString _usrSessionId = XString.create();
        private XString _usrTransactionId = XString.create();
        private XString _usrRequestId = XString.create();
        private Credentials _usrCredentials;
        private Version _usrSenderVersion;
        private ErrorContext _usrError;

        /**
         * Bit 4 of _flags marks a private pojo, which is left out of the disposal memory stats.
         */
        private final Pojo setPrivate() {
            _flags |= 4;
            return this;
        }

        private final boolean isPrivate() {
            return (_flags & 4) != 0;
        }

        private final Pojo clearPrivate() {
            _flags &= ~4;
            return this;
        }

        /**
         * Bit 8 of _flags makes serialize switch nested entities to pojo form after writing them.
         */
        private final Pojo setOnlyPojos() {
            _flags |= 8;
            return this;
        }

        private final boolean isOnlyPojos() {
            return (_flags & 8) != 0;
        }

        private final Pojo clearOnlyPojos() {
            _flags &= ~8;
            return this;
        }

        public final void setAsReadOnly() {
            this._readonly = true;
        }

        public final boolean isInitialized() {
            return _initialized;
        }

        public final void setInitialized() {
            _initialized = true;
        }

        public final void clearDirty() {
            _dirty = false;
        }

        public final void forceDirty() {
            _dirty = true;
        }

        public final boolean isDirty() {
            return _dirty;
        }

        /**
         * Sums the encoded size of each present field, tag and length prefix included. Nested
         * entities use their dirty pojo's computed length when one exists and their serialized
         * buffer length otherwise, so edits not yet written back are still counted.
         */
        public final int getSerializedLength() {
            int len = 0;
            if (hasOrigin()) {
                len += ProtobufUtil.varlenFieldSerializedLength(32752, _usrOrigin.length());
            }
            if (hasSourceId()) {
                len += ProtobufUtil.varlenFieldSerializedLength(32751, _usrSourceId.length());
            }
            if (hasChannelId()) {
                len += ProtobufUtil.varlenFieldSerializedLength(32744, _usrChannelId.length());
            }
            if (hasSessionId()) {
                len += ProtobufUtil.varlenFieldSerializedLength(32750, _usrSessionId.length());
            }
            if (hasTransactionId()) {
                len += ProtobufUtil.varlenFieldSerializedLength(32749, _usrTransactionId.length());
            }
            if (hasRequestId()) {
                len += ProtobufUtil.varlenFieldSerializedLength(32748, _usrRequestId.length());
            }
            if (hasCredentials()) {
                len += _usrCredentials.hasDirtyPojo() ? 
                    ProtobufUtil.varlenFieldSerializedLength(32747, _usrCredentials.pojo().getSerializedLength()) 
                    : ProtobufUtil.varlenFieldSerializedLength(32747, _usrCredentials.getSerializedBufferLength());
            }
            if (hasSenderVersion()) {
                len += _usrSenderVersion.hasDirtyPojo() ? 
                    ProtobufUtil.varlenFieldSerializedLength(32746, _usrSenderVersion.pojo().getSerializedLength()) 
                    : ProtobufUtil.varlenFieldSerializedLength(32746, _usrSenderVersion.getSerializedBufferLength());
            }
            if (hasError()) {
                len += _usrError.hasDirtyPojo() ? 
                    ProtobufUtil.varlenFieldSerializedLength(32745, _usrError.pojo().getSerializedLength()) 
                    : ProtobufUtil.varlenFieldSerializedLength(32745, _usrError.getSerializedBufferLength());
            }
            return len;
        }

        /**
         * Writes only the fields that are present, in a fixed order. When the only-pojos flag is
         * set, each nested entity is switched to pojo form after it is written.
         */
        public final int serialize(Serializer serializer) {
            // The serializer must be initialized before any field is written; otherwise this
            // throws and writes nothing.
            if (!serializer.isInitialized()) {
                throw new IllegalArgumentException("serializer not initialized");
            }

            if (hasOrigin()) {
                serializer.origin(_usrOrigin);
            }
            if (hasSourceId()) {
                serializer.sourceId(_usrSourceId);
            }
            if (hasChannelId()) {
                serializer.channelId(_usrChannelId);
            }
            if (hasSessionId()) {
                serializer.sessionId(_usrSessionId);
            }
            if (hasTransactionId()) {
                serializer.transactionId(_usrTransactionId);
            }
            if (hasRequestId()) {
                serializer.requestId(_usrRequestId);
            }
            if (hasCredentials()) {
                serializer.credentials(_usrCredentials);
                if (isOnlyPojos()) {
                    _usrCredentials.pojo(true);
                }
            }
            if (hasSenderVersion()) {
                serializer.senderVersion(_usrSenderVersion);
                if (isOnlyPojos()) {
                    _usrSenderVersion.pojo(true);
                }
            }
            if (hasError()) {
                serializer.error(_usrError);
                if (isOnlyPojos()) {
                    _usrError.pojo(true);
                }
            }

            return serializer.done();
        }

        /**
         * Clears all fields before running the callback, so fields absent from the input do not
         * keep values from earlier use. The header is marked initialized only after the whole run
         * returns, so a run that throws leaves it uninitialized.
         */
        public final void deserialize(Deserializer deserializer) {
            if (!deserializer.isInitialized()) {
                throw new IllegalArgumentException("deserializer not initialized");
            }
            clear();
            deserializer.run(_deserializationCallback);
            _initialized = true;
        }

        /**
         * Returns the pojo to its freshly created state, both field values and the dirty and
         * initialized flags, so it can be reused from a pool.
         */
        public final Pojo reset() {
            clear();
            _dirty = false;
            _initialized = false;
            return this;
        }

        @Override
        public final Pojo init() {
            return reset();
        }

        @Override
        public final Pojo setPool(UtlPool<Pojo> pool) {
            _pool = pool;
            return this;
        }

        public final UtlPool<Pojo> getPool() {
            return _pool;
        }

        /**
         * Goes back to the pool only when one was set; an unpooled pojo is simply marked not
         * created. Memory stats are updated only for pojos not flagged private.
         */
        final void dispose(){
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntityPojoDisposed(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity, true);
                }
            }
        }

    }

    // Single-field scanner for origin. wasRun records that a scan finished; wasSet records that
    // the field was actually present in the buffer.
    private static final class OriginDeserializer extends Deserializer.AbstractCallbackImpl {
        private static final byte FLG_WASRUN = 1;
        private static final byte FLG_WASSET = 1 << 1;
        private final XString _value = XString.create();
        private Deserializer _deserializer;
        private byte _flags;

        private final void setWasRun(){
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet(){
            _flags |= FLG_WASSET;
        }

        /**
         * Flags are cleared before every scan so that wasSet reflects only this run; the same
         * instance is reused per thread across many headers.
         */
        final void run(Deserializer deserializer){
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun(){
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

         @Override
        public final void handleOrigin(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    };

    private static final RogNonTransactionalField<MessageHeader, String> _originReflector = new RogNonTransactionalField<MessageHeader, String>("origin", MessageHeader.class, "origin", String.class, null) {
        private static final long serialVersionUID = 1L;
        // One deserializer per thread, because the reflector is a single static instance shared by
        // every MessageHeader and the deserializer holds mutable scan state and the captured
        // value.
        private final ThreadLocal<OriginDeserializer> _fieldDeserializer = new ThreadLocal<>();
        private final OriginDeserializer getFieldDeserializer() {
            OriginDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new OriginDeserializer());
            }
            return fieldDeserializer;
        }

        // When the header has no pojo, the value is read straight from the serialized form: a
        // per-thread OriginDeserializer scans the buffer and stops at the first origin field. The
        // entity deserializer is always handed back in the finally block, even if the scan throws.
        private final boolean resolveFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.hasOrigin();
            } else {
                final Deserializer entityDeserializer = node.deserializer(true);
                try {
                    final OriginDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        // Call this only right after resolveFieldValue on the same thread. In the serialized case
        // it returns the per-thread scratch XString filled by the last scan, so a later scan on
        // this thread overwrites what was returned here.
        private final XString getResolvedFieldValue(MessageHeader node){
            if (node.hasPojo()) {
                return node.getOriginUnsafe();
            } else {
                final OriginDeserializer fieldDeserializer = getFieldDeserializer();
                return fieldDeserializer._value;
            }
        }

        @Override
        public final void setValue(MessageHeader node, String value){
            // A null value clears the field rather than storing an empty string, so hasValue then
            // reports false.
            if (value == null) {
                node.clearOrigin();
            } else {
                node.setOrigin(value);
            }
        }

        @Override
        public final boolean hasValue(MessageHeader node){
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(MessageHeader node) {
            // The value is only fetched when resolveFieldValue reports the field as present, so an
            // absent field yields null rather than stale scratch contents from an earlier scan.
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(MessageHeader node, XString target) {
            // Appends nothing and returns false when the field is absent, so callers can tell an
            // absent field apart from an empty value.
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }

            return false;
        }

    };

    // Same single-field scan as the origin scanner, applied to sourceId.
    private static final class SourceIdDeserializer extends Deserializer.AbstractCallbackImpl {
        private static final byte FLG_WASRUN = 1;
        private static final byte FLG_WASSET = 1 << 1;
        private final XString _value = XString.create();
        private Deserializer _deserializer;
        private byte _flags;

        private final void setWasRun(){
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet(){
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer deserializer){
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun(){
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

         @Override
        public final void handleSourceId(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    };

    // Works like the origin reflector, for sourceId. The value returned by getResolvedFieldValue
    // is per-thread scratch, valid only until the next scan on the same thread.
    private static final RogNonTransactionalField<MessageHeader, String> _sourceIdReflector = new RogNonTransactionalField<MessageHeader, String>("sourceId", MessageHeader.class, "sourceId", String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<SourceIdDeserializer> _fieldDeserializer = new ThreadLocal<>();
        private final SourceIdDeserializer getFieldDeserializer() {
            SourceIdDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new SourceIdDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.hasSourceId();
            } else {
                final Deserializer entityDeserializer = node.deserializer(true);
                try {
                    final SourceIdDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        private final XString getResolvedFieldValue(MessageHeader node){
            if (node.hasPojo()) {
                return node.getSourceIdUnsafe();
            } else {
                final SourceIdDeserializer fieldDeserializer = getFieldDeserializer();
                return fieldDeserializer._value;
            }
        }

        @Override
        public final void setValue(MessageHeader node, String value){
            if (value == null) {
                node.clearSourceId();
            } else {
                node.setSourceId(value);
            }
        }

        @Override
        public final boolean hasValue(MessageHeader node){
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(MessageHeader node) {
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(MessageHeader node, XString target) {
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }

            return false;
        }

    };

    // Same single-field scan as the origin scanner, applied to channelId.
    private static final class ChannelIdDeserializer extends Deserializer.AbstractCallbackImpl {
        private static final byte FLG_WASRUN = 1;
        private static final byte FLG_WASSET = 1 << 1;
        private final XString _value = XString.create();
        private Deserializer _deserializer;
        private byte _flags;

        private final void setWasRun(){
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet(){
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer deserializer){
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun(){
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

         @Override
        public final void handleChannelId(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    };

    // Works like the origin reflector, for channelId. The scratch-value rule for
    // getResolvedFieldValue applies in the same way.
    private static final RogNonTransactionalField<MessageHeader, String> _channelIdReflector = new RogNonTransactionalField<MessageHeader, String>("channelId", MessageHeader.class, "channelId", String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<ChannelIdDeserializer> _fieldDeserializer = new ThreadLocal<>();
        private final ChannelIdDeserializer getFieldDeserializer() {
            ChannelIdDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new ChannelIdDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.hasChannelId();
            } else {
                final Deserializer entityDeserializer = node.deserializer(true);
                try {
                    final ChannelIdDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        private final XString getResolvedFieldValue(MessageHeader node){
            if (node.hasPojo()) {
                return node.getChannelIdUnsafe();
            } else {
                final ChannelIdDeserializer fieldDeserializer = getFieldDeserializer();
                return fieldDeserializer._value;
            }
        }

        @Override
        public final void setValue(MessageHeader node, String value){
            if (value == null) {
                node.clearChannelId();
            } else {
                node.setChannelId(value);
            }
        }

        @Override
        public final boolean hasValue(MessageHeader node){
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(MessageHeader node) {
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(MessageHeader node, XString target) {
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }

            return false;
        }

    };

    // Same single-field scan as the origin scanner, applied to sessionId.
    private static final class SessionIdDeserializer extends Deserializer.AbstractCallbackImpl {
        private static final byte FLG_WASRUN = 1;
        private static final byte FLG_WASSET = 1 << 1;
        private final XString _value = XString.create();
        private Deserializer _deserializer;
        private byte _flags;

        private final void setWasRun(){
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet(){
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer deserializer){
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun(){
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

         @Override
        public final void handleSessionId(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    };

    // Works like the origin reflector, for sessionId. The scratch-value rule for
    // getResolvedFieldValue applies in the same way.
    private static final RogNonTransactionalField<MessageHeader, String> _sessionIdReflector = new RogNonTransactionalField<MessageHeader, String>("sessionId", MessageHeader.class, "sessionId", String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<SessionIdDeserializer> _fieldDeserializer = new ThreadLocal<>();
        private final SessionIdDeserializer getFieldDeserializer() {
            SessionIdDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new SessionIdDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.hasSessionId();
            } else {
                final Deserializer entityDeserializer = node.deserializer(true);
                try {
                    final SessionIdDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        private final XString getResolvedFieldValue(MessageHeader node){
            if (node.hasPojo()) {
                return node.getSessionIdUnsafe();
            } else {
                final SessionIdDeserializer fieldDeserializer = getFieldDeserializer();
                return fieldDeserializer._value;
            }
        }

        @Override
        public final void setValue(MessageHeader node, String value){
            if (value == null) {
                node.clearSessionId();
            } else {
                node.setSessionId(value);
            }
        }

        @Override
        public final boolean hasValue(MessageHeader node){
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(MessageHeader node) {
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(MessageHeader node, XString target) {
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }

            return false;
        }

    };

    // Same single-field scan as the origin scanner, applied to transactionId.
    private static final class TransactionIdDeserializer extends Deserializer.AbstractCallbackImpl {
        private static final byte FLG_WASRUN = 1;
        private static final byte FLG_WASSET = 1 << 1;
        private final XString _value = XString.create();
        private Deserializer _deserializer;
        private byte _flags;

        private final void setWasRun(){
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet(){
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer deserializer){
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun(){
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

         @Override
        public final void handleTransactionId(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    };

    // Works like the origin reflector, for transactionId. The scratch-value rule for
    // getResolvedFieldValue applies in the same way.
    private static final RogNonTransactionalField<MessageHeader, String> _transactionIdReflector = new RogNonTransactionalField<MessageHeader, String>("transactionId", MessageHeader.class, "transactionId", String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<TransactionIdDeserializer> _fieldDeserializer = new ThreadLocal<>();
        private final TransactionIdDeserializer getFieldDeserializer() {
            TransactionIdDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new TransactionIdDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.hasTransactionId();
            } else {
                final Deserializer entityDeserializer = node.deserializer(true);
                try {
                    final TransactionIdDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        private final XString getResolvedFieldValue(MessageHeader node){
            if (node.hasPojo()) {
                return node.getTransactionIdUnsafe();
            } else {
                final TransactionIdDeserializer fieldDeserializer = getFieldDeserializer();
                return fieldDeserializer._value;
            }
        }

        @Override
        public final void setValue(MessageHeader node, String value){
            if (value == null) {
                node.clearTransactionId();
            } else {
                node.setTransactionId(value);
            }
        }

        @Override
        public final boolean hasValue(MessageHeader node){
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(MessageHeader node) {
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(MessageHeader node, XString target) {
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }

            return false;
        }

    };

}
