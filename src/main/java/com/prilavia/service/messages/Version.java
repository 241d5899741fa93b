/*
 * Holds a two-field message, major and minor version, that can exist as protobuf-encoded bytes in
 * a natively allocated memory block, as a decoded Pojo, or as both, and converts between them on
 * demand. The public field accessors go through pojo(), which decodes the bytes on first use.
 * sync() re-encodes a dirty Pojo into the block, and every binary serializeTo variant calls it
 * before copying the bytes out. The binary deserializeFrom variants replace the bytes and reset
 * the Pojo so that it is decoded again later. Serializer and Deserializer work directly on native
 * memory, and the two field reflectors use a Deserializer to read one field without building a
 * Pojo. Entities, Pojos, serializers and deserializers come from static pools and report
 * allocation and disposal to MemoryStats; entities are reference counted and return to their pool
 * when the count reaches zero.
 */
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
import com.prilavia.lang.XString;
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

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps the encoded bytes in _serializedBuffer, with the used length and the allocated capacity
 * tracked separately, and the decoded form in _pojo. Either one can be absent, and
 * hasSerializedBuffer and hasPojo report which is present. The entity is its own BufferSizer, so
 * an auto-resizing Serializer grows this entity's block. It is also a pool item whose init()
 * clears it and restores a single owner.
 */
@AdmGenerated(encoding = "protobuf", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 579)", date = "2/13/25 9:50 PM", buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding")
@AdmFactoryInfo(factoryClass = MessageFactory.class, vfid = 132, ofid = 132, typeId = 1004)
@JsonPropertyOrder({ "majorVersion", "minorVersion" })
public final class Version implements IVersion, MessageReflector, IdxMappable, UtlPool.Item<Version>, AdmRuntime.BufferSizer
{
    static final class VersionPoolFactoryItemCreateArgument
    {

        UUID id;
        boolean wasCreated;

        /**
         * Stores the id, clears the flag and returns itself, so the holder can be filled and
         * passed in one expression.
         */
        VersionPoolFactoryItemCreateArgument init(UUID id)
        {

            this.id = id;
            wasCreated = false;
            return this;

        }

    }

    // Builds a fresh entity when _entityPool has none to hand out; the argument is ignored, and
    // Version.create passes null.
    private final static class VersionPoolFactory implements UtlPool.Factory<Version>
    {

        @Override
        public final Version createItem(Object arg)
        {
            return new Version();
        }

        @Override
        public final Version[] createItemArray(int size)
        {
            return new Version[size];
        }

    }

    // Handles an entity the pool gives up on by recording it as leaked in MemoryStats; nothing is
    // freed here, including the entity's native block.
    private final static class VersionPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Version>
    {

        @Override
        public final void process(Version evictedItem)
        {
            _memstats.onEntityLeaked(Version.class, MemoryStats.EntityType.EmbeddedEntity);
        }

    }

    // Builds Pojo instances for _entityPojoPool in the same way as the entity factory.
    private final static class VersionPojoPoolFactory implements UtlPool.Factory<Pojo>
    {

        @Override
        public final Pojo createItem(Object arg)
        {
            return new Pojo();
        }

        @Override
        public final Pojo[] createItemArray(int size)
        {
            return new Pojo[size];
        }

    }

    // Records an evicted Pojo as leaked; the Pojo is otherwise left alone.
    private final static class VersionPojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo>
    {

        @Override
        public final void process(Pojo evictedItem)
        {
            _memstats.onEntityPojoLeaked(Version.class, MemoryStats.EntityType.EmbeddedEntity);
        }

    }

    // Builds Serializer instances for _entitySerializerPool.
    private final static class VersionSerializerPoolFactory implements UtlPool.Factory<Serializer>
    {

        @Override
        public final Serializer createItem(Object arg)
        {
            return new Serializer();
        }

        @Override
        public final Serializer[] createItemArray(int size)
        {
            return new Serializer[size];
        }

    }

    // Records an evicted Serializer as leaked.
    private final static class VersionSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Serializer>
    {

        @Override
        public final void process(Serializer evictedItem)
        {
            _memstats.onEntitySerializerLeaked(Version.class, MemoryStats.EntityType.EmbeddedEntity);
        }

    }

    // Builds Deserializer instances for _entityDeserializerPool.
    private final static class VersionDeserializerPoolFactory implements UtlPool.Factory<Deserializer>
    {

        @Override
        public final Deserializer createItem(Object arg)
        {
            return new Deserializer();
        }

        @Override
        public final Deserializer[] createItemArray(int size)
        {
            return new Deserializer[size];
        }

    }

    // Records an evicted Deserializer as leaked.
    private final static class VersionDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Deserializer>
    {

        @Override
        public final void process(Deserializer evictedItem)
        {
            _memstats.onEntityDeserializerLeaked(Version.class, MemoryStats.EntityType.EmbeddedEntity);
        }

    }

    // Appends protobuf fields to a native memory region at _addr, where _len is both the number of
    // bytes written so far and the next write offset. Without a sizer it writes with no capacity
    // check, so the region must already be large enough. With a sizer, each append first asks for
    // room, and the sizer may return a moved address.
    public final static class Serializer implements UtlPool.Item<Serializer>, AdmRuntime.BufferSizer
    {

        /**
         * CREATED is set by the constructor and cleared by dispose, so a recycled object can be
         * told apart from a new one. POOLED marks an object that was returned to its pool. PRIVATE
         * suppresses the MemoryStats allocation and disposal reports.
         */
        private final static byte FLG_CREATED = 0x01;
        private final static byte FLG_POOLED = 0x02;
        private final static byte FLG_PRIVATE = 0x04;

        private final static MemoryStats _memstats = MemoryStats.getInstance();

        /* buffer */
        private Version _entity;
        /**
         * The write cursor: init sets it to the number of bytes already in the region, so later
         * appends land after them.
         */
        private int _len;
        private long _addr;
        /**
         * Null unless auto-resizing was requested; ensureCapacity(int) does nothing without it.
         */
        private AdmRuntime.BufferSizer _sizer;

        /* pooling */
        private UtlPool<Serializer> _pool;
        private byte _flags;

        Serializer()
        {
            setCreated();
        }

        /**
         * Takes a serializer from the shared pool. A non-private one is reported as allocated, and
         * the last argument is true when the object was recycled, since the constructor sets
         * CREATED and dispose clears it. POOLED is cleared before the serializer is handed out.
         */
        public final static Serializer create(boolean pvt)
        {

            Serializer serializer = _entitySerializerPool.get(null);
            if (pvt) {
                serializer.setPrivate();
            } else {
                serializer.clearPrivate();
                _memstats.onEntitySerializerAllocated(Version.class, MemoryStats.EntityType.EmbeddedEntity, !serializer.isCreated());
            }

            return serializer.clearPooled();

        }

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
         * Asks the sizer for a region of val bytes in total and adopts the returned address, which
         * may differ; every write after this uses the new _addr.
         */
        private final void ensureCapacity(int val)
        {
            if (_sizer != null) {
                _addr = _sizer.ensureCapacity(_addr, val);
            }
        }

        /**
         * Binds to the entity's block with an empty cursor. The entity is recorded only after
         * init(addr, len) runs, because that call resets _entity to null; done() later writes the
         * final length back into the entity.
         */
        final Serializer init(Version entity)
        {
            init(entity.getSerializedBuffer(), 0);
            _entity = entity;
            return this;
        }

