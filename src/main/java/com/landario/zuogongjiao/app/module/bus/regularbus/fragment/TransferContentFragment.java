/*
 * Shows the detail of one bus transfer plan as a list, and turns vertical drags on that list into
 * movements of a bottom panel between three positions: start, middle and end. On its first lazy
 * load it registers with EventBus and builds the adapter. It then fills the list with nine copies
 * of one TransferDetailObjBean: either the bean it was given, or one parsed from a server request
 * after the user's start and end coordinates and names are stamped onto it. The touch listener
 * posts TransferScrollBean events describing drag offsets or snap targets and updates the static
 * mLayoutLocation. An incoming TransferScrollBean whose isFrom() is false overwrites that location
 * and mScrollType. Walk clicks in the adapter open WolkNavigationActivity for one of three walking
 * legs.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.LineBean;
import com.landario.zuogongjiao.app.bean.TransferDetailBean;
import com.landario.zuogongjiao.app.bean.TransferDetailObjBean;
import com.landario.zuogongjiao.app.bean.TransferScrollBean;
import com.landario.zuogongjiao.app.common.adapter.TransferDetailAdapter;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.common.utils.MapUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ScreenUtils;
import com.landario.zuogongjiao.app.common.utils.StringUtils;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.http.net.service.IApiService;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpFragment;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.WolkNavigationActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @description: 换乘详情页面列表
 */
public class TransferContentFragment extends MvpFragment {

    /**
     * The list whose touch events also drive the panel; ButterKnife binds it before lazyLoad uses
     * it.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Shown in place of the list when the server answers with success false.
     */
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    /**
     * Created once in lazyLoad and null before the first visible load, which is why lazyLoad,
     * stopLoad and onDestroy check it; initListener dereferences it, so it must run after
     * creation.
     */
    private TransferDetailAdapter mAdapter;
    private int mStatusBarHeight;     // 状态栏高度
    private int mBottomStartHeight;   // 布局移动起点高度
    /**
     * Set in initListener to half of mBottomEndHeight. It is also the drag distance that makes a
     * release go all the way to the far end instead of stopping at the middle.
     */
    private int mBottomCenterHeight;  // 布局移动中点高度
    private int mBottomEndHeight;     // 布局移动终点高度
    /**
     * Zero works as "not set": ACTION_MOVE replaces a zero with the first move position, and each
     * full release resets it to zero.
     */
    private float mDownRawY = 0;      // 按下时纵坐标
    private float mDownRawX = 0;      // 按下时横坐标
    /**
     * Values set by the release logic: 1 start to middle or middle to end, 2 end to middle or
     * middle to start, 3 start to end, 4 end to start; 0 until the first change.
     */
    private int mScrollType = 0;      // 弹出布局滑动类型
    /**
     * Static and public, so every instance and any other class sees the same value; it starts at
     * 1, the middle.
     */
    public static int mLayoutLocation = 1;  // 布局所在位置0起点1中间2终点
    private float mDownY = 0;         // 按下时y坐标
    /**
     * Move positions from the latest ACTION_MOVE, compared with the down positions on release.
     */
    private float mMoveRawX;
    private float mMoveRawY;
    private float mMoveY;
    /**
     * Guards the one-time setup in lazyLoad, which can run again each time the page becomes
     * visible.
     */
    private boolean isLoad = false;
    /**
     * Source of the station, route and direction ids sent in requestData; unused on the collection
     * path.
     */
    private LineBean data;
    private String startLat;
    private String startLng;
    private String endLat;
    private String endLng;
    /**
     * When true, the list is filled from transferDetailObjBean and no request is made.
     */
    private boolean jumpFormCollection;
    private TransferDetailObjBean transferDetailObjBean;
    /**
     * Passed to the adapter and stamped on the posted TransferDetailBean.
     */
    private int position;
    private String startAddress;
    private String endAddress;

    /**
     * Every value is stored in the arguments under a string key. initData reads them back with the
     * same keys, so a key renamed here must be renamed there.
     */
    public TransferContentFragment(int position, LineBean data, String startLat, String startLng, String endLat, String
            endLng, String startAddress, String endAddress, boolean jumpFormCollection, TransferDetailObjBean
                                           transferDetailObjBean) {
        // Kept in the arguments, so a fragment the system makes again after a restore has them.
        Bundle args = new Bundle();
        args.putBoolean("jumpFormCollection", jumpFormCollection);
        args.putSerializable("transferDetailObjBean", transferDetailObjBean);
        args.putSerializable("data", data);
        args.putString("startLat", startLat);
        args.putString("startLng", startLng);
        args.putString("endLat", endLat);
        args.putString("endLng", endLng);
        args.putString("startAddress", startAddress);
        args.putString("endAddress", endAddress);
        args.putInt("position", position);
        setArguments(args);
    }

