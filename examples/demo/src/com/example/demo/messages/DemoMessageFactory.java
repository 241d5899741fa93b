package com.example.demo.messages;

/**
 * The ids of the demo's messages (factory DemoMessageFactory of examples/demo/messages.xml).
 */
public final class DemoMessageFactory {
    /**
     * Factory id given to every demo message; the message ids below must stay distinct within this
     * factory.
     */
    public static final short VFID = 1;
    /**
     * Must match the constants the generated client switches on, for example
     * DemoMessageFactory.ID_StatusRequest.
     */
    public static final short ID_StatusRequest = 1;
    public static final short ID_CheckRequest = 2;
    public static final short ID_StatusResponse = 3;
}
