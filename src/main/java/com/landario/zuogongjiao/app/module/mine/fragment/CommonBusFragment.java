/*
 * Shows the user's bus riding records for a chosen year and month in a paged list with
 * pull-to-refresh, and opens detail or evaluation screens from its rows. initData picks the
 * current year and month and asks the presenter for page 1. The presenter answers through
 * getQueryConsumerRecordsSuccess or Fail, which add to the shared datas list and hand it to the
 * adapter. Refresh and the date picker reload page 1, and load-more asks for the next page while
 * mCurrentPage is below mPages. An EventBus RefreshBean marks the record whose evaluation was
 * started as commented.
 */
package com.landario.zuogongjiao.app.module.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.RefreshBean;
import com.landario.zuogongjiao.app.bean.RidingDetailsBean;
import com.landario.zuogongjiao.app.bean.RidingRecordListBean;
import com.landario.zuogongjiao.app.common.adapter.RidingRecordAdapter;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.WheelDateUtils;
import com.landario.zuogongjiao.app.common.view.FooterView;
import com.landario.zuogongjiao.app.common.view.HeaderView;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.RidingRecordActivityContract;
import com.landario.zuogongjiao.app.listener.ChooseDateCallBack;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpFragment;
import com.landario.zuogongjiao.app.module.mine.activity.NewEvaluateActivity;
import com.landario.zuogongjiao.app.module.mine.activity.NewEvaluateActivity1;
import com.landario.zuogongjiao.app.module.mine.activity.RidingDetailsActivity;
import com.landario.zuogongjiao.app.presenter.RidingRecordPresenterImp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：普通公交
 */
