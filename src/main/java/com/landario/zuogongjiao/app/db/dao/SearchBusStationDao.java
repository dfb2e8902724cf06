/*
 * Records station names searched in the HistoreBusStation table, reusing HistoreSearchStationBean
 * but filling only its stationName and cityCode. Each call opens the shared database, runs one
 * statement and closes the database in finally. Exceptions are caught, so failed reads return an
 * empty or partial list, getCount returns 0, and a failed add stores nothing.
 */
package com.landario.zuogongjiao.app.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.landario.zuogongjiao.app.bean.HistoreSearchStationBean;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchBusStationDao {
    Context context;
    DatabaseHelper databaseHelper;
    String TableName;

    public SearchBusStationDao(Context conetxt) {
        this.context = conetxt;
        this.databaseHelper = DatabaseHelper.getInstance(conetxt);
        TableName = DatabaseHelper.HISTOREBUSSTATION;
    }

    /**
     * The table's only UNIQUE column is stationName, so one name keeps a single row across cities.
     * Adding an existing name, even with a different cityCode, deletes the old row and inserts a
     * new one with a higher id.
     */
    public void addStation(HistoreSearchStationBean stationBean) {
        SQLiteDatabase db = null;
        try {
            db = databaseHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("stationName", stationBean.getStationName());
            values.put("cityCode", stationBean.getCityCode());
            db.replace(TableName, null, values);
        } catch (Exception e) {
            LogUtil.e("出错了" + e.getStackTrace());
        } finally {
            if (db != null)
                db.close();
        }
    }

    public List<HistoreSearchStationBean> selectStationDesc(int limit) {
        List<HistoreSearchStationBean> list = new ArrayList<HistoreSearchStationBean>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = databaseHelper.getReadableDatabase();
            // Newest first, at most limit rows: LIMIT 0,2 over ids 1 to 4 gives ids 4 and 3.
            cursor = db.query(TableName, null, null, null, null, null,
                    "id desc", "0," + limit);
            while (cursor.moveToNext()) {
                // Only stationName and cityCode are set; the bean's other fields are left as the
                // bean constructor sets them.
                HistoreSearchStationBean stationBean = new HistoreSearchStationBean();
                stationBean.setStationName(cursor.getString(cursor
                        .getColumnIndex("stationName")));
                stationBean.setCityCode(cursor.getString(cursor
                        .getColumnIndex("cityCode")));
                list.add(stationBean);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }
        return list;
    }

    public void deleteStation(long id) {
        SQLiteDatabase db = null;
        try {
            db = databaseHelper.getWritableDatabase();
            // The id goes straight into the clause as a number; no matching row means nothing is
            // deleted.
            db.delete(TableName, "id=" + id, null);
        } catch (Exception e) {
        } finally {
            if (db != null)
                db.close();
        }
    }

    public void deleteAllStation() {
        SQLiteDatabase db = null;
        try {
            db = databaseHelper.getWritableDatabase();
            // "1" is true for every row, so all stored bus-station searches are cleared.
            db.delete(TableName, "1", new String[]{});
        } catch (Exception e) {
        } finally {
            if (db != null)
                db.close();
        }
    }

    public long getCount() {
        SQLiteDatabase db = null;
        long count = 0;
        try {
            // The count comes from the size of a cursor over every row, not from COUNT(*).
            db = databaseHelper.getWritableDatabase();
            Cursor cursor = db.query(TableName, null, null, null, null, null,
                    null);
            if (cursor != null) {
                count = cursor.getCount();
                cursor.close();
            }
        } catch (Exception e) {
        } finally {
            if (db != null)
                db.close();
        }
        return count;
    }
}
