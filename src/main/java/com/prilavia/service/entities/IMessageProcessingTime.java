/*
 * Declares accessors for a processing-time record under IRogValidatable: a long timestamp, int
 * queueTime and procTime, and String txnId, agentName and legName. Every property has set, get,
 * clear and has methods. The primitive ones add a boxed getter, and the String ones add XString
 * and raw-address variants.
 */
package com.prilavia.service.entities;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.rog.IRogValidatable;

@AdmGenerated(date = "2/13/25 9:49 PM",
              buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding",
              admVersion = "nvx-rumi-adm v4.0 (build 579)",
              compatLevel = "5.0.0" )
public interface IMessageProcessingTime extends IRogValidatable {

    public void setTimestamp(long timestamp);

    public long getTimestamp();

    public Long getTimestampAsObject();

    public void clearTimestamp();

    /**
     * hasTimestamp gives the presence check the long getter can't, since a primitive return can't
     * be null; queueTime and procTime pair the same way.
     */
    public boolean hasTimestamp();

    public void setQueueTime(int queueTime);

    public int getQueueTime();

    public Integer getQueueTimeAsObject();

    public void clearQueueTime();

    public boolean hasQueueTime();

    public void setProcTime(int procTime);

    public int getProcTime();

    public Integer getProcTimeAsObject();

    public void clearProcTime();

    public boolean hasProcTime();

    public void setTxnId(String txnId);

    public String getTxnId();

    @JsonIgnore
    public void lendTxnId(XString txnId);

    /**
     * Takes a raw memory address rather than an object; the interface declares nothing about the
     * layout expected there.
     */
    @JsonIgnore
    public void setTxnIdFrom(long addr);

    @JsonIgnore
    public <T extends XString> T getTxnIdTo(IXStringFactory<T> factory);

    @JsonIgnore
    public void setTxnIdFrom(XString txnId);

    @JsonIgnore
    public void getTxnIdTo(XString txnId);

    @JsonIgnore
    public XString getTxnIdUnsafe();

    public void clearTxnId();

    public boolean hasTxnId();

    public void setAgentName(String agentName);

    public String getAgentName();

    @JsonIgnore
    public void lendAgentName(XString agentName);

    @JsonIgnore
    public void setAgentNameFrom(long addr);

    @JsonIgnore
    public <T extends XString> T getAgentNameTo(IXStringFactory<T> factory);

    @JsonIgnore
    public void setAgentNameFrom(XString agentName);

    @JsonIgnore
    public void getAgentNameTo(XString agentName);

    @JsonIgnore
    public XString getAgentNameUnsafe();

    public void clearAgentName();

    public boolean hasAgentName();

    public void setLegName(String legName);

    public String getLegName();

    @JsonIgnore
    public void lendLegName(XString legName);

    @JsonIgnore
    public void setLegNameFrom(long addr);

    @JsonIgnore
    public <T extends XString> T getLegNameTo(IXStringFactory<T> factory);

    @JsonIgnore
    public void setLegNameFrom(XString legName);

    @JsonIgnore
    public void getLegNameTo(XString legName);

    @JsonIgnore
    public XString getLegNameUnsafe();

    public void clearLegName();

    public boolean hasLegName();
}
