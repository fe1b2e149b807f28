package tasks;

import guard.GuardedWork;
import status.StatusCallback;

/**
 * A merged group of small tasks bound to one object; kind picks the task. Kind 2 is the event
 * store's clean-up run under the upload guard (TransactionalJobRunnable).
 */
public final class BoundTask implements GuardedWork, StatusCallback {
    public final int kind;
    public final Object owner;
    /** The same object as owner, under the name the future-chaining caller reads. */
    public final Object target;

    /**
     * target always holds the same reference as owner. Neither can change after construction.
     */
    public BoundTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.target = owner;
    }

    /**
     * The 0 is boxed to an Integer because execute returns Object. Every kind gets the same
     * result.
     */
    @Override
    public final Object execute() {
        // Kind 2: the event store keeps no old events, so nothing is removed.
        return 0;
    }

    /** 22: an unblock answered; the blocked list already dropped the row, so nothing is left to do. */
    @Override
    public final void onResult(boolean success) {
    }

    @Override
    public final void onTokenResult(Boolean success, String token) {
    }
}
