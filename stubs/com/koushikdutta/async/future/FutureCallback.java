// Stand-in for AndroidAsync's FutureCallback (not served here): only what the merged classes override.
package com.koushikdutta.async.future;

public interface FutureCallback {
    void onCompleted(Exception exception, Object result);
}
