/*
 * Runs the tabbed home screen: it swaps one of four fragments into fragment_container to match the
 * checked bottom RadioGroup button. It also fetches a single device location and saves the city
 * and coordinates through SPUtils. The overridden hooks initView, initData and initListener set up
 * the layout and the MobclickAgent analytics, start the UpgradeManager check and a first location,
 * show the travel fragment, and attach the tab listener. Every onResume asks AndPermission for the
 * location and storage permissions under request code 100; when they are granted, getLocationYes
 * starts a fresh location. setLocation rebuilds the location client on each call, and onDestroy
 * releases it.
 */
package com.landario.zuogongjiao.app.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AlertDialog;
import android.widget.RadioGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.base.BaseActivity;
import com.landario.zuogongjiao.app.fragment.FragmentsFactory;
import com.landario.zuogongjiao.app.fragment.CollectionFragment;
import com.landario.zuogongjiao.app.fragment.DiscoveryFragment;
import com.landario.zuogongjiao.app.fragment.MineFragment;
import com.landario.zuogongjiao.app.fragment.TravelFragment;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.utils.UpgradeManager;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements AMapLocationListener {
    private LocationManager locationManager;
    private static final String TAG = MainActivity.class.getSimpleName();
    private static final String FRAGMENT_TAGS = "fragmentTags";
    private static final String CURR_INDEX = "currIndex";
    private ArrayList<String> fragmentTags;
    //定位需要的声明
    private AMapLocationClient mlocationClient;//定位发起端
    /**
     * Replaced with a new instance on every setLocation call, so settings changed on it from
     * outside do not carry over.
     */
    public AMapLocationClientOption mLocationOption = null; //定位参数
    private RadioGroup mRgBottomTab;

    @Override
    protected void onResume() {
        // The permission request runs on each resume, so coming back from any screen asks again
        // and, if granted, starts another one-shot location.
        super.onResume();
        requestLocationPermission();
    }

    @Override
    protected void onDestroy() {
        // The client exists only after setLocation has run; nulling it after destroy tells a later
        // setLocation that there is no old client to stop.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    private static int currIndex = 0;

    private FragmentManager fragmentManager;
    // 要申请的权限

    static String permissionList[] = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // 通知  ：当拒绝的时候。通知用户请给与相应权限
    private RationaleListener rationaleListener = new RationaleListener() {
        // AndPermission shows this when a permission was denied before: resume asks the user
        // again, and cancel stops the request.
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // 对话框嵌套对话框（先告知用户为什么）
            new AlertDialog.Builder(MainActivity.this)
                    .setTitle("友好提醒")
                    .setMessage("您已拒绝过定位权限，请把定位权限赐给我吧！")
                    .setPositiveButton("好，给你", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // 继续执行（再次向用户发起请求）
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("我拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // 退出(权限被拒绝，所以无法继续)
                            rationale.cancel();
                        }
                    })
                    .show();
        }
    };

    private void requestLocationPermission() {
        AndPermission.with(this)
                .requestCode(100)
                .permission(permissionList)
                .rationale(rationaleListener)
                .callback(this)
                .send();
    }

    /**
     * 获取相关权限成功
     */
    @PermissionYes(100)
    private void getLocationYes() {
        // Access was granted, so a new one-shot location starts and replaces any client that is
        // still running.
        setLocation();
    }

    /**
     * 获取相关权限失败
     */
    @PermissionNo(100)
    private void getLocationNo() {
    }

    // 设置回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // AndPermission 1.1.2 asks in its own PermissionActivity and calls the @PermissionYes/@PermissionNo
        // handlers of the callback(this) object; a result that reaches this screen still starts location.
        setLocation();

    }

    /**
     * 定位
     */
    private void setLocation() {
        // The previous client is stopped and destroyed first, so repeated calls from initView,
        // permission grants and permission results do not leave several clients running and each
        // calling onLocationChanged.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);

        //只定位一次，并设置定位参数
        mLocationOption.setOnceLocation(true);
        // In once mode, each startLocation delivers a single result to onLocationChanged; the 2000
        // ms interval applies only to continuous updates.
        mlocationClient.setLocationOption(mLocationOption);

        // 启动定位

        mlocationClient.startLocation();

    }

    /**
     * 获取定位回调
     *
     * @param amapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Null results are ignored; error code 0 means success, and any other code is only logged,
        // leaving earlier saved values unchanged.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                double latitude = amapLocation.getLatitude();
                double longitude = amapLocation.getLongitude();
                String city=amapLocation.getCity();//获取城市名
                // Values are stored as strings under "cityname", "startlat" and "startlng"; for
                // example, latitude 22.5431 becomes "22.5431", so readers must parse the
                // coordinates back.
                SPUtils.putString("cityname",city);

                SPUtils.putString("startlat",String.valueOf(latitude));
                SPUtils.putString("startlng",String.valueOf(longitude));
            } else {
                //定位失败
                LogUtil.e("AmapError","location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
        // activity_main is shared with the current main screen (ui.main): this screen's fragment
        // container and tabs are its block oldest_main_block, shown here in place of the current views.
        findViewById(R.id.container_view).setVisibility(View.GONE);
        findViewById(R.id.bottom_view).setVisibility(View.GONE);
        findViewById(R.id.oldest_main_block).setVisibility(View.VISIBLE);
        // The tab group inside the block made visible above; initFragmentEvent attaches its
        // listener.
        mRgBottomTab = ((RadioGroup) findViewById(R.id.tab_menu));
        // 友盟统计 -------
        MobclickAgent.setDebugMode(true);
        // SDK在统计Fragment时，需要关闭Activity自带的页面统计，
        // 然后在每个页面中重新集成页面统计的代码(包括调用了 onResume 和 onPause 的Activity)。
        MobclickAgent.openActivityDurationTrack(false);

        // 友盟的 Analytics 功能 -----
        MobclickAgent.startWithConfigure(
                new MobclickAgent.UMAnalyticsConfig(context, "YOUR_UMENG_APPKEY", "Umeng",
                        MobclickAgent.EScenarioType.E_UM_NORMAL));
        // The scenario type passed here matches the one given in the config above.
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);


        // 设置版本检测功能
        UpgradeManager manager = new UpgradeManager(MainActivity.this);
        if (manager != null) {
            manager.upgradeStart();
        }
        // Location starts here without waiting for the permission result; a grant from the
        // onResume request then restarts it.
        setLocation();
    }

    @Override
    protected void initData() {
        // 由于初始进来position 是0，所以该处手动显示“首页”
        TravelFragment travelFragment = (TravelFragment) FragmentsFactory.createFragement(0);

        // No checked-change event fires for the initial tab, so the travel fragment (factory index
        // 0) is placed directly.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container,travelFragment,"travelFragment")
                .commit();
    }

    @Override
    protected void initListener() {
        initFragmentEvent();
    }

    private void initFragmentEvent() {
        // 给 RadioGroup 设置监听
        mRgBottomTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab asks FragmentsFactory for index 0 to 3 and replaces the container's
                // contents under a fixed tag; a checkedId outside these four cases changes
                // nothing. The casts assume the factory returns the matching type for each index.
                switch (checkedId) {
                    case R.id.foot_bar_travel:
                        // 首页
                        TravelFragment travelFragment = (TravelFragment) FragmentsFactory.createFragement(0);
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,travelFragment,"travelFragment").commit();
                        break;
                    case R.id.foot_bar_collection:
                        // 收藏
                        CollectionFragment collectionFragment = (CollectionFragment) FragmentsFactory.createFragement(1);
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,collectionFragment,"collectionFragment").commit();
                        break;
                    case R.id.foot_bar_discover:
                        // 发现
                        DiscoveryFragment discoveryFragment = (DiscoveryFragment) FragmentsFactory.createFragement(2);
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,discoveryFragment,"discoveryFragment").commit();
                        break;
                    case R.id.foot_bar_mine:
                        // 我的
                        MineFragment mineFragment= (MineFragment) FragmentsFactory.createFragement(3);
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,mineFragment,"mineFragment").commit();
                        break;
                }
            }
        });
    }

}
