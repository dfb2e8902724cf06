/*
 * Holds the wx and qq app ID strings as compile-time constants.
 */
package com.landario.zuogongjiao.sdklibrary

object Config {
    const val wx_appid = "YOUR_WX_APP_ID"
    const val qq_appid = "YOUR_QQ_APP_ID"
}
