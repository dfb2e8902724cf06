/*
 * Draws a walking route on an AMap map from the WalkStep list passed as the "walksteps" extra, and
 * hands the route's end point to an external navigation app on request. Once the map reports
 * loaded, getDirection gathers every step's points into lineLatlngs, adds the markers, records the
 * end point and calls drawRoute, and the camera then centres on the first point. The voice button
 * chooses among the AMap app, the Baidu Maps app, a selection activity or an install prompt,
 * depending on which of the two is installed. The activity forwards its lifecycle calls to the
 * MapView.
 */
package com.landario.zuogongjiao.app.activity.travel.transfer;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkStep;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.base.BaseActivity;
import com.landario.zuogongjiao.app.common.utils.MapCheckPackage;
import com.landario.zuogongjiao.app.common.view.dialog.UninstallDialog;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class WolkNavigationActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMap.OnMarkerClickListener {
    private List<WalkStep> mWalksteps;
    private MapView mMapView;
    private AMap mMap;
    private LinearLayout navigationVoice;

    private int key = 0;
    //初始化最新点的经纬度
    double latitude = 0.0;
    double longitude = 0.0;

    /**
     * Every polyline point of every step in order, with the final point added twice; for two steps
     * of 3 and 2 points it holds 6 entries.
     */
    private List<LatLng> lineLatlngs = new ArrayList<LatLng>();
    /**
     * Set only when getDirection reaches the last point of the last step, so it stays null when no
     * steps were passed.
     */
    private LatLng mLatLngEnd;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_wolk_navigation);
        // Unchecked cast of the serialized extra; it is null when the extra is absent, which
        // onMapLoaded and getDirection check.
        mWalksteps = (List<WalkStep>) getIntent().getSerializableExtra("walksteps");

        mMapView = (MapView) findViewById(R.id.map);
        navigationVoice = (LinearLayout) findViewById(R.id.navigation_voice);

        TextView mTvBusTitle = (TextView) findViewById(R.id.tv_bus_title);
        mTvBusTitle.setText("步行导航");

        //必须要写
        mMapView.onCreate(savedInstanceState);
        mMap = mMapView.getMap();
        setUpMap();
    }

    @Override
    protected void initListener() {
        super.initListener();
        navigationVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches in order: only AMap installed, only Baidu Maps, both, neither.
                if (MapCheckPackage.isAvilible(context, "com.autonavi.minimap") && !MapCheckPackage.isAvilible(context, "com.baidu.BaiduMap")) {
                    try {
                        // Starts the AMap app directly with the end coordinates in an androidamap
                        // navi URI; a failure to launch is only printed.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=坐公交&lat=" + mLatLngEnd.latitude + "&lon=" + mLatLngEnd.longitude + "&dev=0&style=2"));
                        intent.setPackage("com.autonavi.minimap");//这个packagename唯一的标识一个app
                        startActivity(intent);//这个intent就是action为ACTION_VIEW，data为高德地图URI的
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (!MapCheckPackage.isAvilible(context, "com.autonavi.minimap") && MapCheckPackage.isAvilible(context, "com.baidu.BaiduMap")) {
                    // Without an end point there is nothing to send, so the tap does nothing.
                    if (mLatLngEnd == null) {
                        return;
                    }
                    try {
                        // Intent.getIntent parses this intent: URI, whose package part targets the
                        // Baidu Maps app with walking mode and gcj02 coordinates; a malformed URI
                        // is only logged.
                        Intent intent = Intent.getIntent("intent://map/direction?destination=latlng:" + mLatLngEnd.latitude + "," + mLatLngEnd.longitude + "|name:终点&mode=walking&coord_type=gcj02&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        startActivity(intent); //启动调用
                    } catch (URISyntaxException e) {
                        Log.e("intent", e.getMessage());
                    }
                } else if (MapCheckPackage.isAvilible(context, "com.autonavi.minimap") && MapCheckPackage.isAvilible(context, "com.baidu.BaiduMap")) {
                    if (mLatLngEnd == null) {
                        return;
                    }
                    // With both apps installed, the end point goes to DialogSelectMapActivity as
                    // doubles under "endlat" and "endlng".
                    Intent intent = new Intent(WolkNavigationActivity.this, DialogSelectMapActivity.class);
                    intent.putExtra("endlat", mLatLngEnd.latitude);
                    intent.putExtra("endlng", mLatLngEnd.longitude);
                    startActivity(intent);
                } else {
                    UninstallDialog dialog = new UninstallDialog(WolkNavigationActivity.this, R.style.Translucent_NoTitle);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                }
            }
        });
    }

    private void setUpMap() {
        mMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        mMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器

        UiSettings uiSettings = mMap.getUiSettings();//初始化UiSettings对象
        uiSettings.setCompassEnabled(true);// 设置指南针

        mMap.setOnMarkerClickListener(this);
    }

    /**
     * Runs once the map is loaded, so markers and the line go onto a ready map. The camera moves
     * to the first point of the first step at zoom 18, or to a fixed fallback point when no steps
     * were passed or either coordinate of that point is 0.
     */
    @Override
    public void onMapLoaded() {
        getDirection();
        if (mWalksteps != null) {
            LatLonPoint latLonPoint = mWalksteps.get(0).getPolyline().get(0);
            latitude = latLonPoint.getLatitude();
            longitude = latLonPoint.getLongitude();
        }

        if (latitude != 0 && longitude != 0) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(latitude, longitude)).zoom(18).bearing(0)
                    .tilt(0)
                    .build();
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } else {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(34.372963, 107.144870)).zoom(18).bearing(0)
                    .tilt(0)
                    .build();
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Walks each step's polyline in order, appending every point to lineLatlngs. The very first
     * point gets the origin icon anchored at its bottom centre, the first point of each later step
     * gets a centred walk icon titled with that step's instruction, and the last point of the last
     * step gets the destination icon. For steps of 3 and 2 points this places three markers.
     */
    private void getDirection() {
        if (mWalksteps != null) {
            for (int i = 0; i < mWalksteps.size(); i++) {
                List<LatLonPoint> polyline = mWalksteps.get(i).getPolyline();
                String action = mWalksteps.get(i).getAction();
                String assistantAction = mWalksteps.get(i).getAssistantAction();
                String instruction = mWalksteps.get(i).getInstruction();
                String road = mWalksteps.get(i).getRoad();
                for (int j = 0; j < polyline.size(); j++) {
                    LatLonPoint latLonPoint = polyline.get(j);
                    double la = latLonPoint.getLatitude();
                    double lo = latLonPoint.getLongitude();
                    LatLng ll = new LatLng(la, lo);
                    lineLatlngs.add(ll);

                    if (i != 0 && j == 0) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(ll);//设置覆盖物地理位置
                        markerOptions.draggable(false);//设置是否托动
                        markerOptions.visible(true);//设置是否显示
                        markerOptions.anchor(0.5f, 0.5f);//设置覆盖物的锚点
                        markerOptions.title(instruction);//设置覆盖物具体描述
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_walk));//设置覆盖物的icon，如果填了icons，则会覆盖该值
                        mMap.addMarker(markerOptions);//把覆盖物添加到map里
                    }

                    if (i == 0 && j == 0) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(ll);//设置覆盖物地理位置
                        markerOptions.draggable(false);//设置是否托动
                        markerOptions.visible(true);//设置是否显示
                        markerOptions.anchor(0.5f, 1.0f);//设置覆盖物的锚点
                        markerOptions.title(instruction);//设置覆盖物具体描述
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_origin));//设置覆盖物的icon，如果填了icons，则会覆盖该值
                        mMap.addMarker(markerOptions);//把覆盖物添加到map里
                    }

                    // A one-point last step meets this test and the start-of-step test above, so
                    // one point can carry two markers.
                    if (i == mWalksteps.size() - 1 && j == polyline.size() - 1) {
                        mLatLngEnd = ll;
                        // The end point is appended a second time because drawRoute stops one
                        // entry short of the end.
                        lineLatlngs.add(ll);
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(ll);//设置覆盖物地理位置
                        markerOptions.draggable(false);//设置是否托动
                        markerOptions.visible(true);//设置是否显示
                        markerOptions.anchor(0.5f, 1.0f);//设置覆盖物的锚点
                        markerOptions.title("终点");//设置覆盖物具体描述
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_destination));//设置覆盖物的icon，如果填了icons，则会覆盖该值
                        mMap.addMarker(markerOptions);//把覆盖物添加到map里
                    }

                }
            }
            // Drawn only when steps exist; with a null list no line is added.
            drawRoute();
        }
    }

    /**
     * Builds one line of width 15 in colour #F4556F from every lineLatlngs entry except the last,
     * which is the duplicated end point; with 6 entries it adds indices 0 to 4. Any exception
     * while building or adding is swallowed, leaving the map without a route line.
     */
    private void drawRoute() {
        try {
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.width(15);
            polylineOptions.color(Color.parseColor("#F4556F"));
            for (int j = 0; j < lineLatlngs.size() - 1; j++) {
                polylineOptions.add(lineLatlngs.get(j));
            }
            mMap.addPolyline(polylineOptions);
        } catch (Exception e) {

        }
    }

    /**
     * Each lifecycle callback is passed on to the MapView, which needs them to manage its
     * rendering and state.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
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

    /**
     * Shows the marker's title, either a step instruction or the end label, and returns true so
     * the map's default marker-click handling is skipped.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        return true;
    }
}
