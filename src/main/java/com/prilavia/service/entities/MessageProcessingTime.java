/*
 * Holds one record of six optional fields (a long timestamp, two int times and three strings) that
 * can live as protobuf-encoded bytes in a native memory block addressed by a long, as a decoded
 * Pojo, or as both at once. The entity's getters and setters go through pojo(), which decodes the
 * bytes once on first use; any change marks the Pojo dirty, and sync() re-encodes it with the
 * Serializer before a serializeTo method copies bytes out. The Deserializer walks the encoded
 * bytes and hands each field to a Callback in wire order. The per-field reflectors use that walk
 * with stop() to read a single field without building a Pojo. The entity, Pojo, Serializer and
 * Deserializer are taken from threaded UtlPools by their create methods and put back by dispose,
 * with allocations, disposals and evictions reported to MemoryStats.
 */
package com.prilavia.service.entities;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.memory.MemoryStats;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogFieldReflector;
import com.prilavia.sma.MessageReflector;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

@com.prilavia.adm.runtime.annotations.AdmGenerated(encoding="protobuf",compatLevel="5.0.0",admVersion="nvx-rumi-adm v4.0 (build 579)",date="2/13/25 9:49 PM",buildInfo="nvx-eagle-3.0.21 Protobuf Encoding")
@com.prilavia.adm.runtime.annotations.AdmFactoryInfo(typeId=1,factoryClass = EntityFactory.class,vfid=133,ofid=133)
@com.fasterxml.jackson.annotation.JsonPropertyOrder({
    "timestamp",
    "queueTime",
    "procTime",
    "txnId",
    "agentName",
    "legName"
})
public final class MessageProcessingTime implements IMessageProcessingTime,MessageReflector,IdxMappable,com.prilavia.util.UtlPool.Item<MessageProcessingTime>, com.prilavia.adm.runtime.AdmRuntime.BufferSizer {
	// Pairs an id with a wasCreated flag; init stores the id, resets the flag to false and returns
	// the same instance so the call can be chained.
	static final class MessageProcessingTimePoolFactoryItemCreateArgument {
		com.eaio.uuid.UUID id;
		
		boolean wasCreated;
		
		MessageProcessingTimePoolFactoryItemCreateArgument init(com.eaio.uuid.UUID id)
		{
	            this.id = id;
			this.wasCreated = false;
			return this;
		}
	    }
	// Entity pool factory: createItem ignores its context and builds an empty entity through the
	// package-private constructor, and createItemArray gives the pool backing arrays of the
	// requested size.
	private final static class MessageProcessingTimePoolFactory implements com.prilavia.util.UtlPool.Factory<MessageProcessingTime>
	    {
		@Override
	        public final MessageProcessingTime createItem(Object context)
	        {
	            return new MessageProcessingTime();
	        }
		
		@Override
	        public final MessageProcessingTime[] createItemArray(int count)
	        {
	            return new MessageProcessingTime[count];
	        }
	    }
	// Called by the entity pool for each item it evicts; it only records a leaked embedded entity
	// in the shared MemoryStats and leaves the item itself alone.
	private final static class MessageProcessingTimePoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<MessageProcessingTime>
	    {
	        @Override
	        public final void process(MessageProcessingTime evictedItem)
	        {
	            _memstats.onEntityLeaked(MessageProcessingTime.class, MemoryStats.EntityType.EmbeddedEntity);
	        }
	    }private final static class MessageProcessingTimePojoPoolFactory implements com.prilavia.util.UtlPool.Factory<Pojo>
	    {
		/**
		 * Pojo pool factory with the same shape as the entity factory: the context is ignored and
		 * a fresh empty Pojo is built.
		 */
		@Override
	        public final Pojo createItem(Object context)
	        {
	            return new Pojo();
	        }
		
		@Override
	        public final Pojo[] createItemArray(int count)
	        {
	            return new Pojo[count];
	        }
	    }
	// Eviction from the Pojo pool is recorded as a leaked Pojo for this entity class.
	private final static class MessageProcessingTimePojoPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<Pojo>
	    {
	        @Override
	        public final void process(Pojo evictedItem)
	        {
	            _memstats.onEntityPojoLeaked(MessageProcessingTime.class, MemoryStats.EntityType.EmbeddedEntity);
	        }
	    }private final static class MessageProcessingTimeSerializerPoolFactory implements com.prilavia.util.UtlPool.Factory<Serializer>
	    {
		/**
		 * Serializer pool factory; new instances start with the CREATED flag set by their
		 * constructor.
		 */
		@Override
	        public final Serializer createItem(Object context)
	        {
	            return new Serializer();
	        }
		
		@Override
	        public final Serializer[] createItemArray(int count)
	        {
	            return new Serializer[count];
	        }
	    }
	// Eviction from the serializer pool is recorded as a leaked serializer.
	private final static class MessageProcessingTimeSerializerPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<Serializer>
	    {
	        @Override
	        public final void process(Serializer evictedItem)
	        {
	            _memstats.onEntitySerializerLeaked(MessageProcessingTime.class, MemoryStats.EntityType.EmbeddedEntity);
	        }
	    }private final static class MessageProcessingTimeDeserializerPoolFactory implements com.prilavia.util.UtlPool.Factory<Deserializer>
	    {
		/**
		 * Deserializer pool factory; each new instance gets its own string view and varint length
		 * holder from its field initialisers.
		 */
		@Override
	        public final Deserializer createItem(Object context)
	        {
	            return new Deserializer();
	        }
		
		@Override
	        public final Deserializer[] createItemArray(int count)
	        {
	            return new Deserializer[count];
	        }
	    }
	// Eviction from the deserializer pool is recorded as a leaked deserializer.
	private final static class MessageProcessingTimeDeserializerPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<Deserializer>
	    {
	        @Override
	        public final void process(Deserializer evictedItem)
	        {
	            _memstats.onEntityDeserializerLeaked(MessageProcessingTime.class, MemoryStats.EntityType.EmbeddedEntity);
	        }
	    }public final static class Serializer implements com.prilavia.util.UtlPool.Item<Serializer>, com.prilavia.adm.runtime.AdmRuntime.BufferSizer
	{
	    /**
	     * Bits kept in _flags: CREATED is set only by the constructor and cleared by dispose, so a
	     * clear bit at create time means the instance was recycled; POOLED marks an instance
	     * sitting in the pool; PRIVATE keeps the instance out of MemoryStats reporting.
	     */
	    private final static byte FLG_CREATED= 1;
	    private final static byte FLG_POOLED = 2;
	    private final static byte FLG_PRIVATE = 4;
	    
	    private final static com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();
	    
	    
	    
	    /**
	     * Entity whose buffer is being written; set only by init(entity), so done() can store the
	     * final length back on it, and null for raw-address targets.
	     */
	    private MessageProcessingTime _entity;
	    /**
	     * Write cursor and byte count so far: each field method writes at _addr + _len and
	     * advances it by the byte counts the IOBuffer put calls return.
	     */
	    private int _len;
	    /**
	     * Base of the target memory; zero means not initialized, and every write and copy method
	     * checks that first.
	     */
	    private long _addr;
	    /**
	     * Optional grow hook: when set, each write first asks it for room for _len plus the
	     * field's size and adopts the address it returns, because growing may move the block.
	     */
	    private com.prilavia.adm.runtime.AdmRuntime.BufferSizer _sizer;
	    private com.prilavia.util.UtlPool<Serializer> _pool;
	    private byte _flags;
	    /**
	     * A new instance starts CREATED, which create() reports as a fresh allocation rather than
	     * a reuse.
	     */
	    Serializer() { setCreated(); }
	    
	    /**
	     * Takes an instance from the serializer pool; a private one is only flagged, while a
	     * shared one is counted in MemoryStats, passing true as the last argument when CREATED is
	     * clear, that is when the instance was recycled. POOLED is cleared before the instance is
	     * returned.
	     */
	    public final static Serializer create(boolean pvt)
	    {
	    	    Serializer o = _entitySerializerPool.get(null);
	        if (pvt) {
	        	 o.setPrivate();
	        } else {
	        	_memstats.onEntitySerializerAllocated(MessageProcessingTime.class, MemoryStats.EntityType.EmbeddedEntity, !o.isCreated());
	            o.clearPrivate();
	        }
	        return o.clearPooled();
	    }
	    /**
	     * Shared, non-private instance, so the allocation is counted in MemoryStats.
	     */
	    public final static Serializer create()
	    {
	       return Serializer.create(false);
	    }
	    private final Serializer setCreated() { _flags |= FLG_CREATED; return this; }
	    private final boolean isCreated() {return ((_flags & FLG_CREATED) != 0);}
	    private final Serializer clearCreated() { _flags &= ~FLG_CREATED; return this; }
	   	private final Serializer setPooled() { _flags |= FLG_POOLED; return this; }
	    private final boolean isPooled() {return ((_flags & FLG_POOLED) != 0);}
	    private final Serializer clearPooled() { _flags &= ~FLG_POOLED; return this; }
	   	private final Serializer setPrivate() { _flags |= FLG_PRIVATE; return this; }
	    private final boolean isPrivate() {return ((_flags & FLG_PRIVATE) != 0);}
	    private final Serializer clearPrivate() { _flags &= ~FLG_PRIVATE; return this; }
	 	
	 	/**
	 	 * Grows only when a sizer exists; the returned address replaces _addr because the block
	 	 * may have been reallocated elsewhere.
	 	 */
	 	private void ensureCapacity(int val) { if(_sizer != null) _addr = _sizer.ensureCapacity(_addr,val); }
	
		/**
		 * Targets the entity's own buffer from offset zero, so earlier content is overwritten;
		 * _entity has to be assigned after init(addr, len), since that call resets it to null.
		 */
		final Serializer init(MessageProcessingTime entity)
	    {
	        init(entity.getSerializedBuffer(), 0);
	        this._entity = entity;
	        return this;
	    }
	    
	    /**
	     * Binds to raw memory that already holds len bytes, so later writes append after them;
	     * _entity is cleared so done() records no entity length.
	     */
	    public final Serializer init(long addr, int len)
	    {
	        this._entity = null;
	        this._len = len;
	        this._addr = addr;
	        return this;
	    }
	    
	    /**
	     * Writes go to the buffer's native address, with len bytes treated as already written.
	     */
	    public final Serializer init(com.prilavia.io.IOBuffer buffer, int len)
	    {
	        return init(buffer.getNativeAddress(), len);
	    }
	    
	    /**
	     * Starts at the buffer's native address with nothing written yet.
	     */
	    public final Serializer init(com.prilavia.io.IOBuffer buffer)
	    {
	        return init(buffer.getNativeAddress(), 0);
	    }
	    
	    /**
	     * Passing null disables growth; a sizer stays attached until it is replaced or the
	     * serializer is disposed.
	     */
	    public final Serializer setSizer(com.prilavia.adm.runtime.AdmRuntime.BufferSizer sizer) { this._sizer = sizer; return this; }
	    public final boolean hasSizer() { return _sizer != null; }
	    
	    public final boolean isInitialized()
	    {
	        return this._addr != 0;
	    }
	    
	    /**
	     * Number of bytes written so far; throws if no target memory was bound.
	     */
	    public final int getSerializedLength()
	    {
	        if(!isInitialized())
	            throw new IllegalStateException("not initialized");
	        return this._len;
	    }
	    
	    /**
	     * Copies the written bytes into buffer at offset; rejects a buffer with fewer than _len
	     * bytes past offset, e.g. length 100, offset 90 and 12 written bytes fails with only 10
	     * free.
	     */
	    public final void getTo(com.prilavia.io.IOBuffer buffer, int offset)
	    {
	        if(!isInitialized())
	            throw new IllegalStateException("not initialized");
	        if((buffer.getLength() - offset) < this._len)
	            throw new IllegalArgumentException("not enough space in supplied buffer");
	        buffer.putFrom(offset, this._addr, 0, this._len);
	    }
	    
	    /**
	     * Copies to raw memory with no bounds check; the caller must provide room for the returned
	     * count.
	     */
	    public final int getTo(long addr, int offset)
	    {
	        if(!isInitialized())
	            throw new IllegalStateException("not initialized");
	        com.prilavia.io.IOBuffer.copy(this._addr, 0, addr, offset, this._len);
	        return this._len;
	    }
	    
	    /**
	     * Appends len raw bytes from buffer at offset after the current content, growing first
	     * when a sizer exists; without one the target must already have room.
	     */
	    public final void putFrom(com.prilavia.io.IOBuffer buffer, int offset, int len)
	    {
	        if(!isInitialized())
	            throw new IllegalStateException("not initialized");
	        if (hasSizer()) ensureCapacity(this._len + len);
	        buffer.getTo(offset, this._addr, this._len, len);
	        this._len += len;
	    }
	    
	    /**
	     * Raw-memory form of the append above, with the same growth rule.
	     */
	    public final void putFrom(long addr, int offset, int len)
	    {
	        if(!isInitialized())
	            throw new IllegalStateException("not initialized");
	            if (hasSizer()) ensureCapacity(this._len + len);
	        com.prilavia.io.IOBuffer.copy(addr, offset, this._addr, this._len, len);
	        this._len += len;
	    }
	    
    /**
     * Writes field 32752 as a varint: tag 262016 is 32752 shifted left by 3 with wire type 0 and
     * takes 3 varint bytes, then the 64-bit value, so a value of 100 adds 1 byte for 4 in all.
     */
    public final Serializer timestamp(long val)
        {
        		if(!isInitialized())
	            throw new IllegalStateException("not initialized");
        	// Room for the whole field is requested before the tag is written, because a grow may
        	// move the block and _addr must be current for both puts.
        	if(hasSizer()) ensureCapacity(this._len + com.prilavia.protobuf.ProtobufUtil.primitiveFieldSerializedLength(32752, val));
		this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len, 262016);
        this._len += com.prilavia.io.IOBuffer.putVarint64(this._addr, this._len, val);
        return this;
	}

/**
 * Field 32748 as a varint: tag 261984 is 32748 times 8 with wire type 0, followed by the int
 * value.
 */
public final Serializer queueTime(int val)
        {
        		if(!isInitialized())
	            throw new IllegalStateException("not initialized");
        	if(hasSizer()) ensureCapacity(this._len + com.prilavia.protobuf.ProtobufUtil.primitiveFieldSerializedLength(32748, val));
		this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len, 261984);
        this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len, val);
        return this;
	}

/**
 * Field 32747 as a varint: tag 261976 is 32747 times 8 with wire type 0.
 */
public final Serializer procTime(int val)
        {
        		if(!isInitialized())
	            throw new IllegalStateException("not initialized");
        	if(hasSizer()) ensureCapacity(this._len + com.prilavia.protobuf.ProtobufUtil.primitiveFieldSerializedLength(32747, val));
		this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len, 261976);
        this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len, val);
        return this;
	}

/**
 * Field 32751 as a length-delimited entry: tag 262010 is 32751 times 8 plus wire type 2, then the
 * UTF-8 byte length, then the bytes. A null string writes nothing, leaving the field absent; "abc"
 * writes 3 tag bytes, 1 length byte and 3 data bytes, 7 in all.
 */
public final Serializer txnId(String val)
        {
        		if(!isInitialized())
	            throw new IllegalStateException("not initialized");
        	    if (val == null) return this;
        	// The byte count is needed before writing because the length prefix comes ahead of the
        	// data, and it can differ from the char count: "é" is 1 char but 2 bytes.
        	final int utf8Length = val.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
        	if(hasSizer()) ensureCapacity(this._len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32751, utf8Length));
		this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len, 262010);
        this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len,utf8Length);
        this._len += com.prilavia.io.IOBuffer.putUTF8CharSequence(this._addr, this._len, val);
        return this;
	}
