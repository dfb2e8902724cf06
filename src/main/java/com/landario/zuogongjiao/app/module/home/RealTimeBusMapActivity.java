/*
 * Shows one bus route on an AMap map and keeps its live bus positions up to date. initData reads
 * the route id, direction and first station id from the launching Intent and asks the presenter
 * for the route detail. A successful reply draws the route line, station markers and start and end
 * points, centres the map on the first station, and starts a 10-second timer that requests bus
 * positions. Each tick sends a request only while isFornt is true, which onResume and onRestart
 * set and onPause clears. Each bus-list reply redraws the bus markers, and camera moves show or
 * hide station markers by zoom level.
 */
package com.landario.zuogongjiao.app.module.home;

import android.content.Intent;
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
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.AdTypeBean;
import com.landario.zuogongjiao.app.bean.BusListBean;
import com.landario.zuogongjiao.app.bean.LineDetailDataBean;
import com.landario.zuogongjiao.app.bean.LineDetailsBean;
import com.landario.zuogongjiao.app.bean.QueryBusParam;
import com.landario.zuogongjiao.app.bean.StationBean;
import com.landario.zuogongjiao.app.common.adapter.MapInfoWindowAdapter;
import com.landario.zuogongjiao.app.common.utils.RxJavaUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.TravelUtil;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.RealTimeBusActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.ByBusActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.landario.zuogongjiao.app.presenter.RealTimeBusPresenterImpl;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Of the presenter view callbacks, only the route-detail and bus-list results do work here; the
 * collection, report, advert and route-list callbacks are left empty.
 */
