/*
 * Holds one message with two nested message fields, header and agentInfo, either as Protobuf bytes
 * in a native IOBuffer, as a decoded Pojo, or both, as the class-wide storage policy decides.
 * Serializer appends length-delimited fields at a native address. Deserializer walks the tags in a
 * byte window and hands each known field to a Callback. Entity getters and setters all go through
 * pojo(), which decodes the buffer lazily, and every serialize call runs sync() first so that a
 * dirty Pojo is re-encoded into the buffer. Entities, Pojos, serializers and deserializers are
 * reused through UtlPool instances and counted in MemoryStats, while the two field reflectors can
 * read a single field from the bytes without building a Pojo.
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
import com.prilavia.memory.MemoryStats.EntityType;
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
 * Encoding is Protobuf
 */
@AdmGenerated(encoding="protobuf", compatLevel="5.0.0", admVersion="nvx-rumi-adm v4.0 (build 579)", date="2/13/25 9:50 PM", buildInfo="nvx-eagle-3.0.21 Protobuf Encoding")
@AdmFactoryInfo(factoryClass=MessageFactory.class, vfid=132, ofid=132, typeId=2)
@JsonPropertyOrder({ "header", "agentInfo" })
public final class AgentStartedEvent extends RogNode implements IAgentStartedEvent, IIOBufferBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<AgentStartedEvent>, AdmRuntime.BufferSizer {

