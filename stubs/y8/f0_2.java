// Stands in for OkHttp's ResponseBody under its shrunk name: s = string.
package y8;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class f0_2 {
    public final ResponseBody a;

    public f0_2(ResponseBody body) {
        this.a = body;
    }

    public final String s() throws IOException {
        return a.string();
    }
}
