/*
 * Declares the hub's relay request, a message with no fields that carries hub factory id 3 and
 * message id 1.
 */
package com.example.hub.messages;

import com.example.demo.messages.DemoMessage;

public final class RelayRequest extends DemoMessage<RelayRequest> {
    private RelayRequest() {
        super(HubMessageFactory.VFID, HubMessageFactory.ID_RelayRequest);
    }

    public static RelayRequest create() {
        return new RelayRequest();
    }

    @Override
    protected RelayRequest newMessage() {
        return create();
    }
}
