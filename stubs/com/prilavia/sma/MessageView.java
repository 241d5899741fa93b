// Stand-in for the platform class com.prilavia.sma.MessageView: a message as the messaging layer sees it.
package com.prilavia.sma;

public interface MessageView {
    /**
     * The id of the view factory that creates messages of this kind.
     */
    short getVfid();

    /**
     * The message's type id within its factory.
     */
    short getMessageType();

    /**
     * Takes one more ownership of the message.
     */
    void acquire();

    /**
     * Gives up one ownership; returns the ownerships left (0 means the message went back to its pool).
     */
    int dispose();
}
