/*
 * Shows the user's bus ticket orders as four swipeable tabs. initView builds the tab titles and a
 * fragment list in the same order and hands both to GaoLineAdapter, which backs the ViewPager. An
 * optional "index" extra picks the opening tab. createObserver listens on the "CHECK_TICKET"
 * channel, which CodeDialog posts to after a successful ticket check, and moves the pager to the
 * third tab.
 */
package com.landario.zuogongjiao.app.ui.bus.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityCustomizeBusMyOrderBinding
import com.landario.zuogongjiao.app.ext.init
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.bus.fragment.RefundTicketFragment
import com.landario.zuogongjiao.app.ui.bus.fragment.UnusedFragment
import com.landario.zuogongjiao.app.ui.bus.fragment.UsedFragment
import com.landario.zuogongjiao.app.ui.bus.fragment.WaitPayFragment
import com.landario.zuogongjiao.app.ui.line.adapter.GaoLineAdapter

class CustomizeBusMyOrderActivity :
    BaseDbActivity<ActivityCustomizeBusMyOrderBinding>() {
    override fun layoutId() = R.layout.activity_customize_bus_my_order

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        // Gives the layout's data-binding variable a reference to this activity.
        mDatabind.activity = this
        mDatabind.root.tvTitle.text = "我的订单"
        mDatabind.root.ivBack.setOnClickListener {
            finish()
        }

        // Titles are paired with the fragments below by position, so both lists must stay in the
        // same order and have the same length.
        val tabs = listOf(
            "待支付",
            "未使用",
            "已使用",
            "退票",
        )
        mDatabind.tabLayout.init(tabs)

        val fragments = arrayListOf<Fragment>()
        fragments.add(WaitPayFragment())
        fragments.add(UnusedFragment())
        fragments.add(UsedFragment())
        fragments.add(RefundTicketFragment())

        mDatabind.vp.adapter = GaoLineAdapter(supportFragmentManager, fragments, tabs)
        mDatabind.tabLayout.setupWithViewPager(mDatabind.vp)
        // With the limit equal to the page count (4), fragments for pages already created are kept
        // instead of destroyed when the user swipes away.
        mDatabind.vp.offscreenPageLimit = fragments.size
        // A missing extra gives 0, the first tab, so only positive values move the pager; for
        // example, index 3 opens the refund tab.
        val index = intent.getIntExtra("index", 0)
        if (index > 0) {
            mDatabind.vp.currentItem = index
        }
    }

    fun close() {
        finish()
    }

    /**
     * The observer is bound to this activity's lifecycle, so events only switch tabs while the
     * screen is active.
     */
    override fun createObserver() {
        LiveEventBus
            .get<Boolean>("CHECK_TICKET")
            .observe(this) {
                // Position 2 is UsedFragment, the "已使用" tab.
                mDatabind.vp.currentItem = 2
            }
    }

    /**
     * Loading hooks are left empty, so this screen shows no loading indicator.
     */
    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }
}
