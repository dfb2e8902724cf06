/*
 * Logs each received string at debug level under the fragment's TAG, prefixed with on:.
 */
package com.landario.zuogongjiao.app.ui.code.fragment

import com.blankj.utilcode.util.LogUtils

class NowLogAction(private val fragment: CodeFragment) : (String) -> Unit {

    override fun invoke(now: String) {
        LogUtils.dTag(fragment.TAG, "on:$now")
    }

}
