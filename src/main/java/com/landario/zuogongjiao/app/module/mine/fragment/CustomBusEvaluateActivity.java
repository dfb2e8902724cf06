/*
 * Shows the details of a finished custom-bus ride and its rating: the route and stations are drawn
 * on an AMap map with boarding and alighting markers, and the star bar either starts a new rating
 * or shows an existing one. initData reads the ticket id and the evaluation flag from the Intent
 * and asks the presenter for the line details and, for a rated ride, the rating. The presenter
 * answers through getLineDetailsSuccess and getDetailByExpenseHistoryIdSuccess. Line data is kept
 * in mData and the station fields, which the rating listener and the overview button read later. A
 * successful RefreshBean on the EventBus sets isSuccess and reloads the rating.
 */
package com.landario.zuogongjiao.app.module.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.landario.zuogongjiao.app.bean.CustomLineDetailsBean;
import com.landario.zuogongjiao.app.bean.HasEvaluateBean;
import com.landario.zuogongjiao.app.bean.RefreshBean;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.common.utils.MapUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.view.RatingBar;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.CustomBusEvaluateActivityContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.module.mine.activity.NewEvaluateActivity;
import com.landario.zuogongjiao.app.module.mine.activity.NewEvaluateActivity1;
import com.landario.zuogongjiao.app.presenter.CustomBusEvaluatePerstrentImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 *      私人订制 线路详情 页面
 */
public class CustomBusEvaluateActivity extends MvpActivity<CustomBusEvaluateActivityContract.CustomBusEvaluatePerstrent> implements CustomBusEvaluateActivityContract.CustomBusEvaluateView, AMap.OnMapLoadedListener, AMap.OnCameraChangeListener {

