/*
 * Holds a protobuf-encoded ping response with two length-delimited fields, a header message and a
 * status string, which callers can read and write as bytes or through an editable Pojo. The entity
 * owns a serialized IOBuffer and an optional Pojo. Field accessors go through pojo(), which parses
 * the buffer on first use, and sync() re-encodes a dirty Pojo into the buffer before any
 * byte-level output. Serializer writes tag, varint length and payload straight to a native
 * address, growing the target through the entity's ensureCapacity, while Deserializer walks the
 * bytes and hands each field to a Callback. The data storage policy decides whether bytes, Pojo or
 * both are kept, and entities, Pojos, serializers and deserializers are recycled through static
 * pools that report allocation, disposal and leaks to MemoryStats.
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
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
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
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.TimeZone;

/**
 * The vfid 132, ofid 132 and typeId 4 declared here are the same values the constructor passes to
 * the base class.
 */
@AdmGenerated(
    encoding = "protobuf",
    compatLevel = "5.0.0",
    admVersion = "nvx-rumi-adm v4.0 (build 579)",
    date = "2/13/25 9:50 PM",
    buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding")
@AdmFactoryInfo(factoryClass=MessageFactory.class, vfid=132, ofid=132, typeId=4)
@JsonPropertyOrder({"header", "status"})
public final class PingResponse extends RogNode implements IPingResponse, IIOBufferBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<PingResponse>, AdmRuntime.BufferSizer {

    // Carries the UUID into the pool factory's createItem and carries back wasCreated, which init
    // resets to false. Whoever calls the entity pool's get can then tell a newly constructed
    // instance from a recycled one.
    static final class PingResponsePoolFactoryItemCreateArgument {

        UUID id;
        boolean wasCreated;

        PingResponse.PingResponsePoolFactoryItemCreateArgument init(UUID id) {
            this.id = id;
            wasCreated = false;
            return this;
        }
    }

    private final static class PingResponsePoolFactory implements UtlPool.Factory<PingResponse> {

        @Override
        public final PingResponse createItem(Object object) {
            // The flag is set only on this path, where the pool has nothing to hand out and a new
            // entity must be constructed.
            final PingResponse.PingResponsePoolFactoryItemCreateArgument arg = (PingResponse.PingResponsePoolFactoryItemCreateArgument)object;
            arg.wasCreated = true;
            return new PingResponse(arg.id);
        }

        @Override
        public final PingResponse[] createItemArray(int size) {
            return new PingResponse[size];
        }
    }

    private final static class PingResponsePoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<PingResponse> {

        @Override
        public final void process(PingResponse evictedItem) {
            // Runs when the pool drops an entity instead of keeping it. The drop is counted as a
            // leak, and the Pojo, Serializer and Deserializer receivers below do the same for
            // their own types.
            _memstats.onEntityLeaked(PingResponse.class, MemoryStats.EntityType.Message);
        }
    }

    private final static class PingResponsePojoPoolFactory implements UtlPool.Factory<Pojo> {

        @Override
        public final Pojo createItem(Object object) {
            return new Pojo();
        }

        @Override
        public final Pojo[] createItemArray(int size) {
            return new Pojo[size];
        }
    }

    private final static class PingResponsePojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo> {

        @Override
        public final void process(Pojo evictedItem) {
            _memstats.onEntityPojoLeaked(PingResponse.class, MemoryStats.EntityType.Message);
        }
    }
	
    private final static class PingResponseSerializerPoolFactory implements UtlPool.Factory<Serializer> {

        @Override
        public final Serializer createItem(Object object) {
            return new Serializer();
        }

        @Override
        public final Serializer[] createItemArray(int size) {
            return new Serializer[size];
        }
    }

    private final static class PingResponseSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Serializer> {

        @Override
        public final void process(Serializer evictedItem) {
            _memstats.onEntitySerializerLeaked(PingResponse.class, MemoryStats.EntityType.Message);
        }
    }

    private final static class PingResponseDeserializerPoolFactory implements UtlPool.Factory<Deserializer> {

        @Override
        public final Deserializer createItem(Object object) {
            return new Deserializer();
        }

        @Override
        public final Deserializer[] createItemArray(int size) {
            return new Deserializer[size];
        }
    }

    private final static class PingResponseDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Deserializer> {

        @Override
		public final void process(Deserializer evictedItem) {
			_memstats.onEntityDeserializerLeaked(PingResponse.class, MemoryStats.EntityType.Message);
		}
    }

    // Appends protobuf fields to a native address starting at _len; each field method writes the
    // tag varint, the length varint and the payload, and advances _len by the bytes written.
    // Without a sizer the caller must already have made room, since writes go straight to _addr;
    // with one, ensureCapacity grows the target first and may replace _addr.
    public final static class Serializer implements UtlPool.Item<Serializer>, AdmRuntime.BufferSizer {

        private final com.prilavia.service.messages.MessageHeader.Serializer _headerSerializer = com.prilavia.service.messages.MessageHeader.Serializer.create(true);

        /**
         * Bits of _flags: CREATED is set by the constructor and cleared on dispose, so a clear bit
         * after create() means the instance came back from the pool; POOLED marks an instance
         * sitting in the pool; PRIVATE instances are left out of MemoryStats counts.
         */
        private static final byte FLG_CREATED = 1;
        private static final byte FLG_POOLED = 2;
        private static final byte FLG_PRIVATE = 4;

        private static final MemoryStats _memstats = MemoryStats.getInstance();
        private PingResponse _entity;
        private int _len;
        private long _addr;
        private AdmRuntime.BufferSizer _sizer;

        private UtlPool<Serializer> _pool;
        private byte _flags;

        Serializer() {
            setCreated();
        }

        /**
         * Takes an instance from the shared pool and clears POOLED. Only non-private instances are
         * reported, and the last argument is true when the instance was recycled rather than just
         * constructed.
         */
        public final static Serializer create(boolean pvt) {
            final Serializer serializer = PingResponse._entitySerializerPool.get(null);
            if (pvt) {
                serializer.setPrivate();
            } else {
                serializer.clearPrivate();
                _memstats.onEntitySerializerAllocated(PingResponse.class, MemoryStats.EntityType.Message, !serializer.isCreated());
            }
            return  serializer.clearPooled();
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
         * Does nothing without a sizer; otherwise the sizer may hand back a different address, so
         * _addr is replaced by whatever it returns.
         */
        private final void ensureCapacity(int val) {
            if (_sizer != null) {
                _addr = _sizer.ensureCapacity(_addr, val);
            }
        }

        /**
         * Binds to the start of the entity's serialized buffer with _len 0, so new fields
         * overwrite old bytes, and keeps the entity so done() can store the final length on it.
         * _entity is assigned after the delegated init because that init nulls it.
         */
        final Serializer init(PingResponse entity) {
            init(entity.getSerializedBuffer(), 0);
            _entity = entity;
            return this;
        }

        /**
         * Writing resumes at offset len of addr, so passing an existing length appends after bytes
         * already there. A zero addr leaves the serializer uninitialized.
         */
        public final Serializer init(long addr, int len) {
            _entity = null;
            _len = len;
            _addr = addr;
            return this;
        }

        public final Serializer init(IOBuffer buffer, int len) {
            return init(buffer.getNativeAddress(), len);
        }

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

        public final boolean isInitialized() {
            return _addr != 0;
        }

        public final int getSerializedLength() {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            return _len;
        }

        /**
         * Copies the _len bytes written so far, starting at offset 0 of the target address, into
         * buffer at offset. It fails if fewer than _len bytes remain past offset.
         */
        public final void getTo(IOBuffer buffer, int offset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (buffer.getLength() - offset < _len) {
                throw new IllegalArgumentException("not enough space in supplied buffer");
            }
            buffer.putFrom(offset, _addr, 0, _len);
        }

        /**
         * Plain copy with no bounds check on the destination; the byte count is returned so
         * callers can add it to their own running length.
         */
        public final int getTo(long addr, int offset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            IOBuffer.copy(_addr, 0, addr, offset, _len);
            return _len;
        }

            /**
             * Appends len raw bytes after those already written, with no tag or length prefix of
             * its own.
             */
            public final void putFrom(IOBuffer buffer, int offset, int len) {
    		if (!isInitialized()) {
			throw new IllegalStateException("not initialized");
		}
		if (hasSizer()) {
			ensureCapacity(_len + len);
		}
		buffer.getTo(offset, _addr, _len, len);
		_len += len;
	}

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

            // field tags are (field id << 3) | 2, the length-delimited wire type
            public final Serializer header(com.prilavia.service.messages.MessageHeader val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            // A null header writes nothing, so the field is simply absent from the output.
            if (val == null) {
                return this;
            }
            // Syncing first brings the header's serialized bytes up to date with any pending
            // edits; the length read next and the bytes copied by serializeTo both depend on it.
            val.sync();
            final int serializedEntityLength = val.getSerializedBufferLength();
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(PingResponse.getHeaderFieldId(), serializedEntityLength));
            }
            // For field 32752 the tag value is 262018, which takes three varint bytes, so a
            // 10-byte header grows _len by 3 + 1 + 10 = 14.
            _len += IOBuffer.putVarint32(_addr, _len, PingResponse.getHeaderFieldId() << 3 | 2);
            _len += IOBuffer.putVarint32(_addr, _len, serializedEntityLength);
            val.serializeTo(_addr, _len);
            _len += serializedEntityLength;
            return this;
        }

            /**
             * Copies a header already built by another serializer; its current length becomes the
             * field length, and getTo returns the bytes it copied.
             */
            public final Serializer header(com.prilavia.service.messages.MessageHeader.Serializer val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(PingResponse.getHeaderFieldId(), val.getSerializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, PingResponse.getHeaderFieldId() << 3 | 2);
            _len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
            _len += val.getTo(_addr, _len);
            return this;
        }

            /**
             * Same as above, but the source bytes come from a deserializer's window, which is how
             * a parsed header can be re-emitted without decoding it.
             */
            public final Serializer header(com.prilavia.service.messages.MessageHeader.Deserializer val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(PingResponse.getHeaderFieldId(), val.getSerializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, PingResponse.getHeaderFieldId() << 3 | 2);
            _len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
            _len += val.getTo(_addr, _len);
            return this;
        }

            public final Serializer header(IOBuffer val, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            // A null buffer is allowed only for an empty header: with offset 0 and len 0 it writes
            // the three tag bytes and a one-byte zero length, four bytes in all.
            if (val == null && (offset > 0 || len > 0)) {
                throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(PingResponse.getHeaderFieldId(), len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, PingResponse.getHeaderFieldId() << 3 | 2);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            if (val != null) {
                val.getTo(offset, _addr, _len, len);
            }
            _len += len;
            return this;
        }

            /**
             * Native-address twin of the IOBuffer form; address 0 plays the part of the null
             * buffer, with the same offset and length rule.
             */
            public final Serializer header(long addr, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (addr == 0 && (offset > 0 || len > 0)) {
                throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(PingResponse.getHeaderFieldId(), len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, PingResponse.getHeaderFieldId() << 3 | 2);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            if (addr != 0) {
                IOBuffer.copy(addr, offset, _addr, _len, len);
            }
            _len += len;
            return this;
        }

            /**
             * The length prefix is the UTF-8 byte count, the number of bytes the encoder writes.
             */
            public final Serializer status(String val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            // Encoding the string once gives the byte count for both the capacity check and the
            // length prefix. For "OK" that is 2, so _len grows by 3 tag bytes (tag 262010 for
            // field 32751), 1 length byte and 2 payload bytes, 6 in all.
            final int utf8Length = val.getBytes(StandardCharsets.UTF_8).length;
            if (hasSizer()) {
                // Capacity is computed from the UTF-8 byte count.
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(PingResponse.getStatusFieldId(), utf8Length));
            }
            _len += IOBuffer.putVarint32(_addr, _len, PingResponse.getStatusFieldId() << 3 | 2);
            _len += IOBuffer.putVarint32(_addr, _len, utf8Length);
            _len += IOBuffer.putUTF8CharSequence(_addr, _len, val);
            return this;
        }

        
            /**
             * A null XString, or one whose isNull is true, writes nothing; otherwise its
             * serializedLength serves as both the capacity estimate and the length prefix, and
             * getTo supplies the payload.
             */
            public final Serializer status(XString val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null || val.isNull()) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(PingResponse.getStatusFieldId(), val.serializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, PingResponse.getStatusFieldId() << 3 | 2);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len += val.getTo(_addr, _len);
            return this;
        }

        
            /**
             * len is written as the prefix and len bytes are copied from val starting at offset; a
             * null array skips the field entirely.
             */
            public final Serializer status(byte[] val, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(PingResponse.getStatusFieldId(), len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, PingResponse.getStatusFieldId() << 3 | 2);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len += len;
            return this;
        }

        /**
         * Whole-array convenience; val must be non-null here because val.length is read before the
         * overload's null check.
         */
        public final Serializer status(byte[] val) {
            return status(val, 0, val.length);
        }
        
            /**
             * Re-emits a status seen during deserialization, using the deserializer's byte window
             * as the payload and its serializedLength as the prefix.
             */
            public final Serializer status(XStringDeserializer val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(PingResponse.getStatusFieldId(), val.serializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, PingResponse.getStatusFieldId() << 3 | 2);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len += val.getTo(_addr, _len);
            return this;
        }

        
            /**
             * A null buffer skips the field; otherwise len bytes from offset become the payload.
             */
            public final Serializer status(IOBuffer val, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(PingResponse.getStatusFieldId(), len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, PingResponse.getStatusFieldId() << 3 | 2);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            val.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        

        /**
         * Returns the total bytes written. When the serializer was bound to an entity by
         * init(PingResponse), that total also becomes the entity's serialized length.
         */
        public final int done() {
            if (_entity != null) {
                _entity.setSerializedBufferLength(_len);
            }
            return _len;
        }

        public final Serializer init() {
            return this;
        }

        public final Serializer setPool(UtlPool<Serializer> pool) {
            _pool = pool;
            return this;
        }

        public final UtlPool<Serializer> getPool() {
            return _pool;
        }

        /**
         * Clears CREATED so a later create() reports this as a recycled instance, and drops the
         * sizer so a pooled serializer keeps no link to its last target. Without a pool the
         * instance is not kept anywhere.
         */
        final void dispose() {
            clearCreated();
            _sizer = null;
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntitySerializerDisposed(PingResponse.class, MemoryStats.EntityType.Message, true);
                }
            }
        }

        /**
         * Lets a serializer itself act as a BufferSizer. It forwards to its own sizer, which must
         * be set, and records the returned address as its write target.
         */
        public final long ensureCapacity(long addr, int capacity) {
            return (_addr = _sizer.ensureCapacity(addr, capacity));
        }
        }

    // Reads a window [_offset, _offset + _len) of native memory as a sequence of protobuf fields,
    // reports each header and status occurrence to a Callback, and skips unknown fields by wire
    // type.
    public final static class Deserializer implements UtlPool.Item<Deserializer>  {

        /**
         * Handlers receive views that are reused for every occurrence, so each handler must take
         * what it needs before returning.
         */
        public interface Callback {
            void handleHeader(com.prilavia.service.messages.MessageHeader.Deserializer val);
            void handleStatus(XStringDeserializer val);
        }
        
        /**
         * Empty handlers, so a subclass overrides only the field it cares about.
         */
        public static abstract class AbstractCallbackImpl implements Callback {

            public void handleHeader(com.prilavia.service.messages.MessageHeader.Deserializer val) {
            }
                    
            public void handleStatus(XStringDeserializer val) {
            }
        }

        /**
         * Reused views: run() re-initialises these for each header or status it finds instead of
         * allocating new ones.
         */
        private final com.prilavia.service.messages.MessageHeader.Deserializer _headerDeserializer = com.prilavia.service.messages.MessageHeader.Deserializer.create(true);
        private final XStringDeserializer _stringDeserializer = XStringDeserializer.create();

        private static final byte FLG_CREATED = 1;
        private static final byte FLG_POOLED = 2;
        private static final byte FLG_PRIVATE = 4;

        private static final MemoryStats _memstats = MemoryStats.getInstance();
        /**
         * Holds the byte count of the most recent varint read. run() reads it right after each
         * getVarint32 call, before the next call overwrites it.
         */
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
         * Pool and MemoryStats handling mirror Serializer.create: private instances are not
         * counted, and the last argument flags a recycled instance.
         */
        public final static Deserializer create(boolean pvt) {
            final Deserializer deserializer = PingResponse._entityDeserializerPool.get(null);
            if (pvt) {
                deserializer.setPrivate();
            } else {
                deserializer.clearPrivate();
                _memstats.onEntityDeserializerAllocated(PingResponse.class, MemoryStats.EntityType.Message, !deserializer.isCreated());
            }
            return deserializer.clearPooled();
        }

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
         * Only records the window; nothing is read until run().
         */
        public final Deserializer init(long addr, int offset, int len) {
            _addr = addr;
            _offset = offset;
            _len = len;
            return this;
        }

        public final Deserializer init(IOBuffer buffer, int offset, int len) {
            _addr = buffer.getNativeAddress();
            _offset = offset;
            _len = len;
            return this;
        }

        public final boolean isInitialized() {
            return _addr != 0;
        }

        public final int getSerializedLength() {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            return _len;
        }

        public final void getTo(IOBuffer buffer, int offset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (buffer.getLength() - offset < _len) {
                throw new IllegalArgumentException("not enough space in supplied buffer");
            }
            // Copies the window starting at _offset, not at 0 as the serializer's getTo does.
            buffer.putFrom(offset, _addr, _offset, _len);
        }

        public final int getTo(long addr, int offset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            IOBuffer.copy(_addr, _offset, addr, offset, _len);
            return _len;
        }

        /**
         * Loops field by field until the window ends or a callback calls stop(). Each pass sets
         * tlen to the tag's byte count and flen to the rest of the field, then advances pos by
         * both.
         */
        public final void run(Callback cb) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            final long addr = _addr;
            final int lim = _offset + _len;
            int pos = _offset;

            int ftag, ftype, tlen, flen;
            // Reset on every run so that a stop from an earlier run does not end this one.
            _stopped = false;
            // stop() takes effect only between fields: the field whose handler called it is still
            // stepped past before the flag is checked.
            while (!_stopped && pos < lim) {
                ftag = IOBuffer.getVarint32(addr, pos, _varintDeserializeLength);
                // The low three bits are the wire type and the rest the field number; for the
                // status tag, 262010 & 7 is 2 and 262010 >>> 3 is 32751.
                ftype = ftag & 0x07;
                switch (ftag >>> 3) {

                    case 32751 /* Status */: {
                        if (ftype != 2) {
                            throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32751");
                        }
                        // Example: a status "OK" after a 3-byte tag gives tlen 3, a 1-byte length
                        // of 2 at pos + 3 and the payload at pos + 4; flen then becomes 2 + 1 = 3,
                        // and pos advances by 6.
                        tlen = _varintDeserializeLength.value;
                        flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                        cb.handleStatus(_stringDeserializer.init(addr, pos + tlen + _varintDeserializeLength.value, flen));
                        flen += _varintDeserializeLength.value;
                    } break;

                    case 32752 /* Header */: {
                        if (ftype != 2) {
                            throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32752");
                        }
                        tlen = _varintDeserializeLength.value;
                        flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                        // Each header occurrence goes to the callback. If the field repeats, a
                        // Pojo ends up with the last one because its setter replaces the previous
                        // value, while the field reflectors stop at the first.
                        cb.handleHeader(_headerDeserializer.init(addr, pos + tlen + _varintDeserializeLength.value, flen));
                        flen += _varintDeserializeLength.value;
                    } break;

                    default: {
                        // skip unknown fields according to their wire type
                        switch (ftype) {
                            // Length-delimited: skip the length varint plus the bytes it counts,
                            // for example 1 + 10 = 11 bytes after the tag.
                            case 2: {
                                tlen = _varintDeserializeLength.value;
                                flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                                flen += _varintDeserializeLength.value;
                            } break;
                            // Varint: the value's own byte count is the whole field after the tag,
                            // and the value itself is ignored.
                            case 0: {
                                tlen = _varintDeserializeLength.value;
                                IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                                flen = _varintDeserializeLength.value;
                            } break;
                            // Fixed 32-bit value: always four bytes after the tag.
                            case 5: {
                                tlen = _varintDeserializeLength.value;
                                flen = 4;
                            } break;
                            // Fixed 64-bit value: always eight bytes after the tag.
                            case 1: {
                                tlen = _varintDeserializeLength.value;
                                flen = 8;
                            } break;
                            // Wire types 3, 4, 6 and 7 cannot be skipped by this walk; they end
                            // the run with an exception whose field number is read again from pos.
                            default: {
                                throw new IllegalStateException("corrupt field - #" + (IOBuffer.getVarint32(addr, pos, _varintDeserializeLength) >>> 3));
                            }
                        }
                    }
                }
                pos += tlen + flen;
            }
        }
        
        /**
         * Only sets a flag; run() checks it before reading the next field.
         */
        public final void stop() {
            _stopped = true;
        }

        public final Deserializer init() {
            return this;
        }

        public final Deserializer setPool(UtlPool<Deserializer> pool) {
            _pool = pool;
            return this;
        }

        public final UtlPool<Deserializer> getPool() {
            return _pool;
        }

        /**
         * Unlike Serializer.dispose there is no sizer to drop; the window fields keep their old
         * values until the next init.
         */
        final void dispose() {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntityDeserializerDisposed(PingResponse.class, MemoryStats.EntityType.Message, true);
                }
            }
        }
    }
	
	// Decoded, editable form of the two fields. _fieldBitmask records presence (0x01 header, 0x02
	// status) apart from the values, and _dirty tells the entity that its bytes no longer match,
	// so sync() must re-encode. _readonly makes every setter and clear method throw, and
	// _initialized tells the entity whether this Pojo already reflects its buffer.
	public final static class Pojo implements UtlPool.Item<com.prilavia.service.messages.PingResponse.Pojo> {

	    /**
	     * Routes Deserializer callbacks into the normal setters, so parsed fields set presence
	     * bits and _dirty just like any edit.
	     */
	    private final class DeserializationCallback implements Deserializer.Callback {

			@Override
			public final void handleHeader(com.prilavia.service.messages.MessageHeader.Deserializer val) {
				setHeaderFrom(val);
			}

			@Override
			public final void handleStatus(XStringDeserializer val) {
				setStatusFrom(val);
			}
		}
     
		private static final byte FLG_CREATED = 1;
		private static final byte FLG_POOLED = 2;
		private static final byte FLG_PRIVATE = 4;
		/**
		 * When set, each header placed here through setHeader, setHeaderFrom, getHeaderTo or
		 * serialize is also switched with pojo(true).
		 */
		private static final byte FLG_ONLY_POJOS = 8;

        private static final MemoryStats _memstats = MemoryStats.getInstance();
        private final long _fieldBitmask[] = new long[1];
        private final DeserializationCallback _deserializationCallback = new DeserializationCallback();

        private UtlPool<com.prilavia.service.messages.PingResponse.Pojo> _pool;
        private boolean _initialized;
		private boolean _readonly;
		private boolean _dirty;
		private byte _flags;

    /**
     * Reachable only while bit 0x01 is set; getHeader hides any leftover reference when the bit is
     * clear.
     */
    private MessageHeader _usrHeader;

    public final boolean hasHeader() {
        return (this._fieldBitmask[0] & 0x01 /* Header */) != 0;
    }

    public final MessageHeader getHeader() {
        return hasHeader() ? _usrHeader : null;
    }

    /**
     * Copies through bytes: the header is synced, then to is cleared and deserialized from those
     * bytes, so to shares no objects with this Pojo. An absent header leaves to cleared.
     */
    public final void getHeaderTo(MessageHeader to) {
        to.clear();
        if (!hasHeader()) {
            return;
        }
        _usrHeader.sync();
        to.deserializeFrom(_usrHeader.getSerializedBuffer(), 0, _usrHeader.getSerializedBufferLength());
        // As in serialize(), under only-pojos the header is switched back with pojo(true) after
        // its bytes were used.
        if (isOnlyPojos()) {
            _usrHeader.pojo(true);
        }
    }
        
    /**
     * Calls acquire() before returning, so the caller holds its own reference while the Pojo keeps
     * the header too. It returns whatever _usrHeader holds, without checking bit 0x01.
     */
    public final MessageHeader takeHeader() {
        if (_usrHeader != null) {
            _usrHeader.acquire();
        }
        return _usrHeader;
    }
            
    /**
     * Assigning the current header does nothing, and null clears the field. A different header
     * replaces the old one, which is cleared but not disposed.
     */
    public final void setHeader(MessageHeader val) {
        if (_readonly) {
            throw new IllegalStateException("node is read only");
        }
        if (_usrHeader == val) {
            return;
        }
        if (val == null) {
            clearHeader();
        } else {
            if (_usrHeader != null) {
                _usrHeader.clear();
            }
            _usrHeader = val;
            if (isOnlyPojos()) {
                _usrHeader.pojo(true);
            }
            this._fieldBitmask[0] |= 0x01 /* Header */;
            this._dirty = true;
        }
    }

    /**
     * Always builds a fresh MessageHeader. An empty window leaves it blank but still marks the
     * header present, so an empty embedded header survives a round trip.
     */
    public final void setHeaderFrom(MessageHeader.Deserializer deserializer) {
        if (_readonly) {
            throw new IllegalStateException("node is read only");
        }
        if (deserializer == null) {
            clearHeader();
        } else {
            if (_usrHeader != null) {
                _usrHeader.clear();
            }
            _usrHeader = MessageHeader.create();
            if (deserializer.getSerializedLength() > 0) {
                _usrHeader.deserializeFrom(deserializer);
            }
            if (isOnlyPojos()) {
                _usrHeader.pojo(true);
            }
            this._fieldBitmask[0] |= 0x01 /* Header */;
            this._dirty = true;
        }
    }

    /**
     * Like setHeader, but calls acquire() on val so this Pojo holds its own reference to a header
     * the caller keeps using; the only-pojos switch is not applied on this path.
     */
    public final void lendHeader(MessageHeader val) {
        if (_readonly) {
            throw new IllegalStateException("node is read only");
        }
        if (_usrHeader == val) {
            return;
        }
        if (val == null) {
            clearHeader();
        } else {
            if (_usrHeader != null) {
                _usrHeader.clear();
            }                
            val.acquire();
            _usrHeader = val;
            this._fieldBitmask[0] |= 0x01 /* Header */;
            this._dirty = true;
        }
    }

    /**
     * Disposes the header, unlike the setters, which only clear a header they replace.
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
        this._fieldBitmask[0] &= ~0x01 /* Header */;
        this._dirty = true;
    }

        /**
         * Allocated once and reused. Presence comes from bit 0x02, and a present but null-valued
         * XString still reads as absent through getStatus.
         */
        private XString _usrStatus = XString.create();

    public final boolean hasStatus() {
        return (this._fieldBitmask[0] & 0x02 /* Status */) != 0;
    }

    public final XString getStatus() {
        return (hasStatus() && !_usrStatus.isNull()) ? _usrStatus : null;
    }

    /**
     * An absent or null status clears val rather than leaving its previous contents.
     */
    public final void getStatusTo(XString val) {
        if (!hasStatus() || _usrStatus.isNull()) {
            val.clear();
        } else {
            val.setValue(_usrStatus);
        }
    }
        
    /**
     * null clears the field; any other string, empty included, sets bit 0x02 and marks the Pojo
     * dirty.
     */
    public final void setStatusFrom(String val) {
        if (_readonly) {
            throw new IllegalStateException("node is read only");
        }
        if (val == null) {
            clearStatus();
            return;
        } 
        _usrStatus.setValue(val);
        if (!hasStatus()) {
            this._fieldBitmask[0] |= 0x02 /* Status */;
        }
        this._dirty = true;
    }

    public final void setStatusFrom(CharSequence val) {
        if (_readonly) {
            throw new IllegalStateException("node is read only");
        }
        if (val == null) {
            clearStatus();
            return;
        } 
        _usrStatus.setValue(val);
        if (!hasStatus()) {
            this._fieldBitmask[0] |= 0x02 /* Status */;
        }
        this._dirty = true;
    }

    /**
     * Stores the number through XString's long setter; a primitive has no null case, so this
     * always sets the field.
     */
    public final void setStatusFrom(long val) {
        if (_readonly) {
            throw new IllegalStateException("node is read only");
        }
        _usrStatus.setValue(val);
        if (!hasStatus()) {
            this._fieldBitmask[0] |= 0x02 /* Status */;
        }
        this._dirty = true;
    }

    public final void setStatusFrom(byte[] val, int offset, int len) {
        if (_readonly) {
            throw new IllegalStateException("node is read only");
        }
        if (val == null) {
            clearStatus();
        } else {
            _usrStatus.setValue(val, offset, len);
            if (!hasStatus()) {
                this._fieldBitmask[0] |= 0x02 /* Status */;
            }
            this._dirty = true;
        }
    }

    /**
     * A null XString, or one whose isNull is true, clears the field; otherwise its content reaches
     * _usrStatus through getTo.
     */
    public final void setStatusFrom(XString val) {
        if (_readonly) {
            throw new IllegalStateException("node is read only");
        }
        if (val == null || val.isNull()) {
            clearStatus();
        } else {
            val.getTo(_usrStatus);
            if (!hasStatus()) {
                this._fieldBitmask[0] |= 0x02 /* Status */;
            }
            this._dirty = true;
        }
    }
        
    public final void setStatusFrom(XStringDeserializer val) {
        if (_readonly) {
            throw new IllegalStateException("node is read only");
        }
        if (val == null) {
            clearStatus();
        } else {
            val.getTo(_usrStatus);
            if (!hasStatus()) {
                this._fieldBitmask[0] |= 0x02 /* Status */;
            }
            this._dirty = true;
        }
    }

    /**
     * clear(false) empties the reused XString. Clearing an absent status changes nothing, not even
     * _dirty.
     */
    public final void clearStatus() {
        if (_readonly) {
            throw new IllegalStateException("node is read only");
        }
        if (!hasStatus()) {
            return;
        }
        _usrStatus.clear(false);
        this._fieldBitmask[0] &= ~0x02 /* Status */;
        this._dirty = true;
    }
	    
	    /**
	     * Lifts read-only first so that clearHeader does not throw, then zeroes every presence
	     * bit, which makes the status read as absent. _dirty is set because the content changed.
	     */
	    public final void clear() {
			this._readonly = false;
			
			clearHeader();
		
	   		this._fieldBitmask[0] = 0;
			_dirty = true;
		}
	    
	    Pojo() {
			setCreated();
		}
	    
	    /**
	     * Same pool pattern as Serializer.create, with allocations reported for Pojos.
	     */
	    public final static Pojo create(boolean pvt) {
			final Pojo pojo = PingResponse._entityPojoPool.get(null);
			if (pvt) {
				pojo.setPrivate();
			} else {
				pojo.clearPrivate();
				_memstats.onEntityPojoAllocated(PingResponse.class, MemoryStats.EntityType.Message, !pojo.isCreated());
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
	     * Once set, every setter and clear method throws until clear() lifts it.
	     */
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
			this._dirty = false;
		}

	    public final void forceDirty() {
	        this._dirty = true;
	    }

	    public final boolean isDirty() {
			return this._dirty;
		}

	   
	    /**
	     * The header size comes from its Pojo when that is dirty and from its buffer otherwise,
	     * since the buffer is stale until the header syncs. The status size is its length(), the
	     * UTF-8 byte count.
	     */
	    public final int getSerializedLength() {
			// Absent fields add nothing, so an empty Pojo reports 0 and sync() sizes its
			// serializer to 0.
			int len = 0;
			
			if (hasHeader()) { 
				len += _usrHeader.hasDirtyPojo() ? 
					ProtobufUtil.varlenFieldSerializedLength(PingResponse.getHeaderFieldId(), _usrHeader.pojo().getSerializedLength())
			:		ProtobufUtil.varlenFieldSerializedLength(PingResponse.getHeaderFieldId(), _usrHeader.getSerializedBufferLength());
			}
					        			
	        if (hasStatus()) {
							len += ProtobufUtil.varlenFieldSerializedLength(PingResponse.getStatusFieldId(), _usrStatus.length());
	        }
        	  
	        return len;
		}
	  
	    /**
	     * Writes header then status into a serializer that must already be initialized, and
	     * returns done(), the total length. Absent fields are skipped, so an empty Pojo encodes to
	     * zero bytes.
	     */
	    public final int serialize(Serializer serializer) {
	        if (!serializer.isInitialized()) {
	            throw new IllegalArgumentException("serializer not initialized");
	        }
	        
	        if (hasHeader()) { 
		        serializer.header(_usrHeader);
		        // serializer.header synced the header to read its bytes; under only-pojos it is
		        // switched back with pojo(true).
		        if (isOnlyPojos()) {
		        	_usrHeader.pojo(true);
		        }
			}
								        			
	        if (hasStatus()) {
	                serializer.status(_usrStatus);
	        }
	                        
	        return serializer.done();
		}
	    
	    /**
	     * Starts from clear(), so fields missing from the bytes end up absent here. _initialized
	     * is set only if run() returns without throwing; _dirty stays true after clear(), and the
	     * entity's pojo() clears it afterwards.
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
	     * Drops content and _initialized together, so the entity's next pojo() call parses its
	     * buffer again instead of trusting this Pojo.
	     */
	    public final Pojo reset() {
			clear();
			_dirty = false;
			_initialized = false;
			return this;
		}
	    
	    public final Pojo init() {
			return reset();
		}
	    
	    public final Pojo setPool(UtlPool<Pojo> pool) {
			_pool = pool;
			return this;
		}
	    
	    public final UtlPool<Pojo> getPool() {
			return _pool;
		}
	    
	    /**
	     * Same disposal pattern as the serializer: CREATED is cleared and POOLED set before the
	     * instance goes back to its pool.
	     */
	    final void dispose() {
			clearCreated();
			if (_pool != null) {
				setPooled();
				_pool.put(this);
				if (!isPrivate()) {
					_memstats.onEntityPojoDisposed(PingResponse.class, MemoryStats.EntityType.Message, true);
				}
			}
		}
}
	
	
	// Per-thread helper for the header reflector: it scans an entity's bytes, decodes the first
	// header field into a reusable MessageHeader and stops the scan there. Flags are reset on each
	// run, so wasSet describes only the latest scan.
	private static final class HeaderDeserializer extends Deserializer.AbstractCallbackImpl {

		private static final byte FLG_WASRUN = 1;
		private static final byte FLG_WASSET = 1 << 1;
		
		private final com.prilavia.service.messages.MessageHeader _value = com.prilavia.service.messages.MessageHeader.create();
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
		
		
	    public final void handleHeader(com.prilavia.service.messages.MessageHeader.Deserializer val) {
			_value.deserializeFrom(val);
			setWasSet();
            _deserializer.stop();
		}
	}
	// Named access to the header field. With an initialized Pojo it reads the Pojo; otherwise it
	// scans the serialized bytes without building one.
	private final static RogNonTransactionalField<PingResponse, com.prilavia.service.messages.MessageHeader> _headerReflector = new RogNonTransactionalField<PingResponse, com.prilavia.service.messages.MessageHeader>("header", PingResponse.class, "header", com.prilavia.service.messages.MessageHeader.class, null) {

        private final static long serialVersionUID = 1L;
		
        // One helper per thread, because the decoded value lives inside the helper and
        // getResolvedFieldValue reads it after resolveFieldValue has run.
        private final ThreadLocal<HeaderDeserializer> _fieldDeserializer = new ThreadLocal<HeaderDeserializer>();
        
        private final HeaderDeserializer getFieldDeserializer() {
        	HeaderDeserializer fieldDeserializer = _fieldDeserializer.get();
        	if (fieldDeserializer == null) {
        		_fieldDeserializer.set(fieldDeserializer = new HeaderDeserializer());
        	}
        	return fieldDeserializer;
        }
        
        // The scan uses the entity's own deserializer, creating an empty buffer if needed so an
        // entity without bytes reports no header. The finally block disposes that deserializer
        // even when the scan throws.
        private final boolean resolveFieldValue(PingResponse node) {
        	if (node.hasPojo()) {
    			return node.pojo().hasHeader(); 
    		} else {
    			final Deserializer entityDeserializer = node.deserializer(true);
    			 try {
		    			final HeaderDeserializer fieldDeserializer = getFieldDeserializer();
		    			fieldDeserializer.run(entityDeserializer);
		 		        return fieldDeserializer.wasSet();
    			} finally {
    				node.disposeDeserializer();
    			}
    		}
        }
        
        // Must follow a successful resolveFieldValue on the same thread: without a Pojo it returns
        // whatever the last scan decoded.
        private final com.prilavia.service.messages.MessageHeader getResolvedFieldValue(PingResponse node) {
        	if (node.hasPojo()) {
    			return node.pojo().getHeader(); 
    		} else {
    			return getFieldDeserializer()._value;
    		}
        }

        
        public final void setValue(PingResponse node, com.prilavia.service.messages.MessageHeader value) {
            if (value == null) node.clearHeader();
            else node.setHeader(value);
        }

        public final boolean hasValue(PingResponse node) {
    		return resolveFieldValue(node);
        }
        
        public final com.prilavia.service.messages.MessageHeader getValue(PingResponse node) {
        	// Resolves then reads, so each call scans the bytes again when there is no Pojo.
        	return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        }

        // Header values have no text form here; callers get UnsupportedOperationException.
        public final boolean appendValueTo(PingResponse node, XString target) {
        	throw new UnsupportedOperationException();
        }
    };
	
    // Status counterpart of HeaderDeserializer, copying the first status field into a reusable
    // XString and stopping there.
    private final static class StatusDeserializer extends Deserializer.AbstractCallbackImpl {

        private final static byte FLG_WASRUN = 1;
        private final static byte FLG_WASSET = 1 << 1;
		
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

    

	    public final void handleStatus(XStringDeserializer val) {
	    	val.getTo(_value);
			setWasSet();
            _deserializer.stop();
	    }
	}
	// Same resolution as the header reflector, but values are exposed as String, and appendValueTo
	// writes the XString into target without building a String.
	private final static RogNonTransactionalField<PingResponse, String> _statusReflector = new RogNonTransactionalField<PingResponse, String>("status", PingResponse.class, "status", String.class, null) {

        private final static long serialVersionUID = 1L;

        private final ThreadLocal<StatusDeserializer> _fieldDeserializer = new ThreadLocal<StatusDeserializer>();
        
        private final StatusDeserializer getFieldDeserializer() {
        	StatusDeserializer fieldDeserializer = _fieldDeserializer.get();
        	if (fieldDeserializer == null) {
        		_fieldDeserializer.set(fieldDeserializer = new StatusDeserializer());
        	}
        	return fieldDeserializer;
        }

        private final boolean resolveFieldValue(PingResponse node) {
        	if (node.hasPojo()) {
				return node.pojo().hasStatus(); 
			} else {
				final Deserializer entityDeserializer = node.deserializer(true);
				 try {
	    			final StatusDeserializer fieldDeserializer = getFieldDeserializer();
	    			fieldDeserializer.run(entityDeserializer);
	 		        return fieldDeserializer.wasSet();
	 		        
	 			} finally {
					node.disposeDeserializer();
				}
			}
        }
        private final XString getResolvedFieldValue(PingResponse node) {
        	if (node.hasPojo()) {
        		return node.pojo().getStatus();
			} else {
				return getFieldDeserializer()._value;
			}
        }
        
        
        // Setting goes through the entity's setStatus and clearStatus, which build the Pojo.
        public final void setValue(PingResponse node, String value) {
            if (value == null) node.clearStatus();
            else node.setStatus(value);
        }

        public final boolean hasValue(PingResponse node) {
        	return resolveFieldValue(node);
        }
        
        public final String getValue(PingResponse node) {
        	final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
    		return val == null ? null : val.getValue();
        }

        public final boolean appendValueTo(PingResponse node, XString target) {
    		if (resolveFieldValue(node)) {	
    			target.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }
    };
	

	// Capitalised and lower-case names map to the same reflector, so either spelling finds it;
	// names outside this map fall back to reflection in the lookup methods below.
	private final static java.util.HashMap<String, IRogFieldReflector<PingResponse,?>> _fieldReflectors = new java.util.HashMap<String, IRogFieldReflector<PingResponse,?>>(2);
	
	// Read once from Config; it decides whether reset() also disposes the buffer, serializer and
	// deserializer.
	private final static boolean _conserveMemory;
	// Storage policy for this message type, fixed at class load; pojo(), saveMemory and the
	// deserializeFrom methods all branch on it.
	private final static AdmRuntime.DataStoragePolicy _storagePolicy;
	private final static MemoryStats _memstats;
	
	private final static PingResponsePoolFactory _pingResponseFactory;
	private final static PingResponsePojoPoolFactory _pingResponsePojoFactory;
	private final static PingResponseSerializerPoolFactory _pingResponseSerializerFactory;
	private final static PingResponseDeserializerPoolFactory _pingResponseDeserializerFactory;
	
	static final UtlPool<PingResponse> _entityPool;
	static final UtlPool<Pojo> _entityPojoPool;
	static final UtlPool<Serializer> _entitySerializerPool;
	static final UtlPool<Deserializer> _entityDeserializerPool;

	static {
		_fieldReflectors.put("Header", _headerReflector);
		_fieldReflectors.put("header", _headerReflector);
		_fieldReflectors.put("Status", _statusReflector);
		_fieldReflectors.put("status", _statusReflector);
		
		
			_conserveMemory = Config.conserveMemory();
			_storagePolicy = AdmRuntime.getDataStoragePolicyForMessages(PingResponse.class);
			_memstats = MemoryStats.getInstance();
			
			_pingResponseFactory = new PingResponsePoolFactory();
			
			_pingResponsePojoFactory = new PingResponsePojoPoolFactory();
			_pingResponseSerializerFactory = new PingResponseSerializerPoolFactory();
			_pingResponseDeserializerFactory = new PingResponseDeserializerPoolFactory();
			
				// Four threaded pools, for entities, Pojos, serializers and deserializers, each
				// with a receiver that reports dropped items as leaks.
				_entityPool = UtlPool.create("protobuf.entity", "PingResponseProtobufEntity.-100.4", _pingResponseFactory, AdmRuntime.configurePoolParams(PingResponse.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new PingResponsePoolEvictedItemReceiver());
				
				_entityPojoPool = 
								UtlPool.create("protobuf.entity.pojo", "PingResponseProtobufEntityPojo.-100.4", _pingResponsePojoFactory, AdmRuntime.configurePoolParams(Pojo.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new PingResponsePojoPoolEvictedItemReceiver());
										_entitySerializerPool = UtlPool.create("protobuf.entity.serializer", "PingResponseProtobufEntitySerializer.-100.4", _pingResponseSerializerFactory, AdmRuntime.configurePoolParams(Serializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new PingResponseSerializerPoolEvictedItemReceiver());
										_entityDeserializerPool = UtlPool.create("protobuf.entity.deserializer", "PingResponseProtobufEntityDeserializer.-100.4", _pingResponseDeserializerFactory, AdmRuntime.configurePoolParams(Deserializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new PingResponseDeserializerPoolEvictedItemReceiver());									
										}								

	

	
	// Set through setPool; dispose() returns the entity to a pool only when this is non-null.
	private UtlPool<PingResponse> _pool;

	
	// Owned encoded bytes; _serializedBufferLength, not the buffer's length, marks where valid
	// data ends.
	private IOBuffer _serializedBuffer;
	private int _serializedBufferLength;
	
	// Cached and reused across serializer() and deserializer() calls until disposed.
	private Serializer _serializer;
	private Deserializer _deserializer;

	// Created on the first pojo() call and kept even while uninitialized, which is why hasPojo
	// also checks isInitialized.
	private Pojo _pojo;
	


	
	
	// Package-private, so instances come from the pool factory; the entity registers itself as its
	// own message reflector and reports a fresh allocation.
	PingResponse(UUID id) {
		super((short)132, (short)132, (short)4, id, false);
		setMessageReflector(this);
		setMessage(4, this);
		_memstats.onEntityAllocated(PingResponse.class, MemoryStats.EntityType.Message, false);
	}
	
	public static PingResponse create() {
			return  MessageFactory.createPingResponse(); 
	}
		
	public static PingResponse create(UUID id) {
		return  MessageFactory.createPingResponse(id); 
	}
	
	@Deprecated
	public static PingResponse createFrom(ByteBuffer val) {
		return create().deserializeFrom(val);
	}
    
	@Deprecated
	public static PingResponse createFrom(byte[] val) {
		return create().deserializeFromByteArray(val);
	}
	
	// Joins two hex parts with a dash: toHexString(-132) gives the 32-bit two's complement
	// ffffff7c, so the result is ffffff7c-4.
	public static final XString getGlobalTypeString() {
		return XString.create(Integer.toHexString(-132) + "-" + Integer.toHexString(4));
	}

	
	// Grows the buffer to at least len and returns it. MemoryStats sees only capacity growth: the
	// old capacity is reported disposed and the new one allocated, while an unchanged capacity
	// reports nothing.
	private final IOBuffer serializedBuffer(int len) {
		final IOBuffer oldBuffer = _serializedBuffer;
		final int oldCapacity = oldBuffer != null ? oldBuffer.getCapacity() : 0;
		_serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, len, false);
		final int newCapacity = _serializedBuffer.getCapacity();
		if (newCapacity > oldCapacity) {
			if (oldBuffer != null) {
				_memstats.onEntityDataDisposed(PingResponse.class, MemoryStats.EntityType.Message, oldCapacity, true);
			}
			_memstats.onEntityDataAllocated(PingResponse.class, MemoryStats.EntityType.Message, newCapacity);
		}
		return _serializedBuffer;
	}
	
	public final boolean hasSerializedBuffer() {
		return _serializedBuffer != null;
	}
	
	@JsonIgnore
	public final  IOBuffer getSerializedBuffer() {
		return _serializedBuffer;
	}
	
	@Deprecated
	@JsonIgnore
	public final  IOBuffer getBackingBuffer() {
		return getSerializedBuffer();
	}
	
	final void setSerializedBufferLength(int val) {
		this._serializedBufferLength = val;
	}
	
	@JsonIgnore
	public final  int getSerializedBufferLength() {
		return _serializedBufferLength;
	}
	
	@Deprecated
	@JsonIgnore
	public final  int getSerializeToNativeLength() {
		return getSerializedBufferLength();
	}
	
	// Reuses the cached serializer, sizes the buffer to at least length and binds the serializer
	// to its start. With autoResizeTargetBuffer the entity becomes the sizer, so writes beyond the
	// buffer grow it; otherwise length must already be enough.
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
	
	public final  Serializer serializer(int minimumLength) {
		return serializer(minimumLength, true);
	}
	
	// Default starting size of 1024 bytes with growth enabled.
	public final Serializer serializer() {
		return serializer(1024, true);
	}

	
	// Called back by the serializer before each field write. A request within the current length
	// needs nothing; otherwise the new length is the request if it fits the capacity, else the
	// larger of the request and double the capacity. With capacity 1024, a request for 1500 gives
	// 2048 and one for 5000 gives 5000. The address is returned because ensureCapacity may hand
	// back a different buffer.
	public final long ensureCapacity(long addr, int capacity) {
		if (capacity <= _serializedBuffer.getLength()) {
			return addr;
		}
		int newLength = capacity <= _serializedBuffer.getCapacity() ? capacity : Math.max(capacity, _serializedBuffer.getCapacity() * 2);
		_serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, newLength, true);
		return _serializedBuffer.getNativeAddress();
	}
	
	// Binds the cached deserializer to [0, _serializedBufferLength) of the buffer. createBuffer
	// supplies an empty buffer for an entity that has none; without it a missing buffer is an
	// IllegalStateException.
	public final  Deserializer deserializer(boolean createBuffer) {
		if (!hasSerializedBuffer() && createBuffer) {
			serializedBuffer(0);
		}
		if (!hasSerializedBuffer()) {
			throw new IllegalStateException("no backing serialized buffer");
		}
		if (_deserializer == null) {
			_deserializer = Deserializer.create();
		}
		return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
	}
	
	public final  Deserializer deserializer() {
		return deserializer(false);
	}

	
	public final boolean hasPojo() {
		return _pojo != null && _pojo.isInitialized();
	}
	
	// True when the Pojo holds edits the buffer has not yet seen; sync() acts on this.
	public final boolean hasDirtyPojo() {
		return hasPojo() && _pojo.isDirty();
	}
	
	// Returns the Pojo, building it on first use. recordAsDirty runs on creation except under
	// SerializedAndPojo. An uninitialized Pojo parses the current buffer and is marked clean since
	// it matches those bytes, or starts empty but initialized when there is no buffer. With
	// onlyPojos, conserveMemory(OnlyPojo) then drops the buffer, serializer and deserializer and
	// forces the Pojo dirty so the next sync re-encodes it.
	public final  Pojo pojo(boolean onlyPojos) {
		if (_pojo == null) {
			if (_storagePolicy != AdmRuntime.DataStoragePolicy.SerializedAndPojo) {
				recordAsDirty();
			}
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
				_pojo.clearDirty();
			} else {
				_pojo.setInitialized();
			}
			
			// A read-only entity passes that state on to a Pojo built after setAsReadOnly.
			if (super.readOnly) {
				_pojo.setAsReadOnly();
			}
		}
		if (onlyPojos) {
			conserveMemory(AdmRuntime.DataStoragePolicy.OnlyPojo);
		}
		return _pojo;
	}
	
	// Under OnlyPojo and SerializedOrPojo every access through this method discards the serialized
	// buffer; the other policies keep both forms.
	public final  Pojo pojo() {
		return pojo(_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo || _storagePolicy == AdmRuntime.DataStoragePolicy.SerializedOrPojo);
	}
	
	// Reports the freed capacity and zeroes the length so later reads see no bytes.
	public final void disposeSerializedBuffer() {
		if (hasSerializedBuffer()) {
			final int capacity = _serializedBuffer.getCapacity();
			_serializedBuffer.dispose();
			_memstats.onEntityDataDisposed(PingResponse.class, MemoryStats.EntityType.Message, capacity, true);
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
	
	public final  void disposeDeserializer() {
		if (_deserializer != null) {
			_deserializer.dispose();
			_deserializer = null;
		}
	}
	// With sync true, Pojo edits are first encoded into the buffer so they survive the Pojo's
	// disposal.
	public final  void disposePojo(boolean sync) {
		if (sync) {
			sync();
		}
		if (_pojo != null) {
			_pojo.dispose();
			_pojo = null;
		}
	}
	public final  void disposePojo() {
		disposePojo(false);
	}
	

	// OnlySerialized syncs before disposing the Pojo so edits reach the bytes. OnlyPojo builds the
	// Pojo from the bytes if needed before dropping them, then forces it dirty so sync() will
	// rebuild bytes. SerializedOrPojo drops the bytes only when an initialized Pojo already holds
	// the content.
	private final void conserveMemory(AdmRuntime.DataStoragePolicy policy) {
		switch (policy) {		
			case OnlySerialized: {
				sync();
				disposeSerializer();
				disposeDeserializer();
				disposePojo(false);
			} break;
			case OnlyPojo: {
				disposeSerializer();
				disposeDeserializer();
				if (_pojo == null || !_pojo.isInitialized()) {
					// pojo(false) here does not re-enter conserveMemory, which pojo(true) would.
					pojo(false);
				}
				disposeSerializedBuffer();
				_pojo.forceDirty();
			} break;
			case SerializedOrPojo: {
				disposeSerializer();
				disposeDeserializer();
				if (_pojo != null && _pojo.isInitialized()) {
					disposeSerializedBuffer();
					_pojo.forceDirty();
				}
			} break;
		}
	}
	
	// With disposeMembers the Pojo and buffer are released; otherwise the Pojo is reset and the
	// buffer keeps its capacity, with the length zeroed so it reads as empty. Read-only is lifted
	// in both cases.
	public final void clear(boolean disposeMembers) {
		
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
		super.readOnly = false;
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
	
	// Whether members are disposed follows the conserveMemory setting read at class load.
	public final void reset() {
		reset(_conserveMemory);
	}
	

	
	// Writes through the shared MessageFactory mapper; checked exceptions are wrapped in
	// RuntimeException and runtime ones rethrown as they are.
	public final String serializeToRawJson() {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
           	MessageFactory.mapper.writeValue(baos, this);
            return new String(baos.toByteArray(),"utf-8");
        } catch (Exception ex) {
			if (ex instanceof RuntimeException) {
				throw (RuntimeException)ex;
			} else {
				throw new RuntimeException(ex);
			}
		}
	}
	
	
	// Syncs, then appends this entity's encoded bytes, with no tag or length prefix, to another
	// serializer; returns the byte count.
	public final int serializeTo(Serializer serializer) {
		sync();
		if (hasSerializedBuffer()) {
        	serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
        }
		return _serializedBufferLength;
	}
	
	// Jackson updates this instance through its annotated setters, which fill the Pojo; any
	// failure is wrapped in RuntimeException.
	public final PingResponse deserializeFromRawJson(String json) {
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

	// Resets the Pojo so it will reparse, then copies the deserializer's window into the entity's
	// own buffer at offset 0. The length is assigned inside the argument so serializedBuffer is
	// sized to it.
	public final PingResponse deserializeFrom(Deserializer deserializer) {
        if (!deserializer.isInitialized()) {
            throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
        }
        if (_pojo != null) {
			_pojo.reset();
		}
		_serializedBufferLength = 0;        
        if (deserializer != null) {
        	deserializer.getTo(
        			serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength())
        			, 0);
        
        }
        // Under OnlyPojo the copied bytes are parsed at once and then discarded by pojo(true).
        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
			pojo(true);
        }
        return this;
	}
	

    // Syncs the source first so its pending Pojo edits are included, then copies its bytes.
    public final PingResponse deserializeFrom(PingResponse val) {
		val.sync();
		return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
	}

	// Takes buffer as the serialized buffer by reference after disposing the old one, so the
	// entity then disposes it with disposeSerializedBuffer; len marks the valid bytes.
	public final PingResponse wrap(IOBuffer buffer, int len) {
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

	
	// The copy is cleared and filled from this entity's synced bytes, then
	// copyCopyableFieldsToCopy runs. Under OnlyPojo, pojo(true) drops the buffer that sync just
	// built so this entity returns to pojo-only storage.
	public final void copyInto(PingResponse copy) {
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
	
	// The one place Pojo edits become bytes: a dirty Pojo is encoded into a serializer sized
	// exactly to getSerializedLength with growth off, and done()'s length is stored. An entity
	// with neither a dirty Pojo nor a buffer gets an empty buffer so byte-level output has
	// something to copy.
	public final void sync() {
		if (hasDirtyPojo()) {
			_serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
			_pojo.clearDirty();
		} else if (!hasSerializedBuffer()) {
			serializedBuffer(0);
		}
	}
	
	public final byte[] serializeToByteArray() {
		sync();
		// The array is allocated after sync so it matches the encoded length exactly.
		final byte[] array = new byte[_serializedBufferLength];
		serializeTo(array, 0);
		return array;
	}
	public final int serializeTo(byte[] array, int offset) {
		sync();
		// Checks room before copying: with offset 10 into a 20-byte array, a 12-byte encoding
		// fails because only 10 bytes remain.
		if (_serializedBufferLength > (array.length - offset)) {
			throw new IllegalArgumentException("array too small");
		}
		if (hasSerializedBuffer()) {
			_serializedBuffer.getTo(0, array, offset, _serializedBufferLength);
		}
		return _serializedBufferLength;
	}
	
	public final ByteBuffer serializeToByteBuffer() {
		sync();
		final ByteBuffer buffer = ByteBuffer.allocate(_serializedBufferLength);
		serializeTo(buffer);
		return buffer;
	}
	
	
		public final int serializeTo(ByteBuffer buffer) {
		sync();
		if (_serializedBufferLength > (buffer.capacity() - buffer.position())) {
			throw new IllegalArgumentException("buffer too small");
		}
		// The limit is set to the end of the region about to be filled, position plus the encoded
		// length.
		buffer.limit(buffer.position() + _serializedBufferLength);
		if (hasSerializedBuffer()) {
			_serializedBuffer.getTo(0, buffer, _serializedBufferLength);
		}
		return _serializedBufferLength;
	}
	
	public final IOBuffer serializeToIOBuffer(boolean useNative) {
		sync();
		// Allocated to exactly the encoded length, then filled from offset 0.
		final IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
		serializeTo(buffer, 0);
		return buffer;
	}
	
	
		public final int serializeTo(IOBuffer buffer, int offset) {
		sync();
		if (_serializedBufferLength > (buffer.getLength() - offset)) {
			throw new IllegalArgumentException("buffer too small");
		}
		if (hasSerializedBuffer()) {
			_serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
		}
		return _serializedBufferLength;
	}
	
	public final int serializeTo(IOElasticBuffer buffer, int offset) {
		sync();
		// Grows the elastic buffer's length to cover offset plus the encoding, then writes into
		// the backing buffer at the elastic buffer's own offset plus offset.
		buffer.setLength(offset + _serializedBufferLength);
		return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
	}
	
	// Creates a packet and copies the encoded bytes into its body through serializeTo(PktPacket).
	public final PktPacket serializeToPacket() {
		final PktPacket packet = PktFactory.getInstance().createPacket(257);
		serializeTo(packet);
		return packet;
	}
	
	public final int serializeTo(PktPacket packet) {
		sync();
		if (hasSerializedBuffer()) {
			packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
		}
		return _serializedBufferLength;
	}
	
	
				public final int serializeTo(long addr, int offset) {
		sync();
		if (hasSerializedBuffer()) {
			_serializedBuffer.getTo(0, addr, offset, _serializedBufferLength);
		}
		return _serializedBufferLength;
	}
				@Deprecated
	public final int serializeToNative(long addr, int offset) {
		return serializeTo(addr, offset);
	}

	
	public final String serializeToJson() {
		return serializeToRawJson();
	}
	
	public final PingResponse deserializeFromByteArray(byte[] array) {
		return deserializeFrom(array, 0, array.length);
	}

	
	// A null array leaves the entity empty with length 0; otherwise len bytes from offset are
	// copied into the owned buffer.
	public final PingResponse deserializeFrom(byte[] array, int offset, int len) {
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

	public final PingResponse deserializeFromByteBuffer(ByteBuffer buffer) {
		return deserializeFrom(buffer);
	}
	
	public final PingResponse deserializeFrom(ByteBuffer buffer) {
		if (_pojo != null) {
			_pojo.reset();
		}
		// Copies remaining() bytes starting at the buffer's position into the owned buffer.
		_serializedBufferLength = buffer != null ? buffer.remaining() : 0;
		if (buffer != null) {
			serializedBuffer(_serializedBufferLength).putFrom(0, buffer, buffer.position(), _serializedBufferLength);
		}
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}
	
	public final PingResponse deserializeFrom(IOBuffer buffer, int offset, int len) {
		if (_pojo != null) {
			_pojo.reset();
		}
		_serializedBufferLength = buffer != null ? len : 0;
		if (buffer != null) {
			serializedBuffer(len).putFrom(0, buffer, offset, len);
		}
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}
	
	public final PingResponse deserializeFrom(IOElasticBuffer buffer, int offset, int len) {
		return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len);
	}
	
	public final PingResponse deserializeFromPacket(PktPacket packet) {
		return deserializeFrom(packet);
	}
	
	// Reads the whole body, and the packet is disposed in every case, failures included, so
	// callers must not use it afterwards.
	public final PingResponse deserializeFrom(PktPacket packet) {
		try {
			final IOElasticBuffer buffer = packet.getBody().getBuffer();
			return deserializeFrom(buffer, 0, buffer.getLength());
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			packet.dispose();
		}
	}
	
	
	    // Copies len bytes from native memory at addr plus offset into the owned buffer.
	    public final PingResponse deserializeFrom(long addr, int offset, int len) {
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
	public final PingResponse deserializeFromNative(long addr, int offset, int len) {
		return deserializeFrom(addr, offset, len);
	}

	public final PingResponse deserializeFromJson(String json) {
		deserializeFromRawJson(json);
		return this;
	}

	protected final boolean isPooled() {
		return false;
	}

	// Takes a new entity from the factory and fills it through copyInto, so the copy holds its own
	// buffer.
	public final PingResponse copy() {
		PingResponse copy = create();
		copyInto(copy);
		return copy;
	}
	
	public boolean needsSync() {
		return false;
	}
	
	// True for a reflector name or for any path UtlReflection can resolve on message.
	public final boolean fieldExists(Object message, String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
    
		return _fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name);
    }

    
    // Reflector names are always reflectable. Otherwise the resolved return type decides: unknown
    // and array types are not, while enums, primitives, Date, Currency, String and XString
    // subtypes are.
    public final boolean isFieldReflectable(Object message, String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
		
        if (_fieldReflectors.containsKey(name)) return true;
        
        final Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name);
        if (c == null || c.isArray()) {
            return false;
        } else if (c.isEnum() || c.isPrimitive()) {
    		return true;
    	} else if (c == Date.class ||
    		c == Currency.class ||
    		c == String.class ||
    		XString.class.isAssignableFrom(c)) {
    		return true;
    	} else {
    		return false;
    	}
    }
	
   
    public final String getFieldValueAsString(Object message, String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
		
        return getFieldValueAsString(message, name.split("\\."));
    }
    // A path with several components is resolved by reflection from this entity. A single name
    // must be a reflector key, or the result is null.
    public final String getFieldValueAsString(Object message, String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		
        if (pathComponents.length != 1) {
        	final Object object = UtlReflection.getProperty(this, 0, pathComponents);
            return object == null ? null : String.valueOf(object);
        }
        
        final IRogFieldReflector<PingResponse, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        if (reflector != null) {
        	final Object val = reflector.getValue(this);
        	return val != null ? val.toString() : null;
        } else {
            return null;
        }
    }

    public final XString getFieldValueAsRawString(Object message, String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
		
        return getFieldValueAsRawString(message, name.split("\\."));
    }
	
    // Same lookup as getFieldValueAsString, with the result wrapped in a new XString.
    public final XString getFieldValueAsRawString(Object message, String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		
        if (pathComponents.length != 1) {
        	final Object object = UtlReflection.getProperty(this, 0, pathComponents);
            return object == null ? null : XString.create(object.toString());
        }
        
        final IRogFieldReflector<PingResponse, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        if (reflector != null) {
        	final Object val = reflector.getValue(this);
        	return val != null ? XString.create(val.toString()) : null;
        } else {
            return null;
        }
    }
	
	
    public final boolean appendFieldValueTo(Object message, String name, XString target) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
		
        return appendFieldValueTo(message, name.split("\\."), target);
    }
    // Returns whether anything was appended; single names use the reflector's appendValueTo, which
    // throws for the header.
    public final boolean appendFieldValueTo(Object node, String[] pathComponents, XString target) {
        if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");

		if (pathComponents.length != 1) {
			final Object object = UtlReflection.getProperty(this, 0, pathComponents);
			if (object == null) {
				return false;
			}
			target.append(object.toString());
			return true;
		}
        
        final IRogFieldReflector<PingResponse, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        if (reflector != null) {
            return reflector.appendValueTo(this, target);
        } else {
            return false;
        }
    }

    
    public final IStoreObject.EncodingType getContentEncodingType() {
        return IStoreObject.EncodingType.Protobuf;
    }

    public final PktPacket serialize() {
    	return serializeToPacket();
    }
    
    public final PingResponse deserialize(PktPacket packet) {
    	return deserializeFromPacket(packet);
    }

    public final IStoreObject setFieldValue(int id, Object val) {
        return this;
    }

    
    // Both getters go through pojo(), so visiting builds the Pojo.
    protected final void visitFields(RogGraphVisitor visitor) {
    	visitField(visitor, "header", getHeader());
			visitField(visitor, "status", getStatus());
		
    }
    
    // Marks an existing Pojo too; a Pojo built later picks the state up in pojo().
    public final void setAsReadOnly() {
		super.setAsReadOnly();
		if (_pojo != null) {
			_pojo.setAsReadOnly();
		}
	}
    
    // SerializedAndPojo normally keeps both forms, so saving memory maps it to OnlySerialized;
    // every other policy is applied as it is.
    public final void saveMemory() {
        conserveMemory(_storagePolicy == AdmRuntime.DataStoragePolicy.SerializedAndPojo ? AdmRuntime.DataStoragePolicy.OnlySerialized : _storagePolicy);
    }
 
    // super.dispose returns the remaining count. At zero a pooled entity goes back to its pool,
    // and a negative count on a pooled entity means a second dispose.
    public int dispose() {
    	final int count = super.dispose();
		if (count < 0 && _pool != null) {
			throw new IllegalStateException("attempt to dispose an already disposed entity");
		}
		if (count == 0 && _pool != null) {
			_pool.put(this);
			_memstats.onEntityDisposed(PingResponse.class, MemoryStats.EntityType.Message, true);
		}
		return count;
    }
    
	// Reports a reused allocation to MemoryStats after the base class takes the new id.
	public void undispose(UUID id) {
		super.undispose(id);
		_memstats.onEntityAllocated(PingResponse.class, MemoryStats.EntityType.Message, true);		
	}

	
	// Wire field number, used in each header tag as 32752 << 3 | 2.
	public static final int getHeaderFieldId() {
		return 32752;
	}

	// Jackson uses this as the header setter; like every accessor below, it works through pojo().
	@JsonProperty(value = "header", required = false)
	public final void setHeader(MessageHeader val) {
		pojo().setHeader(val);
	}
    
	public final void lendHeader(MessageHeader val) {
		pojo().lendHeader(val);
	}
	@JsonProperty(value = "header", required = false)
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	public final MessageHeader getHeader() {
		return pojo().getHeader();
	}
	@JsonIgnore
	public final void getHeaderTo(MessageHeader to) {
		pojo().getHeaderTo(to);
	}
	
	// The caller receives an acquired reference to the header while the Pojo keeps its own.
	public final MessageHeader takeHeader() {
		return pojo().takeHeader();
	}
	
	public final boolean hasHeader() {
		return pojo().hasHeader();
	}
	
	public final void clearHeader() {
		pojo().clearHeader();
	}
	// Wire field number for status, one below the header's.
	public static final int getStatusFieldId() {
		return 32751;
	}

	@JsonProperty(value = "status", required = false)
	public final void setStatus(String val) {
		pojo().setStatusFrom(val);
	}

		@JsonProperty(value = "status", required = false)
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	public final String getStatus() {
		// Returns the String value of the Pojo's XString, or null when the status is absent.
		return (!hasStatus()) ? null : pojo()._usrStatus.getValue();
	}

	// A null, value-less or null-valued XString clears the status; any other must be immutable, or
	// an IllegalArgumentException is thrown before anything changes.
	@JsonIgnore
	public final void lendStatus(XString val) {
		if (val == null || !val.hasValue() || val.isNull()) {
			setStatus((String)null);
		} else {
			if (!val.isImmutable()) {
				throw new IllegalArgumentException("value is mutable");
			}
			pojo().setStatusFrom(val);
		}
	}

		@JsonIgnore
	public final void setStatusFrom(long val) {
		pojo().setStatusFrom(val);
			}
		@JsonIgnore
	@SuppressWarnings("unchecked")
	public final <T extends XString> T getStatusTo(IXStringFactory<T> factory) {
		final T to = factory.create(false);
		pojo().getStatusTo(to);
		return to;
	}

	@JsonIgnore
	public final void setStatusFrom(XString val) {
		pojo().setStatusFrom(val);
	}
	@JsonIgnore
	public final void getStatusTo(XString val) {
		pojo().getStatusTo(val);
	}
	// Returns the Pojo's own XString rather than a copy, so later edits to the status show through
	// it.
	@JsonIgnore
	public final XString getStatusUnsafe() {
		return pojo().getStatus();
	}

	public final boolean hasStatus() {
		return pojo().hasStatus();
	}
	
	public final void clearStatus() {
		pojo().clearStatus();
	}
	// Splits on dots; only single-component names are supported.
	public final static <T> IRogFieldReflector<PingResponse, T> getFieldReflector(String name) {
		if (name == null) throw new IllegalArgumentException("name cannot be null");
		
		return getFieldReflector(name.split("\\."));
	}
    @SuppressWarnings("unchecked")
	public final static <T> IRogFieldReflector<PingResponse, T> getFieldReflector(String[] pathComponents) {
		if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		
		if (pathComponents.length != 1) {
			throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
		}
        
        return (IRogFieldReflector<PingResponse, T>)_fieldReflectors.get(pathComponents[0]);
    }

	
	

	// Direct map lookup without splitting; names outside the reflector map give null.
	public final Object getQueryFieldValue(String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
    
        final IRogFieldReflector<PingResponse, ?> reflector = _fieldReflectors.get(name);
        return reflector != null ? reflector.getValue(this) : null;
	}

	
	


	// Resets the entity using the configured disposal choice before it is handed out again.
	public final PingResponse init() {
		reset();
		return this;
	}
	public final PingResponse setPool(UtlPool<PingResponse> pool) {
		_pool = pool;
		return this;
	}

	public final UtlPool<PingResponse> getPool() {
		return _pool;
	}
	// Builds a fresh mapper that auto-detects nothing, so only the @JsonProperty members, header
	// and status, are written. Dates use yyyyMMdd-HH:mm:ss.SSS in GMT, and indentation follows
	// nv.indent.json, off by default. With includeMetadata the payload is wrapped, for example
	// {"metadata":{...}, "data":{...}} with the default names.
	public final String toJsonString(boolean includeMetadata, String metadataObjectName, String payloadObjectName) {
		ObjectMapper mapper = new ObjectMapper();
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
		DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		mapper.setDateFormat(dateFormat);
		
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
        	if (includeMetadata) {
            	StringBuffer sb = new StringBuffer();
            	sb.append("{\"").append(metadataObjectName == null ? "metadata" : metadataObjectName).append("\":");
            	sb.append(metadataToJsonString()).append(",");
            	sb.append(indent ? "\n" : " ");
            	sb.append("\"").append(payloadObjectName == null ? "data" : payloadObjectName).append("\":");
            	sb.append(indent ? "\n" : " ");
            	// The prefix goes out before the payload so the mapper's output lands inside the
            	// wrapper; the closing brace is added afterwards.
            	baos.write(sb.toString().getBytes("utf-8"));
            }
            
            mapper.writeValue(baos, this);
            
            if (includeMetadata) {
            	baos.write((indent ? "\n}" : "}").getBytes("utf-8"));
            }
            
            return new String(baos.toByteArray(),"utf-8");
        } catch (Exception ex) {
			if (ex instanceof RuntimeException) {
				throw (RuntimeException)ex;
			} else {
				throw new RuntimeException(ex);
			}
		}
	}
	
	public final String toJsonString() {
		return toJsonString(false, null, null);
	}
			
	 
	public final String toString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		final StringBuilder builder = new StringBuilder();
		// Prints the base description, then the present fields in braces; the counter c puts a
		// comma only before the second field, as in {Header=...,Status=OK}.
		builder.append(super.toString()).append(" {");
		int c = 0;
		
			
		if (hasHeader()) {
			final MessageHeader v = getHeader();
			
			
				
				builder
					.append(0 == c++ ? "" : ",")
					.append("Header=")
					.append(v);
				
		}
			
		if (hasStatus()) {
			final String v = getStatus();
			
			
				
					builder
						.append(0 == c++ ? "" : ",")
							.append("Status=")
							.append(v);
			
		}
		
		builder.append("}");
		return builder.toString();
	}

    // Shared zero-length array, so callers need not allocate a new one each time.
    public static final PingResponse[] EMPTY_ARRAY = new PingResponse[0];
}
