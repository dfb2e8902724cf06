/*
 * Shows one help question: its category, title and HTML answer in a WebView, plus a list of
 * related questions. initData reads the docId extra and, only when it is non-empty, asks the
 * presenter for details; getQuestionDetailSuccess fills the views and the adapter, showing the
 * related header xg_text only when there are related entries. Tapping a related entry reopens this
 * screen for that entry's docId and finishes the current one. The useful and useless buttons
 * restyle themselves locally, and the feedback row sends users without a user id to login first.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.QuestionsListBean;
import com.landario.zuogongjiao.app.common.adapter.ProblemFeedbackAdapter;
import com.landario.zuogongjiao.app.common.utils.WebViewUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.DetailsproblemActivityContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.landario.zuogongjiao.app.presenter.DetailsproblemPresenterImp;

public class DetailsproblemActivity extends MvpActivity<DetailsproblemActivityContract.DetailsproblemPresenter>
        implements DetailsproblemActivityContract.DetailsproblemView, BGAOnRVItemClickListener {
    @BindView(R.id.my_service_back)
    ImageView myServiceBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.problem_title)
    TextView problemTitle;
    @BindView(R.id.problem_cont)
    TextView problemCont;

    @BindView(R.id.problem_useful)
    TextView problemUseful;

    @BindView(R.id.xg_text)
    TextView xg_text;

    @BindView(R.id.problem_Useless)
    TextView problemUseless;

    @BindView(R.id.ll_related_issues)
    RecyclerView llProblemFeedback;

    @BindView(R.id.ll_problem_feedback)
    LinearLayout ll_problem_feedback;


    /**
     * Stays null, not "", when the launching intent has no docId extra.
     */
    private String docId = "";
    private boolean isClick;

    @Override
    public int getLayoutId() {
        return R.layout.activity_details_problem;
    }

    /**
     * Null until a detail load succeeds; onRVItemClick reads related entries from it.
     */
    private QuestionsListBean mQuestionsListBean;

    @BindView(R.id.webview)
    WebView webview;
    private ProblemFeedbackAdapter mProblemFeedbackAdapter;

    @Override
    public void initData(Bundle bundle) {
        mvpPresenter.attachView(this);
        docId = getIntent().getStringExtra("docId");
        llProblemFeedback.setLayoutManager(new LinearLayoutManager(this));
        mProblemFeedbackAdapter = new ProblemFeedbackAdapter(llProblemFeedback, R.layout.item_problem_feedback);
        llProblemFeedback.setAdapter(mProblemFeedbackAdapter);
        mProblemFeedbackAdapter.setOnRVItemClickListener(this);
        if (!TextUtils.isEmpty(docId)) {
            // Without a docId no request is made, so the views keep their layout defaults.
            mvpPresenter.getQuestionDetail(docId);
        }
    }


    @OnClick({R.id.my_service_back, R.id.problem_useful, R.id.problem_Useless, R.id.ll_problem_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_service_back:
                finish();
                break;
            case R.id.problem_useful:
                // Highlights the chosen button, greys the other and makes the other unclickable,
                // so after one choice the opposite answer can no longer be picked.
                problemUseful.setBackgroundResource(R.drawable.evaluate_normal1);
                problemUseful.setTextColor(Color.parseColor("#ffffff"));
                problemUseless.setBackgroundResource(R.drawable.evaluate_selecter);
                problemUseless.setTextColor(Color.parseColor("#999999"));
                problemUseless.setClickable(false);
                break;
            case R.id.problem_Useless:
                problemUseless.setBackgroundResource(R.drawable.evaluate_normal1);
                problemUseless.setTextColor(Color.parseColor("#ffffff"));
                problemUseful.setBackgroundResource(R.drawable.evaluate_selecter);
                problemUseful.setTextColor(Color.parseColor("#999999"));
                problemUseful.setClickable(false);
                break;
            case R.id.ll_problem_feedback:
                // An empty user id counts as logged out.
                if (TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, ProblemFeedbackActivity.class));
                }
                break;
        }
    }

    @Override
    protected DetailsproblemActivityContract.DetailsproblemPresenter createPresenter() {
        return new DetailsproblemPresenterImp();
    }

    @Override
    public void setPresenter(DetailsproblemActivityContract.DetailsproblemPresenter object) {
        mvpPresenter = object;
    }

    @Override
    public void getQuestionDetailSuccess(String string) {
        try {
            mQuestionsListBean = new Gson().fromJson(string, QuestionsListBean.class);
            tvTitle.setText(mQuestionsListBean.model.item.questionTypeName);
            problemTitle.setText(mQuestionsListBean.model.item.questionTitle);
            WebViewUtils.loadWebView(mQuestionsListBean.model.item.answerDesc, webview);
            // The related-questions header is shown only when linkQuestionList has at least one
            // entry; a null or empty list hides it.
            if (mQuestionsListBean.model.item.linkQuestionList == null || mQuestionsListBean.model.item.linkQuestionList.size() == 0) {
                xg_text.setVisibility(View.GONE);
            } else {
                xg_text.setVisibility(View.VISIBLE);
            }
            // Any exception above, such as a missing model or item, hides the header instead of
            // crashing.
            mProblemFeedbackAdapter.updateData(mQuestionsListBean.model.item.linkQuestionList);
        } catch (Exception e) {
            e.printStackTrace();
            xg_text.setVisibility(View.GONE);
        }
    }

    @Override
    public void getQuestionDetailFail(String Throwable) {
        xg_text.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate returns; ButterKnife then applies
        // DetailsproblemActivity_ViewBinding to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Position indexes the same linkQuestionList that was given to the adapter.
        QuestionsListBean.ModelBean.ItemBean.LinkQuestionListBean linkQuestionListBean = mQuestionsListBean.model.item.linkQuestionList.get(position);
        Intent intent = new Intent(this, DetailsproblemActivity.class);
        intent.putExtra("docId", linkQuestionListBean.docId);
        startActivity(intent);
        // Finishing replaces this screen with the new one, so following related links does not
        // stack up copies.
        this.finish();
    }
}
