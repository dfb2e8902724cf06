/*
 * Holds one pending start. init must run before attach, because onAttach launches the stored
 * intent. onDetach drops the intent and callback.
 */
package com.landario.baselibrary.util

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * A view-less fragment that starts intent for a result once attached and hands the result's
 * data to callback.
 */
class GhostFragment : Fragment() {

    private var requestCode = -1
    private var intent: Intent? = null
    private var callback: ((result: Intent?) -> Unit)? = null

    fun init(requestCode: Int, intent: Intent, callback: (result: Intent?) -> Unit) {
        this.requestCode = requestCode
        this.intent = intent
        this.callback = callback
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment recreated without init has no intent, so it starts nothing.
        intent?.let { startActivityForResult(it, requestCode) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the stored request code reaches the callback; any other code is ignored.
        if (this.requestCode == requestCode) {
            callback?.invoke(data)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After this, a later attach starts nothing and the callback is no longer held.
        intent = null
        callback = null
    }
}
