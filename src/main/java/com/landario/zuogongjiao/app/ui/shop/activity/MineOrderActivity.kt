/*
 * Shows the user's orders as a tabbed ViewPager with five pages. Tab labels and fragments are
 * matched by position, so tabData and fragmentList must list them in the same order. initView
 * builds the tabs and pager and picks the starting tab. onResume then asks every page to reload
 * its orders, so they refresh whenever the screen comes back to the foreground.
 */
package com.landario.zuogongjiao.app.ui.shop.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityMineOrderBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ext.init
import com.landario.zuogongjiao.app.ui.mine.adapter.OrderPageAdapter
import com.landario.zuogongjiao.app.ui.shop.fragment.MineOrderFragment
import com.landario.zuogongjiao.app.ui.shop.fragment.WaitPayOrderFragment

/**
 *  描述：我的订单
 */
class MineOrderActivity : BaseDbActivity<ActivityMineOrderBinding>() {
    /**
     * The label order must match the fragment order built in iniVp, because OrderPageAdapter pairs
     * them by index.
     */
    private val tabData = mutableListOf("全部", "待支付", "待使用", "评价", "售后")
    private val fragmentList = mutableListOf<Fragment>()

    override fun layoutId(): Int = R.layout.activity_mine_order

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        whiteStatusBarStyle()
        mDatabind.root.tvTitle.text = resources.getString(R.string.tv_shop_title)
        mDatabind.root.ivBack.setOnClickListener { finish() }
        mDatabind.tabLayout.init(tabData)
        iniVp()
    }

    private fun iniVp() {
        // Four pages reuse MineOrderFragment with the arguments 0 to 3, and the second tab uses
        // its own fragment type.
        fragmentList.add(MineOrderFragment(0))
        fragmentList.add(WaitPayOrderFragment())
        fragmentList.add(MineOrderFragment(1))
        fragmentList.add(MineOrderFragment(2))
        fragmentList.add(MineOrderFragment(3))
        mDatabind.vp.adapter = OrderPageAdapter(supportFragmentManager, fragmentList, tabData)
        mDatabind.tabLayout.setupWithViewPager(mDatabind.vp)
        // With a limit of 5, every page stays alive. This lets onResume reach each fragment, not
        // just the visible one.
        mDatabind.vp.offscreenPageLimit = fragmentList.size
        // The "tabIndex" extra chooses the opening tab, and 0 (the first tab) is used when it is
        // missing.
        val tabIndex = intent.getIntExtra("tabIndex", 0)
        mDatabind.vp.currentItem = tabIndex
    }

    override fun onResume() {
        super.onResume()
        // The two fragment types share no common type here, so each one is checked separately
        // before calling getOrder.
        fragmentList.forEach {
            if (it is MineOrderFragment) {
                it.getOrder()
            }
            if (it is WaitPayOrderFragment) {
                it.getOrder()
            }
        }
    }

    override fun createObserver() {}

    override fun dismissLoading() {}

    override fun showLoading(message: String) {}
}
