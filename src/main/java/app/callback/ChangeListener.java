package app.callback;

/**
 * Type of ApiCallbacks.likeToggle. RequestCallback casts the listener to change.ChangeCallback to
 * deliver the like/unlike result, so whatever is assigned implements both.
 */
public interface ChangeListener {
}
