package com.landario.zuogongjiao.app.ui.code.model

/**
 * The user's most recent ride: the line it was on.
 */
class RidingRecordBean {
    var lineNo: String? = null
}
