// Stands in for OkHttp's RealCall under its shrunk name: (client, request, forWebSocket).
package c9;

import okhttp3.Request;

import y8.e_2;
import y8.y_2;

public final class j_2 extends e_2 {
    public j_2(y_2 client, Request request, boolean forWebSocket) {
        super(client.newCall(request));
    }
}
