// Stand-in for the platform class com.prilavia.sma.MessageViewFactory: creates the messages of one view factory id.
package com.prilavia.sma;

public interface MessageViewFactory {
    /**
     * The view factory id of the messages this factory creates.
     */
    short getVfid();

    /**
     * A new, empty message of the given type.
     */
    MessageView create(short type);

    /**
     * A new message of the given type holding a copy of the serialized form (a packet, byte array or buffer).
     */
    MessageView wrap(short type, int encodingType, Object serialized);
}
