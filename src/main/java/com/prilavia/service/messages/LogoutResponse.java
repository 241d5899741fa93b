/*
 * Holds a message with a single field, a MessageHeader stored under protobuf field number 32752,
 * in two forms that are kept in step: a protobuf-encoded IOBuffer and a Pojo that is built on
 * demand. sync() reserializes a dirty Pojo into the buffer, and pojo() decodes the buffer into a
 * Pojo the first time it is needed. Serializer appends encoded fields at a native address and can
 * grow the entity's buffer through the BufferSizer callback. Deserializer walks the encoded fields
 * and passes each header to a Callback. The static DataStoragePolicy decides which form is kept
 * after use, and conserveMemory discards the other. Entities, Pojos, Serializers and Deserializers
 * are recycled through threaded UtlPools that report allocation, disposal and eviction to
 * MemoryStats.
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
import com.prilavia.io.IOBuffer.VarintDeserializeLength;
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
import com.prilavia.util.UtlPool.EvictedItemReceiver;
import com.prilavia.util.UtlPool.Factory;
import com.prilavia.util.UtlPool.Item;
import com.prilavia.util.UtlPool.Params;
import com.prilavia.util.UtlReflection;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * The vfid, ofid and typeId in AdmFactoryInfo are the same three shorts the constructor passes to
 * RogNode. JSON mapping covers only the header property, through the annotated getHeader and
 * setHeader below.
 */
