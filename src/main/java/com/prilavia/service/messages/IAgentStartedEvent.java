/*
 * Declares a message with two nested node properties, header of type MessageHeader and agentInfo
 * of type AgentInfo. Each has set, lend, get, get-into, take, has and clear, and the interface
 * adds typed copy operations.
 */
package com.prilavia.service.messages;

import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.rog.IRogCopyableNode;
import com.prilavia.rog.IRogMessage;
import com.prilavia.rog.IRogNode;

@AdmGenerated(date = "2/13/25 9:50 PM",
              buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding",
              admVersion = "nvx-rumi-adm v4.0 (build 579)",
              compatLevel = "5.0.0" )
public interface IAgentStartedEvent extends IRogNode, IRogMessage, IRogCopyableNode<IAgentStartedEvent> {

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
     * copy declares the concrete AgentStartedEvent as its return type, and copyInto writes into an
     * existing AgentStartedEvent, so both work with the class rather than this interface.
     */
    @Override
    public AgentStartedEvent copy();

    public void copyInto(AgentStartedEvent message);
}
