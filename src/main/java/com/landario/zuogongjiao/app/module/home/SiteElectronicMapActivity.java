/*
 * Shows bus stations on an AMap map and, when a station point is tapped, a dialog of that
 * station's routes. initData sets up the map, registers this activity as its load, marker and
 * camera listener, and reads the target coordinates and name from the intent. Once the map reports
 * loaded, onMapLoaded centres the camera on those coordinates or on the stored current location,
 * then asks the presenter for the stations of the stored city code.
 * findAllStationsByCoordinateSuccess draws the stations as one multi-point overlay. A tap on a
 * point saves its title in mTitle and requests real-time routes, and findRoutesWithRealTimeSuccess
 * shows them in a SiteElectronicMapDialog under that title.
 */
package com.landario.zuogongjiao.app.module.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.RoutesBean;
import com.landario.zuogongjiao.app.bean.SiteElectronicMapBean;
import com.landario.zuogongjiao.app.bean.StationListBean;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.MapUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.TravelUtil;
import com.landario.zuogongjiao.app.common.view.dialog.SiteElectronicMapDialog;
import com.landario.zuogongjiao.app.contract.SiteElectronicMapActivityContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.presenter.SiteElectronicMapPersenterImpl;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 站点电子地图
 */
public class SiteElectronicMapActivity extends MvpActivity<SiteElectronicMapActivityContract.SiteElectronicMapPersenter>
        implements
        AMap.OnMapLoadedListener,
        AMap.OnMarkerClickListener,
        AMap.OnCameraChangeListener,
        SiteElectronicMapActivityContract.SiteElectronicMapView {


    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    /**
     * Target latitude, longitude and name from the intent extras "lat", "log" and "name".
     * onMapLoaded uses the intent position only when all three are non-empty.
     */
    private String mName, mLat, mLog;
    private AMap mMap;
    private MyLocationStyle myLocationStyle;
    /**
     * Stations from the latest station response, which the overlay thread iterates.
     */
    private LinkedList<StationListBean> mStationList;
    /**
     * Backing list for the multi-point overlay, filled on the background thread in
     * findAllStationsByCoordinateSuccess.
     */
    private List<MultiPointItem> list = new ArrayList<>();
    /**
     * Title of the last tapped station point. It is set in onPointClick before the route request,
     * so findRoutesWithRealTimeSuccess can label the dialog with it.
     */
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected SiteElectronicMapActivityContract.SiteElectronicMapPersenter createPresenter() {
        return new SiteElectronicMapPersenterImpl();
    }

    @Override
    public void setPresenter(SiteElectronicMapActivityContract.SiteElectronicMapPersenter persenter) {
        mvpPresenter=persenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_site_electronic_map;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化P层
        mvpPresenter.attachView(this);
        //初始化地图
        mMapView.onCreate(savedInstanceState);
        // The map is fetched only once. Listeners are wired only when getMap returns a map, which
        // is why later uses of mMap check it for null.
        if (mMap == null) {
            mMap = mMapView.getMap();
            if (mMap != null) {
                // The map's own location button and zoom controls are off, because the iv_location
                // button does the locating instead.
                mMap.getUiSettings().setMyLocationButtonEnabled(false);
                mMap.getUiSettings().setLogoBottomMargin(-500);
                mMap.getUiSettings().setZoomControlsEnabled(false);
                //获取当前位置小圆点
                myLocationStyle = TravelUtil.setUpMap(mMap, true);//自定义系统定位蓝点
                initEvent();
            }
        }
        // onMapLoaded reads these three values, so they must be set before the map reports that it
        // has loaded.
        mLat = getIntent().getStringExtra("lat");
        mLog = getIntent().getStringExtra("log");
        mName = getIntent().getStringExtra("name");
    }

    /**
     * Disabling rotation keeps the bearing at the 0 that the camera positions set. The activity is
     * then registered for map-loaded, marker-click and camera-change callbacks.
     */
    private void initEvent() {
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        mMap.setOnMapLoadedListener(this);
        mMap.setOnMarkerClickListener(this);
        mMap.setOnCameraChangeListener(this);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition arg0) {

    }

    @Override
    public void onCameraChange(CameraPosition arg0) {

    }

    /**
     * Returning true consumes marker taps, so the map skips its default marker behaviour. Station
     * taps arrive through the multi-point listener instead.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }

    @OnClick({R.id.iv_cancel, R.id.iv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.iv_location:
                // Recentres on the current location at zoom 16, the same zoom as the
                // stored-location fallback in onMapLoaded, then calls TravelUtil.add on the map.
                if (mMap != null) {
                    TravelUtil.locationCurrentPoint(mMap, 16);
                    TravelUtil.add(mMap);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Chooses where to centre the map. Example: lat "30.5", log "114.3" and a name give an intent
     * position; it goes through MapUtil.googleConvert, is shown at zoom 18, and the method returns
     * there. If any of the three is empty, or the conversion returns null, the stored
     * CurrentLatitude and CurrentLongitude are used at zoom 16 with TravelUtil.add. If those are
     * empty too, the camera does not move and no stations are requested. Every coordinate string
     * must parse as a double.
     */
    @Override
    public void onMapLoaded() {
        String latitude = SPUtils.getString("CurrentLatitude", "");
        String longitude = SPUtils.getString("CurrentLongitude", "");
        if (!TextUtils.isEmpty(mLat) && !TextUtils.isEmpty(mLog) && !TextUtils.isEmpty(mName) && mMap != null) {
            LatLng latLng = MapUtil.googleConvert(this, Double.parseDouble(mLat), Double.parseDouble(mLog));
            if (latLng != null) {
                CameraPosition cp = new CameraPosition.Builder().target(latLng).zoom(18).bearing(0).tilt(0).build();
                mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
                // Stations are requested by the stored CityCode, not by the coordinates just
                // shown.
                mvpPresenter.findAllStationsByCoordinate(SPUtils.getString("CityCode",""));
                return;
            }
        }
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) && mMap != null) {
            //默认值
            LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            CameraPosition cp = new CameraPosition.Builder().target(latLng).zoom(16).bearing(0).tilt(0).build();
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
            TravelUtil.add(mMap);
            mvpPresenter.findAllStationsByCoordinate(SPUtils.getString("CityCode",""));
        }
    }

    /**
     * Parses the station JSON; a missing stationList ends here with no overlay. The items and the
     * overlay are built on a new thread, and an exception there is printed, not passed back.
     */
    @Override
    public void findAllStationsByCoordinateSuccess(String data) {
        try {
            Gson gson = new Gson();
            SiteElectronicMapBean obj = gson.fromJson(data, SiteElectronicMapBean.class);
            mStationList = obj.stationList;
            if (mStationList == null) {
                return;
            }
            new Thread(new Runnable() {//新启线程处理逻辑

                private MultiPointOverlay mMultiPointOverlay;

                @Override
                public void run() {
                    try {
                    //取到数据
                    for (StationListBean stationListBean : mStationList) {
                        LatLng latLng = MapUtil.googleConvert(context, stationListBean.latitude, stationListBean.longitude);
                        // Each point keeps the station name as its title and the stationId as its
                        // snippet. onPointClick sends that snippet as the station id of the route
                        // request.
                        MultiPointItem multiPointItem = new MultiPointItem(latLng);
                        multiPointItem.setTitle(stationListBean.name);
                        multiPointItem.setSnippet(stationListBean.stationId);
                        list.add(multiPointItem);
                    }
                    MultiPointOverlayOptions  mMultiPointOverlayOptions = new MultiPointOverlayOptions();
                    mMultiPointOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_site_bus));
                    // Anchor 0.5, 0.5 centres the bus icon on the station's position.
                    mMultiPointOverlayOptions.anchor(0.5f, 0.5f);
                    mMultiPointOverlay = mMap.addMultiPointOverlay(mMultiPointOverlayOptions);
                    mMultiPointOverlay.setItems(list);
                    //覆盖物点击监听
                    AMap.OnMultiPointClickListener mMultiPointClickListener = new AMap.OnMultiPointClickListener() {
                        @Override
                        public boolean onPointClick(MultiPointItem item) {
                            LatLng latLng = item.getLatLng();
                            mTitle = item.getTitle();
                            // Longitude is passed before latitude in this request, each turned
                            // into a string by concatenation.
                            mvpPresenter.findRoutesWithRealTime(item.getSnippet(), latLng.longitude + "", latLng.latitude + "",SPUtils.getString("CityCode",""));
                            return true; //如果有覆盖物被点击且有回调，返回true
                        }
                    };
                    mMap.setOnMultiPointClickListener(mMultiPointClickListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void findAllStationsByCoordinateFail(String message) {
        LogUtil.e(message);
    }

    @Override
    public void findRoutesWithRealTimeSuccess(String data) {
        try {
            Gson gson = new Gson();
            RoutesBean obj = gson.fromJson(data, RoutesBean.class);
            // The dialog gets obj.obj.routeList and the title saved by the last point tap. A parse
            // failure or a missing obj is printed, and then no dialog appears.
            SiteElectronicMapDialog siteElectronicMapDialog = new SiteElectronicMapDialog(this, 0, obj.obj.routeList, mTitle);
            siteElectronicMapDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void findRoutesWithRealTimeFail(String message) {
        LogUtil.e(message);
    }

    @Override
    public void onDestroy() {
        // Map content is cleared before the activity and the MapView are destroyed.
        if (mMap != null) {
            mMap.clear();
        }
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * MapView follows the activity lifecycle, so resume and pause are passed on to it.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }
}
