package com.prilavia.service.messages;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IOBuffer;
import com.prilavia.io.IOElasticBuffer;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.memory.MemoryStats;
import com.prilavia.pkt.PktFactory;
import com.prilavia.pkt.PktPacket;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogFieldReflector;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;
import com.prilavia.util.UtlReflection;

import java.nio.ByteBuffer;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;

@AdmGenerated(encoding = "protobuf", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 579)", date = "2/13/25 9:50 PM", buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding")
@AdmFactoryInfo(factoryClass = MessageFactory.class, vfid = 132, ofid = 132, typeId = 1002)
@JsonPropertyOrder({"origin", "sourceId", "channelId", "sessionId", "transactionId", "requestId", "credentials", "senderVersion", "error"})
@SuppressWarnings("all")
public final class MessageHeader implements IMessageHeader, MessageReflector, IdxMappable, UtlPool.Item<MessageHeader>, AdmRuntime.BufferSizer {

	// serialized buffer
	private long _serializedBuffer;
	private int _serializedBufferLength;
	private int _serializedBufferCapacity;

	// serialization / deserialization
	private Serializer _serializer;
	private Deserializer _deserializer;
	private Pojo _pojo;
	private boolean readOnly;


	// reflectors
	private final static HashMap<String, IRogFieldReflector<MessageHeader, ?>> _fieldReflectors = new HashMap<>(9);

	// conserve memory 
	private final static boolean _conserveMemory;

	// memory statistics
	private final static MemoryStats _memstats;

	/**	Gets the serialized buffer reference (if hasSerializedBuffer()). */
	@JsonIgnore
	public final long getSerializedBuffer() {
		return _serializedBuffer;
	}

	/**	Gets the serialized buffer capacity (if hasSerializedBuffer()). */
	@JsonIgnore
	public final int getSerializedBufferCapacity() {
		return _serializedBufferCapacity;
	}

	final void setSerializedBufferLength(int val) {
		_serializedBufferLength = val;
	}

	/**	Gets the number of bytes used of the backing buffer for this byte buffered entity. */
	@JsonIgnore
	public final int getSerializedBufferLength() {
		return _serializedBufferLength;
	}

	/**	@deprecated
	 * Gets the number of bytes used of the backing buffer for this byte buffered entity. */
	@JsonIgnore
	@Deprecated
	public final int getSerializeToNativeLength() {
		return getSerializedBufferLength();
	}

