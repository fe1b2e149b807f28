/*
 * Runs one upload attempt for a delivery context. It first runs a task bound to the event store
 * inside the guard's critical section, then checks for a connected network. When offline it
 * reschedules the context with the next attempt number inside a database transaction instead of
 * uploading. When online it hands the context and attempt to the uploader. A
 * SynchronizationException also leads to a reschedule, and the completion runnable runs last on
 * every path.
 */
package app.transport.runtime;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import delivery.DeliveryContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import listeners.ChangeCallback;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import tasks.BoundTask;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Objects;

public final class TransactionalJobRunnable implements Runnable {
    public final EventUploader uploader;
    public final DeliveryContext event;
    public final Runnable completion;
    public final int attempt;

    public TransactionalJobRunnable(EventUploader uploader, DeliveryContext context, int attempt, Runnable runnable) {
        this.uploader = uploader;
        this.event = context;
        this.attempt = attempt;
        this.completion = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DeliveryContext context = this.event;
        int attempt = this.attempt;
        Runnable runnable = this.completion;
        EventUploader uploader = this.uploader;
        WorkScheduler scheduler = uploader.scheduler;
        SynchronizationGuard guard = uploader.guard;
        try {
            EventStore eventStore = uploader.eventStore;
            Objects.requireNonNull(eventStore);
            // A missing event store fails here with NullPointerException before the critical
            // section starts; the finally block still runs the completion.
            BoundTask storeTask = new BoundTask(2, eventStore);
            ((SQLiteEventStore) guard).runCriticalSection(storeTask);
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            // A null network info counts as offline.
            boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            if (!connected) {
                SQLiteEventStore store = (SQLiteEventStore) guard;
                SQLiteDatabase database = store.getDatabase();
                ChangeCallback lockFailure = new ChangeCallback(5);
                Clock clock = (Clock) store.clock;
                long start = clock.getTime();
                // Retries while the database is locked, until the configured timeout has passed.
                while (true) {
                    try {
                        database.beginTransaction();
                    } catch (SQLiteDatabaseLockedException e) {
                        if (clock.getTime() < store.config.lockTimeoutMs + start) {
                            // Each failed begin waits 50 ms, so a lock timeout of 1000 ms allows
                            // about 20 tries.
                            SystemClock.sleep(50L);
                            continue;
                        }
                        // Once the timeout has passed, the lock exception is handed to the
                        // ChangeCallback's fail method.
                        lockFailure.fail(e);
                    }
                    int nextAttempt = attempt + 1;
                    // The reschedule commits only if schedule returns; if it throws,
                    // endTransaction in the finally block rolls the transaction back.
                    try {
                        ((DefaultUploadScheduler) scheduler).schedule(context, nextAttempt, false);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return;
                }
            }
            uploader.upload(context, attempt);
        } catch (SynchronizationException e) {
            ((DefaultUploadScheduler) scheduler).schedule(context, attempt + 1, false);
        } finally {
            // Runs on every path: offline rescheduling, upload, and exceptions not caught above.
            runnable.run();
        }
    }
}
