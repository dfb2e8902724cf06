/*
 * Searches help questions while the user types and lists the matches. Each non-blank change of the
 * search text asks the presenter for questions with the trimmed text. The JSON reply arrives in
 * getQuestionsSuccess, is parsed with Gson into mQuestionsListBean and handed to the adapter. That
 * bean is the shared state: a row tap looks up the tapped item in it by position to open
 * DetailsproblemActivity with its docId, and the delete button empties its list.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.landario.zuogongjiao.app.common.adapter.SearchAdapter1;
import com.landario.zuogongjiao.app.common.utils.MyAddTextChangedListener;
import com.landario.zuogongjiao.app.contract.ProblemTypeListContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.presenter.ProblemTypeListPresenterImp;

public class SearchActivity extends MvpActivity<ProblemTypeListContract.ProblemTypeListPresenter> implements BGAOnRVItemClickListener, ProblemTypeListContract.ProblemTypeListView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.search_recycleview)
    RecyclerView searchRecycleview;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.my_service_back)
    ImageView myServiceBack;
    private SearchAdapter1 mSearchAdapter1;
    /**
     * Latest parsed search result, null until the first successful reply; its items list is the
     * same one the adapter shows.
     */
    private QuestionsListBean mQuestionsListBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search1;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initEvent();

    }

    protected void initView() {
        // The view is attached before any search so the presenter can report back through
        // getQuestionsSuccess and getQuestionsFail.
        mvpPresenter.attachView(this);
        searchRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mSearchAdapter1 = new SearchAdapter1(searchRecycleview, R.layout.item_search);
        searchRecycleview.setAdapter(mSearchAdapter1);
        // This activity handles row taps through onRVItemClick.
        mSearchAdapter1.setOnRVItemClickListener(this);
    }

    private void initEvent() {

        etSearch.addTextChangedListener(new MyAddTextChangedListener() {
            @Override
            protected void onTextChangeListener(String text) {
                // Trimming makes whitespace-only input count as empty: "  " just hides the delete
                // icon and sends no request.
                String s = text.toString().trim();
                if (TextUtils.isEmpty(s)) {
                    delete.setVisibility(View.GONE);
                } else {
                    delete.setVisibility(View.VISIBLE);
                    mvpPresenter.getQuestions("1", "", s);
                }
            }
        });


    }


    @OnClick({R.id.my_service_back, R.id.cancel, R.id.delete})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.my_service_back:
            case R.id.cancel:
                finish();
                break;
            case R.id.delete:
                etSearch.setText("");
                // The list is emptied in place, so the adapter, given this same list below, ends
                // up with no rows.
                if (mQuestionsListBean != null && mQuestionsListBean.model.items != null) {
                    mQuestionsListBean.model.items.clear();
                }

                // no search result has arrived yet
                if (mQuestionsListBean != null) {
                    mSearchAdapter1.updateData(mQuestionsListBean.model.items);
                }

                break;

        }

    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        if (mQuestionsListBean != null && mQuestionsListBean.model.items != null) {

            // Position indexes the items list last passed to the adapter, so rows and items line
            // up.
            QuestionsListBean.ModelBean.ItemsBean itemsBean = mQuestionsListBean.model.items.get(position);
            Intent intent1 = new Intent(this, DetailsproblemActivity.class);
            intent1.putExtra("docId", itemsBean.docId);
            startActivity(intent1);


        }

    }

    @Override
    protected ProblemTypeListContract.ProblemTypeListPresenter createPresenter() {
        return new ProblemTypeListPresenterImp();
    }

    @Override
    public void setPresenter(ProblemTypeListContract.ProblemTypeListPresenter presenter) {
        // Replaces whatever presenter was set before.
        mvpPresenter = presenter;
    }

    @Override
    public void getQuestionsSuccess(String json) {
        // A malformed reply, or one without a model, ends in the catch after printing the trace;
        // the adapter keeps its earlier rows.
        try {
            Gson gson = new Gson();
            mQuestionsListBean = gson.fromJson(json, QuestionsListBean.class);
            mSearchAdapter1.updateData(mQuestionsListBean.model.items);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Failures are ignored, so the list keeps showing the previous results.
     */
    @Override
    public void getQuestionsFail(String message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and click handlers used by initView and initEvent; without it the bound
        // fields stay null.
        ButterKnife.bind(this);
    }
}
