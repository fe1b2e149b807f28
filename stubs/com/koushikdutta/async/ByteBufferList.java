// Stand-in for AndroidAsync's ByteBufferList: c(other) moves the other list's buffers into this one.
package com.koushikdutta.async;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public class ByteBufferList {
    public final ArrayDeque<ByteBuffer> buffers = new ArrayDeque<>();

    public void c(ByteBufferList other) {
        buffers.addAll(other.buffers);
        other.buffers.clear();
    }
}
