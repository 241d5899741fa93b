/*
 * Declares the validatable header record: six text identifiers (origin, sourceId, channelId,
 * sessionId, transactionId, requestId) and three nested objects (credentials, sender version,
 * error). Each text field has String accessors visible to Jackson and @JsonIgnore XString forms.
 * Each nested field has set, lend, get, a copy-into getter, take, has and clear. Unlike the
 * message interfaces, it extends only IRogValidatable and declares no copy or copyInto.
 */
package com.prilavia.service.messages;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.XString;
import com.prilavia.rog.IRogValidatable;

@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 579)", date = "2/13/25 9:50 PM", buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding")
public interface IMessageHeader extends IRogValidatable {
    /**
     * Origin sets the pattern for all six identifiers. setOrigin and getOrigin use String,
     * lendOrigin and one setOriginFrom take an XString, another setOriginFrom takes a long, and
     * getOriginTo either fills a caller XString or builds one from a factory.
     */
    void setOrigin(String value);

    String getOrigin();

    @JsonIgnore
    void lendOrigin(XString value);

    @JsonIgnore
    void setOriginFrom(long value);

    @JsonIgnore
    <T extends XString> T getOriginTo(com.prilavia.lang.IXStringFactory<T> factory);

    @JsonIgnore
    void setOriginFrom(com.prilavia.lang.XString value);

    @JsonIgnore
    void getOriginTo(com.prilavia.lang.XString value);

    @JsonIgnore
    XString getOriginUnsafe();

    void clearOrigin();

    boolean hasOrigin();

    void setSourceId(String value);

    String getSourceId();

    @JsonIgnore
    void lendSourceId(XString value);

    @JsonIgnore
    void setSourceIdFrom(long value);

    @JsonIgnore
    <T extends XString> T getSourceIdTo(com.prilavia.lang.IXStringFactory<T> factory);

    @JsonIgnore
    void setSourceIdFrom(com.prilavia.lang.XString value);

    @JsonIgnore
    void getSourceIdTo(com.prilavia.lang.XString value);

    @JsonIgnore
    XString getSourceIdUnsafe();

    void clearSourceId();

    boolean hasSourceId();

    void setChannelId(String value);

    String getChannelId();

    @JsonIgnore
    void lendChannelId(XString value);

    @JsonIgnore
    void setChannelIdFrom(long value);

    @JsonIgnore
    <T extends XString> T getChannelIdTo(com.prilavia.lang.IXStringFactory<T> factory);

    @JsonIgnore
    void setChannelIdFrom(com.prilavia.lang.XString value);

    @JsonIgnore
    void getChannelIdTo(com.prilavia.lang.XString value);

    @JsonIgnore
    XString getChannelIdUnsafe();

    void clearChannelId();

    boolean hasChannelId();

    void setSessionId(String value);

    String getSessionId();

    @JsonIgnore
    void lendSessionId(XString value);

    @JsonIgnore
    void setSessionIdFrom(long value);

    @JsonIgnore
    <T extends XString> T getSessionIdTo(com.prilavia.lang.IXStringFactory<T> factory);

    @JsonIgnore
    void setSessionIdFrom(com.prilavia.lang.XString value);

    @JsonIgnore
    void getSessionIdTo(com.prilavia.lang.XString value);

    @JsonIgnore
    XString getSessionIdUnsafe();

    void clearSessionId();

    boolean hasSessionId();

    void setTransactionId(String value);

    String getTransactionId();

    @JsonIgnore
    void lendTransactionId(XString value);

    @JsonIgnore
    void setTransactionIdFrom(long value);

    @JsonIgnore
    <T extends XString> T getTransactionIdTo(com.prilavia.lang.IXStringFactory<T> factory);

    @JsonIgnore
    void setTransactionIdFrom(com.prilavia.lang.XString value);

    @JsonIgnore
    void getTransactionIdTo(com.prilavia.lang.XString value);

    @JsonIgnore
    XString getTransactionIdUnsafe();

    void clearTransactionId();

    boolean hasTransactionId();

    void setRequestId(String value);

    String getRequestId();

    @JsonIgnore
    void lendRequestId(XString value);

    @JsonIgnore
    void setRequestIdFrom(long value);

    @JsonIgnore
    <T extends XString> T getRequestIdTo(com.prilavia.lang.IXStringFactory<T> factory);

    @JsonIgnore
    void setRequestIdFrom(com.prilavia.lang.XString value);

    @JsonIgnore
    void getRequestIdTo(com.prilavia.lang.XString value);

    @JsonIgnore
    XString getRequestIdUnsafe();

    void clearRequestId();

    boolean hasRequestId();

    void setCredentials(Credentials value);

    void lendCredentials(Credentials value);

    Credentials getCredentials();

    /**
     * Takes the destination as an argument and returns void, so the caller must already hold a
     * Credentials object to receive the value.
     */
    void getCredentialsTo(Credentials value);

    Credentials takeCredentials();

    boolean hasCredentials();

    void clearCredentials();

    void setSenderVersion(Version value);

    void lendSenderVersion(Version value);

    Version getSenderVersion();

    void getSenderVersionTo(Version value);

    Version takeSenderVersion();

    boolean hasSenderVersion();

    void clearSenderVersion();

    /**
     * The error context lives in the header itself, so any message here that carries a header can
     * also carry an error.
     */
    void setError(ErrorContext value);

    void lendError(ErrorContext value);

    ErrorContext getError();

    void getErrorTo(ErrorContext value);

    ErrorContext takeError();

    boolean hasError();

    void clearError();
}
