/*
 * Shows the bus orders of the user from Config.getUserId in a list and sends taps to a detail
 * screen. Each resume calls OrderListData, which sends a GET with the user id, stored city code
 * and app version. On success it parses the JSON into PackBusOrderBean and fills mDatas and a
 * DiscoverOrderAdapter. On a failed response, an empty list or any error it hides the list and
 * shows the bus_zc empty-state background. mDatas is shared between that response handler and the
 * item-click listener, which reads the tapped order's status to choose a screen.
 */
package com.landario.zuogongjiao.app.module.bus.packbus;

import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.PackBusOrderBean;
import com.landario.zuogongjiao.app.common.adapter.DiscoverOrderAdapter;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class PackBusMyOrderActivity extends BaseActivity {

    @BindView(R.id.discover_order_list)
    ListView mDiscoverOrderList;
    @BindView(R.id.discover_order_tv_need)
    TextView mDiscoverOrderTvNeed;
    @BindView(R.id.tv_bus_title)
    TextView mTitle;
    @BindView(R.id.discover_order_nolist)
    LinearLayout mDiscoverOrderNolist;
    /**
     * Orders from the latest successful response; null until one arrives and replaced on each
     * refresh. The click listener indexes it by list position, which lines up because the adapter
     * is built from this same list.
     */
    private List<PackBusOrderBean.PackBusOrderDataBean> mDatas;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_discover_myorder);
        // Must follow setContentView so the ids resolve in this layout; the request callbacks and
        // listeners below all rely on these bound views.
        ButterKnife.bind(this);
        mTitle.setText(getResources().getString(R.string.special_bus));
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onresume() {
        super.onresume();
        // Because the list reloads on every resume, returning from the apply or detail screens
        // shows fresh data.
        OrderListData();
    }

    private void OrderListData() {
        // The progress dialog is skipped while the activity is finishing, but the request is still
        // sent.
        if (!isFinishing()) {
            showProgressDialog(true, this);
        }
        String userId = Config.getUserId();
        String url = Config.normlUrl + "/order/selectBookBusOrder";
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // Falls back to an empty string when no city code is stored in shared preferences.
        map.put("citycode", SPUtils.getString("CityCode", ""));
        map.put("v", PhoneInfoUtil.getVersionName(context));
        try {
            // GetParamsUrl.getUrl turns the map into the query part appended to the path. The
            // outer catch below only covers exceptions thrown while building or starting the
            // request; failures reported later arrive in onError.
            HttpUtils.get(url + GetParamsUrl.getUrl(map), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissProgressDialog();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Network errors get the same empty state as a failed response, plus a
                            // timeout toast.
                            mDiscoverOrderList.setVisibility(View.GONE);
                            mDiscoverOrderNolist.setBackgroundResource(R.drawable.bus_zc);
                            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.timeout_net));
                        }
                    });
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        dismissProgressDialog();
                        JSONObject jsonObj = new JSONObject(response);
                        // getBoolean throws when success is missing or cannot be read as a
                        // boolean, which sends control to the catch below and its data-error
                        // toast.
                        boolean success = jsonObj.getBoolean("success");
                        if (!success) {
                            // A server-side failure shows the server's msg text and hides the
                            // list.
                            ShowDialogRelative.toastDialog(context, jsonObj.getString("msg"));
                            mDiscoverOrderList.setVisibility(View.GONE);
                            mDiscoverOrderNolist.setBackgroundResource(R.drawable.bus_zc);
                        } else {
                            Gson gson = new Gson();
                            // The whole response is parsed a second time with Gson, and bean.obj
                            // becomes the order list; a null obj is treated below as an empty
                            // list.
                            PackBusOrderBean bean = gson.fromJson(response, PackBusOrderBean.class);
                            mDatas = bean.obj;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Example: a null list or zero orders hides the ListView and
                                    // shows the bus_zc background; one or more orders replace that
                                    // background with white and attach a new adapter.
                                    if (mDatas != null && mDatas.size() != 0) {
                                        mDiscoverOrderNolist.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                                        mDiscoverOrderList.setVisibility(View.VISIBLE);
                                        DiscoverOrderAdapter adapter = new DiscoverOrderAdapter(context, mDatas);
                                        mDiscoverOrderList.setAdapter(adapter);
                                    } else {
                                        mDiscoverOrderList.setVisibility(View.GONE);
                                        mDiscoverOrderNolist.setBackgroundResource(R.drawable.bus_zc);
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Any exception while parsing or showing the data, such as a body that is
                        // not JSON, ends here with the data-error toast.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                mDiscoverOrderList.setVisibility(View.GONE);
                                mDiscoverOrderNolist.setBackgroundResource(R.drawable.bus_zc);
                                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_data));
                            }
                        });
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    mDiscoverOrderList.setVisibility(View.GONE);
                    mDiscoverOrderNolist.setBackgroundResource(R.drawable.bus_zc);
                    ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_data));
                }
            });
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mDiscoverOrderTvNeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PackBusMyOrderActivity.this, PackBusApplyActivity.class);
                if (intent != null) {
                    startActivity(intent);
                }

            }
        });
        mDiscoverOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Status 1 opens PaymentDetailsActivity, and any other value except 4 opens
                // QuoteDetailsActivity. Example: an order with status 2 goes to the quote details
                // screen.
                Intent intent = null;
                // Orders with status 4 open no detail page
                if (mDatas.get(position).status == 1) {
                    intent = new Intent(PackBusMyOrderActivity.this, PaymentDetailsActivity.class);
                } else if (mDatas.get(position).status != 4) {
                    intent = new Intent(PackBusMyOrderActivity.this, QuoteDetailsActivity.class);
                }
                if (intent != null) {
                    // The tapped order is passed as the "data" extra through a cast to
                    // Serializable, so the bean must implement it or the cast throws.
                    intent.putExtra("data", (Serializable) mDatas.get(position));
                    startActivity(intent);
                }
            }
        });
    }
}
