// Stand-in for AndroidAsync's ByteBufferList: c(other) moves the other list's buffers into this one.
package f6;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public class p_2 {
    public final ArrayDeque<ByteBuffer> buffers = new ArrayDeque<>();

    public void c(p_2 other) {
        buffers.addAll(other.buffers);
        other.buffers.clear();
    }
}
