/*
 * Holds a message with an optional header and a repeated list of processing-time entries. Its
 * content lives in a protobuf-encoded byte buffer, in a decoded Pojo of child objects, or in both,
 * as the per-class storage policy directs. Field accessors go through pojo(), which decodes the
 * buffer on first use; sync() re-encodes a dirty Pojo before any serializeTo method copies bytes
 * out. Serializer writes length-delimited fields at a native address and grows the entity's buffer
 * by calling back into the entity as a BufferSizer. Deserializer walks the fields and hands
 * sub-deserializers to a Callback. Entities, Pojos, serializers and deserializers come from pools,
 * and MemoryStats counts the items those pools evict as leaks.
 */
package com.prilavia.service.messages;

import com.eaio.uuid.UUID;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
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
import com.prilavia.lang.XIndexedList;
import com.prilavia.lang.XIterator;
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
import com.prilavia.service.entities.MessageProcessingTime;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;
import com.prilavia.util.UtlReflection;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * The entity is its own BufferSizer, so a Serializer writing into its buffer can ask it to grow.
 * It is also its own MessageReflector, registered in the constructor, so field lookups by name
 * resolve through the methods below. The ids passed to the superclass, 132, 132 and 12, match the
 * vfid, ofid and typeId in the factory annotation.
 */
@AdmGenerated(encoding="protobuf", compatLevel="5.0.0", admVersion="nvx-rumi-adm v4.0 (build 579)", date="2/13/25 9:50 PM", buildInfo="nvx-eagle-3.0.21 Protobuf Encoding")
@AdmFactoryInfo(factoryClass=MessageFactory.class, vfid=132, ofid=132, typeId=12)
@JsonPropertyOrder({"header", "times"})
public final class PostMessageProcessingTimesRequest extends RogNode implements IPostMessageProcessingTimesRequest, IIOBufferBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<PostMessageProcessingTimesRequest>, BufferSizer
{
// Carries the UUID into the pool factory and reports back whether a new entity had to be built.
// init resets wasCreated to false, and only createItem sets it to true. A caller can therefore
// tell a fresh allocation from a reused pooled item.
static final class PostMessageProcessingTimesRequestPoolFactoryItemCreateArgument
{
	UUID id;
	boolean wasCreated;