	/**
	 *	Gets a {@link Serializer} to marshall contents from this {@link MessageHeader} into a byte buffered format. 
	 */
	public final Serializer serializer(int length, boolean autoResizeTargetBuffer) {
		// The serializer is created once and reused. init rebinds it to this entity each time.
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
	 *	Gets a {@link Serializer} to marshall contents from this {@link MessageHeader} into a byte buffered format. 
	 *
	 */
	public final Serializer serializer(int minimumLength) {
		return serializer(minimumLength, true);
	}

	/**
	 *	Gets a {@link Serializer} to marshall contents from this {@link MessageHeader} into a byte buffered format. 
	 */
	public final Serializer serializer() {
		return serializer(1024, true);
	}

	@Override
	public final long ensureCapacity(long addr, int capacity) {
		if (capacity <= _serializedBufferCapacity) {
			return addr;
		}
		// Only reached when capacity exceeds the current capacity, so the buffer at least doubles:
		// capacity 1500 over 1024 gives 2048, and capacity 5000 over 1024 gives 5000. Doubling
		// keeps repeated small growth from reallocating on every write.
		int newLength = capacity <= _serializedBufferCapacity ? capacity :  Math.max(capacity,_serializedBufferCapacity*2);
		// Grows the native block the entity owns and returns its new address. The caller must use
		// the returned address from then on, because the old addr may no longer be valid.
		_serializedBuffer = IOBuffer.ensureMemoryBlockCapacity(_serializedBuffer,_serializedBufferCapacity,newLength,false);
		_serializedBufferCapacity = newLength;
		return _serializedBuffer;
	}

	/**	Gets a {@link Deserializer} to inspect contents of this {@link MessageHeader} in a byte buffered format. */
	public final Deserializer deserializer(boolean createBuffer) {
		// createBuffer lets a caller get a deserializer over an empty buffer. Without it, the lack
		// of a buffer is an error.
		if (!hasSerializedBuffer() && createBuffer) {
			serializedBuffer(0);
		}
		if (!hasSerializedBuffer()) {
			throw new IllegalStateException("no backing serialized buffer");
		} else {
			if (_deserializer == null) {
				_deserializer = Deserializer.create();
			}
			// Reads only the used length, not the whole capacity.
			return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
		}
	}

	public final Deserializer deserializer() {
		return deserializer(false);
	}

	/**	Gets if this {@link MessageHeader} has pojo(). */
	public final boolean hasPojo() {
		return _pojo != null && _pojo.isInitialized();
	}

	/**	Gets if this {@link MessageHeader} has a dirty pojo(). */
	public final boolean hasDirtyPojo() {
		return hasPojo() && _pojo.isDirty();
	}

	/**	Gets a pojo instance of this {@link MessageHeader}. */
	public final Pojo pojo(boolean onlyPojos) {
		if (_pojo == null) {
			_pojo = Pojo.create();
		}

		if (onlyPojos) {
			_pojo.setOnlyPojos();
		} else {
			_pojo.clearOnlyPojos();
		}

		// Lazily fills the pojo: it is decoded from the serialized bytes when they exist,
		// otherwise it starts empty. clearDirty marks the decoded pojo as matching the buffer, so
		// sync will not re-encode it.
		if (!_pojo.isInitialized()) {
			if (hasSerializedBuffer()) {
				_pojo.deserialize(deserializer());
				_pojo.clearDirty();
			} else {
				_pojo.setInitialized();	
			}
			if (readOnly) {
				_pojo.setAsReadOnly();
			}
		}

		// OnlyPojo storage drops the serialized buffer and the serializers and forces the pojo
		// dirty, so the next sync rebuilds the bytes.
		if (onlyPojos) {
			conserveMemory(AdmRuntime.DataStoragePolicy.OnlyPojo);
		}

		return _pojo;
	}

	public final Pojo pojo() {
		return pojo(false);
	}


	/**	Disposes the serialized buffer of this {@link MessageHeader}. 
	 *
	 */
	public final void disposeSerializedBuffer(boolean gcDisposed) {
		if (hasSerializedBuffer()) {
			IOBuffer.freeMemoryBlock(_serializedBuffer, _serializedBufferCapacity);
			// The last argument records whether disposal was explicit rather than done during
			// garbage collection.
			_memstats.onEntityDataDisposed(MessageHeader.class, MemoryStats.EntityType.EmbeddedEntity, _serializedBufferCapacity, !gcDisposed);
			_serializedBuffer = 0L;
			_serializedBufferLength = 0;
			_serializedBufferCapacity = 0;
		}
	}

	/**	Disposes the serialized buffer of this {@link MessageHeader}. */
	public final void disposeSerializedBuffer() {
		disposeSerializedBuffer(false);
	}

	/**	Disposes the serializer of this {@link MessageHeader}. */
	public final void disposeSerializer() {
		if (_serializer != null) {
			_serializer.dispose();
			_serializer = null;
		}
	}

	/**	Disposes the deserializer of this {@link MessageHeader}. */
	public final void disposeDeserializer() {
		if (_deserializer != null) {
			_deserializer.dispose();
			_deserializer = null;
		}
	}

	/**	Disposes the pojo of this {@link MessageHeader}. */
	public final void disposePojo(boolean sync) {
		if (sync) {
			sync();
		}
		if (_pojo != null) {
			_pojo.dispose();
			_pojo = null;
		}
	}

	/**	Disposes the pojo of this {@link MessageHeader}. */
	public final void disposePojo() {
		disposePojo(false);
	}

	private final void conserveMemory(AdmRuntime.DataStoragePolicy policy) {
		switch(policy) {
			case OnlySerialized:
				// Sync must run before the pojo is disposed, or unsynced pojo changes would be
				// lost.
				sync();
				disposeSerializer();
				disposeDeserializer();
				disposePojo();
				break;
			case OnlyPojo:
				disposeSerializer();
				disposeDeserializer();
				// The pojo is materialized from the buffer before the buffer is freed. If the
				// order were reversed, the field values would be lost.
				if (_pojo == null || !_pojo.isInitialized()) {
					pojo();
				}
				disposeSerializedBuffer();
				// Once the buffer is gone, only a dirty pojo makes sync re-serialize it.
				_pojo.forceDirty();
				break;
			case SerializedOrPojo: 
				// if pojo, nuke the serializedbuffer && force pojo dirty			
				disposeSerializer();
				disposeDeserializer();
				// The buffer is dropped only when an initialized pojo still holds the data.
				// Otherwise the serialized form is the only copy, so it is kept.
				if (_pojo != null && _pojo.isInitialized()) {
					disposeSerializedBuffer();
					_pojo.forceDirty();
				}			
				break;
			default:
				break;
		}
	}

	/**	Clears (with optional recycling of owned values) the contents of this {@link MessageHeader}. */
	public final void clear(boolean disposeMembers) {
		// With disposeMembers false, the pojo and native buffer are kept for reuse: the pojo is
		// reset and the length is zeroed without freeing memory.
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

		// Clearing always lifts read-only, so a pooled instance can be written again.
		this.readOnly = false;

	}

	/**	Clears the contents of this {@link MessageHeader}. */
	public final void clear() {
		clear(false);
	}

	/**	Clears the contents of this {@link MessageHeader}. 
	 * @deprecated Use {@link MessageHeader#clear()}.
	 */
	@Deprecated
	public final void clearContent() {
		clear();
	}


	/**
	 * Resets this {@link MessageHeader} by clearing any contents and optionally disposing any pooled fields. 
	 */
	public final void reset(boolean disposeMembers) {
		clear(disposeMembers);
		if (disposeMembers) {
			disposeSerializer();
			disposeDeserializer();
		}
	}

	public final void reset() {
		// Whether reset frees the buffers and serializers is decided by the static _conserveMemory
		// setting.
		reset(_conserveMemory);
	}

	/**	Serialize to json using jackson (for raw POJOs only). */
	public final String serializeToRawJson() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		try {
			MessageFactory.mapper.writeValue(baos, this);
			return new String(baos.toByteArray(),"utf-8");
		} catch (Exception e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException)e;
			} else {
				throw new RuntimeException(e);
			}
		}				
	}


	/**	Serializes this {@link MessageHeader} via the supplied serializer. */
	public final int serializeTo(Serializer serializer) {
		sync();
		if (hasSerializedBuffer()) {
			serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
		}
		return _serializedBufferLength;
	}

	/**	Syncs this {@link MessageHeader}. */
	public final void sync() {
		if (hasDirtyPojo()) {
			// Sizes the serializer to the pojo's exact serialized length with auto-resize off,
			// because the length is known in advance. The bytes written become the new used
			// length, and clearing dirty afterwards keeps later syncs from serializing again.
			_serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(),false));
			_pojo.clearDirty();
		} else if (!hasSerializedBuffer()) { // there is no serialized backing form so setup buffer 
			serializedBuffer(0);
		}
	}

	/**	Gets an new byte[] representing the serialized form of this {@link MessageHeader}. */
	public final byte[] serializeToByteArray() {
		sync();
		byte[] array = new byte[_serializedBufferLength];
		serializeTo(array, 0);
		return array;
	}

	/**	Serialize to byte[]. */
	public final int serializeTo(byte[] array, int offset) {
		sync();
		// The check happens after sync, so it uses the current serialized length. The target needs
		// length bytes free from offset.
		if (_serializedBufferLength > (array.length - offset)) {
			throw new IllegalArgumentException("array too small");
		}
		if (hasSerializedBuffer()) {
			IOBuffer.getTo(_serializedBuffer, 0, array, offset, _serializedBufferLength);
		}		
		return _serializedBufferLength;
	}

	/**	Gets an new ByteBuffer representing the serialized form of this {@link MessageHeader}. */
	public final ByteBuffer serializeToByteBuffer() {
		sync();
		ByteBuffer buffer = ByteBuffer.allocate(_serializedBufferLength);
		serializeTo(buffer);
		return buffer;
	}

	/**	Serialize to ByteBuffer. */
	public final int serializeTo(ByteBuffer buffer) {
		sync();
		if (_serializedBufferLength > (buffer.capacity() - buffer.position())) {
			throw new IllegalArgumentException("buffer too small");
		}
		// Limits the buffer to exactly the bytes written from the current position.
		buffer.limit(buffer.position() + _serializedBufferLength);
		if (hasSerializedBuffer()) {
			IOBuffer.getTo(_serializedBuffer, 0, buffer, _serializedBufferLength);
		}		
		return _serializedBufferLength;
	}

	/**	Gets an new IOBuffer representing the serialized form of this {@link MessageHeader}. */
	public final IOBuffer serializeToIOBuffer(boolean useNative) {
		sync();
		IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
		serializeTo(buffer, 0);
		return buffer;
	}

	/**	Serialize to IOBuffer. */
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

	/**	Serialize to IOElasticBuffer. */
	public final int serializeTo(IOElasticBuffer buffer, int offset) {
		sync();
		// The elastic buffer is grown to cover the target range before the bounds-checked IOBuffer
		// copy.
		buffer.setLength(offset + _serializedBufferLength);
		return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
	}

	/**	Serialize to PktPacket. */
	public final PktPacket serializeToPacket() {
		// The packet type is fixed for this entity's packets.
		PktPacket packet = PktFactory.getInstance().createPacket(257);
		serializeTo(packet);
		return packet;
	}

	/**	Serialize to PktPacket. */
	public final int serializeTo(PktPacket packet) {
		sync();
		if (hasSerializedBuffer()) {
			packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);	
		}
		return _serializedBufferLength;
	}

	/**	Serialize to native memory. */
	public final int serializeTo(long addr, int offset) {
		sync();
		if (hasSerializedBuffer()) {
			IOBuffer.copy(_serializedBuffer, 0, addr, offset, _serializedBufferLength);
		}
		return _serializedBufferLength;
	}

	/**	Serialize to native memory. 
	 * @deprecated Use {@link MessageHeader#serializeTo(long, int)}. */
	@Deprecated
	public final int serializeToNative(long addr, int offset) {
		return serializeTo(addr, offset);
	}

	/**	Serialize to json. */
	public final String serializeToJson() {
		return serializeToRawJson();
	}

	/**	Deserialize from raw json. */
	public final MessageHeader deserializeFromRawJson(String txt) {
		try {
			MessageFactory.mapper.reader().withValueToUpdate(this).readValue(txt);
			return this;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**	Deserialize from Deserializer. */
	public final MessageHeader deserializeFrom(Deserializer deserializer) {
		if (!deserializer.isInitialized()) {
			throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
		}
		if (_pojo != null) {
			_pojo.reset();
		}
		// Zeroing the length first leaves the entity empty rather than holding stale bytes if no
		// data is copied. The nested assignment then sets the length before the buffer is sized to
		// it.
		_serializedBufferLength = 0;
		// Execution only reaches here when deserializer is non-null, because the isInitialized
		// call above would already have thrown on null.
		if (deserializer != null) {
			deserializer.getTo(
				serializedBuffer(
					_serializedBufferLength = deserializer.getSerializedLength()
				), 
				0
			);
		}

		return this;
	}

	/**	Deserialize from MessageHeader. */
	public final MessageHeader deserializeFrom(MessageHeader val) {
		return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
	}

	/** Wraps a region */
 	public final MessageHeader wrap(IOBuffer buffer, int len) {
		if (_pojo != null) {
			_pojo.reset();
		}
		// The old owned block is freed before the address is replaced. The wrapped region's
		// address is stored but the capacity stays 0, so ensureCapacity will reallocate on any
		// write, and a later dispose passes capacity 0 for memory this entity did not allocate.
		disposeSerializedBuffer();
		_serializedBuffer = buffer.getNativeAddress();
 		_serializedBufferLength = len;
 		return this;
 	}

	/**	Deserialize from byte[]. */
	public final MessageHeader deserializeFromByteArray(byte[] array) {
		return deserializeFrom(array, 0, array.length);
	}

	/**	Deserialize from byte[]. */
	public final MessageHeader deserializeFrom(byte[] array, int offset, int len) {
		if (_pojo != null) {
			_pojo.reset();
	    }

   	 	// A null array leaves the entity with length 0 and nothing copied, instead of throwing.
   	 	_serializedBufferLength = array != null ? len : 0;
		if (array != null) {
			IOBuffer.putFrom(serializedBuffer(len), 0, array, offset, len);
		}
		return this;
	}

	/**	Deserialize from ByteBuffer. */
	public final MessageHeader deserializeFromByteBuffer(ByteBuffer buffer) {
		return deserializeFrom(buffer);
	}

	/**	Deserialize from ByteBuffer. */
	public final MessageHeader deserializeFrom(ByteBuffer buffer) {
   		if (_pojo != null) {
			_pojo.reset();
	    }

   	 	// The copy uses remaining() bytes starting at position() and does not advance the source
   	 	// buffer's position.
   	 	_serializedBufferLength = buffer != null ? buffer.remaining() : 0;
 		if (buffer != null) {
			IOBuffer.putFrom(serializedBuffer(_serializedBufferLength), 0, buffer, buffer.position(), _serializedBufferLength);
		}
		return this;
	}

	/**	Deserialize from IOBuffer. */
	public final MessageHeader deserializeFrom(IOBuffer buffer, int offset, int len) {
   		if (_pojo != null) {
			_pojo.reset();
	    }

   	 	_serializedBufferLength = buffer != null ? len : 0;
 		if (buffer != null) {
			IOBuffer.copy(buffer.getNativeAddress(), offset, serializedBuffer(len), 0, len);
		}
		return this;
	}

	/**	Deserialize from IOElasticBuffer. */
	public final MessageHeader deserializeFrom(IOElasticBuffer buffer, int offset, int len) {
		return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset()+offset, len);
	}

	/**	Deserialize from PktPacket. */	
	public final MessageHeader deserializeFromPacket(PktPacket packet) {
		return deserializeFrom(packet);
	}

	/**	Deserialize from PktPacket. */
	public final MessageHeader deserializeFrom(PktPacket packet) {
		try {
			IOElasticBuffer buffer = packet.getBody().getBuffer();
		    return deserializeFrom(buffer,0,buffer.getLength());
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			// The packet is disposed on both success and failure, so callers must not use it after
			// this call.
			packet.dispose();
		}
	}

	/**	Deserialize from native memory. */
	public final MessageHeader deserializeFrom(long addr, int offset, int len) {
   		if (_pojo != null) {
			_pojo.reset();
	    }
	    
   	 	// There is no null or zero check here. addr must point to at least offset + len readable
   	 	// bytes.
   	 	_serializedBufferLength = len;
		IOBuffer.copy(addr, offset, serializedBuffer(len), 0, len);
		return this;
	}

	/**	Deserialize from native memory. 
	 * @deprecated Use {@link MessageHeader#deserializeFrom(long, int, int)}. */
	@Deprecated
	public final MessageHeader deserializeFromNative(long addr, int offset, int len) {
		return deserializeFrom(addr, offset, len);
	}

	/**	Deserialize from JSON. */
	@SuppressWarnings("unchecked")
	public final MessageHeader deserializeFromJson(String body) {
		deserializeFromRawJson(body);
		return this;
	}

	/**	Copies the contents of this {@link MessageHeader} into the copy. */
	@SuppressWarnings("unchecked")
	public final void copyInto(MessageHeader copy) {
		// Clearing the copy first means an empty source yields an empty copy. Syncing the source
		// makes sure pending pojo edits are included.
		copy.clear();
		this.sync();
		if (this.hasSerializedBuffer()) {
			copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
		}		
	}

	/**	Gets a copy of this {@link MessageHeader}. */
	@SuppressWarnings("unchecked")
	public final MessageHeader copy() {
		MessageHeader copy = create();
		copyInto(copy);
		return copy;
	}

	/**	@see MessageReflector. */
	public boolean needsSync() {
		// A MessageHeader never asks reflectors to sync before access, because field reads go
		// through pojo(), which decodes on demand.
		return false;
	}

   	/**	@see {@link MessageReflector} */
	public final boolean fieldExists(Object message, String name) {
		if (name == null) {
			throw new IllegalArgumentException("name cannot be null");
		}
		return _fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name);
	}

   	/**	@see {@link MessageReflector} */
	public final boolean isFieldReflectable(Object message, String name) {
		if (name == null) {
			throw new IllegalArgumentException("name cannot be null");
		}

		if (_fieldReflectors.containsKey(name)) {
			return true;
		}

		// Arrays and nested objects are not reflectable by path, so only scalar-like types (enum,
		// primitive, Date, Currency, String, XString) return true.
		Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name);
		if (c == null || c.isArray()) {
			return false;
		} else if (
				c.isEnum() ||
				c.isPrimitive() ||
				c == Date.class || 
				c == Currency.class ||
				c == String.class ||
				c == XString.class || 
				XString.class.isAssignableFrom(c)
		) {
			return true;
		} else {
			return false;
		}
	}

   	/**	@see {@link MessageReflector} */
	public final String getFieldValueAsString(Object message, String name) {
		if (name == null) {
			throw new IllegalArgumentException("name cannot be null");
		}
		return getFieldValueAsString(message, name.split("\\."));
	}

   	/**	@see {@link MessageReflector} */
	public final String getFieldValueAsString(Object message, String[] pathComponents) {
		if (pathComponents == null || pathComponents.length == 0) {
			throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		} 

		// Dotted paths go through generic reflection. Only single names use the per-field
		// reflector table, and an unknown single name gives null.
		if (pathComponents.length != 1) {
			Object object = UtlReflection.getProperty(this, 0, pathComponents);
			return object == null ? null : String.valueOf(object);			
		}
		
		IRogFieldReflector<MessageHeader,?> reflector = _fieldReflectors.get(pathComponents[0]);
	    if (reflector != null) {
			Object val = reflector.getValue(this);
			return val != null ? val.toString() : null;
	    } else {
    		return null;
    	}
	}

   	/**	@see {@link MessageReflector} */
	public final XString getFieldValueAsRawString(Object message, String name) {
		if (name == null) {
			throw new IllegalArgumentException("name cannot be null");
		}
		return getFieldValueAsRawString(message, name.split("\\."));
	}

   	/**	@see {@link MessageReflector} */
	public final XString getFieldValueAsRawString(Object message, String[] pathComponents) {
		if (pathComponents == null || pathComponents.length == 0) {
			throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		}

		if (pathComponents.length != 1) {
			Object object = UtlReflection.getProperty(this, 0, pathComponents);
			return object == null ? null : XString.create(object.toString());			
		}
			
		IRogFieldReflector<MessageHeader,?> reflector = _fieldReflectors.get(pathComponents[0]);
	    if (reflector != null) {
			Object val = reflector.getValue(this);
			return val != null ? XString.create(val.toString()) : null;
	    } else {
	    	return null;
	    }
	}

   	/**	@see {@link MessageReflector} */
	public final boolean appendFieldValueTo(Object message, String name, XString target) {
		if (name == null) {
			throw new IllegalArgumentException("name cannot be null");
		}
		return appendFieldValueTo(message, name.split("\\."), target);
	}

   	/**	@see {@link MessageReflector} */
	public final boolean appendFieldValueTo(Object node, String[] pathComponents, XString target) {
		if (pathComponents == null || pathComponents.length == 0) {
			throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		} 

		if (pathComponents.length != 1) {
			Object object = UtlReflection.getProperty(this, 0, pathComponents);
			if (object == null) {
				return false;
			} else {
				target.append(object.toString());
				return true;
			}
		}
		
		IRogFieldReflector<MessageHeader,?> reflector = _fieldReflectors.get(pathComponents[0]);
	    if (reflector != null) {
	    	return reflector.appendValueTo(this, target);
		} else {
	    	return false;
		}
	}

	public final void setAsReadOnly() {
	    readOnly = true;
	    if (_pojo != null) {
            _pojo.setAsReadOnly();
        }
	}

	public static final int getOriginFieldId() {
		return 32752;
	}
	
	/**	Setter for field origin. */
	@Override
	@JsonProperty(value = "origin")
	@SuppressWarnings("unchecked")
	public final void setOrigin(String val) {
		pojo().setOriginFrom(val);
	}
	
	/**	Getter for field origin. */
	@Override
	@JsonProperty(value = "origin")
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@SuppressWarnings("unchecked")
	public final String getOrigin() {
		// Reading any field goes through pojo(), which may decode the whole serialized buffer on
		// first access.
		return hasOrigin() ? pojo()._usrOrigin.getValue() : null;
	}
	
	/**	Setter for field origin. */
	@Override
	@JsonIgnore
	@SuppressWarnings("unchecked")
	public final void lendOrigin(XString val) {
		// A null, value-less or null-marked XString clears the field, just as setting null does.
		if (val == null || !val.hasValue() || val.isNull()) {
			setOrigin((String)null);
		} else {
			// A lent value is kept without copying, so it must be immutable so that the header's
			// field cannot later change under it.
			if (!val.isImmutable()) {
				throw new IllegalArgumentException("value is mutable");
			}
			pojo().setOriginFrom(val);
		}
	}

	/**	Setter for field origin. */
	@Override
	@JsonIgnore
	@SuppressWarnings("unchecked")
	public final void setOriginFrom(long val) {
		pojo().setOriginFrom(val);
	}

	/**	Getter for field origin. */
	@Override
	@JsonIgnore
	@SuppressWarnings("unchecked")
	public final <T extends XString> T getOriginTo(IXStringFactory<T> factory) {
		T to = factory.create(false);
		pojo().getOriginTo(to);
		return to;
	}

	/**	Setter for field origin. */
	@Override
	@JsonIgnore
	@SuppressWarnings("unchecked")
	public final void setOriginFrom(XString val) {
		pojo().setOriginFrom(val);
	}
	
	/**	Getter for field origin. */
	@Override
	@JsonIgnore
	@SuppressWarnings("unchecked")
	public final void getOriginTo(XString val) {
		pojo().getOriginTo(val);
	}
	
	/**	Getter for field origin. */
	@Override
	@JsonIgnore
	@SuppressWarnings("unchecked")
	public final XString getOriginUnsafe() {
		return pojo().getOrigin();
	}
	
	/**	Gets if this {@link MessageHeader} has a value for field origin. */
	@Override
	public final boolean hasOrigin() {
		return pojo().hasOrigin();
	}

	/**	Clears field origin. */
	@Override
	@SuppressWarnings("unchecked")
	public final void clearOrigin() {
		pojo().clearOrigin();
	}


	public static final int getSourceIdFieldId() {
		return 32751;
	}
	
	/**	Setter for field sourceId. */
	@Override
	@JsonProperty(value = "sourceId")
	@SuppressWarnings("unchecked")
	public final void setSourceId(String val) {
		pojo().setSourceIdFrom(val);
	}
	
}
