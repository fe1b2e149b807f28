// Stand-in for OneSignal's timeout handler: its pending keys and the timer it restarts.
package com.onesignal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a1_2 {
    public final Map pendingKeys = new ConcurrentHashMap();
    public final Timer timer = new Timer();

    public static class Timer {
        public void restart() {
        }
    }
}
