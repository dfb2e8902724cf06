/*
 * Serialises any value, null included, to JSON with a new Gson each call.
 */
package com.landario.baselibrary.ext.util

import com.google.gson.Gson

fun Any?.toJson(): String = Gson().toJson(this)
