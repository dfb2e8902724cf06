/*
 * Lists three service entries with a plain one-line row layout and, when a row is tapped, opens
 * the matching screen or the dialer with the service number. Nothing is observed or loaded, so the
 * observer and loading hooks stay empty.
 */
package com.landario.zuogongjiao.app.ui.mine.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityCustomerServiceBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.util.ServerPhone

/**
 * Customer service: online service (the H5 page), feedback, and the city's service phone.
 */
class CustomerServiceActivity : BaseDbActivity<ActivityCustomerServiceBinding>() {

    /**
     * Order matters: the click handler maps positions 0 and 1 to screens and every later row to
     * the phone, so a new entry added here would dial.
     */
    private val items = mutableListOf("在线客服", "意见反馈", "客服电话")

    override fun layoutId(): Int = R.layout.activity_customer_service

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        mDatabind.top.tvTitle.text = "客服中心"
        mDatabind.top.ivBack.setOnClickListener { finish() }
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, items) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(android.R.id.text1, item)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> startActivity(Intent(this, OnlineServiceActivity::class.java))
                1 -> startActivity(Intent(this, OpinionFeedbackActivity::class.java))
                else -> {
                    // ACTION_DIAL only fills the dialer with the number and places no call, so no
                    // call permission is needed.
                    val phone = ServerPhone.getServerPhone(this)
                    // With no number on record, a toast is shown and no screen opens.
                    if (phone.isNullOrEmpty()) Toaster.show("暂无客服电话")
                    else startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                }
            }
        }
        mDatabind.rv.layoutManager = LinearLayoutManager(this)
        mDatabind.rv.adapter = adapter
    }

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
