/*
 * Click handler that passes the first entry of an ad bean's info list to the shared ad-click
 * helper.
 */
package com.landario.zuogongjiao.app.ui.code.fragment

import android.view.View
import com.landario.zuogongjiao.app.ui.home.adapter.ColumAdapterUtils
import com.landario.zuogongjiao.app.ui.home.model.ADBean

class AdClickListener(private val fragment: CodeFragment, private val bean: ADBean) : (View) -> Unit {

    override fun invoke(it: View) {
        // info must be non-null and non-empty: null throws NullPointerException and empty throws
        // IndexOutOfBoundsException.
        ColumAdapterUtils.onAdClick(fragment.requireActivity(), bean.info!![0])
    }
}