public class CommonBusFragment extends MvpFragment<RidingRecordActivityContract.RidingRecordPresenter> implements
        RidingRecordActivityContract.RidingRecordView,
        OnRefreshListener, OnLoadMoreListener, BGAOnItemChildClickListener, BGAOnRVItemClickListener {
    @BindView(R.id.swipe_refresh_header)
    HeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView mRidingRecordRecycleView;
    @BindView(R.id.swipe_load_more_footer)
    FooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.frag_common_bus_date_lay)
    LinearLayout frag_common_bus_date_lay;
    @BindView(R.id.frag_common_bus_date_tv)
    TextView frag_common_bus_date_tv;
    Unbinder unbinder;

    private RidingRecordAdapter mRidingRecordAdapter;
    /**
     * Both come from the last successful response. Zero means no paging data yet, and onLoadMore
     * and the footer compare them to decide whether another page exists.
     */
    private int mCurrentPage;
    private int mPages;
    /**
     * The selected year and month start at the current date, are changed only by the date picker,
     * and are sent as strings in every query.
     */
    private int selectYear;
    private int selecyMonth;
    /**
     * Index in datas of the row whose evaluate button started a detail fetch; refresh() marks the
     * record at this index once evaluation succeeds.
     */
    private int clickPostion=0;
    /**
     * Backing list for the adapter. It holds every page loaded since the last clear, or a single
     * placeholder row whose noData is true.
     */
    private List<RidingRecordListBean.ModelBean.RecordsBean> datas = new ArrayList<>();

    public static CommonBusFragment newInstance() {
        return new CommonBusFragment();
    }

    @Override
    protected RidingRecordActivityContract.RidingRecordPresenter createPresenter() {
        return new RidingRecordPresenterImp();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The view is attached before the first request so that responses reach this fragment. The
        // EventBus registration lets refresh() receive RefreshBean events, and it is undone in
        // onDestroyView.
        mvpPresenter.attachView(this);
        EventBus.getDefault().register(this);

        selectYear = DateUtils.getYear();
        selecyMonth = DateUtils.getMonth();

        initRecycleview();
        datas.clear();

        showProgressDialog(activity, true);
        // Page numbers are sent as strings, and the city code falls back to an empty string when
        // none is stored.
        mvpPresenter.getQueryConsumerRecords(Config.getUserId(), SPUtils.getString("CityCode", ""), selectYear + "", selecyMonth + "", "1");
        // The label reads as the year followed by 年 and the month followed by 月.
        frag_common_bus_date_tv.setText(String.valueOf(selectYear) + "年" + String.valueOf(selecyMonth) + "月");
    }

    private void initRecycleview() {
        mRidingRecordRecycleView.setLayoutManager(new LinearLayoutManager(activity));
        mRidingRecordAdapter = new RidingRecordAdapter(mRidingRecordRecycleView, R.layout.item_ridingrecord);
        mRidingRecordRecycleView.setAdapter(mRidingRecordAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mRidingRecordAdapter.setOnItemChildClickListener(this);
        mRidingRecordAdapter.setOnRVItemClickListener(this);
        frag_common_bus_date_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WheelDateUtils wheelDateUtils = new WheelDateUtils(getActivity(), frag_common_bus_date_tv);
                // The picker opens on the current selection. Choosing a date parses the year and
                // month back to ints and reloads page 1 through onRefresh, so the list and the
                // label stay in step.
                wheelDateUtils.showPopwindow(wheelDateUtils.getYearAndMonthTimePick(String.valueOf(selectYear), String.valueOf(selecyMonth), 6, new ChooseDateCallBack() {
                    @Override
                    public void choosed(String year, String month, String day) {
                        selectYear = Integer.parseInt(year);
                        selecyMonth = Integer.parseInt(month);
                        onRefresh();
                    }
                }));
            }
        });
    }

    @Override
    public void onRefresh() {
        // Clearing first makes the success handler's addAll replace the list instead of adding to
        // it; the request always asks for page 1.
        datas.clear();
        mvpPresenter.getQueryConsumerRecords(Config.getUserId(), SPUtils.getString("CityCode", ""), selectYear + "", selecyMonth + "", "1");
    }

    @Override
    public void onLoadMore() {
        // With mCurrentPage 2 and mPages 2 there is nothing more, so only the spinner stops. With
        // mCurrentPage 1 and mPages 3, page 2 is requested and appended on success.
        if (mPages == 0 || mCurrentPage == 0 || mCurrentPage >= mPages) {
            mSwipeToLoadLayout.setLoadingMore(false);
        } else {
            mvpPresenter.getQueryConsumerRecords(Config.getUserId(), SPUtils.getString("CityCode", ""), selectYear + "", selecyMonth + "", (mCurrentPage + 1) + "");
        }
    }

    /**
     * 普通公交查询
     */
    @Override
    public void getQueryConsumerRecordsSuccess(String json) {
        try {
            dismissProgressDialog();
            RidingRecordListBean ridingRecordListBean = new Gson().fromJson(json, RidingRecordListBean.class);
            mCurrentPage = ridingRecordListBean.model.current;
            mPages = ridingRecordListBean.model.pages;
            // Same test as onLoadMore, so the footer shows "more" exactly when a load-more would
            // send a request.
            if (mPages != 0 && mCurrentPage != 0 && mCurrentPage < mPages) {
                swipeLoadMoreFooter.setIsMore(true);
            } else {
                swipeLoadMoreFooter.setIsMore(false);
            }
            // A response without model or records throws here, and the catch shows the placeholder
            // row instead.
            datas.addAll(ridingRecordListBean.model.records);
            // An empty result, for example a month with no rides, turns into the single
            // placeholder row rather than a blank list.
            if (datas == null || datas.size() == 0) {
                setNUll();
            } else {
                mRidingRecordAdapter.updateData(datas);
                mSwipeToLoadLayout.setRefreshing(false);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        } catch (Exception e) {
            setNUll();
            dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Appends one RecordsBean with noData true so the adapter can draw an empty state, then stops
     * both refresh and load-more spinners.
     */
    private void setNUll() {
        RidingRecordListBean.ModelBean.RecordsBean ridingRecordDetails = new RidingRecordListBean.ModelBean.RecordsBean();
        ridingRecordDetails.noData = true;
        datas.add(ridingRecordDetails);
        mRidingRecordAdapter.updateData(datas);
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void getQueryConsumerRecordsFail(String msg) {
        setNUll();
        dismissProgressDialog();
    }

    /**
     * 骑行详情
     */
    @Override
    public void getConsumerRecordDetailSuccess(String json) {
        try {
            RidingDetailsBean ridingDetailsBean = new Gson().fromJson(json, RidingDetailsBean.class);
            // The record supplies the bus, vehicle and boarding-station fields; the route supplies
            // the line, direction and terminus for the evaluation screen.
            RidingDetailsBean.ModelBean.RecordBean record = ridingDetailsBean.model.record;
            RidingDetailsBean.ModelBean.RouteBean route = ridingDetailsBean.model.route;

            Intent intent = new Intent(activity, NewEvaluateActivity.class);
            intent.putExtra("routeId", route.routeId);
            intent.putExtra("routeName", route.routeName);
            intent.putExtra("direction", route.direction);
            intent.putExtra("busplatenumber", record.busSeq); //车牌
            intent.putExtra("endStation", route.endStation);
            intent.putExtra("upStationName", record.upStationName);
            intent.putExtra("vehicleid", record.vehicleId); //车辆id
            intent.putExtra("upStationId", record.upStationId);
            intent.putExtra("recordId", record.id);
            intent.putExtra("stationNo", record.upStationNo);
            // Marks the evaluation as coming from the ordinary-bus list.
            intent.putExtra("busType", "0");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed detail fetch does nothing, so a tap on evaluate then gives no visible result.
     */
    @Override
    public void getConsumerRecordDetailFail(String message) {

    }

    /**
     * Runs on the main thread because it touches the adapter. Setting commentStatus to "1" makes
     * the next tap on evaluate open NewEvaluateActivity1. The catch absorbs an index that is no
     * longer in datas.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshBean refreshBean) {
        if (refreshBean.isSuccess) {
            try {
                datas.get(clickPostion).commentStatus = "1";
                mRidingRecordAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_bus;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void stopLoad() {

    }

    /**
     * R.id.item_evaluate
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // Rejects positions outside datas, such as a stale position after the list was cleared.
        if (position < 0 || position >= datas.size()) {
            return;
        }
        if (childView.getId() == R.id.item_evaluate) {
            RidingRecordListBean.ModelBean.RecordsBean ridingRecordDetails = datas.get(position);
            // A status of "0" needs route and record details first, so only the position is stored
            // here and getConsumerRecordDetailSuccess opens the screen. Any other status opens
            // NewEvaluateActivity1 with just the record id.
            if ("0".equals(ridingRecordDetails.commentStatus)) {
                clickPostion=position;
                mvpPresenter.getConsumerRecordDetail(ridingRecordDetails.id);
            } else {
                Intent intent = new Intent(activity, NewEvaluateActivity1.class);
                intent.putExtra("recordId", datas.get(position).id);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        if (position < 0 || position >= datas.size()) {
            return;
        }
        RidingRecordListBean.ModelBean.RecordsBean ridingRecordDetails = datas.get(position);
        // The placeholder row has no real id, so taps on it are ignored.
        if (!ridingRecordDetails.noData) {
            Intent intent = new Intent(activity, RidingDetailsActivity.class);
            intent.putExtra("id", ridingRecordDetails.id);
            intent.putExtra("commentStatus", ridingRecordDetails.commentStatus);
            startActivity(intent);
        }
    }

    @Override
    public void setPresenter(RidingRecordActivityContract.RidingRecordPresenter mvpPresenter) {
        this.mvpPresenter = mvpPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after the base class inflates the layout, so the @BindView fields are
        // set before initData uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and unregistering matches the register in initData so
        // no events arrive after the views are gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
