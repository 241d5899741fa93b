/*
 * Declares a ping reply carrying a MessageHeader and one status text field. The header has the
 * usual seven nested-object methods, and the reply adds typed copy and copyInto.
 */
package com.prilavia.service.messages;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.XString;
import com.prilavia.rog.IRogCopyableNode;
import com.prilavia.rog.IRogMessage;
import com.prilavia.rog.IRogNode;

@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 579)", date = "2/13/25 9:50 PM", buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding")
public interface IPingResponse extends IRogNode, IRogMessage, IRogCopyableNode<IPingResponse> {
    void setHeader(MessageHeader value);

    void lendHeader(MessageHeader value);

    MessageHeader getHeader();

    void getHeaderTo(MessageHeader value);

    MessageHeader takeHeader();

    boolean hasHeader();

    void clearHeader();

    void setStatus(String value);

    String getStatus();

    @JsonIgnore
    void lendStatus(XString value);

    @JsonIgnore
    void setStatusFrom(long value);

    @JsonIgnore
    <T extends XString> T getStatusTo(com.prilavia.lang.IXStringFactory<T> factory);

    @JsonIgnore
    void setStatusFrom(com.prilavia.lang.XString value);

    @JsonIgnore
    void getStatusTo(com.prilavia.lang.XString value);

    @JsonIgnore
    XString getStatusUnsafe();

    void clearStatus();

    boolean hasStatus();

    /**
     * Narrows copy to the concrete PingResponse; copyInto fills a caller-supplied PingResponse.
     */
    @Override
    PingResponse copy();

    void copyInto(PingResponse dest);
}
