// Stand-in for the platform class com.prilavia.io.IONativePacket: a range of bytes in a memory block.
package com.prilavia.io;

public final class IONativePacket {
    public long addr;
    public int offset;
    public int length;
}
