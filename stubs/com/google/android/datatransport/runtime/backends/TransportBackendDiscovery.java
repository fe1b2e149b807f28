// Stand-in for datatransport's TransportBackendDiscovery service (only its class is named).
package com.google.android.datatransport.runtime.backends;

public class TransportBackendDiscovery {
}
