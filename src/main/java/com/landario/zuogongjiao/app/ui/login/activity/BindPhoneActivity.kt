/*
 * Lets the user bind a phone number to a login identity passed in through intent extras, then
 * closes both this screen and the login screen. The openid, iconURL and loginTye extras are copied
 * into the view model. Text watchers then mirror the typed phone number and code into the same
 * view model and re-evaluate which buttons are enabled. A countdown job gates the get-code button.
 * Submitting runs local checks before bindPhoneNo, and any emission of userLoginState ends the
 * flow.
 */
package com.landario.zuogongjiao.app.ui.login.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.lifecycle.KtxActivityManger
import com.landario.baselibrary.ext.view.afterTextChange
import com.landario.baselibrary.ext.view.canClick
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityBindPhoneBinding
import com.landario.zuogongjiao.app.ext.countDownCoroutine
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.login.viewmodel.BindPhoneViewModel
import com.landario.zuogongjiao.app.ui.splash.activity.PrivacyPolicyActivity
import com.landario.zuogongjiao.app.ui.splash.activity.ServeClauseActivity
import kotlinx.coroutines.Job

class BindPhoneActivity : BaseDbActivity<ActivityBindPhoneBinding>() {

    /**
     * Read by tvCodeState: while this job is active, the get-code button stays disabled.
     */
    private var mCountdownJob: Job? = null

    private val viewModel: BindPhoneViewModel by viewModels()

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        // Exposes this activity to the layout binding, so the public View-taking methods below can
        // serve as click handlers.
        mDatabind.activity = this
        // A missing extra leaves the view model's existing value untouched.
        val openId = intent.getStringExtra("openid")
        if (openId != null) viewModel.openid = openId
        val iconURL = intent.getStringExtra("iconURL")
        if (iconURL != null) viewModel.iconURL = iconURL
        val loginTye = intent.getStringExtra("loginTye")
        if (loginTye != null) viewModel.loginTye = loginTye

        // A phone edit affects both buttons, while a code edit below only affects the next button.
        mDatabind.etPhone.afterTextChange {
            viewModel.phoneNum = it
            tvCodeState()
            loginButtonState()
        }
        mDatabind.etVerificationCode.afterTextChange {
            viewModel.code = it
            loginButtonState()
        }
        mDatabind.tvCode.setOnClickListener { countDown(it) }
        // Both buttons start disabled until the watchers enable them.
        mDatabind.tvCode.canClick(false)
        mDatabind.viewNext.setOnSingleClickListener {
            bindToLogin()
        }
        mDatabind.viewNext.canClick(false)
    }

    private fun loginButtonState() {
        val phone = viewModel.phoneNum
        val code = viewModel.code
        mDatabind.viewNext.canClick(phone.isNotEmpty() && code.isNotEmpty())
    }

    /**
     * The countdown runs 60 ticks of 1. onStart requests a code for the current phone number and
     * disables the view. onTick shows the remaining seconds. onEnd restores the label and calls
     * tvCodeState, which re-enables the button only if the number is still 11 characters long.
     */
    private val countDown: (view: View) -> Unit = { view ->
        mCountdownJob = countDownCoroutine(60, 1, lifecycleScope
            , onTick = {
                mDatabind.tvCode.text = "${it}s后重新获取"
                mDatabind.tvCode.setTextColor(Color.parseColor("#999999"))
            }, onStart = {
                viewModel.getVerifyCode(viewModel.phoneNum)
                view.canClick(false)
            }, onEnd = {
                mDatabind.tvCode.text = getString(R.string.tv_get_code_next)
                mCountdownJob?.cancel()
                tvCodeState()
            })
    }

    /**
     * The button is enabled only with no active countdown and exactly 11 characters. The color
     * follows the resulting isClickable state. For example, 10 digits gives disabled, and 11
     * digits with no running job gives enabled.
     */
    fun tvCodeState() {
        if (mDatabind.tvCode.canClick(
                mCountdownJob?.isActive != true && viewModel.phoneNum.isNotEmpty() && viewModel.phoneNum.length == 11
            ).isClickable
        ) {
            mDatabind.tvCode.setTextColor(Color.parseColor("#0086FF"))
        } else {
            mDatabind.tvCode.setTextColor(Color.parseColor("#999999"))
        }
    }

    override fun createObserver() {
        // Any emitted value is treated as success, whatever its content.
        viewModel.userLoginState.observe(this) {
            KtxActivityManger.finishActivity(LoginActivity::class.java)
            finish()
        }
    }

    private fun bindToLogin() {
        // Only numbers shorter than 11 characters are rejected here. The agreement checkbox is
        // checked after that.
        if (viewModel.phoneNum.length < 11) {
            Toaster.show("请输入正确得手机号")
        } else {
            if (!mDatabind.cbAgree.isChecked) {
                Toaster.show(getString(R.string.cb_agree))
                return
            }
            viewModel.bindPhoneNo()
        }
    }

    fun close(view: View) = finish()


    /**
     * 隐私政策
     */
    fun privacyAgreement(view: View) = startActivity(
        Intent(this, PrivacyPolicyActivity::class.java).putExtras()
    )


    /**
     * 服务条款
     */
    fun gotoService(view: View) = startActivity(
        Intent(this, ServeClauseActivity::class.java).putExtras()
    )

    override fun layoutId(): Int = R.layout.activity_bind_phone
}
