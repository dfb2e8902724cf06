/*
 * Shows a four-column grid of service entries, grouped under section titles, loaded through a
 * presenter for the city code saved in SPUtils. initData attaches this view to the presenter and
 * then builds the grid and its click listener. lazyLoad asks the presenter for the list.
 * getSelectListSuccess flattens the returned groups into mServiceListBeans: one type 0 title row
 * before each non-empty group, then one type 1 row per entry. The span lookup reads
 * mServiceListBeans by adapter position, so it must hold the same rows in the same order as the
 * adapter. A tap on an entry row opens a screen chosen by its navigationName.
 */
package com.landario.zuogongjiao.app.module.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.FindFragmentBean;
import com.landario.zuogongjiao.app.bean.ServiceListBean;
import com.landario.zuogongjiao.app.common.adapter.ThirdServerAdapter;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.FindFragmentContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpFragment;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.DrivingSchoolOnlineActivity;
import com.landario.zuogongjiao.app.module.find.swimaround.activity.TourAroundListActivity;
import com.landario.zuogongjiao.app.module.message.MessageActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.landario.zuogongjiao.app.presenter.FindFragmentPresenterImp;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP view side of the screen; its presenter comes from createPresenter and can be replaced
 * through setPresenter.
 */
public class FindFragment extends MvpFragment<FindFragmentContract.FindFragmentPresenter>
        implements FindFragmentContract.FindFragmentView {

    @BindView(R.id.find_one_party_server)
    LinearLayout findOnePartyServer;
    @BindView(R.id.one_server_recyclerview)
    RecyclerView oneServerRecyclerview;
    @BindView(R.id.null_tv_info)
    TextView null_tv_info;
    @BindView(R.id.trip_null)
    LinearLayout trip_null;
    private ThirdServerAdapter mAdapter1;
    /**
     * Flattened display rows, with title rows (type 0) and entry rows (type 1) in grid order;
     * rebuilt from scratch on each successful load.
     */
    private List<ServiceListBean> mServiceListBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Attaches this fragment as the presenter's view, so the presenter can deliver
        // getSelectListSuccess and getSelectListFail to it.
        mvpPresenter.attachView(this);

        // initRecycleView must run before initListener, because initListener calls a method on
        // mAdapter1 and only initRecycleView creates it.
        initRecycleView();
        initListener();
        null_tv_info.setText("暂无数据");
    }

    private void initRecycleView() {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A title row spans all 4 columns and an entry spans 1. For example, a group with
                // 6 entries shows a full-width title, then a row of 4 entries and a row of 2.
                if (mServiceListBeans.get(position).type == 0) {
                    return 4;
                } else {
                    return 1;
                }
            }
        });
        oneServerRecyclerview.setLayoutManager(gridLayoutManager);

        mAdapter1 = new ThirdServerAdapter(oneServerRecyclerview);
        oneServerRecyclerview.setAdapter(mAdapter1);
    }

    /***
     * Fragment数据的懒加载,将网络请求等操作放在这个方法中
     */
    @Override
    protected void lazyLoad() {
        // Sends the saved CityCode, or an empty string if none is saved; the answer comes back
        // through getSelectListSuccess or getSelectListFail.
        mvpPresenter.getSelectList(SPUtils.getString("CityCode",""));
    }

    /***
     *  停止加载数据时调用该方法
     */
    @Override
    protected void stopLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initListener() {
        mAdapter1.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                ServiceListBean bean = mAdapter1.getItem(position);
                // Title rows react to taps with nothing.
                if (bean.type == 0) {

                } else {

                    // Dispatch is by exact match on navigationName. Two branches first clear the
                    // FindNewsPoint or FindLostPoint flag in SPUtils and then open their screen.
                    if ("公交资讯".equals(bean.navigationName)) {
                        SPUtils.putBoolean("FindNewsPoint", false);
                        Intent intent = new Intent(activity, InformationActivity.class);
                        startActivity(intent);
                    } else if ("失物招领".equals(bean.navigationName)) {
                        SPUtils.putBoolean("FindLostPoint", false);
                        Intent intent = new Intent(activity, LostPropertyActivity.class);
                        startActivity(intent);
                    } else if ("驾校报名".equals(bean.navigationName)) {
                        Intent intent = new Intent(getContext(), DrivingSchoolOnlineActivity.class);
                        startActivity(intent);
                    } else if ("职工配餐".equals(bean.navigationName)) {
                        Intent intent = new Intent(activity, NewsDetialActivity.class);
                        String phoneNo = LoginSpUtils.getString("phoneNo","");

                        // The phone number has already been read, but without a user id the code
                        // opens LoginActivity and returns, so the page is not opened.
                        if (TextUtils.isEmpty(Config.getUserId())) { //如果没有用户id的话要进行登录操作
                            Intent intent1 = new Intent(UIUtils.getContext(), LoginActivity.class);
                            startActivity(intent1);
                            return;
                        }
                        // The stored phone number is sent as both username and mobile_phone,
                        // together with fixed login parameters, appended as a query to the entry's
                        // navigationUrl.
                        intent.putExtra("url", bean.navigationUrl + "?username=" + phoneNo + "&mobile_phone="+ phoneNo + "&password=" + "YOUR_LOGIN_KEY" + "&act=act_login");
                        intent.putExtra("title", bean.navigationName);
                        startActivity(intent);
                    } else if ("周边游".equals(bean.navigationName)) {
                        Intent intent = new Intent(activity, TourAroundListActivity.class);
                        activity.startActivity(intent);
                    } else if (TextUtils.isEmpty(bean.navigationName)) {
                        return;
                    }
                    else {
                        Intent intent = new Intent(activity, NewsDetialActivity.class);
                        intent.putExtra("url", bean.navigationUrl);
                        intent.putExtra("title", bean.navigationName);
                        activity.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MessageActivity opens only when resultCode is 0, requestCode is 23 and isLogin_1 is
        // stored as "true"; a missing value reads as "false".
        if (resultCode == 0) {

            if (requestCode == 23) {
                if ("true".equals(LoginSpUtils.getString("isLogin_1","false"))) {
                    startActivity(new Intent(getContext(), MessageActivity.class));
                }
            }
        }

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected FindFragmentContract.FindFragmentPresenter createPresenter() {
        return new FindFragmentPresenterImp();
    }

    @Override
    public void setPresenter(FindFragmentContract.FindFragmentPresenter presenter) {
        // Assigns the field directly without calling attachView; only initData attaches the view.
        mvpPresenter = presenter;
    }

    @Override
    public void getSelectListSuccess(String result) {
        try {
            // Cleared first, so each successful load rebuilds the rows instead of appending to the
            // previous ones.
            mServiceListBeans.clear();
            Gson gson = new Gson();
            FindFragmentBean HomeGsonBean = gson.fromJson(result, FindFragmentBean.class);
            // A null or empty model hides the grid and shows the trip_null placeholder.
            if (HomeGsonBean.model != null && HomeGsonBean.model.size() > 0) {
                findOnePartyServer.setVisibility(View.VISIBLE);
                trip_null.setVisibility(View.GONE);
                for (FindFragmentBean.ModelBean modelBean : HomeGsonBean.model) {
                    // Empty groups get no title row. For example, groups A (3 entries), B (0) and
                    // C (2) produce A's title, 3 entries, C's title and 2 entries, which is 7
                    // rows.
                    if (modelBean.serviceList == null ||  modelBean.serviceList.size() == 0) {
                        // 空分组不显示标题
                    } else {
                        mServiceListBeans.add(new ServiceListBean(
                                0,
                                modelBean.title,
                                null, null, null, null, null));
                    }

                    if (modelBean.serviceList != null) {
                        for (FindFragmentBean.ModelBean.ServiceListBean serviceListBean : modelBean.serviceList) {
                            mServiceListBeans.add(new ServiceListBean(
                                    1,
                                    null,
                                    serviceListBean.id,
                                    serviceListBean.navigationName,
                                    serviceListBean.navigationLogo,
                                    serviceListBean.navigationUrl,
                                    serviceListBean.cityCode
                            ));
                        }
                    }

                }
                // Only this branch pushes the rebuilt rows to the adapter.
                mAdapter1.updateData(mServiceListBeans);

            } else {
                findOnePartyServer.setVisibility(View.GONE);
                trip_null.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // Any exception while parsing or building rows shows the same placeholder as an empty
            // result.
            findOnePartyServer.setVisibility(View.GONE);
            trip_null.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }

    }

    @Override
    public void getSelectListFail(String msg) {
        // On failure both the grid and the placeholder are hidden.
        findOnePartyServer.setVisibility(View.GONE);
        trip_null.setVisibility(View.GONE);
    }

}
