/*
 * Shows a walking route between two points on an AMap map and can hand the trip to an installed
 * map app. initData reads the start point, end point, names and a marker-style code from string
 * Intent extras, then creates the MapView and registers this activity as its load and marker-click
 * listener. Once the map has loaded, onMapLoaded fits the camera to both points, places markers
 * and starts an asynchronous walking-route search. The search callback draws each route step as a
 * dotted polyline and adds a distance label. The navigation button picks an external app based on
 * which of two map packages is installed.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.CommonUtils;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.common.utils.MapCheckPackage;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.common.view.dialog.SelectMapDialog;
import com.landario.zuogongjiao.app.common.view.dialog.UninstallDialog;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own map-loaded and marker-click listener; setUpMap registers both callbacks on mMap.
 */
public class WolkNavigationActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMap.OnMarkerClickListener{

    private MapView mMapView;
    private AMap mMap;

    private double mStartLat;
    private double mStartLng;
    private String mStartName="";

    private double mEndLat;
    private double mEndLng;
    private String mEndName="";

    /**
     * Marker-style code read in initData; onMapLoaded draws the start-icon layout for 0, labelled
     * start/end stations for 1 and the end-icon layout for 2. Any other value draws no endpoint
     * markers, but the route is still requested.
     */
    private int mWolkStatus;

    private LayoutInflater layoutInflater;
    private LinearLayout navigationVoice;
    /**
     * Scratch buffer shared across calls to drawBusWalkLine; it is cleared for every step, so it
     * only ever holds one step's points.
     */
    private List<LatLng> lineWolkLatlngs=new ArrayList<LatLng>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wolk_navigation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // 获取Intent对象
        Intent intent=getIntent();
        // 通过Intent对象获取数据
        mStartLat= CommonUtils.paserDouble(intent.getStringExtra("startLat"));
        mStartLng= CommonUtils.paserDouble(intent.getStringExtra("startLng"));
        mStartName=intent.getStringExtra("startName");

        mEndLat= CommonUtils.paserDouble(intent.getStringExtra("endLat"));
        mEndLng= CommonUtils.paserDouble(intent.getStringExtra("endLng"));
        mEndName=intent.getStringExtra("endName");

        // Each extra arrives as a string and is converted by CommonUtils before use.
        mWolkStatus=CommonUtils.paserInt(intent.getStringExtra("wolkStatus"));

        layoutInflater=LayoutInflater.from(this);

        mMapView = (MapView)findViewById(R.id.map);
        navigationVoice = (LinearLayout) findViewById(R.id.navigation_voice);

        TextView title=(TextView)findViewById(R.id.tv_bus_title);
        title.setText("步行导航");

        // The MapView must receive onCreate with the saved state before getMap is called and
        // before any drawing happens.
        mMapView.onCreate(savedInstanceState);

