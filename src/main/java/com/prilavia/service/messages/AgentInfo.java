package com.prilavia.service.messages;

import com.eaio.uuid.UUID;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.config.Config;
import com.prilavia.io.IOBuffer;
import com.prilavia.io.IOElasticBuffer;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.memory.MemoryStats;
import com.prilavia.protobuf.ProtobufUtil;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogFieldReflector;
import com.prilavia.rog.impl.RogNonTransactionalField;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;
import com.prilavia.util.UtlReflection;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 
 		Encoding    Protobuf Encoding
		Class    com.prilavia.service.messages.AgentInfo
		FID    132
		OFID    132
		TID    1008
		ID    -100
		Lib Version    4.0
		Compat Level    5.0.0
		Generation Date    2/13/25 9:50 PM
 */
@SuppressWarnings({"serial","all"})
@AdmGenerated(encoding="protobuf",compatLevel="5.0.0",admVersion="nvx-rumi-adm v4.0 (build 579)",date="2/13/25 9:50 PM",buildInfo="nvx-eagle-3.0.21 Protobuf Encoding")
@AdmFactoryInfo(factoryClass=MessageFactory.class,vfid=132,ofid=132,typeId=1008)
@JsonPropertyOrder({
	"applicationPartition",
	"startTime",
	"applicationName",
	"pid"
})
public final class AgentInfo implements IAgentInfo,MessageReflector,IdxMappable,UtlPool.Item<AgentInfo>,AdmRuntime.BufferSizer
{
	static final class AgentInfoPoolFactoryItemCreateArgument {

		UUID 	id;
		boolean wasCreated;

		AgentInfoPoolFactoryItemCreateArgument() { }

		AgentInfoPoolFactoryItemCreateArgument init(UUID id) {
			this.id = id;
			wasCreated = false;
			return this;
		}
	}

	private final static class AgentInfoPoolFactory implements UtlPool.Factory<AgentInfo> {

		@Override
		public final AgentInfo createItem(Object optionalArg) {
			return new AgentInfo();
		}

		@Override
		public final AgentInfo[] createItemArray(int itemCount) {
			return new AgentInfo[itemCount];
		}
	}

	private final static class AgentInfoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<AgentInfo> {

		@Override
		public final void process(AgentInfo evictedItem) {
			// An item evicted from the pool is counted as leaked rather than disposed.
			_memstats.onEntityLeaked(AgentInfo.class, MemoryStats.EntityType.EmbeddedEntity);
		}

	}

	private final static class AgentInfoPojoPoolFactory implements UtlPool.Factory<Pojo> {

		@Override
		public final Pojo createItem(Object optionalArg) {
			return new Pojo();
		}

		@Override
		public final Pojo[] createItemArray(int itemCount) {
			return new Pojo[itemCount];
		}
	}

	private final static class AgentInfoPojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo> {

		@Override
		public final void process(Pojo evictedItem) {
			_memstats.onEntityPojoLeaked(AgentInfo.class, MemoryStats.EntityType.EmbeddedEntity);
		}

	}

	private final static class AgentInfoSerializerPoolFactory implements UtlPool.Factory<Serializer> {

		@Override
		public final Serializer createItem(Object optionalArg) {
			return new Serializer();
		}

		@Override
		public final Serializer[] createItemArray(int itemCount) {
			return new Serializer[itemCount];
		}
	}

	private final static class AgentInfoSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Serializer> {

		@Override
		public final void process(Serializer evictedItem) {
			_memstats.onEntitySerializerLeaked(AgentInfo.class, MemoryStats.EntityType.EmbeddedEntity);
		}

	}

	private final static class AgentInfoDeserializerPoolFactory implements UtlPool.Factory<Deserializer> {

		@Override
		public final Deserializer createItem(Object optionalArg) {
			return new Deserializer();
		}

		@Override
		public final Deserializer[] createItemArray(int itemCount) {
			return new Deserializer[itemCount];
		}
	}

	private final static class AgentInfoDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Deserializer> {

		@Override
		public final void process(Deserializer evictedItem) {
			_memstats.onEntityDeserializerLeaked(AgentInfo.class, MemoryStats.EntityType.EmbeddedEntity);
		}

	}

	/**
	 * Serializer for AgentInfo entities.
	 */
	@SuppressWarnings({"serial","all"})
	public final static class Serializer implements UtlPool.Item<Serializer>, AdmRuntime.BufferSizer
	{
		/*
		 * flags
		 */
		private static final byte FLG_CREATED = 0x01;
		private static final byte FLG_POOLED = 0x02;
		private static final byte FLG_PRIVATE = 0x04;

		// memstats
		private final static MemoryStats _memstats = MemoryStats.getInstance();

		private AgentInfo _entity;
		private int _len;
		private long _addr;
		private AdmRuntime.BufferSizer _sizer;
		private UtlPool<Serializer> _pool;
		private byte _flags;

		// DO NOT USE DIRECTLY
		Serializer() {
			setCreated();
		}

		private final static Serializer _createSerializer(boolean isPrivate) {
			// The instance may be reused from the pool. Memory stats get !isCreated() so a reuse
			// is counted separately from a fresh allocation.
			final Serializer serializer = _entitySerializerPool.get(null);
			// Private instances are not reported to memory stats on create or dispose.
			if(isPrivate) {
				serializer.setPrivate();
			}
			else {
				serializer.clearPrivate();
				_memstats.onEntitySerializerAllocated(AgentInfo.class, MemoryStats.EntityType.EmbeddedEntity, !serializer.isCreated());
			}
			return serializer.clearPooled();
		}

		/**
		 * @return a newly created serializer
		 */
		public final static Serializer create(boolean isPrivate) {
			return _createSerializer(isPrivate);
		}

		/**
		 * @return a newly created serializer
		 */
		public final static Serializer create() {
			return _createSerializer(false);
		}

		private final Serializer	 setCreated() {
			_flags |= FLG_CREATED;
			return this;
		}