        /**
         * Detaches from any entity, so done() only returns the length, and starts writing at addr
         * after len existing bytes.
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
         * A zero address means no region has been bound; every data method checks this first and
         * throws IllegalStateException.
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
         * Copies the bytes written so far into buffer at offset, refusing when the space after
         * offset is too small; for example, a 10-byte buffer at offset 4 has room for 6 bytes.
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
         * Copies to a raw native address with no bounds check and returns the byte count.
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
         * Appends len raw bytes after the current content, growing the region first when a sizer
         * is set, then advances the cursor.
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
         * Writes field 32752 as a varint pair: first the tag 262016, which is 32752 shifted left
         * three bits with wire type 0, then the value. Room for the whole field, as ProtobufUtil
         * sizes it, is requested before writing because the sizer may move _addr. For example, val
         * 3 writes 3 tag bytes and 1 value byte, so _len grows by 4.
         */
        public final Serializer majorVersion(int val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.primitiveFieldSerializedLength(32752, val));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 262016);
            _len += IOBuffer.putVarint32(_addr, _len, val);
            return this;
        }

        /**
         * Same as majorVersion for field 32751, whose tag is 32751 shifted left three bits with
         * wire type 0, 262008.
         */
        public final Serializer minorVersion(int val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.primitiveFieldSerializedLength(32751, val));
            }
            _len += IOBuffer.putVarint32(_addr, _len, 262008);
            _len += IOBuffer.putVarint32(_addr, _len, val);
            return this;
        }

        /**
         * Finishes a pass: it stores the cursor as the bound entity's length when there is one,
         * and returns the total written.
         */
        public final int done()
        {
            if (_entity != null) {
                _entity.setSerializedBufferLength(_len);
            }
            return _len;
        }

        @Override
        public final Serializer init()
        {
            return this;
        }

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
         * Clears CREATED so a later create reports reuse, and drops the sizer so a pooled
         * serializer no longer grows the old entity's block. It then returns itself to its pool if
         * it has one. _addr and _len are left unchanged, so init must be called before the next
         * use.
         */
        final void dispose()
        {
            /* clear being created flag */
            clearCreated();
            _sizer = null;

            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntitySerializerDisposed(Version.class, MemoryStats.EntityType.EmbeddedEntity, true);
                }
            }

        }

        /**
         * Lets a Serializer act as another serializer's sizer: it forwards the request to its own
         * sizer and adopts the returned address as its own region. _sizer must be set here, or the
         * call throws NullPointerException.
         */
        @Override
        public final long ensureCapacity(long addr, int capacity)
        {
            return (_addr = _sizer.ensureCapacity(addr, capacity));
        }

    }

    // Reads protobuf fields from the native bytes starting at _addr plus _offset, for _len bytes,
    // and reports each known field to a Callback. Unknown fields are skipped according to their
    // wire type, so bytes that carry extra fields still decode.
    public final static class Deserializer implements UtlPool.Item<Deserializer>
    {

        private final static byte FLG_CREATED = 0x01;
        private final static byte FLG_POOLED = 0x02;
        private final static byte FLG_PRIVATE = 0x04;

        /**
         * Receives one call per occurrence of each known field, in the order the fields appear in
         * the bytes.
         */
        public static interface Callback
        {

            void handleMajorVersion(int val);
            void handleMinorVersion(int val);

        }

        /**
         * Gives every handler a no-op default, so a callback overrides only the fields it cares
         * about, as the single-field readers below do.
         */
        public static abstract class AbstractCallbackImpl implements Callback
        {

            @Override
            public void handleMajorVersion(int val)
            {
                /* noop */
            }

            @Override
            public void handleMinorVersion(int val)
            {
                /* noop */
            }

        }

        private final static MemoryStats _memstats = MemoryStats.getInstance();

        /* data */
        private final IOBuffer.VarintDeserializeLength _varintDeserializeLength = new IOBuffer.VarintDeserializeLength();
        private long _addr;
        private int _offset;
        private int _len;

        /* flow control */
        private boolean _stopped;

        /* pooling */
        private UtlPool<Deserializer> _pool;
        private byte _flags;

        Deserializer()
        {
            setCreated();
        }

        public final static Deserializer create(boolean pvt)
        {

            Deserializer deserializer = _entityDeserializerPool.get(null);
            if (pvt) {
                deserializer.setPrivate();
            } else {
                deserializer.clearPrivate();
                _memstats.onEntityDeserializerAllocated(Version.class, MemoryStats.EntityType.EmbeddedEntity, !deserializer.isCreated());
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
         * Binds to len bytes starting at addr plus offset; a zero addr leaves the deserializer
         * uninitialized.
         */
        public final Deserializer init(long addr, int offset, int len)
        {
            _addr = addr;
            _offset = offset;
            _len = len;
            return this;
        }

        /**
         * Same as the address form, using the buffer's native address; offset and len are relative
         * to that address.
         */
        public final Deserializer init(IOBuffer buffer, int offset, int len)
        {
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
         * Copies the raw bound bytes, starting at _offset, into buffer at offset after checking
         * that the space after offset holds _len bytes.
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

        public final int getTo(long addr, int offset)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            IOBuffer.copy(_addr, _offset, addr, offset, _len);
            return _len;
        }

        /**
         * Walks the fields from _offset to _offset plus _len, and pos advances by tag length plus
         * field length on each turn. Each getVarint32 call leaves the byte length of the varint it
         * just read in _varintDeserializeLength.value. For that reason tlen is taken right after
         * the tag is decoded and flen right after the value; any other order picks up the wrong
         * length. _stopped is cleared first so a stop() from an earlier run has no effect, and it
         * is checked only between fields.
         */
        public final void run(Callback cb)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            long addr = _addr;
            final int lim = _offset + _len;
            int pos = _offset;
            int flen, tlen, ftag;
            _stopped = false;
            while (!_stopped && pos < lim) {

                /* read tag */
                ftag = IOBuffer.getVarint32(addr, pos, _varintDeserializeLength);
                // The low three bits of the tag are the wire type, and the bits above them are the
                // field number.
                final int ftype = (ftag & 0x07 /* 0xFF >>> 5 */);

                /* read field value */
                switch (ftag >>> 3) {
                // For a known field, the wire type must be VARINT. The value is decoded from just
                // past the tag and handed to the callback, which may call stop() and so end the
                // loop after this field. For example, a tag of 3 bytes and a one-byte value move
                // pos by 4.
                case 32752/* field_tag=262016 */:
                    if (ftype != 0x00/* wire_type=VARINT */) {
                        throw new IllegalStateException("field type mismatch (exp=0x00, actual=" + ftype + ")" + " for field " + 32752);
                    }
                    tlen = _varintDeserializeLength.value;
                    cb.handleMajorVersion(IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength));
                    flen = _varintDeserializeLength.value;
                    break;
                case 32751/* field_tag=262008 */:
                    if (ftype != 0x00/* wire_type=VARINT */) {
                        throw new IllegalStateException("field type mismatch (exp=0x00, actual=" + ftype + ")" + " for field " + 32751);
                    }
                    tlen = _varintDeserializeLength.value;
                    cb.handleMinorVersion(IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength));
                    flen = _varintDeserializeLength.value;
                    break;
                // Unknown field numbers are skipped without a callback: a VARINT is decoded and
                // discarded, I64 spans 8 bytes, LEN spans its varint prefix plus the length it
                // gives, and I32 spans 4 bytes. Any other wire type throws, and the tag is read
                // again to put the field number in the message.
                default:
                    switch (ftype) {
                    case 0x00://VARINT
                        tlen = _varintDeserializeLength.value;
                        IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                        flen = _varintDeserializeLength.value;
                        break;
                    case 0x01://I64
                        tlen = _varintDeserializeLength.value;
                        flen = 8;
                        break;
                    case 0x02://LEN
                        tlen = _varintDeserializeLength.value;
                        // The prefix value plus the prefix's own byte count is the field length;
                        // for example, a length of 5 encoded in 1 byte gives flen 6.
                        flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                        flen += _varintDeserializeLength.value;
                        break;
                    case 0x05://I32
                        tlen = _varintDeserializeLength.value;
                        flen = 4;
                        break;
                    default:
                        throw new IllegalStateException("corrupt field - #" + (IOBuffer.getVarint32(addr, pos, _varintDeserializeLength) >>> 3));
                    }
                    break;
                }

                /* and advance */
                pos += (tlen + flen);

            }
        }

        /**
         * Asks a running walk to end once the current field has been handled; a callback uses it
         * to skip the rest of the bytes.
         */
        public final void stop()
        {
            _stopped = true;
        }

        @Override
        public final Deserializer init()
        {
            return this;
        }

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

        /**
         * Clears CREATED and returns the deserializer to its pool when it has one. The bound
         * address is kept, so init must be called before the next run.
         */
        final void dispose()
        {
            /* clear being created flag */
            clearCreated();

            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntityDeserializerDisposed(Version.class, MemoryStats.EntityType.EmbeddedEntity, true);
                }
            }

        }

    }

    // Holds the decoded values of both fields. Bits 0x1 and 0x2 of _fieldBitmask record whether
    // major and minor are present, so 0 can be told apart from unset. _dirty means the values may
    // differ from the entity's bytes and must be re-encoded by Version.sync. _readonly makes
    // setters and clearers throw, and _initialized records that the values were loaded.
    public final static class Pojo implements UtlPool.Item<Pojo>
    {

        private final static byte FLG_CREATED = 0x01;
        private final static byte FLG_POOLED = 0x02;
        private final static byte FLG_PRIVATE = 0x04;
        /**
         * Set by Version.pojo(true) and cleared by pojo(false); it records whether the caller
         * asked to keep only the Pojo.
         */
        private final static byte FLG_ONLY_POJOS = 0x08;

        private static final MemoryStats _memstats = MemoryStats.getInstance();

        /**
         * Feeds each decoded value into the normal setters, so loading from bytes sets the
         * presence bits and marks the Pojo dirty; Version.pojo clears that mark afterwards.
         */
        private final class DeserializationCallback implements Deserializer.Callback
        {

            @Override
            public final void handleMajorVersion(int val)
            {
                setMajorVersion(val);
            }

            @Override
            public final void handleMinorVersion(int val)
            {
                setMinorVersion(val);
            }

        }

        /* fields */
        private final long[] _fieldBitmask = new long[1];

        /* data */
        private int _usrMajorVersion;
        private int _usrMinorVersion;

        /* buffer */
        private final DeserializationCallback _deserializationCallback = new DeserializationCallback();

        /* pooling */
        private UtlPool<Pojo> _pool;

        /* state */
        private boolean _initialized;
        private boolean _readonly;
        private boolean _dirty;
        private byte _flags;

        Pojo()
        {
            setCreated();
        }

        public final static Pojo create(boolean pvt)
        {

            Pojo pojo = _entityPojoPool.get(null);
            if (pvt) {
                pojo.setPrivate();
            } else {
                pojo.clearPrivate();
                _memstats.onEntityPojoAllocated(Version.class, MemoryStats.EntityType.EmbeddedEntity, !pojo.isCreated());
            }

            return pojo.clearPooled();

        }

        public final static Pojo create()
        {
            return create(false);
        }

        /**
         * Presence comes from the bitmask, not from the value; a field set to 0 still reports
         * true.
         */
        public final boolean hasMajorVersion()
        {
            return ((_fieldBitmask[0] & 0x1) != 0);
        }

        public final int getMajorVersion()
        {
            return _usrMajorVersion;
        }

        /**
         * Sets the presence bit along with the value and marks the Pojo dirty; it throws on a
         * read-only Pojo.
         */
        public final void setMajorVersion(int val)
        {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            _fieldBitmask[0] |= 0x1;
            _usrMajorVersion = val;
            _dirty = true;
        }

        /**
         * Returns early when the field is absent, so clearing an unset field does not mark the
         * Pojo dirty; the read-only check still runs first.
         */
        public final void clearMajorVersion()
        {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasMajorVersion()) {
                return;
            }
            _usrMajorVersion = 0;
            _fieldBitmask[0] &= ~0x1;
            _dirty = true;
        }

        public final boolean hasMinorVersion()
        {
            return ((_fieldBitmask[0] & 0x2) != 0);
        }

        public final int getMinorVersion()
        {
            return _usrMinorVersion;
        }

        public final void setMinorVersion(int val)
        {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            _fieldBitmask[0] |= 0x2;
            _usrMinorVersion = val;
            _dirty = true;
        }

        public final void clearMinorVersion()
        {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasMinorVersion()) {
                return;
            }
            _usrMinorVersion = 0;
            _fieldBitmask[0] &= ~0x2;
            _dirty = true;
        }

        /**
         * Drops both values and presence bits and lifts read-only, but marks the Pojo dirty. A
         * sync after clear therefore encodes an empty message instead of keeping the old bytes.
         * _initialized is left unchanged; reset() handles that.
         */
        public final void clear()
        {
            /* reset all fields */
            _readonly = false;
            _usrMajorVersion = 0;
            _usrMinorVersion = 0;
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
         * Sums the encoded size of the present fields only, so the result is 0 when neither is
         * set. sync uses it to size the block exactly before serializing without a sizer.
         */
        public final int getSerializedLength()
        {
            int len = 0;
            if (hasMajorVersion()) {
                len += ProtobufUtil.primitiveFieldSerializedLength(32752, _usrMajorVersion);
            }
            if (hasMinorVersion()) {
                len += ProtobufUtil.primitiveFieldSerializedLength(32751, _usrMinorVersion);
            }
            return len;
        }

        /**
         * Writes the present fields, major and then minor, and returns done()'s total, which also
         * becomes the bound entity's length.
         */
        public final int serialize(Serializer serializer)
        {
            if (!serializer.isInitialized()) {
                throw new IllegalArgumentException("serializer not initialized");
            }
            if (hasMajorVersion()) {
                serializer.majorVersion(_usrMajorVersion);
            }
            if (hasMinorVersion()) {
                serializer.minorVersion(_usrMinorVersion);
            }
            return serializer.done();
        }

        /**
         * clear() runs first to drop old values and also to lift read-only, because the callback
         * calls the setters and they throw on a read-only Pojo. The Pojo ends up dirty; callers
         * that load from the entity's own bytes clear that mark.
         */
        public final void deserialize(Deserializer deserializer)
        {
            if (!deserializer.isInitialized()) {
                throw new IllegalArgumentException("deserializer not initialized");
            }
            this.clear();

            /* deserialize */
            deserializer.run(_deserializationCallback);

            /* mark initialized */
            _initialized = true;
        }

        /**
         * Like clear, except that the Pojo ends up neither dirty nor initialized, so the next
         * Version.pojo call decodes the bytes again.
         */
        public final Pojo reset()
        {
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
         * Clears CREATED and returns the Pojo to its pool, reporting the disposal unless it is
         * private; the field values stay until init resets them.
         */
        final void dispose()
        {
            /* clear being created flag */
            clearCreated();

            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntityPojoDisposed(Version.class, MemoryStats.EntityType.EmbeddedEntity, true);
                }
            }

        }

    }

    /* direct field reflection */
    private static final class MajorVersionDeserializer extends Deserializer.AbstractCallbackImpl
    {

        /**
         * WASRUN records that a walk completed, and WASSET records that the field was found during
         * it.
         */
        private final static byte FLG_WASRUN = 0x01;
        private final static byte FLG_WASSET = 0x02;

        /* data */
        private int _value;

        /* deser */
        private Deserializer _deserializer;

        /* flags */
        private byte _flags;

        private final void setWasRun()
        {
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet()
        {
            _flags |= FLG_WASSET;
        }

        /* dser api */
        final void run(Deserializer deserializer)
        {
            // Flags are reset so a result from an earlier entity read on this thread does not
            // carry over. The deserializer is kept so the callback can stop the walk; _value
            // itself is not reset, and only wasSet tells whether it is current.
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

        /**
         * Stores the value and stops the walk after this field, so only the first occurrence is
         * seen and the remaining bytes are not decoded.
         */
        @Override
        public final void handleMajorVersion(int val)
        {
            _value = val;
            setWasSet();
            _deserializer.stop();
        }

    }

    // Accessor used by the name-based reflection methods for majorVersion; setValue with null
    // clears the field instead of setting it.
    private static final RogNonTransactionalField<Version, Integer> _majorVersionReflector = new RogNonTransactionalField<Version, Integer>(
        "majorVersion",
        Version.class, "majorVersion",
        Integer.class, null)
    {

        private static final long serialVersionUID = 1L;

        // One reader per thread, because _value is left in the reader between resolveFieldValue
        // and getResolvedFieldValue, and concurrent threads must not overwrite each other's
        // result.
        private final ThreadLocal<MajorVersionDeserializer> _fieldDeserializer = new ThreadLocal<MajorVersionDeserializer>();

        private final MajorVersionDeserializer getFieldDeserializer()
        {
            MajorVersionDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new MajorVersionDeserializer());
            }
            return fieldDeserializer;
        }

        // Uses the Pojo when it is loaded, since it may hold unsynced edits. Otherwise it decodes
        // the bytes, creating an empty block if there is none, so an empty entity reads as unset
        // instead of throwing. The entity's deserializer goes back to the pool in finally, even if
        // decoding throws.
        private final boolean resolveFieldValue(Version node)
        {
            /* optimization as the field would have been accessed to update in pojo */
            if (node.hasPojo()) {
                return node.hasMajorVersion();
            }

            /* run to get the field value */
            Deserializer entityDeserializer = node.deserializer(true);
            try {
                MajorVersionDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }

        }

        // Meaningful only right after resolveFieldValue returned true on the same thread, because
        // it reads the value that call left in the thread's reader.
        private final int getResolvedFieldValue(Version node)
        {
            /* optimization as the field would have been accessed to update in pojo */
            if (node.hasPojo()) {
                return node.getMajorVersion();
            }

            return getFieldDeserializer()._value;
        }

        @Override
        public final void setValue(Version node, Integer value)
        {
            if (value == null) {
                node.clearMajorVersion();
            } else {
                node.setMajorVersion(value);
            }
        }

        @Override
        public final boolean hasValue(Version node)
        {
            return resolveFieldValue(node);
        }

        @Override
        public final Integer getValue(Version node)
        {
            // Returns the boxed value, or null when the field is absent.
            return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        }

        @Override
        public final boolean appendValueTo(Version node, XString target)
        {
            // Resolves once and appends the decimal value only when the field is present; the
            // return value tells whether anything was appended.
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }

    };

    // Reads only the minor version from the bytes: it stops the walk at the first minorVersion
    // field and keeps the value in _value with WASSET set.
    private static final class MinorVersionDeserializer extends Deserializer.AbstractCallbackImpl
    {

        private final static byte FLG_WASRUN = 0x01;
        private final static byte FLG_WASSET = 0x02;

        /* data */
        private int _value;

        /* deser */
        private Deserializer _deserializer;

        /* flags */
        private byte _flags;

        private final void setWasRun()
        {
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet()
        {
            _flags |= FLG_WASSET;
        }

        /* dser api */
        final void run(Deserializer deserializer)
        {
            // Resetting the flags before the walk keeps a stale WASSET from an earlier entity from
            // reporting a value that was not found this time.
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
        public final void handleMinorVersion(int val)
        {
            // Keeps the first occurrence and stops the walk, leaving the rest of the bytes
            // undecoded.
            _value = val;
            setWasSet();
            _deserializer.stop();
        }

    }

    // Accessor for minorVersion, built the same way as the major one; null in setValue clears the
    // field.
    private static final RogNonTransactionalField<Version, Integer> _minorVersionReflector = new RogNonTransactionalField<Version, Integer>(
        "minorVersion",
        Version.class, "minorVersion",
        Integer.class, null)
    {

        private static final long serialVersionUID = 1L;

        // Per-thread reader, for the same reason as the major accessor: the decoded value is left
        // in it between two calls.
        private final ThreadLocal<MinorVersionDeserializer> _fieldDeserializer = new ThreadLocal<MinorVersionDeserializer>();

        private final MinorVersionDeserializer getFieldDeserializer()
        {
            MinorVersionDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new MinorVersionDeserializer());
            }
            return fieldDeserializer;
        }

        // Prefers a loaded Pojo; otherwise it decodes the bytes, creating an empty block if
        // needed, and always returns the deserializer to the pool.
        private final boolean resolveFieldValue(Version node)
        {
            /* optimization as the field would have been accessed to update in pojo */
            if (node.hasPojo()) {
                return node.hasMinorVersion();
            }

            /* run to get the field value */
            Deserializer entityDeserializer = node.deserializer(true);
            try {
                MinorVersionDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }

        }

        // Valid only after resolveFieldValue returned true on this thread.
        private final int getResolvedFieldValue(Version node)
        {
            /* optimization as the field would have been accessed to update in pojo */
            if (node.hasPojo()) {
                return node.getMinorVersion();
            }

            return getFieldDeserializer()._value;
        }

        @Override
        public final void setValue(Version node, Integer value)
        {
            if (value == null) {
                node.clearMinorVersion();
            } else {
                node.setMinorVersion(value);
            }
        }

        @Override
        public final boolean hasValue(Version node)
        {
            return resolveFieldValue(node);
        }

        @Override
        public final Integer getValue(Version node)
        {
            return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        }

        @Override
        public final boolean appendValueTo(Version node, XString target)
        {
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }

    };

    // Maps both the capitalised and the lower-camel spelling of each field to the same reflector,
    // so lookups accept either. Names are otherwise matched exactly; for example, "MAJORVERSION"
    // is not found.
    private final static HashMap<String, IRogFieldReflector<Version, ?>> _fieldReflectors = new HashMap<String, IRogFieldReflector<Version, ?>>(2);
    static {
        _fieldReflectors.put("MajorVersion", _majorVersionReflector);
        _fieldReflectors.put("majorVersion", _majorVersionReflector);
        _fieldReflectors.put("MinorVersion", _minorVersionReflector);
        _fieldReflectors.put("minorVersion", _minorVersionReflector);
    }

    // Read once when the class loads; reset() passes it on, so recycled entities either free their
    // members or keep them for reuse.
    private final static boolean _conserveMemory = Config.conserveMemory();
    private final static MemoryStats _memstats = MemoryStats.getInstance();

    private final static VersionPoolFactory _versionFactory = new VersionPoolFactory();
    private final static VersionPojoPoolFactory _versionPojoFactory = new VersionPojoPoolFactory();
    private final static VersionSerializerPoolFactory _versionSerializerFactory = new VersionSerializerPoolFactory();
    private final static VersionDeserializerPoolFactory _versionDeserializerFactory = new VersionDeserializerPoolFactory();

    // Shared pool of entities, created with threading enabled and further parameters taken from
    // AdmRuntime for this class.
    final static UtlPool<Version> _entityPool = UtlPool
        .create(
            "protobuf.entity",
            "VersionProtobufEntity.-100.1004",
            _versionFactory,
            AdmRuntime.configurePoolParams(Version.class, UtlPool.Params.create().setThreaded(true)))
        .setEvictedItemReceiver(new VersionPoolEvictedItemReceiver());

    // Shared pool of Pojo objects used by Pojo.create.
    final static UtlPool<Version.Pojo> _entityPojoPool = UtlPool
        .create(
            "protobuf.entity.pojo",
            "VersionProtobufEntityPojo.-100.1004",
            _versionPojoFactory,
            AdmRuntime.configurePoolParams(Version.Pojo.class, UtlPool.Params.create().setThreaded(true)))
        .setEvictedItemReceiver(new VersionPojoPoolEvictedItemReceiver());

    // Shared pool of Serializer objects used by Serializer.create.
    final static UtlPool<Version.Serializer> _entitySerializerPool = UtlPool
        .create(
            "protobuf.entity.serializer",
            "VersionProtobufEntitySerializer.-100.1004",
            _versionSerializerFactory,
            AdmRuntime.configurePoolParams(Version.Serializer.class, UtlPool.Params.create().setThreaded(true)))
        .setEvictedItemReceiver(new VersionSerializerPoolEvictedItemReceiver());

    // Shared pool of Deserializer objects used by Deserializer.create.
    final static UtlPool<Version.Deserializer> _entityDeserializerPool = UtlPool
        .create(
            "protobuf.entity.deserializer",
            "VersionProtobufEntityDeserializer.-100.1004",
            _versionDeserializerFactory,
            AdmRuntime.configurePoolParams(Version.Deserializer.class, UtlPool.Params.create().setThreaded(true)))
        .setEvictedItemReceiver(new VersionDeserializerPoolEvictedItemReceiver());

    /* ref count */
    private final AtomicInteger _ownershipCount = new AtomicInteger(1);

    /* pooling */
    private UtlPool<Version> _pool;

    /* data buffer */
    private long _serializedBuffer;
    // Number of encoded bytes in the block. Capacity is the allocated size, which serializedBuffer
    // never sets below 4; a length of 0 with a non-zero address is an empty message.
    private int _serializedBufferLength;
    private int _serializedBufferCapacity;

    /* components */
    private Serializer _serializer;
    // Kept between calls and reused by deserializer(); the field reflectors return it to the pool
    // after each read, so the next call takes a new one.
    private Deserializer _deserializer;
    private Pojo _pojo;

    /* state */
    private boolean readOnly;

    /* flags */
    private boolean created = true;

    /**
     * An empty array of {@link Version}s.
     */
    public final static Version[] EMPTY_ARRAY = new Version[0];

    // Package-private; instances are obtained through create() so that they come from the pool and
    // are counted.
    Version()
    {
    }

    // Takes an entity from the pool. The last MemoryStats argument is true for a recycled entity,
    // because created starts true and dispose sets it false before pooling.
    public final static Version create()
    {
        Version entity = _entityPool.get(null);
        _memstats.onEntityAllocated(Version.class, MemoryStats.EntityType.EmbeddedEntity, !entity.created);
        return entity;

    }

    // Makes the block hold at least len bytes, and never fewer than 4, then returns its address,
    // which may have moved. MemoryStats sees the old capacity disposed and the new one allocated
    // only when capacity grows. For example, with capacity 4, len 0 changes nothing, while len 10
    // reports 4 disposed and 10 allocated. The length field is not touched here.
    private final long serializedBuffer(int len)
    {

        final long oldBuffer = _serializedBuffer;
        final int oldCapacity = _serializedBufferCapacity;
        final int newCapacity = Math.max(len, 4);

        _serializedBuffer = IOBuffer.ensureMemoryBlockCapacity(
            _serializedBuffer,
            _serializedBufferCapacity,
            newCapacity,
            false);

        if (newCapacity > oldCapacity) {
            if (oldBuffer != 0) {
                _memstats.onEntityDataDisposed(Version.class, MemoryStats.EntityType.EmbeddedEntity, oldCapacity, true);
            }
            _memstats.onEntityDataAllocated(Version.class, MemoryStats.EntityType.EmbeddedEntity, newCapacity);
            _serializedBufferCapacity = newCapacity;
        }

        return _serializedBuffer;
    }

    public final boolean hasSerializedBuffer()
    {
        return _serializedBuffer != 0;
    }

    @JsonIgnore
    public final long getSerializedBuffer()
    {
        return _serializedBuffer;
    }

    @JsonIgnore
    public final int getSerializedBufferCapacity()
    {
        return _serializedBufferCapacity;
    }

    final void setSerializedBufferLength(int val)
    {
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

    // Reuses the entity's serializer, makes the block at least length bytes and binds the
    // serializer to it with an empty cursor, so serializing writes from the start. With
    // auto-resize the entity becomes the sizer and grows the block as fields are written.
    public final Serializer serializer(int length, boolean autoResizeTargetBuffer)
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

    public final Serializer serializer(int minimumLength)
    {
        return serializer(minimumLength, true);
    }

    // Starts with a block of at least 1024 bytes and auto-resize enabled.
    public final Serializer serializer()
    {
        return serializer(1024, true);
    }

    /* buffer sizer interface */
    @Override
    public final long ensureCapacity(long addr, int capacity)
    {
        // A request within the current capacity returns the address unchanged. Otherwise the block
        // grows to the larger of the request and double the capacity, so repeated small appends do
        // not reallocate every time. For example, capacity 1024 with a request of 1030 gives 2048,
        // and a request of 5000 gives 5000. The new address is returned so the serializer keeps
        // writing into the new block.
        if (capacity <= _serializedBufferCapacity) {
            return addr;
        }
        int newLength = capacity <= _serializedBufferCapacity ? capacity : Math.max(capacity, _serializedBufferCapacity * 2);
        _serializedBuffer = IOBuffer.ensureMemoryBlockCapacity(_serializedBuffer, _serializedBufferCapacity, newLength, true);
        _serializedBufferCapacity = newLength;
        return _serializedBuffer;
    }

    // Binds the entity's deserializer to the bytes from 0 up to _serializedBufferLength. With
    // createBuffer, an entity without a block first gets an empty one, so the walk finds no
    // fields; without it, a missing block throws.
    public final Deserializer deserializer(boolean createBuffer)
    {

        /* ensure backing buffer */
        if (!hasSerializedBuffer() && createBuffer) {
            serializedBuffer(0);
        }

        /* validate */
        if (!hasSerializedBuffer()) {
            throw new IllegalStateException("no backing serialized buffer");
        }

        /* get a deserializer */
        if (_deserializer == null) {
            _deserializer = Deserializer.create();
        }

        /* init it with data point to the serialized buffer */
        return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);

    }

    public final Deserializer deserializer()
    {
        return deserializer(false);
    }

    // A Pojo that exists but was reset counts as absent; only a loaded Pojo is preferred over the
    // bytes.
    public final boolean hasPojo()
    {
        return _pojo != null && _pojo.isInitialized();
    }

    // True only when a loaded Pojo has edits that the bytes do not yet hold; sync re-encodes only
    // in that case.
    public final boolean hasDirtyPojo()
    {
        return hasPojo() && _pojo.isDirty();
    }

    // Returns the Pojo, loading it on first use. When there are bytes, it is decoded from them and
    // then marked clean because it matches them; otherwise it starts as an empty, initialized
    // Pojo.
    public final Pojo pojo(boolean onlyPojos)
    {

        /* get a pojo */
        if (_pojo == null) {
            _pojo = Pojo.create();
        }

        /* mark if we are only generating pojos */
        if (onlyPojos) {
            _pojo.setOnlyPojos();
        } else {
            _pojo.clearOnlyPojos();
        }

        /* initialize it if necessary */
        if (!_pojo.isInitialized()) {

            /* from binary */
            if (hasSerializedBuffer()) {

                /* init */
                _pojo.deserialize(deserializer());

                /* mark it as not dirty */
                _pojo.clearDirty();

            }

            /* without binary we will just make pojos from here on */
            else {
                // With no bytes to decode, the empty Pojo becomes the starting state, and sync
                // will encode it later.
                _pojo.setInitialized();
            }

            /* switch pojo to read-only if we are in read-only mode */
            if (readOnly) {
                // Applied only after loading, because deserialize lifts read-only and its setters
                // would throw on a read-only Pojo.
                _pojo.setAsReadOnly();
            }

        }

        /* check to see if we need to conserve memory for pojo */
        if (onlyPojos) {
            // With onlyPojos, the bytes and both codec objects are released at once and the Pojo
            // becomes the only copy.
            conserveMemory(AdmRuntime.DataStoragePolicy.OnlyPojo);
        }

        return _pojo;
    }

    public final Pojo pojo()
    {
        return pojo(false);
    }

    // Frees the block and zeroes the address, length and capacity. The Pojo is left alone, so a
    // loaded Pojo still holds the values; without one, the content is gone. gcDisposed is passed
    // inverted as MemoryStats' last argument.
    public final void disposeSerializedBuffer(boolean gcDisposed)
    {
        if (hasSerializedBuffer()) {
            IOBuffer.freeMemoryBlock(_serializedBuffer, _serializedBufferCapacity);
            _memstats.onEntityDataDisposed(Version.class, MemoryStats.EntityType.EmbeddedEntity, _serializedBufferCapacity, !gcDisposed);
            _serializedBuffer = 0;
            _serializedBufferLength = 0;
            _serializedBufferCapacity = 0;
        }
    }

    public final void disposeSerializedBuffer()
    {
        disposeSerializedBuffer(false);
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

    // With sync, pending Pojo edits are written into the bytes before the Pojo is released;
    // without it, unsynced edits are dropped.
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

    // Chooses which form to keep. OnlySerialized syncs so the bytes hold every edit, then releases
    // everything else. OnlyPojo loads the Pojo if needed before freeing the bytes.
    // SerializedOrPojo frees the bytes only when a loaded Pojo can stand in for them.
    private final void conserveMemory(AdmRuntime.DataStoragePolicy policy)
    {
        switch (policy) {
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
                pojo(false); // load up the pojo if it's uninitialized
            }
            // Freeing the block also zeroes the length, so after this the Pojo holds the only copy
            // of the values.
            disposeSerializedBuffer();
            _pojo.forceDirty(); /* NB: otherwise sync might still use serialized buffer to sync ! */
            break;
        case SerializedOrPojo:
            disposeSerializer();
            disposeDeserializer();
            if (_pojo != null && _pojo.isInitialized()) {
                disposeSerializedBuffer();
                _pojo.forceDirty(); /* NB: otherwise sync might still use serialized buffer to sync ! */
            }
            break;
        default:
            break;
        }
    }

    // With disposeMembers, the Pojo and the block are released; otherwise the Pojo is reset and
    // the block kept with a length of zero for reuse. Read-only is lifted in both cases. The
    // serializer and deserializer stay, and reset(true) releases those as well.
    public final void clear(boolean disposeMembers)
    {

        /* if we have a pojo, clear it */
        if (_pojo != null) {
            if (disposeMembers) {
                disposePojo();
            } else {
                _pojo.reset();
            }
        }

        /* if we have a serialized buffer, clear it */
        if (disposeMembers) {
            disposeSerializedBuffer();
        } else {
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

    // Clears the content and, when disposing members, also returns the serializer and deserializer
    // to their pools.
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
        // Frees members only when memory conservation is configured, and otherwise keeps them for
        // reuse.
        reset(_conserveMemory);
    }

    // Writes through the shared Jackson mapper, which calls the AsObject getters and so loads the
    // Pojo. Checked exceptions are wrapped in RuntimeException, and unchecked ones are rethrown
    // unchanged.
    public final String serializeToRawJson()
    {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            MessageFactory.mapper.writeValue(baos, this);
            return new String(baos.toByteArray(), "utf-8");
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    // Appends this entity's encoded bytes to another serializer's region without re-encoding field
    // by field, and returns the byte count.
    public final int serializeTo(Serializer serializer)
    {
        sync();
        if (hasSerializedBuffer()) {
            serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    // When the Pojo has edits, the block is sized to exactly the Pojo's encoded length (at least
    // 4) and written without auto-resize, and the Pojo is then marked clean; for example,
    // majorVersion 3 alone encodes to 4 bytes. With no edits the bytes are already current. An
    // entity with neither bytes nor a block gets an empty 4-byte block, so the copy methods see a
    // valid buffer of length zero.
    public final void sync()
    {
        if (hasDirtyPojo()) {
            _serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
            _pojo.clearDirty();
        } else if (!hasSerializedBuffer()) {
            serializedBuffer(0);
        }
    }

    public final byte[] serializeToByteArray()
    {
        // Synced first so the array is allocated at the final encoded length.
        sync();
        final byte[] array = new byte[_serializedBufferLength];
        serializeTo(array, 0);
        return array;
    }

    public final int serializeTo(byte[] array, int offset)
    {
        sync();
        // For example, 4 encoded bytes into a 10-byte array at offset 8 fail, because only 2 bytes
        // remain.
        if (_serializedBufferLength > (array.length - offset)) {
            throw new IllegalArgumentException("array too small");
        }
        if (hasSerializedBuffer()) {
            IOBuffer.getTo(_serializedBuffer, 0, array, offset, _serializedBufferLength);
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

    // Room is measured against capacity, not limit. The limit is then set to position plus the
    // encoded length before the bytes are copied.
    public final int serializeTo(ByteBuffer buffer)
    {
        sync();
        if (_serializedBufferLength > (buffer.capacity() - buffer.position())) {
            throw new IllegalArgumentException("buffer too small");
        }
        buffer.limit(buffer.position() + _serializedBufferLength);
        if (hasSerializedBuffer()) {
            IOBuffer.getTo(_serializedBuffer, 0, buffer, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    // Allocates an IOBuffer of exactly the encoded length and fills it from offset 0.
    public final IOBuffer serializeToIOBuffer(boolean useNative)
    {
        sync();
        final IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
        serializeTo(buffer, 0);
        return buffer;
    }

    public final int serializeTo(IOBuffer buffer, int offset)
    {
        sync();
        if (_serializedBufferLength > (buffer.getLength() - offset)) {
            throw new IllegalArgumentException("buffer too small");
        }
        if (hasSerializedBuffer()) {
            IOBuffer.copy(_serializedBuffer, 0, buffer.getNativeAddress(), offset, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    // Sets the elastic buffer's length to offset plus the encoded length first, so the backing
    // buffer can take the bytes. The bytes are then written at the elastic buffer's own start
    // offset plus offset.
    public final int serializeTo(IOElasticBuffer buffer, int offset)
    {
        sync();
        buffer.setLength(offset + _serializedBufferLength);
        return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
    }

    public final PktPacket serializeToPacket()
    {
        final PktPacket packet = PktFactory.getInstance().createPacket(257);
        serializeTo(packet);
        return packet;
    }

    // Syncs, then fills the packet body with the encoded bytes and returns their count.
    public final int serializeTo(PktPacket packet)
    {

        sync();

        if (hasSerializedBuffer()) {
            packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
        }

        return _serializedBufferLength;
    }

    // Raw copy with no bounds check; the destination needs room for getSerializedBufferLength
    // bytes as they stand after sync.
    public final int serializeTo(long addr, int offset)
    {
        sync();
        if (hasSerializedBuffer()) {
            IOBuffer.copy(_serializedBuffer, 0, addr, offset, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    @Deprecated
    public final int serializeToNative(long addr, int offset)
    {
        return serializeTo(addr, offset);
    }

    /* json */
    public final String serializeToJson()
    {
        return serializeToRawJson();
    }

    // Jackson updates this instance in place through the annotated setters, so properties missing
    // from the JSON keep their current values. The setters go through pojo(), so the new values
    // land in the Pojo and mark it dirty. Every failure is wrapped in RuntimeException.
    public final Version deserializeFromRawJson(String json)
    {
        try {
            MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return this;
    }

    // Copies the deserializer's raw bytes into this entity's block, sized to them, and resets the
    // Pojo so it is decoded from the new bytes on the next access.
    public final Version deserializeFrom(Version.Deserializer deserializer)
    {

        if (!deserializer.isInitialized()) {
            throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
        }

        /* clear pojo */
        if (_pojo != null) {
            _pojo.reset();
        }

        /* clear serialized buffer */
        _serializedBufferLength = 0;

        /* extract the new serialized value */
        if (deserializer != null) {
            // The length is assigned inside the call, so serializedBuffer is sized to it before
            // the copy.
            deserializer.getTo(serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength()), 0);
        }

        return this;
    }

    // Syncs the source first so its bytes include its pending Pojo edits, then copies those bytes.
    public final Version deserializeFrom(Version val)
    {
        val.sync();
        return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
    }

    // Adopts the IOBuffer's memory as the block by storing its address, without a copy. The
    // entity's own block is freed first, capacity stays 0, and the Pojo is reset so it decodes
    // from the wrapped bytes. The IOBuffer's memory has to stay valid for as long as the entity
    // reads from it.
    public final Version wrap(IOBuffer buffer, int len)
    {
        if (_pojo != null) {
            _pojo.reset();
        }
        disposeSerializedBuffer();
        _serializedBuffer = buffer.getNativeAddress();
        _serializedBufferLength = len;
        return this;
    }

    public final Version deserializeFromByteArray(byte[] array)
    {
        return deserializeFrom(array, 0, array.length);
    }

    // A null array gives length 0 and leaves the block untouched. Otherwise the block grows to len
    // and the bytes starting at offset are copied into it.
    public final Version deserializeFrom(byte[] array, int offset, int len)
    {
        if (_pojo != null) {
            _pojo.reset();
        }
        _serializedBufferLength = array != null ? len : 0;
        if (array != null) {
            IOBuffer.putFrom(serializedBuffer(len), 0, array, offset, len);
        }
        return this;

    }

    public final Version deserializeFromByteBuffer(ByteBuffer buffer)
    {
        return deserializeFrom(buffer);
    }

    // Takes the bytes between the buffer's position and its limit; a null buffer leaves an empty
    // message.
    public final Version deserializeFrom(ByteBuffer buffer)
    {
        if (_pojo != null) {
            _pojo.reset();
        }
        _serializedBufferLength = buffer != null ? buffer.remaining() : 0;
        if (buffer != null) {
            IOBuffer.putFrom(serializedBuffer(_serializedBufferLength), 0, buffer, buffer.position(), _serializedBufferLength);
        }
        return this;
    }

    // A null buffer gives length 0. Otherwise len bytes from the buffer's native memory at offset
    // are copied into a block of at least len bytes.
    public final Version deserializeFrom(IOBuffer buffer, int offset, int len)
    {
        if (_pojo != null) {
            _pojo.reset();
        }
        _serializedBufferLength = buffer != null ? len : 0;
        if (buffer != null) {
            IOBuffer.copy(buffer.getNativeAddress(), offset, serializedBuffer(len), 0, len);
        }
        return this;
    }

    public final Version deserializeFrom(IOElasticBuffer buffer, int offset, int len)
    {
        // The offset is relative to the elastic buffer's own start within its backing buffer.
        return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len);
    }

    public final Version deserializeFromPacket(PktPacket packet)
    {
        return deserializeFrom(packet);
    }

    // Reads the packet body's buffer and disposes the packet in finally, whether or not decoding
    // succeeds, so the caller must not use the packet afterwards. Every exception is wrapped in
    // RuntimeException.
    public final Version deserializeFrom(PktPacket packet)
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

    // Copies len bytes from a raw address, with no null or bounds check, and resets the Pojo.
    public final Version deserializeFrom(long addr, int offset, int len)
    {
        if (_pojo != null) {
            _pojo.reset();
        }
        _serializedBufferLength = len;
        IOBuffer.copy(addr, offset, serializedBuffer(len), 0, len);
        return this;
    }

    @Deprecated
    public final Version deserializeFromNative(long addr, int offset, int len)
    {
        return deserializeFrom(addr, offset, len);
    }

    public final Version deserializeFromJson(String json)
    {
        deserializeFromRawJson(json);
        return this;
    }

    // Empties the target, syncs this entity so its edits are included, then copies the bytes; the
    // target's Pojo is loaded from them when first needed.
    public final void copyInto(Version copy)
    {
        copy.clear();
        sync();
        if (hasSerializedBuffer()) {
            copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
        }
    }

    // The copy comes from the pool, so it must be disposed like any other created entity.
    public final Version copy()
    {
        Version copy = Version.create();
        copyInto(copy);
        return copy;
    }

    public boolean needsSync()
    {
        return false;
    }

    /**
     * Generic field reflection methods
     */
    public final boolean fieldExists(Object message, String name)
    {

        /* check args */
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }

        /* resolve #1 */
        boolean exists = _fieldReflectors.containsKey(name);

        /* resolve #2 maybe it's a nested path */
        if (!exists) {

            /* check */
            exists = UtlReflection.hasPath(message, name);
        }

        // True for either spelling of the two field names, or for any path that UtlReflection can
        // follow on the message.
        return exists;
    }

    // Direct fields are reflectable. Any other name is judged by the unwrapped return type at that
    // path: unresolved paths and arrays are not reflectable; enums, primitives, Date, Currency,
    // String and XString types are; any other type falls through to false.
    public final boolean isFieldReflectable(Object message, String name)
    {

        /* check args */
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }

        /* resolve #1 */
        boolean reflectable = _fieldReflectors.containsKey(name);

        /* resolve #2 maybe it's a nested path */
        if (!reflectable) {

            /* check */
            final Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name);
            if (c == null || c.isArray()) {
                return false;
            }
            if (c.isEnum() || c.isPrimitive()) {
                return true;
            }
            if (c == Date.class || c == Currency.class || c == String.class || XString.class.isAssignableFrom(c)) {
                return true;
            }
        }

        return reflectable;
    }

    // Splits on literal dots, so "a.b" becomes two components and a plain field name stays as one.
    public final String getFieldValueAsString(Object message, String name)
    {

        /* check args */
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }

        /* resolve by delegate to path variant */
        return getFieldValueAsString(message, name.split("\\."));
    }

    // A single component is looked up only among the direct fields, so an unknown single name
    // returns null without trying reflection. Two or more components are resolved by UtlReflection
    // starting at the first one. For example, "majorVersion" uses the reflector, while "a.b" goes
    // through getProperty.
    public final String getFieldValueAsString(Object message, String[] pathComponents)
    {

        /* check args */
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }

        /* resolve gettable/inspectable first */
        if (pathComponents.length == 1) {
            final IRogFieldReflector<Version, ?> reflector = _fieldReflectors.get(pathComponents[0]);
            if (reflector != null) {
                Object val = reflector.getValue(this);
                return val == null ? null : val.toString();
            }
        }

        /* reflectable by reflection */
        else {
            Object object = UtlReflection.getProperty(this, 0, pathComponents);
            return object == null ? null : String.valueOf(object);
        }

        return null;
    }

    public final XString getFieldValueAsRawString(Object message, String name)
    {

        /* check args */
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }

        /* resolve by delegate */
        return getFieldValueAsRawString(message, name.split("\\."));
    }

    // Same lookup order as getFieldValueAsString, but each result is wrapped in a new XString.
    public final XString getFieldValueAsRawString(Object message, String[] pathComponents)
    {

        /* check args */
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }

        /* resolve gettable/inspectable first */
        if (pathComponents.length == 1) {
            final IRogFieldReflector<Version, ?> reflector = _fieldReflectors.get(pathComponents[0]);
            if (reflector != null) {
                Object val = reflector.getValue(this);
                return val == null ? null : XString.create(val.toString());
            }
        }

        /* reflectable by reflection */
        else {
            Object object = UtlReflection.getProperty(this, 0, pathComponents);
            return object == null ? null : XString.create(object.toString());
        }

        return null;
    }

    public final boolean appendFieldValueTo(Object message, String name, XString target)
    {

        /* check args */
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }

        /* resolve by delegate */
        return appendFieldValueTo(message, name.split("\\."), target);
    }

    // Returns whether anything was appended: false for an unset direct field, an unknown single
    // name, or a null nested property.
    public final boolean appendFieldValueTo(Object node, String[] pathComponents, XString target)
    {

        /* check args */
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }

        /* resolve gettable/inspectable first */
        if (pathComponents.length == 1) {
            final IRogFieldReflector<Version, ?> reflector = _fieldReflectors.get(pathComponents[0]);
            if (reflector != null) {
                return reflector.appendValueTo(this, target);
            }
        }

        /* reflectable by reflection */
        else {
            Object object = UtlReflection.getProperty(this, 0, pathComponents);
            if (object == null) {
                return false;
            }
            target.append(object.toString());
            return true;
        }

        return false;
    }

    // Later Pojos get the same setting in pojo(). Read-only blocks only the Pojo setters and
    // clearers, which are what the public field setters call.
    public final void setAsReadOnly()
    {

        /* set flags */
        readOnly = true;

        /* do the same in the pojo */
        if (_pojo != null) {
            _pojo.setAsReadOnly();
        }

    }

    // The protobuf field number that Serializer.majorVersion writes and Deserializer.run matches.
    public final static int getMajorVersionFieldId()
    {
        return 32752;
    }

    // Loads the Pojo if needed and sets the value there, marking it dirty; the bytes change only
    // at the next sync.
    @JsonProperty("majorVersion")
    public final void setMajorVersion(int val)
    {
        pojo().setMajorVersion(val);
    }

    @JsonIgnore
    public final int getMajorVersion()
    {
        return pojo().getMajorVersion();
    }

    // Used for JSON output: it returns null when the field is absent, so NON_NULL omits it. The
    // int getter is ignored by Jackson, so the property is written once.
    @JsonProperty("majorVersion")
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    public final Integer getMajorVersionAsObject()
    {
        if (!hasMajorVersion()) {
            return null;
        }
        return getMajorVersion();
    }

    // The first call on an entity that has only bytes decodes all of them into the Pojo.
    public final boolean hasMajorVersion()
    {
        return pojo().hasMajorVersion();
    }

    public final void clearMajorVersion()
    {
        pojo().clearMajorVersion();
    }

    // The protobuf field number that Serializer.minorVersion writes and Deserializer.run matches.
    public final static int getMinorVersionFieldId()
    {
        return 32751;
    }

    @JsonProperty("minorVersion")
    public final void setMinorVersion(int val)
    {
        // Goes through the Pojo like the major setter; the bytes are updated at the next sync.
        pojo().setMinorVersion(val);
    }

    @JsonIgnore
    public final int getMinorVersion()
    {
        return pojo().getMinorVersion();
    }

    // Returns null for an absent minor version so the JSON output omits it.
    @JsonProperty("minorVersion")
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    public final Integer getMinorVersionAsObject()
    {
        if (!hasMinorVersion()) {
            return null;
        }
        return getMinorVersion();
    }

    public final boolean hasMinorVersion()
    {
        return pojo().hasMinorVersion();
    }

    public final void clearMinorVersion()
    {
        pojo().clearMinorVersion();
    }

    // The cast is unchecked: both fields hold Integer values, so a caller asking for another T
    // gets a failure only where it uses the value.
    @SuppressWarnings("unchecked")
    public final static <T> IRogFieldReflector<Version, T> getFieldReflector(String name)
    {

        /* check args */
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }

        /* resolve by delegate */
        return getFieldReflector(name.split("\\."));
    }

    // Only single names are accepted; a nested path throws, and an unknown name returns null.
    @SuppressWarnings("unchecked")
    public final static <T> IRogFieldReflector<Version, T> getFieldReflector(String[] pathComponents)
    {

        /* check args */
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }

        /* check path */
        if (pathComponents.length != 1) {
            throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
        }

        /* resolve */
        return (IRogFieldReflector<Version, T>) _fieldReflectors.get(pathComponents[0]);
    }

    // Looks up direct field names only and returns the boxed value, or null for an unset field or
    // an unknown name.
    public final Object getQueryFieldValue(String name)
    {

        /* check args */
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }

        /* get the appropriate reflector */
        final IRogFieldReflector<Version, ?> reflector = _fieldReflectors.get(name);
        if (reflector != null) {
            return reflector.getValue(this);
        }

        /* not found */
        return null;
    }

    /* pool item stuff */
    @Override
    public final Version init()
    {
        // Pool item hook: resets the entity, freeing members when memory conservation is
        // configured, and restores a single owner.
        reset();
        _ownershipCount.set(1);
        return this;
    }

    @Override
    public final Version setPool(UtlPool<Version> pool)
    {
        _pool = pool;
        return this;
    }

    public final UtlPool<Version> getPool()
    {
        return _pool;
    }

    // Adds an owner. A result of 1 or less means the count was already 0 or below, so the entity
    // had gone back to its pool and the call throws; entities without a pool are not checked.
    public final Version acquire()
    {
        int val = _ownershipCount.incrementAndGet();
        if (val <= 1 && _pool != null) {
            throw new IllegalStateException("attempt to acquire an already disposed entity");
        }
        return this;
    }

    public final int getOwnershipCount()
    {
        return _ownershipCount.get();
    }

    // Drops an owner. When the count reaches 0, a pooled entity goes back to its pool with created
    // cleared, so the next create reports reuse. For example, create gives 1, acquire 2, dispose
    // 1, and a second dispose 0 pools the entity, while a third dispose gives -1 and throws. The
    // block and Pojo are not freed here.
    public final void dispose()
    {
        int val = _ownershipCount.decrementAndGet();
        if (val < 0 && _pool != null) {
            throw new IllegalStateException("attempt to dispose an already disposed entity");
        }
        if (val == 0 && _pool != null) {
            created = false;
            _pool.put(this);
            _memstats.onEntityDisposed(Version.class, MemoryStats.EntityType.EmbeddedEntity, true);
        }
    }

    // Copies the present fields through the setters into an entity from the pool, so the clone
    // holds a dirty Pojo and gets its bytes at its first sync.
    @Override
    public final Object clone()
    {

        /* new instance */
        Version clonee = Version.create();

        /* clone fields */
        if (hasMajorVersion()) {
            clonee.setMajorVersion(getMajorVersion());
        }
        if (hasMinorVersion()) {
            clonee.setMinorVersion(getMinorVersion());
        }

        /* return for further use */
        return clonee;
    }

    public final boolean isValid()
    {

        // No field rules exist, so every entity is valid and getValidationErrors adds nothing.
        return true;
    }

    public final void getValidationErrors(List<XString> results, String errorPrefix)
    {

    }

    @Override
    public final String toString()
    {

        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        StringBuilder builder = new StringBuilder();
        builder.append("{");

        /* declare counter */
        int c = 0;

        // Lists only present fields, using the capitalised names, and c puts a comma before every
        // field but the first. For example, the output is {MajorVersion=1,MinorVersion=2}, or {}
        // when both are unset. Checking the fields loads the Pojo.
        if (hasMajorVersion()) {
            builder.append(0 == (c++) ? "" : ",").append("MajorVersion=").append(getMajorVersion());
        }

        if (hasMinorVersion()) {
            builder.append(0 == (c++) ? "" : ",").append("MinorVersion=").append(getMinorVersion());
        }

        /* complete */
        builder.append("}");

        return builder.toString();

    }

}
