/*
 * Shows one bus route's stations as a horizontal strip with up to three approaching vehicles, and
 * keeps the vehicle data fresh. onAttach copies the route id, direction and an optional station id
 * from the host activity. onCreateView starts initData, whose response fills the route header,
 * builds the station adapter, picks a selected station in setValue and then calls travelCarInfo
 * for real-time vehicles at that station. travelCarInfo's response feeds setTravelCarInfo, which
 * fills the slot views, and the adapter's car markers. While resumed, a Timer posts to a Handler
 * every five seconds to repeat that request, gated by the falg flag that failures set and a
 * successful response clears.
 */
package com.landario.zuogongjiao.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.activity.collection.DialogActivity;
import com.landario.zuogongjiao.app.activity.travel.transfer.BusRouteInfoActivity;
import com.landario.zuogongjiao.app.adapter.BusInfoRecyclerViewAdapter;
import com.landario.zuogongjiao.app.base.BaseFragment;
import com.landario.zuogongjiao.app.bean.LineDetailsBean;
import com.landario.zuogongjiao.app.bean.TravelCarBean;
import com.landario.zuogongjiao.app.conf.Config;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be attached to a BusRouteInfoActivity: onAttach and the response handlers cast the host to
 * that type, so any other host throws ClassCastException.
 */
public class LineDetailsFragment extends BaseFragment {

    /**
     * Header views bound by ButterKnife in onCreateView; setValue fills them from mRoute.
     */
    @BindView(R.id.line_tv_start_site)
    TextView mLineTvStartSite;
    @BindView(R.id.line_tv_end_site)
    TextView mLineTvEndSite;
    @BindView(R.id.line_tv_serve_time)
    TextView mLineTvServeTime;
    @BindView(R.id.line_tv_ticket_price)
    TextView mLineTvTicketPrice;

    /**
     * Stations in the order the station query returns them; list positions are the adapter
     * positions used for selection and scrolling.
     */
    private List<LineDetailsBean.LineDetailsDataBean.LineDetailsStations> mStationArray;
    private List<LineDetailsBean.LineDetailsDataBean.LineDetailsCarlist> mCarList;
    private LineDetailsBean.LineDetailsDataBean.LineDetailsCurrentStation mCurrentStation;
    /**
     * Station id sent as stationID in the real-time request; set from the current station, then by
     * setValue and by station clicks.
     */
    private String mStationId;

