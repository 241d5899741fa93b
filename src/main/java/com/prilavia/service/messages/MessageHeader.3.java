package com.prilavia.service.messages;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IOBuffer;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.memory.MemoryStats;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;

@AdmGenerated(
    encoding = "protobuf",
    compatLevel = "5.0.0",
    admVersion = "nvx-rumi-adm v4.0 (build 579)",
    buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding",
    date = "2/13/25 9:50 PM"
)
@AdmFactoryInfo(
    factoryClass = MessageFactory.class,
    vfid = 132,
    ofid = 132,
    typeId = 1002
)
@JsonPropertyOrder({ "origin", "sourceId", "channelId", "sessionId", "transactionId", "requestId", "credentials", "senderVersion", "error" })
public final class MessageHeader implements IMessageHeader, MessageReflector, IdxMappable, UtlPool.Item<MessageHeader>, AdmRuntime.BufferSizer {
    private static final MemoryStats _memstats;

    // fields 
    static final UtlPool<Pojo> _entityPojoPool;
    static final UtlPool<Deserializer> _entityDeserializerPool;
    private UtlPool<MessageHeader> _pool;

    public static final class Deserializer implements UtlPool.Item<Deserializer> {
        public static abstract class AbstractCallbackImpl implements Callback {
            public void handleOrigin(final XStringDeserializer val) {}
            public void handleSourceId(final XStringDeserializer val) {}
            public void handleChannelId(final XStringDeserializer val) {}
            public void handleSessionId(final XStringDeserializer val) {}
            public void handleTransactionId(final XStringDeserializer val) {}
            public void handleRequestId(final XStringDeserializer val) {}
            public void handleCredentials(final Credentials.Deserializer val) {}
            public void handleSenderVersion(final Version.Deserializer val) {}
            public void handleError(final ErrorContext.Deserializer val) {}
        }
        public static interface Callback {
            void handleOrigin(final XStringDeserializer val);
            void handleSourceId(final XStringDeserializer val);
            void handleChannelId(final XStringDeserializer val);
            void handleSessionId(final XStringDeserializer val);
            void handleTransactionId(final XStringDeserializer val);
            void handleRequestId(final XStringDeserializer val);
            void handleCredentials(final Credentials.Deserializer val);
            void handleSenderVersion(final Version.Deserializer val);
            void handleError(final ErrorContext.Deserializer val);
        }

        /* sub deserializers */
        private final XStringDeserializer _stringDeserializer = XStringDeserializer.create();
        private final Credentials.Deserializer _credentialsDeserializer = Credentials.Deserializer.create(true);
        private final Version.Deserializer _senderVersionDeserializer = Version.Deserializer.create(true);
        private final ErrorContext.Deserializer _errorDeserializer = ErrorContext.Deserializer.create(true);

        /* flags */
        private static final byte FLG_CREATED = (byte)0x01;
        private static final byte FLG_POOLED = (byte)0x02;
        private static final byte FLG_PRIVATE = (byte)0x04;

        /* memory stats */
        private static final MemoryStats _memstats = MemoryStats.getInstance();

        /* varint deserialize length */
        private final IOBuffer.VarintDeserializeLength _varintDeserializeLength = new IOBuffer.VarintDeserializeLength();

        /* fields */
        private long _addr;
        private int _offset;
        private int _len;
        private boolean _stopped;
        private UtlPool<Deserializer> _pool;
        private byte _flags;

        Deserializer() {
            setCreated();
        }

        /**
         * Takes a deserializer from the shared pool; private ones are embedded in another entity
         * and are kept out of memory statistics, both here and in dispose().
         */
        public static final Deserializer create(boolean pvt) {
            final Deserializer deserializer = MessageHeader._entityDeserializerPool.get(null);
            if (pvt) {
                deserializer.setPrivate();
            } else {
                deserializer.clearPrivate();
                // The last argument says whether this instance was reused from the pool, because
                // dispose() clears FLG_CREATED before pooling and only the constructor sets it.
                _memstats.onEntityDeserializerAllocated(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity, !deserializer.isCreated());
            }
            // The pooled flag is cleared when the instance is handed out so that it marks only
            // instances sitting in the pool.
            return deserializer.clearPooled();
        }

