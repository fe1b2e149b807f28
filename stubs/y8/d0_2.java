// Stands in for OkHttp's Response under its shrunk name: k = code, n = body.
package y8;

import okhttp3.Response;

public final class d0_2 {
    public final Response a;
    public final int k;
    public final f0_2 n;

    public d0_2(Response response) {
        this.a = response;
        this.k = response.code();
        this.n = new f0_2(response.body());
    }

    public final void close() {
        a.close();
    }
}
