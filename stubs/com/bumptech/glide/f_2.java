// Stand-in for the Play Install Referrer library's InstallReferrerCommons under its shrunk name.
package com.bumptech.glide;

import android.util.Log;

public final class f_2 {
    private static final String TAG = "InstallReferrerClient";

    public static void logVerbose(String message) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, message);
        }
    }

    public static void logWarn(String message) {
        Log.w(TAG, message);
    }
}
