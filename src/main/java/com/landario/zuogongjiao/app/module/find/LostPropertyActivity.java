/*
 * Shows a paged list of lost-and-found items for the city code kept in SPUtils, all fetched from
 * one HTTP endpoint. initData first renders any cached response for that city, then requests page
 * 1 with seven rows; a successful reply becomes the new cache and is rendered again.
 * processNewsList replaces mDatas, the adapter and the page counters, while onLoadMore asks for
 * the page after mNowPage and appends its rows to mDatas before notifying the adapter. Tapping a
 * row opens NewsDetialActivity with that row's content URL and id. Network, server and parse
 * failures hide the list and show the placeholder layout with a matching icon and message.
 */
package com.landario.zuogongjiao.app.module.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.BusNewsBean;
import com.landario.zuogongjiao.app.common.adapter.LostPropertyAdapter;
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

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 失物招领二级页面
 */

public class LostPropertyActivity extends BaseActivity implements RefreshListView.OnRefreshListener {

    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    @BindView(R.id.lost_property_list)
    RefreshListView mLostPropertyList;
    /**
     * Placeholder container that replaces the list on errors or an empty result; mNullIvIcon and
     * mNullTvInfo are set differently for each case.
     */
    @BindView(R.id.lost_property_null)
    LinearLayout mLostPropertyNull;
    @BindView(R.id.null_iv_icon)
    ImageView mNullIvIcon;
    @BindView(R.id.null_tv_info)
    TextView mNullTvInfo;

