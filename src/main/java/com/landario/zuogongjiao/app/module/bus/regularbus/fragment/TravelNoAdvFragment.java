/*
 * Shows a transit home screen: a map of the current city's stations with one marker at the user's
 * saved position, and below it a bottom panel of three paged lists whose height follows vertical
 * drags on the panel's tab buttons. initData attaches the presenter, starts the station query,
 * prepares the map, registers with EventBus and builds the pager. The presenter's success
 * callbacks then fill the station overlay and set the get-off button, while onResume refreshes
 * titles, saved home and company addresses, and the message dot from preferences. Whether the
 * panel is expanded is kept in the static isUp and the two static heights, and each change is
 * announced as a TravelScrollBean event. Title, search, voice, shortcut and location buttons open
 * other activities or recenter the map, and some of them send users with no user id to the login
 * screen.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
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

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hubcloud.adhubsdk.NativeAd;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.AdTypeBean;
import com.landario.zuogongjiao.app.bean.BuyBusStatusBean;
import com.landario.zuogongjiao.app.bean.MsgTypeBean;
import com.landario.zuogongjiao.app.bean.SiteElectronicMapBean;
import com.landario.zuogongjiao.app.bean.StationListBean;
import com.landario.zuogongjiao.app.bean.TravelScrollBean;
import com.landario.zuogongjiao.app.common.adapter.MFragmentPagerAdapter;
import com.landario.zuogongjiao.app.common.utils.ACache;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.MapUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.TravelUtil;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.TravelFragmentContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpFragment;
import com.landario.zuogongjiao.app.module.bus.custombus.BusDownActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.ByBusActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.HomeFragmentActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.SearchActivity;
import com.landario.zuogongjiao.app.module.firstinto.MainActivity;
import com.landario.zuogongjiao.app.module.home.RecommendationSchemeActivity;
import com.landario.zuogongjiao.app.module.home.SiteElectronicMapActivity;
import com.landario.zuogongjiao.app.module.message.MessageActivity;
import com.landario.zuogongjiao.app.module.mine.activity.MyServiceActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.landario.zuogongjiao.app.module.voice.VoiceActivity;
import com.landario.zuogongjiao.app.presenter.TravelFragmentPresenterImp;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the map-loaded and camera listener for the map, and as the view for the travel
 * presenter; the ad and report callbacks of that view are left empty.
 */
