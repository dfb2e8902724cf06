/*
 * Shows the tracking history for one order's delivery. initView reads an address and an order id
 * from the launching intent and shows the address with part of the phone number masked. It then
 * asks LogisticsRecordViewModel for the order's logistics, and the success callback fills in the
 * tracking number and gives the events, newest first, to ItemAdapter. ItemAdapter draws each event
 * as a timeline row whose icon, label and styling depend on the event's state and its position,
 * and a copy icon puts the tracking number on the clipboard.
 */
package com.landario.zuogongjiao.app.ui.buycard.activity

import android.content.ClipboardManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityLogisticsRecordBinding
import com.landario.zuogongjiao.app.ext.transparentStatusBarAndDarkFont
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.setBold
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ext.setVisibleOrInvisible
import com.landario.zuogongjiao.app.ext.content
import com.landario.zuogongjiao.app.ui.buycard.bean.AddressListBean
import com.landario.zuogongjiao.app.ui.buycard.bean.GetOrderLogisticsBean
import com.landario.zuogongjiao.app.ui.buycard.viewmodel.LogisticsRecordViewModel

class LogisticsRecordActivity : BaseDbActivity<ActivityLogisticsRecordBinding>() {

    companion object

    private val mViewModel: LogisticsRecordViewModel by viewModels()

    /**
     * This single adapter instance is attached in initView, and convert and getShowStatusName read
     * mAdapter.data, so they depend on it being the list on screen.
     */
    private val mAdapter = ItemAdapter()

    override fun layoutId(): Int = R.layout.activity_logistics_record

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun createObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        transparentStatusBarAndDarkFont()
        mDatabind.rv.adapter = mAdapter
        // From API 33 the typed overload is used; before that, the as? cast yields null for a
        // missing or differently typed extra, and the address text is then left untouched.
        val address = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("address", AddressListBean.AddressDTO::class.java)
        } else {
            intent.getSerializableExtra("address") as? AddressListBean.AddressDTO
        }
        // A phone_no of at least 11 characters keeps the first 3 and characters 7 to 10,
        // so 13812345678 shows as 138****5678; a shorter one is shown as given.
        address?.let {
            // Middle digits of the phone number are masked
            mDatabind.tvAddress.text =
                it.get_address + "," + it.receiver + "," + if (it.phone_no.length >= 11) {
                    it.phone_no.substring(
                        0,
                        3
                    ) + "****" + it.phone_no.substring(7, 11)
                } else {
                    it.phone_no
                }
        }
        // The request and the copy listener are both set up only when an id extra exists; without
        // one the copy icon does nothing.
        intent.getStringExtra("id")?.let {
            // The second lambda is the failure callback and is empty, so a failed request leaves
            // the screen as laid out.
            mViewModel.getIcOrderLogistics(it, { bean ->
                mDatabind.tvThirdNo.text = bean.third_no
                val logistics = bean.list?.logistics?.mailInfos ?: emptyList()
                // Times are compared as nullable strings, so entries without a time sort last and
                // the order is lexical rather than parsed.
                mAdapter.setNewInstance(logistics.sortedByDescending { logistic ->
                    logistic.time
                }.toMutableList())
                // The address block and its divider show only when the response carries a list
                // object, even an empty one.
                mDatabind.llAddress.setVisibleOrGone(bean.list != null)
                mDatabind.viewAddress.setVisibleOrGone(bean.list != null)
            }, {})
            mDatabind.ivCodeCopy.setOnClickListener {
                // An empty tracking number copies nothing, and the toast appears only when the
                // clipboard service was obtained.
                if (mDatabind.tvThirdNo.text.isNotEmpty()) {
                    ContextCompat.getSystemService(
                        this,
                        ClipboardManager::class.java
                    )?.let { clipboard ->
                        clipboard.setPrimaryClip(
                            android.content.ClipData.newPlainText(
                                "Label",
                                mDatabind.tvThirdNo.content()
                            )
                        )
                        Toaster.show("复制成功")
                    }
                }
            }
        }
    }


    private inner class ItemAdapter :
        BaseQuickAdapter<GetOrderLogisticsBean.ListDTO.LogisticsDTO.MailInfosDTO, BaseViewHolder>(
            R.layout.rv_item_logistics
        ) {
        override fun convert(
            holder: BaseViewHolder,
            item: GetOrderLogisticsBean.ListDTO.LogisticsDTO.MailInfosDTO
        ) {
            val position = holder.adapterPosition
            val tvStatus = holder.getView<TextView>(R.id.tvStatus)
            val tvDetail = holder.getView<TextView>(R.id.tvDetail)
            val tvTime = holder.getView<TextView>(R.id.tvTime)
            val iv = holder.getView<ImageView>(R.id.iv)
            val ivCircle = holder.getView<ImageView>(R.id.ivCircle)
            val line = holder.getView<View>(R.id.lineDown)
            // The connector below the dot is hidden on the last row so the timeline ends there;
            // invisible keeps the row's width.
            line.setVisibleOrInvisible(position != mAdapter.data.size - 1)
            iv.load(getIcon(item.state))
            tvDetail.text = item.operation
            val statusName = getShowStatusName(position, item)
            tvStatus.setVisibleOrGone(statusName.isNotEmpty())
            tvStatus.text = statusName
            // Only the characters from index 5 onward of the time are shown.
            tvTime.text = item.time?.substring(5)
            // A labelled row shows the state icon with a black, bold time, while an unlabelled row
            // shows a plain circle with a grey time.
            ivCircle.setVisibleOrInvisible(statusName.isEmpty())
            iv.setVisibleOrInvisible(statusName.isNotEmpty())
            tvTime.setTextColor(Color.parseColor(if (statusName.isNotEmpty()) "#000000" else "#999999"))
            tvTime.setBold(statusName.isNotEmpty())
        }

        fun getIcon(status: String): Int {
            // States "5", "11" and "13" share one icon, "18" has its own, and every other state
            // gets the default.
            return when (status) {
                "5" -> R.mipmap.ic_car_0022_001
                "11" -> R.mipmap.ic_car_0022_001
                "13" -> R.mipmap.ic_car_0022_001
                "18" -> R.mipmap.ic_car_002_002
                else -> R.mipmap.ic_car_002_001
            }
        }

        fun getStatusName(item: GetOrderLogisticsBean.ListDTO.LogisticsDTO.MailInfosDTO): String {
            // States not listed fall back to the server-supplied stateStr.
            return when (item.state) {
                "13" -> "待取件"
                "5" -> "已收寄"
                "6" -> "运输中"
                "12" -> "派送异常"
                "18" -> "已签收"
                "9" -> "正在安排派送"
                "10" -> "等待客户网点取件"
                "11" -> "派送中"
                else -> item.stateStr
            }
        }

        // Hides the status name of middle items that repeat the previous item's status
        fun getShowStatusName(
            position: Int,
            item: GetOrderLogisticsBean.ListDTO.LogisticsDTO.MailInfosDTO
        ): String {
            val currentStatus = getStatusName(item)
            // The first and last rows always keep their label. Each middle row is compared with
            // the raw label of the row above, not with what that row shows. With labels A, A, A
            // the rows show A, empty, A. With A, A, B, A they show A, empty, B, A.
            return if (position != 0 && position != mAdapter.data.size - 1) {
                val lastStatus = getStatusName(mAdapter.data[position - 1])
                if (currentStatus == lastStatus) {
                    ""
                } else {
                    currentStatus
                }
            } else {
                currentStatus
            }
        }
    }
}
