// Stand-in for datatransport's Clock: getTime = the current time in milliseconds.
package com.google.android.datatransport.runtime.time;

public interface Clock {
    long getTime();
}
