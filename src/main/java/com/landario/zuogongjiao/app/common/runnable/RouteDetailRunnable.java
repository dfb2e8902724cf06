/*
 * Runs as a task: it first parses any cached route-detail JSON found under a key built from the
 * stored city code, route id and direction, and fetches the detail over the network only when
 * there is none or it fails to parse. Parsing a success response caches it, finds the nearest
 * station and queues a second task that calls nearestBus. nearestBus asks for live vehicles at
 * that station and turns one entry's station count and time into text for the views. The time
 * view's tag, set in the constructor, is the shared state that decides which task may still write.
 */
package com.landario.zuogongjiao.app.common.runnable;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.bean.LineDetailsBean;
import com.landario.zuogongjiao.app.bean.TravelCarBean;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LRUMapUtil;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.ThreadManager;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Loads a route's detail from the shared LRU cache or the network, picks the station nearest to
 * startlat/startlng, then requests real-time arrivals for that station and fills the three text
 * views. Only the task made last with a given time view writes to it: an earlier one, still
 * scheduled for a row whose views were recycled, leaves them alone.
 */
public class RouteDetailRunnable implements Runnable{
    private  Context context;
    private  String routeid;
    private  String direction;
    private  TextView travelTvTime;
    private  TextView travelTvTimeUnit;
    private  TextView travelTvSitenum;
    /**
     * Kept as strings and parsed with Double.valueOf in parsingData, where null or non-numeric
     * text throws.
     */
    private  String startlat;
    private  String startlng;
    private  TextView currentsite;
    /**
     * When true, each successful real-time response is also posted on the EventBus while this task
     * still owns its views.
     */
    private  boolean b;
    /**
     * Key of the last real-time request this task sent, empty until the first one; nearestBus
     * compares against it to cancel an identical request.
     */
    private String upKey = "";
    private int count;
    private LruCache<String, String> mLruCache;

    public RouteDetailRunnable(Context context, String routeid, String direction, TextView travelTvTime, TextView travelTvTimeUnit, TextView travelTvSitenum, String startlat, String startlng,TextView currentsite,boolean b) {
        this.context=context;
        this.routeid=routeid;
        this.direction=direction;
        this.travelTvTime=travelTvTime;
        this.travelTvTimeUnit=travelTvTimeUnit;
        this.travelTvSitenum=travelTvSitenum;
        this.startlat=startlat;
        this.startlng=startlng;
        this.currentsite=currentsite;
        this.b=b;
        // Tagging here, not in run, hands the views to this task as soon as it is built, so an
        // older task that runs later finds the tag changed.
        travelTvTime.setTag(this);
    }
    @Override
    public void run() {
        sendGet();
    }

