// Stands in for the outlined OkHttp call helpers under their shrunk name: b = client.newCall(request), f = enqueue with RequestCallback(api, kind).
package p3;

import okhttp3.Request;

import app.callback.ProfileApi;
import app.callback.RequestCallback;

import y8.e_2;
import okhttp3.OkHttpClient;

public final class l_2 {
    public static e_2 b(OkHttpClient client, OkHttpClient factory, Request request, boolean forWebSocket) {
        return new e_2(client.newCall(request));
    }

    public static void f(ProfileApi api, int kind, e_2 call) {
        call.e(new RequestCallback(api, kind));
    }
}
