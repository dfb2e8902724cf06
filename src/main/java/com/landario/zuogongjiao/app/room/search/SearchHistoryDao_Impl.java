/*
 * Runs the SQL for SearchHistoryDao against the search_history table. save binds all sixteen
 * columns of each bean inside one transaction, and delHistoryForCityCode reuses a shared prepared
 * delete. All four read methods go through query, which binds one string argument and turns every
 * result row into a SearchHistoryBean; queryOne keeps only the first of them. The type field is
 * stored as an integer through HistoryTypeConverter in both directions.
 */
package com.landario.zuogongjiao.app.room.search;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.landario.zuogongjiao.app.content.HistoryTypeConverter;
import com.landario.zuogongjiao.app.ui.search.model.SearchHistoryBean;
import java.lang.Class;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Written by hand in the form Room's compiler generates (no annotation processor runs in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistoryBean> __insertionAdapterOfSearchHistoryBean;

  // Used in both directions: fromHistoryType when column 8 is bound, and toHistoryType when type
  // is read back.
  private final HistoryTypeConverter __historyTypeConverter = new HistoryTypeConverter();

  // Holds the compiled delete statement so that repeated calls can reuse it through acquire and
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDelHistoryForCityCode;

  public SearchHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryBean = new EntityInsertionAdapter<SearchHistoryBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) gives a bean with id 0 a fresh AUTOINCREMENT id. The table has no unique
        // constraint other than id, so OR REPLACE only replaces a row with the same id. Saving a
        // new bean with id 0 for a route that is already stored therefore adds a second row rather
        // than overwriting the first.
        return "INSERT OR REPLACE INTO `search_history` (`name`,`id`,`cityCode`,`routeId`,`stationId`,`longitude`,`latitude`,`type`,`endStation`,`reverseStationName`,`reverseStationId`,`direction`,`reverseDistance`,`reverseLat`,`reverseLng`,`data`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SearchHistoryBean entity) {
        statement.bindString(1, entity.getName());
        statement.bindLong(2, entity.getId());
        statement.bindString(3, entity.getCityCode());
        statement.bindString(4, entity.getRouteId());
        statement.bindString(5, entity.getStationId());
        statement.bindString(6, entity.getLongitude());
        statement.bindString(7, entity.getLatitude());
        statement.bindLong(8, __historyTypeConverter.fromHistoryType(entity.getType()));
        statement.bindString(9, entity.getEndStation());
        statement.bindString(10, entity.getReverseStationName());
        statement.bindString(11, entity.getReverseStationId());
        statement.bindLong(12, entity.getDirection());
        statement.bindDouble(13, entity.getReverseDistance());
        statement.bindDouble(14, entity.getReverseLat());
        statement.bindDouble(15, entity.getReverseLng());
        // getHistoryForCityCode sorts by this data column, largest value first.
        statement.bindLong(16, entity.getData());
      }
    };
    this.__preparedStmtOfDelHistoryForCityCode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from search_history";
        return _query;
      }
    };
  }

  @Override
  public List<Long> save(final SearchHistoryBean... logs) {
    // All beans go into one transaction, so if any insert throws, none are kept. The returned list
    // has one row id per bean, in input order.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfSearchHistoryBean.insertAndReturnIdsList(logs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delHistoryForCityCode() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally. It
    // therefore goes back to the shared slot even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelHistoryForCityCode.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every row regardless of city. The returned row count is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelHistoryForCityCode.release(_stmt);
    }
  }

  @Override
  public SearchHistoryBean queryRouteHistory(final String routeId) {
    // This SQL repeats the interface's @Query text with ? in place of the named parameter, so a
    // change to one must be made in the other too.
    return queryOne("select * from search_history where type = 0 and routeId = ? limit 1", routeId);
  }

  @Override
  public SearchHistoryBean queryStationHistory(final String stationId) {
    return queryOne("select * from search_history where type = 1 and stationId = ? limit 1", stationId);
  }

  @Override
  public SearchHistoryBean queryAddressHistory(final String address) {
    return queryOne("select * from search_history where type = 2 and name = ? limit 1", address);
  }

  @Override
  public List<SearchHistoryBean> getHistoryForCityCode(final String cityCode) {
    return query("select * from search_history where cityCode = ? order by data desc", cityCode);
  }

  // Builds the full list and returns its first element, or null when the list is empty. Every
  // caller's SQL has limit 1, so the list holds at most one row.
  private SearchHistoryBean queryOne(final String _sql, final String arg) {
    final List<SearchHistoryBean> _list = query(_sql, arg);
    return _list.isEmpty() ? null : _list.get(0);
  }

  private List<SearchHistoryBean> query(final String _sql, final String arg) {
    // Every SQL string passed in has exactly one placeholder, which matches the single argument
    // bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, arg);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEndStation = CursorUtil.getColumnIndexOrThrow(_cursor, "endStation");
      final int _cursorIndexOfReverseStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "reverseStationName");
      final int _cursorIndexOfReverseStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reverseStationId");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfReverseDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "reverseDistance");
      final int _cursorIndexOfReverseLat = CursorUtil.getColumnIndexOrThrow(_cursor, "reverseLat");
      final int _cursorIndexOfReverseLng = CursorUtil.getColumnIndexOrThrow(_cursor, "reverseLng");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // The list is sized from the cursor's row count. Rows are added in the order SQL returns
      // them, so the ORDER BY in getHistoryForCityCode is preserved.
      final List<SearchHistoryBean> _result = new ArrayList<SearchHistoryBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchHistoryBean _item = new SearchHistoryBean();
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
        _item.setRouteId(_cursor.getString(_cursorIndexOfRouteId));
        _item.setStationId(_cursor.getString(_cursorIndexOfStationId));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        // type is read as an int and turned back into the bean's type value by the same converter
        // that is used when saving.
        _item.setType(__historyTypeConverter.toHistoryType(_cursor.getInt(_cursorIndexOfType)));
        _item.setEndStation(_cursor.getString(_cursorIndexOfEndStation));
        _item.setReverseStationName(_cursor.getString(_cursorIndexOfReverseStationName));
        _item.setReverseStationId(_cursor.getString(_cursorIndexOfReverseStationId));
        _item.setDirection(_cursor.getInt(_cursorIndexOfDirection));
        _item.setReverseDistance(_cursor.getDouble(_cursorIndexOfReverseDistance));
        _item.setReverseLat(_cursor.getDouble(_cursorIndexOfReverseLat));
        _item.setReverseLng(_cursor.getDouble(_cursorIndexOfReverseLng));
        _item.setData(_cursor.getLong(_cursorIndexOfData));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because the converter is created directly in a field, not supplied by the
  // builder.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
