/*
 * Shows the user's bus ticket orders in a paged list with pull-to-refresh and load-more, and can
 * filter them by a ticket classification picked from a popup. Loading page 1 first asks the
 * presenter for the unpaid order. Its success or fail callback puts that order at the top, or
 * cancels it, and then requests the paged ticket search; later pages call the paged search
 * directly. Results build up in the shared `datas` list that backs the adapter. Refresh, a refund
 * event and a filter choice all reset to page 1 and clear the disposables before reloading.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.EventBean;
import com.landario.zuogongjiao.app.bean.HttpResult;
import com.landario.zuogongjiao.app.bean.PagesBean;
import com.landario.zuogongjiao.app.bean.TicketClassification;
import com.landario.zuogongjiao.app.bean.TicketInfoSearchBean;
import com.landario.zuogongjiao.app.common.adapter.CustomTicketAdapter;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.view.CustomPupWindow;
import com.landario.zuogongjiao.app.common.view.FooterView;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.CustomTicketActivityContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.presenter.CustomTicketActivityPresenterImp;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomTicketActivity extends MvpActivity<CustomTicketActivityContract.CustomTicketPresenter> implements OnRefreshListener,
        OnLoadMoreListener, BGAOnItemChildClickListener, CustomTicketActivityContract.CustomTicketView {
    
    
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    private CustomTicketAdapter mAdapter;
    /**
     * Shared with the adapter and cleared on every reload and in onDestroy, so anything added to
     * it is disposed of at those points.
     */
    private CompositeDisposable mCompositeDisposable;
    
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.tv_bus_title)
    TextView title;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    
    @BindView(R.id.tv_ticket_type)
    TextView tv_ticket_type;
    
    /**
     * Page 1 means the unpaid-order request runs first; higher values go straight to the paged
     * search.
     */
    private int mCurrentPage = 1;
    private CustomPupWindow customPupWindow;
    /**
     * Total page count from the last response; it stays 0 until a response arrives, which blocks
     * load-more.
     */
    private int mPages;
    /**
     * The same list instance is handed to the adapter on each update; it may hold a single
     * placeholder item flagged isListNull.
     */
    private List<TicketInfoSearchBean> datas = new ArrayList<>();
    /**
     * Filter value sent with every paged search; it stays an empty string until a classification
     * is chosen.
     */
    private String status = "";
    /**
     * Classification options for the filter popup; while this is null or empty, tapping the ticket
     * type does nothing.
     */
    private List<TicketClassification.DataBean> data1;
    
    
    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so refund events reload the list while
        // the screen exists.
        EventBus.getDefault().register(this);
        mvpPresenter.attachView(this);
        title.setText("我的车票");
        mCompositeDisposable = new CompositeDisposable();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Adapter gets the same disposable container that reloads clear.
        mAdapter = new CustomTicketAdapter(mRecyclerView, mCompositeDisposable);
        mRecyclerView.setAdapter(mAdapter);
        datas.clear();
        // The ticket load and the classification request are both started here, and either may
        // finish first.
        ticketiInfoSearch();
        mvpPresenter.getClassification();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // Only the value "1" triggers a reload, which follows the same steps as onRefresh.
        if (event.getRefundTicket().equals("1")) {
            datas.clear();
            mAdapter.updateData(datas);
            mCurrentPage = 1;
            mCompositeDisposable.clear();
            ticketiInfoSearch();
        }
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_ticket;
    }
    
    /**
     * 获取车票订单列表
     **/
    private void ticketiInfoSearch() {
        
        // Example: load-more from page 1 of 3 sets page 2 and comes straight here. A refresh sets
        // page 1, and the unpaid-order callbacks then issue the page-1 search themselves.
        if (mCurrentPage > 1) {
            mvpPresenter.ticketiInfoSearch(Config.getUserId(), mCurrentPage, status);
        } else {
            mvpPresenter.myUnpaidOrder(Config.getUserId(), SPUtils.getString("CityCode", ""));
        }
    }
    
    @Override
    public void ticketiInfoSearchSuccess(String result) {
        try {
            // 记载票务信息
            HttpResult<PagesBean<List<TicketInfoSearchBean>>> resultL = new Gson().fromJson(
                    result, new TypeToken<HttpResult<PagesBean<List<TicketInfoSearchBean>>>>() {
                    }
                            .getType());
            if (resultL != null) {
                PagesBean<List<TicketInfoSearchBean>> data = resultL.getData();
                // The server's current page replaces the local counter, so onLoadMore increments
                // from what the server reported.
                mCurrentPage = data.current;
                mPages = data.pages;
                // Current 2 of 3 shows the "more" footer; 3 of 3, or any zero value, hides it.
                if (mPages != 0 && mCurrentPage != 0 && mCurrentPage < mPages) {
                    mSwipeLoadMoreFooter.setIsMore(true);
                } else {
                    mSwipeLoadMoreFooter.setIsMore(false);
                }
                List<TicketInfoSearchBean> records = data.records;
                // An empty list means a first page with no unpaid order shown. If nothing came
                // back, a placeholder flagged isListNull is stored instead of leaving the list
                // empty.
                if (datas.size() == 0) {
                    if (records != null && records.size() > 0) {
                        datas.addAll(records);
                    } else {
                        datas.clear();
                        TicketInfoSearchBean busOrderListBean = new TicketInfoSearchBean();
                        busOrderListBean.isListNull = true;
                        datas.add(busOrderListBean);
                    }
                } else if (records != null) {
                    datas.addAll(records);
                }
                mAdapter.updateData(datas);
                mSwipeToLoadLayout.setRefreshing(false);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeToLoadLayout.setLoadingMore(false);
        }
        
        
    }
    
    @Override
    public void ticketiInfoSearchFail(String message) {
        // The error placeholder replaces only an empty list; items already shown stay on screen.
        if (datas.size() == 0) {
            datas.clear();
            TicketInfoSearchBean busOrderListBean = new TicketInfoSearchBean();
            busOrderListBean.isListNull = true;
            busOrderListBean.e = new Throwable(message);
            datas.add(busOrderListBean);
            mAdapter.updateData(datas);
            mSwipeLoadMoreFooter.setIsMore(false);
        }
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }
    
    @Override
    public void myUnpaidOrderSuccess(String result) {
        try {
            // Cleared first so that the unpaid order, when kept, ends up at index 0, ahead of the
            // paged records.
            datas.clear();
            HttpResult<TicketInfoSearchBean> resultBean = new Gson().fromJson(result, new TypeToken<HttpResult<TicketInfoSearchBean>>() {
            }.getType());
            // Status 0 is what onItemChildClick uses to send this row to the payment screen.
            resultBean.getData().status = 0;
            // 超时的未支付订单直接取消
            if (DateUtils.dateToStamp1(resultBean.getData().createTime) > 180) {
                // A cancelled order is not added to the list, and the cancel callbacks do nothing,
                // so the list is not reloaded afterwards.
                mvpPresenter.cancelOrder(resultBean.getData().orderNo);
                
            } else {
                datas.add(resultBean.getData());
            }
            // mCurrentPage is 1 on this path, so this fetches the first page of paged records.
            mvpPresenter.ticketiInfoSearch(Config.getUserId(), mCurrentPage, status);
        } catch (Exception e) {
            // Any parse or field-access failure drops the unpaid order and still loads the paged
            // list.
            datas.clear();
            mvpPresenter.ticketiInfoSearch(Config.getUserId(), mCurrentPage, status);
            e.printStackTrace();
        }
    }
    
    @Override
    public void myUnpaidOrderFail(String error) {
        datas.clear();
        mvpPresenter.ticketiInfoSearch(Config.getUserId(), mCurrentPage, status);
    }
    
    @Override
    public void cancelOrderSuccess(String result) {
    
    }
    
    @Override
    public void cancelOrderFail(String error) {
    
    }
    
    @Override
    public void getClassificationSuccess(String result) {
        try {
            TicketClassification ticketClassification = new Gson().fromJson(result, TicketClassification.class);
            // If parsing fails, data1 keeps its old value, null at first, and the filter popup
            // stays disabled.
            data1 = ticketClassification.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void getClassificationFail(String error) {
    
    }
    
    @Override
    protected void initListener() {
        super.initListener();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }
    
    
    @Override
    public void onRefresh() {
        // The adapter is emptied at once, so old rows are not shown while the reload runs.
        datas.clear();
        mAdapter.updateData(datas);
        mCurrentPage = 1;
        // Clearing pending work stops earlier subscriptions from adding stale results.
        mCompositeDisposable.clear();
        ticketiInfoSearch();
    }
    
    @Override
    public void onLoadMore() {
        // Uses the same test as the footer, so nothing is requested past the last page. If there
        // is no next page, only the spinner is stopped.
        if (mPages != 0 && mCurrentPage != 0 && mCurrentPage < mPages) {
            mCurrentPage = mCurrentPage + 1;
            ticketiInfoSearch();
        } else {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }
    
    @Override
    public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
        // This local status hides the filter field of the same name. Status 0 marks the unpaid
        // order, which opens payment with its createDate; any other status opens details with
        // createTime and id.
        int status = datas.get(position).status;
        if (status == 0) {
            Intent intent = new Intent(this, TicketToPaidActivity.class);
            intent.putExtra("time", datas.get(position).createDate);
            startActivity(intent);
        } else {
            String date = datas.get(position).createTime;
            String ticketInfoId = datas.get(position).id;
            Intent intent = new Intent(this, CompleteTicketDetailsActivity.class);
            intent.putExtra("status", status);
            intent.putExtra("date", date);
            intent.putExtra("ticketInfoId", ticketInfoId);
            startActivity(intent);
        }
    }
    
    @OnClick({R.id.refund_notice, R.id.tv_ticket_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refund_notice:
                startActivity(new Intent(this, RefundNoticeActivity.class));
                break;
            case R.id.tv_ticket_type:
                // The popup opens only after the classifications have loaded.
                if (data1 != null && data1.size() > 0) {
                    customPupWindow = new CustomPupWindow(this);
                    customPupWindow.setData(data1);
                    customPupWindow.setOnClick(new CustomPupWindow.OnClick() {
                        @Override
                        public void onClick(int position) {
                            if (data1 != null && data1.size() > 0) {
                                TicketClassification.DataBean dataBean = data1.get(position);
                                // The chosen status becomes the filter for every later paged
                                // search.
                                status = dataBean.getStatus();
                                tv_ticket_type.setText(dataBean.getStatusName());
                                mCurrentPage = 1;
                                mCompositeDisposable.clear();
                                ticketiInfoSearch();
                            }
                        }
                    });
                    customPupWindow.setPopupGravity(Gravity.BOTTOM);
                    customPupWindow.setPopupGravity(Gravity.RIGHT);
                    // Alpha 00 makes the popup background fully transparent.
                    customPupWindow.setBackgroundColor(Color.parseColor("#00ffffff"));
                    //显示popwindow
                    customPupWindow.showPopupWindow(rl_root);
                }
                break;
            
            default:
                break;
        }
    }
    
    @Override
    public void setPresenter(CustomTicketActivityContract.CustomTicketPresenter presenter) {
        mvpPresenter = presenter;
    }
    
    @Override
    protected CustomTicketActivityContract.CustomTicketPresenter createPresenter() {
        return new CustomTicketActivityPresenterImp();
    }
    
    @Override
    protected void onDestroy() {
        // Clearing the disposables and unregistering here stop callbacks from reaching a destroyed
        // activity.
        super.onDestroy();
        mCompositeDisposable.clear();
        EventBus.getDefault().unregister(this);
    }
}
