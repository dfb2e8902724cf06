/*
 * Shows one ride on a map screen. The trip's start, end, distance and duration come from intent
 * extras. A pager below the map holds four evaluation fragments, switched either by a radio group
 * or by swiping. A sliding indicator under the radio group is animated from the last tab to the
 * chosen one; mIndicatorPosition is shared by the radio listener and the page listener, so each
 * animation starts where the previous one stopped. Helper methods turn a station list into start,
 * end and numbered markers (with the numbers painted onto a bitmap) and a path list into a blue
 * polyline. The MapView receives the activity's create, resume, pause and destroy calls so the map
 * follows the screen's lifecycle.
 */
package com.landario.zuogongjiao.app.module.customerservice.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.MineTripBean;
import com.landario.zuogongjiao.app.bean.OrderBean;
import com.landario.zuogongjiao.app.bean.TripTrajectoryBean;
import com.landario.zuogongjiao.app.common.adapter.MFragmentPagerAdapter;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.customerservice.fragment.ComprehensivewEvaluateFragment;
import com.landario.zuogongjiao.app.module.customerservice.fragment.DirverEvaluateFragment;
import com.landario.zuogongjiao.app.module.customerservice.fragment.SiteEvaluateFragment;
import com.landario.zuogongjiao.app.module.customerservice.fragment.VehicleEvaluateFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 乘车轨迹
 */

