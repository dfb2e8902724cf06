/*
 * Runs as a task that deletes database rows matching a selection bound to a cutoff time, the start
 * of the day seven days back. It locks on the object returned by DatabaseHelper.getOpenHelper, so
 * other code synchronizing on that same object cannot use the database while the cleanup runs. A
 * query with the same selection and argument runs first, and the delete happens only when that
 * query returns rows. Any exception is logged instead of thrown, and the cursor is always closed.
 */
package com.xiaomi.onetrack.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.xiaomi.onetrack.util.Logger;

import java.util.Calendar;

import mimo_1011.text.cipher.StringCipher;

public class ExpiredRecordCleaner implements Runnable {
    public final DatabaseHelper databaseHelper;

    public ExpiredRecordCleaner(DatabaseHelper helper) {
        this.databaseHelper = helper;
    }

    @Override // java.lang.Runnable
    public void run() {
        // With no open helper there is nothing to lock on or clean, so the task ends without doing
        // anything.
        if (DatabaseHelper.getOpenHelper(this.databaseHelper) == null) {
            return;
        }
        synchronized (DatabaseHelper.getOpenHelper(this.databaseHelper)) {
            Cursor cursor = null;
            try {
                SQLiteDatabase writableDatabase = DatabaseHelper.getOpenHelper(this.databaseHelper).getWritableDatabase();
                // Start of the day seven days ago
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(System.currentTimeMillis());
                // Fields 6, 11, 12 and 13 are day of year, hour of day, minute and second; for
                // example, a run at 15:30:20 on day 10 gives day 3 at 00:00:00. A lenient Calendar
                // carries a day of year below 1 back into the previous year.
                instance.set(6, instance.get(6) - 7);
                instance.set(11, 0);
                instance.set(12, 0);
                instance.set(13, 0);
                long timeInMillis = instance.getTimeInMillis();
                String selection = StringCipher.decode(new byte[0], "");
                // The same argument array is reused by the query and the delete, so both see the
                // identical cutoff.
                String[] selectionArgs = {Long.toString(timeInMillis)};
                String table = StringCipher.decode(new byte[0], "");
                cursor = writableDatabase.query(table, new String[]{StringCipher.decode(new byte[0], "")}, selection, selectionArgs, null, null, StringCipher.decode(new byte[]{16, 91, 8, 3, 67, 16, 89, 8, 65, 24, 121, 102, 39}, ""));
                // An empty result skips the delete and its log, so nothing is written when no rows
                // match.
                if (cursor.getCount() != 0) {
                    int deleted = writableDatabase.delete(StringCipher.decode(new byte[0], ""), selection, selectionArgs);
                    String tag = StringCipher.decode(new byte[0], "");
                    Logger.debug(tag, new StringBuilder().append(StringCipher.decode(new byte[]{28, 19, 79, 19, 7, 3, 84, 0, 69, 93, 92, 21, 89, 91, 22, 92, 15, 3, 76, 0, 17, 89, 92, 21, 91, 86, 11, 90, 23, 9, 74, 69, 82, 87, 77, 91, 66, 4}, "")).append(deleted).toString());
                }
                // This check runs whether or not rows were deleted, so the count reported is the
                // helper's total after any deletion.
                if (Logger.debugEnabled) {
                    String tag = StringCipher.decode(new byte[0], "");
                    Logger.debug(tag, new StringBuilder().append(StringCipher.decode(new byte[]{88, 0, 66, 80, 64, 23, 92, 0, 93, 93, 76, 80, 25, 9, 84, 70, 93, 91, 93, 17, 84, 24, 89, 81, 25, 11, 89, 91, 91, 67, 87, 23, 17, 74, 93, 86, 86, 20, 82, 21, 64, 82, 85, 4, 88, 86, 75, 8}, "")).append(this.databaseHelper.getRecordCount()).toString());
                }
            } catch (Exception e) {
                String tag = StringCipher.decode(new byte[0], "");
                Logger.error(tag, StringCipher.decode(new byte[0], "") + e);
            } finally {
                // Closing in finally releases the cursor on both the normal and the exception
                // path.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