public class TravelNoAdvFragment extends MvpFragment<TravelFragmentContract.TravelFragmentPresenter> implements AMap.OnMapLoadedListener,
        TravelFragmentContract.TravelFragmentView, AMap.OnCameraChangeListener {
    @BindView(R.id.mapview)
    TextureMapView mMapView;
    @BindView(R.id.message_point)
    ImageView mMessagePoint;
    @BindView(R.id.travel_recommended_line)
    RadioButton mTravelRecommendedLine;
    @BindView(R.id.travel_near_site)
    RadioButton mTravelNearSite;
    @BindView(R.id.travel_collection_line)
    RadioButton mTravelCollectionLine;
    @BindView(R.id.travel_line_list_head)
    RadioGroup mTravelLineListHead;
    @BindView(R.id.travel_measure)
    LinearLayout mTravelMeasure;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.travel_line_list)
    LinearLayout mTravelLineList;
    @BindView(R.id.indicatorView)
    RelativeLayout mIndicatorView;
    @BindView(R.id.title_cityname_home)
    TextView mTitleCitynameHome;
    @BindView(R.id.title_bybus_home)
    TextView mTitleBybusHome;
    @BindView(R.id.title_customerserver_right_home)
    ImageView mTitleCustomerserverRightHome;
    @BindView(R.id.title_home)
    RelativeLayout mTitleHome;
    @BindView(R.id.title_customerserver_left)
    ImageView mTitleCustomerserverLeft;
    @BindView(R.id.title_title)
    TextView mTitleTitle;
    @BindView(R.id.title_bybus)
    TextView mTitleBybus;
    @BindView(R.id.title_customerserver_right)
    ImageView mTitleCustomerserverRight;
    @BindView(R.id.title_main)
    RelativeLayout mTitleMain;
    @BindView(R.id.banner)
    Banner mBanner;
	@BindView(R.id.def_image)
	ImageView mDef_image;
    /**
     * The three pager pages in tab order; an index here matches mIndicatorPosition and the order
     * of the three radio buttons.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index from 0 to 2 of the selected tab; multiplied by mIndicatorStepDistance it gives the
     * indicator's current x offset, which is where the next indicator animation starts.
     */
    private int mIndicatorPosition;
    /**
     * One third of the screen width in pixels; on a 1080 px wide screen it is 360, so the
     * indicator sits at 0, 360 or 720.
     */
    private int mIndicatorStepDistance;


    /**
     * True while the panel is expanded to mBottomEndHeight. Being static, it is shared by every
     * instance, and each change is posted in a TravelScrollBean.
     */
    public static boolean isUp;
    /**
     * Collapsed panel height, set to 250 dp in pixels in setListener.
     */
    public static int mBottomStartHeight;
    /**
     * Expanded panel height. It starts equal to the collapsed height and is replaced by the
     * measured height of mTravelMeasure after the first layout pass.
     */
    public static int mBottomEndHeight;
    private ValueAnimator mBottomAnimator;
    /**
     * Raw screen y at touch-down; 0 means no down point is recorded yet, and it is reset to 0 at
     * the end of each gesture.
     */
    private float mDownRawY;
    /**
     * Raw screen y of the latest move; ACTION_UP compares it with mDownRawY to pick the snap
     * direction.
     */
    private float mMoveRawY;
    /**
     * View-local y at touch-down; the difference from mMoveY is the amount each move event adds to
     * the panel height.
     */
    private float mDownY;
    private float mMoveY;
    private String mStartLat;
    private String mStartLng;
    private String mStartAddress;
    private LinkedList<StationListBean> mStationList;
    /**
     * Marker labelled with the number of nearby stations; it is removed when the location button
     * is pressed.
     */
    private Marker mMarker1;
    /**
     * Plain coordinate pin, used when no nearby stations are reported; it is removed together with
     * mMarker1.
     */
    private Marker mMarker2;
    /**
     * Set once either marker is added, so getNearRoute adds no second marker until the location
     * button clears it.
     */
    private boolean isMark;
    private AMap mMap;
    private MultiPointOverlay mMultiPointOverlay;
    /**
     * Overlay points built on a worker thread from mStationList, one per station.
     */
    private List<MultiPointItem> list = new ArrayList<>();
    private NativeAd nativeAd;
    private List<? extends View> mAdViewList;
    private int dataAdCount = 3;
    private MyLocationStyle myLocationStyle;
    /**
     * Saved company and home names and coordinates, read from SPUtils in onResume; an empty name
     * makes the matching shortcut open SearchActivity instead of RecommendationSchemeActivity.
     */
    private String addressSchollName;
    private String addressHomeName;
    private String addressSchollLat;
    private String addressSchollLng;
    private String addressHomeLat;
    private String addressHomeLng;
	@BindView(R.id.ad_container)
    LinearLayout adContainerLayout;
	@BindView(R.id.hy_one_adv)
    FrameLayout hy_one_adv;
	@BindView(R.id.btn_get_off)
    ImageView btn_get_off;
    public TravelNoAdvFragment() {
    }

    public static TravelNoAdvFragment newInstance() {
        return new TravelNoAdvFragment();
    }

    @Override
    protected TravelFragmentContract.TravelFragmentPresenter createPresenter() {
        return new TravelFragmentPresenterImp();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_travel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getView().findViewById(R.id.travel_oldest_block).setVisibility(View.GONE); // the oldest TravelFragment's block of the shared layout
        // The presenter is attached before the station query so that its success callback can
        // reach this view.
        mvpPresenter.attachView(this);
        //查询某一城市所有站点信息
        mvpPresenter.findAllStationsByCoordinate(SPUtils.getString("CityCode", ""));
        // The map view gets its onCreate before getMap is called, in step with the other lifecycle
        // calls forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        mMapView.onCreate(savedInstanceState);
        if (mMap == null) {
            mMap = mMapView.getMap();
            if (mMap != null) {
			    mMap.getUiSettings().setMyLocationButtonEnabled(false);
                mMap.getUiSettings().setLogoBottomMargin(-500);
                mMap.getUiSettings().setZoomControlsEnabled(false);
                myLocationStyle = TravelUtil.setUpMap(mMap, false);
                // Runs only once, on the first time a map is obtained, because mMap is null only
                // then.
                mapListener();
            }
        }
        // Registers the three @Subscribe handlers for TravelScrollBean, MsgTypeBean and
        // List<StationListBean>; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        setupViewPager();
        // Starts with the static default picture. The banner and the ad frame are hidden, and the
        // ad callbacks here are empty, so nothing in this class shows them again.
        showBannerDef();
    }
	/**
	 * Glide shows pic_bg_default1 while loading and falls back to pic_bg if the load fails.
	 */
	private void showBannerDef(){
        mDef_image.setVisibility(View.VISIBLE);
        mBanner.setVisibility(View.GONE);
		hy_one_adv.setVisibility(View.GONE);
        Glide.with(getActivity()).load(R.drawable.pic_bg).placeholder(R.drawable.pic_bg_default1).error(R.drawable.pic_bg).into(mDef_image);
    }
    /**
     * The message dot is visible only for a logged-in user (isLogin_1 equal to "true"). The three
     * boolean point flags are checked first, and the three int status counts only when all flags
     * are false. For example, with all flags false, news_status 2 and the user logged in, the dot
     * is shown.
     */
    private void initView() {
        boolean isNotice = SPUtils.getBoolean("NoticePoint", false);
        boolean isEvaluate = SPUtils.getBoolean("EvaluatePoint", false);
        boolean isSuggestion = SPUtils.getBoolean("SuggestionPoint", false);
        if (isNotice || isEvaluate || isSuggestion) {
            if ("true".equals(LoginSpUtils.getString("isLogin_1", "false"))) {
                mMessagePoint.setVisibility(View.VISIBLE);
            } else {
                mMessagePoint.setVisibility(View.GONE);
            }
        } else {
            int news = SPUtils.getInt("news_status", 0);
            int evaluation = SPUtils.getInt("evaluation_status", 0);
            int suggestion = SPUtils.getInt("suggestion_status", 0);
            if (news != 0 || evaluation != 0 || suggestion != 0) {
                if ("true".equals(LoginSpUtils.getString("isLogin_1", "false"))) {
                    mMessagePoint.setVisibility(View.VISIBLE);
                } else {
                    mMessagePoint.setVisibility(View.GONE);
                }
            } else {
                mMessagePoint.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 判断买车是否成功
     * */
    private void getBusStatus(){
        // 买车状态缓存
        ACache.get(getContext()).put("buy_bus_status", "0");
        // The cached status is reset to "0" before the request is built, so a city that returns
        // early below leaves the get-off button hidden at the next onResume.
        BuyBusStatusBean buyBusStatusBean = new BuyBusStatusBean();
        buyBusStatusBean.setUserId(Config.getUserId());
        buyBusStatusBean.setCityCode(SPUtils.getString("CityCode", ""));
        // Only this one city code sends the request; for any other city the method stops here.
        if (!"130400".equals(SPUtils.getString("CityCode", ""))) return;
        buyBusStatusBean.setDataSource("2");
        mvpPresenter.getBusStatus(new Gson().toJson(buyBusStatusBean));
    }
    /**
     * Centers the camera on the saved coordinates at zoom 16 with no rotation or tilt; nothing
     * moves when either coordinate is empty or the map is missing.
     */
    @Override
    public void onMapLoaded() {
        mStartLat = SPUtils.getString("CurrentLatitude", "");
        mStartLng = SPUtils.getString("CurrentLongitude", "");
        mStartAddress = SPUtils.getString("CurrentPosition", "");
        if (!TextUtils.isEmpty(mStartLat) && !TextUtils.isEmpty(mStartLng)) {
            if (mMap == null) {
                return;
            }
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(Double.parseDouble(mStartLat), Double.parseDouble(mStartLng)))
                    .zoom(16)
                    .bearing(0)
                    .tilt(0)
                    .build();
            mMap.moveCamera(CameraUpdateFactory
                    .newCameraPosition(cameraPosition));
        }
    }

    /**
     * Turns off zoom controls and rotation gestures. A tap anywhere on the map opens
     * SiteElectronicMapActivity, and the camera callbacks registered here are empty.
     */
    private void mapListener() {
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        mMap.setOnMapLoadedListener(this);
        /**
         * 点击地图后跳转界面
         */
        mMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(getActivity(), SiteElectronicMapActivity.class);
                startActivity(intent);
            }
        });
        //监听放大缩小事件
        mMap.setOnCameraChangeListener(this);
    }
    /**
     * 给viewpager加载视图
     */
    private void setupViewPager() {
        //避免重复添加
        mFragments.clear();
        // The order of these pages must match the radio button ids used in onCheckedChanged and
        // MyOnPageChangeListener.
        mFragments.add(RecommendLineFragment.getInstance());
        mFragments.add(NearSiteFragment.getInstance());
        mFragments.add(CollectionLineFragment.getInstance());
        mViewpager.setAdapter(new MFragmentPagerAdapter(getChildFragmentManager(), mFragments));
        mViewpager.setCurrentItem(0);
        // A limit of 3 with only three pages keeps every page alive while the user switches tabs.
        mViewpager.setOffscreenPageLimit(3);
    }

    @Override
    public void setListener() {
        super.setListener();
        // Both heights start at 250 dp, so the drag range (end minus start) is 0 until layout.
        // Before that, every nonzero drag on a tab is passed on instead of resizing the panel.
        mBottomStartHeight = DisplayUtil.dip2px(activity, 250);
        mBottomEndHeight = DisplayUtil.dip2px(activity, 250);
        mTravelMeasure.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so only the first layout pass sets the expanded
                // height.
                mTravelMeasure.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mBottomEndHeight = mTravelMeasure.getHeight();
            }
        });
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Integer division; on a 1080 px screen each tab step is 360 px.
        mIndicatorStepDistance = outMetrics.widthPixels / 3;
        // Each tab button gets the same drag handler, so a vertical drag starting on any tab
        // resizes the panel.
        onTouch(mTravelRecommendedLine);
        onTouch(mTravelNearSite);
        onTouch(mTravelCollectionLine);
        mViewpager.addOnPageChangeListener(new MyOnPageChangeListener());
        // Slides the indicator from its current offset to the new tab's offset. For example, going
        // from tab 2 to tab 0 with a 360 px step animates from 720 to 0. setFillAfter keeps the
        // indicator at its end point, and the pager is moved to the same index.
        mTravelLineListHead.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                TranslateAnimation translateAnimation = null;
                switch (i) {
                    case R.id.travel_recommended_line:
                        translateAnimation = new TranslateAnimation(mIndicatorStepDistance * mIndicatorPosition, 0, 0,
                                0);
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
                    translateAnimation.setFillAfter(true);
                    mIndicatorView.startAnimation(translateAnimation);
                }
            }
        });
    }

    /**
     * Handles dragging on a tab button. Returning false lets the button run its normal click
     * handling, and returning true consumes the move and resizes the panel.
     */
    private void onTouch(RadioButton button) {
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        mDownRawY = event.getRawY();
                        mDownY = event.getY();
                    }
                    break;
                    case MotionEvent.ACTION_MOVE: {
                        float rawY = event.getRawY();
                        // A zero down point means ACTION_DOWN was not recorded, so the first move
                        // stands in as the down point.
                        if (mDownRawY == 0) {
                            mDownRawY = rawY;
                        }
                        float y = event.getY();
                        if (mDownY == 0) {
                            mDownY = y;
                        }
                        // When collapsed, only upward drags no larger than the drag range resize
                        // the panel. A downward drag, or one past the range, only records the
                        // position and is passed on.
                        if (!isUp) {
                            if ((mDownRawY - rawY) < 0 || (mDownRawY - rawY) > (mBottomEndHeight - mBottomStartHeight)) {
                                mMoveRawY = rawY;
                                return false;
                            }
                            mMoveRawY = rawY;
                            mMoveY = y;
                            // Adds the current offset from the down point to the existing height;
                            // both branches return, so a move never falls into the ACTION_UP case.
                            scrollHeight((int) (mDownY - mMoveY));
                            return true;
                        } else {
                            // When expanded, only downward drags no longer than the drag range
                            // resize the panel.
                            if ((mDownRawY - rawY) > 0 || (rawY - mDownRawY) > (mBottomEndHeight - mBottomStartHeight)) {
                                mMoveRawY = rawY;
                                return false;
                            }
                            mMoveRawY = rawY;
                            mMoveY = y;
                            scrollHeight((int) (mDownY - mMoveY));
                            return true;
                        }
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        if (!isUp) {
                            // From collapsed, an upward drag of at least 40 px expands the panel.
                            // The animation starts at the dragged height, capped at the expanded
                            // height, and runs to the expanded height. For example, with start
                            // 750, end 1200 and a 100 px drag, it animates from 850 to 1200.
                            // mMoveRawY > 0 requires that a move was recorded.
                            if ((mDownRawY - mMoveRawY) >= 40 && mMoveRawY > 0) {
                                mBottomAnimator = ValueAnimator.ofInt((mBottomStartHeight + (int) (mDownRawY - mMoveRawY)) > mBottomEndHeight ? mBottomEndHeight : (mBottomStartHeight + (int) (mDownRawY - mMoveRawY)), mBottomEndHeight);
                                BottomAnimator();
                                TravelNoAdvFragment.isUp = true;
                                EventBus.getDefault().post(new TravelScrollBean(TravelNoAdvFragment.isUp));
                            } else if ((mDownRawY - mMoveRawY) < 40 && (mDownRawY - mMoveRawY) > 0) {
                                mBottomAnimator = ValueAnimator.ofInt((mBottomStartHeight + (int) (mDownRawY - mMoveRawY)), mBottomStartHeight);
                                BottomAnimator();
                            }
                        } else {
                            if (isUp) {
                                // From expanded, a downward drag of at least 40 px collapses the
                                // panel. The animation starts at the end height minus the drag,
                                // floored at the collapsed height, and isUp becomes false.
                                if ((mDownRawY - mMoveRawY) <= -40) {
                                    mBottomAnimator = ValueAnimator.ofInt((mBottomEndHeight + (int) (mDownRawY - mMoveRawY)) < mBottomStartHeight ? mBottomStartHeight : (mBottomEndHeight + (int) (mDownRawY - mMoveRawY)), mBottomStartHeight);
                                    BottomAnimator();
                                    TravelNoAdvFragment.isUp = false;
                                    EventBus.getDefault().post(new TravelScrollBean(TravelNoAdvFragment.isUp));
                                } else if ((mDownRawY - mMoveRawY) > -40 && (mDownRawY - mMoveRawY) < 0) {
                                    mBottomAnimator = ValueAnimator.ofInt((mBottomEndHeight + (int) (mDownRawY - mMoveRawY)), mBottomEndHeight);
                                    BottomAnimator();
                                }
                            }
                        }
                        // All four coordinates go back to 0 so the next gesture starts clean;
                        // returning false lets the tap still count as a click.
                        mDownRawY = 0;
                        mMoveRawY = 0;
                        mDownY = 0;
                        mMoveY = 0;
                        return false;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Only events whose isFrom() is true are handled. A nonzero scrollHeight is applied at once;
     * otherwise it animates between the given start and end values, and nothing happens if either
     * value is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TravelScrollBean travelScrollBean) {
        if (!travelScrollBean.isFrom()) {
            return;
        }
        int scrollHeight = travelScrollBean.getScrollHeight();
        Log.e("TRAVE", "scrollHeight" + scrollHeight);
        if (scrollHeight != 0) {
            scrollHeight(scrollHeight);
            return;
        }
        int startAnimatorValue = travelScrollBean.getStartAnimatorValue();
        int endAnimatorValue = travelScrollBean.getEndAnimatorValue();
        if (startAnimatorValue == 0 || endAnimatorValue == 0) {
            return;
        }
        mBottomAnimator = ValueAnimator.ofInt(startAnimatorValue, endAnimatorValue);
        BottomAnimator();
    }
    /**
     * Shows the dot for the three listed message types with no login check, unlike initView; any
     * other type or a null type leaves the dot as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgTypeBeanThread(MsgTypeBean bean) {
        String msgType = bean.getMsgType();
        if (msgType != null) {
            if (msgType.equals("NOTICE") || msgType.equals("EVALUATION") || msgType.equals("SUGGESTION")) {
                mMessagePoint.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Adds one marker at the saved position: a label reading "附近有N个站点" (N nearby stations) for a
     * non-empty list, or the plain coordinate pin for a null or empty list. Nothing is added when
     * no position is saved or when a marker already exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNearRoute(List<StationListBean> list) {
        mStartLat = SPUtils.getString("CurrentLatitude", "");
        mStartLng = SPUtils.getString("CurrentLongitude", "");
        mStartAddress = SPUtils.getString("CurrentPosition", "");
        if (!TextUtils.isEmpty(mStartLat) && !TextUtils.isEmpty(mStartLng)) {
            if (list != null && list.size() > 0 && !isMark && mMap != null) {
                View inflate = View.inflate(getActivity(), R.layout.mark_view1, null);
                TextView tv = inflate.findViewById(R.id.station_name);
                tv.setText("附近有" + list.size() + "个站点");
                MarkerOptions options = new MarkerOptions()
                        .position(new LatLng(Double.parseDouble(mStartLat), Double.parseDouble(mStartLng)))
                        .icon(BitmapDescriptorFactory.fromView(inflate))
                        .draggable(true);
                mMarker1 = mMap.addMarker(options);
                isMark = true;
            } else if (list == null || list.size() == 0) {
                if (!isMark) {
                    MarkerOptions options = new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(mStartLat), Double.parseDouble(mStartLng)))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_coordinate_point))
                            .draggable(true);
                    if (mMap != null) {
                        mMarker2 = mMap.addMarker(options);
                    }
                    // isMark is set even when the map is null and no pin was added.
                    isMark = true;
                }
            }
        }
    }

    /**
     * Callers must assign a new animator to mBottomAnimator first; this method adds a listener
     * that writes each animated value into the panel's layout height, then runs it for 300 ms.
     */
    private void BottomAnimator() {
        mBottomAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                mTravelLineList.getLayoutParams().height = animatedValue;
                mTravelLineList.requestLayout();
            }
        });
        mBottomAnimator.setDuration(300);
        mBottomAnimator.start();
    }
    /**
     * Adds moveHeight to the current layout height, positive to grow and negative to shrink; the
     * limits are applied only by the range checks in the touch handler.
     */
    private void scrollHeight(int moveHeight) {
        mTravelLineList.getLayoutParams().height = mTravelLineList.getLayoutParams().height + moveHeight;
        mTravelLineList.requestLayout();
    }
    @Override
    public void setPresenter(TravelFragmentContract.TravelFragmentPresenter mvpPresenter) {
        this.mvpPresenter = mvpPresenter;
    }

    /**
     * Parses the station list with Gson and stops if it is null. A worker thread converts each
     * station with MapUtil.googleConvert, appends a point titled with its name and carrying its
     * station id as snippet, and adds one overlay whose icon is centered on each point. Exceptions
     * in either step are only printed.
     */
    @Override
    public void findAllStationsByCoordinateSuccess(String data) {
        try {
            SiteElectronicMapBean siteElectronicMapBean = new Gson().fromJson(data, SiteElectronicMapBean.class);
            mStationList = siteElectronicMapBean.stationList;
            if (mStationList == null) {
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                    for (StationListBean stationlistBean : mStationList) {
                        LatLng latLng = MapUtil.googleConvert(getContext(), stationlistBean.latitude, stationlistBean.longitude);
                        MultiPointItem multiPointItem = new MultiPointItem(latLng);
                        multiPointItem.setTitle(stationlistBean.name);
                        multiPointItem.setSnippet(stationlistBean.stationId);
                        list.add(multiPointItem);
                    }
                    MultiPointOverlayOptions options = new MultiPointOverlayOptions();
                    options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_site_bus));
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


    @Override
    public void findAllStationsByCoordinateFail(String data) {
    }





    @Override
    public void pushReportSuccess(String result) {

    }

    @Override
    public void pushReportFail(String result) {

    }
    //判断买车是否成功
    @Override
    public void getBusStatusSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);
            if ("101".equals(object.getString("stateCode"))) {
                // 买车状态缓存
                ACache.get(getContext()).put("buy_bus_status", "1");
                ACache.get(getContext()).put("buy_bus_status_value",result);
            } else {
                // 买车状态缓存
                ACache.get(getContext()).put("buy_bus_status", "0");
                ACache.get(getContext()).put("buy_bus_status_value","");
            }
            // Button visibility is read back from the cache, the same check onResume performs.
            if ("1".equals(ACache.get(getContext()).getAsString("buy_bus_status"))) {
                btn_get_off.setVisibility(View.VISIBLE);
            } else {
                btn_get_off.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getBusStatusFail(String result) {
    }

    @Override
    public void getAdListByAdPositionSuccess(String result) {

    }

    @Override
    public void getAdListByAdPositionFail(String result) {

    }

    @Override
    public void getAdListByAdPositionSuccess2(String result) {

    }

    @Override
    public void getAdListByAdPositionFail2(String result) {

    }

    @Override
    public void getAdvertisementTypeSuccess(AdTypeBean adTypeBean) {
    }

    @Override
    public void getAdvertisementTypeFail(String result) {
    }

    /**
     * Routes every title bar and shortcut button. Buy-bus, home, company and message need a
     * non-empty user id, and without one they open LoginActivity.
     */
    @OnClick({R.id.back, R.id.travel_company, R.id.travel_home, R.id.title_bybus, R.id.title_bybus_home,
            R.id.title_customerserver_left, R.id.title_customerserver_right, R.id.title_customerserver_right_home, R.id.travel_voice,R.id.travel_search,
            R.id.title_message,R.id.btn_get_off,R.id.iv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.travel_search:
                Intent intent = new Intent(activity, SearchActivity.class);
                // Type 1 opens plain search; the home and company shortcuts use type 2 together
                // with an isHome flag.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.title_bybus:
            case R.id.title_bybus_home:
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(activity, ByBusActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.title_customerserver_left:
            case R.id.title_customerserver_right:
            case R.id.title_customerserver_right_home:
                startActivity(new Intent(activity, MyServiceActivity.class));
                break;
            case R.id.travel_company:
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    if (!TextUtils.isEmpty(addressSchollName)) {
                        Intent intent1 = new Intent(activity, RecommendationSchemeActivity.class);
                        intent1.putExtra("address", addressSchollName);
                        intent1.putExtra("lat", addressSchollLat);
                        intent1.putExtra("lng", addressSchollLng);
                        startActivity(intent1);
                    } else {
                        Intent intent1 = new Intent(activity, SearchActivity.class);
                        intent1.putExtra("isHome", false);
                        intent1.putExtra("type", 2);
                        startActivity(intent1);
                    }
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.travel_home:
                if (!TextUtils.isEmpty(Config.getUserId())) {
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
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.back:
                activity.finish();
                break;
            case R.id.travel_voice:
                // A true result from TravelUtil.startPermission stops here without opening the
                // voice screen.
                boolean b = TravelUtil.startPermission(activity);
                if (b) {
                    return;
                }
                startActivity(new Intent(activity, VoiceActivity.class));
                break;
            case R.id.title_message:
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(activity, MessageActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.iv_location:
                if (mMap != null) {
                    // Recenters on the current point at zoom 16 and removes both markers. Clearing
                    // isMark lets the next station list event draw a fresh marker.
                    TravelUtil.locationCurrentPoint(mMap,16);
                    if (mMarker1 != null) {
                        mMarker1.remove();
                    }
                    if (mMarker2 != null) {
                        mMarker2.remove();
                    }
                    isMark = false;
                }
                break;
			case R.id.btn_get_off:
                Intent intent2 = new Intent(getContext(), BusDownActivity.class);
                // The extra type 2 is added only when the host is HomeFragmentActivity.
                if(getActivity() instanceof HomeFragmentActivity){
                    intent2.putExtra("type", 2);
                }
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void stopLoad() {
    }


    @Override
    public void onResume() {
        // Each resume also asks the presenter for the ad type, whose callbacks here are empty.
        mvpPresenter.getAdvertisementType(SPUtils.getString("CityCode", ""), "4", "2");
        initView();
        addressSchollName = SPUtils.getString("addressSchollName", "");
        addressHomeName = SPUtils.getString("addressHomeName", "");
        addressSchollLat = SPUtils.getString("addressSchollLat", "");
        addressSchollLng = SPUtils.getString("addressSchollLng", "");
        addressHomeLat = SPUtils.getString("addressHomeLat", "");
        addressHomeLng = SPUtils.getString("addressHomeLng", "");
        // One city name gets a fixed title; any other city shows the "坐公交—" prefix followed by the
        // stored name, which may be empty.
        String cityName = SPUtils.getString("SelectCityName", "");
        if (cityName.equals("邯郸")) {
            mTitleTitle.setText("坐公交—邯郸行");
            mTitleCitynameHome.setText("坐公交—邯郸行");
        } else {
            mTitleTitle.setText("坐公交—" + cityName);
            mTitleCitynameHome.setText("坐公交—" + cityName);
        }
        // 判断是否是主页
        boolean isCirtualCardExist = SPUtils.getBoolean("isCirtualCardExist", false);
        // A MainActivity host uses the title_main bar and any other host uses title_home. In both,
        // isCirtualCardExist chooses between showing the buy-bus entry and showing the right-side
        // service icon.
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
        if ("1".equals(ACache.get(getContext()).getAsString("buy_bus_status"))) {
            btn_get_off.setVisibility(View.VISIBLE);
        } else {
            btn_get_off.setVisibility(View.GONE);
        }
        // The map view resumes after the fragment's own onResume.
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onDestroy() {
        // Cancels the native ad and releases its views, clears the map overlays, destroys the map
        // view, and unregisters from EventBus to match the register call in initData.
        if (nativeAd != null)
            nativeAd.cancel();
        if (mAdViewList != null) {
            for (View adView : mAdViewList) {
                nativeAd.nativeDestroy(adView);
            }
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
        // Forwards the saved state to the map view so it pairs with the onCreate call in initData.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Keeps the tab buttons in step when the user swipes pages.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    // check() fires onCheckedChanged, which animates the indicator from the old
                    // index and sets the pager to the page already shown.
                    mTravelLineListHead.check(R.id.travel_recommended_line);
                    break;
                case 1:
                    mTravelLineListHead.check(R.id.travel_near_site);
                    break;
                case 2:
                    mTravelLineListHead.check(R.id.travel_collection_line);
                    break;
            }
            // Assigned after check() so the indicator animation above starts from the previous
            // index.
            mIndicatorPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
