/*
 * Shows the travel tab: when the view is created, and then every five seconds while the fragment
 * is resumed, it asks a web service for the bus station nearest the device and fills two lists
 * from the reply. The first list is one always-expanded group holding the current station and its
 * lines; the second lists nearby stations. A Timer thread posts a message to a Handler, which
 * starts the reload on the handler's thread, so the timer thread never touches views. The HTTP
 * callbacks switch between the results panel and a "no station" panel, and show at most one error
 * toast until a load succeeds. Taps on rows and on the search, map, start and end controls open
 * other screens; the chosen start comes back through onActivityResult, and a swap button exchanges
 * the start and end views.
 */
package com.landario.zuogongjiao.app.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.activity.travel.BusSiteActivity;
import com.landario.zuogongjiao.app.activity.travel.near.NearSiteActivity;
import com.landario.zuogongjiao.app.activity.travel.transfer.BusRouteInfoActivity;
import com.landario.zuogongjiao.app.activity.travel.transfer.SearchActivity;
import com.landario.zuogongjiao.app.activity.travel.transfer.SelectCityActivity;
import com.landario.zuogongjiao.app.adapter.MyExpandableListViewAdapter;
import com.landario.zuogongjiao.app.adapter.NearByAdapter;
import com.landario.zuogongjiao.app.base.BaseFragment;
import com.landario.zuogongjiao.app.bean.NearByBean;
import com.landario.zuogongjiao.app.bean.nearby.CommNearByBean;
import com.landario.zuogongjiao.app.bean.nearby.NearByFirstBean;
import com.landario.zuogongjiao.app.conf.Config;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.view.CustomExpandableListView;
import com.landario.zuogongjiao.app.common.view.MyListView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出行Fragment
 */
public class TravelFragment extends BaseFragment {

    /**
     * Root of the inflated layout; ButterKnife binds the fields below against it in onCreateView.
     */
    private View view;
    @BindView(R.id.search_btn)
    LinearLayout searchBtn;
    @BindView(R.id.map_image_btn)
    RelativeLayout mapImageBtn;
    @BindView(R.id.travel_re_one)
    RelativeLayout travelReOne;
    @BindView(R.id.travel_re_two)
    RelativeLayout travelReTwo;
    @BindView(R.id.start_location)
    LinearLayout startLocation;
    @BindView(R.id.end_location)
    LinearLayout endLocation;
    @BindView(R.id.reverse_btn)
    LinearLayout reverseBtn;
    @BindView(R.id.elv_incommon)
    CustomExpandableListView mElvInCommon;          //常用地址
    @BindView(R.id.lv_nearby)
    MyListView mLvNearBy;                            //附近公交
    @BindView(R.id.travel_tv_mylocation)
    TextView mTravelTvMylocation;                //我的位置
    @BindView(R.id.travel_ll_nobusstation)
    LinearLayout mTravelLlNobusstation;             //无附近公交
    @BindView(R.id.travel_sv_busstation)
    ScrollView mTravelSvBusstation;

    private Unbinder unbinder;
    private Timer timer;

    /**
     * Tracks which container holds which view: 0 means startLocation is in travelReOne and
     * endLocation in travelReTwo, 1 means they are swapped; changeOver flips it.
     */
    private int falg = 0;
    /**
     * Example: the first failed load shows a toast and sets this to 1, a second failure shows
     * none, a successful parse sets it back to 0, and the next failure toasts again.
     */
    private int isToast = 0;                     //为1时说明界面已显示toast，不要再显示。为0时代表可以显示。

    private String mStartAddress;
    /**
     * An empty string means no start has been picked yet; the end_location click then falls back
     * to the coordinates saved in SPUtils.
     */
    private String mStartLng = "";
    private String mStartLat = "";
    /**
     * Request code for picking the start point; onActivityResult matches on it to read the chosen
     * place.
     */
    private final int START_CODE = 10;

