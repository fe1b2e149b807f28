// Stand-in for the fragment host (FragmentHostCallback) under its shrunk name.
package androidx.fragment.app;

import android.content.Context;

/** A fragment's host (FragmentHostCallback) under its shrunk name: q = the host's context. */
public class u_2 {

    public final Context q;

    public u_2(Context context) {
        q = context;
    }
}