public class RealTimeBusMapActivity extends MvpActivity<RealTimeBusActivityContract.RealTimeBusPresenter> implements AMap.OnMapLoadedListener, RealTimeBusActivityContract.RealTimeBusView, AMap.OnCameraChangeListener, RxJavaUtils.Polling {

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.suggestion_tv_commit)
    TextView suggestionTvCommit;
    private LayoutInflater layoutInflater;
    private MyLocationStyle myLocationStyle;
    private AMap mMap;
    /**
     * 当前路线的站点
     */
    private List<StationBean> mStations;
    /**
     * Passed to TravelUtil.drawLine together with the route path; it is not read anywhere else in
     * this class.
     */
    private List<LatLng> lineLatlngs = new ArrayList<>();
    private MapInfoWindowAdapter mMapInfoWindowAdapter;

    /**
     * getStringExtra returns null when the extra is missing, so after initData these three can be
     * null rather than the empty string they start as.
     */
    private String mRouteID = "";
    private String mDirection = "";
    private String mFirstStationId = "";

    private boolean isFront = true;

    private Disposable mDisposable;
    private Observable<Long> mInterval;
    /**
     * Gates the polling ticks: it starts false, so no request goes out until onResume has run.
     */
    private boolean isFornt;
    /**
     * A single list reused by both polling and refresh; it is cleared and refilled with exactly
     * one QueryBusParam before each bus request.
     */
    private ArrayList<QueryBusParam> queryBusParams = new ArrayList<>();
    /**
     * 站点的marker
     */
    private ArrayList<Marker> mStationMarkers = new ArrayList<>();
    /**
     * Starts false and turns true once the first polling request has been sent; it is sent as the
     * last QueryBusParam argument.
     */
    private boolean falg = false;
    /**
     * Holds the polling subscription so that onDestroy can remove it.
     */
    private CompositeDisposable mMCompositeDisposable;
    /**
     * The same list is handed to every drawCar call, so bus markers from one reply stay reachable
     * when the next reply arrives.
     */
    private List<Marker> carMarker = new ArrayList<>();
    private ArrayList<LatLng> mScopeLatLngs = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {

        // The view is attached before the route request below, so that the presenter's callbacks
        // can reach this activity.
        mvpPresenter.attachView(this);

        mMCompositeDisposable = new CompositeDisposable();


        /**
         * 初始化map
         */
        mMapView.onCreate(savedInstanceState);

        layoutInflater = LayoutInflater.from(this);

        mMap = mMapView.getMap();

        mMap.getUiSettings().setMyLocationButtonEnabled(false);

        mMap.getUiSettings().setLogoBottomMargin(-500);

        mMap.getUiSettings().setZoomControlsEnabled(false);


        myLocationStyle = TravelUtil.setUpMap(mMap, true);

        mMapInfoWindowAdapter = new MapInfoWindowAdapter(this);


        mRouteID = getIntent().getStringExtra("routeID");
        mDirection = getIntent().getStringExtra("direction");
        mFirstStationId = getIntent().getStringExtra("firstStationId");

        //获取路线详情
        mvpPresenter.getRequestRouteDetail(SPUtils.getString("CityCode",""),
                mDirection,
                SPUtils.getString("CurrentLatitude",""),
                SPUtils.getString("CurrentLongitude",""),
                "",
                "",
                mRouteID,
                mFirstStationId,
                "",
                "",
                "",
                "",
                "");

        initEvent();

    }


    private void initEvent() {

        mMap.getUiSettings().setZoomControlsEnabled(false);

        //设置map是否可以旋转，false为不可旋转，true为可以旋转
        mMap.getUiSettings().setRotateGesturesEnabled(false);

        mMap.setOnMapLoadedListener(this);

        mMap.setOnCameraChangeListener(this);

    }


    /**
     * 获取路线详情成功
     *
     * @param o
     */
    @Override
    public void getRequestRouteDetailSuccess(String o) {

        try {

            JSONObject jsonObject = new JSONObject(o);

            // A reply with success false returns here, so nothing is drawn and polling never
            // starts; a reply without the key throws and lands in the catch below.
            boolean success = jsonObject.getBoolean("success");
            if (!success) {
                return;
            }

            Gson gson = new Gson();
            LineDetailsBean bean = gson.fromJson(o, LineDetailsBean.class);
            LineDetailDataBean obj = bean.obj;
            // An empty station list makes get(0) throw, which is handled by the catch. For a
            // 12-station route the start is index 0 and the end is index 11.
            mStations = obj.firstDetail.station;
            //初始站点
            StationBean startStationDetail = mStations.get(0);
            //最终站点
            StationBean endStationDetail = mStations.get(mStations.size() - 1);

            TravelUtil.drawLine(this, mMap, lineLatlngs, obj.firstDetail.mapPath.path, mStations, "", "", "", "");

            //画站点
            TravelUtil.drawStation(layoutInflater, mMap, mStations, mStationMarkers, "0");

            //画起点
            TravelUtil.drawStartEndPoint(mMap, new LatLng(startStationDetail.latitude, startStationDetail.longitude), true, this, startStationDetail.name);
            //画终点
            TravelUtil.drawStartEndPoint(mMap, new LatLng(endStationDetail.latitude, endStationDetail.longitude), false, this, endStationDetail.name);

            //移动地图，并设置scale为14
            TravelUtil.moveMap(new LatLng(
                    startStationDetail.latitude,
                    startStationDetail.longitude), 14, mMap);

                /*开启轮询*/
            mDisposable = Observable.interval(10L, TimeUnit.SECONDS).compose(Transformer.switchSchedulers()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {

                    if (isFornt) {
                        queryBusParams.clear();
                        // The last argument is falg as it is at this tick. It is false until the
                        // first tick's request after the route loads (a refresh before it sends
                        // false too) and true on every request after that.
                        queryBusParams.add(new QueryBusParam(SPUtils.getString("CityCode",""), mRouteID, mDirection, "1", true,falg));
                      //获取公交车信息
                        mvpPresenter.getBusList(queryBusParams);
                        if (falg == false) {
                            falg = true;
                        }
                    }

                }
            });
            // The subscription is registered so that onDestroy can stop the timer.
            mMCompositeDisposable.add(mDisposable);



        } catch (Exception e) {
            // Any parsing or drawing failure above ends up here. The map is centred on the stored
            // location at zoom 14, but only if both stored coordinates are non-empty; otherwise
            // the map is left as it is.
            String currentLatitude = SPUtils.getString("CurrentLatitude","");
            String currentLongitude = SPUtils.getString("CurrentLongitude","");
            if (!TextUtils.isEmpty(currentLatitude)&&!TextUtils.isEmpty(currentLongitude)) {
                final LatLng mNowMarker = new LatLng(Double.parseDouble(currentLatitude),Double.parseDouble(currentLongitude));
                //移动地图，并设置scale为14
                TravelUtil.moveMap(mNowMarker,14,mMap);
            }
            e.printStackTrace();
        }
    }

    /**
     * 获取路线详情失败
     */
    @Override
    public void getRequestRouteDetailFail(String msg) {
        // Same fallback as the catch in the success handler: centre on the stored location only
        // when both values are present.
        String currentLatitude = SPUtils.getString("CurrentLatitude", "");
        String currentLongitude = SPUtils.getString("CurrentLongitude", "");
        if (!TextUtils.isEmpty(currentLatitude) && !TextUtils.isEmpty(currentLongitude)) {
            final LatLng mNowMarker = new LatLng(Double.parseDouble(currentLatitude), Double.parseDouble(currentLongitude));
            //移动地图，并设置scale为14
            TravelUtil.moveMap(mNowMarker, 14, mMap);
        }
    }

    /**
     * 获取路线列表
     * @param msg
     */
    @Override
    public void getRequestRoutesSuccess(String msg) {

    }

    /**
     * 获取路线列表
     * @param msg
     */
    @Override
    public void getRequestRoutesFail(String msg) {

    }

    /**
     * 获取公交车成功
     * @param msg
     */
    @Override
    public void getBusListSuccess(String msg) {
        // Closes the dialog that refresh opens; replies to timer requests also pass through here,
        // where no dialog may be showing.
        dismissProgressDialog();
        try {
            Gson gson = new Gson();
            // If the JSON does not match BusListBean, or obj is null, the exception is caught and
            // the bus markers stay as they were drawn last time.
            BusListBean data = gson.fromJson(msg, BusListBean.class);

            //实时画公交车
            TravelUtil.drawCar(this, mMap, data.obj.current, carMarker, mScopeLatLngs, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 获取公交车失败
     * @param msg
     */
    @Override
    public void getBusListFail(String msg) {
        dismissProgressDialog();
    }

    @Override
    public void startSuccse() {

    }

    /**
     * 查询广告类型成功
     *
     * @param adTypeBean
     */
    @Override
    public void getAdvertisementTypeSuccess(AdTypeBean adTypeBean) {

    }
    @Override
    public void getAdvertisementTypeFail(String msg) {

    }

    @Override
    protected RealTimeBusActivityContract.RealTimeBusPresenter createPresenter() {
        return new RealTimeBusPresenterImpl();
    }

    @OnClick({R.id.iv_cancel, R.id.iv_location, R.id.iv_refresh, R.id.suggestion_tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.iv_location:
                // Recentres on the user's position at zoom 14, the same zoom the route load uses.
                TravelUtil.locationCurrentPoint(mMap, 14);
                break;
            case R.id.iv_refresh:
                // Refresh sends one request straight away, outside the timer. It sends the current
                // falg without changing it, so before the first tick it sends false.
                showProgressDialog(true, this);
                queryBusParams.clear();
                queryBusParams.add(new QueryBusParam(SPUtils.getString("CityCode",""), mRouteID, mDirection, "1", true,falg));
                mvpPresenter.getBusList(queryBusParams);
                break;
            case R.id.suggestion_tv_commit:
                // Without a stored user id the login screen opens; otherwise ByBusActivity opens.
                if (TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, ByBusActivity.class));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        //停止轮询
        if (mDisposable != null) {
            // In RxJava 2, removing a disposable from a CompositeDisposable also disposes it,
            // which stops the 10-second timer. mDisposable is null when the route never loaded,
            // because polling never started.
            mMCompositeDisposable.remove(mDisposable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets polling ticks send requests again once the screen is visible.
        isFornt = true;
        mMapView.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isFornt = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that timer ticks make no network calls while the screen is not in front.
        isFornt = false;
        mMapView.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the layout views.
        ButterKnife.bind(this);
    }

    @Override
    public void setPresenter(RealTimeBusActivityContract.RealTimeBusPresenter realTimeBusPresenter) {
        mvpPresenter = realTimeBusPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_time_bus_map;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        // Station markers show only when zoom is above 15 and are hidden at 15 or below. A camera
        // that settles at zoom 14, as moveMap sets it, therefore hides every station marker until
        // the user zooms in past 15.
        if (cameraPosition.zoom > 15f) {
            for (Marker mMarker : mStationMarkers) {
                mMarker.setVisible(true);
            }
        } else {
            for (Marker mMarker : mStationMarkers) {
                mMarker.setVisible(false);
            }
        }

    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void addCollectionStatueSuccess(String s) {

    }

    @Override
    public void addCollectionStatueFail(String s) {

    }

    @Override
    public void cancelCollectionStatueSuccess(String s) {

    }

    @Override
    public void cancelCollectionStatueFail(String s) {

    }

    @Override
    public void getCollectionStatueSuccess(String s) {

    }

    @Override
    public void getCollectionStatueFail(String s) {

    }

    @Override
    public void pushReportSuccess(String s) {

    }

    @Override
    public void pushReportFail(String s) {

    }
}
