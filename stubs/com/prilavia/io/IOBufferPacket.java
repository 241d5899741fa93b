// Stand-in for the platform class com.prilavia.io.IOBufferPacket: a range of bytes in a buffer.
package com.prilavia.io;

public final class IOBufferPacket {
    public IOBuffer buf;
    public int offset;
    public int length;
}
