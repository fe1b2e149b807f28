// Stand-in for OneSignal's OSInfluenceDataRepository.
package x6;

public class e_2 {
    public e_2(com.onesignal.u3_2 storage) {
    }
}
