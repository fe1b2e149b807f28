// Stand-in for FirebaseApp (Firebase is not served here): only what the merged classes read and call.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public Context applicationContext;

    /**
     * Never throws here; Firebase throws once the app is deleted.
     */
    public void checkNotDeleted() {
    }
}
