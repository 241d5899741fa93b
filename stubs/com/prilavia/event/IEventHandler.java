// Stand-in for the platform interface com.prilavia.event.IEventHandler: a receiver of events.
package com.prilavia.event;

public interface IEventHandler {
    void onEvent(Event event);
}
