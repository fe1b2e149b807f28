// Stand-in for the Play Install Referrer library's InstallReferrerCommons.
package com.android.installreferrer.commons;

import android.util.Log;

public final class InstallReferrerCommons {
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
