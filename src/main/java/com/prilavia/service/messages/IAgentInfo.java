/*
 * Declares accessors for an agent description under IRogValidatable: an int applicationPartition,
 * a startTime, and String applicationName and pid. Each property has set, get, clear and has.
 * startTime can be read and written as a Date, an epoch-timestamp long or an Instant. The String
 * properties add XString and raw-address variants.
 */
package com.prilavia.service.messages;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.rog.IRogValidatable;

import java.time.Instant;
import java.util.Date;

@AdmGenerated(date = "2/13/25 9:50 PM",
              buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding",
              admVersion = "nvx-rumi-adm v4.0 (build 579)",
              compatLevel = "5.0.0" )
public interface IAgentInfo extends IRogValidatable {

    public void setApplicationPartition(int applicationPartition);

    public int getApplicationPartition();

    public Integer getApplicationPartitionAsObject();

    public void clearApplicationPartition();

    /**
     * The int getter can't return null, so this is the way to tell whether the partition is
     * present.
     */
    public boolean hasApplicationPartition();

    public void setStartTime(Date startTime);

    public Date getStartTime();

    @JsonIgnore
    public void setStartTimeAsTimestamp(long timestamp);

    @JsonIgnore
    public long getStartTimeAsTimestamp();

    @JsonIgnore
    public Long getStartTimeAsTimestampObject();

    @JsonIgnore
    public void setStartTimeAsInstant(Instant startTime);

    @JsonIgnore
    public Instant getStartTimeAsInstant();

    public void clearStartTime();

    public boolean hasStartTime();

    public void setApplicationName(String applicationName);

    public String getApplicationName();

    @JsonIgnore
    public void lendApplicationName(XString applicationName);

    @JsonIgnore
    public void setApplicationNameFrom(long addr);

    @JsonIgnore
    public <T extends XString> T getApplicationNameTo(IXStringFactory<T> factory);

    @JsonIgnore
    public void setApplicationNameFrom(XString applicationName);

    @JsonIgnore
    public void getApplicationNameTo(XString applicationName);

    @JsonIgnore
    public XString getApplicationNameUnsafe();

    public void clearApplicationName();

    public boolean hasApplicationName();

    /**
     * pid is a String property, not a number, and comes with the same XString and address-based
     * variants as applicationName.
     */
    public void setPid(String pid);

    public String getPid();

    @JsonIgnore
    public void lendPid(XString pid);

    @JsonIgnore
    public void setPidFrom(long addr);

    @JsonIgnore
    public <T extends XString> T getPidTo(IXStringFactory<T> factory);

    @JsonIgnore
    public void setPidFrom(XString pid);

    @JsonIgnore
    public void getPidTo(XString pid);

    @JsonIgnore
    public XString getPidUnsafe();

    public void clearPid();

    public boolean hasPid();
}
