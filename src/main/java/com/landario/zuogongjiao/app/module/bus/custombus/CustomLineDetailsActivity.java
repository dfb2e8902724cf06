/*
 * Shows one booked custom-bus trip: a ticket-check panel filled from the launching intent's
 * extras, plus the line's stations and route fetched through the presenter and drawn both on an
 * AMap map and in a bottom list. Control runs from initData through lineDetails, which requests
 * details by ticketInfoId. getLineDetailsSuccess then fills the header and adapter, draws route
 * and stations, and starts the repeating GPS query whose replies getCustomizeIndexGPSSuccess turns
 * into a single bus marker. Station markers carry their list index as snippet, so map taps and
 * list taps both end in clickMove. The bottom panel's expanded state lives in isChecked and is
 * flipped only by startAnimator.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.BusListBean;
import com.landario.zuogongjiao.app.bean.CustomLineDetailsBean;
import com.landario.zuogongjiao.app.bean.QueryBusParam;
import com.landario.zuogongjiao.app.common.adapter.CustomLineDetailsAdapter;
import com.landario.zuogongjiao.app.common.utils.AnimatorUtils;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.common.utils.DelayDisposableUtils;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.common.utils.MapUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ScreenUtils;
import com.landario.zuogongjiao.app.contract.CustomLineDetailsActivityContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.presenter.CustomLineDetailsActivityPresenterImp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the MVP view for the line-details contract and as the map's marker-click listener.
 */
