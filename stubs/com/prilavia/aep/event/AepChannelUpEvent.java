// Stand-in for the platform class com.prilavia.aep.event.AepChannelUpEvent: an engine's channel is bound.
package com.prilavia.aep.event;

import com.prilavia.event.Event;
import com.prilavia.sma.MessageChannel;

public final class AepChannelUpEvent extends Event {
    private final MessageChannel _channel;

    public AepChannelUpEvent(final MessageChannel channel) {
        super(203);
        _channel = channel;
    }

    public MessageChannel getMessageChannel() {
        return _channel;
    }
}
