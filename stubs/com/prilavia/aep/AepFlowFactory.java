// Stand-in for the platform class com.prilavia.aep.AepFlowFactory: the engine's flow objects, as written first to a store log.
package com.prilavia.aep;

import com.eaio.uuid.UUID;
import com.prilavia.ods.IStoreObject;
import com.prilavia.ods.IStoreObjectFactory;
import com.prilavia.pkt.PktPacket;
import com.prilavia.rog.IRogNode;
import com.prilavia.rog.impl.RogNode;

/**
 * Factory 1 of the store: type 1 is a flow (the root of an engine's stored objects), type 2 its table of inbound
 * sequence numbers. The stand-in engine tracks neither, so both serialize to an empty body.
 */
public final class AepFlowFactory implements IStoreObjectFactory {
    private static final short OFID = 1;
    private static final short ID_AepFlow = 1;
    private static final short ID_AepInboundSnoTable = 2;

    private static final class FlowNode extends RogNode {
        FlowNode(final short type, final UUID id) {
            super(OFID, (short)0, type, id, true);
        }

        @Override
        public int serializeTo(final PktPacket packet) {
            return 0;
        }

        @Override
        public EncodingType getContentEncodingType() {
            return EncodingType.Protobuf;
        }

        @Override
        public IStoreObject deserialize(final PktPacket packet) {
            packet.dispose();
            return this;
        }
    }

    /**
     * A new flow with a new object id.
     */
    public static IRogNode createAepFlow() {
        return new FlowNode(ID_AepFlow, new UUID());
    }

    /**
     * A new, empty inbound sequence number table with a new object id.
     */
    public static IRogNode createAepInboundSnoTable() {
        return new FlowNode(ID_AepInboundSnoTable, new UUID());
    }

    @Override
    public short getOfid() {
        return OFID;
    }

    @Override
    public IStoreObject create(final short type, final UUID id, final IStoreObject.EncodingType encoding, final PktPacket packet) {
        if (type != ID_AepFlow && type != ID_AepInboundSnoTable) {
            throw new IllegalArgumentException("unknown object type: " + type);
        }
        return new FlowNode(type, id).deserialize(packet);
    }
}
