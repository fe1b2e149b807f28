// Stand-in for AndroidAsync's CompletedCallback.
package com.koushikdutta.async.callback;

public interface a_2 {
    void onCompleted(Exception exc);
}
