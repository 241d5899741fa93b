// Stand-in for the platform class com.prilavia.rog.IRogMessage: a node that is sent as a message.
package com.prilavia.rog;

import com.prilavia.sma.MessageView;

public interface IRogMessage extends MessageView {
    /**
     * Asks for the message to be sent ahead of others.
     */
    void setAsPriority();

    /**
     * Sets the message's routing key; null lets the channel resolve it again.
     */
    void setMessageKey(String key);
}
