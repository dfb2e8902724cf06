/*
 * Shows a list of IC card recharge records grouped by month. initView binds the outer adapter and
 * asks RechargeRecordViewModel for records. createObserver groups each delivered list by the
 * "yyyy-MM" prefix of create_time into month pairs. RecordAdapter renders each pair as a title
 * plus a nested ChildAdapter list. Tapping a child row opens CardRechargeDetailActivity through a
 * GhostFragment, and the records are fetched again when that activity returns.
 */
package com.landario.zuogongjiao.app.ui.card.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.ActivityMessenger
import com.landario.baselibrary.util.GhostFragment
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityRechargeRecordBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.card.bean.GetIcCardRechargeRecordListBean
import com.landario.zuogongjiao.app.ui.card.viewmodel.RechargeRecordViewModel
import com.landario.zuogongjiao.app.util.StringUtils

class RechargeRecordActivity : BaseDbActivity<ActivityRechargeRecordBinding>() {
    /**
     * Both initView and the row-click callback inside RecordAdapter trigger fetches on this one
     * instance.
     */
    val mViewModel = RechargeRecordViewModel()
    private val mAdapter = RecordAdapter()

    inner class RecordAdapter :
        BaseQuickAdapter<Pair<String, List<GetIcCardRechargeRecordListBean>>, BaseViewHolder>(R.layout.rv_item_recharge_record) {

        inner class ChildAdapter :
            BaseQuickAdapter<GetIcCardRechargeRecordListBean, BaseViewHolder>(R.layout.rv_item_recharge_record_child) {
            override fun convert(
                holder: BaseViewHolder,
                item: GetIcCardRechargeRecordListBean
            ) {
                val price = StringUtils.subZeroAndDot(item.amount.toString())
                holder.setText(R.id.tvCard, "IC卡号：${item.card_no}")
                holder.setText(R.id.tvPrice, "+${price}")
                holder.setText(R.id.tvDate, item.recharge_time)
                holder.setText(R.id.tvStatus, item.orderStatusName)
            }
        }

        override fun convert(
            holder: BaseViewHolder,
            item: Pair<String/*yyyy-MM*/, List<GetIcCardRechargeRecordListBean>>
        ) {
            // The key comes from the observer's seven-character prefix: the year is taken from
            // index 0–3 and the month from index 5–6, skipping the separator at index 4. A key
            // shorter than seven characters would throw here.
            val year = item.first.substring(0, 4)
            val month = item.first.substring(5, 7)
            holder.setText(R.id.tvTitle, "${year}年${month}月")

            val rv = holder.getView<RecyclerView>(R.id.rv)
            // Each bind creates and attaches a fresh child adapter, so no child state carries over
            // between recycled rows.
            val adapter = ChildAdapter()
            rv.adapter = adapter
            adapter.setNewInstance(item.second.toMutableList())

            val activity = this@RechargeRecordActivity
            adapter.setOnItemClickListener { _, _, position ->
                val data = adapter.getItem(position)
                val intent = Intent(activity, CardRechargeDetailActivity::class.java)
                    .putExtras("detail" to data)
                // Open the detail page through a GhostFragment and reload the list when it returns
                val fm = activity.supportFragmentManager
                val fragment = GhostFragment()
                // Bumping the shared static counter gives each ghost fragment a request code
                // distinct from earlier ones.
                ActivityMessenger.sRequestCode = ActivityMessenger.sRequestCode + 1
                // When the detail page returns, the callback reloads the whole list and then
                // removes the fragment that carried the request.
                fragment.init(ActivityMessenger.sRequestCode, intent) {
                    mViewModel.getICCardRechargeRecordList()
                    fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
                // commitAllowingStateLoss lets the add go through even if the activity state has
                // already been saved.
                fm.beginTransaction().add(fragment, "GhostFragment").commitAllowingStateLoss()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        mDatabind.rv.adapter = mAdapter
        // This layout is shown whenever the adapter holds no month groups.
        mAdapter.setEmptyView(R.layout.rv_empty_view)
        mViewModel.getICCardRechargeRecordList()
    }

    override fun createObserver() {
        mViewModel.recordList.observe(this) {
            // Group records by month of creation
            val map = mutableMapOf<String, MutableList<GetIcCardRechargeRecordListBean>>()
            it.forEach {
                // Any create_time shorter than seven characters makes substring throw.
                val key = it.create_time.substring(0, "yyyy-MM".length)
                if (map[key] == null) map[key] = mutableListOf()
                map[key]!!.add(it)
            }
            // mutableMapOf keeps insertion order, so months appear in the order their first record
            // arrived.
            val newList = map.toList()
            mAdapter.setNewInstance(newList.toMutableList())
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_recharge_record
    }

    /**
     * No loading indicator is shown; both loading hooks are left empty.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {
    }
}
