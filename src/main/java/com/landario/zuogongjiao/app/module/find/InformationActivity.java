/*
 * Shows a news screen: a looping banner pager in a list header, above a list of news rows. Both
 * are filled from HTTP GETs that send the saved CityCode and the app version. initData(Bundle)
 * first runs initView, which finds the views and inflates the header. It then runs initData, which
 * requests the banner, adds the header and requests page 1 of 10 rows. Each response is checked
 * for resultCode 4007, which opens LoginActivity, and then for the success flag, before Gson
 * parsing in processBanner or processNewsList. processNewsList records the current page and the
 * page count. onLoadMore uses them to request the next page and append it to mNewsDatas. Tapping a
 * banner image or a row opens NewsDetialActivity with that item's content_url.
 */
package com.landario.zuogongjiao.app.module.find;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hejunlin.superindicatorlibray.CircleIndicator;
import com.hejunlin.superindicatorlibray.LoopViewPager;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.BusNewsBannerBean;
import com.landario.zuogongjiao.app.bean.BusNewsBean;
import com.landario.zuogongjiao.app.common.adapter.NewsAdapter;
import com.landario.zuogongjiao.app.common.adapter.ShufflingBannerAdapter;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.view.RefreshListView;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Of the two RefreshListView callbacks, only onLoadMore does any work; onRefresh has an empty
 * body.
 */
public class InformationActivity extends BaseActivity implements RefreshListView.OnRefreshListener {

