/*
 * Stores saved routes in one SQLite table reached through the DatabaseHelper instance.
 * addCollection writes a row, selectCollection reads every row back into CollectionLineBean
 * objects, deleteCity removes rows that match five fields, deleteAllCity empties the table and
 * getCount returns the row count. Each method opens its own database handle and closes it in
 * finally, so no call depends on another having run first. Failures are caught: addCollection logs
 * them, and the other methods swallow them, leaving empty, partial or zero results.
 */
package com.landario.zuogongjiao.app.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.landario.zuogongjiao.app.bean.collection.CollectionLineBean;
import com.landario.zuogongjiao.app.db.DatabaseHelper;
import com.landario.zuogongjiao.app.common.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏路线数据表
 */

public class CollectionLineDao {

    /**
     * Shared result buffer for selectCollection. That method replaces it with a new list on each
     * call, so results from earlier calls are not added to it.
     */
    List<CollectionLineBean> list = new ArrayList<>();

    String TableName;
    Context context;
    DatabaseHelper databaseHelper;
    /**
     * Instance-level handles used only by selectCollection. The other methods declare local db and
     * cursor variables that shadow these fields.
     */
    SQLiteDatabase db = null;
    Cursor cursor = null;

    public CollectionLineDao(Context conetxt) {
        this.context = context;
        // The helper is obtained from the constructor argument; all later database access goes
        // through it.
        this.databaseHelper = DatabaseHelper.getInstance(conetxt);
        TableName = "ColletionLine";
    }

    /**
     * @Parms 添加一条用户收藏的路线数据
     */
    public void addCollection(CollectionLineBean collectionLineBean) {
        SQLiteDatabase db = null;
        try {
            db = databaseHelper.getWritableDatabase();
            ContentValues values = new ContentValues();

            // Only seven columns are written. Any other column read by selectCollection keeps
            // whatever the table gives it when the row is inserted.
            values.put("routeId", collectionLineBean.getRouteId());
            values.put("routeName", collectionLineBean.getRouteName());
            values.put("startStation", collectionLineBean.getStartStation());
            values.put("endStation", collectionLineBean.getEndStation());
            values.put("direction", collectionLineBean.getDirection());
            values.put("selectedStationID", collectionLineBean.getSelectedStationID());
            values.put("tag", collectionLineBean.getTag());


            // replace inserts the row, or, when it conflicts with a unique or primary-key
            // constraint, deletes the old row and inserts this one, so saving the same route twice
            // does not raise an error.
            db.replace(TableName, null, values);
        } catch (Exception e) {
            // The exception is logged and not rethrown, so callers cannot tell whether the row was
            // saved.
            LogUtil.e("出错了" + e.getStackTrace());
        } finally {
            if (db != null)
                db.close();
        }
    }

    /**
     * @Parms 查询数据库中的收藏路线
     */

