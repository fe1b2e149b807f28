// Stand-in for AndroidAsync's PushParser.ParseCallback (not served here): only what the merged classes override.
package com.koushikdutta.async;

public interface ParseCallback {
    void parsed(Object data);
}
