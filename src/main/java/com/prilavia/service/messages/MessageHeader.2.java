package com.prilavia.service.messages;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IOBuffer;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.memory.MemoryStats;
import com.prilavia.protobuf.ProtobufUtil;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;

/**
 * Protobuf-encoded message header. The nested Serializer writes the header's fields
 * straight into native memory and manages its own pooling.
 */
@AdmGenerated(encoding="protobuf", compatLevel="5.0.0", admVersion="nvx-rumi-adm v4.0 (build 579)", date="2/13/25 9:50 PM", buildInfo="nvx-eagle-3.0.21 Protobuf Encoding")
@AdmFactoryInfo(factoryClass=MessageFactory.class, vfid=132, ofid=132, typeId=1002)
@JsonPropertyOrder({
	"origin",
	"sourceId",
	"channelId",
	"sessionId",
	"transactionId",
	"requestId",
	"credentials",
	"senderVersion",
	"error"
})
public final class MessageHeader
		implements IMessageHeader, MessageReflector, IdxMappable, UtlPool.Item<MessageHeader>, AdmRuntime.BufferSizer {

	private final static MemoryStats _memstats;
	private UtlPool<MessageHeader> _pool;

	// Appends header fields as protobuf length-delimited records at _addr, advancing _len by the
	// bytes written. Every setter throws IllegalStateException until isInitialized() holds, and
	// each returns this so calls can be chained, with done() giving the final length.
	public final static class Serializer
			implements UtlPool.Item<Serializer>, AdmRuntime.BufferSizer {

		private final static MemoryStats _memstats = MemoryStats.getInstance();
		private MessageHeader _entity;
		private int _len;
		private long _addr;
		private AdmRuntime.BufferSizer _sizer;
		private UtlPool<Serializer> _pool;

		public final Serializer transactionId(final byte[] val, final int offset, final int len) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (val == null) return this;
			// The capacity check runs before any byte is written, sized for tag, length prefix and
			// payload together. Without a sizer the caller must already own enough memory at
			// _addr, because nothing here bounds the writes.
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32749, len));
			// Each field always writes its tag first, then the payload length as a varint, then
			// the payload bytes. A reader depends on this order to find where the field ends.
			_len += IOBuffer.putVarint32(_addr, _len, 261994);
			_len += IOBuffer.putVarint32(_addr, _len, len);
			// putFrom does not return a count, so _len is advanced separately on the next line.
			// Reordering the two would shift the payload past the length prefix.
			IOBuffer.putFrom(_addr, _len, val, offset, len);
			_len += len;
			return this;
		}

		public final Serializer transactionId(final byte[] val) {
			// A null array is not skipped here as it is in the ranged overload; reading val.length
			// throws NullPointerException first.
			return transactionId(val, 0, val.length);
		}

		/**
		 * The length prefix comes from serializedLength() while _len is advanced by what getTo
		 * reports. The two must agree or the prefix will not match the bytes that follow it.
		 */
		public final Serializer transactionId(final XStringDeserializer val) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (val == null) return this;
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32749, val.serializedLength()));
			_len += IOBuffer.putVarint32(_addr, _len, 261994);
			_len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
			_len += val.getTo(_addr, _len);
			return this;
		}

		public final Serializer transactionId(final IOBuffer val, final int offset, final int len) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (val == null) return this;
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32749, len));
			_len += IOBuffer.putVarint32(_addr, _len, 261994);
			_len += IOBuffer.putVarint32(_addr, _len, len);
			val.getTo(offset, _addr, _len, len);
			_len += len;
			return this;
		}

		/**
		 * The length prefix is val.length(), a count of UTF-16 chars, while _len moves by the
		 * bytes putUTF8CharSequence returns. These are equal only when every char encodes to one
		 * UTF-8 byte; "é" is 1 char but 2 bytes.
		 */
		public final Serializer requestId(final String val) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (val == null) return this;
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32748, val.length()));
			_len += IOBuffer.putVarint32(_addr, _len, 261986);
			_len += IOBuffer.putVarint32(_addr, _len, val.length());
			_len += IOBuffer.putUTF8CharSequence(_addr, _len, val);
			return this;
		}

		public final Serializer requestId(final XString val) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			// An XString that reports isNull() is treated like a Java null, and the field is left
			// out entirely.
			if (val == null || val.isNull()) return this;
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32748, val.serializedLength()));
			_len += IOBuffer.putVarint32(_addr, _len, 261986);
			_len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
			_len += val.getTo(_addr, _len);
			return this;
		}

		public final Serializer requestId(final byte[] val, final int offset, final int len) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (val == null) return this;
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32748, len));
			_len += IOBuffer.putVarint32(_addr, _len, 261986);
			_len += IOBuffer.putVarint32(_addr, _len, len);
			IOBuffer.putFrom(_addr, _len, val, offset, len);
			_len += len;
			return this;
		}

		public final Serializer requestId(final byte[] val) {
			return requestId(val, 0, val.length);
		}

		public final Serializer requestId(final XStringDeserializer val) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (val == null) return this;
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32748, val.serializedLength()));
			_len += IOBuffer.putVarint32(_addr, _len, 261986);
			_len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
			_len += val.getTo(_addr, _len);
			return this;
		}

		public final Serializer requestId(final IOBuffer val, final int offset, final int len) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (val == null) return this;
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32748, len));
			_len += IOBuffer.putVarint32(_addr, _len, 261986);
			_len += IOBuffer.putVarint32(_addr, _len, len);
			val.getTo(offset, _addr, _len, len);
			_len += len;
			return this;
		}

		public final Serializer credentials(final Credentials val) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (val == null) return this;
			// sync() runs before the length is read, so getSerializedBufferLength reflects the
			// entity's current field values and the prefix matches what serializeTo then writes.
			val.sync();
			final int serializedEntityLength = val.getSerializedBufferLength();
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32747, serializedEntityLength));
			_len += IOBuffer.putVarint32(_addr, _len, 261978);
			_len += IOBuffer.putVarint32(_addr, _len, serializedEntityLength);
			// serializeTo writes the entity in place and returns nothing used here, so _len is
			// advanced by the length taken beforehand.
			val.serializeTo(_addr, _len);
			_len += serializedEntityLength;
			return this;
		}

		public final Serializer credentials(final Credentials.Serializer val) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (val == null) return this;
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32747, val.getSerializedLength()));
			_len += IOBuffer.putVarint32(_addr, _len, 261978);
			_len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
			_len += val.getTo(_addr, _len);
			return this;
		}

		public final Serializer credentials(final Credentials.Deserializer val) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (val == null) return this;
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32747, val.getSerializedLength()));
			_len += IOBuffer.putVarint32(_addr, _len, 261978);
			_len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
			_len += val.getTo(_addr, _len);
			return this;
		}

		public final Serializer credentials(final IOBuffer val, final int offset, final int len) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			// A null buffer is accepted only with offset 0 and len 0. It writes the tag and a zero
			// length, which encodes a present but empty embedded entity rather than leaving the
			// field out.
			if (val == null && (offset > 0 || len > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32747, len));
			_len += IOBuffer.putVarint32(_addr, _len, 261978);
			_len += IOBuffer.putVarint32(_addr, _len, len);
			// When val is null, len is 0, so adding len on the next line leaves _len unchanged.
			if (val != null) val.getTo(offset, _addr, _len, len);
			_len += len;
			return this;
		}

		public final Serializer credentials(final long addr, final int offset, final int len) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			// An address of 0 plays the part of a null buffer. Under the same rule as the IOBuffer
			// overload it yields an empty embedded entity.
			if (addr == 0 && (offset > 0 || len > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32747, len));
			_len += IOBuffer.putVarint32(_addr, _len, 261978);
			_len += IOBuffer.putVarint32(_addr, _len, len);
			// Raw copy from native memory at addr+offset. Nothing here checks that len bytes are
			// readable there.
			if (addr != 0) IOBuffer.copy(addr, offset, _addr, _len, len);
			_len += len;
			return this;
		}

		public final Serializer senderVersion(final Version val) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (val == null) return this;
			// sync() must precede getSerializedBufferLength so the length prefix matches the bytes
			// serializeTo writes.
			val.sync();
			final int serializedEntityLength = val.getSerializedBufferLength();
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32746, serializedEntityLength));
			_len += IOBuffer.putVarint32(_addr, _len, 261970);
			_len += IOBuffer.putVarint32(_addr, _len, serializedEntityLength);
			val.serializeTo(_addr, _len);
			_len += serializedEntityLength;
			return this;
		}

		public final Serializer senderVersion(final Version.Serializer val) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (val == null) return this;
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32746, val.getSerializedLength()));
			_len += IOBuffer.putVarint32(_addr, _len, 261970);
			_len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
			_len += val.getTo(_addr, _len);
			return this;
		}

		public final Serializer senderVersion(final Version.Deserializer val) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (val == null) return this;
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32746, val.getSerializedLength()));
			_len += IOBuffer.putVarint32(_addr, _len, 261970);
			_len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
			_len += val.getTo(_addr, _len);
			return this;
		}

		public final Serializer senderVersion(final IOBuffer val, final int offset, final int len) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (val == null && (offset > 0 || len > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32746, len));
			_len += IOBuffer.putVarint32(_addr, _len, 261970);
			_len += IOBuffer.putVarint32(_addr, _len, len);
			if (val != null) val.getTo(offset, _addr, _len, len);
			_len += len;
			return this;
		}

		public final Serializer senderVersion(final long addr, final int offset, final int len) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (addr == 0 && (offset > 0 || len > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32746, len));
			_len += IOBuffer.putVarint32(_addr, _len, 261970);
			_len += IOBuffer.putVarint32(_addr, _len, len);
			if (addr != 0) IOBuffer.copy(addr, offset, _addr, _len, len);
			_len += len;
			return this;
		}

		public final Serializer error(final ErrorContext val) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (val == null) return this;
			// sync() must precede getSerializedBufferLength so the length prefix matches the bytes
			// serializeTo writes.
			val.sync();
			final int serializedEntityLength = val.getSerializedBufferLength();
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32745, serializedEntityLength));
			_len += IOBuffer.putVarint32(_addr, _len, 261962);
			_len += IOBuffer.putVarint32(_addr, _len, serializedEntityLength);
			val.serializeTo(_addr, _len);
			_len += serializedEntityLength;
			return this;
		}

		public final Serializer error(final ErrorContext.Serializer val) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (val == null) return this;
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32745, val.getSerializedLength()));
			_len += IOBuffer.putVarint32(_addr, _len, 261962);
			_len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
			_len += val.getTo(_addr, _len);
			return this;
		}

		public final Serializer error(final ErrorContext.Deserializer val) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (val == null) return this;
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32745, val.getSerializedLength()));
			_len += IOBuffer.putVarint32(_addr, _len, 261962);
			_len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
			_len += val.getTo(_addr, _len);
			return this;
		}

		public final Serializer error(final IOBuffer val, final int offset, final int len) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			// A null buffer with offset 0 and len 0 encodes an empty ErrorContext; any other
			// offset or len with a null buffer is rejected.
			if (val == null && (offset > 0 || len > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32745, len));
			_len += IOBuffer.putVarint32(_addr, _len, 261962);
			_len += IOBuffer.putVarint32(_addr, _len, len);
			if (val != null) val.getTo(offset, _addr, _len, len);
			_len += len;
			return this;
		}

		public final Serializer error(final long addr, final int offset, final int len) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (addr == 0 && (offset > 0 || len > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32745, len));
			_len += IOBuffer.putVarint32(_addr, _len, 261962);
			_len += IOBuffer.putVarint32(_addr, _len, len);
			if (addr != 0) IOBuffer.copy(addr, offset, _addr, _len, len);
			_len += len;
			return this;
		}

		/**
		 * Returns the total bytes written. When an entity is attached, the same length is recorded
		 * on it so its serialized buffer length matches what was written.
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
		 * Clears the created flag first. The serializer is returned to its pool only if one was
		 * set; an unpooled serializer is merely cleared and left to the caller.
		 */
		final void dispose() {
			clearCreated();
			if (_pool != null) {
				setPooled();
				_pool.put(this);
				// Only non-private serializers are counted in the shared memory statistics, so the
				// dispose counts stay paired with whatever counted their creation.
				if (!isPrivate()) _memstats.onEntitySerializerDisposed(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity, true);
			}
		}

		/**
		 * The sizer may move the buffer while growing it, so _addr is replaced with the returned
		 * address. Any address cached by a caller before this call may no longer be valid
		 * afterwards.
		 */
		@Override
		public final long ensureCapacity(long addr, int capacity) {
			return _addr = _sizer.ensureCapacity(addr, capacity);
		}

	}


}
