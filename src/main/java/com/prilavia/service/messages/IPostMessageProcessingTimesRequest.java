/*
 * Declares a message carrying a MessageHeader and a repeated field of MessageProcessingTime
 * entities. The repeated field can be read and written as a whole array, through an XIterator, one
 * element at a time, or by index.
 */
package com.prilavia.service.messages;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.XIterator;
import com.prilavia.rog.IRogCopyableNode;
import com.prilavia.rog.IRogMessage;
import com.prilavia.rog.IRogNode;
import com.prilavia.service.entities.MessageProcessingTime;

@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 579)", date = "2/13/25 9:50 PM", buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding")
public interface IPostMessageProcessingTimesRequest extends IRogNode, IRogMessage, IRogCopyableNode<IPostMessageProcessingTimesRequest> {
    void setHeader(MessageHeader value);

    void lendHeader(MessageHeader value);

    MessageHeader getHeader();

    void getHeaderTo(MessageHeader value);

    MessageHeader takeHeader();

    boolean hasHeader();

    void clearHeader();

    /**
     * setTimes takes a whole array, setTimesFrom and lendTimesFrom take an XIterator, and addTimes
     * and lendTimes take one element or, unannotated, an array.
     */
    void setTimes(MessageProcessingTime[] value);

    @JsonIgnore
    void setTimesFrom(XIterator<MessageProcessingTime> iterator);

    @JsonIgnore
    void lendTimesFrom(XIterator<MessageProcessingTime> iterator);

    @JsonIgnore
    void addTimes(MessageProcessingTime value);

    @JsonIgnore
    void lendTimes(MessageProcessingTime value);

    void lendTimes(MessageProcessingTime[] value);

    @JsonIgnore
    int getTimesCount();

    @JsonIgnore
    MessageProcessingTime getTimesAt(int index);

    @JsonIgnore
    XIterator<MessageProcessingTime> getTimesIterator();

    MessageProcessingTime[] getTimes();

    MessageProcessingTime[] getTimesEmptyIfNull();

    MessageProcessingTime[] takeTimes();

    void clearTimes();

    /**
     * Narrows copy to the concrete PostMessageProcessingTimesRequest; copyInto fills a
     * caller-supplied destination.
     */
    @Override
    PostMessageProcessingTimesRequest copy();

    void copyInto(PostMessageProcessingTimesRequest dest);
}
