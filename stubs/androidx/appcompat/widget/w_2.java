// Stands in for OkHttp's Request under its shrunk name (okhttp3.Request is final, so it is wrapped).
package androidx.appcompat.widget;

public final class w_2 {
    public final okhttp3.Request a;

    public w_2(okhttp3.Request request) {
        this.a = request;
    }
}
