// Stand-in for OneSignal's OSChannelTracker.
package e7;

public class a_2 {
}