    @BindView(R.id.custom_line_details_overview)
    ImageView customLineDetailsOverview;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.item_bus_num)
    TextView itemBusNum;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.star)
    RatingBar star;
    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle;
    @BindView(R.id.tv_whether)
    TextView tvWhether;
    @BindView(R.id.tv_gone)
    TextView tvGone;
    @BindView(R.id.tv_evaluate_detail)
    TextView tvEvaluateDetail;
    @BindView(R.id.ll_evaluate_not)
    LinearLayout llEvaluateNot;
    /**
     * Holds the station-name text markers made by addStationName. drawStation clears it at its
     * start, so it only lists the labels of the latest drawing.
     */
    private ArrayList<Marker> nameMarker;
    private AMap mMap;
    /**
     * Gathers every station coordinate in drawStation. The overview button reuses these bounds to
     * refit the camera.
     */
    private LatLngBounds.Builder mBoundsBuilder;
    private List<CustomLineDetailsBean.DataBean.StationsBean> mStations;
    /**
     * These are 1-based station numbers. drawStation compares them with the 0-based list index:
     * station number 3 matches index 2.
     */
    private int mUpStationNo;
    private int mDownStationNo;
    /**
     * Stays null until the line details arrive. Until then the rating listener stores the value
     * but opens nothing.
     */
    private CustomLineDetailsBean.DataBean mData;
    private float ratingCount;
    /**
     * Becomes true once a RefreshBean reports success. After that, rating changes no longer open
     * the evaluation screen.
     */
    private boolean isSuccess;
    private String mTicketId;
    /**
     * initData treats "0" as not yet rated and "1" as already rated. Any other value matches
     * neither case.
     */
    private String type = "";
    private String ticketNo;

    public CustomBusEvaluateActivity() {
        nameMarker = new ArrayList<>();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This registration is matched by unregister in onDestroy. refresh receives RefreshBean
        // events on the main thread.
        EventBus.getDefault().register(this);
        tvBusTitle.setText("乘车详情");
        mvpPresenter.attachView(this);
        // The MapView lifecycle must be passed on: onCreate here, and onResume, onPause and
        // onDestroy in the overrides below.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        initMapView();
        mBoundsBuilder = new LatLngBounds.Builder();

        mTicketId = getIntent().getStringExtra("ticketId");
        type = getIntent().getStringExtra("isEvaluation");
        ticketNo = getIntent().getStringExtra("ticketNo");
        // "0" shows the prompt, hides the detail link and leaves the stars clickable. "1" keeps
        // the layout as it is until the rating arrives; getDetailByExpenseHistoryIdSuccess then
        // switches it to the read-only layout.
        switch (type) {
            case "0":
                setLayout(0, View.GONE, "您对本次乘车体验满意吗？", "#999999", 15, 15, 30, true);
                break;
            case "1":
                mvpPresenter.getDetailByExpenseHistoryId(Config.getUserId(), SPUtils.getString("CityCode", ""), mTicketId);
                break;
        }

        // Line details are requested in both cases. mData and the map drawing only come from
        // getLineDetailsSuccess.
        mvpPresenter.getLineDetails(mTicketId);

    }

    /**
     * v1 and v2 are visibilities for tvGone and tvEvaluateDetail. whether is a color string for
     * Color.parseColor. top, bottom and whetherBottom are dp values turned into pixels. Example,
     * the unrated call: tvGone is visible, the link is gone, the star gets 15dp top and bottom
     * margins, the prompt gets a 30dp bottom margin, and the stars stay clickable.
     */
    public void setLayout(int v1, int v2, String wheterStr, String whether, int top, int bottom, int whetherBottom, boolean isClickable) {
        // These casts need the star to carry margin layout params and tvWhether to sit in a
        // LinearLayout. Otherwise they throw ClassCastException.
        ViewGroup.MarginLayoutParams starParams = (ViewGroup.MarginLayoutParams) star.getLayoutParams();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvWhether.getLayoutParams();
        tvGone.setVisibility(v1);
        tvEvaluateDetail.setVisibility(v2);
        tvWhether.setText(wheterStr);//您对本次乘车体验满意吗？ \t 综合评分：5分(满意)
        tvWhether.setTextColor(Color.parseColor(whether));
        star.setClickable(isClickable);
        starParams.setMargins(0, DisplayUtil.dip2px(this, top), 0, DisplayUtil.dip2px(this, bottom));
        star.setLayoutParams(starParams);
        layoutParams.bottomMargin = DisplayUtil.dip2px(this, whetherBottom);
        tvWhether.setLayoutParams(layoutParams);
    }
    /**
     *  地图设置，实例化地图页面
     */
    private void initMapView() {
        mMap = mMapView.getMap();
        mapListener();
    }

    /**
     * 添加监听器
     */
    private void mapListener() {
        mMap.getUiSettings().setZoomControlsEnabled(false);// 设置是否显示缩放按钮
        mMap.getUiSettings().setRotateGesturesEnabled(false);// 设置是否可以旋转
        // A negative bottom margin moves the map logo 100 px downward from its default spot.
        mMap.getUiSettings().setLogoBottomMargin(-100);
        mMap.setOnMapLoadedListener(this);// 设置地图加载完成监听器
        mMap.setOnCameraChangeListener(this);// 设置可视区域变化监听器
        // While line data is loaded and no rating has been submitted, each rating change opens
        // NewEvaluateActivity. It passes the line, vehicle, driver and boarding-station data plus
        // the chosen star value.
        star.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCountl) {
                // The value is stored before the early return, so it is kept even when no screen
                // opens.
                ratingCount = ratingCountl;
                if (mData == null || isSuccess) {
                    return;
                }
                Intent intent = new Intent(CustomBusEvaluateActivity.this, NewEvaluateActivity.class);
                intent.putExtra("routeId", mData.route_id);
                intent.putExtra("routeName", mData.line_name);
                intent.putExtra("direction", "0");
                intent.putExtra("busplatenumber", mData.vehicleName);
                intent.putExtra("endStation", mData.end_station);
                intent.putExtra("upStationName", mData.upStationName);
                intent.putExtra("currentStationName", "");
                intent.putExtra("vehicleid", mData.vehicleId);
                intent.putExtra("driverId", mData.driverId);
                intent.putExtra("driverName", mData.driverName);
                // The boarding station number is sent twice, as upStationId and as stationNo.
                intent.putExtra("upStationId", mData.upStationNo);
                intent.putExtra("recordId", mTicketId);
                intent.putExtra("stationNo", mData.upStationNo);
                intent.putExtra("ratingCount", ratingCountl);
                intent.putExtra("busType", "1");
                startActivity(intent);
            }
        });
    }

    /**
     *
     *      获取线路详情数据成功
     */
    @Override
    public void getLineDetailsSuccess(String result) {
        // The response is checked in two stages. stateCode must be 200, then Gson parses the same
        // string into the bean. A non-200 code, a null bean or null data leaves the texts and the
        // map unchanged. Parse errors are caught and printed.
        try {
            JSONObject object = new JSONObject(result);
            int stateCode = object.getInt("stateCode");
            if (stateCode != 200) {
                return;
            }

            CustomLineDetailsBean detailsBean = new Gson().fromJson(result,CustomLineDetailsBean.class);
            if (detailsBean == null) {
                return;
            }
            mData = detailsBean.data;
            if (mData == null) {
                return;
            }
            mUpStationNo = mData.upStationNo;
            mDownStationNo = mData.downStationNo;
            List<CustomLineDetailsBean.DataBean.PointBean> point = mData.point;//画线
            mStations = mData.stations;//画地点的点
            itemBusNum.setText(mData.line_name+"路");//线路名称
            tv_time.setText(mData.checkTime);//乘车时间
            tv_time.setText(mData.checkTime);
            tv_line.setText(mData.driverName + "   " + mData.vehicleName + "  ¥" + mData.price);// 价格
            // Removes the earlier polylines and markers before redrawing, so a repeated response
            // does not stack drawings.
            mMap.clear();
            // Route and stations are drawn separately. The camera only moves inside drawStation,
            // so without stations the view stays where it was.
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshBean refreshBean) {
        // Only successful submissions count. isSuccess is set before the reload so that rating
        // changes made later stop opening the evaluation screen.
        if (refreshBean.isSuccess) {
            try {
                isSuccess = true;
                mvpPresenter.getDetailByExpenseHistoryId(Config.getUserId(), SPUtils.getString("CityCode", ""), mTicketId);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     *          获取评价详情成功/失败
     */
    @Override
    public void getDetailByExpenseHistoryIdSuccess(String result) {
        // If success is false, a toast is shown and nothing changes. Otherwise model.star fills
        // the bar and starContent is shown in orange. The stars become unclickable and the detail
        // link appears. A missing model throws and is caught below.
        try {
            //{"success":true,"message":"返回成功","model":{"starContent":"综合评分：5分(满意)","starType":"1","cleanness":"10","driver":"10","aired":"10","secure":"10","safe":"10","star":"5"}}
            JSONObject object = new JSONObject(result);
            boolean success = object.getBoolean("success");
            if (!success) {
                ToastUtils.showShortToast(this, "网络请求失败");
                return;
            }
            HasEvaluateBean evaluateBean = new Gson().fromJson(result, HasEvaluateBean.class);
            star.setStar(evaluateBean.model.star);
            setLayout(View.GONE, View.VISIBLE, evaluateBean.model.starContent, "#FAAF19", 30, 15, 25, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Failures only end up here. The screen keeps whatever it shows.
     */
    @Override
    public void getDetailByExpenseHistoryIdFail(String error) {

    }
    @Override
    public void getLineDetailsFail(String error) {

    }

    /**
     *      地图画线
     */
    private void drawLine(List<CustomLineDetailsBean.DataBean.PointBean> point) {
        // Each loop pass appends the next point and adds the polyline built so far, 5dp wide with
        // the arrow texture. After n points the map holds n polylines, and the last one covers the
        // whole route.
        PolylineOptions mOptions = new PolylineOptions();//地图折线添加
        for (int i = 0; i < point.size(); i++) {
            // 绘制线段
            mOptions.width(DisplayUtil.dip2px(context, 5));
            mOptions.add(new LatLng(point.get(i).lat, point.get(i).lng));
            mOptions.setCustomTexture(BitmapDescriptorFactory//空心线颜色
                    .fromResource(R.drawable.map_line_arrow_b_up));
            mMap.addPolyline(mOptions);
        }
    }

    /**
     *      在地图中标记站点位置（添加麦克点）
     */
    private void drawStation(List<CustomLineDetailsBean.DataBean.StationsBean> stations) {
        // A fresh builder means the bounds cover only the stations of this call.
        mBoundsBuilder = new LatLngBounds.Builder();
        nameMarker.clear();
        // Example with 6 stations, boarding number 3 and alighting number 5. Index 0 gets the
        // plain start icon, because boarding is not at number 1. Index 2 gets the boarding marker,
        // index 4 the alighting marker, and index 5 the plain end icon, since 5 is not 6. Indices
        // 1 and 3 get pathway dots. Each middle station gets a name label.
        for (int i = 0; i < stations.size(); i++) {
            LatLng latLng = MapUtil.googleConvert(this, stations.get(i).latitude, stations.get(i).longitude);
            mBoundsBuilder.include(latLng);
            //起点
            if (i == 0) {
                View viewS = null;
                // Boarding at the first station uses the two-image marker plus a separate colored
                // name label. Otherwise the name is drawn inside the start icon.
                if (mUpStationNo == 1) {
                    viewS = LayoutInflater.from(this).inflate(R.layout.marker_start_end_station, null);//此布局是两张图
                    addStationName(stations, i, latLng, getResources().getColor(R.color.my_location));
                    //添加站点文字
                } else {
                    viewS = LayoutInflater.from(this).inflate(R.layout.custom_line_mark, null);
                    ImageView iv_point = viewS.findViewById(R.id.iv_point);
                    TextView tv_station_name = viewS.findViewById(R.id.tv_station_name);
                    iv_point.setImageResource(R.drawable.icon_map_start);
                    tv_station_name.setText(stations.get(i).station_id);
                }

                //放置站点图标，同时写上站点名名称
                MarkerOptions start = new MarkerOptions();
                start.position(latLng);
                start.anchor(0.5f, 0.9f);
                start.icon(BitmapDescriptorFactory.fromView(viewS));
                // The snippet stores the list index as a string.
                start.snippet("" + i);
                mMap.addMarker(start);
            } else if (i == stations.size() - 1) {//终点

                View viewE = null;

                //放置站点图标，同时写上站点名名称
                if (mDownStationNo == stations.size()) {
                    viewE = LayoutInflater.from(this).inflate(R.layout.marker_start_end_station, null);
                    ImageView icon = viewE.findViewById(R.id.icon);
                    ImageView point = viewE.findViewById(R.id.point);
                    icon.setImageResource(R.drawable.icon_get_off1);
                    point.setImageResource(R.drawable.shape_outside_fb5042_6);
                    addStationName(stations, i, latLng, getResources().getColor(R.color.my_red));
                    //添加站点文字
                } else {
                    viewE = LayoutInflater.from(this).inflate(R.layout.custom_line_mark, null);
                    ImageView iv_point = viewE.findViewById(R.id.iv_point);
                    TextView tv_station_name = viewE.findViewById(R.id.tv_station_name);
                    iv_point.setImageResource(R.drawable.icon_map_end);
                    tv_station_name.setText(stations.get(i).station_id);
                }

                MarkerOptions end = new MarkerOptions();
                end.position(latLng);
                end.anchor(0.5f, 0.9f);
                end.icon(BitmapDescriptorFactory.fromView(viewE));
                end.snippet("" + i);
                mMap.addMarker(end);
            } else {

                // The boarding test comes before the alighting test, so if both numbers point at
                // the same index, the boarding marker wins.
                if (mUpStationNo - 1 == i) {
                    View viewS = LayoutInflater.from(this).inflate(R.layout.marker_start_end_station, null);
                    MarkerOptions start = new MarkerOptions();
                    start.position(latLng);
                    start.anchor(0.5f, 0.9f);
                    start.icon(BitmapDescriptorFactory.fromView(viewS));
                    start.snippet("" + i);
                    mMap.addMarker(start);
                } else if (mDownStationNo - 1 == i) {
                    View viewE = LayoutInflater.from(this).inflate(R.layout.marker_start_end_station, null);
                    ImageView icon = viewE.findViewById(R.id.icon);
                    ImageView point = viewE.findViewById(R.id.point);
                    icon.setImageResource(R.drawable.icon_get_off1);
                    point.setImageResource(R.drawable.shape_outside_fb5042_6);

                    MarkerOptions end = new MarkerOptions();
                    end.position(latLng);
                    end.anchor(0.5f, 0.9f);
                    end.icon(BitmapDescriptorFactory.fromView(viewE));
                    end.snippet("" + i);
                    mMap.addMarker(end);
                } else {
                    // Anchor 0.5, 0.5 centers the dot on the station. The other markers use 0.9,
                    // so their lower edge sits on the coordinate.
                    MarkerOptions point = new MarkerOptions();
                    point.position(latLng);
                    point.anchor(0.5f, 0.5f);
                    point.snippet("" + i);
                    point.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_pathway_site));
                    mMap.addMarker(point);
                }
                addStationName(stations, i, latLng, getResources().getColor(R.color.tourAroundBlack_3));
            }
        }
        // Fits all stations with 100dp padding on the left, right and top. The bottom gets 288dp
        // (258 + 30), so the stations sit higher on screen.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(mBoundsBuilder.build(), DisplayUtil.dip2px(context, 100), DisplayUtil.dip2px(context, 100), DisplayUtil.dip2px(context, 100), DisplayUtil.dip2px(context, 258) + DisplayUtil.dip2px(context, 30)));
    }

    /**
     * The label is anchored at its top center (0.5, 0), so the text hangs just below the station
     * point. It is kept in nameMarker.
     */
    private void addStationName(List<CustomLineDetailsBean.DataBean.StationsBean> stations, int i, LatLng latLng, int color) {
        View viewSText = LayoutInflater.from(this).inflate(R.layout.marker_station_text, null);
        TextView station_name1 = viewSText.findViewById(R.id.station_name);
        station_name1.setText(stations.get(i).station_id);
        station_name1.setTextColor(color);
        MarkerOptions txt = new MarkerOptions();
        txt.position(latLng);
        txt.anchor(0.5f, 0f);
        txt.visible(true);
        txt.icon(BitmapDescriptorFactory.fromView(viewSText));
        Marker marker = mMap.addMarker(txt);
        nameMarker.add(marker);

    }


    /**
     * Back closes the screen. The overview button refits the camera with the same padding as
     * drawStation. The detail link opens NewEvaluateActivity1 with the ticket id as recordId.
     */
    @OnClick({R.id.back_btn, R.id.custom_line_details_overview, R.id.tv_evaluate_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.custom_line_details_overview:
                // The station check ensures the builder has been filled by drawStation before
                // build is called.
                if (mBoundsBuilder != null && mStations != null && !mStations.isEmpty()) {
                    mMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(mBoundsBuilder.build(), DisplayUtil.dip2px(context, 100), DisplayUtil.dip2px(context, 100), DisplayUtil.dip2px(context, 100), DisplayUtil.dip2px(context, 258) + DisplayUtil.dip2px(context, 30)));
                }

                break;
            case R.id.tv_evaluate_detail:
                //评价详情
                Intent intent = new Intent(CustomBusEvaluateActivity.this, NewEvaluateActivity1.class);
                intent.putExtra("recordId", mTicketId);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();// 此方法必须重写
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();// 此方法必须重写
        }
    }


    /**
     * These methods are required by the map listener interfaces and take no action.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_bus_evaluate;
    }
    @Override
    protected CustomBusEvaluateActivityContract.CustomBusEvaluatePerstrent createPresenter() {
        return new CustomBusEvaluatePerstrentImpl();
    }
    /**
     * Replaces the presenter that was created in createPresenter.
     */
    @Override
    public void setPresenter(CustomBusEvaluateActivityContract.CustomBusEvaluatePerstrent presenter) {
        mvpPresenter = presenter;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Matches the register call in initData, so this screen gets no events after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this runs after super.onCreate.
        ButterKnife.bind(this);
    }
}
