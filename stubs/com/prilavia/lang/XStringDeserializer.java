// Stand-in for the platform class com.prilavia.lang.XStringDeserializer: a view over serialized UTF-8 text.
package com.prilavia.lang;

import com.prilavia.io.IOBuffer;

/**
 * Points at len UTF-8 bytes in a memory block; re-pointed for every field read.
 */
public final class XStringDeserializer {
    private long _addr;
    private int _offset;
    private int _length;

    private XStringDeserializer() {
    }

    public static XStringDeserializer create() {
        return new XStringDeserializer();
    }

    public XStringDeserializer init(final long addr, final int offset, final int len) {
        _addr = addr;
        _offset = offset;
        _length = len;
        return this;
    }

    /**
     * Sets the target to the viewed text ("" for no bytes).
     */
    public void getTo(final XString target) {
        final byte[] bytes = new byte[_length];
        IOBuffer.getTo(_addr, _offset, bytes, 0, _length);
        target.setValue(bytes, 0, _length);
    }

    /**
     * Copies the viewed bytes to (addr, offset); returns their count.
     */
    public int getTo(final long addr, final int offset) {
        IOBuffer.copy(_addr, _offset, addr, offset, _length);
        return _length;
    }

    public int serializedLength() {
        return _length;
    }
}
