/*
 * Declares a logout request made of a single MessageHeader field, managed by set, lend, get,
 * getHeaderTo, take, has and clear.
 */
package com.prilavia.service.messages;

import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.rog.IRogCopyableNode;
import com.prilavia.rog.IRogMessage;
import com.prilavia.rog.IRogNode;

@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 579)", date = "2/13/25 9:50 PM", buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding")
public interface ILogoutRequest extends IRogNode, IRogMessage, IRogCopyableNode<ILogoutRequest> {
    void setHeader(MessageHeader value);

    void lendHeader(MessageHeader value);

    MessageHeader getHeader();

    void getHeaderTo(MessageHeader value);

    MessageHeader takeHeader();

    boolean hasHeader();

    void clearHeader();

    /**
     * Narrows copy to the concrete LogoutRequest; copyInto writes into a LogoutRequest the caller
     * already holds.
     */
    @Override
    LogoutRequest copy();

    void copyInto(LogoutRequest dest);
}
