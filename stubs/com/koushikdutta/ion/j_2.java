// Stands in for Ion's parsing future (not served): the initial request, and setComplete to report the result; callbacks run on the main thread as Ion's do.
package com.koushikdutta.ion;

import android.os.Handler;
import android.os.Looper;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.async.future.SimpleFuture;
import com.koushikdutta.async.http.AsyncHttpRequest;

public final class j_2 extends SimpleFuture {
    public final IonRequestBuilder builder;
    public final com.koushikdutta.ion.gson.d_2 parser;
    public AsyncHttpRequest initialRequest;

    public j_2(IonRequestBuilder builder, com.koushikdutta.ion.gson.d_2 parser) {
        this.builder = builder;
        this.parser = parser;
    }

    public final void setComplete(Exception exception, Object result, Object unused) {
        complete(exception, result);
    }

    @Override
    protected void deliver(FutureCallback callback, Exception exception, Object result) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(exception, result));
    }
}
