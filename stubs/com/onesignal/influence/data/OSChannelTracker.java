// Stand-in for OneSignal's OSChannelTracker.
package com.onesignal.influence.data;

public class OSChannelTracker {
}
