/*
 * GuardedWork that runs one of two ContextQuery variants against the uploader's SQLite event
 * store, inside a store transaction, for the delivery context given at construction. Kind 0 runs
 * variant 0 and returns its Boolean result; any other kind runs variant 1 and returns its Iterable
 * result.
 */
package app.transport.runtime;

import delivery.DeliveryContext;
import guard.GuardedWork;
import store.ContextQuery;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.Objects;

public final class DatabaseQuerySupplier implements GuardedWork {
    public final int kind;
    public final EventUploader owner;
    public final DeliveryContext event;

    public DatabaseQuerySupplier(EventUploader uploader, DeliveryContext context, int kind) {
        this.kind = kind;
        this.owner = uploader;
        this.event = context;
    }

    @Override // guard.GuardedWork
    public final Object execute() {
        DeliveryContext context = this.event;
        EventUploader uploader = this.owner;
        switch (this.kind) {
            case 0:
                SQLiteEventStore store = (SQLiteEventStore) uploader.eventStore;
                // The event store must be set before execute runs; a null store fails here with
                // NullPointerException before any query object is built.
                Objects.requireNonNull(store);
                return ((Boolean) store.inTransaction(new ContextQuery(store, context, 0))).booleanValue();
            default:
                SQLiteEventStore store2 = (SQLiteEventStore) uploader.eventStore;
                Objects.requireNonNull(store2);
                return (Iterable) store2.inTransaction(new ContextQuery(store2, context, 1));
        }
    }
}
