/*
 * Holds an alert's eight optional fields in up to two forms: a protobuf-tagged byte buffer and a
 * lazily built Pojo with one presence bit per field. Every field accessor goes through pojo(),
 * which decodes the buffer on first use, and sync() re-encodes a dirty Pojo through a Serializer
 * before bytes are copied out. Deserializer walks the buffer and feeds a Callback; the Pojo uses
 * it, and so do the one-field scanners behind the reflectors, which read bytes directly when no
 * Pojo exists. Entities, Pojos, serializers and deserializers come from threaded pools that report
 * to MemoryStats, and the class-wide storage policy decides which form is kept.
 */
package com.prilavia.service.messages;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.config.Config;
import com.prilavia.io.IOBuffer;
import com.prilavia.io.IOElasticBuffer;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.memory.MemoryStats;
import com.prilavia.ods.IStoreObject;
import com.prilavia.ods.IStoreObject.EncodingType;
import com.prilavia.pkt.PktFactory;
import com.prilavia.pkt.PktPacket;
import com.prilavia.rog.impl.RogGraphVisitor;
import com.prilavia.util.UtlPool;

import java.io.ByteArrayOutputStream;
import java.time.Instant;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;

@AdmGenerated(encoding = "protobuf", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 579)", date = "2/13/25 9:50 PM", buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding")
@AdmFactoryInfo(factoryClass = MessageFactory.class, vfid = 132, ofid = 132, typeId = 7)
@JsonPropertyOrder({"timestamp","severity","header","agentInfo","classifier","desc","stackTrace","headline"})
public final class AlertRequest extends com.prilavia.rog.impl.RogNode implements com.prilavia.service.messages.IAlertRequest, com.prilavia.io.IIOBufferBackedEntity, com.prilavia.rog.IRogJsonizable, com.prilavia.sma.MessageReflector, com.prilavia.query.impl.index.IdxMappable, UtlPool.Item<AlertRequest>, AdmRuntime.BufferSizer {

// Reusable argument object handed to the entity pool. It carries the UUID the new entity should
// get. init() resets wasCreated to false, and only the pool factory sets it to true, so after a
// pool get the caller can tell a freshly constructed entity from a recycled one.
static final class AlertRequestPoolFactoryItemCreateArgument {
com.eaio.uuid.UUID id;
boolean wasCreated;
AlertRequestPoolFactoryItemCreateArgument init(final com.eaio.uuid.UUID id) {
this.id = id;
this.wasCreated = false;
return this;
}
}

// Builds entities for _entityPool. The untyped argument must be an
// AlertRequestPoolFactoryItemCreateArgument; anything else fails the cast with a
// ClassCastException, and a null argument fails when wasCreated is set.
private static final class AlertRequestPoolFactory implements UtlPool.Factory<AlertRequest> {
public final AlertRequest createItem(final Object arg) {
// The cast and the wasCreated flag are the only link back to the caller, because createItem
// returns just the new entity.
final AlertRequestPoolFactoryItemCreateArgument specificArgs = (AlertRequestPoolFactoryItemCreateArgument)arg;
specificArgs.wasCreated = true;
return new AlertRequest(specificArgs.id);
}
public final AlertRequest[] createItemArray(final int size) { return new AlertRequest[size]; }
}

// Receives entities the pool evicts and only records them as leaked in MemoryStats. It does not
// dispose or reuse them.
private static final class AlertRequestPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<AlertRequest> {
public final void process(final AlertRequest evictedItem) {
_memstats.onEntityLeaked(AlertRequest.class, MemoryStats.EntityType.Message);
}
}

// Pojo instances need no constructor argument, so the argument passed by Pojo.create() (null) is
// ignored here.
private static final class AlertRequestPojoPoolFactory implements UtlPool.Factory<Pojo> {
public final Pojo createItem(final Object arg) { return new Pojo(); }
public final Pojo[] createItemArray(final int size) { return new Pojo[size]; }
}

private static final class AlertRequestPojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo> {
public final void process(final Pojo evictedItem) {
_memstats.onEntityPojoLeaked(AlertRequest.class, MemoryStats.EntityType.Message);
}
}

// Like the Pojo factory, this ignores its argument; Serializer.create() passes null.
private static final class AlertRequestSerializerPoolFactory implements UtlPool.Factory<Serializer> {
public final Serializer createItem(final Object arg) { return new Serializer(); }
public final Serializer[] createItemArray(final int size) { return new Serializer[size]; }
}

private static final class AlertRequestSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Serializer> {
public final void process(final Serializer evictedItem) {
_memstats.onEntitySerializerLeaked(AlertRequest.class, MemoryStats.EntityType.Message);
}
}

// Deserializers are likewise built with no argument; their state comes entirely from a later
// init() call.
private static final class AlertRequestDeserializerPoolFactory implements UtlPool.Factory<Deserializer> {
public final Deserializer createItem(final Object arg) { return new Deserializer(); }
public final Deserializer[] createItemArray(final int size) { return new Deserializer[size]; }
}

private static final class AlertRequestDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Deserializer> {
public final void process(final Deserializer evictedItem) {
_memstats.onEntityDeserializerLeaked(AlertRequest.class, MemoryStats.EntityType.Message);
}
}

// Append-only writer into native memory at _addr, where _len is both the write position and the
// total bytes written. Each field method writes a varint tag (field number times 8 plus the wire
// type), then a length prefix for string and nested fields, then the payload. With a sizer set,
// capacity is grown before every write; without one, the caller must have reserved enough room.
// Usage is init(...), any number of field calls in any order, then done().
public final static class Serializer implements UtlPool.Item<Serializer>, AdmRuntime.BufferSizer {

private final MessageHeader.Serializer _headerSerializer = MessageHeader.Serializer.create(true);
private final AgentInfo.Serializer _agentInfoSerializer = AgentInfo.Serializer.create(true);
/**
 * Set by the constructor and cleared in dispose(), so a pooled serializer that still has it was
 * never used before; create() reports !isCreated() to MemoryStats as the "reused" flag.
 */
private static final byte FLG_CREATED = 0x01;
/**
 * Set when dispose() returns the serializer to its pool and cleared again by create(). It marks an
 * instance that is sitting in the pool.
 */
private static final byte FLG_POOLED = 0x02;
/**
 * Private serializers skip the MemoryStats calls in both create() and dispose(). Callers that pass
 * pvt=true therefore leave no trace in the allocation counts.
 */
private static final byte FLG_PRIVATE = 0x04;
private final static MemoryStats _memstats = MemoryStats.getInstance();

/**
 * Set only by init(AlertRequest). When set, done() writes the final length back into that entity,
 * so its serialized length matches what was written.
 */
private AlertRequest _entity;
private int _len;
/**
 * Zero means uninitialized, and every public writer and reader throws IllegalStateException in
 * that state. A sizer may replace this address when it grows the target buffer.
 */
private long _addr;
/**
 * When non-null, this is asked for more room before each write and returns the possibly moved
 * buffer address. dispose() clears it so a recycled serializer cannot grow the buffer of its
 * previous entity.
 */
private AdmRuntime.BufferSizer _sizer;
private UtlPool<Serializer> _pool;
private byte _flags;

/**
 * Only the pool factory calls this constructor. Marking the instance as created lets the first
 * create() report it as a fresh allocation rather than a reuse.
 */
Serializer() { setCreated(); }

/**
 * Takes an instance from the shared threaded pool, passing no creation argument. The private flag
 * is set or cleared on every call because a pooled instance keeps the flags of its last user.
 */
public static final Serializer create(final boolean pvt) {
Serializer serializer = _entitySerializerPool.get(null);
if (pvt) {
serializer.setPrivate();
} else {
serializer.clearPrivate();
// The last argument is true only for an instance that dispose() has cleared, so MemoryStats can
// separate reuse from fresh construction.
_memstats.onEntitySerializerAllocated(AlertRequest.class, MemoryStats.EntityType.Message, !serializer.isCreated());
}
// The instance is now owned by the caller and no longer counts as sitting in the pool.
return serializer.clearPooled();
}
public static final Serializer create() { return create(false); }

private final Serializer setCreated() { _flags |= FLG_CREATED; return this; }
private final boolean isCreated() { return (_flags & FLG_CREATED) != 0; }
private final Serializer clearCreated() { _flags &= ~FLG_CREATED; return this; }

private final Serializer setPooled() { _flags |= FLG_POOLED; return this; }
private final boolean isPooled() { return (_flags & FLG_POOLED) != 0; }
private final Serializer clearPooled() { _flags &= ~FLG_POOLED; return this; }

private final Serializer setPrivate() { _flags |= FLG_PRIVATE; return this; }
private final boolean isPrivate() { return (_flags & FLG_PRIVATE) != 0; }
private final Serializer clearPrivate() { _flags &= ~FLG_PRIVATE; return this; }

/**
 * Does nothing without a sizer. With one, the new address replaces _addr, because growing may move
 * the buffer and later writes must go to the new memory.
 */
private final void ensureCapacity(int val) {
if (_sizer != null) {
_addr = _sizer.ensureCapacity(_addr, val);
}
}

/**
 * Binds the serializer to an entity's own serialized buffer and starts writing at offset 0, so
 * anything already in that buffer is overwritten rather than appended to.
 */
final Serializer init(AlertRequest entity) {
// init(buffer, 0) resets _entity to null, so the entity must be assigned after this call or done()
// would not update it.
init(entity.getSerializedBuffer(), 0);
// Must stay after the init call above, for the same reason.
_entity = entity;
return this;
}

/**
 * len is the number of bytes already present at addr, and the next field is appended after them.
 * Clearing _entity detaches the serializer from any entity it served before, so done() will not
 * touch that entity.
 */
public final Serializer init(final long addr, final int len) {
_entity = null;
_len = len;
_addr = addr;
return this;
}
/**
 * The native address is taken once here. If the IOBuffer is reallocated later without a sizer,
 * this serializer keeps writing to the old address.
 */
public final Serializer init(final IOBuffer buffer, final int len) { return init(buffer.getNativeAddress(), len); }
public final Serializer init(final IOBuffer buffer) { return init(buffer.getNativeAddress(), 0); }

public final Serializer setSizer(final AdmRuntime.BufferSizer sizer) { _sizer = sizer; return this; }
public final boolean hasSizer() { return _sizer != null; }

public final boolean isInitialized() { return _addr != 0; }

/**
 * Returns the bytes written so far, including any prefix supplied through init's len argument.
 */
public final int getSerializedLength() {
if (!isInitialized()) throw new IllegalStateException("not initialized");
return _len;
}

/**
 * The space check uses getLength() of the target, not its capacity. For example, a target of
 * length 100 with offset 90 accepts at most 10 bytes, and writing 11 throws
 * IllegalArgumentException.
 */
public final void getTo(IOBuffer buffer, int offset) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
// The copy only happens after this check, so a too-short target is left untouched.
if (buffer.getLength()-offset < _len) throw new IllegalArgumentException("not enough space in supplied buffer");
buffer.putFrom(offset, _addr, 0, _len);
}

/**
 * Copies without any bounds check and returns the byte count. That lets a caller advance its own
 * position, the way the nested header and agentInfo writers add getTo's result to their _len.
 */
public final int getTo(long addr, int offset) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
com.prilavia.io.IOBuffer.copy(_addr, 0, addr, offset, _len);
return _len;
}

/**
 * Appends raw bytes with no tag or length prefix. The caller must supply whole, already encoded
 * fields for the result to stay decodable.
 */
public final void putFrom(IOBuffer buffer, int offset, int len) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
// Growth is requested for the total needed (_len+len), not just the increment.
if (hasSizer()) ensureCapacity(_len+len);
buffer.getTo(offset, _addr, _len, len);
_len += len;
}

public final void putFrom(long addr, int offset, int len) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (hasSizer()) ensureCapacity(_len+len);
com.prilavia.io.IOBuffer.copy(addr, offset, _addr, _len, len);
_len += len;
}


/**
 * Writes the timestamp as wire type 0. Tag 262000 is 32750 * 8 + 0, and the value follows as a
 * 64-bit varint. A primitive has no null case, so 0 is written like any other value, and calling
 * this twice writes the field twice.
 */
public final AlertRequest.Serializer timestamp(final long val) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
// primitiveFieldSerializedLength sizes the tag plus the varint value together, so one capacity
// check covers both writes below.
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.primitiveFieldSerializedLength(32750, val));
// putVarint32 returns the number of bytes it wrote. Adding that to _len moves the position past
// the tag before the value is written.
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 262000);
// Example: a value of 5 fits one varint byte, and the tag 262000 takes three at seven bits per
// byte, so the field adds four bytes to _len.
_len += com.prilavia.io.IOBuffer.putVarint64(_addr, _len, val);
return this;
}

/**
 * A null severity writes nothing, so the field stays absent in the output. Otherwise the enum's
 * numeric val is written as a varint under tag 261968, which is 32746 * 8 + 0.
 */
public final AlertRequest.Serializer severity(final AlertSeverity val) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
// This early return is the only way to leave severity out once the method is called; there is no
// encoding for an explicit null.
if (val == null) return this;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.primitiveFieldSerializedLength(32746, val.val));
// The tag and the value are separate varints, and each one advances _len by its own byte count.
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 261968);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, val.val);
return this;
}

/**
 * Writes an embedded MessageHeader as wire type 2. Tag 262018 is 32752 * 8 + 2, followed by the
 * nested byte length and then the nested bytes.
 */
public final AlertRequest.Serializer header(final MessageHeader val) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null) return this;
// Syncing first brings the nested entity's serialized buffer up to date with any pending Pojo
// edits. The length read next must be taken after this call, or it could describe stale bytes.
val.sync();
// This single length is used for the capacity check, the length prefix and the final advance of
// _len, so all three agree.
final int serializedEntityLength = val.getSerializedBufferLength();
// varlenFieldSerializedLength accounts for the tag, the length-prefix varint and the payload in
// one figure.
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32752, serializedEntityLength));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 262018);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, serializedEntityLength);
// serializeTo copies the nested bytes but returns nothing that is used here. _len is advanced
// explicitly on the next line.
val.serializeTo(_addr, _len);
_len += serializedEntityLength;
return this;
}

/**
 * Copies bytes that another header serializer has already produced. Its getSerializedLength()
 * becomes the length prefix, and its getTo() returns the bytes copied, which advances _len.
 */
public final AlertRequest.Serializer header(final MessageHeader.Serializer val) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null) return this;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength()));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 262018);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
// The nested serializer is not reset or disposed here, so it can still be reused or disposed by
// its owner.
_len += val.getTo(_addr, _len);
return this;
}

/**
 * Re-emits a header straight from a deserializer's view of existing bytes, without decoding it
 * into a MessageHeader first.
 */
public final AlertRequest.Serializer header(final MessageHeader.Deserializer val) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null) return this;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength()));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 262018);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
_len += val.getTo(_addr, _len);
return this;
}

/**
 * Writes a header from a raw slice. A null buffer is allowed only with offset 0 and len 0; that
 * writes the tag and a zero length, so the field is present but its content is empty.
 */
public final AlertRequest.Serializer header(final com.prilavia.io.IOBuffer val, final int offset, final int len) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
// Example: (null, 0, 5) throws IllegalArgumentException before anything is written, because a null
// source cannot supply five bytes.
if (val == null && (offset > 0 || len > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32752, len));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 262018);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, len);
// With a null source only the tag and a zero length were written; the _len += len that follows
// then adds 0.
if (val != null) {
val.getTo(offset, _addr, _len, len);
}
_len += len;
return this;
}

/**
 * Same contract as the IOBuffer form, with address 0 standing in the place of a null buffer.
 */
public final AlertRequest.Serializer header(final long addr, final int offset, final int len) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (addr == 0 && (offset > 0 || len > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32752, len));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 262018);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, len);
if (addr != 0) {
com.prilavia.io.IOBuffer.copy(addr, offset, _addr, _len, len);
}
_len += len;
return this;
}

/**
 * Embedded AgentInfo uses tag 262010, which is 32751 * 8 + 2. As with header, the nested entity is
 * synced before its length is read.
 */
public final AlertRequest.Serializer agentInfo(final AgentInfo val) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null) return this;
val.sync();
final int serializedEntityLength = val.getSerializedBufferLength();
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32751, serializedEntityLength));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 262010);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, serializedEntityLength);
val.serializeTo(_addr, _len);
_len += serializedEntityLength;
return this;
}

/**
 * Copies bytes already produced by an AgentInfo serializer, using its length as the prefix.
 */
