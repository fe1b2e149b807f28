// Stand-in for OneSignal's OSInfluenceType (OneSignal is not served here): only what the merged classes use.
package influence;

public enum InfluenceType {
    DIRECT, INDIRECT, UNATTRIBUTED, DISABLED
}
