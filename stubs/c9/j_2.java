// Stands in for OkHttp's RealCall under its shrunk name: (client, request, forWebSocket).
package c9;

import okhttp3.Request;

import y8.e_2;
import okhttp3.OkHttpClient;

public final class j_2 extends e_2 {
    public j_2(OkHttpClient client, Request request, boolean forWebSocket) {
        super(client.newCall(request));
    }
}
