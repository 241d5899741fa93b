/*
 * Holds an error record of four optional fields (type, code, description, extInfo) that lives as a
 * decoded Pojo, as protobuf-encoded bytes in a native memory block, or as both, and converts
 * between them on demand. Accessors go through pojo(), which decodes the bytes the first time a
 * field is touched. sync() re-encodes a dirty Pojo into the block before any serializeTo, copy or
 * byte export. Entities, Pojos, Serializers and Deserializers come from threaded UtlPools and go
 * back through dispose, with an ownership count guarding reuse. Static per-field reflectors read a
 * single field straight from the bytes when no Pojo is decoded.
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
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.memory.MemoryStats;
import com.prilavia.pkt.PktFactory;
import com.prilavia.pkt.PktPacket;
import com.prilavia.protobuf.ProtobufUtil;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogFieldReflector;
import com.prilavia.rog.impl.RogNonTransactionalField;
import com.prilavia.service.entities.ErrorCode;
import com.prilavia.service.entities.ErrorType;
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

/**
 * Implementing AdmRuntime.BufferSizer lets the entity's own Serializer grow the native block
 * through ensureCapacity while it writes. JsonPropertyOrder fixes the key order Jackson uses in
 * serializeToRawJson.
 */
@AdmGenerated(encoding="protobuf", compatLevel="5.0.0", admVersion="nvx-rumi-adm v4.0 (build 579)", date="2/13/25 9:50 PM", buildInfo="nvx-eagle-3.0.21 Protobuf Encoding")
@AdmFactoryInfo(typeId=1001, vfid=132, ofid=132, factoryClass=MessageFactory.class)
@JsonPropertyOrder({"type", "code", "description", "extInfo"})
public final class ErrorContext 
    implements IErrorContext, MessageReflector, IdxMappable, UtlPool.Item<ErrorContext>, AdmRuntime.BufferSizer
{
    // Fields
    @JsonProperty ("type")
    public void setType (final ErrorType val) 
    {
        // Going through pojo() decodes any existing bytes first, so setting one field keeps the
        // other three. The Pojo then marks itself dirty, and the next sync() re-encodes the whole
        // record.
        pojo().setType(val);
    }

    // NON_NULL makes Jackson leave out the type key when the field is unset, because the Pojo
    // holds null for an absent enum.
    @JsonProperty ("type")
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    public ErrorType getType () 
    {
        return pojo().getType();
    }

    // Presence comes from the Pojo's field bitmask, so on an entity holding only bytes this call
    // decodes them into a Pojo as a side effect.
    public boolean hasType () 
    {
        return pojo().hasType();
            
    }

    public void clearType () 
    {
        pojo().clearType();
    }

    @JsonProperty ("code")
    public void setCode (final ErrorCode val) 
    {
        pojo().setCode(val);
    }

    @JsonProperty ("code")
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    public ErrorCode getCode () 
    {
        return pojo().getCode();
    }

    public boolean hasCode () 
    {
        return pojo().hasCode();
            
    }

    public void clearCode () 
    {
        pojo().clearCode();
    }

    @JsonProperty ("description")
    public void setDescription (final String val) 
    {
        // A null string reaches the Pojo's String overload, which clears the field instead of
        // storing an empty value.
        pojo().setDescriptionFrom(val);
    }

    @JsonProperty ("description")
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    public String getDescription () 
    {
        // Returns null when the presence bit is off; otherwise reads the Pojo's backing XString
        // directly as a Java String.
        return !hasDescription() ? null : pojo()._usrDescription.getValue();
    }

    // Accepts only an immutable XString. A null reference, one without a value or one holding null
    // clears the field. A mutable one is rejected with IllegalArgumentException before anything
    // changes.
    @JsonIgnore
    public void lendDescription (final XString val) 
    {
        if (val == null || !val.hasValue() || val.isNull()) 
        {
            setDescription((String)null);
        }
        else if (!val.isImmutable()) 
        {
            throw new IllegalArgumentException("value is mutable");
        }
        else 
        {
            pojo().setDescriptionFrom(val);
        }
            
    }
    // Unlike the reference overloads this one has no null case, so it sets the presence bit and
    // marks the Pojo dirty on every call.
    @JsonIgnore
    public void setDescriptionFrom (final long val) 
    {
        pojo().setDescriptionFrom(val);
    }

    // The factory is asked for a new XString through create(false), and the Pojo fills it. When
    // the field is unset the Pojo clears it, so the caller gets a cleared XString rather than
    // null.
    @JsonIgnore
    public <T extends XString> T getDescriptionTo (final IXStringFactory<T> factory) 
    {
        final T to  =  factory.create(false);
        pojo().getDescriptionTo (to );
        return to;
    }

    @JsonIgnore
    public void setDescriptionFrom (final XString val) 
    {
        pojo().setDescriptionFrom(val);
    }

    @JsonIgnore
    public void getDescriptionTo (final XString val) 
    {
        pojo().getDescriptionTo(val);
    }

    // Returns the Pojo's own backing XString, or null when unset, so later writes to this field
    // show through the returned object.
    @JsonIgnore
    public XString getDescriptionUnsafe () 
    {
        return pojo().getDescription();
    }

    // Answered from the Pojo bitmask; like every accessor here, it decodes the serialized bytes on
    // first use.
    public boolean hasDescription () 
    {
        return pojo().hasDescription();
            
    }

    // Clearing an absent field returns early in the Pojo and leaves the dirty flag alone.
    public void clearDescription () 
    {
        pojo().clearDescription();
    }

    @JsonProperty ("extInfo")
    public void setExtInfo (final String val) 
    {
        // Same path as setDescription: a null value clears extInfo, and anything else is stored in
        // the Pojo's XString and marks it dirty.
        pojo().setExtInfoFrom(val);
    }

    @JsonProperty ("extInfo")
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    public String getExtInfo () 
    {
        // Null when the extInfo presence bit is off; otherwise the Java String held by the Pojo's
        // XString.
        return !hasExtInfo() ? null : pojo()._usrExtInfo.getValue();
    }

    // Mirrors lendDescription: null or empty inputs clear extInfo, and a mutable XString is
    // refused with IllegalArgumentException.
    @JsonIgnore
    public void lendExtInfo (final XString val) 
    {
        if (val == null || !val.hasValue() || val.isNull()) 
        {
            setExtInfo((String)null);
        }
        else if (!val.isImmutable()) 
        {
            throw new IllegalArgumentException("value is mutable");
        }
        else 
        {
            pojo().setExtInfoFrom(val);
        }
            
    }
    // No null branch: this overload marks extInfo present and the Pojo dirty on every call.
    @JsonIgnore
    public void setExtInfoFrom (final long val) 
    {
        pojo().setExtInfoFrom(val);
    }

    // Builds the target through the factory and lets the Pojo fill it, or clear it when extInfo is
    // absent.
    @JsonIgnore
    public <T extends XString> T getExtInfoTo (final IXStringFactory<T> factory) 
    {
        final T to  =  factory.create(false);
        pojo().getExtInfoTo (to );
        return to;
    }

    @JsonIgnore
    public void setExtInfoFrom (final XString val) 
    {
        pojo().setExtInfoFrom(val);
    }

    @JsonIgnore
    public void getExtInfoTo (final XString val) 
    {
        pojo().getExtInfoTo(val);
    }

    // Hands out the Pojo's own XString rather than a separate instance, or null when extInfo is
    // unset.
    @JsonIgnore
    public XString getExtInfoUnsafe () 
    {
        return pojo().getExtInfo();
    }

    public boolean hasExtInfo () 
    {
        return pojo().hasExtInfo();
            
    }

    // Clears extInfo only if it is present, so clearing an already empty field does not force a
    // re-encode.
    public void clearExtInfo () 
    {
        pojo().clearExtInfo();
    }

    // Constants
    private static final HashMap<String, IRogFieldReflector<ErrorContext, ?>> _fieldReflectors = new HashMap<>(4);
    // Read once at class load. reset() passes it on, so with memory conservation on, each pool
    // init also releases the native block, Pojo, serializer and deserializer. The _fieldReflectors
    // map declared just above is filled by the static block further down.
    private static final boolean _conserveMemory = Config.conserveMemory();

    // Package-private, so instances are built by the pool factory and callers go through create().
    ErrorContext() 
    {
    }

    // memory stats
    private static final MemoryStats _memstats = MemoryStats.getInstance ();
    // Each factory only constructs bare instances, which the pools below use when they build new
    // items.
    private static final ErrorContextPoolFactory _errorContextFactory = new ErrorContextPoolFactory(); 
    private static final ErrorContextPojoPoolFactory _errorContextPojoFactory = new ErrorContextPojoPoolFactory(); 
    private static final ErrorContextSerializerPoolFactory _errorContextSerializerFactory = new ErrorContextSerializerPoolFactory(); 
    private static final ErrorContextDeserializerPoolFactory _errorContextDeserializerFactory = new ErrorContextDeserializerPoolFactory(); 
    // Threaded pool of entities; the receiver class below reports items the pool evicts to
    // MemoryStats as leaks.
    static final UtlPool<ErrorContext> _entityPool = UtlPool.create("protobuf.entity", "ErrorContextProtobufEntity.-100.1001", _errorContextFactory, AdmRuntime.configurePoolParams(ErrorContext.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new ErrorContextPoolEvictedItemReceiver ());

    // Separate pools for Pojos, Serializers and Deserializers let each representation be released
    // and reused independently of the entity that used it.
    static final UtlPool<Pojo> _entityPojoPool = UtlPool.create("protobuf.entity.pojo", "ErrorContextProtobufEntityPojo.-100.1001", _errorContextPojoFactory, AdmRuntime.configurePoolParams(Pojo.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new ErrorContextPojoPoolEvictedItemReceiver ());

    static final UtlPool<Serializer> _entitySerializerPool = UtlPool.create("protobuf.entity.serializer", "ErrorContextProtobufEntitySerializer.-100.1001", _errorContextSerializerFactory, AdmRuntime.configurePoolParams(Serializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new ErrorContextSerializerPoolEvictedItemReceiver ());

    static final UtlPool<Deserializer> _entityDeserializerPool = UtlPool.create("protobuf.entity.deserializer", "ErrorContextProtobufEntityDeserializer.-100.1001", _errorContextDeserializerFactory, AdmRuntime.configurePoolParams(Deserializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new ErrorContextDeserializerPoolEvictedItemReceiver ());

    // Shared zero-length array for callers that need an empty result without allocating.
    public static final ErrorContext [] EMPTY_ARRAY = new ErrorContext  [0];

    // The third argument tells MemoryStats whether the item was reused. created is true only for a
    // freshly constructed instance, and dispose() sets it false just before the entity goes back
    // to the pool.
    public static ErrorContext create() 
    {
        final ErrorContext entity = _entityPool.get(null);
        _memstats.onEntityAllocated(ErrorContext.class, MemoryStats.EntityType.EmbeddedEntity, !entity.created);
        return entity;
    }

    // Fields
    private final AtomicInteger _ownershipCount = new AtomicInteger(1);
    // Pool this entity returns to in dispose(); when it is null, dispose() and acquire() skip
    // their pool checks.
    private UtlPool<ErrorContext> _pool;
    // Native address of the encoded bytes, with 0 meaning no block. Length counts the encoded
    // bytes in use, and capacity is the allocated size.
    private long _serializedBuffer;
    private int _serializedBufferLength;
    private int _serializedBufferCapacity;

    // Serialization
    private Serializer _serializer;
    // Serializer and deserializer are cached per entity and reused by serializer() and
    // deserializer() until they are disposed.
    private Deserializer _deserializer;

    // POJO
    private Pojo _pojo;

    // Grows the block to at least max(len, 4) bytes through IOBuffer and returns its address,
    // which may change. MemoryStats is told only when capacity grows: the old size is recorded as
    // disposed and the new size as allocated. For example, an entity with no block asked for 0
    // bytes gets 4 bytes and records 4 allocated. A 64-byte block asked for 32 records nothing and
    // keeps capacity at 64.
    private long serializedBuffer(int len) 
    {
        final long oldBuffer = _serializedBuffer;
        final int oldCapacity = _serializedBufferCapacity;
        final int newCapacity = Math.max(len, 4);
        _serializedBuffer = IOBuffer.ensureMemoryBlockCapacity(_serializedBuffer, _serializedBufferCapacity, newCapacity, false);

        if (newCapacity > oldCapacity) 
        {
            // record the old capacity as disposed and the new capacity as allocated
            if (oldBuffer != 0) _memstats.onEntityDataDisposed(ErrorContext.class, MemoryStats.EntityType.EmbeddedEntity, oldCapacity, true);

            final int bytesAllocated = newCapacity;
            _memstats.onEntityDataAllocated(ErrorContext.class, MemoryStats.EntityType.EmbeddedEntity, bytesAllocated);
            _serializedBufferCapacity = newCapacity;
        }

        return _serializedBuffer;
            
    }

    // A block exists whenever the address is nonzero, even if its length is 0 after clear().
    public boolean hasSerializedBuffer() 
    {
        return _serializedBuffer != 0;
            
    }

    @JsonIgnore
    public long getSerializedBuffer() 
    {
        return _serializedBuffer;
            
    }

    @JsonIgnore
    public int getSerializedBufferCapacity() 
    {
        return _serializedBufferCapacity;
            
    }

    // Called by Serializer.done() so the entity learns how many bytes the Pojo encoding wrote.
    void setSerializedBufferLength(int val) 
    {
        _serializedBufferLength = val;
            
    }

    @JsonIgnore
    public int getSerializedBufferLength() 
    {
        return _serializedBufferLength;
            
    }

    @Deprecated  // use getSerializedBufferLength instead
    @JsonIgnore
    public int getSerializeToNativeLength() 
    {
        return getSerializedBufferLength();
            
    }

    // Reuses the cached serializer and makes sure the block holds at least length bytes before
    // init(this) points the serializer at offset 0 of that block. With autoResizeTargetBuffer the
    // entity becomes the sizer, so writes past capacity call ensureCapacity. Passing false leaves
    // in place any sizer set by an earlier call, because only Serializer.dispose() clears it.
    public Serializer serializer(final int length, final boolean autoResizeTargetBuffer) 
    {
        // alloc serializer if needed
        if (_serializer == null) _serializer = Serializer.create();

        // alloc assigned buffer if needed
        serializedBuffer(length);
        if (autoResizeTargetBuffer) _serializer.setSizer(this);

        return _serializer.init(this);
            
    }

    public Serializer serializer(final int minimumLength) 
    {
        return serializer(minimumLength, true);
            
    }

    // Starts with a block of at least 1024 bytes and lets it grow while writing.
    public Serializer serializer() 
    {
        return serializer(1024, true);
            
    }

    // Sizer callback used by Serializer while writing. It returns addr unchanged when the capacity
    // already fits; otherwise it grows to max(capacity, twice the current capacity) and returns
    // the new address. For example, a 4-byte block asked for 10 grows to 10, and a 64-byte block
    // asked for 70 grows to 128.
    public  long ensureCapacity(final long addr, final int capacity) 
    {
        // grow the serialized buffer if the requested capacity exceeds the current one
        if (capacity <= _serializedBufferCapacity) return addr;
        final int newLength = capacity <= _serializedBufferCapacity ? capacity: Math.max(capacity, _serializedBufferCapacity * 2);
        _serializedBuffer = IOBuffer.ensureMemoryBlockCapacity(_serializedBuffer, _serializedBufferCapacity, newLength, true);
        _serializedBufferCapacity = newLength;
        return _serializedBuffer;
            
    }

    // With createBuffer true, an entity without a block gets a 4-byte one, so a Deserializer can
    // still be built over the current length. Otherwise a missing block raises
    // IllegalStateException. The cached deserializer is re-initialised over bytes 0 to the current
    // length.
    public Deserializer deserializer(final boolean createBuffer) 
    {
        if (!hasSerializedBuffer() && createBuffer) serializedBuffer(0);
        if (!hasSerializedBuffer()) throw new IllegalStateException("no backing serialized buffer");

        if (_deserializer == null) _deserializer = Deserializer.create();
        return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
            
    }

    public Deserializer deserializer() 
    {
        return deserializer(false);
            
    }

    // A Pojo that has been reset is uninitialized and counts as absent, so reflectors fall back to
    // reading the bytes.
    public boolean hasPojo () 
    {
        return _pojo != null && _pojo.isInitialized();
            
    }

    // True only when a decoded Pojo holds changes not yet written to the block; sync() keys off
    // this.
    public boolean hasDirtyPojo() 
    {
        return hasPojo() && _pojo.isDirty();
            
    }

    // Creates the Pojo lazily. On its first initialisation it decodes the block when one exists,
    // then clears dirty: the Pojo setters raise dirty during decoding, yet the bytes already
    // match. Without a block it just becomes an initialized empty Pojo. onlyPojos switches to the
    // pojo-only policy, which drops the bytes.
    public Pojo pojo(final boolean onlyPojos) 
    {
        if (_pojo == null) _pojo = Pojo.create();
        if (onlyPojos) 
            _pojo.setOnlyPojos();
        else 
            _pojo.clearOnlyPojos();

        if (!_pojo.isInitialized()) 
        {
            // deserializer() needs a block, which this check guarantees before it is called.
            if (hasSerializedBuffer()) 
            {
                _pojo.deserialize(deserializer());
                _pojo.clearDirty();
            }
            else _pojo.setInitialized();
            // Applied after decoding, because the Pojo setters used while decoding throw on a
            // read-only Pojo.
            if (readOnly) _pojo.setAsReadOnly();
        }

        // Keeping only the Pojo frees the block and forces dirty, so the next sync() rebuilds the
        // bytes.
        if (onlyPojos) conserveMemory(AdmRuntime.DataStoragePolicy.OnlyPojo);
        return _pojo;
            
    }

    public Pojo pojo() 
    {
        return pojo(false);
            
    }

    // Frees the native block and zeroes address, length and capacity so hasSerializedBuffer()
    // turns false; gcDisposed only flips the flag passed to MemoryStats.
    public void disposeSerializedBuffer(final boolean gcDisposed) 
    {
        if (hasSerializedBuffer()) 
        {
            IOBuffer.freeMemoryBlock(_serializedBuffer, _serializedBufferCapacity);
            _memstats.onEntityDataDisposed(ErrorContext.class, MemoryStats.EntityType.EmbeddedEntity, _serializedBufferCapacity, !gcDisposed);
            _serializedBuffer = 0;
            _serializedBufferLength = 0;
            _serializedBufferCapacity = 0;
        }
            
    }

    public void disposeSerializedBuffer() 
    {
        disposeSerializedBuffer(false);
            
    }

    // Hands the serializer back to its pool and forgets it; the next serializer() call takes a
    // fresh one.
    public void disposeSerializer() 
    {
        if (_serializer != null) 
        {
            _serializer.dispose();
            _serializer = null;
        }
            
    }

    public void disposeDeserializer() 
    {
        if (_deserializer != null) 
        {
            _deserializer.dispose();
            _deserializer = null;
        }
            
    }

    // With sync true, pending Pojo changes are encoded into the block first, so they survive the
    // Pojo going back to its pool.
    public void disposePojo (final boolean sync) 
    {
        if (sync) sync();
        if (_pojo != null) 
        {
            _pojo.dispose();
            _pojo = null;
        }
            
    }

    public void disposePojo() 
    {
        disposePojo(false);
    }

    // OnlySerialized encodes pending changes and drops the Pojo. OnlyPojo makes sure a decoded
    // Pojo exists, frees the block and forces dirty. SerializedOrPojo frees the block only when a
    // decoded Pojo already holds the data. All three release the serializer and deserializer.
    private void conserveMemory(final AdmRuntime.DataStoragePolicy policy) 
    {
        switch(policy) 
        {
            case OnlySerialized:
                sync();
                disposeSerializer();
                disposeDeserializer();
                disposePojo(false);
                break;

            case OnlyPojo:
                disposeSerializer();
                disposeDeserializer();
                // only init the pojo if it isn't already initialized
                if (_pojo == null || !_pojo.isInitialized()) pojo(false);
                disposeSerializedBuffer();
                // Forcing dirty matters here: with the block gone, a clean Pojo would make sync()
                // allocate an empty block of length 0 instead of re-encoding the fields.
                _pojo.forceDirty();
                break;

            case SerializedOrPojo:
                disposeSerializer();
                disposeDeserializer();
                if (_pojo != null && _pojo.isInitialized()) 
                {
                    disposeSerializedBuffer();
                    _pojo.forceDirty();
                }
                break;
        }
            
    }

    // Without disposal, the Pojo and block stay allocated for reuse: the Pojo is reset to
    // uninitialized and the length set to 0, so the next access decodes an empty record. With
    // disposal both are released. Read-only is lifted either way.
    public void clear(final boolean disposeMembers) 
    {
        if (_pojo != null) 
        {
            if (disposeMembers) 
                disposePojo(false);
            else 
                _pojo.reset();
        }

        if (disposeMembers) 
            disposeSerializedBuffer();
        else 
            _serializedBufferLength =0;

        readOnly = false;
    }

    public void clear() 
    {
        clear(false);
    }

    @Deprecated  // use clear instead
    public void clearContent() 
    {
        clear();
    }

    // Like clear, but with disposal it also releases the cached serializer and deserializer.
    public void reset(final boolean disposeMembers) 
    {
        clear(disposeMembers);
        if (disposeMembers) 
        {
            disposeSerializer();
            disposeDeserializer();
        }
            
    }

    public void reset() 
    {
        // Uses the memory-conservation flag read from Config at class load to choose between
        // keeping and releasing members.
        reset(_conserveMemory);
    }

    // Jackson writes through the annotated getters, so unset fields are left out. The bytes are
    // decoded as UTF-8, and checked exceptions are rethrown wrapped in RuntimeException.
    public String serializeToRawJson () 
    {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try 
        {
            MessageFactory.mapper.writeValue(baos, this);
            return new String(baos.toByteArray(), "utf-8");
        } 
        catch (final Exception e) 
        {
            if (e instanceof RuntimeException) throw (RuntimeException)e;
            throw new RuntimeException(e);
        }
    }

    // Appends the encoded bytes to the given serializer, which grows only if it has a sizer, and
    // returns their count.
    public int serializeTo(final Serializer serializer) 
    {
        sync();
        if (hasSerializedBuffer()) serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
        return _serializedBufferLength;
    }

    // A dirty Pojo is encoded into a block presized to getSerializedLength(), without auto-resize,
    // and done() stores the new length; the Pojo is then clean. When nothing is dirty and no block
    // exists, a 4-byte block is allocated so callers can rely on an address, and the length stays
    // as it was.
    public void sync() 
    {
        if (hasDirtyPojo()) 
        {
            _serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
            _pojo.clearDirty();
        }
        else if (!hasSerializedBuffer()) serializedBuffer(0);
            
    }

    // Syncs first so the array is sized to the current encoded length; serializeTo syncs again and
    // then finds nothing dirty.
    public byte[] serializeToByteArray () 
    {
        sync();
        final byte[] array  =  new byte[_serializedBufferLength];
        serializeTo(array, 0);
        return array;
    }

    // Checks the room left after offset. For example, a 10-byte array with offset 4 has 6 bytes
    // free, so a 7-byte record throws IllegalArgumentException and nothing is written.
    public int serializeTo(final byte array [], final int offset) 
    {
        sync();
        if (_serializedBufferLength > array.length - offset) throw new IllegalArgumentException("array too small");
        if (hasSerializedBuffer()) IOBuffer.getTo(_serializedBuffer, 0, array, offset, _serializedBufferLength);
        return _serializedBufferLength;
    }

    public ByteBuffer serializeToByteBuffer () 
    {
        sync();
        // Heap buffer of exactly the encoded length; serializeTo then sets its limit to position
        // plus that length.
        final ByteBuffer buffer  =  ByteBuffer.allocate(_serializedBufferLength);
        serializeTo(buffer);
        return buffer;
    }

    public int serializeTo(final ByteBuffer buffer) 
    {
        sync();
        // Space is measured from position to capacity, not to the current limit; the limit is then
        // moved to cover exactly the bytes written.
        if (_serializedBufferLength > buffer.capacity() - buffer.position()) throw new IllegalArgumentException("buffer too small");
        buffer.limit(buffer.position() + _serializedBufferLength);
        if (hasSerializedBuffer()) IOBuffer.getTo(_serializedBuffer, 0, buffer, _serializedBufferLength);
        return _serializedBufferLength;
    }

    // Creates an IOBuffer of the encoded length and copies the bytes into it at offset 0.
    public IOBuffer serializeToIOBuffer (final boolean useNative) 
    {
        sync();
        final IOBuffer buffer  =  IOBuffer.create(_serializedBufferLength);
        serializeTo(buffer, 0);
        return buffer;
    }

    public int serializeTo (final IOBuffer buffer, final int offset) 
    {
        sync();
        // Room is checked against the buffer's current length, so the caller sizes it beforehand;
        // the copy goes straight to its native address.
        if (_serializedBufferLength > buffer.getLength() - offset) throw new IllegalArgumentException("buffer too small");
        if (hasSerializedBuffer()) IOBuffer.copy(_serializedBuffer, 0, buffer.getNativeAddress(), offset, _serializedBufferLength);
        return _serializedBufferLength;
    }

    public int serializeTo (final IOElasticBuffer buffer, final int offset) 
    {
        sync();
        // Stretches the elastic buffer to offset plus the record length first, then writes into
        // its backing buffer at the elastic buffer's own offset plus offset.
        buffer.setLength(offset + _serializedBufferLength);
        return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
    }

    public PktPacket serializeToPacket() 
    {
        // The packet comes from the packet factory, its body is filled by serializeTo, and the
        // caller owns the packet.
        final PktPacket packet  =  PktFactory.getInstance().createPacket(257);
        serializeTo(packet);
        return packet;
    }

    public int serializeTo(final PktPacket packet) 
    {
        sync();
        // The packet body takes the encoded bytes from the block; the returned count is the record
        // length.
        if (hasSerializedBuffer()) 
            packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
        return _serializedBufferLength;
    }

    public int serializeTo(final long addr, final int offset) 
    {
        sync();
        if (hasSerializedBuffer()) IOBuffer.copy(_serializedBuffer, 0, addr, offset, _serializedBufferLength);
        return _serializedBufferLength;
    }

    @Deprecated  // use serializeTo(long, int) instead
    public int serializeToNative (final long addr, final int offset) 
    {
        return serializeTo(addr, offset);
    }

    public String serializeToJson() 
    {
        return serializeToRawJson();
    }

    // Jackson updates this instance in place through the annotated setters, so fields missing from
    // the JSON keep their current values; any exception is wrapped in RuntimeException.
    public ErrorContext deserializeFromRawJson (final String json) 
    {
        try 
        {
            MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);
            return this;
        }
        catch(final Exception  e) { throw new RuntimeException(e); }
    }

    // Copies the deserializer's span into this entity's block, grown to that length. The Pojo is
    // reset so the next accessor decodes the new bytes.
    public ErrorContext deserializeFrom(final Deserializer deserializer) 
    {
        if (!deserializer.isInitialized()) throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
        if (_pojo != null) _pojo.reset();   // need to reset (but not dispose) existing  pojo before it is used again.
        _serializedBufferLength = 0;
        if (deserializer != null) deserializer.getTo(serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength()), 0);
        return this;
            
    }

    // Copies val's block as it stands. val is not synced here, so changes still pending in its
    // Pojo are not carried over, unlike copyInto().
    public ErrorContext deserializeFrom(final ErrorContext  val) 
    {
        return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
    }

    // Adopts the caller's buffer address instead of copying. The old block is freed first, so
    // capacity stays 0 and length becomes len. The bytes are then read in place, and the IOBuffer
    // has to stay alive while this entity uses them.
    public ErrorContext wrap(final IOBuffer buffer, final int len) 
    {
        // dispose of existing data
        if (_pojo != null) _pojo.reset();
        disposeSerializedBuffer();

        _serializedBuffer = buffer.getNativeAddress();
        _serializedBufferLength = len;

        return this;
            
    }

    public ErrorContext deserializeFromByteArray(final byte [] array) 
    {
        return deserializeFrom(array, 0, array.length);
    }

    public ErrorContext deserializeFrom (final byte [] array, final int offset, final int len) 
    {
        // reset (but keep) the pojo so it gets re-read from the new content
        if (_pojo != null) _pojo.reset();

        // A null array leaves the length at 0 and the block untouched, so the entity then decodes
        // as empty.
        _serializedBufferLength = array != null ? len : 0;
        if (array != null) IOBuffer.putFrom(serializedBuffer(len), 0, array, offset, len);

        return this;
            
    }

    public ErrorContext deserializeFromByteBuffer (final ByteBuffer buffer) 
    {
        return deserializeFrom(buffer);
    }

    public ErrorContext deserializeFrom (final ByteBuffer buffer) 
    {
        // reset (but keep) the pojo so it gets re-read from the new content
        if (_pojo != null) _pojo.reset();

        // Copies the remaining bytes, starting at the buffer's position; a null buffer gives
        // length 0.
        _serializedBufferLength = buffer != null ? buffer.remaining(): 0;
        if (buffer != null) IOBuffer.putFrom(serializedBuffer(_serializedBufferLength), 0, buffer, buffer.position(), _serializedBufferLength);

        return this;
            
    }

    public ErrorContext deserializeFrom (final IOBuffer buffer, final int offset, final int len) 
    {
        // reset (but keep) the pojo so it gets re-read from the new content
        if (_pojo != null) _pojo.reset();

        // Copies len bytes from the IOBuffer's native memory at offset into the start of the
        // block; a null buffer gives length 0.
        _serializedBufferLength = buffer != null ? len : 0;
        if (buffer != null) IOBuffer.copy(buffer.getNativeAddress(), offset, serializedBuffer(len), 0, len);

        return this;
            
    }

    public ErrorContext  deserializeFrom(final IOElasticBuffer buffer, final int offset, final int len) 
    {
        // Shifts the offset by the elastic buffer's own offset within its backing buffer.
        return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len);
            
    }

    public ErrorContext deserializeFromPacket (final PktPacket packet) 
    {
        return deserializeFrom(packet);
    }

    // The packet is disposed in the finally block whether decoding succeeds or fails, so the
    // caller must not touch it afterwards; errors surface as RuntimeException.
    public ErrorContext deserializeFrom (final PktPacket packet) 
    {
        try 
        {
            final IOElasticBuffer buffer = packet.getBody().getBuffer();
            return deserializeFrom(buffer, 0, buffer.getLength());
        }
        catch(final Exception  e) { throw new RuntimeException(e); }
        finally { packet.dispose(); }
    }

    // Copies len bytes from raw native memory at addr plus offset. The length is assigned inside
    // the call that sizes the block, so serializedBuffer grows it to fit.
    public ErrorContext deserializeFrom (final long addr, final int offset, final int len) 
    {
        // reset (but keep) the pojo so it gets re-read from the new content
        if (_pojo != null) _pojo.reset();

        IOBuffer.copy(addr, offset, serializedBuffer(_serializedBufferLength = len), 0, len);

        return this;
            
    }

    @Deprecated  // use deserializeFrom(long, int, int) instead
    public ErrorContext deserializeFromNative (final long addr, final int offset, final int len) 
    {
        return deserializeFrom(addr, offset, len);
            
    }

    public ErrorContext deserializeFromJson(final String json) 
    {
        // Same as deserializeFromRawJson, so fields absent from the JSON are left as they are.
        deserializeFromRawJson (json);
        return this;
            
    }

    // The copy is cleared first. This entity is then synced so pending Pojo changes reach the
    // block, and the bytes are copied in; the copy decodes them lazily on first access.
    public void copyInto(final ErrorContext copy) 
    {
        copy.clear();
        sync();
        if (hasSerializedBuffer()) copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
            
    }

    // Returns a pooled entity with ownership count 1, which the caller must dispose.
    public ErrorContext copy() 
    {
        final ErrorContext copy = create();
        copyInto(copy);
        return copy;
    }

    // Returns false; sync() itself decides whether encoding is needed, from the dirty flag.
    public boolean needsSync() 
    {
        return false;
            
    }

    // Known field names, in either capitalisation, match without reflection; anything else is
    // looked up as a property path on message.
    public boolean fieldExists(final Object message, final String name) 
    {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return _fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name);
    }

    // Besides the known fields, a property is reflectable when its unwrapped return type is an
    // enum, a primitive, Date, Currency, String or an XString subtype. A null type or an array
    // type is rejected.
    public boolean isFieldReflectable(final Object message, final String name) 
    {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        if (_fieldReflectors.containsKey(name)) return true;

        final Class<?> c = UtlReflection.getUnwrappedReturnType (message.getClass(), name);
        if (c == null || c.isArray()) return false;

        if (c.isEnum() || c.isPrimitive()) 
            return true;
        if (c == Date.class ||
            c == Currency.class ||
            c == String.class ||
            XString.class.isAssignableFrom(c)) 
            return true;

        return false;
    }

    public String getFieldValueAsString(final Object message, final String name)
    {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return getFieldValueAsString(message, name.split("\\."));
    }

    // A dotted path of two or more parts is read through UtlReflection, starting at this entity. A
    // single part goes through the field reflector, which reads the bytes directly when no Pojo is
    // decoded. This branch reads this entity and does not use message. Unknown names and unset
    // fields give null; for example "code" returns the ErrorCode's toString().
    public String getFieldValueAsString(final Object message, final String[] pathComponents)
    {
        if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");

        if (pathComponents.length != 1) 
        {
            final Object  object = UtlReflection.getProperty(this, 0, pathComponents);
            return object == null ? null: String.valueOf(object);
        }

        final IRogFieldReflector<ErrorContext, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        if (reflector != null) 
        {
            final Object val  =  reflector.getValue(this);
            if (val != null) 
                return val.toString();
        } 
        return null;
            
    }

    public XString getFieldValueAsRawString(final Object message, final String name)
    {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return getFieldValueAsRawString(message, name.split("\\."));
    }

    // Same lookup as getFieldValueAsString, but the text is wrapped in a new XString.
    public XString getFieldValueAsRawString(final Object message, final String[] pathComponents)
    {
        if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");

        if (pathComponents.length != 1) 
        {
            final Object  object = UtlReflection.getProperty(this, 0, pathComponents);
            return object == null ? null: XString.create(object.toString());
        }

        final IRogFieldReflector<ErrorContext, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        if (reflector != null) 
        {
            final Object val  =  reflector.getValue(this);
            if (val != null) 
                return XString.create(val.toString());
        } 
        return null;
            
    }

    public boolean appendFieldValueTo(final Object message, final String name, final XString target)
    {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return appendFieldValueTo(message, name.split("\\."), target);
    }

    // Appends the value's text to target and reports whether anything was appended; unknown or
    // unset fields append nothing. For enums the reflector appends name(), and for strings the
    // XString itself.
    public boolean appendFieldValueTo(final Object message, final String[] pathComponents, final XString target)
    {
        if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");

        if (pathComponents.length != 1) 
        {
            final Object  object = UtlReflection.getProperty(this, 0, pathComponents);
            if (object == null) 
                return false;
            target.append(object.toString());
            return true;
        }

        final IRogFieldReflector<ErrorContext, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        if (reflector != null) 
            return reflector.appendValueTo(this, target);

        return false;
            
    }

    // Set by setAsReadOnly, copied onto the Pojo when pojo() first initialises it, and reset by
    // clear().
    private boolean readOnly;

    // Marks an existing Pojo read-only at once, so its setters and clearers throw
    // IllegalStateException; a Pojo built later picks the flag up in pojo().
    public void setAsReadOnly () 
    {
        readOnly = true;
        if (_pojo != null) _pojo.setAsReadOnly();
    }

    // These numbers must stay in step with the tags Serializer writes and the cases
    // Deserializer.run matches.
    public static final int getTypeFieldId() 
    {
        return 32752;
    }

    public static final int getCodeFieldId() 
    {
        return 32751;
    }

    public static final int getDescriptionFieldId() 
    {
        return 32750;
    }

    public static final int getExtInfoFieldId() 
    {
        return 32749;
    }

    // Splits on dots, but only single names are accepted; unknown names return null.
    public static final <T> IRogFieldReflector<ErrorContext , T> getFieldReflector(final String name) 
    {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return getFieldReflector(name.split("\\."));
    }

    @SuppressWarnings("unchecked")
    public static final <T> IRogFieldReflector<ErrorContext , T> getFieldReflector(final String [] pathComponents) 
    {
        if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        if (pathComponents.length != 1) throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");

        return (IRogFieldReflector<ErrorContext, T>)_fieldReflectors.get(pathComponents[0]);
    }

    // Takes the name whole, without splitting on dots, and returns null for unknown names.
    public Object getQueryFieldValue(final String name) 
    {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        final IRogFieldReflector<ErrorContext , ?> reflector = _fieldReflectors.get(name);
        return reflector != null ? reflector.getValue(this): null;
    }

    // True only for an instance straight from the constructor; dispose() clears it so a later
    // create() reports the item as reused.
    private boolean created = true;

    /**
     * {@inheritDoc}
     */
    public ErrorContext init() 
    {
        // Pool hook for reuse: clears content under the configured memory policy and restores a
        // single owner.
        reset();
        _ownershipCount.set(1);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    public ErrorContext setPool(final UtlPool<ErrorContext> pool) 
    {
        this._pool = pool;
        return this;
    }

    public UtlPool<ErrorContext> getPool() 
    {
        return _pool;
    }

    // Adds an owner. A result of 1 or less means the count was already 0 or below, so the entity
    // had gone back to its pool, which is an error for a pooled entity. A count of 1 becomes 2 and
    // passes; after the last dispose() leaves 0, acquire() yields 1 and throws.
    public ErrorContext acquire() 
    {
        final int val = _ownershipCount.incrementAndGet();

        if (val <= 1 && _pool != null) throw new IllegalStateException("attempt to acquire an already disposed entity");

        return this;
    }

    public int getOwnershipCount() 
    {
        return _ownershipCount.get();
    }

    // Drops an owner; the call that brings the count to 0 returns the entity to its pool and
    // reports it. For example, with two owners after acquire(), the first dispose() leaves 1 and
    // does nothing more, the second leaves 0 and pools the entity, and a third drives it to -1 and
    // throws.
    public void dispose() 
    {
        final int val = _ownershipCount.decrementAndGet();

        if (val < 0 && _pool != null) throw new IllegalStateException("attempt to dispose an already disposed entity");

        if (val == 0 && _pool != null) 
        {
            // put this immediately before _pool.put (for allocation tracking)
            created = false;
            _pool.put(this);
            _memstats.onEntityDisposed(ErrorContext.class, MemoryStats.EntityType.EmbeddedEntity, true);
        }
    }

    // Builds a pooled copy field by field through the public getters and setters, decoding this
    // entity's Pojo if needed; the caller owns the result.
    @Override
    public Object clone() 
    {
        final ErrorContext  clonee = ErrorContext.create();
        if (hasType()) clonee.setType(getType());
        if (hasCode()) clonee.setCode(getCode());
        if (hasDescription()) clonee.setDescription(getDescription());
        if (hasExtInfo()) clonee.setExtInfo(getExtInfo());
        return clonee;
    }

    // No field rules exist, so isValid returns true and getValidationErrors adds nothing.
    public final boolean isValid() 
    {
        return true;

    }

    public final void getValidationErrors(final List<XString> results, final String errorPrefix) 
    {
    }

    // Lists only the set fields, in declaration order; c counts them so that each one but the
    // first gets a leading comma. For example, with only type and description set the result is
    // "{Type=...,Description=...}", and an empty record gives "{}".
    public String toString() 
    {
        final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        final StringBuilder builder = new StringBuilder();

        builder.append("{");
        int c = 0;

        if (hasType()) builder.append(0==c++?"":",").append("Type=").append(getType());
        if (hasCode()) builder.append(0==c++?"":",").append("Code=").append(getCode());
        if (hasDescription()) builder.append(0==c++?"":",").append("Description=").append(getDescription());
        if (hasExtInfo()) builder.append(0==c++?"":",").append("ExtInfo=").append(getExtInfo());
        builder.append("}");
        return builder.toString();
    }

    // Carries an id and a flag for pool item creation; init stores the id and resets the flag.
    static final class ErrorContextPoolFactoryItemCreateArgument 
    {
        UUID id;
        boolean wasCreated;

        ErrorContextPoolFactoryItemCreateArgument init(final UUID id) 
        {
            this.id = id;
            this.wasCreated = false;
            return this;
        }
    }

    private static final class ErrorContextPoolFactory implements UtlPool.Factory<ErrorContext> 
    {
        /**
         * Ignores the creation argument and builds a bare entity.
         */
        public final ErrorContext createItem(final Object arg) 
        {
            return new ErrorContext ();
        }

        public final ErrorContext[] createItemArray(final int size) 
        {
            return new ErrorContext[size]; 
        }
    }

    private static final class ErrorContextPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<ErrorContext> 
    {
        /**
         * Called by the pool for entities it evicts; only counts a leak in MemoryStats.
         */
        public final void process(final ErrorContext  evictedItem) 
        {
            _memstats.onEntityLeaked(ErrorContext.class, MemoryStats.EntityType.EmbeddedEntity);
        }
    }

    private static final class ErrorContextPojoPoolFactory implements UtlPool.Factory<Pojo> 
    {
        /**
         * Builds bare Pojos for _entityPojoPool.
         */
        public final Pojo createItem(final Object arg) 
        {
            return new Pojo ();
        }

        public final Pojo[] createItemArray(final int size) 
        {
            return new Pojo[size]; 
        }
    }

    private static final class ErrorContextPojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo> 
    {
        /**
         * Counts an evicted Pojo as a Pojo leak.
         */
        public final void process(final Pojo  evictedItem) 
        {
            _memstats.onEntityPojoLeaked(ErrorContext.class, MemoryStats.EntityType.EmbeddedEntity);
        }
    }

    private static final class ErrorContextSerializerPoolFactory implements UtlPool.Factory<Serializer> 
    {
        public final Serializer createItem(final Object arg) 
        {
            return new Serializer ();
        }

        public final Serializer[] createItemArray(final int size) 
        {
            return new Serializer[size]; 
        }
    }

    private static final class ErrorContextSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Serializer> 
    {
        /**
         * Counts an evicted Serializer as a serializer leak.
         */
        public final void process(final Serializer  evictedItem) 
        {
            _memstats.onEntitySerializerLeaked(ErrorContext.class, MemoryStats.EntityType.EmbeddedEntity);
        }
    }

    private static final class ErrorContextDeserializerPoolFactory implements UtlPool.Factory<Deserializer> 
    {
        public final Deserializer createItem(final Object arg) 
        {
            return new Deserializer ();
        }

        public final Deserializer[] createItemArray(final int size) 
        {
            return new Deserializer[size]; 
        }
    }

    private static final class ErrorContextDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Deserializer> 
    {
        /**
         * Counts an evicted Deserializer as a deserializer leak.
         */
        public final void process(final Deserializer  evictedItem) 
        {
            _memstats.onEntityDeserializerLeaked(ErrorContext.class, MemoryStats.EntityType.EmbeddedEntity);
        }
    }

    // Reads the type field for queries and reflection. One static instance serves all threads, so
    // the TypeDeserializer holding the last scanned value is kept per thread in a ThreadLocal.
    private static final RogNonTransactionalField<ErrorContext , ErrorType> _typeReflector = new RogNonTransactionalField<ErrorContext , ErrorType> ("type", ErrorContext .class, "type", ErrorType.class, null) 
    {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<TypeDeserializer> _fieldDeserializer = new ThreadLocal<>();

        private TypeDeserializer getFieldDeserializer() 
        {
            TypeDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) 
            {
                _fieldDeserializer.set(fieldDeserializer = new TypeDeserializer());
            }
            return fieldDeserializer;
        }

        // Uses the decoded Pojo when there is one. Otherwise it scans the bytes with a field-only
        // listener that stops at the first type field, without building a Pojo. The entity
        // deserializer is released in finally even if the scan throws. On an entity with no block,
        // deserializer(true) allocates one and the scan covers the current length.
        private boolean resolveFieldValue(final ErrorContext node) 
        {
            if (node.hasPojo()) return node.hasType();
            final Deserializer entityDeserializer = node.deserializer(true);
            try 
            {
                final TypeDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            }
            finally { node.disposeDeserializer(); }
        }

        // Must follow resolveFieldValue on the same thread, since without a Pojo it returns
        // whatever the thread's last scan stored.
        private ErrorType getResolvedFieldValue(final ErrorContext node) 
        {
            if (node.hasPojo()) return node.getType();
            return getFieldDeserializer()._value;
        }

        // A null value clears the field instead of setting it.
        public final void setValue(final ErrorContext node, final ErrorType value) 
        {
            if(value == null) 
                node.clearType();
            else 
                node.setType(value);
        }

        public final boolean hasValue(final ErrorContext node) 
        {
            return resolveFieldValue(node);
        }

        public final ErrorType getValue(final ErrorContext node) 
        {
            // Resolves first so getResolvedFieldValue reads a fresh scan; returns null when type
            // is unset.
            return resolveFieldValue(node) ? getResolvedFieldValue(node): null;
        }

        public final boolean appendValueTo(final ErrorContext node, final XString target) 
        {
            if (resolveFieldValue(node)) 
            {
                // Appends the enum constant's name(), not its toString().
                target.append(getResolvedFieldValue(node).name());
                return true;
            }
            return false;
        }
    };

    // Same scheme as the type reflector, applied to the code field with its own thread-local
    // CodeDeserializer.
    private static final RogNonTransactionalField<ErrorContext , ErrorCode> _codeReflector = new RogNonTransactionalField<ErrorContext , ErrorCode> ("code", ErrorContext .class, "code", ErrorCode.class, null) 
    {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<CodeDeserializer> _fieldDeserializer = new ThreadLocal<>();

        private CodeDeserializer getFieldDeserializer() 
        {
            CodeDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) 
            {
                _fieldDeserializer.set(fieldDeserializer = new CodeDeserializer());
            }
            return fieldDeserializer;
        }

        // Prefers the decoded Pojo; otherwise it scans the bytes up to the first code field and
        // disposes the entity deserializer afterwards.
        private boolean resolveFieldValue(final ErrorContext node) 
        {
            if (node.hasPojo()) return node.hasCode();
            final Deserializer entityDeserializer = node.deserializer(true);
            try 
            {
                final CodeDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            }
            finally { node.disposeDeserializer(); }
        }

        private ErrorCode getResolvedFieldValue(final ErrorContext node) 
        {
            // Only valid right after resolveFieldValue on this thread.
            if (node.hasPojo()) return node.getCode();
            return getFieldDeserializer()._value;
        }

        public final void setValue(final ErrorContext node, final ErrorCode value) 
        {
            if(value == null) 
                node.clearCode();
            else 
                node.setCode(value);
        }

        public final boolean hasValue(final ErrorContext node) 
        {
            return resolveFieldValue(node);
        }

        public final ErrorCode getValue(final ErrorContext node) 
        {
            return resolveFieldValue(node) ? getResolvedFieldValue(node): null;
        }

        public final boolean appendValueTo(final ErrorContext node, final XString target) 
        {
            if (resolveFieldValue(node)) 
            {
                // Appends the ErrorCode constant's name().
                target.append(getResolvedFieldValue(node).name());
                return true;
            }
            return false;
        }
    };

    // String reflector for description: the value is held as an XString and turned into a String
    // only in getValue.
    private static final RogNonTransactionalField<ErrorContext , String> _descriptionReflector = new RogNonTransactionalField<ErrorContext , String> ("description", ErrorContext .class, "description", String.class, null) 
    {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<DescriptionDeserializer> _fieldDeserializer = new ThreadLocal<>();

        private DescriptionDeserializer getFieldDeserializer() 
        {
            DescriptionDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) 
            {
                _fieldDeserializer.set(fieldDeserializer = new DescriptionDeserializer());
            }
            return fieldDeserializer;
        }

        // Pojo first; otherwise a byte scan copies the first description field into the thread's
        // holder and stops.
        private boolean resolveFieldValue(final ErrorContext node) 
        {
            if (node.hasPojo()) return node.hasDescription();
            final Deserializer entityDeserializer = node.deserializer(true);
            try 
            {
                final DescriptionDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            }
            finally { node.disposeDeserializer(); }
        }

        // Returns either the Pojo's own XString or the thread-local holder, which the next scan on
        // this thread overwrites, so callers use it right away.
        private XString getResolvedFieldValue(final ErrorContext node) 
        {
            if (node.hasPojo()) return node.getDescriptionUnsafe();
            return getFieldDeserializer()._value;
        }

        public final void setValue(final ErrorContext node, final String value) 
        {
            if(value == null) 
                node.clearDescription();
            else 
                node.setDescription(value);
        }

        public final boolean hasValue(final ErrorContext node) 
        {
            return resolveFieldValue(node);
        }

        public final String getValue(final ErrorContext node) 
        {
            // A null XString and an unset field both give null.
            final XString val  =  resolveFieldValue(node) ? getResolvedFieldValue(node): null;
            return val == null ? null: val.getValue();
        }

        public final boolean appendValueTo(final ErrorContext node, final XString target) 
        {
            if (resolveFieldValue(node)) 
            {
                // Appends the XString directly, without building a Java String.
                target.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }
    };

    // Same scheme as the description reflector, for extInfo.
    private static final RogNonTransactionalField<ErrorContext , String> _extInfoReflector = new RogNonTransactionalField<ErrorContext , String> ("extInfo", ErrorContext .class, "extInfo", String.class, null) 
    {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<ExtInfoDeserializer> _fieldDeserializer = new ThreadLocal<>();

        private ExtInfoDeserializer getFieldDeserializer() 
        {
            ExtInfoDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) 
            {
                _fieldDeserializer.set(fieldDeserializer = new ExtInfoDeserializer());
            }
            return fieldDeserializer;
        }

        private boolean resolveFieldValue(final ErrorContext node) 
        {
            // Pojo first; otherwise a scan up to the first extInfo field, with the entity
            // deserializer released afterwards.
            if (node.hasPojo()) return node.hasExtInfo();
            final Deserializer entityDeserializer = node.deserializer(true);
            try 
            {
                final ExtInfoDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            }
            finally { node.disposeDeserializer(); }
        }

        private XString getResolvedFieldValue(final ErrorContext node) 
        {
            // Either the Pojo's XString or this thread's holder from the scan just run.
            if (node.hasPojo()) return node.getExtInfoUnsafe();
            return getFieldDeserializer()._value;
        }

        public final void setValue(final ErrorContext node, final String value) 
        {
            if(value == null) 
                node.clearExtInfo();
            else 
                node.setExtInfo(value);
        }

        public final boolean hasValue(final ErrorContext node) 
        {
            return resolveFieldValue(node);
        }

        public final String getValue(final ErrorContext node) 
        {
            final XString val  =  resolveFieldValue(node) ? getResolvedFieldValue(node): null;
            return val == null ? null: val.getValue();
        }

        public final boolean appendValueTo(final ErrorContext node, final XString target) 
        {
            if (resolveFieldValue(node)) 
            {
                target.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }
    };

    // Runs after the four reflector fields above, because static initialisers run in textual
    // order. Registering both capitalisations lets lookups accept "Type" as well as "type".
    static 
    {
        _fieldReflectors.put("Type", _typeReflector);
        _fieldReflectors.put("type", _typeReflector);
        _fieldReflectors.put("Code", _codeReflector);
        _fieldReflectors.put("code", _codeReflector);
        _fieldReflectors.put("Description", _descriptionReflector);
        _fieldReflectors.put("description", _descriptionReflector);
        _fieldReflectors.put("ExtInfo", _extInfoReflector);
        _fieldReflectors.put("extInfo", _extInfoReflector);
    }

    // Decoded form of the record. One bit per field in _fieldBitmask marks presence (1 type, 2
    // code, 4 description, 8 extInfo). _dirty tracks changes not yet encoded, and _initialized
    // tells the entity whether decoding has happened.
    public static final class Pojo implements UtlPool.Item<Pojo> 
    {
        private boolean _initialized;
        private boolean _readonly;
    
    
        /**
         * Routes each field found by Deserializer.run into the matching setter; those setters mark
         * the Pojo dirty, which pojo() undoes after decoding.
         */
        private final class DeserializationCallback implements Deserializer.Callback 
        {
            public final void handleType(final ErrorType val) 
            {
                setType(val);
            }
            public final void handleCode(final ErrorCode val) 
            {
                setCode(val);
            }
            public final void handleDescription(final XStringDeserializer val) 
            {
                setDescriptionFrom(val);
            }
            public final void handleExtInfo(final XStringDeserializer val) 
            {
                setExtInfoFrom(val);
            }
        }

        // memory stats
        private static final MemoryStats _memstats = MemoryStats.getInstance ();
        // Field bitmask.
        private final long [] _fieldBitmask = new long[1];
        // Deserialization callbacks
        private final DeserializationCallback _deserializationCallback = new DeserializationCallback();
        /**
         * Pool this Pojo returns to in dispose().
         */
        private UtlPool<Pojo> _pool;
        private boolean _dirty;

        // Stored bitmasks
        private byte _flags;
        /**
         * Lifecycle bits in _flags: CREATED marks a freshly built Pojo, POOLED one returned to the
         * pool, PRIVATE one whose allocation and disposal skip MemoryStats, and ONLY_POJOS the
         * pojo-only storage mode.
         */
        private static final byte FLG_CREATED = 1;
        private static final byte FLG_POOLED = 2;
        private static final byte FLG_PRIVATE = 4;
        private static final byte FLG_ONLY_POJOS = 8;

        Pojo () 
        {
            setCreated(); // bit created
        }

        /**
         * Private Pojos are kept out of MemoryStats; shared ones report whether the pooled item
         * was reused, using the CREATED bit that dispose() clears. Either way the POOLED bit is
         * cleared as the Pojo leaves the pool.
         */
        public static final Pojo create(final boolean pvt) 
        {
            final Pojo pojo  =  _entityPojoPool.get(null);
            if (pvt) pojo.setPrivate(); else 
            {
                pojo.clearPrivate();
                _memstats.onEntityPojoAllocated(ErrorContext.class, MemoryStats.EntityType.EmbeddedEntity, !pojo.isCreated());
            }
            return pojo.clearPooled();
        }

        public static final Pojo create() 
        {
            return create(false);
        }

        // Fields
        private ErrorType _usrType;
        private ErrorCode _usrCode;
        public final boolean hasType () 
        {
            // Bit 1 of the mask marks type as present.
            return (_fieldBitmask[0] &   1L) != 0;
        }

        public final ErrorType getType () 
        {
            return _usrType;
        }

        /**
         * A read-only Pojo throws; null clears; otherwise the bit is set and the Pojo marked
         * dirty.
         */
        public final void setType (final ErrorType val) 
        {
            if (_readonly)  throw new IllegalStateException("node is read only");
            else if (val == null) clearType();
            else 
            {
                _fieldBitmask[0] |= (1L);
                _usrType = val;
                _dirty = true;
            }
        }

        /**
         * Returns early when the field is already clear, so no dirty flag is raised for a no-op.
         */
        public final void clearType () 
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            else if (!hasType ()) return;

            _usrType = null;
            _fieldBitmask[0] &= ~(1L);
            _dirty = true;
        }

        public final boolean hasCode () 
        {
            return (_fieldBitmask[0] &   2L) != 0;
        }

        public final ErrorCode getCode () 
        {
            return _usrCode;
        }

        public final void setCode (final ErrorCode val) 
        {
            if (_readonly)  throw new IllegalStateException("node is read only");
            else if (val == null) clearCode();
            else 
            {
                _fieldBitmask[0] |= (2L);
                _usrCode = val;
                _dirty = true;
            }
        }

        public final void clearCode () 
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            else if (!hasCode ()) return;

            _usrCode = null;
            _fieldBitmask[0] &= ~(2L);
            _dirty = true;
        }

        /**
         * Allocated once per Pojo and reused across writes; bit 4 of the mask, not the XString's
         * content, decides presence.
         */
        private XString _usrDescription = XString.create();
        public final boolean hasDescription () 
        {
            return (_fieldBitmask[0] &   4L) != 0;
        }

        public final XString getDescription () 
        {
            // Null when the bit is off or the XString holds null; otherwise the backing XString
            // itself.
            return (!hasDescription() || _usrDescription.isNull()) ? null : _usrDescription;
        }

        /**
         * Fills val from the backing XString, or clears val when the field is absent.
         */
        public final void getDescriptionTo (final XString val) 
        {
            if (!hasDescription() || _usrDescription.isNull()) 
            {
                val.clear();
            } else 
            {
                val.setValue(_usrDescription);
            }
        }

        /**
         * The presence bit is set only if it is missing, while dirty is raised on every write.
         */
        public final void setDescriptionFrom (final String val) 
        {
            if (_readonly)  throw new IllegalStateException("node is read only");
            else if (val == null) clearDescription();
            else 
            {
                _usrDescription.setValue(val);
                if (!hasDescription ()) _fieldBitmask[0] |= (4L);
                _dirty = true;
            }
        }

        public final void setDescriptionFrom (final CharSequence val) 
        {
            if (_readonly)  throw new IllegalStateException("node is read only");
            else if (val == null) clearDescription();
            else 
            {
                _usrDescription.setValue(val);
                if (!hasDescription ()) _fieldBitmask[0] |= (4L);
                _dirty = true;
            }
        }
        /**
         * No null check here: any long is stored and marks the field present.
         */
        public final void setDescriptionFrom (final long val) 
        {
            if (_readonly)  throw new IllegalStateException("node is read only");
            _usrDescription.setValue(val);
            if (!hasDescription ()) _fieldBitmask[0] |= (4L);
            _dirty = true;
        }

        public final void setDescriptionFrom (final byte[] val, final int offset, final int len) 
        {
            if (_readonly)  throw new IllegalStateException("node is read only");
            else if (val == null) clearDescription();
            else 
            {
                _usrDescription.setValue(val, offset, len);
                if (!hasDescription ()) _fieldBitmask[0] |= (4L);
                _dirty = true;
            }
        }

        /**
         * Null references and null-valued XStrings both clear the field.
         */
        public final void setDescriptionFrom (final XString val) 
        {
            if (_readonly)  throw new IllegalStateException("node is read only");
            else if (val == null || val.isNull()) clearDescription();
            else 
            {
                val.getTo(_usrDescription);
                if (!hasDescription ()) _fieldBitmask[0] |= (4L);
                _dirty = true;
            }
        }

        /**
         * Used by the deserialization callback: the string deserializer writes straight into the
         * backing XString.
         */
        public final void setDescriptionFrom (final XStringDeserializer val) 
        {
            if (_readonly)  throw new IllegalStateException("node is read only");
            else if (val == null) clearDescription();
            else 
            {
                val.getTo(_usrDescription);
                if (!hasDescription ()) _fieldBitmask[0] |= (4L);
                _dirty = true;
            }
        }

        /**
         * Empties the XString with clear(false) and drops bit 4; absent fields return early.
         */
        public final void clearDescription () 
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            else if (!hasDescription ()) return;

            _usrDescription.clear(false);
            _fieldBitmask[0] &= ~(4L);
            _dirty = true;
        }


        /**
         * Backing XString for extInfo, guarded by bit 8.
         */
        private XString _usrExtInfo = XString.create();
        public final boolean hasExtInfo () 
        {
            return (_fieldBitmask[0] &   8L) != 0;
        }

        public final XString getExtInfo () 
        {
            return (!hasExtInfo() || _usrExtInfo.isNull()) ? null : _usrExtInfo;
        }

        public final void getExtInfoTo (final XString val) 
        {
            if (!hasExtInfo() || _usrExtInfo.isNull()) 
            {
                val.clear();
            } else 
            {
                val.setValue(_usrExtInfo);
            }
        }

        public final void setExtInfoFrom (final String val) 
        {
            if (_readonly)  throw new IllegalStateException("node is read only");
            else if (val == null) clearExtInfo();
            else 
            {
                _usrExtInfo.setValue(val);
                if (!hasExtInfo ()) _fieldBitmask[0] |= (8L);
                _dirty = true;
            }
        }

        public final void setExtInfoFrom (final CharSequence val) 
        {
            if (_readonly)  throw new IllegalStateException("node is read only");
            else if (val == null) clearExtInfo();
            else 
            {
                _usrExtInfo.setValue(val);
                if (!hasExtInfo ()) _fieldBitmask[0] |= (8L);
                _dirty = true;
            }
        }
        /**
         * Like its description counterpart, stores any long and marks extInfo present.
         */
        public final void setExtInfoFrom (final long val) 
        {
            if (_readonly)  throw new IllegalStateException("node is read only");
            _usrExtInfo.setValue(val);
            if (!hasExtInfo ()) _fieldBitmask[0] |= (8L);
            _dirty = true;
        }

        public final void setExtInfoFrom (final byte[] val, final int offset, final int len) 
        {
            if (_readonly)  throw new IllegalStateException("node is read only");
            else if (val == null) clearExtInfo();
            else 
            {
                _usrExtInfo.setValue(val, offset, len);
                if (!hasExtInfo ()) _fieldBitmask[0] |= (8L);
                _dirty = true;
            }
        }

        /**
         * Null references and null-valued XStrings clear extInfo.
         */
        public final void setExtInfoFrom (final XString val) 
        {
            if (_readonly)  throw new IllegalStateException("node is read only");
            else if (val == null || val.isNull()) clearExtInfo();
            else 
            {
                val.getTo(_usrExtInfo);
                if (!hasExtInfo ()) _fieldBitmask[0] |= (8L);
                _dirty = true;
            }
        }

        public final void setExtInfoFrom (final XStringDeserializer val) 
        {
            if (_readonly)  throw new IllegalStateException("node is read only");
            else if (val == null) clearExtInfo();
            else 
            {
                val.getTo(_usrExtInfo);
                if (!hasExtInfo ()) _fieldBitmask[0] |= (8L);
                _dirty = true;
            }
        }

        /**
         * Empties the XString and drops bit 8; an absent field returns without touching dirty.
         */
        public final void clearExtInfo () 
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            else if (!hasExtInfo ()) return;

            _usrExtInfo.clear(false);
            _fieldBitmask[0] &= ~(8L);
            _dirty = true;
        }


        // methods used to manage this pojo's lifecycle
        public void clear () 
        {
            // Lifts read-only, nulls the enum fields and zeroes the bitmask. Both strings then
            // read as absent, since every getter checks its bit. dirty is set because the content
            // changed.
            this._readonly = false;
        
            this._usrType = null;
            this._usrCode = null;
            this._fieldBitmask[0] = 0L;
            this._dirty = true;
        }

        /**
         * Each flag helper touches a single bit of _flags and returns this for chaining.
         */
        private Pojo setCreated () 
        {
            _flags |= FLG_CREATED; 
            return this;
        }

        private boolean isCreated () 
        {
            return (_flags & FLG_CREATED) != 0;
        }

        private Pojo clearCreated () 
        {
            _flags &= ~FLG_CREATED; 
            return this;
        }

        private Pojo setPooled() 
        {
            _flags |= FLG_POOLED; 
            return this;
        }

        private boolean isPooled() 
        {
            return (_flags & FLG_POOLED) != 0;
        }

        private Pojo clearPooled() 
        {
            _flags &= ~FLG_POOLED; 
            return this;
        }

        private Pojo setPrivate () 
        {
            _flags |= FLG_PRIVATE; 
            return this;
        }

        private boolean isPrivate () 
        {
            return (_flags & FLG_PRIVATE) != 0;
        }

        private Pojo clearPrivate () 
        {
            _flags &= ~FLG_PRIVATE; 
            return this;
        }

        private Pojo setOnlyPojos () 
        {
            _flags |= FLG_ONLY_POJOS; 
            return this;
        }

        private boolean isOnlyPojos () 
        {
            return (_flags & FLG_ONLY_POJOS) != 0;
        }

        private Pojo clearOnlyPojos () 
        {
            _flags &= ~FLG_ONLY_POJOS; 
            return this;
        }

        /**
         * Once set, every setter and clearer throws IllegalStateException until clear() lifts the
         * flag.
         */
        public void setAsReadOnly () 
        {
            this._readonly = true;
        }

        public boolean isInitialized () 
        {
            return _initialized;
        }

        public void setInitialized () 
        {
            this._initialized = true;
        }

        /**
         * Called after decoding or encoding, when the bytes and the fields agree.
         */
        public void clearDirty () 
        {
            this._dirty = false;
              
        }

        /**
         * Used when the block is dropped, so the next sync() re-encodes from the fields.
         */
        public void forceDirty () 
        {
            this._dirty = true;
        }

        public boolean isDirty () 
        {
            return _dirty;
        }

        /**
         * Sum of the encoded sizes of the present fields, which sync() uses to size the block
         * before writing; an empty record gives 0. The string sizes use each XString's length().
         */
        public int getSerializedLength () 
        {
            int len = 0;
            if (hasType()) len += ProtobufUtil.primitiveFieldSerializedLength(32752, _usrType.val);
            if (hasCode()) len += ProtobufUtil.primitiveFieldSerializedLength(32751, _usrCode.val);
            if (hasDescription()) len += ProtobufUtil.varlenFieldSerializedLength(32750, _usrDescription.length());
            if (hasExtInfo()) len += ProtobufUtil.varlenFieldSerializedLength(32749, _usrExtInfo.length());
            return len; 
        }

        /**
         * Writes the present fields in the order type, code, description, extInfo. done() returns
         * the byte count and, for a serializer bound to an entity, stores it as the block length.
         */
        public int serialize(final Serializer serializer) 
        {
            if (!serializer.isInitialized()) throw new IllegalArgumentException("serializer not initialized");

            if (hasType()) serializer.type(_usrType);
            if (hasCode()) serializer.code(_usrCode);
            if (hasDescription()) serializer.description(_usrDescription);
            if (hasExtInfo()) serializer.extInfo(_usrExtInfo);
            return serializer.done();
        }

        /**
         * clear() runs first so fields missing from the bytes end up unset; the Pojo is then
         * marked initialized, though clear() and the setters have left it dirty.
         */
        public void deserialize(final Deserializer deserializer) 
        {
            if (!deserializer.isInitialized()) throw new IllegalArgumentException("deserializer not initialized");
            clear();
            deserializer.run(_deserializationCallback);
            this._initialized = true;
        }


        /**
         * dirty has to be lowered after clear(), because clear() raises it; an uninitialized Pojo
         * makes the entity decode its bytes again on next use.
         */
        public Pojo reset () 
        {
            // clears the content and marks the pojo as clean and uninitialized
            clear();
            this._dirty = false;
            this._initialized = false;
            return this;
        }

        // Item methods

        public Pojo init () 
        {
            // Pool reuse hook: the Pojo comes back empty and uninitialized.
            return reset();
        }

        public Pojo setPool(final UtlPool<Pojo> pool) 
        {
            _pool = pool;
            return this;
        }

        public UtlPool<Pojo> getPool() 
        {
            return _pool;
        }

        /**
         * Clears CREATED so a later create() reports reuse, then sets POOLED and returns the Pojo
         * to its pool; without a pool nothing further happens.
         */
        final void dispose () 
        {
            clearCreated();
            if (_pool != null) 
            {
                setPooled(); // bit pooled
                _pool.put(this);
                if (!isPrivate()) 
                {
                    _memstats.onEntityPojoDisposed(ErrorContext.class, MemoryStats.EntityType.EmbeddedEntity, true);
                }
            }
        }
    }

    // Appends protobuf fields at _addr, starting from the write offset _len. With a sizer
    // attached, each write first asks for enough room; the sizer may move the block, so _addr is
    // refreshed from its result.
    public static final class Serializer implements UtlPool.Item<Serializer>, AdmRuntime.BufferSizer 
    {
        // Stored bitmasks
        private byte _flags;
        private static final byte FLG_CREATED = 1;
        private static final byte FLG_POOLED = 2;
        private static final byte FLG_PRIVATE = 4;

        // memory stats
        private static final MemoryStats _memstats = MemoryStats.getInstance ();

        /**
         * Entity whose block is being written, or null when initialised over a raw address; done()
         * reports the length back only to an entity.
         */
        private ErrorContext  _entity;
        private int _len;
        private long _addr;
        private AdmRuntime.BufferSizer _sizer;
        private UtlPool<Serializer> _pool;

        Serializer () 
        {
            setCreated(); // set bit created
        }

        /**
         * Same pooling rules as Pojo.create: private serializers skip MemoryStats.
         */
        public static final Serializer create(final boolean pvt) 
        {
            final Serializer serializer  =  _entitySerializerPool.get(null);
            if (pvt) serializer.setPrivate(); else 
            {
                serializer.clearPrivate();
                _memstats.onEntitySerializerAllocated(ErrorContext.class, MemoryStats.EntityType.EmbeddedEntity, !serializer.isCreated());
            }
            return serializer.clearPooled();
        }

        public static final Serializer create() 
        {
            return create(false);
        }

        private Serializer setCreated() 
        {
            _flags |= FLG_CREATED; 
            return this;
        }

        private boolean isCreated () 
        {
            return (_flags & FLG_CREATED) != 0;
        }

        private Serializer clearCreated () 
        {
            _flags &= ~FLG_CREATED; 
            return this;
        }

        private Serializer setPooled() 
        {
            _flags |= FLG_POOLED; 
            return this;
        }

        private boolean isPooled () 
        {
            return (_flags & FLG_POOLED) != 0;
        }

        private Serializer clearPooled() 
        {
            _flags &= ~FLG_POOLED; 
            return this;
        }

        private Serializer setPrivate () 
        {
            _flags |= FLG_PRIVATE; 
            return this;
        }

        private boolean isPrivate () 
        {
            return (_flags & FLG_PRIVATE) != 0;
        }

        private Serializer clearPrivate () 
        {
            _flags &= ~FLG_PRIVATE; 
            return this;
        }

        /**
         * Without a sizer this does nothing, and writes rely on the block already being large
         * enough.
         */
        private void ensureCapacity(final int val) 
        {
            if (_sizer != null) _addr = _sizer.ensureCapacity(_addr, val);
        }

        /**
         * init(addr, 0) sets _entity to null, so the entity has to be assigned after it.
         */
        Serializer init(final ErrorContext  entity) 
        {
            init(entity.getSerializedBuffer(), 0);
            _entity = entity;
            return this;
                
        }

        /**
         * len is the write offset to start from, so bytes before it are kept and new fields are
         * appended after them.
         */
        public Serializer init(final long addr, final int len) 
        {
            _entity = null;
            _len = len;
            _addr = addr; 
            return this;
        }

        public Serializer init(final IOBuffer buffer, final int len) 
        {
            return init(buffer.getNativeAddress(), len);
        }

        public Serializer init(final IOBuffer buffer) 
        {
            return init(buffer.getNativeAddress(), 0);
            
        }

        public Serializer setSizer(final AdmRuntime.BufferSizer sizer) 
        {
            _sizer = sizer;
            return this;
            
        }

        public boolean hasSizer() 
        {
            return _sizer != null;
            
        }

        /**
         * A zero address means no write target has been set.
         */
        public boolean isInitialized() 
        {
            return _addr != 0;
            
        }

        /**
         * Returns the bytes written so far, counted from the block start.
         */
        public int getSerializedLength() 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            return _len;
            
        }

        /**
         * Copies everything written so far into buffer at offset, after checking that it has room.
         */
        public void getTo(final IOBuffer buffer, final int offset) 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (buffer.getLength() - offset < _len) throw new IllegalArgumentException("not enough space in supplied buffer");
            buffer.putFrom(offset, _addr, 0, _len);
            
        }

        public int getTo(long addr, final int offset) 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            IOBuffer.copy(_addr, 0, addr, offset, _len);
            return _len;
            
        }

        /**
         * Appends raw bytes from buffer, growing first when a sizer is attached.
         */
        public void putFrom (final IOBuffer buffer, final int offset, final int len) 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (hasSizer()) ensureCapacity(_len + len);
            buffer.getTo(offset, _addr, _len, len);
            _len += len;
            
        }

        public void putFrom (long addr, final int offset, final int len) 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (hasSizer()) ensureCapacity(_len + len);
            IOBuffer.copy(addr, offset, _addr, _len, len);
            _len += len;
            
        }

        /**
         * Null values are skipped without writing. Tag 262016 decodes in Deserializer.run as field
         * 262016 >>> 3 = 32752 with wire type 262016 & 7 = 0 (varint), and the enum's val follows
         * as a varint. Capacity is requested for both before either is written.
         */
        public Serializer type (final ErrorType val) 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            else if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.primitiveFieldSerializedLength(32752, val.val));
            _len += IOBuffer.putVarint32(_addr, _len, 262016);
            _len += IOBuffer.putVarint32(_addr, _len, val.val);
            return this;
            
        }

        /**
         * Tag 262008 gives field 262008 >>> 3 = 32751 with wire type 0; the ErrorCode's val
         * follows as a varint.
         */
        public Serializer code (final ErrorCode val) 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            else if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.primitiveFieldSerializedLength(32751, val.val));
            _len += IOBuffer.putVarint32(_addr, _len, 262008);
            _len += IOBuffer.putVarint32(_addr, _len, val.val);
            return this;
            
        }

        /**
         * Tag 262002 gives field 262002 >>> 3 = 32750 with wire type 262002 & 7 = 2,
         * length-delimited. The byte count from getBytes is computed once and reused for the
         * capacity request, since for non-ASCII text it exceeds the char count.
         */
        public Serializer description (final String val) 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            else if (val == null) return this;
            final int utf8Length = val.getBytes(StandardCharsets.UTF_8).length;
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32750, utf8Length));
            _len += IOBuffer.putVarint32(_addr, _len, 262002);
            // The prefix is the UTF-8 byte count, matching the bytes written.
            _len += IOBuffer.putVarint32(_addr, _len, utf8Length);
            _len += IOBuffer.putUTF8CharSequence(_addr, _len, val);
            return this;
            
        }

        /**
         * The XString reports its own encoded length, which serves both the capacity request and
         * the prefix before it writes its bytes.
         */
        public Serializer description (final XString val) 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            else if (val == null || val.isNull()) return this;
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32750, val.serializedLength()));
            _len += IOBuffer.putVarint32(_addr, _len, 262002);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len += val.getTo(_addr, _len);
            return this;
            
        }

        /**
         * Writes len bytes verbatim after the description tag and length prefix; the bytes are not
         * checked as UTF-8.
         */
        public Serializer description (final byte[]  val, final int offset, final int len) 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            else if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32750, len));
            // field header
            _len += IOBuffer.putVarint32(_addr, _len, 262002);

            // field length
            _len += IOBuffer.putVarint32(_addr, _len, len);

            // finally, add the field content
            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len += len;
            return this;
            
        }

        public Serializer description (final byte[] val) 
        {
            return description(val, 0, val.length);
        }

        public Serializer description (final XStringDeserializer val) 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            else if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32750, val.serializedLength()));
            _len += IOBuffer.putVarint32(_addr, _len, 262002);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len += val.getTo(_addr, _len);
            return this;
            
        }

        /**
         * Copies len bytes from an IOBuffer at offset, after the same tag and length prefix.
         */
        public Serializer description (final IOBuffer val, final int offset, final int len) 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            else if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32750, len));
            // field header
            _len += IOBuffer.putVarint32(_addr, _len, 262002);

            // field length
            _len += IOBuffer.putVarint32(_addr, _len, len);

            // finally, add the field content
            val.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
            
        }

        /**
         * Tag 261994 gives field 261994 >>> 3 = 32749 with wire type 2; otherwise written exactly
         * like the String description.
         */
        public Serializer extInfo (final String val) 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            else if (val == null) return this;
            final int utf8Length = val.getBytes(StandardCharsets.UTF_8).length;
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32749, utf8Length));
            _len += IOBuffer.putVarint32(_addr, _len, 261994);
            _len += IOBuffer.putVarint32(_addr, _len, utf8Length);
            _len += IOBuffer.putUTF8CharSequence(_addr, _len, val);
            return this;
            
        }

        /**
         * XString form: skipped for null values, otherwise tag, encoded length, then the XString's
         * own bytes.
         */
        public Serializer extInfo (final XString val) 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            else if (val == null || val.isNull()) return this;
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32749, val.serializedLength()));
            _len += IOBuffer.putVarint32(_addr, _len, 261994);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len += val.getTo(_addr, _len);
            return this;
            
        }

        public Serializer extInfo (final byte[]  val, final int offset, final int len) 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            else if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32749, len));
            // field header
            _len += IOBuffer.putVarint32(_addr, _len, 261994);

            // field length
            _len += IOBuffer.putVarint32(_addr, _len, len);

            // finally, add the field content
            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len += len;
            return this;
            
        }

        public Serializer extInfo (final byte[] val) 
        {
            return extInfo(val, 0, val.length);
        }

        /**
         * Used when re-emitting a string read by a Deserializer; its serializedLength gives both
         * the capacity request and the prefix.
         */
        public Serializer extInfo (final XStringDeserializer val) 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            else if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32749, val.serializedLength()));
            _len += IOBuffer.putVarint32(_addr, _len, 261994);
            _len += IOBuffer.putVarint32(_addr, _len, val.serializedLength());
            _len += val.getTo(_addr, _len);
            return this;
            
        }

        public Serializer extInfo (final IOBuffer val, final int offset, final int len) 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            else if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + ProtobufUtil.varlenFieldSerializedLength(32749, len));
            // field header
            _len += IOBuffer.putVarint32(_addr, _len, 261994);

            // field length
            _len += IOBuffer.putVarint32(_addr, _len, len);

            // finally, add the field content
            val.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
            
        }

        /**
         * Finishes writing: a serializer bound to an entity stores the byte count on it, and the
         * count is returned either way.
         */
        public int done() 
        {
            if (_entity != null) _entity.setSerializedBufferLength(_len);
            return _len;
                
        }

        // Item methods
        public Serializer init () 
        {
            // Pool hook that changes nothing; the write target comes from a later init call.
            return this;
                
        }

        public Serializer setPool(final UtlPool<Serializer> pool) 
        {
            _pool = pool;
            return this;
                
        }

        public UtlPool<Serializer> getPool() 
        {
            return _pool;
                
        }

        /**
         * Drops the sizer so a reused serializer does not grow another entity's block, then clears
         * CREATED and returns to the pool.
         */
        final void dispose () 
        {
            clearCreated();
            _sizer = null;
            if (_pool != null) 
            {
                setPooled(); // bits pooled
                _pool.put(this);
                if (!isPrivate()) 
                {
                    _memstats.onEntitySerializerDisposed(ErrorContext.class, MemoryStats.EntityType.EmbeddedEntity, true);
                }
            }
                
        }

        /**
         * BufferSizer pass-through that needs a sizer to be set; it stores and returns the
         * possibly moved address.
         */
        public  long ensureCapacity(final long addr, final int capacity) 
        {
            return _addr = _sizer.ensureCapacity(addr, capacity);
                
        }
    }

    // Walks protobuf-encoded bytes in the span [_offset, _offset + _len) at _addr and calls back
    // once for each recognised field. One XStringDeserializer is reused for every string field, so
    // callbacks take what they need before returning.
    public static final class Deserializer implements UtlPool.Item<Deserializer> 
    {
        // reused deserializer for string fields
        private final XStringDeserializer _stringDeserializer = XStringDeserializer.create();
        // Stored bitmasks
        private byte _flags;
        private static final byte FLG_CREATED = 1;
        private static final byte FLG_POOLED = 2;
        private static final byte FLG_PRIVATE = 4;

        // memory stats
        private static final MemoryStats _memstats = MemoryStats.getInstance ();

        /**
         * Receives the byte count of each varint read, which is used to step past tags and values.
         */
        private final IOBuffer.VarintDeserializeLength _varintDeserializeLength = new IOBuffer.VarintDeserializeLength();
        private long _addr;
        private int _offset;
        private int _len;
        private boolean _stopped;
        private UtlPool<Deserializer> _pool;

        Deserializer() 
        {
            setCreated(); // set bit created
        }

        public static final Deserializer create(final boolean pvt) 
        {
            final Deserializer deserializer  =  _entityDeserializerPool.get(null);
            if (pvt) deserializer.setPrivate(); else 
            {
                deserializer.clearPrivate();
                _memstats.onEntityDeserializerAllocated(ErrorContext.class, MemoryStats.EntityType.EmbeddedEntity, !deserializer.isCreated());
            }
            return deserializer.clearPooled();
        }

        public static final Deserializer create() 
        {
            return create(false);
        }

        private Deserializer setCreated() 
        {
            _flags |= FLG_CREATED; 
            return this;
        }

        private boolean isCreated () 
        {
            return (_flags & FLG_CREATED) != 0;
        }

        private Deserializer clearCreated () 
        {
            _flags &= ~FLG_CREATED; 
            return this;
        }

        private Deserializer setPooled() 
        {
            _flags |= FLG_POOLED; 
            return this;
        }

        private boolean isPooled () 
        {
            return (_flags & FLG_POOLED) != 0;
        }

        private Deserializer clearPooled() 
        {
            _flags &= ~FLG_POOLED; 
            return this;
        }

        private Deserializer setPrivate () 
        {
            _flags |= FLG_PRIVATE; 
            return this;
        }

        private boolean isPrivate () 
        {
            return (_flags & FLG_PRIVATE) != 0;
        }

        private Deserializer clearPrivate () 
        {
            _flags &= ~FLG_PRIVATE; 
            return this;
        }

        /**
         * Sets the span to read; nothing is decoded until run().
         */
        public Deserializer init(final long addr, final int offset, final int len) 
        {
            _addr = addr;
            _offset = offset;
            _len = len;
            return this;
        }

        public Deserializer init(final IOBuffer buffer, final int offset, final int len) 
        {
            _addr = buffer.getNativeAddress();
            _offset = offset;
            _len = len;
            return this;
        }

        /**
         * A zero address means init has not been called.
         */
        public boolean isInitialized() 
        {
            return _addr != 0;
            
        }

        public int getSerializedLength() 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            return _len;
            
        }

        public void getTo(final IOBuffer buffer, final int offset) 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (buffer.getLength() - offset < _len) throw new IllegalArgumentException("not enough space in supplied buffer");
            buffer.putFrom(offset, _addr, _offset, _len);
            
        }

        /**
         * Copies the whole span out to native memory at addr plus offset and returns its size.
         */
        public int getTo(long addr, final int offset) 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            IOBuffer.copy(_addr, _offset, addr, offset, _len);
            return _len;
            
        }

        /**
         * Each step reads a varint tag, splits it into field number (tag >>> 3) and wire type (tag
         * & 7), and advances pos by the tag bytes tlen plus the field bytes flen. For a 5-byte
         * description, tag 262002 takes 3 varint bytes and the prefix 1, so pos moves 3 + 1 + 5 =
         * 9. A known field with the wrong wire type throws IllegalStateException.
         */
        public void run (final Callback cb) 
        {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            // extract local variables
            final long addr = _addr;
            final int lim = _offset + _len;
            int tlen, flen;
            int ftag, ftype;

            int pos = _offset;
            _stopped = false;
            // Runs until the span is used up or a callback calls stop().
            while (!_stopped&&pos < lim) 
            {
                // decode the field tag
                ftag = IOBuffer.getVarint32(addr, pos, _varintDeserializeLength);
                ftype = ftag & 0x7;
                switch (ftag >>> 3) 
                {
                    case 32752: 
                        if (ftype != 0x0) throw new IllegalStateException("field type mismatch (exp=0x00, actual=" + ftype + ") for field 32752");
                        tlen = _varintDeserializeLength.value;
                        final int eval  =  IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                        // Enum numbers unknown to ErrorType are skipped without a callback, but
                        // their bytes are still stepped over.
                        if (ErrorType.hasValue(eval)) cb.handleType (ErrorType.fromValue(eval));
                        flen = _varintDeserializeLength.value;
                     break;

                    case 32751: 
                        if (ftype != 0x0) throw new IllegalStateException("field type mismatch (exp=0x00, actual=" + ftype + ") for field 32751");
                        tlen = _varintDeserializeLength.value;
                        final int eval1  =  IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                        // Unknown ErrorCode numbers are likewise skipped silently.
                        if (ErrorCode.hasValue(eval1)) cb.handleCode (ErrorCode.fromValue(eval1));
                        flen = _varintDeserializeLength.value;
                     break;

                    case 32750: 
                        if (ftype != 0x2) throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32750");
                        tlen = _varintDeserializeLength.value;
                        // flen first holds the payload length, which is passed to the string
                        // deserializer with a start just past the prefix; the prefix size is then
                        // added so pos skips both prefix and payload.
                        flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                        cb.handleDescription (
                            _stringDeserializer.init(
                                addr, 
                                pos + tlen + _varintDeserializeLength.value,
                                flen));
                        flen += _varintDeserializeLength.value;
                     break;

                    case 32749: 
                        if (ftype != 0x2) throw new IllegalStateException("field type mismatch (exp=0x02, actual=" + ftype + ") for field 32749");
                        tlen = _varintDeserializeLength.value;
                        flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                        cb.handleExtInfo (
                            _stringDeserializer.init(
                                addr, 
                                pos + tlen + _varintDeserializeLength.value,
                                flen));
                        flen += _varintDeserializeLength.value;
                     break;

                   // Unknown field numbers are skipped by wire type. A varint is read to learn its
                   // size, wire type 1 takes 8 bytes, 2 a length prefix plus payload, and 5 takes
                   // 4 bytes. Any other wire type throws IllegalStateException naming the field.
                   default: 
                    // Re-reads the tag to get the field number for the error message, which also
                    // leaves the tag size in _varintDeserializeLength for tlen.
                    final int fnum = IOBuffer.getVarint32(addr, pos, _varintDeserializeLength) >>> 3;
                    switch  (ftype) 
                    {
                        case 0x0:
                            tlen = _varintDeserializeLength.value; // for the ftag
                            IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                            flen = _varintDeserializeLength.value;
                         break;

                        case 0x1:  
                            tlen = _varintDeserializeLength.value; // for the ftag
                            flen = 8; 
                         break;

                        case 0x2:  
                             tlen = _varintDeserializeLength.value; // for the ftag
                             flen = IOBuffer.getVarint32(addr, pos + tlen, _varintDeserializeLength);
                             flen += _varintDeserializeLength.value; 
                         break;

                        case 0x5:
                            tlen = _varintDeserializeLength.value; // for the ftag
                            flen = 4; 
                         break;

                        default: throw new IllegalStateException("corrupt field - #" + fnum);
                    }

                }
                pos += tlen + flen;

            }

        }

        /**
         * Checked only at the top of the loop, so the current field finishes before run() returns.
         */
        public void stop() 
        {
            _stopped = true;
            
        }


        // Item methods
        public Deserializer init () 
        {
            // Pool hook that keeps the last span; init(addr, offset, len) sets a new one.
            return this;
                
        }

        public Deserializer setPool(final UtlPool<Deserializer> pool) 
        {
            _pool = pool;
            return this;
                
        }

        public UtlPool<Deserializer> getPool() 
        {
            return _pool;
                
        }

        /**
         * Clears CREATED, marks POOLED and returns to the pool, reporting the disposal only for
         * non-private deserializers.
         */
        final void dispose () 
        {
            clearCreated();
            if (_pool != null) 
            {
                setPooled(); // bits pooled
                _pool.put(this);
                if (!isPrivate()) 
                {
                    _memstats.onEntityDeserializerDisposed(ErrorContext.class, MemoryStats.EntityType.EmbeddedEntity, true);
                }
            }
                
        }

        /**
         * No-op base, so a listener overrides only the fields it needs, as the single-field
         * extractors below do.
         */
        public abstract static class AbstractCallbackImpl implements Callback 
        {
            protected AbstractCallbackImpl() 
            {
            }

            public void handleType(final ErrorType val) 
            {
                //do nothing
                    
            }

            public void handleCode(final ErrorCode val) 
            {
                //do nothing
                    
            }

            public void handleDescription(final XStringDeserializer val) 
            {
                // do nothing
                    
            }

            public void handleExtInfo(final XStringDeserializer val) 
            {
                // do nothing
                    
            }

        }

        /**
         * One method per field, called by run() in the order the fields appear in the bytes.
         */
        public interface Callback 
        {
            /** field type with an id of 32752 */
            public void handleType(final ErrorType val);
            /** field code with an id of 32751 */
            public void handleCode(final ErrorCode val);
            /** field description with an id of 32750 */
            public void handleDescription(final XStringDeserializer val);
            /** field extInfo with an id of 32749 */
            public void handleExtInfo(final XStringDeserializer val);
        }

    }

    // Per-thread extractor behind the type reflector: run() clears the flags and scans, and
    // handleType keeps the first value found and stops the scan. When no type is found, _value
    // keeps an earlier run's value, so it is read only when wasSet() is true.
    private static final class TypeDeserializer extends Deserializer.AbstractCallbackImpl 
    {
        private static final byte FLG_WASRUN = 1;
        private static final byte FLG_WASSET = 2;

        private ErrorType _value;
        private Deserializer _deserializer;
        private byte _flags;

        private TypeDeserializer() 
        {
        }

        private void setWasRun() 
        {
            _flags |= FLG_WASRUN; 
                
        }

        private void setWasSet() 
        {
            _flags |= FLG_WASSET; 
                
        }

        void run (final Deserializer deserializer) 
        {
            // Flags are reset before scanning so wasSet() reflects only this run.
            _flags =  0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
                
        }

        boolean wasRun() 
        {
            return (_flags & FLG_WASRUN) != 0;
                
        }

        boolean wasSet() 
        {
            return (_flags & FLG_WASSET) != 0;
                
        }

        /**
         * Stopping after the first hit means a repeated type field later in the bytes is not read.
         */
        public void handleType(final ErrorType val) 
        {
            _value = val;
            setWasSet();
            _deserializer.stop();
                
        }

    }

    // Same as TypeDeserializer, for the code field.
    private static final class CodeDeserializer extends Deserializer.AbstractCallbackImpl 
    {
        private static final byte FLG_WASRUN = 1;
        private static final byte FLG_WASSET = 2;

        private ErrorCode _value;
        private Deserializer _deserializer;
        private byte _flags;

        private CodeDeserializer() 
        {
        }

        private void setWasRun() 
        {
            _flags |= FLG_WASRUN; 
                
        }

        private void setWasSet() 
        {
            _flags |= FLG_WASSET; 
                
        }

        void run (final Deserializer deserializer) 
        {
            _flags =  0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
                
        }

        boolean wasRun() 
        {
            return (_flags & FLG_WASRUN) != 0;
                
        }

        boolean wasSet() 
        {
            return (_flags & FLG_WASSET) != 0;
                
        }

        /**
         * Keeps the first code found and stops the scan.
         */
        public void handleCode(final ErrorCode val) 
        {
            _value = val;
            setWasSet();
            _deserializer.stop();
                
        }

    }

    // Extractor for description; its XString is created once and reused for every scan on the
    // thread.
    private static final class DescriptionDeserializer extends Deserializer.AbstractCallbackImpl 
    {
        private static final byte FLG_WASRUN = 1;
        private static final byte FLG_WASSET = 2;

        private final XString _value  =  XString.create();
        private Deserializer _deserializer;
        private byte _flags;

        private DescriptionDeserializer() 
        {
        }

        private void setWasRun() 
        {
            _flags |= FLG_WASRUN; 
                
        }

        private void setWasSet() 
        {
            _flags |= FLG_WASSET; 
                
        }

        void run (final Deserializer deserializer) 
        {
            _flags =  0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
                
        }

        boolean wasRun() 
        {
            return (_flags & FLG_WASRUN) != 0;
                
        }

        boolean wasSet() 
        {
            return (_flags & FLG_WASSET) != 0;
                
        }

        /**
         * Copies out of the shared string deserializer before stopping, because the entity
         * deserializer reuses that one object for every string field it meets.
         */
        public void handleDescription(final XStringDeserializer val) 
        {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
                
        }

    }

    // Same as DescriptionDeserializer, for extInfo.
    private static final class ExtInfoDeserializer extends Deserializer.AbstractCallbackImpl 
    {
        private static final byte FLG_WASRUN = 1;
        private static final byte FLG_WASSET = 2;

        private final XString _value  =  XString.create();
        private Deserializer _deserializer;
        private byte _flags;

        private ExtInfoDeserializer() 
        {
        }

        private void setWasRun() 
        {
            _flags |= FLG_WASRUN; 
                
        }

        private void setWasSet() 
        {
            _flags |= FLG_WASSET; 
                
        }

        void run (final Deserializer deserializer) 
        {
            _flags =  0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
                
        }

        boolean wasRun() 
        {
            return (_flags & FLG_WASRUN) != 0;
                
        }

        boolean wasSet() 
        {
            return (_flags & FLG_WASSET) != 0;
                
        }

        /**
         * Copies the first extInfo into the reused holder and stops the scan.
         */
        public void handleExtInfo(final XStringDeserializer val) 
        {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
                
        }

    }

}