    /**
     * Looked up in onCreateView after initData has started its request; setValue attaches the
     * adapter to it when the response arrives.
     */
    RecyclerView mRecyclerView;
    private List<TravelCarBean.TravelCarData.TravelCarInfo> mTravelCar;
    private String mRouteId;
    private String mRouteName;
    private String mDirection;
    /**
     * Numeric form of mDirection, parsed in onCreateView and flipped between 0 and 1 by the
     * reverse button.
     */
    private int mInteger;
    /**
     * One-based number of the selected station (list index + 1), sent as stationNo and used by
     * setTravelCarInfo to decide which vehicles count as arriving; 0 when no station was matched.
     */
    private int mCurrentIndex;
    private String mStationName;
    private LineDetailsBean.LineDetailsDataBean.LineDetailsRoute mRoute;
    private LineDetailsBean.LineDetailsDataBean.LineDetailsMapPath mMapPath;
    private String mCurrentStationId;
    private String mCurrentStationName;
    /**
     * Station id passed in by the host activity; setValue uses it to preselect a station once,
     * then clears it.
     */
    private String mPassStationId = null;
    /**
     * 0 lets the timer poll real-time data; set to 1 by a failed real-time request or the
     * no-reverse toast, and back to 0 only by a successful real-time response.
     */
    private int falg = 0;
    /**
     * 0 until the first direction reversal; after that setValue matches the selected station by
     * name instead of by id.
     */
    private int isChange = 0;
    /**
     * 1 makes travelCarInfo show a progress dialog (user-started requests); the timer sets it to 0
     * so background polls stay silent.
     */
    private int key = 0;
    BusInfoRecyclerViewAdapter recyclerViewAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each getter result is stored as is; mDirection must hold an integer string, because
        // onCreateView parses it.
        mRouteId = ((BusRouteInfoActivity) context).getRouteId();
        mRouteName = ((BusRouteInfoActivity) context).getRouteName();
        mDirection = ((BusRouteInfoActivity) context).getDirection();
        mPassStationId = ((BusRouteInfoActivity) context).getStationId();
    }

    /**
     * Created in onResume and cancelled and dropped in onPause and onDestroy, so polling runs only
     * while the fragment is resumed.
     */
    private Timer timer;

    @Override
    public void onResume() {
        super.onResume();
        // A fresh Timer is needed on every resume because a cancelled java.util.Timer cannot
        // schedule further tasks.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {

                // The task runs on the Timer's background thread, so it only posts a message and
                // leaves the network and view work to the handler.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // First run 5000 ms after resume, then every 5000 ms.
        timer.schedule(task, 5000, 5000);

    }

    @Override
    public void onDestroy() {
        // Cancelling here too covers a destroy that was not preceded by onPause; the null check
        // makes a second cancel a no-op.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        super.onPause();
    }

    /**
     * Created without an explicit Looper, so it is bound to the looper of the thread that
     * constructs the fragment; message 1 comes from the polling timer.
     */
    final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    update();
                    break;

            }
            super.handleMessage(msg);
        }

        // Polls only while falg is 0, so after a failure the timer stays idle until a manual
        // refresh succeeds; key is reset so no progress dialog appears.
        void update() {
            if (falg == 0) {
                key = 0;
                travelCarInfo(mStationId, mCurrentIndex);
            }
        }
    };

    /**
     * df0 prints whole numbers without decimals; df prints two decimal places and is used for
     * kilometre distances.
     */
    DecimalFormat df0 = new DecimalFormat("#");
    DecimalFormat df = new DecimalFormat("#.00");

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_route_info, container, false);
        ButterKnife.bind(this, view);
        view.findViewById(R.id.line_module_block).setVisibility(View.GONE); // the module/bus screens' block of the shared layout
        // Throws if mDirection is null or not an integer, which would stop the view from being
        // created.
        mInteger = Integer.valueOf(mDirection);
        initView();
        initData(mDirection);
        initListener();

        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_bus_info);
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        return view;
    }

    private void initView() {

    }

    private void initListener() {

    }

    private boolean initDataStatus = false;

    /**
     * Loads the station list, route info and car list for the given direction, then chains into
     * the real-time request. Does nothing when no route id was supplied.
     */
    private void initData(String dir) {
        if (mRouteId != null) {
            if (this != null && isAdded()) {
                showProgressDialog(true);
            }
            // A JSONException from put is only printed, so the request is still sent with whatever
            // keys were added.
            JSONObject info = new JSONObject();
            try {
                info.put("routeID", mRouteId);
                info.put("cityCode", "610300");
                info.put("direction", dir);
                info.put("longitude", Config.getLng());
                info.put("latitude", Config.getLat());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The JSON text is appended to the query string as is, with no URL encoding.
            final String con = String.valueOf(info);
            final String str = "http://203.0.113.10:82/ebus/query/stations?jsonStr=" + con;
            // The HTTP call is started from a new thread; the callbacks below are the only path by
            // which data reaches the views.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HttpUtils.get(str, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Cleared on failure so the collection button stays disabled until a
                            // later load succeeds.
                            initDataStatus = false;
                            LogUtil.e("LinDetailsFragment=========", e.getMessage());
                            if (LineDetailsFragment.this != null && isAdded()) {
                                dismissProgressDialog();
                                ShowDialogRelative.toastDialog(getContext(), getResources().getString(R.string.toast_net));
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Set as soon as any response arrives, before its status is checked,
                            // so the collection button is enabled even for a non-200 reply.
                            initDataStatus = true;
                            LogUtil.d("lineDetailsBean=============", response);
                            try {
                                Gson gson = new Gson();
                                LineDetailsBean lineDetailsBean = gson.fromJson(response, LineDetailsBean.class);
                                // Starts empty so a null parse result falls to the else branch
                                // instead of throwing on equals.
                                String status = "";
                                if (lineDetailsBean != null) {
                                    status = lineDetailsBean.status;
                                }
                                // When data is null the fields keep the values from the previous
                                // load, which are then shown again.
                                if (status.equals("200")) {
                                    if (lineDetailsBean.data != null) {
                                        mCarList = lineDetailsBean.data.carList;
                                        mStationArray = lineDetailsBean.data.station;
                                        mCurrentStation = lineDetailsBean.data.currentStation;
                                        // A null currentStation throws here; the catch below
                                        // dismisses the dialog and shows the data toast.
                                        mStationId = mCurrentStation.stationId;
                                        mRoute = lineDetailsBean.data.route;
                                        mStationName = mCurrentStation.name;
                                        mMapPath = lineDetailsBean.data.mapPath;
                                    }
                                    // View updates and the activity hand-off must run on the UI
                                    // thread; getActivity() is not checked, so a detached fragment
                                    // throws here.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((BusRouteInfoActivity) getActivity()).setCarList(mCarList);
                                            ((BusRouteInfoActivity) getActivity()).setMapPath(mMapPath);
                                            ((BusRouteInfoActivity) getActivity()).setStationArray(mStationArray);
                                            setValue();
                                            // The info and bus panels become visible only after a
                                            // successful load.
                                            mLineLlBusinfo.setVisibility(View.VISIBLE);
                                            mLineLl.setVisibility(View.VISIBLE);
                                            // Uses mStationId and mCurrentIndex as just chosen by
                                            // setValue, so the first real-time query targets the
                                            // selected station.
                                            travelCarInfo(mStationId, mCurrentIndex);
                                            if (LineDetailsFragment.this != null && isAdded()) {
                                                dismissProgressDialog();
                                            }
                                            if (recyclerViewAdapter != null) {
                                                // The adapter is rebuilt by setValue on every load,
                                                // so the click listener has to be attached again
                                                // each time.
                                                recyclerViewAdapter.setOnItemClickLitener(new BusInfoRecyclerViewAdapter.OnItemClickLitener() {
                                                    @Override
                                                    public void onItemClick(View view, int position) {
                                                        recyclerViewAdapter.setSelectedIndex(position);
                                                        mStationId = mStationArray.get(position).stationId;
                                                        mStationName = mStationArray.get(position).name;
                                                        // Converts the zero-based position to the one-based
                                                        // station number; e.g. clicking the third station
                                                        // gives position 2 and stationNo 3.
                                                        mCurrentIndex = position + 1;
                                                        mCurrentStationName = mStationName;
                                                        // Marks the request as user-started so travelCarInfo
                                                        // shows the progress dialog.
                                                        key = 1;
                                                        travelCarInfo(mStationId, position + 1);

                                                    }
                                                });
                                            }
                                        }

                                    });

                                } else if (LineDetailsFragment.this != null && isAdded()) {
                                    dismissProgressDialog();
                                    ShowDialogRelative.toastDialog(getContext(), getResources().getString(R.string.toast_data));
                                }

                            } catch (Exception e) {
                                if (LineDetailsFragment.this != null && isAdded()) {
                                    dismissProgressDialog();
                                    ShowDialogRelative.toastDialog(getContext(), getResources().getString(R.string.toast_data));
                                }
                                e.printStackTrace();
                            }
                        }
                    });
                }

            }).start();
        }
    }

    /**
     * Requests real-time vehicle positions for one station and passes the result to
     * setTravelCarInfo and the adapter. Callers set key first, to choose whether a progress dialog
     * appears.
     */
    private void travelCarInfo(String stationId, int stationNo) {
        // Without braces the nested if is the only guarded statement, so only the dialog depends
        // on key; the request is sent either way.
        if (key == 1)
            if (this != null && isAdded()) {
                showProgressDialog(true);
            }
        JSONObject info = new JSONObject();
        try {
            info.put("routeID", mRouteId);
            info.put("direction", mDirection);
            info.put("cityCode", "610300");
            info.put("stationID", stationId);
            // Sent as a string, e.g. index 4 becomes "5" because callers pass the one-based
            // number.
            info.put("stationNo", stationNo + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String con = String.valueOf(info);
        final String str = "http://203.0.113.10:82/ebus/query/realTime?jsonStr=" + con;
        LogUtil.d("realTime================", str);
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpUtils.get(str, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (LineDetailsFragment.this != null && isAdded()) {
                            dismissProgressDialog();
                            ShowDialogRelative.toastDialog(getContext(), getResources().getString(R.string.toast_net));
                        }
                        LogUtil.e("LinDetailsFragment=========", e.getMessage());
                        // Stops timer polling after a network error; only a manual refresh can
                        // resume it by succeeding.
                        falg = 1;

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.d("mTravelCar===========", response);
                        try {

                            Gson gson = new Gson();
                            TravelCarBean travelCarBean = gson.fromJson(response, TravelCarBean.class);
                            String status = "";
                            if (travelCarBean != null) {
                                status = travelCarBean.status;
                            }
                            if (status.equals("200")) {
                                // A successful reply re-enables timer polling.
                                falg = 0;
                                if (travelCarBean.data != null) {
                                    // With null data the previous vehicle list is kept and shown
                                    // again.
                                    mTravelCar = travelCarBean.data.travelCar;
                                }
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setTravelCarInfo(mTravelCar);
                                        // The adapter only gets car markers when both the adapter
                                        // and a vehicle list exist; setTravelCarInfo handles the
                                        // null list itself.
                                        if (recyclerViewAdapter != null && mTravelCar != null) {
                                            recyclerViewAdapter.showcar(mTravelCar, 1);
                                            recyclerViewAdapter.notifyDataSetChanged();
                                        }
                                        if (LineDetailsFragment.this != null && isAdded()) {
                                            dismissProgressDialog();
                                        }
                                    }
                                });

                            } else if (LineDetailsFragment.this != null && isAdded()) {
                                dismissProgressDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (LineDetailsFragment.this != null && isAdded()) {
                                dismissProgressDialog();
                                ShowDialogRelative.toastDialog(getContext(), getResources().getString(R.string.toast_data));
                                // Set only when the fragment is added, so a parse failure while
                                // detached leaves polling enabled.
                                falg = 1;
                            }
                        }
                    }
                });
            }

        }).start();
    }

    /**
     * Fills the header from mRoute, rebuilds the station adapter, and picks the station to select,
     * storing it in mStationId, mStationName and mCurrentIndex.
     */
    private void setValue() {
        if (mRoute != null) {
            String startStation = mRoute.startStation;
            String endStation = mRoute.endStation;
            String startTime = mRoute.startTime;
            String endTime = mRoute.endTime;
            String price = mRoute.price;
            mLineTvStartSite.setText(startStation);
            mLineTvEndSite.setText(endStation);
            mLineTvServeTime.setText(startTime + "-" + endTime);
            mLineTvTicketPrice.setText(price);
        }
        // The adapter is replaced only when both lists are present; otherwise the previous
        // adapter, if any, stays attached.
        if (mStationArray != null && mCarList != null) {
            recyclerViewAdapter = new BusInfoRecyclerViewAdapter(getContext(), mStationArray, mCarList);
            mRecyclerView.setAdapter(recyclerViewAdapter);
        }
        // Stays -1 when no station matches, which leaves the selection fields unchanged except
        // mCurrentIndex, which becomes 0.
        int currentindex = -1;
        // First load: prefer the station id passed by the host, then the server's current station.
        if (isChange == 0) {
            if (mPassStationId != null) {
                for (int i = 0; i < mStationArray.size(); i++) {
                    String stationId = mStationArray.get(i).stationId;
                    if (mPassStationId.equals(stationId)) {
                        currentindex = i;
                        mCurrentStationName = mStationArray.get(i).name;
                        // Cleared so later reloads of this direction no longer jump back to the
                        // host's station.
                        mPassStationId = null;
                        break;
                    }
                }
            }
            // Runs only when the host's station was absent or not found on this route.
            if (mCurrentStation != null && currentindex == -1) {
                for (int i = 0; i < mStationArray.size(); i++) {
                    String stationId = mStationArray.get(i).stationId;
                    if (stationId.equals(mCurrentStation.stationId)) {
                        mCurrentStationName = mStationArray.get(i).name;
                        currentindex = i;
                        break;
                    }
                }
            }
        } else {
            // After a reversal, ids differ per direction, so the previously selected station is
            // found by name in the new list, searching from the end so the last match is used.
            if (mCurrentStationName != null) {
                for (int j = mStationArray.size() - 1; j >= 0; j--) {
                    String stationName = mStationArray.get(j).name;
                    if (mCurrentStationName.equals(stationName)) {
                        currentindex = j;
                        break;
                    }
                }
            }

        }
        // Example: a match at index 6 gives mCurrentIndex 7; no match gives 0.
        mCurrentIndex = currentindex + 1;
        if (currentindex != -1) {
            mStationId = mStationArray.get(currentindex).stationId;
            mStationName = mStationArray.get(currentindex).name;
            if (recyclerViewAdapter != null) {
                recyclerViewAdapter.setSelectedIndex(currentindex);
            }
            mRecyclerView.setSelected(true);
            // Scrolls to four places before the selection; e.g. index 10 requests position 6.
            mRecyclerView.scrollToPosition(currentindex - 4);
        }

    }

    /**
     * Fills up to three vehicle slots from the real-time list, or shows the waiting panel when no
     * vehicle counts as arriving. Reads mCurrentIndex, so it must run after the selected station
     * is set.
     */
    private void setTravelCarInfo(List<TravelCarBean.TravelCarData.TravelCarInfo> travelCar) {
        if (travelCar != null) {

            // An empty list gets the same waiting panel as a null list, in the else branches
            // below.
            if (travelCar.size() > 0) {
                int arrival = 0;
                int fullStaion = 0;
                for (int i = 0; i < travelCar.size(); i++) {
                    // stationNumber must be an integer string; anything else throws
                    // NumberFormatException here.
                    int stationNumber = Integer.valueOf(travelCar.get(i).stationNumber);
                    String type = travelCar.get(i).type;
                    // Each vehicle adds to at most one counter, because the two tests per type are
                    // disjoint, and types other than "0" or "1" add to neither; so fullStaion +
                    // arrival never exceeds the list size.
                    if (type.equals("0")) {

                        if (stationNumber < 0) {
                            fullStaion++;
                        }
                        if (stationNumber >= 0) {
                            // Counts the vehicle when its station number is at or before the
                            // selected station; e.g. selected station 5 (mCurrentIndex 5) counts
                            // numbers 0 to 4 for type "0".
                            if (mCurrentIndex - 1 - stationNumber >= 0) {
                                arrival++;
                            }

                        }

                    } else if (type.equals("1")) {
                        // For type "1" a station number of 0 is counted with the skipped vehicles,
                        // unlike type "0".
                        if (stationNumber <= 0) {
                            fullStaion++;
                        }
                        if (stationNumber > 0) {
                            if (mCurrentIndex - 1 - stationNumber >= 0) {
                                arrival++;
                            }
                        }

                    }
                }
                // No arriving vehicle: only the waiting panel is shown and all three slots are
                // hidden.
                if (arrival <= 0) {
                    mLineLlDengdai.setVisibility(View.VISIBLE);
                    mLineLlOne.setVisibility(View.GONE);
                    mLineLlTwo.setVisibility(View.GONE);
                    mLineLlThree.setVisibility(View.GONE);
                }
                // The slots are read from index fullStaion onward, so the vehicles that are not
                // arriving must come first in the list. The body does not use j, so each pass
                // writes the same views from the same entries.
                for (int j = fullStaion; j < travelCar.size(); j++) {

                    if (arrival == 1) {
                        // A type "0" vehicle at station "0" shows the slot's waiting layout
                        // instead of its details.
                        if (travelCar.get(fullStaion).stationNumber.equals("0") && travelCar.get(fullStaion).type.equals("0")) {
                            mLineLlOneDengdai.setVisibility(View.VISIBLE);
                            mLineLlOne.setVisibility(View.GONE);
                        } else {
                            mLineLlOneDengdai.setVisibility(View.GONE);
                            mLineLlOne.setVisibility(View.VISIBLE);
                            mLineTvOneStationNum.setText(travelCar.get(fullStaion).stationNumber + "站");
                            setTravelDistace(mLineTvOneStationDistance, travelCar, fullStaion);
                            setTravelTime(mLineTvOneStationTime, travelCar, fullStaion);

                            mLineTvOneStationLicense.setText(travelCar.get(fullStaion).licensePlate);
                        }

                        mLineLlTwo.setVisibility(View.GONE);
                        mLineLlThree.setVisibility(View.GONE);
                        mLineLlDengdai.setVisibility(View.GONE);
                    } else if (arrival == 2) {
                        if (travelCar.get(fullStaion).stationNumber.equals("0") && travelCar.get(fullStaion).type.equals("0")) {
                            mLineLlOneDengdai.setVisibility(View.VISIBLE);
                            mLineLlOne.setVisibility(View.GONE);
                        } else {
                            mLineLlOneDengdai.setVisibility(View.GONE);
                            mLineLlOne.setVisibility(View.VISIBLE);
                            mLineTvOneStationNum.setText(travelCar.get(fullStaion).stationNumber + "站");
                            setTravelDistace(mLineTvOneStationDistance, travelCar, fullStaion);
                            setTravelTime(mLineTvOneStationTime, travelCar, fullStaion);

                            mLineTvOneStationLicense.setText(travelCar.get(fullStaion).licensePlate);
                        }

                        // Safe because fullStaion + arrival <= size, so with arrival 2 index
                        // fullStaion + 1 exists; the same bound covers fullStaion + 2 when arrival
                        // is 3 or more.
                        if (travelCar.get(fullStaion + 1).stationNumber.equals("0") && travelCar.get(fullStaion + 1).type.equals("0")) {
                            mLineLlTwoDengdai.setVisibility(View.VISIBLE);
                            mLineLlTwo.setVisibility(View.GONE);
                        } else {
                            mLineLlTwoDengdai.setVisibility(View.GONE);
                            mLineLlTwo.setVisibility(View.VISIBLE);
                            mLineTvTwoStationNum.setText(travelCar.get(fullStaion + 1).stationNumber + "站");

                            setTravelDistace(mLineTvTwoStationDistance, travelCar, fullStaion + 1);
                            setTravelTime(mLineTvTwoStationTime, travelCar, fullStaion + 1);

                            mLineTvTwoStationLicense.setText(travelCar.get(fullStaion + 1).licensePlate);
                        }
                        mLineLlTwo.setVisibility(View.VISIBLE);
                        mLineLlThree.setVisibility(View.GONE);
                        mLineLlDengdai.setVisibility(View.GONE);
                    } else if (arrival >= 3) {
                        // Three or more arriving vehicles fill all three slots; any beyond the
                        // third are not shown.
                        if (travelCar.get(fullStaion).stationNumber.equals("0") && travelCar.get(fullStaion).type.equals("0")) {
                            mLineLlOneDengdai.setVisibility(View.VISIBLE);
                            mLineLlOne.setVisibility(View.GONE);
                        } else {
                            mLineLlOneDengdai.setVisibility(View.GONE);
                            mLineLlOne.setVisibility(View.VISIBLE);
                            mLineTvOneStationNum.setText(travelCar.get(fullStaion).stationNumber + "站");
                            setTravelDistace(mLineTvOneStationDistance, travelCar, fullStaion);
                            setTravelTime(mLineTvOneStationTime, travelCar, fullStaion);
                            mLineTvOneStationLicense.setText(travelCar.get(fullStaion).licensePlate);
                        }

                        if (travelCar.get(fullStaion + 1).stationNumber.equals("0") && travelCar.get(fullStaion + 1).type.equals("0")) {
                            mLineLlTwoDengdai.setVisibility(View.VISIBLE);
                            mLineLlTwo.setVisibility(View.GONE);
                        } else {
                            mLineLlTwoDengdai.setVisibility(View.GONE);
                            mLineLlTwo.setVisibility(View.VISIBLE);
                            mLineTvTwoStationNum.setText(travelCar.get(fullStaion + 1).stationNumber + "站");
                            setTravelDistace(mLineTvTwoStationDistance, travelCar, fullStaion + 1);
                            setTravelTime(mLineTvTwoStationTime, travelCar, fullStaion + 1);
                            mLineTvTwoStationLicense.setText(travelCar.get(fullStaion + 1).licensePlate);
                        }

                        if (travelCar.get(fullStaion + 2).stationNumber.equals("0") && travelCar.get(fullStaion + 2).type.equals("0")) {
                            mLineLlThreeDengdai.setVisibility(View.VISIBLE);
                            mLineLlThree.setVisibility(View.GONE);
                        } else {
                            mLineLlThreeDengdai.setVisibility(View.GONE);
                            mLineLlThree.setVisibility(View.VISIBLE);
                            mLineTvThreeStationNum.setText(travelCar.get(fullStaion + 2).stationNumber + "站");
                            setTravelDistace(mLineTvThreeStationDistance, travelCar, fullStaion + 2);
                            setTravelTime(mLineTvThreeStationTime, travelCar, fullStaion + 2);
                            mLineTvThreeStationLicense.setText(travelCar.get(fullStaion + 2).licensePlate);
                        }
                        mLineLlDengdai.setVisibility(View.GONE);
                    }

                }

            } else {
                // Empty list: same waiting state as the null case below.
                mLineLlDengdai.setVisibility(View.VISIBLE);
                mLineLlOne.setVisibility(View.GONE);
                mLineLlTwo.setVisibility(View.GONE);
                mLineLlThree.setVisibility(View.GONE);
            }
        } else {
            mLineLlDengdai.setVisibility(View.VISIBLE);
            mLineLlOne.setVisibility(View.GONE);
            mLineLlTwo.setVisibility(View.GONE);
            mLineLlThree.setVisibility(View.GONE);
        }


    }

    /**
     * The switch below matches the clicked view by its R.id name; cases exist for reverse,
     * refresh, share and collection.
     */
    @OnClick({2131689808, 2131689809, 2131689810, 2131689811, 2131689812})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_reverse:
                if (mRoute != null && mRoute.reversal != null) {
                    // Only a reversal value of "0" allows switching; any other value shows a toast
                    // and sets falg, which also pauses timer polling.
                    if (mRoute.reversal.equals("0")) {
                        // Set before the reload so setValue keeps the selection by station name.
                        isChange = 1;
                        if (mInteger == 0) {
                            // initData receives the new direction explicitly; mDirection is
                            // updated on the next lines, before the asynchronous response uses it
                            // for the real-time query.
                            initData(String.valueOf(1));
                            mInteger = 1;
                            mDirection = "1";
                        } else {
                            initData(String.valueOf(0));
                            mInteger = 0;
                            mDirection = "0";
                        }
                    } else {
                        if (this != null && isAdded()) {
                            ShowDialogRelative.toastDialog(getContext(), "该线路不可以换向");
                            falg = 1;
                        }
                    }
                }
                break;
            case R.id.ll_refresh:
                // Manual refresh shows a progress dialog, and a success here is what re-enables
                // timer polling after a failure.
                key = 1;
                travelCarInfo(mStationId, mCurrentIndex);
                break;
            case R.id.ll_share:
                share();
                break;
            case R.id.ll_collection:
                // Requires a finished station load and route data; recyclerViewAdapter is then
                // read without a null check.
                if (initDataStatus && mRoute != null) {
                    String routeId = mRoute.routeId;
                    String routeName = mRoute.routeName;
                    String endStation = mRoute.endStation;
                    String direction = mRoute.direction;
                    Intent intent = new Intent(getActivity(), DialogActivity.class);
                    // Selected adapter position, passed to the dialog as selectedStation alongside
                    // the station id and name.
                    int postion = recyclerViewAdapter.getSelectedIndex();
                    LogUtil.e("收藏==============routeId====" + routeId);
                    LogUtil.e("收藏==============routeName====" + routeName);
                    LogUtil.e("收藏==============endStation====" + endStation);
                    LogUtil.e("收藏==============direction====" + direction);
                    LogUtil.e("收藏==============selectedStation====" + recyclerViewAdapter.getSelectedIndex());

                    intent.putExtra("stationName", mStationName);
                    intent.putExtra("routeId", routeId);
                    intent.putExtra("routeName", routeName);
                    intent.putExtra("endStation", endStation);
                    intent.putExtra("direction", direction);
                    intent.putExtra("selectedStation", postion);
                    intent.putExtra("stationId", mStationId);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Opens the share panel for the four listed platforms with a fixed title, text, target link
     * and image; the outcome is reported through mUmShareListener.
     */
    private void share() {
        UMImage mImage = new UMImage(getActivity(), "http://dev.umeng.com/images/tab2_1.png");//网络图片
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
                {

                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,


                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE,

                };
        new ShareAction(getActivity()).setDisplayList(displaylist)
                .withTitle("分享标题")
                .withText("分享文本内容")
                .withTargetUrl("http://www.baidu.com")
                .withMedia(mImage)
                .setCallback(mUmShareListener).open();
    }

    /**
     * Each callback only shows a short toast for success, failure or cancel.
     */
    private UMShareListener mUmShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "分享取消", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Slot views for the first, second and third approaching vehicle; each slot has a details
     * layout and a matching waiting layout that replaces it.
     */
    @BindView(R.id.line_tv_one_station_num)
    TextView mLineTvOneStationNum;
    @BindView(R.id.line_tv_one_station_distance)
    TextView mLineTvOneStationDistance;
    @BindView(R.id.line_tv_one_station_time)
    TextView mLineTvOneStationTime;
    @BindView(R.id.line_tv_one_station_license)
    TextView mLineTvOneStationLicense;
    @BindView(R.id.line_ll_one)
    LinearLayout mLineLlOne;
    @BindView(R.id.line_tv_two_station_num)
    TextView mLineTvTwoStationNum;
    @BindView(R.id.line_tv_two_station_distance)
    TextView mLineTvTwoStationDistance;
    @BindView(R.id.line_tv_two_station_time)
    TextView mLineTvTwoStationTime;
    @BindView(R.id.line_tv_two_station_license)
    TextView mLineTvTwoStationLicense;
    @BindView(R.id.line_ll_two)
    LinearLayout mLineLlTwo;
    @BindView(R.id.line_tv_three_station_num)
    TextView mLineTvThreeStationNum;
    @BindView(R.id.line_tv_three_station_distance)
    TextView mLineTvThreeStationDistance;
    @BindView(R.id.line_tv_three_station_time)
    TextView mLineTvThreeStationTime;
    @BindView(R.id.line_tv_three_station_license)
    TextView mLineTvThreeStationLicense;
    @BindView(R.id.line_ll_three)
    LinearLayout mLineLlThree;
    /**
     * Shown together with mLineLl after a successful station load.
     */
    @BindView(R.id.line_ll_businfo)
    LinearLayout mLineLlBusinfo;
    @BindView(R.id.line_ll_dengdai)
    LinearLayout mLineLlDengdai;
    @BindView(R.id.line_ll)
    LinearLayout mLineLl;
    @BindView(R.id.line_ll_one_dengdai)
    LinearLayout mLineLlOneDengdai;
    @BindView(R.id.line_ll_two_dengdai)
    LinearLayout mLineLlTwoDengdai;
    @BindView(R.id.line_ll_three_dengdai)
    LinearLayout mLineLlThreeDengdai;

    /**
     * Formats a car-list entry's time the same way setTravelTime does for real-time entries.
     */
    private void setTime(TextView lineTvOneStationTime, List<LineDetailsBean.LineDetailsDataBean.LineDetailsCarlist> carList, int arrival) {
        if (carList.get(arrival).time != null && !carList.get(arrival).time.equals("")) {
            // Values whose integer division by 60 stays below 60 are printed raw with the unit
            // suffix; e.g. "300" gives 5, so "300" is printed.
            if (Integer.valueOf(carList.get(arrival).time) / 60 < 60) {
                lineTvOneStationTime.setText(carList.get(arrival).time + "分");
            } else {
                lineTvOneStationTime.setText(Integer.valueOf(carList.get(arrival).time) / 60 / 60 + "小时"
                        + df0.format(Integer.valueOf(carList.get(arrival).time) / 60 - Integer.valueOf(carList.get(arrival).time) / 60 / 60 * 60) + "分");
            }
        } else {
            lineTvOneStationTime.setText("0分");
        }

    }

    /**
     * Formats a car-list entry's distance the same way setTravelDistace does for real-time
     * entries.
     */
    private void setDistace(TextView lineTvOneStationDistance, List<LineDetailsBean.LineDetailsDataBean.LineDetailsCarlist> carList, int arrival) {
        if (carList.get(arrival).distance == null || carList.get(arrival).distance.equals("")) {
            lineTvOneStationDistance.setText("0m");
        } else {
            // Below 1000 the raw value is printed with "m"; larger values are divided by 1000 with
            // two decimals, e.g. "1234" becomes "1.23km".
            if (Integer.valueOf(carList.get(arrival).distance) < 1000) {
                lineTvOneStationDistance.setText(carList.get(arrival).distance + "m");
            } else {
                lineTvOneStationDistance.setText(df.format(Double.valueOf(carList.get(arrival).distance) / 1000.00) + "km");
            }

        }
    }

    /**
     * Null or empty distance prints "0m"; a non-numeric value throws NumberFormatException at
     * Integer.valueOf.
     */
    private void setTravelDistace(TextView lineTvOneStationDistance, List<TravelCarBean.TravelCarData.TravelCarInfo> travelCar, int arrival) {
        if (travelCar.get(arrival).distance == null || travelCar.get(arrival).distance.equals("")) {
            lineTvOneStationDistance.setText("0m");
        } else {
            // Example: "850" prints "850m", "2500" prints "2.50km".
            if (Integer.valueOf(travelCar.get(arrival).distance) < 1000) {
                lineTvOneStationDistance.setText(travelCar.get(arrival).distance + "m");
            } else {
                lineTvOneStationDistance.setText(df.format(Double.valueOf(travelCar.get(arrival).distance) / 1000.00) + "km");
            }

        }
    }

    /**
     * Null or empty time prints a zero value; a non-numeric value throws NumberFormatException.
     */
    private void setTravelTime(TextView lineTvOneStationTime, List<TravelCarBean.TravelCarData.TravelCarInfo> carList, int arrival) {
        if (carList.get(arrival).time != null && !carList.get(arrival).time.equals("")) {
            if (Integer.valueOf(carList.get(arrival).time) / 60 < 60) {
                lineTvOneStationTime.setText(carList.get(arrival).time + "分");
            } else {
                // Splits into hours and remaining minutes with integer division; e.g. "4000" gives
                // 4000/60 = 66, 66/60 = 1 hour and 66 - 60 = 6, printed as 1 hour 6 minutes.
                lineTvOneStationTime.setText(Integer.valueOf(carList.get(arrival).time) / 60 / 60 + "小时"
                        + df0.format(Integer.valueOf(carList.get(arrival).time) / 60 - Integer.valueOf(carList.get(arrival).time) / 60 / 60 * 60) + "分");
            }
        } else {
            lineTvOneStationTime.setText("0分");
        }

    }

}
