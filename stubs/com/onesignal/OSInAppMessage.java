// Stand-in for OneSignal's in-app message.
package com.onesignal;

public class OSInAppMessage {
}
