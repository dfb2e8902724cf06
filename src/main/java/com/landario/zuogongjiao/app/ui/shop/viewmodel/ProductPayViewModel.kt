package com.landario.zuogongjiao.app.ui.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.ext.toJSONObject
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.ui.code.model.SignBean
import com.landario.zuogongjiao.app.ui.shop.model.CreateOrderBean
import com.landario.zuogongjiao.app.ui.shop.model.GetProductCouponBean
import com.landario.zuogongjiao.app.ui.shop.model.GetSaveAndFinalPriceBean
import com.landario.zuogongjiao.app.ui.shop.model.ProductDetails
import com.landario.zuogongjiao.app.util.MMKVUtil
import org.json.JSONArray
import org.json.JSONObject

class ProductPayViewModel : BaseViewModel() {

    /**
     * 订单
     */
    val order = MutableLiveData<CreateOrderBean>()

    /**
     * 支付方式 0积分支付，1，微信支付，2，支付宝
     */
    var payType = 2

    /**
     * 支付宝
     */
    val aliPay = MutableLiveData<String>()

    /**
     * 积分支付
     */
    val points = MutableLiveData<Boolean>()

    /**
     * 微信支付
     */
    val weChat = MutableLiveData<SignBean>()

    /**
     * 当前商品
     */
    var shop: ProductDetails? =null

    /**
     * 商品数量
     */
    val productCount = MutableLiveData<Int>()

    /**
     * Filled by getSaveAndFinalPrice and replaced on each successful call.
     */
    val saveAndFinalPrice = MutableLiveData<GetSaveAndFinalPriceBean>()

    /**
     * 留言内容
     */
    var remark : String = ""

    /**
     * 优惠券id
     */
    var mCouponId : String = ""


    /**
     * 查询商品可使用的优惠券
     */
    fun getProductCouponList(callback : (list :List<GetProductCouponBean>)->Unit){

        requestFlow({
            val map = HashMap<String,Any>()
            map["productId"] = shop?.id?:""
            map["userId"] = SysConsts.userId
            // With no count set yet, one item is assumed, as in every request here.
            map["num"] = productCount.value ?: 1
            apiService.getProductCouponList(requestBodyCreate(map))
        }, success = {
            callback(it)
        }, error = {

        })
    }


    /**
     * 获取商品优惠/积分抵扣，最终价格
     */
    fun getSaveAndFinalPrice(id :String){

        requestFlow({
            val map = HashMap<String,Any>()
            map["id"] = id
            map["productId"] = shop?.id?:""
            map["num"] = productCount.value ?: 1
            apiService.getSaveAndFinalPrice(requestBodyCreate(map))
        }, success = {
            saveAndFinalPrice.value = it
        }, error = {

        })
    }

    /**
     * 查询最多可使用数量
     */
    fun getCanUserNum(callback: (num :Int)->Unit){

        requestFlow({
            val map = HashMap<String,Any>()
            map["productId"] = shop?.id?:""
            map["num"] = productCount.value ?: 1
            map["userId"] = SysConsts.userId
            apiService.getCanUseCouponNum(requestBodyCreate(map))
        },  success = {
            callback(it)
        }, error = {
        })
    }

    /**
     * 创建订单
     */
    fun createOrder(checkList : List<List<CreateOrderBean.CheckBean>>){

        // The NoCheck variant hands back the whole response, so success and msg are checked in
        // onSuccess rather than filtered out beforehand.
        requestFlowNoCheck({

            val map = HashMap<String,Any>()

            // The user id here comes from the stored "user" record, not SysConsts.userId, and
            // falls back to an empty string when nothing is stored.
            val user = MMKVUtil.decodeUser("user")

            map["userId"] = user?.userId?:""
            map["productId"] = shop?.id?:""
            map["productBuyNum"] = productCount.value ?: 1
            map["remark"] = remark
            // couponId is left out entirely when no coupon is chosen, rather than sent as an empty
            // string.
            if(mCouponId.isNotEmpty()){
                map["couponId"] = mCouponId
            }

            val mMap = map.toJSONObject()


            val mList = JSONArray()
            if(checkList.isNotEmpty()){
                checkList.forEach {checks ->

                    val toList = JSONArray()
                    checks.forEach {check ->
                        val checkObject  =JSONObject()
                        checkObject.put("k",check.k)
                        checkObject.put("v",check.v)
                        toList.put(checkObject)
                    }
                    mList.put(toList)
                    
                }
            }
            // checkMsg is always sent, as an empty array when there are no checks. Otherwise it
            // holds one inner array per group of {k, v} objects, e.g. [[{"k":a,"v":b}]].
            mMap.put("checkMsg",mList)
            apiService.createOrder(mMap.toRequestBody())
        }, success = {

            order.value = it.data
            if(!it.success){
                Toaster.show(it.msg)
            }
        }, error ={
        }, error = {
            Toaster.show("创建订单失败!")

        })
    }

    /**
     * 支付
     */
    fun pay(){

        //积分支付
        if(payType == 0){

            requestFlow({
                val map = HashMap<String,Any>()
                // Paying relies on createOrder having filled order first; with no order an empty
                // order number is sent.
                map["shoppingOrderNo"] = order.value?.orderNo?:""
                apiService.pointsPay(requestBodyCreate(map))
            }, success = {
                points.value = true
                Toaster.show("购买成功")
            }, error = {
                points.value = false
                Toaster.show("支付失败")
            })

        }

        //微信支付
        if(payType == 1){
            requestFlowNoCheck({
                val map = HashMap<String,Any>()
                map["shoppingOrderNo"] = order.value?.orderNo?:""
                apiService.wxPay(requestBodyCreate(map))
            }, success = {
                if(it.data != null){
                    weChat.value = it.data
                }else{
                    Toaster.show("支付失败")
                }

            }, error = {
                Toaster.show("支付失败")
            })
        }



        //支付宝支付
        if(payType == 2){
            requestFlow({
                val map = HashMap<String,Any>()
                map["shoppingOrderNo"] = order.value?.orderNo?:""
                apiService.aliPay(requestBodyCreate(map))
            }, success = {
                if(it != null){
                    aliPay.value = it
                }else{
                    Toaster.show("支付失败")
                }
            }, error = {
                Toaster.show("支付失败")
            })
        }

    }
}
