/*
 * Lists recruitment lines in one of two modes chosen by the "type" intent extra, which the
 * switches expect to be "1" or "2". Mode "1" pages through public recruitment lines, adds each
 * page to datas, and opens a line's details when its row is tapped. Mode "2" loads the enterprise
 * recruitment records in one request with no paging. initData builds the adapter for the mode, and
 * onresume, onRefresh and onLoadMore all reload through the two lineRecruit overloads. An empty or
 * failed load shows a single placeholder row flagged isListNull. The bottom buttons open login
 * when no user id is stored.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.landario.zuogongjiao.app.bean.CustomLineBean;
import com.landario.zuogongjiao.app.bean.EnterpriseLine;
import com.landario.zuogongjiao.app.bean.HttpResult;
import com.landario.zuogongjiao.app.bean.PagesBean;
import com.landario.zuogongjiao.app.common.adapter.LineRecruitAdapter;
import com.landario.zuogongjiao.app.common.adapter.LineRecruitAdapter1;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.view.FooterView;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.RCommonObserver;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class LineRecruitActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, BGAOnItemChildClickListener {
    @BindView(R.id.tv_bus_title)
    TextView mTitle;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.custom_tv_commit_1)
    TextView mCustomTvCommit1;
    @BindView(R.id.custom_tv_commit)
    TextView mCustomTvCommit;
    @BindView(R.id.commit_ll)
    LinearLayout commit_ll;
    @BindView(R.id.commit_ll_null)
    RelativeLayout commit_ll_null;
    /**
     * Used only in mode "1", where it is also the item-child click source.
     */
    private LineRecruitAdapter mAdapter;
    /**
     * Used only in mode "2".
     */
    private LineRecruitAdapter1 mAdapter1;
    /**
     * Rows from the latest page response, or the single placeholder row; after a non-empty page it
     * points at the server's own list.
     */
    private List<CustomLineBean> mRecords = new ArrayList<>();
    /**
     * All rows shown in mode "1", in page order. onItemChildClick indexes this list by adapter
     * position, so it must match what was last passed to mAdapter.updateData.
     */
    ArrayList<CustomLineBean> datas = new ArrayList<>();
    private String type;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    /**
     * Paging state from the most recent page response; onLoadMore reads it to decide whether
     * another page exists.
     */
    private int mCurrentPage;
    private int mPages;

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");

        mCustomTvCommit.setText("发起线路招募");
        mCustomTvCommit1.setText("申请路线");

        // One layout manager serves both modes; only the adapter differs.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Mode "1" keeps the default button and tip visibility from the layout. Mode "2" switches
        // to the commit_ll_null button and hides the tips.
        switch (type) {
            case "1":
                mAdapter = new LineRecruitAdapter(mRecyclerView);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemChildClickListener(this);
                mTitle.setText("线路招募");
                break;
            case "2":
                mAdapter1 = new LineRecruitAdapter1(mRecyclerView);
                mRecyclerView.setAdapter(mAdapter1);
                mTitle.setText("企业专线招募记录");
                commit_ll_null.setVisibility(View.VISIBLE);
                commit_ll.setVisibility(View.GONE);
                tv_tips.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onresume() {
        super.onresume();
        // The progress indicator is dismissed inside the request callbacks, not here.
        showProgress();
        switch (type) {
            case "1":
                // Clearing first makes each return to the screen rebuild the list from page 1
                // instead of adding the same pages again.
                datas.clear();
                lineRecruit(1);
                break;
            case "2":
                lineRecruit();
                break;
        }
    }

    /**
     * Mode "2" load: one unpaged request keyed by the saved city code and the "userId_1" login
     * value. Every outcome replaces the adapter contents through updateData, so nothing builds up
     * between calls.
     */
    private void lineRecruit() {
        String city = SPUtils.getString("CityCode", "");
        String userId = LoginSpUtils.getString("userId_1", "");
        RetrofitManage.getInstance().getService("http://api.example:19081/")
                .companyRecruitStation(city, userId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new RCommonObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeLoadMoreFooter.setIsMore(false);
                        // On a failed request the list shows one placeholder row flagged
                        // isListNull instead of staying blank.
                        List<EnterpriseLine> list = new ArrayList<>();
                        EnterpriseLine line = new EnterpriseLine();
                        line.isListNull = true;
                        list.add(line);
                        mAdapter1.updateData(list);
                    }

                    @Override
                    protected void onSuccess(String t) {
                        try {
                            Gson gson = new Gson();
                            HttpResult<List<EnterpriseLine>> httpResult = gson.fromJson(t, new TypeToken<HttpResult<List<EnterpriseLine>>>() {
                            }.getType());

                            // An empty data list becomes the placeholder row. If getData() returns
                            // null, this line throws and the catch below shows the same
                            // placeholder.
                            if (httpResult.getData().size() == 0) {
                                List<EnterpriseLine> list = new ArrayList<>();
                                EnterpriseLine line = new EnterpriseLine();
                                line.isListNull = true;
                                list.add(line);
                                mAdapter1.updateData(list);
                            } else {
                                mAdapter1.updateData(httpResult.getData());
                            }

                            // The footer is always told there is no more, because this mode never
                            // pages.
                            mSwipeToLoadLayout.setRefreshing(false);
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeLoadMoreFooter.setIsMore(false);
                            dismissProgress();
                        } catch (Exception e) {
                            List<EnterpriseLine> list = new ArrayList<>();
                            EnterpriseLine line = new EnterpriseLine();
                            line.isListNull = true;
                            list.add(line);
                            mAdapter1.updateData(list);

                            mSwipeToLoadLayout.setRefreshing(false);
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeLoadMoreFooter.setIsMore(false);
                            dismissProgress();
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Mode "1" load for one page. Results are added to datas, so page 1 needs datas cleared
     * beforehand, which onresume and onRefresh do.
     */
    private void lineRecruit(int pageNum) {
        String city = SPUtils.getString("CityCode", "");
        RetrofitManage.getInstance().getService("http://api.example:19081/")
                .recruitList(city, pageNum)
                .compose(Transformer.switchSchedulers())
                .subscribe(new RCommonObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        // The error row is added after any rows already in datas, so a failed
                        // later page shows the earlier pages followed by the placeholder. The
                        // throwable is kept on the row.
                        mRecords.clear();
                        //发生错误，就向list中添加一条只有错误信息的数据显示
                        CustomLineBean line = new CustomLineBean();
                        line.isListNull = true;
                        line.e = e;
                        mRecords.add(line);
                        datas.addAll(mRecords);
                        mAdapter.updateData(datas);

                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeLoadMoreFooter.setIsMore(false);
                        // After an error, the commit_ll_null button variant replaces commit_ll and
                        // the tips are hidden.
                        commit_ll_null.setVisibility(View.VISIBLE);
                        commit_ll.setVisibility(View.GONE);
                        tv_tips.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onSuccess(String t) {
                        try {
                            Gson gson = new Gson();
                            HttpResult<PagesBean<List<CustomLineBean>>> httpResult = gson.fromJson(t, new TypeToken<HttpResult<PagesBean<List<CustomLineBean>>>>() {
                            }.getType());

                            dismissProgress();

                            PagesBean<List<CustomLineBean>> pages = httpResult.getData();
                            // These two values drive the load-more checks here and in onLoadMore.
                            mCurrentPage = pages.current;
                            mPages = pages.pages;
                            // The condition means both values are non-zero and current < pages.
                            // For example, page 2 of 5 enables more, page 5 of 5 does not, and
                            // pages 0 (no results) does not.
                            if (mPages != 0 && mCurrentPage != 0 && mCurrentPage < mPages != false) {
                                mSwipeLoadMoreFooter.setIsMore(true);
                            } else {
                                mSwipeLoadMoreFooter.setIsMore(false);
                            }

                            if (pages.records != null && pages.records.size() > 0) {
                                // datas gets its own copy of the references, so clearing mRecords
                                // on a later empty page does not remove rows already in datas.
                                mRecords = pages.records;
                                datas.addAll(mRecords);
                            } else {
                                // An empty page adds a placeholder row after the rows already
                                // loaded instead of adding nothing.
                                mRecords.clear();
                                //如果未获取到数据，就向list中添加一条isListNull数据显示
                                CustomLineBean line = new CustomLineBean();
                                line.isListNull = true;
                                mRecords.add(line);
                                datas.addAll(mRecords);
                            }

                            // The adapter is handed the whole accumulated list, not just this
                            // page.
                            mAdapter.updateData(datas);

                            if (datas.size() == 0) {
                                commit_ll_null.setVisibility(View.VISIBLE);
                                commit_ll.setVisibility(View.GONE);
                                tv_tips.setVisibility(View.GONE);
                            } else {
                                commit_ll_null.setVisibility(View.GONE);
                                commit_ll.setVisibility(View.VISIBLE);
                                tv_tips.setVisibility(View.VISIBLE);
                            }
                            mSwipeToLoadLayout.setRefreshing(false);
                            mSwipeToLoadLayout.setLoadingMore(false);
                        } catch (Exception e) {
                            // Same fallback as onError, except that no throwable is stored on the
                            // placeholder row.
                            mRecords.clear();
                            CustomLineBean line = new CustomLineBean();
                            line.isListNull = true;
                            mRecords.add(line);
                            datas.addAll(mRecords);
                            mAdapter.updateData(datas);
                            mSwipeToLoadLayout.setRefreshing(false);
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeLoadMoreFooter.setIsMore(false);
                            commit_ll_null.setVisibility(View.VISIBLE);
                            commit_ll.setVisibility(View.GONE);
                            tv_tips.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Pull-to-refresh and load-more both call back into this activity, which dispatches on
        // type.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_recruit;
    }

    /**
     * Both bottom buttons lead to the same action, which depends on login state and mode.
     */
    @OnClick({R.id.commit_ll, R.id.commit_ll_null})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_ll:
            case R.id.commit_ll_null:
                //判断用户是否登录
                if (TextUtils.isEmpty(Config.getUserId())) {
                    startActivity(new Intent(LineRecruitActivity.this, LoginActivity.class));
                } else {
                    if ("1".equals(type)) {
                        startActivity(new Intent(LineRecruitActivity.this, LaunchLineCollectActivity.class));
                    } else if ("2".equals(type)) {
                        // Mode "2" passes its type on to the launch screen; mode "1" opens a
                        // different screen with no extras.
                        Intent intent = new Intent(LineRecruitActivity.this, LaunchLineRecruitmentActivity.class);
                        intent.putExtra("type", type);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        switch (type) {
            case "1":
                // Clearing the adapter before the request removes old rows right away, and page 1
                // is then added to an empty datas.
                datas.clear();
                mAdapter.updateData(datas);
                lineRecruit(1);
                break;
            case "2":
                lineRecruit();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        switch (type) {
            case "1":
                // Same check as after the last page response. If current is 2, this requests page
                // 3, whose rows are added after the existing ones.
                if (mPages != 0 && mCurrentPage != 0 && mCurrentPage < mPages != false) {
                    lineRecruit(mCurrentPage + 1);
                } else {
                    // With no further page, only the load-more spinner is stopped.
                    mSwipeToLoadLayout.setLoadingMore(false);
                }
                break;
            case "2":
                //企业查询招募记录不分页
                mSwipeToLoadLayout.setLoadingMore(false);
                break;
        }
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // Only the line_recruit child in a row reacts. position indexes datas, which matches the
        // adapter's list because updateData always receives datas.
        if (childView.getId() == R.id.line_recruit) {
            if (!TextUtils.isEmpty(Config.getUserId())) {
                Intent intent = new Intent(this, RecruitLineDetailsActivity.class);
                // The details screen receives a join-button label with the row's sign-up count
                // embedded, plus the row's routeId.
                intent.putExtra("details_commit", "加入(已报名" + datas.get(position).count + ")");
                intent.putExtra("routeId", datas.get(position).routeId);
                startActivity(intent);
            } else {
                startActivity(new Intent(context, LoginActivity.class));
            }
        }
    }
}
