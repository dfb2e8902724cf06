/*
 * Renders a bus transfer itinerary as nine rows at positions 0 to 8: start, walk one, first
 * boarding stop, first route, transfer, second route, alighting stop, walk three and destination.
 * It also keeps live rows of approaching buses up to date for both routes. The first bind of row 3
 * records its near-bus container and sends message 1, and the first bind of row 5 records a second
 * container. The handler then runs a cycle: message 1 queries route one, message 2 queries route
 * two, and the cycle ends with message 1 re-posted 10 seconds later. Each query goes through
 * requestBus and then setCarDistanceTime, which starts one AMap drive search per bus; the last
 * search result to arrive draws the rows, and realBusFaile draws a no-bus row on any failure. The
 * current step lives in shared fields (index, isRefresh, falg, carStack and the result lists)
 * rather than being passed along.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.BusListBean;
import com.landario.zuogongjiao.app.bean.GaodeDriveAsynBean;
import com.landario.zuogongjiao.app.bean.QueryBusParam;
import com.landario.zuogongjiao.app.bean.StationBean;
import com.landario.zuogongjiao.app.bean.TransferDetailObjBean;
import com.landario.zuogongjiao.app.common.utils.MapUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.TravelUtil;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Every data item is cast to TransferDetailObjBean, and the adapter position, not the item,
 * decides both the layout and which part of transferRoute is shown. Positions outside 0 to 8 get
 * view type 0 and are not bound.
 */
public class TransferDetailAdapter extends RecyclerBaseAdapter {
    private Context context;
    /**
     * Inflates one child view per stop in the expandable stop lists of rows 3 and 5.
     */
    private final LayoutInflater inflater;
    private int fragmentPosition;
    /**
     * Overwritten on every bind and read later by the handler and the click listeners, so they all
     * see whichever item was bound most recently.
     */
    private TransferDetailObjBean mVo;
    /**
     * Reused request body: it is cleared and refilled with a single QueryBusParam before each bus
     * query, then serialized with Gson.
     */
    private ArrayList<QueryBusParam> queryBusParams = new ArrayList<>();
    /**
     * Route of the current polling step: 1 means route one and parentLayouts index 0, 2 means
     * route two and index 1. The handler sets it, and results and timeouts that arrive later read
     * it.
     */
    private int index;
    private TransferDetailObjBean.TransferRoute mTransferRoute;
    /**
     * Near-bus containers, in the order rows 3 and 5 are first bound. oneBusRequest and
     * twoBusRequest let each row add its container only once.
     */
    private ArrayList<LinearLayout> parentLayouts = new ArrayList<>();
    /**
     * Set by message 1 and cleared when the cycle ends, so that setRefresh does not start a second
     * cycle while one is running.
     */
    private boolean isRefresh; //是否刷新的标志位
    /**
     * While false, requestBus records a deferral in requestFalg instead of querying.
     */
    private boolean isShow = true;
    /**
     * Set when a query was skipped because the adapter was hidden; setLazyLoad consumes it.
     */
    private boolean requestFalg;
    private int mIsRecommended;  //为1时显示车辆的时间和距离

    /**
     * Approaching buses from the latest successful response; only the first three become drive
     * searches.
     */
    private List<BusListBean.Obj.ReachStationBuses> mReachStationBuses = new ArrayList<>();

    public TransferDetailAdapter(Context context, RecyclerView mRecyclerView, int fragmentPosition) {
        // The base adapter receives the RecyclerView and a default layout; the layouts actually
        // used come from getItemViewType.
        super(mRecyclerView, R.layout.transfer_detail_adaper_type1);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.fragmentPosition = fragmentPosition;
    }

    /**
     * 用来控制是否请求即将到站的公交信息
     *
     * @param show 如果传false 则不会发起请求，只记录待请求状态
     */
    public void setShow(boolean show) {
        // Only the flag changes. A handler message already queued still runs and then reaches
        // requestBus, which records the deferral.
        isShow = show;
    }

    /**
     * 当fragment 可见的时候，如果requestFalg为true则会请求公交接口
     */
    public void setLazyLoad() {
        isShow = true;
        // Resumes at message 1, whichever route was deferred, and clears the flag so that a
        // repeated call sends no second message.
        if (requestFalg) {
            handler.sendEmptyMessage(1);
            requestFalg = false;
        }
    }

