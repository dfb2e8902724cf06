/*
 * Handles a QR scan response for the home fragment: it logs the response, then on status 0 may
 * show the coupon dialog, and otherwise shows the other coupon dialog with the server message.
 */
package com.landario.zuogongjiao.app.ui.home

import com.blankj.utilcode.util.LogUtils
import com.landario.zuogongjiao.app.net.ApiResponseOne
import com.landario.zuogongjiao.app.ui.mine.model.QrCodeBean

//扫码结果
internal class ScanResultHandler(
    private val homeFragment: HomeFragment,
) : Function1<ApiResponseOne<QrCodeBean>, Unit> {
    override fun invoke(result: ApiResponseOne<QrCodeBean>) {
        LogUtils.dTag(homeFragment.TAG, "扫码内容", result)
        // Any non-zero status takes the else branch.
        if (result.status == 0) {
            val data = result.data
            homeFragment.apply {
                //通知类型为2或1,2时弹出优惠券
                if ((data.noticeType == "2") || (data.noticeType == "1,2")) {
                    // The match is exact, so noticeType "1,2" shows the dialog, but "2,1" or "1"
                    // shows nothing.
                    showCouponDialog(data)
                }

            }

        } else {
            //优惠券
            homeFragment.showCouponOtherDialog(result.msg, "")

        }

    }

}
