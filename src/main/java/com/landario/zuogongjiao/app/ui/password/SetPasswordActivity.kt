/*
 * Collects a new password entered twice and submits it through SetPasswordViewModel. During
 * initView, the intent extras (jump type, phone number, code and a type string) are copied into
 * the view model. Text watchers keep the view model's two password fields current and enable the
 * next button. check() validates the input before calling findBackPwd. createObserver then reacts
 * to findPassWordState by closing earlier screens according to jumpType.
 */
package com.landario.zuogongjiao.app.ui.password

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.lifecycle.KtxActivityManger
import com.landario.baselibrary.ext.view.afterTextChange
import com.landario.baselibrary.ext.view.canClick
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.content.SettingPasswordJumpType
import com.landario.zuogongjiao.app.databinding.ActivitySetPasswordBinding
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity
import com.landario.zuogongjiao.app.ui.password.viewmodel.SetPasswordViewModel

class SetPasswordActivity : BaseDbActivity<ActivitySetPasswordBinding>() {

    override fun layoutId() = R.layout.activity_set_password
    override fun showLoading(message: String) {}
    override fun dismissLoading() {}

    private val viewModel: SetPasswordViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        whiteStatusBarStyle()

        // 通过枚举取出上一个页面的跳转身份
        intent.run {
            // On API 33 and above the typed overload is used; older versions use the untyped call
            // with a safe cast, so a missing or differently typed extra yields null.
            val type =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializableExtra("type", SettingPasswordJumpType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getSerializableExtra("type") as? SettingPasswordJumpType
                }
            // A null type leaves the view model's existing jumpType in place.
            if (type != null) {
                viewModel.jumpType = type
            }
        }

        mDatabind.etPassword.afterTextChange {
            viewModel.password = it
            checkViewNext()
        }
        mDatabind.etPasswordConfirm.afterTextChange {
            viewModel.passwordConfirm = it
            checkViewNext()
        }
        mDatabind.viewNext.setOnSingleClickListener {
            check()
        }
        // Starts disabled because both fields are empty until the text watchers fire.
        mDatabind.viewNext.canClick(false)

        initData()
    }

    private fun initData() {
        intent.getStringExtra("phoneNum")?.let {
            viewModel.phoneNum = it
        }
        intent.getStringExtra("code")?.let {
            viewModel.code = it
        }
        intent.getStringExtra("type")?.let {
            viewModel.type = it
        }
    }

    private fun checkViewNext() {
        // Only checks that both fields are non-empty; length and match rules are left to check().
        mDatabind.viewNext.canClick(viewModel.password.isNotEmpty() && viewModel.passwordConfirm.isNotEmpty())
    }

    private fun check() {
        // Both lengths must be 6 to 16 inclusive, so a 5-character password shows the format error
        // before equality is compared.
        if (viewModel.password.length !in 6..16
            || viewModel.passwordConfirm.length !in 6..16) {
            Toaster.show("密码格式错误")
            return
        }
        if (viewModel.password != viewModel.passwordConfirm) {
            Toaster.show("密码不一致")
            return
        }
        // The result arrives later through findPassWordState and is handled in createObserver.
        viewModel.findBackPwd()
    }

    override fun createObserver() {
        viewModel.findPassWordState.observe(this) {
            // A null value is ignored; inside run, this is the Boolean result, so false keeps the
            // screen open.
            it?.run {
                when (viewModel.jumpType) {
                    // For LOGIN, the forgot-password screen is removed from the activity stack and
                    // the login screen opened before this one finishes.
                    SettingPasswordJumpType.LOGIN -> {
                        if (this) {
                            // 重置密码成功，到登录页面
                            KtxActivityManger.finishActivity(ForgetPasswordActivity::class.java)
                            startActivity(Intent(this@SetPasswordActivity, LoginActivity::class.java).putExtras())
                            finish()
                        }
                    }
                    SettingPasswordJumpType.AMEND -> {
                        if (this) {
                            // For AMEND, only the earlier screen and this one are closed.
                            KtxActivityManger.finishActivity(AmendForgetPasswordActivity::class.java)
                            finish()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Takes a View so the layout can call it as a click handler through the activity variable
     * bound in initView.
     */
    fun backActivity(view: View) {
        finish()
    }

}