/**
 * A null reference or a null-valued XString counts as absent; serializedLength supplies the prefix
 * and getTo writes the bytes and returns how many it wrote.
 */
public final Serializer txnId(com.prilavia.lang.XString val)
        {
        		if(!isInitialized())
	            throw new IllegalStateException("not initialized");
        	    if (val == null || val.isNull()) return this;
        	if(hasSizer()) ensureCapacity(this._len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32751, val.serializedLength()));
		this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len, 262010);
        this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len,val.serializedLength());
        this._len += val.getTo(this._addr, this._len);
        			
        	return this;
        }
/**
 * Copies len bytes of val starting at offset verbatim after the tag and length, without checking
 * them as UTF-8; a null array writes nothing.
 */
public final Serializer txnId(byte [] val, int offset, int len)
        {
        		if(!isInitialized())
	            throw new IllegalStateException("not initialized");
        	    if (val == null) return this;
        	if(hasSizer()) ensureCapacity(this._len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32751, len));
		this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len, 262010);
        this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len,len);
        com.prilavia.io.IOBuffer.putFrom(this._addr, this._len, val, offset, len);
        this._len += len;
        
        return this;
	}

/**
 * Uses the whole array as the value.
 */
public final Serializer txnId(byte [] val)
    	{
    		return txnId(val, 0, val.length);
    	}

/**
 * Copies an already-encoded string straight from a deserializer's view, so a field read from other
 * bytes can be written again without building a String.
 */
public final Serializer txnId(com.prilavia.lang.XStringDeserializer val)
        {
        		if(!isInitialized())
	            throw new IllegalStateException("not initialized");
        	    if (val == null) return this;
        	if(hasSizer()) ensureCapacity(this._len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32751, val.serializedLength()));
		this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len, 262010);
        this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len,val.serializedLength());
        this._len += val.getTo(this._addr, this._len);
        			
        	return this;
        }
/**
 * Copies length bytes from an IOBuffer at offset; the cursor advances by length because getTo
 * returns no count.
 */
public final Serializer txnId(com.prilavia.io.IOBuffer val, int offset, int length)
        {
        		if(!isInitialized())
	            throw new IllegalStateException("not initialized");
        	    if (val == null) return this;
        	if(hasSizer()) ensureCapacity(this._len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32751, length));
		this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len, 262010);
        this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len,length);
        val.getTo(offset, this._addr, this._len, length);
        this._len += length;
        
        return this;
	}

/**
 * Field 32750 with tag 262002, which is 32750 times 8 plus wire type 2; same layout and null rule
 * as the String form of txnId.
 */
public final Serializer agentName(String val)
        {
        		if(!isInitialized())
	            throw new IllegalStateException("not initialized");
        	    if (val == null) return this;
        	final int utf8Length = val.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
        	if(hasSizer()) ensureCapacity(this._len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32750, utf8Length));
		this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len, 262002);
        this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len,utf8Length);
        this._len += com.prilavia.io.IOBuffer.putUTF8CharSequence(this._addr, this._len, val);
        return this;
	}
/**
 * A null reference or null-valued XString writes nothing; otherwise prefix and bytes as for txnId.
 */
public final Serializer agentName(com.prilavia.lang.XString val)
        {
        		if(!isInitialized())
	            throw new IllegalStateException("not initialized");
        	    if (val == null || val.isNull()) return this;
        	if(hasSizer()) ensureCapacity(this._len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32750, val.serializedLength()));
		this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len, 262002);
        this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len,val.serializedLength());
        this._len += val.getTo(this._addr, this._len);
        			
        	return this;
        }
/**
 * Raw bytes for agentName, copied without validation; a null array writes nothing.
 */
public final Serializer agentName(byte [] val, int offset, int len)
        {
        		if(!isInitialized())
	            throw new IllegalStateException("not initialized");
        	    if (val == null) return this;
        	if(hasSizer()) ensureCapacity(this._len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32750, len));
		this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len, 262002);
        this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len,len);
        com.prilavia.io.IOBuffer.putFrom(this._addr, this._len, val, offset, len);
        this._len += len;
        
        return this;
	}

/**
 * Uses the whole array as the agentName value.
 */
public final Serializer agentName(byte [] val)
    	{
    		return agentName(val, 0, val.length);
    	}

/**
 * Re-emits an encoded agentName taken from a deserializer's view.
 */
public final Serializer agentName(com.prilavia.lang.XStringDeserializer val)
        {
        		if(!isInitialized())
	            throw new IllegalStateException("not initialized");
        	    if (val == null) return this;
        	if(hasSizer()) ensureCapacity(this._len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32750, val.serializedLength()));
		this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len, 262002);
        this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len,val.serializedLength());
        this._len += val.getTo(this._addr, this._len);
        			
        	return this;
        }
/**
 * Copies length bytes of agentName from an IOBuffer at offset.
 */
public final Serializer agentName(com.prilavia.io.IOBuffer val, int offset, int length)
        {
        		if(!isInitialized())
	            throw new IllegalStateException("not initialized");
        	    if (val == null) return this;
        	if(hasSizer()) ensureCapacity(this._len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32750, length));
		this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len, 262002);
        this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len,length);
        val.getTo(offset, this._addr, this._len, length);
        this._len += length;
        
        return this;
	}

/**
 * Field 32749 with tag 261994, which is 32749 times 8 plus wire type 2; same layout and null rule
 * as the String form of txnId.
 */
public final Serializer legName(String val)
        {
        		if(!isInitialized())
	            throw new IllegalStateException("not initialized");
        	    if (val == null) return this;
        	final int utf8Length = val.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
        	if(hasSizer()) ensureCapacity(this._len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32749, utf8Length));
		this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len, 261994);
        this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len,utf8Length);
        this._len += com.prilavia.io.IOBuffer.putUTF8CharSequence(this._addr, this._len, val);
        return this;
	}
/**
 * A null reference or null-valued XString writes nothing for legName.
 */
public final Serializer legName(com.prilavia.lang.XString val)
        {
        		if(!isInitialized())
	            throw new IllegalStateException("not initialized");
        	    if (val == null || val.isNull()) return this;
        	if(hasSizer()) ensureCapacity(this._len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32749, val.serializedLength()));
		this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len, 261994);
        this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len,val.serializedLength());
        this._len += val.getTo(this._addr, this._len);
        			
        	return this;
        }
/**
 * Raw bytes for legName, copied without validation; a null array writes nothing.
 */
public final Serializer legName(byte [] val, int offset, int len)
        {
        		if(!isInitialized())
	            throw new IllegalStateException("not initialized");
        	    if (val == null) return this;
        	if(hasSizer()) ensureCapacity(this._len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32749, len));
		this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len, 261994);
        this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len,len);
        com.prilavia.io.IOBuffer.putFrom(this._addr, this._len, val, offset, len);
        this._len += len;
        
        return this;
	}

/**
 * Uses the whole array as the legName value.
 */
public final Serializer legName(byte [] val)
    	{
    		return legName(val, 0, val.length);
    	}

/**
 * Re-emits an encoded legName taken from a deserializer's view.
 */
public final Serializer legName(com.prilavia.lang.XStringDeserializer val)
        {
        		if(!isInitialized())
	            throw new IllegalStateException("not initialized");
        	    if (val == null) return this;
        	if(hasSizer()) ensureCapacity(this._len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32749, val.serializedLength()));
		this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len, 261994);
        this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len,val.serializedLength());
        this._len += val.getTo(this._addr, this._len);
        			
        	return this;
        }
/**
 * Copies length bytes of legName from an IOBuffer at offset.
 */
