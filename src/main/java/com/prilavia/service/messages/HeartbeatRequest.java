/*
 * Holds a message with one optional header field, stored as protobuf bytes in a native buffer, as
 * a decoded Pojo, or as both. Serializer appends length-delimited fields at a native address and
 * can grow the target through a BufferSizer. Deserializer walks the encoded fields and hands each
 * header it finds to a Callback. The entity moves between the two forms: pojo() decodes the buffer
 * lazily, sync() re-encodes a dirty Pojo before every serializeTo, and the storage policy decides
 * which form is dropped. Static pools supply entities, Pojos, serializers and deserializers, and
 * the field reflector can read the header straight from the buffer when no Pojo exists.
 */
package com.prilavia.service.messages;

import com.eaio.uuid.UUID;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.prilavia.config.Config;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.TimeZone;

/**
 * The factory ids 132/132 and type id 5 in these annotations are the same values the constructor
 * passes to RogNode, so the two must change together. Entity instances come from the _entityPool
 * and go back to it when their reference count reaches zero in dispose().
 */
@SuppressWarnings("unchecked")
@com.prilavia.adm.runtime.annotations.AdmGenerated(
    encoding="protobuf",
    compatLevel="5.0.0",
    admVersion="nvx-rumi-adm v4.0 (build 579)",
    date="2/13/25 9:50 PM",
    buildInfo="nvx-eagle-3.0.21 Protobuf Encoding")
@com.prilavia.adm.runtime.annotations.AdmFactoryInfo(
    factoryClass=com.prilavia.service.messages.MessageFactory.class,
    vfid=132,
    ofid=132,
    typeId=5)