	PostMessageProcessingTimesRequestPoolFactoryItemCreateArgument init(UUID id)
	{
		this.id = id;
		this.wasCreated = false;

		return this;
	}

}

private static final class PostMessageProcessingTimesRequestPoolFactory implements UtlPool.Factory<PostMessageProcessingTimesRequest>
{
/**
 * The pool calls this only when it has no free item to hand out. Marking the argument is the only
 * signal the caller gets that a constructor ran.
 */
public final PostMessageProcessingTimesRequest createItem(Object createarg)
{
final PostMessageProcessingTimesRequestPoolFactoryItemCreateArgument arg = (PostMessageProcessingTimesRequestPoolFactoryItemCreateArgument)createarg;
arg.wasCreated = true;
return new PostMessageProcessingTimesRequest(arg.id);
}
public final PostMessageProcessingTimesRequest[] createItemArray(int size)
{
return new PostMessageProcessingTimesRequest[size];
}
}

// Entities that the pool drops are reported to MemoryStats as leaked, not freed. The three
// receivers below do the same for Pojos, serializers and deserializers.
private static final class PostMessageProcessingTimesRequestPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<PostMessageProcessingTimesRequest>
{
public final void process(PostMessageProcessingTimesRequest evictedItem)
{
_memstats.onEntityLeaked(PostMessageProcessingTimesRequest.class, EntityType.Message);
}
}

private static final class PostMessageProcessingTimesRequestPojoPoolFactory implements UtlPool.Factory<Pojo> 
{
public final Pojo createItem(Object createarg) { return new Pojo(); }
public final Pojo[] createItemArray(int size) { return new Pojo[size]; }
}

private static final class PostMessageProcessingTimesRequestPojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo>
{
public final void process(Pojo evictedItem)
{
_memstats.onEntityPojoLeaked(PostMessageProcessingTimesRequest.class, EntityType.Message);
}
}

private static final class PostMessageProcessingTimesRequestSerializerPoolFactory implements UtlPool.Factory<Serializer> 
{
public final Serializer createItem(Object createarg) { return new Serializer(); }
public final Serializer[] createItemArray(int size) { return new Serializer[size]; }
}

private static final class PostMessageProcessingTimesRequestSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Serializer>
				{
public final void process(Serializer evictedItem)
{
_memstats.onEntitySerializerLeaked(PostMessageProcessingTimesRequest.class, EntityType.Message);
}
}

private static final class PostMessageProcessingTimesRequestDeserializerPoolFactory implements UtlPool.Factory<Deserializer> 
{
public final Deserializer createItem(Object createarg) { return new Deserializer(); }
public final Deserializer[] createItemArray(int size) { return new Deserializer[size]; }
}

private static final class PostMessageProcessingTimesRequestDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Deserializer>
{
public final void process(Deserializer evictedItem)
{
_memstats.onEntityDeserializerLeaked(PostMessageProcessingTimesRequest.class, EntityType.Message);
}
}

// Reading the header through this reflector never forces a Pojo into existence. With no
// initialized Pojo it runs a per-thread HeaderDeserializer over the serialized buffer, and the
// walk stops at the first header field. deserializer(true) creates an empty buffer if none exists,
// so the read still succeeds, and the finally block always disposes the entity's deserializer.
// getValue then returns the thread-local decoded copy, which the next read on the same thread
// overwrites. appendValueTo always throws UnsupportedOperationException.
private static final RogNonTransactionalField<PostMessageProcessingTimesRequest, MessageHeader> _headerReflector = new RogNonTransactionalField<PostMessageProcessingTimesRequest, MessageHeader>("header", PostMessageProcessingTimesRequest.class, "header", MessageHeader.class, null) { private HeaderDeserializer getFieldDeserializer() { HeaderDeserializer fieldDeserializer = _fieldDeserializer.get(); if(fieldDeserializer == null) { _fieldDeserializer.set(fieldDeserializer = new HeaderDeserializer()); } return fieldDeserializer; } private static final long serialVersionUID = 1L; @Override public void setValue(PostMessageProcessingTimesRequest node, MessageHeader value) { if(value == null) { node.clearHeader(); } else { node.setHeader(value); } } @Override public boolean hasValue(PostMessageProcessingTimesRequest node) { return resolveFieldValue(node); } private final ThreadLocal<HeaderDeserializer> _fieldDeserializer = new ThreadLocal<HeaderDeserializer>(); @Override public MessageHeader getValue(PostMessageProcessingTimesRequest node) { return resolveFieldValue(node) ? getResolvedFieldValue(node) : null; } @Override public boolean appendValueTo(PostMessageProcessingTimesRequest node, XString target) { throw new UnsupportedOperationException(); } private boolean resolveFieldValue(PostMessageProcessingTimesRequest node) { if(node.hasPojo()) { return node.hasHeader(); } else { Deserializer entityDeserializer = node.deserializer(true); try { HeaderDeserializer fieldDeserializer = getFieldDeserializer(); fieldDeserializer.run(entityDeserializer); return fieldDeserializer.wasSet(); } finally { node.disposeDeserializer(); } } } private MessageHeader getResolvedFieldValue(PostMessageProcessingTimesRequest node) { if(node.hasPojo()) { return node.getHeader(); } else { return getFieldDeserializer()._value; } }};
// "Header" and "header" map to the same reflector, so lookups by either spelling succeed. "times"
// has no reflector, so map-only lookups such as getQueryFieldValue return null for it.
@SuppressWarnings("deprecation") private static final HashMap<String, IRogFieldReflector<PostMessageProcessingTimesRequest, ?>> _fieldReflectors = new HashMap<String, IRogFieldReflector<PostMessageProcessingTimesRequest, ?>>(1);
static { _fieldReflectors.put("Header", _headerReflector); _fieldReflectors.put("header", _headerReflector); }

// Read once at class load. reset() with no argument uses it to choose between disposing members
// and keeping them for reuse.
private static final boolean _conserveMemory = Config.conserveMemory();
// This per-class policy decides whether pojo() switches to Pojo-only mode and whether creating the
// Pojo records the entity as dirty. It also decides which representation saveMemory discards, and
// whether the deserialize methods drop the buffer right after decoding.
private static final DataStoragePolicy _storagePolicy = AdmRuntime.getDataStoragePolicyForMessages(PostMessageProcessingTimesRequest.class);
private static final MemoryStats _memstats = MemoryStats.getInstance();
private static final PostMessageProcessingTimesRequestPoolFactory _postMessageProcessingTimesRequestFactory = new PostMessageProcessingTimesRequestPoolFactory();
private static final PostMessageProcessingTimesRequestPojoPoolFactory _postMessageProcessingTimesRequestPojoFactory = new PostMessageProcessingTimesRequestPojoPoolFactory();
private static final PostMessageProcessingTimesRequestSerializerPoolFactory _postMessageProcessingTimesRequestSerializerFactory = new PostMessageProcessingTimesRequestSerializerPoolFactory();
private static final PostMessageProcessingTimesRequestDeserializerPoolFactory _postMessageProcessingTimesRequestDeserializerFactory = new PostMessageProcessingTimesRequestDeserializerPoolFactory();
// The four pools are built with threaded params and named per item kind. Each eviction receiver
// reports what its pool drops as a leak.
static final UtlPool<PostMessageProcessingTimesRequest> _entityPool = UtlPool.create("protobuf.entity", "PostMessageProcessingTimesRequestProtobufEntity.-100.12", _postMessageProcessingTimesRequestFactory, AdmRuntime.configurePoolParams(PostMessageProcessingTimesRequest.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new PostMessageProcessingTimesRequestPoolEvictedItemReceiver());
static final UtlPool<Pojo> _entityPojoPool = UtlPool.create("protobuf.entity.pojo", "PostMessageProcessingTimesRequestProtobufEntityPojo.-100.12", _postMessageProcessingTimesRequestPojoFactory, AdmRuntime.configurePoolParams(Pojo.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new PostMessageProcessingTimesRequestPojoPoolEvictedItemReceiver());
static final UtlPool<Serializer> _entitySerializerPool = UtlPool.create("protobuf.entity.serializer", "PostMessageProcessingTimesRequestProtobufEntitySerializer.-100.12", _postMessageProcessingTimesRequestSerializerFactory, AdmRuntime.configurePoolParams(Serializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new PostMessageProcessingTimesRequestSerializerPoolEvictedItemReceiver());
static final UtlPool<Deserializer> _entityDeserializerPool = UtlPool.create("protobuf.entity.deserializer", "PostMessageProcessingTimesRequestProtobufEntityDeserializer.-100.12", _postMessageProcessingTimesRequestDeserializerFactory, AdmRuntime.configurePoolParams(Deserializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new PostMessageProcessingTimesRequestDeserializerPoolEvictedItemReceiver());

// Assigned through setPool. While it is null, dispose() never hands the entity back to a pool.
private UtlPool<PostMessageProcessingTimesRequest> _pool;
// Protobuf bytes owned by this entity. Its capacity can exceed _serializedBufferLength, and only
// that length marks how many bytes are valid content.
private IOBuffer _serializedBuffer;
private int _serializedBufferLength;
// The serializer and deserializer are created lazily, reused across calls, and released only by
// disposeSerializer and disposeDeserializer.
private Serializer _serializer;
private Deserializer _deserializer;
// Decoded field objects. After reset the Pojo can exist but be uninitialized; hasPojo() is then
// false and the next pojo() call decodes again.
private Pojo _pojo;

// Registers the entity as its own reflector and message, then records the allocation with
// MemoryStats.
PostMessageProcessingTimesRequest(UUID id)
{
super((short)132, (short)132, (short)12, id, false);
setMessageReflector(this);
setMessage(4, this);
_memstats.onEntityAllocated(PostMessageProcessingTimesRequest.class, EntityType.Message, false);
}

public static PostMessageProcessingTimesRequest create()
{
return MessageFactory.createPostMessageProcessingTimesRequest();
}

public static PostMessageProcessingTimesRequest create(UUID id)
{
return MessageFactory.createPostMessageProcessingTimesRequest(id);
}

// Both deprecated factories build an entity through create() and copy the given bytes into it.
@Deprecated
public static PostMessageProcessingTimesRequest createFrom(java.nio.ByteBuffer val)
{
return create().deserializeFrom(val);
}

@Deprecated
public static PostMessageProcessingTimesRequest createFrom(byte[] val)
{
return create().deserializeFromByteArray(val);
}

// Traced: Integer.toHexString(-132) gives the two's-complement form "ffffff7c" and
// Integer.toHexString(12) gives "c", so the result is "ffffff7c-c".
public static final XString getGlobalTypeString()
{
return XString.create(
Integer.toHexString(-132) + "-" +
Integer.toHexString(12));
}

// Memory accounting changes only when capacity grows: the old capacity is reported disposed and
// the new one allocated. Example: growing from 1024 to 2048 reports 1024 freed and 2048 allocated,
// while a request that fits leaves the stats untouched. With no buffer yet, oldCapacity is 0, so
// any new buffer with positive capacity counts as an allocation.
private final IOBuffer serializedBuffer(int len)
{
final IOBuffer oldBuffer = _serializedBuffer;
final int oldCapacity = (oldBuffer != null ? oldBuffer.getCapacity() : 0);

_serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, len, false);

final int newCapacity = _serializedBuffer.getCapacity();
if(newCapacity > oldCapacity) {
if(oldBuffer != null)
{
_memstats.onEntityDataDisposed(PostMessageProcessingTimesRequest.class, EntityType.Message, oldCapacity, true);
}
_memstats.onEntityDataAllocated(PostMessageProcessingTimesRequest.class, EntityType.Message, newCapacity);
}
return _serializedBuffer;
}

public final boolean hasSerializedBuffer()
{
return _serializedBuffer != null;
}

@com.fasterxml.jackson.annotation.JsonIgnore
public final IOBuffer getSerializedBuffer()
{
return _serializedBuffer;
}

@Deprecated
@com.fasterxml.jackson.annotation.JsonIgnore
public final IOBuffer getBackingBuffer()
{
return getSerializedBuffer();
}

final void setSerializedBufferLength(int val)
{
_serializedBufferLength = val;
}

@com.fasterxml.jackson.annotation.JsonIgnore
public final int getSerializedBufferLength()
{
return _serializedBufferLength;
}

@Deprecated
@com.fasterxml.jackson.annotation.JsonIgnore
public final int getSerializeToNativeLength()
{
return getSerializedBufferLength();
}

// Points the shared serializer at offset 0 of this entity's buffer, after ensuring the buffer
// holds at least minimumLength bytes. With autoResizeTargetBuffer the serializer calls
// ensureCapacity below as it writes. sync() passes false and sizes the buffer from the Pojo's
// exact computed length instead.
public final Serializer serializer(int minimumLength, boolean autoResizeTargetBuffer)
{
if(_serializer == null) _serializer = Serializer.create();

serializedBuffer(minimumLength);
if(autoResizeTargetBuffer) _serializer.setSizer(this);

return _serializer.init(this);
}

public final Serializer serializer(int minimumLength)
{
return serializer(minimumLength, true);
}

// Starts with a 1024-byte buffer and relies on auto-resizing for anything larger.
public final Serializer serializer()
{
return serializer(1024, true);
}

// Sizer callback that grows only when the requested total exceeds the buffer's current length. If
// the request fits within capacity, the length is raised to exactly the request; otherwise the
// capacity is at least doubled. Example: length 1024 and capacity 1024 with a request of 1500
// gives max(1500, 2048) = 2048. It returns the possibly new native address so the serializer can
// keep writing at the same offset.
public final long ensureCapacity(long addr, int capacity)
{
if(capacity > _serializedBuffer.getLength())
{
int newLength = capacity <= _serializedBuffer.getCapacity()
? capacity
: Math.max(capacity, (_serializedBuffer.getCapacity() * 2));
_serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, newLength, true);
return _serializedBuffer.getNativeAddress();
}
return addr;
}

// Binds the shared deserializer to the first _serializedBufferLength bytes. With createBuffer, a
// missing buffer is replaced by an empty one so a zero-length walk succeeds. Without it, a missing
// buffer makes the call throw IllegalStateException.
public final Deserializer deserializer(boolean createBuffer)
{
if(!hasSerializedBuffer())
{
if(createBuffer) { serializedBuffer(0); }
else { throw new IllegalStateException("no backing serialized buffer"); }
}

if(_deserializer == null) _deserializer = Deserializer.create();

return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
}

public final Deserializer deserializer()
{
return deserializer(false);
}

// A Pojo that is allocated but reset does not count as present.
public final boolean hasPojo()
{
return _pojo != null && _pojo.isInitialized();
}

public final boolean hasDirtyPojo()
{
return hasPojo() && _pojo.isDirty();
}

// Returns the Pojo, decoding the serialized buffer into it on the first use after creation or
// reset. Freshly decoded content is marked clean because it matches the bytes; with no buffer, the
// Pojo starts empty but initialized. onlyPojos makes child entities Pojo-only as they are
// attached, and then conserveMemory(OnlyPojo) discards this entity's serialized form.
public final Pojo pojo(boolean onlyPojos)
{
if(_pojo == null)
{
// Under every policy except SerializedAndPojo, creating the Pojo records the entity as dirty with
// the superclass.
if(_storagePolicy != DataStoragePolicy.SerializedAndPojo) recordAsDirty();
_pojo = Pojo.create();
}

if(onlyPojos) _pojo.setOnlyPojos();
else _pojo.clearOnlyPojos();

if(!_pojo.isInitialized())
{
if(hasSerializedBuffer())
{
_pojo.deserialize(deserializer());
_pojo.clearDirty();
}
else
{
_pojo.setInitialized();
}
// A read-only entity yields a read-only Pojo, so every setter on it then throws
// IllegalStateException.
if(super.readOnly) { _pojo.setAsReadOnly(); }
}

if(onlyPojos) conserveMemory(DataStoragePolicy.OnlyPojo);
return _pojo;
}

public final Pojo pojo()
{
// Pojo-only mode is chosen for the OnlyPojo and SerializedOrPojo policies and left off for the
// others.
return pojo(_storagePolicy == DataStoragePolicy.OnlyPojo || _storagePolicy == DataStoragePolicy.SerializedOrPojo);
}

// Also zeroes the length, so until sync() builds a buffer again, the serializeTo methods see
// nothing to copy.
public final void disposeSerializedBuffer()
{
if(hasSerializedBuffer())
{
final int capacity = _serializedBuffer.getCapacity();
_serializedBuffer.dispose();
_memstats.onEntityDataDisposed(PostMessageProcessingTimesRequest.class, EntityType.Message, capacity, true);
_serializedBuffer = null;
_serializedBufferLength = 0;
}
}

public final void disposeSerializer()
{
if(_serializer != null)
{
_serializer.dispose();
_serializer = null;
}
}

public final void disposeDeserializer()
{
if(_deserializer!= null)
{
_deserializer.dispose();
_deserializer = null;
}
}

// With sync, pending Pojo changes are first encoded into the buffer, so the content survives the
// Pojo's release.
public final void disposePojo(boolean sync)
{
if(sync) sync();
if(_pojo != null)
{
_pojo.dispose();
_pojo = null;
}
}

public final void disposePojo()
{
disposePojo(false);
}

// Drops whichever representation the policy does not keep. OnlySerialized encodes first, then
// releases the Pojo and both helpers. OnlyPojo makes sure a decoded Pojo exists before discarding
// the buffer, and forces it dirty so the next sync re-encodes it. SerializedOrPojo discards the
// buffer only when an initialized Pojo already holds the content. Any other policy changes
// nothing.
private final void conserveMemory(DataStoragePolicy policy)
{
switch(policy)
{
case OnlySerialized:
sync();
disposeSerializer();
disposeDeserializer();
disposePojo();
break;
case OnlyPojo:
disposeSerializer();
disposeDeserializer();
if(_pojo == null || !_pojo.isInitialized()) pojo(false);
disposeSerializedBuffer();
_pojo.forceDirty();
break;
case SerializedOrPojo:
disposeSerializer();
disposeDeserializer();
if(_pojo != null && _pojo.isInitialized())
{
disposeSerializedBuffer();
_pojo.forceDirty();
}
break;
default:
break;
}
}

// Without disposeMembers the Pojo and buffer stay allocated for reuse: the Pojo is reset to
// uninitialized and only the valid length is zeroed. Either way the entity becomes writable again.
public final void clear(boolean disposeMembers)
{
if(_pojo != null) { if(disposeMembers) disposePojo(false); else _pojo.reset(); }
if(disposeMembers) disposeSerializedBuffer();
else _serializedBufferLength = 0;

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

// Beyond clear, disposing also releases the serializer and deserializer helpers.
public final void reset(boolean disposeMembers)
{
clear(disposeMembers);
if(disposeMembers) { disposeSerializer(); disposeDeserializer(); }
}

public final void reset()
{
reset(_conserveMemory);
}

// Writes through MessageFactory's shared mapper. Checked exceptions are wrapped in
// RuntimeException, while runtime exceptions propagate unchanged.
public final String serializeToRawJson()
{
final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
try
{
MessageFactory.mapper.writeValue(baos, this);
return new String(baos.toByteArray(), "utf-8");
}
catch(Exception ex)
{
if(ex instanceof RuntimeException) throw (RuntimeException) ex;
throw new RuntimeException(ex);
}
}

// Appends this entity's encoded bytes to another serializer and returns how many were appended.
// sync() runs first so the bytes include pending Pojo edits.
public final int serializeTo(Serializer serializer)
{
sync();
if(hasSerializedBuffer())
{
serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
}
return _serializedBufferLength;
}

// Jackson updates this entity in place through the annotated setters, which all write via pojo().
// Under OnlyPojo the buffer is then dropped. Any failure, runtime or checked, is wrapped in a new
// RuntimeException.
public final PostMessageProcessingTimesRequest deserializeFromRawJson(String json)
{
try
{
MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);
if(_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
return this;
}
catch(Exception ex)
{
throw new RuntimeException(ex);
}
}

// Copies the deserializer's bytes into this entity's buffer, sized to the source length, and
// resets any Pojo so the next access decodes the new bytes. Example: a 40-byte source sets
// _serializedBufferLength to 40 and then copies 40 bytes to offset 0.
public final PostMessageProcessingTimesRequest deserializeFrom(Deserializer deserializer)
{
if(!deserializer.isInitialized())
throw new IllegalArgumentException("can only deserialize from an initialized deserializer");

if(_pojo != null) _pojo.reset();
_serializedBufferLength = 0;
if(deserializer != null) { deserializer.getTo(serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength()), 0); }
if(_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
return this;
}

// sync() on the source makes its buffer reflect any pending Pojo edits before the bytes are
// copied.
public final PostMessageProcessingTimesRequest deserializeFrom(PostMessageProcessingTimesRequest val)
{
val.sync();
return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
}

// Adopts the given buffer itself rather than copying it, after disposing the current buffer. len
// marks how many of its bytes are content, and later disposal of this entity disposes that buffer.
public final PostMessageProcessingTimesRequest wrap(IOBuffer buffer, int len)
{
if(_pojo != null) _pojo.reset();
disposeSerializedBuffer();
_serializedBuffer = buffer;
_serializedBufferLength = len;
if(_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
return this;
}

// The copy is made through bytes: the target is cleared and then decodes a copy of this entity's
// synced buffer, so it shares no child objects with this entity. The superclass then copies its
// own copyable fields. Under OnlyPojo this entity's buffer, rebuilt by sync(), is dropped again
// afterwards.
public final void copyInto(PostMessageProcessingTimesRequest copy)
{
copy.clear();
sync();
if(hasSerializedBuffer())
{
copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
}
copyCopyableFieldsToCopy(copy);
if(_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
}

// Makes the buffer hold the current content. A dirty Pojo is re-encoded into a buffer pre-sized to
// its exact computed length and then marked clean. With no dirty Pojo and no buffer, an empty
// buffer is created so the serializeTo methods always have one. A clean Pojo leaves the existing
// bytes untouched.
public final void sync()
{
if(hasDirtyPojo())
{
// The serializer writes from offset 0, so the old bytes are overwritten; done() records the new
// length on this entity, and the same value is stored here.
_serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
_pojo.clearDirty();
}
else if(!hasSerializedBuffer())
{
serializedBuffer(0);
}
}

public final byte[] serializeToByteArray()
{
sync();
final byte[] array = new byte[_serializedBufferLength];
serializeTo(array, 0);;
return array;
}

// Throws IllegalArgumentException when fewer than the encoded length remain after offset. Example:
// 100 encoded bytes into a 120-byte array at offset 30 fail, because only 90 remain.
public final int serializeTo(byte[] array, int offset)
{
sync();
if(_serializedBufferLength > (array.length - offset))
{
throw new IllegalArgumentException("array too small");
}
if(hasSerializedBuffer())
{
_serializedBuffer.getTo(0, array, offset, _serializedBufferLength);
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

// Room is checked against capacity minus position, not against the current limit. The limit is
// then set to position plus the encoded length.
public final int serializeTo(ByteBuffer buffer)
{
sync();
if(_serializedBufferLength > (buffer.capacity() - buffer.position()))
{
throw new IllegalArgumentException("buffer too small");
}
buffer.limit(buffer.position() + _serializedBufferLength);
if(hasSerializedBuffer())
{
_serializedBuffer.getTo(0, buffer, _serializedBufferLength);
}
return _serializedBufferLength;
}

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
if(_serializedBufferLength > (buffer.getLength() - offset))
{
throw new IllegalArgumentException("buffer too small");
}
if(hasSerializedBuffer())
{
_serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
}
return _serializedBufferLength;
}

// Extends the elastic buffer's length to cover offset plus the content, then writes into its
// backing buffer at the buffer's own base offset plus offset.
public final int serializeTo(IOElasticBuffer buffer, int offset)
{
sync();
buffer.setLength(offset + _serializedBufferLength);
return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
}

// Obtains a packet from the shared factory and decodes this entity's encoded bytes into its body.
public final PktPacket serializeToPacket()
{
final PktPacket packet = PktFactory.getInstance().createPacket(257);
serializeTo(packet);
return packet;
}

public final int serializeTo(PktPacket packet)
{
sync();
if(hasSerializedBuffer())
{
packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
}
return _serializedBufferLength;
}

public final int serializeTo(long addr, int offset)
{
sync();
if(hasSerializedBuffer())
{
_serializedBuffer.getTo(0, addr, offset, _serializedBufferLength);
}
return _serializedBufferLength;
}

@Deprecated
public final int serializeToNative(long addr, int offset)
{
return serializeTo(addr, offset);
}

public final String serializeToJson()
{
return serializeToRawJson();
}

public final PostMessageProcessingTimesRequest deserializeFromByteArray(byte[] array)
{
return deserializeFrom(array, 0, array.length);
}

// A null array leaves the entity empty: the length becomes 0 and nothing is copied, though the
// existing buffer object is kept. Under OnlyPojo the new bytes are decoded at once and the buffer
// is dropped.
public final PostMessageProcessingTimesRequest deserializeFrom(byte[] array, int offset, int len)
{
if(_pojo != null) _pojo.reset();
_serializedBufferLength = (array != null ? len : 0);
if(array != null) { serializedBuffer(len).putFrom(0, array, offset, len); }
if(_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
return this;
}

public final PostMessageProcessingTimesRequest deserializeFromByteBuffer(ByteBuffer buffer)
{
return deserializeFrom(buffer);
}

// Copies the bytes between the source's position and its limit, passing the position as the
// offset.
public final PostMessageProcessingTimesRequest deserializeFrom(ByteBuffer buffer)
{
if(_pojo != null) _pojo.reset();
_serializedBufferLength = (buffer != null ? buffer.remaining() : 0);
if(buffer != null) { serializedBuffer(_serializedBufferLength).putFrom(0, buffer, buffer.position(), _serializedBufferLength); }
if(_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
return this;
}

public final PostMessageProcessingTimesRequest deserializeFrom(IOBuffer buffer, int offset, int len)
{
if(_pojo != null) _pojo.reset();
_serializedBufferLength = (buffer != null ? len : 0);
if(buffer != null) { serializedBuffer(len).putFrom(0, buffer, offset, len); }
if(_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
return this;
}

public final PostMessageProcessingTimesRequest deserializeFrom(IOElasticBuffer buffer, int offset, int len)
{
return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len);
}

public final PostMessageProcessingTimesRequest deserializeFromPacket(PktPacket packet)
{
return deserializeFrom(packet);
}

// The packet is disposed in every case, including when decoding fails, so callers must not touch
// it afterwards. Any exception is wrapped in RuntimeException.
public final PostMessageProcessingTimesRequest deserializeFrom(PktPacket packet)
{
try
{
final IOElasticBuffer buffer = packet.getBody().getBuffer();
return deserializeFrom(buffer, 0, buffer.getLength());
}
catch(Exception e)
{
throw new RuntimeException(e);
}
finally
{
packet.dispose();
}
}

// Precondition: addr must point at len readable bytes starting at offset. This overload has no
// empty-source path and always copies.
public final PostMessageProcessingTimesRequest deserializeFrom(long addr, int offset, int len)
{
if(_pojo != null) _pojo.reset();
_serializedBufferLength = len;
serializedBuffer(len).putFrom(0, addr, offset, len);
if(_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
return this;
}

@Deprecated
public final PostMessageProcessingTimesRequest deserializeFromNative(long addr, int offset, int len)
{
return deserializeFrom(addr, offset, len);
}

public final PostMessageProcessingTimesRequest deserializeFromJson(String json)
{
deserializeFromRawJson(json);
return this;
}

protected final boolean isPooled()
{
return false;
}

// Creates a new entity through create() and fills it by the byte-based copyInto.
public final PostMessageProcessingTimesRequest copy()
{
final PostMessageProcessingTimesRequest copy = create();
copyInto(copy);
return copy;
}

@SuppressWarnings("deprecation")
public boolean needsSync()
{
return false;
}

// Names not in the reflector map, including dotted paths, fall back to reflection on the given
// object.
@SuppressWarnings("deprecation")
public final boolean fieldExists(Object message, String name)
{
if(name == null) { throw new IllegalArgumentException("name cannot be null"); }
return _fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name);
}

// A name counts as reflectable only if it is in the reflector map, or if its unwrapped return type
// is an enum, a primitive, Date, Currency, String or an XString type. Arrays and other object
// types return false.
@SuppressWarnings("deprecation")
public final boolean isFieldReflectable(Object message, String name)
{
if(name == null) { throw new IllegalArgumentException("name cannot be null"); }
if(_fieldReflectors.containsKey(name)) return true;
final Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name);
if(c == null || c.isArray()) return false;
if(c.isEnum() || c.isPrimitive()) return true;
if(c == Date.class || c == Currency.class || c == String.class || XString.class.isAssignableFrom(c)) return true;
return false;
}

@SuppressWarnings("deprecation")
public final String getFieldValueAsString(Object message, String name)
{
if(name == null) { throw new IllegalArgumentException("name cannot be null"); }
return getFieldValueAsString(message, name.split("\\."));
}

// Multi-component paths such as "a.b" are resolved by reflection on this entity; single names use
// the reflector map. In both cases the lookup runs against this entity, not the message argument.
@SuppressWarnings("unchecked")
public final String getFieldValueAsString(Object message, String[] pathComponents)
{
if(pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");

if(pathComponents.length != 1) { final Object object = UtlReflection.getProperty(this, 0, pathComponents); return (object == null ? null : String.valueOf(object)); }
final IRogFieldReflector<PostMessageProcessingTimesRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
if(reflector != null)
{
Object val = reflector.getValue(this);
return (val != null ? val.toString() : null);
}
return null;
}

@SuppressWarnings("deprecation")
public final XString getFieldValueAsRawString(Object message, String name)
{
if(name == null) { throw new IllegalArgumentException("name cannot be null"); }
return getFieldValueAsRawString(message, name.split("\\."));
}

@SuppressWarnings("unchecked")
public final XString getFieldValueAsRawString(Object message, String[] pathComponents)
{
if(pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");

if(pathComponents.length != 1) { final Object object = UtlReflection.getProperty(this, 0, pathComponents); return (object == null ? null : XString.create(object.toString())); }
final IRogFieldReflector<PostMessageProcessingTimesRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
if(reflector != null)
{
Object val = reflector.getValue(this);
return (val != null ? XString.create(val.toString()) : null);
}
return null;
}

@SuppressWarnings("deprecation")
public final boolean appendFieldValueTo(Object message, String name, XString target)
{
if(name == null) { throw new IllegalArgumentException("name cannot be null"); }
return appendFieldValueTo(message, name.split("\\."), target);
}

// For a single name this delegates to the reflector. The header reflector throws
// UnsupportedOperationException there, and names with no reflector return false.
@SuppressWarnings("unchecked")
public final boolean appendFieldValueTo(Object node, String[] pathComponents, XString target)
{
if(pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");

if(pathComponents.length != 1) { final Object object = UtlReflection.getProperty(this, 0, pathComponents); if(object == null) return false; target.append(object.toString()); return true; }
final IRogFieldReflector<PostMessageProcessingTimesRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
if(reflector != null)
{
return reflector.appendValueTo(this, target);
}
return false;
}

public final EncodingType getContentEncodingType()
{
return EncodingType.Protobuf;
}

@SuppressWarnings("deprecation")
public final PktPacket serialize()
{
return serializeToPacket();
}

@SuppressWarnings("deprecation")
public final PostMessageProcessingTimesRequest deserialize(PktPacket packet)
{
return deserializeFromPacket(packet);
}

@SuppressWarnings("deprecation")
public final IStoreObject setFieldValue(int id, Object val)
{
return this;
}

// Visits both fields through the public getters, which build the Pojo through pojo() if it is not
// already there.
protected final void visitFields(RogGraphVisitor visitor)
{
visitField(visitor, "header", getHeader());
visitField(visitor, "times", getTimes());
}

@SuppressWarnings("deprecation")
@Override
public final void setAsReadOnly()
{
super.setAsReadOnly();
if(_pojo != null) _pojo.setAsReadOnly();
}

// SerializedAndPojo normally keeps both forms, but saving memory collapses it to OnlySerialized;
// every other policy is applied as it stands.
public final void saveMemory()
{
conserveMemory(_storagePolicy == DataStoragePolicy.SerializedAndPojo ? DataStoragePolicy.OnlySerialized : _storagePolicy);
}

// The superclass returns the remaining reference count. At zero a pooled entity goes back to its
// pool and is counted as disposed; below zero, with a pool set, the call throws as a repeated
// dispose. An entity with no pool is never recycled here.
@SuppressWarnings("deprecation")
@Override
public int dispose()
{
int count = super.dispose();
if(count < 0 && _pool != null) { throw new IllegalStateException("attempt to dispose an already disposed entity"); }
if(count == 0 && _pool != null) { _pool.put(this); _memstats.onEntityDisposed(PostMessageProcessingTimesRequest.class, EntityType.Message, true); }
return count;
}

@SuppressWarnings("deprecation")
@Override
public void undispose(UUID id)
{
super.undispose(id);
_memstats.onEntityAllocated(PostMessageProcessingTimesRequest.class, EntityType.Message, true);
}

// The protobuf field number under which Serializer and Deserializer write and match the header;
// times uses 32751.
public static final int getHeaderFieldId()
{
return 32752;
}

// Every field accessor goes through pojo(). The first access therefore decodes the buffer, and
// under the Pojo-only policies it also discards the buffer.
@com.fasterxml.jackson.annotation.JsonProperty("header")
public final void setHeader(MessageHeader val) { pojo().setHeader(val); }
// setHeader stores val without acquiring a reference, so this entity later disposes it in
// clearHeader. lendHeader acquires a reference first, so the caller keeps its own.
public final void lendHeader(MessageHeader val) { pojo().lendHeader(val); }
@com.fasterxml.jackson.annotation.JsonProperty("header")
@com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL)
public final MessageHeader getHeader() { return pojo().getHeader(); }
@com.fasterxml.jackson.annotation.JsonIgnore
public final void getHeaderTo(MessageHeader to) { pojo().getHeaderTo(to); }
// Acquires a reference for the caller and leaves the header attached to this entity.
public final MessageHeader takeHeader() { return pojo().takeHeader(); }
public final boolean hasHeader() { return pojo().hasHeader(); }
public final void clearHeader() { pojo().clearHeader(); }

public static final int getTimesFieldId()
{
return 32751;
}

// Replaces the whole list: existing entries are disposed through clearTimes and null elements are
// skipped. Example: [a, null, b] leaves two entries, a then b.
@com.fasterxml.jackson.annotation.JsonProperty("times")
public final void setTimes(MessageProcessingTime[] val) { pojo().clearTimes(); if(val != null) { for(int i=0; i<val.length; i++) if(val[i] != null) { pojo().addToTimes(val[i]); } } }
public final void lendTimes(MessageProcessingTime[] val) { pojo().clearTimes(); if(val != null) { for(int i=0; i<val.length; i++) if(val[i] != null) { pojo().lendToTimes(val[i]); } } }
// toFirst() rewinds the iterator before copying, so a partly consumed iterator is still read from
// its start.
@com.fasterxml.jackson.annotation.JsonIgnore
public final void setTimesFrom(XIterator<MessageProcessingTime> val) { pojo().clearTimes(); if(val != null && val.toFirst().hasNext()) { while(val.hasNext()) { final MessageProcessingTime v = val.next(); if(v != null) { pojo().addToTimes(v); } } } }
@com.fasterxml.jackson.annotation.JsonIgnore
public final void lendTimesFrom(XIterator<MessageProcessingTime> val) { pojo().clearTimes(); if(val != null && val.toFirst().hasNext()) { while(val.hasNext()) { final MessageProcessingTime v = val.next(); if(v != null) { pojo().lendToTimes(v); } } } }
@com.fasterxml.jackson.annotation.JsonProperty("times")
public final void addTimes(MessageProcessingTime val) { pojo().addToTimes(val); }
@com.fasterxml.jackson.annotation.JsonProperty("times")
public final void lendTimes(MessageProcessingTime val) { pojo().lendToTimes(val); }
// Builds a fresh array of the stored entry objects, or returns null when the list is empty, which
// lets Jackson's NON_EMPTY rule omit the field.
@com.fasterxml.jackson.annotation.JsonProperty("times")
@com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_EMPTY)
public final MessageProcessingTime[] getTimes() { final int count = pojo().getTimesCount(); if(count > 0) { final MessageProcessingTime[] val = new MessageProcessingTime[count]; final XIterator<MessageProcessingTime> iterator = pojo().getTimesIterator(); for(int i=0; i<count; i++) { val[i] = iterator.next(); } return val; } return null; }
public final MessageProcessingTime[] getTimesEmptyIfNull() { final MessageProcessingTime[] val = getTimes(); return val != null ? val : MessageProcessingTime.EMPTY_ARRAY; }
public final int getTimesCount() { return pojo().getTimesCount(); }
public final MessageProcessingTime getTimesAt(int index) { return pojo().getTimesAt(index); }
public final XIterator<MessageProcessingTime> getTimesIterator() { return pojo().getTimesIterator(); }
// Works like getTimes but acquires a reference on each element for the caller; the list keeps its
// entries.
public final MessageProcessingTime[] takeTimes() { final int count = pojo().getTimesCount(); if(count > 0) { final MessageProcessingTime[] val = new MessageProcessingTime[count]; final XIterator<MessageProcessingTime> iterator = pojo().getTimesIterator(); for(int i=0; i<count; i++) { (val[i] = iterator.next()).acquire(); } return val; } return null; }
public final void clearTimes() { pojo().clearTimes(); }

public static final <T> IRogFieldReflector<PostMessageProcessingTimesRequest, T> getFieldReflector(String name)
{
if(name == null) { throw new IllegalArgumentException("name cannot be null"); }
return getFieldReflector(name.split("\\."));
}

@SuppressWarnings("unchecked")
public static final <T> IRogFieldReflector<PostMessageProcessingTimesRequest, T> getFieldReflector(String[] pathComponents)
{
if(pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");

// Only single names resolve; a dotted path throws IllegalArgumentException.
if(pathComponents.length != 1) throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
return (IRogFieldReflector<PostMessageProcessingTimesRequest, T>)_fieldReflectors.get(pathComponents[0]);
}

public final Object getQueryFieldValue(String name)
{
if(name == null) { throw new IllegalArgumentException("name cannot be null"); }
final IRogFieldReflector<PostMessageProcessingTimesRequest, ?> reflector = _fieldReflectors.get(name);
if(reflector != null)
{
return reflector.getValue(this);
}
else
{
return null;
}
}

public final PostMessageProcessingTimesRequest init()
{
reset();
return this;
}

public final PostMessageProcessingTimesRequest setPool(UtlPool<PostMessageProcessingTimesRequest> pool)
{
_pool = pool;
return this;
}

public final UtlPool<PostMessageProcessingTimesRequest> getPool()
{
return _pool;
}

// Builds a private mapper that honors annotations only, with getter, setter, field and creator
// auto-detection off. Dates are written as yyyyMMdd-HH:mm:ss.SSS in GMT, and indentation follows
// the nv.indent.json config value. With metadata, the output is wrapped as {"metadata": ...,
// "data": ...}, using the given names or those defaults.
public final String toJsonString(boolean includeMetadata, String metadataObjectName, String payloadObjectName)
{
final com.fasterxml.jackson.databind.ObjectMapper mapper = new com.fasterxml.jackson.databind.ObjectMapper();
final boolean indent = Config.getValue("nv.indent.json", false);

mapper.
configure(com.fasterxml.jackson.databind.MapperFeature.USE_ANNOTATIONS, true).
configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_GETTERS, false).
configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_IS_GETTERS, false).
configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_FIELDS, false).
configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_SETTERS, false).
configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_CREATORS, false).
configure(com.fasterxml.jackson.databind.MapperFeature.USE_GETTERS_AS_SETTERS, true).
configure(com.fasterxml.jackson.databind.SerializationFeature.FAIL_ON_EMPTY_BEANS, false).
configure(com.fasterxml.jackson.databind.SerializationFeature.INDENT_OUTPUT, indent).
setDateFormat(new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS")).
getDateFormat().setTimeZone(TimeZone.getTimeZone("GMT"));

final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
try
{
if(includeMetadata)
{
final StringBuffer sb = new StringBuffer();

sb.append("{\"").append(metadataObjectName == null ? "metadata" : metadataObjectName).append("\":");
sb.append(metadataToJsonString()).append(",");
sb.append(indent ? "\n" : " ");
sb.append("\"").append(payloadObjectName == null ? "data" : payloadObjectName).append("\":");
sb.append(indent ? "\n" : " ");
baos.write(sb.toString().getBytes("utf-8"));
}

mapper.writeValue(baos, this);

if(includeMetadata)
{
baos.write((indent ? "\n}" : "}").getBytes("utf-8"));
}

return new String(baos.toByteArray(), "utf-8");
}
catch(Exception ex)
{
if(ex instanceof RuntimeException) throw (RuntimeException) ex;
throw new RuntimeException(ex);
}
}

public final String toJsonString()
{
return toJsonString(false, null, null);
}

// The header appears only when set. Times always appears, as "null" when the list is empty,
// because getTimes then returns null. The counter c puts a comma before every entry after the
// first.
public final String toString()
{
final java.text.DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

StringBuilder builder = new StringBuilder();
builder.append(super.toString());
builder.append(" {");
int c = 0;
if(hasHeader()) { builder.append(0 == c++ ? "" : ",").append("Header=").append(this.getHeader()); }
builder.append(0 == c++ ? "" : ",").append("Times=").append(Arrays.toString(this.getTimes()));
builder.append("}");
return builder.toString();
}

public static final PostMessageProcessingTimesRequest[] EMPTY_ARRAY = new PostMessageProcessingTimesRequest[0];

// Writes protobuf length-delimited fields at a native address and counts the bytes written in
// _len. Each field method writes a tag varint, a length varint and then the body bytes. done()
// returns the total and, when the serializer is bound to an entity, stores it as that entity's
// valid length. The serializer must hold a non-zero address before any write.
public final static class Serializer implements UtlPool.Item<Serializer>, BufferSizer
{
/**
 * CREATED marks an instance built by its constructor rather than reused from the pool. POOLED is
 * set while the instance sits in its pool. PRIVATE instances, such as the nested header and times
 * serializers below, are left out of memory stats.
 */
private static final byte FLG_CREATED = (byte)1;
private static final byte FLG_POOLED = (byte)2;
private static final byte FLG_PRIVATE = (byte)4;
private static final MemoryStats _memstats = MemoryStats.getInstance();
/**
 * Non-private instances are reported to MemoryStats along with whether the pooled item was reused,
 * which is read from the CREATED flag.
 */
public static final Serializer create(boolean pvt)
{
final Serializer serializer = _entitySerializerPool.get(null);
if(pvt) { serializer.setPrivate(); }
else {serializer.clearPrivate();_memstats.onEntitySerializerAllocated(PostMessageProcessingTimesRequest.class, EntityType.Message, !serializer.isCreated());}
return serializer.clearPooled();
}
public static final Serializer create()
{
return create(false);
}
private final Serializer setCreated()
{
_flags |= FLG_CREATED;
return this;
}
private final boolean isCreated() { return (_flags & FLG_CREATED) != 0; }
private final Serializer clearCreated() {_flags &= ~FLG_CREATED;return this;}
private final Serializer setPooled() { _flags |= FLG_POOLED; return this; }
private final boolean isPooled() { return (_flags & FLG_POOLED) != 0; }
private final Serializer clearPooled() { _flags &= ~FLG_POOLED; return this; }
private final Serializer setPrivate() { _flags |= FLG_PRIVATE; return this; }
private final boolean isPrivate() { return (_flags & FLG_PRIVATE) != 0; }
private final Serializer clearPrivate() { _flags &= ~FLG_PRIVATE; return this; }

Serializer()
{
setCreated();
}
private PostMessageProcessingTimesRequest _entity;
private int _len;
private long _addr;
private BufferSizer _sizer;
private final MessageHeader.Serializer _headerSerializer = MessageHeader.Serializer.create(true);
private final MessageProcessingTime.Serializer _timesSerializer = MessageProcessingTime.Serializer.create(true);
private UtlPool<Serializer> _pool;
private byte _flags;

/**
 * Grows the target only when a sizer is attached, and switches to whatever address the sizer
 * returns.
 */
private final void ensureCapacity(int val) { if(_sizer != null) { _addr = _sizer.ensureCapacity(_addr, val); } }

/**
 * The entity is assigned after the address init because that init clears _entity. The other init
 * overloads leave the serializer unbound, so done() then only returns the length.
 */
final Serializer init(PostMessageProcessingTimesRequest entity)
{
init(entity.getSerializedBuffer(), 0);
_entity = entity;
return this;
}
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
public final Serializer setSizer(BufferSizer sizer)
{
_sizer = sizer;
return this;
}
public final boolean hasSizer()
{
return _sizer != null;
}
/**
 * An address of 0 marks an uninitialized serializer, and every read or write then throws
 * IllegalStateException.
 */
public final boolean isInitialized()
{
return _addr != 0;
}
public final int getSerializedLength()
{
if(!isInitialized()) throw new IllegalStateException("not initialized");
return _len;
}
public final void getTo(IOBuffer buffer, int offset)
{
if(!isInitialized()) throw new IllegalStateException("not initialized");
if((buffer.getLength() - offset) < _len) throw new IllegalArgumentException("not enough space in supplied buffer");
buffer.putFrom(offset, _addr, 0, _len);
}
public final int getTo(long addr, int offset)
{
if(!isInitialized()) throw new IllegalStateException("not initialized");
IOBuffer.copy(_addr, 0, addr, offset, _len);
return _len;
}
/**
 * Appends raw bytes after whatever has been written so far, first growing the target through the
 * sizer if one is attached.
 */
public final void putFrom(IOBuffer buffer, int offset, int len)
{
if(!isInitialized()) throw new IllegalStateException("not initialized");
if(hasSizer()) { ensureCapacity(_len + len); }
buffer.getTo(offset, _addr, _len, len);
_len += len;
}
public final void putFrom(long addr, int offset, int len)
{
if(!isInitialized()) throw new IllegalStateException("not initialized");
if(hasSizer()) { ensureCapacity(_len + len); }
IOBuffer.copy(addr, offset, _addr, _len, len);
_len += len;
}
/**
 * The tag is (32752 << 3) | 2 = 262018, meaning field 32752 with wire type 2 (length-delimited);
 * that value takes three varint bytes. It is followed by the child's encoded length as a varint
 * and then the child's bytes. The child is synced first so its buffer length is current, and
 * capacity is reserved for tag, prefix and body together. A null child writes nothing.
 */
public final Serializer header(MessageHeader val)
{
if(!isInitialized()) throw new IllegalStateException("not initialized");
if(val == null) { return this; }
val.sync();
final int serializedEntityLength = val.getSerializedBufferLength();
if(hasSizer()) { ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, serializedEntityLength)); }
_len += IOBuffer.putVarint32(_addr, _len, (32752 << 3) | 2);_len += IOBuffer.putVarint32(_addr, _len, serializedEntityLength);
val.serializeTo(_addr, _len);
_len += serializedEntityLength;
return this;
}
public final Serializer header(MessageHeader.Serializer val)
{
if(!isInitialized()) throw new IllegalStateException("not initialized");
if(val == null) { return this; }
if(hasSizer()) { ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength())); }
_len += IOBuffer.putVarint32(_addr, _len, (32752 << 3) | 2);_len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
_len += val.getTo(_addr, _len);
return this;
}
public final Serializer header(MessageHeader.Deserializer val)
{
if(!isInitialized()) throw new IllegalStateException("not initialized");
if(val == null) { return this; }
if(hasSizer()) { ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, val.getSerializedLength())); }
_len += IOBuffer.putVarint32(_addr, _len, (32752 << 3) | 2);_len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
_len += val.getTo(_addr, _len);
return this;
}
/**
 * A null buffer with offset and len both 0 writes an empty field, made of only the tag and a zero
 * length prefix.
 */
public final Serializer header(IOBuffer val, int offset, int len)
{
if(!isInitialized()) throw new IllegalStateException("not initialized");
if(val == null && (offset > 0 || len > 0))
{
throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
}
if(hasSizer()) { ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, len)); }
_len += IOBuffer.putVarint32(_addr, _len, (32752 << 3) | 2);_len += IOBuffer.putVarint32(_addr, _len, len);;
if(val != null) val.getTo(offset, _addr, _len, len);
_len += len;
return this;
}
public final Serializer header(long addr, int offset, int len)
{
if(!isInitialized()) throw new IllegalStateException("not initialized");
if(addr == 0 && (offset > 0 || len > 0))
{
throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
}
if(hasSizer()) { ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32752, len)); }
_len += IOBuffer.putVarint32(_addr, _len, (32752 << 3) | 2);_len += IOBuffer.putVarint32(_addr, _len, len);;
if(addr != 0) IOBuffer.copy(addr, offset, _addr, _len, len);
_len += len;
return this;
}
/**
 * Uses the same layout with tag (32751 << 3) | 2 = 262010. Each call appends one repeated entry,
 * so the order of calls becomes the order of the list.
 */
