/*
 * Holds one message whose only field is an optional MessageHeader, kept as protobuf bytes in an
 * IOBuffer, as a decoded Pojo, or both, as the class's storage policy allows. The pojo is built
 * lazily from the bytes by pojo(), and sync() re-encodes a dirty pojo back into the buffer before
 * any serialize or copy reads it. Serializer writes the header field straight into native memory
 * at a running offset, and Deserializer walks encoded fields in place, handing each header to a
 * Callback. Entities, pojos, serializers and deserializers all come from threaded UtlPools, and
 * MemoryStats is told of each allocation, disposal and eviction. Field reflectors registered in a
 * static map give name-based access to the header for queries and string formatting.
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

@AdmGenerated(encoding = "protobuf", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 579)", date = "2/13/25 9:50 PM", buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding")
@AdmFactoryInfo(factoryClass = MessageFactory.class, vfid = 132, ofid = 132, typeId = 9)
@JsonPropertyOrder(value = { "header" })
public final class LogoutRequest extends RogNode implements ILogoutRequest, IIOBufferBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<LogoutRequest>, AdmRuntime.BufferSizer
{

	// ==========================================================================================
	// POOL FACTORY CLASSES
	// ==========================================================================================
	static final class LogoutRequestPoolFactoryItemCreateArgument
	{
		/**
		 * Identity handed to the pool factory when the pool must build a new entity.
		 */
		UUID id;
		/**
		 * Set to true only by LogoutRequestPoolFactory.createItem, so after a pool get the caller
		 * can tell a freshly built entity from a reused one.
		 */
		boolean wasCreated;
		
		/**
		 * Resets wasCreated so a reused argument object does not report a creation from an earlier
		 * get.
		 */
		LogoutRequestPoolFactoryItemCreateArgument init(UUID id) {
			this.id = id;
			this.wasCreated = false;
			return this;
		}
	}
	// Called by _entityPool when it has no free entity; the argument passed to the pool's get must
	// be a LogoutRequestPoolFactoryItemCreateArgument, since createItem casts it.
	private static final class LogoutRequestPoolFactory implements UtlPool.Factory<LogoutRequest>
	{
		@Override
		public final LogoutRequest createItem(final Object object) {
			LogoutRequestPoolFactoryItemCreateArgument arg = (LogoutRequestPoolFactoryItemCreateArgument) object;
			// Marks the argument before construction so the caller sees that this get built a new
			// entity.
			arg.wasCreated = true;
			return new LogoutRequest(arg.id);
		}
		@Override
		public final LogoutRequest[] createItemArray(final int size) {
			return new LogoutRequest[size];
		}
	}
	// Entities the pool evicts are counted by MemoryStats as leaked messages.
	private static final class LogoutRequestPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<LogoutRequest>
	{
		@Override
		public final void process(final LogoutRequest evictedItem) {
			_memstats.onEntityLeaked(LogoutRequest.class, MemoryStats.EntityType.Message);
		}
	}
	// Builds pojos for _entityPojoPool; the creation argument is ignored.
	private static final class LogoutRequestPojoPoolFactory implements UtlPool.Factory<Pojo>
	{
		@Override
		public final Pojo createItem(final Object object) {
			return new Pojo();
		}
		@Override
		public final Pojo[] createItemArray(final int size) {
			return new Pojo[size];
		}
	}
	// Pojos evicted from their pool are reported as leaked pojos.
	private static final class LogoutRequestPojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo>
	{
		@Override
		public final void process(final Pojo evictedItem) {
			_memstats.onEntityPojoLeaked(LogoutRequest.class, MemoryStats.EntityType.Message);
		}
	}
	// Builds serializers for _entitySerializerPool; the creation argument is ignored.
	private static final class LogoutRequestSerializerPoolFactory implements UtlPool.Factory<Serializer>
	{
		@Override
		public final Serializer createItem(final Object object) {
			return new Serializer();
		}
		@Override
		public final Serializer[] createItemArray(final int size) {
			return new Serializer[size];
		}
	}
	// Serializers evicted from their pool are reported as leaked serializers.
	private static final class LogoutRequestSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Serializer>
	{
		@Override
		public final void process(final Serializer evictedItem) {
			_memstats.onEntitySerializerLeaked(LogoutRequest.class, MemoryStats.EntityType.Message);
		}
	}
	// Builds deserializers for _entityDeserializerPool; the creation argument is ignored.
	private static final class LogoutRequestDeserializerPoolFactory implements UtlPool.Factory<Deserializer>
	{
		@Override
		public final Deserializer createItem(final Object object) {
			return new Deserializer();
		}
		@Override
		public final Deserializer[] createItemArray(final int size) {
			return new Deserializer[size];
		}
	}
	// Deserializers evicted from their pool are reported as leaked deserializers.
	private static final class LogoutRequestDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Deserializer>
	{
		@Override
		public final void process(final Deserializer evictedItem) {
			_memstats.onEntityDeserializerLeaked(LogoutRequest.class, MemoryStats.EntityType.Message);
		}
	}

	// ==========================================================================================
	// UTILITY/HELPER CLASSES
	// ==========================================================================================

	public static final class Serializer implements UtlPool.Item<Serializer>, AdmRuntime.BufferSizer
	{
		private final MessageHeader.Serializer _headerSerializer = MessageHeader.Serializer.create(true);

		/**
		 * Each flag takes its own bit so that all three can be held together in _flags.
		 */
		private static final byte FLG_CREATED = 1;
		private static final byte FLG_POOLED = 2;
		private static final byte FLG_PRIVATE = 4;

		private static final MemoryStats _memstats = MemoryStats.getInstance();

		/**
		 * Set only by init(LogoutRequest); done() writes the final length back to this entity.
		 */
		private LogoutRequest _entity;
		/**
		 * Bytes written so far, which is also the offset the next field is written at.
		 */
		private int _len;
		/**
		 * Native address of the target memory; 0 means the serializer is not initialized.
		 */
		private long _addr;
		/**
		 * When set, it grows the target before each write and may hand back a new address.
		 */
		private AdmRuntime.BufferSizer _sizer;
		private UtlPool<Serializer> _pool;
		private byte _flags;

		/**
		 * A fresh serializer carries the CREATED flag, which dispose clears, so create() can tell
		 * new objects from reused ones.
		 */
		Serializer() {
			setCreated();
		}

		/**
		 * Takes a serializer from the pool; a private one is kept out of MemoryStats, while a
		 * public one reports an allocation whose last argument is true when the object was reused
		 * rather than new.
		 */
		public static final Serializer create(final boolean pvt) {
			final Serializer serializer = _entitySerializerPool.get(null);
			if (pvt) {
				serializer.setPrivate();
			}
			else {
				serializer.clearPrivate();
				_memstats.onEntitySerializerAllocated(LogoutRequest.class, MemoryStats.EntityType.Message, !serializer.isCreated());
			}
			// The object has left the pool, so the POOLED flag is cleared before it is returned.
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
		
		/**
		 * Without a sizer this does nothing, and writes then rely on the caller having made the
		 * target large enough.
		 */
		private final void ensureCapacity(final int val) {
			if (_sizer != null) {
				_addr = _sizer.ensureCapacity(_addr, val);
			}
		}
		
		/**
		 * Targets the entity's own serialized buffer from offset 0, overwriting what it held.
		 */
		final Serializer init(final LogoutRequest entity)
		{
			this.init(entity.getSerializedBuffer(), 0);
			// _entity is set after the call above because init(long, int) resets it to null.
			_entity = entity;
			return this;
		}
		/**
		 * len is the starting write offset, not a capacity: init(addr, 10) keeps bytes 0 to 9 and
		 * writes the next field at offset 10.
		 */
		public final Serializer init(final long addr, final int len)
		{
			_entity = null;
			_len = len;
			_addr = addr;
			return this;
		}
		
		public final Serializer init(final IOBuffer buffer, final int len)
		{
			return this.init(buffer.getNativeAddress(), len);
		}
		
		/**
		 * Starts writing at offset 0 of the buffer's native memory.
		 */
		public final Serializer init(final IOBuffer buffer)
		{
			return this.init(buffer.getNativeAddress(), 0);
		}

		public final Serializer setSizer(AdmRuntime.BufferSizer sizer)
		{
			_sizer = sizer;
			return this;
		}
		
		public final boolean hasSizer() {
			return _sizer != null;
		}
		
		/**
		 * An address of 0 is how every method here detects a serializer that was never given a
		 * target.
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
		 * Copies the _len bytes written so far into the buffer at offset, failing if fewer than
		 * _len bytes remain past offset.
		 */
		public final void getTo(IOBuffer buffer, int offset)
		{
			if (!isInitialized()) {
				throw new IllegalStateException("not initialized");
			}
			if ((buffer.getLength() - offset) < _len) {
				throw new IllegalArgumentException("not enough space in supplied buffer");
			}
			buffer.putFrom(offset, _addr, 0, _len); 
		}
		/**
		 * Unlike the IOBuffer overload, the room at addr plus offset is not checked here; the
		 * return value is the number of bytes copied.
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
		 * Appends bytes that are already encoded, with no tag added, after growing the target when
		 * a sizer is set.
		 */
		public final void putFrom(IOBuffer buffer, int offset, int len)
		{
			if (!isInitialized()) {
				throw new IllegalStateException("not initialized");
			}
			if (this.hasSizer()) {
				this.ensureCapacity(_len + len);
			}
			buffer.getTo(offset, _addr, _len, len); 
			_len += len;
		}
		public final void putFrom(long addr, int offset, int len)
		{
			if (!isInitialized()) {
				throw new IllegalStateException("not initialized");
			}
			if (this.hasSizer()) {
				this.ensureCapacity(_len + len);
			}
			IOBuffer.copy(addr, offset, _addr, _len, len); 
			_len += len;
		}
		
		/**
		 * Writes the header as field 32752 with wire type 2 (length delimited): tag, length
		 * varint, then the header's own bytes; a null header writes nothing, leaving the field
		 * absent.
		 */
		public final Serializer header(MessageHeader val) {
			if (!isInitialized()) {
				throw new IllegalStateException("not initialized");
			}
			if (val == null) {
				return this;
			}
			// sync brings the header's serialized buffer up to date so its length and bytes match
			// its current values.
			val.sync();
			int __len1 = val.getSerializedBufferLength();
			if (this.hasSizer()) {
				// Capacity for the whole field written below is secured before the first byte goes
				// out, because growing may move the target and change _addr.
				this.ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, __len1));
			}
			// 262018 is the tag for field 32752, wire type 2: 32752 times 8 is 262016, plus 2; as
			// a protobuf varint it takes 3 bytes.
			_len += IOBuffer.putVarint32(_addr, _len, 262018);
			_len += IOBuffer.putVarint32(_addr, _len, __len1);
			// The header writes its body directly at the current offset, and _len is then advanced
			// by the length taken before writing.
			val.serializeTo(_addr, _len);
			_len += __len1;
			return this;
		}
		/**
		 * Embeds the bytes another header serializer has built, with no decoding.
		 */
		public final Serializer header(MessageHeader.Serializer val) {
			if (!isInitialized()) {
				throw new IllegalStateException("not initialized");
			}
			if (val == null) {
				return this;
			}
			if (this.hasSizer()) {
				this.ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength()));
			}
			_len += IOBuffer.putVarint32(_addr, _len, 262018);
			_len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
			_len += val.getTo(_addr, _len);
			return this;
		}
		/**
		 * Embeds the encoded region a header deserializer points at, copying it as is without
		 * decoding.
		 */
		public final Serializer header(MessageHeader.Deserializer val) {
			if (!isInitialized()) {
				throw new IllegalStateException("not initialized");
			}
			if (val == null) {
				return this;
			}
			if (this.hasSizer()) {
				this.ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength()));
			}
			_len += IOBuffer.putVarint32(_addr, _len, 262018);
			_len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
			_len += val.getTo(_addr, _len);
			return this;
		}
		
		/**
		 * Embeds raw header bytes; a null buffer with offset 0 and len 0 still writes the tag and
		 * a zero length, so the field is present but empty, unlike header((MessageHeader) null).
		 */
		public final Serializer header(IOBuffer val, int offset, int len) {
			if (!isInitialized()) {
				throw new IllegalStateException("not initialized");
			}
			if (val == null && (offset > 0 || len > 0)) {
				throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
			}
			if (this.hasSizer()) {
				this.ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, len));
			}
			_len += IOBuffer.putVarint32(_addr, _len, 262018);
			_len += IOBuffer.putVarint32(_addr, _len, len);
			if (val != null) {
				val.getTo(offset, _addr, _len, len);
			}
			_len += len;
			return this;
		}
		/**
		 * Same as the IOBuffer overload, with address 0 in the role of a null buffer.
		 */
		public final Serializer header(long addr, int offset, int len) {
			if (!isInitialized()) {
				throw new IllegalStateException("not initialized");
			}
			if (addr == 0 && (offset > 0 || len > 0)) {
				throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
			}
			if (this.hasSizer()) {
				this.ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, len));
			}
			_len += IOBuffer.putVarint32(_addr, _len, 262018);
			_len += IOBuffer.putVarint32(_addr, _len, len);
			if (addr != 0) {
				IOBuffer.copy(addr, offset, _addr, _len, len);
			}
			_len += len;
			return this;
		}

		/**
		 * For a serializer bound to an entity, publishes the written length to it; until then the
		 * entity's getSerializedBufferLength still shows the old length.
		 */
		public final int done()
		{
			if (_entity != null) {
				_entity.setSerializedBufferLength(_len);
			}
			return _len;
		}
		
		// ===================================
		// UtlPool.Item Support
		// ===================================
		@Override
		public final Serializer init() {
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
		/**
		 * Clears CREATED so the next create() reports reuse, and drops the sizer so a later user
		 * does not resize an earlier entity's buffer; without a pool the object is simply not
		 * returned anywhere.
		 */
		final void dispose()
		{
			clearCreated();
			_sizer = null;

			// return to pool if one is set
			if (_pool != null) {
				setPooled();
				_pool.put(this);
				if (!isPrivate()) {
					_memstats.onEntitySerializerDisposed(LogoutRequest.class, MemoryStats.EntityType.Message, true);
				}
			}
		}
		
		// ===================================
		// AdmRuntime.BufferSizer Implementation
		// ===================================
		@Override
		public final long ensureCapacity(final long addr, final int capacity) {
			_addr = _sizer.ensureCapacity(addr, capacity);
			return _addr;
		}
	}

	// Reads encoded fields in place from native memory and reports known ones through a Callback,
	// without copying the input.
	public static final class Deserializer implements UtlPool.Item<Deserializer>
	{
		/**
		 * One method per known field; the only field is the header.
		 */
		public static interface Callback
		{
			void handleHeader(MessageHeader.Deserializer val);
		}

		/**
		 * Empty defaults, so a subclass overrides only the fields it needs.
		 */
		public static abstract class AbstractCallbackImpl implements Callback
		{
			public AbstractCallbackImpl() {
			}
			
			@Override
			public void handleHeader(MessageHeader.Deserializer val) {
			}
			
		}
		/**
		 * One header deserializer is re-initialized for each header found, so a callback must not
		 * keep the object it is given after returning.
		 */
		private final MessageHeader.Deserializer _headerDeserializer = MessageHeader.Deserializer.create(true);

		private static final byte FLG_CREATED = 1;
		private static final byte FLG_POOLED = 2;
		private static final byte FLG_PRIVATE = 4;

		private static final MemoryStats _memstats = MemoryStats.getInstance();

		/**
		 * Out parameter filled with the byte count of the last varint read; its value must be
		 * taken before the next getVarint32 call overwrites it.
		 */
		private final IOBuffer.VarintDeserializeLength _varintDeserializeLength = new IOBuffer.VarintDeserializeLength();
		private long _addr;
		/**
		 * Start of the encoded region relative to _addr; _len is the region's length in bytes.
		 */
		private int _offset;
		private int _len;
		/**
		 * Set by stop(), usually from inside a callback, to end run after the current field.
		 */
		private boolean _stopped;
		private UtlPool<Deserializer> _pool;
		private byte _flags;

		Deserializer() {
			setCreated();
		}

		public static final Deserializer create(final boolean pvt) {
			final Deserializer deserializer = _entityDeserializerPool.get(null);
			if (pvt) {
				deserializer.setPrivate();
			}
			else {
				deserializer.clearPrivate();
				_memstats.onEntityDeserializerAllocated(LogoutRequest.class, MemoryStats.EntityType.Message, !deserializer.isCreated());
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
		 * Only records the region; the memory must stay valid and unchanged while run is using it.
		 */
		public final Deserializer init(final long addr, final int offset, final int len)
		{
			_addr = addr;
			_offset = offset;
			_len = len;
			return this;
		}
		public final Deserializer init(final IOBuffer backingBuffer, final int offset, final int len)
		{
			_addr = backingBuffer.getNativeAddress();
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
		 * Copies the region starting at _offset, failing if fewer than _len bytes remain past
		 * offset in the buffer.
		 */
		public final void getTo(IOBuffer buffer, int offset)
		{
			if (!isInitialized()) {
				throw new IllegalStateException("not initialized");
			}
			if ((buffer.getLength() - offset) < _len) {
				throw new IllegalArgumentException("not enough space in supplied buffer");
			}
			buffer.putFrom(offset, _addr, _offset, _len); 
		}
		/**
		 * No bound check on the target; returns the number of bytes copied.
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
		 * Walks tag by tag: the low 3 bits of a tag are the wire type and the rest the field id,
		 * and pos moves by tag length plus field length; a header with a 3-byte tag, a 1-byte
		 * length and a 5-byte body moves pos by 3 plus 6, that is 9.
		 */
		@SuppressWarnings("unchecked")
		public final void run(Deserializer.Callback callback)
		{
			if (!isInitialized()) {
				throw new IllegalStateException("not initialized");
			}
			final long __addr = _addr;
			// End of the region; the loop ends once pos reaches it.
			final int __lim = _offset + _len;
			final Deserializer.Callback cb = callback;
			// Cleared on entry so a stop from an earlier run does not cut this one short.
			_stopped = false;
			
			for (int pos = _offset, ftag = 0, ftype = 0, tlen = 0, flen = 0; !_stopped && pos < __lim; pos += tlen + flen) {
				// After this call _varintDeserializeLength holds the tag's byte count, which each
				// branch copies into tlen.
				ftag = IOBuffer.getVarint32(__addr, pos, _varintDeserializeLength); // field tag
				ftype = ftag & 0x7; // field type
				switch(ftag >>> 3) { // shift out type bits to get field id 
					case 32752:
						// The header must be length delimited; any other wire type for field 32752
						// is treated as corrupt input.
						if (ftype != 2) {
							throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32752");
						}
						tlen = _varintDeserializeLength.value; // field tag length
						flen = IOBuffer.getVarint32(__addr, pos + tlen, _varintDeserializeLength);
						// The callback sees only the body, which begins after the tag and the
						// length prefix.
						cb.handleHeader(_headerDeserializer.init(__addr, pos + tlen + _varintDeserializeLength.value, flen));
						// Adds the prefix size so pos skips both the length prefix and the body.
						flen += _varintDeserializeLength.value;
						break;
					// Unknown fields are skipped by wire type, so input carrying extra fields
					// still decodes.
					default:
						switch (ftype) {
							case 0: // varint
								tlen = _varintDeserializeLength.value; // field tag length
								// The varint value itself is ignored; it is read only to learn how
								// many bytes it takes.
								IOBuffer.getVarint32(__addr, pos + tlen, _varintDeserializeLength);
								flen = _varintDeserializeLength.value; // field value length
								break;
							case 1: // 64-bit
								tlen = _varintDeserializeLength.value; // field tag length
								flen = 8; // field value length
								break;
							case 2: // length delimited
								tlen = _varintDeserializeLength.value; // field tag length
								// Skips the length prefix and the body together.
								flen = IOBuffer.getVarint32(__addr, pos + tlen, _varintDeserializeLength); // field value length
								flen += _varintDeserializeLength.value;
								break;
							case 5: // 32-bit 
								tlen = _varintDeserializeLength.value; // field tag length
								flen = 4; // field value length
								break;
							// Wire types other than 0, 1, 2 and 5, such as the group types 3 and
							// 4, abort the walk.
							default:
								throw new IllegalStateException("corrupt field - #" + (IOBuffer.getVarint32(__addr, pos, _varintDeserializeLength) >>> 3));
						}
				}
			}
		}
		
		/**
		 * Takes effect when the loop tests _stopped, after the current field has been handled.
		 */
		public final void stop()
		{
			_stopped = true;
		}
		
		// ===================================
		// UtlPool.Item Support
		// ===================================
		@Override
		public final Deserializer init() {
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
		/**
		 * Clears CREATED so the next create() counts as a reuse, then returns the object to its
		 * pool if one is set.
		 */
		final void dispose()
		{
			clearCreated();

			// return to pool if one is set
			if (_pool != null) {
				setPooled();
				_pool.put(this);
				if (!isPrivate()) {
					_memstats.onEntityDeserializerDisposed(LogoutRequest.class, MemoryStats.EntityType.Message, true);
				}
			}
		}
	}

	// Decoded form of the message; a bit in _fieldBitmask records whether the header is present,
	// independently of whether _usrHeader is null.
	public static final class Pojo implements UtlPool.Item<Pojo>
	{
		private static final byte FLG_CREATED = 1;
		private static final byte FLG_POOLED = 2;
		private static final byte FLG_PRIVATE = 4;
		/**
		 * When set, headers assigned to or read from this pojo are switched into pojo mode with
		 * pojo(true).
		 */
		private static final byte FLG_ONLY_POJOS = 8;

		/**
		 * Routes each header the Deserializer finds to setHeaderFrom, which is how deserialize
		 * fills this pojo.
		 */
		private final class DeserializationCallback implements Deserializer.Callback
		{
			
			@Override
			public final void handleHeader(MessageHeader.Deserializer val) {
				setHeaderFrom(val);
			}
			
		}

		private static final MemoryStats _memstats = MemoryStats.getInstance();

		/**
		 * One long holds presence bits for up to 64 fields; bit 0 is the header.
		 */
		private final long[] _fieldBitmask = new long[1]; 
		private final DeserializationCallback _deserializationCallback = new DeserializationCallback();
		
		private UtlPool<Pojo> _pool;
		private boolean _initialized;
		/**
		 * When true, every mutator throws IllegalStateException.
		 */
		private boolean _readonly;
		/**
		 * Set by each change; LogoutRequest.sync re-encodes only while this is true.
		 */
		private boolean _dirty;
		private byte _flags;
		
		// fields
		private MessageHeader _usrHeader;
		
		Pojo() {
			setCreated();
		}

		/**
		 * Same pooling and MemoryStats scheme as Serializer.create.
		 */
		public static final Pojo create(final boolean pvt)
		{
			final Pojo pojo = _entityPojoPool.get(null);
			if (pvt) {
				pojo.setPrivate();
			}
			else {
				pojo.clearPrivate();
				_memstats.onEntityPojoAllocated(LogoutRequest.class, MemoryStats.EntityType.Message, !pojo.isCreated());
			}
			return pojo.clearPooled();
		}
		
		public static final Pojo create()
		{
			return create(false);
		}
		
		public final boolean hasHeader() {
			return (_fieldBitmask[0] & 1L) != 0;
		}
		/**
		 * Returns null when the presence bit is clear, even if _usrHeader still refers to an
		 * object.
		 */
		public final MessageHeader getHeader() {
			return hasHeader() ? _usrHeader : null;
		}
		/**
		 * Copies by encoding: the target is cleared, this header is synced, and its bytes are
		 * decoded into the target; with no header present the target is left cleared.
		 */
		public final void getHeaderTo(final MessageHeader to) {
			to.clear();
			if (!hasHeader()) {
				return;
			}
			_usrHeader.sync();
			to.deserializeFrom(_usrHeader.getSerializedBuffer(), 0, _usrHeader.getSerializedBufferLength());
			if(isOnlyPojos()) {
				_usrHeader.pojo(true);
			}
		}
		/**
		 * Calls acquire on the header before handing it out; null is returned as is.
		 */
		public final MessageHeader takeHeader() {
			if (_usrHeader != null) {
				_usrHeader.acquire();
			}
			return _usrHeader;
		}
		/**
		 * Keeps val itself without acquiring it; passing the current header is a no-op, null
		 * clears the field, and a previous header is cleared rather than disposed.
		 */
		public final void setHeader(final MessageHeader val) {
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
			if(isOnlyPojos()) {
				_usrHeader.pojo(true);
			}
			_fieldBitmask[0] |= 1L;
			_dirty = true;
		}
		/**
		 * Always decodes into a new MessageHeader; a zero-length body still sets the presence bit,
		 * giving a present but empty header.
		 */
		public final void setHeaderFrom(final MessageHeader.Deserializer val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (val == null) {
				clearHeader();
				return;
			}
			if (_usrHeader != null) {
				_usrHeader.clear();
			}
			_usrHeader = MessageHeader.create();
			if (val.getSerializedLength() > 0) {
				_usrHeader.deserializeFrom(val);
			}
			if(isOnlyPojos()) {
				_usrHeader.pojo(true);
			}
			_fieldBitmask[0] |= 1L;
			_dirty = true;
		}
		/**
		 * Acquires val before storing it; unlike setHeader it does not switch the header into pojo
		 * mode.
		 */
		public final void lendHeader(final MessageHeader val) {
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
			_fieldBitmask[0] |= 1L;
			_dirty = true;
		}
		/**
		 * Disposes the held header; when no header is present nothing changes, not even the dirty
		 * flag.
		 */
		public final void clearHeader() {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (!hasHeader()) {
				return;
			}
			_usrHeader.dispose();
			_usrHeader = null;
			_fieldBitmask[0] &= ~1L;
			_dirty = true;
		}
		/**
		 * The read-only flag is cleared first, otherwise clearHeader would throw on a read-only
		 * pojo.
		 */
		public final void clear()
		{
			_readonly = false;
			clearHeader();
			// Zeroes every presence bit, not only the header's.
			_fieldBitmask[0] = 0;
			_dirty = true;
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
		 * Size of the encoded header field; when the header's own pojo is dirty its buffer is
		 * stale, so the pojo's length is used instead of the buffer's.
		 */
		public final int getSerializedLength()
		{
			int __len = 0;
			if (hasHeader()) {
				__len += (_usrHeader.hasDirtyPojo() ? ProtobufUtil.varlenFieldSerializedLength(32752, _usrHeader.pojo().getSerializedLength()) : ProtobufUtil.varlenFieldSerializedLength(32752, _usrHeader.getSerializedBufferLength()));
			}
			return __len;
		}

		/**
		 * Writes the header, if present, through the given serializer and returns the total length
		 * from done(), which also updates the bound entity.
		 */
		public final int serialize(Serializer serializer)
		{
			if (!serializer.isInitialized()) {
				throw new IllegalArgumentException("serializer not initialized");
			}
			if (hasHeader()) {
				serializer.header(_usrHeader);
				// header() syncs the header, so in only-pojos mode pojo(true) is called on it
				// again afterwards.
				if(isOnlyPojos()) {
					_usrHeader.pojo(true);
				}
			}
			return serializer.done();
		}

		/**
		 * clear() runs first so a field missing from the input ends up absent, and the pojo counts
		 * as initialized only after the walk completes.
		 */
		public final void deserialize(final Deserializer deserializer)
		{
			if (!deserializer.isInitialized()) {
				throw new IllegalArgumentException("deserializer not initialized");
			}
			clear();
			deserializer.run(_deserializationCallback);
			_initialized = true;
		}
		
		/**
		 * Unlike clear(), leaves the pojo clean and uninitialized, so the next
		 * LogoutRequest.pojo() decodes the buffer again.
		 */
		public final Pojo reset()
		{
			clear();
			_dirty = false;
			_initialized = false;
			return this;
		}

		// ===================================
		// UtlPool.Item Support
		// ===================================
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
		 * Clears CREATED and returns the pojo to its pool if one is set; the held header is not
		 * disposed here.
		 */
		final void dispose()
		{
			clearCreated();

			// return to pool if one is set
			if (_pool != null) {
				setPooled();
				_pool.put(this);
				if (!isPrivate()) {
					_memstats.onEntityPojoDisposed(LogoutRequest.class, MemoryStats.EntityType.Message, true);
				}
			}
		}
	}
	
	// ==========================================================================================
	// FIELD REFLECTORS FOR OBJECT FOR DYNAMIC FIELD ACCESS
	// ==========================================================================================
	@SuppressWarnings("serial")
	private static final class HeaderDeserializer extends Deserializer.AbstractCallbackImpl
	{
		/**
		 * WASRUN marks that a walk finished; WASSET marks that a header was found during it.
		 */
		private static final byte FLG_WASRUN = 1;
		private static final byte FLG_WASSET = 2;
		
		/**
		 * One header per instance, overwritten by each run and returned directly by the reflector,
		 * so callers on the same thread see it change on the next lookup.
		 */
		private final MessageHeader _value;
		
		private Deserializer _deserializer; 
		private byte _flags;

		public HeaderDeserializer()
		{
			_value = MessageHeader.create();
		}
		
		private final void setWasRun() {
			_flags |= FLG_WASRUN;
		}
		private final void setWasSet() {
			_flags |= FLG_WASSET;
		}
		
		/**
		 * Flags are reset first so wasSet describes only this run.
		 */
		final void run(Deserializer deserializer)
		{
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
		public final void handleHeader(MessageHeader.Deserializer val) {
			_value.deserializeFrom(val);
			setWasSet();
			// Only the first header counts; the walk ends after it.
			_deserializer.stop();
		}

	}
	// Name-based access to the header field; each thread has its own HeaderDeserializer so threads
	// do not overwrite each other's decoded value.
	private final static RogNonTransactionalField<LogoutRequest, MessageHeader> _headerReflector = new RogNonTransactionalField<LogoutRequest, MessageHeader>("header", LogoutRequest.class, "header", MessageHeader.class, null) {
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<HeaderDeserializer> _fieldDeserializer = new ThreadLocal<HeaderDeserializer>();
		
		private final HeaderDeserializer getFieldDeserializer()
		{
			HeaderDeserializer fieldDeserializer = _fieldDeserializer.get();
			if (fieldDeserializer == null) {
				_fieldDeserializer.set((fieldDeserializer = new HeaderDeserializer()));
			}
			return fieldDeserializer;
		}
		
		// With a decoded pojo the answer comes from it; otherwise only the header is decoded from
		// the bytes, creating an empty buffer if there is none, and the entity's deserializer is
		// disposed afterwards even when decoding throws.
		private final boolean resolveFieldValue(final LogoutRequest node)
		{
			if (node.hasPojo()) {
				return node.hasHeader();
			}
			else {
				
				Deserializer entityDeserializer = node.deserializer(true);
				try {
					HeaderDeserializer fieldDeserializer = getFieldDeserializer();
					fieldDeserializer.run(entityDeserializer);
					return fieldDeserializer.wasSet();
				} finally {
					node.disposeDeserializer();
				}
			}
		}
		
		// Must follow resolveFieldValue on the same thread, because the non-pojo path returns
		// whatever the last run on this thread decoded.
		private final MessageHeader getResolvedFieldValue(final LogoutRequest node)
		{
			if (node.hasPojo()) {
				return node.getHeader();
			}
			else {
				return getFieldDeserializer()._value;
			}
		}
		
		// A null value clears the header instead of storing null.
		@Override
		public final void setValue(LogoutRequest node, MessageHeader value) {
			if (value == null) {
				node.clearHeader();
			}
			else {
				node.setHeader(value);
			}
		}
		@Override
		public final boolean hasValue(final LogoutRequest node) {
			return resolveFieldValue(node);
		}
		@Override
		public final MessageHeader getValue(final LogoutRequest node) {
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}
		// Throws UnsupportedOperationException, so appending the header by name through
		// appendFieldValueTo throws as well.
		@Override
		public final boolean appendValueTo(final LogoutRequest node, final XString target) {
			throw new UnsupportedOperationException();
		}
	};
	// The reflector is stored under "header" and "Header"; any other spelling finds nothing.
	private static final HashMap<String, IRogFieldReflector<LogoutRequest, ?>> _fieldReflectors = new HashMap<String, IRogFieldReflector<LogoutRequest, ?>>(1);
	static 
	{
		_fieldReflectors.put("header", _headerReflector);
		_fieldReflectors.put("Header", _headerReflector);

	}
	
	// ===========================================================================
	// ENTITY POOL
	// ===========================================================================
	private static final boolean _conserveMemory = Config.conserveMemory();
	// Read by pojo(), conserveMemory and every deserialize path to decide which of the bytes and
	// the pojo are kept.
	private static final AdmRuntime.DataStoragePolicy _storagePolicy = AdmRuntime.getDataStoragePolicyForMessages(LogoutRequest.class);
	private static final MemoryStats _memstats = MemoryStats.getInstance();
	private static final LogoutRequestPoolFactory _logoutRequestFactory = new LogoutRequestPoolFactory();
	private static final LogoutRequestPojoPoolFactory _logoutRequestPojoFactory = new LogoutRequestPojoPoolFactory();
	private static final LogoutRequestSerializerPoolFactory _logoutRequestSerializerFactory = new LogoutRequestSerializerPoolFactory();
	private static final LogoutRequestDeserializerPoolFactory _logoutRequestDeserializerFactory = new LogoutRequestDeserializerPoolFactory();
	// All four pools are built with threaded parameters, and each reports its evictions through
	// the matching receiver.
	static final UtlPool<LogoutRequest> _entityPool = UtlPool.create("protobuf.entity", "LogoutRequestProtobufEntity.-100.9", _logoutRequestFactory, AdmRuntime.configurePoolParams(LogoutRequest.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new LogoutRequestPoolEvictedItemReceiver());
	static final UtlPool<LogoutRequest.Pojo> _entityPojoPool = UtlPool.create("protobuf.entity.pojo", "LogoutRequestProtobufEntityPojo.-100.9", _logoutRequestPojoFactory, AdmRuntime.configurePoolParams(LogoutRequest.Pojo.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new LogoutRequestPojoPoolEvictedItemReceiver());
	static final UtlPool<LogoutRequest.Serializer> _entitySerializerPool = UtlPool.create("protobuf.entity.serializer", "LogoutRequestProtobufEntitySerializer.-100.9", _logoutRequestSerializerFactory, AdmRuntime.configurePoolParams(LogoutRequest.Serializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new LogoutRequestSerializerPoolEvictedItemReceiver());
	static final UtlPool<LogoutRequest.Deserializer> _entityDeserializerPool = UtlPool.create("protobuf.entity.deserializer", "LogoutRequestProtobufEntityDeserializer.-100.9", _logoutRequestDeserializerFactory, AdmRuntime.configurePoolParams(LogoutRequest.Deserializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new LogoutRequestDeserializerPoolEvictedItemReceiver());

	// ==========================================================================================
	// STATIC FIELDS
	// ==========================================================================================
	public final static LogoutRequest[] EMPTY_ARRAY = new LogoutRequest[0];

	// ==========================================================================================
	// FIELDS
	// ==========================================================================================
	private UtlPool<LogoutRequest> _pool;
	// Encoded form; only the first _serializedBufferLength bytes are content, whatever the
	// buffer's length or capacity.
	private IOBuffer _serializedBuffer;
	private int _serializedBufferLength;
	private Serializer _serializer;
	private Deserializer _deserializer;
	// Decoded form; it can exist uninitialized after a reset, which hasPojo treats as absent.
	private Pojo _pojo;
	
	// ===========================================================================
	// Constructors
	// ===========================================================================
	LogoutRequest(final UUID id) {
		// Registers this entity as its own message reflector and reports an allocation that is not
		// a reuse.
		super((short)132, (short)132, (short)9, id, false);
		setMessageReflector(this);
		setMessage(4, this);
		_memstats.onEntityAllocated(LogoutRequest.class, MemoryStats.EntityType.Message, false);
	}	
	public static LogoutRequest create()
	{
		return MessageFactory.createLogoutRequest();
	}	
	public static LogoutRequest create(final UUID id)
	{
		return MessageFactory.createLogoutRequest(id);
	}
	@Deprecated	
	public static LogoutRequest createFrom(final ByteBuffer val)
	{
		return create().deserializeFrom(val);
	}
	@Deprecated	
	public static LogoutRequest createFrom(final byte[] val)
	{
		return create().deserializeFromByteArray(val);
	}	
	// toHexString gives the two's complement of a negative int, so the result is "ffffff7c-9".
	public static final XString getGlobalTypeString() {
		return XString.create(Integer.toHexString(-132)+"-"+Integer.toHexString(9));
	}

	// ==========================================================================================
	// SERIALIZATION/DESERIALIZATION SUPPORT
	// ==========================================================================================
	private final IOBuffer serializedBuffer(final int len)
	{
		final IOBuffer oldBuffer = _serializedBuffer;
		final int oldCapacity = oldBuffer != null ? oldBuffer.getCapacity() : 0;
		_serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, len, false);
		final int newCapacity = _serializedBuffer.getCapacity();

		// Only report if new buffer allocated
		if (newCapacity > oldCapacity) {
			if (oldBuffer != null) {
				_memstats.onEntityDataDisposed(LogoutRequest.class, MemoryStats.EntityType.Message, oldCapacity, true);
			}
			_memstats.onEntityDataAllocated(LogoutRequest.class, MemoryStats.EntityType.Message, newCapacity);
		}
		return _serializedBuffer;
	}
	public final boolean hasSerializedBuffer() {
		return _serializedBuffer != null;
	}
	@JsonIgnore
	public final IOBuffer getSerializedBuffer() {
		return _serializedBuffer;
	}
	@Deprecated	
	@JsonIgnore
	public final IOBuffer getBackingBuffer() {
		return getSerializedBuffer();
	}
	// Called by Serializer.done to publish how many bytes the buffer now holds.
	final void setSerializedBufferLength(final int val) {
		_serializedBufferLength = val;
	}
	@JsonIgnore
	public final int getSerializedBufferLength() {
		return _serializedBufferLength;
	}
	@Deprecated	
	@JsonIgnore
	public final int getSerializeToNativeLength() {
		return getSerializedBufferLength();
	}

	// Reuses one serializer per entity, first sizing the buffer to length; with auto-resize the
	// entity becomes the sizer so writes past the end grow the buffer, and writing always restarts
	// at offset 0.
	public final Serializer serializer(final int length, boolean autoResizeTargetBuffer)
	{
		if (_serializer == null) {
			_serializer = Serializer.create();
		}
		serializedBuffer(length);
		if (autoResizeTargetBuffer) {
			_serializer.setSizer(this);
		}
		return _serializer.init(this);
	}

	public final Serializer serializer(final int minimumLength) {
		return serializer(minimumLength, true);
	}
	
	// Starts with a 1024-byte buffer and grows it as needed.
	public final Serializer serializer() {
		return serializer(1024, true);
	}
	
	// ===================================
	// AdmRuntime.BufferSizer Implementation
	// ===================================
	@Override
	public final long ensureCapacity(final long addr, final int capacity) {
		if (capacity <= _serializedBuffer.getLength()) {
			return addr;
		}
		final int newLength = (capacity <= _serializedBuffer.getCapacity()) ? capacity : Math.max(capacity, _serializedBuffer.getCapacity() * 2);
		_serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, newLength, true);
		// The buffer may have moved, so the new native address is returned for the serializer to
		// write to.
		return _serializedBuffer.getNativeAddress();
	}

	// Points the entity's reused deserializer at the first _serializedBufferLength bytes; with no
	// buffer, createBuffer true makes an empty one and false throws IllegalStateException.
	public final Deserializer deserializer(boolean createBuffer)
	{
		if (!hasSerializedBuffer() && createBuffer) {
			serializedBuffer(0);
		}
		if (hasSerializedBuffer()) {
			if (_deserializer == null) {
				_deserializer = Deserializer.create();
			}
			return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
		}
		else {
			throw new IllegalStateException("no backing serialized buffer");
		}
	}

	public final Deserializer deserializer()
	{
		return deserializer(false);
	}
	
	// ==========================================================================================
	// POJO SUPPORT
	// ==========================================================================================
	public final boolean hasPojo()
	{
		// A pojo that exists but was never initialized counts as absent.
		return _pojo != null && _pojo.isInitialized();
	}

	public final boolean hasDirtyPojo()
	{
		return hasPojo() && _pojo.isDirty();
	}
	
	// Creates the pojo on first use, marking the entity dirty except under the SerializedAndPojo
	// policy, and decodes the buffer once, clearing dirty since the pojo then matches the bytes.
	public final Pojo pojo(boolean onlyPojos)
	{
		if (_pojo == null) {
			if (_storagePolicy != AdmRuntime.DataStoragePolicy.SerializedAndPojo) {
				recordAsDirty();
			}
			_pojo = Pojo.create();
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
			// A pojo built for a read-only entity becomes read-only too.
			if (super.readOnly) {
				_pojo.setAsReadOnly();
			}
		}
		// By this point the pojo is initialized, so conserveMemory does not call back into pojo;
		// it drops the buffer, serializer and deserializer.
		if(onlyPojos) {
			conserveMemory(AdmRuntime.DataStoragePolicy.OnlyPojo);
		}
		return _pojo;
	}	

	public final Pojo pojo()
	{
		// Only-pojos mode is used for the OnlyPojo and SerializedOrPojo policies, so under either
		// one any pojo access drops the encoded buffer.
		return pojo((_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) || (_storagePolicy == AdmRuntime.DataStoragePolicy.SerializedOrPojo));
	}

	// ==========================================================================================
	// Resource Management
	// ==========================================================================================
	public final void disposeSerializedBuffer() {
		if (hasSerializedBuffer()) {
			final int capacity = _serializedBuffer.getCapacity();
			_serializedBuffer.dispose();
			_memstats.onEntityDataDisposed(LogoutRequest.class, MemoryStats.EntityType.Message, capacity, true);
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
	
	// With sync true, pojo changes are encoded into the buffer before the pojo is dropped; with
	// false, changes not yet synced are lost.
	public final void disposePojo(boolean sync)
	{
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
	
	// Keeps only the forms the given policy allows, dropping the others.
	private final void conserveMemory(final AdmRuntime.DataStoragePolicy policy) 
	{
		switch(policy) {
			case OnlySerialized:
				// Sync runs before the pojo is dropped so its changes survive in the buffer.
				sync();
				disposeSerializer();
				disposeDeserializer();
				disposePojo(false);
				break;
			case OnlyPojo:
				disposeSerializer();
				disposeDeserializer();
				// The pojo is decoded before the buffer is disposed, since afterwards there are no
				// bytes left to decode from.
				if (_pojo == null || !_pojo.isInitialized()) {
					pojo(false);
				}
				disposeSerializedBuffer();
				// Forced dirty because the buffer is gone, so the next sync re-encodes from the
				// pojo.
				_pojo.forceDirty();
				break;
			case SerializedOrPojo:
				disposeSerializer();
				disposeDeserializer();
				// Keeps whichever form exists, dropping the buffer only when an initialized pojo
				// can stand in for it.
				if ((_pojo != null && _pojo.isInitialized())) {
					disposeSerializedBuffer();
					_pojo.forceDirty();
				}
				break;
			default:
		}
	}

	// With disposeMembers false, the buffer and pojo are kept for reuse but emptied: the length
	// drops to 0 and the pojo is reset.
	public final void clear(boolean disposeMembers) 
	{
		if (_pojo != null) {
			if (disposeMembers) {
				disposePojo(false);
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
		// Clears the read-only flag held by the base class.
		readOnly = false;
	}	
	public final void clear() {
		clear(false);
	}
	@Deprecated
	public final void clearContent() {
		clear();
	}

	// Also releases the serializer and deserializer when disposeMembers is true.
	public final void reset(boolean disposeMembers)
	{
		clear(disposeMembers);
		if (disposeMembers) {
			disposeSerializer();
			disposeDeserializer();
		}
	}
	public final void reset() {
		reset(_conserveMemory);
	}

	// ==========================================================================================
	// ENCODING SPECIFIC SERIALIZATION 
	// ==========================================================================================
	public final String serializeToRawJson() 
	{
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			MessageFactory.mapper.writeValue(baos, this);
			return new String(baos.toByteArray(),"utf-8");
		} catch (Exception  e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException)e;
			}
			throw new RuntimeException(e);
		} 
	}

	// Appends the already encoded bytes after syncing, with no tag around them, and returns their
	// length.
	public final int serializeTo(final Serializer serializer)
	{
		sync();
		if (hasSerializedBuffer()) {
			serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
		}
		return _serializedBufferLength;
	}

	// Jackson updates this entity through its annotated setters, which go through the pojo; every
	// exception, unchecked ones included, is wrapped in RuntimeException.
	public final LogoutRequest deserializeFromRawJson(final String json)
	{
		try {
			MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);
			if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
				pojo(true);
			}
			return this;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// Copies the deserializer's region into this entity's own buffer; the pojo reset makes the
	// next pojo() decode the new bytes.
	public final LogoutRequest deserializeFrom(final Deserializer deserializer)
	{
		if (!deserializer.isInitialized()) {
			throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
		}
		if (_pojo != null) {
			_pojo.reset();
		}
		_serializedBufferLength = 0;
		if (deserializer != null) {
			// The length is assigned inside the call, so the buffer is sized to the incoming
			// length before the copy.
			deserializer.getTo(serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength()), 0);
		}
		// Under OnlyPojo the bytes are decoded straight away and the buffer is then dropped.
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}

	// Copies the other entity's buffer as it stands; that entity is not synced here, so changes
	// held only in its pojo are not copied.
	public final LogoutRequest deserializeFrom(final LogoutRequest entity) 
	{
		return deserializeFrom(entity.getSerializedBuffer(), 0, entity.getSerializedBufferLength());
	}
	
	// Adopts the buffer without copying; the old buffer is disposed first, and the adopted one is
	// disposed later by disposeSerializedBuffer like any other.
	public final LogoutRequest wrap(final IOBuffer buffer, final int len) 
	{
		if (_pojo != null) {
			_pojo.reset();
		}
		disposeSerializedBuffer();
		_serializedBuffer = buffer;
		_serializedBufferLength = len;
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}

	// The copy is cleared, this entity is synced so its bytes are current, the bytes and the base
	// class's copyable fields are copied.
	@Override
	public final void copyInto(final LogoutRequest copy)
	{
		copy.clear();
		sync();
		if (hasSerializedBuffer()) {
			copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
		}
		copyCopyableFieldsToCopy(copy);
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
	}

	// ==========================================================================================
	// ENCODING AGNOSTIC SERIALIZATION 
	// ==========================================================================================
	public final void sync()
	{
		if (hasDirtyPojo()) {
			// A header with a 20-byte body encodes as a 3-byte tag, a 1-byte length and the body,
			// 24 bytes in all, which becomes the buffer length.
			_serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
			_pojo.clearDirty();
		} 
		else if(!hasSerializedBuffer()) {
			serializedBuffer(0);
		}
	}

	public final byte[] serializeToByteArray()
	{
		sync();
		// The array is sized to the exact length; the sync inside serializeTo finds the pojo clean
		// and does not re-encode.
		final byte[] array = new byte[_serializedBufferLength];
		serializeTo(array, 0);
		return array;
	}
	// Fails when fewer than the encoded length remain past offset; with no buffer nothing is
	// copied and the length is returned.
	public final int serializeTo(final byte[] array, final int offset)
	{
		sync();
		if (_serializedBufferLength > array.length - offset) {
			throw new IllegalArgumentException("array too small");
		}
		if (hasSerializedBuffer()) {
			_serializedBuffer.getTo(0, array, offset, _serializedBufferLength);
		}
		return _serializedBufferLength;
	}

	public final ByteBuffer serializeToByteBuffer()
	{
		sync();
		final ByteBuffer buffer = ByteBuffer.allocate(_serializedBufferLength);
		serializeTo(buffer);
		return buffer;
	}
	public final int serializeTo(final ByteBuffer buffer)
	{
		sync();
		// Room is checked against capacity minus position, and the limit is then set to position
		// plus the encoded length.
		if (_serializedBufferLength > buffer.capacity() - buffer.position()) {
			throw new IllegalArgumentException("buffer too small");
		}
		buffer.limit(buffer.position() + _serializedBufferLength);
		if (hasSerializedBuffer()) {
			_serializedBuffer.getTo(0, buffer, _serializedBufferLength);
		}
		return _serializedBufferLength;
	}

	public final IOBuffer serializeToIOBuffer(boolean useNative)
	{
		sync();
		final IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
		serializeTo(buffer, 0);
		return buffer;
	}

	public final int serializeTo(final IOBuffer buffer, final int offset)
	{
		sync();
		if (_serializedBufferLength > buffer.getLength() - offset) {
			throw new IllegalArgumentException("buffer too small");
		}
		if (hasSerializedBuffer()) {
			_serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
		}
		return _serializedBufferLength;
	}

	// Extends the elastic buffer to cover offset plus the encoded length, then writes into its
	// backing buffer at the elastic buffer's own offset.
	public final int serializeTo(IOElasticBuffer buffer, final int offset)
	{
		sync();
		buffer.setLength(offset + _serializedBufferLength);
		return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
	}

	public final PktPacket serializeToPacket() 
	{
		PktPacket packet = PktFactory.getInstance().createPacket(257);
		serializeTo(packet);
		return packet;
	}

	// Replaces the packet body with a copy of the encoded bytes and returns their length.
	@Override
	public final int serializeTo(PktPacket packet)
	{
		sync();
		if (hasSerializedBuffer()) {
			packet.getBody().deserialize(_serializedBuffer , 0, _serializedBufferLength);
		}
		return _serializedBufferLength;
	}

	// No bound check at the target address.
	public final int serializeTo(final long addr, final int offset)
	{
		sync();
		if (hasSerializedBuffer()) {
			_serializedBuffer.getTo(0, addr, offset, _serializedBufferLength); 
		}
		return _serializedBufferLength;
	}

	@Deprecated
	public final int serializeToNative(final long addr, final int offset)
	{
		return serializeTo(addr, offset);
	}

	public final String serializeToJson()
	{
		return serializeToRawJson();
	}
	
	@Override
	public final LogoutRequest deserializeFromByteArray(final byte[] array)
	{
		return deserializeFrom(array, 0, array.length);
	}	
	// A null array gives an empty message of length 0; otherwise len bytes from offset are copied
	// into this entity's buffer.
	@Override
	public final LogoutRequest deserializeFrom(final byte[] array, int offset, int len)
	{
		if (_pojo != null) {
			_pojo.reset();
		}
		_serializedBufferLength = array != null ? len : 0;
		if (array != null) {
			serializedBuffer(len).putFrom(0, array, offset, len);
		}
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}	

	@Override
	public final LogoutRequest deserializeFromByteBuffer(final ByteBuffer buffer)
	{
		return deserializeFrom(buffer);
	}	
	@Override
	public final LogoutRequest deserializeFrom(final ByteBuffer buffer)
	{
		if (_pojo != null) {
			_pojo.reset();
		}
		// Takes every byte remaining in the buffer; a null buffer gives an empty message.
		_serializedBufferLength = buffer != null ? buffer.remaining() : 0;
		if (buffer != null) {
			serializedBuffer(_serializedBufferLength).putFrom(0, buffer, buffer.position(), _serializedBufferLength);
		}
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}	

	@Override
	public final LogoutRequest deserializeFrom(final IOBuffer buffer, final int offset, final int len)
	{
		if (_pojo != null) {
			_pojo.reset();
		}
		// A null buffer gives an empty message of length 0.
		_serializedBufferLength = buffer != null ? len : 0;
		if (buffer != null) {
			serializedBuffer(len).putFrom(0, buffer, offset, len);
		}
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}	

	@Override
	public final LogoutRequest deserializeFrom(IOElasticBuffer buffer, final int offset, final int len)
	{
		return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len);
	}
	
	@Override
	public final LogoutRequest deserializeFromPacket(final PktPacket packet)
	{
		return deserializeFrom(packet);
	}

	// The packet is always disposed, on failure as well, so the caller must not use it after this
	// call; any exception is wrapped in RuntimeException.
	@Override
	public final LogoutRequest deserializeFrom(final PktPacket packet)
	{
		try {
			IOElasticBuffer buffer = packet.getBody().getBuffer();
			return deserializeFrom(buffer, 0, buffer.getLength());
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			packet.dispose();
		}
	}	

	// Unlike the other overloads there is no null case: len bytes are always copied from addr plus
	// offset.
	@Override
	public final LogoutRequest deserializeFrom(final long addr, final int offset, final int len)
	{
		if (_pojo != null) {
			_pojo.reset();
		}
		_serializedBufferLength = len;
		serializedBuffer(len).putFrom(0, addr, offset, len);
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}	

	@Deprecated
	public final LogoutRequest deserializeFromNative(final long addr, final int offset, final int len)
	{
		return deserializeFrom(addr, offset, len);
	}	

	@Override
	public final LogoutRequest deserializeFromJson(final String json)
	{
		return deserializeFromRawJson(json);
	}
	
	// ==========================================================================================
	// MESSAGE LIFECYCLE SUPPORT
	// ==========================================================================================
	
	@Override
	public final LogoutRequest copy()
	{
		LogoutRequest copy = create();
		copyInto(copy);
		return copy;
	}
	
	protected final boolean isPooled() {
		return false;
	}
	
	// ==========================================================================================
	// MESSAGE REFLECTION SUPPORT
	// ==========================================================================================
	public boolean needsSync() 
	{
		return false;
	}

	// A name counts as existing if a reflector is registered for it or UtlReflection finds that
	// path on message.
	@SuppressWarnings("unchecked")
	public final boolean fieldExists(Object message, String name)
	{
		if (name == null) {
			throw new IllegalArgumentException("name cannot be null");
		}
		return _fieldReflectors.containsKey(name) ? true : UtlReflection.hasPath(message, name);
	}
	
	// Registered names are always reflectable; other paths are only when they resolve to a
	// non-array enum, primitive, Date, Currency, String or XString.
	@SuppressWarnings("unchecked")
	public final boolean isFieldReflectable(Object message, String name) 
	{
		if (name == null) {
			throw new IllegalArgumentException("name cannot be null");
		}
		if (_fieldReflectors.containsKey(name)) {
			return true;
		}
		else { 
			// nested field - only accept enums, primitives, dates, currencies, strings and XStrings
			Class<?> c = UtlReflection.getUnwrappedReturnType((Class<Object>)message.getClass(), name);
			if (c != null && !c.isArray() && (c.isEnum() || c.isPrimitive() || c == Date.class || c == Currency.class || c == String.class || XString.class.isAssignableFrom(c))) {
				return true;
			}
			return false;
		}
	}

	public final String getFieldValueAsString(Object message, String name)
	{
		if (name == null) {
			throw new IllegalArgumentException("name cannot be null");
		}
		// A dotted name is split into path components, so "header.x" gives two components.
		return getFieldValueAsString(message, name.split("\\."));
	}
	
	// Paths of several components are read reflectively from this entity; a single component uses
	// its reflector, and an unknown name gives null.
	@SuppressWarnings("unchecked")
	public final String getFieldValueAsString(Object message, String[] pathComponents)
	{
		if (pathComponents == null || pathComponents.length == 0) {
			throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		}
		if (pathComponents.length != 1) {
			Object object = UtlReflection.<LogoutRequest>getProperty(this, 0, pathComponents);
			return object == null ? null : object.toString();
		}
		else {
			final IRogFieldReflector<LogoutRequest, ?> reflector = (IRogFieldReflector<LogoutRequest, ?>) _fieldReflectors.get(pathComponents[0]);
			if (reflector != null) {
				final Object val = reflector.getValue(this);
				return val == null ? null : val.toString(); 
			}
			return null;
		}
	}
	
	public final XString getFieldValueAsRawString(Object message, String name)
	{
		if (name == null) {
			throw new IllegalArgumentException("name cannot be null");
		}
		return getFieldValueAsRawString(message, name.split("\\."));
	}
	
	// Same lookup as getFieldValueAsString, with the result wrapped in an XString.
	@SuppressWarnings("unchecked")
	public final XString getFieldValueAsRawString(Object message, String[] pathComponents)
	{
		if (pathComponents == null || pathComponents.length == 0) {
			throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		}
		if (pathComponents.length != 1) {
			Object object = UtlReflection.<LogoutRequest>getProperty(this, 0, pathComponents);
			return object == null ? null : XString.create(object.toString());
		}
		else {
			final IRogFieldReflector<LogoutRequest, ?> reflector = (IRogFieldReflector<LogoutRequest, ?>) _fieldReflectors.get(pathComponents[0]);
			if (reflector != null) {
				final Object val = reflector.getValue(this);
				return val == null ? null : XString.create(val.toString()); 
			}
			return null;
		}
	}
	
	public final boolean appendFieldValueTo(Object message, String name, XString target)
	{
		if (name == null) {
			throw new IllegalArgumentException("name cannot be null");
		}
		return appendFieldValueTo(message, name.split("\\."), target);
	}
	
	// Returns false when the value is missing or the name is unknown; for "header" the reflector
	// throws UnsupportedOperationException.
	@SuppressWarnings("unchecked")
	public final boolean appendFieldValueTo(Object node, String[] pathComponents, XString target)
	{
		if (pathComponents == null || pathComponents.length == 0) {
			throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		}
		if (pathComponents.length != 1) {
			Object object = UtlReflection.<LogoutRequest>getProperty(this, 0, pathComponents);
			if (object == null) {
				return false;
			}
			else {
				target.append(object.toString());
				return true;
			}
		}
		else {
			@SuppressWarnings("rawtypes")
			IRogFieldReflector reflector = _fieldReflectors.get(pathComponents[0]);
			if (reflector != null) {
				return reflector.appendValueTo(this, target);
			}
			return false;
		}
	}
	
	@Override
	public final IStoreObject.EncodingType getContentEncodingType()
	{
		return IStoreObject.EncodingType.Protobuf;
	}
	
	// ===========================================================================
	// Message Specific Methods
	// ===========================================================================
	public final PktPacket serialize() 
	{
		return serializeToPacket();
	}
	@Override
	public final LogoutRequest deserialize(PktPacket packet) 
	{
		return deserializeFromPacket(packet);
	}	

	// ===========================================================================
	// Set Field Value Methods
	// ===========================================================================
	public final IStoreObject setFieldValue(final int id, final Object val)
	{
		return this;
	}

	// ===========================================================================
	// Graph Visitor Support
	// ===========================================================================
	protected final void visitFields(final RogGraphVisitor visitor)
	{
		visitField(visitor, "header", getHeader());
	}

	// Also marks an existing pojo read-only; a pojo created later becomes read-only inside pojo().
	@Override
	public final void setAsReadOnly()
	{
		super.setAsReadOnly();
		if (_pojo != null) {
			_pojo.setAsReadOnly();
		}
	}

	// ===========================================================================
	// Memory Optimization Support
	// ===========================================================================
	public final void saveMemory()
	{
		// SerializedAndPojo is reduced to OnlySerialized, so both forms collapse into the buffer;
		// the other policies are applied as they stand.
		conserveMemory(_storagePolicy == AdmRuntime.DataStoragePolicy.SerializedAndPojo ? AdmRuntime.DataStoragePolicy.OnlySerialized : _storagePolicy);
	}

	// ===========================================================================
	// UtlPool.Item Support
	// ===========================================================================
	@Override
	public int dispose()
	{
		int count = super.dispose();
		if (count < 0 && _pool != null) {
			throw new IllegalStateException("attempt to dispose an already disposed entity");
		}
		if (count == 0 && _pool != null) {
			_pool.put(this);
			_memstats.onEntityDisposed(LogoutRequest.class, MemoryStats.EntityType.Message, true);
		}
		return count;
	}

	@Override
	public void undispose(final UUID id)
	{
		super.undispose(id);
		// Counts the entity as allocated again, marked as a reuse.
		_memstats.onEntityAllocated(LogoutRequest.class, MemoryStats.EntityType.Message, true);
	}
	// ==========================================================================================
	// POJO SPECIFIC FIELD ACCESSORS (ADM META INFO)
	// ==========================================================================================

	public static final int getHeaderFieldId() {
		return 32752;
	}
	// Every accessor below works through pojo(), so any access decodes the message and, under
	// OnlyPojo or SerializedOrPojo, drops the encoded buffer.
	@Override
	@JsonProperty(value = "header")
	public final void setHeader(MessageHeader val) {
		pojo().setHeader(val);
	}
	@Override
	public final void lendHeader(MessageHeader val) {
		pojo().lendHeader(val);
	}
	@JsonProperty(value = "header")
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@Override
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
	@Override
	public final boolean hasHeader() {
		return pojo().hasHeader();
	}
	@Override
	public final void clearHeader() {
		pojo().clearHeader();
	}
	
	// ==========================================================================================
	// DYNAMIC FIELD ACCESSORS
	// ==========================================================================================
	@SuppressWarnings("unchecked")
	public final static <T> IRogFieldReflector<LogoutRequest, T> getFieldReflector(final String name) {
		if (name == null) {
			throw new IllegalArgumentException("name cannot be null");
		}
		return getFieldReflector(name.split("\\."));
	}
	@SuppressWarnings("unchecked")
	public final static <T> IRogFieldReflector<LogoutRequest, T> getFieldReflector(final String[] pathComponents) {
		if (pathComponents == null || pathComponents.length == 0) {
			throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		}
		if (pathComponents.length != 1) {
			throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
		}
		else {
			return (IRogFieldReflector<LogoutRequest, T>) _fieldReflectors.get(pathComponents[0]);
		}
	}
	// The name is looked up exactly, without splitting, so a dotted name returns null.
	public final Object getQueryFieldValue(final String name) {
		if (name == null) {
			throw new IllegalArgumentException("name cannot be null");
		}
		final IRogFieldReflector<LogoutRequest, ?> reflector = _fieldReflectors.get(name);
		return reflector != null ? reflector.getValue(this) : null;
	}
	
	// ===========================================================================
	// UtlPool.Item Support
	// ===========================================================================
	@Override
	public final LogoutRequest init() {
		// Pool hook; reset() disposes members only when memory conservation is configured.
		reset();
		return this;
	}
	@Override
	public final LogoutRequest setPool(final UtlPool<LogoutRequest> pool) {
		_pool = pool;
		return this;
	}
	public final UtlPool<LogoutRequest> getPool() {
		return _pool;
	}

	// Builds a new mapper on each call that detects only annotated members, so the JSON carries
	// just the header; with metadata the payload is wrapped as {"metadata": ..., "data": ...},
	// where either key can be renamed.
	@Override
	public final String toJsonString(boolean includeMetadata, String metadataObjectName, String payloadObjectName) 
	{ 
		final ObjectMapper mapper = new ObjectMapper();
		final boolean indent = Config.getValue("nv.indent.json", false);
		mapper
			.configure(MapperFeature.USE_ANNOTATIONS, true)
			.configure(MapperFeature.AUTO_DETECT_GETTERS, false)
			.configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false)
			.configure(MapperFeature.AUTO_DETECT_FIELDS, false)
			.configure(MapperFeature.AUTO_DETECT_SETTERS, false)
			.configure(MapperFeature.AUTO_DETECT_CREATORS, false)
			.configure(MapperFeature.USE_GETTERS_AS_SETTERS, true)
			.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
			.configure(SerializationFeature.INDENT_OUTPUT, indent)
			;
		// Dates are written in GMT in the given pattern.
		DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		mapper.setDateFormat(dateFormat);
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			if(includeMetadata) {
				StringBuffer sb = new StringBuffer();
				sb.append("{\"").append(metadataObjectName == null ? "metadata" : metadataObjectName).append("\":");
				sb.append(metadataToJsonString()).append(",");
				sb.append(indent ? "\n" : " ");				
				sb.append("\"").append(payloadObjectName == null ? "data" : payloadObjectName).append("\":");
				sb.append(indent ? "\n" : " ");
				baos.write(sb.toString().getBytes("utf-8"));
			}
			mapper.writeValue(baos, this);
			if(includeMetadata) {
				baos.write((indent ? "\n}" : "}").getBytes("utf-8"));
			}
			return new String(baos.toByteArray(),"utf-8");
		} catch (Exception  e) {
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
	
	@Override
	public final String toString() 
	{
		final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		
		final StringBuilder builder = new StringBuilder();
		// Produces the base class string followed by the fields in braces, separated by commas.
		builder.append(super.toString()).append(" {");
		int c = 0;
		// hasHeader goes through pojo(), so calling toString can decode the message.
		if (this.hasHeader()) {
			builder.append((0 == c++ ? "" : ",")).append("Header=").append(getHeader());
		}
		builder.append("}");
		return builder.toString();
	}
}
