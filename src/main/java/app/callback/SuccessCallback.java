/*
 * Receives a boxed success flag, which unlike boolean may be null.
 */
package app.callback;

public interface SuccessCallback {
    void onResult(Boolean success);
}