public class CustomLineDetailsActivity extends MvpActivity<CustomLineDetailsActivityContract.CustomLineDetailsPresenter> implements
        AMap.OnMarkerClickListener, CustomLineDetailsActivityContract.CustomLineDetailsView {

    @BindView(R.id.custom_line_details_list)
    RecyclerView mRecyclerView;
    private CustomLineDetailsAdapter mAdapter;
    /**
     * Y at the last ACTION_DOWN on the list; the touch listener compares it with mMoveY to detect
     * a vertical swipe.
     */
    private float mDownY;
    private float mMoveY;
    @BindView(R.id.custom_line_details_info)
    LinearLayout mCustomLineDetailsInfo;
    @BindView(R.id.custom_line_details_check)
    CheckBox mCheckBox;
    /**
     * True while the bottom info panel is expanded to screen height; header clicks and swipes read
     * it to pick the animation direction.
     */
    private boolean isChecked;
    @BindView(R.id.tv_bus_title)
    TextView mTitle;
    MapView mMapView;
    private AMap mMap;
    private Marker mCarMarker;
    private LatLngBounds.Builder mBoundsBuilder;
    /**
     * Collapsed panel height in pixels, 183dp converted in initData; mScreenHeight is the expanded
     * height.
     */
    private int mStartHeight;
    private int mScreenHeight;
    @BindView(R.id.name_mileage)
    TextView mNameMileage;
    @BindView(R.id.number_price)
    TextView mNumberPrice;
    private LayoutInflater layoutInflater;
    private int selectItem = -1;
    private String mTripNo;
    @BindView(R.id.start_name)
    TextView startName;
    @BindView(R.id.end_name)
    TextView endName;
    /**
     * One-based station numbers from the response: drawStation treats 1 as the first station and
     * stations.size() as the last, and the adapter is given these minus one.
     */
    private int mUpStationNo;
    private int mDownStationNo;
    private List<CustomLineDetailsBean.DataBean.StationsBean> mStations;
    private int mStatus;
    @BindView(R.id.tv_bus_statue)
    TextView tv_bus_statue;
    @BindView(R.id.tv_ticket_statue)
    TextView mTvTicketStatue;
    @BindView(R.id.tv_ticket_detail)
    TextView mTvTicketDetail;
    @BindView(R.id.ll_inspect_ticket)
    LinearLayout mLlInspectTicket;
    private String ticketInfoId;
    /**
     * Station-name label markers created by addStationName, rebuilt on each drawStation call.
     */
    private ArrayList<Marker> nameMarker = new ArrayList<>();
    /**
     * Index last passed to the adapter's setSelect, so repeat taps on the same station skip the
     * list refresh.
     */
    private int upPosition = -1;
    private List<String> stationsStr = new ArrayList<>();
    private String mIsThirtyMinutes;

    @Override
    public void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_custom_line_details);
        ButterKnife.bind(this);
        // Attaches this view so the presenter's replies arrive in the getLineDetails and
        // getCustomizeIndexGPS callbacks below.
        mvpPresenter.attachView(this);
        mTitle.setText("班次详情");
        mMapView = findViewById(R.id.mapview);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        // setUpMap dereferences mMap, so it must run after the map is taken from the created
        // MapView.
        mMap = mMapView.getMap();
        setUpMap();
        layoutInflater = LayoutInflater.from(context);
        Intent intent = getIntent();
        ticketInfoId = intent.getStringExtra("ticketInfoId");
        // Runs after ButterKnife.bind on purpose: binding installs the click listener, and
        // View.setOnClickListener makes a view clickable again, so setClickable(false) here only
        // sticks because it comes later.
        setLayout(intent);
        mScreenHeight = ScreenUtils.getScreenHeight(context);
        mStartHeight = DisplayUtil.dip2px(context, 183);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new CustomLineDetailsAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // Starts the network load last, after the adapter exists, because the success callback
        // feeds it.
        lineDetails();
    }

    private void setLayout(Intent intent) {
        // Status decides the ticket panel: 1 may allow checking in, 2 is checked, 5 is expired
        // unchecked, 3 and 4 are refunded; any other value leaves the layout defaults.
        mStatus = intent.getIntExtra("status", 0);
        switch (mStatus) {
            case 1:
                String startTime = intent.getStringExtra("startTime");
                if (!TextUtils.isEmpty(startTime)) {
                    mLlInspectTicket.setBackgroundResource(R.drawable.selector_button_2ab650_5);
                    // The start time is parsed with pattern yyyy-MM-dd HH:mm, and its epoch
                    // milliseconds are passed as a string to DateUtils.dateToStamp1.
                    long i = DateUtils.dateToStamp1(DateUtils.parse(startTime, "yyyy-MM-dd HH:mm").getTime() + "");
                    // A result above -1800 shows the check-in info as ready and lets the panel
                    // open CheckInOnBusActivity; otherwise the text says it appears 30 minutes
                    // before departure and clicks are disabled.
                    if (i > -1800) {
                        mTvTicketDetail.setText("（验票信息已生成）");
                        mLlInspectTicket.setClickable(true);
                    } else {
                        mTvTicketDetail.setText("（验票信息在发车前30分钟生成）");
                        mLlInspectTicket.setClickable(false);
                    }
                    mTvTicketStatue.setText("验票上车");
                    mTvTicketDetail.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
            case 5:
                mLlInspectTicket.setBackgroundResource(R.drawable.shape_bbbbbb_5);
                mLlInspectTicket.setClickable(false);
                if (mStatus == 2) {
                    String checkTime = intent.getStringExtra("checkTime");
                    mTvTicketStatue.setText("已验票");
                    // A missing check time becomes empty so the text reads as an empty time
                    // instead of showing null.
                    if(checkTime==null){
                       checkTime="";
                    }
                    mTvTicketDetail.setText("（验票时间：" + checkTime + "）");
                    mTvTicketDetail.setVisibility(View.VISIBLE);
                } else if (mStatus == 5) {
                    mTvTicketStatue.setText("过期未验票");
                    mTvTicketDetail.setVisibility(View.GONE);
                }
                break;
            case 3:
            case 4:
                String time = intent.getStringExtra("finishReturnTime");
                mLlInspectTicket.setBackgroundResource(R.drawable.shape_bbbbbb_5);
                mLlInspectTicket.setClickable(false);
                mTvTicketStatue.setText("已退票");
                mTvTicketDetail.setText("（验票时间：" + time + "）");
                mTvTicketDetail.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Turns off zoom buttons, rotation and tilt so the map stays flat and north-up; marker
        // taps route to onMarkerClick.
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        mMap.getUiSettings().setTiltGesturesEnabled(false);
        mMap.setOnMarkerClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_line_details;
    }

    @Override
    protected CustomLineDetailsActivityContract.CustomLineDetailsPresenter createPresenter() {
        return new CustomLineDetailsActivityPresenterImp();
    }

    @Override
    public void setPresenter(CustomLineDetailsActivityContract.CustomLineDetailsPresenter presenter) {
        mvpPresenter = presenter;
    }

    @Override
    public void getLineDetailsSuccess(String message) {
        // The spinner is dismissed before any parsing, so early returns below leave no progress
        // dialog showing.
        dismissProgress();
        try {
            JSONObject jsonObject = new JSONObject(message);
            // getInt throws if stateCode is absent; the catch at the end logs it and abandons the
            // update, as it does for any parse failure.
            int stateCode = jsonObject.getInt("stateCode");
            if (stateCode != 200) {
                return;
            }
            Gson gson = new Gson();
            CustomLineDetailsBean customLineDetailsBean = gson.fromJson(message, CustomLineDetailsBean.class);
            if (customLineDetailsBean == null) return;
            CustomLineDetailsBean.DataBean data = customLineDetailsBean.data;
            if (data == null) return;
            Integer busStation = customLineDetailsBean.data.busStation;
            String stateName = data.stateName;
            tv_bus_statue.setText(stateName == null ? "" : stateName);
            // Picks the badge background by state string; unknown states keep the current
            // background, and a null state throws into the catch.
            switch (data.state) {
                case "ready":
                    tv_bus_statue.setBackgroundResource(R.drawable.corners_7_ff48a3);
                    break;
                case "pending":
                    tv_bus_statue.setBackgroundResource(R.drawable.corners_7_999999);
                    break;
                case "proceed":
                    tv_bus_statue.setBackgroundResource(R.drawable.corners_7_2ab650);
                    break;
                case "cancel":
                    tv_bus_statue.setBackgroundResource(R.drawable.corners_7_fb5042);
                    break;
                case "finish":
                    tv_bus_statue.setBackgroundResource(R.drawable.corners_7_5298ff);
                    break;
            }
            mNameMileage.setText(data.driverName);
            mNumberPrice.setText("车牌号：" + data.vehicleName);
            if (!TextUtils.isEmpty(data.route_id)) {
                mTripNo = data.route_id;
            }
            mUpStationNo = data.upStationNo;
            mDownStationNo = data.downStationNo;
            mStations = data.stations;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Needs at least one station: the header reads the first and last station names, and
            // an empty or null list throws here before anything is drawn.
            String startToEnd = customLineDetailsBean.data.line_name + " " + mStations.get(0).station_id;
            builder.append(startToEnd);
            // These three characters occupy exactly the range from startToEnd.length() to
            // startToEnd.length()+3 that is handed to insertDrawable with the arrow icon. For a
            // line name "L1" and first station "A", startToEnd is "L1 A", so the range is 4 to 7.
            builder.append("123");
            builder.append(mStations.get(mStations.size() - 1).station_id);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_arrowhead);
            RouteTripsDetailsActivity.insertDrawable(this, startName, drawable, builder, 15, startToEnd.length(), startToEnd.length() + 3);
            stationsStr.clear();
            for (CustomLineDetailsBean.DataBean.StationsBean stationsBean : mStations) {
                stationsStr.add(stationsBean.station_id);
            }
            // Starts live bus polling for this route once details are known; each successful
            // details load schedules its own task through addDisposable.
            realTimeInfo( data.route_id);
            List<CustomLineDetailsBean.DataBean.PointBean> point = data.point;
            // Converts the one-based station numbers to list indexes, e.g. boarding at station 3
            // highlights row 2.
            mAdapter.setUpStationNo(mUpStationNo - 1);
            mAdapter.setDownStationNo(mDownStationNo - 1);
            mAdapter.setBusStationNo(busStation);
            mAdapter.updateData(mStations);
            //地图
            mMap.clear();
            if (point != null) {
                drawLine(point);
            }
            if (mStations != null) {
                drawStation(mStations);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getLineDetailsFail(String message) {
        dismissProgress();
    }

    @Override
    public void getCustomizeIndexGPSSuccess(String message) {
        try {
            Gson gson = new Gson();
            BusListBean busListBean = gson.fromJson(message, BusListBean.class);
            // Any missing level of the GPS reply, or an empty bus list, returns quietly and leaves
            // the previous bus marker in place.
            if (busListBean == null || busListBean.obj == null ||
                    busListBean.obj.current == null || busListBean.obj.current.reachStationBuses == null
                    || busListBean.obj.current.reachStationBuses.size() == 0)
                return;
            // Removes the old bus marker so only one bus icon is ever shown from these replies.
            if (mCarMarker != null)
                mCarMarker.remove();
            MarkerOptions markerOption = new MarkerOptions();
            // Only the first reported bus is drawn; its coordinates are used as given, whereas
            // station coordinates go through MapUtil.googleConvert.
            BusListBean.Obj.ReachStationBuses data = busListBean.obj.current.reachStationBuses.get(0);
            markerOption.position(new LatLng(data.point.latitude, data.point.longitude));
            markerOption.anchor(0.5f, 0.5f);
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_g_bus));
            mCarMarker = mMap.addMarker(markerOption);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCustomizeIndexGPSFail(String message) {
    }

    private void lineDetails() {
        showProgress();
        mvpPresenter.getLineDetails(ticketInfoId);
    }

    /**
     * 每5秒查询一次车辆实时位置
     */
    private void realTimeInfo(  String routeID) {
        // Scheduled with arguments 0 and 5000 and registered with addDisposable.
        addDisposable(DelayDisposableUtils.runRepeatedTask(0, 5000, new DelayDisposableUtils.DelayDisposableConsumer() {
            @Override
            public void accept(Object aLong) {
                Gson gson = new Gson();
                // City code comes from shared preferences under "CityCode", empty when unset,
                // paired with the routeID captured when polling started.
                String cityCode = SPUtils.getString("CityCode", "");
                QueryBusParam queryBusParam = new QueryBusParam(cityCode, routeID, "", "", true, false);
                String s = gson.toJson(queryBusParam);
                mvpPresenter.getCustomizeIndexGPS(s);
            }
        }));
    }

    /**
     * 画线
     */
    private void drawLine(List<CustomLineDetailsBean.DataBean.PointBean> pointData) {
        PolylineOptions polylineOptions = new PolylineOptions();
        for (int i = 0; i < pointData.size(); i++) {
            //设置线属性
            polylineOptions.width(DisplayUtil.dip2px(context, 5));
            // Route points are used as given, without the googleConvert step applied to stations.
            polylineOptions.add(new LatLng(pointData.get(i).lat, pointData.get(i).lng));
            polylineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.map_line_arrow_b_up));
            mMap.addPolyline(polylineOptions);
        }
    }

    /**
     * 画固定的点
     */
    private void drawStation(List<CustomLineDetailsBean.DataBean.StationsBean> stations) {
        // A fresh bounds builder per draw, so the overview button frames only the current station
        // set.
        mBoundsBuilder = new LatLngBounds.Builder();
        nameMarker.clear();
        // The first and last stations get terminus markers, and middle stations get boarding,
        // alighting or plain waypoint markers; only middle stations and boarding/alighting termini
        // get a separate name label. With one station only the first branch runs.
        for (int i = 0; i < stations.size(); i++) {
            LatLng latLng = MapUtil.googleConvert(this, stations.get(i).latitude, stations.get(i).longitude);
            mBoundsBuilder.include(latLng);
            if(i==0){
                View view;
                //起点站
                if (mUpStationNo == 1) {
                    view = layoutInflater.inflate(R.layout.marker_start_end_station, null);
                    addStationName(stations, i, latLng, getResources().getColor(R.color.my_location));
                }else{
                    view = layoutInflater.inflate(R.layout.custom_line_mark, null);
                    ImageView iv_point = view.findViewById(R.id.iv_point);
                    TextView iv_name = view.findViewById(R.id.tv_station_name);
                    iv_point.setImageResource(R.drawable.icon_map_start);
                    iv_name.setText(stations.get(i).station_id);
                }
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(latLng);
                markerOption.anchor(0.5f, 0.9f);
                markerOption.icon(BitmapDescriptorFactory.fromView(view));
                // The snippet stores the station's list index as text; onMarkerClick parses it
                // back, so markers without a snippet are not treated as stations.
                markerOption.snippet(i + "");
                mMap.addMarker(markerOption);
            }else if(i == stations.size() - 1){
                View view;
                //终点站
                if (mDownStationNo == stations.size()) {
                    view = layoutInflater.inflate(R.layout.marker_start_end_station, null);
                    ImageView iv_icon = view.findViewById(R.id.icon);
                    ImageView iv_point = view.findViewById(R.id.point);
                    iv_icon.setImageResource(R.drawable.icon_get_off1);
                    iv_point.setImageResource(R.drawable.shape_outside_fb5042_6);
                    addStationName(stations, i, latLng, getResources().getColor(R.color.my_red));
                }else{
                    view = layoutInflater.inflate(R.layout.custom_line_mark, null);
                    ImageView iv_point = view.findViewById(R.id.iv_point);
                    TextView iv_name = view.findViewById(R.id.tv_station_name);
                    iv_point.setImageResource(R.drawable.icon_map_end);
                    iv_name.setText(stations.get(i).station_id);
                }
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(latLng);
                markerOption.anchor(0.5f, 0.9f);
                markerOption.icon(BitmapDescriptorFactory.fromView(view));
                markerOption.snippet(i + "");
                mMap.addMarker(markerOption);
            }else{
                if (mUpStationNo - 1 == i) {
                    //上车站
                    View view = layoutInflater.inflate(R.layout.marker_start_end_station, null);
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(latLng);
                    markerOption.anchor(0.5f, 0.9f);
                    markerOption.icon(BitmapDescriptorFactory.fromView(view));
                    markerOption.snippet(i + "");
                    mMap.addMarker(markerOption);
                }else if (mDownStationNo - 1 == i) {
                    //下车站
                    View view = layoutInflater.inflate(R.layout.marker_start_end_station, null);
                    ImageView iv_icon = view.findViewById(R.id.icon);
                    ImageView iv_point = view.findViewById(R.id.point);
                    iv_icon.setImageResource(R.drawable.icon_get_off1);
                    iv_point.setImageResource(R.drawable.shape_outside_fb5042_6);
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(latLng);
                    markerOption.anchor(0.5f, 0.9f);
                    markerOption.icon(BitmapDescriptorFactory.fromView(view));
                    markerOption.snippet(i + "");
                    mMap.addMarker(markerOption);
                }else{
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(latLng);
                    // Plain waypoints use a small centred icon, unlike the pin-style markers
                    // anchored near their bottom at 0.9.
                    markerOption.anchor(0.5f, 0.5f);
                    markerOption.snippet(i + "");
                    markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_pathway_site));
                    mMap.addMarker(markerOption);
                }
                addStationName(stations, i, latLng, getResources().getColor(R.color.tourAroundBlack_3));
            }
        }
        //根据给定的经纬度范围缩放地图 60dp 为经纬度范围矩形边界到地图边界距离
        mMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(mBoundsBuilder.build(), DisplayUtil.dip2px(context, 60), DisplayUtil.dip2px(context, 60), DisplayUtil.dip2px(context, 60), DisplayUtil.dip2px(context, 60)));
    }

    private void addStationName(List<CustomLineDetailsBean.DataBean.StationsBean> stations, int i, LatLng latLng,int color) {
        //文字marker
        View textView = layoutInflater.inflate(R.layout.marker_station_text, null);
        TextView stationName = textView.findViewById(R.id.station_name);
        stationName.setText(stations.get(i).station_id);
        stationName.setTextColor(color);
        MarkerOptions options1 = new MarkerOptions();
        options1.position(latLng);
        // Anchor y of 0 hangs the label below its coordinate, so it does not cover the station
        // marker drawn on the same point.
        options1.anchor(0.5f, 0.0f);
        options1.visible(true);
        options1.icon(BitmapDescriptorFactory.fromView(textView));
        // Label markers have no snippet, so tapping them is consumed without moving the camera.
        Marker nameMarker1 = mMap.addMarker(options1);
        nameMarker.add(nameMarker1);
    }

    /**
     * 画Bus点
     */
    private void drawBus(CustomLineDetailsBean.DataBean.StationsBean stationsBean) {
        LatLng busPoint = MapUtil.googleConvert(this, stationsBean.latitude, stationsBean.longitude);
        MarkerOptions options = new MarkerOptions();
        options.position(busPoint);
        options.anchor(0.5f, 0.5f);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_transit1));
        mMap.addMarker(options);
    }

    @OnClick({R.id.custom_line_details_header, R.id.custom_line_details_overview, R.id.ll_inspect_ticket})
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggles the panel: collapsed animates from mStartHeight to full screen height,
            // expanded animates back.
            case R.id.custom_line_details_header:
                if (!isChecked) {
                    startAnimator(mStartHeight, mScreenHeight);
                } else {
                    startAnimator(mScreenHeight, mStartHeight);
                }
                break;
            case R.id.custom_line_details_overview:
                // mBoundsBuilder is null until drawStation has run, so the overview button does
                // nothing before details arrive.
                if (mBoundsBuilder != null) {
                    mMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(mBoundsBuilder.build(), DisplayUtil.dip2px(context, 60), DisplayUtil.dip2px(context, 60), DisplayUtil.dip2px(context, 60), DisplayUtil.dip2px(context, 60)));
                }
                break;
            case R.id.ll_inspect_ticket:
                Intent intent = new Intent(CustomLineDetailsActivity.this, CheckInOnBusActivity.class);
                // Passes the ticket id the details were loaded with; this branch only fires when
                // setLayout left the panel clickable.
                intent.putExtra("mIsThirtyMinutes",mIsThirtyMinutes);
                intent.putExtra("ticketId", ticketInfoId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                clickMove(position);
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Records where the drag started; RecyclerView may not deliver ACTION_DOWN
                        // here, which the zero check below handles.
                        mDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mMoveY = event.getY();
                        // If no down position was recorded, the first move position is used as the
                        // start so the difference is not measured from zero.
                        if (mDownY == 0) {
                            mDownY = mMoveY;
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // A swipe up of more than 100 px while collapsed expands the panel, but
                        // only once the list cannot scroll further down. For example, down at 800
                        // and last move at 650 gives 150.
                        if ((mDownY - mMoveY) > 100 && !isChecked) {
                            if (!mRecyclerView.canScrollVertically(1)) {
                                startAnimator(mStartHeight, mScreenHeight);
                            }
                        } else if ((mDownY - mMoveY) < -100 && isChecked) {
                            if (!mRecyclerView.canScrollVertically(-1)) {
                                startAnimator(mScreenHeight, mStartHeight);
                            }
                        }
                        break;
                }
                // Returns false so RecyclerView still receives the events and scrolls normally.
                return false;
            }
        });
    }

    /**
     * @param start 刚开始的Y值
     * @param end   终点Y值
     */
    public void startAnimator(int start, int end) {
        // Callers choose start and end from the current isChecked, so the flag is flipped only
        // after the animation starts; the checkbox mirrors the new state.
        AnimatorUtils.BottomAnimator(start, end, mCustomLineDetailsInfo);
        isChecked = !isChecked;
        mCheckBox.setChecked(isChecked);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView has no lifecycle of its own, so resume, pause and destroy are forwarded from the
        // activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy so it is released while the activity is
        // still intact.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Bus and label markers have no snippet; returning true still consumes the tap.
        if (marker.getSnippet() == null) {
            return true;
        }
        // Snippets come from drawStation's index strings, so the value is a valid position in
        // mStations for the current draw.
        int position = Integer.valueOf(marker.getSnippet());
        clickMove(position);
        // Returning true consumes the tap, so AMap's default marker handling does not run after
        // the custom camera move.
        return true;
    }

    /**
     * @param position 选择的position
     */
    private void clickMove(int position) {
        // Refreshes the adapter only when the selection changes; the camera move below happens on
        // every call.
        if (position != upPosition) {
            mAdapter.setSelect(position);
            mAdapter.notifyDataSetChanged();
            upPosition = position;
        }
        LatLng latLng = MapUtil.googleConvert(this, mStations.get(position).latitude, mStations.get(position).longitude);
        CameraPosition cameraPosition = new CameraPosition.Builder().
                target(latLng).zoom(18f).build();
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }
}
