/*
 * Shows the pay-type screen, where the user drags payment methods into order and turns coupon use
 * on or off. The switch first shows the value from SysConsts.isUseCoupon(), and getCouponStatus's
 * callback then replaces it. Each toggle goes to updateCouponStatus. When a drag ends, the ids in
 * their new order are sent through updateSettingSort, and its callback sends the first id to
 * updatePayTypeNowSetting.
 */
package com.landario.zuogongjiao.app.ui.code.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.databinding.ActivitySelectPayTypeBinding
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.code.viewmodel.SelectPayTypeViewModel

/**
 * description:选择支付方式
 */
class SelectPayTypeActivity : BaseDbActivity<ActivitySelectPayTypeBinding>() {
    private val mViewModel: SelectPayTypeViewModel by viewModels()
    /**
     * Each item is a Triple of label, drawable resource id and pay type id string.
     */
    val mAdapter = PayTypeAdapter()
    private val TAG = "SelectPayTypeActivity"
    override fun layoutId() = R.layout.activity_select_pay_type

    override fun createObserver() {
    }


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        whiteStatusBarStyle()
        mDatabind.top.tvTitle.text = "支付方式"
        mDatabind.top.ivBack.setOnClickListener {
            finish()
        }
        val view = findViewById<RecyclerView>(R.id.rv)
        // Dragging works because PayTypeAdapter implements DraggableModule, which gives it
        // draggableModule.
        mAdapter.draggableModule.isDragEnabled = true
        // Shows the local value at once, before the view model's answer arrives.
        mDatabind.swMessage.setChecked(SysConsts.isUseCoupon())
        mViewModel.getCouponStatus() {
            mDatabind.swMessage.setChecked(it)
        }
        mDatabind.swMessage.setOnCheckedChangeListener { buttonView, isChecked ->
            mViewModel.updateCouponStatus(isChecked)

        }
        mAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {

            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
            }

            // The list data is already in the dropped order here, so joining the third fields
            // gives the new sort, e.g. moving "2" above "1" yields "2,1".
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                // New order of pay type ids, e.g. "2,1,3"
                val sort = mAdapter.data.joinToString(",") { it.third }
                LogUtils.dTag(TAG, sort)
                mViewModel.updateSettingSort(sort) {
                    // Runs only after the sort update calls back. The top item after the drag
                    // becomes the current pay type.
                    mViewModel.updatePayTypeNowSetting(mAdapter.data.first().third)
                }
            }

        })
        view.adapter = mAdapter

        initData()
    }

    private fun initData() {
        // Only the account balance entry, id "2", is loaded.
        val ls = ArrayList<Triple<String, Int, String>>()
        ls.add(Triple("账户余额", R.mipmap.ic_paytype_01, "2"))
        mAdapter.setNewInstance(ls)
    }


    /**
     * Holds the three pay types with ids "1", "2" and "3", in that order.
     */
    private fun getData(): List<Triple<String, Int, String>> {
        val list = ArrayList<Triple<String, Int, String>>()
        list.add(Triple("绿色出行活动乘车券", R.mipmap.ic_paytype_02, "1"))
        list.add(Triple("账户余额", R.mipmap.ic_paytype_01, "2"))
        list.add(Triple("商城兑换乘车券", R.mipmap.ic_paytype_03, "3"))
        return list
    }

    class PayTypeAdapter : BaseQuickAdapter<Triple<String, Int, String>, BaseViewHolder>(
        R.layout.rv_item_select_pay_type2
    ),
        DraggableModule {
        /**
         * Binds the label to tvName and loads the drawable id into iv.
         */
        override fun convert(holder: BaseViewHolder, item: Triple<String, Int, String>) {
            holder.setText(R.id.tvName, item.first)
            holder.getView<ImageView>(R.id.iv).load(item.second)
        }


        /**
         * Returns the base module unchanged.
         */
        override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
            return super.addDraggableModule(baseQuickAdapter)
        }


    }

    /**
     * Loading display is a no-op on this screen.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
