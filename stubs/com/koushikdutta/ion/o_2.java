// Stands in for Ion's loader runnable (not served): sends the prepared request with OkHttp and completes the future with the reply text.
package com.koushikdutta.ion;

import com.koushikdutta.async.future.SimpleFuture;
import com.koushikdutta.async.http.AsyncHttpRequest;
import com.koushikdutta.async.http.body.MultipartFormDataBody;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class o_2 implements Runnable {
    public final IonRequestBuilder builder;
    public final AsyncHttpRequest request;
    public final SimpleFuture future;

    public o_2(IonRequestBuilder builder, AsyncHttpRequest request, SimpleFuture future) {
        this.builder = builder;
        this.request = request;
        this.future = future;
    }

    @Override
    public final void run() {
        Request.Builder http = new Request.Builder().url(request.uri.toString());
        for (Map.Entry<String, String> header : request.headers.map.entrySet()) {
            http.header(header.getKey(), header.getValue());
        }
        // Only a MultipartFormDataBody body can be sent, and any other body type fails this cast,
        // whereas Ion accepts many body kinds.
        http.method(request.method, request.body == null ? null : ((MultipartFormDataBody) request.body).build());
        OkHttpClient client = builder.ion.client.newBuilder()
                .callTimeout(request.timeout, TimeUnit.MILLISECONDS).build();
        // The request goes through OkHttp, and the future completes on OkHttp's callback thread,
        // whereas Ion sends through AndroidAsync's client.
        client.newCall(http.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                future.complete(e, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                response.close();
                future.complete(null, text);
            }
        });
    }
}
