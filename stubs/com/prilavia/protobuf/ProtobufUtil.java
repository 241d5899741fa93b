// Stand-in for the platform class com.prilavia.protobuf.ProtobufUtil: sizes of protobuf fields.
package com.prilavia.protobuf;

/**
 * Sizes agree exactly with what IOBuffer's varint writers write (a negative int takes 10 bytes).
 */
public final class ProtobufUtil {
    private ProtobufUtil() {
    }

    private static int varintSize(final long value) {
        int n = 1;
        for (long rest = value >>> 7; rest != 0; rest >>>= 7) {
            n++;
        }
        return n;
    }

    /**
     * The size of a length-delimited field: tag, length and len bytes.
     */
    public static int varlenFieldSerializedLength(final int field, final int len) {
        return varintSize(field << 3) + varintSize(len) + len;
    }

    /**
     * The size of a varint field: tag and value.
     */
    public static int primitiveFieldSerializedLength(final int field, final int value) {
        return varintSize(field << 3) + varintSize(value);
    }

    /**
     * The size of a varint field: tag and value.
     */
    public static int primitiveFieldSerializedLength(final int field, final long value) {
        return varintSize(field << 3) + varintSize(value);
    }
}
