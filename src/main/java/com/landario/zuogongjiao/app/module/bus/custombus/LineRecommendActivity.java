/*
 * Shows recommended custom bus lines between a start and an end point that arrive as intent
 * extras. Rows live in datas, which always starts with three entries: the route bean, an empty
 * bean and the same route bean. Lines fetched from the server are inserted at index 2, and the
 * whole list goes to the adapter with updateData. Refresh, and picking a new start or end in
 * SearchActivity, rebuild those three entries and fetch again. A scroll listener shows a pinned
 * title once the cumulative scroll passes a threshold. Row child clicks open line details, the
 * recruitment form, or the location search.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CustomLineBean;
import com.landario.zuogongjiao.app.bean.HttpResult;
import com.landario.zuogongjiao.app.common.adapter.LineRecommendAdapter;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.view.FooterView;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class LineRecommendActivity extends BaseActivity implements OnRefreshListener, BGAOnItemChildClickListener, OnLoadMoreListener {

    @BindView(R.id.tv_bus_title)
    TextView mTitle;
    @BindView(R.id.recommend_re_title)
    RelativeLayout mRecommendTitle;

    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;// 底部加载尾
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;// 弹出式刷新
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    /**
     * Holds only the latest fetched batch. It is copied into datas, and datas is the list the
     * adapter shows.
     */
    private List<CustomLineBean> mRecords = new ArrayList<>();// 定义全局的数据集合

    private LineRecommendAdapter mAdapter;
    private String mStartAddress;
    private String mStartLng;
    private String mStartLat;
    private String mEndAddress;
    private String mEndLng;
    private String mEndLat;
    private Integer mCurrentPage;
    private Integer mPages;

    /**
     * Request codes that tell start and end search results apart in onActivityResult.
     */
    private final int START_CODE = 10;
    private final int END_CODE = 20;
    /**
     * Pixel scroll threshold for showing mRecommendTitle, set from 83dp in initData.
     */
    private int titleLocation;
    ArrayList<CustomLineBean> datas = new ArrayList<>();
    /**
     * Running sum of vertical scroll in pixels, built from onScrolled dy values.
     */
    private int scroll=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_recommend;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle.setText("线路推荐");
        titleLocation = DisplayUtil.dip2px(context, 83.0F);
        Intent intent = getIntent();
        mStartAddress = intent.getStringExtra("startAddress");
        mStartLat = intent.getStringExtra("startLat");
        mStartLng = intent.getStringExtra("startLng");
        mEndAddress = intent.getStringExtra("endAddress");
        mEndLat = intent.getStringExtra("endLat");
        mEndLng = intent.getStringExtra("endLng");

        // The adapter starts empty. The header rows reach it only through updateData in the fetch
        // callbacks.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new LineRecommendAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // Cleared first so the list begins with exactly the three entries from addHeader.
        datas.clear();
        addHeader();
        initIndexRecRoute();
    }

    /**
     * The same bean instance is added at index 0 and index 2. Lines inserted at index 2 therefore
     * land between the empty bean and the second copy.
     */
    private void addHeader() {
        CustomLineBean lineBean = new CustomLineBean();
        lineBean.startAddress=mStartAddress;
        lineBean.startLat=mStartLat;
        lineBean.startLng=mStartLng;
        lineBean.endAddress=mEndAddress;
        lineBean.endLat=mEndLat;
        lineBean.endLng=mEndLng;
        datas.add(lineBean);
        datas.add(new CustomLineBean());
        datas.add(lineBean);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Applies only when at least one fetched line follows the three header entries.
                if (datas.size()>3){
                    scroll+=dy;
                    // For example, with a 249 px threshold, 300 px of cumulative downward scroll
                    // shows the title. Scrolling back up lowers the sum below 249 and hides it
                    // again.
                    if (scroll<titleLocation){
                        mRecommendTitle.setVisibility(View.GONE);
                    }else {
                        mRecommendTitle.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


    }

    /**
     * 获取推荐线路
     */
    private void initIndexRecRoute() {
        // City code read from SharedPreferences, with an empty string if none is saved.
        String mCityCode = SPUtils.getString("CityCode", "");
        // Sends the city code and both endpoints to customizeSearch. Both callbacks update views
        // and end the refresh and load-more states.
        RetrofitManage.getInstance().getService("http://ebus.example:19081/").customizeSearch(mCityCode, mStartLat, mStartLng, mEndLat, mEndLng)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        //清空适配器内原来的数据
                        mRecords.clear();
                        // mRecords was just emptied, so this adds nothing and the adapter shows
                        // the header entries only.
                        datas.addAll(mRecords);
                        mAdapter.updateData(datas);
                        // 关闭弹出式刷新和底部加载元
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeLoadMoreFooter.setIsMore(false);
                    }

                    @Override
                    protected void onSuccess(String res) { try {
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic List<CustomLineBean> type, so Gson
                        // builds beans rather than maps.
                        HttpResult<List<CustomLineBean>> serverData = gson.fromJson(res, new TypeToken<HttpResult<List<CustomLineBean>>>() {
                        }.getType());

                        if (serverData != null) {
                            List<CustomLineBean> records = serverData.getData();
                            // There is no paging, so the footer is always told there is nothing
                            // more.
                            mSwipeLoadMoreFooter.setIsMore(false);
                            // A null or empty data list leaves datas with just the header entries.
                            if (records != null && records.size() > 0) {
                                mRecords.clear();
                                for (int i = 0; i <records.size() ; i++) {
                                    CustomLineBean customLine = records.get(i);
                                    // Each line is stamped with the current endpoints so its row
                                    // carries them.
                                    customLine.startAddress=mStartAddress;
                                    customLine.startLat=mStartLat;
                                    customLine.startLng=mStartLng;
                                    customLine.endAddress=mEndAddress;
                                    customLine.endLat=mEndLat;
                                    customLine.endLng=mEndLng;
                                    mRecords.add(customLine);
                                }
                                // For example, two results give [route, empty, r1, r2, route].
                                datas.addAll(2,mRecords);
                            }
                        }
                        mAdapter.updateData(datas);
                        // 关闭弹出式刷新和底部加载元
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);

                    } catch (Exception e) {
                        //清空适配器内原来的数据
                        mRecords.clear();
                        // Any exception while parsing or updating gets the same handling as
                        // onError, plus a stack trace.
                        datas.addAll(mRecords);
                        mAdapter.updateData(datas);
                        // 关闭弹出式刷新和底部加载元
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeLoadMoreFooter.setIsMore(false);
                        e.printStackTrace();
                    }

                    }
                });

    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Resets to the header entries and shows them at once, then fetches lines again.
        datas.clear();
        addHeader();
        mAdapter.updateData(datas);
        initIndexRecRoute();
    }

    /**
     * 每个点击事件
     *
     * @param parent    父布局
     * @param childView 响应点击事件的item
     * @param position  点击事件的位置
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        switch (childView.getId()) {
            case R.id.custom_line: //推荐的线路
                // 跳转线路详情
                Intent intentFlight = new Intent(context, FlightLineActivity.class);
                // Position indexes datas directly, because the adapter was given that same list.
                intentFlight.putExtra("routeId", datas.get(position).route_id);
                startActivity(intentFlight);
                break;
            case R.id.custom_tv_commit:  //定制线路
                // Opens the recruitment form with both endpoints and the fixed extras type "3" and
                // type1 "2".
                startActivity(new Intent(this, LaunchLineRecruitmentActivity.class)
                        .putExtra("startAddress", mStartAddress)
                        .putExtra("startLat", mStartLat)
                        .putExtra("startLng", mStartLng)
                        .putExtra("endAddress", mEndAddress)
                        .putExtra("endLat", mEndLat)
                        .putExtra("endLng", mEndLng)
                        .putExtra("type", "3")
                        .putExtra("type1", "2")
                );
                break;
            case R.id.start_location: //起点
                Intent intentStart = new Intent(this, SearchActivity.class);
                // Search type 3, with siteName prefilled only when an address is already known.
                intentStart.putExtra("type", 3);
                if (!TextUtils.isEmpty(mStartAddress)) {
                    intentStart.putExtra("siteName", mStartAddress);
                }
                // The pick comes back to onActivityResult under START_CODE.
                startActivityForResult(intentStart, START_CODE);
                break;
            case R.id.end_location: //终点
                Intent intentEnd = new Intent(this, SearchActivity.class);
                intentEnd.putExtra("type", 3);
                if (!TextUtils.isEmpty(mEndAddress)) {
                    intentEnd.putExtra("siteName", mEndAddress);
                }
                startActivityForResult(intentEnd, END_CODE);

                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CANCELED is handled. Search picks arrive under that code with extras, and
        // isCancle marks a real cancel.
        if (resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                case START_CODE:
                    //起点
                    if (data != null) {
                        //取到传递的值
                        Bundle extras = data.getExtras();
                        boolean isCancle = extras.getBoolean("isCancle", false);
                        // A missing isCancle flag defaults to false and counts as a pick.
                        if (!isCancle) {
                            mStartAddress = extras.getString("name");
                            mStartLng = extras.getString("lng");
                            mStartLat = extras.getString("lat");
                            // Rebuilds the three header entries with the new start, in the same
                            // way as addHeader. The adapter is not updated until the fetch
                            // answers.
                            datas.clear();
                            CustomLineBean customLine = new CustomLineBean();
                            customLine.startAddress=mStartAddress;
                            customLine.startLat=mStartLat;
                            customLine.startLng=mStartLng;
                            customLine.endAddress=mEndAddress;
                            customLine.endLat=mEndLat;
                            customLine.endLng=mEndLng;
                            datas.add(customLine);
                            datas.add(new CustomLineBean());
                            datas.add(customLine);
                            initIndexRecRoute();
                        }
                    }
                    break;
                case END_CODE:
                    //终点
                    if (data != null) {
                        //取到传递的值
                        Bundle extras = data.getExtras();
                        boolean isCancle = extras.getBoolean("isCancle", false);
                        if (!isCancle) {
                            // Same as the start case, but it replaces the end point.
                            mEndAddress = extras.getString("name");
                            mEndLng = extras.getString("lng");
                            mEndLat = extras.getString("lat");
                            datas.clear();
                            CustomLineBean customLine = new CustomLineBean();
                            customLine.startAddress=mStartAddress;
                            customLine.startLat=mStartLat;
                            customLine.startLng=mStartLng;
                            customLine.endAddress=mEndAddress;
                            customLine.endLat=mEndLat;
                            customLine.endLng=mEndLng;
                            datas.add(customLine);
                            datas.add(new CustomLineBean());
                            datas.add(customLine);
                            initIndexRecRoute();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more ends at once, since every line comes back in a single request.
        mSwipeToLoadLayout.setLoadingMore(false);
    }
}
