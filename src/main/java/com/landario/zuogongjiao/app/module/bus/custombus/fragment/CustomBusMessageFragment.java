/*
 * Shows the current user's custom-bus messages as a paged list with pull-to-refresh and load-more,
 * and opens a detail screen when a message is tapped. initData attaches the presenter, sets up the
 * list and its listeners, and then requests page 1. The replies come back through
 * getCustomMessageSuccess or getCustomMessageFail. customData collects the records of every loaded
 * page and is the list given to the adapter. page and pages come from the server reply and decide
 * whether load-more asks for another page.
 */
package com.landario.zuogongjiao.app.module.bus.custombus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CustomMessageBean;
import com.landario.zuogongjiao.app.bean.CustomMessageBean.DataBean;
import com.landario.zuogongjiao.app.common.adapter.CustomMessageAdapter;
import com.landario.zuogongjiao.app.common.view.FooterView;
import com.landario.zuogongjiao.app.common.view.HeaderView;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.CustomBusMessageFragmentContract.CustomBusMessageFragmentPresenter;
import com.landario.zuogongjiao.app.contract.CustomBusMessageFragmentContract.CustomBusMessageFragmentView;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpFragment;
import com.landario.zuogongjiao.app.module.bus.custombus.CustomMessageDetailActivity;
import com.landario.zuogongjiao.app.presenter.CustomBusMessageFragmentPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class CustomBusMessageFragment extends
    MvpFragment<CustomBusMessageFragmentPresenter> implements
    CustomBusMessageFragmentView, OnRefreshListener,
    OnLoadMoreListener, BGAOnRVItemClickListener {

  @BindView(R.id.frag_custom_bus_message_swipe)
  SwipeToLoadLayout mSwipeToLoadLayout;
  @BindView(R.id.swipe_refresh_header)
  HeaderView swipeRefreshHeader;
  @BindView(R.id.swipe_target)
  RecyclerView swipeTarget;
  @BindView(R.id.swipe_load_more_footer)
  FooterView mSwipeLoadMoreFooter;
  @BindView(R.id.message_null)
  LinearLayout mMessageNull;
  @BindView(R.id.null_tv_info)
  TextView mNullTvInfo;

  /**
   * This is the page number reported by the last non-empty reply; it is not advanced when a
   * request is sent.
   */
  private int page = 1;
  /**
   * This is the total page count; it stays 0 until a non-empty reply arrives, and while it is 0
   * load-more does nothing.
   */
  private int pages;
  private CustomMessageAdapter mAdapter;
  /**
   * onRVItemClick indexes this list by adapter position, so it must stay in the same order as the
   * adapter's data.
   */
  private List<DataBean.RecordsBean> customData = new ArrayList<>();
  private String userId;

  private String mStartAddress = "";
  private String mStartLat = "";
  private String mStartLng = "";

  public static CustomBusMessageFragment newInstance() {
    return new CustomBusMessageFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_custom_bus_message;
  }

  @Override
  public boolean useEventBus() {
    return true;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // The view is attached before any request so the presenter has a target for its callbacks.
    mvpPresenter.attachView(this);
    initView();
    initListener();
    userId = Config.getUserId();
    mvpPresenter.getCustomMessage(userId, page);
  }

  private void initView() {
    swipeTarget
        .setLayoutManager(new LinearLayoutManager(getActivity()));
    mAdapter = new CustomMessageAdapter(swipeTarget, getActivity());
    swipeTarget.setAdapter(mAdapter);
  }

  @Override
  protected void lazyLoad() {

  }

  @Override
  protected void stopLoad() {

  }

  protected void initListener() {
    mSwipeToLoadLayout.setOnRefreshListener(this);
    mSwipeToLoadLayout.setOnLoadMoreListener(this);
    mAdapter.setOnRVItemClickListener(this);
  }

  @Override
  public void onRefresh() {
    // The list is cleared first because the success callback appends, so the page-1 reply would
    // otherwise duplicate rows.
    customData.clear();
    mAdapter.updateData(customData);
    mvpPresenter.getCustomMessage(userId, 1);
  }

  @Override
  public void onLoadMore() {
    try {
      // With page 2 of 3 this requests page 3; with page 3 of 3, or before any data, it only stops
      // the spinner.
      if (page == 0 || pages == 0 || page >= pages) {
        mSwipeToLoadLayout.setLoadingMore(false);
      } else {
        mvpPresenter.getCustomMessage(userId, page + 1);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onRVItemClick(ViewGroup parent, View itemView, int position) {
    DataBean.RecordsBean recordsBean = customData.get(position);
    // The record is marked read locally, and only its row is redrawn.
    recordsBean.setRead(1);
    mAdapter.notifyItemChanged(position);
    final Intent intent = new Intent(getActivity(), CustomMessageDetailActivity.class);
    // The detail screen receives the id as an int, parsed from the record's string id.
    intent.putExtra("id", Integer.parseInt(recordsBean.getId()));
    startActivity(intent);
  }

  @Override
  public void getCustomMessageSuccess(String result) {
    try {
      CustomMessageBean bean = new Gson().fromJson(result, CustomMessageBean.class);
      DataBean data = bean.getData();
      List<DataBean.RecordsBean> records = data == null ? null : data.getRecords();
      if (data != null && records != null && records.size() > 0) {
        mMessageNull.setVisibility(View.GONE);
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        page = data.getCurrent();
        pages = data.getPages();
        // The footer applies the same rule as onLoadMore, so it offers more only when page < pages
        // and neither is 0.
        if (page == 0 || pages == 0 || page >= pages) {
          mSwipeLoadMoreFooter.setIsMore(false);
        } else {
          mSwipeLoadMoreFooter.setIsMore(true);
        }
        // New records are appended after the existing ones; a refresh starts empty because
        // onRefresh cleared the list first.
        customData.addAll(records);
        mAdapter.updateData(customData);
      } else {
        mMessageNull.setVisibility(View.VISIBLE);
        mSwipeToLoadLayout.setVisibility(View.GONE);
        mNullTvInfo.setText("暂无消息");
      }
      // Both indicators are stopped, because this reply may answer either a refresh or a
      // load-more.
      mSwipeToLoadLayout.setRefreshing(false);
      mSwipeToLoadLayout.setLoadingMore(false);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void getCustomMessageFail(String msg) {
    // The failure text is shown in the empty-state view in place of the list.
    mMessageNull.setVisibility(View.VISIBLE);
    mSwipeToLoadLayout.setVisibility(View.GONE);
    mNullTvInfo.setText(msg);
  }

  @Override
  public void setPresenter(CustomBusMessageFragmentPresenter mvpPresenter) {
    this.mvpPresenter = mvpPresenter;
  }

  @Override
  protected CustomBusMessageFragmentPresenter createPresenter() {
    return new CustomBusMessageFragmentPresenterImpl();
  }
}
