/*
 * Holds a message with one optional header field, kept as protobuf bytes in a native IOBuffer, as
 * a decoded Pojo holding a MessageHeader, or as both, depending on the class's storage policy. The
 * header accessors go through pojo(), which decodes the bytes on first use by running a
 * Deserializer with a callback. sync() writes a dirty Pojo back into the entity's own buffer
 * through a Serializer, and every serializeTo variant calls sync first so callers always get
 * current bytes. Entities, Pojos, Serializers and Deserializers come from threaded pools built in
 * the static initializer, with MemoryStats counting allocations, disposals and leaks. A field
 * reflector registered as "header" and "Header" serves queries, and it decodes straight from the
 * bytes when no Pojo is loaded.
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
import com.prilavia.adm.runtime.AdmRuntime.BufferSizer;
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
import com.prilavia.ods.IStoreObject.EncodingType;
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

@AdmGenerated(buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding"
		, encoding = "protobuf"
		, compatLevel = "5.0.0"
		, admVersion = "nvx-rumi-adm v4.0 (build 579)"
		, date = "2/13/25 9:50 PM"
		)
@AdmFactoryInfo(factoryClass = MessageFactory.class, vfid = 132, ofid = 132, typeId = 1)
@JsonPropertyOrder({"header"})
public final class FirstRequest extends RogNode implements IFirstRequest, IIOBufferBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<FirstRequest>, BufferSizer {
	// Argument holder handed to the entity pool. init clears wasCreated and createItem sets it, so
	// whoever passed the holder can see whether the pool built a new entity.
	static final class FirstRequestPoolFactoryItemCreateArgument {
		UUID id;
		boolean wasCreated;
		FirstRequestPoolFactoryItemCreateArgument init(UUID id) {
			this.id = id;
			this.wasCreated = false;
			return this;
		}
	}

	// Entity pool factory, used only when the pool has no free instance. Its argument must be a
	// FirstRequestPoolFactoryItemCreateArgument, because any other type fails the cast.
	private final static class FirstRequestPoolFactory implements UtlPool.Factory<FirstRequest> {
		@Override
		public final FirstRequest createItem(Object arg) {
			FirstRequestPoolFactoryItemCreateArgument _arg = (FirstRequestPoolFactoryItemCreateArgument)arg;
			_arg.wasCreated = true;
			return new FirstRequest(_arg.id);
		}
		@Override
		public final FirstRequest[] createItemArray(int size) {
			return new FirstRequest[size];
		}
	}

	// Called by the entity pool for an evicted entity. It only records a leaked entity in
	// MemoryStats and does nothing with the item itself.
	private final static class FirstRequestPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<FirstRequest> {
		@Override
		public final void process(FirstRequest item) {
			_memstats.onEntityLeaked(FirstRequest.class, EntityType.Message);
		}
	}

	// Pojo pool factory. It ignores its argument and returns a fresh Pojo.
	private final static class FirstRequestPojoPoolFactory implements UtlPool.Factory<Pojo> {
		@Override
		public final Pojo createItem(Object arg) {
			return new Pojo();
		}
		@Override
		public final Pojo[] createItemArray(int size) {
			return new Pojo[size];
		}
	}

	private final static class FirstRequestPojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo> {
		@Override
		public final void process(Pojo item) {
			_memstats.onEntityPojoLeaked(FirstRequest.class, EntityType.Message);
		}
	}

	// Serializer pool factory. It ignores its argument.
	private final static class FirstRequestSerializerPoolFactory implements UtlPool.Factory<Serializer> {
		@Override
		public final Serializer createItem(Object arg) {
			return new Serializer();
		}
		@Override
		public final Serializer[] createItemArray(int size) {
			return new Serializer[size];
		}
	}

	private final static class FirstRequestSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Serializer> {
		@Override
		public final void process(Serializer item) {
			_memstats.onEntitySerializerLeaked(FirstRequest.class, EntityType.Message);
		}
	}

	// Deserializer pool factory. It ignores its argument.
	private final static class FirstRequestDeserializerPoolFactory implements UtlPool.Factory<Deserializer> {
		@Override
		public final Deserializer createItem(Object arg) {
			return new Deserializer();
		}
		@Override
		public final Deserializer[] createItemArray(int size) {
			return new Deserializer[size];
		}
	}

	private final static class FirstRequestDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Deserializer> {
		@Override
		public final void process(Deserializer item) {
			_memstats.onEntityDeserializerLeaked(FirstRequest.class, EntityType.Message);
		}
	}

	// Appends protobuf-encoded fields at native address _addr, with _len as both the write offset
	// and the total written. When a sizer is set, capacity is ensured before each write, and _addr
	// may move to a larger buffer. done() publishes the final length to the bound entity.
	public final static class Serializer implements UtlPool.Item<Serializer>, BufferSizer {
		final private MessageHeader.Serializer _headerSerializer = MessageHeader.Serializer.create(true);

		/**
		 * Bits of _flags. CREATED is set by the constructor and cleared by dispose, so after a
		 * pool get it tells a new instance from a reused one. POOLED marks an instance returned to
		 * its pool. PRIVATE skips MemoryStats accounting.
		 */
		final private static byte FLG_CREATED = 1;
		final private static byte FLG_POOLED = 2;
		final private static byte FLG_PRIVATE = 4;

		final private static MemoryStats _memstats = MemoryStats.getInstance();

		private FirstRequest _entity;
		private int _len;
		private long _addr;
		private BufferSizer _sizer;
		private UtlPool<Serializer> _pool;
		private byte _flags;

		/**
		 * Takes an instance from the pool. For non-private use it records an allocation, passing
		 * !isCreated(): false for a freshly constructed serializer and true for one that came back
		 * through dispose.
		 */
		public final static Serializer create(boolean pvt) {
			final Serializer serializer = _entitySerializerPool.get(null);
			if (pvt) serializer.setPrivate();
			else {
				serializer.clearPrivate();
				_memstats.onEntitySerializerAllocated(FirstRequest.class, EntityType.Message , !serializer.isCreated());
			}
			return serializer.clearPooled();
		}

		public final static Serializer create() {
			return create(false);
		}

		Serializer() {
			setCreated();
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
		 * Does nothing without a sizer; otherwise it adopts the possibly relocated address the
		 * sizer returns.
		 */
		private final void ensureCapacity(int val) {
			if (_sizer != null) {
				_addr = _sizer.ensureCapacity(_addr, val);
			}
		}

		/**
		 * Writing starts at offset 0 of the entity's serialized buffer, which must already exist.
		 * _entity is set after the call because init(long, int) clears it.
		 */
		final Serializer init(FirstRequest entity) {
			init(entity.getSerializedBuffer(), 0);
			_entity = entity;
			return this;
		}

		/**
		 * Unbinds any entity, so done() will not write a length into an entity from earlier use.
		 * len is where appending resumes, so 0 overwrites from the start.
		 */
		public final Serializer init(long addr, int len) {
			this._entity = null;
			this._len = len;
			this._addr = addr;
			return this;
		}

		public final Serializer init(IOBuffer buffer, int len) {
			return init(buffer.getNativeAddress(), len);
		}

		public final Serializer init(IOBuffer buffer) {
			return init(buffer.getNativeAddress(), 0);
		}

		public final Serializer setSizer(BufferSizer sizer) {
			this._sizer = sizer;
			return this;
		}

		public final boolean hasSizer() {
			return _sizer != null;
		}

		/**
		 * A zero address counts as uninitialized, and every write or read method throws until init
		 * is given a non-zero one.
		 */
		public final boolean isInitialized() {
			return _addr != 0;
		}

		public final int getSerializedLength() {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			return _len;
		}

		/**
		 * Copies the bytes written so far, [0, _len), into buffer at offset, after checking that
		 * the room left after offset is at least _len.
		 */
		public final void getTo(IOBuffer buffer, int offset) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if ((buffer.getLength() - offset) < _len) throw new IllegalArgumentException("not enough space in supplied buffer");
			buffer.putFrom(offset, _addr, 0, _len);
		}

		public final int getTo(long addr, int offset) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			IOBuffer.copy(_addr, 0, addr, offset, _len);
			return _len;
		}

		/**
		 * Appends raw bytes at the current end and advances _len. Without a sizer the caller must
		 * guarantee the room.
		 */
		public final void putFrom (IOBuffer buffer, int offset, int len) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (hasSizer()) ensureCapacity(_len + len);
			buffer.getTo(offset, _addr, _len, len);
			_len += len;
		}

		public final void putFrom (long addr, int offset, int len) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (hasSizer()) ensureCapacity(_len + len);
			IOBuffer.copy(addr, offset, _addr, _len, len);
			_len += len;
		}

			/**
			 * Syncs the header so its buffer holds its current encoding, then writes the tag, the
			 * length varint and the bytes. The tag 32752 << 3 | 2 (wire type 2, length-delimited)
			 * is 262018, which takes three varint bytes, so a 10-byte header adds 3 + 1 + 10 = 14
			 * to _len. A null value writes nothing.
			 */
			public final Serializer header(MessageHeader val) {
				if (!isInitialized()) throw new IllegalStateException("not initialized");
				if (val == null) return this;
				val.sync();
				final int serializedEntityLength = val.getSerializedBufferLength();
				if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, serializedEntityLength));
				_len += IOBuffer.putVarint32(_addr, _len, 32752 << 3 | 2);
				_len += IOBuffer.putVarint32(_addr, _len, serializedEntityLength);
				// The return value of serializeTo is not used; _len advances by the length read
				// before the copy.
				val.serializeTo(_addr, _len);
				_len += serializedEntityLength;
				return this;
			}

			/**
			 * Embeds another serializer's output as the header field, using its written length as
			 * the field length.
			 */
			public final Serializer header(MessageHeader.Serializer val) {
				if (!isInitialized()) throw new IllegalStateException("not initialized");
				if (val == null) return this;
				if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength()));
				_len += IOBuffer.putVarint32(_addr, _len, 32752 << 3 | 2);
				_len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
				_len += val.getTo(_addr, _len);
				return this;
			}

			/**
			 * Embeds the byte range a header Deserializer points at, copied without decoding.
			 */
			public final Serializer header(MessageHeader.Deserializer val) {
				if (!isInitialized()) throw new IllegalStateException("not initialized");
				if (val == null) return this;
				if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength()));
				_len += IOBuffer.putVarint32(_addr, _len, 32752 << 3 | 2);
				_len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
				_len += val.getTo(_addr, _len);
				return this;
			}

			/**
			 * A null buffer with zero offset and length still writes the tag and a zero length, so
			 * the message then carries a present but empty header.
			 */
			public final Serializer header(IOBuffer val, int offset, int len) {
				if (!isInitialized()) throw new IllegalStateException("not initialized");
				if (val == null && (offset > 0 || len > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
				if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, len));
				_len += IOBuffer.putVarint32(_addr, _len, 32752 << 3 | 2);
				_len += IOBuffer.putVarint32(_addr, _len, len);
				if (val != null) val.getTo(offset, _addr, _len, len);
				_len += len;
				return this;
			}

			/**
			 * Same as the IOBuffer form, with address 0 standing for no buffer; a zero length
			 * writes an empty, present header.
			 */
			public final Serializer header(long addr, int offset, int len) {
				if (!isInitialized()) throw new IllegalStateException("not initialized");
				if (addr == 0 && (offset > 0 || len > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
				if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, len));
				_len += IOBuffer.putVarint32(_addr, _len, 32752 << 3 | 2);
				_len += IOBuffer.putVarint32(_addr, _len, len);
				if (addr != 0) IOBuffer.copy(addr, offset, _addr, _len, len);
				_len += len;
				return this;
			}

		/**
		 * Call after the last field. It stores _len as the bound entity's serialized length, if
		 * init(entity) was used, and returns it.
		 */
		public final int done() {
			if (_entity != null) _entity.setSerializedBufferLength(_len);
			return _len;
		}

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
		 * Clears CREATED and the sizer before returning to the pool, so a reused serializer cannot
		 * grow a previous entity's buffer. Without a pool the instance is simply dropped.
		 */
		final void dispose() {
			clearCreated();
			_sizer = null;
			if (_pool != null) {
				setPooled();
				_pool.put(this);
				if (!isPrivate()) _memstats.onEntitySerializerDisposed(FirstRequest.class, EntityType.Message, true);
			}
		}

		/**
		 * BufferSizer entry point. It delegates to this serializer's own sizer and keeps the
		 * returned address as the new write base.
		 */
		public final long ensureCapacity(long addr, int capacity) {
			return _addr = _sizer.ensureCapacity(addr, capacity);
		}
	}

	// Walks the protobuf fields in [_offset, _offset + _len) at _addr. For field 32752 it hands
	// the embedded bytes to Callback.handleHeader; other fields are skipped by wire type. stop()
	// ends the walk after the current field.
	public final static class Deserializer implements UtlPool.Item<Deserializer> {
		/**
		 * Lets a callback implement only the fields it cares about, because the default ignores
		 * the header.
		 */
		public static abstract class AbstractCallbackImpl implements Callback {
			@Override
			public void handleHeader(MessageHeader.Deserializer val) {
				// empty body
			}
		}

		public static interface Callback {

			void handleHeader(MessageHeader.Deserializer val);

		}

		/**
		 * The same instance is re-pointed for every header field found, so a callback must consume
		 * it before returning instead of keeping it.
		 */
		final private MessageHeader.Deserializer _headerDeserializer = MessageHeader.Deserializer.create(true);

		final private static byte FLG_CREATED = 1;
		final private static byte FLG_POOLED = 2;
		final private static byte FLG_PRIVATE = 4;

		final private static MemoryStats _memstats = MemoryStats.getInstance();

		/**
		 * Receives the byte count of the varint most recently read by getVarint32. run reads it
		 * right after each call, before the next read overwrites it.
		 */
		final private IOBuffer.VarintDeserializeLength _varintDeserializeLength = new IOBuffer.VarintDeserializeLength();

		private long _addr;
		private int _offset;
		private int _len;
		private boolean _stopped;
		private UtlPool<Deserializer> _pool;
		private byte _flags;

		public final static Deserializer create(boolean pvt) {
			final Deserializer deserializer = _entityDeserializerPool.get(null);
			if (pvt) deserializer.setPrivate();
			else {
				deserializer.clearPrivate();
				_memstats.onEntityDeserializerAllocated(FirstRequest.class, EntityType.Message , !deserializer.isCreated());
			}
			return deserializer.clearPooled();
		}

		public final static Deserializer create() {
			return create(false);
		}

		Deserializer() {
			setCreated();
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
		 * Records the range only, without copying, so the memory must stay valid and unchanged
		 * until run finishes.
		 */
		public final Deserializer init(long addr, int offset, int len) {
			this._addr = addr;
			this._offset = offset;
			this._len = len;
			return this;
		}

		public final Deserializer init(IOBuffer buffer, int offset, int len) {
			this._addr = buffer.getNativeAddress();
			this._offset = offset;
			this._len = len;
			return this;
		}

		public final boolean isInitialized() {
			return _addr != 0;
		}

		public final int getSerializedLength() {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			return _len;
		}

		public final void getTo(IOBuffer buffer, int offset) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if ((buffer.getLength() - offset) < _len) throw new IllegalArgumentException("not enough space in supplied buffer");
			buffer.putFrom(offset, _addr, _offset, _len);
		}

		public final int getTo(long addr, int offset) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			IOBuffer.copy(_addr, _offset, addr, offset, _len);
			return _len;
		}

		/**
		 * Decodes field by field until the range ends or stop() is called. Worked case: three tag
		 * bytes for 262018, a length byte 5 and five payload bytes. At pos 0, tlen is 3 and flen
		 * is 5, the header view starts at 4, flen becomes 6, and pos moves to 9, which equals lim.
		 */
		public final void run(Callback cb) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			long addr = _addr;
			int lim = _offset + _len, pos = _offset, tlen, flen;
			// Cleared on each run, so a stop() from an earlier run does not cut this one short.
			_stopped = false;
			while (!_stopped && pos < lim) {
				// The tag's low three bits are the wire type and the rest is the field number;
				// _varintDeserializeLength now holds the tag's byte length.
				int ftag = IOBuffer.getVarint32(addr, pos, _varintDeserializeLength);
				final int ftype = ftag & 0x07;
				switch (ftag >>> 3) {
				case 32752:
					// The header must be length-delimited; any other wire type for this field
					// number is treated as corrupt input.
					if (ftype != 2) throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32752");
					tlen = _varintDeserializeLength.value;
					flen = IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
					cb.handleHeader(_headerDeserializer.init(addr, pos+tlen+_varintDeserializeLength.value, flen));
					// Adds the length prefix's own size so the skip below passes prefix and
					// payload together.
					flen += _varintDeserializeLength.value;
					break;
				default:
					switch (ftype) {
					// For a varint value, only its byte length matters for skipping.
					case 0: // varint
						tlen = _varintDeserializeLength.value;
						IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
						flen = _varintDeserializeLength.value;
						break;
					// Wire type 1 is a fixed 64-bit value of 8 bytes.
					case 1:
						tlen = _varintDeserializeLength.value;
						flen = 8;
						break;
					// Length-delimited: the skip covers the length prefix plus the payload length
					// it gives.
					case 2:
						tlen = _varintDeserializeLength.value;
						flen = IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
						flen += _varintDeserializeLength.value;
						break;
					// Wire type 5 is a fixed 32-bit value of 4 bytes.
					case 5:
						tlen = _varintDeserializeLength.value;
						flen = 4;
						break;
					default:
						// Wire types 3, 4, 6 and 7 cannot be skipped here. The message re-reads
						// the tag to report its field number.
						throw new IllegalStateException("corrupt field - #" + (IOBuffer.getVarint32(addr, pos, _varintDeserializeLength) >>> 3));
					}
				}
				// Runs after the callback, so a stop() inside handleHeader still lets the position
				// move past the current field before the loop test.
				pos += tlen + flen;
			}
		}

		public final void stop() {
			_stopped = true;
		}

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

		final void dispose() {
			clearCreated();
			if (_pool != null) {
				setPooled();
				_pool.put(this);
				if (!isPrivate()) _memstats.onEntityDeserializerDisposed(FirstRequest.class, EntityType.Message, true);
			}
		}
	}

	// Decoded form of the message. It holds the header in _usrHeader, with its presence in bit 0x1
	// of _fieldBitmask. _dirty means the Pojo may differ from the entity's bytes, and _readonly
	// makes every header setter throw.
	public final static class Pojo implements UtlPool.Item<Pojo> {
		final private static byte FLG_CREATED = 1;
		final private static byte FLG_POOLED = 2;
		final private static byte FLG_PRIVATE = 4;
		final private static byte FLG_ONLY_POJOS = 8;

		/**
		 * Forwards each header found by Deserializer.run to setHeaderFrom, which is how
		 * deserialize fills this Pojo.
		 */
		private final class DeserializationCallback implements Deserializer.Callback {
			public final void handleHeader(MessageHeader.Deserializer val) {
				setHeaderFrom(val);
			}
		}

		final private static MemoryStats _memstats = MemoryStats.getInstance();

		/**
		 * One long covers the single field; bit 0x1 is the header's presence flag.
		 */
		final private long[] _fieldBitmask = new long[1];
		final private DeserializationCallback _deserializationCallback = new DeserializationCallback();

		private UtlPool<Pojo> _pool;
		private boolean _initialized, _readonly, _dirty;
		private byte _flags;

			private MessageHeader _usrHeader;

		public final static Pojo create(boolean pvt) {
			final Pojo pojo = _entityPojoPool.get(null);
			if (pvt) pojo.setPrivate();
			else {
				pojo.clearPrivate();
				_memstats.onEntityPojoAllocated(FirstRequest.class, EntityType.Message , !pojo.isCreated());
			}
			return pojo.clearPooled();
		}

		public final static Pojo create() {
			return create(false);
		}

		Pojo() {
			setCreated();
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
		 * FLG_ONLY_POJOS makes the setters and serialize put the header into pojo mode via
		 * pojo(true).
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

			public final boolean hasHeader() {
				return (_fieldBitmask[0] & 0x00000001) != 0;
			}

			/**
			 * Returns null whenever the presence bit is clear.
			 */
			public final MessageHeader getHeader() {
				return hasHeader() ? _usrHeader : null;
			}

			/**
			 * Clears the target first, so a missing header leaves it empty. The copy goes through
			 * the header's synced bytes, so the target does not share state with _usrHeader.
			 * Afterwards pojo(true) is re-applied to _usrHeader in only-pojo mode, as setHeader
			 * and serialize also do.
			 */
			public final void getHeaderTo(MessageHeader to) {
				to.clear();
				if (!hasHeader()) return;
				_usrHeader.sync();
				to.deserializeFrom(_usrHeader.getSerializedBuffer(), 0, _usrHeader.getSerializedBufferLength());
				if (isOnlyPojos()) _usrHeader.pojo(true);
			}

			/**
			 * Calls acquire on the header before returning it, so the caller holds a reference
			 * alongside this Pojo's. It returns null when there is no header.
			 */
			public final MessageHeader takeHeader() {
				if (_usrHeader != null) _usrHeader.acquire();
				return _usrHeader;
			}

			/**
			 * The same instance is a no-op and null clears the field. A replaced header is
			 * cleared, not disposed, and the new value is stored without acquire, unlike
			 * lendHeader.
			 */
			public final void setHeader(MessageHeader val) {
				if (_readonly) throw new IllegalStateException("node is read only");
				if (_usrHeader == val) return;
				if (val == null) {
					clearHeader();
					return;
				}
				if (_usrHeader != null) _usrHeader.clear();
				_usrHeader = val;
				if (isOnlyPojos()) _usrHeader.pojo(true);
				_fieldBitmask[0] |= 0x00000001;
				_dirty = true;
			}

			/**
			 * Always builds a new MessageHeader. A zero-length source gives a present but empty
			 * header, since presence is set either way.
			 */
			public final void setHeaderFrom(MessageHeader.Deserializer deserializer) {
				if (_readonly) throw new IllegalStateException("node is read only");
				if (deserializer == null) {
					clearHeader();
					return;
				}
				if (_usrHeader != null) _usrHeader.clear();
				_usrHeader = MessageHeader.create();
				if (deserializer.getSerializedLength() > 0) _usrHeader.deserializeFrom(deserializer);
				if (isOnlyPojos()) _usrHeader.pojo(true);
				_fieldBitmask[0] |= 0x00000001;
				_dirty = true;
			}

			/**
			 * Like setHeader, but acquires the value first and does not apply pojo(true), even in
			 * only-pojo mode.
			 */
			public final void lendHeader(MessageHeader val) {
				if (_readonly) throw new IllegalStateException("node is read only");
				if (_usrHeader == val) return;
				if (val == null) {
					clearHeader();
					return;
				}
				if (_usrHeader != null) _usrHeader.clear();
				val.acquire();
				_usrHeader = val;
				_fieldBitmask[0] |= 0x00000001;
				_dirty = true;
			}

			/**
			 * Throws on a read-only Pojo even when there is nothing to clear. Unlike replacement
			 * in setHeader, clearing disposes the header.
			 */
			public final void clearHeader() {
				if (_readonly) throw new IllegalStateException("node is read only");
				if (!hasHeader()) return;
				_usrHeader.dispose();
				_usrHeader = null;
				_fieldBitmask[0] &= ~0x00000001;
				_dirty = true;
			}

		/**
		 * readOnly is reset first so that clearHeader cannot throw. The Pojo is left dirty, so the
		 * next sync writes an empty encoding.
		 */
		public final void clear() {
			_readonly = false;
			clearHeader();
			_fieldBitmask[0] = 0;
			_dirty = true;
		}

			/**
			 * Exact size serialize will write. A dirty header is measured by its pojo, a clean one
			 * by its buffer length, and the total is 0 when the header is absent.
			 */
			public final int getSerializedLength() {
				int len = 0;
				if (hasHeader()) len += _usrHeader.hasDirtyPojo() ? ProtobufUtil.varlenFieldSerializedLength(32752, _usrHeader.pojo().getSerializedLength()) : ProtobufUtil.varlenFieldSerializedLength(32752, _usrHeader.getSerializedBufferLength());
				return len;
			}

		/**
		 * Writes the header field if present and returns done(). With no header and a serializer
		 * started at 0, the result is 0.
		 */
		public final int serialize(Serializer serializer) {
			if (!serializer.isInitialized()) throw new IllegalArgumentException("serializer not initialized");
				if (hasHeader()) {
					serializer.header(_usrHeader);
					if (isOnlyPojos()) _usrHeader.pojo(true);
				}
			return serializer.done();
		}

		/**
		 * Clears first so that no header from an earlier decode survives. _initialized is set even
		 * when the bytes hold no header, which marks the empty result as loaded.
		 */
		public final void deserialize(Deserializer deserializer) {
			if (!deserializer.isInitialized()) throw new IllegalArgumentException("deserializer not initialized");
			clear();
			deserializer.run(_deserializationCallback);
			_initialized = true;
		}

		/**
		 * clear leaves the Pojo dirty, so reset also clears _dirty and _initialized.
		 * FirstRequest.pojo() then decodes the bytes again on next use.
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
		 * Clears CREATED and, only when a pool is set, returns the Pojo to it and records the
		 * disposal unless private.
		 */
		final void dispose() {
			clearCreated();
			if (_pool != null) {
				setPooled();
				_pool.put(this);
				if (!isPrivate()) _memstats.onEntityPojoDisposed(FirstRequest.class, EntityType.Message, true);
			}
		}
	}

		// Field-level decoder for the reflector. run walks an entity's bytes, copies the first
		// header into _value and stops the walk there. _flags is reset per run, so wasSet reflects
		// only the latest run.
		private static final class HeaderDeserializer extends Deserializer.AbstractCallbackImpl {

			private final static byte FLG_WASRUN = 1;
			private final static byte FLG_WASSET = 1 << 1;

			private final com.prilavia.service.messages.MessageHeader _value = MessageHeader.create();

			private com.prilavia.service.messages.FirstRequest.Deserializer _deserializer;
			private byte _flags;

			private final void setWasRun() {
				_flags |= FLG_WASRUN;
			}

			private final void setWasSet() {
				_flags |= FLG_WASSET;
			}

			/**
			 * The run flag is set only after the walk returns, so it stays clear if decoding
			 * throws.
			 */
			final void run(final com.prilavia.service.messages.FirstRequest.Deserializer deserializer) {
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
			public final void handleHeader(com.prilavia.service.messages.MessageHeader.Deserializer val) {
				// _value is overwritten only when a header is found and keeps its old content
				// otherwise, so callers check wasSet before using it.
				_value.deserializeFrom(val);
				setWasSet();
				_deserializer.stop();
			}
		}

		// Reflector for the header field. It reads through the Pojo when one is loaded; otherwise
		// it decodes just the header from the serialized bytes, without building a Pojo.
		private final static RogNonTransactionalField<FirstRequest, MessageHeader> _headerReflector = new RogNonTransactionalField<FirstRequest, MessageHeader>("header", FirstRequest.class, "header", MessageHeader.class, null) {
			private static final long serialVersionUID = 1L;

			private final ThreadLocal<HeaderDeserializer> _fieldDeserializer = new ThreadLocal<HeaderDeserializer>();

			// One HeaderDeserializer per thread, so concurrent reflection calls do not share
			// _value.
			private final HeaderDeserializer getFieldDeserializer() {
				HeaderDeserializer fieldDeserializer = _fieldDeserializer.get();
				if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new HeaderDeserializer());
				return fieldDeserializer;
			}

			// With a loaded Pojo it asks the Pojo. Otherwise it decodes from the bytes through
			// deserializer(true), which creates an empty buffer if none exists, and the finally
			// block returns that deserializer to its pool even when decoding throws.
			private final boolean resolveFieldValue(FirstRequest node) {
				if (node.hasPojo()) {
					@SuppressWarnings("deprecation")
					boolean exists = node.hasHeader();
					return exists;
				}
				else {
					FirstRequest.Deserializer entityDeserializer = node.deserializer(true);
					try {
						HeaderDeserializer fieldDeserializer = getFieldDeserializer();
						fieldDeserializer.run(entityDeserializer);
						return fieldDeserializer.wasSet();
					}
					finally {
						node.disposeDeserializer();
					}
				}
			}

			// On the bytes path, this returns this thread's shared _value as filled by the
			// preceding resolveFieldValue call. The next resolution on the thread overwrites it.
			private final MessageHeader getResolvedFieldValue(FirstRequest node) {
				if (node.hasPojo()) {
					@SuppressWarnings("deprecation")
					com.prilavia.service.messages.MessageHeader fieldValue = node.getHeader();
					return fieldValue;
				}
				else {
					return getFieldDeserializer()._value;
				}
			}

			@Override
			@SuppressWarnings("deprecation")
			public final void setValue(FirstRequest node, MessageHeader value) {
				// A null value clears the header instead of storing null.
				if (value == null) {
					node.clearHeader();
				}
				else {
					node.setHeader(value);
				}
			}

			@Override
			@SuppressWarnings("deprecation")
			public final boolean hasValue(FirstRequest node) {
				return resolveFieldValue(node);
			}

			@Override
			@SuppressWarnings("deprecation")
			public final MessageHeader getValue(FirstRequest node) {
				return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
			}

			// Text appending is not supported, so appendFieldValueTo on "header" throws.
			@Override
			public final boolean appendValueTo(FirstRequest node, XString target) {
				throw new UnsupportedOperationException();
			}

		};

	// Exact-match lookups; both spellings map to the same reflector.
	final private static HashMap<String, IRogFieldReflector<FirstRequest, ?>> _fieldReflectors;
	static {
		_fieldReflectors = new HashMap<String, IRogFieldReflector<FirstRequest, ?>>(1);

			_fieldReflectors.put("Header", _headerReflector);
			_fieldReflectors.put("header", _headerReflector);
		}

	// Decides whether reset() disposes the buffer, Pojo, serializer and deserializer, or keeps
	// them for reuse.
	final private static boolean _conserveMemory = Config.conserveMemory();
	// Chooses between bytes, Pojo, or both for every FirstRequest. pojo(), saveMemory and the
	// deserialize methods all consult it.
	final private static DataStoragePolicy _storagePolicy = AdmRuntime.getDataStoragePolicyForMessages(FirstRequest.class);

	final private static MemoryStats _memstats = MemoryStats.getInstance();
	final private static FirstRequestPoolFactory _firstRequestFactory;
	final private static FirstRequestPojoPoolFactory _firstRequestPojoFactory;
	final private static FirstRequestSerializerPoolFactory _firstRequestSerializerFactory;
	final private static FirstRequestDeserializerPoolFactory _firstRequestDeserializerFactory;
	final static UtlPool<FirstRequest> _entityPool;
	final static UtlPool<Pojo> _entityPojoPool;
	final static UtlPool<Serializer> _entitySerializerPool;
	final static UtlPool<Deserializer> _entityDeserializerPool;

	static {
		_firstRequestFactory = new FirstRequestPoolFactory();
		_firstRequestPojoFactory = new FirstRequestPojoPoolFactory();
		_firstRequestSerializerFactory = new FirstRequestSerializerPoolFactory();
		_firstRequestDeserializerFactory = new FirstRequestDeserializerPoolFactory();
		// Every pool is threaded, with parameters adjusted per class by
		// AdmRuntime.configurePoolParams. An eviction receiver reports leaks of each kind.
		_entityPool = UtlPool.create("protobuf.entity", "FirstRequestProtobufEntity.-100.1"
			, _firstRequestFactory
			, AdmRuntime.configurePoolParams(FirstRequest.class, UtlPool.Params.create().setThreaded(true))
			)
			.setEvictedItemReceiver(new FirstRequestPoolEvictedItemReceiver());
		_entityPojoPool = UtlPool.create("protobuf.entity.pojo", "FirstRequestProtobufEntityPojo.-100.1"
			, _firstRequestPojoFactory
			, AdmRuntime.configurePoolParams(Pojo.class, UtlPool.Params.create().setThreaded(true))
			)
			.setEvictedItemReceiver(new FirstRequestPojoPoolEvictedItemReceiver());
		_entitySerializerPool = UtlPool.create("protobuf.entity.serializer", "FirstRequestProtobufEntitySerializer.-100.1"
			, _firstRequestSerializerFactory
			, AdmRuntime.configurePoolParams(Serializer.class, UtlPool.Params.create().setThreaded(true))
			)
			.setEvictedItemReceiver(new FirstRequestSerializerPoolEvictedItemReceiver());
		_entityDeserializerPool = UtlPool.create("protobuf.entity.deserializer", "FirstRequestProtobufEntityDeserializer.-100.1"
			, _firstRequestDeserializerFactory
			, AdmRuntime.configurePoolParams(Deserializer.class, UtlPool.Params.create().setThreaded(true))
			)
			.setEvictedItemReceiver(new FirstRequestDeserializerPoolEvictedItemReceiver());
	}

	private UtlPool<FirstRequest> _pool;

	// _serializedBufferLength counts the valid encoded bytes, which may be fewer than the buffer's
	// length or capacity.
	private IOBuffer _serializedBuffer;
	private int _serializedBufferLength;

	// Created lazily and kept until disposed, so repeated syncs and decodes reuse the same
	// instances.
	private Serializer _serializer;
	private Deserializer _deserializer;
	private Pojo _pojo;

	public static final FirstRequest[] EMPTY_ARRAY = new FirstRequest[0];

	// Registers this entity as its own message reflector and records an allocation with false,
	// marking a new instance.
	FirstRequest(UUID id) {
		super((short) 132, (short) 132, (short) 1, id, false);
		setMessageReflector(this);
		setMessage(4, this);
		_memstats.onEntityAllocated(FirstRequest.class, EntityType.Message, false);
	}

	public static FirstRequest create() {
		return MessageFactory.createFirstRequest();
	}

	public static FirstRequest create(UUID id) {
		return MessageFactory.createFirstRequest(id);
	}

	@Deprecated
	public final static FirstRequest createFrom(ByteBuffer val) {
		return FirstRequest.create().deserializeFrom(val);
	}

	@Deprecated
	public final static FirstRequest createFrom(byte[] val) {
		return FirstRequest.create().deserializeFromByteArray(val);
	}

	public final static XString getGlobalTypeString() {
		// Integer.toHexString(-132) yields ffffff7c, so the result is "ffffff7c-1".
		return XString.create(Integer.toHexString(-132) + "-" + Integer.toHexString(1));
	}

	// Makes the buffer hold at least len bytes. MemoryStats changes only when capacity grows:
	// going from 1024 to 2048 records 1024 disposed and 2048 allocated, while a request that fits
	// records nothing.
	private final IOBuffer serializedBuffer(int len) {
		final IOBuffer oldBuffer = _serializedBuffer;
		final int oldCapacity = oldBuffer != null ? oldBuffer.getCapacity() : 0;
		_serializedBuffer = IOBuffer.ensureCapacity(this._serializedBuffer, len, false);
		final int newCapacity = _serializedBuffer.getCapacity();
		if (newCapacity > oldCapacity) {
			if (oldBuffer != null) _memstats.onEntityDataDisposed(FirstRequest.class, EntityType.Message, oldCapacity, true);
			_memstats.onEntityDataAllocated(FirstRequest.class, EntityType.Message, newCapacity);
		}
		return _serializedBuffer;
	}

	public final boolean hasSerializedBuffer() {
		return this._serializedBuffer != null;
	}

	@JsonIgnore
	public final IOBuffer getSerializedBuffer() {
		return this._serializedBuffer;
	}

	@Deprecated
	@JsonIgnore
	public final IOBuffer getBackingBuffer() {
		return getSerializedBuffer();
	}

	final void setSerializedBufferLength(int val) {
		this._serializedBufferLength = val;
	}

	@JsonIgnore
	public final int getSerializedBufferLength() {
		return _serializedBufferLength;
	}

	@Deprecated
	@JsonIgnore
	public final int getSerializeToNativeLength() {
		return _serializedBufferLength;
	}

	// Sizes the buffer to at least length before binding, because init(this) starts writing at
	// offset 0 of that buffer. With auto-resize this entity becomes the sizer, so later writes can
	// grow the buffer.
	public final Serializer serializer(int length, boolean autoResizeTargetBuffer) {
		if (_serializer == null) _serializer = Serializer.create();
		serializedBuffer(length);
		if (autoResizeTargetBuffer) _serializer.setSizer(this);
		return _serializer.init(this);

	}

	public final Serializer serializer(int minimumLength) {
		return serializer(minimumLength, true);
	}

	public final Serializer serializer() {
		return serializer(1024, true);
	}

	// Returns addr unchanged when capacity fits the buffer's length. Otherwise it grows to
	// capacity if that fits the current capacity, else to the larger of capacity and double the
	// capacity: with capacity 1024, a request of 1500 gives 2048 and a request of 5000 gives 5000.
	@Override
	public final long ensureCapacity(long addr, int capacity) {
		if (capacity <= _serializedBuffer.getLength()) return addr;
		int newLength = capacity <= _serializedBuffer.getCapacity() ? capacity : Math.max(capacity, _serializedBuffer.getCapacity() * 2);
		_serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, newLength, true);
		return _serializedBuffer.getNativeAddress();
	}

	// Covers [0, _serializedBufferLength). With createBuffer false and no buffer it throws; with
	// true an empty buffer is made, giving an empty decode.
	public final Deserializer deserializer(boolean createBuffer) {
		if (!hasSerializedBuffer() && createBuffer) serializedBuffer(0);
		if (!hasSerializedBuffer()) throw new IllegalStateException("no backing serialized buffer");
		if (_deserializer == null) _deserializer = Deserializer.create();
		return _deserializer.init(this._serializedBuffer, 0, this._serializedBufferLength);
	}

	public final Deserializer deserializer() {
		return deserializer(false);
	}

	// A Pojo that was reset counts as absent until it is initialized again.
	public final boolean hasPojo() {
		return _pojo != null && _pojo.isInitialized();
	}

	public final boolean hasDirtyPojo() {
		return hasPojo() && _pojo.isDirty();
	}

	// Creates the Pojo lazily and re-sets the only-pojo flag on every call. On first use it
	// decodes the bytes and marks the result clean, or starts empty when no bytes exist, and
	// inherits read-only. With onlyPojos it then drops the bytes through conserveMemory.
	@SuppressWarnings("deprecation")
	public final Pojo pojo(boolean onlyPojos) {
		if (_pojo == null) {
			// Marks the node dirty through recordAsDirty when the policy is anything but
			// SerializedAndPojo.
			if (_storagePolicy != DataStoragePolicy.SerializedAndPojo) recordAsDirty();
			_pojo = Pojo.create();
		}
		if (onlyPojos) _pojo.setOnlyPojos();
		else _pojo.clearOnlyPojos();
		if (!_pojo.isInitialized()) {
			if (hasSerializedBuffer()) {
				_pojo.deserialize(deserializer());
				_pojo.clearDirty();
			}
			else {
				_pojo.setInitialized();
			}
			if (super.readOnly) _pojo.setAsReadOnly();
		}
		if (onlyPojos) conserveMemory(DataStoragePolicy.OnlyPojo);

		return _pojo;
	}

	// Only-pojo mode applies when the policy is OnlyPojo or SerializedOrPojo.
	public final Pojo pojo() {
		return pojo(_storagePolicy == DataStoragePolicy.OnlyPojo
			|| _storagePolicy == DataStoragePolicy.SerializedOrPojo);
	}

	// Reports the freed capacity and zeroes the length, so later reads see an empty message until
	// new bytes arrive.
	public final void disposeSerializedBuffer() {
		if (hasSerializedBuffer()) {
			int capacity = _serializedBuffer.getCapacity();
			_serializedBuffer.dispose();
			_memstats.onEntityDataDisposed(FirstRequest.class, EntityType.Message, capacity, true);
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

	// With sync, Pojo edits are written to the bytes before the Pojo is returned to its pool;
	// without it they are lost.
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

	// Drops whichever representation the policy does not keep; other policies, including
	// SerializedAndPojo, change nothing.
	private final void conserveMemory(DataStoragePolicy policy) {
		switch (policy) {
		case OnlySerialized:
			// Syncs first so Pojo edits reach the bytes before the Pojo is disposed.
			sync();
			disposeSerializer();
			disposeDeserializer();
			disposePojo(false);
			break;
		case OnlyPojo:
			disposeSerializer();
			disposeDeserializer();
			// The Pojo must be decoded before the bytes are freed, or the content would be lost.
			// pojo(false) does not re-enter this method.
			if (_pojo == null || !_pojo.isInitialized()) pojo(false);
			disposeSerializedBuffer();
			// Forced dirty because the bytes are gone, so the next sync rebuilds them from the
			// Pojo.
			_pojo.forceDirty();
			break;
		case SerializedOrPojo:
			disposeSerializer();
			disposeDeserializer();
			// Bytes are dropped only when a loaded Pojo holds the content.
			if (_pojo != null && _pojo.isInitialized()) {
				disposeSerializedBuffer();
				_pojo.forceDirty();
			}
			break;
		default:
		}
	}

	// With disposeMembers false, the Pojo and buffer stay allocated for reuse: the Pojo is reset
	// and the length set to 0. With true, both are released.
	public final void clear(boolean disposeMembers) {
		if (_pojo != null) {
			if (disposeMembers) disposePojo(false);
			else _pojo.reset();
		}
		if (disposeMembers) disposeSerializedBuffer();
		else _serializedBufferLength = 0;
		this.readOnly = false;
	}

	public final void clear() {
		clear(false);
	}

	@Deprecated
	public final void clearContent() {
		clear();
	}

	public final void reset(boolean disposeMembers) {
		clear(disposeMembers);
		if (disposeMembers) {
			disposeSerializer();
			disposeDeserializer();
		}
	}

	// Whether members are disposed comes from the conserveMemory configuration.
	public final void reset() {
		reset(_conserveMemory);
	}

	// Uses the shared MessageFactory mapper; checked exceptions are wrapped in RuntimeException.
	public final String serializeToRawJson() {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			MessageFactory.mapper.writeValue(baos, this);
			return new String(baos.toByteArray(), "utf-8");
		} catch (Exception e) {
			if (e instanceof RuntimeException) throw (RuntimeException)e;
			throw new RuntimeException(e);
		}
	}

	// Syncs, then appends this message's whole encoding to the serializer's output and returns its
	// length.
	public final int serializeTo(Serializer serializer) {
		sync();
		if (hasSerializedBuffer()) serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
		return _serializedBufferLength;
	}

	@SuppressWarnings("all")
	public final FirstRequest deserializeFromRawJson(String json) {
		try {
			MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);
			if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
				pojo(true);
			}
			return this;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// Copies the deserializer's range into this entity's buffer. Resetting the Pojo makes the next
	// access decode the new bytes.
	public final FirstRequest deserializeFrom(Deserializer deserializer) {
		if (!deserializer.isInitialized()) throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
		if (_pojo != null) _pojo.reset();
		_serializedBufferLength = 0;
		// The length is assigned inside the call, so the buffer is sized to exactly the copied
		// range.
		if (deserializer != null) deserializer.getTo(serializedBuffer(this._serializedBufferLength = deserializer.getSerializedLength()), 0);
		if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}

	// Syncs the source first so its bytes include any Pojo edits, then copies them.
	public final FirstRequest deserializeFrom(FirstRequest val) {
		val.sync();
		return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
	}

	// Adopts the buffer without copying, after releasing the current one; disposeSerializedBuffer
	// will later dispose the adopted buffer.
	public final FirstRequest wrap(IOBuffer buffer, int len) {
		if (_pojo != null) _pojo.reset();
		disposeSerializedBuffer();
		_serializedBuffer = buffer;
		_serializedBufferLength = len;
		if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}

	// The copy receives this entity's synced bytes and then its copyable fields.
	public final void copyInto(FirstRequest copy) {
		copy.clear();
		sync();
		if (hasSerializedBuffer()) copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
		copyCopyableFieldsToCopy(copy);
		// sync may have rebuilt this entity's bytes, so under OnlyPojo pojo(true) drops them
		// again.
		if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
	}
	
	// A dirty Pojo is encoded into this entity's buffer, sized to its exact length without
	// auto-resize, and marked clean. Otherwise the method only makes sure a buffer exists; with no
	// header the length stays 0.
	public final void sync() {
		if (hasDirtyPojo()) {
			_serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
			_pojo.clearDirty();
		}
		else if (!hasSerializedBuffer()) {
			serializedBuffer(0);
		}
	}

	// Sizes the array to exactly the encoded length.
	public final byte[] serializeToByteArray() {
		sync();
		byte[] array = new byte[_serializedBufferLength];
		serializeTo(array, 0);
		return array;
	}

	public final int serializeTo(byte[] array, int offset) {
		sync();
		// Throws when the room after offset is smaller than the encoding; a zero-length message
		// fits anywhere.
		if (_serializedBufferLength > array.length - offset) throw new IllegalArgumentException("array too small");
		if (hasSerializedBuffer()) _serializedBuffer.getTo(0, array, offset, _serializedBufferLength);
		return _serializedBufferLength;
	}

	public final ByteBuffer serializeToByteBuffer() {
		sync();
		ByteBuffer buffer = ByteBuffer.allocate(_serializedBufferLength);
		serializeTo(buffer);
		return buffer;
	}

	// Throws when the room from position to capacity is too small. The limit is then set to
	// position plus length, so the limit ends exactly at the message's last byte.
	public final int serializeTo(ByteBuffer buffer) {
		sync();
		if (_serializedBufferLength > buffer.capacity() - buffer.position()) throw new IllegalArgumentException("buffer too small");
		buffer.limit(buffer.position() + _serializedBufferLength);
		if (hasSerializedBuffer()) _serializedBuffer.getTo(0, buffer, _serializedBufferLength);
		return _serializedBufferLength;
	}

	// Allocates an IOBuffer of exactly the encoded length and copies into it at offset 0.
	public final IOBuffer serializeToIOBuffer(boolean useNative) {
		sync();
		IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
		serializeTo(buffer, 0);
		return buffer;
	}

	public final int serializeTo(IOBuffer buffer, int offset) {
		sync();
		if (_serializedBufferLength > buffer.getLength() - offset) throw new IllegalArgumentException("buffer too small");
		if (hasSerializedBuffer()) _serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
		return _serializedBufferLength;
	}

	// Sets the elastic buffer's length first so the backing buffer has room, then writes at the
	// backing offset plus offset.
	public final int serializeTo(IOElasticBuffer buffer, int offset) {
		sync();
		buffer.setLength(offset + _serializedBufferLength);
		return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
	}

	// Creates the packet through PktFactory and fills its body with the synced bytes.
	public final PktPacket serializeToPacket() {
		PktPacket packet = PktFactory.getInstance().createPacket(257);
		serializeTo(packet);
		return packet;
	}

	@Override
	public final int serializeTo(PktPacket packet) {
		sync();
		// The packet body takes a copy of the valid bytes only.
		if (hasSerializedBuffer()) packet.getBody().deserialize(_serializedBuffer, 0, this._serializedBufferLength);
		return this._serializedBufferLength;
	}

	public final int serializeTo(long addr, int offset) {
		sync();
		if (hasSerializedBuffer()) _serializedBuffer.getTo(0, addr, offset, this._serializedBufferLength);
		return this._serializedBufferLength;
	}

	@Deprecated
	public final int serializeToNative(long addr, int offset) {
		return serializeTo(addr, offset);
	}

	public final String serializeToJson() {
		return serializeToRawJson();
	}

	@Override
	public final FirstRequest deserializeFromByteArray(byte[] array) {
		return deserializeFrom(array, 0, array.length);
	}

	// A null array gives an empty message: the length becomes 0 and the buffer is left as it is.
	@Override
	public final FirstRequest deserializeFrom(byte[] array, int offset, int len) {
		if (_pojo != null) _pojo.reset();
		this._serializedBufferLength = array != null ? len : 0;
		if (array != null) serializedBuffer(len).putFrom(0, array, offset, len);
		if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}

	@Override
	public final FirstRequest deserializeFromByteBuffer(ByteBuffer buffer) {
		return deserializeFrom(buffer);
	}

	// Copies the bytes between the buffer's position and limit; a null buffer gives an empty
	// message.
	@Override
	public final FirstRequest deserializeFrom(ByteBuffer buffer) {
		if (_pojo != null) _pojo.reset();
		this._serializedBufferLength = buffer != null ? buffer.remaining() : 0;
		if (buffer != null) serializedBuffer(_serializedBufferLength).putFrom(0, buffer, buffer.position(), _serializedBufferLength);
		if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}

	@Override
	public final FirstRequest deserializeFrom(IOBuffer buffer, int offset, int len) {
		if (_pojo != null) _pojo.reset();
		this._serializedBufferLength = buffer != null ? len : 0;
		if (buffer != null) serializedBuffer(len).putFrom(0, buffer, offset, len);
		if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}

	@Override
	public final FirstRequest deserializeFrom(IOElasticBuffer buffer, int offset, int len) {
		return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len);
	}

	@Override
	public final FirstRequest deserializeFromPacket(PktPacket packet) {
		return deserializeFrom(packet);
	}

	// The packet is disposed in the finally block on success and on failure, so callers must not
	// use it afterwards. Failures are wrapped in RuntimeException.
	@Override
	public final FirstRequest deserializeFrom(PktPacket packet) {
		try {
			IOElasticBuffer buffer = packet.getBody().getBuffer();
			return deserializeFrom(buffer, 0, buffer.getLength());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		finally {
			packet.dispose();
		}
	}

	// Copies len bytes from addr + offset into this entity's own buffer, so the source may be
	// reused once the call returns.
	@Override
	public final FirstRequest deserializeFrom(long addr, int offset, int len) {
		if (_pojo != null) _pojo.reset();
		this._serializedBufferLength = len;
		serializedBuffer(len).putFrom(0, addr, offset, len);
		if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}

	@Deprecated
	public final FirstRequest deserializeFromNative(long addr, int offset, int len) {
		return deserializeFrom(addr, offset, len);
	}

	@Override
	public final FirstRequest deserializeFromJson(String json) {
		deserializeFromRawJson(json);
		return this;
	}

	protected final boolean isPooled() {
		return false;
	}

	@Override
	public final FirstRequest copy() {
		FirstRequest copy = FirstRequest.create();
		copyInto(copy);
		return copy;
	}

	public boolean needsSync() {
		return false;
	}

	// True for a registered reflector name, or for any path UtlReflection finds on message.
	public final boolean fieldExists(Object message, String name) {
		if (name == null) throw new IllegalArgumentException("name cannot be null");
		return _fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name);
	}

	// Registered names are always reflectable. Otherwise the return type decides: enums,
	// primitives, Date, Currency, String and XString subtypes pass, and arrays or unresolved types
	// fail.
	public final boolean isFieldReflectable(Object message, String name) {
		if (name == null) throw new IllegalArgumentException("name cannot be null");
		if (_fieldReflectors.containsKey(name)) return true;
		final Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name);
		if (c == null || c.isArray()) return false;
		if (c.isEnum() || c.isPrimitive()) return true;
		return c == Date.class
			|| c == Currency.class
			|| c == String.class
			|| XString.class.isAssignableFrom(c)
			? true
			: false
		;
	}

	public final String getFieldValueAsString(Object message, String name) {
		if (name == null) throw new IllegalArgumentException("name cannot be null");
		return getFieldValueAsString(message, name.split("\\."));
	}

	// One component uses the registered reflector and toString of its value; a dotted name such as
	// a.b becomes two components and goes through UtlReflection. An unknown single name returns
	// null.
	public final String getFieldValueAsString(Object message, String[] pathComponents) {
		if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		if (pathComponents.length != 1) {
			Object object = UtlReflection.getProperty(this, 0, pathComponents);
			return object == null ? null : String.valueOf(object);
		}
		IRogFieldReflector<FirstRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
		if (reflector != null ) {
			Object val = reflector.getValue(this);
			return val != null ? val.toString() : null;
		}
		return null;
	}

	public final XString getFieldValueAsRawString(Object message, String name) {
		if (name == null) throw new IllegalArgumentException("name cannot be null");
		return getFieldValueAsRawString(message, name.split("\\."));
	}

	// Same resolution as getFieldValueAsString, with the result wrapped in an XString.
	public final XString getFieldValueAsRawString(Object message, String[] pathComponents) {
		if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		if (pathComponents.length != 1) {
			Object object = UtlReflection.getProperty(this, 0, pathComponents);
			return object == null ? null : XString.create(object.toString());
		}
		IRogFieldReflector<FirstRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
		if (reflector != null ) {
			Object val = reflector.getValue(this);
			return val != null ? XString.create(val.toString()) : null;
		}
		return null;
	}

	public final boolean appendFieldValueTo(Object message, String name, XString target) {
		if (name == null) throw new IllegalArgumentException("name cannot be null");
		return appendFieldValueTo(message, name.split("\\."), target);
	}

	// A single component is delegated to the reflector's appendValueTo; for "header" that throws
	// UnsupportedOperationException.
	public final boolean appendFieldValueTo(Object node, String[] pathComponents, XString target) {
		if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		if (pathComponents.length != 1) {
			Object object = UtlReflection.getProperty(this, 0, pathComponents);
			if (object == null) return false;
			target.append(object.toString());
			return true;
		}
		IRogFieldReflector<FirstRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
		if (reflector != null ) {
			return reflector.appendValueTo(this, target);
		}
		return false;
	}

	@Override
	public final EncodingType getContentEncodingType() {
		return EncodingType.Protobuf;
	}

	public final PktPacket serialize() {
		return serializeToPacket();
	}

	@Override
	public final FirstRequest deserialize(PktPacket packet) {
		return deserializeFromPacket(packet);
	}

	public final IStoreObject setFieldValue(int id, Object val) {
		return this;
	}

	// getHeader goes through pojo(), so visiting can decode the bytes and, under only-pojo
	// policies, drop them.
	protected final void visitFields(RogGraphVisitor visitor) {
		visitField(visitor, "header", getHeader());
	}

	// Also marks an existing Pojo read-only; a Pojo created later picks up readOnly in pojo().
	@Override
	public final void setAsReadOnly() {
		super.setAsReadOnly();
		if (_pojo != null) _pojo.setAsReadOnly();
	}

	// SerializedAndPojo shrinks to OnlySerialized; every other policy is applied as it is.
	public final void saveMemory() {
		conserveMemory(_storagePolicy == DataStoragePolicy.SerializedAndPojo
			? DataStoragePolicy.OnlySerialized
			: _storagePolicy
		);
	}

	// RogNode's dispose returns the remaining count. At 0 a pooled entity returns to its pool, and
	// a negative count on a pooled entity means a second dispose, which throws.
	@Override
	public int dispose() {
		int count = super.dispose();
		if (count < 0 && _pool != null) throw new IllegalStateException("attempt to dispose an already disposed entity");
		if (count == 0 && _pool != null) {
			_pool.put(this);
			_memstats.onEntityDisposed(FirstRequest.class, EntityType.Message, true);
		}
		return count;
	}

	// Records the reuse as an allocation, passing true where the constructor passes false.
	@Override
	public void undispose(UUID id) {
		super.undispose(id);
		_memstats.onEntityAllocated(FirstRequest.class, EntityType.Message, true);
	}

	public static final int getHeaderFieldId() {
		return 32752;
	}

	// Goes through pojo(), so setting the header can decode the bytes first and, under only-pojo
	// policies, drop them.
	@JsonProperty("header")
	public final void setHeader(MessageHeader val) {
		pojo().setHeader(val);
	}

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
	public final void getHeaderTo(MessageHeader to) {
		pojo().getHeaderTo(to);
	}

	@Override
	public final MessageHeader takeHeader() {
		return pojo().takeHeader();
	}

	// Even a presence check goes through pojo(), so it can trigger a full decode.
	@Override
	public final boolean hasHeader() {
		return pojo().hasHeader();
	}

	@Override
	public final void clearHeader() {
		pojo().clearHeader();
	}

	@SuppressWarnings("unchecked")
	public static final <T> IRogFieldReflector<FirstRequest, T> getFieldReflector(String name) {
		if (name == null) throw new IllegalArgumentException("name cannot be null");
		return (IRogFieldReflector<FirstRequest, T>)getFieldReflector(name.split("\\."));
	}

	// Only single-component names are allowed; an unknown name returns null.
	@SuppressWarnings("unchecked")
	public static final <T> IRogFieldReflector<FirstRequest, T> getFieldReflector(String[] pathComponents) {
		if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		if (pathComponents.length != 1) throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
		return (IRogFieldReflector<FirstRequest, T>)_fieldReflectors.get(pathComponents[0]);
	}

	// Takes the name as is, without splitting on dots, and returns null for unknown names.
	public final Object getQueryFieldValue(String name) {
		if (name == null) throw new IllegalArgumentException("name cannot be null");
		final IRogFieldReflector<FirstRequest, ?> reflector = _fieldReflectors.get(name);
		return reflector != null ? reflector.getValue(this) : null;
	}

	@Override
	public final FirstRequest init() {
		reset();
		return this;
	}

	@Override
	public final FirstRequest setPool(UtlPool<FirstRequest> pool) {
		_pool = pool;
		return this;
	}

	public final UtlPool<FirstRequest> getPool() {
		return _pool;
	}

	// Builds a new mapper on each call that uses annotations only, with no auto-detection, so only
	// @JsonProperty members such as header are written; dates use GMT. With metadata and null
	// names and no indent, the output is {"metadata":M, "data": P}.
	@Override
	public final String toJsonString(boolean includeMetadata, String metadataObjectName, String payloadObjectName) {
		ObjectMapper mapper = new ObjectMapper();
		boolean indent = com.prilavia.config.Config.getValue("nv.indent.json", false);
		mapper.configure(MapperFeature.USE_ANNOTATIONS, true).configure(MapperFeature.AUTO_DETECT_GETTERS, false)
			.configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false).configure(MapperFeature.AUTO_DETECT_FIELDS, false)
			.configure(MapperFeature.AUTO_DETECT_SETTERS, false).configure(MapperFeature.AUTO_DETECT_CREATORS, false)
			.configure(MapperFeature.USE_GETTERS_AS_SETTERS, true).configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
			.configure(SerializationFeature.INDENT_OUTPUT, indent);
		DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		mapper.setDateFormat(dateFormat);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			if (includeMetadata) {
				StringBuffer sb = new StringBuffer();
				sb.append("{\"").append(metadataObjectName == null ? "metadata" : metadataObjectName).append("\":");
				sb.append(metadataToJsonString()).append(",");
				sb.append(indent ? '\n' : ' ');
				sb.append("\"").append(payloadObjectName == null ? "data" : payloadObjectName).append("\":");
				sb.append(indent ? "\n" : " ");
				baos.write(sb.toString().getBytes("utf-8"));
			}
			mapper.writeValue(baos, this);
			if (includeMetadata) {
				baos.write((indent ? "\n}" : "}").getBytes("utf-8"));
			}
			return new String(baos.toByteArray(), "utf-8");
		} catch (Exception e) {
			if (e instanceof RuntimeException) throw (RuntimeException)e;
			throw new RuntimeException(e);
		}
	}

	public final String toJsonString() {
		return toJsonString(false, null, null);
	}

	@Override
	public final String toString() {
		final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

		final StringBuilder builder = new StringBuilder();
		builder.append(super.toString());
		builder.append(" {");
		int c = 0;
		// hasHeader goes through pojo(), so printing can decode the bytes; the counter places
		// commas between entries.
		if (hasHeader()) builder.append((0 == c++) ? "" : ",").append("Header=").append(getHeader());
		builder.append("}");
		return builder.toString();
	}
}
