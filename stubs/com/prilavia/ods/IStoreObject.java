// Stand-in for the platform class com.prilavia.ods.IStoreObject: an object that can be stored as a packet.
package com.prilavia.ods;

import com.prilavia.pkt.PktPacket;

public interface IStoreObject {
    /**
     * How an object's content is encoded.
     */
    enum EncodingType {
        Protobuf,
        Xbuf,
        Xbuf2
    }

    /**
     * The encoding of this object's serialized content.
     */
    EncodingType getContentEncodingType();

    /**
     * Replaces this object's content with the packet's body (and disposes the packet).
     */
    IStoreObject deserialize(PktPacket packet);
}
