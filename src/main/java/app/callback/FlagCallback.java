/*
 * Single boolean outcome listener, used for follow-state requests.
 */
package app.callback;

public interface FlagCallback {
    void onResult(boolean result);
}