public final Serializer times(MessageProcessingTime val)
{
if(!isInitialized()) throw new IllegalStateException("not initialized");
if(val == null) { return this; }
val.sync();
final int serializedEntityLength = val.getSerializedBufferLength();
if(hasSizer()) { ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, serializedEntityLength)); }
_len += IOBuffer.putVarint32(_addr, _len, (32751 << 3) | 2);_len += IOBuffer.putVarint32(_addr, _len, serializedEntityLength);
val.serializeTo(_addr, _len);
_len += serializedEntityLength;
return this;
}
public final Serializer times(MessageProcessingTime.Serializer val)
{
if(!isInitialized()) throw new IllegalStateException("not initialized");
if(val == null) { return this; }
if(hasSizer()) { ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, val.getSerializedLength())); }
_len += IOBuffer.putVarint32(_addr, _len, (32751 << 3) | 2);_len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
_len += val.getTo(_addr, _len);
return this;
}
public final Serializer times(MessageProcessingTime.Deserializer val)
{
if(!isInitialized()) throw new IllegalStateException("not initialized");
if(val == null) { return this; }
if(hasSizer()) { ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, val.getSerializedLength())); }
_len += IOBuffer.putVarint32(_addr, _len, (32751 << 3) | 2);_len += IOBuffer.putVarint32(_addr, _len, val.getSerializedLength());
_len += val.getTo(_addr, _len);
return this;
}
public final Serializer times(IOBuffer val, int offset, int len)
{
if(!isInitialized()) throw new IllegalStateException("not initialized");
if(val == null && (offset > 0 || len > 0))
{
throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
}
if(hasSizer()) { ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, len)); }
_len += IOBuffer.putVarint32(_addr, _len, (32751 << 3) | 2);_len += IOBuffer.putVarint32(_addr, _len, len);;
if(val != null) val.getTo(offset, _addr, _len, len);
_len += len;
return this;
}
public final Serializer times(long addr, int offset, int len)
{
if(!isInitialized()) throw new IllegalStateException("not initialized");
if(addr == 0 && (offset > 0 || len > 0))
{
throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
}
if(hasSizer()) { ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32751, len)); }
_len += IOBuffer.putVarint32(_addr, _len, (32751 << 3) | 2);_len += IOBuffer.putVarint32(_addr, _len, len);;
if(addr != 0) IOBuffer.copy(addr, offset, _addr, _len, len);
_len += len;
return this;
}
/**
 * Returns the running byte count and, for a bound entity, records it so the entity's serializeTo
 * methods copy exactly that many bytes.
 */
