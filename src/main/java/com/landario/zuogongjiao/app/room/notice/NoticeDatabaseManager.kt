/*
 * Holds the single notice database, built lazily from the application instance on first access to
 * noticeDb. Each entry in MIGRATIONS is registered as an upgrade step and is also replayed by the
 * creation callback on a fresh database. A new migration therefore takes effect only once it is
 * added to that array.
 */
package com.landario.zuogongjiao.app.room.notice

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.landario.baselibrary.BaseApplication

object NoticeDatabaseManager {

    /**
     * 数据库名称
     */
    private const val DB_NAME = "notice.db"



    private object Migration1 : Migration(1, 2) {

        override fun migrate(database: SupportSQLiteDatabase) {

        }
    }

    private object CreatedCallBack : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            MIGRATIONS.forEach { migration -> migration.migrate(db) }
        }
    }

    /**
     * 新增迁移，需将其加到Migration数组内，否则不生效
     */
    private val MIGRATIONS = arrayOf(Migration1)

    val noticeDb: NoticeDatabase by lazy {
        Room.databaseBuilder(BaseApplication.getInstance(), NoticeDatabase::class.java, DB_NAME)
            .addCallback(CreatedCallBack)
            .addMigrations(*MIGRATIONS)
            .build()
    }

}
