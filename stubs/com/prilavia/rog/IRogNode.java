// Stand-in for the platform class com.prilavia.rog.IRogNode: a node of the object graph (message or state entity).
package com.prilavia.rog;

import com.eaio.uuid.UUID;
import com.prilavia.ods.IStoreObject;
import com.prilavia.pkt.PktPacket;

public interface IRogNode extends IStoreObject {
    /**
     * Writes the node's serialized form into the packet's body; returns its length.
     */
    int serializeTo(PktPacket packet);

    /**
     * The node's object id (null until one is given or assigned).
     */
    UUID getOid();

    /**
     * The id of the object factory that recreates this node.
     */
    short getOfid();

    /**
     * The node's type id within its factory.
     */
    short getMessageType();

    /**
     * Records the id of the node this one belongs to.
     */
    void setParentId(UUID id);

    /**
     * The id given to {@link #setParentId(UUID)}, else null.
     */
    UUID getParentId();
}
