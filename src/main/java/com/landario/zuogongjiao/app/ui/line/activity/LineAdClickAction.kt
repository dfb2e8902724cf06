/*
 * Handles a click on the line page's ad by passing its first info entry to the shared ad-click
 * routine.
 */
package com.landario.zuogongjiao.app.ui.line.activity

import android.view.View
import com.landario.zuogongjiao.app.ui.home.adapter.ColumAdapterUtils
import com.landario.zuogongjiao.app.ui.home.model.ADBean

internal class LineAdClickAction(
    private val ad: ADBean,
    private val activity: LineActivity
) : Function1<View, Unit> {

    @Override
    public override fun invoke(it: View) {
        // When link_url is null or empty, the click does nothing.
        if (!ad.info!![0].link_url.isNullOrEmpty()) {
            ColumAdapterUtils.onAdClick(
                activity,
                ad.info!![0]
            )
        }
    }
}
