/*
 * Lets the user pick a city from a three-column grid, save the choice, and go on to a home screen.
 * initData fills the grid from a cached server response, or else requests the list over the
 * network. If the request fails, returns an unexpected code or cannot be parsed, it falls back to
 * a list bundled as a raw resource. Tapping a city marks it and passes its code to FindAuthority;
 * the enter button stores the selected name and code in SPUtils and picks HomeActivity or
 * MainActivity. Tapping the located-city row requests location permission, and a grant starts a
 * single AMap fix that saves the position and updates the city label.
 */
package com.landario.zuogongjiao.app.module.firstinto;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CityCodeBean;
import com.landario.zuogongjiao.app.common.adapter.SelectCityAdapter;
import com.landario.zuogongjiao.app.common.utils.FindAuthority;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.StringUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.TxtReaderUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.HomeActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description: 首次进入选择城市
 */

public class FirstSelectCityActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.city_into)
    TextView mCityInto;
    @BindView(R.id.city)
    TextView mCity;
    @BindView(R.id.loc_city_lay)
    LinearLayout loc_city_lay;
    /**
     * Built in parsingData or loadLocal and null until a list arrives; onClick treats a null
     * adapter as no selection.
     */
    private SelectCityAdapter mAdapter;
    /**
     * The list behind the grid. Adapter positions index straight into it, so it must be the same
     * list that was given to the adapter.
     */
    private List<CityCodeBean.CityCodeDataBean> mResult;
    /**
     * Explanation popup shown while the system permission request is open; both permission
     * callbacks dismiss it.
     */
    private PermissionDialog mDialog;
    public AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mlocationClient;
    /**
     * Fine and coarse location are requested together under one request code.
     */
    static String[] locpermissionList = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    public void initData(Bundle bundle) {
        // Created up front so requestLocationPermission can show it on any tap.
        mDialog = new PermissionDialog(this, "坐公交需要获取你的位置信息", "在下方的弹窗中选择允许后，你可以获取当前位置的公交站点和线路信息。");
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The launching intent's city extra is only used as a label; if it is missing or empty,
        // the failure text is shown instead.
        String city = getIntent().getStringExtra("city");
        if (!TextUtils.isEmpty(city)) {
            mCity.setText(city);
        } else {
            mCity.setText("定位失败");
        }
        String cities = SPUtils.getString("cities", "");
        // The cached list is reused only after Config.isRequestCity has been set by a successful
        // download below; otherwise the list is fetched again even if a cache exists.
        if (!TextUtils.isEmpty(cities) && Config.isRequestCity) {
            parsingData(cities);
        } else {
            // The body arrives as a raw string so resultCode can be checked before Gson turns it
            // into beans.
            RetrofitManage.getInstance().getService("http://api.example:10038/").getCityList().compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
                @Override
                protected void onError(String msg) {
                    loadLocal();
                }

                @Override
                protected void onSuccess(String result) {
                    try {
                        JSONObject mJSONObject = new JSONObject(result);
                        int i = mJSONObject.getInt("resultCode");
                        // Only resultCode 1001 counts as success. The string is cached and the
                        // flag set after parsingData runs, so an exception inside parsingData
                        // skips caching and reaches the fallback.
                        if (i == 1001) {
                            parsingData(result);
                            SPUtils.putString("cities", result);
                            Config.isRequestCity = true;
                        } else {
                            loadLocal();
                        }
                    } catch (Exception e) {
                        loadLocal();
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Turns response text, cached or freshly downloaded, into the city list and installs a new
     * adapter. A response whose model is null falls back to the bundled list.
     */
    private void parsingData(String result) {
        Gson gson = new Gson();
        CityCodeBean mCityCodeBean = gson.fromJson(result, CityCodeBean.class);
        mResult = mCityCodeBean.model;
        if (mResult == null) {
            loadLocal();
        } else {
            mAdapter = new SelectCityAdapter(context, mResult);
            mRecyclerView.setAdapter(mAdapter);
            // A tap marks the row, redraws the whole grid to move the highlight, and passes the
            // city code along with this activity to FindAuthority.
            mAdapter.setOnItemClickLitener(new SelectCityAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    mAdapter.setSelectedIndex(position);
                    mAdapter.notifyDataSetChanged();
                    FindAuthority.getFindAuthority(mResult.get(position).getCitycode(), FirstSelectCityActivity.this);
                }
            });
        }
    }

    /**
     * Reads the bundled city list and installs it, building the adapter with a false third
     * argument, unlike parsingData. The adapter change is posted with runOnUiThread so it runs on
     * the UI thread no matter which thread calls this. A read or parse error is only printed,
     * which leaves the grid as it was.
     */
    private void loadLocal() {
        try {
            String result = TxtReaderUtils.getString(getResources().openRawResource(R.raw.city_code));
            Gson gson = new Gson();
            CityCodeBean mCityCodeBean = gson.fromJson(result, CityCodeBean.class);
            mResult = mCityCodeBean.model;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter = new SelectCityAdapter(context, mResult, false);
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.setOnItemClickLitener(new SelectCityAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            mAdapter.setSelectedIndex(position);
                            mAdapter.notifyDataSetChanged();
                            FindAuthority.getFindAuthority(mResult.get(position).getCitycode(), FirstSelectCityActivity.this);
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_first_select_city;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mCityInto.setOnClickListener(this);
        loc_city_lay.setOnClickListener(this);
    }

    /**
     * Shows the explanation popup first and then starts the system request; the outcome comes back
     * through onRequestPermissionsResult with the same code.
     */
    private void requestLocationPermission(int code) {
        new XPopup.Builder(this).popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(mDialog)
                .show();
        EasyPermissions.requestPermissions(this, "坐公交需要获取定位权限", code, locpermissionList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city_into:
                // -1 means no selection, which also covers the case where no adapter exists yet.
                int selectPosition = -1;
                if (mAdapter != null) {
                    selectPosition = mAdapter.getSelectedIndex();
                }
                if (selectPosition != -1) {
                    SPUtils.putString("SelectCityName", mResult.get(selectPosition).getCityname());
                    SPUtils.putString("CityCode", mResult.get(selectPosition).getCitycode());
                    LogUtils.dTag(TAG, "cityName:" + mResult.get(selectPosition).getCityname() + "cityCode:" + mResult.get(selectPosition).getCitycode());
                    Intent intent;
                    // Choosing city code 130400 always opens HomeActivity and saves home_type as
                    // 1. For any other city, HomeActivity opens only if home_type is already 1,
                    // otherwise MainActivity. For example, a user who once chose 130400 and now
                    // picks another city still lands on HomeActivity.
                    if (StringUtils.equals(mResult.get(selectPosition).getCitycode(), "130400")) {
                        intent = new Intent(this, HomeActivity.class);
                        SPUtils.putString("home_type", "1");
                        LogUtil.e("FirstSelectCityActivity-----Config.home_type 1");
                    } else {
                        if ("1".equals(SPUtils.getString("home_type", "0"))) {
                            intent = new Intent(this, HomeActivity.class);
                        } else {
                            intent = new Intent(this, MainActivity.class);
                        }
                    }
                    startActivity(intent);
                    // Finishing removes the picker, so pressing back from the next screen does not
                    // return here.
                    finish();
                } else {
                    ToastUtils.showShortToast(context, "请选择一个城市");
                }
                break;
            case R.id.loc_city_lay:
                LogUtil.e("==============开启定位权限===========");
                // The request code is passed through to the permission callbacks, which here do
                // not check it.
                requestLocationPermission(100);
                break;
        }
    }

    private void setLocation() {
        // The client is created only once, so a later grant does not start another fix. Because
        // the option asks for a single location, the city label updates at most once.
        if (mlocationClient == null) {
            try {
                // AMap needs the privacy show and agree flags before a client can be constructed,
                // so their order matters. Any exception from construction or setup is caught and
                // only printed.
                AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
                AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为高精度模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位间隔为2秒
                mLocationOption.setInterval(2000);
                //设置为单次定位
                mLocationOption.setOnceLocation(true);
                //给定位客户端对象设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                //启动定位
                mlocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up views in the current content view, so it is called after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a result with error code 0 is saved. A null or failed result leaves the label and
        // stored values unchanged. Coordinates are stored as text through String.valueOf, so 38.0
        // becomes "38.0".
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                SPUtils.putString("CurrentPosition",aMapLocation.getPoiName());
                SPUtils.putString("CurrentCity",aMapLocation.getCity());
                SPUtils.putString("CurrentLatitude", String.valueOf(latitude));
                SPUtils.putString("CurrentLongitude", String.valueOf(longitude));
                mCity.setText(aMapLocation.getCity());
            }
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The popup is dismissed on both grant and denial, so it never stays open after the system
        // dialog closes.
        mDialog.dismiss();
        setLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        mDialog.dismiss();
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("坐公交需要获取你的位置权限")
                    .setRationale("你可以到设置页面授权位置权限!")
                    .build()
                    .show();
        }
    }
}
