// Stand-in for AndroidAsync's multipart Part built from raw headers.
package com.koushikdutta.async.http.body;

public class f_2 {
    public final com.koushikdutta.async.http.d_2 headers;

    public f_2(com.koushikdutta.async.http.d_2 headers) {
        this.headers = headers;
    }
}
