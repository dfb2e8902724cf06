/*
 * Stores chosen cities with their coordinates in the selectCity table and reads them back as
 * CityNameBean lists. Each method opens the shared helper's database, runs one statement and
 * closes the database in finally, so no connection is held between calls. Exceptions are caught
 * inside each method. A failed read returns whatever rows were gathered, possibly an empty list,
 * getCount returns 0, and a failed write just ends early.
 */
package com.landario.zuogongjiao.app.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.landario.zuogongjiao.app.bean.CityNameBean;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class CityNameDao {
	Context context;
	DatabaseHelper databaseHelper;
	String TableName;

	public CityNameDao(Context conetxt) {
		this.context = conetxt;
		this.databaseHelper = DatabaseHelper.getInstance(conetxt);
		TableName = DatabaseHelper.TBL_NAME_Collection_test;
	}

	/**
	 * Since name is UNIQUE, replace deletes any row with the same name and inserts a new one with
	 * a fresh AUTOINCREMENT id. Choosing a city again therefore moves it to the front of
	 * selectCitiesDesc.
	 */
	public void addCity(CityNameBean cityNameBean) {
		SQLiteDatabase db = null;
		try {
			db = databaseHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("name", cityNameBean.getName());
			values.put("lat", cityNameBean.getLat());
			values.put("lng", cityNameBean.getLng());
			db.replace(TableName, null, values);
		} catch (Exception e) {
			LogUtil.e("出错了" + e.getStackTrace());
		} finally {
			if (db != null)
				db.close();
		}
	}

	public List<CityNameBean> selectCities() {
		List<CityNameBean> list = new ArrayList<>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = databaseHelper.getReadableDatabase();
			// There is no ORDER BY, so the order of rows is whatever SQLite returns.
			cursor = db.query(TableName, null, null, null, null, null, null);
			while (cursor.moveToNext()) {
				CityNameBean cityNameBean = new CityNameBean();
				cityNameBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
				cityNameBean.setName(cursor.getString(cursor
						.getColumnIndex("name")));
				cityNameBean.setLat(cursor.getString(cursor
						.getColumnIndex("lat")));
				cityNameBean.setLng(cursor.getString(cursor
						.getColumnIndex("lng")));
				list.add(cityNameBean);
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

	public List<CityNameBean> selectCitiesDesc(int limit) {
		List<CityNameBean> list = new ArrayList<>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = databaseHelper.getReadableDatabase();
			// "0," + limit becomes LIMIT 0,n: skip none, take at most n, newest id first. With ids
			// 1 to 5 and a limit of 3, the list holds ids 5, 4 and 3. A limit of 0 yields an empty
			// list.
			cursor = db.query(TableName, null, null, null, null, null,
					"id desc", "0," + limit);
			while (cursor.moveToNext()) {
				CityNameBean cityNameBean = new CityNameBean();
				cityNameBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
				cityNameBean.setName(cursor.getString(cursor
						.getColumnIndex("name")));
				cityNameBean.setLat(cursor.getString(cursor
						.getColumnIndex("lat")));
				cityNameBean.setLng(cursor.getString(cursor
						.getColumnIndex("lng")));
				list.add(cityNameBean);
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

	public void deleteCity(long id) {
		SQLiteDatabase db = null;
		try {
			db = databaseHelper.getWritableDatabase();
			// Because id is a long, the clause is always a plain number such as id=7; an id that
			// matches no row deletes nothing.
			db.delete(TableName, "id=" + id, null);
		} catch (Exception e) {
		} finally {
			if (db != null)
				db.close();
		}
	}

	public void deleteAllCity() {
		SQLiteDatabase db = null;
		try {
			db = databaseHelper.getWritableDatabase();
			// The where clause "1" is true for every row, so the table is emptied but kept.
			// AUTOINCREMENT does not reuse old ids afterwards.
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
			// Counts by loading every row into a cursor and taking its size.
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
