/*
 * Manages a riding task on the server: it starts and ends the task through one endpoint told apart
 * by a type flag, uploads a recorded track with its summed distance, and fetches today's total
 * distance. Every request goes through requestFlow with a request block, a success handler and an
 * error handler that prints the stack trace. Results reach observers through two LiveData fields.
 */
package com.landario.zuogongjiao.app.ui.step.viewmodel

import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.toJSONArray
import com.landario.zuogongjiao.app.ext.toJSONObject
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.apiService

/**
 * 绿色骑行
 */
class GreenRideViewModel : BaseViewModel() {

    /**
     * Set to true only after a start request succeeds and to false after an end request succeeds,
     * and it stays null before either.
     */
    val mTaskStatus = MutableLiveData<Boolean>()

    val mTodayTotalMeter = MutableLiveData<Int>()

    /**
     * 开始绿色骑行
     */
    fun startTask() {
        // A null or false status lets the start request go out, while a confirmed running task
        // skips it.
        if (mTaskStatus.value == true) {
            return
        }

        requestFlow({
            val params = hashMapOf<String, Any>()
            params["userId"] = SysConsts.userId
            //1代表开始，2代表结束
            params["type"] = 1

            apiService.startOrEndRidingTask(params.toRequestBody())
        }, {
            mTaskStatus.value = true
        }, {
            it.printStackTrace()
        })
    }

    /**
     * 结束绿色骑行
     */
    fun endTask() {
        requestFlow({
            val params = hashMapOf<String, Any>()
            params["userId"] = SysConsts.userId
            //1代表开始，2代表结束
            params["type"] = 2

            apiService.startOrEndRidingTask(params.toRequestBody())
        }, {
            mTaskStatus.value = false
        }, {
            it.printStackTrace()
        })
    }

    /**
     * 计算轨迹上相邻各点距离之和（米）
     */
    private fun calculateLineDistance(latlngList: List<LatLng>): Int {
        // Meters build up as a float and are truncated when returned, so 99.9 becomes 99 and fails
        // the 100-meter check.
        var distance = 0f
        var index = 0
        latlngList.forEach {
            // Each point except the last adds its distance to the next point, so points A, B, C
            // give AB plus BC. A list of zero or one points gives 0.
            if (index <= latlngList.size - 2) {
                distance += AMapUtils.calculateLineDistance(
                    it,
                    latlngList[index + 1]
                )
            }
            index++
        }

        //返回整数格式的米
        return distance.toInt()
    }

    /**
     * 推送绿色骑行数据
     *
     * @param latlngList 轨迹集合
     */
    fun pushRidingData(latlngList: List<LatLng>, success: () -> Unit, failure: () -> Unit) {

        // Distance is measured on these copies, but the upload reads the original list.
        var list = latlngList.map { LatLng(it.latitude, it.longitude) }
        //获取骑行总距离
        val totalMeter = calculateLineDistance(list)
        //小于100米视为无效轨迹
        if (totalMeter < 100) {
            // Tracks this short never reach the server, and failure runs at once.
            failure()
            return
        }

        requestFlow({
            val params = hashMapOf<String, Any>()
            params["userId"] = SysConsts.userId
            params["meter"] = totalMeter
            //轨迹集合
            val track = arrayListOf<HashMap<String, Any>>()
            latlngList.forEach {
                val item = hashMapOf<String, Any>()
                item["longitude"] = it.longitude
                item["latitude"] = it.latitude
                track.add(item)
            }
            //转成JSONArray
            val trackJson = track.toJSONArray()

            val jsonParam = params.toJSONObject()
            // The map becomes a JSON object first, so the track array can be attached as a nested
            // array.
            jsonParam.put("track", trackJson)

            apiService.pushRidingData(jsonParam.toRequestBody())
        }, {
            success()
        }, {
            it.printStackTrace()
            failure()
        })
    }


    /**
     * 推送绿色骑行数据并结束骑行
     *
     * @param latlngList 轨迹集合
     */
    fun pushRiddingDataAndEndTask(latlngList: List<LatLng>) {
        // Both outcomes end the task, even when the track is rejected as too short or the upload
        // fails.
        pushRidingData(latlngList, {
            endTask()
        }, {
            endTask()
        })
    }

    /**
     * 获取用户今日的绿色骑行数据总距离
     */
    fun getTodayTotalMeter() {
        requestFlow({
            val params = hashMapOf<String, Any>()
            params["userId"] = SysConsts.userId

            apiService.getTodayTotalMeter(params.toRequestBody())
        }, {
            mTodayTotalMeter.value = it.totalMeter
        }, {
            it.printStackTrace()
        })
    }

}
