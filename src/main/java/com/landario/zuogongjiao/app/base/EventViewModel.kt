/*
 * A shared view model that holds app-wide observable state and makes network calls through
 * requestFlow, each with a request block, a success block and an error block. City-based requests
 * take the stored selected city's code, then the located city's code, then an empty string.
 * getThemePackageUrl works out styleState from the server's times and then does one of three
 * things: it deletes the local skin file, posts APP_STYLE_CHANGE, or hands a package URL to
 * downUrl. SkinUtils.outputDir is set inside the request, so the file checks in the response
 * handling use that city's path.
 */
package com.landario.zuogongjiao.app.base

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.BaseApplication
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.callback.livedata.event.EventLiveData
import com.landario.baselibrary.ext.launch
import com.landario.baselibrary.ext.loge
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.content.AppState
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.citys.CityBean
import com.landario.zuogongjiao.app.ui.line.model.GaoLineFiltrationBean
import com.landario.zuogongjiao.app.util.FileUtils
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.SkinUtils
import com.landario.zuogongjiao.app.util.TimeUtils
import java.io.File

class EventViewModel : BaseViewModel() {

    val loginState = EventLiveData<Boolean>()

    val selectCityNeedLocationLatLag = MutableLiveData(false)

    val allRead = EventLiveData<Boolean>()



    val middleLineAdClose = MutableLiveData(false)

    val busLineData = MutableLiveData<ArrayList<GaoLineFiltrationBean>>()

     /**
      * Starts as PRE; only getThemePackageUrl overwrites it, so readers see the result of the
      * latest theme request.
      */
     var styleState= AppState.PRE

    /**
     * Receives the Android theme package URL through postValue, only when the local skin file is
     * missing or its MD5 does not match.
     */
    var downUrl: MutableLiveData<String> = MutableLiveData()



    /**
     * Both a null response value and a request error call failed, so callers handle a single
     * failure path.
     */
    fun getMatchCityCode(cityCode:String,success: (bean: CityBean) -> Unit, failed: () -> Unit) {
        requestFlow(
            {
                val hashMap: HashMap<String, Any?> = hashMapOf()
                hashMap["code"] = cityCode
                getApiService().getMatchCityCode(requestBodyCreate(hashMap))
            },
            {
                if (it == null) {
                    failed()
                } else {
                    success(it)
                }
            },
            {
                failed()
                it.printStackTrace()
            }
        )
    }

    /**
     * Reports an event with the city code and device details. For example, with no selected city
     * and a located city coded "X", cityCode is "X". userId is sent as an empty string when no
     * user is stored.
     */
    fun userEvent(eventType: Int) {
        requestFlow(
            {
                // Manufacturer and model are joined with no separator.
                val phoneBrand = Build.MANUFACTURER + Build.MODEL
                val phoneOs = Build.VERSION.RELEASE
                val hashMap: HashMap<String, Any?> = hashMapOf()
                var selectCityCode =
                    MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                if (selectCityCode == null) {
                    selectCityCode =
                        MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: ""
                }

                hashMap["cityCode"] = selectCityCode
                val userBean = MMKVUtil.decodeUser("user")
                hashMap["userId"] = userBean?.userId ?: ""
                hashMap["eventType"] = eventType
                hashMap["deviceName"] = phoneBrand
                hashMap["deviceType"] = "Android"
                hashMap["deviceVersion"] = phoneOs
                hashMap["remark"] = ""
                getApiService().userEvent(requestBodyCreate(hashMap))
            },
            {
                loge("success eventType===" + eventType, "userEvent")
            },
            {
                loge("error eventType===" + eventType, "userEvent")
                it.printStackTrace()
            }
        )
    }

    /**
     * Only a successful response updates busLineData. Errors are ignored, so observers keep the
     * previous list.
     */
    fun getBusLineList() {
        requestFlow(
            {
                getApiService().getBUsLineList()
            },
            {
                busLineData.value = it
            },
            {

            }
        )

    }


