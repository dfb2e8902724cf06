/*
 * Dialog callback that calls setLineNoticeOpenOrClose on the view model in every branch, and the
 * two flags decide only whether a collection add follows.
 */
package com.landario.zuogongjiao.app.ui.line.activity

internal class LineNoticeDialogAction(
    private val  collectStyle: Boolean,
    private val activity: LineActivity,
    private val  noticeStyle: Boolean
) : Function0<Unit> {

    @Override
    public override fun invoke() {
        if (collectStyle) {
            activity.viewModel.setLineNoticeOpenOrClose()
        } else {
            if (noticeStyle) {
                activity.viewModel.setLineNoticeOpenOrClose()
            } else {
                // Only this path, where both flags are false, also saves a collection, and the add
                // is skipped if lineParam is null.
                activity.viewModel.setLineNoticeOpenOrClose()
                //添加收藏
                activity.lineParam?.let { param ->
                    activity.viewModel.userCollectionAdd(param)
                }
            }
        }
    }
}