public final Serializer legName(com.prilavia.io.IOBuffer val, int offset, int length)
        {
        		if(!isInitialized())
	            throw new IllegalStateException("not initialized");
        	    if (val == null) return this;
        	if(hasSizer()) ensureCapacity(this._len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32749, length));
		this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len, 261994);
        this._len += com.prilavia.io.IOBuffer.putVarint32(this._addr, this._len,length);
        val.getTo(offset, this._addr, this._len, length);
        this._len += length;
        
        return this;
	}

	
	/**
	 * Finishes a write: returns the total bytes written and, when bound to an entity, records it
	 * as the entity's buffer length so later reads and copies see the new content.
	 */
	public final int done()
	{
		if(this._entity != null)
		    	this._entity.setSerializedBufferLength(this._len);
		return this._len;
	}
	
	/**
	 * Pool hook that changes nothing; a recycled serializer keeps its old address and length until
	 * one of the init overloads is called.
	 */
	@Override
	public final Serializer init()
	{
		return this;
	}
	
	@Override
	public final Serializer setPool(com.prilavia.util.UtlPool<Serializer> pool) { this._pool = pool; return this; }

	public final com.prilavia.util.UtlPool<Serializer> getPool() { return this._pool; }
	
	/**
	 * Returns this serializer to its pool when it has one; CREATED is cleared so the next create()
	 * counts it as reused, and _sizer is dropped so it no longer grows a former owner's buffer.
	 * Without a pool only those two fields change.
	 */
	final void dispose()
	    {
	        clearCreated();
	        _sizer = null;
	        if(_pool != null) {
	           setPooled();
	          this._pool.put(this);
	          if(!isPrivate()) _memstats.onEntitySerializerDisposed(MessageProcessingTime.class, MemoryStats.EntityType.EmbeddedEntity, true);
	            }
	    }
	/**
	 * BufferSizer role: delegates to this serializer's own sizer and records the address it
	 * returns as the write target, so a sizer must be set before this is called.
	 */
	@Override
	public final long ensureCapacity(long addr, int capacity)
	{
		  return this._addr = _sizer.ensureCapacity(addr,capacity);
	}

}public final static class Deserializer implements com.prilavia.util.UtlPool.Item<Deserializer>
	{
	    /**
	     * Callback with empty handlers, so a subclass overrides only the fields it wants; each
	     * single-field extractor below overrides exactly one.
	     */
	    public static abstract class AbstractCallbackImpl implements Callback
	{
	    @Override public void handleTimestamp(long val) {} 
	    @Override public void handleQueueTime(int val) {} 
	    @Override public void handleProcTime(int val) {} 
	    @Override public void handleTxnId(com.prilavia.lang.XStringDeserializer val) {} 
	    @Override public void handleAgentName(com.prilavia.lang.XStringDeserializer val) {} 
	    @Override public void handleLegName(com.prilavia.lang.XStringDeserializer val) {} 
	}
	    	/**
	    	 * Receives each decoded field in wire order, and a field present twice is delivered
	    	 * twice. String values arrive as one shared XStringDeserializer that is re-aimed at
	    	 * the next string, so a handler must copy what it needs before returning.
	    	 */
	    	public static interface Callback
	{
	    void handleTimestamp(long val);
	    void handleQueueTime(int val);
	    void handleProcTime(int val);
	    void handleTxnId(com.prilavia.lang.XStringDeserializer val);
	    void handleAgentName(com.prilavia.lang.XStringDeserializer val);
	    void handleLegName(com.prilavia.lang.XStringDeserializer val);
	}
	    
	    
	    /**
	     * One reusable string view per deserializer, re-initialised for every string field that
	     * run() meets.
	     */
	    private final com.prilavia.lang.XStringDeserializer _stringDeserializer = com.prilavia.lang.XStringDeserializer.create();	    	private final static byte FLG_CREATED= 1;
	    private final static byte FLG_POOLED = 2;
	    private final static byte FLG_PRIVATE = 4;
	    
	    private final static com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();
	    
	    
	    /**
	     * Out-parameter for getVarint32 and getVarint64: after each read its value holds the byte
	     * count of the varint just read, and every read overwrites it.
	     */
	    private final com.prilavia.io.IOBuffer.VarintDeserializeLength _varintDeserializeLength = new com.prilavia.io.IOBuffer.VarintDeserializeLength();
	    /**
	     * The encoded region starts at _addr + _offset and spans _len bytes; a zero _addr means
	     * not initialized.
	     */
	    private long _addr;
	    private int _offset;
	    private int _len;
	    /**
	     * Set by stop() from inside a callback to end run() early.
	     */
	    private boolean _stopped;
	    private com.prilavia.util.UtlPool<Deserializer> _pool;
	    private byte _flags;
	    Deserializer() { setCreated(); }
	    /**
	     * Same pooling and MemoryStats rules as Serializer.create.
	     */
	    public final static Deserializer create(boolean pvt)
	    {
	    	   Deserializer o =  _entityDeserializerPool.get(null);
	        if (pvt) {
	        	 o.setPrivate();
	        } else {
	        	_memstats.onEntityDeserializerAllocated(MessageProcessingTime.class, MemoryStats.EntityType.EmbeddedEntity, !o.isCreated());
	           o. clearPrivate();
	        }
	        return o.clearPooled();
	    }
	    public final static Deserializer create()
	    {
	       return Deserializer.create(false);
	    }
	    private final Deserializer setCreated() { _flags |= FLG_CREATED; return this; }
	    private final boolean isCreated() {return ((_flags & FLG_CREATED) != 0);}
	    private final Deserializer clearCreated() { _flags &= ~FLG_CREATED; return this; }
	   	private final Deserializer setPooled() { _flags |= FLG_POOLED; return this; }
	    private final boolean isPooled() {return ((_flags & FLG_POOLED) != 0);}
	    private final Deserializer clearPooled() { _flags &= ~FLG_POOLED; return this; }
	   	private final Deserializer setPrivate() { _flags |= FLG_PRIVATE; return this; }
	    private final boolean isPrivate() {return ((_flags & FLG_PRIVATE) != 0);}
	    private final Deserializer clearPrivate() { _flags &= ~FLG_PRIVATE; return this; }
	 	
	 	
	
	    /**
	     * Points the deserializer at len encoded bytes starting at addr + offset; nothing is
	     * copied, so the memory must stay valid and unchanged while run() reads it.
	     */
	    public final Deserializer init(long addr, int offset, int len)
	    {
	        this._addr = addr;
	        this._offset = offset;
	        this._len = len;
	        return this;
	    }
	    
	    /**
	     * IOBuffer form: the region starts offset bytes past the buffer's native address.
	     */
	    public final Deserializer init(com.prilavia.io.IOBuffer buffer, int offset, int len)
	    {
	        this._addr = buffer.getNativeAddress();
	        this._offset = offset;
	        this._len = len;
	        return this;
	    }
	        
	    
	    public final boolean isInitialized()
	    {
	        return this._addr != 0;
	    }
	    
	    
	    public final int getSerializedLength()
	    {
	        if(!isInitialized())
	            throw new IllegalStateException("not initialized");
	        return this._len;
	    }
	    
		
	    /**
	     * Copies the len encoded bytes, starting from the offset given at init, into buffer at
	     * offset after checking that it has room.
	     */
	    public final void getTo(com.prilavia.io.IOBuffer buffer, int offset)
	    {
	        if(!isInitialized())
	            throw new IllegalStateException("not initialized");
	        if((buffer.getLength() - offset) < this._len)
	            throw new IllegalArgumentException("not enough space in supplied buffer");
	        buffer.putFrom(offset, this._addr, this._offset, this._len);
	    }
	    
	    
	    /**
	     * Raw-memory copy without bounds checking; returns the byte count.
	     */
	    public final int getTo(long addr, int offset)
	    {
	        if(!isInitialized())
	            throw new IllegalStateException("not initialized");
	        com.prilavia.io.IOBuffer.copy(this._addr, this._offset, addr, offset, this._len);
	        return this._len;
	    }
	    
	    
	    /**
	     * Scans tag and value pairs from _offset up to _offset + _len, handing known field numbers
	     * to cb and skipping unknown ones by wire type; each step moves pos by the tag bytes plus
	     * the value bytes. A known field with the wrong wire type, or any wire type other than 0,
	     * 1, 2 or 5, throws IllegalStateException.
	     */
	    public final void run(Callback cb)
	    {
	        if(!isInitialized())
	            throw new IllegalStateException("not initialized");
	        
	        final long addr = this._addr;
	        final int lim = (this._offset + this._len);
	        int pos = this._offset;
	        int ftag;
		byte ftype;
		int flen = 0;
		int tlen = 0;
	        
	        // Reset here so a stop() left over from an earlier run does not end this one before it
	        // starts.
	        this._stopped = false;
	        // A stop() from a callback takes effect after the current field, once pos has
	        // advanced; a zero-length region calls no handler at all.
	        while(!this._stopped && pos < lim)
	        {
			ftag = com.prilavia.io.IOBuffer.getVarint32(addr, pos, this._varintDeserializeLength);
			// The low 3 bits of the tag are the wire type and the rest the field number, e.g.
			// 262010 gives type 2 and field 32751.
			ftype = (byte)(ftag & 7);
	        
	            switch(ftag >>> 3)
	            {
	                case 32752: {
	if(ftype != 0) throw new IllegalStateException("field type mismatch (exp=0x00, actual=" + ftype + ") for field 32752");
			        // The tag's byte length must be saved before the value read below overwrites
			        // the shared holder.
			        tlen = this._varintDeserializeLength.value;
				cb.handleTimestamp(com.prilavia.io.IOBuffer.getVarint64(addr,pos+tlen, this._varintDeserializeLength)); 
	// flen becomes the value's own varint length, so a 3-byte tag and a 1-byte value move pos by
	// 4.
	flen = this._varintDeserializeLength.value;
	        } break;

            case 32748: {
	if(ftype != 0) throw new IllegalStateException("field type mismatch (exp=0x00, actual=" + ftype + ") for field 32748");
			        tlen = this._varintDeserializeLength.value;
				cb.handleQueueTime(com.prilavia.io.IOBuffer.getVarint32(addr,pos+tlen, this._varintDeserializeLength)); 
	flen = this._varintDeserializeLength.value;
	        } break;

            case 32747: {
	if(ftype != 0) throw new IllegalStateException("field type mismatch (exp=0x00, actual=" + ftype + ") for field 32747");
			        tlen = this._varintDeserializeLength.value;
				cb.handleProcTime(com.prilavia.io.IOBuffer.getVarint32(addr,pos+tlen, this._varintDeserializeLength)); 
	flen = this._varintDeserializeLength.value;
	        } break;

            // String field: wire type 2 is required, and the value is read as a length prefix
            // followed by that many bytes.
            case 32751: {
	if(ftype != 2) throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32751");
			        tlen = this._varintDeserializeLength.value;
	// Reads the length prefix; the holder now has the prefix's byte count, used in the next two
	// lines.
	flen = com.prilavia.io.IOBuffer.getVarint32(addr,pos+tlen, this._varintDeserializeLength);
			// The handler gets a view over the bytes in place, starting after the tag and the
			// prefix.
			cb.handleTxnId(this._stringDeserializer.init(addr,pos+tlen + this._varintDeserializeLength.value, flen)); 
	// Adds the prefix size so flen covers prefix plus data: "abc" gives 3 + 1 = 4 and, with a
	// 3-byte tag, pos moves 7.
	flen += this._varintDeserializeLength.value;
	        } break;

            case 32750: {
	if(ftype != 2) throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32750");
			        tlen = this._varintDeserializeLength.value;
	flen = com.prilavia.io.IOBuffer.getVarint32(addr,pos+tlen, this._varintDeserializeLength);
			cb.handleAgentName(this._stringDeserializer.init(addr,pos+tlen + this._varintDeserializeLength.value, flen)); 
	flen += this._varintDeserializeLength.value;
	        } break;

            case 32749: {
	if(ftype != 2) throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32749");
			        tlen = this._varintDeserializeLength.value;
	flen = com.prilavia.io.IOBuffer.getVarint32(addr,pos+tlen, this._varintDeserializeLength);
			cb.handleLegName(this._stringDeserializer.init(addr,pos+tlen + this._varintDeserializeLength.value, flen)); 
	flen += this._varintDeserializeLength.value;
	        } break;

                    // Fields with unknown numbers are skipped by wire type rather than rejected,
                    // so bytes carrying extra fields still decode.
                    default:
                        switch(ftype)
                        {
                            case 0: {
			        tlen = this._varintDeserializeLength.value;
		// Decodes the varint only to learn its length in bytes; the value is discarded.
		com.prilavia.io.IOBuffer.getVarint32(addr, pos+tlen, this._varintDeserializeLength);
	flen = this._varintDeserializeLength.value;
		        
		    } break;
		            // Wire type 5 is a fixed 4-byte value and wire type 1 below a fixed 8-byte
		            // value.
		            case 5: {
			        tlen = this._varintDeserializeLength.value;
		flen = 4; 
		        } break;

            case 1: {
			        tlen = this._varintDeserializeLength.value;
		flen = 8; 
		        } break;

            case 2: {
			        tlen = this._varintDeserializeLength.value;
		        
		// Length-delimited: skips the prefix and the data it announces.
		flen = com.prilavia.io.IOBuffer.getVarint32(addr, pos+tlen, this._varintDeserializeLength);
	flen += this._varintDeserializeLength.value;
		        } break;

                            default:
                                // Re-reads the tag at pos so the message can name the field
                                // number.
                                throw new IllegalStateException("corrupt field - #" + (com.prilavia.io.IOBuffer.getVarint32(addr, pos, this._varintDeserializeLength) >>> 3));
                        }
                }
                pos += (tlen + flen);
	    }
	    }
	          /**
	           * Ends run() once the current handler returns; the single-field extractors call it
	           * right after capturing their value.
	           */
	          public final void stop()
	    {
	        this._stopped = true;
	    }
		@Override
	    public final Deserializer init()
	    {
	        return this;
	    }
		@Override
		public final Deserializer setPool(com.prilavia.util.UtlPool<Deserializer> pool) { this._pool = pool; return this; }

		public final com.prilavia.util.UtlPool<Deserializer> getPool() { return this._pool; }
		
		/**
		 * Returns this deserializer to its pool when it has one; CREATED is cleared so the next
		 * create() reports a reuse.
		 */
		final void dispose()
	    {
	        clearCreated();
	        if(_pool != null) {
	           setPooled();
	          this._pool.put(this);
	          if(!isPrivate()) _memstats.onEntityDeserializerDisposed(MessageProcessingTime.class, MemoryStats.EntityType.EmbeddedEntity, true);
	            }
	    }
	}public final static class Pojo implements com.prilavia.util.UtlPool.Item<Pojo>
{
    /**
     * CREATED, POOLED and PRIVATE mean the same as in the Serializer; ONLY_POJOS is set by the
     * entity's pojo(true) and cleared by pojo(false).
     */
    private final static byte FLG_CREATED= 1;
    private final static byte FLG_POOLED = 2;
    private final static byte FLG_PRIVATE = 4;
    private final static byte FLG_ONLY_POJOS = 8;
	

	

	
	 
/**
 * Routes decoded fields into this Pojo's setters; the string setters copy out of the shared view
 * with getTo, which is the copy the Callback contract asks for.
 */
private final class DeserializationCallback implements Deserializer.Callback
    {
	    
          @Override public final void handleTimestamp(long val) { setTimestamp(val);} 
          @Override
          public final void handleQueueTime(int val) { setQueueTime(val);} 
          @Override
          public final void handleProcTime(int val) { setProcTime(val);} 
          @Override
          public final void handleTxnId(com.prilavia.lang.XStringDeserializer val) { setTxnIdFrom(val); } 
          @Override
          public final void handleAgentName(com.prilavia.lang.XStringDeserializer val) { setAgentNameFrom(val); } 
          @Override
          public final void handleLegName(com.prilavia.lang.XStringDeserializer val) { setLegNameFrom(val); } 
      }

    private final static MemoryStats _memstats = MemoryStats.getInstance();
	    /**
	     * Presence bits, one per field: 0x01 timestamp, 0x02 queueTime, 0x04 procTime, 0x08 txnId,
	     * 0x10 agentName, 0x20 legName. A field counts as set only when its bit is on, whatever
	     * value is stored.
	     */
	    private final long[] _fieldBitmask = new long[1];
	private final DeserializationCallback _deserializationCallback = new DeserializationCallback();
    private com.prilavia.util.UtlPool<Pojo> _pool;
    /**
     * True once the Pojo holds the entity's state, either decoded from bytes or started empty; the
     * entity decodes again only while this is false.
     */
    private boolean _initialized;
    /**
     * _readonly makes every setter and clearer throw; _dirty means the values may differ from the
     * last encoded bytes, so the entity re-encodes them in sync().
     */
    private boolean _readonly;
    private boolean _dirty;
    private byte _flags;

	/**
	 * Primitive storage, zero when absent; only the has methods tell an absent field from one set
	 * to zero.
	 */
	private long _usrTimestamp;
	private int _usrQueueTime;
	private int _usrProcTime;
	
	Pojo() { setCreated(); }
    
    /**
     * Same pooling and MemoryStats rules as Serializer.create.
     */
    public final static Pojo create(boolean pvt)
    {
    	    Pojo o = _entityPojoPool.get(null);
        if (pvt) {
        	 o.setPrivate();
        } else {
        	_memstats.onEntityPojoAllocated(MessageProcessingTime.class, MemoryStats.EntityType.EmbeddedEntity, !o.isCreated());
            o.clearPrivate();
        }
        return o.clearPooled();
    }
    public final static Pojo create()
    {
       return Pojo.create(false);
    }
    private final Pojo setCreated() { _flags |= FLG_CREATED; return this; }
    private final boolean isCreated() {return ((_flags & FLG_CREATED) != 0);}
    private final Pojo clearCreated() { _flags &= ~FLG_CREATED; return this; }
   	private final Pojo setPooled() { _flags |= FLG_POOLED; return this; }
    private final boolean isPooled() {return ((_flags & FLG_POOLED) != 0);}
    private final Pojo clearPooled() { _flags &= ~FLG_POOLED; return this; }
   	private final Pojo setPrivate() { _flags |= FLG_PRIVATE; return this; }
    private final boolean isPrivate() {return ((_flags & FLG_PRIVATE) != 0);}
    private final Pojo clearPrivate() { _flags &= ~FLG_PRIVATE; return this; }
    
    private final Pojo setOnlyPojos() { _flags |= FLG_ONLY_POJOS; return this; }
    private final boolean isOnlyPojos() {return ((_flags & FLG_ONLY_POJOS) != 0);}
    private final Pojo clearOnlyPojos() { _flags &= ~FLG_ONLY_POJOS; return this; }
 	
		
    public final boolean hasTimestamp() { return ((this._fieldBitmask[0] & 0x01L) != 0); }
    public final long getTimestamp() { return this._usrTimestamp; }
    /**
     * Sets presence bit 0x01 and marks dirty; throws when read-only. Setting the same value again
     * still marks dirty.
     */
    public final void setTimestamp(long val) { if (_readonly) throw new IllegalStateException("node is read only");this._fieldBitmask[0] |= 0x01L; this._usrTimestamp = val; this._dirty = true; }
    /**
     * Clearing an absent field returns early and leaves _dirty as it was; otherwise the value goes
     * to zero and the bit is dropped.
     */
    public final void clearTimestamp() { if (_readonly) throw new IllegalStateException("node is read only"); if(!hasTimestamp()) return; this._usrTimestamp = 0; this._fieldBitmask[0] &= ~0x01L; this._dirty = true;  }

   
    public final boolean hasQueueTime() { return ((this._fieldBitmask[0] & 0x02L) != 0); }
    public final int getQueueTime() { return this._usrQueueTime; }
    /**
     * Same pattern as timestamp, using bit 0x02.
     */
    public final void setQueueTime(int val) { if (_readonly) throw new IllegalStateException("node is read only");this._fieldBitmask[0] |= 0x02L; this._usrQueueTime = val; this._dirty = true; }
    public final void clearQueueTime() { if (_readonly) throw new IllegalStateException("node is read only"); if(!hasQueueTime()) return; this._usrQueueTime = 0; this._fieldBitmask[0] &= ~0x02L; this._dirty = true;  }

   
    public final boolean hasProcTime() { return ((this._fieldBitmask[0] & 0x04L) != 0); }
    public final int getProcTime() { return this._usrProcTime; }
    /**
     * Same pattern as timestamp, using bit 0x04.
     */
    public final void setProcTime(int val) { if (_readonly) throw new IllegalStateException("node is read only");this._fieldBitmask[0] |= 0x04L; this._usrProcTime = val; this._dirty = true; }
    public final void clearProcTime() { if (_readonly) throw new IllegalStateException("node is read only"); if(!hasProcTime()) return; this._usrProcTime = 0; this._fieldBitmask[0] &= ~0x04L; this._dirty = true;  }

   
	/**
	 * String storage owned by this Pojo; it survives clear(), and only its presence bit decides
	 * whether it is visible.
	 */
	private com.prilavia.lang.XString _usrTxnId= com.prilavia.lang.XString.create();
	public final boolean hasTxnId() { return ((this._fieldBitmask[0] & 0x08L) != 0); }
	/**
	 * Returns the Pojo's own XString rather than a copy, or null when absent or null-valued;
	 * changing the returned object changes this Pojo without setting _dirty.
	 */
	public final com.prilavia.lang.XString getTxnId() { return (hasTxnId() && !this._usrTxnId.isNull()) ? this._usrTxnId :  null; }
	/**
	 * Copies the value into val, or clears val when there is nothing to copy.
	 */
	public final void getTxnIdTo(com.prilavia.lang.XString val) { if (hasTxnId() && !this._usrTxnId.isNull()) val.setValue(this._usrTxnId); else val.clear(); }
	/**
	 * A null argument clears the field instead of storing an empty value.
	 */
	public final void setTxnIdFrom(String val) { if (_readonly) throw new IllegalStateException("node is read only"); 
   		 if(val == null) { clearTxnId(); return; } 
   		 this._usrTxnId.setValue(val); if(!hasTxnId()) this._fieldBitmask[0] |= 0x08L; this._dirty = true; }
   	 public final void setTxnIdFrom(CharSequence val) {  if (_readonly) throw new IllegalStateException("node is read only");
   		 if(val == null) { clearTxnId(); return; } 
   		 this._usrTxnId.setValue(val); if(!hasTxnId()) this._fieldBitmask[0] |= 0x08L; this._dirty = true; }
  	 /**
  	  * Long overload: there is no null case, and the number is stored through
  	  * XString.setValue(long).
  	  */
  	 public final void setTxnIdFrom(long val) {  if (_readonly) throw new IllegalStateException("node is read only");
   		
   		 this._usrTxnId.setValue(val); if(!hasTxnId()) this._fieldBitmask[0] |= 0x08L; this._dirty = true; }
	public final void setTxnIdFrom(byte [] val, int offset, int len) {  if (_readonly) throw new IllegalStateException("node is read only"); 
   		 if(val == null) { clearTxnId(); return; } 
   		 this._usrTxnId.setValue(val, offset, len); if(!hasTxnId()) this._fieldBitmask[0] |= 0x08L; this._dirty = true; }
	/**
	 * A null or null-valued XString clears the field; otherwise the value is copied in with getTo.
	 */
	public final void setTxnIdFrom(com.prilavia.lang.XString val) {  if (_readonly) throw new IllegalStateException("node is read only"); 
   		 if(val == null || val.isNull()) { clearTxnId(); return; } 
   		 val.getTo(this._usrTxnId); if(!hasTxnId()) this._fieldBitmask[0] |= 0x08L; this._dirty = true; }
	/**
	 * Used during deserialization; copying from the shared view lets the view move on to the next
	 * string.
	 */
	public final void setTxnIdFrom(com.prilavia.lang.XStringDeserializer val) {  if (_readonly) throw new IllegalStateException("node is read only");  
   		 if(val == null ) { clearTxnId(); return; } 
   		 val.getTo(this._usrTxnId); if(!hasTxnId()) this._fieldBitmask[0] |= 0x08L; this._dirty = true; }
	/**
	 * Empties the XString with clear(false) and drops bit 0x08; does nothing when the field is
	 * already absent.
	 */
	public final void clearTxnId() { if (_readonly) throw new IllegalStateException("node is read only"); if(!hasTxnId()) return; this._usrTxnId.clear(false); this._fieldBitmask[0] &= ~0x08L; this._dirty = true; }
	
	
	
	/**
	 * Same layout as txnId, using bit 0x10.
	 */
	private com.prilavia.lang.XString _usrAgentName= com.prilavia.lang.XString.create();
	public final boolean hasAgentName() { return ((this._fieldBitmask[0] & 0x10L) != 0); }
	public final com.prilavia.lang.XString getAgentName() { return (hasAgentName() && !this._usrAgentName.isNull()) ? this._usrAgentName :  null; }
	public final void getAgentNameTo(com.prilavia.lang.XString val) { if (hasAgentName() && !this._usrAgentName.isNull()) val.setValue(this._usrAgentName); else val.clear(); }
	public final void setAgentNameFrom(String val) { if (_readonly) throw new IllegalStateException("node is read only"); 
   		 if(val == null) { clearAgentName(); return; } 
   		 this._usrAgentName.setValue(val); if(!hasAgentName()) this._fieldBitmask[0] |= 0x10L; this._dirty = true; }
   	 public final void setAgentNameFrom(CharSequence val) {  if (_readonly) throw new IllegalStateException("node is read only");
   		 if(val == null) { clearAgentName(); return; } 
   		 this._usrAgentName.setValue(val); if(!hasAgentName()) this._fieldBitmask[0] |= 0x10L; this._dirty = true; }
  	 public final void setAgentNameFrom(long val) {  if (_readonly) throw new IllegalStateException("node is read only");
   		
   		 this._usrAgentName.setValue(val); if(!hasAgentName()) this._fieldBitmask[0] |= 0x10L; this._dirty = true; }
	public final void setAgentNameFrom(byte [] val, int offset, int len) {  if (_readonly) throw new IllegalStateException("node is read only"); 
   		 if(val == null) { clearAgentName(); return; } 
   		 this._usrAgentName.setValue(val, offset, len); if(!hasAgentName()) this._fieldBitmask[0] |= 0x10L; this._dirty = true; }
	public final void setAgentNameFrom(com.prilavia.lang.XString val) {  if (_readonly) throw new IllegalStateException("node is read only"); 
   		 if(val == null || val.isNull()) { clearAgentName(); return; } 
   		 val.getTo(this._usrAgentName); if(!hasAgentName()) this._fieldBitmask[0] |= 0x10L; this._dirty = true; }
	public final void setAgentNameFrom(com.prilavia.lang.XStringDeserializer val) {  if (_readonly) throw new IllegalStateException("node is read only");  
   		 if(val == null ) { clearAgentName(); return; } 
   		 val.getTo(this._usrAgentName); if(!hasAgentName()) this._fieldBitmask[0] |= 0x10L; this._dirty = true; }
	public final void clearAgentName() { if (_readonly) throw new IllegalStateException("node is read only"); if(!hasAgentName()) return; this._usrAgentName.clear(false); this._fieldBitmask[0] &= ~0x10L; this._dirty = true; }
	
	
	
	/**
	 * Same layout as txnId, using bit 0x20.
	 */
	private com.prilavia.lang.XString _usrLegName= com.prilavia.lang.XString.create();
	public final boolean hasLegName() { return ((this._fieldBitmask[0] & 0x20L) != 0); }
	public final com.prilavia.lang.XString getLegName() { return (hasLegName() && !this._usrLegName.isNull()) ? this._usrLegName :  null; }
	public final void getLegNameTo(com.prilavia.lang.XString val) { if (hasLegName() && !this._usrLegName.isNull()) val.setValue(this._usrLegName); else val.clear(); }
	public final void setLegNameFrom(String val) { if (_readonly) throw new IllegalStateException("node is read only"); 
   		 if(val == null) { clearLegName(); return; } 
   		 this._usrLegName.setValue(val); if(!hasLegName()) this._fieldBitmask[0] |= 0x20L; this._dirty = true; }
   	 public final void setLegNameFrom(CharSequence val) {  if (_readonly) throw new IllegalStateException("node is read only");
   		 if(val == null) { clearLegName(); return; } 
   		 this._usrLegName.setValue(val); if(!hasLegName()) this._fieldBitmask[0] |= 0x20L; this._dirty = true; }
  	 public final void setLegNameFrom(long val) {  if (_readonly) throw new IllegalStateException("node is read only");
   		
   		 this._usrLegName.setValue(val); if(!hasLegName()) this._fieldBitmask[0] |= 0x20L; this._dirty = true; }
	public final void setLegNameFrom(byte [] val, int offset, int len) {  if (_readonly) throw new IllegalStateException("node is read only"); 
   		 if(val == null) { clearLegName(); return; } 
   		 this._usrLegName.setValue(val, offset, len); if(!hasLegName()) this._fieldBitmask[0] |= 0x20L; this._dirty = true; }
	public final void setLegNameFrom(com.prilavia.lang.XString val) {  if (_readonly) throw new IllegalStateException("node is read only"); 
   		 if(val == null || val.isNull()) { clearLegName(); return; } 
   		 val.getTo(this._usrLegName); if(!hasLegName()) this._fieldBitmask[0] |= 0x20L; this._dirty = true; }
	public final void setLegNameFrom(com.prilavia.lang.XStringDeserializer val) {  if (_readonly) throw new IllegalStateException("node is read only");  
   		 if(val == null ) { clearLegName(); return; } 
   		 val.getTo(this._usrLegName); if(!hasLegName()) this._fieldBitmask[0] |= 0x20L; this._dirty = true; }
	public final void clearLegName() { if (_readonly) throw new IllegalStateException("node is read only"); if(!hasLegName()) return; this._usrLegName.clear(false); this._fieldBitmask[0] &= ~0x20L; this._dirty = true; }
	
	
    /**
     * Drops every presence bit, zeroes the primitives, lifts read-only and marks dirty; the three
     * XStrings keep their content but are hidden by the cleared bits.
     */
    public final void clear()
    {
        this._readonly = false;
	this._usrTimestamp = 0;
	this._usrQueueTime = 0;
	this._usrProcTime = 0;
	
	this._fieldBitmask[0] = 0;
	this._dirty = true;
    }
    
    /**
     * From here on every set or clear throws IllegalStateException until clear() or reset() lifts
     * the flag.
     */
    public final void setAsReadOnly()
    {
        this._readonly = true;
        
    }
    
    public final boolean isInitialized()
    {
        return this._initialized;
    }
    
    public final void setInitialized()
    {
        this._initialized = true;
    }
    
    public final void clearDirty()
    {
	    this._dirty = false;
    }
    public final void forceDirty()
    {
	    this._dirty = true;
    }
    
    public final boolean isDirty()
    {
        return this._dirty;
    }
    
    /**
     * Sums the encoded size of each present field, tag included, in the same order serialize
     * writes them; sync() sizes the entity buffer with this value and then serializes without
     * auto-resize.
     */
    public final int getSerializedLength()
    {
        int len = 0;
        
		if(hasTimestamp()) len += com.prilavia.protobuf.ProtobufUtil.primitiveFieldSerializedLength(32752, this._usrTimestamp);
		if(hasQueueTime()) len += com.prilavia.protobuf.ProtobufUtil.primitiveFieldSerializedLength(32748, this._usrQueueTime);
		if(hasProcTime()) len += com.prilavia.protobuf.ProtobufUtil.primitiveFieldSerializedLength(32747, this._usrProcTime);
		if(hasTxnId()) len += com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32751, this._usrTxnId.length());
				if(hasAgentName()) len += com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32750, this._usrAgentName.length());
				if(hasLegName()) len += com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32749, this._usrLegName.length());
				
        
        return len;
    }
    
    
    /**
     * Writes the present fields in declaration order and returns the length from done(); the
     * serializer must already be bound to memory.
     */
    public final int serialize(Serializer serializer)
    {
        if(!serializer.isInitialized())
            throw new IllegalArgumentException("serializer not initialized");
        
	if(hasTimestamp()) serializer.timestamp(this._usrTimestamp);
	if(hasQueueTime()) serializer.queueTime(this._usrQueueTime);
	if(hasProcTime()) serializer.procTime(this._usrProcTime);
	if(hasTxnId()) serializer.txnId(this._usrTxnId);
	if(hasAgentName()) serializer.agentName(this._usrAgentName);
	if(hasLegName()) serializer.legName(this._usrLegName);
	
        
        return serializer.done();
    }
    
    
    /**
     * Replaces all values with those decoded from the deserializer; clear() runs first so fields
     * missing from the bytes end up absent and read-only is lifted, which the setters called
     * during the walk need.
     */
    public final void deserialize(Deserializer deserializer)
    {
        if(!deserializer.isInitialized())
            throw new IllegalArgumentException("deserializer not initialized");
        clear();
        
        deserializer.run(this._deserializationCallback);
        // Marked initialized only after a full decode; an exception from run() leaves the Pojo
        // uninitialized.
        this._initialized = true;
    }
    
    /**
     * Returns to the state of a new Pojo: empty, clean, uninitialized and writable, so the entity
     * rebuilds it from its bytes on next use.
     */
    public final Pojo reset()
    {
        clear();
        this._dirty = false;
        this._initialized = false;
        return this;
    }
    
    /**
     * Pool hook: a Pojo taken from the pool starts out reset.
     */
    @Override
    public final Pojo init()
    {
        return reset();
    }
    
	@Override
	public final Pojo setPool(com.prilavia.util.UtlPool<Pojo> pool) { this._pool = pool; return this; }
	public final com.prilavia.util.UtlPool<Pojo> getPool() { return this._pool; }
	
	/**
	 * Returns the Pojo to its pool when it has one and reports the disposal unless it is private.
	 */
	final void dispose()
	    {
	        clearCreated();
	        if(_pool != null) {
	           setPooled();
	          this._pool.put(this);
	          if(!isPrivate()) _memstats.onEntityPojoDisposed(MessageProcessingTime.class, MemoryStats.EntityType.EmbeddedEntity, true);
	            }
	    }
	
}

    
// Callback that captures only the timestamp and stops the walk there, so one field is read without
// building a Pojo. run() clears the flags first, and wasSet tells whether the field was found.
private final static class TimestampDeserializer extends Deserializer.AbstractCallbackImpl
{
	private final static byte FLG_WASRUN = 1;
	private final static byte FLG_WASSET = 2;
	