    private NearByFirstBean.DataBean mNearByDatas;
    private ArrayList<NearByBean> nearByBeenList;
    /**
     * Group list for the expandable list; index i here pairs with the child list at index i of
     * mChidDatas, and a load always builds exactly one group.
     */
    private List<CommNearByBean.DataBean.CurrentStationBean> mGroupDatas;     //父布局数据
    private List<List<CommNearByBean.DataBean.CurrentStationLinesBean>> mChidDatas;  //孩子布局数据
    /**
     * Kept after a load so a child-row click can send this station's id along with the tapped
     * line.
     */
    private CommNearByBean.DataBean.CurrentStationBean mCurrentStation;        //当前站点
    private MyExpandableListViewAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_travel, container, false);
        // Must run before initCommAndNearByDatas, because the load callbacks write to the bound
        // view fields.
        unbinder = ButterKnife.bind(this, view);
        ((View) view.findViewById(R.id.travel_module_block).getParent()).setVisibility(View.GONE); // the module/bus screens' block of the shared layout
        // Initial load; the timer started in onResume only repeats it after five seconds.
        initCommAndNearByDatas();      //常用地址和附近公交数据加载
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        //每5s刷新常用地址和附近公交站点。
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                // The task runs on the Timer's own thread, so it only posts message 1; the reload
                // starts on the handler's thread.
                handler.sendMessage(message);
            }
        };
        // First run after a 5000 ms delay, then every 5000 ms.
        timer.schedule(task, 5000, 5000);

    }


    @Override
    public void onDestroy() {
        // Cancels and clears the timer if it is still set, so no further refresh messages are
        // posted after destruction.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        // Stopping the timer here pairs with its creation in onResume; without this, each resume
        // would add another timer alongside the old one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onPause();
    }

    /**
     * 用于定时加载所用地址和附近公交数据。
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

        void update() {
            initCommAndNearByDatas();

        }
    };

    /**
     * 常用地址和附近公交数据加载
     */
    private void initCommAndNearByDatas() {
        // Request body: the current longitude and latitude from Config plus a fixed city code; if
        // building it fails, no request is sent.
        JSONObject param = new JSONObject();
        try {
            param.put("longitude", Config.getLng());
            param.put("latitude", Config.getLat());
            param.put("cityCode", "610300");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        String paramStr = String.valueOf(param);
        // The JSON text is appended as the jsonStr query value as it stands.
        String url = "http://203.0.113.10:82/ebus/query/nearestStation?jsonStr=" + paramStr;
        HttpUtils.get(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The views are null after onDestroyView unbinds them, so they are checked before
                // the fallback panel is shown.
                if (mTravelLlNobusstation != null && mTravelSvBusstation != null) {
                    mTravelLlNobusstation.setVisibility(View.VISIBLE);
                    mTravelSvBusstation.setVisibility(View.GONE);
                }
                if (isToast == 0) {
                    // A toast needs a context, so it is shown only while the fragment is attached.
                    if (TravelFragment.this != null && TravelFragment.this.isAdded()) {
                        ShowDialogRelative.toastDialog(TravelFragment.this.getContext(), getResources().getString(R.string.toast_net));
                    }

                }
                isToast = 1;
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.d(response + "===========");
                try {
                    Gson gson = new Gson();
                    CommNearByBean commNearByBean = gson.fromJson(response, CommNearByBean.class);
                    CommNearByBean.DataBean data = commNearByBean.getData();
                    // Any exception from here on, such as a null data block or a null line list,
                    // falls into the catch, which shows the no-station panel and the data-error
                    // toast.
                    mTravelLlNobusstation.setVisibility(View.GONE);
                    mTravelSvBusstation.setVisibility(View.VISIBLE);

                    //======================加载常用路线==================================
                    //设置当前站点
                    mCurrentStation = data.getCurrentStation();
                    // Reset on success, so a later failure can show its toast again.
                    isToast = 0;
                    //获取当前站点线路
                    mGroupDatas = new ArrayList<>();
                    mGroupDatas.add(mCurrentStation);
                    List<CommNearByBean.DataBean.CurrentStationLinesBean> currentStationLines = data.getCurrentStationLines();
                    mChidDatas = new ArrayList<>();
                    mChidDatas.add(new ArrayList<CommNearByBean.DataBean.CurrentStationLinesBean>());
                    mChidDatas.get(0).addAll(currentStationLines);
                    initCommonDatas();
                    // Listeners are attached again on every successful load, each time replacing
                    // the previous ones.
                    initInCommonEvent();

                    //=======================加载附近站点=====================================
                    List<CommNearByBean.DataBean.NearbyStationsBean> nearbyStations = data.getNearbyStations();
                    initNearBy();   //设置监听
                    // The item click listener casts each row to NearbyStationsBean, so the adapter
                    // must return those objects from getItem.
                    NearByAdapter adapter = new NearByAdapter(nearbyStations);
                    mLvNearBy.setAdapter(adapter);
                } catch (Exception e) {
                    if (mTravelLlNobusstation != null && mTravelSvBusstation != null) {
                        mTravelLlNobusstation.setVisibility(View.VISIBLE);
                        mTravelSvBusstation.setVisibility(View.GONE);
                    }
                    if (isToast == 0) {
                        if (TravelFragment.this != null && TravelFragment.this.isAdded()) {
                            ShowDialogRelative.toastDialog(TravelFragment.this.getContext(), getResources().getString(R.string.toast_data));
                        }

                    }
                    isToast = 1;
                    e.printStackTrace();

                }

            }
        });

    }

    /**
     * 父子布局
     */
    private void initCommonDatas() {
        //给ExpandableListView设置Adapter
        //父布局条目是显示所有线路，子布局条目是点进父布局的下级列表
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter = new MyExpandableListViewAdapter(UIUtils.getContext(),
                        mGroupDatas, mChidDatas);
                mElvInCommon.setAdapter(adapter);
                //展开所有组：
                for (int i = 0; i < mGroupDatas.size(); i++) {
                    // Groups are expanded in code because initInCommonEvent consumes group clicks
                    // and the user cannot expand them.
                    mElvInCommon.expandGroup(i);
                }
            }
        });
    }

    /**
     * 附近公交
     */
    private void initNearBy() {
        mLvNearBy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked station's id and name are passed to the station detail screen.
                CommNearByBean.DataBean.NearbyStationsBean item = (CommNearByBean.DataBean.NearbyStationsBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(getActivity(), BusSiteActivity.class);
                intent.putExtra("stationId", item.getStationId());
                intent.putExtra("name", item.getName());
                startActivity(intent);
            }
        });

    }

    /**
     * 常用地点事件的处理
     */
    private void initInCommonEvent() {
        //去掉父布局的箭头；如果需要有箭头，自己添加ImageView即可。
        mElvInCommon.setGroupIndicator(null);
        //点击父布局不再展开、关闭
        mElvInCommon.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so a group stays in its expanded state.
                return true;
            }
        });
        //孩子布局的点击事件：
        mElvInCommon.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                Intent intent = new Intent(getActivity(), BusRouteInfoActivity.class);
                if (intent != null) {
                    // Looks up the tapped line through the same group and child indices the
                    // adapter was built from.
                    CommNearByBean.DataBean.CurrentStationLinesBean currentStationLinesBean = mChidDatas.get(groupPosition).get(childPosition);
                    intent.putExtra("routeId", currentStationLinesBean.getRouteId());
                    intent.putExtra("routeName", currentStationLinesBean.getRouteName());
                    intent.putExtra("direction", currentStationLinesBean.getDirection());
                    intent.putExtra("stationId", mCurrentStation.getStationId());
                    startActivity(intent);
                }
                // Returns false, so the click is not reported as consumed.
                return false;
            }
        });

    }

    @OnClick({R.id.search_btn, R.id.map_image_btn, R.id.start_location, R.id.end_location, R.id.reverse_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_btn:           //搜索框
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                if (intent != null) {
                    // Started through the host activity, so the result for 1002 goes to the
                    // activity's onActivityResult, not to this fragment's.
                    getActivity().startActivityForResult(intent, 1002);
                }
                break;
            case R.id.map_image_btn:        //地图
                Intent intent1 = new Intent(getActivity(), NearSiteActivity.class);
                if (intent1 != null) {
                    getActivity().startActivity(intent1);
                }
                break;
            case R.id.start_location:       //起点
                Intent intent2 = new Intent(getActivity(), SelectCityActivity.class);
                if (intent2 != null) {
                    intent2.putExtra("falg", 0);
                    // Started from the fragment with START_CODE, so the chosen place comes back to
                    // this fragment's onActivityResult.
                    startActivityForResult(intent2, START_CODE);
                }
                break;
            case R.id.end_location:         //终点

                //启动地址选择界面；
                Intent intent3 = new Intent(getActivity(), SelectCityActivity.class);
                if (intent3 != null) {
                    intent3.putExtra("falg", 1);
                    // With no start picked, the saved start coordinates are used (defaulting to
                    // "0"), together with the fixed my-location label. Once a start has been
                    // picked, its own values are sent instead.
                    if (mStartLat == null || mStartLng == null || mStartLng.equals("") || mStartLat.equals("")) {
                        mStartLat = SPUtils.getString("startlat", "0");
                        mStartLng = SPUtils.getString("startlng", "0");
                        mStartAddress = "我的位置";
                    }
                    intent3.putExtra("StartLng", mStartLng);
                    intent3.putExtra("StartLat", mStartLat);
                    intent3.putExtra("StartAddress", mStartAddress);
                    // No result is expected from the end-point screen.
                    getActivity().startActivity(intent3);
                }
                break;
            case R.id.reverse_btn:          //反向转换
                changeOver();
                break;
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 0 is acted on; any other code leaves the start fields unchanged.
        if (resultCode == 0) {
            switch (requestCode) {
                case START_CODE:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // These values become the StartLng, StartLat and StartAddress extras on
                        // the next end_location click.
                        mStartAddress = bundle.getString("name");
                        mStartLng = bundle.getString("lng");
                        mStartLat = bundle.getString("lat");
                        mTravelTvMylocation.setText(mStartAddress);
                    }
                    break;
            }

        }

    }


    /**
     * 反向转换
     */
    private void changeOver() {
        if (falg == 0) {
            // Both containers are emptied first, because a view cannot be added while it still has
            // a parent; this also removes any other children.
            travelReOne.removeAllViews();
            travelReTwo.removeAllViews();
            // Example: with falg 0, endLocation moves into travelReOne and startLocation into
            // travelReTwo, and falg becomes 1; the next call restores the original placement.
            travelReOne.addView(endLocation);
            travelReTwo.addView(startLocation);
            falg = 1;
        } else {
            travelReOne.removeAllViews();
            travelReTwo.removeAllViews();
            travelReOne.addView(startLocation);
            travelReTwo.addView(endLocation);
            falg = 0;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why the load callbacks check those views
        // for null.
        unbinder.unbind();
    }
}
