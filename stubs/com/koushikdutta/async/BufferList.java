// Stand-in for AndroidAsync's ByteBufferList: the bytes of a response.
package com.koushikdutta.async;

public class BufferList {
    public byte[] bytes = new byte[0];
}