        mMap = mMapView.getMap();
        // All drawing waits for onMapLoaded, which setUpMap registers, so markers and lines are
        // never added to a map that has not finished loading.
        setUpMap();
    }

    @Override
    protected void initListener() {
        super.initListener();

        /**
         * 启动客户端导航，可启动百度导航或高德导航
         */
        navigationVoice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                /**
                 * 确认安装高德地图导航
                 */
                if (MapCheckPackage.isAvilible(context, "com.autonavi.minimap") && !MapCheckPackage.isAvilible(context, "com.baidu.BaiduMap")) {
                    try {
                        // Passes start and end as slat/slon and dlat/dlon with mode=walking;
                        // setPackage limits the intent to the com.autonavi.minimap app. A failed
                        // launch is caught and only printed.
                        Uri uri = Uri.parse("androidamap://route?sourceApplication=" + "坐公交" + "&slat=" + mStartLat + "&slon=" + mStartLng + "&dlat=" + mEndLat + "" + "&dlon=" + mEndLng + "&dev=0&mode=walking&t=2");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setPackage("com.autonavi.minimap");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                /**
                 * 确认安装百度地图导航
                 */
                else if (!MapCheckPackage.isAvilible(context, "com.autonavi.minimap") && MapCheckPackage.isAvilible(context, "com.baidu.BaiduMap")) {

//          跳转百度客户端
                    try {
                        Intent intent = new Intent();
                        // Origin and destination are each sent as "lat,lng", for example
                        // origin=30.1,120.2, in walking mode; any launch exception is logged.
                        intent.setData(Uri.parse("baidumap://map/direction?region=beijing&origin=" + mStartLat + "," + mStartLng + "&destination=" + mEndLat + "," + mEndLng + "&mode=walking&zoom=17"));
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("intent", e.getMessage());
                    }

                }
                /**
                 * 弹出选择对话框，选择启动高德或者百度导航
                 */

                else if (MapCheckPackage.isAvilible(context, "com.autonavi.minimap") && MapCheckPackage.isAvilible(context, "com.baidu.BaiduMap")) {
                    // In the both-installed case, the dialog receives the four coordinates so it
                    // can build the launch itself.
                    double slat = mStartLat;
                    double slng = mStartLng;
                    double dlat = mEndLat;
                    double dlng = mEndLng;

                    SelectMapDialog dialog = new SelectMapDialog(WolkNavigationActivity.this, R.style.Translucent_NoTitle, slat, slng, dlat, dlng);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog.show();
                }
                /**
                 * 什么都没安装地图， 弹出提示去安装
                 */
                else {

                    // Shown when neither package is found.
                    final UninstallDialog dialog = new UninstallDialog(WolkNavigationActivity.this, R.style.Translucent_NoTitle);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog.show();
                }
            }
        });


    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        mMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        //地图加载完成后回调接口
        mMap.setOnMapLoadedListener(this);
        // 是否显示指南针
        mMap.getUiSettings().setCompassEnabled(true);
        // onMarkerClick returns true, so tapping any marker added here neither moves the camera
        // nor opens the default info window.
        mMap.setOnMarkerClickListener(this);
    }

    /**
     * 对marker标注点点击响应事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;// true 点击marker后地图不会有移动，也不会显示amap自带的infowindow
    }

    @Override
    public void onMapLoaded() {

        // Uses the coordinates parsed in initData; this runs only after setUpMap has registered
        // this listener.
        LatLng mStartLatLng=new LatLng(mStartLat,mStartLng);
        LatLng mEndLatLng=new LatLng(mEndLat,mEndLng);

        //计算两点范围
        LatLngBounds.Builder builder=new LatLngBounds.Builder();
        builder.include(mStartLatLng);
        builder.include(mEndLatLng);

        // Animates to the smallest box holding both points, with three 30dp paddings and one 200dp
        // padding, which leaves extra room on one side of the screen.
        mMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), DisplayUtil.dip2px(UIUtils.getContext(),30), DisplayUtil.dip2px(UIUtils.getContext(),30)
                ,DisplayUtil.dip2px(UIUtils.getContext(),30),DisplayUtil.dip2px(UIUtils.getContext(),200)));
        // The branches differ in which endpoint gets a plain pin icon (drawStartEndPoint) and
        // which gets the labelled station view (drawStation).
        switch (mWolkStatus){
            case 0:
                //从我的位置出发
                drawStartEndPoint(mStartLatLng,true);
                drawStation(mEndLatLng,mEndName);
                break;
            case 1:
                //起终点
                drawStation(mStartLatLng,"<font color='#2ab650'>起：</font>"+mStartName);
                drawStation(mEndLatLng,"<font color='#fb5042'>终：</font>"+mEndName);
                break;
            case 2:
                //目的点步行
                drawStation(mStartLatLng,mStartName);
               drawStartEndPoint(mEndLatLng,false);
                break;
        }
        try {
            // The search runs asynchronously; an AMapException thrown while setting up the query
            // is printed, and the markers already drawn stay on the map.
            requestStartWolk(mStartLat, mStartLng, mEndLat, mEndLng);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a marker icon from an inflated layout, with a fixed station image and an
     * HTML-rendered name, so the font-colour prefixes used in case 1 display in colour.
     */
    private void drawStation(LatLng stationLocation,String stationName) {
        //定义Maker坐标点
        MarkerOptions options=new MarkerOptions();
        options.position(stationLocation);
        // Anchoring at 80 percent of the icon's height places the point on the icon's lower part
        // rather than its bottom edge.
        options.anchor(0.5f,0.8f);
        //添加自定义标注图标
        View view=layoutInflater.inflate(R.layout.wolk_nav_marker_station,null);
        ImageView tv_station= (ImageView) view.findViewById(R.id.marker_station);
        TextView tv_station_name= (TextView) view.findViewById(R.id.marker_station_name);
        tv_station.setImageResource(R.drawable.icon_map_bus_start);
        tv_station_name.setText(Html.fromHtml(stationName));
        options.icon(BitmapDescriptorFactory.fromView(view));
        //在地图上添加marker
        mMap.addMarker(options);
    }

    /**
     * Uses the start drawable when isStart is true and the end drawable otherwise.
     */
    private void drawStartEndPoint(LatLng startPoint,boolean isStart) {
        //定义Maker坐标点
        MarkerOptions options=new MarkerOptions();
        options.position(startPoint);
        // The bottom-centre anchor puts the pin's tip exactly on the coordinate.
        options.anchor(0.5f,1.0f);
        //添加自定义标注图标
        if(isStart){
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_start));
        }else{
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end));
        }
        //在地图上添加marker
        mMap.addMarker(options);
    }

    /**
     * The coordinates are final so the anonymous callback can reuse them to place the distance
     * label.
     */
    private void requestStartWolk(final double startLat, final double startLng, final double endLat, final double endLng) throws AMapException {
        //初始化搜索对象
        RouteSearch routeSearch=new RouteSearch(this);
        //设置搜索回调监听
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errCode) {
                // Nothing is drawn when the result or its path list is null or empty, for example
                // when the search fails.
                if(walkRouteResult!=null&&walkRouteResult.getPaths()!=null){
                    List<WalkPath> list = walkRouteResult.getPaths();

                    if (list != null && list.size() > 0) {
                        float distance = 0;
                        for (int i = 0; i < list.size(); i++) {
                            // Adds up the lengths of all returned paths; two paths of 500 and 600
                            // give 1100.
                            distance += list.get(i).getDistance();
                        }

                        // A zero total draws neither the route lines nor the label.
                        if (distance > 0) {

                            // 距离标注放在起终点连线的中点
                            double lineLat = (startLat + endLat) / 2;
                            // The label sits at the straight-line midpoint, not on the walking
                            // path: start (30.0, 120.0) and end (30.2, 120.4) give (30.1, 120.2).
                            double lineLng = (startLng + endLng) / 2;
                            MarkerOptions options = new MarkerOptions();
                            options.position(new LatLng(lineLat, lineLng));
                            // A left-edge, vertically centred anchor makes the label extend to the
                            // right of the midpoint.
                            options.anchor(0f, 0.5f);
                            //添加自定义标注图标
                            View marker_distance_view = layoutInflater.inflate(R.layout.map_marker_distance, null);
                            TextView tv_distance = (TextView) marker_distance_view.findViewById(R.id.marker_distance_name);
                            // Every path's steps are drawn, so several returned paths would
                            // overlap on the map.
                            for (int i = 0; i < list.size(); i++) {
                                List<WalkStep> walkStepList = list.get(i).getSteps();
                                drawBusWalkLine(walkStepList);
                            }
                            // Adding 0.5 before the int cast rounds to the nearest metre: 123.6
                            // becomes 124, shown as "124米".
                            tv_distance.setText((int) (distance + 0.5f) + "米");
                            options.icon(BitmapDescriptorFactory.fromView(marker_distance_view));
                            mMap.addMarker(options);
                        }
                    }
                }
            }

            // Only walking searches are started here, so the bus, drive and ride callbacks are
            // left empty.
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });
        LatLonPoint mStartLatLonPoint=new LatLonPoint(startLat,startLng);
        LatLonPoint mEndLatLonPoint=new LatLonPoint(endLat,endLng);

        RouteSearch.FromAndTo fromAndTo=new RouteSearch.FromAndTo(mStartLatLonPoint,mEndLatLonPoint);
        // The route plan arrives later in onWalkRouteSearched on the listener set above, not as a
        // return value.
        RouteSearch.WalkRouteQuery walkRouteQuery=new RouteSearch.WalkRouteQuery(fromAndTo,0);
        routeSearch.calculateWalkRouteAsyn(walkRouteQuery);
    }

    /**
     * Each WalkStep becomes its own dotted yellow polyline 3dp wide, so the gaps between steps
     * follow the points each step supplies. A null list draws nothing.
     */
    private void drawBusWalkLine(List<WalkStep> segment) {
        if(segment!=null){
            for (int k = 0; k < segment.size(); k++) {
                // Clearing the buffer here keeps each polyline from also containing the previous
                // step's points.
                lineWolkLatlngs.clear();
                List<LatLonPoint> listPlane = segment.get(k).getPolyline();
                for (int i = 0; i < listPlane.size(); i++) {
                    double walkLat2 = listPlane.get(i).getLatitude();
                    double walkLng2 = listPlane.get(i).getLongitude();
                    LatLng walkLatLng2 = new LatLng(walkLat2, walkLng2);
                    lineWolkLatlngs.add(walkLatLng2);
                }
                try {
                    PolylineOptions options = new PolylineOptions();
                    options.setDottedLine(true);// 设置是否是虚线
                    options.width(DisplayUtil.dip2px(UIUtils.getContext(),3));
                    options.color(Color.parseColor("#fcbc11"));
                    for (int i = 0; i < lineWolkLatlngs.size(); i++) {
                        options.add(lineWolkLatlngs.get(i));
                    }
                    mMap.addPolyline(options);
                }catch (Exception e)
                {
                }
            }
        }
    }

    /**
     * Each lifecycle override calls the base class first and then forwards the same event to the
     * MapView, which needs these calls to manage its own resources and state.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
    @Override
    protected void onresume() {
        super.onresume();
        mMapView.onResume();
    }
    @Override
    protected void onpause() {
        super.onpause();
        mMapView.onPause();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its state in the same bundle that initData later passes back to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }


}
