/*
 * Shows the progress of one refund application from a RefundRecordSanLian passed under the
 * "details" extra, and lets the user reach customer service by phone. initView picks the header
 * image, the status text and the three-step timeline from refundState, then builds the tip text
 * with a clickable tail. Both that link and goToService request READ_PHONE_STATE through
 * phoneRequest. Its callbacks set an MMKV flag, and on grant they call viewModel.queryTel, whose
 * tel result createObserver turns into a dialer screen. locationDialog is shared: goToService
 * creates it and phoneRequest dismisses it.
 */
package com.landario.zuogongjiao.app.ui.code.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.canSelect
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.databinding.ActivityRefundApplyDetailBinding
import com.landario.zuogongjiao.app.dialog.PermissionDialog
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.code.model.RefundRecordSanLian
import com.landario.zuogongjiao.app.ui.mine.viewModel.CustomerServiceViewModel
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.ScreenUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 描述:退款申请详情
 */
class RefundApplyDetailsActivity : BaseDbActivity<ActivityRefundApplyDetailBinding>() {

    /**
     * Supplies the service number: queryTel runs after the permission is granted, and tel is
     * observed in createObserver.
     */
    private val viewModel: CustomerServiceViewModel by viewModels()

    /**
     * Created only in goToService, so until then the dismiss calls in phoneRequest do nothing.
     */
    private var locationDialog: PermissionDialog? = null

    /**
     * Both the tip link and goToService request this same single permission.
     */
    private val phone = arrayOf(
        "android.permission.READ_PHONE_STATE"
    )

