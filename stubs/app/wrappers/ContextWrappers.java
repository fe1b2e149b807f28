// Stand-in for Play services' Wrappers/PackageManagerWrapper (not served here): only what the merged classes read.
package app.wrappers;

import android.content.Context;

public class ContextWrappers {
    public final Context context;

    public ContextWrappers(Context context) {
        this.context = context;
    }

    public static ContextWrappers of(Context context) {
        return new ContextWrappers(context);
    }
}
