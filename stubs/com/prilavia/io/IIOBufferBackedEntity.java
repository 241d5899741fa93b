// Stand-in for the platform class com.prilavia.io.IIOBufferBackedEntity: an entity whose serialized form is held in a buffer.
package com.prilavia.io;

import com.prilavia.pkt.PktPacket;
import java.nio.ByteBuffer;

/**
 * Each deserializeFrom replaces the entity's content with a copy of the given bytes.
 */
public interface IIOBufferBackedEntity {
    IIOBufferBackedEntity deserializeFrom(byte[] array, int offset, int len);

    IIOBufferBackedEntity deserializeFrom(ByteBuffer buffer);

    IIOBufferBackedEntity deserializeFrom(IOBuffer buffer, int offset, int len);

    IIOBufferBackedEntity deserializeFrom(IOElasticBuffer buffer, int offset, int len);

    IIOBufferBackedEntity deserializeFrom(long addr, int offset, int len);

    /**
     * Reads the packet's body and disposes the packet.
     */
    IIOBufferBackedEntity deserializeFrom(PktPacket packet);

    IIOBufferBackedEntity deserializeFromByteArray(byte[] array);

    IIOBufferBackedEntity deserializeFromByteBuffer(ByteBuffer buffer);

    IIOBufferBackedEntity deserializeFromPacket(PktPacket packet);

    /**
     * Writes the serialized form into the packet's body; returns its length.
     */
    int serializeTo(PktPacket packet);
}
