/*
 * Provides the home-screen search bar: a data-bound layout with a search field, a city label, an
 * arrow next to it and a scan icon. Every constructor runs initView, which inflates the binding
 * and turns taps into HomeViewSearch events. Those events go to the one lambda registered through
 * setOnViewClick. setCityName updates the label. refViewStyle swaps the search field background to
 * a skin drawable when one is available.
 */
package com.landario.zuogongjiao.app.widget.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.WidgetHomeSearchViewBinding
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.util.SkinUtils

class HomeSearchView : FrameLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, int: Int) : super(
        context,
        attributeSet,
        int
    ) {
        initView(context)
    }

    /**
     * Stays null until setOnViewClick is called, so taps before that are dropped.
     */
    private var onViewClick: ((HomeViewSearch) -> Unit)? = null
    /**
     * Sealed so that a when over the click event can cover all three cases without an else branch.
     */
    sealed class HomeViewSearch {
        object ViewSearch : HomeViewSearch()
        object TvSelectCity : HomeViewSearch()
        object IvScan : HomeViewSearch()
    }

    private var binding: WidgetHomeSearchViewBinding? = null

    private fun initView(context: Context) {
        // Inflated with attachToParent false and added explicitly by addView(root) below, so the
        // binding root becomes this FrameLayout's only child.
        binding = DataBindingUtil.inflate<WidgetHomeSearchViewBinding>(
            LayoutInflater.from(context),
            R.layout.widget_home_search_view,
            this,
            false
        )
        binding?.apply {
            viewSearch.setOnSingleClickListener {
                onViewClick?.invoke(HomeViewSearch.ViewSearch)
            }
            tvSelectCity.setOnSingleClickListener {
                onViewClick?.invoke(HomeViewSearch.TvSelectCity)
            }
            // The arrow reports TvSelectCity, so the city text and its arrow trigger the same
            // event.
            ivUp.setOnSingleClickListener {
                onViewClick?.invoke(HomeViewSearch.TvSelectCity)
            }
            ivScan.setOnSingleClickListener {
                onViewClick?.invoke(HomeViewSearch.IvScan)
            }
            addView(
                root
            )
        }
    }

    fun setOnViewClick(click: (HomeViewSearch) -> Unit) {
        this.onViewClick = click
    }

    fun setCityName(cityName: String) {
        binding?.tvSelectCity?.text = cityName
    }

    /**
     * Can be called again after a skin change; each call looks up the skin resources anew and
     * falls back to the bundled home_search_shape_23 when none are found.
     */
    fun refViewStyle(){
        binding?.apply {
            val skinResources = SkinUtils.getSkinResources(context) //创建皮肤的资源
            val bgDrawable =
                if (skinResources != null)
                    SkinUtils.run { skinResources.getSkinDrawable(context, "home_search_shape_23") }
                else null
            //读取本地或者app的shape
            if(bgDrawable!=null){
                viewSearch.background = bgDrawable
            }else{
                viewSearch.setBackgroundResource(R.drawable.home_search_shape_23)
            }
        }
    }
}
