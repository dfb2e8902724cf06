/*
 * Fetches splash-screen data from the API and keeps or forwards the results. Most calls look up a
 * city code, taking the selected city before the located one, and skip the request when neither
 * exists. Splash ad results go to the switch and ad LiveData or to a callback. Update info, the
 * server URL and an access token are written to MMKV under fixed keys. Each method sends its own
 * request with no required order; the second lambda handles the result and the third handles
 * failure.
 */
package com.landario.zuogongjiao.app.ui.splash.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.landario.baselibrary.BaseApplication
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.request
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.baselibrary.ext.loge
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.sanlian.SortUtils
import com.landario.zuogongjiao.app.ui.home.model.ADBean
import com.landario.zuogongjiao.app.ui.home.model.ADType
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.StringUtils

class SplashViewModel : BaseViewModel() {

    /**
     * False whenever there is no city code, the result is null or the request fails; otherwise it
     * is copied from the ad's own switch flag.
     */
    var switch = MutableLiveData<Boolean>()
    var ad = MutableLiveData<ADBean>()


    fun getAdvertInfo() {
        // For example, with no selected city but a located one, the located city code is used;
        // with neither, the empty string ends the call below.
        val cityCode =
            MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: ""
        // Both LiveData values are reset here, so observers still get an answer when no request is
        // sent.
        if (cityCode.isEmpty()) {
            switch.value = false
            ad.value = null
            return
        }
        request(
            { getApiService().getAdvertInfo(HashMap<String, Any>().apply {
                this["cityCode"] = cityCode
                // SPLASH_START picks the start ad from the same endpoint that getSplashBackground
                // calls with SPLASH.
                this["type"] = ADType.SPLASH_START.type
            }) },
            {
                if (it != null) {
                    // ad is set before switch, so an observer of switch finds ad already updated.
                    ad.value = it!!
                    switch.value = it!!.switch
                } else {
                    ad.value = null
                    switch.value = false
                }
            },
            {
                ad.value = null
                switch.value = false
            }
        )
    }

    /**
     * success runs only for a non-null result; on an empty city code, a null result or a failure
     * nothing is called, so callers must not wait on it.
     */
    fun getSplashBackground(success: (ADBean) -> Unit) {
        val cityCode =
            MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: ""
        if (cityCode.isEmpty()) {
            return
        }
        request(
            { getApiService().getAdvertInfo(HashMap<String, Any>().apply {
                    this["cityCode"] = cityCode
                    this["type"] = ADType.SPLASH.type
                }) },
            {
                if(it != null) {
                    LogUtils.eTag("SplashViewModel", "adBean")
                    success(it)
                }
            },
            {
                LogUtils.eTag("SplashViewModel", "null")
            }
        )
    }

    fun getAppUpdate() {
        val cityCode =
            MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: ""
        if (cityCode.isEmpty()) {
            return
        }
        requestFlow(
            {
                getApiService().needUpdate(HashMap<String, Any>().apply {
                    this["cityCode"] = cityCode
                    this["type"] = 1
                    try {
                        this["versionId"] = BaseApplication.instance.packageManager
                            .getPackageInfo(BaseApplication.instance.packageName, 0)
                            .versionName
                    } catch (e: Throwable) {
                        // the version is optional; the request is sent without it
                    }
                })
            },
            {
                if (it != null) {
                    // A new update bean replaces the stored one; a null result or a failure
                    // removes NEED_UPDATE so old update info is not kept.
                    MMKVUtil.encodeUpdateBean(it)
                } else {
                    MMKVUtil.removeKey("NEED_UPDATE")
                }

            },
            {
                //移除本地保存的需要升级信息
                MMKVUtil.removeKey("NEED_UPDATE")
                it.printStackTrace()
            }
        )
    }

    /**
     * Sends the ad id and event type; the response is only logged.
     */
    fun pushReport(id: Long, type: String) {
        requestFlow(
            {
                getApiService().pushReport(HashMap<String, Any>().apply {
                    this["adId"] = id
                    this["type"] = type
                })
            },
            {
                "success".loge()
            },
            {
                it.printStackTrace()
            }
        )
    }

    fun getDefaultH5Url() {
        requestFlow(
            {
                getApiService().getDefaultH5Url(HashMap<String, Any>())
            },
            {
                // Only a non-null URL overwrites SERVER_URL, so a null result keeps the previous
                // value.
                it?.let { MMKVUtil.encode("SERVER_URL", it) }
            },
            {
                it.printStackTrace()
            }
        )
    }

    fun getToken() {
        requestFlowNoCheck(
            {
                // Seconds, not milliseconds; the same string goes into timeStamp and into the
                // signature.
                val time = System.currentTimeMillis() / 1000
                // The nonce must match in the body and in the signature, so it is made once.
                val randomString = StringUtils.randomString(length = 10)
                getApiService().getToken(this@SplashViewModel.requestBodyCreate(HashMap<String, Any>().apply {
                    this["appType"] = "OP"
                    this["appId"] = "YOUR_APP_ID"
                    this["signType"] = "MD5"
                    this["signVersion"] = "1.0"
                    this["timeStamp"] = time.toString()
                    this["url"] = "ws://api.example:41886/api/sl/getToken"
                    this["nonce"] = randomString
                    this["data"] = HashMap<String, Any>().apply {
                        this["merchantCode"] = "YOUR_MERCHANT_CODE"
                        // An empty username is sent when no user is stored.
                        this["username"] = MMKVUtil.decodeUser("user")?.userId ?: ""
                    }
                    // Reads this["data"], so data must be put in the map before this line; any
                    // change to data, the nonce, the timestamp or the URL must be matched in these
                    // arguments.
                    this["signature"] = SortUtils.sort(
                        Gson().toJson(this["data"] as HashMap<String, Any?>?),
                        randomString,
                        time.toString(),
                        "ws://api.example:41886/api/sl/getToken"
                    )
                }))
            },
            {
                runCatching {
                    // Stores the token only when data is present; runCatching drops any error
                    // thrown while saving.
                    it.data?.let { it1 -> MMKVUtil.encode("SAN_LIAN_ACCESS_TOKEN", it1) }
                }
            },
            {
                it.printStackTrace()
            }
        )
    }
}
