/*
 * Shows a paged list of reviews for the product whose id comes in the "productId" intent extra.
 * The first request and each load-more request both call getCommentList with that id. The observer
 * on viewModel.data uses the page counter held by the view model to decide whether to replace or
 * append, and advances that counter after each non-null result. Because the counter lives in the
 * view model, the activity only reads and increments it.
 */
package com.landario.zuogongjiao.app.ui.shop.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityEvaluateListBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.shop.adapter.EvaluateListAdapter
import com.landario.zuogongjiao.app.ui.shop.viewmodel.EvaluateListViewModel

/**
 *  描述：评论列表
 */
class EvaluateListActivity : BaseDbActivity<ActivityEvaluateListBinding>() {

    private val adapter = EvaluateListAdapter()

    private val viewModel: EvaluateListViewModel by viewModels()

    override fun layoutId(): Int = R.layout.activity_evaluate_list

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        whiteStatusBarStyle()
        mDatabind.root.tvTitle.text = "评价"
        mDatabind.root.ivBack.setOnClickListener { finish() }
        initRv()
        intent.getStringExtra("productId")?.let {
            viewModel.getCommentList(it)
        }
    }

    private fun initRv() {
        mDatabind.rv.adapter = adapter
        // Load-more does nothing if the "productId" extra is absent, just like the first request.
        adapter.loadMoreModule.setOnLoadMoreListener {
            intent.getStringExtra("productId")?.let {
                viewModel.getCommentList(it)
            }
        }
    }

    override fun createObserver() {
        viewModel.data.observe(this) {
            // Load-more is switched back on for every result, whether it succeeded or failed.
            adapter.loadMoreModule.isEnableLoadMore = true
            if (it != null) {
                if (viewModel.page == 1) {
                    adapter.setList(it)
                } else {
                    adapter.addData(it)
                }
                // A page of fewer than 10 items counts as the last one. For example, if page 3
                // returns 4 items, loadMoreEnd is called and no further requests are made.
                if (it.size < 10) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
                // The counter only advances on a non-null result, so after a failure it still
                // points at the same page.
                viewModel.page++
            } else {
                // A null result on the first page empties the list, while a null result on a later
                // page marks the load-more footer as failed.
                if (viewModel.page == 1) {
                    adapter.setList(null)
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    override fun dismissLoading() {}

    override fun showLoading(message: String) {}

}