	// Argument passed to the entity pool's factory: it carries the id for a newly built entity,
	// and wasCreated starts false on each init and becomes true only when the factory actually
	// constructs one, so a caller can tell a fresh object from one reused from the pool.
	static final class AgentStartedEventPoolFactoryItemCreateArgument {
        UUID id;
        boolean wasCreated;
        AgentStartedEventPoolFactoryItemCreateArgument init(UUID id) {
        	this.id = id;
        	this.wasCreated = false;
        	return this;
        }
    }
    // Factory for _entityPool; it requires its argument to be an
    // AgentStartedEventPoolFactoryItemCreateArgument, since it casts to that type and reads the id
    // from it.
    private static final class AgentStartedEventPoolFactory implements UtlPool.Factory<AgentStartedEvent> {
        @Override final
        public AgentStartedEvent createItem(Object arg) {
        	AgentStartedEventPoolFactoryItemCreateArgument typedArg = (AgentStartedEventPoolFactoryItemCreateArgument)arg;
        	typedArg.wasCreated = true;
            return new AgentStartedEvent(typedArg.id);
        }
        @Override final
        public AgentStartedEvent[] createItemArray(int size) {
            return new AgentStartedEvent[size];
        }
    }
    // Called when the entity pool evicts an item; the entity is reported to MemoryStats as leaked
    // rather than disposed.
    private static final class AgentStartedEventPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<AgentStartedEvent> {
    	@Override final
        public void process(AgentStartedEvent entity) {			
    		_memstats.onEntityLeaked(AgentStartedEvent.class, EntityType.Message);
        }
    }
    // Builds fresh Pojo instances for _entityPojoPool; the argument is ignored, and
    // create(boolean) passes null.
    private static final class AgentStartedEventPojoPoolFactory implements UtlPool.Factory<Pojo> {
        @Override final
        public Pojo createItem(Object arg) {
            final Pojo pojo = new Pojo();
            return pojo;
        }
        @Override final
        public Pojo[] createItemArray(int size) {
            return new Pojo[size];
        }
    }
    // Evicted Pojos are reported to MemoryStats as leaked Pojos.
    private static final class AgentStartedEventPojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo> {
    	@Override final
        public void process(Pojo pojo) {			
            _memstats.onEntityPojoLeaked(AgentStartedEvent.class, EntityType.Message);
        }
    }
    // Builds fresh Serializer instances for _entitySerializerPool; the argument is ignored.
    private static final class AgentStartedEventSerializerPoolFactory implements UtlPool.Factory<Serializer> {
        @Override final
        public Serializer createItem(Object arg) {
            final Serializer serializer = new Serializer();
            return serializer;
        }
        @Override final
        public Serializer[] createItemArray(int size) {
            return new Serializer[size];
        }
    }
    // Evicted serializers are counted as leaked serializers.
    private static final class AgentStartedEventSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Serializer> {
    	@Override final
        public void process(Serializer serializer) {			
            _memstats.onEntitySerializerLeaked(AgentStartedEvent.class, EntityType.Message);
        }
    }
    // Builds fresh Deserializer instances for _entityDeserializerPool; the argument is ignored.
    private static final class AgentStartedEventDeserializerPoolFactory implements UtlPool.Factory<Deserializer> {
        @Override final
        public Deserializer createItem(Object arg) {
            final Deserializer deserializer = new Deserializer();
            return deserializer;
        }
        @Override final
        public Deserializer[] createItemArray(int size) {
            return new Deserializer[size];
        }
    }
    // Evicted deserializers are counted as leaked deserializers.
    private static final class AgentStartedEventDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Deserializer> {
    	@Override final
        public void process(Deserializer deserializer) {			
            _memstats.onEntityDeserializerLeaked(AgentStartedEvent.class, EntityType.Message);
        }
    }
    /**
	 * A write-only encapsulation of a AgentStartedEvent that is in
	 * Protobuf format providing methods to set field values followed by a {@link #done()} call 
	 * which finalizes the serialization and returns the length of the serialized Protobuf form.
	 */
    public final static class Serializer implements UtlPool.Item<Serializer>, AdmRuntime.BufferSizer {	
    	// message serializers
    	private final MessageHeader.Serializer _headerSerializer = MessageHeader.Serializer.create(true);
    	/**
    	 * Both nested serializers are taken from their own pools as private, so taking them does
    	 * not count as an allocation in MemoryStats.
    	 */
    	private final AgentInfo.Serializer _agentInfoSerializer = AgentInfo.Serializer.create(true);
    	// flags
    	private static final byte FLG_CREATED = 0x01;
    	/**
    	 * The flag bits are independent. CREATED is set by the constructor and cleared by dispose,
    	 * so create() can report whether a pooled instance is new or reused. POOLED marks an
    	 * instance that has been handed back to its pool. PRIVATE stops MemoryStats from counting
    	 * allocation and disposal.
    	 */
    	private static final byte FLG_POOLED = 0x02;
    	private static final byte FLG_PRIVATE = 0x04;
    	private static final MemoryStats _memstats = MemoryStats.getInstance();
    	/**
    	 * _entity is set only by init(AgentStartedEvent), so that done() can write the final
    	 * length back into that entity. _len is both the write cursor and the byte count so far,
    	 * and _addr is the base address of the target memory, where zero means not initialized.
    	 */
    	private AgentStartedEvent _entity;
    	private int _len;
    	private long _addr;
    	// buffer resize handler (optional)
    	private AdmRuntime.BufferSizer _sizer;
    	// member vars
    	private UtlPool<Serializer> _pool;
    	/**
    	 * Holds the FLG_* bits above.
    	 */
    	private byte _flags;
    	// ctor
    	Serializer() {
    		setCreated();
        }
        /**
         * A pooled instance is taken from the pool with a null argument. Private instances skip
         * MemoryStats. Others report an allocation, passing true when the CREATED flag is already
         * clear, that is, when the instance was disposed earlier and is now being reused. The
         * POOLED flag is cleared before the instance is returned.
         */
        public final static Serializer create(boolean pvt) {
        	final Serializer serializer = _entitySerializerPool.get(null);
			
			if (pvt) {
				serializer.setPrivate();
			}
			else {
				serializer.clearPrivate();
				_memstats.onEntitySerializerAllocated(AgentStartedEvent.class, EntityType.Message, !serializer.isCreated());			
			}			
        	return serializer.clearPooled();
        }
        public final static Serializer create() {
        	return create(false);        	
        }
        private final Serializer setCreated() {
        	_flags |= FLG_CREATED;
        	return this;
        }
        private final boolean isCreated() {
        	return (_flags & FLG_CREATED) != 0;
        }
        /**
         * Cleared only in dispose(); a new constructor call sets it again, so a cleared flag means
         * a recycled instance.
         */
        private final Serializer clearCreated() {
        	_flags &= ~FLG_CREATED;
        	return this;
        }
        private final Serializer setPooled() {
        	_flags |= FLG_POOLED;
        	return this;
        }
        private final boolean isPooled() {
        	return (_flags & FLG_POOLED) != 0;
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
        	return (_flags & FLG_PRIVATE) != 0;
        }
        private final Serializer clearPrivate() {
        	_flags &= ~FLG_PRIVATE;
        	return this;
        }
        /**
         * Only has an effect when a sizer is attached. The sizer may move the buffer, so _addr is
         * replaced with the address it returns, and every write after this call uses the new base.
         */
        private final void ensureCapacity(int val) {
        	if (_sizer != null)
        		_addr = _sizer.ensureCapacity(_addr, val);
        }
        /**
         * The entity's serialized buffer is bound with a starting length of 0, so writing
         * overwrites earlier content from the start. _entity is assigned after the call because
         * init(long, int) resets it to null.
         */
        final Serializer init(AgentStartedEvent entity) {
        	init(entity.getSerializedBuffer(), 0);
        	_entity = entity;
        	return this;
        }
        /**
         * len is the starting cursor: 0 begins an empty message, while a positive value appends
         * after bytes already at addr. The call unbinds any entity, so done() will not update one.
         */
        final public Serializer init(long addr, int len) {
        	_entity = null;
        	_len = len;
			_addr = addr;
        	return this;
        }
        /**
         * Same as init(long, int), using the buffer's native address.
         */
        final public Serializer init(IOBuffer buffer, int len) {
        	return init(buffer.getNativeAddress(), len);
        }
        /**
         * Starts an empty message at the buffer's native address.
         */
        final public Serializer init(IOBuffer buffer) {
        	return init(buffer.getNativeAddress(), 0);
        }
        /**
         * The sizer is called before each write that could go past the current end, and the
         * address it returns becomes the new base.
         */
        final public Serializer setSizer(AdmRuntime.BufferSizer sizer) {
        	_sizer = sizer;
        	return this;
        }
        final public boolean hasSizer() {
        	return _sizer != null;
        }
        final public boolean isInitialized() {
        	return _addr != 0;
        }
        /**
         * The number of bytes written so far, counting from the base address.
         */
        final public int getSerializedLength() {
        	if (!isInitialized()) throw new IllegalStateException("not initialized");
            return _len;
        }
        /**
         * Copies the whole written region, starting at byte 0 of the base, into the buffer at
         * offset. It throws if the space from offset to the buffer's length is smaller than _len.
         */
        final public void getTo(IOBuffer buffer, int offset) {
        	if (!isInitialized()) throw new IllegalStateException("not initialized");
			if ((buffer.getLength() - offset) < _len) throw new IllegalArgumentException("not enough space in supplied buffer");
			buffer.putFrom(offset, _addr, 0, _len);
        }
        /**
         * Copies _len bytes to a raw address without checking the destination size, and returns
         * the count copied so the caller can advance its own cursor.
         */
        final public int getTo(long addr, int offset) {
        	if (!isInitialized()) throw new IllegalStateException("not initialized");
			IOBuffer.copy(_addr, 0, addr, offset, _len);
			return _len;
        }
        /**
         * Appends len raw bytes at the current cursor, growing the target first when a sizer is
         * attached; the bytes are not framed as a field.
         */
        final public void putFrom(IOBuffer buffer, int offset, int len) {
        	if (!isInitialized()) throw new IllegalStateException("not initialized");
        	if (hasSizer()) ensureCapacity(_len + len);
        	buffer.getTo(offset, _addr, _len, len);
        	_len += len;
        }
        /**
         * Same append as above, from a raw address and offset.
         */
        final public void putFrom(long addr, int offset, int len) {
        	if (!isInitialized()) throw new IllegalStateException("not initialized");
        	if (hasSizer()) ensureCapacity(_len + len);
        	IOBuffer.copy(addr, offset, _addr, _len, len);
        	_len += len;
        }
        /**
         * Sets the header            
         * @param  val   the value to serialize
         * @return this serializer
         */
    	final public Serializer header(MessageHeader val) {
    		// validate state
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            // validate
            if (val == null) return this;
    		// ensure capacity
            val.sync();
            // val.sync() runs first so the nested entity's serialized buffer and length reflect
            // any pending Pojo edits; len is that current encoded size.
            final int len = val.getSerializedBufferLength();
            // The space reserved covers the tag, the length prefix and the body, for field 32752.
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, len));
            // now serialize
            _len += IOBuffer.putVarint32(_addr, _len, 262018);
            // The tag written on the line before, 262018, equals (32752 << 3) | 2, which
            // Deserializer.run splits back into field 32752 and wire type 2 (length-delimited).
            // Both it and the length use varints. For a 40-byte body, the tag takes 3 bytes (it is
            // at least 16384 and below 2097152) and the length takes 1 byte, so the field adds 44
            // bytes.
            _len += IOBuffer.putVarint32(_addr, _len, len);
            // serializeTo writes the body at the cursor but does not move it, so the next line
            // advances _len by the body length.
            val.serializeTo(_addr, _len);
            _len += len;
            // all done
            return this;
        }
        /**
         * Sets the header            
         * @param  val   the value to serialize
         * @return this serializer
         */
    	final public Serializer header(MessageHeader.Serializer val) {
        	// validate state
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            // validate
            if (val == null) return this;
    		// ensure capacity
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength()));
            // now serialize
            _len += IOBuffer.putVarint32(_addr, _len, 262018);
            // Uses the nested serializer's current written length as the field length; getTo then
            // copies exactly those bytes and returns the same count, which advances the cursor.
            _len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
            _len += val.getTo(_addr, _len);
            // all done
            return this;
        }
        /**
         * Sets the header            
         * @param  val   the value to serialize
         * @return this serializer
         */
    	final public Serializer header(MessageHeader.Deserializer val) {
        	// validate state
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            // validate
            if (val == null) return this;
    		// ensure capacity
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength()));
            // now serialize
            _len += IOBuffer.putVarint32(_addr, _len, 262018);
            // The nested deserializer's window (its offset and length) is copied as the field
            // body, so already encoded bytes pass through without being decoded.
            _len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
            _len += val.getTo(_addr, _len);
            // all done
            return this;
        }
    	/**
    	 * A null buffer is accepted only together with offset 0 and len 0. It writes the tag and a
    	 * zero length, an empty but present header of 4 bytes.
    	 */
    	final public Serializer header(IOBuffer val, int offset, int len) {
        	if (!isInitialized()) throw new IllegalStateException("not initialized");
        	if (val == null && (offset > 0 || len > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
        	// ensure capacity
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, len));
            // now serialize
            _len += IOBuffer.putVarint32(_addr, _len, 262018);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            // Body bytes are copied only when a buffer was given; the cursor still moves by len,
            // which is 0 in the null case.
            if (val != null) val.getTo(offset, _addr, _len, len); 
            _len += len;
            // all done
            return this;
        }        
        /**
         * Same as the IOBuffer form, with address 0 standing for no source; that is allowed only
         * with offset 0 and len 0.
         */
        final public Serializer header(long addr, int offset, int len) {
        	if (!isInitialized()) throw new IllegalStateException("not initialized");
        	if (addr == 0 && (offset > 0 || len > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
        	// ensure capacity
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, len));
            // now serialize
            _len += IOBuffer.putVarint32(_addr, _len, 262018);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            if (addr != 0) IOBuffer.copy(addr, offset, _addr, _len, len);
            _len += len;
            // all done
            return this;        	
        }
        /**
         * Sets the agentInfo            
         * @param  val   the value to serialize
         * @return this serializer
         */
    	final public Serializer agentInfo(AgentInfo val) {
    		// validate state
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            // validate
            if (val == null) return this;
    		// ensure capacity
            val.sync();
            // As for header, the nested entity is synced so that its buffer length covers any Pojo
            // changes.
            final int len = val.getSerializedBufferLength();
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, len));
            // now serialize
            _len += IOBuffer.putVarint32(_addr, _len, 262010);
            // The tag on the line before, 262010, is (32751 << 3) | 2: field 32751, wire type 2.
            // It decodes in run() like header's tag, and for small bodies it is also 3 bytes plus
            // 1 byte of length.
            _len += IOBuffer.putVarint32(_addr, _len, len);
            val.serializeTo(_addr, _len);
            _len += len;
            // all done
            return this;
        }
        /**
         * Sets the agentInfo            
         * @param  val   the value to serialize
         * @return this serializer
         */
    	final public Serializer agentInfo(AgentInfo.Serializer val) {
        	// validate state
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            // validate
            if (val == null) return this;
    		// ensure capacity
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, val.getSerializedLength()));
            // now serialize
            _len += IOBuffer.putVarint32(_addr, _len, 262010);
            _len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
            // getTo returns the nested serializer's length, which advances the cursor past the
            // copied body.
            _len += val.getTo(_addr, _len);
            // all done
            return this;
        }
        /**
         * Sets the agentInfo            
         * @param  val   the value to serialize
         * @return this serializer
         */
    	final public Serializer agentInfo(AgentInfo.Deserializer val) {
        	// validate state
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            // validate
            if (val == null) return this;
    		// ensure capacity
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, val.getSerializedLength()));
            // now serialize
            _len += IOBuffer.putVarint32(_addr, _len, 262010);
            _len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
            // Copies the nested deserializer's window as the agentInfo body.
            _len += val.getTo(_addr, _len);
            // all done
            return this;
        }
    	/**
    	 * Null buffer allowed only with offset 0 and len 0, giving a present but empty agentInfo.
    	 */
    	final public Serializer agentInfo(IOBuffer val, int offset, int len) {
        	if (!isInitialized()) throw new IllegalStateException("not initialized");
        	if (val == null && (offset > 0 || len > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
        	// ensure capacity
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, len));
            // now serialize
            _len += IOBuffer.putVarint32(_addr, _len, 262010);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            if (val != null) val.getTo(offset, _addr, _len, len); 
            _len += len;
            // all done
            return this;
        }        
        /**
         * Address 0 stands for no source and is accepted only with zero offset and length.
         */
        final public Serializer agentInfo(long addr, int offset, int len) {
        	if (!isInitialized()) throw new IllegalStateException("not initialized");
        	if (addr == 0 && (offset > 0 || len > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
        	// ensure capacity
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, len));
            // now serialize
            _len += IOBuffer.putVarint32(_addr, _len, 262010);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            if (addr != 0) IOBuffer.copy(addr, offset, _addr, _len, len);
            _len += len;
            // all done
            return this;        	
        }
        /**
         * Completes the serialization and returns the serialized length.            
         * @return the overall length of the serialized Protobuf form
         */
    	final public int done() {
        	// Writes nothing more; it only records the final length on the bound entity, when
        	// there is one, so getSerializedBufferLength matches the bytes written.
        	if (_entity != null) _entity.setSerializedBufferLength(_len);
            return _len;
        }    	
     	/**
     	 * Pool item hook; it changes nothing, because state is set through the init overloads
     	 * above.
     	 */
     	@Override final
        public Serializer init() {
            return this;
        }
        @Override final
        public Serializer setPool(UtlPool<Serializer> pool) {
            _pool = pool;
            return this;
        }
        final public UtlPool<Serializer> getPool() {
            return _pool;
        }
        /**
         * Clearing CREATED lets the next create() report reuse. The sizer is dropped so a pooled
         * instance keeps no link to an entity. _addr and _len stay as they are until the next
         * init. Without a pool the instance is simply left alone, and a private instance is not
         * reported to MemoryStats.
         */
        final void dispose() {
        	clearCreated();
        	_sizer = null;
        	if (_pool != null) { 
        		setPooled();
				_pool.put(this);
				if (!isPrivate()) _memstats.onEntitySerializerDisposed(AgentStartedEvent.class, EntityType.Message, true);
			}
		}
		@Override
		public final long ensureCapacity(long addr, int capacity) {
			// Lets a Serializer act as another writer's sizer: it requires its own sizer, forwards
			// the request, and records the returned address as its own base so both writers see
			// the moved buffer.
			return _addr = _sizer.ensureCapacity(addr, capacity);
		}
    }
	/**
	 * A read-only encapsulation of a AgentStartedEvent that is in
	 * Protobuf format providing methods to acquire field values.
	 */
    public final static class Deserializer implements UtlPool.Item<Deserializer> {
    	/**
		 * A generic callback interface with methods that will be invoked for each field found during deserialization.
		 */
    	public interface Callback {
        	/**
        	 * Gets a nested deserializer whose window covers only the header body, without the tag
        	 * or length prefix.
        	 */
        	void handleHeader(MessageHeader.Deserializer val);
        	void handleAgentInfo(AgentInfo.Deserializer val);
    	}   
    	/**
		 * An implementation of the callback interface that does nothing. This class should be sub-classed
		 * when a callback with few fields is desired instead of implementing the callback interface. 
		 */
    	public static abstract class AbstractCallbackImpl implements Callback {
    		/**
    		 * Both handlers are empty, so a subclass overrides only the fields it needs.
    		 */
    		@Override public void handleHeader(MessageHeader.Deserializer val) { }
    		@Override public void handleAgentInfo(AgentInfo.Deserializer val) { }
    	}
    	/**
    	 * One nested deserializer per field is re-initialized each time run() meets that field, so
    	 * a callback must not keep the instance after it returns.
    	 */
    	private final MessageHeader.Deserializer _headerDeserializer = MessageHeader.Deserializer.create(true);
    	private final AgentInfo.Deserializer _agentInfoDeserializer = AgentInfo.Deserializer.create(true);
    	// flags
    	private static final byte FLG_CREATED = 0x01;
    	private static final byte FLG_POOLED = 0x02;
    	private static final byte FLG_PRIVATE = 0x04;
    	/**
    	 * Shared by the FLG_* logic in create() and dispose(), as in Serializer.
    	 */
    	private static final MemoryStats _memstats = MemoryStats.getInstance();
    	// varint32 decode helper
    	private final IOBuffer.VarintDeserializeLength _varintDeserializeLength = new IOBuffer.VarintDeserializeLength();
    	// input buffer
    	private long _addr;
    	/**
    	 * run() reads from _addr + _offset up to _offset + _len. The varint helper declared above
    	 * receives the byte length of each varint decoded, which run() uses to step over tags and
    	 * length prefixes.
    	 */
    	private int _offset;
    	private int _len;
    	// run mode controls
    	private boolean _stopped;
    	// member vars
    	private UtlPool<Deserializer> _pool;
    	/**
    	 * Holds the FLG_* bits, as in Serializer.
    	 */
    	private byte _flags;

    	// ctor
		Deserializer() {
    		setCreated();
        }
    	/**
    	 * Same pool and MemoryStats rules as Serializer.create(boolean).
    	 */
    	final public static Deserializer create(boolean pvt) {
    		final Deserializer deserializer = _entityDeserializerPool.get(null);
    		if (pvt) {
				deserializer.setPrivate();
			}
			else {
				deserializer.clearPrivate();
				_memstats.onEntityDeserializerAllocated(AgentStartedEvent.class, EntityType.Message, !deserializer.isCreated());
			}			
    		return deserializer.clearPooled();
    	}
    	final public static Deserializer create() {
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
    	/**
    	 * Stores the window without checking it; an address of 0 leaves the deserializer
    	 * uninitialized, so run() and the getters throw.
    	 */
    	final public Deserializer init(long addr, int offset, int len) {
        	_addr = addr;
			_offset = offset;
			_len = len;
        	return this;
        }
    	/**
    	 * Same as init(long, int, int), using the buffer's native address.
    	 */
    	final public Deserializer init(IOBuffer buffer, int offset, int len) {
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
    	 * Copies the current window, starting at _offset, into the buffer; it throws if the buffer
    	 * has less than _len bytes after offset.
    	 */
    	final public void getTo(IOBuffer buffer, int offset) {
    		if (!isInitialized()) throw new IllegalStateException("not initialized");
			if ((buffer.getLength() - offset) < _len) throw new IllegalArgumentException("not enough space in supplied buffer");
			buffer.putFrom(offset, _addr, _offset, _len);
    	}
    	/**
    	 * Copies the window to a raw address without a size check and returns the byte count.
    	 */
    	final public int getTo(long addr, int offset) {
    		if (!isInitialized()) throw new IllegalStateException("not initialized");
			IOBuffer.copy(_addr, _offset, addr, offset, _len);
			return _len;
    	}
        /**
         * Runs the deserialization.            
         * @param cb   the callback handler invoked for each known field found.
         */
        final public void run(Callback cb) {
        	// Fails at once when no input window has been set.
        	if (!isInitialized()) throw new IllegalStateException("not initialized");
        	// handy locals
        	final long addr = _addr;
        	// The window end is the exclusive limit for pos.
        	final int lim = _offset + _len;
        	// Per field: tlen is the tag varint's size in bytes, flen is the rest of the field
        	// (the length prefix plus the body, or the fixed or varint value), ftag is the raw tag
        	// and ftype is its wire type.
        	int pos = _offset, tlen, flen, ftag, ftype;
        	// reset stopped flag
        	_stopped = false;
            // any fields?
    	    while (!_stopped && pos < lim) {
    	        // The loop runs until the window is used up or a callback calls stop(). Each pass
    	        // decodes the tag varint at pos, and the helper then holds that tag's byte count.
    	        ftag = IOBuffer.getVarint32(addr, pos, _varintDeserializeLength);
    	        // The low three bits of a tag carry the wire type.
    	        ftype = ftag & 7;
    	        // The field number is the tag shifted right by 3, as the Serializer wrote it.
    	        switch (ftag >>> 3) {
    	        // A wire type other than 2 for a known field number means corrupt or mismatched
    	        // data, and decoding fails instead of skipping the field.
    	        case 32751: /* agentInfo */
    	        	if (ftype != 2) // 2:length-delimited
    	        		throw new IllegalStateException("field type mismatch (exp=0x02, actual="+ftype+") for field 32751"); 
    	        	// The tag size must be saved before the length varint is decoded, because that
    	        	// decode overwrites the same helper. Example: tag 262010 takes 3 bytes and a
    	        	// 20-byte body has a 1-byte length, so the nested window starts at pos + 4
    	        	// with length 20, flen becomes 21, and pos moves on by 24.
    	        	tlen = _varintDeserializeLength.value;
	    	        // following varint this (length-delimited)is the actual length
	    	        flen = IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
	    	        // hand off to handler
    	        	cb.handleAgentInfo(_agentInfoDeserializer.init(addr, pos+tlen+_varintDeserializeLength.value, flen));
    	        	// total field length is the above len plus length of varint32 that encoded the length
	    	        flen += _varintDeserializeLength.value;
	    	        // The header and agentInfo handlers can be called in any order, and again if a
	    	        // field repeats.
	    	        break;
    	        // Same framing as agentInfo; after a repeated field the callback sees each copy in
    	        // turn.
    	        case 32752: /* header */
    	        	if (ftype != 2) // 2:length-delimited
    	        		throw new IllegalStateException("field type mismatch (exp=0x02, actual="+ftype+") for field 32752"); 
    	        	// Saved before the length decode overwrites the helper, as above.
    	        	tlen = _varintDeserializeLength.value;
	    	        // following varint this (length-delimited)is the actual length
	    	        flen = IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
	    	        // hand off to handler
    	        	cb.handleHeader(_headerDeserializer.init(addr, pos+tlen+_varintDeserializeLength.value, flen));
    	        	// total field length is the above len plus length of varint32 that encoded the length
	    	        flen += _varintDeserializeLength.value;
	    	        break;
    	        // an unknown field - skip over it
    	        default:
    	            // Fields with other numbers are skipped according to their wire type, so data
    	            // carrying extra fields can still be read.
    	            switch (ftype) {
    	            // length delimited...len follows tag
    	            case 2: 
    	            	// following varint this (length-delimited)is the actual length
    	            	tlen = _varintDeserializeLength.value;
    	                // Skips the length prefix and the body: flen becomes body length plus
    	                // prefix size.
    	                flen = IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
    	                flen += _varintDeserializeLength.value;
    	                break;
    	            // varint32 or enum - by definition, will fit in 4 bytes.
    	            case 0: 
    	            	// following varint this is the actual length
    	            	tlen = _varintDeserializeLength.value;
    	                // The varint is decoded only to learn how many bytes it takes; its value
    	                // is discarded.
    	                IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
    	                flen = _varintDeserializeLength.value;
    	                break;
    	            // fixed64
    	            case 1: tlen = _varintDeserializeLength.value; flen = 8; break;
    	            // fixed32
    	            case 5: tlen = _varintDeserializeLength.value; flen = 4; break;
    	            // groups are not supported
    	            case 4: /* group end tag */ 
    	            // Wire type 3 also lands here, along with 4, 6 and 7. The tag is decoded again
    	            // only to put its field number in the exception message.
    	            default:
    	            	throw new IllegalStateException("corrupt field - #"+(IOBuffer.getVarint32(addr, pos, _varintDeserializeLength)>>>3));
    	            }
    	        }	    	   
    	        // Moves to the next tag. In a well-formed window the last field ends exactly at
    	        // lim.
    	        pos += tlen + flen;
    	    }
        }
        /**
         * Ends run() after the field whose callback called it. run() clears the flag again at its
         * start, so it affects only the current pass.
         */
        final public void stop() {
        	_stopped = true;
        }
        @Override final
        public Deserializer init() {
            return this;
        }
        @Override final
        public Deserializer setPool(UtlPool<Deserializer> pool) {
            _pool = pool;
            return this;
        }
        final public UtlPool<Deserializer> getPool() {
            return _pool;
        }
        /**
         * Returns the deserializer to its pool, if it has one, with the same flag and MemoryStats
         * handling as Serializer.dispose().
         */
        final void dispose() {
        	clearCreated();
        	if (_pool != null) { 
        		setPooled();
				_pool.put(this);
				if (!isPrivate()) _memstats.onEntityDeserializerDisposed(AgentStartedEvent.class, EntityType.Message, true);
			}
		}
    }
	/**
	 * A read-write POJO encapsulation of a AgentStartedEvent providing
	 * all the field setter/getters while also providing implementations for 
	 * serializing and de-serializing Protobuf AgentStartedEvent data.
	 */
    public final static class Pojo implements UtlPool.Item<Pojo> {
    	/**
    	 * Routes each decoded field into the setXFrom methods, so the Pojo ends up with its own
    	 * nested entities decoded from the window.
    	 */
    	private final class DeserializationCallback implements Deserializer.Callback  {
    		@Override public final void handleHeader(MessageHeader.Deserializer val) { Pojo.this.setHeaderFrom(val); }
    		@Override public final void handleAgentInfo(AgentInfo.Deserializer val) { Pojo.this.setAgentInfoFrom(val); }
    	}
    	// flags
    	private static final byte FLG_CREATED = 0x01;
    	private static final byte FLG_POOLED = 0x02;
    	private static final byte FLG_PRIVATE = 0x04;
    	/**
    	 * When set, every nested entity this Pojo stores or serializes is switched to pojo-only
    	 * mode, too.
    	 */
    	private static final byte FLG_ONLY_POJOS = 0x08;
    	private final static MemoryStats _memstats = MemoryStats.getInstance();
    	/**
    	 * Field presence lives here, not in null checks: bit 1 marks header and bit 2 marks
    	 * agentInfo.
    	 */
    	private final long _fieldBitmask[] = new long[1];
    	private final DeserializationCallback _deserializationCallback = new DeserializationCallback();
    	private UtlPool<Pojo> _pool;
        /**
         * _initialized means the fields reflect the buffer or were set on purpose. _readonly makes
         * every mutator throw. _dirty means fields changed since the last serialize, which makes
         * the owning entity's sync() re-encode.
         */
        private boolean _initialized;
        private boolean _readonly;
        private boolean _dirty;
        private byte _flags;
    	// usr level types
		private MessageHeader _usrHeader;
		/**
		 * Owned nested values; they are valid only while the matching bit in _fieldBitmask is set.
		 */
		private AgentInfo _usrAgentInfo;
		// ctor
		Pojo() {
        	setCreated();
        }
    	/**
    	 * Same pool and MemoryStats rules as the Serializer's create(boolean).
    	 */
    	public final static Pojo create(boolean pvt) {
			final Pojo pojo = _entityPojoPool.get(null);
			
			if (pvt) {
				pojo.setPrivate();
			}
			else {
				pojo.clearPrivate();
				_memstats.onEntityPojoAllocated(AgentStartedEvent.class, EntityType.Message, !pojo.isCreated());			
			}			
			return pojo.clearPooled();
    	}
        public final static Pojo create() {
        	return create(false);        	
        }
                
        private final Pojo setCreated() {
        	_flags |= FLG_CREATED;
        	return this;
        }
        private final boolean isCreated() {
        	return (_flags & FLG_CREATED) != 0;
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
        	return (_flags & FLG_POOLED) != 0;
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
        	return (_flags & FLG_PRIVATE) != 0;
        }
        private final Pojo clearPrivate() {
        	_flags &= ~FLG_PRIVATE;
        	return this;
        }
        /**
         * Set or cleared on each call to AgentStartedEvent.pojo(boolean).
         */
        private final Pojo setOnlyPojos() {
        	_flags |= FLG_ONLY_POJOS;
        	return this;
        }
        private final boolean isOnlyPojos() {
        	return (_flags & FLG_ONLY_POJOS) != 0;
        }
        private final Pojo clearOnlyPojos() {
        	_flags &= ~FLG_ONLY_POJOS;
        	return this;
        }
        /**
         * Only clear() or reset() turns this off again.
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
         * Returns whether the header is set            
         * @return true if a value is set
         */
    	final public boolean hasHeader() {
    		// Checks bit 1 of the presence mask.
    		return (_fieldBitmask[0] & 1)  != 0;
        }
        /**
         * Gets the header            
         * @return header (if a value is set, otherwise null)
         */
    	final public MessageHeader getHeader() {
    		// Returns null when the bit is clear, even if a stale reference is still held.
    		return hasHeader() ? _usrHeader : null;
        }
    	/**
	     * Syncs (if needed) and copies the entity's header to the supplied object.
	     *            
	     * @param  to   object to copy the header to
	     */
    	final public void getHeaderTo(MessageHeader to) {
    		// The target is cleared first, so when no header is set it ends up empty. Otherwise
    		// the copy goes through the nested entity's synced bytes, giving the caller an
    		// independent deep copy. Pojo-only mode is applied to the source again afterwards.
    		to.clear();
    		if (!hasHeader()) return;
    		_usrHeader.sync();
    		to.deserializeFrom(_usrHeader.getSerializedBuffer(), 0, _usrHeader.getSerializedBufferLength());
    		if (isOnlyPojos()) _usrHeader.pojo(true);
	    }
    	/**
		 * Transfer of ownership accessor.
		 * Acquires and returns the entity's header. Caller owns the object once this operation is complete.     
		 * If no header is set, null is returned. 
		 * If the acquired entity is a pooled entity, the caller must explicitly dispose the acquired header when the
		 * consumer of the entity is done with it.         
		 * @return the entity's header or null.
		 */
		 final public MessageHeader takeHeader() {
			// acquire() is called before the held instance is returned; the Pojo keeps its own
			// reference and the presence bit, so both sides point to the same object.
			if (_usrHeader != null)
				_usrHeader.acquire();
			return _usrHeader;
		}
    	/**
         * Sets the header (the supplied instance is used without copying).                      
         * @param  val   the value to set (if null, the header will be cleared)
         */
    	final public void setHeader(MessageHeader val) {
    		// check readonly
	        if (_readonly) throw new IllegalStateException("node is read only");
	        // exit early if same reference
	        if (_usrHeader == val) return;
    		// set to null?
            if (val == null) {
                // null is treated as clearHeader(), which disposes the current value.
                clearHeader(); return;
            }
            // clear if we have one 
            if (_usrHeader != null) {
    	        // The old instance is cleared, not disposed, when it is replaced; only
    	        // clearHeader() disposes.
    	        _usrHeader.clear();
            }
            // take on new instance
            _usrHeader = val;
			// apply policy
            if (isOnlyPojos())
                _usrHeader.pojo(true);
            // mark as set + dirty
            _fieldBitmask[0] |=  1;
            // Marking dirty makes the next AgentStartedEvent.sync() re-encode the message.
            _dirty = true;
	    }
    	/**
         * Sets from the supplied deserializer.                      
         * @param  deserializer   the value to deserialize from 
         */
    	final public void setHeaderFrom(MessageHeader.Deserializer deserializer) {
    		// check readonly
	        if (_readonly) throw new IllegalStateException("node is read only");
    		// set to null?
            if (deserializer == null) {
                // A null deserializer counts as a request to clear the field.
                clearHeader(); return;
            }
            // clear if we have one 
            if (_usrHeader != null) {
    	        _usrHeader.clear();
            }
            // allocate and deser
            _usrHeader = MessageHeader.create();
            // A zero-length body leaves a fresh empty header that still counts as set, so an empty
            // nested message on the wire is seen as present.
            if (deserializer.getSerializedLength() > 0) {
                _usrHeader.deserializeFrom(deserializer);
            }
            // apply policy
            if (isOnlyPojos())
                _usrHeader.pojo(true);
            // mark as set + dirty
            _fieldBitmask[0] |=  1;
            // The field is marked as set and dirty even when the Pojo is being filled by
            // deserialize(), which resets the dirty flag afterwards through the owning entity.
            _dirty = true;
	    }
    	/**
		 * Transfer of ownership mutator. 
         * Sets the header without copying the argument (argument instance is owned by this object once this operation is complete.     
         * Provides more efficient field initialization when copying is not needed.     
         * @param  val   the value to lend (if null, the header will be cleared)
         */
    	final public void lendHeader(MessageHeader val) {
    		// check readonly
	        if (_readonly) throw new IllegalStateException("node is read only");
	        // exit early if same reference
	        if (_usrHeader == val) return;
    		// set to null?
            if (val == null) {
                // Passing null clears and disposes the current header.
                clearHeader(); return;
            }
            // clear if we have one 
            if (_usrHeader != null) {
    	        _usrHeader.clear();
            }
            // acquire and take on new instance
            val.acquire();
            // Unlike setHeader, the argument is acquired first and pojo-only mode is not applied
            // to it.
            _usrHeader = val;
            // mark as set + dirty
            _fieldBitmask[0] |=  1;
            _dirty = true;
	    }
    	/**
         * Clears the header.            
         */
    	final public void clearHeader() {
    		// check readonly
	        if (_readonly) throw new IllegalStateException("node is read only");
    		// not set?
            if (!hasHeader()) return;
            // clear current value
            _usrHeader.dispose();
            // Disposes the held instance, so a caller that shares it without its own acquire must
            // not use it afterwards.
            _usrHeader = null;
            // mark as cleared + dirty
            _fieldBitmask[0] &=  ~1;
            // Clearing the bit and marking dirty lets the next sync write the message without this
            // field.
            _dirty = true;
        }
        /**
         * Returns whether the agentInfo is set            
         * @return true if a value is set
         */
    	final public boolean hasAgentInfo() {
    		// Checks bit 2 of the presence mask.
    		return (_fieldBitmask[0] & 2)  != 0;
        }
        /**
         * Gets the agentInfo            
         * @return agentInfo (if a value is set, otherwise null)
         */
    	final public AgentInfo getAgentInfo() {
    		return hasAgentInfo() ? _usrAgentInfo : null;
        }
    	/**
	     * Syncs (if needed) and copies the entity's agentInfo to the supplied object.
	     *            
	     * @param  to   object to copy the agentInfo to
	     */
    	final public void getAgentInfoTo(AgentInfo to) {
    		// The target is emptied first; a deep copy is then made through the nested entity's
    		// synced bytes when agentInfo is set.
    		to.clear();
    		if (!hasAgentInfo()) return;
    		_usrAgentInfo.sync();
    		to.deserializeFrom(_usrAgentInfo.getSerializedBuffer(), 0, _usrAgentInfo.getSerializedBufferLength());
    		if (isOnlyPojos()) _usrAgentInfo.pojo(true);
	    }
    	/**
		 * Transfer of ownership accessor.
		 * Acquires and returns the entity's agentInfo. Caller owns the object once this operation is complete.     
		 * If no agentInfo is set, null is returned. 
		 * If the acquired entity is a pooled entity, the caller must explicitly dispose the acquired agentInfo when the
		 * consumer of the entity is done with it.         
		 * @return the entity's agentInfo or null.
		 */
		 final public AgentInfo takeAgentInfo() {
			// Acquires the held instance for the caller while this Pojo keeps its reference.
			if (_usrAgentInfo != null)
				_usrAgentInfo.acquire();
			return _usrAgentInfo;
		}
    	/**
         * Sets the agentInfo (the supplied instance is used without copying).                      
         * @param  val   the value to set (if null, the agentInfo will be cleared)
         */
    	final public void setAgentInfo(AgentInfo val) {
    		// check readonly
	        if (_readonly) throw new IllegalStateException("node is read only");
	        // exit early if same reference
	        if (_usrAgentInfo == val) return;
    		// set to null?
            if (val == null) {
                clearAgentInfo(); return;
            }
            // clear if we have one 
            if (_usrAgentInfo != null) {
    	        // The replaced instance is cleared but not disposed.
    	        _usrAgentInfo.clear();
            }
            // take on new instance
            _usrAgentInfo = val;
			// apply policy
            if (isOnlyPojos())
                _usrAgentInfo.pojo(true);
            // mark as set + dirty
            _fieldBitmask[0] |=  2;
            _dirty = true;
	    }
    	/**
         * Sets from the supplied deserializer.                      
         * @param  deserializer   the value to deserialize from 
         */
    	final public void setAgentInfoFrom(AgentInfo.Deserializer deserializer) {
    		// check readonly
	        if (_readonly) throw new IllegalStateException("node is read only");
    		// set to null?
            if (deserializer == null) {
                clearAgentInfo(); return;
            }
            // clear if we have one 
            if (_usrAgentInfo != null) {
    	        _usrAgentInfo.clear();
            }
            // allocate and deser
            _usrAgentInfo = AgentInfo.create();
            // An empty body still yields a present, empty agentInfo.
            if (deserializer.getSerializedLength() > 0) {
                _usrAgentInfo.deserializeFrom(deserializer);
            }
            // apply policy
            if (isOnlyPojos())
                _usrAgentInfo.pojo(true);
            // mark as set + dirty
            _fieldBitmask[0] |=  2;
            _dirty = true;
	    }
    	/**
		 * Transfer of ownership mutator. 
         * Sets the agentInfo without copying the argument (argument instance is owned by this object once this operation is complete.     
         * Provides more efficient field initialization when copying is not needed.     
         * @param  val   the value to lend (if null, the agentInfo will be cleared)
         */
    	final public void lendAgentInfo(AgentInfo val) {
    		// check readonly
	        if (_readonly) throw new IllegalStateException("node is read only");
	        // exit early if same reference
	        if (_usrAgentInfo == val) return;
    		// set to null?
            if (val == null) {
                clearAgentInfo(); return;
            }
            // clear if we have one 
            if (_usrAgentInfo != null) {
    	        _usrAgentInfo.clear();
            }
            // acquire and take on new instance
            val.acquire();
            // The argument is acquired and adopted without applying pojo-only mode.
            _usrAgentInfo = val;
            // mark as set + dirty
            _fieldBitmask[0] |=  2;
            _dirty = true;
	    }
    	/**
         * Clears the agentInfo.            
         */
    	final public void clearAgentInfo() {
    		// check readonly
	        if (_readonly) throw new IllegalStateException("node is read only");
    		// not set?
            if (!hasAgentInfo()) return;
            // clear current value
            _usrAgentInfo.dispose();
            // Disposes the held instance and drops the reference.
            _usrAgentInfo = null;
            // mark as cleared + dirty
            _fieldBitmask[0] &=  ~2;
            _dirty = true;
        }
        /**
         * Resets to default state, clearing all fields.             
         */
        public final void clear() {
        	// _readonly must be reset first, because clearHeader and clearAgentInfo throw on a
        	// read-only Pojo.
        	_readonly = false;
        	clearHeader();
        	clearAgentInfo();
        	// The mask is zeroed as well, then the Pojo is marked dirty, so an entity syncing
        	// afterwards writes an empty message.
        	_fieldBitmask[0] = 0;
        	_dirty = true;
        }
        /**
	     * Number of bytes that will be written to serialize this object.            
	     * <b>Note:</b> This value is correct only the payload is clean. Otherwise, it is only an approximation.
	     *
	     * @return   the number of bytes that will be written to serialize this object.
	     */
        
	    final public int getSerializedLength() {
	    	// Each set field adds the framed size used for capacity in the Serializer. A nested
	    	// entity with a dirty Pojo uses that Pojo's own size estimate, while a clean one uses
	    	// its current buffer length.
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
         * Serializes all set fields using the supplied Protobuf serializer.            
         * @param  serializer   the serializer to use.
         * @return				total length of the serialized Protobuf AgentStartedEvent.
         */
	    final public int serialize(Serializer serializer) {
	    	// ensure serializer is in good state
    		if (!serializer.isInitialized()) throw new IllegalArgumentException("serializer not initialized");
            // write out known fields
	        if (hasHeader()) { 
	            // serializer.header(MessageHeader) syncs the nested entity, so pojo-only mode is
	            // applied to it again after writing.
	            serializer.header(_usrHeader);
	            // keep the nested entity in pojo-only mode
	            if (isOnlyPojos()) {
	                _usrHeader.pojo(true);
	            }
	        } 
	        // Written after header, so the byte order is field 32752 then 32751; run() accepts the
	        // fields in any order.
	        if (hasAgentInfo()) { 
	            serializer.agentInfo(_usrAgentInfo);
	            // keep the nested entity in pojo-only mode
	            if (isOnlyPojos()) {
	                _usrAgentInfo.pojo(true);
	            }
	        } 
	        // ensure we're good
	        return serializer.done();
	    }
        /**
         * De-sersializes all set fields using the supplied Protobuf deserializer.   
         * <b>Note</b> the supplied deserializer must have been previously initialized.           
         * @param  deserializer   the deserializer to use.
         */
	    final public void deserialize(Deserializer deserializer) {
		   // ensure deserializer is in good state
    		if (!deserializer.isInitialized()) throw new IllegalArgumentException("deserializer not initialized");
	        // clear internal state
            clear();
            // run deserialization
            deserializer.run(_deserializationCallback);
	        // set state to initialized
            _initialized = true;
        }
	    /**
	     * clear() leaves the Pojo dirty, so reset clears the dirty and initialized flags
	     * afterwards. A later AgentStartedEvent.pojo() then decodes from the buffer again instead
	     * of using these empty fields.
	     */
	    final public Pojo reset() {
        	clear();
        	_dirty =  false;
        	_initialized = false;
        	return this;
        }
        @Override final
        public Pojo init() {
            // Pool item hook, which resets the Pojo to empty and uninitialized.
            return reset();
        }
        @Override final
        public Pojo setPool(UtlPool<Pojo> pool) {
            _pool = pool;
            return this;
        }
        final public UtlPool<Pojo> getPool() {
            return _pool;
        }
        /**
         * Same pool and MemoryStats handling as the serializer's dispose().
         */
        final void dispose() {
        	clearCreated();
        	if (_pool != null) { 
        		setPooled();
				_pool.put(this);
				if (!isPrivate()) _memstats.onEntityPojoDisposed(AgentStartedEvent.class, EntityType.Message, true);
			}
		}
    }
    /**
	 * A helper to enable deserialization caching for the @Field.header field.
	 */    
    private static final class HeaderDeserializer extends Deserializer.AbstractCallbackImpl {
    	/**
    	 * WASRUN records that a pass finished and WASSET that a header was found in it; run()
    	 * resets both.
    	 */
    	private static final byte FLG_WASRUN = 0x01;
    	private static final byte FLG_WASSET = 0x02;
    	/**
    	 * Holds the last decoded header for this helper; it is overwritten on each pass that finds
    	 * the field.
    	 */
    	final private MessageHeader _value = MessageHeader.create();
		private Deserializer _deserializer;
		private byte _flags;
		private final void setWasRun() {
			_flags |= FLG_WASRUN;
		}
		private final void setWasSet() {
			_flags |= FLG_WASSET;
		}
    	/**
    	 * The entity deserializer is kept so the handler can stop it once the header has been
    	 * read.
    	 */
    	final void run(AgentStartedEvent.Deserializer deserializer) {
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
		/**
		 * Decodes the header into the cached value and stops the pass, so any later fields are not
		 * visited.
		 */
		@Override final public void handleHeader(MessageHeader.Deserializer val) {
			_value.deserializeFrom(val);
			setWasSet();
			_deserializer.stop();
		}
    }
    // Reflective accessor for header, used by the name-based lookups below. When the entity has no
    // Pojo, it reads the field straight from the serialized bytes.
    private final static RogNonTransactionalField<AgentStartedEvent, MessageHeader> _headerReflector = new RogNonTransactionalField<AgentStartedEvent, MessageHeader>("header", AgentStartedEvent.class, "header", MessageHeader.class, null) {
    	private static final long serialVersionUID = 1L;
		// Each thread gets its own helper, so one thread's decoded value is not overwritten by
		// another thread.
		private final ThreadLocal<HeaderDeserializer> _fieldDeserializer = new ThreadLocal<HeaderDeserializer>();
		private final HeaderDeserializer getFieldDeserializer() {
			HeaderDeserializer fieldDeserializer = _fieldDeserializer.get();
			if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new HeaderDeserializer());
    		return fieldDeserializer;
    	}
    	// With a Pojo the presence bit is used directly. Otherwise a deserializer is taken over
    	// the entity's bytes (an empty buffer is created if none exists), only the header is
    	// decoded, and the entity deserializer is disposed afterwards.
    	@SuppressWarnings("resource")
    	private final boolean resolveFieldValue(AgentStartedEvent node) {
    		// when the entity supports pojos, no need to resolve the field
    		if (node.hasPojo())
    			return node.hasHeader();
    		final Deserializer entityDeserializer = node.deserializer(true);
			try {
				final HeaderDeserializer fieldDeserializer = getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			}
			// must dispose because no pojos
			finally {
				node.disposeDeserializer();
			}
		}
    	@SuppressWarnings("resource")
		private final MessageHeader getResolvedFieldValue(AgentStartedEvent node) {
    		// when the entity supports pojos, no need to get the field from the deserializer
    		if (node.hasPojo())
    			return node.getHeader();
    		// Without a Pojo, the value returned is the thread's cached copy from the latest
    		// resolve. It stays valid only until the next resolve on the same thread, which is why
    		// getValue resolves first.
    		return getFieldDeserializer()._value;
    	}    	
		// Goes through the entity's setters, which create the Pojo if needed; null clears the
		// field.
		@Override final
    	public void setValue(AgentStartedEvent node, MessageHeader value) {
    		// when null, clear the value
    		if (value == null)
    			node.clearHeader();
    		else node.setHeader(value);
    	}
    	@Override public final boolean hasValue(AgentStartedEvent node) {
			return resolveFieldValue(node);
		}
        // Resolves on each call, so every read without a Pojo decodes the bytes again.
        @Override public final MessageHeader getValue(AgentStartedEvent node) {
    		return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        }
        // Always throws, so appendFieldValueTo with the single name header or Header ends in this
        // exception.
        @Override public final boolean appendValueTo(AgentStartedEvent node, XString target) {
        	throw new UnsupportedOperationException();
        }
    };
	/**
	 * A helper to enable deserialization caching for the @Field.agentInfo field.
	 */    
    private static final class AgentInfoDeserializer extends Deserializer.AbstractCallbackImpl {
    	/**
    	 * Same two flags as in HeaderDeserializer, for agentInfo.
    	 */
    	private static final byte FLG_WASRUN = 0x01;
    	private static final byte FLG_WASSET = 0x02;
    	final private AgentInfo _value = AgentInfo.create();
		private Deserializer _deserializer;
		private byte _flags;
		private final void setWasRun() {
			_flags |= FLG_WASRUN;
		}
		private final void setWasSet() {
			_flags |= FLG_WASSET;
		}
    	final void run(AgentStartedEvent.Deserializer deserializer) {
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
		/**
		 * Decodes agentInfo into the cached value, marks it as found and stops the pass early.
		 */
		@Override final public void handleAgentInfo(AgentInfo.Deserializer val) {
			_value.deserializeFrom(val);
			setWasSet();
			_deserializer.stop();
		}
    }
    // Reflective accessor for agentInfo, with the same Pojo-or-bytes rule as the header reflector.
    private final static RogNonTransactionalField<AgentStartedEvent, AgentInfo> _agentInfoReflector = new RogNonTransactionalField<AgentStartedEvent, AgentInfo>("agentInfo", AgentStartedEvent.class, "agentInfo", AgentInfo.class, null) {
    	private static final long serialVersionUID = 1L;
		// One helper per thread, so cached agentInfo values do not clash between threads.
		private final ThreadLocal<AgentInfoDeserializer> _fieldDeserializer = new ThreadLocal<AgentInfoDeserializer>();
		private final AgentInfoDeserializer getFieldDeserializer() {
			AgentInfoDeserializer fieldDeserializer = _fieldDeserializer.get();
			if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new AgentInfoDeserializer());
    		return fieldDeserializer;
    	}
    	// Uses the Pojo when one exists; otherwise it decodes only agentInfo from the bytes and
    	// then releases the entity's deserializer.
    	@SuppressWarnings("resource")
    	private final boolean resolveFieldValue(AgentStartedEvent node) {
    		// when the entity supports pojos, no need to resolve the field
    		if (node.hasPojo())
    			return node.hasAgentInfo();
    		final Deserializer entityDeserializer = node.deserializer(true);
			try {
				final AgentInfoDeserializer fieldDeserializer = getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			}
			// must dispose because no pojos
			finally {
				node.disposeDeserializer();
			}
		}
    	@SuppressWarnings("resource")
		private final AgentInfo getResolvedFieldValue(AgentStartedEvent node) {
    		// when the entity supports pojos, no need to get the field from the deserializer
    		if (node.hasPojo())
    			return node.getAgentInfo();
    		// The thread's cached copy, valid until the next resolve on this thread.
    		return getFieldDeserializer()._value;
    	}    	
		@Override final
    	public void setValue(AgentStartedEvent node, AgentInfo value) {
    		// when null, clear the value
    		if (value == null)
    			node.clearAgentInfo();
    		else node.setAgentInfo(value);
    	}
    	// Each call without a Pojo triggers a partial decode.
    	@Override public final boolean hasValue(AgentStartedEvent node) {
			return resolveFieldValue(node);
		}
        @Override public final AgentInfo getValue(AgentStartedEvent node) {
    		return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        }
        // Always throws UnsupportedOperationException.
        @Override public final boolean appendValueTo(AgentStartedEvent node, XString target) {
        	throw new UnsupportedOperationException();
        }
    };
	// reflectable field accessors
	private final static HashMap<String, IRogFieldReflector<AgentStartedEvent, ?>> _fieldReflectors = new HashMap<String, IRogFieldReflector<AgentStartedEvent, ?>>(2);
	static {
		// Each field is registered under both a capitalized and a lowercase name, so lookups
		// accept either spelling.
		_fieldReflectors.put("Header", _headerReflector);
		_fieldReflectors.put("header", _headerReflector);
		_fieldReflectors.put("AgentInfo", _agentInfoReflector);
		_fieldReflectors.put("agentInfo", _agentInfoReflector);
	}
	// mode we're running in (object vs native buffer vs serialized)
	private final static boolean _conserveMemory = Config.conserveMemory();
	// Read once for the class. It decides whether data lives in the buffer, in a Pojo, or in both,
	// and which mode pojo() and saveMemory() use.
	private final static DataStoragePolicy _storagePolicy = AdmRuntime.getDataStoragePolicyForMessages(AgentStartedEvent.class);
    private final static MemoryStats _memstats = MemoryStats.getInstance();
    // pool factories	 
    private final static AgentStartedEventPoolFactory _agentStartedEventFactory = new AgentStartedEventPoolFactory();
	private final static AgentStartedEventPojoPoolFactory _agentStartedEventPojoFactory = new AgentStartedEventPojoPoolFactory();
	private final static AgentStartedEventSerializerPoolFactory _agentStartedEventSerializerFactory = new AgentStartedEventSerializerPoolFactory();
	private final static AgentStartedEventDeserializerPoolFactory _agentStartedEventDeserializerFactory = new AgentStartedEventDeserializerPoolFactory();
	// core entity pool
	final static UtlPool<AgentStartedEvent> _entityPool = UtlPool
        .create(
            "protobuf.entity",
            "AgentStartedEventProtobufEntity.-100.2",
            _agentStartedEventFactory,
        	AdmRuntime.<AgentStartedEvent>configurePoolParams(AgentStartedEvent.class, UtlPool.Params.create().setThreaded(true))
        )
        .setEvictedItemReceiver(new AgentStartedEventPoolEvictedItemReceiver());
	// pojo pool
	final static UtlPool<Pojo> _entityPojoPool = UtlPool
        .create(
            "protobuf.entity.pojo",
            "AgentStartedEventProtobufEntityPojo.-100.2",
            _agentStartedEventPojoFactory,
        	AdmRuntime.<Pojo>configurePoolParams(Pojo.class, UtlPool.Params.create().setThreaded(true))
        )
        .setEvictedItemReceiver(new AgentStartedEventPojoPoolEvictedItemReceiver());
	// serializer pool
	final static UtlPool<Serializer> _entitySerializerPool = UtlPool
        .create(
            "protobuf.entity.serializer",
            "AgentStartedEventProtobufEntitySerializer.-100.2",
            _agentStartedEventSerializerFactory,
        	AdmRuntime.<Serializer>configurePoolParams(Serializer.class, UtlPool.Params.create().setThreaded(true))
        )
        .setEvictedItemReceiver(new AgentStartedEventSerializerPoolEvictedItemReceiver());
	// deserializer pool
	final static UtlPool<Deserializer> _entityDeserializerPool = UtlPool
        .create(
            "protobuf.entity.deserializer",
            "AgentStartedEventProtobufEntityDeserializer.-100.2",
            _agentStartedEventDeserializerFactory,
        	AdmRuntime.<Deserializer>configurePoolParams(Deserializer.class, UtlPool.Params.create().setThreaded(true))
        )
        .setEvictedItemReceiver(new AgentStartedEventDeserializerPoolEvictedItemReceiver());
	// instance vars
	private UtlPool<AgentStartedEvent> _pool;
	// Capacity may exceed the valid data. Only the first _serializedBufferLength bytes form the
	// message, and 0 with a buffer present means an empty message.
	private IOBuffer _serializedBuffer;
	private int _serializedBufferLength;
	// serializer, deserializer and pojo
	private Serializer _serializer;
	// The lazily made helpers are reused across calls and released by disposeSerializer,
	// disposeDeserializer and disposePojo.
	private Deserializer _deserializer;
	private Pojo _pojo;
	
    // The three shorts passed to the superclass match vfid, ofid and typeId in the class's
    // AdmFactoryInfo annotation; the constructor also records an allocation in MemoryStats.
    AgentStartedEvent(UUID id) {
        super((short)132, (short)132, (short)2, id, false);
        setMessageReflector(this); 
		setMessage(4, this);
	    _memstats.onEntityAllocated(AgentStartedEvent.class, EntityType.Message, false);			
    }

    // Creation goes through MessageFactory instead of the constructor.
    public static AgentStartedEvent create() { 
    	return MessageFactory.createAgentStartedEvent();
	}

    public static AgentStartedEvent create(UUID id) { 
    	return MessageFactory.createAgentStartedEvent(id);
	}
    
    @Deprecated
    public static AgentStartedEvent createFrom(ByteBuffer val) { 
    	return create().deserializeFrom(val);
	}
    
    @Deprecated
    public static AgentStartedEvent createFrom(byte[] val) { 
    	return create().deserializeFromByteArray(val);
	}
    
	// Both numbers are written in hex with Integer.toHexString, so the negative one appears in
	// two's complement, for example ffffff7c-2.
	public static final XString getGlobalTypeString() { 
 		return XString.create(Integer.toHexString(-132) + "-" + Integer.toHexString(2));
	}
    
    // Grows the buffer to hold at least len bytes, keeping its valid length unchanged. MemoryStats
    // is told only when capacity rises, and then the old capacity is reported disposed and the new
    // one allocated; for example, going from 1024 to 2048 reports 1024 freed and 2048 allocated.
    private final IOBuffer serializedBuffer(int len) {
    	final IOBuffer oldBuffer = _serializedBuffer;
        final int oldCapacity = (oldBuffer != null ? oldBuffer.getCapacity() : 0);
        _serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, len, false);
        final int newCapacity = _serializedBuffer.getCapacity();
        if (newCapacity > oldCapacity) {
        	if (oldBuffer != null)
        		_memstats.onEntityDataDisposed(AgentStartedEvent.class, EntityType.Message, oldCapacity, true);
            _memstats.onEntityDataAllocated(AgentStartedEvent.class, EntityType.Message, newCapacity);
        }
        return _serializedBuffer;
    }
    
    final public boolean hasSerializedBuffer() {
    	return _serializedBuffer != null;
    }
    
    @JsonIgnore
    final public IOBuffer getSerializedBuffer() {
    	return _serializedBuffer;
    }
    
    @Deprecated
    @JsonIgnore
    final public IOBuffer getBackingBuffer() {
    	return getSerializedBuffer();
    }
    
    // Package-private so that Serializer.done() can record the length written into the bound
    // buffer.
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
    
    // The entity's serializer is reused and bound to the buffer at length 0, after the buffer is
    // sized to at least length. With autoResizeTargetBuffer the entity becomes the sizer, so
    // writes past the end grow the buffer through ensureCapacity below.
    final public Serializer serializer(int length, boolean autoResizeTargetBuffer) {
    	if (_serializer == null) _serializer = Serializer.create();
    	serializedBuffer(length);
		if (autoResizeTargetBuffer) _serializer.setSizer(this); 
        return _serializer.init(this);    	
    }    
    
    final public Serializer serializer(int minimumLength) {
    	return serializer(minimumLength, true);
    }
    
    // Starts with at least 1024 bytes of capacity and grows as needed.
    final public Serializer serializer() {
    	return serializer(1024);
    }
    
	@Override final
	public long ensureCapacity(long addr, int capacity) {
		// Nothing changes while the request fits within the buffer's current length, and the
		// address comes back unchanged.
		if (capacity <= _serializedBuffer.getLength()) return addr;
		// The new length is the request when it fits the existing capacity, otherwise the larger
		// of the request and double the capacity. For example, with length and capacity 1024,
		// asking for 1100 gives 2048 and asking for 3000 gives 3000.
		final int newLength = capacity <= _serializedBuffer.getCapacity() ? capacity : Math.max(capacity, _serializedBuffer.getCapacity() * 2);
		_serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, newLength, true);
		// The buffer may have been replaced, so callers must switch to the returned address.
		return _serializedBuffer.getNativeAddress();
	}
    
    // The window covers the valid bytes of the buffer, from 0. Without a buffer it throws, unless
    // createBuffer asks for an empty buffer to be made first.
    final public Deserializer deserializer(boolean createBuffer) {
    	if (!hasSerializedBuffer() && createBuffer)
    		serializedBuffer(0);
    	if (!hasSerializedBuffer())
    		throw new IllegalStateException("no backing serialized buffer");
    	if (_deserializer == null) _deserializer = Deserializer.create();
    	return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
    }
    
    public final Deserializer deserializer() {
    	return deserializer(false);
    }
    
    // A Pojo that exists but has not been initialized does not count.
    final public boolean hasPojo() {
    	return _pojo != null && _pojo.isInitialized();
    }
    
    final public boolean hasDirtyPojo() {
    	return hasPojo() && _pojo.isDirty();
    }
    
    // The Pojo is made on first use and decoded from the buffer when one exists, then marked clean
    // because it matches those bytes. With onlyPojos the buffer is then dropped through
    // conserveMemory, so the Pojo becomes the only copy.
    final public Pojo pojo(boolean onlyPojos) {
    	if (_pojo == null)  {    		
    		// recordAsDirty is called under every policy except SerializedAndPojo.
    		if (_storagePolicy != DataStoragePolicy.SerializedAndPojo)
    			recordAsDirty();
            _pojo = Pojo.create();    		   		
    	}    	
    	if (onlyPojos)
    		_pojo.setOnlyPojos();
    	else _pojo.clearOnlyPojos();
    	if (!_pojo.isInitialized()) {
    		if (hasSerializedBuffer()) {
    			// Decodes the current bytes into the new Pojo; the Pojo's deserialize marks it as
    			// initialized.
    			_pojo.deserialize(deserializer());
    			_pojo.clearDirty();
    		}
    		else _pojo.setInitialized();
    		
    		// A read-only entity makes a newly initialized Pojo read-only as well.
    		if (super.readOnly) _pojo.setAsReadOnly(); 
    	}
    	if (onlyPojos) conserveMemory(DataStoragePolicy.OnlyPojo);    	
    	return _pojo;
    }
    
    final public Pojo pojo() {
    	// Pojo-only mode is chosen for the OnlyPojo and SerializedOrPojo policies, so under those
    	// policies any access through pojo() drops the serialized buffer.
    	return pojo(_storagePolicy == DataStoragePolicy.OnlyPojo || _storagePolicy == DataStoragePolicy.SerializedOrPojo);
    }
    
    // Reports the freed capacity and resets the valid length to 0, leaving the entity with no
    // bytes.
    final public void disposeSerializedBuffer() {    	
    	if (hasSerializedBuffer()) {
    		final int capacity = _serializedBuffer.getCapacity();
    		_serializedBuffer.dispose();
    		_memstats.onEntityDataDisposed(AgentStartedEvent.class, EntityType.Message, capacity, true);			
            _serializedBuffer = null;
            _serializedBufferLength = 0;
        }
    }
    
    public final void disposeSerializer() {
        if (_serializer != null) {
            _serializer.dispose();
            _serializer = null;
        }
    }

    public final void disposeDeserializer() {
        if (_deserializer != null) {
            _deserializer.dispose();
            _deserializer = null;
        }
    }

    // With sync true, pending Pojo edits are written to the buffer first; without it, edits not
    // yet synced are lost along with the Pojo.
    public final void disposePojo(boolean sync) {
    	if (sync)
    		sync();
        if (_pojo != null) {
            _pojo.dispose();
            _pojo = null;
        }
    }

    public final void disposePojo() {
        disposePojo(false);
    }
    
    // OnlySerialized syncs first so no Pojo edit is lost, then frees the helpers and the Pojo.
    // OnlyPojo builds the Pojo from the buffer before freeing the buffer, because the order
    // matters, then forces it dirty so the next sync re-encodes. SerializedOrPojo drops the buffer
    // only when a Pojo exists. pojo(false) does not call back into this method, so there is no
    // loop.
    private final void conserveMemory(DataStoragePolicy policy) {
    	switch (policy) {
		case OnlySerialized:
			sync();
			disposeSerializer();
			disposeDeserializer();
			disposePojo(false);
			break;
		case OnlyPojo:
			disposeSerializer();
			disposeDeserializer();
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
		default:
			break;				
		}
    }
    
    // With disposeMembers the Pojo and the buffer are freed; without it they stay allocated but
    // emptied, with the Pojo reset and the buffer length set to 0. The read-only mark is lifted
    // either way.
    public final void clear(boolean disposeMembers) {
    	if (_pojo != null) {
    		if (disposeMembers)
    			disposePojo(false);
    		else _pojo.reset();
    	}
    	if (disposeMembers)
    		disposeSerializedBuffer();
    	else _serializedBufferLength = 0;
    	super.readOnly = false;
    }
    
    public final void clear() {
    	clear(false);
    }
    
    @Deprecated
    public final void clearContent() {
    	clear();
    }
    
    // Also frees the serializer and deserializer when disposeMembers is true.
    public final void reset(boolean disposeMembers) {    	
    	clear(disposeMembers);
    	if (disposeMembers) {
    		disposeSerializer();
    		disposeDeserializer();
    	}
    }
    
    // Config.conserveMemory(), read once, decides whether resetting frees memory.
    public final void reset() {
    	reset(_conserveMemory);
    }
   
    // The annotated getters feed Jackson, so the Pojo is built if needed. Checked exceptions are
    // wrapped in RuntimeException, and the output is decoded as UTF-8.
    public final String serializeToRawJson() {
    	final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	try {
			MessageFactory.mapper.writeValue(baos, this);
	    	return new String(baos.toByteArray(), "utf-8");    		
    	} catch (Exception ex) {
    		if (ex instanceof RuntimeException) 
    			throw (RuntimeException)ex;
    		throw new RuntimeException(ex);
    	}
    }
    
    // Syncs first so the bytes appended reflect any Pojo edits. It returns the entity's message
    // length, not the serializer's new total.
    final public int serializeTo(Serializer serializer) {
    	sync();
    	if (hasSerializedBuffer())
    		serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
        return _serializedBufferLength;    
    }
    
    // Jackson updates this entity in place through the annotated setters, which create the Pojo.
    // Under the OnlyPojo policy the buffer is dropped afterwards.
    final public AgentStartedEvent deserializeFromRawJson(String json) {
    	try {
			MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);
			if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
	    	return this;
    	} catch (Exception ex) {
    		throw new RuntimeException(ex);
    	}    	
    }
    
    // Any old Pojo is reset so it will be decoded again from the new bytes, and the deserializer's
    // window is copied into this entity's own buffer.
    final public AgentStartedEvent deserializeFrom(Deserializer deserializer) {
    	if (!deserializer.isInitialized()) throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
    	// clear pojo if old.
    	// clear serialized buffer if old.
		if (_pojo != null) {
			_pojo.reset();
		}
    	_serializedBufferLength = 0;
		if (deserializer != null) {
			final int len = deserializer.getSerializedLength(); 
			_serializedBufferLength = len;   
	    	deserializer.getTo(serializedBuffer(len), 0);
		}
    	if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
	    return this;
    }
    
    // The source is synced first so its buffer includes its Pojo edits; the bytes are then copied,
    // not shared.
    public final AgentStartedEvent deserializeFrom(AgentStartedEvent val) {
        val.sync();
        return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());        	
    }
   
    // The buffer passed in is adopted without copying, after the old one is disposed. From then on
    // it is this entity's buffer, so disposeSerializedBuffer or a reset that frees memory will
    // dispose it.
    public final AgentStartedEvent wrap(IOBuffer buffer, int len) {
    	// clear pojo if old.
    	// clear serialized buffer if old.
		if (_pojo != null) {
			_pojo.reset();
		}	    	
    	disposeSerializedBuffer();
    	_serializedBuffer = buffer;
    	_serializedBufferLength = len; 
    	if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
	    return this;
    }

    // The copy gets this entity's synced bytes and the fields copyCopyableFieldsToCopy carries.
    // Under OnlyPojo it is this entity, not the copy, that goes back to Pojo-only form.
    @Override final
    public void copyInto(AgentStartedEvent copy) {
        copy.clear();
        sync();
    	if (hasSerializedBuffer())
        	copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
        copyCopyableFieldsToCopy(copy);
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
    }
    
    final public void sync() {
	    if (hasDirtyPojo()) { 
	    	// A dirty Pojo is re-encoded into the buffer, with capacity sized from the Pojo's
	    	// estimate, and the resulting length is kept. The Pojo is then clean.
	    	_serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
	    	_pojo.clearDirty();
	    }
	    else if (!hasSerializedBuffer()) {
	    	// With no Pojo edits and no buffer, an empty buffer is made so the serialize methods
	    	// always have one.
	    	serializedBuffer(0);
		}
	}

    final public byte[] serializeToByteArray() {
    	sync();
        // The array is sized exactly to the synced length.
        final byte[] array = new byte[_serializedBufferLength];
        serializeTo(array, 0);
        return array;
    }
        
    final public int serializeTo(byte[] array, int offset) {
    	sync();
		// Checks that the space from offset to the array's end can hold the whole message.
		if (_serializedBufferLength > (array.length - offset))
			 throw new IllegalArgumentException("array too small");
        if (hasSerializedBuffer())
        	_serializedBuffer.getTo(0, array, offset, _serializedBufferLength);
    	return _serializedBufferLength;
    }    

    final public ByteBuffer serializeToByteBuffer() {
    	sync();
        // A heap ByteBuffer of exactly the message length.
        final ByteBuffer buffer = ByteBuffer.allocate(_serializedBufferLength);
        serializeTo(buffer);
        return buffer;
    }
       
    final public int serializeTo(ByteBuffer buffer) {
    	sync();
        // Space is measured from the position up to capacity, not limit; the limit is then set to
        // position plus the message length.
        if (_serializedBufferLength > buffer.capacity() - buffer.position()) 
        	throw new IllegalArgumentException("buffer too small");
        buffer.limit(buffer.position() + _serializedBufferLength);
        if (hasSerializedBuffer())
        	_serializedBuffer.getTo(0, buffer, _serializedBufferLength);
		return _serializedBufferLength;
    }    
    
    final public IOBuffer serializeToIOBuffer(boolean useNative) {
    	sync();
        // A new IOBuffer of exactly the message length, filled from offset 0.
        final IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
        serializeTo(buffer, 0);
        return buffer;
    }    
       
    final public int serializeTo(IOBuffer buffer, int offset) {
    	sync();
        // Throws unless the buffer has room from offset to its length.
        if (_serializedBufferLength > (buffer.getLength() - offset)) 
        	throw new IllegalArgumentException("buffer too small");
        if (hasSerializedBuffer())
        	_serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
		return _serializedBufferLength;
    }    

    final public int serializeTo(IOElasticBuffer buffer, int offset) {
    	sync();
        // The elastic buffer's length is set to cover the message first, so the bounds check in
        // the IOBuffer overload succeeds. Writing starts at the elastic buffer's own offset plus
        // offset.
        buffer.setLength(offset + _serializedBufferLength);
		return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
    }    

    final public PktPacket serializeToPacket() {        
        // The packet comes from the shared PktFactory, and its body receives the synced bytes.
        final PktPacket packet = PktFactory.getInstance().createPacket(257);
        serializeTo(packet);
        return packet;
    }

    @Override final
    public int serializeTo(PktPacket packet) {
    	sync();
        // The body is filled from the entity's valid bytes only.
        if (hasSerializedBuffer())
        	packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
		return _serializedBufferLength;
    }

    // Copies to a raw address with no bounds check.
    final public int serializeTo(long addr, int offset) {
    	sync();
        if (hasSerializedBuffer())
        	_serializedBuffer.getTo(0, addr, offset, _serializedBufferLength);
        return _serializedBufferLength;    	
    }

    @Deprecated
    final public int serializeToNative(long addr, int offset) {
        return serializeTo(addr, offset);
   }
    
    final public String serializeToJson() {
    	return serializeToRawJson();
    }
    
    @Override final
    public AgentStartedEvent deserializeFromByteArray(byte[] array) {
        return deserializeFrom(array, 0, array.length);       
    }                    
    
    @Override final
    public AgentStartedEvent deserializeFrom(byte[] array, int offset, int len) {
    	if (_pojo != null)
    		_pojo.reset();
		// A null array gives an empty message without touching the buffer.
		_serializedBufferLength = (array != null ? len : 0); 
		if (array != null)
        	serializedBuffer(len).putFrom(0, array, offset, len);
		if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
	    return this;
    }
    
    @Override final
    public AgentStartedEvent deserializeFromByteBuffer(ByteBuffer buffer) {
        return deserializeFrom(buffer);       
    }            
    
    @Override final
    public AgentStartedEvent deserializeFrom(ByteBuffer buffer) {
    	if (_pojo != null)
    		_pojo.reset();
		// Copies the remaining bytes, starting at the buffer's position; a null buffer gives an
		// empty message.
		_serializedBufferLength = (buffer != null ? buffer.remaining() : 0);
		if (buffer != null)
        	serializedBuffer(_serializedBufferLength).putFrom(0, buffer, buffer.position(), _serializedBufferLength);
		if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
	    return this;
    }
    
    @Override final
    public AgentStartedEvent deserializeFrom(IOBuffer buffer, int offset, int len) {
    	if (_pojo != null)
    		_pojo.reset();
		// A null buffer means an empty message; otherwise len bytes from offset are copied into
		// this entity's buffer.
		_serializedBufferLength = (buffer != null ? len : 0);
		if (buffer != null)
        	serializedBuffer(len).putFrom(0, buffer, offset, len);
		if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
	    return this;
    }

    @Override final
    public AgentStartedEvent deserializeFrom(IOElasticBuffer buffer, int offset, int len) {
    	// Reads through the elastic buffer's backing buffer, shifted by its own offset.
    	return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len);    	
    }

    @Override final
    public AgentStartedEvent deserializeFromPacket(PktPacket packet) {
        return deserializeFrom(packet);      	
    }                

    @Override final
    public AgentStartedEvent deserializeFrom(PktPacket packet) {
    	final IOElasticBuffer buffer;
    	try {
			// The packet is disposed in the finally block whether decoding succeeds or fails, so
			// the caller must not use it after this call. Any exception is wrapped in
			// RuntimeException.
			buffer = packet.getBody().getBuffer();
			return deserializeFrom(buffer, 0, buffer.getLength());
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		} finally {
	    	packet.dispose();
			
		}    	
    }

    @Override final
    public AgentStartedEvent deserializeFrom(long addr, int offset, int len) {
    	// copy into buffer
    	if (_pojo != null)
    		_pojo.reset();
		// Copies len bytes from the raw address; there is no null case here.
		_serializedBufferLength = len;       	
    	serializedBuffer(len).putFrom(0, addr, offset, len);
    	if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
        return this;
    }
        
	@Deprecated
	final public AgentStartedEvent deserializeFromNative(long addr, int offset, int len) {
		return deserializeFrom(addr, offset, len);
	}
	
	@Override final
    public AgentStartedEvent deserializeFromJson(String json) {
		deserializeFromRawJson(json);
        return this;
    }
    
    // Always false for this entity type.
    final protected boolean isPooled() {
        return false;
    }
    
    @Override final
    public AgentStartedEvent copy() {
    	// The copy comes from create(), so it is a separate entity with its own buffer.
    	final AgentStartedEvent copy = create();
    	copyInto(copy);
        return copy;
    }
    
    public boolean needsSync() {
         return false;
    }
    
    // A name matches either a registered reflector (exact lookup, no dot splitting) or a property
    // path that UtlReflection can resolve on the given object.
    final public boolean fieldExists(Object message, String name) {
        if (name == null)
            throw new IllegalArgumentException("name cannot be null");
        return _fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name);
    }
   
    // Registered fields always count. Any other name must resolve to a non-array enum, primitive,
    // Date, Currency, String or XString type.
    public final boolean isFieldReflectable(Object message, String name) {
        if (name == null)
            throw new IllegalArgumentException("name cannot be null");

        if (_fieldReflectors.containsKey(name)) {
            return true;
        } else {
            // not a builtin field - so make sure the field is a primitive, date, currency,
            // if this is not the case, we won't be able to pull a reflector out
            Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name);
            if (c == null || c.isArray())
                return false;

            if (c.isEnum() || c.isPrimitive()) {
                return true;
            } else if (c == Date.class || c == Currency.class
                    || c == String.class
                    || XString.class.isAssignableFrom(c)) {
                return true;
            } else {
                return false;
            }
        }
    }

    final public String getFieldValueAsString(Object message, String name) {
        if (name == null)
            throw new IllegalArgumentException("name cannot be null");
        // The name is split on dots, so header.x becomes the two parts header and x.
        return getFieldValueAsString(message, name.split("\\."));
    }

    // A single part uses a registered reflector and the value's toString(), and unknown names give
    // null. Deeper paths are read by reflection from this entity, not from the message argument.
    final public String getFieldValueAsString(Object message, String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0)
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");

        if (pathComponents.length == 1) {
            IRogFieldReflector<AgentStartedEvent, ?> reflector = _fieldReflectors.get(pathComponents[0]);
            if (reflector != null) {
                Object val = reflector.getValue(this);
                return val != null ? val.toString() : null;
            } else {
                return null;
            }
        } else {
            Object object = UtlReflection.getProperty(this, 0, pathComponents);
            return (object == null ? null : String.valueOf(object));
        }
    }

    public final XString getFieldValueAsRawString(Object message, String name) {
        if (name == null)
            throw new IllegalArgumentException("name cannot be null");
        return getFieldValueAsRawString(message, name.split("\\."));
    }

    // Same lookup rules as getFieldValueAsString, with the result wrapped in an XString.
    final public XString getFieldValueAsRawString(Object message, String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0)
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");

        if (pathComponents.length == 1) {
            IRogFieldReflector<AgentStartedEvent, ?> reflector = _fieldReflectors.get(pathComponents[0]);
            if (reflector != null) {
                Object val = reflector.getValue(this);
                return val != null ? XString.create(val.toString()) : null;
            } else {
                return null;
            }
        } else {
            Object object = UtlReflection.getProperty(this, 0, pathComponents);
            return (object == null ? null : XString.create(object.toString()));
        }
    }

    final public boolean appendFieldValueTo(Object message, String name, XString target) {
        if (name == null)
            throw new IllegalArgumentException("name cannot be null");
        return appendFieldValueTo(message, name.split("\\."), target);
    }
    
    // A single part goes to the reflector's appendValueTo, which throws for both registered
    // fields. Deeper paths append the property's toString() and return false when the value is
    // null.
    @SuppressWarnings({ "unchecked", "rawtypes" })
    final public boolean appendFieldValueTo(Object node, String[] pathComponents, XString target) {
        if (pathComponents == null || pathComponents.length == 0)
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");

        if (pathComponents.length == 1) {
            final IRogFieldReflector<AgentStartedEvent, ?> reflector = _fieldReflectors.get(pathComponents[0]);
            if (reflector != null) {
                return ((IRogFieldReflector)reflector).appendValueTo(this, target);
            } else {
                return false;
            }
        } else {
            Object object = UtlReflection.getProperty(this, 0, pathComponents);
            if (object == null) 
            	return false;
            target.append(object.toString());
            return true;
        }
    }

	@Override final
	public IStoreObject.EncodingType getContentEncodingType() {
		return IStoreObject.EncodingType.Protobuf;
	}
	
    // Creates a new packet holding the synced bytes.
    public final PktPacket serialize() {
        return serializeToPacket();
    }

    @Override final
    public AgentStartedEvent deserialize(PktPacket packet) {
        return deserializeFromPacket(packet);      	
    }

    // Ignores both arguments and changes nothing.
    public final IStoreObject setFieldValue(int id, Object val) {
        return this;
    }
            
    // Uses the public getters, so visiting builds and decodes the Pojo when it is missing.
    final protected void visitFields(final RogGraphVisitor visitor) {
        visitField(visitor, "header", getHeader());
        visitField(visitor, "agentInfo", getAgentInfo());
    }

    // An existing Pojo becomes read-only now, and one made later is marked read-only in pojo().
    @Override
    public final void setAsReadOnly() {
    	super.setAsReadOnly();
    	if (_pojo != null) _pojo.setAsReadOnly();
    }
    
    // SerializedAndPojo is mapped to OnlySerialized, which frees the Pojo after syncing; the other
    // policies are applied as they are.
    final public void saveMemory() {    	
    	conserveMemory(_storagePolicy == DataStoragePolicy.SerializedAndPojo ? DataStoragePolicy.OnlySerialized : _storagePolicy);
    }
    
    // The superclass returns a count. A negative count on a pooled entity throws. At zero, a
    // pooled entity is returned to its pool and counted as disposed, and an entity without a pool
    // is left alone.
    @Override public int dispose() {
        final int count = super.dispose();
        if (count < 0 && _pool != null)
            throw new IllegalStateException("attempt to dispose an already disposed entity");
        if (count == 0) {
            if (_pool != null) {
                _pool.put(this);
                _memstats.onEntityDisposed(AgentStartedEvent.class, EntityType.Message, true);
            }
        }
    	return count;
    }
    
    // Reported to MemoryStats as a reused allocation.
    @Override public void undispose(UUID id) {
    	super.undispose(id);
    	_memstats.onEntityAllocated(AgentStartedEvent.class, EntityType.Message, true);
    }

    // The field number used in header's tag.
    public static final int getHeaderFieldId() { 
        return 32752;
	}

	// Each entity-level field method forwards to pojo(), so the first access creates the Pojo and
	// decodes the buffer. Jackson also uses this setter when reading JSON.
	@Override
	@JsonProperty(value="header") 
	public final void setHeader(MessageHeader val) { 
	    pojo().setHeader(val);
	}

	@Override
	public final void lendHeader(MessageHeader val) { 
	    pojo().lendHeader(val);
	}

	// Jackson leaves header out of the JSON when it is absent, because the getter then returns
	// null.
	@Override
	@JsonProperty(value="header") 
	@JsonInclude(JsonInclude.Include.NON_NULL)			 
	public final MessageHeader getHeader() { 
	    return pojo().getHeader();
	}

	@Override
	@JsonIgnore
	public final void getHeaderTo(MessageHeader to) { 
	    pojo().getHeaderTo(to);
	}

	@Override
	public final MessageHeader takeHeader() { 
	    return pojo().takeHeader();
	}

	// Needs the Pojo, so it decodes the buffer on first use.
	@Override
	public final boolean hasHeader() { 
	    return pojo().hasHeader();
	}

	@Override
	public final void clearHeader() { 
	    pojo().clearHeader();
	}
 
    // The field number used in agentInfo's tag.
    public static final int getAgentInfoFieldId() { 
        return 32751;
	}

	// Forwards to the Pojo, which is built on demand; this is also the Jackson setter for
	// agentInfo.
	@Override
	@JsonProperty(value="agentInfo") 
	public final void setAgentInfo(AgentInfo val) { 
	    pojo().setAgentInfo(val);
	}

	@Override
	public final void lendAgentInfo(AgentInfo val) { 
	    pojo().lendAgentInfo(val);
	}

	// Returns null when unset, so JSON output leaves out the property.
	@Override
	@JsonProperty(value="agentInfo") 
	@JsonInclude(JsonInclude.Include.NON_NULL)			 
	public final AgentInfo getAgentInfo() { 
	    return pojo().getAgentInfo();
	}

	@Override
	@JsonIgnore
	public final void getAgentInfoTo(AgentInfo to) { 
	    pojo().getAgentInfoTo(to);
	}

	@Override
	public final AgentInfo takeAgentInfo() { 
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

    // Returns null for unknown names, and a dotted name always throws because nested reflectors
    // are rejected.
    @SuppressWarnings("unchecked")
	public final static <T> IRogFieldReflector<AgentStartedEvent, T> getFieldReflector(String name) {
        if (name == null)
            throw new IllegalArgumentException("name cannot be null");
        return getFieldReflector(name.split("\\."));
    }

    @SuppressWarnings("unchecked")
	public final static <T> IRogFieldReflector<AgentStartedEvent, T> getFieldReflector(String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0)
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");

        if (pathComponents.length == 1) {
            return (IRogFieldReflector<AgentStartedEvent, T>) _fieldReflectors.get(pathComponents[0]);
        } else {
            throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
        }
    }
  
    // Exact map lookup without splitting on dots; it returns null for unknown names.
    final public Object getQueryFieldValue(String name) {
        if (name == null) 
            throw new IllegalArgumentException("name cannot be null");
        IRogFieldReflector<AgentStartedEvent, ?> ref = _fieldReflectors.get(name);
        if (ref != null) {
            return ref.getValue(this);
        } else {
            return null;
        }
    }
        
	// Pool item hook; it resets the entity using the configured memory mode.
	@Override final public AgentStartedEvent init() {
        reset();
        return this;
    }
	
    @Override final public AgentStartedEvent setPool(UtlPool<AgentStartedEvent> pool) {
        _pool = pool;
        return this;
    }

    final public UtlPool<AgentStartedEvent> getPool() {
        return _pool;
    } 

	@Override final
	public String toJsonString(boolean includeMetadata, String metadataObjectName, String payloadObjectName) {
		// A new ObjectMapper is built on each call, using only annotated members. The getter-based
		// properties are the ones declared through @JsonProperty.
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
        
        // Dates are written as yyyyMMdd-HH:mm:ss.SSS in GMT.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT")); 
        mapper.setDateFormat(dateFormat);
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
        	// With metadata the output takes the form {"metadata": <metadata>, "data": <payload>},
        	// and either name is replaced by the argument when that argument is not null.
        	if (includeMetadata) {
        		StringBuffer sb = new StringBuffer();
        		sb.append("{\"").append(metadataObjectName == null ? "metadata" : metadataObjectName).append("\":");      		
        		sb.append(this.metadataToJsonString()).append(","); 
        		sb.append(indent ? "\n" : " ");
        		sb.append("\"").append(payloadObjectName == null ? "data" : payloadObjectName).append("\":");
        		sb.append(indent ? "\n" : " ");
        		baos.write(sb.toString().getBytes("utf-8"));
        	}
        	mapper.writeValue(baos, this);
        	// Closes the wrapper object that was opened before the payload.
        	if (includeMetadata) baos.write((indent ? "\n}" : "}").getBytes("utf-8"));
	    	return new String(baos.toByteArray(), "utf-8");    		
    	} catch (Exception ex) {
    		if (ex instanceof RuntimeException) 
    			throw (RuntimeException)ex;
    		throw new RuntimeException(ex);
    	}
	}
	
	final public String toJsonString() {
		return toJsonString(false, null, null);
	}
	
	@Override
	public final String toString() { 
		final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
	    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
	    final StringBuilder builder = new StringBuilder();
		builder.append(super.toString());
		builder.append(" {");
		// Counts the fields appended so far, so that commas go only between fields; a message with
		// only agentInfo prints {AgentInfo=...} without a leading comma.
		int c = 0;

        if (hasHeader()) {
            builder.append(0 == c++ ? "" : ",").append("Header=").append(getHeader());
        }
        if (hasAgentInfo()) {
            builder.append(0 == c++ ? "" : ",").append("AgentInfo=").append(getAgentInfo());
        }

		builder.append("}");
		return builder.toString();
	}
	
	// array definition
	final public static AgentStartedEvent[] EMPTY_ARRAY = new AgentStartedEvent[] {};
}