    private View mHeader;
    private RefreshListView mNewsList;
    //头部ViewPager自定义viewpager
    private LoopViewPager mLoopViewPager;
    //指示器
    private CircleIndicator mIndicator;
    private ImageView mIvBackBtn;
    private TextView mTvAppTitle;
    private RelativeLayout mRlRightBtn;
    private NewsAdapter mNewsAdapter;
    /**
     * processNewsList sets this list and passes it to NewsAdapter; onLoadMore appends to it and
     * then calls notifyDataSetChanged.
     */
    private List<BusNewsBean.BusNewsDataBean.BusNewsRowsbean> mNewsDatas;
    /**
     * Page fields are taken from the response's current and pages. For example, current 3 and
     * pages 3 make onLoadMore stop without a request.
     */
    private int mNowPage;
    private int mTotalPage;
    /**
     * Bound to the looper of the thread that constructs the activity; onLoadMore posts its delayed
     * parsing to it.
     */
    private Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initView must run first, because initData uses the title view, the list and the inflated
        // header.
        initView();
        initData();

    }


    protected void initView() {
        mIvBackBtn = findViewById(R.id.back_btn);
        mTvAppTitle = findViewById(R.id.tv_bus_title);
        mRlRightBtn = findViewById(R.id.rl_title_map);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.home_re_news);
        mNewsList = findViewById(R.id.lv_news_list);

        relativeLayout.setVisibility(View.VISIBLE);
        // The header is inflated against the list with attachToRoot false, so it takes the list's
        // layout params without being added; addCustomHeaderView adds it later.
        mHeader = LayoutInflater.from(context).inflate(R.layout.banner_header_layout, mNewsList, false);
        mLoopViewPager = (LoopViewPager) mHeader.findViewById(R.id.viewpager);
        mIndicator = (CircleIndicator) mHeader.findViewById(R.id.indicator);
    }

    protected void initData() {
        mTvAppTitle.setText("资讯信息");
        // This check only shows a toast and carries on. Each request method repeats the check and
        // returns early on its own.
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            ToastUtils.showLongToast(context, getResources().getString(R.string.nonet_toast));
        }

        // Both requests are asynchronous, so the header is added before either response arrives.
        initBannerDatas();
        mNewsList.addCustomHeaderView(mHeader);
        initNewsListDatas();
    }

    @Override
    protected void initListener() {
        mNewsList.setOnRefreshListener(this);
        mNewsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item comes from the list's adapter; a row without a news item yields null
                // and the tap is ignored.
                BusNewsBean.BusNewsDataBean.BusNewsRowsbean model = (BusNewsBean.BusNewsDataBean.BusNewsRowsbean) parent.getAdapter().getItem(position);
                if (model == null) {
                    return;
                }
                Intent intent = new Intent(InformationActivity.this, NewsDetialActivity.class);
                intent.putExtra("url", model.content_url);
                // The numeric id is passed as a string through concatenation.
                intent.putExtra("id", model.id + "");
                intent.putExtra("title", "公交动态");
                startActivity(intent);

            }
        });
    }

    private void initBannerDatas() {
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            ToastUtils.showLongToast(context, getResources().getString(R.string.nonet_toast));
            return;
        }
        Map<String, String> requestData = new HashMap<>();
        requestData.put("cityCode", SPUtils.getString("CityCode", ""));
        requestData.put("v", PhoneInfoUtil.getVersionName(context));
        try {
            // GetParamsUrl turns requestData into the query appended to the endpoint.
            HttpUtils.get("http://news.example:10038//api/busnews/big" + GetParamsUrl.getUrl(requestData), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtils.showLongToast(InformationActivity.this.context, getResources().getString(R.string.timeout_net));
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Code 4007 shows errMsg, opens LoginActivity and skips the success check.
                        if (jsonObject.has("resultCode")) {
                            if (jsonObject.getInt("resultCode") == 4007) {
                                ToastUtils.showLongToast(InformationActivity.this, jsonObject.getString("errMsg"));
                                startActivity(new Intent(InformationActivity.this, LoginActivity.class));
                                return;
                            }
                        }
                        // A success value of false shows errMsg. A missing success or errMsg key
                        // throws JSONException, which is caught below and shows service_nodata.
                        if (!jsonObject.getBoolean("success")) {
                            ToastUtils.showLongToast(InformationActivity.this.context, jsonObject.getString("errMsg"));
                        } else {
                            if (!TextUtils.isEmpty(response)) {
                                //处理banner数据
                                processBanner(response);
                            }
                            return;
                        }

                    } catch (Exception e) {
                        ToastUtils.showLongToast(InformationActivity.this.context, getResources().getString(R.string.service_nodata));
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while the request is being started, as opposed to errors
            // reported to the callback.
            ToastUtils.showLongToast(context, getResources().getString(R.string.service_nodata));
            e.printStackTrace();
        }

    }

    /**
     * 解析banner详细数据
     *
     * @param response
     */
    private void processBanner(String response) {
        try {
            final List<BusNewsBannerBean.ModelBean> mBusNews;
            BusNewsBannerBean model = new Gson().fromJson(response, BusNewsBannerBean.class);
            mBusNews = model.model;
            ShufflingBannerAdapter mShufflingBannerAdapter = null;
            // A banner adapter is created only for a non-empty list; the adapter variable stays
            // null otherwise, so the click listener below is attached only in that case.
            if (mBusNews != null && mBusNews.size() > 0) {
                mShufflingBannerAdapter = new ShufflingBannerAdapter(mBusNews, context);
                mLoopViewPager.setAdapter(mShufflingBannerAdapter);
                // Turns on looping of the pictures before the indicator is bound to the pager.
                mLoopViewPager.setLooperPic(true);
                mIndicator.setViewPager(mLoopViewPager);
            }

            if (mShufflingBannerAdapter != null) {
                mShufflingBannerAdapter.setOnImageClickListener(new ShufflingBannerAdapter.ImageClickListener() {
                    @Override
                    public void onItemViewClick(View v, int position) {
                        // The position indexes mBusNews, the same list the adapter was built from.
                        BusNewsBannerBean.ModelBean model = mBusNews.get(position);
                        //跳转到webview页面
                        Intent intent = new Intent(InformationActivity.this, NewsDetialActivity.class);
                        intent.putExtra("url", model.content_url);
                        intent.putExtra("title", "公交动态");
                        startActivity(intent);
                    }
                });
            }

        } catch (Exception e) {
            ToastUtils.showLongToast(context, getResources().getString(R.string.service_nodata));
            e.printStackTrace();
        }
    }

    private void initNewsListDatas() {
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            ToastUtils.showLongToast(context, getResources().getString(R.string.nonet_toast));
            return;
        }


        Map<String, String> requestData = new HashMap<>();
        requestData.put("cityCode", SPUtils.getString("CityCode", ""));
        // The first load always asks for page 1 with 10 rows.
        requestData.put("current", "1");
        requestData.put("size", "10");
        requestData.put("v", PhoneInfoUtil.getVersionName(context));

        try {
            HttpUtils.get("http://news.example:10038//api/busnews/small" + GetParamsUrl.getUrl(requestData), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtils.showLongToast(InformationActivity.this.context, getResources().getString(R.string.timeout_net));
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("resultCode")) {
                            if (jsonObject.getInt("resultCode") == 4007) {
                                // Unlike the banner request, code 4007 here opens LoginActivity
                                // without a toast.
                                startActivity(new Intent(InformationActivity.this, LoginActivity.class));
                                return;
                            }
                        }

                        if (!jsonObject.getBoolean("success")) {
                            ToastUtils.showLongToast(InformationActivity.this.context, jsonObject.getString("errMsg"));

                        } else {
                            if (!TextUtils.isEmpty(response)) {
                                //处理数据
                                processNewsList(response);
                            }
                            return;
                        }
                    } catch (Exception e) {
                        ToastUtils.showLongToast(InformationActivity.this.context, getResources().getString(R.string.service_nodata));
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            ToastUtils.showLongToast(context, getResources().getString(R.string.service_nodata));
            e.printStackTrace();
        }

    }

    /**
     * 处理新闻列表数据信息
     *
     * @param response
     */
    private void processNewsList(String response) {
        try {
            BusNewsBean model = new Gson().fromJson(response, BusNewsBean.class);
            // Replaces any earlier rows; a new NewsAdapter is built and set on every call.
            mNewsDatas = model.model.records;
            mNowPage = model.model.current;
            mTotalPage = model.model.pages;
            //设置adapter
            mNewsAdapter = new NewsAdapter(mNewsDatas, context);
            mNewsList.setAdapter(mNewsAdapter);
        } catch (Exception e) {
            ToastUtils.showLongToast(context, getResources().getString(R.string.service_nodata));
            e.printStackTrace();
        }

    }

    @Override
    public void onRefresh(RefreshListView refreshListView) {

    }

    @Override
    public void onLoadMore(RefreshListView refreshListView) {
        // Checked before any request. For example, mNowPage 3 with mTotalPage 3 shows a toast,
        // disables further loading and returns.
        if (mNowPage == mTotalPage) {
            ToastUtils.showShortToast(context, "没有加载更多");
            mNewsList.setHasLoadMore(false);
            return;
        }
        Map<String, String> requestData = new HashMap<>();
        requestData.put("cityCode", SPUtils.getString("CityCode", ""));
        // Asks for the page after the current one; with mNowPage 2 the request sends current "3".
        requestData.put("current", (mNowPage + 1) + "");
        requestData.put("size", "10");
        requestData.put("v", PhoneInfoUtil.getVersionName(context));

        try {
            HttpUtils.get("http://news.example:10038//api/busnews/small" + GetParamsUrl.getUrl(requestData), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The error path switches to the UI thread before showing a toast and ending
                    // the load-more state with false.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            ToastUtils.showShortToast(context, "上滑加载更多失败");
                            mNewsList.stopLoadMore(false);
                        }
                    });

                }

                @Override
                public void onResponse(final String responseStr, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        if (jsonObject.has("resultCode")) {
                            if (jsonObject.getInt("resultCode") == 4007) {
                                startActivity(new Intent(InformationActivity.this, LoginActivity.class));
                                // Each early return also calls stopLoadMore(false).
                                mNewsList.stopLoadMore(false);
                                return;
                            }
                        }
                        if (!jsonObject.getBoolean("success")) {
                            ToastUtils.showShortToast(context, jsonObject.getString("errMsg"));
                            mNewsList.stopLoadMore(false);
                            return;
                        }
                    } catch (Exception e) {
                        // A parse error here is only printed, and execution continues to the
                        // delayed parsing below.
                        e.printStackTrace();
                    }


                    if (!TextUtils.isEmpty(responseStr)) {
                        // Parsing waits 2000 ms on mHandler. Adapter and list updates are then
                        // wrapped in runOnUiThread.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    BusNewsBean model = new Gson().fromJson(responseStr, BusNewsBean.class);
                                    // Refreshes both page counters from this response, so the next
                                    // onLoadMore compares against the server's latest values.
                                    mNowPage = model.model.current;
                                    mTotalPage = model.model.pages;
                                    List<BusNewsBean.BusNewsDataBean.BusNewsRowsbean> data = model.model.records;
                                    // Appends to the list the adapter was built with, then
                                    // notifies the adapter.
                                    mNewsDatas.addAll(data);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mNewsAdapter.notifyDataSetChanged();
                                            ToastUtils.showShortToast(context, "上滑加载更多成功");
                                            // True marks a successful load; every failure path in
                                            // this method passes false.
                                            mNewsList.stopLoadMore(true);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 2000);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
