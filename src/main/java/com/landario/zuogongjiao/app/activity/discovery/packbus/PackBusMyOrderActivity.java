/*
 * Shows the user's order list. initData calls OrderListData, which fetches the list over HTTP,
 * parses the body with Gson into PackbusMyOrderBean and puts its result into a
 * DiscoverOrderAdapter on the list view. A network error and a body that cannot be parsed both end
 * with the same toast and leave the list empty. initListener wires the bottom text to open
 * PackBusApplyActivity and every list row to open PackBusPaymentActivity, with no extras in either
 * case.
 */
package com.landario.zuogongjiao.app.activity.discovery.packbus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.adapter.DiscoverOrderAdapter;
import com.landario.zuogongjiao.app.base.BaseActivity;
import com.landario.zuogongjiao.app.bean.PackbusMyOrderBean;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class PackBusMyOrderActivity extends BaseActivity {
    @BindView(R.id.discover_order_list)
    ListView mDiscoverOrderList;
    @BindView(R.id.discover_order_tv_need)
    TextView mDiscoverOrderTvNeed;
    @BindView(R.id.tv_bus_title)
    TextView mTitle;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_discover_myorder);
        ButterKnife.bind(this);
        mTitle.setText(getResources().getString(R.string.discovery_my_order));
    }
    @Override
    protected void initData() {
        super.initData();
        OrderListData();
    }
    /**
     * 加载订单列表
     */
    private void OrderListData() {
        // The request is a plain GET with no query parameters or user data attached.
        String url = "http://203.0.113.10/charbus/get_list.html";
        HttpUtils.get(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_net));
                LogUtil.e("SearchActivity=========", e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.d("SearchActivity=======", response);
                // parsed stays null both when Gson throws on malformed JSON and when it returns
                // null for an empty body, so the one null check below covers both failures.
                PackbusMyOrderBean parsed = null;
                try {
                    parsed = new Gson().fromJson(response, PackbusMyOrderBean.class);
                } catch (JsonParseException e) {
                    LogUtil.e("SearchActivity=========", e.getMessage());
                }
                if (parsed == null) {
                    ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_net));
                    return;
                }
                // Copied into a final local so the anonymous Runnable can capture it.
                final PackbusMyOrderBean data = parsed;
                // Posting through runOnUiThread keeps the adapter change on the main thread,
                // whatever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DiscoverOrderAdapter adapter = new DiscoverOrderAdapter(context, data.result);
                        mDiscoverOrderList.setAdapter(adapter);
                    }
                });
            }
        });

    }

    @Override
    protected void initListener() {
        super.initListener();
        mDiscoverOrderTvNeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PackBusMyOrderActivity.this, PackBusApplyActivity.class);
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
        mDiscoverOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position and id are not forwarded, so every row opens the payment
                // screen with the same empty Intent.
                Intent intent  = new Intent(PackBusMyOrderActivity.this, PackBusPaymentActivity.class);
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
