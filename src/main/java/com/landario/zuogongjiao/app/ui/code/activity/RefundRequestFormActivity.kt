/*
 * Collects a bus refund request. The bus number comes in as an intent extra, and the view model
 * loads whether WeChat is bound. Two observers map that state to a bound or unbound UI. The
 * activity is passed into the data binding so the layout can reach the wechatBindOrUnBind and
 * submit handlers. Binding goes through UMeng WeChat authorization, which needs the
 * onActivityResult forwarding. A successful refund opens a dialog that closes only by finishing
 * the activity.
 */
package com.landario.zuogongjiao.app.ui.code.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.canSelect
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityRefundRequestFormBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.code.dialog.RefundApplySuccessDialog
import com.landario.zuogongjiao.app.ui.code.viewmodel.RefundRequestFormViewModel
import com.landario.zuogongjiao.sdklibrary.umeng.UMengUtils
import com.lxj.xpopup.XPopup
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 *description:申请退款
 */
class RefundRequestFormActivity : BaseDbActivity<ActivityRefundRequestFormBinding>() {

    private val viewModel: RefundRequestFormViewModel by viewModels()

    override fun layoutId(): Int = R.layout.activity_refund_request_form

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this@RefundRequestFormActivity

        this@RefundRequestFormActivity.whiteStatusBarStyle()
        mDatabind.top.tvTitle.text = getString(R.string.tv_bus_refund_form)
        mDatabind.top.ivBack.setOnClickListener {
            finish()
        }
        // When the extra is absent, neither the label nor viewModel.busNum is set.
        val busNum = intent.getStringExtra("busNum")
        if (busNum != null) {
            mDatabind.tvCodeNum.text = busNum
            viewModel.busNum = busNum
        }
        //加载用户绑定微信信息
        viewModel.getBindThirdApp()
    }

    override fun createObserver() {
        // A null value and false both give the unbound UI. The initial load and a later bind
        // result update the screen the same way.
        viewModel.weChatBindState.observe(this) {
            if (it != null) {
                if (it) setBindUIState()
                else setUnBindUIState()
            } else setUnBindUIState()
        }
        viewModel.toBindState.observe(this) {
            if (it != null) {
                if (it) setBindUIState()
                else setUnBindUIState()
            } else setUnBindUIState()
        }
        viewModel.addRefundState.observe(this) {
            if (it != null) {
                if (it) {
                    // Back presses and outside touches are disabled, so the dialog's callback,
                    // which finishes the activity, is the only way out.
                    val dialog = RefundApplySuccessDialog(this) {
                        finish()
                    }
                    XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(dialog)
                        .show()
                }
            }
        }
    }

    /**
     * 设置已绑定满足申请的UI
     */
    private fun setBindUIState() {
        // The selected state of tvChatName doubles as the bound flag that wechatBindOrUnBind
        // checks before starting authorization.
        mDatabind.tvChatName.text = "已绑定"
        mDatabind.tvChatName.canSelect(true)
        mDatabind.ivWechat.canSelect(true)
        mDatabind.tvAgree.canSelect(true)
    }

    /**
     * 设置未绑定UI
     */
    private fun setUnBindUIState() {
        mDatabind.tvChatName.text = "未绑定"
        mDatabind.tvChatName.canSelect(false)
        mDatabind.ivWechat.canSelect(false)
        mDatabind.tvAgree.canSelect(false)
    }

    /**
     * 微信绑定
     */
    fun wechatBindOrUnBind(view: View) {
        //已绑定时不做处理
        if (!mDatabind.tvChatName.isSelected) {
            //获取微信授权
            UMengUtils(this@RefundRequestFormActivity, SHARE_MEDIA.WEIXIN).goToOtherInterface {
                // An empty result map counts as failure. A non-empty map still fails without an
                // "openid" key.
                if (it.isEmpty()) {
                    Toaster.show("绑定失败，请重试")
                } else {
                    val openid = it["openid"]
                    if (openid != null) {
                        viewModel.bindThirdApp(openid)
                    } else {
                        Toaster.show("绑定失败，请重试")
                    }
                }
            }
        }
    }

    /**
     * 退款申请提交
     */
    fun submit(view: View) {
        // The unbound UI calls canSelect(false) on tvAgree, so submission goes ahead only when the
        // clicked view is selected.
        if (!view.isSelected) {
            Toaster.show("请先绑定微信!")
            return
        }
        // The length check alone already rejects empty input. For example, 10 characters are
        // refused and 11 pass, with no upper limit or digit check.
        if (mDatabind.etPhoneNum.text.isEmpty() || mDatabind.etPhoneNum.text.length < 11) {
            Toaster.show("请填写正确的联系方式!")
            return
        }
        viewModel.phoneNum = mDatabind.etPhoneNum.text.toString()
        viewModel.addRefund()
    }


    /**
     * Forwarding here lets the UMeng authorization result reach the callback in
     * wechatBindOrUnBind.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //友盟授权回调
        UMShareAPI.get(this@RefundRequestFormActivity)
            .onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Left empty, so no loading indicator appears during requests.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }


}
