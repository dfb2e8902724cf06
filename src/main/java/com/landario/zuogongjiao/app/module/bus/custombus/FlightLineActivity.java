/*
 * Shows a paged list of trips for one route, fetched through a presenter and shown in a
 * RecyclerView with pull-to-refresh and load-more. initData reads the route id from the intent and
 * the city code from shared preferences, then requests page 1. The presenter answers through
 * customizeIndexTripsSuccess or customizeIndexTripsFail. The datas list is what the adapter shows
 * and what click handling indexes: refresh clears it, each successful page is appended, and an
 * error or empty result replaces it with one placeholder entry flagged as empty. Tapping an item's
 * buy button or body opens a ticket or details screen with that item's fields, and signed-out
 * users are sent to login instead of buying.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.landario.zuogongjiao.app.bean.FlightLineBean;
import com.landario.zuogongjiao.app.common.adapter.FlightLineAdapter;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.view.FooterView;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.FlightLineActivityContract;
import com.landario.zuogongjiao.app.http.net.ApiException;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.landario.zuogongjiao.app.presenter.FlightLineActivityPresenterImp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 专线线路--列表
 */
public class FlightLineActivity extends MvpActivity<FlightLineActivityContract.FlightLinePresenter> implements
        OnRefreshListener, OnLoadMoreListener, BGAOnItemChildClickListener, FlightLineActivityContract.FlightLineView{

    @BindView(R.id.tv_bus_title)
    TextView mTitle;

    private FlightLineAdapter mAdapter;

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;

    private String mCityCode;
    private String mRouteId;
    /**
     * Starts at 1 and is overwritten with the page number the server reports on each success;
     * load-more asks for this value plus one.
     */
    private Integer mCurrentPage = 1;
    /**
     * Stays null until the first successful response, and onLoadMore refuses to load while it is
     * null.
     */
    private Integer mPages;

    /**
     * Holds the rows handed to the adapter, and click positions index straight into it, so it must
     * stay in the same order as the adapter's rows.
     */
    ArrayList<CustomLineBean> datas = new ArrayList<>();
    @Override
    protected FlightLineActivityContract.FlightLinePresenter createPresenter() {
        return new FlightLineActivityPresenterImp();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Attaches the view before any request so the presenter has somewhere to deliver its
        // callbacks.
        mvpPresenter.attachView(this);
        mTitle.setText("线路趟次列表");
        mRouteId = getIntent().getStringExtra("routeId");
        //RecyclerView的线性布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));

        //Adapter
        mAdapter = new FlightLineAdapter(mRecyclerView);
        //设置适配器
        mRecyclerView.setAdapter(mAdapter);
        showProgress();
        mCityCode = SPUtils.getString("CityCode", "");
        // Progress shown above is dismissed in both the success and the failure callback.
        mvpPresenter.customizeIndexTrips(mCityCode, mRouteId, String.valueOf(mCurrentPage));
    }

    @Override
    protected void initListener() {
        super.initListener();
        //设置刷新和加载的监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Replaces the whole list with one placeholder carrying the error, or null when the result was
     * only empty. It also stops both spinners and hides the more footer so no further paging is
     * offered.
     */
    private void setNull(Throwable e) {
        datas.clear();
        CustomLineBean b = new CustomLineBean();
        b.isListNull = true;
        b.e = e;
        datas.add(b);
        mAdapter.updateData(datas);
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        mSwipeLoadMoreFooter.setIsMore(false);
    }

    @Override
    public void onRefresh() {
        // Clearing first matters because success appends, so without it the fresh page 1 would be
        // added after the old rows.
        datas.clear();
        mAdapter.updateData(datas);
        mCurrentPage = 1;
        mvpPresenter.customizeIndexTrips(mCityCode, mRouteId, String.valueOf(mCurrentPage));
    }

    @Override
    public void onLoadMore() {
        //当前页为0、查询的总页数为0 或者 当前页大于或者等于查询的总页数，不加载更多
        if(mPages == null || mPages == 0 || mCurrentPage == 0 || (mCurrentPage >= mPages)) {
            mSwipeToLoadLayout.setLoadingMore(false);
            return;
        }
        // mCurrentPage is not advanced here; the success handler takes the new value from the
        // response.
        mvpPresenter.customizeIndexTrips(mCityCode, mRouteId, String.valueOf(mCurrentPage + 1));
    }

    @Override
    public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
        switch (view.getId()) {
            case R.id.custom_line_buyticket:
                if (TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(this, BuyTicketActivity.class);
                    // Reads the tapped row from datas by adapter position, so a placeholder row
                    // here would carry empty fields.
                    intent.putExtra("routeId", datas.get(position).route_id);
                    intent.putExtra("tripNo", datas.get(position).id);
                    intent.putExtra("price", datas.get(position).ticket_price);
                    intent.putExtra("lineName", datas.get(position).line_name);
                    startActivity(intent);
                }
                break;
            case R.id.flight_line:
                Intent intent = new Intent(this, RouteTripsDetailsActivity.class);
                intent.putExtra("routeId", datas.get(position).route_id);
                intent.putExtra("tripNo", datas.get(position).id);
                intent.putExtra("price", datas.get(position).ticket_price);
                intent.putExtra("lineName", datas.get(position).line_name);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void customizeIndexTripsSuccess(String data) {
        dismissProgress();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A missing stateCode makes getInt throw, which lands in the catch below; a non-200
            // code shows its message as the placeholder error.
            if (jsonObject.getInt("stateCode") != 200) {
                setNull(new ApiException(jsonObject.getString("message")));
                return;
            }
            FlightLineBean bean = new Gson().fromJson(data, FlightLineBean.class);
            // Any empty or missing record list, including on a later page, replaces the whole list
            // with the empty placeholder.
            if (bean == null || bean.data == null || bean.data.records == null || bean.data.records.size() == 0) {
                setNull(null);
                return;
            }
            FlightLineBean.Data lineData = bean.data;
            mCurrentPage = lineData.current;
            mPages = lineData.pages;
            //判断是否还有更多的数据
            if (mPages == 0 || mCurrentPage == 0 || (mCurrentPage >= mPages)) {
                mSwipeLoadMoreFooter.setIsMore(false);
            } else {
                mSwipeLoadMoreFooter.setIsMore(true);
            }
            List<CustomLineBean> record = lineData.records;
            // Appends after earlier pages, because load-more keeps the rows already shown.
            datas.addAll(record);
            mAdapter.updateData(datas);
            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeToLoadLayout.setLoadingMore(false);
        } catch (Exception e) {
            // JSON and Gson errors also end as the placeholder, carrying the exception.
            setNull(e);
            e.printStackTrace();
        }
    }

    @Override
    public void customizeIndexTripsFail(String msg) {
        dismissProgress();
        // Wraps the message so the placeholder row can carry it like any other error.
        setNull(new Throwable(msg));
    }

    @Override
    public void setPresenter(FlightLineActivityContract.FlightLinePresenter presenter) {
        // Lets a presenter be injected, replacing the one built by createPresenter.
        this.mvpPresenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flight_line;
    }
}
