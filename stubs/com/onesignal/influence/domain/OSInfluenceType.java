// Stand-in for OneSignal's OSInfluenceType (OneSignal is not served here): only what the merged classes use.
package com.onesignal.influence.domain;

public enum OSInfluenceType {
    DIRECT, INDIRECT, UNATTRIBUTED, DISABLED
}
