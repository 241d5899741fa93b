package com.example.hub.service.domain.handlers;

import com.google.inject.*;

import com.prilavia.sma.MessageView;
import com.prilavia.service.MessageHandler;
import com.prilavia.service.MessageSender;

import com.example.hub.messages.RelayRequest;
import com.example.peer.messages.LookupRequest;
import com.prilavia.service.messages.NullMessage;
import com.prilavia.service.entities.MessageProcessingTimeLogElement;

/**
 * The generated relay handler as a user edits it: each relay becomes a lookup at the peer.
 */
final public class RelayRequestHandler implements MessageHandler<RelayRequest, NullMessage, MessageProcessingTimeLogElement> {
    /**
     * Sender for the peer's LookupRequest; each relay handled goes out through it.
     */
    @Inject private MessageSender<LookupRequest> _lookupSender;

    /**
     * Implementation of {@link MessageHandler#getType}
     */
    final public Type getType() {
        return Type.Remote;
    }

    /**
     * Implementation of {@link MessageHandler#handle}
     */
    final public MessageView handle(final String origin,
                                    final RelayRequest request, 
                                    final NullMessage response, 
                                    final MessageProcessingTimeLogElement repository) throws Exception {
        // Only the relay's header is carried over; the lookup itself is created empty, and nothing
        // else of the relay is copied into it.
        _lookupSender.send(request.getHeader(), LookupRequest.create());
        // No message view is returned for the relay.
        return null;
    }
}
