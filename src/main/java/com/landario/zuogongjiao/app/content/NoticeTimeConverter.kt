/*
 * Lets Room store a list of NoticeTimeBean as one JSON string column, writing it with
 * objectToString and reading it back with stringToObject. A fresh Gson instance is made on each
 * call.
 */
package com.landario.zuogongjiao.app.content

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.landario.zuogongjiao.app.ui.mine.model.NoticeTimeBean

/**
 * desc:公告时间数组进出数据库转换类
 */
class NoticeTimeConverter {

    //把一个obj转换为string，可用gson.把一个string转换为一个obj，可用gson.
    @TypeConverter
    fun objectToString(list: ArrayList<NoticeTimeBean>): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToObject(json: String): ArrayList<NoticeTimeBean> {
        val gson = Gson()
        // TypeToken keeps the generic element type, so Gson builds NoticeTimeBean items instead of
        // plain maps.
        val type = object : TypeToken<ArrayList<NoticeTimeBean>>() {}.type
        return gson.fromJson(json, type)
    }
}
