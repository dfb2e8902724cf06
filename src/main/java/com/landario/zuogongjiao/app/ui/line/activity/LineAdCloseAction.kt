/*
 * Callback that tells the line activity its ad was closed, each time it is invoked.
 */
package com.landario.zuogongjiao.app.ui.line.activity

internal class LineAdCloseAction(
    private val activity: LineActivity
) : Function0<Unit> {

    @Override
    public override fun invoke() {
        activity.onAdClose()
    }
}
