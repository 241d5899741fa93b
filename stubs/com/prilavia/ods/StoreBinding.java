// Stand-in for the platform class com.prilavia.ods.StoreBinding: prepares the store header of a packet holding a serialized object.
package com.prilavia.ods;

import com.eaio.uuid.UUID;
import com.prilavia.pkt.PktPacket;
import com.prilavia.rog.IRogNode;

public final class StoreBinding {
    /**
     * What a store records with an object's serialized body.
     */
    public static final class Header {
        public final IStoreBinding.Operation operation;
        public final UUID oid;
        public final short ofid;
        public final short type;
        public final long txnId;
        public final IStoreObject.EncodingType encoding;

        Header(final IStoreBinding.Operation operation, final UUID oid, final short ofid, final short type,
               final long txnId, final IStoreObject.EncodingType encoding) {
            this.operation = operation;
            this.oid = oid;
            this.ofid = ofid;
            this.type = type;
            this.txnId = txnId;
            this.encoding = encoding;
        }
    }

    private StoreBinding() {
    }

    /**
     * Sets the packet's store header: the operation on the object <tt>oid</tt> of factory <tt>ofid</tt> and type
     * <tt>type</tt>, in the transaction <tt>txnId</tt> (a log gives an id not above its last one the next id), and
     * the body's encoding. The transaction's start and end ids, the two flags and the last argument are not used.
     */
    public static void prepareStorePacketHeader(final IRogNode node, final PktPacket packet, final IStoreBinding.Operation operation,
                                                final UUID oid, final short ofid, final short type, final long txnId,
                                                final long txnStart, final long txnEnd, final IStoreObject.EncodingType encoding,
                                                final boolean flag1, final boolean flag2, final Object unused) {
        packet.setHeader(new Header(operation, oid, ofid, type, txnId, encoding));
    }
}
