/*
 * Holds a message entity whose only field, an optional MessageHeader, is kept in two forms:
 * protobuf bytes in a native IOBuffer and a lazily built Pojo object view. Header reads and writes
 * go through pojo(), which decodes the bytes on first use. sync() re-encodes a dirty Pojo into the
 * bytes, and every serializeTo variant calls sync() first. The nested Serializer and Deserializer
 * write and scan the protobuf wire format directly at native addresses, with the header as the
 * length-delimited field 32752. Entities, Pojos, serializers and deserializers are recycled
 * through four static pools that report allocation, disposal and leaks to MemoryStats. The storage
 * policy decides which of the two forms survives each load or Pojo access.
 */
package com.prilavia.service.messages;

import com.eaio.uuid.UUID;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.config.Config;
import com.prilavia.io.IIOBufferBackedEntity;
import com.prilavia.io.IOBuffer;
import com.prilavia.io.IOElasticBuffer;
import com.prilavia.lang.XString;
import com.prilavia.memory.MemoryStats;
import com.prilavia.ods.IStoreObject;
import com.prilavia.pkt.PktFactory;
import com.prilavia.pkt.PktPacket;
import com.prilavia.protobuf.ProtobufUtil;
import com.prilavia.rog.IRogFieldReflector;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.impl.RogGraphVisitor;
import com.prilavia.rog.impl.RogNonTransactionalField;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;
import com.prilavia.util.UtlReflection;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * Entity type: the serialized buffer is the wire form, and the Pojo is an optional decoded copy
 * kept in step by sync() and pojo(); JSON output lists the header property first.
 */
