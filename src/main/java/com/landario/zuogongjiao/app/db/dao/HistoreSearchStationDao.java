/*
 * Records searched stations, with coordinates and city code, in HistoreSearchStation and returns
 * the latest as HistoreSearchStationBean lists. Each call opens the shared database, runs one
 * statement and closes the database in finally. Caught exceptions turn failures into empty or
 * partial results, a 0 count, or a write that did not happen.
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

public class HistoreSearchStationDao {
	Context context;
	DatabaseHelper databaseHelper;
	String TableName;

	public HistoreSearchStationDao(Context conetxt) {
		this.context = conetxt;
		this.databaseHelper = DatabaseHelper.getInstance(conetxt);
		TableName = DatabaseHelper.HISTORESEARCHSTATION;
	}

	/**
	 * stationId is UNIQUE, so adding a station that is already stored replaces its row with a new,
	 * higher id and moves it to the front of selectStationDesc.
	 */
	public void addStation(HistoreSearchStationBean stationBean) {
		SQLiteDatabase db = null;
		try {
			db = databaseHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("stationId", stationBean.getStationId());
			values.put("stationName", stationBean.getStationName());
			values.put("cityCode", stationBean.getCityCode());
			values.put("lat", stationBean.getLat());
			values.put("lng", stationBean.getLng());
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
			cursor = db.query(TableName, null, null, null, null, null,
					"id desc", "0," + limit);
			while (cursor.moveToNext()) {
				// The id column is not read; each bean gets only the five station fields.
				HistoreSearchStationBean stationBean = new HistoreSearchStationBean();
				stationBean.setStationId(cursor.getString(cursor
						.getColumnIndex("stationId")));
				stationBean.setStationName(cursor.getString(cursor
						.getColumnIndex("stationName")));
				stationBean.setCityCode(cursor.getString(cursor
						.getColumnIndex("cityCode")));
				stationBean.setLat(cursor.getString(cursor
						.getColumnIndex("lat")));
				stationBean.setLng(cursor.getString(cursor
						.getColumnIndex("lng")));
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
			// id is a long, so the clause is a bare number; deleting an absent id changes nothing.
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
			// The always-true clause "1" removes all station history rows.
			db.delete(TableName, "1", new String[] {});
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
			// Reads every row just to take the cursor's size as the count.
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
