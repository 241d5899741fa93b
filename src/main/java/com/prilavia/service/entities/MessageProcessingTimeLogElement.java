/*
 * Holds one entity whose only field, time, is a nested MessageProcessingTime. The entity can be
 * kept as protobuf bytes in a native memory block, as a decoded Pojo, or as both, and the
 * class-wide storage policy decides which. The Serializer writes the field as a length-delimited
 * record at a native address and can grow its target through a BufferSizer. The Deserializer walks
 * those bytes and hands each time record to a Callback. Accessors go through pojo(), which decodes
 * the block on first use, and byte-level output calls sync() first to re-encode a dirty Pojo.
 * Entities, Pojos, serializers and deserializers are recycled through pools whose allocation,
 * disposal and leak events are reported to MemoryStats.
 */
package com.prilavia.service.entities;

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
import com.prilavia.io.IIONativeBackedEntity;
import com.prilavia.io.IOBuffer;
import com.prilavia.io.IOElasticBuffer;
import com.prilavia.lang.XString;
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
import com.prilavia.rog.impl.RogTransactionalField;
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

/**
 * State lives in three places: the native block with its length and capacity, an optional Pojo,
 * and a serializer and deserializer made on demand. Which of block and Pojo survive between calls
 * depends on _storagePolicy. The class is also the BufferSizer for its own serializer, so records
 * written through serializer() grow the block in place.
 */
@AdmGenerated(encoding = "protobuf", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 579)", date = "2/13/25 9:49 PM", buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding")
@AdmFactoryInfo(factoryClass = EntityFactory.class, vfid = 133, ofid = 133, typeId = 2)
@JsonPropertyOrder({"time"})
public final class MessageProcessingTimeLogElement extends RogNode implements IMessageProcessingTimeLogElement, IIONativeBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<MessageProcessingTimeLogElement>, AdmRuntime.BufferSizer {

     // Field id used by the reflector, setFieldValue and getLastFid. It is not the wire field
     // number: the Serializer and Deserializer use 32752, which is what getTimeFieldId returns.
     private static final int _fidTime = 4;

     // Carries the id for a pooled entity into the pool factory. wasCreated tells the caller
     // whether the factory built a new instance, and init clears it before each request.
     static final class MessageProcessingTimeLogElementPoolFactoryItemCreateArgument {

          UUID id;
          boolean wasCreated;

          MessageProcessingTimeLogElementPoolFactoryItemCreateArgument init(UUID id) {
               this.id = id;
               this.wasCreated = false;
               return this;
          }
     }

     // Entity pool factory: the argument must be the create-argument above, since it is cast
     // without a check. The factory marks the argument as used and builds the entity with its id.
     private final static class MessageProcessingTimeLogElementPoolFactory implements com.prilavia.util.UtlPool.Factory<MessageProcessingTimeLogElement> {

          @Override
          public final MessageProcessingTimeLogElement createItem(Object arg) {
               final MessageProcessingTimeLogElementPoolFactoryItemCreateArgument arg2 = (MessageProcessingTimeLogElementPoolFactoryItemCreateArgument) arg;
               arg2.wasCreated = true;
               return new MessageProcessingTimeLogElement(arg2.id);
          }

          @Override
          public final MessageProcessingTimeLogElement[] createItemArray(int size) {
               return new MessageProcessingTimeLogElement[size];
          }
     }

     // Called for entities the pool evicts; it only records a leak in MemoryStats and leaves the
     // item alone.
     private static final class MessageProcessingTimeLogElementPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<MessageProcessingTimeLogElement> {

          @Override
          public final void process(MessageProcessingTimeLogElement evictedItem) {
               _memstats.onEntityLeaked(MessageProcessingTimeLogElement.class, MemoryStats.EntityType.Entity);
          }
     }

     // Pojo pool factory; the argument is ignored and every Pojo starts out empty.
     private static final class MessageProcessingTimeLogElementPojoPoolFactory implements com.prilavia.util.UtlPool.Factory<Pojo> {

          @Override
          public final Pojo createItem(Object arg) {
               return new Pojo();
          }

          @Override
          public final Pojo[] createItemArray(int size) {
               return new Pojo[size];
          }
     }

     // Records an evicted Pojo as a leak; nothing else is done with it.
     private static final class MessageProcessingTimeLogElementPojoPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<Pojo> {

          @Override
          public final void process(Pojo evictedItem) {
               _memstats.onEntityPojoLeaked(MessageProcessingTimeLogElement.class, MemoryStats.EntityType.Entity);
          }
     }

     // Serializer pool factory; the argument is ignored.
     private static final class MessageProcessingTimeLogElementSerializerPoolFactory implements com.prilavia.util.UtlPool.Factory<Serializer> {

          @Override
          public final Serializer createItem(Object arg) {
               return new Serializer();
          }

          @Override
          public final Serializer[] createItemArray(int size) {
               return new Serializer[size];
          }
     }

     // Records an evicted serializer as a leak in MemoryStats.
     private static final class MessageProcessingTimeLogElementSerializerPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<Serializer> {

          @Override
          public final void process(Serializer evictedItem) {
               _memstats.onEntitySerializerLeaked(MessageProcessingTimeLogElement.class, MemoryStats.EntityType.Entity);
          }
     }

     // Deserializer pool factory; the argument is ignored.
     private static final class MessageProcessingTimeLogElementDeserializerPoolFactory implements com.prilavia.util.UtlPool.Factory<Deserializer> {

          @Override
          public final Deserializer createItem(Object arg) {
               return new Deserializer();
          }

          @Override
          public final Deserializer[] createItemArray(int size) {
               return new Deserializer[size];
          }
     }

     // Records an evicted deserializer as a leak in MemoryStats.
     private static final class MessageProcessingTimeLogElementDeserializerPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<Deserializer> {

          @Override
          public final void process(Deserializer evictedItem) {
               _memstats.onEntityDeserializerLeaked(MessageProcessingTimeLogElement.class, MemoryStats.EntityType.Entity);
          }
     }

     // Appends protobuf records to a native region that starts at _addr, and _len counts the bytes
     // written so far. With a sizer set, each write first asks the sizer to grow the region and
     // takes the address it returns, because the block may move. Without a sizer the caller must
     // have reserved enough room beforehand. done() reports the length and, when an entity is
     // bound, stores it in that entity.
     public final static class Serializer implements com.prilavia.util.UtlPool.Item<Serializer>, AdmRuntime.BufferSizer {

          @SuppressWarnings("unused") private final MessageProcessingTime.Serializer _timeSerializer = MessageProcessingTime.Serializer.create(true);
          /**
           * Bits of _flags. CREATED is set by the constructor and cleared by dispose, so an
           * instance without it has been recycled. POOLED marks an instance parked in the pool.
           * PRIVATE turns off MemoryStats accounting for that instance.
           */
          private static final byte FLG_CREATED = (byte) (1 << 0);
          private static final byte FLG_POOLED = (byte) (1 << 1);
          private static final byte FLG_PRIVATE = (byte) (1 << 2);
          private static final com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();
          private MessageProcessingTimeLogElement _entity;
          private int _len;
          private long _addr;
          private AdmRuntime.BufferSizer _sizer;
          private UtlPool<Serializer> _pool;
          private byte _flags;

          Serializer() {
               setCreated();
          }