@JsonPropertyOrder({"header"})
public final class HeartbeatRequest extends com.prilavia.rog.impl.RogNode
    implements
        com.prilavia.service.messages.IHeartbeatRequest,
        com.prilavia.io.IIOBufferBackedEntity,
        com.prilavia.rog.IRogJsonizable,
        com.prilavia.sma.MessageReflector,
        com.prilavia.query.impl.index.IdxMappable,
        com.prilavia.util.UtlPool.Item<HeartbeatRequest>,
        com.prilavia.adm.runtime.AdmRuntime.BufferSizer
{
    // Carries the id into the pool's get call. wasCreated is set to true only by
    // HeartbeatRequestPoolFactory.createItem, so afterwards the caller can tell whether the pool
    // built a new entity or reused one.
    static final class HeartbeatRequestPoolFactoryItemCreateArgument {
        UUID id;
        boolean wasCreated;
        /**
         * Resets wasCreated on each use, so a reused argument object reports true only if
         * createItem ran for this particular request.
         */
        HeartbeatRequestPoolFactoryItemCreateArgument init(final UUID id) {
            this.id = id;
            this.wasCreated = false;
            return this;
        }
    }

    // Builds new entities when the entity pool is empty. The argument must be a
    // HeartbeatRequestPoolFactoryItemCreateArgument, because anything else fails the cast. The id
    // comes from that argument.
    private final static class HeartbeatRequestPoolFactory implements com.prilavia.util.UtlPool.Factory<HeartbeatRequest> {
        @Override final public HeartbeatRequest createItem(final Object object) {
            // The cast fails with ClassCastException for any other type, and a null argument fails
            // when wasCreated is written.
            final HeartbeatRequestPoolFactoryItemCreateArgument arg = (HeartbeatRequestPoolFactoryItemCreateArgument)object;
            arg.wasCreated = true;
            return new HeartbeatRequest(arg.id);
        }
        @Override final public HeartbeatRequest[] createItemArray(final int size) {
            return new HeartbeatRequest[size];
        }
    }

    // Runs when the entity pool drops an item instead of keeping it. The item is reported to
    // MemoryStats as leaked, not as disposed.
    private final static class HeartbeatRequestPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<HeartbeatRequest> {
        @Override final public void process(HeartbeatRequest evictedItem) {
            _memstats.onEntityLeaked(HeartbeatRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message);
        }
    }

    // Supplies fresh Pojo instances for _entityPojoPool. The argument object is ignored.
    private final static class HeartbeatRequestPojoPoolFactory implements com.prilavia.util.UtlPool.Factory<Pojo> {
        @Override final public Pojo createItem(final Object object) { return new Pojo(); }
        @Override final public Pojo[] createItemArray(final int size) { return new Pojo[size]; }
    }

    // Reports a Pojo evicted from its pool as a leak.
    private final static class HeartbeatRequestPojoPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<Pojo> {
        @Override final public void process(Pojo evictedItem) {
            _memstats.onEntityPojoLeaked(HeartbeatRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message);
        }
    }

    // Supplies fresh Serializer instances for _entitySerializerPool.
    private final static class HeartbeatRequestSerializerPoolFactory implements com.prilavia.util.UtlPool.Factory<Serializer> {
        @Override final public Serializer createItem(final Object object) { return new Serializer(); }
        @Override final public Serializer[] createItemArray(final int size) { return new Serializer[size]; }
    }

    // Reports a Serializer evicted from its pool as a leak.
    private final static class HeartbeatRequestSerializerPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<Serializer> {
        @Override final public void process(Serializer evictedItem) {
            _memstats.onEntitySerializerLeaked(HeartbeatRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message);
        }
    }

    // Supplies fresh Deserializer instances for _entityDeserializerPool.
    private final static class HeartbeatRequestDeserializerPoolFactory implements com.prilavia.util.UtlPool.Factory<Deserializer> {
        @Override final public Deserializer createItem(final Object object) { return new Deserializer(); }
        @Override final public Deserializer[] createItemArray(final int size) { return new Deserializer[size]; }
    }

    // Reports a Deserializer evicted from its pool as a leak.
    private final static class HeartbeatRequestDeserializerPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<Deserializer> {
        @Override final public void process(Deserializer evictedItem) {
            _memstats.onEntityDeserializerLeaked(HeartbeatRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message);
        }
    }

    // Appends protobuf fields to native memory starting at _addr. _len is both the byte count
    // written so far and the offset of the next write. When a sizer is set, each write first asks
    // it for room, and the sizer may move the memory, which replaces _addr. Without a sizer, the
    // caller must provide enough space up front.
    public final static class Serializer implements com.prilavia.util.UtlPool.Item<Serializer>, com.prilavia.adm.runtime.AdmRuntime.BufferSizer {
        final private MessageHeader.Serializer _headerSerializer = MessageHeader.Serializer.create(true);
        /**
         * The three flag bits share _flags. CREATED is set by the constructor and cleared by
         * dispose(), so create() can report fresh objects versus reused ones. POOLED marks an
         * object that sits in the pool. PRIVATE suppresses the MemoryStats allocate and dispose
         * reports.
         */
        private static final byte FLG_CREATED = 1 << 0;
        private static final byte FLG_POOLED = 1 << 1;
        private static final byte FLG_PRIVATE = 1 << 2;
        private static final com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();
        /**
         * Set only by init(HeartbeatRequest), so that done() can write the final length back onto
         * that entity. Every other init overload clears it.
         */
        private HeartbeatRequest _entity;
        private int _len;
        /**
         * Native base address of the output. A value of 0 means not initialized, and every write
         * method checks for it.
         */
        private long _addr;
        private com.prilavia.adm.runtime.AdmRuntime.BufferSizer _sizer;
        private com.prilavia.util.UtlPool<Serializer> _pool;
        private byte _flags;

        /**
         * A brand-new serializer starts with CREATED set, so its first create() reports it to
         * MemoryStats as not reused.
         */
        Serializer() {
            setCreated();
        }

        /**
         * Takes a serializer from the pool, and the pool factory builds one if none is free.
         * Non-private instances report allocation with reused = !isCreated(). For example, a
         * never-used serializer has CREATED = 1 and reports reused = false, while one returned by
         * dispose() has CREATED = 0 and reports reused = true. POOLED is cleared before the object
         * is handed out.
         */
        public static final Serializer create(final boolean pvt) {
            final Serializer serializer = _entitySerializerPool.get(null);
            if (pvt) serializer.setPrivate();
            else {
                serializer.clearPrivate();
                _memstats.onEntitySerializerAllocated(HeartbeatRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, !serializer.isCreated());
            }
            return serializer.clearPooled();
        }

        public static final Serializer create() {
            return create(false);
        }

        private final Serializer setCreated() {
            _flags |= FLG_CREATED;
            return this;
        }

        private final boolean isCreated() {
            return ((_flags & FLG_CREATED) != 0);
        }

        private final Serializer clearCreated() {
            _flags &= ~FLG_CREATED;
            return this;
        }

        private final Serializer setPooled() {
            _flags |= FLG_POOLED;
            return this;
        }

        private final boolean isPooled() {
            return ((_flags & FLG_POOLED) != 0);
        }

        private final Serializer clearPooled() {
            _flags &= ~FLG_POOLED;
            return this;
        }

        private final Serializer setPrivate() {
            _flags |= FLG_PRIVATE;
            return this;
        }

        private final boolean isPrivate() {
            return ((_flags & FLG_PRIVATE) != 0);
        }

        private final Serializer clearPrivate() {
            _flags &= ~FLG_PRIVATE;
            return this;
        }

        /**
         * The address is replaced because the sizer may reallocate the buffer. Writes after this
         * call must use the new _addr.
         */
        private final void ensureCapacity(int val) {
            if (_sizer != null) _addr = _sizer.ensureCapacity(_addr, val);
        }

        /**
         * Targets the entity's serialized buffer from offset 0, so earlier content is overwritten.
         */
        final Serializer init(final com.prilavia.service.messages.HeartbeatRequest entity) {
            // This call sets _entity to null, so it must run before _entity is assigned on the
            // next line.
            init(entity.getSerializedBuffer(), 0);
            _entity = entity;
            return this;
        }

        /**
         * len counts the bytes already present at addr. Later writes append after them instead of
         * overwriting them.
         */
        final public Serializer init(final long addr, final int len) {
            _entity = null;
            _len = len;
            _addr = addr;
            return this;
        }

        final public Serializer init(final com.prilavia.io.IOBuffer buffer, final int len) {
            return init(buffer.getNativeAddress(), len);
        }

        /**
         * Starts with no existing bytes, so the first field is written at the buffer's start.
         */
        final public Serializer init(final com.prilavia.io.IOBuffer buffer) {
            return init(buffer.getNativeAddress(), 0);
        }

        final public Serializer setSizer(final com.prilavia.adm.runtime.AdmRuntime.BufferSizer sizer) {
            _sizer = sizer;
            return this;
        }

        final public boolean hasSizer() {
            return _sizer != null;
        }

        final public boolean isInitialized() {
            return _addr != 0;
        }

        final public int getSerializedLength() {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            return _len;
        }

        /**
         * Copies the _len bytes written so far into buffer at offset. Throws if fewer than _len
         * bytes remain after offset.
         */
        final public void getTo(final com.prilavia.io.IOBuffer buffer, final int offset) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (buffer.getLength() - offset < _len) throw new IllegalArgumentException("not enough space in supplied buffer");
            buffer.putFrom(offset, _addr, 0, _len);
        }

        /**
         * Copies the written bytes to a raw address with no bounds check. Returns the byte count
         * so callers can advance their own offset.
         */
        final public int getTo(final long addr, final int offset) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            com.prilavia.io.IOBuffer.copy(_addr, 0, addr, offset, _len);
            return _len;
        }

        /**
         * Appends len raw bytes that are already encoded. When a sizer is set, capacity is grown
         * first to _len + len.
         */
        final public void putFrom(final com.prilavia.io.IOBuffer buffer, final int offset, final int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (hasSizer()) ensureCapacity(_len + len);
            buffer.getTo(offset, _addr, _len, len);
            _len += len;
        }

        final public void putFrom(final long addr, final int offset, final int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (hasSizer()) ensureCapacity(_len + len);
            com.prilavia.io.IOBuffer.copy(addr, offset, _addr, _len, len);
            _len += len;
        }

        /**
         * Writes the header as field 32752 with wire type 2: the tag, then a varint body length,
         * then the body. The tag 0x3ff82 is (32752 << 3) | 2 and takes three varint bytes. A
         * 20-byte header therefore adds 3 + 1 + 20 = 24 bytes to _len. A null header writes
         * nothing, so the field stays absent.
         */
        final public Serializer header(final com.prilavia.service.messages.MessageHeader val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (val == null) return this;
            // Syncing first makes the header's serialized buffer reflect any pending Pojo edits.
            // Without it, stale bytes would be written.
            val.sync();
            final int serializedEntityLength = val.getSerializedBufferLength();
            // 0x7ff0 is the field number 32752. The reservation covers the tag, the length prefix
            // and the body before any byte is written.
            if (hasSizer()) ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(0x7ff0, serializedEntityLength));
            _len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 0x3ff82);
            _len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, serializedEntityLength);
            // The header writes its body in place at the current offset. Its return value is not
            // used, so _len is advanced separately on the next line.
            val.serializeTo(_addr, _len);
            _len += serializedEntityLength;
            return this;
        }

        /**
         * Copies another serializer's accumulated bytes as the header body. getTo returns the
         * number of bytes copied, which advances _len.
         */
        final public Serializer header(final com.prilavia.service.messages.MessageHeader.Serializer val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(0x7ff0, val.getSerializedLength()));
            _len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 0x3ff82);
            _len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * Copies the raw encoded header bytes a deserializer points at, without decoding them.
         */
        final public Serializer header(final com.prilavia.service.messages.MessageHeader.Deserializer val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(0x7ff0, val.getSerializedLength()));
            _len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 0x3ff82);
            _len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * A null buffer with offset 0 and len 0 writes an empty but present header field: the tag
         * plus a zero length byte. A null buffer with a nonzero offset or len throws.
         */
        final public Serializer header(final com.prilavia.io.IOBuffer val, final int offset, final int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (val == null && (offset > 0 || len > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
            if (hasSizer()) ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(0x7ff0, len));
            _len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 0x3ff82);
            _len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, len);
            if (val != null) val.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * Same contract as the IOBuffer overload, with address 0 standing for the null buffer.
         */
        final public Serializer header(final long addr, final int offset, final int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (addr == 0 && (offset > 0 || len > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
            if (hasSizer()) ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(0x7ff0, len));
            _len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 0x3ff82);
            _len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, len);
            if (addr != 0) com.prilavia.io.IOBuffer.copy(addr, offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * Returns the total encoded length. When the serializer was initialized from an entity, it
         * also stores that length as the entity's serialized buffer length.
         */
        final public int done() {
            if (_entity != null) _entity.setSerializedBufferLength(_len);
            return _len;
        }

        /**
         * Pool hook. It resets nothing, because callers must always call one of the init(...)
         * overloads before writing.
         */
        @Override
        final public Serializer init() {
            return this;
        }

        @Override
        final public Serializer setPool(final com.prilavia.util.UtlPool<Serializer> pool) {
            _pool = pool;
            return this;
        }

        final public com.prilavia.util.UtlPool<Serializer> getPool() {
            return _pool;
        }

        /**
         * Clears CREATED so the next create() counts as a reuse, and drops the sizer so a pooled
         * serializer no longer points at an entity. The serializer returns to the pool only if it
         * came from one.
         */
        final void dispose() {
            clearCreated();
            _sizer = null;
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) _memstats.onEntitySerializerDisposed(HeartbeatRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, true);
            }
        }

        /**
         * BufferSizer callback: delegates to this serializer's own sizer and adopts the returned
         * address. It requires a non-null _sizer.
         */
        @Override final public long ensureCapacity(final long addr, final int capacity) {
            return _addr = _sizer.ensureCapacity(addr, capacity);
        }
    }

    // Reads an encoded field stream in [_offset, _offset + _len) at a native address without
    // copying it. run() reports header fields to a Callback and skips every other field according
    // to its wire type.
    final public static class Deserializer implements com.prilavia.util.UtlPool.Item<Deserializer> {
        public static interface Callback
        {
            public void handleHeader(com.prilavia.service.messages.MessageHeader.Deserializer val);
        }

        /**
         * Empty default handler, so callbacks can override only the fields they need.
         */
        public static abstract class AbstractCallbackImpl implements Callback {
            @Override public void handleHeader(com.prilavia.service.messages.MessageHeader.Deserializer val) { }
        }

        /**
         * Reinitialized for each header field found, so the object passed to the callback is
         * overwritten by the next header or the next run.
         */
        private final com.prilavia.service.messages.MessageHeader.Deserializer _headerDeserializer = com.prilavia.service.messages.MessageHeader.Deserializer.create(true);
        private static final byte FLG_CREATED = 1 << 0;
        private static final byte FLG_POOLED = 1 << 1;
        private static final byte FLG_PRIVATE = 1 << 2;
        private static final com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();
        /**
         * Out-parameter filled by each getVarint32 call with the number of bytes the varint
         * occupied.
         */
        private final com.prilavia.io.IOBuffer.VarintDeserializeLength _varintDeserializeLength = new com.prilavia.io.IOBuffer.VarintDeserializeLength();
        private long _addr;
        private int _offset;
        private int _len;
        /**
         * Set by stop() during a callback to end the current run() after the field being handled.
         */
        private boolean _stopped;
        private com.prilavia.util.UtlPool<Deserializer> _pool;
        private byte _flags;

        Deserializer() {
            setCreated();
        }

        public static final Deserializer create(final boolean pvt) {
            final Deserializer deserializer = _entityDeserializerPool.get(null);
            if (pvt) deserializer.setPrivate();
            else {
                deserializer.clearPrivate();
                _memstats.onEntityDeserializerAllocated(HeartbeatRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, !deserializer.isCreated());
            }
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
            return ((_flags & FLG_CREATED) != 0);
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
            return ((_flags & FLG_POOLED) != 0);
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
            return ((_flags & FLG_PRIVATE) != 0);
        }

        private final Deserializer clearPrivate() {
            _flags &= ~FLG_PRIVATE;
            return this;
        }

        /**
         * Only records where to read. No bytes are copied, so the memory must stay valid while
         * run() or getTo is used.
         */
        final public Deserializer init(final long addr, final int offset, final int len) {
            _addr = addr;
            _offset = offset;
            _len = len;
            return this;
        }

        final public Deserializer init(final com.prilavia.io.IOBuffer buffer, final int offset, final int len) {
            _addr = buffer.getNativeAddress();
            _offset = offset;
            _len = len;
            return this;
        }

        final public boolean isInitialized() {
            return _addr != 0;
        }

        final public int getSerializedLength() {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            return _len;
        }

        /**
         * Copies the raw encoded bytes, starting at _offset, into buffer. Throws if too little
         * room remains after offset.
         */
        final public void getTo(final com.prilavia.io.IOBuffer buffer, final int offset) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (buffer.getLength() - offset < _len) throw new IllegalArgumentException("not enough space in supplied buffer");
            buffer.putFrom(offset, _addr, _offset, _len);
        }

        final public int getTo(final long addr, final int offset) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            com.prilavia.io.IOBuffer.copy(_addr, _offset, addr, offset, _len);
            return _len;
        }

        /**
         * Walks the stream one field at a time. It decodes the tag varint, takes the wire type
         * from the low three bits and the field number from tag >>> 3. It then computes tlen, the
         * tag size, and flen, the field size including any length prefix, and advances pos by tlen
         * + flen until lim is reached or stop() is called.
         */
        final public void run(Callback cb) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            final long addr = _addr;
            final int lim = _offset + _len;
            int pos  = _offset;
            // Clears any stop() left from an earlier run, so that this run starts scanning.
            _stopped = false;
            while (!_stopped && pos < lim) {
                final int ftag = com.prilavia.io.IOBuffer.getVarint32(addr, pos, _varintDeserializeLength);
                final int ftype = ftag & 0x7;
                final int tlen;
                int flen;
                switch(ftag >>> 3) {
                    // Header field. Any wire type other than 2 throws. The callback sees only the
                    // body. For example, with a 3-byte tag, a 1-byte length and a 20-byte body,
                    // the handler gets offset pos + 4 and length 20, and pos then advances by 3 +
                    // 21 = 24.
                    case 32752: 
                        if (ftype != 2) throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32752");
                        tlen = _varintDeserializeLength.value;
                        flen = com.prilavia.io.IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                        // A callback that calls stop() still lets this field's bytes be skipped,
                        // because _stopped is checked only at the top of the loop.
                        cb.handleHeader(_headerDeserializer.init(addr, pos + tlen + _varintDeserializeLength.value, flen));
                        flen += _varintDeserializeLength.value;
                        break;
                    default:
                        // Unknown fields are skipped by wire type. Type 0 skips the varint's own
                        // length, type 1 skips 8 bytes, type 2 skips its length prefix plus the
                        // body, and type 5 skips 4 bytes. Types 3, 4, 6 and 7 fall to default and
                        // throw.
                        switch(ftype) {
                            case 0: 
                                tlen = _varintDeserializeLength.value;
                                // The varint value is decoded only to learn how many bytes it
                                // spans.
                                com.prilavia.io.IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                                flen = _varintDeserializeLength.value;
                                break;
                            case 1: 
                                tlen = _varintDeserializeLength.value;
                                flen = 8;
                                break;
                            case 2:
                                tlen = _varintDeserializeLength.value;
                                flen = com.prilavia.io.IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                                flen += _varintDeserializeLength.value;
                                break;
                            case 5: 
                                tlen = _varintDeserializeLength.value;
                                flen = 4;
                                break;
                            default:
                                // The tag is decoded again here only to put the field number in
                                // the error message.
                                throw new IllegalStateException("corrupt field - #" + (com.prilavia.io.IOBuffer.getVarint32(addr, pos, _varintDeserializeLength) >>> 3));
                        }
                }
                pos += tlen + flen;
            }
        }

        /**
         * Takes effect only inside a run() that is in progress, once the current callback returns.
         */
        final public void stop() {
            _stopped = true;
        }

        @Override
        final public Deserializer init() {
            return this;
        }

        @Override
        final public Deserializer setPool(final com.prilavia.util.UtlPool<Deserializer> pool) {
            _pool = pool;
            return this;
        }

        final public com.prilavia.util.UtlPool<Deserializer> getPool() {
            return _pool;
        }

        /**
         * Clears CREATED so the next create() counts as a reuse. The deserializer goes back to the
         * pool only if it has one.
         */
        final void dispose() {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) _memstats.onEntityDeserializerDisposed(HeartbeatRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, true);
            }
        }
    }

    // Decoded form of the message. Bit 0x1 of _fieldBitmask records whether a header is present,
    // and _usrHeader holds it. _readonly makes all header setters throw. _dirty means the object
    // may differ from the entity's serialized bytes, which tells sync() whether to re-encode.
    final public static class Pojo implements com.prilavia.util.UtlPool.Item<Pojo> {
        /**
         * Used by deserialize() to route each header the stream yields into setHeaderFrom.
         */
        private final class DeserializationCallback implements Deserializer.Callback
        {
            @Override final public void handleHeader(com.prilavia.service.messages.MessageHeader.Deserializer val) {
                setHeaderFrom(val);
            }
        }

        private static final byte FLG_CREATED = 1 << 0;
        private static final byte FLG_POOLED = 1 << 1;
        private static final byte FLG_PRIVATE = 1 << 2;
        /**
         * When set, headers that are assigned, decoded or serialized are switched to their own
         * Pojo-only form through pojo(true).
         */
        private static final byte FLG_ONLY_POJOS = 1 << 3;
        private static final com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();
        final private long[] _fieldBitmask = new long[1];
        final private DeserializationCallback _deserializationCallback = new DeserializationCallback();
        private com.prilavia.util.UtlPool<Pojo> _pool;
        /**
         * Set after deserialize() or setInitialized() and cleared by reset(). The entity's
         * hasPojo() depends on it.
         */
        private boolean _initialized;
        private boolean _readonly;
        private boolean _dirty;
        private byte _flags;
        private com.prilavia.service.messages.MessageHeader _usrHeader;

        Pojo() {
            setCreated();
        }

        public static final Pojo create(final boolean pvt) {
            final Pojo pojo = _entityPojoPool.get(null);
            if (pvt) pojo.setPrivate();
            else {
                pojo.clearPrivate();
                _memstats.onEntityPojoAllocated(HeartbeatRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, !pojo.isCreated());
            }
            return pojo.clearPooled();
        }

        public static final Pojo create() {
            return create(false);
        }

        /**
         * Presence is taken from the bit, not from a null check. setHeader, setHeaderFrom,
         * lendHeader and clearHeader keep the bit and _usrHeader in step.
         */
        final public boolean hasHeader() { return (_fieldBitmask[0] & 0x1L) != 0; }
        public final com.prilavia.service.messages.MessageHeader getHeader() { return hasHeader() ? _usrHeader : null; }
        /**
         * Copies the header into a caller-owned object by way of bytes. The target is cleared
         * first, so an absent header leaves it cleared. Syncing the source header makes its buffer
         * hold any pending edits before the copy.
         */
        public final void getHeaderTo(com.prilavia.service.messages.MessageHeader to) {
            to.clear();
            if (!hasHeader()) return;
            _usrHeader.sync();
            to.deserializeFrom(_usrHeader.getSerializedBuffer(), 0, _usrHeader.getSerializedBufferLength());
            if (isOnlyPojos()) _usrHeader.pojo(true);
        }
        /**
         * Adds a reference to the held header before returning it, so the caller holds its own
         * reference. Returns null when no header is held.
         */
        public final com.prilavia.service.messages.MessageHeader takeHeader() { if (_usrHeader != null) _usrHeader.acquire(); return _usrHeader; }
        /**
         * Clears the previous header before replacing it and marks the Pojo dirty. A null argument
         * behaves like clearHeader().
         */
        public final void setHeader(final com.prilavia.service.messages.MessageHeader val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            // Without this check, clearing the old header would also clear the very instance being
            // assigned.
            if (_usrHeader == val) return;
            if (val == null) { clearHeader(); return; }
            if (_usrHeader != null) _usrHeader.clear();
            _usrHeader = val;
            if (isOnlyPojos()) _usrHeader.pojo(true);
            _fieldBitmask[0] |= 0x1L;
            _dirty = true;
        }
        /**
         * Always builds a new header object. A zero-length deserializer still yields an empty
         * header that counts as present.
         */
        public final void setHeaderFrom(final com.prilavia.service.messages.MessageHeader.Deserializer deserializer) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (deserializer == null) { clearHeader(); return; }
            if (_usrHeader != null) _usrHeader.clear();
            _usrHeader = com.prilavia.service.messages.MessageHeader.create();
            if (deserializer.getSerializedLength() > 0) _usrHeader.deserializeFrom(deserializer);
            if (isOnlyPojos()) _usrHeader.pojo(true);
            _fieldBitmask[0] |= 0x1L;
            _dirty = true;
        }
        /**
         * Shares val with the caller: acquire() adds a reference, and the header is not switched
         * to Pojo-only form even when FLG_ONLY_POJOS is set.
         */
        public final void lendHeader(final com.prilavia.service.messages.MessageHeader val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (_usrHeader == val) return;
            if (val == null) { clearHeader(); return; }
            if (_usrHeader != null) _usrHeader.clear();
            val.acquire();
            _usrHeader = val;
            _fieldBitmask[0] |= 0x1L;
            _dirty = true;
        }
        /**
         * The read-only check comes first, so this throws on a read-only Pojo even when no header
         * is present. Otherwise it disposes the held header and clears its presence bit.
         */
        public final void clearHeader() {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasHeader()) return;
            _usrHeader.dispose();
            _usrHeader = null;
            _fieldBitmask[0] &= ~0x1L;
            _dirty = true;
        }

        /**
         * _readonly is dropped first so that clearHeader() does not throw. The whole bitmask is
         * then zeroed.
         */
        public final void clear() {
            _readonly = false;
            clearHeader();
            _fieldBitmask[0] = 0;
            _dirty = true;
        }

        private final Pojo setCreated() {
            _flags |= FLG_CREATED;
            return this;
        }

        private final boolean isCreated() {
            return ((_flags & FLG_CREATED) != 0);
        }

        private final Pojo clearCreated() {
            _flags &= ~FLG_CREATED;
            return this;
        }

        private final Pojo setPooled() {
            _flags |= FLG_POOLED;
            return this;
        }

        private final boolean isPooled() {
            return ((_flags & FLG_POOLED) != 0);
        }

        private final Pojo clearPooled() {
            _flags &= ~FLG_POOLED;
            return this;
        }

        private final Pojo setPrivate() {
            _flags |= FLG_PRIVATE;
            return this;
        }

        private final boolean isPrivate() {
            return ((_flags & FLG_PRIVATE) != 0);
        }

        private final Pojo clearPrivate() {
            _flags &= ~FLG_PRIVATE;
            return this;
        }

        private final Pojo setOnlyPojos() {
            _flags |= FLG_ONLY_POJOS;
            return this;
        }

        private final boolean isOnlyPojos() {
            return ((_flags & FLG_ONLY_POJOS) != 0);
        }

        private final Pojo clearOnlyPojos() {
            _flags &= ~FLG_ONLY_POJOS;
            return this;
        }

        /**
         * Stays in force until clear() or reset() runs.
         */
        final public void setAsReadOnly() {
            _readonly = true;
        }

        final public boolean isInitialized() {
            return _initialized;
        }

        final public void setInitialized() {
            _initialized = true;
        }

        final public void clearDirty() {
            _dirty = false;
        }

        final public void forceDirty() {
            _dirty = true;
        }

        final public boolean isDirty() {
            return _dirty;
        }

        /**
         * Computes the bytes serialize() will write: tag, length prefix and body. The body length
         * comes from the header's Pojo when that Pojo is dirty, because the header's buffer is
         * stale then, and from the header's buffer otherwise. A 20-byte body gives 3 + 1 + 20 =
         * 24, and an absent header gives 0.
         */
        final public int getSerializedLength() {
            int len = 0;
            if (hasHeader()) len += _usrHeader.hasDirtyPojo() ? com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(0x7ff0, _usrHeader.pojo().getSerializedLength()) : com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(0x7ff0, _usrHeader.getSerializedBufferLength()); 
            return len;
        }

        /**
         * header(MessageHeader) syncs the header before writing it. done() returns the total
         * length and, for an entity-bound serializer, stores it on the entity.
         */
        final public int serialize(final Serializer serializer) {
            if (!serializer.isInitialized()) throw new IllegalArgumentException("serializer not initialized");
            if (hasHeader()) {
                serializer.header(_usrHeader);
                if (isOnlyPojos()) _usrHeader.pojo(true);
            }
            return serializer.done();
        }

        /**
         * Clearing first drops any header that the new bytes do not contain. clear() leaves the
         * Pojo dirty, and HeartbeatRequest.pojo() clears that flag after decoding.
         */
        final public void deserialize(final Deserializer deserializer) {
            if (!deserializer.isInitialized()) throw new IllegalArgumentException("deserializer not initialized");
            clear();
            deserializer.run(_deserializationCallback);
            _initialized = true;
        }

        /**
         * Leaves the Pojo not initialized, so the entity's hasPojo() reports false and the next
         * pojo() call decodes the buffer again.
         */
        final public Pojo reset() {
            clear();
            _dirty = false;
            _initialized = false;
            return this;
        }

        /**
         * Pool hook: every Pojo taken from the pool starts reset.
         */
        @Override
        final public Pojo init() {
            return reset();
        }

        @Override
        final public Pojo setPool(final com.prilavia.util.UtlPool<Pojo> pool) {
            _pool = pool;
            return this;
        }

        final public com.prilavia.util.UtlPool<Pojo> getPool() {
            return _pool;
        }

        /**
         * Clears CREATED so the next create() counts as a reuse. The Pojo goes back to the pool
         * only if it has one.
         */
        final void dispose() {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) _memstats.onEntityPojoDisposed(HeartbeatRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, true);
            }
        }
    }

    // Scans an entity's encoded bytes for its header without building a Pojo. It decodes the first
    // header into _value and stops the scan. wasRun and wasSet describe only the most recent
    // run().
    private final static class HeaderDeserializer extends Deserializer.AbstractCallbackImpl {
        private static final byte FLG_WASRUN = 1 << 0;
        private static final byte FLG_WASSET = 1 << 1;
        final private com.prilavia.service.messages.MessageHeader _value;
        private byte _flags;
        private Deserializer _deserializer;
        HeaderDeserializer() {
            // One header object is reused for every scan, so a value read through it is
            // overwritten by the next scan on the same instance.
            _value = com.prilavia.service.messages.MessageHeader.create();
        }
        private final void setWasRun() {
            _flags |= FLG_WASRUN;
        }
        private final void setWasSet() {
            _flags |= FLG_WASSET;
        }
        /**
         * _flags is reset before scanning, so wasSet() reports only this run. The deserializer is
         * kept so handleHeader can stop it.
         */
        final void run(Deserializer deserializer) {
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }
        final boolean wasRun() {
            return (_flags & FLG_WASRUN) != 0;
        }
        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

        @Override
        final public void handleHeader(com.prilavia.service.messages.MessageHeader.Deserializer val) {
            _value.deserializeFrom(val);
            setWasSet();
            _deserializer.stop();
        }
    }

    // Reflective access to the header. When the entity has an initialized Pojo, values come from
    // it. Otherwise the encoded bytes are scanned with a thread-local HeaderDeserializer, so
    // reading by reflection neither creates a Pojo nor changes the storage form.
    final private static com.prilavia.rog.impl.RogNonTransactionalField<HeartbeatRequest, MessageHeader> _headerReflector = new com.prilavia.rog.impl.RogNonTransactionalField<HeartbeatRequest, MessageHeader>("header", HeartbeatRequest.class, "header", com.prilavia.service.messages.MessageHeader.class, null) {
        private final static long serialVersionUID = 1L;
        // Each thread gets its own scanner and decoded value, so reflective reads on different
        // threads do not overwrite each other.
        private final ThreadLocal<HeaderDeserializer> _fieldDeserializer = new ThreadLocal<HeaderDeserializer>();
        private final HeaderDeserializer getFieldDeserializer() {
            HeaderDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new HeaderDeserializer());
            return fieldDeserializer;
        }
        // deserializer(true) creates an empty buffer if the entity has none, so scanning it finds
        // nothing and returns false. The finally block returns the deserializer to the pool even
        // when the scan throws.
        private final boolean resolveFieldValue(HeartbeatRequest node) {
            if(node.hasPojo()) return node.hasHeader();
            final Deserializer entityDeserializer = node.deserializer(true);
            try {
                HeaderDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }
        // Must follow resolveFieldValue on the same thread, because it reads the value left by
        // that thread's last scan.
        private final MessageHeader getResolvedFieldValue(HeartbeatRequest node) {
            if(node.hasPojo()) return node.getHeader();
            else return getFieldDeserializer()._value;
        }
        // Goes through the entity setters, which create or decode the Pojo.
        @Override final public void setValue(HeartbeatRequest node, MessageHeader value) {
            if (value == null) node.clearHeader();
            else node.setHeader(value);
        }
        @Override final public boolean hasValue(HeartbeatRequest node) {
            return resolveFieldValue(node);
        }

        @Override final public MessageHeader getValue(HeartbeatRequest node) {
            return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        }
        @Override final public boolean appendValueTo(HeartbeatRequest node, com.prilavia.lang.XString target) {
            throw new UnsupportedOperationException();
        }
    };

    // Holds the single field reflector. The static block registers it under both "Header" and
    // "header", so lookups accept either spelling.
    final private static java.util.HashMap<String, com.prilavia.rog.IRogFieldReflector<HeartbeatRequest, ?>> _fieldReflectors=new java.util.HashMap<String, com.prilavia.rog.IRogFieldReflector<HeartbeatRequest, ?>>(1);
    // Read from Config at class load. reset() passes it on as the decision whether to dispose
    // buffers and helpers.
    final private static boolean _conserveMemory;
    // The per-class policy that decides whether the encoded bytes, the Pojo, or both are kept
    // after changes.
    final private static com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy _storagePolicy;
    final private static com.prilavia.memory.MemoryStats _memstats;
    final private static HeartbeatRequestPoolFactory _heartbeatRequestFactory;
    final private static HeartbeatRequestPojoPoolFactory _heartbeatRequestPojoFactory;
    final private static HeartbeatRequestSerializerPoolFactory _heartbeatRequestSerializerFactory;
    final private static HeartbeatRequestDeserializerPoolFactory _heartbeatRequestDeserializerFactory;
    final static com.prilavia.util.UtlPool<HeartbeatRequest> _entityPool;
    final static com.prilavia.util.UtlPool<Pojo> _entityPojoPool;
    final static com.prilavia.util.UtlPool<Serializer> _entitySerializerPool;
    final static com.prilavia.util.UtlPool<Deserializer> _entityDeserializerPool;
    public static final HeartbeatRequest[] EMPTY_ARRAY;

    static {
        // Static members
        final boolean conserveMemoryConfigValue = com.prilavia.config.Config.conserveMemory();
        _memstats = com.prilavia.memory.MemoryStats.getInstance();
        _heartbeatRequestFactory = new HeartbeatRequestPoolFactory();
        _heartbeatRequestPojoFactory = new HeartbeatRequestPojoPoolFactory();
        _heartbeatRequestSerializerFactory = new HeartbeatRequestSerializerPoolFactory();
        _heartbeatRequestDeserializerFactory = new HeartbeatRequestDeserializerPoolFactory();

        // Field reflectors
        _fieldReflectors.put("Header", _headerReflector);
        // Both spellings map to the same reflector, so fieldExists and getFieldValueAsString
        // accept "Header" and "header" alike.
        _fieldReflectors.put("header", _headerReflector);

        // Static properties
        _conserveMemory = conserveMemoryConfigValue;
        // Looked up once per class. Every deserializeFrom, wrap and pojo() call branches on this
        // value.
        _storagePolicy = com.prilavia.adm.runtime.AdmRuntime.getDataStoragePolicyForMessages(HeartbeatRequest.class);

        // Static initialization of pools
        _entityPool = com.prilavia.util.UtlPool
            .create("protobuf.entity", "HeartbeatRequestProtobufEntity.-100.5", _heartbeatRequestFactory, com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(HeartbeatRequest.class, com.prilavia.util.UtlPool.Params.create().setThreaded(true)))
            .setEvictedItemReceiver(new HeartbeatRequestPoolEvictedItemReceiver());
        // Each pool is created with threaded params, passed through AdmRuntime for per-class
        // configuration, and given a receiver that reports evictions as leaks.
        _entityPojoPool = com.prilavia.util.UtlPool
            .create("protobuf.entity.pojo", "HeartbeatRequestProtobufEntityPojo.-100.5",  _heartbeatRequestPojoFactory, com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(Pojo.class, com.prilavia.util.UtlPool.Params.create().setThreaded(true)))
            .setEvictedItemReceiver(new HeartbeatRequestPojoPoolEvictedItemReceiver());
        _entitySerializerPool = com.prilavia.util.UtlPool
            .create("protobuf.entity.serializer", "HeartbeatRequestProtobufEntitySerializer.-100.5", _heartbeatRequestSerializerFactory, com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(Serializer.class, com.prilavia.util.UtlPool.Params.create().setThreaded(true)))
            .setEvictedItemReceiver(new HeartbeatRequestSerializerPoolEvictedItemReceiver());
        _entityDeserializerPool = com.prilavia.util.UtlPool
            .create("protobuf.entity.deserializer", "HeartbeatRequestProtobufEntityDeserializer.-100.5", _heartbeatRequestDeserializerFactory, com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(Deserializer.class, com.prilavia.util.UtlPool.Params.create().setThreaded(true)))
            .setEvictedItemReceiver(new HeartbeatRequestDeserializerPoolEvictedItemReceiver());

        // Shared zero-length array.
        EMPTY_ARRAY = new HeartbeatRequest[0];
    }

    // Fields
    private com.prilavia.io.IOBuffer _serializedBuffer;
    // Count of valid encoded bytes. The buffer's capacity and length may be larger.
    private int _serializedBufferLength;
    // One serializer and one deserializer are kept per entity and reused. They go back to their
    // pools only through disposeSerializer and disposeDeserializer.
    private Serializer _serializer;
    private Deserializer _deserializer;
    private Pojo _pojo;

    // Entity Pool fields
    private com.prilavia.util.UtlPool<HeartbeatRequest> _pool;

    // The short ids 132, 132 and 5 match the AdmFactoryInfo annotation. The new entity is reported
    // to MemoryStats as a non-reused allocation.
    HeartbeatRequest(final UUID id) {
        super((short)132, (short)132, (short)5, id, false);
        setMessageReflector(this);
        setMessage(4, this);
        _memstats.onEntityAllocated(HeartbeatRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, false);
    }

    public static HeartbeatRequest create() {
        return com.prilavia.service.messages.MessageFactory.createHeartbeatRequest();
    }

    public static HeartbeatRequest create(UUID id) {
        return com.prilavia.service.messages.MessageFactory.createHeartbeatRequest(id);
    }

    @Deprecated
    public static HeartbeatRequest createFrom(java.nio.ByteBuffer val) {
        return create().deserializeFrom(val);
    }

    @Deprecated
    public static HeartbeatRequest createFrom(byte[] val) {
        return create().deserializeFromByteArray(val);
    }

    // Builds the string from hex digits. Integer.toHexString(-132) yields the two's-complement
    // form "ffffff7c", so the result is "ffffff7c-5".
    public final static com.prilavia.lang.XString getGlobalTypeString() {
        return com.prilavia.lang.XString.create(Integer.toHexString(-132)+"-"+Integer.toHexString(5));
    }

    // Makes the buffer hold at least len bytes without keeping its old content (the false
    // argument). MemoryStats is updated only when capacity grows. For example, growing from 1024
    // to 2048 reports 1024 disposed and 2048 allocated, while a request that already fits reports
    // nothing.
    private final com.prilavia.io.IOBuffer serializedBuffer(final int len) {
        int oldCapacity = 0;
        final com.prilavia.io.IOBuffer oldBuffer = _serializedBuffer;
        if (oldBuffer != null) oldCapacity = oldBuffer.getCapacity();
        _serializedBuffer = com.prilavia.io.IOBuffer.ensureCapacity(_serializedBuffer, len, false);
        final int newCapacity = _serializedBuffer.getCapacity();
        if (newCapacity > oldCapacity) {
            if (oldBuffer != null) _memstats.onEntityDataDisposed(HeartbeatRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, oldCapacity, true);
            _memstats.onEntityDataAllocated(HeartbeatRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, newCapacity);
        }
        return _serializedBuffer;
    }

    public final boolean hasSerializedBuffer() {
        return _serializedBuffer != null;
    }

    @JsonIgnore
    final public com.prilavia.io.IOBuffer getSerializedBuffer() {
        return _serializedBuffer;
    }

    @Deprecated
    @JsonIgnore
    final public com.prilavia.io.IOBuffer getBackingBuffer() {
        return getSerializedBuffer();
    }

    final void setSerializedBufferLength(int val) {
        _serializedBufferLength = val;
    }

    @JsonIgnore
    final public int getSerializedBufferLength() {
        return _serializedBufferLength;
    }

    @Deprecated
    @JsonIgnore
    final public int getSerializeToNativeLength() {
        return getSerializedBufferLength();
    }

    // Sizes the buffer to at least length and points the reused serializer at offset 0, so writing
    // replaces earlier content. With autoResizeTargetBuffer, the entity becomes the sizer, so
    // writes past the end grow the buffer through ensureCapacity.
    final public Serializer serializer(int length, final boolean autoResizeTargetBuffer) {
        if (_serializer == null) _serializer = Serializer.create();
        serializedBuffer(length);
        if (autoResizeTargetBuffer) _serializer.setSizer(this);
        return _serializer.init(this);
    }

    final public Serializer serializer(final int minimumLength) {
        return serializer(minimumLength, true);
    }

    // 1024 bytes is the starting size. Auto-resize grows the buffer if the content needs more.
    final public Serializer serializer() {
        return serializer(1024, true);
    }

    // Returns the same address when capacity fits within the buffer's length. Otherwise it grows,
    // keeping content (true): to exactly capacity if that fits the current capacity, else to
    // max(capacity, 2 × capacity). With capacity 1024, a request for 1500 gives 2048 and a request
    // for 5000 gives 5000. The caller must use the returned address.
    @Override
    final public long ensureCapacity(final long addr, final int capacity) {
        if (capacity <= _serializedBuffer.getLength()) return addr;
        else {
            final int newLength = (capacity <= _serializedBuffer.getCapacity()) ? capacity : Math.max(capacity, _serializedBuffer.getCapacity() * 2);
            return (_serializedBuffer = com.prilavia.io.IOBuffer.ensureCapacity(_serializedBuffer, newLength, true)).getNativeAddress();
        }
    }

    // With createBuffer, an entity that was never encoded gets an empty buffer and decodes as
    // having no fields. Without it, a missing buffer throws. The reused deserializer covers [0,
    // _serializedBufferLength).
    final public Deserializer deserializer(boolean createBuffer) {
        if (!hasSerializedBuffer() && createBuffer) serializedBuffer(0);
        if (!hasSerializedBuffer())  throw new IllegalStateException("no backing serialized buffer");
        if (_deserializer == null) _deserializer = Deserializer.create();
        return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
    }

    final public Deserializer deserializer() {
        return deserializer(false);
    }

    // A Pojo that exists but was reset counts as absent.
    public final boolean hasPojo() {
        return _pojo != null && _pojo.isInitialized();
    }

    public final boolean hasDirtyPojo() {
        return hasPojo() && _pojo.isDirty();
    }

    // Creates the Pojo lazily and, under every policy except SerializedAndPojo, records the node
    // as dirty. An uninitialized Pojo is decoded from the buffer when one exists, or else marked
    // initialized and empty. It inherits the entity's read-only state. With onlyPojos,
    // conserveMemory(OnlyPojo) then drops the buffer and the serializer helpers.
    public final Pojo pojo(final boolean onlyPojos) {
        if (_pojo == null) {
            if (_storagePolicy != com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.SerializedAndPojo) recordAsDirty();
            _pojo = Pojo.create();
        }

        if (onlyPojos) _pojo.setOnlyPojos();
        else _pojo.clearOnlyPojos();

        if (!_pojo.isInitialized()) {
            if (hasSerializedBuffer()) {
                _pojo.deserialize(deserializer());
                // deserialize() leaves the Pojo dirty, so it is cleared here: the Pojo now matches
                // the buffer, and sync() will not re-encode it.
                _pojo.clearDirty();
            } else _pojo.setInitialized();
            if (super.readOnly) _pojo.setAsReadOnly();
        }
        if (onlyPojos) conserveMemory(com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo);
        return _pojo;
    }

    // Pojo-only mode is chosen for the OnlyPojo and SerializedOrPojo policies.
    public final Pojo pojo() {
        return pojo((_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo || _storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.SerializedOrPojo));
    }

    // Reports the freed capacity and zeroes the length, so later serializeTo calls see an empty
    // message until sync() or a deserializeFrom call.
    final public void disposeSerializedBuffer() {
        if (hasSerializedBuffer()) {
            final int capacity = _serializedBuffer.getCapacity();
            _serializedBuffer.dispose();
            _memstats.onEntityDataDisposed(HeartbeatRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, capacity, true);
            _serializedBuffer = null;
            _serializedBufferLength = 0;
        }
    }

    final public void disposeSerializer() {
        if (_serializer != null) {
            _serializer.dispose();
            _serializer = null;
        }
    }

    final public void disposeDeserializer() {
        if (_deserializer != null) {
            _deserializer.dispose();
            _deserializer = null;
        }
    }

    // Passing sync = true writes pending Pojo edits into the buffer first. Without that, the edits
    // are lost when the Pojo is dropped.
    final public void disposePojo(boolean sync) {
        if (sync) sync();
        if (_pojo != null) {
            _pojo.dispose();
            _pojo = null;
        }
    }

    final public void disposePojo() {
        disposePojo(false);
    }

    // Trims the entity to what the policy keeps. OnlySerialized syncs, then drops the serializer,
    // deserializer and Pojo. OnlyPojo makes sure a decoded Pojo exists, then drops the buffer.
    // SerializedOrPojo drops the buffer only when an initialized Pojo already exists. Every other
    // policy leaves the entity unchanged.
    private final void conserveMemory(com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy policy) {
        switch(policy) {
            case OnlySerialized:
                sync();
                disposeSerializer();
                disposeDeserializer();
                disposePojo(false);
                break;
            case OnlyPojo:
                disposeSerializer();
                disposeDeserializer();
                // This must run before disposeSerializedBuffer, because pojo(false) decodes from
                // that buffer.
                if (_pojo == null || !_pojo.isInitialized()) pojo(false);
                disposeSerializedBuffer();
                // Marking the Pojo dirty makes the next sync() re-encode it. A clean Pojo with no
                // buffer would otherwise serialize as an empty message.
                _pojo.forceDirty();
                break;
            case SerializedOrPojo:
                disposeSerializer();
                disposeDeserializer();
                if (_pojo != null && _pojo.isInitialized()) {
                    disposeSerializedBuffer();
                    _pojo.forceDirty();
                }
                break;
            default:
                // NOOP
        }
    }

    /**
     * Clears this instance's state so that it appears as if freshly instantiated.
     *
     * @param disposeMembers if buffers should be disposed
     */
    final public void clear(final boolean disposeMembers) {
        // Without disposal, the Pojo is only reset, so it is reused but decoded again on the next
        // access.
        if (_pojo != null) {
            if (disposeMembers) disposePojo(false);
            else _pojo.reset();
        }

        // Without disposal, the buffer stays allocated for reuse and only its length is zeroed.
        if (disposeMembers) disposeSerializedBuffer();
        else _serializedBufferLength = 0;

        readOnly = false;
    }

    public final void clear() {
        clear(false);
    }

    @Deprecated
    public final void clearContent() {
        clear();
    }

    // With disposeMembers, the serializer and deserializer also go back to their pools.
    final public void reset(final boolean disposeMembers) {
        clear(disposeMembers);
        if (disposeMembers) {
            disposeSerializer();
            disposeDeserializer();
        }
    }

    // Whether to dispose is taken from the conserveMemory config value.
    final public void reset() {
        reset(_conserveMemory);
    }

    //
    // JSON -> Object | Object -> JSON
    //

    final public String serializeToRawJson() {
        // Jackson reads the header through the annotated getHeader(), which goes through pojo().
        // Checked exceptions are wrapped in RuntimeException.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            com.prilavia.service.messages.MessageFactory.mapper.writeValue(baos, this);
            return new String(baos.toByteArray(), "utf-8");
        } catch (Exception e) {
            if (e instanceof RuntimeException) throw (RuntimeException)e;
            else throw new RuntimeException(e);
        }
    }

    // Appends this entity's encoded bytes into another serializer after syncing. Returns the byte
    // count.
    final public int serializeTo(Serializer serializer) {
        sync();
        if (hasSerializedBuffer()) serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
        return _serializedBufferLength;
    }

    final public HeartbeatRequest deserializeFromRawJson(String json) {
        try {
            // Updates this object in place through the annotated setHeader(), which writes into
            // the Pojo. Under OnlyPojo, pojo(true) then drops the buffer.
            com.prilavia.service.messages.MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);
            if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);
            return this;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Copies the raw bytes the deserializer covers. Resetting the Pojo makes the next pojo() call
    // decode the new bytes.
    final public HeartbeatRequest deserializeFrom(HeartbeatRequest.Deserializer deserializer) {
        if (!deserializer.isInitialized()) throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
        if (_pojo != null) _pojo.reset();
        _serializedBufferLength = 0;
        // The length is assigned inside the argument, so the buffer is sized to the incoming
        // length before the copy.
        if (deserializer != null) deserializer.getTo(serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength()), 0);
        if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);
        return this;
    }

    // Syncing the source first makes its buffer include any Pojo edits.
    final public HeartbeatRequest deserializeFrom(HeartbeatRequest val) {
        val.sync();
        return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
    }

    // Adopts buffer without copying and disposes the previous buffer. disposeSerializedBuffer will
    // later dispose the adopted buffer as well.
    final public HeartbeatRequest wrap(com.prilavia.io.IOBuffer buffer, int len) {
        if (_pojo != null) _pojo.reset();
        disposeSerializedBuffer();
        _serializedBuffer = buffer;
        _serializedBufferLength = len;
        if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);
        return this;
    }

    // The copy is cleared, this entity is synced so its bytes are current, and the bytes are
    // copied into the copy. copyCopyableFieldsToCopy then carries the RogNode-level fields across.
    @Override final public void copyInto(HeartbeatRequest copy) {
        copy.clear();
        sync();
        if (hasSerializedBuffer()) copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
        copyCopyableFieldsToCopy(copy);
        if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);
    }

    // A dirty Pojo is re-encoded into a buffer sized exactly by getSerializedLength() with
    // auto-resize off. A 20-byte header needs 24 bytes and produces 24. With no dirty Pojo and no
    // buffer, an empty buffer is created so every serializeTo path has one.
    final public void sync() {
        if (hasDirtyPojo()) {
            _serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
            _pojo.clearDirty();
        } else if (!hasSerializedBuffer()) serializedBuffer(0);
    }

    // Syncing happens here so the array is sized from the final length before serializeTo(byte[],
    // int) syncs again.
    final public byte[] serializeToByteArray() {
        sync();
        final byte[] array = new byte[_serializedBufferLength];
        serializeTo(array, 0);
        return array;
    }

    final public int serializeTo(byte[] array, int offset) {
        sync();
        // Throws when fewer than _serializedBufferLength bytes remain after offset.
        if (_serializedBufferLength > array.length - offset) throw new IllegalArgumentException("array too small");
        if (hasSerializedBuffer()) _serializedBuffer.getTo(0, array, offset, _serializedBufferLength);
        return _serializedBufferLength;
    }

    final public java.nio.ByteBuffer serializeToByteBuffer() {
        sync();
        final java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(_serializedBufferLength);
        serializeTo(buffer);
        return buffer;
    }

    final public int serializeTo(java.nio.ByteBuffer buffer) {
        sync();
        // Room is measured from the buffer's position to its capacity. The limit is then set to
        // end right after the message.
        if (_serializedBufferLength > buffer.capacity() - buffer.position()) throw new IllegalArgumentException("buffer too small");
        buffer.limit(buffer.position() + _serializedBufferLength);
        if (hasSerializedBuffer()) _serializedBuffer.getTo(0, buffer, _serializedBufferLength);
        return _serializedBufferLength;
    }

    final public com.prilavia.io.IOBuffer serializeToIOBuffer(boolean useNative) {
        sync();
        final com.prilavia.io.IOBuffer buffer = com.prilavia.io.IOBuffer.create(_serializedBufferLength);
        serializeTo(buffer, 0);
        return buffer;
    }

    final public int serializeTo(com.prilavia.io.IOBuffer buffer, int offset) {
        sync();
        if (_serializedBufferLength > buffer.getLength() - offset) throw new IllegalArgumentException("buffer too small");
        if (hasSerializedBuffer()) _serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
        return _serializedBufferLength;
    }

    final public int serializeTo(com.prilavia.io.IOElasticBuffer buffer, int offset) {
        sync();
        // Grows the elastic buffer's length to cover the message, then writes into its backing
        // buffer at the elastic buffer's own offset.
        buffer.setLength(offset + _serializedBufferLength);
        return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
    }

    final public com.prilavia.pkt.PktPacket serializeToPacket() {
        final com.prilavia.pkt.PktPacket packet = com.prilavia.pkt.PktFactory.getInstance().createPacket(257);
        serializeTo(packet);
        return packet;
    }


    // Loads the encoded bytes into the packet body. An empty message leaves the body untouched.
    @Override final public int serializeTo(com.prilavia.pkt.PktPacket packet) {
        sync();
        if (hasSerializedBuffer()) packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
        return _serializedBufferLength;
    }

    final public int serializeTo(long addr, int offset) {
        sync();
        if (hasSerializedBuffer()) _serializedBuffer.getTo(0, addr, offset, _serializedBufferLength);
        return _serializedBufferLength;
    }

    @Deprecated
    final public int serializeToNative(long addr, int offset) {
        return serializeTo(addr, offset);
    }

    final public String serializeToJson() {
        return serializeToRawJson();
    }

    @Override
    final public HeartbeatRequest deserializeFromByteArray (final byte[] array) {
        return deserializeFrom(array, 0, array.length);
    }

    @Override
    final public HeartbeatRequest deserializeFrom(final byte[] array, int offset, int len) {
        if (_pojo != null) _pojo.reset();
        // A null array sets the length to 0 and copies nothing, so the message reads as empty.
        _serializedBufferLength = array != null ? len : 0;
        if (array != null) serializedBuffer(len).putFrom(0, array, offset, len);
        if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);
        return this;
    }

    @Override
    final public HeartbeatRequest deserializeFromByteBuffer(final java.nio.ByteBuffer buffer) {
        return deserializeFrom(buffer);
    }

    @Override
    final public HeartbeatRequest deserializeFrom(final java.nio.ByteBuffer buffer) {
        if (_pojo != null) _pojo.reset();
        // Copies the bytes between the buffer's position and its limit. A null buffer gives an
        // empty message.
        _serializedBufferLength = buffer != null ? buffer.remaining() : 0;
        if (buffer != null) serializedBuffer(_serializedBufferLength).putFrom(0, buffer, buffer.position(), _serializedBufferLength);
        if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);
        return this;
    }

    @Override
    final public HeartbeatRequest deserializeFrom(final com.prilavia.io.IOBuffer buffer, final int offset, final int len) {
        if (_pojo != null) _pojo.reset();
        _serializedBufferLength = buffer != null ? len : 0;
        if (buffer != null) serializedBuffer(len).putFrom(0, buffer, offset, len);
        if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);
        return this;
    }

    @Override
    final public HeartbeatRequest deserializeFrom(final com.prilavia.io.IOElasticBuffer buffer, final int offset, final int len) {
        return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len);
    }

    @Override
    final public HeartbeatRequest deserializeFromPacket(final com.prilavia.pkt.PktPacket packet) {
        return deserializeFrom(packet);
    }

    // The packet is always disposed, whether or not decoding succeeds, so the caller must not use
    // it afterwards.
    @Override
    final public HeartbeatRequest deserializeFrom(final com.prilavia.pkt.PktPacket packet) {
        try {
            final com.prilavia.io.IOElasticBuffer buffer = packet.getBody().getBuffer();
            return deserializeFrom(buffer, 0, buffer.getLength());
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            packet.dispose();
        }
    }

    @Override
    final public HeartbeatRequest deserializeFrom(final long addr, final int offset, final int len) {
        if (_pojo != null) _pojo.reset();
        _serializedBufferLength = len;
        serializedBuffer(len).putFrom(0, addr, offset, len);
        if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);
        return this;
    }

    @Deprecated
    final public HeartbeatRequest deserializeFromNative(final long addr, final int offset, final int len) {
        return deserializeFrom(addr, offset, len);
    }

    @Override
    final public HeartbeatRequest deserializeFromJson(String json) {
        deserializeFromRawJson(json); return this;
    }

    protected final boolean isPooled() { return false; }

    @Override
    final public HeartbeatRequest copy() {
        final HeartbeatRequest copy = create();
        copyInto(copy);
        return copy;
    }

    public boolean needsSync() { return false; }

    // A name counts as existing when a reflector is registered for it, or when UtlReflection
    // resolves it as a path on message.
    public final boolean fieldExists(final Object message, final String name)
    {
        if (name == null)
            throw new IllegalArgumentException("name cannot be null");
        return _fieldReflectors.containsKey(name) || com.prilavia.util.UtlReflection.hasPath(message, name);
    }

    // Registered reflector names are reflectable. Otherwise it is judged by the property's return
    // type: primitives, enums, Date, Currency, String and XString qualify, while arrays and
    // unresolved names do not.
    public final boolean isFieldReflectable(final Object message, final String name)
    {
        if (name == null)
            throw new IllegalArgumentException("name cannot be null");
        if (_fieldReflectors.containsKey(name))
            return true;
        final Class<?> c = com.prilavia.util.UtlReflection.getUnwrappedReturnType(message.getClass(), name);
        if (c == null || c.isArray())
            return false;
        else if (c.isEnum() || c.isPrimitive())
            return true;
        else if (c == Date.class || c == Currency.class || c == String.class || com.prilavia.lang.XString.class.isAssignableFrom(c))
            return true;
        else
            return false;
    }

    public final String getFieldValueAsString(final Object message, final String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return getFieldValueAsString(message, name.split("\\."));
    }

    // A single-component path uses the registered reflector, and an unknown name returns null. A
    // longer path is resolved with UtlReflection.getProperty starting from component 0. A null or
    // empty path throws.
    public final String getFieldValueAsString(final Object message, final String[] pathComponents) {
        if (pathComponents != null && pathComponents.length != 0) {
            if (pathComponents.length != 1) {
                final Object object = com.prilavia.util.UtlReflection.getProperty(this, 0, pathComponents);
                return object == null ? null : String.valueOf(object);
            } else {
                final com.prilavia.rog.IRogFieldReflector<HeartbeatRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
                if (reflector != null) {
                    final Object val = reflector.getValue(this);
                    return val != null ? val.toString() : null;
                }
                return null;
            }
        }
        throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
    }

    public final com.prilavia.lang.XString getFieldValueAsRawString(final Object message, final String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return getFieldValueAsRawString(message, name.split("\\."));
    }

    // Same lookup as getFieldValueAsString, but wraps the result in a new XString.
    public final com.prilavia.lang.XString getFieldValueAsRawString(final Object message, final String[] pathComponents) {
        if (pathComponents != null && pathComponents.length != 0) {
            if (pathComponents.length != 1) {
                final Object object = com.prilavia.util.UtlReflection.getProperty(this, 0, pathComponents);
                return object == null ? null : com.prilavia.lang.XString.create(object.toString());
            } else {
                final com.prilavia.rog.IRogFieldReflector<HeartbeatRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
                if (reflector != null) {
                    final Object val = reflector.getValue(this);
                    return val != null ? com.prilavia.lang.XString.create(val.toString()) : null;
                }
                return null;
            }
        }
        throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
    }

    public final boolean appendFieldValueTo(final Object message, final String name, final com.prilavia.lang.XString target) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return appendFieldValueTo(message, name.split("\\."), target);
    }

    public final boolean appendFieldValueTo(final Object node, final String[] pathComponents, final com.prilavia.lang.XString target) {
        if (pathComponents != null && pathComponents.length != 0) {
            if (pathComponents.length != 1) {
                final Object object = com.prilavia.util.UtlReflection.getProperty(this, 0, pathComponents);
                if (object == null) return false;
                target.append(object.toString());
                return true;
            } else {
                final com.prilavia.rog.IRogFieldReflector<HeartbeatRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
                if (reflector != null) return reflector.appendValueTo(this, target);
                return false;
            }
        } else throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
    }

    public final com.prilavia.ods.IStoreObject.EncodingType getContentEncodingType() {
        return com.prilavia.ods.IStoreObject.EncodingType.Protobuf;
    }

    /**
     * Serializes this message into a newly created packet
     *
     * @return The serialized packet
     */
    public final com.prilavia.pkt.PktPacket serialize() {
        return serializeToPacket();
    }

    @Override
    final public HeartbeatRequest deserialize(com.prilavia.pkt.PktPacket packet) {
        return deserializeFromPacket(packet);
    }

    final public com.prilavia.ods.IStoreObject setFieldValue(int id, Object object) {
        return this;
    }

    // getHeader() goes through pojo(), so visiting can decode the buffer into a Pojo and, under
    // Pojo-only policies, drop the buffer.
    final protected void visitFields(final com.prilavia.rog.impl.RogGraphVisitor visitor) {
        visitField(visitor, "header", getHeader());
    }

    // A Pojo created later picks up the read-only state in pojo().
    @Override final public void setAsReadOnly() {
        super.setAsReadOnly();
        if (_pojo != null) _pojo.setAsReadOnly();
    }

    // SerializedAndPojo, which would keep both forms, is narrowed to OnlySerialized. Every other
    // policy is applied as it is.
    final public void saveMemory() {
        conserveMemory(_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.SerializedAndPojo ? com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlySerialized : _storagePolicy);
    }

    // Uses the count returned by super.dispose(). Zero returns the entity to its pool and reports
    // the disposal. A negative count for a pooled entity means it was disposed twice, and that
    // throws.
    @Override public int dispose() {
        final int count = super.dispose();
        if (count < 0 && _pool != null) throw new IllegalStateException("attempt to dispose an already disposed entity");
        if (count == 0 && _pool != null) {
            _pool.put(this);
            _memstats.onEntityDisposed(HeartbeatRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, true);
        }
        return count;
    }

    // Reported as a reused allocation, the counterpart to the disposal report in dispose().
    @Override public void undispose(com.eaio.uuid.UUID id) {
        super.undispose(id);
        _memstats.onEntityAllocated(HeartbeatRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, true);
    }

    // Same number the Deserializer matches with tag >>> 3, and the value written as 0x7ff0 in the
    // length calculations.
    public static final int getHeaderFieldId() { return 32752; }
    // Every header accessor goes through pojo(). Reading the header of an entity held only as
    // bytes therefore decodes it and may, under the OnlyPojo or SerializedOrPojo policy, drop the
    // bytes.
    @Override @JsonProperty("header") final public void setHeader(final com.prilavia.service.messages.MessageHeader val) { pojo().setHeader(val); }
    @Override final public void lendHeader(final com.prilavia.service.messages.MessageHeader val) { pojo().lendHeader(val); }
    @Override @JsonProperty("header") @JsonInclude(value=JsonInclude.Include.NON_NULL) final public com.prilavia.service.messages.MessageHeader getHeader() { return pojo().getHeader(); }
    @Override @JsonIgnore final public void getHeaderTo(final com.prilavia.service.messages.MessageHeader to) { pojo().getHeaderTo(to); }
    @Override final public com.prilavia.service.messages.MessageHeader takeHeader() { return pojo().takeHeader(); }
    @Override final public boolean hasHeader() { return pojo().hasHeader(); }
    @Override final public void clearHeader() { pojo().clearHeader(); }

    // The name is split on dots, and only a single component is accepted.
    final public static<T> com.prilavia.rog.IRogFieldReflector<HeartbeatRequest, T> getFieldReflector(final String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return getFieldReflector(name.split("\\."));
    }

    @SuppressWarnings("unchecked")
    final public static<T> com.prilavia.rog.IRogFieldReflector<HeartbeatRequest, T> getFieldReflector(final String[] pathComponents) {
        if (pathComponents != null && pathComponents.length != 0) {
            // Nested paths throw here instead of returning null. An unknown single name returns
            // null.
            if (pathComponents.length != 1) throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
            else return (com.prilavia.rog.IRogFieldReflector<HeartbeatRequest, T>)_fieldReflectors.get(pathComponents[0]);
        } else throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
    }

    // Exact-name lookup with no path splitting. An unknown name returns null.
    public final Object getQueryFieldValue(final String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        final com.prilavia.rog.IRogFieldReflector<HeartbeatRequest, ?> reflector = _fieldReflectors.get(name);
        return reflector != null ? reflector.getValue(this) : null;
    }

    // Entity Pool methods
    @Override final public HeartbeatRequest init() {
        // Pool hook: every entity taken from the pool is reset according to the conserveMemory
        // config value.
        reset();
        return this;
    }

    @Override final public HeartbeatRequest setPool(com.prilavia.util.UtlPool<HeartbeatRequest> pool) {
        _pool = pool;
        return this;
    }

    final public com.prilavia.util.UtlPool<HeartbeatRequest> getPool() {
        return _pool;
    }

    // Builds a new ObjectMapper on each call. Auto-detection is off, so only the @JsonProperty
    // header accessors are written. Indentation comes from the "nv.indent.json" config key, which
    // defaults to false, and dates are formatted in GMT.
    @Override
    final public String toJsonString(final boolean includeMetadata, final String metadataObjectName, final String payloadObjectName) {
        ObjectMapper mapper = new ObjectMapper();
        boolean indent = Config.getValue("nv.indent.json", false);
        mapper.configure(MapperFeature.USE_ANNOTATIONS, true)
              .configure(MapperFeature.AUTO_DETECT_GETTERS, false)
              .configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false)
              .configure(MapperFeature.AUTO_DETECT_FIELDS, false)
              .configure(MapperFeature.AUTO_DETECT_SETTERS, false)
              .configure(MapperFeature.AUTO_DETECT_CREATORS, false)
              .configure(MapperFeature.USE_GETTERS_AS_SETTERS, true)
              .configure(com.fasterxml.jackson.databind.SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
              .configure(com.fasterxml.jackson.databind.SerializationFeature.INDENT_OUTPUT, indent);

        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        mapper.setDateFormat(dateFormat);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            if (includeMetadata) {
                // With metadata, the payload is wrapped as {"metadata": ..., "data": ...}, using
                // the given names when they are not null. The opening part is written before the
                // payload, and the closing brace after it.
                StringBuffer sb = new StringBuffer();
                sb.append("{").append("\"").append(metadataObjectName != null ? metadataObjectName : "metadata").append("\":");
                sb.append(metadataToJsonString()).append(",");
                sb.append(indent ? "\n" : " ");
                sb.append("\"").append(payloadObjectName != null ? payloadObjectName : "data").append("\":");
                sb.append(indent ? "\n" : " ");
                baos.write(sb.toString().getBytes("utf-8"));
            }
            mapper.writeValue(baos, this);
            if (includeMetadata) baos.write((indent ? "\n}" : "}").getBytes("utf-8"));
            return new String(baos.toByteArray(), "utf-8");
        } catch (Exception e) {
            if (e instanceof RuntimeException) throw (RuntimeException)e;
            else throw new RuntimeException(e);
        }
    }

    final public String toJsonString() {
        return toJsonString(false, null, null);
    }

    @Override
    final public String toString() {
        final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        final StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(" {");

        // The counter puts a comma before every field after the first. hasHeader() and getHeader()
        // go through pojo(), so toString can decode the buffer.
        int c = 0;
        if (hasHeader()) builder.append(0 == c++ ? "" : ",").append("Header=").append(getHeader());

        builder.append("}");
        return builder.toString();
    }
}
