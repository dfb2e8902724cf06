/*
 * Lists the questions of one question type page by page, fetching them through the presenter.
 * initData attaches the view and requests page 1. Pull-to-refresh asks for page 1 again, and
 * load-more asks for the page after mCurrentPage. getQuestionsSuccess parses the JSON reply,
 * stores pageNo and pageCount, clears the list only for page 1 and appends the new items. Both
 * spinners stop on success, on a parse error and on failure. Tapping a row opens the details
 * screen for that question.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.landario.zuogongjiao.app.bean.QuestionsListBean;
import com.landario.zuogongjiao.app.common.adapter.ProblemTypeListAdapter;
import com.landario.zuogongjiao.app.common.view.FooterView;
import com.landario.zuogongjiao.app.contract.ProblemTypeListContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.presenter.ProblemTypeListPresenterImp;

import java.util.ArrayList;
import java.util.List;

public class ProblemTypeListActivity extends MvpActivity<ProblemTypeListContract.ProblemTypeListPresenter> implements BGAOnRVItemClickListener,
        OnRefreshListener,
        OnLoadMoreListener, ProblemTypeListContract.ProblemTypeListView {
  @BindView(R.id.swipeToLoadLayout)
  SwipeToLoadLayout mSwipeToLoadLayout;
  @BindView(R.id.swipe_target)
  RecyclerView problemTypeRecycleview;
  @BindView(R.id.swipe_load_more_footer)
  FooterView swipeLoadMoreFooter;
  @BindView(R.id.my_service_back)
  ImageView myServiceBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  private ProblemTypeListAdapter mAdapter;
  private List<QuestionsListBean.ModelBean.ItemsBean> mStrings = new ArrayList<>();
  /**
   * Both values come from the last successful reply and stay 0 before any reply, which load-more
   * treats as nothing more to load.
   */
  private int mCurrentPage;
  private int mPages;
  private String mQuestionTypeId;

  @Override
  public void initData(Bundle savedInstanceState) {
    mvpPresenter.attachView(this);
    String questionTypeName = getIntent().getStringExtra("questionTypeName");
    mQuestionTypeId = getIntent().getStringExtra("questionTypeId");
    if (!TextUtils.isEmpty(questionTypeName)) {
      tvTitle.setText(questionTypeName);
    } else {
      tvTitle.setText("");
    }
    initRecycleView();
    // Page numbers are sent as strings, and the third argument is always empty here.
    mvpPresenter.getQuestions("1", mQuestionTypeId,"");
  }

  private void initRecycleView() {
    problemTypeRecycleview.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new ProblemTypeListAdapter(problemTypeRecycleview, R.layout.item_problem_type);
    problemTypeRecycleview.setAdapter(mAdapter);

    mAdapter.setOnRVItemClickListener(this);
    mSwipeToLoadLayout.setOnRefreshListener(this);
    mSwipeToLoadLayout.setOnLoadMoreListener(this);

  }

  @Override
  public void onRefresh() {
    // The old rows stay until page 1 arrives; getQuestionsSuccess replaces them then.
    mvpPresenter.getQuestions("1", mQuestionTypeId,"");
  }

  @Override
  public void onLoadMore() {
    // After page 2 of 5 this requests "3". After page 5 of 5, or before any reply, it only stops
    // the loading spinner.
    if (mPages != 0 && mCurrentPage != 0 && mCurrentPage < mPages) {
      mvpPresenter.getQuestions((mCurrentPage + 1) + "", mQuestionTypeId, "");
    } else {
      mSwipeToLoadLayout.setLoadingMore(false);
    }
  }

  @OnClick({ R.id.my_service_back })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.my_service_back:
        finish();
        break;
    }
  }

  @Override
  public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
    // mStrings holds the same rows in the same order as the adapter, so the adapter position
    // indexes it directly.
    QuestionsListBean.ModelBean.ItemsBean info = mStrings.get(position);
    Intent intent = new Intent(ProblemTypeListActivity.this, DetailsproblemActivity.class);
    // The whole item is passed as an extra, so ItemsBean must be Serializable or Parcelable for
    // putExtra to accept it.
    intent.putExtra("ItemsBean", info);
    // the details screen loads the question by its docId
    intent.putExtra("docId", info.docId);
    startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the BindView fields and wires onViewClicked to the back image.
    ButterKnife.bind(this);
  }

  @Override
  protected ProblemTypeListContract.ProblemTypeListPresenter createPresenter() {
    return new ProblemTypeListPresenterImp();
  }

  @Override
  public void setPresenter(ProblemTypeListContract.ProblemTypeListPresenter presenter) {
    mvpPresenter = presenter;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_problem_type;
  }

  @Override
  public void getQuestionsSuccess(String string) {
    try {
      QuestionsListBean bean = new Gson().fromJson(string, QuestionsListBean.class);
      mCurrentPage = bean.model.pageNo;
      mPages = bean.model.pageCount;
      // The footer shows more pages under the same test onLoadMore uses, so the footer and the
      // load-more behaviour agree.
      if (mPages != 0 && mCurrentPage != 0 && mCurrentPage < mPages) {
        swipeLoadMoreFooter.setIsMore(true);
      } else {
        swipeLoadMoreFooter.setIsMore(false);
      }
      List<QuestionsListBean.ModelBean.ItemsBean> items = new ArrayList<>(bean.model.items);
      // A page-1 reply replaces the list, both on the first load and on refresh, while later pages
      // append. For example, 20 items on page 1 followed by 20 on page 2 gives 40 rows.
      if (mCurrentPage == 1) {
        mStrings.clear();
      }
      mStrings.addAll(items);
      // The whole accumulated list is handed to the adapter each time.
      mAdapter.updateData(mStrings);
      mSwipeToLoadLayout.setRefreshing(false);
      mSwipeToLoadLayout.setLoadingMore(false);
    } catch (Exception e) {
      mSwipeToLoadLayout.setRefreshing(false);
      mSwipeToLoadLayout.setLoadingMore(false);
      e.printStackTrace();
    }
  }

  @Override
  public void getQuestionsFail(String string) {
    // A failure keeps the current rows and page counters, and only the spinners stop.
    mSwipeToLoadLayout.setRefreshing(false);
    mSwipeToLoadLayout.setLoadingMore(false);
  }

}
