// Stand-in for datatransport's per-context store queries (0 = has pending events, 1 = load them).
package store;

import delivery.DeliveryContext;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public class ContextQuery {
    public final SQLiteEventStore store;
    public final DeliveryContext context;
    public final int kind;

    public ContextQuery(SQLiteEventStore store, DeliveryContext context, int kind) {
        this.store = store;
        this.context = context;
        this.kind = kind;
    }
}
