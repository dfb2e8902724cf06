package com.landario.zuogongjiao.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The object store the older screens keep beans in (collected lines, search and transfer
 * history): each bean class has its own SQLite table ("orm_" + simple name) whose rows hold the
 * bean as JSON, in insertion order. insert adds a row, getQueryAll reads them back oldest first,
 * delete(bean) removes the rows equal to that bean, delete(Class) empties the class's table.
 */
public class LiteOrmManager {

    private static final String DB_NAME = "liteorm.db";
    private static LiteOrmManager instance;

    private final Context appContext;
    private final SQLiteOpenHelper helper;
    private final Gson gson = new Gson();

    private LiteOrmManager(Context context) {
        appContext = context.getApplicationContext();
        helper = new SQLiteOpenHelper(appContext, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized LiteOrmManager getInstance() {
        Context context = UIUtils.getContext();
        // One store per running application.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new LiteOrmManager(context);
        }
        return instance;
    }

    private SQLiteDatabase db(Class<?> type) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table(type)
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT NOT NULL)");
        return db;
    }

    private static String table(Class<?> type) {
        return "orm_" + type.getSimpleName();
    }

    public synchronized long insert(Object bean) {
        ContentValues values = new ContentValues();
        values.put("json", gson.toJson(bean));
        return db(bean.getClass()).insert(table(bean.getClass()), null, values);
    }

    public synchronized <T> List<T> getQueryAll(Class<T> type) {
        List<T> list = new ArrayList<>();
        try (Cursor c = db(type).query(table(type), new String[]{"json"}, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                list.add(gson.fromJson(c.getString(0), type));
            }
        }
        return list;
    }

    public synchronized int delete(Object beanOrClass) {
        if (beanOrClass instanceof Class) {
            Class<?> type = (Class<?>) beanOrClass;
            return db(type).delete(table(type), null, null);
        }
        Class<?> type = beanOrClass.getClass();
        return db(type).delete(table(type), "json = ?", new String[]{gson.toJson(beanOrClass)});
    }
}