public final AlertRequest.Serializer agentInfo(final AgentInfo.Serializer val) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null) return this;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32751, val.getSerializedLength()));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 262010);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
_len += val.getTo(_addr, _len);
return this;
}

public final AlertRequest.Serializer agentInfo(final AgentInfo.Deserializer val) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null) return this;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32751, val.getSerializedLength()));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 262010);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
_len += val.getTo(_addr, _len);
return this;
}

/**
 * As with the raw header writer, a null buffer is allowed only with offset and len both zero, and
 * it yields a present but empty agentInfo field.
 */
public final AlertRequest.Serializer agentInfo(final com.prilavia.io.IOBuffer val, final int offset, final int len) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null && (offset > 0 || len > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32751, len));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 262010);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, len);
if (val != null) {
val.getTo(offset, _addr, _len, len);
}
_len += len;
return this;
}

public final AlertRequest.Serializer agentInfo(final long addr, final int offset, final int len) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (addr == 0 && (offset > 0 || len > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32751, len));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 262010);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, len);
if (addr != 0) {
com.prilavia.io.IOBuffer.copy(addr, offset, _addr, _len, len);
}
_len += len;
return this;
}

/**
 * A null string writes nothing. Otherwise the text is written as length-delimited UTF-8.
 */
public final AlertRequest.Serializer classifier(final String val) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null) return this;
// The prefix must count UTF-8 bytes, not chars. For example, "é" is one char but two bytes, so its
// prefix is 2. Encoding once here also sizes the capacity check.
final int utf8Length = val.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32749, utf8Length));
// Tag 261994 is 32749 * 8 + 2. The length prefix written next is the UTF-8 byte count, and the
// UTF-8 bytes follow it.
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 261994);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, utf8Length);
_len += com.prilavia.io.IOBuffer.putUTF8CharSequence(_addr, _len, val);
return this;
}

/**
 * Only a null reference, or an XString whose isNull() is true, is skipped. Any other value is
 * written with its serializedLength() as the prefix and copied by getTo, which also returns the
 * byte count used to advance _len.
 */
public final AlertRequest.Serializer classifier(final XString val) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
// Checking isNull() here keeps an XString in its null state from producing an empty but present
// field.
if (val == null || val.isNull()) return this;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32749, val.serializedLength()));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 261994);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, val.serializedLength());
_len += val.getTo(_addr, _len);
return this;
}

/**
 * The bytes go out as they are, with no UTF-8 check. A null array writes nothing.
 */
public final AlertRequest.Serializer classifier(final byte[] val, final int offset, final int len) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null) return this;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32749, len));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 261994);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, len);
// putFrom does not return a count, so _len is advanced by len explicitly on the next line.
com.prilavia.io.IOBuffer.putFrom(_addr, _len, val, offset, len);
_len += len;
return this;
}

public final AlertRequest.Serializer classifier(final byte[] val) { return classifier(val, 0, val.length); }

/**
 * Copies an encoded string straight from a deserializer view. Its serializedLength() is used both
 * as the prefix and in the capacity check.
 */
public final AlertRequest.Serializer classifier(final XStringDeserializer val) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null) return this;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32749, val.serializedLength()));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 261994);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, val.serializedLength());
_len += val.getTo(_addr, _len);
return this;
}

/**
 * A null IOBuffer skips the field. That differs from the raw header and agentInfo writers, where a
 * null buffer with zero length still writes an empty field.
 */
public final AlertRequest.Serializer classifier(final com.prilavia.io.IOBuffer val, final int offset, final int len) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
// Unlike the header form, a null here never raises an exception, whatever offset and len are.
if (val == null) return this;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32749, len));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 261994);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, len);
val.getTo(offset, _addr, _len, len);
_len += len;
return this;
}

/**
 * desc follows the same five input forms as classifier, with field 32748.
 */
public final AlertRequest.Serializer desc(final String val) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null) return this;
final int utf8Length = val.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32748, utf8Length));
// Tag 261986 is 32748 * 8 + 2, so desc is length-delimited like every string field here.
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 261986);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, utf8Length);
_len += com.prilavia.io.IOBuffer.putUTF8CharSequence(_addr, _len, val);
return this;
}

/**
 * As with classifier, a null or isNull() XString leaves desc out.
 */
public final AlertRequest.Serializer desc(final XString val) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null || val.isNull()) return this;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32748, val.serializedLength()));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 261986);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, val.serializedLength());
_len += val.getTo(_addr, _len);
return this;
}

public final AlertRequest.Serializer desc(final byte[] val, final int offset, final int len) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null) return this;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32748, len));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 261986);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, len);
com.prilavia.io.IOBuffer.putFrom(_addr, _len, val, offset, len);
_len += len;
return this;
}

public final AlertRequest.Serializer desc(final byte[] val) { return desc(val, 0, val.length); }

public final AlertRequest.Serializer desc(final XStringDeserializer val) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null) return this;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32748, val.serializedLength()));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 261986);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, val.serializedLength());
_len += val.getTo(_addr, _len);
return this;
}

public final AlertRequest.Serializer desc(final com.prilavia.io.IOBuffer val, final int offset, final int len) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null) return this;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32748, len));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 261986);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, len);
val.getTo(offset, _addr, _len, len);
_len += len;
return this;
}

/**
 * stackTrace uses the same encoding with field 32747.
 */
public final AlertRequest.Serializer stackTrace(final String val) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null) return this;
final int utf8Length = val.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32747, utf8Length));
// Tag 261978 is 32747 * 8 + 2.
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 261978);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, utf8Length);
_len += com.prilavia.io.IOBuffer.putUTF8CharSequence(_addr, _len, val);
return this;
}

public final AlertRequest.Serializer stackTrace(final XString val) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null || val.isNull()) return this;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32747, val.serializedLength()));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 261978);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, val.serializedLength());
_len += val.getTo(_addr, _len);
return this;
}

public final AlertRequest.Serializer stackTrace(final byte[] val, final int offset, final int len) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null) return this;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32747, len));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 261978);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, len);
com.prilavia.io.IOBuffer.putFrom(_addr, _len, val, offset, len);
_len += len;
return this;
}

public final AlertRequest.Serializer stackTrace(final byte[] val) { return stackTrace(val, 0, val.length); }

public final AlertRequest.Serializer stackTrace(final XStringDeserializer val) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null) return this;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32747, val.serializedLength()));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 261978);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, val.serializedLength());
_len += val.getTo(_addr, _len);
return this;
}

public final AlertRequest.Serializer stackTrace(final com.prilavia.io.IOBuffer val, final int offset, final int len) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null) return this;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32747, len));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 261978);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, len);
val.getTo(offset, _addr, _len, len);
_len += len;
return this;
}

/**
 * headline uses the same encoding with field 32745.
 */
public final AlertRequest.Serializer headline(final String val) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null) return this;
final int utf8Length = val.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32745, utf8Length));
// Tag 261962 is 32745 * 8 + 2.
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 261962);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, utf8Length);
_len += com.prilavia.io.IOBuffer.putUTF8CharSequence(_addr, _len, val);
return this;
}

public final AlertRequest.Serializer headline(final XString val) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null || val.isNull()) return this;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32745, val.serializedLength()));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 261962);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, val.serializedLength());
_len += val.getTo(_addr, _len);
return this;
}

public final AlertRequest.Serializer headline(final byte[] val, final int offset, final int len) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null) return this;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32745, len));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 261962);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, len);
com.prilavia.io.IOBuffer.putFrom(_addr, _len, val, offset, len);
_len += len;
return this;
}

public final AlertRequest.Serializer headline(final byte[] val) { return headline(val, 0, val.length); }

public final AlertRequest.Serializer headline(final XStringDeserializer val) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null) return this;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32745, val.serializedLength()));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 261962);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, val.serializedLength());
_len += val.getTo(_addr, _len);
return this;
}

public final AlertRequest.Serializer headline(final com.prilavia.io.IOBuffer val, final int offset, final int len) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (val == null) return this;
if (hasSizer()) ensureCapacity(_len+com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32745, len));
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, 261962);
_len += com.prilavia.io.IOBuffer.putVarint32(_addr, _len, len);
val.getTo(offset, _addr, _len, len);
_len += len;
return this;
}

/**
 * Returns the total bytes written. When the serializer was bound by init(AlertRequest), it also
 * stores that length on the entity; until done() is called, the entity still reports its previous
 * length.
 */
public final int done() {
// With the address and length forms of init, _entity is null and the caller must use the returned
// value itself.
if (_entity != null) _entity.setSerializedBufferLength(_len);
return _len;
}

/**
 * Resets nothing. Serializer state is set only by the init overloads that take a target.
 */
public final Serializer init() { return this; }
public final Serializer setPool(UtlPool<Serializer> pool) { _pool = pool; return this; }
public final UtlPool<Serializer> getPool() { return _pool; }
/**
 * Clears the created flag so the next create() reports a reuse, and drops the sizer. Only a
 * serializer with a pool is marked pooled and handed back; _addr, _len and _entity are left as
 * they were until the next init.
 */
final void dispose() {
clearCreated();
// Without this, a recycled serializer could still grow and move the buffer of the entity it last
// served.
_sizer = null;
if (_pool != null) {
setPooled();
_pool.put(this);
// Private instances were never counted at create(), so they are not counted at disposal either.
if (!isPrivate()) _memstats.onEntitySerializerDisposed(AlertRequest.class, MemoryStats.EntityType.Message, true);
}
}

/**
 * Lets a serializer act as a BufferSizer for another writer. It forwards the request to its own
 * sizer and adopts the returned address, so it is only usable when a sizer has been set.
 */
public final long ensureCapacity(long addr, int capacity) {
return _addr = _sizer.ensureCapacity(addr, capacity);
}

}

// Read-only walker over the bytes in [_offset, _offset + _len) at _addr. run() hands each
// recognised field to a Callback. Nested and string values are passed as views into the same
// memory, and those views are re-initialised for every field, so a callback must copy what it
// needs before it returns.
public final static class Deserializer implements UtlPool.Item<Deserializer> {

/**
 * One handler per field. The deserializer arguments are views into the walked buffer and stay
 * valid only during the call.
 */
public static interface Callback {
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
 * No-op defaults, so a subclass overrides only the fields it cares about; the single-field
 * scanners further down depend on this.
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
 * Header and agentInfo views are created private, so these long-lived members do not show up in
 * MemoryStats.
 */
private final MessageHeader.Deserializer _headerDeserializer = MessageHeader.Deserializer.create(true);
private final AgentInfo.Deserializer _agentInfoDeserializer = AgentInfo.Deserializer.create(true);
/**
 * A single string view is shared by classifier, desc, stackTrace and headline, and it is
 * re-pointed for each of those fields as it is met.
 */
private final XStringDeserializer _stringDeserializer = XStringDeserializer.create();
private static final byte FLG_CREATED = 0x01;
private static final byte FLG_POOLED = 0x02;
private static final byte FLG_PRIVATE = 0x04;
private final static MemoryStats _memstats = MemoryStats.getInstance();

/**
 * Out-parameter that every getVarint call fills with the number of bytes it consumed. It is
 * overwritten by the next call, so its value must be read straight away.
 */
private final com.prilavia.io.IOBuffer.VarintDeserializeLength _varintDeserializeLength = new com.prilavia.io.IOBuffer.VarintDeserializeLength();

private long _addr;
private int _offset;
private int _len;
/**
 * Reset at the start of run() and set by stop(). It is checked only before each field, so a
 * callback that stops still finishes the current field.
 */
private boolean _stopped;
private UtlPool<Deserializer> _pool;
private byte _flags;

Deserializer() { setCreated(); }

public static final Deserializer create(final boolean pvt) {
Deserializer deserializer = _entityDeserializerPool.get(null);
if (pvt) {
deserializer.setPrivate();
} else {
deserializer.clearPrivate();
_memstats.onEntityDeserializerAllocated(AlertRequest.class, MemoryStats.EntityType.Message, !deserializer.isCreated());
}
return deserializer.clearPooled();
}
public static final Deserializer create() { return create(false); }

private final Deserializer setCreated() { _flags |= FLG_CREATED; return this; }
private final boolean isCreated() { return (_flags & FLG_CREATED) != 0; }
private final Deserializer clearCreated() { _flags &= ~FLG_CREATED; return this; }

private final Deserializer setPooled() { _flags |= FLG_POOLED; return this; }
private final boolean isPooled() { return (_flags & FLG_POOLED) != 0; }
private final Deserializer clearPooled() { _flags &= ~FLG_POOLED; return this; }

private final Deserializer setPrivate() { _flags |= FLG_PRIVATE; return this; }
private final boolean isPrivate() { return (_flags & FLG_PRIVATE) != 0; }
private final Deserializer clearPrivate() { _flags &= ~FLG_PRIVATE; return this; }

/**
 * Takes no copy and does no validation. An address of 0 leaves the deserializer uninitialised.
 */
public final Deserializer init(final long addr, final int offset, final int len) { _addr = addr; _offset = offset; _len = len; return this; }

public final Deserializer init(final com.prilavia.io.IOBuffer buffer, final int offset, final int len) { _addr = buffer.getNativeAddress(); _offset = offset; _len = len; return this; }

/**
 * Only the address is checked, so a zero-length range is still initialised and run() simply
 * returns without calling anything.
 */
public final boolean isInitialized() { return _addr != 0; }

public final int getSerializedLength() {
if (!isInitialized()) throw new IllegalStateException("not initialized");
return _len;
}

public final void getTo(IOBuffer buffer, int offset) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
if (buffer.getLength()-offset < _len) throw new IllegalArgumentException("not enough space in supplied buffer");
buffer.putFrom(offset, _addr, _offset, _len);
}

public final int getTo(long addr, int offset) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
com.prilavia.io.IOBuffer.copy(_addr, _offset, addr, offset, _len);
return _len;
}

/**
 * Reads fields until the range ends or a callback calls stop(). On each pass tlen is the tag's
 * byte count and flen is everything after the tag, so pos advances by tlen+flen. A known field
 * with the wrong wire type throws IllegalStateException. Repeated fields cause repeated callbacks.
 */