        public static final Deserializer create() {
            return create(false);
        }

        private final Deserializer setCreated() {
            _flags |= FLG_CREATED;
            return this;
        }

        private final boolean isCreated() {
            return (_flags & FLG_CREATED) != 0;
        }

        private final Deserializer clearCreated() {
            _flags &= ~FLG_CREATED;
            return this;
        }

        private final Deserializer setPooled() {
            _flags |= FLG_POOLED;
            return this;
        }

        private final boolean isPooled() {
            return (_flags & FLG_POOLED) != 0;
        }

        private final Deserializer clearPooled() {
            _flags &= ~FLG_POOLED;
            return this;
        }

        private final Deserializer setPrivate() {
            _flags |= FLG_PRIVATE;
            return this;
        }

        private final boolean isPrivate() {
            return (_flags & FLG_PRIVATE) != 0;
        }

        private final Deserializer clearPrivate() {
            _flags &= ~FLG_PRIVATE;
            return this;
        }

        public final Deserializer init(final long addr, final int offset, final int len) {
            _addr = addr;
            _offset = offset;
            _len = len;
            return this;
        }

        public final Deserializer init(final IOBuffer buffer, final int offset, final int len) {
            _addr = buffer.getNativeAddress();
            _offset = offset;
            _len = len;
            return this;
        }

        /**
         * A zero native address means init was never called, and every accessor below refuses to
         * run in that state.
         */
        public final boolean isInitialized() {
            return _addr != 0;
        }

        public final int getSerializedLength() {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            return _len;
        }

        public final void getTo(final IOBuffer buffer, final int offset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            // Only the target buffer's space is checked; the method returns nothing, unlike the
            // address overload, which returns the copied length.
            if ((buffer.getLength() - offset) < _len) {
                throw new IllegalArgumentException("not enough space in supplied buffer");
            }
            buffer.putFrom(offset, _addr, _offset, _len);
        }

        public final int getTo(final long addr, final int offset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            // The raw address overload does no bounds check, so the caller must make sure at least
            // _len bytes are writable at addr + offset.
            IOBuffer.copy(_addr, _offset, addr, offset, _len);
            return _len;
        }

        public final void run(final Callback cb) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            final long addr = _addr;
            final int lim = _offset + _len;
            int pos = _offset;
            int tlen, flen;
            _stopped = false;