    override fun layoutId(): Int {
        return R.layout.activity_refund_apply_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Hands this activity to the binding's activity variable; back and goToService are public
        // and take a View, the form a layout click binding calls.
        mDatabind.activity = this
        whiteStatusBarStyle(R.color.tv_bottom_home_0086FF)
        val intent = intent
        // API 33 and later use the typed lookup; older versions use the untyped one with a safe
        // cast, so an extra of another type yields null instead of throwing.
        val intentListDetails: RefundRecordSanLian?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 高版本手机处理逻辑
            intentListDetails =
                intent.getParcelableExtra("details", RefundRecordSanLian::class.java)
        } else {
            // 低版本手机处理逻辑
            intentListDetails =
                intent.getParcelableExtra<Parcelable>("details") as? RefundRecordSanLian
        }
        // With no record, none of the record's fields are shown and only the tip text is set up.
        if (intentListDetails != null) {
            // A refundState other than "0", "1", "2" or "-1" matches no branch, so no texts or
            // steps are set.
            when (intentListDetails.refundState) {
                "0" -> {
                    // State "0" is in progress: the submit and applying steps get true, the
                    // success step gets false, and both step times show applyTime.
                    mDatabind.ivRefundDetails.setImageResource(R.mipmap.ic_refund_details)
                    mDatabind.tvState.text = "退款中"
                    mDatabind.tvPhoneNum.text = "联系方式:" + intentListDetails.mobilePhone
                    mDatabind.tvBusCodeNum.text = "公交卡号:" + intentListDetails.accountNo
                    //提交状态
                    mDatabind.ivSubmit.canSelect(true)
                    mDatabind.tvSubmit.canSelect(true)
                    mDatabind.tvSubmitTime.text = intentListDetails.applyTime
                    //申请中
                    mDatabind.viewLineOne.canSelect(true)
                    mDatabind.ivApplying.canSelect(true)
                    mDatabind.tvApplying.canSelect(true)
                    mDatabind.tvApplyingTime.text = intentListDetails.applyTime
                    //退款成功
                    mDatabind.viewLineTwo.canSelect(false)
                    mDatabind.ivApplyingSuccess.canSelect(false)
                    mDatabind.tvApplyingSuccess.canSelect(false)
                }
                "1", "2" -> {
                    // "1" and "2" are shown the same way: every step gets true and the last step
                    // shows refundTime.
                    mDatabind.ivRefundDetails.setImageResource(R.mipmap.ic_refund_state_success)
                    mDatabind.tvState.text = "退款成功"
                    mDatabind.tvPhoneNum.text = "联系方式:" + intentListDetails.mobilePhone
                    mDatabind.tvBusCodeNum.text = "公交卡号:" + intentListDetails.accountNo
                    //提交状态
                    mDatabind.ivSubmit.canSelect(true)
                    mDatabind.tvSubmit.canSelect(true)
                    mDatabind.tvSubmitTime.text = intentListDetails.applyTime
                    //申请中
                    mDatabind.viewLineOne.canSelect(true)
                    mDatabind.ivApplying.canSelect(true)
                    mDatabind.tvApplying.canSelect(true)
                    mDatabind.tvApplyingTime.text = intentListDetails.applyTime
                    //退款成功
                    mDatabind.viewLineTwo.canSelect(true)
                    mDatabind.ivApplyingSuccess.canSelect(true)
                    mDatabind.tvApplyingSuccess.canSelect(true)
                    mDatabind.tvApplyingSuccessTime.text = intentListDetails.refundTime
                }
                "-1" -> {
                    // On failure the last connector and icon get false, but the label gets true
                    // and its text is replaced with the failure wording, so that step reads as
                    // failed.
                    mDatabind.ivRefundDetails.setImageResource(R.mipmap.ic_refund_fail)
                    mDatabind.tvState.text = "退款失败"
                    mDatabind.tvPhoneNum.text = "联系方式:" + intentListDetails.mobilePhone
                    mDatabind.tvBusCodeNum.text = "公交卡号:" + intentListDetails.accountNo
                    //提交状态
                    mDatabind.ivSubmit.canSelect(true)
                    mDatabind.tvSubmit.canSelect(true)
                    mDatabind.tvSubmitTime.text = intentListDetails.applyTime
                    //申请中
                    mDatabind.viewLineOne.canSelect(true)
                    mDatabind.ivApplying.canSelect(true)
                    mDatabind.tvApplying.canSelect(true)
                    mDatabind.tvApplyingTime.text = intentListDetails.applyTime
                    //退款成功
                    mDatabind.viewLineTwo.canSelect(false)
                    mDatabind.ivApplyingSuccess.canSelect(false)
                    mDatabind.tvApplyingSuccess.canSelect(true)
                    mDatabind.tvApplyingSuccess.text = "退款失败"
                }
            }
        }
        initTipView()
    }


    /**
     * Both outcomes dismiss the popup and set the flag to true, so after the first answer
     * goToService no longer shows the popup, whatever the user chose.
     */
    private val phoneRequest: OnPermissionCallback = object : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
            //申请电话权限成功
            locationDialog?.dismiss()
            MMKVUtil.encode(" Permission_ACCESS_FINE_PHONE", true)
            // The number arrives later through viewModel.tel, and the dialer opens from
            // createObserver.
            viewModel.queryTel()
        }

        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
            //没有申请成功
            locationDialog?.dismiss()
            MMKVUtil.encode(" Permission_ACCESS_FINE_PHONE", true)
            // doNotAskAgain means the system prompt will not appear again, so the user is told to
            // grant the permission by hand.
            if (doNotAskAgain) {
                //被永久拒绝授权，请手动授予电话权限
                Toaster.show("被永久拒绝授权，请手动授予电话权限")
            } else {
                Toaster.show("获取电话权限失败")
            }
        }

    }


    private fun initTipView() {
        val spannableStringBuilder = SpannableString(resources.getString(R.string.tv_code_refund_details_tip))

        // The offsets are measured on the text tvTip holds before it is replaced below, not on the
        // string being spanned. For a 20-character text the span covers indices 15 to 18, the four
        // characters before the last.
        spannableStringBuilder.setSpan(
            clickableOne, mDatabind.tvTip.text.toString().length - 5,
            mDatabind.tvTip.text.toString().length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //开始响应点击事件
        mDatabind.tvTip.movementMethod = LinkMovementMethod.getInstance()
        mDatabind.tvTip.text = spannableStringBuilder
        /**
         * 取消单击时的高亮显示
         */
        mDatabind.tvTip.highlightColor = Color.parseColor("#00000000")
    }


    private val clickableOne: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // Only requests the permission; unlike goToService, it never shows the explanation
            // popup.
            XXPermissions.with(this@RefundApplyDetailsActivity).permission(phone)
                .request(phoneRequest)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#0086FF")
            // Keeps the link coloured but removes the default underline.
            ds.isUnderlineText = false
        }
    }


    override fun createObserver() {
        // Null values are skipped, so only a delivered number opens the dialer.
        viewModel.tel.observe(this) {
            //数据加载完成 跳转拨号
            it?.let { item ->
                startPhoneActivity(item)
            }
        }
    }


    private fun startPhoneActivity(tel: String) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        // runCatching drops any failure, such as no app handling the intent, so nothing is shown
        // to the user.
        runCatching {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$tel")
            startActivity(intent)
        }
    }


    fun back(view: View) {
        finish()
    }

    fun goToService(view: View) {
        // The request is issued first and the state is checked right after. The popup appears only
        // if the permission is still not granted and the flag was never set, which means before
        // the user has answered once.
        XXPermissions.with(this)
            .permission(phone).request(phoneRequest)

        val isGranted = XXPermissions.isGranted(this, phone)
        val valueForKey = MMKVUtil.decodeBoolean(" Permission_ACCESS_FINE_PHONE")
        if (!isGranted && !valueForKey) {
            // PermissionDialog receives the action bar height from ImmersionBar here.
            val statusBarHeight = ImmersionBar.getActionBarHeight(this)
            val tvPermissionTitle = resources.getString(R.string.tv_permission_phone_title)
            val tvPermissionMsg = resources.getString(R.string.tv_permission_phone_content)
            locationDialog = PermissionDialog(
                this, statusBarHeight, tvPermissionTitle, tvPermissionMsg
            )
            // The popup spans the full screen width and slides in from the top.
            XPopup.Builder(this).popupWidth(ScreenUtil.getScreenWidthPixels(MyApplication.mContext))
                .popupAnimation(PopupAnimation.TranslateFromTop).asCustom(locationDialog)
                .show()
        }
    }

    /**
     * Both loading hooks from BaseDbActivity are empty, so this screen shows no loading indicator.
     */
    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }


}
