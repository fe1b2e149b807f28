// Stand-in for AndroidAsync's SimpleFuture (not served here): only what the merged classes call.
package com.koushikdutta.async.future;

public class SimpleResult {
    public Exception exception;
    public Object result;

    public boolean setComplete(Exception exception, Object result, Object callbackSource) {
        this.exception = exception;
        this.result = result;
        // Always true; AndroidAsync gives false once already complete.
        return true;
    }
}
