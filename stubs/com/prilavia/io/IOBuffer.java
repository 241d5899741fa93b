// Stand-in for the platform class com.prilavia.io.IOBuffer: growable buffers, raw memory blocks and varints.
package com.prilavia.io;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

/**
 * A growable buffer over a memory block, plus static operations on raw blocks at (address, offset).
 * <p>
 * Memory is a simulated address space: an address is a handle to a bounds-checked byte array (0 is no block),
 * so a write past a block fails instead of corrupting memory. Callers never compute with addresses; they pass
 * (address, offset) pairs.
 */
public final class IOBuffer {
    /**
     * Receives the number of bytes a varint took.
     */
    public static final class VarintDeserializeLength {
        public int value;
    }

    /**
     * Receives the number of characters a parse consumed.
     */
    public static final class ParsedCount {
        public int value;
    }

    private static final Object _lock = new Object();
    private static final ArrayDeque<Integer> _freeSlots = new ArrayDeque<>();
    private static volatile byte[][] _blocks = new byte[1024][];
    private static int _usedSlots;

    private long _addr;
    private int _length;

    private IOBuffer() {
    }

    private static byte[] block(final long addr) {
        final byte[][] blocks = _blocks;
        final byte[] block = addr > 0 && addr <= blocks.length ? blocks[(int)addr - 1] : null;
        if (block == null) {
            throw new IllegalArgumentException("no memory block at address " + addr);
        }
        return block;
    }

    /**
     * A new zeroed block of the given size; its address is never 0.
     */
    public static long allocateMemoryBlock(final int size) {
        final byte[] block = new byte[size];
        synchronized (_lock) {
            byte[][] blocks = _blocks;
            final int slot;
            if (!_freeSlots.isEmpty()) {
                slot = _freeSlots.pop();
            }
            else {
                if (_usedSlots == blocks.length) {
                    final byte[][] grown = new byte[blocks.length * 2][];
                    System.arraycopy(blocks, 0, grown, 0, blocks.length);
                    blocks = grown;
                }
                slot = _usedSlots++;
            }
            blocks[slot] = block;
            _blocks = blocks;
            return slot + 1;
        }
    }

    /**
     * Gives back a block; 0 is ignored.
     */
    public static void freeMemoryBlock(final long addr, final int capacity) {
        if (addr == 0) {
            return;
        }
        synchronized (_lock) {
            block(addr);
            final byte[][] blocks = _blocks;
            blocks[(int)addr - 1] = null;
            _freeSlots.push((int)addr - 1);
            _blocks = blocks;
        }
    }

    /**
     * The block itself if it already holds newCapacity bytes, else a new block (with the old content when
     * preserving) that replaces it; the old block is freed.
     */
    public static long ensureMemoryBlockCapacity(final long addr, final int capacity, final int newCapacity,
                                                 final boolean preserve) {
        if (addr != 0 && newCapacity <= block(addr).length) {
            return addr;
        }
        final long grown = allocateMemoryBlock(newCapacity);
        if (addr != 0) {
            final byte[] old = block(addr);
            if (preserve) {
                System.arraycopy(old, 0, block(grown), 0, old.length);
            }
            freeMemoryBlock(addr, old.length);
        }
        return grown;
    }

    public static void copy(final long src, final int srcOffset, final long dst, final int dstOffset, final int len) {
        System.arraycopy(block(src), srcOffset, block(dst), dstOffset, len);
    }

    public static void putFrom(final long addr, final int offset, final byte[] src, final int srcOffset,
                               final int len) {
        System.arraycopy(src, srcOffset, block(addr), offset, len);
    }

    /**
     * Copies len bytes of src from index srcIndex; src's position is not changed.
     */
    public static void putFrom(final long addr, final int offset, final ByteBuffer src, final int srcIndex,
                               final int len) {
        src.get(srcIndex, block(addr), offset, len);
    }

    public static void getTo(final long addr, final int offset, final byte[] dst, final int dstOffset,
                             final int len) {
        System.arraycopy(block(addr), offset, dst, dstOffset, len);
    }

    /**
     * Copies len bytes to dst from its position on; dst's position is not changed.
     */
    public static void getTo(final long addr, final int offset, final ByteBuffer dst, final int len) {
        dst.put(dst.position(), block(addr), offset, len);
    }

