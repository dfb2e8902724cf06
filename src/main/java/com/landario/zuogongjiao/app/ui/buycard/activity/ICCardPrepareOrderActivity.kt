/*
 * Shows the IC card product passed in the intent, lets the user choose a delivery type and an
 * address, keeps the displayed total in step with the delivery fee, and then creates an order.
 * initView stores the product in the view model and starts two requests: one builds the delivery
 * type dialog, the other preselects a default address. Picking an address sets the view model's
 * area, whose observer fetches the fee, and the fee observer recomputes the total. mDetail,
 * mDeliveryType, mAddress, area and fee on the view model are the shared state. A true PAY_SUCCESS
 * or CANCEL_BUY_IC_CARD event closes the screen.
 */
package com.landario.zuogongjiao.app.ui.buycard.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.ActivityMessenger
import com.landario.baselibrary.util.GhostFragment
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityIcCardPrepareOrderBinding
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.radius
import com.landario.zuogongjiao.app.ext.removeZeroAndDot
import com.landario.zuogongjiao.app.ext.transparentStatusBarAndDarkFont
import com.landario.zuogongjiao.app.ui.buycard.bean.AddressListBean
import com.landario.zuogongjiao.app.ui.buycard.bean.DeliveryTypeBean
import com.landario.zuogongjiao.app.ui.buycard.dialog.SelectDeliveryTypeDialog
import com.landario.zuogongjiao.app.ui.buycard.viewmodel.IcCardPrepareViewModel
import com.landario.zuogongjiao.app.ui.card.bean.GetIcProductDetailBean
import com.lxj.xpopup.XPopup
import java.math.BigDecimal

class ICCardPrepareOrderActivity : BaseDbActivity<ActivityIcCardPrepareOrderBinding>() {
    companion object {
        val TAG: String = ICCardPrepareOrderActivity::class.java.simpleName
    }

    /**
     * Stays null until the delivery type request succeeds, so tapping llDelivery before then does
     * nothing.
     */
    private var mDeliveryTypeDialog: SelectDeliveryTypeDialog? = null

    val mViewModel: IcCardPrepareViewModel by viewModels()

