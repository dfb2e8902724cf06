/*
 * Room access to notice settings: save inserts or replaces rows and returns their row ids, update
 * rewrites the row with the same primary key, and lookup is by userId.
 */
package com.landario.zuogongjiao.app.room.notice

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface NoticeDao {
    /**
     * 保存通知设置
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(vararg logs: NoticeBean): List<Long>

    @Update
    fun update(logs: NoticeBean)

    /**
     * 查询通知设置      如果没查到，返回的是null
     */
    @Query("select * from notice where userId=:userId")
    fun queryNoticeSetting(userId: String): NoticeBean?
}
