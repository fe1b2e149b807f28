// Stand-in for Play services' GoogleApiAvailabilityLight: no Play services here (1 = SERVICE_MISSING).
package w3;

import android.content.Context;

public class f_2 {
    public int isGooglePlayServicesAvailable(Context context, int minVersion) {
        return 1;
    }
}
