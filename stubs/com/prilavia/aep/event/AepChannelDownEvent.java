// Stand-in for the platform class com.prilavia.aep.event.AepChannelDownEvent: an engine's channel is unbound.
package com.prilavia.aep.event;

import com.prilavia.event.Event;
import com.prilavia.sma.MessageChannel;

public final class AepChannelDownEvent extends Event {
    private final MessageChannel _channel;

    public AepChannelDownEvent(final MessageChannel channel) {
        super(204);
        _channel = channel;
    }

    public MessageChannel getMessageChannel() {
        return _channel;
    }
}