    /**
     * Handed to the wait-pay screen as "typeName"; it stays empty when no detail arrives.
     */
    private var mTypeName:String? = ""
    override fun initView(savedInstanceState: Bundle?) {
        transparentStatusBarAndDarkFont()
        initListener()


        // API 33 and later use the typed overload; older versions cast with as?, so a missing or
        // wrongly typed extra gives null and nothing below runs, including both requests.
        val detail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("detail", GetIcProductDetailBean::class.java)
        } else {
            intent.getSerializableExtra("detail") as? GetIcProductDetailBean
        }
        detail?.let {
            // Must be set before the requests start, because their callbacks and the fee observer
            // read mDetail.
            mViewModel.mDetail = detail
            getDeliveryType()
            getAddressList()
            mDatabind.tvProductPrice.text = "¥${it.product_price.removeZeroAndDot()}"
            mDatabind.iv.load(it.product_pic)
            mDatabind.iv.radius(4)
            mDatabind.tvProductName.text = it.product_name
            mDatabind.tvRechargeMoney.text = "¥${it.mRechargePrice}"
            mDatabind.tvTypeName.text = it.product_type_name
            mTypeName = it.product_type_name
        }
    }


    /**
     * A delivery type must be chosen; type "1" needs no address, and any other type also needs
     * mAddress. The pay click checks the same rule.
     */
    private fun isPayEnable():Boolean{
        return if (mViewModel.mDeliveryType!=null){
            if (mViewModel.mDeliveryType!!.delivery_type == "1"){
                true
            }else{
                mViewModel.mAddress != null
            }
        }else false
    }

    fun refreshPayBottomUI(){
        if (isPayEnable()){
            //可下单
            mDatabind.tvPay.setBackgroundColor(Color.parseColor("#0086FF"))
        }else{
            //不可下单
            mDatabind.tvPay.setBackgroundColor(Color.parseColor("#CED1D8"))
        }
    }
    /**
     * Each item becomes a (name, delivery_type) pair for the dialog, and the listener turns the
     * pair back into a DeliveryTypeBean. The failure callback is empty, which leaves the dialog
     * null.
     */
    private fun getDeliveryType(){
        mViewModel.getDeliveryType({ items ->
            val list = items.map { it.name to it.delivery_type }
            mDeliveryTypeDialog = SelectDeliveryTypeDialog(this, list)
            mDeliveryTypeDialog?.setOnSelectedListener { item ->
                mViewModel.mDeliveryType = DeliveryTypeBean(item.second, item.first)
                mDatabind.tvDeliveryType.text = item.first
                //设置邮费
                mViewModel.mDetail?.let { data ->
                    if (item.first == "自提") {
                        //1. 自提
                        //设置自提地址
                        mDatabind.addressView.setSelfAddress(mViewModel.mDetail?.self_address)
                        // No fee is shown here, and the total is the product price plus the
                        // recharge amount only.
                        mDatabind.tvDeliveryMoney.text = "¥0"
                        // For example, a price of 20.5 and a recharge of 30 give 50.5, which
                        // removeZeroAndDot formats for display.
                        val total = BigDecimal(data.product_price.toString())
                            .add(BigDecimal.valueOf(data.mRechargePrice.toLong()))
                        mDatabind.tvTotal.text =
                            "¥${total.toString().removeZeroAndDot()}"
                    } else {
                        //2. 快递
                        val total = BigDecimal(data.product_price.toString())
                            .add(BigDecimal.valueOf(data.mRechargePrice.toLong()))
                        //再加上运费
                        val fee = mViewModel.fee.value ?: 0f
                        // Uses whatever fee is cached, or 0 if none is. The fee observer rewrites
                        // this total once a fee for the area arrives.
                        mDatabind.tvTotal.text =
                            "¥${
                                total.add(fee.toString().toBigDecimal())
                                    .toString()
                                    .removeZeroAndDot()
                            }"


                        //请求运费
                        //接收收货地址
                        if (mViewModel.mAddress != null) {
                            // Setting area triggers the area observer, which requests the fee for
                            // the saved address.
                            mViewModel.area.value = mViewModel.mAddress?.area
                            mDatabind.addressView.setAddressDetail(
                                mViewModel.mAddress!!.receiver,
                                mViewModel.mAddress!!.phone_no,
                                mViewModel.mAddress!!.get_address
                            )
                        }
                    }
                }
                // Runs after every selection, so the pay button colour always follows the current
                // type and address.
                refreshPayBottomUI()
            }
        }) {

        }

    }

    private fun initListener() {
        mDatabind.llDelivery.setOnClickListener {
            // XPopup displays the prebuilt dialog each time it is tapped.
            mDeliveryTypeDialog?.let { XPopup.Builder(this).asCustom(it).show() }

        }
        mDatabind.tvPay.setOnClickListener {
            if (mViewModel.mDeliveryType==null){
                Toaster.show("请选择配送方式!")
                return@setOnClickListener
            }
            // Types other than "1" need an address, the same as in isPayEnable.
            if (mViewModel.mDeliveryType!!.delivery_type!="1"){
                if (mViewModel.mAddress==null){
                    Toaster.show("请选择收货地址!")
                    return@setOnClickListener
                }
            }

            // Copies the current area onto the returned order, using an empty string when none is
            // set, before opening the wait-pay screen.
            mViewModel.createOrder({ data ->
                data.area = mViewModel.area.value ?: ""
                //创建订单
                startActivity(
                    Intent(this, ICCardWaitPayActivity::class.java).putExtras(
                        "order" to data,
                        "typeName" to mTypeName
                    )
                )
            }) { e ->
                Toaster.show(e.message)
            }
        }
        mDatabind.addressView.setOnClickListener {
            // Opens the address list only when no type is chosen or the type is "0"; for any other
            // type the tap is ignored.
            if (mViewModel.mDeliveryType==null||(mViewModel.mDeliveryType!=null && mViewModel.mDeliveryType!!.delivery_type == "0")){
                goToAddressList()
            }

        }

    }

    /**
     * Passes the current address as "item" when one exists. A headless GhostFragment receives the
     * result, and the shared request code is bumped so each launch gets its own code.
     */
    private fun goToAddressList(){
        var list = ArrayList<Pair<String, Any>>()
        if (mViewModel.mAddress!=null) {
            list.add("item" to mViewModel.mAddress!!)
        }

        val intent = Intent(this, AddressListActivity::class.java)
        val items = list.toTypedArray()
        val intentVarargs = intent.putExtras(*items)
        val fragmentManager = supportFragmentManager
        val fragment = GhostFragment()
        ActivityMessenger.sRequestCode = ActivityMessenger.sRequestCode + 1
        fragment.init(
            ActivityMessenger.sRequestCode,
            intentVarargs
        ) { intent: Intent? ->
            LogUtils.dTag(TAG, "startActivityForResult,intent:$intent")
            // A null result intent leaves the address as it was. A result without a valid "item"
            // clears the address and resets the view to its select state.
            if (intent != null) {
                val address =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra(
                            "item",
                            AddressListBean.AddressDTO::class.java
                        )
                    } else {
                        intent.getSerializableExtra("item") as? AddressListBean.AddressDTO
                    }
                address?.let {
                    mViewModel.mAddress = address
                    mViewModel.area.value = address.area
                    mDatabind.addressView.setAddressDetail(address.receiver,address.phone_no,address.get_address)
                    refreshPayBottomUI()
                }?: run {
                    mViewModel.mAddress = null
                    mDatabind.addressView.setSelectStatus()
                    refreshPayBottomUI()
                }
            }
            // The fragment removes itself once the result is handled, so repeated picks do not
            // pile up fragments.
            fragmentManager.beginTransaction().remove(fragment)
                .commitAllowingStateLoss()
        }
        // Adding the fragment is what launches the address list; commitAllowingStateLoss avoids an
        // exception if state was already saved.
        fragmentManager.beginTransaction().add(fragment, "GhostFragment")
            .commitAllowingStateLoss()
    }
    private fun getAddressList(){
        mViewModel.getAddressList({ data ->
            val defaultAddress: AddressListBean.AddressDTO? = data.firstOrNull { it.is_default == 1 }
            defaultAddress?.let {
                mViewModel.mAddress = it
                mViewModel.area.value = it.area
                mDatabind.addressView.setAddressDetail(it.receiver,it.phone_no,it.get_address)
            }
        }) {

        }


    }
    override fun createObserver() {
        // Each new area value starts a fee request for that area.
        mViewModel.area.observe(this){
            mViewModel.getFeeByArea(it)
        }
        mViewModel.fee.observe(this) { deliveryFee ->
            val deliveryType = mDatabind.tvDeliveryType.text
            //判断是快递
            mViewModel.mDetail?.let {
                // Matches the label text, so the total changes only while the express option is
                // shown. For example, price 20, recharge 30 and fee 8 give 58.
                if (deliveryType == "快递") {
                    val total = BigDecimal(it.product_price.toString())
                        .add(BigDecimal.valueOf(it.mRechargePrice.toLong()))

                    //再加上运费
                    val fee = mViewModel.fee.value ?: 0f
                    mDatabind.tvTotal.text =
                        "¥${
                            total.add(fee.toString().toBigDecimal()).toString()
                                .removeZeroAndDot()
                        }"
                    // Shows the fee as the raw number, without removeZeroAndDot.
                    mDatabind.tvDeliveryMoney.text = "¥$deliveryFee"
                }
            }

        }

        // Only true closes the screen; false is ignored.
        LiveEventBus.get<Boolean>("PAY_SUCCESS").observe(this){
            if (it){
                finish()
            }
        }

        LiveEventBus.get<Boolean>("CANCEL_BUY_IC_CARD").observe(this){
            if (it){
                //取消订单返回
                finish()
            }
        }
    }

    override fun showLoading(message: String) {
    }

    override fun layoutId(): Int {
        return R.layout.activity_ic_card_prepare_order
    }

    /**
     * Only logs. Address results arrive through the GhostFragment callback instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.dTag(TAG, "onActivityResult")
    }
    override fun dismissLoading() {

    }

}
