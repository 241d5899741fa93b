package com.prilavia.service.messages;

import com.eaio.uuid.UUID;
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
 * Protobuf-encoded message header entity. Holds the pool factories and
 * evicted-item receivers, plus the Serializer nested class, which writes header fields into a
 * protobuf-encoded buffer.
 */
@AdmFactoryInfo(typeId = 1002, vfid = 132, ofid = 132, factoryClass = com.prilavia.service.messages.MessageFactory.class)
@AdmGenerated(encoding = "protobuf", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 579)", date = "2/13/25 9:50 PM", buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding")
@JsonPropertyOrder({"origin", "sourceId", "channelId", "sessionId", "transactionId", "requestId", "credentials",
        "senderVersion", "error"})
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
            if (hasSizer()) {
                // Capacity is grown before any byte is written because the sizer may move the
                // buffer. It returns a new address that replaces _addr, so every write after this
                // point must go through _addr, never an earlier copy of it.
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, val.length()));
            }
            // The tag is (field number << 3) | wire type 2, the protobuf length-delimited type:
            // (32752 << 3) | 2 = 262018. The field number must match the one passed to
            // varlenFieldSerializedLength above.
            _len += IOBuffer.putVarint32(_addr, _len, 262018);
            // This length prefix is the char count from val.length(), while the bytes that follow
            // are written as UTF-8.
            _len += IOBuffer.putVarint32(_addr, _len, val.length());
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
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, val.length()));
            }
            // (32751 << 3) | 2 = 262010, field 32751 with the length-delimited wire type.
            _len += IOBuffer.putVarint32(_addr, _len, 262010);
            _len += IOBuffer.putVarint32(_addr, _len, val.length());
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
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32744, val.length()));
            }
            // (32744 << 3) | 2 = 261954, field 32744 with the length-delimited wire type.
            _len += IOBuffer.putVarint32(_addr, _len, 261954);
            _len += IOBuffer.putVarint32(_addr, _len, val.length());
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
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32750, val.length()));
            }
            // (32750 << 3) | 2 = 262002, field 32750 with the length-delimited wire type.
            _len += IOBuffer.putVarint32(_addr, _len, 262002);
            _len += IOBuffer.putVarint32(_addr, _len, val.length());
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
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32749, val.length()));
            }
            // (32749 << 3) | 2 = 261994, field 32749 with the length-delimited wire type.
            _len += IOBuffer.putVarint32(_addr, _len, 261994);
            _len += IOBuffer.putVarint32(_addr, _len, val.length());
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
    }
}
