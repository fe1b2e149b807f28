// Stands in for OkHttp's FormBody under its shrunk name (okhttp3.FormBody is final, so it is wrapped).
package y8;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class q_2 extends RequestBody {
    public final FormBody a;

    public q_2(List<String> encodedNames, List<String> encodedValues) {
        this(new FormBody(encodedNames, encodedValues));
    }

    q_2(FormBody body) {
        this.a = body;
    }

    @Override
    public MediaType contentType() {
        return a.contentType();
    }

    @Override
    public long contentLength() {
        return a.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        a.writeTo(sink);
    }
}
