/*
 * Shows bus transfer plans on an AMap map with a draggable bottom sheet that pages between
 * alternative plans. initData reads either one saved plan or a list of plans from the intent, and
 * builds one content fragment plus one indicator dot per plan. setListener sizes the sheet, wires
 * the vertical drag gesture on the head pager, and wires the page callbacks that keep the content
 * pager, red dot, map and collect icon in step. Plan details arrive as TransferDetailBean events
 * and are cached per page in mHashMap. drawMap turns the selected plan into a polyline and
 * markers, and mapCamera fits the camera to the bounds drawMap collected. Sheet position is
 * exchanged with other subscribers through TransferScrollBean events, and the collect button saves
 * or cancels the current page's plan through the presenter, whose callbacks update per-page state.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.LineBean;
import com.landario.zuogongjiao.app.bean.TransferDetailBean;
import com.landario.zuogongjiao.app.bean.TransferDetailObjBean;
import com.landario.zuogongjiao.app.bean.TransferScrollBean;
import com.landario.zuogongjiao.app.common.adapter.TransferHeadPagerAdapter;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.common.utils.MapUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ScreenUtils;
import com.landario.zuogongjiao.app.common.utils.StringUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.TravelUtil;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.common.view.CustomViewPager;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.TransferDetailActivityContract;
import com.landario.zuogongjiao.app.module.base.BaseFragment;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.fragment.TransferContentFragment;
import com.landario.zuogongjiao.app.module.mine.activity.ProblemFeedbackActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.landario.zuogongjiao.app.presenter.TransferDetailActivityPresenterImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the MVP view for the transfer presenter and as the listener for map load, marker taps
 * and camera moves. Only marker taps and camera changes do any work; the map-loaded and
 * camera-finish callbacks are empty.
 */
