// Stand-in for a OneSignal internal (preferences/logger/time holder passed to its trackers).
package com.onesignal;

public class u3_2 {
}
