/*
 * Callback that shows the ad container with its middle content, and hides the image ad, its close
 * button and the tip.
 */
package com.landario.zuogongjiao.app.ui.line.activity

import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.ext.view.gone
import com.landario.zuogongjiao.app.ui.line.setBottomSheet

internal class LineAdShowAction(
    private val activity: LineActivity
) : Function0<Unit> {

    @Override
    public override fun invoke() {
        activity.mDatabind.flAdContent.visible()
        activity.mDatabind.ivAd.gone()
        activity.mDatabind.ivCloseAd.gone()
        activity.mDatabind.slAdTip.gone()
        activity.mDatabind.flMiddleAdContent.visible()
        // Called last so the bottom sheet is set up after every visibility change.
        activity.setBottomSheet()
    }
}
