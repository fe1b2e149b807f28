package app.callback;

import toggle.ToggleResultHandler;

/**
 * Result of a coin credit (POST /api/profile/coins, RequestCallback kind 25): a listener set as
 * ApiCallbacks.toggleCallback gets the server's "success" flag as onPurchaseResult.
 */
public interface CompletionListener extends ToggleListener, ToggleResultHandler {
    void onPurchaseResult(boolean success);

    @Override
    default void onResult(boolean success) {
        onPurchaseResult(success);
    }
}
