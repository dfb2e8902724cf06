/*
 * Shows the user notice page: it sets the title and a back button that closes the screen, then
 * fills a WebView with HTML read from the raw resource named usage_info. The file is read line by
 * line inside a flow that runs on the IO dispatcher, and the text is collected back in
 * lifecycleScope, so only the collector touches the WebView. The loading and observer hooks that
 * the base activity requires are left empty.
 */
package com.landario.zuogongjiao.app.ui.code.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.net.ExceptionHandle
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityUserTipBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * 用户须知页面
 */
class UserTipActivity : BaseDbActivity<ActivityUserTipBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_user_tip
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        whiteStatusBarStyle()
        mDatabind.top.tvTitle.text = getString(R.string.tv_bus_code_user_tip)
        mDatabind.top.ivBack.setOnClickListener {
            finish()
        }
        // Runs last in initView, after the binding and title bar are set up, because the load
        // writes into mDatabind.webView when it finishes.
        initWebView()
    }


    private fun initWebView() {
        lifecycleScope.launch {
            flow {
                // The resource is found by name at runtime, so if usage_info is missing the lookup
                // gives no valid id, openRawResource throws, and the catch below receives the
                // error.
                val stream = resources.openRawResource(
                    resources.getIdentifier(
                        "usage_info",
                        "raw", packageName
                    )
                )
                val br = BufferedReader(InputStreamReader(stream))
                var line: String?
                val buf = java.lang.StringBuilder()
                // Each line is added back with a newline because readLine strips line endings; for
                // example, a file with two lines "a" and "b" becomes "a\nb\n".
                while (br.readLine().also { line = it } != null) {
                    buf.append(line)
                    buf.append("\n")
                }
                emit(buf.toString())

            }.flowOn(Dispatchers.IO)
                .onCompletion { }
                .catch {
                    // The error is handled here and not passed on, so the page just gets no content.
                    ExceptionHandle.handleException(it)
                }
                .collect {
                    // Only an empty file gives an empty string, and in that case the WebView is
                    // left untouched.
                    if (it.isNotEmpty()) {
                        mDatabind.webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
                    }
                }
        }
    }


    override fun createObserver() {
    }


    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }


}