public final void run(Callback cb) {
if (!isInitialized()) throw new IllegalStateException("not initialized");
final long addr = _addr;
int tlen, flen, ftag;
// lim is absolute, like pos, because both count from the native base address rather than from
// _offset.
final int lim = _offset + _len;
int pos = _offset;
// Clearing the flag here keeps a stop() from an earlier run from ending this one at once.
_stopped = false;
// A buffer that ends in the middle of a field is not detected here; the loop only compares the
// start of the next field with lim.
while (!_stopped && pos < lim) {
ftag = com.prilavia.io.IOBuffer.getVarint32(addr, pos, _varintDeserializeLength);
// The low three bits of the tag are the wire type, and the remaining bits, read by ftag >>> 3, are
// the field number.
int ftype = ftag & 0x7;
// Field numbers are matched against the same values the Serializer writes, for example 262000 >>>
// 3 == 32750 for timestamp.
switch (ftag >>> 3) {
case 32750:
if (ftype != 0) throw new IllegalStateException("field type mismatch (exp=0x00, actual=" + ftype + ") for field 32750");
// The tag's byte count must be saved before the next getVarint call overwrites the shared length
// holder.
tlen = _varintDeserializeLength.value;
// Example: for a timestamp of 5 at pos 10, the tag takes 3 bytes and the value 1, so tlen=3,
// flen=1 and the next field starts at 14.
cb.handleTimestamp(com.prilavia.io.IOBuffer.getVarint64(addr, pos+tlen, _varintDeserializeLength));
flen = _varintDeserializeLength.value;
break;
case 32746:
if (ftype != 0) throw new IllegalStateException("field type mismatch (exp=0x00, actual=" + ftype + ") for field 32746");
tlen = _varintDeserializeLength.value;
int eval = com.prilavia.io.IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
// An unknown severity number triggers no callback but is still consumed, because flen is taken
// from the varint just read.
if (AlertSeverity.hasValue(eval)) cb.handleSeverity(AlertSeverity.fromValue(eval));
flen = _varintDeserializeLength.value;
break;
case 32752:
if (ftype != 2) throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32752");
tlen = _varintDeserializeLength.value;
// At this point flen holds only the payload length. The view below starts after the tag and the
// length prefix.
flen = com.prilavia.io.IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
// Example: a header with a 20-byte payload at pos 0 has a 3-byte tag and a 1-byte prefix, so the
// view covers bytes 4 to 23.
cb.handleHeader(_headerDeserializer.init(addr, pos+tlen+_varintDeserializeLength.value, flen));
// Adding the prefix size makes flen cover the prefix and the payload, so in that example pos moves
// from 0 to 3+21 = 24.
flen += _varintDeserializeLength.value;
break;
case 32751:
if (ftype != 2) throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32751");
tlen = _varintDeserializeLength.value;
flen = com.prilavia.io.IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
cb.handleAgentInfo(_agentInfoDeserializer.init(addr, pos+tlen+_varintDeserializeLength.value, flen));
flen += _varintDeserializeLength.value;
break;
case 32749:
if (ftype != 2) throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32749");
tlen = _varintDeserializeLength.value;
flen = com.prilavia.io.IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
cb.handleClassifier(_stringDeserializer.init(addr, pos+tlen+_varintDeserializeLength.value, flen));
flen += _varintDeserializeLength.value;
break;
case 32748:
if (ftype != 2) throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32748");
tlen = _varintDeserializeLength.value;
flen = com.prilavia.io.IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
cb.handleDesc(_stringDeserializer.init(addr, pos+tlen+_varintDeserializeLength.value, flen));
flen += _varintDeserializeLength.value;
break;
case 32747:
if (ftype != 2) throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32747");
tlen = _varintDeserializeLength.value;
flen = com.prilavia.io.IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
cb.handleStackTrace(_stringDeserializer.init(addr, pos+tlen+_varintDeserializeLength.value, flen));
flen += _varintDeserializeLength.value;
break;
case 32745:
if (ftype != 2) throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32745");
tlen = _varintDeserializeLength.value;
flen = com.prilavia.io.IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
cb.handleHeadline(_stringDeserializer.init(addr, pos+tlen+_varintDeserializeLength.value, flen));
flen += _varintDeserializeLength.value;
break;
// Unrecognised field numbers are skipped rather than rejected, which lets data with extra fields
// still be read.
default:
// skip unknown fields according to their wire type
switch (ftype) {
case 0:
// A varint is read only to learn how many bytes it occupies; its value is discarded.
tlen = _varintDeserializeLength.value;
com.prilavia.io.IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
flen = _varintDeserializeLength.value;
break;
// Wire type 1 always occupies eight bytes after the tag.
case 1:
tlen = _varintDeserializeLength.value;
flen = 8;
break;
// For a length-delimited field, the payload length plus its prefix's byte count gives flen.
case 2:
tlen = _varintDeserializeLength.value;
flen = com.prilavia.io.IOBuffer.getVarint32(addr, pos+tlen, _varintDeserializeLength);
flen += _varintDeserializeLength.value;
break;
// Wire type 5 always occupies four bytes after the tag.
case 5:
tlen = _varintDeserializeLength.value;
flen = 4;
break;
// Any other wire type cannot be skipped, because its length is not known. The tag is read again
// only to report the field number in the exception.
default:
throw new IllegalStateException("corrupt field - #" + (com.prilavia.io.IOBuffer.getVarint32(addr, pos, _varintDeserializeLength)>>>3));
}
break;
}
// tlen and flen are assigned on every path that does not throw, so pos always moves forward by at
// least the tag bytes.
pos += tlen+flen;
}
}


/**
 * Meaningful only when called from inside a callback during run(); the next run() clears it again.
 */
public final void stop() { _stopped = true; }

public final Deserializer init() { return this; }
public final Deserializer setPool(UtlPool<Deserializer> pool) { _pool = pool; return this; }
public final UtlPool<Deserializer> getPool() { return _pool; }
/**
 * Returns the deserializer to its pool if one was set. The address and range are left as they were
 * until the next init.
 */
final void dispose() {
clearCreated();
if (_pool != null) {
setPooled();
_pool.put(this);
if (!isPrivate()) _memstats.onEntityDeserializerDisposed(AlertRequest.class, MemoryStats.EntityType.Message, true);
}
}

}