    fun getThemePackageUrl() {
        requestFlow(
            {
                val selectCity = MMKVUtil.decodeSelectCity("SELECT_CITY")
                var selectCityCode = selectCity?.cityCode
                if (selectCityCode == null) {
                    selectCityCode =
                        MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: ""
                }
                val hashMap: HashMap<String, Any?> = hashMapOf()
                hashMap["city_code"] = selectCityCode
                // The skin path is "<filesDir>/<cityCode>-national.skin". Because it is set before
                // the response is handled, deleteSkinFile and the MD5 check below act on this
                // city's file.
                SkinUtils.outputDir =
                    BaseApplication.instance.filesDir.path + File.separator + selectCityCode + "-national.skin"
                getApiService().getThemePackageUrl(requestBodyCreate(hashMap))
            },
            it@{
                launch({
                    if(it!=null){
                        // The three checks run in this order, and each match overwrites the last.
                        // If all three times are present, getAppStyleState decides the final
                        // value. If none apply, styleState keeps its previous value.
                        if (!it.start_time.isNullOrEmpty() && !it.current_time.isNullOrEmpty() && TimeUtils.getTimeBefore(
                                it.start_time,
                                it.current_time
                            )
                        ) {
                            styleState=AppState.PRE
                        }
                        if (!it.end_time.isNullOrEmpty() && !it.current_time.isNullOrEmpty() && !TimeUtils.getTimeBefore(
                                it.end_time,
                                it.current_time
                            )
                        ) {
                            styleState=AppState.DELIST
                        }
                        if (!it.start_time.isNullOrEmpty() && !it.end_time.isNullOrEmpty() && !it.current_time.isNullOrEmpty()) {
                            styleState=TimeUtils.getAppStyleState(it.start_time,it.end_time,it.current_time)
                        }
                        // DELIST removes the local skin and posts no style-change event.
                        if(styleState==AppState.DELIST){
                            SkinUtils.deleteSkinFile()
                        }else{
                            if(styleState!=AppState.DELIST){
                                // If the response carries no Android package URL, neither the
                                // event nor downUrl is triggered.
                                if(!it.theme_package_android.isNullOrEmpty()){
                                    val skinFile = File(SkinUtils.outputDir)
                                    // A downloaded skin whose MD5 matches is applied as is; otherwise it is fetched again
                                    if(!it.android_file_md5.isNullOrEmpty() && FileUtils.calculateMD5(skinFile) == it.android_file_md5){
                                        LiveEventBus.get<Any>("APP_STYLE_CHANGE").post("APP_STYLE_CHANGE")
                                    }else{
                                        SkinUtils.deleteSkinFile()
                                        downUrl.postValue(it.theme_package_android)
                                    }
                                }
                            }
                        }
                    }else{
                        // A null response resets the state to PRE, removes the skin file and
                        // notifies APP_STYLE_CHANGE observers.
                        styleState=AppState.PRE
                      SkinUtils.deleteSkinFile()
                        LiveEventBus.get<Any>("APP_STYLE_CHANGE")
                            .post("APP_STYLE_CHANGE")
                    }

                },{
                    // The second and third blocks passed to launch also post APP_STYLE_CHANGE; the
                    // third resets styleState to PRE first.
                    LiveEventBus.get<Any>("APP_STYLE_CHANGE").post("APP_STYLE_CHANGE")
                },{
                    styleState=AppState.PRE
                    LiveEventBus.get<Any>("APP_STYLE_CHANGE").post("APP_STYLE_CHANGE")

                })
          },

            {
                // When the request fails, the state falls back to PRE and the event is still
                // posted, so observers are notified on every failure path.
                styleState=AppState.PRE
                LiveEventBus.get<Any>("APP_STYLE_CHANGE").post("APP_STYLE_CHANGE")
                it.printStackTrace()
            }
        )

    }


    /**
     * Sends the column id together with SysConsts.userId. Unlike the other requests, the map is
     * passed without requestBodyCreate. Both the result and any error are ignored.
     */
    fun addIntegrationInfoByColumn(columId: String) {

        requestFlow(
            {
                val hashMap: HashMap<String, Any?> = hashMapOf()
                hashMap["columnId"] = columId
                // The user id comes from SysConsts rather than from the stored user that userEvent
                // reads.
                hashMap["userId"] = SysConsts.userId
                getApiService().addIntegrationInfoByColumn(hashMap)
            },
            {

            },
            {

            }
        )

    }


}