public class TransferDetailActivity extends MvpActivity<TransferDetailActivityContract.TransferDetailActivityPresenter> implements AMap.OnMapLoadedListener, TransferDetailActivityContract.TransferDetailActivityView, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener {

    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.transfer_detail)
    LinearLayout mTransferDetail;
    @BindView(R.id.viewpager_head)
    ViewPager mViewpagerHead;
    @BindView(R.id.viewpager_content)
    CustomViewPager mViewpagerContent;
    @BindView(R.id.collection)
    TextView mCollection;
    @BindView(R.id.graypoints)
    LinearLayout mGraypoints;
    @BindView(R.id.v_guid_redpoint)
    View mVGuidRedpoint;
    @BindView(R.id.transfer_ll_bottom)
    LinearLayout mTransferLlBottom;
    /**
     * Taken from mMapView in initData and null if getMap returned null, so every drawing and
     * camera path checks it first.
     */
    private AMap mMap;
    private LayoutInflater mFrom;
    /**
     * Sheet position: 0 is the lowest height (mBottomStartHeight), 1 the middle
     * (mBottomCenterHeight), 2 the top (mBottomEndHeight). It starts at 1 to match the middle
     * height setListener applies to the sheet.
     */
    private int mLayoutLocation = 1;
    private int mBottomEndHeight;//底部最高高度
    private int mBottomStartHeight;//底部默认高度
    private int mBottomCenterHeight;//底部中间高度
    private int mStatusBarHeight;//状态栏高度
    /**
     * The touch handler sets 1 to 4 on its transitions and posts the value in TransferScrollBean;
     * onEvent treats 2 (to the middle) and 4 (to the lowest) as the cases that fade the bottom bar
     * out.
     */
    private int mScrollType = 0;//底部拖动类型0：无状态
    /**
     * Raw screen Y and X at finger down, and raw Y at the latest move. Zero means unset;
     * ACTION_MOVE uses that to seed a missing down point, and ACTION_UP resets all of them to
     * zero.
     */
    private float mDownRawY;
    private float mDownRawX;
    private float mMoveRawY;
    private ValueAnimator mBottomAnimator;
    /**
     * View-relative Y at down and at the latest consumed move. Their difference is what
     * scrollHeight adds to the sheet during a drag.
     */
    private float mDownY;
    private float mMoveY;
    /**
     * Plan details keyed by page index. Only the first bean for an index is stored; later events
     * for that index are ignored.
     */
    private HashMap<Integer, TransferDetailBean> mHashMap = new HashMap<>();
    private Polyline mPolyline;
    /**
     * Makes the first onPageScrolled callback skip its margin update, so the red dot keeps the
     * margin initData computed for the starting page.
     */
    private boolean isFirstScroll = true;
    /**
     * Pixel distance between the left edges of two adjacent dots, measured once after layout. It
     * stays 0 while fewer than two dots exist.
     */
    private int mPointDis;
    /**
     * One LineBean per plan. Its index is the page index in both pagers, in mFragmentList and in
     * the per-page maps.
     */
    private List<LineBean> mRouteList = new ArrayList<>();
    private String mStartLat = "";
    private String mStartLng = "";
    private String mEndLat = "";
    private String mEndLng = "";
    private String mStartAddress = "";
    private String mEndAddress = "";
    /**
     * Main-thread handler used only to delay camera moves in mapCamera.
     */
    private Handler mHandler = new Handler();
    /**
     * Holds the points added by the last drawMap. It is null until the first draw, and mapCamera
     * then falls back to the saved current location.
     */
    private LatLngBounds.Builder mBoundsBuilder;
    /**
     * Set only when the activity is opened from a saved plan, and null otherwise. It is passed to
     * every fragment either way.
     */
    private TransferDetailObjBean mTransferDetailObjBean;
    /**
     * Per page, whether the plan is currently saved. collectionIds holds the server id that a
     * cancel request needs for the same page.
     */
    private HashMap<Integer, Boolean> isCollections = new HashMap<>();
    /**
     * Page index captured when the collect button is tapped. The presenter callbacks write their
     * result to this index, not to whatever page is showing when they return.
     */
    private int mCollection_position;
    private HashMap<Integer, Integer> collectionIds = new HashMap<>();
    /**
     * Two alternative marker sets that onCameraChange toggles by zoom: wolkMarkers show above zoom
     * 16 and nowolkMarkers at 16 or below. Every marker in either list is also in stationMarkers,
     * which drawMap removes from the map on each redraw.
     */
    public ArrayList<Marker> wolkMarkers = new ArrayList<>();
    public ArrayList<Marker> nowolkMarkers = new ArrayList<>();
    public ArrayList<Marker> stationMarkers = new ArrayList<>();
    public ArrayList<BaseFragment> mFragmentList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_detail_1;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The guard keeps a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mFrom = LayoutInflater.from(context);
        // 绑定 view 与 presenter
        mvpPresenter.attachView(this);
        // The MapView must get onCreate before getMap is called. The same view is later fed
        // onResume, onPause and onDestroy from this activity's lifecycle.
        mMapView.onCreate(savedInstanceState);
        if (mMap == null) {
            // 地图初始化
            mMap = mMapView.getMap();
            if (mMap != null) {
                mMap.getUiSettings().setZoomControlsEnabled(false);
                mMap.getUiSettings().setRotateGesturesEnabled(false);
                TravelUtil.setUpMap(mMap, true);
                mapListener();
            }
        }
        // The content pager cannot be swiped; it only follows the head pager through
        // onPageSelected.
        mViewpagerContent.setPagingEnabled(false);
        mViewpagerHead.setOffscreenPageLimit(20);
        Intent c_intent = getIntent();
        boolean jumpFormCollection = c_intent.getBooleanExtra("jumpFormCollection", false);
        // Opened from the saved list: there is exactly one known plan. It is marked saved under
        // mCollection_position, which is still 0 here, cached under page 0, and drawn at once
        // instead of waiting for an event.
        if (jumpFormCollection) {
            int collectionId = c_intent.getIntExtra("collectionId", 0);
            Drawable cb_drawable = getResources().getDrawable(R.drawable.btn_collection_selected);
            cb_drawable.setBounds(0, 0, cb_drawable.getMinimumWidth(), cb_drawable.getMinimumHeight());
            mCollection.setCompoundDrawables(cb_drawable, null, null, null);
            isCollections.put(mCollection_position, true);
            collectionIds.put(mCollection_position, collectionId);
            mTransferDetailObjBean = (TransferDetailObjBean) c_intent.getSerializableExtra("collectionTransferData");
            TransferDetailBean transferDetailBean = new TransferDetailBean();
            transferDetailBean.obj = mTransferDetailObjBean;
            mHashMap.put(0, transferDetailBean);

            String allWalk = c_intent.getStringExtra("allWalk");
            String money = c_intent.getStringExtra("money");
            int stations = c_intent.getIntExtra("stations", 0);
            String title = c_intent.getStringExtra("title");
            // Builds the single page's LineBean from the saved route's station ids, route ids and
            // directions. This gives the collect button and the fragment the same fields they read
            // in list mode.
            LineBean lineBean = new LineBean(allWalk, money, stations, title,
                    mTransferDetailObjBean.transferRoute.upStation.stationId,
                    mTransferDetailObjBean.transferRoute.secondStation.stationId,
                    mTransferDetailObjBean.transferRoute.firstRoute.routeId,
                    mTransferDetailObjBean.transferRoute.secondRoute.routeId,
                    mTransferDetailObjBean.transferRoute.firstStation.stationId,
                    mTransferDetailObjBean.transferRoute.downStation.stationId,
                    mTransferDetailObjBean.transferRoute.firstRoute.direction,
                    mTransferDetailObjBean.transferRoute.secondRoute.direction);
            mRouteList.add(lineBean);

            mStartLat = mTransferDetailObjBean.transferRoute.getStartLatitude();
            mStartLng = mTransferDetailObjBean.transferRoute.getStartLongitude();
            mEndLat = mTransferDetailObjBean.transferRoute.getEndLatitude();
            mEndLng = mTransferDetailObjBean.transferRoute.getEndLongitude();
            mStartAddress = mTransferDetailObjBean.transferRoute.getStartName();
            mEndAddress = mTransferDetailObjBean.transferRoute.getEndName();
            if (mMap != null) {
                try {
                    drawMap(transferDetailBean);
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // List mode: the plans and endpoints come from the intent extras. Nothing is drawn
            // yet; a page is drawn when its TransferDetailBean event arrives or when it is
            // selected after being cached.
            mRouteList = (List<LineBean>) c_intent.getSerializableExtra("routeList");
            mStartLat = c_intent.getStringExtra("startLat");
            mStartLng = c_intent.getStringExtra("startLng");
            mEndLat = c_intent.getStringExtra("endLat");
            mEndLng = c_intent.getStringExtra("endLng");
            mStartAddress = c_intent.getStringExtra("startAddress");
            mEndAddress = c_intent.getStringExtra("endAddress");
        }
        // Index of the initially selected page, defaulting to 0. It is used for the red dot margin
        // and for both pagers.
        int intExtra = c_intent.getIntExtra("position", 0);
        mFragmentList.clear();
        for (int i = 0; i < mRouteList.size(); i++) {
            // Each fragment receives its index, its plan, both endpoints and addresses, the
            // collection flag, and the saved bean (null in list mode).
            TransferContentFragment fragment = new TransferContentFragment(i, mRouteList.get(i), mStartLat, mStartLng, mEndLat, mEndLng, mStartAddress, mEndAddress, jumpFormCollection, mTransferDetailObjBean);
            mFragmentList.add(fragment);
        }
        //创建底部指示的点
        int widthAndHeight = UIUtils.dip2Px(6);
        // Each dot is a 6dp square with a 6dp gap before every dot but the first, so dot starts
        // are 12dp apart. For three plans the row is 6 + 12 + 12 = 30dp wide.
        for (int i = 0; i < mFragmentList.size(); i++) {
            View view = new View(TransferDetailActivity.this);
            view.setBackgroundResource(R.drawable.corners_3_ffffff);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthAndHeight, widthAndHeight);
            if (i != 0) {
                layoutParams.leftMargin = widthAndHeight;
            }
            view.setLayoutParams(layoutParams);
            mGraypoints.addView(view);
        }
        FrameLayout.LayoutParams redpointParams = (FrameLayout.LayoutParams) mVGuidRedpoint.getLayoutParams();
        // Places the red dot on the starting page: margin = 12dp × position. For example, position
        // 2 gives 24dp, the same spacing mPointDis later measures in pixels.
        redpointParams.leftMargin = (widthAndHeight + widthAndHeight) * intExtra;
        mVGuidRedpoint.setLayoutParams(redpointParams);
        isFirstScroll = true;

        mViewpagerHead.setAdapter(new TransferHeadPagerAdapter(context, mRouteList));
        // The adapter serves the prebuilt fragments by index, so page i always shows
        // mFragmentList[i].
        mViewpagerContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragmentList.get(i);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        // Both pagers start on the same page. After this, page changes flow only from the head
        // pager to the content pager.
        mViewpagerHead.setCurrentItem(intExtra);
        mViewpagerContent.setCurrentItem(intExtra);
    }

    /**
     * Registers this activity for map-loaded, marker-click and camera-change callbacks. The
     * zoom-control and rotation settings repeat the ones applied in initData.
     */
    private void mapListener() {
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        mMap.setOnMapLoadedListener(this);
        mMap.setOnMarkerClickListener(this);
        mMap.setOnCameraChangeListener(this);
    }


    @Override
    public void setListener() {
        super.setListener();
        // Sheet heights: lowest is 99dp, top is the full screen height, middle is half of it. On a
        // 1920px screen at density 3 these are 297, 1920 and 960 pixels.
        mStatusBarHeight = ScreenUtils.getStatusBarHeight(context);
        mBottomStartHeight = DisplayUtil.dip2px(context, 99);
        mBottomEndHeight = ScreenUtils.getScreenHeight(context);
        mBottomCenterHeight = mBottomEndHeight / 2;
        // The sheet starts at the middle height, which is consistent with mLayoutLocation starting
        // at 1.
        ViewGroup.LayoutParams mTransferDetailLayoutParams = mTransferDetail.getLayoutParams();
        mTransferDetailLayoutParams.height = mBottomCenterHeight;
        mTransferDetail.requestLayout();
        // The head pager drives the sheet drag. DOWN records the start point. MOVE classifies the
        // gesture after 20px as horizontal (left to the pager) or vertical (resizes the sheet
        // live). UP snaps a vertical drag to one of the three heights, animating from the dragged
        // height.
        mViewpagerHead.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Horizontal gestures, and gestures that never moved 20px, only reset the
                        // direction flag and do not snap. A gesture that stayed under 20px may
                        // still have resized the sheet slightly during MOVE.
                        if (scrollLeftRight == 1 || scrollLeftRight == 0) {
                            scrollLeftRight = 0;
                        } else {
                            //不是左右滚动 才做上下滚动效果
                            scrollLeftRight = 0;
                            //滑动区间
                            if (mLayoutLocation == 0) {
                                //从最低端到下一段
                                if ((mDownRawY - mMoveRawY) >= 40 && mMoveRawY > 0) {
                                    // From the lowest position, an upward drag of at least 40px
                                    // goes to the top if it covered half the screen, otherwise to
                                    // the middle. The animation starts at start height plus drag
                                    // distance. For example, start 297 and a 600px drag on a
                                    // 1920px screen: 600 < 960, so the sheet animates from 897 to
                                    // 960 and lands at the middle.
                                    if ((mDownRawY - mMoveRawY) >= mBottomCenterHeight) {
                                        //上滑距离 大于中间，滑动到最高点
                                        mBottomAnimator = ValueAnimator.ofInt(mBottomStartHeight + (int) (mDownRawY - mMoveRawY), mBottomEndHeight);
                                        BottomAnimator(false);
                                        mLayoutLocation = 2;
                                        mScrollType = 3;
                                        // The new location and scroll type are posted on EventBus
                                        // for other subscribers. The bottom bar is made visible
                                        // and faded in only when the sheet reaches the top.
                                        EventBus.getDefault().post(new TransferScrollBean(0, 0, mLayoutLocation, mScrollType, false, 0));
                                        mTransferLlBottom.setVisibility(View.VISIBLE);
                                        mTransferLlBottom.setAnimation(AnimationUtils.loadAnimation(context, R.anim.alpha_light));
                                    } else {
                                        //上滑距离小于中间，滑动到中间
                                        mBottomAnimator = ValueAnimator.ofInt(mBottomStartHeight + (int) (mDownRawY - mMoveRawY), mBottomCenterHeight);
                                        BottomAnimator(false);
                                        mLayoutLocation = 1;
                                        mScrollType = 1;
                                        EventBus.getDefault().post(new TransferScrollBean(0, 0, mLayoutLocation, mScrollType, false, 0));
                                        if (mMap != null) {
                                            mapCamera();
                                        }
                                    }

                                } else if ((mDownRawY - mMoveRawY) < 40 && (mDownRawY - mMoveRawY) > 0) {//上滑距离小，回到默认高度
                                    // An upward drag under 40px falls back to the lowest height. A
                                    // downward drag from here never resized the sheet (MOVE passed
                                    // it through), so no branch animates it.
                                    mBottomAnimator = ValueAnimator.ofInt(mBottomStartHeight + (int) (mDownRawY - mMoveRawY), mBottomStartHeight);
                                    BottomAnimator(false);
                                }
                            } else if (mLayoutLocation == 1) {
                                // From the middle: 40px or more upward goes to the top, 40px or
                                // more downward goes to the lowest position, and anything in
                                // between springs back to the middle height.
                                if ((mDownRawY - mMoveRawY) >= 40 && mMoveRawY > 0) {
                                    mBottomAnimator = ValueAnimator.ofInt(mBottomCenterHeight + (int) (mDownRawY - mMoveRawY), mBottomEndHeight);
                                    BottomAnimator(false);
                                    mLayoutLocation = 2;
                                    mScrollType = 1;
                                    EventBus.getDefault().post(new TransferScrollBean(0, 0, mLayoutLocation, mScrollType, false, 0));
                                    mTransferLlBottom.setVisibility(View.VISIBLE);
                                    mTransferLlBottom.setAnimation(AnimationUtils.loadAnimation(context, R.anim.alpha_light));
                                } else if ((mDownRawY - mMoveRawY) <= -40) {
                                    mBottomAnimator = ValueAnimator.ofInt(mBottomCenterHeight + (int) (mDownRawY - mMoveRawY), mBottomStartHeight);
                                    BottomAnimator(false);
                                    mLayoutLocation = 0;
                                    mScrollType = 2;
                                    EventBus.getDefault().post(new TransferScrollBean(0, 0, mLayoutLocation, mScrollType, false, 0));
                                    if (mMap != null) {
                                        mapCamera();
                                    }
                                } else if ((mDownRawY - mMoveRawY) < 40 && (mDownRawY - mMoveRawY) > -40) {
                                    mBottomAnimator = ValueAnimator.ofInt(mBottomCenterHeight + (int) (mDownRawY - mMoveRawY), mBottomCenterHeight);
                                    BottomAnimator(false);
                                }
                            } else if (mLayoutLocation == 2) {
                                // From the top: a downward drag of 40px or more fades the bar out.
                                // It lands at the lowest position if the drag covered half the
                                // screen, otherwise at the middle. The start values subtract the
                                // status bar height, and BottomAnimator(true) sets the bar GONE
                                // while the animation runs.
                                if ((mDownRawY - mMoveRawY) <= -40) {
                                    mTransferLlBottom.setAnimation(AnimationUtils.loadAnimation(context, R.anim.alpha_dark));
                                    if (Math.abs(mDownRawY - mMoveRawY) >= mBottomCenterHeight) {
                                        mBottomAnimator = ValueAnimator.ofInt(mBottomEndHeight + (int) (mDownRawY - mMoveRawY) - mStatusBarHeight, mBottomStartHeight);
                                        BottomAnimator(true);
                                        mLayoutLocation = 0;
                                        mScrollType = 4;
                                        EventBus.getDefault().post(new TransferScrollBean(0, 0, mLayoutLocation, mScrollType, false, 0));
                                        if (mMap != null) {
                                            mapCamera();
                                        }
                                    } else {
                                        //下滑距离小于中间，滑动到中间
                                        mBottomAnimator = ValueAnimator.ofInt(mBottomEndHeight + (int) (mDownRawY - mMoveRawY) - mStatusBarHeight, mBottomCenterHeight);
                                        BottomAnimator(true);
                                        mLayoutLocation = 1;
                                        mScrollType = 2;
                                        EventBus.getDefault().post(new TransferScrollBean(0, 0, mLayoutLocation, mScrollType, false, 0));
                                        if (mMap != null) {
                                            mapCamera();
                                        }
                                    }
                                } else if ((mDownRawY - mMoveRawY) > -40) {
                                    // Smaller moves at the top spring back to full height. This
                                    // start value does not subtract the status bar height, unlike
                                    // the downward transitions above.
                                    mBottomAnimator = ValueAnimator.ofInt(mBottomEndHeight + (int) (mDownRawY - mMoveRawY), mBottomEndHeight);
                                    BottomAnimator(false);
                                }
                            }
                            // Clearing the points lets the next MOVE that arrives without a DOWN
                            // seed its own start, and keeps stale values out of the next UP.
                            mDownRawY = 0;
                            mDownRawX = 0;
                            mMoveRawY = 0;
                            mDownY = 0;
                            mMoveY = 0;
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // A new gesture starts undecided, so direction is chosen again for every
                        // touch.
                        scrollLeftRight = 0;
                        mDownRawY = motionEvent.getRawY();
                        mDownY = motionEvent.getY();
                        mDownRawX = motionEvent.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float rawY = motionEvent.getRawY();
                        // A zero down value means DOWN was not seen or was reset after UP, so the
                        // first MOVE becomes the start point.
                        if (mDownRawY == 0) {
                            mDownRawY = rawY;
                        }
                        float rawX = motionEvent.getRawX();
                        if (mDownRawX == 0) {
                            mDownRawX = rawX;
                        }
                        float y = motionEvent.getY();
                        if (mDownY == 0) {
                            mDownY = y;
                        }
                        // Direction is decided once per gesture, when either axis passes 20px from
                        // the down point. A tie counts as horizontal.
                        if (scrollLeftRight == 0 && (Math.abs(mDownRawX - rawX) > 20 || Math.abs(mDownRawY - rawY) > 20)) {
                            //移动超过20后判断是左右还是上下滚动
                            if (Math.abs(mDownRawX - rawX) >= Math.abs(mDownRawY - rawY)) {
                                scrollLeftRight = 1;
                            } else {
                                scrollLeftRight = 2;
                            }
                        }
                        // While the gesture is undecided or vertical, each consumed MOVE adds the
                        // offset from the down point to the sheet height. Returning true consumes
                        // the event, so the pager does not also page.
                        if (scrollLeftRight == 2 || scrollLeftRight == 0) {
                            //上下滚动所有距离都需要添加
                            if (mLayoutLocation == 0) {
                                //从最低端到下一段
                                if ((mDownRawY - rawY) >= 0) {
                                    // At the lowest position only upward moves resize. A downward
                                    // move is recorded for UP but passed through to the pager.
                                    mMoveRawY = rawY;
                                    mMoveY = y;
                                    scrollHeight((int) (mDownY - mMoveY));
                                    return true;
                                } else {
                                    mMoveRawY = rawY;
                                    return false;
                                }
                            } else if (mLayoutLocation == 1) {
                                //中间高点
                                if ((rawY - mDownRawY) < (mBottomCenterHeight - mBottomStartHeight)) {
                                    // At the middle, resizing continues until the finger is more
                                    // than (middle − lowest) below the down point, e.g. 960 − 297
                                    // = 663px. After that, events pass through but the last raw Y
                                    // is still recorded.
                                    mMoveRawY = rawY;
                                    mMoveY = y;
                                    scrollHeight((int) (mDownY - mMoveY));
                                    return true;
                                } else {
                                    mMoveRawY = rawY;
                                    return false;
                                }
                            } else if (mLayoutLocation == 2) {
                                //最高点
                                if ((rawY - mDownRawY) < (mBottomEndHeight - mBottomStartHeight)) {
                                    // At the top, the limit is (top − lowest), e.g. 1920 − 297 =
                                    // 1623px of downward travel.
                                    mMoveRawY = rawY;
                                    mMoveY = y;
                                    scrollHeight((int) (mDownY - mMoveY));
                                    return true;
                                } else {
                                    mMoveRawY = rawY;
                                    return false;
                                }
                            }
                        } else {
                            //左右滚动
                            return false;
                        }
                }
                return false;
            }
        });
        // Measures the dot spacing once after layout and then removes itself. With fewer than two
        // dots it returns early and stays registered, so mPointDis remains 0.
        mVGuidRedpoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //这个方法获取可能比较晚，确保所有绘制工作已经执行完毕获取高度和宽度
                //得到原点距离
                if (mGraypoints == null || mGraypoints.getChildAt(1) == null || mGraypoints.getChildAt(0) == null) {
                    return;
                }
                mPointDis = mGraypoints.getChildAt(1).getLeft() - mGraypoints.getChildAt(0).getLeft();
                //为了避免重复获取，移除监听
                mVGuidRedpoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        mViewpagerHead.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The red dot follows the swipe with margin = mPointDis × (position + offset). For
                // example, 36px spacing, position 1 and offset 0.5 give a 54px margin.
                if (!isFirstScroll) {
                    Log.e("onPageScrolled", "mPointDis=" + mPointDis + ";positionOffset=" + v + ";position=" + i);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mVGuidRedpoint.getLayoutParams();
                    layoutParams.leftMargin = Math.round(mPointDis * (i + v));
                    mVGuidRedpoint.setLayoutParams(layoutParams);
                }
                isFirstScroll = false;
            }

            @Override
            public void onPageSelected(int i) {
                // The content pager follows the head pager. The map is redrawn only if this page's
                // details are already cached; otherwise drawing waits for that page's event.
                mViewpagerContent.setCurrentItem(i);
                if (mHashMap.containsKey(i)) {
                    TransferDetailBean transferDetailBean = mHashMap.get(i);
                    if (mMap != null) {
                        try {
                            drawMap(transferDetailBean);
                        } catch (AMapException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Pages that were never saved, or whose save was cancelled, show the default icon.
                if (isCollections.containsKey(i) && isCollections.get(i)) {
                    Drawable cb_drawable = getResources().getDrawable(R.drawable.btn_collection_selected);
                    cb_drawable.setBounds(0, 0, cb_drawable.getMinimumWidth(), cb_drawable.getMinimumHeight());
                    mCollection.setCompoundDrawables(cb_drawable, null, null, null);
                } else {
                    Drawable cb_drawable = getResources().getDrawable(R.drawable.btn_collection_default);
                    cb_drawable.setBounds(0, 0, cb_drawable.getMinimumWidth(), cb_drawable.getMinimumHeight());
                    mCollection.setCompoundDrawables(cb_drawable, null, null, null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Replaces the map contents with one plan. It removes the previous polyline and station
     * markers, draws the bus path, requests the walking legs, adds markers for stations and walk
     * points, and collects bounds for mapCamera. It also records the bean for onMarkerClick. It
     * expects obj, transferRoute with its four stations, and transferStationList to be non-null.
     */
    private void drawMap(TransferDetailBean transferDetailBean) throws AMapException {
        if (transferDetailBean == null) {
            return;
        }
        mMapTransferDetailBean = transferDetailBean;
        if (mPolyline != null) {
            mPolyline.remove();
        }
        // All walk and non-walk markers were also added to stationMarkers, so removing these takes
        // them off the map before the three lists are emptied.
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        wolkMarkers.clear();
        nowolkMarkers.clear();
        stationMarkers.clear();
        // Also removes the polyline held in TravelUtil's static field before new walking legs are
        // requested.
        if (TravelUtil.polyline != null) {
            TravelUtil.polyline.remove();
        }
        // Bus path: the points of both route segments go, in order, into one polyline of width 10
        // and a fixed color. Each point is read as index 0 and index 1 of a pair; entries whose
        // size is not exactly 2 are skipped.
        List<List<Double>> firstAssitList = transferDetailBean.obj.firstAssitList;
        List<List<Double>> secondAssitList = transferDetailBean.obj.secondAssitList;
        PolylineOptions oPolylineOptions = new PolylineOptions();
        if (firstAssitList != null) {
            for (List<Double> listdb : firstAssitList) {
                oPolylineOptions.width(10);
                oPolylineOptions.color(Color.parseColor("#FF9433"));
                if (listdb.size() == 2) {
                    double lat = listdb.get(0);
                    double lng = listdb.get(1);
                    LatLng latLng = MapUtil.checkLatLngChange(lng, lat);
                    oPolylineOptions.add(latLng);
                }
            }
        }
        if (secondAssitList != null) {
            for (List<Double> listdb : secondAssitList) {
                oPolylineOptions.width(10);
                oPolylineOptions.color(Color.parseColor("#FF9433"));
                if (listdb.size() == 2) {
                    double lat = listdb.get(0);
                    double lng = listdb.get(1);
                    LatLng latLng = MapUtil.checkLatLngChange(lng, lat);
                    oPolylineOptions.add(latLng);
                }
            }
        }
        // Kept so the next drawMap can remove it.
        mPolyline = mMap.addPolyline(oPolylineOptions);
        List<TransferDetailObjBean.TransferStationList> transferStationList = transferDetailBean.obj.transferStationList;
        String firstDistance = transferDetailBean.obj.transferRoute.firstDistance;
        String secondDistance = transferDetailBean.obj.transferRoute.secondDistance;
        String thirdDistance = transferDetailBean.obj.transferRoute.thirdDistance;
        String firstStationId = transferDetailBean.obj.transferRoute.firstStation.stationId;
        String secondStationId = transferDetailBean.obj.transferRoute.secondStation.stationId;
        // A walking leg is requested only when its distance string is non-empty and parses to at
        // least 50; an empty string means no walk. A non-numeric string makes Double.parseDouble
        // throw NumberFormatException out of drawMap. Station coordinates go through
        // googleConvert, while the origin and destination are used as stored.
        if (!TextUtils.isEmpty(firstDistance) && Double.parseDouble(firstDistance) >= 50) {
            //起点到上车站 走路距离大于50
            LatLng upLatLng = MapUtil.googleConvert(context, transferDetailBean.obj.transferRoute.upStation.latitude, transferDetailBean.obj.transferRoute.upStation.longitude);
            TravelUtil.requestTransferWolk(context, mMap, StringUtils.parseDouble(mStartLat), StringUtils.parseDouble(mStartLng), upLatLng.latitude, upLatLng.longitude);
        }
        if (!TextUtils.isEmpty(secondDistance) && Double.parseDouble(secondDistance) >= 50) {
            //换乘站之间 走路距离大于50
            LatLng firstLatLng = MapUtil.googleConvert(context, transferDetailBean.obj.transferRoute.firstStation.latitude, transferDetailBean.obj.transferRoute.firstStation.longitude);
            LatLng secondLatLng = MapUtil.googleConvert(context, transferDetailBean.obj.transferRoute.secondStation.latitude, transferDetailBean.obj.transferRoute.secondStation.longitude);
            TravelUtil.requestTransferWolk(context, mMap, firstLatLng.latitude, firstLatLng.longitude, secondLatLng.latitude, secondLatLng.longitude);
        }
        if (!TextUtils.isEmpty(thirdDistance) && Double.parseDouble(thirdDistance) >= 50) {
            //下车站到终点 走路距离大于50
            LatLng downLatLng = MapUtil.googleConvert(context, transferDetailBean.obj.transferRoute.downStation.latitude, transferDetailBean.obj.transferRoute.downStation.longitude);
            TravelUtil.requestTransferWolk(context, mMap, downLatLng.latitude, downLatLng.longitude, StringUtils.parseDouble(mEndLat), StringUtils.parseDouble(mEndLng));
        }
        // True when both transfer station ids are equal, meaning the transfer happens at one stop.
        // It is cleared after the transfer marker is added, so at most one transfer marker is
        // drawn per call.
        boolean isChange = StringUtils.equals(firstStationId, secondStationId);
        mBoundsBuilder = new LatLngBounds.Builder();
        // Station loop: the first item gets the boarding marker and the last gets the alighting
        // marker. Middle items that match a transfer station id get transfer markers, and all
        // others get the plain pass-through icon. Every station is converted through
        // checkLatLngChange and then googleConvert, and added to the bounds.
        for (int i = 0; i < transferStationList.size(); i++) {
            TransferDetailObjBean.TransferStationList transferStationListItem = transferStationList.get(i);
            LatLng checkLatLng = MapUtil.checkLatLngChange(transferStationListItem.latitude, transferStationListItem.longitude);
            LatLng convert = MapUtil.googleConvert(context, checkLatLng.latitude, checkLatLng.longitude);
            if (i == 0) {
                //起点站
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(convert);
                View start = null;
                // Without a walk to the first stop, the plain start layout is anchored at 0.2
                // horizontally; with a walk, the walk variant is centred.
                if (TextUtils.isEmpty(firstDistance) || Double.parseDouble(firstDistance) < 50) {
                    //起点站不走路
                    start = mFrom.inflate(R.layout.map_transfer_start, null);
                    markerOptions.anchor(0.2f, 0.5f);
                } else {
                    start = mFrom.inflate(R.layout.map_transfer_start_wolk, null);
                    markerOptions.anchor(0.5f, 0.5f);
                }
                TextView startName = start.findViewById(R.id.start_name);
                TextView routeName = start.findViewById(R.id.route_name);
                startName.setText(transferStationListItem.stationName);
                routeName.setText(transferDetailBean.obj.transferRoute.firstRoute.routeName);
                markerOptions.icon(BitmapDescriptorFactory.fromView(start));
                Marker marker = mMap.addMarker(markerOptions);
                stationMarkers.add(marker);
            } else if (i == transferStationList.size() - 1) {
                //终点站 3
                if (TextUtils.isEmpty(thirdDistance) || Double.parseDouble(thirdDistance) < 50) {
                    //终点站不走路
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(convert);
                    View end = mFrom.inflate(R.layout.map_transfer_end, null);
                    TextView endName = end.findViewById(R.id.end_name);
                    String stationName = "";
                    // A null item or null name shows an empty label rather than failing.
                    if (transferStationListItem != null && transferStationListItem.stationName != null) {
                        stationName = transferStationListItem.stationName;
                    }
                    endName.setText(stationName);
                    markerOptions.icon(BitmapDescriptorFactory.fromView(end));
                    Marker marker = mMap.addMarker(markerOptions);
                    stationMarkers.add(marker);
                } else {
                    //终点站走路
                    for (int j = 0; j < 2; j++) {
                        // With a final walk, the last stop gets two markers at the same point: j =
                        // 0 is plain and anchored at 0.2 (nowolkMarkers), and j = 1 shows the walk
                        // panel at 0.6 (wolkMarkers). Snippet 3 makes a tap on either open walking
                        // navigation from the alighting stop to the destination.
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(convert);
                        markerOptions.snippet("3");
                        View endWolk = mFrom.inflate(R.layout.map_transfer_end_wolk, null);
                        TextView endWolkName = endWolk.findViewById(R.id.end_name);
                        LinearLayout routeOneEndWolk = endWolk.findViewById(R.id.route_one_end_wolk);
                        if (j == 1) {
                            markerOptions.anchor(0.5f, 0.6f);
                            routeOneEndWolk.setVisibility(View.VISIBLE);
                        } else {
                            markerOptions.anchor(0.5f, 0.2f);
                        }
                        TextView stationName = endWolk.findViewById(R.id.station_name);
                        String name = "";
                        if (transferStationListItem != null && transferStationListItem.stationName != null) {
                            name = transferStationListItem.stationName;
                        }
                        endWolkName.setText(name);
                        stationName.setText(mEndAddress);
                        markerOptions.icon(BitmapDescriptorFactory.fromView(endWolk));
                        Marker marker = mMap.addMarker(markerOptions);
                        stationMarkers.add(marker);
                        if (j == 1) {
                            wolkMarkers.add(marker);
                        } else {
                            nowolkMarkers.add(marker);
                        }
                    }
                }
            } else if (isChange && StringUtils.equals(secondStationId, transferStationListItem.stationId)) {
                //同站换乘
                View change = mFrom.inflate(R.layout.map_transfer_change, null);
                // The same-stop transfer marker shows the stop name and both route names.
                TextView routeName1 = change.findViewById(R.id.route_name1);
                TextView routeName2 = change.findViewById(R.id.route_name2);
                TextView changeName = change.findViewById(R.id.change_name);
                changeName.setText(transferStationListItem.stationName);
                routeName1.setText(transferDetailBean.obj.transferRoute.firstRoute.routeName);
                routeName2.setText(transferDetailBean.obj.transferRoute.secondRoute.routeName);

                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(convert);
                markerOptions.anchor(0.5f, 0.5f);
                markerOptions.icon(BitmapDescriptorFactory.fromView(change));
                Marker marker = mMap.addMarker(markerOptions);
                stationMarkers.add(marker);
                isChange = false;
            } else if (!isChange && StringUtils.equals(firstStationId, transferStationListItem.stationId)) {
                //过走路站
                for (int j = 0; j < 2; j++) {
                    // Separate transfer stops: the first route's alighting stop gets the same
                    // plain/walk marker pair, tagged 2 so a tap navigates the walk between the two
                    // transfer stops.
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(convert);
                    View wolk = mFrom.inflate(R.layout.map_transfer_end_wolk, null);
                    TextView wolkName = wolk.findViewById(R.id.end_name);
                    LinearLayout routeOneEndWolk = wolk.findViewById(R.id.route_one_end_wolk);
                    if (j == 1) {
                        markerOptions.anchor(0.5f, 0.6f);
                        routeOneEndWolk.setVisibility(View.VISIBLE);
                    } else {
                        markerOptions.anchor(0.5f, 0.2f);
                    }
                    wolkName.setText(transferStationListItem.stationName);
                    markerOptions.snippet("2");
                    markerOptions.icon(BitmapDescriptorFactory.fromView(wolk));
                    Marker marker = mMap.addMarker(markerOptions);
                    stationMarkers.add(marker);
                    if (j == 1) {
                        wolkMarkers.add(marker);
                    } else {
                        nowolkMarkers.add(marker);
                    }
                }
            } else if (!isChange && StringUtils.equals(secondStationId, transferStationListItem.stationId)) {
                //过走路站
                MarkerOptions markerOptions = new MarkerOptions();
                // The second route's boarding stop uses the walk-style start layout, showing the
                // second route's name.
                markerOptions.position(convert);
                View wolk = mFrom.inflate(R.layout.map_transfer_start_wolk, null);
                TextView startName = wolk.findViewById(R.id.start_name);
                TextView routeName = wolk.findViewById(R.id.route_name);
                startName.setText(transferStationListItem.stationName);
                routeName.setText(transferDetailBean.obj.transferRoute.secondRoute.routeName);
                markerOptions.anchor(0.5f, 0.5f);
                markerOptions.icon(BitmapDescriptorFactory.fromView(wolk));
                Marker marker = mMap.addMarker(markerOptions);
                stationMarkers.add(marker);
            } else {
                //途经站点
                MarkerOptions markerOptions = new MarkerOptions();
                // Pass-through stops use a fixed icon and take no snippet, so taps on them do
                // nothing.
                markerOptions.position(convert);
                markerOptions.anchor(0.5f, 0.3f);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_pathway_site));
                Marker marker = mMap.addMarker(markerOptions);
                stationMarkers.add(marker);
            }
            //手动构建 LatLngBounds 缩放地图
            mBoundsBuilder.include(convert);
        }

        //起点走路
        if (!TextUtils.isEmpty(firstDistance) && Double.parseDouble(firstDistance) >= 50) {
            // Walk from the origin: two markers at the origin coordinates share one MarkerOptions,
            // and the second shows the walk panel. Both are tagged 1 so a tap opens navigation to
            // the boarding stop, and the origin is added to the bounds.
            MarkerOptions markerOptions1 = new MarkerOptions();
            //公交起点
            LatLng latLng2 = new LatLng(StringUtils.parseDouble(mStartLat), StringUtils.parseDouble(mStartLng));
            markerOptions1.position(latLng2);
            for (int j = 0; j < 2; j++) {
                View start = mFrom.inflate(R.layout.map_transfer_start_point, null);
                TextView station_name = start.findViewById(R.id.station_name);
                LinearLayout start_point_wolk = start.findViewById(R.id.start_point_wolk);
                if (j == 1) {
                    start_point_wolk.setVisibility(View.VISIBLE);
                }
                station_name.setText(transferDetailBean.obj.transferRoute.upStation.name);
                markerOptions1.anchor(0.5f, 1.0f);
                markerOptions1.snippet("1");
                markerOptions1.icon(BitmapDescriptorFactory.fromView(start));
                mBoundsBuilder.include(latLng2);
                Marker marker = mMap.addMarker(markerOptions1);
                stationMarkers.add(marker);
                if (j == 1) {
                    wolkMarkers.add(marker);
                } else {
                    nowolkMarkers.add(marker);
                }
            }
        }
        //终点走路
        if (!TextUtils.isEmpty(thirdDistance) && Double.parseDouble(thirdDistance) >= 50) {
            // Walk to the destination: a terminus icon at the destination, included in the bounds.
            // It has no snippet, so tapping it does nothing.
            MarkerOptions markerOptions2 = new MarkerOptions();
            //公交终点
            LatLng latLng4 = new LatLng(StringUtils.parseDouble(mEndLat), StringUtils.parseDouble(mEndLng));
            markerOptions2.position(latLng4);
            markerOptions2.anchor(0.5f, 1.0f);
            markerOptions2.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_terminus));
            mBoundsBuilder.include(latLng4);
            Marker marker = mMap.addMarker(markerOptions2);
            stationMarkers.add(marker);
        }

        // With no walk between the transfer stops, a label for the second stop sits at the
        // midpoint of the two. For example, (30.000, 120.000) and (30.002, 120.004) give (30.001,
        // 120.002). It is only in wolkMarkers, so once onCameraChange runs it shows only above
        // zoom 16.
        if (TextUtils.isEmpty(secondDistance) || Double.parseDouble(secondDistance) < 50) {
            MarkerOptions markerOptions3 = new MarkerOptions();
            LatLng latLng1 = MapUtil.googleConvert(context, transferDetailBean.obj.transferRoute.firstStation.latitude, transferDetailBean.obj.transferRoute.firstStation.longitude);
            LatLng latLng2 = MapUtil.googleConvert(context, transferDetailBean.obj.transferRoute.secondStation.latitude, transferDetailBean.obj.transferRoute.secondStation.longitude);
            double centerLat = (latLng1.latitude + latLng2.latitude) / 2;
            double centerLng = (latLng1.longitude + latLng2.longitude) / 2;
            markerOptions3.position(new LatLng(centerLat, centerLng));
            View start = mFrom.inflate(R.layout.map_transfer_center, null);
            TextView station_name = start.findViewById(R.id.station_name);
            station_name.setText(transferDetailBean.obj.transferRoute.secondStation.name);
            markerOptions3.anchor(0.5f, 1.0f);
            markerOptions3.icon(BitmapDescriptorFactory.fromView(start));
            Marker marker = mMap.addMarker(markerOptions3);
            stationMarkers.add(marker);
            wolkMarkers.add(marker);
        }
        if (mMap != null) {
            // Refits the camera to the bounds just collected.
            mapCamera();
        }
    }


    /**
     * Posts the camera move 300ms later through mHandler. With bounds, it fits them with a bottom
     * padding of the current sheet height plus 30dp: the lowest height at location 0, the middle
     * height otherwise, including at the top. At density 3 and location 0 this is 297 + 90 =
     * 387px.
     */
    private void mapCamera() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mBoundsBuilder != null) {
                    if (mLayoutLocation == 0) {
                        mMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(mBoundsBuilder.build(), DisplayUtil.dip2px(context, 30), DisplayUtil.dip2px(context, 60), DisplayUtil.dip2px(context, 30), mBottomStartHeight + DisplayUtil.dip2px(context, 30)));
                    } else {
                        mMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(mBoundsBuilder.build(), DisplayUtil.dip2px(context, 30), DisplayUtil.dip2px(context, 60), DisplayUtil.dip2px(context, 30), mBottomCenterHeight + DisplayUtil.dip2px(context, 30)));
                    }
                } else {
                    // Without bounds, it centres at zoom 16 on the saved current location. If
                    // either saved value is empty, the camera does not move.
                    String latitude = SPUtils.getString("CurrentLatitude", "");
                    String longitude = SPUtils.getString("CurrentLongitude", "");
                    if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                        CameraPosition sourceCamera = new CameraPosition.Builder().target(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)))
                                .zoom(16).bearing(0).tilt(0).build();
                        CameraUpdate update = CameraUpdateFactory.newCameraPosition(sourceCamera);
                        mMap.moveCamera(update);
                    }
                }
            }
        }, 300);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Closes the progress dialog the refresh button opened once the refresh-done string event
        // arrives.
        if (StringUtils.equals(event, "transfer_refresh_gone")) {
            dismissProgressDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TransferDetailBean transferDetailBean) throws AMapException {
        // The first bean for a position is cached and drawn immediately, whichever page is
        // showing. Later beans for the same position are ignored, so a page keeps its first
        // result.
        int position = transferDetailBean.getPosition();
        if (!mHashMap.containsKey(position)) {
            mHashMap.put(position, transferDetailBean);
            if (mMap != null) {
                drawMap(transferDetailBean);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TransferScrollBean transferScrollBean) {
        // Only events flagged isFrom are handled. A non-zero scroll height resizes the sheet by
        // that amount. Zero means a snap: the location and type are adopted, the sheet animates
        // only when both animator values are non-zero, and the camera refits either way.
        boolean from = transferScrollBean.isFrom();
        if (!from) {
            return;
        }
        int scrollHeight = transferScrollBean.getScrollHeight();
        if (scrollHeight != 0) {
            //滑动位置
            scrollHeight(scrollHeight);
        } else {
            mLayoutLocation = transferScrollBean.getLayoutLocation();
            mScrollType = transferScrollBean.getScrollType();
            int startAnimatorValue = transferScrollBean.getStartAnimatorValue();
            int endAnimatorValue = transferScrollBean.getEndAnimatorValue();
            Log.e("getLayoutParams_UP", startAnimatorValue + "onEvent到达顶部   向上滑" + endAnimatorValue);
            if (startAnimatorValue != 0 && endAnimatorValue != 0) {
                boolean isGone = false;
                if (mLayoutLocation == 2) {
                    mTransferLlBottom.setVisibility(View.VISIBLE);
                    mTransferLlBottom.setAnimation(AnimationUtils.loadAnimation(context, R.anim.alpha_light));
                } else if (mLayoutLocation == 1 && mScrollType == 2 || mLayoutLocation == 0 && mScrollType == 4) {
                    isGone = true;
                    mTransferLlBottom.setAnimation(AnimationUtils.loadAnimation(context, R.anim.alpha_dark));
                }
                mBottomAnimator = ValueAnimator.ofInt(startAnimatorValue, endAnimatorValue);
                BottomAnimator(isGone);
            }
            if (mMap != null) {
                mapCamera();
            }
        }
    }

    /**
     * Direction of the current head-pager gesture: 0 undecided, 1 horizontal, 2 vertical.
     */
    private int scrollLeftRight;

    /**
     * Adds weight pixels to the sheet's current height; positive values grow it. The result is not
     * clamped to the three fixed heights.
     */
    private void scrollHeight(int weight) {
        ViewGroup.LayoutParams mTransferDetailLayoutParams = mTransferDetail.getLayoutParams();
        mTransferDetailLayoutParams.height = mTransferDetailLayoutParams.height + weight;
        mTransferDetail.requestLayout();
    }

    /**
     * Runs mBottomAnimator for 300ms, copying each animated int into the sheet height; the caller
     * must assign a new animator first. With isGone, the bottom bar is set GONE on every frame.
     */
    private void BottomAnimator(boolean isGone) {
        mBottomAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams mTransferDetailLayoutParams = mTransferDetail.getLayoutParams();
                mTransferDetailLayoutParams.height = currentValue;
                mTransferDetail.requestLayout();
                if (isGone) {
                    mTransferLlBottom.setVisibility(View.GONE);
                }
            }
        });
        mBottomAnimator.setDuration(300);
        mBottomAnimator.start();
    }

    @Override
    protected TransferDetailActivityContract.TransferDetailActivityPresenter createPresenter() {
        return new TransferDetailActivityPresenterImpl();
    }

    /**
     * Forwards destruction to the MapView and unregisters from EventBus, pairing with the
     * registration in initData.
     */
    @Override
    protected void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onMapLoaded() {

    }

    @OnClick({R.id.transfer_back, R.id.transfer_refresh, R.id.transfer_collection, R.id.transfer_feedback, R.id.transfer_location})
    public void onClick(View v) {
        switch (v.getId()) {
            // Refresh posts a string event for other subscribers and shows a dialog that stays
            // until the refresh-done event arrives.
            case R.id.transfer_refresh:
                EventBus.getDefault().post("transfer_refresh_visible");
                showProgressDialog(true, context);
                break;
            case R.id.transfer_location:
                // Refits the camera to the current plan, or to the saved location if nothing has
                // been drawn.
                if (mMap != null) {
                    mapCamera();
                }
                break;
            case R.id.transfer_back:
                finish();
                break;
            case R.id.transfer_feedback:
                // Feedback and collection both need a logged-in user; without a user id they open
                // login instead.
                if (TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(this,LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, ProblemFeedbackActivity.class));
                break;
            case R.id.transfer_collection:
                if (TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                // The tapped page index is stored so the async callbacks update that page even if
                // the user swipes meanwhile.
                mCollection_position = mViewpagerHead.getCurrentItem();
                // A saved page is cancelled using its stored server id. If no id is recorded, the
                // tap does nothing beyond returning.
                if (isCollections.containsKey(mCollection_position) && isCollections.get(mCollection_position)) {
                    //取消收藏
                    if (collectionIds.containsKey(mCollection_position)) {
                        showProgressDialog(true, context);
                        mvpPresenter.cancelCollectionStatue(SPUtils.getString("CityCode", ""), Config.getUserId(),
                                collectionIds.get(mCollection_position), "", "3");
                    }
                    return;
                }
                // Otherwise the plan is saved. The request sends the city code from preferences,
                // the user id, both endpoints (longitude before latitude), the plan's station and
                // route ids and directions, and both addresses.
                LineBean lineBean = mRouteList.get(mCollection_position);
                showProgressDialog(true, context);
                mvpPresenter.addCollectionInsert(SPUtils.getString("CityCode", ""), Config.getUserId(),
                        mStartLng, mStartLat, mEndLng, mEndLat,
                        lineBean.firstStationId, lineBean.secondStationId,
                        lineBean.firstRouteId, lineBean.secondRouteId,
                        lineBean.firstEndStationId, lineBean.secondEndStationId,
                        lineBean.direction, lineBean.nextDirection,
                        mStartAddress, mEndAddress, "3");

                break;
        }
    }


    @Override
    public void setPresenter(TransferDetailActivityContract.TransferDetailActivityPresenter abstractPresenter) {
        this.mvpPresenter = abstractPresenter;
    }


    @Override
    public void addCollectionInsertSuccess(String response) {
        try {
            Log.e("addCollectio", "response==" + response);
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(response);
            boolean success = jsonObject.getBoolean("success");
            if (success) {
                ToastUtils.showShortToast(context, "收藏成功");
                Drawable cb_drawable = getResources().getDrawable(R.drawable.btn_collection_selected);
                cb_drawable.setBounds(0, 0, cb_drawable.getMinimumWidth(), cb_drawable.getMinimumHeight());
                mCollection.setCompoundDrawables(cb_drawable, null, null, null);
                isCollections.put(mCollection_position, true);
                collectionIds.put(mCollection_position, jsonObject.getInt("obj"));
            } else {
                ToastUtils.showShortToast(context, jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(context, "收藏失败");
        }
    }

    @Override
    public void addCollectionInsertFail(String responses) {
        dismissProgressDialog();
        ToastUtils.showShortToast(context, "收藏失败");
    }

    @Override
    public void cancelCollectionStatueSuccess(String response) {
        try {
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(response);
            ToastUtils.showShortToast(context, jsonObject.getString("msg"));
            boolean success = jsonObject.getBoolean("success");
            if (success) {
                ToastUtils.showShortToast(context, "取消收藏成功");
                Drawable cb_drawable = getResources().getDrawable(R.drawable.btn_collection_default);
                cb_drawable.setBounds(0, 0, cb_drawable.getMinimumWidth(), cb_drawable.getMinimumHeight());
                mCollection.setCompoundDrawables(cb_drawable, null, null, null);
                isCollections.put(mCollection_position, false);
            } else {
                ToastUtils.showShortToast(context, jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(context, "取消收藏失败");
        }
    }

    @Override
    public void cancelCollectionStatueFail(String responses) {
        dismissProgressDialog();
        ToastUtils.showShortToast(context, "取消删除失败");
    }

    /**
     * Plan most recently drawn, read by onMarkerClick. It is null until the first drawMap.
     */
    private TransferDetailBean mMapTransferDetailBean;

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (mMapTransferDetailBean == null) {
            return true;
        }
        TransferDetailObjBean transferDetailObjBean = mMapTransferDetailBean.obj;
        String snippet = marker.getSnippet();
        if (StringUtils.equals(snippet, "1")) {
            Intent intent = new Intent(context, WolkNavigationActivity.class);
            LatLng latLng1 = MapUtil.googleConvert(context, transferDetailObjBean.transferRoute.upStation.latitude, transferDetailObjBean.transferRoute.upStation.longitude);
            Log.e("TransferDetailActivity", "startLat" + mStartLat + ";;;" + mStartLng);
            Log.e("TransferDetailActivity", "endLat" + latLng1.latitude + ";;;" + latLng1.longitude);
            intent.putExtra("startLat", "" + mStartLat);
            intent.putExtra("startLng", "" + mStartLng);
            intent.putExtra("startName", "" + mStartAddress);
            intent.putExtra("endLat", "" + latLng1.latitude);
            intent.putExtra("endLng", "" + latLng1.longitude);
            intent.putExtra("endName", "" + transferDetailObjBean.transferRoute.upStation.name);
            intent.putExtra("wolkStatus", 0);
            startActivity(intent);
        } else if (StringUtils.equals(snippet, "2")) {
            Intent intent = new Intent(context, WolkNavigationActivity.class);
            LatLng latLng1 = MapUtil.googleConvert(context, transferDetailObjBean.transferRoute.firstStation.latitude, transferDetailObjBean.transferRoute.firstStation.longitude);
            LatLng oLatLng2Nd = MapUtil.googleConvert(context, transferDetailObjBean.transferRoute.secondStation.latitude, transferDetailObjBean.transferRoute.secondStation.longitude);
            intent.putExtra("startLat", "" + latLng1.latitude);
            intent.putExtra("startLng", "" + latLng1.longitude);
            intent.putExtra("startName", "" + transferDetailObjBean.transferRoute.getStartName());
            intent.putExtra("endLat", "" + oLatLng2Nd.latitude);
            intent.putExtra("endLng", "" + oLatLng2Nd.longitude);
            intent.putExtra("endName", "" + transferDetailObjBean.transferRoute.upStation.name);
            intent.putExtra("wolkStatus", 1);
            startActivity(intent);
        } else if (StringUtils.equals(snippet, "3")) {
            Intent intent = new Intent(context, WolkNavigationActivity.class);
            LatLng latLng2 = MapUtil.googleConvert(context, transferDetailObjBean.transferRoute.downStation.latitude, transferDetailObjBean.transferRoute.downStation.longitude);
            intent.putExtra("startLat", "" + latLng2.latitude);
            intent.putExtra("startLng", "" + latLng2.longitude);
            intent.putExtra("startName", "" + transferDetailObjBean.transferRoute.downStation.name);
            intent.putExtra("endLat", "" + mEndLat);
            intent.putExtra("endLng", "" + mEndLng);
            intent.putExtra("endName", "" + mEndAddress);
            intent.putExtra("wolkStatus", 2);
            startActivity(intent);
        }
        //返回true 表示已处理点击
        return true;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (cameraPosition.zoom > 16.0f) {
            for (Marker wolkMarker : wolkMarkers) {
                wolkMarker.setVisible(true);
            }
            for (Marker nowolkMarker : nowolkMarkers) {
                nowolkMarker.setVisible(false);
            }
        } else {
            for (Marker wolkMarker : wolkMarkers) {
                wolkMarker.setVisible(false);
            }
            for (Marker nowolkMarker : nowolkMarkers) {
                nowolkMarker.setVisible(true);
            }
        }
    }
}
