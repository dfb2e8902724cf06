/*
 * Shows one custom bus route's details and the live positions of its buses relative to a chosen
 * station. onCreateView binds the views and starts the route request. Its reply fills the route
 * header, the station list adapter and the selected station, and then starts the first real-time
 * car request. While the fragment is resumed, a Timer posts a message to the handler every five
 * seconds, and the handler repeats the car request on the main thread. The fields falg and key
 * decide whether that polling runs and whether a progress dialog appears. The top bar opens ticket
 * buying, a manual refresh or a share panel, using values the host CustomBusLineDetailsActivity
 * supplied when the fragment was attached.
 */
package com.landario.zuogongjiao.app.module.bus;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.LineDetailsBean;
import com.landario.zuogongjiao.app.bean.TravelCarBean;
import com.landario.zuogongjiao.app.common.adapter.BusInfoRecyclerViewAdapter;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.ThreadManagerUtil;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseFragment;
import com.landario.zuogongjiao.app.module.bus.custombus.CustomBusLineDetailsActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.DataTicketSelectActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 定制公交详情页面
 */

public class CustomLineDetailsFragment extends BaseFragment {

    /**
     * ButterKnife fills these fields in onCreateView, so they are null before then. The
     * asynchronous callbacks touch them only after an isAdded() check.
     */
    @BindView(R.id.img_reverse)
    ImageView img_reverse;
    @BindView(R.id.line_ll_bottom)
    LinearLayout mLineLlBottom;
    @BindView(R.id.line_tv_start_site)
    TextView mLineTvStartSite;
    @BindView(R.id.line_tv_end_site)
    TextView mLineTvEndSite;
    @BindView(R.id.line_tv_serve_time)
    TextView mLineTvServeTime;
    @BindView(R.id.line_tv_ticket_price)
    TextView mLineTvTicketPrice;
    @BindView(R.id.tv_reverse)
    TextView tv_reverse;
    @BindView(R.id.line_ll)
    LinearLayout mLineLl;
    /**
     * Rows one to three each show an approaching car: stations away, distance, time and plate
     * number. setTravelCarInfo fills them from consecutive entries of the real-time car list.
     */
    @BindView(R.id.line_ll_one)
    LinearLayout mLineLlOne;
    @BindView(R.id.line_tv_one_station_num)
    TextView mLineTvOneStationNum;
    @BindView(R.id.line_tv_one_station_distance)
    TextView mLineTvOneStationDistance;
    @BindView(R.id.line_tv_one_station_time)
    TextView mLineTvOneStationTime;
    @BindView(R.id.line_tv_one_station_license)
    TextView mLineTvOneStationLicense;
    @BindView(R.id.line_ll_two)
    LinearLayout mLineLlTwo;
    @BindView(R.id.line_tv_two_station_num)
    TextView mLineTvTwoStationNum;
    @BindView(R.id.line_tv_two_station_distance)
    TextView mLineTvTwoStationDistance;
    @BindView(R.id.line_tv_two_station_time)
    TextView mLineTvTwoStationTime;
    @BindView(R.id.line_tv_two_station_license)
    TextView mLineTvTwoStationLicense;
    @BindView(R.id.line_ll_three)
    LinearLayout mLineLlThree;
    @BindView(R.id.line_tv_three_station_num)
    TextView mLineTvThreeStationNum;
    @BindView(R.id.line_tv_three_station_distance)
    TextView mLineTvThreeStationDistance;
    @BindView(R.id.line_tv_three_station_time)
    TextView mLineTvThreeStationTime;
    @BindView(R.id.line_tv_three_station_license)
    TextView mLineTvThreeStationLicense;
    /**
     * Each numbered marker replaces its row when that car's stationnumber is "0" and its type is
     * "0". mLineLlDengdai is the single panel shown when no car is counted as approaching.
     */
    @BindView(R.id.line_ll_one_dengdai)
    LinearLayout mLineLlOneDengdai;
    @BindView(R.id.line_ll_two_dengdai)
    LinearLayout mLineLlTwoDengdai;
    @BindView(R.id.line_ll_three_dengdai)
    LinearLayout mLineLlThreeDengdai;
    @BindView(R.id.line_ll_dengdai)
    LinearLayout mLineLlDengdai;
    /**
     * mLineNull, with mNullIvIcon and mNullTvInfo, is the shared empty and error state. Every
     * failure branch sets its icon and text and hides the list and the bottom bar.
     */
    @BindView(R.id.line_null)
    LinearLayout mLineNull;
    RecyclerView mRecyclerView;
    @BindView(R.id.null_iv_icon)
    ImageView mNullIvIcon;
    @BindView(R.id.null_tv_info)
    TextView mNullTvInfo;
    @BindView(R.id.line_ll_businfo)
    LinearLayout mLineLlBusinfo;

