/*
 * Mutable holder whose list starts empty and is filled in place, while limit stays null until set.
 */
package com.landario.zuogongjiao.app.ui.mine.model

class QrCodeBean {
    val list: MutableList<ListBean> = mutableListOf()
    var limit: Int? = null
    var noticeType: String = ""

}
