/*
 * Shows the consent screen with two buttons and a text holding two links. Tapping tvLocation runs
 * SdkInit.initAllSDK, stores PRIVACY_READ as true in MMKV, opens PermissionCityCheckActivity and
 * closes this screen. tvExit only closes the screen. The tvAbout text gets two clickable spans:
 * one opens PrivacyPolicyActivity and the other opens ServeClauseActivity, and both are drawn blue
 * and underlined.
 */
package com.landario.zuogongjiao.app.ui.splash.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.SdkInit
import com.landario.zuogongjiao.app.databinding.ActivityPermissionBinding
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.util.MMKVUtil

class PermissionApplyActivity : BaseDbActivity<ActivityPermissionBinding>() {
    override fun layoutId(): Int = R.layout.activity_permission

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle(mDatabind.tvHelloBus)
        mDatabind.tvLocation.setOnSingleClickListener {
            SdkInit.initAllSDK()
            MMKVUtil.encode("PRIVACY_READ", true)
            startActivity(Intent(this, PermissionCityCheckActivity::class.java).putExtras())
            finish()
        }
        mDatabind.tvExit.setOnSingleClickListener {
            finish()
        }
        // 重点在于使用ClickableSpan类
        val string = SpannableString(resources.getString(R.string.tv_permission_about))
        // Offsets are character indices into tv_permission_about: characters 32 to 35 (end 36 is
        // exclusive) and 37 to 40 become links. The string must be at least 41 characters long or
        // setSpan throws, and the offsets must move if the text changes.
        string.setSpan(clickableOne, 32, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // 设置点击部分内容
        string.setSpan(clickableTwo, 37, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // 设置点击部分内容
        // LinkMovementMethod routes touches to the spans; without it the links are drawn but
        // onClick never fires.
        mDatabind.tvAbout.movementMethod = LinkMovementMethod.getInstance()
        mDatabind.tvAbout.text = string
        // A transparent highlight hides the press background on a tapped span.
        mDatabind.tvAbout.highlightColor = Color.parseColor("#00000000")
    }

    override fun createObserver() {

    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    /**
     * This is a property initialised at construction, so it already exists when initView attaches
     * it.
     */
    private val clickableOne: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(this@PermissionApplyActivity, PrivacyPolicyActivity::class.java)
            startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#0089FF") // 设置字体颜色
            ds.isUnderlineText = true // 设置下划线
        }
    }
    private val clickableTwo: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            startActivity(Intent(this@PermissionApplyActivity, ServeClauseActivity::class.java))
        }

        // Unlike clickableOne this skips super.updateDrawState, so only the colour and underline
        // are set.
        override fun updateDrawState(paint: TextPaint) {
            paint.color = Color.parseColor("#0089FF") // 设置字体颜色
            paint.isUnderlineText = true // 设置下划线
        }
    }
}
