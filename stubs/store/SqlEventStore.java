// Stand-in for datatransport's SQLiteEventStore: the members the uploader internals reach.
package store;

import android.database.sqlite.SQLiteDatabase;

import guard.GuardedWork;
import guard.WorkGuard;
import timing.TimeSource;

public class SqlEventStore implements EventStore, WorkGuard {
    public SQLiteDatabase database;
    public TimeSource clock;
    public final Config config = new Config();

    public static class Config {
        public long lockTimeoutMs;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Runs a store function (ContextQuery, StatementTask, ...) in a transaction; this stand-in keeps no events. */
    public Object inTransaction(Object function) {
        return null;
    }

    @Override
    public Object runGuarded(GuardedWork work) {
        return work.execute();
    }

    /** "(id1,id2,...)" for an SQL IN clause. */
    public static String toIdList(Iterable events) {
        StringBuilder sb = new StringBuilder("(");
        for (Object event : events) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(event);
        }
        return sb.append(')').toString();
    }
}
