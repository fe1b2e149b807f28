// Stand-in for FirebaseApp (Firebase is not served here): only what the merged classes read and call.
package core;

import android.content.Context;

public class FirebaseAppHandle {
    public Context applicationContext;

    public void checkNotDeleted() {
    }
}
