// Stand-in for OneSignal's OSInfluenceChannel (a = IAM, b = notification).
package d7;

public enum a_2 {
    a, b
}
