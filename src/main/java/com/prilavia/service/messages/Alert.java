/*
 * Holds an alert whose eight fields live as protobuf-encoded bytes in a native buffer, as decoded
 * values in a pooled Pojo, or in both, and converts between the two on demand. Every public
 * accessor goes through pojo(), which decodes the bytes the first time it is needed. sync()
 * re-encodes a dirty Pojo through the Serializer, which writes tags, lengths and values straight
 * to a native address and can grow the buffer, with the message acting as its BufferSizer. The
 * Deserializer walks those bytes and reports each field to a Callback, which fills a Pojo or, in
 * the per-field reflectors, reads one field without decoding the rest. A per-type storage policy
 * decides which form is kept, and every helper object comes from and returns to a pool whose use
 * is counted in memory statistics.
 */
package com.prilavia.service.messages;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.prilavia.config.Config;
import com.prilavia.io.IIOBufferBackedEntity;
import com.prilavia.io.IOBuffer;
import com.prilavia.io.IOElasticBuffer;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.pkt.PktFactory;
import com.prilavia.pkt.PktPacket;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogFieldReflector;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.impl.RogNode;
import com.prilavia.rog.impl.RogNonTransactionalField;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;
import com.prilavia.util.UtlReflection;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.HashMap;

/**
 * Implements the IAlert accessors on top of a RogNode. The JSON property order fixes the sequence
 * in which Jackson writes the eight fields. The BufferSizer interface lets the message grow its
 * own serialized buffer while its serializer is writing into it.
 */
@com.prilavia.adm.runtime.annotations.AdmGenerated(encoding="protobuf", compatLevel="5.0.0", admVersion="nvx-rumi-adm v4.0 (build 579)", date="2/13/25 9:50 PM", buildInfo="nvx-eagle-3.0.21 Protobuf Encoding")
@com.prilavia.adm.runtime.annotations.AdmFactoryInfo(factoryClass = MessageFactory.class, vfid=132, ofid=132, typeId=8)
@JsonPropertyOrder({ "timestamp", "severity", "header", "agentInfo", "classifier", "desc", "stackTrace", "headline" })
public final class Alert extends RogNode implements IAlert, IIOBufferBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, com.prilavia.util.UtlPool.Item<Alert>, com.prilavia.adm.runtime.AdmRuntime.BufferSizer {

    // Carries the id for a new Alert into the pool factory and reports back whether the factory
    // had to build one. init resets wasCreated, so a reused argument object always starts out
    // false.
    @SuppressWarnings("unused")
    static final class AlertPoolFactoryItemCreateArgument {
        com.eaio.uuid.UUID id;
        boolean wasCreated;
        AlertPoolFactoryItemCreateArgument init(com.eaio.uuid.UUID id) {
            this.id = id;
            this.wasCreated = false;
            return this;
        }
    }

    // Builds Alerts for the message pool. The argument handed to the pool's get must be an
    // AlertPoolFactoryItemCreateArgument, because createItem casts it without a check. Setting
    // wasCreated lets the caller tell a freshly built Alert from one the pool handed back.
    private final static class AlertPoolFactory implements com.prilavia.util.UtlPool.Factory<Alert> {
        @Override public final Alert createItem(Object object) {
            AlertPoolFactoryItemCreateArgument arg = (AlertPoolFactoryItemCreateArgument)object;
            arg.wasCreated=true;
            return new Alert(arg.id);
        }
        @Override public final Alert[] createItemArray(int size) {
            return new Alert[size];
        }
    }

    // Runs when the message pool evicts an Alert. The eviction is counted as a leaked message
    // entity in the memory statistics.
    private final static class AlertPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<Alert> {
        @Override public final void process(Alert evictedItem) {
            _memstats.onEntityLeaked(Alert.class, com.prilavia.memory.MemoryStats.EntityType.Message);
        }
    }

    // The Pojo, Serializer and Deserializer factories ignore the create argument, which is why
    // their create methods can call the pool's get with null.
    private final static class AlertPojoPoolFactory implements com.prilavia.util.UtlPool.Factory<Alert.Pojo> {
        @Override public final Alert.Pojo createItem(Object object) { return new Alert.Pojo(); }
        @Override public final Alert.Pojo[] createItemArray(int size) {
            return new Alert.Pojo[size];
        }
    }

    // Counts a pojo evicted from its pool as leaked.
    private final static class AlertPojoPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<Alert.Pojo> {
        @Override public final void process(Alert.Pojo evictedItem) {
            Alert._memstats.onEntityPojoLeaked(Alert.class, com.prilavia.memory.MemoryStats.EntityType.Message);
        }
    }

    // Builds serializers for the serializer pool.
    private final static class AlertSerializerPoolFactory implements com.prilavia.util.UtlPool.Factory<Alert.Serializer> {
        @Override public final Alert.Serializer createItem(Object object) { return new Alert.Serializer(); }
        @Override public final Alert.Serializer[] createItemArray(int size) {
            return new Alert.Serializer[size];
        }
    }

    // Counts a serializer evicted from its pool as leaked.
    private final static class AlertSerializerPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<Alert.Serializer> {
        @Override public final void process(Alert.Serializer evictedItem) {
            Alert._memstats.onEntitySerializerLeaked(Alert.class, com.prilavia.memory.MemoryStats.EntityType.Message);
        }
    }

    // Builds deserializers for the deserializer pool.
    private final static class AlertDeserializerPoolFactory implements com.prilavia.util.UtlPool.Factory<Alert.Deserializer> {
        @Override public final Alert.Deserializer createItem(Object object) { return new Alert.Deserializer(); }
        @Override public final Alert.Deserializer[] createItemArray(int size) {
            return new Alert.Deserializer[size];
        }
    }

    // Counts a deserializer evicted from its pool as leaked.
    private final static class AlertDeserializerPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<Alert.Deserializer> {
        @Override public final void process(Alert.Deserializer evictedItem) {
            Alert._memstats.onEntityDeserializerLeaked(Alert.class, com.prilavia.memory.MemoryStats.EntityType.Message);
        }
    }

    // Appends protobuf-encoded fields to memory at a native address. _addr is the start of the
    // target, and _len is both the number of bytes written so far and the next write offset. Each
    // field method writes a varint tag (the field number shifted left by 3, ORed with the wire
    // type), then either the value or a length prefix followed by the payload. When a sizer is
    // set, each write first asks it for enough room and adopts the address it returns, because the
    // target may move. Without a sizer, the caller must size the target beforehand.
    public static final class Serializer implements com.prilavia.util.UtlPool.Item<Serializer>, com.prilavia.adm.runtime.AdmRuntime.BufferSizer {
        /**
         * Nested serializers are taken as private pool items, so they are left out of the memory
         * statistics.
         */
        private final MessageHeader.Serializer _headerSerializer = MessageHeader.Serializer.create(true);
        private final AgentInfo.Serializer _agentInfoSerializer = AgentInfo.Serializer.create(true);
        /**
         * Bits in _flags. CREATED marks an instance built by the constructor and not yet disposed.
         * POOLED marks one sitting in its pool. PRIVATE marks one whose allocation and disposal
         * are not counted in memory statistics.
         */
        private final static byte FLG_CREATED = 0x1;
        private final static byte FLG_POOLED = 0x2;
        private final static byte FLG_PRIVATE = 0x4;
        private final static com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();
        /**
         * Set only by init(Alert), so that done() can store the final length back into the owning
         * message.
         */
        private Alert _entity;
        private int _len;
        private long _addr;
        /**
         * Grows the target when a write would pass its end. dispose clears it, so a pooled
         * serializer never resizes a message it no longer serves.
         */
        private com.prilavia.adm.runtime.AdmRuntime.BufferSizer _sizer;
        private com.prilavia.util.UtlPool<Serializer> _pool;
        private byte _flags;

        /**
         * Marks a newly built instance, so create can tell it apart from one reused out of the
         * pool.
         */
        Serializer() {
            setCreated();
        }

        /**
         * Takes a serializer from the pool and sets or clears the private flag before returning
         * it. For a non-private one, the allocation is recorded, and the last argument is true
         * when isCreated is false, meaning the instance has been disposed since it was built and
         * is now being reused. The pooled flag is cleared because the item has left the pool.
         */
        public final static Serializer create(boolean pvt) {
            final Serializer serializer = _entitySerializerPool.get(null);
            if(pvt) {
                serializer.setPrivate();
            } else {
                serializer.clearPrivate();
                _memstats.onEntitySerializerAllocated(Alert.class, com.prilavia.memory.MemoryStats.EntityType.Message, !serializer.isCreated());
            }
            return serializer.clearPooled();
        }

        /**
         * Defaults to a non-private serializer, so its allocation is counted.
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
            _flags &= (~FLG_CREATED);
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
            _flags &= (~FLG_POOLED);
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
            _flags &= (~FLG_PRIVATE);
            return this;
        }

        /**
         * Asks the sizer for room for val bytes in total, measured from the start of the target,
         * and moves _addr to wherever the sizer placed the buffer. It does nothing without a
         * sizer, in which case the target must already be large enough.
         */
        private final void ensureCapacity(int val){
            if(_sizer != null) {
                _addr = _sizer.ensureCapacity(_addr, val);
            }
        }

        /**
         * Targets the message's serialized buffer from offset 0, so any earlier content is
         * overwritten, and remembers the message. _entity is assigned after the address-based init
         * because that init sets _entity to null.
         */
        final Serializer init(Alert entity) {
            this.init(entity.getSerializedBuffer(), 0);
            _entity = entity;
            return this;
        }

        /**
         * Points the serializer at raw memory that already holds len bytes, so later field writes
         * append after them; init(addr, 0) starts an empty message. Any owning message is
         * forgotten, so done() will no longer update one.
         */
        public final Serializer init(long addr, int len) {
            _entity = null;
            _len = len;
            _addr = addr;
            return this;
        }

        /**
         * Appends after the first len bytes already in the buffer, using its native address.
         */
        public final Serializer init(IOBuffer buffer, int len) {
            return init(buffer.getNativeAddress(), len);
        }

        /**
         * Starts writing at the buffer's first byte.
         */
        public final Serializer init(IOBuffer buffer) {
            return init(buffer.getNativeAddress(), 0);
        }

        /**
         * With a sizer set, every field write calls ensureCapacity with the total length it will
         * reach. Alert.serializer sets the message itself as the sizer when auto-resizing is
         * requested.
         */
        public final Serializer setSizer(com.prilavia.adm.runtime.AdmRuntime.BufferSizer sizer) {
            _sizer = sizer;
            return this;
        }

        public final boolean hasSizer() {
            return _sizer != null;
        }

        /**
         * A zero address means no init has run, or the last init was given address 0. Every data
         * method checks this first and throws IllegalStateException when it fails.
         */
        public final boolean isInitialized() {
            return _addr!=0;
        }

        /**
         * The bytes written so far, which is also the current append offset.
         */
        public final int getSerializedLength() {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            return _len;
        }

