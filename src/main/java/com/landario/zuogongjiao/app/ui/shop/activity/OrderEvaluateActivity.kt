/*
 * Lets the user rate an order with stars and write a text review. The title shows the
 * "merchantName" extra, and the "orderNo" extra is stored in viewModel.orderNum before anything is
 * submitted. refund sends the star level and text, and the screen closes only when the view
 * model's state emits true.
 */
package com.landario.zuogongjiao.app.ui.shop.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityOrderEvaluateBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.shop.viewmodel.OrderEvaluateViewModel

/**
 *  描述：写评价
 */
class OrderEvaluateActivity : BaseDbActivity<ActivityOrderEvaluateBinding>() {
    private val viewModel: OrderEvaluateViewModel by viewModels()

    override fun layoutId(): Int = R.layout.activity_order_evaluate

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        whiteStatusBarStyle()
        // The title stays blank when no merchant name is passed in.
        mDatabind.root.tvTitle.text = ""
        mDatabind.root.ivBack.setOnClickListener { finish() }
        intent.getStringExtra("merchantName")?.let { mDatabind.root.tvTitle.text = it }
        intent.getStringExtra("orderNo")?.let { viewModel.orderNum = it }
    }

    /**
     * Takes a View so it can act as a click handler. It reads the star level and text at the
     * moment of the click.
     */
    fun refund(view: View) {
        viewModel.getOrderEvaluate(
            mDatabind.orb.getStartLevel(),
            mDatabind.etFeedbackContent.text.toString()
        )
    }

    override fun createObserver() {
        viewModel.state.observe(this){
            // A false state keeps the screen open so the user can try again.
            if (it){
                finish()
            }
        }
    }

    override fun dismissLoading() {}

    override fun showLoading(message: String) {}
}
