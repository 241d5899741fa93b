package com.prilavia.service.messages;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.memory.MemoryStats;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogFieldReflector;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

@AdmGenerated(encoding = "protobuf", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 579)", date="2/13/25 9:50 PM", buildInfo="nvx-eagle-3.0.21 Protobuf Encoding")
@AdmFactoryInfo(factoryClass = MessageFactory.class, vfid = 132, ofid = 132, typeId = 1002)
@JsonPropertyOrder({"origin", "sourceId", "channelId", "sessionId", "transactionId", "requestId", "credentials", "senderVersion", "error"})
public final class MessageHeader implements IMessageHeader, MessageReflector, IdxMappable, UtlPool.Item<MessageHeader>, AdmRuntime.BufferSizer {

    // Sized for the nine serialised fields listed in the property order.
    private static final HashMap<String, IRogFieldReflector<MessageHeader, ?>> _fieldReflectors = new HashMap<String, IRogFieldReflector<MessageHeader, ?>>(9);

  private static final MemoryStats _memstats;

    // entity data
    private final AtomicInteger _ownershipCount = new AtomicInteger(1);
    private boolean created = true;

  private UtlPool<MessageHeader> _pool;

  @Override
  @JsonProperty("sourceId")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public final String getSourceId() {
    // An unset field reads as null, which the NON_NULL rule then leaves out of the JSON.
    if (!hasSourceId()) {
      return null;
    }
    return pojo()._usrSourceId.getValue();
  }

  /**
   * Lends an immutable value; a null or empty value clears the field.
   */
  @Override
  @JsonIgnore
  public final void lendSourceId(XString val) {
    // A null value, one with no value or one holding null all clear the field instead of storing
    // it.
    if (val != null && val.hasValue() && !val.isNull()) {
      // A lent value is stored without a copy, so it has to be immutable; a mutable one could
      // change under this header.
      if (!val.isImmutable()) {
        throw new IllegalArgumentException("value is mutable");
      }
      pojo().setSourceIdFrom(val);
      return;
    }
    setSourceId((String) null);
  }

