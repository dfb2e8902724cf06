/*
 * Works out the user's city on first entry and routes them on. initData checks location permission
 * and then does one of three things: starts a single AMap fix, asks for permission beside an
 * explanatory popup, or, after an earlier denial, goes straight to the fallback. A successful fix
 * is stored in preferences, and judgeCity then fetches the server's city list. parsingData matches
 * the fix to a city by code prefix, and on a match showSuccseImage reveals the city and two
 * buttons. Every failure path calls jumpFristSelectActivity, which opens FirstSelectCityActivity
 * after two seconds unless falg has been set.
 */
package com.landario.zuogongjiao.app.module.firstinto;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CityCodeBean;
import com.landario.zuogongjiao.app.bean.HandlerTypeBean;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.StringUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.HomeActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class LocationActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.location_gif)
    ImageView mLocationGif;
    @BindView(R.id.location_tv_city)
    TextView mLocationTvCity;
    @BindView(R.id.location_tv_info)
    TextView mLocationTvInfo;
    @BindView(R.id.location_other)
    TextView mLocationOther;
    @BindView(R.id.location_into)
    TextView mLocationInto;
    @BindView(R.id.clRoot)
    ConstraintLayout clRoot;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Details of the matched server city plus the fix coordinates as strings; they are filled in
     * parsingData and written to preferences when the user taps location_into.
     */
    private String mImgurl, mCitycode, mLat, mLng, mCityname;
    private String mCity;
    private AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Set once a city is matched or a button is tapped; the delayed fallback checks it so it does
     * not navigate away afterwards.
     */
    private boolean falg = false;
    /**
     * Parallel to the city array: index i here is the placeholder picture for the code at index i
     * there, with 21 entries in each.
     */
    private int[] cityPic = {R.drawable.qinhuangdao, R.drawable.datong, R.drawable.eerduosi, R.drawable.mudanjiang, R.drawable.bengbu, R.drawable.chi_bi, R.drawable.qianjiang, R.drawable.changsha, R.drawable.liuzhou, R.drawable.kaiping, R.drawable.bazhong,
            R.drawable.tongren, R.drawable.baoji, R.drawable.tianshui, R.drawable.shangqiu, R.drawable.handan, R.drawable.xianning, R.drawable.ninghai, R.drawable.xinchang, R.drawable.changde, R.drawable.sanhe};
    private String[] city = {"130300", "140200", "150600", "231000", "340300", "421281", "429005", "430100", "450200", "130205", "511900", "520600", "610300", "620500", "411400", "130400", "421200", "330226", "300624", "430700", "131082"};

    private PermissionDialog mDialog;

    /**
     * hasPermissions needs both entries granted before locating starts directly.
     */
    static String[] permissionList = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    //关闭本页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerType(HandlerTypeBean bean) {
        // Receives HandlerTypeBean events on the main thread; types 0 and 10 dismiss the progress
        // dialog and close this screen, and any other type is ignored.
        if (bean.getType() == 0 || bean.getType() == 10) {

            dismissProgressDialog();
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LogUtil.e("==========initData====setLocation====="+Build.VERSION.SDK_INT);

        mDialog = new PermissionDialog(this, "\u5750\u516c\u4ea4\u9700\u8981\u83b7\u53d6\u4f60\u7684\u4f4d\u7f6e\u4fe1\u606f", "\u5728\u4e0b\u65b9\u7684\u5f39\u7a97\u4e2d\u9009\u62e9\u5141\u8bb8\u540e\uff0c\u4f60\u53ef\u4ee5\u83b7\u53d6\u5f53\u524d\u4f4d\u7f6e\u7684\u516c\u4ea4\u7ad9\u70b9\u548c\u7ebf\u8def\u4fe1\u606f\u3002");
        // Three paths: permission held leads to locating, never denied leads to asking, and a
        // remembered denial skips straight to the fallback.
        if (EasyPermissions.hasPermissions(this, permissionList)) {
            setLocation();
        } else {
            if (!SPUtils.getBoolean("isLocationPermissionDeny", false)) {
                requestLocationPermission();
            } else {
                jumpFristSelectActivity();
            }
        }

        try {
            // Loads the animated loading GIF; a failure here is only logged and does not affect
            // the location flow.
            Glide.with(context)
                    .asGif()
                    .load(R.drawable.positioning_load_gif)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

                    .into(mLocationGif);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLocation() {
        // The null check stops a second call from creating another client.
        if (mlocationClient == null) {
            try {
                // Privacy consent is recorded with the SDK before the client is constructed;
                // construction can throw, which the catch only logs.
                AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
                AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mLocationOption.setInterval(2000);
                // Asks for a single high-accuracy fix, so onLocationChanged is expected once per
                // start; the 2000 ms interval is set alongside it.
                mLocationOption.setOnceLocation(true);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                mlocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        LogUtil.e("=========\u5b9a\u4f4d\u7ed3\u679c=======onLocationChanged" + (amapLocation != null ? amapLocation.getErrorCode() : "null"));
        if (amapLocation != null) {
            // An error code of 0 is the only case treated as a usable fix.
            if (amapLocation.getErrorCode() == 0) {
                double latitude = amapLocation.getLatitude();//获取纬度
                double longitude = amapLocation.getLongitude();//获取经度
                mCity = amapLocation.getCity();

                // If the coordinates are nonzero but no city name came back, the cached
                // CurrentCity and currentCityCode are used and the stored position is left as it
                // was; otherwise, including when either coordinate is exactly 0.0, the fix is
                // saved and its AdCode is matched.
                if (latitude != 0.0 && longitude != 0.0 && TextUtils.isEmpty(mCity)) {
                    mCity = SPUtils.getString("CurrentCity", "");
                    judgeCity(SPUtils.getString("currentCityCode", ""), latitude, longitude);
                } else {
                    String AdCode = amapLocation.getAdCode();
                    SPUtils.putString("CurrentPosition", amapLocation.getPoiName());
                    SPUtils.putString("CurrentCity", mCity);
                    SPUtils.putString("CurrentLatitude", String.valueOf(latitude));
                    SPUtils.putString("CurrentLongitude", String.valueOf(longitude));
                    judgeCity(AdCode, latitude, longitude);
                }
            } else {
                // Any nonzero code schedules the fallback first and then shows a toast; code 12
                // uses the location_permission string and the others share one message.
                jumpFristSelectActivity();
                //定位失败
                if (amapLocation.getErrorCode() == 12) {
                    ToastUtils.showShortToast(context, getResources().getString(R.string.location_permission));
                } else if (amapLocation.getErrorCode() == 13) {
                    ToastUtils.showShortToast(context, "\u5b9a\u4f4d\u672a\u6210\u529f,\u8bf7\u91cd\u8bd5");
                } else if (amapLocation.getErrorCode() == 14) {
                    ToastUtils.showShortToast(context, "\u5b9a\u4f4d\u672a\u6210\u529f,\u8bf7\u91cd\u8bd5");
                } else {
                    ToastUtils.showShortToast(context, "\u5b9a\u4f4d\u672a\u6210\u529f,\u8bf7\u91cd\u8bd5");
                }
            }
        } else {
            jumpFristSelectActivity();
        }
    }

    /**
     * 判断城市
     */
    private void judgeCity(final String AdCode, final double latitude, final double longitude) {

        // Fetches the full city list on every fix, switching schedulers before the observer runs.
        RetrofitManage.getInstance().getService("http://bus-api.example:10038/").getCityList()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        jumpFristSelectActivity();
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            LogUtil.e("chengshi" + s);
                            JSONObject responseStr = new JSONObject(s);//转换成JSON对象
                            int code = responseStr.getInt("resultCode");

                            // Only resultCode 1001 is accepted; parsingData runs before the raw
                            // JSON is cached under cities, so if parsing throws, nothing is cached
                            // and the catch falls back.
                            if (code == 1001) {

                                parsingData(AdCode, latitude, longitude, s);
                                SPUtils.putString("cities", s);
                                Config.isRequestCity = true;
                            } else {
                                ToastUtils.showShortToast(context, responseStr.getString("errMsg"));
                                jumpFristSelectActivity();
                            }

                        } catch (Exception e) {
                            // Any exception in this block, including one from parsingData or
                            // showSuccseImage, ends in the city-selection fallback.
                            jumpFristSelectActivity();
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * Walks the server list in order and takes the first entry whose code is not "-1" and whose
     * first four characters equal those of AdCode; for example, an AdCode of "123456" matches a
     * server code of "123400".
     */
    private void parsingData(String AdCode, double latitude, double longitude, String cities) {
        boolean isLocationSuccess = false;

        Gson gson = new Gson();
        CityCodeBean mCityCodeList = gson.fromJson(cities, CityCodeBean.class);
        List<CityCodeBean.CityCodeDataBean> mAllCity = mCityCodeList.model;

        for (int i = 0; i < mAllCity.size(); i++) {//遍历全部城市列表

            if (!mAllCity.get(i).getCitycode().equals("-1")) {
                if (AdCode.substring(0, 4).equals(mAllCity.get(i).getCitycode().substring(0, 4))) {//截取定位的城市编码的前4位，服务器的前4位一样
                    isLocationSuccess = true;

                    mCityname = mAllCity.get(i).getCityname();
                    mCitycode = mAllCity.get(i).getCitycode();
                    mImgurl = mAllCity.get(i).getImgurl();
                    mLat = String.valueOf(latitude);
                    mLng = String.valueOf(longitude);

                    break;
                }
            }
        }
        LogUtil.e("=========parsingData===isLocationSuccess:====" + isLocationSuccess);
        if (isLocationSuccess) {//判断全国配置城市里是否存在定位的城市，只有存在，才跳转相关页面
            // Setting falg stops any fallback timer already scheduled from leaving this screen.
            falg = true;
            showSuccseImage();

        } else {
            jumpFristSelectActivity();
        }
    }

    /**
     * Reveals both buttons and the success text, then picks a placeholder picture by comparing
     * mCitycode with the local table in three passes: an exact match, then the first five
     * characters, then the first four. imageId stays -1 if all three fail.
     */
    private void showSuccseImage() {
        mLocationOther.setVisibility(View.VISIBLE);
        mLocationInto.setVisibility(View.VISIBLE);
        mLocationTvInfo.setText(R.string.success_location);
        int imageId = -1;

        if (!TextUtils.isEmpty(mCitycode)) {
            for (int i = 0; i < city.length; i++) {
                if (mCitycode.equals(city[i])) {
                    imageId = cityPic[i];
                    break;
                }
            }

            if (imageId == -1) {
                for (int i = 0; i < city.length; i++) {
                    // For example, a code of "123459" misses an exact entry of "123451" but
                    // matches it here on "12345".
                    if (mCitycode.substring(0, 5).equals(city[i].substring(0, 5))) {
                        imageId = cityPic[i];
                        break;
                    }
                }
            }

            if (imageId == -1) {
                for (int i = 0; i < city.length; i++) {
                    if (mCitycode.substring(0, 4).equals(city[i].substring(0, 4))) {
                        imageId = cityPic[i];
                        break;
                    }
                }
            }
        }
        mLocationTvCity.setText(mCityname);
        mLocationTvCity.setVisibility(View.VISIBLE);

        // Shows the server image from mImgurl, with the local picture as the placeholder while it
        // loads, and cross-fades it in.
        Glide.with(context)
                .load(mImgurl)
                .placeholder(imageId)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(mLocationGif);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location_other:
                // The user rejects the match: the located city name is passed on and falg blocks
                // the pending fallback.
                Intent intent = new Intent(LocationActivity.this, FirstSelectCityActivity.class);
                falg = true;
                intent.putExtra("city", mCity);
                startActivity(intent);
                finish();
                break;
            case R.id.location_into:
                // Saves the chosen city and start coordinates to preferences before routing.
                SPUtils.putString("SelectCityName", mCityname);
                SPUtils.putString("CityCode", mCitycode);
                SPUtils.putString("startlat", mLat);
                SPUtils.putString("startlng", mLng);

                Intent into;
                // Code 130400 always goes to HomeActivity and stores home_type "1"; any other code
                // follows a home_type stored earlier, using HomeActivity for "1" and MainActivity
                // otherwise.
                if (StringUtils.equals(mCitycode, "130400")) {
                    into = new Intent(this, HomeActivity.class);
                    SPUtils.putString("home_type", "1");
                } else {
                    into = "1".equals(SPUtils.getString("home_type", "0")) ? new Intent(this, HomeActivity.class) : new Intent(this, MainActivity.class);
                }
                falg = true;
                startActivity(into);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Both controls share this activity's onClick, which tells them apart by id.
        mLocationInto.setOnClickListener(this);
        mLocationOther.setOnClickListener(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void requestLocationPermission() {
        // Shows the explanation popup at the top while the system prompt runs; the answer arrives
        // through onRequestPermissionsResult under request code 100.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(mDialog)
                .show();
        EasyPermissions.requestPermissions(this, "\u5750\u516c\u4ea4\u9700\u8981\u83b7\u53d6\u5b9a\u4f4d\u6743\u9650", 100, permissionList);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Closes the explanation popup and starts locating now that permission is held.
        mDialog.dismiss();
        setLocation();
        SPUtils.putBoolean("isLocationPermissionDeny", false);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The stored denial makes later launches skip the prompt, through the branch in initData.
        SPUtils.putBoolean("isLocationPermissionDeny", true);
        mDialog.dismiss();
        jumpFristSelectActivity();
    }

    //定位失败，延时跳转到选择城市界面
    private void jumpFristSelectActivity() {
        // Shows the other-city control and the failure text at once, then waits two seconds before
        // leaving. The task runs on the Timer's own thread. If several timers are pending, the
        // isFinishing check stops any after the first from opening a second screen.
        mLocationOther.setVisibility(View.VISIBLE);

        mLocationTvInfo.setText(R.string.fail_location);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (!falg && !isFinishing()) {
                    Intent intent = new Intent(LocationActivity.this, FirstSelectCityActivity.class);
                    intent.putExtra("city", mCity);
                    startActivity(intent);
                    finish();
                }
            }

        }, 2000);
    }

    @Override
    protected void onpause() {
        super.onpause();
        if (mlocationClient != null) {
            // Tears down the location client whenever onpause runs, after the base class's
            // handling.
            mlocationClient.onDestroy();
        }
    }
}
