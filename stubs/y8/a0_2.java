// Stands in for OkHttp's Request.Builder under its shrunk name: f = url, a = addHeader, e = post, d = method, b = build.
package y8;

import androidx.appcompat.widget.w_2;

import okhttp3.Request;
import okhttp3.RequestBody;

public class a0_2 extends Request.Builder {
    public final a0_2 f(String url) {
        url(url);
        return this;
    }

    public final a0_2 a(String name, String value) {
        addHeader(name, value);
        return this;
    }

    public final a0_2 e(RequestBody body) {
        post(body);
        return this;
    }

    public final a0_2 d(String method, RequestBody body) {
        method(method, body);
        return this;
    }

    public final w_2 b() {
        return new w_2(build());
    }
}
