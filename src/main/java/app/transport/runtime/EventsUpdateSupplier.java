/*
 * GuardedWork that records a finished upload round in the uploader's SQLite event store. It first
 * bumps num_attempts on every event in the given batch. It then sets the next call time for the
 * callback context to the clock's current time plus the given delay. The two steps run as separate
 * store transactions, and execute always returns null.
 */
package app.transport.runtime;

import delivery.DeliveryContext;
import guard.GuardedWork;
import statements.StatementTask;
import store.NextCallTimeUpdate;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Objects;

public final class EventsUpdateSupplier implements GuardedWork {
    public final EventUploader owner;

    public EventsUpdateSupplier(EventUploader uploader, Iterable events, DeliveryContext callback, long delay) {
        this.owner = uploader;
        this.events = events;
        this.callback = callback;
        this.delay = delay;
    }

    @Override // guard.GuardedWork
    public final Object execute() {
        EventUploader uploader = this.owner;
        SQLiteEventStore store = (SQLiteEventStore) uploader.eventStore;
        Objects.requireNonNull(store);
        // An empty batch skips the update, so no statement with an empty id list is ever built.
        if (this.events.iterator().hasNext()) {
            String query = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + SQLiteEventStore.toIdList(this.events);
            store.inTransaction(new StatementTask(store, query, "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", 2));
        }
        // For example, a clock reading of 1000 and a delay of 30000 store 31000.
        long nextCallTime = ((Clock) uploader.clock).getTime() + this.delay;
        store.inTransaction(new NextCallTimeUpdate(nextCallTime, this.callback));
        return null;
    }

    public final Iterable events;
    public final DeliveryContext callback;
    public final long delay;
}