            // Decoding stops at lim or as soon as a callback calls stop(); a field that starts
            // before lim is still consumed whole, so a stop during a callback takes effect only
            // after that field is finished.
            while (!_stopped && pos < lim) {
                // The tag varint leaves its own byte count in _varintDeserializeLength.value, and
                // each case reads that into tlen before the next getVarint32 call overwrites it.
                final int ftag = IOBuffer.getVarint32(addr, pos, _varintDeserializeLength);
                // Protobuf tag layout: the low three bits are the wire type and the rest is the
                // field number, so a tag of 262018 gives field 32752 with type 2.
                final int fno = ftag >>> 3;
                final int ftype = ftag & 7;

                switch (fno) {
                    // Each known field must arrive as wire type 2 (length delimited); any other
                    // type on a known field number stops decoding with an exception instead of
                    // being skipped.
                    case 32752: {
                        /* process field value */
                        if (ftype != 2) {
                            throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field " + fno);
                        }
                        tlen = _varintDeserializeLength.value;
                        // The payload length is a varint that follows the tag, so the body begins
                        // at pos + tlen + the width of this length varint.
                        flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                        // The callback receives the shared _stringDeserializer set to point at the
                        // bytes in place, so it is only valid during this callback; a handler that
                        // keeps it sees it re-pointed by the next string field.
                        cb.handleOrigin(_stringDeserializer.init(addr, pos + tlen + _varintDeserializeLength.value, flen));
                        // flen grows by the width of the length varint so that pos skips the
                        // length prefix as well as the body, for example 2 tag bytes, 1 length
                        // byte and 5 body bytes give a step of 8.
                        flen += _varintDeserializeLength.value;
                        break;
                    }
                    case 32751: {
                        /* process field value */
                        if (ftype != 2) {
                            throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field " + fno);
                        }
                        tlen = _varintDeserializeLength.value;
                        flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                        cb.handleSourceId(_stringDeserializer.init(addr, pos + tlen + _varintDeserializeLength.value, flen));
                        flen += _varintDeserializeLength.value;
                        break;
                    }
                    case 32744: {
                        /* process field value */
                        if (ftype != 2) {
                            throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field " + fno);
                        }
                        tlen = _varintDeserializeLength.value;
                        flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                        cb.handleChannelId(_stringDeserializer.init(addr, pos + tlen + _varintDeserializeLength.value, flen));
                        flen += _varintDeserializeLength.value;
                        break;
                    }
                    case 32750: {
                        /* process field value */
                        if (ftype != 2) {
                            throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field " + fno);
                        }
                        tlen = _varintDeserializeLength.value;
                        flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                        cb.handleSessionId(_stringDeserializer.init(addr, pos + tlen + _varintDeserializeLength.value, flen));
                        flen += _varintDeserializeLength.value;
                        break;
                    }
                    case 32749: {
                        /* process field value */
                        if (ftype != 2) {
                            throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field " + fno);
                        }
                        tlen = _varintDeserializeLength.value;
                        flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                        cb.handleTransactionId(_stringDeserializer.init(addr, pos + tlen + _varintDeserializeLength.value, flen));
                        flen += _varintDeserializeLength.value;
                        break;
                    }
                    case 32748: {
                        /* process field value */
                        if (ftype != 2) {
                            throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field " + fno);
                        }
                        tlen = _varintDeserializeLength.value;
                        flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                        cb.handleRequestId(_stringDeserializer.init(addr, pos + tlen + _varintDeserializeLength.value, flen));
                        flen += _varintDeserializeLength.value;
                        break;
                    }
                    case 32747: {
                        /* process field value */
                        if (ftype != 2) {
                            throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field " + fno);
                        }
                        tlen = _varintDeserializeLength.value;
                        flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                        // Nested entities are handed over as a deserializer for their sub-range,
                        // and the nested bytes are not decoded here; the callback decides whether
                        // to run it.
                        cb.handleCredentials(_credentialsDeserializer.init(addr, pos + tlen + _varintDeserializeLength.value, flen));
                        flen += _varintDeserializeLength.value;
                        break;
                    }
                    case 32746: {
                        /* process field value */
                        if (ftype != 2) {
                            throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field " + fno);
                        }
                        tlen = _varintDeserializeLength.value;
                        flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                        cb.handleSenderVersion(_senderVersionDeserializer.init(addr, pos + tlen + _varintDeserializeLength.value, flen));
                        flen += _varintDeserializeLength.value;
                        break;
                    }
                    case 32745: {
                        /* process field value */
                        if (ftype != 2) {
                            throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field " + fno);
                        }
                        tlen = _varintDeserializeLength.value;
                        flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                        cb.handleError(_errorDeserializer.init(addr, pos + tlen + _varintDeserializeLength.value, flen));
                        flen += _varintDeserializeLength.value;
                        break;
                    }
                    // Unknown field numbers are skipped by wire type so that newer senders can add
                    // fields without breaking this reader.
                    default: {
                        switch (ftype) {
                            case 0x02: { // length delimited
                                tlen = _varintDeserializeLength.value;
                                flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                                flen += _varintDeserializeLength.value;
                                break;
                            }
                            case 0x00: { // varint
                                tlen = _varintDeserializeLength.value;
                                // For a varint field only the width of the value matters, so the
                                // decoded value is thrown away and flen becomes the byte count.
                                IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                                flen = _varintDeserializeLength.value;
                                break;
                            }
                            // Fixed 64-bit and 32-bit fields have no length prefix, so the body
                            // width is the constant 8 or 4.
                            case 0x01: { // 64 bit
                                tlen = _varintDeserializeLength.value;
                                flen = 8;
                                break;
                            }
                            case 0x05: { //32 bit
                                tlen = _varintDeserializeLength.value;
                                flen = 4;
                                break;
                            }
                            // Wire types 3, 4, 6 and 7 (groups and unused codes) cannot be skipped
                            // by this reader and are reported as corruption.
                            default: {
                                throw new IllegalStateException("corrupt field - #" + (IOBuffer.getVarint32(addr, pos, _varintDeserializeLength) >>> 3));
                            }
                        }
                        break;
                    }
                }
                // Every branch must set both tlen and flen, because this single step moves pos
                // past the tag and the field body; a branch that left flen stale would misalign
                // all later fields.
                pos += tlen + flen; // update current pos with len
            }
        }

