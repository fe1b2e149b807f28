package app.callback;

/**
 * Type of ApiCallbacks.toggleCallback. RequestCallback casts the listener to ToggleResultHandler
 * to deliver the result, so whatever is assigned implements both.
 */
public interface ToggleListener {
}