public final int done()
{
if(_entity != null) _entity.setSerializedBufferLength(_len);
return _len;
}

public final Serializer init()
{
return this;
}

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
 * The sizer is detached before pooling so a recycled serializer holds no reference to a previous
 * entity. The instance goes back only if it has a pool, and it is counted as disposed unless it is
 * private.
 */
final void dispose()
{
clearCreated();
_sizer = null;
if(_pool != null) {setPooled();_pool.put(this);if(!isPrivate()) { _memstats.onEntitySerializerDisposed(PostMessageProcessingTimesRequest.class, EntityType.Message, true); }}
}

/**
 * Delegates to the attached sizer and adopts the returned address as its own write address; this
 * requires a sizer to be set.
 */
public final long ensureCapacity(long addr, int capacity) { return _addr = _sizer.ensureCapacity(addr, capacity); }
}

// Reads fields from the range [offset, offset+len) at a native address. Sub-deserializers point
// into the same memory, so no bytes are copied until a callback copies them.
public final static class Deserializer implements UtlPool.Item<Deserializer>
{
private static final byte FLG_CREATED = (byte)1;
private static final byte FLG_POOLED = (byte)2;
private static final byte FLG_PRIVATE = (byte)4;
private static final MemoryStats _memstats = MemoryStats.getInstance();
public static final Deserializer create(boolean pvt)
{
final Deserializer deserializer = _entityDeserializerPool.get(null);
if(pvt) { deserializer.setPrivate(); }
else {deserializer.clearPrivate();_memstats.onEntityDeserializerAllocated(PostMessageProcessingTimesRequest.class, EntityType.Message, !deserializer.isCreated());}
return deserializer.clearPooled();
}
public static final Deserializer create()
{
return create(false);
}
private final Deserializer setCreated()
{
_flags |= FLG_CREATED;
return this;
}
private final boolean isCreated() { return (_flags & FLG_CREATED) != 0; }
private final Deserializer clearCreated() {_flags &= ~FLG_CREATED;return this;}
private final Deserializer setPooled() { _flags |= FLG_POOLED; return this; }
private final boolean isPooled() { return (_flags & FLG_POOLED) != 0; }
private final Deserializer clearPooled() { _flags &= ~FLG_POOLED; return this; }
private final Deserializer setPrivate() { _flags |= FLG_PRIVATE; return this; }
private final boolean isPrivate() { return (_flags & FLG_PRIVATE) != 0; }
private final Deserializer clearPrivate() { _flags &= ~FLG_PRIVATE; return this; }

Deserializer()
{
setCreated();
}

private final VarintDeserializeLength _varintDeserializeLength = new VarintDeserializeLength();
private final MessageHeader.Deserializer _headerDeserializer = MessageHeader.Deserializer.create(true);
private final MessageProcessingTime.Deserializer _timesDeserializer = MessageProcessingTime.Deserializer.create(true);
private long _addr;
private int _offset;
private int _len;
private boolean _stopped;
private UtlPool<Deserializer> _pool;
private byte _flags;


public final Deserializer init(long addr, int offset, int len)
{
_addr = addr;
_offset = offset;
_len = len;
return this;
}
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
if(!isInitialized()) throw new IllegalStateException("not initialized");
return _len;
}
public final void getTo(IOBuffer buffer, int offset)
{
if(!isInitialized()) throw new IllegalStateException("not initialized");
if((buffer.getLength() - offset) < _len) throw new IllegalArgumentException("not enough space in supplied buffer");
buffer.putFrom(offset, _addr, _offset, _len);
}
public final int getTo(long addr, int offset)
{
if(!isInitialized()) throw new IllegalStateException("not initialized");
IOBuffer.copy(_addr, _offset, addr, offset, _len);
return _len;
}
/**
 * Each pass reads one field's tag varint. tlen is the tag's byte length, and flen covers the
 * length prefix plus the body, so pos moves past the whole field. Example: a header field with a
 * 3-byte tag and a 1-byte prefix holding 20 gives tlen 3 and flen 21, and the header
 * sub-deserializer covers 20 bytes starting at pos+4. stop() from a callback ends the loop after
 * the current field.
 */