    /**
     * 用来控制请求即将到站的公交数据，正在刷新时不重复发送handler.sendEmptyMessage(1);
     */
    public void setRefresh() {
        // Starts a cycle at once, alongside any restart already scheduled by an earlier cycle's
        // 10-second delay.
        if (!isRefresh && isShow) {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * 当fragment 已经不可见的时候，调用此方法让公交列表的接口停止执行
     */
    public void setStopLoad() {
        // Stops only new queries; a query or drive search already sent still completes and redraws
        // its container.
        isShow = false;
    }

    /**
     * Lets only the first bind of row 3 register its container and start polling, so a rebind
     * after notifyDataSetChanged adds no duplicate.
     */
    private boolean oneBusRequest = true;
    /**
     * Same guard for row 5, which only registers its container; message 2 queries route two.
     */
    private boolean twoBusRequest = true;

    /**
     * Binds one row from the item's transferRoute by position. Rows 3 and 5 also register their
     * near-bus containers the first time they are bound, which is how polling starts.
     */
    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object o) {
        // Stored in fields rather than locals because the handler reads mVo and mTransferRoute
        // when it builds its queries.
        mVo = (TransferDetailObjBean) o;
        mTransferRoute = mVo.transferRoute;
        // Without a transfer route the row is not filled in, and if this is row 3 no polling
        // starts.
        if (mTransferRoute == null) {
            return;
        }
        switch (position) {
            case 0:
                helper.setText(R.id.start_point, mVo.transferRoute.getStartName());

                break;
            case 1://步行一
                // An empty distance, or one under 50 metres, shows the arrival text. Otherwise
                // paserData rounds both values: a distance of "120.4" becomes 120.9 and then 120,
                // shown as 步行120米.
                if (TextUtils.isEmpty(mTransferRoute.firstDistance)) {
                    helper.setText(R.id.wolk_one_tv, "即将达到目的地");
                } else if (Double.parseDouble(mTransferRoute.firstDistance) < 50) {
                    helper.setText(R.id.wolk_one_tv, "即将达到目的地");
                } else {
                    //步行一
                    helper.setText(R.id.wolk_one_tv, "步行" + paserData(mTransferRoute.firstDistance) + "米（约" + paserData(mTransferRoute.firstTime) + "分钟）");
                }
                TextView one = (TextView) helper.getView(R.id.foot_layout);
                // The listener reads mTransferRoute and mVo when clicked, not when bound, so it
                // uses the most recent bind.
                one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same 50-metre test as the text: short walks show a toast and never reach
                        // the callback, and longer ones pass "1" for walk one.
                        if (TextUtils.isEmpty(mTransferRoute.firstDistance) || Double.parseDouble(mTransferRoute.firstDistance) < 50) {
                            ToastUtils.showShortToast(mContext, "即将达到目的地");
                        } else {
                            //步行一
                            if (wokClick != null) {
                                wokClick.wolk(mVo, "1");
                            }
                        }
                    }
                });
                break;
            case 2://第一个站点
                String aa = "";
                // Missing station data shows an empty name rather than failing the bind.
                if (mTransferRoute.upStation != null && mTransferRoute.upStation.name != null) {
                    aa = mTransferRoute.upStation.name;
                }
                helper.setText(R.id.start_station_one_tv, aa);
                break;
            case 3://路线
                String bb = "";
                if (mTransferRoute.firstRoute != null && mTransferRoute.firstRoute.routeName != null) {
                    bb = mTransferRoute.firstRoute.routeName;
                }
                helper.setText(R.id.route_name, bb);

                String cc = "";
                if (mTransferRoute.firstRoute != null && mTransferRoute.firstRoute.endStation != null) {
                    cc = mTransferRoute.firstRoute.endStation;
                }

                helper.setText(R.id.to_station, "开往" + cc + "方向");
                // A null stop count still shows the 站 suffix on its own.
                helper.setText(R.id.station_num, mTransferRoute.firstStations != null ? mTransferRoute.firstStations + "站" : "站");
                // paserTime formats the ride time; for example "45" shows as （约45分钟）.
                helper.setText(R.id.time, "（约" + paserTime(mTransferRoute.firstTakesTime) + "）");
                //解析经过的站点并显示出来
                if (mVo.isFirstExmp()) {
                    helper.setImageResource(R.id.show_stations_icon, R.drawable.icon_arrow_attend);
                    helper.setVisibility(R.id.station_layout, View.VISIBLE);
                } else {
                    helper.setImageResource(R.id.show_stations_icon, R.drawable.icon_arrow_under);
                    helper.setVisibility(R.id.station_layout, View.GONE);

                }
                // The stop list is rebuilt on every bind, and removeAllViews comes first so that
                // stops are not appended twice.
                if (!TextUtils.isEmpty(mTransferRoute.firstStationName)) {
                    String[] stationsName = mTransferRoute.firstStationName.split(",");
                    LinearLayout station_layout = helper.getView(R.id.station_layout);
                    station_layout.removeAllViews();
                    //如果没有站点信息 则用mTransferRoute.firstStation的数据写入
                    if (TextUtils.isEmpty(stationsName[0])) {
                        stationsName[0] = mTransferRoute.firstStation.name;
                    }
                    for (int i = 0; i < stationsName.length; i++) {
                        View view = inflater.inflate(R.layout.transfer_detail_stations, null);
                        TextView tv_station = view.findViewById(R.id.tv_station);
                        tv_station.setText(stationsName[i]);
                        station_layout.addView(view);
                    }
                }
                // Flips the expansion and rebinds every row; the oneBusRequest guard keeps this
                // rebind from sending message 1 again.
                helper.getView(R.id.show_stations).setOnClickListener(view -> {
                    if (mVo.isFirstExmp()) {
                        mVo.setFirstExmp(false);
                    } else {
                        mVo.setFirstExmp(true);
                    }
                    notifyDataSetChanged();
                });