          /**
           * Takes a serializer from the pool. A private one is not counted. For any other, the
           * allocation is reported with a reuse flag that is true once the instance has been
           * disposed before, because CREATED is cleared at dispose. POOLED is cleared before the
           * serializer is returned.
           */
          public final static Serializer create(boolean pvt) {
               final Serializer serializer = _entitySerializerPool.get(null);
               if (pvt) {
                    serializer.setPrivate();
               } else {
                    serializer.clearPrivate();
                    _memstats.onEntitySerializerAllocated(MessageProcessingTimeLogElement.class, MemoryStats.EntityType.Entity, !serializer.isCreated());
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
           * With a sizer, grows the region to hold val bytes in total and takes the possibly moved
           * address. Without a sizer it does nothing, so writes depend on capacity reserved
           * earlier.
           */
          private final void ensureCapacity(int val) {
               if (_sizer != null) {
                    _addr = _sizer.ensureCapacity(_addr, val);
               }
          }

          /**
           * Binds to the entity's own block with length 0. The two-argument init clears _entity,
           * so the entity must be set after that call; done() later writes the final length back
           * into it.
           */
          final Serializer init(MessageProcessingTimeLogElement entity) {
               init(entity.getSerializedBuffer(), 0);
               _entity = entity;
               return this;
          }

          /**
           * Starts at addr with len bytes already counted, so later writes append after them. Any
           * bound entity is dropped, so done() will not update one.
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
               this._sizer = sizer;
               return this;
          }

          public final boolean hasSizer() {
               return _sizer != null;
          }

          /**
           * An address of 0 means no region, and every length, copy and write method throws
           * IllegalStateException in that state.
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
           * Copies the written bytes into buffer at offset after checking there is room. The
           * long-address overload below copies without a room check and returns the byte count.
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

          public final int getTo(long addr, int offset) {
               if (!isInitialized()) {
                    throw new IllegalStateException("not initialized");
               }
               IOBuffer.copy(_addr, 0, addr, offset, _len);
               return _len;
          }

          /**
           * Appends len raw bytes from buffer, starting at offset, after what is already written.
           * It grows the region first when a sizer is set, then advances _len.
           */
          public final void putFrom(IOBuffer buffer, int offset, int len) {
               if (!isInitialized()) {
                    throw new IllegalStateException("not initialized");
               }
               if (hasSizer()) {
                    ensureCapacity(_len + (len));
               }
               buffer.getTo(offset, _addr, _len, len);
               _len += len;
          }

          /**
           * Same as above, but the bytes come from a native address.
           */
          public final void putFrom(long addr, int offset, int len) {
               if (!isInitialized()) {
                    throw new IllegalStateException("not initialized");
               }
               if (hasSizer()) {
                    ensureCapacity(_len + (len));
               }
               IOBuffer.copy(addr, offset, _addr, _len, len);
               _len += len;
          }

          /**
           * Writes the nested value as one length-delimited record: tag varint, length varint,
           * then the value's own encoded bytes. The tag (32752 << 3) | 2 is 262018, which takes
           * three varint bytes, so a 10-byte value adds 3 + 1 + 10 = 14 bytes. A null value writes
           * nothing, so the field stays absent.
           */
          public final Serializer time(MessageProcessingTime val) {
               if (!isInitialized()) {
                    throw new IllegalStateException("not initialized");
               }
               if (val == null) {
                    return this;
               }
               // Brings the nested value's encoded buffer up to date before its length is read and
               // its bytes are copied.
               val.sync();
               final int serializedEntityLength = val.getSerializedBufferLength();
               if (hasSizer()) {
                    // Reserves room for everything the three writes below add, before any of them
                    // advances _len.
                    ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, serializedEntityLength));
               }
               _len += IOBuffer.putVarint32(_addr, _len, ((32752 << 3) | 2));
               _len += IOBuffer.putVarint32(_addr, _len, serializedEntityLength);
               // Copies straight into the target, so _len is advanced afterwards by the length
               // read earlier rather than by a return value.
               val.serializeTo(_addr, _len);
               _len += serializedEntityLength;
               return this;
          }

