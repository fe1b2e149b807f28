// Stand-in for AndroidAsync's HeaderParser.CacheControlHandler (not served here): only what the merged classes override.
package com.koushikdutta.async.http.cache;

public interface CacheControlHandler {
    void handle(String directive, String parameter);
}