    private void sendGet() {
        // With no route id nothing is requested and the views keep what they showed.
        if (!TextUtils.isEmpty(routeid)) {
            if(TextUtils.isEmpty(direction)){
                // The field itself is defaulted because parsingData builds its cache key from
                // this.direction, which has to match the key read below.
                direction="0";
            }
            // Final copies so the anonymous callback can capture the values.
            final String routeid = this.routeid;
            final String direction = this.direction;
            mLruCache = LRUMapUtil.getLruCache();
            // The key joins its parts without separators: city code 0571, route 12 and direction 0
            // give routeDetail0571120.
            String string = mLruCache.get("routeDetail" + SPUtils.getString("CityCode", "") + routeid + direction);
            if(!TextUtils.isEmpty(string)){
                try {
                    // A cached entry that parses is used and the network is skipped; one that
                    // throws is logged and falls through to a fresh request.
                    parsingData(string,routeid,direction,b);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // When the network type is "0" no request is sent.
            if (!PhoneInfoUtil.getNetworkType(UIUtils.getContext()).equals("0")) {
                String url = Config.normlUrl + "/travel/routeDetail";
                HashMap<String, String> map = new HashMap<>();
                map.put("citycode", SPUtils.getString("CityCode", ""));
                map.put("direction", direction);
                // This request sends the stored startlat and startlng preferences, while the
                // nearest-station search uses the values passed to the constructor.
                map.put("latitude", SPUtils.getString("startlat", ""));
                map.put("longitude", SPUtils.getString("startlng", ""));
                map.put("routeid", routeid);
                map.put("v", PhoneInfoUtil.getVersionName(UIUtils.getContext()));
                try {
                    HttpUtils.get(url + GetParamsUrl.getUrl(map), new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                parsingData(response,routeid,direction,b);
                                // Only reached if parsing did not throw, and only a success
                                // response is stored; parsingData has already stored it under
                                // the same key.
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

    /**
     * Throws on malformed JSON, a missing success field, a null obj or unparsable coordinates, and
     * its callers catch and log, so on the cached path a throw leads to a network fetch. The b
     * parameter is forwarded to nearestBus in place of the field.
     */
    private void parsingData(String response,final String routeid,final String direction,boolean b) throws Exception {
        LruCache<String, String> lruCache = LRUMapUtil.getLruCache();
        // Only a response with success true is cached, before its body is parsed, so one whose
        // body fails to parse still ends up in the cache.
        JSONObject jsonObj = new JSONObject(response);
        boolean success = jsonObj.getBoolean("success");
        if (!success) {
            // A failure response only shows its msg in a toast: nothing is cached or scheduled.
            ShowDialogRelative.toastDialog(UIUtils.getContext(), jsonObj.getString("msg"));
        } else {
            lruCache.put("routeDetail" + SPUtils.getString("CityCode", "") + this.routeid + this.direction, response);
            LineDetailsBean lineDetailsBean = new Gson().fromJson(response, LineDetailsBean.class);

            List<LineDetailsBean.ObjBean.StationBean> stations = lineDetailsBean.getObj().getStation();
            if (stations != null && stations.size() > 0) {
                // Double.valueOf throws on a null or non-numeric startlat or startlng, which ends
                // parsing before any station is picked.
                double currentLat = Double.valueOf(startlat);//当前纬度
                double currentLng = Double.valueOf(startlng);//当前经度
                LatLng P1 = new LatLng(currentLat,currentLng);//当前点
                Double[] mindistance= new Double[stations.size()];//存放当前点到各站点的距离
                for(int j=0;j<stations.size();j++){
                    String latitude = stations.get(j).getLatitude();//当前站点纬度
                    String longitude = stations.get(j).getLongitude();//当前站点经度
                    LatLng P2 = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));//站点
                    // Straight-line distance from the user's point to each station, stored by
                    // station index.
                    mindistance[j] = (double) AMapUtils.calculateLineDistance(P1, P2);

                }//用户当前点到站点的距离
                //获取最小值，默认为第（在数组的索引值为0）个
                int p=0;
                // The running minimum is kept in slot 0, overwriting the first distance, and
                // strict < keeps the earlier station on a tie: distances 300, 120, 120, 50 set p
                // to 1, leave it at the second 120, then set it to 3.
                for(int i = 0;i < mindistance.length;i++){
                    if(mindistance[i] < mindistance[0]){
                        mindistance[0] = mindistance[i];
                        p = i;
                    }
                }
//获取在什么位置索引
                String name = stations.get(p).getName();
                final String stationid = stations.get(p).getStationid();
                // Station numbers sent to the server are 1-based, so index 3 becomes 4.
                int userstationno=p+1;
                final int finalMStationNo = userstationno;
                // The real-time lookup is handed to ThreadManager as its own task instead of being
                // run inline.
                ThreadManager.newScheduledThreadPool(new Runnable() {
                    @Override
                    public void run() {
                        nearestBus(routeid, direction, stationid, finalMStationNo, name, b);
                    }
                },1);

            }
        }
    }
    /**
     * Requests live vehicles at the chosen station and fills the views from the entry picked by
     * the skip count below.
     */
    private void nearestBus(String routeid, String direction, String stationid, int userstationno,final String name,final boolean b) {
        // The ids are joined by ||, so the call goes ahead if any one of them is non-empty,
        // provided the network type is not "0".
        if ((!TextUtils.isEmpty(routeid) || !TextUtils.isEmpty(stationid) || !TextUtils.isEmpty(direction)) && !PhoneInfoUtil.getNetworkType(UIUtils.getContext()).equals("0")) {
            // Route 12, direction 0, station S1 and number 4 give the key 12_0_S1_4.
            String key = routeid + "_" + direction + "_" + stationid + "_" + userstationno;
            // A request with the same key sent earlier by this task is cancelled before the new
            // one. upKey starts empty, so a first call cancels nothing.
            if (upKey.equals(key)) {
                HttpUtils.cancelTag(key);
            }
            String url = Config.normlUrl + "/travel/realTime";
            HashMap<String, String> map = new HashMap<>();
            map.put("citycode", SPUtils.getString("CityCode", ""));
            map.put("direction", direction);
            map.put("routeid", routeid);
            map.put("stationid", stationid);
            map.put("userstationno", userstationno + "");
            map.put("v", PhoneInfoUtil.getVersionName(UIUtils.getContext()));

            // The same key given to cancelTag above is passed here as this request's tag.
            HttpUtils.get(url + GetParamsUrl.getUrl(map), key, new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Even on failure the nearest station's name is shown, unless a later task
                    // has taken the views.
                    if(currentsite!=null && travelTvTime.getTag()==RouteDetailRunnable.this){
                        currentsite.setText(name);
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    // A later task made with the same views (a recycled row) owns them now.
                    if (travelTvTime.getTag() != RouteDetailRunnable.this) {
                        return;
                    }
                    try {
                        if(currentsite!=null){
                            // The station name is set before the success check, so a failure
                            // response still shows it.
                            currentsite.setText(name);
                        }
                        JSONObject jsonObj = new JSONObject(response);
                        boolean success = jsonObj.getBoolean("success");
                        if (!success) {
                            // The toast uses the constructor's context, unlike parsingData.
                            ShowDialogRelative.toastDialog(context, jsonObj.getString("msg"));
                        } else {
                            TravelCarBean travelCarBean = new Gson().fromJson(response, TravelCarBean.class);
                            // The bean is posted before the views are filled, even when its obj
                            // list is empty.
                            if(b){
                                EventBus.getDefault().post(travelCarBean);
                            }
                            List<TravelCarBean.ObjBean> datas = travelCarBean.getObj();
                            if (datas != null && datas.size() > 0) {
                                // k counts entries whose stationnumber is negative, or zero with
                                // type "1"; an entry missing either field is not counted. k is
                                // then used as the index of the entry shown: for stationnumber -1,
                                // then 0 with type "1", then 3, k is 2 and the third entry is
                                // shown.
                                int k = 0;
                                for (int i = 0; i < datas.size(); i++) {
                                    String stationnumber = datas.get(i).getDesc().getStationnumber();
                                    String type = datas.get(i).getDesc().getType();
                                    if (TextUtils.isEmpty(stationnumber) || TextUtils.isEmpty(type)) {

                                    } else {
                                        // Non-numeric stationnumber throws here; the catch below
                                        // logs it and the three time views stay unchanged.
                                        int stationCount = Integer.valueOf(stationnumber);
                                        if (stationCount < 0) {
                                            k++;
                                        } else if (stationCount == 0 && type.equals("1")) {
                                            k++;
                                        }
                                    }
                                }
                                // When every entry was counted, k equals the size and the views
                                // are not updated.
                                if (k != datas.size()) {
                                    TravelCarBean.ObjBean data = datas.get(k);
                                    TravelCarBean.ObjBean.DescBean desc = data.getDesc();
                                    if (desc != null) {
                                        String time = desc.getTime();
                                        String stationnumber = desc.getStationnumber();
                                        String type = desc.getType();
                                        // A missing time or stationnumber is shown as 待发车
                                        // (awaiting departure), with only the time view left
                                        // visible.
                                        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(stationnumber)) {
                                            travelTvSitenum.setVisibility(View.GONE);
                                            travelTvTimeUnit.setVisibility(View.GONE);
                                            travelTvTime.setText("待发车");
                                        } else {
                                            travelTvSitenum.setVisibility(View.VISIBLE);
                                            travelTvTimeUnit.setVisibility(View.VISIBLE);
                                            int seconds = Integer.valueOf(time);
                                            int stationCount = Integer.valueOf(stationnumber);
                                            // Zero stations away shows a status word instead of a
                                            // count: empty type gives awaiting departure, "0"
                                            // arrived, and any other type passed.
                                            if (stationCount == 0) {
                                                travelTvSitenum.setVisibility(View.GONE);
                                                travelTvTimeUnit.setVisibility(View.GONE);
                                                if (TextUtils.isEmpty(type)) {
                                                    travelTvTime.setText("待发车");
                                                } else if (type.equals("0")) {
                                                    travelTvTime.setText("已到站");
                                                } else {
                                                    travelTvTime.setText("已过站");
                                                }
                                            } else {
                                                travelTvSitenum.setVisibility(View.VISIBLE);
                                                travelTvTimeUnit.setVisibility(View.VISIBLE);
                                                travelTvTime.setVisibility(View.VISIBLE);
                                                travelTvSitenum.setText(stationCount + "站");
                                                travelTvTimeUnit.setText("分");
                                                // Under a minute is shown as 1 rather than 0, so 45
                                                // seconds gives 1.
                                                if (seconds < 60) {
                                                    travelTvTime.setText("1");
                                                } else {
                                                    // seconds / 60 is integer division before the 0.5 is
                                                    // added, so the result floors: 150 gives 2 + 0.5 =
                                                    // 2.5, shown as 2.
                                                    travelTvTime.setText((int) (seconds / 60 + 0.5f) + "");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Recorded after sending, so the next call for the same station can cancel this
            // request.
            upKey = key;
        }

    }
}
