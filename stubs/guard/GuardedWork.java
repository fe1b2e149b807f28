// Stand-in for datatransport's SynchronizationGuard.CriticalSection: execute = the guarded work.
package guard;

public interface GuardedWork {
    Object execute();
}
