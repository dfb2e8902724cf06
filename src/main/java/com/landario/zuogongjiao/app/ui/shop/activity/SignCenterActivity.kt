package com.landario.zuogongjiao.app.ui.shop.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivitySignCenterBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.shop.adapter.ShopPointsRecordsAdapter
import com.landario.zuogongjiao.app.ui.shop.viewmodel.ShopPointsRecordsViewModel
import com.landario.zuogongjiao.app.widget.CustomLoadMoreView

/**
 * The sign center, opened after signing in: the points the user has obtained (sign-ins among
 * them), newest first, ten a page.
 */
class SignCenterActivity : BaseDbActivity<ActivitySignCenterBinding>() {
    private val viewModel: ShopPointsRecordsViewModel by viewModels()
    private val adapter = ShopPointsRecordsAdapter()

    override fun layoutId(): Int = R.layout.activity_sign_center

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        mDatabind.top.tvTitle.text = "签到中心"
        mDatabind.top.ivBack.setOnClickListener { finish() }
        mDatabind.rv.layoutManager = LinearLayoutManager(this)
        mDatabind.rv.adapter = adapter
        adapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.pointsListDetail() }
        viewModel.type = 1
        viewModel.page = 1
        viewModel.pointsListDetail()
    }

    override fun createObserver() {
        viewModel.data.observe(this) {
            val list = it.orEmpty()
            if (viewModel.page == 1) adapter.setList(list) else adapter.addData(list)
            if (list.size < 10) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
            viewModel.page++
        }
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
