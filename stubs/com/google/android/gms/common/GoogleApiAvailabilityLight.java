// Stand-in for Play services' GoogleApiAvailabilityLight: no Play services here (1 = SERVICE_MISSING).
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailabilityLight {
    public int isGooglePlayServicesAvailable(Context context, int minVersion) {
        // Fixed result; the real class checks the device.
        return 1;
    }
}
