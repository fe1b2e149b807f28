/*
 * Stores the rate-us counter that PRateUs.init reads and advances. It uses a private
 * SharedPreferences file under a fixed name and key.
 */
package com.pelvidor.app.plugin;

import android.content.Context;
import android.content.SharedPreferences;

public class PSettings {
    private static final String USER_PREFERENCES = "myhelper_settings";
    private static final String RATE_US_COUNTER = "rate_us";

    public static int getRateUsCounter(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);

        // Returns 0 when no counter has been saved yet.
        return sharedPreferences.getInt(RATE_US_COUNTER, 0);
    }

    public static void setRateUsCounter(Context context, int counter) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // later read in this process sees the new value.
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putInt(RATE_US_COUNTER, counter).apply();
    }
}
