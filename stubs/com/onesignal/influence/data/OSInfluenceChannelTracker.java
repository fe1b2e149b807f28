// Stand-in for OneSignal's IAM and notification channel trackers (OSInAppMessageTracker, OSNotificationTracker) in one class: which chosen by the last argument.
package com.onesignal.influence.data;

public class OSInfluenceChannelTracker extends OSChannelTracker {
    public final int channel;

    public OSInfluenceChannelTracker(OSInfluenceDataRepository repository, com.onesignal.u3_2 logger, com.onesignal.u3_2 clock, int channel) {
        this.channel = channel;
    }
}
