/*
 * Declares an alert message built on IRogNode, IRogMessage and IRogCopyableNode<IAlert>. It holds
 * a timestamp, an AlertSeverity, nested header and agentInfo nodes, and String classifier, desc,
 * stackTrace and headline, plus typed copy operations. Every property has set, get, clear and has.
 * The nested nodes add lend, get-into and take, and the Strings add XString and raw-address
 * variants.
 */
package com.prilavia.service.messages;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.rog.IRogCopyableNode;
import com.prilavia.rog.IRogMessage;
import com.prilavia.rog.IRogNode;

import java.time.Instant;
import java.util.Date;

@AdmGenerated(date = "2/13/25 9:50 PM",
              buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding",
              admVersion = "nvx-rumi-adm v4.0 (build 579)",
              compatLevel = "5.0.0" )
public interface IAlert extends IRogNode, IRogMessage, IRogCopyableNode<IAlert> {

    public void setTimestamp(Date timestamp);

    public Date getTimestamp();

    @JsonIgnore
    public void setTimestampAsTimestamp(long timestamp);

    @JsonIgnore
    public long getTimestampAsTimestamp();

    @JsonIgnore
    public Long getTimestampAsTimestampObject();

    @JsonIgnore
    public void setTimestampAsInstant(Instant timestamp);

    @JsonIgnore
    public Instant getTimestampAsInstant();

    public void clearTimestamp();

    public boolean hasTimestamp();

    /**
     * Takes the AlertSeverity enum, whose fromValue accepts only codes 0 to 3.
     */
    public void setSeverity(AlertSeverity severity);

    public AlertSeverity getSeverity();

    public void clearSeverity();

    public boolean hasSeverity();

    /**
     * header and agentInfo hold nodes, so beside set and get they offer lend, a get-into form and
     * take. This is the same pair of properties IAgentStartedEvent declares.
     */
    public void setHeader(MessageHeader header);

    public void lendHeader(MessageHeader header);

    public MessageHeader getHeader();

    public void getHeaderTo(MessageHeader header);

    public MessageHeader takeHeader();

    public boolean hasHeader();

    public void clearHeader();

    public void setAgentInfo(AgentInfo agentInfo);

    public void lendAgentInfo(AgentInfo agentInfo);

    public AgentInfo getAgentInfo();

    public void getAgentInfoTo(AgentInfo agentInfo);

    public AgentInfo takeAgentInfo();

    public boolean hasAgentInfo();

    public void clearAgentInfo();

    /**
     * The interface declares no length or format constraint for classifier, desc, stackTrace or
     * headline.
     */
    public void setClassifier(String classifier);

    public String getClassifier();

    @JsonIgnore
    public void lendClassifier(XString classifier);

    @JsonIgnore
    public void setClassifierFrom(long addr);

    @JsonIgnore
    public <T extends XString> T getClassifierTo(IXStringFactory<T> factory);

    @JsonIgnore
    public void setClassifierFrom(XString classifier);

    @JsonIgnore
    public void getClassifierTo(XString classifier);

    @JsonIgnore
    public XString getClassifierUnsafe();

    public void clearClassifier();

    public boolean hasClassifier();

    public void setDesc(String desc);

    public String getDesc();

    @JsonIgnore
    public void lendDesc(XString desc);

    @JsonIgnore
    public void setDescFrom(long addr);

    @JsonIgnore
    public <T extends XString> T getDescTo(IXStringFactory<T> factory);

    @JsonIgnore
    public void setDescFrom(XString desc);

    @JsonIgnore
    public void getDescTo(XString desc);

    @JsonIgnore
    public XString getDescUnsafe();

    public void clearDesc();

    public boolean hasDesc();

    public void setStackTrace(String stackTrace);

    public String getStackTrace();

    @JsonIgnore
    public void lendStackTrace(XString stackTrace);

    @JsonIgnore
    public void setStackTraceFrom(long addr);

    @JsonIgnore
    public <T extends XString> T getStackTraceTo(IXStringFactory<T> factory);

    @JsonIgnore
    public void setStackTraceFrom(XString stackTrace);

    @JsonIgnore
    public void getStackTraceTo(XString stackTrace);

    @JsonIgnore
    public XString getStackTraceUnsafe();

    public void clearStackTrace();

    public boolean hasStackTrace();

    public void setHeadline(String headline);

    public String getHeadline();

    @JsonIgnore
    public void lendHeadline(XString headline);

    @JsonIgnore
    public void setHeadlineFrom(long addr);

    @JsonIgnore
    public <T extends XString> T getHeadlineTo(IXStringFactory<T> factory);

    @JsonIgnore
    public void setHeadlineFrom(XString headline);

    @JsonIgnore
    public void getHeadlineTo(XString headline);

    @JsonIgnore
    public XString getHeadlineUnsafe();

    public void clearHeadline();

    public boolean hasHeadline();

    /**
     * copy narrows its return type to the concrete Alert, and copyInto fills an existing Alert;
     * both name the class, not this interface.
     */
    @Override
    public Alert copy();

    public void copyInto(Alert message);
}
