// Stand-in for datatransport's Dagger Factory (a Provider): get = provide.
package com.google.android.datatransport.runtime.dagger.internal;

public interface Factory {
    Object get();
}
