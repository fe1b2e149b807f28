package listeners;

import java.util.List;

import app.callback.ChangeListener;

/**
 * One class serves several request results that only carry a success flag; kind picks the branch.
 */
public final class ChangeCallback implements change.ChangeCallback, ChangeListener, d2.q_2, d2.k_2 {
    public final int kind;

    /**
     * kind is fixed here, and one instance answers every interface, so it has to match the request
     * it is passed to.
     */
    public ChangeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(boolean success) {
        // Every listed kind, and any unlisted one, returns without effect, whatever the flag says.
        switch (kind) {
            // 12 comment posted, 15 view recorded, 16 unlike sent, 17 like sent, 18 comment
            // deleted: the screen is updated before the request goes out, so nothing is left to do.
            case 12:
            case 15:
            case 16:
            case 17:
            case 18:
            // 19 request accepted, 20 request deleted, 21 request declined: the request row is
            // updated before the request goes out.
            case 19:
            case 20:
            case 21:
                return;
        }
    }

    /**
     * Kind 5: the event store could not take the database lock in time (TransactionalJobRunnable).
     */
    public final void fail(Throwable cause) {
        // Always throws. The cause is passed on unchanged, so the caller sees why the lock wait
        // failed.
        throw new com.google.android.datatransport.runtime.synchronization.SynchronizationException("Timed out while trying to acquire the lock.", cause);
    }

    /**
     * 13: purchases updated on the main screen's billing client. No purchase flow starts there, and
     * purchases are read on resume, so nothing is left to do.
     */
    @Override
    public final void d(d2.i_2 result, List purchases) {
    }

    /** 14: a restored coin purchase was consumed; the coins were already credited. */
    @Override
    public final void c(d2.i_2 result) {
    }
}
