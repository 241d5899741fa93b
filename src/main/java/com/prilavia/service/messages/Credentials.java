package com.prilavia.service.messages;

import com.eaio.uuid.UUID;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.config.Config;
import com.prilavia.io.IOBuffer;
import com.prilavia.io.IOElasticBuffer;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.memory.MemoryStats;
import com.prilavia.memory.MemoryStats.EntityType;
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
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("unused")
@AdmGenerated(
        encoding = "protobuf",
        compatLevel = "5.0.0",
        admVersion = "nvx-rumi-adm v4.0 (build 579)",
        date = "2/13/25 9:50 PM",
        buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding"
    )
@AdmFactoryInfo(
        factoryClass = MessageFactory.class,
        vfid = 132,
        ofid = 132,
        typeId = 1003
    )
@JsonPropertyOrder({
        "username", "password"
    })
public final class Credentials
        implements ICredentials,
                   MessageReflector,
                   IdxMappable,
                   UtlPool.Item<Credentials>,
                   AdmRuntime.BufferSizer {

    /**
     * argument holder used when creating items of the Credentials pool.
     */
    final static class CredentialsPoolFactoryItemCreateArgument {
        UUID id;
        boolean wasCreated;

        CredentialsPoolFactoryItemCreateArgument init(UUID id) {
            this.id = id;
            this.wasCreated = false;
            return this;
        }
    }

    private final static class CredentialsPoolFactory implements UtlPool.Factory<Credentials> {
        @Override
        public final Credentials createItem(Object arg) {
            return new Credentials();
        }

        @Override
        public final Credentials[] createItemArray(int size) {
            return new Credentials[size];
        }
    }

    private final static class CredentialsPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Credentials> {
        @Override
        public final void process(Credentials evictedItem) {
            _memstats.onEntityLeaked(Credentials.class, EntityType.EmbeddedEntity);
        }
    }

    private final static class CredentialsPojoPoolFactory implements UtlPool.Factory<Pojo> {
        @Override
        public final Pojo createItem(Object arg) {
            return new Pojo();
        }

        @Override
        public final Pojo[] createItemArray(int size) {
            return new Pojo[size];
        }
    }

    private final static class CredentialsPojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo> {
        @Override
        public final void process(Pojo evictedItem) {
            _memstats.onEntityPojoLeaked(Credentials.class, EntityType.EmbeddedEntity);
        }
    }

    private final static class CredentialsSerializerPoolFactory implements UtlPool.Factory<Serializer> {
        @Override
        public final Serializer createItem(Object arg) {
            return new Serializer();
        }

        @Override
        public final Serializer[] createItemArray(int size) {
            return new Serializer[size];
        }
    }

    private final static class CredentialsSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Serializer> {
        @Override
        public final void process(Serializer evictedItem) {
            _memstats.onEntitySerializerLeaked(Credentials.class, EntityType.EmbeddedEntity);
        }
    }

    private final static class CredentialsDeserializerPoolFactory implements UtlPool.Factory<Deserializer> {
        @Override
        public final Deserializer createItem(Object arg) {
            return new Deserializer();
        }

        @Override
        public final Deserializer[] createItemArray(int size) {
            return new Deserializer[size];
        }
    }

    private final static class CredentialsDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Deserializer> {
        @Override
        public final void process(Deserializer evictedItem) {
            _memstats.onEntityDeserializerLeaked(Credentials.class, EntityType.EmbeddedEntity);
        }
    }

    public final static class Serializer implements UtlPool.Item<Serializer>, AdmRuntime.BufferSizer {

        private final static byte FLG_CREATED = 0x01;
        private final static byte FLG_POOLED = 0x02;
        private final static byte FLG_PRIVATE = 0x04;

        private final static MemoryStats _memstats = MemoryStats.getInstance();

        private Credentials _entity;
        private int _len;
        private long _addr;
        private AdmRuntime.BufferSizer _sizer;
        private UtlPool<Serializer> _pool;

        private byte _flags;

        Serializer() {
            setCreated();
        }

        /**
         * Creates an instance of this entity serializer from the entity serializer pool
         */
        public final static Serializer create(boolean pvt) {
            Serializer serializer = _entitySerializerPool.get(null);
            if (pvt) {
                serializer.setPrivate();
            } else {
                serializer.clearPrivate();
                // The last argument is true when the instance is being reused, that is, when it
                // did not come fresh from the factory.
                _memstats.onEntitySerializerAllocated(Credentials.class, EntityType.EmbeddedEntity, !serializer.isCreated());
            }
            return serializer.clearPooled();
        }

        /**
         * Creates an instance of this entity serializer from the entity serializer pool
         */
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
         * With no sizer, this does nothing and writes rely on the buffer's existing capacity.
         */
        private final void ensureCapacity(int val) {
            if (_sizer != null) {
                _addr = _sizer.ensureCapacity(_addr, val);
            }
        }

        /**
         * The order matters: the address-based init clears _entity, so the entity is assigned only
         * after it.
         */
        final Serializer init(Credentials entity) {
            init(entity.getSerializedBuffer(), 0);
            _entity = entity;
            return this;
        }

        /**
         * Initializes the Credentials serializer onto a target native buffer
         */
        public final Serializer init(long addr, int len) {
            // A serializer bound to a raw address does not report its length back to any entity
            // from done().
            _entity = null;
            _len = len;
            _addr = addr;
            return this;
        }

        /**
         * Initializes the Credentials serializer onto a target io buffer
         */
        public final Serializer init(IOBuffer buffer, int len) {
            return init(buffer.getNativeAddress(), len);
        }

        /**
         * Initializes the Credentials serializer onto a target io buffer
         */
        public final Serializer init(IOBuffer buffer) {
            return init(buffer.getNativeAddress(), 0);
        }

        public final Serializer setSizer(AdmRuntime.BufferSizer sizer) {
            _sizer = sizer;
            return this;
        }

        public final boolean hasSizer() {
            return _sizer != null;
        }

        /**
         * Returns whether the credentials serializer is initialized and ready for serialization
         */
        public final boolean isInitialized() {
            return (_addr != 0);
        }

        /**
         * Returns the serialized length of the credentials
         */
        public final int getSerializedLength() {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            return _len;
        }

        /**
         * Serializes Credentials to target buffer (at the specified offset)
         */
        public final void getTo(IOBuffer buffer, int offset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            // The check uses the buffer length minus the offset, so the whole _len bytes must fit
            // past the offset.
            if ((buffer.getLength()- offset) < _len) {
                throw new IllegalArgumentException("not enough space in supplied buffer");
            }
            buffer.putFrom(offset, _addr, 0, _len);
        }

        /**
         * Serializes Credentials to target native buffer (at the specified offset)
         * @returns length of the serialized entity's data
         */
        public final int getTo(long addr, int offset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            // No bounds check is made on the native target; the caller must supply at least _len
            // bytes at addr + offset.
            IOBuffer.copy(_addr, 0, addr, offset, _len);
            return _len;
        }

        /**
         * Fast pass through the buffer used by this serializer. Caller is responsible for maintaining
         * consistency of the contained data!
         */
        public final void putFrom(IOBuffer buffer, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            // Appending through putFrom grows the buffer only when a sizer is set; otherwise the
            // target must already be large enough.
            if (hasSizer()) {
                ensureCapacity(_len + len);
            }
            buffer.getTo(offset, _addr, _len, len);
            _len += len;
        }

        /**
         * Fast pass through the buffer used by this serializer. Caller is responsible for maintaining
         * consistency of the contained data!
         */
        public final void putFrom(long addr, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (hasSizer()) {
                ensureCapacity(_len + len);
            }
            IOBuffer.copy(addr, offset, _addr, _len, len);
            _len += len;
        }

        public final Serializer username(String val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            // A null value writes nothing, so the field stays absent rather than becoming empty.
            if (val == null) {
                return this;
            }
            final int utf8Length = val.getBytes(StandardCharsets.UTF_8).length;
            // The capacity is grown before any byte is written, because the writes below go
            // straight to the native address with no bounds check. Without a sizer, the caller
            // must have provided enough room.
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, utf8Length));
            }

            // field tag
            _len += IOBuffer.putVarint32(_addr, _len, 262018);

            // length
            _len += IOBuffer.putVarint32(_addr, _len, utf8Length);

            // contents
            _len += IOBuffer.putUTF8CharSequence(_addr, _len, val);
            return this;
        }

        public final Serializer username(XString val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            // Both a null reference and an XString in its null state are treated as an absent
            // field.
            if (val == null || val.isNull()) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, val.serializedLength()));
            }

            // field tag
            _len += IOBuffer.putVarint32(_addr, _len, 262018);

            // length
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());

            // contents
            _len += val.getTo(_addr, _len);
            return this;
        }

        public final Serializer username(byte[] val, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, len));
            }

            // field tag
            _len += IOBuffer.putVarint32(_addr, _len, 262018);

            // length
            _len += IOBuffer.putVarint32(_addr, _len, len);

            // contents
            IOBuffer.putFrom(_addr, _len, val, offset, len);
            // putFrom does not return a byte count here, so the length is advanced by hand.
            _len += len;
            return this;
        }

        public final Serializer username(byte[] val) {
            return username(val, 0, val.length);
        }

        public final Serializer username(XStringDeserializer val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, val.serializedLength()));
            }

            // field tag
            _len += IOBuffer.putVarint32(_addr, _len, 262018);

            // length
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());

            // contents
            _len += val.getTo(_addr, _len);
            return this;
        }

        public final Serializer username(IOBuffer val, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, len));
            }

            // field tag
            _len += IOBuffer.putVarint32(_addr, _len, 262018);

            // length
            _len += IOBuffer.putVarint32(_addr, _len, len);

            // contents
            val.getTo(offset, _addr, _len, len);
            // The getTo call does not advance _len, so it is advanced by len here.
            _len += len;
            return this;
        }

        public final Serializer password(String val) {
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

            // field tag
            _len += IOBuffer.putVarint32(_addr, _len, 262010);

            // length
            _len += IOBuffer.putVarint32(_addr, _len, utf8Length);

            // contents
            _len += IOBuffer.putUTF8CharSequence(_addr, _len, val);
            return this;
        }

        public final Serializer password(XString val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null || val.isNull()) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, val.serializedLength()));
            }

            // field tag
            _len += IOBuffer.putVarint32(_addr, _len, 262010);

            // length
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());

            // contents
            _len += val.getTo(_addr, _len);
            return this;
        }

        public final Serializer password(byte[] val, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, len));
            }

            // field tag
            _len += IOBuffer.putVarint32(_addr, _len, 262010);

            // length
            _len += IOBuffer.putVarint32(_addr, _len, len);

            // contents
            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len += len;
            return this;
        }

        public final Serializer password(byte[] val) {
            return password(val, 0, val.length);
        }

        public final Serializer password(XStringDeserializer val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, val.serializedLength()));
            }

            // field tag
            _len += IOBuffer.putVarint32(_addr, _len, 262010);

            // length
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());

            // contents
            _len += val.getTo(_addr, _len);
            return this;
        }

        public final Serializer password(IOBuffer val, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, len));
            }

            // field tag
            _len += IOBuffer.putVarint32(_addr, _len, 262010);

            // length
            _len += IOBuffer.putVarint32(_addr, _len, len);

            // contents
            val.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * Finishes serialization. When the serializer was bound to an entity through
         * init(Credentials), the entity's recorded serialized length is updated to match the
         * written bytes.
         */
        public final int done() {
            // propagate the serialized length to the owning entity, if any
            if (_entity != null) {
                _entity.setSerializedBufferLength(_len);
            }
            return _len;
        }

        @Override
        public final Serializer init() {
            // already initialized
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
         * Returns the instance to its pool only if it has one. The created flag is cleared so that
         * a later create() reports the instance as reused.
         */
        final void dispose() {
            clearCreated();
            _sizer = null;
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntitySerializerDisposed(Credentials.class, EntityType.EmbeddedEntity, true);
                }
            }
        }

        /**
         * Besides returning the new address, this stores it in _addr so later writes go to the
         * reallocated block. It requires a sizer to have been set.
         */
        @Override
        public final long ensureCapacity(long addr, int capacity) {
            return _addr = _sizer.ensureCapacity(addr, capacity);
        }
    }

    public final static class Deserializer implements UtlPool.Item<Deserializer> {

        /**
         * no-op base implementation of the deserialization callback
         */
        public static abstract class AbstractCallbackImpl implements Callback {

            @Override
            public void handleUsername(XStringDeserializer val) {
            }

            @Override
            public void handlePassword(XStringDeserializer val) {
            }
        }

        /**
         * callback used with Deserializer#run to receive deserialized fields
         */
        public interface Callback {

            public void handleUsername(XStringDeserializer val);

            public void handlePassword(XStringDeserializer val);
        }

        private final XStringDeserializer _stringDeserializer = XStringDeserializer.create();

        private final static byte FLG_CREATED = 0x01;
        private final static byte FLG_POOLED = 0x02;
        private final static byte FLG_PRIVATE = 0x04;

        private final static MemoryStats _memstats = MemoryStats.getInstance();

        private final IOBuffer.VarintDeserializeLength _varintDeserializeLength = new IOBuffer.VarintDeserializeLength();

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
         * Creates an instance of this entity deserializer from the entity deserializer pool
         */
        public final static Deserializer create(boolean pvt) {
            Deserializer deserializer = _entityDeserializerPool.get(null);
            if (pvt) {
                deserializer.setPrivate();
            } else {
                deserializer.clearPrivate();
                _memstats.onEntityDeserializerAllocated(Credentials.class, EntityType.EmbeddedEntity, !deserializer.isCreated());
            }
            return deserializer.clearPooled();
        }

        /**
         * Creates an instance of this entity deserializer from the entity deserializer pool
         */
        public final static Deserializer create() {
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
         * Initializes the credentials deserializer from a native buffer
         */
        public final Deserializer init(long addr, int offset, int len) {
            _addr = addr;
            _offset = offset;
            _len = len;
            return this;
        }

        /**
         * Initializes the credentials deserializer from an io buffer
         */
        public final Deserializer init(IOBuffer buffer, int offset, int len) {
            _addr = buffer.getNativeAddress();
            _offset = offset;
            _len = len;
            return this;
        }

        /**
         * Returns whether the credentials deserializer is initialized and ready for deserialization
         */
        public final boolean isInitialized() {
            return (_addr != 0);
        }

        /**
         * Returns the total serialized length of the entity
         */
        public final int getSerializedLength() {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            return _len;
        }

        /**
         * Copies the serialized Credentials to target buffer (at the specified offset)
         */
        public final void getTo(IOBuffer buffer, int offset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if ((buffer.getLength()- offset) < _len) {
                throw new IllegalArgumentException("not enough space in supplied buffer");
            }
            buffer.putFrom(offset, _addr, _offset, _len);
        }

        /**
         * Copies the serialized Credentials to target native buffer (at the specified offset)
         * @returns length of the serialized entity's data
         */
        public final int getTo(long addr, int offset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            IOBuffer.copy(_addr, _offset, addr, offset, _len);
            return _len;
        }

        /**
         * Deserializes the fields, passing each known field to the supplied callback and
         * skipping unknown ones; deserialization ends early if {@link #stop()} is called
         */
        public final void run(Callback cb) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            long addr = _addr;
            int lim = _offset + _len;
            int pos = _offset;
            int ftag, ftype, flen, tlen;

            // Reset on every run so that a stop() from an earlier pass does not suppress this one.
            _stopped = false;

            // The loop ends when the whole range [_offset, _offset + _len) has been consumed or
            // when a callback calls stop(). Each pass reads one tag varint, then advances pos by
            // tlen (the tag's encoded size) plus flen (the size of everything after the tag).
            while(!_stopped && pos < lim) {

                // read tag
                ftag = IOBuffer.getVarint32(addr, pos, _varintDeserializeLength);
                // The low three bits carry the wire type and the remaining bits carry the field
                // number. For example, tag 262018 splits into 262018 & 7 = 2 and 262018 >>> 3 =
                // 32752.
                ftype = ftag & 7;
                switch (ftag >>> 3) {
                    case 32752: {
                            if (ftype != 2) {
                                throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32752");
                            }

                            // read the value length
                            tlen = _varintDeserializeLength.value;
                            // For a length-delimited field, flen starts as the payload length. The
                            // value then begins after the tag bytes and the length-prefix bytes.
                            flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);

                            // decode the value
                            cb.handleUsername(_stringDeserializer.init(addr,
                                    pos + tlen + _varintDeserializeLength.value,
                                    flen
                                  ));

                            // full field length (value len + length len)
                            flen += _varintDeserializeLength.value;
                        }
                        break;
                    case 32751: {
                            if (ftype != 2) {
                                throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32751");
                            }

                            // read the value length
                            tlen = _varintDeserializeLength.value;
                            flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);

                            // decode the value
                            cb.handlePassword(_stringDeserializer.init(addr,
                                    pos + tlen + _varintDeserializeLength.value,
                                    flen
                                  ));

                            // full field length (value len + length len)
                            flen += _varintDeserializeLength.value;
                        }
                        break;
                    // Unknown field numbers are skipped rather than rejected, provided their wire
                    // type is one this loop can size.
                    default: {
                            // skip the field
                            switch(ftype) {
                                case 0: {
                                        tlen = _varintDeserializeLength.value;
                                        // Varint field: the value is read only to learn its
                                        // encoded byte count, and that count becomes flen.
                                        IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                                        flen = _varintDeserializeLength.value;
                                    }
                                    break;
                                case 2: {
                                        tlen = _varintDeserializeLength.value;
                                        flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                                        flen += _varintDeserializeLength.value;
                                    }
                                    break;
                                case 1: {
                                        tlen = _varintDeserializeLength.value;
                                        // Fixed 64-bit field: always 8 bytes after the tag.
                                        flen = 8;
                                    }
                                    break;
                                case 5: {
                                        tlen = _varintDeserializeLength.value;
                                        // Fixed 32-bit field: always 4 bytes after the tag.
                                        flen = 4;
                                    }
                                    break;
                                default: {
                                        // Any other wire type cannot be skipped without knowing
                                        // its size, so decoding stops with an exception that names
                                        // the field number re-read from the tag.
                                        throw new IllegalStateException("corrupt field - #" + (IOBuffer.getVarint32(addr, pos, _varintDeserializeLength) >>> 3));
                                    }
                            }
                        }
                        break;
                }
                pos += tlen + flen;
            }
        }

        /**
         * Intended to be called from inside a Callback. The flag is checked only at the top of the
         * loop, so the current field finishes being consumed first.
         */
        public final void stop() {
            _stopped = true;
        }

        @Override
        public final Deserializer init() {
            // already initialized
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
                if (!isPrivate()) {
                    _memstats.onEntityDeserializerDisposed(Credentials.class, EntityType.EmbeddedEntity, true);
                }
            }
        }
    }

    public final static class Pojo implements UtlPool.Item<Pojo> {

        private final class DeserializationCallback implements Deserializer.Callback {

            @Override
            public final void handleUsername(XStringDeserializer val) {
                setUsernameFrom(val);
            }

            @Override
            public final void handlePassword(XStringDeserializer val) {
                setPasswordFrom(val);
            }
        }

        private final static byte FLG_CREATED = 0x01;
        private final static byte FLG_POOLED = 0x02;
        private final static byte FLG_PRIVATE = 0x04;
        private final static byte FLG_ONLY_POJOS = 0x08;

        private final static MemoryStats _memstats = MemoryStats.getInstance();

        private final long[] _fieldBitmask = new long[1];

        private final DeserializationCallback _deserializationCallback = new DeserializationCallback();
        private UtlPool<Pojo> _pool;
        private boolean _initialized;
        private boolean _readonly;
        private boolean _dirty;
        private byte _flags;

        Pojo() {
            setCreated();
        }

        /**
         * Creates an instance of this pojo from the per-entity type pojo pool
         */
        public final static Pojo create(boolean pvt) {
            Pojo pojo = _entityPojoPool.get(null);
            if (pvt) {
                pojo.setPrivate();
            } else {
                pojo.clearPrivate();
                _memstats.onEntityPojoAllocated(Credentials.class, EntityType.EmbeddedEntity, !pojo.isCreated());
            }
            return pojo.clearPooled();
        }

        /**
         * Creates an instance of this pojo from the per-entity type pojo pool
         */
        public final static Pojo create() {
            return create(false);
        }

        private XString _usrUsername = XString.create();

        public final boolean hasUsername() {
            return (_fieldBitmask[0] & 0x0000000000000001) != 0;
        }

        public final XString getUsername() {

            // A present field whose XString is in its null state is still reported as null.
            if (!hasUsername() || _usrUsername.isNull()) {
                return null;
            }
            return _usrUsername;
        }

        public final void getUsernameTo(XString val) {
            if (!hasUsername() || _usrUsername.isNull())
                val.clear();
            else
                val.setValue(_usrUsername);
        }

        public final void setUsernameFrom(String val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearUsername();
                return;
            }
            _usrUsername.setValue(val);
            if (!hasUsername()) {
                _fieldBitmask[0] |= 0x0000000000000001;
            }
            _dirty = true;
        }

        public final void setUsernameFrom(CharSequence val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearUsername();
                return;
            }
            _usrUsername.setValue(val);
            if (!hasUsername()) {
                _fieldBitmask[0] |= 0x0000000000000001;
            }
            _dirty = true;
        }

        /**
         * A numeric value is stored in its text form and marks the field as present; there is no
         * null case.
         */
        public final void setUsernameFrom(long val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            _usrUsername.setValue(val);
            if (!hasUsername()) {
                _fieldBitmask[0] |= 0x0000000000000001;
            }
            _dirty = true;
        }

        public final void setUsernameFrom(byte[] val, int offset, int len) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearUsername();
                return;
            }
            _usrUsername.setValue(val, offset, len);
            if (!hasUsername()) {
                _fieldBitmask[0] |= 0x0000000000000001;
            }
            _dirty = true;
        }

        public final void setUsernameFrom(XString val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null || val.isNull()) {
                clearUsername();
                return;
            }
            val.getTo(_usrUsername);
            if (!hasUsername()) {
                _fieldBitmask[0] |= 0x0000000000000001;
            }
            _dirty = true;
        }

        public final void setUsernameFrom(XStringDeserializer val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearUsername();
                return;
            }
            val.getTo(_usrUsername);
            if (!hasUsername()) {
                _fieldBitmask[0] |= 0x0000000000000001;
            }
            _dirty = true;
        }

        public final void clearUsername() {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasUsername()) {
                return;
            }

            // clear contents but keep buffer in case it will be used later
            _usrUsername.clear(false);
            _fieldBitmask[0] &= ~0x0000000000000001;
            _dirty = true;
        }

        private XString _usrPassword = XString.create();

        public final boolean hasPassword() {
            return (_fieldBitmask[0] & 0x0000000000000002) != 0;
        }

        public final XString getPassword() {

            if (!hasPassword() || _usrPassword.isNull()) {
                return null;
            }
            return _usrPassword;
        }

        public final void getPasswordTo(XString val) {
            if (!hasPassword() || _usrPassword.isNull())
                val.clear();
            else
                val.setValue(_usrPassword);
        }

        public final void setPasswordFrom(String val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearPassword();
                return;
            }
            _usrPassword.setValue(val);
            if (!hasPassword()) {
                _fieldBitmask[0] |= 0x0000000000000002;
            }
            _dirty = true;
        }

        public final void setPasswordFrom(CharSequence val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearPassword();
                return;
            }
            _usrPassword.setValue(val);
            if (!hasPassword()) {
                _fieldBitmask[0] |= 0x0000000000000002;
            }
            _dirty = true;
        }

        public final void setPasswordFrom(long val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            _usrPassword.setValue(val);
            if (!hasPassword()) {
                _fieldBitmask[0] |= 0x0000000000000002;
            }
            _dirty = true;
        }

        public final void setPasswordFrom(byte[] val, int offset, int len) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearPassword();
                return;
            }
            _usrPassword.setValue(val, offset, len);
            if (!hasPassword()) {
                _fieldBitmask[0] |= 0x0000000000000002;
            }
            _dirty = true;
        }

        public final void setPasswordFrom(XString val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null || val.isNull()) {
                clearPassword();
                return;
            }
            val.getTo(_usrPassword);
            if (!hasPassword()) {
                _fieldBitmask[0] |= 0x0000000000000002;
            }
            _dirty = true;
        }

        public final void setPasswordFrom(XStringDeserializer val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearPassword();
                return;
            }
            val.getTo(_usrPassword);
            if (!hasPassword()) {
                _fieldBitmask[0] |= 0x0000000000000002;
            }
            _dirty = true;
        }

        public final void clearPassword() {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasPassword()) {
                return;
            }

            // clear contents but keep buffer in case it will be used later
            _usrPassword.clear(false);
            _fieldBitmask[0] &= ~0x0000000000000002;
            _dirty = true;
        }

        /**
         * This drops presence bits but keeps the string buffers. A cleared pojo is marked dirty so
         * a sync writes the now-empty state.
         */
        public final void clear() {
            _readonly = false;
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

        /**
         * Sets the pojo as read-only
         */
        public final void setAsReadOnly() {
            _readonly = true;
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
         * Sums only the fields that are present. An empty pojo serializes to 0 bytes.
         */
        public final int getSerializedLength() {
            int len = 0;
            if (hasUsername()) {
                len += ProtobufUtil.varlenFieldSerializedLength(32752, _usrUsername.length());
            }
            if (hasPassword()) {
                len += ProtobufUtil.varlenFieldSerializedLength(32751, _usrPassword.length());
            }
            return len;
        }

        public final int serialize(Serializer serializer) {
            if (!serializer.isInitialized()) {
                throw new IllegalArgumentException("serializer not initialized");
            }
            if (hasUsername()) {
                serializer.username(_usrUsername);
            }
            if (hasPassword()) {
                serializer.password(_usrPassword);
            }
            return serializer.done();
        }

        public final void deserialize(Deserializer deserializer) {
            if (!deserializer.isInitialized()) {
                throw new IllegalArgumentException("deserializer not initialized");
            }
            // The pojo is cleared before decoding so that fields absent from the bytes read as
            // absent rather than keeping old values.
            clear();
            deserializer.run(_deserializationCallback);
            _initialized = true;
        }

        /**
         * Unlike clear(), this also marks the pojo clean and uninitialised, so the next pojo()
         * call reloads it from the buffer.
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

        final void dispose() {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntityPojoDisposed(Credentials.class, EntityType.EmbeddedEntity, true);
                }
            }
        }
    }

    private final static class UsernameDeserializer extends Deserializer.AbstractCallbackImpl {

        private final static byte FLG_WASRUN = 0x01;
        private final static byte FLG_WASSET = 0x02;

        private final XString _value = XString.create();

        private Deserializer _deserializer;

        private byte _flags;

        private final void setWasRun() {
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet() {
            _flags |= FLG_WASSET;
        }

        /**
         * The flags are cleared per run so that wasSet() reflects only this scan.
         */
        final void run(Deserializer deserializer) {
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
         * Copies out the value, then stops the scan, since only this one field is wanted.
         */
        @Override
        public final void handleUsername(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }

    private final static RogNonTransactionalField<Credentials, String> _usernameReflector = new RogNonTransactionalField<Credentials, String>("username", Credentials.class, "username", String.class, null) {

        private static final long serialVersionUID = 1L;
        // One field deserializer per thread, because its scratch value and flags are overwritten
        // on every lookup.
        private final ThreadLocal<UsernameDeserializer> _fieldDeserializer = new ThreadLocal<UsernameDeserializer>();

        private final UsernameDeserializer getFieldDeserializer() {
            UsernameDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new UsernameDeserializer());
            }
            return fieldDeserializer;
        }

        // When an initialised pojo exists, it is read directly. Otherwise the serialized bytes are
        // scanned without building a pojo, and the entity deserializer is always disposed
        // afterwards.
        private final boolean resolveFieldValue(Credentials node) {
            if (node.hasPojo()) {
                return node.hasUsername();
            }
            Deserializer entityDeserializer = node.deserializer(true);
            try {
                UsernameDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(Credentials node) {
            if (node.hasPojo()) {
                return node.getUsernameUnsafe();
            }
            // Valid only right after resolveFieldValue on the same thread, since the per-thread
            // field deserializer holds the last decoded value.
            return getFieldDeserializer()._value;
        }

        @Override
        public final void setValue(Credentials node, String value) {
            if (value == null) {
                node.clearUsername();
            } else {
                node.setUsername(value);
            }
        }

        @Override
        public final boolean hasValue(Credentials node) {
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(Credentials node) {
            XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(Credentials node, XString target) {
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }
    };

    private final static class PasswordDeserializer extends Deserializer.AbstractCallbackImpl {

        private final static byte FLG_WASRUN = 0x01;
        private final static byte FLG_WASSET = 0x02;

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
         * Copies out the value, then stops the scan, since only this one field is wanted.
         */
        @Override
        public final void handlePassword(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }

    private final static RogNonTransactionalField<Credentials, String> _passwordReflector = new RogNonTransactionalField<Credentials, String>("password", Credentials.class, "password", String.class, null) {

        private static final long serialVersionUID = 1L;
        // One field deserializer per thread, because its scratch value and flags are overwritten
        // on every lookup.
        private final ThreadLocal<PasswordDeserializer> _fieldDeserializer = new ThreadLocal<PasswordDeserializer>();

        private final PasswordDeserializer getFieldDeserializer() {
            PasswordDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new PasswordDeserializer());
            }
            return fieldDeserializer;
        }

        // When an initialised pojo exists, it is read directly. Otherwise the serialized bytes are
        // scanned for the password field only, and the entity deserializer is always disposed
        // afterwards.
        private final boolean resolveFieldValue(Credentials node) {
            if (node.hasPojo()) {
                return node.hasPassword();
            }
            Deserializer entityDeserializer = node.deserializer(true);
            try {
                PasswordDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(Credentials node) {
            if (node.hasPojo()) {
                return node.getPasswordUnsafe();
            }
            return getFieldDeserializer()._value;
        }

        @Override
        public final void setValue(Credentials node, String value) {
            if (value == null) {
                node.clearPassword();
            } else {
                node.setPassword(value);
            }
        }

        @Override
        public final boolean hasValue(Credentials node) {
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(Credentials node) {
            XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(Credentials node, XString target) {
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }
    };

    private final static HashMap<String, IRogFieldReflector<Credentials, ?>> _fieldReflectors = new HashMap<String, IRogFieldReflector<Credentials, ?>>(2);

    static {
        // Both capitalised and lower-case names map to the same reflector, so lookups by either
        // spelling succeed.
        _fieldReflectors.put("Username", _usernameReflector);
        _fieldReflectors.put("username", _usernameReflector);
        _fieldReflectors.put("Password", _passwordReflector);
        _fieldReflectors.put("password", _passwordReflector);
    }

    private final static boolean _conserveMemory = Config.conserveMemory();

    private final static MemoryStats _memstats = MemoryStats.getInstance();

    private final static CredentialsPoolFactory _credentialsFactory = new CredentialsPoolFactory();

    private final static CredentialsPojoPoolFactory _credentialsPojoFactory = new CredentialsPojoPoolFactory();

    private final static CredentialsSerializerPoolFactory _credentialsSerializerFactory = new CredentialsSerializerPoolFactory();

    private final static CredentialsDeserializerPoolFactory _credentialsDeserializerFactory = new CredentialsDeserializerPoolFactory();

    final static UtlPool<Credentials> _entityPool = UtlPool.create(
        "protobuf.entity",
        "CredentialsProtobufEntity.-100.1003",
        _credentialsFactory,
        AdmRuntime.configurePoolParams(Credentials.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(
            new CredentialsPoolEvictedItemReceiver());

    final static UtlPool<Pojo> _entityPojoPool  = UtlPool.create(
        "protobuf.entity.pojo",
        "CredentialsProtobufEntityPojo.-100.1003",
        _credentialsPojoFactory,
        AdmRuntime.configurePoolParams(Pojo.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(
            new CredentialsPojoPoolEvictedItemReceiver());

    final static UtlPool<Serializer> _entitySerializerPool  = UtlPool.create(
        "protobuf.entity.serializer",
        "CredentialsProtobufEntitySerializer.-100.1003",
        _credentialsSerializerFactory,
        AdmRuntime.configurePoolParams(Serializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(
            new CredentialsSerializerPoolEvictedItemReceiver());

    final static UtlPool<Deserializer> _entityDeserializerPool  = UtlPool.create(
        "protobuf.entity.deserializer",
        "CredentialsProtobufEntityDeserializer.-100.1003",
        _credentialsDeserializerFactory,
        AdmRuntime.configurePoolParams(Deserializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(
            new CredentialsDeserializerPoolEvictedItemReceiver());

    private final AtomicInteger _ownershipCount = new AtomicInteger(1);

    private UtlPool<Credentials> _pool;

    private long _serializedBuffer;
    private int _serializedBufferLength;
    private int _serializedBufferCapacity;

    private Serializer _serializer;
    private Deserializer _deserializer;
    private Pojo _pojo;

    private boolean readOnly;
    private boolean created = true;

    public final static Credentials[] EMPTY_ARRAY = new Credentials[0];

    Credentials() {
    }

    /**
     * Creates a new instance of the Credentials entity from a pool of previously used entities.
     * @return a new instance of the Credentials entity;
     */
    public static Credentials create() {
        Credentials entity = _entityPool.get(null);
        _memstats.onEntityAllocated(Credentials.class, EntityType.EmbeddedEntity, !entity.created);
        return entity;
    }

    // Grows the entity's native buffer to at least len bytes, with a floor of 4, so even an empty
    // entity gets a non-zero address. Memory statistics are updated only when the capacity
    // actually increases.
    private final long serializedBuffer(int len) {
        long oldBuffer = _serializedBuffer;
        int oldCapacity = _serializedBufferCapacity;
        len = Math.max(len, 4);
        _serializedBuffer = IOBuffer.ensureMemoryBlockCapacity(_serializedBuffer, _serializedBufferCapacity, len, false);
        // When the capacity grows, the old block's capacity is reported as disposed and the new
        // one as allocated. When it does not grow, the same block is reused and no stats change.
        if (len > oldCapacity) {
            if (oldBuffer != 0) {
                _memstats.onEntityDataDisposed(Credentials.class, EntityType.EmbeddedEntity, oldCapacity, true);
            }
            _memstats.onEntityDataAllocated(Credentials.class, EntityType.EmbeddedEntity, len);
            _serializedBufferCapacity = len;
        }
        return _serializedBuffer;
    }

    /**
     * Returns true if the entity has an allocated serialized data buffer
     */
    public final boolean hasSerializedBuffer() {
        return _serializedBuffer != 0;
    }

    /**
     * Returns native address of the serialized buffer associated with the entity
     */
    @JsonIgnore
    public final long getSerializedBuffer() {
        return _serializedBuffer;
    }

    /**
     * Returns capacity (in bytes) of the serialized buffer associated with the entity
     */
    @JsonIgnore
    public final int getSerializedBufferCapacity() {
        return _serializedBufferCapacity;
    }

    final void setSerializedBufferLength(int val) {
        _serializedBufferLength = val;
    }

    /**
     * Returns the serialized length of the entity (0 if not serialized)
     */
    @JsonIgnore
    public final int getSerializedBufferLength() {
        return _serializedBufferLength;
    }

    /**
     * Returns the size of the buffer that would be returned by a call to {@link #getSerializedBuffer}
     * @return the length of the buffer that would be returned by a call to {@link #getSerializedBuffer} if called
     */
    @Deprecated
    @JsonIgnore
    public final int getSerializeToNativeLength() {
        return getSerializedBufferLength();
    }

    /**
     * Returns an entity serializer (sets the backing buffer {@link #getSerializedBuffer} and loses any pending
     * serialized state, just like any other populator field setter (eg setField)).
     * <pre>
     * <b>NOTE</b>: Calling serializer... etc automatically takes ownership (of the underlying target serialzied buffer)
     *   resulting in just like any other setter, losing anything that was currently there
     * </pre>
     * @param length the minimum length of the serialized buffer to allocate
     * @param autoResizeTargetBuffer if true, the serialized buffer backing the entity is grown
     * as needed while serializing
     * @return an entity serializer
     */
    public final Serializer serializer(int length, boolean autoResizeTargetBuffer) {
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
     * Returns an entity serializer (sets the backing buffer {@link #getSerializedBuffer} and loses any pending
     * serialized state, just like any other populator field setter (eg setField)).
     * <pre>
     * <b>NOTE</b>: Calling serializer... etc automatically takes ownership (of the underlying target serialzied buffer)
     *   resulting in just like any other setter, losing anything that was currently there
     * </pre>
     * @param minimumLength the minimum length of the serialized buffer to allocate
     * @return an entity serializer
     */
    public final Serializer serializer(int minimumLength) {
        return serializer(minimumLength, true);
    }

    /**
     * Returns an entity serializer (sets the backing buffer {@link #getSerializedBuffer} and loses any pending
     * serialized state, just like any other populator field setter (eg setField)).
     * <pre>
     * <b>NOTE</b>: Calling serializer... etc automatically takes ownership (of the underlying target serialzied buffer)
     *   resulting in just like any other setter, losing anything that was currently there
     * </pre>
     * @return an entity serializer
     */
    public final Serializer serializer() {
        return serializer(1024, true);
    }

    // Called by the serializer as it writes. When the current capacity already covers the request,
    // the address is returned unchanged. Otherwise the buffer at least doubles: a request for 300
    // bytes against a capacity of 256 grows it to 512.
    @Override
    public final long ensureCapacity(long addr, int capacity) {
        if (capacity <= _serializedBufferCapacity) {
            return addr;
        }
        int newLength = capacity <= _serializedBufferCapacity ? capacity : Math.max(capacity, _serializedBufferCapacity * 2);
        _serializedBuffer = IOBuffer.ensureMemoryBlockCapacity(_serializedBuffer, _serializedBufferCapacity, newLength, true);
        _serializedBufferCapacity = newLength;
        return _serializedBuffer;
    }

    /**
     * Returns an entity deserializer backed by the entity's serialized buffer.
     * @param createBuffer if true, a new serialized buffer is created (if none already exists); if true is not
     * passed and no serialized buffer exists then IllegalStateException is thrown
     * @return an entity deserializer
     */
    public final Deserializer deserializer(boolean createBuffer) {
        // createBuffer lets field reflectors inspect an entity that has never been serialized.
        // Without it, a missing buffer is an error.
        if (!hasSerializedBuffer() && createBuffer) {
            serializedBuffer(0);
        } else {
            if (!hasSerializedBuffer()) {
                throw new IllegalStateException("no backing serialized buffer");
            }
        }
        if (_deserializer == null) {
            _deserializer = Deserializer.create();
        }
        // The deserializer covers only the written length, not the full capacity, so bytes left
        // over from earlier content are never decoded.
        return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
    }

    /**
     * Returns an entity deserializer backed by the entity's serialized buffer.
     * @return an entity deserializer
     */
    public final Deserializer deserializer() {
        return deserializer(false);
    }

    /**
     * Returns true if the entity has an initialized pojo
     */
    public final boolean hasPojo() {
        return _pojo != null && _pojo.isInitialized();
    }

    /**
     * Returns true if the entity has an intialized pojo that has changes that are pending serialization
     */
    public final boolean hasDirtyPojo() {
        return hasPojo() && _pojo.isDirty();
    }

    /**
     * Returns the underlying shared pojo associated with the entity
     * @param onlyPojos if true then the serialized buffer associated with the entity is disposed and
     * only the pojo is retained (can be important for conserving memory)
     * @return the underlying shared pojo (potentially just created and populated from the entity
     * if it was not previously initialized)
     */
    public final Pojo pojo(boolean onlyPojos) {
        // The pojo is created lazily. On first use it is filled from the serialized buffer when
        // one exists, otherwise it starts empty.
        if (_pojo == null) {
            _pojo = Pojo.create();
        }

        if (onlyPojos) {
            _pojo.setOnlyPojos();
        } else {
            _pojo.clearOnlyPojos();
        }

        if (!_pojo.isInitialized()) {
            if (hasSerializedBuffer()) {
                _pojo.deserialize(deserializer());
                // A freshly decoded pojo matches the buffer, so it is marked clean to avoid a
                // needless re-serialization in sync().
                _pojo.clearDirty();
            } else {
                _pojo.setInitialized();
            }
            // The entity's read-only state is carried onto the pojo only at initialisation.
            // setAsReadOnly() covers a pojo that already exists.
            if (readOnly) {
                _pojo.setAsReadOnly();
            }
        }
        // With onlyPojos, the serialized buffer is freed and the pojo becomes the only copy of the
        // data.
        if (onlyPojos) {
            conserveMemory(DataStoragePolicy.OnlyPojo);
        }
        return _pojo;
    }

    /**
     * Returns the underlying shared pojo associated with the entity
     * @return the underlying shared pojo (potentially just created and populated from the entity
     * if it was not previously initialized)
     */
    public final Pojo pojo() {
        return pojo(false);
    }

    /**
     * Disposes any backing buffer associated with this entity
     */
    public final void disposeSerializedBuffer(boolean gcDisposed) {
        if (hasSerializedBuffer()) {
            IOBuffer.freeMemoryBlock(_serializedBuffer, _serializedBufferCapacity);
            _memstats.onEntityDataDisposed(Credentials.class, EntityType.EmbeddedEntity, _serializedBufferCapacity, !gcDisposed);
            _serializedBuffer = 0L;
            _serializedBufferLength = 0;
            _serializedBufferCapacity = 0;
        }
    }

    public final void disposeSerializedBuffer() {
        disposeSerializedBuffer(false);
    }

    /**
     * Disposes  any backing associated serializer
     */
    public final void disposeSerializer() {
        if (_serializer != null) {
            _serializer.dispose();
            _serializer = null;
        }
    }

    /**
     * Disposes any backing associated deserializer
     */
    public final void disposeDeserializer() {
        if (_deserializer != null) {
            _deserializer.dispose();
            _deserializer = null;
        }
    }

    /**
     * Disposes any underlying pojo
     * @param sync if true then the (potentially modified) pojo is synchronized back to the serialized
     * buffer if dirty
     */
    public final void disposePojo(boolean sync) {
        if (sync) {
            sync();
        }
        if (_pojo != null) {
            _pojo.dispose();
            _pojo = null;
        }
    }

    /**
     * Disposes any underlying pojo
     */
    public final void disposePojo() {
        disposePojo(false);
    }

    private final void conserveMemory(DataStoragePolicy policy) {
        switch(policy) {
            case OnlySerialized:
                // The pojo is written back before it is discarded, so the buffer holds its latest
                // changes.
                sync();
                disposeSerializer();
                disposeDeserializer();
                disposePojo(false);
                break;
            case OnlyPojo:
                disposeSerializer();
                disposeDeserializer();
                // The pojo must hold the data before the buffer is freed; otherwise the content
                // would be lost.
                if (_pojo == null || !_pojo.isInitialized()) {
                    pojo(false);
                }
                disposeSerializedBuffer();
                // Marked dirty so that the next sync() rebuilds the serialized buffer from the
                // pojo.
                _pojo.forceDirty();
                break;
            case SerializedOrPojo:
                disposeSerializer();
                disposeDeserializer();
                // A buffer is dropped only when an initialised pojo can stand in for it.
                if (_pojo != null && _pojo.isInitialized()) {
                    disposeSerializedBuffer();
                    _pojo.forceDirty();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears the entity contents (all fields).
     * @param disposeMembers if true, member objects (serializers,deserializers,pojos etc) are disposed and
     * removed from the instance entirely, otherwise, they are cleared.
     */
    public final void clear(boolean disposeMembers) {
        // Without disposeMembers, the pojo and buffer are kept for reuse: the pojo is reset and
        // the buffer length is zeroed while its capacity is retained.
        if (_pojo != null) {
            if (disposeMembers) {
                disposePojo();
            } else {
                _pojo.reset();
            }
        }
        if (disposeMembers) {
            disposeSerializedBuffer();
        } else {
            _serializedBufferLength = 0;
        }
        readOnly = false;
    }

    /**
     * Clears the entity contents (all fields).
     */
    public final void clear() {
        clear(false);
    }

    @Deprecated
    public final void clearContent() {
        clear();
    }

    /**
     * Reset the entity
     * @param disposeMembers if true, member objects (serializers,deserializers,pojos etc) are disposed and
     * removed from the instance entirely, otherwise, they are cleared
     */
    public final void reset(boolean disposeMembers) {
        clear(disposeMembers);
        if (disposeMembers) {
            disposeSerializer();
            disposeDeserializer();
        }
    }

    /**
     * Reset the entity
     */
    public final void reset() {
        // Whether members are disposed on reset follows the process-wide conserve-memory setting
        // read once at class load.
        reset(_conserveMemory);
    }

    /**
     * Serializes the entity using the default raw json format
     * @return the entity's raw json string representation
     */
    public final String serializeToRawJson() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            MessageFactory.mapper.writeValue(baos, this);
            return new String(baos.toByteArray(), "utf-8");
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Serializes the credentials to the supplied serializer
     * @return length of the serialized entity
     */
    public final int serializeTo(Serializer serializer) {
        sync();
        if (hasSerializedBuffer()) {
            serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    /**
     * Synchronizes any dirty pojo to the entity's serialized buffer. After this call
     * invocation the serialized buffer will contain the content of the dirty pojo.
     */
    public final void sync() {
        // The pojo is the source of truth while it is dirty. Its exact serialized length is
        // precomputed, and the serializer is made with auto-resize off, so writes go into a buffer
        // sized just for them.
        if (hasDirtyPojo()) {
            _serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
            _pojo.clearDirty();
        } else {
            // Guarantees that a buffer exists, even for an empty entity, so the serializeTo
            // callers can copy from it.
            if (!hasSerializedBuffer()) {
                serializedBuffer(0);
            }
        }
    }

    /**
     * Serializes the credentials into a byte array
     * @return new byte array containing serialized version of the entity
     */
    public final byte[] serializeToByteArray() {
        sync();
        byte[] array  = new byte[_serializedBufferLength];
        serializeTo(array, 0);
        return array;
    }

    /**
     * Serializes the credentials into a byte array
     * @param array array to be filled with the serialized entity
     * @param offset offset in the array to start
     * @return number of bytes written to the array
     */
    public final int serializeTo(byte[] array, int offset) {
        sync();
        if (_serializedBufferLength > (array.length - offset)) {
            throw new IllegalArgumentException("array too small");
        }
        if (hasSerializedBuffer()) {
            IOBuffer.getTo(_serializedBuffer, 0, array, offset, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    /**
     * Serializes the credentials into a newly allocated byte buffer
     * @return a newly allocated byte buffer containing the serialized entity
     */
    public final ByteBuffer serializeToByteBuffer() {
        sync();
        ByteBuffer buffer = ByteBuffer.allocate(_serializedBufferLength);
        serializeTo(buffer);
        return buffer;
    }

    /**
     * Serializes the credentials to the supplied buffer from the buffer's current
     * position (the buffer must have enough remaining capacity). The buffer's limit is
     * set to one past the last written byte.
     * @param buffer the buffer to fill with the serialized entity
     * @return the number of bytes written
     */
    public final int serializeTo(ByteBuffer buffer) {
        sync();
        if (_serializedBufferLength > (buffer.capacity() - buffer.position())) {
            throw new IllegalArgumentException("buffer too small");
        }
        // The limit is set to position plus length, so after the call the written region is
        // exactly [position, limit). The position itself is not advanced here.
        buffer.limit(buffer.position() + _serializedBufferLength);
        if (hasSerializedBuffer()) {
            IOBuffer.getTo(_serializedBuffer, 0, buffer, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    /**
     * Serializes the credentials into a newly allocated IOBuffer
     * @param useNative ignored
     * @return a newly allocated IOBuffer containing the serialized entity
     */
    public final IOBuffer serializeToIOBuffer(boolean useNative) {
        sync();
        IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
        serializeTo(buffer, 0);
        return buffer;
    }

    /**
     * Serializes an entity into an IOBuffer object
     * @param buffer the buffer to use for storage
     * @param offset the offset to begin writing in the buffer
     * @return the number of bytes written to the buffer
     */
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

    /**
     * Serializes the credentials into a ElasticBuffer
     * @param buffer the elastic buffer to serialize the entity to
     * @param offset offset in the buffer to start
     * @return number of bytes written to the buffer
     */
    public final int serializeTo(IOElasticBuffer buffer, int offset) {
        sync();
        // The elastic buffer is sized to hold the data first, so the IOBuffer length check that
        // follows passes.
        buffer.setLength(offset + _serializedBufferLength);
        return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
    }

    /**
     * Serializes the credentials into a newly allocated message packet
     * @return a newly allocated message packet
     */
    public final PktPacket serializeToPacket() {
        // The packet is created with type code 257 and then filled with this entity's serialized
        // bytes.
        PktPacket packet = PktFactory.getInstance().createPacket(257);
        serializeTo(packet);
        return packet;
    }

    /**
     * Serializes the credentials into a message packet
     * @param packet the packet to write to
     * @return the size of the serialized data
     */
    public final int serializeTo(PktPacket packet) {
        sync();
        if (hasSerializedBuffer()) {
            packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    /**
     * Serializes an entity into an off-heap memory structure
     * @param addr the off-heap address
     * @param offset the offset to begin writing in the buffer
     * @return the number of bytes written to the buffer
     */
    public final int serializeTo(long addr, int offset) {
        sync();
        if (hasSerializedBuffer()) {
            IOBuffer.copy(_serializedBuffer, 0, addr, offset, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    /**
     * Serializes an entity into an off-heap memory structure
     * @param addr the off-heap address
     * @param offset the offset to begin writing in the buffer
     * @return the number of bytes written to the buffer
     */
    @Deprecated
    public final int serializeToNative(long addr, int offset) {
        return serializeTo(addr, offset);
    }

    /**
     * Serializes the entity using the default raw JSON format.
     */
    public final String serializeToJson() {
        return serializeToRawJson();
    }

    /**
     * Populates from serialized JSON text (using the entity's default raw JSON format).
     */
    public final Credentials deserializeFromRawJson(String json) {
        try {
            MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return this;
    }

    /**
     * Deserialize the entity from the supplied deserializer
     */
    public final Credentials deserializeFrom(Deserializer deserializer) {
        if (!deserializer.isInitialized()) {
            throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
        }

        // reset entity contents
        if (_pojo != null) {
            _pojo.reset();
        }

        // The length is reset first so that the entity reads as empty between the pojo reset and
        // the copy.
        _serializedBufferLength = 0;
        if (deserializer != null) {
            // The assignment inside the argument records the new length before the buffer is sized
            // to it.
            deserializer.getTo(serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength()), 0);
        }
        return this;
    }

    /**
     * Deserializes an entity from another entity
     */
    public final Credentials deserializeFrom(Credentials val) {
        val.sync();
        return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
    }

    /**
     * Deserializes an entity from a wrapped IO buffer that will be owned by the entity
     */
    public final Credentials wrap(IOBuffer buffer, int len) {
        // Any pojo content is dropped so that it cannot override the wrapped bytes on the next
        // sync().
        if (_pojo != null) {
            _pojo.reset();
        }

        // The entity's own block is freed before it adopts the buffer's native address. Capacity
        // is left at 0, so a later write through serializedBuffer reallocates rather than reusing
        // the wrapped memory.
        disposeSerializedBuffer();
        _serializedBuffer = buffer.getNativeAddress();
        _serializedBufferLength = len;
        return this;
    }

    /**
     * Deserializes an entity from a byte array
     */
    public final Credentials deserializeFromByteArray(byte[] array) {
        return deserializeFrom(array, 0, array.length);
    }

    /**
     * Deserializes an entity from a byte array
     * @param array the byte array to read from
     * @param offset the offset to begin reading
     */
    public final Credentials deserializeFrom(byte[] array, int offset, int len) {
        // reset pojo
        if (_pojo != null) {
            _pojo.reset();
        }

        // A null array leaves the entity empty rather than failing.
        _serializedBufferLength = array != null ? len : 0;
        if (array != null) {
            IOBuffer.putFrom(serializedBuffer(len), 0, array, offset, len);
        }
        return this;
    }

    /**
     * Deserializes an entity from a ByteBuffer
     */
    public final Credentials deserializeFromByteBuffer(ByteBuffer buffer) {
        return deserializeFrom(buffer);
    }

    /**
     * Deserializes an entity from a ByteBuffer
     */
    public final Credentials deserializeFrom(ByteBuffer buffer) {
        // reset pojo
        if (_pojo != null) {
            _pojo.reset();
        }

        _serializedBufferLength = buffer != null ? buffer.remaining() : 0;
        if (buffer != null) {
            // This copies from the buffer's current position for remaining() bytes.
            IOBuffer.putFrom(serializedBuffer(_serializedBufferLength), 0, buffer, buffer.position(), _serializedBufferLength);
        }
        return this;
    }

    /**
     * Deserializes an entity from a IoBuffer
     */
    public final Credentials deserializeFrom(IOBuffer buffer, int offset, int len) {
        if (_pojo != null) {
            _pojo.reset();
        }

        _serializedBufferLength = buffer != null ? len : 0;
        if (buffer != null) {
            IOBuffer.copy(buffer.getNativeAddress(), offset, serializedBuffer(len), 0, len);
        }
        return this;
    }

    /**
     * Deserializes an entity from an Elastic Buffer
     */
    public final Credentials deserializeFrom(IOElasticBuffer buffer, int offset, int len) {
        return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len);
    }

    /**
     * Deserializes an entity from a message packet (the packet is disposed)
     */
    public final Credentials deserializeFromPacket(PktPacket packet) {
        return deserializeFrom(packet);
    }

    /**
     * Deserializes an entity from a message packet (the packet is disposed)
     */
    public final Credentials deserializeFrom(PktPacket packet) {
        try {
            IOElasticBuffer buffer = packet.getBody().getBuffer();
            return deserializeFrom(buffer, 0, buffer.getLength());
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // The packet is always disposed, including when deserialization throws.
            packet.dispose();
        }
    }

    /**
     * Deserializes an entity from an off-heap memory structure
     */
    public final Credentials deserializeFrom(long addr, int offset, int len) {
        if (_pojo != null) {
            _pojo.reset();
        }
        _serializedBufferLength = len;
        IOBuffer.copy(addr, offset, serializedBuffer(len), 0, len);
        return this;
    }

    /**
     * Deserializes an entity from an off-heap memory structure
     */
    @Deprecated
    public final Credentials deserializeFromNative(long addr, int offset, int len) {
        return deserializeFrom(addr, offset, len);
    }

    /**
     * Deserializes into entities from serialized JSON text using the default raw JSON format
     * @return the deserialized entity
     */
    public final Credentials deserializeFromJson(String json) {
        deserializeFromRawJson(json);
        return this;
    }

    /**
     * Deep copy the entity into the supplied argument
     */
    public final void copyInto(Credentials copy) {
        // The target is cleared first so that a source with no buffer still leaves the copy empty.
        copy.clear();
        sync();
        if (hasSerializedBuffer()) {
            copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
        }
    }

    /**
     * Deep copy the entity
     * @return deep copy of the entity
     */
    public final Credentials copy() {
        Credentials copy = create();
        copyInto(copy);
        return(copy);
    }

    public boolean needsSync() {
        return false;
    }

    /**
     * Returns true if the entity implements the named field or the name points to an object attribute on the supplied
     * object.
     * @param message the supplied object
     * @param name a field name to check for
     * @return true if the entity implements the named field or the name points to an object attribute on the supplied
     * object
     * @throws IllegalArgumentException if name is NULL
     */
    public final boolean fieldExists(Object message, String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        // Known fields short-circuit; otherwise the name is checked as a reflective path on the
        // supplied object.
        return _fieldReflectors.containsKey(name) ? true : UtlReflection.hasPath(message,  name);
    }

    /**
     * Returns true if the entity implements the named field or the name points to a reflectable object attribute on the supplied
     * object.
     * @param message the supplied object
     * @param name a field name to check for
     * @return true if the entity implements the named field or the name points to a reflectable object attribute on the supplied
     * object
     * @throws IllegalArgumentException if name is NULL
     */
    public final boolean isFieldReflectable(Object message, String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }

        // is it a rog defined field?
        if (_fieldReflectors.containsKey(name)) {
            return true;
        }

        Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name);
        if (c == null || c.isArray()) {
            return false;
        }

        if (c.isEnum()) {
            return true;
        }

        if (c.isPrimitive()) {
            return true;
        }

        if (c == Date.class) {
            return true;
        }

        if (c == Currency.class) {
            return true;
        }

        if (c == String.class) {
            return true;
        }

        if (XString.class.isAssignableFrom(c)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the value of the specified reflectable field as a String
     * @param message the supplied object
     * @param name the field name to returns the value of
     * @return the value of the specified field as a String (NULL if NULL or not resolvable)
     * @throws IllegalArgumentException if the name is NULL
     */
    public final String getFieldValueAsString(Object message, String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return getFieldValueAsString(message,  name.split("\\."));
    }

    /**
     * Returns the value of the specified reflectable field as a String
     * @param message the supplied object
     * @param pathComponents the field path to returns the value of
     * @return the value of the specified field path as a String (NULL if NULL or not resolvable)
     * @throws IllegalArgumentException if the path is NULL or empty
     */
    public final String getFieldValueAsString(Object message, String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }
        // Multi-part paths are resolved reflectively against this entity; the message argument is
        // not used here.
        if (pathComponents.length != 1) {
            Object object = UtlReflection.getProperty(this, 0, pathComponents);
            return object == null ? null : String.valueOf(object);
        }
        IRogFieldReflector<Credentials, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        if (reflector != null) {
            Object val = reflector.getValue(this);
            return val != null ? val.toString() : null;
        }
        return null;
    }

    /**
     * Returns the value of the specified reflectable field as an XString
     * @param message the supplied object
     * @param name the field path to returns the value of
     * @return the value of the specified field as a Raw String (NULL if NULL or not resolvable)
     * @throws IllegalArgumentException if the name is NULL
     */
    public final XString getFieldValueAsRawString(Object message, String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return getFieldValueAsRawString(message,  name.split("\\."));
    }

    /**
     * Returns the value of the specified reflectable field path as an XString
     * @param message the supplied object
     * @param pathComponents the field path to returns the value of
     * @return the value of the specified field path as a Raw String (NULL if NULL or not resolvable)
     * @throws IllegalArgumentException if the path is NULL or empty
     */
    public final XString getFieldValueAsRawString(Object message, String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }
        if (pathComponents.length != 1) {
            Object object = UtlReflection.getProperty(this, 0, pathComponents);
            return object == null ? null : XString.create(object.toString());
        }
        IRogFieldReflector<Credentials, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        if (reflector != null) {
            Object val = reflector.getValue(this);
            return val != null ? XString.create(val.toString()) : null;
        }
        return null;
    }

    /**
     * Appends the value of the specified field to the supplied text buffer
     * @param message the supplied object
     * @param name the field in the entity to return the value of
     * @param target the raw String to receive the value of the named field
     * @return true if the target field had a value and it was appended to the target buffer,
     * false if the field could not be resolved or did not have a value
     * @throws IllegalArgumentException if the name is NULL
     */
    public final boolean appendFieldValueTo(Object message, String name, XString target) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return appendFieldValueTo(message,  name.split("\\."), target);
    }

    /**
     * Appends the value of the specified field path to the supplied text buffer
     * @param node the supplied object
     * @param pathComponents the field in the entity to return the value of
     * @param target the raw String to receive the value of the named field
     * @return true if the target field had a value and it was appended to the target buffer,
     * false if the field could not be resolved or did not have a value
     * @throws IllegalArgumentException if the path is NULL or empty
     */
    @SuppressWarnings("rawtypes")
	public final boolean appendFieldValueTo(Object node, String[] pathComponents, XString target) {
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }
        if (pathComponents.length != 1) {
            Object object = UtlReflection.getProperty(this, 0, pathComponents);
            if (object == null) {
                return false;
            }
            target.append(object.toString());
            return true;
        }
        IRogFieldReflector<Credentials,?> reflector = _fieldReflectors.get(pathComponents[0]);
        if (reflector != null) {
            return reflector.appendValueTo(this, target);
        }
        return false;
    }

    /**
     * Sets the entity as readonly
     */
    public final void setAsReadOnly() {
        this.readOnly = true;
        if (_pojo != null) {
            _pojo.setAsReadOnly();
        }
    }

    /**
     * Returns username field identifier
     */
    public static final int getUsernameFieldId() {
        return (32752);
    }

    /**
     * Sets field username to the specified value
     */
    @Override
    @JsonProperty("username")
    public final void setUsername(String val) {
         pojo().setUsernameFrom(val);
    }

    /**
     * Returns username field
     */
    @Override
    @JsonProperty("username")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final String getUsername() {
        // Reading any field goes through pojo(), which decodes the serialized buffer on first
        // access.
        if (!hasUsername()) {
            return null;
        }
        return(pojo()._usrUsername.getValue());
    }

    /**
     * Shares the specified value with the "username" field of the entity.
     * <pre>
     * <b>WARNING</b>: The caller must ensure that the supplied value remains immutable and cannot change due to pooling!
     *                 May result in significantly better performance for large data!
     * </pre>
     */
    @Override
    @JsonIgnore
    public final void lendUsername(XString val) {
        // An empty or null XString clears the field instead of lending it. A mutable value is
        // refused, because pooling could change it afterwards.
        if (val == null || !val.hasValue() || val.isNull()) {
            setUsername((String) null);
        } else {
            if(!val.isImmutable()) {
                throw new IllegalArgumentException("value is mutable");
            }
            pojo().setUsernameFrom(val);
        }
    }

    /**
     * Sets field username to the specified value
     */
    @Override
    @JsonIgnore
    public final void setUsernameFrom(long val) {
         pojo().setUsernameFrom(val);
    }

    /**
     * Returns the value of field username
     */
    @Override
    @JsonIgnore
    public final <T extends XString> T getUsernameTo(IXStringFactory<T> factory) {
        T to = factory.create(false);
        pojo().getUsernameTo(to);
        return(to);
    }

    /**
     * Sets field username from the specified value
     */
    @Override
    @JsonIgnore
    public final void setUsernameFrom(XString val) {
         pojo().setUsernameFrom(val);
    }

    /**
     * Returns the value of field username
     */
    @Override
    @JsonIgnore
    public final void getUsernameTo(XString val) {
        pojo().getUsernameTo(val);
    }

    @Override
    @JsonIgnore
    public final XString getUsernameUnsafe() {
        return pojo().getUsername();
    }

    /**
     * Returns whether field username has a value
     */
    @Override
    public final boolean hasUsername() {
        return pojo().hasUsername();
    }

    /**
     * Clears field username
     */
    @Override
    public final void clearUsername() {
        pojo().clearUsername();
    }

    /**
     * Returns password field identifier
     */
    public static final int getPasswordFieldId() {
        return (32751);
    }

    /**
     * Sets field password to the specified value
     */
    @Override
    @JsonProperty("password")
    public final void setPassword(String val) {
         pojo().setPasswordFrom(val);
    }

    /**
     * Returns password field
     */
    @Override
    @JsonProperty("password")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final String getPassword() {
        if (!hasPassword()) {
            return null;
        }
        return(pojo()._usrPassword.getValue());
    }

    /**
     * Shares the specified value with the "password" field of the entity.
     * <pre>
     * <b>WARNING</b>: The caller must ensure that the supplied value remains immutable and cannot change due to pooling!
     *                 May result in significantly better performance for large data!
     * </pre>
     */
    @Override
    @JsonIgnore
    public final void lendPassword(XString val) {
        if (val == null || !val.hasValue() || val.isNull()) {
            setPassword((String) null);
        } else {
            if(!val.isImmutable()) {
                throw new IllegalArgumentException("value is mutable");
            }
            pojo().setPasswordFrom(val);
        }
    }

    /**
     * Sets field password to the specified value
     */
    @Override
    @JsonIgnore
    public final void setPasswordFrom(long val) {
         pojo().setPasswordFrom(val);
    }

    /**
     * Returns the value of field password
     */
    @Override
    @JsonIgnore
    public final <T extends XString> T getPasswordTo(IXStringFactory<T> factory) {
        T to = factory.create(false);
        pojo().getPasswordTo(to);
        return(to);
    }

    /**
     * Sets field password from the specified value
     */
    @Override
    @JsonIgnore
    public final void setPasswordFrom(XString val) {
         pojo().setPasswordFrom(val);
    }

    /**
     * Returns the value of field password
     */
    @Override
    @JsonIgnore
    public final void getPasswordTo(XString val) {
        pojo().getPasswordTo(val);
    }

    @Override
    @JsonIgnore
    public final XString getPasswordUnsafe() {
        return pojo().getPassword();
    }

    /**
     * Returns whether field password has a value
     */
    @Override
    public final boolean hasPassword() {
        return pojo().hasPassword();
    }

    /**
     * Clears field password
     */
    @Override
    public final void clearPassword() {
        pojo().clearPassword();
    }

    /**
     * Returns the field reflector (accessor) for a reflectable field identified by the
     * specified name
     * @param name the field name
     * @return the field reflector (accessor) or NULL if the field cannot be reflected upon
     * @throws IllegalArgumentException if the name is NULL
     */
    public final static <T> IRogFieldReflector<Credentials, T> getFieldReflector(String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return getFieldReflector(name.split("\\."));
    }

    /**
     * Returns the field reflector (accessor) for a reflectable field identified by the
     * specified path
     * @param pathComponents the field path
     * @return the field reflector (accessor) or NULL if the field cannot be reflected upon
     * @throws IllegalArgumentException if the path is NULL, empty or nested
     */
    @SuppressWarnings("unchecked")
    public final static <T> IRogFieldReflector<Credentials, T> getFieldReflector(String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }
        // Only top-level field names are accepted; dotted paths are rejected.
        if (pathComponents.length != 1) {
            throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
        }
        return (IRogFieldReflector<Credentials, T>) _fieldReflectors.get(pathComponents[0]);
    }

    /**
     * Returns the value of the simple field as specified by the supplied name
     * @param name the top-level field name to retrieve the value of
     * @return the value of the supplied field, or null if no such field exists
     * on the entity type
     * @throws IllegalArgumentException if the name is NULL
     */
    public final Object getQueryFieldValue(String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        IRogFieldReflector<Credentials, ?> reflector = _fieldReflectors.get(name);
        if (reflector != null) {
            return reflector.getValue(this);
        }
        return(null);
    }

    /**
     * Initializes the entity in preparation of use from a pool
     * @return the entity instance
     */
    @Override
    public final Credentials init() {
        // Called when the entity is taken from the pool. The reference count restarts at 1 for the
        // new owner.
        reset();
        _ownershipCount.set(1);
        return this;
    }

    /**
     * Sets the pool ownership to the supplied pool
     * @param pool the new pool owner
     */
    @Override
    public final Credentials setPool(UtlPool<Credentials> pool) {
        _pool = pool;
        return this;
    }

    /**
     * Returns the current pool owner (may be null)
     * @return the current pool owner; may be null
     */
    public final UtlPool<Credentials> getPool() {
        return _pool;
    }

    /**
     * Acquires (increments the reference count) the object
     */
    public final Credentials acquire() {
        // A result of 1 or less means the count had already dropped to 0 or below. For a pooled
        // entity, that means it was disposed and may be in the pool.
        int val = _ownershipCount.incrementAndGet();
        if (val <= 1 && _pool != null) {
            throw new IllegalStateException("attempt to acquire an already disposed entity");
        }
        return this;
    }

    /**
     * returns the current ownership count
     * @return the current ownership count
     */
    public final int getOwnershipCount() {
        return _ownershipCount.get();
    }

    /**
     * Disposes (decrements the reference count) the object
     */
    public final void dispose() {
        // Each acquire() needs a matching dispose(). Only the call that brings the count to
        // exactly 0 returns the entity to its pool.
        int val = _ownershipCount.decrementAndGet();
        if (val < 0 && _pool != null) {
            throw new IllegalStateException("attempt to dispose an already disposed entity");
        }
        if (val == 0) {
            if (_pool != null) {
                // Lets the next create() report this instance as reused in the memory statistics.
                created = false;
                _pool.put(this);
                _memstats.onEntityDisposed(Credentials.class, EntityType.EmbeddedEntity, true);
            }
        }
    }

    /**
     * Creates a field by field clone of the entity
     * @return a field by field clone of the entity
     */
    @Override
    public final Object clone() {
        // The clone comes from the pool and is set field by field through the pojo, not by copying
        // the bytes.
        Credentials clonee = create();
        if (hasUsername()) {
            clonee.setUsername(getUsername());
        }
        if (hasPassword()) {
            clonee.setPassword(getPassword());
        }
        return clonee;
    }

    /**
     * Returns whether the entity is valid according to any constraints defined
     * on the ADM for the type or any of its members
     * @return true if the entity is valid; false otherwise
     */
    public final boolean isValid() {
        return true;
    }

    /**
     * Gets a list of the validation errors for the entity
     * and its contents (according to any constraints defined on the ADM for
     * the type) if any.
     * @param results a supplied list that will be populated with the result
     * @param errorPrefix a prefix to place in front of any error entries
     */
    public final void getValidationErrors(List<XString> results, String errorPrefix) {
    }

    /**
     * String representation of the entity
     */
    @Override
    public final String toString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        int c = 0;
        if (hasUsername()) {
            builder
               .append(0 == c++ ? "" : ",")
               .append("Username=")
               .append(getUsername());
        }
        if (hasPassword()) {
            builder
               .append(0 == c++ ? "" : ",")
               .append("Password=")
               .append(getPassword());
        }
        builder.append("}");
        return builder.toString();
    }
}