public final void run(Callback cb)
{
if(!isInitialized()) throw new IllegalStateException("not initialized");
final long addr = _addr;
final int lim = _offset + _len;
_stopped = false;
for(int pos = _offset, tlen = 0, flen = 0, ftag = 0, ftype = 0; !_stopped && pos < lim; pos += (tlen + flen))
{
ftag = IOBuffer.getVarint32(addr, pos, _varintDeserializeLength); ftype = (ftag & 7);
switch(ftag >>> 3)
{
case 32752:
// A known field number with any wire type other than 2 is rejected rather than skipped.
if(ftype != 2) { throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + (ftype) + ") for field " + (32752)); }
tlen = _varintDeserializeLength.value;
flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
// The same header sub-deserializer is re-initialized for each occurrence, so a callback must
// consume or copy it before returning.
cb.handleHeader(_headerDeserializer.init(addr, pos + tlen + _varintDeserializeLength.value, flen));
flen += _varintDeserializeLength.value;
break;
case 32751:
if(ftype != 2) { throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + (ftype) + ") for field " + (32751)); }
tlen = _varintDeserializeLength.value;
flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
cb.handleTimes(_timesDeserializer.init(addr, pos + tlen + _varintDeserializeLength.value, flen));
flen += _varintDeserializeLength.value;
break;
// Unknown fields are skipped by wire type: 0 skips a varint, 1 skips eight bytes, 2 skips a
// length-prefixed body and 5 skips four bytes. Any other wire type, including the group markers 3
// and 4, is treated as corrupt.
default:
switch(ftype)
{
case 0:
tlen = _varintDeserializeLength.value;
IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
flen = _varintDeserializeLength.value;
break;
case 1:
tlen = _varintDeserializeLength.value;
flen = 8;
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
default:
// Re-reads the tag at pos so the error message can name the field number.
throw new IllegalStateException("corrupt field - #" + (IOBuffer.getVarint32(addr, pos, _varintDeserializeLength) >>> 3));
}
}
}
}

