/*
 * First step of password recovery: takes a phone number and a verification code, then opens
 * SetPasswordActivity with both and the jump type. Text watchers copy each field into the view
 * model and recompute which buttons are enabled. Tapping the code button starts a countdown from
 * 60 in lifecycleScope that first requests a code for the current number. While that job is
 * active, the code button stays disabled and grey.
 */
package com.landario.zuogongjiao.app.ui.password

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.afterTextChange
import com.landario.baselibrary.ext.view.canClick
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.content.SettingPasswordJumpType
import com.landario.zuogongjiao.app.databinding.ActivityForgetPasswordBinding
import com.landario.zuogongjiao.app.ext.countDownCoroutine
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.password.viewmodel.ForgetPasswordViewModel
import kotlinx.coroutines.Job

class ForgetPasswordActivity : BaseDbActivity<ActivityForgetPasswordBinding>() {

    /**
     * tvCodeState reads isActive on this job to keep the code button disabled during a countdown.
     */
    var mCountdownJob: Job? = null

    internal val viewModel: ForgetPasswordViewModel by viewModels()

    /**
     * onStart disables the tapped view and requests a code, and onTick shows the remaining count
     * in grey. onEnd cancels the job before calling tvCodeState, so isActive is false and the
     * button can enable again.
     */
    private val countDown: (View) -> Unit = { view ->
        mCountdownJob = countDownCoroutine(60, 1,
            lifecycleScope,
            onTick = {
                mDatabind.tvCode.text = "${it}s后重新获取"
                mDatabind.tvCode.setTextColor(Color.parseColor("#999999"))
            },
            onStart = {
                view.canClick(false)
                viewModel.getVerifyCode(viewModel.phoneNum)
            },
            onEnd = {
                mDatabind.tvCode.text = getString(R.string.tv_get_code_next)
                mCountdownJob?.cancel()
                tvCodeState()
            })
    }

    override fun layoutId(): Int {
        return R.layout.activity_forget_password
    }

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        mDatabind.activity = this
        // The typed getSerializableExtra needs API 33; older releases use a safe cast, so a
        // missing or mistyped extra gives null.
        val type = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("type", SettingPasswordJumpType::class.java)
        } else {
            intent.getSerializableExtra("type") as? SettingPasswordJumpType
        }
        // On null the view model keeps its own jumpType.
        if (type != null)
            viewModel.jumpType = type
        mDatabind.etPhone.afterTextChange {
            viewModel.phoneNum = it
            tvCodeState()
            nexButtonState()
        }
        mDatabind.etVerificationCode.afterTextChange {
            viewModel.code = it
            nexButtonState()
        }
        mDatabind.tvCode.setOnClickListener(countDown)
        // Both buttons start disabled until the text watchers enable them.
        mDatabind.tvCode.canClick(false)
        mDatabind.viewNext.setOnSingleClickListener {
            next()
        }
        mDatabind.viewNext.canClick(false)
    }

    /**
     * Only emptiness is checked here; the code has no length rule.
     */
    private fun nexButtonState() {
        mDatabind.viewNext.canClick(
            viewModel.phoneNum.isNotEmpty() && viewModel.code.isNotEmpty())
    }

    /**
     * 验证码按钮状态
     */
    private fun tvCodeState () {
        // No job yet counts as not counting down.
        val isCountDowning = mCountdownJob?.isActive?:false
        // Only exactly 11 characters qualify, so a 10-digit number leaves the button grey.
        if (mDatabind.tvCode.canClick(!isCountDowning && viewModel.phoneNum.isNotEmpty() && viewModel.phoneNum.length == 11).isClickable) {
            mDatabind.tvCode.setTextColor(Color.parseColor("#0086FF"))
        } else {
            mDatabind.tvCode.setTextColor(Color.parseColor("#999999"))
        }
    }

    override fun showLoading(message: String) {
    }

    override fun createObserver() {
    }

    fun back(view: View) {
        finish()
    }

    /**
     * This screen is not finished, so it stays in the back stack.
     */
    fun next() {
        startActivity(
            Intent(this, SetPasswordActivity::class.java).putExtras(
                "phoneNum" to viewModel.phoneNum,
                "code" to viewModel.code,
                "type" to viewModel.jumpType
            )
        )
    }

    override fun dismissLoading() {
    }
}
