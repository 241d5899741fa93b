// Stand-in for the platform class com.prilavia.pkt.PktPacket: a packet whose body holds serialized bytes.
package com.prilavia.pkt;

public final class PktPacket {
    private final PktBody _body = new PktBody();
    private Object _header;

    PktPacket() {
    }

    public PktBody getBody() {
        return _body;
    }

    /**
     * The store header prepared for the packet (by com.prilavia.ods.StoreBinding), else null.
     */
    public Object getHeader() {
        return _header;
    }

    public void setHeader(final Object header) {
        _header = header;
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