	private long _value;
	private Deserializer _deserializer;
	private byte _flags;
	private final void setWasRun() { _flags |= FLG_WASRUN;  }
	private final void setWasSet() { _flags |= FLG_WASSET; }
	/**
	 * The deserializer is stored before run() starts so handleTimestamp can call stop() on it.
	 */
	final void run(Deserializer deserializer)
	{
		_flags = 0;
		this._deserializer = deserializer;
		deserializer.run(this);
		setWasRun();
	}
	final boolean wasRun() { return ((_flags & FLG_WASRUN) != 0); } 
	final boolean wasSet() { return ((_flags & FLG_WASSET) != 0); }
	
	/**
	 * Keeps the value, marks it found and stops the walk after this field.
	 */
	public final void handleTimestamp(long val) { _value = val; setWasSet(); _deserializer.stop(); }
}private final static com.prilavia.rog.impl.RogNonTransactionalField<MessageProcessingTime,Long> _timestampReflector =
	new com.prilavia.rog.impl.RogNonTransactionalField<MessageProcessingTime,Long>("timestamp",MessageProcessingTime.class,"timestamp",Long.class,null) 
{
	private static final long serialVersionUID = 1L;
	// One extractor per thread, because it holds the decoded value between resolveFieldValue and
	// getResolvedFieldValue; created on first use.
	private final ThreadLocal<TimestampDeserializer> _fieldDeserializer = new ThreadLocal<TimestampDeserializer>();
	private final TimestampDeserializer getFieldDeserializer()
	{
		TimestampDeserializer fieldDeserializer = _fieldDeserializer.get();
		if(fieldDeserializer == null) {
			_fieldDeserializer.set(fieldDeserializer = new TimestampDeserializer());
		}
		return fieldDeserializer;
	}
    	// With a decoded Pojo, presence comes from it; otherwise the node's bytes are walked with
    	// its cached deserializer, which is disposed in the finally block even when decoding
    	// throws. The walk leaves the value in this thread's extractor.
    	private final boolean resolveFieldValue(MessageProcessingTime node)
    	{
    		if(node.hasPojo())
    			return node.hasTimestamp();
    		
		// true lets the node allocate an empty buffer when it has none, so a node with no bytes
		// reports the field absent instead of throwing.
		Deserializer entityDeserializer = node.deserializer(true);
		try {
			TimestampDeserializer fieldDeserializer = getFieldDeserializer();
			fieldDeserializer.run(entityDeserializer);
			return fieldDeserializer.wasSet();
		}
		finally {
			node.disposeDeserializer();
		}
    	}
    	// Must follow resolveFieldValue on the same thread with no Pojo change in between, since
    	// it reads whichever source that call used.
    	private final long getResolvedFieldValue(MessageProcessingTime node)
    	{
    		if(node.hasPojo())
    			return node.getTimestamp();
    		
    		return getFieldDeserializer()._value;
    	}
	
	// null clears the field; both branches use the node's setters, which build the node's Pojo.
	@Override
	public final void setValue(MessageProcessingTime node,Long value)
	{
		if(value == null)
			node.clearTimestamp();
		else 
			node.setTimestamp(value);
	}
	
	@Override
	public final boolean hasValue(MessageProcessingTime node)
	{
		return resolveFieldValue(node);
	}
	
	// Boxes the value, or null when absent; a node with only bytes holding timestamp 100 returns
	// 100 after one partial walk.
	@Override
	public final Long getValue(MessageProcessingTime node)
    	{
        		return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
    	}
    
    	// Appends the value's text to target and reports whether anything was appended.
    	@Override
    	public final boolean appendValueTo(MessageProcessingTime node, com.prilavia.lang.XString target)
    	{
        		if (resolveFieldValue(node)) {
        			target.append(getResolvedFieldValue(node));
        			return true;
        		} else {
        			return false;
        		}
    	}
};				
// queueTime counterpart of the timestamp extractor: captures the int and stops the walk.
private final static class QueueTimeDeserializer extends Deserializer.AbstractCallbackImpl
{
	private final static byte FLG_WASRUN = 1;
	private final static byte FLG_WASSET = 2;
	