  @Override
  @JsonIgnore
  public final void setSourceIdFrom(long val) {
    pojo().setSourceIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final <T extends XString> T getSourceIdTo(IXStringFactory<T> factory) {
    // The factory is given false, and the field is copied into the new string, which the caller
    // then owns.
    T to = factory.create(false);
    pojo().getSourceIdTo(to);
    return to;
  }

  @Override
  @JsonIgnore
  public final void setSourceIdFrom(XString val) {
    pojo().setSourceIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final void getSourceIdTo(XString val) {
    pojo().getSourceIdTo(val);
  }

  @Override
  @JsonIgnore
  public final XString getSourceIdUnsafe() {
    // Returns the held string itself, not a copy, so the caller must not change it.
    return pojo().getSourceId();
  }

    /**
     * @return true if yes, false if no.
     */
    @Override
    public final boolean hasSourceId() {
        return pojo().hasSourceId();
    }

  @Override
  public final void clearSourceId() {
    pojo().clearSourceId();
  }

  // Each field has its own fixed id, from 32744 up to 32750.
  public static final int getChannelIdFieldId() {
    return 32744;
  }

  @Override
  @JsonProperty("channelId")
  public final void setChannelId(String val) {
    pojo().setChannelIdFrom(val);
  }

  @Override
  @JsonProperty("channelId")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public final String getChannelId() {
    if (!hasChannelId()) {
      return null;
    }
    return pojo()._usrChannelId.getValue();
  }

  /**
   * Lends an immutable value; a null or empty value clears the field.
   */
  @Override
  @JsonIgnore
  public final void lendChannelId(XString val) {
    // A null value, one with no value or one holding null all clear the field instead of storing
    // it.
    if (val != null && val.hasValue() && !val.isNull()) {
      // A lent value is stored without a copy, so it has to be immutable; a mutable one could
      // change under this header.
      if (!val.isImmutable()) {
        throw new IllegalArgumentException("value is mutable");
      }
      pojo().setChannelIdFrom(val);
      return;
    }
    setChannelId((String) null);
  }

  @Override
  @JsonIgnore
  public final void setChannelIdFrom(long val) {
    pojo().setChannelIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final <T extends XString> T getChannelIdTo(IXStringFactory<T> factory) {
    T to = factory.create(false);
    pojo().getChannelIdTo(to);
    return to;
  }

  @Override
  @JsonIgnore
  public final void setChannelIdFrom(XString val) {
    pojo().setChannelIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final void getChannelIdTo(XString val) {
    pojo().getChannelIdTo(val);
  }

  @Override
  @JsonIgnore
  public final XString getChannelIdUnsafe() {
    return pojo().getChannelId();
  }

  @Override
  public final boolean hasChannelId() {
    return pojo().hasChannelId();
  }

  @Override
  public final void clearChannelId() {
    pojo().clearChannelId();
  }

  public static final int getSessionIdFieldId() {
    return 32750;
  }

  @Override
  @JsonProperty("sessionId")
  public final void setSessionId(String val) {
    pojo().setSessionIdFrom(val);
  }

  @Override
  @JsonProperty("sessionId")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public final String getSessionId() {
    if (!hasSessionId()) {
      return null;
    }
    return pojo()._usrSessionId.getValue();
  }

  /**
   * Lends an immutable value; a null or empty value clears the field.
   */
  @Override
  @JsonIgnore
  public final void lendSessionId(XString val) {
    // A null value, one with no value or one holding null all clear the field instead of storing
    // it.
    if (val != null && val.hasValue() && !val.isNull()) {
      // A lent value is stored without a copy, so it has to be immutable; a mutable one could
      // change under this header.
      if (!val.isImmutable()) {
        throw new IllegalArgumentException("value is mutable");
      }
      pojo().setSessionIdFrom(val);
      return;
    }
    setSessionId((String) null);
  }

  @Override
  @JsonIgnore
  public final void setSessionIdFrom(long val) {
    pojo().setSessionIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final <T extends XString> T getSessionIdTo(IXStringFactory<T> factory) {
    T to = factory.create(false);
    pojo().getSessionIdTo(to);
    return to;
  }

  @Override
  @JsonIgnore
  public final void setSessionIdFrom(XString val) {
    pojo().setSessionIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final void getSessionIdTo(XString val) {
    pojo().getSessionIdTo(val);
  }

  @Override
  @JsonIgnore
  public final XString getSessionIdUnsafe() {
    return pojo().getSessionId();
  }

  @Override
  public final boolean hasSessionId() {
    return pojo().hasSessionId();
  }

  @Override
  public final void clearSessionId() {
    pojo().clearSessionId();
  }

  public static final int getTransactionIdFieldId() {
    return 32749;
  }

  @Override
  @JsonProperty("transactionId")
  public final void setTransactionId(String val) {
    pojo().setTransactionIdFrom(val);
  }

  @Override
  @JsonProperty("transactionId")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public final String getTransactionId() {
    if (!hasTransactionId()) {
      return null;
    }
    return pojo()._usrTransactionId.getValue();
  }

  /**
   * Lends an immutable value; a null or empty value clears the field.
   */
  @Override
  @JsonIgnore
  public final void lendTransactionId(XString val) {
    // A null value, one with no value or one holding null all clear the field instead of storing
    // it.
    if (val != null && val.hasValue() && !val.isNull()) {
      // A lent value is stored without a copy, so it has to be immutable; a mutable one could
      // change under this header.
      if (!val.isImmutable()) {
        throw new IllegalArgumentException("value is mutable");
      }
      pojo().setTransactionIdFrom(val);
      return;
    }
    setTransactionId((String) null);
  }

  @Override
  @JsonIgnore
  public final void setTransactionIdFrom(long val) {
    pojo().setTransactionIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final <T extends XString> T getTransactionIdTo(IXStringFactory<T> factory) {
    T to = factory.create(false);
    pojo().getTransactionIdTo(to);
    return to;
  }

  @Override
  @JsonIgnore
  public final void setTransactionIdFrom(XString val) {
    pojo().setTransactionIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final void getTransactionIdTo(XString val) {
    pojo().getTransactionIdTo(val);
  }

  @Override
  @JsonIgnore
  public final XString getTransactionIdUnsafe() {
    return pojo().getTransactionId();
  }

  @Override
  public final boolean hasTransactionId() {
    return pojo().hasTransactionId();
  }

  @Override
  public final void clearTransactionId() {
    pojo().clearTransactionId();
  }

  public static final int getRequestIdFieldId() {
    return 32748;
  }

  @Override
  @JsonProperty("requestId")
  public final void setRequestId(String val) {
    pojo().setRequestIdFrom(val);
  }

  @Override
  @JsonProperty("requestId")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public final String getRequestId() {
    if (!hasRequestId()) {
      return null;
    }
    return pojo()._usrRequestId.getValue();
  }

  /**
   * Lends an immutable value; a null or empty value clears the field.
   */
  @Override
  @JsonIgnore
  public final void lendRequestId(XString val) {
    // A null value, one with no value or one holding null all clear the field instead of storing
    // it.
    if (val != null && val.hasValue() && !val.isNull()) {
      // A lent value is stored without a copy, so it has to be immutable; a mutable one could
      // change under this header.
      if (!val.isImmutable()) {
        throw new IllegalArgumentException("value is mutable");
      }
      pojo().setRequestIdFrom(val);
      return;
    }
    setRequestId((String) null);
  }

  @Override
  @JsonIgnore
  public final void setRequestIdFrom(long val) {
    pojo().setRequestIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final <T extends XString> T getRequestIdTo(IXStringFactory<T> factory) {
    T to = factory.create(false);
    pojo().getRequestIdTo(to);
    return to;
  }

  @Override
  @JsonIgnore
  public final void setRequestIdFrom(XString val) {
    pojo().setRequestIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final void getRequestIdTo(XString val) {
    pojo().getRequestIdTo(val);
  }

  @Override
  @JsonIgnore
  public final XString getRequestIdUnsafe() {
    return pojo().getRequestId();
  }

  @Override
  public final boolean hasRequestId() {
    return pojo().hasRequestId();
  }

  @Override
  public final void clearRequestId() {
    pojo().clearRequestId();
  }

  public static final int getCredentialsFieldId() {
    return 32747;
  }

  @Override
  @JsonProperty("credentials")
  public final void setCredentials(Credentials val) {
    pojo().setCredentials(val);
  }

  @Override
  public final void lendCredentials(Credentials val) {
    pojo().lendCredentials(val);
  }

  @Override
  @JsonProperty("credentials")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public final Credentials getCredentials() {
    return pojo().getCredentials();
  }

  @Override
  @JsonIgnore
  public final void getCredentialsTo(Credentials to) {
    pojo().getCredentialsTo(to);
  }

  @Override
  public final Credentials takeCredentials() {
    return pojo().takeCredentials();
  }

  @Override
  public final boolean hasCredentials() {
    return pojo().hasCredentials();
  }

  @Override
  public final void clearCredentials() {
    pojo().clearCredentials();
  }

  public static final int getSenderVersionFieldId() {
    return 32746;
  }

  @Override
  @JsonProperty("senderVersion")
  public final void setSenderVersion(Version val) {
    pojo().setSenderVersion(val);
  }

  @Override
  public final void lendSenderVersion(Version val) {
    pojo().lendSenderVersion(val);
  }

  @Override
  @JsonProperty("senderVersion")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public final Version getSenderVersion() {
    return pojo().getSenderVersion();
  }

  @Override
  @JsonIgnore
  public final void getSenderVersionTo(Version to) {
    pojo().getSenderVersionTo(to);
  }

  @Override
  public final Version takeSenderVersion() {
    return pojo().takeSenderVersion();
  }

  @Override
  public final boolean hasSenderVersion() {
    return pojo().hasSenderVersion();
  }

  @Override
  public final void clearSenderVersion() {
    pojo().clearSenderVersion();
  }

  public static final int getErrorFieldId() {
    return 32745;
  }

  @Override
  @JsonProperty("error")
  public final void setError(ErrorContext val) {
    pojo().setError(val);
  }

  @Override
  public final void lendError(ErrorContext val) {
    pojo().lendError(val);
  }

  @Override
  @JsonProperty("error")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public final ErrorContext getError() {
    return pojo().getError();
  }

  @Override
  @JsonIgnore
  public final void getErrorTo(ErrorContext to) {
    pojo().getErrorTo(to);
  }

  @Override
  public final ErrorContext takeError() {
    return pojo().takeError();
  }

  @Override
  public final boolean hasError() {
    return pojo().hasError();
  }

  @Override
  public final void clearError() {
    pojo().clearError();
  }

  /**
   * Gets a field reflector for the query path. 
   * 
   * @param name The path of the field.
   * 
   * @return The field reflector, or null if not found.
   */
  public static final <T> IRogFieldReflector<MessageHeader, T> getFieldReflector(String name) {
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }

    // A dotted path such as "a.b" splits into two parts, which the array overload rejects.
    return getFieldReflector(name.split("\\."));
  }
  
  /**
   * Gets a field reflector for the query path. 
   * 
   * @param pathComponents The path of the field, split into its components.
   * 
   * @return The field reflector, or null if not found.
   */
  @SuppressWarnings("unchecked")
  public static final <T> IRogFieldReflector<MessageHeader, T> getFieldReflector(String[] pathComponents) {
    if (pathComponents == null || pathComponents.length == 0) {
      throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
    }

    // Only top-level names are looked up; for example "sourceId" goes to the map, while
    // "credentials.x" throws.
    if (pathComponents.length == 1) {
      return (IRogFieldReflector<MessageHeader, T>) _fieldReflectors.get(pathComponents[0]);
    }      

    throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
  }

  /**
   * @see com.prilavia.query.impl.index.IdxMappable#getQueryFieldValue(String)
   */
  @Override
  public final Object getQueryFieldValue(String name) {
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    IRogFieldReflector<MessageHeader, ?> fieldReflector = _fieldReflectors.get(name);
    if (fieldReflector != null) {
      // An unknown name gives null rather than an exception.
      return fieldReflector.getValue(this);
    }
    return null;
  }

  /**
   * Initialise entity by resetting all fields and restoring a single owner.
   */
  @Override
  public final MessageHeader init() {
    reset();
    // Reset runs first, then the count goes back to 1, so a pooled entity starts each use with a
    // single owner, as a new one does.
    _ownershipCount.set(1);
    return this;
  }

  /**
   * Set the pool to put this entity back into on dispose.
   */
  @Override
  public final MessageHeader setPool(UtlPool<MessageHeader> pool) {
    _pool = pool;
    return this;
  }

  public final UtlPool<MessageHeader> getPool() {
    return _pool;
  }

  public final MessageHeader acquire() {
    // A result of 1 or less means the count was 0 or below before this call, so the entity had
    // already gone back to its pool; entities with no pool are never checked.
    int val = _ownershipCount.incrementAndGet();
    if (val <= 1 && _pool != null) {
      throw new IllegalStateException("attempt to acquire an already disposed entity");
    }
    return this;
  }

  public final int getOwnershipCount() {
    return _ownershipCount.get();
  }

  public final void dispose() {
    // The last owner to dispose brings the count to exactly 0 and returns the entity to its pool;
    // each further dispose goes below 0 and throws when a pool is set.
    int val = _ownershipCount.decrementAndGet();
    if (val < 0 && _pool != null) {
      throw new IllegalStateException("attempt to dispose an already disposed entity");
    }
    if (val == 0 && _pool != null) {
      // Marked before the put so that whoever takes the entity from the pool never sees it flagged
      // as freshly created.
      this.created = false;
      _pool.put(this);

      // Counted only for pooled entities, and only once per release, since the count reaches 0
      // just once per cycle.
      _memstats.onEntityDisposed(MessageHeader.class,MemoryStats.EntityType.EmbeddedEntity,true); 
    }  
  }
  
  /**
   * Clone this instance
   */
  @Override
  public final Object clone() {

    // String fields are copied only when set, so unset fields stay unset in the copy.
    MessageHeader clonee = MessageHeader.create();

    if (hasOrigin()) {
      clonee.setOrigin(getOrigin());
    }

    if (hasSourceId()) {
      clonee.setSourceId(getSourceId());
    }

    if (hasChannelId()) {
      clonee.setChannelId(getChannelId());
    }

    if (hasSessionId()) {
      clonee.setSessionId(getSessionId());
    }

    if (hasTransactionId()) {
      clonee.setTransactionId(getTransactionId());
    }

    if (hasRequestId()) {
      clonee.setRequestId(getRequestId());
    }


    // Nested entities are cloned so the copy shares no nested object with this header.
    Credentials cloner_credentials = getCredentials();
    if (cloner_credentials != null) {
      clonee.setCredentials((Credentials)cloner_credentials.clone());
    } else {
      clonee.setCredentials(null);
    }
    Version cloner_senderVersion = getSenderVersion();
    if (cloner_senderVersion != null) {
      clonee.setSenderVersion((Version)cloner_senderVersion.clone());
    } else {
      clonee.setSenderVersion(null);
    }
    ErrorContext cloner_error = getError();
    if (cloner_error != null) {
      clonee.setError((ErrorContext)cloner_error.clone());
    } else {
      clonee.setError(null);
    }

    return clonee;
  }

  /**
   * Always valid; this type has no field checks.
   */
  public final boolean isValid() {
    return true;
  }

  /**
   * Adds nothing, as this type has no field checks.
   */
  public final void getValidationErrors(List<XString> results, String errorPrefix) {
  }

  /**
   * Prints only set field values.
   */
  @Override
  public final String toString() {
    // A fresh formatter is made on each call, as SimpleDateFormat is not thread-safe.
    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    StringBuilder builder = new StringBuilder();
    builder.append("{");
    // Counts the fields written so far, so a comma goes before every field except the first; with
    // only SourceId and Error set, the output is {SourceId=...,Error=...}.
    int c = 0;


    if (hasOrigin()) {
      builder.append(0 == c++ ? "" : ",").append("Origin=").append(getOrigin());
    }

    if (hasSourceId()) {
      builder.append(0 == c++ ? "" : ",").append("SourceId=").append(getSourceId());
    }

    if (hasChannelId()) {
      builder.append(0 == c++ ? "" : ",").append("ChannelId=").append(getChannelId());
    }

    if (hasSessionId()) {
      builder.append(0 == c++ ? "" : ",").append("SessionId=").append(getSessionId());
    }

    if (hasTransactionId()) {
      builder.append(0 == c++ ? "" : ",").append("TransactionId=").append(getTransactionId());
    }

    if (hasRequestId()) {
      builder.append(0 == c++ ? "" : ",").append("RequestId=").append(getRequestId());
    }

    if (hasCredentials()) {
      builder.append(0 == c++ ? "" : ",").append("Credentials=").append(getCredentials());
    }
    if (hasSenderVersion()) {
      builder.append(0 == c++ ? "" : ",").append("SenderVersion=").append(getSenderVersion());
    }
    if (hasError()) {
      builder.append(0 == c++ ? "" : ",").append("Error=").append(getError());
    }
    builder.append("}");
    return builder.toString();
  }

}
