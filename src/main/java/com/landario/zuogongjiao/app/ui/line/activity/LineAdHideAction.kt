/*
 * Callback that hides the line activity's ad container and then reruns setBottomSheet, so the
 * sheet is set up after the layout change.
 */
package com.landario.zuogongjiao.app.ui.line.activity

import com.landario.baselibrary.ext.view.gone
import com.landario.zuogongjiao.app.ui.line.setBottomSheet

internal class LineAdHideAction(
    private val activity: LineActivity
) : Function0<Unit> {

    @Override
    public override fun invoke() {
        activity.mDatabind.flAdContent.gone()
        activity.setBottomSheet()
    }
}
