// Stand-in for AndroidAsync's AsyncSocket (not served here): only what the merged classes call.
package com.koushikdutta.async;

public interface AsyncSocket {
    boolean isOpen();
}