    //是否发生右上角逆向现象
    private int isChange = 0;
    /**
     * Name of the selected station. The isChange != 0 branch of setValue uses it to find the
     * station again by name rather than by id.
     */
    private String mCurrentStationName;
    private String mCustomLineId;
    private List<LineDetailsBean.ObjBean.CarListBean> mCarList;
    private List<LineDetailsBean.ObjBean.StationBean> mStationArray;
    private LineDetailsBean.ObjBean.CurrentStationBean mCurrentStation;
    private LineDetailsBean.ObjBean.RouteBean mRoute;
    private LineDetailsBean.ObjBean.MapPathBean mMapPath;
    private String mStationName;
    private String mStationId;
    /**
     * Layout switch read once in initView: 0 makes the station list horizontal, any other value
     * makes it vertical. The same value is passed to the adapter.
     */
    private int mSiteStyle;
    private List<TravelCarBean.ObjBean> mTravelCar;
    /**
     * Polling gate: 0 lets each timer tick request car data. Any failed car request sets it to 1,
     * which stops polling until a manual refresh succeeds and resets it to 0.
     */
    private int falg = 0;
    private Timer timer;
    /**
     * When 1, travelCarInfo shows a progress dialog during the request. A station tap or the
     * refresh button sets it to 1, and the timer's update sets it back to 0 so background polls
     * stay silent.
     */
    private int key = 0;
    BusInfoRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Two-decimal format used only for kilometre distances. For example, 1.5 is shown as "1.50".
     */
    DecimalFormat df = new DecimalFormat("#.00");
    /**
     * These values come from the host activity in onAttach. Only buyTickets reads them, to forward
     * them to the ticket screen.
     */
    private String mSourcelocation;//上车站点
    private String mTargetlocation;//下车站点
    private String mTaketime;
    /**
     * Set to true when the route request gets any reply, even one with success false. Set to false
     * when the request fails.
     */
    private boolean initDataStatus = false;
    /**
     * One-based position of the selected station in mStationArray, or 0 when none was matched. It
     * is sent as userstationno and used as the limit when counting approaching cars.
     */
    private int mCurrentIndex;
    /**
     * Station id handed in by the host activity. setValue clears it once it is matched, so only
     * the first successful lookup uses it.
     */
    private String mPassStationId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only attach to CustomBusLineDetailsActivity. Any other
        // host throws ClassCastException here. The five values are read once per attach.
        mCustomLineId = ((CustomBusLineDetailsActivity) context).getCustomLineId();
        mTaketime = ((CustomBusLineDetailsActivity) context).getTaketime();
        mSourcelocation = ((CustomBusLineDetailsActivity) context).getSourcelocation();
        mTargetlocation = ((CustomBusLineDetailsActivity) context).getTargetlocation();
        mPassStationId = ((CustomBusLineDetailsActivity) context).getStationId();
    }

    /**
     * The Handler is built without a Looper argument, so it uses the constructing thread's looper,
     * normally the main thread. Timer ticks arrive as what == 1 messages, and update() then runs
     * there instead of on the Timer thread.
     */
    final android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    update();
                    break;

            }
            super.handleMessage(msg);
        }

        void update() {
            // Skipping the request while falg is 1 stops repeated error toasts every five seconds
            // after a failure. Resetting key keeps the progress dialog hidden for automatic
            // refreshes.
            if (falg == 0) {
                key = 0;
                travelCarInfo(mStationId, mCurrentIndex);
            }


        }
    };

    @Override
    public void onResume() {
        super.onResume();
        Config.setLocationFlag(false);
        //定时器刷新数据
        timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                // The TimerTask runs on the Timer's own thread. It only posts a message, so the
                // request and any view work start from the handler.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        timer.schedule(task, 5000, 5000);
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled and cleared before the superclass teardown so no later tick can
        // post another refresh.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
        ThreadManagerUtil.shutdownNow();
    }

    @Override
    public void onPause() {
        // Same shutdown as onDestroy. Polling runs only between onResume and onPause, and the next
        // onResume schedules a new timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onPause();
        ThreadManagerUtil.shutdownNow();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: the views must be bound, and the recycler view looked up, before
        // initView sets its layout manager and before initCoustomData can show the error state.
        View view = inflater.inflate(R.layout.fragment_bus_route_info, container, false);
        ButterKnife.bind(this, view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_bus_info);
        initView();
        initCoustomData();
        initListener();
        return view;
    }


    /**
     * Turns the top-right reverse button into a ticket button. Picks the station list orientation
     * from the stored siteStyleSwitch value, which defaults to 0, meaning horizontal.
     */
    private void initView() {
        tv_reverse.setText("购票");
        img_reverse.setImageResource(R.drawable.drawable_ticket_image);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mSiteStyle = SPUtils.getInt("siteStyleSwitch", 0);
        if (mSiteStyle == 0) {
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initListener() {

    }


    /**
     * Loads the route once. With no network it shows the no-network state and sends nothing.
     * Otherwise it shows a dialog and fetches the route detail, which fills the fields, the header
     * and the adapter, starts the first car request and attaches the station click listener.
     */
    private void initCoustomData() {
        try {
        //1.判断无网络状态
            if (PhoneInfoUtil.getNetworkType(getContext()).equals("0")) {
                if (CustomLineDetailsFragment.this == null || !CustomLineDetailsFragment.this.isAdded()) {
                } else {
                    mLineNull.setVisibility(View.VISIBLE);
                    mNullIvIcon.setImageResource(R.drawable.icon_no_network);
                    mNullTvInfo.setText(R.string.nonet_toast);
                    mLineLlBottom.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            //2.请求数据
            } else {
                if (CustomLineDetailsFragment.this == null || !CustomLineDetailsFragment.this.isAdded()) {
                } else {
                    showProgressDialog(getActivity(), true);
                }
                // The route request always asks for direction "0". The position comes from the
                // stored startlat and startlng strings and is empty when they were never saved.
                final String url = Config.normlUrl + "/travel/routeDetail";
                final HashMap<String, String> map = new HashMap<String, String>();
                map.put("citycode", SPUtils.getString("CityCode", ""));
                map.put("direction", "0");
                map.put("latitude", SPUtils.getString("startlat", ""));
                map.put("longitude", SPUtils.getString("startlng", ""));
                map.put("routeid", mCustomLineId);
                map.put("v", PhoneInfoUtil.getVersionName(getContext()));
                // The request is started from a new thread. The callbacks below change views
                // directly, without runOnUiThread, unlike those in travelCarInfo.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HttpUtils.get(url + GetParamsUrl.getUrl(map), new StringCallback() {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                if (CustomLineDetailsFragment.this == null || !CustomLineDetailsFragment.this.isAdded()) {
                                } else {
                                    initDataStatus = false;
                                    dismissProgressDialog();
                                    mLineNull.setVisibility(View.VISIBLE);
                                    mNullIvIcon.setImageResource(R.drawable.icon_no_network);
                                    mNullTvInfo.setText(R.string.timeout_net);
                                    mLineLlBottom.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                initDataStatus = true;
                                try {
                                    JSONObject jsonObj = new JSONObject(response);
                                    boolean success = jsonObj.getBoolean("success");
                                    // A reply with success false shows the server's msg text in a
                                    // toast and switches to the server-error state with the
                                    // service_nodata text.
                                    if (success == false) {
                                        if (CustomLineDetailsFragment.this == null || !CustomLineDetailsFragment.this.isAdded()) {
                                        } else {
                                            ShowDialogRelative.toastDialog(getContext(), jsonObj.getString("msg"));
                                            dismissProgressDialog();
                                            mLineLlBusinfo.setVisibility(View.GONE);
                                            mLineLl.setVisibility(View.GONE);
                                            mLineNull.setVisibility(View.VISIBLE);
                                            mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                                            mNullTvInfo.setText(R.string.service_nodata);
                                            mLineLlBottom.setVisibility(View.GONE);
                                            mRecyclerView.setVisibility(View.GONE);
                                        }

                                    } else {
                                        Gson gson = new Gson();
                                        LineDetailsBean lineDetailsBean = gson.fromJson(response, LineDetailsBean.class);
                                        // When obj is null, the route fields keep their earlier
                                        // values, which are null on first load. A null
                                        // currentStation makes the next lines throw, and the catch
                                        // below then shows the server-error state.
                                        if (lineDetailsBean.getObj() != null) {
                                            mCarList = lineDetailsBean.getObj().getCarList();
                                            mStationArray = lineDetailsBean.getObj().getStation();
                                            mCurrentStation = lineDetailsBean.getObj().getCurrentStation();
                                            mRoute = lineDetailsBean.getObj().getRoute();
                                            mMapPath = lineDetailsBean.getObj().getMapPath();
                                            // The initial station comes from the server's
                                            // currentStation, unless setValue finds the passed one.
                                            mStationId = mCurrentStation.getStationid();
                                            mStationName = mCurrentStation.getName();
                                        }
                                        // Only an empty station list shows the "no data" state. A
                                        // null list skips this test and takes the normal branch.
                                        if (mStationArray != null && mStationArray.size() <= 0) {
                                            dismissProgressDialog();
                                            mLineLlBusinfo.setVisibility(View.GONE);
                                            mLineLl.setVisibility(View.GONE);
                                            mLineNull.setVisibility(View.VISIBLE);
                                            mNullIvIcon.setImageResource(R.drawable.icon_route);
                                            mNullTvInfo.setText("该线路暂时无数据");
                                            mLineLlBottom.setVisibility(View.GONE);
                                            mRecyclerView.setVisibility(View.GONE);
                                        } else {
                                            if (CustomLineDetailsFragment.this == null || !CustomLineDetailsFragment.this.isAdded()) {
                                            } else {
                                                ((CustomBusLineDetailsActivity) getActivity()).setMapPath(mMapPath);
                                                ((CustomBusLineDetailsActivity) getActivity()).setStationArray(mStationArray);
                                                // The host activity gets the map path and stations
                                                // first. setValue then fills the header, builds the
                                                // adapter and sets mStationId and mCurrentIndex,
                                                // which the car request and data report below read.
                                                setValue();

                                                mLineLlBusinfo.setVisibility(View.VISIBLE);
                                                mLineLl.setVisibility(View.VISIBLE);
                                                mLineNull.setVisibility(View.GONE);
                                                mLineLlBottom.setVisibility(View.VISIBLE);
                                                mRecyclerView.setVisibility(View.VISIBLE);
                                                // This first car request uses the current key, 0 on
                                                // first load, so no second dialog opens. The route
                                                // dialog is dismissed right after the requests are
                                                // started, not when they finish.
                                                travelCarInfo(mStationId, mCurrentIndex);
                                                dataPoint(mStationId);
                                                dismissProgressDialog();
                                                // The click listener can only be attached when
                                                // setValue created an adapter, and that requires
                                                // the station list.
                                                if (recyclerViewAdapter != null) {
                                                    recyclerViewAdapter.setOnItemClickLitener(new BusInfoRecyclerViewAdapter.OnItemClickLitener() {
                                                        @Override
                                                        public void onItemClick(View view, int position) {
                                                            // Positions are zero-based and userstationno is
                                                            // one-based. Tapping the third station gives
                                                            // position 2, so mCurrentIndex and userstationno are
                                                            // both 3. key = 1 makes this request show a progress
                                                            // dialog.
                                                            recyclerViewAdapter.setSelectedIndex(position);
                                                            mStationId = mStationArray.get(position).getStationid();
                                                            mStationName = mStationArray.get(position).getName();
                                                            mCurrentIndex = position + 1;
                                                            mCurrentStationName = mStationName;
                                                            key = 1;
                                                            travelCarInfo(mStationId, position + 1);
                                                            dataPoint(mStationId);
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any parsing or field-access exception in the reply ends in
                                    // the same server-error state as a success false reply, but
                                    // without the toast.
                                    if (CustomLineDetailsFragment.this == null || !CustomLineDetailsFragment.this.isAdded()) {
                                    } else {
                                        dismissProgressDialog();
                                        mLineLlBusinfo.setVisibility(View.GONE);
                                        mLineLl.setVisibility(View.GONE);
                                        mLineNull.setVisibility(View.VISIBLE);
                                        mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                                        mNullTvInfo.setText(R.string.service_nodata);
                                        mLineLlBottom.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }).start();

            }
        } catch (Exception e) {
            // This catch handles exceptions thrown while building or starting the request. Unlike
            // the callbacks, it does not hide the bottom bar or the list.
            dismissProgressDialog();
            mLineNull.setVisibility(View.VISIBLE);
            mNullIvIcon.setImageResource(R.drawable.icon_error_server);
            mNullTvInfo.setText(R.string.service_nodata);
            e.printStackTrace();
            e.printStackTrace();
        }
    }

    /**
     * 实时公交数据上报
     *
     * @param stationId 站点ID
     */
    private void dataPoint(String stationId) {
        // The report uses the stored CurrentLongitude, CurrentLatitude and currentCityCode keys,
        // not the start-position keys used by the route request. The phonemodel field is filled
        // from PhoneInfoUtil.getDeviceIMEI.
        JsonObject json = new JsonObject();
        json.addProperty("routeid", mCustomLineId);
        json.addProperty("direction", "0");
        json.addProperty("stationid", stationId);
        json.addProperty("longitude", SPUtils.getString("CurrentLongitude", ""));
        json.addProperty("latitude", SPUtils.getString("CurrentLatitude", ""));
        json.addProperty("citycode", SPUtils.getString("currentCityCode", ""));
        json.addProperty("userid", Config.getUserId());
        json.addProperty("phonemodel", PhoneInfoUtil.getDeviceIMEI(getContext()));
        String url = Config.normlUrl + "/dataCollection/routeDetail";
        HashMap<String, String> map = new HashMap<String, String>();
        // The JSON object goes as a single string in the datacollection query parameter, next to
        // cmd and v. Both callbacks are empty, so the outcome of the report never reaches the UI.
        map.put("cmd", "106");
        map.put("datacollection", json.toString());
        map.put("v", PhoneInfoUtil.getVersionName(getContext()));

        try {
            HttpUtils.get(url + GetParamsUrl.getUrl(map), new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求当前线路车的信息
     *
     * @param stationId 站点ID
     */
    private void travelCarInfo(final String stationId, final int stationNo) {
        // Queued on ThreadManagerUtil's single-thread executor, so requests from ticks, taps and
        // refreshes start one after another. Views are updated only through runOnUiThread and only
        // while the fragment is added.
        ThreadManagerUtil.singleThreadExecutor(new Runnable() {
            @Override
            public void run() {
                try {
                    // This block runs on the executor thread, so showing the dialog must go
                    // through runOnUiThread.
                    if (key == 1) {
                        if (CustomLineDetailsFragment.this == null || !CustomLineDetailsFragment.this.isAdded()) {
                        } else {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showProgressDialog(getActivity(), true);
                                }
                            });
                        }
                    }
                    String url = Config.normlUrl + "/travel/realTime";
                    final HashMap<String, String> map = new HashMap<String, String>();
                    map.put("citycode", SPUtils.getString("CityCode", ""));
                    map.put("direction", "0");
                    map.put("routeid", mCustomLineId);
                    map.put("stationid", stationId);
                    // stationNo is the one-based station position. It is 0 when setValue matched
                    // no station.
                    map.put("userstationno", stationNo + "");
                    map.put("v", PhoneInfoUtil.getVersionName(getContext()));

                    HttpUtils.get(url + GetParamsUrl.getUrl(map), new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A network failure sets falg to 1, so timer ticks stop requesting
                            // until a refresh or station tap succeeds.
                            if (CustomLineDetailsFragment.this == null || !CustomLineDetailsFragment.this.isAdded()) {
                            } else {
                                dismissProgressDialog();
                                ShowDialogRelative.toastDialog(getContext(), getResources().getString(R.string.timeout_net));
                                falg = 1;
                            }

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObj = new JSONObject(response);
                                boolean success = jsonObj.getBoolean("success");
                                if (success == false) {
                                    // A success=false reply only shows the server message and
                                    // closes the progress dialog. falg and the car rows are left
                                    // unchanged.
                                    ShowDialogRelative.toastDialog(getContext(), jsonObj.getString("msg"));
                                    dismissProgressDialog();
                                } else {
                                    Gson gson = new Gson();
                                    TravelCarBean travelCarBean = gson.fromJson(response, TravelCarBean.class);
                                    // falg is reset before the obj check, so a success reply with
                                    // a null obj still re-enables polling but keeps the previous
                                    // mTravelCar.
                                    falg = 0;
                                    if (travelCarBean.getObj() != null) {
                                        mTravelCar = travelCarBean.getObj();
                                    }
                                    if (CustomLineDetailsFragment.this == null || !CustomLineDetailsFragment.this.isAdded()) {
                                    } else {
                                        // The host activity gets the cars, direction "0" and the
                                        // requested station id. The station number it gets comes
                                        // from the server's currentStation, not from the tapped
                                        // station.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((CustomBusLineDetailsActivity) getActivity()).setCarList(mTravelCar);
                                                ((CustomBusLineDetailsActivity) getActivity()).setCurrentDirection("0");
                                                ((CustomBusLineDetailsActivity) getActivity()).setCurrentStationId(stationId);
                                                ((CustomBusLineDetailsActivity) getActivity()).setCurrentStationNo(mCurrentStation.getStationno());
                                                setTravelCarInfo(mTravelCar);
                                                if (recyclerViewAdapter != null && mTravelCar != null) {
                                                    // The second argument 1 passes through to the
                                                    // adapter's showcar. The adapter is refreshed only
                                                    // when both it and a car list exist.
                                                    recyclerViewAdapter.showcar(mTravelCar, 1);
                                                    recyclerViewAdapter.notifyDataSetChanged();
                                                }
                                                dismissProgressDialog();
                                            }
                                        });
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A reply that cannot be parsed also sets falg to 1 and stops
                                // polling. It shows the toast_data message.
                                if (CustomLineDetailsFragment.this == null || !CustomLineDetailsFragment.this.isAdded()) {
                                } else {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissProgressDialog();
                                            ShowDialogRelative.toastDialog(getContext(), getResources().getString(R.string.toast_data));
                                            falg = 1;
                                        }
                                    });
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any exception before or during the start of the request shows the
                    // location_permission string and stops polling with falg = 1.
                    if (CustomLineDetailsFragment.this == null || !CustomLineDetailsFragment.this.isAdded()) {
                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                ShowDialogRelative.toastDialog(getContext(), getResources().getString(R.string.location_permission));
                                falg = 1;
                            }
                        });
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置线路信息
     */
    private void setValue() {
        // Fills the header: the service time is shown as "start-end" and the price gets the "元"
        // suffix.
        if (mRoute != null) {
            String startStation = mRoute.getStartstation();
            String endStation = mRoute.getEndstation();
            String startTime = mRoute.getStarttime();
            String endTime = mRoute.getEndtime();
            String price = mRoute.getPrice();
            mLineTvStartSite.setText(startStation);
            mLineTvEndSite.setText(endStation);
            mLineTvServeTime.setText(startTime + "-" + endTime);
            mLineTvTicketPrice.setText(price + "元");
        }
        // The adapter is built only when the station list is non-null. Otherwise any earlier
        // adapter stays on the list.
        if (mStationArray != null) {
            recyclerViewAdapter = new BusInfoRecyclerViewAdapter(getContext(), mStationArray, mSiteStyle);
            mRecyclerView.setAdapter(recyclerViewAdapter);
        }
        // Holds the zero-based matched index. -1 means no station was matched.
        int currentindex = -1;
        if (isChange == 0) {
            //先判断是否是点击线路后进入的，如果已有，则找到当前站的位置
            if (mPassStationId != null) {
                for (int i = 0; i < mStationArray.size(); i++) {
                    String stationId = mStationArray.get(i).getStationid();
                    if (mPassStationId.equals(stationId)) {
                        currentindex = i;
                        mCurrentStationName = mStationArray.get(i).getName();
                        mStationId = stationId;
                        mPassStationId = null;
                        break;
                    }
                }
            }

            // The fallback matches the server's current station by id. mStationId keeps the value
            // set from currentStation in the route callback.
            if (mCurrentStation != null && currentindex == -1) {
                for (int i = 0; i < mStationArray.size(); i++) {
                    String stationId = mStationArray.get(i).getStationid();
                    if (stationId.equals(mCurrentStation.getStationid())) {
                        mCurrentStationName = mStationArray.get(i).getName();
                        currentindex = i;
                        break;
                    }
                }
            }

        } else {
            //上行状态下对逆向站点精准匹配
            if (mCurrentStationName != null) {
                for (int i = mStationArray.size() - 1; i >= 0; i--) {
                    String stationName = mStationArray.get(i).getName();
                    if (mCurrentStationName.equals(stationName)) {
                        currentindex = i;
                        break;
                    }
                }
            }
        }
        //当前站台的position
        mCurrentIndex = currentindex + 1;
        if (currentindex != -1) {
            recyclerViewAdapter.setSelectedIndex(currentindex);
            mRecyclerView.setSelected(true);
            // Scrolls four positions before the selection so earlier stations stay in view. For
            // example, index 10 scrolls to position 6.
            mRecyclerView.scrollToPosition(currentindex - 4);
        }
    }

    /**
     * 设置实时车辆信息
     */
    private void setTravelCarInfo(List<TravelCarBean.ObjBean> travelCar) {
        if (travelCar != null) {
            if (travelCar.size() > 0) {
                int arrival = 0;
                int pass = 0;
                for (int i = 0; i < travelCar.size(); i++) {
                    // stationnumber must be an integer string, since Integer.valueOf throws on
                    // anything else.
                    int stationNumber = Integer.valueOf(travelCar.get(i).getDesc().getStationnumber());
                    String type = travelCar.get(i).getDesc().getType();
                    if (type.equals("0")) {
                        if (stationNumber < 0) {
                            pass++;
                        }
                        if (stationNumber >= 0 && mCurrentIndex - 1 - stationNumber >= 0) {
                            arrival++;
                        }
                    } else if (type.equals("1")) {
                        if (stationNumber <= 0) {
                            pass++;
                        }
                        if (stationNumber > 0 && mCurrentIndex - 1 - stationNumber >= 0) {
                            arrival++;
                        }
                    }
                }
                // With no approaching car, the waiting panel is shown and all three car rows and
                // their waiting markers are hidden.
                if (arrival <= 0) {
                    mLineLlDengdai.setVisibility(View.VISIBLE);
                    mLineLlOne.setVisibility(View.GONE);
                    mLineLlTwo.setVisibility(View.GONE);
                    mLineLlThree.setVisibility(View.GONE);
                    mLineLlOneDengdai.setVisibility(View.GONE);
                    mLineLlTwoDengdai.setVisibility(View.GONE);
                    mLineLlThreeDengdai.setVisibility(View.GONE);
                }
                // The rows read entries pass, pass+1 and pass+2, so they assume passed cars come
                // first in the list. The loop index is never read, so each iteration writes the
                // same views, and the result equals a single pass.
                for (int i = pass; i < travelCar.size(); i++) {
                    // With one approaching car, only row one or its marker is shown. Rows two and
                    // three, their markers and the waiting panel are hidden.
                    if (arrival == 1) {
                        if (travelCar.get(pass).getDesc().getStationnumber().equals("0") && travelCar.get(pass).getDesc().getType().equals("0")) {
                            mLineLlOneDengdai.setVisibility(View.VISIBLE);
                            mLineLlOne.setVisibility(View.GONE);
                        } else {
                            mLineLlOneDengdai.setVisibility(View.GONE);
                            mLineLlOne.setVisibility(View.VISIBLE);
                            mLineTvOneStationNum.setText(travelCar.get(pass).getDesc().getStationnumber() + "站");
                            setTravelDistace(mLineTvOneStationDistance, travelCar, pass);
                            setTravelTime(mLineTvOneStationTime, travelCar, pass);
                            mLineTvOneStationLicense.setText(travelCar.get(pass).getBus().getBusplatenumber());
                        }
                        mLineLlTwo.setVisibility(View.GONE);
                        mLineLlThree.setVisibility(View.GONE);
                        mLineLlTwoDengdai.setVisibility(View.GONE);
                        mLineLlThreeDengdai.setVisibility(View.GONE);
                        mLineLlDengdai.setVisibility(View.GONE);
                    } else if (arrival == 2) {
                        if (travelCar.get(pass).getDesc().getStationnumber().equals("0") && travelCar.get(pass).getDesc().getType().equals("0")) {
                            mLineLlOneDengdai.setVisibility(View.VISIBLE);
                            mLineLlOne.setVisibility(View.GONE);
                        } else {
                            mLineLlOneDengdai.setVisibility(View.GONE);
                            mLineLlOne.setVisibility(View.VISIBLE);
                            mLineTvOneStationNum.setText(travelCar.get(pass).getDesc().getStationnumber() + "站");
                            setTravelDistace(mLineTvOneStationDistance, travelCar, pass);
                            setTravelTime(mLineTvOneStationTime, travelCar, pass);
                            mLineTvOneStationLicense.setText(travelCar.get(pass).getBus().getBusplatenumber());
                        }

                        if (travelCar.get(pass + 1).getDesc().getStationnumber().equals("0") && travelCar.get(pass + 1).getDesc().getType().equals("0")) {
                            mLineLlTwoDengdai.setVisibility(View.VISIBLE);
                            mLineLlTwo.setVisibility(View.GONE);
                        } else {
                            mLineLlTwoDengdai.setVisibility(View.GONE);
                            mLineLlTwo.setVisibility(View.VISIBLE);
                            mLineTvTwoStationNum.setText(travelCar.get(pass + 1).getDesc().getStationnumber() + "站");
                            setTravelDistace(mLineTvTwoStationDistance, travelCar, pass + 1);
                            setTravelTime(mLineTvTwoStationTime, travelCar, pass + 1);
                            mLineTvTwoStationLicense.setText(travelCar.get(pass + 1).getBus().getBusplatenumber());
                        }

                        mLineLlThree.setVisibility(View.GONE);
                        mLineLlThreeDengdai.setVisibility(View.GONE);
                        mLineLlDengdai.setVisibility(View.GONE);

                    } else if (arrival >= 3) {
                        if (travelCar.get(pass).getDesc().getStationnumber().equals("0") && travelCar.get(pass).getDesc().getType().equals("0")) {
                            mLineLlOneDengdai.setVisibility(View.VISIBLE);
                            mLineLlOne.setVisibility(View.GONE);
                        } else {
                            mLineLlOneDengdai.setVisibility(View.GONE);
                            mLineLlOne.setVisibility(View.VISIBLE);
                            mLineTvOneStationNum.setText(travelCar.get(pass).getDesc().getStationnumber() + "站");
                            setTravelDistace(mLineTvOneStationDistance, travelCar, pass);
                            setTravelTime(mLineTvOneStationTime, travelCar, pass);
                            mLineTvOneStationLicense.setText(travelCar.get(pass).getBus().getBusplatenumber());
                        }

                        if (travelCar.get(pass + 1).getDesc().getStationnumber().equals("0") && travelCar.get(pass + 1).getDesc().getType().equals("0")) {
                            mLineLlTwoDengdai.setVisibility(View.VISIBLE);
                            mLineLlTwo.setVisibility(View.GONE);
                        } else {
                            mLineLlTwoDengdai.setVisibility(View.GONE);
                            mLineLlTwo.setVisibility(View.VISIBLE);
                            mLineTvTwoStationNum.setText(travelCar.get(pass + 1).getDesc().getStationnumber() + "站");
                            setTravelDistace(mLineTvTwoStationDistance, travelCar, pass + 1);
                            setTravelTime(mLineTvTwoStationTime, travelCar, pass + 1);
                            mLineTvTwoStationLicense.setText(travelCar.get(pass + 1).getBus().getBusplatenumber());
                        }
                        if (travelCar.get(pass + 2).getDesc().getStationnumber().equals("0") && travelCar.get(pass + 2).getDesc().getType().equals("0")) {
                            mLineLlThreeDengdai.setVisibility(View.VISIBLE);
                            mLineLlThree.setVisibility(View.GONE);
                        } else {
                            mLineLlThreeDengdai.setVisibility(View.GONE);
                            mLineLlThree.setVisibility(View.VISIBLE);
                            mLineTvThreeStationNum.setText(travelCar.get(pass + 2).getDesc().getStationnumber() + "站");
                            setTravelDistace(mLineTvThreeStationDistance, travelCar, pass + 2);
                            setTravelTime(mLineTvThreeStationTime, travelCar, pass + 2);
                            mLineTvThreeStationLicense.setText(travelCar.get(pass + 2).getBus().getBusplatenumber());
                        }
                        mLineLlDengdai.setVisibility(View.GONE);
                    }

                }
            } else {
                // An empty car list gets the same waiting layout as a list with no approaching
                // car.
                mLineLlDengdai.setVisibility(View.VISIBLE);
                mLineLlOne.setVisibility(View.GONE);
                mLineLlTwo.setVisibility(View.GONE);
                mLineLlThree.setVisibility(View.GONE);
                mLineLlOneDengdai.setVisibility(View.GONE);
                mLineLlTwoDengdai.setVisibility(View.GONE);
                mLineLlThreeDengdai.setVisibility(View.GONE);
            }
        } else {
            // A null list, which happens when no success reply has set mTravelCar yet, also shows
            // the waiting layout.
            mLineLlDengdai.setVisibility(View.VISIBLE);
            mLineLlOne.setVisibility(View.GONE);
            mLineLlTwo.setVisibility(View.GONE);
            mLineLlThree.setVisibility(View.GONE);
            mLineLlOneDengdai.setVisibility(View.GONE);
            mLineLlTwoDengdai.setVisibility(View.GONE);
            mLineLlThreeDengdai.setVisibility(View.GONE);
        }

    }


    /**
     * Dispatch is by view id. Only ll_reverse (buy tickets), ll_refresh and ll_share act, and
     * every other bound id falls to default.
     */
    @OnClick({2131755844, 2131755847, 2131755848, 2131755849, 2131755850, 2131755822, 2131755829, 2131755836
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_reverse:
                buyTickets();
                break;
            case R.id.ll_refresh:
                // A manual refresh ignores falg and sets key to 1, so it always sends a request
                // with a dialog. If it succeeds, falg returns to 0 and polling resumes.
                key = 1;
                travelCarInfo(mStationId, mCurrentIndex);
                break;
            case R.id.ll_share:
                share();
                break;
            default:
                break;
        }
    }


    /**
     * 购票
     */
    private void buyTickets() {
        // With a null or empty user id it opens the login screen. Otherwise it opens ticket
        // selection with the route id, both stops and the take time from the host.
        String userId = Config.getUserId();
        if (TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(CustomLineDetailsFragment.this.getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(CustomLineDetailsFragment.this.getActivity(), DataTicketSelectActivity.class);
            intent.putExtra("customLineId", mCustomLineId);
            intent.putExtra("sourcelocation", mSourcelocation);
            intent.putExtra("targetlocation", mTargetlocation);
            intent.putExtra("taketime", mTaketime);
            startActivity(intent);
        }
    }

    /**
     * 分享
     */
    private void share() {
        // On API 23 and later it asks for the listed permissions with request code 123. The share
        // panel then opens at once, without waiting for the permission result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String mPermissionList[] = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(CustomLineDetailsFragment.this.getActivity(), mPermissionList, 123);
        }
        UMImage mImage = new UMImage(getActivity(), "http://images.example/share_icon.png");//网络图片
        // The share panel offers only these four targets, with a fixed title, text, target page
        // and network image.
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
                {
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                };
        ShareAction action = new ShareAction(getActivity());
        action.setDisplayList(displaylist);
        action.withTitle("坐公交");
        action.withText("公交动态实时查询。");
        action.withTargetUrl("http://download.example/app.html");
        action.withMedia(mImage);
        action.setCallback(mUmShareListener);
        action.open();
    }

    /**
     * Each share outcome shows a short toast through getActivity(), matching the callback the
     * share library reports.
     */
    private UMShareListener mUmShareListener = new UMShareListener() {
        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 将分享结果转交给友盟处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed on to UMShareAPI so that the share library can finish its flow and
        // call mUmShareListener.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置距离
     */
    private void setTravelDistace(TextView lineTvOneStationDistance, List<TravelCarBean.ObjBean> travelCar, int arrival) {
        String distance = travelCar.get(arrival).getDesc().getDistance();
        DecimalFormat df1 = new DecimalFormat("#");
        if (distance == null || distance.equals("")) {
            lineTvOneStationDistance.setText("0m");
        } else {
            double dist = Double.valueOf(distance);
            // The test uses the truncated value while the metre text is rounded. 999.7 passes as
            // 999 and is then shown as "1000m".
            if ((int) dist < 1000) {
                lineTvOneStationDistance.setText(df1.format(dist) + "m");
            } else {
                lineTvOneStationDistance.setText(df.format(dist / 1000) + "km");
            }
        }
    }

    /**
     * 设置时间
     */
    private void setTravelTime(TextView lineTvOneStationTime, List<TravelCarBean.ObjBean> carList, int arrival) {
        String time = carList.get(arrival).getDesc().getTime();
        if (time == null || time.equals("")) {
            lineTvOneStationTime.setText("0秒");
        } else {
            if (Integer.valueOf(time) < 60) {
                lineTvOneStationTime.setText(Integer.valueOf(time) + "秒");
            } else if (Integer.valueOf(time) / 60 < 60) {
                lineTvOneStationTime.setText(Integer.valueOf(time) / 60 + "分");
            }
        }
    }
}
