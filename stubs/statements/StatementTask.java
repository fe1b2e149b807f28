// Stand-in for datatransport's store function that runs an update and then a count query.
package statements;

import store.SqlEventStore;

public class StatementTask {
    public final SqlEventStore store;
    public final String update;
    public final String query;
    public final int kind;

    public StatementTask(SqlEventStore store, String update, String query, int kind) {
        this.store = store;
        this.update = update;
        this.query = query;
        this.kind = kind;
    }
}
