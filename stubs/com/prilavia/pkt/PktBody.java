// Stand-in for the body of the platform class com.prilavia.pkt.PktPacket: the packet's serialized bytes.
package com.prilavia.pkt;

import com.prilavia.io.IOBuffer;
import com.prilavia.io.IOElasticBuffer;

public final class PktBody {
    private final IOElasticBuffer _buffer = new IOElasticBuffer();

    PktBody() {
    }

    /**
     * Empties the body; with release, also gives back its memory.
     */
    public void reset(final boolean release) {
        if (release) {
            _buffer.dispose();
        }
        else {
            _buffer.setLength(0);
        }
    }

    /**
     * Replaces the body with a copy of len bytes of the buffer from offset.
     */
    public void deserialize(final IOBuffer buffer, final int offset, final int len) {
        _buffer.setLength(len);
        buffer.getTo(offset, _buffer.getBackingBufferUnsafe(), 0, len);
    }

    /**
     * Replaces the body with a copy of len bytes of the memory block at addr from offset.
     */
    public void deserialize(final long addr, final int offset, final int len) {
        _buffer.setLength(len);
        IOBuffer.copy(addr, offset, _buffer.getBackingBufferUnsafe().getNativeAddress(), 0, len);
    }

    /**
     * The body's bytes.
     */
    public IOElasticBuffer getBuffer() {
        return _buffer;
    }
}
