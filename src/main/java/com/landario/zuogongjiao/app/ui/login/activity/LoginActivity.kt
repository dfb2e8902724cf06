/*
 * Runs the login screen, which has a password mode (checkLoginType 4), an SMS-code mode
 * (checkLoginType 0), and QQ and WeChat sign-in. Text watchers copy each field into LoginViewModel
 * and then recompute the state of the login and code buttons. The login button and the third-party
 * callbacks call into the view model, and observers on picCode, userLoginState and thirdLoginCheck
 * show the image code, close the screen or route to phone binding. Entering the screen calls
 * MMKVUtil.loginOut and drops the WebSocket connection. Leaving it posts LOGIN_STATE when a stored
 * user and a stored city are both present.
 */
package com.landario.zuogongjiao.app.ui.login.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.afterTextChange
import com.landario.baselibrary.ext.view.canClick
import com.landario.baselibrary.ext.view.canSelect
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.ext.view.visibleOrGone
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.content.SettingPasswordJumpType
import com.landario.zuogongjiao.app.databinding.ActivityLoginBinding
import com.landario.zuogongjiao.app.dialog.LoginTipsDialog
import com.landario.zuogongjiao.app.ext.countDownCoroutine
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.login.viewmodel.LoginViewModel
import com.landario.zuogongjiao.app.ui.mine.viewModel.OnboardReminderViewModel
import com.landario.zuogongjiao.app.ui.password.ForgetPasswordActivity
import com.landario.zuogongjiao.app.ui.register.RegisterActivity
import com.landario.zuogongjiao.app.ui.splash.activity.PrivacyPolicyActivity
import com.landario.zuogongjiao.app.ui.splash.activity.ServeClauseActivity
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.sdklibrary.umeng.UMengUtils
import com.lxj.xpopup.XPopup
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zhangke.websocket.WebSocketHandler
import kotlinx.coroutines.Job

class LoginActivity : BaseDbActivity<ActivityLoginBinding>() {
    private val viewModel: LoginViewModel by viewModels()
    private val onboardReminderViewModel: OnboardReminderViewModel by viewModels()
    /**
     * Holds the running countdown of the get-code button; tvCodeState reads isActive so the button
     * stays disabled while it runs, and switching to password mode cancels it.
     */
    private var mCountdownJob: Job? = null
    override fun layoutId(): Int = R.layout.activity_login

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle(mDatabind.ivBack)
        mDatabind.setActivity(this)
        MMKVUtil.loginOut()
        viewModel.queryPicCode()
        initGroupViewState()
        initEvent()

