/*
 * Starts a payment for a package from a chosen pay type. For type 1 it first checks that WeChat is
 * installed and stops with a toast if it is not. For types 1 and 2 it then sets the view model's
 * payType and calls pay with the tvCodeNum text, the package id and the value.
 */
package com.landario.zuogongjiao.app.ui.code.fragment

import com.hjq.toast.Toaster
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class PayTypeAction(
    private val fragment: CodeFragment,
    private val packageId: String
) : (Int, Int) -> Unit {

    // type 1 pays with WeChat, type 2 with Alipay
    override fun invoke(value: Int, type: Int) {
        // Any exception from the install check is swallowed, so payment still goes ahead when the
        // check itself fails.
        try {
            if (type == 1 && !UMShareAPI.get(fragment.requireContext())
                    .isInstall(fragment.requireActivity(), SHARE_MEDIA.WEIXIN)
            ) {
                Toaster.show("请安装微信客户端！")
                return
            }
        } catch (e: Throwable) {
        }
        // Types other than 1 and 2 do nothing; payType is always set before pay runs.
        if (type == 1) {
            fragment.viewModel.payType = "WXPAY"
            fragment.viewModel.pay(
                fragment.mDatabind.tvCodeNum.text.toString(),
                packageId,
                value
            )
        }
        if (type == 2) {
            fragment.viewModel.payType = "ALIPAY"
            fragment.viewModel.pay(
                fragment.mDatabind.tvCodeNum.text.toString(),
                packageId,
                value
            )
        }
    }

}
