/*
 * Background task that loads the detail of one bus route and finds which of its stations lies
 * closest to a given start coordinate. run first looks for the response in a shared LruCache,
 * keyed by the saved city code, route id and direction. A cached response is parsed straight away
 * and no request is sent. Otherwise, if the network type is not "0", it sends a GET to the
 * route-detail endpoint, parses the reply in the callback, and caches it only when its success
 * flag is true. parsingData shows the server message in a toast on failure; on success it measures
 * the straight-line distance from the start point to each station.
 */
package com.landario.zuogongjiao.app.common.runnable;

import android.text.TextUtils;
import android.util.LruCache;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.bean.LineDetailsBean;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LRUMapUtil;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class MyRunnable implements Runnable {
    private String routeid = "";
    private String direction = "";
    /**
     * The start coordinate as decimal strings, converted with Double.valueOf in parsingData. An
     * empty or non-numeric value throws there, and the callers catch and print the exception. The
     * request itself sends the latitude and longitude saved in SPUtils, not these fields.
     */
    private String startlat = "";
    private String startlng = "";
    /**
     * Taken from LRUMapUtil each time sendGet runs, and used again inside the response callback to
     * store the reply.
     */
    private LruCache<String, String> mLruCache;

    public MyRunnable(String routeid, String direction, String startlat, String startlng) {
        this.routeid = routeid;
        this.direction = direction;
        this.startlat = startlat;
        this.startlng = startlng;

    }

    @Override
    public void run() {
        sendGet();
    }

    private void sendGet() {
        // An empty route id ends the task without a cache lookup or a request.
        if (!TextUtils.isEmpty(routeid)) {

            if (TextUtils.isEmpty(direction)) {
                // A missing direction defaults to "0" before it is used in the cache key and the
                // request.
                direction = "0";
            }
            // Final local copies let the anonymous callback capture the values after the default
            // has been applied.
            final String routeid = this.routeid;
            final String direction = this.direction;

            mLruCache = LRUMapUtil.getLruCache();
            // The key is the concatenation with no separators: city code "330100", route id "12"
            // and direction "0" give "routeDetail330100120".
            String string = mLruCache.get("routeDetail" + SPUtils.getString("CityCode", "") + routeid + direction);
            if (!TextUtils.isEmpty(string)) {
                try {

                    parsingData(string, routeid, direction);

                    // A cached reply that parses without error ends the task here, so no request
                    // is sent.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            // A network type of "0" skips the request, so nothing is loaded and nothing is
            // reported.
            if (!PhoneInfoUtil.getNetworkType(UIUtils.getContext()).equals("0")) {
                String uri = Config.normlUrl + "/travel/routeDetail";
                final HashMap<String, String> map = new HashMap<>();
                map.put("citycode", SPUtils.getString("CityCode", ""));
                map.put("direction", direction);
                map.put("latitude", SPUtils.getString("startlat", ""));
                map.put("longitude", SPUtils.getString("startlng", ""));
                map.put("routeid", routeid);
                map.put("v", PhoneInfoUtil.getVersionName(UIUtils.getContext()));
                try {
                    HttpUtils.get(uri + GetParamsUrl.getUrl(map), new StringCallback() {
                        // Request failures are ignored; nothing is parsed or cached.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // Parsing runs before caching, so a reply whose parsing throws is
                                // never stored.
                                parsingData(response, routeid, direction);
                                if (new JSONObject(response).optBoolean("success")) {
                                    mLruCache.put("routeDetail" + SPUtils.getString("CityCode", "") + routeid + direction, response);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void parsingData(String response, String routeid, String direction) throws Exception {
        JSONObject jsonObj = new JSONObject(response);
        // getBoolean throws if "success" is missing or not a boolean; the callers catch the
        // exception.
        boolean success = jsonObj.getBoolean("success");
        if (!success) {
            ShowDialogRelative.toastDialog(UIUtils.getContext(), jsonObj.getString("msg"));
        } else {
            LineDetailsBean lineDetailsBean = new Gson().fromJson(response, LineDetailsBean.class);

            List<LineDetailsBean.ObjBean.StationBean> stations = lineDetailsBean.getObj().getStation();

            LatLng start = new LatLng(Double.valueOf(startlat), Double.valueOf(startlng));
            // One entry per station, in the same order as stations, so an index here identifies
            // the same station in the list.
            Double[] sDistances = new Double[stations.size()];

            for (int j = 0; j < stations.size(); j++) {
                String lat = stations.get(j).getLatitude(); //纬度
                String lng = stations.get(j).getLongitude();

                LatLng end = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
                // AMap straight-line distance in metres between the two coordinates, ignoring the
                // road path.
                double distance = AMapUtils.calculateLineDistance(start, end);
                sDistances[j] = distance;

            }

            // index of the station nearest to the start point
            int position2 = 0;
            // Keeps the first smallest value because the comparison is strict: distances 420, 150,
            // 150 select index 1. With an empty station list the loop does not run, and
            // stations.get(0) below throws.
            for (int i = 0; i < sDistances.length; i++) {
                if (sDistances[i] < sDistances[position2]) {
                    position2 = i;
                }
            }

            stations.get(position2).getStationid();

            // The nearest station's 1-based position along the route: index 1 becomes 2.
            final int sNum = position2+1;

        }
    }

}
