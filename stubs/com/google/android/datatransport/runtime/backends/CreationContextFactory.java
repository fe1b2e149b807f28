// Stand-in for datatransport's CreationContextFactory.
package com.google.android.datatransport.runtime.backends;

public class CreationContextFactory {
}
