// Stand-in for the platform class com.prilavia.ods.IStoreObjectFactory: recreates stored objects of one factory id.
package com.prilavia.ods;

import com.eaio.uuid.UUID;
import com.prilavia.pkt.PktPacket;

public interface IStoreObjectFactory {
    /**
     * The object factory id of the objects this factory creates.
     */
    short getOfid();

    /**
     * A new object of the given type and id, read from the packet's body in the given encoding.
     */
    IStoreObject create(short type, UUID id, IStoreObject.EncodingType encoding, PktPacket packet);
}
