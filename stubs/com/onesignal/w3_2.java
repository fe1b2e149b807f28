// Stand-in for OneSignal's shrunk main class (w3_2): N = sendTag, passed on to the OneSignal stand-in.
package com.onesignal;

public final class w3_2 {

    public static void N(String key, String value) {
        OneSignal.sendTag(key, value);
    }
}
