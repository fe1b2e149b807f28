// Stand-in for OneSignal's timeout handler: b = pending keys, a.a() = restart its timer.
package com.onesignal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a1_2 {
    public final Map b = new ConcurrentHashMap();
    public final Timer a = new Timer();

    public static class Timer {
        public void a() {
        }
    }
}