        // A caller may pass a message in the "errMsg" extra; a missing extra is skipped by the
        // safe call and an empty one shows no toast.
        intent.getStringExtra("errMsg")?.let { msg ->
            if (msg.isNotEmpty()) {
                Toaster.show(msg)
            }
        }
        WebSocketHandler.getDefault()?.disConnect()
    }

    private fun initEvent() {
        // Each watcher stores the text in the view model before the state helpers run, so they
        // read the current value; only phone changes also touch the code button and the clear
        // icon.
        mDatabind.etPhone.afterTextChange {
            viewModel.phoneNum = it
            loginButtonState()
            tvCodeState()
            ivPhoneCloseState()
        }
        mDatabind.etPassword.afterTextChange {
            viewModel.password = it
            loginButtonState()
        }
        mDatabind.etVerificationCode.afterTextChange {
            viewModel.verificationCode = it
            loginButtonState()
        }

        // The whole agreement area toggles the checkbox, so tapping the text flips it just like
        // tapping the box.
        mDatabind.viewCheck.setOnClickListener {
            mDatabind.cbAgree.isChecked = !mDatabind.cbAgree.isChecked
        }

        // Login is sent only while the agreement box is checked; otherwise the cb_agree string is
        // shown and nothing is sent.
        mDatabind.tvLogin.setOnSingleClickListener {
            if (mDatabind.cbAgree.isChecked) {
                viewModel.userLogin(
                    viewModel.phoneNum,
                    viewModel.password,
                    viewModel.verificationCode,
                    viewModel.checkLoginType,
                    viewModel.verificationCode
                )
            } else {
                Toaster.show(getString(R.string.cb_agree))
            }
        }
        // Both buttons start disabled; loginButtonState and tvCodeState enable them once the typed
        // input qualifies.
        mDatabind.tvLogin.canClick(false)

        mDatabind.tvCode.setOnSingleClickListener {
            countDown(it)
        }
        mDatabind.tvCode.canClick(false)
    }

    override fun createObserver() {
        viewModel.picCode.observe(this) {
            it?.let { mDatabind.ivCode.setImageBitmap(it) }
        }

        // A successful result of type 0 opens LoginTipsDialog, which cannot be closed by an
        // outside touch or Back, and the activity finishes only from the dialog's callback; any
        // other success finishes at once, and failure shows a toast.
        viewModel.userLoginState.observe(this) {
            if (it.success && it.type == 0) {
                val dialog = LoginTipsDialog(this) {
                    finish()
                }
                XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(dialog)
                    .show()
            } else if (it.success) {
                finish()
            } else if (!it.success) {
                Toaster.show("登录失败，请重试")
            }
        }

        // A non-null check result logs in with the third-party type and openid; null opens
        // BindPhoneActivity, passing loginTye as a string together with openid and iconURL.
        viewModel.thirdLoginCheck.observe(this) {
            if (it != null) {// 绑定了手机号直接登录
                viewModel.userLogin(
                    loginTye = viewModel.loginTye,
                    userCode = viewModel.openid
                )
            } else {// 没有绑定手机号需绑定
                val intent = Intent(this, BindPhoneActivity::class.java).putExtras(
                    Pair("openid", viewModel.openid),
                    Pair("loginTye", viewModel.loginTye.toString()),
                    Pair("iconURL", viewModel.iconURL)
                )
                startActivity(intent)
            }
        }
    }

    /**
     * Flips between shown and hidden password by swapping inputType; setting inputType can move
     * the cursor, so it is put back at the end of any existing text.
     */
    fun setPasswordState(view: View) {
        viewModel.passwordType = !viewModel.passwordType

        if (viewModel.passwordType) {
            mDatabind.ivOpenPwd.setImageResource(R.mipmap.iv_pwd_open)
            mDatabind.etPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or
                    InputType.TYPE_CLASS_TEXT
        } else {
            mDatabind.ivOpenPwd.setImageResource(R.mipmap.iv_pwd_close)
            mDatabind.etPassword.inputType =
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
        val text = mDatabind.etPassword.text
        if (text.isNotEmpty()) mDatabind.etPassword.setSelection(text.length)
    }

    fun updatePicCode(view: View) {
        viewModel.queryPicCode()
    }

    fun clearPhoneNum(view: View) {
        mDatabind.etPhone.text = null
    }

    fun userRegister(view: View) {
        startActivity(Intent(this, RegisterActivity::class.java).putExtras())
    }

    fun forgetPassword(view: View) {
        startActivity(
            Intent(this, ForgetPasswordActivity::class.java).putExtras(
                Pair(
                    "type", SettingPasswordJumpType.LOGIN
                )
            )
        )
    }

    fun privacyAgreement(view: View) {
        startActivity(Intent(this, PrivacyPolicyActivity::class.java).putExtras())
    }

    fun gotoService(view: View) {
        startActivity(Intent(this, ServeClauseActivity::class.java).putExtras())
    }

    fun closeActivity(view: View) {
        finish()
    }

    /**
     * QQ sign-in needs the agreement box too; the callback's map supplies openid, sent with type 2
     * (WeChat uses 1), and an optional avatar URL kept in iconURL for the bind screen.
     */
    fun qqRegister(view: View) {
        if (!mDatabind.cbAgree.isChecked) {
            Toaster.show(getString(R.string.cb_agree))
            return
        }
        UMengUtils(this, SHARE_MEDIA.QQ).goToOtherInterface {
            if (it.isEmpty()) {
                Toaster.show("登陆失败")
                return@goToOtherInterface
            }
            it["openid"]?.let {
                viewModel.thirdLoginCheck(it, 2)
            } ?: Toaster.show("登陆失败")

            it["profile_image_url"]?.let {
                viewModel.iconURL = it
            }
        }
    }

    private fun ivPhoneCloseState() {
        if (viewModel.phoneNum.isEmpty()) {
            mDatabind.ivPhoneClose.gone()
        } else {
            mDatabind.ivPhoneClose.visible()
        }
    }

    /**
     * Counts down from 60 in steps of 1, labelled in seconds. onStart requests the SMS code and
     * disables the button, and each tick writes the remaining count in grey. onEnd restores the
     * label and cancels the job so that isActive is false before tvCodeState re-enables the
     * button.
     */
    private fun countDown(view: View) {
        mCountdownJob = countDownCoroutine(
            60,
            1,
            lifecycleScope,
            onTick = {
                mDatabind.tvCode.text = "${it}s后重新获取"
                val color = Color.parseColor("#999999")
                mDatabind.tvCode.setTextColor(color)
            },
            onStart = {
                viewModel.getVerifyCode(viewModel.phoneNum)
                view.canClick(false)
            },
            onEnd = {
                mDatabind.tvCode.text = getString(R.string.tv_get_code_next)
                mCountdownJob?.cancel()
                tvCodeState()
            }
        )
    }

    /**
     * In SMS mode the button needs phone and code; in password mode it needs phone, password and
     * the code field as well. For example, phone and password filled with an empty code leaves it
     * disabled. Clickability follows isSelected, and any other mode value leaves the button as it
     * was.
     */
    private fun loginButtonState() {
        when (viewModel.checkLoginType) {
            0 -> {
                mDatabind.tvLogin.canSelect(
                    !(viewModel.phoneNum.isEmpty() || viewModel.verificationCode.isEmpty())
                )
                mDatabind.tvLogin.canClick(mDatabind.tvLogin.isSelected)
            }
            4 -> {
                val isEnable =
                    !(viewModel.phoneNum.isEmpty() || viewModel.password.isEmpty() || viewModel.verificationCode.isEmpty())
                mDatabind.tvLogin.canSelect(isEnable)
                mDatabind.tvLogin.canClick(mDatabind.tvLogin.isSelected)
            }
        }
    }

    /**
     * The code button is enabled only when no countdown is active and the phone is exactly 11
     * characters. For example, 10 digits give grey #999999 and disabled; 11 digits give blue
     * #0086FF and clickable.
     */
    private fun tvCodeState() {
        val isCountDownRunning = mCountdownJob?.isActive ?: false
        val isEnable = !isCountDownRunning && viewModel.phoneNum.isNotEmpty() && viewModel.phoneNum.length == 11
        val tvCodeClickable = mDatabind.tvCode.canClick(isEnable).isClickable
        if (tvCodeClickable) {
            mDatabind.tvCode.setTextColor(Color.parseColor("#0086FF"))
        } else {
            mDatabind.tvCode.setTextColor(Color.parseColor("#999999"))
        }
    }

    /**
     * The password tab starts selected. Tapping the already selected tab does nothing, so fields
     * are not cleared by a repeat tap.
     */
    private fun initGroupViewState() {
        mDatabind.tvPwdLogin.canSelect(true)
        mDatabind.tvMessageLogin.canSelect(false)

        mDatabind.tvPwdLogin.setOnSingleClickListener {
            if (it.isSelected) return@setOnSingleClickListener

            viewModel.checkLoginType = 4
            changeState()
            // Leaving SMS mode stops any running countdown and resets the code button to its
            // default label, disabled.
            mCountdownJob?.let {
                mCountdownJob!!.cancel()
                mDatabind.tvCode.text = "获取验证码"
                mDatabind.tvCode.canClick(false)
            }
        }

        mDatabind.tvMessageLogin.setOnSingleClickListener {
            if (it.isSelected) return@setOnSingleClickListener

            viewModel.checkLoginType = 0
            changeState()
        }
    }

    /**
     * Syncs both tabs and field groups to checkLoginType and clears all three inputs. In password
     * mode the code field accepts text, for the image code; in SMS mode it accepts digits only.
     */
    private fun changeState() {
        mDatabind.tvPwdLogin.canSelect(viewModel.checkLoginType == 4)
        mDatabind.tvMessageLogin.canSelect(viewModel.checkLoginType == 0)
        mDatabind.groupPassword.visibleOrGone(viewModel.checkLoginType == 4)
        mDatabind.groupCode.visibleOrGone(viewModel.checkLoginType == 0)
        mDatabind.ivPhoneClose.visibleOrGone(viewModel.checkLoginType == 4)
        mDatabind.etPhone.text = null
        mDatabind.etPassword.text = null
        mDatabind.etVerificationCode.text = null

        mDatabind.etVerificationCode.inputType = if (viewModel.checkLoginType == 4) {
            InputType.TYPE_CLASS_TEXT
        } else {
            InputType.TYPE_CLASS_NUMBER
        }
    }

    /**
     * Kept as a field for the WeChat flow, while the QQ flow builds a local instance.
     */
    private lateinit var uMengUtils: UMengUtils
    fun wechatRegister(view: View) {
        if (!mDatabind.cbAgree.isChecked) {
            Toaster.show(getString(R.string.cb_agree))
            return
        }

        uMengUtils = UMengUtils(this, SHARE_MEDIA.WEIXIN)
        uMengUtils.goToOtherInterface {
            if (it.isEmpty()) {
                Toaster.show("登陆失败")
                return@goToOtherInterface
            }
            it["openid"]?.let {
                viewModel.thirdLoginCheck(it, 1)
            } ?: Toaster.show("登陆失败")

            it["profile_image_url"]?.let {
                viewModel.iconURL = it
            }
        }
    }

    /**
     * Hands the result to UMShareAPI before super so the QQ and WeChat sign-in callbacks receive
     * it.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Left empty so no loading indicator appears on this screen.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    /**
     * Refreshes notice settings only when a user id is set. It then posts LOGIN_STATE true only if
     * the stored user has a non-empty userId and the stored city a non-empty cityCode. runCatching
     * drops any exception from decoding.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (SysConsts.userId.isNotEmpty()) {
            onboardReminderViewModel.getNoticeSetting()
        }

        runCatching {
            val user = MMKVUtil.decodeUser("user")
            val userId = user?.userId

            val selectCity = MMKVUtil.decodeSelectCity("SELECT_CITY")
            val cityCode = selectCity?.cityCode
            if (userId != null && userId.isNotEmpty()) {
                if (cityCode != null && cityCode.isNotEmpty()) {
                    LiveEventBus.get<Any>("LOGIN_STATE").post(true)
                }
            }
        }
    }
}
