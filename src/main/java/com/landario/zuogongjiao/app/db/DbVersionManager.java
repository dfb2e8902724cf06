package com.landario.zuogongjiao.app.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * @description 用于对数据库的版本升级
 */

public class DbVersionManager {

    /**
     * @param db 从版本1升级到版本2
     */
    public static void upgrade1To2(SQLiteDatabase db) {
    }

}