		private final boolean isCreated() {
			return (_flags & FLG_CREATED) != 0;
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

		private final void ensureCapacity(int amountAboutToBeAdded) {
			if(_sizer != null) {
				_addr = _sizer.ensureCapacity(_addr, amountAboutToBeAdded);
			}
		}

		final Serializer init(AgentInfo entity) {
			init(entity.getSerializedBuffer(), 0);
			_entity = entity;
			return this;
		}

		/**
		 * Initializes this serailizer to serialize to an address.
		 *
		 * @param addr	The address to serialize to.
		 * @param len	The length of serialized content already in the buffer.
		 * @return
		 */
		public final Serializer init(long addr, int len) {
			_entity = null;
			_len = len;
			_addr = addr;
			return this;
		}

		/**
		 * Initializes this serializer to serialize to the specified buffer.
		 *
		 * @param buffer	The buffer to serialize into
		 * @return
		 */
		public final Serializer init(IOBuffer buffer, int len) {
			return init(buffer.getNativeAddress(),len);
		}

		/**
		 * Initializes this serializer to serialize to the specified buffer.
		 *
		 * @param buffer	The buffer to serialize into
		 * @return
		 */
		public final Serializer init(IOBuffer buffer) {
			return init(buffer.getNativeAddress(),0);
		}

		public final Serializer setSizer(AdmRuntime.BufferSizer sizer) {
			_sizer = sizer;
			return this;
		}

		public final boolean hasSizer() {
			return _sizer != null;
		}

		/**
		 * @return	<code>true</code> if this serializer is initialized to serialize to a buffer.
		 */
		public final boolean isInitialized() {
			return _addr != 0;
		}

		/**
		 * @return	The length of serialized content in the buffer.
		 */
		public final int getSerializedLength() {
			if(!isInitialized()) throw new IllegalStateException("not initialized");
			return _len;
		}

		/**
		 * Copies the serialized data into the supplied buffer.
		 *
		 * @param buffer		The buffer to copy the serialized data into.
		 * @param offset		The offset at which to start copying data to.
		 */
		public final void getTo(IOBuffer buffer, int offset) {
			if(!isInitialized()) throw new IllegalStateException("not initialized");
			// The copy is refused unless the destination has at least _len bytes free past offset.
			if(buffer.getLength()-offset < _len) throw new IllegalArgumentException("not enough space in supplied buffer");
			buffer.putFrom(offset, _addr, 0, _len);
		}

		/**
		 * Copies the serialized data to the supplied address.
		 *
		 * @param addr			The address to copy the serialized data into.
		 * @param offset		The offset at which to start copying data to.
		 */
		public final int getTo(long addr, int offset) {
			if(!isInitialized()) throw new IllegalStateException("not initialized");
			IOBuffer.copy(_addr, 0, addr, offset, _len);
			return _len;
		}

		/**
		 * Copies data into this serializer.
		 *
		 * @param buffer		The buffer to copy the serialized data from.
		 * @param offset		The offset at which to start copying data from.
		 */
		public final void putFrom(IOBuffer buffer, int offset, int len) {
			if(!isInitialized()) throw new IllegalStateException("not initialized");
			// The sizer is given the total length needed (_len+len), not just the increment.
			if(hasSizer()) {
				ensureCapacity(_len+len);
			}
			buffer.getTo(offset, _addr, _len, len);
			_len += len;
		}

		/**
		 * Copies data into this serializer.
		 *
		 * @param addr		The address to copy the serialized data from.
		 * @param offset		The offset at which to start copying data from.
		 */
		public final void putFrom(long addr, int offset, int len) {
			if(!isInitialized()) throw new IllegalStateException("not initialized");
			if(hasSizer()) {
				ensureCapacity(_len+len);
			}
			IOBuffer.copy(addr, offset, _addr, _len, len);
			_len += len;
		}

		/**
		 * Serializes the <code>applicationPartition</code> field.
		 *
		 * @param val	The value for <code>applicationPartition</code>
		 * @return
		 */
		public final Serializer applicationPartition(int val) {
			// check initialized
			if(!isInitialized()) throw new IllegalStateException("not initialized");

			// ensure capacity
			if(hasSizer()) {
				// Without a sizer, no capacity check is made and the caller must have reserved
				// enough space.
				ensureCapacity(_len+ProtobufUtil.primitiveFieldSerializedLength(32751,val));
			}
			// tag: field 32751, wire type 0 (varint)
			_len += IOBuffer.putVarint32(_addr, _len, 262008); 
			_len += IOBuffer.putVarint32(_addr, _len, val); 

			return this;
		}

		/**
		 * Serializes the <code>startTime</code> field.
		 *
		 * @param val	The value for <code>startTime</code>
		 * @return
		 */
		public final Serializer startTime(long val) {
			// check initialized
			if(!isInitialized()) throw new IllegalStateException("not initialized");

			// ensure capacity
			if(hasSizer()) {
				ensureCapacity(_len+ProtobufUtil.primitiveFieldSerializedLength(32749,val));
			}
			// tag: field 32749, wire type 0 (varint)
			_len += IOBuffer.putVarint32(_addr, _len, 261992); 
			_len += IOBuffer.putVarint64(_addr, _len, val); 

			return this;
		}

		/**
		 * Serializes the <code>applicationName</code> field.
		 *
		 * @param val	The value for <code>applicationName</code>
		 * @return
		 */
		public final Serializer applicationName(String val) {
			// check initialized
			if(!isInitialized()) throw new IllegalStateException("not initialized");

			// fast out
			if(val == null) return this;

			final int utf8Length = val.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
			// ensure capacity
			if(hasSizer()) {
				ensureCapacity(_len+ProtobufUtil.varlenFieldSerializedLength(32752,utf8Length));
			}
			// tag: field 32752, wire type 2 (length delimited)
			_len += IOBuffer.putVarint32(_addr, _len, 262018); 
			_len += IOBuffer.putVarint32(_addr, _len, utf8Length); 
			_len += IOBuffer.putUTF8CharSequence(_addr, _len, val);

			return this;
		}

		/**
		 * Serializes the <code>applicationName</code> field.
		 *
		 * @param val	The value for <code>applicationName</code>
		 * @return
		 */
		public final Serializer applicationName(XString val) {
			// check initialized
			if(!isInitialized()) throw new IllegalStateException("not initialized");

			// fast out
			if(val == null || val.isNull()) return this;

			// ensure capacity
			if(hasSizer()) {
				ensureCapacity(_len+ProtobufUtil.varlenFieldSerializedLength(32752,val.serializedLength()));
			}
			// tag: field 32752, wire type 2 (length delimited)
			_len += IOBuffer.putVarint32(_addr, _len, 262018); 
			_len += IOBuffer.putVarint32(_addr, _len, val.serializedLength()); 
			_len += val.getTo(_addr, _len);

			return this;
		}

		/**
		 * Serializes the <code>applicationName</code> field.
		 *
		 * @param val			The bytes to copy from.
		 * @param offset		The offset at which to start copying data from.
		 * @param len			The number of bytes to copy.
		 * @return
		 */
		public final Serializer applicationName(byte[] val, int offset, int len) {
			// check initialized
			if(!isInitialized()) throw new IllegalStateException("not initialized");

			// fast out
			if(val == null) return this;

			// ensure capacity
			if(hasSizer()) {
				ensureCapacity(_len+ProtobufUtil.varlenFieldSerializedLength(32752,len));
			}
			// tag: field 32752, wire type 2 (length delimited)
			_len += IOBuffer.putVarint32(_addr, _len, 262018); 
			_len += IOBuffer.putVarint32(_addr, _len, len); 
			IOBuffer.putFrom(_addr, _len, val, offset, len);
			_len += len;

			return this;
		}

		/**
		 * Serializes the <code>applicationName</code> field.
		 *
		 * @param val		The byte array to serailze from.
		 * @return
		 */
		public final Serializer applicationName(byte[] val) {
			return applicationName(val,0,val.length);
		}

		/**
		 * Serializes the <code>applicationName</code> field.
		 *
		 * @param val	The value for <code>applicationName</code>
		 * @return
		 */
		public final Serializer applicationName(XStringDeserializer val) {
			// check initialized
			if(!isInitialized()) throw new IllegalStateException("not initialized");

			// fast out
			if(val == null) return this;

			// ensure capacity
			if(hasSizer()) {
				ensureCapacity(_len+ProtobufUtil.varlenFieldSerializedLength(32752,val.serializedLength()));
			}
			// tag: field 32752, wire type 2 (length delimited)
			_len += IOBuffer.putVarint32(_addr, _len, 262018); 
			_len += IOBuffer.putVarint32(_addr, _len, val.serializedLength()); 
			_len += val.getTo(_addr, _len);

			return this;
		}

		/**
		 * Serializes the <code>applicationName</code> field.
		 *
		 * @param val			The buffer to copy from.
		 * @param offset		The offset at which to start copying data from.
		 * @param len			The number of bytes to copy.
		 * @return
		 */
		public final Serializer applicationName(IOBuffer val, int offset, int len) {
			// check initialized
			if(!isInitialized()) throw new IllegalStateException("not initialized");

			// fast out
			if(val == null) return this;

			// ensure capacity
			if(hasSizer()) {
				ensureCapacity(_len+ProtobufUtil.varlenFieldSerializedLength(32752,len));
			}
			// tag: field 32752, wire type 2 (length delimited)
			_len += IOBuffer.putVarint32(_addr, _len, 262018); 
			_len += IOBuffer.putVarint32(_addr, _len, len); 
			val.getTo(offset, _addr, _len, len);
			_len += len;

			return this;
		}

		/**
		 * Serializes the <code>pid</code> field.
		 *
		 * @param val	The value for <code>pid</code>
		 * @return
		 */
		public final Serializer pid(String val) {
			// check initialized
			if(!isInitialized()) throw new IllegalStateException("not initialized");

			// fast out
			if(val == null) return this;

			final int utf8Length = val.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
			// ensure capacity
			if(hasSizer()) {
				ensureCapacity(_len+ProtobufUtil.varlenFieldSerializedLength(32750,utf8Length));
			}
			// tag: field 32750, wire type 2 (length delimited)
			_len += IOBuffer.putVarint32(_addr, _len, 262002); 
			_len += IOBuffer.putVarint32(_addr, _len, utf8Length); 
			_len += IOBuffer.putUTF8CharSequence(_addr, _len, val);

			return this;
		}

		/**
		 * Serializes the <code>pid</code> field.
		 *
		 * @param val	The value for <code>pid</code>
		 * @return
		 */
		public final Serializer pid(XString val) {
			// check initialized
			if(!isInitialized()) throw new IllegalStateException("not initialized");

			// fast out
			if(val == null || val.isNull()) return this;

			// ensure capacity
			if(hasSizer()) {
				ensureCapacity(_len+ProtobufUtil.varlenFieldSerializedLength(32750,val.serializedLength()));
			}
			// tag: field 32750, wire type 2 (length delimited)
			_len += IOBuffer.putVarint32(_addr, _len, 262002); 
			_len += IOBuffer.putVarint32(_addr, _len, val.serializedLength()); 
			_len += val.getTo(_addr, _len);

			return this;
		}

		/**
		 * Serializes the <code>pid</code> field.
		 *
		 * @param val			The bytes to copy from.
		 * @param offset		The offset at which to start copying data from.
		 * @param len			The number of bytes to copy.
		 * @return
		 */
		public final Serializer pid(byte[] val, int offset, int len) {
			// check initialized
			if(!isInitialized()) throw new IllegalStateException("not initialized");

			// fast out
			if(val == null) return this;

			// ensure capacity
			if(hasSizer()) {
				ensureCapacity(_len+ProtobufUtil.varlenFieldSerializedLength(32750,len));
			}
			// tag: field 32750, wire type 2 (length delimited)
			_len += IOBuffer.putVarint32(_addr, _len, 262002); 
			_len += IOBuffer.putVarint32(_addr, _len, len); 
			IOBuffer.putFrom(_addr, _len, val, offset, len);
			_len += len;

			return this;
		}

		/**
		 * Serializes the <code>pid</code> field.
		 *
		 * @param val		The byte array to serailze from.
		 * @return
		 */
		public final Serializer pid(byte[] val) {
			return pid(val,0,val.length);
		}

		/**
		 * Serializes the <code>pid</code> field.
		 *
		 * @param val	The value for <code>pid</code>
		 * @return
		 */
		public final Serializer pid(XStringDeserializer val) {
			// check initialized
			if(!isInitialized()) throw new IllegalStateException("not initialized");

			// fast out
			if(val == null) return this;

			// ensure capacity
			if(hasSizer()) {
				ensureCapacity(_len+ProtobufUtil.varlenFieldSerializedLength(32750,val.serializedLength()));
			}
			// tag: field 32750, wire type 2 (length delimited)
			_len += IOBuffer.putVarint32(_addr, _len, 262002); 
			_len += IOBuffer.putVarint32(_addr, _len, val.serializedLength()); 
			_len += val.getTo(_addr, _len);

			return this;
		}

		/**
		 * Serializes the <code>pid</code> field.
		 *
		 * @param val			The buffer to copy from.
		 * @param offset		The offset at which to start copying data from.
		 * @param len			The number of bytes to copy.
		 * @return
		 */
		public final Serializer pid(IOBuffer val, int offset, int len) {
			// check initialized
			if(!isInitialized()) throw new IllegalStateException("not initialized");

			// fast out
			if(val == null) return this;

			// ensure capacity
			if(hasSizer()) {
				ensureCapacity(_len+ProtobufUtil.varlenFieldSerializedLength(32750,len));
			}
			// tag: field 32750, wire type 2 (length delimited)
			_len += IOBuffer.putVarint32(_addr, _len, 262002); 
			_len += IOBuffer.putVarint32(_addr, _len, len); 
			val.getTo(offset, _addr, _len, len);
			_len += len;

			return this;
		}

		/**
		 * Finalizes serialization and returns the total number of bytes serialized.
		 *
		 * @return The number of bytes serialized
		 */
		public final int done() {
			// Only serializers bound to an entity record the final length back to it.
			// Address-bound serializers just return it.
			if(_entity != null) {
				_entity.setSerializedBufferLength(_len);
			}
			return _len;
		}

		@Override
		public final Serializer init() {
			// nothing to do here
			return this;
		}

		@Override
		public final Serializer setPool(UtlPool<Serializer> pool) {
			_pool = pool;
			return this;
		}

		public final UtlPool<Serializer> getPool() {
			return _pool;
		}

		final void dispose() {
			clearCreated();
			_sizer = null;
			// A serializer without a pool is only marked not-created and is left for the garbage
			// collector.
			if(_pool != null) {
				setPooled();
				_pool.put(this);
				if(!isPrivate()) {
					_memstats.onEntitySerializerDisposed(AgentInfo.class, MemoryStats.EntityType.EmbeddedEntity, true);
				}
			}
		}

		@Override
		public final long ensureCapacity(long addr,int minimumCapacity) {
			return _addr = _sizer.ensureCapacity(addr, minimumCapacity);
		}
	}

	/**
	 * Deserializer for AgentInfo.
	 */
	@SuppressWarnings({"serial","all"})
	public final static class Deserializer implements UtlPool.Item<Deserializer>
	{
		public static abstract class AbstractCallbackImpl implements Callback {

			@Override
			public void handleApplicationPartition(int applicationPartition) { }

			@Override
			public void handleStartTime(long startTime) { }

			@Override
			public void handleApplicationName(XStringDeserializer applicationName) { }

			@Override
			public void handlePid(XStringDeserializer pid) { }
		}

		public static interface Callback
		{

			public void handleApplicationPartition(int applicationPartition);

			public void handleStartTime(long startTime);

			public void handleApplicationName(XStringDeserializer applicationName);

			public void handlePid(XStringDeserializer pid);
		}

		private final XStringDeserializer _stringDeserializer = XStringDeserializer.create();
		/*
		 * flags
		 */
		private static final byte FLG_CREATED = 0x01;
		private static final byte FLG_POOLED = 0x02;
		private static final byte FLG_PRIVATE = 0x04;

		// memstats
		private final static MemoryStats _memstats = MemoryStats.getInstance();

		private final IOBuffer.VarintDeserializeLength _varintDeserializeLength = new IOBuffer.VarintDeserializeLength();
		private long _addr;
		private int _offset;
		private int _len; 
		private boolean _stopped;
		private UtlPool<Deserializer> _pool;
		private byte _flags;

		// DO NOT USE DIRECTLY
		Deserializer() {
			setCreated();
		}

		private final static Deserializer _createDeserializer(boolean isPrivate) {
			final Deserializer deserializer = _entityDeserializerPool.get(null);
			if(isPrivate) {
				deserializer.setPrivate();
			}
			else {
				deserializer.clearPrivate();
				_memstats.onEntityDeserializerAllocated(AgentInfo.class, MemoryStats.EntityType.EmbeddedEntity, !deserializer.isCreated());
			}
			return deserializer.clearPooled();
		}

		/**
		 * @return a newly created deserializer
		 */
		public final static Deserializer create(boolean isPrivate) {
			return _createDeserializer(isPrivate);
		}

		/**
		 * @return a newly created deserializer
		 */
		public final static Deserializer create() {
			return _createDeserializer(false);
		}

		private final Deserializer	 setCreated() {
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
		 * Initializes this deserailizer to deserialize from an address.
		 *
		 * @param addr			The address to deserialize from
		 * @param offset		The offset at which to start reading from.
		 * @param len			The length of serialized content at the offset.
		 * @return
		 */
		public final Deserializer init(long addr, int offset, int len) {
			_addr = addr;
			_offset = offset;
			_len = len;
			return this;
		}

		/**
		 * Initializes this deserailizer to deserialize from a buffer.
		 *
		 * @param buffer		The buffer to deserialize from
		 * @param offset		The offset at which to start reading from.
		 * @param len			The length of serialized content at the offset.
		 * @return
		 */
		public final Deserializer init(IOBuffer buffer, int offset, int len) {
			_addr = buffer.getNativeAddress();
			_offset = offset;
			_len = len;
			return this;
		}

		/**
		 * @return	<code>true</code> if this deserializer is initialized to deserialize from a buffer.
		 */
		public final boolean isInitialized() {
			return _addr != 0;
		}

		/**
		 * @return	The length of serialized content in this deserializer.
		 */
		public final int getSerializedLength() {
			if(!isInitialized()) throw new IllegalStateException("not initialized");
			return _len;
		}

		/**
		 * Copies data from this deserializer.
		 *
		 * @param buffer		The buffer to copy the serialized data into.
		 * @param offset		The offset at which to start copying data to.
		 */
		public final void getTo(IOBuffer buffer, int offset) {
			if(!isInitialized()) throw new IllegalStateException("not initialized");
			// The bounds check covers only the destination. The source range is assumed to be
			// within the original buffer.
			if(buffer.getLength()-offset < _len) throw new IllegalArgumentException("not enough space in supplied buffer");
			buffer.putFrom(offset, _addr, _offset, _len);
		}

		/**
		 * Copies data from this deserializer.
		 *
		 * @param addr			The address to copy data to.
		 * @param offset		The offset at which to start copying data to.
		 */
		public final int getTo(long addr, int offset) {
			if(!isInitialized()) throw new IllegalStateException("not initialized");
			IOBuffer.copy(_addr, _offset, addr, offset, _len);
			return _len;
		}

		/**
		 * Deserializes using callbacks.
		 *
		 * @param callback		The callback to fire for each field encountered during deserialization
		 */
		public final void run(Callback callback) {
			// check initialized
			if(!isInitialized()) throw new IllegalStateException("not initialized");

			// setup
			final long addr = _addr;
			final int lim = _offset+_len;
			int pos = _offset, tlen, flen, ftag;
			_stopped = false;
			// each iteration advances past the field's tag (tlen) and its payload (flen)
			for(; !_stopped && pos < lim; pos+=tlen+flen) {
				// The varint helper leaves the encoded byte count in
				// _varintDeserializeLength.value. It has to be copied into tlen before the next
				// getVarint32 call overwrites it.
				ftag = IOBuffer.getVarint32(addr, pos, _varintDeserializeLength);
				final int ftype = ftag&0x07;
				// The top bits of the tag are the field number. For example, 262018 >>> 3 = 32752
				// and 262018 & 7 = 2.
				switch(ftag>>>3) {
				case 32752:
					// A known field number with an unexpected wire type is treated as corrupt
					// input rather than being skipped.
					if(ftype != 2) throw new IllegalStateException("field type mismatch (exp=0x02, actual="+ftype+") for field 32752");
					tlen = _varintDeserializeLength.value;
					flen=IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
					// The string view points straight into the source memory at the payload start.
					// It is only valid during the callback, and the callback must copy it if it
					// needs the value later.
					callback.handleApplicationName(_stringDeserializer.init(addr,pos+tlen+_varintDeserializeLength.value,flen));
					// This adds the length-prefix size so that pos skips both the prefix and the
					// payload.
					flen+=_varintDeserializeLength.value;
					break;
				case 32751:
					if(ftype != 0) throw new IllegalStateException("field type mismatch (exp=0x00, actual="+ftype+") for field 32751");
					tlen = _varintDeserializeLength.value;
					callback.handleApplicationPartition(IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength));
					flen=_varintDeserializeLength.value;
					break;
				case 32750:
					if(ftype != 2) throw new IllegalStateException("field type mismatch (exp=0x02, actual="+ftype+") for field 32750");
					tlen = _varintDeserializeLength.value;
					flen=IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
					callback.handlePid(_stringDeserializer.init(addr,pos+tlen+_varintDeserializeLength.value,flen));
					flen+=_varintDeserializeLength.value;
					break;
				case 32749:
					if(ftype != 0) throw new IllegalStateException("field type mismatch (exp=0x00, actual="+ftype+") for field 32749");
					tlen = _varintDeserializeLength.value;
					callback.handleStartTime(IOBuffer.getVarint64(addr, pos + tlen, _varintDeserializeLength));
					flen=_varintDeserializeLength.value;
					break;
				default:
					// skip unknown fields according to their wire type
					switch(ftype) {
					case 2:
						tlen = _varintDeserializeLength.value;
						flen=IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength)+_varintDeserializeLength.value;
						// continue still runs the loop's pos+=tlen+flen step, so the skip works
						// just like break does for known fields.
						continue;
					case 0:
						tlen = _varintDeserializeLength.value;
						IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
						flen=_varintDeserializeLength.value;
						continue;
					case 5:
						tlen = _varintDeserializeLength.value;
						flen=4;
						continue;
					case 1:
						tlen = _varintDeserializeLength.value;
						flen=8;
						continue;
					default:
						// This re-reads the tag only to report the field number in the message.
						throw new IllegalStateException("corrupt field - #"+(IOBuffer.getVarint32(addr, pos, _varintDeserializeLength)>>>3));
					}
				}
			}
		}

