/*
 * Lets the user choose between two kinds of ride records. The first entry opens
 * TravelRecordActivity and the second opens TravelRecordHistoryActivity. Both intents go through
 * putExtras(). The loading hooks and createObserver are empty, because this screen only handles
 * clicks.
 */
package com.landario.zuogongjiao.app.ui.code.activity

import android.content.Intent
import android.os.Bundle
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityTravelRecordTypeBinding
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle

class TravelRecordTypeActivity :
    BaseDbActivity<ActivityTravelRecordTypeBinding>() {

    override fun layoutId(): Int = R.layout.activity_travel_record_type

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        whiteStatusBarStyle()
        mDatabind.top.tvTitle.text = "乘车记录"
        // The back button and both entries use single-click listeners, so quick repeated taps do
        // not stack screens.
        mDatabind.top.ivBack.setOnSingleClickListener {
            finish()
        }
        mDatabind.llTypeOne.setOnSingleClickListener {
            startActivity(Intent(this, TravelRecordActivity::class.java).putExtras())
        }
        mDatabind.llTypeTwo.setOnSingleClickListener {
            startActivity(Intent(this, TravelRecordHistoryActivity::class.java).putExtras())
        }
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {
    }

    override fun createObserver() {
    }

}
