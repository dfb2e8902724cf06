/*
 * Fills the detail screen from the record passed as the "detail" extra. It shows the card number,
 * the order number and the creation and expiry times with every hyphen replaced by a slash.
 */
package com.landario.zuogongjiao.app.ui.annual.activity

import android.os.Build
import android.os.Bundle
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityAnnualReviewRecordDetailBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.annual.model.GetIcCardRecordListBean

class AnnualReviewRecordDetailActivity :
    BaseDbActivity<ActivityAnnualReviewRecordDetailBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        // On API 33 and above the typed overload is used; below that, the `as?` cast turns a
        // missing or differently typed extra into null.
        val detail =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("detail", GetIcCardRecordListBean::class.java)
            } else {
                @Suppress("DEPRECATION")
                (intent.getSerializableExtra("detail") as? GetIcCardRecordListBean)
           }
        // If `detail` is null, none of these fields is set, so they keep whatever the layout
        // defines.
        detail?.let {
            mDatabind.tvCardNo.text = it.card_no
            mDatabind.tvCreateTime.text = it.create_time.replace("-","/")
            mDatabind.tvExpireTime.text = it.expire_time.replace("-","/")
            mDatabind.tvOrderNo.text = it.order_no
        }


    }

    private fun initEvent() {
    }

    override fun createObserver() {
    }

    override fun dismissLoading() {
    }

    override fun layoutId() = R.layout.activity_annual_review_record_detail

    override fun showLoading(message: String) {
    }

}