    /**
     * Page number from the last parsed response; onLoadMore requests mNowPage + 1.
     */
    private int mNowPage;
    /**
     * Page count from the last parsed response; once mNowPage equals it, onLoadMore stops asking
     * for more.
     */
    private int mTotalPage;
    /**
     * Rows on screen: replaced whole by processNewsList and extended by onLoadMore.
     */
    private List<BusNewsBean.BusNewsDataBean.BusNewsRowsbean> mDatas;
    private LostPropertyAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lost_property;
    }

    /**
     * Sets the title and starts the first load; savedInstanceState is not used.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        mTvBusTitle.setText("失物招领");
        initData();
    }

    protected void initData() {
        showProgressDialog(true, this);
        // The cache key is the endpoint URL followed directly by the city code, so each city keeps
        // its own cached reply; onResponse rebuilds the same key to store the fresh reply.
        String url = "http://api.busapp.example:10038/api/busnews/getLostProperty" + SPUtils.getString("CityCode", "");
        String cachData = SPUtils.getString(url, "");
        // Cached data is rendered as type 1, so an empty cached list never shows the empty
        // placeholder; the network request below runs whether or not a cache existed.
        if (!TextUtils.isEmpty(cachData)) {
            processNewsList(cachData, 1);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("cityCode", SPUtils.getString("CityCode", ""));
        // The first load always asks for page 1 with seven rows, and onLoadMore uses the same row
        // count so its page numbers line up with this one.
        params.put("page", "1");
        params.put("rows", "7");
        params.put("v", PhoneInfoUtil.getVersionName(context));

        String url1 = "http://api.busapp.example:10038/api/busnews/getLostProperty" + GetParamsUrl.getUrl(params);
        try {

            HttpUtils.get(url1, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure shows the no-network placeholder even when cached rows
                    // were already on screen.
                    dismissProgressDialog();
                    mLostPropertyNull.setVisibility(View.VISIBLE);
                    mLostPropertyList.setVisibility(View.GONE);
                    mNullIvIcon.setImageResource(R.drawable.icon_no_network);
                    mNullTvInfo.setText(R.string.timeout_net);
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        dismissProgressDialog();
                        JSONObject object = new JSONObject(response);

                        if (object.has("resultCode") && object.getInt("resultCode") == 4007) {// 未登陆或登陆超时需要跳转到登陆界面
                            ToastUtils.showLongToast(LostPropertyActivity.this, object.getString("errMsg"));
                            startActivity(new Intent(LostPropertyActivity.this, LoginActivity.class));
                            return;
                        } else if (!object.getBoolean("success")) {// 后台如果出现异常Success为false
                            mLostPropertyNull.setVisibility(View.VISIBLE);
                            mLostPropertyList.setVisibility(View.GONE);
                            mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                            mNullTvInfo.setText(R.string.service_nodata);
                            ToastUtils.showShortToast(context, object.getString("errMsg"));
                            return;
                        }

                        // Only a reply that passed both checks above reaches this point, so error
                        // replies never overwrite the cache.
                        if (!TextUtils.isEmpty(response)) {

                            String url = "http://api.busapp.example:10038/api/busnews/getLostProperty" +
                                    SPUtils.getString("CityCode", "");

                            SPUtils.putString(url, response);

                            // Type 2 marks a fresh network reply, the only case where an empty row
                            // list shows the empty placeholder.
                            processNewsList(response, 2);
                        }
                    } catch (Exception e) {
                        mLostPropertyNull.setVisibility(View.VISIBLE);
                        mLostPropertyList.setVisibility(View.GONE);
                        mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                        mNullTvInfo.setText(R.string.service_nodata);
                        dismissProgressDialog();
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            mLostPropertyNull.setVisibility(View.VISIBLE);
            mLostPropertyList.setVisibility(View.GONE);
            mNullIvIcon.setImageResource(R.drawable.icon_error_server);
            mNullTvInfo.setText(R.string.service_nodata);
            dismissProgressDialog();
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mLostPropertyList.setOnRefreshListener(this);
        mLostPropertyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read through the parent's adapter at the clicked position, and a null
                // row is ignored.
                BusNewsBean.BusNewsDataBean.BusNewsRowsbean rowsbean = (BusNewsBean.BusNewsDataBean.BusNewsRowsbean) parent.getAdapter().getItem(position);
                if (rowsbean == null) {
                    return;
                }
                Intent intent = new Intent(LostPropertyActivity.this, NewsDetialActivity.class);
                intent.putExtra("url", rowsbean.content_url);
                // The numeric id is passed as a string extra.
                intent.putExtra("id", "" + rowsbean.id);
                intent.putExtra("title", "失物招领");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh(RefreshListView listView) {

    }

    /**
     * Parses a full reply with Gson and replaces the rows and page counters; type 1 marks cached
     * data and type 2 a network reply. Any exception while parsing or updating the views shows the
     * same "no lost items" placeholder as an empty network result.
     */
    private void processNewsList(String newsList, int type) {
        try {

            BusNewsBean busNewsBean = new Gson().fromJson(newsList, BusNewsBean.class);
            mDatas = busNewsBean.model.rows;
            mNowPage = busNewsBean.model.nowPage;
            mTotalPage = busNewsBean.model.totalPage;

            if (type == 2 && mDatas.size() <= 0) {
                mLostPropertyNull.setVisibility(View.VISIBLE);
                mLostPropertyList.setVisibility(View.GONE);
                mNullIvIcon.setImageResource(R.drawable.icon_lost);
                mNullTvInfo.setText("暂无失物招领");
            } else {
                mLostPropertyNull.setVisibility(View.GONE);
                mLostPropertyList.setVisibility(View.VISIBLE);
            }

            // A new adapter is built on every call, so the network render fully replaces the one
            // built from the cache.
            mAdapter = new LostPropertyAdapter(mDatas, context);
            mLostPropertyList.setAdapter(mAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            mLostPropertyNull.setVisibility(View.VISIBLE);
            mLostPropertyList.setVisibility(View.GONE);
            mNullIvIcon.setImageResource(R.drawable.icon_lost);
            mNullTvInfo.setText("暂无失物招领");
        }
    }

    /**
     * Loads and appends the next page. With mNowPage 2 and mTotalPage 3, page 3 is requested; that
     * reply sets mNowPage to 3, so the next call only shows a toast and turns off further loading.
     */
    @Override
    public void onLoadMore(RefreshListView listView) {
        if (mNowPage == mTotalPage) {
            ToastUtils.showShortToast(context, "没有加载更多");
            mLostPropertyList.setHasLoadMore(false);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("cityCode", SPUtils.getString("CityCode", ""));
        params.put("page", "" + (mNowPage + 1));
        params.put("rows", "7");
        params.put("v", PhoneInfoUtil.getVersionName(context));

        String url = "http://api.busapp.example:10038/api/busnews/getLostProperty" + GetParamsUrl.getUrl(params);
        try {

            HttpUtils.get(url, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The error path posts its toast and stopLoadMore call to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortToast(context, "上滑加载更多失败");
                            mLostPropertyList.stopLoadMore(false);
                        }
                    });
                }

                @Override
                public void onResponse(String response, int id) {
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            JSONObject object = new JSONObject(response);

                            if (object.has("resultCode") && object.getInt("resultCode") == 4007) {// 未登陆或登陆超时需要跳转到登陆界面
                                ToastUtils.showLongToast(LostPropertyActivity.this, object.getString("errMsg"));
                                startActivity(new Intent(LostPropertyActivity.this, LoginActivity.class));
                                // Each early exit calls stopLoadMore(false) so the load-more
                                // request ends as failed.
                                mLostPropertyList.stopLoadMore(false);
                                return;
                            } else if (!object.getBoolean("success")) {// 后台如果出现异常Success为false
                                ToastUtils.showShortToast(context, object.getString("errMsg"));
                                mLostPropertyList.stopLoadMore(false);
                                return;
                            }

                            BusNewsBean busNewsBean = new Gson().fromJson(response, BusNewsBean.class);
                            // The counters come from the new reply, so the next onLoadMore
                            // compares against the page just received.
                            mNowPage = busNewsBean.model.nowPage;
                            mTotalPage = busNewsBean.model.totalPage;
                            List<BusNewsBean.BusNewsDataBean.BusNewsRowsbean> rows = busNewsBean.model.rows;
                            // The rows join mDatas, the list passed to the adapter by
                            // processNewsList, and the adapter is then notified on the UI thread.
                            mDatas.addAll(rows);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.notifyDataSetChanged();
                                    ToastUtils.showShortToast(context, "上滑加载更多成功");
                                    mLostPropertyList.stopLoadMore(true);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
