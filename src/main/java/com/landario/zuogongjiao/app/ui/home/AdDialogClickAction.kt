/*
 * Opens the ad behind the home dialog when it is tapped, using only the first entry of the list.
 */
package com.landario.zuogongjiao.app.ui.home

import com.landario.zuogongjiao.app.ui.home.adapter.ColumAdapterUtils
import com.landario.zuogongjiao.app.ui.home.model.ADInfo

/**
 * @desc   : 点击弹窗广告
 */
internal class AdDialogClickAction(
    private val homeFragment: HomeFragment,
    private val ads: List<ADInfo>

) : () -> Unit {
    override fun invoke() {
        ColumAdapterUtils.onAdClick(homeFragment.requireActivity(), ads[0])
    }

}
