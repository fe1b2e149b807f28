// Stand-in for OneSignal's IAM/notification channel trackers (which chosen by the last argument).
package e7;

public class b_2 extends a_2 {
    public final int channel;

    public b_2(x6.e_2 repository, com.onesignal.u3_2 logger, com.onesignal.u3_2 clock, int channel) {
        this.channel = channel;
    }
}
