/*
 * Lists the signed-in user's custom-bus ride records for one month, page by page, in a
 * pull-to-refresh RecyclerView. Each query goes through the presenter with the user id, the
 * "CityCode" preference, currentYear, currentMonth and a page number. The reply arrives in
 * getQueryRecordsSuccess or getQueryRecordsFail, which append rows to datas and push the list to
 * the adapter. Refresh clears the list and restarts at the current month, load-more asks for the
 * next page, and tapping a type 1 marker row asks for the month the server named. Tapping a record
 * opens its evaluation screen, and a RefreshBean posted on EventBus afterwards marks that
 * remembered row as evaluated.
 */
package com.landario.zuogongjiao.app.module.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CustomBusBean;
import com.landario.zuogongjiao.app.bean.RefreshBean;
import com.landario.zuogongjiao.app.common.adapter.CustomBusAdapter;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.view.FooterView;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.CommonBusFragmentContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpFragment;
import com.landario.zuogongjiao.app.presenter.CommonBusFragmentPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe：定制公交
 */
public class CustomBusFragment extends MvpFragment<CommonBusFragmentContract.CommonBusFragmentPresenter> implements BGAOnRVItemClickListener, CommonBusFragmentContract.CommonBusFragmentView, OnLoadMoreListener, OnRefreshListener {
    /**
     * These views are filled by CustomBusFragment_ViewBinding when onCreateView calls
     * ButterKnife.bind, and they are set back to null when onDestroyView unbinds.
     */
    @BindView(R.id.swipe_target)
    RecyclerView mRidingRecordRecycleView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    FooterView swipeLoadMoreFooter;
    @BindView(R.id.frag_custom_bus_date_lay)
    LinearLayout frag_custom_bus_date_lay;
    @BindView(R.id.frag_custom_bus_date_tv)
    TextView frag_custom_bus_date_tv;

    /**
     * Year and month read from DateUtils; they are only used to build the currentYear and
     * currentMonth strings.
     */
    private int selectYear;
    private int selecyMonth;
    private List<String> mStrings = new ArrayList<>();
    /**
     * Year and month strings sent with every query. onRefresh resets them to today, and a reply
     * that carries text moves them to nextHaveDataTime, which a later type 1 tap then requests.
     */
    private String currentYear = "";
    private String currentMonth = "";
    Unbinder unbinder;
    /**
     * Rows behind the adapter. Server records are appended as they arrive, and this class appends
     * its own marker rows of type 1, 2 (from setNUll) and 3. initData and onRefresh clear it; the
     * other paths only append rows or remove the last marker.
     */
    private List<CustomBusBean.DataBean.ListBean.RecordsBean> datas = new ArrayList<>();
    private CustomBusAdapter mRidingRecordAdapter;
    /**
     * Page numbers from the last successful reply ("current" and "pages"). A value of 0 means
     * unknown, and load-more then stops.
     */
    private int mCurrentPage;
    private int mPages;
    /**
     * Position of the last tapped record; refresh uses it to mark that row as evaluated.
     */
    private int clickPostion = 0;

    public static CustomBusFragment newInstance() {
        return new CustomBusFragment();
    }

