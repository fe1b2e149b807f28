// Stand-in for AndroidAsync's proxy connect request (not served here): only the callback the merged classes call.
package com.koushikdutta.async.http;

import com.koushikdutta.async.AsyncSocket;

public class ConnectRequest {
    public Callback callback;

    public interface Callback {
        void onConnectCompleted(Exception exception, AsyncSocket socket);
    }
}