// Typed store for the eight fields. Presence lives in _fieldBitmask[0]: timestamp 0x01, severity
// 0x02, header 0x04, agentInfo 0x08, classifier 0x10, desc 0x20, stackTrace 0x40, headline 0x80.
// Every setter and clearer marks the Pojo dirty and throws once it is read-only; only clear() and
// reset() lift read-only.
public final static class Pojo implements UtlPool.Item<Pojo>  {

/**
 * Routes each decoded field to the ordinary setter, so decoding sets presence bits and the dirty
 * flag exactly as user edits do. If a field appears twice in the bytes, the last occurrence wins.
 */
private final class DeserializationCallback implements Deserializer.Callback {

public final void handleTimestamp(long val) {
setTimestamp(val);
}

public final void handleSeverity(AlertSeverity val) {
setSeverity(val);
}

public final void handleHeader(MessageHeader.Deserializer val) {
setHeaderFrom(val);
}

public final void handleAgentInfo(AgentInfo.Deserializer val) {
setAgentInfoFrom(val);
}

public final void handleClassifier(XStringDeserializer val) {
setClassifierFrom(val);
}

public final void handleDesc(XStringDeserializer val) {
setDescFrom(val);
}

public final void handleStackTrace(XStringDeserializer val) {
setStackTraceFrom(val);
}

public final void handleHeadline(XStringDeserializer val) {
setHeadlineFrom(val);
}
}

/**
 * The flags work as they do in Serializer: created for reuse reporting, pooled while in the pool,
 * and private to skip MemoryStats.
 */
private static final byte FLG_CREATED = 0x01;
private static final byte FLG_POOLED = 0x02;
private static final byte FLG_PRIVATE = 0x04;
/**
 * When set, nested header and agentInfo values are switched to their own Pojo form each time they
 * are stored, copied out or serialized.
 */
private static final byte FLG_ONLY_POJOS = 0x08;
private final static MemoryStats _memstats = MemoryStats.getInstance();

/**
 * A single long is enough because only the low eight bits are used.
 */
private final long[] _fieldBitmask = new long[1];
private final DeserializationCallback _deserializationCallback = new DeserializationCallback();
private UtlPool<Pojo> _pool;
/**
 * False after reset() and true after deserialize() or setInitialized(). AlertRequest.hasPojo()
 * requires it, so a reset Pojo is ignored by sync() and the reflectors until pojo() fills it
 * again.
 */
private boolean _initialized;
/**
 * Set by setAsReadOnly() and lifted only by clear(), which reset() also calls.
 */
private boolean _readonly;
private boolean _dirty;
private byte _flags;

Pojo() { setCreated(); }

public static final Pojo create(final boolean pvt) {
Pojo pojo = _entityPojoPool.get(null);
if (pvt) {
pojo.setPrivate();
} else {
pojo.clearPrivate();
_memstats.onEntityPojoAllocated(AlertRequest.class, MemoryStats.EntityType.Message, !pojo.isCreated());
}
return pojo.clearPooled();
}
public static final Pojo create() { return create(false); }

private final Pojo setCreated() { _flags |= FLG_CREATED; return this; }
private final boolean isCreated() { return (_flags & FLG_CREATED) != 0; }
private final Pojo clearCreated() { _flags &= ~FLG_CREATED; return this; }

private final Pojo setPooled() { _flags |= FLG_POOLED; return this; }
private final boolean isPooled() { return (_flags & FLG_POOLED) != 0; }
private final Pojo clearPooled() { _flags &= ~FLG_POOLED; return this; }

private final Pojo setPrivate() { _flags |= FLG_PRIVATE; return this; }
private final boolean isPrivate() { return (_flags & FLG_PRIVATE) != 0; }
private final Pojo clearPrivate() { _flags &= ~FLG_PRIVATE; return this; }

private final Pojo setOnlyPojos() { _flags |= FLG_ONLY_POJOS; return this; }
private final boolean isOnlyPojos() { return (_flags & FLG_ONLY_POJOS) != 0; }
private final Pojo clearOnlyPojos() { _flags &= ~FLG_ONLY_POJOS; return this; }

/**
 * Getters still work when read-only; only the set, clear and lend methods check this flag.
 */
public final void setAsReadOnly() { _readonly = true; }
public final boolean isInitialized() { return _initialized; }
public final void setInitialized() { _initialized = true; }

public final void clearDirty() { _dirty = false; }
public final void forceDirty() { _dirty = true; }
public final boolean isDirty() { return _dirty; }

public final boolean hasTimestamp() { return (_fieldBitmask[0] & 0x0001L) != 0; }

private long _usrTimestamp;
public final long getTimestamp() { return _usrTimestamp; }
/**
 * Any long, including 0, marks the timestamp present. Only clearTimestamp() removes it.
 */
public final void setTimestamp(long val) {
if (_readonly) throw new IllegalStateException("node is read only");
_fieldBitmask[0] |= 0x0001L;
_usrTimestamp = val;
_dirty = true;
}
/**
 * An absent field returns early, so clearing it again does not mark the Pojo dirty.
 */
public final void clearTimestamp() {
if (_readonly) throw new IllegalStateException("node is read only");
// The read-only check comes first, so clearing an absent field on a read-only Pojo still throws.
if (!hasTimestamp()) return;
_usrTimestamp = 0L;
_fieldBitmask[0] &= ~0x0001L;
_dirty = true;
}

public final boolean hasSeverity() { return (_fieldBitmask[0] & 0x0002L) != 0; }

private AlertSeverity _usrSeverity;
public final AlertSeverity getSeverity() { return _usrSeverity; }
/**
 * Passing null is the same as calling clearSeverity().
 */
public final void setSeverity(AlertSeverity val) {
if (_readonly) throw new IllegalStateException("node is read only");
// Delegating keeps a single place that resets both the value and the presence bit.
if (val == null) {
clearSeverity();
return;
}
_fieldBitmask[0] |= 0x0002L;
_usrSeverity = val;
_dirty = true;
}
public final void clearSeverity() {
if (_readonly) throw new IllegalStateException("node is read only");
if (!hasSeverity()) return;
_usrSeverity = null;
_fieldBitmask[0] &= ~0x0002L;
_dirty = true;
}

public final boolean hasHeader() { return (_fieldBitmask[0] & 0x0004L) != 0; }

private MessageHeader _usrHeader;
/**
 * Presence comes from the bit, not the reference. A header kept in _usrHeader while its bit is
 * clear is hidden.
 */
public final MessageHeader getHeader() { return hasHeader() ? _usrHeader : null; }
/**
 * Copies the header into a caller-owned MessageHeader by syncing the stored one and then decoding
 * its bytes. The target is cleared first, so an absent header leaves it empty.
 */
public final void getHeaderTo(MessageHeader to) {
to.clear();
if (!hasHeader()) return;
// Without this sync, the copy could miss changes still held only in the nested header's Pojo.
_usrHeader.sync();
to.deserializeFrom(_usrHeader.getSerializedBuffer(), 0, _usrHeader.getSerializedBufferLength());
// sync() may have rebuilt the nested header's bytes, so in only-Pojo mode the header is switched
// back to Pojo form.
if (isOnlyPojos()) _usrHeader.pojo(true);
}
/**
 * Unlike getHeader(), this calls acquire() on the header before returning it, and it does not
 * check the presence bit.
 */
public final MessageHeader takeHeader() { if (_usrHeader != null) _usrHeader.acquire(); return _usrHeader; }
/**
 * Stores the caller's instance itself, with no copy and no acquire(). A previous header is
 * clear()ed rather than disposed, whereas clearHeader() disposes.
 */
public final void setHeader(MessageHeader val) {
if (_readonly) throw new IllegalStateException("node is read only");
// Storing the same instance again is a no-op, which avoids clearing the very header being stored.
if (_usrHeader == val) return;
if (val == null) { clearHeader(); return; }
// The old header is cleared before the reference is replaced, because afterwards it can no longer
// be reached from here.
if (_usrHeader != null) _usrHeader.clear();
_usrHeader = val;
if (isOnlyPojos()) _usrHeader.pojo(true);
_fieldBitmask[0] |= 0x0004L;
_dirty = true;
}
/**
 * Always builds a new MessageHeader from the view. A zero-length view still sets the presence bit,
 * so an empty embedded header decodes as present and empty.
 */
public final void setHeaderFrom(MessageHeader.Deserializer deserializer) {
if (_readonly) throw new IllegalStateException("node is read only");
if (deserializer == null) {
clearHeader();
return;
}
if (_usrHeader != null) _usrHeader.clear();
_usrHeader = MessageHeader.create();
// Skipping deserializeFrom for an empty view leaves the new header in its freshly created state.
if (deserializer.getSerializedLength() > 0) _usrHeader.deserializeFrom(deserializer);
if (isOnlyPojos()) _usrHeader.pojo(true);
_fieldBitmask[0] |= 0x0004L;
_dirty = true;
}
/**
 * Like setHeader(), but the header is acquire()d before it is stored, and only-Pojo mode is not
 * applied to it.
 */
public final void lendHeader(MessageHeader val) {
if (_readonly) throw new IllegalStateException("node is read only");
if (_usrHeader == val) return;
if (val == null) { clearHeader(); return; }
if (_usrHeader != null) _usrHeader.clear();
// acquire() comes before the assignment, so the stored reference is always one this Pojo acquired.
val.acquire();
_usrHeader = val;
_fieldBitmask[0] |= 0x0004L;
_dirty = true;
}
/**
 * Disposes the stored header, unlike setHeader(), which only clears the header it replaces.
 */
public final void clearHeader() {
if (_readonly) throw new IllegalStateException("node is read only");
if (!hasHeader()) return;
// hasHeader() was checked above, so _usrHeader is non-null here whenever the bit is set.
_usrHeader.dispose();
_usrHeader = null;
_fieldBitmask[0] &= ~0x0004L;
_dirty = true;
}

public final boolean hasAgentInfo() { return (_fieldBitmask[0] & 0x0008L) != 0; }

private AgentInfo _usrAgentInfo;
public final AgentInfo getAgentInfo() { return hasAgentInfo() ? _usrAgentInfo : null; }
/**
 * Mirrors getHeaderTo: the target is cleared, the stored AgentInfo is synced, and its bytes are
 * decoded into the target.
 */
public final void getAgentInfoTo(AgentInfo to) {
to.clear();
if (!hasAgentInfo()) return;
_usrAgentInfo.sync();
to.deserializeFrom(_usrAgentInfo.getSerializedBuffer(), 0, _usrAgentInfo.getSerializedBufferLength());
if (isOnlyPojos()) _usrAgentInfo.pojo(true);
}
public final AgentInfo takeAgentInfo() { if (_usrAgentInfo != null) _usrAgentInfo.acquire(); return _usrAgentInfo; }
/**
 * Mirrors setHeader for AgentInfo: the instance is stored without a copy, and a previous value is
 * cleared, not disposed.
 */
public final void setAgentInfo(AgentInfo val) {
if (_readonly) throw new IllegalStateException("node is read only");
if (_usrAgentInfo == val) return;
if (val == null) { clearAgentInfo(); return; }
if (_usrAgentInfo != null) _usrAgentInfo.clear();
_usrAgentInfo = val;
if (isOnlyPojos()) _usrAgentInfo.pojo(true);
_fieldBitmask[0] |= 0x0008L;
_dirty = true;
}
/**
 * Mirrors setHeaderFrom: a fresh AgentInfo is built, and an empty view still marks the field
 * present.
 */
public final void setAgentInfoFrom(AgentInfo.Deserializer deserializer) {
if (_readonly) throw new IllegalStateException("node is read only");
if (deserializer == null) {
clearAgentInfo();
return;
}
if (_usrAgentInfo != null) _usrAgentInfo.clear();
_usrAgentInfo = AgentInfo.create();
if (deserializer.getSerializedLength() > 0) _usrAgentInfo.deserializeFrom(deserializer);
if (isOnlyPojos()) _usrAgentInfo.pojo(true);
_fieldBitmask[0] |= 0x0008L;
_dirty = true;
}
/**
 * Mirrors lendHeader: the value is acquire()d and only-Pojo mode is not applied.
 */
public final void lendAgentInfo(AgentInfo val) {
if (_readonly) throw new IllegalStateException("node is read only");
if (_usrAgentInfo == val) return;
if (val == null) { clearAgentInfo(); return; }
if (_usrAgentInfo != null) _usrAgentInfo.clear();
val.acquire();
_usrAgentInfo = val;
_fieldBitmask[0] |= 0x0008L;
_dirty = true;
}
public final void clearAgentInfo() {
if (_readonly) throw new IllegalStateException("node is read only");
if (!hasAgentInfo()) return;
_usrAgentInfo.dispose();
_usrAgentInfo = null;
_fieldBitmask[0] &= ~0x0008L;
_dirty = true;
}

public final boolean hasClassifier() { return (_fieldBitmask[0] & 0x0010L) != 0; }

/**
 * One XString lives as long as the Pojo and is overwritten in place by every setter. The field
 * counts as present only when the bit is set and the XString is not null.
 */
private XString _usrClassifier = XString.create();
/**
 * Returns the internal instance, not a copy, so a later setter changes the text the caller already
 * holds.
 */
public final XString getClassifier() {
if (hasClassifier() && !_usrClassifier.isNull()) return _usrClassifier;
return null;
}
/**
 * Copies the value into the caller's XString, or clears it when the field is absent or null.
 */
public final void getClassifierTo(XString val) {
if (hasClassifier() && !_usrClassifier.isNull()) val.setValue(_usrClassifier);
else val.clear();
}
public final void setClassifierFrom(String val) {
if (_readonly) throw new IllegalStateException("node is read only");
if (val == null) {
clearClassifier();
return;
}
_usrClassifier.setValue(val);
// The bit is set only when it is missing; setting it again would change nothing.
if (!hasClassifier()) _fieldBitmask[0] |= 0x0010L;
_dirty = true;
}
public final void setClassifierFrom(CharSequence val) {
if (_readonly) throw new IllegalStateException("node is read only");
if (val == null) {
clearClassifier();
return;
}
_usrClassifier.setValue(val);
if (!hasClassifier()) _fieldBitmask[0] |= 0x0010L;
_dirty = true;
}
/**
 * Stores the number in the XString via setValue(long). There is no null case, so this always marks
 * the field present.
 */
public final void setClassifierFrom(long val) {
if (_readonly) throw new IllegalStateException("node is read only");
_usrClassifier.setValue(val);
if (!hasClassifier()) _fieldBitmask[0] |= 0x0010L;
_dirty = true;
}
public final void setClassifierFrom(byte[] val, int offset, int len) {
if (_readonly) throw new IllegalStateException("node is read only");
if (val == null) { clearClassifier(); return; }
_usrClassifier.setValue(val, offset, len);
if (!hasClassifier()) _fieldBitmask[0] |= 0x0010L;
_dirty = true;
}
/**
 * A null reference or an isNull() XString clears the field instead of storing an empty value.
 */
public final void setClassifierFrom(XString val) {
if (_readonly) throw new IllegalStateException("node is read only");
if (val == null || val.isNull()) {
clearClassifier();
return;
}
// The source's content is copied into the existing XString, so the caller keeps ownership of val.
val.getTo(_usrClassifier);
if (!hasClassifier()) _fieldBitmask[0] |= 0x0010L;
_dirty = true;
}
public final void setClassifierFrom(XStringDeserializer val) {
if (_readonly) throw new IllegalStateException("node is read only");
if (val == null) {
clearClassifier();
return;
}
val.getTo(_usrClassifier);
if (!hasClassifier()) _fieldBitmask[0] |= 0x0010L;
_dirty = true;
}
/**
 * Keeps the same XString instance and only drops its content and the presence bit.
 */
public final void clearClassifier() {
if (_readonly) throw new IllegalStateException("node is read only");
if (!hasClassifier()) return;
// The XString is cleared rather than replaced, so references handed out earlier by getClassifier()
// see the emptied value.
_usrClassifier.clear(false);
_fieldBitmask[0] &= ~0x0010L;
_dirty = true;
}

/**
 * desc follows the classifier pattern exactly, with presence bit 0x20.
 */
public final boolean hasDesc() { return (_fieldBitmask[0] & 0x0020L) != 0; }

private XString _usrDesc = XString.create();
public final XString getDesc() {
if (hasDesc() && !_usrDesc.isNull()) return _usrDesc;
return null;
}
public final void getDescTo(XString val) {
if (hasDesc() && !_usrDesc.isNull()) val.setValue(_usrDesc);
else val.clear();
}
public final void setDescFrom(String val) {
if (_readonly) throw new IllegalStateException("node is read only");
if (val == null) {
clearDesc();
return;
}
_usrDesc.setValue(val);
if (!hasDesc()) _fieldBitmask[0] |= 0x0020L;
_dirty = true;
}
public final void setDescFrom(CharSequence val) {
if (_readonly) throw new IllegalStateException("node is read only");
if (val == null) {
clearDesc();
return;
}
_usrDesc.setValue(val);
if (!hasDesc()) _fieldBitmask[0] |= 0x0020L;
_dirty = true;
}
public final void setDescFrom(long val) {
if (_readonly) throw new IllegalStateException("node is read only");
_usrDesc.setValue(val);
if (!hasDesc()) _fieldBitmask[0] |= 0x0020L;
_dirty = true;
}
public final void setDescFrom(byte[] val, int offset, int len) {
if (_readonly) throw new IllegalStateException("node is read only");
if (val == null) { clearDesc(); return; }
_usrDesc.setValue(val, offset, len);
if (!hasDesc()) _fieldBitmask[0] |= 0x0020L;
_dirty = true;
}
public final void setDescFrom(XString val) {
if (_readonly) throw new IllegalStateException("node is read only");
if (val == null || val.isNull()) {
clearDesc();
return;
}
val.getTo(_usrDesc);
if (!hasDesc()) _fieldBitmask[0] |= 0x0020L;
_dirty = true;
}
public final void setDescFrom(XStringDeserializer val) {
if (_readonly) throw new IllegalStateException("node is read only");
if (val == null) {
clearDesc();
return;
}
val.getTo(_usrDesc);
if (!hasDesc()) _fieldBitmask[0] |= 0x0020L;
_dirty = true;
}
public final void clearDesc() {
if (_readonly) throw new IllegalStateException("node is read only");
if (!hasDesc()) return;
_usrDesc.clear(false);
_fieldBitmask[0] &= ~0x0020L;
_dirty = true;
}

/**
 * stackTrace follows the classifier pattern exactly, with presence bit 0x40.
 */
public final boolean hasStackTrace() { return (_fieldBitmask[0] & 0x0040L) != 0; }

private XString _usrStackTrace = XString.create();
public final XString getStackTrace() {
if (hasStackTrace() && !_usrStackTrace.isNull()) return _usrStackTrace;
return null;
}
public final void getStackTraceTo(XString val) {
if (hasStackTrace() && !_usrStackTrace.isNull()) val.setValue(_usrStackTrace);
else val.clear();
}
public final void setStackTraceFrom(String val) {
if (_readonly) throw new IllegalStateException("node is read only");
if (val == null) {
clearStackTrace();
return;
}
_usrStackTrace.setValue(val);
if (!hasStackTrace()) _fieldBitmask[0] |= 0x0040L;
_dirty = true;
}
public final void setStackTraceFrom(CharSequence val) {
if (_readonly) throw new IllegalStateException("node is read only");
if (val == null) {
clearStackTrace();
return;
}
_usrStackTrace.setValue(val);
if (!hasStackTrace()) _fieldBitmask[0] |= 0x0040L;
_dirty = true;
}
public final void setStackTraceFrom(long val) {
if (_readonly) throw new IllegalStateException("node is read only");
_usrStackTrace.setValue(val);
if (!hasStackTrace()) _fieldBitmask[0] |= 0x0040L;
_dirty = true;
}
public final void setStackTraceFrom(byte[] val, int offset, int len) {
if (_readonly) throw new IllegalStateException("node is read only");
if (val == null) { clearStackTrace(); return; }
_usrStackTrace.setValue(val, offset, len);
if (!hasStackTrace()) _fieldBitmask[0] |= 0x0040L;
_dirty = true;
}
public final void setStackTraceFrom(XString val) {
if (_readonly) throw new IllegalStateException("node is read only");
if (val == null || val.isNull()) {
clearStackTrace();
return;
}
val.getTo(_usrStackTrace);
if (!hasStackTrace()) _fieldBitmask[0] |= 0x0040L;
_dirty = true;
}
public final void setStackTraceFrom(XStringDeserializer val) {
if (_readonly) throw new IllegalStateException("node is read only");
if (val == null) {
clearStackTrace();
return;
}
val.getTo(_usrStackTrace);
if (!hasStackTrace()) _fieldBitmask[0] |= 0x0040L;
_dirty = true;
}
public final void clearStackTrace() {
if (_readonly) throw new IllegalStateException("node is read only");
if (!hasStackTrace()) return;
_usrStackTrace.clear(false);
_fieldBitmask[0] &= ~0x0040L;
_dirty = true;
}

/**
 * headline follows the classifier pattern exactly, with presence bit 0x80.
 */
public final boolean hasHeadline() { return (_fieldBitmask[0] & 0x0080L) != 0; }

private XString _usrHeadline = XString.create();
public final XString getHeadline() {
if (hasHeadline() && !_usrHeadline.isNull()) return _usrHeadline;
return null;
}
public final void getHeadlineTo(XString val) {
if (hasHeadline() && !_usrHeadline.isNull()) val.setValue(_usrHeadline);
else val.clear();
}
public final void setHeadlineFrom(String val) {
if (_readonly) throw new IllegalStateException("node is read only");
if (val == null) {
clearHeadline();
return;
}
_usrHeadline.setValue(val);
if (!hasHeadline()) _fieldBitmask[0] |= 0x0080L;
_dirty = true;
}
public final void setHeadlineFrom(CharSequence val) {
if (_readonly) throw new IllegalStateException("node is read only");
if (val == null) {
clearHeadline();
return;
}
_usrHeadline.setValue(val);
if (!hasHeadline()) _fieldBitmask[0] |= 0x0080L;
_dirty = true;
}
public final void setHeadlineFrom(long val) {
if (_readonly) throw new IllegalStateException("node is read only");
_usrHeadline.setValue(val);
if (!hasHeadline()) _fieldBitmask[0] |= 0x0080L;
_dirty = true;
}
public final void setHeadlineFrom(byte[] val, int offset, int len) {
if (_readonly) throw new IllegalStateException("node is read only");
if (val == null) { clearHeadline(); return; }
_usrHeadline.setValue(val, offset, len);
if (!hasHeadline()) _fieldBitmask[0] |= 0x0080L;
_dirty = true;
}
public final void setHeadlineFrom(XString val) {
if (_readonly) throw new IllegalStateException("node is read only");
if (val == null || val.isNull()) {
clearHeadline();
return;
}
val.getTo(_usrHeadline);
if (!hasHeadline()) _fieldBitmask[0] |= 0x0080L;
_dirty = true;
}
public final void setHeadlineFrom(XStringDeserializer val) {
if (_readonly) throw new IllegalStateException("node is read only");
if (val == null) {
clearHeadline();
return;
}
val.getTo(_usrHeadline);
if (!hasHeadline()) _fieldBitmask[0] |= 0x0080L;
_dirty = true;
}
public final void clearHeadline() {
if (_readonly) throw new IllegalStateException("node is read only");
if (!hasHeadline()) return;
_usrHeadline.clear(false);
_fieldBitmask[0] &= ~0x0080L;
_dirty = true;
}

/**
 * Resets all fields without checking read-only. String XStrings keep their old content, but
 * zeroing the bitmask hides it, because every string getter checks the bit first.
 */
public final void clear() {
// Must come first: clearHeader() and clearAgentInfo() throw on a read-only Pojo.
_readonly = false;
_usrTimestamp = 0L;
_usrSeverity = null;
// The nested header is disposed here, not merely cleared.
clearHeader();
clearAgentInfo();
// Zeroing the whole mask covers the string fields, whose clearers are not called.
_fieldBitmask[0] = 0;
// A cleared Pojo counts as changed, so sync() would then write an empty buffer. reset() clears the
// flag when that is not wanted.
_dirty = true;
}

/**
 * Sums the encoded size of each present field, including tags and length prefixes. sync() uses it
 * as the buffer size when it serializes this Pojo.
 */
public final int getSerializedLength() {
int len = 0;
if (hasTimestamp()) len += com.prilavia.protobuf.ProtobufUtil.primitiveFieldSerializedLength(32750, _usrTimestamp);
if (hasSeverity()) len += com.prilavia.protobuf.ProtobufUtil.primitiveFieldSerializedLength(32746, _usrSeverity.val);
// A nested header with a dirty Pojo is measured from that Pojo; otherwise its current serialized
// buffer length is used.
if (hasHeader()) len += _usrHeader.hasDirtyPojo() ? com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32752, _usrHeader.pojo().getSerializedLength()) : com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32752, _usrHeader.getSerializedBufferLength());
if (hasAgentInfo()) len += _usrAgentInfo.hasDirtyPojo() ? com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32751, _usrAgentInfo.pojo().getSerializedLength()) : com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32751, _usrAgentInfo.getSerializedBufferLength());
if (hasClassifier()) len += com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32749, _usrClassifier.length());
if (hasDesc()) len += com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32748, _usrDesc.length());
if (hasStackTrace()) len += com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32747, _usrStackTrace.length());
if (hasHeadline()) len += com.prilavia.protobuf.ProtobufUtil.varlenFieldSerializedLength(32745, _usrHeadline.length());
return len;
}

/**
 * Writes the present fields in a fixed order: timestamp, severity, header, agentInfo, classifier,
 * desc, stackTrace, headline. It returns done(), which also records the length on the serializer's
 * bound entity.
 */
public final int serialize(Serializer serializer) {
if (!serializer.isInitialized()) throw new IllegalArgumentException("serializer not initialized");
if (hasTimestamp()) serializer.timestamp(_usrTimestamp);
if (hasSeverity()) serializer.severity(_usrSeverity);
// serializer.header() syncs the nested header, so in only-Pojo mode the header is switched back to
// Pojo form afterwards.
if (hasHeader()) { serializer.header(_usrHeader); if (isOnlyPojos()) _usrHeader.pojo(true); }
if (hasAgentInfo()) { serializer.agentInfo(_usrAgentInfo); if (isOnlyPojos()) _usrAgentInfo.pojo(true); }
if (hasClassifier()) serializer.classifier(_usrClassifier);
if (hasDesc()) serializer.desc(_usrDesc);
if (hasStackTrace()) serializer.stackTrace(_usrStackTrace);
if (hasHeadline()) serializer.headline(_usrHeadline);
return serializer.done();
}

/**
 * Decodes the deserializer's bytes into this Pojo and marks it initialised.
 */
public final void deserialize(Deserializer deserializer) {
if (!deserializer.isInitialized()) throw new IllegalArgumentException("deserializer not initialized");
// Clearing first makes fields missing from the bytes come out absent instead of keeping older
// values.
clear();
deserializer.run(_deserializationCallback);
// The Pojo is left dirty, because clear() and the setters set that flag; AlertRequest.pojo()
// clears it right after decoding.
_initialized = true;
}

/**
 * After reset(), the Pojo is empty, not dirty and not initialised, so hasPojo() is false until the
 * next pojo() call fills it again.
 */
public final Pojo reset() { clear(); _dirty = false; _initialized = false; return this; }

public final Pojo init() { return reset(); }
public final Pojo setPool(UtlPool<Pojo> pool) { _pool = pool; return this; }
public final UtlPool<Pojo> getPool() { return _pool; }
final void dispose() {
clearCreated();
if (_pool != null) {
setPooled();
_pool.put(this);
if (!isPrivate()) _memstats.onEntityPojoDisposed(AlertRequest.class, MemoryStats.EntityType.Message, true);
}
}

}

// Scans for timestamp alone. On the first match it stores the value, records the hit and stops the
// walk, so the rest of the bytes are not decoded; a repeated field therefore yields its first
// occurrence.
private static final class TimestampDeserializer extends Deserializer.AbstractCallbackImpl {
private static final byte FLG_WASRUN = 0x01;
private static final byte FLG_WASSET = 0x02;
private long _value;
private Deserializer _deserializer;
private byte _flags;

private final void setWasRun() { _flags |= FLG_WASRUN; }
private final void setWasSet() { _flags |= FLG_WASSET; }

final void run(Deserializer deserializer) {
// Resetting the flags for every run keeps a hit from an earlier scan from being reported for this
// one.
_flags = 0;
_deserializer = deserializer;
deserializer.run(this); 
setWasRun();
}
final boolean wasRun() { return (_flags & FLG_WASRUN) != 0; }
final boolean wasSet() { return (_flags & FLG_WASSET) != 0; }
/**
 * Called from inside Deserializer.run(), so _deserializer is set before any callback arrives.
 */
public final void handleTimestamp(long val) {
_value = val;
setWasSet();
// Ends the walk once the current field is done.
_deserializer.stop();
}
}

