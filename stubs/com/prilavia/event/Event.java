// Stand-in for the platform class com.prilavia.event.Event: the base of the events an engine dispatches.
package com.prilavia.event;

public abstract class Event {
    private final int _type;

    protected Event(final int type) {
        _type = type;
    }

    /**
     * The event's type id (e.g. 105 for a message event).
     */
    public final int getType() {
        return _type;
    }
}
