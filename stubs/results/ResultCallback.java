// Stand-in for AndroidAsync's FutureCallback (not served here): only what the merged classes override.
package results;

public interface ResultCallback {
    void onCompleted(Exception exception, Object result);
}
