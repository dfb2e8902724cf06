/*
 * Lists three kinds of history record.
 */
package com.landario.zuogongjiao.app.content

//历史记录类型
enum class HistoryType{
    /**
     * HistoryTypeConverter stores the ordinal, so reordering these changes stored meaning.
     */
    ROUTE,
    STATION,
    ADDRESS
}