		/**
		 * Stops deserialization, stopping the callbacks.
		 */
		public final void stop() {
			_stopped = true;
		}

		@Override
		public final Deserializer init() {
			// nothing to do here
			return this;
		}

		@Override
		public final Deserializer setPool(UtlPool<Deserializer> pool) {
			_pool = pool;
			return this;
		}

		public final UtlPool<Deserializer> getPool() {
			return _pool;
		}

		final void dispose() {
			clearCreated();
			if(_pool != null) {
				setPooled();
				_pool.put(this);
				if(!isPrivate()) {
					_memstats.onEntityDeserializerDisposed(AgentInfo.class, MemoryStats.EntityType.EmbeddedEntity, true);
				}
			}
		}
	}

	/**
	 * Deserialized, read-write view of AgentInfo.
	 */
	@SuppressWarnings({"serial","all"})
	public final static class Pojo implements UtlPool.Item<Pojo>
	{
		/*
		 * flags
		 */
		private static final byte FLG_CREATED = 0x01;
		private static final byte FLG_POOLED = 0x02;
		private static final byte FLG_PRIVATE = 0x04;
		private static final byte FLG_ONLY_POJOS = 0x08;

		/*
		 * callback impl
		 */
		private final class DeserializationCallback implements Deserializer.Callback
		{

			@Override
			public final void handleApplicationPartition(int applicationPartition) {
				Pojo.this.setApplicationPartition(applicationPartition);
			}

			@Override
			public final void handleStartTime(long startTime) {
				Pojo.this.setStartTime(startTime);
			}

			@Override
			public final void handleApplicationName(XStringDeserializer applicationName) {
				Pojo.this.setApplicationNameFrom(applicationName);
			}

			@Override
			public final void handlePid(XStringDeserializer pid) {
				Pojo.this.setPidFrom(pid);
			}
		}

		// memstats
		private final static MemoryStats _memstats = MemoryStats.getInstance();

		private final long[] _fieldBitmask = new long[1];
		private final DeserializationCallback _deserializationCallback = new DeserializationCallback();
		private UtlPool<Pojo> _pool;
		private boolean _initialized;
		private boolean _readonly;
		private boolean _dirty;
		private byte _flags;

		// userspace values
		private int _usrApplicationPartition;
		private long _usrStartTime;

		// DO NOT USE DIRECTLY
		Pojo() {
			setCreated();
		}

		private final static Pojo _createPojo(boolean isPrivate) {
			final Pojo pojo = _entityPojoPool.get(null);
			if(isPrivate) {
				pojo.setPrivate();
			}
			else {
				pojo.clearPrivate();
				_memstats.onEntityPojoAllocated(AgentInfo.class, MemoryStats.EntityType.EmbeddedEntity, !pojo.isCreated());
			}
			return pojo.clearPooled();
		}

		/**
		 * @return a newly created pojo
		 */
		public final static Pojo create(boolean isPrivate) {
			return _createPojo(isPrivate);
		}

		/**
		 * @return a newly created pojo
		 */
		public final static Pojo create() {
			return _createPojo(false);
		}

		/**
		 * Returns true if the <code>applicationPartition</code> field is set.
		 *
		 * @return <code>true</code> if the <code>applicationPartition</code> field is set.
		 */
		public final boolean hasApplicationPartition() {
			// Each field has one bit in _fieldBitmask[0]: bit 0 for applicationPartition, 1 for
			// startTime, 2 for applicationName and 3 for pid.
			return (_fieldBitmask[0] & 0x0000000000000001L) != 0;
		}

		/**
		 * Gets the <code>applicationPartition</code> field value.
		 *
		 * @return	The <code>applicationPartition</code> field value.
		 */
		public final int getApplicationPartition() {
			return _usrApplicationPartition;
		}

		/**
		 * Sets the <code>applicationPartition</code> field value.
		 *
		 * @param val	The <code>applicationPartition</code> field value.
		 */
		public final void setApplicationPartition(int val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			_fieldBitmask[0] |= 0x0000000000000001L;
			_usrApplicationPartition = val;
			_dirty = true;
		}

		/**
		 * Removes the <code>applicationPartition</code> field.
		 */
		public final void clearApplicationPartition() {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(!hasApplicationPartition()) return;
			// The value is reset to 0 as well as the bit, so getApplicationPartition returns 0
			// once the field is cleared.
			_usrApplicationPartition = 0;
			_fieldBitmask[0] &= ~0x0000000000000001L;
			_dirty = true;
		}

		/**
		 * Returns true if the <code>startTime</code> field is set.
		 *
		 * @return <code>true</code> if the <code>startTime</code> field is set.
		 */
		public final boolean hasStartTime() {
			return (_fieldBitmask[0] & 0x0000000000000002L) != 0;
		}

		/**
		 * Gets the <code>startTime</code> field value.
		 *
		 * @return	The <code>startTime</code> field value.
		 */
		public final long getStartTime() {
			return _usrStartTime;
		}

		/**
		 * Sets the <code>startTime</code> field value.
		 *
		 * @param val	The <code>startTime</code> field value.
		 */
		public final void setStartTime(long val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			_fieldBitmask[0] |= 0x0000000000000002L;
			_usrStartTime = val;
			_dirty = true;
		}

		/**
		 * Removes the <code>startTime</code> field.
		 */
		public final void clearStartTime() {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(!hasStartTime()) return;
			_usrStartTime = 0l;
			_fieldBitmask[0] &= ~0x0000000000000002L;
			_dirty = true;
		}

		private XString _usrApplicationName = XString.create();

		/**
		 * Returns true if the <code>applicationName</code> field is set.
		 *
		 * @return <code>true</code> if the <code>applicationName</code> field is set.
		 */
		public final boolean hasApplicationName() {
			return (_fieldBitmask[0] & 0x0000000000000004L) != 0;
		}

		/**
		 * Gets the value for the <code>applicationName</code> field.
		 * <b/>NOTE:</b> BEWARE, the applicationName object returned is the backing storage for the applicationName string so modifying its contents will modify the value held for the applicationName string.
		 *
		 * @return the <code>XString</code> backing <code>applicationName</code> or null if not set.
		 * @see 	#hasApplicationName()
		 */
		public final XString getApplicationName() {
			// The backing XString is returned only when the bit is set. Otherwise null is returned
			// even if stale bytes remain.
			if(hasApplicationName() && !_usrApplicationName.isNull()) return _usrApplicationName;
			return null;
		}

		/**
		 * Copies the value for the <code>applicationName</code> strings, or a null value if not set, into the specified target.
		 *
		 * @param target The target to copy into.
		 */
		public final void getApplicationNameTo(XString target) {
			if(hasApplicationName() && !_usrApplicationName.isNull()) {
				target.setValue(_usrApplicationName);
			}
			else {
				target.clear();
			}
		}

		/**
		 * Sets the <code>applicationName</code> strings, copying the from the input value into the backing storage.
		 *
		 * @param val	The <code>applicationName</code> strings.
		 */
		public final void setApplicationNameFrom(String val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearApplicationName();
				return;
			}

			this._usrApplicationName.setValue(val);
			if(!hasApplicationName()) {
				this._fieldBitmask[0] |= 0x0000000000000004L;
			}
			this._dirty=true;
		}

		/**
		 * Sets the <code>applicationName</code> strings, copying the fom the input value into the backing storage.
		 *
		 * @param val	The <code>applicationName</code> strings.
		 */
		public final void setApplicationNameFrom(CharSequence val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearApplicationName();
				return;
			}