	private int _value;
	private Deserializer _deserializer;
	private byte _flags;
	private final void setWasRun() { _flags |= FLG_WASRUN;  }
	private final void setWasSet() { _flags |= FLG_WASSET; }
	final void run(Deserializer deserializer)
	{
		_flags = 0;
		this._deserializer = deserializer;
		deserializer.run(this);
		setWasRun();
	}
	final boolean wasRun() { return ((_flags & FLG_WASRUN) != 0); } 
	final boolean wasSet() { return ((_flags & FLG_WASSET) != 0); }
	
	/**
	 * Keeps the value, marks it found and stops after this field.
	 */
	public final void handleQueueTime(int val) { _value = val; setWasSet(); _deserializer.stop(); }
}private final static com.prilavia.rog.impl.RogNonTransactionalField<MessageProcessingTime,Integer> _queueTimeReflector =
	new com.prilavia.rog.impl.RogNonTransactionalField<MessageProcessingTime,Integer>("queueTime",MessageProcessingTime.class,"queueTime",Integer.class,null) 
{
	private static final long serialVersionUID = 1L;
	private final ThreadLocal<QueueTimeDeserializer> _fieldDeserializer = new ThreadLocal<QueueTimeDeserializer>();
	private final QueueTimeDeserializer getFieldDeserializer()
	{
		QueueTimeDeserializer fieldDeserializer = _fieldDeserializer.get();
		if(fieldDeserializer == null) {
			_fieldDeserializer.set(fieldDeserializer = new QueueTimeDeserializer());
		}
		return fieldDeserializer;
	}
    	// Pojo first, otherwise a partial walk of the node's bytes, with the deserializer disposed
    	// in the finally block.
    	private final boolean resolveFieldValue(MessageProcessingTime node)
    	{
    		if(node.hasPojo())
    			return node.hasQueueTime();
    		
		Deserializer entityDeserializer = node.deserializer(true);
		try {
			QueueTimeDeserializer fieldDeserializer = getFieldDeserializer();
			fieldDeserializer.run(entityDeserializer);
			return fieldDeserializer.wasSet();
		}
		finally {
			node.disposeDeserializer();
		}
    	}
    	// Reads from the same source that the preceding resolveFieldValue call on this thread
    	// used.
    	private final int getResolvedFieldValue(MessageProcessingTime node)
    	{
    		if(node.hasPojo())
    			return node.getQueueTime();
    		
    		return getFieldDeserializer()._value;
    	}
	
	@Override
	public final void setValue(MessageProcessingTime node,Integer value)
	{
		if(value == null)
			node.clearQueueTime();
		else 
			node.setQueueTime(value);
	}
	
	@Override
	public final boolean hasValue(MessageProcessingTime node)
	{
		return resolveFieldValue(node);
	}
	
	// Boxed queueTime, or null when the field is absent.
	@Override
	public final Integer getValue(MessageProcessingTime node)
    	{
        		return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
    	}
    
    	@Override
    	public final boolean appendValueTo(MessageProcessingTime node, com.prilavia.lang.XString target)
    	{
        		if (resolveFieldValue(node)) {
        			target.append(getResolvedFieldValue(node));
        			return true;
        		} else {
        			return false;
        		}
    	}
};				
// procTime counterpart: captures the int and stops the walk.
private final static class ProcTimeDeserializer extends Deserializer.AbstractCallbackImpl
{
	private final static byte FLG_WASRUN = 1;
	private final static byte FLG_WASSET = 2;
	
	private int _value;
	private Deserializer _deserializer;
	private byte _flags;
	private final void setWasRun() { _flags |= FLG_WASRUN;  }
	private final void setWasSet() { _flags |= FLG_WASSET; }
	final void run(Deserializer deserializer)
	{
		_flags = 0;
		this._deserializer = deserializer;
		deserializer.run(this);
		setWasRun();
	}
	final boolean wasRun() { return ((_flags & FLG_WASRUN) != 0); } 
	final boolean wasSet() { return ((_flags & FLG_WASSET) != 0); }
	
	/**
	 * Keeps the value, marks it found and stops after this field.
	 */
	public final void handleProcTime(int val) { _value = val; setWasSet(); _deserializer.stop(); }
}private final static com.prilavia.rog.impl.RogNonTransactionalField<MessageProcessingTime,Integer> _procTimeReflector =
	new com.prilavia.rog.impl.RogNonTransactionalField<MessageProcessingTime,Integer>("procTime",MessageProcessingTime.class,"procTime",Integer.class,null) 
{
	private static final long serialVersionUID = 1L;
	private final ThreadLocal<ProcTimeDeserializer> _fieldDeserializer = new ThreadLocal<ProcTimeDeserializer>();
	private final ProcTimeDeserializer getFieldDeserializer()
	{
		ProcTimeDeserializer fieldDeserializer = _fieldDeserializer.get();
		if(fieldDeserializer == null) {
			_fieldDeserializer.set(fieldDeserializer = new ProcTimeDeserializer());
		}
		return fieldDeserializer;
	}
    	// Pojo first, otherwise a partial walk of the node's bytes; the deserializer is always
    	// disposed.
    	private final boolean resolveFieldValue(MessageProcessingTime node)
    	{
    		if(node.hasPojo())
    			return node.hasProcTime();
    		
		Deserializer entityDeserializer = node.deserializer(true);
		try {
			ProcTimeDeserializer fieldDeserializer = getFieldDeserializer();
			fieldDeserializer.run(entityDeserializer);
			return fieldDeserializer.wasSet();
		}
		finally {
			node.disposeDeserializer();
		}
    	}
    	// Reads from the source that the preceding resolveFieldValue call used.
    	private final int getResolvedFieldValue(MessageProcessingTime node)
    	{
    		if(node.hasPojo())
    			return node.getProcTime();
    		
    		return getFieldDeserializer()._value;
    	}
	
	@Override
	public final void setValue(MessageProcessingTime node,Integer value)
	{
		if(value == null)
			node.clearProcTime();
		else 
			node.setProcTime(value);
	}
	
	@Override
	public final boolean hasValue(MessageProcessingTime node)
	{
		return resolveFieldValue(node);
	}
	
	// Boxed procTime, or null when the field is absent.
	@Override
	public final Integer getValue(MessageProcessingTime node)
    	{
        		return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
    	}
    
    	@Override
    	public final boolean appendValueTo(MessageProcessingTime node, com.prilavia.lang.XString target)
    	{
        		if (resolveFieldValue(node)) {
        			target.append(getResolvedFieldValue(node));
        			return true;
        		} else {
        			return false;
        		}
    	}
};				
// txnId counterpart; the captured string lives in a reusable XString owned by the extractor.
private final static class TxnIdDeserializer extends Deserializer.AbstractCallbackImpl
{
	private final static byte FLG_WASRUN = 1;
	private final static byte FLG_WASSET = 2;
	
	/**
	 * Filled with getTo from the shared view, so the result stays valid after the view is
	 * re-aimed.
	 */
	private final com.prilavia.lang.XString _value;
	private Deserializer _deserializer;
	private byte _flags;
	
	TxnIdDeserializer()
	{
		this._value = com.prilavia.lang.XString.create();
	}
	
	private final void setWasRun() { _flags |= FLG_WASRUN;  }
	private final void setWasSet() { _flags |= FLG_WASSET; }
	final void run(Deserializer deserializer)
	{
		_flags = 0;
		this._deserializer = deserializer;
		deserializer.run(this);
		setWasRun();
	}
	final boolean wasRun() { return ((_flags & FLG_WASRUN) != 0); } 
	final boolean wasSet() { return ((_flags & FLG_WASSET) != 0); }
	
	/**
	 * Copies the string out of the view before stopping, as the Callback contract requires.
	 */
	public final void handleTxnId(com.prilavia.lang.XStringDeserializer val) { val.getTo(_value); setWasSet(); _deserializer.stop(); }
}private final static com.prilavia.rog.impl.RogNonTransactionalField<MessageProcessingTime,String> _txnIdReflector =
	new com.prilavia.rog.impl.RogNonTransactionalField<MessageProcessingTime,String>("txnId",MessageProcessingTime.class,"txnId",String.class,null) 
{
	private static final long serialVersionUID = 1L;
	private final ThreadLocal<TxnIdDeserializer> _fieldDeserializer = new ThreadLocal<TxnIdDeserializer>();
	private final TxnIdDeserializer getFieldDeserializer()
	{
		TxnIdDeserializer fieldDeserializer = _fieldDeserializer.get();
		if(fieldDeserializer == null) {
			_fieldDeserializer.set(fieldDeserializer = new TxnIdDeserializer());
		}
		return fieldDeserializer;
	}
    	// Pojo first, otherwise a partial walk of the node's bytes, with the deserializer disposed
    	// in the finally block.
    	private final boolean resolveFieldValue(MessageProcessingTime node)
    	{
    		if(node.hasPojo())
    			return node.hasTxnId();
    		
		Deserializer entityDeserializer = node.deserializer(true);
		try {
			TxnIdDeserializer fieldDeserializer = getFieldDeserializer();
			fieldDeserializer.run(entityDeserializer);
			return fieldDeserializer.wasSet();
		}
		finally {
			node.disposeDeserializer();
		}
    	}
    	// With a Pojo this is the Pojo's own XString through getTxnIdUnsafe, otherwise the
    	// extractor's copy; neither is a fresh object.
    	private final com.prilavia.lang.XString getResolvedFieldValue(MessageProcessingTime node)
    	{
    		if(node.hasPojo())
    			return node.getTxnIdUnsafe();
    		
    		return getFieldDeserializer()._value;
    	}
	
	// null clears txnId; a value goes through setTxnId, which builds the node's Pojo.
	@Override
	public final void setValue(MessageProcessingTime node,String value)
	{
		if(value == null)
			node.clearTxnId();
		else 
			node.setTxnId(value);
	}
	
	@Override
	public final boolean hasValue(MessageProcessingTime node)
	{
		return resolveFieldValue(node);
	}
	
	// Turns the resolved XString into a String; an absent field gives null.
	@Override
	public final String getValue(MessageProcessingTime node)
    	{
        		com.prilavia.lang.XString val =  resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        		return val == null ? null : val.getValue();
    	}
    
    	// Appends the XString's content to target when present.
    	@Override
    	public final boolean appendValueTo(MessageProcessingTime node, com.prilavia.lang.XString target)
    	{
        		if (resolveFieldValue(node)) {
        			target.append(getResolvedFieldValue(node));
        			return true;
        		} else {
        			return false;
        		}
    	}
};				
// agentName counterpart with its own reusable XString.
private final static class AgentNameDeserializer extends Deserializer.AbstractCallbackImpl
{
	private final static byte FLG_WASRUN = 1;
	private final static byte FLG_WASSET = 2;
	
	private final com.prilavia.lang.XString _value;
	private Deserializer _deserializer;
	private byte _flags;
	
	AgentNameDeserializer()
	{
		this._value = com.prilavia.lang.XString.create();
	}
	
	private final void setWasRun() { _flags |= FLG_WASRUN;  }
	private final void setWasSet() { _flags |= FLG_WASSET; }
	final void run(Deserializer deserializer)
	{
		_flags = 0;
		this._deserializer = deserializer;
		deserializer.run(this);
		setWasRun();
	}
	final boolean wasRun() { return ((_flags & FLG_WASRUN) != 0); } 
	final boolean wasSet() { return ((_flags & FLG_WASSET) != 0); }
	
	/**
	 * Copies the string out of the view before stopping the walk.
	 */
	public final void handleAgentName(com.prilavia.lang.XStringDeserializer val) { val.getTo(_value); setWasSet(); _deserializer.stop(); }
}private final static com.prilavia.rog.impl.RogNonTransactionalField<MessageProcessingTime,String> _agentNameReflector =
	new com.prilavia.rog.impl.RogNonTransactionalField<MessageProcessingTime,String>("agentName",MessageProcessingTime.class,"agentName",String.class,null) 
{
	private static final long serialVersionUID = 1L;
	private final ThreadLocal<AgentNameDeserializer> _fieldDeserializer = new ThreadLocal<AgentNameDeserializer>();
	private final AgentNameDeserializer getFieldDeserializer()
	{
		AgentNameDeserializer fieldDeserializer = _fieldDeserializer.get();
		if(fieldDeserializer == null) {
			_fieldDeserializer.set(fieldDeserializer = new AgentNameDeserializer());
		}
		return fieldDeserializer;
	}
    	// Pojo first, otherwise a partial walk of the node's bytes; the deserializer is always
    	// disposed.
    	private final boolean resolveFieldValue(MessageProcessingTime node)
    	{
    		if(node.hasPojo())
    			return node.hasAgentName();
    		
		Deserializer entityDeserializer = node.deserializer(true);
		try {
			AgentNameDeserializer fieldDeserializer = getFieldDeserializer();
			fieldDeserializer.run(entityDeserializer);
			return fieldDeserializer.wasSet();
		}
		finally {
			node.disposeDeserializer();
		}
    	}
    	// The Pojo's own XString, or this thread's extracted copy.
    	private final com.prilavia.lang.XString getResolvedFieldValue(MessageProcessingTime node)
    	{
    		if(node.hasPojo())
    			return node.getAgentNameUnsafe();
    		
    		return getFieldDeserializer()._value;
    	}
	
	@Override
	public final void setValue(MessageProcessingTime node,String value)
	{
		if(value == null)
			node.clearAgentName();
		else 
			node.setAgentName(value);
	}
	
	@Override
	public final boolean hasValue(MessageProcessingTime node)
	{
		return resolveFieldValue(node);
	}
	
	// Converts the resolved agentName to a String, or null when absent.
	@Override
	public final String getValue(MessageProcessingTime node)
    	{
        		com.prilavia.lang.XString val =  resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        		return val == null ? null : val.getValue();
    	}
    
    	@Override
    	public final boolean appendValueTo(MessageProcessingTime node, com.prilavia.lang.XString target)
    	{
        		if (resolveFieldValue(node)) {
        			target.append(getResolvedFieldValue(node));
        			return true;
        		} else {
        			return false;
        		}
    	}
};				
// legName counterpart with its own reusable XString.
private final static class LegNameDeserializer extends Deserializer.AbstractCallbackImpl
{
	private final static byte FLG_WASRUN = 1;
	private final static byte FLG_WASSET = 2;
	
	private final com.prilavia.lang.XString _value;
	private Deserializer _deserializer;
	private byte _flags;
	
	LegNameDeserializer()
	{
		this._value = com.prilavia.lang.XString.create();
	}
	
	private final void setWasRun() { _flags |= FLG_WASRUN;  }
	private final void setWasSet() { _flags |= FLG_WASSET; }
	final void run(Deserializer deserializer)
	{
		_flags = 0;
		this._deserializer = deserializer;
		deserializer.run(this);
		setWasRun();
	}
	final boolean wasRun() { return ((_flags & FLG_WASRUN) != 0); } 
	final boolean wasSet() { return ((_flags & FLG_WASSET) != 0); }
	
