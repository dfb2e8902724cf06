/*
 * Shows the custom-bus home list: header rows, a recent-trip card and paged recommended lines, all
 * kept in the one list `datas` that the adapter renders. Each full reload (lazyLoad, onRefresh or
 * a matching EventBus string) clears `datas` and adds three header rows through addHeader. It then
 * fires latelyTrip, which inserts one row at index 2, and initList(1), which appends records;
 * onLoadMore appends later pages the same way. Rows 1 and 2 are read by position elsewhere, so the
 * header must be built before either request returns. Child clicks open search, detail, ticket or
 * login screens, and search results come back through onActivityResult to update the start row or
 * jump to line recommendations.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.BaseApplication;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CustomLineBean;
import com.landario.zuogongjiao.app.bean.IndexLatelyTicketBean;
import com.landario.zuogongjiao.app.bean.InitIndexRecRouteBean;
import com.landario.zuogongjiao.app.common.adapter.CustomLineAdapter;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.view.FooterView;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.http.net.ApiException;
import com.landario.zuogongjiao.app.module.base.BaseFragment;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.SearchActivity;
import com.landario.zuogongjiao.app.module.message.MessageActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**定制公交
 */
public class CustomFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, BGAOnItemChildClickListener {
    @BindView(R.id.custom_line_list)
    RecyclerView mCustomLineList;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private CustomLineAdapter mAdapter;
    /**
     * Request code for the start-location search; its result rewrites row 1 of `datas`.
     */
    private final int START_CODE = 10;
    /**
     * Request code for the destination search; its result is passed on to jumpRecommend.
     */
    private final int END_CODE = 20;
    //上下滑动的距离
    private int scroll = 0;
    //推荐标题距离顶部的距离
    private int titleLocation;
    /**
     * Page number last reported by the server, raised by onLoadMore before it requests the next
     * page; 0 means no paging info has arrived yet.
     */
    private int mCurrentPage;
    /**
     * Total page count from the server; together with mCurrentPage it decides whether more can be
     * loaded.
     */
    private int mPages;
    /**
     * Rows from the latest list response, or a single isListNull placeholder; they are appended to
     * `datas`.
     */
    private List<CustomLineBean> mRecords = new ArrayList<>();
    /**
     * Every row the adapter shows: index 0 is a blank header bean, index 1 the start location,
     * index 2 the recent-trip card, then a blank bean and the recommended lines.
     */
    private ArrayList<CustomLineBean> datas = new ArrayList<>();
    /**
     * Start location, seeded from the saved current position by addHeader and changed by the start
     * search; jumpRecommend needs the lat and lng to be non-empty.
     */
    private String mStartAddress = "";
    private String mStartLat ="";
    private String mStartLng ="";
    /**
     * Last chosen destination name, used to prefill the destination search.
     */
    private String mEndAddress;

    @BindView(R.id.recommend_title)
    RelativeLayout mRecommendTitle;

    public static CustomFragment newInstance() {
        return new CustomFragment();
    }

    public CustomFragment() {
    }

    @Override
    protected void stopLoad() {

    }


