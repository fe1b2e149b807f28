// Stand-in for AndroidAsync's GZIP header step (not served here): only the fields the merged classes read.
package gzip;

public class HeaderCallback {
    public GzipFilter filter;
    public Object state;
}
