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
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogFieldReflector;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.impl.RogGraphVisitor;
import com.prilavia.rog.impl.RogNode;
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
 * The generated-entity metadata here pins the wire encoding and the factory ids; the type id 6 and
 * factory id 132 must match the values passed to the RogNode constructor below.
 */
@AdmGenerated(encoding = "protobuf", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 579)", date = "2/13/25 9:50 PM", buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding")
@AdmFactoryInfo(factoryClass = MessageFactory.class, typeId = 6, vfid = 132, ofid = 132)
@JsonPropertyOrder({"header", "agentInfo"})
public final class Heartbeat extends RogNode implements IHeartbeat, IIOBufferBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<Heartbeat>, AdmRuntime.BufferSizer
{
    
    // Preamble
    // ========
    static final class HeartbeatPoolFactoryItemCreateArgument 
    {
        UUID id;
        boolean wasCreated;
        HeartbeatPoolFactoryItemCreateArgument init(UUID id)
        {
            this.id = id;
            this.wasCreated = false;

            return this;
        }
    }
    // Pool factory for Heartbeat entities; createItem expects a
    // HeartbeatPoolFactoryItemCreateArgument and flags it so the caller can tell a fresh
    // allocation from a pooled reuse.
    private static final class HeartbeatPoolFactory implements UtlPool.Factory<Heartbeat>
    {
        @Override
        public final Heartbeat createItem(Object object)
        {
            // The pool hands the create argument through as Object; any other argument type fails
            // this cast with a ClassCastException.
            final HeartbeatPoolFactoryItemCreateArgument arg = HeartbeatPoolFactoryItemCreateArgument.class.cast(object);
            // Set before construction so the caller sees that this get() allocated rather than
            // reused.
            arg.wasCreated = true;
            return new Heartbeat(arg.id);
        }
        @Override
        public final Heartbeat[] createItemArray(int size)
        {
            return new Heartbeat[size];
        }
    }
    // Pool items dropped by the pool without being returned are reported to memory stats as leaks.
    private static final class HeartbeatPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Heartbeat>
    {
        @Override
        public final void process(Heartbeat evictedItem) {
            _memstats.onEntityLeaked(Heartbeat.class, MemoryStats.EntityType.Message);
        }
    }

    private static final class HeartbeatPojoPoolFactory implements UtlPool.Factory<Pojo>
    {
        @Override
        public final Pojo createItem(Object object)
        {
            return new Pojo();
        }
        @Override
        public final Pojo[] createItemArray(int size)
        {
            return new Pojo[size];
        }
    }
    private static final class HeartbeatPojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo>
    {
        @Override
        public final void process(Pojo evictedItem) 
        {
            _memstats.onEntityPojoLeaked(Heartbeat.class, MemoryStats.EntityType.Message);
        }
    }

    private static final class HeartbeatSerializerPoolFactory implements UtlPool.Factory<Serializer>
    {
        @Override
        public final Serializer createItem(Object object)
        {
            return new Serializer();
        }
        @Override
        public final Serializer[] createItemArray(int size)
        {
            return new Serializer[size];
        }
    }
    private static final class HeartbeatSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Serializer>
    {
        @Override
        public final void process(Serializer evictedItem) 
        {
            _memstats.onEntitySerializerLeaked(Heartbeat.class, MemoryStats.EntityType.Message);
        }
    }

    private static final class HeartbeatDeserializerPoolFactory implements UtlPool.Factory<Deserializer>
    {
        @Override
        public final Deserializer createItem(Object object)
        {
            return new Deserializer();
        }
        @Override
        public final Deserializer[] createItemArray(int size)
        {
            return new Deserializer[size];
        }
    }
    private static final class HeartbeatDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Deserializer>
    {
        @Override
        public final void process(Deserializer evictedItem) 
        {
            _memstats.onEntityDeserializerLeaked(Heartbeat.class, MemoryStats.EntityType.Message);
        }
    }

    /**
     *  Serializer for {@link Heartbeat}s that will serialize to a supplied {@link IOBuffer}.
     */
    public final static class Serializer implements UtlPool.Item<Serializer>, AdmRuntime.BufferSizer
    {
        
        /**
         * Nested serializers are created private, so their allocation and disposal are not counted
         * in memory stats.
         */
        private final MessageHeader.Serializer _headerSerializer = MessageHeader.Serializer.create(true);
        private final AgentInfo.Serializer _agentInfoSerializer = AgentInfo.Serializer.create(true);

        /**
         * The flags are bit values OR-ed into _flags. Created marks a fresh allocation, pooled
         * marks an instance sitting in the pool, and private marks one excluded from memory stats.
         */
        private static final byte FLG_CREATED = 1;
        private static final byte FLG_POOLED = 2;
        private static final byte FLG_PRIVATE = 4;

        private static final MemoryStats _memstats = MemoryStats.getInstance();

        private Heartbeat _entity;
        private long _addr;
        private int _len;
        private AdmRuntime.BufferSizer _sizer;
        private UtlPool<Serializer> _pool;
        private byte _flags;

        /**
         * Creates an instance of Serializer
         */
        Serializer() 
        { 
            setCreated();
        }

        /**
        * Creates an initialized (but unbacked) Heartbeat Serializer.
        * Callers MUST invoke {@link Serializer#init(IOBuffer)} or {@link Serializer#init(long, int)} before using this serializer.
        */
        public static final Serializer create(boolean pvt) 
        {
            // Pool get with a null argument; the Serializer pool factory ignores it.
            final Serializer serializer = _entitySerializerPool.get(null);
            if (pvt) serializer.setPrivate();
            else
            {
                serializer.clearPrivate();
                // The last argument reports whether this instance came from reuse rather than a
                // fresh construction. It is read before clearPooled, but only the created flag is
                // consulted.
                _memstats.onEntitySerializerAllocated(Heartbeat.class, MemoryStats.EntityType.Message, !serializer.isCreated());
            }
            return serializer.clearPooled();
        }

        /**
        * Creates an initialized (but unbacked) Heartbeat Serializer.
        * Callers MUST invoke {@link Serializer#init(IOBuffer)} or {@link Serializer#init(long, int)} before using this serializer.
        */
        public static final Serializer create() 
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

        private final void ensureCapacity(int val) 
        {
            // The sizer may move the buffer, so _addr is replaced with the returned base address.
            // Every write after this point must use the updated _addr.
            if (_sizer != null) _addr = _sizer.ensureCapacity(_addr, val);
        }

        /**
        * Initializes the serializer to serialize into the serialized buffer of the supplied entity.
        */
        final Serializer init(Heartbeat entity) 
        {
            init(entity.getSerializedBuffer(), 0);
            _entity = entity;
            return this;
        }

        /**
        * Initializes this serializer to write to the supplied native memory location.
        * This method is used to ready the serializer for use. Should be called before
        * calling methods to serialize (e.g. field setters). Unless the target buffer
        * is guaranteed to be big enough for all serialized data including nested message
        * and array fields, then the serializer should be configured with an instance of
        * a {@link AdmRuntime.BufferSizer} implementation to support automatic growth on demand
        */
        public final Serializer init(long addr, int len)
        {
            _entity = null;
            _len = len;
            _addr = addr;
            return this;
        }

        /**
        * Initializes this serializer to write to the passed in buffer.
        * This method is used to ready the serializer for use. Should be called before
        * calling methods to serialize (e.g. field setters)
        */
        public final Serializer init(IOBuffer buffer, int len)
        {
            return init(buffer.getNativeAddress(), len);
        }

        /**
        * Sets the buffer to write to to be the supplied buffer. This buffer MUST be of the correct length. 
        * This method is used to ready the serializer for use. Should be called before
        * calling methods to serialize (e.g. field setters)
        * NOTE: Setting the buffer will also set the current serialization length to 0.
        */
        public final Serializer init(IOBuffer buffer)
        {
            return init(buffer.getNativeAddress(), 0);
        }

        /**
        * Set the buffer sizer to support writing past the end of current buffer. This can be required when serializing 
        * nested messages and/or arrays without setting the correct buffer length
        */
        public final Serializer setSizer(AdmRuntime.BufferSizer sizer)
        {
            _sizer = sizer;
            return this;
        }

        /**
         * Returns whether a buffer sizer is set on this serializer
         */
        public final boolean hasSizer()
        {
            return _sizer != null;
        }

        /**
        * Returns whether the serializer is initialized
        */
        public final boolean isInitialized()
        {
            return _addr != 0;
        }

        /**
        * Returns the length of the serialized buffer
        */
        public final int getSerializedLength()
        {
            if (!isInitialized())
            {
                throw new IllegalStateException("not initialized");
            }

            return _len;
        }

        /**
        * Gets a copy of the serialized message to specified buffer
        */
        public final void getTo(IOBuffer buffer, int offset)
        {
            if (!isInitialized())
            {
                throw new IllegalStateException("not initialized");
            }

            // Space is checked against the buffer length minus offset. For example, a length of
            // 100 at offset 90 with _len 12 throws an exception.
            if (buffer.getLength() - offset < _len)
            {
                throw new IllegalArgumentException("not enough space in supplied buffer");
            }

            buffer.putFrom(offset, _addr, 0, _len);
        }

        /**
        * Gets a copy of the serialized message to specified buffer
        */
        public final int getTo(long addr, int offset)
        {
            if (!isInitialized())
            {
                throw new IllegalStateException("not initialized");
            }

            // No bounds check is possible on a raw address; the caller must guarantee _len bytes
            // at addr+offset.
            IOBuffer.copy(_addr, 0, addr, offset, _len);
            return _len;
        }

        /**
        * Copies the argument buffer into this writer.
        */
        public final void putFrom(IOBuffer buffer, int offset, int len)
        {
            if (!isInitialized())
            {
                throw new IllegalStateException("not initialized");
            }

            // Without a sizer, nothing checks capacity, and writing past the end of the native
            // buffer corrupts memory.
            if (hasSizer()) ensureCapacity(_len + len);

            buffer.getTo(offset, _addr, _len, len);
            _len += len;
        }

        /**
        * Copies the argument buffer into this writer.
        */
        public final void putFrom(long addr, int offset, int len)
        {
            if (!isInitialized())
            {
                throw new IllegalStateException("not initialized");
            }

            if (hasSizer()) ensureCapacity(_len + len);

            IOBuffer.copy(addr, offset, _addr, _len, len);
            _len += len;
        }

