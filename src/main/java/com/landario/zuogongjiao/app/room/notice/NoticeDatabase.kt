/*
 * Room database, version 1, that holds only the notice table and registers NoticeTimeConverter for
 * the time list column.
 */
package com.landario.zuogongjiao.app.room.notice

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.landario.zuogongjiao.app.content.NoticeTimeConverter

@Database(entities = [NoticeBean::class], version = 1, exportSchema = false)
@TypeConverters(NoticeTimeConverter::class)
abstract class NoticeDatabase : RoomDatabase() {

    /**
     * Built on first read, then reused for every later call on this instance.
     */
    val noticeDao: NoticeDao by lazy { createNoticeDao() }

    abstract fun createNoticeDao(): NoticeDao


}
