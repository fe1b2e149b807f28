// Stands in for Ion's request builder (not served): the request's method, url, headers, timeout and body.
package com.koushikdutta.ion;

import android.net.Uri;

import com.koushikdutta.async.http.AsyncHttpRequest;
import com.koushikdutta.async.http.Headers;
import com.koushikdutta.async.http.body.MultipartFormDataBody;

import java.lang.ref.WeakReference;

public class IonRequestBuilder {
    public final ContextReference contextReference;
    public final Ion ion;
    public String method;
    public String uri;
    public int timeoutMilliseconds;
    public Object body;
    public WeakReference j;
    public MultipartFormDataBody multipartBody;
    public final Headers headers = new Headers().set("Accept", "*/*");

    public IonRequestBuilder(ContextReference context, Ion ion) {
        this.contextReference = context;
        this.ion = ion;
    }

    public final IonRequestBuilder setHeader(String name, String value) {
        headers.set(name, value);
        return this;
    }

    public final Headers getHeaders() {
        return headers;
    }

    public final AsyncHttpRequest prepareRequest(Uri uri) {
        return new AsyncHttpRequest(uri, method, headers, body, timeoutMilliseconds);
    }
}
