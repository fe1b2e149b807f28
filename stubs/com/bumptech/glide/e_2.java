// Stand-in for a Glide/Dagger precondition helper under its shrunk name (Glide is not served here): only what the merged classes call.
package com.bumptech.glide;

public class e_2 {
    public static void g(Object value) {
    }

    // A font request callback's onFontRetrieved (TaskRunnable type 1).
    public void onFontRetrieved(android.graphics.Typeface typeface) {
    }
}
