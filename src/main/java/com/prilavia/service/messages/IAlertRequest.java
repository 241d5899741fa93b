/*
 * Declares the accessor contract for an alert that is a rog node, a rog message and a copyable
 * node at once. It carries a timestamp, a severity, a header, agent info and four text fields.
 * Each field has a setter, a getter, a clear and a has method. The nested header and agent info
 * add lend, take and copy-into getters, the text fields add XString forms, and copy and copyInto
 * produce typed duplicates.
 */
package com.prilavia.service.messages;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.XString;
import com.prilavia.rog.IRogCopyableNode;
import com.prilavia.rog.IRogMessage;
import com.prilavia.rog.IRogNode;

import java.time.Instant;
import java.util.Date;

@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 579)", date = "2/13/25 9:50 PM", buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding")
public interface IAlertRequest extends IRogNode, IRogMessage, IRogCopyableNode<IAlertRequest> {
    void setTimestamp(Date value);

    Date getTimestamp();

    @JsonIgnore
    void setTimestampAsTimestamp(long value);

    @JsonIgnore
    long getTimestampAsTimestamp();

    /**
     * Boxed counterpart of getTimestampAsTimestamp: a Long can be null where the primitive long
     * cannot, and unboxing a null Long throws NullPointerException.
     */
    @JsonIgnore
    Long getTimestampAsTimestampObject();

    @JsonIgnore
    void setTimestampAsInstant(Instant value);

    @JsonIgnore
    Instant getTimestampAsInstant();

    void clearTimestamp();

    boolean hasTimestamp();

    void setSeverity(AlertSeverity value);

    AlertSeverity getSeverity();

    void clearSeverity();

    boolean hasSeverity();

    void setHeader(MessageHeader value);

    void lendHeader(MessageHeader value);

    MessageHeader getHeader();

    void getHeaderTo(MessageHeader value);

    MessageHeader takeHeader();

    boolean hasHeader();

    void clearHeader();

    void setAgentInfo(AgentInfo value);

    void lendAgentInfo(AgentInfo value);

    AgentInfo getAgentInfo();

    void getAgentInfoTo(AgentInfo value);

    AgentInfo takeAgentInfo();

    boolean hasAgentInfo();

    void clearAgentInfo();

    void setClassifier(String value);

    String getClassifier();

    @JsonIgnore
    void lendClassifier(XString value);

    @JsonIgnore
    void setClassifierFrom(long value);

    /**
     * The factory's type parameter fixes the XString subtype returned, so a caller passing an
     * IXStringFactory<T> gets a T with no cast; the void overload below instead fills an XString
     * the caller already holds.
     */
    @JsonIgnore
    <T extends XString> T getClassifierTo(com.prilavia.lang.IXStringFactory<T> factory);

    @JsonIgnore
    void setClassifierFrom(com.prilavia.lang.XString value);

    @JsonIgnore
    void getClassifierTo(com.prilavia.lang.XString value);

    @JsonIgnore
    XString getClassifierUnsafe();

    void clearClassifier();

    boolean hasClassifier();

    void setDesc(String value);

    String getDesc();

    @JsonIgnore
    void lendDesc(XString value);

    @JsonIgnore
    void setDescFrom(long value);

    @JsonIgnore
    <T extends XString> T getDescTo(com.prilavia.lang.IXStringFactory<T> factory);

    @JsonIgnore
    void setDescFrom(com.prilavia.lang.XString value);

    @JsonIgnore
    void getDescTo(com.prilavia.lang.XString value);

    @JsonIgnore
    XString getDescUnsafe();

    void clearDesc();

    boolean hasDesc();

    void setStackTrace(String value);

    String getStackTrace();

    @JsonIgnore
    void lendStackTrace(XString value);

    @JsonIgnore
    void setStackTraceFrom(long value);

    @JsonIgnore
    <T extends XString> T getStackTraceTo(com.prilavia.lang.IXStringFactory<T> factory);

    @JsonIgnore
    void setStackTraceFrom(com.prilavia.lang.XString value);

    @JsonIgnore
    void getStackTraceTo(com.prilavia.lang.XString value);

    @JsonIgnore
    XString getStackTraceUnsafe();

    void clearStackTrace();

    boolean hasStackTrace();

    void setHeadline(String value);

    String getHeadline();

    @JsonIgnore
    void lendHeadline(XString value);

    @JsonIgnore
    void setHeadlineFrom(long value);

    @JsonIgnore
    <T extends XString> T getHeadlineTo(com.prilavia.lang.IXStringFactory<T> factory);

    @JsonIgnore
    void setHeadlineFrom(com.prilavia.lang.XString value);

    @JsonIgnore
    void getHeadlineTo(com.prilavia.lang.XString value);

    @JsonIgnore
    XString getHeadlineUnsafe();

    void clearHeadline();

    boolean hasHeadline();

    @Override
    AlertRequest copy();

    void copyInto(AlertRequest dest);
}
