/*
 * Drives the verification-code step of a password reset before the new password is set. The jump
 * type and phone number come from intent extras into ForgetPasswordViewModel, and the view shows
 * the phone through phoneNum(true). Tapping the code button runs countDownCoroutine(60, 1) in
 * lifecycleScope: it requests a code at start, relabels the button on each tick, and restores it
 * when done. The next button is clickable only once both phone and code are non-empty, and it
 * forwards phone, code and type to SetPasswordActivity.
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
import com.landario.zuogongjiao.app.databinding.ActivityAmendForgetPasswordBinding
import com.landario.zuogongjiao.app.ext.countDownCoroutine
import com.landario.zuogongjiao.app.ext.phoneNum
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.password.viewmodel.ForgetPasswordViewModel
import kotlinx.coroutines.Job

class AmendForgetPasswordActivity : BaseDbActivity<ActivityAmendForgetPasswordBinding>() {

    private val viewModel: ForgetPasswordViewModel by viewModels()

    /**
     * Kept so tvCodeState can tell whether a countdown is still running.
     */
    private var mCountdownJob: Job? = null

    private val countDown: (View) -> Unit = {

        mCountdownJob = countDownCoroutine(
            60, 1, lifecycleScope, {
                //计时中
                mDatabind.tvCode.text = "${it}s后重新获取"
                mDatabind.tvCode.setTextColor(Color.parseColor("#999999"))
            }, {
                //倒计时开始
                it.canClick(false)
                viewModel.getVerifyCode(viewModel.phoneNum)
            }, {
                //计时结束
                mDatabind.tvCode.text = getString(R.string.tv_get_code_next)
                // Cancelling makes isActive false, so the tvCodeState call below can enable the
                // button again.
                mCountdownJob?.cancel()
                tvCodeState()
            }
        )

    }


    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        // Gives the layout binding this activity, so layout expressions can reference it.
        mDatabind.activity = this

        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
            "type", SettingPasswordJumpType::class.java
        ) else intent.getSerializableExtra("type") as? SettingPasswordJumpType)?.let {
            viewModel.jumpType = it
        }

        intent.getStringExtra("phone")?.let {
            viewModel.phoneNum = it
            mDatabind.tvPhoneNum.text = getString(R.string.tv_forget_tip_one) + it.phoneNum(true)
        }


        mDatabind.etVerificationCode.afterTextChange {
            viewModel.code = it
            nexButtonState()
        }

        mDatabind.tvCode.setOnClickListener(countDown)
        // Both buttons start disabled; tvCodeState then enables the code button only if a
        // non-empty phone was received.
        mDatabind.tvCode.canClick(false)

        mDatabind.viewNext.setOnSingleClickListener { next() }
        mDatabind.viewNext.canClick(false)
        tvCodeState()
    }

    override fun createObserver() {

    }

    private fun nexButtonState() {
        // For example, phone set but code "" keeps next disabled; typing one character enables it.
        mDatabind.viewNext.canClick(viewModel.phoneNum.isNotEmpty() && viewModel.code.isNotEmpty())
    }

    fun tvCodeState() {
        // The text color follows the resulting clickable state: blue when clickable, grey
        // otherwise.
        mDatabind.tvCode.canClick(
            mCountdownJob?.isActive != true && viewModel.phoneNum.isNotEmpty()
        ).isClickable.let {
            if (it)
                mDatabind.tvCode.setTextColor(Color.parseColor("#0086FF"))
            else mDatabind.tvCode.setTextColor(Color.parseColor("#999999"))
        }
    }

    /**
     * The extra keys "phoneNum", "code" and "type" are what SetPasswordActivity receives.
     */
    fun next() = startActivity(
        Intent(this, SetPasswordActivity::class.java).putExtras(
            "phoneNum" to viewModel.phoneNum,
            "code" to viewModel.code,
            "type" to viewModel.jumpType

        )
    )

    override fun layoutId(): Int = R.layout.activity_amend_forget_password
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    fun back(view: View) = finish()
}
