// Stand-in for the platform class com.prilavia.pkt.PktPacket: a packet whose body holds serialized bytes.
package com.prilavia.pkt;

public final class PktPacket {
    private final PktBody _body = new PktBody();

    PktPacket() {
    }

    public PktBody getBody() {
        return _body;
    }

    /**
     * Makes the packet ready to be written; the body is always written through, so there is nothing to finish.
     */
    public void sync() {
    }

    /**
     * Releases the body's memory; the packet stays usable and starts again with an empty body.
     */
    public void dispose() {
        _body.reset(true);
    }
}
