/*
 * Starts a WeChat payment from signing data returned by the server. Each overload copies its
 * bean's fields into an open SDK PayReq, calls checkArgs, creates an IWXAPI, registers an app id
 * and then sends the request. The two overloads differ only in the bean type they read and in
 * where the registered app id comes from.
 */
package com.landario.zuogongjiao.app.util

import android.content.Context
import com.landario.zuogongjiao.app.ui.code.model.PayResultBean
import com.landario.zuogongjiao.app.ui.code.model.SignBean
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WechatPayReq {

    private const val TAG = "WechatPayReq"

    /**
     * This overload registers a fixed app id string rather than signBean.appId.
     */
    fun sendWechatPayReq(context: Context?, signBean: PayResultBean) {
        val req = PayReq()

        req.appId = signBean.appId
        req.partnerId = signBean.partnerid
        req.prepayId = signBean.prepayId
        req.packageValue = signBean.packages
        req.nonceStr = signBean.nonceStr
        req.timeStamp = signBean.timeStamp
        req.sign = signBean.paySign

        req.checkArgs()
        // The api calls are null-safe, so nothing is sent if createWXAPI returns null.
        val api = WXAPIFactory.createWXAPI(context, null)
        // 将应用的appId注册到微信
        api?.registerApp("YOUR_WECHAT_APP_ID")
        api?.sendReq(req)
    }


    /**
     * A null bean returns at once and no request is sent.
     */
    fun sendWechatPayReq(context: Context?, signBean: SignBean?) {
        if (signBean == null) return
        val req = PayReq()

        req.appId = signBean.appid
        req.partnerId = signBean.partnerid
        req.prepayId = signBean.prepayid
        // The field name is in backticks because package is a Kotlin keyword.
        req.packageValue = signBean.`package`
        req.nonceStr = signBean.noncestr
        req.timeStamp = signBean.timestamp
        req.sign = signBean.sign

        req.checkArgs()
        val api = WXAPIFactory.createWXAPI(context, null)
        // 将应用的appId注册到微信
        api?.registerApp(signBean.appid)
        api?.sendReq(req)
    }
}
