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
import com.prilavia.pkt.PktFactory;
import com.prilavia.pkt.PktPacket;
import com.prilavia.protobuf.ProtobufUtil;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogFieldReflector;
import com.prilavia.rog.impl.RogNonTransactionalField;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;
import com.prilavia.util.UtlReflection;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Protobuf-encoded message header entity. Holds the pool factories and
 * evicted-item receivers, plus the Serializer nested class, which writes header fields into a
 * protobuf-encoded buffer.
 */
@AdmFactoryInfo(typeId = 1002, vfid = 132, ofid = 132, factoryClass = com.prilavia.service.messages.MessageFactory.class)
@AdmGenerated(encoding = "protobuf", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 579)", date = "2/13/25 9:50 PM", buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding")
@JsonPropertyOrder({"origin", "sourceId", "channelId", "sessionId", "transactionId", "requestId", "credentials",
        "senderVersion", "error"})
@SuppressWarnings("all")
public final class MessageHeader implements IMessageHeader, MessageReflector, IdxMappable, UtlPool.Item<MessageHeader>, AdmRuntime.BufferSizer
{
    // Shared leak and allocation counters. The evicted-item receivers below report into it when a
    // pool drops an item.
    private static final MemoryStats _memstats;

    static final class MessageHeaderPoolFactoryItemCreateArgument
    {
        UUID id;
        boolean wasCreated;

        MessageHeaderPoolFactoryItemCreateArgument init(UUID _id)
        {
            id = _id;
            wasCreated = false;
            return this;
        }
    }

    // Supplies fresh headers to the pool. The create argument is ignored, so every item starts
    // from the no-arg constructor.
    private static final class MessageHeaderPoolFactory implements UtlPool.Factory<MessageHeader>
    {
        @Override
        public final MessageHeader createItem(Object argument)
        {
            return new MessageHeader();
        }

        @Override
        public final MessageHeader[] createItemArray(int size)
        {
            return new MessageHeader[size];
        }
    }

    // Called when the pool evicts an item. Eviction is recorded as a leak of an embedded entity;
    // the item itself is not touched.
    private static final class MessageHeaderPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<MessageHeader>
    {
        @Override
        public final void process(MessageHeader item)
        {
            _memstats.onEntityLeaked(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity);
        }
    }

    private UtlPool<MessageHeader> _pool;

    private static final class MessageHeaderPojoPoolFactory implements UtlPool.Factory<MessageHeader.Pojo>
    {
        @Override
        public final MessageHeader.Pojo createItem(Object argument)
        {
            return new MessageHeader.Pojo();
        }

        @Override
        public final MessageHeader.Pojo[] createItemArray(int size)
        {
            return new MessageHeader.Pojo[size];
        }
    }

    private static final class MessageHeaderPojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<MessageHeader.Pojo>
    {
        @Override
        public final void process(MessageHeader.Pojo item)
        {
            _memstats.onEntityPojoLeaked(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity);
        }
    }

    private static final class MessageHeaderSerializerPoolFactory implements UtlPool.Factory<Serializer>
    {
        @Override
        public final Serializer createItem(Object argument)
        {
            return new Serializer();
        }

        @Override
        public final Serializer[] createItemArray(int size)
        {
            return new Serializer[size];
        }
    }

    private static final class MessageHeaderSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Serializer>
    {
        @Override
        public final void process(Serializer item)
        {
            _memstats.onEntitySerializerLeaked(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity);
        }
    }

    // Every Serializer handed out by create() comes from this pool.
    static final UtlPool<Serializer> _entitySerializerPool;

    private static final class MessageHeaderDeserializerPoolFactory implements UtlPool.Factory<Deserializer>
    {
        @Override
        public final Deserializer createItem(Object argument)
        {
            return new Deserializer();
        }

        @Override
        public final Deserializer[] createItemArray(int size)
        {
            return new Deserializer[size];
        }
    }

    private static final class MessageHeaderDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Deserializer>
    {
        @Override
        public final void process(Deserializer item)
        {
            _memstats.onEntityDeserializerLeaked(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity);
        }
    }

	// Appends header fields as protobuf length-delimited records at _addr, advancing _len by the
	// bytes written. Every setter throws IllegalStateException until isInitialized() holds, and
	// each returns this so calls can be chained, with done() giving the final length.
    /**
     * Used during serialization. Instances are pooled.
     */
    public static final class Serializer implements UtlPool.Item<Serializer>, AdmRuntime.BufferSizer
    {
        /**
         * The nested-entity serializers are created private, so taking them here does not count as
         * a serializer allocation in MemoryStats.
         */
        private final Credentials.Serializer _credentialsSerializer = Credentials.Serializer.create(true);
        private final Version.Serializer _senderVersionSerializer = Version.Serializer.create(true);
        private final ErrorContext.Serializer _errorSerializer = ErrorContext.Serializer.create(true);

        /**
         * Bit flags packed into _flags. CREATED marks a freshly constructed instance, POOLED marks
         * one currently held by the pool, and PRIVATE marks one taken for internal use that is not
         * counted in stats.
         */
        private static final byte FLG_CREATED = 1;
        private static final byte FLG_POOLED = 2;
        private static final byte FLG_PRIVATE = 4;
        private static final MemoryStats _memstats = MemoryStats.getInstance();

        private UtlPool<Serializer> _pool;
        private byte _flags;
        private long _addr;
        private int _len;
        private MessageHeader _entity;
        private AdmRuntime.BufferSizer _sizer;

        /**
         * A new instance carries the CREATED bit. create() reads that bit to tell MemoryStats
         * whether the item was reused.
         */
        Serializer()
        {
            //initialize pool related state
            setCreated();
        }

        public static final Serializer create()
        {
            return create(false);
        }

        /**
         * Takes a serializer from the pool and clears POOLED, since the caller now owns it. Only
         * non-private instances are reported as allocated; !isCreated() is true when the pool
         * handed back a reused instance.
         */
        public static final Serializer create(boolean pvt)
        {
            final Serializer s = _entitySerializerPool.get(null);
            if (pvt) {
                s.setPrivate();
            } else {
                s.clearPrivate();
                _memstats.onEntitySerializerAllocated(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity, !s.isCreated());
            }
            return s.clearPooled();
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
         * This only does something when a sizer is set. Without one, the caller must supply a
         * buffer already large enough for every field written.
         */
        private final void ensureCapacity(int requiredIncrement)
        {
            if (_sizer != null) {
                _addr = _sizer.ensureCapacity(_addr, requiredIncrement);
            }
        }

        /**
         * Writing starts at offset 0 of the entity's serialized buffer, and any earlier content is
         * overwritten. _entity is set after the delegate call because init(long, int) clears it.
         */
        final Serializer init(MessageHeader entity)
        {
            final Serializer s = init(entity.getSerializedBuffer(), 0);
            s._entity = entity;
            return s;
        }

        /**
         * _len is the write cursor and the encoded length so far. Passing a nonzero len appends
         * after existing bytes instead of overwriting them.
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
            return init(buffer.getNativeAddress(), len);
        }

        public final Serializer init(IOBuffer buffer)
        {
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
         * A zero address means no buffer is bound, and every read or write method then throws
         * IllegalStateException.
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
         * The bounds check guards the destination buffer: it needs at least _len bytes past
         * offset.
         */
        public final void getTo(IOBuffer buffer, int offset)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (buffer.getLength() - offset < _len) {
                throw new IllegalArgumentException("not enough space in supplied buffer");
            }
            buffer.putFrom(offset, _addr, 0, _len);
        }

        /**
         * Unlike the IOBuffer overload, this copy has no bounds check; the destination must
         * already hold _len bytes past offset. Returns the number of bytes copied.
         */
        public final int getTo(final long addr, final int offset)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            IOBuffer.copy(_addr, 0, addr, offset, _len);
            return _len;
        }

        /**
         * Appends raw, already-encoded bytes at the current cursor without adding a tag. Capacity
         * is ensured first when a sizer is set.
         */
        public final void putFrom(final IOBuffer buffer, final int offset, final int len)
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
        public final void putFrom(final long addr, final int offset, final int len)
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

