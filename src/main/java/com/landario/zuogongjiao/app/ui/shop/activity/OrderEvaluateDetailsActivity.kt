/*
 * Shows one evaluation passed in through the launching Intent, next to the signed-in user's avatar
 * read from MMKV storage. initView does all the work in one pass: it wires the header, loads the
 * avatar, and then applies the optional merchant name and the serialized EvaluateDetails extra.
 * Each source is optional, so a missing user, name or detail object leaves the matching views at
 * their defaults.
 */
package com.landario.zuogongjiao.app.ui.shop.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityOrderEvaluateDetailsBinding
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.loadCircleCrop
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.shop.model.EvaluateDetails
import com.landario.zuogongjiao.app.ui.shop.viewmodel.OrderEvaluateViewModel
import com.landario.zuogongjiao.app.util.MMKVUtil

class OrderEvaluateDetailsActivity : BaseDbActivity<ActivityOrderEvaluateDetailsBinding>() {

    private val viewModel: OrderEvaluateViewModel by viewModels()

    override fun layoutId(): Int = R.layout.activity_order_evaluate_details

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        whiteStatusBarStyle()
        mDatabind.root.apply {
            // The title is cleared first, so the header stays empty when no merchantName extra is
            // present. A present name replaces it further down.
            this.tvTitle.text = ""
            this.ivBack.setOnClickListener {
                finish()
            }
        }
        val user = MMKVUtil.decodeUser("user")
        user?.let { bean ->
            mDatabind.ivHead.loadCircleCrop(bean.iconURL, R.mipmap.iv_user_icon)
        }
        val merchantName = intent.getStringExtra("merchantName")
        merchantName?.let {
            mDatabind.root.tvTitle.text = merchantName
        }
        // API 33 and above use the typed overload, and older versions use the untyped call with a
        // safe cast. In both branches a missing extra gives null, and then nothing in the let
        // block runs.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("data", EvaluateDetails::class.java)
        } else {
            intent.getSerializableExtra("data") as? EvaluateDetails
        }
        data?.let { item ->
            item.starLevel?.let {
                mDatabind.orb.setStart(it)
            }
            mDatabind.tvContent.text = item.content
            mDatabind.tvTime.text = item.createTime
            mDatabind.ivOrder.load(item.productPic)
            mDatabind.ivShopName.text = item.productName
            // Only the exact string "0" selects the first label. Any other value, including null,
            // selects the second label.
            mDatabind.ivShopType.text = if (item.getType == "0"){
                "生活商品"
            } else {
                "积分商品"
            }
        }
    }

    override fun createObserver() {
    }

    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    fun refund(view: View) {

    }
}
