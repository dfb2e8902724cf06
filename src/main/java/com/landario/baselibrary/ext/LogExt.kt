/*
 * Logs a string at error level through LogUtils, tagged TAG unless another tag is given.
 */
package com.landario.baselibrary.ext

import com.landario.baselibrary.util.LogUtils

const val TAG = "JetpackMvvm"

fun String.loge(tag: String = TAG) = LogUtils.e(tag, this)

@JvmName("logeMessage")
fun loge(msg: String, tag: String = TAG) = LogUtils.e(tag, msg)