	/**
	 * Copies the string out of the view before stopping the walk.
	 */
	public final void handleLegName(com.prilavia.lang.XStringDeserializer val) { val.getTo(_value); setWasSet(); _deserializer.stop(); }
}private final static com.prilavia.rog.impl.RogNonTransactionalField<MessageProcessingTime,String> _legNameReflector =
	new com.prilavia.rog.impl.RogNonTransactionalField<MessageProcessingTime,String>("legName",MessageProcessingTime.class,"legName",String.class,null) 
{
	private static final long serialVersionUID = 1L;
	private final ThreadLocal<LegNameDeserializer> _fieldDeserializer = new ThreadLocal<LegNameDeserializer>();
	private final LegNameDeserializer getFieldDeserializer()
	{
		LegNameDeserializer fieldDeserializer = _fieldDeserializer.get();
		if(fieldDeserializer == null) {
			_fieldDeserializer.set(fieldDeserializer = new LegNameDeserializer());
		}
		return fieldDeserializer;
	}
    	// Pojo first, otherwise a partial walk of the node's bytes; the deserializer is always
    	// disposed.
    	private final boolean resolveFieldValue(MessageProcessingTime node)
    	{
    		if(node.hasPojo())
    			return node.hasLegName();
    		
		Deserializer entityDeserializer = node.deserializer(true);
		try {
			LegNameDeserializer fieldDeserializer = getFieldDeserializer();
			fieldDeserializer.run(entityDeserializer);
			return fieldDeserializer.wasSet();
		}
		finally {
			node.disposeDeserializer();
		}
    	}
    	// The Pojo's own XString, or this thread's extracted copy.
    	private final com.prilavia.lang.XString getResolvedFieldValue(MessageProcessingTime node)
    	{
    		if(node.hasPojo())
    			return node.getLegNameUnsafe();
    		
    		return getFieldDeserializer()._value;
    	}
	
	@Override
	public final void setValue(MessageProcessingTime node,String value)
	{
		if(value == null)
			node.clearLegName();
		else 
			node.setLegName(value);
	}
	
	@Override
	public final boolean hasValue(MessageProcessingTime node)
	{
		return resolveFieldValue(node);
	}
	
	// Converts the resolved legName to a String, or null when absent.
	@Override
	public final String getValue(MessageProcessingTime node)
    	{
        		com.prilavia.lang.XString val =  resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        		return val == null ? null : val.getValue();
    	}
    
    	@Override
    	public final boolean appendValueTo(MessageProcessingTime node, com.prilavia.lang.XString target)
    	{
        		if (resolveFieldValue(node)) {
        			target.append(getResolvedFieldValue(node));
        			return true;
        		} else {
        			return false;
        		}
    	}
};				
    		// Lookup by field name, each field listed under both its capitalised and camel-case
    		// spelling, 12 entries in all; the HashMap grows past its initial capacity of 6 as
    		// needed.
    		@SuppressWarnings("rawtypes")
	private final static java.util.HashMap<String, IRogFieldReflector<MessageProcessingTime, ?>> _fieldReflectors = new java.util.HashMap<String, IRogFieldReflector<MessageProcessingTime, ?>>(6);
    	static {
		_fieldReflectors.put("Timestamp", _timestampReflector);_fieldReflectors.put("timestamp", _timestampReflector);
		_fieldReflectors.put("QueueTime", _queueTimeReflector);_fieldReflectors.put("queueTime", _queueTimeReflector);
		_fieldReflectors.put("ProcTime", _procTimeReflector);_fieldReflectors.put("procTime", _procTimeReflector);
		_fieldReflectors.put("TxnId", _txnIdReflector);_fieldReflectors.put("txnId", _txnIdReflector);
		_fieldReflectors.put("AgentName", _agentNameReflector);_fieldReflectors.put("agentName", _agentNameReflector);
		_fieldReflectors.put("LegName", _legNameReflector);_fieldReflectors.put("legName", _legNameReflector);
		
    	}
    	
	// Read once when the class loads; decides whether reset() releases members or keeps them for
	// reuse.
	private final static boolean _conserveMemory = com.prilavia.config.Config.conserveMemory();
	
			
	
	private final static com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();
	

	private final static MessageProcessingTimePoolFactory _messageProcessingTimeFactory = new MessageProcessingTimePoolFactory();

    	private final static MessageProcessingTimePojoPoolFactory _messageProcessingTimePojoFactory = new MessageProcessingTimePojoPoolFactory(); 

    	private final static MessageProcessingTimeSerializerPoolFactory _messageProcessingTimeSerializerFactory = new MessageProcessingTimeSerializerPoolFactory(); 

    	private final static MessageProcessingTimeDeserializerPoolFactory _messageProcessingTimeDeserializerFactory = new MessageProcessingTimeDeserializerPoolFactory();
    	
	// Threaded pools for the entity and its three helpers; each pool reports evicted items as
	// leaks through the receivers above.
	final static com.prilavia.util.UtlPool<MessageProcessingTime> _entityPool = com.prilavia.util.UtlPool.create(
		"protobuf.entity",
		"MessageProcessingTimeProtobufEntity.-101.1",
		_messageProcessingTimeFactory,
		com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(MessageProcessingTime.class,com.prilavia.util.UtlPool.Params.create().setThreaded(true)))
            .setEvictedItemReceiver(new MessageProcessingTimePoolEvictedItemReceiver())
	;
    	
	final static com.prilavia.util.UtlPool<Pojo> _entityPojoPool = com.prilavia.util.UtlPool.create(
		"protobuf.entity.pojo",
		"MessageProcessingTimeProtobufEntityPojo.-101.1",
		_messageProcessingTimePojoFactory,
		com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(Pojo.class,com.prilavia.util.UtlPool.Params.create().setThreaded(true)))
	    .setEvictedItemReceiver(new MessageProcessingTimePojoPoolEvictedItemReceiver())
	    	;

    	final static com.prilavia.util.UtlPool<Serializer> _entitySerializerPool = com.prilavia.util.UtlPool.create(
		"protobuf.entity.serializer",
		"MessageProcessingTimeProtobufEntitySerializer.-101.1",
		_messageProcessingTimeSerializerFactory,
		com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(Serializer.class, com.prilavia.util.UtlPool.Params.create().setThreaded(true)))
	            .setEvictedItemReceiver(new MessageProcessingTimeSerializerPoolEvictedItemReceiver())
	            	; 

    	final static com.prilavia.util.UtlPool<Deserializer> _entityDeserializerPool = com.prilavia.util.UtlPool.create(
		"protobuf.entity.deserializer",
		"MessageProcessingTimeProtobufEntityDeserializer.-101.1",
		_messageProcessingTimeDeserializerFactory,
		com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(Deserializer.class,com.prilavia.util.UtlPool.Params.create().setThreaded(true)))
	            .setEvictedItemReceiver(new MessageProcessingTimeDeserializerPoolEvictedItemReceiver())
	            	;
    	
	
	// Starts at 1 for the creator; acquire adds one, dispose removes one, and reaching 0 returns a
	// pooled entity to its pool.
	private final java.util.concurrent.atomic.AtomicInteger _ownershipCount;
        private com.prilavia.util.UtlPool<MessageProcessingTime> _pool;
	// Native block address, or 0 when there is none.
	private long _serializedBuffer;
	// Encoded bytes in use, which can be fewer than the capacity.
	private int _serializedBufferLength;
	// Size of the owned block; zero after disposeSerializedBuffer and while a wrapped buffer is in
	// use.
	private int _serializedBufferCapacity;
	// Cached helpers, taken from their pools on first use and returned by the matching dispose
	// methods.
	private Serializer _serializer;
	private Deserializer _deserializer; 
	private Pojo _pojo; 
	// Read-only flag, copied onto the Pojo when it is built or when setAsReadOnly is called.
	private boolean readOnly;
	
	// False only after dispose has put the entity back in its pool; create() reads it to report a
	// reuse.
	private boolean created;
	{
		// Runs for every constructed instance: the creator holds the single initial ownership.
		_ownershipCount = new java.util.concurrent.atomic.AtomicInteger(1);
		created = true;
		
	}
	MessageProcessingTime() { }
    	
    // Takes an entity from the pool; a recycled one is reported to MemoryStats as a reuse. The
    // caller must dispose it.
    public final static MessageProcessingTime create() {
        MessageProcessingTime o = _entityPool.get(null);
        _memstats.onEntityAllocated(MessageProcessingTime.class, MemoryStats.EntityType.EmbeddedEntity, !o.created);
        return o;
    }    
    
    // Ensures a block of at least len bytes, never fewer than 4, and returns its address. The
    // recorded capacity only grows, and MemoryStats sees the old block disposed and the new size
    // allocated only on growth; the first call with len 0 allocates 4 bytes.
    private final long serializedBuffer(int len) {
    	  long oldBuffer = _serializedBuffer;
    	  int oldCapacity = _serializedBufferCapacity;
    	  int newCapacity = Math.max(len, 4);
    	  _serializedBuffer = com.prilavia.io.IOBuffer.ensureMemoryBlockCapacity (_serializedBuffer,_serializedBufferCapacity, newCapacity, false);
    	  if(newCapacity >  oldCapacity) {
	        if(oldBuffer != 0) _memstats.onEntityDataDisposed(MessageProcessingTime.class, MemoryStats.EntityType.EmbeddedEntity, oldCapacity, true);
	        _memstats.onEntityDataAllocated(MessageProcessingTime.class, MemoryStats.EntityType.EmbeddedEntity, newCapacity);
	        _serializedBufferCapacity = newCapacity;
	    }
	    return _serializedBuffer;
    }

    // True for an allocated or wrapped block, even when the encoded length is zero.
    public final boolean hasSerializedBuffer() {
        return _serializedBuffer != 0;
    }
    public final @JsonIgnore long getSerializedBuffer() {
        return _serializedBuffer;
    }

    public final @JsonIgnore int getSerializedBufferCapacity() {
        return _serializedBufferCapacity;
    }

    // Package-private so the Serializer's done() can record the length it wrote.
    final void setSerializedBufferLength(int val) {
        _serializedBufferLength = val;
    }

    public final @JsonIgnore int getSerializedBufferLength() {
        return _serializedBufferLength;
    }
    // Same value as getSerializedBufferLength.
    public final @Deprecated @JsonIgnore int getSerializeToNativeLength() {
        return getSerializedBufferLength();
    }

    
    // Returns the cached serializer bound to this entity's buffer at offset zero after making the
    // buffer at least length bytes, so earlier bytes are overwritten from the start. With
    // autoResizeTargetBuffer the entity grows the buffer as fields are appended. The caller must
    // finish with done() for the new length to be recorded.
    public final Serializer serializer(int length, boolean autoResizeTargetBuffer) {
    	    	
    	    if (_serializer == null) _serializer = Serializer.create();
    	    serializedBuffer(length);
    	    if (autoResizeTargetBuffer) _serializer.setSizer(this);
	    return _serializer.init(this);
    }
    // Auto-resizing serializer whose buffer starts with at least minimumLength bytes.
    public final Serializer serializer(int minimumLength) {
    	    return serializer(minimumLength,true);
    }
    // Starts from a buffer of at least 1024 bytes that grows on demand.
    public final Serializer serializer() {
    	    return serializer(1024,true);
    }
    
    // Grow hook called through the serializer: returns addr unchanged when capacity already fits,
    // otherwise grows to at least double, e.g. capacity 1024 and a need of 1100 gives 2048, while
    // a need of 3000 gives 3000. The new address also becomes the entity's buffer.
    @Override
    public final long ensureCapacity(long addr, int capacity)
    {
	if(capacity <= _serializedBufferCapacity) return addr;
	int newLength = capacity <= _serializedBufferCapacity ? capacity : Math.max(capacity, _serializedBufferCapacity * 2);
	_serializedBuffer = com.prilavia.io.IOBuffer.ensureMemoryBlockCapacity (_serializedBuffer,_serializedBufferCapacity, newLength, true);
	_serializedBufferCapacity = newLength;
	return _serializedBuffer;
    }

    // Returns the cached deserializer over the current encoded bytes; with createBuffer a missing
    // buffer is allocated empty so the walk sees zero bytes, and without it a missing buffer
    // throws.
    public final Deserializer deserializer(boolean createBuffer) {
         if (!hasSerializedBuffer() && createBuffer) serializedBuffer(0);
        if (!hasSerializedBuffer()) throw new IllegalStateException("no backing serialized buffer");
        if (_deserializer == null) _deserializer = Deserializer.create();
        return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
    }
    // Throws when the entity has no buffer.
    public final Deserializer deserializer() {
    	return deserializer(false);
    }

    
    // A Pojo exists but counts only once initialized; Pojo.reset() makes this false again so the
    // next access decodes the bytes anew.
    public final boolean hasPojo() {
        return _pojo != null && _pojo.isInitialized();
    }

    // True when the Pojo holds changes not yet encoded into the bytes.
    public final boolean hasDirtyPojo() {
        return hasPojo() && _pojo.isDirty();
    }

    
    // Builds the decoded view on demand: decodes the bytes when there are any and marks the result
    // clean because it matches them, or starts empty. Read-only is applied after decoding, since
    // the setters used while decoding would otherwise throw. With onlyPojos the bytes are then
    // released so the Pojo is the only copy.
    public final Pojo pojo(boolean onlyPojos) {
    	    if (_pojo == null) _pojo = Pojo.create();
    	    if (onlyPojos) _pojo.setOnlyPojos(); else _pojo.clearOnlyPojos();
        if (!_pojo.isInitialized()) {

            if (hasSerializedBuffer()) { 
	          _pojo.deserialize(deserializer());
	          _pojo.clearDirty();
            }
            else _pojo.setInitialized();

            if (readOnly) _pojo.setAsReadOnly();
        }
        if (onlyPojos) conserveMemory(AdmRuntime.DataStoragePolicy.OnlyPojo);
        return _pojo;
    }
    public final Pojo pojo() {
        return pojo(false);
    }

    // Frees an owned block and zeroes all three buffer fields; gcDisposed is passed to MemoryStats
    // inverted.
    public final void disposeSerializedBuffer(boolean gcDisposed) {
        if (hasSerializedBuffer()) {
            com.prilavia.io.IOBuffer.freeMemoryBlock(_serializedBuffer,_serializedBufferCapacity);
            _memstats.onEntityDataDisposed(MessageProcessingTime.class, MemoryStats.EntityType.EmbeddedEntity, _serializedBufferCapacity, !gcDisposed);
	        _serializedBuffer = 0;
            _serializedBufferLength = 0;
            _serializedBufferCapacity = 0;
        }
    }
    public final void disposeSerializedBuffer() {
    	    disposeSerializedBuffer(false);
    }

    // Puts the serializer back in its pool and forgets it, so the next serializer() call takes one
    // from the pool again.
    public final void disposeSerializer() {
        if (_serializer != null) {
            _serializer.dispose();
            _serializer = null;
        }
    }
    // Puts the deserializer back in its pool and forgets it; the reflectors call this after each
    // partial walk.
    public final void disposeDeserializer() {
        if (_deserializer != null) {
            _deserializer.dispose();
            _deserializer = null;
        }

    }

    // With sync true, pending Pojo changes are first encoded into the bytes so they survive
    // dropping the Pojo.
    public final void disposePojo(boolean sync) {
        if (sync) sync(); 
        if (_pojo != null) {
            _pojo.dispose();
            _pojo = null;
        }
    }
    public final void disposePojo() {
    	    disposePojo(false);
    }

    // Keeps one representation: OnlySerialized encodes pending changes, then drops the helpers and
    // the Pojo; OnlyPojo makes sure a Pojo exists, frees the bytes and forces dirty so the next
    // sync re-encodes; SerializedOrPojo frees the bytes only when a Pojo is already built.
    private final void conserveMemory(AdmRuntime.DataStoragePolicy policy)
    {        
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
                // The Pojo must be decoded from the bytes before they are freed on the next line;
                // pojo(false) is used so this call does not enter conserveMemory again.
                if (_pojo == null || !_pojo.isInitialized()) pojo(false);
                disposeSerializedBuffer();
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
        }
    }

    // Empties the entity for reuse: with disposeMembers the Pojo and the buffer are released;
    // otherwise the Pojo is reset and the length set to zero while memory is kept. Read-only is
    // lifted in both cases.
    public final void clear(boolean disposeMembers) {
        
        if (_pojo != null) {
            if (disposeMembers) disposePojo(); else _pojo.reset();
        }
        if (disposeMembers) disposeSerializedBuffer(); else _serializedBufferLength = 0;
        readOnly = false;
    }
    public final void clear() {
    	    clear(false);
    }
    @Deprecated
    public final void clearContent() {
    	    clear();
    } 

    // clear(), plus returning the cached serializer and deserializer to their pools when disposing
    // members.
    public final void reset(boolean disposeMembers)
    {
        clear(disposeMembers);
        if (disposeMembers) {
            disposeSerializer();
            disposeDeserializer();
        }
    }
    // Uses the process-wide setting to choose between releasing and keeping memory.
    public final void reset()
    {
        reset(_conserveMemory);
    }
    
    // Writes this entity through the shared Jackson mapper, whose annotated getters emit only
    // present fields in the declared order, and decodes the result as UTF-8; checked exceptions
    // are wrapped in RuntimeException.
    public final String serializeToRawJson()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        try {
            EntityFactory.mapper.writeValue(baos,this);
            return new String(baos.toByteArray(),"utf-8");
        } catch (Exception ex) {
            if(ex instanceof RuntimeException)
                throw (RuntimeException)ex;
            throw new RuntimeException(ex);
        }
    }
   
    // Appends this entity's synced bytes after another serializer's content; with no bytes nothing
    // is appended and 0 is returned.
    public final int serializeTo(Serializer serializer)
    {
        sync();
        if(hasSerializedBuffer()) serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
        return _serializedBufferLength;
    }

    // Brings the bytes up to date: a dirty Pojo is re-encoded from offset zero into a buffer sized
    // by getSerializedLength without auto-resize, then marked clean; otherwise only a buffer is
    // made to exist. Each serializeTo method calls this first.
    public final void sync() {
        if (hasDirtyPojo()) {
            _serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(),false));
            _pojo.clearDirty();
        }
        else if (!hasSerializedBuffer()) serializedBuffer(0); 
    }
    
    // The array is sized after sync, so its length equals the encoded length.
    public final byte [] serializeToByteArray()
    {
        sync();
        byte [] array = new byte[_serializedBufferLength];
        serializeTo(array, 0);
        return array;
    }
   
    // Throws when the array lacks room past offset, e.g. 10 encoded bytes into a 12-byte array at
    // offset 4 fails with 8 free.
    public final int serializeTo(byte [] array, int offset) {
        sync();
        if(_serializedBufferLength > (array.length - offset)) throw new IllegalArgumentException("array too small");
        if(hasSerializedBuffer()) com.prilavia.io.IOBuffer.getTo(_serializedBuffer, 0, array, offset, _serializedBufferLength);
        return _serializedBufferLength;
    }
    
    // Heap buffer of exactly the encoded length, filled from position zero.
    public final java.nio.ByteBuffer serializeToByteBuffer() {
        sync();
        java.nio.ByteBuffer buffer  = java.nio.ByteBuffer.allocate(_serializedBufferLength);
        serializeTo(buffer);
        return buffer;
    }
  
    // Throws when capacity minus position is too small; the limit is set to position plus the
    // length so exactly the encoded bytes fit.
    public final int serializeTo(java.nio.ByteBuffer buffer) {
    	    sync();
    	    if(_serializedBufferLength > (buffer.capacity() - buffer.position())) throw new IllegalArgumentException("buffer too small");
    	    buffer.limit(buffer.position()  + _serializedBufferLength);
        if(hasSerializedBuffer()) com.prilavia.io.IOBuffer.getTo(_serializedBuffer, 0, buffer,_serializedBufferLength);
        return _serializedBufferLength;
    }
 
    // Creates an IOBuffer of exactly the encoded length and fills it from offset zero.
    public final com.prilavia.io.IOBuffer serializeToIOBuffer(boolean useNative)
    {
        sync();
        com.prilavia.io.IOBuffer buffer =  com.prilavia.io.IOBuffer.create(_serializedBufferLength);
        serializeTo(buffer, 0);
        return buffer;
    }
    // Copies to the buffer's native address at offset after checking the buffer's length.
    public final int serializeTo(com.prilavia.io.IOBuffer buffer, int offset)
    {
        sync();
        if(_serializedBufferLength > (buffer.getLength() - offset)) throw new IllegalArgumentException("buffer too small");
        if(hasSerializedBuffer()) com.prilavia.io.IOBuffer.copy(_serializedBuffer, 0, buffer.getNativeAddress(), offset, _serializedBufferLength);
        return _serializedBufferLength;
    }
    // Sets the elastic buffer's length to offset plus the encoded length first, then writes at its
    // backing buffer's base offset plus offset.
    public final int serializeTo(com.prilavia.io.IOElasticBuffer buffer, int offset)
    {
        sync();
        buffer.setLength(offset + _serializedBufferLength );
        return serializeTo(buffer.getBackingBufferUnsafe(),buffer.getOffset() + offset);
    }
   
    // Fills the body of a new packet from the packet factory with the encoded bytes.
    public final com.prilavia.pkt.PktPacket serializeToPacket()
    {
        com.prilavia.pkt.PktPacket packet = com.prilavia.pkt.PktFactory.getInstance().createPacket(257);
        serializeTo(packet);
        return packet;
    }
    // Loads the encoded bytes into the packet body; with no bytes the body is left untouched.
    public final int serializeTo(com.prilavia.pkt.PktPacket packet) {
        sync();
        if(hasSerializedBuffer()) packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
        return _serializedBufferLength;
    }
  
    // Raw-memory copy without bounds checking; returns the byte count.
    public final int serializeTo(long addr, int offset) {
        sync();
        if(hasSerializedBuffer()) com.prilavia.io.IOBuffer.copy(_serializedBuffer, 0, addr, offset, _serializedBufferLength);
        return _serializedBufferLength;
    }
  
    public final @Deprecated int serializeToNative(long addr, int offset) {
    	return serializeTo(addr, offset);
    }
   
    // Same output as serializeToRawJson.
    public final String serializeToJson() { return serializeToRawJson();  }
    
    // Updates this instance in place through the Jackson setters; properties missing from the JSON
    // keep their current values, and any failure is wrapped in RuntimeException.
    public final MessageProcessingTime deserializeFromRawJson(String json)
    {
        try { 
	  EntityFactory.mapper.reader().withValueToUpdate(this).readValue(json);
	  return this;
        }
        catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    // Copies the deserializer's encoded region into this entity's own buffer and resets the Pojo
    // so later reads decode the new bytes.
    public final MessageProcessingTime deserializeFrom(Deserializer deserializer)
    {
        if(!deserializer.isInitialized())
            throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
        
        if(this._pojo != null)
	   this._pojo.reset();
        _serializedBufferLength = 0;
        if(deserializer != null) {
            _serializedBufferLength = deserializer.getSerializedLength();
            deserializer.getTo(serializedBuffer(_serializedBufferLength), 0);
        	}
        return this;
    }
    // Syncs the source first so its pending Pojo changes are in the bytes being copied.
    public final MessageProcessingTime deserializeFrom(MessageProcessingTime val) {
    	    val.sync();
    	    return deserializeFrom(val.getSerializedBuffer(),0,val.getSerializedBufferLength());
    }
	  

	// Takes the caller's memory in place instead of copying: the owned block is freed first and
	// capacity is left at zero, and the caller must keep the memory valid and unchanged while the
	// entity reads it.
	public final MessageProcessingTime wrap(com.prilavia.io.IOBuffer buffer, int len)
    {
        
        if(this._pojo != null)
            this._pojo.reset();
        disposeSerializedBuffer();
        _serializedBuffer = buffer.getNativeAddress();	
        _serializedBufferLength = len;
        return this;
    }
 
    // Copies the whole array.
    public final MessageProcessingTime deserializeFromByteArray(byte []  array)
    {
    	    return deserializeFrom(array,0, array.length);
    }
    // Resets the Pojo and copies len bytes from array; a null array leaves the entity with zero
    // encoded length.
    public final MessageProcessingTime deserializeFrom(byte [] array, int offset, int len)
    {
       if(this._pojo != null)
	   this._pojo.reset();
        
        _serializedBufferLength = 0;
        if(array != null) {
            _serializedBufferLength = len;
            com.prilavia.io.IOBuffer.putFrom(serializedBuffer(len), 0, array, offset, len);
        }
        return this;
    }  
   
    public final MessageProcessingTime deserializeFromByteBuffer(java.nio.ByteBuffer buffer)
    {
        return deserializeFrom(buffer);
    }  
   
    // Copies the bytes from the buffer's position up to its limit; a null buffer leaves zero
    // encoded length.
    public final MessageProcessingTime deserializeFrom(java.nio.ByteBuffer buffer)
    {
        if(this._pojo != null)
	   this._pojo.reset();
        _serializedBufferLength = 0;
        if(buffer != null) {
            _serializedBufferLength = buffer.remaining();
            com.prilavia.io.IOBuffer.putFrom(serializedBuffer(_serializedBufferLength), 0, buffer, buffer.position() , _serializedBufferLength);
        }
        return this;
    }

    // Copies len bytes from the IOBuffer's native address plus offset into the owned block.
    public final MessageProcessingTime deserializeFrom(com.prilavia.io.IOBuffer buffer, int offset, int len)
    {
        
        if(this._pojo != null)
	   this._pojo.reset();
        _serializedBufferLength = 0;
        if(buffer != null) {
            _serializedBufferLength =len;
            com.prilavia.io.IOBuffer.copy(buffer.getNativeAddress(), offset, serializedBuffer(len), 0, len);
        }
        return this;
    }   

    // Reads at the backing buffer's base offset plus offset.
    public final MessageProcessingTime deserializeFrom(com.prilavia.io.IOElasticBuffer buffer, int offset, int len)
    {
       return  deserializeFrom(buffer.getBackingBufferUnsafe(),buffer.getOffset() + offset, len);
    }  
   
    public final MessageProcessingTime deserializeFromPacket(com.prilavia.pkt.PktPacket packet)
    {
        return deserializeFrom(packet);
    } 

    // Copies the packet body into this entity and disposes the packet in every case, even when
    // copying fails, so the caller gives up the packet.
    public final MessageProcessingTime deserializeFrom(com.prilavia.pkt.PktPacket packet)
    {
        try {
        	    com.prilavia.io.IOElasticBuffer buffer = packet.getBody().getBuffer();
            return deserializeFrom(buffer,0,buffer.getLength());
	 }
        catch( Exception ex) {
            throw new RuntimeException(ex);
        }
        finally {
            packet.dispose();
        }
    }

// No null case: copies len bytes from raw memory into the owned block.
public final MessageProcessingTime deserializeFrom(long addr, int offset, int len)
    {
        if(this._pojo != null)
	   this._pojo.reset();
        _serializedBufferLength = len;
        com.prilavia.io.IOBuffer.copy(addr, offset, serializedBuffer(len), 0, len);
        return this;
    }

public final @Deprecated MessageProcessingTime deserializeFromNative(long addr, int offset, int len)
    {
    	return deserializeFrom(addr,offset,len);
    }

   // Same as deserializeFromRawJson.
   public final MessageProcessingTime deserializeFromJson(String json 
                                     )
    {
        deserializeFromRawJson(json);
        return this;
   }
   
    // Clears copy, syncs this entity, then copies the bytes across; with no bytes the copy stays
    // empty.
    public final void copyInto(MessageProcessingTime copy)
    {
        copy.clear();
        sync();
        if(hasSerializedBuffer())
	    	copy.deserializeFrom(this._serializedBuffer,0,this._serializedBufferLength);
    }
    
    // A new pooled entity holding the same bytes; the caller must dispose it.
    public final MessageProcessingTime copy() {
        MessageProcessingTime copy = create();
	copyInto(copy);
	return copy;
    }
   // Always false.
   public boolean needsSync()
    {return false; }

    
	

	// True for a known field name, or for a path UtlReflection can resolve on target.
	public final boolean fieldExists(Object target, String name) {
   		if(name == null) throw new IllegalArgumentException("name cannot be null");
   		return _fieldReflectors.containsKey(name) || com.prilavia.util.UtlReflection.hasPath(target, name);
	}

	// Known fields are always reflectable; other names are judged by their unwrapped return type:
	// enums, primitives, Date, Currency, String and XString types pass, arrays and unresolved
	// names do not.
	public final boolean isFieldReflectable(Object target, String name) {
   		if(name == null) throw new IllegalArgumentException("name cannot be null");
   		if(_fieldReflectors.containsKey(name)) return true;
	    	Class<?> c = com.prilavia.util.UtlReflection.getUnwrappedReturnType(target.getClass(), name);
   		if(c == null || c.isArray()) return false;
	    	if(c.isEnum() || c.isPrimitive()) return true;
	    	return c == java.util.Date.class || c == java.util.Currency.class || c == String.class || com.prilavia.lang.XString.class.isAssignableFrom(c);
	}	
	
	// Splits the name on dots and delegates.
	public final String getFieldValueAsString(Object target, String name) {
		if(name == null) throw new IllegalArgumentException("name cannot be null");
		return getFieldValueAsString(target, name.split("\\."));
	}

	@SuppressWarnings({"unchecked","rawtypes" })
	public final String getFieldValueAsString(Object target, String[] pathComponents) {
        		if(pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        		if(pathComponents.length!= 1) {
        			Object object =  com.prilavia.util.UtlReflection.getProperty(this, 0, pathComponents);
        			return object == null ? null : String.valueOf(object);
        		}
        		IRogFieldReflector<MessageProcessingTime,?> reflector = _fieldReflectors.get(pathComponents[0]);
        		if(reflector != null) {
        			Object val = ((IRogFieldReflector)reflector).getValue(this);
        			return val != null ? val.toString() : null;
        		}
        		else return null;
	}

	// Splits the name on dots and delegates.
	public final com.prilavia.lang.XString getFieldValueAsRawString(Object target, String name) {
		if(name == null) throw new IllegalArgumentException("name cannot be null");
		return getFieldValueAsRawString(target, name.split("\\."));
	}

	@SuppressWarnings({"unchecked","rawtypes" })
	public final com.prilavia.lang.XString getFieldValueAsRawString(Object target, String[] pathComponents) {
        		if(pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        		if(pathComponents.length!= 1) {
        			Object object =  com.prilavia.util.UtlReflection.getProperty(this, 0, pathComponents);
        			return object == null ? null :  com.prilavia.lang.XString.create(object.toString());
        		}
        		IRogFieldReflector<MessageProcessingTime,?> reflector = _fieldReflectors.get(pathComponents[0]);
        		if(reflector != null) {
        			Object val = ((IRogFieldReflector)reflector).getValue(this);
        			return val != null ? com.prilavia.lang.XString.create(val.toString()) : null;
        		}
        		else return null;
	}

	// Splits the name on dots and delegates.
	public final boolean appendFieldValueTo(Object target, String name, com.prilavia.lang.XString value){
		if(name == null) throw new IllegalArgumentException("name cannot be null");
		return appendFieldValueTo(target, name.split("\\."), value);
	}

	@SuppressWarnings({"unchecked","rawtypes" })
	public final boolean appendFieldValueTo(Object target,String[] pathComponents,  com.prilavia.lang.XString value) {
        		if(pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        		if(pathComponents.length!= 1) {
        			Object object =  com.prilavia.util.UtlReflection.getProperty(this, 0, pathComponents);
        			if(object == null) return false;
        			value.append(object.toString()); 
        			return true;
        		}
        	    		IRogFieldReflector<MessageProcessingTime,?> reflector = _fieldReflectors.get(pathComponents[0]);
        		return reflector != null ? ((IRogFieldReflector)reflector).appendValueTo(this, value) : false;
	}

	// Marks the entity and any existing Pojo read-only; a Pojo built later gets the flag in
	// pojo(), and clear() lifts it.
	public final void setAsReadOnly()
	{
	    	readOnly = true;
	    	if (_pojo != null) _pojo.setAsReadOnly();
	}
	// Field number 32752, matching the tag the Serializer writes for timestamp.
	public static final int getTimestampFieldId() { return 32752; }

    // Entity accessors go through pojo(), so the first access decodes the whole buffer and a set
    // marks the Pojo dirty for the next sync().
    @Override
    @JsonProperty("timestamp")
public final void setTimestamp(long val) {
        pojo().setTimestamp(val);     
    }

    @Override
    @JsonIgnore
    public final long getTimestamp() {
        return pojo().getTimestamp();     
    }

    // JSON view of timestamp: null when absent so NON_NULL leaves the property out, while the
    // unboxed getter is ignored by Jackson.
    @Override
    @JsonProperty("timestamp")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Long getTimestampAsObject() {
       if (!hasTimestamp()) return null;
        return getTimestamp();     
    }
    @Override
    public final boolean hasTimestamp() {
        return pojo().hasTimestamp();
    }
    @Override
    public final void clearTimestamp() {
        pojo().clearTimestamp();
    }
    
	// Field number 32748, matching the queueTime tag.
	public static final int getQueueTimeFieldId() { return 32748; }

    @Override
    @JsonProperty("queueTime")
public final void setQueueTime(int val) {
        pojo().setQueueTime(val);     
    }

    @Override
    @JsonIgnore
    public final int getQueueTime() {
        return pojo().getQueueTime();     
    }

    // Null when absent so JSON leaves queueTime out.
    @Override
    @JsonProperty("queueTime")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Integer getQueueTimeAsObject() {
       if (!hasQueueTime()) return null;
        return getQueueTime();     
    }
    @Override
    public final boolean hasQueueTime() {
        return pojo().hasQueueTime();
    }
    @Override
    public final void clearQueueTime() {
        pojo().clearQueueTime();
    }
    
	// Field number 32747, matching the procTime tag.
	public static final int getProcTimeFieldId() { return 32747; }

    @Override
    @JsonProperty("procTime")
public final void setProcTime(int val) {
        pojo().setProcTime(val);     
    }

    @Override
    @JsonIgnore
    public final int getProcTime() {
        return pojo().getProcTime();     
    }

    // Null when absent so JSON leaves procTime out.
    @Override
    @JsonProperty("procTime")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Integer getProcTimeAsObject() {
       if (!hasProcTime()) return null;
        return getProcTime();     
    }
    @Override
    public final boolean hasProcTime() {
        return pojo().hasProcTime();
    }
    @Override
    public final void clearProcTime() {
        pojo().clearProcTime();
    }
    
	// Field number 32751, matching the txnId tag.
	public static final int getTxnIdFieldId() { return 32751; }
	// A null value clears the field through the Pojo.
	@Override
	@JsonProperty("txnId")
	public final void setTxnId(String val) {
    	
	pojo().setTxnIdFrom(val);
	
	}
	
	// Returns a new String built from the Pojo's XString, or null when absent.
	@Override
    @JsonProperty("txnId")
    @JsonInclude(JsonInclude.Include.NON_NULL)
	public final String getTxnId() {
    	 if (!hasTxnId()) return null;
    	 
	return pojo()._usrTxnId.getValue();
	}
	
	// Accepts only immutable XStrings, which are copied into the Pojo; an empty, unset or null
	// value clears the field, and a mutable one throws IllegalArgumentException.
	@Override
	@JsonIgnore
	public final void lendTxnId(com.prilavia.lang.XString val) {
    	if (val == null || !val.hasValue() || val.isNull()) {
    		setTxnId((String)null);
    	}
    	else if (val.isImmutable()) {
	    	pojo().setTxnIdFrom(val);
    	}
	else throw new IllegalArgumentException("value is mutable");
	}
	@Override
	@JsonIgnore
	public final void setTxnIdFrom(long val) {
    	
	pojo().setTxnIdFrom(val);
	
	}
	// The factory's new XString is filled, or cleared when the field is absent, and handed to the
	// caller.
	@Override
	@JsonIgnore
	public final <T extends com.prilavia.lang.XString> T getTxnIdTo(IXStringFactory<T> factory) {
    		T to = factory.create(false);
	pojo().getTxnIdTo(to);
	return to;
	
	}
	@Override
	@JsonIgnore
	public final void setTxnIdFrom(com.prilavia.lang.XString val) {
    	
	pojo().setTxnIdFrom(val);
	
	}
	
	@Override
	@JsonIgnore
	public final void getTxnIdTo(com.prilavia.lang.XString val) {
    	
	pojo().getTxnIdTo(val);
	
	}
	
	// Returns the Pojo's own XString, not a copy, or null when absent.
	@Override
    @JsonIgnore
	public final com.prilavia.lang.XString getTxnIdUnsafe() {
		return pojo().getTxnId();
	}

	@Override
    public final boolean hasTxnId() {
        return pojo().hasTxnId();
    }
	@Override
    public final void clearTxnId() {
        pojo().clearTxnId();
    }
    
	// Field number 32750, matching the agentName tag.
	public static final int getAgentNameFieldId() { return 32750; }
	@Override
	@JsonProperty("agentName")
	public final void setAgentName(String val) {
   		 pojo().setAgentNameFrom(val);	
	}
	
	// New String from the Pojo's XString, or null when absent.
	@Override
    @JsonProperty("agentName")
    @JsonInclude(JsonInclude.Include.NON_NULL)
	public final String getAgentName() {
    	 if (!hasAgentName()) return null;
    	 
	return pojo()._usrAgentName.getValue();
	}
	
	// Same rules as lendTxnId: immutable only, empty clears, mutable throws.
	@Override
	@JsonIgnore
	public final void lendAgentName(com.prilavia.lang.XString val) {
    	if (val == null || !val.hasValue() || val.isNull()) {
    		setAgentName((String)null);
    	}
    	else if (val.isImmutable()) {
	    	pojo().setAgentNameFrom(val);
    	}
	else throw new IllegalArgumentException("value is mutable");
	}
	@Override
	@JsonIgnore
	public final void setAgentNameFrom(long val) {
    	
	pojo().setAgentNameFrom(val);
	
	}
	// The factory's XString is filled or cleared and returned.
	@Override
	@JsonIgnore
	public final <T extends com.prilavia.lang.XString> T getAgentNameTo(IXStringFactory<T> factory) {
    		T to = factory.create(false);
	pojo().getAgentNameTo(to);
	return to;
	
	}
	@Override
	@JsonIgnore
	public final void setAgentNameFrom(com.prilavia.lang.XString val) {
    	
	pojo().setAgentNameFrom(val);
	
	}
	
	@Override
	@JsonIgnore
	public final void getAgentNameTo(com.prilavia.lang.XString val) {
    	
	pojo().getAgentNameTo(val);
	
	}
	
	// The Pojo's own XString for agentName, not a copy.
	@Override
    @JsonIgnore
	public final com.prilavia.lang.XString getAgentNameUnsafe() {
		return pojo().getAgentName();
	}

	@Override
    public final boolean hasAgentName() {
        return pojo().hasAgentName();
    }
	@Override
    public final void clearAgentName() {
        pojo().clearAgentName();
    }
    
	// Field number 32749, matching the legName tag.
	public static final int getLegNameFieldId() { return 32749; }
	@Override
	@JsonProperty("legName")
	public final void setLegName(String val) {
   		 pojo().setLegNameFrom(val);	
	}
	
	// New String from the Pojo's XString, or null when absent.
	@Override
    @JsonProperty("legName")
    @JsonInclude(JsonInclude.Include.NON_NULL)
	public final String getLegName() {
    	 if (!hasLegName()) return null;
    	 
	return pojo()._usrLegName.getValue();
	}
	
	// Same rules as lendTxnId: immutable only, empty clears, mutable throws.
	@Override
	@JsonIgnore
	public final void lendLegName(com.prilavia.lang.XString val) {
    	if (val == null || !val.hasValue() || val.isNull()) {
    		setLegName((String)null);
    	}
    	else if (val.isImmutable()) {
	    	pojo().setLegNameFrom(val);
    	}
	else throw new IllegalArgumentException("value is mutable");
	}
	@Override
	@JsonIgnore
	public final void setLegNameFrom(long val) {
    	
	pojo().setLegNameFrom(val);
	
	}
	// The factory's XString is filled or cleared and returned.
	@Override
	@JsonIgnore
	public final <T extends com.prilavia.lang.XString> T getLegNameTo(IXStringFactory<T> factory) {
    		T to = factory.create(false);
	pojo().getLegNameTo(to);
	return to;
	
	}
	@Override
	@JsonIgnore
	public final void setLegNameFrom(com.prilavia.lang.XString val) {
    	
	pojo().setLegNameFrom(val);
	
	}
	
	@Override
	@JsonIgnore
	public final void getLegNameTo(com.prilavia.lang.XString val) {
    	
	pojo().getLegNameTo(val);
	
	}
	
	// The Pojo's own XString for legName, not a copy.
	@Override
    @JsonIgnore
	public final com.prilavia.lang.XString getLegNameUnsafe() {
		return pojo().getLegName();
	}

	@Override
    public final boolean hasLegName() {
        return pojo().hasLegName();
    }
	@Override
    public final void clearLegName() {
        pojo().clearLegName();
    }
    
    // Splits the name on dots and delegates, so only a single name can succeed.
    @SuppressWarnings("unchecked")
	public final static <T> IRogFieldReflector<MessageProcessingTime, T> getFieldReflector(String name) {
		if(name == null) throw new IllegalArgumentException("name cannot be null");
		return getFieldReflector(name.split("\\."));
	}

	
	// Nested paths throw; an unknown single name returns null.
	@SuppressWarnings("unchecked")
	public final static <T> IRogFieldReflector<MessageProcessingTime, T> getFieldReflector(String[] pathComponents) {
        		if(pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        		if(pathComponents.length!= 1)  throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
        		IRogFieldReflector<MessageProcessingTime, T> fieldReflector = (IRogFieldReflector<MessageProcessingTime, T>)_fieldReflectors.get(pathComponents[0]);
	return fieldReflector;
	}
	
	// Takes the whole name as one key without splitting, so a dotted name returns null.
	public final Object getQueryFieldValue(String name) {
		if(name == null) throw new IllegalArgumentException("name cannot be null");
		IRogFieldReflector<MessageProcessingTime,?> reflector = _fieldReflectors.get(name);
		return reflector != null ? reflector.getValue(this) : null;
    	}
    	
   	
    // Pool hook: clears according to the memory setting and restores a single owner.
    @Override
    public final MessageProcessingTime init() {
        reset();
        _ownershipCount.set(1);
        return this;
	      
    }
    @Override
    public final MessageProcessingTime setPool(com.prilavia.util.UtlPool<MessageProcessingTime> pool)
    {
        this._pool = pool;
        return this;
    }
    public final com.prilavia.util.UtlPool<MessageProcessingTime> getPool()
    {
        return this._pool;
    }
    
    // Adds an owner; a result of 1 or less on a pooled entity means the count was already 0, so
    // the entity had been disposed and the call throws.
    public final MessageProcessingTime acquire()
    {
        int val = _ownershipCount.incrementAndGet();
        if(val <= 1 && this._pool != null)
            throw new IllegalStateException("attempt to acquire an already disposed entity");
        return this;        
    }
        
    public final int getOwnershipCount()
    {
        return _ownershipCount.get();
    }

    
    // Drops one owner; at 0 a pooled entity is marked not created and goes back to its pool, and
    // going below 0 throws. After create and one acquire the count is 2, so the second dispose
    // returns it. Without a pool the count just falls.
    public final void dispose() 
    {
        int val = _ownershipCount.decrementAndGet();
        if(val < 0 && this._pool != null)
            throw new IllegalStateException("attempt to dispose an already disposed entity");
        if(val == 0 && this._pool != null) {
        	this.created = false;
        	this._pool.put(this);
            _memstats.onEntityDisposed(MessageProcessingTime.class, MemoryStats.EntityType.EmbeddedEntity, true); 
        }
    }

    
    
    // Copies field by field through the getters, which builds a Pojo on both sides; the clone is a
    // new pooled entity the caller must dispose.
    public final Object clone(){
	MessageProcessingTime clonee = MessageProcessingTime.create();
	if(hasTimestamp()) clonee.setTimestamp(getTimestamp()); 
	if(hasQueueTime()) clonee.setQueueTime(getQueueTime()); 
	if(hasProcTime()) clonee.setProcTime(getProcTime()); 
		if(hasTxnId()) clonee.setTxnId(getTxnId());
			if(hasAgentName()) clonee.setAgentName(getAgentName());
			if(hasLegName()) clonee.setLegName(getLegName());
		
	return clonee;
    }
    
	
	// No field rules apply, so this always returns true.
	public final boolean isValid()
	{
		return true;
	}
	
// Adds nothing to results.
public final void getValidationErrors(final java.util.List<com.prilavia.lang.XString> results, String errorPrefix)
{
	}
	
	// Lists present fields as Name=value in declaration order, separated by commas: with only
	// queueTime 5 and legName "L" the result is {QueueTime=5,LegName=L}. Reading the fields builds
	// the Pojo.
	@Override
	@SuppressWarnings("unused")
	public final String toString() {
    	    java.text.DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
	dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
	final StringBuilder builder = new StringBuilder();
	builder.append("{");
	int c = 0;
        	// c++ yields the old count, so only the first field appended gets no leading comma.
        	if(hasTimestamp()) builder.append(0 == c++? "" : ",").append("Timestamp=").append(getTimestamp());
         if(hasQueueTime()) builder.append(0 == c++? "" : ",").append("QueueTime=").append(getQueueTime());
         if(hasProcTime()) builder.append(0 == c++? "" : ",").append("ProcTime=").append(getProcTime());
         if(hasTxnId()) builder.append(0 == c++? "" : ",").append("TxnId=").append(getTxnId());
         if(hasAgentName()) builder.append(0 == c++? "" : ",").append("AgentName=").append(getAgentName());
         if(hasLegName()) builder.append(0 == c++? "" : ",").append("LegName=").append(getLegName());
        
        builder.append("}");
        return builder.toString(); 

	
	}


// Shared zero-length array.
public static final MessageProcessingTime[] EMPTY_ARRAY = new MessageProcessingTime[0];

}
