/*
 * Keeps the history of searched bus routes in HistoreSearchLine, one row per routeId, and returns
 * the latest ones as HistoreSearchLineBean objects. Like the other DAOs, it opens the shared
 * database for each call and closes it in finally. It also catches exceptions, so a failed read
 * gives an empty or partial list and a failed write leaves the table as it was. It keeps only the
 * helper, not the Context passed to the constructor.
 */
package com.landario.zuogongjiao.app.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.landario.zuogongjiao.app.bean.HistoreSearchLineBean;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class HistoreSearchLineDao {
	DatabaseHelper databaseHelper;
	String TableName;

	public HistoreSearchLineDao(Context conetxt) {
		this.databaseHelper = DatabaseHelper.getInstance(conetxt);
		TableName = DatabaseHelper.HISTORESEARCHLINE;
	}

	/**
	 * routeId is UNIQUE, so replace drops an earlier row for the same route and inserts it again
	 * with a higher id. That puts a repeated search at the top of selectLineDesc.
	 */
	public void addLine(HistoreSearchLineBean lineBean) {
		SQLiteDatabase db = null;
		try {
			db = databaseHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("routeId", lineBean.getRouteId());
			values.put("routeName", lineBean.getRouteName());
			values.put("direction", lineBean.getDirection());
			values.put("destination", lineBean.getDestination());
			values.put("routeType", lineBean.getRouteType());
			values.put("cityCode", lineBean.getCityCode());
			values.put("startstation", lineBean.getStartstation());
			values.put("endstation", lineBean.getEndstation());
			// All nine columns are written on each add, including those that upgrade steps 2, 3, 6
			// and 7 introduced; a null bean field is stored as NULL.
			values.put("reversal", lineBean.getReversal());
			db.replace(TableName, null, values);
		} catch (Exception e) {
			LogUtil.e("出错了" + e.getStackTrace());
		} finally {
			if (db != null)
				db.close();
		}
	}

	public List<HistoreSearchLineBean> selectLineDesc(int limit) {
		List<HistoreSearchLineBean> list = new ArrayList<HistoreSearchLineBean>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = databaseHelper.getReadableDatabase();
			cursor = db.query(TableName, null, null, null, null, null,
					"id desc", "0," + limit);
			while (cursor.moveToNext()) {
				// The id column is not copied into the bean; only the route fields are filled.
				HistoreSearchLineBean lineBean = new HistoreSearchLineBean();
				lineBean.setRouteId(cursor.getString(cursor
						.getColumnIndex("routeId")));
				lineBean.setRouteName(cursor.getString(cursor
						.getColumnIndex("routeName")));
				lineBean.setDirection(cursor.getString(cursor
						.getColumnIndex("direction")));
				lineBean.setDestination(cursor.getString(cursor
						.getColumnIndex("destination")));
				lineBean.setRouteType(cursor.getString(cursor
						.getColumnIndex("routeType")));
				lineBean.setCityCode(cursor.getString(cursor
						.getColumnIndex("cityCode")));
				lineBean.setStartstation(cursor.getString(cursor
						.getColumnIndex("startstation")));
				lineBean.setEndstation(cursor.getString(cursor
						.getColumnIndex("endstation")));
				lineBean.setReversal(cursor.getString(cursor
						.getColumnIndex("reversal")));
				list.add(lineBean);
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

	public void deleteLine(long id) {
		SQLiteDatabase db = null;
		try {
			db = databaseHelper.getWritableDatabase();
			// The numeric id is joined straight into the clause; no match means no change.
			db.delete(TableName, "id=" + id, null);
		} catch (Exception e) {
		} finally {
			if (db != null)
				db.close();
		}
	}

	public void deleteAllLine() {
		SQLiteDatabase db = null;
		try {
			db = databaseHelper.getWritableDatabase();
			// "1" matches every row, clearing the whole route history.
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
			// The total is the size of a cursor over all rows; it stays 0 if the query throws.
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