/**
 * Only sets a flag, which run checks before starting each next field.
 */
public final void stop()
{
_stopped = true;
}

public interface Callback
{
public void handleHeader(MessageHeader.Deserializer val);
public void handleTimes(MessageProcessingTime.Deserializer val);
}

/**
 * The empty defaults let a callback override just the field it needs, as HeaderDeserializer does.
 */
public static abstract class AbstractCallbackImpl implements Callback
{
@Override
public void handleHeader(MessageHeader.Deserializer val) {}
@Override
public void handleTimes(MessageProcessingTime.Deserializer val) {}
}

public final Deserializer init()
{
return this;
}

public final Deserializer setPool(UtlPool<Deserializer> pool)
{
_pool = pool;
return this;
}

public final UtlPool<Deserializer> getPool()
{
return _pool;
}

final void dispose()
{
clearCreated();
if(_pool != null) {setPooled();_pool.put(this);if(!isPrivate()) { _memstats.onEntityDeserializerDisposed(PostMessageProcessingTimesRequest.class, EntityType.Message, true); }}
}
}

// Decodes only the header. It notes that a header was seen and stops the walk at the first header
// field, so later fields are never visited. _value is one MessageHeader per instance, overwritten
// in place on each run.
private static final class HeaderDeserializer extends Deserializer.AbstractCallbackImpl
{
private static final byte FLG_WASRUN = (byte)1;
private static final byte FLG_WASSET = (byte)2;
private final MessageHeader _value = MessageHeader.create();
private Deserializer _deserializer;
private byte _flags;
private void setWasRun() { _flags |= FLG_WASRUN; }
private void setWasSet() { _flags |= FLG_WASSET; }

/**
 * Both flags are cleared before each run, so wasSet reflects only this run.
 */
final void run(Deserializer deserializer)
{
_flags = 0;
(_deserializer = deserializer).run(this);
setWasRun();
}

final boolean wasRun() { return (_flags & FLG_WASRUN) != 0; }
final boolean wasSet() { return (_flags & FLG_WASSET) != 0; }
@Override
public final void handleHeader(MessageHeader.Deserializer val)
{
_value.deserializeFrom(val);
setWasSet();
_deserializer.stop();
}
}