// Exposes timestamp as a Date for the reflection API. Each thread gets its own scanner, because
// the scanner holds the found value between resolveFieldValue() and getResolvedFieldValue().
private static final com.prilavia.rog.impl.RogNonTransactionalField<AlertRequest, Date> _timestampReflector = new com.prilavia.rog.impl.RogNonTransactionalField<AlertRequest, Date>("timestamp", AlertRequest.class, "timestamp", Date.class, null) {
private static final long serialVersionUID = 0x1L;

// A ThreadLocal is needed because this reflector is one static instance shared by all threads.
private final ThreadLocal<TimestampDeserializer> _fieldDeserializer = new ThreadLocal<>();
private final TimestampDeserializer getFieldDeserializer() {
TimestampDeserializer fieldDeserializer = _fieldDeserializer.get();
if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new TimestampDeserializer());
return fieldDeserializer;
}

// Answers from the Pojo when one is initialised. Otherwise it scans the entity's bytes, creating
// an empty buffer if there is none, and the finally block always returns the entity's deserializer
// to its pool.
private final boolean resolveFieldValue(final AlertRequest node) {
// Having a Pojo means the bytes may be stale, so the Pojo is the source of truth here.
if (node.hasPojo()) return node.hasTimestamp();
// With true, an entity without a buffer gets an empty one, so the scan finds nothing instead of
// throwing.
final Deserializer entityDeserializer = node.deserializer(true);
try {
final TimestampDeserializer fieldDeserializer = getFieldDeserializer();
fieldDeserializer.run(entityDeserializer);
return fieldDeserializer.wasSet();

} finally {
// The entity's cached deserializer is disposed and dropped even if a callback throws.
node.disposeDeserializer();
}
}

// Must follow resolveFieldValue() on the same thread, because on the byte path it reads the value
// that scan left in the thread's scanner.
private final long getResolvedFieldValue(final AlertRequest node) {
if (node.hasPojo()) return node.getTimestampAsTimestamp();
return getFieldDeserializer()._value;
}

// Writes through the entity's setters, which call pojo(). Setting a value by reflection therefore
// builds the Pojo.
public final void setValue(AlertRequest node,Date value) {
if (value == null) {
node.clearTimestamp();
} else {
node.setTimestamp(value);
}
}
public final boolean hasValue(AlertRequest node) { return resolveFieldValue(node); }
// Each call scans, or checks the Pojo, and then wraps the millisecond value in a new Date.
public final Date getValue(AlertRequest node) { return resolveFieldValue(node) ? new Date(getResolvedFieldValue(node)) : null; }
// Appends the raw millisecond count, not formatted date text.
public final boolean appendValueTo(AlertRequest node, XString target) {
if (resolveFieldValue(node)) {
target.append(getResolvedFieldValue(node));
return true;
}
return false;
}
};

// Same scanning scheme as timestamp. A severity number that the enum does not know triggers no
// callback, so it resolves as absent.
private static final class SeverityDeserializer extends Deserializer.AbstractCallbackImpl {
private static final byte FLG_WASRUN = 0x01;
private static final byte FLG_WASSET = 0x02;
private AlertSeverity _value;
private Deserializer _deserializer;
private byte _flags;

private final void setWasRun() { _flags |= FLG_WASRUN; }
private final void setWasSet() { _flags |= FLG_WASSET; }

final void run(Deserializer deserializer) {
_flags = 0;
_deserializer = deserializer;
deserializer.run(this); 
setWasRun();
}
final boolean wasRun() { return (_flags & FLG_WASRUN) != 0; }
final boolean wasSet() { return (_flags & FLG_WASSET) != 0; }
public final void handleSeverity(AlertSeverity val) {
_value = val;
setWasSet();
_deserializer.stop();
}
}

// Same scheme as the timestamp reflector. appendValueTo writes the enum constant's name.
private static final com.prilavia.rog.impl.RogNonTransactionalField<AlertRequest, AlertSeverity> _severityReflector = new com.prilavia.rog.impl.RogNonTransactionalField<AlertRequest, AlertSeverity>("severity", AlertRequest.class, "severity", AlertSeverity.class, null) {
private static final long serialVersionUID = 0x1L;

private final ThreadLocal<SeverityDeserializer> _fieldDeserializer = new ThreadLocal<>();
private final SeverityDeserializer getFieldDeserializer() {
SeverityDeserializer fieldDeserializer = _fieldDeserializer.get();
if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new SeverityDeserializer());
return fieldDeserializer;
}

private final boolean resolveFieldValue(final AlertRequest node) {
if (node.hasPojo()) return node.hasSeverity();
final Deserializer entityDeserializer = node.deserializer(true);
try {
final SeverityDeserializer fieldDeserializer = getFieldDeserializer();
fieldDeserializer.run(entityDeserializer);
return fieldDeserializer.wasSet();

} finally {
node.disposeDeserializer();
}
}

private final AlertSeverity getResolvedFieldValue(final AlertRequest node) {
if (node.hasPojo()) return node.getSeverity();
return getFieldDeserializer()._value;
}

public final void setValue(AlertRequest node,AlertSeverity value) {
if (value == null) {
node.clearSeverity();
} else {
node.setSeverity(value);
}
}
public final boolean hasValue(AlertRequest node) { return resolveFieldValue(node); }
public final AlertSeverity getValue(AlertRequest node) { return resolveFieldValue(node) ? getResolvedFieldValue(node) : null; }
public final boolean appendValueTo(AlertRequest node, XString target) {
if (resolveFieldValue(node)) {
// name() gives the constant's name, such as the declared enum identifier, rather than its numeric
// wire value.
target.append(getResolvedFieldValue(node).name());
return true;
}
return false;
}
};

// Decodes the first header it meets into one MessageHeader kept per scanner. getValue on the byte
// path therefore returns that same instance each time on a given thread, and the next scan
// overwrites it.
private static final class HeaderDeserializer extends Deserializer.AbstractCallbackImpl {
private static final byte FLG_WASRUN = 0x01;
private static final byte FLG_WASSET = 0x02;
/**
 * Created once per scanner and reused for every scan, never returned to a pool.
 */
private final MessageHeader _value = MessageHeader.create();
private Deserializer _deserializer;
private byte _flags;

private final void setWasRun() { _flags |= FLG_WASRUN; }
private final void setWasSet() { _flags |= FLG_WASSET; }

final void run(Deserializer deserializer) {
_flags = 0;
_deserializer = deserializer;
deserializer.run(this); 
setWasRun();
}
final boolean wasRun() { return (_flags & FLG_WASRUN) != 0; }
final boolean wasSet() { return (_flags & FLG_WASSET) != 0; }
public final void handleHeader(MessageHeader.Deserializer val) {
// deserializeFrom copies the bytes out of the view, so the value survives after the walk moves on.
_value.deserializeFrom(val);
setWasSet();
_deserializer.stop();
}
}

// Reflector for the embedded header. Values come from the Pojo or from a per-thread scan, as for
// the other fields.
private static final com.prilavia.rog.impl.RogNonTransactionalField<AlertRequest, MessageHeader> _headerReflector = new com.prilavia.rog.impl.RogNonTransactionalField<AlertRequest, MessageHeader>("header", AlertRequest.class, "header", MessageHeader.class, null) {
private static final long serialVersionUID = 0x1L;

private final ThreadLocal<HeaderDeserializer> _fieldDeserializer = new ThreadLocal<>();
private final HeaderDeserializer getFieldDeserializer() {
HeaderDeserializer fieldDeserializer = _fieldDeserializer.get();
if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new HeaderDeserializer());
return fieldDeserializer;
}

private final boolean resolveFieldValue(final AlertRequest node) {
if (node.hasPojo()) return node.hasHeader();
final Deserializer entityDeserializer = node.deserializer(true);
try {
final HeaderDeserializer fieldDeserializer = getFieldDeserializer();
fieldDeserializer.run(entityDeserializer);
return fieldDeserializer.wasSet();

} finally {
node.disposeDeserializer();
}
}

private final MessageHeader getResolvedFieldValue(final AlertRequest node) {
if (node.hasPojo()) return node.getHeader();
return getFieldDeserializer()._value;
}

public final void setValue(AlertRequest node,MessageHeader value) {
if (value == null) {
node.clearHeader();
} else {
node.setHeader(value);
}
}
public final boolean hasValue(AlertRequest node) { return resolveFieldValue(node); }
public final MessageHeader getValue(AlertRequest node) { return resolveFieldValue(node) ? getResolvedFieldValue(node) : null; }
// Embedded entities have no text form here, so appending throws UnsupportedOperationException for
// header and, below, for agentInfo.
public final boolean appendValueTo(AlertRequest node, XString target) {
throw new UnsupportedOperationException();
}
};

private static final class AgentInfoDeserializer extends Deserializer.AbstractCallbackImpl {
private static final byte FLG_WASRUN = 0x01;
private static final byte FLG_WASSET = 0x02;
private final AgentInfo _value = AgentInfo.create();
private Deserializer _deserializer;
private byte _flags;

private final void setWasRun() { _flags |= FLG_WASRUN; }
private final void setWasSet() { _flags |= FLG_WASSET; }

final void run(Deserializer deserializer) {
_flags = 0;
_deserializer = deserializer;
deserializer.run(this); 
setWasRun();
}
final boolean wasRun() { return (_flags & FLG_WASRUN) != 0; }
final boolean wasSet() { return (_flags & FLG_WASSET) != 0; }
public final void handleAgentInfo(AgentInfo.Deserializer val) {
_value.deserializeFrom(val);
setWasSet();
_deserializer.stop();
}
}

private static final com.prilavia.rog.impl.RogNonTransactionalField<AlertRequest, AgentInfo> _agentInfoReflector = new com.prilavia.rog.impl.RogNonTransactionalField<AlertRequest, AgentInfo>("agentInfo", AlertRequest.class, "agentInfo", AgentInfo.class, null) {
private static final long serialVersionUID = 0x1L;

private final ThreadLocal<AgentInfoDeserializer> _fieldDeserializer = new ThreadLocal<>();
private final AgentInfoDeserializer getFieldDeserializer() {
AgentInfoDeserializer fieldDeserializer = _fieldDeserializer.get();
if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new AgentInfoDeserializer());
return fieldDeserializer;
}

private final boolean resolveFieldValue(final AlertRequest node) {
if (node.hasPojo()) return node.hasAgentInfo();
final Deserializer entityDeserializer = node.deserializer(true);
try {
final AgentInfoDeserializer fieldDeserializer = getFieldDeserializer();
fieldDeserializer.run(entityDeserializer);
return fieldDeserializer.wasSet();

} finally {
node.disposeDeserializer();
}
}

private final AgentInfo getResolvedFieldValue(final AlertRequest node) {
if (node.hasPojo()) return node.getAgentInfo();
return getFieldDeserializer()._value;
}

public final void setValue(AlertRequest node,AgentInfo value) {
if (value == null) {
node.clearAgentInfo();
} else {
node.setAgentInfo(value);
}
}
public final boolean hasValue(AlertRequest node) { return resolveFieldValue(node); }
public final AgentInfo getValue(AlertRequest node) { return resolveFieldValue(node) ? getResolvedFieldValue(node) : null; }
public final boolean appendValueTo(AlertRequest node, XString target) {
throw new UnsupportedOperationException();
}
};

// Copies the first classifier it meets into a per-scanner XString. The shared string view is
// re-pointed for the next field, so getTo must copy during the callback.
private static final class ClassifierDeserializer extends Deserializer.AbstractCallbackImpl {
private static final byte FLG_WASRUN = 0x01;
private static final byte FLG_WASSET = 0x02;
private final XString _value = XString.create();
private Deserializer _deserializer;
private byte _flags;

private final void setWasRun() { _flags |= FLG_WASRUN; }
private final void setWasSet() { _flags |= FLG_WASSET; }

final void run(Deserializer deserializer) {
_flags = 0;
_deserializer = deserializer;
deserializer.run(this); 
setWasRun();
}
final boolean wasRun() { return (_flags & FLG_WASRUN) != 0; }
final boolean wasSet() { return (_flags & FLG_WASSET) != 0; }
public final void handleClassifier(XStringDeserializer val) {
// The copy has to happen now, because the string view passed in is reused for the next string
// field.
val.getTo(_value);
setWasSet();
_deserializer.stop();
}
}

// Exposes classifier as a String. getValue returns null both when the field is absent and when the
// resolved XString is null.
private static final com.prilavia.rog.impl.RogNonTransactionalField<AlertRequest, String> _classifierReflector = new com.prilavia.rog.impl.RogNonTransactionalField<AlertRequest, String>("classifier", AlertRequest.class, "classifier", String.class, null) {
private static final long serialVersionUID = 0x1L;

private final ThreadLocal<ClassifierDeserializer> _fieldDeserializer = new ThreadLocal<>();
private final ClassifierDeserializer getFieldDeserializer() {
ClassifierDeserializer fieldDeserializer = _fieldDeserializer.get();
if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new ClassifierDeserializer());
return fieldDeserializer;
}

private final boolean resolveFieldValue(final AlertRequest node) {
if (node.hasPojo()) return node.hasClassifier();
final Deserializer entityDeserializer = node.deserializer(true);
try {
final ClassifierDeserializer fieldDeserializer = getFieldDeserializer();
fieldDeserializer.run(entityDeserializer);
return fieldDeserializer.wasSet();

} finally {
node.disposeDeserializer();
}
}

private final XString getResolvedFieldValue(final AlertRequest node) {
// On the Pojo path, getClassifierUnsafe() returns null for a present but null XString, which
// getValue maps to null.
if (node.hasPojo()) return node.getClassifierUnsafe();
return getFieldDeserializer()._value;
}

public final void setValue(AlertRequest node,String value) {
if (value == null) {
node.clearClassifier();
} else {
node.setClassifier(value);
}
}
public final boolean hasValue(AlertRequest node) { return resolveFieldValue(node); }
// The XString is converted to a String only after it has resolved non-null.
public final String getValue(AlertRequest node) { XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null; return (val == null) ? null : val.getValue(); }
public final boolean appendValueTo(AlertRequest node, XString target) {
if (resolveFieldValue(node)) {
target.append(getResolvedFieldValue(node));
return true;
}
return false;
}
};

// Same single-field scan as for classifier, applied to desc.
private static final class DescDeserializer extends Deserializer.AbstractCallbackImpl {
private static final byte FLG_WASRUN = 0x01;
private static final byte FLG_WASSET = 0x02;
private final XString _value = XString.create();
private Deserializer _deserializer;
private byte _flags;

private final void setWasRun() { _flags |= FLG_WASRUN; }
private final void setWasSet() { _flags |= FLG_WASSET; }

final void run(Deserializer deserializer) {
_flags = 0;
_deserializer = deserializer;
deserializer.run(this); 
setWasRun();
}
final boolean wasRun() { return (_flags & FLG_WASRUN) != 0; }
final boolean wasSet() { return (_flags & FLG_WASSET) != 0; }
public final void handleDesc(XStringDeserializer val) {
val.getTo(_value);
setWasSet();
_deserializer.stop();
}
}

private static final com.prilavia.rog.impl.RogNonTransactionalField<AlertRequest, String> _descReflector = new com.prilavia.rog.impl.RogNonTransactionalField<AlertRequest, String>("desc", AlertRequest.class, "desc", String.class, null) {
private static final long serialVersionUID = 0x1L;

private final ThreadLocal<DescDeserializer> _fieldDeserializer = new ThreadLocal<>();
private final DescDeserializer getFieldDeserializer() {
DescDeserializer fieldDeserializer = _fieldDeserializer.get();
if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new DescDeserializer());
return fieldDeserializer;
}

private final boolean resolveFieldValue(final AlertRequest node) {
if (node.hasPojo()) return node.hasDesc();
final Deserializer entityDeserializer = node.deserializer(true);
try {
final DescDeserializer fieldDeserializer = getFieldDeserializer();
fieldDeserializer.run(entityDeserializer);
return fieldDeserializer.wasSet();

} finally {
node.disposeDeserializer();
}
}

private final XString getResolvedFieldValue(final AlertRequest node) {
if (node.hasPojo()) return node.getDescUnsafe();
return getFieldDeserializer()._value;
}

public final void setValue(AlertRequest node,String value) {
if (value == null) {
node.clearDesc();
} else {
node.setDesc(value);
}
}
public final boolean hasValue(AlertRequest node) { return resolveFieldValue(node); }
public final String getValue(AlertRequest node) { XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null; return (val == null) ? null : val.getValue(); }
public final boolean appendValueTo(AlertRequest node, XString target) {
if (resolveFieldValue(node)) {
target.append(getResolvedFieldValue(node));
return true;
}
return false;
}
};

