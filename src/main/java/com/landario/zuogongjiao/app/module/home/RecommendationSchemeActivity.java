/*
 * Shows recommended bus routes between a start point and an end point, and lets the user change
 * either point. initData takes both points from a SearchVoiceBean extra, or else from the saved
 * current location plus plain extras, then calls findBusPrograms. findBusPrograms checks the
 * points and asks the presenter for routes, and the presenter answers through
 * findBusProgramsSuccess or findBusProgramsFail. Click handlers, onActivityResult, changeOver and
 * startLocation rewrite the shared coordinate strings and then rerun findBusPrograms. A tap on a
 * list item reads those strings and the route lists to build the next screen's extras, and
 * setListener dereferences mAdapter, which only initRecycleView creates.
 */
package com.landario.zuogongjiao.app.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.LineBean;
import com.landario.zuogongjiao.app.bean.SearchODBean;
import com.landario.zuogongjiao.app.bean.SearchVoiceBean;
import com.landario.zuogongjiao.app.common.adapter.RecommendationSchemeAdapter;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.contract.RecommendationSchemeActivityContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.MapSelectPointActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.SearchActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.TransferDetailActivity;
import com.landario.zuogongjiao.app.presenter.RecommendationSchemeActivityImp;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * @desc: 推荐方案页面
 */
