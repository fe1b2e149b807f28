// Stand-in for AndroidAsync's future completion callback.
package com.koushikdutta.async.future;

public interface CompletionCallback {
    void onCompleted(Exception exc, Object result, androidx.activity.result.c_2 state);
}