// Same single-field scan as for classifier, applied to stackTrace.
private static final class StackTraceDeserializer extends Deserializer.AbstractCallbackImpl {
private static final byte FLG_WASRUN = 0x01;
private static final byte FLG_WASSET = 0x02;
private final XString _value = XString.create();
private Deserializer _deserializer;
private byte _flags;

private final void setWasRun() { _flags |= FLG_WASRUN; }
private final void setWasSet() { _flags |= FLG_WASSET; }

final void run(Deserializer deserializer) {
_flags = 0;
_deserializer = deserializer;
deserializer.run(this); 
setWasRun();
}
final boolean wasRun() { return (_flags & FLG_WASRUN) != 0; }
final boolean wasSet() { return (_flags & FLG_WASSET) != 0; }
public final void handleStackTrace(XStringDeserializer val) {
val.getTo(_value);
setWasSet();
_deserializer.stop();
}
}

private static final com.prilavia.rog.impl.RogNonTransactionalField<AlertRequest, String> _stackTraceReflector = new com.prilavia.rog.impl.RogNonTransactionalField<AlertRequest, String>("stackTrace", AlertRequest.class, "stackTrace", String.class, null) {
private static final long serialVersionUID = 0x1L;

private final ThreadLocal<StackTraceDeserializer> _fieldDeserializer = new ThreadLocal<>();
private final StackTraceDeserializer getFieldDeserializer() {
StackTraceDeserializer fieldDeserializer = _fieldDeserializer.get();
if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new StackTraceDeserializer());
return fieldDeserializer;
}

private final boolean resolveFieldValue(final AlertRequest node) {
if (node.hasPojo()) return node.hasStackTrace();
final Deserializer entityDeserializer = node.deserializer(true);
try {
final StackTraceDeserializer fieldDeserializer = getFieldDeserializer();
fieldDeserializer.run(entityDeserializer);
return fieldDeserializer.wasSet();

} finally {
node.disposeDeserializer();
}
}

private final XString getResolvedFieldValue(final AlertRequest node) {
if (node.hasPojo()) return node.getStackTraceUnsafe();
return getFieldDeserializer()._value;
}

public final void setValue(AlertRequest node,String value) {
if (value == null) {
node.clearStackTrace();
} else {
node.setStackTrace(value);
}
}
public final boolean hasValue(AlertRequest node) { return resolveFieldValue(node); }
public final String getValue(AlertRequest node) { XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null; return (val == null) ? null : val.getValue(); }
public final boolean appendValueTo(AlertRequest node, XString target) {
if (resolveFieldValue(node)) {
target.append(getResolvedFieldValue(node));
return true;
}
return false;
}
};

// Same single-field scan as for classifier, applied to headline.
private static final class HeadlineDeserializer extends Deserializer.AbstractCallbackImpl {
private static final byte FLG_WASRUN = 0x01;
private static final byte FLG_WASSET = 0x02;
private final XString _value = XString.create();
private Deserializer _deserializer;
private byte _flags;

private final void setWasRun() { _flags |= FLG_WASRUN; }
private final void setWasSet() { _flags |= FLG_WASSET; }

final void run(Deserializer deserializer) {
_flags = 0;
_deserializer = deserializer;
deserializer.run(this); 
setWasRun();
}
final boolean wasRun() { return (_flags & FLG_WASRUN) != 0; }
final boolean wasSet() { return (_flags & FLG_WASSET) != 0; }
public final void handleHeadline(XStringDeserializer val) {
val.getTo(_value);
setWasSet();
_deserializer.stop();
}
}

private static final com.prilavia.rog.impl.RogNonTransactionalField<AlertRequest, String> _headlineReflector = new com.prilavia.rog.impl.RogNonTransactionalField<AlertRequest, String>("headline", AlertRequest.class, "headline", String.class, null) {
private static final long serialVersionUID = 0x1L;

private final ThreadLocal<HeadlineDeserializer> _fieldDeserializer = new ThreadLocal<>();
private final HeadlineDeserializer getFieldDeserializer() {
HeadlineDeserializer fieldDeserializer = _fieldDeserializer.get();
if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new HeadlineDeserializer());
return fieldDeserializer;
}

private final boolean resolveFieldValue(final AlertRequest node) {
if (node.hasPojo()) return node.hasHeadline();
final Deserializer entityDeserializer = node.deserializer(true);
try {
final HeadlineDeserializer fieldDeserializer = getFieldDeserializer();
fieldDeserializer.run(entityDeserializer);
return fieldDeserializer.wasSet();

} finally {
node.disposeDeserializer();
}
}

private final XString getResolvedFieldValue(final AlertRequest node) {
if (node.hasPojo()) return node.getHeadlineUnsafe();
return getFieldDeserializer()._value;
}

public final void setValue(AlertRequest node,String value) {
if (value == null) {
node.clearHeadline();
} else {
node.setHeadline(value);
}
}
public final boolean hasValue(AlertRequest node) { return resolveFieldValue(node); }
public final String getValue(AlertRequest node) { XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null; return (val == null) ? null : val.getValue(); }
public final boolean appendValueTo(AlertRequest node, XString target) {
if (resolveFieldValue(node)) {
target.append(getResolvedFieldValue(node));
return true;
}
return false;
}
};

// Each reflector is registered under two keys, capitalised and lower-camel, so "Timestamp" and
// "timestamp" both resolve. Lookups are otherwise case-sensitive, so "TIMESTAMP" finds nothing.
private final static HashMap<String, com.prilavia.rog.IRogFieldReflector<AlertRequest, ?>> _fieldReflectors = new HashMap<String, com.prilavia.rog.IRogFieldReflector<AlertRequest, ?>>(8);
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

// Read once when the class loads. reset() and init() use it to decide whether to dispose members
// or keep them for reuse.
private static final boolean _conserveMemory = Config.conserveMemory();
// Fixed for the class when it loads. It sets pojo()'s default mode and decides whether
// deserialising, wrapping, copying or JSON reading switches the entity to Pojo-only form.
private static final DataStoragePolicy _storagePolicy = AdmRuntime.getDataStoragePolicyForMessages(AlertRequest.class);
private final static MemoryStats _memstats = MemoryStats.getInstance();

private static final AlertRequestPoolFactory _alertRequestFactory = new AlertRequestPoolFactory();
private static final AlertRequestPojoPoolFactory _alertRequestPojoFactory = new AlertRequestPojoPoolFactory();
private static final AlertRequestSerializerPoolFactory _alertRequestSerializerFactory = new AlertRequestSerializerPoolFactory();
private static final AlertRequestDeserializerPoolFactory _alertRequestDeserializerFactory = new AlertRequestDeserializerPoolFactory();

// All four pools are threaded, and each has a receiver that counts evicted items as leaks in
// MemoryStats.
static final UtlPool<AlertRequest> _entityPool = UtlPool.create("protobuf.entity", "AlertRequestProtobufEntity.-100.7", _alertRequestFactory, AdmRuntime.configurePoolParams(AlertRequest.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new AlertRequestPoolEvictedItemReceiver());
static final UtlPool<Pojo> _entityPojoPool = UtlPool.create("protobuf.entity.pojo", "AlertRequestProtobufEntityPojo.-100.7", _alertRequestPojoFactory, AdmRuntime.configurePoolParams(Pojo.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new AlertRequestPojoPoolEvictedItemReceiver());
static final UtlPool<Serializer> _entitySerializerPool = UtlPool.create("protobuf.entity.serializer", "AlertRequestProtobufEntitySerializer.-100.7", _alertRequestSerializerFactory, AdmRuntime.configurePoolParams(Serializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new AlertRequestSerializerPoolEvictedItemReceiver());
static final UtlPool<Deserializer> _entityDeserializerPool = UtlPool.create("protobuf.entity.deserializer", "AlertRequestProtobufEntityDeserializer.-100.7", _alertRequestDeserializerFactory, AdmRuntime.configurePoolParams(Deserializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new AlertRequestDeserializerPoolEvictedItemReceiver());

private UtlPool<AlertRequest> _pool;
// Owned by this entity and released in disposeSerializedBuffer(). A buffer adopted through wrap()
// is released the same way.
private IOBuffer _serializedBuffer;
// The number of valid bytes, which can be less than the buffer's length or capacity. Every
// serializeTo method copies exactly this many bytes.
private int _serializedBufferLength;
private Serializer _serializer;
private Deserializer _deserializer;
// Created on the first pojo() call and kept across clear(false). A Pojo that is present but not
// initialised counts as absent for hasPojo().
private Pojo _pojo;

public static final AlertRequest[] EMPTY_ARRAY = new AlertRequest[0];

// Only the pool factory calls this. It registers the entity as its own message reflector and
// reports a fresh allocation, which is why the last argument is false.
AlertRequest(com.eaio.uuid.UUID id) {
super((short)132, (short)132, (short)7, id, false);
setMessageReflector(this);
setMessage(4, this);
// undispose() makes the same call with true, marking a reuse rather than a fresh allocation.
_memstats.onEntityAllocated(AlertRequest.class, MemoryStats.EntityType.Message, false);
}

// Creation goes through MessageFactory, not the constructor, so callers get pooled instances.
public static AlertRequest create() { return MessageFactory.createAlertRequest(); }
public static AlertRequest create(com.eaio.uuid.UUID id) { return MessageFactory.createAlertRequest(id); }
@Deprecated public static AlertRequest createFrom(final java.nio.ByteBuffer val) { return AlertRequest.create().deserializeFrom(val); }
@Deprecated public static AlertRequest createFrom(final byte[] val) { return AlertRequest.create().deserializeFromByteArray(val); }
// Example: Integer.toHexString(-132) is "ffffff7c" in two's complement, so this returns
// "ffffff7c-7".
public static final XString getGlobalTypeString() { return XString.create(Integer.toHexString(-132) + "-" + Integer.toHexString(7)); }

// Grows the serialized buffer to at least len and returns it. MemoryStats change only when
// capacity grows: for example, going from capacity 1024 to 2048 records 1024 disposed and 2048
// allocated, while a request that fits records nothing.
private final IOBuffer serializedBuffer(int len) {
IOBuffer oldBuffer = _serializedBuffer;
int oldCapacity = _serializedBuffer != null ? _serializedBuffer.getCapacity() : 0;
_serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, len, false);
int newCapacity = _serializedBuffer.getCapacity();
// If the capacity is unchanged, the same buffer was kept and no statistics change.
if (newCapacity > oldCapacity) {
if (oldBuffer != null) _memstats.onEntityDataDisposed(AlertRequest.class, MemoryStats.EntityType.Message, oldCapacity, true);
_memstats.onEntityDataAllocated(AlertRequest.class, MemoryStats.EntityType.Message, newCapacity);
}
return _serializedBuffer;
}
public final boolean hasSerializedBuffer() { return _serializedBuffer != null; }
@JsonIgnore public final IOBuffer getSerializedBuffer() { return _serializedBuffer; }
@JsonIgnore @Deprecated public final IOBuffer getBackingBuffer() { return getSerializedBuffer(); }
final void setSerializedBufferLength(final int val) { _serializedBufferLength = val; }
@JsonIgnore public final int getSerializedBufferLength() { return _serializedBufferLength; }
@JsonIgnore @Deprecated public final int getSerializeToNativeLength() { return getSerializedBufferLength(); }

// One serializer is cached per entity and created on first use. It writes from offset 0 of this
// entity's buffer, so it replaces the current content, and done() then records the new length.
public final AlertRequest.Serializer serializer(int length, boolean autoResizeTargetBuffer) {
if (_serializer == null) _serializer = Serializer.create();
serializedBuffer(length);
// Registering the entity as sizer lets field writes grow its buffer through ensureCapacity().
if (autoResizeTargetBuffer) _serializer.setSizer(this);
// init(this) binds the serializer to this entity, so done() updates _serializedBufferLength.
return _serializer.init(this);
}
public final AlertRequest.Serializer serializer(int minimumLength) { return serializer(minimumLength, true); }
public final AlertRequest.Serializer serializer() { return serializer(1024, true); }

// Called by a serializer that needs capacity bytes in total. It returns the address unchanged when
// the buffer is already long enough, and otherwise grows the buffer and returns the new native
// address, which the caller must use from then on.
public final long ensureCapacity(long addr, int capacity) {
// This compares against the buffer's length, not its capacity; a buffer can have spare capacity
// beyond its current length.
if (capacity <= _serializedBuffer.getLength()) return addr;
// Example: length 1024 and capacity 1024 with 1500 needed gives max(1500, 2048) = 2048; with 5000
// needed it gives 5000. If 900 were needed with length 512 and capacity 1024, it would give 900.
int newLength = (capacity <= _serializedBuffer.getCapacity()) ? capacity : Math.max(capacity, _serializedBuffer.getCapacity() * 2);
_serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, newLength, true);
// The buffer may have been reallocated, so its address is read again instead of reusing addr.
return _serializedBuffer.getNativeAddress();
}

// Returns this entity's cached deserializer pointed at the current buffer and length. With
// createBuffer false, an entity with no buffer throws IllegalStateException.
public final AlertRequest.Deserializer deserializer(boolean createBuffer) {
// An empty buffer of length 0 makes a later run() read nothing.
if (!hasSerializedBuffer() && createBuffer) serializedBuffer(0);
if (!hasSerializedBuffer()) throw new IllegalStateException("no backing serialized buffer");
// The deserializer is created once and re-pointed on every call, so an earlier caller's view moves
// too.
if (_deserializer == null) _deserializer = Deserializer.create();
return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
}
public final AlertRequest.Deserializer deserializer() { return deserializer(false); }
// A Pojo object that has been reset is not counted until pojo() has initialised it again.
public final boolean hasPojo() { return _pojo != null && _pojo.isInitialized(); }
public final boolean hasDirtyPojo() { return hasPojo() && _pojo.isDirty(); }

// Builds or refreshes the Pojo view. On first creation the entity is marked dirty unless the
// policy is SerializedAndPojo, and an uninitialised Pojo is filled from the buffer if there is
// one. With onlyPojos, the buffer and codecs are then released.
public final AlertRequest.Pojo pojo(boolean onlyPojos) {
if (_pojo == null) {
// recordAsDirty() is called only when the Pojo object is created, not when an existing one is
// reused.
if (_storagePolicy != AdmRuntime.DataStoragePolicy.SerializedAndPojo) recordAsDirty();
_pojo = Pojo.create();
}

if (onlyPojos) _pojo.setOnlyPojos(); else _pojo.clearOnlyPojos();
if (!_pojo.isInitialized()) {
// Decoding goes through the ordinary setters, which set dirty; clearing it afterwards keeps a mere
// read from forcing a later re-serialisation.
if (hasSerializedBuffer()) { _pojo.deserialize(deserializer()); _pojo.clearDirty(); }
else _pojo.setInitialized();
// A Pojo built after setAsReadOnly() still inherits the entity's read-only state.
if (super.readOnly) _pojo.setAsReadOnly();
}
// conserveMemory(OnlyPojo) finds the Pojo already initialised here, so it does not call pojo()
// again.
if (onlyPojos) conserveMemory(AdmRuntime.DataStoragePolicy.OnlyPojo);
return _pojo;
}
// Defaults to Pojo-only mode under the OnlyPojo and SerializedOrPojo policies.
public final AlertRequest.Pojo pojo() { return pojo(_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo || _storagePolicy == AdmRuntime.DataStoragePolicy.SerializedOrPojo); }
// Disposes the buffer, reports its capacity as released, and zeroes the length. Afterwards
// hasSerializedBuffer() is false until something allocates a new buffer.
public final void disposeSerializedBuffer() { if (hasSerializedBuffer()) {
int capacity = _serializedBuffer.getCapacity();
_serializedBuffer.dispose();
_memstats.onEntityDataDisposed(AlertRequest.class, MemoryStats.EntityType.Message, capacity, true);
_serializedBuffer = null;
_serializedBufferLength = 0;
}
}
// The entity's serializer goes back to its pool, and the next serializer() call takes another one.
public final void disposeSerializer() { if (_serializer != null) { _serializer.dispose(); _serializer = null; } }
public final void disposeDeserializer() { if (_deserializer != null) { _deserializer.dispose(); _deserializer = null; } }
// With sync true, a dirty Pojo is written to the buffer before the Pojo is dropped; with false,
// unsynced edits are lost.
public final void disposePojo(boolean sync) { if (sync) sync(); if (_pojo != null) { _pojo.dispose(); _pojo = null; } }
public final void disposePojo() { disposePojo(false); }

// Releases whichever forms the policy does not keep. SerializedAndPojo has no case, so it releases
// nothing.
private final void conserveMemory(AdmRuntime.DataStoragePolicy policy) {
switch (policy) {
case OnlyPojo:
disposeSerializer();
disposeDeserializer();
// The Pojo must hold the data before the buffer is disposed below, or the values would be lost.
if (_pojo == null || !_pojo.isInitialized()) pojo(false);
disposeSerializedBuffer();
// Forcing dirty makes the next sync() rebuild the buffer that was just released.
_pojo.forceDirty();
break;
case OnlySerialized:
// Writes the Pojo's edits into the buffer before the Pojo is discarded.
sync();
disposeSerializer();
disposeDeserializer();
disposePojo(false);
break;
// The buffer is dropped only if an initialised Pojo already holds the data; otherwise the bytes
// are the only copy and are kept.
case SerializedOrPojo:
disposeSerializer();
disposeDeserializer();
if (_pojo != null && _pojo.isInitialized()) {
disposeSerializedBuffer();
_pojo.forceDirty();
}
break;
}
}

// With false, the Pojo is reset and the buffer keeps its memory but has length 0, ready for reuse.
// With true, both are released. Either way the read-only state is lifted.
public final void clear(boolean disposeMembers) {
if (_pojo != null) { if (disposeMembers) { disposePojo(false); } else _pojo.reset(); }
// Setting the length to 0 leaves a buffer present, so hasSerializedBuffer() stays true.
if (disposeMembers) { disposeSerializedBuffer(); }
else { _serializedBufferLength = 0; }
super.readOnly = false;
}
public final void clear() { clear(false); }
@Deprecated public final void clearContent() { clear(); }

// Like clear(), but with true it also returns the cached serializer and deserializer to their
// pools.
public final void reset(boolean disposeMembers) {
clear(disposeMembers);
if (disposeMembers) {
disposeSerializer();
disposeDeserializer();
}
}

// Whether a plain reset() keeps or releases members depends on the configured memory setting.
public final void reset() { reset(_conserveMemory); }
// Serialises through MessageFactory's shared mapper, which uses the @JsonProperty accessors.
// Checked exceptions are wrapped in RuntimeException, and runtime exceptions are rethrown as they
// are.
public final String serializeToRawJson() { ByteArrayOutputStream baos = new ByteArrayOutputStream();
try {
MessageFactory.mapper.writeValue(baos, this);
return new String(baos.toByteArray(), "utf-8");
} catch (Exception e) { if (e instanceof RuntimeException) throw (RuntimeException)e; throw new RuntimeException(e); }
}

// Appends this entity's encoded bytes, with no tag of their own, to another serializer after
// syncing. It returns the byte count.
public final int serializeTo(AlertRequest.Serializer serializer) {
sync();
if (hasSerializedBuffer()) serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
return _serializedBufferLength;
}
// Fills this instance in place through its JSON setters, which build the Pojo. Under the OnlyPojo
// policy, the entity is then switched to Pojo-only form.
public final AlertRequest deserializeFromRawJson(String json) {
try {
MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);
if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
return this;
} catch (Exception e) { throw new RuntimeException(e); }
}

// Copies the deserializer's range into this entity's own buffer, sized to the range. A previously
// loaded Pojo is reset so it cannot shadow the new bytes.
public final AlertRequest deserializeFrom(AlertRequest.Deserializer deserializer) {
if (!deserializer.isInitialized()) throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
// reset() leaves the Pojo uninitialised, so the next pojo() decodes the new bytes.
if (_pojo != null) _pojo.reset();
_serializedBufferLength = 0;
// The length is assigned inside the call, so serializedBuffer() sizes the buffer to exactly that
// many bytes before getTo fills it.
if (deserializer != null) deserializer.getTo(serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength()), 0);
if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
return this;
}
// The source is synced first, so its pending Pojo edits are included in the bytes copied here.
public final AlertRequest deserializeFrom(AlertRequest val) { val.sync(); return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength()); }
// Adopts the caller's buffer without copying and disposes the current one first. From then on this
// entity owns the adopted buffer and disposes it in disposeSerializedBuffer().
public final AlertRequest wrap(com.prilavia.io.IOBuffer buffer, int len) {
if (_pojo != null) _pojo.reset();
disposeSerializedBuffer();
_serializedBuffer = buffer;
_serializedBufferLength = len;
if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
return this;
}