@AdmGenerated(encoding = "protobuf", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 579)", date = "2/13/25 9:50 PM", buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding")
@AdmFactoryInfo(factoryClass = MessageFactory.class, vfid = 132, ofid = 132, typeId = 3)
@JsonPropertyOrder({"header"})
public final class PingRequest
    extends com.prilavia.rog.impl.RogNode
    implements 
        IPingRequest,
        IIOBufferBackedEntity,
        IRogJsonizable,
        MessageReflector,
        com.prilavia.query.impl.index.IdxMappable,
        UtlPool.Item<PingRequest>,
        AdmRuntime.BufferSizer
{
    // Argument passed through the entity pool to its factory. It carries the UUID for a new entity
    // and reports back, through wasCreated, whether the pool had to construct one rather than hand
    // out a recycled instance.
    static final class PingRequestPoolFactoryItemCreateArgument
    {
        UUID id;
        boolean wasCreated;
        /**
         * wasCreated is reset here so that a reused argument object only reads true after
         * createItem runs for this request.
         */
        PingRequestPoolFactoryItemCreateArgument init(final UUID id) {
            this.id = id;
            this.wasCreated = false;
            return this;
        }
    }

    // Pool factory for entities; it expects the create argument above and flags it, so the caller
    // can tell a fresh construction from a reuse.
    private final static class PingRequestPoolFactory
        implements UtlPool.Factory<PingRequest>
    {
        public final PingRequest createItem(final Object arg)
        {
            // The cast requires the pool to be asked with a
            // PingRequestPoolFactoryItemCreateArgument; any other argument type fails here with
            // ClassCastException.
            PingRequestPoolFactoryItemCreateArgument oid = (PingRequestPoolFactoryItemCreateArgument)arg; 
            oid.wasCreated = true;
            return new PingRequest(oid.id);
        }
    
        public final PingRequest[] createItemArray(final int size) {
            return new PingRequest[size];
        }
    }

    // Eviction hook for entities: the evicted item is left untouched and is only counted as leaked
    // in MemoryStats.
    private final static class PingRequestPoolEvictedItemReceiver
        implements UtlPool.EvictedItemReceiver<PingRequest>
    {
        @Override
        public final void process(PingRequest item)
        {
            _memstats.onEntityLeaked(PingRequest.class, MemoryStats.EntityType.Message);
        }
    }
    
    // Factory for Pojo instances; the pool argument is ignored because a Pojo carries no identity.
    private final static class PingRequestPojoPoolFactory
        implements UtlPool.Factory<Pojo>
    {
        public final Pojo createItem(final Object arg)
        {
            return new Pojo();
        }
    
        public final Pojo[] createItemArray(final int size) {
            return new Pojo[size];
        }
    }

    // Eviction hook for Pojos: counts the evicted object as a leaked Pojo in MemoryStats.
    private final static class PingRequestPojoPoolEvictedItemReceiver
        implements UtlPool.EvictedItemReceiver<Pojo>
    {
        @Override
        public final void process(Pojo item)
        {
            _memstats.onEntityPojoLeaked(PingRequest.class, MemoryStats.EntityType.Message);
        }
    }
    
    // Factory for Serializer instances; the argument is ignored.
    private final static class PingRequestSerializerPoolFactory
        implements UtlPool.Factory<Serializer>
    {
        public final Serializer createItem(final Object arg)
        {
            return new Serializer();
        }
    
        public final Serializer[] createItemArray(final int size) {
            return new Serializer[size];
        }
    }

    // Eviction hook for serializers: counts a leaked serializer in MemoryStats.
    private final static class PingRequestSerializerPoolEvictedItemReceiver
        implements UtlPool.EvictedItemReceiver<Serializer>
    {
        @Override
        public final void process(Serializer item)
        {
            _memstats.onEntitySerializerLeaked(PingRequest.class, MemoryStats.EntityType.Message);
        }
    }
    
    // Factory for Deserializer instances; the argument is ignored.
    private final static class PingRequestDeserializerPoolFactory
        implements UtlPool.Factory<Deserializer>
    {
        public final Deserializer createItem(final Object arg)
        {
            return new Deserializer();
        }
    
        public final Deserializer[] createItemArray(final int size) {
            return new Deserializer[size];
        }
    }

    // Eviction hook for deserializers: counts a leaked deserializer in MemoryStats.
    private final static class PingRequestDeserializerPoolEvictedItemReceiver
        implements UtlPool.EvictedItemReceiver<Deserializer>
    {
        @Override
        public final void process(Deserializer item)
        {
            _memstats.onEntityDeserializerLeaked(PingRequest.class, MemoryStats.EntityType.Message);
        }
    }
    
    // Writes protobuf bytes for this message straight into native memory at _addr, appending at
    // _len. Each header overload emits the tag varint, the length varint and the payload, and
    // returns this so calls chain; done() reports the total. When a sizer is set, every write
    // first asks it for room, and the possibly moved address replaces _addr.
    public final static class Serializer
        implements UtlPool.Item<Serializer>, AdmRuntime.BufferSizer
    {
        /**
         * Created private, so this nested serializer stays out of the public allocation counts in
         * MemoryStats.
         */
        private final MessageHeader.Serializer _headerSerializer = MessageHeader.Serializer.create(true);

         
        /**
         * Bits in _flags. CREATED is set by the constructor and cleared on dispose, so it
         * separates a brand-new instance from one taken back out of the pool. POOLED marks an
         * instance sitting in the pool. PRIVATE marks instances kept out of MemoryStats
         * accounting.
         */
        private static final byte FLG_CREATED = 0x1;        
        private static final byte FLG_POOLED = 0x2;   
        private static final byte FLG_PRIVATE = 0x4;  
 
        private static final MemoryStats _memstats = MemoryStats.getInstance();

 
        /**
         * Entity whose buffer is being filled. Only init(PingRequest) sets it, so done() can store
         * the final length back; the raw-address init overloads clear it.
         */
        private PingRequest _entity;
 
        /**
         * Bytes written so far, which is also the offset of the next write. init sets it to the
         * length already present, for example 0 for a fresh target.
         */
        private int _len;
        /**
         * Native address of the target; 0 means uninitialized, and the write and copy methods
         * throw IllegalStateException in that state.
         */
        private long _addr;
        /**
         * Optional grow hook; while it is null, the caller must guarantee room and no capacity
         * checks happen.
         */
        private AdmRuntime.BufferSizer _sizer;
        private UtlPool<Serializer> _pool;
        private byte _flags;

        Serializer() {
            setCreated();
        }

        /**
         * Takes an instance from the shared pool. Private instances skip the allocation stats.
         * Public ones report whether they were reused: a freshly constructed serializer still has
         * CREATED set and reports false, while one recycled after dispose(), which cleared
         * CREATED, reports true. POOLED is cleared because the instance is now in use.
         */
        public final static Serializer create(final boolean pvt)
        {
            Serializer serializer = _entitySerializerPool.get(null);
            if (pvt) {
                serializer.setPrivate();
            }
            else {
                serializer.clearPrivate();
                _memstats.onEntitySerializerAllocated(PingRequest.class, MemoryStats.EntityType.Message, !serializer.isCreated());
            }
            return serializer.clearPooled();
        }

        /**
         * Public variant, counted in MemoryStats.
         */
        public final static Serializer create()
        {
            return create(false);
        }

        private final Serializer setCreated()
        {
            _flags |= FLG_CREATED;
            return this;
        }

        private final boolean isCreated()
        {
            return (_flags & FLG_CREATED) != 0;
        }

        private final Serializer clearCreated()
        {
            _flags &= ~FLG_CREATED;
            return this;
        }

        private final Serializer setPooled()
        {
            _flags |= FLG_POOLED;
            return this;
        }

        private final boolean isPooled()
        {
            return (_flags & FLG_POOLED) != 0;
        }

        private final Serializer clearPooled()
        {
            _flags &= ~FLG_POOLED;
            return this;
        }

        private final Serializer setPrivate()
        {
            _flags |= FLG_PRIVATE;
            return this;
        }

        private final boolean isPrivate()
        {
            return (_flags & FLG_PRIVATE) != 0;
        }

        private final Serializer clearPrivate()
        {
            _flags &= ~FLG_PRIVATE;
            return this;
        }

        /**
         * Asks the sizer for at least val bytes at the current address and adopts the returned
         * address, since growing may relocate the buffer; does nothing without a sizer.
         */
        private final void ensureCapacity(int val)
        {
            if (_sizer != null) {
                _addr = _sizer.ensureCapacity(_addr, val);
            }
        }
 
        /**
         * Targets the entity's serialized buffer from length 0, so earlier bytes are overwritten
         * from the start. _entity is assigned after the delegate call because the raw init clears
         * it.
         */
        final Serializer init(PingRequest entity)
        {
            this.init(entity.getSerializedBuffer(), 0);
            _entity = entity;
            return this;
        }

        /**
         * Starts with len bytes assumed already present at addr, so the next write appends after
         * them; detaches from any entity.
         */
        public final Serializer init(long addr, int len)
        {
            _entity = null;
            _len = len;
            _addr = addr;
            return this;
        }

        public final Serializer init(IOBuffer buffer, int len)
        {
            // Uses the buffer's native address; len bytes already in the buffer are kept and
            // appended to.
            return init(buffer.getNativeAddress(), len);
        }

        public final Serializer init(IOBuffer buffer)
        {
            // Targets the buffer from its start, treating it as empty.
            return init(buffer.getNativeAddress(), 0);
        }

        public final Serializer setSizer(AdmRuntime.BufferSizer sizer)
        {
            _sizer = sizer;
            return this;
        }

        public final boolean hasSizer()
        {
            return _sizer != null;
        }

        /**
         * Initialization depends only on a nonzero address; the length may legitimately be 0.
         */
        public final boolean isInitialized()
        {
            return _addr != 0;
        }

        public final int getSerializedLength() 
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            return _len;
        }

        /**
         * Copies the bytes written so far into buffer at offset, after checking the buffer's
         * length leaves room; a 44-byte message at offset 10 needs a buffer length of at least 54.
         */
        public final void getTo(IOBuffer buffer, int offset) 
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            else if (buffer.getLength() - offset < _len) {
                throw new IllegalArgumentException("not enough space in supplied buffer");
            }
            buffer.putFrom(offset, _addr, 0, _len);
        }

        /**
         * A raw address allows no bounds check, so the caller must reserve _len bytes at
         * addr+offset. The returned byte count lets callers advance their own offset, as the
         * header(Serializer) overload of another message does with getTo.
         */
        public final int getTo(long addr, int offset) 
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            
            IOBuffer.copy(_addr, 0, addr, offset, _len);
            return _len;
        }

        /**
         * Appends len raw bytes from buffer[offset] after the bytes already written, growing first
         * when a sizer is set; the bytes are copied as they are, without any protobuf check.
         */
        public final void putFrom(IOBuffer buffer, int offset, int len)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (hasSizer()) {
                ensureCapacity(_len + len);
            }
            buffer.getTo(offset, _addr, _len, len);
            _len += len;
        }
        
        /**
         * Same append, reading from a native address.
         */
        public final void putFrom(long addr, int offset, int len)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (hasSizer()) {
                ensureCapacity(_len + len);
            }
            IOBuffer.copy(addr, offset, _addr, _len, len);
            _len += len;
        }

 
        /**
         * Encodes a MessageHeader as the length-delimited header field. sync() runs first so the
         * header's serialized buffer reflects pending edits before its length is read. Tag 32752
         * with wire type 2 is 262018, which takes three varint bytes; with a 40-byte header, the
         * field adds 3 + 1 + 40 = 44 bytes to _len. A null header writes nothing, leaving the
         * field absent.
         */
        public final Serializer header(MessageHeader val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) { 
                return this;
            }

            val.sync();
            int serializedEntityLength = val.getSerializedBufferLength();  

            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, serializedEntityLength));
            }
            // Each putVarint32 returns the byte count it wrote, which advances _len so the next
            // write starts right after.
            _len += IOBuffer.putVarint32(_addr, _len, 32752/*tag*/ << 3 | 2/*wiretype(2)*/);
            _len += IOBuffer.putVarint32(_addr, _len, serializedEntityLength);
            // The header writes its own bytes here without returning a count, hence the separate
            // advance by serializedEntityLength below.
            val.serializeTo(_addr, _len);
            _len += serializedEntityLength;
            return this;
        }

        /**
         * Embeds bytes already produced by a header Serializer; its getTo returns the copied
         * length, which advances _len directly.
         */
        public final Serializer header(MessageHeader.Serializer val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) { 
                return this;
            }

            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 32752/*tag*/ << 3 | 2/*wiretype(2)*/);
            _len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * Copies a header slice from a Deserializer unchanged, so a header can be forwarded from
         * incoming bytes without decoding it.
         */
        public final Serializer header(MessageHeader.Deserializer val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) { 
                return this;
            }

            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 32752/*tag*/ << 3 | 2/*wiretype(2)*/);
            _len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * Writes the header field from a buffer region. A null buffer with offset 0 and len 0
         * writes an empty but present field: the three tag bytes and a zero length byte, 4 bytes
         * in all. A null buffer with a nonzero offset or len is rejected before anything is
         * written.
         */
        public final Serializer header(IOBuffer val, int offset, int len)
        {            
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null && (offset > 0 || len > 0)) {
                throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 32752/*tag*/ << 3 | 2/*wiretype(2)*/);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            if (val != null) {
                val.getTo(offset, _addr, _len, len);
            }
            _len += len;
            return this;
        }

        /**
         * Raw-address variant, where address 0 stands for a null buffer under the same offset and
         * length rule.
         */
        public final Serializer header(long addr, int offset, int len)
        {            
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (addr == 0 && (offset > 0 || len > 0)) {
                throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 32752/*tag*/ << 3 | 2/*wiretype(2)*/);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            if (addr != 0) {
                IOBuffer.copy(addr, offset, _addr, _len, len);
            }
            _len += len;
            return this;
        }

 
        /**
         * Ends a pass. If the serializer is bound to an entity, it records the total there so the
         * entity's serialized length matches what was written. It returns the same total and
         * leaves the write position as it is.
         */
        public final int done()
        {
            if (_entity != null) {
                _entity.setSerializedBufferLength(_len);
            }
            return _len;
        }

        /**
         * Leaves all state unchanged; the target and the write position come only from the other
         * init overloads.
         */
        public final Serializer init()
        {
            return this;
        }

        public final Serializer setPool(UtlPool<Serializer> pool)
        {
            _pool = pool;
            return this;
        }

        public final UtlPool<Serializer> getPool()
        {
            return _pool;
        }

        /**
         * Returns the serializer to its pool. CREATED is cleared so the next create() counts it as
         * reused, and the sizer is dropped so a pooled instance no longer calls back into the
         * entity it wrote for. Without a pool, only those two changes happen.
         */
        final void dispose()
        {
            clearCreated();
            _sizer = null;
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntitySerializerDisposed(PingRequest.class, MemoryStats.EntityType.Message, true);
                }
            }
        }
 
        /**
         * BufferSizer entry point: forwards to this serializer's own sizer and keeps the returned
         * address; a sizer must be set.
         */
        public final long ensureCapacity(final long addr, final int capacity)
        {
            return _addr = _sizer.ensureCapacity(addr, capacity);
        }
    }

    // Scans protobuf bytes in place in the range [_offset, _offset+_len) at _addr, without
    // copying. Each header field goes to a Callback, and any other field is skipped by its wire
    // type.
    public final static class Deserializer
        implements UtlPool.Item<Deserializer> 
    {
        /**
         * Base callback whose handleHeader ignores the field, so subclasses override only what
         * they need.
         */
        public static abstract class AbstractCallbackImpl
            implements Callback
        {
 
            public void handleHeader(MessageHeader.Deserializer val)
            {
            }
        }

        /**
         * Receives the header field during run(); the Deserializer passed in is a reused instance
         * over that field's payload and is valid only during the call.
         */
        public static interface Callback
        {
 
            public void handleHeader(MessageHeader.Deserializer val);
        }
 

        /**
         * One reused sub-deserializer for header payloads, reinitialized for each header field
         * found; created private, so it escapes the allocation stats.
         */
        private final MessageHeader.Deserializer _headerDeserializer = MessageHeader.Deserializer.create(true);

 
        private static final byte FLG_CREATED = 0x1;        
        private static final byte FLG_POOLED = 0x2;   
        private static final byte FLG_PRIVATE = 0x4;

        private static final MemoryStats _memstats = MemoryStats.getInstance();
 
 
        /**
         * Scratch holder that each getVarint32 call fills with the byte count of the varint just
         * read; run() reads it right after each call, before the next read overwrites it.
         */
        private final IOBuffer.VarintDeserializeLength _varintDeserializeLength = new IOBuffer.VarintDeserializeLength();

        private long _addr;
        private int _offset;
        private int _len;
        /**
         * Set by stop() from inside a callback to end the current run() after the field being
         * handled.
         */
        private boolean _stopped;
        private UtlPool<Deserializer> _pool;
        private byte _flags;


        Deserializer() {
            setCreated();
        }

        /**
         * Same pool logic and reuse accounting as Serializer.create.
         */
        public final static Deserializer create(final boolean pvt)
        {
            Deserializer deserializer = _entityDeserializerPool.get(null);
            if (pvt) {
                deserializer.setPrivate();
            }
            else {
                deserializer.clearPrivate();
                _memstats.onEntityDeserializerAllocated(PingRequest.class, MemoryStats.EntityType.Message, !deserializer.isCreated());
            }
            return deserializer.clearPooled();
        }

        public final static Deserializer create()
        {
            return create(false);
        }

        private final Deserializer setCreated()
        {
            _flags |= FLG_CREATED;
            return this;
        }

        private final boolean isCreated()
        {
            return (_flags & FLG_CREATED) != 0;
        }

        private final Deserializer clearCreated()
        {
            _flags &= ~FLG_CREATED;
            return this;
        }

        private final Deserializer setPooled()
        {
            _flags |= FLG_POOLED;
            return this;
        }

        private final boolean isPooled()
        {
            return (_flags & FLG_POOLED) != 0;
        }

        private final Deserializer clearPooled()
        {
            _flags &= ~FLG_POOLED;
            return this;
        }

        private final Deserializer setPrivate()
        {
            _flags |= FLG_PRIVATE;
            return this;
        }

        private final boolean isPrivate()
        {
            return (_flags & FLG_PRIVATE) != 0;
        }

        private final Deserializer clearPrivate()
        {
            _flags &= ~FLG_PRIVATE;
            return this;
        }


  
        /**
         * Sets the range to scan; nothing is read until run().
         */
        public final Deserializer init(long addr, int offset, int len)
        {
            _addr = addr;
            _offset = offset;
            _len = len;
            return this;
        }

        public final Deserializer init(IOBuffer buffer, int offset, int len)
        {
            // Offsets are relative to the buffer's native address.
            _addr = buffer.getNativeAddress();
            _offset = offset;
            _len = len;
            return this;
        }

        public final boolean isInitialized()
        {
            return _addr != 0;
        }

        public final int getSerializedLength() 
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            return _len;
        }

        /**
         * Copies the scanned range unchanged into buffer at offset, after a room check against the
         * buffer's length.
         */
        public final void getTo(IOBuffer buffer, int offset) 
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            else if (buffer.getLength() - offset < _len) {
                throw new IllegalArgumentException("not enough space in supplied buffer");
            }

            buffer.putFrom(offset, _addr, _offset, _len);
        }

        /**
         * Raw copy of the scanned range; the caller must reserve _len bytes, and the count is
         * returned for advancing offsets.
         */
        public final int getTo(long addr, int offset) 
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            
            IOBuffer.copy(_addr, _offset, addr, offset, _len);
            return _len;
        }


        /**
         * Walks fields from _offset until lim or stop(). Each pass reads the tag varint, takes its
         * low three bits as the wire type and the rest as the field number. It sets tlen to the
         * tag's byte count and flen to the bytes the field occupies after the tag, and pos
         * advances by tlen + flen. A header tag of 3 bytes followed by a 1-byte length of 40 gives
         * tlen 3 and flen 41, so pos moves 44 bytes.
         */
        public final void run(Callback cb)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            final long addr = _addr;
            final int lim = _offset + _len;
            int pos = _offset;
            int ftag, ftype, tlen, flen;

            // Cleared at the start so a stop() from an earlier run does not end this one.
            _stopped = false;
            while (!_stopped && pos < lim) {
                ftag = IOBuffer.getVarint32(addr, pos, _varintDeserializeLength);
                ftype = ftag & 7;
                switch (ftag >>> 3)
                {
                    // Header field number, the same value getHeaderFieldId returns.
                    case 32752:
                        switch (ftype)
                        {
                            case 2:
                                tlen = _varintDeserializeLength.value;                                
                                flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                                // The payload begins after the tag and the length varint; the
                                // callback gets the reused sub-deserializer over exactly flen
                                // payload bytes.
                                cb.handleHeader(_headerDeserializer.init(addr, pos + tlen + _varintDeserializeLength.value, flen));
                                // Adds the length varint's size so the skip covers the length
                                // prefix as well as the payload.
                                flen += _varintDeserializeLength.value;
                                break;
                            default:
                                // The header is only accepted as length-delimited; any other wire
                                // type for field 32752 stops the scan with an exception.
                                throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32752");
                        }
                        break;
                    // Fields other than the header are skipped, not reported. Wire type 0 skips
                    // one varint, 1 skips 8 bytes, 2 skips a length prefix plus its payload, and 5
                    // skips 4 bytes. Wire types 3, 4, 6 and 7 end the scan with an exception.
                    default:
                        switch (ftype)
                        {
                            case 0:
                                tlen = _varintDeserializeLength.value;                                
                                // The varint's value is discarded; only its byte count, left in
                                // _varintDeserializeLength, matters for the skip.
                                IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                                flen = _varintDeserializeLength.value;
                                break;
                            case 1:
                                tlen = _varintDeserializeLength.value;                                
                                flen = 8;
                                break;
                            case 2:
                                tlen = _varintDeserializeLength.value;                                
                                flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                                flen += _varintDeserializeLength.value;
                                break;
                            case 5:
                                tlen = _varintDeserializeLength.value;                                
                                flen = 4;
                                break;
                            default:
                                // Re-reads the tag only to put its field number in the message.
                                throw new IllegalStateException("corrupt field - #" + (IOBuffer.getVarint32(addr, pos, _varintDeserializeLength) >>> 3));
                        }
                }
                pos += tlen + flen;
            }
        }

        /**
         * Takes effect at the loop check after the current field, so the callback that calls it
         * still completes.
         */
        public final void stop()
        {
            this._stopped = true;
        }

        public final Deserializer init()
        {
            return this;
        }

        public final Deserializer setPool(UtlPool<Deserializer> pool)
        {
            _pool = pool;
            return this;
        }

        public final UtlPool<Deserializer> getPool()
        {
            return _pool;
        }

        /**
         * Same pool return and stats as Serializer.dispose.
         */
        final void dispose()
        {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntityDeserializerDisposed(PingRequest.class, MemoryStats.EntityType.Message, true);
                }
            }
        }
    }


    

    // Decoded object view of the message. Bit 0 of _fieldBitmask marks the header as present.
    // _dirty marks edits not yet written back to the owning entity's bytes, _readonly makes every
    // setter throw, and _initialized tells the entity whether this view has been loaded.
    public final static class Pojo implements UtlPool.Item<Pojo>
    {

        private final static byte FLG_CREATED = 0x01;
        private final static byte FLG_POOLED = 0x02;
        private final static byte FLG_PRIVATE = 0x04;
        /**
         * Set when the owning entity keeps only the object view. While it is set, headers that are
         * attached or serialized are switched to object-only mode too, through pojo(true).
         */
        private final static byte FLG_ONLY_POJOS = 0x08;

        /**
         * Passes header fields found by Deserializer.run to setHeaderFrom on the enclosing Pojo,
         * so decoding and manual setting share one path.
         */
        private final class DeserializationCallback
            implements Deserializer.Callback
        {

            public final void handleHeader(MessageHeader.Deserializer val)
            {
                setHeaderFrom(val);
            }
        }

        private final static  MemoryStats _memstats = MemoryStats.getInstance();

        /**
         * One long of presence bits; only bit 0, the header, is used.
         */
        private final long[] _fieldBitmask = new long[1];

 
        private UtlPool<Pojo> _pool;

     
        /**
         * Header currently held; null after clearHeader.
         */
        private MessageHeader _usrHeader;
 
        /**
         * Built once per Pojo and reused by every deserialize call.
         */
        private final DeserializationCallback _deserializationCallback = this.new DeserializationCallback();

        private boolean _initialized;
        private boolean _readonly;
        private boolean _dirty;
        private byte _flags;


        Pojo() {
            setCreated();
        }

        /**
         * Same pool logic and reuse accounting as Serializer.create.
         */
        public final static Pojo create(final boolean pvt)
        {
            Pojo pojo = _entityPojoPool.get(null);
            if (pvt) {
                pojo.setPrivate();
            }
            else {
                pojo.clearPrivate();
                _memstats.onEntityPojoAllocated(PingRequest.class, MemoryStats.EntityType.Message, !pojo.isCreated());
            }
            return pojo.clearPooled();
        }

        public final static Pojo create()
        {
            return create(false);
        }

        private final Pojo setCreated()
        {
            _flags |= FLG_CREATED;
            return this;
        }

        private final boolean isCreated()
        {
            return (_flags & FLG_CREATED) != 0;
        }

        private final Pojo clearCreated()
        {
            _flags &= ~FLG_CREATED;
            return this;
        }

        private final Pojo setPooled()
        {
            _flags |= FLG_POOLED;
            return this;
        }

        private final boolean isPooled()
        {
            return (_flags & FLG_POOLED) != 0;
        }

        private final Pojo clearPooled()
        {
            _flags &= ~FLG_POOLED;
            return this;
        }

        private final Pojo setPrivate()
        {
            _flags |= FLG_PRIVATE;
            return this;
        }

        private final boolean isPrivate()
        {
            return (_flags & FLG_PRIVATE) != 0;
        }

        private final Pojo clearPrivate()
        {
            _flags &= ~FLG_PRIVATE;
            return this;
        }

        private final Pojo setOnlyPojos()
        {
            _flags |= FLG_ONLY_POJOS;
            return this;
        }

        private final boolean isOnlyPojos()
        {
            return (_flags & FLG_ONLY_POJOS) != 0;
        }

        private final Pojo clearOnlyPojos()
        {
            _flags &= ~FLG_ONLY_POJOS;
            return this;
        }


        public final void setAsReadOnly()
        {
            _readonly = true;
        }
        
        public final boolean isInitialized()
        {
            return _initialized;
        }

        public final void setInitialized()
        {
            _initialized = true;
        }

        public final void clearDirty()
        {
            _dirty = false;
        }

        public final void forceDirty()
        {
            _dirty = true;
        }

        public final boolean isDirty()
        {
            return _dirty;
        }

        /**
         * Computes the byte count serialize() will write, so sync() can size the buffer
         * beforehand. For a present header, it uses the header Pojo's length when that Pojo has
         * unsynced edits, otherwise the header's stored serialized length. Either length is
         * wrapped with the tag and length prefix of field 32752. An absent header gives 0.
         */
        public final int getSerializedLength()
        {
            int len = 0;

            if (hasHeader()) {             
                len += _usrHeader.hasDirtyPojo() 
                        ? ProtobufUtil.varlenFieldSerializedLength(32752, _usrHeader.pojo().getSerializedLength())
                        : ProtobufUtil.varlenFieldSerializedLength(32752, _usrHeader.getSerializedBufferLength());
            }
 

            return len;
        }

        /**
         * Writes the header, if present, through the given serializer and returns
         * serializer.done(), which is the total length. serializer.header syncs the header first,
         * so in only-pojo mode pojo(true) is requested again afterwards to return the header to
         * its object-only form.
         */
        public final int serialize(Serializer serializer)
        {
            if (!serializer.isInitialized()) {
                throw new IllegalArgumentException("serializer not initialized");
            }

            if (hasHeader()) {
                serializer.header(_usrHeader);
                if (isOnlyPojos()) {
                    _usrHeader.pojo(true);
                }
            }
    

            return serializer.done();
        }

        /**
         * Loads this Pojo from bytes. clear() runs first so a header missing from the bytes ends
         * up absent rather than left over. Each header field found replaces the header through the
         * callback. _dirty stays set, as clear() left it; the entity's pojo() clears it
         * afterwards.
         */
        public final void deserialize(Deserializer deserializer)
        {  
            if (!deserializer.isInitialized()) {
                throw new IllegalArgumentException("deserializer not initialized");
            }

            clear();

            deserializer.run(_deserializationCallback);

            _initialized = true;
        }

        public final boolean hasHeader()
        {
            return (_fieldBitmask[0] & 1) != 0;
        }

        public final MessageHeader getHeader()
        {
            // Returns null whenever the presence bit is clear.
            return hasHeader() ? _usrHeader : null;
        }

        /**
         * Copies the header by value: the held header is synced and its bytes are decoded into to,
         * so later edits on either side stay separate. to is cleared first, so with no header it
         * ends up empty.
         */
        public final void getHeaderTo(MessageHeader to)
        { 
            to.clear();
            if (!hasHeader()) {
                return;
            }
            _usrHeader.sync();
            to.deserializeFrom(_usrHeader.getSerializedBuffer(), 0, _usrHeader.getSerializedBufferLength());
            if (isOnlyPojos()) {
                _usrHeader.pojo(true);
            }
        }

        /**
         * Adds a reference before returning, so the header outlives this Pojo's own release; may
         * return null when no header was ever set.
         */
        public final MessageHeader takeHeader()
        {
            if (_usrHeader != null) {
                _usrHeader.acquire();
            }
            return _usrHeader;
        }

        /**
         * Stores val as the header without adding a reference, unlike lendHeader. Setting the same
         * instance again does nothing, and null clears. A different header held before is cleared,
         * not disposed, before replacement. Sets the presence bit and marks the Pojo dirty.
         */
        public final void setHeader( final MessageHeader val)
        {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            if (_usrHeader == val) {
                return;
            }
 
            if (val == null) {
                clearHeader();
                return;
            }

            if (_usrHeader != null) {
                _usrHeader.clear();
            }
            _usrHeader = val;
            if (isOnlyPojos()) {
                _usrHeader.pojo(true);
            }
 
    
            _fieldBitmask[0] |= 1l<<0;
            _dirty = true;
        }

        /**
         * Replaces the header with a new MessageHeader decoded from the deserializer. A
         * zero-length payload skips decoding but still sets the presence bit, giving a present,
         * empty header.
         */
        public final void setHeaderFrom( final MessageHeader.Deserializer deserializer)
        {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
  
            if (deserializer == null) {
                clearHeader();
                return;
            }
            
            if (_usrHeader != null) {
                _usrHeader.clear();
            }

            _usrHeader = MessageHeader.create();

            if (deserializer.getSerializedLength() > 0) {
                _usrHeader.deserializeFrom(deserializer);
            }
            
            if (isOnlyPojos()) { 
                 _usrHeader.pojo(true);
            }
      
            _fieldBitmask[0] |= 1l<<0;
            _dirty = true;
        }

        /**
         * Works like setHeader but acquires a reference on val first, and leaves only-pojo mode on
         * the header as it is.
         */
        public final void lendHeader( final MessageHeader val)
        {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (_usrHeader == val) {
                return;
            }

            if (val == null) {
                clearHeader();
                return;
            }

            if (_usrHeader != null) {
                _usrHeader.clear();
            }

            val.acquire(); 
            _usrHeader = val;
        
            _fieldBitmask[0] |= 1l<<0;
            _dirty = true;
        }

        /**
         * Disposes the held header and clears bit 0; ~1l<<0 is ~1L, a mask of every bit except bit
         * 0. When no header is present, it returns without changing anything, _dirty included.
         */
        public final void clearHeader()
        {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
  
            if (!hasHeader()) {
                return;
            }
       
            _usrHeader.dispose();
            _usrHeader = null;
 
            _fieldBitmask[0] &= ~1l<<0;
            _dirty = true;
        }

        public final void clear()
        {
            // Cleared before clearHeader, which would otherwise throw on a read-only Pojo.
            _readonly = false;
     
            clearHeader();
 
            // Clears every presence bit, and _dirty stays true so a cleared Pojo is still written
            // back on the next sync.
            _fieldBitmask[0] = 0;
            _dirty = true;
        }
  
        /**
         * Also marks the Pojo clean and unloaded, so the entity's next pojo() call reloads it from
         * the serialized bytes.
         */
        public final PingRequest.Pojo reset()
        {
            clear();
            _dirty = false;
            _initialized = false;
            return this;
        }

        public final Pojo init()
        {
            return reset();
        }

        public final Pojo setPool(UtlPool<Pojo> pool)
        {
            _pool = pool;
            return this;
        }

        public final UtlPool<Pojo> getPool()
        {
            return _pool;
        }

        /**
         * Same pool return and stats as Serializer.dispose.
         */
        final void dispose()
        {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntityPojoDisposed(PingRequest.class, MemoryStats.EntityType.Message, true);
                }
            }
        }
    }
    
    // One-shot callback that finds the header in an entity's bytes without building a Pojo. The
    // first header found is decoded into _value and flagged as set, and the scan stops so later
    // fields are not read. _flags is reset at the start of each run, so wasSet() reflects the
    // latest run only.
    private static final class HeaderDeserializer
        extends PingRequest.Deserializer.AbstractCallbackImpl
    {
        private final static byte FLG_WASRUN = 0x1;
        private final static byte FLG_WASSET = 0x2;

        /**
         * Reused result holder. A run that finds a header overwrites it, and otherwise it keeps
         * stale contents, so wasSet() must be checked first.
         */
        private final MessageHeader _value = MessageHeader.create();
        private Deserializer _deserializer;
        private byte _flags;

        private final void setWasRun()
        {
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet()
        {
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer deserializer) 
        { 
            this._flags = 0;
            // Stored before run() because handleHeader calls stop() on this deserializer.
            this._deserializer = deserializer;      
            deserializer.run(this); 
            setWasRun();
        }

        final boolean wasRun()
        {
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet()
        {
            return (_flags & FLG_WASSET) != 0;
        }

        public final void handleHeader(MessageHeader.Deserializer val)
        {
            _value.deserializeFrom(val);
            setWasSet();
            _deserializer.stop();
        }
    }

    // Header accessor used for queries and reflection. When the entity has a loaded Pojo, it reads
    // from that. Otherwise it scans the serialized bytes with a per-thread HeaderDeserializer, so
    // a lookup does not build a Pojo. getValue on the bytes path returns that thread's shared
    // _value, which the next lookup on the same thread overwrites.
    private static final RogNonTransactionalField<PingRequest, MessageHeader> _headerReflector = 
        new RogNonTransactionalField<PingRequest, MessageHeader>("header", PingRequest.class, "header", MessageHeader.class, null) {
            private static final long serialVersionUID = 1L;

            // One HeaderDeserializer per thread, because this accessor is a single static instance
            // whose result holder and flags would otherwise be shared between threads.
            private final ThreadLocal<HeaderDeserializer> _fieldDeserializer = new ThreadLocal<>();

            private final HeaderDeserializer getFieldDeserializer()
            {
                HeaderDeserializer fieldDeserializer = _fieldDeserializer.get();
                if (fieldDeserializer == null) {
                    _fieldDeserializer.set(fieldDeserializer = new HeaderDeserializer());
                }
                return fieldDeserializer;
            }

            // Reports whether the header is present. deserializer(true) creates an empty buffer
            // when none exists, so an entity without bytes reports absent instead of throwing. The
            // entity's deserializer is disposed in finally, even if the scan throws.
            private final boolean resolveFieldValue(final PingRequest node)
            {                                                   
                if (node.hasPojo()) {                        
                    return node.hasHeader();
                }

                Deserializer entityDeserializer = node.deserializer(true);
                try {
                    HeaderDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } 
                finally {
                    node.disposeDeserializer();
                }
            }

            // Meaningful only right after resolveFieldValue returned true on the same thread.
            private final MessageHeader getResolvedFieldValue(final PingRequest node)
            {
                if (node.hasPojo()) {
                    return node.getHeader();
                }
            
                return getFieldDeserializer()._value;                
            }

             
            @Override
            public final void setValue(final PingRequest node, final MessageHeader value) { 
                if (value == null) {
                    node.clearHeader();
                }
                else {
                    node.setHeader(value);
                }
            }

            @Override
            public final boolean hasValue(final PingRequest node) { 
                return resolveFieldValue(node);                
            }
    
            @Override
            public final MessageHeader getValue(final PingRequest node) { 
                return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;  
            }        

            // Appending the header as text is not supported; appendFieldValueTo with the single
            // name header or Header reaches this and throws.
            @Override
            public final boolean appendValueTo(final PingRequest node, final XString target) { 
                throw new UnsupportedOperationException();                   
            }
    };

    // Name-to-accessor map, filled once in the static block and only read afterwards; both
    // capitalizations map to the same accessor.
    private final static HashMap<String, IRogFieldReflector<PingRequest, ?>> _fieldReflectors = new HashMap<String, IRogFieldReflector<PingRequest, ?>>(1);
    static {

        _fieldReflectors.put("Header", _headerReflector);
        _fieldReflectors.put("header", _headerReflector);

    }

    // Decides whether reset() with no argument disposes members.
    private final static boolean _conserveMemory = Config.conserveMemory();
    // Policy that chooses, after loads and Pojo access, whether bytes, the object view or both are
    // kept.
    private final static DataStoragePolicy _storagePolicy = AdmRuntime.getDataStoragePolicyForMessages(PingRequest.class);
    private final static MemoryStats _memstats = MemoryStats.getInstance();
    private final static PingRequestPoolFactory _pingRequestFactory = new PingRequestPoolFactory();
    private final static PingRequestPojoPoolFactory _pingRequestPojoFactory = new PingRequestPojoPoolFactory();
    private final static PingRequestSerializerPoolFactory _pingRequestSerializerFactory = new PingRequestSerializerPoolFactory();
    private final static PingRequestDeserializerPoolFactory _pingRequestDeserializerFactory = new PingRequestDeserializerPoolFactory();
    // Entity pool, built with the factory above; like the three pools that follow, it reports
    // evictions to MemoryStats as leaks.
    final static UtlPool<PingRequest> _entityPool = UtlPool.create("protobuf.entity", "PingRequestProtobufEntity.-100.3",  _pingRequestFactory, AdmRuntime.configurePoolParams(PingRequest.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new PingRequestPoolEvictedItemReceiver());
    final static UtlPool<Pojo> _entityPojoPool = UtlPool.create("protobuf.entity.pojo", "PingRequestProtobufEntityPojo.-100.3",  _pingRequestPojoFactory, AdmRuntime.configurePoolParams(Pojo.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new PingRequestPojoPoolEvictedItemReceiver());
    final static UtlPool<Serializer> _entitySerializerPool = UtlPool.create("protobuf.entity.serializer", "PingRequestProtobufEntitySerializer.-100.3",  _pingRequestSerializerFactory, AdmRuntime.configurePoolParams(Serializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new PingRequestSerializerPoolEvictedItemReceiver());
    final static UtlPool<Deserializer> _entityDeserializerPool = UtlPool.create("protobuf.entity.deserializer", "PingRequestProtobufEntityDeserializer.-100.3",  _pingRequestDeserializerFactory, AdmRuntime.configurePoolParams(Deserializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new PingRequestDeserializerPoolEvictedItemReceiver());

    // Pool this entity returns to at its final dispose; null for an entity not taken from a pool,
    // which dispose() then leaves alone.
    private UtlPool<PingRequest> _pool;
    // Protobuf bytes of the message; the buffer's capacity may exceed _serializedBufferLength,
    // which counts the valid bytes.
    private IOBuffer _serializedBuffer;
    private int _serializedBufferLength;
    // Serializer and deserializer kept per entity and reused across calls until disposed.
    private Serializer _serializer;
    private Deserializer _deserializer;
    // Lazily created object view, null until pojo() runs.
    private Pojo _pojo;

    
    public static final  PingRequest[] EMPTY_ARRAY = new PingRequest[0];

    PingRequest(UUID id)
    {
        // Registers this entity as its own message reflector, so field lookups by name use the
        // reflection methods below; allocation is recorded with the reuse flag false.
        super((short)132, (short)132, (short)3, id, false);
        this.setMessageReflector(this);
        this.setMessage(4, this);
        _memstats.onEntityAllocated(PingRequest.class, MemoryStats.EntityType.Message, false);
    }

    public static PingRequest create()
    {
        // Creation goes through MessageFactory rather than the package-private constructor.
        return MessageFactory.createPingRequest();
    }

    public static PingRequest create(UUID id)
    {
        return MessageFactory.createPingRequest(id);
    }

    @Deprecated
    public static PingRequest createFrom(java.nio.ByteBuffer val)
    {
        // Builds a new entity, then copies the buffer's remaining bytes into it.
        return create().deserializeFrom(val);
    }

    @Deprecated
    public static PingRequest createFrom(byte[] val)
    {
        return create().deserializeFromByteArray(val);
    }

    public final static XString getGlobalTypeString()
    {
        // Joins the hexadecimal forms of two constants with a dash; toHexString prints a negative
        // int as its unsigned 32-bit two's-complement value, so the first part has eight digits.
        return XString.create(Integer.toHexString(-132) + "-" + Integer.toHexString(3));
    }   

    // Ensures the serialized buffer can hold len bytes and returns it. Memory stats change only
    // when the capacity grew: the old capacity is recorded as disposed and the new one as
    // allocated, so growing from 1024 to 2048 records 1024 released and 2048 allocated. A request
    // that already fits changes nothing.
    private final IOBuffer serializedBuffer(int len) 
    {
        final IOBuffer oldBuffer = _serializedBuffer;
        final int oldCapacity = oldBuffer != null ? oldBuffer.getCapacity() : 0;
        _serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, len, false);
        final int newCapacity = _serializedBuffer.getCapacity();
        if (newCapacity > oldCapacity) {
            if (oldBuffer != null) {
                _memstats.onEntityDataDisposed(PingRequest.class, MemoryStats.EntityType.Message, oldCapacity, true);
            }
            _memstats.onEntityDataAllocated(PingRequest.class, MemoryStats.EntityType.Message, newCapacity);
        }
        return _serializedBuffer;
    }

    public final boolean hasSerializedBuffer()
    {
        return _serializedBuffer != null;
    }

    @JsonIgnore
    public final IOBuffer getSerializedBuffer() 
    {
        return _serializedBuffer;
    }

    @Deprecated
    @JsonIgnore
    public final IOBuffer getBackingBuffer()
    {
        return getSerializedBuffer();
    }

    // Set only by Serializer.done() after a pass that wrote into this entity.
    final void setSerializedBufferLength(int val) {
        _serializedBufferLength = val;
    }

    @JsonIgnore
    public final int getSerializedBufferLength() 
    {
        return _serializedBufferLength;
    }

    @Deprecated
    @JsonIgnore
    public final int getSerializeToNativeLength() 
    {
        return getSerializedBufferLength();
    }

    /**
     * Returns this entity's serializer, initialized to fill the serialized buffer for this entity
     */
    public final Serializer serializer(int length, boolean autoResizeTargetBuffer) 
    {
        // One serializer per entity, created on first use and reused afterwards.
        if (_serializer == null) {
            _serializer = Serializer.create();
        }

        // Ensures the buffer holds length bytes. With auto-resize, this entity becomes the sizer,
        // so writes past the end go through ensureCapacity below. init(this) restarts at offset 0
        // and links back, so done() stores the final length.
        serializedBuffer(length);   
        if (autoResizeTargetBuffer) {
            _serializer.setSizer(this);
        }     
        return _serializer.init(this);
    }

    public final Serializer serializer(int minimumLength) 
    {
        return serializer(minimumLength, true);
    }

    public final Serializer serializer() 
    {
        // Default starting size of 1024 bytes, with growth on demand.
        return serializer(1024, true);
    }

    // Grows the serialized buffer for the Serializer and returns its native address, which may
    // have changed. A request within the current length returns addr unchanged. Otherwise the new
    // length is the request when it fits the existing capacity, and at least double the capacity
    // when it does not: with length and capacity both 1024, a request for 1100 becomes max(1100,
    // 2048) = 2048.
    public final long ensureCapacity(long addr, int capacity)
    {
        if (capacity <= _serializedBuffer.getLength()) {
            return addr;
        }

        int newLength = capacity <= _serializedBuffer.getCapacity() ?  capacity : Math.max(capacity, _serializedBuffer.getCapacity() * 2);

        return (_serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, newLength, true)).getNativeAddress();
    }

    // Returns the reused deserializer over bytes [0, _serializedBufferLength). With createBuffer,
    // an empty buffer is made first, so a message with no bytes scans as empty; without it, a
    // missing buffer throws.
    public final Deserializer deserializer(boolean createBuffer)
    {
        if (!hasSerializedBuffer() && createBuffer) {
            serializedBuffer(0);
        }
        if (!hasSerializedBuffer()) {
            throw new IllegalStateException("no backing serialized buffer");
        }
        if (_deserializer == null) {
            _deserializer = Deserializer.create();
        }
        return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
    }

    public final Deserializer deserializer()
    {
        return deserializer(false);
    }

    // A Pojo counts only once loaded; a reset Pojo counts as absent.
    public final boolean hasPojo()
    {
        return _pojo != null && _pojo.isInitialized();
    }   

    // A dirty Pojo holds edits not yet written to the bytes, which makes sync() re-encode.
    public final boolean hasDirtyPojo()
    {
        return hasPojo() && _pojo.isDirty();
    }   

    // Returns the object view, creating and loading it on demand. When it is first created,
    // recordAsDirty() on the base node is called unless the policy keeps both forms. An unloaded
    // Pojo is decoded from the bytes if there are any and then marked clean, since it matches
    // them; with no bytes it starts empty. The entity's read-only state is copied onto it. With
    // onlyPojos, the bytes and the helper objects are dropped afterwards, so the Pojo is the only
    // copy.
    public final PingRequest.Pojo pojo(final boolean onlyPojos)
    {
        if (_pojo == null) {
            if (_storagePolicy != AdmRuntime.DataStoragePolicy.SerializedAndPojo) {
                recordAsDirty();
            }
            _pojo = PingRequest.Pojo.create();
        }

        if (onlyPojos) {
            _pojo.setOnlyPojos();
        }
        else {
            _pojo.clearOnlyPojos();
        }

        if (!_pojo.isInitialized()) {
            if (hasSerializedBuffer()) {
                _pojo.deserialize(deserializer());
                _pojo.clearDirty();
            }
            else {
                _pojo.setInitialized();
            }

            if (super.readOnly) {
                _pojo.setAsReadOnly();
            }                   
        }

        if (onlyPojos) {
            conserveMemory(DataStoragePolicy.OnlyPojo);
        }

        return _pojo;
    }
   
    public final PingRequest.Pojo pojo()
    {
        // Object-only mode applies for OnlyPojo and SerializedOrPojo, so under either policy any
        // header access through pojo() discards the serialized bytes.
        return pojo(_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo || _storagePolicy == AdmRuntime.DataStoragePolicy.SerializedOrPojo);
    }
 
    public final void disposeSerializedBuffer()
    {
        if (hasSerializedBuffer()) {
            // Capacity is read before dispose for the stats; the length reset below makes later
            // reads see an empty message.
            final int capacity = _serializedBuffer.getCapacity();
            _serializedBuffer.dispose();
            _memstats.onEntityDataDisposed(PingRequest.class, MemoryStats.EntityType.Message, capacity, true);
            _serializedBuffer = null;
            _serializedBufferLength = 0;
        }
    }

    public final void disposeSerializer()
    {
        if (_serializer != null) {
            _serializer.dispose();
            _serializer = null;
        }
    }

    public final void disposeDeserializer()
    {
        if (_deserializer != null) {
            _deserializer.dispose();
            _deserializer = null;
        }
    }

    public final void disposePojo(boolean sync)
    {
        // With sync, Pojo edits are written to the bytes before the Pojo is released; without it,
        // unsynced edits are lost.
        if (sync) {
            sync();
        }
        if (_pojo != null) {
            _pojo.dispose();
            _pojo = null;
        }
    }

    public final void disposePojo()
    {
        disposePojo(false);
    }

    // Trims storage to a policy. OnlySerialized writes pending edits into the bytes, then drops
    // the helpers and the Pojo. OnlyPojo makes sure a loaded Pojo exists, drops the bytes and
    // marks the Pojo dirty. SerializedOrPojo drops the bytes only if a loaded Pojo exists.
    // SerializedAndPojo keeps everything.
    private final void conserveMemory(DataStoragePolicy storagePolicy)
    {
        switch (storagePolicy) {
            case OnlySerialized:
                sync();
                disposeSerializer();
                disposeDeserializer();
                disposePojo();
                break;
            case OnlyPojo:
                disposeSerializer();
                disposeDeserializer();
                if (_pojo == null || !_pojo.isInitialized()) {
                    // pojo(false) loads from the bytes while they still exist, and passing false
                    // keeps it from calling back into this method.
                    pojo(false);
                }
                disposeSerializedBuffer();
                // Forced dirty because the bytes are gone; a clean Pojo would make sync() only
                // create an empty buffer, and the message would serialize as empty.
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
            case SerializedAndPojo:
            default:
                break;
        }
    }

    // With disposeMembers, the Pojo and the bytes are released. Otherwise the allocations are kept
    // for reuse: the Pojo is reset and only the length is zeroed. The read-only flag is cleared
    // either way.
    public final void clear(boolean disposeMembers)
    {
        if (_pojo != null) {
            if (disposeMembers) {
                disposePojo();
            }
            else {
                _pojo.reset();
            }
        }

        if (disposeMembers) {
            disposeSerializedBuffer();
        }
        else {
            _serializedBufferLength = 0;
        }
        readOnly = false;
    }

    public final void clear()
    {
        clear(false);
    }

    @Deprecated
    public final void clearContent()
    {
        clear();
    }
    
     
    // Disposing members also releases the reused serializer and deserializer.
    public final void reset(boolean disposeMembers)
    {
        clear(disposeMembers);
        if (disposeMembers) {
            disposeSerializer();
            disposeDeserializer();
        }
    }

    public final void reset()
    {
        // The configured conserve-memory setting decides whether members are disposed.
        reset(_conserveMemory);
    }

    // JSON through the shared MessageFactory mapper. Checked exceptions are wrapped in
    // RuntimeException; runtime exceptions are rethrown unchanged.
    public final String serializeToRawJson()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            MessageFactory.mapper.writeValue(baos, this);
            return new String(baos.toByteArray(), "utf-8");
        }
        catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            }
            throw new RuntimeException(e);
        }
    }

    // Appends this message's synced bytes to another serializer and returns their count.
    public final int serializeTo(Serializer serializer)
    {
        sync();
        if (hasSerializedBuffer()) {
            serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    // Updates this entity in place from JSON, with Jackson calling the @JsonProperty setter
    // setHeader. Every exception, runtime ones included, is wrapped. Under OnlyPojo, the bytes are
    // then dropped.
    public final PingRequest deserializeFromRawJson(String json) 
    {
        try {
            MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);
            if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
                pojo(true);
            }
            return this;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Copies the deserializer's range into this entity's own buffer, sized to that length, and
    // resets the Pojo so it reloads lazily; under OnlyPojo, it is decoded at once and the bytes
    // are dropped.
    public final PingRequest deserializeFrom(Deserializer deserializer)
    {
        if (!deserializer.isInitialized()) {
            throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
        }

        if (_pojo != null) {
            _pojo.reset();
        }

        _serializedBufferLength = 0;
        if (deserializer != null) {
            // The assignment inside the argument sets the length before serializedBuffer sizes the
            // buffer to it.
            deserializer.getTo(serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength()), 0);
        }

        if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        
        return this;
    }

    public final PingRequest deserializeFrom(PingRequest val)
    {
        // val is synced so its unsynced Pojo edits are included in the copied bytes.
        val.sync();
        return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
    }
    
    // Adopts the caller's buffer without copying. The previous buffer is disposed first, and the
    // adopted one is disposed later by disposeSerializedBuffer like any buffer this entity made.
    public final PingRequest wrap(final IOBuffer buffer, final int len)
    {
        if (_pojo != null) {
            _pojo.reset();
        }
        disposeSerializedBuffer();
        this._serializedBuffer = buffer;       
        this._serializedBufferLength = len;
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }

        return this;
    }

    // Copies through the bytes: the copy is cleared, this entity is synced, and its bytes are
    // decoded into the copy; then the base class copies its own fields.
    public final void copyInto(PingRequest copy)
    {
        copy.clear();
        sync();
        if (hasSerializedBuffer()) {
            copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
        }
        copyCopyableFieldsToCopy(copy);

        // sync() may have rebuilt this entity's bytes from its Pojo; under OnlyPojo, pojo(true)
        // drops them again.
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
    }

    // Writes a dirty Pojo into the bytes, with a serializer sized to exactly
    // Pojo.getSerializedLength() and auto-resize off. A clean Pojo, or no Pojo, means the bytes
    // are already current; in that case it only ensures a buffer exists, empty if need be, so the
    // serialize paths always find one.
    public final void sync()
    {
        if (hasDirtyPojo()) {
            _serializedBufferLength =  _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
            _pojo.clearDirty();
        }
        else if (!hasSerializedBuffer()) {
            serializedBuffer(0);
        }
    }

    /**
     * Note: will sync()
     */
    public final byte[] serializeToByteArray() 
    {
        // The array is sized to exactly the message length.
        sync();
        final byte[] array = new byte[_serializedBufferLength];
        this.serializeTo(array, 0);
        return array;
    }

    /**
     * Note: will sync()
     */
    public final int serializeTo(byte[] array, int offset) 
    {
        sync();
        // The room check covers offset too: a 44-byte message at offset 10 needs an array of at
        // least 54.
        if (_serializedBufferLength > array.length - offset) {
            throw new IllegalArgumentException("array too small");
        }

        if (hasSerializedBuffer()) {
            _serializedBuffer.getTo(0, array, offset, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    /**
     * Note: will sync()
     */
    public final ByteBuffer serializeToByteBuffer() 
    {
        sync();
        ByteBuffer buffer = ByteBuffer.allocate(_serializedBufferLength);
        this.serializeTo(buffer);
        return buffer;
    }

    /**
     * Note: will sync()
     */
    public final int serializeTo(ByteBuffer buffer) 
    {
        sync();
        // Room is measured from position to capacity; the limit is then set to position plus
        // length, marking the end of the message.
        if (_serializedBufferLength > buffer.capacity() - buffer.position()) {
            throw new IllegalArgumentException("buffer too small");
        }
        
        buffer.limit(buffer.position() + _serializedBufferLength);
        if (hasSerializedBuffer()) {
            _serializedBuffer.getTo(0, buffer, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    /**
     * Note: will sync()
     */
    public final IOBuffer serializeToIOBuffer(boolean useNative) 
    {
        sync();
        // A fresh buffer of exactly the message length.
        IOBuffer  buffer = IOBuffer.create(_serializedBufferLength);
        this.serializeTo(buffer, 0);
        return buffer;
    }

    /**
     * Note: will sync()
     */
    public final int serializeTo(IOBuffer buffer, int offset) 
    {
        sync();
        // Room is checked against the buffer's length, not its capacity.
        if (_serializedBufferLength > buffer.getLength() - offset) {
            throw new IllegalArgumentException("buffer too small");
        }
        
        if (hasSerializedBuffer()) {
            _serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    /**
     * Note: will sync()
     */
    public final int serializeTo(IOElasticBuffer buffer, int offset) 
    {
        sync();
        // Extends the elastic buffer to offset plus message length first, so the room check on its
        // backing buffer passes; the write then lands at the elastic buffer's base offset plus
        // offset.
        buffer.setLength(offset + _serializedBufferLength);
        return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
    }

    /**
     * serialize this object to a new packet. Caller is responsible for disposing the returned packet.
     */
    public final PktPacket serializeToPacket()
    {
        // New packet, whose body is filled from this message's synced bytes.
        PktPacket packet = PktFactory.getInstance().createPacket(257);
        serializeTo(packet);
        return packet;
    }

    /**
     * Note: will sync()
     */
    public final int serializeTo(PktPacket packet)
    {
        sync();
        if (hasSerializedBuffer()) {
            // The packet body is filled from the valid range of the serialized buffer only.
            packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
        }

        return _serializedBufferLength;
    }

    /**
     * Note: will sync()
     */
    public final int serializeTo(long addr, int offset) 
    {
        sync();
        if (hasSerializedBuffer()) {
            // A raw address allows no bounds check; the caller must reserve the returned length at
            // addr+offset.
            _serializedBuffer.getTo(0, addr, offset, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    @Deprecated
    public final int serializeToNative(long addr, int offset)
    {
        return serializeTo(addr, offset);
    }

    public final String serializeToJson() 
    {
        return serializeToRawJson();
    }

    public final PingRequest deserializeFromByteArray(byte[] array) 
    {
        return this.deserializeFrom(array, 0, array.length);
    }

    // Copies len bytes from array[offset]. A null array gives an empty message and leaves the
    // buffer alone.
    public final  PingRequest deserializeFrom(byte[] array, int offset, int len) 
    {
        if (_pojo != null) {
            _pojo.reset();
        }
        _serializedBufferLength = array != null ? len : 0;
        if (array != null) {
            this.serializedBuffer(len).putFrom(0, array, offset, len);
        }
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        return this;
    }

    public final PingRequest deserializeFromByteBuffer(ByteBuffer buffer)
    {
        return this.deserializeFrom(buffer);
    }

    public final PingRequest deserializeFrom(ByteBuffer buffer) 
    {
        if (_pojo != null) {
            _pojo.reset();
        }
        // Takes the bytes from position up to limit.
        _serializedBufferLength = buffer != null ? buffer.remaining() : 0;
        if (buffer != null) {
            this.serializedBuffer(_serializedBufferLength).putFrom(0, buffer, buffer.position(), _serializedBufferLength);
        }
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        return this;
    }

    public final PingRequest deserializeFrom(IOBuffer buffer, int offset, int len) 
    {
        if (_pojo != null) {
            _pojo.reset();
        }
        // A null buffer gives an empty message without touching the serialized buffer.
        _serializedBufferLength = buffer != null ? len : 0;
        if (buffer != null) {
            this.serializedBuffer(len).putFrom(0, buffer, offset, len);
        }
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        return this;
    }

    public final PingRequest deserializeFrom(IOElasticBuffer buffer, int offset, int len) 
    {
        // Translates offset from the elastic buffer's view to its backing buffer.
        return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len);
    }

    public final PingRequest deserializeFromPacket(PktPacket packet) 
    {
        return deserializeFrom(packet);
    }

    // Copies from the packet body. The packet is disposed in finally, on success or failure, so
    // callers must not use it after this call; exceptions are wrapped.
    public final PingRequest deserializeFrom(PktPacket packet) 
    {
        try {
            IOElasticBuffer buffer = packet.getBody().getBuffer();
            return deserializeFrom(buffer, 0, buffer.getLength());
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        finally {
            packet.dispose();
        }
    }

    // Needs addr to point at len readable bytes; there is no null or zero check here.
    public final PingRequest deserializeFrom(long addr, int offset, int len)
    {
        if (_pojo != null) {
            _pojo.reset();
        }
        _serializedBufferLength = len;
        this.serializedBuffer(len).putFrom(0, addr, offset, len);
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        return this;
    }

    @Deprecated
    public final PingRequest deserializeFromNative(long addr, int offset, int len)
    {
        return deserializeFrom(addr, offset, len);
    }

    public final PingRequest deserializeFromJson(String json)
    {
        deserializeFromRawJson(json);
        return this;
    }

 
    protected final boolean isPooled()
    {
        // Always reports not pooled, whatever _pool holds.
        return false;
    }
 
    @Override
    public final PingRequest copy() {
        // New entity from the factory, filled by copyInto.
        PingRequest copy = create();
        copyInto(copy);
        return copy;
    }

    public boolean needsSync() {
        return false;
    }
 
    // True for a registered accessor name or any path UtlReflection resolves on message.
    public final boolean fieldExists(Object message, String name)
    {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return _fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name);
    }

    // A name is reflectable when a registered accessor exists, so header and Header qualify.
    // Otherwise the property's return type must be an enum, a primitive, Date, Currency, String or
    // an XString kind. Arrays, unresolved paths and other object types are not reflectable.
    public final boolean isFieldReflectable(Object message, String name)
    {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        if (_fieldReflectors.containsKey(name)) {
            return true;
        }
        else {
            Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name);
            if (c == null || c.isArray()) {
                return false;
            }
            else if (!c.isEnum() && !c.isPrimitive() && c != Date.class && c != Currency.class
                && c != String.class && !XString.class.isAssignableFrom(c)) {
                return false;
            }
            return true;
        }
    }

    public final String getFieldValueAsString(Object message, String name)
    {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        // Dotted names are split on '.': Header is one component, header.x two.
        return getFieldValueAsString(message, name.split("\\."));
    }

    // Paths with several components go through UtlReflection starting at this entity. A single
    // name uses the registered accessor, and an unknown name or an absent header returns null.
    public final String getFieldValueAsString(Object message, String[] pathComponents)
    {
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }

        if (pathComponents.length != 1) {
            Object object = UtlReflection.getProperty(this, 0, pathComponents);
            return object == null ? null : String.valueOf(object);
        }

        IRogFieldReflector<PingRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        if (reflector != null) {
            Object val = reflector.getValue(this);
            if (val != null) {
                return val.toString();
            }
        }

        return null;
    }
 
    public final XString getFieldValueAsRawString(Object message, String name)
    {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return getFieldValueAsRawString(message, name.split("\\."));
    }

    // Same lookup as getFieldValueAsString, returning an XString.
    public final XString getFieldValueAsRawString(Object message, String[] pathComponents)
    {
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }

        if (pathComponents.length != 1) {
            Object object = UtlReflection.getProperty(this, 0, pathComponents);
            return object == null ? null : XString.create(object.toString());
        }

        IRogFieldReflector<PingRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        if (reflector != null) {
            Object val = reflector.getValue(this);
            if (val != null) {
                return XString.create(val.toString());
            }
        }
        return null;
    }

    public final boolean appendFieldValueTo(Object message, String name, XString target)
    {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return appendFieldValueTo(message, name.split("\\."), target);
    }

    // A path with several components returns false when it resolves to null. A single name goes to
    // its accessor, and for the header that accessor throws UnsupportedOperationException.
    public final boolean appendFieldValueTo(Object node, String[] pathComponents, XString target)
    {
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }

        if (pathComponents.length != 1) {
            Object object = UtlReflection.getProperty(this, 0, pathComponents);
            if (object == null) {
                return false;
            }
            else {
                target.append(object.toString());
                return true;
            }
        }

        IRogFieldReflector<PingRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        return reflector != null ?  reflector.appendValueTo(this, target) : false;
    }

    @Override
    public final IStoreObject.EncodingType getContentEncodingType() {
        return IStoreObject.EncodingType.Protobuf;
    }

    public final PktPacket serialize()
    {
        return serializeToPacket();
    }

    public final PingRequest deserialize(PktPacket packet) {
        return deserializeFromPacket(packet);
    }
    // Ignores id and val and returns this unchanged.
    public final IStoreObject setFieldValue(int id, Object val) {
        return this;
    }
    protected final void visitFields(RogGraphVisitor visitor)
    {
        // Goes through getHeader, which may build the Pojo and, under some policies, drop the
        // bytes.
        visitField(visitor, "header", getHeader());
    }

    // Carries the flag to an existing Pojo so its setters throw; a Pojo created later picks it up
    // in pojo().
    public final void setAsReadOnly()
    {
        super.setAsReadOnly();
        if (_pojo != null) {
            _pojo.setAsReadOnly();
        }
    }

    public final void saveMemory()
    {
        // SerializedAndPojo is mapped to OnlySerialized, since conserveMemory does nothing for
        // that policy.
        conserveMemory(_storagePolicy != DataStoragePolicy.SerializedAndPojo ? _storagePolicy : DataStoragePolicy.OnlySerialized);
    }

    // super.dispose() returns the remaining reference count. A negative count on a pooled entity
    // means a second dispose and throws. At zero, a pooled entity goes back to its pool and is
    // counted as disposed. Other cases leave the entity as it is.
    public int dispose() {        
        int count = super.dispose();
        if (count < 0) {
            if (_pool != null) {
                throw new IllegalStateException ("attempt to dispose an already disposed entity");
            }
        }
        else if (count == 0 && _pool != null) {
            _pool.put(this);
            _memstats.onEntityDisposed(PingRequest.class, MemoryStats.EntityType.Message, true);
        }
        return count;
    }

    public void undispose(UUID copyId) {
        // Counted in MemoryStats as a reused allocation.
        super.undispose(copyId);
        _memstats.onEntityAllocated(PingRequest.class, MemoryStats.EntityType.Message, true);
    }

    public final static int getHeaderFieldId()
    {
        return 32752;
    }

    @JsonProperty("header")
    public final void setHeader(MessageHeader val)
    {
        // Also the JSON setter. It goes through pojo(), which under OnlyPojo or SerializedOrPojo
        // discards the serialized bytes.
        pojo().setHeader(val);
    }

    /**
     * Lets the container take ownership of the specified header.
     * <p>
     * Note that the value specified will be disposed along with
     * the container (unless the header is one of the 'taken'
     * references on the value).
     */
    public final void lendHeader(MessageHeader val)
    {
        pojo().lendHeader(val);
    }

    /**
     * caller must take a reference copy of return value if reference is to be held somewhere else. do not modify return value!! 
     */
    @JsonProperty("header")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final MessageHeader getHeader()
    {
        // Returns null when absent, and NON_NULL then leaves the property out of JSON output.
        return pojo().getHeader();
    }

     
    @JsonIgnore
    public final void getHeaderTo( MessageHeader to)
    {
        // Leaves to holding an independent copy, or empty when absent.
        pojo().getHeaderTo(to);
    }

    /**
     * Acquires a reference to this entity's header and returns it.
     * Note that is up to the caller to dispose of the taken artifact
     */
    public final MessageHeader takeHeader()
    {
        return pojo().takeHeader();
    }

    public final boolean hasHeader()
    {
        // Checking presence builds or loads the Pojo; the field accessor's hasValue avoids that
        // when no Pojo is loaded.
        return pojo().hasHeader();
    }

    public final  void clearHeader()
    {
        // Disposes the held header.
        pojo().clearHeader();
    } 
    public static final <T> IRogFieldReflector<PingRequest, T> getFieldReflector(String name) 
    {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return getFieldReflector(name.split("\\."));
    }

    @SuppressWarnings("unchecked")
    public static final <T> IRogFieldReflector<PingRequest, T> getFieldReflector(String[] pathComponents) 
    {
        // Only one-component names are accepted; an unknown name returns null.
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }
        if (pathComponents.length != 1) {
            throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
        }

        // Unchecked cast: T must match the field's type, MessageHeader for the header.
        return (IRogFieldReflector<PingRequest, T>)_fieldReflectors.get(pathComponents[0]);
    }

    public final Object getQueryFieldValue(String name)
    {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }

        // Exact name lookup with no dot splitting; unknown names return null.
        IRogFieldReflector<PingRequest, ?> reflector = _fieldReflectors.get(name);
        return  reflector != null ? reflector.getValue(this) : null;
    }
 

    public final PingRequest init() 
    {
        // Clears the entity, disposing members if the configured conserve-memory setting says so.
        reset();
        return this;
    }

    public final PingRequest setPool(UtlPool<PingRequest> pool)
    {
        _pool = pool;
        return this;
    }

    public final UtlPool<PingRequest> getPool()
    {
        return _pool;
    }
    // Builds JSON with a fresh ObjectMapper that uses annotations only, so only the @JsonProperty
    // header appears. Dates are formatted in GMT, and indentation comes from nv.indent.json,
    // default false. With metadata, the output is wrapped: with null names and no indent it reads
    // {"metadata":M, "data": P}, where M is metadataToJsonString() and P the message JSON.
    public final String toJsonString(boolean includeMetadata, String metadataObjectName, String payloadObjectName)
    {
        ObjectMapper mapper = new ObjectMapper();
        boolean indent = Config.getValue("nv.indent.json", false);
        mapper.configure(MapperFeature.USE_ANNOTATIONS, true)
              .configure(MapperFeature.AUTO_DETECT_GETTERS, false)
              .configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false)
              .configure(MapperFeature.AUTO_DETECT_FIELDS, false)
              .configure(MapperFeature.AUTO_DETECT_SETTERS, false)
              .configure(MapperFeature.AUTO_DETECT_CREATORS, false)
              .configure(MapperFeature.USE_GETTERS_AS_SETTERS, true)
              .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
              .configure(SerializationFeature.INDENT_OUTPUT, indent);

        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        mapper.setDateFormat(dateFormat);   

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            if (includeMetadata) {
                StringBuffer sb = new StringBuffer();
                sb.append("{\"").append((metadataObjectName == null) ? "metadata" : metadataObjectName).append("\":");
                sb.append(metadataToJsonString()).append(",");
                sb.append(indent ? "\n" : " ");
                sb.append("\"").append((payloadObjectName == null) ? "data" : payloadObjectName).append("\":");
                sb.append(indent ? "\n" : " ");
                baos.write(sb.toString().getBytes("utf-8"));
            }

            mapper.writeValue(baos, this);
            
            if (includeMetadata) {
                // Closes the wrapper object opened before the payload.
                baos.write((indent ? "\n}" : "}").getBytes("utf-8"));
            }
            return new String(baos.toByteArray(), "utf-8");
        }
        catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            }
            throw new RuntimeException(e);
        }
    }

    public final String toJsonString()
    {
        return toJsonString(false, null, null);
    }

    public final String toString()
    {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(" {");
        // Counter that puts a comma before every field after the first; with no header present the
        // braces stay empty.
        int c = 0;
        if (hasHeader())
            builder.append(0==c++?"":",").append("Header=").append(getHeader());
        builder.append("}");
        return builder.toString();
    }
}
