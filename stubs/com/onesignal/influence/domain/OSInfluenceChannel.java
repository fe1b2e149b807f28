// Stand-in for OneSignal's OSInfluenceChannel.
package com.onesignal.influence.domain;

public enum OSInfluenceChannel {
    IAM, NOTIFICATION
}