    /**
     * Nothing loads lazily here; the first query is sent from initData.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void stopLoad() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so refresh receives RefreshBean
        // events only between those two calls.
        EventBus.getDefault().register(this);
        // The view is attached before the first query so the presenter can deliver its reply to
        // this fragment.
        mvpPresenter.attachView(this);
        selectYear = DateUtils.getYear();
        selecyMonth = DateUtils.getMonth();
        // Pads the month to two digits: 3 becomes "03", while 11 stays "11".
        if (selecyMonth < 10) {
            currentMonth = "0" + selecyMonth;
        } else {
            currentMonth = selecyMonth + "";
        }
        datas.clear();
        mvpPresenter.getQueryRecords(Config.getUserId(), SPUtils.getString("CityCode", ""), currentYear, currentMonth, "1");

        initRecycleview();
    }

    /**
     * Wires up the list and its adapter; this fragment handles item taps, refresh and load-more
     * itself.
     */
    private void initRecycleview() {
        mRidingRecordRecycleView.setLayoutManager(new LinearLayoutManager(activity));
        mRidingRecordAdapter = new CustomBusAdapter(mRidingRecordRecycleView);
        mRidingRecordRecycleView.setAdapter(mRidingRecordAdapter);
        mRidingRecordAdapter.setOnRVItemClickListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page only when both page counts are known and more pages remain. At
        // current 2 of 5 it requests "3"; at 5 of 5 it just stops the spinner.
        if (mPages != 0 && mCurrentPage != 0 && mCurrentPage < mPages) {
            mvpPresenter.getQueryRecords(Config.getUserId(), SPUtils.getString("CityCode", ""), currentYear, currentMonth, "" + (mCurrentPage + 1));
        } else {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Starts over: drops every row, resets to the current year and month, and requests page 1.
        datas.clear();
        selectYear = DateUtils.getYear();
        selecyMonth = DateUtils.getMonth();
        currentYear = selectYear + "";
        if (selecyMonth < 10) {
            currentMonth = "0" + selecyMonth;
        } else {
            currentMonth = selecyMonth + "";
        }
        mvpPresenter.getQueryRecords(Config.getUserId(), SPUtils.getString("CityCode", ""), currentYear, currentMonth, "1");
    }

    @Override
    public void getQueryRecordsSuccess(String response) {
        LogUtil.e("getQueryRecordsSuccess:" + response);
        try {
            CustomBusBean dataBean = new Gson().fromJson(response, CustomBusBean.class);
            // A reply without records adds a type 2 row through setNUll instead of any records.
            if (dataBean.data == null || dataBean.data.list == null || dataBean.data.list.records == null || dataBean.data.list.records.size() == 0) {
                setNUll();
                return;
            }
            // A trailing type 1 marker from an earlier reply is removed before appending, so new
            // records do not land after it. This happens only when the list holds more than one
            // row.
            if (datas != null && datas.size() > 1 && datas.get(datas.size() - 1).type == 1) {
                datas.remove(datas.size() - 1);
            }
            datas.addAll(dataBean.data.list.records);
            mCurrentPage = dataBean.data.list.current;
            mPages = dataBean.data.list.pages;
            // When more pages remain, the footer offers load-more. On the last page, a type 1 or
            // type 3 marker row is appended depending on isSixMonth and text.
            if (mPages != 0 && mCurrentPage != 0 && mCurrentPage < mPages) {
                swipeLoadMoreFooter.setIsMore(true);
            } else {
                swipeLoadMoreFooter.setIsMore(false);
                // With isSixMonth 0 and empty text, the list ends with a type 3 row. With text,
                // the text goes to the adapter and a type 1 row is added whose tap loads the month
                // in nextHaveDataTime.
                if (dataBean.data.isSixMonth == 0) {
                    if (TextUtils.isEmpty(dataBean.data.text)) {
                        CustomBusBean.DataBean.ListBean.RecordsBean recordsBean = new CustomBusBean.DataBean.ListBean.RecordsBean();
                        recordsBean.type = 3;
                        datas.add(recordsBean);
                    } else {
                        // nextHaveDataTime is read as four year characters followed by two month
                        // characters. A null or shorter value throws, and the catch below adds a
                        // type 2 row instead.
                        currentYear = dataBean.data.nextHaveDataTime.substring(0, 4);
                        currentMonth = dataBean.data.nextHaveDataTime.substring(4, 6);
                        CustomBusBean.DataBean.ListBean.RecordsBean recordsBean = new CustomBusBean.DataBean.ListBean.RecordsBean();
                        recordsBean.type = 1;
                        datas.add(recordsBean);
                        mRidingRecordAdapter.setPostionStatue(dataBean.data.text);
                    }
                } else {
                    // Any other isSixMonth value ends the list with a type 3 row and hands text to
                    // the adapter.
                    CustomBusBean.DataBean.ListBean.RecordsBean recordsBean = new CustomBusBean.DataBean.ListBean.RecordsBean();
                    recordsBean.type = 3;
                    datas.add(recordsBean);
                    mRidingRecordAdapter.setPostionStatue(dataBean.data.text);
                }
            }
            // Rows are pushed and both spinners stopped only after every row is in place.
            mRidingRecordAdapter.updateData(datas);
            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeToLoadLayout.setLoadingMore(false);
        } catch (Exception e) {
            setNUll();
            e.printStackTrace();
        }
    }

    /**
     * Appends a type 2 row without clearing the list, so after a failed load-more it follows the
     * rows already shown. It then stops both spinners.
     */
    private void setNUll() {
        CustomBusBean.DataBean.ListBean.RecordsBean recordsBean = new CustomBusBean.DataBean.ListBean.RecordsBean();
        recordsBean.type = 2;
        datas.add(recordsBean);
        mRidingRecordAdapter.updateData(datas);
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void getQueryRecordsFail(String response) {
        setNUll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshBean refreshBean) {
        if (refreshBean.isSuccess) {
            try {
                datas.get(clickPostion).isEvaluation = "1";
                mRidingRecordAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {
        // Positions outside datas are ignored.
        if (position < 0 || position >= datas.size()) {
            return;
        }
        CustomBusBean.DataBean.ListBean.RecordsBean data = datas.get(position);
        // Type 0 rows are records: the position is remembered for refresh, and
        // CustomBusEvaluateActivity opens with the ticket id, evaluation flag and ticket number.
        if (data.type==0){
            clickPostion = position;
            CustomBusBean.DataBean.ListBean.RecordsBean recordsBean = datas.get(position);
            Intent intent = new Intent(getContext(), CustomBusEvaluateActivity.class);
            intent.putExtra("ticketId", recordsBean.id);
            intent.putExtra("isEvaluation", recordsBean.isEvaluation);
            intent.putExtra("ticketNo",recordsBean.ticketNo);
            startActivity(intent);
        }else if (data.type==1) {
            mCurrentPage=0;
            mvpPresenter.getQueryRecords(Config.getUserId(), SPUtils.getString("CityCode", ""), currentYear, currentMonth, "" + (mCurrentPage + 1));
        }
    }

    @Override
    protected CommonBusFragmentContract.CommonBusFragmentPresenter createPresenter() {
        return new CommonBusFragmentPresenterImpl();
    }

    @Override
    public void setPresenter(CommonBusFragmentContract.CommonBusFragmentPresenter presenter) {
        mvpPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to the view the base class inflated, and keeps the Unbinder
        // for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops EventBus delivery, then clears the bound views. unbind throws if it is called a
        // second time.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_bus;
    }
}
