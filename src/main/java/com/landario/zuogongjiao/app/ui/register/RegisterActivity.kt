/*
 * Drives a registration screen: text watchers copy the phone, code and both password fields into
 * RegisterViewModel and re-check whether the register and get-code buttons are enabled. Layout
 * clicks reach public methods such as btRegister, which checks password length, password match and
 * the agreement checkbox before calling userRegister. The code button starts a countdown whose Job
 * is kept in mCountdownJob, and tvCodeState reads that job to keep the button disabled while it
 * runs. When registerState emits true, both LoginActivity and this screen are finished.
 */
package com.landario.zuogongjiao.app.ui.register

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
import com.landario.baselibrary.ext.view.canSelect
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityRegistBinding
import com.landario.zuogongjiao.app.ext.countDownCoroutine
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity
import com.landario.zuogongjiao.app.ui.splash.activity.PrivacyPolicyActivity
import com.landario.zuogongjiao.app.ui.splash.activity.ServeClauseActivity
import kotlinx.coroutines.Job

class RegisterActivity : BaseDbActivity<ActivityRegistBinding>() {

    private val viewModel: RegisterViewModel by viewModels()
    override fun layoutId(): Int {
        return R.layout.activity_regist
    }

    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle(mDatabind.ivBack)
        // 布局中的点击事件由本 Activity 处理
        mDatabind.setVariable(1, this)
        initEvent()
    }

    private fun initEvent() {
        //登录TextView是否可点击
        mDatabind.etPhone.afterTextChange { phoneNum ->
            viewModel.phoneNum = phoneNum
            // Only the phone field affects the code button, so only this watcher calls
            // tvCodeState; every field change re-checks the register button.
            tvCodeState()
            loginTVState()
        }
        mDatabind.etVerificationCode.afterTextChange { codeNum ->
            viewModel.codeNum = codeNum
            loginTVState()
        }
        mDatabind.etPassword.afterTextChange { pwd ->
            viewModel.pwd = pwd
            loginTVState()
        }
        mDatabind.etPasswordConfirm.afterTextChange { pwdConfirm ->
            viewModel.pwdConfirm = pwdConfirm
            loginTVState()
        }

        mDatabind.viewCheck.setOnSingleClickListener {
            mDatabind.cbAgree.isChecked = !mDatabind.cbAgree.isChecked
        }
        mDatabind.tvCode.setOnSingleClickListener { view ->
            countDown(view)
        }
        // Both buttons start disabled, and the watchers above enable them once input is present.
        mDatabind.tvLogin.canClick(false)
        mDatabind.tvCode.canClick(false)
    }

    /**
     * tvLogin is enabled only when all four view-model fields are non-empty; this is the only test
     * here, and length and match rules are left to btRegister.
     */
    private fun loginTVState() {
        if (viewModel.phoneNum.isNotEmpty()
            && viewModel.codeNum.isNotEmpty()
            && viewModel.pwd.isNotEmpty()
            && viewModel.pwdConfirm.isNotEmpty()

        ) {
            mDatabind.tvLogin.canClick(true)
            mDatabind.tvLogin.canSelect(true)
        } else {
            mDatabind.tvLogin.canClick(false)
            mDatabind.tvLogin.canSelect(false)
        }
    }

    fun btRegister(view: View) {

        // Example: a 5-character pwd stops here with a toast, before the match check runs.
        if (viewModel.pwd.length < 6 || viewModel.pwdConfirm.length < 6) {
            Toaster.show("密码请设置为6-16位")
            return
        }

        if (viewModel.pwd != viewModel.pwdConfirm) {
            Toaster.show("密码输入不一致")
            return
        }

        if (!mDatabind.cbAgree.isChecked) {
            Toaster.show("请先同意隐私协议")
            return
        }
        viewModel.userRegister(viewModel.phoneNum, viewModel.pwd, viewModel.codeNum)
    }

    fun goToLogin(view: View) {
        finish()
    }

    override fun createObserver() {
        // A false value does nothing, so the user stays here; true also finishes any LoginActivity
        // through KtxActivityManger before closing this screen.
        viewModel.registerState.observe(this) {
            if (it) {
                Toaster.show("注册成功")
                KtxActivityManger.finishActivity(LoginActivity::class.java)
                finish()
            }
        }
    }

    private fun countDown(view: View) {
        mCountdownJob = countDownCoroutine(
            60,
            1,
            lifecycleScope,
            {
                mDatabind.tvCode.text = "${it}s后重新获取"
                mDatabind.tvCode.setTextColor(Color.parseColor("#999999"))
            },
            {
                // Requests a code for the phone number as it is now, and disables the tapped
                // button so a second tap cannot start another countdown.
                viewModel.getVerifyCode(viewModel.phoneNum)
                view.canClick(false)
            },
            // 最后一次事件
            {
                mDatabind.tvCode.text = getString(R.string.tv_get_code_next)
                // Cancelling the job makes it report inactive, which tvCodeState needs before it
                // can enable the button again.
                mCountdownJob?.cancel()
                tvCodeState()
            }
        )
    }

    /**
     * Null until the first tap on tvCode; tvCodeState treats null as no countdown running.
     */
    private var mCountdownJob: Job? = null

    private fun tvCodeState() {
        // Example: with no active job and 11 characters typed, b is true and the text turns blue;
        // with 10 characters, or while the job is active, b is false and the text is grey.
        val b = !(mCountdownJob?.isActive ?: false)
                && viewModel.phoneNum.isNotEmpty()
                && viewModel.phoneNum.length == 11
        if (mDatabind.tvCode.canClick(b).isClickable) {
            mDatabind.tvCode.setTextColor(Color.parseColor("#0086FF"))
        } else {
            mDatabind.tvCode.setTextColor(Color.parseColor("#999999"))
        }
    }

    fun privacyAgreement(view: View) {
        Intent(this, PrivacyPolicyActivity::class.java).putExtras().apply {
            startActivity(this)
        }
    }

    fun gotoService(view: View) {
        Intent(this, ServeClauseActivity::class.java).putExtras().apply {
            startActivity(this)
        }
    }
}
