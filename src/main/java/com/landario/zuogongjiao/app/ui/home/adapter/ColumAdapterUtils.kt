/*
 * Routes a tapped ad or home-screen column to the matching screen by reading an option string,
 * where the part before the first '|' picks the target and later parts become its extras.
 * onAdClick reads ADInfo.link_url and sends anything it does not recognise to an ad details page.
 * onColumClick reads ColumnBean.appoint_param, requires a logged-in user and can also hand off to
 * Douyin or a WeChat mini program. A handled column tap stores "1" in MMKV under the user id
 * joined with the column id, and ColumnAdapter reads that same key to stop showing the column's
 * highlight tag.
 */
package com.landario.zuogongjiao.app.ui.home.adapter

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.landario.baselibrary.BaseApplication
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.ext.jumpToDouYin
import com.landario.zuogongjiao.app.ui.annual.activity.SelectCardTypeActivity
import com.landario.zuogongjiao.app.ui.bus.activity.CustomizeBusActivity
import com.landario.zuogongjiao.app.ui.bus.activity.CustomizeBusMyOrderActivity
import com.landario.zuogongjiao.app.ui.buycard.activity.IcCardShopActivity
import com.landario.zuogongjiao.app.ui.buycard.activity.MyICCardOrderActivity
import com.landario.zuogongjiao.app.ui.card.activity.IcCardLossListActivity
import com.landario.zuogongjiao.app.ui.card.activity.IcCardRechargeActivity
import com.landario.zuogongjiao.app.ui.green.activity.CouponListActivity
import com.landario.zuogongjiao.app.ui.green.activity.GreenTravelActivity
import com.landario.zuogongjiao.app.ui.home.model.ADInfo
import com.landario.zuogongjiao.app.ui.home.model.ColumnBean
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity
import com.landario.zuogongjiao.app.ui.main.MainActivity
import com.landario.zuogongjiao.app.ui.shop.activity.LinkActivity
import com.landario.zuogongjiao.app.ui.shop.activity.MineOrderActivity
import com.landario.zuogongjiao.app.ui.shop.activity.ProductDetailsActivity
import com.landario.zuogongjiao.app.ui.shop.activity.ShopPublicityActivity
import com.landario.zuogongjiao.app.ui.splash.activity.AdDetailsActivity
import com.landario.zuogongjiao.app.util.LoggerUtils
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object ColumAdapterUtils {
    private val TAG = "ColumAdapterUtils"

    /**
     * Picks the target by how link_url starts and passes the second '|' segment as the extra. A
     * null link_url is treated as empty and ends in the details fallback.
     */
    fun onAdClick(context: Context, adInfo: ADInfo, toMain: Boolean = false) {
        val options = adInfo.link_url ?: ""
        val title = adInfo.ad_name
        // An id of -1 means none and is sent as an empty string, so the receiving screens get ""
        // rather than "-1".
        val id = if(adInfo.id!=-1L) adInfo.id.toString() else ""
        LogUtils.dTag("广告","广告跳转",adInfo)
        if (options.startsWith("product")) {
            // When toMain is true, MainActivity is started before the target, so the target is
            // launched on top of it. Every branch repeats this step.
            if (toMain)
                context.startActivity(Intent(context, MainActivity::class.java))
            val intent = Intent(context, ProductDetailsActivity::class.java)
            // "product|42" gives id "42". A bare "product" with no '|' gives an empty id.
            intent.putExtra("id", options.split("|").getOrElse(1) { "" })
            context.startActivity(intent)
        } else if (options.startsWith("publicity")) {
            // Only the merchant page needs a login here. Without a stored user the login screen
            // opens, and nothing else is started for this tap.
            if (MMKVUtil.decodeUser("user")==null) {
                context.startActivity(Intent(context, LoginActivity::class.java))
                return
            }
            if (toMain)
                context.startActivity(Intent(context, MainActivity::class.java))
            val intent = Intent(context, ShopPublicityActivity::class.java)
            // getOrElse turns a missing second segment into an empty string instead of throwing.
            intent.putExtra("merchant", options.split("|").getOrElse(1) { "" })
            context.startActivity(intent)
        } else if (options.startsWith("link")) {
            if (toMain)
                context.startActivity(Intent(context, MainActivity::class.java))
            val intent = Intent(context, LinkActivity::class.java)
            intent.putExtra("url", options.split("|").getOrElse(1) { "" })
            intent.putExtra("title", "")
            intent.putExtra("id",id)
            context.startActivity(intent)
        } else {
            // Any option that does not start with product, publicity or link, including an empty
            // one, is passed whole as the URL to AdDetailsActivity, with the ad name as the title.
            if (toMain)
                context.startActivity(Intent(context, MainActivity::class.java))
            val intent = Intent(context, AdDetailsActivity::class.java)
            intent.putExtra("url", options)
            intent.putExtra("title", title)
            intent.putExtra("id",id)
            context.startActivity(intent)
        }
    }
    /**
     * Each tap first checks for a stored user. The option is then tested by a series of
     * independent ifs, not else-ifs, so a value that matches several tests runs each matching
     * branch. One example is a value that contains both "redirect|douyin" and "originalId=".
     */
    fun onColumClick(context: Context, column: ColumnBean){

        LoggerUtils.logD(
            TAG,
            "栏目点击，${column.column_name},${column.appoint_param}"
        )
        // Any exception raised while routing is caught here and only logged, so the tap stops at
        // the step that failed. This includes an index error from a missing '|' segment.
        try {
            // When no user is logged in, the login screen opens and no visited mark is written.
            if (MMKVUtil.decodeUser("user")==null){
                LoggerUtils.logD(
                    TAG,
                    "栏目点击，没有登录"
                )
                context.startActivity(Intent(context, LoginActivity::class.java))

            }else{
                LoggerUtils.logD(
                    TAG,
                    "栏目点击，${column.column_name},${column.appoint_param}"
                )
                val options = column.appoint_param ?: ""
                LoggerUtils.logD(TAG, (options == "route|cardLoss").toString())
                // The visited-mark key is the user id with the column id appended as text. For
                // example, user "u7" and column 12 give "u712". ColumnAdapter builds the same
                // string to decide whether to show the tag.
                val key=(MMKVUtil.decodeUser("user")?.userId ?: "") + column.id
                // The prefix tests index [1] directly. For "publicity" alone, split returns one
                // element, so [1] throws before the mark is written, and the catch below logs it.
                if (options.startsWith("publicity")) {
                    val intent = Intent(context, ShopPublicityActivity::class.java)
                    intent.putExtra("merchant", options.split("|")[1])
                    MMKVUtil.encode(key,"1")
                    context.startActivity(intent)

                }
                if (options.startsWith("link")) {
                    val intent = Intent(context, LinkActivity::class.java)
                    intent.putExtra("url", options.split("|")[1])
                    intent.putExtra("title",column.column_name?:"")
                    MMKVUtil.encode(key,"1")
                    context.startActivity(intent)
                }
                if (options.startsWith("product")) {
                    val intent = Intent(context, ProductDetailsActivity::class.java)
                    intent.putExtra("id", options.split("|")[1])
                    MMKVUtil.encode(key,"1")
                    context.startActivity(intent)
                }
                // These are exact matches. For "route|mall", split gives ["route", "mall"], so the
                // url extra is just "mall".
                if (options == "route|mall") {
                    val intent = Intent(context, GreenTravelActivity::class.java)
                    intent.putExtra("url", options.split("|")[1])
                    MMKVUtil.encode(key,"1")
                    context.startActivity(intent)
                }
                if (options == "route|mallOrder") {
                    val intent = Intent(context, MineOrderActivity::class.java)
                    intent.putExtra("url", options.split("|")[1])
                    MMKVUtil.encode(key,"1")
                    context.startActivity(intent)
                }
                if (options == "route|cardLoss") {
                    LoggerUtils.logD(TAG, "iC卡挂失")
                    val intent = Intent(context, IcCardLossListActivity::class.java)
                    intent.putExtra("url", options.split("|")[1])
                    MMKVUtil.encode(key,"1")
                    context.startActivity(intent)
                }
                // This needs three segments: for "redirect|douyin|abc", the third one, "abc", is
                // passed to jumpToDouYin. The mark is written before the split, so it stays set
                // even if the split throws.
                if (options.contains("redirect|douyin")) {
                    MMKVUtil.encode(key,"1")
                    BaseApplication.instance.jumpToDouYin(options.split("|")[2])
                }
                if (options == "route|icRecharge") {
                    MMKVUtil.encode(key,"1")
                    context.startActivity(Intent(context, IcCardRechargeActivity::class.java))
                }
                // This test uses contains rather than equality, so any option holding
                // "route|annualReview" anywhere matches. The icCardOrder test below works the same
                // way.
                if (options.contains("route|annualReview")) {
                    MMKVUtil.encode(key,"1")
                    context.startActivity(Intent(context, SelectCardTypeActivity::class.java))

                }
                if (options=="route|buyIcCard") {
                    MMKVUtil.encode(key,"1")
                    context.startActivity(Intent(context, IcCardShopActivity::class.java))
                }
                if(options.contains("route|icCardOrder")){
                    MMKVUtil.encode(key,"1")
                    context.startActivity(Intent(context, MyICCardOrderActivity::class.java))
                }
                // For "redirect|x&originalId=abc", splitting on '&' gives ["redirect|x",
                // "originalId=abc"]. Removing the prefix leaves "abc" as the mini program user
                // name. Only the second '&' part is read, and with fewer than two parts nothing
                // happens.
                if (options.startsWith("redirect")&&options.contains("originalId=")){
                    val s = options.split("&")
                    if (s.size>=2){
                        val id = s[1].replace("originalId=", "")
                        // The mark is written only when WeChat is installed. Otherwise a toast
                        // asks the user to install it, and the column stays unmarked.
                        if (AppUtils.isAppInstalled("com.tencent.mm")) {
                            MMKVUtil.encode(key,"1")
                            val wxApi =
                                WXAPIFactory.createWXAPI(
                                    MyApplication.mContext,
                                    "YOUR_WECHAT_APP_ID",
                                    true
                                )
                            wxApi.registerApp("YOUR_WECHAT_APP_ID")
                            val req = WXLaunchMiniProgram.Req().apply {
                                userName = id
                                miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                            }
                            wxApi.sendReq(req)
                        } else {
                            Toaster.show("请安装微信!")
                        }
                    }
                }

                if (options=="route|customizeBus"){
                    MMKVUtil.encode(key,"1")
                    context.startActivity(Intent(context, CustomizeBusActivity::class.java))
                }
                if (options=="route|customizeOrder"){
                    MMKVUtil.encode(key,"1")
                    context.startActivity(Intent(context, CustomizeBusMyOrderActivity::class.java))
                }
                if (options=="route|coupon"){
                    MMKVUtil.encode(key,"1")
                    context.startActivity(Intent(context, CouponListActivity::class.java))
                }
            }
        } catch (e: Exception) {
            LoggerUtils.logD(TAG, "点击栏目" + e.message)
        }
    }
}
