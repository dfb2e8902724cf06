/*
 * Sends the current user's pay-type and coupon settings requests, each built as a map keyed by
 * SysConsts.userId and posted through apiService. The list and sort calls use requestFlowNoCheck,
 * and the coupon calls use requestFlow. Results go back through caller callbacks, a toast, a
 * LiveEventBus post or the shared SysConsts.isUseCoupon flag.
 */
package com.landario.zuogongjiao.app.ui.code.viewmodel

import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.ui.code.model.SelectPayTypeBean

class SelectPayTypeViewModel : BaseViewModel() {

    /**
     * 获取支付方式列表
     */
    fun getSelectPayTypeList(success: (data: SelectPayTypeBean) -> Unit) {
        requestFlowNoCheck(
            {
                val map = HashMap<String, Any>()
                map["userId"] = SysConsts.userId
                apiService.getPayTypeList(requestBodyCreate(map))
            },
            {
                // The success callback runs only when the response carries data, so a null data
                // field returns nothing to the caller.
                it.data?.let { data -> success.invoke(data) }
            },
            {
                // Errors are only printed, and the caller's callback is never invoked on failure.
                it.printStackTrace()
            }
        )
    }

    /**
     * 更新支付方式排序
     */
    fun updateSettingSort(settingSort: String, success: () -> Unit) {
        requestFlowNoCheck(
            {
                val map = HashMap<String, Any>()
                map["userId"] = SysConsts.userId
                map["settingSort"] = settingSort
                apiService.updateSettingSort(requestBodyCreate(map))
            },
            {
                // When success is false, neither the callback nor any toast fires, so the user
                // sees no message.
                if (it.success) {
                    success.invoke()
                    Toaster.show("更新成功!")
                }
            },
            {
                it.printStackTrace()
                // The failure toast appears only when the request itself throws, not when the
                // server answers with success false.
                Toaster.show("更新失败!")
            }
        )
    }

    /**
     * 更新当前支付方式
     */
    fun updatePayTypeNowSetting(nowSetting: String) {
        requestFlowNoCheck(
            {
                val map = HashMap<String, Any>()
                map["userId"] = SysConsts.userId
                map["nowSetting"] = nowSetting
                apiService.updatePayTypeNowSetting(map.toRequestBody())
            },
            {
                // Posts true under the UPDATE_PAY_TYPE_SETTING key for any response that reaches
                // this block, without checking its success flag.
                LiveEventBus.get<Any>("UPDATE_PAY_TYPE_SETTING").post(true)
            },
            {
                it.printStackTrace()
            }
        )
    }

    /**
     * 获取使用优惠券的开关状态
     */
    fun getCouponStatus(callBack: (Boolean) -> Unit){
        requestFlow(
            {
                val map = HashMap<String, Any>()
                map["userId"] = SysConsts.userId
                apiService.getCouponStatus(map.toRequestBody())
            },
            { response ->
                val isUseCoupon = response.isUseCoupon == "1"
                // Only the exact string "1" counts as enabled, so "0", any other string or null
                // all give false.
                SysConsts.isUseCoupon = response.isUseCoupon == "1"
                callBack.invoke(isUseCoupon)
            },
            {
                it.printStackTrace()
            }
        )
    }

    /**
     * 更新使用优惠券的状态
     */
    fun updateCouponStatus(isUseCoupon:Boolean) {
        requestFlow(
            {
                val map = HashMap<String, Any>()
                map["userId"] = SysConsts.userId
                // The boolean is sent as 1 or 0, which matches the "1" check in getCouponStatus.
                map["isUseCoupon"] = if (isUseCoupon) 1 else 0
                apiService.updateCouponStat(map.toRequestBody())
            },
            {
                // The shared flag changes only after a successful request, so on error it keeps
                // its previous value.
                SysConsts.isUseCoupon = isUseCoupon
            },
            {
                it.printStackTrace()
            }
        )
    }
}
