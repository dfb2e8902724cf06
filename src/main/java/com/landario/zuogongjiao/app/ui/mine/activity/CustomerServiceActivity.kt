package com.landario.zuogongjiao.app.ui.mine.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityCustomerServiceBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.mine.viewModel.CustomerServiceViewModel

/**
 * Customer service: the selected city's service phone from the server; tapping it opens the dialer.
 */
class CustomerServiceActivity : BaseDbActivity<ActivityCustomerServiceBinding>() {
    private val viewModel: CustomerServiceViewModel by viewModels()

    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(android.R.id.text1, "客服电话：$item")
        }
    }

    override fun layoutId(): Int = R.layout.activity_customer_service

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        mDatabind.top.tvTitle.text = "联系客服"
        mDatabind.top.ivBack.setOnClickListener { finish() }
        mDatabind.rv.layoutManager = LinearLayoutManager(this)
        mDatabind.rv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + adapter.getItem(position))))
        }
        viewModel.getTel_2()
    }

    override fun createObserver() {
        viewModel.tel.observe(this) {
            adapter.setNewInstance(mutableListOf(it))
        }
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
