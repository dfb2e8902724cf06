/*
 * Runs the points shop screen: the signed-in user's avatar and phone, a paged list of point
 * products, the user's point total and today's sign-in state. initView sets up the list and asks
 * the view model for the first page and the sign-in status. onResume asks for the point total
 * again each time the screen comes back to the front. createObserver turns the view model's
 * LiveData into UI updates and advances viewModel.page after each non-null page, so every later
 * request depends on that counter. Binding mDatabind.activity lets the layout call sign, records
 * and rule.
 */
package com.landario.zuogongjiao.app.ui.shop.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityShopePointsBinding
import com.landario.zuogongjiao.app.ext.loadCircleCrop
import com.landario.zuogongjiao.app.ext.mainStatusBarStyle
import com.landario.zuogongjiao.app.ext.phoneNum
import com.landario.zuogongjiao.app.ui.shop.adapter.ShopPointsAdapter
import com.landario.zuogongjiao.app.ui.shop.dialog.ShopPointsDialog
import com.landario.zuogongjiao.app.ui.shop.model.ShopPointsBeanItem
import com.landario.zuogongjiao.app.ui.shop.viewmodel.ShopPointsViewModel
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.widget.CustomLoadMoreView
import com.lxj.xpopup.XPopup

class ShopPointsActivity : BaseDbActivity<ActivityShopePointsBinding>() {
    private val adapter = ShopPointsAdapter()
    private val viewModel: ShopPointsViewModel by viewModels()
    override fun layoutId() = R.layout.activity_shope_points

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        mainStatusBarStyle(mDatabind.ivBack)
        mDatabind.ivBack.setOnClickListener { finish() }

        // If no user is stored under "user", the header keeps whatever the layout shows by
        // default.
        MMKVUtil.decodeUser("user")?.let { user ->
            mDatabind.ivUserHead.loadCircleCrop(user.iconURL, R.mipmap.iv_user_icon)
            mDatabind.tvUnLogin.text = user.phoneNo.phoneNum(true)
        }
        initRv()
        //获取积分商品
        viewModel.getPointsList()
        //获取用户签到状态
        viewModel.queryStatus()
    }

    override fun onResume() {
        super.onResume()
        //获取用户积分
        viewModel.pointsCount()
    }

    private fun initRv() {
        mDatabind.rv.adapter = adapter
        // A tap opens the detail screen only when the item has an id and productStat is 0; taps on
        // other items do nothing.
        adapter.setOnItemClickListener { adapter, _, i ->
            val item = adapter.getItem(i) as ShopPointsBeanItem
            item.id?.let {
                if (item.productStat == 0) {
                    startActivity(putExtras(Intent(this, ProductDetailsActivity::class.java), "id" to it))
                }
            }
        }
        // Load-more calls the same getPointsList as the first load; the page it asks for is the
        // one the observer advanced after the last successful page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.getPointsList()
        }
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.enableLoadMoreEndClick = false
        adapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
    }

    override fun createObserver() {
        viewModel.list.observe(this) {
            adapter.loadMoreModule.isEnableLoadMore = true
            if (it != null) {
                // Page 1 replaces the whole list, which covers the first load; later pages are
                // appended.
                if (viewModel.page == 1) {
                    adapter.setList(it)
                } else {
                    adapter.addData(it)
                }
                // A page with fewer than 10 items ends paging. For example, 7 items calls
                // loadMoreEnd, while exactly 10 leaves paging open for another request.
                if (it.size < 10) {
                    adapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
                viewModel.page++
            } else {
                if (viewModel.page == 1) {
                    adapter.setList(null)
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
        }
        viewModel.count.observe(this) {
            // A null count shows "0".
            mDatabind.tvPointsNum.text = it?.integralTotal ?: "0"
        }
        viewModel.status.observe(this) {
            // Both null and false show the not-signed state.
            if (it == true) {
                mDatabind.tvSignState.text = "签到成功"
                mDatabind.tvSignState.setTextColor(Color.parseColor("#00041D"))
                mDatabind.ivSuccess.visible()
            } else {
                mDatabind.tvSignState.text = "今日未签到"
                mDatabind.tvSignState.setTextColor(Color.parseColor("#999999"))
                mDatabind.ivSuccess.gone()
            }
        }
        viewModel.signState.observe(this) {
            it?.let {
                // The reward is shown with a plus sign, so 5 becomes "+5"; OK opens the sign
                // center.
                val dialog = ShopPointsDialog(this, "+$it")
                dialog.setOnOKClickListener {
                    startActivity(putExtras(Intent(this, SignCenterActivity::class.java)))
                }
                XPopup.Builder(this).asCustom(dialog).show()
            }
        }
    }

    fun sign(view: View) {
        // If the status has not loaded yet, the click does nothing. If the user has not signed in,
        // it signs in; otherwise it opens the sign center.
        viewModel.status.value?.let {
            if (!it) {
                viewModel.userSign()
            } else {
                startActivity(putExtras(Intent(this, SignCenterActivity::class.java)))
            }
        }
    }

    fun records(view: View) {
        startActivity(putExtras(Intent(this, ShopPointsRecordsActivity::class.java)))
    }

    fun rule(view: View) {
        startActivity(putExtras(Intent(this, ShopPointRuleActivity::class.java)))
    }

    /**
     * Left empty, so the base class's loading hooks show nothing on this screen.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }
}
