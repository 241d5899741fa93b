// Stand-in for the platform class com.prilavia.io.IIONativeBackedEntity: an entity whose serialized form is held in a memory block.
package com.prilavia.io;

import com.prilavia.pkt.PktPacket;
import java.nio.ByteBuffer;

/**
 * Each deserializeFrom replaces the entity's content with a copy of the given bytes.
 */
public interface IIONativeBackedEntity {
    IIONativeBackedEntity deserializeFrom(byte[] array, int offset, int len);

    IIONativeBackedEntity deserializeFrom(ByteBuffer buffer);

    IIONativeBackedEntity deserializeFrom(IOBuffer buffer, int offset, int len);

    IIONativeBackedEntity deserializeFrom(IOElasticBuffer buffer, int offset, int len);

    IIONativeBackedEntity deserializeFrom(long addr, int offset, int len);

    /**
     * Reads the packet's body and disposes the packet.
     */
    IIONativeBackedEntity deserializeFrom(PktPacket packet);

    IIONativeBackedEntity deserializeFromByteArray(byte[] array);

    IIONativeBackedEntity deserializeFromByteBuffer(ByteBuffer buffer);

    IIONativeBackedEntity deserializeFromPacket(PktPacket packet);

    /**
     * Writes the serialized form into the packet's body; returns its length.
     */
    int serializeTo(PktPacket packet);
}
