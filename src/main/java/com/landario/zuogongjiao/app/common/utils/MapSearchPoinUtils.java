/*
 * Runs AMap keyword searches and hands the hits back as SearchDataBean lists through the
 * SearchPoint callback. getPointList1 stores the callback in a static field and starts an
 * asynchronous input-tips request. Its listener converts each tip that has usable coordinates into
 * a bean and then calls the stored callback. A second path runs a paged POI search and keeps only
 * the results of the latest query. Because the callback and query are static, a newer call
 * replaces the receiver of any result still pending.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.landario.zuogongjiao.app.bean.SearchDataBean;

import java.util.LinkedList;
import java.util.List;

public class MapSearchPoinUtils {
    /**
     * Read when results arrive, not when the search starts, so the callback set most recently
     * receives the list.
     */
    private static SearchPoint mSearchPoint;
    /**
     * Kept statically so the listener can compare each result's query with the latest one and
     * ignore stale results.
     */
    private static PoiSearch.Query query;

    /**
     * 关键字查询
     *
     * @param keyWord
     * @param context
     * @throws AMapException
     */
    private static void searchPoin(final String keyWord, final String city, final Context context) throws AMapException {
        // A new list per call means each search delivers only its own hits.
        final List<SearchDataBean> list = new LinkedList<>();
        // 第一个参数表示搜索关键字，第二个参数表示查询分类类别代码，第三个参数表示查询城市区号
        query = new PoiSearch.Query(keyWord, "", city);
        // The search asks for one page of up to 1000 items, starts at the first page (0), and
        // stays inside the given city.
        query.setPageSize(1000);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        query.setCityLimit(true);
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiItemSearched(PoiItem arg0, int arg1) {

            }

            @Override
            public void onPoiSearched(PoiResult result, int rcode) {
                // Only result code 1000 is handled. For any other code the callback is never
                // called.
                if (rcode == 1000) {
                    if (result.getQuery().equals(query)) {// 是否是同一条
                        for (PoiItem poiItem : result.getPois()) {
                            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                            LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                            SearchDataBean bean = new SearchDataBean();
                            bean.setName(poiItem.getTitle());
                            bean.setLat(latLng.latitude + "");
                            bean.setLon(latLng.longitude + "");
                            list.add(bean);
                        }
                        mSearchPoint.getPointList(list);
                    }
                }
            }
        });
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * 关键字搜索
     *
     * @param keyWord
     * @param context
     */
    private static void searchPoin1(final String keyWord, final String city, final Context context) {
        // Filled inside the listener and passed to the callback even when it stays empty.
        final List<SearchDataBean> list = new LinkedList<>();
        InputtipsQuery inputquery = new InputtipsQuery(keyWord, city);
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(context, inputquery);

        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> tipList, int rCode) {
                // A null or empty tip list skips the loop but still reaches the callback with an
                // empty list.
                if (tipList != null && tipList.size() > 0) {
                    for (Tip tip : tipList) {
                        String name = tip.getName();
                        String address = tip.getAddress();
                        String district = tip.getDistrict();
                        LatLonPoint point = tip.getPoint();
                        // Tips without a point are skipped.
                        if (point != null) {
                            LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                            SearchDataBean bean = new SearchDataBean();
                            bean.setName(name);
                            // A tip is kept if either coordinate is positive. A tip at (0, 0), or
                            // with both coordinates negative, such as (-33.8, -70.6), is dropped.
                            if (latLng.latitude > 0 || latLng.longitude > 0) {
                                bean.setLat(latLng.latitude + "");
                                bean.setLon(latLng.longitude + "");
                                list.add(bean);
                            }
                        }
                    }
                }
                // Called for every response, whatever rCode is.
                mSearchPoint.getPointList(list);
            }
        });
        inputTips.requestInputtipsAsyn();
    }

    /**
     * The callback must be set before the request starts, because the listener reads the static
     * field.
     */
    public static void getPointList1(SearchPoint searchPoint, String keyWord, String city, Context context) {
        mSearchPoint = searchPoint;
        searchPoin1(keyWord, city, context);
    }


    public interface SearchPoint {
        void getPointList(List<SearchDataBean> list);
    }
}
