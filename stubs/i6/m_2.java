// Stands in for AndroidAsync's AsyncHttpRequest (not served): what an Ion request sends.
package i6;

import android.net.Uri;

public final class m_2 {
    public final Uri uri;
    public final String method;
    public final Headers headers;
    public final Object body;
    public final int timeout;

    public m_2(Uri uri, String method, Headers headers, Object body, int timeout) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.timeout = timeout;
    }
}
