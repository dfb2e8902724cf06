/*
 * Serializable order record holding mostly nullable fields, plus helpers that turn the payment
 * code and the points and money fields into display strings. Both price helpers follow one
 * pattern: they return "¥0" when both parts are non-positive, and otherwise join the points part
 * and the money part with "+". The points wording in those helpers depends on getType, while
 * getPointTypeName goes by orderType instead.
 */
package com.landario.zuogongjiao.app.ui.shop.model

import java.io.Serializable

data class  OrderDetailsBean(
    val realPrice: String?,
    val addr: String?,
    val cardUseNum: Int?,
    val createTime: String?,
    val distance: String?,
    val getType: String?,
    val id: String?,
    val integral: Int?,
    val merchantId: String?,
    val merchantName: String?,
    val merchantPhone: String?,
    val orderNo: String?,
    val orderType: String?,
    val payType: String?,
    val phoneNo: String?,
    val price: Double?,
    val productDetail: String?,
    val productId: String?,
    val productName: String?,
    val productPic: String?,
    val productType: String?,
    val stat: String,
    val userId: String?,
    val verificationTime: String?,
    val expires: String?,
    val remark: String?,
    val verifier: String?,
    val verifyCode: String?,
    val frequency: Int?,// 订单支持核销次数
    val payTime: String?,
    val refundTime: String?,
    val validateDay: Int?,
    val validateStartTime: String?,// 有效开始时间
    val validateEndTime: String?,// 有效结束时间
    val businessHours: String?,// 营业时间
    val longitude: Double?,// 经度
    val latitude: Double?,// 纬度
    var productStat: Int = 0,// 商品状态
    var orderRemark: String = "",//  订单备注
    val buyNum: String ,//   商品数量
    val savePrice: String?,
    val realPriceByOne: String,//   商品单价
    val integralByOne: String,//   商品单分
) : Serializable {
    /**
     * Maps payType codes "1" to "6" to payment method labels; any other code, or null, gives an
     * empty string.
     */
    fun getPayTypeName():String{
        var name = ""
        when(payType){
            "1"-> name = "微信"
            "2"-> name = "支付宝"
            "3"-> name = "积分"
            "4"-> name = "微信 + 积分"
            "5"-> name = "支付宝 + 积分"
            "6"-> name = "无需支付"
        }
        return name
    }

    /**
     * Reads price, not realPrice. showY switches from a "¥" prefix to a "元" suffix. Example:
     * integral 100, price 9.9, getType "1", showY false gives "100积分+¥9.9".
     */
    fun getFinalPriceAndPoints(showY :Boolean = false):String{
        //积分
        val mIntegral = integral ?: 0
        var mRealPrice = price ?: 0.0
        // Negative values count as absent, so integral -5 with price 0 gives "¥0".
        if(mRealPrice <= 0 && mIntegral <=0){
            return "¥0"
        }
        var result = ""
        if(mIntegral > 0){
            result = if(getType == "1")"$mIntegral" + "积分" else "$mIntegral" + "绿色积分"
        }
        if(mIntegral > 0 && mRealPrice > 0){
            result += "+"
        }
        if(mRealPrice > 0){
            result += if(showY) "$mRealPrice"+'元' else  "¥$mRealPrice"
        }
        return result
    }

    fun getPointTypeName(): String {
        // orderType "2" gives 积分; any other value, including null, gives 绿色积分.
        return if(orderType == "2"){
            "积分"
        }else  "绿色积分"
    }

    /**
     * 订单原价
     */
    fun getOriginPriceAndPoints():String{
        //积分
        val mIntegral = integral ?: 0
        // realPrice is parsed as a Float, and a null or unparseable value counts as 0. Float
        // formatting means "12" is shown as "¥12.0".
        val mMoney = realPrice?.toFloatOrNull() ?: 0f
        if(mMoney <= 0 && mIntegral <=0){
            return "¥0"
        }
        var result = ""
        if(mIntegral > 0){
            result = if(getType == "1")"$mIntegral" + "积分" else "$mIntegral" + "绿色积分"
        }
        if(mIntegral > 0 && mMoney > 0){
            result += "+"
        }
        if(mMoney > 0){
            result += "¥$mMoney"
        }
        return result
    }

}
