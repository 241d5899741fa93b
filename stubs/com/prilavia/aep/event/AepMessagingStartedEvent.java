// Stand-in for the platform class com.prilavia.aep.event.AepMessagingStartedEvent: messaging has started (or failed).
package com.prilavia.aep.event;

import com.prilavia.event.Event;

public final class AepMessagingStartedEvent extends Event {
    private final Throwable _status;

    public AepMessagingStartedEvent(final Throwable status) {
        super(202);
        _status = status;
    }

    /**
     * Null when messaging started, else why it failed.
     */
    public Throwable getStatus() {
        return _status;
    }
}
