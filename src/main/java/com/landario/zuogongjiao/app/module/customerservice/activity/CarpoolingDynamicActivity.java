/*
 * Shows the live state of one carpool order. It fetches the order's progress from the server into
 * text views and a message list, and draws a bus route between the start and end coordinates
 * passed in the launching intent. initView sets up the map and an orientation sensor that turns
 * the location marker. initData reads the intent extras, starts the order request and the route
 * search, and attaches the list adapter. Each route station gets two markers at the same spot, a
 * plain icon and a titled view, and onCameraChange swaps their alpha by zoom level. The drawing
 * helpers share the lineLatlngs buffer and mBoundsBuilder, which TransferShow resets for each
 * route.
 */
package com.landario.zuogongjiao.app.module.customerservice.activity;

import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CarpoolDynamicBean;
import com.landario.zuogongjiao.app.common.adapter.DynamicMessageAdapter;
import com.landario.zuogongjiao.app.common.utils.DecimalUtils;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.common.view.MyListView;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Listens to camera changes only so that the station markers can switch between plain icons and
 * named labels as the zoom level changes.
 */
public class CarpoolingDynamicActivity extends BaseActivity implements AMap.OnCameraChangeListener {
    @BindView(R.id.tv_bus_title)
    TextView mTitle;
    /**
     * Not bound by ButterKnife: initView finds it by id, and every lifecycle callback below must
     * pass its event on to it.
     */
    MapView mMapView;
    @BindView(R.id.map_btn)
    ImageView mMapBtn;
    @BindView(R.id.order_details_carpool_time_length)
    TextView mOrderDetailsCarpoolTimeLength;
    @BindView(R.id.order_details_carpool_num)
    TextView mOrderDetailsCarpoolNum;
    @BindView(R.id.order_details_progress_early_time)
    TextView mOrderDetailsProgressEarlyTime;
    @BindView(R.id.order_details_expect)
    TextView mOrderDetailsExpect;
    @BindView(R.id.order_details_order_state_tv_1)
    TextView mOrderDetailsOrderStateTv1;
    @BindView(R.id.order_details_order_state_icon_1)
    ImageView mOrderDetailsOrderStateIcon1;
    @BindView(R.id.order_details_progress_time)
    TextView mOrderDetailsProgressTime;
    @BindView(R.id.order_details_progress_people)
    TextView mOrderDetailsProgressPeople;
    @BindView(R.id.order_details_progress_price)
    TextView mOrderDetailsProgressPrice;
    @BindView(R.id.order_details_progress_poor_price)
    TextView mOrderDetailsProgressPoorPrice;
    @BindView(R.id.dynamic_list)
    MyListView mDynamicList;
    private LayoutInflater layoutInflater;
    /**
     * Used on expectAboardTime, which is read as a millisecond timestamp, so the result is a clock
     * time such as 08:05.
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat("HH:mm");
    /**
     * Two fixed decimals; used only when realPrice is empty but paidPrice is set, so 12.5 becomes
     * "12.50".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");
    private DynamicMessageAdapter mDynamicMessageAdapter;
    /**
     * The adapter holds this same list, so the response handler clears and refills it in place
     * rather than replacing it.
     */
    private List<CarpoolDynamicBean.Obj.Dynamics> mDynamics = new ArrayList<>();
    private AMap mMap;
    // 线路上所有点
    private List<LatLng> lineLatlngs = new ArrayList<LatLng>();
    /**
     * Created anew by TransferShow for each route; only drawBusStation adds points, so the final
     * camera fit covers the stations alone.
     */
    private LatLngBounds.Builder mBoundsBuilder;
    /**
     * These four raw strings come from the intent and are used twice: for the route query and for
     * the start and end markers.
     */
    private String mRealStartLat;
    private String mRealStartLon;
    private String mRealEndLat;
    private String mRealEndLon;
    /**
     * The manager and listener are kept in fields so that onDestroy can unregister the listener.
     */
    private SensorManager mSM;
    private Sensor mSensor;
    private SensorEventListener mSensorListener;
    /**
     * Kept as a field because TransferShow calls mMap.clear() and then has to apply this style
     * again.
     */
    private MyLocationStyle myLocationStyle;
    @Override
    protected void initView() {
        // ButterKnife has to bind after setContentView, because the annotated views only exist
        // once the layout is inflated.
        setContentView(R.layout.activity_carpooling_dynamic);
        ButterKnife.bind(this);
        mMapView = (MapView) findViewById(R.id.dynamic_map);
        // The map view gets its onCreate call before getMap, so the AMap instance is fetched from
        // a created view.
        mMapView.onCreate(savedInstanceState);
        if (mMap == null) {
            mMap = mMapView.getMap();
        }
        setUpMap();
        mTitle.setText("拼车动态");
    }

