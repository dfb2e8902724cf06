/*
 * Mutable holder for QR code data: content, a type defaulting to 1, version, an encoding flag and
 * a timestamp.
 */
package com.landario.zuogongjiao.app.ui.home

/**
 * 二维码内容
 */

class QRContent {
    var params: ParamsDTO? = null
    var content: String = ""
    var type: Int = 1
    var version: String = ""
    var enCodeBool: Boolean = false
    // 当前时间
    var currentTimeMillis: Long = 0L

    class ParamsDTO
}
