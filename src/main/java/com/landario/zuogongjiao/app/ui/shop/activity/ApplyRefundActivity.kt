package com.landario.zuogongjiao.app.ui.shop.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityApplyRefundBinding
import com.landario.zuogongjiao.app.ext.buildSpannableString
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.shop.dialog.ApplyRefundDialog
import com.landario.zuogongjiao.app.ui.shop.model.OrderDetailsBean
import com.landario.zuogongjiao.app.ui.shop.viewmodel.ApplyRefundViewModel
import com.lxj.xpopup.XPopup

/**
 * Screen that shows one order from the launching intent and lets the user confirm a refund request
 * for it through a dialog.
 */
class ApplyRefundActivity : BaseDbActivity<ActivityApplyRefundBinding>() {

    /**
     * Holds the order number that shoppingOrderRefund works with; initView sets it before any
     * refund can be requested.
     */
    private val viewModel by viewModels<ApplyRefundViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        // Binds the activity into the layout so a view there can call refund(View).
        mDatabind.activity=this
        whiteStatusBarStyle()
        mDatabind.root.tvTitle.text="申请退款"
        mDatabind.root.ivBack.setOnClickListener{
            finish()
        }
        val intent = intent
        // Android 13 and newer use the typed getSerializableExtra; older versions cast instead, so
        // a missing or wrong-typed extra gives null and none of the fields below are filled.
        val order =if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("order", OrderDetailsBean::class.java)
        } else {
            intent.getSerializableExtra("order") as? OrderDetailsBean
        }
        if (order!=null){
            mDatabind.ivOrder.load(order.productPic)
            // A null order number is stored as an empty string.
            viewModel.orderNo=order.orderNo ?: ""
            mDatabind.ivShopName.text=order.productName
            // Any orderType other than "1", including null, gets the second label.
            mDatabind.ivShopType.text=if (order.orderType=="1") "生活商品" else "积分商品"
            // Points come first when integral is above zero, with "+price" appended only if price
            // is also above zero; with no positive points only the price is shown. For example,
            // integral 50 and price 9.9 give "50" and its unit, then "+9.9元".
            mDatabind.tvTotalMoney.buildSpannableString{
                order.integral?.let {
                    if (it.toInt()>0){
                        // orderType "2" picks the first unit and the red colour; every other type
                        // gets the second unit in green.
                        addText("${it.toInt()}${if (order.orderType=="2") "积分" else "绿色积分"}"){
                            setColor(if (order.orderType=="2") "#D90000" else "#2CB940")
                        }
                        order.price?.let {
                            if (it.toDouble()>0){
                                addText("+${it}元"){
                                    setColor("#555555")
                                }
                            }
                        }
                    }else{
                        order.price?.let {
                            if (it.toDouble()>0){
                                addText("${it}元"){
                                    setColor("#555555")
                                }
                            }
                        }
                    }
                } ?: kotlin.run {
                    order.price?.let {
                        if (it.toDouble()>0){
                            addText("${it}元"){
                                setColor("#555555")
                            }
                        }
                    }
                }
            }
            // The refund amount shown is the full order price.
            mDatabind.tvRefundMoney.text=order.price.toString()
            mDatabind.tvPayDetail.buildSpannableString{
                addText("退款金额 "){
                    setColor("#999999")
                }
                addText("${order.price}元"){
                    setColor("#D90000")
                }
            }
        }

    }

    override fun createObserver() {
        // Any value posted to apply returns result code 1000 to the caller and closes the screen.
        viewModel.apply.observe(this){
            setResult(1000)
            finish()
        }
    }


    fun refund(view: View){
        // The refund request is sent only when the dialog invokes its callback.
        XPopup.Builder(this).asCustom(ApplyRefundDialog(this){
            viewModel.shoppingOrderRefund()
        }).show()
    }

    /**
     * Both loading hooks are left empty, so no loading indicator appears on this screen.
     */
    override fun dismissLoading() {}

    override fun layoutId(): Int = R.layout.activity_apply_refund

    override fun showLoading(message: String) {}
}
