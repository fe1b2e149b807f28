// Stand-in for AndroidAsync's CompletedCallback (not served here): only what the merged classes override.
package com.koushikdutta.async.callback;

public interface CompletedCallback {
    void onCompleted(Exception exception);
}
