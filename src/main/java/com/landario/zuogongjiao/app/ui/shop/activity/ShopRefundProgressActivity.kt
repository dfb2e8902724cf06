/*
 * Shows the refund progress of one shop order. initView reads the "orderNo" extra and asks the
 * view model to load the refund details, and createObserver fills the screen each time the view
 * model's data emits. The product, amount, refund number, order number and payment channel are
 * written into the binding. A status string then decides which of three stages of views (submit,
 * applying, applying success) are marked selected.
 */
package com.landario.zuogongjiao.app.ui.shop.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.canSelect
import com.landario.baselibrary.ext.view.gone
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityRefundProgressBinding
import com.landario.zuogongjiao.app.ext.buildSpannableString
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.removeZeroAndDot
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.shop.viewmodel.ShopRefundProgressViewModel

/**
 *
 * @Description:     退货退款进度
 *
 */
class ShopRefundProgressActivity :
    BaseDbActivity<ActivityRefundProgressBinding>() {

    /**
     * viewModels() scopes this view model to the activity, so it outlives configuration changes
     * and keeps its loaded data.
     */
    private val viewModel: ShopRefundProgressViewModel by viewModels()

    /**
     * Left empty, as is dismissLoading, so no loading indicator appears while the details are
     * fetched.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_refund_progress
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Hands the activity to the layout so its data-binding expressions can refer to it.
        mDatabind.activity = this
        whiteStatusBarStyle(R.color.tv_bottom_home_0086FF)
        mDatabind.ivBack.setOnClickListener {
            finish()
        }
        // When the extra is absent, no request is made and the views keep their layout defaults.
        var orderNo = intent.getStringExtra("orderNo")
        if (orderNo != null) {
            viewModel.shoppingOrderRefundDetail(orderNo)
        }
    }

    override fun createObserver() {
        // Every emission rewrites the views from the new value. A null value leaves them as they
        // were.
        viewModel.data.observe(this) {
            if (it != null) {
                this@ShopRefundProgressActivity.mDatabind.ivOrder.load(
                    it.productPic
                )
                this@ShopRefundProgressActivity.mDatabind.ivShopName.text = it.productName
                // Only "0" is labelled as a life product. Any other value, null included, is
                // labelled as a points product.
                this@ShopRefundProgressActivity.mDatabind.ivShopType.text = if (it.getType == "0") {
                    "生活商品"
                } else {
                    "积分商品"
                }
                this@ShopRefundProgressActivity.mDatabind.tvTotalMoney.buildSpannableString {
                    //积分
                    if (it.integral != null) {
                        if (it.integral!!.toDouble() > 0) {
                            //添加 积分
                            this.addText(
                                "${it.integral!!.toDouble().removeZeroAndDot()}${
                                    if (it.getType == "1") "积分" else "绿色积分"
                                }"
                            ) {
                                setColor(if (it.getType == "1") "#D90000" else "#2CB940")
                            }
                            if (it.price != null && it.price!!
                                    .toDouble() > 0
                            ) {
                                // Double.toString drops trailing zeros but keeps one decimal, so a
                                // price of "9.90" reads "9.9" and "10" reads "10.0".
                                this.addText("+${it.price!!.toDouble().toString()}元") {
                                    setColor("#555555")
                                }
                            }
                        } else {
                            // A zero or negative integral hides ivGreen, the same as a missing one
                            // at the else branch below.
                            this@ShopRefundProgressActivity.mDatabind.ivGreen.gone()

                            //其他金额
                            if (it.price != null && it.price!!.toDouble() > 0) {
                                this.addText("${it.price!!.toDouble().toString()}元") {
                                    setColor("#555555")
                                }
                            }
                        }
                    } else {
                        this@ShopRefundProgressActivity.mDatabind.ivGreen.gone()
                        //其他金额
                        if (it.price != null && it.price!!.toDouble() > 0) {
                            this.addText("${it.price!!.toDouble().toString()}元") {
                                setColor("#555555")
                            }
                        }
                    }
                }
                this@ShopRefundProgressActivity.mDatabind.tvNumContent.text = it.refundNo
                this@ShopRefundProgressActivity.mDatabind.tvOrderNum.text = it.orderNo
                this@ShopRefundProgressActivity.mDatabind.tvRefundStyle.text =
                    if (it.refundType == "1") "微信" else "支付宝"
                // Unlike the total above, this uses the raw price string, so "9.90" stays "9.90"
                // and a null price prints as "￥null".
                this@ShopRefundProgressActivity.mDatabind.tvMoneyRefund.text = "￥" + "${it.price}"


                // Status "1" marks the submit and applying stages as selected and leaves the
                // success stage unselected. Both shown times come from applyRefundTime. Any status
                // other than "1" or "2" leaves the state text, tip and stages untouched.
                if (it.status == "1") {
                    this@ShopRefundProgressActivity.mDatabind.tvState.text = "退款中"
                    this@ShopRefundProgressActivity.mDatabind.ivRefundDetails.setImageResource(R.mipmap.ic_refund_details)
                    this@ShopRefundProgressActivity.mDatabind.tvTip.text = "退款处理中，钱款预期1-3个退还原支付账户"
                    this@ShopRefundProgressActivity.mDatabind.ivSubmit.canSelect(true)
                    this@ShopRefundProgressActivity.mDatabind.tvSubmit.canSelect(true)
                    this@ShopRefundProgressActivity.mDatabind.tvSubmitTime.text = it.applyRefundTime
                    this@ShopRefundProgressActivity.mDatabind.viewLineOne.canSelect(true)
                    this@ShopRefundProgressActivity.mDatabind.ivApplying.canSelect(true)
                    this@ShopRefundProgressActivity.mDatabind.tvApplying.canSelect(true)
                    this@ShopRefundProgressActivity.mDatabind.tvApplyingTime.text = it.applyRefundTime
                    this@ShopRefundProgressActivity.mDatabind.viewLineTwo.canSelect(false)
                    this@ShopRefundProgressActivity.mDatabind.ivApplyingSuccess.canSelect(false)
                    this@ShopRefundProgressActivity.mDatabind.tvApplyingSuccess.canSelect(false)

                } else if (it.status == "2") {
                    this@ShopRefundProgressActivity.mDatabind.tvState.text = "退款成功"
                    this@ShopRefundProgressActivity.mDatabind.ivRefundDetails.setImageResource(R.mipmap.ic_refund_state_success)
                    this@ShopRefundProgressActivity.mDatabind.tvTip.text =
                        "已将钱款退回至${if (it.refundType == "1") "微信" else "支付宝"}"
                    this@ShopRefundProgressActivity.mDatabind.ivSubmit.canSelect(true)
                    this@ShopRefundProgressActivity.mDatabind.tvSubmit.canSelect(true)
                    this@ShopRefundProgressActivity.mDatabind.tvSubmitTime.text = it.applyRefundTime
                    this@ShopRefundProgressActivity.mDatabind.viewLineOne.canSelect(true)
                    this@ShopRefundProgressActivity.mDatabind.ivApplying.canSelect(true)
                    this@ShopRefundProgressActivity.mDatabind.tvApplying.canSelect(true)
                    this@ShopRefundProgressActivity.mDatabind.tvApplyingTime.text = it.applyRefundTime
                    this@ShopRefundProgressActivity.mDatabind.viewLineTwo.canSelect(true)
                    this@ShopRefundProgressActivity.mDatabind.ivApplyingSuccess.canSelect(true)
                    this@ShopRefundProgressActivity.mDatabind.tvApplyingSuccess.canSelect(true)
                    this@ShopRefundProgressActivity.mDatabind.tvApplyingSuccessTime.text = it.refundTime

                }

            }
        }
    }

}
