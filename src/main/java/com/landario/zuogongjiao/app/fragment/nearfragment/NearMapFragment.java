/*
 * Shows an AMap map of nearby bus stations together with a ViewPager of station cards, and keeps
 * the map and the cards in step. When the map finishes loading, or when the user taps the map (at
 * most once per INTERVAL), the fragment fetches nearby stations over HTTP, stores them in
 * mStationList, builds a new pager adapter and adds one numbered marker per station. mStationList
 * is the shared index for pages and markers: each marker title starts with position+1, so tapping
 * a marker selects the matching page, and selecting a page recentres the map on that station. Card
 * buttons either open the station screen or start an asynchronous walking-route search, and the
 * first path of that search is passed to the navigation screen. The current position comes from a
 * one-shot AMapLocationClient that the map starts and stops through the LocationSource callbacks.
 */
package com.landario.zuogongjiao.app.fragment.nearfragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.activity.travel.BusSiteActivity;
import com.landario.zuogongjiao.app.activity.travel.transfer.WolkNavigationActivity;
import com.landario.zuogongjiao.app.adapter.NearMapPagerAdapter;
import com.landario.zuogongjiao.app.base.BaseFragment;
import com.landario.zuogongjiao.app.bean.nearby.NearBySecondBean;
import com.landario.zuogongjiao.app.conf.Config;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as every map, location and route-search listener it uses, so the callbacks
 * below all share this fragment's fields.
 */
