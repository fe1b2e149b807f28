// Stand-in for datatransport's per-context store queries (0 = has pending events, 1 = load them).
package store;

import delivery.DeliveryContext;

public class ContextQuery {
    public final SqlEventStore store;
    public final DeliveryContext context;
    public final int kind;

    public ContextQuery(SqlEventStore store, DeliveryContext context, int kind) {
        this.store = store;
        this.context = context;
        this.kind = kind;
    }
}
