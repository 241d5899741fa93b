// Stand-in for the platform class com.prilavia.sma.event.MessageBusBindingFailedEvent: a bus could not be bound.
package com.prilavia.sma.event;

import com.prilavia.event.Event;

public final class MessageBusBindingFailedEvent extends Event {
    private final Exception _cause;

    public MessageBusBindingFailedEvent(final Exception cause) {
        super(106);
        _cause = cause;
    }

    public Exception getCause() {
        return _cause;
    }
}
