// Stand-in for the platform class com.prilavia.aep.event.AepMessagingPrestartEvent: messaging is about to start.
package com.prilavia.aep.event;

import com.prilavia.event.Event;
import com.prilavia.rog.IRogMessage;

public final class AepMessagingPrestartEvent extends Event {
    private IRogMessage _firstMessage;

    public AepMessagingPrestartEvent() {
        super(201);
    }

    /**
     * Sets the message the engine dispatches first once messaging has started.
     */
    public void setFirstMessage(final IRogMessage message) {
        _firstMessage = message;
    }

    public IRogMessage getFirstMessage() {
        return _firstMessage;
    }
}