// The copy receives this entity's synced bytes, so pending Pojo edits carry over, followed by
// whatever copyCopyableFieldsToCopy transfers.
public final void copyInto(AlertRequest copy) {
copy.clear();
sync();
if (hasSerializedBuffer()) {
copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
}
copyCopyableFieldsToCopy(copy);
// sync() above may have rebuilt this entity's buffer, so under OnlyPojo this entity, not the copy,
// is switched back to Pojo-only form.
if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
}

// Makes the buffer current. A dirty Pojo is serialised into a buffer sized by
// getSerializedLength() without automatic growth. With no dirty Pojo, an empty buffer is created
// if none exists, so every serializeTo path has a buffer to read.
public final void sync() {
if (hasDirtyPojo()) {
// The length returned by serialize() becomes the buffer's valid length, and clearing dirty keeps
// the next sync from encoding the same data again.
_serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false)); _pojo.clearDirty();
} else if (!hasSerializedBuffer()) {
// A clean Pojo with an existing buffer needs no work, so only the missing-buffer case is handled.
serializedBuffer(0);
}
}

// The array is sized to the synced length. The inner serializeTo syncs again, which is cheap once
// the Pojo is clean.
public final byte[] serializeToByteArray()
{
sync();
final byte[] array = new byte[_serializedBufferLength];
serializeTo(array, 0);
return array;
}

public final int serializeTo(byte[] array, int offset) {
sync();
// The length check happens before any copy, so a short array is left unchanged.
if (_serializedBufferLength > array.length-offset) throw new IllegalArgumentException("array too small");
if (hasSerializedBuffer()) _serializedBuffer.getTo(0, array, offset, _serializedBufferLength);
return _serializedBufferLength;
}

public final java.nio.ByteBuffer serializeToByteBuffer()
{
sync();
final java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(_serializedBufferLength);
serializeTo(buffer);
return buffer;
}

// Requires room between the buffer's position and its capacity. It sets the limit to position plus
// length, so the limit marks the end of the copied bytes.
public final int serializeTo(java.nio.ByteBuffer buffer)
{
sync();
if (_serializedBufferLength > buffer.capacity()-buffer.position()) throw new IllegalArgumentException("buffer too small");
// Example: at position 10 with 40 bytes to copy, the limit becomes 50.
buffer.limit(buffer.position() + _serializedBufferLength);
if (hasSerializedBuffer()) _serializedBuffer.getTo(0, buffer, _serializedBufferLength);
return _serializedBufferLength;
}

public final IOBuffer serializeToIOBuffer(boolean useNative) {
sync();
final IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
serializeTo(buffer, 0);
return buffer;
}

public final int serializeTo(IOBuffer buffer, int offset) {
sync();
if (_serializedBufferLength > buffer.getLength()-offset) throw new IllegalArgumentException("buffer too small");
if (hasSerializedBuffer()) _serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
return _serializedBufferLength;
}

// Grows the elastic buffer's length to offset plus the data length, then writes into its backing
// buffer at the buffer's own offset plus the given offset.
public final int serializeTo(IOElasticBuffer buffer, int offset) {
sync();
// setLength comes first, so the length check in the inner serializeTo passes.
buffer.setLength(offset + _serializedBufferLength);
return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
}

public final PktPacket serializeToPacket() {
PktPacket packet = PktFactory.getInstance().createPacket(257);
serializeTo(packet);
return packet;
}

public final int serializeTo(PktPacket packet) {
sync();
// The packet body copies the bytes; the entity keeps its own buffer.
if (hasSerializedBuffer()) packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
return _serializedBufferLength;
}

public final int serializeTo(final long addr, final int offset) {
sync();
if (hasSerializedBuffer()) _serializedBuffer.getTo(0, addr, offset, _serializedBufferLength);
return _serializedBufferLength;
}
@Deprecated public final int serializeToNative(final long addr, final int offset) { return serializeTo(addr, offset); }

public final String serializeToJson() { return serializeToRawJson(); }
public final AlertRequest deserializeFromByteArray(final byte[] array) { return deserializeFrom(array, 0, array.length); }
// A null array sets the length to 0 and leaves the existing buffer as it is, so the entity reads
// as empty.
public final AlertRequest deserializeFrom(final byte[] array, int offset, int len) {
if (_pojo != null) _pojo.reset();
// For a non-null array, len is trusted as given; it is not compared against the array's size.
_serializedBufferLength = (array != null) ? len : 0;
if (array != null) {
serializedBuffer(len).putFrom(0, array, offset, len);
}
if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
return this;
}
public final AlertRequest deserializeFromByteBuffer(java.nio.ByteBuffer buffer) { return deserializeFrom(buffer); }
public final AlertRequest deserializeFrom(java.nio.ByteBuffer buffer)
{
if (_pojo != null) _pojo.reset();
// The bytes from the ByteBuffer's position to its limit are copied, so the caller must position
// and limit the buffer beforehand.
_serializedBufferLength = (buffer != null) ? buffer.remaining() : 0;
if (buffer != null) {
serializedBuffer(_serializedBufferLength).putFrom(0, buffer, buffer.position(), _serializedBufferLength);
}
if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
return this;
}

public final AlertRequest deserializeFrom(com.prilavia.io.IOBuffer buffer, final int offset, final int len) {
if (_pojo != null) _pojo.reset();
_serializedBufferLength = (buffer != null) ? len : 0;
if (buffer != null) {
serializedBuffer(len).putFrom(0, buffer, offset, len);
}
if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
return this;
}
public final AlertRequest deserializeFrom(com.prilavia.io.IOElasticBuffer buffer, final int offset, final int len) { return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len); }
public final AlertRequest deserializeFromPacket(PktPacket packet) {  return deserializeFrom(packet); }
// Copies the packet body into this entity and then disposes the packet in every case, including
// failure. The caller must not use the packet afterwards. Exceptions are wrapped in
// RuntimeException.
public final AlertRequest deserializeFrom(PktPacket packet) {
try {
IOElasticBuffer buffer = packet.getBody().getBuffer();
return deserializeFrom(buffer, 0, buffer.getLength());
} catch (Exception e) {
throw new RuntimeException(e);
} finally {
// The packet is released only after its bytes have been copied, since the copy reads from the
// packet body.
packet.dispose();
}
}

// Unlike the other forms, this has no null case: address and length are used directly.
public final AlertRequest deserializeFrom(final long addr, final int offset, final int len) {
if (_pojo != null) _pojo.reset();
_serializedBufferLength = len;
serializedBuffer(len).putFrom(0, addr, offset, len);
if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
return this;
}
@Deprecated public final AlertRequest deserializeFromNative(final long addr, final int offset, final int len) { return deserializeFrom(addr, offset, len); }
public final AlertRequest deserializeFromJson(String json) { deserializeFromRawJson(json); return this; }

protected final boolean isPooled() { return false; }

@Override
public final AlertRequest copy()
{
AlertRequest copy = MessageFactory.createAlertRequest();
copyInto(copy);
return copy;
}

public boolean needsSync() { return false; }

// Names with a reflector exist; any other name exists only if reflection finds it as a path on the
// given message.
public final boolean fieldExists(Object message, String name) {
if (name == null) throw new IllegalArgumentException("name cannot be null");
if (!_fieldReflectors.containsKey(name)) {
// Reflection is tried only for names missing from the map, so known fields never reach
// UtlReflection.
if (!com.prilavia.util.UtlReflection.hasPath(message, name)) return false;
}
return true;
}

// Known field names are always reflectable. Otherwise the return type of the named member must be
// an enum, a primitive, Date, Currency, String or an XString subtype, and never an array.
public final boolean isFieldReflectable(Object message, String name) {
if (name == null) throw new IllegalArgumentException("name cannot be null");
if (_fieldReflectors.containsKey(name)) return true;
Class<?> c = com.prilavia.util.UtlReflection.getUnwrappedReturnType(message.getClass(), name);
if (c == null || c.isArray())  return false;
// A null type, meaning no such member, is rejected one line above, so this test sees only real
// types.
return (c.isEnum() || c.isPrimitive() || c == Date.class || c == Currency.class || c == String.class || XString.class.isAssignableFrom(c));
}

public final String getFieldValueAsString(Object message, String name) {
if (name == null) throw new IllegalArgumentException("name cannot be null");
return getFieldValueAsString(message, name.split("\\."));
}

// Dotted paths with two or more parts are resolved on this entity by reflection, not on the
// message argument. A single name goes through the reflector map, and an unknown single name gives
// null.
public final String getFieldValueAsString(Object message, String[] pathComponents) {
if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
// Example: "header.x" splits into two parts and uses reflection, while "timestamp" uses its
// reflector and returns Date.toString().
if (pathComponents.length != 1) {
Object object = com.prilavia.util.UtlReflection.getProperty(this, 0, pathComponents);
return (object == null) ? null : String.valueOf(object);
}
else {
// Single names are looked up exactly, in either of the two registered spellings.
com.prilavia.rog.IRogFieldReflector<AlertRequest,?> reflector = _fieldReflectors.get(pathComponents[0]);
if (reflector != null) {
Object val = reflector.getValue(this);
if (val != null) return val.toString();
}
return null;
}
}

public final XString getFieldValueAsRawString(Object message, String name) {
if (name == null) throw new IllegalArgumentException("name cannot be null");
return getFieldValueAsRawString(message, name.split("\\."));
}

// Same resolution as getFieldValueAsString, with the text wrapped in a new XString.
public final XString getFieldValueAsRawString(Object message, String[] pathComponents) {
if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
if (pathComponents.length != 1) {
Object object = com.prilavia.util.UtlReflection.getProperty(this, 0, pathComponents);
return (object == null) ? null : XString.create(object.toString());
}
else {
com.prilavia.rog.IRogFieldReflector<AlertRequest,?> reflector = _fieldReflectors.get(pathComponents[0]);
if (reflector != null) {
Object val = reflector.getValue(this);
if (val != null) return XString.create(val.toString());
}
return null;
}
}

public final boolean appendFieldValueTo(Object message, String name, XString target) {
if (name == null) throw new IllegalArgumentException("name cannot be null");
return appendFieldValueTo(message, name.split("\\."), target);
}

// Returns false when the value is absent or the name is unknown. For header and agentInfo, the
// reflector throws UnsupportedOperationException instead.
public final boolean appendFieldValueTo(Object node, String[] pathComponents, XString target) {
if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
if (pathComponents.length != 1) {
Object object = com.prilavia.util.UtlReflection.getProperty(this, 0, pathComponents);
if (object == null) return false;
target.append(object.toString());
return true;
}
else {
com.prilavia.rog.IRogFieldReflector<AlertRequest,?> reflector = _fieldReflectors.get(pathComponents[0]);
// The reflector appends the value in its own form: milliseconds for timestamp, the constant name
// for severity, and text for strings.
if (reflector != null) return reflector.appendValueTo(this, target);
return false;
}
}

@Override
public final EncodingType getContentEncodingType() {
return EncodingType.Protobuf;
}

public final PktPacket serialize() {
return serializeToPacket();
}

@Override
public final AlertRequest deserialize(PktPacket packet) {
return deserializeFromPacket(packet);
}

public final IStoreObject setFieldValue(int id, Object val) { return this; }

// Visits through the public getters, which call pojo(), so visiting a buffer-only entity decodes
// it.
protected final void visitFields(RogGraphVisitor visitor) {
visitField(visitor, "timestamp", getTimestamp());
visitField(visitor, "severity", getSeverity());
visitField(visitor, "header", getHeader());
visitField(visitor, "agentInfo", getAgentInfo());
visitField(visitor, "classifier", getClassifier());
visitField(visitor, "desc", getDesc());
visitField(visitor, "stackTrace", getStackTrace());
visitField(visitor, "headline", getHeadline());
}

@Override
public final void setAsReadOnly() { super.setAsReadOnly(); if (_pojo != null) _pojo.setAsReadOnly(); }
// SerializedAndPojo is mapped to OnlySerialized, since conserveMemory() has no case for
// SerializedAndPojo.
public final void saveMemory() { conserveMemory(_storagePolicy == DataStoragePolicy.SerializedAndPojo ? DataStoragePolicy.OnlySerialized : _storagePolicy); }

