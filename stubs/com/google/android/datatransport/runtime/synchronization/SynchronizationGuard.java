// Stand-in for datatransport's SynchronizationGuard: runCriticalSection = run the work under the store's lock.
package com.google.android.datatransport.runtime.synchronization;

import guard.GuardedWork;

public interface SynchronizationGuard {
    Object runCriticalSection(GuardedWork work);
}
