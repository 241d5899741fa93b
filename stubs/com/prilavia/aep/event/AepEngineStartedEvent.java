// Stand-in for the platform class com.prilavia.aep.event.AepEngineStartedEvent: an engine has begun to start.
package com.prilavia.aep.event;

import com.prilavia.event.Event;

public final class AepEngineStartedEvent extends Event {
    public AepEngineStartedEvent() {
        super(200);
    }
}
