/*
 * Shows a list of card types and opens the card-number input screen for the one the user taps.
 * initView sets up the toolbar's right button to open the review record screen, attaches the
 * adapter, requests the list through the view model, and then registers the item click. On success
 * the fetched list replaces the adapter's data, and each row picks its picture from a fixed map
 * keyed by the type id.
 */
package com.landario.zuogongjiao.app.ui.annual.activity

import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivitySelectCardTypeBinding
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.annual.model.GetIcCardTypeListBean
import com.landario.zuogongjiao.app.ui.annual.viewmodel.SelectCardTypeViewModel
import com.landario.zuogongjiao.app.widget.AutoFitHeightImageView

class SelectCardTypeActivity : BaseDbActivity<ActivitySelectCardTypeBinding>() {

    /**
     * Created with the activity and attached to the RecyclerView in initView before the request is
     * made, so the success callback fills an adapter that is already on screen.
     */
    private val mAdapter = CardAdapter()
    private val mViewModel = SelectCardTypeViewModel()

    /**
     * Both loading hooks from the base class have empty bodies, so no loading indicator appears
     * while the list is fetched.
     */
    override fun showLoading(message: String) {
        //do_nothing
    }

    override fun dismissLoading() {
        //do_nothing
    }

    override fun layoutId(): Int = R.layout.activity_select_card_type

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()

        mDatabind.toolbarView.setOnRightClickListener {
            startActivity(
                Intent(this, AnnualReviewRecordActivity::class.java)
                    .putExtras(
                        *arrayOf()
                    )
            )
        }

        mDatabind.rv.adapter = mAdapter

        getIcCardTypeList()

        // The tapped bean is read by position from the adapter's current data, and its id and name
        // are sent under the keys "cardTypeId" and "cardTypeName".
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            startActivity(
                Intent(this, AnnualReviewInputCardNoActivity::class.java)
                    .putExtras(
                        *arrayOf("cardTypeId" to item.id, "cardTypeName" to item.name)
                    )
            )
        }
    }

    override fun createObserver() {
        // do_nothing
    }

    /**
     * setNewInstance replaces the whole data set with a mutable copy of the result, so calling
     * this again does not append duplicate rows.
     */
    private fun getIcCardTypeList(){
        mViewModel.getIcCardTypeList(
            success = {
                mAdapter.setNewInstance(it.toMutableList())
            }, failed = {

            }
        )
    }

    private class CardAdapter :
        BaseQuickAdapter<GetIcCardTypeListBean, BaseViewHolder>(R.layout.rv_item_select_card_type) {

        override fun convert(holder: BaseViewHolder, item: GetIcCardTypeListBean) {
            // Only ids 1 to 4 have a drawable; for any other id the lookup gives null, the load is
            // skipped, and the image view is left as it is.
            val imgMap = mapOf(
                1 to R.drawable.ic_card_old2,
                2 to R.drawable.ic_card_blue,
                3 to R.drawable.ic_card_blood,
                4 to R.drawable.ic_card_treatment
            )

            val iv = holder.getView<AutoFitHeightImageView>(R.id.iv)

            imgMap[item.id]?.let { iv.load(it) }
            holder.setText(R.id.tv_name, item.name)
        }
    }
}
