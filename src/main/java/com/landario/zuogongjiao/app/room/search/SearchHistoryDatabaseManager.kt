/*
 * Gives the app one search-history Room database, opened from the application context the first
 * time it is read.
 */
package com.landario.zuogongjiao.app.room.search

import androidx.room.Room
import com.landario.baselibrary.BaseApplication

object SearchHistoryDatabaseManager {

    /**
     * 数据库名称
     */
    private const val DB_NAME = "search_history.db"

    /**
     * Kotlin's default synchronized lazy makes threads that read this at the same time on first
     * use share one instance.
     */
    val historyDb: SearchHistoryDatabase by lazy {
        Room.databaseBuilder(BaseApplication.getInstance(), SearchHistoryDatabase::class.java, DB_NAME)
            .build()
    }
}