        /**
         * Serializes the provided {@link MessageHeader} into this Heartbeat's backing buffer. 
         * If a buffer sizer implementation was not configured for this serializer, callers must ensure 
         * that the backing buffer has enough space post the current write position to write out
         * the value specified for this field.
         * @param val The {@link MessageHeader} to write out.
         */
        public final Serializer header(MessageHeader val) { 
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (val == null) return this;
            // sync first so the header's serialized buffer reflects pending POJO changes before
            // its length is taken.
            val.sync();
            final int rawLen = val.getSerializedBufferLength();
            // Capacity covers the tag, the length varint and the body. For example, a 40-byte body
            // needs 3 + 1 + 40 = 44 bytes.
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, rawLen));
            // 262018 is the protobuf key (32752 << 3) | 2, which is field 32752 with the
            // length-delimited wire type. Since 262018 is at least 16384, its varint always takes
            // 3 bytes.
            _len += IOBuffer.putVarint32(_addr, _len, 262018);
            _len += IOBuffer.putVarint32(_addr, _len, rawLen);
            // serializeTo writes the body at _addr+_len without advancing _len, so rawLen is added
            // separately.
            val.serializeTo(_addr, _len);
            _len += rawLen;
            return this;
        }

        /**
         * Serializes the provided {@link MessageHeader.Serializer} into this Heartbeat's backing buffer. 
         * If a buffer sizer implementation was not configured for this serializer, callers must ensure 
         * that the backing buffer has enough space post the current write position to write out
         * the value specified for this field. 
         * @param val The {@link MessageHeader.Serializer} to write out.
         */
        public final Serializer header(MessageHeader.Serializer val) { 
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength()));
            _len += IOBuffer.putVarint32(_addr, _len, 262018);
            // The length is written before the body, so val must report its final serialized
            // length here.
            _len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
            // getTo returns the number of bytes copied, which advances the write position.
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * Serializes the provided {@link MessageHeader.Deserializer} into this Heartbeat's backing buffer. 
         * If a buffer sizer implementation was not configured for this serializer, callers must ensure 
         * that the backing buffer has enough space post the current write position to write out
         * the value specified for this field. 
         * @param val The {@link MessageHeader.Deserializer} to write out.
         */
        public final Serializer header(MessageHeader.Deserializer val) { 
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength()));
            _len += IOBuffer.putVarint32(_addr, _len, 262018);
            _len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * Serializes the provided buffer as a {@link MessageHeader} into this Heartbeat's backing buffer. 
         * A null buffer may only be supplied with offset and len of 0, in which case an empty entity is written.
         * If a buffer sizer implementation was not configured for this serializer then callers must ensure that the backing buffer 
         * has enough space post the current write position to write out the buffer that will be specified for this field.
         * @param val The buffer holding the serialized MessageHeader.
         * @param offset The offset into the buffer of the serialized MessageHeader.
         * @param len The length of the serialized MessageHeader to write out.
         */
        public final Serializer header(IOBuffer val, int offset, int len) { 
            if (!isInitialized()) throw new IllegalStateException("not initialized");

            // A null buffer with zero length writes a field with an empty body, which a reader
            // will see as a present but empty header.
            if (val == null && (offset > 0 || len > 0)) {
                throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
            }

            // len is trusted as given; the copy reads exactly len bytes starting at offset.
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, len));
            _len += IOBuffer.putVarint32(_addr, _len, 262018);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            if (val != null) val.getTo(offset, _addr, _len, len);
            _len += len;
            
            return this;
        }

         /**
         * Serializes the provided native buffer as a {@link MessageHeader} into this Heartbeat's backing buffer. 
         * An address of 0 may only be supplied with offset and len of 0, in which case an empty entity is written.
         * If a buffer sizer implementation was not configured for this serializer then callers must ensure that the
         * backing buffer has enough space post the current write position to write out the buffer that will be specified for this field.
         * @param addr The native address of the serialized MessageHeader.
         * @param offset The offset from the address of the serialized MessageHeader.
         * @param len The length of the serialized MessageHeader to write out.
         */
        public final Serializer header(long addr, int offset, int len) { 
            if (!isInitialized()) throw new IllegalStateException("not initialized");

            // Address 0 stands for "no source" here; only an empty body may be written from it.
            if (addr == 0 && (offset > 0 || len > 0)) {
                throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
            }

            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, len));
            _len += IOBuffer.putVarint32(_addr, _len, 262018);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            if (addr != 0) IOBuffer.copy(addr, offset, _addr, _len, len);
            _len += len;
            
            return this;
        }

        /**
         * Serializes the provided {@link AgentInfo} into this Heartbeat's backing buffer. 
         * If a buffer sizer implementation was not configured for this serializer, callers must ensure 
         * that the backing buffer has enough space post the current write position to write out
         * the value specified for this field.
         * @param val The {@link AgentInfo} to write out.
         */
        public final Serializer agentInfo(AgentInfo val) { 
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (val == null) return this;
            val.sync();
            final int rawLen = val.getSerializedBufferLength();
            // 262010 is the key (32751 << 3) | 2 for agentInfo, which also encodes to 3 varint
            // bytes.
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, rawLen));
            _len += IOBuffer.putVarint32(_addr, _len, 262010);
            _len += IOBuffer.putVarint32(_addr, _len, rawLen);
            val.serializeTo(_addr, _len);
            _len += rawLen;
            return this;
        }

        /**
         * Serializes the provided {@link AgentInfo.Serializer} into this Heartbeat's backing buffer. 
         * If a buffer sizer implementation was not configured for this serializer, callers must ensure 
         * that the backing buffer has enough space post the current write position to write out
         * the value specified for this field. 
         * @param val The {@link AgentInfo.Serializer} to write out.
         */
        public final Serializer agentInfo(AgentInfo.Serializer val) { 
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, val.getSerializedLength()));
            _len += IOBuffer.putVarint32(_addr, _len, 262010);
            _len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * Serializes the provided {@link AgentInfo.Deserializer} into this Heartbeat's backing buffer. 
         * If a buffer sizer implementation was not configured for this serializer, callers must ensure 
         * that the backing buffer has enough space post the current write position to write out
         * the value specified for this field. 
         * @param val The {@link AgentInfo.Deserializer} to write out.
         */
        public final Serializer agentInfo(AgentInfo.Deserializer val) { 
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, val.getSerializedLength()));
            _len += IOBuffer.putVarint32(_addr, _len, 262010);
            _len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * Serializes the provided buffer as a {@link AgentInfo} into this Heartbeat's backing buffer. 
         * A null buffer may only be supplied with offset and len of 0, in which case an empty entity is written.
         * If a buffer sizer implementation was not configured for this serializer then callers must ensure that the backing buffer 
         * has enough space post the current write position to write out the buffer that will be specified for this field.
         * @param val The buffer holding the serialized AgentInfo.
         * @param offset The offset into the buffer of the serialized AgentInfo.
         * @param len The length of the serialized AgentInfo to write out.
         */
        public final Serializer agentInfo(IOBuffer val, int offset, int len) { 
            if (!isInitialized()) throw new IllegalStateException("not initialized");

            if (val == null && (offset > 0 || len > 0)) {
                throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
            }

            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, len));
            _len += IOBuffer.putVarint32(_addr, _len, 262010);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            if (val != null) val.getTo(offset, _addr, _len, len);
            _len += len;
            
            return this;
        }

         /**
         * Serializes the provided native buffer as a {@link AgentInfo} into this Heartbeat's backing buffer. 
         * An address of 0 may only be supplied with offset and len of 0, in which case an empty entity is written.
         * If a buffer sizer implementation was not configured for this serializer then callers must ensure that the
         * backing buffer has enough space post the current write position to write out the buffer that will be specified for this field.
         * @param addr The native address of the serialized AgentInfo.
         * @param offset The offset from the address of the serialized AgentInfo.
         * @param len The length of the serialized AgentInfo to write out.
         */
        public final Serializer agentInfo(long addr, int offset, int len) { 
            if (!isInitialized()) throw new IllegalStateException("not initialized");

            if (addr == 0 && (offset > 0 || len > 0)) {
                throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
            }

            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, len));
            _len += IOBuffer.putVarint32(_addr, _len, 262010);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            if (addr != 0) IOBuffer.copy(addr, offset, _addr, _len, len);
            _len += len;
            
            return this;
        }

        /**
        * Finalizes the serialization. This should be called once all serialization is complete. It sets the serialized buffer
        * length on the backing {@link com.prilavia.service.messages.Heartbeat} after which the serializer
        * should no longer be used. Returns the final serialized message length.
        * @returns The length of the serialized message in bytes.
        */
        public final int done()
        {
            if (_entity != null)
            {
                _entity.setSerializedBufferLength(_len);
            }
            return _len;
        }

        @Override
        public final Serializer init() { return this; }

        @Override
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
         * Clearing the created flag lets a later create() report this instance as reused. Without
         * a pool the instance is simply dropped.
         */
        final void dispose()
        {
            clearCreated();
            _sizer = null;
            if (_pool != null) 
            {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) 
                {
                    _memstats.onEntitySerializerDisposed(Heartbeat.class, MemoryStats.EntityType.Message, true);
                }
            }
        }

        /**
         * BufferSizer callback used by nested serializers. It requires a sizer to be set,
         * otherwise it throws a NullPointerException, and it also rebases this serializer's _addr.
         */
        @Override
        public final long ensureCapacity(long addr, int capacity) 
        {
            return _addr = _sizer.ensureCapacity(addr, capacity);
        }
    }

    /**
     * Deserializer for Heartbeat that deserializes from a supplied {@link IOBuffer}.
     */
    public final static class Deserializer implements UtlPool.Item<Deserializer>
    {
        /**
         * Callback interface for deserialization to receive field notifications via callback methods.
         */
        public interface Callback
        {
            void handleHeader(MessageHeader.Deserializer val);
            void handleAgentInfo(AgentInfo.Deserializer val);
        }

        /**
         * Abstract callback implementation for Deserialization
         */
        public abstract static class AbstractCallbackImpl implements Callback
        {
            public void handleHeader(MessageHeader.Deserializer val) {}
            public void handleAgentInfo(AgentInfo.Deserializer val) {}
        }

        /**
         * The nested deserializers are reinitialized for every occurrence of their field. A
         * callback holding on to one after it returns will see it change.
         */
        private final MessageHeader.Deserializer _headerDeserializer = MessageHeader.Deserializer.create(true);
        private final AgentInfo.Deserializer _agentInfoDeserializer = AgentInfo.Deserializer.create(true);

        private static final byte FLG_CREATED = 1;
        private static final byte FLG_POOLED = 2;
        private static final byte FLG_PRIVATE = 4;

        private static final MemoryStats _memstats = MemoryStats.getInstance();

        /**
         * This holds the byte count of the last varint read and is overwritten by every
         * getVarint32 call. The run loop depends on reading it right after each call.
         */
        private final IOBuffer.VarintDeserializeLength _varintDeserializeLength = new IOBuffer.VarintDeserializeLength();

        private boolean _stopped;

        private long _addr;
        private int _offset;
        private int _len;
        private UtlPool<Deserializer> _pool;
        private byte _flags;

        /**
         * Creates an instance of Deserializer
         */
        Deserializer() 
        { 
            setCreated();
        }

        /** 
         * Creates an initialized (but unbacked) Heartbeat Deserializer.
         * Callers MUST initialized the created deserializer by invoking {@link #init(IOBuffer, int, int)} or {@link Deserializer#init(long, int, int)}
         * before attempting to extract data using this deserializer.
         */
        public static final Deserializer create(boolean pvt) 
        {
            final Deserializer deserializer = _entityDeserializerPool.get(null);
            if (pvt) deserializer.setPrivate();
            else
            {
                deserializer.clearPrivate();
                _memstats.onEntityDeserializerAllocated(Heartbeat.class, MemoryStats.EntityType.Message, !deserializer.isCreated());
            }
            return deserializer.clearPooled();
        }

        /** 
         * Creates an initialized (but unbacked) Heartbeat Deserializer.
         * Callers MUST initialized the created deserializer by invoking {@link #init(IOBuffer, int, int)} or {@link Deserializer#init(long, int, int)}
         * before attempting to extract data using this deserializer.
         */
        public static final Deserializer create() 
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
         * Initializes this deserializer to extract serialized data from the supplied native address.
         * @param addr The native address containing a serialized Heartbeat.
         * @param offset The offset from the address at which to start the deserialization.
         * @param len The length of the serialized Heartbeat at the supplied address.
         */
        public final Deserializer init(long addr, int offset, int len)
        {
            _addr = addr;
            _offset = offset;
            _len = len;
            return this;
        }

        /**
         * Initializes this deserializer to extract serialized data from the supplied buffer.
         * @param buffer The buffer containing a serialized Heartbeat.
         * @param offset The offset into the buffer at which to start the deserialization.
         * @param len The length of the serialized Heartbeat in the supplied buffer.
         */
        public final Deserializer init(IOBuffer buffer, int offset, int len)
        {
            // buffer.getNativeAddress is read now; if the buffer is later reallocated, this
            // deserializer keeps pointing at the old memory.
            _addr = buffer.getNativeAddress();
            _offset = offset;
            _len = len;
            return this;
        }

        /**
        * Returns whether the deserializer is initialized
        */
        public final boolean isInitialized()
        {
            return _addr != 0;
        }

        /**
         * Returns the length of the serialized message handled by this deserializer. This corresponds to the length
         * argument supplied when initializing this deserializer.
         * @returns The length of the serialized message being handled by this deserializer.
         */
        public final int getSerializedLength()
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            return _len;
        }

        /**
         * Transfers the underlying serialized buffer to the specified buffer.
         * Callers must ensure that the buffer has enough space to hold the serialized buffer.
         * @param buffer The buffer to transfer the serialized buffer to.
         * @param offset The offset into the buffer at which to start the transfer.
         */
        public final void getTo(IOBuffer buffer, int offset)
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (buffer.getLength() - offset < _len) throw new IllegalArgumentException("not enough space in supplied buffer");
            buffer.putFrom(offset, _addr, _offset, _len);
        }

        /**
         * Transfers the underlying serialized buffer to the specified native address.
         * Callers must ensure that the the buffer exists at the specified address and has enough space to hold
         * the serialized buffer.
         * @param addr The native address to transfer the serialized buffer to.
         * @param offset The native address offset at which to start the transfer.
         */
        public final int getTo(long addr, int offset)
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            IOBuffer.copy(_addr, _offset, addr, offset, _len);
            return _len;
        }

        /**
         * Runs all field deserializers using the provided callback {@link Callback callback}.
         * @param cb The callback to receive deserialized fields.
         */
        public final void run(Callback cb) 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");

            final long addr = _addr;
            // lim is exclusive. A field whose declared length runs past lim is not detected here.
            final int lim = _offset + _len;
            int tlen, flen, ftag, ftype, len, pos = _offset;

            // pos advances by tag length plus field length. stop() set in a callback ends the loop
            // after the current field.
            for (_stopped = false; !_stopped && pos < lim; pos += tlen+flen)
            {
                ftag = IOBuffer.getVarint32(addr, pos, _varintDeserializeLength);
                // The low 3 bits of the key are the wire type and the rest is the field number.
                // For example, 262018 gives wire type 2 and field 32752.
                ftype = ftag & 7;
                switch(ftag >>> 3) 
                {
                    case 32751:
                        if (ftype != 2)
                        {
                            throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32751");
                        }
                        // The tag length must be captured before the next getVarint32 call
                        // overwrites _varintDeserializeLength.
                        tlen = _varintDeserializeLength.value;
                        flen = IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
                        cb.handleAgentInfo(_agentInfoDeserializer.init(addr, pos+tlen+_varintDeserializeLength.value, flen));
                        // flen grows to cover the length prefix too, so pos lands on the next key.
                        flen += _varintDeserializeLength.value;
                        break;
                    case 32752:
                        if (ftype != 2)
                        {
                            throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32752");
                        }
                        tlen = _varintDeserializeLength.value;
                        flen = IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
                        cb.handleHeader(_headerDeserializer.init(addr, pos+tlen+_varintDeserializeLength.value, flen));
                        flen += _varintDeserializeLength.value;
                        break;
                    // Unknown fields are skipped by wire type. Type 0 is a varint, 1 is 8 fixed
                    // bytes, 2 is length-prefixed and 5 is 4 fixed bytes. Any other type,
                    // including group markers 3 and 4, is treated as corrupt.
                    default:
                        // skip unknown fields according to their wire type
                        switch(ftype) 
                        {
                            case 0:
                                tlen = _varintDeserializeLength.value;
                                // The value itself is discarded; only its encoded length is needed
                                // to skip it.
                                IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
                                flen = _varintDeserializeLength.value;
                                break;
                            case 1:
                                tlen = _varintDeserializeLength.value;
                                flen = 8;
                                break;
                            case 2:
                                tlen = _varintDeserializeLength.value;
                                len = IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
                                flen = len + _varintDeserializeLength.value;
                                break;
                            case 5:
                                tlen = _varintDeserializeLength.value;
                                flen = 4;
                                break;
                            default:
                                // The key is decoded again just for the message, which reports the
                                // field number without the wire type.
                                throw new IllegalStateException("corrupt field - #" + (IOBuffer.getVarint32(addr, pos, _varintDeserializeLength) >>> 3));
                        }
                        break;
                }
            }
        }

        /**
         * Requests that the deserialization of a {@link com.prilavia.service.messages.Heartbeat} be stopped.
         * This is useful if wanting to deserialize only certain fields of an {@link com.prilavia.service.messages.Heartbeat}.
         * 
         * Note that this method MUST be called from within the context of a call to {@link Deserializer.Callback}
         * methods to have any effect.
         */
        public final void stop()
        {
            _stopped = true;
        }

        @Override
        public final Deserializer init() { return this; }

        @Override
        public final Deserializer setPool(UtlPool<Deserializer> pool)
        {
            _pool = pool;
            return this;
        }

        public final UtlPool<Deserializer> getPool() 
        {
            return _pool;
        }

        final void dispose()
        {
            clearCreated();
            if (_pool != null) 
            {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) 
                {
                    _memstats.onEntityDeserializerDisposed(Heartbeat.class, MemoryStats.EntityType.Message, true);
                }
            }
        }
    }

    /**
     * POJO bound to an {@link com.prilavia.service.messages.Heartbeat}.
     */
    public final static class Pojo implements UtlPool.Item<Pojo>
    {
        private final class DeserializationCallback implements Deserializer.Callback
        {
            public final void handleHeader(MessageHeader.Deserializer val) { 
                Pojo.this.setHeaderFrom(val);
            }
            public final void handleAgentInfo(AgentInfo.Deserializer val) { 
                Pojo.this.setAgentInfoFrom(val);
            }
        }

        private static final byte FLG_CREATED = 0x01;
        private static final byte FLG_POOLED = 0x02;
        private static final byte FLG_PRIVATE = 0x04;
        /**
         * When set, nested entities are switched to POJO form after each write or copy.
         */
        private static final byte FLG_ONLY_POJOS = 0x08;

        private static final MemoryStats _memstats = MemoryStats.getInstance();

        // Fields
        private MessageHeader _usrHeader;
        private AgentInfo _usrAgentInfo;

        private final long[] _fieldBitmask = new long[1];

        private final DeserializationCallback _deserializationCallback = new DeserializationCallback();

        private UtlPool<Pojo> _pool;
        private boolean _initialized;
        private boolean _readonly;
        private boolean _dirty;
        private byte _flags;

        /**
         * Creates an instance of Pojo
         */
        Pojo () 
        { 
            setCreated();
        }

        /** 
         * Creates an uninitialized Heartbeat POJO. 
         */
        public static final Pojo create(boolean pvt) 
        {
            final Pojo pojo = _entityPojoPool.get(null);
            if (pvt) pojo.setPrivate();
            else
            {
                pojo.clearPrivate();
                _memstats.onEntityPojoAllocated(Heartbeat.class, MemoryStats.EntityType.Message, !pojo.isCreated());
            }
            return pojo.clearPooled();
        }

        /** 
         * Creates an uninitialized Heartbeat POJO. 
         */
        public static final Pojo create()
        {
            return create(false);
        }

        public final boolean hasHeader()
        {
            return (_fieldBitmask[0]&1) != 0;
        }

        public final MessageHeader getHeader() 
        {
            return hasHeader() ? _usrHeader : null;
        }

        public final void getHeaderTo(final MessageHeader to)
        {
            // The target is always cleared, so an absent header leaves it empty rather than
            // unchanged.
            to.clear();

            if (!hasHeader()) return;
            // sync makes the nested serialized buffer current before it is copied byte for byte
            // into the target.
            _usrHeader.sync();
            to.deserializeFrom(_usrHeader.getSerializedBuffer(), 0, _usrHeader.getSerializedBufferLength());
            if (isOnlyPojos()) _usrHeader.pojo(true);
        }

        public final MessageHeader takeHeader()
        {
            // This adds a reference for the caller, who then owns one disposal. It returns null
            // when no header was ever set.
            if (_usrHeader != null) _usrHeader.acquire();
            return _usrHeader;
        }

        public final void setHeader(MessageHeader val) 
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            // Setting the same instance again is a no-op, which avoids clearing the value that is
            // about to be kept.
            if (_usrHeader == val) return;
            
            if (val == null) {
                clearHeader();
                return;
            }

            if (_usrHeader != null) {
                // The previous header is cleared, not disposed, when it is replaced.
                _usrHeader.clear();
            }

            _usrHeader = val;
            if (isOnlyPojos()) _usrHeader.pojo(true);
            _fieldBitmask[0] |= 1;
            _dirty = true;
        }

        public final void setHeaderFrom(MessageHeader.Deserializer deserializer)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (deserializer == null) 
            {
                clearHeader();
                return;
            }

            if (_usrHeader != null) 
            {
                _usrHeader.clear();
            }

            _usrHeader = MessageHeader.create();
            // A zero-length nested field produces a present but empty header.
            if (deserializer.getSerializedLength() > 0) _usrHeader.deserializeFrom(deserializer);
            if (isOnlyPojos()) _usrHeader.pojo(true);
            _fieldBitmask[0] |= 1;
            _dirty = true;
        }

        public final void lendHeader(MessageHeader val) 
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (_usrHeader == val) return;
            
            if (val == null) {
                clearHeader();
                return;
            }

            if (_usrHeader != null) {
                _usrHeader.clear();
            }

            // Lending takes a reference instead of adopting ownership, so the lender's copy stays
            // valid after this POJO disposes it.
            val.acquire();
            _usrHeader = val;
            _fieldBitmask[0] |= 1;
            _dirty = true;
        }

        public final void clearHeader()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasHeader()) return;
            // Disposal drops this POJO's ownership or reference; nothing is done when the field is
            // absent.
            _usrHeader.dispose();
            _usrHeader = null;
            _fieldBitmask[0] &= ~1;
            _dirty = true;
        }
        public final boolean hasAgentInfo()
        {
            return (_fieldBitmask[0]&2) != 0;
        }

        public final AgentInfo getAgentInfo() 
        {
            return hasAgentInfo() ? _usrAgentInfo : null;
        }

        public final void getAgentInfoTo(final AgentInfo to)
        {
            to.clear();

            if (!hasAgentInfo()) return;
            _usrAgentInfo.sync();
            to.deserializeFrom(_usrAgentInfo.getSerializedBuffer(), 0, _usrAgentInfo.getSerializedBufferLength());
            if (isOnlyPojos()) _usrAgentInfo.pojo(true);
        }

        public final AgentInfo takeAgentInfo()
        {
            if (_usrAgentInfo != null) _usrAgentInfo.acquire();
            return _usrAgentInfo;
        }

        public final void setAgentInfo(AgentInfo val) 
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (_usrAgentInfo == val) return;
            
            if (val == null) {
                clearAgentInfo();
                return;
            }

            if (_usrAgentInfo != null) {
                _usrAgentInfo.clear();
            }

            _usrAgentInfo = val;
            if (isOnlyPojos()) _usrAgentInfo.pojo(true);
            _fieldBitmask[0] |= 2;
            _dirty = true;
        }

        public final void setAgentInfoFrom(AgentInfo.Deserializer deserializer)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (deserializer == null) 
            {
                clearAgentInfo();
                return;
            }

            if (_usrAgentInfo != null) 
            {
                _usrAgentInfo.clear();
            }

            _usrAgentInfo = AgentInfo.create();
            if (deserializer.getSerializedLength() > 0) _usrAgentInfo.deserializeFrom(deserializer);
            if (isOnlyPojos()) _usrAgentInfo.pojo(true);
            _fieldBitmask[0] |= 2;
            _dirty = true;
        }

        public final void lendAgentInfo(AgentInfo val) 
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (_usrAgentInfo == val) return;
            
            if (val == null) {
                clearAgentInfo();
                return;
            }

            if (_usrAgentInfo != null) {
                _usrAgentInfo.clear();
            }

            val.acquire();
            _usrAgentInfo = val;
            _fieldBitmask[0] |= 2;
            _dirty = true;
        }

        public final void clearAgentInfo()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasAgentInfo()) return;
            _usrAgentInfo.dispose();
            _usrAgentInfo = null;
            _fieldBitmask[0] &= ~2;
            _dirty = true;
        }

        public final void clear()
        {
            // Read-only is lifted first, because the clear calls below throw on a read-only POJO.
            _readonly = false;
            clearHeader();
            clearAgentInfo();
            _fieldBitmask[0] = 0;
            _dirty = true;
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

        /**
         * Returns whether the backing POJO is initialized
         * @return whether the backing POJO is initialized
         */
        public final boolean isInitialized()
        {
            return _initialized;
        }

        /**
         * Sets the pojo is initialized
         */
        public final void setInitialized()
        {
            _initialized = true;
        }

        /**
        * Marks the POJO as not modified
        */
        public final void clearDirty()
        {
            _dirty = false;
        }

        /**
        * Marks the POJO as modified
        */
        public final void forceDirty()
        {
            _dirty = true;
        }

        /**
         * Returns whether the POJO was modified
         * @return whether the POJO was modified
         */
        public final boolean isDirty()
        {
            return _dirty;
        }

        /**
         * Returns the length of the Heartbeat if serialized into a contiguous output buffer.
         * @returns the length of the serialized message in bytes.
         */
        public final int getSerializedLength() {
            // The sum is the exact serialized size, so sync can size the buffer without growth. A
            // nested entity with a dirty POJO is measured from that POJO, otherwise from its
            // serialized buffer.
            int len = 0;

            if (hasHeader()) {
                len += _usrHeader.hasDirtyPojo() ? 
                    ProtobufUtil.varlenFieldSerializedLength(32752, _usrHeader.pojo().getSerializedLength()) :
                    ProtobufUtil.varlenFieldSerializedLength(32752, _usrHeader.getSerializedBufferLength());
            }

            if (hasAgentInfo()) {
                len += _usrAgentInfo.hasDirtyPojo() ? 
                    ProtobufUtil.varlenFieldSerializedLength(32751, _usrAgentInfo.pojo().getSerializedLength()) :
                    ProtobufUtil.varlenFieldSerializedLength(32751, _usrAgentInfo.getSerializedBufferLength());
            }

            return len;
        }

        /**
         * Serializes the backing POJO
         * @param serializer the serializer to serialize the POJO with
         * @returns the length of the serialized message in bytes.
         */
        public final int serialize(Serializer serializer) {
            // The serializer must already be bound to memory; fields are written header first,
            // then agentInfo.
            if (!serializer.isInitialized()) throw new IllegalArgumentException("serializer not initialized");
            if (hasHeader()) {
                serializer.header(_usrHeader); 
                if (isOnlyPojos()) _usrHeader.pojo(true);
            }
            if (hasAgentInfo()) {
                serializer.agentInfo(_usrAgentInfo); 
                if (isOnlyPojos()) _usrAgentInfo.pojo(true);
            }
            return serializer.done();
        }

        /**
         * Deserializes the backing buffer into the backing POJO
         * @param deserializer the deserializer to deserialize with
         */
        public final void deserialize(Deserializer deserializer) {
            if (!deserializer.isInitialized()) throw new IllegalArgumentException("deserializer not initialized");
            // clear runs first so fields missing from the buffer do not keep stale values.
            clear();
            deserializer.run(_deserializationCallback);
            _initialized = true;
        }

        /**
         * Clears the contents of the backing POJO for reusable
         * @return Reference to this POJO
         */
        public final Pojo reset()
        {
            // Unlike clear, this also marks the POJO clean and uninitialized, so the next pojo()
            // call rehydrates it from the serialized buffer.
            clear();
            _dirty = false;
            _initialized = false;
            return this;
        }

        @Override
        public final Pojo init() 
        { 
            return reset();
        }

        @Override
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
         * Returns the POJO to its pool; private POJOs are not reported to memory stats.
         */
        final void dispose()
        {
            clearCreated();
            if (_pool != null) 
            {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) 
                {
                    _memstats.onEntityPojoDisposed(Heartbeat.class, MemoryStats.EntityType.Message, true);
                }
            }
        }
    }

    // File local helper types for returning data
    // ==========================================

    private final static class HeaderDeserializer extends Deserializer.AbstractCallbackImpl
    {
        private static final byte FLG_WASRUN = 0x01;
        private static final byte FLG_WASSET = 0x02;

        /**
         * A single reused value; getValue results stay valid only until the next lookup on the
         * same thread.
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
            // Flags are reset on each run so wasSet reflects only this scan.
            _flags = 0;
            _deserializer = deserializer;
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

        @Override
        public final void handleHeader(MessageHeader.Deserializer val)
        {
            _value.deserializeFrom(val);
            setWasSet();
            _deserializer.stop();
        }
    }

    private final static class AgentInfoDeserializer extends Deserializer.AbstractCallbackImpl
    {
        private static final byte FLG_WASRUN = 0x01;
        private static final byte FLG_WASSET = 0x02;

        private final AgentInfo _value = AgentInfo.create();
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
            _flags = 0;
            _deserializer = deserializer;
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

        @Override
        public final void handleAgentInfo(AgentInfo.Deserializer val)
        {
            _value.deserializeFrom(val);
            setWasSet();
            _deserializer.stop();
        }
    }

    // Field Reflectors
    // ================
    private final static RogNonTransactionalField<Heartbeat, MessageHeader> _headerReflector = new RogNonTransactionalField<Heartbeat, MessageHeader>("header", Heartbeat.class, "header", MessageHeader.class, null)
    {
        private static final long serialVersionUID = 1L;
        // Per-thread extractors, because the reflector is a shared static and the extracted value
        // is held inside the extractor.
        private final ThreadLocal<HeaderDeserializer> _fieldDeserializer = new ThreadLocal<HeaderDeserializer>();

        private final HeaderDeserializer getFieldDeserializer()
        {
            HeaderDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new HeaderDeserializer());
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(Heartbeat n)
        {
            // With a hydrated POJO, the POJO is authoritative; otherwise the field is scanned from
            // the serialized buffer without building a POJO.
            if (n.hasPojo())
            {
                return n.hasHeader();
            }
            else
            {
                // createBuffer=true means an entity with no buffer scans an empty range and
                // reports the field absent.
                final Deserializer entityDeserializer = n.deserializer(true);
                try
                {
                    final HeaderDeserializer fieldDeserializer = this.getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                }
                finally
                {
                    // The entity's shared deserializer is disposed after every lookup, so any
                    // deserializer obtained earlier from this entity is no longer valid.
                    n.disposeDeserializer();
                }
            }
        }

        private final MessageHeader getResolvedFieldValue(Heartbeat n)
        {
            if (n.hasPojo())
            {
                return n.getHeader();
            }
            else
            {
                // Only meaningful right after resolveFieldValue on the same thread.
                return this.getFieldDeserializer()._value;
            }
        }

        public final void setValue(Heartbeat n, MessageHeader v)
        {
            if (v == null)
            {
                n.clearHeader();
            }
            else
            {
                n.setHeader(v);
            }
        }

        public final boolean hasValue(Heartbeat n)
        {
            return this.resolveFieldValue(n) ;
        }

        public final MessageHeader getValue(Heartbeat n)
        {
            if (this.resolveFieldValue(n) )
            {
                return this.getResolvedFieldValue(n);
            }
            else
            {
                return null;
            }
        }

        // Appending a nested entity as text is not supported, so appendFieldValueTo with "header"
        // throws.
        public final boolean appendValueTo(Heartbeat n, XString target) 
        {
            throw new UnsupportedOperationException();
        }
    };

    private final static RogNonTransactionalField<Heartbeat, AgentInfo> _agentInfoReflector = new RogNonTransactionalField<Heartbeat, AgentInfo>("agentInfo", Heartbeat.class, "agentInfo", AgentInfo.class, null)
    {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<AgentInfoDeserializer> _fieldDeserializer = new ThreadLocal<AgentInfoDeserializer>();

        private final AgentInfoDeserializer getFieldDeserializer()
        {
            AgentInfoDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new AgentInfoDeserializer());
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(Heartbeat n)
        {
            if (n.hasPojo())
            {
                return n.hasAgentInfo();
            }
            else
            {
                final Deserializer entityDeserializer = n.deserializer(true);
                try
                {
                    final AgentInfoDeserializer fieldDeserializer = this.getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                }
                finally
                {
                    n.disposeDeserializer();
                }
            }
        }

        private final AgentInfo getResolvedFieldValue(Heartbeat n)
        {
            if (n.hasPojo())
            {
                return n.getAgentInfo();
            }
            else
            {
                return this.getFieldDeserializer()._value;
            }
        }

        public final void setValue(Heartbeat n, AgentInfo v)
        {
            if (v == null)
            {
                n.clearAgentInfo();
            }
            else
            {
                n.setAgentInfo(v);
            }
        }

        public final boolean hasValue(Heartbeat n)
        {
            return this.resolveFieldValue(n) ;
        }

        public final AgentInfo getValue(Heartbeat n)
        {
            if (this.resolveFieldValue(n) )
            {
                return this.getResolvedFieldValue(n);
            }
            else
            {
                return null;
            }
        }

        public final boolean appendValueTo(Heartbeat n, XString target) 
        {
            throw new UnsupportedOperationException();
        }
    };

    // Common Fields
    // =============

    private final static HashMap<String, IRogFieldReflector<Heartbeat, ?>> _fieldReflectors = new HashMap<String, IRogFieldReflector<Heartbeat, ?>>(2);
    private final static boolean _conserveMemory;
    private final static AdmRuntime.DataStoragePolicy _storagePolicy;
    private final static MemoryStats _memstats;
    private final static HeartbeatPoolFactory _heartbeatFactory;
    private final static HeartbeatPojoPoolFactory _heartbeatPojoFactory;
    private final static HeartbeatSerializerPoolFactory _heartbeatSerializerFactory;
    private final static HeartbeatDeserializerPoolFactory _heartbeatDeserializerFactory;
    final static UtlPool<Heartbeat> _entityPool;
    final static UtlPool<Pojo> _entityPojoPool;
    final static UtlPool<Serializer> _entitySerializerPool;
    final static UtlPool<Deserializer> _entityDeserializerPool;

    private UtlPool<Heartbeat> _pool;
    private IOBuffer _serializedBuffer;
    private int _serializedBufferLength;
    private Serializer _serializer;
    private Deserializer _deserializer;
    private Pojo _pojo;

    static
    {
        // Both capitalized and lower-case names map to the same reflector, so lookups accept
        // either form.
        _fieldReflectors.put("Header", _headerReflector);
        _fieldReflectors.put("header", _headerReflector);
        _fieldReflectors.put("AgentInfo", _agentInfoReflector);
        _fieldReflectors.put("agentInfo", _agentInfoReflector);
    }

    static
    {
        // Static configuration is read once at class load; later configuration changes do not
        // affect this class.
        _conserveMemory = Config.conserveMemory();
        _storagePolicy = AdmRuntime.getDataStoragePolicyForMessages(Heartbeat.class);
        _memstats = MemoryStats.getInstance();

        _heartbeatFactory = new HeartbeatPoolFactory();
        _heartbeatPojoFactory = new HeartbeatPojoPoolFactory();
        _heartbeatSerializerFactory = new HeartbeatSerializerPoolFactory();
        _heartbeatDeserializerFactory = new HeartbeatDeserializerPoolFactory();

        // All pools are created threaded, so items may be obtained and returned on different
        // threads.
        _entityPool = UtlPool.create("protobuf.entity",
            "HeartbeatProtobufEntity.-100.6", 
            _heartbeatFactory,
            AdmRuntime.configurePoolParams(Heartbeat.class, UtlPool.Params.create().setThreaded(true))
        ).setEvictedItemReceiver(new HeartbeatPoolEvictedItemReceiver());

        _entityPojoPool = UtlPool.create("protobuf.entity.pojo", 
            "HeartbeatProtobufEntityPojo.-100.6",
            _heartbeatPojoFactory,
            AdmRuntime.configurePoolParams(Pojo.class, UtlPool.Params.create().setThreaded(true))
        ).setEvictedItemReceiver(new HeartbeatPojoPoolEvictedItemReceiver());

        _entitySerializerPool = UtlPool.create("protobuf.entity.serializer", 
            "HeartbeatProtobufEntitySerializer.-100.6", 
            _heartbeatSerializerFactory,
            AdmRuntime.configurePoolParams(Serializer.class, UtlPool.Params.create().setThreaded(true))
        ).setEvictedItemReceiver(new HeartbeatSerializerPoolEvictedItemReceiver());

        _entityDeserializerPool = UtlPool.create("protobuf.entity.deserializer",
            "HeartbeatProtobufEntityDeserializer.-100.6" , 
             _heartbeatDeserializerFactory,
            AdmRuntime.configurePoolParams(Deserializer.class, UtlPool.Params.create().setThreaded(true))
        ).setEvictedItemReceiver(new HeartbeatDeserializerPoolEvictedItemReceiver());
    }

    // Constructors
    // ============
    Heartbeat(UUID id) 
    {
        // The ids must match the factory annotation on this class, namely factory 132 and type 6.
        super((short)132, (short)132, (short)6, id, false);
        setMessageReflector((MessageReflector)this);
        setMessage(4, this);
        _memstats.onEntityAllocated(Heartbeat.class, MemoryStats.EntityType.Message, false);
    }

    // Factories
    // =========

    /** 
     * Create a message instance. The returned message must be disposed post use unless is was created from
     * within another Message instance.
     * @return the new message.
     */
    public static Heartbeat create() {
        return MessageFactory.createHeartbeat();
    }

    /** 
     * Create a message instance. The returned message must be disposed post use unless is was created from
     * within another Message instance.
     * @param id the message instance id to use - must be a unique instance ID for the instance of the messaging network.
     * @return the new message.
     */
    public static Heartbeat create(UUID id) {
        return MessageFactory.createHeartbeat(id);
    }

    /** 
     * Creates a new message from the serialized message data read from supplied ByteBuffer
     * @param val the buffer containing the message data.
     * @return the new message.
     */
    @Deprecated
    public static Heartbeat createFrom(ByteBuffer val) {
        return create().deserializeFrom(val);
    }

    /** 
     * Creates a new message from the serialized message data in supplied byte array
     * @param val the buffer containing the message data.
     * @return the new message.
     */
    @Deprecated
    public static Heartbeat createFrom(byte[] val) {
        return create().deserializeFromByteArray(val);
    }

    /** 
     * Returns the globalized message type as a string of the form <vfid>-<typeId>, where both
     * parts are printed as hex digits.
     * @return The globalized string type.
     */
    public static final XString getGlobalTypeString() {
        // A negative value prints as its 32-bit two's complement, so this yields "ffffff7c-6".
        return XString.create(Integer.toHexString(-132) + "-" + Integer.toHexString(6));
    }

    // Serialized buffer management
    // ============================

    private final IOBuffer serializedBuffer(int len)
    {
        final IOBuffer oldBuffer = _serializedBuffer;
        // Memory stats are adjusted only when the capacity grows: the old capacity is released and
        // the new one recorded. Reuse within the existing capacity reports nothing.
        final int oldCapacity = (oldBuffer != null ? oldBuffer.getCapacity() : 0);
        // The false argument is passed on the assumption that existing contents need not be kept,
        // since callers overwrite the buffer.
        _serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, len, false);
        final int newCapacity = _serializedBuffer.getCapacity();
        if (newCapacity > oldCapacity)
        {
            if (oldBuffer != null) 
            {
                _memstats.onEntityDataDisposed(Heartbeat.class, MemoryStats.EntityType.Message, oldCapacity, true);
            }
            _memstats.onEntityDataAllocated(Heartbeat.class, MemoryStats.EntityType.Message, newCapacity);
        }
        return _serializedBuffer;
    }

    /**
     * Returns whether the backing buffer has been initialized
     */
    public final boolean hasSerializedBuffer() 
    { 
        return _serializedBuffer != null;
    }

    /** 
     * Returns the backing buffer that contains the serialized version of the message.
     * This buffer might not be up to date with the latest updates to the message.
     * Callers may bring the backing buffer up to date by first calling {@link sync}.
     * A copy can be retrieved by {@link serializeToIOBuffer} or {@link serializeToByteArray}
     */
    @JsonIgnore public final IOBuffer getSerializedBuffer() 
    {
        return _serializedBuffer; 
    }

    /**
     * @deprecated Please use {@link getSerializedBuffer}
     */
    @Deprecated
    @JsonIgnore public final IOBuffer getBackingBuffer() 
    { 
        return getSerializedBuffer();
    }

    final void setSerializedBufferLength(int val)
    {
        _serializedBufferLength = val;
    }

    @JsonIgnore public final int getSerializedBufferLength() 
    { 
        return _serializedBufferLength;
    }

    /**
     * @deprecated Please use {@link getSerializedBufferLength}
     */
    @Deprecated
    @JsonIgnore public final int getSerializeToNativeLength()
    {
        return getSerializedBufferLength();
    }

    /**
     * Returns a serializer initialized with the specified buffer size for this Heartbeat.
     * @param length The length of the backing buffer to back this entities Serializer.
     * @param autoResizeTargetBuffer Whether the Serializer should automatically resize the backing Heartbeat (from which it is created)
     * to be large enough to cater for any dynamic data (e.g. strings, nested messages, etc) that may be serialized into the message.
     * @return a Serializer for this Heartbeat.
     * Callers should note that the {@link done} method should be called once
     * serialization is complete
     */
    public final Serializer serializer(int length, boolean autoResizeTargetBuffer) 
    {
        if (_serializer == null) 
        {
            _serializer = Heartbeat.Serializer.create();
        }
        serializedBuffer(length);
        if (autoResizeTargetBuffer) _serializer.setSizer(this);
        return _serializer.init(this);
    }

    /**
     * Returns a serializer initialized with the specified buffer size for this Heartbeat.
     * The serializer will automatically resize the backing Heartbeat (from which it is created)
     * to be large enough to cater for any dynamic data (e.g. strings, nested messages, etc) that
     * may be serialized into the message.
     * 
     * @param minimumLength The minimum length of the new buffer.
     * @return a Serializer for this Heartbeat.
     */
    public final Serializer serializer(int minimumLength)
    {
        return serializer(minimumLength, true);
    }

    /**
     * Returns a serializer for this Heartbeat.
     * The serializer will automatically resize the backing Heartbeat (from which it is created)
     * to be large enough to cater for any dynamic data (e.g. strings, nested messages, etc) that
     * may be serialized into the message.
     * 
     * @return a Serializer for this Heartbeat.
     */
    public final Serializer serializer()
    {
        return serializer(1024, true);
    }

    /**
     * Ensures that the supplied capacity is met by the underlying buffer, re-allocating and
     * copying as needed.
     * @param addr The base address being written to.
     * @param capacity The capacity being written to.
     * @return The current base address for the buffer.
     */
    public final long ensureCapacity(long addr, int capacity) 
    {
        // Growth only happens past the current length. Within capacity it grows to exactly the
        // request, and beyond capacity it at least doubles. For example, capacity 1024 and request
        // 1500 give 2048.
        if (capacity <= _serializedBuffer.getLength()) return addr;
        final int newLength = 
            (capacity <= _serializedBuffer.getCapacity()) ? 
            capacity :
            Math.max(capacity, _serializedBuffer.getCapacity()*2);
        // true keeps the existing bytes, because the serializer has already written into them.
        _serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, newLength, true);
        return _serializedBuffer.getNativeAddress();
    }

    /**
     * Returns a deserializer of this Heartbeat's backing buffer.
     * @param createBuffer If needed, whether to create a new native buffer to return the deserializer for if one does not exist.
     * @return a Deserializer for this Heartbeat's backing buffer.
     */
    public final Deserializer deserializer(boolean createBuffer)
    {
        if (!hasSerializedBuffer() && createBuffer) serializedBuffer(0);
        if (!hasSerializedBuffer()) throw new IllegalStateException("no backing serialized buffer");

        if (_deserializer == null) _deserializer = Heartbeat.Deserializer.create();
        // The deserializer covers only the recorded length, not the whole buffer capacity.
        return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
    }

    /**
     * Returns a deserializer of this Heartbeat's backing buffer.
     * @return a Deserializer for this Heartbeat's backing buffer.
     */
    public final Deserializer deserializer() 
    {
        return deserializer(false);
    }

    // POJO Support
    // ============

    /**
    * Returns if the backing POJO was initialized
    * @return whether the backing POJO was initialized
    */
    public final boolean hasPojo()
    {
        return _pojo != null && _pojo.isInitialized();
    }

    /**
    * Returns if the backing POJO was modified
    * @return whether the backing POJO was modified
    */
    public final boolean hasDirtyPojo()
    {
        return hasPojo() && _pojo.isDirty();
    }

    /**
     * Extracts and returns the POJO representing this message. If data was deserialized
     * lazily then accessing the underlying pojo using this method will always force a full
     * pojo deserialization.
     * 
     * @param onlyPojos Specifies whether the pojo returned by this method should allocate
     *  its members from their respective POJO pools or if they should be allocated using
     *  the messaging network's ring buffer.
     * @return The POJO representing this message.
     */
    public final Pojo pojo(boolean onlyPojos)
    {
        if (_pojo == null)
        {
            // Unless data is kept both serialized and as a pojo,
            // record the message as dirty
            if (_storagePolicy != AdmRuntime.DataStoragePolicy.SerializedAndPojo)
            {
                recordAsDirty();
            }

            // Create the POJO
            _pojo = Pojo.create();
        }

        // Force some pojo semantics
        if (onlyPojos)
        {
            _pojo.setOnlyPojos();
        }
        else
        {
            _pojo.clearOnlyPojos();
        }

        // Hydrate the POJO?
        if (!_pojo.isInitialized())
        {
            // With no serialized buffer the POJO starts empty; with one, it is filled from the
            // buffer and then marked clean, so the two forms agree.
            if (hasSerializedBuffer())
            {
                _pojo.deserialize(deserializer());
                _pojo.clearDirty();
            }
            else
            {
                _pojo.setInitialized();
            }

            if (super.readOnly)
            {
                _pojo.setAsReadOnly();
            }
        }

        // Having created a POJO, are we set for conserving memory in this mode?
        if (onlyPojos)
        {
            // Asking for only-POJO children also drops the serialized buffer. After this, sync
            // must rebuild the buffer from the POJO.
            conserveMemory(AdmRuntime.DataStoragePolicy.OnlyPojo);
        }

        return _pojo;
    }

    /**
     * Returns the POJO representing this message. Note that this method's behaviour is dependent
     * on the data storage policy configured for this message.
     * 
     * @return The POJO view for this message.
     */
    public final Pojo pojo()
    {
        final boolean forceOnlyPojoChildren =
            _storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo || _storagePolicy == AdmRuntime.DataStoragePolicy.SerializedOrPojo;
        return pojo(forceOnlyPojoChildren);
    }

    // Resource Management
    // ===================

    /**
     * Disposes the serialized buffer.
     */
    public final void disposeSerializedBuffer()
    {
        if (hasSerializedBuffer()) 
        {
            final int capacity = _serializedBuffer.getCapacity();
            _serializedBuffer.dispose();
            _memstats.onEntityDataDisposed(Heartbeat.class, MemoryStats.EntityType.Message, capacity, true);
            _serializedBuffer = null;
            _serializedBufferLength = 0;
        }
    }

    /**
     * Internal helper method to dispose the serializer
     */
    public final void disposeSerializer() 
    {
        if (_serializer != null) 
        {
            _serializer.dispose();
            _serializer = null;
        }
    }

    /**
     * Internal helper method to dispose the deserializer
     */
    public final void disposeDeserializer()
    {
        if (_deserializer != null) 
        {
            _deserializer.dispose();
            _deserializer = null;
        }
    }

    /**
     * Internal helper method to dispose the POJO.
     * @param sync If dirty should the pojo be synced to serialized form
     */
    public final void disposePojo(boolean sync)
    {
        if (sync) 
        {
            sync();
        }

        if (_pojo != null) 
        {
            _pojo.dispose();
            _pojo = null;
        }
    }

    /**
     * Internal helper method to dispose the POJO.
     */
    public final void disposePojo()
    {
        disposePojo(false);
    }

    private final void conserveMemory(AdmRuntime.DataStoragePolicy policy)
    {
        switch (policy)
        {
            // sync runs before the POJO is disposed so its changes reach the serialized buffer
            // first.
            case OnlySerialized:
                sync();
                disposeSerializer();
                disposeDeserializer();
                disposePojo(false);
                break;
            case OnlyPojo:
                disposeSerializer();
                disposeDeserializer();
                // The POJO is made sure to exist before the buffer that would fill it is thrown
                // away.
                if (_pojo == null || !_pojo.isInitialized()) pojo(false);
                disposeSerializedBuffer();
                // Forcing dirty makes the next sync rebuild the serialized buffer that was just
                // released.
                _pojo.forceDirty();
                break;
            case SerializedOrPojo:
                disposeSerializer();
                disposeDeserializer();
                // The buffer is dropped only when a hydrated POJO can stand in for it.
                if (_pojo != null && _pojo.isInitialized())
                {
                    disposeSerializedBuffer();
                    _pojo.forceDirty();
                }
                break;
        }
    }

    /**
     * <p>Clears the current content of this Heartbeat and returns it to the default state so that
     * it may be disposed.</p>
     * 
     * <p>Note that unless <tt>disposeMembers</tt> is true, then this will not free
     * any additional memory allocated outside of this instance by the Heartbeat instance.
     * Such memory is released when the Heartbeat instance itself is disposed from a message or 
     * service pool.</p>
     * @param disposeMembers Whether to dispose all additional backing members held by this entity.
     */
    public final void clear(boolean disposeMembers) { 
        if (_pojo != null) 
        {
            if (disposeMembers) 
            {
                disposePojo(false);
            }
            else
            {
                _pojo.reset();
            }
        }

        if (disposeMembers) 
        {
            disposeSerializedBuffer();
        }
        else
        {
            // The buffer memory is kept for reuse and only its logical length is reset.
            _serializedBufferLength = 0;
        }

        // Clearing also lifts the read-only state so the entity can be refilled.
        super.readOnly = false;
    }

    /**
     * <p>Clears the current content of this Heartbeat and returns it to the default state so that
     * it may be disposed.</p>
     * 
     * <p>Note that this will not free any additional memory allocated outside of this instance
     * by the Heartbeat instance. Such memory is released when the Heartbeat instance itself is
     * disposed from a message or service pool.</p>
     */
    public final void clear() 
    {
        clear(false);
    }

    /**
     * @deprecated Please use {@link clear}
     */
    @Deprecated
    public final void clearContent() 
    {
        clear();
    }

    /**
     * <p>Resets the state of this Heartbeat entities so that it may be used for subsequent
     * deserializations.</p>
     *
     * <p>Note that unless <tt>disposeMembers</tt> is true, then this will not free
     * any memory allocated outside of this instance by the Heartbeat instance.
     * Such memory is released when the Heartbeat instance itself is disposed from a message or 
     * service pool.</p>
     * @param disposeMembers Whether to dispose all additional backing members held by this entity.
     */
    public final void reset(boolean disposeMembers)
    {
        clear(disposeMembers);
        if (disposeMembers)
        {
            disposeSerializer();
            disposeDeserializer();
        }
    }

    /**
       * <p>Resets the state of this Heartbeat entities so that it may be used for subsequent
       * deserializations.</p>
       *
       * <p>Note that unless memory conservation has been configured, then this will not free
       * any memory allocated outside of this instance by the Heartbeat instance.
       * Such memory is released when the Heartbeat instance itself is disposed from a message or 
       * service pool.</p>
     */
    public final void reset()
    {
        reset(_conserveMemory);
    }

    // JSON support methods
    // ====================

    /**
     * Serializes the message to a raw Json string
     * @return the message serialized to a json string
     */
    public final String serializeToRawJson() 
    {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            MessageFactory.mapper.writeValue(baos, this);
            return new String(baos.toByteArray(), "utf-8");
        } catch (Exception ex) {
            if (ex instanceof RuntimeException) throw (RuntimeException)ex;
            throw new RuntimeException(ex);
        }
    }

    /**
     * Internal helper method to copy the serialized form of this message
     * into the supplied serializer.
     * @param serializer the serializer to use
     * @return the length of the serialized message
     */
    public final int serializeTo(Serializer serializer)
    {
        sync();
        if (hasSerializedBuffer())
        {
            serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    /**
     * Deserializes from a raw json string.
     * @param json the json string to deserialize from.
     * @return This message instance.
     */
    public final Heartbeat deserializeFromRawJson(String json)
    {
        try 
        {
            // Jackson updates this instance through the annotated setters, which go through
            // pojo().
            MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);

            // If we are only pojo store, then we need to deserialize and lose the serialized
            // buffer
            if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);

            return this;
        } 
        catch(Exception ex) 
        {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Deserializes from the specified input buffer. After this methods call, both input and output
     * buffers will have the same serialized contents. This method is useful when cloning the message to/from a copy.
     * @param deserializer the input buffer containing the message data.
     * @return This message instance.
     */
    public final Heartbeat deserializeFrom(Deserializer deserializer)
    {
        if (!deserializer.isInitialized()) throw new IllegalArgumentException("can only deserialize from an initialized deserializer");

        if (_pojo != null) _pojo.reset();
        _serializedBufferLength = 0;

        if (deserializer != null) 
        {
            _serializedBufferLength = deserializer.getSerializedLength();
            // The buffer is sized to exactly the source length before copying.
            deserializer.getTo(serializedBuffer(_serializedBufferLength), 0);
        }

        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);

        return this;
    }

    /**
     * Deserializes from the specified message. After this methods call, both this message and the other
     * message will have the same serialized contents. This method is useful when cloning the message.
     * @param val the message containing the message data.
     * @return This message instance.
     */
    public final Heartbeat deserializeFrom(Heartbeat val)
    {
        val.sync();
        return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
    }

    /**
     * Wraps this message over the supplied (serialized) backing buffer. The buffer and the message now will
     * share accesses to the same data, with changes in one being immediately visible to the 
     * other. This method is useful when backing this buffer by a supplied external buffer.
     * @param buffer The buffer to wrap this Heartbeat over.
     * @param len The length of the Heartbeat in the buffer.
     * @return This message instance.
     */
    public final Heartbeat wrap(IOBuffer buffer, int len)
    {
        if (_pojo != null) _pojo.reset();

        disposeSerializedBuffer();
        // Ownership of the supplied buffer passes to this entity; disposeSerializedBuffer will
        // later dispose it.
        _serializedBuffer = buffer;
        _serializedBufferLength = len;

        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);

        return this;
    }

    /**
     * Copies the content of this message into the supplied message.
     * @param copy The message that is to contain a copy of the contents of this message.
     */
    @Override 
    public final void copyInto(Heartbeat copy)
    {
        // The copy is cleared first so no stale state survives if this entity has no serialized
        // buffer.
        copy.clear();

        // Note that calling sync may update this message's internal 
        // serialized buffer.
        sync();
        if (hasSerializedBuffer()) copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);

        // Update copyable fields
        copyCopyableFieldsToCopy(copy);

        // Check if we need to pojoise
        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);
    }

    /**
     * Ensures that the serialized buffer reflects any pending dirty state. This method
     * should be called before calling backing buffer accesses to ensure that changes are
     * reflected in the fetched buffers. Such buffer access methods include:
     * <p>
     * <ul>
     *  <li> Fetch Operations {@link getSerializedBuffer}, {@link getBackingBuffer}
     *  <li> Transmission Operations {@link serializeToNative}, {@link serializeToPacket},
     *  <li> Fetch Copy Operations {@link serializeToIOBuffer}, {@link serializeTo(IOElasticBuffer)}, {@link serializeTo(IOBuffer)}, {@link serializeTo (ByteBuffer)}, {@link serializeTo(byte[])}
     * <p>
     */
    public final void sync() 
    {
        if (hasDirtyPojo()) 
        {
            // The size is computed exactly, so auto-resize is not needed. The serializer writes
            // into this entity's own buffer and done() stores the length, which is also assigned
            // here.
            _serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
            _pojo.clearDirty();
        }
        else if (!hasSerializedBuffer())
        {
            // An entity that was never written gets an empty buffer, so the buffer accessors
            // return a non-null zero-length buffer after sync.
            serializedBuffer(0);
        }
    }

    /**
     * Returns a serialized version of the message by creating a new buffer and serializing into it
     * @return the message serialized as a byte array
     */
    public final byte[] serializeToByteArray()
    {
        sync();

        final byte[] array = new byte[_serializedBufferLength];
        serializeTo(array, 0);
        return array;
    }

    /**
     * Serializes the internal native buffer representation of the message into the 
     * supplied array at the specified offset. If the specified array is not long enough 
     * to hold the message, an exception will be thrown.
     * @param array the array to serialize the message into
     * @param offset the offset into the array to serialize the message into
     * @return The length of the serialized message
     */
    public final int serializeTo(byte[] array, int offset)
    {
        sync();

        if (_serializedBufferLength > array.length - offset)
        {
            throw new IllegalArgumentException("array too small");
        }

        if (hasSerializedBuffer())
        {
            _serializedBuffer.getTo(0, array, offset, _serializedBufferLength);
        }

        return _serializedBufferLength;
    }

    /**
     * Returns a serialized version of the message by creating a new ByteBuffer and serializing into it
     * @return a ByteBuffer containing the serialized message
     */
    public final ByteBuffer serializeToByteBuffer()
    {
        sync();

        final ByteBuffer buffer = ByteBuffer.allocate(_serializedBufferLength);
        serializeTo(buffer);
        return buffer;
    }

    /**
     * Serializes the internal native buffer representation of the message into the 
     * supplied {@link ByteBuffer} starting at the ByteBuffer's current position. If the 
     * specifed array is not long enough to hold the message, an exception will be thrown.
     * @param buffer the buffer to serialize the message into
     * @return The length of the serialized message
     */
    public final int serializeTo(ByteBuffer buffer)
    {
        sync();

        if (_serializedBufferLength > buffer.capacity() - buffer.position()) 
        {
            throw new IllegalArgumentException("buffer too small");
        }

        // The limit is set to the end of the message; the getTo call is then expected to fill up
        // to it.
        buffer.limit(buffer.position() + _serializedBufferLength);

        if (hasSerializedBuffer())
        {
            _serializedBuffer.getTo(0, buffer, _serializedBufferLength);
        }

        return _serializedBufferLength;
    }

    /** 
     * Returns a serialized copy of this message in a newly created {@link com.prilavia.io.IOBuffer IOBuffer}.
     * @param useNative not used.
     * @return The new buffer holding the serialized message.
     */
    public final IOBuffer serializeToIOBuffer(boolean useNative)
    {
        sync();

        final IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
        serializeTo(buffer, 0);
        return buffer;
    }

    /**
     * Serializes the internal native buffer representation of the message into the 
     * specified buffer at the specifed offset. If the buffer is not long enough to 
     * hold the message, an exception will be thrown.
     * @param buffer the buffer to serialize the message into
     * @param offset the offset into the buffer to serialize the message into
     * @return The length of the serialized message
     */
    public final int serializeTo(IOBuffer buffer, int offset)
    {
        sync();

        if (_serializedBufferLength > buffer.getLength() - offset)
        {
            throw new IllegalArgumentException("buffer too small");
        }

        if (hasSerializedBuffer())
        {
            _serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
        }

        return _serializedBufferLength;
    }

    /** 
     * Serializes this message to the specified {@link com.prilavia.io.IOElasticBuffer IOElasticBuffer}. The supplied buffer must be 
     * large enough to hold the serialized message.
     * @param buffer The buffer to serialize the message to.
     * @param offset The offset into the buffer at which to serialize the message.
     * @return The length of the serialized message.
     */
    public final int serializeTo(IOElasticBuffer buffer, int offset)
    {
        sync();

        // The elastic buffer is grown before the bounds-checked copy into its backing buffer.
        buffer.setLength(offset +  _serializedBufferLength);
        return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
    }

    /** 
     * Returns a serialized version of the message wrapped in a {@link com.prilavia.pkt.PktPacket PktPacket}
     * @return A PktPacket of a serialized version of the message.
     */
    public final PktPacket serializeToPacket()
    {
        PktPacket packet = PktFactory.getInstance().createPacket(0x0101);
        serializeTo(packet);

        return packet;
    }

    /** 
     * Serialized the message into the supplied packet returning the size of the
     * serialized message.
     * @param packet The {@link com.prilavia.pkt.PktPacket PktPacket} to serialize to.
     * @return The length of the serialized message.
     */
    @Override
    public final int serializeTo(PktPacket packet)
    {
        sync();
        if (hasSerializedBuffer())
        {
             packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
        }
        return _serializedBufferLength;
   }

    /** 
     * Serializes the message to the specified native buffer.
     * @param addr The address to serialize to.
     * @param offset The offset to serialize to.
     * @return The length of the serialized message.
     */
    public final int serializeTo(long addr, int offset)
    {
        sync();
        if (hasSerializedBuffer())
        {
            _serializedBuffer.getTo(0, addr, offset, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    /**
     * @deprecated Please use {@link #serializeTo(long, int)}
     */
    @Deprecated
    public final int serializeToNative(long addr, int offset)
    {
        return serializeTo(addr, offset);
    }

    // Duplicates
    // ==========

    /**
     * Serializes the message to a Json string
     * @return the message serialized to a json string
     */
    public final String serializeToJson()
    {
        return serializeToRawJson();
    }

    /** 
     * Deserializes this message from the provide byte[].
     * @param array The array containing the message to deserialize.
     * @return This message instance.
     */
    public final Heartbeat deserializeFromByteArray(byte[] array) 
    {
        return deserializeFrom(array, 0, array.length);
    }

    /** 
     * Deserializes this message from the provide byte[].
     * @param array The array containing the message to deserialize.
     * @param offset The offset in the array.
     * @param len The length of the serialized message in the buffer.
     * @return This message instance.
     */
    public final Heartbeat deserializeFrom(byte[] array, int offset, int len)
    {
        if (_pojo != null) _pojo.reset();

        // A null array yields an empty message, and the offset and len arguments are ignored.
        _serializedBufferLength = (array != null ? len : 0);

        if (array != null) 
        {
            serializedBuffer(len).putFrom(0, array, offset, len);
        }

        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);

        return this;
    }

    /** 
     * Deserializes this message from the provided ByteBuffer of length. The buffer's current position is not updated to account for the bytes read from the buffer.
     * @param buffer The ByteBuffer containing the message to deserialize.
     * @return This message instance.
     */
    public final Heartbeat deserializeFromByteBuffer(ByteBuffer buffer)
    {
        return deserializeFrom(buffer);
    }

    /** 
     * Deserializes this message from the provided ByteBuffer of length. The buffer's current position is not updated to account for the bytes read from the buffer.
     * @param buffer The ByteBuffer containing the message to deserialize.
     * @return This message instance.
     */
    public final Heartbeat deserializeFrom(ByteBuffer buffer)
    {
        if (_pojo != null) _pojo.reset();

        _serializedBufferLength = (buffer != null ? buffer.remaining() : 0);

        if (buffer != null) 
        {
            // The whole remaining range is copied, and the buffer position is left where it was.
            serializedBuffer(_serializedBufferLength).putFrom(0, buffer, buffer.position(), _serializedBufferLength);
        }

        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);

        return this;
    }

    /** 
     * Deserializes this message from the provided {@link com.prilavia.io.IOBuffer IOBuffer}.
     * @param buffer The {@link com.prilavia.io.IOBuffer IOBuffer} containing the message to deserialize.
     * @param offset the offset in the buffer.
     * @param len The length of the message in the {@link com.prilavia.io.IOBuffer IOBuffer}.
     * @return This message instance.
     */
    public final Heartbeat deserializeFrom(IOBuffer buffer, int offset, int len)
    {
        if (_pojo != null) _pojo.reset();

        _serializedBufferLength = (buffer != null ? len : 0);

        if (buffer != null) 
        {
            serializedBuffer(len).putFrom(0, buffer, offset, len);
        }

        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);

        return this;
    }

    /** 
     * Deserializes this message from the provided {@link IOElasticBuffer IOElasticBuffer}.
     * @param buffer The {@link IOElasticBuffer IOElasticBuffer} containing the message to deserialize.
     * @param offset The offset into the buffer at where the message to deserialize is found.
     * @param len The length of the message in the {@link IOElasticBuffer IOElasticBuffer}.
     * @return This message instance.
     */
    public final Heartbeat deserializeFrom(IOElasticBuffer buffer, int offset, int len)
    {
        return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len);
    }

    /** 
     * Deserializes this message from the provided packet buffer.
     * @param packet The packet buffer.
     * @return This message instance.
     */
    public final Heartbeat deserializeFromPacket(PktPacket packet)
    {
        return deserializeFrom(packet);
    }

    /** 
     * Deserialize the message from the supplied packet. The packet is disposed during processing whether or 
     * not serialization succeeds.
     * @param packet The packet to deserialize the message from.
     * @return This message instance.
     */
    public final Heartbeat deserializeFrom(PktPacket packet)
    {
        try 
        {
            final IOElasticBuffer buffer = packet.getBody().getBuffer();
            return deserializeFrom(buffer, 0, buffer.getLength());
        } 
        catch(Exception ex) 
        {
            throw new RuntimeException(ex);
        } 
        finally
        {
            // The packet is disposed even on failure, so callers must not use it after this call.
            packet.dispose();
        }
    }

    /** 
     * Deserializes this message by copying the data at the specified native address into
     * the message's serialized buffer.
     * @param addr The native backing address containing the message data.
     * @param offset The offset into the backing address.
     * @param len The length of the message.
     * @return This message instance.
     */
    public final Heartbeat deserializeFrom(long addr, int offset, int len)
    {
        if (_pojo != null) _pojo.reset();

        _serializedBufferLength = len;
        // No null check is made for the address; len bytes are copied unconditionally.
        serializedBuffer(len).putFrom(0, addr, offset, len);

        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);

        return this;
    }

    /**
     * @deprecated Please use {@link #deserializeFrom(long, int, int)}
     */
    @Deprecated
    public final Heartbeat deserializeFromNative(long addr, int offset, int len)
    {
        return deserializeFrom(addr, offset, len);
    }

    /**
     * Deserializes a Heartbeat from a json string into the callee message
     * @return the deserialized message
     */
    public final Heartbeat deserializeFromJson(String json)
    {
        return deserializeFromRawJson(json);
    }

    /** Always returns false. */
    protected final boolean isPooled()
    {
        return false;
    }

    /**
     * Create a copy of the message. Note that the returned message may be later
     * disposed.
     * @return a copy of this Heartbeat.
     */
    public final Heartbeat copy() 
    {
        final Heartbeat copy = Heartbeat.create();
        copyInto(copy);
        return copy;
    }

    public boolean needsSync() 
    { 
        return false;
    }

    /**
     * Queries for the existence of a specific field in a message.
     * @param message the target message object to query
     * @param name the name of the field to query for.
     * @return true, if the field exists in the message.
     */
    public final boolean fieldExists(Object message, String name)
    {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        // Names not found among the reflectors fall back to bean-path reflection on the supplied
        // object.
        return _fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name);
    }

    /**
     * Queries whether fields in a message can be reflected upon using reflectable field accessors
     * @param message the target message object to query
     * @param name the name of the field to query for.
     * @return true, if reflectable field accessors are available for the field
     */
    @SuppressWarnings("rawtypes")
    public final boolean isFieldReflectable(Object message, String name)
    {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        if (_fieldReflectors.containsKey(name)) return true;
        Class returnType = UtlReflection.getUnwrappedReturnType(message.getClass(), name);
        // Arrays and unknown properties are not reflectable, while scalars, enums, dates, currency
        // and strings are.
        if (returnType == null || returnType.isArray()) return false;
        if (returnType.isEnum() || returnType.isPrimitive()) return true;
        if (returnType == Date.class || returnType == Currency.class || returnType == String.class || XString.class.isAssignableFrom(returnType)) return true;
        return false;
    }


    /**
     * Returns a non-localized string representation of the specified
     * field in the target message object.
     * @param message The target message object to query
     * @param name The name of the field to be fetched
     * @return A valid string representation of the field or null if the
     *          field is not defined in the message
     */
    public final String getFieldValueAsString(Object message, String name)
    {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return getFieldValueAsString(message, name.split("\\."));
    }

    /**
     * Returns a non-localized string representation of the specified
     * field in the target message object.
     * @param message The target message object to query
     * @param pathComponents The components of the field path to be fetched
     * @return A valid string representation of the field or null if the
     *              field is not defined in the message
     */ 
    public final String getFieldValueAsString(Object message, String[] pathComponents)
    {
        if (pathComponents == null || pathComponents.length == 0 ) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        if (pathComponents.length != 1) 
        {
            // Dotted paths are resolved by reflection on this entity, not on the message argument.
            final Object object = UtlReflection.getProperty(this, 0, pathComponents);
            return (object ==  null) ? null : String.valueOf(object);
        }
        IRogFieldReflector<Heartbeat, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        if (reflector != null)
        {
            Object val = reflector.getValue(this);
            if (val != null) return val.toString();
        }
        return null;
    }

    /**
     * Returns a localized string representation of the specified
     * field in the target message object.
     * @param message The target message object to query
     * @param name The name of the field to be fetched
     * @return A valid string representation of the field or null if the
     *          field is not defined in the message
     */
    public final XString getFieldValueAsRawString(Object message, String name)
    {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return getFieldValueAsRawString(message, name.split("\\."));
    }

    /**
     * Returns a localized string representation of the specified
     * field in the target message object.
     * @param message The target message object to query
     * @param pathComponents The components of the field path to be fetched
     * @return A valid string representation of the field or null if the
     *          field is not defined in the message
     */
    public final XString getFieldValueAsRawString(Object message, String[] pathComponents)
    {
        if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        if (pathComponents.length != 1) 
        {
            Object object = UtlReflection.getProperty(this, 0, pathComponents);
            return (object ==  null) ? null : XString.create(object.toString());
        }
        final IRogFieldReflector<Heartbeat, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        if (reflector != null)
        {
            Object val = reflector.getValue(this);
            if (val != null) return XString.create(val.toString());
        }
        return null;
    }

    /**
     * Appends the value of a field in the callee message to the supplied XString
     * @param message The target message object to query
     * @param name The name of the field to be fetched
     * @param target The XString instance to append value to
     * @return True, if an value was appended to the string
     */
    public final boolean appendFieldValueTo(Object message, String name, XString target)
    {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return appendFieldValueTo(message, name.split("\\."), target);
    }
    
    /**
     * Appends the value of a field in the callee message to the supplied XString
     * @param node the target message object to query
     * @param pathComponents The components of the field path to be fetched
     * @param target The XString instance to append value to
     * @return True, if an value was appended to the string
     */
    public final boolean appendFieldValueTo(Object node, String[] pathComponents, XString target)
    {
        if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        if (pathComponents.length != 1) 
        {
            final Object object = UtlReflection.getProperty(this, 0, pathComponents);
            if (object == null) return false;
            target.append(object.toString());
            return true;
        }
        final IRogFieldReflector<Heartbeat, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        if (reflector != null) return reflector.appendValueTo(this, target);
        return false;
    }

    // IStoreObject Support
    //=====================

    /** Returns the protobuf content encoding type. */
    public final IStoreObject.EncodingType getContentEncodingType()
    {
        return IStoreObject.EncodingType.Protobuf;
    }

    /** 
     * Same as {@link serializeToPacket}
     */
    public final PktPacket serialize() 
    {
        return serializeToPacket();
    }

    /**
     * Same as {@link deserializeFromPacket}
     */
    public final Heartbeat deserialize(PktPacket packet) 
    {
        return deserializeFromPacket(packet);
    }

    /**
     * Does not set any field.
     * @return Return the supplied message object.
     */
    public final IStoreObject setFieldValue(int id, Object val) 
    { 
        return this;
    }

    // Visitation support
    // ==================

    /**
     * Visits all of the child fields.
     */
    protected final void visitFields(RogGraphVisitor visitor) 
    { 
        visitField(visitor, "header", getHeader());
        visitField(visitor, "agentInfo", getAgentInfo());
    }

    // TL Object Management
    // ====================

    @Override public final void setAsReadOnly()
    {
        super.setAsReadOnly();
        if (_pojo != null) _pojo.setAsReadOnly();
    }

    public final void saveMemory()
    {
        // SerializedAndPojo has no conserving form of its own, so it falls back to keeping only
        // the serialized form.
        conserveMemory((_storagePolicy == AdmRuntime.DataStoragePolicy.SerializedAndPojo) ? AdmRuntime.DataStoragePolicy.OnlySerialized : _storagePolicy);
    }

    @Override public int dispose() 
    { 
        // The reference count after release decides what happens next: below zero means this
        // entity was already released, and zero returns it to its pool.
        int count = super.dispose();
        if (count < 0)
        {
            if (_pool != null) throw new IllegalStateException("attempt to dispose an already disposed entity");
        }
        else if (count == 0)
        {
            if(_pool != null) 
            {
                _pool.put(this);
                _memstats.onEntityDisposed(Heartbeat.class, MemoryStats.EntityType.Message, true);
            }
        }
        return count;
    }

    @Override
    public void undispose(UUID id)
    {
        // This re-registers the allocation, matching the disposal counted when the entity went
        // back to the pool.
        super.undispose(id);
        _memstats.onEntityAllocated(Heartbeat.class, MemoryStats.EntityType.Message, true);
    }

    // Postamble
    // =========

    public static final int getHeaderFieldId() {
        return 32752;
    }

    @Override
    @JsonProperty("header")
    public final void setHeader(MessageHeader val) { 
        // Every field accessor goes through pojo(), which may hydrate the POJO and, depending on
        // the storage policy, mark the message dirty or drop the serialized buffer.
        pojo().setHeader(val);
    }

    @Override
    public final void lendHeader(MessageHeader val) { 
        pojo().lendHeader(val);
    }

    @Override
    @JsonProperty("header")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final MessageHeader getHeader() {
        return pojo().getHeader();
    }

    @Override
    @JsonIgnore
    public final void getHeaderTo(final MessageHeader to)
    {
        pojo().getHeaderTo(to);
    }

    @Override
    public final MessageHeader takeHeader()
    {
        return pojo().takeHeader();
    }

    @Override
    public final boolean hasHeader() { 
        return pojo().hasHeader();
    }

    @Override
    public final void clearHeader() {
        pojo().clearHeader();
    }

    public static final int getAgentInfoFieldId() {
        return 32751;
    }

    @Override
    @JsonProperty("agentInfo")
    public final void setAgentInfo(AgentInfo val) { 
        pojo().setAgentInfo(val);
    }

    @Override
    public final void lendAgentInfo(AgentInfo val) { 
        pojo().lendAgentInfo(val);
    }

    @Override
    @JsonProperty("agentInfo")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final AgentInfo getAgentInfo() {
        return pojo().getAgentInfo();
    }

    @Override
    @JsonIgnore
    public final void getAgentInfoTo(final AgentInfo to)
    {
        pojo().getAgentInfoTo(to);
    }

    @Override
    public final AgentInfo takeAgentInfo()
    {
        return pojo().takeAgentInfo();
    }

    @Override
    public final boolean hasAgentInfo() { 
        return pojo().hasAgentInfo();
    }

    @Override
    public final void clearAgentInfo() {
        pojo().clearAgentInfo();
    }

    // Meta Data
    // =========
    
    /**
     * Static field reflectors provide programmatic field reflections on a {@link com.prilavia.service.messages.Heartbeat}
     * Type without needing an instance of an {@link com.prilavia.service.messages.Heartbeat} Type. This is useful when programmatically processing fields as field
     * hierarchies and types can be resolved without needing actual instances of the entity.
     * @return An Entity Field Reflector for a Heartbeat field or null if no field reflector is defined for the specified path. 
     */
    public final static <T> IRogFieldReflector<Heartbeat, T> getFieldReflector(String name)
    {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return getFieldReflector(name.split("\\."));
    }

    /**
     * Static field reflectors provide programmatic field reflections on a {@link com.prilavia.service.messages.Heartbeat}
     * Type without needing an instance of an {@link com.prilavia.service.messages.Heartbeat} Type. This is useful when programmatically processing fields as field
     * hierarchies and types can be resolved without needing actual instances of the entity.
     * @param pathComponents A list of path component strings describing the components of the nested field hierarchy of interest.
     * @return An Entity Field Reflector for the Heartbeat field or null if no field reflector is defined for the specified path. 
     */
    @SuppressWarnings("unchecked")
    public final static <T> IRogFieldReflector<Heartbeat, T> getFieldReflector(String[] pathComponents)
    {
        if (pathComponents == null || pathComponents.length == 0 ) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");

        // Only top-level names are supported; nested paths always throw.
        if (pathComponents.length != 1) throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
        return (IRogFieldReflector<Heartbeat, T>) _fieldReflectors.get(pathComponents[0]);
    }
    
    /**
     * Returns the value of the named field, or null if no field reflector is defined for the name.
     */
    public final Object getQueryFieldValue(String name)
    {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        IRogFieldReflector<Heartbeat, ?> reflector = _fieldReflectors.get(name);
        return (reflector != null) ? reflector.getValue(this) : null;
    }

    // POOL Management
    // ===============

    @Override
    public final Heartbeat init() {
        reset();
        return this;
    }

    @Override
    public final Heartbeat setPool(UtlPool<Heartbeat> pool)
    {
        _pool = pool;
        return this;
    }

    public final UtlPool<Heartbeat> getPool() {
        return _pool;
    }

    public final String toJsonString(final boolean includeMetadata, final String metadataObjectName, final String payloadObjectName) 
    {
        // A fresh mapper on each call restricts output to annotated properties. The indent setting
        // is read from configuration every time.
        final ObjectMapper mapper = new ObjectMapper();
        final boolean indent = Config.getValue("nv.indent.json", false);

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
        // Dates are rendered in GMT with millisecond precision, whatever the local time zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        mapper.setDateFormat(dateFormat);
    
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try 
        {
            if (includeMetadata)
            {
                final StringBuffer sb = new StringBuffer();
                // Metadata and payload are wrapped by hand into one JSON object, using "metadata"
                // and "data" when no names are given.
                sb.append("{\"").append(metadataObjectName == null ? "metadata" : metadataObjectName).append("\":");
                sb.append(metadataToJsonString()).append(",");
                sb.append(indent ? "\n" : " ");
                sb.append("\"").append(payloadObjectName == null ? "data" : payloadObjectName).append("\":");
                sb.append(indent ? "\n" : " ");
                baos.write(sb.toString().getBytes("utf-8"));
            }
            mapper.writeValue(baos, this);
            if (includeMetadata)
            {
                baos.write((indent ? "\n}" : "}").getBytes("utf-8"));
            }
            return new String(baos.toByteArray(), "utf-8");
        } catch (Exception ex) {
            if (ex instanceof RuntimeException) throw (RuntimeException)ex;
            throw new RuntimeException(ex);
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

        final StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(" {");

        int c = 0;
        if (hasHeader()) builder.append(0 == c++ ? "" : ",").append("Header=").append(getHeader());
        if (hasAgentInfo()) builder.append(0 == c++ ? "" : ",").append("AgentInfo=").append(getAgentInfo());
        builder.append("}");

        return builder.toString();
    }

    public static final Heartbeat[] EMPTY_ARRAY = new Heartbeat[0];
}
