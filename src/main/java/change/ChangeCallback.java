package change;

/**
 * Result of a request that answers only with a success flag (follow, unfollow, block, comment
 * posted or reported, view recorded, like toggled).
 */
public interface ChangeCallback {
    /**
     * Called once per request with that request's outcome.
     */
    void onResult(boolean success);
}
