// Stands in for AndroidAsync's multipart Part (not served).
package com.koushikdutta.async.http.body;

import com.koushikdutta.async.http.Headers;

public class Part {
    public final Headers headers = new Headers();
}
