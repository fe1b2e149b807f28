// Stand-in for Play services' OnFailureListener (not served here): only what the merged classes override.
package calls;

public interface CallListener {
    void onFailure(Exception exception);
}