// Decoded form of the entity. Header presence is bit 0 of _fieldBitmask, and times is a list of
// child entities. Every mutator throws when the Pojo is read-only, and each change marks it dirty,
// which is what makes the entity's sync() re-encode. _initialized separates a decoded or
// deliberately empty Pojo from a reset one.
public final static class Pojo implements UtlPool.Item<Pojo>
{
private static final byte FLG_CREATED = (byte)1;
private static final byte FLG_POOLED = (byte)2;
private static final byte FLG_PRIVATE = (byte)4;
private static final byte FLG_ONLY_POJOS = (byte)8;
private static final MemoryStats _memstats = MemoryStats.getInstance();
public static final Pojo create(boolean pvt)
{
Pojo pojo = _entityPojoPool.get(null);
if(pvt) { pojo.setPrivate(); }
else {pojo.clearPrivate();_memstats.onEntityPojoAllocated(PostMessageProcessingTimesRequest.class, EntityType.Message, !pojo.isCreated());}
return pojo.clearPooled();
}
public static final Pojo create()
{
return create(false);
}
private final Pojo setCreated()
{
_flags |= FLG_CREATED;
return this;
}
private final boolean isCreated() { return (_flags & FLG_CREATED) != 0; }
private final Pojo clearCreated() {_flags &= ~FLG_CREATED;return this;}
private final Pojo setPooled() { _flags |= FLG_POOLED; return this; }
private final boolean isPooled() { return (_flags & FLG_POOLED) != 0; }
private final Pojo clearPooled() { _flags &= ~FLG_POOLED; return this; }
private final Pojo setPrivate() { _flags |= FLG_PRIVATE; return this; }
private final boolean isPrivate() { return (_flags & FLG_PRIVATE) != 0; }
private final Pojo clearPrivate() { _flags &= ~FLG_PRIVATE; return this; }
private final Pojo setOnlyPojos() { _flags |= FLG_ONLY_POJOS; return this; }
private final boolean isOnlyPojos() { return (_flags & FLG_ONLY_POJOS) != 0; }
private final Pojo clearOnlyPojos() { _flags &= ~FLG_ONLY_POJOS; return this; }
private final class DeserializationCallback implements Deserializer.Callback
{

public final void handleHeader(MessageHeader.Deserializer val)
{
setHeaderFrom(val);
}

public final void handleTimes(MessageProcessingTime.Deserializer val)
{
addToTimesFrom(val);
}

}
/**
 * Bit 0x1 of the single word is the header's presence flag; times needs no bit because its list
 * size shows presence.
 */
private final long[] _fieldBitmask = new long[1];
private final DeserializationCallback _deserializationCallback = new DeserializationCallback();
private UtlPool<Pojo> _pool;
private boolean _initialized;
private boolean _readonly;
private boolean _dirty;
private byte _flags;

Pojo()
{
setCreated();
}
private MessageHeader _usrHeader;
public final boolean hasHeader()
{
return (_fieldBitmask[0] & 0x1L) != 0;
}
public final MessageHeader getHeader()
{
return hasHeader() ? _usrHeader : null;
}
/**
 * Copies through bytes: the target is cleared and then decodes the header's synced buffer, so
 * later changes to either object do not affect the other. With no header, the target is just left
 * cleared.
 */
public final void getHeaderTo(MessageHeader to)
{
to.clear();
if(!hasHeader()) return;
_usrHeader.sync();
to.deserializeFrom(_usrHeader.getSerializedBuffer(), 0, _usrHeader.getSerializedBufferLength());
if(isOnlyPojos()) { _usrHeader.pojo(true); }
}
public final MessageHeader takeHeader()
{
if(_usrHeader != null) { _usrHeader.acquire(); }
return _usrHeader;
}
/**
 * Setting the same object again does nothing, and null clears the field. The previous header is
 * cleared rather than disposed, and the new one is stored without acquiring a reference.
 */
public final void setHeader(MessageHeader val)
{
if(_readonly) throw new IllegalStateException("node is read only");
if(_usrHeader == val) return;
if(val == null) { clearHeader(); return; }
if(_usrHeader != null) { _usrHeader.clear(); }
_usrHeader = val;
if(isOnlyPojos()) { _usrHeader.pojo(true); }
_fieldBitmask[0] |= 0x1L;
_dirty = true;
}
/**
 * Always allocates a new header. A zero-length body leaves it empty but still marks the field
 * present.
 */
public final void setHeaderFrom(MessageHeader.Deserializer deserializer)
{
if(_readonly) throw new IllegalStateException("node is read only");
if(deserializer == null) { clearHeader(); return; }
if(_usrHeader != null) _usrHeader.clear();
_usrHeader = MessageHeader.create();
if(deserializer.getSerializedLength() > 0) { _usrHeader.deserializeFrom(deserializer); }
if(isOnlyPojos()) { _usrHeader.pojo(true); }
_fieldBitmask[0] |= 0x1L;
_dirty = true;
}
public final void lendHeader(MessageHeader val)
{
if(_readonly) throw new IllegalStateException("node is read only");
if(_usrHeader == val) return;
if(val == null) { clearHeader(); return; }
if(_usrHeader != null) { _usrHeader.clear(); }
(_usrHeader = val).acquire();
_fieldBitmask[0] |= 0x1L;
_dirty = true;
}
/**
 * Disposing the header releases the reference this Pojo held, and the presence bit is then
 * cleared.
 */
public final void clearHeader()
{
if(_readonly) throw new IllegalStateException("node is read only");
if(!hasHeader()) return;
_usrHeader.dispose();
_usrHeader = null;
_fieldBitmask[0] &= ~0x1L;
_dirty = true;
}

private final XIndexedList<MessageProcessingTime> _usrTimes = new XIndexedList<MessageProcessingTime>(256);
public final int getTimesCount()
{
return _usrTimes.size();
}
public final MessageProcessingTime getTimesAt(int index)
{
if(index < 0 || index >= getTimesCount()) throw new IllegalArgumentException("index out of range");
return _usrTimes.get(index);
}
public final XIterator<MessageProcessingTime> getTimesIterator()
{
return _usrTimes.reusableIterator();
}
	/**
	 * In Pojo-only mode each added entry is switched to Pojo-only as well; a null entry is
	 * ignored.
	 */
	public final void addToTimes(MessageProcessingTime val)
	{
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) return;
		if(isOnlyPojos()) val.pojo(true);
		_usrTimes.add(val);
		_dirty = true;
	}
	public final void addToTimesFrom(MessageProcessingTime.Deserializer deserializer)
	{
		if(_readonly) throw new IllegalStateException("node is read only");
		if(deserializer == null) return;
		final MessageProcessingTime val = MessageProcessingTime.create();
		if(deserializer.getSerializedLength() > 0) { val.deserializeFrom(deserializer); }
		if(isOnlyPojos()) val.pojo(true);
		_usrTimes.add(val);
		_dirty = true;
	}
	public final void lendToTimes(MessageProcessingTime val)
	{
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) return;
		val.acquire();
		_usrTimes.add(val);
		_dirty = true;
	}
	/**
	 * Disposes every entry before emptying the list. An already empty list returns early and stays
	 * clean.
	 */
	public final void clearTimes()
	{
		if(_readonly) throw new IllegalStateException("node is read only");
		final int size = _usrTimes.size();
		if(size == 0) return;
		for(int i=0; i<size; i++) { _usrTimes.get(i).dispose(); }
		_usrTimes.clear();
		_dirty = true;
	}


