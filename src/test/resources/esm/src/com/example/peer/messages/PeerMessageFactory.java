package com.example.peer.messages;

/**
 * The ids of the peer's messages (factory PeerMessageFactory of src/test/resources/esm/peer-messages.xml).
 */
public final class PeerMessageFactory {
    /**
     * Ids 1 and up repeat the hub's, so they are told apart only by this VFID 2.
     */
    public static final short VFID = 2;
    public static final short ID_LookupRequest = 1;
    public static final short ID_LookupResponse = 2;
    public static final short ID_Tick = 3;
}
