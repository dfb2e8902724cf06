/*
 * Maps HistoryType to its ordinal for Room and back.
 */
package com.landario.zuogongjiao.app.content

import androidx.room.TypeConverter

//HistoryType枚举类转换进出数据库
class HistoryTypeConverter {

    /**
     * Indexes by ordinal; a value outside 0..2 throws.
     */
    @TypeConverter
    fun toHistoryType(value: Int) = enumValues<HistoryType>()[value]

    @TypeConverter
    fun fromHistoryType(value: HistoryType) = value.ordinal
}
