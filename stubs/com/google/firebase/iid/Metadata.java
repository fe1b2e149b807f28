// Stand-in for Firebase IID's Metadata (Firebase is not served here): only the constructor the merged classes call.
package com.google.firebase.iid;

import android.content.Context;

public class Metadata {
    public final Context context;

    public Metadata(Context context) {
        this.context = context;
    }
}
