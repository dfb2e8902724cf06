/*
 * Shows a two-column grid of IC card products, filtered by tabs built from the view model's card
 * type list, and opens a detail screen when a product is tapped. Selecting a tab maps its text
 * back to a type id, stores it in mTypeId and refetches; pull-to-refresh reuses that stored id.
 * The loading popup is driven by the view model's loadingChange events. A PAY_SUCCESS event
 * carrying true closes the screen.
 */
package com.landario.zuogongjiao.app.ui.buycard.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import cn.jpush.android.ui.RoundedImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.databinding.ActivityIcCardShopBinding
import com.landario.zuogongjiao.app.ext.init
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.removeZeroAndDot
import com.landario.zuogongjiao.app.ext.transparentStatusBarAndDarkFont
import com.landario.zuogongjiao.app.ui.buycard.viewmodel.IcCardShopViewModel
import com.landario.zuogongjiao.app.ui.card.bean.GetICProductListBean
import com.landario.zuogongjiao.app.util.ScreenUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

class IcCardShopActivity : BaseDbActivity<ActivityIcCardShopBinding>() {
    private val mAdapter = CardAdapter()

    private val mViewModel: IcCardShopViewModel by viewModels()

    override fun layoutId(): Int = R.layout.activity_ic_card_shop

    override fun initView(savedInstanceState: Bundle?) {
        transparentStatusBarAndDarkFont()
        mDatabind.rv.layoutManager = GridLayoutManager(this@IcCardShopActivity, 2)
        mDatabind.rv.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.rv_empty_view)
        // Only this first load asks for the loading dialog; the tab and refresh loads use the
        // default hasLoading of false.
        getProductList(hasLoading = true)
        mViewModel.getIcCardTypeList()
        // The tapped product is handed to IcCardShopTwoActivity under the "detail" extra key.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            Intent(this@IcCardShopActivity, IcCardShopTwoActivity::class.java).putExtras(
                "detail" to mAdapter.getItem(position)
            )
                .run {
                    startActivity(this)
                }
        }
        mDatabind.refreshLayout.setOnRefreshListener {
            // The refresh indicator is stopped at once, before the product request returns.
            mDatabind.refreshLayout.finishRefresh()
            getProductList(mTypeId)
        }
        mDatabind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val typeName = tab.text.toString()
                // The id is found by matching the tab text against product_type_name, so tab
                // labels must equal those names; with no match, or before the list loads, an empty
                // string is sent instead of null.
                val typeId = mViewModel.mTypeList.value?.find { it.product_type_name == typeName }?.product_type_id ?:""
                mTypeId = typeId
                getProductList(typeId)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    /**
     * Stays null until a tab is selected, so a refresh before that makes the same call as the
     * first load.
     */
    private var mTypeId : String ?= null
    private fun getProductList(typeId:String?=null,hasLoading:Boolean=false) {
        mViewModel.getICProductList(typeId,hasLoading,{
            // A null list becomes an empty one, which makes the adapter show rv_empty_view.
            mAdapter.setNewInstance(it.list?.toMutableList()?: mutableListOf())
        },{})
    }

    override fun createObserver() {
        // Shared by both dialog observers: each show event builds a new popup and overwrites this,
        // so dismiss closes only the most recent one.
        var pop: LoadingPopupView? = null
        mViewModel.mTypeList.observe(this) {
            // The tabs are rebuilt from the type names each time the list changes, and
            // onTabSelected looks up ids by these same names.
            mDatabind.tabLayout.init(it.map { type -> type.product_type_name })
        }

        mViewModel.loadingChange.showDialog.observeInActivity(this) {
            pop = XPopup.Builder(this).asLoading()
            pop?.show()
        }

        mViewModel.loadingChange.dismissDialog.observeInActivity(this) {
            pop?.dismiss()
        }
        // A false value is ignored, so the screen stays open.
        LiveEventBus.get<Boolean>("PAY_SUCCESS").observe(this) { it ->
            if (it) {
                finish()
            }
        }
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    private class CardAdapter :
        BaseQuickAdapter<GetICProductListBean.ListDTO, BaseViewHolder>(R.layout.rv_item_ic_card_shop) {
        override fun convert(holder: BaseViewHolder, item: GetICProductListBean.ListDTO) {
            // The price is formatted by removeZeroAndDot and then prefixed with the ¥ sign.
            holder.setText(R.id.tvPrice, "¥${item.product_price.removeZeroAndDot()}")
            holder.setText(R.id.tvCardName, item.product_name)
            holder.setText(R.id.tvCardType, item.product_type_name)
            val iv = holder.getView<RoundedImageView>(R.id.iv)
            //图片加载
            iv.load(item.product_pic)
            // The 8dp radius, converted to pixels, is applied only to the two top corners.
            val px8 = ScreenUtil.dp2px(MyApplication.mContext, 8)
            iv.setRadius(px8, px8, 0, 0)
        }

    }

    companion object {
        const val TAG = "IcCardShopActivity"
    }
}
