// Stand-in for Xiaomi OneTrack (analytics): the event store. The tracker is never started here, so no database is opened and
// no event is stored.
package com.xiaomi.onetrack.task;

import android.database.sqlite.SQLiteOpenHelper;

public class EventStore {
    private static final EventStore INSTANCE = new EventStore();
    private SQLiteOpenHelper dbHelper;

    public static EventStore getInstance() {
        return INSTANCE;
    }

    public static SQLiteOpenHelper getDbHelper(EventStore store) {
        return store.dbHelper;
    }

    public long getEventCount() {
        return 0;
    }
}
