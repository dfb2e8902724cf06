/*
 * Click action for an ad dialog that forwards the first ad in the list to the ad-click helper.
 */
package com.landario.zuogongjiao.app.ui.code.fragment

import com.landario.zuogongjiao.app.ui.home.adapter.ColumAdapterUtils
import com.landario.zuogongjiao.app.ui.home.model.ADInfo

class AdDialogClickAction(private val list: MutableList<ADInfo>, private val fragment: CodeFragment) : () -> Unit {

    override fun invoke() {
        // Only an ad with a non-empty link_url is forwarded; an empty list throws here.
        if (!list[0].link_url.isNullOrEmpty()) {
            ColumAdapterUtils.onAdClick(fragment.requireActivity(), list[0])
        }
    }
}
