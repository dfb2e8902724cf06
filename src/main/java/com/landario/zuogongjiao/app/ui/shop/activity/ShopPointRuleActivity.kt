/*
 * Shows the points-rule page in a WebView under a fixed header. initView sets the title and the
 * back button, then calls initWebView. initWebView passes a fixed URL through
 * ServerSetting.redirect and loads the result.
 */
package com.landario.zuogongjiao.app.ui.shop.activity

import com.landario.baselibrary.net.ServerSetting
import okhttp3.HttpUrl.Companion.toHttpUrl
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.net.ExceptionHandle
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityShopPointRuleBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.InputStreamReader

class ShopPointRuleActivity : BaseDbActivity<ActivityShopPointRuleBinding>() {

    override fun layoutId(): Int = R.layout.activity_shop_point_rule


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        whiteStatusBarStyle()
        mDatabind.top.tvTitle.text = "积分规则"
        mDatabind.top.ivBack.setOnClickListener {
            finish()
        }
        initWebView()
    }

    private fun initWebView() {
        // toHttpUrl throws IllegalArgumentException if the literal is not a well-formed http or
        // https URL, so this string must stay valid. The HttpUrl that redirect returns is turned
        // back into a String because loadUrl takes a String.
        mDatabind.webView.loadUrl(ServerSetting.redirect("http://app-host.example:41886/greenRule/".toHttpUrl()).toString())
    }



    private fun loadUrlContent() {
        lifecycleScope.launch {
            flow {
                val textId = resources.getIdentifier("poins_info", "raw", packageName)
                val stream = resources.openRawResource(textId)
                val buffer = BufferedReader(InputStreamReader(stream))
                var line: String?
                val sb = StringBuilder()
                while (buffer.readLine().also { line = it } != null) {
                    sb.append(line).append('\n')
                }
                emit(sb.toString())
            }.flowOn(Dispatchers.IO)
                .onCompletion {

                }.catch { e ->
                    error(ExceptionHandle.handleException(e))
                }.collect {
                    if (it.isNotEmpty()) {
                        mDatabind.webView.loadDataWithBaseURL(null,it,"text/html", "UTF-8", null)
                    }
                }
        }
    }

    override fun createObserver() {
    }

    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }
}
