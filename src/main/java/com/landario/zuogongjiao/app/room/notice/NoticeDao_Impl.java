/*
 * Maps NoticeBean objects to and from rows of the notice table for the Room database. save and
 * update each wrap their statement in a transaction. Both go through bindNotice, so the nine
 * column values are bound in the same order every time. The timeList list is stored as a single
 * text column through NoticeTimeConverter. queryNoticeSetting reads back at most one row for a
 * user id.
 */
package com.landario.zuogongjiao.app.room.notice;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.landario.zuogongjiao.app.content.NoticeTimeConverter;
import com.landario.zuogongjiao.app.ui.mine.model.NoticeTimeBean;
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
public final class NoticeDao_Impl implements NoticeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NoticeBean> __insertionAdapterOfNoticeBean;

  // One converter instance serves both directions: objectToString when column 5 is bound, and
  // stringToObject when timeList is read back.
  private final NoticeTimeConverter __noticeTimeConverter = new NoticeTimeConverter();

  private final EntityDeletionOrUpdateAdapter<NoticeBean> __updateAdapterOfNoticeBean;

  public NoticeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoticeBean = new EntityInsertionAdapter<NoticeBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh AUTOINCREMENT id. A
        // non-zero id such as 7 instead replaces any existing row 7, because of OR REPLACE.
        return "INSERT OR REPLACE INTO `notice` (`id`,`userId`,`remindNo`,`remindDate`,`timeList`,`notify`,`shake`,`audio`,`cityCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final NoticeBean entity) {
        bindNotice(statement, entity);
      }
    };
    this.__updateAdapterOfNoticeBean = new EntityDeletionOrUpdateAdapter<NoticeBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The tenth placeholder is the WHERE key. With OR ABORT, a constraint failure throws; the
        // caller's finally block then ends the transaction without marking it successful, so the
        // update rolls back.
        return "UPDATE OR ABORT `notice` SET `id` = ?,`userId` = ?,`remindNo` = ?,`remindDate` = ?,`timeList` = ?,`notify` = ?,`shake` = ?,`audio` = ?,`cityCode` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final NoticeBean entity) {
        bindNotice(statement, entity);
        statement.bindLong(10, entity.getId());
      }
    };
  }

  // Binds parameters 1 to 9 in the column order that both the INSERT and the UPDATE list. A column
  // added to one query must be added here at the same position.
  private void bindNotice(final SupportSQLiteStatement statement, final NoticeBean entity) {
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getUserId());
    statement.bindLong(3, entity.getRemindNo());
    statement.bindString(4, entity.getRemindDate());
    statement.bindString(5, __noticeTimeConverter.objectToString(entity.getTimeList()));
    statement.bindLong(6, entity.getNotify());
    statement.bindLong(7, entity.getShake());
    statement.bindLong(8, entity.getAudio());
    // cityCode is the only column the table allows to be NULL, so it alone needs an explicit null
    // branch.
    if (entity.getCityCode() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getCityCode());
    }
  }

  @Override
  public List<Long> save(final NoticeBean... logs) {
    // Refuses to run inside a suspending Room transaction. All beans are inserted in one
    // transaction: if any insert throws, endTransaction runs without setTransactionSuccessful and
    // none of them are kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Holds one row id per bean, in the order the beans were given.
      final List<Long> _result = __insertionAdapterOfNoticeBean.insertAndReturnIdsList(logs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NoticeBean logs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the row whose id matches the bean. A bean whose id matches no row changes nothing
      // and raises no error.
      __updateAdapterOfNoticeBean.handle(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public NoticeBean queryNoticeSetting(final String userId) {
    // Only the first matching row is read, and the method returns null when no row has this
    // userId.
    final String _sql = "select * from notice where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if its column is missing from the result, so a table lacking any of
      // these nine columns fails here instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRemindNo = CursorUtil.getColumnIndexOrThrow(_cursor, "remindNo");
      final int _cursorIndexOfRemindDate = CursorUtil.getColumnIndexOrThrow(_cursor, "remindDate");
      final int _cursorIndexOfTimeList = CursorUtil.getColumnIndexOrThrow(_cursor, "timeList");
      final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
      final int _cursorIndexOfShake = CursorUtil.getColumnIndexOrThrow(_cursor, "shake");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final NoticeBean _result;
      if (_cursor.moveToFirst()) {
        _result = new NoticeBean();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setRemindNo(_cursor.getInt(_cursorIndexOfRemindNo));
        _result.setRemindDate(_cursor.getString(_cursorIndexOfRemindDate));
        final ArrayList<NoticeTimeBean> _tmpTimeList = __noticeTimeConverter.stringToObject(_cursor.getString(_cursorIndexOfTimeList));
        _result.setTimeList(_tmpTimeList);
        _result.setNotify(_cursor.getInt(_cursorIndexOfNotify));
        _result.setShake(_cursor.getInt(_cursorIndexOfShake));
        _result.setAudio(_cursor.getInt(_cursorIndexOfAudio));
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _result.setCityCode(null);
        } else {
          _result.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because the converter is created directly in a field rather than supplied
  // through the database builder.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