    /**
     * Public no-argument constructor, which Android needs to re-create a fragment; the values then
     * come from the saved arguments.
     */
    public TransferContentFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transfer_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this fragment makes its own request in requestData.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads back the values the parameterised constructor stored, key for key.
        Bundle args = getArguments();
        this.jumpFormCollection = args.getBoolean("jumpFormCollection");
        this.transferDetailObjBean = (TransferDetailObjBean) args.getSerializable("transferDetailObjBean");
        this.data = (LineBean) args.getSerializable("data");
        this.startLat = args.getString("startLat");
        this.startLng = args.getString("startLng");
        this.endLat = args.getString("endLat");
        this.endLng = args.getString("endLng");
        this.startAddress = args.getString("startAddress");
        this.endAddress = args.getString("endAddress");
        this.position = args.getInt("position");
    }

    @Override
    protected void lazyLoad() {
        // Runs on every visible call, including those after the first load, so the adapter resumes
        // each time.
        if (mAdapter != null) {
            mAdapter.setLazyLoad();
        }
        // Everything below runs only on the first call.
        if (isLoad) {
            return;
        }
        isLoad = true;
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new TransferDetailAdapter(activity, mRecyclerView, position);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Collection path: nine copies of the given bean, with no request; nothing is stamped onto
        // it here.
        if (jumpFormCollection) {
            List<TransferDetailObjBean> datas = new ArrayList<TransferDetailObjBean>();
            for (int i = 0; i < 9; i++) {
                datas.add(transferDetailObjBean);
            }
            mAdapter.updateData(datas);
        } else {
            // Fills the list asynchronously when the response arrives.
            requestData();
        }
        // Must follow adapter creation, because initListener sets the walk click on mAdapter.
        initListener();
    }

    public void initListener() {
        super.setListener();
        mAdapter.setWokClick(new TransferDetailAdapter.WolkClick() {
            @Override
            public void wolk(TransferDetailObjBean objBean, String wolkType) {
                Intent intent = new Intent(activity, WolkNavigationActivity.class);
                // "1", "2" and "3" pick the walking leg. Any other value starts the activity with
                // no extras.
                switch (wolkType) {
                    case "1":
                        // 起点---上车站
                        LatLng googleConvert2 = MapUtil.googleConvert(activity, objBean.transferRoute.upStation
                                .latitude, objBean.transferRoute.upStation.longitude);
                        // Leg 1: the start is the user's start, which onSuccess stamped onto
                        // transferRoute and is passed without conversion. The end is the boarding
                        // station after MapUtil.googleConvert. wolkStatus is 0.
                        intent.putExtra("startLat", objBean.transferRoute.getStartLatitude() + "");
                        intent.putExtra("startLng", objBean.transferRoute.getStartLongitude() + "");
                        intent.putExtra("startName", objBean.transferRoute.getStartName() + "");
                        intent.putExtra("endLat", googleConvert2.latitude + "");
                        intent.putExtra("endLng", googleConvert2.longitude + "");
                        intent.putExtra("endName", objBean.transferRoute.upStation.name + "");
                        intent.putExtra("wolkStatus", 0);
                        break;
                    case "2":
                        // 下车站---上车站
                        LatLng googleConvert = MapUtil.googleConvert(activity, objBean.transferRoute.firstStation
                                .latitude, objBean.transferRoute.firstStation.longitude);
                        LatLng googleConvert1 = MapUtil.googleConvert(activity, objBean.transferRoute.secondStation
                                .latitude, objBean.transferRoute.secondStation.longitude);
                        // Leg 2: both ends are converted coordinates, first station to second
                        // station. wolkStatus is 1.
                        intent.putExtra("startLat", googleConvert.latitude + "");
                        intent.putExtra("startLng", googleConvert.longitude + "");
                        intent.putExtra("startName", objBean.transferRoute.getStartName() + "");
                        intent.putExtra("endLat", googleConvert1.latitude + "");
                        intent.putExtra("endLng", googleConvert1.longitude + "");
                        intent.putExtra("endName", objBean.transferRoute.upStation.name + "");
                        intent.putExtra("wolkStatus", 1);
                        break;
                    case "3":
                        // 下车站---终点
                        LatLng googleConvert3 = MapUtil.googleConvert(activity, objBean.transferRoute.downStation
                                .latitude, objBean.transferRoute.downStation.longitude);
                        // Leg 3: from the converted alighting station to the user's stamped end
                        // point. wolkStatus is 2.
                        intent.putExtra("startLat", googleConvert3.latitude + "");
                        intent.putExtra("startLng", googleConvert3.longitude + "");
                        intent.putExtra("startName", objBean.transferRoute.downStation.name + "");
                        intent.putExtra("endLat", objBean.transferRoute.getEndLatitude() + "");
                        intent.putExtra("endLng", objBean.transferRoute.getEndLongitude() + "");
                        intent.putExtra("endName", objBean.transferRoute.getEndName() + "");
                        intent.putExtra("wolkStatus", 2);
                        break;
                }
                startActivity(intent);
            }
        });
        // Heights are computed here because they need the attached activity. The release logic
        // reads all four.
        mStatusBarHeight = ScreenUtils.getStatusBarHeight(activity);
        mBottomStartHeight = DisplayUtil.dip2px(activity, 99.0F);
        mBottomEndHeight = ScreenUtils.getScreenHeight(activity);
        // Example: with a screen height of 1920 px the middle is 960 px, and 960 px is also the
        // long-drag threshold.
        mBottomCenterHeight = mBottomEndHeight / 2;
        // One listener drives both the live drag (MOVE) and the snap on release (UP/CANCEL).
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // 按下
                        mDownRawY = event.getRawY();
                        mDownRawX = event.getRawX();
                        // The view-relative y feeds the live offset; the raw screen coordinates
                        // decide the thresholds on release.
                        mDownY = event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // 移动
                        mMoveRawY = event.getRawY();
                        // If ACTION_DOWN was missed, the first move becomes the start, so the
                        // offset begins at zero.
                        if (mDownRawY == 0) {
                            mDownRawY = mMoveRawY;
                        }
                        mMoveRawX = event.getRawX();
                        if (mDownRawX == 0) {
                            mDownRawX = mMoveRawX;
                        }
                        mMoveY = event.getY();
                        if (mDownY == 0) {
                            mDownY = mMoveY;
                        }
                        // canScrollVertically(-1) is true when the list is not at its top.
                        // Returning false then lets the list scroll itself and moves no panel.
                        boolean canScroll = mRecyclerView.canScrollVertically(-1);
                        if (canScroll) {
                            return false;
                        }
                        // Live offset is mDownY minus mMoveY, positive for an upward drag: down at
                        // 800 and now at 650 posts 150. It posts 0 instead when the raw down Y
                        // equals the raw down X.
                        TransferScrollBean event1 = new TransferScrollBean(0, 0, mLayoutLocation, mScrollType, true,
                                mDownRawY - mDownRawX == 0 ? 0 : (int) (mDownY - mMoveY));
                        EventBus.getDefault().post(event1);
                        // Consuming the move keeps the list from scrolling while the panel is
                        // dragged.
                        return true;
                    }
                    // A cancelled gesture is settled like a release.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        // 获取滑动距离
                        if (mLayoutLocation == 0) {
                            // The delta is the raw down Y minus the raw move Y, positive upward,
                            // with a 40 px threshold. On a 1920 px screen, an upward drag of 500
                            // goes to the middle and one of 1000 goes to the end. The first value
                            // posted, start height plus delta, is where the panel is now.
                            if (mDownRawY - mMoveRawY >= 40) {
                                // 滑动距离到达从起点向上移动阈值
                                if (mDownRawY - mMoveRawY >= mBottomCenterHeight) {
                                    // 从起点滑动至终点
                                    mLayoutLocation = 2;
                                    mScrollType = 3;
                                    mRecyclerView.scrollToPosition(0);
                                    EventBus.getDefault().post(new TransferScrollBean(mBottomStartHeight + (int)
                                            (mDownRawY - mMoveRawY), mBottomEndHeight, mLayoutLocation,
                                            mScrollType, true, 0));
                                } else {
                                    // 从起点滑动至中间
                                    mLayoutLocation = 1;
                                    mScrollType = 1;
                                    mRecyclerView.scrollToPosition(0);
                                    EventBus.getDefault().post(new TransferScrollBean(mBottomStartHeight + (int)
                                            (mDownRawY - mMoveRawY), mBottomCenterHeight, mLayoutLocation,
                                            mScrollType, true, 0));
                                }
                            } else if (mDownRawY - mMoveRawY < 40 && mDownRawY - mMoveRawY > 0) {
                                // 滑动距离没有达到阈值回到起点状态
                                EventBus.getDefault().post(new TransferScrollBean(mBottomStartHeight + (int)
                                        (mDownRawY - mMoveRawY), mBottomStartHeight, mLayoutLocation,
                                        mScrollType, true, 0));
                            }
                        } else if (mLayoutLocation == 2) {
                            boolean canScroll = mRecyclerView.canScrollVertically(-1);
                            // At the end, the panel moves down only when the list is already at
                            // its top and the drag is at least 40 px downward.
                            if (mDownRawY - mMoveRawY <= -40 && !canScroll) {
                                // 滑动距离到达从终点向下移动阈值
                                if (Math.abs(mDownRawY - mMoveRawY) >= mBottomCenterHeight) {
                                    // 从终点滑动至起点
                                    mLayoutLocation = 0;
                                    mScrollType = 4;
                                    mRecyclerView.scrollToPosition(0);
                                    // The current height here is reduced by the status bar height
                                    // before it is posted as the animation start.
                                    EventBus.getDefault().post(new TransferScrollBean(mBottomEndHeight + (int)
                                            (mDownRawY - mMoveRawY) - mStatusBarHeight, mBottomStartHeight,
                                            mLayoutLocation,
                                            mScrollType, true, 0));
                                } else {
                                    // 从终点滑动至中间
                                    mLayoutLocation = 1;
                                    mScrollType = 2;
                                    mRecyclerView.scrollToPosition(0);
                                    EventBus.getDefault().post(new TransferScrollBean(mBottomEndHeight + (int)
                                            (mDownRawY - mMoveRawY) - mStatusBarHeight, mBottomCenterHeight,
                                            mLayoutLocation,
                                            mScrollType, true, 0));
                                }
                            } else {
                                // Upward or zero drags, and any drag while the list is not at its
                                // top, return false here. That skips the reset below until the
                                // next ACTION_DOWN overwrites the down values.
                                if (!(mDownRawY - mMoveRawY > -40 && mDownRawY - mMoveRawY < 0) || canScroll) {
                                    return false;
                                }
                                // 滑动距离没有达到阈值回到终点
                                EventBus.getDefault().post(new TransferScrollBean(mBottomEndHeight + (int) (mDownRawY
                                        - mMoveRawY), mBottomEndHeight, mLayoutLocation, mScrollType, true, 0));
                            }
                        } else if (mLayoutLocation == 1) {
                            // From the middle, a drag of 40 px either way is enough. Up goes to
                            // the end with type 1, down goes to the start with type 2, and
                            // anything shorter snaps back to the middle.
                            if (mDownRawY - mMoveRawY >= 40) {
                                // 滑动距离到达从中间向上移动阈值，回到终点
                                mLayoutLocation = 2;
                                mScrollType = 1;
                                mRecyclerView.scrollToPosition(0);
                                EventBus.getDefault().post(new TransferScrollBean(mBottomCenterHeight +
                                        (int) (mDownRawY - mMoveRawY), mBottomEndHeight, mLayoutLocation,
                                        mScrollType, true, 0));
                            } else if (mDownRawY - mMoveRawY <= -40) {
                                // 滑动距离到达从中间向下移动阈值，回到起点
                                mLayoutLocation = 0;
                                mScrollType = 2;
                                mRecyclerView.scrollToPosition(0);
                                EventBus.getDefault().post(new TransferScrollBean(mBottomCenterHeight +
                                        (int) (mDownRawY - mMoveRawY), mBottomStartHeight, mLayoutLocation,
                                        mScrollType, true, 0));
                            } else if (mDownRawY - mMoveRawY < 40 && mDownRawY - mMoveRawY > -40) {
                                // 滑动距离没有达到阈值回到中间状态
                                EventBus.getDefault().post(new TransferScrollBean(mBottomCenterHeight +
                                        (int) (mDownRawY - mMoveRawY), mBottomCenterHeight, mLayoutLocation,
                                        mScrollType, true, 0));
                            }
                        }
                        // 保存数据归零
                        mDownRawY = 0;
                        mDownRawX = 0;
                        mMoveRawX = 0;
                        mMoveRawY = 0;
                        mDownY = 0;
                        mMoveY = 0;
                        break;
                    }
                }
                // Returning true means the RecyclerView's own onTouchEvent does not get this
                // event. Only the two false returns above hand events back to the list.
                return true;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TransferScrollBean event) {
        // Events whose isFrom() is true are ignored.
        if (event.isFrom()) {
            return;
        }
        // Adopts the location and type set elsewhere, so the next release here starts from that
        // state.
        mLayoutLocation = event.getLayoutLocation();
        mScrollType = event.getScrollType();
        // Each of the three known locations resets the list to its top. Other values only update
        // the fields.
        if (mLayoutLocation == 0) {
            mRecyclerView.scrollToPosition(0);
        } else if (mLayoutLocation == 1) {
            mRecyclerView.scrollToPosition(0);
        } else if (mLayoutLocation == 2) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Only this exact message refreshes the adapter. Any other String event is ignored.
        if (StringUtils.equals(msg, "transfer_refresh_visible")) {
            mAdapter.setRefresh();
        }
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Fixed base URL; RetrofitManage supplies the service bound to it.
        String url = "http://transit.example:10002/";
        IApiService service = RetrofitManage.getInstance().getService(url);
        // City code read through SPUtils, with an empty default.
        String cityCode = SPUtils.getString("CityCode", "");
        // Each value is sent as an empty string instead of null. data itself is dereferenced, so
        // it must be set on this path.
        String startLon = startLng == null ? "" : startLng;
        String startLat1 = startLat == null ? "" : startLat;
        String endLon = endLng == null ? "" : endLng;
        String endLat1 = endLat == null ? "" : endLat;
        String firstStationId = data.firstStationId == null ? "" : data.firstStationId;
        String secondStationId = data.secondStationId == null ? "" : data.secondStationId;
        String firstRouteId = data.firstRouteId == null ? "" : data.firstRouteId;
        String secondRouteId = data.secondRouteId == null ? "" : data.secondRouteId;
        String firstEndStationId = data.firstEndStationId == null ? "" : data.firstEndStationId;
        String secondEndStationId = data.secondEndStationId == null ? "" : data.secondEndStationId;
        String direction = data.direction == null ? "" : data.direction;
        String nextDirection = data.nextDirection == null ? "" : data.nextDirection;
        // The response comes back as a raw String and is parsed by hand in onSuccess.
        service.findBusProgramDetail(cityCode, startLon, startLat1, endLon, endLat1, firstStationId, secondStationId,
                firstRouteId, secondRouteId, firstEndStationId, secondEndStationId, direction, nextDirection, "3")
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Errors are only logged. The list and the empty view keep their current
                        // visibility.
                        Log.e("TransferContentFragment", errorMsg);
                    }

                    @Override
                    protected void onSuccess(String t) {
                        try {
                            Log.e("TransferContentFragment", t);
                            dismissProgressDialog();
                            JSONObject object = new JSONObject(t);
                            // getBoolean throws when the key is missing, and the catch below
                            // handles that. success false hides the list and shows the empty view.
                            boolean success = object.getBoolean("success");
                            if (!success) {
                                mRecyclerView.setVisibility(View.GONE);
                                llEmpty.setVisibility(View.VISIBLE);
                                return;
                            }
                            Gson gson = new Gson();
                            // Parsed a second time with Gson. The bean carries this page's
                            // position and is posted before the list is filled.
                            TransferDetailBean transferDetailBean = gson.fromJson(t, TransferDetailBean.class);
                            transferDetailBean.setPosition(position);
                            EventBus.getDefault().post(transferDetailBean);
                            List<TransferDetailObjBean> beans = new ArrayList<>();
                            TransferDetailObjBean obj = transferDetailBean.obj;
                            // Stamps the user's own start and end coordinates and names onto the
                            // route. Walking legs 1 and 3 read them back on click.
                            obj.transferRoute.setStartLatitude(startLat);
                            obj.transferRoute.setStartLongitude(startLng);
                            obj.transferRoute.setEndLatitude(endLat);
                            obj.transferRoute.setEndLongitude(endLng);
                            obj.transferRoute.setStartName(startAddress);
                            obj.transferRoute.setEndName(endAddress);
                            for (int i = 0; i < 9; i++) {
                                // 同一条数据填充9个item
                                beans.add(obj);
                            }
                            // 更新数据
                            mAdapter.updateData(beans);
                        } catch (Exception e) {
                            // Any failure in parsing or stamping ends here, including a missing
                            // obj or transferRoute, and leaves the list as it was.
                            Log.e("TransferContentFragment", e.getMessage());
                            dismissProgressDialog();
                        }
                    }
                });
    }

    @Override
    protected void stopLoad() {
        // Pauses the adapter when the page stops being visible; before the first load there is no
        // adapter to pause.
        if (mAdapter != null)
            mAdapter.setStopLoad();
    }

    @Override
    public void onDestroy() {
        // Unregisters first so no event reaches this fragment after destruction, then stops the
        // adapter before the superclass tears down.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (mAdapter != null)
            mAdapter.setStopLoad();
        super.onDestroy();
    }

}