public class TripTrajectoryActivity extends BaseActivity implements AMap.OnMapLoadedListener,
        AMap.OnMarkerClickListener {
    @BindView(R.id.tv_bus_title)
    TextView mTitle;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.indicatorView)
    View mIndicatorView;
    @BindView(R.id.trajectory_tv_start)
    TextView mTrajectoryTvStart;
    @BindView(R.id.trajectory_tv_end)
    TextView mTrajectoryTvEnd;
    @BindView(R.id.trajectory_tv_distance)
    TextView mTrajectoryTvDistance;
    @BindView(R.id.trajectory_tv_time)
    TextView mTrajectoryTvTime;
    @BindView(R.id.trajectory_tv_station_num)
    TextView mTrajectoryTvStationNum;
    @BindView(R.id.trajectory_radio_group)
    RadioGroup mTrajectoryRadioGroup;
    @BindView(R.id.trajectory_viewpager)
    ViewPager mTrajectoryViewpager;
    @BindView(R.id.trajectory_iv_arrow)
    ImageView mTrajectoryIvArrow;
    @BindView(R.id.trajectory_ll_info)
    LinearLayout mTrajectoryLlInfo;
    @BindView(R.id.trajectory_ll_evaluate)
    LinearLayout mTrajectoryLlEvaluate;
    private AMap mMap;
    /**
     * Index, 0 to 3, of the tab the indicator currently sits on. The next animation starts at this
     * index times the step, so the value must be updated on every tab change.
     */
    private int mIndicatorPosition = 0;
    /**
     * Width in pixels of one tab slot, set in initView. It stays 0 until then, so an indicator
     * animation started earlier would not move.
     */
    private int mIndicatorStepDistance;
    private LayoutInflater layoutInflater;
    /**
     * True while onClick has the info panel shown. It starts false, so the first tap on the header
     * opens the panel.
     */
    private boolean arrowFalg = false;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_trip_trajectory);
        ButterKnife.bind(this);
        // The MapView must receive onCreate with the saved state before getMap is called and
        // before setUpMap uses the map.
        mMapView.onCreate(savedInstanceState);
        mMap = mMapView.getMap();
        layoutInflater = LayoutInflater.from(context);
        setUpMap();

        mTitle.setText("乘车轨迹");

        //设置滑动条样式和viewpager尺寸
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // indicator每次滑动的距离
        mIndicatorStepDistance = (outMetrics.widthPixels - DisplayUtil.dip2px(context, 30)) / 4;

        int height = outMetrics.heightPixels;
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mTrajectoryViewpager.getLayoutParams();
        // height / 3 * 2 is computed in integer arithmetic before 0.5f is added. A 2000px-tall
        // screen gives 666 * 2 = 1332, and the cast back to int leaves 1332, so the pager takes
        // about two thirds of the screen height.
        param.height = (int) (height / 3 * 2 + 0.5f);
        mTrajectoryViewpager.setLayoutParams(param);

        initViewPager();
    }

    private void initViewPager() {
        // With four pages, a limit of 4 keeps all of them alive while swiping, so no fragment is
        // rebuilt when its tab is revisited.
        mTrajectoryViewpager.setOffscreenPageLimit(4);
        mTrajectoryViewpager.setCurrentItem(0);
        // The order in which fragments are added here is the page index. It must match the
        // indicator positions 0 to 3 and the radio ids used in initListener and
        // MyOnPageChangeListener.
        final ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
        //综合评价
        Fragment comprehensivewEvaluateFragment = new ComprehensivewEvaluateFragment();
        mFragments.add(comprehensivewEvaluateFragment);
        //司机评价
        Fragment dirverEvaluateFragment = new DirverEvaluateFragment();
        mFragments.add(dirverEvaluateFragment);
        //车辆评价
        Fragment vehicleEvaluateFragment = new VehicleEvaluateFragment();
        mFragments.add(vehicleEvaluateFragment);
        //站点评价
        Fragment siteEvaluateFragment = new SiteEvaluateFragment();
        mFragments.add(siteEvaluateFragment);
        FragmentManager fm = getSupportFragmentManager();
        MFragmentPagerAdapter mFragmentPagerAdapter = new MFragmentPagerAdapter(fm, mFragments);
        mTrajectoryViewpager.setAdapter(mFragmentPagerAdapter);
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        mMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);// 设置定位蓝点的Style
        mMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
        mMap.getUiSettings().setCompassEnabled(true);// 设置指南针
        mMap.setOnMarkerClickListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Both listeners are registered so that either input drives the other: swiping checks a
        // radio button, and checking a radio button sets the pager page.
        mTrajectoryViewpager.addOnPageChangeListener(new MyOnPageChangeListener());
        mTrajectoryRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each case animates from the old slot's offset to the new slot's offset, both
                // measured from the indicator's laid-out position. Moving from tab 1 to tab 3 with
                // a 247px step runs from 247 to 741px. A checked id outside the four cases leaves
                // anim null and the position unchanged.
                TranslateAnimation anim = null;
                switch (checkedId) {
                    case R.id.customer_rb_order:
                        anim = new TranslateAnimation(mIndicatorStepDistance
                                * mIndicatorPosition, 0, 0, 0);
                        // 记录当前 下标的距最左侧的 距离
                        mIndicatorPosition = 0;
                        break;
                    case R.id.customer_rb_evaluate:
                        anim = new TranslateAnimation(mIndicatorStepDistance
                                * mIndicatorPosition, mIndicatorStepDistance, 0, 0);
                        mIndicatorPosition = 1;
                        break;
                    case R.id.customer_rb_help:
                        anim = new TranslateAnimation(mIndicatorStepDistance
                                * mIndicatorPosition, mIndicatorStepDistance * 2, 0, 0);
                        mIndicatorPosition = 2;
                        break;
                    case R.id.customer_rb_survey:
                        anim = new TranslateAnimation(mIndicatorStepDistance
                                * mIndicatorPosition, mIndicatorStepDistance * 3, 0, 0);
                        mIndicatorPosition = 3;
                        break;
                }

                // This runs after the position update. When the change came from a swipe, the
                // pager is already on this page.
                mTrajectoryViewpager.setCurrentItem(mIndicatorPosition);
                if (anim != null) {
                    // 动画时间
                    anim.setDuration(300);
                    // 动画终止时停留在最后一帧～不然会回到没有执行位移的状态
                    anim.setFillAfter(true);
                    mIndicatorView.startAnimation(anim);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Either extra may be absent, and a missing extra leaves the layout's text in place. When
        // both are present, the order fields are written second and replace the schedule fields.
        OrderBean.Obj data = (OrderBean.Obj) intent.getSerializableExtra("data");
        MineTripBean.DataBean.Schedule schedule1 = (MineTripBean.DataBean.Schedule) intent.getSerializableExtra("schedule");
        if (schedule1 != null) {
            mTrajectoryTvStart.setText(schedule1.startStationName);
            mTrajectoryTvEnd.setText(schedule1.endStationName);
            mTrajectoryTvDistance.setText(schedule1.trailDistance);
            mTrajectoryTvTime.setText(schedule1.timeUnit);
        }
        if (data != null) {
            mTrajectoryTvStart.setText(data.sourceLocation);
            mTrajectoryTvEnd.setText(data.targetLocation);
            mTrajectoryTvDistance.setText(data.distance);
            mTrajectoryTvTime.setText(data.spendTime);
        }


    }


    /**
     * Expects the stations in route order. Index 0 gets the start icon, the last index gets the
     * end icon, and every stop in between gets a red number drawn from its stationNo. A single
     * station is drawn only as a start. Coordinates are parsed with Double.parseDouble and
     * stationNo with Integer.valueOf, so a non-numeric value throws and stops the remaining
     * markers.
     */
    private void drawStation(List<TripTrajectoryBean.ObjBean.Stations> stations) {
        for (int i = 0; i < stations.size(); i++) {
            TripTrajectoryBean.ObjBean.Stations station = stations.get(i);
            if (i == 0) {
                double mLat = Double.parseDouble(station.latitude);
                double mLng = Double.parseDouble(station.longitude);
                // With anchor (0.5, 0.8), the point that is horizontally centered and 80% of the
                // way down the rendered view sits on the station's coordinate.
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(mLat, mLng));
                // 设置锚点
                markerOptions.anchor(0.5f, 0.8f);
                // 创建自己的marker
                View view = layoutInflater.inflate(R.layout.map_marker_station_title, null);
                // The marker layout is inflated without a parent and rendered to a bitmap by
                // fromView, so every station builds its own separate view.
                ImageView markerStation = (ImageView) (view.findViewById(R.id.marker_station));
                TextView markerStationName = (TextView) view.findViewById(R.id.marker_station_name);
                markerStation.setImageResource(R.drawable.icon_bus_star);
                markerStationName.setText(station.name);
                // 转换为图片
                final BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                // 设置图片
                markerOptions.icon(bitmapDescriptor);
                mMap.addMarker(markerOptions);

            } else if (i == stations.size() - 1) {
                double mLat = Double.parseDouble(station.latitude);
                double mLng = Double.parseDouble(station.longitude);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(mLat, mLng));
                // 设置锚点
                markerOptions.anchor(0.5f, 0.8f);
                // 创建自己的marker
                View view = layoutInflater.inflate(R.layout.map_marker_station_title, null);
                ImageView markerStation = (ImageView) (view.findViewById(R.id.marker_station));
                TextView markerStationName = (TextView) view.findViewById(R.id.marker_station_name);
                markerStation.setImageResource(R.drawable.icon_bus_end);
                markerStationName.setText(station.name);
                // 转换为图片
                final BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                // 设置图片
                markerOptions.icon(bitmapDescriptor);
                mMap.addMarker(markerOptions);
            } else {
                double mLat = Double.parseDouble(station.latitude);
                double mLng = Double.parseDouble(station.longitude);
                // The painted number comes from stationNo, not from the list index.
                Drawable mdrawable = initCounterResources(Integer.valueOf(station.stationNo));
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(mLat, mLng));
                // 设置锚点
                markerOptions.anchor(0.5f, 0.8f);
                // 创建自己的marker
                View view = layoutInflater.inflate(R.layout.map_marker_station_title, null);
                ImageView markerStation = (ImageView) (view.findViewById(R.id.marker_station));
                TextView markerStationName = (TextView) view.findViewById(R.id.marker_station_name);
                markerStation.setImageDrawable(mdrawable);
                markerStationName.setText(station.name);
                // 转换为图片
                final BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                // 设置图片
                markerOptions.icon(bitmapDescriptor);
                mMap.addMarker(markerOptions);
            }

        }
    }

    /**
     * A null list produces an empty polyline rather than an error. A point that fails to parse,
     * however, throws here, because this loop is outside drawRoute's try.
     */
    private void drawLine(List<TripTrajectoryBean.ObjBean.LinePath> linePath) {
        List<LatLng> lineLatlngs = new ArrayList<LatLng>();
        if (linePath != null) {
            for (int i = 0; i < linePath.size(); i++) {
                double mLat = Double.parseDouble(linePath.get(i).latitude);
                double mLng = Double.parseDouble(linePath.get(i).longitude);
                LatLng latLng = new LatLng(mLat, mLng);
                lineLatlngs.add(latLng);
            }
        }
        drawRoute(lineLatlngs);
    }

    private void drawRoute(List<LatLng> lineLatlngs) {
        try {
            PolylineOptions lineOptions = new PolylineOptions();
            // The width is 3dp converted to pixels. Any exception while building or adding the
            // line is caught, and nothing is drawn.
            lineOptions.width(DisplayUtil.dip2px(context, 3));
            lineOptions.color(Color.parseColor("#5298ff"));
            for (int i = 0; i < lineLatlngs.size(); i++) {
                lineOptions.add(lineLatlngs.get(i));
            }
            mMap.addPolyline(lineOptions);
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.trajectory_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.trajectory_ll:
                // arrowFalg records the panel's state. True means the panel is shown, so this tap
                // hides it and sets the open arrow; otherwise the tap shows the panel and sets the
                // close arrow.
                if (arrowFalg) {
                    mTrajectoryIvArrow.setImageResource(R.drawable.trajectory_open);
                    mTrajectoryLlInfo.setVisibility(View.GONE);
                    arrowFalg = false;
                } else {
                    mTrajectoryIvArrow.setImageResource(R.drawable.trajectory_close);
                    mTrajectoryLlInfo.setVisibility(View.VISIBLE);
                    arrowFalg = true;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs the host's resume and pause calls forwarded to it so it can start and
        // stop rendering along with the screen.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, so its resources are released while the
        // activity is still alive.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onMapLoaded() {

    }


    /**
     * 对marker标注点点击响应事件
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Returning false leaves the tap unconsumed, so the map still applies its default
        // marker-click behavior.
        return false;
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {

            switch (position) {
                case 0:
                    mTrajectoryRadioGroup.check(R.id.customer_rb_order);
                    break;
                case 1:
                    mTrajectoryRadioGroup.check(R.id.customer_rb_evaluate);
                    break;
                case 2:
                    mTrajectoryRadioGroup.check(R.id.customer_rb_help);
                    break;
                case 3:
                    mTrajectoryRadioGroup.check(R.id.customer_rb_survey);
                    break;
            }
            mIndicatorPosition = position;
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }
    }

    /**
     * 画marker
     */
    private Drawable initCounterResources(int mCount) {
        // Builds a station icon with mCount painted on it. It copies the site icon into a fresh
        // ARGB_8888 bitmap of the same size, draws the number centered on top, and wraps the
        // result as a drawable. On any exception, including a failed decode, it prints the stack
        // trace and returns null, which leaves the marker image empty.
        Drawable drawable = null;
        int mFontSize = 30;
        try {
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_bus_site);
            int bmWidth = bm.getWidth();
            int bmHeight = bm.getHeight();

            Bitmap mbitmap = Bitmap.createBitmap(bmWidth, bmHeight,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mbitmap);

            // draw background
            Paint mbmPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mbmPaint.setDither(true);
            mbmPaint.setFilterBitmap(true);
            // Both rects are width-by-width squares. For an icon 40 wide and 50 tall, only the top
            // 40 rows are copied and the rest of the new bitmap stays transparent.
            Rect src = new Rect(0, 0, bmWidth, bmWidth);
            Rect dst = new Rect(0, 0, bmWidth, bmWidth);

            canvas.drawBitmap(bm, src, dst, mbmPaint);

            // draw number
            mbmPaint.setTextAlign(Paint.Align.CENTER);
            mbmPaint.setTypeface(Typeface.DEFAULT_BOLD);
            mbmPaint.setColor(Color.RED);
            // The text size is in pixels, so it is 30 at every density.
            mbmPaint.setTextSize(mFontSize);
            Paint.FontMetrics fontMetrics = mbmPaint.getFontMetrics();
            int PicwWidth = canvas.getWidth();
            int PicHeight = canvas.getHeight();
            int Picx = PicwWidth / 2;
            // The baseline is lowered below the middle by a quarter of the line height so the
            // digits sit near the vertical center. For a 60px-tall icon and a 35px line height, y
            // = 30 + 8.75 = 38.75. For an odd height, the integer halving truncates, so 61 also
            // gives 30 before the offset.
            double Picy = PicHeight / 2 + (fontMetrics.bottom - fontMetrics.top) / 4;
            canvas.drawText(String.valueOf(mCount), Picx, (float) Picy, mbmPaint);

            canvas.save();

            drawable = new BitmapDrawable(getResources(), mbitmap);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return drawable;
    }

}
