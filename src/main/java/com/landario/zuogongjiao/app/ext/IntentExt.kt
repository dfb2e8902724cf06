/*
 * Reads a String extra, giving "" when the extra is missing or null.
 */
package com.landario.zuogongjiao.app.ext

import android.content.Intent

fun Intent.getStringExtraOrEmpty(name: String) = getStringExtra(name) ?: ""