        public final void stop() {
            _stopped = true;
        }

        public final Deserializer init() {
            return this;
        }

        public final Deserializer setPool(final UtlPool<Deserializer> pool) {
            _pool = pool;
            return this;
        }

        public final UtlPool<Deserializer> getPool() {
            return _pool;
        }

        /**
         * Clearing FLG_CREATED before returning to the pool lets create() report the next hand-out
         * as a reuse; an instance without a pool is simply dropped.
         */
        final void dispose() {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                /* don't decremement memstats for private (embedded) deserializers */
                if (!isPrivate()) {
                    // The disposal count is recorded only for non-private instances, to match
                    // create(), which records allocation only when pvt is false.
                    _memstats.onEntityDeserializerDisposed(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity, true);
                }
            }
        }
    }

    // Flat holder of the header fields, with a bitmask of which fields are present and a readonly
    // and dirty state; it is filled either through the setters or from a Deserializer through
    // DeserializationCallback.
    public final static class Pojo implements UtlPool.Item<Pojo> {
        /* flags */
        private static final byte FLG_CREATED = (byte)0x01;
        private static final byte FLG_POOLED = (byte)0x02;
        private static final byte FLG_PRIVATE = (byte)0x04;
        /**
         * Flag bits share the single _flags byte and must stay distinct powers of two.
         */
        private static final byte FLG_ONLY_POJOS = (byte)0x08;

        /**
         * DeserializationCallback
         */
        private final class DeserializationCallback implements Deserializer.Callback {
            public final void handleOrigin(final XStringDeserializer val) {
                Pojo.this.setOriginFrom(val);
            }
            public final void handleSourceId(final XStringDeserializer val) {
                Pojo.this.setSourceIdFrom(val);
            }
            public final void handleChannelId(final XStringDeserializer val) {
                Pojo.this.setChannelIdFrom(val);
            }
            public final void handleSessionId(final XStringDeserializer val) {
                Pojo.this.setSessionIdFrom(val);
            }
            public final void handleTransactionId(final XStringDeserializer val) {
                Pojo.this.setTransactionIdFrom(val);
            }
            public final void handleRequestId(final XStringDeserializer val) {
                Pojo.this.setRequestIdFrom(val);
            }
            public final void handleCredentials(final Credentials.Deserializer val) {
                Pojo.this.setCredentialsFrom(val);
            }
            public final void handleSenderVersion(final Version.Deserializer val) {
                Pojo.this.setSenderVersionFrom(val);
            }
            public final void handleError(final ErrorContext.Deserializer val) {
                Pojo.this.setErrorFrom(val);
            }
        }

        private static final MemoryStats _memstats = MemoryStats.getInstance();

        /**
         * Field bitmask
         */
        private final long[] _fieldBitmask = new long[1];
        private final DeserializationCallback _deserializationCallback = new DeserializationCallback();

        /**
         * Fields
         */
        private UtlPool<Pojo> _pool;
        private boolean _initialized;
        private boolean _readonly;
        private boolean _dirty;
        private byte _flags;

        Pojo() {
            setCreated();
        }

        /**
         * Works like Deserializer.create: private pojos are embedded and are not counted in memory
         * statistics.
         */
        public static final Pojo create(boolean pvt) {
            final Pojo pojo = MessageHeader._entityPojoPool.get(null);
            if (pvt) {
                pojo.setPrivate();
            } else {
                pojo.clearPrivate();
                _memstats.onEntityPojoAllocated(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity, !pojo.isCreated());
            }
            return pojo.clearPooled();
        }

        public static final Pojo create() {
            return create(false);
        }

    /**
     * Property: Origin
     */
    private XString _usrOrigin = XString.create();

    /**
     * hasOrigin returns `true` if Origin is set.
     *
     * See `getOrigin` for more information.
     *
     * @return `true` if Origin is set, `false` otherwise.
     */
    public final boolean hasOrigin() {
        return (_fieldBitmask[0] & (1L << 0)) != 0;
    }

    public final XString getOrigin() {
        // A field counts as absent when its presence bit is clear or when its value is a null
        // XString, so callers get null in both cases.
        return hasOrigin() ? (_usrOrigin.isNull() ? null : _usrOrigin) : null;
    }

    /**
     * The target is cleared when there is no value, so a reused XString never keeps old contents.
     */
    public final void getOriginTo(final XString val) {
        if (hasOrigin() && !_usrOrigin.isNull())
            val.setValue(_usrOrigin);
        else
            val.clear();
    }

    /**
     * Set the String value of the origin Property.
     *
     * @param val the value to use.
     */
    public final void setOriginFrom(final String val) {
        // Every mutator checks _readonly first, so a readonly pojo throws before any state
        // changes.
        if (_readonly) { throw new IllegalStateException("node is read only"); }
        // A null argument means clear, so the presence bit and the stored value stay consistent.
        if(val == null) {
            clearOrigin();
            return;
        }
        _usrOrigin.setValue(val);
        if (!hasOrigin()) {
            _fieldBitmask[0] |= (1L << 0);
        }
        // _dirty is set on every write, even when the new value equals the old one.
        _dirty = true;
    }

    /**
     * Set the CharSequence value of the origin Property.
     *
     * @param val the value to use.
     */
    public final void setOriginFrom(final CharSequence val) {
        if (_readonly) { throw new IllegalStateException("node is read only"); }
        if(val == null) {
            clearOrigin();
            return;
        }
        _usrOrigin.setValue(val);
        if (!hasOrigin()) {
            _fieldBitmask[0] |= (1L << 0);
        }
        _dirty = true;
    }

    /**
     * Set the long value of the origin Property.
     *
     * @param val the value to use.
     */
    public final void setOriginFrom(final long val) {
        // A primitive long cannot be null, so this overload always sets the field.
        if (_readonly) { throw new IllegalStateException("node is read only"); }
        _usrOrigin.setValue(val);
        if (!hasOrigin()) {
            _fieldBitmask[0] |= (1L << 0);
        }
        _dirty = true;
    }

    /**
     * Set the byte[] value of the origin Property.
     *
     * @param val the value to use.
     */
    public final void setOriginFrom(final byte[] val, int offset, int len) {
        if (_readonly) { throw new IllegalStateException("node is read only"); }
        if(val == null) {
            clearOrigin();
            return;
        }
        _usrOrigin.setValue(val, offset, len);
        if (!hasOrigin()) {
            _fieldBitmask[0] |= (1L << 0);
        }
        _dirty = true;
    }

    public final void setOriginFrom(final XString val) {
        if (_readonly) { throw new IllegalStateException("node is read only"); }
        // A null XString counts the same as a missing one and clears the field, matching the
        // isNull check in getOrigin.
        if(val == null || val.isNull()) {
            clearOrigin();
            return;
        }
        // The value is copied into the pojo's own XString, so later changes to val do not show
        // through.
        val.getTo(_usrOrigin);
        if (!hasOrigin()) {
            _fieldBitmask[0] |= (1L << 0);
        }
        _dirty = true;
    }

    /**
     * Set the value of the origin Property.
     *
     * @param val the value to use.
     */
    public final void setOriginFrom(final XStringDeserializer val) {
        if (_readonly) { throw new IllegalStateException("node is read only"); }
        if(val == null) {
            clearOrigin();
            return;
        }
        // Copies the bytes the deserializer points at; this must happen before the deserializer is
        // re-pointed at the next field.
        val.getTo(_usrOrigin);
        if (!hasOrigin()) {
            _fieldBitmask[0] |= (1L << 0);
        }
        _dirty = true;
    }

    public final void clearOrigin() {
        if (_readonly) { throw new IllegalStateException("node is read only"); }
        // Clearing a field that is absent does nothing and leaves _dirty untouched.
        if (!hasOrigin())
            return;
        // clear(false) empties the stored XString but keeps the object, so the next set reuses it
        // instead of allocating.
        _usrOrigin.clear(false);
        _fieldBitmask[0] &= ~(1L << 0);
        _dirty = true;
    }

    /**
     * Property: SourceId
     */
    private XString _usrSourceId = XString.create();

    /**
     * hasSourceId returns `true` if SourceId is set.
     *
     * See `getSourceId` for more information.
     *
     * @return `true` if SourceId is set, `false` otherwise.
     */
    public final boolean hasSourceId() {
        return (_fieldBitmask[0] & (1L << 1)) != 0;
    }

    public final XString getSourceId() {
        return hasSourceId() ? (_usrSourceId.isNull() ? null : _usrSourceId) : null;
    }

    public final void getSourceIdTo(final XString val) {
        if (hasSourceId() && !_usrSourceId.isNull())
            val.setValue(_usrSourceId);
        else
            val.clear();
    }

    /**
     * Set the String value of the sourceId Property.
     *
     * @param val the value to use.
     */
    public final void setSourceIdFrom(final String val) {
        if (_readonly) { throw new IllegalStateException("node is read only"); }
        if(val == null) {
            clearSourceId();
            return;
        }
        _usrSourceId.setValue(val);
        if (!hasSourceId()) {
            _fieldBitmask[0] |= (1L << 1);
        }
        _dirty = true;
    }

    /**
     * Set the CharSequence value of the sourceId Property.
     *
     * @param val the value to use.
     */
    public final void setSourceIdFrom(final CharSequence val) {
        if (_readonly) { throw new IllegalStateException("node is read only"); }
        if(val == null) {
            clearSourceId();
            return;
        }
        _usrSourceId.setValue(val);
        if (!hasSourceId()) {
            _fieldBitmask[0] |= (1L << 1);
        }
        _dirty = true;
    }

    /**
     * Set the long value of the sourceId Property.
     *
     * @param val the value to use.
     */
    public final void setSourceIdFrom(final long val) {
        if (_readonly) { throw new IllegalStateException("node is read only"); }
        _usrSourceId.setValue(val);
        if (!hasSourceId()) {
            _fieldBitmask[0] |= (1L << 1);
        }
        _dirty = true;
    }

    /**
     * Set the byte[] value of the sourceId Property.
     *
     * @param val the value to use.
     */
    public final void setSourceIdFrom(final byte[] val, int offset, int len) {
        if (_readonly) { throw new IllegalStateException("node is read only"); }
        if(val == null) {
            clearSourceId();
            return;
        }
        _usrSourceId.setValue(val, offset, len);
        if (!hasSourceId()) {
            _fieldBitmask[0] |= (1L << 1);
        }
        _dirty = true;
    }

    public final void setSourceIdFrom(final XString val) {
        if (_readonly) { throw new IllegalStateException("node is read only"); }
        if(val == null || val.isNull()) {
            clearSourceId();
            return;
        }
        val.getTo(_usrSourceId);
        if (!hasSourceId()) {
            _fieldBitmask[0] |= (1L << 1);
        }
        _dirty = true;
    }

    /**
     * Set the value of the sourceId Property.
     *
     * @param val the value to use.
     */
    public final void setSourceIdFrom(final XStringDeserializer val) {
        if (_readonly) { throw new IllegalStateException("node is read only"); }
        if(val == null) {
            clearSourceId();
            return;
        }
        val.getTo(_usrSourceId);
        if (!hasSourceId()) {
            _fieldBitmask[0] |= (1L << 1);
        }
        _dirty = true;
    }

    public final void clearSourceId() {
        if (_readonly) { throw new IllegalStateException("node is read only"); }
        if (!hasSourceId())
            return;
        _usrSourceId.clear(false);
        _fieldBitmask[0] &= ~(1L << 1);
        _dirty = true;
    }

    /**
     * Property: ChannelId
     */
    private XString _usrChannelId = XString.create();

    /**
     * hasChannelId returns `true` if ChannelId is set.
     *
     * See `getChannelId` for more information.
     *
     * @return `true` if ChannelId is set, `false` otherwise.
     */
    public final boolean hasChannelId() {
        return (_fieldBitmask[0] & (1L << 2)) != 0;
    }

    public final XString getChannelId() {
        return hasChannelId() ? (_usrChannelId.isNull() ? null : _usrChannelId) : null;
    }

    }
}