public class NearMapFragment extends BaseFragment implements AMap.OnMapClickListener, LocationSource,
        AMap.OnMapLongClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, AMapLocationListener, RouteSearch.OnRouteSearchListener {

    @BindView(R.id.mapview)
    MapView mMapview;
    @BindView(R.id.linearMap)
    LinearLayout mLinearMap;
    @BindView(R.id.nearmap_viewpager)
    ViewPager mNearmapViewpager;
    /**
     * Latitude and longitude of the last successful fix, written by onLocationChanged.
     */
    private double mLongitude;
    private double mLatitude;
    private Location mLocation;
    /**
     * Callback the map hands over in activate and that deactivate clears; fixes are forwarded to
     * the map only while it is non-null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private LocationManager mLocManager;
    private String mBestProvider;
    private AMap mMap;
    private ArrayList<HashMap<String, String>> datas = new ArrayList<>();
    private NearMapPagerAdapter mNearMapPagerAdapter;
    /**
     * Stations from the latest successful response; index i is pager page i and the marker titled
     * i+1.
     */
    private List<NearBySecondBean.DataBean.WalkfiveBean.StationListBean> mStationList;
    private String mStartlat;
    private String mStartlng;
    /**
     * Steps of the first walking path from the latest route search, passed on as an intent extra.
     */
    private List<WalkStep> mSteps;
    /**
     * A new client is created on each activate, and deactivate destroys it and sets it to null.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    // 地图点击的最小间隔时间
    public static final long INTERVAL = 5000;
    // 请求权限
    static String[] permissionList = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_near_map, container, false);
        ButterKnife.bind(this,view);
        mMapview.onCreate(savedInstanceState);// 此方法必须重写
        // getMap is called only after MapView.onCreate, and setUpMap needs mMap to be assigned
        // first.
        mMap = mMapview.getMap();
        setUpMap();
        mMap.setOnMapClickListener(this);
        initView();

        return view;
    }
    /**
     * 危险权限提醒
     */
    private void requestLocationPermission() {
        // Runs on every onResume. Request code 100 links this request to the @PermissionYes(100)
        // and @PermissionNo(100) handlers, and rationaleListener can explain the request before it
        // is asked again.
        AndPermission.with(this).requestCode(100).permission(permissionList).rationale(rationaleListener).callback(this).send();
    }
    /**
     * 自定义向用户说明权限的对话框。
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int i, final Rationale rationale) {
            // Each button closes the dialog first and then either resumes or cancels the pending
            // request, so one button press settles the request.
            new AlertDialog.Builder(getContext()).setTitle("友好提醒").setMessage("您已拒绝过定位权限，请把定位权限赐给我吧！").setPositiveButton("好，给你", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                    rationale.resume();// 立即继续申请权限。
                }
            }).setNegativeButton("我拒绝", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                    rationale.cancel();// 取消本次申请。
                }
            }).show();
        }
    };
    /**
     * 请求的权限全被允许时执行。
     */
    @PermissionYes(100)
    private void getLocationYes() {
    }
    /**
     *被用户拒绝时，会执行。
     */
    @PermissionNo(100)
    private void getLocationNo() {
    }
    /**
     * AndPermission 1.1.2 asks in its own PermissionActivity and calls the handlers annotated with
     * 100 on the callback(this) object.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
    }



    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    /**
     * Runs after each successful station response, once the new adapter exists. The card handlers
     * must be attached to every new adapter because the old one is replaced.
     */
    private void initListener() {
        if (mNearMapPagerAdapter!=null){
        mNearMapPagerAdapter.setOnNextViewClickListener(new NearMapPagerAdapter.NextViewClickListener() {
            @Override
            public void onItemViewClick(View mapView, int positon) {
                if (mStationList!=null){
                   Intent intent=new Intent(getActivity(), BusSiteActivity.class);
                    // The page position indexes mStationList directly, because the adapter was
                    // built from that same list in the same order.
                    String StationId=mStationList.get(positon).getStation().getStationId();
                    String StationName=mStationList.get(positon).getStation().getName();
                    // The station id and name are passed under the keys stationId and name.
                    intent.putExtra("stationId",StationId);
                    intent.putExtra("name",StationName);
                    startActivity(intent);
                }
            }
        });
        mNearMapPagerAdapter.setOnNavigationViewClickListener(new NearMapPagerAdapter.NavigationViewClickListener() {
            @Override
            public void onItemViewClick(View mapView, int pos) {
                // A negative position is ignored; any other position starts a walking-route search
                // to that station.
                if(pos>=0){
                    wolkRoute(pos);
                }
            }
        });
        }
        mNearmapViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clearing removes every marker, including a tap marker. Only the selected
                // station's marker is added again, keeping its number: for example, page 2 gets
                // the title "3:name", so marker taps still map back to the right page.
                mMap.clear();
                NearBySecondBean.DataBean.WalkfiveBean.StationListBean station=mStationList.get(position);
                String mLatitude=station.getStation().getLatitude();
                String mLongitude=station.getStation().getLongitude();
                String mStationName=station.getStation().getName();
                Double dLat = Double.valueOf(mLatitude);
                Double dLong = Double.valueOf(mLongitude);
                // changeLatLng only recentres the map and keeps the current zoom.
                CameraUpdate cameraUpdate=CameraUpdateFactory
                        .changeLatLng(new LatLng(dLat,dLong));
                        mMap.moveCamera(cameraUpdate);
                        setMarket(dLat, dLong,mStationName,position);

            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 调用路线查询
     */
    private void wolkRoute(int pos) {
        // The route starts at the coordinates stored in Config, not at a tapped point, and ends at
        // the chosen station. The result arrives in onWalkRouteSearched because this fragment is
        // the listener.
        RouteSearch routeSerch = new RouteSearch(getContext());
        routeSerch.setRouteSearchListener(this);
         LatLonPoint start_lat=new LatLonPoint(Double.valueOf(Config.getLat()),
                Double.valueOf(Config.getLng()));
        LatLonPoint end_lat=new LatLonPoint(Double.valueOf(mStationList.get(pos).getStation().getLatitude())
                ,Double.valueOf(mStationList.get(pos).getStation().getLongitude()));
        RouteSearch.FromAndTo fromAndTo=new RouteSearch.FromAndTo(start_lat,end_lat);
        RouteSearch.WalkRouteQuery query=new RouteSearch.WalkRouteQuery(fromAndTo,0);
        routeSerch.calculateWalkRouteAsyn(query);
    }




    /**
     * 查询附近的站点并标记
     */

    private void RequestNearStationLine(String lng, String lat) {
        // Arguments come longitude first. The coordinates are packed into a JSON object that is
        // sent as the jsonStr query value; if building it fails, no request is made.
        JSONObject param = new JSONObject();
        try {
            param.put("longitude", lng);
            param.put("latitude", lat);
            param.put("cityCode", "610300");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        String url = "http://203.0.113.10:82/ebus/query/nearStationsFiveAndTen?jsonStr=" + param;
        HttpUtils.get(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The toast is shown only while the fragment is attached, because getResources
                // needs a host.
                if(NearMapFragment.this != null && NearMapFragment.this.isAdded()){
                    ShowDialogRelative.toastDialog(getContext(),getResources().getString(R.string.toast_net));
                }
                LogUtil.d("" + e.getStackTrace());

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.d(response + "===========");
                try {
                    Gson mGson = new Gson();
                    // The response is parsed with Gson. Only status "200" is handled, and only the
                    // walkfive station list is used; any other status leaves the screen unchanged.
                    NearBySecondBean bean = mGson.fromJson(response, NearBySecondBean.class);
                    if (bean == null) {
                        return;
                    } else {
                    if (bean.getStatus().equals("200")) {
                        mStationList = bean.getData().getWalkfive().getStationList();
                        // A new adapter replaces the old one on each response, so the pages always
                        // match the current mStationList.
                        mNearMapPagerAdapter=new NearMapPagerAdapter(getActivity(), mStationList);
                        if (mNearMapPagerAdapter!=null){
                            mNearmapViewpager.setAdapter(mNearMapPagerAdapter);
                        }

                        if (mStationList != null) {
                            // Each station gets a marker numbered by its list index, which
                            // setMarket turns into a title starting with i+1.
                            for (int i = 0; i < mStationList.size(); i++) {
                                String mLatitude = mStationList.get(i).getStation().getLatitude();
                                String mLongitude = mStationList.get(i).getStation().getLongitude();
                                String mStationName=mStationList.get(i).getStation().getName();
                                Double dLat = Double.valueOf(mLatitude);
                                Double dLong = Double.valueOf(mLongitude);
                                setMarket(dLat, dLong,mStationName,i);
                            }
                        }
                        // Listeners are attached only after the adapter is set, since initListener
                        // uses mNearMapPagerAdapter.
                        initListener();
                    }

                }
                } catch (Exception e) {
                    // Any exception during parsing or while reading the nested data ends in a
                    // data-error toast, shown only if the fragment is still attached.
                    e.printStackTrace();
                    if(NearMapFragment.this != null && NearMapFragment.this.isAdded()){
                        ShowDialogRelative.toastDialog(getContext(),getResources().getString(R.string.toast_data));
                    }
                }

            }
        });
    }

    /**
     * 绘制marker图标上的数字
     */
    private Drawable initCounterResources(int count) {
        // Copies the zdtb marker bitmap onto a blank ARGB_8888 bitmap of the same size and then
        // paints count on top of it.
        Drawable mCounterDrawable = getResources().getDrawable(R.drawable.zdtb);
        Bitmap bitmap = ((BitmapDrawable) mCounterDrawable).getBitmap();

        //获取图片的x y宽度
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        //创建一个空的结构体
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //在创建的bitmap上创建一个canvas画布
        Canvas canvas = new Canvas(bitmap);
        //创建一个画笔，初始化画笔属性
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        //获取bitmap的源图像区域
        Rect src = new Rect(0, 0, width, width);
        //获取bitmap的目标图像区域
        Rect dst = new Rect(0, 0, width, width);
        //根据目标区域编辑bitmap
        canvas.drawBitmap(((BitmapDrawable) mCounterDrawable).getBitmap(), src, dst, paint);
        //设置画笔属性
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(Color.RED);
        //获取dp对应的bitmap像素大小
        paint.setTextSize(DisplayUtil.dip2px(getContext(), 25));
        //获取字体的API高度，baseline值
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        //通过画布的API在图片中央写上相应数字
        canvas.drawText(String.valueOf(count), DisplayUtil.dip2px(getContext(), 20), DisplayUtil.dip2px(getContext(), 20) + (fontMetrics.bottom - fontMetrics.top) / 4, paint);
        canvas.save();
        // Wrapping the bitmap with getResources gives the drawable the screen density.
        return new BitmapDrawable(getResources(), bitmap);
    }

    /**
     * The title format "n:name", with n equal to position+1, is parsed back by onMarkerClick, so
     * both places must change together.
     */
    private void setMarket(Double dLat, Double dLong, String mStationName, int position) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(dLat, dLong));
        markerOptions.perspective(true);
        markerOptions.draggable(true);
        markerOptions.visible(true);
        markerOptions.title((position+1) + ":" + mStationName);
        // An anchor of 0.5, 0.5 centres the icon on the station's coordinate.
        markerOptions.anchor(0.5f,0.5f);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.zdtb));
        mMap.addMarker(markerOptions);
    }



    private void setUpMap() {
        //自定义定位蓝点图标
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.dqdw));
        // A transparent stroke and fill hide the accuracy circle, so only the dqdw icon marks the
        // user.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(0f);// 设置圆形的边框粗细
        mMap.setMyLocationStyle(myLocationStyle);
        mLocManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // 查找到服务信息
        Criteria criteria = new Criteria();
        // An empty Criteria with enabledOnly set to false lets getBestProvider return a provider
        // even if that provider is disabled.
        mBestProvider = mLocManager.getBestProvider(criteria, false);
        // 获取当前最新位置
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLocation = mLocManager.getLastKnownLocation(mBestProvider);
            //开启定位
            mMap.setLocationSource(this);
            //显示默认的定位按钮
            mMap.getUiSettings().setCompassEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
            mMap.getUiSettings().setTiltGesturesEnabled(false);
            mMap.getUiSettings().setScaleControlsEnabled(true);
            mMap.setMyLocationEnabled(true);// 必须要写
            mMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);//定位模式
            mMap.setOnMapLongClickListener(this);// 对amap添加长按事件监听器
            mMap.setOnMapLoadedListener(this);// 对amp添加加载地图完成事件监听器
            mMap.setOnMarkerClickListener(this);// 设置覆盖物击事件
        }
    }

    @Override
    public void onMapLoaded() {
        // Centres the map at zoom 15 on the coordinates stored in Config, then loads stations
        // around that same point; note that longitude is passed first.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(Double.valueOf(Config.getLat()), Double.valueOf(Config.getLng()))).zoom(15f).bearing(0)
                .tilt(0f).build();
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        // 加载附近站点
        RequestNearStationLine(Config.getLng(), Config.getLat());
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 is the success case; any other code is logged together with its
        // message.
        if(mListener != null&&amapLocation != null){
            if(amapLocation != null && amapLocation.getErrorCode() == 0){
                //显示系统小蓝点
                mListener.onLocationChanged(amapLocation);
                //获取定位的经纬度
                 mLatitude = amapLocation.getLatitude();
                 mLongitude= amapLocation.getLongitude();
                 //定位成功即刻停止
                mlocationClient.stopLocation();
                 // 移动地图到当前的位置
                LatLng mloc=new LatLng(mLatitude,mLongitude);
                // The map is recentred first and then set to zoom 15, so it shows the fix at a
                // fixed street-level zoom.
                mMap.moveCamera(CameraUpdateFactory.newLatLng(mloc));
                mMap.moveCamera(CameraUpdateFactory.zoomTo(15f));

            }else {
                String errText = "定位失败" + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo();
                LogUtil.e("AmapErr",errText);
            }
        }
    }
    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Clearing here also removes any station markers drawn earlier. A fresh client is built on
        // each activation and starts locating at once.
        mMap.clear();
        mListener = onLocationChangedListener;
        mlocationClient = new AMapLocationClient(getContext());//初始化定位
        mLocationOption = new AMapLocationClientOption();//初始化定位参数
        mlocationClient.setLocationListener(this);//设置定位监听
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置为高精度定位模式
        mLocationOption.setOnceLocation(true);//设置是否只定位一次
        mLocationOption.setInterval(20000);//设置定位间隔
        mlocationClient.setLocationOption(mLocationOption);//给定位客户端对象设置定位参数
        //开始定位
        mlocationClient.startLocation();

    }

    @Override
    public void deactivate() {
        // Works even when no client exists: it only clears the callback and the reference. onPause
        // calls it as well as the map.
        mListener = null;
        if(mlocationClient != null){
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;

    }




    @Override
    public void onMapLongClick(LatLng latLng) {
        // Builds a Location at the pressed point with 20m accuracy and passes it to the private
        // listener below. That listener only moves the camera and does not touch mListener.
        Location otLocation = new Location("LongPressLocationProvider");
        otLocation.setLatitude(latLng.latitude);
        otLocation.setLongitude(latLng.longitude);
        otLocation.setAccuracy(20f);
        onLocationChangedListener.onLocationChanged(otLocation);
    }

    /**
     * Handles long-press locations only: a non-null location recentres the map at zoom 15, and
     * null is ignored.
     */
    private LocationSource.OnLocationChangedListener onLocationChangedListener = new LocationSource.OnLocationChangedListener() {

        private LatLng mLatLng;

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                double geoLat = location.getLatitude();
                double geoLng = location.getLongitude();
                mLatLng = new LatLng(geoLat, geoLng);
                mMap.moveCamera(CameraUpdateFactory.newLatLng(mLatLng));
                mMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
            }
        }
    };



    /**
     * Parses the number before ":" in the title back to a page: "3:name" gives 3 - 1 = 2, so page
     * 2 is selected. The untitled marker placed by a map tap returns early. Returning false keeps
     * the map's default marker-click handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        String markerTitle = marker.getTitle();
        // 点击位置的标记没有标题，不对应任何站点
        if (markerTitle == null) {
            return false;
        }
        String[] splitTitle = markerTitle.split(":");
        int markerPosition = Integer.valueOf(splitTitle[0])-1;
        mNearmapViewpager.setCurrentItem(markerPosition);
        return false;
    }

    /**
     * Static, so the throttle is shared by every instance. It starts at 0, so the first tap always
     * passes.
     */
    private static long lastClickTime=0;
    @Override
    public void onMapClick(LatLng latLng) {
         long currentTime = System.currentTimeMillis();
        // A rejected tap does not reset the timer. If a tap is accepted at t=10000, a tap at 13000
        // (3000 < 5000) only shows the toast, and a tap at 15000 is accepted.
        if (currentTime-lastClickTime<INTERVAL){
            if(NearMapFragment.this != null && NearMapFragment.this.isAdded()){
                ShowDialogRelative.toastDialog(getContext(),"你已经点的飞快了，休息一下吧！");
            }

        }else {
        lastClickTime=currentTime;
        // Clears the old markers, marks the tapped point with the untitled dqdw icon, then loads
        // stations around that point.
        mMap.clear();
        MarkerOptions otMarkerOptions = new MarkerOptions();
        otMarkerOptions.icon(BitmapDescriptorFactory.
                fromResource(R.drawable.dqdw));
        otMarkerOptions.position(latLng);
        mMap.addMarker(otMarkerOptions);
        RequestNearStationLine(String.valueOf(latLng.longitude), String.valueOf(latLng.latitude));
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        mMapview.onResume();
        // Location permission is requested on every resume, not only on the first one.
        requestLocationPermission();

    }

    @Override
    public void onPause() {
        super.onPause();
        mMapview.onPause();
        // Stopping the location client here means no fixes are delivered while the fragment is
        // paused.
        deactivate();
    }

    /**
     * 保存地图状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapview.onSaveInstanceState(outState);
    }

    /**
     * 销毁地图
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client may already be gone after deactivate; the null check covers that case.
        mMapview.onDestroy();
        if(null != mlocationClient){
            mlocationClient.onDestroy();
        }
    }

    /**
     * wolkRoute issues only walking searches, so the bus and drive callbacks have nothing to
     * handle.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
        // 查询失败时没有可用的路线
        if (walkRouteResult == null || walkRouteResult.getPaths() == null || walkRouteResult.getPaths().isEmpty()) {
            return;
        }
        mSteps=walkRouteResult.getPaths().get(0).getSteps();
        Intent intent=new Intent(getActivity(), WolkNavigationActivity.class);
        // The step list is passed under walksteps through a Serializable cast, which throws at
        // runtime if the list type is not Serializable.
        intent.putExtra("walksteps", (Serializable) mSteps);
        startActivity(intent);

    }
}
