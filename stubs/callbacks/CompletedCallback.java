// Stand-in for AndroidAsync's CompletedCallback (not served here): only what the merged classes override.
package callbacks;

public interface CompletedCallback {
    void onCompleted(Exception exception);
}