          /**
           * Uses another serializer's written bytes as the payload. The length prefix is that
           * serializer's current length, so it has to be finished before this call.
           */
          public final Serializer time(MessageProcessingTime.Serializer val) {
               if (!isInitialized()) {
                    throw new IllegalStateException("not initialized");
               }
               if (val == null) {
                    return this;
               }
               if (hasSizer()) {
                    ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength()));
               }
               _len += IOBuffer.putVarint32(_addr, _len, ((32752 << 3) | 2));
               _len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
               _len += val.getTo(_addr, _len);
               return this;
          }

          /**
           * Forwards a deserializer's window as the payload, so an encoded time moves across
           * without being decoded.
           */
          public final Serializer time(MessageProcessingTime.Deserializer val) {
               if (!isInitialized()) {
                    throw new IllegalStateException("not initialized");
               }
               if (val == null) {
                    return this;
               }
               if (hasSizer()) {
                    ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength()));
               }
               _len += IOBuffer.putVarint32(_addr, _len, ((32752 << 3) | 2));
               _len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
               _len += val.getTo(_addr, _len);
               return this;
          }

          /**
           * Writes a record whose payload is len raw bytes taken from val at offset. A null buffer
           * is accepted only with offset 0 and len 0. That case gives an empty but present field:
           * three tag bytes and one zero length byte, four bytes in all.
           */
          public final Serializer time(IOBuffer val, int offset, int len) {
               if (!isInitialized()) {
                    throw new IllegalStateException("not initialized");
               }
               if ((val == null) && (offset > 0 || len > 0)) {
                    throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
               }
               if (hasSizer()) {
                    ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, len));
               }
               _len += IOBuffer.putVarint32(_addr, _len, ((32752 << 3) | 2));
               _len += IOBuffer.putVarint32(_addr, _len, len);
               if (val != null) {
                    val.getTo(offset, _addr, _len, len);
               }
               _len += len;
               return this;
          }

          /**
           * Same rule as the IOBuffer overload, with address 0 standing for no source.
           */
          public final Serializer time(long addr, int offset, int len) {
               if (!isInitialized()) {
                    throw new IllegalStateException("not initialized");
               }
               if ((addr == 0) && (offset > 0 || len > 0)) {
                    throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
               }
               if (hasSizer()) {
                    ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, len));
               }
               _len += IOBuffer.putVarint32(_addr, _len, ((32752 << 3) | 2));
               _len += IOBuffer.putVarint32(_addr, _len, len);
               if (addr != 0) {
                    IOBuffer.copy(addr, offset, _addr, _len, len);
               }
               _len += len;
               return this;
          }

          /**
           * Returns the total written length. When an entity is bound, this length also becomes
           * the entity's serialized length, which is how sync() commits a Pojo encoding into the
           * entity block.
           */
          public final int done() {
               if (_entity != null) {
                    _entity.setSerializedBufferLength(_len);
               }
               return _len;
          }

          @Override
          public final Serializer init() {
               return this;
          }

          @Override
          public final Serializer setPool(UtlPool<Serializer> pool) {
               this._pool = pool;
               return this;
          }

          public final UtlPool<Serializer> getPool() {
               return _pool;
          }

          /**
           * Drops the sizer, so a recycled serializer cannot grow a previous owner's block. Clears
           * CREATED, so the next create() reports a reuse. Returns the serializer to its pool when
           * one is set, and only non-private instances are counted.
           */
          final void dispose() {
               clearCreated();
               _sizer = null;
               if (_pool != null) {
                    setPooled();
                    _pool.put(this);
                    if (!isPrivate()) {
                         _memstats.onEntitySerializerDisposed(MessageProcessingTimeLogElement.class, MemoryStats.EntityType.Entity, true);
                    }
               }
          }

          /**
           * BufferSizer implementation that lets nested writers grow this serializer's region. It
           * forwards to the serializer's own sizer and keeps the new address, so a sizer must be
           * set before it is called.
           */
          @Override
          public final long ensureCapacity(long addr, int capacity) {
               return (_addr = _sizer.ensureCapacity(addr, capacity));
          }
     }

     // Reads a protobuf window of _len bytes at _addr + _offset without copying it. It calls the
     // callback for each time record and skips fields with other numbers. stop() lets a callback
     // end the walk early.
     public final static class Deserializer implements com.prilavia.util.UtlPool.Item<Deserializer> {

          /**
           * handleTime gets a nested deserializer that is re-initialised for every record, so it
           * is valid only during the call.
           */
          public static interface Callback {

               void handleTime(MessageProcessingTime.Deserializer val);
          }

          /**
           * Ignores every record; subclasses override only the handlers they need.
           */
          public static abstract class AbstractCallbackImpl implements Callback {

               @Override
               public void handleTime(MessageProcessingTime.Deserializer val) {}

          }

          /**
           * One nested deserializer shared by every time record in run(). It is created private,
           * so MemoryStats does not count it.
           */
          @SuppressWarnings("unused") private final MessageProcessingTime.Deserializer _timeDeserializer = MessageProcessingTime.Deserializer.create(true);
          private static final byte FLG_CREATED = (byte) (1 << 0);
          private static final byte FLG_POOLED = (byte) (1 << 1);
          private static final byte FLG_PRIVATE = (byte) (1 << 2);
          private static final com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();
          /**
           * Holds the byte count of the last varint read; run() uses it to step over tags and
           * length prefixes.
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

          public final static Deserializer create(boolean pvt) {
               final Deserializer deserializer = _entityDeserializerPool.get(null);
               if (pvt) {
                    deserializer.setPrivate();
               } else {
                    deserializer.clearPrivate();
                    _memstats.onEntityDeserializerAllocated(MessageProcessingTimeLogElement.class, MemoryStats.EntityType.Entity, !deserializer.isCreated());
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
           * Sets the read window without copying, so the memory must stay valid and unchanged
           * while run() or getTo use it.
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

          /**
           * Returns the window size, which is what callers copy or forward as a nested payload.
           */
          public final int getSerializedLength() {
               if (!isInitialized()) {
                    throw new IllegalStateException("not initialized");
               }
               return _len;
          }

          /**
           * Copies the window into buffer after checking room; the long overload below performs no
           * room check.
           */
          public final void getTo(IOBuffer buffer, int offset) {
               if (!isInitialized()) {
                    throw new IllegalStateException("not initialized");
               }
               if (buffer.getLength() - offset < _len) {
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
           * Walks records from _offset up to _offset + _len. For each record it reads a tag, works
           * out tlen (the tag bytes) and flen (the rest of the record), and moves past both.
           * Example: a time record with a 3-byte tag, length byte 10 and a 10-byte payload gives
           * tlen 3 and flen 11, so pos moves 14. _stopped is reset first, so a stop() from an
           * earlier run does not block this one.
           */
          public final void run(Callback cb) {
               if (!isInitialized()) {
                    throw new IllegalStateException("not initialized");
               }
               final long addr = _addr;
               final int lim = _offset + _len;
               int pos = _offset;
               _stopped = false;
               int tlen, flen, ftag, ftype;
               while (!_stopped && pos < lim) {
                    ftag = IOBuffer.getVarint32(addr, pos, _varintDeserializeLength);
                    // low 3 bits hold the wire type, the rest the field number
                    ftype = ftag & 7;
                    // Field 32752 must be length-delimited; any other wire type for it throws as a
                    // mismatch.
                    switch (ftag >>> 3) {
                         case 32752:
                              if (ftype != 2) {
                                   throw new IllegalStateException("field type mismatch (exp=0x02"
                                        + ", actual=" + ftype + ") for field " + 32752);
                              }
                              // tlen is the tag's size, taken before the next varint read
                              // overwrites the shared length holder.
                              tlen = _varintDeserializeLength.value;
                              flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                              // The payload starts after the tag and the length varint, and the
                              // nested deserializer sees exactly flen bytes.
                              cb.handleTime(_timeDeserializer.init(addr, pos + tlen + _varintDeserializeLength.value, flen));
                              // flen now also counts the length prefix, so pos skips the whole
                              // record.
                              flen += _varintDeserializeLength.value;
                              break;
                         default:
                              // Unknown fields are skipped by wire type: a varint (type 0), a
                              // length-prefixed block (type 2), four bytes (type 5) or eight bytes
                              // (type 1). Other wire types cannot be sized, so the walk throws and
                              // names the field number.
                              switch (ftype) {
                                   case 0:
                                        tlen = _varintDeserializeLength.value;
                                        // Skipping a varint needs only its size, so its value is
                                        // thrown away.
                                        IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                                        flen = _varintDeserializeLength.value;
                                        break;
                                   case 2:
                                        tlen = _varintDeserializeLength.value;
                                        flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                                        flen += _varintDeserializeLength.value;
                                        break;
                                   case 5:
                                        tlen = _varintDeserializeLength.value;
                                        flen = 4;
                                        break;
                                   case 1:
                                        tlen = _varintDeserializeLength.value;
                                        flen = 8;
                                        break;
                                   default:
                                        throw new IllegalStateException(
                                             "corrupt field - #" + (IOBuffer.getVarint32(addr, pos, _varintDeserializeLength) >>> 3));
                              }
                    }
                    pos += tlen + flen;
               }
          }

          /**
           * Takes effect when the current callback returns, because the loop checks the flag
           * before it reads the next record.
           */
          public final void stop() {
               _stopped = true;
          }

          @Override
          public final Deserializer init() {
               return this;
          }

          @Override
          public final Deserializer setPool(UtlPool<Deserializer> pool) {
               this._pool = pool;
               return this;
          }

          public final UtlPool<Deserializer> getPool() {
               return _pool;
          }

          /**
           * Clears CREATED so the next create() reports a reuse, returns the deserializer to its
           * pool when one is set, and counts only non-private instances.
           */
          final void dispose() {
               clearCreated();
               if (_pool != null) {
                    setPooled();
                    _pool.put(this);
                    if (!isPrivate()) {
                         _memstats.onEntityDeserializerDisposed(MessageProcessingTimeLogElement.class, MemoryStats.EntityType.Entity, true);
                    }
               }
          }
     }

     // Decoded form of the entity. Bit 0 of _fieldBitmask records whether time is present, and
     // _usrTime holds the value. _dirty marks changes not yet re-encoded, _initialized tells the
     // entity this Pojo reflects its data, and _readonly makes every mutator throw. FLG_ONLY_POJOS
     // means the entity keeps only this form, so nested values are switched to pojo-only as well.
     public final static class Pojo implements com.prilavia.util.UtlPool.Item<Pojo> {

          private final static byte FLG_CREATED = (byte) (1 << 0);
          private final static byte FLG_POOLED = (byte) (1 << 1);
          private final static byte FLG_PRIVATE = (byte) (1 << 2);
          private final static byte FLG_ONLY_POJOS = (byte) (1 << 3);
          /**
           * Connects Deserializer.run to setTimeFrom, so decoding builds a fresh nested value for
           * each time record.
           */
          private final class DeserializationCallback implements Deserializer.Callback {

               @Override
               public final void handleTime(MessageProcessingTime.Deserializer val) {
                    setTimeFrom(val);
               }
          }

          private static final com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();
          /**
           * One long covers the single field, and bit 0 is time.
           */
          private final long[] _fieldBitmask = new long[1];
          private final DeserializationCallback _deserializationCallback = new DeserializationCallback();
          private UtlPool<Pojo> _pool;
          private boolean _initialized;
          private boolean _readonly;
          private boolean _dirty;
          private byte _flags;
          private MessageProcessingTime _usrTime;

          Pojo() {
               setCreated();
          }

          /**
           * Same pool and accounting pattern as Serializer.create.
           */
          public final static Pojo create(boolean pvt) {
               final Pojo pojo = _entityPojoPool.get(null);
               if (pvt) {
                    pojo.setPrivate();
               } else {
                    pojo.clearPrivate();
                    _memstats.onEntityPojoAllocated(MessageProcessingTimeLogElement.class, MemoryStats.EntityType.Entity, !pojo.isCreated());
               }
               return pojo.clearPooled();
          }

          public final static Pojo create() {
               return create(false);
          }

          /**
           * Presence comes from the bitmask, not from whether _usrTime is null.
           */
          public final boolean hasTime() {
               return (_fieldBitmask[0] & 1) != 0L;
          }

          /**
           * Returns null when the bit is clear, even if _usrTime still holds an object.
           */
          public final MessageProcessingTime getTime() {
               return hasTime() ? _usrTime : null;
          }

          /**
           * Copies by value through the nested value's encoded bytes, so `to` does not share state
           * with the held value. `to` is cleared first, so an absent field leaves it empty.
           */
          public final void getTimeTo(MessageProcessingTime to) {
               to.clear();
               if (!hasTime()) {
                    return;
               }
               _usrTime.sync();
               to.deserializeFrom(_usrTime.getSerializedBuffer(), 0, _usrTime.getSerializedBufferLength());
               // Re-applies pojo-only mode to the nested value after its buffer has been read.
               if (isOnlyPojos()) {
                    _usrTime.pojo(true);
               }
          }

          /**
           * Calls acquire on the held value and returns it, without checking the presence bit and
           * without clearing the field.
           */
          public final MessageProcessingTime takeTime() {
               if (_usrTime != null) {
                    _usrTime.acquire();
               }
               return _usrTime;
          }

          /**
           * Adopts val itself as the field value. Passing the same object does nothing, and null
           * acts as clearTime. The previous value is cleared, not disposed, before it is replaced.
           * Unlike lendTime, no acquire is called on val.
           */
          public final void setTime(MessageProcessingTime val) {
               if (_readonly) {
                    throw new IllegalStateException("node is read only");
               }
               if (_usrTime == val) {
                    return;
               }
               if (val == null) {
                    clearTime();
                    return;
               }
               if (_usrTime != null) {
                    _usrTime.clear();
               }
               _usrTime = val;
               if (isOnlyPojos()) {
                    _usrTime.pojo(true);
               }
               _fieldBitmask[0] |= 1L;
               _dirty = true;
          }

          /**
           * Builds a new nested value and decodes into it. A zero-length window still marks the
           * field present with an empty value, which matches the empty record the Serializer can
           * write.
           */
          public final void setTimeFrom(com.prilavia.service.entities.MessageProcessingTime.Deserializer deserializer) {
               if (_readonly) {
                    throw new IllegalStateException("node is read only");
               }
               if (deserializer == null) {
                    clearTime();
                    return;
               }
               if (_usrTime != null) {
                    _usrTime.clear();
               }
               // A new nested value is created on every call, so earlier references from getTime
               // stay separate from the new one.
               _usrTime = MessageProcessingTime.create();
               if (deserializer.getSerializedLength() > 0) {
                    _usrTime.deserializeFrom(deserializer);
               }
               if (isOnlyPojos()) {
                    _usrTime.pojo(true);
               }
               _fieldBitmask[0] |= 1L;
               _dirty = true;
          }

          /**
           * Like setTime, but calls acquire on val before holding it, and does not switch val to
           * pojo-only mode.
           */
          public final void lendTime(MessageProcessingTime val) {
               if (_readonly) {
                    throw new IllegalStateException("node is read only");
               }
               if (_usrTime == val) {
                    return;
               }
               if (val == null) {
                    clearTime();
                    return;
               }
               if (_usrTime != null) {
                    _usrTime.clear();
               }
               val.acquire();
               _usrTime = val;
               _fieldBitmask[0] |= 1L;
               _dirty = true;
          }

          /**
           * Disposes the held value, drops the reference and clears the bit. It does nothing when
           * the field is already absent.
           */
          public final void clearTime() {
               if (_readonly) {
                    throw new IllegalStateException("node is read only");
               }
               if (!hasTime()) {
                    return;
               }
               _usrTime.dispose();
               _usrTime = null;
               _fieldBitmask[0] &= ~(1L);
               _dirty = true;
          }

          /**
           * Lifts read-only first so clearTime cannot throw. It then zeroes the whole bitmask and
           * marks the Pojo dirty, so the next sync writes an empty encoding.
           */
          public final void clear() {
               _readonly = false;
               this.clearTime();
               _fieldBitmask[0] = 0L;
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
           * Blocks all later mutators until clear() or reset() lifts it.
           */
          public final void setAsReadOnly() {
               this._readonly = true;
          }

          public final boolean isInitialized() {
               return _initialized;
          }

          public final void setInitialized() {
               this._initialized = true;
          }

          public final void clearDirty() {
               this._dirty = false;
          }

          public final void forceDirty() {
               this._dirty = true;
          }

          public final boolean isDirty() {
               return _dirty;
          }

          /**
           * Computes the exact encoded size without writing anything. For time it uses the nested
           * Pojo's length when that Pojo has unsaved changes, and the nested encoded buffer
           * otherwise. sync() sizes the entity block with this number and turns auto-resize off,
           * so it must equal what serialize writes.
           */
          public final int getSerializedLength() {
               int len = 0;
               if (hasTime()) {
                    len += _usrTime.hasDirtyPojo() ? ProtobufUtil.varlenFieldSerializedLength(32752, _usrTime.pojo().getSerializedLength()) :
                            ProtobufUtil.varlenFieldSerializedLength(32752, _usrTime.getSerializedBufferLength());
               }
               return len;
          }

          /**
           * Writes the time record when present and returns the length through done(). That call
           * also stores the length in the serializer's bound entity.
           */
          public final int serialize(Serializer serializer) {
               if (!serializer.isInitialized()) {
                    throw new IllegalArgumentException("serializer not initialized");
               }
               if (hasTime()) {
                    serializer.time(_usrTime);
                    // Re-applies pojo-only mode to the nested value after it has been written.
                    if (isOnlyPojos()) {
                         _usrTime.pojo(true);
                    }
               }
               return serializer.done();
          }

          /**
           * Clears first, so a field missing from the bytes ends up absent. It then decodes each
           * time record, so a later one replaces an earlier one, and marks the Pojo initialized.
           * _dirty stays set after this, and the entity's pojo() clears it.
           */
          public final void deserialize(Deserializer deserializer) {
               if (!deserializer.isInitialized()) {
                    throw new IllegalArgumentException("deserializer not initialized");
               }
               this.clear();
               deserializer.run(_deserializationCallback);
               this._initialized = true;
          }

          /**
           * Leaves the Pojo empty, clean and uninitialized, so the entity's next pojo() call
           * decodes its block again.
           */
          public final Pojo reset() {
               this.clear();
               this._dirty = false;
               this._initialized = false;
               return this;
          }

          @Override
          public final Pojo init() {
               return reset();
          }

          @Override
          public final Pojo setPool(UtlPool<Pojo> pool) {
               this._pool = pool;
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
                         _memstats.onEntityPojoDisposed(MessageProcessingTimeLogElement.class, MemoryStats.EntityType.Entity, true);
                    }
               }
          }
     }

     // Per-thread helper for the reflector. It decodes the first time record of an entity's bytes
     // into its own _value and stops the walk there. The flags are reset on each run, so wasSet
     // reports only the latest run.
     private static final class TimeDeserializer extends Deserializer.AbstractCallbackImpl {

          private static final byte FLG_WASRUN = (byte) (1 << 0);
          private static final byte FLG_WASSET = (byte) (1 << 1);
          private final MessageProcessingTime _value = MessageProcessingTime.create();
          private Deserializer _deserializer;
          private byte _flags;

          private final void setWasRun() {
               this._flags |= FLG_WASRUN;
          }

          private final void setWasSet() {
               this._flags |= FLG_WASSET;
          }

          final void run(Deserializer deserializer) {
               this._flags = 0;
               this._deserializer = deserializer;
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
           * Stops after the first record, so a later duplicate in the same bytes is not seen here.
           */
          @Override
          public final void handleTime(MessageProcessingTime.Deserializer val) {
               _value.deserializeFrom(val);
               setWasSet();
               _deserializer.stop();
          }
     }

     // Reflective accessor for time. When the entity has an initialized Pojo it reads through that
     // Pojo. Otherwise it decodes only the time field from the serialized bytes, so no Pojo is
     // built.
     private static final RogTransactionalField<MessageProcessingTimeLogElement, MessageProcessingTime> _timeReflector = new RogTransactionalField<MessageProcessingTimeLogElement, MessageProcessingTime>(
          _fidTime, "time", MessageProcessingTimeLogElement.class, "time", MessageProcessingTime.class, null) {

          private final static long serialVersionUID = 1L;
          private final ThreadLocal<TimeDeserializer> _fieldDeserializer = new ThreadLocal<TimeDeserializer>();

          // One TimeDeserializer per thread, created on first use and kept, so concurrent
          // reflector calls do not share decoded state.
          private final TimeDeserializer getFieldDeserializer() {
               TimeDeserializer fieldDeserializer = _fieldDeserializer.get();
               if (fieldDeserializer == null) {
                    _fieldDeserializer.set(fieldDeserializer = new TimeDeserializer());
               }
               return fieldDeserializer;
          }

          // Returns whether time is present. On the bytes path it borrows the entity's
          // deserializer, which creates an empty block if none exists. The finally block disposes
          // that deserializer even when decoding fails.
          private final boolean resolveFieldValue(MessageProcessingTimeLogElement node) {
               if (node.hasPojo()) {
                    return node.hasTime();
               }
               final Deserializer entityDeserializer = node.deserializer(true);
               try {
                    final TimeDeserializer fieldDeserializer = getFieldDeserializer();
                    fieldDeserializer.run(entityDeserializer);
                    return fieldDeserializer.wasSet();
               } finally {
                    node.disposeDeserializer();
               }
          }

          // Must follow resolveFieldValue on the same thread. On the bytes path it returns the
          // thread's reused _value, which the next resolve on this thread overwrites.
          private final MessageProcessingTime getResolvedFieldValue(MessageProcessingTimeLogElement node) {
               if (node.hasPojo()) {
                    return node.getTime();
               }
               return getFieldDeserializer()._value;
          }

          @Override
          public final void setValue(MessageProcessingTimeLogElement node, MessageProcessingTime value) {
               if (value == null) {
                    node.clearTime();
               } else {
                    node.setTime(value);
               }
          }

          @Override
          public final boolean hasValue(MessageProcessingTimeLogElement node) {
               return this.resolveFieldValue(node);
          }

          @Override
          public final MessageProcessingTime getValue(MessageProcessingTimeLogElement node) {
               return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
          }

          // Appending time as text is not supported, so appendFieldValueTo with the single path
          // time throws.
          @Override
          public final boolean appendValueTo(MessageProcessingTimeLogElement node, XString target) {
               throw new UnsupportedOperationException();
          }
     };

     // Both capitalisations map to the same reflector. HashMap lookups are exact, so any other
     // spelling finds nothing.
     private static final HashMap<String, IRogFieldReflector<MessageProcessingTimeLogElement, ?>> _fieldReflectors;
     static {
          final HashMap<String, IRogFieldReflector<MessageProcessingTimeLogElement, ?>> _tempFieldReflectors = new HashMap<String, IRogFieldReflector<MessageProcessingTimeLogElement, ?>>(
               1);
          _tempFieldReflectors.put("Time", _timeReflector);
          _tempFieldReflectors.put("time", _timeReflector);
          _fieldReflectors = _tempFieldReflectors;
     };
     // Read once when the class loads; reset() passes it on as the disposeMembers choice.
     private static final boolean _conserveMemory = com.prilavia.config.Config.conserveMemory();
     // Per-class policy, read once, that decides whether the block, the Pojo or both are kept.
     private static final AdmRuntime.DataStoragePolicy _storagePolicy = AdmRuntime.getDataStoragePolicyForState(MessageProcessingTimeLogElement.class);
     private static final com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();
     private static final MessageProcessingTimeLogElementPoolFactory _messageProcessingTimeLogElementFactory = new MessageProcessingTimeLogElementPoolFactory();
     private static final MessageProcessingTimeLogElementPojoPoolFactory _messageProcessingTimeLogElementPojoFactory = new MessageProcessingTimeLogElementPojoPoolFactory();
     private static final MessageProcessingTimeLogElementSerializerPoolFactory _messageProcessingTimeLogElementSerializerFactory = new MessageProcessingTimeLogElementSerializerPoolFactory();
     private static final MessageProcessingTimeLogElementDeserializerPoolFactory _messageProcessingTimeLogElementDeserializerFactory = new MessageProcessingTimeLogElementDeserializerPoolFactory();
     final static UtlPool<MessageProcessingTimeLogElement> _entityPool;
     static {
          // Entity pool, created with threaded parameters and adjusted by AdmRuntime for this
          // class. Evicted entities are only counted as leaks.
          _entityPool = UtlPool
               .create("protobuf.entity", "MessageProcessingTimeLogElementProtobufEntity.-101.2", _messageProcessingTimeLogElementFactory,
                    AdmRuntime.configurePoolParams(MessageProcessingTimeLogElement.class, UtlPool.Params.create().setThreaded(true)))
               .setEvictedItemReceiver(new MessageProcessingTimeLogElementPoolEvictedItemReceiver());
     }

     final static UtlPool<Pojo> _entityPojoPool;
     static {
          // Pojo pool, with the same threaded parameters and leak accounting as the entity pool.
          _entityPojoPool = UtlPool
               .create("protobuf.entity.pojo", "MessageProcessingTimeLogElementProtobufEntityPojo.-101.2", _messageProcessingTimeLogElementPojoFactory,
                    AdmRuntime.configurePoolParams(Pojo.class, UtlPool.Params.create().setThreaded(true)))
               .setEvictedItemReceiver(new MessageProcessingTimeLogElementPojoPoolEvictedItemReceiver());
     }

     final static UtlPool<Serializer> _entitySerializerPool;
     static {
          // Serializer pool that Serializer.create draws from.
          _entitySerializerPool = UtlPool
               .create("protobuf.entity.serializer", "MessageProcessingTimeLogElementProtobufEntitySerializer.-101.2",
                    _messageProcessingTimeLogElementSerializerFactory,
                    AdmRuntime.configurePoolParams(Serializer.class, UtlPool.Params.create().setThreaded(true)))
               .setEvictedItemReceiver(new MessageProcessingTimeLogElementSerializerPoolEvictedItemReceiver());
     }

     final static UtlPool<Deserializer> _entityDeserializerPool;
     static {
          // Deserializer pool that Deserializer.create draws from.
          _entityDeserializerPool = UtlPool
               .create("protobuf.entity.deserializer", "MessageProcessingTimeLogElementProtobufEntityDeserializer.-101.2",
                    _messageProcessingTimeLogElementDeserializerFactory,
                    AdmRuntime.configurePoolParams(Deserializer.class, UtlPool.Params.create().setThreaded(true)))
               .setEvictedItemReceiver(new MessageProcessingTimeLogElementDeserializerPoolEvictedItemReceiver());
     }

     private UtlPool<MessageProcessingTimeLogElement> _pool;
     // Address of the native block that holds the encoded entity, or 0 when there is none.
     private long _serializedBuffer;
     // Count of valid encoded bytes, which can be smaller than the capacity.
     private int _serializedBufferLength;
     private int _serializedBufferCapacity;
     // The entity's own serializer, created on first use and kept until disposeSerializer.
     private Serializer _serializer;
     private Deserializer _deserializer;
     private Pojo _pojo;
     public final static MessageProcessingTimeLogElement[] EMPTY_ARRAY = new MessageProcessingTimeLogElement[0];

     // Counts the allocation as new, not as a reuse.
     MessageProcessingTimeLogElement(UUID id) {
          super((short) 133, (short) 0, (short) 2, id, true);
          _memstats.onEntityAllocated(MessageProcessingTimeLogElement.class, MemoryStats.EntityType.Entity, false);
     }

     public static MessageProcessingTimeLogElement create() {
          return EntityFactory.createMessageProcessingTimeLogElement();
     }

     public static MessageProcessingTimeLogElement create(UUID id) {
          return EntityFactory.createMessageProcessingTimeLogElement(id);
     }

     @Deprecated
     public static MessageProcessingTimeLogElement createFrom(ByteBuffer val) {
          return MessageProcessingTimeLogElement.create().deserializeFrom(val);
     }

     @Deprecated
     public static MessageProcessingTimeLogElement createFrom(byte[] val) {
          return MessageProcessingTimeLogElement.create().deserializeFromByteArray(val);
     }

     // Makes the block hold at least len bytes, with a minimum of 4, and returns its address.
     // Capacity and MemoryStats change only when the block grows. Example: with no block,
     // serializedBuffer(0) allocates 4 bytes and reports 4 as allocated.
     private final long serializedBuffer(final int len) {
          final long oldBuffer = _serializedBuffer;
          final int oldCapacity = _serializedBufferCapacity;
          final int newCapacity = Math.max(len, 4);
          _serializedBuffer = IOBuffer.ensureMemoryBlockCapacity(_serializedBuffer, _serializedBufferCapacity, newCapacity, false);
          if (newCapacity > oldCapacity) {
               if (oldBuffer != 0L) {
                    _memstats.onEntityDataDisposed(MessageProcessingTimeLogElement.class, MemoryStats.EntityType.Entity, oldCapacity, true);
               }
               _memstats.onEntityDataAllocated(MessageProcessingTimeLogElement.class, MemoryStats.EntityType.Entity, newCapacity);
               _serializedBufferCapacity = newCapacity;
          }
          return _serializedBuffer;
     }

     public final boolean hasSerializedBuffer() {
          return _serializedBuffer != 0;
     }

     @JsonIgnore
     public final long getSerializedBuffer() {
          return _serializedBuffer;
     }

     @JsonIgnore
     public final int getSerializedBufferCapacity() {
          return _serializedBufferCapacity;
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
          return getSerializedBufferLength();
     }

     // Prepares the entity's own serializer over its block and reserves at least length bytes.
     // When asked, it lets writes grow the block through this entity. The serializer starts at
     // length 0, and the entity's length changes only when done() is called.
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

     public final Serializer serializer(int minimumLength) {
          return serializer(minimumLength, true);
     }

     // Reserves 1024 bytes and lets writes grow the block.
     public final Serializer serializer() {
          return serializer(1024, true);
     }

     // Growth used while a bound serializer writes. The block at least doubles, so repeated
     // appends grow it in few steps. Example: capacity 1024 and a request for 1100 gives max(1100,
     // 2048) = 2048. MemoryStats is not updated here, unlike in serializedBuffer.
     @Override
     public final long ensureCapacity(final long addr, final int capacity) {
          if (capacity <= _serializedBufferCapacity) {
               return addr;
          }
          final int newLength = capacity <= _serializedBufferCapacity ? capacity : Math.max(capacity, _serializedBufferCapacity * 2);
          _serializedBuffer = IOBuffer.ensureMemoryBlockCapacity(_serializedBuffer, _serializedBufferCapacity, newLength, true);
          _serializedBufferCapacity = newLength;
          return _serializedBuffer;
     }

     // Points the entity's deserializer at the current block and length. With createBuffer true an
     // empty 4-byte block is made first when none exists; otherwise a missing block throws.
     public final Deserializer deserializer(boolean createBuffer) {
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

     // True only for an initialized Pojo; a Pojo reset by clear() does not count.
     public final boolean hasPojo() {
          return _pojo != null && _pojo.isInitialized();
     }

     public final boolean hasDirtyPojo() {
          return hasPojo() && _pojo.isDirty();
     }

     // Returns the Pojo, creating and decoding it on first use. Under any policy other than
     // SerializedAndPojo, creating it calls recordAsDirty. A new Pojo is filled from the block
     // when one exists and then marked clean, since it matches the bytes, and it inherits
     // read-only from the node. With onlyPojos, the codecs and block are then released and the
     // Pojo is forced dirty.
     public final Pojo pojo(boolean onlyPojos) {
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
               if (super.readOnly) {
                    _pojo.setAsReadOnly();
               }
          }
          if (onlyPojos) {
               conserveMemory(AdmRuntime.DataStoragePolicy.OnlyPojo);
          }
          return _pojo;
     }

     public final Pojo pojo() {
          // Pojo-only mode applies under OnlyPojo and SerializedOrPojo, so under those policies
          // each accessor call drops the serialized block.
          return pojo(_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo || _storagePolicy == AdmRuntime.DataStoragePolicy.SerializedOrPojo);
     }

     // Frees the block and zeroes address, length and capacity, so later calls see no block.
     // gcDisposed only changes the flag passed to MemoryStats.
     public final void disposeSerializedBuffer(boolean gcDisposed) {
          if (hasSerializedBuffer()) {
               IOBuffer.freeMemoryBlock(_serializedBuffer, _serializedBufferCapacity);
               _memstats.onEntityDataDisposed(MessageProcessingTimeLogElement.class, MemoryStats.EntityType.Entity, _serializedBufferCapacity, !gcDisposed);
               _serializedBuffer = 0;
               _serializedBufferLength = 0;
               _serializedBufferCapacity = 0;
          }
     }

     public final void disposeSerializedBuffer() {
          disposeSerializedBuffer(false);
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

     // With sync true, a dirty Pojo is written to the block before it is disposed, so its changes
     // survive; with sync false they are dropped.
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

     // Drops the forms the policy does not keep. OnlySerialized writes pending changes and frees
     // the Pojo and codecs. OnlyPojo makes sure a decoded Pojo exists, frees the block and forces
     // the Pojo dirty, because the block no longer holds its state. SerializedOrPojo frees the
     // block only when a Pojo is already initialized, then falls through to SerializedAndPojo,
     // which keeps everything.
     private final void conserveMemory(AdmRuntime.DataStoragePolicy policy) {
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
                    // pojo(false) decodes without coming back here, because only pojo(true) calls
                    // this method.
                    if (_pojo == null || !_pojo.isInitialized()) {
                         pojo(false);
                    }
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
               case SerializedAndPojo:
                    break;
          }
     }

     // Without disposal, the Pojo is reset and the block kept with its length set to 0, so the
     // memory can be reused. With disposal, both are freed. Read-only is lifted in either case.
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
          readOnly = false;
     }

     public final void clear() {
          clear(false);
     }

     @Deprecated
     public final void clearContent() {
          this.clear();
     }

     // With disposal, also releases the serializer and deserializer back to their pools.
     public final void reset(boolean disposeMembers) {
          this.clear(disposeMembers);
          if (disposeMembers) {
               disposeSerializer();
               disposeDeserializer();
          }
     }

     public final void reset() {
          reset(_conserveMemory);
     }

     // Writes through the shared EntityFactory mapper, which reaches time through getTime. Checked
     // exceptions are wrapped in RuntimeException.
     public final String serializeToRawJson() {
          final ByteArrayOutputStream baos = new ByteArrayOutputStream();
          try {
               EntityFactory.mapper.writeValue(baos, this);
               return new String(baos.toByteArray(), "utf-8");
          } catch (Exception e) {
               if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
               }
               throw new RuntimeException(e);
          }
     }

     // Appends this entity's encoded bytes to another serializer as raw content, not as a nested
     // record, and returns the byte count.
     public final int serializeTo(Serializer serializer) {
          sync();
          if (hasSerializedBuffer()) {
               serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
          }
          return _serializedBufferLength;
     }

     // Jackson updates this instance in place, setting time through setTime. Under OnlyPojo the
     // block is dropped afterwards.
     public final MessageProcessingTimeLogElement deserializeFromRawJson(final String json) {
          try {
               EntityFactory.mapper.reader().withValueToUpdate(this).readValue(json);
               if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
                    this.pojo(true);
               }
               return this;
          } catch (Exception e) {
               throw new RuntimeException(e);
          }
     }

     // Copies the deserializer's window into the entity's own block, so the source can be reused
     // afterwards. The Pojo is reset, so it is decoded again on demand.
     public final MessageProcessingTimeLogElement deserializeFrom(Deserializer deserializer) {
          if (!deserializer.isInitialized()) {
               throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
          }
          if (_pojo != null) {
               _pojo.reset();
          }
          _serializedBufferLength = 0;
          if (deserializer != null) {
               // The assignment inside the call sets the length before serializedBuffer sizes the
               // block to it.
               deserializer.getTo(serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength()), 0);
          }
          if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
               this.pojo(true);
          }
          return this;
     }

     // Syncs the source first, so its pending Pojo changes are included in the copied bytes.
     public final MessageProcessingTimeLogElement deserializeFrom(MessageProcessingTimeLogElement val) {
          val.sync();
          return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
     }

     // Frees the entity's own block, then points the entity at the buffer's memory without
     // copying. The buffer must stay alive and unchanged while the entity reads from it.
     public final MessageProcessingTimeLogElement wrap(IOBuffer buffer, int len) {
          if (_pojo != null) {
               _pojo.reset();
          }
          disposeSerializedBuffer();
          _serializedBuffer = buffer.getNativeAddress();
          _serializedBufferLength = len;
          if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
               this.pojo(true);
          }
          return this;
     }

     // Clears the copy, syncs this entity and copies its bytes into the copy. Under OnlyPojo,
     // pojo(true) on this entity then drops the block that sync has just written.
     public final void copyInto(MessageProcessingTimeLogElement copy) {
          copy.clear();
          sync();
          if (hasSerializedBuffer()) {
               copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
          }
          if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
               pojo(true);
          }
     }

     // Brings the block up to date. A dirty Pojo is encoded into a block sized by its exact
     // length, with auto-resize off, and then marked clean. With no dirty Pojo and no block, an
     // empty 4-byte block is allocated, so byte outputs get an address and a length of 0.
     public final void sync() {
          if (hasDirtyPojo()) {
               _serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
               _pojo.clearDirty();
          } else if (!hasSerializedBuffer()) {
               serializedBuffer(0);
          }
     }

     // The array length matches the synced length, so the room check in serializeTo passes.
     public final byte[] serializeToByteArray() {
          sync();
          final byte[] array = new byte[_serializedBufferLength];
          serializeTo(array, 0);
          return array;
     }

     // Throws when fewer than the encoded length of bytes remain after offset; on success it
     // returns the number of bytes copied.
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

     public final ByteBuffer serializeToByteBuffer() {
          sync();
          final ByteBuffer buffer = ByteBuffer.allocate(_serializedBufferLength);
          serializeTo(buffer);
          return buffer;
     }

     // Checks the room between position and capacity, then sets the limit to position + length
     // before IOBuffer copies the bytes.
     public final int serializeTo(ByteBuffer buffer) {
          sync();
          if (_serializedBufferLength > buffer.capacity() - buffer.position()) {
               throw new IllegalArgumentException("buffer too small");
          }
          buffer.limit(buffer.position() + _serializedBufferLength);
          if (hasSerializedBuffer()) {
               IOBuffer.getTo(_serializedBuffer, 0, buffer, _serializedBufferLength);
          }
          return _serializedBufferLength;
     }

     // Allocates an IOBuffer of exactly the encoded length and copies into it at offset 0.
     public final IOBuffer serializeToIOBuffer(boolean useNative) {
          sync();
          final IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
          serializeTo(buffer, 0);
          return buffer;
     }

     // Throws when the buffer lacks room past offset; otherwise it copies into the buffer's native
     // memory.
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

     // Extends the elastic buffer's length to offset + encoded length first, then writes into its
     // backing buffer at the elastic buffer's own offset plus offset.
     public final int serializeTo(IOElasticBuffer buffer, int offset) {
          sync();
          buffer.setLength(offset + _serializedBufferLength);
          return this.serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
     }

     public final PktPacket serializeToPacket() {
          final PktPacket packet = PktFactory.getInstance().createPacket(257);
          this.serializeTo(packet);
          return packet;
     }

     // Fills the packet body from the block and returns the byte count.
     @Override
     public final int serializeTo(final PktPacket packet) {
          sync();
          if (hasSerializedBuffer()) {
               packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
          }
          return _serializedBufferLength;
     }

     // Copies to a raw address with no room check, so the caller must have reserved the encoded
     // length.
     public final int serializeTo(long addr, int offset) {
          sync();
          if (hasSerializedBuffer()) {
               IOBuffer.copy(_serializedBuffer, 0, addr, offset, _serializedBufferLength);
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

     @Override
     public final MessageProcessingTimeLogElement deserializeFromByteArray(byte[] array) {
          return deserializeFrom(array, 0, array.length);
     }

     // Copies len bytes into the owned block. A null array gives an empty entity with length 0 and
     // leaves any existing block in place.
     @Override
     public final MessageProcessingTimeLogElement deserializeFrom(byte[] array, int offset, int len) {
          if (_pojo != null) {
               _pojo.reset();
          }
          _serializedBufferLength = array != null ? len : 0;
          if (array != null) {
               IOBuffer.putFrom(serializedBuffer(len), 0, array, offset, len);
          }
          if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
               this.pojo(true);
          }
          return this;
     }

     @Override
     public final MessageProcessingTimeLogElement deserializeFromByteBuffer(ByteBuffer buffer) {
          return deserializeFrom(buffer);
     }

     // Takes the bytes from position up to the limit, so the encoded length is buffer.remaining().
     // A null buffer gives length 0.
     @Override
     public final MessageProcessingTimeLogElement deserializeFrom(ByteBuffer buffer) {
          if (_pojo != null) {
               _pojo.reset();
          }
          _serializedBufferLength = buffer != null ? buffer.remaining() : 0;
          if (buffer != null) {
               IOBuffer.putFrom(serializedBuffer(_serializedBufferLength), 0, buffer, buffer.position(), _serializedBufferLength);
          }
          if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
               this.pojo(true);
          }
          return this;
     }

     // Copies len bytes from the buffer's native memory at offset; a null buffer gives length 0.
     @Override
     public final MessageProcessingTimeLogElement deserializeFrom(IOBuffer buffer, int offset, int len) {
          if (_pojo != null) {
               _pojo.reset();
          }

          _serializedBufferLength = buffer != null ? len : 0;
          if (buffer != null) {
               IOBuffer.copy(buffer.getNativeAddress(), offset, serializedBuffer(len), 0, len);
          }
          if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
               this.pojo(true);
          }
          return this;
     }

     // Maps the offset onto the backing buffer by adding the elastic buffer's own offset.
     @Override
     public final MessageProcessingTimeLogElement deserializeFrom(IOElasticBuffer buffer, int offset, int len) {
          return this.deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len);
     }

     @Override
     public final MessageProcessingTimeLogElement deserializeFromPacket(PktPacket packet) {
          return deserializeFrom(packet);
     }

     // Disposes the packet in every case, also when decoding fails, so the caller must not use it
     // afterwards. Any exception is wrapped in RuntimeException.
     @Override
     public final MessageProcessingTimeLogElement deserializeFrom(PktPacket packet) {
          try {
               final IOElasticBuffer buffer = packet.getBody().getBuffer();
               return deserializeFrom(buffer, 0, buffer.getLength());
          } catch (Exception e) {
               throw new RuntimeException(e);
          } finally {
               packet.dispose();
          }
     }

     // Copies len bytes from addr + offset into a block sized to len.
     @Override
     public final MessageProcessingTimeLogElement deserializeFrom(long addr, int offset, int len) {
          if (_pojo != null) {
               _pojo.reset();
          }
          _serializedBufferLength = len;
          IOBuffer.copy(addr, offset, serializedBuffer(len), 0, len);
          if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
               this.pojo(true);
          }
          return this;
     }

     @Deprecated
     public final MessageProcessingTimeLogElement deserializeFromNative(long addr, int offset, int len) {
          return deserializeFrom(addr, offset, len);
     }

     @Override
     public final MessageProcessingTimeLogElement deserializeFromJson(String json) {
          deserializeFromRawJson(json);
          return this;
     }

     // Reports false whether or not a pool is set.
     protected final boolean isPooled() {
          return false;
     }

     public boolean needsSync() {
          return false;
     }

     // True for a reflector key, or for any path that UtlReflection resolves on message.
     public final boolean fieldExists(Object message, String name) {
          if (name == null) {
               throw new IllegalArgumentException("name cannot be null");
          }
          return (_fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name));
     }

     // Reflector keys are reflectable. Other names are judged by the unwrapped return type found
     // on message's class: arrays and unresolved names are rejected, while enums, primitives,
     // Date, Currency, String and XString subtypes are accepted.
     public final boolean isFieldReflectable(Object message, String name) {
          if (name == null) {
               throw new IllegalArgumentException("name cannot be null");
          }
          if (_fieldReflectors.containsKey(name)) {
               return true;
          }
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
          return false;
     }

     public final String getFieldValueAsString(Object message, String name) {
          if (name == null) {
               throw new IllegalArgumentException("name cannot be null");
          }
          return this.getFieldValueAsString(message, name.split("\\."));
     }

     // A dotted path with several parts is resolved by UtlReflection on this entity, not on
     // message. A single part goes through the reflector and gives null when the field is absent
     // or the name unknown.
     public final String getFieldValueAsString(Object message, String[] pathComponents) {
          if (pathComponents == null || pathComponents.length == 0) {
               throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
          }
          if (pathComponents.length != 1) {
               final Object object = UtlReflection.getProperty(this, 0, pathComponents);
               return object == null ? null : String.valueOf(object);
          }
          final IRogFieldReflector<MessageProcessingTimeLogElement, ?> reflector = _fieldReflectors.get(pathComponents[0]);
          if (reflector != null) {
               final Object val = reflector.getValue(this);
               if (val != null) {
                    return val.toString();
               }
               return null;
          }
          return null;
     }

     public final XString getFieldValueAsRawString(Object message, String name) {
          if (name == null) {
               throw new IllegalArgumentException("name cannot be null");
          }
          return this.getFieldValueAsRawString(message, name.split("\\."));
     }

     // Same lookup as the String version, with the result wrapped in a new XString.
     public final XString getFieldValueAsRawString(Object message, String[] pathComponents) {
          if (pathComponents == null || pathComponents.length == 0) {
               throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
          }
          if (pathComponents.length != 1) {
               final Object object = UtlReflection.getProperty(this, 0, pathComponents);
               return object == null ? null : XString.create(object.toString());
          }
          final IRogFieldReflector<MessageProcessingTimeLogElement, ?> reflector = _fieldReflectors.get(pathComponents[0]);
          if (reflector != null) {
               final Object val = reflector.getValue(this);
               if (val != null) {
                    return XString.create(val.toString());
               }
               return null;
          }
          return null;
     }

     public final boolean appendFieldValueTo(Object message, String name, XString target) {
          if (name == null) {
               throw new IllegalArgumentException("name cannot be null");
          }
          return this.appendFieldValueTo(message, name.split("\\."), target);
     }

     // A multi-part path appends the resolved object's text and returns true, or returns false
     // when it resolves to null. A single part is delegated to the reflector.
     public final boolean appendFieldValueTo(Object node, String[] pathComponents, XString target) {
          if (pathComponents == null || pathComponents.length == 0) {
               throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
          }
          if (pathComponents.length != 1) {
               final Object object = UtlReflection.getProperty(this, 0, pathComponents);
               if (object == null) {
                    return false;
               }
               target.append(object.toString());
               return true;
          }
          final IRogFieldReflector<MessageProcessingTimeLogElement, ?> reflector = _fieldReflectors.get(pathComponents[0]);
          if (reflector != null) {
               return reflector.appendValueTo(this, target);
          }
          return false;
     }

     @Override
     public final IStoreObject.EncodingType getContentEncodingType() {
          return IStoreObject.EncodingType.Protobuf;
     }

     public final PktPacket serialize() {
          return serializeToPacket();
     }

     @Override
     public final MessageProcessingTimeLogElement deserialize(PktPacket packet) {
          return deserializeFromPacket(packet);
     }

     // Ids other than _fidTime are passed to the RogNode base.
     public final IStoreObject setFieldValue(int id, Object val) {
          boolean processed = false;
          switch (id) {
               case _fidTime:
                    processed = true;
                    break;
          }
          if (!processed) {
               super.setFieldValue(id, val);
          }
          return this;
     }

     protected final int getLastFid() {
          return _fidTime;
     }

     // Reads time through getTime, so visiting can create and decode the Pojo.
     protected final void visitFields(RogGraphVisitor visitor) {
          visitField(visitor, "time", this.getTime());
     }

     // Passes the flag to an existing Pojo; a Pojo created later picks it up in pojo().
     @Override
     public final void setAsReadOnly() {
          super.setAsReadOnly();
          if (_pojo != null) {
               _pojo.setAsReadOnly();
          }
     }

     // SerializedAndPojo is mapped to OnlySerialized, so a node that normally keeps both forms can
     // shed its Pojo on request. Other policies are applied as they are.
     public final void saveMemory() {
          conserveMemory(_storagePolicy == AdmRuntime.DataStoragePolicy.SerializedAndPojo
               ? AdmRuntime.DataStoragePolicy.OnlySerialized : _storagePolicy);
     }

     // super.dispose returns the remaining count. Below zero, with a pool set, the entity was
     // already disposed. Exactly zero returns it to the pool and counts the disposal. Above zero
     // it stays in use.
     @Override
     public int dispose() {
          final int count = super.dispose();
          if (count < 0 && _pool != null) {
               throw new IllegalStateException("attempt to dispose an already disposed entity");
          }
          if (count == 0 && _pool != null) {
               _pool.put(this);
               _memstats.onEntityDisposed(MessageProcessingTimeLogElement.class, MemoryStats.EntityType.Entity, true);
          }
          return count;
     }

     // Counts the revived entity as a reused allocation.
     @Override
     public void undispose(UUID id) {
          super.undispose(id);
          _memstats.onEntityAllocated(MessageProcessingTimeLogElement.class, MemoryStats.EntityType.Entity, true);
     }

     // The wire field number written in the tag and matched in Deserializer.run.
     public final static int getTimeFieldId() {
          return 32752;
     }

     // Records the change together with the old value for the transactional field before storing
     // the new one. Reading the old value goes through pojo(), so the Pojo exists before the
     // write.
     @Override
     @JsonProperty("time")
     public final void setTime(MessageProcessingTime val) {
          if (readOnly) {
               throw new IllegalStateException("node is read only");
          }
          this.recordFieldUpdate(_timeReflector, this.getTime(), val);
          this.pojo().setTime(val);
     }

     // Records the change the same way, then lends the value to the Pojo, which calls acquire on
     // it.
     @Override
     public final void lendTime(MessageProcessingTime val) {
          if (readOnly) {
               throw new IllegalStateException("node is read only");
          }
          this.recordFieldUpdate(_timeReflector, this.getTime(), val);
          this.pojo().lendTime(val);
     }

     // Jackson serialises this getter and leaves time out of JSON when it is null.
     @Override
     @JsonProperty("time")
     @JsonInclude(JsonInclude.Include.NON_NULL)
     public final MessageProcessingTime getTime() {
          return this.pojo().getTime();
     }

     @Override
     @JsonIgnore
     public final void getTimeTo(MessageProcessingTime to) {
          this.pojo().getTimeTo(to);
     }

     // Calls acquire on the held value and returns it; the field keeps its value.
     @Override
     public final MessageProcessingTime takeTime() {
          return this.pojo().takeTime();
     }

     @Override
     public final boolean hasTime() {
          return this.pojo().hasTime();
     }

     @Override
     public final void clearTime() {
          this.pojo().clearTime();
     }

     // Only single-part names are supported, so a dotted name throws; an unknown name returns
     // null.
     public final static <T> IRogFieldReflector<MessageProcessingTimeLogElement, T> getFieldReflector(String name) {
          if (name == null) {
               throw new IllegalArgumentException("name cannot be null");
          }
          return MessageProcessingTimeLogElement.getFieldReflector(name.split("\\."));
     }

     @SuppressWarnings("unchecked")
     public final static <T> IRogFieldReflector<MessageProcessingTimeLogElement, T> getFieldReflector(String[] pathComponents) {
          if (pathComponents == null || pathComponents.length == 0) {
               throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
          }
          if (pathComponents.length != 1) {
               throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
          }
          return (IRogFieldReflector<MessageProcessingTimeLogElement, T>) _fieldReflectors.get(pathComponents[0]);
     }


     // Looks up the exact name without splitting on dots and returns null for unknown names.
     public final Object getQueryFieldValue(String name) {
          if (name == null) {
               throw new IllegalArgumentException("name cannot be null");
          }
          final IRogFieldReflector<MessageProcessingTimeLogElement, ?> reflector = MessageProcessingTimeLogElement._fieldReflectors.get(name);
          if (reflector != null) {
               return reflector.getValue(this);
          }
          return null;
     }

     // Resets the content; the configured conserve-memory setting decides whether members are
     // freed.
     @Override
     public final MessageProcessingTimeLogElement init() {
          this.reset();
          return this;
     }

     @Override
     public final MessageProcessingTimeLogElement setPool(com.prilavia.util.UtlPool<MessageProcessingTimeLogElement> pool) {
          this._pool = pool;
          return this;
     }

     public final com.prilavia.util.UtlPool<MessageProcessingTimeLogElement> getPool() {
          return this._pool;
     }

     // Uses a new mapper with auto-detection turned off, so only annotated members are written,
     // and with dates in GMT. With metadata, the payload is wrapped; without indentation the
     // output is {"metadata":M, "data": P}, where M and P are the metadata and payload and the
     // given names replace the defaults when not null.
     @Override
     public final String toJsonString(boolean includeMetadata, String metadataObjectName, String payloadObjectName) {
          final ObjectMapper mapper = new ObjectMapper();
          // Indentation comes from the nv.indent.json setting, which defaults to false, and it
          // also decides the separators in the metadata wrapper.
          final boolean indent = com.prilavia.config.Config.getValue("nv.indent.json", false);
          mapper.configure(MapperFeature.USE_ANNOTATIONS, true).configure(MapperFeature.AUTO_DETECT_GETTERS, false).configure(
               MapperFeature.AUTO_DETECT_IS_GETTERS, false).configure(MapperFeature.AUTO_DETECT_FIELDS, false).configure(MapperFeature.AUTO_DETECT_SETTERS,
                    false).configure(MapperFeature.AUTO_DETECT_CREATORS, false).configure(MapperFeature.USE_GETTERS_AS_SETTERS, true).configure(
                         SerializationFeature.FAIL_ON_EMPTY_BEANS, false).configure(SerializationFeature.INDENT_OUTPUT, indent);
          final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
          dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
          mapper.setDateFormat(dateFormat);
          final ByteArrayOutputStream baos = new ByteArrayOutputStream();
          try {
               if (includeMetadata) {
                    final StringBuffer sb = new StringBuffer();
                    sb.append("{\"").append(metadataObjectName != null ? metadataObjectName : "metadata").append("\":");
                    sb.append(this.metadataToJsonString()).append(",");
                    sb.append(indent ? "\n" : " ");
                    sb.append("\"").append(payloadObjectName != null ? payloadObjectName : "data").append("\":");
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
                    throw (RuntimeException) e;
               }
               throw new RuntimeException(e);
          }
     }

     public final String toJsonString() {
          return toJsonString(false, null, null);
     }

     // Appends the base description, then {Time=...} when time is present or {} otherwise. The
     // counter c would place commas between several fields.
     @Override
     public final String toString() {
          final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
          dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
          final StringBuilder builder = new StringBuilder();
          builder.append(super.toString());
          builder.append(" {");
          int c = 0;
          if (hasTime()) {
               builder.append((0 == c++) ? "" : ",");
               builder.append("Time=").append(getTime());
          }
          builder.append("}");
          return builder.toString();
     }

}
