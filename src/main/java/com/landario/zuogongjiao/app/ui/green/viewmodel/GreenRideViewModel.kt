/*
 * Drives a ride session through server calls: startTask sends a start request and sets mTaskStatus
 * to true, and pushRiddingDataAndEndTask uploads the distance and track, then ends the task.
 * mTaskStatus is the flag that both paths update. This class only reads mDistance, at upload time.
 * Today's total and a day's traces are fetched on their own. Each call goes through requestFlow
 * with a request block, a success callback and an error callback.
 */
package com.landario.zuogongjiao.app.ui.green.viewmodel

import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.toJSONArray
import com.landario.zuogongjiao.app.ext.toJSONObject
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.green.bean.RiddingTrace

class GreenRideViewModel : BaseViewModel() {

    var mDistance = 0
    val mTaskStatus = MutableLiveData<Boolean>()
    val mTodayTotalMeter = MutableLiveData<Int>()

    //开始骑行
    fun startTask() {
        // A second start is skipped while the flag is true; a null value, before any start, lets
        // the request go through.
        if (mTaskStatus.value == true)
            return

        requestFlow({
            val map = HashMap<String, Any>()
            map["userId"] = SysConsts.userId
            // endTask calls the same endpoint, and only this type value differs (1 here, 2 there).
            map["type"] = 1
            getApiService().startOrEndRidingTask(map.toRequestBody())
        }, {
            mTaskStatus.value = true
        }, {
            Toaster.show(it.errorMsg)
            it.printStackTrace()
         })
    }
    //结束骑行
    private fun endTask() {
        requestFlow({
            val map = HashMap<String, Any>()
            map["userId"] = SysConsts.userId
            map["type"] = 2
            getApiService().startOrEndRidingTask(map.toRequestBody())
        }, {
            mTaskStatus.value = false
        }, {
            // Even a failed end request clears the flag, so startTask can run again.
            mTaskStatus.value = false
            LogUtils.dTag(TAG, "结束任务异常", it.message)
            it.printStackTrace()
         })
    }
    //获取当前骑行总里程
    fun getTodayTotalMeter() {
        requestFlow({
            val map = HashMap<String, Any>()
            map["userId"] = SysConsts.userId
            getApiService().getTodayTotalMeter(map.toRequestBody())
        }, {
            mTodayTotalMeter.value = it.totalMeter
        }, {
            it.printStackTrace()
        })

    }
    //上传骑行数据
    private fun pushRidingData(latlngList: List<LatLng>, success: () -> Unit, failure: () -> Unit) {
        // Rides under 100 metres are not uploaded, and the failure callback runs instead; for
        // example, mDistance 80 clears the flag without calling endTask.
        if (mDistance < 100) {
            failure.invoke()
            LogUtils.dTag(TAG, "小于100米，不上传数据")
            return
        }
        LogUtils.eTag(TAG, "骑行", "上传骑行数据", "距离:${mDistance},经纬度数量:${latlngList.size}")
        requestFlow({
            val map = HashMap<String, Any>()
            map["userId"] = SysConsts.userId
            map["meter"] = mDistance
            // Each point becomes a longitude/latitude map, and the list is added as the "track"
            // array next to userId and meter.
            val list = latlngList.map { it ->
                val maps = HashMap<String, Any>()
                maps["longitude"] = it.longitude
                maps["latitude"] = it.latitude
                maps
            }
            val array = list.toJSONArray()
            val jsonObject = map.toJSONObject()
            jsonObject.put("track", array)
            getApiService().pushRidingData(jsonObject.toRequestBody())
        }, {
            success.invoke()
        }, {
            it.printStackTrace()
            failure.invoke()
        })
    }
    //上传骑行数据并结束骑行
    fun pushRiddingDataAndEndTask(latlngList: List<LatLng>) {
        // endTask runs only after an upload succeeds; a short ride or a failed upload just clears
        // the flag locally.
        pushRidingData(latlngList, {
            mTaskStatus.value = false
            endTask()
        }, {
            mTaskStatus.value = false
        })
    }
    //获取骑行跟踪
    fun getRiddingTraceByDate(date: String, success: (List<RiddingTrace>) -> Unit) {
        requestFlow({
            val map = HashMap<String, Any>()
            map["userId"] = SysConsts.userId
            map["currentDay"] = date
            getApiService().getRiddingTrackByDate(map.toRequestBody())
        }, {
            success.invoke(it)
        }, {
            it.printStackTrace()
         })

    }

    companion object {
        val TAG = "GreenRideViewModel"
    }

}
