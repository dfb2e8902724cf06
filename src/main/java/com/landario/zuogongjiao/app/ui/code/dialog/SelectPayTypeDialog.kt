/*
 * Shows a bottom popup with a list of payment types and a switch for coupon use. The switch first
 * shows SysConsts.isUseCoupon, then takes whatever state viewModel.getCouponStatus reports, and
 * each toggle goes to updateCouponStatus. Tapping a row marks it checked in ItemAdapter, passes
 * that row's code string to the onItemSelect callback, then closes the popup. The callback must be
 * set before a tap to receive it.
 */
package com.landario.zuogongjiao.app.ui.code.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ui.code.viewmodel.CodeViewModel
import com.lxj.xpopup.core.BottomPopupView

class SelectPayTypeDialog(context: Context, var viewModel: CodeViewModel) :
    BottomPopupView(context) {
    /**
     * While this is null, a tap still marks the row and closes the popup but reports nothing.
     */
    private var onItemSelect: ((String) -> Unit)? = null

    fun setOnItemSelect(l: ((String) -> Unit)) {
        onItemSelect = l
    }

    private val mAdapter = ItemAdapter()

    override fun onCreate() {
        super.onCreate()

        val recyclerView = findViewById<RecyclerView>(R.id.rv)
        val swMessage = findViewById<Switch>(R.id.swMessage)
        swMessage.isChecked = SysConsts.isUseCoupon
        // If this result arrives after the listener below is attached and changes the state, that
        // listener fires and passes the value on to updateCouponStatus.
        viewModel.getCouponStatus {
            swMessage.isChecked = it
        }
        swMessage.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.updateCouponStatus(isChecked)
        }
        recyclerView.adapter = mAdapter
        // The Triple's third value goes to the callback; for the only entry that is "2".
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val name: String = mAdapter.getItem(position).third
            mAdapter.mIndex = position
            onItemSelect?.invoke(name)
            dismiss()
        }

        mAdapter.setNewInstance(getData().toMutableList())
    }

    /**
     * Each Triple is the display name, the icon resource id and the code handed to onItemSelect.
     * The list has one entry, at position 0.
     */
    private fun getData(): List<Triple<String, Int, String>> {
        val data = ArrayList<Triple<String, Int, String>>()
        data.add(Triple("账户余额", R.mipmap.ic_paytype_01, "2"))
        return data
    }

    override fun getImplLayoutId() = R.layout.dialog_select_pay_type

    private class ItemAdapter :
        BaseQuickAdapter<Triple<String, Int, String>, BaseViewHolder>(R.layout.rv_item_select_pay_type) {

        /**
         * Starts at 0, so the first row shows as checked before any tap.
         */
        var mIndex = 0
            set(value) {
                field = value
                // Rebinds every row so the previously checked box is cleared.
                notifyDataSetChanged()
            }

        override fun convert(
            holder: BaseViewHolder,
            item: Triple<String, Int, String>,
        ) {
            // A row shows the checked box only when its adapter position equals mIndex.
            val imgRes =
                if (holder.absoluteAdapterPosition == mIndex) R.mipmap.ic_box_check else R.mipmap.ic_box_no_check
            holder.getView<ImageView>(R.id.ivRight).load(imgRes)
            holder.getView<ImageView>(R.id.ivIcon).load(item.second)
            holder.getView<TextView>(R.id.tvName).text = item.first

        }

    }
}
