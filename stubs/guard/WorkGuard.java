// Stand-in for datatransport's SynchronizationGuard: runGuarded = run the work under the store's lock.
package guard;

public interface WorkGuard {
    Object runGuarded(GuardedWork work);
}
