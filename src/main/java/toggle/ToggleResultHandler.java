package toggle;

/**
 * Result of the coin credit request (RequestCallback kind 25): whether the server accepted it.
 */
public interface ToggleResultHandler {
    /**
     * On false, callers may not assume the coins were credited.
     */
    void onResult(boolean success);
}
