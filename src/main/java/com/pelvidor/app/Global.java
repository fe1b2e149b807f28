/*
 * Application subclass whose onCreate starts the OneSignal push SDK with this application context,
 * then sets its app ID, once per process start.
 */
package com.pelvidor.app;

import android.app.Application;
import android.content.Context;

import com.onesignal.OneSignal;

public class Global extends Application {

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Start Push Notification
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }
}
