/*
 * Callback that passes a LineParam straight to the activity's view model to query buses for that
 * line.
 */
package com.landario.zuogongjiao.app.ui.line.activity

import com.landario.zuogongjiao.app.ui.line.model.LineParam

internal class LineQueryBusAction(
    private val activity: LineActivity
) : Function1<LineParam, Unit> {

    @Override
    public override fun invoke(it: LineParam) {
        activity.viewModel.queryBus(it)
    }
}