    /**
     * 初始化
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers for String events delivered to onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Default title threshold, matching the status-0 trip card.
        titleLocation = DisplayUtil.dip2px(activity, 178);
        initView();
        initListener();
    }

    private void initView() {

        mCustomLineList.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new CustomLineAdapter(mCustomLineList);
        mCustomLineList.setAdapter(mAdapter);


        datas.clear();
    }

    /**
     * 最近行程
     */
    private void latelyTrip() {
        // GET the user's latest trip. Every outcome except the 4007 login case ends in inserting a
        // row at index 2, either the trip or a placeholder.
        HttpUtils.get("http://transit-api.example:19080//customize/index/latelyTrip/" + Config.getUserId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                latelyTripNull();
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("resultCode")) {
                        // On 4007 the server's errMsg is shown and login opens, and no row is
                        // inserted at index 2.
                        if (object.getInt("resultCode") == 4007) {
                            ToastUtils.showLongToast(getContext(), object.getString("errMsg"));
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            return;
                        }
                    }
                    // A missing stateCode makes getInt throw, and the catch treats it the same as
                    // a non-200 code.
                    if (object.getInt("stateCode") != 200) {
                        latelyTripNull();
                        return;
                    }
                    Gson gson = new Gson();
                    IndexLatelyTicketBean indexLatelyTicketBean = gson.fromJson(response, IndexLatelyTicketBean.class);
                    if (indexLatelyTicketBean == null) {
                        latelyTripNull();
                        return;
                    }

                    CustomLineBean data = indexLatelyTicketBean.data;
                    if (data == null) {
                        latelyTripNull();
                    } else {
                        // The scroll threshold follows the card's status: 0 gives 178dp, 1 gives
                        // 338dp and 2 gives 312dp. Any other status keeps the previous value.
                        switch (data.status) {
                            case 0:
                                titleLocation = DisplayUtil.dip2px(activity, 178);
                                break;
                            case 1:
                                titleLocation = DisplayUtil.dip2px(activity, 338);
                                break;
                            case 2:
                                titleLocation = DisplayUtil.dip2px(activity, 312);
                                break;
                            default:
                                break;
                        }
                        // Index 2 sits after the blank and start-location rows added by addHeader,
                        // so addHeader must have run first.
                        datas.add(2, data);
                        mAdapter.updateData(datas);
                    }
                } catch (Exception e) {
                    latelyTripNull();
                }
            }
        });


    }

    /**
     * Inserts a status-0 placeholder at index 2, so the card slot is filled and a recently_line
     * click still reads a bean; it also resets the threshold to the status-0 value.
     */
    public void latelyTripNull() {
        CustomLineBean data;
        data = new CustomLineBean();
        data.status = 0;
        datas.add(2, data);
        mAdapter.updateData(datas);
        titleLocation = DisplayUtil.dip2px(BaseApplication.getMyContext(), 178);
    }

    /**
     * 智能推荐列表
     */
    private void initList(final int page) {

        // GET one page of recommended lines for the saved city code. Results are appended to
        // `datas`, so page 1 must follow a clear and header rebuild.
        HttpUtils.get("http://transit-api.example:19080//customize/index/list/" + SPUtils.getString("CityCode", "") + "/" + page, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

                // The dialog is dismissed on both paths because lazyLoad and onEvent show it
                // before calling here.
                dismissProgressDialog();
                listNull(e);
            }

            @Override
            public void onResponse(String response, int i) {
                dismissProgressDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("resultCode")) {
                        if (object.getInt("resultCode") == 4007) {
                            ToastUtils.showLongToast(getContext(), object.getString("errMsg"));
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            return;
                        }
                    }
                    if (object.getInt("stateCode") != 200) {
                        // The server message is wrapped as an ApiException, so the placeholder row
                        // carries the error.
                        listNull(new ApiException(object.getString("message")));
                        return;
                    }
                    Gson gson = new Gson();
                    InitIndexRecRouteBean initIndexRecRouteBean = gson.fromJson(response, InitIndexRecRouteBean.class);
                    if (initIndexRecRouteBean == null) {
                        listNull(null);
                        return;
                    }
                    InitIndexRecRouteBean.Data data = initIndexRecRouteBean.data;
                    if (data != null) {
                        mCurrentPage = data.current;
                        mPages = data.pages;
                        //设置footer是否可用
                        if (mPages == 0 || mCurrentPage == 0 || mCurrentPage >= mPages) {
                            mSwipeLoadMoreFooter.setIsMore(false);
                        } else {
                            mSwipeLoadMoreFooter.setIsMore(true);
                        }
                        // An empty page still adds one row, flagged isListNull, so the list shows
                        // an empty state.
                        if (data.records == null || data.records.size() <= 0) {
                            mRecords.clear();
                            CustomLineBean customLineBean = new CustomLineBean();
                            customLineBean.isListNull = true;
                            mRecords.add(customLineBean);
                            datas.addAll(mRecords);
                        } else {
                            mRecords = data.records;
                            datas.addAll(mRecords);
                        }
                        mAdapter.updateData(datas);
                        // Both spinners are stopped because either a refresh or a load-more may
                        // have started this request.
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        listNull(null);
                    }
                } catch (Exception e) {
                    listNull(e);
                }
            }
        });
    }


    /**
     * Appends one isListNull placeholder carrying the error, which is null when the bean or its
     * data was missing. It refreshes the adapter and turns off further loading. The null check
     * skips the view updates if the bound views are absent.
     */
    private void listNull(Throwable e) {
        mRecords.clear();

        CustomLineBean customLineBean = new CustomLineBean();
        customLineBean.isListNull = true;
        customLineBean.e = e;
        mRecords.add(customLineBean);
        datas.addAll(mRecords);
        mAdapter.updateData(datas);
        if (mSwipeToLoadLayout != null && mSwipeLoadMoreFooter != null) {

            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setIsMore(false);
        }
    }

    private void initListener() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        mAdapter.setOnItemChildClickListener(this);

        mCustomLineList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // `scroll` sums every dy, giving the total vertical offset since the last reset.
                // Example: with a 500px threshold, scrolls of 300 and 250 reach 550, so the title
                // becomes visible.
                scroll += dy;
                if (scroll < titleLocation) {
                    mRecommendTitle.setVisibility(View.GONE);
                } else {
                    mRecommendTitle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Appends the three header rows. The middle row carries the saved current position, which also
     * becomes the start location used by searches and jumpRecommend.
     */
    private void addHeader() {
        datas.add(new CustomLineBean());
        CustomLineBean customLineBean = new CustomLineBean();
        customLineBean.startAddress = SPUtils.getString("CurrentPosition", "");
        customLineBean.startLat = SPUtils.getString("CurrentLatitude", "");
        customLineBean.startLng = SPUtils.getString("CurrentLongitude", "");
        mStartAddress = SPUtils.getString("CurrentPosition", "");
        mStartLat = SPUtils.getString("CurrentLatitude", "");
        mStartLng = SPUtils.getString("CurrentLongitude", "");

        datas.add(customLineBean);
        datas.add(new CustomLineBean());
        mAdapter.updateData(datas);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Order matters: clear, rebuild the header, then start the two requests whose callbacks
        // insert at index 2 and append after it.
        datas.clear();
        addHeader();
        latelyTrip();
        initList(1);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String data) {
        // Only these two strings trigger a reload; any other String event is ignored.
        if (data.equals("paySuccess") || data.equals("CompleteTicketDetailsActivity")) {
            mRecommendTitle.setVisibility(View.GONE);
            // Resets the offset because the list is rebuilt from the top, keeping the title check
            // in step.
            scroll = 0;

            datas.clear();
            addHeader();
            latelyTrip();
            showProgressDialog(activity,true);
            initList(1);
        }
    }

    @Override
    protected void lazyLoad() {
        // Same rebuild as onRefresh, plus a progress dialog that initList's callbacks dismiss.
        datas.clear();
        addHeader();
        latelyTrip();
        showProgressDialog(activity,true);
        initList(1);

    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {

        // Uses the same bounds as the footer. Example: with current 1 of 3, mCurrentPage becomes 2
        // and page 2 is requested; the response then sets it to the server's value.
        if (mPages == 0 || mCurrentPage == 0 || mCurrentPage >= mPages) {
            mSwipeToLoadLayout.setLoadingMore(false);
        } else {
            mCurrentPage += 1;
            initList(mCurrentPage);
        }
    }

    /**
     * 返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only when the result code is RESULT_CANCELED; any other code returns
        // at once.
        if (resultCode != Activity.RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case START_CODE:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    // isCancle with isdelete reloads the saved position and returns if its
                    // coordinates are empty. isCancle alone keeps the current start. Otherwise the
                    // chosen place's name and coordinates are taken.
                    if (extras.getBoolean("isCancle", false)) {
                        //删除定位
                        if (extras.getBoolean("isdelete", false)) {
                            mStartLat = SPUtils.getString("CurrentLatitude", "");
                            mStartLng = SPUtils.getString("CurrentLongitude", "");
                            mStartAddress = SPUtils.getString("CurrentPosition", "");
                            if (TextUtils.isEmpty(mStartLat) || TextUtils.isEmpty(mStartLng)) {
                                return;
                            }
                        }
                    } else {
                        mStartAddress = extras.getString("name");
                        mStartLng = extras.getString("lng");
                        mStartLat = extras.getString("lat");
                    }
                }
                // Row 1 is rewritten even when no Intent came back, using the current start
                // values. Only that item is then refreshed.
                CustomLineBean data1 = datas.get(1);
                data1.startAddress = mStartAddress;
                data1.startLat = mStartLat;
                data1.startLng = mStartLng;
                datas.remove(1);
                datas.add(1, data1);
                mAdapter.updateItemChanged(datas, 1);
                break;
            case END_CODE:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    // A cancelled destination search leaves everything unchanged.
                    if (extras.getBoolean("isCancle", false)) {
                        return;
                    }
                    mEndAddress = extras.getString("name");
                    String endLat = extras.getString("lat");
                    String endLng = extras.getString("lng");
                    jumpRecommend(mEndAddress, endLat, endLng);
                }
                break;
            // After login, the messages screen opens only if the stored login flag is "true". The
            // case falls through into default, which only breaks.
            case 23: //登录后的回调
                if (LoginSpUtils.getString("isLogin_1", "false").equals("true")) {
                    startActivity(new Intent(activity, MessageActivity.class));
                }
            default:
                break;
        }
    }

    /**
     * Does nothing unless both the start and the destination coordinates are non-empty. Otherwise
     * it passes both names and coordinate pairs to the recommendation screen.
     */
    private void jumpRecommend(String name, String lat, String lng) {
        if (TextUtils.isEmpty(mStartLat) || TextUtils.isEmpty(mStartLng)
                || TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return;
        }
        Intent intent = new Intent(activity, LineRecommendActivity.class);
        intent.putExtra("startAddress", mStartAddress);
        intent.putExtra("startLat", mStartLat);
        intent.putExtra("startLng", mStartLng);
        intent.putExtra("endAddress", name);
        intent.putExtra("endLat", lat);
        intent.putExtra("endLng", lng);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        switch (childView.getId()) {
            case R.id.start_location:
                //起点
                Intent searchIntent = new Intent(activity, SearchActivity.class);
                // Both searches send type 5; the request code is what tells their results apart.
                searchIntent.putExtra("type", 5);
                if (!TextUtils.isEmpty(mStartAddress)) {
                    searchIntent.putExtra("siteName", mStartAddress);
                }
                startActivityForResult(searchIntent, START_CODE);
                break;
            case R.id.end_location:
                //终点
                searchIntent = new Intent(activity, SearchActivity.class);
                searchIntent.putExtra("type", 5);
                if (!TextUtils.isEmpty(mEndAddress)) {
                    searchIntent.putExtra("siteName", mEndAddress);
                }
                startActivityForResult(searchIntent, END_CODE);
                break;
            case R.id.custom_line:
                //我要定制
                try {
                    Intent intent = new Intent(activity, FlightLineActivity.class);
                    intent.putExtra("routeId", datas.get(position).routeId);
                    intent.putExtra("routeName", datas.get(position).routeName);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.recently_line:
                //最近行程
                CustomLineBean customLineBean = datas.get(2);
                Intent detailsIntent = new Intent(activity, CustomLineDetailsActivity.class);
                detailsIntent.putExtra("details_commit", "验票上车");
                detailsIntent.putExtra("urlFrag", "/customize/index/scheduleTrip/");
                detailsIntent.putExtra("param1", customLineBean.busScheduleId);
                detailsIntent.putExtra("param2", customLineBean.routeId);
                detailsIntent.putExtra("busScheduleId", customLineBean.busScheduleId);
                detailsIntent.putExtra("routeId", customLineBean.routeId);
                detailsIntent.putExtra("routeName", customLineBean.routeName);
                detailsIntent.putExtra("ticketCode", customLineBean.ticketCode);
                startActivity(detailsIntent);
                break;
            case R.id.bought_line:
                //已购推荐
                detailsIntent = new Intent(activity, CustomLineDetailsActivity.class);
                // The price is divided by 100 for display. Example: a price of 1250 gives
                // "12.5元购票".
                detailsIntent.putExtra("details_commit", datas.get(position).price / 100.0 + "元购票");
                detailsIntent.putExtra("urlFrag", "/customize/index/trip/");
                detailsIntent.putExtra("param1", datas.get(position).tripNo);
                detailsIntent.putExtra("param2", datas.get(position).routeId);
                detailsIntent.putExtra("routeId", datas.get(position).routeId);
                detailsIntent.putExtra("tripNo", datas.get(position).tripNo);
                detailsIntent.putExtra("routeName", datas.get(position).routeName);
                startActivity(detailsIntent);
                break;
            case R.id.custom_ticket:
                //我的定制票
                if (TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(activity, CustomTicketActivity.class));
                break;
            case R.id.line_enterprise:
                //企业线路
                if (TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                Intent lineRecruitIntent = new Intent(activity, LineRecruitActivity.class);
                // The same screen serves enterprise lines with type "2" and recruiting lines with
                // type "1".
                lineRecruitIntent.putExtra("type", "2");
                startActivity(lineRecruitIntent);
                break;
            case R.id.line_recruit:
                //招募线路
                if (TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                lineRecruitIntent = new Intent(activity, LineRecruitActivity.class);
                lineRecruitIntent.putExtra("type", "1");
                startActivity(lineRecruitIntent);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Layout that holds the list, footer, swipe layout and recommend title bound above.
        return R.layout.fragment_custom;
    }

}
