/*
 * Declares a heartbeat message with two nested fields, a MessageHeader and an AgentInfo. Each has
 * the same seven methods: set, lend, get, a copy-into getter, take, has and clear.
 */
package com.prilavia.service.messages;

import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.rog.IRogCopyableNode;
import com.prilavia.rog.IRogMessage;
import com.prilavia.rog.IRogNode;

@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 579)", date = "2/13/25 9:50 PM", buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding")
public interface IHeartbeat extends IRogNode, IRogMessage, IRogCopyableNode<IHeartbeat> {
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

    /**
     * Narrows the inherited copy to return Heartbeat itself, while copyInto writes into a
     * caller-supplied Heartbeat.
     */
    @Override
    Heartbeat copy();

    void copyInto(Heartbeat dest);
}
