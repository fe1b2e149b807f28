// Stand-in for datatransport's SQLiteEventStore: the members the uploader internals reach.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

import guard.GuardedWork;

public class SQLiteEventStore implements EventStore, SynchronizationGuard {
    public SQLiteDatabase database;
    public Clock clock;
    public final Config config = new Config();

    public static class Config {
        public long lockTimeoutMs;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Runs a store function (ContextQuery, StatementTask, ...) in a transaction; this stand-in keeps no events. */
    public Object inTransaction(Object function) {
        // The function is never run and null returned, unlike the real store.
        return null;
    }

    @Override
    public Object runCriticalSection(GuardedWork work) {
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
