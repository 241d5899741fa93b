// Stand-in for the platform class com.prilavia.io.IOElasticBuffer: a buffer whose length grows on demand.
package com.prilavia.io;

public final class IOElasticBuffer {
    private IOBuffer _backing;
    private int _length;

    /**
     * The buffer holding the bytes (null while nothing was ever held); the content starts at {@link #getOffset()}.
     */
    public IOBuffer getBackingBufferUnsafe() {
        return _backing;
    }

    /**
     * Where the content starts in the backing buffer: always at its start.
     */
    public int getOffset() {
        return 0;
    }

    public int getLength() {
        return _length;
    }

    /**
     * Sets the length, growing the backing buffer (keeping its content) when needed.
     */
    public void setLength(final int length) {
        _backing = IOBuffer.ensureCapacity(_backing, length, true);
        _length = length;
    }

    /**
     * Gives back the memory; the buffer is empty afterwards and can be used again.
     */
    public void dispose() {
        if (_backing != null) {
            _backing.dispose();
            _backing = null;
        }
        _length = 0;
    }
}
