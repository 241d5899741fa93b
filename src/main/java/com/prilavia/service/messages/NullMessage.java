/*
 * Implements a message whose one optional field is a header, encoded in protobuf wire format as
 * field 32752 (wire type 2). The content can live as serialized bytes in _serializedBuffer, as a
 * decoded Pojo, or as both, depending on the storage policy read at class load. Writes go through
 * the Pojo and set its dirty flag. sync() re-encodes a dirty Pojo with a Serializer into the
 * buffer, and every serializeTo path calls sync() first. Reading either decodes the buffer into a
 * Pojo through the Deserializer callback walk or, for reflection, scans the bytes directly.
 * Entities, Pojos, Serializers and Deserializers come from threaded pools whose allocation,
 * disposal and leaks are reported to MemoryStats.
 */
package com.prilavia.service.messages;

import com.prilavia.io.IOBuffer;
import com.prilavia.ods.IStoreObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.TimeZone;

/**
 * The factory ids 132/132/11 in these annotations are the same values the constructor passes to
 * RogNode, and getGlobalTypeString builds its text from -132 and 11. The JSON property order lists
 * "header", the single property exposed through the JsonProperty getter and setter further down.
 */
@com.prilavia.adm.runtime.annotations.AdmGenerated(encoding = "protobuf", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 579)", date = "2/13/25 9:50 PM", buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding")
@com.prilavia.adm.runtime.annotations.AdmFactoryInfo(factoryClass = com.prilavia.service.messages.MessageFactory.class, vfid = 132, ofid = 132, typeId = 11)
@com.fasterxml.jackson.annotation.JsonPropertyOrder({ "header" })
public final class NullMessage extends com.prilavia.rog.impl.RogNode implements com.prilavia.service.messages.INullMessage, com.prilavia.io.IIOBufferBackedEntity, com.prilavia.rog.IRogJsonizable, com.prilavia.sma.MessageReflector, com.prilavia.query.impl.index.IdxMappable, com.prilavia.util.UtlPool.Item<com.prilavia.service.messages.NullMessage>, com.prilavia.adm.runtime.AdmRuntime.BufferSizer {

  // Mutable argument object handed to the entity pool's get so the factory can build an entity
  // with a given UUID. init resets wasCreated to false, so a reused argument object reports true
  // afterwards only if createItem actually ran for this request.
  static final class NullMessagePoolFactoryItemCreateArgument {
    com.eaio.uuid.UUID id;
    boolean wasCreated;
    NullMessage.NullMessagePoolFactoryItemCreateArgument init(com.eaio.uuid.UUID id) {
      this.id = id;
      this.wasCreated = false;
      return this;
    } 
  } 

  // Pool factory for whole entities. createItem casts its argument, so any get on _entityPool that
  // can reach the factory must pass a NullMessagePoolFactoryItemCreateArgument. Another type fails
  // with ClassCastException, and null fails on the wasCreated write. The flag is set before
  // construction, so it is already true if the constructor throws.
  private static final class NullMessagePoolFactory implements com.prilavia.util.UtlPool.Factory<com.prilavia.service.messages.NullMessage> {
    @Override
    public final com.prilavia.service.messages.NullMessage createItem(Object __$arg) {
      final NullMessage.NullMessagePoolFactoryItemCreateArgument arg = (NullMessage.NullMessagePoolFactoryItemCreateArgument)__$arg;
      arg.wasCreated = true;
      return new com.prilavia.service.messages.NullMessage(arg.id);
    }
    
    @Override
    public final com.prilavia.service.messages.NullMessage[] createItemArray(int size) {
      return new com.prilavia.service.messages.NullMessage[size];
    }
  }

  // Called by the entity pool with an item it evicts. The item is not touched; the eviction is
  // recorded as a leaked Message entity in the shared MemoryStats.
  private static final class NullMessagePoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<com.prilavia.service.messages.NullMessage> {
    @Override
    public final void process(com.prilavia.service.messages.NullMessage evictedItem) {
      _memstats.onEntityLeaked(com.prilavia.service.messages.NullMessage.class, com.prilavia.memory.MemoryStats.EntityType.Message);
    }
  }

  // Pool factory for Pojo instances. It ignores its argument, which is why Pojo.create can call
  // get(null).
  private static final class NullMessagePojoPoolFactory implements com.prilavia.util.UtlPool.Factory<com.prilavia.service.messages.NullMessage.Pojo> {
    @Override
    public final com.prilavia.service.messages.NullMessage.Pojo createItem(Object __$arg) {
      return new com.prilavia.service.messages.NullMessage.Pojo();
    }
    
    @Override
    public final com.prilavia.service.messages.NullMessage.Pojo[] createItemArray(int size) {
      return new com.prilavia.service.messages.NullMessage.Pojo[size];
    }
  }

  // Records a leaked Pojo in MemoryStats when the Pojo pool evicts one.
  private static final class NullMessagePojoPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<com.prilavia.service.messages.NullMessage.Pojo> {
    @Override
    public final void process(com.prilavia.service.messages.NullMessage.Pojo evictedItem) {
      _memstats.onEntityPojoLeaked(com.prilavia.service.messages.NullMessage.class, com.prilavia.memory.MemoryStats.EntityType.Message);
    }
  }

  // Pool factory for Serializer instances. The argument is ignored, matching the get(null) call in
  // Serializer.create.
  private static final class NullMessageSerializerPoolFactory implements com.prilavia.util.UtlPool.Factory<com.prilavia.service.messages.NullMessage.Serializer> {
    @Override
    public final com.prilavia.service.messages.NullMessage.Serializer createItem(Object __$arg) {
      return new com.prilavia.service.messages.NullMessage.Serializer();
    }
    
    @Override
    public final com.prilavia.service.messages.NullMessage.Serializer[] createItemArray(int size) {
      return new com.prilavia.service.messages.NullMessage.Serializer[size];
    }
  }

  // Records a leaked Serializer in MemoryStats when its pool evicts one.
  private static final class NullMessageSerializerPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<com.prilavia.service.messages.NullMessage.Serializer> {
    @Override
    public final void process(com.prilavia.service.messages.NullMessage.Serializer evictedItem) {
      _memstats.onEntitySerializerLeaked(com.prilavia.service.messages.NullMessage.class, com.prilavia.memory.MemoryStats.EntityType.Message);
    }
  }

  // Pool factory for Deserializer instances. The argument is ignored, matching the get(null) call
  // in Deserializer.create.
  private static final class NullMessageDeserializerPoolFactory implements com.prilavia.util.UtlPool.Factory<com.prilavia.service.messages.NullMessage.Deserializer> {
    @Override
    public final com.prilavia.service.messages.NullMessage.Deserializer createItem(Object __$arg) {
      return new com.prilavia.service.messages.NullMessage.Deserializer();
    }
    
    @Override
    public final com.prilavia.service.messages.NullMessage.Deserializer[] createItemArray(int size) {
      return new com.prilavia.service.messages.NullMessage.Deserializer[size];
    }
  }

  // Records a leaked Deserializer in MemoryStats when its pool evicts one.
  private static final class NullMessageDeserializerPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<com.prilavia.service.messages.NullMessage.Deserializer> {
    @Override
    public final void process(com.prilavia.service.messages.NullMessage.Deserializer evictedItem) {
      _memstats.onEntityDeserializerLeaked(com.prilavia.service.messages.NullMessage.class, com.prilavia.memory.MemoryStats.EntityType.Message);
    }
  }

  // Appends protobuf-encoded bytes to native memory starting at _addr. _len is both the count of
  // bytes written and the offset of the next write. When a sizer is set, every append first asks
  // it for room and then continues at the address it returns. Without a sizer the caller must have
  // reserved enough memory beforehand. The entity's own serializer is bound to it by init(entity),
  // so done() writes the final length back to that entity.
  public static final class Serializer implements com.prilavia.util.UtlPool.Item<com.prilavia.service.messages.NullMessage.Serializer>, com.prilavia.adm.runtime.AdmRuntime.BufferSizer {

    private final com.prilavia.service.messages.MessageHeader.Serializer _headerSerializer = com.prilavia.service.messages.MessageHeader.Serializer.create(true);
    /**
     * Flag bits kept in _flags. CREATED is set by the constructor and cleared by dispose, so a
     * pooled instance handed out again reports as reused in allocation stats. POOLED marks an
     * instance sitting in its pool. PRIVATE suppresses the MemoryStats calls in create and
     * dispose.
     */
    private static final byte FLG_CREATED = 1;
    private static final byte FLG_POOLED  = 2;
    private static final byte FLG_PRIVATE = 4;
    private static final com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();
    /**
     * Non-null only after init(entity); done() uses it to store the length on that entity.
     */
    private com.prilavia.service.messages.NullMessage _entity;
    private int _len;
    /**
     * Native address of the target region; zero means not initialized, and every read or write
     * method checks this first.
     */
    private long _addr;
    /**
     * Optional grower consulted before appends. It is cleared on dispose so a reused serializer
     * does not grow the previous owner's buffer.
     */
    private com.prilavia.adm.runtime.AdmRuntime.BufferSizer _sizer;
    private com.prilavia.util.UtlPool<com.prilavia.service.messages.NullMessage.Serializer> _pool;
    private byte _flags;

    /**
     * Construction marks the instance as created so the first create() that returns it reports a
     * fresh allocation instead of a reuse.
     */
    Serializer() {
      setCreated();
    }
    
    /**
     * Takes an instance from the pool. A private serializer is flagged and not counted. Otherwise
     * allocation is recorded with reuse set to !isCreated(), which is true when the instance came
     * back through dispose (which cleared CREATED). The POOLED bit is cleared because the instance
     * is now out of the pool.
     */
    public static final com.prilavia.service.messages.NullMessage.Serializer create(boolean pvt) {
      final NullMessage.Serializer serializer = NullMessage._entitySerializerPool.get(null);
      if (pvt)
        serializer.setPrivate();
      else {
        serializer.clearPrivate();
        _memstats.onEntitySerializerAllocated(com.prilavia.service.messages.NullMessage.class, com.prilavia.memory.MemoryStats.EntityType.Message, !serializer.isCreated());
      }
      return serializer.clearPooled();
    }

    public static final com.prilavia.service.messages.NullMessage.Serializer create() {
      return create(false);
    }

    /**
     * Each flag helper sets, tests or clears one bit of _flags, and the mutators return this so
     * create can chain clearPooled into its return.
     */
    private final com.prilavia.service.messages.NullMessage.Serializer setCreated() {
      _flags |= FLG_CREATED;
      return this;
    }

    private final boolean isCreated() {
      return (_flags & FLG_CREATED) != 0;
    }

