/*
 * Declares the peer's lookup request, a message with no fields that carries peer factory id 2 and
 * message id 1.
 */
package com.example.peer.messages;

import com.example.demo.messages.DemoMessage;

public final class LookupRequest extends DemoMessage<LookupRequest> {
    private LookupRequest() {
        super(PeerMessageFactory.VFID, PeerMessageFactory.ID_LookupRequest);
    }

    public static LookupRequest create() {
        return new LookupRequest();
    }

    @Override
    protected LookupRequest newMessage() {
        return create();
    }
}
