// Stand-in for datatransport's CctBackendFactory (no backend is created here).
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