    private final com.prilavia.service.messages.NullMessage.Serializer clearCreated() {
      _flags &= ~FLG_CREATED;
      return this;
    }
    
    private final com.prilavia.service.messages.NullMessage.Serializer setPooled() {
      _flags |= FLG_POOLED;
      return this;
    }

    private final boolean isPooled() {
      return (_flags & FLG_POOLED) != 0;
    }

    private final com.prilavia.service.messages.NullMessage.Serializer clearPooled() {
      _flags &= ~FLG_POOLED;
      return this;
    }
    
    private final com.prilavia.service.messages.NullMessage.Serializer setPrivate() {
      _flags |= FLG_PRIVATE;
      return this;
    }

    private final boolean isPrivate() {
      return (_flags & FLG_PRIVATE) != 0;
    }

    private final com.prilavia.service.messages.NullMessage.Serializer clearPrivate() {
      _flags &= ~FLG_PRIVATE;
      return this;
    }

    /**
     * Grows to hold val bytes in total, not val more. It adopts the returned address because
     * growing may move the region. With no sizer nothing happens, and writes rely on space
     * reserved by the caller.
     */
    private final void ensureCapacity(int val) {
      if (_sizer != null)
        _addr = _sizer.ensureCapacity(_addr, val);
    }
    
    /**
     * Starts writing at offset 0 of the entity's current buffer, so existing bytes are
     * overwritten. _entity is assigned after the delegated init because that init resets it to
     * null.
     */
    final com.prilavia.service.messages.NullMessage.Serializer init(com.prilavia.service.messages.NullMessage entity) {
      init(entity.getSerializedBuffer(), 0);
      _entity = entity;
      return this;
    }

    /**
     * len counts bytes already present at addr; later appends start right after them. Binding to
     * an entity is dropped, so done() then only returns the length.
     */
    public final com.prilavia.service.messages.NullMessage.Serializer init(long addr, int len) {
      _entity = null;
      _len = len;
      _addr = addr;
      return this;
    }
    
    /**
     * Uses the buffer's native address; len is the number of bytes already in it that appends
     * should follow.
     */
    public final com.prilavia.service.messages.NullMessage.Serializer init(com.prilavia.io.IOBuffer buffer, int len) {
      return init(buffer.getNativeAddress(), len);
    }

    /**
     * Begins an empty write at the start of the buffer.
     */
    public final com.prilavia.service.messages.NullMessage.Serializer init(com.prilavia.io.IOBuffer buffer) {
      return init(buffer.getNativeAddress(), 0);
    }

    public final com.prilavia.service.messages.NullMessage.Serializer setSizer(com.prilavia.adm.runtime.AdmRuntime.BufferSizer sizer) {
      _sizer = sizer;
      return this;
    }

    public final boolean hasSizer() {
      return _sizer != null;
    }
    public final boolean isInitialized() {
      return _addr != 0;
    }

    /**
     * Returns bytes written so far (including any initial len given to init); throws before init.
     */
    public final int getSerializedLength() {
      if (!isInitialized())
        throw new IllegalStateException("not initialized");
      return _len;
    }

    /**
     * Copies the written bytes into buffer at offset after checking room against the buffer's
     * length, not its capacity. For example, length 100, offset 90 and 20 bytes written leaves 10
     * bytes of room, so it throws.
     */
    public final void getTo(com.prilavia.io.IOBuffer buffer, int offset) {
      if (!isInitialized())
        throw new IllegalStateException("not initialized");
      if (buffer.getLength()-offset < _len)
        throw new IllegalArgumentException("not enough space in supplied buffer");
      buffer.putFrom(offset, _addr, 0, _len);
    }

    /**
     * Raw-address copy with no bounds check; returns the number of bytes copied so callers can
     * advance their own position.
     */
    public final int getTo(long addr, int offset) {
      if (!isInitialized())
        throw new IllegalStateException("not initialized");
      com.prilavia.io.IOBuffer.copy(_addr, 0, addr, offset, _len);
      return _len;
    }

    /**
     * Appends already encoded bytes unchanged, growing to _len + len first when a sizer is set.
     * This is how serializeTo(Serializer) splices a whole message into another serializer's
     * output.
     */
    public final void putFrom(com.prilavia.io.IOBuffer buffer, int offset, int len) {
      if (!isInitialized())
        throw new IllegalStateException("not initialized");
      if (hasSizer())
        ensureCapacity(_len + len);
      buffer.getTo(offset, _addr, _len, len);
      _len += len;
    }

    /**
     * Same append as the IOBuffer variant, reading from a raw native address.
     */
    public final void putFrom(long addr, int offset, int len) {
      if (!isInitialized())
        throw new IllegalStateException("not initialized");
      if (hasSizer())
        ensureCapacity(_len + len);
      com.prilavia.io.IOBuffer.copy(addr, offset, _addr, _len, len);
      _len += len;
    }

    /**
     * Writes the header as one length-delimited field. sync() runs first so the header's
     * serialized buffer includes pending edits before its length is taken. A null header writes
     * nothing, leaving the field absent. Room is reserved for tag, length prefix and body
     * together, using the same helper Pojo.getSerializedLength uses.
     */
    public final com.prilavia.service.messages.NullMessage.Serializer header(com.prilavia.service.messages.MessageHeader val) {
      if (!isInitialized())
        throw new IllegalStateException("not initialized");
      if (val == null) return this;
      
      val.sync();
        
      final int len = val.getSerializedBufferLength();
        
      if (hasSizer())
        ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32752, len));
        