/**
 * Read-only is lifted first, so the clearHeader and clearTimes calls cannot throw. The Pojo always
 * ends dirty.
 */
public final void clear()
{
_readonly = false;
clearHeader();
clearTimes();
_fieldBitmask[0] = 0L;
_dirty = true;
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
 * Computes the exact encoded size, counting tag and length-prefix bytes for each child. For each
 * child it uses the dirty Pojo's computed length if there is one, otherwise its current buffer
 * length. sync() sizes the buffer with this value, so it must agree with what serialize writes.
 */
public final int getSerializedLength()
{
int len = 0;
if(hasHeader())
{
len += _usrHeader.hasDirtyPojo()
? ProtobufUtil.varlenFieldSerializedLength(32752, _usrHeader.pojo().getSerializedLength())
: ProtobufUtil.varlenFieldSerializedLength(32752, _usrHeader.getSerializedBufferLength());
}
final XIterator<MessageProcessingTime> timesIterator = getTimesIterator();
while(timesIterator.hasNext())
{
final MessageProcessingTime val = timesIterator.next();
len += val.hasDirtyPojo()
? ProtobufUtil.varlenFieldSerializedLength(32751, val.pojo().getSerializedLength())
: ProtobufUtil.varlenFieldSerializedLength(32751, val.getSerializedBufferLength());
}
return len; }
/**
 * Writes the header first and then the times in list order, returning done()'s byte count. Each
 * field write syncs its child to build the child's buffer, and in Pojo-only mode that buffer is
 * dropped again right after.
 */
public final int serialize(Serializer serializer)
{
if(!serializer.isInitialized()) throw new IllegalArgumentException("serializer not initialized");
if(hasHeader())
{
serializer.header(_usrHeader);
if(isOnlyPojos()) { _usrHeader.pojo(true); }
}
final XIterator<MessageProcessingTime> timesIterator = getTimesIterator();
while(timesIterator.hasNext())
{
final MessageProcessingTime val = timesIterator.next();
serializer.times(val);
if(isOnlyPojos()) { val.pojo(true); }
}
return serializer.done();
}
/**
 * Clears the Pojo, then replays each field through the callback, skipping unknown fields. The
 * clear and the setters leave it dirty, which is why pojo() clears the dirty flag after calling
 * this.
 */
public final void deserialize(Deserializer deserializer)
{
if(!deserializer.isInitialized()) throw new IllegalArgumentException("deserializer not initialized");
clear();
deserializer.run(_deserializationCallback);
_initialized = true;
}
/**
 * Leaves the Pojo empty, clean and uninitialized, so hasPojo() becomes false and the next pojo()
 * decodes again.
 */
public final Pojo reset()
{
clear();
_dirty = false;
_initialized = false;
return this;
}

public final Pojo init()
{
return reset();
}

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
 * Goes back to its pool only if it has one, and is counted as disposed unless it is private.
 */
final void dispose()
{
clearCreated();
if(_pool != null) {setPooled();_pool.put(this);if(!isPrivate()) { _memstats.onEntityPojoDisposed(PostMessageProcessingTimesRequest.class, EntityType.Message, true); }}
}
}

}
