/*
 * Shows the details of one IC card order, passed in the launching intent as the serializable extra
 * "item". It fills in the status, prices, payment, delivery and product rows, then shows one
 * bottom action bar chosen by the order's stat code. The order is stored in the view model's
 * mOrder, which click handlers read and the re-verification result changes. Two flows start
 * another screen through a headless GhostFragment that gets a new request code from the shared
 * ActivityMessenger counter. A refund-detail result closes this page, and a successful
 * re-verification redraws the page with stat "1".
 */
package com.landario.zuogongjiao.app.ui.buycard.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.res.ColorStateList
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.util.ActivityMessenger
import com.landario.baselibrary.util.GhostFragment
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityIcCardOrderStatusBinding
import com.landario.zuogongjiao.app.ext.content
import com.landario.zuogongjiao.app.ext.getStringExtraOrEmpty
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.radius
import com.landario.zuogongjiao.app.ext.removeZeroAndDot
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ext.transparentStatusBarAndDarkFont
import com.landario.zuogongjiao.app.ui.bus.dialog.MakeSureDialog
import com.landario.zuogongjiao.app.ui.buycard.bean.AddressListBean
import com.landario.zuogongjiao.app.ui.buycard.bean.GetIcCardOrderListBean
import com.landario.zuogongjiao.app.ui.buycard.viewmodel.IcCardOrderStatusViewModel
import com.lxj.xpopup.XPopup

class ICCardOrderStatusActivity : BaseDbActivity<ActivityIcCardOrderStatusBinding>() {
    /**
     * Holds the shown order in mOrder and runs the confirm-receipt request for the receipt dialog.
     */
    private val mViewModel : IcCardOrderStatusViewModel by viewModels()
    /**
     * The status text's colors as the layout defines them, saved before stat "4" turns the text
     * red, so they can be restored after a successful re-verification.
     */
    private var mStatusTextColors: ColorStateList? = null

    override fun layoutId(): Int = R.layout.activity_ic_card_order_status

