/*
 * Shows a bus route's header, a horizontal strip of its stations and up to three approaching buses
 * for one chosen station. A RequestRouteDetailBean posted on EventBus starts requestRouteDetail,
 * which takes the route reply from an LRU cache or fetches it. parsingData then picks the station
 * nearest the start point, fills the header and strip through setValue, and starts a 30-second
 * poll of travelCarInfo. Each poll reply goes to setTravelCarInfo, which fills the bus slots with
 * help from setTravelDistace and setTravelTime. The poll executor and mCurrentIndex are shared by
 * the schedule, station clicks and teardown, so the executor is shut down before it is replaced
 * and when the view or fragment is destroyed.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.LineDetailsBean;
import com.landario.zuogongjiao.app.bean.RequestRouteDetailBean;
import com.landario.zuogongjiao.app.bean.TravelCarBean;
import com.landario.zuogongjiao.app.common.adapter.BusInfoRecyclerViewAdapter;
import com.landario.zuogongjiao.app.common.utils.DecimalUtils;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LRUMapUtil;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseFragment;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TravelSimualationFragment extends BaseFragment {
    private Unbinder mBind;
    @BindView(R.id.rv_bus_info)
    RecyclerView mRecyclerView;
    @BindView(R.id.line_tv_start_site)
    TextView mLineTvStartSite;
    @BindView(R.id.line_tv_end_site)
    TextView mLineTvEndSite;
    @BindView(R.id.line_tv_serve_time)
    TextView mLineTvServeTime;
    @BindView(R.id.line_tv_ticket_price)
    TextView mLineTvTicketPrice;
    @BindView(R.id.line_tv_one_station_license)
    TextView mLineTvOneStationLicense;
    @BindView(R.id.line_tv_one_station_time)
    TextView mLineTvOneStationTime;
    @BindView(R.id.line_tv_one_station_distance)
    TextView mLineTvOneStationDistance;
    @BindView(R.id.line_tv_two_station_license)
    TextView mLineTvTwoStationLicense;
    @BindView(R.id.line_tv_two_station_time)
    TextView mLineTvTwoStationTime;
    @BindView(R.id.line_tv_two_station_distance)
    TextView mLineTvTwoStationDistance;
    @BindView(R.id.line_tv_three_station_license)
    TextView mLineTvThreeStationLicense;
    @BindView(R.id.line_tv_three_station_time)
    TextView mLineTvThreeStationTime;
    @BindView(R.id.line_tv_three_station_distance)
    TextView mLineTvThreeStationDistance;
    @BindView(R.id.line_ll_one)
    LinearLayout mLineLlOne;
    @BindView(R.id.line_ll_two)
    LinearLayout mLineLlTwo;
    @BindView(R.id.line_ll_three)
    LinearLayout mLineLlThree;
    @BindView(R.id.line_ll_dengdai)
    LinearLayout mLineLlDengdai;
    @BindView(R.id.line_tv_one_station_num)
    TextView mLineTvOneStationNum;
    @BindView(R.id.line_tv_two_station_num)
    TextView mLineTvTwoStationNum;
    @BindView(R.id.line_tv_three_station_num)
    TextView mLineTvThreeStationNum;
    @BindView(R.id.line_ll_one_dengdai)
    LinearLayout mLineLlOneDengdai;
    @BindView(R.id.line_ll_two_dengdai)
    LinearLayout mLineLlTwoDengdai;
    @BindView(R.id.line_ll_three_dengdai)
    LinearLayout mLineLlThreeDengdai;
    /**
     * Created anew by setValue each time a route is parsed, so the click listener attached in
     * parsingData always belongs to the adapter currently in the RecyclerView.
     */
    private BusInfoRecyclerViewAdapter recyclerViewAdapter;

    /**
     * Single-thread scheduler that runs the real-time poll. Each station change shuts it down and
     * builds a fresh one, so only one poll runs at a time.
     */
    private ScheduledExecutorService mScheduledExecutorServiceSimualation;

    /**
     * Shared cache from LRUMapUtil holding raw route replies, keyed by "routeDetail" plus city
     * code, route id and direction.
     */
    private LruCache<String, String> mLruCache;
    /**
     * One-based number of the selected station, i.e. strip position plus one. The parsingData poll
     * reads it on each run, and clicks compare against it to skip reselecting the same station.
     */
    private int mCurrentIndex;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_travel_simualation, container, false);
        // Binding must come before initView, because initView uses mRecyclerView.
        mBind = ButterKnife.bind(this, view);
        // Registration here is paired with the unregister call in onDestroyView, so a recreated
        // view can register again without EventBus rejecting a second registration of the same
        // subscriber.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initListener();
        return view;
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The station strip scrolls sideways, and setValue scrolls it to the selected station.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initData() {
    }

    private void initListener() {
    }

    /**
     * Runs on the main thread because the route lookup it starts shows a dialog and may update
     * views straight from the cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RequestRouteDetailBean requestRouteDetailBean) {
        String routeid = requestRouteDetailBean.getRouteid();
        String direction = requestRouteDetailBean.getDirection();
        String startLat = requestRouteDetailBean.getStartLat();
        String startLng = requestRouteDetailBean.getStartLng();
        String endLat = requestRouteDetailBean.getEndLat();
        String endLng = requestRouteDetailBean.getEndLng();
        requestRouteDetail(routeid, direction, startLat, startLng, endLat, endLng);
    }

    private void requestRouteDetail(final String routeid, String direction, final String startlat, final String startlng, final String endlat, final String endlng) {
        // An empty route id makes the whole request a no-op: no dialog, no cache lookup and no
        // network call.
        if (!TextUtils.isEmpty(routeid)) {
            if (TextUtils.isEmpty(direction)) {
                // A missing direction is sent as "0". The same value is used in the cache key, so
                // a null and a "0" direction share one entry.
                direction = "0";
            }
            showProgressDialog(getActivity(), true);
            final String finalDirection = direction;
            mLruCache = LRUMapUtil.getLruCache();
            // The cache key adds the stored city code, so the same route id in two cities is
            // cached separately.
            String response = mLruCache.get("routeDetail" + SPUtils.getString("CityCode", "") + routeid + direction);
            if (!TextUtils.isEmpty(response)) {
                try {
                    // A cache hit returns right after parsing, so no network call is made. If
                    // parsing the cached reply throws, the catch shows the no-data toast and the
                    // code falls through to fetch the route again.
                    parsingData(response, routeid, finalDirection, startlat, startlng, endlat, endlng);
                    return;
                } catch (Exception e) {
                    dismissProgressDialog();
                    ShowDialogRelative.toastDialog(getActivity(), getActivity().getResources().getString(R.string.service_nodata));
                    e.printStackTrace();
                }
            }

            // The fetch happens only when PhoneInfoUtil reports a network type other than "0".
            if (!PhoneInfoUtil.getNetworkType(getActivity()).equals("0")) {
                String url = Config.normlUrl + "/travel/routeDetail";
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("citycode", SPUtils.getString("CityCode", ""));
                map.put("direction", finalDirection);
                // The coordinates sent to the server come from stored preferences, not from the
                // event. The event's coordinates are used only locally in parsingData to find the
                // nearest stations.
                map.put("latitude", SPUtils.getString("startlat", ""));
                map.put("longitude", SPUtils.getString("startlng", ""));
                map.put("routeid", routeid);
                map.put("v", PhoneInfoUtil.getVersionName(getActivity()));
                try {
                    HttpUtils.get(url + GetParamsUrl.getUrl(map), new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissProgressDialog();
                            ShowDialogRelative.toastDialog(getActivity(), getActivity().getResources().getString(R.string.timeout_net));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // The response is cached only after parsingData returns without
                                // throwing and the reply reports success.
                                parsingData(response, routeid, finalDirection, startlat, startlng, endlat, endlng);
                                        /*
                                缓存数据
                                 */
                                if (new JSONObject(response).getBoolean("success")) {
                                    // Only replies whose success flag is true are cached, so a
                                    // reply with success false is fetched again next time.
                                    mLruCache.put("routeDetail" + SPUtils.getString("CityCode", "") + routeid + finalDirection, response);
                                }
                            } catch (Exception e) {
                                dismissProgressDialog();
                                ShowDialogRelative.toastDialog(getActivity(), getActivity().getResources().getString(R.string.service_nodata));
                                e.printStackTrace();
                            }

                        }
                    });
                } catch (Exception e) {
                    // Catches only exceptions thrown while building or sending the request.
                    // Failures after sending arrive through onError.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Throws on malformed JSON, unparsable coordinates or an empty station list. Both callers
     * catch this, close the dialog and show the no-data toast.
     */
    private void parsingData(String response, final String routeid, final String direction, final String startlat, final String startlng, final String endlat, final String endlng) throws Exception {
        JSONObject jsonObj = new JSONObject(response);
        // A reply with success false only shows the server's msg text; the previous strip and poll
        // stay as they were.
        if (!jsonObj.getBoolean("success")) {
            ShowDialogRelative.toastDialog(getActivity(), jsonObj.getString("msg"));
        } else {
            /*
            解析数据
             */
            final List<LineDetailsBean.ObjBean.StationBean> stations;
            final List<LineDetailsBean.ObjBean.CarListBean> carList;
            LineDetailsBean.ObjBean.RouteBean route;
            Gson gson = new Gson();
            LineDetailsBean lineDetailsBean = gson.fromJson(response, LineDetailsBean.class);
            stations = lineDetailsBean.getObj().getStation();
            carList = lineDetailsBean.getObj().getCarList();
            route = lineDetailsBean.getObj().getRoute();
            LatLng latLngStart = null;
            // The start point is built only when both coordinates are non-empty; otherwise every
            // station distance below stays -1.
            if (!TextUtils.isEmpty(startlat) && !TextUtils.isEmpty(startlng)) {
                latLngStart = new LatLng(Double.valueOf(startlat), Double.valueOf(startlng));
            }
            LatLng latLngEnd = null;
            if (!TextUtils.isEmpty(endlat) && !TextUtils.isEmpty(endlng)) {
                latLngEnd = new LatLng(Double.valueOf(endlat), Double.valueOf(endlng));
            }
            //算出数组的某站点与起点最小距离
            Double[] distances = new Double[stations.size()];
            //算出数组的某站点与终点最小距离
            final Double[] distancesEnd = new Double[stations.size()];
            // Each station's straight-line distance in metres to the start and end points is
            // stored, with -1 meaning no point was given. Station coordinates that are missing or
            // non-numeric make Double.valueOf throw.
            for (int i = 0; i < stations.size(); i++) {
                String latitude = stations.get(i).getLatitude();
                String longitude = stations.get(i).getLongitude();
                LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
                double distance = -1;
                if (latLngStart != null) {
                    distance = AMapUtils.calculateLineDistance(latLngStart, latLng);
                }
                distances[i] = distance;

                double distanceEnd = -1;
                if (latLngEnd != null) {
                    distanceEnd = AMapUtils.calculateLineDistance(latLngEnd, latLng);
                }
                distancesEnd[i] = distanceEnd;
            }
            // Picks the station nearest the start, skipping -1 entries. Example: distances 300,
            // 120 and 450 give minIndex 1. With no start point every entry is -1, so minIndex
            // stays 0 and the first station is chosen. An empty station list makes
            // stations.get(minIndex) below throw.
            int minIndex = 0;
            for (int i = 0; i < distances.length; i++) {
                if (distances[i] == -1) {
                    continue;
                } else {
                    if (distances[i] < distances[minIndex]) {
                        minIndex = i;
                    }
                }
            }
            int endIndex = 0;
            for (int i = 0; i < distancesEnd.length; i++) {
                if (distancesEnd[i] == -1) {
                    continue;
                } else {
                    if (distancesEnd[i] < distancesEnd[endIndex]) {
                        endIndex = i;
                    }
                }
            }
            final String mStationid = stations.get(minIndex).getStationid();
            // Stops any poll left from an earlier route before the strip is rebuilt, so old
            // results cannot overwrite the new route.
            if (mScheduledExecutorServiceSimualation != null && !mScheduledExecutorServiceSimualation.isShutdown()) {
                mScheduledExecutorServiceSimualation.shutdownNow();
            }
            // Converted to a one-based station number because the real-time request and
            // setTravelCarInfo count stations from 1. Nearest index 4 becomes station 5.
            mCurrentIndex = minIndex + 1;
            setValue(route, stations, carList, minIndex);
            // A new scheduler is needed here because a shut-down executor cannot accept new tasks.
            if (mScheduledExecutorServiceSimualation == null || mScheduledExecutorServiceSimualation.isShutdown()) {
                mScheduledExecutorServiceSimualation = Executors.newScheduledThreadPool(1);
            }
            /*
            设置定时获取最近站点的某条公交路线的实时车辆信息
            */
            if (!TextUtils.isEmpty(mStationid)) {
                // Polls at once and then every 30 seconds. The station id is fixed when the task
                // is created, while mCurrentIndex is read on each run. No poll starts when the
                // nearest station has no id.
                mScheduledExecutorServiceSimualation.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        travelCarInfo(routeid, direction, mStationid, mCurrentIndex);
                    }
                }, 0, 30, TimeUnit.SECONDS);
            }
            // The listener is attached only when setValue built an adapter, which needs both the
            // station list and the car list to be non-null.
            if (recyclerViewAdapter != null) {
                recyclerViewAdapter.setOnItemClickLitener(new BusInfoRecyclerViewAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, final int i) {
                        showProgressDialog(getActivity(), true);
                        final String stationId = stations.get(i).getStationid();
                        // Clicking the station that is already selected leaves the running poll in
                        // place. Any other station cancels it and starts a new one whose station
                        // id and number (i + 1) are fixed in the task.
                        if (mCurrentIndex != i + 1) {
                            if (mScheduledExecutorServiceSimualation != null && !mScheduledExecutorServiceSimualation.isShutdown()) {
                                mScheduledExecutorServiceSimualation.shutdownNow();
                            }
                            mScheduledExecutorServiceSimualation = Executors.newScheduledThreadPool(1);
                            mScheduledExecutorServiceSimualation.scheduleAtFixedRate(new Runnable() {
                                @Override
                                public void run() {
                                    travelCarInfo(routeid, direction, stationId, i + 1);
                                }
                            }, 0, 30, TimeUnit.SECONDS);
                            // The adapter gets the zero-based position, while mCurrentIndex keeps
                            // the one-based number, matching what setValue and parsingData do.
                            recyclerViewAdapter.setSelectedIndex(i);
                            mCurrentIndex = i + 1;
                        }
                    }
                });
            }
        }
    }

    /**
     * currentindex is a zero-based strip position. It selects that station and scrolls so the
     * strip shows the stations just before it.
     */
    private void setValue(LineDetailsBean.ObjBean.RouteBean route, List<LineDetailsBean.ObjBean.StationBean> stations, List<LineDetailsBean.ObjBean.CarListBean> carList, int currentindex) {
        if (route != null) {
            String startStation;
            String endStation;
            String startTime;
            String endTime;
            String price;
            startStation = route.getStartstation();
            endStation = route.getEndstation();
            startTime = route.getStarttime();
            endTime = route.getEndtime();
            price = route.getPrice();
            mLineTvStartSite.setText(startStation);
            mLineTvEndSite.setText(endStation);
            mLineTvServeTime.setText(startTime + "-" + endTime);
            // The price passes through DecimalUtils.getDouble before the currency sign is added.
            mLineTvTicketPrice.setText(DecimalUtils.getDouble(price) + "元");
        }
        if (stations != null && carList != null) {
            // A fresh adapter replaces any earlier one, so the strip never keeps stations from a
            // previous route.
            recyclerViewAdapter = new BusInfoRecyclerViewAdapter(getContext(), stations, 0);
            mRecyclerView.setAdapter(recyclerViewAdapter);
        }
        //实时站点
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.setSelectedIndex(currentindex);
        }
        mRecyclerView.setSelected(true);
        // Scrolls four positions before the selected station so the stations before it stay in
        // view. Example: index 10 scrolls to position 6, while indexes below 4 give a negative
        // position.
        mRecyclerView.scrollToPosition(currentindex - 4);
    }

    /**
     * Runs on the scheduler thread each time the poll fires. currentIndex is the one-based station
     * number, sent as userstationno and passed on to setTravelCarInfo so the counts match the
     * server's numbering.
     */
    private void travelCarInfo(final String routeid, final String direction, final String stationid, final int currentIndex) {
        String url = Config.normlUrl + "/travel/realTime";
        String v = PhoneInfoUtil.getVersionName(getContext());
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("citycode", SPUtils.getString("CityCode", ""));
        map.put("direction", direction);
        map.put("routeid", routeid);
        map.put("stationid", stationid);
        map.put("userstationno", "" + currentIndex);
        map.put("v", v);
        String getUrl = url + GetParamsUrl.getUrl(map);
        HttpUtils.get(getUrl, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                ShowDialogRelative.toastDialog(getContext(), getResources().getString(R.string.timeout_net));
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is closed before parsing, so it goes away on every reply, including
                // failed ones.
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    boolean success = jsonObj.getBoolean("success");
                    if (!success) {
                        ShowDialogRelative.toastDialog(getContext(), jsonObj.getString("msg"));
                        return;
                    } else {
                        Gson gson = new Gson();
                        TravelCarBean travelCarBean = gson.fromJson(response, TravelCarBean.class);
                        List<TravelCarBean.ObjBean> obj = travelCarBean.getObj();
                        // The bus slots are filled first, then the cars are handed to the adapter
                        // so the strip marks them. An exception anywhere here, such as a
                        // non-numeric station number, only shows the data toast, and the next poll
                        // tries again.
                        setTravelCarInfo(obj, currentIndex);

                        if (recyclerViewAdapter != null && obj != null) {
                            recyclerViewAdapter.showcar(obj, 1);
                            recyclerViewAdapter.notifyDataSetChanged();
                        }

                        dismissProgressDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ShowDialogRelative.toastDialog(getContext(), getResources().getString(R.string.toast_data));
                }
            }
        });
    }

    /**
     * currentIndex is the one-based station number the rider chose. Each car's stationnumber is
     * its station count from that station, and the loop sorts cars into passed and arriving.
     */
    private void setTravelCarInfo(List<TravelCarBean.ObjBean> travelCar, int currentIndex) {
        if (travelCar != null) {
            if (travelCar.size() > 0) {
                // pass counts cars already past the station, arrival counts cars within
                // currentIndex - 1 stations. A car can fall into at most one of the two, so pass +
                // arrival never exceeds the list size.
                int pass = 0;
                int arrival = 0;
                for (int i = 0; i < travelCar.size(); i++) {
                    int stationNumber = Integer.valueOf(travelCar.get(i).getDesc().getStationnumber());
                    String type = travelCar.get(i).getDesc().getType();
                    // For type "0", station number 0 counts as arriving. For type "1", 0 counts as
                    // passed. Example with currentIndex 5: type "0" and number 0 gives 5 - 1 - 0 =
                    // 4, arriving; number 4 gives 0, arriving; number 5 gives -1, not counted.
                    if (type.equals("0")) {
                        if (stationNumber < 0) {
                            pass++;
                        }
                        if (stationNumber >= 0) {
                            if (currentIndex - 1 - stationNumber >= 0) {
                                arrival++;
                            }
                        }
                    } else if (type.equals("1")) {
                        if (stationNumber <= 0) {
                            pass++;
                        }
                        if (stationNumber > 0) {
                            if (currentIndex - 1 - stationNumber >= 0) {
                                arrival++;
                            }
                        }
                    }
                }
                // With no arriving car only the waiting panel shows and all three slots are
                // hidden.
                if (arrival <= 0) {
                    mLineLlDengdai.setVisibility(View.VISIBLE);
                    mLineLlOne.setVisibility(View.GONE);
                    mLineLlTwo.setVisibility(View.GONE);
                    mLineLlThree.setVisibility(View.GONE);
                }
                // Slots are filled from list index pass onward, which takes the first pass entries
                // to be the passed cars. Because pass + arrival is at most the list size, indexes
                // pass + 1 and pass + 2 exist whenever arrival is at least 2 or 3.
                for (int i = pass; i < travelCar.size(); i++) {
                    if (arrival == 1) {
                        // A car with number "0" and type "0" shows the slot's alternate layout
                        // instead of its count, distance, time and plate.
                        if (travelCar.get(pass).getDesc().getStationnumber().equals("0") && travelCar.get(pass).getDesc().getType().equals("0")) {
                            mLineLlOneDengdai.setVisibility(View.VISIBLE);
                            mLineLlOne.setVisibility(View.GONE);
                        } else {
                            mLineLlOneDengdai.setVisibility(View.GONE);
                            mLineLlOne.setVisibility(View.VISIBLE);
                            mLineTvOneStationNum.setText(travelCar.get(pass).getDesc().getStationnumber() + "站");
                            setTravelDistace(mLineTvOneStationDistance, travelCar, pass);
                            setTravelTime(mLineTvOneStationTime, travelCar, pass);
                            mLineTvOneStationLicense.setText(travelCar.get(pass).getBus().getBusplatenumber());
                        }
                        mLineLlTwo.setVisibility(View.GONE);
                        mLineLlThree.setVisibility(View.GONE);
                        mLineLlDengdai.setVisibility(View.GONE);
                    } else if (arrival == 2) {
                        if (travelCar.get(pass).getDesc().getStationnumber().equals("0") && travelCar.get(pass).getDesc().getType().equals("0")) {
                            mLineLlOneDengdai.setVisibility(View.VISIBLE);
                            mLineLlOne.setVisibility(View.GONE);
                        } else {
                            mLineLlOneDengdai.setVisibility(View.GONE);
                            mLineLlOne.setVisibility(View.VISIBLE);
                            mLineTvOneStationNum.setText(travelCar.get(pass).getDesc().getStationnumber() + "站");
                            setTravelDistace(mLineTvOneStationDistance, travelCar, pass);
                            setTravelTime(mLineTvOneStationTime, travelCar, pass);
                            mLineTvOneStationLicense.setText(travelCar.get(pass).getBus().getBusplatenumber());
                        }
                        if (travelCar.get(pass + 1).getDesc().getStationnumber().equals("0") && travelCar.get(pass + 1).getDesc().getType().equals("0")) {
                            mLineLlTwoDengdai.setVisibility(View.VISIBLE);
                            mLineLlTwo.setVisibility(View.GONE);
                        } else {
                            mLineLlTwoDengdai.setVisibility(View.GONE);
                            mLineLlTwo.setVisibility(View.VISIBLE);
                            mLineTvTwoStationNum.setText(travelCar.get(pass + 1).getDesc().getStationnumber() + "站");
                            setTravelDistace(mLineTvTwoStationDistance, travelCar, pass + 1);
                            setTravelTime(mLineTvTwoStationTime, travelCar, pass + 1);
                            mLineTvTwoStationLicense.setText(travelCar.get(pass + 1).getBus().getBusplatenumber());
                        }
                        mLineLlTwo.setVisibility(View.VISIBLE);
                        mLineLlThree.setVisibility(View.GONE);
                        mLineLlDengdai.setVisibility(View.GONE);
                    } else if (arrival >= 3) {
                        if (travelCar.get(pass).getDesc().getStationnumber().equals("0") && travelCar.get(pass).getDesc().getType().equals("0")) {
                            mLineLlOneDengdai.setVisibility(View.VISIBLE);
                            mLineLlOne.setVisibility(View.GONE);
                        } else {
                            mLineLlOneDengdai.setVisibility(View.GONE);
                            mLineLlOne.setVisibility(View.VISIBLE);
                            mLineTvOneStationNum.setText(travelCar.get(pass).getDesc().getStationnumber() + "站");
                            setTravelDistace(mLineTvOneStationDistance, travelCar, pass);
                            setTravelTime(mLineTvOneStationTime, travelCar, pass);
                            mLineTvOneStationLicense.setText(travelCar.get(pass).getBus().getBusplatenumber());
                        }
                        if (travelCar.get(pass + 1).getDesc().getStationnumber().equals("0") && travelCar.get(pass + 1).getDesc().getType().equals("0")) {
                            mLineLlTwoDengdai.setVisibility(View.VISIBLE);
                            mLineLlTwo.setVisibility(View.GONE);
                        } else {
                            mLineLlTwoDengdai.setVisibility(View.GONE);
                            mLineLlTwo.setVisibility(View.VISIBLE);
                            mLineTvTwoStationNum.setText(travelCar.get(pass + 1).getDesc().getStationnumber() + "站");
                            setTravelDistace(mLineTvTwoStationDistance, travelCar, pass + 1);
                            setTravelTime(mLineTvTwoStationTime, travelCar, pass + 1);
                            mLineTvTwoStationLicense.setText(travelCar.get(pass + 1).getBus().getBusplatenumber());
                        }
                        if (travelCar.get(pass + 2).getDesc().getStationnumber().equals("0") && travelCar.get(pass + 2).getDesc().getType().equals("0")) {
                            mLineLlThreeDengdai.setVisibility(View.VISIBLE);
                            mLineLlThree.setVisibility(View.GONE);
                        } else {
                            mLineLlThreeDengdai.setVisibility(View.GONE);
                            mLineLlThree.setVisibility(View.VISIBLE);
                            mLineTvThreeStationNum.setText(travelCar.get(pass + 2).getDesc().getStationnumber() + "站");
                            setTravelDistace(mLineTvThreeStationDistance, travelCar, pass + 2);
                            setTravelTime(mLineTvThreeStationTime, travelCar, pass + 2);
                            mLineTvThreeStationLicense.setText(travelCar.get(pass + 2).getBus().getBusplatenumber());
                        }
                        mLineLlDengdai.setVisibility(View.GONE);
                    }
                }
            } else {
                mLineLlDengdai.setVisibility(View.VISIBLE);
                mLineLlOne.setVisibility(View.GONE);
                mLineLlTwo.setVisibility(View.GONE);
                mLineLlThree.setVisibility(View.GONE);
            }
        } else {
            mLineLlDengdai.setVisibility(View.VISIBLE);
            mLineLlOne.setVisibility(View.GONE);
            mLineLlTwo.setVisibility(View.GONE);
            mLineLlThree.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Polling stops with the view, because its results write to views that are about to be
        // unbound.
        if (mScheduledExecutorServiceSimualation != null && !mScheduledExecutorServiceSimualation.isShutdown()) {
            mScheduledExecutorServiceSimualation.shutdownNow();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // Unbinding comes last so nothing else in this method touches views after they are
        // released.
        mBind.unbind();
    }

    @Override
    public void onDestroy() {
        /*
        取消公交实时车辆定时器
         */
        if (mScheduledExecutorServiceSimualation != null && !mScheduledExecutorServiceSimualation.isShutdown()) {
            // Stops the 30-second polling if it is still running.
            mScheduledExecutorServiceSimualation.shutdownNow();
        }
        super.onDestroy();
    }

    /**
     * The third parameter is a list index, not a count. time is in seconds: 45 shows "45秒" and 150
     * shows 2 minutes, "2分". At 3600 or more the text is left as it was. An empty or null time
     * shows "0分", and a non-numeric one throws to the caller's catch.
     */
    private void setTravelTime(TextView lineTvOneStationTime, List<TravelCarBean.ObjBean> carList, int arrival) {
        String time = carList.get(arrival).getDesc().getTime();
        if (time != null && !time.equals("")) {
            if (Integer.valueOf(time) < 60) {
                lineTvOneStationTime.setText(Integer.valueOf(time) + "秒");
            } else {
                if (Integer.valueOf(time) / 60 < 60) {
                    lineTvOneStationTime.setText(Integer.valueOf(time) / 60 + "分");
                }
            }
        } else {
            lineTvOneStationTime.setText("0分");
        }
    }

    /**
     * The third parameter is a list index. distance is in metres. The integer cast decides between
     * the two forms, so 999.7 takes the metre branch and, rounded by the "#" pattern, shows
     * "1000m". 850 shows "850m", and 2345 is passed to DecimalUtils as 2.345 with "km" added. An
     * empty or null distance shows "0m".
     */
    private void setTravelDistace(TextView lineTvOneStationDistance, List<TravelCarBean.ObjBean> travelCar, int arrival) {
        String distance = travelCar.get(arrival).getDesc().getDistance();
        DecimalFormat df1 = new DecimalFormat("#");
        if (distance != null && !distance.equals("")) {
            double dist = Double.valueOf(distance);
            if ((int) dist < 1000) {
                lineTvOneStationDistance.setText(df1.format(dist) + "m");
            } else {
                lineTvOneStationDistance.setText(DecimalUtils.getDouble(dist / 1000) + "km");
            }
        } else {
            lineTvOneStationDistance.setText("0m");
        }
    }
}