        public final Serializer origin(String val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            // A null value writes nothing, so the field is absent from the encoded header rather
            // than present with zero length.
            if (val == null) {
                return this;
            }
            final int utf8Length = val.getBytes(StandardCharsets.UTF_8).length;
            if (hasSizer()) {
                // Capacity is grown before any byte is written because the sizer may move the
                // buffer. It returns a new address that replaces _addr, so every write after this
                // point must go through _addr, never an earlier copy of it.
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, utf8Length));
            }
            // The tag is (field number << 3) | wire type 2, the protobuf length-delimited type:
            // (32752 << 3) | 2 = 262018. The field number must match the one passed to
            // varlenFieldSerializedLength above.
            _len += IOBuffer.putVarint32(_addr, _len, 262018);
            // This length prefix is the UTF-8 byte count of val, matching the bytes that follow.
            _len += IOBuffer.putVarint32(_addr, _len, utf8Length);
            _len += IOBuffer.putUTF8CharSequence(_addr, _len, val);
            return this;
        }

        public final Serializer origin(final XString val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            // An XString that reports isNull is treated like a null reference and the field is
            // left out.
            if (val == null || val.isNull() == true) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, val.serializedLength()));
            }
            // Same tag as the String overload. Here the length prefix and the payload both come
            // from the XString's own serialized form.
            _len += IOBuffer.putVarint32(_addr, _len, 262018);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len += val.getTo(_addr, _len);
            return this;
        }

        public final Serializer origin(byte[] val,
                int offset,
                int len)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 262018);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            // putFrom does not advance _len, so it is bumped by len here. The varint puts above
            // return their byte counts and are added directly.
            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len += len;
            return this;
        }

        public final Serializer origin(byte[] val)
        {
            // A null array throws NullPointerException here on val.length, before the null check
            // in the three-argument overload is reached.
            return origin(val, 0, val.length);
        }

        public final Serializer origin(XStringDeserializer val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, val.serializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 262018);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * The source IOBuffer's own getTo copies len bytes from offset into this buffer at the
         * cursor.
         */
        public final Serializer origin(final IOBuffer val,
                final int offset,
                final int len)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 262018);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            val.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        public final Serializer sourceId(String val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            final int utf8Length = val.getBytes(StandardCharsets.UTF_8).length;
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, utf8Length));
            }
            // (32751 << 3) | 2 = 262010, field 32751 with the length-delimited wire type.
            _len += IOBuffer.putVarint32(_addr, _len, 262010);
            _len += IOBuffer.putVarint32(_addr, _len, utf8Length);
            _len += IOBuffer.putUTF8CharSequence(_addr, _len, val);
            return this;
        }

        public final Serializer sourceId(final XString val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null || val.isNull() == true) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, val.serializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 262010);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len += val.getTo(_addr, _len);
            return this;
        }

        public final Serializer sourceId(byte[] val,
                int offset,
                int len)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 262010);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len += len;
            return this;
        }

        public final Serializer sourceId(byte[] val)
        {
            return sourceId(val, 0, val.length);
        }

        public final Serializer sourceId(XStringDeserializer val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, val.serializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 262010);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len += val.getTo(_addr, _len);
            return this;
        }

        public final Serializer sourceId(final IOBuffer val,
                final int offset,
                final int len)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 262010);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            val.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        public final Serializer channelId(String val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            final int utf8Length = val.getBytes(StandardCharsets.UTF_8).length;
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32744, utf8Length));
            }
            // (32744 << 3) | 2 = 261954, field 32744 with the length-delimited wire type.
            _len += IOBuffer.putVarint32(_addr, _len, 261954);
            _len += IOBuffer.putVarint32(_addr, _len, utf8Length);
            _len += IOBuffer.putUTF8CharSequence(_addr, _len, val);
            return this;
        }

        public final Serializer channelId(final XString val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null || val.isNull() == true) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32744, val.serializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 261954);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len += val.getTo(_addr, _len);
            return this;
        }

        public final Serializer channelId(byte[] val,
                int offset,
                int len)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32744, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 261954);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len += len;
            return this;
        }

        public final Serializer channelId(byte[] val)
        {
            return channelId(val, 0, val.length);
        }

        public final Serializer channelId(XStringDeserializer val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32744, val.serializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 261954);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len += val.getTo(_addr, _len);
            return this;
        }

        public final Serializer channelId(final IOBuffer val,
                final int offset,
                final int len)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32744, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 261954);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            val.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        public final Serializer sessionId(String val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            final int utf8Length = val.getBytes(StandardCharsets.UTF_8).length;
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32750, utf8Length));
            }
            // (32750 << 3) | 2 = 262002, field 32750 with the length-delimited wire type.
            _len += IOBuffer.putVarint32(_addr, _len, 262002);
            _len += IOBuffer.putVarint32(_addr, _len, utf8Length);
            _len += IOBuffer.putUTF8CharSequence(_addr, _len, val);
            return this;
        }

        public final Serializer sessionId(final XString val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null || val.isNull() == true) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32750, val.serializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 262002);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len += val.getTo(_addr, _len);
            return this;
        }

        public final Serializer sessionId(byte[] val,
                int offset,
                int len)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32750, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 262002);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len += len;
            return this;
        }

        public final Serializer sessionId(byte[] val)
        {
            return sessionId(val, 0, val.length);
        }

        public final Serializer sessionId(XStringDeserializer val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32750, val.serializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 262002);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len += val.getTo(_addr, _len);
            return this;
        }

        public final Serializer sessionId(final IOBuffer val,
                final int offset,
                final int len)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32750, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 262002);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            val.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        public final Serializer transactionId(String val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            final int utf8Length = val.getBytes(StandardCharsets.UTF_8).length;
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32749, utf8Length));
            }
            // (32749 << 3) | 2 = 261994, field 32749 with the length-delimited wire type.
            _len += IOBuffer.putVarint32(_addr, _len, 261994);
            _len += IOBuffer.putVarint32(_addr, _len, utf8Length);
            _len += IOBuffer.putUTF8CharSequence(_addr, _len, val);
            return this;
        }

        public final Serializer transactionId(final XString val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null || val.isNull() == true) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32749, val.serializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 261994);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len += val.getTo(_addr, _len);
            return this;
        }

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
		 * The length prefix is the UTF-8 byte count of val, the same number of bytes
		 * putUTF8CharSequence writes and _len moves by; "é" is 1 char but 2 bytes.
		 */
		public final Serializer requestId(final String val) {
			if (!isInitialized()) throw new IllegalStateException("not initialized");
			if (val == null) return this;
			final int utf8Length = val.getBytes(StandardCharsets.UTF_8).length;
			if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32748, utf8Length));
			_len += IOBuffer.putVarint32(_addr, _len, 261986);
			_len += IOBuffer.putVarint32(_addr, _len, utf8Length);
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
			_sizer = null;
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
    // Field-by-field object form of the header. Strings are held in reusable XString buffers that
    // are created once, so reset and reuse do not allocate new ones.
	// Pooled, mutable holder for the header fields. Each optional field has one presence bit in
	// _fieldBitmask[0]: channelId 0x4, sessionId 0x8, transactionId 0x10, requestId 0x20,
	// credentials 0x40, senderVersion 0x80, error 0x100. A field counts as set only when its bit
	// is on, whatever its backing object holds.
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
		 * A single long holds the presence bits, so there is room for at most 64 fields. Bit 0x100
		 * is bit 8, well inside that range.
		 */
        private final long[] _fieldBitmask = new long[1];
        private final DeserializationCallback _deserializationCallback = new DeserializationCallback();

        /**
         * Fields
         */
        private UtlPool<Pojo> _pool;
        private boolean _initialized;

		/**
		 * When true, every setter and clear method throws IllegalStateException. Only clear()
		 * resets it to false.
		 */
		private boolean _readonly;

		/**
		 * Set to true by every change that actually happens. Clear methods that return early
		 * because the field was absent leave it unchanged.
		 */
		private boolean _dirty;

		/**
		 * Lifecycle flags: bit 1 is set by setCreated and bit 2 by setPooled. Each is tested and
		 * reset on its own.
		 */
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

		/**
		 * Copies the value of the <b>channelId</b> field into val if it is set, otherwise clears val.
		 *
		 * @param val
		 *            the XString that receives the value.
		 */
		public final void getChannelIdTo(XString val) {
			// Both the presence bit and a non-null value are needed. If either is missing, val is
			// cleared, so a caller never keeps a stale value in the target.
			if (hasChannelId() && !_usrChannelId.isNull()) {
				val.setValue(_usrChannelId);
			} else {
				val.clear();
			}
		}

		/**
		 * Sets the value of the <b>channelId</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be set. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void setChannelIdFrom(String val) {
			// The read-only check comes first, so a null argument on a read-only node still throws
			// and does not silently clear the field.
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			// A null argument means "unset". It clears the value and the presence bit, so it does
			// not store an empty string.
			if (val == null) {
				clearChannelId();
				return;
			}
			_usrChannelId.setValue(val);
			// The bit is ORed in only when it is absent. Setting a field that is already present
			// just overwrites the value, and the mask stays the same.
			if (!hasChannelId()) {
				_fieldBitmask[0] |= 0x0000000000000004L;
			}
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>channelId</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be set. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void setChannelIdFrom(CharSequence val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (val == null) {
				clearChannelId();
				return;
			}
			_usrChannelId.setValue(val);
			if (!hasChannelId()) {
				_fieldBitmask[0] |= 0x0000000000000004L;
			}
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>channelId</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized.
		 *
		 * @param val
		 *            The value to which the field will be set.
		 */
		public final void setChannelIdFrom(long val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			// A long can't be null, so this overload has no clear path. The number is always
			// stored and the field is marked present.
			_usrChannelId.setValue(val);
			if (!hasChannelId()) {
				_fieldBitmask[0] |= 0x0000000000000004L;
			}
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>channelId</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be set. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void setChannelIdFrom(byte[] val, int offset, int len) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (val == null) {
				clearChannelId();
				return;
			}
			_usrChannelId.setValue(val, offset, len);
			if (!hasChannelId()) {
				_fieldBitmask[0] |= 0x0000000000000004L;
			}
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>channelId</b> field on this &apos;MessageHeader.Pojo&apos; message to a copy of the value contained in another instance
		 * and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be set. If val is null or holds no value, the field is cleared and mark as uninitialized.
		 */
		public final void setChannelIdFrom(XString val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			// A non-null XString that holds no value is also treated as "unset", so an empty
			// source clears this field and does not mark it present.
			if (val == null || val.isNull()) {
				clearChannelId();
				return;
			}
			// The value is copied out of val into this field's own XString, so later changes to
			// val don't reach this message.
			val.getTo(_usrChannelId);
			if (!hasChannelId()) {
				_fieldBitmask[0] |= 0x0000000000000004L;
			}
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>channelId</b> field on this &apos;MessageHeader.Pojo&apos; message from a deserializer and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be set. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void setChannelIdFrom(XStringDeserializer val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			// Only a null deserializer clears the field here. A non-null one always marks the
			// field present, even if it yields no value.
			if (val == null) {
				clearChannelId();
				return;
			}
			val.getTo(_usrChannelId);
			if (!hasChannelId()) {
				_fieldBitmask[0] |= 0x0000000000000004L;
			}
			_dirty = true;
		}

		/**
		 * Clears the value and initialized flag of the <b>channelId</b> field on this MessageHeader.Pojo message.
		 */
		public final void clearChannelId() {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			// Clearing an absent field does nothing, so _dirty is not raised.
			if (!hasChannelId()) {
				return;
			}
			// The XString object is kept and reused rather than replaced. Only its contents and
			// the presence bit are reset.
			_usrChannelId.clear(false);
			_fieldBitmask[0] &= ~0x0000000000000004L;
			_dirty = true;
		}

		// field:sessionId
		private XString _usrSessionId = XString.create();

		/**
		 * Indicates whether a value has been set on the <b>sessionId</b> field on this &apos;MessageHeader.Pojo&apos; message . If hasSessionId returns true, a
		 * value has been set for the field.
		 *
		 * @return boolean
		 */
		public final boolean hasSessionId() {
			return (_fieldBitmask[0] & 0x0000000000000008L) != 0L;
		}

		/**
		 * If hasSessionId() returns TRUE, returns the value of the <b>sessionId</b> field on this message. CAUTION: The value returned by this method is <b>unsafe</b>
		 * for storage and will be modified. If storage of the value outside the scope of the current read call is required, you must take a {@link #getSessionIdTo
		 * copy}
		 *
		 * @return an XString. The returned value is not a copy and therefore unsafe for reuse or buffering of messages, fields or enqueued events.
		 */
		public final XString getSessionId() {
			// Returns the internal XString itself, not a copy. Use getSessionIdTo to keep the
			// value beyond the current call.
			return hasSessionId() && !_usrSessionId.isNull() ? _usrSessionId : null;
		}

		/**
		 * Copies the value of the <b>sessionId</b> field into val if it is set, otherwise clears val.
		 *
		 * @param val
		 *            the XString that receives the value.
		 */
		public final void getSessionIdTo(XString val) {
			if (hasSessionId() && !_usrSessionId.isNull()) {
				val.setValue(_usrSessionId);
			} else {
				val.clear();
			}
		}

		/**
		 * Sets the value of the <b>sessionId</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be set. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void setSessionIdFrom(String val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (val == null) {
				clearSessionId();
				return;
			}
			_usrSessionId.setValue(val);
			if (!hasSessionId()) {
				_fieldBitmask[0] |= 0x0000000000000008L;
			}
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>sessionId</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be set. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void setSessionIdFrom(CharSequence val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (val == null) {
				clearSessionId();
				return;
			}
			_usrSessionId.setValue(val);
			if (!hasSessionId()) {
				_fieldBitmask[0] |= 0x0000000000000008L;
			}
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>sessionId</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized.
		 *
		 * @param val
		 *            The value to which the field will be set.
		 */
		public final void setSessionIdFrom(long val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			_usrSessionId.setValue(val);
			if (!hasSessionId()) {
				_fieldBitmask[0] |= 0x0000000000000008L;
			}
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>sessionId</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be set. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void setSessionIdFrom(byte[] val, int offset, int len) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (val == null) {
				clearSessionId();
				return;
			}
			_usrSessionId.setValue(val, offset, len);
			if (!hasSessionId()) {
				_fieldBitmask[0] |= 0x0000000000000008L;
			}
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>sessionId</b> field on this &apos;MessageHeader.Pojo&apos; message to a copy of the value contained in another instance
		 * and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be set. If val is null or holds no value, the field is cleared and mark as uninitialized.
		 */
		public final void setSessionIdFrom(XString val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (val == null || val.isNull()) {
				clearSessionId();
				return;
			}
			val.getTo(_usrSessionId);
			if (!hasSessionId()) {
				_fieldBitmask[0] |= 0x0000000000000008L;
			}
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>sessionId</b> field on this &apos;MessageHeader.Pojo&apos; message from a deserializer and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be set. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void setSessionIdFrom(XStringDeserializer val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (val == null) {
				clearSessionId();
				return;
			}
			val.getTo(_usrSessionId);
			if (!hasSessionId()) {
				_fieldBitmask[0] |= 0x0000000000000008L;
			}
			_dirty = true;
		}

		/**
		 * Clears the value and initialized flag of the <b>sessionId</b> field on this MessageHeader.Pojo message.
		 */
		public final void clearSessionId() {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (!hasSessionId()) {
				return;
			}
			_usrSessionId.clear(false);
			_fieldBitmask[0] &= ~0x0000000000000008L;
			_dirty = true;
		}

		// field:transactionId
		private XString _usrTransactionId = XString.create();

		/**
		 * Indicates whether a value has been set on the <b>transactionId</b> field on this &apos;MessageHeader.Pojo&apos; message . If hasTransactionId returns
		 * true, a value has been set for the field.
		 *
		 * @return boolean
		 */
		public final boolean hasTransactionId() {
			return (_fieldBitmask[0] & 0x0000000000000010L) != 0L;
		}

		/**
		 * If hasTransactionId() returns TRUE, returns the value of the <b>transactionId</b> field on this message. CAUTION: The value returned by this method is
		 * <b>unsafe</b> for storage and will be modified. If storage of the value outside the scope of the current read call is required, you must take a
		 * {@link #getTransactionIdTo copy}
		 *
		 * @return an XString. The returned value is not a copy and therefore unsafe for reuse or buffering of messages, fields or enqueued events.
		 */
		public final XString getTransactionId() {
			return hasTransactionId() && !_usrTransactionId.isNull() ? _usrTransactionId : null;
		}

		/**
		 * Copies the value of the <b>transactionId</b> field into val if it is set, otherwise clears val.
		 *
		 * @param val
		 *            the XString that receives the value.
		 */
		public final void getTransactionIdTo(XString val) {
			if (hasTransactionId() && !_usrTransactionId.isNull()) {
				val.setValue(_usrTransactionId);
			} else {
				val.clear();
			}
		}

		/**
		 * Sets the value of the <b>transactionId</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be set. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void setTransactionIdFrom(String val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (val == null) {
				clearTransactionId();
				return;
			}
			_usrTransactionId.setValue(val);
			if (!hasTransactionId()) {
				_fieldBitmask[0] |= 0x0000000000000010L;
			}
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>transactionId</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be set. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void setTransactionIdFrom(CharSequence val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (val == null) {
				clearTransactionId();
				return;
			}
			_usrTransactionId.setValue(val);
			if (!hasTransactionId()) {
				_fieldBitmask[0] |= 0x0000000000000010L;
			}
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>transactionId</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized.
		 *
		 * @param val
		 *            The value to which the field will be set.
		 */
		public final void setTransactionIdFrom(long val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			_usrTransactionId.setValue(val);
			if (!hasTransactionId()) {
				_fieldBitmask[0] |= 0x0000000000000010L;
			}
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>transactionId</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be set. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void setTransactionIdFrom(byte[] val, int offset, int len) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (val == null) {
				clearTransactionId();
				return;
			}
			_usrTransactionId.setValue(val, offset, len);
			if (!hasTransactionId()) {
				_fieldBitmask[0] |= 0x0000000000000010L;
			}
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>transactionId</b> field on this &apos;MessageHeader.Pojo&apos; message to a copy of the value contained in another instance
		 * and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be set. If val is null or holds no value, the field is cleared and mark as uninitialized.
		 */
		public final void setTransactionIdFrom(XString val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (val == null || val.isNull()) {
				clearTransactionId();
				return;
			}
			val.getTo(_usrTransactionId);
			if (!hasTransactionId()) {
				_fieldBitmask[0] |= 0x0000000000000010L;
			}
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>transactionId</b> field on this &apos;MessageHeader.Pojo&apos; message from a deserializer and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be set. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void setTransactionIdFrom(XStringDeserializer val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (val == null) {
				clearTransactionId();
				return;
			}
			val.getTo(_usrTransactionId);
			if (!hasTransactionId()) {
				_fieldBitmask[0] |= 0x0000000000000010L;
			}
			_dirty = true;
		}

		/**
		 * Clears the value and initialized flag of the <b>transactionId</b> field on this MessageHeader.Pojo message.
		 */
		public final void clearTransactionId() {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (!hasTransactionId()) {
				return;
			}
			_usrTransactionId.clear(false);
			_fieldBitmask[0] &= ~0x0000000000000010L;
			_dirty = true;
		}

		// field:requestId
		private XString _usrRequestId = XString.create();

		/**
		 * Indicates whether a value has been set on the <b>requestId</b> field on this &apos;MessageHeader.Pojo&apos; message . If hasRequestId returns true, a
		 * value has been set for the field.
		 *
		 * @return boolean
		 */
		public final boolean hasRequestId() {
			return (_fieldBitmask[0] & 0x0000000000000020L) != 0L;
		}

		/**
		 * If hasRequestId() returns TRUE, returns the value of the <b>requestId</b> field on this message. CAUTION: The value returned by this method is <b>unsafe</b>
		 * for storage and will be modified. If storage of the value outside the scope of the current read call is required, you must take a {@link #getRequestIdTo
		 * copy}
		 *
		 * @return an XString. The returned value is not a copy and therefore unsafe for reuse or buffering of messages, fields or enqueued events.
		 */
		public final XString getRequestId() {
			return hasRequestId() && !_usrRequestId.isNull() ? _usrRequestId : null;
		}

		/**
		 * Copies the value of the <b>requestId</b> field into val if it is set, otherwise clears val.
		 *
		 * @param val
		 *            the XString that receives the value.
		 */
		public final void getRequestIdTo(XString val) {
			if (hasRequestId() && !_usrRequestId.isNull()) {
				val.setValue(_usrRequestId);
			} else {
				val.clear();
			}
		}

		/**
		 * Sets the value of the <b>requestId</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be set. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void setRequestIdFrom(String val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (val == null) {
				clearRequestId();
				return;
			}
			_usrRequestId.setValue(val);
			if (!hasRequestId()) {
				_fieldBitmask[0] |= 0x0000000000000020L;
			}
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>requestId</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be set. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void setRequestIdFrom(CharSequence val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (val == null) {
				clearRequestId();
				return;
			}
			_usrRequestId.setValue(val);
			if (!hasRequestId()) {
				_fieldBitmask[0] |= 0x0000000000000020L;
			}
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>requestId</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized.
		 *
		 * @param val
		 *            The value to which the field will be set.
		 */
		public final void setRequestIdFrom(long val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			_usrRequestId.setValue(val);
			if (!hasRequestId()) {
				_fieldBitmask[0] |= 0x0000000000000020L;
			}
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>requestId</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be set. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void setRequestIdFrom(byte[] val, int offset, int len) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (val == null) {
				clearRequestId();
				return;
			}
			_usrRequestId.setValue(val, offset, len);
			if (!hasRequestId()) {
				_fieldBitmask[0] |= 0x0000000000000020L;
			}
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>requestId</b> field on this &apos;MessageHeader.Pojo&apos; message to a copy of the value contained in another instance
		 * and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be set. If val is null or holds no value, the field is cleared and mark as uninitialized.
		 */
		public final void setRequestIdFrom(XString val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (val == null || val.isNull()) {
				clearRequestId();
				return;
			}
			val.getTo(_usrRequestId);
			if (!hasRequestId()) {
				_fieldBitmask[0] |= 0x0000000000000020L;
			}
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>requestId</b> field on this &apos;MessageHeader.Pojo&apos; message from a deserializer and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be set. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void setRequestIdFrom(XStringDeserializer val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (val == null) {
				clearRequestId();
				return;
			}
			val.getTo(_usrRequestId);
			if (!hasRequestId()) {
				_fieldBitmask[0] |= 0x0000000000000020L;
			}
			_dirty = true;
		}

		/**
		 * Clears the value and initialized flag of the <b>requestId</b> field on this MessageHeader.Pojo message.
		 */
		public final void clearRequestId() {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (!hasRequestId()) {
				return;
			}
			_usrRequestId.clear(false);
			_fieldBitmask[0] &= ~0x0000000000000020L;
			_dirty = true;
		}

		// field:credentials
		private Credentials _usrCredentials;

		/**
		 * Indicates whether a value has been set on the <b>credentials</b> field on this &apos;MessageHeader.Pojo&apos; message . If hasCredentials returns true,
		 * a value has been set for the field.
		 *
		 * @return boolean
		 */
		public final boolean hasCredentials() {
			return (_fieldBitmask[0] & 0x0000000000000040L) != 0L;
		}

		/**
		 * If hasCredentials() returns TRUE, returns the value of the <b>credentials</b> field on this message. CAUTION: The value returned by this method is
		 * <b>unsafe</b> for storage and will be modified. If storage of the value outside the scope of the current read call is required, you must take a
		 * {@link #getCredentialsTo copy}
		 *
		 * @return the nested credentials object, or null if the field is not set.
		 */
		public final Credentials getCredentials() {
			// Returns the held object itself, not a copy. Changes made through it change this
			// message.
			return hasCredentials() ? _usrCredentials : null;
		}

		/**
		 * Clears the provided object and, if the <b>credentials</b> field on this &apos;MessageHeader.Pojo&apos; message is set, copies the field into it.
		 *
		 * @param to
		 *            the object that the &apos;credentials&apos; field contents will be copied into.
		 */
		public final void getCredentialsTo(Credentials to) {
			// The target is cleared first, so if the field is absent the target ends up empty
			// instead of keeping old contents.
			to.clear();
			if (!hasCredentials()) {
				return;
			}
			// sync() is called before the buffer and its length are read, so the copy comes from
			// the current serialized form.
			_usrCredentials.sync();
			to.deserializeFrom(_usrCredentials.getSerializedBuffer(), 0, _usrCredentials.getSerializedBufferLength());
			// The copy is made by serializing and deserializing. Once the sync is done, the nested
			// object is returned to pojo mode if this message uses only pojos.
			if (isOnlyPojos()) {
				_usrCredentials.pojo(true);
			}
		}

		/**
		 * Takes a lock on the field object if it exists and returns it.
		 *
		 * @return the field object (not a copy), or null if there is none.
		 */
		public final Credentials takeCredentials() {
			// The returned object is acquired, and the caller takes on that reference. A null
			// field is returned as null without acquiring anything.
			if (_usrCredentials != null) {
				_usrCredentials.acquire();
			}
			return _usrCredentials;
		}

		/**
		 * Attaches the value to the <b>credentials</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be attached. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void setCredentials(Credentials val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			// Setting the same instance again returns at once. This skips the clear() below, which
			// would otherwise wipe the object being set.
			if (_usrCredentials == val) {
				return;
			}
			if (val == null) {
				clearCredentials();
				return;
			}
			// The previous nested object is cleared but not disposed. Its reference is simply
			// dropped.
			if (_usrCredentials != null) {
				_usrCredentials.clear();
			}
			// val is stored without acquire(). Compare lendCredentials, which takes a reference
			// before storing.
			_usrCredentials = val;
			if (isOnlyPojos()) {
				_usrCredentials.pojo(true);
			}
			_fieldBitmask[0] |= 0x0000000000000040L;
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>credentials</b> field on this &apos;MessageHeader.Pojo&apos; from a deserializer and marks it as initialized.
		 *
		 * @param deserializer
		 *            An optional deserializer to set the field from. If it is null, the field is cleared and mark as uninitialized.
		 */
		public final void setCredentialsFrom(Credentials.Deserializer deserializer) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (deserializer == null) {
				clearCredentials();
				return;
			}
			if (_usrCredentials != null) {
				_usrCredentials.clear();
			}
			// A new instance is always created, even when the deserializer is empty. An empty
			// deserializer still leaves the field present, holding a blank object.
			_usrCredentials = Credentials.create();
			if (deserializer.getSerializedLength() > 0) {
				_usrCredentials.deserializeFrom(deserializer);
			}
			if (isOnlyPojos()) {
				_usrCredentials.pojo(true);
			}
			_fieldBitmask[0] |= 0x0000000000000040L;
			_dirty = true;
		}

		/**
		 * Lends a value to the <b>credentials</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized. Acquires a lock on the object
		 * and stores it as a reference in the field on this message.
		 *
		 * @param val
		 *            An optional value to which the field will be attached. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void lendCredentials(Credentials val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (_usrCredentials == val) {
				return;
			}
			if (val == null) {
				clearCredentials();
				return;
			}
			if (_usrCredentials != null) {
				_usrCredentials.clear();
			}
			// acquire() runs before the reference is stored, so the lent object holds a reference
			// for as long as this field points to it.
			val.acquire();
			_usrCredentials = val;
			_fieldBitmask[0] |= 0x0000000000000040L;
			_dirty = true;
		}

		/**
		 * Clears the value and initialized flag of the <b>credentials</b> field on this MessageHeader.Pojo message and disposes the nested value.
		 */
		public final void clearCredentials() {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (!hasCredentials()) {
				return;
			}
			// dispose() is called on the nested object before the reference is dropped. A shared
			// object that is still held elsewhere must have been acquired, for example through
			// take or lend.
			_usrCredentials.dispose();
			_usrCredentials = null;
			_fieldBitmask[0] &= ~0x0000000000000040L;
			_dirty = true;
		}

		// field:senderVersion
		private Version _usrSenderVersion;

		/**
		 * Indicates whether a value has been set on the <b>senderVersion</b> field on this &apos;MessageHeader.Pojo&apos; message . If hasSenderVersion returns
		 * true, a value has been set for the field.
		 *
		 * @return boolean
		 */
		public final boolean hasSenderVersion() {
			return (_fieldBitmask[0] & 0x0000000000000080L) != 0L;
		}

		/**
		 * If hasSenderVersion() returns TRUE, returns the value of the <b>senderVersion</b> field on this message. CAUTION: The value returned by this method is
		 * <b>unsafe</b> for storage and will be modified. If storage of the value outside the scope of the current read call is required, you must take a
		 * {@link #getSenderVersionTo copy}
		 *
		 * @return the nested version object, or null if the field is not set.
		 */
		public final Version getSenderVersion() {
			return hasSenderVersion() ? _usrSenderVersion : null;
		}

		/**
		 * Clears the provided object and, if the <b>senderVersion</b> field on this &apos;MessageHeader.Pojo&apos; message is set, copies the field into it.
		 *
		 * @param to
		 *            the object that the &apos;senderVersion&apos; field contents will be copied into.
		 */
		public final void getSenderVersionTo(Version to) {
			to.clear();
			if (!hasSenderVersion()) {
				return;
			}
			_usrSenderVersion.sync();
			to.deserializeFrom(_usrSenderVersion.getSerializedBuffer(), 0, _usrSenderVersion.getSerializedBufferLength());
			if (isOnlyPojos()) {
				_usrSenderVersion.pojo(true);
			}
		}

		/**
		 * Takes a lock on the field object if it exists and returns it.
		 *
		 * @return the field object (not a copy), or null if there is none.
		 */
		public final Version takeSenderVersion() {
			if (_usrSenderVersion != null) {
				_usrSenderVersion.acquire();
			}
			return _usrSenderVersion;
		}

		/**
		 * Attaches the value to the <b>senderVersion</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be attached. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void setSenderVersion(Version val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			// The same-instance guard works as in setCredentials: without it, clear() would wipe
			// the object that is being set.
			if (_usrSenderVersion == val) {
				return;
			}
			if (val == null) {
				clearSenderVersion();
				return;
			}
			if (_usrSenderVersion != null) {
				_usrSenderVersion.clear();
			}
			_usrSenderVersion = val;
			if (isOnlyPojos()) {
				_usrSenderVersion.pojo(true);
			}
			_fieldBitmask[0] |= 0x0000000000000080L;
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>senderVersion</b> field on this &apos;MessageHeader.Pojo&apos; from a deserializer and marks it as initialized.
		 *
		 * @param deserializer
		 *            An optional deserializer to set the field from. If it is null, the field is cleared and mark as uninitialized.
		 */
		public final void setSenderVersionFrom(Version.Deserializer deserializer) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (deserializer == null) {
				clearSenderVersion();
				return;
			}
			if (_usrSenderVersion != null) {
				_usrSenderVersion.clear();
			}
			// A new Version is always made. An empty deserializer still marks senderVersion
			// present, holding a blank value.
			_usrSenderVersion = Version.create();
			if (deserializer.getSerializedLength() > 0) {
				_usrSenderVersion.deserializeFrom(deserializer);
			}
			if (isOnlyPojos()) {
				_usrSenderVersion.pojo(true);
			}
			_fieldBitmask[0] |= 0x0000000000000080L;
			_dirty = true;
		}

		/**
		 * Lends a value to the <b>senderVersion</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized. Acquires a lock on the
		 * object and stores it as a reference in the field on this message.
		 *
		 * @param val
		 *            An optional value to which the field will be attached. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void lendSenderVersion(Version val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (_usrSenderVersion == val) {
				return;
			}
			if (val == null) {
				clearSenderVersion();
				return;
			}
			if (_usrSenderVersion != null) {
				_usrSenderVersion.clear();
			}
			// acquire() is paired with the stored reference, and clearSenderVersion later disposes
			// it.
			val.acquire();
			_usrSenderVersion = val;
			_fieldBitmask[0] |= 0x0000000000000080L;
			_dirty = true;
		}

		/**
		 * Clears the value and initialized flag of the <b>senderVersion</b> field on this MessageHeader.Pojo message and disposes the nested value.
		 */
		public final void clearSenderVersion() {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (!hasSenderVersion()) {
				return;
			}
			_usrSenderVersion.dispose();
			_usrSenderVersion = null;
			_fieldBitmask[0] &= ~0x0000000000000080L;
			_dirty = true;
		}

		// field:error
		private ErrorContext _usrError;

		/**
		 * Indicates whether a value has been set on the <b>error</b> field on this &apos;MessageHeader.Pojo&apos; message . If hasError returns true, a value
		 * has been set for the field.
		 *
		 * @return boolean
		 */
		public final boolean hasError() {
			return (_fieldBitmask[0] & 0x0000000000000100L) != 0L;
		}

		/**
		 * If hasError() returns TRUE, returns the value of the <b>error</b> field on this message. CAUTION: The value returned by this method is <b>unsafe</b> for
		 * storage and will be modified. If storage of the value outside the scope of the current read call is required, you must take a {@link #getErrorTo copy}
		 *
		 * @return the nested error context, or null if the field is not set.
		 */
		public final ErrorContext getError() {
			return hasError() ? _usrError : null;
		}

		/**
		 * Clears the provided object and, if the <b>error</b> field on this &apos;MessageHeader.Pojo&apos; message is set, copies the field into it.
		 *
		 * @param to
		 *            the object that the &apos;error&apos; field contents will be copied into.
		 */
		public final void getErrorTo(ErrorContext to) {
			to.clear();
			if (!hasError()) {
				return;
			}
			_usrError.sync();
			to.deserializeFrom(_usrError.getSerializedBuffer(), 0, _usrError.getSerializedBufferLength());
			if (isOnlyPojos()) {
				_usrError.pojo(true);
			}
		}

		/**
		 * Takes a lock on the field object if it exists and returns it.
		 *
		 * @return the field object (not a copy), or null if there is none.
		 */
		public final ErrorContext takeError() {
			if (_usrError != null) {
				_usrError.acquire();
			}
			return _usrError;
		}

		/**
		 * Attaches the value to the <b>error</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized.
		 *
		 * @param val
		 *            An optional value to which the field will be attached. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void setError(ErrorContext val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			// The same-instance guard works as in setCredentials.
			if (_usrError == val) {
				return;
			}
			if (val == null) {
				clearError();
				return;
			}
			if (_usrError != null) {
				_usrError.clear();
			}
			_usrError = val;
			if (isOnlyPojos()) {
				_usrError.pojo(true);
			}
			_fieldBitmask[0] |= 0x0000000000000100L;
			_dirty = true;
		}

		/**
		 * Sets the value of the <b>error</b> field on this &apos;MessageHeader.Pojo&apos; from a deserializer and marks it as initialized.
		 *
		 * @param deserializer
		 *            An optional deserializer to set the field from. If it is null, the field is cleared and mark as uninitialized.
		 */
		public final void setErrorFrom(ErrorContext.Deserializer deserializer) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (deserializer == null) {
				clearError();
				return;
			}
			if (_usrError != null) {
				_usrError.clear();
			}
			// A new ErrorContext is always made. An empty deserializer still marks error present,
			// holding a blank value.
			_usrError = ErrorContext.create();
			if (deserializer.getSerializedLength() > 0) {
				_usrError.deserializeFrom(deserializer);
			}
			if (isOnlyPojos()) {
				_usrError.pojo(true);
			}
			_fieldBitmask[0] |= 0x0000000000000100L;
			_dirty = true;
		}

		/**
		 * Lends a value to the <b>error</b> field on this &apos;MessageHeader.Pojo&apos; message and marks it as initialized. Acquires a lock on the object and
		 * stores it as a reference in the field on this message.
		 *
		 * @param val
		 *            An optional value to which the field will be attached. If val is null, the field is cleared and mark as uninitialized.
		 */
		public final void lendError(ErrorContext val) {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (_usrError == val) {
				return;
			}
			if (val == null) {
				clearError();
				return;
			}
			if (_usrError != null) {
				_usrError.clear();
			}
			// acquire() is paired with the stored reference, and clearError later disposes it.
			val.acquire();
			_usrError = val;
			_fieldBitmask[0] |= 0x0000000000000100L;
			_dirty = true;
		}

		/**
		 * Clears the value and initialized flag of the <b>error</b> field on this MessageHeader.Pojo message and disposes the nested value.
		 */
		public final void clearError() {
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if (!hasError()) {
				return;
			}
			_usrError.dispose();
			_usrError = null;
			_fieldBitmask[0] &= ~0x0000000000000100L;
			_dirty = true;
		}

		/** {@inheritDoc} */
		public final void clear() {
			// _readonly is reset first. Otherwise the clear calls below would throw on a read-only
			// node.
			_readonly = false;
			// The nested objects are disposed one by one, because zeroing the mask alone would
			// leave their references in place.
			clearCredentials();
			clearSenderVersion();
			clearError();
			// The string fields keep their XString contents. Only the presence bits are dropped,
			// so their getters return null until the fields are set again.
			_fieldBitmask[0] = 0x0000000000000000L;
			_dirty = true;
		}

		private final Pojo setCreated() {
			_flags |= 1;
			return this;
		}

		private final boolean isCreated() {
			return (_flags & 1) != 0;
		}

		private final Pojo clearCreated() {
			_flags &= ~1;
			return this;
		}

		private final Pojo setPooled() {
			_flags |= 2;
			return this;
		}

		private final boolean isPooled() {
			return (_flags & 2) != 0;
		}

		private final Pojo clearPooled() {
			_flags &= ~2;
			return this;
		}

        /**
         * Bit 4 of _flags marks a private pojo, which is left out of the disposal memory stats.
         */
        private final Pojo setPrivate() {
            _flags |= 4;
            return this;
        }

        private final boolean isPrivate() {
            return (_flags & 4) != 0;
        }

        private final Pojo clearPrivate() {
            _flags &= ~4;
            return this;
        }

        /**
         * Bit 8 of _flags makes serialize switch nested entities to pojo form after writing them.
         */
        private final Pojo setOnlyPojos() {
            _flags |= 8;
            return this;
        }

        private final boolean isOnlyPojos() {
            return (_flags & 8) != 0;
        }

        private final Pojo clearOnlyPojos() {
            _flags &= ~8;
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

        /**
         * Sums the encoded size of each present field, tag and length prefix included. Nested
         * entities use their dirty pojo's computed length when one exists and their serialized
         * buffer length otherwise, so edits not yet written back are still counted.
         */
        public final int getSerializedLength() {
            int len = 0;
            if (hasOrigin()) {
                len += ProtobufUtil.varlenFieldSerializedLength(32752, _usrOrigin.length());
            }
            if (hasSourceId()) {
                len += ProtobufUtil.varlenFieldSerializedLength(32751, _usrSourceId.length());
            }
            if (hasChannelId()) {
                len += ProtobufUtil.varlenFieldSerializedLength(32744, _usrChannelId.length());
            }
            if (hasSessionId()) {
                len += ProtobufUtil.varlenFieldSerializedLength(32750, _usrSessionId.length());
            }
            if (hasTransactionId()) {
                len += ProtobufUtil.varlenFieldSerializedLength(32749, _usrTransactionId.length());
            }
            if (hasRequestId()) {
                len += ProtobufUtil.varlenFieldSerializedLength(32748, _usrRequestId.length());
            }
            if (hasCredentials()) {
                len += _usrCredentials.hasDirtyPojo() ? 
                    ProtobufUtil.varlenFieldSerializedLength(32747, _usrCredentials.pojo().getSerializedLength()) 
                    : ProtobufUtil.varlenFieldSerializedLength(32747, _usrCredentials.getSerializedBufferLength());
            }
            if (hasSenderVersion()) {
                len += _usrSenderVersion.hasDirtyPojo() ? 
                    ProtobufUtil.varlenFieldSerializedLength(32746, _usrSenderVersion.pojo().getSerializedLength()) 
                    : ProtobufUtil.varlenFieldSerializedLength(32746, _usrSenderVersion.getSerializedBufferLength());
            }
            if (hasError()) {
                len += _usrError.hasDirtyPojo() ? 
                    ProtobufUtil.varlenFieldSerializedLength(32745, _usrError.pojo().getSerializedLength()) 
                    : ProtobufUtil.varlenFieldSerializedLength(32745, _usrError.getSerializedBufferLength());
            }
            return len;
        }

        /**
         * Writes only the fields that are present, in a fixed order. When the only-pojos flag is
         * set, each nested entity is switched to pojo form after it is written.
         */
        public final int serialize(Serializer serializer) {
            // The serializer must be initialized before any field is written; otherwise this
            // throws and writes nothing.
            if (!serializer.isInitialized()) {
                throw new IllegalArgumentException("serializer not initialized");
            }

            if (hasOrigin()) {
                serializer.origin(_usrOrigin);
            }
            if (hasSourceId()) {
                serializer.sourceId(_usrSourceId);
            }
            if (hasChannelId()) {
                serializer.channelId(_usrChannelId);
            }
            if (hasSessionId()) {
                serializer.sessionId(_usrSessionId);
            }
            if (hasTransactionId()) {
                serializer.transactionId(_usrTransactionId);
            }
            if (hasRequestId()) {
                serializer.requestId(_usrRequestId);
            }
            if (hasCredentials()) {
                serializer.credentials(_usrCredentials);
                if (isOnlyPojos()) {
                    _usrCredentials.pojo(true);
                }
            }
            if (hasSenderVersion()) {
                serializer.senderVersion(_usrSenderVersion);
                if (isOnlyPojos()) {
                    _usrSenderVersion.pojo(true);
                }
            }
            if (hasError()) {
                serializer.error(_usrError);
                if (isOnlyPojos()) {
                    _usrError.pojo(true);
                }
            }

            return serializer.done();
        }

        /**
         * Clears all fields before running the callback, so fields absent from the input do not
         * keep values from earlier use. The header is marked initialized only after the whole run
         * returns, so a run that throws leaves it uninitialized.
         */
        public final void deserialize(Deserializer deserializer) {
            if (!deserializer.isInitialized()) {
                throw new IllegalArgumentException("deserializer not initialized");
            }
            clear();
            deserializer.run(_deserializationCallback);
            _initialized = true;
        }

        /**
         * Returns the pojo to its freshly created state, both field values and the dirty and
         * initialized flags, so it can be reused from a pool.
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
         * Goes back to the pool only when one was set; an unpooled pojo is simply marked not
         * created. Memory stats are updated only for pojos not flagged private.
         */
        final void dispose(){
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntityPojoDisposed(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity, true);
                }
            }
        }
    }

    // Single-field scanner for origin. wasRun records that a scan finished; wasSet records that
    // the field was actually present in the buffer.
    private static final class OriginDeserializer extends Deserializer.AbstractCallbackImpl {
        private static final byte FLG_WASRUN = 1;
        private static final byte FLG_WASSET = 1 << 1;
        private final XString _value = XString.create();
        private Deserializer _deserializer;
        private byte _flags;

        private final void setWasRun(){
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet(){
            _flags |= FLG_WASSET;
        }

        /**
         * Flags are cleared before every scan so that wasSet reflects only this run; the same
         * instance is reused per thread across many headers.
         */
        final void run(Deserializer deserializer){
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun(){
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

         @Override
        public final void handleOrigin(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    };

    private static final RogNonTransactionalField<MessageHeader, String> _originReflector = new RogNonTransactionalField<MessageHeader, String>("origin", MessageHeader.class, "origin", String.class, null) {
        private static final long serialVersionUID = 1L;
        // One deserializer per thread, because the reflector is a single static instance shared by
        // every MessageHeader and the deserializer holds mutable scan state and the captured
        // value.
        private final ThreadLocal<OriginDeserializer> _fieldDeserializer = new ThreadLocal<>();
        private final OriginDeserializer getFieldDeserializer() {
            OriginDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new OriginDeserializer());
            }
            return fieldDeserializer;
        }

        // When the header has no pojo, the value is read straight from the serialized form: a
        // per-thread OriginDeserializer scans the buffer and stops at the first origin field. The
        // entity deserializer is always handed back in the finally block, even if the scan throws.
        private final boolean resolveFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.hasOrigin();
            } else {
                final Deserializer entityDeserializer = node.deserializer(true);
                try {
                    final OriginDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        // Call this only right after resolveFieldValue on the same thread. In the serialized case
        // it returns the per-thread scratch XString filled by the last scan, so a later scan on
        // this thread overwrites what was returned here.
        private final XString getResolvedFieldValue(MessageHeader node){
            if (node.hasPojo()) {
                return node.getOriginUnsafe();
            } else {
                final OriginDeserializer fieldDeserializer = getFieldDeserializer();
                return fieldDeserializer._value;
            }
        }

        @Override
        public final void setValue(MessageHeader node, String value){
            // A null value clears the field rather than storing an empty string, so hasValue then
            // reports false.
            if (value == null) {
                node.clearOrigin();
            } else {
                node.setOrigin(value);
            }
        }

        @Override
        public final boolean hasValue(MessageHeader node){
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(MessageHeader node) {
            // The value is only fetched when resolveFieldValue reports the field as present, so an
            // absent field yields null rather than stale scratch contents from an earlier scan.
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(MessageHeader node, XString target) {
            // Appends nothing and returns false when the field is absent, so callers can tell an
            // absent field apart from an empty value.
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }

            return false;
        }

    };

    // Same single-field scan as the origin scanner, applied to sourceId.
    private static final class SourceIdDeserializer extends Deserializer.AbstractCallbackImpl {
        private static final byte FLG_WASRUN = 1;
        private static final byte FLG_WASSET = 1 << 1;
        private final XString _value = XString.create();
        private Deserializer _deserializer;
        private byte _flags;

        private final void setWasRun(){
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet(){
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer deserializer){
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun(){
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

         @Override
        public final void handleSourceId(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    };

    // Works like the origin reflector, for sourceId. The value returned by getResolvedFieldValue
    // is per-thread scratch, valid only until the next scan on the same thread.
    private static final RogNonTransactionalField<MessageHeader, String> _sourceIdReflector = new RogNonTransactionalField<MessageHeader, String>("sourceId", MessageHeader.class, "sourceId", String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<SourceIdDeserializer> _fieldDeserializer = new ThreadLocal<>();
        private final SourceIdDeserializer getFieldDeserializer() {
            SourceIdDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new SourceIdDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.hasSourceId();
            } else {
                final Deserializer entityDeserializer = node.deserializer(true);
                try {
                    final SourceIdDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        private final XString getResolvedFieldValue(MessageHeader node){
            if (node.hasPojo()) {
                return node.getSourceIdUnsafe();
            } else {
                final SourceIdDeserializer fieldDeserializer = getFieldDeserializer();
                return fieldDeserializer._value;
            }
        }

        @Override
        public final void setValue(MessageHeader node, String value){
            if (value == null) {
                node.clearSourceId();
            } else {
                node.setSourceId(value);
            }
        }

        @Override
        public final boolean hasValue(MessageHeader node){
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(MessageHeader node) {
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(MessageHeader node, XString target) {
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }

            return false;
        }

    };

    // Same single-field scan as the origin scanner, applied to channelId.
    private static final class ChannelIdDeserializer extends Deserializer.AbstractCallbackImpl {
        private static final byte FLG_WASRUN = 1;
        private static final byte FLG_WASSET = 1 << 1;
        private final XString _value = XString.create();
        private Deserializer _deserializer;
        private byte _flags;

        private final void setWasRun(){
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet(){
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer deserializer){
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun(){
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

         @Override
        public final void handleChannelId(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    };

    // Works like the origin reflector, for channelId. The scratch-value rule for
    // getResolvedFieldValue applies in the same way.
    private static final RogNonTransactionalField<MessageHeader, String> _channelIdReflector = new RogNonTransactionalField<MessageHeader, String>("channelId", MessageHeader.class, "channelId", String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<ChannelIdDeserializer> _fieldDeserializer = new ThreadLocal<>();
        private final ChannelIdDeserializer getFieldDeserializer() {
            ChannelIdDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new ChannelIdDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.hasChannelId();
            } else {
                final Deserializer entityDeserializer = node.deserializer(true);
                try {
                    final ChannelIdDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        private final XString getResolvedFieldValue(MessageHeader node){
            if (node.hasPojo()) {
                return node.getChannelIdUnsafe();
            } else {
                final ChannelIdDeserializer fieldDeserializer = getFieldDeserializer();
                return fieldDeserializer._value;
            }
        }

        @Override
        public final void setValue(MessageHeader node, String value){
            if (value == null) {
                node.clearChannelId();
            } else {
                node.setChannelId(value);
            }
        }

        @Override
        public final boolean hasValue(MessageHeader node){
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(MessageHeader node) {
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(MessageHeader node, XString target) {
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }

            return false;
        }

    };

    // Same single-field scan as the origin scanner, applied to sessionId.
    private static final class SessionIdDeserializer extends Deserializer.AbstractCallbackImpl {
        private static final byte FLG_WASRUN = 1;
        private static final byte FLG_WASSET = 1 << 1;
        private final XString _value = XString.create();
        private Deserializer _deserializer;
        private byte _flags;

        private final void setWasRun(){
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet(){
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer deserializer){
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun(){
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

         @Override
        public final void handleSessionId(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    };

    // Works like the origin reflector, for sessionId. The scratch-value rule for
    // getResolvedFieldValue applies in the same way.
    private static final RogNonTransactionalField<MessageHeader, String> _sessionIdReflector = new RogNonTransactionalField<MessageHeader, String>("sessionId", MessageHeader.class, "sessionId", String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<SessionIdDeserializer> _fieldDeserializer = new ThreadLocal<>();
        private final SessionIdDeserializer getFieldDeserializer() {
            SessionIdDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new SessionIdDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.hasSessionId();
            } else {
                final Deserializer entityDeserializer = node.deserializer(true);
                try {
                    final SessionIdDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        private final XString getResolvedFieldValue(MessageHeader node){
            if (node.hasPojo()) {
                return node.getSessionIdUnsafe();
            } else {
                final SessionIdDeserializer fieldDeserializer = getFieldDeserializer();
                return fieldDeserializer._value;
            }
        }

        @Override
        public final void setValue(MessageHeader node, String value){
            if (value == null) {
                node.clearSessionId();
            } else {
                node.setSessionId(value);
            }
        }

        @Override
        public final boolean hasValue(MessageHeader node){
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(MessageHeader node) {
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(MessageHeader node, XString target) {
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }

            return false;
        }

    };

    // Same single-field scan as the origin scanner, applied to transactionId.
    private static final class TransactionIdDeserializer extends Deserializer.AbstractCallbackImpl {
        private static final byte FLG_WASRUN = 1;
        private static final byte FLG_WASSET = 1 << 1;
        private final XString _value = XString.create();
        private Deserializer _deserializer;
        private byte _flags;

        private final void setWasRun(){
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet(){
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer deserializer){
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun(){
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

         @Override
        public final void handleTransactionId(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    };

    // Works like the origin reflector, for transactionId. The scratch-value rule for
    // getResolvedFieldValue applies in the same way.
    private static final RogNonTransactionalField<MessageHeader, String> _transactionIdReflector = new RogNonTransactionalField<MessageHeader, String>("transactionId", MessageHeader.class, "transactionId", String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<TransactionIdDeserializer> _fieldDeserializer = new ThreadLocal<>();
        private final TransactionIdDeserializer getFieldDeserializer() {
            TransactionIdDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new TransactionIdDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.hasTransactionId();
            } else {
                final Deserializer entityDeserializer = node.deserializer(true);
                try {
                    final TransactionIdDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        private final XString getResolvedFieldValue(MessageHeader node){
            if (node.hasPojo()) {
                return node.getTransactionIdUnsafe();
            } else {
                final TransactionIdDeserializer fieldDeserializer = getFieldDeserializer();
                return fieldDeserializer._value;
            }
        }

        @Override
        public final void setValue(MessageHeader node, String value){
            if (value == null) {
                node.clearTransactionId();
            } else {
                node.setTransactionId(value);
            }
        }

        @Override
        public final boolean hasValue(MessageHeader node){
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(MessageHeader node) {
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(MessageHeader node, XString target) {
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }

            return false;
        }

    };

    // Per-field callback that pulls just requestId out of a serialized header. The copy goes into
    // a reused XString without filling a whole pojo.
    private static final class RequestIdDeserializer extends Deserializer.AbstractCallbackImpl {
        private static final byte FLG_WASRUN = (byte) (1 << 0);
        private static final byte FLG_WASSET = (byte) (1 << 1);
        private final XString _value = XString.create();
        private Deserializer _deserializer;
        private byte _flags;

        private void setWasRun() {
            _flags |= FLG_WASRUN;
        }

        private void setWasSet() {
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer ds) {
            // The flags are cleared before each run because this callback is reused per thread.
            // Without this, a value found on an earlier header would make wasSet() true for a
            // header that lacks the field.
            _flags = 0;
            _deserializer = ds;
            ds.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

        @Override
        public final void handleRequestId(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            // The first requestId seen ends the scan, so the rest of the serialized header is not
            // decoded. wasSet() then reports whether the field was present at all.
            _deserializer.stop();
        }
    }

    private static final RogNonTransactionalField<MessageHeader, String> _requestIdReflector = new RogNonTransactionalField<MessageHeader, String>(
            "requestId", MessageHeader.class, "requestId", String.class, null) {
        private static final long serialVersionUID = 1L;
        // One field callback per thread lets concurrent reflection calls share this static
        // reflector without sharing decode state.
        private final ThreadLocal<RequestIdDeserializer> _fieldDeserializer = new ThreadLocal<RequestIdDeserializer>();

        private RequestIdDeserializer getFieldDeserializer() {
            RequestIdDeserializer deserializer = _fieldDeserializer.get();
            if (deserializer == null) {
                _fieldDeserializer.set(deserializer = new RequestIdDeserializer());
            }
            return deserializer;
        }

        private boolean resolveFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.hasRequestId();
            } else {
                Deserializer entityDeserializer = node.deserializer(true);
                try {
                    RequestIdDeserializer fieldDeserializer = getFieldDeserializer();
                    // This runs the per-thread field callback over the node's serialized form. The
                    // result lives in the callback's _value, so it is only valid until the next
                    // resolve on the same thread.
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    // The entity deserializer is released even when decoding throws, so a failed
                    // lookup does not leave the node holding one.
                    node.disposeDeserializer();
                }
            }
        }

        // Call this only right after resolveFieldValue returned true. In serialized mode it
        // returns the per-thread buffer filled by that call; in pojo mode it reads the field
        // directly.
        private XString getResolvedFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.getRequestIdUnsafe();
            } else {
                // The same XString instance is returned on every call from this thread and is
                // overwritten by the next resolve. Callers must copy it before resolving again.
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public void setValue(MessageHeader node, String value) {
            // A null value clears the field rather than storing null, so hasValue afterwards
            // reports false.
            if (value == null) {
                node.clearRequestId();
            } else {
                node.setRequestId(value);
            }

        }

        @Override
        public boolean hasValue(MessageHeader node) {
            return resolveFieldValue(node);
        }

        @Override
        public String getValue(MessageHeader node) {
            // Each getValue decodes the header again when there is no pojo. The resolved XString
            // is turned into a String here, so the caller gets an independent value.
            XString val = this.resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public boolean appendValueTo(MessageHeader node, XString into) {
            if (this.resolveFieldValue(node)) {
                into.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }
    };

    // Per-field callback that pulls just credentials out of a serialized header, copying into a
    // reused Credentials.
    private static final class CredentialsDeserializer extends Deserializer.AbstractCallbackImpl {
        private static final byte FLG_WASRUN = (byte) (1 << 0);
        private static final byte FLG_WASSET = (byte) (1 << 1);
        private final Credentials _value = Credentials.create();
        private Deserializer _deserializer;
        private byte _flags;

        private void setWasRun() {
            _flags |= FLG_WASRUN;
        }

        private void setWasSet() {
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer ds) {
            _flags = 0;
            _deserializer = ds;
            ds.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

        @Override
        public final void handleCredentials(Credentials.Deserializer val) {
            _value.deserializeFrom(val);
            setWasSet();
            // Stopping on the first credentials field keeps the lookup from decoding the rest of
            // the header.
            _deserializer.stop();
        }
    }

    private static final RogNonTransactionalField<MessageHeader, Credentials> _credentialsReflector = new RogNonTransactionalField<MessageHeader, Credentials>(
            "credentials", MessageHeader.class, "credentials", Credentials.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<CredentialsDeserializer> _fieldDeserializer = new ThreadLocal<CredentialsDeserializer>();

        private CredentialsDeserializer getFieldDeserializer() {
            CredentialsDeserializer deserializer = _fieldDeserializer.get();
            if (deserializer == null) {
                _fieldDeserializer.set(deserializer = new CredentialsDeserializer());
            }
            return deserializer;
        }

        private boolean resolveFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.hasCredentials();
            } else {
                Deserializer entityDeserializer = node.deserializer(true);
                try {
                    CredentialsDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        private Credentials getResolvedFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.getCredentials();
            } else {
                // In serialized mode the returned Credentials is the per-thread instance reused by
                // every later resolve on this thread. Hold it only until the next lookup.
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public void setValue(MessageHeader node, Credentials value) {
            if (value == null) {
                node.clearCredentials();
            } else {
                node.setCredentials(value);
            }

        }

        @Override
        public boolean hasValue(MessageHeader node) {
            return resolveFieldValue(node);
        }

        @Override
        public Credentials getValue(MessageHeader node) {
            return this.resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        }

        @Override
        public boolean appendValueTo(MessageHeader node, XString into) {
            // Credentials is an embedded entity with no string form, so appending it as text is
            // rejected.
            throw new UnsupportedOperationException();
        }
    };

    // Per-field callback that pulls just senderVersion out of a serialized header, copying into a
    // reused Version.
    private static final class SenderVersionDeserializer extends Deserializer.AbstractCallbackImpl {
        private static final byte FLG_WASRUN = (byte) (1 << 0);
        private static final byte FLG_WASSET = (byte) (1 << 1);
        private final Version _value = Version.create();
        private Deserializer _deserializer;
        private byte _flags;

        private void setWasRun() {
            _flags |= FLG_WASRUN;
        }

        private void setWasSet() {
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer ds) {
            _flags = 0;
            _deserializer = ds;
            ds.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

        @Override
        public final void handleSenderVersion(Version.Deserializer val) {
            _value.deserializeFrom(val);
            setWasSet();
            // Decoding stops at the first senderVersion field; wasSet() alone tells a present
            // field from an absent one.
            _deserializer.stop();
        }
    }

    private static final RogNonTransactionalField<MessageHeader, Version> _senderVersionReflector = new RogNonTransactionalField<MessageHeader, Version>(
            "senderVersion", MessageHeader.class, "senderVersion", Version.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<SenderVersionDeserializer> _fieldDeserializer = new ThreadLocal<SenderVersionDeserializer>();

        private SenderVersionDeserializer getFieldDeserializer() {
            SenderVersionDeserializer deserializer = _fieldDeserializer.get();
            if (deserializer == null) {
                _fieldDeserializer.set(deserializer = new SenderVersionDeserializer());
            }
            return deserializer;
        }

        private boolean resolveFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.hasSenderVersion();
            } else {
                Deserializer entityDeserializer = node.deserializer(true);
                try {
                    SenderVersionDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        private Version getResolvedFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.getSenderVersion();
            } else {
                // The Version returned here is the per-thread instance and is overwritten by the
                // next resolve on this thread.
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public void setValue(MessageHeader node, Version value) {
            if (value == null) {
                node.clearSenderVersion();
            } else {
                node.setSenderVersion(value);
            }

        }

        @Override
        public boolean hasValue(MessageHeader node) {
            return resolveFieldValue(node);
        }

        @Override
        public Version getValue(MessageHeader node) {
            return this.resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        }

        @Override
        public boolean appendValueTo(MessageHeader node, XString into) {
            throw new UnsupportedOperationException();
        }
    };

    // Per-field callback that pulls just error out of a serialized header, copying into a reused
    // ErrorContext.
    private static final class ErrorDeserializer extends Deserializer.AbstractCallbackImpl {
        private static final byte FLG_WASRUN = (byte) (1 << 0);
        private static final byte FLG_WASSET = (byte) (1 << 1);
        private final ErrorContext _value = ErrorContext.create();
        private Deserializer _deserializer;
        private byte _flags;

        private void setWasRun() {
            _flags |= FLG_WASRUN;
        }

        private void setWasSet() {
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer ds) {
            _flags = 0;
            _deserializer = ds;
            ds.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

        @Override
        public final void handleError(ErrorContext.Deserializer val) {
            _value.deserializeFrom(val);
            setWasSet();
            // Decoding stops at the first error field, so any later fields in the header are never
            // decoded.
            _deserializer.stop();
        }
    }

    private static final RogNonTransactionalField<MessageHeader, ErrorContext> _errorReflector = new RogNonTransactionalField<MessageHeader, ErrorContext>(
            "error", MessageHeader.class, "error", ErrorContext.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<ErrorDeserializer> _fieldDeserializer = new ThreadLocal<ErrorDeserializer>();

        private ErrorDeserializer getFieldDeserializer() {
            ErrorDeserializer deserializer = _fieldDeserializer.get();
            if (deserializer == null) {
                _fieldDeserializer.set(deserializer = new ErrorDeserializer());
            }
            return deserializer;
        }

        private boolean resolveFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.hasError();
            } else {
                Deserializer entityDeserializer = node.deserializer(true);
                try {
                    ErrorDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        private ErrorContext getResolvedFieldValue(MessageHeader node) {
            if (node.hasPojo()) {
                return node.getError();
            } else {
                // The ErrorContext returned here is the per-thread instance and is overwritten by
                // the next resolve on this thread.
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public void setValue(MessageHeader node, ErrorContext value) {
            if (value == null) {
                node.clearError();
            } else {
                node.setError(value);
            }

        }

        @Override
        public boolean hasValue(MessageHeader node) {
            return resolveFieldValue(node);
        }

        @Override
        public ErrorContext getValue(MessageHeader node) {
            return this.resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        }

        @Override
        public boolean appendValueTo(MessageHeader node, XString into) {
            throw new UnsupportedOperationException();
        }
    };
    // Each field is registered under both its capitalized and its lower-case name, so lookups work
    // with either spelling. The initial capacity of 9 matches the field count; with 18 keys the
    // map will grow.
    private static final HashMap<String, IRogFieldReflector<MessageHeader, ?>> _fieldReflectors;
    static {
        _fieldReflectors = new HashMap<String, IRogFieldReflector<MessageHeader, ?>>(9);
        _fieldReflectors.put("Origin", _originReflector);
        _fieldReflectors.put("origin", _originReflector);
        _fieldReflectors.put("SourceId", _sourceIdReflector);
        _fieldReflectors.put("sourceId", _sourceIdReflector);
        _fieldReflectors.put("ChannelId", _channelIdReflector);
        _fieldReflectors.put("channelId", _channelIdReflector);
        _fieldReflectors.put("SessionId", _sessionIdReflector);
        _fieldReflectors.put("sessionId", _sessionIdReflector);
        _fieldReflectors.put("TransactionId", _transactionIdReflector);
        _fieldReflectors.put("transactionId", _transactionIdReflector);
        _fieldReflectors.put("RequestId", _requestIdReflector);
        _fieldReflectors.put("requestId", _requestIdReflector);
        _fieldReflectors.put("Credentials", _credentialsReflector);
        _fieldReflectors.put("credentials", _credentialsReflector);
        _fieldReflectors.put("SenderVersion", _senderVersionReflector);
        _fieldReflectors.put("senderVersion", _senderVersionReflector);
        _fieldReflectors.put("Error", _errorReflector);
        _fieldReflectors.put("error", _errorReflector);
    }

    private static final boolean _conserveMemory;
    private static final MessageHeaderPoolFactory _messageHeaderFactory;
    private static final MessageHeaderPojoPoolFactory _messageHeaderPojoFactory;
    private static final MessageHeaderSerializerPoolFactory _messageHeaderSerializerFactory;
    private static final MessageHeaderDeserializerPoolFactory _messageHeaderDeserializerFactory;
    static final UtlPool<MessageHeader> _entityPool;
    static final UtlPool<Pojo> _entityPojoPool;
    static final UtlPool<Deserializer> _entityDeserializerPool;
    static {
        // This is read once when the class loads; changing the setting later has no effect on this
        // class.
        _conserveMemory = Config.conserveMemory();
        _memstats = MemoryStats.getInstance();
        _messageHeaderFactory = new MessageHeaderPoolFactory();
        _messageHeaderPojoFactory = new MessageHeaderPojoPoolFactory();
        _messageHeaderSerializerFactory = new MessageHeaderSerializerPoolFactory();
        _messageHeaderDeserializerFactory = new MessageHeaderDeserializerPoolFactory();
        // Every pool is threaded, and AdmRuntime may override its parameters per class. The
        // eviction receivers turn dropped items into leak counts.
        _entityPool = UtlPool
                .create("protobuf.entity", "MessageHeaderProtobufEntity.-100.1002", _messageHeaderFactory,
                        AdmRuntime.configurePoolParams(MessageHeader.class, UtlPool.Params.create().setThreaded(true)))
                .setEvictedItemReceiver(new MessageHeaderPoolEvictedItemReceiver());
        _entityPojoPool = UtlPool
                .create("protobuf.entity.pojo", "MessageHeaderProtobufEntityPojo.-100.1002",
                        _messageHeaderPojoFactory,
                        AdmRuntime.configurePoolParams(Pojo.class, UtlPool.Params.create().setThreaded(true)))
                .setEvictedItemReceiver(new MessageHeaderPojoPoolEvictedItemReceiver());
        _entitySerializerPool = UtlPool
                .create("protobuf.entity.serializer", "MessageHeaderProtobufEntitySerializer.-100.1002",
                        _messageHeaderSerializerFactory,
                        AdmRuntime.configurePoolParams(Serializer.class, UtlPool.Params.create().setThreaded(true)))
                .setEvictedItemReceiver(new MessageHeaderSerializerPoolEvictedItemReceiver());
        _entityDeserializerPool = UtlPool
                .create("protobuf.entity.deserializer", "MessageHeaderProtobufEntityDeserializer.-100.1002",
                        _messageHeaderDeserializerFactory,
                        AdmRuntime.configurePoolParams(Deserializer.class, UtlPool.Params.create().setThreaded(true)))
                .setEvictedItemReceiver(new MessageHeaderDeserializerPoolEvictedItemReceiver());
    }

    // The count starts at 1 because whoever creates or takes the header from the pool owns it.
    private final AtomicInteger _ownershipCount = new AtomicInteger(1);
    private long _serializedBuffer;
    private int _serializedBufferLength;
    private int _serializedBufferCapacity;
    private Serializer _serializer;
    private Deserializer _deserializer;
    private Pojo _pojo;
    private boolean readOnly;
    // This is true only for a freshly constructed instance. create() uses !created to tell memory
    // stats whether the entity came from the pool.
    private boolean created = true;

    MessageHeader() { // nothing to do
    }

    // Headers come from the threaded entity pool rather than new, so a caller may get a recycled
    // instance. Allocation is reported with a flag that says whether it was reused.
    public static MessageHeader create() {
        MessageHeader message = _entityPool.get(null);
        _memstats.onEntityAllocated(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity, !message.created);
        return message;
    }

    private long serializedBuffer(int minCapacity) {
        long old = _serializedBuffer;
        int oldCap = _serializedBufferCapacity;
        // The buffer is never sized below 4 bytes, so a request for 0 or 1 still yields a 4-byte
        // block; later requests grow it only when they exceed the current capacity.
        int res = Math.max(minCapacity, 4);
        _serializedBuffer = IOBuffer.ensureMemoryBlockCapacity(_serializedBuffer, _serializedBufferCapacity, res,
                false);
        // Stats and the recorded capacity change only when the block actually grew. A request at
        // or under the old capacity leaves both untouched, so repeated calls with smaller sizes do
        // not inflate the allocation counters.
        if (res > oldCap) {
            // A zero address means no block existed yet, so there is nothing to report as
            // disposed. Only a replaced block has its old capacity reported, keeping allocated
            // minus disposed equal to the live size.
            if (old != 0L) {
                _memstats.onEntityDataDisposed(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity, oldCap,
                        true);
            }
            _memstats.onEntityDataAllocated(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity, res);
            // The capacity is recorded only after the stats calls, because the disposal report
            // above needs the old value saved in oldCap.
            _serializedBufferCapacity = res;
        }
        return _serializedBuffer;
    }

    public final boolean hasSerializedBuffer() {
        // A zero address is the marker for no native buffer having been allocated yet.
        return _serializedBuffer != 0L;
    }

    // Shared zero-length array; because it holds no elements it can be returned freely.
    public static final MessageHeader[] EMPTY_ARRAY = new MessageHeader[0];

	/**	Gets the serialized buffer reference (if hasSerializedBuffer()). */
	@JsonIgnore
	public final long getSerializedBuffer() {
		return _serializedBuffer;
	}

	/**	Gets the serialized buffer capacity (if hasSerializedBuffer()). */
	@JsonIgnore
	public final int getSerializedBufferCapacity() {
		return _serializedBufferCapacity;
	}

	final void setSerializedBufferLength(int val) {
		_serializedBufferLength = val;
	}

	/**	Gets the number of bytes used of the backing buffer for this byte buffered entity. */
	@JsonIgnore
	public final int getSerializedBufferLength() {
		return _serializedBufferLength;
	}

	/**	@deprecated
	 * Gets the number of bytes used of the backing buffer for this byte buffered entity. */
	@JsonIgnore
	@Deprecated
	public final int getSerializeToNativeLength() {
		return getSerializedBufferLength();
	}

	/**
	 *	Gets a {@link Serializer} to marshall contents from this {@link MessageHeader} into a byte buffered format. 
	 */
	public final Serializer serializer(int length, boolean autoResizeTargetBuffer) {
		// The serializer is created once and reused. init rebinds it to this entity each time.
		if (_serializer == null) {
			_serializer = Serializer.create();
		}
		serializedBuffer(length);
		if (autoResizeTargetBuffer) {
			_serializer.setSizer(this);
		}
		return _serializer.init(this);
	}

	/**
	 *	Gets a {@link Serializer} to marshall contents from this {@link MessageHeader} into a byte buffered format. 
	 *
	 */
	public final Serializer serializer(int minimumLength) {
		return serializer(minimumLength, true);
	}

	/**
	 *	Gets a {@link Serializer} to marshall contents from this {@link MessageHeader} into a byte buffered format. 
	 */
	public final Serializer serializer() {
		return serializer(1024, true);
	}

	@Override
	public final long ensureCapacity(long addr, int capacity) {
		if (capacity <= _serializedBufferCapacity) {
			return addr;
		}
		// Only reached when capacity exceeds the current capacity, so the buffer at least doubles:
		// capacity 1500 over 1024 gives 2048, and capacity 5000 over 1024 gives 5000. Doubling
		// keeps repeated small growth from reallocating on every write.
		int newLength = capacity <= _serializedBufferCapacity ? capacity :  Math.max(capacity,_serializedBufferCapacity*2);
		// Grows the native block the entity owns and returns its new address. The caller must use
		// the returned address from then on, because the old addr may no longer be valid.
		_serializedBuffer = IOBuffer.ensureMemoryBlockCapacity(_serializedBuffer,_serializedBufferCapacity,newLength,true);
		_serializedBufferCapacity = newLength;
		return _serializedBuffer;
	}

	/**	Gets a {@link Deserializer} to inspect contents of this {@link MessageHeader} in a byte buffered format. */
	public final Deserializer deserializer(boolean createBuffer) {
		// createBuffer lets a caller get a deserializer over an empty buffer. Without it, the lack
		// of a buffer is an error.
		if (!hasSerializedBuffer() && createBuffer) {
			serializedBuffer(0);
		}
		if (!hasSerializedBuffer()) {
			throw new IllegalStateException("no backing serialized buffer");
		} else {
			if (_deserializer == null) {
				_deserializer = Deserializer.create();
			}
			// Reads only the used length, not the whole capacity.
			return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
		}
	}

	public final Deserializer deserializer() {
		return deserializer(false);
	}

	/**	Gets if this {@link MessageHeader} has pojo(). */
	public final boolean hasPojo() {
		return _pojo != null && _pojo.isInitialized();
	}

	/**	Gets if this {@link MessageHeader} has a dirty pojo(). */
	public final boolean hasDirtyPojo() {
		return hasPojo() && _pojo.isDirty();
	}

	/**	Gets a pojo instance of this {@link MessageHeader}. */
	public final Pojo pojo(boolean onlyPojos) {
		if (_pojo == null) {
			_pojo = Pojo.create();
		}

		if (onlyPojos) {
			_pojo.setOnlyPojos();
		} else {
			_pojo.clearOnlyPojos();
		}

		// Lazily fills the pojo: it is decoded from the serialized bytes when they exist,
		// otherwise it starts empty. clearDirty marks the decoded pojo as matching the buffer, so
		// sync will not re-encode it.
		if (!_pojo.isInitialized()) {
			if (hasSerializedBuffer()) {
				_pojo.deserialize(deserializer());
				_pojo.clearDirty();
			} else {
				_pojo.setInitialized();	
			}
			if (readOnly) {
				_pojo.setAsReadOnly();
			}
		}

		// OnlyPojo storage drops the serialized buffer and the serializers and forces the pojo
		// dirty, so the next sync rebuilds the bytes.
		if (onlyPojos) {
			conserveMemory(AdmRuntime.DataStoragePolicy.OnlyPojo);
		}

		return _pojo;
	}

	public final Pojo pojo() {
		return pojo(false);
	}


	/**	Disposes the serialized buffer of this {@link MessageHeader}. 
	 *
	 */
	public final void disposeSerializedBuffer(boolean gcDisposed) {
		if (hasSerializedBuffer()) {
			IOBuffer.freeMemoryBlock(_serializedBuffer, _serializedBufferCapacity);
			// The last argument records whether disposal was explicit rather than done during
			// garbage collection.
			_memstats.onEntityDataDisposed(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity, _serializedBufferCapacity, !gcDisposed);
			_serializedBuffer = 0L;
			_serializedBufferLength = 0;
			_serializedBufferCapacity = 0;
		}
	}

	/**	Disposes the serialized buffer of this {@link MessageHeader}. */
	public final void disposeSerializedBuffer() {
		disposeSerializedBuffer(false);
	}

	/**	Disposes the serializer of this {@link MessageHeader}. */
	public final void disposeSerializer() {
		if (_serializer != null) {
			_serializer.dispose();
			_serializer = null;
		}
	}

	/**	Disposes the deserializer of this {@link MessageHeader}. */
	public final void disposeDeserializer() {
		if (_deserializer != null) {
			_deserializer.dispose();
			_deserializer = null;
		}
	}

	/**	Disposes the pojo of this {@link MessageHeader}. */
	public final void disposePojo(boolean sync) {
		if (sync) {
			sync();
		}
		if (_pojo != null) {
			_pojo.dispose();
			_pojo = null;
		}
	}

	/**	Disposes the pojo of this {@link MessageHeader}. */
	public final void disposePojo() {
		disposePojo(false);
	}

	private final void conserveMemory(AdmRuntime.DataStoragePolicy policy) {
		switch(policy) {
			case OnlySerialized:
				// Sync must run before the pojo is disposed, or unsynced pojo changes would be
				// lost.
				sync();
				disposeSerializer();
				disposeDeserializer();
				disposePojo();
				break;
			case OnlyPojo:
				disposeSerializer();
				disposeDeserializer();
				// The pojo is materialized from the buffer before the buffer is freed. If the
				// order were reversed, the field values would be lost.
				if (_pojo == null || !_pojo.isInitialized()) {
					pojo();
				}
				disposeSerializedBuffer();
				// Once the buffer is gone, only a dirty pojo makes sync re-serialize it.
				_pojo.forceDirty();
				break;
			case SerializedOrPojo: 
				// if pojo, nuke the serializedbuffer && force pojo dirty			
				disposeSerializer();
				disposeDeserializer();
				// The buffer is dropped only when an initialized pojo still holds the data.
				// Otherwise the serialized form is the only copy, so it is kept.
				if (_pojo != null && _pojo.isInitialized()) {
					disposeSerializedBuffer();
					_pojo.forceDirty();
				}			
				break;
			default:
				break;
		}
	}

	/**	Clears (with optional recycling of owned values) the contents of this {@link MessageHeader}. */
	public final void clear(boolean disposeMembers) {
		// With disposeMembers false, the pojo and native buffer are kept for reuse: the pojo is
		// reset and the length is zeroed without freeing memory.
		if (_pojo != null) {
			if (disposeMembers) {
				disposePojo(false);
			} else {
				_pojo.reset();
			}
		}
		if (disposeMembers) {
			disposeSerializedBuffer();				
		} else {
			_serializedBufferLength = 0;
		}

		// Clearing always lifts read-only, so a pooled instance can be written again.
		this.readOnly = false;

	}

	/**	Clears the contents of this {@link MessageHeader}. */
	public final void clear() {
		clear(false);
	}

	/**	Clears the contents of this {@link MessageHeader}. 
	 * @deprecated Use {@link MessageHeader#clear()}.
	 */
	@Deprecated
	public final void clearContent() {
		clear();
	}


	/**
	 * Resets this {@link MessageHeader} by clearing any contents and optionally disposing any pooled fields. 
	 */
	public final void reset(boolean disposeMembers) {
		clear(disposeMembers);
		if (disposeMembers) {
			disposeSerializer();
			disposeDeserializer();
		}
	}

	public final void reset() {
		// Whether reset frees the buffers and serializers is decided by the static _conserveMemory
		// setting.
		reset(_conserveMemory);
	}

	/**	Serialize to json using jackson (for raw POJOs only). */
	public final String serializeToRawJson() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		try {
			MessageFactory.mapper.writeValue(baos, this);
			return new String(baos.toByteArray(),"utf-8");
		} catch (Exception e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException)e;
			} else {
				throw new RuntimeException(e);
			}
		}				
	}


	/**	Serializes this {@link MessageHeader} via the supplied serializer. */
	public final int serializeTo(Serializer serializer) {
		sync();
		if (hasSerializedBuffer()) {
			serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
		}
		return _serializedBufferLength;
	}

	/**	Syncs this {@link MessageHeader}. */
	public final void sync() {
		if (hasDirtyPojo()) {
			// Sizes the serializer to the pojo's exact serialized length with auto-resize off,
			// because the length is known in advance. The bytes written become the new used
			// length, and clearing dirty afterwards keeps later syncs from serializing again.
			_serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(),false));
			_pojo.clearDirty();
		} else if (!hasSerializedBuffer()) { // there is no serialized backing form so setup buffer 
			serializedBuffer(0);
		}
	}

	/**	Gets an new byte[] representing the serialized form of this {@link MessageHeader}. */
	public final byte[] serializeToByteArray() {
		sync();
		byte[] array = new byte[_serializedBufferLength];
		serializeTo(array, 0);
		return array;
	}

	/**	Serialize to byte[]. */
	public final int serializeTo(byte[] array, int offset) {
		sync();
		// The check happens after sync, so it uses the current serialized length. The target needs
		// length bytes free from offset.
		if (_serializedBufferLength > (array.length - offset)) {
			throw new IllegalArgumentException("array too small");
		}
		if (hasSerializedBuffer()) {
			IOBuffer.getTo(_serializedBuffer, 0, array, offset, _serializedBufferLength);
		}		
		return _serializedBufferLength;
	}

	/**	Gets an new ByteBuffer representing the serialized form of this {@link MessageHeader}. */
	public final ByteBuffer serializeToByteBuffer() {
		sync();
		ByteBuffer buffer = ByteBuffer.allocate(_serializedBufferLength);
		serializeTo(buffer);
		return buffer;
	}

	/**	Serialize to ByteBuffer. */
	public final int serializeTo(ByteBuffer buffer) {
		sync();
		if (_serializedBufferLength > (buffer.capacity() - buffer.position())) {
			throw new IllegalArgumentException("buffer too small");
		}
		// Limits the buffer to exactly the bytes written from the current position.
		buffer.limit(buffer.position() + _serializedBufferLength);
		if (hasSerializedBuffer()) {
			IOBuffer.getTo(_serializedBuffer, 0, buffer, _serializedBufferLength);
		}		
		return _serializedBufferLength;
	}

	/**	Gets an new IOBuffer representing the serialized form of this {@link MessageHeader}. */
	public final IOBuffer serializeToIOBuffer(boolean useNative) {
		sync();
		IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
		serializeTo(buffer, 0);
		return buffer;
	}

	/**	Serialize to IOBuffer. */
	public final int serializeTo(IOBuffer buffer, int offset) {
		sync();
		if (_serializedBufferLength > (buffer.getLength() - offset)) {
			throw new IllegalArgumentException("buffer too small");
		}
		if (hasSerializedBuffer()) {
			IOBuffer.copy(_serializedBuffer, 0, buffer.getNativeAddress(), offset, _serializedBufferLength);
		}
		return _serializedBufferLength;
	}

	/**	Serialize to IOElasticBuffer. */
	public final int serializeTo(IOElasticBuffer buffer, int offset) {
		sync();
		// The elastic buffer is grown to cover the target range before the bounds-checked IOBuffer
		// copy.
		buffer.setLength(offset + _serializedBufferLength);
		return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
	}

	/**	Serialize to PktPacket. */
	public final PktPacket serializeToPacket() {
		// The packet type is fixed for this entity's packets.
		PktPacket packet = PktFactory.getInstance().createPacket(257);
		serializeTo(packet);
		return packet;
	}

	/**	Serialize to PktPacket. */
	public final int serializeTo(PktPacket packet) {
		sync();
		if (hasSerializedBuffer()) {
			packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);	
		}
		return _serializedBufferLength;
	}

	/**	Serialize to native memory. */
	public final int serializeTo(long addr, int offset) {
		sync();
		if (hasSerializedBuffer()) {
			IOBuffer.copy(_serializedBuffer, 0, addr, offset, _serializedBufferLength);
		}
		return _serializedBufferLength;
	}

	/**	Serialize to native memory. 
	 * @deprecated Use {@link MessageHeader#serializeTo(long, int)}. */
	@Deprecated
	public final int serializeToNative(long addr, int offset) {
		return serializeTo(addr, offset);
	}

	/**	Serialize to json. */
	public final String serializeToJson() {
		return serializeToRawJson();
	}

	/**	Deserialize from raw json. */
	public final MessageHeader deserializeFromRawJson(String txt) {
		try {
			MessageFactory.mapper.reader().withValueToUpdate(this).readValue(txt);
			return this;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**	Deserialize from Deserializer. */
	public final MessageHeader deserializeFrom(Deserializer deserializer) {
		if (!deserializer.isInitialized()) {
			throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
		}
		if (_pojo != null) {
			_pojo.reset();
		}
		// Zeroing the length first leaves the entity empty rather than holding stale bytes if no
		// data is copied. The nested assignment then sets the length before the buffer is sized to
		// it.
		_serializedBufferLength = 0;
		// Execution only reaches here when deserializer is non-null, because the isInitialized
		// call above would already have thrown on null.
		if (deserializer != null) {
			deserializer.getTo(
				serializedBuffer(
					_serializedBufferLength = deserializer.getSerializedLength()
				), 
				0
			);
		}

		return this;
	}

	/**	Deserialize from MessageHeader. */
	public final MessageHeader deserializeFrom(MessageHeader val) {
		val.sync();
		return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
	}

	/** Wraps a region */
 	public final MessageHeader wrap(IOBuffer buffer, int len) {
		if (_pojo != null) {
			_pojo.reset();
		}
		// The old owned block is freed before the address is replaced. The wrapped region's
		// address is stored but the capacity stays 0, so ensureCapacity will reallocate on any
		// write, and a later dispose passes capacity 0 for memory this entity did not allocate.
		disposeSerializedBuffer();
		_serializedBuffer = buffer.getNativeAddress();
 		_serializedBufferLength = len;
 		return this;
 	}

	/**	Deserialize from byte[]. */
	public final MessageHeader deserializeFromByteArray(byte[] array) {
		return deserializeFrom(array, 0, array.length);
	}

	/**	Deserialize from byte[]. */
	public final MessageHeader deserializeFrom(byte[] array, int offset, int len) {
		if (_pojo != null) {
			_pojo.reset();
	    }

   	 	// A null array leaves the entity with length 0 and nothing copied, instead of throwing.
   	 	_serializedBufferLength = array != null ? len : 0;
		if (array != null) {
			IOBuffer.putFrom(serializedBuffer(len), 0, array, offset, len);
		}
		return this;
	}

	/**	Deserialize from ByteBuffer. */
	public final MessageHeader deserializeFromByteBuffer(ByteBuffer buffer) {
		return deserializeFrom(buffer);
	}

	/**	Deserialize from ByteBuffer. */
	public final MessageHeader deserializeFrom(ByteBuffer buffer) {
   		if (_pojo != null) {
			_pojo.reset();
	    }

   	 	// The copy uses remaining() bytes starting at position() and does not advance the source
   	 	// buffer's position.
   	 	_serializedBufferLength = buffer != null ? buffer.remaining() : 0;
 		if (buffer != null) {
			IOBuffer.putFrom(serializedBuffer(_serializedBufferLength), 0, buffer, buffer.position(), _serializedBufferLength);
		}
		return this;
	}

	/**	Deserialize from IOBuffer. */
	public final MessageHeader deserializeFrom(IOBuffer buffer, int offset, int len) {
   		if (_pojo != null) {
			_pojo.reset();
	    }

   	 	_serializedBufferLength = buffer != null ? len : 0;
 		if (buffer != null) {
			IOBuffer.copy(buffer.getNativeAddress(), offset, serializedBuffer(len), 0, len);
		}
		return this;
	}

	/**	Deserialize from IOElasticBuffer. */
	public final MessageHeader deserializeFrom(IOElasticBuffer buffer, int offset, int len) {
		return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset()+offset, len);
	}

	/**	Deserialize from PktPacket. */	
	public final MessageHeader deserializeFromPacket(PktPacket packet) {
		return deserializeFrom(packet);
	}

	/**	Deserialize from PktPacket. */
	public final MessageHeader deserializeFrom(PktPacket packet) {
		try {
			IOElasticBuffer buffer = packet.getBody().getBuffer();
		    return deserializeFrom(buffer,0,buffer.getLength());
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			// The packet is disposed on both success and failure, so callers must not use it after
			// this call.
			packet.dispose();
		}
	}

	/**	Deserialize from native memory. */
	public final MessageHeader deserializeFrom(long addr, int offset, int len) {
   		if (_pojo != null) {
			_pojo.reset();
	    }
	    
   	 	// There is no null or zero check here. addr must point to at least offset + len readable
   	 	// bytes.
   	 	_serializedBufferLength = len;
		IOBuffer.copy(addr, offset, serializedBuffer(len), 0, len);
		return this;
	}

	/**	Deserialize from native memory. 
	 * @deprecated Use {@link MessageHeader#deserializeFrom(long, int, int)}. */
	@Deprecated
	public final MessageHeader deserializeFromNative(long addr, int offset, int len) {
		return deserializeFrom(addr, offset, len);
	}

	/**	Deserialize from JSON. */
	@SuppressWarnings("unchecked")
	public final MessageHeader deserializeFromJson(String body) {
		deserializeFromRawJson(body);
		return this;
	}

	/**	Copies the contents of this {@link MessageHeader} into the copy. */
	@SuppressWarnings("unchecked")
	public final void copyInto(MessageHeader copy) {
		// Clearing the copy first means an empty source yields an empty copy. Syncing the source
		// makes sure pending pojo edits are included.
		copy.clear();
		this.sync();
		if (this.hasSerializedBuffer()) {
			copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
		}		
	}

	/**	Gets a copy of this {@link MessageHeader}. */
	@SuppressWarnings("unchecked")
	public final MessageHeader copy() {
		MessageHeader copy = create();
		copyInto(copy);
		return copy;
	}

	/**	@see MessageReflector. */
	public boolean needsSync() {
		// A MessageHeader never asks reflectors to sync before access, because field reads go
		// through pojo(), which decodes on demand.
		return false;
	}

   	/**	@see {@link MessageReflector} */
	public final boolean fieldExists(Object message, String name) {
		if (name == null) {
			throw new IllegalArgumentException("name cannot be null");
		}
		return _fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name);
	}

   	/**	@see {@link MessageReflector} */
	public final boolean isFieldReflectable(Object message, String name) {
		if (name == null) {
			throw new IllegalArgumentException("name cannot be null");
		}

		if (_fieldReflectors.containsKey(name)) {
			return true;
		}

		// Arrays and nested objects are not reflectable by path, so only scalar-like types (enum,
		// primitive, Date, Currency, String, XString) return true.
		Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name);
		if (c == null || c.isArray()) {
			return false;
		} else if (
				c.isEnum() ||
				c.isPrimitive() ||
				c == Date.class || 
				c == Currency.class ||
				c == String.class ||
				c == XString.class || 
				XString.class.isAssignableFrom(c)
		) {
			return true;
		} else {
			return false;
		}
	}

   	/**	@see {@link MessageReflector} */
	public final String getFieldValueAsString(Object message, String name) {
		if (name == null) {
			throw new IllegalArgumentException("name cannot be null");
		}
		return getFieldValueAsString(message, name.split("\\."));
	}

   	/**	@see {@link MessageReflector} */
	public final String getFieldValueAsString(Object message, String[] pathComponents) {
		if (pathComponents == null || pathComponents.length == 0) {
			throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		} 

		// Dotted paths go through generic reflection. Only single names use the per-field
		// reflector table, and an unknown single name gives null.
		if (pathComponents.length != 1) {
			Object object = UtlReflection.getProperty(this, 0, pathComponents);
			return object == null ? null : String.valueOf(object);			
		}
		
		IRogFieldReflector<MessageHeader,?> reflector = _fieldReflectors.get(pathComponents[0]);
	    if (reflector != null) {
			Object val = reflector.getValue(this);
			return val != null ? val.toString() : null;
	    } else {
    		return null;
    	}
	}

   	/**	@see {@link MessageReflector} */
	public final XString getFieldValueAsRawString(Object message, String name) {
		if (name == null) {
			throw new IllegalArgumentException("name cannot be null");
		}
		return getFieldValueAsRawString(message, name.split("\\."));
	}

   	/**	@see {@link MessageReflector} */
	public final XString getFieldValueAsRawString(Object message, String[] pathComponents) {
		if (pathComponents == null || pathComponents.length == 0) {
			throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		}

		if (pathComponents.length != 1) {
			Object object = UtlReflection.getProperty(this, 0, pathComponents);
			return object == null ? null : XString.create(object.toString());			
		}
			
		IRogFieldReflector<MessageHeader,?> reflector = _fieldReflectors.get(pathComponents[0]);
	    if (reflector != null) {
			Object val = reflector.getValue(this);
			return val != null ? XString.create(val.toString()) : null;
	    } else {
	    	return null;
	    }
	}

   	/**	@see {@link MessageReflector} */
	public final boolean appendFieldValueTo(Object message, String name, XString target) {
		if (name == null) {
			throw new IllegalArgumentException("name cannot be null");
		}
		return appendFieldValueTo(message, name.split("\\."), target);
	}

   	/**	@see {@link MessageReflector} */
	public final boolean appendFieldValueTo(Object node, String[] pathComponents, XString target) {
		if (pathComponents == null || pathComponents.length == 0) {
			throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		} 

		if (pathComponents.length != 1) {
			Object object = UtlReflection.getProperty(this, 0, pathComponents);
			if (object == null) {
				return false;
			} else {
				target.append(object.toString());
				return true;
			}
		}
		
		IRogFieldReflector<MessageHeader,?> reflector = _fieldReflectors.get(pathComponents[0]);
	    if (reflector != null) {
	    	return reflector.appendValueTo(this, target);
		} else {
	    	return false;
		}
	}

	public final void setAsReadOnly() {
	    readOnly = true;
	    if (_pojo != null) {
            _pojo.setAsReadOnly();
        }
	}

	public static final int getOriginFieldId() {
		return 32752;
	}
	
	/**	Setter for field origin. */
	@Override
	@JsonProperty(value = "origin")
	@SuppressWarnings("unchecked")
	public final void setOrigin(String val) {
		pojo().setOriginFrom(val);
	}
	
	/**	Getter for field origin. */
	@Override
	@JsonProperty(value = "origin")
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@SuppressWarnings("unchecked")
	public final String getOrigin() {
		// Reading any field goes through pojo(), which may decode the whole serialized buffer on
		// first access.
		return hasOrigin() ? pojo()._usrOrigin.getValue() : null;
	}
	
	/**	Setter for field origin. */
	@Override
	@JsonIgnore
	@SuppressWarnings("unchecked")
	public final void lendOrigin(XString val) {
		// A null, value-less or null-marked XString clears the field, just as setting null does.
		if (val == null || !val.hasValue() || val.isNull()) {
			setOrigin((String)null);
		} else {
			// A lent value is kept without copying, so it must be immutable so that the header's
			// field cannot later change under it.
			if (!val.isImmutable()) {
				throw new IllegalArgumentException("value is mutable");
			}
			pojo().setOriginFrom(val);
		}
	}

	/**	Setter for field origin. */
	@Override
	@JsonIgnore
	@SuppressWarnings("unchecked")
	public final void setOriginFrom(long val) {
		pojo().setOriginFrom(val);
	}

	/**	Getter for field origin. */
	@Override
	@JsonIgnore
	@SuppressWarnings("unchecked")
	public final <T extends XString> T getOriginTo(IXStringFactory<T> factory) {
		T to = factory.create(false);
		pojo().getOriginTo(to);
		return to;
	}

	/**	Setter for field origin. */
	@Override
	@JsonIgnore
	@SuppressWarnings("unchecked")
	public final void setOriginFrom(XString val) {
		pojo().setOriginFrom(val);
	}
	
	/**	Getter for field origin. */
	@Override
	@JsonIgnore
	@SuppressWarnings("unchecked")
	public final void getOriginTo(XString val) {
		pojo().getOriginTo(val);
	}
	
	/**	Getter for field origin. */
	@Override
	@JsonIgnore
	@SuppressWarnings("unchecked")
	public final XString getOriginUnsafe() {
		return pojo().getOrigin();
	}
	
	/**	Gets if this {@link MessageHeader} has a value for field origin. */
	@Override
	public final boolean hasOrigin() {
		return pojo().hasOrigin();
	}

	/**	Clears field origin. */
	@Override
	@SuppressWarnings("unchecked")
	public final void clearOrigin() {
		pojo().clearOrigin();
	}


	public static final int getSourceIdFieldId() {
		return 32751;
	}
	
	/**	Setter for field sourceId. */
	@Override
	@JsonProperty(value = "sourceId")
	@SuppressWarnings("unchecked")
	public final void setSourceId(String val) {
		pojo().setSourceIdFrom(val);
	}

  @Override
  @JsonProperty("sourceId")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public final String getSourceId() {
    // An unset field reads as null, which the NON_NULL rule then leaves out of the JSON.
    if (!hasSourceId()) {
      return null;
    }
    return pojo()._usrSourceId.getValue();
  }

  /**
   * Lends an immutable value; a null or empty value clears the field.
   */
  @Override
  @JsonIgnore
  public final void lendSourceId(XString val) {
    // A null value, one with no value or one holding null all clear the field instead of storing
    // it.
    if (val != null && val.hasValue() && !val.isNull()) {
      // A lent value is stored without a copy, so it has to be immutable; a mutable one could
      // change under this header.
      if (!val.isImmutable()) {
        throw new IllegalArgumentException("value is mutable");
      }
      pojo().setSourceIdFrom(val);
      return;
    }
    setSourceId((String) null);
  }

  @Override
  @JsonIgnore
  public final void setSourceIdFrom(long val) {
    pojo().setSourceIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final <T extends XString> T getSourceIdTo(IXStringFactory<T> factory) {
    // The factory is given false, and the field is copied into the new string, which the caller
    // then owns.
    T to = factory.create(false);
    pojo().getSourceIdTo(to);
    return to;
  }

  @Override
  @JsonIgnore
  public final void setSourceIdFrom(XString val) {
    pojo().setSourceIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final void getSourceIdTo(XString val) {
    pojo().getSourceIdTo(val);
  }

  @Override
  @JsonIgnore
  public final XString getSourceIdUnsafe() {
    // Returns the held string itself, not a copy, so the caller must not change it.
    return pojo().getSourceId();
  }

    /**
     * @return true if yes, false if no.
     */
    @Override
    public final boolean hasSourceId() {
        return pojo().hasSourceId();
    }

  @Override
  public final void clearSourceId() {
    pojo().clearSourceId();
  }

  // Each field has its own fixed id, from 32744 up to 32750.
  public static final int getChannelIdFieldId() {
    return 32744;
  }

  @Override
  @JsonProperty("channelId")
  public final void setChannelId(String val) {
    pojo().setChannelIdFrom(val);
  }

  @Override
  @JsonProperty("channelId")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public final String getChannelId() {
    if (!hasChannelId()) {
      return null;
    }
    return pojo()._usrChannelId.getValue();
  }

  /**
   * Lends an immutable value; a null or empty value clears the field.
   */
  @Override
  @JsonIgnore
  public final void lendChannelId(XString val) {
    // A null value, one with no value or one holding null all clear the field instead of storing
    // it.
    if (val != null && val.hasValue() && !val.isNull()) {
      // A lent value is stored without a copy, so it has to be immutable; a mutable one could
      // change under this header.
      if (!val.isImmutable()) {
        throw new IllegalArgumentException("value is mutable");
      }
      pojo().setChannelIdFrom(val);
      return;
    }
    setChannelId((String) null);
  }

  @Override
  @JsonIgnore
  public final void setChannelIdFrom(long val) {
    pojo().setChannelIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final <T extends XString> T getChannelIdTo(IXStringFactory<T> factory) {
    T to = factory.create(false);
    pojo().getChannelIdTo(to);
    return to;
  }

  @Override
  @JsonIgnore
  public final void setChannelIdFrom(XString val) {
    pojo().setChannelIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final void getChannelIdTo(XString val) {
    pojo().getChannelIdTo(val);
  }

  @Override
  @JsonIgnore
  public final XString getChannelIdUnsafe() {
    return pojo().getChannelId();
  }

  @Override
  public final boolean hasChannelId() {
    return pojo().hasChannelId();
  }

  @Override
  public final void clearChannelId() {
    pojo().clearChannelId();
  }

  public static final int getSessionIdFieldId() {
    return 32750;
  }

  @Override
  @JsonProperty("sessionId")
  public final void setSessionId(String val) {
    pojo().setSessionIdFrom(val);
  }

  @Override
  @JsonProperty("sessionId")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public final String getSessionId() {
    if (!hasSessionId()) {
      return null;
    }
    return pojo()._usrSessionId.getValue();
  }

  /**
   * Lends an immutable value; a null or empty value clears the field.
   */
  @Override
  @JsonIgnore
  public final void lendSessionId(XString val) {
    // A null value, one with no value or one holding null all clear the field instead of storing
    // it.
    if (val != null && val.hasValue() && !val.isNull()) {
      // A lent value is stored without a copy, so it has to be immutable; a mutable one could
      // change under this header.
      if (!val.isImmutable()) {
        throw new IllegalArgumentException("value is mutable");
      }
      pojo().setSessionIdFrom(val);
      return;
    }
    setSessionId((String) null);
  }

  @Override
  @JsonIgnore
  public final void setSessionIdFrom(long val) {
    pojo().setSessionIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final <T extends XString> T getSessionIdTo(IXStringFactory<T> factory) {
    T to = factory.create(false);
    pojo().getSessionIdTo(to);
    return to;
  }

  @Override
  @JsonIgnore
  public final void setSessionIdFrom(XString val) {
    pojo().setSessionIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final void getSessionIdTo(XString val) {
    pojo().getSessionIdTo(val);
  }

  @Override
  @JsonIgnore
  public final XString getSessionIdUnsafe() {
    return pojo().getSessionId();
  }

  @Override
  public final boolean hasSessionId() {
    return pojo().hasSessionId();
  }

  @Override
  public final void clearSessionId() {
    pojo().clearSessionId();
  }

  public static final int getTransactionIdFieldId() {
    return 32749;
  }

  @Override
  @JsonProperty("transactionId")
  public final void setTransactionId(String val) {
    pojo().setTransactionIdFrom(val);
  }

  @Override
  @JsonProperty("transactionId")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public final String getTransactionId() {
    if (!hasTransactionId()) {
      return null;
    }
    return pojo()._usrTransactionId.getValue();
  }

  /**
   * Lends an immutable value; a null or empty value clears the field.
   */
  @Override
  @JsonIgnore
  public final void lendTransactionId(XString val) {
    // A null value, one with no value or one holding null all clear the field instead of storing
    // it.
    if (val != null && val.hasValue() && !val.isNull()) {
      // A lent value is stored without a copy, so it has to be immutable; a mutable one could
      // change under this header.
      if (!val.isImmutable()) {
        throw new IllegalArgumentException("value is mutable");
      }
      pojo().setTransactionIdFrom(val);
      return;
    }
    setTransactionId((String) null);
  }

  @Override
  @JsonIgnore
  public final void setTransactionIdFrom(long val) {
    pojo().setTransactionIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final <T extends XString> T getTransactionIdTo(IXStringFactory<T> factory) {
    T to = factory.create(false);
    pojo().getTransactionIdTo(to);
    return to;
  }

  @Override
  @JsonIgnore
  public final void setTransactionIdFrom(XString val) {
    pojo().setTransactionIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final void getTransactionIdTo(XString val) {
    pojo().getTransactionIdTo(val);
  }

  @Override
  @JsonIgnore
  public final XString getTransactionIdUnsafe() {
    return pojo().getTransactionId();
  }

  @Override
  public final boolean hasTransactionId() {
    return pojo().hasTransactionId();
  }

  @Override
  public final void clearTransactionId() {
    pojo().clearTransactionId();
  }

  public static final int getRequestIdFieldId() {
    return 32748;
  }

  @Override
  @JsonProperty("requestId")
  public final void setRequestId(String val) {
    pojo().setRequestIdFrom(val);
  }

  @Override
  @JsonProperty("requestId")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public final String getRequestId() {
    if (!hasRequestId()) {
      return null;
    }
    return pojo()._usrRequestId.getValue();
  }

  /**
   * Lends an immutable value; a null or empty value clears the field.
   */
  @Override
  @JsonIgnore
  public final void lendRequestId(XString val) {
    // A null value, one with no value or one holding null all clear the field instead of storing
    // it.
    if (val != null && val.hasValue() && !val.isNull()) {
      // A lent value is stored without a copy, so it has to be immutable; a mutable one could
      // change under this header.
      if (!val.isImmutable()) {
        throw new IllegalArgumentException("value is mutable");
      }
      pojo().setRequestIdFrom(val);
      return;
    }
    setRequestId((String) null);
  }

  @Override
  @JsonIgnore
  public final void setRequestIdFrom(long val) {
    pojo().setRequestIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final <T extends XString> T getRequestIdTo(IXStringFactory<T> factory) {
    T to = factory.create(false);
    pojo().getRequestIdTo(to);
    return to;
  }

  @Override
  @JsonIgnore
  public final void setRequestIdFrom(XString val) {
    pojo().setRequestIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final void getRequestIdTo(XString val) {
    pojo().getRequestIdTo(val);
  }

  @Override
  @JsonIgnore
  public final XString getRequestIdUnsafe() {
    return pojo().getRequestId();
  }

  @Override
  public final boolean hasRequestId() {
    return pojo().hasRequestId();
  }

  @Override
  public final void clearRequestId() {
    pojo().clearRequestId();
  }

  public static final int getCredentialsFieldId() {
    return 32747;
  }

  @Override
  @JsonProperty("credentials")
  public final void setCredentials(Credentials val) {
    pojo().setCredentials(val);
  }

  @Override
  public final void lendCredentials(Credentials val) {
    pojo().lendCredentials(val);
  }

  @Override
  @JsonProperty("credentials")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public final Credentials getCredentials() {
    return pojo().getCredentials();
  }

  @Override
  @JsonIgnore
  public final void getCredentialsTo(Credentials to) {
    pojo().getCredentialsTo(to);
  }

  @Override
  public final Credentials takeCredentials() {
    return pojo().takeCredentials();
  }

  @Override
  public final boolean hasCredentials() {
    return pojo().hasCredentials();
  }

  @Override
  public final void clearCredentials() {
    pojo().clearCredentials();
  }

  public static final int getSenderVersionFieldId() {
    return 32746;
  }

  @Override
  @JsonProperty("senderVersion")
  public final void setSenderVersion(Version val) {
    pojo().setSenderVersion(val);
  }

  @Override
  public final void lendSenderVersion(Version val) {
    pojo().lendSenderVersion(val);
  }

  @Override
  @JsonProperty("senderVersion")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public final Version getSenderVersion() {
    return pojo().getSenderVersion();
  }

  @Override
  @JsonIgnore
  public final void getSenderVersionTo(Version to) {
    pojo().getSenderVersionTo(to);
  }

  @Override
  public final Version takeSenderVersion() {
    return pojo().takeSenderVersion();
  }

  @Override
  public final boolean hasSenderVersion() {
    return pojo().hasSenderVersion();
  }

  @Override
  public final void clearSenderVersion() {
    pojo().clearSenderVersion();
  }

  public static final int getErrorFieldId() {
    return 32745;
  }

  @Override
  @JsonProperty("error")
  public final void setError(ErrorContext val) {
    pojo().setError(val);
  }

  @Override
  public final void lendError(ErrorContext val) {
    pojo().lendError(val);
  }

  @Override
  @JsonProperty("error")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public final ErrorContext getError() {
    return pojo().getError();
  }

  @Override
  @JsonIgnore
  public final void getErrorTo(ErrorContext to) {
    pojo().getErrorTo(to);
  }

  @Override
  public final ErrorContext takeError() {
    return pojo().takeError();
  }

  @Override
  public final boolean hasError() {
    return pojo().hasError();
  }

  @Override
  public final void clearError() {
    pojo().clearError();
  }

  /**
   * Gets a field reflector for the query path. 
   * 
   * @param name The path of the field.
   * 
   * @return The field reflector, or null if not found.
   */
  public static final <T> IRogFieldReflector<MessageHeader, T> getFieldReflector(String name) {
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }

    // A dotted path such as "a.b" splits into two parts, which the array overload rejects.
    return getFieldReflector(name.split("\\."));
  }
  
  /**
   * Gets a field reflector for the query path. 
   * 
   * @param pathComponents The path of the field, split into its components.
   * 
   * @return The field reflector, or null if not found.
   */
  @SuppressWarnings("unchecked")
  public static final <T> IRogFieldReflector<MessageHeader, T> getFieldReflector(String[] pathComponents) {
    if (pathComponents == null || pathComponents.length == 0) {
      throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
    }

    // Only top-level names are looked up; for example "sourceId" goes to the map, while
    // "credentials.x" throws.
    if (pathComponents.length == 1) {
      return (IRogFieldReflector<MessageHeader, T>) _fieldReflectors.get(pathComponents[0]);
    }      

    throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
  }

  /**
   * @see com.prilavia.query.impl.index.IdxMappable#getQueryFieldValue(String)
   */
  @Override
  public final Object getQueryFieldValue(String name) {
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    IRogFieldReflector<MessageHeader, ?> fieldReflector = _fieldReflectors.get(name);
    if (fieldReflector != null) {
      // An unknown name gives null rather than an exception.
      return fieldReflector.getValue(this);
    }
    return null;
  }

  /**
   * Initialise entity by resetting all fields and restoring a single owner.
   */
  @Override
  public final MessageHeader init() {
    reset();
    // Reset runs first, then the count goes back to 1, so a pooled entity starts each use with a
    // single owner, as a new one does.
    _ownershipCount.set(1);
    return this;
  }

  /**
   * Set the pool to put this entity back into on dispose.
   */
  @Override
  public final MessageHeader setPool(UtlPool<MessageHeader> pool) {
    _pool = pool;
    return this;
  }

  public final UtlPool<MessageHeader> getPool() {
    return _pool;
  }

  public final MessageHeader acquire() {
    // A result of 1 or less means the count was 0 or below before this call, so the entity had
    // already gone back to its pool; entities with no pool are never checked.
    int val = _ownershipCount.incrementAndGet();
    if (val <= 1 && _pool != null) {
      throw new IllegalStateException("attempt to acquire an already disposed entity");
    }
    return this;
  }

  public final int getOwnershipCount() {
    return _ownershipCount.get();
  }

  public final void dispose() {
    // The last owner to dispose brings the count to exactly 0 and returns the entity to its pool;
    // each further dispose goes below 0 and throws when a pool is set.
    int val = _ownershipCount.decrementAndGet();
    if (val < 0 && _pool != null) {
      throw new IllegalStateException("attempt to dispose an already disposed entity");
    }
    if (val == 0 && _pool != null) {
      // Marked before the put so that whoever takes the entity from the pool never sees it flagged
      // as freshly created.
      this.created = false;
      _pool.put(this);

      // Counted only for pooled entities, and only once per release, since the count reaches 0
      // just once per cycle.
      _memstats.onEntityDisposed(MessageHeader.class,MemoryStats.EntityType.EmbeddedEntity,true); 
    }  
  }
  
  /**
   * Clone this instance
   */
  @Override
  public final Object clone() {

    // String fields are copied only when set, so unset fields stay unset in the copy.
    MessageHeader clonee = MessageHeader.create();

    if (hasOrigin()) {
      clonee.setOrigin(getOrigin());
    }

    if (hasSourceId()) {
      clonee.setSourceId(getSourceId());
    }

    if (hasChannelId()) {
      clonee.setChannelId(getChannelId());
    }

    if (hasSessionId()) {
      clonee.setSessionId(getSessionId());
    }

    if (hasTransactionId()) {
      clonee.setTransactionId(getTransactionId());
    }

    if (hasRequestId()) {
      clonee.setRequestId(getRequestId());
    }


    // Nested entities are cloned so the copy shares no nested object with this header.
    Credentials cloner_credentials = getCredentials();
    if (cloner_credentials != null) {
      clonee.setCredentials((Credentials)cloner_credentials.clone());
    } else {
      clonee.setCredentials(null);
    }
    Version cloner_senderVersion = getSenderVersion();
    if (cloner_senderVersion != null) {
      clonee.setSenderVersion((Version)cloner_senderVersion.clone());
    } else {
      clonee.setSenderVersion(null);
    }
    ErrorContext cloner_error = getError();
    if (cloner_error != null) {
      clonee.setError((ErrorContext)cloner_error.clone());
    } else {
      clonee.setError(null);
    }

    return clonee;
  }

  /**
   * Always valid; this type has no field checks.
   */
  public final boolean isValid() {
    return true;
  }

  /**
   * Adds nothing, as this type has no field checks.
   */
  public final void getValidationErrors(List<XString> results, String errorPrefix) {
  }

  /**
   * Prints only set field values.
   */
  @Override
  public final String toString() {
    // A fresh formatter is made on each call, as SimpleDateFormat is not thread-safe.
    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    StringBuilder builder = new StringBuilder();
    builder.append("{");
    // Counts the fields written so far, so a comma goes before every field except the first; with
    // only SourceId and Error set, the output is {SourceId=...,Error=...}.
    int c = 0;


    if (hasOrigin()) {
      builder.append(0 == c++ ? "" : ",").append("Origin=").append(getOrigin());
    }

    if (hasSourceId()) {
      builder.append(0 == c++ ? "" : ",").append("SourceId=").append(getSourceId());
    }

    if (hasChannelId()) {
      builder.append(0 == c++ ? "" : ",").append("ChannelId=").append(getChannelId());
    }

    if (hasSessionId()) {
      builder.append(0 == c++ ? "" : ",").append("SessionId=").append(getSessionId());
    }

    if (hasTransactionId()) {
      builder.append(0 == c++ ? "" : ",").append("TransactionId=").append(getTransactionId());
    }

    if (hasRequestId()) {
      builder.append(0 == c++ ? "" : ",").append("RequestId=").append(getRequestId());
    }

    if (hasCredentials()) {
      builder.append(0 == c++ ? "" : ",").append("Credentials=").append(getCredentials());
    }
    if (hasSenderVersion()) {
      builder.append(0 == c++ ? "" : ",").append("SenderVersion=").append(getSenderVersion());
    }
    if (hasError()) {
      builder.append(0 == c++ ? "" : ",").append("Error=").append(getError());
    }
    builder.append("}");
    return builder.toString();
  }

}
