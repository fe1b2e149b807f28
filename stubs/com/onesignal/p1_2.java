// Stand-in for OneSignal's in-app message.
package com.onesignal;

public class p1_2 {
}
