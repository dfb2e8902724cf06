package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

/**
 * 地图选点
 */
public class MapSelectPointActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMap.OnCameraChangeListener {

    private AMap mMap;
    MapView mMapview;
    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    @BindView(R.id.point_tv_name)
    TextView mPointTvName;
    private double mLongitude;
    private double mLatitude;
    private String mFormatAddress;
    private String address = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_point;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mMapview = findViewById(R.id.map);
        mTvBusTitle.setText("地图选点");
        mMapview.onCreate(savedInstanceState);
        if (mMap == null) {
            mMap = mMapview.getMap();
        }
        setUpMap();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapview.onSaveInstanceState(outState);
    }

    private void setUpMap() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PermissionChecker.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PermissionChecker.PERMISSION_GRANTED) {
            // 没有定位权限时只设置监听
            mMap.setOnCameraChangeListener(this);
            mMap.setOnMapLoadedListener(this);
            return;
        }

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(false);
        mMap.setMyLocationStyle(myLocationStyle);
        mMap.getUiSettings().setCompassEnabled(true); // 设置指南针是否显示
        mMap.getUiSettings().setTiltGesturesEnabled(false); // 设置3D视角变化
        mMap.getUiSettings().setScaleControlsEnabled(true);
        mMap.setMyLocationEnabled(true);

        mMap.setMyLocationType(1);
        //变化监听
        mMap.setOnCameraChangeListener(this);

        mMap.setOnMapLoadedListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onMapLoaded() {
        Intent intent = getIntent();
        String lat = intent.getStringExtra("lat");
        String lng = intent.getStringExtra("lng");
        mFormatAddress = intent.getStringExtra("name");
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng) && !TextUtils.isEmpty(mFormatAddress)) {

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(Double.valueOf(lat), Double.valueOf(lng))).zoom(15).bearing(0)
                    .tilt(0).build();
            /**移动到这个位置*/
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            mPointTvName.setText(mFormatAddress);
            address = mFormatAddress;
            mLatitude = Double.valueOf(lat);
            mLongitude = Double.valueOf(lng);

        } else {
            mFormatAddress = SPUtils.getString("CurrentPosition", "");
            String currentLatitude = SPUtils.getString("CurrentLatitude", "");
            String currentLongitude = SPUtils.getString("CurrentLongitude", "");

            if (!TextUtils.isEmpty(mFormatAddress)&&!TextUtils.isEmpty(currentLatitude)&&!TextUtils.isEmpty(currentLongitude)) {
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(Double.valueOf(currentLatitude), Double.valueOf(currentLongitude))).zoom(15).bearing(0)
                        .tilt(0).build();
                /**移动到这个位置*/
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                mPointTvName.setText(mFormatAddress);
                address = mFormatAddress;
                mLatitude = Double.valueOf(currentLatitude);
                mLongitude = Double.valueOf(currentLongitude);
            }
        }
    }

    @OnClick(R.id.point_tv_sure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.point_tv_sure:
                if (!TextUtils.isEmpty(address)) {
                    Bundle bundle = new Bundle();
                    //将数据保存到Bundle中
                    bundle.putString("name", address);
                    bundle.putString("lat", String.valueOf(mLatitude));
                    bundle.putString("lng", String.valueOf(mLongitude));
                    //将Bundle放到intent中，并且设置此intent的结果码
                    setResult(RESULT_CANCELED, getIntent().putExtras(bundle));
                    //关闭此Activity
                    finish();
                } else {
                    ToastUtils.showShortToast(this, "请选择您的目的地");
                }
                break;
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        LatLng target = cameraPosition.target;
        mLatitude = target.latitude;
        mLongitude = target.longitude;
        //向地图移动后获取周边数据
        GeocodeSearch mGeocodeSearch = null;
        try {
            mGeocodeSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        mGeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
                    return;
                }
                mFormatAddress = result.getRegeocodeAddress().getFormatAddress();// 逆转地里编码不是每次都有结果
                String township = result.getRegeocodeAddress().getTownship();//乡镇
                String building = result.getRegeocodeAddress().getBuilding();//建筑
                String neighborhood = result.getRegeocodeAddress().getNeighborhood();//社区
                String district = result.getRegeocodeAddress().getDistrict();//区县
                if (!TextUtils.isEmpty(building)) {
                    address = building;
                } else {
                    if (!TextUtils.isEmpty(township)) {
                        address = township + (mFormatAddress.split(township).length > 1 ? mFormatAddress.split(township)[1] : "");
                    } else {
                        if (!TextUtils.isEmpty(neighborhood)) {
                            address = neighborhood + (mFormatAddress.split(neighborhood).length > 1 ? mFormatAddress.split(neighborhood)[1] : "");
                        } else {
                            if (!TextUtils.isEmpty(district)) {
                                address = district + (mFormatAddress.split(district).length > 1 ? mFormatAddress.split(district)[1] : "");
                            }
                        }
                    }
                }
                mPointTvName.setText(mFormatAddress);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }
        });

        LatLonPoint lp = new LatLonPoint(mLatitude, mLongitude);
        RegeocodeQuery query = new RegeocodeQuery(lp, 200, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        mPointTvName.setText(mFormatAddress);

    }

    @Override
    public void onDestroy() {
        mMapview.onDestroy();
        super.onDestroy();
    }
}