                // First bind only: this container becomes parentLayouts index 0 and message 1
                // starts the polling cycle.
                if (oneBusRequest) {
                    LinearLayout bus_layout = (LinearLayout) helper.getView(R.id.near_bus_layout);
                    parentLayouts.add(bus_layout);
                    Log.e("TransferDetailAdapter", "ccccccccccc");
                    handler.sendEmptyMessage(1);
                    oneBusRequest = false;
                }

                break;
            case 4://换乘
                //判断是否隐藏换乘 如果有值则显示换乘
                if (TextUtils.isEmpty(mTransferRoute.secondDistance)) {
                    String dd = "";
                    if (mTransferRoute.secondStation != null && mTransferRoute.secondStation.name != null) {
                        dd = mTransferRoute.secondStation.name;
                    }
                    helper.setText(R.id.change_station_name, dd);
                } else {
                    //换乘的步行的时候
                    if (Double.parseDouble(mTransferRoute.secondDistance) < 50) {
                        String dd = "";
                        if (mTransferRoute.secondStation != null && mTransferRoute.secondStation.name != null) {
                            dd = mTransferRoute.secondStation.name;
                        }
                        helper.setText(R.id.change_station_name, dd);
                    } else {
                        //步行2
                        String run2 = "";
                        if (mTransferRoute.firstStation != null && mTransferRoute.firstStation.name != null) {
                            run2 = mTransferRoute.firstStation.name;
                        }
                        helper.setText(R.id.first_end_station, run2);

                        String run3 = "";
                        if (mTransferRoute.secondStation != null && mTransferRoute.secondStation.name != null) {
                            run3 = mTransferRoute.secondStation.name;
                        }
                        helper.setText(R.id.second_end_station, run3);
                        helper.setText(R.id.wolk_two_tv, "步行" + paserData(mTransferRoute.secondDistance) + "米（约" + paserData(mTransferRoute.secondTime) + "分钟）");
                        // Walk two has no short-walk toast because this branch is only reached at
                        // 50 metres or more; the callback receives "2".
                        TextView two = (TextView) helper.getView(R.id.foot_layout);
                        two.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (wokClick != null) {
                                    wokClick.wolk(mVo, "2");
                                }
                            }
                        });
                    }
                }
                break;
            case 5://第二路公交的信息
                String ff = "";
                if (mTransferRoute.secondRoute != null && mTransferRoute.secondRoute.routeName != null) {
                    ff = mTransferRoute.secondRoute.routeName;
                }
                helper.setText(R.id.route_name, ff);

                String mm = "";
                if (mTransferRoute.secondRoute != null && mTransferRoute.secondRoute.endStation != null) {
                    mm = mTransferRoute.secondRoute.endStation;
                }

                helper.setText(R.id.to_station, "开往" + mm + "方向");
                helper.setText(R.id.station_num, mTransferRoute.secondStations != null ? mTransferRoute.secondStations + "站" : "站");
                helper.setText(R.id.time, "（约" + paserTime(mTransferRoute.secondTakesTime) + "）");
                //解析经过的站点并显示出来
                if (mVo.isSecondExmp()) {
                    helper.setImageResource(R.id.show_stations_icon, R.drawable.icon_arrow_attend);
                    helper.setVisibility(R.id.station_layout, View.VISIBLE);
                } else {
                    helper.setImageResource(R.id.show_stations_icon, R.drawable.icon_arrow_under);
                    helper.setVisibility(R.id.station_layout, View.GONE);
                }
                // Same rebuild as route one; an empty first name falls back to secondStation.name.
                if (!TextUtils.isEmpty(mTransferRoute.secondStationName)) {
                    String[] stationsName = mTransferRoute.secondStationName.split(",");
                    LinearLayout station_layout = helper.getView(R.id.station_layout);
                    station_layout.removeAllViews();
                    //如果没有站点信息 则用mTransferRoute.secondStation的数据写入
                    if (TextUtils.isEmpty(stationsName[0])) {
                        stationsName[0] = mTransferRoute.secondStation.name;
                    }
                    for (int i = 0; i < stationsName.length; i++) {
                        View view = inflater.inflate(R.layout.transfer_detail_stations, null);
                        TextView tv_station = view.findViewById(R.id.tv_station);
                        tv_station.setText(stationsName[i]);
                        station_layout.addView(view);
                    }
                }
                helper.getView(R.id.show_stations).setOnClickListener(view -> {
                    if (mVo.isSecondExmp()) {
                        mVo.setSecondExmp(false);
                    } else {
                        mVo.setSecondExmp(true);
                    }
                    notifyDataSetChanged();
                });

                // First bind only: this container becomes parentLayouts index 1 and no message is
                // sent. Message 2 picks it up after route one finishes.
                if (twoBusRequest) {
                    LinearLayout bus_layout = (LinearLayout) helper.getView(R.id.near_bus_layout);
                    parentLayouts.add(bus_layout);

                    twoBusRequest = false;

                }
                break;
            case 6://第二路公交的下车站点信息
                String gg = "";
                if (mTransferRoute.downStation != null && mTransferRoute.downStation.name != null) {
                    gg = mTransferRoute.downStation.name;
                }
                helper.setText(R.id.end_station, gg);
                break;
            case 7://步行三
                // Walk three uses layout type2, the same as walk one, so the same view ids and the
                // same 50-metre threshold apply.
                if (TextUtils.isEmpty(mTransferRoute.thirdDistance)) {
                    helper.setText(R.id.wolk_one_tv, "即将达到目的地");
                } else if (Double.parseDouble(mTransferRoute.thirdDistance) < 50) {
                    helper.setText(R.id.wolk_one_tv, "即将达到目的地");
                } else {
                    //步行三
                    helper.setText(R.id.wolk_one_tv, "步行" + paserData(mTransferRoute.thirdDistance) + "米（约" + paserData(mTransferRoute.thirdTime) + "分钟）");
                }
                TextView tree = (TextView) helper.getView(R.id.foot_layout);
                tree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(mTransferRoute.thirdDistance) || Double.parseDouble(mTransferRoute.thirdDistance) < 50) {
                            ToastUtils.showShortToast(mContext, "即将达到目的地");
                        } else {
                            //步行三
                            if (wokClick != null) {
                                // "3" identifies walk three to the callback.
                                wokClick.wolk(mVo, "3");
                            }
                        }
                    }
                });
                break;
            case 8://目的地布局的替换
                helper.setText(R.id.end_point, mVo.transferRoute.getEndName());
                break;
        }
    }

    /**
     * Fetches the buses approaching one route's boarding stop, then either starts drive searches
     * for up to three buses or falls back to realBusFaile. Every outcome except a deferral
     * eventually moves the cycle on according to index. num is falg1 or falg2, which is false only
     * on that route's first query.
     */
    private void requestBus(LinearLayout bus_layout, String startTtime, String endTtime, String routeId, String direction,
                            int stationNo, List<StationBean> list, boolean num) {
        // Hidden: the deferral is recorded and the cycle stays paused until setLazyLoad sends
        // message 1.
        if (!isShow) {
            requestFalg = true;
            return;
        }
        queryBusParams.clear();
        // The city code comes from shared preferences, with an empty default; stationNo is sent as
        // a string.
        queryBusParams.add(new QueryBusParam(SPUtils.getString("CityCode", ""), routeId, direction, stationNo + "", true, num));
        RetrofitManage.getInstance().getService("http://bus-api.example:10002/")
                .getQueryBus(new Gson().toJson(queryBusParams))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A network or server error shows the no-bus row and still moves the cycle
                        // on.
                        realBusFaile(bus_layout, startTtime, endTtime);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            JSONObject jb = new JSONObject(response);
                            int code = jb.getInt("code");
                            // A body whose code is not 200 takes the same no-bus path.
                            if (code != 200) {
                                realBusFaile(bus_layout, startTtime, endTtime);
                                return;
                            }
                            Gson gson = new Gson();
                            BusListBean busListBean = gson.fromJson(response, BusListBean.class);
                            // Read from every successful response, so it controls the time and
                            // distance rows drawn for this response.
                            mIsRecommended = busListBean.obj.isRecommended;

                            // An empty segment list is also treated as no bus.
                            if (busListBean.obj.current.lineResult.routeSegments.isEmpty()) {
                                realBusFaile(bus_layout, startTtime, endTtime);
                                return;
                            }
                            mReachStationBuses = busListBean.obj.current.reachStationBuses;

                            if (mReachStationBuses.size() == 0) {
                                //没有请求到公交车就显示“待发车”布局
                                realBusFaile(bus_layout, startTtime, endTtime);
                            } else {
                                //请求到公交车数据，清除数据 重新请求
                                mGaodeDriveAsyns.clear();
                                // Results from an earlier response are dropped before new searches
                                // are queued, because each drive callback appends to these
                                // collections.
                                mLeftStations.clear();
                                carStack.clear();
                                for (int i = 0; i < mReachStationBuses.size(); i++) {
                                    // Only i from 0 to 2 is measured; each bus whose search
                                    // actually starts adds one carStack entry.
                                    if (i <= 2) {
                                        changerDistance(mReachStationBuses.get(i), list, stationNo);
                                    } else {
                                        break;
                                    }
                                }
                                // carStack stays empty when no bus had positive coordinates, a
                                // conversion returned null, a search failed to start or the stop
                                // list was empty. No callback will then move the cycle on, so
                                // realBusFaile does it instead.
                                if (carStack.isEmpty()) {
                                    realBusFaile(bus_layout, startTtime, endTtime);
                                }
                            }
                        } catch (Exception e) {
                            // Parse errors and missing nested fields in the response also end in
                            // the no-bus row.
                            Log.e("TransferDetailAdapter", "Exception=" + e.getMessage());
                            realBusFaile(bus_layout, startTtime, endTtime);
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Drive results for the current route: each callback appends one, and the last callback sorts
     * and draws them.
     */
    private ArrayList<GaodeDriveAsynBean> mGaodeDriveAsyns = new ArrayList<>();

    /**
     * Skips buses with no point or a non-positive latitude or longitude. Otherwise it converts the
     * position with MapUtil.googleConvert and, if the result is non-null, starts a drive search.
     * An exception shows a toast and leaves out only this bus; the loop in requestBus goes on to
     * the rest.
     */
    private void changerDistance(BusListBean.Obj.ReachStationBuses reachStationBusBean, List<StationBean> stationBeans_1, int upStationNo) {
        LatLng latLng_20;

        try {
            if (((null != reachStationBusBean.point) && reachStationBusBean.point.latitude > 0 && reachStationBusBean.point.longitude > 0)) {
                latLng_20 = MapUtil.googleConvert(context, reachStationBusBean.point.latitude, reachStationBusBean.point.longitude);
                int leftStation = reachStationBusBean.leftStation;

                if (latLng_20 != null) {
                    setCarDistanceTime(latLng_20.latitude, latLng_20.longitude, leftStation, stationBeans_1, upStationNo);
                }
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(context, "车辆新错误,请重新选择");
            e.printStackTrace();
        }

    }

    /**
     * Set to true by any drive callback and set back to false whenever a search starts; the
     * 10-second timeout reads it.
     */
    private boolean falg = false;
    /**
     * Positions in the station list of the stops between the bus and the boarding stop.
     */
    private ArrayList<Integer> subList = new ArrayList<>();
    /**
     * Converted waypoints for the current search, built from subList.
     */
    private ArrayList<LatLonPoint> passedByPoints = new ArrayList<>();
    /**
     * One entry per drive search still waiting for its callback; only the count is used, never the
     * contents.
     */
    private ArrayList<String> carStack = new ArrayList<>();
    /**
     * Maps each result bean to its bus's remaining stop count; identity keys keep beans with equal
     * distance and duration apart.
     */
    private IdentityHashMap<GaodeDriveAsynBean, Integer> mLeftStations = new IdentityHashMap<>();
    /**
     * Stop numbers, not list positions, of the intermediate stops.
     */
    private ArrayList<Integer> stationsIndex = new ArrayList<>();

    /**
     * 设置每辆车的距离时间
     *
     * @param lat            车辆当前纬度
     * @param lon            车辆当前经度
     * @param leftStation    车辆还有多少站
     * @param stationBeans_2 线路的站点列表
     * @param upStationNo    上车站点的编号
     */
    private void setCarDistanceTime(double lat, double lon, int leftStation, List<StationBean> stationBeans_2, int upStationNo) throws AMapException {
        // These working lists are shared by all buses of a response and are cleared at the start
        // of each call.
        subList.clear();
        passedByPoints.clear();
        stationsIndex.clear();

        // 找到上车站点在列表中的下标
        int playPlace_3 = 0;

        // Keeps the last match; if no stop has upStationNo, position 0 becomes the destination.
        for (int i = 0; i < stationBeans_2.size(); i++) {
            if (stationBeans_2.get(i).stationNo == upStationNo) {
                playPlace_3 = i;
            }
        }

        // Stop numbers run from upStationNo - leftStation + 1 up to upStationNo - 1. For example,
        // boarding stop 10 with 3 stops left gives 8 and 9, and a leftStation of 0 or 1 gives
        // none. Numbers not in the list are skipped.
        for (int upStationNo_4 = (upStationNo - leftStation + 1); upStationNo_4 < upStationNo; upStationNo_4++) {
            // 从车辆当前站点到用户上车点之间的站点
            for (StationBean stationBean : stationBeans_2) {
                if (stationBean.stationNo == upStationNo_4) {
                    stationsIndex.add(upStationNo_4);
                }
            }
        }
        // 途经站点在列表中的下标
        for (int j = 0; j < stationsIndex.size(); j++) {
            // Converts each stop number to its list position; a number that appears several times
            // adds every one of its positions.
            for (int i = 0; i < stationBeans_2.size(); i++) {
                if (stationBeans_2.get(i).stationNo == stationsIndex.get(j)) {
                    subList.add(i);
                }
            }
        }

        // 途经点最多保留16个
        while (subList.size() > 16) {
            // Walks from the end and removes entries at odd positions until 16 remain; 20 entries
            // lose positions 19, 17, 15 and 13. remove receives an Integer object, so it removes
            // the first equal value rather than position i.
            for (int i = subList.size() - 1; i > 0; i = i - 1) {
                //判断当前的奇数偶数
                if (i % 2 != 0 & subList.size() > 16) {
                    subList.remove(subList.get(i));
                }
            }
        }

        // An empty station list returns here, before any timeout or carStack entry is created.
        if (stationBeans_2.size() == 0) {
            return;
        }
        //转换途经点坐标
        LatLng latLng_30;
        // Each kept position is converted like the bus position and becomes a waypoint.
        for (int i = 0; i < subList.size(); i++) {
            if (subList.get(i) < stationBeans_2.size()) {
                latLng_30 = MapUtil.googleConvert(context, stationBeans_2.get(subList.get(i)).latitude, stationBeans_2.get(subList.get(i)).longitude);
                LatLonPoint latLonPoint = new LatLonPoint(latLng_30.latitude, latLng_30.longitude);
                passedByPoints.add(latLonPoint);
            }
        }
        // 10秒内没有收到路线结果则继续请求下一条线路
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!falg) {
                    if (index == 1) {
                        handler.sendEmptyMessage(2);
                    } else if (index == 2) {
                        Log.e("TransferDetailAdapter", "eeeeeeeeeeeeee");
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        }, 10000);
        // Cleared just before the search starts, so the timeout posted above waits for a callback
        // that arrives after this point.
        falg = false;
        // 驾车路线规划，计算车辆到上车站点的距离和时间
        RouteSearch routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {

            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
                //已收到路线结果
                falg = true;

                // A null result or an empty path list is stored as a distance and duration of 0,
                // so the bus still gets a row; errorCode is not consulted.
                List<DrivePath> paths = driveRouteResult != null ? driveRouteResult.getPaths() : null;
                float pathDistance;
                long pathDuration;
                if (paths != null && paths.size() > 0) {
                    pathDistance = paths.get(0).getDistance();
                    pathDuration = paths.get(0).getDuration();
                } else {
                    pathDistance = 0.0f;
                    pathDuration = 0;
                }
                GaodeDriveAsynBean asynBean = new GaodeDriveAsynBean(pathDistance, pathDuration);
                mGaodeDriveAsyns.add(asynBean);
                mLeftStations.put(asynBean, leftStation);
                // Each callback removes one entry, and the callback that empties carStack draws
                // the whole batch.
                if (carStack.size() > 0) {
                    carStack.remove(0);
                }
                if (carStack.size() == 0) {
                    //按距离远近进行排序
                    Collections.sort(mGaodeDriveAsyns, new Comparator<GaodeDriveAsynBean>() {
                        @Override
                        public int compare(GaodeDriveAsynBean o1, GaodeDriveAsynBean o2) {
                            return o1.getDistance().compareTo(o2.getDistance());
                        }
                    });

                    if (mGaodeDriveAsyns.size() > 0) {
                        if (index == 1) {
                            //需要先删除这个LinearLayout的子View，因为可能后添加的是"等待发车页面"，需要先删除子布局再添加
                            parentLayouts.get(0).removeAllViews();
                        } else if (index == 2) {
                            parentLayouts.get(1).removeAllViews();
                        }

                        // Each result is inflated and filled in, but a container accepts at most
                        // three children, so rows beyond that are not attached.
                        for (int i = 0; i < mGaodeDriveAsyns.size(); i++) {
                            float distance = mGaodeDriveAsyns.get(i).getDistance();
                            long duration = mGaodeDriveAsyns.get(i).getDuration();
                            // MATCH_PARENT with weight 1 makes the attached rows share the
                            // container's space equally.
                            LinearLayout inflate_layout = (LinearLayout) View.inflate(mContext, R.layout.near_bus_layout, null);

                            inflate_layout.setLayoutParams(new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));

                            LinearLayout ll_time_distance = (LinearLayout) inflate_layout.findViewById(R.id.ll_time_distance);
                            //根据接口返回数据来动态设置时间距离是否显示
                            if (mIsRecommended == 1) {
                                ll_time_distance.setVisibility(View.VISIBLE);
                            } else {
                                ll_time_distance.setVisibility(View.GONE);
                            }

                            //往父空间插入子View
                            if (index == 1) {
                                if (parentLayouts.get(0).getChildCount() < 3) {
                                    parentLayouts.get(0).addView(inflate_layout);
                                }
                            } else if (index == 2) {
                                if (parentLayouts.get(1).getChildCount() < 3) {
                                    parentLayouts.get(1).addView(inflate_layout);
                                }
                            }

                            // Looks up by identity the stop count stored with this bean; both were
                            // added together, so the entry is there to unbox.
                            int busLeftStation = mLeftStations.get(mGaodeDriveAsyns.get(i));
                            ((TextView) inflate_layout.findViewById(R.id.near_station_tv)).setText(busLeftStation + "站");
                            TextView near_arrived_tv = ((TextView) inflate_layout.findViewById(R.id.near_arrived_tv));
                            // 剩余站数为0时显示已到站
                            if (busLeftStation == 0) {
                                near_arrived_tv.setVisibility(View.VISIBLE);
                                near_arrived_tv.setText("已到站");
                            } else {
                                near_arrived_tv.setVisibility(View.GONE);
                            }
                            TextView near_time = ((TextView) inflate_layout.findViewById(R.id.near_time_tv));
                            TextView near_distance = ((TextView) inflate_layout.findViewById(R.id.near_distance_tv));
                            // TravelUtil writes the formatted duration and distance into the two
                            // text views.
                            TravelUtil.setTravelTime(near_time, duration);
                            TravelUtil.setTravelDistace(near_distance, distance);
                        }
                    }
                    // Emptied so the next route starts with no leftover results; carStack is
                    // already empty at this point.
                    mGaodeDriveAsyns.clear();
                    mLeftStations.clear();
                    // Moves the cycle on: route one hands over to message 2, and route two ends
                    // the cycle, posts the "transfer_refresh_gone" string and schedules message 1
                    // in 10 seconds.
                    if (index == 1) {
                        handler.sendEmptyMessage(2);
                    } else if (index == 2) {
                        isRefresh = false;
                        EventBus.getDefault().post(new String("transfer_refresh_gone"));
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(1);
                                Log.e("TransferDetailAdapter", "ffffffffffffff");
                            }
                        }, 10000);
                    }
                }
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });

        // 发送请求，返回车辆距离
        LatLng latLng_5 = MapUtil.googleConvert(context, stationBeans_2.get(playPlace_3).latitude, stationBeans_2.get(playPlace_3).longitude);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(lat, lon), new LatLonPoint(latLng_5.latitude, latLng_5.longitude));//构造起终点

        // 没有途经点时不传途经点
        RouteSearch.DriveRouteQuery query;
        // With no intermediate stops the waypoint argument is null.
        if (passedByPoints.size() == 0) {
            query = new RouteSearch.DriveRouteQuery(fromAndTo,
                    0, null, null, "");
        } else {
            query = new RouteSearch.DriveRouteQuery(fromAndTo,
                    0, passedByPoints, null, "");

        }
        // Added before the asynchronous call so that the callback always has an entry to remove.
        carStack.add("aa");
        routeSearch.calculateDriveRouteAsyn(query);//异步路径规划驾车模式查询
    }


    /**
     * Moves the cycle on exactly as a completed drive batch does, then replaces the container's
     * content with a single no-bus row.
     */
    private void realBusFaile(LinearLayout bus_layout, String startTtime, String endTtime) {
        switch (index) {
            case 1:
                handler.sendEmptyMessage(2);
                break;
            case 2:
                isRefresh = false;
                EventBus.getDefault().post(new String("transfer_refresh_gone"));
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("TransferDetailAdapter", "gggggggggggggg");
                        handler.sendEmptyMessage(1);
                    }
                }, 10000);
                break;
        }

        bus_layout.removeAllViews();
        //显示无车布局：运营时间内为待发车，否则为末班时间已过
        LinearLayout inflate2 = (LinearLayout) View.inflate(mContext, R.layout.near_no_bus_layout, null);
        inflate2.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        bus_layout.addView(inflate2);
        ImageView no_bus_icon = inflate2.findViewById(R.id.no_bus_icon);
        TextView no_bus_text = inflate2.findViewById(R.id.no_bus_text);
        // Inside the route's start and end times the row shows the waiting icon and text; outside
        // them it shows the service-over variant.
        if (TravelUtil.isInOperationTime(startTtime, endTtime)) {
            no_bus_icon.setImageResource(R.drawable.icon_no_bus);
            no_bus_text.setText("待发车");

        } else {
            no_bus_icon.setImageResource(R.drawable.icon_service_time);
            no_bus_text.setText("末班时间已过");

        }
    }

    /**
     * Returns layout resource ids as view types, and rows 1 and 7 share type2. Only row 4 depends
     * on the data, and its test must match the one in initData.
     */
    @Override
    public int getItemViewType(int position) {
        int item = 0;
        switch (position) {
            case 0:
                item = R.layout.transfer_detail_type1;
                break;
            case 1:
                item = R.layout.transfer_detail_type2;
                break;
            case 2:
                item = R.layout.transfer_detail_type3;
                break;
            case 3:
                item = R.layout.transfer_detail_type4;
                break;
            case 4:
                // 换乘的信息进行判定  隐藏与显示
                TransferDetailObjBean.TransferRoute transferRoute = ((TransferDetailObjBean) getData().get(position)).transferRoute;
                if (TextUtils.isEmpty(transferRoute.secondDistance)) {
                    //换乘的换乘布局
                    item = R.layout.transfer_detail_type5;
                } else if (Double.parseDouble(transferRoute.secondDistance) < 50) {
                    //换乘的换乘布局
                    item = R.layout.transfer_detail_type5;
                } else {
                    //换乘步行布局
                    item = R.layout.transfer_detail_type8;
                }

                break;
            case 5:
                item = R.layout.transfer_detail_type9;
                break;
            case 6:
                item = R.layout.transfer_detail_type6;
                break;
            case 7:
                item = R.layout.transfer_detail_type2;
                break;
            case 8:
                item = R.layout.transfer_detail_type7;
                break;
        }
        return item;
    }

    /**
     * 解析转乘返回的步行数据，四舍五入取整，为空时显示1
     *
     * @param dis
     * @return
     */
    public String paserData(String dis) {
        // Adding 0.5 and then truncating rounds half up for non-negative values; "49.6" gives
        // 50.1, which becomes "50".
        if (TextUtils.isEmpty(dis)) {
            return "1";
        } else {
            double dou = Double.parseDouble(dis) + 0.5;
            return ((int) dou) + "";
        }
    }

    /**
     * 解析转乘返回的乘车时间，为空时显示0分钟
     * 小于60时直接四舍五入为分钟，满3600时显示小时和分钟
     *
     * @param dis
     * @return
     */
    public String paserTime(String dis) {
        // The value must be a whole number, because Integer.parseInt below throws on input such as
        // "45.0".
        if (TextUtils.isEmpty(dis)) {
            return "0分钟";
        } else {
            // Under 60 the value is rounded to minutes; "45" gives "45分钟".
            if (Integer.parseInt(dis) < 60) {
                double dou = Double.parseDouble(dis) + 0.5;
                return ((int) dou) + "分钟";
            } else {
                int time_d = (int) Double.parseDouble(dis);
                // From 3600 up, the result is hours plus the minutes left after one hour; "3900"
                // gives 1 and (3900 - 3600) / 60 = 5, so "1小时5分钟".
                int ids = time_d / 3600;
                if (ids > 0) {
                    return ids + "小时" + ((int) Double.parseDouble(dis) - 3600) / 60 + "分钟";
                } else {
                    // Values from 60 to 3599 reach this branch and are shown as rounded minutes;
                    // "120" gives "120分钟".
                    double dou = Double.parseDouble(dis) + 0.5;
                    return ((int) dou) + "分钟";
                }


            }

        }
    }

    public void setWokClick(WolkClick wokClick) {
        // Holds one listener; a new call replaces it, and null disables walk callbacks for the
        // longer walks.
        this.wokClick = wokClick;
    }

    public WolkClick wokClick;

    /**
     * Receives the bound item together with "1", "2" or "3" for walk one, two or three.
     */
    public interface WolkClick {
        void wolk(TransferDetailObjBean wokClickObj, String str);
    }

    /**
     * Runs the polling cycle. The no-argument constructor ties it to the looper of the thread that
     * creates the adapter, which is also where the containers are updated.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Message 1 needs row 3's container; without it the message is dropped and no
                    // cycle starts.
                    if (parentLayouts.size() >= 1) {
                        //判断当前的布局有几个开始刷新数据
                        isRefresh = true;
                        index = 1;
                        Log.e("TransferDetailAdapter", "111111111111111");
                        // Reads mTransferRoute and mVo from the last bind; firstRoute and
                        // upStation must be present.
                        requestBus(parentLayouts.get(0), mTransferRoute.firstRoute.startTime, mTransferRoute.firstRoute.endTime,
                                mTransferRoute.firstRoute.routeId, mTransferRoute.firstRoute.direction, mTransferRoute.upStation.stationNo,
                                mVo.firstRouteStationList, falg1);
                        // Route one's first query passes false and every later one passes true.
                        if (!falg1) {
                            falg1 = true;
                        }
                    }
                    break;
                case 2:
                    // Without row 5's container, a single-route itinerary ends its cycle here,
                    // posts the event and schedules the next cycle in 10 seconds.
                    if (parentLayouts.size() >= 2) {
                        index = 2;
                        // Route two boards at secondStation, so that stop's number is the boarding
                        // stop sent with the query.
                        requestBus(parentLayouts.get(1), mTransferRoute.secondRoute.startTime, mTransferRoute.secondRoute.endTime,
                                mTransferRoute.secondRoute.routeId, mTransferRoute.secondRoute.direction, mTransferRoute.secondStation.stationNo,
                                mVo.secondRouteStationList, falg2);
                        if (!falg2) {
                            falg2 = true;
                        }
                    } else {
                        isRefresh = false;
                        EventBus.getDefault().post(new String("transfer_refresh_gone"));
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("TransferDetailAdapter", "ddddddddddddd");
                                handler.sendEmptyMessage(1);
                            }
                        }, 10000);
                    }
                    break;
            }
        }
    };
    /**
     * First-query markers for route one and route two, passed to requestBus as num.
     */
    private boolean falg1 = false;
    private boolean falg2 = false;
}
