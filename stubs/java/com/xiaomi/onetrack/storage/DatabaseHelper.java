// Stand-in for Xiaomi OneTrack (analytics): the record database. The tracker is never started here, so no database is opened
// and no record is stored.
package com.xiaomi.onetrack.storage;

import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper {
    private SQLiteOpenHelper openHelper;

    public static SQLiteOpenHelper getOpenHelper(DatabaseHelper helper) {
        return helper.openHelper;
    }

    public long getRecordCount() {
        return 0;
    }
}
