/*
 * Data class holding a fixed position and label, with day text and selection flag changeable in
 * place.
 */
package com.landario.zuogongjiao.app.ui.mine.model

data class NoticeDaySelectBean(

    val position: Int,

    val string: String,

    var day: String,
    var select: Boolean

)
