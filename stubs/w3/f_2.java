// Stand-in for Play services' GoogleApiAvailabilityLight: c = availability; no Play services here (1 = SERVICE_MISSING).
package w3;

import android.content.Context;

public class f_2 {
    public int c(Context context, int minVersion) {
        return 1;
    }
}
