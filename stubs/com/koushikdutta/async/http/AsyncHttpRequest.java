// Stands in for AndroidAsync's AsyncHttpRequest (not served): what an Ion request sends.
package com.koushikdutta.async.http;

import android.net.Uri;

public final class AsyncHttpRequest {
    public final Uri uri;
    public final String method;
    public final Headers headers;
    public final Object body;
    public final int timeout;

    public AsyncHttpRequest(Uri uri, String method, Headers headers, Object body, int timeout) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.timeout = timeout;
    }
}
