package com.example.hub.messages;

/**
 * The ids of the hub's messages (factory HubMessageFactory of src/test/resources/esm/hub-messages.xml).
 */
public final class HubMessageFactory {
    /**
     * Ids repeat across factories (LookupRequest also uses 1 under VFID 2), so only the pair is
     * distinct.
     */
    public static final short VFID = 3;
    public static final short ID_RelayRequest = 1;
}
