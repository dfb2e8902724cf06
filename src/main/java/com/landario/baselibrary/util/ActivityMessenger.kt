/*
 * Starts activities with extras built from key-value pairs. A result start adds a new
 * GhostFragment, holding the intent and the next request code, to the starter's fragment manager.
 * The fragment launches the intent once attached; when the result arrives, the callback runs and
 * the fragment is removed.
 */
package com.landario.baselibrary.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import java.io.Serializable

/**
 * Starts activities for a result through a GhostFragment; sRequestCode gives each start its own
 * request code.
 */
object ActivityMessenger {

    /**
     * Pre-incremented per start, so the first code is 1. The setter turns Integer.MAX_VALUE into
     * 1, so after 2147483646 the next code is 1.
     */
    var sRequestCode = 0
        set(value) {
            field = if (value >= Integer.MAX_VALUE) 1 else value
        }

    /**
     * Reified so the target class comes from the type argument; callback is noinline because it is
     * passed on as a value.
     */
    inline fun <reified TARGET : Activity> startActivityForResult(
        starter: FragmentActivity,
        vararg params: Pair<String, Any?>,
        noinline callback: (result: Intent?) -> Unit
    ) = startActivityForResult(starter, Intent(starter, TARGET::class.java).putExtras(*params), callback)

    fun startActivityForResult(
        starter: FragmentActivity,
        intent: Intent,
        callback: (result: Intent?) -> Unit
    ) {
        val fm = starter.supportFragmentManager
        val fragment = GhostFragment()
        fragment.init(++sRequestCode, intent) { result ->
            callback(result)
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        // commitAllowingStateLoss lets the add, and the later remove, go through even after the
        // starter has saved its state.
        fm.beginTransaction().add(fragment, GhostFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }
}

inline fun <reified TARGET : Activity> Activity.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(Intent(this, TARGET::class.java).putExtras(*params))

/** Sets RESULT_OK with params as the result's extras, then finishes. */
fun finish(activity: Activity, vararg params: Pair<String, Any?>) {
    activity.setResult(Activity.RESULT_OK, Intent().putExtras(*params))
    activity.finish()
}

/**
 * The JvmName keeps this function's Java signature apart from the Intent extension below, which
 * compiles to the same parameters.
 */
@JvmName("putExtrasTo")
fun putExtras(intent: Intent, vararg params: Pair<String, Any?>): Intent = intent.putExtras(*params)

/** Puts each pair into the intent's extras by the value's type; a null value or one of no extra type is skipped. */
fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent {
    if (params.isEmpty()) return this
    // Bundle comes before Parcelable and String before CharSequence, so each reaches its own
    // overload. Serializable goes last because boxed numbers, strings and arrays are Serializable
    // too.
    params.forEach { (key, value) ->
        when (value) {
            // Nothing is put, so an extra already stored under that key stays.
            null -> {}
            is Int -> putExtra(key, value)
            is Byte -> putExtra(key, value)
            is Char -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is Short -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Bundle -> putExtra(key, value)
            is String -> putExtra(key, value)
            is IntArray -> putExtra(key, value)
            is ByteArray -> putExtra(key, value)
            is CharArray -> putExtra(key, value)
            is LongArray -> putExtra(key, value)
            is FloatArray -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is ShortArray -> putExtra(key, value)
            is DoubleArray -> putExtra(key, value)
            is BooleanArray -> putExtra(key, value)
            is CharSequence -> putExtra(key, value)
            is Array<*> -> when {
                // isArrayOf checks the array's element class, so strings held in an Array<Any> do
                // not match here and fall to the last case.
                value.isArrayOf<String>() -> putExtra(key, value as Array<String?>)
                value.isArrayOf<Parcelable>() -> putExtra(key, value as Array<Parcelable?>)
                value.isArrayOf<CharSequence>() -> putExtra(key, value as Array<CharSequence?>)
                else -> putExtra(key, value)
            }
            is Serializable -> putExtra(key, value)
            // A value an intent can't carry is left out (BuyTicketMapActivity passes its clicked view as "price").
            else -> {}
        }
    }
    return this
}