@AdmGenerated(encoding = "protobuf", 
    compatLevel = "5.0.0", 
    admVersion = "nvx-rumi-adm v4.0 (build 579)", 
    date = "2/13/25 9:50 PM", 
    buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding") 
@AdmFactoryInfo(factoryClass=MessageFactory.class, vfid=132, ofid=132, typeId=10) 
@JsonPropertyOrder({"header"}) 
public final class LogoutResponse extends RogNode implements ILogoutResponse, IIOBufferBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, Item<LogoutResponse>, BufferSizer {

    // This is the argument object that _entityPool passes to its factory when a new entity has to
    // be built. init clears wasCreated, and only LogoutResponsePoolFactory.createItem sets it
    // again, so after a pool get the caller can tell a freshly constructed entity from a recycled
    // one.
    static final class LogoutResponsePoolFactoryItemCreateArgument { 
    
    UUID id;    
    boolean wasCreated;    
    
    LogoutResponsePoolFactoryItemCreateArgument init(UUID id) { 
    this.id = id;
    wasCreated = false;
    return this; 
    }}
    // This factory builds entities for _entityPool. The id comes from the create argument, so a
    // pool get on this pool must pass an initialized LogoutResponsePoolFactoryItemCreateArgument
    // rather than null.
    private static final class LogoutResponsePoolFactory implements Factory<LogoutResponse> {
        public final LogoutResponse createItem(Object object) {
            final LogoutResponsePoolFactoryItemCreateArgument arg = (LogoutResponsePoolFactoryItemCreateArgument)object;
            arg.wasCreated = true;
            return new LogoutResponse(arg.id);
        }
        
        @SuppressWarnings("unchecked") 
        public final LogoutResponse[] createItemArray(int size) {
            return new LogoutResponse[size];
        }
    } 
    
    // The pool calls this when it drops an entity instead of keeping it, and it records that
    // entity as leaked in MemoryStats. The same pattern follows below for Pojos, Serializers and
    // Deserializers, each reporting to its own leak counter.
    private final static class LogoutResponsePoolEvictedItemReceiver implements EvictedItemReceiver<LogoutResponse> { 
        
        public final void process(LogoutResponse evictedItem) {
            _memstats.onEntityLeaked(LogoutResponse.class, EntityType.Message);
        }
    }
    // This factory builds Pojos for _entityPojoPool. It ignores the create argument, which is why
    // Pojo.create can call get(null).
    private static final class LogoutResponsePojoPoolFactory implements Factory<LogoutResponse.Pojo> {
        
        public final Pojo createItem(Object object) {
            return new Pojo();
        }
        
        @SuppressWarnings("unchecked") 
        public final Pojo[] createItemArray(int size) {
            return new Pojo[size];
        }
    } 
    
    private final static class LogoutResponsePojoPoolEvictedItemReceiver implements EvictedItemReceiver<LogoutResponse.Pojo> { 
        
        public final void process(Pojo evictedItem) {
            _memstats.onEntityPojoLeaked(LogoutResponse.class, EntityType.Message);
        }
    }
    
    // This factory builds Serializers for _entitySerializerPool. Like the Pojo factory it ignores
    // its argument.
    private static final class LogoutResponseSerializerPoolFactory implements Factory<LogoutResponse.Serializer> {
        
        public final Serializer createItem(Object object) {
            return new Serializer();
        }
        
        @SuppressWarnings("unchecked") 
        public final Serializer[] createItemArray(int size) {
            return new Serializer[size];
        }
    } 
    
    private final static class LogoutResponseSerializerPoolEvictedItemReceiver implements EvictedItemReceiver<LogoutResponse.Serializer> { 
        
        public final void process(Serializer evictedItem) {
            _memstats.onEntitySerializerLeaked(LogoutResponse.class, EntityType.Message);
        }
    }
    // This factory builds Deserializers for _entityDeserializerPool and ignores its argument.
    private static final class LogoutResponseDeserializerPoolFactory implements Factory<LogoutResponse.Deserializer> {
        
        public final Deserializer createItem(Object object) {
            return new Deserializer();
        }
        
        @SuppressWarnings("unchecked") 
        public final Deserializer[] createItemArray(int size) {
            return new Deserializer[size];
        }
    } 
    
    private final static class LogoutResponseDeserializerPoolEvictedItemReceiver implements EvictedItemReceiver<LogoutResponse.Deserializer> { 
        
        public final void process(Deserializer evictedItem) {
            _memstats.onEntityDeserializerLeaked(LogoutResponse.class, EntityType.Message);
        }
    }
    // Writes this message's protobuf fields one after another at a raw native address. _len is
    // both the write position and the total length produced so far. When a sizer is set, each
    // write first asks it for enough room, which may move the target, so _addr must be re-read
    // after every ensureCapacity call.
    public final static class Serializer implements Item<Serializer>, BufferSizer {
    
    /**
     * A private nested MessageHeader serializer created with every Serializer. Private instances
     * are not counted in MemoryStats.
     */
    private final com.prilavia.service.messages.MessageHeader.Serializer _headerSerializer = com.prilavia.service.messages.MessageHeader.Serializer.create(true);
    
    /**
     * These flags share one byte. CREATED is set by the constructor and cleared by dispose, so it
     * distinguishes a fresh object from one that has passed through the pool. POOLED marks an
     * object currently sitting in the pool. PRIVATE suppresses MemoryStats accounting.
     */
    private final static byte FLG_CREATED = 0x01;
    private final static byte FLG_POOLED = 0x02;
    private final static byte FLG_PRIVATE = 0x04;
    
    private final static MemoryStats _memstats = MemoryStats.getInstance();
    
    /**
     * Set only by init(LogoutResponse). done() writes the final length back into this entity; the
     * other init overloads reset it to null.
     */
    private LogoutResponse _entity;
    private int _len;
    private long _addr;
    /**
     * When this is null, writes never grow the target, and the caller must have reserved enough
     * space in advance.
     */
    private BufferSizer _sizer;
    private UtlPool<Serializer> _pool;
    
    private byte _flags;
    Serializer() {
        setCreated();
    }
    /**
     * Takes a Serializer from the pool. For a non-private one, the allocation is reported with a
     * flag that is true when the object was recycled: the constructor sets CREATED and dispose
     * clears it. A private one skips the accounting entirely. In both cases POOLED is cleared
     * because the object is now out of the pool.
     */
    public final static Serializer create(boolean pvt) {      
        final Serializer serializer = _entitySerializerPool.get(null);
        if (pvt) {
            serializer.setPrivate();
        } else {
            serializer.clearPrivate();
            _memstats.onEntitySerializerAllocated(LogoutResponse.class, EntityType.Message, !serializer.isCreated());
        }      
        return serializer.clearPooled();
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
     * With no sizer this does nothing, so the following write goes into whatever memory _addr
     * already covers. With a sizer it stores the address the sizer returns, since growing may move
     * the buffer.
     */
    private final void ensureCapacity(int val) {
        if (_sizer != null) {
            _addr = _sizer.ensureCapacity(_addr, val);
        }
    }
    /**
     * Starts writing at offset 0 of the entity's own serialized buffer. It sets _entity after the
     * delegated init, because that init clears _entity to null.
     */
    final Serializer init(LogoutResponse entity) {
        this.init(entity.getSerializedBuffer(), 0);
        _entity = entity;
        return this;
    }
    /**
     * Resets the position to len. Passing a non-zero len therefore appends after existing bytes
     * instead of overwriting them.
     */
    public final Serializer init(long addr, int len) {
        _entity = null;
        
        _len = len;
        _addr = addr;
        return this;
    }
    public final Serializer init(IOBuffer buffer, int len) {
        return this.init(buffer.getNativeAddress(), len);
    }
    /**
     * Same as init(buffer, 0): writing starts at the beginning of the buffer.
     */
    public final Serializer init(IOBuffer buffer) {
        return this.init(buffer.getNativeAddress(), 0);
    }
    public final Serializer setSizer(BufferSizer sizer) {
        this._sizer = sizer;
        return this;
    }
    public final boolean hasSizer() {
        return _sizer != null;
    }
     
    /**
     * A zero address means the object has not been initialized. Every read and write below checks
     * this and throws IllegalStateException.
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
    /**
     * Copies the _len bytes written so far into the buffer at offset. It throws if fewer than _len
     * bytes remain past offset; for example, length 100, offset 90 and _len 20 is rejected.
     */
    public final void getTo(IOBuffer buffer, int offset) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }
        if (buffer.getLength() - offset < _len ) {
            throw new IllegalArgumentException("not enough space in supplied buffer");
        }
        buffer.putFrom(offset, _addr, 0, _len); 
    }
    /**
     * Unlike the IOBuffer overload, this performs no bounds check, so the caller must guarantee
     * _len bytes of room at addr plus offset. It returns the byte count so callers can advance
     * their own position.
     */
    public final int getTo(long addr, int offset) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }
        IOBuffer.copy(_addr, 0, addr, offset, _len);
        return _len;    
    }
    /**
     * Appends raw already-encoded bytes at the current end and advances _len by len.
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

    /**
     * Writes the header as a length-delimited field. The tag 262018 is (32752 << 3) | 2, that is,
     * field 32752 with wire type 2, and it takes 3 bytes as a varint. It is followed by a varint
     * payload length and the header's own bytes. A null header writes nothing.
     */
    public final Serializer header(final com.prilavia.service.messages.MessageHeader val) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }    
    if (val == null) {
            return this;
    }
    // The header has to be synced first, so that its serialized buffer and length reflect any
    // pending Pojo edits before they are copied.
    val.sync();
    int serializedEntityLength = val.getSerializedBufferLength();
    if (hasSizer()) {
        // This grows the target once, using ProtobufUtil's size for the whole field, before the
        // tag, length and payload are written.
        ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, serializedEntityLength));
    }
    // Each putVarint32 returns the number of bytes it wrote, which is added to _len. The next
    // write then lands directly after it.
    _len += IOBuffer.putVarint32(_addr, _len, 262018);
    _len += IOBuffer.putVarint32(_addr, _len, serializedEntityLength);
    val.serializeTo(_addr, _len);
    _len += serializedEntityLength;
    
    
        return this;
        }
    /**
     * Copies an already-encoded header from another serializer under the same tag. The payload
     * length is that serializer's current _len, so it must be fully written before this call.
     */
    public final Serializer header(final com.prilavia.service.messages.MessageHeader.Serializer val) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }    
    if (val == null) {
            return this;
    }
    if (hasSizer()) {
        ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength()));
    }
    _len += IOBuffer.putVarint32(_addr, _len, 262018);
    _len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
    
    _len += val.getTo(_addr, _len);
    
    
        return this;
        }
    /**
     * Copies a header straight from the bytes a Deserializer is viewing. No intermediate
     * MessageHeader object is built.
     */
    public final Serializer header(final com.prilavia.service.messages.MessageHeader.Deserializer val) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }    
    if (val == null) {
            return this;
    }
    if (hasSizer()) {
        ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength()));
    }
    _len += IOBuffer.putVarint32(_addr, _len, 262018);
    _len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
    
    _len += val.getTo(_addr, _len);
    
    
        return this;
        }
    /**
     * Frames caller-supplied encoded header bytes. A null buffer is allowed only with offset and
     * len both 0; it then writes an empty header field, which is 4 bytes: a 3-byte tag and a
     * 1-byte zero length.
     */
    public final Serializer header(final IOBuffer val, int offset, int len) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }    
    if (val == null && (offset > 0 || len > 0)) {
        throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
    }    
    if (hasSizer()) {
        ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, len));
    }
    _len += IOBuffer.putVarint32(_addr, _len, 262018);
    _len += IOBuffer.putVarint32(_addr, _len, len);
    
    // With a null buffer only the tag and zero length were written, and len is 0, so _len is
    // advanced correctly without any copy.
    if (val != null) {
        val.getTo(offset, _addr, _len, len);
    }
    _len += len;
    
    
        return this;
        }
    /**
     * The native-address form of the IOBuffer overload. An address of 0 plays the role of null and
     * carries the same rule that offset and len must both be 0.
     */
    public final Serializer header(final long addr, final int offset, final int len) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }    
    if (addr == 0 && (offset > 0 || len > 0)) {
        throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
    }    
    if (hasSizer()) {
        ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, len));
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
     * Returns the total bytes written. When the serializer was initialized from an entity, it also
     * records that length as the entity's serialized length, which is how sync() learns the new
     * size.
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
        this._pool = pool;    
        return this;
    }         
    public final UtlPool<Serializer> getPool() {
        return _pool;    
    }
    /**
     * Clears CREATED so the next create() reports a recycled object. It also drops the sizer so a
     * stale entity cannot be grown later. Only a Serializer with a pool is returned to it, and
     * only a non-private one counts as disposed.
     */
    final void dispose() {
        clearCreated();
        _sizer = null;
        if (_pool != null) {
            setPooled();
            _pool.put(this);
            if (!isPrivate()) {        
                _memstats.onEntitySerializerDisposed(LogoutResponse.class, EntityType.Message, true);
            }
        }
    }
	
	/**
	 * This is the BufferSizer callback. It forwards to the configured sizer and remembers the
	 * returned address as the new write target. It must not be called when no sizer is set,
	 * because it dereferences _sizer directly.
	 */
	public final long ensureCapacity(long addr, int capacity) {
        return _addr = _sizer.ensureCapacity(addr, capacity);
    }
}
    // Reads the encoded fields in the byte range [_offset, _offset + _len) at a native address.
    // Header fields are reported through a Callback; other fields are stepped over according to
    // their wire type. It reads in place and does not copy the bytes.
    public final static class Deserializer implements Item<Deserializer> {
    
    /**
     * A no-op base class, so a callback only needs to override the fields it cares about.
     */
    public static abstract class AbstractCallbackImpl implements Deserializer.Callback { 
        
        public void handleHeader(final com.prilavia.service.messages.MessageHeader.Deserializer val) {}
    }
    /**
     * run invokes handleHeader once for each header field it meets, in buffer order. The
     * Deserializer passed in is reused for every call, so it is valid only during that call.
     */
    public static interface Callback {
        
        void handleHeader(final com.prilavia.service.messages.MessageHeader.Deserializer val);
    }
    
    
    /**
     * A single private header Deserializer, re-pointed at each header payload in turn. A callback
     * that needs the data later must copy it before returning.
     */
    private final com.prilavia.service.messages.MessageHeader.Deserializer _headerDeserializer = com.prilavia.service.messages.MessageHeader.Deserializer.create(true);

    
    private final static byte FLG_CREATED = 0x01;
    private final static byte FLG_POOLED = 0x02;
    private final static byte FLG_PRIVATE = 0x04;
    
    private final static MemoryStats _memstats = MemoryStats.getInstance();
   
    /**
     * Each getVarint32 call stores the number of bytes it consumed here. run reads that count to
     * learn the tag width and the length-prefix width.
     */
    private final VarintDeserializeLength _varintDeserializeLength = new VarintDeserializeLength();

    private long _addr;
    private int _offset; 
    private int _len; 

    /**
     * Reset at the start of each run. Setting it through stop() ends only the run that is in
     * progress.
     */
    private boolean _stopped;

    private UtlPool<Deserializer> _pool;             
    
    private byte _flags;
    Deserializer() {
        setCreated();
    }
    /**
     * Takes a Deserializer from the pool using the same CREATED, PRIVATE and POOLED accounting as
     * Serializer.create.
     */
    public final static Deserializer create(boolean pvt) {
        
        final Deserializer deserializer = _entityDeserializerPool.get(null);
        if (pvt) {
            deserializer.setPrivate();
        } else {
            deserializer.clearPrivate();
            _memstats.onEntityDeserializerAllocated(LogoutResponse.class, EntityType.Message, !deserializer.isCreated());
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
     * Only records the view. The bytes are not validated until run walks them.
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
        if (buffer.getLength() - offset < _len ) {
            throw new IllegalArgumentException("not enough space in supplied buffer");
        }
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
     * Walks the fields one after another. For each field, tlen is the byte width of the tag and
     * flen is the width of everything after the tag, so pos += tlen + flen lands on the next tag.
     * The loop ends at the limit, or after the current field once stop() is called.
     */
    public final void run(final Deserializer.Callback cb) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        } 

        final long addr = _addr;
        // lim is exclusive. A view with offset 10 and len 30 stops reading at position 40.
        final int lim = _offset + _len;
        
        int pos = _offset;
        int tlen;
        int flen;
        _stopped = false;
        while (!_stopped && pos < lim) {

            // Decodes the tag at pos. The field number is ftag >>> 3 and the wire type is the low
            // 3 bits.
            int ftag = IOBuffer.getVarint32(addr, pos, _varintDeserializeLength);
            int ftype = ftag & 7;  
            
            switch (ftag >>> 3) {

                case 32752: {
                    // Field 32752 must be length-delimited. Any other wire type means the bytes
                    // are not a valid encoding of this message.
                    if (ftype != 2) {  // wiretype = 2 (length delimited)
                        throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32752");
                    }

                    // Reads the payload length that follows the tag. tlen captures the tag width
                    // before the second decode overwrites the stored width.
                    flen = IOBuffer.getVarint32(addr, pos + (tlen = _varintDeserializeLength.value), _varintDeserializeLength);                    
                    
                    // The payload begins after the tag and the length prefix. For example, with
                    // pos 0, a 3-byte tag and a 1-byte length, the header view starts at 4 with
                    // length flen.
                    cb.handleHeader(_headerDeserializer.init(addr, pos + tlen + _varintDeserializeLength.value, flen));
                                        
                    // Adds the length-prefix width to flen so the step over this field also skips
                    // the prefix. A 20-byte header with a 3-byte tag and a 1-byte prefix advances
                    // pos by 24.
                    flen += _varintDeserializeLength.value;
                    break;
                }

                default: {
                    switch (ftype) {
                        // For an unknown varint field, the value is decoded only to learn its byte
                        // width; the value itself is discarded.
                        case 0: {  // wiretype = 0 (varint)
                            IOBuffer.getVarint32(addr, pos + (tlen = _varintDeserializeLength.value), _varintDeserializeLength);
                            flen = _varintDeserializeLength.value;
                            break;
                        }

                        // Fixed-width fields take no length prefix, so flen is just the payload
                        // size, 4 or 8 bytes.
                        case 5: {  // wiretype = 5 (fixed 32-bit field)
                            tlen = _varintDeserializeLength.value;
                            flen = 4;
                            break;
                        }

                        case 1: {  // wiretype = 1 (fixed 64-bit field)
                            tlen = _varintDeserializeLength.value;
                            flen = 8;
                            break;
                        }

                        // For an unknown length-delimited field, both the payload and its length
                        // prefix are skipped.
                        case 2: {  // wiretype = 2 (length delimited)
                            flen = IOBuffer.getVarint32(addr, pos + (tlen = _varintDeserializeLength.value), _varintDeserializeLength);
                            flen += _varintDeserializeLength.value;
                            break;
                        }

                        // Wire types 3, 4, 6 and 7 are not handled, so they abort the walk. The
                        // tag is decoded again so the message can name the field number.
                        default: {
                            throw new IllegalStateException("corrupt field - #" + (IOBuffer.getVarint32(addr, pos, _varintDeserializeLength) >>> 3));
                        }
                    }
                }
            }
                        
            // Runs after the callback, so even when the callback calls stop(), pos has already
            // moved past the field it was handed.
            pos += tlen + flen;
        }
    }
    
    /**
     * Meant to be called from inside a callback. The flag is checked once per field, so the walk
     * ends before the next tag is read.
     */
    public final void stop() {
        this._stopped = true;
    }
    public final Deserializer init() {      
        return this;
    }
    public final Deserializer setPool(UtlPool<Deserializer> pool) {
        this._pool = pool;
        return this;
    }
    public final UtlPool<Deserializer> getPool() {
        return _pool;
    }
    /**
     * Returns the Deserializer to its pool if it has one, using the same flag handling as
     * Serializer.dispose.
     */
    final void dispose() {        
        clearCreated();
        if (_pool != null) {
            setPooled();
            _pool.put(this);
            if (!isPrivate()) {
                _memstats.onEntityDeserializerDisposed(LogoutResponse.class, EntityType.Message, true);
            }
        }
    }
}
    // The decoded, editable form of the message. Presence of the header is tracked in bit 0 of
    // _fieldBitmask, and _dirty marks edits that sync() still has to encode. A read-only Pojo
    // rejects every header mutator.
    public final static class Pojo implements Item<LogoutResponse.Pojo> {     
    /**
     * This is the callback passed to Deserializer.run during deserialize. It copies each header it
     * is given into this Pojo, so when the buffer holds more than one header field, the last one
     * wins.
     */
    private final class DeserializationCallback implements Deserializer.Callback { 
        
        public final void handleHeader(final com.prilavia.service.messages.MessageHeader.Deserializer val) {
            setHeaderFrom(val);
        }

    }
    private final static byte FLG_CREATED = 0x01;
    private final static byte FLG_POOLED = 0x02;
    private final static byte FLG_PRIVATE = 0x04;
    /**
     * Set when the owning entity keeps only the Pojo form. Held headers are then switched to their
     * own Pojo-only mode as well.
     */
    private final static byte FLG_ONLY_POJOS = 0x08;
    private final static MemoryStats _memstats = MemoryStats.getInstance();

    /**
     * Holds one presence bit per field. Only bit 0, the header, is used.
     */
    private final long[] _fieldBitmask = new long[1];
    private final LogoutResponse.Pojo.DeserializationCallback _deserializationCallback = new LogoutResponse.Pojo.DeserializationCallback();

    private UtlPool<LogoutResponse.Pojo> _pool; 
    /**
     * _initialized tells the owning entity that this Pojo already reflects the buffer, so pojo()
     * does not decode it again. reset() clears it.
     */
    private boolean _initialized;
    private boolean _readonly;
    private boolean _dirty;
    
    private byte _flags;
    Pojo() {
        setCreated();
    }
    /**
     * Takes a Pojo from the pool using the same accounting rules as Serializer.create.
     */
    public final static Pojo create(boolean pvt) {
        
        final LogoutResponse.Pojo pojo = _entityPojoPool.get(null);
        if (pvt) {
            pojo.setPrivate();
        } else {
            pojo.clearPrivate();
            _memstats.onEntityPojoAllocated(LogoutResponse.class, EntityType.Message, !pojo.isCreated());
        }      
        return pojo.clearPooled();
    }
    public final static Pojo create() {         
        return create(false);
    }
    
    /**
     * The header object this Pojo holds. It is meaningful only while bit 0 of the bitmask is set;
     * getHeader returns null otherwise.
     */
    private MessageHeader _usrHeader;
    
    public final boolean hasHeader() {
        return (_fieldBitmask[0] & 0x0000000000000001L) != 0;
    }

    public final com.prilavia.service.messages.MessageHeader getHeader() {
        return (hasHeader()) ? _usrHeader : null;
    }
    /**
     * Copies rather than shares. The target is cleared, then the held header is synced and its
     * bytes are decoded into the target. If the header is absent, the target is simply left
     * cleared.
     */
    public final void getHeaderTo(com.prilavia.service.messages.MessageHeader to) {
        to.clear();
        if (!hasHeader()) {
            return;
        }     
        _usrHeader.sync();
        to.deserializeFrom(_usrHeader.getSerializedBuffer(), 0, _usrHeader.getSerializedBufferLength());
        
        // Syncing may leave the held header with a serialized buffer, so it is switched back to
        // its Pojo-only form when this Pojo is in that mode.
        if (isOnlyPojos()) {
            _usrHeader.pojo(true);
        }
    }
    /**
     * Calls acquire on the held header before returning it, so the caller owns one claim on it and
     * must dispose it. It returns the field even when the presence bit is clear.
     */
    public final com.prilavia.service.messages.MessageHeader takeHeader() {
        if (_usrHeader != null) {
            _usrHeader.acquire();
        }
        return _usrHeader;
    }
    /**
     * Takes over val directly, without acquiring it. The header previously held is cleared, not
     * disposed. Passing null behaves like clearHeader, and passing the header already held changes
     * nothing.
     */
    public final void setHeader(final com.prilavia.service.messages.MessageHeader val) {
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
        if (isOnlyPojos()) {
            _usrHeader.pojo(true);
        }
        _fieldBitmask[0] |= 0x0000000000000001L;
        _dirty = true;
    }
    /**
     * Always builds a new MessageHeader through MessageHeader.create. It decodes only when the
     * view is non-empty, so a zero-length header field still counts as present but is empty.
     */
    public final void setHeaderFrom(final com.prilavia.service.messages.MessageHeader.Deserializer deserializer) {
        if (_readonly) {
            throw new IllegalStateException("node is read only"); 
        }
        if (deserializer == null) {
            clearHeader();
            return;
        }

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
        _fieldBitmask[0] |= 0x0000000000000001L;
        _dirty = true;
    }
    /**
     * Like setHeader, except val is acquired first, so both the caller and this Pojo hold a claim
     * on it. val is not switched to Pojo-only mode here.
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
        _fieldBitmask[0] |= 0x0000000000000001L;
        _dirty = true;
    }
    /**
     * Disposes the held header and clears its bit. It returns early when nothing is set, so
     * calling it twice is harmless.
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
        _fieldBitmask[0] &= ~0x0000000000000001L;
        _dirty = true;
    }
    /**
     * _readonly is cleared before clearHeader, because clearHeader would otherwise throw on a
     * read-only Pojo. The bitmask is then zeroed outright.
     */
    public final void clear() {
        _readonly = false;
        clearHeader();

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
     * From here on, every header mutator throws IllegalStateException until clear() or reset()
     * runs.
     */
    public final void setAsReadOnly() {
        _readonly = true;
    }   
    
    public final boolean isInitialized() {
        return _initialized;
    }
    
    /**
     * Marks the Pojo as current without decoding anything. The owning entity uses this when there
     * is no serialized buffer to read from.
     */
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
     * Predicts the encoded size so sync() can size the buffer exactly. When the header's own Pojo
     * is dirty, it uses that Pojo's predicted length; otherwise it uses the header's stored
     * encoded length. With no header the result is 0.
     */
    public final int getSerializedLength() {
        int len = 0;
        if (hasHeader()) {
            len += _usrHeader.hasDirtyPojo() ? ProtobufUtil.varlenFieldSerializedLength(32752, _usrHeader.pojo().getSerializedLength()) : 
            		ProtobufUtil.varlenFieldSerializedLength(32752, _usrHeader.getSerializedBufferLength());
    	}    
        return len;
    }
    
    /**
     * Serializes this node into the serializer, starting at the serializer's current length
     * @param serializer
     * @return the serializer's total serialized length
     */
    public final int serialize(Serializer serializer) {
        if (!serializer.isInitialized()) {
            throw new IllegalArgumentException("serializer not initialized");
        }
        // Only a present header is written. An empty Pojo therefore serializes to zero bytes, and
        // done() returns the serializer's starting length.
        if (hasHeader()) {
            serializer.header(_usrHeader);
            // Serializer.header synced the header, which may have re-created its buffer. For a
            // Pojo-only message the header is returned to Pojo-only form.
            if (isOnlyPojos()) {
                _usrHeader.pojo(true);
            }
        }

        return serializer.done();
    }

    /**
     * Starts from an empty, writable Pojo, so fields missing from the bytes end up absent rather
     * than left stale. It is marked initialized only after the whole walk succeeds.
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
     * Returns the Pojo to its freshly-built state: no header, not dirty and not initialized. The
     * next pojo() call on the entity will therefore decode the buffer again.
     */
    public final Pojo reset() {
       this.clear();
        
        _dirty = false;
        _initialized = false;        
        
        return this;       
    }   
    
    public final Pojo init() {      
        return this.reset();
    }
    public final Pojo setPool(UtlPool<Pojo> pool) {
        this._pool = pool;
        return this;
    }
    public final UtlPool<Pojo> getPool() {
        return _pool;
    }
    /**
     * Pojo pool return, with the same CREATED and PRIVATE handling as the other pooled types.
     */
    final void dispose() {
        clearCreated();
        if (_pool != null) {
            setPooled();
            _pool.put(this);
            if (!isPrivate()) {
                _memstats.onEntityPojoDisposed(LogoutResponse.class, EntityType.Message, true);
            }
        }
    }
}
    // Extracts only the header from encoded bytes, for the field reflector. It decodes into a
    // single reusable MessageHeader and stops the walk at the first header field, so any later
    // fields are never visited.
    private static final class HeaderDeserializer extends Deserializer.AbstractCallbackImpl { 
        private final com.prilavia.service.messages.MessageHeader _value = com.prilavia.service.messages.MessageHeader.create();
        private Deserializer _deserializer;
        
        /**
         * WASRUN records that a run completed, and WASSET that a header was found. Both are reset
         * at the start of each run.
         */
        private final static byte FLG_WASRUN = 0x01;
        private final static byte FLG_WASSET = 0x02;
        private byte _flags;
        
        private final void setWasRun() {
            _flags |= FLG_WASRUN;
        }
        private final void setWasSet() {
            _flags |= FLG_WASSET;
        }
        
        /**
         * _deserializer is stored before running, because handleHeader needs it in order to call
         * stop().
         */
        final void run(final Deserializer deserializer)  {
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
         * Overwrites _value with the header's content. Later runs on the same thread reuse this
         * object, so values returned from it change on the next lookup.
         */
        public final void handleHeader(final com.prilavia.service.messages.MessageHeader.Deserializer val) {
            _value.deserializeFrom(val);
        	setWasSet();
            _deserializer.stop();
        }        
    }
        
    // Reads and writes the header by name for queries and reflection. It reads the field from the
    // Pojo when one is initialized; otherwise it scans the serialized bytes, which avoids building
    // a Pojo.
    private final static RogNonTransactionalField<LogoutResponse,MessageHeader> _headerReflector = 
    new RogNonTransactionalField<LogoutResponse,MessageHeader>("header", LogoutResponse.class, "header", MessageHeader.class,null) {
        private static final long serialVersionUID = 1L;
        // Gives each thread its own HeaderDeserializer, because the decoded _value and the flags
        // are per-run state that concurrent readers must not share.
        private final ThreadLocal<HeaderDeserializer> _fieldDeserializer = new ThreadLocal<HeaderDeserializer>();        
        private final HeaderDeserializer getFieldDeserializer() {
            HeaderDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new  HeaderDeserializer());
            }
            return fieldDeserializer;
        }
    
        // If the entity has no initialized Pojo, it creates an empty serialized buffer if needed
        // and scans it. It reports whether a header field was found.
        private final boolean resolveFieldValue(final LogoutResponse node) {
        	if (node.hasPojo()) {
        		return node.hasHeader();
        	}
        	final Deserializer entityDeserializer = node.deserializer(true);
        	try {
	        	final HeaderDeserializer fieldDeserializer = getFieldDeserializer();
	        	fieldDeserializer.run(entityDeserializer);
	        	return fieldDeserializer.wasSet();
        	} finally {
        		// The entity's cached Deserializer is disposed even if the scan throws, so the
        		// next deserializer() call creates a fresh one.
        		node.disposeDeserializer();
        	}
        }
        
        // Without a Pojo, this returns the thread's shared _value. The caller must copy it before
        // the next reflector call on the same thread.
        private final MessageHeader getResolvedFieldValue(final LogoutResponse node) {
        	return (node.hasPojo()) ? node.getHeader() : this.getFieldDeserializer()._value;
        }        
    
        // A null value clears the field. A non-null value goes through setHeader, which builds the
        // Pojo and takes val without acquiring it.
        @Override
        public final void setValue(LogoutResponse node, MessageHeader value) {
        	if (value == null) {
        		node.clearHeader();
        	} else {
        		node.setHeader(value);
        	}
        }
    
        @Override
        public final boolean hasValue(LogoutResponse node) {
        	return this.resolveFieldValue(node);
        }
    
        // Returns null when no header is present. It does not fall back to whatever the thread's
        // decoder last held.
        @Override
        public final MessageHeader getValue(LogoutResponse node) {
        	return this.resolveFieldValue(node) ? this.getResolvedFieldValue(node) : null;
        }
    
        // Always throws, so appendFieldValueTo with the single path component header ends in this
        // exception.
        @Override
        public final  boolean appendValueTo(LogoutResponse node, XString target) {
            throw new UnsupportedOperationException();
        }        
    };
    // Maps a field name to its reflector. Both capitalizations point at the same object, so
    // lookups by Header or by header behave alike.
    private final static HashMap<String, IRogFieldReflector<LogoutResponse,?>> _fieldReflectors = new HashMap<String, IRogFieldReflector<LogoutResponse,?>>(1);
    static { 
        _fieldReflectors.put("Header", _headerReflector);
        _fieldReflectors.put("header", _headerReflector);
    }
    // Read once when the class loads. The no-argument reset() uses it to decide whether to free
    // members or keep them for reuse.
    private final static boolean _conserveMemory = Config.conserveMemory();
    // A per-class policy, read once when the class loads. It decides in pojo(), saveMemory and
    // every deserialize path which of the two forms is kept.
    private final static DataStoragePolicy _storagePolicy = AdmRuntime.getDataStoragePolicyForMessages(LogoutResponse.class);
    private final static MemoryStats _memstats = MemoryStats.getInstance();
    private static final LogoutResponsePoolFactory _logoutResponseFactory = new LogoutResponsePoolFactory();
    private static final LogoutResponsePojoPoolFactory _logoutResponsePojoFactory = new LogoutResponsePojoPoolFactory();
    private static final LogoutResponseSerializerPoolFactory _logoutResponseSerializerFactory = new LogoutResponseSerializerPoolFactory();
    private static final LogoutResponseDeserializerPoolFactory _logoutResponseDeserializerFactory = new LogoutResponseDeserializerPoolFactory();
    // All four pools are created threaded and configured through AdmRuntime per pooled class. Each
    // pool gets the eviction receiver that counts lost objects of its type.
    static final UtlPool<LogoutResponse> _entityPool =
        UtlPool.<LogoutResponse>create(
            "protobuf.entity",
            "LogoutResponseProtobufEntity.-100.10",
            _logoutResponseFactory,
            AdmRuntime.configurePoolParams(LogoutResponse.class, Params.create().setThreaded(true)))
                .setEvictedItemReceiver(new LogoutResponsePoolEvictedItemReceiver());
    static final UtlPool<LogoutResponse.Pojo> _entityPojoPool =
        UtlPool.<LogoutResponse.Pojo>create(
            "protobuf.entity.pojo",
            "LogoutResponseProtobufEntityPojo.-100.10",
            _logoutResponsePojoFactory,
            AdmRuntime.configurePoolParams(LogoutResponse.Pojo.class, Params.create().setThreaded(true)))
                .setEvictedItemReceiver(new LogoutResponsePojoPoolEvictedItemReceiver());
    static final UtlPool<LogoutResponse.Serializer> _entitySerializerPool =
        UtlPool.<LogoutResponse.Serializer>create(
            "protobuf.entity.serializer",
            "LogoutResponseProtobufEntitySerializer.-100.10",
            _logoutResponseSerializerFactory,
            AdmRuntime.configurePoolParams(LogoutResponse.Serializer.class, Params.create().setThreaded(true)))
                .setEvictedItemReceiver(new LogoutResponseSerializerPoolEvictedItemReceiver());
    static final UtlPool<LogoutResponse.Deserializer> _entityDeserializerPool =
        UtlPool.<LogoutResponse.Deserializer>create(
            "protobuf.entity.deserializer",
            "LogoutResponseProtobufEntityDeserializer.-100.10",
            _logoutResponseDeserializerFactory,
            AdmRuntime.configurePoolParams(LogoutResponse.Deserializer.class, Params.create().setThreaded(true)))
                .setEvictedItemReceiver(new LogoutResponseDeserializerPoolEvictedItemReceiver());
    // These hold the instance state. _serializedBufferLength counts valid bytes, which may be
    // fewer than the buffer's capacity. _serializer, _deserializer and _pojo are created lazily
    // and then cached until disposed or reset.
    private UtlPool<LogoutResponse> _pool; 
    private IOBuffer _serializedBuffer; 
    private int _serializedBufferLength; 
    private Serializer _serializer; 
    private Deserializer _deserializer; 
    private Pojo _pojo; 
    
    // Registers this object as its own message reflector and reports a fresh, non-recycled
    // allocation to MemoryStats.
    LogoutResponse(UUID id) {
        super((short)132,(short)132,(short)10,id, false);
        setMessageReflector(this);
        setMessage(4,this);        
        _memstats.onEntityAllocated(LogoutResponse.class, EntityType.Message, false);
    }
    
    // Instances come from MessageFactory, which uses the pool. The package-private constructor is
    // reached only through the pool factory.
    public static LogoutResponse create() 
    {
        return MessageFactory.createLogoutResponse();
    }
    public static LogoutResponse create(UUID id)
    {
        return MessageFactory.createLogoutResponse(id);
    }
    // Builds a new entity and copies the buffer's remaining bytes into it, without reading the
    // message yet.
    @Deprecated
    public static LogoutResponse createFrom(ByteBuffer val) 
    {
        return create().deserializeFrom(val);
    }
    @Deprecated
    public static LogoutResponse createFrom(byte[] val) 
    {
        return create().deserializeFromByteArray(val);
    }
    // Formats both numbers in hexadecimal. toHexString treats -132 as unsigned, so the result is
    // ffffff7c-a.
    public final static XString getGlobalTypeString() {
        return XString.create(Integer.toHexString(-132) + "-" + Integer.toHexString(10));
    }
        
    // Ensures the buffer can hold len bytes without keeping its old contents. When the capacity
    // grows, the old capacity is reported as disposed and the new one as allocated, so MemoryStats
    // tracks only the bytes currently held.
    private final IOBuffer serializedBuffer(int len) {
        int oldCapacity = 0;
        final IOBuffer oldBuffer = _serializedBuffer;
        if (oldBuffer != null) {
            oldCapacity = oldBuffer.getCapacity();
        }
        _serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, len, false);
        final int newCapacity = _serializedBuffer.getCapacity();
        if (newCapacity > oldCapacity) {
            if (oldBuffer != null) {
                _memstats.onEntityDataDisposed(LogoutResponse.class, EntityType.Message, oldCapacity, true);
            }
            _memstats.onEntityDataAllocated(LogoutResponse.class, EntityType.Message, newCapacity);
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
    
    // Called by Serializer.done() to publish the length produced by a serialization into this
    // entity's buffer.
    final void setSerializedBufferLength(int val) {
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
            
    // Reuses one cached Serializer. It sizes the buffer to length and points the Serializer at
    // offset 0 with this entity as the length target. With autoResize set, this entity becomes the
    // sizer, so writes past length grow the buffer instead of overrunning it.
    public final LogoutResponse.Serializer serializer(int length, boolean autoResizeTargetBuffer) {           
        if (_serializer == null) {
            _serializer = LogoutResponse.Serializer.create();
        }
        this.serializedBuffer(length);
        
        if (autoResizeTargetBuffer) {
            _serializer.setSizer(this);
        }
        return _serializer.init(this); 
    }
    
    public final LogoutResponse.Serializer serializer(int minimumLength) {
        return serializer(minimumLength, true);
    }
    
    // Starts with a 1024-byte buffer that grows automatically as fields are written.
    public final LogoutResponse.Serializer serializer() {
        return serializer(1024, true);
    }
    
    // This is the BufferSizer callback, and it preserves existing bytes. A request that fits the
    // current length returns the same address. Otherwise, with length 100 and capacity 256, a
    // request for 200 grows to 200 and a request for 300 grows to max(300, 512), which is 512.
    public final long ensureCapacity(long addr, int capacity) {
        if (capacity <= _serializedBuffer.getLength()) {
            return addr;
        }
        final int newLength = (capacity <= _serializedBuffer.getCapacity()) ? capacity : Math.max(capacity, _serializedBuffer.getCapacity() * 2);
        _serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, newLength, true);
        return _serializedBuffer.getNativeAddress();
    }
    
    // Returns the cached Deserializer pointed at the valid bytes. With createBuffer set, an entity
    // with no buffer gets an empty one, so the walk has zero fields instead of throwing.
    public final LogoutResponse.Deserializer deserializer(boolean createBuffer) { 
        if (!hasSerializedBuffer() && createBuffer) {
            this.serializedBuffer(0);
        }
        if (!hasSerializedBuffer()) {
            throw new IllegalStateException("no backing serialized buffer");
        }
        if (_deserializer == null) {
            _deserializer = LogoutResponse.Deserializer.create();
        }
        return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);     
    }
    
    public final LogoutResponse.Deserializer deserializer() { 
        return deserializer(false);
    }

    
    // A Pojo that exists but has been reset does not count. Readers then fall back to the
    // serialized bytes.
    public final boolean hasPojo() {
        return _pojo != null && _pojo.isInitialized();
    }
    
    public final boolean hasDirtyPojo() {
        return hasPojo() && _pojo.isDirty();
    }
    
    // Builds or fetches the Pojo, decoding the buffer on first use. Under every policy except
    // SerializedAndPojo, creating the Pojo calls recordAsDirty, because the Pojo then becomes the
    // form that will be edited.
    public final LogoutResponse.Pojo pojo(final boolean onlyPojos) {
        if (_pojo == null) {
            if (_storagePolicy != DataStoragePolicy.SerializedAndPojo)  {
                recordAsDirty();
            }
            _pojo = LogoutResponse.Pojo.create();
        }          
        if (onlyPojos) {
            _pojo.setOnlyPojos();
        } else {
            _pojo.clearOnlyPojos();
        }

        // Decoding happens only once per Pojo lifetime. After reset() it happens again on the next
        // call.
        if (!_pojo.isInitialized()) {
            
            // The freshly decoded Pojo matches the buffer exactly, so it is marked clean and
            // sync() will not re-encode it.
            if (this.hasSerializedBuffer()) {
                _pojo.deserialize(this.deserializer());
                _pojo.clearDirty();                
            } else {
                _pojo.setInitialized();
            }
                        
            // A read-only entity produces a read-only Pojo, so edits through the entity's mutators
            // throw.
            if (super.readOnly) {
                _pojo.setAsReadOnly();
            }
        }        
        // With onlyPojos set, the serialized buffer and the cached Serializer and Deserializer are
        // released. The Pojo is then the only copy until sync() re-encodes it.
        if (onlyPojos) {
            conserveMemory(DataStoragePolicy.OnlyPojo);
        }
        return _pojo;
    }
    // Under OnlyPojo and SerializedOrPojo this passes true, so any header accessor on the entity
    // drops the serialized buffer.
    public final LogoutResponse.Pojo pojo() {
        return pojo(_storagePolicy == DataStoragePolicy.OnlyPojo || _storagePolicy == DataStoragePolicy.SerializedOrPojo);
    }
    
    
    // Reports the buffer's whole capacity as freed, not just its valid length, which matches how
    // serializedBuffer counted the allocation.
    public final void disposeSerializedBuffer() {
        if (this.hasSerializedBuffer()) {
            int capacity = _serializedBuffer.getCapacity();
            _serializedBuffer.dispose();
            _memstats.onEntityDataDisposed(LogoutResponse.class, EntityType.Message, capacity, true);
            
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
    // With sync set, pending Pojo edits are encoded before the Pojo is released, so they are not
    // lost.
    public final void disposePojo(boolean sync) {
        if (sync) {
            sync();
        }
        if (_pojo != null) {
            _pojo.dispose();
            _pojo = null;
        }
    }    
    public final void disposePojo() {
        disposePojo(false);
    }
        
    // Keeps one form and releases the rest, according to the policy passed in. The cached
    // Serializer and Deserializer are freed in every case.
    private final void conserveMemory(final DataStoragePolicy policy) {                
        switch(policy) {                   
            
            // Encodes first, so that releasing the Pojo loses no edits.
            case OnlySerialized: {
                sync();
                disposeSerializer();
                disposeDeserializer();
                disposePojo(false);
                break;
            }
            
            // The Pojo has to be initialized before the buffer is freed, because afterwards it is
            // the only copy of the data.
            case OnlyPojo: {
                disposeSerializer();
                disposeDeserializer();        
                if (_pojo == null || !_pojo.isInitialized()) {
                    pojo(false);
                }
                disposeSerializedBuffer();

                // the serialized buffer is gone, so mark the pojo dirty to have sync reserialize it
                _pojo.forceDirty();
                break;
            }
            
            // Frees the buffer only when an initialized Pojo already holds the data. With no Pojo,
            // the buffer is kept.
            case SerializedOrPojo: {
                disposeSerializer();
                disposeDeserializer();
                if (_pojo != null && _pojo.isInitialized()) {
                	disposeSerializedBuffer();

                	// the serialized buffer is gone, so mark the pojo dirty to have sync reserialize it
                	_pojo.forceDirty();
                }
                
                break;
            }
        }
    }    
       
    // With disposeMembers false, the buffer's capacity and the Pojo object are kept for reuse, and
    // only the valid length and the Pojo's content are reset. With it true, both are released.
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

        // Clears the read-only state inherited from RogNode, so a recycled entity can be edited
        // again.
        readOnly = false;
    }    
    
    public final void clear() {
        clear(false);
    }
    
    @Deprecated
    public final void clearContent() {
        clear();
    }
    
    // Beyond clear, disposeMembers also returns the cached Serializer and Deserializer to their
    // pools.
    public final void reset(boolean disposeMembers) {
        clear(disposeMembers);
        if (disposeMembers) {
            disposeSerializer();
            disposeDeserializer();
        }
    }    
    public final void reset() {
        reset(_conserveMemory);
    }           
    
    // Encodes through the header getter, which builds the Pojo and, under the Pojo-keeping
    // policies, drops the serialized buffer. Checked exceptions are wrapped in RuntimeException.
    public final String serializeToRawJson() { 
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try { 
            MessageFactory.mapper.writeValue(baos, this);
            return new String(baos.toByteArray(), "utf-8");
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            }
            throw new RuntimeException(e);
        }        
    }    
    
    // Appends this message's encoded bytes to another Serializer after syncing. An entity with no
    // buffer contributes nothing, and its length of 0 is returned.
    public final int serializeTo(Serializer serializer) {
        sync();
        if (this.hasSerializedBuffer()) {         
            serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
        }        
        return _serializedBufferLength; 
    }
    
    // Updates this instance in place through the annotated setHeader. Under OnlyPojo the entity is
    // then left in Pojo-only form.
    public final LogoutResponse deserializeFromRawJson(String json) { 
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
    
    // Copies the Deserializer's whole view into this entity's own buffer, so the source can be
    // reused afterwards. Any Pojo is reset so it is decoded again from the new bytes.
    public final LogoutResponse deserializeFrom(Deserializer deserializer) {
        if (!deserializer.isInitialized()) {
            throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
        }
        
        if (_pojo != null) {
            _pojo.reset();
        }
        
        _serializedBufferLength = 0;            
        if (deserializer != null) {
            // Sets the length and sizes the buffer in one step. The copy then fills bytes 0 to
            // length minus 1.
            IOBuffer buffer = this.serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength());
            deserializer.getTo(buffer, 0);
        }
        
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }        
        return this;
    } 
    
    // Syncs the source first, so any pending edits in its Pojo are included in the bytes copied.
    public final LogoutResponse deserializeFrom(LogoutResponse val) {
        val.sync();
        return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
    }
    
    // Adopts the caller's buffer without copying it, after freeing this entity's previous buffer.
    // From then on the entity treats the buffer as its own and will dispose it.
    public final LogoutResponse wrap(IOBuffer buffer, int len) {
        if (_pojo != null) {
            _pojo.reset();
        }
        this.disposeSerializedBuffer();
        _serializedBuffer = buffer;
        _serializedBufferLength = len;

        if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }        
        return this;
    }
    
    // Clears the target, then copies this message's encoded bytes and the copyable RogNode fields
    // into it. The source is synced first so the copy reflects pending edits.
    public final void copyInto(LogoutResponse copy) {
        copy.clear();
        sync();
        
        if (this.hasSerializedBuffer()) {
            copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);                        
        } 
        this.copyCopyableFieldsToCopy(copy);                   

        // sync() may have rebuilt the buffer, so under OnlyPojo this returns the source to
        // Pojo-only form.
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }        
    }

    // Brings the serialized buffer up to date. A dirty Pojo is encoded into a buffer sized exactly
    // by its predicted length, and a message with no Pojo and no buffer gets an empty buffer.
    // Afterwards the buffer and its length can be read directly.
    public final void sync() {

        if (this.hasDirtyPojo()) {
            // Passes false for auto-resize because getSerializedLength already sized the buffer.
            // The value returned by serialize, taken from done(), becomes the valid length.
            _serializedBufferLength = (_pojo.serialize(serializer(_pojo.getSerializedLength(), false)));
            _pojo.clearDirty();        
        } else if (!this.hasSerializedBuffer()) {
            serializedBuffer(0); // ensure backing buffer for empty entity
        }                                        
    }     
    // Allocates an array of exactly the synced length, so the copy that follows always fits.
    public final byte[] serializeToByteArray() {
        sync();
        byte[] array = new byte[_serializedBufferLength];
        serializeTo(array, 0);
        return array;        
    }    
    // Throws if fewer than the encoded length's bytes remain past offset. It returns the number of
    // bytes written.
    public final int serializeTo(byte[] array, int offset) {
        sync();
        
        if (_serializedBufferLength > (array.length - offset)) {
            throw new IllegalArgumentException("array too small");
        }
        if (this.hasSerializedBuffer()) { 
            _serializedBuffer.getTo(0, array, offset, _serializedBufferLength);
        }
        return _serializedBufferLength; 
    }
    
    public final ByteBuffer serializeToByteBuffer() {
        sync();
        
        ByteBuffer buffer = ByteBuffer.allocate(_serializedBufferLength);
        serializeTo(buffer);
        return buffer;
    }
    
    // Checks room against the buffer's capacity from its current position rather than against its
    // limit, then sets the limit to cover exactly the message.
    public final int serializeTo(ByteBuffer buffer) {
        sync();
        
        if (_serializedBufferLength > (buffer.capacity() - buffer.position())) {
            throw new IllegalArgumentException("buffer too small");
        }
        buffer.limit(buffer.position() + _serializedBufferLength);
        if (this.hasSerializedBuffer()) { 
            _serializedBuffer.getTo(0, buffer, _serializedBufferLength);
        }
        return _serializedBufferLength; 
    }
    
    // The array length is the synced length, so the call that follows passes its bounds check.
    public final IOBuffer serializeToIOBuffer(boolean useNative) {
        sync();
        
        IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
        serializeTo(buffer, 0);
        return buffer;
    }
            
    public final int serializeTo(IOBuffer buffer, int offset) {
        sync();
        
        if (_serializedBufferLength > (buffer.getLength() - offset)) {
            throw new IllegalArgumentException("buffer too small");
        }
        if (this.hasSerializedBuffer()) { 
            _serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
        }
        return _serializedBufferLength; 
    }
    
    // Sets the elastic buffer's length to offset plus the message size first, so the IOBuffer
    // overload's room check passes. The offset is then translated into the backing buffer's
    // coordinates.
    public final int serializeTo(IOElasticBuffer buffer, int offset) {
        sync();
        
        buffer.setLength(offset + _serializedBufferLength);
        return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);        
    }
    
    // Wraps the encoded bytes in a new packet, which the caller owns.
    public final PktPacket serializeToPacket() {
    
    final PktPacket packet = PktFactory.getInstance().createPacket(257);
    
        serializeTo(packet);
        
        return packet;
    }
    
    // Loads the synced bytes into the packet body. It returns the length, which is 0 when there is
    // no buffer.
    public final int serializeTo(final PktPacket packet) {
        sync();
        
        if (this.hasSerializedBuffer()) { 
            packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
        }
        return _serializedBufferLength;

        
    }

    public final int serializeTo(final long addr, int offset) {
        sync();
        
        if (this.hasSerializedBuffer()) { 
            _serializedBuffer.getTo(0, addr, offset, _serializedBufferLength);
        }
        return _serializedBufferLength;

        
    }
    @Deprecated
    public final int serializeToNative(final long addr, int offset) {
        return this.serializeTo(addr, offset);
    }

	public final String serializeToJson() {
        return serializeToRawJson();
    }    
    public final LogoutResponse deserializeFromByteArray(byte[] array) { 
        return deserializeFrom(array, 0, array.length);
    }
    // A null array sets the length to 0 and copies nothing. Otherwise len bytes starting at offset
    // are copied into this entity's own buffer.
    public final LogoutResponse deserializeFrom(byte[] array, int offset, int len) {
        if (_pojo != null) {
            _pojo.reset();
        }

        _serializedBufferLength = array != null ? len : 0;
        if (array != null) {        
            IOBuffer buffer = this.serializedBuffer(len);
            buffer.putFrom(0, array, offset, len);
        }
        
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }        
        return this;
    }    
    public final LogoutResponse deserializeFromByteBuffer(ByteBuffer buffer) { 
        return deserializeFrom(buffer);
    }
    // Copies from the ByteBuffer's position up to its limit. Whether the source position moves
    // depends on IOBuffer.putFrom.
    public final LogoutResponse deserializeFrom(ByteBuffer buffer) {
        if (_pojo != null) {
            _pojo.reset();
        }
        
        _serializedBufferLength = buffer != null ? buffer.remaining() : 0;            
        if (buffer != null) {
            IOBuffer nBuffer = this.serializedBuffer(_serializedBufferLength);
            nBuffer.putFrom(0, buffer, buffer.position(), _serializedBufferLength);
        }
        
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }        
        return this;
    }
    
    // Copies len bytes starting at offset of the source into a buffer this entity owns. A null
    // source leaves the message empty.
    public final LogoutResponse deserializeFrom(IOBuffer buffer, int offset, int len) {
        if (_pojo != null) {
            _pojo.reset();
        }
        
        _serializedBufferLength = buffer != null ? len : 0;            
        if (buffer != null) {
            IOBuffer nBuffer = this.serializedBuffer(len);
            nBuffer.putFrom(0, buffer, offset, len);
        }
        
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }        
        return this;
    }
    public final LogoutResponse deserializeFrom(IOElasticBuffer buffer, int offset, int len) {
        return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len);        
    }
    
    public final LogoutResponse deserializeFromPacket(PktPacket packet) { 
        return this.deserializeFrom(packet);
    }
    
    // Takes ownership of the packet. It is disposed in every case, including when decoding fails,
    // so the caller must not use it afterwards.
    public final LogoutResponse deserializeFrom(PktPacket packet) {
        try {
            IOElasticBuffer buffer = packet.getBody().getBuffer();
            
            return deserializeFrom(buffer, 0, buffer.getLength());
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            packet.dispose();            
        }
    }

    // Requires a non-zero address, because this overload has no null case. len bytes from addr
    // plus offset are copied into the entity's own buffer.
    public final LogoutResponse deserializeFrom(long addr, int offset, int len) {
        if (_pojo != null) {
            _pojo.reset();
        }
        
        _serializedBufferLength = len;            
        IOBuffer buffer = this.serializedBuffer(len);
        buffer.putFrom(0, addr, offset, len);            
        
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }        
        return this;
    }
    
    @Deprecated
    public final LogoutResponse deserializeFromNative(long addr, int offset, int len) {
        return this.deserializeFrom(addr, offset, len);
    }
    
    public final LogoutResponse deserializeFromJson(String json) { 
        deserializeFromRawJson(json);
        return this;
    }
    protected final boolean isPooled() {
        return false;
    }
    // The copy comes from the factory pool and receives both the encoded bytes and the copyable
    // RogNode fields through copyInto.
    public final LogoutResponse copy() { 
        final LogoutResponse copy = MessageFactory.createLogoutResponse();
        copyInto(copy);
        return copy;
    }
    
    
    public boolean needsSync() {
        return false;
    }
    // A known field name is enough. Otherwise UtlReflection is asked whether the path exists on
    // the message object.
    public final boolean fieldExists(Object message, String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return  _fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name);
    }
    
    // A name in the reflector map counts as reflectable. Any other path qualifies only when its
    // unwrapped type is an enum, a primitive, Date, Currency, String or an XString. Arrays and
    // unresolvable paths do not qualify.
    public final boolean isFieldReflectable(Object message, String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        
        if (_fieldReflectors.containsKey(name)) {
            return true;
        }
        Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name);
        if (c == null || c.isArray()) {
            return false;
        }
        if (c.isEnum() || c.isPrimitive()) {
            return true;
        }
        if (c == Date.class || c == Currency.class || c == String.class || XString.class.isAssignableFrom(c)) {
            return true;
        }
        return false;        
    }
    
    // The name is split on dots. For example, header uses the reflector, while header.something
    // takes the reflection path in the array overload.
    public final String getFieldValueAsString(Object message, String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return getFieldValueAsString(message, name.split("\\."));
    }
    
    public final String getFieldValueAsString(Object message, String[] pathComponents) {
        
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }
        // A single component is resolved only through the reflector map. An unknown name returns
        // null and is not looked up by reflection.
        if (pathComponents.length == 1) {
            // leaf 
            final IRogFieldReflector<LogoutResponse, ?> reflector = _fieldReflectors.get(pathComponents[0]);
            if (reflector != null) {
                final Object val = reflector.getValue(this);
                return (val != null) ? val.toString() : null;
            }
            return null;
        }
        
        // A multi-component path is followed by reflection from this entity. A null property at
        // the end gives null.
        final Object object = UtlReflection.getProperty(this, 0, pathComponents);
        return (object == null) ? null : String.valueOf(object);        
    }
    
    public final XString getFieldValueAsRawString(Object message, String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return getFieldValueAsRawString(message, name.split("\\."));
    }
    
    // Same lookup as getFieldValueAsString, but the result is wrapped in a new XString.
    public final XString getFieldValueAsRawString(Object message, String[] pathComponents) {
        
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }
        if (pathComponents.length == 1) {
            // leaf 
            final IRogFieldReflector<LogoutResponse, ?> reflector = _fieldReflectors.get(pathComponents[0]);
            if (reflector != null) {
                final Object val = reflector.getValue(this);
                return (val != null) ? XString.create(val.toString()) : null;
            }
            return null;
        }
        
        final Object object = UtlReflection.getProperty(this, 0, pathComponents);
        return (object == null) ? null : XString.create(object.toString());
    }       
    
    public final boolean appendFieldValueTo(Object message, String name, XString target) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return appendFieldValueTo(message, name.split("\\."), target);
    }
    // Returns true only if something was appended. An unknown single name, or a null property at
    // the end of a path, returns false.
    public final boolean appendFieldValueTo(final Object node, final String[] pathComponents, final XString target) {
        
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }
        if (pathComponents.length == 1) {
            // leaf 
            final IRogFieldReflector<LogoutResponse, ?> reflector = _fieldReflectors.get(pathComponents[0]);
            
            if (reflector != null) {
                return reflector.appendValueTo(this, target);
            }
            return false;
        }
        
        final Object object = UtlReflection.getProperty(this, 0, pathComponents);
        if (object == null) {
            return false;
        }
        target.append(object.toString());
        return true;
    }
    public final EncodingType getContentEncodingType() {
        return EncodingType.Protobuf;
    }
    
    public final PktPacket serialize() { 
        return serializeToPacket();
    }
    
    public final LogoutResponse deserialize(PktPacket packet) { 
        return deserializeFromPacket(packet);
    }
    
    public final IStoreObject setFieldValue(int id, Object val) {    
        return this;
    }
    // Hands the header to the visitor. getHeader builds the Pojo, so visiting can decode the
    // buffer or drop it, depending on the policy.
    protected final void visitFields(RogGraphVisitor visitor) {
        this.visitField(visitor, "header", getHeader());
    }
    
    // The Pojo's read-only flag is set too, when one exists. A Pojo created later picks the flag
    // up in pojo().
    public final void setAsReadOnly() {     
        super.setAsReadOnly();
        if (_pojo != null) {
            _pojo.setAsReadOnly();
        }
    }
    // SerializedAndPojo is mapped to OnlySerialized here, so saving memory keeps only the buffer.
    // Any other policy is applied as it stands.
    public final void saveMemory() {
        conserveMemory(
            _storagePolicy == DataStoragePolicy.SerializedAndPojo ? DataStoragePolicy.OnlySerialized : _storagePolicy
        );
    }    
    // Returns the entity to its pool and reports it disposed only when super.dispose() returns
    // exactly 0. A negative result on a pooled entity throws, since the entity was already
    // disposed.
    public int dispose() {
        int count = super.dispose();
        if (count < 0 && _pool != null) {
            throw new IllegalStateException("attempt to dispose an already disposed entity");
        }         
        if (count == 0 && _pool != null) {
            _pool.put(this);
            _memstats.onEntityDisposed(LogoutResponse.class, EntityType.Message, true);
        }         
        return count;
    }   
    
    // Reports a recycled allocation, as opposed to the constructor's fresh one, after RogNode
    // revives the entity with the new id.
    @Override
    public void undispose(UUID id) {
    
    	super.undispose(id);
        _memstats.onEntityAllocated(LogoutResponse.class, EntityType.Message, true);
	}
    // The same field number that appears in the tag 262018 and in the Deserializer's case label.
    public final static int getHeaderFieldId() {
        return 32752; 
    }
    /**
	 * Sets the field to the supplied value
	 * @param val The value to be set
	 */

	@JsonProperty("header")
    public final void setHeader(final com.prilavia.service.messages.MessageHeader val)
    {
        // Goes through pojo(), so setting the header creates or decodes the Pojo first. Under the
        // Pojo-keeping policies it also drops the serialized buffer.
        pojo().setHeader(val);
        
    }
    /**
	 * Sets the field, lending the field the supplied value
	 * @param val The value to be set
	 */

    public final void lendHeader(final MessageHeader val)
    {
        // Like setHeader, but the Pojo acquires val, so the caller keeps its own claim on it.
        pojo().lendHeader(val);    
    }	
    /**
     * @return Gets the field (caution: do not dispose returned value if you plan to reuse this message)
     */

	@JsonProperty("header") @JsonInclude(JsonInclude.Include.NON_NULL)
    public final com.prilavia.service.messages.MessageHeader getHeader()
    {
        // Reads from the Pojo, building it if needed. The returned object is the one the Pojo
        // holds, not a copy.
        return pojo().getHeader();
    }
    /**
     * Gets the field value to the supplied target
     * @param target The target to deposit the field value
     */
    @JsonIgnore
	public final void getHeaderTo(final com.prilavia.service.messages.MessageHeader target)
    {
        pojo().getHeaderTo(target);
    }
    /**
	 * Acquires and returns the field's current value, which should be disposed by the caller when no longer needed
	 * @return the field value, or null if none is held
	 */
	public final MessageHeader takeHeader()
    {
        return pojo().takeHeader();
    }
    
    /**
     * @return true if this field has been set with value
     */

	public final boolean hasHeader()
    {
        // Even this presence check builds the Pojo. The header reflector's hasValue can answer
        // from the raw bytes instead.
        return pojo().hasHeader();
    }
    
    public final void clearHeader()
    {
        pojo().clearHeader();
    }	
	
	
    // The name is split on dots. Only a single component is accepted, and an unknown name gives
    // null.
    @SuppressWarnings("unchecked") 
    public final static <T> IRogFieldReflector<LogoutResponse, T> getFieldReflector(String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return LogoutResponse.getFieldReflector(name.split("\\."));
    }
    
    public final static <T> IRogFieldReflector<LogoutResponse, T> getFieldReflector(String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }
        // Nested paths are rejected outright, because only top-level reflectors exist in the map.
        if (pathComponents.length != 1) {
            throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
        }
        return (IRogFieldReflector<LogoutResponse, T>)_fieldReflectors.get(pathComponents[0]);
    }
        
    // The name is used as an exact map key without splitting, so a dotted path returns null.
    public final Object getQueryFieldValue(String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        final IRogFieldReflector<LogoutResponse, ?> reflector = _fieldReflectors.get(name);
        return (reflector != null) ? reflector.getValue(this) : null;                 
    }        

    // Called when the entity is handed out again. The no-argument reset() frees or keeps members
    // depending on _conserveMemory.
    public final LogoutResponse init() {
        reset();
        return this;
    }
    
    public final LogoutResponse setPool(UtlPool<LogoutResponse> pool) {
        this._pool = pool;    
        return this;
    }
    public final UtlPool<LogoutResponse> getPool() {
        return this._pool;
    }
    // Builds a new ObjectMapper on every call and writes only the annotated properties. With
    // includeMetadata set and indentation off, the output has the form {"metadata": {...}, "data":
    // {...}}; null names fall back to metadata and data.
    public final String toJsonString(boolean includeMetadata, String metadataObjectName, String payloadObjectName) {
        ObjectMapper mapper = new ObjectMapper();
        boolean indent = Config.getValue("nv.indent.json", false);
        
        // Auto-detection is switched off, so only the annotated getHeader and setHeader take part,
        // and an empty message encodes without failing.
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
        // Dates are written in GMT as yyyyMMdd-HH:mm:ss.SSS, for example 20240101-12:00:00.000.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        mapper.setDateFormat(dateFormat);
        
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try { 
            if (includeMetadata) {
                StringBuffer sb = new StringBuffer();
                sb.append("{\"").append(metadataObjectName == null ? "metadata" : metadataObjectName).append("\":");
                sb.append(metadataToJsonString()).append(",");
                sb.append(indent ? "\n" : " ");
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
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            }
            throw new RuntimeException(e);
        }
    } 
    
    public final String toJsonString() {
        return toJsonString(false, null, null);
    }
    
    // Appends each present field after RogNode's own text. The counter c puts a comma before every
    // field except the first.
    public final String toString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(" {");
        int c = 0;
        if (this.hasHeader()) {
            builder.append(0 == c++ ? "" : ",").append("Header=").append(this.getHeader());
        }
    
        
        builder.append("}");
        return builder.toString();
    }        
    // A shared zero-length array, so callers can return an empty result without allocating.
    public final static LogoutResponse[] EMPTY_ARRAY = new LogoutResponse[0];
}
