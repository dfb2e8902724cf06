/*
 * Shows a map centred on the user's position, a swipeable three-tab list panel that can be dragged
 * between a collapsed and an expanded height, an ad banner and a title bar whose buttons depend on
 * the host activity and stored flags. initData sets up the map, registers for EventBus events,
 * builds the tab pager, picks a banner path from a stored ad-control flag and starts location
 * updates when permission is already held. Each location fix stores the coordinates in SPUtils,
 * moves the camera and posts an empty station list that getNearRoute receives to place one
 * position marker. Presenter callbacks feed stations into a multi-point overlay, ads into the
 * banner, and a bus status into an ACache flag that onResume reads to show btn_get_off.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.AdTypeBean;
import com.landario.zuogongjiao.app.bean.AdvSearchBean;
import com.landario.zuogongjiao.app.bean.BuyBusStatusBean;
import com.landario.zuogongjiao.app.bean.MsgTypeBean;
import com.landario.zuogongjiao.app.bean.SiteElectronicMapBean;
import com.landario.zuogongjiao.app.bean.StationListBean;
import com.landario.zuogongjiao.app.bean.TravelScrollBean;
import com.landario.zuogongjiao.app.common.adapter.MFragmentPagerAdapter;
import com.landario.zuogongjiao.app.common.utils.ACache;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.MapUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.TravelUtil;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.common.view.dialog.AdvDialog;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.TravelFragmentContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpFragment;
import com.landario.zuogongjiao.app.module.bus.custombus.BusDownActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.ByBusActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.HomeFragmentActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.SearchActivity;
import com.landario.zuogongjiao.app.module.bus.util.NewBannerLoader;
import com.landario.zuogongjiao.app.module.find.NewsDetialActivity;
import com.landario.zuogongjiao.app.module.firstinto.MainActivity;
import com.landario.zuogongjiao.app.module.firstinto.PermissionDialog;
import com.landario.zuogongjiao.app.module.home.RecommendationSchemeActivity;
import com.landario.zuogongjiao.app.module.home.SiteElectronicMapActivity;
import com.landario.zuogongjiao.app.module.message.MessageActivity;
import com.landario.zuogongjiao.app.module.mine.activity.MyServiceActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.landario.zuogongjiao.app.module.voice.VoiceActivity;
import com.landario.zuogongjiao.app.presenter.TravelFragmentPresenterImp;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.landario.zuogongjiao.app.module.bus.util.Banner;
import com.landario.zuogongjiao.app.module.bus.util.OnBannerListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the map's load and camera listener, the presenter's view and the EasyPermissions
 * callback target; createPresenter supplies the presenter that initData attaches.
 */
