// Stand-in for AndroidAsync's HeaderParser.CacheControlHandler (not served here): only what the merged classes override.
package cache;

public interface DirectiveHandler {
    void handle(String directive, String parameter);
}
