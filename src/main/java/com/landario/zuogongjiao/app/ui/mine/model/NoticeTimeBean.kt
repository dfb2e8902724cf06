/*
 * Immutable pair of start and end time strings, with no format check.
 */
package com.landario.zuogongjiao.app.ui.mine.model

data class NoticeTimeBean(

    val startTime: String,

    val endTime: String

)
