// Stands in for Ion's request builder (not served): a = ion, d = method, e = url, g = timeout, h/k = body; e(..) = setHeader, b() = headers, d(uri) = the request.
package q6;

import android.net.Uri;

import i6.Headers;
import i6.m_2;

import j6.MultipartFormDataBody;

import java.lang.ref.WeakReference;

public class IonRequestBuilder {
    public final a_2 c;
    public final Ion a;
    public String d;
    public String e;
    public int g;
    public Object h;
    public WeakReference j;
    public MultipartFormDataBody k;
    public final Headers headers = new Headers().P("Accept", "*/*");

    public IonRequestBuilder(a_2 context, Ion ion) {
        this.c = context;
        this.a = ion;
    }

    public final IonRequestBuilder e(String name, String value) {
        headers.P(name, value);
        return this;
    }

    public final Headers b() {
        return headers;
    }

    public final m_2 d(Uri uri) {
        return new m_2(uri, d, headers, h, g);
    }
}