    /**
     * Sets up the my-location display with a custom walking icon and a refresh interval of 2000
     * ms, turns off zoom buttons and rotate gestures, and starts orientation updates that turn
     * that icon.
     */
    private void setUpMap() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationType(6);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_walk);
        myLocationStyle.myLocationIcon(icon);
        // The icon's anchor sits slightly left of and below its centre, so the drawn position
        // matches the artwork rather than the bitmap's corner.
        myLocationStyle.anchor(0.4f,0.55f);
        mMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        mMap.setMyLocationEnabled(true);//设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        mMap.setOnCameraChangeListener(this);
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        //获取传感器管理服务
        mSM = (SensorManager) getSystemService(SENSOR_SERVICE);
        //方向传感器
        mSensor = mSM.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // Registered at UI rate; the listener is stored in mSensorListener in the same expression
        // so onDestroy can remove this exact instance.
        mSM.registerListener(mSensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                    // The azimuth is negated and shifted by 270 degrees before it turns the
                    // marker; for an azimuth of 90 the angle is 0 - 90 - 270 = -360.
                    float degree = 0 - event.values[0] - 270;
                    mMap.setMyLocationRotateAngle(degree);
                }
            }
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        }, mSensor, SensorManager.SENSOR_DELAY_UI);
    }
    @Override
    protected void initData() {
        super.initData();
        layoutInflater = LayoutInflater.from(this);
        // Marks the first order-state step as in progress with its icon, colour and a 14sp text
        // size.
        mOrderDetailsOrderStateIcon1.setImageResource(R.drawable.icon_carpooling_conduct);
        mOrderDetailsOrderStateIcon1.setVisibility(View.VISIBLE);
        mOrderDetailsOrderStateTv1.setTextColor(getResources().getColor(R.color.my_location));
        mOrderDetailsOrderStateTv1.setTextSize(14);
        Intent intent = getIntent();
        mRealStartLat = intent.getStringExtra("realStartLat");
        mRealStartLon = intent.getStringExtra("realStartLon");
        mRealEndLat = intent.getStringExtra("realEndLat");
        mRealEndLon = intent.getStringExtra("realEndLon");
        String orderNo = intent.getStringExtra("orderNo");
        // Both requests run asynchronously, so the route drawing and the order details can arrive
        // in any order.
        carpoolDynamic(orderNo);
        requestMapLine(mRealStartLat, mRealStartLon, mRealEndLat, mRealEndLon);
        // The adapter is created after the request starts; it shows whatever mDynamics holds, and
        // the response refills that list.
        mDynamicMessageAdapter = new DynamicMessageAdapter(context, mDynamics);
        mDynamicList.setAdapter(mDynamicMessageAdapter);
    }

    /**
     * 显示地图线路
     *
     * @param mStartLat
     * @param mStartLon
     * @param mEndLat
     * @param mEndLon
     */
    private void requestMapLine(String mStartLat, String mStartLon, String mEndLat, String mEndLon){
        // Does nothing unless all four values are non-empty, so a missing extra simply leaves the
        // map without a route. Non-numeric text would throw NumberFormatException from
        // Double.valueOf.
        if (!TextUtils.isEmpty(mStartLat) && !TextUtils.isEmpty(mStartLon) && !TextUtils.isEmpty(mEndLat)
                && !TextUtils.isEmpty(mEndLon)) {
            RouteSearch routeSerch = new RouteSearch(this);
            routeSerch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {
                    if (busRouteResult != null && busRouteResult.getPaths() != null) {
                        if (busRouteResult.getPaths().size() > 0) {
                            // Only the first path of the result is drawn. rCode is not checked;
                            // only a null or empty result stops the drawing.
                            final BusPath busPath = busRouteResult.getPaths().get(0);
                            TransferShow(busPath);
                        }
                    }
                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                }
            });
            LatLonPoint start_lat;
            // Whichever start value is smaller is taken as the latitude: ("31.2", "121.5") stays
            // as given, and ("121.5", "31.2") is swapped to (31.2, 121.5).
            if (Double.valueOf(mStartLat) < Double.valueOf(mStartLon)) {
                start_lat = new LatLonPoint(Double.valueOf(mStartLat), Double.valueOf(mStartLon));
            } else {
                start_lat = new LatLonPoint(Double.valueOf(mStartLon), Double.valueOf(mStartLat));
            }
            LatLonPoint end_lat;
            // The end point is oriented by the start values' comparison, not its own, so both
            // points are flipped together or not at all.
            if (Double.valueOf(mStartLat) < Double.valueOf(mStartLon)) {
                end_lat = new LatLonPoint(Double.valueOf(mEndLat), Double.valueOf(mEndLon));
            } else {
                end_lat = new LatLonPoint(Double.valueOf(mEndLon), Double.valueOf(mEndLat));
            }
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start_lat, end_lat);
            // The city for the bus query comes from the saved preference "SelectCityName".
            String cityName = SPUtils.getString("SelectCityName", "");
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, 0,
                    cityName, 1);
            // The search runs asynchronously; its result arrives in onBusRouteSearched above.
            routeSerch.calculateBusRouteAsyn(query);
        }
    }
    // 路线上所有公交站点
    private ArrayList<MarkerOptions> NoTitleStationMarkets = new ArrayList<>();
    // 路线上所有带标题公交站点
    private ArrayList<MarkerOptions> TitleStationMarkets = new ArrayList<>();
    /**
     * Redraws the whole route. It clears the map, draws each step's walking part as a dashed line
     * and each bus line's stations and track, then adds start and end markers and animates the
     * camera to fit the stations.
     */
    private void TransferShow(BusPath busPath) {
        List<BusStep> steps = busPath.getSteps();
        // clear() also drops the location style, so the next line applies it again; without that
        // the custom walking icon would not come back.
        mMap.clear();
        mMap.setMyLocationStyle(myLocationStyle);
        mBoundsBuilder = new LatLngBounds.Builder();
        for (int i = 0; i < steps.size(); i++) {
            List<RouteBusLineItem> busLines = steps.get(i).getBusLines();
            List<WalkStep> walksteps = null;
            if (steps.get(i).getWalk() != null) {
                walksteps = steps.get(i).getWalk().getSteps();
            }
            drawBusWalkLine(walksteps);
            for (int j = 0; j < busLines.size(); j++) {
                BusStationItem startStation = busLines.get(j).getDepartureBusStation();
                BusStationItem endStation = busLines.get(j).getArrivalBusStation();
                List<BusStationItem> passStations = busLines.get(j).getPassStations();
                // The pass-station list from the route result is edited in place so that it starts
                // at the departure station and ends at the arrival station. For passes [B, C],
                // departure A and arrival D it becomes [A, B, C, D]. The end is added first, so an
                // empty list is no longer empty when get(0) is read.
                if (passStations.isEmpty() || !passStations.get(passStations.size() - 1).equals(endStation)) {
                    passStations.add(endStation);
                }
                if (!passStations.get(0).equals(startStation)) {
                    passStations.add(0, startStation);
                }
                List<LatLonPoint> polyline = busLines.get(j).getPolyline();
                // Stations are drawn before the track, and each call only adds markers, so earlier
                // bus lines in the loop stay on the map.
                drawBusStation(passStations);
                drawBusLine(polyline);
            }
        }
        // 方案起点
        MarkerOptions startMarket = new MarkerOptions();
        // The start and end markers use the intent values directly, latitude first, without the
        // swap that requestMapLine applies.
        startMarket.position(new LatLng(Double.valueOf(mRealStartLat), Double
                .valueOf(mRealStartLon)));
        startMarket.anchor(0.5f, 1.0f);
        startMarket.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_start));
        mMap.addMarker(startMarket);

        // 方案终点
        MarkerOptions endMarket = new MarkerOptions();
        endMarket.position(new LatLng(Double.valueOf(mRealEndLat), Double
                .valueOf(mRealEndLon)));
        endMarket.anchor(0.5f, 1.0f);
        endMarket.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end));
        mMap.addMarker(endMarket);
         // Fits the stations gathered in mBoundsBuilder, with 10dp padding at the left and right
         // and 70dp at the top and bottom.
         mMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(mBoundsBuilder.build(), DisplayUtil.dip2px(this, 10), DisplayUtil.dip2px(this, 10), DisplayUtil.dip2px(this, 70), DisplayUtil.dip2px(this, 70)));
    }

    // 路线上所有站点坐标点
    private void drawBusStation(List<BusStationItem> stations) {
        // Both lists hold only the current bus line's options: they are cleared on each call,
        // while markers added by earlier calls stay on the map.
        NoTitleStationMarkets.clear();
        TitleStationMarkets.clear();
        for (int i = 0; i < stations.size(); i++) {
            BusStationItem busStationItem = stations.get(i);
            double lat = busStationItem.getLatLonPoint().getLatitude();
            double lng = busStationItem.getLatLonPoint().getLongitude();
            LatLng latLng = new LatLng(lat, lng);

            // The plain marker starts visible; onCameraChange hides it once the zoom passes 15.
            // Its snippet string is the tag that method uses to find it.
            MarkerOptions noTitlemarkerOptions = new MarkerOptions();
            noTitlemarkerOptions.position(latLng);
            noTitlemarkerOptions.anchor(0.5f, 0.5f);
            noTitlemarkerOptions.snippet("NoTitleStation");
            noTitlemarkerOptions.alpha(1.0f);
            // The first and last stations of each bus line, which after TransferShow's edits are
            // the departure and arrival stations, get the bus-start icon; the stations in between
            // get the pathway icon.
            if (i == 0 || i == stations.size() - 1) {
                noTitlemarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_bus_start));
            } else {
                noTitlemarkerOptions.icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_map_pathway_site));
            }
            NoTitleStationMarkets.add(noTitlemarkerOptions);

            MarkerOptions titlemarkerOptions = new MarkerOptions();
            titlemarkerOptions.position(latLng);
            titlemarkerOptions.anchor(0.5f, 0.8f);
            // The titled marker is a small layout inflated with no parent and turned into a bitmap
            // with fromView, so later text changes to the view would not show on the map.
            View inflate = layoutInflater.inflate(R.layout.map_marker_station_title, null);
            ImageView markerStation = (ImageView) inflate.findViewById(R.id.marker_station);
            TextView markerStationName = (TextView) inflate.findViewById(R.id.marker_station_name);
            if (i == 0 || i == stations.size() - 1) {
                markerStation.setImageResource(R.drawable.icon_map_bus_start);
            } else {
                markerStation.setImageResource(R.drawable.icon_map_pathway_site);
            }
            markerStationName.setText(busStationItem.getBusStationName());
            titlemarkerOptions.snippet("TitleStation");
            // The titled marker starts fully transparent and only appears once onCameraChange sees
            // a zoom above 15.
            titlemarkerOptions.alpha(0.0f);
            titlemarkerOptions.icon(BitmapDescriptorFactory.fromView(inflate));
            TitleStationMarkets.add(titlemarkerOptions);

            mBoundsBuilder.include(latLng);

        }
        // The false argument keeps the camera where it is; TransferShow moves it once, after all
        // lines are drawn.
        mMap.addMarkers(NoTitleStationMarkets, false);
        mMap.addMarkers(TitleStationMarkets, false);
    }

    /**
     * Draws one bus line's track as a solid 5dp blue polyline. The shared buffer is cleared before
     * the null check, so a null track still empties it.
     */
    private void drawBusLine(List<LatLonPoint> pathList) {
        lineLatlngs.clear();
        if (pathList == null) {
            return;
        }

        for (int i = 0; i < pathList.size(); i++) {
            double mLat = pathList.get(i).getLatitude();
            double mLng = pathList.get(i).getLongitude();
            LatLng latLng = new LatLng(mLat, mLng);
            lineLatlngs.add(latLng);
        }

        try {
            PolylineOptions lineOptions = new PolylineOptions();
            lineOptions.width(DisplayUtil.dip2px(UIUtils.getContext(), 5));
            lineOptions.color(Color.parseColor("#428aef"));
            for (int i = 0; i < lineLatlngs.size(); i++) {
                lineOptions.add(lineLatlngs.get(i));
            }
            mMap.addPolyline(lineOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each walking step becomes its own dashed 3dp yellow polyline, so the buffer is cleared at
     * the start of every step rather than once.
     */
    private void drawBusWalkLine(List<WalkStep> pathList) {

        if (pathList == null) {
            return;
        }
        for (int i = 0; i < pathList.size(); i++) {
            lineLatlngs.clear();
            List<LatLonPoint> polyline = pathList.get(i).getPolyline();
            for (int j = 0; j < polyline.size(); j++) {
                double mLat = polyline.get(j).getLatitude();
                double mLng = polyline.get(j).getLongitude();
                LatLng latLng = new LatLng(mLat, mLng);
                lineLatlngs.add(latLng);
            }
            try {
                PolylineOptions lineOptions = new PolylineOptions();
                lineOptions.setDottedLine(true);
                lineOptions.width(DisplayUtil.dip2px(UIUtils.getContext(), 3));
                lineOptions.color(Color.parseColor("#fcbc11"));
                for (int k = 0; k < lineLatlngs.size(); k++) {
                    lineOptions.add(lineLatlngs.get(k));
                }
                mMap.addPolyline(lineOptions);
            } catch (Exception e) {
            }
        }
    }
    /**
     * Loads the order's progress and fills the detail views. It stops with a toast when the
     * network type is "0" or when no saved current location exists.
     */
    private void carpoolDynamic(String orderNo) {
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.nonet_toast));
        } else {
            try {
                String latitude = SPUtils.getString("CurrentLatitude", "");
                String longitude = SPUtils.getString("CurrentLongitude", "");
                if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                    // The request path puts the saved longitude before the latitude, then the
                    // order number.
                    String url = Config.normlUrl + "/carpool/dynamic/user/"
                            + longitude + "/" + latitude + "/"
                            + orderNo;
                    HttpUtils.get(url, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Any transport error shows the timeout toast; the views keep their
                            // previous text.
                            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.timeout_net));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObj = new JSONObject(response);
                                boolean success = jsonObj.getBoolean("success");
                                // A response with success false shows the server's msg and leaves
                                // all views unchanged.
                                if (!success) {
                                    ShowDialogRelative.toastDialog(context, jsonObj.getString("msg"));
                                } else {
                                    Gson gson = new Gson();
                                    CarpoolDynamicBean carpoolDynamicBean = gson.fromJson(response, CarpoolDynamicBean.class);
                                    CarpoolDynamicBean.Obj data = carpoolDynamicBean.obj;
                                    List<CarpoolDynamicBean.Obj.Dynamics> dynamics = data.dynamics;
                                    mDynamics.clear();
                                    mDynamics.addAll(dynamics);
                                    mDynamicMessageAdapter.notifyDataSetChanged();
                                    String matchCostTime = data.matchCostTime;
                                    if (!TextUtils.isEmpty(matchCostTime)) {
                                        // matchCostTime is in seconds. From 60 up it shows whole
                                        // minutes: costTime / 60 is integer division before 0.5f
                                        // is added and cut off, so 150 gives 2分钟. Below 60 the raw
                                        // seconds are shown, and an empty value shows 0分钟.
                                        int costTime = Integer.valueOf(matchCostTime);
                                        if (costTime >= 60) {
                                            mOrderDetailsCarpoolTimeLength.setText((int) (costTime / 60 + 0.5f) + "分钟");
                                        } else {
                                            mOrderDetailsCarpoolTimeLength.setText(matchCostTime + "秒");
                                        }
                                    } else {
                                        mOrderDetailsCarpoolTimeLength.setText("0分钟");
                                    }
                                    String matchedTimes = data.matchedTimes;
                                    if (!TextUtils.isEmpty(matchedTimes)) {
                                        mOrderDetailsCarpoolNum.setText(matchedTimes + "次");
                                    } else {
                                        // An empty matchedTimes is shown as 1次, not zero.
                                        mOrderDetailsCarpoolNum.setText("1次");
                                    }
                                    String expectAboardTime = data.expectAboardTime;
                                    String initialAboardTime = data.initialAboardTime;
                                    if (!TextUtils.isEmpty(expectAboardTime)) {
                                        mOrderDetailsProgressTime.setText(mSdf.format(Double.valueOf(expectAboardTime)));
                                    } else {
                                        mOrderDetailsProgressTime.setText("");
                                    }
                                    if (!TextUtils.isEmpty(expectAboardTime) && !TextUtils.isEmpty(initialAboardTime)) {
                                        // The difference is in milliseconds and is divided as a
                                        // double, so it can show fractions: -90000 gives 早1.5分钟
                                        // and 120000 gives 晚2.0分钟. A zero difference counts as
                                        // early.
                                        double earlyTime = Double.valueOf(expectAboardTime) - Double.valueOf(initialAboardTime);
                                        if (earlyTime <= 0) {
                                            mOrderDetailsProgressEarlyTime.setText("早" + (0 - earlyTime) / 1000 / 60 + "分钟");
                                        } else {
                                            mOrderDetailsProgressEarlyTime.setText("晚" + earlyTime / 1000 / 60 + "分钟");
                                        }
                                    } else {
                                        mOrderDetailsProgressEarlyTime.setText("早0分钟");
                                    }
                                    String realPrice = data.realPrice;
                                    if (!TextUtils.isEmpty(realPrice)) {
                                        mOrderDetailsProgressPrice.setText(DecimalUtils.getDouble(realPrice) + "元");
                                    } else {
                                        mOrderDetailsProgressPrice.setText("0.0元");
                                    }
                                    String matchedPersons = data.matchedPersons;
                                    if (!TextUtils.isEmpty(matchedPersons)) {
                                        mOrderDetailsProgressPeople.setText(matchedPersons + "人");
                                    } else {
                                        mOrderDetailsProgressPeople.setText("0人");
                                    }
                                    String paidPrice = data.paidPrice;
                                    if (!TextUtils.isEmpty(realPrice) && !TextUtils.isEmpty(paidPrice)) {
                                        // A price difference of zero or more is shown as an extra
                                        // charge (补); a negative one as a refund (退) of its
                                        // absolute value. For real 10 and paid 12 it shows 退 with
                                        // 2.
                                        double price = Double.valueOf(realPrice) - Double.valueOf(paidPrice);
                                        if (price >= 0) {
                                            mOrderDetailsProgressPoorPrice.setText("补" + DecimalUtils.getDouble(price) + "元");
                                        } else {
                                            mOrderDetailsProgressPoorPrice.setText("退" + DecimalUtils.getDouble(0 - price) + "元");
                                        }
                                    } else if (TextUtils.isEmpty(realPrice) && !TextUtils.isEmpty(paidPrice)) {
                                        // With no real price, only the paid amount is shown, with
                                        // two decimals and no 补 or 退 prefix.
                                        mOrderDetailsProgressPoorPrice.setText(df.format(Double.valueOf(paidPrice)) + "元");
                                    } else {
                                        mOrderDetailsProgressPoorPrice.setText("补0元");
                                    }
                                    String matchExpectTime = data.matchExpectTime;
                                    // matchExpectTime is in seconds and is rounded to the nearest
                                    // minute, so 150 gives (int)(2.5 + 0.5) = 3. Below 60, or when
                                    // it is empty, the expected-wait text is left as it was.
                                    if (!TextUtils.isEmpty(matchExpectTime) && Integer.valueOf(matchExpectTime) >= 60) {
                                        mOrderDetailsExpect.setText("拼车进度优质，请耐心等候，预计还需" + (int) ((Double.valueOf(matchExpectTime) / 60) + 0.5) + "分钟");
                                    }
                                }
                            } catch (Exception e) {
                                // Any parse or conversion error in the handler, such as a missing
                                // obj or non-numeric text, ends in the no-data toast.
                                e.printStackTrace();
                                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.service_nodata));
                            }
                        }
                    });
                } else {
                    // No saved coordinates means no request is sent; only this toast is shown.
                    ShowDialogRelative.toastDialog(context, "定位失败");
                }
            } catch (Exception e) {
                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.service_nodata));
                e.printStackTrace();
            }
        }
    }
    @OnClick({R.id.map_btn})
    public void onClick(View view) {
        // map_btn is the only bound id, and its case does nothing.
        switch (view.getId()) {
            case R.id.map_btn:
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated views are bound here after the superclass's onCreate, as well as in
        // initView.
        ButterKnife.bind(this);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // AMap's MapView has to receive the activity's resume and pause events to start and stop
        // rendering.
        mMapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
    @Override
    protected void onDestroy() {
        // The sensor listener calls mMap, so it is removed before the map view is destroyed.
        if (mSM != null) {
            mSM.unregisterListener(mSensorListener);
        }
        mMapView.onDestroy();
        super.onDestroy();
    }
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        float zoom = cameraPosition.zoom;
        List<Marker> mapScreenMarkers = mMap.getMapScreenMarkers();
        for (Marker marker : mapScreenMarkers) {
            String snippet = marker.getSnippet();
            if (snippet != null) {
                if (zoom > 15.0f) {
                    if (snippet.equals("TitleStation")) {
                        marker.setAlpha(1.0f);
                    }
                    if (snippet.equals("NoTitleStation")) {
                        marker.setAlpha(0.0f);
                    }
                } else {
                    if (snippet.equals("TitleStation")) {
                        marker.setAlpha(0.0f);
                    }
                    if (snippet.equals("NoTitleStation")) {
                        marker.setAlpha(1.0f);
                    }
                }
            }
        }
    }
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    }
}
