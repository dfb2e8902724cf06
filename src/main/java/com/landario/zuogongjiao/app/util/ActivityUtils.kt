package com.landario.zuogongjiao.app.util

import android.content.Intent
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.ui.splash.activity.AdDetailsActivity

/**
 * Opens an ad's link: the page in AdDetailsActivity. Called from dialogs without an activity at
 * hand, so it starts from the application context in a new task. A blank link opens nothing.
 */
object ActivityUtils {

    @JvmStatic
    fun startIntent(url: String?) {
        if (url.isNullOrBlank()) return
        val context = MyApplication.mContext
        val intent = Intent(context, AdDetailsActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
