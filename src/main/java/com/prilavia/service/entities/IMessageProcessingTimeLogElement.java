/*
 * Declares one property, time, holding a MessageProcessingTime on top of IRogNode, with set, lend,
 * get, take, has and clear, plus getTimeTo, which takes the target as a parameter instead of
 * returning one.
 */
package com.prilavia.service.entities;

import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.rog.IRogNode;

@AdmGenerated(date = "2/13/25 9:49 PM",
              buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding",
              admVersion = "nvx-rumi-adm v4.0 (build 579)",
              compatLevel = "5.0.0" )
public interface IMessageProcessingTimeLogElement extends IRogNode {

    public void setTime(MessageProcessingTime time);

    public void lendTime(MessageProcessingTime time);

    public MessageProcessingTime getTime();

    public void getTimeTo(MessageProcessingTime time);

    public MessageProcessingTime takeTime();

    public boolean hasTime();

    public void clearTime();
}
