/*
 * Shows two lists of nearby bus stations, taken from the walkfive and walkten groups of a JSON
 * response fetched by HTTP GET with the current Config coordinates. onCreateView binds the views,
 * records the start coordinates and runs the first load with a progress dialog. While the fragment
 * is resumed, a Timer reloads every 15 seconds through the handler, without the dialog. Each
 * successful load parses the response with Gson, rebuilds both adapters and reattaches the click
 * listeners. Tapping a row opens BusSiteActivity for that station; tapping its navigation view
 * starts an asynchronous AMap walking route search whose first path goes to
 * WolkNavigationActivity.
 */
package com.landario.zuogongjiao.app.fragment.nearfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.activity.travel.BusSiteActivity;
import com.landario.zuogongjiao.app.activity.travel.transfer.WolkNavigationActivity;
import com.landario.zuogongjiao.app.adapter.NearListFiveAdapter;
import com.landario.zuogongjiao.app.adapter.NearListTenAdapter;
import com.landario.zuogongjiao.app.base.BaseFragment;
import com.landario.zuogongjiao.app.bean.nearby.NearBySecondBean;
import com.landario.zuogongjiao.app.conf.Config;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.view.MyListView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class NearListFragment extends BaseFragment implements RouteSearch.OnRouteSearchListener {
    private double mFirstLongitude;
    private double mFirstLatitude;
    /**
     * Start point for walking routes, captured once in onCreateView from Config; wolkRoute will
     * not search while either value is null.
     */
    private String mStartlat;
    private String mStartlng;
    @BindView(R.id.nearlist_five_lv)
    MyListView mNearlistFiveLv;
    @BindView(R.id.nearlist_ten_lv)
    MyListView mNearlistTenLv;
    @BindView(R.id.nearlist_iv_null)
    ImageView mNearlistIvNull;
    @BindView(R.id.nearlist_sv)
    ScrollView mNearlistSv;
    /**
     * Created in onResume and cancelled and nulled in onPause and onDestroy, so timed refreshes
     * run only while the fragment is resumed.
     */
    private Timer timer;
    private List<WalkStep> mSteps;
    private List<NearBySecondBean.DataBean.WalktenBean.StationListBean> mStationListTen;
    private List<NearBySecondBean.DataBean.WalkfiveBean.StationListBean> mStationListFive;
    /**
     * Latest parsed walkfive and walkten groups; iniview reads them, so they must be set before it
     * runs.
     */
    private NearBySecondBean.DataBean.WalkfiveBean mWalkfiveDatas;
    private NearBySecondBean.DataBean.WalktenBean mWalktenDatas;
    private NearListFiveAdapter mNearListFiveAdapter;
    private NearListTenAdapter mNearListTenAdapter;
    private boolean isDialog=true;//记录定时器加载数据时是否显示对话框
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_near_list, container, false);
        // Binding must come before iniData, which touches mNearlistIvNull straight away.
        ButterKnife.bind(this, view);
        getStartLatAndLng();
        isDialog=true;
        iniData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A cancelled Timer cannot schedule again, so each resume makes a new one.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            /**
             *
             * 启动定时刷新
             */
            @Override
            public void run() {
                // The tick runs on the timer's own thread, so it only posts a message and the
                // reload happens in the handler.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        //启动定时加载任务
        timer.schedule(task, 15000, 15000);
    }

    @Override
    public void onDestroy() {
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
     * Handles only what == 1, the message sent by the timer task.
     */
    final Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    update();

                    break;
            }
            super.handleMessage(msg);
        }

        /**
         * 更新list列表数据
         */
        void update() {
            // Timed reloads clear the flag so they refresh without a progress dialog; only the
            // first load from onCreateView shows one.
            isDialog=false;
            iniData();
        }
    };

    /**
     * 准备起始的经纬度
     */
    private void getStartLatAndLng() {

        // Config returns coordinates as strings; they go to RequestNearStationLine in (lng, lat)
        // order to match its parameters.
        String lat = Config.getLat();
        String lng = Config.getLng();
        RequestNearStationLine(lng, lat);
    }

    /**
     * 加载数据
     */
    private void iniData() {
        if ( isDialog){
            showProgressDialog(true);
        }

        // Hides the empty-state image before the request; the callbacks set both the image and the
        // scroll view again from the outcome.
        mNearlistIvNull.setVisibility(View.GONE);
        JSONObject param = new JSONObject();
        try {
            param.put("longitude", Config.getLng());
            param.put("latitude", Config.getLat());
            param.put("cityCode", "610300");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The JSON object's string form is appended to the query unencoded as the jsonStr
        // parameter.
        String paramStr = String.valueOf(param);
        String url = "http://203.0.113.10:82/ebus/query/nearStationsFiveAndTen?jsonStr=" + paramStr;
        HttpUtils.get(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the list area is swapped for the empty image, and the toast
                // is shown only while the fragment is attached, since getResources needs an
                // activity.
                dismissProgressDialog();
                mNearlistIvNull.setVisibility(View.VISIBLE);
                mNearlistSv.setVisibility(View.GONE);
                if (NearListFragment.this != null&&isAdded()) {
                    ShowDialogRelative.toastDialog(getContext(), getResources().getString(R.string.toast_net));
                }
                LogUtil.d(e.getStackTrace() + "");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.d(response + "===========");
                try {
                    Gson gson = new Gson();
                    // Any exception here, including a null getData() or a malformed response,
                    // falls to the catch block, which shows the empty image and a data toast.
                    NearBySecondBean nearBySecondBean = gson.fromJson(response, NearBySecondBean.class);
                    dismissProgressDialog();
                    mNearlistIvNull.setVisibility(View.GONE);
                    mNearlistSv.setVisibility(View.VISIBLE);
                    mWalkfiveDatas = nearBySecondBean.getData().getWalkfive();
                    mWalktenDatas = nearBySecondBean.getData().getWalkten();
                    // iniview must run before iniLinster, because the listeners are set on the
                    // adapters that iniview creates.
                    iniview();
                    iniLinster();
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                    mNearlistIvNull.setVisibility(View.VISIBLE);
                    mNearlistSv.setVisibility(View.GONE);
                    if (NearListFragment.this != null&&isAdded()) {
                        ShowDialogRelative.toastDialog(getContext(), getResources().getString(R.string.toast_data));
                    }
                }
            }
        });
    }

    /**
     * 引入数据
     */
    private void iniview() {
        // Each load builds new adapters over the freshly parsed station lists, replacing the
        // previous ones.
        mStationListFive = mWalkfiveDatas.getStationList();
        mNearListFiveAdapter = new NearListFiveAdapter(getContext(), mStationListFive);
        mStationListTen = mWalktenDatas.getStationList();
        mNearListTenAdapter = new NearListTenAdapter(getContext(), mStationListTen);
        mNearlistFiveLv.setAdapter(mNearListFiveAdapter);
        mNearlistTenLv.setAdapter(mNearListTenAdapter);
    }

    /**
     * 初始化监听
     */
    private void iniLinster() {
        mNearlistFiveLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), BusSiteActivity.class);
                // The position indexes into the list from the most recent load, which matches the
                // adapter set in iniview.
                String stationId = mStationListFive.get(position).getStation().getStationId();
                String name = mStationListFive.get(position).getStation().getName();
                intent.putExtra("stationId", stationId);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });

        mNearListFiveAdapter.setOnNavigationViewClickListener(new NearListFiveAdapter.NavigationViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // The list is checked to be non-empty before its entries are read; the coordinates
                // are passed on as strings.
                if (null != mStationListFive && mStationListFive.size() > 0) {
                    String latitude = mStationListFive.get(position).getStation().getLatitude();
                    String longitude = mStationListFive.get(position).getStation().getLongitude();
                    wolkRoute(latitude, longitude);
                }
            }
        });

        mNearlistTenLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), BusSiteActivity.class);
                String stationId = mStationListTen.get(position).getStation().getStationId();
                String name = mStationListTen.get(position).getStation().getName();
                intent.putExtra("stationId", stationId);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });
        mNearListTenAdapter.setOnNavigationViewClickListener(new NearListTenAdapter.NavigationViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                if (null != mStationListTen && mStationListTen.size() > 0) {
                    String latitude = mStationListTen.get(position).getStation().getLatitude();
                    String longitude = mStationListTen.get(position).getStation().getLongitude();
                    wolkRoute(latitude, longitude);
                }

            }
        });


    }

    /**
     * 从起始位置到目标站点发起步行路线搜索
     */
    private void wolkRoute(String latitude, String longitude) {

        // Without a recorded start point, no search is made and a location toast is shown instead.
        if (mStartlat != null && mStartlng != null) {
            RouteSearch routeSerch = new RouteSearch(getContext());
            routeSerch.setRouteSearchListener(this);
            // The strings are parsed with Double.valueOf, so a non-numeric coordinate throws
            // NumberFormatException; LatLonPoint takes latitude first.
            LatLonPoint start_lat = new LatLonPoint(Double.valueOf(mStartlat), Double.valueOf(mStartlng));
            LatLonPoint end_lat = new LatLonPoint(Double.valueOf(latitude), Double.valueOf(longitude));
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start_lat, end_lat);
            // Mode 0 is passed as the walk route mode; the result arrives later in
            // onWalkRouteSearched, because this fragment is the listener.
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, 0);
            routeSerch.calculateWalkRouteAsyn(query);
        } else {
            if (this != null&&isAdded()) {
                ShowDialogRelative.toastDialog(getContext(), getResources().getString(R.string.toast_location));
            }
        }


    }

    /**
     * Stores the start coordinates used by wolkRoute; note the parameter order is longitude first.
     */
    public void RequestNearStationLine(String lng, String lat) {
        mStartlat = lat;
        mStartlng = lng;
        Log.e("RequestNearStationLine", "=========mStartlat" + mStartlat + "=========mStartlng" + mStartlng);
    }

    /**
     * Only walk queries are issued here, so the bus and drive callbacks have nothing to do.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
        // Failed codes, null results and empty path lists are silently ignored, so no navigation
        // screen opens.
        if (i != AMapException.CODE_AMAP_SUCCESS || walkRouteResult == null
                || walkRouteResult.getPaths() == null || walkRouteResult.getPaths().isEmpty()) {
            return;
        }
        // Only the first returned path is used; its steps go to the navigation activity as the
        // "walksteps" extra.
        mSteps = walkRouteResult.getPaths().get(0).getSteps();
        Intent intent = new Intent(getActivity(), WolkNavigationActivity.class);
        intent.putExtra("walksteps", (Serializable) mSteps);
        startActivity(intent);
    }
}
