package status;

/**
 * Result of a request that answers with a success flag: onTokenResult also carries the token of a
 * sign-in, onResult only the flag.
 */
public interface StatusCallback {
    /**
     * success is boxed. ResponseHandler unboxes it, so a null there throws.
     */
    void onTokenResult(Boolean success, String token);

    void onResult(boolean success);
}
