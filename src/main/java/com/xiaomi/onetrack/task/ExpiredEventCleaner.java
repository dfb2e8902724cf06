/*
 * Deletes stored events whose time falls before midnight seven days ago, then updates
 * DelayPolicy's empty flag from the store's event count. All database work runs while holding the
 * lock on the object that EventStore.getDbHelper returns, so it cannot interleave with other code
 * that locks that same object. It first queries with the cutoff selection and deletes with the
 * same selection and argument only when that query returns rows. The cursor is closed in finally
 * whether the work succeeds or throws.
 */
package com.xiaomi.onetrack.task;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.xiaomi.onetrack.policy.DelayPolicy;
import com.xiaomi.onetrack.util.Logger;

import java.util.Calendar;

import mimo_1011.codec.text.StringDecoder;

/**
 * 清理过期数据
 */
public class ExpiredEventCleaner implements Runnable {
    public final EventStore dbHelper;

    public ExpiredEventCleaner(EventStore store) {
        this.dbHelper = store;
    }

    @Override
    public void run() {
        // Without a helper there is no database to clean, so the task returns before taking any
        // lock.
        if (EventStore.getDbHelper(dbHelper) == null) {
            return;
        }
        synchronized (EventStore.getDbHelper(dbHelper)) {
            Cursor cursor = null;
            try {
                SQLiteDatabase writableDatabase = EventStore.getDbHelper(dbHelper).getWritableDatabase();
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(System.currentTimeMillis());
                // 设置为 7 天前
                instance.set(6, instance.get(6) - 7);
                // Fields 11, 12 and 13 are hour of day, minute and second, so for example 15:42:10
                // on the 10th becomes 00:00:00 on the 3rd.
                instance.set(11, 0);
                instance.set(12, 0);
                instance.set(13, 0);
                // The cutoff is the only selection argument and is passed as a decimal string of
                // epoch milliseconds.
                long timeInMillis = instance.getTimeInMillis();
                String selection = StringDecoder.decode(new byte[]{}, "");
                String[] selectionArgs = new String[]{
                        Long.toString(timeInMillis)
                };
                // This query only decides whether a delete is needed, through its row count; the
                // cursor is kept in the outer variable so finally can close it.
                cursor = writableDatabase.query(StringDecoder.decode(new byte[]{}, ""), new String[]{
                        StringDecoder.decode(new byte[]{}, "")
                }, selection, selectionArgs, null, null, StringDecoder.decode(new byte[]{
                        17,
                        13,
                        95,
                        6,
                        75,
                        71,
                        89,
                        8,
                        65,
                        24,
                        121,
                        102,
                        38
                }, ""));
                // 遍历过期的早于 7 天的事件
                if (cursor.getCount() != 0) {
                    // The delete reuses the same selection and arguments as the query, so it
                    // removes the rows that were counted, and its return value is the number of
                    // rows removed.
                    int delete = writableDatabase.delete(StringDecoder.decode(new byte[]{}, ""), selection, selectionArgs);
                    Logger.debug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{
                            28,
                            29,
                            72,
                            18,
                            6,
                            7,
                            84,
                            0,
                            69,
                            93,
                            92,
                            21,
                            89,
                            85,
                            17,
                            93,
                            14,
                            7,
                            76,
                            0,
                            17,
                            81,
                            76,
                            80,
                            91,
                            23,
                            1,
                            93,
                            23,
                            12,
                            76,
                            88
                    }, "") + delete);
                }
                // This count is taken even when nothing was deleted, and a count of zero marks
                // DelayPolicy as empty.
                long eventCount = EventStore.getInstance().getEventCount();
                DelayPolicy.setEmpty(eventCount == 0);
                Logger.debug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + eventCount);
            } catch (Exception e) {
                // Any failure is logged and swallowed, so the empty flag is left unchanged for
                // that run.
                Logger.error(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
