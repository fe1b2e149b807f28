// Stand-in for AndroidAsync's FailCallback: handles a failure.
package com.koushikdutta.async.future;

public interface FailCallback {
    void handle(Exception exc) throws Exception;
}