    override fun initView(savedInstanceState: Bundle?) {
        transparentStatusBarAndDarkFont()
        mStatusTextColors = mDatabind.tvStatusText.textColors
        // On API 33 and above the typed overload is used. On older versions the safe cast gives
        // null for a missing extra or one of another type.
        val item= if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("item", GetIcCardOrderListBean::class.java)
        } else {
             intent.getSerializableExtra("item") as? GetIcCardOrderListBean
        }
        // With no order, the layout stays as inflated and mOrder is not set, but the copy listener
        // is still attached.
        if (item != null) {
            mViewModel.mOrder = item
            initUI(item)
        }
        initListener()
    }

    private fun initUI(item: GetIcCardOrderListBean) {
        mDatabind.tvStatusName.text = item.statusText2
        // Only stat "5" builds a pickup message from self_address. Every other stat shows
        // statusText3, and stat "4" overwrites it just below.
        mDatabind.tvStatusText.text = if(item.stat=="5")"请前往${item.self_address}进行自提"
        else item.statusText3
        // The card number row appears only for stat "3" or "7".
        mDatabind.llIcCardNo.setVisibleOrGone(item.stat=="3"|| item.stat=="7")
        mDatabind.tvICardNo.text = item.ic_card_no
        // For a rejected order, the reject reason replaces the status text and the text turns red.
        // The color is not reset by later initUI calls, so gotoReInfoCheck restores it itself.
        if(item.stat=="4"){
            mDatabind.tvStatusText.setTextColor(Color.parseColor(("#D90000")))
            mDatabind.tvStatusText.text = item.reject_reason
        }
        mDatabind.tvCardType.text = item.product_type_name
        mDatabind.ivIcon.load(item.statusIcon)
        mDatabind.iv.load(item.product_img_url)
        mDatabind.iv.radius(4)
        mDatabind.tvTotalPrice.text = "¥${item.amount?.removeZeroAndDot()}"
        mDatabind.tvProductPrice.text = "¥${item.product_price?.removeZeroAndDot()}"
        mDatabind.tvRechargeMoney.text = "¥${item.ic_card_price?.removeZeroAndDot()}"
        mDatabind.tvDeliveryMoney.text = "¥${item.carriage?.removeZeroAndDot()}"
        mDatabind.tvOrderNo.text = item.order_no
        mDatabind.tvOrderTime.text = item.create_time
        mDatabind.tvPayTime.text = item.pay_time
        // Only pay_type "0" shows WeChat. Any other value, including null, shows Alipay.
        mDatabind.tvPayType.text = if(item.pay_type=="0")"微信" else "支付宝"
        // delivery_type "1" shows the pickup address. Any other value shows the recipient's name,
        // phone and address.
        if(item.delivery_type=="1"){
            mDatabind.addressView.setSelfAddress(item.self_address)
        }else{
            item.area
            mDatabind.addressView.setAddressDetail(item.recipient,item.recipient_phone,item.get_address)

        }
        mDatabind.tvProductName.text = item.product_name
        mDatabind.tvDeliveryType.text = if(item.delivery_type=="0")"快递" else "自提"
        // The bottom bar is set up last and only ever made visible here. A caller that redraws
        // must hide the bar from the previous stat itself.
        initBottomView(item)
    }

    private fun initListener() {
        mDatabind.ivCodeCopy.setOnClickListener {
            // Reads the displayed order number rather than mOrder, and the empty check stops a
            // blank value from being copied when no order was loaded.
            val orderNo = mDatabind.tvOrderNo.text
            if(orderNo.isNotEmpty()){
                //获取剪贴板管理器
                val cm = ContextCompat.getSystemService(this, ClipboardManager::class.java)
                cm?.apply {
                    //创建ClipData，包含纯文本
                    val clip = ClipData.newPlainText("Label", mDatabind.tvOrderNo.content())
                    //将ClipData设置为主剪贴
                    setPrimaryClip(clip)
                    Toaster.show("复制成功")
                }
            }
        }
    }

    private fun goRefundDetail(order: GetIcCardOrderListBean) {
        val intent = Intent(this, RefundDetailActivity::class.java).putExtras("order" to order)
        val fm = supportFragmentManager
        // A headless fragment starts the activity and receives its result
        val fragment = GhostFragment()
        // Bumps the shared static counter so each headless fragment gets its own request code.
        ActivityMessenger.sRequestCode = ActivityMessenger.sRequestCode + 1
        // Whatever result comes back, this page finishes, then the helper fragment is removed.
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        fragment.init(ActivityMessenger.sRequestCode, intent) {
            finish()
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        fm.beginTransaction().add(fragment, "GhostFragment").commitAllowingStateLoss()
    }

    private fun gotoViewInfoCheck(verifyId: String) {
        startActivity(Intent(this, ViewCheckMessageActivity::class.java).putExtras("verifyId" to verifyId))
    }

    private fun gotoInfoCheck(verifyId: String) {
        startActivity(Intent(this, InfoCheckActivity::class.java).putExtras("verifyId" to verifyId))
    }

    /**
     * Opens the info check screen with the product and order ids instead of a verifyId, and
     * listens for its result.
     */
    private fun gotoReInfoCheck(productId:String,orderId:String) {
        val intent = Intent(this, InfoCheckActivity::class.java).putExtras("productId" to productId,
            "orderId" to orderId)
        val fm = supportFragmentManager
        // A headless fragment starts the activity and receives its result
        val fragment = GhostFragment()
        ActivityMessenger.sRequestCode = ActivityMessenger.sRequestCode + 1
        fragment.init(ActivityMessenger.sRequestCode, intent) {
            // A null result intent means nothing came back, so only the helper fragment is
            // removed.
            if(it!=null){
                val result = it.getBooleanExtra("result",false)
                val verifyId = it.getStringExtraOrEmpty("verifyId")
                // On success, the shared order becomes stat "1" with the new verify id. The
                // rejection bar is hidden, the saved colors are restored, and initUI redraws,
                // which shows the wait-check bar.
                if(result){
                    mViewModel.mOrder?.let {
                        it.stat = "1"
                        it.verify_id= verifyId
                    }
                    mDatabind.llCheckReject.gone()
                    mStatusTextColors?.let { c -> mDatabind.tvStatusText.setTextColor(c) }
                    mViewModel.mOrder?.let { it1 -> initUI(it1) }
                }
            }
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        fm.beginTransaction().add(fragment, "GhostFragment").commitAllowingStateLoss()
    }

    private fun initBottomView(item: GetIcCardOrderListBean) {
         // Each bar's buttons are found by child index, so changing the order of children in the
         // layout changes which action each button runs. Stat codes not listed show no bar.
         when(item.stat){
            "1"->{
                mDatabind.llWaitCheck.visible()
                // Child 0 views the submitted verification, and child 1 opens the refund detail.
                mDatabind.llWaitCheck.getChildAt(0).setOnClickListener {
                    gotoViewInfoCheck(item.verify_id ?:"")
                }
                mDatabind.llWaitCheck.getChildAt(1).setOnClickListener {
                    goRefundDetail(item)
                }
            }
            "2"->{
                mDatabind.llPayed.visible()
                // Only this branch guards against a missing child. The others assume the child
                // exists.
                mDatabind.llPayed.getChildAt(0)?.let {
                    // The view-verification button is shown only when is_verify is "1", and this
                    // holds in every branch that has it.
                    it.setVisibleOrGone(item.is_verify=="1")
                    it.setOnClickListener {
                        gotoViewInfoCheck(item.verify_id ?:"")
                    }
                }
                mDatabind.llPayed.getChildAt(1).setOnClickListener {
                    goRefundDetail(item)
                }
            }
            "3"->{
                mDatabind.llSend.visible()
                mDatabind.llSend.getChildAt(0).let {
                    it.setVisibleOrGone(item.is_verify=="1")
                    it.setOnClickListener {
                        gotoViewInfoCheck(item.verify_id ?:"")
                    }
                }
                mDatabind.llSend.getChildAt(1).let {
                    (it as TextView).text = "查看物流"
                    it.setOnClickListener {
                            startActivity(Intent(this, LogisticsRecordActivity::class.java).putExtras(
                                "id" to item.id,
                                "address" to AddressListBean.AddressDTO().apply {
                                    get_address = item.get_address
                                    receiver = item.recipient ?:""
                                    phone_no = item.recipient_phone ?:""
                                }, ))
                    }
                }
                mDatabind.llSend.getChildAt(2).setOnClickListener {
                    showReceivedDialog()
                }
            }
            "4"->{
                mDatabind.llCheckReject.visible()
                mDatabind.llCheckReject.getChildAt(0).let {
                    it.setVisibleOrGone(item.is_verify=="1")
                    it.setOnClickListener {
                        gotoViewInfoCheck(item.verify_id ?:"")
                    }
                }
                mDatabind.llCheckReject.getChildAt(1).setOnClickListener {
                    goRefundDetail(item)
                }
                mDatabind.llCheckReject.getChildAt(2).setOnClickListener {
                    gotoReInfoCheck(item.product_id,item.id)
                }
            }
            "5"->{
                mDatabind.llWaitReceive.visible()
                mDatabind.llWaitReceive.getChildAt(0).let {
                    it.setVisibleOrGone(item.is_verify=="1")
                    it.setOnClickListener {
                        gotoViewInfoCheck(item.verify_id ?:"")
                    }
                }
                // In stat "5" the refund button is hidden, though it still has its listener.
                mDatabind.llWaitReceive.getChildAt(1).apply {
                    gone()
                    setOnClickListener {
                        goRefundDetail(item)
                    }
                }
                mDatabind.llWaitReceive.getChildAt(2).setOnClickListener {
                    showReceivedDialog()
                }
            }
            "6"->{
                mDatabind.llReturn.visible()
                mDatabind.llReturn.getChildAt(0).setOnClickListener {
                    // Passes mOrder instead of item. After initView these are the same object.
                    mViewModel.mOrder?.let {
                        startActivity(Intent(this, RefundRecordActivity::class.java).putExtras(
                            "order" to it
                        ))
                    }
                }
            }
            "7"->{
                // mOrder is set before every initUI call, so the !! holds here. The finish bar is
                // shown only for delivery_type "0".
                mDatabind.llFinish.setVisibleOrGone(mViewModel.mOrder!!.delivery_type=="0")
                mDatabind.llFinish.getChildAt(0).setOnClickListener {
                    startActivity(Intent(this, LogisticsRecordActivity::class.java).putExtras(
                        "id" to item.id,
                        "address" to AddressListBean.AddressDTO().apply {
                            get_address = item.get_address
                            receiver = item.recipient ?:""
                            phone_no = item.recipient_phone ?:""
                        },
                    ))
                }
            }
            "8"->{
                // Stat "8" hides the whole bottom area and both payment rows.
                mDatabind.llBottom.gone()
                mDatabind.llPayMethod.gone()
                mDatabind.llPayTime.gone()
            }
        }
    }

    private fun showReceivedDialog() {
        val dialog = MakeSureDialog(this,"是否确认收货?")
        dialog.setOnConfirmClickListener {
            // On success the page closes and shows a toast. On failure it only shows a toast and
            // stays open.
            mViewModel.confirmReceivedGood(
                {
                    finish()
                    Toaster.show("操作成功!")
                },
                {
                    Toaster.show("确认收货失败!")

                }
            )
        }
        XPopup.Builder(this).asCustom(dialog).show()
    }

    /**
     * Loading callbacks do nothing on this page.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    /**
     * Nothing is observed. Results come back through the view model callbacks and GhostFragment
     * callbacks instead.
     */
    override fun createObserver() {
    }
}
