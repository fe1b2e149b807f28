// Stand-in for the OneSignal push SDK (v4): keeps the app id, context and tags on the device; no network.
package com.onesignal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class OneSignal {

    public static Context appContext;
    public static String appId;
    public static final Map<String, String> tags = new HashMap<>();

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void sendTag(String key, String value) {
        // Only stored in this map, whereas OneSignal also sends tags to its servers.
        tags.put(key, value);
    }
}
