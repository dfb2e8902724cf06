/*
 * Runs two asynchronous AMap searches and hands the hits to a callback as SearchPoiBean lists. The
 * first overload runs a city-limited POI search, converts each hit's coordinates and reports only
 * on success for the latest query. The second overload uses input tips, keeps those that have a
 * usable point, caps the list at num and always reports.
 */
package com.landario.zuogongjiao.sdklibrary.gaode

import android.content.Context
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import java.util.LinkedList

class MapSearchPoiUtils {

    /**
     * This is the last POI query issued. Responses whose query does not equal it are ignored, so a
     * newer search on the same instance can drop an older search's results.
     */
    private var query: PoiSearch.Query? = null

    /**
     * 根据名称搜索POI
     */
    @Throws(AMapException::class)
    fun searchPoi(keyWord: String, cityName: String, context: Context, result: (MutableList<SearchPoiBean>) -> Unit) {
        val searchDataBeans = LinkedList<SearchPoiBean>()
        query = PoiSearch.Query(keyWord, "", cityName)
        // Only page 0 is requested, with up to 1000 items; later pages are never fetched.
        query?.pageSize = 1000 // 设置每页返回多少条数据
        query?.pageNum = 0//设置查询页码
        query?.cityLimit = true //设置只在某个城市查询
        //构造PoiSearch对象
        val poiSearch = PoiSearch(context, query)
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(poiResult: PoiResult, resultCode: Int) {
                if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (poiResult.query == query) {
                        poiResult.pois
                            .forEach { resultPosition ->
                                val latLonPoint = resultPosition.latLonPoint
                                // Each hit's latitude and longitude pass through googleConvert
                                // before being stored, and the hit's title becomes the address.
                                val lng = LongLatConversionUtil.googleConvert(
                                    context,
                                    latLonPoint.latitude,
                                    latLonPoint.longitude
                                )
                                val searchDataBean = SearchPoiBean()
                                searchDataBean.address = resultPosition.title
                                searchDataBean.latitude = lng.latitude
                                searchDataBean.longitude = lng.longitude
                                searchDataBeans.add(searchDataBean)
                            }
                        // Runs once for a matching success; a non-success resultCode or a
                        // mismatched query never invokes result.
                        result.invoke(searchDataBeans)
                    }
                }
            }

            override fun onPoiItemSearched(poiItem: PoiItem, resultCode: Int) {}
        })
        poiSearch.searchPOIAsyn()
    }

    /**
     * 根据关键词搜索POI
     */
    fun searchPoi(
        keyWord: String,
        cityName: String,
        cityCode: String,
        context: Context,
        num: Int = 20,
        result: (MutableList<SearchPoiBean>) -> Unit,
    ) {
        val searchDataBeans = mutableListOf<SearchPoiBean>()
        val inputTipsQuery = InputtipsQuery(keyWord, cityName)
        inputTipsQuery.cityLimit = true
        val inputTips = Inputtips(context, inputTipsQuery)
        inputTips.setInputtipsListener(object : Inputtips.InputtipsListener {
            override fun onGetInputtips(tipList: MutableList<Tip>?, rcode: Int) {
                if (!tipList.isNullOrEmpty()) {
                    for (tip in tipList) {
                        val address = tip.name
                        // Example: district "X" and address "Y" give the content "XY".
                        val content = tip.district + tip.address
                        val point = tip.point
                        // This local shadows the cityCode parameter, so each bean stores the tip's
                        // adcode.
                        val cityCode = tip.adcode
                        if (point == null) {
                            continue
                        }
                        val searchDataBean = SearchPoiBean().apply {
                            this.address = address
                        }
                        // 经纬度都不大于0的提示没有有效位置，跳过
                        if (point.latitude > 0.0 || point.longitude > 0.0) {
                            searchDataBean.latitude = point.latitude
                            searchDataBean.longitude = point.longitude
                            searchDataBean.cityCode = cityCode
                            searchDataBean.addressContent = content
                        } else {
                            continue
                        }
                        searchDataBeans.add(searchDataBean)
                        // Only kept beans count toward the cap; with the default num of 20, the
                        // loop stops after the twentieth kept tip.
                        if (searchDataBeans.size >= num) {
                            break
                        }
                    }
                }
                // Runs for every response, so an error rcode or an empty tip list produces an
                // empty list rather than no call.
                result.invoke(searchDataBeans)
            }
        })
        inputTips.requestInputtipsAsyn()
    }
}