			this._usrApplicationName.setValue(val);
			if(!hasApplicationName()) {
				this._fieldBitmask[0] |= 0x0000000000000004L;
			}
			this._dirty=true;
		}

		/**
		 * Sets the <code>applicationName</code> strings, copying the fom the input value into the backing storage.
		 *
		 * @param val	The <code>applicationName</code> strings.
		 */
		public final void setApplicationNameFrom(long val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			this._usrApplicationName.setValue(val);
			if(!hasApplicationName()) {
				this._fieldBitmask[0] |= 0x0000000000000004L;
			}
			this._dirty=true;
		}

		/**
		 * Sets the <code>applicationName</code> strings, copying the fom the input value into the backing storage.
		 *
		 * @param val		The buffer to copy from.
		 * @param offset	The offset to copy from.
		 * @param len		The number of bytes to copy.
		 */
		public final void setApplicationNameFrom(byte[] val, int offset, int len) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearApplicationName();
				return;
			}

			this._usrApplicationName.setValue(val, offset, len);
			if(!hasApplicationName()) {
				this._fieldBitmask[0] |= 0x0000000000000004L;
			}
			this._dirty=true;
		}

		/**
		 * Sets the <code>applicationName</code> strings, copying the fom the input value into the backing storage.
		 *
		 * @param val	The <code>applicationName</code> strings.
		 */
		public final void setApplicationNameFrom(XString val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null || val.isNull()) {
				clearApplicationName();
				return;
			}

			val.getTo(this._usrApplicationName);
			if(!hasApplicationName()) {
				this._fieldBitmask[0] |= 0x0000000000000004L;
			}
			this._dirty=true;
		}

		/**
		 * Sets the <code>applicationName</code> strings, copying the fom the input value into the backing storage.
		 *
		 * @param val	The <code>applicationName</code> strings.
		 */
		public final void setApplicationNameFrom(XStringDeserializer val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearApplicationName();
				return;
			}

			val.getTo(this._usrApplicationName);
			if(!hasApplicationName()) {
				this._fieldBitmask[0] |= 0x0000000000000004L;
			}
			this._dirty=true;
		}

		/**
		 * Removes the <code>applicationName</code> strings.
		 */
		public final void clearApplicationName() {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(!hasApplicationName()) return;
			this._usrApplicationName.clear(false);
			this._fieldBitmask[0] &= ~0x0000000000000004L;
			this._dirty=true;
		}

		private XString _usrPid = XString.create();

		/**
		 * Returns true if the <code>pid</code> field is set.
		 *
		 * @return <code>true</code> if the <code>pid</code> field is set.
		 */
		public final boolean hasPid() {
			return (_fieldBitmask[0] & 0x0000000000000008L) != 0;
		}

		/**
		 * Gets the value for the <code>pid</code> field.
		 * <b/>NOTE:</b> BEWARE, the pid object returned is the backing storage for the pid string so modifying its contents will modify the value held for the pid string.
		 *
		 * @return the <code>XString</code> backing <code>pid</code> or null if not set.
		 * @see 	#hasPid()
		 */
		public final XString getPid() {
			if(hasPid() && !_usrPid.isNull()) return _usrPid;
			return null;
		}

		/**
		 * Copies the value for the <code>pid</code> strings, or a null value if not set, into the specified target.
		 *
		 * @param target The target to copy into.
		 */
		public final void getPidTo(XString target) {
			if(hasPid() && !_usrPid.isNull()) {
				target.setValue(_usrPid);
			}
			else {
				target.clear();
			}
		}

		/**
		 * Sets the <code>pid</code> strings, copying the from the input value into the backing storage.
		 *
		 * @param val	The <code>pid</code> strings.
		 */
		public final void setPidFrom(String val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearPid();
				return;
			}

			this._usrPid.setValue(val);
			if(!hasPid()) {
				this._fieldBitmask[0] |= 0x0000000000000008L;
			}
			this._dirty=true;
		}

		/**
		 * Sets the <code>pid</code> strings, copying the fom the input value into the backing storage.
		 *
		 * @param val	The <code>pid</code> strings.
		 */
		public final void setPidFrom(CharSequence val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearPid();
				return;
			}

			this._usrPid.setValue(val);
			if(!hasPid()) {
				this._fieldBitmask[0] |= 0x0000000000000008L;
			}
			this._dirty=true;
		}

		/**
		 * Sets the <code>pid</code> strings, copying the fom the input value into the backing storage.
		 *
		 * @param val	The <code>pid</code> strings.
		 */
		public final void setPidFrom(long val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			this._usrPid.setValue(val);
			if(!hasPid()) {
				this._fieldBitmask[0] |= 0x0000000000000008L;
			}
			this._dirty=true;
		}

		/**
		 * Sets the <code>pid</code> strings, copying the fom the input value into the backing storage.
		 *
		 * @param val		The buffer to copy from.
		 * @param offset	The offset to copy from.
		 * @param len		The number of bytes to copy.
		 */
		public final void setPidFrom(byte[] val, int offset, int len) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearPid();
				return;
			}

			this._usrPid.setValue(val, offset, len);
			if(!hasPid()) {
				this._fieldBitmask[0] |= 0x0000000000000008L;
			}
			this._dirty=true;
		}

		/**
		 * Sets the <code>pid</code> strings, copying the fom the input value into the backing storage.
		 *
		 * @param val	The <code>pid</code> strings.
		 */
		public final void setPidFrom(XString val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null || val.isNull()) {
				clearPid();
				return;
			}

			val.getTo(this._usrPid);
			if(!hasPid()) {
				this._fieldBitmask[0] |= 0x0000000000000008L;
			}
			this._dirty=true;
		}

		/**
		 * Sets the <code>pid</code> strings, copying the fom the input value into the backing storage.
		 *
		 * @param val	The <code>pid</code> strings.
		 */
		public final void setPidFrom(XStringDeserializer val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearPid();
				return;
			}

			val.getTo(this._usrPid);
			if(!hasPid()) {
				this._fieldBitmask[0] |= 0x0000000000000008L;
			}
			this._dirty=true;
		}

		/**
		 * Removes the <code>pid</code> strings.
		 */
		public final void clearPid() {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(!hasPid()) return;
			this._usrPid.clear(false);
			this._fieldBitmask[0] &= ~0x0000000000000008L;
			this._dirty=true;
		}

		/**
		 * Clears this pojo
		 */
		public final void clear() {
			_readonly = false;
			_usrApplicationPartition = 0;
			_usrStartTime = 0l;
			// Clearing the bitmask hides the string fields without emptying their XStrings. The
			// has-checks gate every reader.
			_fieldBitmask[0] = 0l;
			// A cleared pojo is marked dirty, so sync() will rewrite the buffer as empty.
			_dirty = true;
		}

		private final Pojo		 setCreated() {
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
		 * Sets the node as read only.
		 */
		public final void setAsReadOnly() {
			this._readonly=true;
		}

		/**
		 * Returns true if the node has been initialized from a serialized buffer.
		 *
		 * @return	<code>true</code> if the node has been initialized from a serialized buffer
		 */
		public final boolean isInitialized() {
			return this._initialized;
		}

		/**
		 * Signifies that the node has been initialized from a serialized buffer.
		 */
		public final void setInitialized() {
			this._initialized = true;
		}

		/**
		 * Clears the dirty state of this pojo.
		 */
		public final void clearDirty() {
			this._dirty=false;
		}

		/**
		 * Sets the dirty state of this pojo.
		 */
		public final void forceDirty() {
			this._dirty=true;
		}

		/**
		 * Returns true if the node has been modified.
		 *
		 * @return <code>true</code> if the node has been modified.
		 */
		public final boolean isDirty() {
			return this._dirty;
		}

		/**
		 * Returns the number of bytes required to serialze this entity.
		 *
		 * @return	The number of bytes required to serialze this entity.
		 */
		public final int getSerializedLength() {
			int len = 0;
			// This computes the exact size of the varints plus payload. For a short name, the
			// string length doubles as the byte count.
			if(hasApplicationPartition()) len+=ProtobufUtil.primitiveFieldSerializedLength(32751,_usrApplicationPartition);
			if(hasStartTime()) len+=ProtobufUtil.primitiveFieldSerializedLength(32749,_usrStartTime);
			if(hasApplicationName()) len+=ProtobufUtil.varlenFieldSerializedLength(32752,_usrApplicationName.length());
			if(hasPid()) len+=ProtobufUtil.varlenFieldSerializedLength(32750,_usrPid.length());
			return len;
		}

		/**
		 * Serializes this pojo.
		 *
		 * @param serializer	The serializer to serialize into.
		 * @return	The number of bytes serialized.
		 */
		public final int serialize(Serializer serializer) {
			// check isInitialized
			if(!serializer.isInitialized()) throw new IllegalArgumentException("serializer not initialized");
			// Fields are written in this order, while the deserializer accepts any order.
			if(hasApplicationPartition()) serializer.applicationPartition(_usrApplicationPartition);
			if(hasStartTime()) serializer.startTime(_usrStartTime);
			if(hasApplicationName()) serializer.applicationName(_usrApplicationName);
			if(hasPid()) serializer.pid(_usrPid);

			// use serializer to serialize to location
			return serializer.done();
		}

		/**
		 * Deserializes this pojo from the specified deserializer.
		 *
		 * @param deserializer		The deserailizer.
		 */
		public final void deserialize(Deserializer deserializer) {
			// check isInitialized
			if(!deserializer.isInitialized()) throw new IllegalArgumentException("deserializer not initialized");
			// The pojo is cleared before reading so that fields missing from the buffer do not
			// keep old values.
			clear();
			deserializer.run(this._deserializationCallback);
			_initialized = true;
		}

		/**
		 * Resets this pojo preparing it for recycling.
		 */
		public final Pojo reset() {
			clear();
			// Unlike clear(), reset leaves the pojo clean and uninitialized, so the next pojo()
			// call hydrates it again.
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

		final void dispose() {
			clearCreated();
			if(_pool != null) {
				setPooled();
				_pool.put(this);
				if(!isPrivate()) {
					_memstats.onEntityPojoDisposed(AgentInfo.class, MemoryStats.EntityType.EmbeddedEntity, true);
				}
			}
		}
	}

	/*
	 * ApplicationPartition field deserializer implementation
	 */
	private final static class ApplicationPartitionDeserializer extends Deserializer.AbstractCallbackImpl {

		/*
		 * flags
		 */
		private static final byte FLG_WASRUN = 0x01;
		private static final byte FLG_WASSET = 0x02;

		private int _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun() {
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet() {
			_flags |= FLG_WASSET;
		}

		/**
		 * This clears both flags first because one thread-local instance is reused across
		 * entities. Without the reset, an earlier wasSet would leak into this run.
		 */
		final void run(Deserializer deserializer) {
			_flags=0;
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
		public final void handleApplicationPartition(int applicationPartition) {
			_value = applicationPartition;
			setWasSet();
			// This stops at the first applicationPartition found. If the buffer repeats the field,
			// the earlier occurrence wins.
			_deserializer.stop();
		}

	}

	/**
	 * Field reflector implementation for the <code>applicationPartition</code> field.
	 */
	private final static RogNonTransactionalField<AgentInfo,Integer> _applicationPartitionReflector = new RogNonTransactionalField<AgentInfo,Integer>("applicationPartition", AgentInfo.class, "applicationPartition", Integer.class, null)
	{
		private final static long serialVersionUID = 1L;

		// thread local reusable deserializer for determining a field value
		private final ThreadLocal<ApplicationPartitionDeserializer> _fieldDeserializer = new ThreadLocal<ApplicationPartitionDeserializer>();

		private final ApplicationPartitionDeserializer getFieldDeserializer() {
			ApplicationPartitionDeserializer fieldDeserializer = _fieldDeserializer.get();
			if(fieldDeserializer == null) {
				_fieldDeserializer.set(fieldDeserializer = new ApplicationPartitionDeserializer());
			}
			return fieldDeserializer;
		}

		// With an initialized pojo, the value comes from the pojo. Otherwise a single field is
		// scanned out of the serialized buffer without hydrating the pojo. The entity's
		// deserializer is always disposed afterward.
		private final boolean resolveFieldValue(AgentInfo node) {
			if(node.hasPojo()) {
				return node.hasApplicationPartition();
			}
			else {
				final Deserializer entityDeserializer = node.deserializer(true);
				try {
					final ApplicationPartitionDeserializer fieldDeserializer = getFieldDeserializer();
					fieldDeserializer.run(entityDeserializer);
					return fieldDeserializer.wasSet();
				}
				finally {
					node.disposeDeserializer();
				}
			}
		}

		// In the buffer path, this relies on resolveFieldValue having just run on the same thread,
		// because it reads the value that scan left in the thread-local deserializer.
		private final int getResolvedFieldValue(AgentInfo node) {
			if(node.hasPojo()) {
				return node.getApplicationPartition();
			}
			else {
				final ApplicationPartitionDeserializer fieldDeserializer = getFieldDeserializer();
				return fieldDeserializer._value;
			}
		}

		@Override
		public final void setValue(AgentInfo node, Integer value) {
			if(value == null) {
				node.clearApplicationPartition(); 
			}
			else {
				node.setApplicationPartition(value);
			}
		}

		@Override
		public final boolean hasValue(AgentInfo node) {
			return resolveFieldValue(node);
		}

		@Override
		public final Integer getValue(AgentInfo node) {
			// resolveFieldValue must run first. In the buffer path, getResolvedFieldValue only
			// returns what that scan captured.
			return resolveFieldValue(node) ? Integer.valueOf(getResolvedFieldValue(node)) : null;
		}

		@Override
		public final boolean appendValueTo(AgentInfo node, XString target) {
			if(resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			return false;
		}
	};

	/*
	 * StartTime field deserializer implementation
	 */
	private final static class StartTimeDeserializer extends Deserializer.AbstractCallbackImpl {

		/*
		 * flags
		 */
		private static final byte FLG_WASRUN = 0x01;
		private static final byte FLG_WASSET = 0x02;

		private long _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun() {
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet() {
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer) {
			_flags=0;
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
		public final void handleStartTime(long startTime) {
			_value = startTime;
			setWasSet();
			// This stops after the first startTime, so the rest of the buffer is not scanned.
			_deserializer.stop();
		}

	}

	/**
	 * Field reflector implementation for the <code>startTime</code> field.
	 */
	private final static RogNonTransactionalField<AgentInfo,java.util.Date> _startTimeReflector = new RogNonTransactionalField<AgentInfo,java.util.Date>("startTime", AgentInfo.class, "startTime", java.util.Date.class, null)
	{
		private final static long serialVersionUID = 1L;

		// thread local reusable deserializer for determining a field value
		private final ThreadLocal<StartTimeDeserializer> _fieldDeserializer = new ThreadLocal<StartTimeDeserializer>();

		private final StartTimeDeserializer getFieldDeserializer() {
			StartTimeDeserializer fieldDeserializer = _fieldDeserializer.get();
			if(fieldDeserializer == null) {
				_fieldDeserializer.set(fieldDeserializer = new StartTimeDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(AgentInfo node) {
			if(node.hasPojo()) {
				return node.hasStartTime();
			}
			else {
				final Deserializer entityDeserializer = node.deserializer(true);
				try {
					final StartTimeDeserializer fieldDeserializer = getFieldDeserializer();
					fieldDeserializer.run(entityDeserializer);
					return fieldDeserializer.wasSet();
				}
				finally {
					node.disposeDeserializer();
				}
			}
		}

		private final long getResolvedFieldValue(AgentInfo node) {
			if(node.hasPojo()) {
				// Timestamps are epoch milliseconds in both paths, so the value here matches the
				// raw varint the buffer path reads.
				return node.getStartTimeAsTimestamp();
			}
			else {
				final StartTimeDeserializer fieldDeserializer = getFieldDeserializer();
				return fieldDeserializer._value;
			}
		}

		@Override
		public final void setValue(AgentInfo node, java.util.Date value) {
			if(value == null) {
				node.clearStartTime(); 
			}
			else {
				node.setStartTime(value);
			}
		}

		@Override
		public final boolean hasValue(AgentInfo node) {
			return resolveFieldValue(node);
		}

		@Override
		public final java.util.Date getValue(AgentInfo node) {
			// The millisecond value is wrapped in a new Date on every call.
			return resolveFieldValue(node) ? new Date(getResolvedFieldValue(node)) : null;
		}

		@Override
		public final boolean appendValueTo(AgentInfo node, XString target) {
			if(resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			return false;
		}
	};

	/*
	 * ApplicationName field deserializer implementation
	 */
	private final static class ApplicationNameDeserializer extends Deserializer.AbstractCallbackImpl {

		/*
		 * flags
		 */
		private static final byte FLG_WASRUN = 0x01;
		private static final byte FLG_WASSET = 0x02;

		private final XString _value = XString.create();
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun() {
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet() {
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer) {
			_flags=0;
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
		public final void handleApplicationName(XStringDeserializer applicationName) {
			// This copies the bytes out, because the XStringDeserializer only views the entity
			// buffer and is reused.
			applicationName.getTo(_value);
			setWasSet();
			_deserializer.stop();
		}

	}

	/**
	 * Field reflector implementation for the <code>applicationName</code> field.
	 */
	private final static RogNonTransactionalField<AgentInfo,java.lang.String> _applicationNameReflector = new RogNonTransactionalField<AgentInfo,java.lang.String>("applicationName", AgentInfo.class, "applicationName", java.lang.String.class, null)
	{
		private final static long serialVersionUID = 1L;

		// thread local reusable deserializer for determining a field value
		private final ThreadLocal<ApplicationNameDeserializer> _fieldDeserializer = new ThreadLocal<ApplicationNameDeserializer>();

		private final ApplicationNameDeserializer getFieldDeserializer() {
			ApplicationNameDeserializer fieldDeserializer = _fieldDeserializer.get();
			if(fieldDeserializer == null) {
				_fieldDeserializer.set(fieldDeserializer = new ApplicationNameDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(AgentInfo node) {
			if(node.hasPojo()) {
				return node.hasApplicationName();
			}
			else {
				final Deserializer entityDeserializer = node.deserializer(true);
				try {
					final ApplicationNameDeserializer fieldDeserializer = getFieldDeserializer();
					fieldDeserializer.run(entityDeserializer);
					return fieldDeserializer.wasSet();
				}
				finally {
					node.disposeDeserializer();
				}
			}
		}

		private final XString getResolvedFieldValue(AgentInfo node) {
			if(node.hasPojo()) {
				return node.getApplicationNameUnsafe();
			}
			else {
				final ApplicationNameDeserializer fieldDeserializer = getFieldDeserializer();
				// This returns the thread-local holder itself, so callers see it change on that
				// thread's next lookup.
				return fieldDeserializer._value;
			}
		}

		@Override
		public final void setValue(AgentInfo node, java.lang.String value) {
			if(value == null) {
				node.clearApplicationName(); 
			}
			else {
				node.setApplicationName(value);
			}
		}

		@Override
		public final boolean hasValue(AgentInfo node) {
			return resolveFieldValue(node);
		}

		@Override
		public final java.lang.String getValue(AgentInfo node) {
			final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
			return val == null ? null : val.getValue();
		}

		@Override
		public final boolean appendValueTo(AgentInfo node, XString target) {
			if(resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			return false;
		}
	};

	/*
	 * Pid field deserializer implementation
	 */
	private final static class PidDeserializer extends Deserializer.AbstractCallbackImpl {

		/*
		 * flags
		 */
		private static final byte FLG_WASRUN = 0x01;
		private static final byte FLG_WASSET = 0x02;

		private final XString _value = XString.create();
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun() {
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet() {
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer) {
			_flags=0;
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
		public final void handlePid(XStringDeserializer pid) {
			// This copies the pid bytes out of the shared source view before stopping.
			pid.getTo(_value);
			setWasSet();
			_deserializer.stop();
		}

	}

	/**
	 * Field reflector implementation for the <code>pid</code> field.
	 */
	private final static RogNonTransactionalField<AgentInfo,java.lang.String> _pidReflector = new RogNonTransactionalField<AgentInfo,java.lang.String>("pid", AgentInfo.class, "pid", java.lang.String.class, null)
	{
		private final static long serialVersionUID = 1L;

		// thread local reusable deserializer for determining a field value
		private final ThreadLocal<PidDeserializer> _fieldDeserializer = new ThreadLocal<PidDeserializer>();

		private final PidDeserializer getFieldDeserializer() {
			PidDeserializer fieldDeserializer = _fieldDeserializer.get();
			if(fieldDeserializer == null) {
				_fieldDeserializer.set(fieldDeserializer = new PidDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(AgentInfo node) {
			if(node.hasPojo()) {
				return node.hasPid();
			}
			else {
				final Deserializer entityDeserializer = node.deserializer(true);
				try {
					final PidDeserializer fieldDeserializer = getFieldDeserializer();
					fieldDeserializer.run(entityDeserializer);
					return fieldDeserializer.wasSet();
				}
				finally {
					node.disposeDeserializer();
				}
			}
		}

		private final XString getResolvedFieldValue(AgentInfo node) {
			if(node.hasPojo()) {
				return node.getPidUnsafe();
			}
			else {
				final PidDeserializer fieldDeserializer = getFieldDeserializer();
				return fieldDeserializer._value;
			}
		}

		@Override
		public final void setValue(AgentInfo node, java.lang.String value) {
			if(value == null) {
				node.clearPid(); 
			}
			else {
				node.setPid(value);
			}
		}

		@Override
		public final boolean hasValue(AgentInfo node) {
			return resolveFieldValue(node);
		}

		@Override
		public final java.lang.String getValue(AgentInfo node) {
			final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
			return val == null ? null : val.getValue();
		}

		@Override
		public final boolean appendValueTo(AgentInfo node, XString target) {
			if(resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			return false;
		}
	};

	// fields
	private final static HashMap<String,IRogFieldReflector<AgentInfo,?>> _fieldReflectors = new HashMap<String,IRogFieldReflector<AgentInfo,?>>(4);
	static {
		// Each field is registered under both a capitalized and a lower-camel name, so lookups
		// accept either spelling. Any other case returns null.
		_fieldReflectors.put("ApplicationPartition", _applicationPartitionReflector);
		_fieldReflectors.put("applicationPartition", _applicationPartitionReflector);
		_fieldReflectors.put("StartTime", _startTimeReflector);
		_fieldReflectors.put("startTime", _startTimeReflector);
		_fieldReflectors.put("ApplicationName", _applicationNameReflector);
		_fieldReflectors.put("applicationName", _applicationNameReflector);
		_fieldReflectors.put("Pid", _pidReflector);
		_fieldReflectors.put("pid", _pidReflector);
	}

	// conserve memory flag
	private final static boolean _conserveMemory = Config.conserveMemory();

	// memstats
	private final static MemoryStats _memstats = MemoryStats.getInstance();

	private final static AgentInfoPoolFactory _agentInfoFactory = new AgentInfoPoolFactory();
	private final static AgentInfoPojoPoolFactory _agentInfoPojoFactory = new AgentInfoPojoPoolFactory();
	private final static AgentInfoSerializerPoolFactory _agentInfoSerializerFactory = new AgentInfoSerializerPoolFactory();
	private final static AgentInfoDeserializerPoolFactory _agentInfoDeserializerFactory = new AgentInfoDeserializerPoolFactory();
	// All four pools are threaded and sized by the runtime configuration. Pool evictions are
	// reported as leaks.
	final static UtlPool<AgentInfo> _entityPool = UtlPool.create("protobuf.entity", "AgentInfoProtobufEntity.-100.1008", _agentInfoFactory, AdmRuntime.configurePoolParams(AgentInfo.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new AgentInfoPoolEvictedItemReceiver()
	);
	final static UtlPool<AgentInfo.Pojo> _entityPojoPool = UtlPool.create("protobuf.entity.pojo", "AgentInfoProtobufEntityPojo.-100.1008", _agentInfoPojoFactory, AdmRuntime.configurePoolParams(AgentInfo.Pojo.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new AgentInfoPojoPoolEvictedItemReceiver()
	);
	final static UtlPool<AgentInfo.Serializer> _entitySerializerPool = UtlPool.create("protobuf.entity.serializer", "AgentInfoProtobufEntitySerializer.-100.1008", _agentInfoSerializerFactory, AdmRuntime.configurePoolParams(AgentInfo.Serializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new AgentInfoSerializerPoolEvictedItemReceiver()
	);
	final static UtlPool<AgentInfo.Deserializer> _entityDeserializerPool = UtlPool.create("protobuf.entity.deserializer", "AgentInfoProtobufEntityDeserializer.-100.1008", _agentInfoDeserializerFactory, AdmRuntime.configurePoolParams(AgentInfo.Deserializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new AgentInfoDeserializerPoolEvictedItemReceiver()
	);

	public final static AgentInfo[] EMPTY_ARRAY = new AgentInfo[0];

	// pooling
	private final AtomicInteger _ownershipCount = new AtomicInteger(1);
	private UtlPool<AgentInfo> _pool;

	// serialized buffer
	private long _serializedBuffer;

	// length of serialized content
	private int _serializedBufferLength;

	// allocated capactiy of serialized buffer
	private int _serializedBufferCapacity;

	// serializer instance
	private Serializer _serializer;

	// deserializer instance
	private Deserializer _deserializer;

	// pojo instance
	private AgentInfo.Pojo _pojo;

	// flags
	private boolean readOnly;
	private boolean created = true;

	// constructor
	AgentInfo() {
	}

	public final static AgentInfo create() {
		final AgentInfo entity = _entityPool.get(null);
		_memstats.onEntityAllocated(AgentInfo.class, MemoryStats.EntityType.EmbeddedEntity, !entity.created);
		return entity;
	}

	// This grows the native buffer to at least len bytes, with a floor of 4. For example, len 0
	// gives 4, and len 100 on a 64-byte block gives 100. Memory stats are updated only when
	// capacity actually grows.
	private final long serializedBuffer(int len) 
	{
		long oldBuffer = _serializedBuffer;
		int oldCapacity = _serializedBufferCapacity;
		// The floor of 4 means a call with 0 still allocates a block, so hasSerializedBuffer()
		// becomes true.
		int newCapacity = Math.max(len, 4);
		_serializedBuffer = IOBuffer.ensureMemoryBlockCapacity(
				_serializedBuffer, 
				_serializedBufferCapacity, 
				newCapacity, 
				false
		);
		if(newCapacity > oldCapacity) {
			// A previous block is reported as disposed before the larger one is reported as
			// allocated, so the stats net to the new capacity.
			if(oldBuffer != 0) _memstats.onEntityDataDisposed(AgentInfo.class, MemoryStats.EntityType.EmbeddedEntity, oldCapacity, true);
			_memstats.onEntityDataAllocated(AgentInfo.class, MemoryStats.EntityType.EmbeddedEntity, newCapacity);
			_serializedBufferCapacity = newCapacity;
		} 

		return _serializedBuffer;
	}

	/**
	 * @return	<code>true</code> if the entity is backed by a serialized buffer.
	 */
	public final boolean hasSerializedBuffer() 
	{
		return _serializedBuffer != 0;
	}

	/**
	 * @return	The native address pointing to the serialized buffer storage.
	 */
	@JsonIgnore
	public final long getSerializedBuffer() 
	{
		return _serializedBuffer;
	}

	/**
	 * @return	The capacity of the buffer backing the serialized entity.
	 */
	@JsonIgnore
	public final int getSerializedBufferCapacity() 
	{
		return _serializedBufferCapacity;
	}

	/**
	 * Sets the length of serialized content in the backing buffer.
	 */
	final void setSerializedBufferLength(int val) 
	{
		_serializedBufferLength=val;
	}

	/**
	 * @return	The length of serialized content in the backing buffer.
	 */
	@JsonIgnore
	public final int getSerializedBufferLength() 
	{
		return _serializedBufferLength;
	}

	/**
	 * @deprecated  Renamed to {@link #getSerializedBufferLength()}.
	 */
	@Deprecated @JsonIgnore
	public final int getSerializeToNativeLength() 
	{
		return getSerializedBufferLength();
	}

	/**
	 * Gets the internal serializer for this entity.
	 *
	 * @param minimumLength				The minimum capacity of the serialized buffer.
	 * @param autoResizeTargetBuffer	Sets whether or not the serializer is allowed to resize the target buffer.
	 * @return	The serializer.
	 */
	public final Serializer serializer(int minimumLength, boolean autoResizeTargetBuffer) 
	{
		// The serializer is created lazily and kept on the entity until disposeSerializer().
		if(_serializer == null) _serializer = Serializer.create();
		// This reserves minimumLength up front. Without a sizer (autoResize false), writes beyond
		// the capacity are not grown.
		serializedBuffer(minimumLength);
		if(autoResizeTargetBuffer) _serializer.setSizer(this);
		// This binds to this entity's buffer at offset 0, so done() records the written length
		// back into _serializedBufferLength.
		return _serializer.init(this);
	}

	/**
	 * Gets the internal serializer for this entity.
	 *
	 * @param minimumLength				The minimum capacity of the serialized buffer.
	 * @return	The serializer.
	 */
	public final Serializer serializer(int minimumLength) 
	{
		return serializer(minimumLength, true);
	}

	/**
	 * Gets the internal serializer for this entity.
	 *
	 * @return	The serializer.
	 */
	public final Serializer serializer() 
	{
		return serializer(1024, true);
	}

	@Override
	public final long ensureCapacity(long addr,int minimumCapacity)
	{
		// When growing, capacity doubles unless more than double is needed. For example, capacity
		// 1024 and need 1500 gives 2048, while need 3000 gives 3000.
		if(minimumCapacity <= this._serializedBufferCapacity) return addr;
		else {
			int newLength = minimumCapacity <= _serializedBufferCapacity ? minimumCapacity : Math.max(minimumCapacity, _serializedBufferCapacity * 2);
			// The block may move, so the returned address must replace any cached one. The
			// Serializer does this by storing the return value in _addr.
			_serializedBuffer = IOBuffer.ensureMemoryBlockCapacity(_serializedBuffer, _serializedBufferCapacity, newLength, true);
			_serializedBufferCapacity = newLength;
			return _serializedBuffer;
		}
	}

	/**
	 * Gets the internal deserializer for this entity.
	 *
	 * @return	The deserializer.
	 */
	public final Deserializer deserializer(boolean allocateIfNeeded) 
	{
		// With allocateIfNeeded, an entity with no buffer gets an empty 4-byte block whose content
		// length is 0, so a scan finds no fields instead of throwing.
		if(!hasSerializedBuffer() && allocateIfNeeded) serializedBuffer(0);
		if(!hasSerializedBuffer()) throw new IllegalStateException("no backing serialized buffer");
		if(_deserializer == null) _deserializer = Deserializer.create();
		// The deserializer reads only _serializedBufferLength bytes, not the full capacity.
		return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
	}

	/**
	 * Gets the internal deserializer for this entity.
	 *
	 * @return	The deserializer.
	 */
	public final Deserializer deserializer() 
	{
		return deserializer(false);
	}

	/**
	 * @return	True if the entity has a "hydrated" pojo.
	 */
	public final boolean hasPojo() 
	{
		// A pojo that exists but is not initialized does not count. Accessors then go through the
		// serialized buffer.
		return _pojo != null && _pojo.isInitialized();
	}

	/**
	 * @return	True if the entity has a "hydrated" pojo that has been modified.
	 */
	public final boolean hasDirtyPojo() 
	{
		return hasPojo() && _pojo.isDirty();
	}

	/**
	 * Gets the internal pojo view of this entity instance.
	 *
	 * @param onlyPojos				Sets whether the underlying view allows only pojo storage or can be flushed to serialized format anytime.
	 * @return	The pojo view.
	 */
	public final AgentInfo.Pojo pojo(boolean onlyPojos) 
	{
		// Access to the fields goes through this method. On first use it either fills the pojo
		// from the buffer or marks an empty pojo as initialized.
		if(_pojo == null) _pojo = AgentInfo.Pojo.create();
		if(onlyPojos) {
			_pojo.setOnlyPojos();
		}
		else {
			_pojo.clearOnlyPojos();
		}
		if(!_pojo.isInitialized()) {
			if(hasSerializedBuffer()) {
				_pojo.deserialize(deserializer());
				// The pojo was just filled from the buffer, so the two match. Clearing dirty here
				// avoids a needless reserialize on the next sync().
				_pojo.clearDirty();
			}
			else {
				_pojo.setInitialized();
			}
			// The read-only state is applied only when the pojo is first initialized. Later
			// changes come through setAsReadOnly().
			if(readOnly) {
				_pojo.setAsReadOnly();
			}
		}

		// An only-pojo view drops the serialized buffer right away, so the pojo becomes the only
		// copy of the data.
		if(onlyPojos) conserveMemory(AdmRuntime.DataStoragePolicy.OnlyPojo);
		return _pojo;
	}

	/**
	 * Gets the internal pojo view of this entity instance.
	 *
	 * @return	The pojo view.
	 */
	public final AgentInfo.Pojo pojo() 
	{
		return pojo(false);
	}

	/**
	 * Disposes the entity's serialized buffer.
	 */
	public final void disposeSerializedBuffer(boolean objectModelDisposed) {
		if(hasSerializedBuffer()){
			// Memory is freed using the recorded capacity, and all three buffer fields are zeroed
			// so that later calls see no buffer.
			IOBuffer.freeMemoryBlock(_serializedBuffer, _serializedBufferCapacity);
			_memstats.onEntityDataDisposed(AgentInfo.class, MemoryStats.EntityType.EmbeddedEntity, _serializedBufferCapacity, !objectModelDisposed);
			_serializedBuffer = 0;
			_serializedBufferLength = 0;
			_serializedBufferCapacity = 0;
		}
	}

	/**
	 * Disposes the entity's serialized buffer.
	 */
	public final void disposeSerializedBuffer() {
		disposeSerializedBuffer(false);
	}

	/**
	 * Disposes the entity's serializer
	 */
	public final void disposeSerializer() {
		if(_serializer != null) {
			_serializer.dispose();
			_serializer = null;
		}
	}

	/**
	 * Disposes the entity's deserializer
	 */
	public final void disposeDeserializer() {
		if(_deserializer != null) {
			_deserializer.dispose();
			_deserializer = null;
		}
	}

	/**
	 * Disposes the entity's pojo view.
	 *
	 * @param sync				Whether to sync the pojo to the serialized buffer before disposing it.
	 */
	public final void disposePojo(boolean sync) {
		// Syncing first writes pending pojo edits into the buffer. Otherwise, disposing a dirty
		// pojo loses those edits.
		if(sync) {
			sync();
		}
		if(_pojo != null) {
			_pojo.dispose();
			_pojo = null;
		}
	}

	/**	 
	 * Disposes the entity's pojo view.
	 */
	public final void disposePojo() {
		disposePojo(false);
	}

	/**
	 * Applies the given data storage policy to this entity's storage.
	 *
	 * @param newPolicy The storage policy to apply.
	 */
	private final void conserveMemory(AdmRuntime.DataStoragePolicy newPolicy) 
	{
		switch(newPolicy) {
			case OnlySerialized:
				// The pojo is flushed into the buffer before it is disposed, so the buffer alone
				// holds the data.
				sync();
				disposeSerializer();
				disposeDeserializer();
				disposePojo();
				break;
			case OnlyPojo:
				disposeSerializer();
				disposeDeserializer();
				// The pojo must be initialized (and hydrated from the buffer if one exists) before
				// the buffer is freed.
				if(_pojo == null || !_pojo.isInitialized()) {
					pojo();
				}
				disposeSerializedBuffer();
				// Forcing dirty makes the next sync() rebuild the buffer from the pojo, since the
				// buffer no longer exists.
				_pojo.forceDirty();
				break;
			case SerializedOrPojo:
				disposeSerializer();
				disposeDeserializer();
				// The buffer is dropped only when an initialized pojo holds the data. Otherwise
				// the buffer is the only copy and is kept.
				if(_pojo != null && _pojo.isInitialized()) {
					disposeSerializedBuffer();
					_pojo.forceDirty();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Clears the entity, optionally disposing member resources.
	 * 
	 * @param disposeMembers			```true``` if member resources should be disposed, ```false``` otherwise.
	 */
	public final void clear(boolean disposeMembers) {
		if(_pojo != null) {
			if(disposeMembers) {
				disposePojo();
			}
			else {
				_pojo.reset();
			}
		}
		if(disposeMembers) {
			disposeSerializedBuffer();
		}
		else {
			// Without disposal, the native block is kept for reuse and only the content length is
			// reset.
			_serializedBufferLength = 0;
		}
		readOnly = false;
	}

	/**
	 * Clears the entity.
	 *
	 * @see #clear(boolean)
	 */
	public final void clear() {
		clear(false);
	}

	@Deprecated
	public final void clearContent()
	{
		clear();
	}

	/**
	 * Resets the entity
	 *
	 * @param disposeMembers			```true``` if member resources should be disposed, ```false``` otherwise.
	 */
	public final void reset(boolean disposeMembers) {
		clear(disposeMembers);
		if(disposeMembers) {
			disposeSerializer();
			disposeDeserializer();
		}
	}

	/**
	 * Resets the entity, disposing member resources if configured to conserve memory.
	 */
	public final void reset() {
		// Whether members are freed on reset depends on the process-wide conserve-memory setting.
		reset(_conserveMemory);
	}

	/**
	 * Serializes the entity to its JSON string representation.
	 *
	 * @return The raw JSON string representation.
	 */
	public final String serializeToRawJson()
 {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try
 {
			MessageFactory.mapper.writeValue(baos, this);
			return new String(baos.toByteArray(), "utf-8");
		}
		catch(Exception e) {
			// Runtime exceptions are rethrown unchanged. Checked exceptions are wrapped.
			if(e instanceof RuntimeException) {
				throw (RuntimeException)e;
			}
			throw new RuntimeException(e);
		}
	}

	/**
	 * Serializes this entity to the specified serializer, returning the number of bytes serialized.
	 * 
	 * @param serializer
	 * @return
	 */
	public final int serializeTo(AgentInfo.Serializer serializer) {
		this.sync();
		// An entity with no buffer copies nothing and returns 0.
		if(hasSerializedBuffer()) { 
			serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
		}
		return _serializedBufferLength;
	}

	public final void sync() {
		// sync before serializing
		if(hasDirtyPojo()) { 
			// The buffer is sized exactly to the pojo's computed length with auto-resize off. A
			// dirty pojo is the newer copy, so it overwrites the buffer.
			_serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
			_pojo.clearDirty();
		}
		else if(!hasSerializedBuffer()) {
			// Even an empty entity ends up with a block, so callers can copy from
			// _serializedBuffer with length 0.
			serializedBuffer(0);
		}
	}

	public final byte[] serializeToByteArray() {
		this.sync();
		final byte[] array = new byte[_serializedBufferLength];
		this.serializeTo(array, 0);
		return array;
	}

	/**
	 * Serializes this entity to the specified array, returning the number of bytes serialized.
	 * 
	 * @param array
	 * @param offset
	 * @return
	 */
	public final int serializeTo(byte[] array, int offset) {
		this.sync();
		// The length check runs after sync(), because sync may change _serializedBufferLength.
		if(_serializedBufferLength > array.length-offset) throw new IllegalArgumentException("array too small");
		if(hasSerializedBuffer()) { 
			com.prilavia.io.IOBuffer.getTo(_serializedBuffer, 0 , array, offset, _serializedBufferLength);
		}
		return _serializedBufferLength;
	}

	public final java.nio.ByteBuffer serializeToByteBuffer() {
		this.sync();
		final java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(_serializedBufferLength);
		this.serializeTo(buffer);
		return buffer;
	}

	/**
	 * Serializes this entity to the specified buffer, returning the number of bytes serialized.
	 * 
	 * @param buffer
	 * @return
	 */
	public final int serializeTo(java.nio.ByteBuffer buffer) {
		this.sync();
		if(_serializedBufferLength > buffer.capacity()-buffer.position()) throw new IllegalArgumentException("buffer too small");
		// The limit is set to the end of the written bytes, and the position is left at the start
		// of the data.
		buffer.limit(buffer.position()+_serializedBufferLength);
		if(hasSerializedBuffer()) { 
			com.prilavia.io.IOBuffer.getTo(_serializedBuffer, 0 , buffer, _serializedBufferLength);
		}
		return _serializedBufferLength;
	}

	/**
	 * Serializes this entity to an IOBuffer.
	 * 
	 * @param useNative		Unused.
	 * @return		The new IOBuffer.
	 */
	public final IOBuffer serializeToIOBuffer(boolean useNative) {
		this.sync();
		final IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
		this.serializeTo(buffer, 0);
		return buffer;
	}

	/**
	 * Serializes this entity to the specified buffer
	 * 
	 * @param buffer	The buffer to serialize to
	 * @param offset	The offset to start storing serialized content at
	 * @return			The actual length of serialized bytes copied to the buffer
	 */
	public final int serializeTo(IOBuffer buffer, int offset) {
		this.sync();
		if(_serializedBufferLength > buffer.getLength()-offset) throw new IllegalArgumentException("buffer too small");
		if(hasSerializedBuffer()) { 
			com.prilavia.io.IOBuffer.copy(_serializedBuffer, 0 , buffer.getNativeAddress(), offset, _serializedBufferLength);
		}
		return _serializedBufferLength;
	}

	/**
	 * Serializes this entity to the specified buffer
	 * 
	 * @param buffer	The buffer to serialize to
	 * @param offset	The offset to start storing serialized content at
	 * @return			The actual length of serialized bytes copied to the buffer
	 */
	public final int serializeTo(IOElasticBuffer buffer, int offset) {
		this.sync();
		// Setting the length first makes the backing buffer large enough before the copy at buffer
		// offset plus offset.
		buffer.setLength(offset+this._serializedBufferLength);
		return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset()+offset);
	}

	/**
	 * Serializes this entity to a new PktPacket.
	 * 
	 * @return		The packet.
	 */
	public final com.prilavia.pkt.PktPacket serializeToPacket() {
		final com.prilavia.pkt.PktPacket packet = com.prilavia.pkt.PktFactory.getInstance().createPacket(257);
		this.serializeTo(packet);
		return packet;
	}

	/**
	 * Serailizes this entity to a packet.
	 * 
	 * @param packet		The packet to serialize into.
	 * @return				The number of bytes of serialized data in the packet.
	 */
	public final int serializeTo(com.prilavia.pkt.PktPacket packet) {
		this.sync();
		// The packet body takes a copy of the serialized bytes. The entity keeps its own buffer.
		if(hasSerializedBuffer()) packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
		return _serializedBufferLength;
	}

	/**
	 * Serializes this entity to the specified address
	 * 
	 * @param addr	The address to serialize to address
	 * @param offset	The offset to start storing serialized content at
	 * @return			The actual length of serialized bytes copied to the buffer
	 */
	public final int serializeTo(long addr, int offset) {
		this.sync();
		if(hasSerializedBuffer()) { 
			com.prilavia.io.IOBuffer.copy(_serializedBuffer, 0 , addr, offset, _serializedBufferLength);
		}
		return _serializedBufferLength;
	}

	/**
	 * Serializes this entity to the specified address
	 * 
	 * @param addr	The address to serialize to address
	 * @param offset	The offset to start storing serialized content at
	 * @return			The actual length of serialized bytes copied to the buffer
	 * @deprecated		Use {@link #serializeTo(long, int)}.
	 */
	@Deprecated
	public final int serializeToNative(long addr, int offset) {
		return this.serializeTo(addr, offset);
	}

	/**
	 * Serializes the entity to its default form - in this case, JSON.
	 *
	 * @return The default (JSON) string representation.
	 */
	public final String serializeToJson()
 {
		return serializeToRawJson();
	}

	/**
	 * Deserializes into this entity from its JSON string representation.
	 *
	 * @param json The raw JSON string representation.
	 * @return ```this```
	 */
	public final AgentInfo deserializeFromRawJson(String json)
	{
		try {
			MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);
			return this;
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Initialize the entity from the supplied deserializer.
	 *
	 * @param deserializer	The deserializer to initialize from.
	 * @return
	 */
	public final AgentInfo deserializeFrom(AgentInfo.Deserializer deserializer) {
		if(!deserializer.isInitialized()) throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
		if(_pojo != null) _pojo.reset();
		// _serializedBufferLength is set to the source length inside the call, so
		// serializedBuffer() gets the size it must hold.
		_serializedBufferLength=0;
		if(deserializer != null) deserializer.getTo(serializedBuffer(_serializedBufferLength=deserializer.getSerializedLength()), 0);
		return this;
	}

	/**
	 * Deserializes into this entity from the serialized form of another entity.
	 * 
	 * @param val					The entity to copy the serialized form from.
	 * @return						This entity.
	 */
	public final AgentInfo deserializeFrom(AgentInfo val) {
		val.sync();
		return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
	}

	/**
	 * Initializes this entity to wrap a native buffer. Any backing buffer previously used
	 * will be disposed and the entity will be initialized to refer to the supplied buffer.
	 *
	 * @param buffer			The buffer to dereference from.
	 * @param len				The length of the serialized entity.
	 * 
	 */
	public final AgentInfo wrap(IOBuffer buffer,int len) {
		if(_pojo != null) _pojo.reset();
		disposeSerializedBuffer();
		// This points at the caller's memory without copying. The entity does not own that block's
		// lifetime here, and the capacity stays at 0.
		_serializedBuffer = buffer.getNativeAddress();
		_serializedBufferLength = len;
		return this;
	}

	/**
	 * Deserializes an instance of AgentInfo from the specified array.
	 * 
	 * @param array					The array to deserailize from.
	 * @return						The newly deserialized entity.
	 */
	public final AgentInfo deserializeFromByteArray(byte[] array) {
		return deserializeFrom(array, 0, array.length);
	}

	/**
	 * Deserializes an instance of AgentInfo from the specified array.
	 * 
	 * @param array					The array to deserailize from.
	 * @param offset				The offset at which to start reading from.
	 * @param len					The number of bytes to read.
	 * @return						The newly deserialized entity.
	 */
	public final AgentInfo deserializeFrom(byte[] array, int offset, int len) {
		if(_pojo != null) _pojo.reset();
		// A null array leaves the entity with empty content instead of throwing.
		_serializedBufferLength=array != null ? len : 0;
		if(array != null) com.prilavia.io.IOBuffer.putFrom(serializedBuffer(len), 0 , array, offset, len);
		return this;
	}

	public final AgentInfo deserializeFromByteBuffer(java.nio.ByteBuffer buffer) {
		return deserializeFrom(buffer);
	} 

	/**
	 * Deserializes an instance of AgentInfo from the remaining bytes of the specified buffer.
	 * 
	 * @param buffer				The buffer to deserailize from.
	 * @return						The newly deserialized entity.
	 */
	public final AgentInfo deserializeFrom(java.nio.ByteBuffer buffer) {
		if(_pojo != null) _pojo.reset();
		_serializedBufferLength=buffer != null ? buffer.remaining() : 0;
		// This reads from the buffer's current position through its remaining bytes.
		if(buffer != null) com.prilavia.io.IOBuffer.putFrom(serializedBuffer(_serializedBufferLength), 0 , buffer, buffer.position(), _serializedBufferLength);
		return this;
	} 

	/**
	 * Deserializes an instance of AgentInfo from the specified buffer.
	 * 
	 * @param buffer				The buffer to deserailize from.
	 * @param offset				The offset at which to start reading from.
	 * @param len					The number of bytes to read.
	 * @return						The newly deserialized entity.
	 */
	public final AgentInfo deserializeFrom(IOBuffer buffer, int offset, int len) {
		if(_pojo != null) _pojo.reset();
		_serializedBufferLength=buffer != null ? len : 0;
		if(buffer != null) IOBuffer.copy(buffer.getNativeAddress(), offset, serializedBuffer(len), 0, len);
		return this;
	}

	/**
	 * Deserializes an instance of AgentInfo from the specified buffer.
	 * 
	 * @param buffer				The buffer to deserailize from.
	 * @param offset				The offset at which to start reading from.
	 * @param len					The number of bytes to read.
	 * @return						The newly deserialized entity.
	 */
	public final AgentInfo deserializeFrom(IOElasticBuffer buffer, int offset, int len) {
		return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset()+offset, len);
	}

	/**
	 * Deserializes an instance of AgentInfo from the supplied packet.
	 * 
	 * @param packet	The packet to deserialize from.
	 * @return			The newly deserialized entity.
	 */
	public final AgentInfo deserializeFromPacket(com.prilavia.pkt.PktPacket packet) {
		return deserializeFrom(packet);
	}

	/**
	 * Deserializes an instance of AgentInfo from the supplied packet, disposing the packet.
	 * 
	 * @param packet	The packet to deserialize from.
	 * @return			The newly deserialized entity.
	 */
	public final AgentInfo deserializeFrom(com.prilavia.pkt.PktPacket packet) {
		// The packet is disposed whether the copy succeeds or fails, so the caller must not use it
		// afterward.
		try {
			final IOElasticBuffer buffer = packet.getBody().getBuffer();
			return this.deserializeFrom(buffer, 0, buffer.getLength());
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		finally {
			packet.dispose();
		}
	}

	/**
	 * Deserializes an instance of AgentInfo from the specified address.
	 * 
	 * @param addr				The address to deserailize from.
	 * @param offset				The offset at which to start reading from.
	 * @param len					The number of bytes to read.
	 * @return						The newly deserialized entity.
	 */
	public final AgentInfo deserializeFrom(long addr, int offset, int len) {
		if(_pojo != null) _pojo.reset();
		_serializedBufferLength=len;
		IOBuffer.copy(addr, offset, serializedBuffer(len), 0, len);
		return this;
	}

	/**
	 * Deserializes an instance of AgentInfo from the specified addr.
	 * 
	 * @param addr				The addr to deserailize from.
	 * @param offset				The offset at which to start reading from.
	 * @param len					The number of bytes to read.
	 * @return						The newly deserialized entity.
	 * @deprecated					Use {@link #deserializeFrom(long, int, int)}.
	 */
	@Deprecated
	public final AgentInfo deserializeFromNative(long addr, int offset, int len) {
		return this.deserializeFrom(addr, offset, len);
	}

	/**
	 * Initialize the entity from the supplied JSON representation.
	 *
	 * @param json	The JSON representation to deserialize from.
	 * @return ```this```
	 */
	public final AgentInfo deserializeFromJson(String json)
	{
		this.deserializeFromRawJson(json); 
		return this;
	}

	/**
	 * Makes a deep copy of this entity into the specified copy.
	 */
	public final void copyInto(AgentInfo copy) 
	{
		// The target is cleared first, so an empty source leaves the copy empty. This entity is
		// synced so pending pojo edits are included.
		copy.clear();
		sync();
		if(hasSerializedBuffer()) copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
	}

	/**
	 * Copies this entity.
	 *
	 * @return The newly copied entity.
	 */
	public final AgentInfo copy()
	{
		final AgentInfo copy = AgentInfo.create();
		copyInto(copy);
		return copy;
	}

	/**
	 * @return false
	 */
	public boolean needsSync() {
		return false;
	}

	/**
	 * Returns whether or not a field with the specified name exists.
	 *
	 * @param message 			The current message being evaluated.
	 * @param name 				The amender name, optionally nested using dots.
	 * @return ```true``` if the field exists, ```false``` otherwise.
	 */
	public final boolean fieldExists(Object message, String name)
	{
		if(name == null) throw new IllegalArgumentException("name cannot be null");
		// Names not in the reflector map fall back to reflective path lookup on the message.
		return _fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name);
	}

	/**
	 * Returns whether or not the field supports direct reflection or requires property access methodology.
	 *
	 * @param message 			The current message being evaluated.
	 * @param name 				The amender name, optionally nested using dots.
	 * @return ```true``` if the field is reflectable, ```false``` otherwise.
	 */
	public final boolean isFieldReflectable(Object message, String name) {
		if(name == null) throw new IllegalArgumentException("name cannot be null");

		// if has reflector is reflectable
		if(_fieldReflectors.containsKey(name)) return true;

		// else get the return type
		final Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name);

		// cant be reflected if no return type or if the return type is an array
		if(c == null || c.isArray()) {
			return false;
		}

		// enum, primitive, date, currency, string, and xstring value types are ok
		if(c.isEnum() || c.isPrimitive() || c == Date.class || c == Currency.class || c == String.class || XString.class.isAssignableFrom(c)) return true;

		// all else not ok
		else return false;
	}

	public final String getFieldValueAsString(Object message, String name)
	{
		if(name == null) throw new IllegalArgumentException("name cannot be null");
		return getFieldValueAsString(message, name.split("\\."));
	}

	/**
	 * Returns the field value as a string for the specified node
	 *
	 * @param message 			The current message being evaluated.
	 * @param pathComponents 	The path components to navigate.
	 */
	public final String getFieldValueAsString(Object message, String[] pathComponents) {
		if(pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		// if it has more than one path component its a nested call
		else if(pathComponents.length != 1) {
			// Dotted paths are resolved by reflection from this entity, not through the field
			// reflectors.
			Object object = UtlReflection.getProperty(this,0,pathComponents);
			return object == null ? null : String.valueOf(object);
		}

		// otherwise we're just fetching directly from this node
		else {
			final IRogFieldReflector<AgentInfo,?> reflector = _fieldReflectors.get(pathComponents[0]);
			if(reflector != null) {
				Object val = reflector.getValue(this);
				if(val != null) return val.toString();
				else return null;
			}
			else {
				return null;
			}
		}
	}

	public final XString getFieldValueAsRawString(Object message, String name)
	{
		if(name == null) throw new IllegalArgumentException("name cannot be null");
		return getFieldValueAsRawString(message, name.split("\\."));
	}

	/**
	 * Returns the field value as a XString for the specified node
	 *
	 * @param message 			The current message being evaluated.
	 * @param pathComponents 	The path components to navigate.
	 */
	public final XString getFieldValueAsRawString(Object message, String[] pathComponents) {
		if(pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		// if it has more than one path component its a nested call
		else if(pathComponents.length != 1) {
			Object object = UtlReflection.getProperty(this,0,pathComponents);
			return object == null ? null : XString.create(object.toString());
		}

		// otherwise we're just fetching directly from this node
		else {
			final IRogFieldReflector<AgentInfo,?> reflector = _fieldReflectors.get(pathComponents[0]);
			if(reflector != null) {
				Object val = reflector.getValue(this);
				if(val != null) return XString.create(val.toString());
				else return null;
			}
			else {
				return null;
			}
		}
	}

	/**
	 * Appends the field value as a XString for the specified node to specified target
	 *
	 * @param message 			The current message being evaluated.
	 * @param name 				The field name, optionally nested using dots.
	 */
	public final boolean appendFieldValueTo(Object message, String name, XString target)
	{
		if(name == null) throw new IllegalArgumentException("name cannot be null");
		return appendFieldValueTo(message, name.split("\\."), target);
	}

	/**
	 * Appends the field value as a XString for the specified node to specified target
	 *
	 * @param node 				The current message being evaluated.
	 * @param pathComponents 	The path components to navigate.
	 */
	public final boolean appendFieldValueTo(Object node, String[] pathComponents, XString target) {
		if(pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		// if it has more than one path component its a nested call
		else if(pathComponents.length != 1) {
			final Object object = UtlReflection.getProperty(this,0,pathComponents);
			if(object == null) return false;
			target.append(object.toString());
			return true;
		}

		// otherwise we're just fetching directly from this node
		else {
			final IRogFieldReflector<AgentInfo,?> reflector = _fieldReflectors.get(pathComponents[0]);
			return reflector != null ? reflector.appendValueTo(this, target) : false;
		}
	}

	/**
	 * Marks the entity, and the underlying pojo if present, as read-only.
	 */
	public final void setAsReadOnly() {
		readOnly = true;
		if(_pojo != null) {
			_pojo.setAsReadOnly();
		}
	}

	/**
	 * Returns the fieldId of the <code>applicationPartition</code> field.
	 *
	 * @return	The fieldId of the <code>applicationPartition</code> field.
	 */
	public final static int getApplicationPartitionFieldId() {
		return 32751;
	}

	/**
	 * Sets the ApplicationPartition property value.
	 * 
	 * @param val
	 */
	@Override
	@JsonProperty("applicationPartition")
	public final void setApplicationPartition(int val) { 
		pojo().setApplicationPartition(val);
	}

	/**
	 * Gets the <code>applicationPartition</code> field 
	 * 
	 * @return
	 */
	@Override @JsonIgnore
	public final int getApplicationPartition() { 
		return pojo().getApplicationPartition();
	}

	/**
	 * Gets the <code>applicationPartition</code> field as an object, yielding null if not set.
	 * 
	 * @return
	 */
	@Override @JsonProperty("applicationPartition") @JsonInclude(JsonInclude.Include.NON_NULL)
	public final Integer getApplicationPartitionAsObject() { 
		if(!hasApplicationPartition()) return null;
		return getApplicationPartition();
	}

	/**
	 * @return true if <code>applicationPartition</code> is set
	 */
	@Override
	public final boolean hasApplicationPartition() { 
		return pojo().hasApplicationPartition();
	}

	/**
	 * Clears the <code>applicationPartition</code> field
	 */
	@Override
	public final void clearApplicationPartition() { 
		pojo().clearApplicationPartition();
	}

	/**
	 * Returns the fieldId of the <code>startTime</code> field.
	 *
	 * @return	The fieldId of the <code>startTime</code> field.
	 */
	public final static int getStartTimeFieldId() {
		return 32749;
	}

	/**
	 * Sets the StartTime property value.
	 * 
	 * @param val
	 */
	@Override
	@JsonProperty("startTime")
	public final void setStartTime(java.util.Date val) { 
		if(val != null) {
			pojo().setStartTime(val.getTime());
		}
		else {
			pojo().clearStartTime();
		}
	}

	/**
	 * Gets the <code>startTime</code> field as a java.util.Date 
	 * 
	 * @return
	 */
	@Override @JsonProperty("startTime") @JsonInclude(JsonInclude.Include.NON_NULL)
	public final java.util.Date getStartTime() { 
		// pojo() is called twice, but the second call returns the same initialized instance.
		return pojo().hasStartTime() ? new Date(pojo().getStartTime()) : null;
	}

	/**
	 * Sets the StartTime property value.
	 * 
	 * @param val
	 */
	@Override @JsonIgnore
	public final void setStartTimeAsTimestamp(long val) { 
		pojo().setStartTime(val);
	}

	/**
	 * Gets the <code>startTime</code> field 
	 * 
	 * @return
	 */
	@Override @JsonIgnore
	public final long getStartTimeAsTimestamp() { 
		return pojo().getStartTime();
	}

	/**
	 * Gets the <code>startTime</code> field as an object, yielding null if not set.
	 * 
	 * @return
	 */
	@Override @JsonIgnore
	public final Long getStartTimeAsTimestampObject() { 
		if(!hasStartTime()) return null;
		return getStartTimeAsTimestamp();
	}

	/**
	 * Sets the StartTime property value.
	 * 
	 * @param val
	 */
	@Override @JsonIgnore
	public final void setStartTimeAsInstant(java.time.Instant val) { 
		if(val != null) {
			setStartTimeAsTimestamp(val.toEpochMilli());
		}
		else {
			clearStartTime();
		}
	}

	/**
	 * Gets the <code>startTime</code> field as a java.time.Instant 
	 * 
	 * @return
	 */
	@Override @JsonIgnore
	public final java.time.Instant getStartTimeAsInstant() { 
		if(!hasStartTime()) return null;
		return java.time.Instant.ofEpochMilli(getStartTimeAsTimestamp());
	}

	/**
	 * @return true if <code>startTime</code> is set
	 */
	@Override
	public final boolean hasStartTime() { 
		return pojo().hasStartTime();
	}

	/**
	 * Clears the <code>startTime</code> field
	 */
	@Override
	public final void clearStartTime() { 
		pojo().clearStartTime();
	}

	/**
	 * Returns the fieldId of the <code>applicationName</code> field.
	 *
	 * @return	The fieldId of the <code>applicationName</code> field.
	 */
	public final static int getApplicationNameFieldId() {
		return 32752;
	}

	/**
	 * Sets the ApplicationName property value.
	 * 
	 * @param val
	 */
	@Override
	@JsonProperty("applicationName")
	public final void setApplicationName(String val) { 
		pojo().setApplicationNameFrom(val);
	}

	/**
	 * Gets the <code>applicationName</code> field 
	 * 
	 * @return
	 */
	@Override @JsonProperty("applicationName") @JsonInclude(JsonInclude.Include.NON_NULL)
	public final String getApplicationName() { 
		// This reads the backing XString directly and converts it to a String on every call.
		return !hasApplicationName() ? null : pojo()._usrApplicationName.getValue();
	}

	/**
	 * Sets the ApplicationName property value.
	 * 
	 * @param val
	 */
	@Override @JsonIgnore
	public final void lendApplicationName(XString val) { 
		if(val != null && val.hasValue() && !val.isNull()) {
			// Only immutable XStrings are accepted. A null, empty or null-valued XString clears
			// the field instead.
			if(val.isImmutable()) {
				pojo().setApplicationNameFrom(val);
			}
			else {
				throw new IllegalArgumentException("value is mutable");
			}
		}
		else {
			setApplicationName((String)null);
		}
	}

	/**
	 * Sets the ApplicationName property value.
	 * 
	 * @param val
	 */
	@Override @JsonIgnore
	public final void setApplicationNameFrom(long val) { 
		pojo().setApplicationNameFrom(val);
	}

	/**
	 * Gets the <code>applicationName</code> field as a instance of the provided XString factory.
	 * 
	 * @return
	 */
	@Override @JsonIgnore
	public final <T extends XString> T getApplicationNameTo(IXStringFactory<T> factory) {
		// factory.create(false) supplies the target. If the field is unset, the target is cleared.
		final T to = factory.create(false);
		pojo().getApplicationNameTo(to);
		return to;
	}

	/**
	 * Sets the <code>applicationName</code> field from a XString
	 * 
	 * @return
	 */
	@Override @JsonIgnore
	public final void setApplicationNameFrom(XString val) { 
		pojo().setApplicationNameFrom(val);
	}

	/**
	 * Gets the <code>applicationName</code> field as a XString instance.
	 * 
	 * @return
	 */
	@Override @JsonIgnore
	public final void getApplicationNameTo(XString to) { 
		pojo().getApplicationNameTo(to);
	}

	/**
	 * Gets the <code>applicationName</code> field as a mutable XString,  yielding null if not set.
	 * 
	 * @return
	 */
	@Override @JsonIgnore
	public final XString getApplicationNameUnsafe() { 
		// This returns the pojo's backing storage, so changes to it change the field.
		return pojo().getApplicationName();
	}

	/**
	 * @return true if <code>applicationName</code> is set
	 */
	@Override
	public final boolean hasApplicationName() { 
		return pojo().hasApplicationName();
	}

	/**
	 * Clears the <code>applicationName</code> field
	 */
	@Override
	public final void clearApplicationName() { 
		pojo().clearApplicationName();
	}

	/**
	 * Returns the fieldId of the <code>pid</code> field.
	 *
	 * @return	The fieldId of the <code>pid</code> field.
	 */
	public final static int getPidFieldId() {
		return 32750;
	}

	/**
	 * Sets the Pid property value.
	 * 
	 * @param val
	 */
	@Override
	@JsonProperty("pid")
	public final void setPid(String val) { 
		pojo().setPidFrom(val);
	}

	/**
	 * Gets the <code>pid</code> field 
	 * 
	 * @return
	 */
	@Override @JsonProperty("pid") @JsonInclude(JsonInclude.Include.NON_NULL)
	public final String getPid() { 
		return !hasPid() ? null : pojo()._usrPid.getValue();
	}

	/**
	 * Sets the Pid property value.
	 * 
	 * @param val
	 */
	@Override @JsonIgnore
	public final void lendPid(XString val) { 
		// Same rule as lendApplicationName: the XString must be immutable or the call throws, and
		// null or empty input clears pid.
		if(val != null && val.hasValue() && !val.isNull()) {
			if(val.isImmutable()) {
				pojo().setPidFrom(val);
			}
			else {
				throw new IllegalArgumentException("value is mutable");
			}
		}
		else {
			setPid((String)null);
		}
	}

	/**
	 * Sets the Pid property value.
	 * 
	 * @param val
	 */
	@Override @JsonIgnore
	public final void setPidFrom(long val) { 
		pojo().setPidFrom(val);
	}

	/**
	 * Gets the <code>pid</code> field as a instance of the provided XString factory.
	 * 
	 * @return
	 */
	@Override @JsonIgnore
	public final <T extends XString> T getPidTo(IXStringFactory<T> factory) {
		final T to = factory.create(false);
		pojo().getPidTo(to);
		return to;
	}

	/**
	 * Sets the <code>pid</code> field from a XString
	 * 
	 * @return
	 */
	@Override @JsonIgnore
	public final void setPidFrom(XString val) { 
		pojo().setPidFrom(val);
	}

	/**
	 * Gets the <code>pid</code> field as a XString instance.
	 * 
	 * @return
	 */
	@Override @JsonIgnore
	public final void getPidTo(XString to) { 
		pojo().getPidTo(to);
	}

	/**
	 * Gets the <code>pid</code> field as a mutable XString,  yielding null if not set.
	 * 
	 * @return
	 */
	@Override @JsonIgnore
	public final XString getPidUnsafe() { 
		return pojo().getPid();
	}

	/**
	 * @return true if <code>pid</code> is set
	 */
	@Override
	public final boolean hasPid() { 
		return pojo().hasPid();
	}

	/**
	 * Clears the <code>pid</code> field
	 */
	@Override
	public final void clearPid() { 
		pojo().clearPid();
	}

	@SuppressWarnings("unchecked")
	public final static <T> IRogFieldReflector<AgentInfo,T> getFieldReflector(String name)
	{
		if(name == null) throw new IllegalArgumentException("name cannot be null");
		return getFieldReflector(name.split("\\."));
	}

	/**
	 * @return the field reflector for the given path, or null if there is none
	 */
	@SuppressWarnings("unchecked")
	public final static <T> IRogFieldReflector<AgentInfo,T> getFieldReflector(String[] pathComponents)
	{
		// if it has more than one path component its a nested call
		if(pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		else if(pathComponents.length != 1) {
			// its a nested call, which is currently unsupported.
			throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
		}
		else return (IRogFieldReflector<AgentInfo,T>)_fieldReflectors.get(pathComponents[0]);
	}

	/**
	 * @param name				The field name
	 * @return The field value or null if the field does not exit.
	 */
	public final Object getQueryFieldValue(String name)
	{
		if(name == null) throw new IllegalArgumentException("name cannot be null");
		// get the reflector
		final IRogFieldReflector<AgentInfo,?> reflector = _fieldReflectors.get(name);
		return reflector != null ? reflector.getValue(this) : null;
	}

	@Override
	public final AgentInfo init() {
		reset();
		_ownershipCount.set(1);
		return this;
	}

	@Override
	public final AgentInfo setPool(UtlPool<AgentInfo> pool) {
		this._pool = pool;
		return this;
	}

	public final UtlPool<AgentInfo> getPool() {
		return _pool;
	}

	public final int getOwnershipCount()
	{
		return _ownershipCount.get();
	}

	public final AgentInfo acquire() {
		final int val = _ownershipCount.incrementAndGet();
		// A count of 1 or less after the increment means the entity had already dropped to 0 and
		// been pooled. Entities without a pool skip this check.
		if(val <= 1 && _pool != null) throw new IllegalStateException("attempt to acquire an already disposed entity");
		return this;
	}

	public final void dispose() {
		// The last dispose, when the count reaches 0, returns the entity to the pool. A further
		// dispose, where the count goes below 0, throws. Without a pool, the count only changes.
		final int val = _ownershipCount.decrementAndGet();
		if(val < 0 && _pool != null) throw new IllegalStateException("attempt to dispose an already disposed entity");

		// if 0 dispose if we have a pool
		if(val == 0 && _pool != null) {
			// no longer created
			created = false;

			// put back in the pool
			_pool.put(this);
			_memstats.onEntityDisposed(AgentInfo.class, MemoryStats.EntityType.EmbeddedEntity, true);
		}
	}

	@Override
	public final Object clone() {
		// The clone copies field values through setters, so it gets its own pojo and does not
		// share this entity's buffer.
		final AgentInfo clonee = create();

		// properties
		if(hasApplicationPartition()) clonee.setApplicationPartition(getApplicationPartition());
		if(hasStartTime()) clonee.setStartTime(getStartTime());
		if(hasApplicationName()) clonee.setApplicationName(getApplicationName());
		if(hasPid()) clonee.setPid(getPid());
		return clonee;
	}

	public final boolean isValid()
	{
		return true;
	}

	/**
	 * Yields the list of validation errors.
	 *
	 * @param results		The list to add validation errors to.
	 * @param prefix		The prefix to prepend to fields in the validation errors.
	 */
	public final void getValidationErrors(List<XString> results, String prefix)
	{
	}

	@Override
	public final String toString() {
		// toString formats the start time in GMT, so the output does not depend on the host time
		// zone.
		final DateFormat dateFormat = new java.text.SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		final StringBuilder builder = new StringBuilder();
		builder.append("{");
		int c = 0;
		if(hasApplicationPartition()) builder.append(0 == c++ ? "" : ",").append("ApplicationPartition=").append(getApplicationPartition());
		if(hasStartTime()) builder.append(0 == c++ ? "" : ",").append("StartTime=").append(getStartTime() == null ? "null" : dateFormat.format(getStartTime()));
		if(hasApplicationName()) builder.append(0 == c++ ? "" : ",").append("ApplicationName=").append(getApplicationName());
		if(hasPid()) builder.append(0 == c++ ? "" : ",").append("Pid=").append(getPid());
		builder.append("}");

		// return
		return builder.toString();
	}
}