@Override
public int dispose()
{
// super.dispose() returns the remaining count. Zero hands the entity to its pool, and below zero
// with a pool throws.
int count = super.dispose();
if (count < 0 && _pool != null) throw new IllegalStateException ("attempt to dispose an already disposed entity");
// Entities without a pool are neither returned nor counted as disposed.
if (count == 0 && _pool != null) {
_pool.put(this);
_memstats.onEntityDisposed(AlertRequest.class, MemoryStats.EntityType.Message, true);
}
return count;
}

// Reports the allocation again, marked as a reuse with true.
@Override
public void undispose(com.eaio.uuid.UUID id)
{
super.undispose(id);
_memstats.onEntityAllocated(AlertRequest.class, MemoryStats.EntityType.Message, true);
}

public final static int getTimestampFieldId() { return 32750; }

// The Date is stored as epoch milliseconds, and null clears the field.
@JsonProperty("timestamp")
public final void setTimestamp(Date val){
if (val != null) pojo().setTimestamp(val.getTime());
else pojo().clearTimestamp();
}
// Builds a new Date on every call, or returns null when the field is absent.
@JsonProperty("timestamp")
@JsonInclude(value=Include.NON_NULL)
public final Date getTimestamp(){
return pojo().hasTimestamp() ? new Date(pojo().getTimestamp()) : null;
}
@JsonIgnore public final void setTimestampAsTimestamp(long val){
pojo().setTimestamp(val);
}
@JsonIgnore public final long getTimestampAsTimestamp(){
return pojo().getTimestamp();
}
// getTimestampAsTimestamp() returns 0 for an absent field; this boxed form returns null instead,
// so an absent value can be told from an epoch of 0.
@JsonIgnore public final Long getTimestampAsTimestampObject(){
return !hasTimestamp() ? null : getTimestampAsTimestamp();
}
@JsonIgnore public final void setTimestampAsInstant(Instant val){
if (val != null) setTimestampAsTimestamp(val.toEpochMilli());
else clearTimestamp();
}
// Converts the stored milliseconds to an Instant, or returns null when absent.
@JsonIgnore public final Instant getTimestampAsInstant() {
return !hasTimestamp() ? null : Instant.ofEpochMilli(getTimestampAsTimestamp());
}
 // This and the other has/clear methods call pojo(), so even a presence check decodes the buffer
 // the first time.
 public final boolean hasTimestamp(){ return pojo().hasTimestamp(); }
 public final void clearTimestamp(){ pojo().clearTimestamp(); }

public final static int getSeverityFieldId() { return 32746; }

// null is passed through to the Pojo, which treats it as clearing the field.
@JsonProperty("severity")
public final void setSeverity(AlertSeverity val){
pojo().setSeverity(val);
}
@JsonProperty("severity")
@JsonInclude(value=Include.NON_NULL)
public final AlertSeverity getSeverity(){
return pojo().getSeverity();
}
 public final boolean hasSeverity(){ return pojo().hasSeverity(); }
 public final void clearSeverity(){ pojo().clearSeverity(); }

public final static int getHeaderFieldId() { return 32752; }

// Stores the caller's header itself, without a copy.
@JsonProperty("header")
public final void setHeader(MessageHeader val){
pojo().setHeader(val);
}
// Lends the header: the Pojo calls acquire() on it before storing it.
public final void lendHeader(MessageHeader val){ pojo().lendHeader(val); }
@JsonProperty("header")
@JsonInclude(value=Include.NON_NULL)
public final MessageHeader getHeader(){
return pojo().getHeader();
}
@JsonIgnore public final void getHeaderTo(MessageHeader to){
pojo().getHeaderTo(to);
}
// Hands out the stored header after acquire() and leaves the field set.
public final MessageHeader takeHeader(){ return pojo().takeHeader(); }
 public final boolean hasHeader(){ return pojo().hasHeader(); }
 public final void clearHeader(){ pojo().clearHeader(); }

public final static int getAgentInfoFieldId() { return 32751; }

@JsonProperty("agentInfo")
public final void setAgentInfo(AgentInfo val){
pojo().setAgentInfo(val);
}
public final void lendAgentInfo(AgentInfo val){ pojo().lendAgentInfo(val); }
@JsonProperty("agentInfo")
@JsonInclude(value=Include.NON_NULL)
public final AgentInfo getAgentInfo(){
return pojo().getAgentInfo();
}
@JsonIgnore public final void getAgentInfoTo(AgentInfo to){
pojo().getAgentInfoTo(to);
}
public final AgentInfo takeAgentInfo(){ return pojo().takeAgentInfo(); }
 public final boolean hasAgentInfo(){ return pojo().hasAgentInfo(); }
 public final void clearAgentInfo(){ pojo().clearAgentInfo(); }

public final static int getClassifierFieldId() { return 32749; }

// A null string clears the field, because the Pojo setter treats null that way.
@JsonProperty("classifier")
public final void setClassifier(String val){
pojo().setClassifierFrom(val);
}
@JsonProperty("classifier")
@JsonInclude(value=Include.NON_NULL)
public final String getClassifier(){
// Reads the Pojo's XString directly, after the presence check.
return !hasClassifier() ? null : pojo()._usrClassifier.getValue();
}
// Only an immutable XString is accepted; a mutable one throws IllegalArgumentException. A null,
// empty-of-value or isNull() argument clears the field.
@JsonIgnore public final void lendClassifier(XString val){
if (val == null || !val.hasValue() || val.isNull()) setClassifier((String)null);
else {
// The immutability check runs only for values that would actually be stored.
if (!val.isImmutable()) throw new IllegalArgumentException("value is mutable");
pojo().setClassifierFrom(val);
}
}
@JsonIgnore public final void setClassifierFrom(long val){
pojo().setClassifierFrom(val);
}
// Creates the target through the factory with false and fills it from the Pojo; it comes back
// cleared when the field is absent.
@JsonIgnore public final <T extends XString> T getClassifierTo(com.prilavia.lang.IXStringFactory<T> factory) {
T to = factory.create(false);
pojo().getClassifierTo(to);
return to;
}
@JsonIgnore public final void setClassifierFrom(XString val){
pojo().setClassifierFrom(val);
}
@JsonIgnore public final void getClassifierTo(XString val){
pojo().getClassifierTo(val);
}
// Returns the Pojo's internal XString, or null, with no copy; later setters overwrite it in place.
@JsonIgnore public final XString getClassifierUnsafe(){ return pojo().getClassifier(); }
 public final boolean hasClassifier(){ return pojo().hasClassifier(); }
 public final void clearClassifier(){ pojo().clearClassifier(); }

public final static int getDescFieldId() { return 32748; }

// desc's accessors mirror classifier's: String get/set, lend for immutable XStrings, copy-out
// helpers and the internal-instance getter.
@JsonProperty("desc")
public final void setDesc(String val){
pojo().setDescFrom(val);
}
@JsonProperty("desc")
@JsonInclude(value=Include.NON_NULL)
public final String getDesc(){
return !hasDesc() ? null : pojo()._usrDesc.getValue();
}
@JsonIgnore public final void lendDesc(XString val){
if (val == null || !val.hasValue() || val.isNull()) setDesc((String)null);
else {
if (!val.isImmutable()) throw new IllegalArgumentException("value is mutable");
pojo().setDescFrom(val);
}
}
@JsonIgnore public final void setDescFrom(long val){
pojo().setDescFrom(val);
}
@JsonIgnore public final <T extends XString> T getDescTo(com.prilavia.lang.IXStringFactory<T> factory) {
T to = factory.create(false);
pojo().getDescTo(to);
return to;
}
@JsonIgnore public final void setDescFrom(XString val){
pojo().setDescFrom(val);
}
@JsonIgnore public final void getDescTo(XString val){
pojo().getDescTo(val);
}
@JsonIgnore public final XString getDescUnsafe(){ return pojo().getDesc(); }
 public final boolean hasDesc(){ return pojo().hasDesc(); }
 public final void clearDesc(){ pojo().clearDesc(); }

public final static int getStackTraceFieldId() { return 32747; }

// stackTrace's accessors mirror classifier's pattern exactly.
@JsonProperty("stackTrace")
public final void setStackTrace(String val){
pojo().setStackTraceFrom(val);
}
@JsonProperty("stackTrace")
@JsonInclude(value=Include.NON_NULL)
public final String getStackTrace(){
return !hasStackTrace() ? null : pojo()._usrStackTrace.getValue();
}
@JsonIgnore public final void lendStackTrace(XString val){
if (val == null || !val.hasValue() || val.isNull()) setStackTrace((String)null);
else {
if (!val.isImmutable()) throw new IllegalArgumentException("value is mutable");
pojo().setStackTraceFrom(val);
}
}
@JsonIgnore public final void setStackTraceFrom(long val){
pojo().setStackTraceFrom(val);
}
@JsonIgnore public final <T extends XString> T getStackTraceTo(com.prilavia.lang.IXStringFactory<T> factory) {
T to = factory.create(false);
pojo().getStackTraceTo(to);
return to;
}
@JsonIgnore public final void setStackTraceFrom(XString val){
pojo().setStackTraceFrom(val);
}
@JsonIgnore public final void getStackTraceTo(XString val){
pojo().getStackTraceTo(val);
}
@JsonIgnore public final XString getStackTraceUnsafe(){ return pojo().getStackTrace(); }
 public final boolean hasStackTrace(){ return pojo().hasStackTrace(); }
 public final void clearStackTrace(){ pojo().clearStackTrace(); }

public final static int getHeadlineFieldId() { return 32745; }

// headline's accessors mirror classifier's pattern exactly.
@JsonProperty("headline")
public final void setHeadline(String val){
pojo().setHeadlineFrom(val);
}
@JsonProperty("headline")
@JsonInclude(value=Include.NON_NULL)
public final String getHeadline(){
return !hasHeadline() ? null : pojo()._usrHeadline.getValue();
}
@JsonIgnore public final void lendHeadline(XString val){
if (val == null || !val.hasValue() || val.isNull()) setHeadline((String)null);
else {
if (!val.isImmutable()) throw new IllegalArgumentException("value is mutable");
pojo().setHeadlineFrom(val);
}
}
@JsonIgnore public final void setHeadlineFrom(long val){
pojo().setHeadlineFrom(val);
}
@JsonIgnore public final <T extends XString> T getHeadlineTo(com.prilavia.lang.IXStringFactory<T> factory) {
T to = factory.create(false);
pojo().getHeadlineTo(to);
return to;
}
@JsonIgnore public final void setHeadlineFrom(XString val){
pojo().setHeadlineFrom(val);
}
@JsonIgnore public final void getHeadlineTo(XString val){
pojo().getHeadlineTo(val);
}
@JsonIgnore public final XString getHeadlineUnsafe(){ return pojo().getHeadline(); }
 public final boolean hasHeadline(){ return pojo().hasHeadline(); }
 public final void clearHeadline(){ pojo().clearHeadline(); }

// Returns the reflector for a top-level field, in either registered spelling, or null for an
// unknown name.
@SuppressWarnings("unchecked")
public static final <T> com.prilavia.rog.IRogFieldReflector<AlertRequest, T> getFieldReflector(String name) {
if (name == null) throw new IllegalArgumentException("name cannot be null");
return getFieldReflector(name.split("\\."));
}

// T is not checked; it is cast unchecked, so a wrong type argument fails only later, with a
// ClassCastException at the use site.
@SuppressWarnings("unchecked")
public static final <T> com.prilavia.rog.IRogFieldReflector<AlertRequest, T> getFieldReflector(String[] pathComponents) {
if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
// Dotted paths are rejected here instead of being resolved by reflection as the getFieldValue
// methods do.
if (pathComponents.length != 1) throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
return (com.prilavia.rog.IRogFieldReflector<AlertRequest, T>)_fieldReflectors.get(pathComponents[0]);
}

// The name is not split, so "header.x" finds no reflector and returns null.
public final Object getQueryFieldValue(String name) {
if (name == null) throw new IllegalArgumentException("name cannot be null");
com.prilavia.rog.IRogFieldReflector<AlertRequest,?> reflector = _fieldReflectors.get(name);
return (reflector != null) ? reflector.getValue(this) : null;
}

// Resetting uses the configured memory setting, so whether members are released follows Config.
@Override
public final AlertRequest init() { reset(); return this; }
@Override
public final AlertRequest setPool(UtlPool<AlertRequest> pool) { _pool = pool; return this; }
public final UtlPool<AlertRequest> getPool() { return _pool; }

// Builds a new ObjectMapper on each call with auto-detection off, so only annotated members are
// written. Dates use GMT in yyyyMMdd-HH:mm:ss.SSS. With metadata, the result is wrapped as
// {"metadata":M, "data": P}, using the default names when null is passed.
@Override
public final String toJsonString(boolean includeMetadata, String metadataObjectName, String payloadObjectName) {
// This separate mapper is used instead of MessageFactory.mapper, so this method's settings stay
// local to it.
com.fasterxml.jackson.databind.ObjectMapper mapper = new com.fasterxml.jackson.databind.ObjectMapper();
boolean indent = com.prilavia.config.Config.getValue("nv.indent.json", false) ? true : false;
mapper.configure(com.fasterxml.jackson.databind.MapperFeature.USE_ANNOTATIONS, true)
.configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_GETTERS, false)
.configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_IS_GETTERS, false)
.configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_FIELDS, false)
.configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_SETTERS, false)
.configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_CREATORS, false)
.configure(com.fasterxml.jackson.databind.MapperFeature.USE_GETTERS_AS_SETTERS, true)
.configure(com.fasterxml.jackson.databind.SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
.configure(com.fasterxml.jackson.databind.SerializationFeature.INDENT_OUTPUT, indent);
// SimpleDateFormat is not thread-shared here, since a new one is created per call.
java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
dateFormat.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
mapper.setDateFormat(dateFormat);
ByteArrayOutputStream baos = new ByteArrayOutputStream();
try {
// Example: indent false and both names null produce the prefix {"metadata":M, "data": followed by
// the payload and a closing brace.
if (includeMetadata) {
StringBuffer sb = new StringBuffer();
sb.append("{\"").append(metadataObjectName==null ? "metadata" : metadataObjectName).append("\":");
sb.append(metadataToJsonString()).append(",");
sb.append(indent ? "\n" : " ");
sb.append("\"").append(payloadObjectName==null ? "data" : payloadObjectName).append("\":");
sb.append(indent ? "\n" : " ");
baos.write(sb.toString().getBytes("utf-8"));
}
mapper.writeValue(baos, this);
// The closing brace is written only when the opening wrapper was written.
if (includeMetadata) baos.write((indent ? "\n}" : "}").getBytes("utf-8"));
return new String(baos.toByteArray(), "utf-8");
} catch (Exception e) { if (e instanceof RuntimeException) throw (RuntimeException)e; throw new RuntimeException(e); }
}

public final String toJsonString() {
return toJsonString(false, null, null);
}

// Lists only the present fields, in the fixed order shown, after the superclass text. Example:
// only severity and headline set gives "<super> {Severity=X,Headline=Y}".
public final String toString() {
java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
dateFormat.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
StringBuilder builder = new StringBuilder();
builder.append(super.toString()).append(" {");
// c counts the fields already appended, so only the first one goes in without a leading comma.
int c = 0;
// The timestamp is formatted in GMT to match toJsonString; the null branch covers getTimestamp()
// returning null.
if (hasTimestamp()) builder.append((0 == c++) ? "" : ",").append("Timestamp=").append((getTimestamp() == null) ? "null" : dateFormat.format(getTimestamp()));
if (hasSeverity()) builder.append((0 == c++) ? "" : ",").append("Severity=").append(getSeverity());
if (hasHeader()) builder.append((0 == c++) ? "" : ",").append("Header=").append(getHeader());
if (hasAgentInfo()) builder.append((0 == c++) ? "" : ",").append("AgentInfo=").append(getAgentInfo());
if (hasClassifier()) builder.append((0 == c++) ? "" : ",").append("Classifier=").append(getClassifier());
if (hasDesc()) builder.append((0 == c++) ? "" : ",").append("Desc=").append(getDesc());
if (hasStackTrace()) builder.append((0 == c++) ? "" : ",").append("StackTrace=").append(getStackTrace());
if (hasHeadline()) builder.append((0 == c++) ? "" : ",").append("Headline=").append(getHeadline());
builder.append("}");
return builder.toString();
}
}
