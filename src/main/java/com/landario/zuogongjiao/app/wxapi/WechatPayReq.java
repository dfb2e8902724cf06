/*
 * Builds a WeChat Open SDK PayReq from payment fields the caller supplies and sends it through an
 * IWXAPI created for the given context. Each sendWechatPayReq overload creates the API, registers
 * the app id, fills the request's seven fields and sends it. All state lives in static fields, so
 * each call replaces the context, API and request of the one before, and detach acts on whichever
 * API was created last. The Paysign overload stores its bean first and then calls sendPayReq,
 * which reads that stored bean, so that order must hold.
 */
package com.landario.zuogongjiao.app.wxapi;

import android.content.Context;

import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Random;

/**
 * 微信支付请求API
 *
 */
public class WechatPayReq {
    private final static String TAG = "WechatPayReq";

    /**
     * Static and shared by every overload; each call overwrites these.
     */
    private static Context mContext;
    private static IWXAPI msgApi;
    private static PayReq req;
    private static WXPayBean.Obj.Paysign paysignInfo;

    /**
     * 发送微信支付请求
     * 描述：微信支付
     */
    public static void sendWechatPayReq(Context mcontext, WXPayBean2.Data.WXPayBean wxPayBean) {
        mContext = mcontext;
        req = new PayReq();
        // 将该app注册到微信

        msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // 微信支付的参数
        req.appId = wxPayBean.appid;
        req.partnerId = wxPayBean.partnerid;// 商户号
        req.prepayId = wxPayBean.prepayid;// 预支付交易会话ID
        req.packageValue = wxPayBean.packageX;
        req.nonceStr = wxPayBean.noncestr;// 随机字符串
        req.timeStamp = wxPayBean.timestamp;// 时间戳
        req.sign = wxPayBean.sign;// 签名
        msgApi.sendReq(req);
    }

    /**
     * Stores the bean in paysignInfo before sendPayReq runs, because sendPayReq reads the field
     * and not a parameter.
     */
    public static void sendWechatPayReq(Context mcontext, WXPayBean.Obj.Paysign paysign) {
        mContext = mcontext;
        paysignInfo = paysign;
        req = new PayReq();
        // 将该app注册到微信
        msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        sendPayReq();
    }

    public static void sendWechatPayReq(Context mcontext, WXPayBean.Obj.Sign sign) {
        mContext = mcontext;
        req = new PayReq();
        // 将该app注册到微信
        msgApi = WXAPIFactory.createWXAPI(mContext, null);
        // The register result is kept only to be printed in the log line below.
        boolean registerApp = msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // 微信支付的参数
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = sign.partnerid;// 商户号
        req.prepayId = sign.prepayid;// 预支付交易会话ID
        req.packageValue = sign.packageX;
        req.nonceStr = sign.noncestr;// 随机字符串
        req.timeStamp = sign.timestamp;// 时间戳
        req.sign = sign.sign;// 签名
        // sendReq is called inside the string being logged, so building this message is what sends
        // the request; taking out the log call would also stop the payment request.
        LogUtil.e("WXAPIFactory registerApp:" + registerApp + "=====PayReq  checkArgs:" + req.checkArgs() + "===sendReq"
                + msgApi.sendReq(req));
    }

    /**
     * Hashes a random integer in 0..9999 with MD5 to produce a nonce string.
     */
    private static String genNonceStr() {
        Random random = new Random();
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * Seconds since the epoch, by integer division of milliseconds: 1234567890987 ms gives
     * 1234567890.
     */
    private static long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Needs req, msgApi and paysignInfo to be set beforehand, which only the Paysign overload
     * does.
     */
    private static void sendPayReq() {
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = paysignInfo.partnerid;// 商户号
        req.prepayId = paysignInfo.prepayid;// 预支付交易会话ID
        req.packageValue = paysignInfo.packageX;
        req.nonceStr = paysignInfo.noncestr;// 随机字符串
        req.timeStamp = paysignInfo.timestamp;// 时间戳
        req.sign = paysignInfo.sign;// 签名
        msgApi.sendReq(req);
    }

    public static void detach() {
        // Copies the field to a local before the null check; does nothing if no send has created
        // an API yet.
        IWXAPI api = msgApi;
        if (api != null) {
            api.detach();
        }
    }

}