      // 262018 equals (32752 << 3) | 2, field 32752 with wire type 2 as Deserializer.run reads it
      // back. As a varint it takes 3 bytes, so a 10-byte header adds 3 + 1 + 10 = 14 bytes.
      _len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 262018);
      _len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, len);
      // The header encodes its body at the current end of the region. _len moves past the body
      // only afterwards because the call takes the start offset.
      val.serializeTo(_addr, _len);
      _len += len;
      return this;
    }

    /**
     * Copies another serializer's finished output as the header body without decoding it. getTo
     * returns the byte count, which advances _len.
     */
    public final com.prilavia.service.messages.NullMessage.Serializer header(com.prilavia.service.messages.MessageHeader.Serializer val) {
      if (!isInitialized())
        throw new IllegalStateException("not initialized");
      if (val == null) return this;
      
      if (hasSizer())
        ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength()));
        
      _len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 262018);
      _len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
      _len += val.getTo(_addr, _len);
      return this;
    }

    /**
     * Copies the raw slice a header Deserializer covers, so a header read from one message can be
     * re-emitted into another without decoding.
     */
    public final com.prilavia.service.messages.NullMessage.Serializer header(com.prilavia.service.messages.MessageHeader.Deserializer val) {
      if (!isInitialized())
        throw new IllegalStateException("not initialized");
      if (val == null) return this;
      
      if (hasSizer())
        ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength()));
        
      _len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 262018);
      _len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
      _len += val.getTo(_addr, _len);
      return this;
    }

    /**
     * Copies len bytes from val at offset as the header body. A null buffer is accepted only with
     * offset and len both 0, which still writes the tag and a zero length prefix (4 bytes),
     * producing a present but empty header field.
     */
    public final com.prilavia.service.messages.NullMessage.Serializer header(com.prilavia.io.IOBuffer val, int offset, int len) {
      if (!isInitialized())
        throw new IllegalStateException("not initialized");
      if (val == null && (offset > 0 || len > 0))
        throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
        
      if (hasSizer())
        ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32752, len));
        
      _len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 262018);
      _len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, len);
      if (val != null)
        val.getTo(offset, _addr, _len, len);
      _len += len;
      return this;
    }

    /**
     * Raw-address variant of the previous method. Address 0 plays the role of the null buffer and
     * is allowed only with offset and len 0, yielding the 4-byte empty header field.
     */
    public final com.prilavia.service.messages.NullMessage.Serializer header(long addr, int offset, int len) {
      if (!isInitialized())
        throw new IllegalStateException("not initialized");
      if (addr == 0 && (offset > 0 || len > 0))
        throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
        
      if (hasSizer())
        ensureCapacity(_len + com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32752, len));
        
      _len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 262018);
      _len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, len);
      if (addr != 0)
        com.prilavia.io.IOBuffer.copy(addr, offset, _addr, _len, len);
      _len += len;
      return this;
    }

    /**
     * Ends a write. The length is stored on the bound entity, if any, so the entity's
     * getSerializedBufferLength matches what was written; the same value is returned.
     */
    public final int done() {
      if (_entity != null)
        _entity.setSerializedBufferLength(_len);
      return _len;
    }

    /**
     * Pool hook that leaves state as is; the init overloads that take a target reset it before
     * use.
     */
    @Override
    public final com.prilavia.service.messages.NullMessage.Serializer init() {
      return this;
    }

    @Override
    public final com.prilavia.service.messages.NullMessage.Serializer setPool(com.prilavia.util.UtlPool<com.prilavia.service.messages.NullMessage.Serializer> pool) {
      _pool = pool;
      return this;
    }

    public final com.prilavia.util.UtlPool<com.prilavia.service.messages.NullMessage.Serializer> getPool() {
      return _pool;
    }
    
    /**
     * Returns the serializer to its pool, if it has one. CREATED is cleared first so the next
     * create counts a reuse, and the sizer is dropped. Without a pool the object is left to the
     * garbage collector and no disposal is recorded.
     */
    final void dispose() {
      clearCreated();
      _sizer = null;
      if (_pool != null) {
        setPooled();
        _pool.put(this);
        if (!isPrivate())
          _memstats.onEntitySerializerDisposed(com.prilavia.service.messages.NullMessage.class, com.prilavia.memory.MemoryStats.EntityType.Message, true);
      }
    }

    /**
     * BufferSizer implementation that forwards to this serializer's own sizer and adopts the
     * returned address. It needs a sizer to be set.
     */
    @Override
    public final long ensureCapacity(final long addr, final int capacity) {
      return _addr = _sizer.ensureCapacity(addr, capacity);
    }
  }

  // Walks the protobuf fields in the slice [_offset, _offset + _len) at _addr. The header field is
  // handed to a Callback; other fields are skipped by wire type. A callback may call stop() to end
  // the walk after the current field.
  public static final class Deserializer implements com.prilavia.util.UtlPool.Item<com.prilavia.service.messages.NullMessage.Deserializer> {

    /**
     * No-op base for callbacks, so a subclass overrides only the fields it needs, as
     * HeaderDeserializer does.
     */
    public static abstract class AbstractCallbackImpl implements com.prilavia.service.messages.NullMessage.Deserializer.Callback {
      public void handleHeader(com.prilavia.service.messages.MessageHeader.Deserializer val) {}
    }
    
    public interface Callback {
      void handleHeader(com.prilavia.service.messages.MessageHeader.Deserializer val);
    }
    
    /**
     * Single reusable header deserializer that is re-pointed at each header field found. A
     * callback that keeps it sees it move on the next header or the next run.
     */
    private final com.prilavia.service.messages.MessageHeader.Deserializer _headerDeserializer = com.prilavia.service.messages.MessageHeader.Deserializer.create(true);
    private static final byte FLG_CREATED = 1;
    private static final byte FLG_POOLED  = 2;
    private static final byte FLG_PRIVATE = 4;
    private static final com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();
    /**
     * Out-parameter for getVarint32: after each read, its value holds how many bytes the varint
     * occupied. run relies on reading this before the next varint read replaces it.
     */
    private final com.prilavia.io.IOBuffer.VarintDeserializeLength _varintDeserializeLength = new com.prilavia.io.IOBuffer.VarintDeserializeLength();
    private long _addr;
    /**
     * Start of the slice within _addr. Unlike Serializer, reads and copies begin here instead of
     * at 0.
     */
    private int _offset;
    private int _len;
    /**
     * Set by stop() and checked only between fields. run resets it, so a stop from an earlier run
     * does not end the next one.
     */
    private boolean _stopped;
    private com.prilavia.util.UtlPool<com.prilavia.service.messages.NullMessage.Deserializer> _pool;
    private byte _flags;

    Deserializer() {
      setCreated();
    }
    
    /**
     * Same pooling and accounting as Serializer.create: private instances are not counted, and
     * !isCreated() marks an instance that came back through dispose.
     */
    public static final com.prilavia.service.messages.NullMessage.Deserializer create(boolean pvt) {
      final NullMessage.Deserializer deserializer = NullMessage._entityDeserializerPool.get(null);
      if (pvt)
        deserializer.setPrivate();
      else {
        deserializer.clearPrivate();
        _memstats.onEntityDeserializerAllocated(com.prilavia.service.messages.NullMessage.class, com.prilavia.memory.MemoryStats.EntityType.Message, !deserializer.isCreated());
      }
      return deserializer.clearPooled();
    }

    public static final com.prilavia.service.messages.NullMessage.Deserializer create() {
      return create(false);
    }

    private final com.prilavia.service.messages.NullMessage.Deserializer setCreated() {
      _flags |= FLG_CREATED;
      return this;
    }

    private final boolean isCreated() {
      return (_flags & FLG_CREATED) != 0;
    }

    private final com.prilavia.service.messages.NullMessage.Deserializer clearCreated() {
      _flags &= ~FLG_CREATED;
      return this;
    }
    
    private final com.prilavia.service.messages.NullMessage.Deserializer setPooled() {
      _flags |= FLG_POOLED;
      return this;
    }

    private final boolean isPooled() {
      return (_flags & FLG_POOLED) != 0;
    }

    private final com.prilavia.service.messages.NullMessage.Deserializer clearPooled() {
      _flags &= ~FLG_POOLED;
      return this;
    }
    
    private final com.prilavia.service.messages.NullMessage.Deserializer setPrivate() {
      _flags |= FLG_PRIVATE;
      return this;
    }

    private final boolean isPrivate() {
      return (_flags & FLG_PRIVATE) != 0;
    }

    private final com.prilavia.service.messages.NullMessage.Deserializer clearPrivate() {
      _flags &= ~FLG_PRIVATE;
      return this;
    }

    /**
     * Points at len bytes starting at offset of the native address; the bytes are read in place,
     * not copied.
     */
    public final com.prilavia.service.messages.NullMessage.Deserializer init(long addr, int offset, int len) {
      _addr = addr;
      _offset = offset;
      _len = len;
      return this;
    }
    
    /**
     * Same as the raw variant but takes the address from the buffer; the buffer must stay alive
     * while the deserializer is used.
     */
    public final com.prilavia.service.messages.NullMessage.Deserializer init(com.prilavia.io.IOBuffer buffer, int offset, int len) {
      _addr = buffer.getNativeAddress();
      _offset = offset;
      _len = len;
      return this;
    }
    
    public final boolean isInitialized() {
      return _addr != 0;
    }

    public final int getSerializedLength() {
      if (!isInitialized())
        throw new IllegalStateException("not initialized");
      return _len;
    }

    /**
     * Copies the slice starting at _offset into buffer at offset, checking room against the
     * buffer's length first.
     */
    public final void getTo(com.prilavia.io.IOBuffer buffer, int offset) {
      if (!isInitialized())
        throw new IllegalStateException("not initialized");
      if (buffer.getLength()-offset < _len)
        throw new IllegalArgumentException("not enough space in supplied buffer");
      buffer.putFrom(offset, _addr, _offset, _len);
    }

    /**
     * Raw copy of the slice without bounds checks; returns the slice length.
     */
    public final int getTo(long addr, int offset) {
      if (!isInitialized())
        throw new IllegalStateException("not initialized");
      com.prilavia.io.IOBuffer.copy(_addr, _offset, addr, offset, _len);
      return _len;
    }

    /**
     * Reads fields until the slice ends or stop() is called. For each field, tlen is the tag's
     * byte count and flen the bytes after the tag, including any length prefix, and pos advances
     * by both. A header with a 10-byte body gives tlen 3, flen 1 + 10 = 11, so pos moves 14. A
     * malformed length can move pos past lim, which simply ends the loop.
     */
    public final void run(com.prilavia.service.messages.NullMessage.Deserializer.Callback cb) {
      if (!isInitialized())
        throw new IllegalStateException("not initialized");
      final long addr = _addr;
      final int lim = _offset + _len;
      int pos = _offset;
      _stopped = false;
      while (!_stopped && pos < lim) {
        // Reads the tag. Its low three bits are the wire type and the rest is the field number.
        int ftag = com.prilavia.io.IOBuffer.getVarint32(addr, pos, _varintDeserializeLength);
        int flen = 0; 
        int tlen = 0; 
        final int ftype = ftag & 0x07; 
        switch (ftag >>> 3) { 
            // Header field: any wire type other than 2 throws. The callback gets
            // _headerDeserializer over just the body, which starts after the tag and the length
            // prefix.
            case 32752: {  
              if (ftype != 2)
                throw new IllegalStateException("field type mismatch (exp=0x02, actual="+ftype+") for field 32752");
              // Captured before reading the length, because that read replaces the value with the
              // prefix size.
              tlen = _varintDeserializeLength.value;
              flen = com.prilavia.io.IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
              cb.handleHeader(_headerDeserializer.init(addr, pos + tlen+_varintDeserializeLength.value, flen));
              // The prefix size is added after the callback, so flen covers prefix plus body for
              // the pos update.
              flen += _varintDeserializeLength.value;
              break;
            }
            // Unknown fields are skipped using only their wire type: 0 reads the varint just to
            // learn its size, 1 is 8 bytes, 2 is the length prefix plus body, 5 is 4 bytes. Any
            // other type throws, naming the field number read back from the tag.
            default: {  
              switch (ftype) {
                case 0:  
                  tlen = _varintDeserializeLength.value;
                  com.prilavia.io.IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
                  flen = _varintDeserializeLength.value;
                  break;
                case 1:  
                  tlen = _varintDeserializeLength.value;
                  flen = 8;
                  break;
                case 2:  
                  tlen = _varintDeserializeLength.value;
                  flen = com.prilavia.io.IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
                  flen += _varintDeserializeLength.value;
                  break;
                case 5:  
                  tlen = _varintDeserializeLength.value;
                  flen = 4;
                  break;
                default:
                  throw new IllegalStateException("corrupt field - #"+(com.prilavia.io.IOBuffer.getVarint32(addr, pos, _varintDeserializeLength) >>> 3));
              }
            }
        }
        pos += tlen+flen;
      }
    }

    /**
     * Ends run after the field whose callback called it; HeaderDeserializer uses this to stop at
     * the first header.
     */
    public final void stop() {
      _stopped = true;
    }

    @Override
    public final com.prilavia.service.messages.NullMessage.Deserializer init() {
      return this;
    }

    @Override
    public final com.prilavia.service.messages.NullMessage.Deserializer setPool(com.prilavia.util.UtlPool<com.prilavia.service.messages.NullMessage.Deserializer> pool) {
      _pool = pool;
      return this;
    }

    public final com.prilavia.util.UtlPool<com.prilavia.service.messages.NullMessage.Deserializer> getPool() {
      return _pool;
    }
    
    /**
     * Returns the instance to its pool when one is set, clearing CREATED first so the next create
     * reports reuse. Disposal is counted only for non-private instances.
     */
    final void dispose() {
      clearCreated();
      if (_pool != null) {
        setPooled();
        _pool.put(this);
        if (!isPrivate())
          _memstats.onEntityDeserializerDisposed(com.prilavia.service.messages.NullMessage.class, com.prilavia.memory.MemoryStats.EntityType.Message, true);
      }
    }
  }

  // Decoded, editable form of the message. Header presence is bit 0 of _fieldBitmask, not a null
  // check on _usrHeader. Every mutation sets _dirty, which the outer sync() uses to decide whether
  // to re-encode. _readonly makes every header mutator throw until clear() lifts it.
  public static final class Pojo implements com.prilavia.util.UtlPool.Item<com.prilavia.service.messages.NullMessage.Pojo> {

    /**
     * Routes the header found by a Deserializer walk into setHeaderFrom, so deserialize builds the
     * Pojo's own copy of the header instead of keeping the reusable header deserializer.
     */
    private final class DeserializationCallback implements com.prilavia.service.messages.NullMessage.Deserializer.Callback {

      @Override
      public final void handleHeader(com.prilavia.service.messages.MessageHeader.Deserializer val) {
        setHeaderFrom(val);
      }
    }
    
    private static final byte FLG_CREATED     = 0x01;
    private static final byte FLG_POOLED      = 0x02;
    private static final byte FLG_PRIVATE     = 0x04;
    /**
     * Set by the outer pojo(true). While set, headers stored by setHeader and setHeaderFrom, and
     * the header after serialize or getHeaderTo, get pojo(true) called on them.
     */
    private static final byte FLG_ONLY_POJOS  = 0x08;
    private static final com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();
    /**
     * One 64-bit presence mask; only bit 0x1 (header) is used. clear() zeroes the whole word.
     */
    private final long[] _fieldBitmask = new long[1];

    private final DeserializationCallback _deserializationCallback = new DeserializationCallback();
    private com.prilavia.util.UtlPool<com.prilavia.service.messages.NullMessage.Pojo> _pool;
    /**
     * True once the Pojo holds a complete view, either after deserialize or through
     * setInitialized. The outer hasPojo treats an uninitialized Pojo as absent.
     */
    private boolean _initialized;
    private boolean _readonly;
    /**
     * True when the content differs from the last encoding. deserialize leaves it set via clear(),
     * so the outer pojo() calls clearDirty afterwards.
     */
    private boolean _dirty;
    private byte _flags;

    private com.prilavia.service.messages.MessageHeader _usrHeader;

    Pojo() {
      setCreated();
    }
    
    public final boolean hasHeader() {
      return (_fieldBitmask[0] & 0x0000000000000001L) != 0;
    }

    /**
     * Returns null when the presence bit is clear, even if _usrHeader still points at an object.
     */
    public final com.prilavia.service.messages.MessageHeader getHeader() {
      return hasHeader() ? _usrHeader : null;
    }

    /**
     * Fills to with an independent copy. to is cleared first, so an absent header leaves it empty.
     * The own header is synced so its serialized bytes include pending edits, then to is rebuilt
     * from those bytes.
     */
    public final void getHeaderTo(com.prilavia.service.messages.MessageHeader to) {
      to.clear();
      if (!hasHeader()) return;
      
      _usrHeader.sync();
      to.deserializeFrom(_usrHeader.getSerializedBuffer(), 0, _usrHeader.getSerializedBufferLength());
      if (isOnlyPojos())
        _usrHeader.pojo(true);
    }
    
    /**
     * Calls acquire on the current header before returning it. The result is null after
     * clearHeader or before any header was set, and it is not checked against the presence bit.
     */
    public final com.prilavia.service.messages.MessageHeader takeHeader() {
      if (_usrHeader != null)
        _usrHeader.acquire();
      return _usrHeader;
    }
    /**
     * Setting the same instance again is a no-op and null means clear. A previous header is
     * cleared, not disposed, before the new one replaces it. The presence bit and the dirty flag
     * are then set.
     */
    public final void setHeader(com.prilavia.service.messages.MessageHeader val) {
      if (_readonly)
        throw new IllegalStateException("node is read only");
      if (_usrHeader == val)
        return;
      if (val == null) {
        clearHeader();
        return;
      }
      if (_usrHeader != null) 
        _usrHeader.clear(); 
      _usrHeader = val;
      if (isOnlyPojos())
        _usrHeader.pojo(true);
      _fieldBitmask[0] |= 0x0000000000000001L;
      _dirty = true;
    }

    /**
     * Builds a new MessageHeader and decodes into it only when the slice is non-empty. A
     * zero-length header field (the 4-byte form the Serializer can write) therefore yields a
     * present but empty header. A null deserializer clears the header.
     */
    public final void setHeaderFrom(com.prilavia.service.messages.MessageHeader.Deserializer deserializer) {
      if (_readonly)
        throw new IllegalStateException("node is read only");
      if (deserializer == null) { 
        clearHeader();
        return;
      }
      if (_usrHeader != null) 
        _usrHeader.clear();
      _usrHeader = com.prilavia.service.messages.MessageHeader.create();
      if (deserializer.getSerializedLength() > 0)
        _usrHeader.deserializeFrom(deserializer);
      if (isOnlyPojos())
        _usrHeader.pojo(true);
      _fieldBitmask[0] |= 0x0000000000000001L;
      _dirty = true;
    }

    /**
     * Like setHeader but calls acquire on val before storing it, and it does not apply the
     * only-pojos marking.
     */
    public final void lendHeader(com.prilavia.service.messages.MessageHeader val) {
      if (_readonly)
        throw new IllegalStateException("node is read only");
      if (_usrHeader == val)
        return;
      if (val == null) {
        clearHeader();
        return;
      }
      if (_usrHeader != null) 
        _usrHeader.clear(); 
      val.acquire();
      _usrHeader = val;
      _fieldBitmask[0] |= 0x0000000000000001L;
      _dirty = true;
    }
    /**
     * Returns early when no header is present, leaving _dirty unchanged. Otherwise the header is
     * disposed, unlike the clear() that setHeader applies to a replaced header.
     */
    public final void clearHeader() {
      if (_readonly)
        throw new IllegalStateException("node is read only");
      if (!hasHeader()) return;
      _usrHeader.dispose();
      _usrHeader = null;
      _fieldBitmask[0] &= ~0x0000000000000001L;
      _dirty = true;
    }

    /**
     * Lifts read-only first, since clearHeader would otherwise throw. The whole mask is then
     * zeroed and the Pojo marked dirty, so a following sync would encode an empty message.
     */
    public final void clear() {
      _readonly = false;
      clearHeader();
      _fieldBitmask[0] = 0;
      _dirty = true;
    }
    /**
     * Same pooling and accounting pattern as the Serializer and Deserializer create methods.
     */
    public static final com.prilavia.service.messages.NullMessage.Pojo create(boolean pvt) {
      final NullMessage.Pojo pojo = NullMessage._entityPojoPool.get(null);
      if (pvt)
        pojo.setPrivate();
      else {
        pojo.clearPrivate();
        _memstats.onEntityPojoAllocated(com.prilavia.service.messages.NullMessage.class, com.prilavia.memory.MemoryStats.EntityType.Message, !pojo.isCreated());
      }
      return pojo.clearPooled();
    }

    public static final com.prilavia.service.messages.NullMessage.Pojo create() {
      return create(false);
    }
    private final com.prilavia.service.messages.NullMessage.Pojo setCreated() {
      _flags |= FLG_CREATED;
      return this;
    }

    private final boolean isCreated() {
      return (_flags & FLG_CREATED) != 0;
    }

    private final com.prilavia.service.messages.NullMessage.Pojo clearCreated() {
      _flags &= ~FLG_CREATED;
      return this;
    }
    
    private final com.prilavia.service.messages.NullMessage.Pojo setPooled() {
      _flags |= FLG_POOLED;
      return this;
    }

    private final boolean isPooled() {
      return (_flags & FLG_POOLED) != 0;
    }

    private final com.prilavia.service.messages.NullMessage.Pojo clearPooled() {
      _flags &= ~FLG_POOLED;
      return this;
    }
    
    private final com.prilavia.service.messages.NullMessage.Pojo setPrivate() {
      _flags |= FLG_PRIVATE;
      return this;
    }

    private final boolean isPrivate() {
      return (_flags & FLG_PRIVATE) != 0;
    }

    private final com.prilavia.service.messages.NullMessage.Pojo clearPrivate() {
      _flags &= ~FLG_PRIVATE;
      return this;
    }

    private final com.prilavia.service.messages.NullMessage.Pojo setOnlyPojos() {
      _flags |= FLG_ONLY_POJOS;
      return this;
    }

    private final boolean isOnlyPojos() {
      return (_flags & FLG_ONLY_POJOS) != 0;
    }

    private final com.prilavia.service.messages.NullMessage.Pojo clearOnlyPojos() {
      _flags &= ~FLG_ONLY_POJOS;
      return this;
    }

    /**
     * One-way switch; only clear() (through reset or init) lifts it.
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
     * Bytes the header field will take when encoded, or 0 without a header. When the header's own
     * Pojo is dirty, that Pojo's length is used, since the header's buffer is stale. The outer
     * sync() passes this as the buffer size for a serializer created without auto-resize.
     */
    public final int getSerializedLength() {
      int len = 0;
      if (hasHeader())
        len += _usrHeader.hasDirtyPojo() ? com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32752, _usrHeader.pojo().getSerializedLength()) : com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32752, _usrHeader.getSerializedBufferLength());
      return len;
    }

    /**
     * Encodes the header into the serializer and returns done(). For the entity's own serializer,
     * done() also stores the length on the entity. An empty Pojo writes nothing and returns the
     * serializer's current length.
     */
    public final int serialize(com.prilavia.service.messages.NullMessage.Serializer serializer) {
      if (!serializer.isInitialized())
        throw new IllegalArgumentException("serializer not initialized");
      
      if (hasHeader()) {
        serializer.header(_usrHeader);
        if (isOnlyPojos())
          _usrHeader.pojo(true);
      }
      return serializer.done();
    }

    /**
     * Rebuilds the Pojo from serialized bytes. It is cleared first so fields absent from the bytes
     * do not survive, and marked initialized only after the walk completes. An exception during
     * the walk leaves it uninitialized.
     */
    public final void deserialize(com.prilavia.service.messages.NullMessage.Deserializer deserializer) {
      if (!deserializer.isInitialized())
        throw new IllegalArgumentException("deserializer not initialized");
       
      this.clear();
      deserializer.run(_deserializationCallback);
      _initialized = true;
    }

    /**
     * Unlike clear(), leaves the Pojo clean and uninitialized, so the outer hasPojo reports false
     * and the next pojo() call decodes again from the serialized buffer.
     */
    public final com.prilavia.service.messages.NullMessage.Pojo reset() {
      clear();
      _dirty = false;
      _initialized = false;
      return this;
    }
    /**
     * Pool hook: reset so a reused Pojo starts empty, writable and uninitialized.
     */
    @Override
    public final com.prilavia.service.messages.NullMessage.Pojo init() {
      return reset();
    }

    @Override
    public final com.prilavia.service.messages.NullMessage.Pojo setPool(com.prilavia.util.UtlPool<com.prilavia.service.messages.NullMessage.Pojo> pool) {
      _pool = pool;
      return this;
    }

    public final com.prilavia.util.UtlPool<com.prilavia.service.messages.NullMessage.Pojo> getPool() {
      return _pool;
    }
    
    /**
     * Returns the Pojo to its pool if it has one and counts non-private disposals. The header it
     * holds is not released here.
     */
    final void dispose() {
      clearCreated();
      if (_pool != null) {
        setPooled();
        _pool.put(this);
        if (!isPrivate())
          _memstats.onEntityPojoDisposed(com.prilavia.service.messages.NullMessage.class, com.prilavia.memory.MemoryStats.EntityType.Message, true);
      }
    }
  }

  // Reflection-side callback that extracts just the header from serialized bytes without building
  // a Pojo. It decodes into one reusable _value and stops the walk at the first header, so a
  // message carrying the field twice reports the first occurrence.
  private static final class HeaderDeserializer extends com.prilavia.service.messages.NullMessage.Deserializer.AbstractCallbackImpl {
    private static final byte FLG_WASRUN = 1;
    private static final byte FLG_WASSET = 2;
    /**
     * Reused for every resolve on the owning thread. A value returned by getValue is overwritten
     * by the next lookup on that thread.
     */
    private final com.prilavia.service.messages.MessageHeader _value = com.prilavia.service.messages.MessageHeader.create();
    private com.prilavia.service.messages.NullMessage.Deserializer _deserializer;
    private byte _flags;

    private final void setWasRun() {
      _flags |= FLG_WASRUN;
    }
    
    private final void setWasSet() {
      _flags |= FLG_WASSET;
    }
    
    /**
     * Flags are reset before the walk, so wasSet reflects only this run. The deserializer is
     * stored first because handleHeader calls stop() on it.
     */
    final void run(final com.prilavia.service.messages.NullMessage.Deserializer deserializer) {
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
      _value.deserializeFrom(val);
      setWasSet();
      _deserializer.stop();
    }
  }

  // Name-based accessor for the header used by the reflection and query methods. When a decoded
  // Pojo exists it reads from that Pojo. Otherwise it scans the serialized bytes with a
  // HeaderDeserializer, so lookups do not force decoding.
  private static final com.prilavia.rog.impl.RogNonTransactionalField<com.prilavia.service.messages.NullMessage,com.prilavia.service.messages.MessageHeader> _headerReflector = 
    new com.prilavia.rog.impl.RogNonTransactionalField<com.prilavia.service.messages.NullMessage, com.prilavia.service.messages.MessageHeader>("header", com.prilavia.service.messages.NullMessage.class, "header", com.prilavia.service.messages.MessageHeader.class, null) {
    private static final long serialVersionUID = 1L;

    // One HeaderDeserializer per thread, because it holds the decoded value and flags between
    // resolveFieldValue and getResolvedFieldValue.
    private final ThreadLocal<HeaderDeserializer> _fieldDeserializer = new ThreadLocal<>();
    private final HeaderDeserializer getFieldDeserializer() {
      HeaderDeserializer fieldDeserializer = _fieldDeserializer.get(); 
      if (fieldDeserializer == null) 
        _fieldDeserializer.set(fieldDeserializer = new HeaderDeserializer());
      return fieldDeserializer;
    }

    // Reports presence. deserializer(true) creates an empty buffer when none exists, so a fresh
    // message reads as having no header instead of throwing. The entity's deserializer is disposed
    // in finally, even when the walk throws.
    private final boolean resolveFieldValue(final com.prilavia.service.messages.NullMessage node) { 
      if (node.hasPojo()) 
        return node.hasHeader();
      final com.prilavia.service.messages.NullMessage.Deserializer entityDeserializer = node.deserializer(true);
      try {
        final HeaderDeserializer fieldDeserializer = getFieldDeserializer();
        fieldDeserializer.run(entityDeserializer);
        return fieldDeserializer.wasSet();
      } finally {
        node.disposeDeserializer();
      }
    }

    // Must follow resolveFieldValue for the same node on the same thread, since without a Pojo it
    // returns the value decoded by that call.
    private final com.prilavia.service.messages.MessageHeader getResolvedFieldValue(final com.prilavia.service.messages.NullMessage node) { 
      if (node.hasPojo()) 
        return node.getHeader();
      return getFieldDeserializer()._value;
    }

    // Null clears the header; anything else goes through setHeader, which builds or decodes the
    // Pojo and marks it dirty.
    @Override
    public final void setValue(com.prilavia.service.messages.NullMessage node, com.prilavia.service.messages.MessageHeader value) {
      if (value == null)
        node.clearHeader();
      else
        node.setHeader(value);
    }
    @Override
    public final boolean hasValue(final com.prilavia.service.messages.NullMessage node) {
      return resolveFieldValue(node);
    }

    // Presence is checked first, so an absent header gives null and the thread's stale _value is
    // not returned.
    @Override
    public final com.prilavia.service.messages.MessageHeader getValue(final com.prilavia.service.messages.NullMessage node) {
      return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
    }

    // The header cannot be rendered by this reflector, so appendFieldValueTo for "header"
    // propagates this exception.
    @Override
    public final boolean appendValueTo(com.prilavia.service.messages.NullMessage node, com.prilavia.lang.XString target) {
      throw new UnsupportedOperationException();
    }
  };

  // Lookup table from field name to reflector. Both capitalisations below map to the same single
  // reflector.
  private static final java.util.HashMap<String, com.prilavia.rog.IRogFieldReflector<com.prilavia.service.messages.NullMessage, ?>> _fieldReflectors = new java.util.HashMap<String, com.prilavia.rog.IRogFieldReflector<com.prilavia.service.messages.NullMessage, ?>>(1);

  static {
    _fieldReflectors.put("Header", _headerReflector);
    _fieldReflectors.put("header", _headerReflector);
  }

  private static final boolean _conserveMemory;
  private static final com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy _storagePolicy;
  private static final com.prilavia.memory.MemoryStats _memstats;
  private static final NullMessagePoolFactory _nullMessageFactory;
  private static final NullMessagePojoPoolFactory _nullMessagePojoFactory;
  private static final NullMessageSerializerPoolFactory _nullMessageSerializerFactory;
  private static final NullMessageDeserializerPoolFactory _nullMessageDeserializerFactory;
  static final com.prilavia.util.UtlPool<com.prilavia.service.messages.NullMessage> _entityPool;
  static final com.prilavia.util.UtlPool<com.prilavia.service.messages.NullMessage.Pojo> _entityPojoPool;
  static final com.prilavia.util.UtlPool<com.prilavia.service.messages.NullMessage.Serializer> _entitySerializerPool;
  static final com.prilavia.util.UtlPool<com.prilavia.service.messages.NullMessage.Deserializer> _entityDeserializerPool;

  static {
    // Runs once at class load. The factories are built before the pools that use them. The storage
    // policy fixed here decides for every instance whether edits drop the serialized form. All
    // four pools are created threaded, and each gets the receiver that records evicted items as
    // leaks.
    _conserveMemory = com.prilavia.config.Config.conserveMemory();
    _storagePolicy = com.prilavia.adm.runtime.AdmRuntime.getDataStoragePolicyForMessages(com.prilavia.service.messages.NullMessage.class);
    _memstats = com.prilavia.memory.MemoryStats.getInstance();
    _nullMessageFactory = new NullMessagePoolFactory();
    _nullMessagePojoFactory = new NullMessagePojoPoolFactory();
    _nullMessageSerializerFactory = new NullMessageSerializerPoolFactory();
    _nullMessageDeserializerFactory = new NullMessageDeserializerPoolFactory();
    _entityPool = com.prilavia.util.UtlPool.create("protobuf.entity", "NullMessageProtobufEntity.-100.11", _nullMessageFactory, com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(com.prilavia.service.messages.NullMessage.class, com.prilavia.util.UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new NullMessagePoolEvictedItemReceiver());
    _entityPojoPool = com.prilavia.util.UtlPool.create("protobuf.entity.pojo", "NullMessageProtobufEntityPojo.-100.11", _nullMessagePojoFactory, com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(com.prilavia.service.messages.NullMessage.Pojo.class, com.prilavia.util.UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new NullMessagePojoPoolEvictedItemReceiver());
    _entitySerializerPool = com.prilavia.util.UtlPool.create("protobuf.entity.serializer", "NullMessageProtobufEntitySerializer.-100.11", _nullMessageSerializerFactory, com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(com.prilavia.service.messages.NullMessage.Serializer.class, com.prilavia.util.UtlPool.Params.create().setThreaded(true)))
    .setEvictedItemReceiver(new NullMessageSerializerPoolEvictedItemReceiver());
    _entityDeserializerPool = com.prilavia.util.UtlPool.create("protobuf.entity.deserializer", "NullMessageProtobufEntityDeserializer.-100.11", _nullMessageDeserializerFactory, com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(com.prilavia.service.messages.NullMessage.Deserializer.class, com.prilavia.util.UtlPool.Params.create().setThreaded(true)))
    .setEvictedItemReceiver(new NullMessageDeserializerPoolEvictedItemReceiver());
  }

  // Used by the pool factory. The three ids passed up match the class annotation. Construction
  // counts a fresh allocation (reuse false); a recycled entity is counted through undispose
  // instead.
  NullMessage(final com.eaio.uuid.UUID id) {
    super((short)132, (short)132, (short)11, id, false);
    setMessageReflector(this);
    setMessage(4, this);
    _memstats.onEntityAllocated(com.prilavia.service.messages.NullMessage.class, com.prilavia.memory.MemoryStats.EntityType.Message, false);
  }
  
    // Builds the hex of -132 and 11 joined by a dash. Integer.toHexString prints the
    // two's-complement form of negatives, giving "ffffff7c-b".
    public static final com.prilavia.lang.XString getGlobalTypeString() {
    return com.prilavia.lang.XString.create(Integer.toHexString(-132)
      + "-" + Integer.toHexString(11));
  }

  // Makes the serialized buffer hold at least len bytes and keeps MemoryStats in step. Accounting
  // happens only when capacity grows: a replaced buffer's old capacity is reported as disposed and
  // the new capacity as allocated. If the existing buffer already suffices, nothing is recorded.
  // For example, going from a 256-byte buffer to a request for 1024 disposes 256 and allocates the
  // new capacity.
  private final com.prilavia.io.IOBuffer _serializedBuffer(final int len) {
    final com.prilavia.io.IOBuffer oldBuffer = _serializedBuffer;
    final int oldCapacity = oldBuffer != null ? oldBuffer.getCapacity() : 0;
    
    _serializedBuffer = com.prilavia.io.IOBuffer.ensureCapacity(_serializedBuffer, len, false);
    
    final int newCapacity = _serializedBuffer.getCapacity();
    if (newCapacity > oldCapacity) {
      if (oldBuffer != null)
        _memstats.onEntityDataDisposed(com.prilavia.service.messages.NullMessage.class, com.prilavia.memory.MemoryStats.EntityType.Message, oldCapacity, true);
      _memstats.onEntityDataAllocated(com.prilavia.service.messages.NullMessage.class, com.prilavia.memory.MemoryStats.EntityType.Message, newCapacity);
    }
    return _serializedBuffer;
  }
  // Goes through MessageFactory, so instances come from its creation path, not the package-private
  // constructor.
  public static NullMessage create() {
    return com.prilavia.service.messages.MessageFactory.createNullMessage();
  }

  public static NullMessage create(com.eaio.uuid.UUID id) {
    return com.prilavia.service.messages.MessageFactory.createNullMessage(id);
  }

  @Deprecated
  public static NullMessage createFrom(java.nio.ByteBuffer val) {
    return create().deserializeFrom(val);
  }

  @Deprecated
  public static NullMessage createFrom(byte[] val) {
    return create().deserializeFromByteArray(val);
  }

  public final boolean hasSerializedBuffer() {
    return _serializedBuffer != null;
  }

  @com.fasterxml.jackson.annotation.JsonIgnore
  public final com.prilavia.io.IOBuffer getSerializedBuffer() {
    return _serializedBuffer;
  }
  
  @Deprecated
  @com.fasterxml.jackson.annotation.JsonIgnore
  public final com.prilavia.io.IOBuffer getBackingBuffer() { 
    return getSerializedBuffer();
  }

  // Called by Serializer.done so the entity knows how many buffer bytes are valid.
  final void setSerializedBufferLength(int val) {
    _serializedBufferLength = val;
}
  private IOBuffer _serializedBuffer;
  // Number of valid bytes in _serializedBuffer; it can be smaller than the buffer's capacity and
  // is 0 for an empty message.
  private int _serializedBufferLength;
  @com.fasterxml.jackson.annotation.JsonIgnore
  public final int getSerializedBufferLength() {
    return _serializedBufferLength;
  }
  
  @Deprecated
  @com.fasterxml.jackson.annotation.JsonIgnore
  public final int getSerializeToNativeLength() {
    return getSerializedBufferLength();
  }

  // Reuses one serializer per entity and sizes the buffer to at least length before binding. With
  // auto-resize, the entity itself is the sizer, so appends beyond length grow the buffer through
  // ensureCapacity. Binding starts at offset 0, so the next write replaces the previous encoding.
  public final com.prilavia.service.messages.NullMessage.Serializer serializer(int length, boolean autoResizeTargetBuffer) {
    if (_serializer == null)
      _serializer = com.prilavia.service.messages.NullMessage.Serializer.create();
    _serializedBuffer(length);
    if (autoResizeTargetBuffer)
      _serializer.setSizer((com.prilavia.adm.runtime.AdmRuntime.BufferSizer)this);
    return _serializer.init(this);
  }

  public final com.prilavia.service.messages.NullMessage.Serializer serializer(int minimumLength) {
    return serializer(minimumLength, true);
  }

  // Default reservation of 1024 bytes, with growth enabled.
  public final com.prilavia.service.messages.NullMessage.Serializer serializer() {
    return serializer(1024, true);
  }
  private com.prilavia.service.messages.NullMessage.Serializer _serializer;
  // Called by the bound serializer before appends. Nothing changes when the requested total fits
  // the buffer's length. If it fits the capacity, the length becomes exactly capacity. Otherwise
  // it grows to at least double the capacity: needing 1500 with capacity 1024 gives max(1500,
  // 2048) = 2048. The new native address is returned because the buffer may move.
  @Override
  public final long ensureCapacity(final long addr, final int capacity) {
    if(capacity <= _serializedBuffer.getLength())
      return addr;
    int newLength = capacity <= _serializedBuffer.getCapacity()
      ? capacity
      : Math.max(capacity, _serializedBuffer.getCapacity() * 2);

    _serializedBuffer = com.prilavia.io.IOBuffer.ensureCapacity(_serializedBuffer, newLength, true);
    return _serializedBuffer.getNativeAddress();
  }
  // Reuses one deserializer per entity over the valid bytes [0, _serializedBufferLength). With
  // createBuffer, a missing buffer is first created empty, so the walk sees zero fields; without
  // it, a missing buffer throws.
  public final com.prilavia.service.messages.NullMessage.Deserializer deserializer(boolean createBuffer) {
    if (!hasSerializedBuffer() && createBuffer)
      _serializedBuffer(0);
    if (!hasSerializedBuffer())
      throw new IllegalStateException("no backing serialized buffer");
    if (_deserializer == null)
      _deserializer = com.prilavia.service.messages.NullMessage.Deserializer.create();
    return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
  }

  public final com.prilavia.service.messages.NullMessage.Deserializer deserializer() {
    return deserializer(false);
  }
  private com.prilavia.service.messages.NullMessage.Deserializer _deserializer;

  // A Pojo that exists but was reset counts as absent, which sends reflection and sync back to the
  // serialized bytes.
  public final boolean hasPojo() {
    return _pojo != null && _pojo.isInitialized(); 
  }
  public final boolean hasDirtyPojo() {
    return hasPojo() && _pojo.isDirty(); 
  }
  // Returns the decoded view, creating and filling it on demand. A new Pojo is decoded from the
  // buffer if there is one and then marked clean, since it matches those bytes. Otherwise it
  // starts empty. Read-only state is copied from the entity. With onlyPojos, the serialized buffer
  // is then dropped and the Pojo forced dirty, so the next sync re-encodes.
  public final com.prilavia.service.messages.NullMessage.Pojo pojo(boolean onlyPojos) {
    if (_pojo == null) {
      if (_storagePolicy != com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.SerializedAndPojo)
        recordAsDirty();
      _pojo = Pojo.create();
    }
    if (onlyPojos)
      _pojo.setOnlyPojos();
    else
      _pojo.clearOnlyPojos();
    if (!_pojo.isInitialized()) {
      if (hasSerializedBuffer()) {
        _pojo.deserialize(deserializer());
        _pojo.clearDirty();
      }
	  else
        _pojo.setInitialized();

      if (super.readOnly)
        _pojo.setAsReadOnly();
    }
    if (onlyPojos)
      conserveMemory(com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo);
    return _pojo;
  }

  // Chooses only-pojos mode for the OnlyPojo and SerializedOrPojo policies, so with those policies
  // any header access through the entity drops the serialized buffer.
  public final com.prilavia.service.messages.NullMessage.Pojo pojo() {
    final boolean onlyPojos = _storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo || _storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.SerializedOrPojo;
    return pojo(onlyPojos);
  }
  private Pojo _pojo;
  // Reports the freed capacity to MemoryStats and zeroes the length, so hasSerializedBuffer turns
  // false and a later sync creates a fresh empty buffer.
  public final void disposeSerializedBuffer() {
    if (hasSerializedBuffer()) {
      final int capacity = _serializedBuffer.getCapacity();
      _serializedBuffer.dispose();
      _memstats.onEntityDataDisposed(com.prilavia.service.messages.NullMessage.class, com.prilavia.memory.MemoryStats.EntityType.Message, capacity, true);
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

  // With sync true, pending Pojo edits are encoded into the buffer before the Pojo goes away;
  // without it, unsynced edits are lost.
  public final void disposePojo(boolean sync) {
    if (sync)
      sync();
    if (_pojo != null) {
      _pojo.dispose();
      _pojo = null;
    }
  }

  public final void disposePojo() {
    disposePojo(false);
  }

  // Trims storage to match a policy. OnlySerialized syncs first so no edit is lost, then drops the
  // helpers and the Pojo. OnlyPojo makes sure an initialized Pojo exists before dropping the
  // buffer, and forces it dirty so a later sync rebuilds the bytes. SerializedOrPojo drops the
  // buffer only when a decoded Pojo already holds the content. SerializedAndPojo keeps everything.
  private final void conserveMemory(final com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy policy) {
    switch (policy) {
      case OnlySerialized:
        sync();
        disposeSerializer();
        disposeDeserializer();
        disposePojo(false);
        break;
      case OnlyPojo:
          disposeSerializer();
          disposeDeserializer();
          if (_pojo == null || !_pojo.isInitialized())
            pojo(false);
          disposeSerializedBuffer();
          _pojo.forceDirty();
          break;
      case SerializedOrPojo:
        disposeSerializer(); 
        disposeDeserializer();
        if (_pojo != null && _pojo.isInitialized()) {
          disposeSerializedBuffer();
          _pojo.forceDirty();
        }
        break;
      default:
        break;
    }
  }

  // With disposeMembers, the Pojo and buffer are released. Without it, the Pojo is reset and the
  // length set to 0, keeping the memory for reuse. Read-only is lifted in both cases.
  public final void clear(boolean disposeMembers) {
    if (_pojo != null)
      if (disposeMembers)
        disposePojo(false);
      else
        _pojo.reset();
    if (disposeMembers)
      disposeSerializedBuffer();
    else 
        _serializedBufferLength = 0;

    readOnly = false;
  }

  public final void clear() {
    clear(false);
  }

  @Deprecated
  public final void clearContent() {
    clear();
  }

  // Like clear, but with disposeMembers also releases the cached serializer and deserializer.
  public final void reset(boolean disposeMembers) {
    clear(disposeMembers);
    if (disposeMembers) {
      disposeSerializer();
      disposeDeserializer();
    }
  }

  // Whether members are released is decided by the conserveMemory setting read at class load.
  public final void reset() {
    reset(_conserveMemory);
  }

  // Writes the entity with MessageFactory's shared mapper. Checked exceptions are wrapped in
  // RuntimeException, and runtime ones are rethrown as is.
  public final String serializeToRawJson() {
    final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    try {
      com.prilavia.service.messages.MessageFactory.mapper.writeValue(baos, this);
      return new String(baos.toByteArray(), "utf-8");
    } catch (Exception ex) {
      if (ex instanceof RuntimeException)
        throw (RuntimeException)ex;
       
      throw new RuntimeException(ex);
    }
  }

  // Splices this message's encoded bytes into another serializer after syncing. Nothing is
  // appended when no buffer exists, and the returned length is then 0.
  public final int serializeTo(com.prilavia.service.messages.NullMessage.Serializer serializer) {
    sync();
    if (hasSerializedBuffer())
      serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
    return _serializedBufferLength;
  }

  // Jackson fills this entity in place through the JsonProperty setter, which builds and edits the
  // Pojo. Under OnlyPojo, pojo(true) then drops the serialized form, as in the binary
  // deserializeFrom paths.
  public final com.prilavia.service.messages.NullMessage deserializeFromRawJson(String json) {
    try {
      com.prilavia.service.messages.MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);
        
      if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) 
        pojo(true);
      return this;
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  // Copies the deserializer's slice into this entity's own buffer after resetting any Pojo, so the
  // entity no longer depends on the source memory. Under OnlyPojo the copy is decoded at once and
  // the buffer dropped.
  public final com.prilavia.service.messages.NullMessage deserializeFrom(com.prilavia.service.messages.NullMessage.Deserializer deserializer) {
    if (!deserializer.isInitialized())
      throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
    if (_pojo != null)
    _pojo.reset();
    _serializedBufferLength = 0;
    if (deserializer != null) {
      _serializedBufferLength = deserializer.getSerializedLength();
      deserializer.getTo(_serializedBuffer(_serializedBufferLength), 0);
    }
    if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) 
      pojo(true);
    return this;
  }

  public final com.prilavia.service.messages.NullMessage deserializeFrom(com.prilavia.service.messages.NullMessage val) {
    return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
  }

  // Adopts the caller's buffer without copying, after releasing the current one. A later
  // disposeSerializedBuffer disposes the adopted buffer, so the caller must not keep using or
  // disposing it.
  public final com.prilavia.service.messages.NullMessage wrap(com.prilavia.io.IOBuffer buffer, int len) {
    if (_pojo !=null)
    _pojo.reset();
    disposeSerializedBuffer();
    _serializedBuffer = buffer;
    _serializedBufferLength = len;
    if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) 
      pojo(true);
    return this;
  }
  @Override
  public final void copyInto(com.prilavia.service.messages.NullMessage copy) {
    // The target is cleared and this entity synced before copying, so the copy receives the
    // current content, including unsynced Pojo edits.
    copy.clear();
    this.sync();
    if (hasSerializedBuffer())
      copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
    copyCopyableFieldsToCopy(copy);
    if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) 
      pojo(true);
  }

  // Brings the buffer up to date. A dirty, initialized Pojo is re-encoded into a buffer reserved
  // at exactly its computed size, without auto-resize. If there is nothing to encode and no
  // buffer, an empty one is created so the serializeTo methods have a buffer to read.
  public final void sync() {
    if (hasDirtyPojo()) {
      _serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
      _pojo.clearDirty();
    } else if (!hasSerializedBuffer())
      _serializedBuffer(0);
  }

  // sync runs before the array is sized so the length reflects pending edits; the array then holds
  // exactly the message bytes.
  public final byte[] serializeToByteArray() {
    sync();
    byte[] array = new byte[_serializedBufferLength];
    serializeTo(array, 0);
    return array;
  }

  // The check uses the space left after offset. An empty message writes nothing and returns 0.
  public final int serializeTo(byte[] array, int offset) {
    sync();
    if (_serializedBufferLength  > array.length - offset)
      throw new IllegalArgumentException("array too small");
    if (hasSerializedBuffer())
      _serializedBuffer.getTo(0, array, offset, _serializedBufferLength);
    return _serializedBufferLength;
  }

  public final java.nio.ByteBuffer serializeToByteBuffer() {
    sync();
    java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(_serializedBufferLength);
    serializeTo(buffer);
    return buffer;
  }

  // Checks room between position and capacity, then sets the limit to position plus length so the
  // buffer exposes exactly the message bytes.
  public final int serializeTo(java.nio.ByteBuffer buffer) {
    sync();
    if (_serializedBufferLength  > buffer.capacity() - buffer.position())
      throw new IllegalArgumentException("buffer too small");
    buffer.limit(buffer.position()+_serializedBufferLength);
    if (hasSerializedBuffer())
      _serializedBuffer.getTo(0, buffer, _serializedBufferLength);
    return _serializedBufferLength;
  }

  public final com.prilavia.io.IOBuffer serializeToIOBuffer(final boolean useNative) {
    sync();
    // useNative is not consulted; the buffer is always created the default way
    com.prilavia.io.IOBuffer buffer = com.prilavia.io.IOBuffer.create(_serializedBufferLength);
    serializeTo(buffer, 0);
    return buffer;
  }

  // The room check uses the target's length, not its capacity, so the caller must set the length
  // beforehand.
  public final int serializeTo(com.prilavia.io.IOBuffer buffer, int offset) {
    sync();
    if (_serializedBufferLength  > buffer.getLength() - offset)
      throw new IllegalArgumentException("buffer too small");
    if (hasSerializedBuffer())
      _serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
    return _serializedBufferLength;
  }

  // Extends the elastic buffer's logical length to cover the message first, then writes into its
  // backing buffer at the elastic offset plus offset.
  public final int serializeTo(com.prilavia.io.IOElasticBuffer buffer, int offset) {
    this.sync();
    buffer.setLength(offset+_serializedBufferLength);
    return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset()+offset);
  }

  // Allocates a packet from the factory and copies the encoded message into its body.
  public final com.prilavia.pkt.PktPacket serializeToPacket() {
    final com.prilavia.pkt.PktPacket packet = com.prilavia.pkt.PktFactory.getInstance().createPacket(257);
    serializeTo(packet);
    return packet;
  }

  @Override
  public final int serializeTo(com.prilavia.pkt.PktPacket packet) {
    sync();
    if (hasSerializedBuffer())
      packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
    return _serializedBufferLength;
  }

  // Raw-address copy with no bounds check; the caller must provide room for
  // getSerializedBufferLength bytes after sync.
  public final int serializeTo(long addr, int offset) {
    sync();
    if (hasSerializedBuffer())
      _serializedBuffer.getTo(0, addr, offset, _serializedBufferLength);
    return _serializedBufferLength;
  }

  @Deprecated
  public final int serializeToNative(long addr, int offset) {
    return serializeTo(addr,offset);
  }

  public final String serializeToJson() {
      return serializeToRawJson();
  }
  @Override
  public final com.prilavia.service.messages.NullMessage deserializeFromByteArray(byte[] array) {
    return deserializeFrom(array, 0, array.length);
  }

  // A null array sets the length to 0 and leaves the buffer contents untouched; the stale bytes
  // are masked by the zero length.
  @Override
  public final com.prilavia.service.messages.NullMessage deserializeFrom(byte[] array, int offset, int len) {
    if (_pojo != null)
      _pojo.reset();
    _serializedBufferLength = array != null ? len : 0;
    if (array != null)
      _serializedBuffer(len).putFrom(0, array, offset, len);
    if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) 
      pojo(true);
    return this;
  }
  
  @Override
  public final com.prilavia.service.messages.NullMessage deserializeFromByteBuffer(java.nio.ByteBuffer buffer) {
    return deserializeFrom(buffer);
  }

  // Takes the bytes between position and limit. A null buffer behaves like a null array, giving an
  // empty message.
  @Override
  public final com.prilavia.service.messages.NullMessage deserializeFrom(java.nio.ByteBuffer buffer) {
    if (_pojo != null)
      _pojo.reset();
    _serializedBufferLength = buffer != null ? buffer.remaining() : 0;
    if (buffer != null)
      _serializedBuffer(_serializedBufferLength).putFrom(0, buffer, buffer.position(), _serializedBufferLength);
    if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) 
      pojo(true);
    return this;
  }

  @Override
  public final com.prilavia.service.messages.NullMessage deserializeFrom(com.prilavia.io.IOBuffer buffer, int offset, int len) {
    if (_pojo != null)
      _pojo.reset();
    _serializedBufferLength = buffer != null ? len : 0;
    if (buffer != null)
      _serializedBuffer(len).putFrom(0, buffer, offset, len);
    if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) 
      pojo(true);
    return this;
  }

  @Override
  public final com.prilavia.service.messages.NullMessage deserializeFrom(com.prilavia.io.IOElasticBuffer buffer, int offset, int len) {
    return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset()+offset, len);
  }

  @Override
  public final com.prilavia.service.messages.NullMessage deserializeFromPacket(com.prilavia.pkt.PktPacket packet) {
    return deserializeFrom(packet);
  }

  // The packet is disposed in finally, whether the copy succeeds or fails, so the caller must not
  // use it afterwards. Every exception is wrapped in RuntimeException.
  @Override
  public final com.prilavia.service.messages.NullMessage deserializeFrom(com.prilavia.pkt.PktPacket packet) {
    try {
      final com.prilavia.io.IOElasticBuffer buffer = packet.getBody().getBuffer();
      return deserializeFrom(buffer, 0, buffer.getLength());
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } finally {
      packet.dispose();
    }
  }

  // Unlike the buffer variants there is no null case; addr must point at len readable bytes.
  @Override
  public final com.prilavia.service.messages.NullMessage deserializeFrom(long addr, int offset, int len) {
    if (_pojo != null)
      _pojo.reset();
    _serializedBufferLength = len;
    _serializedBuffer(len).putFrom(0, addr, offset, len);
    if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) 
      pojo(true);
    return this;  
  }
  @Deprecated
  public final com.prilavia.service.messages.NullMessage deserializeFromNative(long addr, int offset, int len) {
    return deserializeFrom(addr,offset,len);
  }

  @Override
  public final com.prilavia.service.messages.NullMessage deserializeFromJson(String array) {
    deserializeFromRawJson(array);
    return this;
  }

  protected final boolean isPooled() {
    return false;
  }

  // The copy comes from MessageFactory, and copyInto syncs this entity first so pending edits are
  // included.
  @Override
  public final com.prilavia.service.messages.NullMessage copy() {
    final com.prilavia.service.messages.NullMessage copy = create();
    copyInto(copy);
    return copy;
  }

  public boolean needsSync() {
    return false;
  }
  // Names in the reflector table match directly; anything else, including dotted paths, is
  // resolved by reflection on message.
  public final boolean fieldExists(Object message, String name) {
    if (name == null)
      throw new IllegalArgumentException("name cannot be null");
    return _fieldReflectors.containsKey(name) ? true : com.prilavia.util.UtlReflection.hasPath(message, name);
  }
  // Reflector names are reflectable. Otherwise the property's return type must be a non-array
  // enum, primitive, Date, Currency, String or XString.
  @SuppressWarnings("unchecked")
  public final boolean isFieldReflectable(Object message, String name) {
    if (name == null)
      throw new IllegalArgumentException("name cannot be null");
     
    if (_fieldReflectors.containsKey(name))
      return true;
    Class<?> c = (Class<?>)com.prilavia.util.UtlReflection.getUnwrappedReturnType(message.getClass(), name);
    return c != null && !c.isArray() 
      ? c.isEnum() || c.isPrimitive() || c == Date.class || c == Currency.class || c == String.class || com.prilavia.lang.XString.class.isAssignableFrom(c)
      : false;
  }
  // A dotted name such as "header.x" splits into two components and is resolved by reflection,
  // while "header" alone uses the reflector.
  public final String getFieldValueAsString(Object message, String name) {
    if (name == null)
      throw new IllegalArgumentException("name cannot be null");
    return getFieldValueAsString(message, name.split("\\."));
  }

  // Multi-part paths are read by reflection from this entity, not from message. A single unknown
  // name returns null rather than throwing.
  @SuppressWarnings("unchecked")
  public final String getFieldValueAsString(Object message, String[] pathComponents) {
    if (pathComponents == null || pathComponents.length == 0)
      throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
    if (pathComponents.length != 1) {
      final Object object = com.prilavia.util.UtlReflection.getProperty(this, 0, pathComponents);
      return object == null ? null : String.valueOf(object);
    }
    final com.prilavia.rog.IRogFieldReflector<com.prilavia.service.messages.NullMessage, ?> reflector = _fieldReflectors.get(pathComponents[0]);
    if (reflector != null) {
      final Object val = reflector.getValue(this);
      return val != null ? val.toString() : null;
    }
    return null;
  }

  public final com.prilavia.lang.XString getFieldValueAsRawString(Object message, String name) {
    if (name == null)
      throw new IllegalArgumentException("name cannot be null");
    return getFieldValueAsRawString(message, name.split("\\."));
  }

  // Same lookup as getFieldValueAsString, but the text is wrapped in an XString.
  @SuppressWarnings("unchecked")
  public final com.prilavia.lang.XString getFieldValueAsRawString(Object message, String[] pathComponents) {
    if (pathComponents == null || pathComponents.length == 0)
      throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
    if (pathComponents.length != 1) {
      final Object object = com.prilavia.util.UtlReflection.getProperty(this, 0, pathComponents);
      return object == null ? null : com.prilavia.lang.XString.create(object.toString());
    }
    final com.prilavia.rog.IRogFieldReflector<com.prilavia.service.messages.NullMessage, ?> reflector = _fieldReflectors.get(pathComponents[0]);
    if (reflector != null) {
      final Object val = reflector.getValue(this);
      return val != null ? com.prilavia.lang.XString.create(val.toString()) : null;
    }
    return null;
  }

  public final boolean appendFieldValueTo(Object message, String name, com.prilavia.lang.XString target) {
    if (name == null)
      throw new IllegalArgumentException("name cannot be null");
    return appendFieldValueTo(message, name.split("\\."), target);
  }

  // Multi-part paths append the property's text and report whether a value existed. A single name
  // goes to its reflector, and for "header" that reflector throws UnsupportedOperationException.
  @SuppressWarnings("unchecked")
  public final boolean appendFieldValueTo(Object node, String[] pathComponents, com.prilavia.lang.XString target) {
    if (pathComponents == null || pathComponents.length == 0)
      throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
    if (pathComponents.length != 1) {
      final Object object = com.prilavia.util.UtlReflection.getProperty(this, 0, pathComponents);
      if (object == null)
        return false;
      target.append(object.toString());
      return true;
    }
    final com.prilavia.rog.IRogFieldReflector<com.prilavia.service.messages.NullMessage, ?> reflector = _fieldReflectors.get(pathComponents[0]);
    return reflector == null ? false : reflector.appendValueTo(this, target);
  }
  @Override
  public final IStoreObject.EncodingType getContentEncodingType() {
    return IStoreObject.EncodingType.Protobuf;
  }

  public final com.prilavia.pkt.PktPacket serialize() {
    return serializeToPacket();
  }

  @Override
  public final com.prilavia.service.messages.NullMessage deserialize(com.prilavia.pkt.PktPacket packet) {
    return deserializeFromPacket(packet);
  }

  // Accepts any id and value and returns this unchanged.
  public final com.prilavia.ods.IStoreObject setFieldValue(int id, Object val) {
    return this;
  }
  
  // Reports the header to the visitor. getHeader goes through pojo(), so visiting decodes the
  // message.
  protected final void visitFields(com.prilavia.rog.impl.RogGraphVisitor visitor) {
    visitField(visitor, "header", getHeader());
  }

  // Marks an existing Pojo too; a Pojo created later picks the state up inside pojo().
  @Override
  public final void setAsReadOnly() {
    super.setAsReadOnly();
    if (_pojo != null)
      _pojo.setAsReadOnly();
  }
  // SerializedAndPojo is mapped to OnlySerialized, so saving memory under that policy keeps the
  // bytes and drops the Pojo. The other policies trim according to their own case in
  // conserveMemory.
  public final void saveMemory() {
    conserveMemory(_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.SerializedAndPojo ? com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlySerialized : _storagePolicy);
  }
  private com.prilavia.util.UtlPool<com.prilavia.service.messages.NullMessage> _pool;

  // The parent's dispose returns a count. When a pool is set, a negative count throws as a double
  // dispose, and zero returns the entity to the pool and records the disposal. Without a pool the
  // count is returned and no disposal is recorded.
  @Override
  public int dispose() {
    final int count = super.dispose();
    if (count < 0 && _pool != null)
      throw new IllegalStateException("attempt to dispose an already disposed entity");
    if (count == 0 && _pool != null) {
      _pool.put(this);
      _memstats.onEntityDisposed(com.prilavia.service.messages.NullMessage.class, com.prilavia.memory.MemoryStats.EntityType.Message, true);
    }
    return count;
  }
  
  // Records the revived entity as a reused allocation, the counterpart of the disposal recorded
  // when it went back to the pool.
  @Override
  public void undispose(com.eaio.uuid.UUID id) {
    super.undispose(id);
    _memstats.onEntityAllocated(com.prilavia.service.messages.NullMessage.class, com.prilavia.memory.MemoryStats.EntityType.Message, true);
  }
  // Field number of the header, the same 32752 that the Serializer encodes in its tag and the
  // Deserializer matches on.
  public static final int getHeaderFieldId() {
    return 32752;
  }
  
  // Jackson's setter for "header". Going through pojo() decodes or creates the Pojo, and the edit
  // marks it dirty for the next sync.
  @com.fasterxml.jackson.annotation.JsonProperty("header")
  public final void setHeader(com.prilavia.service.messages.MessageHeader val) {
    pojo().setHeader(val);
  }
  public final void lendHeader(com.prilavia.service.messages.MessageHeader val) {
    pojo().lendHeader(val);
  }
  // Jackson omits the property when it is null, so a message without a header serializes as an
  // empty object.
  @com.fasterxml.jackson.annotation.JsonProperty("header")
  @com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL)
  public final com.prilavia.service.messages.MessageHeader getHeader() {
    return pojo().getHeader();
  }
  @com.fasterxml.jackson.annotation.JsonIgnore
  public final void getHeaderTo(com.prilavia.service.messages.MessageHeader to) {
    pojo().getHeaderTo(to);
  }

  public final com.prilavia.service.messages.MessageHeader takeHeader() {
    return pojo().takeHeader();
  }

  // Even this read goes through pojo(), so it decodes the buffer and, under only-pojos policies,
  // drops the serialized form.
  public final boolean hasHeader() {
    return pojo().hasHeader();
  }

  public final void clearHeader() {
    pojo().clearHeader();
  }

    // Splits on dots only to reject nested paths. A single name returns the table entry or null,
    // unchecked against T.
    public static final <T> com.prilavia.rog.IRogFieldReflector<com.prilavia.service.messages.NullMessage, T> getFieldReflector(String name) {
    if (name == null)
      throw new IllegalArgumentException("name cannot be null");
    return NullMessage.<T>getFieldReflector(name.split("\\."));
  }

  @SuppressWarnings("unchecked")
  public static final <T> com.prilavia.rog.IRogFieldReflector<com.prilavia.service.messages.NullMessage, T> getFieldReflector(String[] pathComponents) {
    if (pathComponents == null || pathComponents.length == 0)
      throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
    if (pathComponents.length != 1)
      throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");

    return (com.prilavia.rog.IRogFieldReflector<com.prilavia.service.messages.NullMessage, T>)_fieldReflectors.get(pathComponents[0]);
  }

  // Looks up the exact name without splitting, so dotted paths give null here.
  public final Object getQueryFieldValue(String name) {
      if (name == null)
        throw new IllegalArgumentException("name cannot be null");
      com.prilavia.rog.IRogFieldReflector<com.prilavia.service.messages.NullMessage, ?> reflector = _fieldReflectors.get(name);
      if (reflector != null) {
        return reflector.getValue(this);
      }
      return null;
    }
  // Pool hook: reset clears content, and with the conserveMemory setting also releases buffer,
  // Pojo, serializer and deserializer.
  @Override
  public final com.prilavia.service.messages.NullMessage init() {
    reset();
    return this;
  }

  @Override
  public final com.prilavia.service.messages.NullMessage setPool(com.prilavia.util.UtlPool<com.prilavia.service.messages.NullMessage> pool) {
    _pool = pool;
    return this;
  }

  public final com.prilavia.util.UtlPool<com.prilavia.service.messages.NullMessage> getPool() {
    return _pool;
  }
  // Builds its own mapper in which auto-detection is off and annotations are on, so only
  // JsonProperty members are written. Dates use GMT in the pattern shown. With metadata, the
  // payload is wrapped so that, without indentation, the output reads {"metadata":M, "data": P}. A
  // null object name falls back to "metadata" or "data".
  public final String toJsonString(boolean includeMetadata, String metadataObjectName, String payloadObjectName) {
    final com.fasterxml.jackson.databind.ObjectMapper mapper = new com.fasterxml.jackson.databind.ObjectMapper();
    final boolean indent = com.prilavia.config.Config.getValue("nv.indent.json", false);
    mapper.configure(com.fasterxml.jackson.databind.MapperFeature.USE_ANNOTATIONS, true)
      .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_GETTERS, false)
      .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_IS_GETTERS, false)
      .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_FIELDS, false)
      .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_SETTERS, false)
      .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_CREATORS, false)
      .configure(com.fasterxml.jackson.databind.MapperFeature.USE_GETTERS_AS_SETTERS, true)
      .configure(com.fasterxml.jackson.databind.SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
      .configure(com.fasterxml.jackson.databind.SerializationFeature.INDENT_OUTPUT, indent);
    final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    mapper.setDateFormat(dateFormat);
    final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    try {
      if (includeMetadata) {
        final StringBuffer sb = new StringBuffer();
        sb.append("{\"").append(metadataObjectName == null ? "metadata" : metadataObjectName).append("\":");
        sb.append(metadataToJsonString()).append(",");
        sb.append(indent ? "\n" : " ");
        sb.append("\"").append(payloadObjectName == null ? "data" : payloadObjectName).append("\":");
        sb.append(indent ? "\n" : " ");
        baos.write(sb.toString().getBytes("utf-8"));
      }
      mapper.writeValue(baos, this);
      if (includeMetadata)
        baos.write((indent ? "\n}" : "}").getBytes("utf-8"));
      return new String(baos.toByteArray(), "utf-8");
    } catch (Exception ex) {
       if (ex instanceof RuntimeException)
         throw (RuntimeException)ex;
       throw new RuntimeException(ex);
    }
  }

  public final String toJsonString() {
    return toJsonString(false, null, null);
  }
  @Override
  public final String toString() {
    // The date format is built but not used below. The counter c puts a comma before every field
    // after the first; with one field, the header follows the parent's text inside braces. Calling
    // hasHeader decodes the Pojo as a side effect.
    final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    final StringBuilder builder = new StringBuilder();
    builder.append(super.toString());
    builder.append(" {");
    int c = 0;
    if (hasHeader())
      builder.append(0 == c++ ? "" : ",").append("Header=").append(getHeader());
    builder.append("}");
    return builder.toString();
  }
  // Shared zero-length array, so callers need not allocate one.
  public static final com.prilavia.service.messages.NullMessage[] EMPTY_ARRAY = new com.prilavia.service.messages.NullMessage[0];
}
