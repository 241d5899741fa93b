// Stand-in for the platform class com.prilavia.aep.event.AepEngineStoppedEvent: an engine has stopped.
package com.prilavia.aep.event;

import com.prilavia.event.Event;

public final class AepEngineStoppedEvent extends Event {
    private final Throwable _cause;

    public AepEngineStoppedEvent(final Throwable cause) {
        super(205);
        _cause = cause;
    }

    /**
     * Why the engine stopped; null for an orderly stop.
     */
    public Throwable getCause() {
        return _cause;
    }
}
