/*
 * Shows one IC-card loss record and lets the user cancel it while it is still at status 1. On
 * start, createData fills the header views and a label/value row list from a record passed in the
 * intent. It also asks IcCardLossDetailViewModel for the record by id, and that callback refills
 * the header, appends rows and refreshes the adapter. The record's id is kept in mId, which the
 * cancel button later sends through the view model. The observed cancel result then either closes
 * the screen or shows a failure toast.
 */
package com.landario.zuogongjiao.app.ui.card.activity

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityIcCardLossDetailBinding
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.setBold
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ext.transparentStatusBarAndDarkFont
import com.landario.zuogongjiao.app.ui.card.bean.IcCardLossListBean
import com.landario.zuogongjiao.app.ui.card.dialog.CancelIcCardLossDialog
import com.landario.zuogongjiao.app.ui.card.viewmodel.IcCardLossDetailViewModel
import com.lxj.xpopup.XPopup

class IcCardLossDetailActivity :
    BaseDbActivity<ActivityIcCardLossDetailBinding>() {

    companion object{
        private val TAG = IcCardLossDetailActivity::class.simpleName
    }

    /**
     * Id of the displayed record, set from the intent item and again from the loaded detail. It
     * stays 0 until one of them sets it, and it is the value a cancel request sends.
     */
    var mId : Long = 0

    private val mViewModel: IcCardLossDetailViewModel by viewModels()


    private val mAdapter = LostItemAdapter()
    /**
     * Binds each DataItem as a label and value pair in one row of rv.
     */
    private inner class LostItemAdapter :
        BaseQuickAdapter<DataItem, BaseViewHolder>(R.layout.rv_item_ic_card_loss_detail) {
        override fun convert(holder: BaseViewHolder, item: DataItem) {
            holder.setText(R.id.tvKey,item.key)
            holder.setText(R.id.tvValue,if (item.key=="联系电话") item.value else item.value)

        }
    }

    /**
     * Builds the row list handed to the adapter. Rows from the intent item are added right away.
     * The detail callback runs later and appends to this same list, which is why it ends with
     * notifyDataSetChanged so its rows appear.
     */
    private fun createData(): MutableList<DataItem> {
        val list = mutableListOf<DataItem>()
        val id = intent.getStringExtra("id") ?: ""
        // Detail loaded by id fills the same list once the request returns
        mViewModel.getIcLossDetail(id) {
            mId = id.toLong()
            mDatabind.llBottom.setVisibleOrGone(it.status == 1)
            mId  = it.id
            mDatabind.tvRemark.text = it.remark
            mDatabind.tvRemark.setVisibleOrGone(!it.remark.isNullOrEmpty())
            mDatabind.tvRemarkLabel.setVisibleOrGone(!it.remark.isNullOrEmpty())
            // Status 1, 2 and 3 each set their own status text, icon and headline; any other value
            // leaves these three views as the layout set them.
            when(it.status){
                1->{
                    mDatabind.tvStatus.text = "跟进中"
                    mDatabind.ivStatus.load(R.mipmap.ic_card_status_0)
                    mDatabind.tvTitle01.text = "目前单据已进入处理流程，我们会全力以赴早日找回失物。"
                }
                2->{
                    mDatabind.tvStatus.text = "已处理"
                    mDatabind.ivStatus.load(R.mipmap.ic_card_status_8)
                    mDatabind.tvTitle01.text = "尊敬的用户，您的物品遗失单据已处理完成。"
                }
                3->{
                    mDatabind.tvStatus.text = "已取消"
                    mDatabind.ivStatus.load(R.mipmap.ic_card_status_71)
                    mDatabind.tvTitle01.text = "尊敬的用户，您的遗失单据已取消。"
                }
            }
            list.add(DataItem("失物编号", it.loss_no))
            list.add(DataItem("姓名", it.user_name))
            list.add(DataItem("联系电话", it.phone_no))
            list.add(DataItem("身份证号", it.id_card))
            list.add(DataItem("公交IC卡号", it.ic_card_no))
            list.add(DataItem("掉落时间", it.loss_time))
            list.add(DataItem("掉落地点", it.loss_addr))
            list.add(DataItem("提交时间", it.create_time))
            // Only status 3 or 2 gets one extra time row, both filled from update_time under
            // different labels; status 1 gets none.
            if (it.status == 3)
                list.add(DataItem("取消时间", it.update_time))
            if (it.status == 2)
                list.add(DataItem("处理时间", it.update_time))
            mAdapter.notifyDataSetChanged()

        }

        // The typed getSerializableExtra overload exists from API 33. Below that, the untyped call
        // is cast with as?, so a missing or mismatched extra gives null and the block below is
        // skipped.
        val item = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("item", IcCardLossListBean::class.java)
        } else {
            intent.getSerializableExtra("item") as? IcCardLossListBean
        }
        // Fills the same views as the detail callback from the passed item without waiting for a
        // request, but adds no final time row whatever the status.
        item?.let {
            mDatabind.llBottom.setVisibleOrGone(item.status == 1)
            mId  = item.id
            mDatabind.tvRemark.text = item.remark
            mDatabind.tvRemark.setVisibleOrGone(!item.remark.isNullOrEmpty())
            mDatabind.tvRemarkLabel.setVisibleOrGone(!item.remark.isNullOrEmpty())
            when(item.status){
                1->{
                    mDatabind.tvStatus.text = "跟进中"
                    mDatabind.ivStatus.load(R.mipmap.ic_card_status_0)
                    mDatabind.tvTitle01.text = "目前单据已进入处理流程，我们会全力以赴早日找回失物。"
                }
                2->{
                    mDatabind.tvStatus.text = "已处理"
                    mDatabind.ivStatus.load(R.mipmap.ic_card_status_8)
                    mDatabind.tvTitle01.text = "尊敬的用户，您的物品遗失单据已处理完成。"
                }
                3->{
                    mDatabind.tvStatus.text = "已取消"
                    mDatabind.ivStatus.load(R.mipmap.ic_card_status_71)
                    mDatabind.tvTitle01.text = "尊敬的用户，您的遗失单据已取消。"
                }
            }
            list.add(DataItem("失物编号", item.loss_no))
            list.add(DataItem("姓名", item.user_name))
            list.add(DataItem("联系电话", item.phone_no))
            list.add(DataItem("身份证号", item.id_card))
            list.add(DataItem("公交IC卡号", item.ic_card_no))
            list.add(DataItem("掉落时间", item.loss_time))
            list.add(DataItem("掉落地点", item.loss_addr))
            list.add(DataItem("提交时间", item.create_time))

        }

        return list
    }

    override fun layoutId(): Int  = R.layout.activity_ic_card_loss_detail

    override fun initView(savedInstanceState: Bundle?) {
        transparentStatusBarAndDarkFont()
        mDatabind.toolbarView.setBgColor("#00000000")
        mDatabind.rv.adapter = mAdapter
        mDatabind.tvStatus.setBold(true)
        // The adapter is attached to rv first, so the list from createData and later appends
        // through notifyDataSetChanged show in it.
        mAdapter.setNewInstance(createData())

        mDatabind.tvSubmit.setOnClickListener {
            // Confirming the dialog sends the cancel request for the current mId; the outcome
            // arrives through mCancelResult in createObserver.
            val dialog = CancelIcCardLossDialog(this){
                mViewModel.cancelIcCardLoss(mId)
            }
            XPopup.Builder(this).asCustom(dialog).show()

        }

    }

    override fun createObserver() {
        // On success the screen closes; on failure it stays open with the record still shown, so
        // the button can be pressed again.
        mViewModel.mCancelResult.observe(this){
            if (it) {
                Toaster.show("取消成功!")
                finish()
            } else {
                Toaster.show("取消失败!")
            }
        }
    }

    /**
     * One row of the list: a label and a value that may be null.
     */
    data class DataItem(var key:String,var value:String?)

    /**
     * Empty overrides, so calls to show or dismiss loading display nothing on this screen.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }


}