        /**
         * Copies the encoded bytes into buffer at offset. It refuses when fewer than _len bytes
         * remain after offset; for example, a buffer of length 100 with offset 60 fails for _len
         * 50.
         */
        public final void getTo(IOBuffer buffer, int offset) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (buffer.getLength() - offset < _len) {
                throw new IllegalArgumentException("not enough space in supplied buffer");
            }
            buffer.putFrom(offset, _addr, 0, _len);
        }
        /**
         * Copies the encoded bytes to raw memory without a bounds check and returns how many were
         * copied. The header and agentInfo forms that take a Serializer add this count to their
         * own write offset.
         */
        public final int getTo(long addr, int offset) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            IOBuffer.copy(_addr, 0, addr, offset, _len);
            return _len;
        }

        /**
         * Appends len bytes that are already encoded, taken from buffer at offset, and grows the
         * target first when a sizer is set. No tag is added, so the bytes must already be complete
         * protobuf fields.
         */
        public final void putFrom(IOBuffer buffer, int offset, int len) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(hasSizer()) {
                ensureCapacity(_len+len);
            }
            buffer.getTo(offset, _addr, _len, len);
            _len+=len;
        }

        /**
         * Same append as the buffer form, reading from raw memory at addr plus offset.
         */
        public final void putFrom(long addr, int offset, int len) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(hasSizer()) {
                ensureCapacity(_len+len);
            }
            IOBuffer.copy(addr, offset, _addr, _len, len);
            _len+=len;
        }

        /**
         * Writes field 32750 as a varint (wire type 0). The tag 32750<<3 = 262000 needs three
         * varint bytes, and the long value follows it. The capacity check sizes the same field
         * number and value, so the estimate matches what is written. Zero is written like any
         * other value, so a timestamp of 0 is still present on the wire.
         */
        public final Serializer timestamp(long val) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.primitiveFieldSerializedLength(32750, val));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32750 << 3) | 0);
            _len += IOBuffer.putVarint64(_addr, _len, val);
            return this;
        }

        /**
         * Writes the enum's numeric val as a varint under field 32746, whose tag is 32746<<3 =
         * 261968. A null severity writes nothing, so the field stays absent.
         */
        public final Serializer severity(AlertSeverity val) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.primitiveFieldSerializedLength(32746, val.val));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32746 << 3) | 0);
            _len += IOBuffer.putVarint32(_addr, _len, val.val);
            return this;
        }

        /**
         * Embeds a header as length-delimited field 32752 (wire type 2, tag 262018). The header is
         * synced first so its own buffer holds its current encoding; then the tag and the encoded
         * length are written, and the header copies its bytes straight to offset _len. The length
         * is read after sync because sync may re-encode the header and change its size.
         */
        public final Serializer header(MessageHeader val) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            val.sync();
            final int serializedEntityLength = val.getSerializedBufferLength();
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32752, serializedEntityLength));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32752 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, serializedEntityLength);
            val.serializeTo(_addr, _len);
            _len+=serializedEntityLength;
            return this;
        }

        /**
         * Embeds bytes already written by another header serializer. getTo returns the number of
         * bytes copied, which advances _len, and that number equals the length prefix because both
         * come from val's _len.
         */
        public final Serializer header(MessageHeader.Serializer val) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32752 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
            _len+=val.getTo(_addr, _len);
            return this;
        }

        /**
         * Copies an undecoded header slice taken from a deserializer, such as the one delivered to
         * Callback.handleHeader, so a header can be forwarded without being decoded.
         */
        public final Serializer header(MessageHeader.Deserializer val) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32752 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
            _len+=val.getTo(_addr, _len);
            return this;
        }

        /**
         * A null buffer with offset 0 and len 0 writes the tag and a zero length, which is a
         * present but empty header. A null buffer with any positive offset or length is rejected.
         */
        public final Serializer header(IOBuffer val, int offset, int len) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null && (offset>0 || len>0)) {
                throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32752, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32752 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            if(val!=null) {
                val.getTo(offset, _addr, _len, len);
            }
            _len+=len;
            return this;
        }

        /**
         * Address 0 plays the role of a null buffer here: it is allowed only with zero offset and
         * length, and then writes an empty header.
         */
        public final Serializer header(long addr, int offset, int len) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(addr==0 && (offset>0 || len>0)) {
                throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32752, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32752 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            if(addr!=0) {
                IOBuffer.copy(addr, offset, _addr, _len, len);
            }
            _len+=len;
            return this;
        }

        /**
         * Uses the same layout as header(MessageHeader) but under field 32751, with tag 32751<<3|2
         * = 262010. The agent info is synced first so its length and bytes agree.
         */
        public final Serializer agentInfo(AgentInfo val) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            val.sync();
            final int serializedEntityLength = val.getSerializedBufferLength();
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32751, serializedEntityLength));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32751 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, serializedEntityLength);
            val.serializeTo(_addr, _len);
            _len+=serializedEntityLength;
            return this;
        }

        /**
         * Embeds agent info bytes already produced by another serializer; the returned copy count
         * advances _len.
         */
        public final Serializer agentInfo(AgentInfo.Serializer val) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32751, val.getSerializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32751 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
            _len+=val.getTo(_addr, _len);
            return this;
        }

        /**
         * Forwards an undecoded agent info slice, for example one delivered to
         * Callback.handleAgentInfo.
         */
        public final Serializer agentInfo(AgentInfo.Deserializer val) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32751, val.getSerializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32751 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
            _len+=val.getTo(_addr, _len);
            return this;
        }

        /**
         * As in the header form, a null buffer with zero offset and length encodes an agent info
         * that is present but empty.
         */
        public final Serializer agentInfo(IOBuffer val, int offset, int len) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null && (offset>0 || len>0)) {
                throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32751, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32751 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            if(val!=null) {
                val.getTo(offset, _addr, _len, len);
            }
            _len+=len;
            return this;
        }

        /**
         * Raw-address form; address 0 with zero offset and length writes an empty agent info.
         */
        public final Serializer agentInfo(long addr, int offset, int len) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(addr==0 && (offset>0 || len>0)) {
                throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32751, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32751 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            if(addr!=0) {
                IOBuffer.copy(addr, offset, _addr, _len, len);
            }
            _len+=len;
            return this;
        }

        /**
         * Encodes the string's UTF-8 bytes under field 32749 (tag 261994). For example, "ab"
         * becomes the tag, a length byte of 2, and 2 payload bytes, while a two-character string
         * with one accented letter such as "é" takes 3 payload bytes. The string is encoded once
         * to count its bytes and again when it is written.
         */
        public final Serializer classifier(String val) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            final int utf8Length = val.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
            if(hasSizer()) {
                // The capacity estimate and the length prefix below both use the UTF-8 byte
                // count, which matches the bytes actually written.
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32749, utf8Length));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32749 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, utf8Length);
            _len+=IOBuffer.putUTF8CharSequence(_addr, _len, val);
            return this;
        }

        /**
         * An XString that is null or in its null state writes nothing. Otherwise its
         * serializedLength is the prefix, and its getTo returns the number of bytes copied, which
         * advances _len.
         */
        public final Serializer classifier(XString val) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null || val.isNull()) {
                return this;
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32749, val.serializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32749 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len+=val.getTo(_addr, _len);
            return this;
        }

        /**
         * Writes len bytes from val, starting at offset, as the classifier payload. The bytes are
         * not checked for valid UTF-8.
         */
        public final Serializer classifier(byte [] val, int offset, int len) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32749, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32749 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len+=len;
            return this;
        }

        /**
         * Serializes the whole array.
         */
        public final Serializer classifier(byte [] val) {
            return classifier(val, 0, val.length);
        }

        /**
         * Forwards a string slice delivered by Callback.handleClassifier without decoding it.
         */
        public final Serializer classifier(XStringDeserializer val) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32749, val.serializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32749 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len+=val.getTo(_addr, _len);
            return this;
        }

        /**
         * Unlike the header and agent info buffer forms, a null buffer here writes nothing at all,
         * not an empty field.
         */
        public final Serializer classifier(IOBuffer val, int offset, int len) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32749, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32749 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            val.getTo(offset, _addr, _len, len);
            _len+=len;
            return this;
        }

        /**
         * Same encoding as classifier, under field 32748 with tag 32748<<3|2 = 261986.
         */
        public final Serializer desc(String val) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            final int utf8Length = val.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32748, utf8Length));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32748 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, utf8Length);
            _len+=IOBuffer.putUTF8CharSequence(_addr, _len, val);
            return this;
        }

        /**
         * Null or null-state input writes nothing; otherwise the XString's own serialized bytes
         * follow the prefix.
         */
        public final Serializer desc(XString val) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null || val.isNull()) {
                return this;
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32748, val.serializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32748 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len+=val.getTo(_addr, _len);
            return this;
        }

        /**
         * Writes raw bytes as the desc payload, with len as the prefix.
         */
        public final Serializer desc(byte [] val, int offset, int len) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32748, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32748 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len+=len;
            return this;
        }

        /**
         * Serializes the whole array as desc.
         */
        public final Serializer desc(byte [] val) {
            return desc(val, 0, val.length);
        }

        /**
         * Forwards an undecoded desc slice.
         */
        public final Serializer desc(XStringDeserializer val) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32748, val.serializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32748 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len+=val.getTo(_addr, _len);
            return this;
        }

        /**
         * A null buffer writes nothing; otherwise len bytes are copied from offset.
         */
        public final Serializer desc(IOBuffer val, int offset, int len) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32748, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32748 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            val.getTo(offset, _addr, _len, len);
            _len+=len;
            return this;
        }

        /**
         * Same encoding as classifier, under field 32747 with tag 32747<<3|2 = 261978.
         */
        public final Serializer stackTrace(String val) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            final int utf8Length = val.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32747, utf8Length));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32747 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, utf8Length);
            _len+=IOBuffer.putUTF8CharSequence(_addr, _len, val);
            return this;
        }

        /**
         * Null or null-state input leaves the stack trace off the wire.
         */
        public final Serializer stackTrace(XString val) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null || val.isNull()) {
                return this;
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32747, val.serializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32747 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len+=val.getTo(_addr, _len);
            return this;
        }

        /**
         * Writes raw bytes as the stack trace payload.
         */
        public final Serializer stackTrace(byte [] val, int offset, int len) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32747, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32747 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len+=len;
            return this;
        }

        /**
         * Serializes the whole array as the stack trace.
         */
        public final Serializer stackTrace(byte [] val) {
            return stackTrace(val, 0, val.length);
        }

        /**
         * Forwards an undecoded stack trace slice.
         */
        public final Serializer stackTrace(XStringDeserializer val) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32747, val.serializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32747 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len+=val.getTo(_addr, _len);
            return this;
        }

        /**
         * A null buffer writes nothing.
         */
        public final Serializer stackTrace(IOBuffer val, int offset, int len) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32747, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32747 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            val.getTo(offset, _addr, _len, len);
            _len+=len;
            return this;
        }

        /**
         * Same encoding as classifier, under field 32745 with tag 32745<<3|2 = 261962.
         */
        public final Serializer headline(String val) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            final int utf8Length = val.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32745, utf8Length));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32745 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, utf8Length);
            _len+=IOBuffer.putUTF8CharSequence(_addr, _len, val);
            return this;
        }

        /**
         * Null or null-state input leaves the headline off the wire.
         */
        public final Serializer headline(XString val) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null || val.isNull()) {
                return this;
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32745, val.serializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32745 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len+=val.getTo(_addr, _len);
            return this;
        }

        /**
         * Writes raw bytes as the headline payload.
         */
        public final Serializer headline(byte [] val, int offset, int len) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32745, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32745 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len+=len;
            return this;
        }

        /**
         * Serializes the whole array as the headline.
         */
        public final Serializer headline(byte [] val) {
            return headline(val, 0, val.length);
        }

        /**
         * Forwards an undecoded headline slice.
         */
        public final Serializer headline(XStringDeserializer val) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32745, val.serializedLength()));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32745 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len+=val.getTo(_addr, _len);
            return this;
        }

        /**
         * A null buffer writes nothing.
         */
        public final Serializer headline(IOBuffer val, int offset, int len) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if(val==null) {
                return this;
            }
            if(hasSizer()) {
                ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32745, len));
            }
            _len += IOBuffer.putVarint32(_addr, _len, (32745 << 3) | 2);
            _len += IOBuffer.putVarint32(_addr, _len, len);
            val.getTo(offset, _addr, _len, len);
            _len+=len;
            return this;
        }

        /**
         * Ends a run of writes and returns the total length. When init(Alert) set the serializer
         * up, the length is also stored as the message's serialized length, which is how the
         * result of Pojo.serialize reaches the message. The serializer keeps its state, so any
         * further writes would continue after _len.
         */
        public final int done() {
            if(_entity!=null) {
                _entity.setSerializedBufferLength(_len);
            }
            return _len;
        }

        /**
         * Pool hook on reuse. Position and target are reset only by the next init that takes an
         * address or buffer.
         */
        @Override public final Serializer init() {
            return this;
        }

        /**
         * Records the pool that dispose returns this serializer to.
         */
        @Override public final Serializer setPool(com.prilavia.util.UtlPool<Serializer> pool) {
            _pool = pool;
            return this;
        }

        public final com.prilavia.util.UtlPool<Serializer> getPool() {
            return _pool;
        }

        /**
         * Clears the created mark and drops the sizer, then returns the serializer to its pool and
         * counts the disposal unless it is private. Without a pool, nothing else happens.
         */
        final void dispose() {
            clearCreated();
            _sizer = null;
            if(_pool!=null) {
                setPooled();
                _pool.put(this);
                if(!isPrivate()) {
                    _memstats.onEntitySerializerDisposed(Alert.class, com.prilavia.memory.MemoryStats.EntityType.Message, true);
                }
            }
        }

        /**
         * BufferSizer callback. It forwards the growth request to this serializer's own sizer and
         * adopts the returned address, so a serializer can act as the sizer for another writer
         * that targets the same memory. A sizer must have been set.
         */
        @Override
        public final long ensureCapacity(long addr, int capacity) {
            return _addr=_sizer.ensureCapacity(addr, capacity);
        }
    }

    // Walks a protobuf-encoded alert in native memory, from _offset for _len bytes, and reports
    // each known field to a Callback, skipping unknown fields by wire type. Nested objects and
    // strings are handed over as views on the same memory, using one reusable deserializer per
    // kind. A callback must therefore finish with a value before it returns, because the next
    // field of the same kind re-points the same object.
    public static final class Deserializer implements com.prilavia.util.UtlPool.Item<Deserializer> {
        /**
         * One method per field, called in the order the fields appear in the bytes. A field that
         * appears several times is reported each time.
         */
        public interface Callback {
            void handleTimestamp(long val);
            void handleSeverity(AlertSeverity val);
            void handleHeader(MessageHeader.Deserializer val);
            void handleAgentInfo(AgentInfo.Deserializer val);
            void handleClassifier(XStringDeserializer val);
            void handleDesc(XStringDeserializer val);
            void handleStackTrace(XStringDeserializer val);
            void handleHeadline(XStringDeserializer val);
        }

        /**
         * Empty handlers, so a callback that cares about only one field overrides just that
         * method.
         */
        public static abstract class AbstractCallbackImpl implements Callback {
            public void handleTimestamp(long val) {}
            public void handleSeverity(AlertSeverity val) {}
            public void handleHeader(MessageHeader.Deserializer val) {}
            public void handleAgentInfo(AgentInfo.Deserializer val) {}
            public void handleClassifier(XStringDeserializer val) {}
            public void handleDesc(XStringDeserializer val) {}
            public void handleStackTrace(XStringDeserializer val) {}
            public void handleHeadline(XStringDeserializer val) {}
        }

        /**
         * Private pooled helpers that are re-pointed at each nested header or agent info slice
         * that run finds.
         */
        private final MessageHeader.Deserializer _headerDeserializer = MessageHeader.Deserializer.create(true);
        private final AgentInfo.Deserializer _agentInfoDeserializer = AgentInfo.Deserializer.create(true);
        /**
         * Shared by all four string fields.
         */
        private final XStringDeserializer _stringDeserializer = XStringDeserializer.create();
        private final static byte FLG_CREATED = 0x1;
        private final static byte FLG_POOLED = 0x2;
        private final static byte FLG_PRIVATE = 0x4;
        private final static com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();
	/**
	 * Holds the byte count of the last varint read; run relies on it to step pos past each tag and
	 * value.
	 */
	private final IOBuffer.VarintDeserializeLength _varintDeserializeLength = new IOBuffer.VarintDeserializeLength();
        private long _addr;
        private int _offset;
        private int _len;
        /**
         * Reset at the start of run and set by stop(), so a callback can end the walk after the
         * field it is handling.
         */
        private boolean _stopped;
        private com.prilavia.util.UtlPool<Deserializer> _pool;
        private byte _flags;

        /**
         * Marks a newly built instance, so create can tell it apart from a pooled one.
         */
        Deserializer() {
            setCreated();
        }

        /**
         * Takes a deserializer from the pool. A non-private one is counted as allocated, with true
         * passed when it is being reused after a dispose.
         */
        public final static Deserializer create(boolean pvt) {
            final Deserializer deserializer = _entityDeserializerPool.get(null);
            if(pvt) {
                deserializer.setPrivate();
            } else {
                deserializer.clearPrivate();
                _memstats.onEntityDeserializerAllocated(Alert.class, com.prilavia.memory.MemoryStats.EntityType.Message, !deserializer.isCreated());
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
            _flags &= (~FLG_CREATED);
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
            _flags &= (~FLG_POOLED);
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
            _flags &= (~FLG_PRIVATE);
            return this;
        }

        /**
         * Views len bytes at addr plus offset. Nothing is copied, so the memory must stay valid
         * and unchanged while run executes and while any views handed to callbacks are in use.
         */
        public final Deserializer init(long addr, int offset, int len) {
            _addr = addr;
            _offset = offset;
            _len = len;
            return this;
        }
        /**
         * Takes the same view on the buffer's native address.
         */
        public final Deserializer init(IOBuffer buffer, int offset, int len) {
            _addr = buffer.getNativeAddress();
            _offset = offset;
            _len = len;
            return this;
        }

        public final boolean isInitialized() {
            return _addr!=0;
        }

        public final int getSerializedLength() {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            return _len;
        }

        /**
         * Copies the undecoded bytes, starting at this view's offset, into buffer at offset, after
         * checking that len bytes fit.
         */
        public final void getTo(IOBuffer buffer, int offset) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (buffer.getLength() - offset < _len) {
                throw new IllegalArgumentException("not enough space in supplied buffer");
            }
            buffer.putFrom(offset, _addr, _offset, _len);
        }

        /**
         * Raw copy without a bounds check; returns the number of bytes copied.
         */
        public final int getTo(long addr, int offset) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            IOBuffer.copy(_addr, _offset, addr, offset, _len);
            return _len;
        }


        /**
         * Decodes fields until the end of the view or until stop() is called, whichever comes
         * first. Each iteration reads the tag varint at pos, splits it into a wire type (low 3
         * bits) and a field number (the rest), checks the wire type for known fields, calls the
         * matching handler, and advances pos past the tag and value. A wire-type mismatch on a
         * known field throws IllegalStateException, and so does a wire type other than 0, 1, 2 or
         * 5 on an unknown field.
         */
        public final void run(Callback cb) {
            if(!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            final long addr = _addr;
            // lim is the exclusive end, so a view of 0 bytes leaves the loop without calling the
            // callback.
            final int lim = _offset+_len;
            int tlen, ftag, ftype, flen;
            int pos = _offset;
            _stopped=false;
            while(!_stopped && pos<lim) {
                // getVarint32 stores how many bytes the tag used in _varintDeserializeLength; each
                // case copies that count into tlen before the next read overwrites it.
                ftag = IOBuffer.getVarint32(addr, pos, _varintDeserializeLength);
                ftype = ftag&0x7;
                switch(ftag>>>3) {
                    // For a timestamp, a 3-byte tag followed by a 2-byte varint moves pos forward
                    // by 5.
                    case 32750: {
                        if(ftype!=0) {
                            throw new IllegalStateException("field type mismatch (exp=0x00, actual="+ftype+") for field 32750");
                        }
                        tlen = _varintDeserializeLength.value;
                        cb.handleTimestamp(IOBuffer.getVarint64(addr, pos+tlen, _varintDeserializeLength));
                        pos+=tlen+_varintDeserializeLength.value;
                        break;
                    }
                    case 32746: {
                        if(ftype!=0) {
                            throw new IllegalStateException("field type mismatch (exp=0x00, actual="+ftype+") for field 32746");
                        }
                        tlen = _varintDeserializeLength.value;
                        final int eval = IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
                        // A number that is not a known AlertSeverity is consumed but not reported,
                        // so the field reads as absent.
                        if(AlertSeverity.hasValue(eval)) {
                            cb.handleSeverity(AlertSeverity.fromValue(eval));
                        }
                        pos+=tlen+_varintDeserializeLength.value;
                        break;
                    }
                    // Length-delimited: after the tag comes a varint length flen, and the nested
                    // deserializer sees the flen bytes that follow that prefix. With a 3-byte tag,
                    // a 1-byte length and flen 20, the header view starts at pos+4 and pos moves
                    // forward by 24.
                    case 32752: {
                        if(ftype!=2) {
                            throw new IllegalStateException("field type mismatch (exp=0x02, actual="+ftype+") for field 32752");
                        }
                        tlen = _varintDeserializeLength.value;
                        flen = IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
                        cb.handleHeader(_headerDeserializer.init(addr, pos+tlen+_varintDeserializeLength.value, flen));
                        pos+=tlen+_varintDeserializeLength.value+flen;
                        break;
                    }
                    // Agent info is read the same way as the header, through its own reusable
                    // deserializer.
                    case 32751: {
                        if(ftype!=2) {
                            throw new IllegalStateException("field type mismatch (exp=0x02, actual="+ftype+") for field 32751");
                        }
                        tlen = _varintDeserializeLength.value;
                        flen = IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
                        cb.handleAgentInfo(_agentInfoDeserializer.init(addr, pos+tlen+_varintDeserializeLength.value, flen));
                        pos+=tlen+_varintDeserializeLength.value+flen;
                        break;
                    }
                    // The same string deserializer is re-pointed for each string field, so a
                    // handler must copy the value if it needs it later.
                    case 32749: {
                        if(ftype!=2) {
                            throw new IllegalStateException("field type mismatch (exp=0x02, actual="+ftype+") for field 32749");
                        }
                        tlen = _varintDeserializeLength.value;
                        flen = IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
                        cb.handleClassifier(_stringDeserializer.init(addr, pos+tlen+_varintDeserializeLength.value, flen));
                        pos+=tlen+_varintDeserializeLength.value+flen;
                        break;
                    }
                    case 32748: {
                        if(ftype!=2) {
                            throw new IllegalStateException("field type mismatch (exp=0x02, actual="+ftype+") for field 32748");
                        }
                        tlen = _varintDeserializeLength.value;
                        flen = IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
                        cb.handleDesc(_stringDeserializer.init(addr, pos+tlen+_varintDeserializeLength.value, flen));
                        pos+=tlen+_varintDeserializeLength.value+flen;
                        break;
                    }
                    case 32747: {
                        if(ftype!=2) {
                            throw new IllegalStateException("field type mismatch (exp=0x02, actual="+ftype+") for field 32747");
                        }
                        tlen = _varintDeserializeLength.value;
                        flen = IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
                        cb.handleStackTrace(_stringDeserializer.init(addr, pos+tlen+_varintDeserializeLength.value, flen));
                        pos+=tlen+_varintDeserializeLength.value+flen;
                        break;
                    }
                    case 32745: {
                        if(ftype!=2) {
                            throw new IllegalStateException("field type mismatch (exp=0x02, actual="+ftype+") for field 32745");
                        }
                        tlen = _varintDeserializeLength.value;
                        flen = IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
                        cb.handleHeadline(_stringDeserializer.init(addr, pos+tlen+_varintDeserializeLength.value, flen));
                        pos+=tlen+_varintDeserializeLength.value+flen;
                        break;
                    }
                    // Unknown field numbers are stepped over by wire type, so bytes that carry
                    // other fields can still be read.
                    default: {
                        switch(ftype) {
                            // Varint value: it is read only to learn its length.
                            case 0: {
                                tlen = _varintDeserializeLength.value;
                                IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
                                pos+=tlen+_varintDeserializeLength.value;
                                break;
                            }
                            // Fixed 64-bit value. The tag length is still in
                            // _varintDeserializeLength because nothing else has been read since,
                            // so pos moves by that length plus 8.
                            case 1: {
                                pos+=_varintDeserializeLength.value+8;
                                break;
                            }
                            // Length-delimited value: skip the tag, the length prefix and flen
                            // payload bytes.
                            case 2: {
                                tlen = _varintDeserializeLength.value;
                                flen = IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
                                pos+=tlen+_varintDeserializeLength.value+flen;
                                break;
                            }
                            // Fixed 32-bit value: the tag length plus 4 bytes.
                            case 5: {
                                pos+=_varintDeserializeLength.value+4;
                                break;
                            }
                            // Any other wire type has no known size and cannot be skipped. The tag
                            // is read again only to put its field number into the message.
                            default: {
                                throw new IllegalStateException("corrupt field - #"+(IOBuffer.getVarint32(addr, pos, _varintDeserializeLength)>>>3));
                            }
                        }
                    }
                }
            }
        }

        /**
         * Takes effect after the current handler returns, because the loop tests _stopped before
         * reading the next tag.
         */
        public final void stop() {
            _stopped = true;
        }

        /**
         * Pool hook on reuse; the view is set only by the next init with an address or buffer.
         */
        @Override public final Deserializer init() {
            return this;
        }

        @Override public final Deserializer setPool(com.prilavia.util.UtlPool<Deserializer> pool) {
            _pool = pool;
            return this;
        }

        public final com.prilavia.util.UtlPool<Deserializer> getPool() {
            return _pool;
        }

        /**
         * Clears the created mark, then returns the deserializer to its pool and counts the
         * disposal unless it is private.
         */
        final void dispose() {
            clearCreated();
            if(_pool!=null) {
                setPooled();
                _pool.put(this);
                if(!isPrivate()) {
                    _memstats.onEntityDeserializerDisposed(Alert.class, com.prilavia.memory.MemoryStats.EntityType.Message, true);
                }
            }
        }
    }

    // The decoded form of an alert. Each field has a value holder and a presence bit in
    // _fieldBitmask[0]: timestamp 0x1, severity 0x2, header 0x4, agent info 0x8, classifier 0x10,
    // desc 0x20, stack trace 0x40 and headline 0x80. Every change sets _dirty, which Alert.sync
    // uses to decide whether to re-encode, and _readonly makes every setter and clear method
    // throw. The only-pojos flag is passed on to the nested header and agent info through their
    // pojo(true).
    public static final class Pojo implements com.prilavia.util.UtlPool.Item<Pojo> {

        private final static byte FLG_CREATED = 0x1;
        private final static byte FLG_POOLED = 0x2;
        private final static byte FLG_PRIVATE = 0x4;
        /**
         * Set by Alert.pojo(true) and cleared by Alert.pojo(false).
         */
        private final static byte FLG_ONLY_POJOS = 0x8;

        private final static com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();
        private com.prilavia.util.UtlPool<Pojo> _pool;
        private final long [] _fieldBitmask = new long [1];
        /**
         * Stays false until the pojo has been filled from bytes or marked as starting empty.
         * Alert.hasPojo treats an uninitialized pojo as absent.
         */
        private boolean _initialized;
        private boolean _readonly;
        private boolean _dirty;
        private byte _flags;
        /**
         * One callback per pojo, so deserialize needs no new object to dispatch decoded fields to
         * the setters.
         */
        private final DeserializationCallback _deserializationCallback = new DeserializationCallback();

        /**
         * deserialize calls clear first, which lifts read-only, so the setters reached from here
         * do not throw. A field seen twice in the bytes keeps the later value.
         */
        private final class DeserializationCallback implements Deserializer.Callback {
            @Override
            public final void handleTimestamp(long val) {
                Pojo.this.setTimestamp(val);
            }
            @Override
            public final void handleSeverity(AlertSeverity val) {
                Pojo.this.setSeverity(val);
            }
            @Override
            public final void handleHeader(MessageHeader.Deserializer val) {
                Pojo.this.setHeaderFrom(val);
            }
            @Override
            public final void handleAgentInfo(AgentInfo.Deserializer val) {
                Pojo.this.setAgentInfoFrom(val);
            }
            @Override
            public final void handleClassifier(XStringDeserializer val) {
                Pojo.this.setClassifierFrom(val);
            }
            @Override
            public final void handleDesc(XStringDeserializer val) {
                Pojo.this.setDescFrom(val);
            }
            @Override
            public final void handleStackTrace(XStringDeserializer val) {
                Pojo.this.setStackTraceFrom(val);
            }
            @Override
            public final void handleHeadline(XStringDeserializer val) {
                Pojo.this.setHeadlineFrom(val);
            }
        }

        /**
         * Marks a newly built pojo, so create can tell it apart from one reused out of the pool.
         */
        Pojo() {
            setCreated();
        }

        /**
         * Takes a pojo from the pool and counts a non-private one as allocated, passing true when
         * it is being reused.
         */
        public final static Pojo create(boolean pvt) {
            final Pojo pojo = _entityPojoPool.get(null);
            if(pvt) {
                pojo.setPrivate();
            } else {
                pojo.clearPrivate();
                _memstats.onEntityPojoAllocated(Alert.class, com.prilavia.memory.MemoryStats.EntityType.Message, !pojo.isCreated());
            }
            return pojo.clearPooled();
        }

        public final static Pojo create() {
            return create(false);
        }

        public final boolean hasTimestamp() {
            return (_fieldBitmask[0] & 0x0000000000000001L) != 0;
        }

        /**
         * Returns 0 when the field is unset; use hasTimestamp to tell an absent timestamp from a
         * zero one.
         */
        public final long getTimestamp() {
            return _usrTimestamp;
        }

        /**
         * Holds milliseconds since the epoch as supplied by Alert.setTimestamp. Any long,
         * including 0, is stored and marked present.
         */
        public final void setTimestamp(long val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            }
            _fieldBitmask[0] |= 0x0000000000000001L;
            _usrTimestamp = val;
            _dirty = true;
        }

        /**
         * Clearing a field that is already absent does not mark the pojo dirty.
         */
        public final void clearTimestamp() {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(!hasTimestamp()) {
                return;
            }
            _usrTimestamp = 0;
            _fieldBitmask[0] &= (~0x0000000000000001L);
            _dirty = true;
        }

        private long _usrTimestamp;

        public final boolean hasSeverity() {
            return (_fieldBitmask[0] & 0x0000000000000002L) != 0;
        }

        public final AlertSeverity getSeverity() {
            return _usrSeverity;
        }

        /**
         * Null is treated as a clear rather than stored.
         */
        public final void setSeverity(AlertSeverity val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(val==null) {
                this.clearSeverity();
                return;
            }
            _fieldBitmask[0] |= 0x0000000000000002L;
            _usrSeverity = val;
            _dirty = true;
        }

        public final void clearSeverity() {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(!hasSeverity()) {
                return;
            }
            _usrSeverity = null; // nullref OK for enums
            _fieldBitmask[0] &= (~0x0000000000000002L);
            _dirty = true;
        }

        private AlertSeverity _usrSeverity;

        public final boolean hasHeader() {
            return (_fieldBitmask[0] & 0x0000000000000004L) != 0;
        }

        /**
         * Returns null when the presence bit is off.
         */
        public final MessageHeader getHeader() {
            return hasHeader() ? _usrHeader : null;
        }

        /**
         * Copies the header into to by way of its encoded bytes. to is cleared first, so an absent
         * header leaves it empty. Otherwise the held header is synced so its buffer is current,
         * and to decodes from that buffer. In only-pojos mode, the held header's pojo(true) is
         * called again after the sync.
         */
        public final void getHeaderTo(MessageHeader to) {
            to.clear();
            if(!hasHeader()) {
                return;
            }
            _usrHeader.sync();
            to.deserializeFrom(_usrHeader.getSerializedBuffer(), 0, _usrHeader.getSerializedBufferLength());
            if(isOnlyPojos()) {
                _usrHeader.pojo(true);
            }
        }

        /**
         * Calls acquire on the held header before handing it out, so the caller holds its own
         * claim on it. It returns null when no header is held, and unlike getHeader it does not
         * check the presence bit.
         */
        public final MessageHeader takeHeader() {
            if (_usrHeader != null) {
                _usrHeader.acquire();
            }
            return _usrHeader;
        }

        /**
         * Stores val itself, without calling acquire, and marks it present. Passing the header
         * that is already held does nothing, and null clears the field. A different header already
         * held is cleared in place, not disposed, before it is replaced.
         */
        public final void setHeader(MessageHeader val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(_usrHeader==val) {
                return;
            } else if(val==null) {
                this.clearHeader();
                return;
            }
            if(_usrHeader !=null) {
                _usrHeader.clear();
            }
            _usrHeader = val;
            if(isOnlyPojos()) {
                _usrHeader.pojo(true);
            }
            _fieldBitmask[0] |= 0x0000000000000004L;
            _dirty = true;
        }

        /**
         * Builds a fresh header from the deserializer's view. A zero-length view still yields a
         * header that is present but empty. A null deserializer clears the field.
         */
        public final void setHeaderFrom(MessageHeader.Deserializer deserializer) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(deserializer==null) {
                this.clearHeader();
                return;
            }
            if(_usrHeader !=null) {
                _usrHeader.clear();
            }
            _usrHeader = MessageHeader.create();
            if(deserializer.getSerializedLength()>0) {
                _usrHeader.deserializeFrom(deserializer);
            }
            if(isOnlyPojos()) {
                _usrHeader.pojo(true);
            }
            _fieldBitmask[0] |= 0x0000000000000004L;
            _dirty = true;
        }

        /**
         * Like setHeader, but calls acquire on val first so the pojo takes its own claim. Unlike
         * setHeader, it does not pass the only-pojos mode on to val.
         */
        public final void lendHeader(MessageHeader val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(_usrHeader==val) {
                return;
            } else if(val == null) {
                this.clearHeader();
                return;
            }
            if(_usrHeader != null) {
                _usrHeader.clear();
            }
            val.acquire();
            _usrHeader = val;
            _fieldBitmask[0] |= 0x0000000000000004L;
            _dirty = true;
        }

        /**
         * Disposes the held header and drops the reference. A header stored by setHeader without
         * acquire is disposed here too.
         */
        public final void clearHeader() {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(!hasHeader()) {
                return;
            }
            _usrHeader.dispose();
            _usrHeader = null;
            _fieldBitmask[0] &= (~0x0000000000000004L);
            _dirty = true;
        }

        private MessageHeader _usrHeader;

        public final boolean hasAgentInfo() {
            return (_fieldBitmask[0] & 0x0000000000000008L) != 0;
        }

        /**
         * Returns null when the presence bit is off.
         */
        public final AgentInfo getAgentInfo() {
            return hasAgentInfo() ? _usrAgentInfo : null;
        }

        /**
         * Uses the same copy-through-bytes approach as getHeaderTo: to is cleared, the held agent
         * info is synced, and to decodes from its buffer.
         */
        public final void getAgentInfoTo(AgentInfo to) {
            to.clear();
            if(!hasAgentInfo()) {
                return;
            }
            _usrAgentInfo.sync();
            to.deserializeFrom(_usrAgentInfo.getSerializedBuffer(), 0, _usrAgentInfo.getSerializedBufferLength());
            if(isOnlyPojos()) {
                _usrAgentInfo.pojo(true);
            }
        }

        /**
         * Calls acquire before returning the held agent info, and returns null when none is held.
         */
        public final AgentInfo takeAgentInfo() {
            if (_usrAgentInfo != null) {
                _usrAgentInfo.acquire();
            }
            return _usrAgentInfo;
        }

        /**
         * Stores val without acquire. Passing the same object does nothing, null clears, and a
         * previous value is cleared in place before it is replaced.
         */
        public final void setAgentInfo(AgentInfo val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(_usrAgentInfo==val) {
                return;
            } else if(val==null) {
                this.clearAgentInfo();
                return;
            }
            if(_usrAgentInfo !=null) {
                _usrAgentInfo.clear();
            }
            _usrAgentInfo = val;
            if(isOnlyPojos()) {
                _usrAgentInfo.pojo(true);
            }
            _fieldBitmask[0] |= 0x0000000000000008L;
            _dirty = true;
        }

        /**
         * Builds a fresh agent info from the view; an empty view still marks the field present.
         */
        public final void setAgentInfoFrom(AgentInfo.Deserializer deserializer) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(deserializer==null) {
                this.clearAgentInfo();
                return;
            }
            if(_usrAgentInfo !=null) {
                _usrAgentInfo.clear();
            }
            _usrAgentInfo = AgentInfo.create();
            if(deserializer.getSerializedLength()>0) {
                _usrAgentInfo.deserializeFrom(deserializer);
            }
            if(isOnlyPojos()) {
                _usrAgentInfo.pojo(true);
            }
            _fieldBitmask[0] |= 0x0000000000000008L;
            _dirty = true;
        }

        /**
         * Calls acquire on val before storing it; the only-pojos mode is not passed on.
         */
        public final void lendAgentInfo(AgentInfo val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(_usrAgentInfo==val) {
                return;
            } else if(val==null) {
                this.clearAgentInfo();
                return;
            }
            if(_usrAgentInfo !=null) {
                _usrAgentInfo.clear();
            }
            val.acquire();
            _usrAgentInfo = val;
            _fieldBitmask[0] |= 0x0000000000000008L;
            _dirty = true;
        }

        /**
         * Disposes the held agent info and drops the reference.
         */
        public final void clearAgentInfo() {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(!hasAgentInfo()) {
                return;
            }
            _usrAgentInfo.dispose();
            _usrAgentInfo = null;
            _fieldBitmask[0] &= (~0x0000000000000008L);
            _dirty = true;
        }

        private AgentInfo _usrAgentInfo;

        public final boolean hasClassifier() {
            return (_fieldBitmask[0] & 0x0000000000000010L) != 0;
        }

        /**
         * Returns the pojo's own holder, not a copy, so later changes to this field show through
         * it. It is null when the field is absent or the holder is in its null state.
         */
        public final com.prilavia.lang.XString getClassifier() {
            return hasClassifier() && !_usrClassifier.isNull() ? _usrClassifier : null;
        }

        /**
         * Fills val with the classifier, or clears val when there is none.
         */
        public final void getClassifierTo(com.prilavia.lang.XString val) {
            if(!hasClassifier() || _usrClassifier.isNull()) {
                val.clear();
                return;
            }
            val.setValue(_usrClassifier);
        }

        /**
         * Writes into the existing holder instead of allocating a new one, and sets the presence
         * bit only when it was clear.
         */
        public final void setClassifierFrom(String val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(val==null) {
                this.clearClassifier();
                return;
            }
            _usrClassifier.setValue(val);
            if(!hasClassifier()) {
                _fieldBitmask[0] |= 0x0000000000000010L;
            }
            _dirty = true;
        }

        public final void setClassifierFrom(CharSequence val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(val==null) {
                this.clearClassifier();
                return;
            }
            _usrClassifier.setValue(val);
            if(!hasClassifier()) {
                _fieldBitmask[0] |= 0x0000000000000010L;
            }
            _dirty = true;
        }

        /**
         * Stores the number as the string value through XString.setValue(long); there is no null
         * case.
         */
        public final void setClassifierFrom(long val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            }
            _usrClassifier.setValue(val);
            if(!hasClassifier()) {
                _fieldBitmask[0] |= 0x0000000000000010L;
            }
            _dirty = true;
        }

        /**
         * A null array clears the field; otherwise len bytes from offset become the value.
         */
        public final void setClassifierFrom(byte[] val, int offset, int len) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(val==null) {
                this.clearClassifier();
                return;
            }
            _usrClassifier.setValue(val, offset, len);
            if(!hasClassifier()) {
                _fieldBitmask[0] |= 0x0000000000000010L;
            }
            _dirty = true;
        }

        /**
         * A null or null-state XString clears the field; otherwise val copies itself into this
         * pojo's holder.
         */
        public final void setClassifierFrom(com.prilavia.lang.XString val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(val==null || val.isNull()) {
                this.clearClassifier();
                return;
            }
            val.getTo(_usrClassifier);
            if(!hasClassifier()) {
                _fieldBitmask[0] |= 0x0000000000000010L;
            }
            _dirty = true;
        }

        /**
         * Copies the bytes out of the deserializer's view, so the holder keeps the value after the
         * view is re-pointed.
         */
        public final void setClassifierFrom(XStringDeserializer val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(val==null) {
                this.clearClassifier();
                return;
            }
            val.getTo(_usrClassifier);
            if(!hasClassifier()) {
                _fieldBitmask[0] |= 0x0000000000000010L;
            }
            _dirty = true;
        }

        /**
         * Empties the holder but keeps the object for reuse.
         */
        public final void clearClassifier() {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(!hasClassifier()) {
                return;
            }
            _usrClassifier.clear(false);
            _fieldBitmask[0] &= (~0x0000000000000010L);
            _dirty = true;
        }

        /**
         * Each string holder is allocated once with the pojo and reused across sets and pool
         * cycles.
         */
        private com.prilavia.lang.XString _usrClassifier = XString.create();

        public final boolean hasDesc() {
            return (_fieldBitmask[0] & 0x0000000000000020L) != 0;
        }

        /**
         * Returns the live holder, or null when desc is absent or in its null state.
         */
        public final com.prilavia.lang.XString getDesc() {
            return hasDesc() && !_usrDesc.isNull() ? _usrDesc : null;
        }

        public final void getDescTo(com.prilavia.lang.XString val) {
            if(!hasDesc() || _usrDesc.isNull()) {
                val.clear();
                return;
            }
            val.setValue(_usrDesc);
        }

        /**
         * Overwrites the existing desc holder; null clears the field.
         */
        public final void setDescFrom(String val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(val==null) {
                this.clearDesc();
                return;
            }
            _usrDesc.setValue(val);
            if(!hasDesc()) {
                _fieldBitmask[0] |= 0x0000000000000020L;
            }
            _dirty = true;
        }

        public final void setDescFrom(CharSequence val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(val==null) {
                this.clearDesc();
                return;
            }
            _usrDesc.setValue(val);
            if(!hasDesc()) {
                _fieldBitmask[0] |= 0x0000000000000020L;
            }
            _dirty = true;
        }

        /**
         * Stores the number as desc text; there is no null case.
         */
        public final void setDescFrom(long val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            }
            _usrDesc.setValue(val);
            if(!hasDesc()) {
                _fieldBitmask[0] |= 0x0000000000000020L;
            }
            _dirty = true;
        }

        public final void setDescFrom(byte[] val, int offset, int len) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(val==null) {
                this.clearDesc();
                return;
            }
            _usrDesc.setValue(val, offset, len);
            if(!hasDesc()) {
                _fieldBitmask[0] |= 0x0000000000000020L;
            }
            _dirty = true;
        }

        /**
         * A null or null-state XString clears desc; otherwise it is copied in.
         */
        public final void setDescFrom(com.prilavia.lang.XString val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(val==null || val.isNull()) {
                this.clearDesc();
                return;
            }
            val.getTo(_usrDesc);
            if(!hasDesc()) {
                _fieldBitmask[0] |= 0x0000000000000020L;
            }
            _dirty = true;
        }

        /**
         * Copies desc out of the deserializer's view.
         */
        public final void setDescFrom(XStringDeserializer val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(val==null) {
                this.clearDesc();
                return;
            }
            val.getTo(_usrDesc);
            if(!hasDesc()) {
                _fieldBitmask[0] |= 0x0000000000000020L;
            }
            _dirty = true;
        }

        /**
         * Empties the desc holder while keeping it.
         */
        public final void clearDesc() {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(!hasDesc()) {
                return;
            }
            _usrDesc.clear(false);
            _fieldBitmask[0] &= (~0x0000000000000020L);
            _dirty = true;
        }

        private com.prilavia.lang.XString _usrDesc = XString.create();

        public final boolean hasStackTrace() {
            return (_fieldBitmask[0] & 0x0000000000000040L) != 0;
        }

        /**
         * Returns the live holder, or null when the stack trace is absent or in its null state.
         */
        public final com.prilavia.lang.XString getStackTrace() {
            return hasStackTrace() && !_usrStackTrace.isNull() ? _usrStackTrace : null;
        }

        public final void getStackTraceTo(com.prilavia.lang.XString val) {
            if(!hasStackTrace() || _usrStackTrace.isNull()) {
                val.clear();
                return;
            }
            val.setValue(_usrStackTrace);
        }

        /**
         * Overwrites the existing stack trace holder; null clears the field.
         */
        public final void setStackTraceFrom(String val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(val==null) {
                this.clearStackTrace();
                return;
            }
            _usrStackTrace.setValue(val);
            if(!hasStackTrace()) {
                _fieldBitmask[0] |= 0x0000000000000040L;
            }
            _dirty = true;
        }

        public final void setStackTraceFrom(CharSequence val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(val==null) {
                this.clearStackTrace();
                return;
            }
            _usrStackTrace.setValue(val);
            if(!hasStackTrace()) {
                _fieldBitmask[0] |= 0x0000000000000040L;
            }
            _dirty = true;
        }

        /**
         * Stores the number as stack trace text.
         */
        public final void setStackTraceFrom(long val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            }
            _usrStackTrace.setValue(val);
            if(!hasStackTrace()) {
                _fieldBitmask[0] |= 0x0000000000000040L;
            }
            _dirty = true;
        }

        public final void setStackTraceFrom(byte[] val, int offset, int len) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(val==null) {
                this.clearStackTrace();
                return;
            }
            _usrStackTrace.setValue(val, offset, len);
            if(!hasStackTrace()) {
                _fieldBitmask[0] |= 0x0000000000000040L;
            }
            _dirty = true;
        }

        /**
         * A null or null-state XString clears the stack trace.
         */
        public final void setStackTraceFrom(com.prilavia.lang.XString val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(val==null || val.isNull()) {
                this.clearStackTrace();
                return;
            }
            val.getTo(_usrStackTrace);
            if(!hasStackTrace()) {
                _fieldBitmask[0] |= 0x0000000000000040L;
            }
            _dirty = true;
        }

        /**
         * Copies the stack trace out of the deserializer's view.
         */
        public final void setStackTraceFrom(XStringDeserializer val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(val==null) {
                this.clearStackTrace();
                return;
            }
            val.getTo(_usrStackTrace);
            if(!hasStackTrace()) {
                _fieldBitmask[0] |= 0x0000000000000040L;
            }
            _dirty = true;
        }

        /**
         * Empties the stack trace holder while keeping it.
         */
        public final void clearStackTrace() {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(!hasStackTrace()) {
                return;
            }
            _usrStackTrace.clear(false);
            _fieldBitmask[0] &= (~0x0000000000000040L);
            _dirty = true;
        }

        private com.prilavia.lang.XString _usrStackTrace = XString.create();

        public final boolean hasHeadline() {
            return (_fieldBitmask[0] & 0x0000000000000080L) != 0;
        }

        /**
         * Returns the live holder, or null when the headline is absent or in its null state.
         */
        public final com.prilavia.lang.XString getHeadline() {
            return hasHeadline() && !_usrHeadline.isNull() ? _usrHeadline : null;
        }

        public final void getHeadlineTo(com.prilavia.lang.XString val) {
            if(!hasHeadline() || _usrHeadline.isNull()) {
                val.clear();
                return;
            }
            val.setValue(_usrHeadline);
        }

        /**
         * Overwrites the existing headline holder; null clears the field.
         */
        public final void setHeadlineFrom(String val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(val==null) {
                this.clearHeadline();
                return;
            }
            _usrHeadline.setValue(val);
            if(!hasHeadline()) {
                _fieldBitmask[0] |= 0x0000000000000080L;
            }
            _dirty = true;
        }

        public final void setHeadlineFrom(CharSequence val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(val==null) {
                this.clearHeadline();
                return;
            }
            _usrHeadline.setValue(val);
            if(!hasHeadline()) {
                _fieldBitmask[0] |= 0x0000000000000080L;
            }
            _dirty = true;
        }

        /**
         * Stores the number as headline text.
         */
        public final void setHeadlineFrom(long val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            }
            _usrHeadline.setValue(val);
            if(!hasHeadline()) {
                _fieldBitmask[0] |= 0x0000000000000080L;
            }
            _dirty = true;
        }

        public final void setHeadlineFrom(byte[] val, int offset, int len) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(val==null) {
                this.clearHeadline();
                return;
            }
            _usrHeadline.setValue(val, offset, len);
            if(!hasHeadline()) {
                _fieldBitmask[0] |= 0x0000000000000080L;
            }
            _dirty = true;
        }

        /**
         * A null or null-state XString clears the headline.
         */
        public final void setHeadlineFrom(com.prilavia.lang.XString val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(val==null || val.isNull()) {
                this.clearHeadline();
                return;
            }
            val.getTo(_usrHeadline);
            if(!hasHeadline()) {
                _fieldBitmask[0] |= 0x0000000000000080L;
            }
            _dirty = true;
        }

        /**
         * Copies the headline out of the deserializer's view.
         */
        public final void setHeadlineFrom(XStringDeserializer val) {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(val==null) {
                this.clearHeadline();
                return;
            }
            val.getTo(_usrHeadline);
            if(!hasHeadline()) {
                _fieldBitmask[0] |= 0x0000000000000080L;
            }
            _dirty = true;
        }

        /**
         * Empties the headline holder while keeping it.
         */
        public final void clearHeadline() {
            if(_readonly) {
                throw new IllegalStateException("node is read only");
            } else if(!hasHeadline()) {
                return;
            }
            _usrHeadline.clear(false);
            _fieldBitmask[0] &= (~0x0000000000000080L);
            _dirty = true;
        }

        private com.prilavia.lang.XString _usrHeadline = XString.create();

        /**
         * Lifts read-only first, because clearHeader and clearAgentInfo throw on a read-only pojo,
         * then disposes the nested objects through their clear methods. String holders are not
         * emptied here: zeroing the bitmask is enough for every has and get method to report them
         * absent, and the next set overwrites them. The pojo is marked dirty so a synced message
         * re-encodes as empty.
         */
        public final void clear() {
            _readonly=false;
            _usrTimestamp=0;
            _usrSeverity=null;// nullref OK as clear handles resetting of enum
            this.clearHeader();// handles resetting nullref and decrementing refcount
            this.clearAgentInfo();// handles resetting nullref and decrementing refcount
            _fieldBitmask[0]=0;
            _dirty=true;
        }

        private Pojo setCreated() {
            _flags |= FLG_CREATED;
            return this;
        }

        private boolean isCreated() {
            return (_flags & FLG_CREATED) != 0;
        }

        private Pojo clearCreated() {
            _flags &= (~FLG_CREATED);
            return this;
        }

        private Pojo setPooled() {
            _flags |= FLG_POOLED;
            return this;
        }

        private boolean isPooled() {
            return (_flags & FLG_POOLED) != 0;
        }

        private Pojo clearPooled() {
            _flags &= (~FLG_POOLED);
            return this;
        }

        private Pojo setPrivate() {
            _flags |= FLG_PRIVATE;
            return this;
        }

        private boolean isPrivate() {
            return (_flags & FLG_PRIVATE) != 0;
        }

        private Pojo clearPrivate() {
            _flags &= (~FLG_PRIVATE);
            return this;
        }

        private Pojo setOnlyPojos(){
            _flags |= FLG_ONLY_POJOS;
            return this;
        }

        private boolean isOnlyPojos(){
            return (_flags & FLG_ONLY_POJOS) != 0;
        }

        private Pojo clearOnlyPojos(){
            _flags &= ~FLG_ONLY_POJOS;
            return this;
        }

        /**
         * Remains read-only until clear or reset.
         */
        public final void setAsReadOnly() {
            _readonly = true;
        }

        public final boolean isInitialized() {
            return _initialized;
        }

        /**
         * Marks a pojo with no bytes to decode as usable, which makes Alert.hasPojo true.
         */
        public final void setInitialized() {
            _initialized = true;
        }

        /**
         * Called after decoding, so a pojo that matches the bytes is not re-encoded.
         */
        public final void clearDirty() {
            _dirty = false;
        }

        /**
         * Forces the next sync to re-encode; used after the serialized buffer has been dropped.
         */
        public final void forceDirty() {
            _dirty = true;
        }

        public final boolean isDirty() {
            return _dirty;
        }

        /**
         * Adds up the encoded size of each present field: its tag, then the value or the length
         * prefix and payload. A nested object uses its dirty pojo's computed length when it has
         * one, otherwise its current buffer length, so the total can size the buffer before
         * Alert.sync encodes. String fields use each holder's length().
         */
        public final int getSerializedLength() {
            int len = 0;
            if(hasTimestamp()) {
                len += com.prilavia.protobuf.ProtobufUtil.primitiveFieldSerializedLength(32750, _usrTimestamp);
            }
            if(hasSeverity()) {
                len += com.prilavia.protobuf.ProtobufUtil.primitiveFieldSerializedLength(32746, _usrSeverity.val);
            }
            if(hasHeader()) {
                len += _usrHeader.hasDirtyPojo()
                    ? com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32752, _usrHeader.pojo().getSerializedLength())
                    : com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32752, _usrHeader.getSerializedBufferLength());
            }
            if(hasAgentInfo()) {
                len += _usrAgentInfo.hasDirtyPojo()
                    ? com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32751, _usrAgentInfo.pojo().getSerializedLength())
                    : com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32751, _usrAgentInfo.getSerializedBufferLength());
            }
            if(hasClassifier()) {
                len += com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32749, _usrClassifier.length());
            }
            if(hasDesc()) {
                len += com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32748, _usrDesc.length());
            }
            if(hasStackTrace()) {
                len += com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32747, _usrStackTrace.length());
            }
            if(hasHeadline()) {
                len += com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32745, _usrHeadline.length());
            }
            return len;
        }

        /**
         * Writes every present field in a fixed order: timestamp, severity, header, agent info,
         * then the four strings. The field numbers are not in ascending order, which the
         * Deserializer accepts. serializer.header and serializer.agentInfo sync the nested object,
         * which may rebuild its bytes, so in only-pojos mode pojo(true) is called on it again
         * afterwards. Returns the total length from done().
         */
        public final int serialize(Serializer serializer) {
            if(!serializer.isInitialized()) {
                throw new IllegalArgumentException("serializer not initialized");
            }
            if(hasTimestamp()) {
                serializer.timestamp(_usrTimestamp);
            }
            if(hasSeverity()) {
                serializer.severity(_usrSeverity);
            }
            if(hasHeader()) {
                serializer.header(_usrHeader);
                if(isOnlyPojos()) {
                    _usrHeader.pojo(true);
                }
            }
            if(hasAgentInfo()) {
                serializer.agentInfo(_usrAgentInfo);
                if(isOnlyPojos()) {
                    _usrAgentInfo.pojo(true);
                }
            }
            if(hasClassifier()) {
                serializer.classifier(_usrClassifier);
            }
            if(hasDesc()) {
                serializer.desc(_usrDesc);
            }
            if(hasStackTrace()) {
                serializer.stackTrace(_usrStackTrace);
            }
            if(hasHeadline()) {
                serializer.headline(_usrHeadline);
            }
            return serializer.done();
        }

        /**
         * Clears the pojo first, which lifts read-only and drops earlier fields, so the result
         * holds only what the bytes carry. The pojo counts as initialized even when the bytes were
         * empty. It is left dirty by clear and the setters, so callers such as Alert.pojo clear
         * the dirty flag afterwards.
         */
        public final void deserialize(Deserializer deserializer) {
            if(!deserializer.isInitialized()) {
                throw new IllegalArgumentException("deserializer not initialized");
            }
            clear();
            deserializer.run(_deserializationCallback);
            _initialized = true;
        }

        /**
         * Unlike clear, leaves the pojo clean and uninitialized, so Alert.pojo decodes it again
         * from the serialized bytes.
         */
        public final Pojo reset() {
            this.clear();
            _dirty = false;
            _initialized = false;
            return this;
        }

        /**
         * Pool reuse resets the pojo.
         */
        @Override public final Pojo init() {
            return reset();
        }

        @Override public final Pojo setPool(com.prilavia.util.UtlPool<Pojo> pool) {
            _pool = pool;
            return this;
        }

        public final com.prilavia.util.UtlPool<Pojo> getPool() {
            return _pool;
        }

        /**
         * Clears the created mark, then returns the pojo to its pool and counts the disposal
         * unless it is private.
         */
        final void dispose() {
            clearCreated();
            if(_pool!=null) {
                setPooled();
                _pool.put(this);
                if(!isPrivate()) {
                    _memstats.onEntityPojoDisposed(Alert.class, com.prilavia.memory.MemoryStats.EntityType.Message, true);
                }
            }
        }
    }
    // Per-thread callback for the timestamp reflector. run resets the flags and walks the bytes;
    // the handler records the first timestamp it meets and stops the walk, so later occurrences
    // are not seen. wasSet tells whether one was found.
    private final static class TimestampDeserializer extends Alert.Deserializer.AbstractCallbackImpl {
        private final static byte FLG_WASRUN = 0x1;
        private final static byte FLG_WASSET = 0x2;
        private long _value;
        private Deserializer _deserializer;
        private byte _flags;

        private final void setWasRun() {
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet() {
            _flags |= FLG_WASSET;
        }

        /**
         * The deserializer is stored before the walk because the handler needs it to call stop.
         */
        final void run(Deserializer deserializer) {
            _flags =0x0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) !=0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) !=0;
        }

        @Override
        public final void handleTimestamp(long val) {
            _value = val;
            setWasSet();
            _deserializer.stop();
        }
    }

    // Exposes the timestamp to reflection as a Date. When the message already has a decoded pojo,
    // the value comes from it; otherwise the field is found by a partial walk of the serialized
    // bytes, without creating a pojo. Each thread keeps its own TimestampDeserializer whose stored
    // value getResolvedFieldValue reads, so resolveFieldValue must run on the same thread just
    // before it, as getValue and appendValueTo do.
    private final static RogNonTransactionalField<Alert, Date> _timestampReflector = new RogNonTransactionalField<Alert, Date>("timestamp", Alert.class, "timestamp", Date.class, null) {
        private static final long serialVersionUID = 1L;

        private final ThreadLocal<TimestampDeserializer> _fieldDeserializer = new ThreadLocal<TimestampDeserializer>();

        private final TimestampDeserializer getFieldDeserializer() {
            TimestampDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new TimestampDeserializer());
            }
            return fieldDeserializer;
        }

        // deserializer(true) creates an empty buffer when the message has none, so a message with
        // no bytes and no pojo reports the field absent instead of throwing. The message's
        // deserializer is disposed in finally even if the walk throws.
        private final boolean resolveFieldValue(Alert node) {
            if(node.hasPojo()) {
                return node.hasTimestamp();
            } else {
                Deserializer entityDeserializer = node.deserializer(true);
                try {
                    TimestampDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        // Valid only straight after resolveFieldValue has returned true on this thread.
        private final long getResolvedFieldValue(Alert node) {
            if(node.hasPojo()) {
                return node.getTimestampAsTimestamp();
            } else {
                return getFieldDeserializer()._value;
            }
        }

        // A null Date clears the field; otherwise its milliseconds are stored.
        @Override
        public final void setValue(Alert node, Date value) {
            if(value == null) {
                node.clearTimestamp();
            } else {
                node.setTimestamp(value);
            }
        }

        @Override
        public final boolean hasValue(Alert node) {
            return resolveFieldValue(node);
        }

        // Wraps the milliseconds in a new Date on each call.
        @Override
        public final Date getValue(Alert node) {
            return resolveFieldValue(node) ? new Date(getResolvedFieldValue(node)) : null;
        }

        // Appends the raw millisecond count, not a formatted date.
        @Override
        public final boolean appendValueTo(Alert node, XString target) {
            if(resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }
    };

    // Per-thread callback that keeps the first severity found and stops the walk there.
    private final static class SeverityDeserializer extends Alert.Deserializer.AbstractCallbackImpl {
        private final static byte FLG_WASRUN = 0x1;
        private final static byte FLG_WASSET = 0x2;
        private AlertSeverity _value;
        private Deserializer _deserializer;
        private byte _flags;

        private final void setWasRun() {
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet() {
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer deserializer) {
            _flags =0x0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) !=0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) !=0;
        }

        @Override
        public final void handleSeverity(AlertSeverity val) {
            _value = val;
            setWasSet();
            _deserializer.stop();
        }
    }

    // Exposes severity to reflection, reading from the pojo when one is decoded and otherwise from
    // a partial walk of the bytes.
    private final static RogNonTransactionalField<Alert, AlertSeverity> _severityReflector = new RogNonTransactionalField<Alert, AlertSeverity>("severity", Alert.class, "severity", AlertSeverity.class, null) {
        private static final long serialVersionUID = 1L;

        private final ThreadLocal<SeverityDeserializer> _fieldDeserializer = new ThreadLocal<SeverityDeserializer>();

        private final SeverityDeserializer getFieldDeserializer() {
            SeverityDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new SeverityDeserializer());
            }
            return fieldDeserializer;
        }

        // The message deserializer is returned to its pool in finally.
        private final boolean resolveFieldValue(Alert node) {
            if(node.hasPojo()) {
                return node.hasSeverity();
            } else {
                Deserializer entityDeserializer = node.deserializer(true);
                try {
                    SeverityDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        // Valid only straight after a successful resolveFieldValue on this thread.
        private final AlertSeverity getResolvedFieldValue(Alert node) {
            if(node.hasPojo()) {
                return node.getSeverity();
            } else {
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public final void setValue(Alert node, AlertSeverity value) {
            if(value == null) {
                node.clearSeverity();
            } else {
                node.setSeverity(value);
            }
        }

        @Override
        public final boolean hasValue(Alert node) {
            return resolveFieldValue(node);
        }

        @Override
        public final AlertSeverity getValue(Alert node) {
            return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        }

        // Appends the enum constant's name(), not its numeric val.
        @Override
        public final boolean appendValueTo(Alert node, XString target) {
            if(resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node).name());
                return true;
            }
            return false;
        }
    };

    // Decodes the first header found into a MessageHeader owned by this per-thread callback. That
    // one object is reused, so a header the reflector returns when there is no pojo is overwritten
    // by the next lookup on the same thread.
    private final static class HeaderDeserializer extends Alert.Deserializer.AbstractCallbackImpl {
        private final static byte FLG_WASRUN = 0x1;
        private final static byte FLG_WASSET = 0x2;
        private final MessageHeader _value = MessageHeader.create();
        private Deserializer _deserializer;
        private byte _flags;

        private final void setWasRun() {
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet() {
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer deserializer) {
            _flags =0x0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) !=0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) !=0;
        }

        @Override
        public final void handleHeader(MessageHeader.Deserializer val) {
            _value.deserializeFrom(val);
            setWasSet();
            _deserializer.stop();
        }
    }

    // Exposes the header to reflection; when there is no pojo, the value is the callback's shared
    // MessageHeader.
    private final static RogNonTransactionalField<Alert, MessageHeader> _headerReflector = new RogNonTransactionalField<Alert, MessageHeader>("header", Alert.class, "header", MessageHeader.class, null) {
        private static final long serialVersionUID = 1L;

        private final ThreadLocal<HeaderDeserializer> _fieldDeserializer = new ThreadLocal<HeaderDeserializer>();

        private final HeaderDeserializer getFieldDeserializer() {
            HeaderDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new HeaderDeserializer());
            }
            return fieldDeserializer;
        }

        // The walk stops at the first header, and the message deserializer is always disposed
        // afterwards.
        private final boolean resolveFieldValue(Alert node) {
            if(node.hasPojo()) {
                return node.hasHeader();
            } else {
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

        private final MessageHeader getResolvedFieldValue(Alert node) {
            if(node.hasPojo()) {
                return node.getHeader();
            } else {
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public final void setValue(Alert node, MessageHeader value) {
            if(value == null) {
                node.clearHeader();
            } else {
                node.setHeader(value);
            }
        }

        @Override
        public final boolean hasValue(Alert node) {
            return resolveFieldValue(node);
        }

        @Override
        public final MessageHeader getValue(Alert node) {
            return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        }

        // A header has no text form here, so appending throws UnsupportedOperationException.
        @Override
        public final boolean appendValueTo(Alert node, XString target) {
            throw new UnsupportedOperationException();
        }
    };

    // Decodes the first agent info found into one reused AgentInfo per thread.
    private final static class AgentInfoDeserializer extends Alert.Deserializer.AbstractCallbackImpl {
        private final static byte FLG_WASRUN = 0x1;
        private final static byte FLG_WASSET = 0x2;
        private final AgentInfo _value = AgentInfo.create();
        private Deserializer _deserializer;
        private byte _flags;

        private final void setWasRun() {
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet() {
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer deserializer) {
            _flags =0x0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) !=0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) !=0;
        }

        @Override
        public final void handleAgentInfo(AgentInfo.Deserializer val) {
            _value.deserializeFrom(val);
            setWasSet();
            _deserializer.stop();
        }
    }

    // Exposes agent info to reflection. Without a pojo, the returned object is shared per thread
    // and is overwritten by the next lookup.
    private final static RogNonTransactionalField<Alert, AgentInfo> _agentInfoReflector = new RogNonTransactionalField<Alert, AgentInfo>("agentInfo", Alert.class, "agentInfo", AgentInfo.class, null) {
        private static final long serialVersionUID = 1L;

        private final ThreadLocal<AgentInfoDeserializer> _fieldDeserializer = new ThreadLocal<AgentInfoDeserializer>();

        private final AgentInfoDeserializer getFieldDeserializer() {
            AgentInfoDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new AgentInfoDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(Alert node) {
            if(node.hasPojo()) {
                return node.hasAgentInfo();
            } else {
                Deserializer entityDeserializer = node.deserializer(true);
                try {
                    AgentInfoDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        private final AgentInfo getResolvedFieldValue(Alert node) {
            if(node.hasPojo()) {
                return node.getAgentInfo();
            } else {
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public final void setValue(Alert node, AgentInfo value) {
            if(value == null) {
                node.clearAgentInfo();
            } else {
                node.setAgentInfo(value);
            }
        }

        @Override
        public final boolean hasValue(Alert node) {
            return resolveFieldValue(node);
        }

        @Override
        public final AgentInfo getValue(Alert node) {
            return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        }

        // Agent info has no text form here, so appending throws UnsupportedOperationException.
        @Override
        public final boolean appendValueTo(Alert node, XString target) {
            throw new UnsupportedOperationException();
        }
    };

    // Copies the first classifier found into its own XString, so the value survives after the walk
    // re-points the shared string view.
    private final static class ClassifierDeserializer extends Alert.Deserializer.AbstractCallbackImpl {
        private final static byte FLG_WASRUN = 0x1;
        private final static byte FLG_WASSET = 0x2;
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
            _flags =0x0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) !=0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) !=0;
        }

        @Override
        public final void handleClassifier(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }

    // Exposes the classifier to reflection as a String; getValue converts the resolved XString
    // with getValue().
    private final static RogNonTransactionalField<Alert, String> _classifierReflector = new RogNonTransactionalField<Alert, String>("classifier", Alert.class, "classifier", String.class, null) {
        private static final long serialVersionUID = 1L;

        private final ThreadLocal<ClassifierDeserializer> _fieldDeserializer = new ThreadLocal<ClassifierDeserializer>();

        private final ClassifierDeserializer getFieldDeserializer() {
            ClassifierDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new ClassifierDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(Alert node) {
            if(node.hasPojo()) {
                return node.hasClassifier();
            } else {
                Deserializer entityDeserializer = node.deserializer(true);
                try {
                    ClassifierDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        // With a pojo, returns the pojo's live holder through getClassifierUnsafe, which is null
        // when the holder is in its null state; getValue guards against that null.
        private final XString getResolvedFieldValue(Alert node) {
            if(node.hasPojo()) {
                return node.getClassifierUnsafe();
            } else {
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public final void setValue(Alert node, String value) {
            if(value == null) {
                node.clearClassifier();
            } else {
                node.setClassifier(value);
            }
        }

        @Override
        public final boolean hasValue(Alert node) {
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(Alert node) {
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val != null ? val.getValue() : null;
        }

        @Override
        public final boolean appendValueTo(Alert node, XString target) {
            if(resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }
    };

    // Copies the first desc found into its own XString.
    private final static class DescDeserializer extends Alert.Deserializer.AbstractCallbackImpl {
        private final static byte FLG_WASRUN = 0x1;
        private final static byte FLG_WASSET = 0x2;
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
            _flags =0x0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) !=0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) !=0;
        }

        @Override
        public final void handleDesc(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }

    // Exposes desc to reflection as a String, with the same pojo-or-partial-walk lookup as
    // classifier.
    private final static RogNonTransactionalField<Alert, String> _descReflector = new RogNonTransactionalField<Alert, String>("desc", Alert.class, "desc", String.class, null) {
        private static final long serialVersionUID = 1L;

        private final ThreadLocal<DescDeserializer> _fieldDeserializer = new ThreadLocal<DescDeserializer>();

        private final DescDeserializer getFieldDeserializer() {
            DescDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new DescDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(Alert node) {
            if(node.hasPojo()) {
                return node.hasDesc();
            } else {
                Deserializer entityDeserializer = node.deserializer(true);
                try {
                    DescDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        private final XString getResolvedFieldValue(Alert node) {
            if(node.hasPojo()) {
                return node.getDescUnsafe();
            } else {
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public final void setValue(Alert node, String value) {
            if(value == null) {
                node.clearDesc();
            } else {
                node.setDesc(value);
            }
        }

        @Override
        public final boolean hasValue(Alert node) {
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(Alert node) {
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val != null ? val.getValue() : null;
        }

        @Override
        public final boolean appendValueTo(Alert node, XString target) {
            if(resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }
    };

    // Copies the first stack trace found into its own XString.
    private final static class StackTraceDeserializer extends Alert.Deserializer.AbstractCallbackImpl {
        private final static byte FLG_WASRUN = 0x1;
        private final static byte FLG_WASSET = 0x2;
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
            _flags =0x0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) !=0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) !=0;
        }

        @Override
        public final void handleStackTrace(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }

    // Exposes the stack trace to reflection as a String.
    private final static RogNonTransactionalField<Alert, String> _stackTraceReflector = new RogNonTransactionalField<Alert, String>("stackTrace", Alert.class, "stackTrace", String.class, null) {
        private static final long serialVersionUID = 1L;

        private final ThreadLocal<StackTraceDeserializer> _fieldDeserializer = new ThreadLocal<StackTraceDeserializer>();

        private final StackTraceDeserializer getFieldDeserializer() {
            StackTraceDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new StackTraceDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(Alert node) {
            if(node.hasPojo()) {
                return node.hasStackTrace();
            } else {
                Deserializer entityDeserializer = node.deserializer(true);
                try {
                    StackTraceDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        private final XString getResolvedFieldValue(Alert node) {
            if(node.hasPojo()) {
                return node.getStackTraceUnsafe();
            } else {
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public final void setValue(Alert node, String value) {
            if(value == null) {
                node.clearStackTrace();
            } else {
                node.setStackTrace(value);
            }
        }

        @Override
        public final boolean hasValue(Alert node) {
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(Alert node) {
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val != null ? val.getValue() : null;
        }

        @Override
        public final boolean appendValueTo(Alert node, XString target) {
            if(resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }
    };

    // Copies the first headline found into its own XString.
    private final static class HeadlineDeserializer extends Alert.Deserializer.AbstractCallbackImpl {
        private final static byte FLG_WASRUN = 0x1;
        private final static byte FLG_WASSET = 0x2;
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
            _flags =0x0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) !=0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) !=0;
        }

        @Override
        public final void handleHeadline(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }

    // Exposes the headline to reflection as a String.
    private final static RogNonTransactionalField<Alert, String> _headlineReflector = new RogNonTransactionalField<Alert, String>("headline", Alert.class, "headline", String.class, null) {
        private static final long serialVersionUID = 1L;

        private final ThreadLocal<HeadlineDeserializer> _fieldDeserializer = new ThreadLocal<HeadlineDeserializer>();

        private final HeadlineDeserializer getFieldDeserializer() {
            HeadlineDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new HeadlineDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(Alert node) {
            if(node.hasPojo()) {
                return node.hasHeadline();
            } else {
                Deserializer entityDeserializer = node.deserializer(true);
                try {
                    HeadlineDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
                } finally {
                    node.disposeDeserializer();
                }
            }
        }

        private final XString getResolvedFieldValue(Alert node) {
            if(node.hasPojo()) {
                return node.getHeadlineUnsafe();
            } else {
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public final void setValue(Alert node, String value) {
            if(value == null) {
                node.clearHeadline();
            } else {
                node.setHeadline(value);
            }
        }

        @Override
        public final boolean hasValue(Alert node) {
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(Alert node) {
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val != null ? val.getValue() : null;
        }

        @Override
        public final boolean appendValueTo(Alert node, XString target) {
            if(resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }
    };

    // Maps both the capitalized and the lower camel form of each field name to its reflector, so
    // lookups succeed with either spelling; any other spelling finds nothing.
    private final static HashMap<String,IRogFieldReflector<Alert,?>> _fieldReflectors = new HashMap<String,IRogFieldReflector<Alert,?>>(8);
    static {
        _fieldReflectors.put("Timestamp", _timestampReflector);
        _fieldReflectors.put("timestamp", _timestampReflector);
        _fieldReflectors.put("Severity", _severityReflector);
        _fieldReflectors.put("severity", _severityReflector);
        _fieldReflectors.put("Header", _headerReflector);
        _fieldReflectors.put("header", _headerReflector);
        _fieldReflectors.put("AgentInfo", _agentInfoReflector);
        _fieldReflectors.put("agentInfo", _agentInfoReflector);
        _fieldReflectors.put("Classifier", _classifierReflector);
        _fieldReflectors.put("classifier", _classifierReflector);
        _fieldReflectors.put("Desc", _descReflector);
        _fieldReflectors.put("desc", _descReflector);
        _fieldReflectors.put("StackTrace", _stackTraceReflector);
        _fieldReflectors.put("stackTrace", _stackTraceReflector);
        _fieldReflectors.put("Headline", _headlineReflector);
        _fieldReflectors.put("headline", _headlineReflector);
    }
    // Read once when the class loads; reset() passes it on as disposeMembers.
    private final static boolean _conserveMemory = com.prilavia.config.Config.conserveMemory();
    // Storage policy for this message type, read once when the class loads. It decides whether
    // pojo() drops the serialized bytes after decoding, and what saveMemory and the
    // deserializeFrom methods keep.
    private final static com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy _storagePolicy = com.prilavia.adm.runtime.AdmRuntime.getDataStoragePolicyForMessages(Alert.class);
    private final static com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();
    private final static Alert.AlertPoolFactory _alertFactory = new Alert.AlertPoolFactory();
    private final static Alert.AlertPojoPoolFactory _alertPojoFactory = new Alert.AlertPojoPoolFactory();
    private final static Alert.AlertSerializerPoolFactory _alertSerializerFactory = new Alert.AlertSerializerPoolFactory();
    private final static Alert.AlertDeserializerPoolFactory _alertDeserializerFactory = new Alert.AlertDeserializerPoolFactory();
    // Pool for messages. An Alert returns here from dispose when its count reaches zero.
    final static com.prilavia.util.UtlPool<Alert> _entityPool = com.prilavia.util.UtlPool.create("protobuf.entity", "AlertProtobufEntity.-100.8", _alertFactory, com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(Alert.class, com.prilavia.util.UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new Alert.AlertPoolEvictedItemReceiver());
    // Pools for the helper objects; each helper's create method draws from one of these.
    final static com.prilavia.util.UtlPool<Pojo> _entityPojoPool = com.prilavia.util.UtlPool.create("protobuf.entity.pojo", "AlertProtobufEntityPojo.-100.8", _alertPojoFactory, com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(Pojo.class, com.prilavia.util.UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new Alert.AlertPojoPoolEvictedItemReceiver());
    final static com.prilavia.util.UtlPool<Serializer> _entitySerializerPool = com.prilavia.util.UtlPool.create("protobuf.entity.serializer", "AlertProtobufEntitySerializer.-100.8", _alertSerializerFactory, com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(Serializer.class, com.prilavia.util.UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new Alert.AlertSerializerPoolEvictedItemReceiver());
    final static com.prilavia.util.UtlPool<Deserializer> _entityDeserializerPool = com.prilavia.util.UtlPool.create("protobuf.entity.deserializer", "AlertProtobufEntityDeserializer.-100.8", _alertDeserializerFactory, com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(Deserializer.class, com.prilavia.util.UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new Alert.AlertDeserializerPoolEvictedItemReceiver());

    // Set through setPool; dispose returns the message here.
    private UtlPool<Alert> _pool;
    // Holds the encoded message from offset 0. Its capacity can exceed _serializedBufferLength,
    // which is the number of valid bytes.
    private IOBuffer _serializedBuffer;
    private int _serializedBufferLength;
    // The serializer, deserializer and pojo are created lazily and kept for reuse until disposed.
    private Serializer _serializer;
    private Deserializer _deserializer;
    private Pojo _pojo;
    public final static Alert[] EMPTY_ARRAY = new Alert[0];

    // Registers the message as its own reflector and counts it as a freshly allocated entity.
    // Instances come from the pool factory, not from callers.
    Alert(com.eaio.uuid.UUID id) {
        super((short)132, (short)132, (short) 8, id, false);
        this.setMessageReflector(this);
        this.setMessage(4, this);
        _memstats.onEntityAllocated(Alert.class, com.prilavia.memory.MemoryStats.EntityType.Message, false);
    }

    // Draws an Alert through MessageFactory.
    public static com.prilavia.service.messages.Alert create() {
        return com.prilavia.service.messages.MessageFactory.createAlert();
    }

    public static com.prilavia.service.messages.Alert create(com.eaio.uuid.UUID id) {
        return com.prilavia.service.messages.MessageFactory.createAlert(id);
    }

    // Takes a new message and copies the buffer's remaining bytes into it.
    @Deprecated
    public static com.prilavia.service.messages.Alert createFrom(ByteBuffer val) {
        return com.prilavia.service.messages.Alert.create().deserializeFrom(val);
    }

    // Takes a new message and copies the whole array into it.
    @Deprecated
    public static com.prilavia.service.messages.Alert createFrom(byte [] val) {
        return com.prilavia.service.messages.Alert.create().deserializeFromByteArray(val);
    }

    // Joins the hex of -132 with the hex of the type id 8. Integer.toHexString(-132) gives the
    // two's-complement form ffffff7c, so the result is ffffff7c-8.
    public final static com.prilavia.lang.XString getGlobalTypeString() {
        return com.prilavia.lang.XString.create(Integer.toHexString(-132)+"-"+Integer.toHexString(8));
    }

    // Makes sure the serialized buffer can hold len bytes, allocating it on first use. Memory
    // statistics change only when capacity grew: the old capacity is reported as disposed and the
    // new one as allocated. For example, growing from 256 to 1024 reports 256 released and 1024
    // allocated; a request that already fits reports nothing.
    private final IOBuffer serializedBuffer(int len) {
        final IOBuffer oldBuffer = this._serializedBuffer;
        final int oldCapacity = oldBuffer != null ? oldBuffer.getCapacity() : 0;
        this._serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, len, false);
        final int newCapacity = this._serializedBuffer.getCapacity();
        if (newCapacity > oldCapacity) {
            if (oldBuffer != null) {
                _memstats.onEntityDataDisposed(Alert.class, com.prilavia.memory.MemoryStats.EntityType.Message, oldCapacity, true);
            }
            _memstats.onEntityDataAllocated(Alert.class, com.prilavia.memory.MemoryStats.EntityType.Message, newCapacity);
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

    // Set by Serializer.done and by the deserializeFrom methods.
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
        return this.getSerializedBufferLength();
    }

    // Prepares the message's own serializer to rewrite the buffer from offset 0, after making room
    // for length bytes. With autoResizeTargetBuffer, the message becomes the sizer, so writes
    // beyond length grow the buffer. Without it, the caller must pass a length at least as large
    // as the output, as sync does with the pojo's computed size.
    public final Serializer serializer(final int length, boolean autoResizeTargetBuffer) {
        if (this._serializer == null) {
            this._serializer = Serializer.create();
        }
        serializedBuffer(length);
        if(autoResizeTargetBuffer) {
            this._serializer.setSizer(this);
        }
        return _serializer.init(this);
    }

    // Auto-resizing serializer that starts with room for minimumLength bytes.
    public final Serializer serializer(final int minimumLength) {
        return serializer(minimumLength, true);
    }

    // Starts with room for 1024 bytes and grows as needed.
    public final Serializer serializer() {
        return serializer(1024, true);
    }

    // Called by the serializer before each write with the total byte count it will need. If the
    // buffer's length already covers that count, the address is returned unchanged; otherwise the
    // new length is the request when it fits within the current capacity, or the larger of the
    // request and twice the capacity. With capacity 1024, a request of 1500 yields 2048 and a
    // request of 3000 yields 3000. The returned native address replaces the serializer's write
    // address because the buffer may have moved.
    @Override
    public final long ensureCapacity(long addr, int capacity) {
        if (capacity <= _serializedBuffer.getLength()) {
            return addr;
        }

        // Grow the buffer by at least 2-fold, otherwise increase by capacity
        final int newLength = capacity <= _serializedBuffer.getCapacity() ? capacity :
                Math.max(capacity, _serializedBuffer.getCapacity() * 2);

        _serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, newLength, true);
        return _serializedBuffer.getNativeAddress();
    }

    // Returns the message's reusable deserializer over the valid bytes. With createBuffer false
    // and no buffer, it throws IllegalStateException. With createBuffer true, an empty buffer is
    // made first, so the view has zero length and a walk reports nothing.
    public final Deserializer deserializer(final boolean createBuffer) {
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

    public final Deserializer deserializer() {
        return deserializer(false);
    }

    // A pojo that exists but is not initialized counts as none, which lets the reflectors fall
    // back to reading the bytes.
    public final boolean hasPojo() {
        return _pojo!=null && _pojo.isInitialized();
    }

    // True only when the decoded values have changed since the bytes were last written, which is
    // the condition under which sync re-encodes.
    public final boolean hasDirtyPojo() {
        return (hasPojo() && _pojo.isDirty());
    }

    // Returns the decoded view, creating it on first use. When it is not yet initialized, it is
    // filled from the serialized bytes and marked clean because it matches them; with no bytes, it
    // simply starts empty. A read-only message makes a newly initialized pojo read-only. onlyPojos
    // sets or clears the flag that nested objects inherit, and when it is true the message
    // switches to pojo-only storage, dropping the serializer, the deserializer and the serialized
    // bytes.
    public final Pojo pojo(boolean onlyPojos) {
        if (_pojo == null) {
            // Under every policy except SerializedAndPojo, the message is recorded as dirty when
            // its pojo is first created.
            if (_storagePolicy != com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.SerializedAndPojo) {
                recordAsDirty();
            }
            _pojo = Pojo.create();
        }
        if(onlyPojos) {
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
            if (this.readOnly) {
                _pojo.setAsReadOnly();
            }
        }
        if (onlyPojos) {
            conserveMemory(com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo);
        }
        return _pojo;
    }

    // Used by every field accessor. Under OnlyPojo and SerializedOrPojo storage, the first access
    // decodes and then discards the bytes, so a later serialize has to rebuild them through sync.
    public final Pojo pojo() {
        return pojo(_storagePolicy ==com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo || _storagePolicy ==com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.SerializedOrPojo);
    }

    // Releases the buffer and reports its capacity as disposed. The length goes to 0, so the
    // message reads as empty until sync builds a new buffer.
    public final void disposeSerializedBuffer() {
        if (hasSerializedBuffer()) {
            final int capacity = _serializedBuffer.getCapacity();
            _serializedBuffer.dispose();
            _memstats.onEntityDataDisposed(Alert.class, com.prilavia.memory.MemoryStats.EntityType.Message, capacity, true);
            _serializedBuffer = null;
            _serializedBufferLength = 0;
        }
    }

    // Returns the serializer to its pool; the next serializer() call takes a fresh one.
    public final void disposeSerializer() {
        if (_serializer != null) {
            _serializer.dispose();
            _serializer = null;
        }
    }

    // Returns the deserializer to its pool. The field reflectors call this after each lookup.
    public final void disposeDeserializer() {
        if (_deserializer != null) {
            _deserializer.dispose();
            _deserializer = null;
        }
    }

    // With sync true, unsaved pojo changes are encoded into the buffer before the pojo returns to
    // its pool; with false, they are lost.
    public final void disposePojo(boolean sync) {
        if(sync) {
            this.sync();
        }
        if (_pojo != null) {
            _pojo.dispose();
            _pojo = null;
        }
    }

    public final void disposePojo() {
        disposePojo(false);
    }

    // Keeps one representation and frees the rest, according to policy. OnlySerialized encodes
    // pending changes, then drops the helpers and the pojo. OnlyPojo makes sure a decoded pojo
    // exists, calling pojo(false) so this method is not re-entered, then drops the bytes and marks
    // the pojo dirty so the next sync rebuilds them. SerializedOrPojo drops the bytes only when a
    // decoded pojo exists and otherwise keeps them. SerializedAndPojo has no case, so nothing is
    // freed.
    private final void conserveMemory(com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy policy) {
        switch(policy) {
            case OnlySerialized: {
                this.sync();
                disposeSerializer();
                disposeDeserializer();
                disposePojo(false);
                break;
            }
            case OnlyPojo: {
                disposeSerializer();
                disposeDeserializer();
                if(_pojo==null || !_pojo.isInitialized()) {
                    this.pojo(false);
                }
                disposeSerializedBuffer();
                _pojo.forceDirty();
                break;
            }
            case SerializedOrPojo: {
                disposeSerializer();
                disposeDeserializer();
                if(_pojo!=null && _pojo.isInitialized()) {
                    disposeSerializedBuffer();
                    _pojo.forceDirty();
                }
                break;
            }
        }
    }

    // With disposeMembers, returns the pojo to its pool and releases the buffer. Without it,
    // resets the pojo and sets the length to 0, keeping the buffer's capacity for reuse. Either
    // way, the message stops being read-only.
    public final void clear(boolean disposeMembers) {
        if (_pojo != null) {
            if(disposeMembers) {
                disposePojo(false);
            } else {
                _pojo.reset();
            }
        }
        if(disposeMembers) {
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

    // When disposeMembers is true, the serializer and deserializer are also returned to their
    // pools.
    public final void reset(boolean disposeMembers) {
        clear(disposeMembers);
        if(disposeMembers) {
            disposeSerializer();
            disposeDeserializer();
        }
    }

    // The configured conserve-memory setting decides whether members are disposed.
    public final void reset() {
        reset(_conserveMemory);
    }

    // Writes the message with MessageFactory's shared Jackson mapper. Checked exceptions are
    // wrapped in RuntimeException, and runtime exceptions are rethrown as they are.
    public final String serializeToRawJson() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            MessageFactory.mapper.writeValue(baos, this);
            return new String(baos.toByteArray(), "utf-8");
        } catch (Exception e) {
            if(e instanceof RuntimeException) {
                throw (RuntimeException)e;
            }
            throw new RuntimeException(e);
        }
    }

    // Syncs, then appends this message's encoded bytes unchanged to the serializer, without a tag,
    // and returns their count.
    public final int serializeTo(Serializer serializer) {
        sync();
        if(hasSerializedBuffer()) {
            serializer.putFrom(this._serializedBuffer, 0, this._serializedBufferLength);
        }
        return this._serializedBufferLength;
    }

    // Updates this message in place through its annotated setters, so fields missing from the JSON
    // keep their current values. Under OnlyPojo storage, pojo-only mode is then applied. Every
    // exception, runtime ones included, is wrapped in RuntimeException.
    public final com.prilavia.service.messages.Alert deserializeFromRawJson(String json) {
        try {
            MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);
            if(_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) {
                pojo(true);
            }
            return this;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Copies the deserializer's undecoded bytes into this message's own buffer, so the source
    // memory can be reused afterwards, and resets the pojo so it is decoded from the new bytes on
    // the next access. The length is assigned inside the call so the buffer is sized to it.
    public final com.prilavia.service.messages.Alert deserializeFrom(Deserializer deserializer) {
        if(!deserializer.isInitialized()) {
            throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
        }
        if(_pojo!=null) {
            _pojo.reset();
        }
        _serializedBufferLength = 0;
        if(deserializer!=null) {
            deserializer.getTo(this.serializedBuffer(_serializedBufferLength=deserializer.getSerializedLength()), 0);
        }
        if(_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        return this;
    }

    // Copies from val's synced bytes, so pending changes on val are included.
    public final com.prilavia.service.messages.Alert deserializeFrom(Alert val) {
        val.sync();
        return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
    }

    // Adopts buffer as the serialized buffer without copying it, after releasing the current one.
    // From then on the message owns it, so disposeSerializedBuffer or clear(true) disposes the
    // wrapped buffer. len is the number of valid bytes.
    public final com.prilavia.service.messages.Alert wrap(IOBuffer buffer, int len) {
        // ensure trivially that pojo doesn't link
        if (_pojo != null) _pojo.reset();

        // ensure trivially that buffer is disposed
        disposeSerializedBuffer();
        _serializedBuffer = buffer;
        _serializedBufferLength = len;
        if(_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        return this;
    }

    // Clears copy, syncs this message, copies its bytes into copy, then calls
    // copyCopyableFieldsToCopy. Because sync may rebuild this message's bytes, OnlyPojo storage is
    // applied again to this message, not to copy.
    @Override
    public final void copyInto(com.prilavia.service.messages.Alert copy) {
        copy.clear();
        this.sync();
        if(hasSerializedBuffer()) {
            copy.deserializeFrom(this._serializedBuffer, 0, this._serializedBufferLength);
        }
        // call to copy copyable fields
        this.copyCopyableFieldsToCopy(copy);
        if(_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
    }

    // Brings the serialized bytes up to date. A dirty pojo is encoded into a buffer sized exactly
    // by getSerializedLength, without auto-resize, and then marked clean. With no dirty pojo and
    // no buffer, an empty buffer is created so every serializeTo form has one. A clean pojo leaves
    // the existing bytes as they are.
    public final void sync() {
        if(hasDirtyPojo()) {
            _serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
            _pojo.clearDirty();
        } else if(!hasSerializedBuffer()) {
            this.serializedBuffer(0);
        }
    }

    // The array length equals the synced byte count.
    public final byte [] serializeToByteArray() {
        sync();
        byte [] array = new byte [_serializedBufferLength];
        this.serializeTo(array, 0);
        return array;
    }

    // Throws when fewer than the encoded length remain after offset; for example, 40 bytes needed
    // with an array of length 50 and offset 20 fails.
    public final int serializeTo(byte [] array, int offset) {
        sync();
        if(_serializedBufferLength>(array.length-offset)) {
            throw new IllegalArgumentException("array too small");
        }
        if(hasSerializedBuffer()) {
            this._serializedBuffer.getTo(0, array, offset, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    // Allocates a heap buffer of exactly the encoded length.
    public final ByteBuffer serializeToByteBuffer() {
        sync();
        ByteBuffer buffer = ByteBuffer.allocate(_serializedBufferLength);
        this.serializeTo(buffer);
        return buffer;
    }

    // Checks the room left as capacity minus position, then sets the limit to position plus the
    // encoded length; for example, position 10 and 50 bytes give a limit of 60.
    public final int serializeTo(ByteBuffer buffer) {
        sync();
        if(_serializedBufferLength>(buffer.capacity()-buffer.position())) {
            throw new IllegalArgumentException("buffer too small");
        }
        buffer.limit(buffer.position()+_serializedBufferLength);
        if(hasSerializedBuffer()) {
            this._serializedBuffer.getTo(0, buffer, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    // Creates a buffer of exactly the encoded length and copies the bytes into it.
    public final IOBuffer serializeToIOBuffer(boolean useNative) {
        sync();
        IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
        this.serializeTo(buffer, 0);
        return buffer;
    }

    // The room is checked against the buffer's length, not its capacity.
    public final int serializeTo(IOBuffer buffer, int offset) {
        sync();
        if(_serializedBufferLength>(buffer.getLength()-offset)) {
            throw new IllegalArgumentException("buffer too small");
        }
        if(hasSerializedBuffer()) {
            this._serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    // Sets the elastic buffer's length to cover offset plus the encoded bytes, then writes into
    // its backing buffer at the elastic buffer's own offset plus offset.
    public final int serializeTo(IOElasticBuffer buffer, int offset) {
        this.sync();
        buffer.setLength(offset+this._serializedBufferLength);
        return this.serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset()+offset);
    }

    // Creates a packet through PktFactory and loads the encoded bytes into its body.
    public final PktPacket serializeToPacket() {
        PktPacket packet = PktFactory.getInstance().createPacket(257);
        this.serializeTo(packet);
        return packet;
    }

    // Loads the packet body from the encoded bytes and returns their length.
    @Override
    public final int serializeTo(PktPacket packet) {
        sync();
        if(hasSerializedBuffer()) {
            packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    // Raw copy to memory at addr plus offset, without a bounds check.
    public final int serializeTo(long addr, int offset) {
        sync();
        if(hasSerializedBuffer()) {
            this._serializedBuffer.getTo(0, addr, offset, _serializedBufferLength);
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

    // Copies the whole array.
    @Override
    public final com.prilavia.service.messages.Alert deserializeFromByteArray(byte [] array) {
        return deserializeFrom(array, 0, array.length);
    }

    // A null array leaves the message empty with length 0. Under OnlyPojo storage, the bytes are
    // decoded at once and then dropped.
    @Override
    public final com.prilavia.service.messages.Alert deserializeFrom(byte [] array, int offset, int len) {
        // ensure trivially that pojo doesn't link
        if (_pojo != null) _pojo.reset();
        _serializedBufferLength = array!=null ? len : 0;
        if(array!=null) {
            this.serializedBuffer(len).putFrom(0, array, offset, len);
        }
        if(_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        return this;
    }

    @Override
    public final com.prilavia.service.messages.Alert deserializeFromByteBuffer(ByteBuffer buffer) {
        return deserializeFrom(buffer);
    }

    // Copies the buffer's remaining bytes, from its position up to its limit. A null buffer leaves
    // the message empty.
    @Override
    public final com.prilavia.service.messages.Alert deserializeFrom(ByteBuffer buffer) {
        // ensure trivially that pojo doesn't link
        if (_pojo != null) _pojo.reset();
        _serializedBufferLength = buffer!=null ? buffer.remaining(): 0;
        if(buffer!=null) {
            this.serializedBuffer(_serializedBufferLength).putFrom(0, buffer, buffer.position(), _serializedBufferLength);
        }
        if(_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        return this;
    }

    // A null buffer leaves the message empty; otherwise len bytes from offset are copied into the
    // message's own buffer.
    @Override
    public final com.prilavia.service.messages.Alert deserializeFrom(IOBuffer buffer, int offset, int len) {
        // ensure trivially that pojo doesn't link
        if (_pojo != null) _pojo.reset();
        _serializedBufferLength = buffer!=null ? len : 0;
        if(buffer!=null) {
            this.serializedBuffer(len).putFrom(0, buffer, offset, len);
        }
        if(_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        return this;
    }

    // Reads from the elastic buffer's backing buffer, shifted by its own offset.
    @Override
    public final com.prilavia.service.messages.Alert deserializeFrom(IOElasticBuffer buffer, int offset, int len) {
        return this.deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset()+offset, len);
    }

    @Override
    public final com.prilavia.service.messages.Alert deserializeFromPacket(PktPacket packet) {
        return this.deserializeFrom(packet);
    }

    // Disposes the packet in every case, including failure, so the caller must not use it
    // afterwards. The body's bytes are copied before that.
    @Override
    public final com.prilavia.service.messages.Alert deserializeFrom(PktPacket packet) {
        try {
            IOElasticBuffer buffer = packet.getBody().getBuffer();
            return this.deserializeFrom(buffer, 0, buffer.getLength());
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            packet.dispose();
        }
    }

    // Copies len bytes from raw memory; there is no null-address case.
    @Override
    public final com.prilavia.service.messages.Alert deserializeFrom(long addr, int offset, int len) {
        // ensure trivially that pojo doesn't link
        if (_pojo != null) _pojo.reset();
        _serializedBufferLength = len;
        this.serializedBuffer(len).putFrom(0, addr, offset, len);
        if(_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        return this;
    }

    @Deprecated
    public final com.prilavia.service.messages.Alert deserializeFromNative(long addr, int offset, int len) {
        return this.deserializeFrom(addr, offset, len);
    }

    // Parses the JSON into this message and returns it.
    @Override
    public final com.prilavia.service.messages.Alert deserializeFromJson(String json) {
        this.deserializeFromRawJson(json);
        return this;
    }

    protected final boolean isPooled() {
        return false;
    }

    // Draws a new Alert and copies this one into it.
    @Override
    public final com.prilavia.service.messages.Alert copy() {
        com.prilavia.service.messages.Alert copy = com.prilavia.service.messages.Alert.create();
        this.copyInto(copy);
        return copy;
    }

    public boolean needsSync() {
        // no post deserialize required
        return false;
    }

    // Checks the reflector map first, then falls back to reflection on message for dotted or other
    // names.
    public final boolean fieldExists(Object message, String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return _fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name);
    }

    // A name without a reflector counts only if reflection finds a non-array property whose
    // unwrapped type is an enum, a primitive, Date, Currency, String or an XString type.
    public final boolean isFieldReflectable(Object message, String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        if (_fieldReflectors.containsKey(name)) {
            return true;
        }
        // check to see if property is of a simple (non-array) type
        Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name);
        if(c == null || c.isArray()) {
            return false;
        }
        if(c.isEnum()) {
            return true;
        }
        if (c.isPrimitive()) {
            return true;
        }
        if (c == java.util.Date.class) {
            return true;
        }
        if (c == java.util.Currency.class) {
            return true;
        }
        if (c == String.class) {
            return true;
        }
        if(com.prilavia.lang.XString.class.isAssignableFrom(c)) {
            return true;
        }
        return false;
    }

    // Splits the name on dots before the lookup.
    public final String getFieldValueAsString(Object message, String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return this.getFieldValueAsString(message, name.split("\\."));
    }

    // A single component uses the field reflectors and returns the value's toString, or null when
    // the name is unknown or the field is absent. A path of two or more parts, such as "header.x",
    // is resolved by reflection starting from this message and passed through String.valueOf.
    public final String getFieldValueAsString(Object message, String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        } else if (pathComponents.length != 1) {
            final java.lang.Object object = com.prilavia.util.UtlReflection.getProperty(this, 0, pathComponents);
            return object == null ? null : String.valueOf(object);
        } else {
            IRogFieldReflector<Alert, ?> reflector = _fieldReflectors.get(pathComponents[0]);
            if (reflector != null) {
                Object val = reflector.getValue(this);
                return val != null ? val.toString() : null;
            }
            return null;
        }
    }

    // Splits the name on dots and returns the result as an XString.
    public final com.prilavia.lang.XString getFieldValueAsRawString(Object message, String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return this.getFieldValueAsRawString(message, name.split("\\."));
    }

    // Same lookup as getFieldValueAsString, with the text wrapped in a new XString.
    public final com.prilavia.lang.XString getFieldValueAsRawString(Object message, String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        } else if (pathComponents.length != 1) {
            final java.lang.Object object = com.prilavia.util.UtlReflection.getProperty(this, 0, pathComponents);
            return object == null ? null : com.prilavia.lang.XString.create(object.toString());
        } else {
            final IRogFieldReflector<Alert, ?> reflector = _fieldReflectors.get(pathComponents[0]);
            if (reflector != null) {
                Object val = reflector.getValue(this);
                return val != null ? com.prilavia.lang.XString.create(val.toString()) : null;
            }
            return null;
        }
    }

    // Splits the name on dots before appending.
    public final boolean appendFieldValueTo(Object message, String name, XString target) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return this.appendFieldValueTo(message, name.split("\\."), target);
    }

    // Appends the field's text to target and reports whether anything was appended. A single name
    // uses the reflector's appendValueTo, which throws for header and agent info.
    public final boolean appendFieldValueTo(Object node, String[] pathComponents, XString target) {
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        } else if (pathComponents.length != 1) {
            final java.lang.Object object = com.prilavia.util.UtlReflection.getProperty(this, 0, pathComponents);
            if (object == null) {
                return false;
            } else {
                target.append(object.toString());
                return true;
            }
        } else {
            final IRogFieldReflector<Alert, ?> reflector = _fieldReflectors.get(pathComponents[0]);
            if (reflector != null) {
                return reflector.appendValueTo(this, target);
            }
            return false;
        }
    }

    @Override
    public final com.prilavia.ods.IStoreObject.EncodingType getContentEncodingType() {
        return com.prilavia.ods.IStoreObject.EncodingType.Protobuf;
    }

    // Same as serializeToPacket.
    public final PktPacket serialize() {
        return serializeToPacket();
    }

    // Copies from the packet and disposes it.
    @Override
    public final com.prilavia.service.messages.Alert deserialize(PktPacket packet) {
        return this.deserializeFromPacket(packet);
    }

    public final com.prilavia.ods.IStoreObject setFieldValue(final int id, Object val) {
        return this;
    }

    // Reads each field through its getter, which goes through pojo() and can therefore trigger
    // decoding.
    protected final void visitFields(com.prilavia.rog.impl.RogGraphVisitor visitor) {
        visitField(visitor, "timestamp", getTimestamp());
        visitField(visitor, "severity", getSeverity());
        visitField(visitor, "header", getHeader());
        visitField(visitor, "agentInfo", getAgentInfo());
        visitField(visitor, "classifier", getClassifier());
        visitField(visitor, "desc", getDesc());
        visitField(visitor, "stackTrace", getStackTrace());
        visitField(visitor, "headline", getHeadline());
    }

    // Also locks an existing pojo; a pojo created later is locked by pojo() when it is
    // initialized.
    @Override
    public final void setAsReadOnly() {
        super.setAsReadOnly();
        if (_pojo!=null) {
            _pojo.setAsReadOnly();
        }
    }

    // Applies the storage policy to free memory, treating SerializedAndPojo as OnlySerialized so
    // that keeping both forms becomes keeping only the bytes.
    public final void saveMemory() {
        conserveMemory(_storagePolicy ==com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.SerializedAndPojo? com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlySerialized : _storagePolicy);
    }

    // The base dispose returns a count. With a pool, a negative count throws, zero returns the
    // message to its pool and records the disposal, and a positive count leaves it in use. Without
    // a pool, nothing is returned anywhere.
    @Override
    public int dispose() {
        final int count = super.dispose();
        if(count < 0 && _pool != null) {
            throw new IllegalStateException("attempt to dispose an already disposed entity");
        } else if(count == 0 && _pool != null) {
            _pool.put(this);
            _memstats.onEntityDisposed(Alert.class, com.prilavia.memory.MemoryStats.EntityType.Message, true);
        }
        return count;
    }

    // Counts the message as allocated again after the base undispose.
    @Override
    public void undispose(com.eaio.uuid.UUID id) {
        super.undispose(id);
        _memstats.onEntityAllocated(Alert.class, com.prilavia.memory.MemoryStats.EntityType.Message, true);
    }

    // These field numbers are the ones the Serializer and Deserializer use in the protobuf tags.
    public final static int getTimestampFieldId() {
        return 32750;
    }

    // Stores Date.getTime milliseconds; null clears the field.
    @Override
    @JsonProperty("timestamp")
    public final void setTimestamp(java.util.Date val) {
        if (val != null) {
            pojo().setTimestamp(val.getTime());
        } else {
            pojo().clearTimestamp();
        }
    }

    // Builds a new Date from the stored milliseconds on each call, or returns null when absent, in
    // which case JSON omits the property.
    @Override
    @JsonProperty("timestamp")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final java.util.Date getTimestamp() {
        return pojo().hasTimestamp() ? new java.util.Date(pojo().getTimestamp()) : null;
    }

    // Stores raw milliseconds and marks the timestamp present.
    @JsonIgnore
    @Override
    public final void setTimestampAsTimestamp(long val) {
        pojo().setTimestamp(val);
    }

    @JsonIgnore
    @Override
    public final long getTimestampAsTimestamp() {
        return pojo().getTimestamp();
    }

    // Boxes the timestamp, returning null for an absent field rather than 0.
    @JsonIgnore
    @Override
    public final Long getTimestampAsTimestampObject() {
        if(!hasTimestamp()) {
            return null;
        }
        return getTimestampAsTimestamp();
    }

    // Keeps only whole milliseconds from the Instant; for example, 1.5 ms after the epoch is
    // stored as 1. Null clears the field.
    @JsonIgnore
    @Override
    public final void setTimestampAsInstant(java.time.Instant val) {
        if(val!=null) {
            setTimestampAsTimestamp(val.toEpochMilli());
        } else {
            clearTimestamp();
        }
    }

    // Null when absent; otherwise an Instant built from the stored milliseconds.
    @JsonIgnore
    @Override
    public final java.time.Instant getTimestampAsInstant() {
        if(!hasTimestamp()) {
            return null;
        }
        return java.time.Instant.ofEpochMilli(getTimestampAsTimestamp());
    }

    @Override
    public final boolean hasTimestamp() {
        return pojo().hasTimestamp();
    }

    @Override
    public final void clearTimestamp() {
        pojo().clearTimestamp();
    }

    public final static int getSeverityFieldId() {
        return 32746;
    }

    // Null clears the severity.
    @Override
    @JsonProperty("severity")
    public final void setSeverity(AlertSeverity val) {
        pojo().setSeverity(val);
    }

    // Null when the severity is absent.
    @Override
    @JsonProperty("severity")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final AlertSeverity getSeverity() {
        return pojo().getSeverity();
    }

    @Override
    public final boolean hasSeverity() {
        return pojo().hasSeverity();
    }

    @Override
    public final void clearSeverity() {
        pojo().clearSeverity();
    }

    public final static int getHeaderFieldId() {
        return 32752;
    }

    // Delegates to the pojo, which stores val without acquiring it.
    @Override
    @JsonProperty("header")
    public final void setHeader(MessageHeader val) {
        pojo().setHeader(val);
    }

    // Delegates to the pojo, which acquires val before storing it.
    @Override
    public final void lendHeader(MessageHeader val) {
        pojo().lendHeader(val);
    }

    @Override
    @JsonProperty("header")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final MessageHeader getHeader() {
        return pojo().getHeader();
    }

    @JsonIgnore
    @Override
    public final void getHeaderTo(MessageHeader to) {
        pojo().getHeaderTo(to);
    }

    // The caller receives a header that has already been acquired.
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

    public final static int getAgentInfoFieldId() {
        return 32751;
    }

    // Delegates to the pojo, which stores val without acquiring it.
    @Override
    @JsonProperty("agentInfo")
    public final void setAgentInfo(AgentInfo val) {
        pojo().setAgentInfo(val);
    }

    @Override
    public final void lendAgentInfo(AgentInfo val) {
        pojo().lendAgentInfo(val);
    }

    @Override
    @JsonProperty("agentInfo")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final AgentInfo getAgentInfo() {
        return pojo().getAgentInfo();
    }

    @JsonIgnore
    @Override
    public final void getAgentInfoTo(AgentInfo to) {
        pojo().getAgentInfoTo(to);
    }

    // The caller receives agent info that has already been acquired.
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

    public final static int getClassifierFieldId() {
        return 32749;
    }

    // Null clears the classifier.
    @Override
    @JsonProperty("classifier")
    public final void setClassifier(String val) {
        pojo().setClassifierFrom(val);
    }

    // Converts the pojo's holder to a new String on each call.
    @Override
    @JsonProperty("classifier")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final String getClassifier() {
        if(!hasClassifier()) {
            return null;
        }
        return pojo()._usrClassifier.getValue();
    }

    // Accepts only an immutable XString that has a value and is not in its null state; a mutable
    // one throws IllegalArgumentException. Null, valueless or null-state input clears the field.
    // The value is copied into the pojo's own holder.
    @JsonIgnore
    @Override
    public final void lendClassifier(com.prilavia.lang.XString val) {
        if (val != null && val.hasValue() && !val.isNull()) {
            if (val.isImmutable()) {
                pojo().setClassifierFrom(val);
            } else {
                throw new IllegalArgumentException("value is mutable");
            }
        } else {
            this.setClassifier((String)null);
        }
    }

    @JsonIgnore
    @Override
    public final void setClassifierFrom(long val) {
        pojo().setClassifierFrom(val);
    }

    // Makes an empty target with factory.create(false) and fills it, so the caller gets a separate
    // object.
    @JsonIgnore
    @Override
    public final <T extends com.prilavia.lang.XString> T getClassifierTo(com.prilavia.lang.IXStringFactory<T> factory) {
        T to = factory.create(false);
        pojo().getClassifierTo(to);
        return to;
    }

    @JsonIgnore
    @Override
    public final void setClassifierFrom(com.prilavia.lang.XString val) {
        pojo().setClassifierFrom(val);
    }

    @JsonIgnore
    @Override
    public final void getClassifierTo(com.prilavia.lang.XString val) {
        pojo().getClassifierTo(val);
    }

    // Returns the pojo's internal holder itself, or null when the classifier is absent.
    @JsonIgnore
    @Override
    public final com.prilavia.lang.XString getClassifierUnsafe() {
        return pojo().getClassifier();
    }

    @Override
    public final boolean hasClassifier() {
        return pojo().hasClassifier();
    }

    @Override
    public final void clearClassifier() {
        pojo().clearClassifier();
    }

    public final static int getDescFieldId() {
        return 32748;
    }

    // Null clears desc.
    @Override
    @JsonProperty("desc")
    public final void setDesc(String val) {
        pojo().setDescFrom(val);
    }

    // Converts the pojo's desc holder to a String on each call.
    @Override
    @JsonProperty("desc")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final String getDesc() {
        if(!hasDesc()) {
            return null;
        }
        return pojo()._usrDesc.getValue();
    }

    // Only an immutable XString with a value is accepted; a mutable one throws, and empty input
    // clears desc.
    @JsonIgnore
    @Override
    public final void lendDesc(com.prilavia.lang.XString val) {
        if (val != null && val.hasValue() && !val.isNull()) {
            if (val.isImmutable()) {
                pojo().setDescFrom(val);
            } else {
                throw new IllegalArgumentException("value is mutable");
            }
        } else {
            this.setDesc((String)null);
        }
    }

    @JsonIgnore
    @Override
    public final void setDescFrom(long val) {
        pojo().setDescFrom(val);
    }

    // Fills a new object made by factory.create(false).
    @JsonIgnore
    @Override
    public final <T extends com.prilavia.lang.XString> T getDescTo(com.prilavia.lang.IXStringFactory<T> factory) {
        T to = factory.create(false);
        pojo().getDescTo(to);
        return to;
    }

    @JsonIgnore
    @Override
    public final void setDescFrom(com.prilavia.lang.XString val) {
        pojo().setDescFrom(val);
    }

    @JsonIgnore
    @Override
    public final void getDescTo(com.prilavia.lang.XString val) {
        pojo().getDescTo(val);
    }

    // Returns the pojo's internal desc holder itself, or null when absent.
    @JsonIgnore
    @Override
    public final com.prilavia.lang.XString getDescUnsafe() {
        return pojo().getDesc();
    }

    @Override
    public final boolean hasDesc() {
        return pojo().hasDesc();
    }

    @Override
    public final void clearDesc() {
        pojo().clearDesc();
    }

    public final static int getStackTraceFieldId() {
        return 32747;
    }

    // Null clears the stack trace.
    @Override
    @JsonProperty("stackTrace")
    public final void setStackTrace(String val) {
        pojo().setStackTraceFrom(val);
    }

    // Converts the pojo's stack trace holder to a String on each call.
    @Override
    @JsonProperty("stackTrace")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final String getStackTrace() {
        if(!hasStackTrace()) {
            return null;
        }
        return pojo()._usrStackTrace.getValue();
    }

    // Only an immutable XString with a value is accepted; a mutable one throws, and empty input
    // clears the stack trace.
    @JsonIgnore
    @Override
    public final void lendStackTrace(com.prilavia.lang.XString val) {
        if (val != null && val.hasValue() && !val.isNull()) {
            if (val.isImmutable()) {
                pojo().setStackTraceFrom(val);
            } else {
                throw new IllegalArgumentException("value is mutable");
            }
        } else {
            this.setStackTrace((String)null);
        }
    }

    @JsonIgnore
    @Override
    public final void setStackTraceFrom(long val) {
        pojo().setStackTraceFrom(val);
    }

    // Fills a new object made by factory.create(false).
    @JsonIgnore
    @Override
    public final <T extends com.prilavia.lang.XString> T getStackTraceTo(com.prilavia.lang.IXStringFactory<T> factory) {
        T to = factory.create(false);
        pojo().getStackTraceTo(to);
        return to;
    }

    @JsonIgnore
    @Override
    public final void setStackTraceFrom(com.prilavia.lang.XString val) {
        pojo().setStackTraceFrom(val);
    }

    @JsonIgnore
    @Override
    public final void getStackTraceTo(com.prilavia.lang.XString val) {
        pojo().getStackTraceTo(val);
    }

    // Returns the pojo's internal stack trace holder itself, or null when absent.
    @JsonIgnore
    @Override
    public final com.prilavia.lang.XString getStackTraceUnsafe() {
        return pojo().getStackTrace();
    }

    @Override
    public final boolean hasStackTrace() {
        return pojo().hasStackTrace();
    }

    @Override
    public final void clearStackTrace() {
        pojo().clearStackTrace();
    }

    public final static int getHeadlineFieldId() {
        return 32745;
    }

    // Null clears the headline.
    @Override
    @JsonProperty("headline")
    public final void setHeadline(String val) {
        pojo().setHeadlineFrom(val);
    }

    // Converts the pojo's headline holder to a String on each call.
    @Override
    @JsonProperty("headline")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final String getHeadline() {
        if(!hasHeadline()) {
            return null;
        }
        return pojo()._usrHeadline.getValue();
    }

    // Only an immutable XString with a value is accepted; a mutable one throws, and empty input
    // clears the headline.
    @JsonIgnore
    @Override
    public final void lendHeadline(com.prilavia.lang.XString val) {
        if (val != null && val.hasValue() && !val.isNull()) {
            if (val.isImmutable()) {
                pojo().setHeadlineFrom(val);
            } else {
                throw new IllegalArgumentException("value is mutable");
            }
        } else {
            this.setHeadline((String)null);
        }
    }

    @JsonIgnore
    @Override
    public final void setHeadlineFrom(long val) {
        pojo().setHeadlineFrom(val);
    }

    // Fills a new object made by factory.create(false).
    @JsonIgnore
    @Override
    public final <T extends com.prilavia.lang.XString> T getHeadlineTo(com.prilavia.lang.IXStringFactory<T> factory) {
        T to = factory.create(false);
        pojo().getHeadlineTo(to);
        return to;
    }

    @JsonIgnore
    @Override
    public final void setHeadlineFrom(com.prilavia.lang.XString val) {
        pojo().setHeadlineFrom(val);
    }

    @JsonIgnore
    @Override
    public final void getHeadlineTo(com.prilavia.lang.XString val) {
        pojo().getHeadlineTo(val);
    }

    // Returns the pojo's internal headline holder itself, or null when absent.
    @JsonIgnore
    @Override
    public final com.prilavia.lang.XString getHeadlineUnsafe() {
        return pojo().getHeadline();
    }

    @Override
    public final boolean hasHeadline() {
        return pojo().hasHeadline();
    }

    @Override
    public final void clearHeadline() {
        pojo().clearHeadline();
    }

    // Splits on dots so that nested names reach the array form and are rejected there.
    @SuppressWarnings("unchecked")
    public final static <T extends Object> com.prilavia.rog.IRogFieldReflector<Alert, T> getFieldReflector(String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return getFieldReflector(name.split("\\."));
    }

    // Single names use the same two-spelling map. The cast to T is unchecked, so T must match the
    // field's type or a ClassCastException appears where the value is used.
    @SuppressWarnings("unchecked")
    public final static <T extends Object> com.prilavia.rog.IRogFieldReflector<Alert, T> getFieldReflector(String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        } else if (pathComponents.length != 1) {
            throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
        } else {
            return (com.prilavia.rog.IRogFieldReflector<Alert, T>)_fieldReflectors.get(pathComponents[0]);
        }
    }

    // Looks up the exact name without splitting on dots; an unknown name gives null.
    public final Object getQueryFieldValue(String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        final IRogFieldReflector<Alert, ?> reflector = _fieldReflectors.get(name);
        if (reflector != null) {
            return reflector.getValue(this);
        }
        return null;
    }

    // Pool hook: resets the message, disposing members when memory conservation is configured.
    @Override
    public final com.prilavia.service.messages.Alert init() {
        reset();
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final com.prilavia.service.messages.Alert setPool(com.prilavia.util.UtlPool<com.prilavia.service.messages.Alert> pool)
    {
        // Records the pool that dispose returns this message to.
        this._pool = pool;
        return this;
    }

    public final com.prilavia.util.UtlPool<com.prilavia.service.messages.Alert> getPool()
    {
        return _pool;
    }

    // Builds a new Jackson mapper on each call that sees only annotated properties, formats dates
    // as yyyyMMdd-HH:mm:ss.SSS in GMT, and indents when the nv.indent.json setting is true. With
    // includeMetadata, the payload is wrapped; without indenting, the output is
    // {"metadata":<metadata>, "data": <payload>}, with the given object names used when they are
    // not null.
    @Override
    public final String toJsonString(boolean includeMetadata, String metadataObjectName, String payloadObjectName) {
        final ObjectMapper mapper = new ObjectMapper();
        boolean indent = Config.getValue("nv.indent.json", false);
        mapper
                .configure(MapperFeature.USE_ANNOTATIONS, true)
                .configure(MapperFeature.AUTO_DETECT_GETTERS, false)
                .configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false)
                .configure(MapperFeature.AUTO_DETECT_FIELDS, false)
                .configure(MapperFeature.AUTO_DETECT_SETTERS, false)
                .configure(MapperFeature.AUTO_DETECT_CREATORS, false)
                .configure(MapperFeature.USE_GETTERS_AS_SETTERS, true)
                .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
                .configure(SerializationFeature.INDENT_OUTPUT, indent);
        // SimpleDateFormat is not thread-safe, so a new one per call keeps concurrent calls apart.
        final java.text.DateFormat df = new java.text.SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        df.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        mapper.setDateFormat(df);

        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            if (includeMetadata) {
                final StringBuffer sb = new StringBuffer();
                sb.append("{\"").append(metadataObjectName == null ? "metadata" : metadataObjectName).append("\":");
                sb.append(metadataToJsonString()).append(",");
                sb.append(indent?"\n":" ");
                sb.append("\"").append(payloadObjectName == null ? "data" : payloadObjectName).append("\":");
                sb.append(indent?"\n":" ");
                baos.write(sb.toString().getBytes("utf-8"));
            }

            mapper.writeValue(baos, this);

            if (includeMetadata) {
                baos.write((indent?"\n}":"}").getBytes("utf-8"));
            }

            return new String(baos.toByteArray(), "utf-8");
        } catch (Exception e) {
            if(e instanceof RuntimeException) {
                throw (RuntimeException)e;
            }
            throw new RuntimeException(e);
        }
    }

    // Payload only, without the metadata wrapper.
    public final String toJsonString() {
        return toJsonString(false, null, null);
    }

    // Lists the present fields after the base description, separated by commas; the counter c is 0
    // only for the first field, giving output such as {Timestamp=<date>,Severity=<name>}. Each has
    // and get call goes through pojo(), so printing can decode the message and, under some storage
    // policies, drop its bytes.
    @Override
    public final String toString() {
        final java.text.DateFormat df = new java.text.SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        df.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        final StringBuilder builder = new StringBuilder();
        builder.append(super.toString()).append(" {");
        int c = 0;
        if(hasTimestamp()) {
            builder.append(0 == c++ ? "" : ",").append("Timestamp=").append(getTimestamp() == null ? "null" : df.format(getTimestamp()));
        }
        if(hasSeverity()) {
            builder.append(0 == c++ ? "" : ",").append("Severity=").append(getSeverity());
        }
        if(hasHeader()) {
            builder.append(0 == c++ ? "" : ",").append("Header=").append(getHeader());
        }
        if(hasAgentInfo()) {
            builder.append(0 == c++ ? "" : ",").append("AgentInfo=").append(getAgentInfo());
        }
        if(hasClassifier()) {
            builder.append(0 == c++ ? "" : ",").append("Classifier=").append(getClassifier());
        }
        if(hasDesc()) {
            builder.append(0 == c++ ? "" : ",").append("Desc=").append(getDesc());
        }
        if(hasStackTrace()) {
            builder.append(0 == c++ ? "" : ",").append("StackTrace=").append(getStackTrace());
        }
        if(hasHeadline()) {
            builder.append(0 == c++ ? "" : ",").append("Headline=").append(getHeadline());
        }
        return builder.append("}").toString();
    }

}
