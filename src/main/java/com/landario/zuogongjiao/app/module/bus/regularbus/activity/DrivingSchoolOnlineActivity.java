/*
 * Shows a paged list of driving schools for the city code saved in preferences, with
 * pull-to-refresh and load-more. initData attaches this view to the presenter, shows a progress
 * dialog, asks for page 1 and sets up the list. The presenter answers through
 * getDrivingSchoolListSuccess or getDrivingSchoolListFail. Success parses the JSON with Gson,
 * saves the current and total page numbers, and appends the records to mDatas. Failure, an empty
 * result or a parse error appends a no-data placeholder row instead. Tapping a real row opens a
 * web detail screen built from that record.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.DrivingSchoolListBean;
import com.landario.zuogongjiao.app.common.adapter.DrivingSchoolAdapter;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.view.FooterView;
import com.landario.zuogongjiao.app.contract.DrivingSchoolOnlineContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.module.find.NewsDetialActivity;
import com.landario.zuogongjiao.app.presenter.DrivingSchoolOnlinePerstrentImpl;

import java.util.LinkedList;
import java.util.List;

public class DrivingSchoolOnlineActivity extends MvpActivity<DrivingSchoolOnlineContract.DrivingSchoolOnlinePerstrent> implements OnRefreshListener, OnLoadMoreListener, BGAOnRVItemClickListener, DrivingSchoolOnlineContract.DrivingSchoolOnlineView {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    FooterView swipeLoadMoreFooter;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;


    private DrivingSchoolAdapter mAdapter;
    /**
     * page holds the current page and size the total pages, both taken from the last response.
     * size starts at 0, so load-more is refused until a response has set it.
     */
    private int page = 1;
    private int size;
    /**
     * Page size is sent to the presenter as a string.
     */
    private String limit ="10";
    /**
     * Collects rows from every loaded page, and only onRefresh clears it.
     */
    private List<DrivingSchoolListBean.ModelBean.RecordsBean> mDatas = new LinkedList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected DrivingSchoolOnlinePerstrentImpl createPresenter() {
        return new DrivingSchoolOnlinePerstrentImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_driving_school;
    }



    @Override
    public void initData(Bundle arguments) {
        mvpPresenter.attachView(this);
        showProgressDialog(true, this);
        // Arguments are page 1, the limit, the saved city code (empty if none), an empty string
        // and "1", the same set that refresh and load-more send.
        mvpPresenter.getDrivingSchoolList(1, limit, SPUtils.getString("CityCode",""),"","1");
        initRecycleview();
    }

    private void initRecycleview() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DrivingSchoolAdapter(swipeTarget, R.layout.item_driving_school);
        swipeTarget.setAdapter(mAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mAdapter.setOnRVItemClickListener(this);
    }

    @Override
    public void setPresenter(DrivingSchoolOnlineContract.DrivingSchoolOnlinePerstrent presenter) {
        mvpPresenter = presenter;
    }


    @Override
    public void getDrivingSchoolListSuccess(String result) {
        try{
            dismissProgressDialog();
            DrivingSchoolListBean bean = new Gson().fromJson(result, DrivingSchoolListBean.class);
            // The page counters are read before the success flag is checked. A null model throws
            // here and is caught below, which appends the placeholder.
            size = bean.model.pages;
            page = bean.model.current;
            if(!bean.success){
                setNUll();
                return;
            }
            if(bean.model.records == null || bean.model.records.size() == 0){
                setNUll();
                return;
            }
            // For example, current 2 of 5 pages shows the footer as having more, while current 5
            // of 5 or a zero value shows none left.
            if (page != 0 && size != 0 && page < size){
                swipeLoadMoreFooter.setIsMore(true);
            }else {
                swipeLoadMoreFooter.setIsMore(false);
            }
            // Appends instead of replacing, so rows keep the order in which the responses arrive.
            mDatas.addAll(bean.model.records);
            mAdapter.updateData(mDatas);
            // Stops both indicators, because a response may come from a refresh or from a
            // load-more.
            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeToLoadLayout.setLoadingMore(false);
        }catch (Exception e){
            setNUll();
            dismissProgress();
            e.printStackTrace();
        }
    }

    /**
     * Appends a row flagged noData rather than clearing the list, so a failed load-more leaves the
     * loaded rows with a placeholder after them.
     */
    private void setNUll() {
        DrivingSchoolListBean.ModelBean.RecordsBean recordsBean = new DrivingSchoolListBean.ModelBean.RecordsBean();
        recordsBean.noData = true;
        mDatas.add(recordsBean);
        mAdapter.updateData(mDatas);
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void getDrivingSchoolListFail(String mes) {
        dismissProgressDialog();
        setNUll();
    }



    @Override
    public void onRefresh() {
        // Empties the list before the request, so the screen stays blank until page 1 comes back.
        mDatas.clear();
        mAdapter.updateData(mDatas);
        mvpPresenter.getDrivingSchoolList(1, limit, SPUtils.getString("CityCode",""),"","1");
    }


    @Override
    public void onLoadMore() {
        // Asks for the next page only when more exist, so page 1 of 3 requests page 2. Otherwise
        // the spinner stops at once.
        if (size != 0 && page != 0 && page < size){
            mvpPresenter.getDrivingSchoolList(page+1, limit,SPUtils.getString("CityCode",""),"","1");
        }else {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // position indexes the adapter's data, and placeholder rows are skipped because they are
        // flagged noData.
        DrivingSchoolListBean.ModelBean.RecordsBean recordsBean  = mAdapter.getData().get(position);
        if(!recordsBean.noData){
            Intent intent = new Intent();
            // The phone number is joined with "&", so the stored URL is expected to already have a
            // query string.
            intent.putExtra("url", recordsBean.driverSchoolH5Url+"&committer="+LoginSpUtils.getString("phoneNo",""));
            intent.putExtra("title", recordsBean.driverSchoolName);
            intent.setClass(this, NewsDetialActivity.class);
            startActivity(intent);
        }

    }


    /**
     * Back closes the screen, and a tap on the title does nothing.
     */
    @OnClick({R.id.my_service_back, R.id.my_service_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_service_back:
                finish();
                break;
            case R.id.my_service_title:
                break;
            default:
                break;
        }
    }
}
