/*
 * Declares the peer's lookup response, a message with no fields that carries peer factory id 2 and
 * message id 2.
 */
package com.example.peer.messages;

import com.example.demo.messages.DemoMessage;

public final class LookupResponse extends DemoMessage<LookupResponse> {
    private LookupResponse() {
        super(PeerMessageFactory.VFID, PeerMessageFactory.ID_LookupResponse);
    }

    public static LookupResponse create() {
        return new LookupResponse();
    }

    @Override
    protected LookupResponse newMessage() {
        return create();
    }
}
