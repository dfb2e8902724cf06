/*
 * Lets a rider submit a forced get-off request when the normal get-off was missed. It takes the
 * ride data from the BuyBusStatusBean passed in the intent, shows the time, route and end station,
 * and starts continuous AMap location. Each location fix stores WGS-84 coordinates in the shared
 * request bean. Once an address is known, either from the fix itself or from reverse geocoding, it
 * fills the position text and location stops. Tapping the down button posts the bean as JSON. A
 * stateCode of "101" opens the travel bill, posts EventBus messages, resets cached ride values and
 * finishes; a resultCode of 4007 sends the user to login.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.BaseApplication;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.BusDownForceBean;
import com.landario.zuogongjiao.app.bean.BuyBusStatusBean;
import com.landario.zuogongjiao.app.bean.EBMessageBean;
import com.landario.zuogongjiao.app.common.utils.ACache;
import com.landario.zuogongjiao.app.common.utils.CommonUtils;
import com.landario.zuogongjiao.app.common.utils.GPSChange;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 车主下车缺少确认提交界面
 */
public class DownBusHelpActivity extends BaseActivity implements AMapLocationListener, View.OnClickListener {
    
    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    /**
     * 定位类成员
     **/
    private AMapLocationClient mlocationClient;
    /**
     * Created together with the client on the first startLocation call and reused on later calls.
     */
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Request body for the submit: location callbacks fill the address and coordinates, and commit
     * fills the rest.
     */
    private BusDownForceBean mBusDownForceBean = new BusDownForceBean();
    private TextView mTimeTv;
    
    private TextView mRouteTv;
    
    private TextView mEndNameTv;
    
    private TextView mPositonTv;
    private LinearLayout mPositionLayout;
    
    private TextView mMarkTv;
    private TextView mDownTv;// 一键下车
    
    private BuyBusStatusBean mBuyBusStatusBean;// 车辆状态参数信息
    
    @Override
    public void initData(Bundle savedInstanceState) {
        mTvBusTitle.setText("帮助");
        mTimeTv = (TextView) findViewById(R.id.time_tv);
        mRouteTv = (TextView) findViewById(R.id.route_tv);
        mEndNameTv = (TextView) findViewById(R.id.end_name_tv);
        mPositonTv = (TextView) findViewById(R.id.position_tv);
        mMarkTv = (TextView) findViewById(R.id.mark_tv);
        // The launching screen must supply this extra; it and its msgData are read later without
        // any null checks.
        mBuyBusStatusBean = (BuyBusStatusBean) getIntent().getSerializableExtra("bus_down_force_bean");
        // The millisecond timestamp is divided by 1000 before formatting, so parseDate receives
        // seconds; for example, 5000 becomes "5".
        mTimeTv.setText(DateUtils.parseDate(mBuyBusStatusBean.getMsgData().getDownBusDate() / 1000 + ""));
        mRouteTv.setText(mBuyBusStatusBean.getMsgData().getRouteName());
        mEndNameTv.setText(mBuyBusStatusBean.getMsgData().getEndStation());
        mDownTv = (TextView) findViewById(R.id.down_tv);
        mDownTv.setBackground(CommonUtils.setBackgroundShap(this, 5, R.color.tourAroundGreen, R.color.tourAroundGreen));
        mPositionLayout = (LinearLayout) findViewById(R.id.position_layout);
        
        // Location starts right away, so the position field can fill in before the user submits.
        startLocation();
    }
    