    /**
     * Writes the text as UTF-8; returns the number of bytes written.
     */
    public static int putUTF8CharSequence(final long addr, final int offset, final CharSequence text) {
        final byte[] bytes = text.toString().getBytes(StandardCharsets.UTF_8);
        putFrom(addr, offset, bytes, 0, bytes.length);
        return bytes.length;
    }

    public static char getASCIIChar(final long addr, final int offset) {
        return (char)(block(addr)[offset] & 0xFF);
    }

    /**
     * Writes a varint (a negative value takes 10 bytes, as in protobuf); returns the number of bytes written.
     */
    public static int putVarint32(final long addr, final int offset, final int value) {
        return putVarint64(addr, offset, value);
    }

    /**
     * Writes a varint; returns the number of bytes written.
     */
    public static int putVarint64(final long addr, final int offset, final long value) {
        final byte[] block = block(addr);
        long rest = value;
        int n = 0;
        while ((rest & ~0x7FL) != 0) {
            block[offset + n++] = (byte)((rest & 0x7F) | 0x80);
            rest >>>= 7;
        }
        block[offset + n++] = (byte)rest;
        return n;
    }

    /**
     * Reads a varint (up to 10 bytes) as an int; sets length.value to the number of bytes read.
     */
    public static int getVarint32(final long addr, final int offset, final VarintDeserializeLength length) {
        return (int)getVarint64(addr, offset, length);
    }

    /**
     * Reads a varint (up to 10 bytes); sets length.value to the number of bytes read.
     */
    public static long getVarint64(final long addr, final int offset, final VarintDeserializeLength length) {
        final byte[] block = block(addr);
        long value = 0;
        for (int n = 0; n < 10; n++) {
            final byte b = block[offset + n];
            value |= (long)(b & 0x7F) << (7 * n);
            if (b >= 0) {
                length.value = n + 1;
                return value;
            }
        }
        throw new IllegalStateException("malformed varint at offset " + offset);
    }

    /**
     * A new buffer of the given length.
     */
    public static IOBuffer create(final int length) {
        final IOBuffer buffer = new IOBuffer();
        buffer._addr = allocateMemoryBlock(length);
        buffer._length = length;
        return buffer;
    }

    /**
     * The buffer (a new one if null) with the given length, grown when needed; the content is kept when
     * preserving.
     */
    public static IOBuffer ensureCapacity(final IOBuffer buffer, final int length, final boolean preserve) {
        if (buffer == null) {
            return create(length);
        }
        buffer._addr = ensureMemoryBlockCapacity(buffer._addr, buffer.getCapacity(), length, preserve);
        buffer._length = length;
        return buffer;
    }

    public long getNativeAddress() {
        return _addr;
    }

    public int getLength() {
        return _length;
    }

    public int getCapacity() {
        return _addr == 0 ? 0 : block(_addr).length;
    }

    /**
     * Gives back the memory.
     */
    public void dispose() {
        freeMemoryBlock(_addr, getCapacity());
        _addr = 0;
        _length = 0;
    }

    public void getTo(final int offset, final byte[] dst, final int dstOffset, final int len) {
        getTo(_addr, offset, dst, dstOffset, len);
    }

    public void getTo(final int offset, final ByteBuffer dst, final int len) {
        getTo(_addr, offset, dst, len);
    }

    public void getTo(final int offset, final IOBuffer dst, final int dstOffset, final int len) {
        copy(_addr, offset, dst._addr, dstOffset, len);
    }

    public void getTo(final int offset, final long dstAddr, final int dstOffset, final int len) {
        copy(_addr, offset, dstAddr, dstOffset, len);
    }

    public void putFrom(final int offset, final byte[] src, final int srcOffset, final int len) {
        putFrom(_addr, offset, src, srcOffset, len);
    }

    public void putFrom(final int offset, final ByteBuffer src, final int srcIndex, final int len) {
        putFrom(_addr, offset, src, srcIndex, len);
    }

    public void putFrom(final int offset, final IOBuffer src, final int srcOffset, final int len) {
        copy(src._addr, srcOffset, _addr, offset, len);
    }

    public void putFrom(final int offset, final long srcAddr, final int srcOffset, final int len) {
        copy(srcAddr, srcOffset, _addr, offset, len);
    }
}