    public List<CollectionLineBean> selectCollection() {
        list = new ArrayList<>();
        try {
            db = databaseHelper.getReadableDatabase();
            // Sorts by the id column in descending order, so the row with the highest id comes
            // first.
            String orderBy = "id desc";
            cursor = db.query(TableName, null, null, null, null, null, orderBy, null);
            while (cursor.moveToNext()) {
                CollectionLineBean collectionLineBean = new CollectionLineBean();
                // getColumnIndex returns -1 for a column the table lacks. The getter then throws,
                // the catch below ends the loop, and the method returns only the rows already
                // read.
                collectionLineBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
                collectionLineBean.setBusType(cursor.getString(cursor.getColumnIndex("busType")));
                collectionLineBean.setCityCode(cursor.getString(cursor.getColumnIndex("cityCode")));
                collectionLineBean.setCollectionStatus(cursor.getString(cursor.getColumnIndex("collectionStatus")));
                collectionLineBean.setDirection(cursor.getString(cursor.getColumnIndex("direction")));
                collectionLineBean.setDistance(cursor.getString(cursor.getColumnIndex("distance")));
                collectionLineBean.setEndStation(cursor.getString(cursor.getColumnIndex("endStation")));
                collectionLineBean.setEndTime(cursor.getString(cursor.getColumnIndex("endTime")));
                collectionLineBean.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                collectionLineBean.setLicensePlate(cursor.getString(cursor.getColumnIndex("licensePlate")));
                collectionLineBean.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                collectionLineBean.setPrice(cursor.getString(cursor.getColumnIndex("price")));
                collectionLineBean.setRouteDistance(cursor.getString(cursor.getColumnIndex("routeDistance")));
                collectionLineBean.setReversal(cursor.getString(cursor.getColumnIndex("reversal")));
                collectionLineBean.setRouteId(cursor.getString(cursor.getColumnIndex("routeId")));
                collectionLineBean.setRouteName(cursor.getString(cursor.getColumnIndex("routeName")));
                collectionLineBean.setRouteNo(cursor.getString(cursor.getColumnIndex("routeNo")));
                collectionLineBean.setRouteType(cursor.getString(cursor.getColumnIndex("routeType")));
                collectionLineBean.setSelectedStationID(cursor.getString(cursor.getColumnIndex("selectedStationID")));
                collectionLineBean.setShortName(cursor.getString(cursor.getColumnIndex("shortName")));
                collectionLineBean.setStartStation(cursor.getString(cursor.getColumnIndex("startStation")));
                collectionLineBean.setStartTime(cursor.getString(cursor.getColumnIndex("startTime")));
                collectionLineBean.setStationNumber(cursor.getString(cursor.getColumnIndex("stationNumber")));
                collectionLineBean.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                collectionLineBean.setTag(cursor.getString(cursor.getColumnIndex("tag")));
                collectionLineBean.setTime(cursor.getString(cursor.getColumnIndex("time")));
                collectionLineBean.setType(cursor.getString(cursor.getColumnIndex("type")));
                collectionLineBean.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
                collectionLineBean.setVehicleId(cursor.getString(cursor.getColumnIndex("vehicleId")));

                list.add(collectionLineBean);
            }
        } catch (Exception ex) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }

        }
        return list;
    }

    /**
     * @Parms 删除指定的收藏路线
     */
    public void deleteCity(CollectionLineBean collectionLineBean) {
        SQLiteDatabase db = null;
        try {
            db = databaseHelper.getWritableDatabase();
            // SQLite column names ignore case, so routeID matches the routeId column written by
            // addCollection. A row is deleted only if all five values match it.
            String whereClause = "cityCode=? and routeID=? and selectedStationID=? and tag=? and direction=?";
            String whereArgs[] = {collectionLineBean.getCityCode(), collectionLineBean.getRouteId(),
                    collectionLineBean.getSelectedStationID(), collectionLineBean.getTag(), collectionLineBean.getDirection()};
            db.delete(TableName, whereClause, whereArgs);
        } catch (Exception ex) {

        } finally {
            if (db != null) {
                db.close();
            }

        }
    }

    /**
     * @Parms 清空收藏的路线
     */
    public void deleteAllCity() {
        SQLiteDatabase db = null;
        try {
            db = databaseHelper.getWritableDatabase();
            // The where clause "1" is true for every row, so all rows are deleted. The args array
            // is empty because the clause has no placeholders.
            db.delete(TableName, "1", new String[]{});

        } catch (Exception ex) {

        } finally {
            if (db != null) {
                db.close();
            }

        }

    }

    /**
     * 查询收藏路线的个数
     */
    public long getCount() {
        long num = 0;
        SQLiteDatabase db = null;
        try {
            db = databaseHelper.getWritableDatabase();
            // Every row is loaded just to count it. On any exception num stays 0, so 0 can also
            // mean a failed query.
            Cursor cursor = db.query(TableName, null, null, null, null, null, null);
            if (cursor != null) {
                num = cursor.getCount();
                cursor.close();
            }
        } catch (Exception ex) {

        } finally {
            if (db != null) {
                db.close();
            }

        }
        return num;
    }
}
