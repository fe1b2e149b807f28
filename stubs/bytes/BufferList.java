// Stand-in for AndroidAsync's ByteBufferList: the bytes of a response.
package bytes;

public class BufferList {
    public byte[] bytes = new byte[0];
}
