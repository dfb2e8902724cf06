/*
 * Shows one custom bus trip. It reads the trip number and route id from the intent, asks the
 * presenter for the trip details, and on success fills a header line, the station list and an AMap
 * view with the route polyline, station markers and hidden station-name markers. Row clicks and
 * station-marker clicks both end in clickMove, which relies on the list rows, mStations and
 * nameMarker sharing one index order. A bottom info panel animates between a collapsed height and
 * full screen height, toggled by the header or by a vertical drag on the list, while isChecked
 * records which of the two states it is in.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.landario.zuogongjiao.app.bean.RouteTripsDetailsBean;
import com.landario.zuogongjiao.app.common.adapter.RouteTripsDetailsAdapter;
import com.landario.zuogongjiao.app.common.utils.AnimatorUtils;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.common.utils.HotelListImageSpan;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.MapUtil;
import com.landario.zuogongjiao.app.common.utils.ScreenUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.RouteTripsDetailsActivityContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.landario.zuogongjiao.app.presenter.RouteTripsDetailsPersenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the map's camera and marker listener; both listeners are
 * registered in setUpMap.
 */
public class RouteTripsDetailsActivity extends MvpActivity<RouteTripsDetailsActivityContract.RouteTripsDetailsPersenter>
        implements RouteTripsDetailsActivityContract.RouteTripsDetailsView, AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    /**
     * True while the info panel is at full screen height; only startAnimator flips it, and it is
     * mirrored into mCheckBox.
     */
    private boolean isChecked;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle; //标题
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.custom_line_details_overview)
    ImageView customLineDetailsOverview;
    @BindView(R.id.custom_line_details_check)
    CheckBox mCheckBox;
    @BindView(R.id.start_name)
    TextView startName; //起止文本
    @BindView(R.id.end_name)
    TextView endName;
    @BindView(R.id.is_seat)
    TextView isSeat;  //是否有座位
    @BindView(R.id.custom_line_details_header)
    LinearLayout customLineDetailsHeader;
    @BindView(R.id.custom_line_details_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.custom_line_details_info)
    LinearLayout mCustomLineDetailsInfo;

    private AMap mMap;
    private List<RouteTripsDetailsBean.DataBean.StationsBean> mStations;
    private RouteTripsDetailsAdapter mAdapter;
    /**
     * The two pixel heights the panel animates between; mStartHeight is 183dp converted in
     * initData.
     */
    private int mScreenHeight;
    private int mStartHeight;
    /**
     * Start and latest Y of the current drag on the list; move is the pixel distance a drag must
     * exceed before the panel toggles.
     */
    private float mDownY;
    private float mMoveY;
    private float move = 100;
    /**
     * One hidden text marker per station, added in station order, so index i labels
     * mStations.get(i).
     */
    private ArrayList<Marker> nameMarker = new ArrayList<>();
    /**
     * -1 means no station is selected; the overview button resets it to -1.
     */
    private int upPosition = -1; //上一次点击子项的位置
    private LatLngBounds.Builder mBoundsBuilder; //地图边界

    //取上层页面数据
    private String mTripNo;
    private String mRouteId;
    private String mPrice;
    private String lineName;


    @Override
    public void initData(Bundle savedInstanceState) {
        // The map and list are set up before the request is sent so the success callback finds
        // mMap and mAdapter ready.
        mvpPresenter.attachView(this);
        initMapView();
        initRecycleView();
        tvBusTitle.setText("线路趟次详情");
        mTripNo = getIntent().getStringExtra("tripNo");
        mRouteId = getIntent().getStringExtra("routeId");
        mPrice = getIntent().getStringExtra("price");
        lineName = getIntent().getStringExtra("lineName");
        mScreenHeight = ScreenUtils.getScreenHeight(context);
        mStartHeight = DisplayUtil.dip2px(context, 183);
        mvpPresenter.getRouteTripsDetails(mTripNo, mRouteId);
    }

    private void initRecycleView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new RouteTripsDetailsAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping a row selects that station exactly as tapping its marker does.
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                clickMove(position);
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On release, a drag of more than 100 px decides the panel. Example: down at 500,
                // last move at 350 gives 150 upward, so a collapsed panel expands, but only if the
                // list cannot scroll further down. A drag of more than 100 px downward while
                // expanded collapses it only when the list is already at its top.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownY = event.getY();
                        mMoveY = mDownY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mMoveY = event.getY();
                        // A start of 0 is treated as unset, and the first move position becomes
                        // the start, so the distance counts from there.
                        if (mDownY == 0) mDownY = mMoveY;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if ((mDownY - mMoveY) > move && !isChecked) { //向上
                            if (!mRecyclerView.canScrollVertically(1))
                                startAnimator(mStartHeight, mScreenHeight);
                        } else if ((mDownY - mMoveY) < (-move) && isChecked) { //向下
                            if (!mRecyclerView.canScrollVertically(-1))
                                startAnimator(mScreenHeight, mStartHeight);
                        }
                        break;
                }
                // Returning false leaves the event to the RecyclerView, so normal scrolling still
                // happens alongside this check.
                return false;
            }
        });
    }

    private void initMapView() {
        mMapView = findViewById(R.id.mapview);
        // MapView needs onCreate with the saved state before getMap; the later lifecycle calls are
        // forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        mMapView.onCreate(savedInstanceState);
        mMap = mMapView.getMap();
        setUpMap();
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        mMap.getUiSettings().setZoomControlsEnabled(false); // 不显示缩放按钮
        mMap.getUiSettings().setRotateGesturesEnabled(false); // 不允许旋转手势
        mMap.getUiSettings().setTiltGesturesEnabled(false); // 不允许倾斜手势
        mMap.getUiSettings().setLogoBottomMargin(-500);// 设置amap的logo到屏幕底部的距离这个距离很远
        // These registrations are what route map events to onCameraChangeFinish and onMarkerClick.
        mMap.setOnCameraChangeListener(this);
        mMap.setOnMarkerClickListener(this);
    }


    /**
     * Parses the response with Gson and fills the header, list and map. Any exception inside, such
     * as malformed JSON or an empty station list, shows the toast in the catch block instead.
     */
    @Override
    public void getRouteTripsDetailsSuccse(String json) {
        try {
            LogUtil.e(json);
            RouteTripsDetailsBean bean = new Gson().fromJson(json, RouteTripsDetailsBean.class);
            if (bean.stateCode == 200 && bean != null && bean.data != null) {
                mStations = bean.data.stations;
                //设置头布局
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // The header reads line name, first station, three placeholder characters, last
                // station. Example: a title of length 7 puts the arrow image over characters 7 to
                // 10.
                String title = bean.data.line_name + " " + mStations.get(0).station_id;
                builder.append(title);
                // These three characters are only placeholders; the image span set in
                // insertDrawable draws the arrow over them.
                builder.append("123");
                builder.append(mStations.get(mStations.size() - 1).station_id);
                Drawable startIcon = getResources().getDrawable(R.drawable.icon_arrowhead);
                insertDrawable(this, startName, startIcon, builder, 15, title.length(), title.length() + 3);
                List<RouteTripsDetailsBean.DataBean.PointBean> point = bean.data.point;
                mAdapter.updateData(mStations);
                // Clearing first removes polylines and markers from an earlier response, so only
                // the new overlays remain.
                mMap.clear();
                if (point != null) {
                    drawLine(point);
                }
                if (mStations != null) {
                    drawStation(mStations);
                }
            } else {
                ToastUtils.showShortToast(RouteTripsDetailsActivity.this, bean.message);
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(RouteTripsDetailsActivity.this, "未设置阶梯票价");
            e.printStackTrace();
        }
    }

    /**
     * Sizes the drawable to width dp by 10 dp, attaches it as an image span over
     * [firstLetterPositon, finalLetterPositon), and appends the builder to the TextView, keeping
     * its existing text. It does nothing when the drawable or the builder is null.
     */
    public static void insertDrawable(Context context, TextView textView, Drawable d, SpannableStringBuilder builder, int width,
                                      int firstLetterPositon, int finalLetterPositon) {
        if (d != null && builder != null) {
            d.setBounds(0, 0, DisplayUtil.dip2px(context, width), DisplayUtil.dip2px(context, 10));
            HotelListImageSpan imgSpan = new HotelListImageSpan(d);
            // With INCLUSIVE_EXCLUSIVE, text inserted at the span start joins the span, and text
            // at its end does not.
            builder.setSpan(imgSpan, firstLetterPositon, finalLetterPositon, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.append(builder);
        }
    }

    /**
     * 添加线段
     */
    private void drawLine(List<RouteTripsDetailsBean.DataBean.PointBean> point) {
        PolylineOptions polylineOptions = new PolylineOptions();
        for (int i = 0; i < point.size(); i++) {
            polylineOptions.width(DisplayUtil.dip2px(context, 5));
            // Route points are used as given, while station coordinates go through
            // MapUtil.googleConvert first.
            polylineOptions.add(new LatLng(
                    point.get(i).lat,
                    point.get(i).lng));
            polylineOptions.setCustomTexture(
                    BitmapDescriptorFactory.fromResource(R.drawable.map_line_arrow_b_up));
            mMap.addPolyline(polylineOptions);
        }
    }

    /**
     * 添加站点
     */
    private void drawStation(List<RouteTripsDetailsBean.DataBean.StationsBean> stations) {
        mBoundsBuilder = new LatLngBounds.Builder();
        nameMarker.clear();
        for (int i = 0; i < stations.size(); i++) {
            // The same conversion is repeated in getMarker, so each name marker sits on its
            // station icon.
            LatLng latLng = MapUtil.googleConvert(this, stations.get(i).latitude, stations.get(i).longitude);
            mBoundsBuilder.include(latLng);//存入地图边界
            if (i == 0) { //始发站
                MarkerOptions markerOptions = getMarkerOptions(i, latLng,
                        R.drawable.icon_map_start, R.drawable.shape_outside_2ab650_6);
                mMap.addMarker(markerOptions);
                Marker marker = getMarker(stations.get(i), getResources().getColor(R.color.my_location));
                nameMarker.add(marker);
            } else if (i == stations.size() - 1) { //终点站
                MarkerOptions markerOptions = getMarkerOptions(i, latLng,
                        R.drawable.icon_map_end, R.drawable.shape_outside_fb5042_6);
                mMap.addMarker(markerOptions);
                Marker marker = getMarker(stations.get(i), getResources().getColor(R.color.my_red));
                nameMarker.add(marker);
            } else { //中间站点
                MarkerOptions options = new MarkerOptions();
                options.position(latLng);
                // The index stored as the snippet is what onMarkerClick parses back. Name markers
                // carry no snippet, so clicks on them are ignored there.
                options.snippet("" + i);
                options.anchor(0.5f, 0.5f);
                options.icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_map_pathway_site));
                mMap.addMarker(options);
                Marker marker = getMarker(stations.get(i), getResources().getColor(R.color.tourAroundBlack_3));
                nameMarker.add(marker);
            }
        }
        // Frames every station with 60dp of padding on each side; the overview button repeats this
        // framing.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(mBoundsBuilder.build(),
                DisplayUtil.dip2px(context, 60), DisplayUtil.dip2px(context, 60),
                DisplayUtil.dip2px(context, 60), DisplayUtil.dip2px(context, 60)));
    }

    /**
     * 起止点图标
     */
    private MarkerOptions getMarkerOptions(int i, LatLng latLng, int resRes, int pointRes) {
        // Renders the start or end layout into a bitmap icon; anchor y 0.9 puts a point near the
        // image's bottom on the station coordinate.
        View view = LayoutInflater.from(this).inflate(R.layout.marker_start_end_station, null);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        ImageView point = (ImageView) view.findViewById(R.id.point);
        icon.setImageResource(resRes);
        point.setImageResource(pointRes);
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.snippet("" + i);
        options.anchor(0.5f, 0.9f);
        options.icon(BitmapDescriptorFactory.fromView(view));
        return options;
    }

    /**
     * 站名
     */
    private Marker getMarker(RouteTripsDetailsBean.DataBean.StationsBean stationsBean, int res) {
        // Builds the station-name label; anchor y 0 hangs the text below the coordinate. It is
        // added invisible, and the caller keeps the returned Marker to show it later.
        View view = LayoutInflater.from(this).inflate(R.layout.marker_station_text, null);
        TextView textView = view.findViewById(R.id.station_name);
        textView.setText(stationsBean.station_id);
        textView.setTextColor(res);
        MarkerOptions options = new MarkerOptions();
        options.position(MapUtil.googleConvert(this, stationsBean.latitude, stationsBean.longitude));
        options.anchor(0.5f, 0f);
        options.visible(false);
        options.icon(BitmapDescriptorFactory.fromView(view));
        return mMap.addMarker(options);
    }

    @Override
    public void getRouteTripsDetailsFaild(String json) {
        // Uses the same message as the parse failure in the success callback.
        ToastUtils.showShortToast(this, "未设置阶梯票价");
    }


    /**
     * Back closes the screen and the header toggles the panel according to isChecked. Commit opens
     * LoginActivity when no user id is stored; otherwise it forwards the four intent values to
     * BuyTicketActivity. Overview reframes the map and clears the current selection.
     */
    @OnClick({R.id.back_btn, R.id.custom_line_details_header, R.id.custom_line_details_overview, R.id.custom_tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.custom_line_details_header:
                if (!isChecked) {
                    startAnimator(mStartHeight, mScreenHeight);
                } else {
                    startAnimator(mScreenHeight, mStartHeight);
                }
                break;
            case R.id.custom_tv_commit:
                // isEmpty treats both a null and an empty user id as logged out.
                if (TextUtils.isEmpty(Config.getUserId())){
                startActivity(new Intent(RouteTripsDetailsActivity.this , LoginActivity.class));
            }else {
                Intent intent = new Intent(RouteTripsDetailsActivity.this, BuyTicketActivity.class);
                intent.putExtra("tripNo", mTripNo);
                intent.putExtra("routeId", mRouteId);
                intent.putExtra("price", mPrice);
                intent.putExtra("lineName", lineName);
                startActivity(intent);
                break;
            }
                // not logged in: also reset the map to the overview
            case R.id.custom_line_details_overview:
                // The builder stays null until drawStation has run, so a tap before data arrives
                // skips the camera move.
                if (mBoundsBuilder != null) {
                    mMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(mBoundsBuilder.build(),
                            DisplayUtil.dip2px(context, 60), DisplayUtil.dip2px(context, 60),
                            DisplayUtil.dip2px(context, 60), DisplayUtil.dip2px(context, 60)));
                }
                // Resetting to -1 lets the next tap on the same station select it again in
                // clickMove.
                if (upPosition != -1) {
                    nameMarker.get(upPosition).setVisible(false);
                    upPosition = -1;
                }
                mAdapter.setSelect(-1);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 开始动画
     */
    public void startAnimator(int start, int end) {
        // Callers pass (start, end) chosen from isChecked, so flipping the flag here keeps the
        // flag matched to the panel's target height.
        AnimatorUtils.BottomAnimator(start, end, mCustomLineDetailsInfo);
        isChecked = !isChecked;
        mCheckBox.setChecked(isChecked);
    }

    @Override
    protected RouteTripsDetailsActivityContract.RouteTripsDetailsPersenter createPresenter() {
        return new RouteTripsDetailsPersenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_route_trips_details;
    }

    @Override
    public void setPresenter(RouteTripsDetailsActivityContract.RouteTripsDetailsPersenter presenter) {
        mvpPresenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView does not follow the activity lifecycle by itself, so each callback here is
        // forwarded to it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Above zoom 15 every station label is shown; at 15 or below all labels are hidden, the
        // selected one included. clickMove zooms to 18, so the labels appear once that move
        // finishes.
        if (cameraPosition.zoom > 15) {
            for (Marker marker : nameMarker) {
                marker.setVisible(true);
            }
        } else {
            for (Marker marker : nameMarker) {
                marker.setVisible(false);
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click, so the map's default handling of a tapped marker does
        // not run.
        if (marker.getSnippet() == null) return true;
        int position = Integer.valueOf(marker.getSnippet());
        clickMove(position);
        return true;
    }

    /**
     * Highlights the station at position, shows its label, hides the previous label and remembers
     * the new index; a repeat tap skips that part. The camera always recentres on the station at
     * zoom 18. It needs mStations loaded and position inside its range.
     */
    private void clickMove(int position) {
        if (position != upPosition) {
            mAdapter.setSelect(position);
            mAdapter.notifyDataSetChanged();
            nameMarker.get(position).setVisible(true);
            if (upPosition != -1) nameMarker.get(upPosition).setVisible(false);
            upPosition = position;
        }
        LatLng latLng = MapUtil.googleConvert(this, mStations.get(position).latitude, mStations.get(position).longitude);
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng).zoom(18f)
                .build();
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }
}
