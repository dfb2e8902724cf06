/*
 * Callback that ignores its Int argument and hands the activity's line parameter to notNull, with
 * a bus-query action and a countdown-cancel action.
 */
package com.landario.zuogongjiao.app.ui.line.activity

import com.landario.baselibrary.ext.view.notNull

internal class LineNotNullLineParamAction(
    private val activity: LineActivity
) : Function1<Int, Unit> {

    @Override
    public override fun invoke(it: Int) {
        activity.lineParam.notNull(LineQueryBusAction(activity),
            LineCancelCountDownAction(activity))
    }
}
