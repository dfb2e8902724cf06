/*
 * Runs a change-password screen in which three text fields copy their text into
 * AmendPasswordViewModel, which also keeps one show-or-hide flag per field. Each edit checks again
 * whether the submit view may be clicked, and emptying a field hides its eye icon and masks that
 * field again. Public handlers that take a View toggle visibility, check the new password and
 * submit it, or open the forgot-password screen. createObserver closes the screen when login state
 * becomes false or after a successful change, and shows a toast when the change fails.
 */
package com.landario.zuogongjiao.app.ui.password

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.viewModels
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.afterTextChange
import com.landario.baselibrary.ext.view.canClick
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.content.SettingPasswordJumpType
import com.landario.zuogongjiao.app.databinding.ActivityAmendPasswordBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.password.viewmodel.AmendPasswordViewModel
import android.content.Intent

class AmendPasswordActivity : BaseDbActivity<ActivityAmendPasswordBinding>() {

    /**
     * Holds the field text and visibility flags; viewModels() scopes it to this activity, so the
     * values outlive a configuration change.
     */
    private val viewModel: AmendPasswordViewModel by viewModels()

    override fun layoutId(): Int {
        return R.layout.activity_amend_password
    }

    /**
     * Left empty, so loading calls from the base class show nothing on this screen.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        //相当于xml绑定占位
        mDatabind.activity = this
        mDatabind.top.tvTitle.text = getString(R.string.tv_amend_password)
        mDatabind.top.ivBack.setOnClickListener {
            finish()
        }
        whiteStatusBarStyle()

        // When the field is cleared, the flag, icon and input type all go back to the masked
        // state, so text typed next starts hidden and matches the icon.
        mDatabind.etPasswordOld.afterTextChange {
            viewModel.oldPassword = it
            if (it.isNotEmpty()) {
                mDatabind.ivOpenPwd.visible()
            } else {
                mDatabind.ivOpenPwd.gone()
                viewModel.passwordType = false
                mDatabind.ivOpenPwd.setImageResource(R.mipmap.iv_pwd_open)
                mDatabind.etPasswordOld.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
            checkViewNext()
        }

        // Same rules as the old-password field; checkViewNext reads only the view model, so
        // calling it before the icon update changes nothing.
        mDatabind.etPassword.afterTextChange {
            viewModel.password = it
            checkViewNext()
            if (it.isNotEmpty()) {
                mDatabind.ivOpenNewPwd.visible()
            } else {
                mDatabind.ivOpenNewPwd.gone()
                viewModel.passwordNewType = false
                mDatabind.ivOpenNewPwd.setImageResource(R.mipmap.iv_pwd_open)
                mDatabind.etPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
        }

        mDatabind.etPasswordConfirm.afterTextChange {
            viewModel.passwordConfirm = it
            checkViewNext()
            if (it.isNotEmpty()) {
                mDatabind.ivOpenConfirmPwd.visible()
            } else {
                mDatabind.ivOpenConfirmPwd.gone()
                viewModel.passwordNewConfirmType = false
                mDatabind.ivOpenConfirmPwd.setImageResource(R.mipmap.iv_pwd_open)
                mDatabind.etPasswordConfirm.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
        }
    }

    /**
     * Enables the submit view only when all three fields are non-empty; length and match rules are
     * checked later in amendPassword. For example, "abc" in every field enables it, but submitting
     * then shows the format error.
     */
    private fun checkViewNext() {
        mDatabind.viewNext.canClick(
            viewModel.password.isNotEmpty() && viewModel.passwordConfirm.isNotEmpty() && viewModel.oldPassword.isNotEmpty()
        )
    }

    override fun createObserver() {
        // A null state is ignored; false closes the screen unless it is already finishing, so
        // finish is not called twice.
        appViewModel.loginState.observeInActivity(this) {
            it?.let { loginState->
                if (!loginState && !isFinishing) {
                    finish()
                }
            }
        }

        // Null is ignored; false only shows a toast and keeps the screen open, so the user can
        // edit and try again.
        viewModel.amendPassword.observe(this) {
            it?.let { amend ->
                if (amend) {
                    Toaster.show("密码修改成功")
                    finish()
                } else {
                    Toaster.show("密码修改失败，请重试")
                }
            }
        }
    }

    fun goToForgetPassword(view: View) {
        // Nothing happens when phoneNum is null; otherwise the target screen gets the AMEND type
        // and the phone number as extras.
        viewModel.phoneNum?.let {
            startActivity(
                Intent(
                    this,
                    AmendForgetPasswordActivity::class.java
                ).putExtras(
                    "type" to SettingPasswordJumpType.AMEND,
                    "phone" to it
                )
            )
        }


    }

    fun amendPassword(view: View) {
        // Both new values must be 6 to 16 characters inclusive, and the old password's length is
        // not checked. For example, "abcde" fails the format check, while "abcdef" with "abcdeg"
        // passes it and then fails the match. Equal values call the view model, and the result
        // comes back through the amendPassword observer.
        if ((viewModel.password.length in 6..16) && (viewModel.passwordConfirm.length in 6..16)) {
            if (viewModel.password == viewModel.passwordConfirm) {
                viewModel.amendPassword()
            } else {
                Toaster.show("密码不一致")
            }
        } else {
            Toaster.show("密码格式错误")
        }
    }

    fun setOldPasswordState(view: View) {
        // True means the text is shown, and the iv_pwd_close icon is displayed while it is shown.
        viewModel.passwordType = !viewModel.passwordType
        if (viewModel.passwordType) {
            mDatabind.ivOpenPwd.setImageResource(R.mipmap.iv_pwd_close)
            mDatabind.etPasswordOld.inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            mDatabind.ivOpenPwd.setImageResource(R.mipmap.iv_pwd_open)
            mDatabind.etPasswordOld.inputType =
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
        // Puts the cursor at the end of the text after the input type change; this is skipped for
        // an empty field.
        mDatabind.etPasswordOld.text.length.run {
            if (this > 0) {
                mDatabind.etPasswordOld.setSelection(this)
            }
        }
    }

    fun setNewPasswordState(view: View) {
        // Same toggle as the old-password field, applied to the new-password field and its own
        // flag.
        viewModel.passwordNewType = !viewModel.passwordNewType
        if (viewModel.passwordNewType) {
            mDatabind.ivOpenNewPwd.setImageResource(R.mipmap.iv_pwd_close)
            mDatabind.etPassword.inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            mDatabind.ivOpenNewPwd.setImageResource(R.mipmap.iv_pwd_open)
            mDatabind.etPassword.inputType =
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
        mDatabind.etPassword.text.length.run {
            if (this > 0) {
                mDatabind.etPassword.setSelection(this)
            }
        }
    }

    fun setNewConfirmPasswordState(view: View) {
        // Same toggle, applied to the confirmation field and its own flag.
        viewModel.passwordNewConfirmType = !viewModel.passwordNewConfirmType
        if (viewModel.passwordNewConfirmType) {
            mDatabind.ivOpenConfirmPwd.setImageResource(R.mipmap.iv_pwd_close)
            mDatabind.etPasswordConfirm.inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            mDatabind.ivOpenConfirmPwd.setImageResource(R.mipmap.iv_pwd_open)
            mDatabind.etPasswordConfirm.inputType =
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
        mDatabind.etPasswordConfirm.text.length.run {
            if (this > 0) {
                mDatabind.etPasswordConfirm.setSelection(this)
            }
        }
    }
}
