package app.callback;

/**
 * Reports whether a token request succeeded, along with the token string.
 */
public interface TokenCallback {
    void onTokenReceived(Boolean success, String token);
}
