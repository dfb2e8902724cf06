/*
 * Runs the custom-bus home list, a RecyclerView backed by `datas`. addHeader puts three rows
 * first: a blank row, a start-location row filled from the saved position, and another blank row.
 * The recent-trip row is then inserted at index 2, and paged route records are appended after it.
 * initView, onRefresh and the "paySuccess" and "CompleteTicketDetailsActivity" events all rebuild
 * the list the same way: clear it, add the headers, request the recent trip, then request page 1.
 * Presenter callbacks parse JSON replies, change `datas` and pass the whole list to the adapter.
 * Row clicks open other screens, and location pickers report back through onActivityResult.
 */
package com.landario.zuogongjiao.app.module.bus.custombus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CustomLineBean;
import com.landario.zuogongjiao.app.bean.IndexLatelyTicketBean;
import com.landario.zuogongjiao.app.bean.InitIndexRecRouteBean;
import com.landario.zuogongjiao.app.common.adapter.CustomLineAdapter;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.view.FooterView;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.CustomFragmentContract;
import com.landario.zuogongjiao.app.http.net.ApiException;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpFragment;
import com.landario.zuogongjiao.app.module.bus.custombus.BuyTicketActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.CustomLineDetailsActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.CustomTicketActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.FlightLineActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.LineRecommendActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.LineRecruitActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.SearchActivity;
import com.landario.zuogongjiao.app.module.message.MessageActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.landario.zuogongjiao.app.presenter.CustomFragmentPresenterImp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the swipe layout's refresh and load-more listener, the adapter's child-click listener
 * and the view that the presenter calls back.
 */
public class CustomFragment extends MvpFragment<CustomFragmentContract.CustomFragmentPresenter> implements OnRefreshListener, OnLoadMoreListener, BGAOnItemChildClickListener, CustomFragmentContract.CustomFragmentView {

