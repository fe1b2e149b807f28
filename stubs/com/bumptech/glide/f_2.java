// Stand-in for the Play Install Referrer library's InstallReferrerCommons: u = logVerbose, v = logWarn.
package com.bumptech.glide;

import android.util.Log;

public final class f_2 {
    private static final String TAG = "InstallReferrerClient";

    public static void u(String message) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, message);
        }
    }

    public static void v(String message) {
        Log.w(TAG, message);
    }
}
