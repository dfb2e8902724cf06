/*
 * Drives payment and cancellation for a pending IC card order held in mOrder. Each method posts
 * the order's number or id through requestFlow and reports back through success and failed
 * callbacks. For WeChat, the server's prepay data becomes a PayReq sent to the WeChat app before
 * success runs. For Alipay, the returned string goes straight to the caller. mOrder must be set
 * before any call, because a null order sends an empty value instead.
 */
package com.landario.zuogongjiao.app.ui.buycard.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.net.AppException
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.ui.bus.model.CreateWXPayOrderBean
import com.landario.zuogongjiao.app.ui.buycard.bean.CreateByIcCardOrderBean
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class IcCardWaitPayViewModel : BaseViewModel() {
    /**
     * Read by every request below, so it must be assigned before createWXOrder, createAliPayOrder
     * or cancelOrder is called.
     */
    var mOrder : CreateByIcCardOrderBean ?=null
    fun createWXOrder(success:(CreateWXPayOrderBean)->Unit,failed:()->Unit){
        requestFlow({
            apiService.createWXPayOrderForByIcCard (requestBodyCreate(HashMap<String, Any>().apply {
                put("order_no",mOrder ?.order_no ?:"")
            }))
        },{
            // A null response skips the payment launch and success, and failed is not called
            // either.
            if (it != null){
                // The payment request is sent before success runs, so success means the request
                // was handed to WeChat, not that payment finished.
                wxChatPay(it)
                success(it)
            }
        },{
            failed()
            it.printStackTrace()
            Toaster.show(it.message)
        })
    }

    private fun wxChatPay(order: CreateWXPayOrderBean){
        // The SDK instance is registered with the app id before sendReq. The PayReq fields are
        // copied from the server-signed order, and packageValue is the fixed "Sign=WXPay".
        val iwxapi =  WXAPIFactory.createWXAPI(MyApplication.mContext, "YOUR_WX_APP_ID",true);
        iwxapi.registerApp("YOUR_WX_APP_ID")
        val req = PayReq();
        req.appId = order.appid;
        req.partnerId = order.partnerid;
        req.prepayId = order.prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = order.noncestr;
        req.timeStamp = order.timestamp;
        req.sign = order.sign;
        iwxapi.sendReq(req);
    }

    fun createAliPayOrder(success:(String)->Unit,failed:()->Unit){
        requestFlow({
            apiService.createAliPayPayOrderForBuyICCard (requestBodyCreate(HashMap<String, Any>().apply {
                put("order_no",mOrder ?.order_no ?:"")
            }))
        },{
            LogUtils.eTag("OK","成功")
            if (it != null){
                success(it)
            }
        },{
            LogUtils.eTag("OK","$it")
            failed()
            it.printStackTrace()
            Toaster.show(it.message)
        })
    }

    fun cancelOrder(success: () -> Unit, failed: (AppException) -> Unit) {
        requestFlow({
            apiService.cancelBuyIcCardOrder (HashMap<String, Any>().apply {
                put("userId",SysConsts.userId)
                put("id",mOrder ?.id ?:"")
            } .toRequestBody())
        },{
            success()
        },{
            // Unlike the payment methods, failure goes to the caller with the exception and no
            // toast.
            failed(it)
            it.printStackTrace()
        })
    }
}
