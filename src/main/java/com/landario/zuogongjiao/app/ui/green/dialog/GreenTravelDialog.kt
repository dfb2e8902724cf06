/*
 * Shows a centered popup whose text comes from the raw resource green_pop and is rendered as HTML.
 * The user must scroll to the end of that text before the confirm button does anything. onCreate
 * loads the text and sets up the scroll listener, which colors the button and sets
 * hasScrollToBottom. A confirm click after that calls the confirm callback and dismisses the
 * popup, and onDismiss calls the close callback on any other dismissal.
 */
package com.landario.zuogongjiao.app.ui.green.dialog

import android.content.Context
import android.text.Html
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.util.ScreenUtil
import com.landario.zuogongjiao.app.widget.RoundTextView
import com.landario.zuogongjiao.app.widget.SmartScrollView
import com.lxj.xpopup.core.CenterPopupView
import com.landario.baselibrary.net.ExceptionHandle
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class GreenTravelDialog(context: Context) : CenterPopupView(context) {

    private val TAG = GreenTravelDialog::class.java.simpleName

    private var mOnConfirmClickListener: (() -> Unit)? = null
    private var mOnCloseListener: (() -> Unit)? = null
    private var mClick = false

    fun setOnConfirmClickListener(l: () -> Unit) {
        mOnConfirmClickListener = l
    }

    fun setOnCloseListener(l: () -> Unit) {
        mOnCloseListener = l
    }

    override fun getPopupWidth(): Int {
        // Nine tenths of the screen width, truncated: a 1080-pixel-wide screen gives 972.
        return (ScreenUtil.getScreenWidthPixels(context) * 0.9).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_green_travel
    }

    /**
     * Stays false until the user first reaches the bottom and is never reset, so scrolling back up
     * keeps the button active.
     */
    internal var hasScrollToBottom = false

    override fun onCreate() {
        super.onCreate()
        val tvConfirm = findViewById<RoundTextView>(R.id.tvConfirm)
        val tv = findViewById<TextView>(R.id.tv)
        getContent(tv)
        val smartScrollView = findViewById<SmartScrollView>(R.id.smartScrollView)
        smartScrollView.setScanScrollChangedListener(object : SmartScrollView.ISmartScrollChangedListener {
            override fun onScrolledToBottom() {
                tvConfirm.setBackgroundColor("#2CB940")
                hasScrollToBottom = true
            }

            override fun onScrolledToTop() {

            }
        })
        tvConfirm.setOnClickListener {
            // Clicks made before the bottom is reached are ignored and leave the popup open.
            if (hasScrollToBottom) {
                mClick = true
                mOnConfirmClickListener?.invoke()
                dismiss()
            }
        }
    }

    private fun getContent(tv: TextView) {
        // The coroutine runs in the popup's lifecycle scope. flowOn makes the file read happen on
        // the IO dispatcher, and the result is collected on the scope's dispatcher, where the
        // TextView is set.
        lifecycleScope.launch {
            flow {
                // If no raw resource has that name, getIdentifier returns 0 and openRawResource
                // throws, which is handled by the catch below.
                val resourceId = resources.getIdentifier("green_pop", "raw", context.packageName)
                val inputStream = resources.openRawResource(resourceId)
                val reader = BufferedReader(InputStreamReader(inputStream))
                val stringBuilder = StringBuilder()
                var line: String? = null
                while (reader.readLine().also { line = it } != null) {
                    stringBuilder.append(line).append('\n')
                }
                emit(stringBuilder.toString())
            }.flowOn(Dispatchers.IO)
                .onCompletion {

                }
                .catch {
                    // A read failure is handled here and not passed on, so the text just stays empty.
                    ExceptionHandle.handleException(it)
                }.collect {
                    // An empty file leaves the TextView as it is.
                    if (it.isNotEmpty()) {
                        tv.text = Html.fromHtml(it)
                    }
                }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // mClick only becomes true once hasScrollToBottom is set, so this fires whenever the popup
        // closes without a confirm click.
        if (!mClick || !hasScrollToBottom) {
            mOnCloseListener?.invoke()
        }
    }
}