public class TravelFragment extends MvpFragment<TravelFragmentContract.TravelFragmentPresenter>
        implements AMap.OnMapLoadedListener, TravelFragmentContract.TravelFragmentView, AMap.OnCameraChangeListener, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.mapview)
    TextureMapView mMapView;

    @BindView(R.id.def_image)
    ImageView mDef_image;


    @BindView(R.id.title_home)
    RelativeLayout mTitleHome;
    @BindView(R.id.title_bybus_home)
    TextView mTitleBybusHome;
    @BindView(R.id.title_customerserver_right_home)
    ImageView mTitleCustomerserverRightHome;

    @BindView(R.id.title_main)
    RelativeLayout mTitleMain;
    @BindView(R.id.title_customerserver_left)
    ImageView mTitleCustomerserverLeft;
    @BindView(R.id.title_bybus)
    TextView mTitleBybus;
    @BindView(R.id.title_customerserver_right)
    ImageView mTitleCustomerserverRight;


    @BindView(R.id.indicatorView)
    RelativeLayout mIndicatorView;
    @BindView(R.id.travel_recommended_line)
    RadioButton mTravelRecommendedLine;
    @BindView(R.id.travel_near_site)
    RadioButton mTravelNearSite;
    @BindView(R.id.travel_collection_line)
    RadioButton mTravelCollectionLine;
    @BindView(R.id.travel_line_list_head)
    RadioGroup mTravelLineListHead;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.travel_line_list)
    LinearLayout mTravelLineList;
    @BindView(R.id.travel_measure)
    LinearLayout mTravelMeasure;
    @BindView(R.id.title_title)
    TextView mTitleTitle;
    @BindView(R.id.title_cityname_home)
    TextView mTitleCitynameHome;
    @BindView(R.id.message_point)
    ImageView mMessagePoint;
    @BindView(R.id.btn_get_off)
    ImageView btn_get_off;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.ad_container)
    LinearLayout adContainerLayout;
    @BindView(R.id.hy_one_adv)
    FrameLayout hy_one_adv;


    /**
     * Static, so it is shared by every instance: true while the line list is expanded. It flips
     * only when a drag is released past the threshold, and each flip is posted as a
     * TravelScrollBean.
     */
    public static boolean isUp;
    /**
     * Touch positions of the current drag; zero means "not recorded yet", and all four are reset
     * to zero when the finger lifts or the gesture is cancelled.
     */
    private float mDownY;
    private float mMoveY;
    private float mDownRawY;
    private float mMoveRawY;
    /**
     * Index 0 to 2 of the selected tab; it is the starting point of the next indicator slide.
     */
    private int mIndicatorPosition;
    /**
     * One third of the screen width, so the indicator moves one tab width per step.
     */
    private int mIndicatorStepDistance;
    /**
     * Collapsed height of the line list in pixels, set to 250dp in setListener.
     */
    public static int mBottomStartHeight;

    /**
     * Expanded height; it starts at 250dp and is replaced by the measured height of mTravelMeasure
     * after the first layout. The allowed drag range is this value minus mBottomStartHeight.
     */
    public static int mBottomEndHeight;
    private ValueAnimator mBottomAnimator;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Saved home and company addresses, reloaded from SPUtils on every onResume and used by the
     * travel_home and travel_company buttons.
     */
    private String addressSchollName;
    private String addressHomeName;
    private String addressSchollLat;
    private String addressSchollLng;
    private String addressHomeLat;
    private String addressHomeLng;

    /**
     * Explanation dialog shown during a location permission request and dismissed in both
     * permission callbacks.
     */
    private PermissionDialog mDialog;
    private AMap mMap;
    /**
     * Stations parsed from the last findAllStationsByCoordinate response; the overlay thread
     * iterates over it.
     */
    private LinkedList<StationListBean> mStationList;

    static String[] permissionList = new String[]{Manifest.permission.ACCESS_FINE_LOCATION
            , Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Set on the first accepted banner tap so that later taps open nothing; onResume clears it
     * again.
     */
    private boolean advRepeatClick = false;
    private final String TAG = "TravelFragment";
    /**
     * Marker showing the count of nearby stations; removed by the iv_location button.
     */
    private Marker mMarker1;
    /**
     * Plain position marker used when no stations are nearby; also removed by iv_location.
     */
    private Marker mMarker2;
    private MultiPointOverlay mMultiPointOverlay;
    /**
     * Last known coordinates kept as strings, the same form SPUtils stores them in; they are
     * parsed with Double.parseDouble before use.
     */
    private String mStartLat;
    private String mStartLng;
    /**
     * Location client; getOnceLocation replaces it, and onDestroy stops it.
     */
    private AMapLocationClient mAMapLocationClient;
    /**
     * True once a position marker is on the map, which stops getNearRoute from adding another
     * until iv_location resets it.
     */
    private boolean isMark;
    private MyLocationStyle myLocationStyle;


    public static TravelFragment newInstance() {

        return new TravelFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_travel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // LogUtils keeps its switch in shared configuration, so this enables its logging beyond
        // this fragment too.
        LogUtils.getConfig().setLogSwitch(true);
        LogUtils.eTag(TAG, "initData");

        mDialog = new PermissionDialog(activity, "坐公交需要获取你的位置信息", "在下方的弹窗中选择允许后，你可以获取当前位置的公交站点和线路信息。");
        getView().findViewById(R.id.travel_oldest_block).setVisibility(View.GONE); // the oldest TravelFragment's block of the shared layout
        // The view is attached before the first presenter request so the result callbacks below
        // can reach this fragment.
        mvpPresenter.attachView(this);
        // Requests every station for the stored city code; the answer arrives in
        // findAllStationsByCoordinateSuccess, which draws onto mMap.
        mvpPresenter.findAllStationsByCoordinate(SPUtils.getString("CityCode", ""));
        // The map view must receive onCreate before getMap; its other lifecycle calls are passed
        // on in onResume, onPause, onDestroy and onSaveInstanceState.
        mMapView.onCreate(savedInstanceState);

        if (mMap == null) {
            mMap = mMapView.getMap();
            if (mMap != null) {
                UiSettings uiSettings = mMap.getUiSettings();
                uiSettings.setMyLocationButtonEnabled(false);
                // A negative bottom margin moves the map logo below the visible area.
                uiSettings.setLogoBottomMargin(-500);
                uiSettings.setZoomControlsEnabled(false);

                myLocationStyle = TravelUtil.setUpMap(mMap, false);
                mapListener();
            }
        }

        // Enables onEvent, MsgTypeBeanThread and getNearRoute; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setupViewPager();

        // Banner path from the stored flag, which defaults to "1": "0" goes straight to initAd;
        // "1" and "2" request ads for position "102", and with "2" the response handlers also run
        // initAd; any other value shows the default image.
        String adCtrlMainBaner = SPUtils.getString("ADV_CONTROL_STAND_MAIN_BANNER", "1");
        if ("0".equals(adCtrlMainBaner)) {
            initAd();
        } else if ("1".equals(adCtrlMainBaner) || "2".equals(adCtrlMainBaner)) {
            mvpPresenter.getAdListByAdPosition(SPUtils.getString("CityCode", ""), "102");
        } else {
            showBannerDef();
        }
        // Location starts here only if both location permissions are already granted; otherwise it
        // starts after a grant that follows an iv_location tap.
        if (EasyPermissions.hasPermissions(activity, permissionList)) {
            try {
                //如果有权限，则获取定位信息
                getOnceLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * With the flag "0" or no banner items, ends in the default image; otherwise builds the
     * banner. Here the flag defaults to "", so an unset flag with loaded items still builds the
     * banner.
     */
    private void initAd() {
        LogUtils.dTag(TAG, "initAd");
        String adCtrlMainBaner = SPUtils.getString("ADV_CONTROL_STAND_MAIN_BANNER", "");
        if ("0".equals(adCtrlMainBaner) || bannerList == null || bannerList.isEmpty()) {
            mDef_image.setVisibility(View.GONE);
            mBanner.setVisibility(View.GONE);
            hy_one_adv.setVisibility(View.VISIBLE);
            // Clears the ad frame; showBannerDef hides it again just after, so the default image
            // is what finally remains.
            hy_one_adv.removeAllViews();
            showBannerDef();
        } else {
            setBanner();
        }

    }

    /**
     * Replaced as a whole by the model list of each ad response; it can become null if the
     * response has no model, which is why its readers check for null.
     */
    private List<AdvSearchBean.ModelBean> bannerList = new ArrayList<>();

    /**
     * Sets up and starts the banner from bannerList with 5 second paging, or falls back to the
     * default image when the list is empty or null.
     */
    private void setBanner() {
        LogUtils.dTag(TAG, "setBanner");
        if (bannerList != null && bannerList.size() > 0) {
            mDef_image.setVisibility(View.GONE);
            mBanner.setVisibility(View.VISIBLE);

            List<String> listTitle = new ArrayList<String>();

            for (int m = 0; m < bannerList.size(); m++) {
                // Titles are collected in the same order as the images, so title m belongs to item
                // m.
                listTitle.add(bannerList.get(m).adName);
            }
            mBanner.setImages(bannerList);
            mBanner.setDelayTime(5000);
            mBanner.setBannerTitles(listTitle);
            mBanner.setImageLoader(new NewBannerLoader() {
                @Override
                public void displayImage(Context context, Object o, View view) {

                    try {

                        // The loader is handed the items given to setImages, so each one is a
                        // ModelBean; any failure is only logged and leaves that view empty.
                        AdvSearchBean.ModelBean banner = (AdvSearchBean.ModelBean) o;
                        ImageView imageView = (ImageView) view.findViewById(R.id.banner_iv);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // A failed image load shows pic_bg_default1 instead.
                        Glide.with(context).load(banner.adPicture).error(R.drawable.pic_bg_default1).into(imageView);
                    } catch (Exception ex) {
                        LogUtil.e("=========banner====displayImage===========" + ex.getMessage());
                    }
                }
            });
            mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    if (bannerList != null && bannerList.size() > 0) {
                        AdvSearchBean.ModelBean AdvSearch = bannerList.get(i);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    LogUtil.e("=========OnBannerClick========" + position + "----" + advRepeatClick + "===" + bannerList.size());
                    // The size check skips a position beyond the current list. The guard is set
                    // before anything opens, so quick double taps start a single screen.
                    if (!advRepeatClick && bannerList != null && bannerList.size() > position) {
                        advRepeatClick = true;
                        AdvSearchBean.ModelBean AdvSearch = bannerList.get(position);
                        // Items whose picture field is "ad" open nothing, but the guard is already
                        // set, so later taps are ignored until onResume.
                        if (AdvSearch.adPicture.equals("ad")) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), NewsDetialActivity.class);

                        String url = AdvSearch.linkUrl;
                        // The click is reported to the presenter before the detail screen opens;
                        // the report result handlers do nothing.
                        mvpPresenter.pushReport(AdvSearch.id, "click");
                        intent.putExtra("url", url);
                        intent.putExtra("id", "");
                        intent.putExtra("title", AdvSearch.adName);

                        startActivity(intent);
                    }
                }
            });
            // start lays out the pages, and startAutoPlay then begins paging every 5000 ms.
            mBanner.start();
            mBanner.startAutoPlay();
        } else {
            showBannerDef();
        }
    }

    /**
     * Shows the bundled default picture and hides both the banner and the ad frame. The work is
     * posted with runOnUiThread, so the fragment must still have an activity when this is called.
     */
    private void showBannerDef() {
        LogUtils.dTag(TAG, "showBannerDef");
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDef_image.setVisibility(View.VISIBLE);
                mBanner.setVisibility(View.GONE);
                hy_one_adv.setVisibility(View.GONE);
                // The same drawable serves as placeholder and error image, so the view never shows
                // a blank frame while loading.
                Glide.with(getActivity())
                        .load(R.drawable.pic_bg)
                        .placeholder(R.drawable.pic_bg)
                        .error(R.drawable.pic_bg)
                        .into(mDef_image);
            }
        });

    }

    /**
     * Decides the unread message dot. Any of the three boolean flags shows it, but only when
     * "isLogin_1" is "true". Without them, any non-zero status count shows it under the same login
     * rule, e.g. news_status 2 while logged in gives a visible dot, and all three at 0 hide it.
     */
    private void initView() {
        LogUtils.dTag(TAG, "initView");

        boolean haveNoticePoint = SPUtils.getBoolean("NoticePoint", false);
        boolean haveEvaluatePoint = SPUtils.getBoolean("EvaluatePoint", false);
        boolean haveSuggestionPoint = SPUtils.getBoolean("SuggestionPoint", false);
        if (haveNoticePoint || haveEvaluatePoint || haveSuggestionPoint) {
            if ("true".equals(LoginSpUtils.getString("isLogin_1", "false"))) {
                mMessagePoint.setVisibility(View.VISIBLE);
            } else {

                mMessagePoint.setVisibility(View.GONE);
            }
        } else {
            int news_status = SPUtils.getInt("news_status", 0);
            int evaluation_status = SPUtils.getInt("evaluation_status", 0);
            int suggestion_status = SPUtils.getInt("suggestion_status", 0);
            if (news_status == 0 && evaluation_status == 0 && suggestion_status == 0) {
                mMessagePoint.setVisibility(View.GONE);
            } else {
                if ("true".equals(LoginSpUtils.getString("isLogin_1", "false"))) {
                    mMessagePoint.setVisibility(View.VISIBLE);
                } else {
                    mMessagePoint.setVisibility(View.GONE);
                }

            }
        }

    }

    /**
     * Resets the cached status to "0" before the city check, so for any city but "130400" the
     * status stays "0" and onResume hides btn_get_off. Only that city sends a request, with data
     * source "2".
     */
    private void getBusStatus() {
        ACache.get(getContext()).put("buy_bus_status", "0");
        BuyBusStatusBean buyBusStatusBean = new BuyBusStatusBean();
        buyBusStatusBean.setUserId(Config.getUserId());
        buyBusStatusBean.setCityCode(SPUtils.getString("CityCode", ""));
        if (!"130400".equals(SPUtils.getString("CityCode", ""))) {
            return;
        }
        buyBusStatusBean.setDataSource("2");
        mvpPresenter.getBusStatus(new Gson().toJson(buyBusStatusBean));
    }

    /**
     * Called once the map has loaded: moves the camera to the stored position at zoom 16 with no
     * rotation or tilt, and does nothing when either coordinate is missing.
     */
    @Override
    public void onMapLoaded() {
        LogUtils.dTag(TAG, "onMapLoaded");
        mStartLat = SPUtils.getString("CurrentLatitude", "");
        mStartLng = SPUtils.getString("CurrentLongitude", "");
        if (!TextUtils.isEmpty(mStartLat) && !TextUtils.isEmpty(mStartLng) && mMap != null) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(Double.parseDouble(mStartLat), Double.parseDouble(mStartLng))).zoom(16).bearing(0).tilt(00).build();
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }

    }

    /**
     * Turns on the my-location layer, registers the load and camera listeners, and makes any tap
     * on the map open the station map screen.
     */
    private void mapListener() {
        mMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
        UiSettings uiSettings = mMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        mMap.setOnMapLoadedListener(this);
        mMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                startActivity(new Intent(getActivity(), SiteElectronicMapActivity.class));
            }
        });
        /**
         * 对amap添加移动地图事件监听器
         */
        mMap.setOnCameraChangeListener(this);
    }


    /**
     * The page order must match the tab indexes 0, 1 and 2 used by the tab listener and
     * MyOnPageChangeListener. The list is cleared first so a second call doesn't add duplicates,
     * and an offscreen limit of 3 keeps all three pages alive.
     */
    private void setupViewPager() {
        mFragments.clear();
        mFragments.add(RecommendLineFragment.getInstance());
        mFragments.add(NearSiteFragment.getInstance());
        mFragments.add(CollectionLineFragment.getInstance());
        mViewpager.setAdapter(new MFragmentPagerAdapter(getChildFragmentManager(), mFragments));
        mViewpager.setCurrentItem(0);
        mViewpager.setOffscreenPageLimit(3);
    }

    @Override
    public void setListener() {
        super.setListener();
        // Both heights start at 250dp, so until the layout pass below the drag range is zero.
        mBottomStartHeight = DisplayUtil.dip2px(activity, 250);
        mBottomEndHeight = DisplayUtil.dip2px(activity, 250);

        mTravelMeasure.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the expanded height is measured only once.
                mTravelMeasure.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mBottomEndHeight = mTravelMeasure.getHeight();
            }
        });

        WindowManager manager = (WindowManager) super.activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        // Example: a 1080 pixel wide screen gives a 360 pixel step.
        mIndicatorStepDistance = metrics.widthPixels / 3;
        //给线路下拉控件添加触摸监听
        onTouch(mTravelRecommendedLine);
        onTouch(mTravelNearSite);
        onTouch(mTravelCollectionLine);
        mViewpager.addOnPageChangeListener(new MyOnPageChangeListener());
        // Slides the indicator from its old tab to the new one and pages to match. Example with a
        // 360 pixel step: from tab 0 to travel_near_site it moves from 0 to 360.
        // mIndicatorPosition is updated only after the animation is built, because the start point
        // uses the old value.
        mTravelLineListHead.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                TranslateAnimation translateAnimation = null;
                switch (checkedId) {
                    case R.id.travel_recommended_line:
                        translateAnimation = new TranslateAnimation(mIndicatorStepDistance * mIndicatorPosition,
                                0, 0, 0);
                        mIndicatorPosition = 0;
                        break;
                    case R.id.travel_near_site:
                        translateAnimation = new TranslateAnimation(mIndicatorStepDistance * mIndicatorPosition,
                                mIndicatorStepDistance, 0, 0);
                        mIndicatorPosition = 1;
                        break;
                    case R.id.travel_collection_line:
                        translateAnimation = new TranslateAnimation(mIndicatorStepDistance * mIndicatorPosition,
                                mIndicatorStepDistance * 2, 0, 0);
                        mIndicatorPosition = 2;
                        break;
                }
                mViewpager.setCurrentItem(mIndicatorPosition);
                if (translateAnimation != null) {
                    translateAnimation.setDuration(300);
                    //设置为true，动画转化结束后被应用
                    translateAnimation.setFillAfter(true);
                    mIndicatorView.startAnimation(translateAnimation);
                }
            }
        });
    }


    /**
     * Lets a drag on a tab button resize the line list. Collapsed, only upward moves within the
     * range count; expanded, only downward moves. Accepted moves change the height and consume the
     * event so the button does not react; releases animate to the final height.
     */
    private void onTouch(RadioButton radioButton) {
        radioButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownRawY = event.getRawY();
                        mDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float rawY = event.getRawY();
                        // A zero start means the press was not seen, for example after the
                        // previous release reset the values, so the first move becomes the start
                        // point.
                        if (mDownRawY == 0) {
                            mDownRawY = rawY;
                        }
                        float y = event.getY();
                        if (mDownY == 0) {
                            mDownY = y;
                        }
                        if (!isUp) {//请求上滑
                            if ((mDownRawY - rawY >= 0) && ((mDownRawY - rawY) <= (mBottomEndHeight - mBottomStartHeight))) {//正常应该有实际滑动
                                mMoveRawY = rawY;
                                mMoveY = y;
                                // The distance from the press point is added to the current height
                                // on each accepted move; upward movement gives a positive value
                                // and grows the list.
                                scrollHeight((int) (mDownY - mMoveY));
                                return true;
                            } else {//非正常滑动，例如原地点击
                                mMoveRawY = rawY;
                                return false;
                            }
                        } else {//请求下滑
                            if ((mDownRawY - rawY <= 0) && ((rawY - mDownRawY) <= (mBottomEndHeight - mBottomStartHeight))) {//正常应该有实际滑动
                                mMoveRawY = rawY;
                                mMoveY = y;
                                scrollHeight((int) (mDownY - mMoveY));
                                return true;
                            } else {//非正常滑动，例如原地点击
                                mMoveRawY = rawY;
                                return false;
                            }
                        }
                    // Each move branch above returns, so nothing falls through into this release
                    // handling.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (!isUp) {//请求上滑
                            // An upward drag of at least 40 pixels expands the list. Example with
                            // start 750, end 1500 and 100 pixels dragged: it animates from 850 to
                            // 1500, with the start capped at 1500. A shorter upward drag springs
                            // back from start plus drag to 750.
                            if ((mDownRawY - mMoveRawY >= 40.0f) && (mMoveRawY > 0)) {
                                mBottomAnimator = ValueAnimator.ofInt((mBottomStartHeight + (int) (mDownRawY - mMoveRawY)) > (mBottomEndHeight)
                                        ? mBottomEndHeight : (mBottomStartHeight + (int) (mDownRawY - mMoveRawY)), mBottomEndHeight);
                                BottomAnimator();
                                isUp = true;
                                EventBus.getDefault().post(new TravelScrollBean(isUp));
                            } else if (((mDownRawY - mMoveRawY) < 40.0f) && (mDownRawY - mMoveRawY) > 0) {
                                mBottomAnimator = ValueAnimator.ofInt(mBottomStartHeight + (int) (mDownRawY - mMoveRawY), mBottomStartHeight);
                                BottomAnimator();
                            }
                        } else {//请求下滑
                            if (isUp) {
                                // A downward drag of at least 40 pixels collapses the list.
                                // Example with end 1500 and 60 pixels dragged down: it animates
                                // from 1440 to the collapsed height, with the start floored at
                                // that height. A shorter downward drag springs back to 1500.
                                if ((mDownRawY - mMoveRawY) <= -40.0f) {
                                    mBottomAnimator = ValueAnimator.ofInt((mBottomEndHeight + (int) (mDownRawY - mMoveRawY)) < (mBottomStartHeight)
                                            ? mBottomStartHeight : (mBottomEndHeight + (int) (mDownRawY - mMoveRawY)), mBottomStartHeight);
                                    BottomAnimator();
                                    isUp = false;
                                    EventBus.getDefault().post(new TravelScrollBean(isUp));
                                } else if (((mDownRawY - mMoveRawY) > -40.0f) && ((mDownRawY - mMoveRawY) < 0)) {
                                    mBottomAnimator = ValueAnimator.ofInt(mBottomEndHeight + (int) (mDownRawY - mMoveRawY), mBottomEndHeight);
                                    BottomAnimator();
                                }
                            }
                        }
                        // Resetting to zero lets the zero checks in the move handling detect a
                        // fresh gesture.
                        mDownRawY = 0;
                        mMoveRawY = 0;
                        mDownY = 0;
                        mMoveY = 0;
                        break;
                    default:
                        break;


                }
                // Down, up and cancel are not consumed, so the button still sees the whole tap.
                return false;
            }
        });
    }

    /**
     * Applies resize requests from other components; beans with isFrom false are ignored. A
     * non-zero scrollHeight is applied as a direct height change; otherwise both animator ends
     * must be non-zero, because zero counts as "not set".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TravelScrollBean bean) {
        if (!bean.isFrom()) {
            return;
        }
        int scrollHeight = bean.getScrollHeight();
        Log.e("TRAVE", "scrollHeight" + scrollHeight);
        if (scrollHeight != 0) {
            scrollHeight(scrollHeight);
        } else {
            int startAnimatorValue = bean.getStartAnimatorValue();
            int endAnimatorValue = bean.getEndAnimatorValue();
            if (startAnimatorValue != 0 && endAnimatorValue != 0) {
                mBottomAnimator = ValueAnimator.ofInt(startAnimatorValue, endAnimatorValue);
                BottomAnimator();
            }

        }

    }

    /**
     * Shows the message dot for the three message types whatever the login state; it never hides
     * the dot, as initView decides that on the next resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgTypeBeanThread(MsgTypeBean type) {
        String msgType = type.getMsgType();
        if (msgType != null && (msgType.equals("NOTICE") || msgType.equals("EVALUATION") || msgType.equals("SUGGESTION"))) {
            mMessagePoint.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Receives the empty list posted on each location fix, among other station lists. Nothing
     * happens without stored coordinates. A non-empty list with no marker yet gets a marker with
     * the station count; an empty or null list with no marker yet gets a plain position icon. A
     * non-empty list arriving while a marker exists changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNearRoute(List<StationListBean> list) {
        LogUtils.eTag(TAG, "getNearRoute:" + list.size());
        mStartLat = SPUtils.getString("CurrentLatitude", "");
        mStartLng = SPUtils.getString("CurrentLongitude", "");
        if (!TextUtils.isEmpty(mStartLat) && !TextUtils.isEmpty(mStartLng)) {

            if (list != null && list.size() > 0 && !isMark && mMap != null) {
                View markView = View.inflate(getActivity(), R.layout.mark_view1, null);
                TextView name = markView.findViewById(R.id.station_name);
                name.setText("附近有" + list.size() + "个站点");
                MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(Double.parseDouble(mStartLat), Double.parseDouble(mStartLng)))
                        .icon(BitmapDescriptorFactory.fromView(markView)).draggable(true);

                mMarker1 = mMap.addMarker(markerOptions);

                // Since a fix is posted about every 2 seconds, this flag keeps the map to a single
                // marker until iv_location clears it.
                isMark = true;
            } else {//附近无站点
                if (list == null || list.size() == 0) {
                    if (isMark) {
                        return;
                    }
                    MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(Double.parseDouble(mStartLat), Double.parseDouble(mStartLng)))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_coordinate_point)).draggable(true);
                    if (mMap != null) {
                        mMarker2 = mMap.addMarker(markerOptions);
                    }
                    isMark = true;
                }

            }
        }

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    /**
     * The caller must assign mBottomAnimator first. Each frame writes the animated value into the
     * list's height over 300 ms.
     */
    private void BottomAnimator() {
        mBottomAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                mTravelLineList.getLayoutParams().height = animatedValue;
                mTravelLineList.requestLayout();
            }
        });
        mBottomAnimator.setDuration(300);
        mBottomAnimator.start();
    }

    //通过控制线路列表布局参数达到移动效果
    private void scrollHeight(int scrollY) {
        // The value is a change relative to the current height: positive grows the list and
        // negative shrinks it.
        mTravelLineList.getLayoutParams().height = mTravelLineList.getLayoutParams().height + scrollY;
        mTravelLineList.requestLayout();
    }

    @Override
    public void setPresenter(TravelFragmentContract.TravelFragmentPresenter presenter) {
        this.mvpPresenter = presenter;
    }


    /**
     * Parses the station list and, on a worker thread, converts each station's coordinates with
     * MapUtil.googleConvert into an overlay item, title the name and snippet the station id, then
     * adds one overlay with the bus icon centred on each point. A missing stationList stops early;
     * parse or drawing errors are only printed.
     */
    @Override
    public void findAllStationsByCoordinateSuccess(String result) {
        try {
            SiteElectronicMapBean siteElectronicMapBean = new Gson().fromJson(result, SiteElectronicMapBean.class);
            mStationList = siteElectronicMapBean.stationList;
            if (mStationList == null) {
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                    for (StationListBean stationListBean : mStationList) {

                        LatLng latLng = MapUtil.googleConvert(getContext(), stationListBean.latitude, stationListBean.longitude);
                        MultiPointItem multiPointItem = new MultiPointItem(latLng);
                        multiPointItem.setTitle(stationListBean.name);
                        multiPointItem.setSnippet(stationListBean.stationId);
                        list.add(multiPointItem);

                    }
                    MultiPointOverlayOptions options = new MultiPointOverlayOptions();
                    options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_site_bus));
                    // An anchor of 0.5, 0.5 centres each icon on its point rather than placing its
                    // corner there.
                    options.anchor(0.5f, 0.5f);


                    mMultiPointOverlay = mMap.addMultiPointOverlay(options);
                    mMultiPointOverlay.setItems(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }).start();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overlay items collected by the station worker thread and handed to the overlay as a single
     * list.
     */
    private List<MultiPointItem> list = new ArrayList<>();

    @Override
    public void findAllStationsByCoordinateFail(String result) {

    }

    /**
     * A stateCode of "101" caches status "1" and the raw response; any other code caches "0" and
     * an empty value. The button is then set from the cache. A response without stateCode throws,
     * leaving the cache as it was.
     */
    @Override
    public void getBusStatusSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String stateCode = jsonObject.getString("stateCode");
            if ("101".equals(stateCode)) {
                ACache.get(getContext()).put("buy_bus_status", "1");
                ACache.get(getContext()).put("buy_bus_status_value", result);
            } else {
                ACache.get(getContext()).put("buy_bus_status", "0");
                ACache.get(getContext()).put("buy_bus_status_value", "");
            }
            if ("1".equals(ACache.get(getContext()).getAsString("buy_bus_status"))) {
                btn_get_off.setVisibility(View.VISIBLE);
            } else {
                btn_get_off.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void getBusStatusFail(String result) {

    }

    @Override
    public void getAdvertisementTypeSuccess(AdTypeBean result) {
        LogUtils.dTag(TAG, "getAdvertisementTypeSuccess");
    }

    @Override
    public void getAdvertisementTypeFail(String result) {
        LogUtils.dTag(TAG, "getAdvertisementTypeSuccess");
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void stopLoad() {

    }

    /**
     * Stores the ads and builds the banner. The finally block runs initAd for flag "2" even when
     * parsing fails, and initAd then shows the default image if no items are held. Here an unset
     * flag defaults to "3", so it does not trigger initAd.
     */
    @Override
    public void getAdListByAdPositionSuccess(String result) {
        LogUtils.dTag(TAG, "getAdListByAdPositionSuccess");
        try {
            AdvSearchBean AdvSearch = new Gson().fromJson(result, AdvSearchBean.class);
            bannerList = AdvSearch.model;
            setBanner();
            // Runs after setBanner; if the response had no model, bannerList is null here and the
            // catch below handles the error.
            LogUtil.e("getAdListByAdPositionSuccess长度：" + bannerList.size());
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if ("2".equals(SPUtils.getString("ADV_CONTROL_STAND_MAIN_BANNER", "3"))) {
                initAd();
            }
        }
    }

    /**
     * Without flag "2" the default image is shown. With "2", initAd uses whatever bannerList still
     * holds, which is empty before any success and so gives the default image.
     */
    @Override
    public void getAdListByAdPositionFail(String result) {
        LogUtils.dTag(TAG, "getAdListByAdPositionFail");
        if (!"2".equals(SPUtils.getString("ADV_CONTROL_STAND_MAIN_BANNER", "3"))) {
            showBannerDef();
            return;
        }
        initAd();

    }

    /**
     * Shows one ad, chosen at random, in a dialog. Example: 3 items and a random value of 0.7 give
     * 2.1, cast to index 2; the index always stays between 0 and size minus one.
     */
    @Override
    public void getAdListByAdPositionSuccess2(String result) {
        Log.d("TravelFragment", "getAdListByAdPositionSuccess2");
        try {

            AdvSearchBean bean = new Gson().fromJson(result, AdvSearchBean.class);
            if (bean.model != null && bean.model.size() > 0) {
                int index = (int) (Math.random() * bean.model.size());
                new AdvDialog(getActivity(), bean.model.get(index)).show();

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void getAdListByAdPositionFail2(String result) {

    }

    @Override
    public void pushReportSuccess(String result) {
    }

    @Override
    public void pushReportFail(String result) {
    }

    @Override
    protected TravelFragmentContract.TravelFragmentPresenter createPresenter() {

        return new TravelFragmentPresenterImp();
    }

    /**
     * Stops and destroys any previous client first, so repeated calls from initData and
     * onPermissionsGranted leave one client running. Despite the single-fix name, updates are
     * continuous every 2000 ms in high accuracy mode. Each good fix is saved for onMapLoaded and
     * getNearRoute, an empty station list is posted, and the camera moves to zoom 16.
     */
    private void getOnceLocation() throws Exception{

        LogUtils.eTag(TAG, "getOnceLocation");
        if (mAMapLocationClient != null) {
            mAMapLocationClient.stopLocation();
            mAMapLocationClient.onDestroy();
        }
        mAMapLocationClient = new AMapLocationClient(getActivity());//初始化定位
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption(); //声明AMapLocationClientOption对象
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mLocationOption.setOnceLocation(false);//持续定位
        mLocationOption.setInterval(2000);//连续定位间隔2000毫秒
        mAMapLocationClient.setLocationOption(mLocationOption);//设置定位参数
        mAMapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {//通过定位获取当前经纬度 location.getLatitude()就是纬度，location.getLongitude()就是经度
                // Fixes that are null or carry a non-zero error code are skipped, so stored
                // coordinates only ever come from a successful fix.
                if (location == null || location.getErrorCode() != 0) {
                    return;
                }
                mStartLat = "" + location.getLatitude();
                mStartLng = "" + location.getLongitude();
                SPUtils.putString("CurrentLatitude", mStartLat);
                SPUtils.putString("CurrentLongitude", mStartLng);

                List<StationListBean> list = new ArrayList<StationListBean>();
                // The empty list makes getNearRoute take its "no nearby stations" branch when no
                // marker is present yet.
                EventBus.getDefault().post(list);
                LogUtils.eTag(TAG, "postEvent");
                // The camera follows every fix, so the map recentres about every 2 seconds while
                // updates run.
                if (!TextUtils.isEmpty(mStartLat) && !TextUtils.isEmpty(mStartLng) && mMap != null) {
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(new LatLng(Double.parseDouble(mStartLat), Double.parseDouble(mStartLng))).zoom(16).bearing(0).tilt(00).build();
                    mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }
            }
        }); //设置定位监听
        mAMapLocationClient.startLocation();
    }


    /**
     * Handles taps on the title bar, search, voice, home/company shortcuts, the get-off button and
     * the relocate button. Screens that need an account send users without a user id to the login
     * screen instead.
     */
    @OnClick({R.id.travel_search, R.id.travel_voice, R.id.travel_home, R.id.travel_company, R.id.btn_get_off,
            R.id.title_bybus, R.id.title_bybus_home, R.id.title_customerserver_left, R.id.title_customerserver_right, R.id.title_message, R.id.back, R.id.iv_location, R.id.title_customerserver_right_home})
    public void onClick(View target) {
        switch (target.getId()) {
            case R.id.back://返回
                activity.finish();
                break;

            case R.id.btn_get_off: {
                Intent intent3 = new Intent(getContext(), BusDownActivity.class);
                // The type extra 2 is added only when hosted by HomeFragmentActivity; other hosts
                // send no type.
                if (getActivity() instanceof HomeFragmentActivity) {
                    intent3.putExtra("type", 2);
                }
                startActivity(intent3);
                break;
            }
            case R.id.travel_voice://语音
                // When TravelUtil.startPermission returns true, the voice screen is not opened on
                // this tap.
                if (TravelUtil.startPermission(activity)) {
                    return;
                } else {
                    Intent intent5 = new Intent(activity, VoiceActivity.class);
                    startActivity(intent5);
                }
                break;

            case R.id.title_customerserver_left:
            case R.id.title_customerserver_right:
            case R.id.title_customerserver_right_home:
                Intent intent5 = new Intent(activity, MyServiceActivity.class);
                startActivity(intent5);
                break;
            case R.id.title_bybus_home:
            case R.id.title_bybus:
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    Intent intent6 = new Intent(activity, ByBusActivity.class);
                    startActivity(intent6);
                } else {
                    Intent intent7 = new Intent(activity, LoginActivity.class);
                    startActivity(intent7);
                }
                break;


            case R.id.title_message://消息
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    Intent intent8 = new Intent(activity, MessageActivity.class);
                    startActivity(intent8);
                } else {
                    Intent intent9 = new Intent(activity, LoginActivity.class);
                    startActivity(intent9);
                }
                break;
            case R.id.travel_search: {//搜索
                Intent intent2 = new Intent(activity, SearchActivity.class);
                intent2.putExtra("type", 1);
                startActivity(intent2);

                break;
            }

            case R.id.travel_company://公司推荐搜索
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    // With a saved company address, opens the recommended routes for its name and
                    // coordinates; without one, opens the search screen in type 2 with isHome
                    // false so an address can be chosen.
                    if (!TextUtils.isEmpty(addressSchollName)) {
                        Intent intent = new Intent(activity, RecommendationSchemeActivity.class);
                        intent.putExtra("address", addressSchollName);
                        intent.putExtra("lat", addressSchollLat);
                        intent.putExtra("lng", addressSchollLng);
                        startActivity(intent);
                    } else {
                        Intent intent3 = new Intent(activity, SearchActivity.class);
                        intent3.putExtra("isHome", false);
                        intent3.putExtra("type", 2);
                        startActivity(intent3);
                    }
                } else {
                    Intent intent4 = new Intent(activity, LoginActivity.class);
                    startActivity(intent4);
                }

                break;
            case R.id.travel_home://家推荐搜索
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    // The same as the company case, but for the home address and with isHome true.
                    if (!TextUtils.isEmpty(addressHomeName)) {
                        Intent intent1 = new Intent(activity, RecommendationSchemeActivity.class);
                        intent1.putExtra("address", addressHomeName);
                        intent1.putExtra("lat", addressHomeLat);
                        intent1.putExtra("lng", addressHomeLng);
                        startActivity(intent1);
                    } else {
                        Intent intent1 = new Intent(activity, SearchActivity.class);
                        intent1.putExtra("isHome", true);
                        intent1.putExtra("type", 2);
                        startActivity(intent1);
                    }
                } else {
                    Intent intent2 = new Intent(activity, LoginActivity.class);
                    startActivity(intent2);
                }

                break;
            case R.id.iv_location:
                if (mMap != null) {
                    // Recentres at zoom 16 and removes both markers. Clearing isMark lets the next
                    // location fix place a fresh marker.
                    TravelUtil.locationCurrentPoint(mMap, 16);
                    if (mMarker1 != null) {
                        mMarker1.remove();
                    }
                    if (mMarker2 != null) {
                        mMarker2.remove();
                    }
                    isMark = false;
                }

                // Shows the dialog and asks for location. When the permissions are already held,
                // EasyPermissions reports them straight to onPermissionsGranted, which dismisses
                // the dialog and restarts location.
                requestLocationPermission(1000);

                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        // Reopens banner clicks blocked by the guard after an earlier tap.
        advRepeatClick = false;
        // Asks the presenter for the ad type with the stored city code; the success and fail
        // handlers only log.
        mvpPresenter.getAdvertisementType(SPUtils.getString("CityCode", ""), "4", "2");
        initView();

        addressSchollName = SPUtils.getString("addressSchollName", "");
        addressHomeName = SPUtils.getString("addressHomeName", "");
        addressSchollLat = SPUtils.getString("addressSchollLat", "");
        addressSchollLng = SPUtils.getString("addressSchollLng", "");
        addressHomeLat = SPUtils.getString("addressHomeLat", "");
        addressHomeLng = SPUtils.getString("addressHomeLng", "");
        String SelectCityName = SPUtils.getString("SelectCityName", "");
        // One specific city name gets its own fixed title; every other name is appended to the
        // common prefix, and an empty name leaves only the prefix.
        if(SelectCityName.equals("邯郸")){
            mTitleTitle.setText("坐公交—邯郸行");
            mTitleCitynameHome.setText("坐公交—邯郸行");
        }else{
            mTitleTitle.setText("坐公交—" + SelectCityName);
            mTitleCitynameHome.setText("坐公交—" + SelectCityName);
        }
        // With MainActivity as host, the main title bar is used: a stored virtual card shows the
        // left service and bus buttons, otherwise only the right service button. Other hosts use
        // the home title bar with the same choice between its bus and service buttons.
        boolean isCirtualCardExist = SPUtils.getBoolean("isCirtualCardExist", false);
        if (getActivity() instanceof MainActivity) {
            mTitleHome.setVisibility(View.GONE);
            mTitleMain.setVisibility(View.VISIBLE);
            if (!isCirtualCardExist) {
                mTitleCustomerserverLeft.setVisibility(View.GONE);
                mTitleBybus.setVisibility(View.GONE);
                mTitleCustomerserverRight.setVisibility(View.VISIBLE);
            } else {
                mTitleCustomerserverLeft.setVisibility(View.VISIBLE);
                mTitleBybus.setVisibility(View.VISIBLE);
                mTitleCustomerserverRight.setVisibility(View.GONE);
            }
        } else {
            mTitleHome.setVisibility(View.VISIBLE);
            mTitleMain.setVisibility(View.GONE);
            if (!isCirtualCardExist) {
                mTitleBybusHome.setVisibility(View.GONE);
                mTitleCustomerserverRightHome.setVisibility(View.VISIBLE);
            } else {
                mTitleBybusHome.setVisibility(View.VISIBLE);
                mTitleCustomerserverRightHome.setVisibility(View.GONE);
            }
        }

        // Reads the status cached by getBusStatus or getBusStatusSuccess, so the button survives
        // recreation; anything other than "1", including no entry, hides it.
        String buyBusStatus = ACache.get(getContext()).getAsString("buy_bus_status");
        if("1".equals(buyBusStatus)){
            btn_get_off.setVisibility(View.VISIBLE);
        }else{
            btn_get_off.setVisibility(View.GONE);
        }



        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Stops location updates, clears the map's markers and overlays, destroys the map view and
     * unregisters from EventBus before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (mAMapLocationClient != null) {
            mAMapLocationClient.stopLocation();
        }

        if (mMap != null) {
            mMap.clear();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view keeps its own state in the same bundle as the fragment.
        mMapView.onSaveInstanceState(outState);
    }


    /**
     * Keeps the tab buttons in step with swipes. check fires onCheckedChanged, which slides the
     * indicator from the old mIndicatorPosition before this listener stores the new page.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    mTravelLineListHead.check(R.id.travel_recommended_line);
                    break;
                case 1:
                    mTravelLineListHead.check(R.id.travel_near_site);
                    break;
                case 2:
                    mTravelLineListHead.check(R.id.travel_collection_line);
                    break;

                default:
                    break;
            }

            mIndicatorPosition = position;
        }

    }

    /**
     * Opens the system app details page for the package name from UIUtils in a new task, where
     * location can be allowed by hand.
     */
    private void getAppDetailSettingIntent(Context mContext) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", UIUtils.getPackageName(), null));
        startActivity(localIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] paramArrayOfInt) {
        super.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt);
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied
        // calls on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt, this);
    }

    /**
     * Shows the explanation dialog sliding from the top at the same time as the system permission
     * prompt; both callbacks dismiss it.
     */
    private void requestLocationPermission(int request) {
        LogUtils.dTag(TAG, "requestLocationPermission");
        new XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(mDialog)
                .show();
        EasyPermissions.requestPermissions(this, "请求获取你的位置信息!", request, permissionList);


    }

    /**
     * Records the denial for other screens and closes the dialog; if the user chose not to be
     * asked again, the app settings page opens instead, since no prompt can appear.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.eTag(TAG, "onPermissionsDenied");
        SPUtils.putBoolean("isLocationPermissionDeny", true);
        mDialog.dismiss();
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            getAppDetailSettingIntent(activity);
        }

    }

    /**
     * Records the grant, closes the dialog and starts or restarts location updates.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.dTag(TAG, "onPermissionsGranted");
        SPUtils.putBoolean("isLocationPermissionDeny", false);//状态：允许定位
        mDialog.dismiss();
        try {
            getOnceLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
