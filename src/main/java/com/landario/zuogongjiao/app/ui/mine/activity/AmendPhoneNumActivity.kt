/*
 * Lets a logged-in user replace their phone number by entering a new number and a verification
 * code. The stored user record fills in the current number, and the two input fields feed
 * viewModel.phoneNum and viewModel.code. Tapping the code button starts a countdown that requests
 * a code and keeps the button locked. complete asks the view model to submit, and a non-null
 * amendState result is saved back to storage before the screen closes. A logout signal from
 * appViewModel also closes the screen.
 */
package com.landario.zuogongjiao.app.ui.mine.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.afterTextChange
import com.landario.baselibrary.ext.view.canClick
import com.landario.baselibrary.ext.view.notNull
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.databinding.ActivityAmendPhoneBinding
import com.landario.zuogongjiao.app.ext.countDownCoroutine
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.mine.viewModel.AmendPhoneNumViewModel
import com.landario.zuogongjiao.app.util.MMKVUtil
import kotlinx.coroutines.Job

/**
 * 描述　: 修改手机号码
 *
 */
class AmendPhoneNumActivity : BaseDbActivity<ActivityAmendPhoneBinding>() {

    private val viewModel: AmendPhoneNumViewModel by viewModels()

    /**
     * 倒计时
     */
    private var mCountdownJob: Job? = null

    override fun layoutId(): Int = R.layout.activity_amend_phone

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        whiteStatusBarStyle()
        mDatabind.top.tvTitle.text = getString(R.string.tv_amend_phone)
        mDatabind.top.ivBack.setOnClickListener { finish() }

        val userBean = MMKVUtil.decodeUser("user")
        userBean?.let {
            mDatabind.tvPhoneNum.setText(it.phoneNo)
            // Kept so that complete can reject a new number equal to the current one.
            viewModel.userPhoneNum = it.phoneNo
        }

        //手机号码
        mDatabind.etPhoneNum.afterTextChange {
            viewModel.phoneNum = it
            //更新获取验证码按钮状态
            tvCodeState()
            // The next button is enabled only when both fields are non-empty.
            mDatabind.viewNext.canClick(viewModel.phoneNum.isNotEmpty() && viewModel.code.isNotEmpty())
        }

        //验证码
        mDatabind.etVerificationCode.afterTextChange {
            viewModel.code = it
            mDatabind.viewNext.canClick(viewModel.phoneNum.isNotEmpty() && viewModel.code.isNotEmpty())
        }

        //获取验证码
        mDatabind.tvCode.setOnSingleClickListener { countDown(it) }
        // The code button starts disabled and only unlocks through tvCodeState once the entered
        // number is 11 characters long.
        mDatabind.tvCode.canClick(false)
    }

    /**
     * 倒计时
     * @param view View
     */
    private fun countDown(view: View) {
        // Counts down from 60 in steps of 1. onStart requests the code and locks the button. Each
        // tick shows the seconds left. The trailing block restores the label when the countdown
        // ends.
        mCountdownJob = countDownCoroutine(
            60,
            1,
            lifecycleScope,
            onTick = {
                "${it}s后重新获取".also { mDatabind.tvCode.text = it }
                mDatabind.tvCode.setTextColor(Color.parseColor("#999999"))
            }, onStart = {
                viewModel.getVerifyCode()
                view.canClick(false)
            }
        ) {
            getString(R.string.tv_get_code_next).also { mDatabind.tvCode.text = it }
            // Cancelling makes isActive false, so tvCodeState can re-enable the button.
            mCountdownJob?.cancel()
            tvCodeState()
        }
    }

    override fun createObserver() {
        appViewModel.apply {
            loginState.observeInActivity(this@AmendPhoneNumActivity) { isLogin ->
                if (isLogin != null) {
                    if (!isLogin) {
                        if (!this@AmendPhoneNumActivity.isFinishing) {
                            this@AmendPhoneNumActivity.finish()
                        }
                    }
                }
            }
        }

        viewModel.apply {
            amendState.observe(this@AmendPhoneNumActivity) {
                // The user is saved under the same "user" key that initView reads. A null result
                // only shows the failure toast.
                it.notNull({
                    //修改手机授权成功
                    MMKVUtil.encodeUser("user", it)
                    finish()
                    Toaster.show("修改成功")
                }) {
                    //修改手机授权失败
                    Toaster.show("修改失败")
                }
            }
        }
    }

    private fun tvCodeState() {
        val isCounting = mCountdownJob?.isActive ?: false
        // For example, with no countdown running, a 10-character entry keeps the button disabled,
        // and the eleventh character enables it.
        mDatabind.tvCode.canClick(!isCounting && (viewModel.phoneNum.isNotEmpty()) && viewModel.phoneNum.length == 11)
        // The text color follows the clickable state that canClick has just set.
        if (mDatabind.tvCode.isClickable) {
            mDatabind.tvCode.setTextColor(Color.parseColor("#0086FF"))
        } else {
            mDatabind.tvCode.setTextColor(Color.parseColor("#999999"))
        }
    }

    /**
     * 完成
     * @param view View
     */
    fun complete(view: View) {
        // This repeats the next-button rule, because complete is also reachable through the data
        // binding.
        if (viewModel.phoneNum.isEmpty() || viewModel.code.isEmpty())
            return

        if (viewModel.userPhoneNum == viewModel.phoneNum) {
            Toaster.show("手机号码不能相同")
            return
        }
        viewModel.complete()
    }

    /**
     * This hook and dismissLoading have empty bodies, so no loading indicator appears through
     * them.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

}
