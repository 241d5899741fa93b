// Stand-in for the platform class com.prilavia.pkt.PktFactory: creates packets.
package com.prilavia.pkt;

public final class PktFactory {
    private static final PktFactory _instance = new PktFactory();

    private PktFactory() {
    }

    public static PktFactory getInstance() {
        return _instance;
    }

    /**
     * A new packet with an empty body; every packet type has the same layout here.
     */
    public PktPacket createPacket(final int type) {
        return new PktPacket();
    }
}
