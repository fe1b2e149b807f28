// Stand-in for AndroidAsync's GZIPInputFilter (not served here): only the members the merged classes use.
package com.koushikdutta.async.http.filter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.CRC32;

public class GZIPInputFilter {
    public final CRC32 crc = new CRC32();
    public boolean checkHeaderCrc;
    public Exception error;

    public static short peekShort(byte[] bytes, ByteOrder order) {
        return ByteBuffer.wrap(bytes).order(order).getShort();
    }

    public void report(Exception exception) {
        this.error = exception;
    }

    public void resume(Object state) {
    }
}
