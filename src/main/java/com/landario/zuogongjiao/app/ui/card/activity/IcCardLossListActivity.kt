/*
 * Shows the user's IC card loss reports and lets them open one report or file a new one. The view
 * model fetches the list, and the mCardLossList observer switches between the empty and content
 * views and fills the adapter. Each tap builds an Intent, takes the next number from the static
 * request counter in ActivityMessenger, and adds a GhostFragment that launches the page. When that
 * page returns, the fragment's callback fetches the list again and removes the fragment. The
 * adapter masks phone numbers and styles the status label.
 */
package com.landario.zuogongjiao.app.ui.card.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.ActivityMessenger
import com.landario.baselibrary.util.GhostFragment
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityIcCardLossListBinding
import com.landario.zuogongjiao.app.ext.radius
import com.landario.zuogongjiao.app.ext.setBold
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.card.bean.IcCardLossListBean
import com.landario.zuogongjiao.app.ui.card.viewmodel.IcCardLossListViewModel
import com.landario.zuogongjiao.app.widget.RoundTextView

/**
 * description : IC 卡挂失列表
 */
class IcCardLossListActivity : BaseDbActivity<ActivityIcCardLossListBinding>() {

    companion object {
        private val TAG = IcCardLossListActivity::class.simpleName//类名
    }

    private val mViewModel: IcCardLossListViewModel by viewModels()
    /**
     * Created with the activity and attached to the RecyclerView in initView. It stays empty until
     * the observer delivers the first list.
     */
    private val mAdapter = LostItemAdapter()

    override fun layoutId() = R.layout.activity_ic_card_loss_list

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()

        (mDatabind as ActivityIcCardLossListBinding).rv.adapter = mAdapter
        // Does not return the list. Results reach the screen only through the mCardLossList
        // observer.
        mViewModel.getIcCardLossList()

        mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(
                this,
                IcCardLossDetailActivity::class.java
            ).putExtras("item" to mAdapter.getItem(position))
            val fm = supportFragmentManager
            // Start the detail page through a headless fragment and reload the list on return
            val fragment = GhostFragment()
            // Raises the shared static counter before each launch, so every GhostFragment gets its
            // own request code.
            ActivityMessenger.sRequestCode = ActivityMessenger.sRequestCode + 1
            fragment.init(ActivityMessenger.sRequestCode, intent) {
                mViewModel.getIcCardLossList()
                // Removes the fragment after the reload, so repeated taps do not leave
                // GhostFragments piling up in the manager.
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            // commitAllowingStateLoss lets the add go through even after the activity state is
            // saved. In that case the transaction may be lost.
            fm.beginTransaction().add(fragment, "GhostFragment").commitAllowingStateLoss()
        }

        (mDatabind as ActivityIcCardLossListBinding).tvSubmit.setOnClickListener {
            val intent = Intent(
                this,
                ReportIcCardLossActivity::class.java
            ).putExtras()
            val fm = supportFragmentManager
            val fragment = GhostFragment()
            // Same flow as the item tap, but it opens the report page with no extras.
            ActivityMessenger.sRequestCode = ActivityMessenger.sRequestCode + 1
            fragment.init(ActivityMessenger.sRequestCode, intent) {
                mViewModel.getIcCardLossList()
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            fm.beginTransaction().add(fragment, "GhostFragment").commitAllowingStateLoss()
        }
    }

    /**
     * Left empty, so no loading indicator is shown for this screen.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun createObserver() {
        mViewModel.mCardLossList.observe(this){

            (mDatabind as ActivityIcCardLossListBinding).llEmpty.setVisibleOrGone(it.isEmpty())
            (mDatabind as ActivityIcCardLossListBinding).llContent.setVisibleOrGone(it.isNotEmpty())
            // Replaces all adapter data with a mutable copy of the emitted list. An empty list
            // therefore clears the rows.
            mAdapter.setNewInstance(it.toMutableList())
        }
    }

    private class LostItemAdapter :
        BaseQuickAdapter<IcCardLossListBean, BaseViewHolder>(R.layout.rv_item_report_loss_item) {


        override fun convert(holder: BaseViewHolder, item: IcCardLossListBean) {
            holder.getView<ImageView>(R.id.iv).radius(5)

            holder.getView<TextView>(R.id.tvPhoneNo).apply {
                setBold(true)
                // Only 11-character numbers are masked: the first 3 and last 4 characters are
                // kept, so "abcdefghijk" shows as "abc****hijk". Any other length is shown as is.
                text = if (item.phone_no.length == 11) {
                    item.phone_no.substring(0, 3) + "****" + item.phone_no.substring(7, 11)
                } else {
                    item.phone_no
                }
            }

            holder.setText(R.id.tvCreateTime, "提交时间:${item.create_time}")

            holder.getView<RoundTextView>(R.id.tvStatus).apply {
                // Only status values 1, 2 and 3 set the label. For any other value, the recycled
                // view keeps the text and colors from the row it showed before.
                when(item.status) {
                    1 -> {
                        text = "跟进中"
                        setBackgroundColor("#E5F2FF")
                        setTextColor(Color.parseColor("#0086FF"))

                        setTextColor(Color.parseColor("#2AB650"))
                    }
                    2 -> {
                        text = "已处理"
                        setBackgroundColor("#D8FFE2")
                        setTextColor(Color.parseColor("#2AB650"))
                    }
                    3 -> {
                        setBackgroundColor("#F7F7F7")
                        setTextColor(Color.parseColor("#999999"))
                        text = "已取消"
                    }
                }
            }
        }

    }


}
