// Stand-in for AndroidAsync's ByteBufferListInputStream: reads a BufferList.
package com.koushikdutta.async.stream;

import com.koushikdutta.async.BufferList;

import java.io.ByteArrayInputStream;

public class ByteBufferListInputStream extends ByteArrayInputStream {
    public ByteBufferListInputStream(BufferList list) {
        super(list.bytes);
    }
}
