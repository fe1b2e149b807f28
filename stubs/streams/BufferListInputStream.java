// Stand-in for AndroidAsync's ByteBufferListInputStream: reads a BufferList.
package streams;

import java.io.ByteArrayInputStream;

import bytes.BufferList;

public class BufferListInputStream extends ByteArrayInputStream {
    public BufferListInputStream(BufferList list) {
        super(list.bytes);
    }
}
