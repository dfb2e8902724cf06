/*
 * Callback that cancels the activity's countdown coroutine, and does nothing when that job is
 * null.
 */
package com.landario.zuogongjiao.app.ui.line.activity

internal class LineCancelCountDownAction(
    private val activity: LineActivity
) : Function0<Unit> {

    @Override
    public override fun invoke() {
        activity.countDownCoroutine?.cancel()
    }
}