    @BindView(R.id.swipe_target)
    RecyclerView mCustomLineList;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.recommend_re_title)
    RelativeLayout mRecommendTitle;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;

    /**
     * Request codes for the start and end pickers; onActivityResult switches on them, along with
     * the literal 23.
     */
    private final int START_CODE = 10;
    private final int END_CODE = 20;

    /**
     * Kept so that reopening the end picker can prefill the last chosen name.
     */
    private String mEndAddress;//用户选中的终点站点名
    /**
     * The adapter's whole data set: rows 0–2 are header rows, a recent-trip row goes in at index
     * 2, and records follow.
     */
    private ArrayList<CustomLineBean> datas = new ArrayList<>();
    private CustomLineAdapter mAdapter;
    /**
     * Start point used for route recommendation; addHeader resets it from the saved current
     * position, and a start pick overwrites it.
     */
    private String mStartAddress = "", mStartLat = "", mStartLng = "";
    /**
     * Holds the records of the latest page, or one isListNull placeholder when there are none.
     */
    private List<CustomLineBean> mRecords = new ArrayList<>();
    //定制点击查价的 bean
    private CustomLineBean mBean;
    //预约列表的分页
    private int mCurrentPage, mPages;

    public static CustomFragment newInstance() {
        return new CustomFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter must have this view before initView fires the first requests, or their
        // callbacks have nowhere to go.
        mvpPresenter.attachView(this);
        initView();
        initListener();
    }

    private void initView() {
        mCustomLineList.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new CustomLineAdapter(mCustomLineList);
        mCustomLineList.setAdapter(mAdapter);
        // Clearing first keeps the header rows at indices 0–2, which latelyTripNull,
        // latelyTripSuccess and onActivityResult index into.
        datas.clear();
        addHeader();
        latelyTrip();//最近出行的车票
        // Only the list callbacks dismiss this dialog; the recent-trip callbacks leave it alone.
        showProgressDialog(activity, true);
        initList(1);//预约的定制专线
    }

    /**
     * 最近出行的车票
     */
    private void latelyTrip() {
        // The reply arrives in latelyTripSuccess or latelyTripFail, and each path inserts exactly
        // one row at index 2.
        mvpPresenter.latelyTrip(Config.getUserId());
    }

    /**
     * 最近出行列表为空
     */
    public void latelyTripNull() {
        // Status 0 marks the empty recent-trip row; only status 1 opens details in
        // onItemChildClick. add(2, …) needs at least two rows, and addHeader always leaves three.
        CustomLineBean bean = new CustomLineBean();
        bean.status = 0;
        datas.add(2, bean);
        mAdapter.updateData(datas);
    }

    /**
     * 预约定制
     */
    private void initList(final int page) {
        // City code comes from preferences (empty if unset); the page goes over as a string and
        // the reply lands in customizeIndexListSuccess or customizeIndexListFail.
        String cityCode = SPUtils.getString("CityCode", "");
        mvpPresenter.customizeIndexList(cityCode, String.valueOf(page));
    }

    /**
     * 列表为空（数组越界的情况也算）
     */
    private void listNull(Throwable e) {
        // Builds a single isListNull placeholder carrying the cause (null when the body was
        // missing) and appends it after existing rows, so a failed later page shows the
        // placeholder under the records already loaded. It then stops both spinners and hides the
        // "more" footer; the null check skips that when the views are not bound.
        mRecords.clear();
        CustomLineBean bean = new CustomLineBean();
        bean.isListNull = true;
        bean.e = e;
        mRecords.add(bean);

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
    }

    /**
     * 添加头部的 布局
     */
    private void addHeader() {
        // The bean at index 1 carries the saved current position, and the mStart* fields are reset
        // to the same values, so a refresh drops any start picked earlier.
        CustomLineBean bean0 = new CustomLineBean();
        datas.add(bean0);

        CustomLineBean bean = new CustomLineBean();
        bean.startAddress = SPUtils.getString("CurrentPosition", "");
        bean.startLat = SPUtils.getString("CurrentLatitude", "");
        bean.startLng = SPUtils.getString("CurrentLongitude", "");
        mStartAddress = SPUtils.getString("CurrentPosition", "");
        mStartLat = SPUtils.getString("CurrentLatitude", "");
        mStartLng = SPUtils.getString("CurrentLongitude", "");

        datas.add(bean);
        CustomLineBean bean1 = new CustomLineBean();
        datas.add(bean1);
        mAdapter.updateData(datas);
    }

    @Override
    public void onRefresh() {
        // Same rebuild as initView but with no progress dialog; the pull spinner is stopped by the
        // list callbacks.
        datas.clear();
        addHeader();
        latelyTrip();//最近出行的车票
        initList(1);//预约的定制专线
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String value) {
        // Receives String posts; both handled values hide the recommend title and reload the list
        // with a progress dialog, and other strings are ignored.
        if (value.equals("paySuccess")) {//购票成功
            mRecommendTitle.setVisibility(View.GONE);
            datas.clear();
            addHeader();
            latelyTrip();//最近出行的车票
            showProgressDialog(activity, true);
            initList(1);//预约的定制专线
        } else if (value.equals("CompleteTicketDetailsActivity")) {//行程结束
            mRecommendTitle.setVisibility(View.GONE);
            datas.clear();
            addHeader();
            latelyTrip();//最近出行
            showProgressDialog(activity, true);
            initList(1);//预约定制专线
        }
    }

    @Override
    public void onLoadMore() {//加载更多
        // Example: current 2 of 3 pages asks for page 3; current 3 of 3 just stops the spinner.
        // The counter goes up before the request, and the reply's `current` then replaces it.
        if (mPages != 0 && mCurrentPage != 0 && mCurrentPage < mPages) {
            mCurrentPage++;
            initList(mCurrentPage);
        } else {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 0 (the value of Activity.RESULT_CANCELED) is handled; any other result
        // code is ignored.
        if (resultCode == 0) {
            CustomLineBean bean;
            switch (requestCode) {
                // Request code 23 opens messages only when the saved login flag reads "true".
                case 23:
                    String s = LoginSpUtils.getString("isLogin_1", "false");
                    if (s.equals("true")) {
                        Intent intent = new Intent(activity, MessageActivity.class);
                        startActivity(intent);
                    }
                    break;
                case START_CODE:
                    // A pick that was not cancelled takes the name, lng and lat. A cancel with
                    // "isdelete" falls back to the saved current position and returns early,
                    // leaving row 1 untouched, if either coordinate is empty. With no data, row 1
                    // is rewritten with the current values.
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        boolean isCancle = extras.getBoolean("isCancle", false);
                        if (!isCancle) {
                            mStartAddress = extras.getString("name");
                            mStartLng = extras.getString("lng");
                            mStartLat = extras.getString("lat");
                        } else {
                            boolean isDelete = extras.getBoolean("isdelete", false);
                            if (isDelete) {
                                mStartLat = SPUtils.getString("CurrentLatitude", "");
                                mStartLng = SPUtils.getString("CurrentLongitude", "");
                                mStartAddress = SPUtils.getString("CurrentPosition", "");
                                if (TextUtils.isEmpty(mStartLat) || TextUtils.isEmpty(mStartLng)) {
                                    return;
                                }
                            }
                        }
                    }
                    // Row 1 is the start-location header; it is edited, put back at the same index
                    // and refreshed alone with updateItemChanged.
                    bean = datas.get(1);
                    bean.startAddress = mStartAddress;
                    bean.startLat = mStartLat;
                    bean.startLng = mStartLng;
                    datas.remove(1);
                    datas.add(1, bean);
                    mAdapter.updateItemChanged(datas, 1);
                    break;
                case END_CODE:
                    // Only a pick that was not cancelled goes on; the name is kept in mEndAddress
                    // for the next prefill.
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        boolean isCancle = extras.getBoolean("isCancle", false);
                        if (!isCancle) {
                            mEndAddress = extras.getString("name");
                            String lat = extras.getString("lat");
                            String lng = extras.getString("lng");
                            jumpRecommend(mEndAddress, lat, lng);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 跳转到推荐路线
     */
    private void jumpRecommend(String mEndAddress, String mEndLat, String mEndLng) {
        // All four coordinates must be non-empty, or nothing opens; with no start set this returns
        // silently. The mEndAddress parameter shadows the field.
        if (TextUtils.isEmpty(mStartLat) || TextUtils.isEmpty(mStartLng) ||
                TextUtils.isEmpty(mEndLat) || TextUtils.isEmpty(mEndLng)) {
            return;
        }
        Intent intent = new Intent(activity, LineRecommendActivity.class);
        intent.putExtra("startAddress", mStartAddress);
        intent.putExtra("startLat", mStartLat);
        intent.putExtra("startLng", mStartLng);
        intent.putExtra("endAddress", mEndAddress);
        intent.putExtra("endLat", mEndLat);
        intent.putExtra("endLng", mEndLng);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View view, int position) {
        CustomLineBean bean;
        // Every child click stores the tapped row in mBean; customizeTicketPriceCountSuccess later
        // reads it to fill the buy screen.
        mBean = (CustomLineBean) mAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.ll_in_custom://我要定制
                Intent intent1 = new Intent(activity, LineRecruitActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.tv_pay_ticket://查价
                String userId = Config.getUserId();
                if (!TextUtils.isEmpty(userId)) {
                    String cityCode = SPUtils.getString("CityCode", "");
                    // Logged-in users get a price check whose result comes back asynchronously;
                    // otherwise the login screen opens.
                    mvpPresenter.customizeTicketPriceCount(cityCode, mBean.routeId);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.custom_line://兼容的定制专线
                bean = (CustomLineBean) mAdapter.getData().get(position);
                // Placeholder rows added by listNull or an empty page are skipped.
                if (!bean.isListNull) {
                    Intent intent2 = new Intent(activity, FlightLineActivity.class);
                    intent2.putExtra("routeId", bean.route_id);
                    startActivity(intent2);
                }
                break;
            case R.id.custom_ticket://兼容的定制查价
                if (TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(activity, CustomTicketActivity.class));
                }
                break;
            case R.id.ll_custom_history://行程结束，查看详情
                // Only status 1 opens details, so the status-0 empty recent-trip row does nothing.
                if (mBean.status == 1) {
                    Intent intent = new Intent(getContext(), CustomLineDetailsActivity.class);
                    intent.putExtra("ticketInfoId", mBean.id);
                    intent.putExtra("status", mBean.status);
                    intent.putExtra("startTime", mBean.startTime);
                    startActivity(intent);
                }
                break;
            case R.id.start_location://兼容的定制起点站
                Intent startIntent = new Intent(activity, SearchActivity.class);
                // Both pickers open SearchActivity with type 5 and the last chosen name; the
                // request code decides which branch of onActivityResult handles the result.
                startIntent.putExtra("type", 5);
                if (!TextUtils.isEmpty(mStartAddress)) {
                    startIntent.putExtra("siteName", mStartAddress);
                }
                startActivityForResult(startIntent, START_CODE);
                break;
            case R.id.end_location://兼容的定制终点站
                Intent endIntent = new Intent(activity, SearchActivity.class);
                endIntent.putExtra("type", 5);
                if (!TextUtils.isEmpty(mEndAddress)) {
                    endIntent.putExtra("siteName", mEndAddress);
                }
                startActivityForResult(endIntent, END_CODE);
                break;
            case R.id.line_recruit://专线公告
                if (TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(activity, LineRecruitActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
                break;
            case R.id.line_enterprise://团体约车
                if (TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(activity, LineRecruitActivity.class);
                    // The same screen as line_recruit, but with type "2" instead of "1".
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }
                break;
        }
    }


    /**************************** mvp ****************************/
    @Override
    public void latelyTripSuccess(String data) {//最近出行成功
        // Any non-200 state code, null bean, null data or parse exception falls back to
        // latelyTripNull, so slot 2 always gets a row.
        try {
            JSONObject jsonObject = new JSONObject(data);
            int stateCode = jsonObject.getInt("stateCode");
            if (stateCode == 200) {
                IndexLatelyTicketBean indexLatelyTicketBean =
                        new Gson().fromJson(data, IndexLatelyTicketBean.class);
                if (indexLatelyTicketBean != null) {
                    CustomLineBean bean = indexLatelyTicketBean.data;
                    if (bean != null) {
                        // Index 2 sits right after the first two header rows, however many records
                        // are already appended.
                        datas.add(2, bean);
                        mAdapter.updateData(datas);
                    } else {
                        latelyTripNull();
                    }
                } else {
                    latelyTripNull();
                }
            } else {
                latelyTripNull();
            }
        } catch (Exception e) {
            latelyTripNull();
        }
    }

    @Override
    public void latelyTripFail(String error) {//最近出行失败
        latelyTripNull();
    }

    @Override
    public void customizeIndexListSuccess(String data) {//预约定制列表成功
        // The dialog is dismissed first so every path below, including the exception, closes it.
        dismissProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(data);
            int stateCode = jsonObject.getInt("stateCode");
            if (stateCode == 200) {
                InitIndexRecRouteBean routesBean =
                        new Gson().fromJson(data, InitIndexRecRouteBean.class);
                if (routesBean != null) {
                    InitIndexRecRouteBean.Data pageBean = routesBean.data;
                    if (pageBean != null) {
                        mCurrentPage = pageBean.current;
                        mPages = pageBean.pages;
                        // The footer shows "more" only while current < pages, e.g. 1 of 4 is true
                        // and 4 of 4 is false.
                        if (mPages != 0 && mCurrentPage != 0 && mCurrentPage < mPages) {
                            mSwipeLoadMoreFooter.setIsMore(true);
                        } else {
                            mSwipeLoadMoreFooter.setIsMore(false);
                        }
                        if (pageBean.records != null && pageBean.records.size() > 0) {
                            // Records are appended, never replaced, so each load-more page adds to
                            // the rows already shown.
                            mRecords = pageBean.records;
                            datas.addAll(mRecords);
                        } else {
                            // An empty page becomes one isListNull placeholder with no cause.
                            mRecords.clear();
                            CustomLineBean bean = new CustomLineBean();
                            bean.isListNull = true;
                            mRecords.add(bean);
                            datas.addAll(mRecords);
                        }
                        mAdapter.updateData(datas);

                        // Stops both pull and load-more spinners, whichever started this request.
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        listNull(null);
                    }
                } else {
                    listNull(null);
                }
            } else {
                // For the stored city code "130400" the server's message is shown; any other city
                // gets a fixed message.
                if ("130400".equals(SPUtils.getString("CityCode", ""))) {
                    listNull(new ApiException(jsonObject.getString("message")));
                } else {
                    listNull(new ApiException("未开通服务"));
                }
            }
        } catch (Exception e) {
            // JSON or Gson failures, including a missing stateCode, become a placeholder carrying
            // the exception.
            listNull(e);
        }
    }

    @Override
    public void customizeIndexListFail(String error) {//预约定制列表失败
        dismissProgressDialog();
        // The error string is wrapped so the placeholder row has a cause to show.
        listNull(new Throwable(error));
    }

    @Override
    public void customizeTicketPriceCountSuccess(String data) {//定制查价成功
        try {
            JSONObject jsonObject1 = new JSONObject(data);
            // The "data" field is read as a string and parsed again; a count above 0 opens the buy
            // screen with fields of the last tapped row.
            String s = jsonObject1.getString("data");
            JSONObject jsonObject2 = new JSONObject(s);
            int count = jsonObject2.getInt("count");
            if (count > 0) {
                Intent intent = new Intent(activity, BuyTicketActivity.class);
                intent.putExtra("routeId", mBean.route_id);
                intent.putExtra("tripNo", mBean.id);
                intent.putExtra("price", mBean.ticket_price);
                intent.putExtra("lineName", mBean.line_name);
                startActivity(intent);
            } else {
                // A zero count, a parse failure and a request failure all show the same toast.
                ToastUtils.showShortToast(getContext(), "暂未设置票价");
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(getContext(), "暂未设置票价");
            e.printStackTrace();
        }
    }

    @Override
    public void customizeTicketPriceCountFail(String error) {//定制查价失败
        ToastUtils.showShortToast(getContext(), "暂未设置票价");
    }

    @Override
    public boolean useEventBus() {//使用bus
        // Returning true opts into event delivery, which onEvent relies on.
        return true;
    }

    @Override
    public void setPresenter(CustomFragmentContract.CustomFragmentPresenter presenter) {
        this.mvpPresenter = presenter;
    }

    @Override
    protected CustomFragmentContract.CustomFragmentPresenter createPresenter() {
        // The presenter is created here and gets this view in initData.
        return new CustomFragmentPresenterImp();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom1;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void stopLoad() {

    }


}
