// Stand-in for AndroidAsync's cache-control holder (not served here): only the fields the merged classes set.
package com.koushikdutta.async.http.cache;

public class CacheControl {
    public boolean noCache;
    public boolean noStore;
    public int maxAgeSeconds = -1;
    public int sMaxAgeSeconds = -1;
    public boolean isPublic;
    public boolean mustRevalidate;
}