    @Override
    public int getLayoutId() {
        
        return R.layout.activity_down_bus_help;
    }
    
    
    /**
     * 强制提交下车
     */
    public void commit() {
        // Submission stops if the time, route or end station text is empty.
        if (TextUtils.isEmpty(mTimeTv.getText().toString())) {
            ToastUtils.showShortToast(this, "时间为空，返回上一界面，重新下车");
            return;
        }
        if (TextUtils.isEmpty(mRouteTv.getText().toString())) {
            ToastUtils.showShortToast(this, "时间为空，返回上一界面，重新下车");
            return;
        }
        if (TextUtils.isEmpty(mEndNameTv.getText().toString())) {
            ToastUtils.showShortToast(this, "时间为空，返回上一界面，重新下车");
            return;
        }
        mDownTv.setClickable(false);
        final Gson gson = new Gson();
        // The stored user id must be numeric, because Integer.parseInt throws otherwise.
        mBusDownForceBean.setUserId(Integer.parseInt(Config.getUserId()));
        ACache.get(this).getAsString("buy_bus_status_value");
        mBusDownForceBean.setOnBusKey(mBuyBusStatusBean.getMsgData().getOnBusKey());
        mBusDownForceBean.setDownAddress(mPositonTv.getText().toString());
        mBusDownForceBean.setDownStationId(mBuyBusStatusBean.getMsgData().getDownStationId() + "");
        mBusDownForceBean.setDownStationName(mBuyBusStatusBean.getMsgData().getDownStationName());
        mBusDownForceBean.setDownStationNo(mBuyBusStatusBean.getMsgData().getDownStationNo());
        mBusDownForceBean.setMandatoryVerificationCode(mBuyBusStatusBean.getMsgData().getMandatoryVerificationCode());
        mBusDownForceBean.setRouteName(mBuyBusStatusBean.getMsgData().getRouteName());
        mBusDownForceBean.setRemark(mMarkTv.getText().toString());
        mBusDownForceBean.setDataSource(Integer.parseInt("2"));
        mBusDownForceBean.setCoordinateRequest(mBusDownForceBean.getCoordinateRequest());
        mBusDownForceBean.setDownBusDate(mBuyBusStatusBean.getMsgData().getDownBusDate());
        // The body is the whole bean serialized by Gson, including any address and coordinates the
        // location callbacks have set by now.
        OkHttpUtils.postString().addHeader("Accept-Encoding", "").addHeader("accessToken", BaseApplication.accessToken)
                .url("https://api.example:11995//appApi/compelDeBus").mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(mBusDownForceBean)).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        mDownTv.setClickable(true);
                    }
                    
                    @Override
                    public void onResponse(String o, int i) {
                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            // Checked before stateCode so that this response goes to the login
                            // screen instead of being treated as a failed submit.
                            if (jsonObject.has("resultCode") && jsonObject.getInt("resultCode") == 4007) {
                                ToastUtils.showLongToast(DownBusHelpActivity.this, jsonObject.getString("errMsg"));
                                startActivity(new Intent(DownBusHelpActivity.this, LoginActivity.class));
                                return;
                            }
                            // If stateCode is missing, getString throws; the catch below only logs
                            // it.
                            String stateCode = jsonObject.getString("stateCode");
                            mDownTv.setClickable(true);
                            if ("101".equals(stateCode)) {
                                // The same response is parsed again as a BuyBusStatusBean so its
                                // msgData can be passed to the travel bill screen.
                                BuyBusStatusBean buyBusStatusBean = gson.fromJson(o, BuyBusStatusBean.class);
                                ToastUtils.showShortToast(DownBusHelpActivity.this, "下车成功");
                                Intent intent = new Intent();
                                intent.setClass(DownBusHelpActivity.this, TravelBillActivity.class);
                                intent.putExtra("bean", buyBusStatusBean.getMsgData());
    
    
                                startActivity(intent);
                                // The finish notice is posted before the cached values are reset;
                                // force_down is posted after finish().
                                EventBus.getDefault().post(new EBMessageBean("show_down_finish"));
                                // These cache writes reset the stored ride status, status value
                                // and key to their idle values.
                                ACache.get(DownBusHelpActivity.this).put("buy_bus_status", "0");
                                ACache.get(DownBusHelpActivity.this.context).put("buy_bus_status_value", "");
                                ACache.get(DownBusHelpActivity.this.context).put("buyKey", "");
                                finish();
                                EventBus.getDefault().post(new EBMessageBean("force_down"));
                            } else {
                                ToastUtils.showShortToast(DownBusHelpActivity.this, "请重新提交");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    
    /**
     * 开始定位
     */
    private void startLocation() {
        // The client and options are created only once. A later call from the position layout
        // reuses them and restarts location. The two privacy calls come before the client is
        // built, as the AMap SDK requires.
        if (mlocationClient == null) {
            try {
                AMapLocationClient.updatePrivacyShow(this.getApplicationContext(), true, true);
                AMapLocationClient.updatePrivacyAgree(this.getApplicationContext(), true);
                //初始化client
                mlocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
        }
        //设置定位模式为低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // Turns on active Wi-Fi scanning to help fixes when GPS is weak.
        mLocationOption.setWifiActiveScan(true);
        //设置定位时，是否扫描wifi模块
        mLocationOption.setWifiScan(true);
        //设置定位间隔，单位毫秒
        mLocationOption.setInterval(2000);
        //关闭单次定位，进行连续定位
        mLocationOption.setOnceLocation(false);
        //设置是否使用缓存
        mLocationOption.setLocationCacheEnable(false);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //启动定位
        mlocationClient.startLocation();
    }
    
    
    /**
     * 定位监听 amapLocation:
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 means the fix succeeded. Every failed fix shows the GPS toast again,
        // because location keeps running.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            BusDownForceBean coordinateRequestBean = new BusDownForceBean();
            double latitude = amapLocation.getLatitude();
            double longitude = amapLocation.getLongitude();
            // With no AOI name, the address comes from an async reverse-geocode and location keeps
            // running until it returns, so later fixes can start further requests. Otherwise the
            // fix's own address is used and updates stop.
            if (TextUtils.isEmpty(amapLocation.getAoiName())) {
                try {
                    getAddress(latitude, longitude);
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            } else {
                mBusDownForceBean.setDownAddress(amapLocation.getAddress());
                mPositonTv.setText(amapLocation.getAddress());
                mlocationClient.stopLocation();
            }
            // AMap returns GCJ-02 coordinates, which are converted to GPS (WGS-84) here; index 0
            // is stored as latitude and index 1 as longitude.
            double[] doubles = GPSChange.gcj02_To_Gps84(latitude, longitude);
            coordinateRequestBean.setLatitude(doubles[0] + "");
            coordinateRequestBean.setLongitude(doubles[1] + "");
            // A new coordinate-only bean replaces the old one on each fix, so commit sends the
            // latest fix.
            mBusDownForceBean.setCoordinateRequest(coordinateRequestBean);
        } else {
            ToastUtils.showShortToast(this, "请确认是否打开GPS");
        }
    }
    
    
    @Override
    @OnClick({R.id.position_layout, R.id.down_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.position_layout:
                // Tapping the position area restarts location to refresh the address.
                startLocation();
                break;
            case R.id.down_tv:
                commit();
                break;
        }
    }
    
    /**
     * 逆地址编码
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public void getAddress(final double latitude, final double longitude) throws AMapException {
        ToastUtils.showShortToast(this.context, "lat==>" + latitude);
        GeocodeSearch geocodeSearch;
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // A null result is ignored, and location keeps running until some fix supplies an
                // address.
                if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) return;
                String building = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                ToastUtils.showShortToast(context, "latitude==>" + latitude + "===AoiName===>" + building);
                mBusDownForceBean.setDownAddress(building);
                mPositonTv.setText(building);
                mlocationClient.stopLocation();
            }
            
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            
            }
        });
        //latLonPoint 参数表示一个Latlng（经纬度），第二参数表示范围多少米，GeocodeSearch.AMAP表示是高德坐标类型，还有一个GPS
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // The query uses the unconverted coordinates with the AMAP type, because they still come
        // straight from the AMap fix.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        // The result arrives in onRegeocodeSearched on the listener set above.
        geocodeSearch.getFromLocationAsyn(query);
    }
    
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping updates here keeps location callbacks from writing to views after the screen is
        // destroyed.
        mlocationClient.stopLocation();
    }
}
