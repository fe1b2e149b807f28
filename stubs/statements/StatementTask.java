// Stand-in for datatransport's store function that runs an update and then a count query.
package statements;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public class StatementTask {
    public final SQLiteEventStore store;
    public final String update;
    public final String query;
    public final int kind;

    public StatementTask(SQLiteEventStore store, String update, String query, int kind) {
        this.store = store;
        this.update = update;
        this.query = query;
        this.kind = kind;
    }
}
