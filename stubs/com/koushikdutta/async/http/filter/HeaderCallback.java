// Stand-in for AndroidAsync's GZIP header step (not served here): only the fields the merged classes read.
package com.koushikdutta.async.http.filter;

public class HeaderCallback {
    public GZIPInputFilter filter;
    public Object state;
}
