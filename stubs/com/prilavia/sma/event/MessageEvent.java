// Stand-in for the platform class com.prilavia.sma.event.MessageEvent: a message handed to an engine's default handler.
package com.prilavia.sma.event;

import com.prilavia.event.Event;
import com.prilavia.sma.MessageView;

public final class MessageEvent extends Event {
    private final MessageView _view;

    public MessageEvent(final MessageView view) {
        super(105);
        _view = view;
    }

    public MessageView getMessageView() {
        return _view;
    }
}