public class RecommendationSchemeActivity extends MvpActivity<RecommendationSchemeActivityContract.RecommendationSchemePresenter>
        implements RecommendationSchemeActivityContract.RecommendationSchemeView {

    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.my_service_back)
    ImageView myServiceBack;
    @BindView(R.id.start_location)
    LinearLayout startLocation;
    @BindView(R.id.end_location)
    LinearLayout endLocation;
    @BindView(R.id.travel_tv_mylocation)
    TextView mTravelTvMylocation;
    @BindView(R.id.travel_tv_togo)
    TextView mTravelTvTogo;

    @BindView(R.id.no_ll)
    LinearLayout no_ll;
    @BindView(R.id.null_info)
    TextView null_info;
    /**
     * Coordinates and addresses are kept as strings and parsed to doubles only in findBusPrograms;
     * an empty or null value means the point is unknown.
     */
    private String mEndLat;
    private String mEndAddress;
    private String mEndLng;
    /**
     * Every route from the last successful response, in adapter order, so an item-click position
     * indexes straight into it.
     */
    private ArrayList<LineBean> mRouteList = new ArrayList<>();
    private RecommendationSchemeAdapter mAdapter;
    private String mStartLat;
    private String mStartLng;
    private String mStartAddress;
    /**
     * Time in milliseconds of the last accepted relocation tap, which limits startLocation to one
     * reread per 5000 ms.
     */
    private long mPreClickTime;
    /**
     * Only the routes whose type is "3", in response order; it is rebuilt on each successful
     * response and passed whole to TransferDetailActivity.
     */
    private ArrayList<LineBean> mTransferList = new ArrayList<>();
    /**
     * Index in mRouteList of the first type "3" route, or -1 when there is none; it is reset at
     * the start of every success callback.
     */
    private int page_num = -1;

    @Override
    protected RecommendationSchemeActivityContract.RecommendationSchemePresenter createPresenter() {
        return new RecommendationSchemeActivityImp();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommendation_scheme;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The view is attached first because findBusPrograms, called below, may call the
        // presenter.
        mvpPresenter.attachView(this);
        Intent intent = getIntent();
        // The searchVoice extra takes precedence; without it, the start comes from the saved
        // CurrentLatitude/CurrentLongitude/CurrentPosition keys and the end from the
        // address/lat/lng extras.
        SearchVoiceBean searchVoiceBean = (SearchVoiceBean) intent.getSerializableExtra("searchVoice");
        if (searchVoiceBean != null) {
            mStartLat = searchVoiceBean.getStartLat();
            mStartLng = searchVoiceBean.getStartLng();
            mStartAddress = searchVoiceBean.getStartAddress();
            mEndLat = searchVoiceBean.getEndLat();
            mEndLng = searchVoiceBean.getEndLng();
            mEndAddress = searchVoiceBean.getEndAddress();
        } else {
            mStartLat = SPUtils.getString("CurrentLatitude", "");
            mStartLng = SPUtils.getString("CurrentLongitude", "");
            mStartAddress = SPUtils.getString("CurrentPosition", "");
            mEndAddress = intent.getStringExtra("address");
            mEndLat = intent.getStringExtra("lat");
            mEndLng = intent.getStringExtra("lng");
        }
        // The guards keep a missing extra from reaching setText as null.
        mTravelTvMylocation.setText(mStartAddress != null ? mStartAddress : "");
        mTravelTvTogo.setText(mEndAddress != null ? mEndAddress : "");
        findBusPrograms();
        initRecycleView();
    }

    @OnClick({R.id.my_service_back, R.id.iv_location, R.id.start_location, R.id.iv_map, R.id.end_location, R.id.reverse_btn})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.my_service_back://返回
                finish();
                break;
            case R.id.iv_location://开始获取刷新我的位置.重新定位
                // startLocation may skip the reread when throttled, but findBusPrograms still runs
                // on every tap.
                startLocation();
                findBusPrograms();
                break;
            case R.id.start_location://跳转到起点搜索页面
                // Request code 1000 marks a new start and 1001 a new end; the map picker below
                // also uses 1001, so onActivityResult handles its answer like an end search.
                Intent intent2 = new Intent(context, SearchActivity.class);
                intent2.putExtra("type", 3);
                String stringStart = mTravelTvMylocation.getText().toString().trim();
                if (!TextUtils.isEmpty(stringStart)) {
                    // Strips the "当前位置（…）" wrapper that startLocation adds, so "当前位置（X）" seeds the
                    // search with just "X".
                    intent2.putExtra("siteName", stringStart.replace("当前位置（", "").replace("）", ""));
                }
                startActivityForResult(intent2, 1000);
                Log.e("onActivityResult", "start_location");
                break;
            case R.id.end_location://跳转到终点搜索页面
                Intent intent3 = new Intent(context, SearchActivity.class);
                intent3.putExtra("type", 3);
                String string = mTravelTvTogo.getText().toString().trim();
                if (!TextUtils.isEmpty(string)) {
                    intent3.putExtra("siteName", string);
                }
                startActivityForResult(intent3, 1001);
                break;
            case R.id.iv_map://去地图选择终点
                intent = new Intent(context, MapSelectPointActivity.class);
                intent.putExtra("lat", mEndLat);
                intent.putExtra("lng", mEndLng);
                intent.putExtra("name", mEndAddress);
                startActivityForResult(intent, 1001);
                break;
            case R.id.reverse_btn://调整起点终点
                // changeOver may return without swapping when the end is incomplete; the query
                // below runs either way.
                changeOver();
                findBusPrograms();
                break;
            default:
                break;

        }
    }

    /**
     * Only results with resultCode 0 and non-null data are read. If isCancle is false, the
     * name/lng/lat extras replace the point and routes are queried again. If isCancle and isdelete
     * are both set, the start falls back to the saved location and the end is emptied.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 0) {
            if (requestCode == 1000) {// 更换起点
                Log.e("onActivityResult", "onActivityResult");
                if (data != null) {
                    Bundle extras = data.getExtras();
                    boolean isCanle = extras.getBoolean("isCancle", false);
                    if (!isCanle) {// 没有取消
                        mStartAddress = extras.getString("name");
                        mStartLng = extras.getString("lng");
                        mStartLat = extras.getString("lat");
                        mTravelTvMylocation.setText(mStartAddress);
                        findBusPrograms();
                    } else {
                        if (extras.getBoolean("isdelete", false)) {
                            mStartLat = SPUtils.getString("CurrentLatitude", "");
                            mStartLng = SPUtils.getString("CurrentLongitude", "");
                            mStartAddress = SPUtils.getString("CurrentPosition", "");
                            // Without saved coordinates the label reads "定位失败" and no query is
                            // made.
                            if (!TextUtils.isEmpty(mStartLat) && !TextUtils.isEmpty(mStartLng)) {
                                mTravelTvMylocation.setText("当前位置（" + mStartAddress + "）");
                                findBusPrograms();
                            } else {
                                mTravelTvMylocation.setText("定位失败");
                            }
                        }
                    }
                }
            } else if (requestCode == 1001) {// 更换终点
                if (data != null) {
                    Bundle extras = data.getExtras();
                    boolean isCanle = extras.getBoolean("isCancle", false);
                    if (!isCanle) {// 没有取消
                        mEndAddress = extras.getString("name");
                        mEndLng = extras.getString("lng");
                        mEndLat = extras.getString("lat");
                        mTravelTvTogo.setText(mEndAddress);
                        findBusPrograms();
                    } else {
                        if (extras.getBoolean("isdelete", false)) {
                            // Emptying the end coordinates makes later findBusPrograms calls
                            // return early until a new end is chosen.
                            mTravelTvTogo.setText("");
                            mEndAddress = "";
                            mEndLng = "";
                            mEndLat = "";
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns without any message if any of the four coordinates is empty.
     */
    private void findBusPrograms() {
        if (TextUtils.isEmpty(mStartLat) || TextUtils.isEmpty(mStartLng) ||
                TextUtils.isEmpty(mEndLat) || TextUtils.isEmpty(mEndLng)) {
            return;
        }
        // 当起点坐标和终点坐标相同的时候，要验证
        if (mStartLat.equals(mEndLat) && mStartLng.equals(mEndLng)) {
            null_info.setText("起点和终点不能相同");
            no_ll.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);

            ToastUtils.showShortToast(context, "起点和终点不能相同");
        } else {
            LatLng nowLatlng = new LatLng(Double.valueOf(mStartLat), Double.valueOf(mStartLng));
            LatLng nearEndLatlng = new LatLng(Double.valueOf(mEndLat), Double.valueOf(mEndLng));
            // calculateLineDistance gives metres: points 150 m apart show the walking hint, and
            // points 250 m apart call the presenter with the saved CityCode.
            if (AMapUtils.calculateLineDistance(nowLatlng, nearEndLatlng) > 200) {
                // 起点和终点距离大于200米才会调接口
                showProgressDialog(true, context);
                mvpPresenter.findBusPrograms(SPUtils.getString("CityCode", ""),
                        mStartLat, mStartLng, mEndLat, mEndLng);
            } else {
                null_info.setText("距离较短建议步行");
                no_ll.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                ToastUtils.showShortToast(context, "距离较短建议步行");
            }
        }
    }

    private void initRecycleView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecommendationSchemeAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        // The listener is attached to mAdapter, so setListener needs initRecycleView to have run
        // already.
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A type of "3" marks a transfer route and opens the transfer detail screen; every
                // other route opens the real-time bus page.
                if ("3".equals(mRouteList.get(position).type)) {// 是否是换乘线路 是 跳到 换乘详情页面
                    Intent i = new Intent(context, TransferDetailActivity.class);
                    i.putExtra("routeList", mTransferList);
                    i.putExtra("startLat", mStartLat);
                    i.putExtra("startLng", mStartLng);
                    i.putExtra("startAddress", mStartAddress);
                    i.putExtra("endLat", mEndLat);
                    i.putExtra("endLng", mEndLng);
                    i.putExtra("endAddress", mEndAddress);
                    // This turns a list position into an index in mTransferList; for types [1, 3,
                    // 3], page_num is 1, so tapping position 2 passes 1, the second transfer
                    // route.
                    i.putExtra("position", position - page_num);
                    startActivity(i);
                } else {
                    //跳转到实时公交页面
                    Intent i = new Intent(context, RealTimeBusActivity.class);
                    // A non-transfer route is identified downstream by its first route id and
                    // direction only.
                    i.putExtra("routeid", mRouteList.get(position).firstRouteId);
                    i.putExtra("direction", mRouteList.get(position).direction);
                    startActivity(i);
                }
            }
        });

    }

    @Override
    public void setPresenter(RecommendationSchemeActivityContract.RecommendationSchemePresenter presenter) {
        mvpPresenter = presenter;
    }

    @Override
    public void findBusProgramsSuccess(String response) {
        // The response is parsed twice: JSONObject reads success and msg, and Gson maps the whole
        // body to SearchODBean. Any parse error or missing obj lands in the catch and shows the
        // empty state.
        try {
            page_num = -1;
            dismissProgressDialog();
            JSONObject object = new JSONObject(response);
            boolean success = object.getBoolean("success");
            if (success) {
                Gson gson = new Gson();
                SearchODBean bean = gson.fromJson(response, SearchODBean.class);
                mRouteList = bean.obj.routeList;
                if (mRouteList == null || mRouteList.size() == 0) {
                    mAdapter.updateData(mRouteList);
                    null_info.setText("暂无推荐方案");
                    no_ll.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    return;
                }
                // The transfer list is cleared so it holds only this response's routes; routes
                // with an empty type are skipped.
                mTransferList.clear();
                for (int i = 0; i < mRouteList.size(); i++) {
                    String type = mRouteList.get(i).type;
                    if (TextUtils.isEmpty(type)) {
                        continue;
                    }
                    if (type.equals("3")) {// 换乘线路，记录第一条换乘线路的位置
                        // Only the first transfer route sets the offset; later ones are just
                        // appended.
                        if (page_num == -1) {
                            page_num = i;
                        }
                        mTransferList.add(mRouteList.get(i));
                    }
                }
                no_ll.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mAdapter.updateData(mRouteList);
            } else {
                // On success=false the server's msg is toasted and the empty state replaces the
                // list.
                ToastUtils.showShortToast(context, object.getString("msg"));
                mAdapter.updateData(mRouteList);
                null_info.setText("暂无推荐方案");
                no_ll.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            null_info.setText("暂无推荐方案");
            no_ll.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mAdapter.updateData(mRouteList);
            dismissProgressDialog();
            e.printStackTrace();
        }

    }

    /**
     * Shares the empty-state handling with the success path and toasts the presenter's message.
     */
    @Override
    public void findBusProgramsFail(String message) {
        dismissProgressDialog();
        null_info.setText("暂无推荐方案");
        no_ll.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        ToastUtils.showShortToast(context, message);
    }

    private void startLocation() {
        // Taps within 5 seconds of the last accepted one do nothing; the start is reread from
        // saved preferences and no new fix is requested here.
        if (System.currentTimeMillis() - mPreClickTime > 5000) {

            mStartLat = SPUtils.getString("CurrentLatitude", "");
            mStartLng = SPUtils.getString("CurrentLongitude", "");
            mStartAddress = SPUtils.getString("CurrentPosition", "");
            if (!TextUtils.isEmpty(mStartAddress)) {
                mTravelTvMylocation.setText("当前位置（" + mStartAddress + "）");
            } else {
                mTravelTvMylocation.setText("定位未成功,请重试");
            }
            // The timestamp is only updated when a tap is accepted, so the 5-second window starts
            // from the last reread.
            mPreClickTime = System.currentTimeMillis();
        }

    }

    /**
     * 起点与终点对调
     */
    private void changeOver() {
        // Only the end has to be complete; an empty start is swapped in as the end, which then
        // stops findBusPrograms.
        if (TextUtils.isEmpty(mEndAddress) || TextUtils.isEmpty(mEndLat) || TextUtils.isEmpty(mEndLng)) {// 终点为空不切换
            return;
        }
        change();// 切换起点与终点
        mTravelTvMylocation.setText(mStartAddress);
        mTravelTvTogo.setText(mEndAddress);
    }

    /**
     * 切换方法
     */
    private void change() {
        // Each value is held in a temporary so the swap does not lose the start before it is
        // written to the end.
        String str = mStartAddress;
        String lat = mStartLat;
        String lng = mStartLng;
        mStartAddress = mEndAddress;
        mEndAddress = str;
        mStartLat = mEndLat;
        mEndLat = lat;
        mStartLng = mEndLng;
        mEndLng = lng;
    }

}
