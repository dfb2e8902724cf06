/*
 * Room database declaration for the search_history table at version 1, with HistoryTypeConverter
 * registered for the type column.
 */
package com.landario.zuogongjiao.app.room.search

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.landario.zuogongjiao.app.content.HistoryTypeConverter
import com.landario.zuogongjiao.app.ui.search.model.SearchHistoryBean

/**
 * 搜索历史数据库（表search_history，行为SearchHistoryBean）
 */
@Database(entities = [SearchHistoryBean::class], version = 1, exportSchema = false)
@TypeConverters(HistoryTypeConverter::class)
abstract class SearchHistoryDatabase : RoomDatabase() {

    /**
     * Lazy, so createLogDao runs on first access and the same DAO is returned afterwards.
     */
    val logDao: SearchHistoryDao by lazy { createLogDao() }

    abstract fun createLogDao(): SearchHistoryDao
}
