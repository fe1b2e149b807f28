// Stand-in for Play services' OnFailureListener (not served here): only what the merged classes override.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
