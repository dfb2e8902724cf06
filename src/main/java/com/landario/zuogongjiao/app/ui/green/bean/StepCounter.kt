package com.landario.zuogongjiao.app.ui.green.bean

import android.net.Uri

/**
 * The step records that Xiaomi phones keep in their system provider, read by XiaoMiStepUtils (columns by position:
 * id, begin time, end time, mode, steps).
 */
object StepCounter {
    object Steps {
        val CONTENT_URI: Uri = Uri.parse("content://com.miui.providers.steps/item")

        val projection = arrayOf("_id", "_begin_time", "_end_time", "_mode", "_steps")
    }
}
