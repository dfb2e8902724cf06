/*
 * Shows the user's orders in a list. initData attaches an OrderAdapter to the shared datas list
 * and calls requestData. requestData checks the network and sends a GET carrying the cached city
 * code, the user id and the app version. A successful reply replaces the contents of datas in
 * place and refreshes the adapter. No network, a request error, a false success flag or a parse
 * exception each hide the list and show the mTripNull placeholder, with an icon and message chosen
 * for that case. initListener sends item taps and the adapter's button callbacks to payment, order
 * detail or customer service screens, or to a DevelopingDialog.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.OrderBean;
import com.landario.zuogongjiao.app.common.adapter.OrderAdapter;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.common.view.dialog.DevelopingDialog;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.find.swimaround.activity.TourAroundOrderDetailActivity;
import com.landario.zuogongjiao.app.module.find.swimaround.activity.WaitPaymentActivity;
import com.landario.zuogongjiao.app.module.mine.activity.MyServiceActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import okhttp3.Call;

import org.json.JSONObject;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.tv_bus_title)
    TextView tv_bus_title;
    @BindView(R.id.order_list)
    ListView mOrderList;
    @BindView(R.id.trip_null)
    LinearLayout mTripNull;
    @BindView(R.id.null_iv_icon)
    ImageView mNullIvIcon;
    @BindView(R.id.null_tv_info)
    TextView mNullTvInfo;
    /**
     * Row list the adapter is built on. requestData changes it in place with clear then addAll and
     * never replaces it, so the adapter keeps reading current rows. The 继续支付 handler indexes it
     * directly by position.
     */
    private List<OrderBean.Obj> datas = new ArrayList<>();
    private OrderAdapter mOrderAdapter;
    private Timer timer;
    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_bus_title.setText("我的订单");
        // The adapter gets the still-empty list before the first request, so later replies only
        // need to fill datas and notify.
        mOrderAdapter = new OrderAdapter(OrderActivity.this, datas);
        mOrderList.setAdapter(mOrderAdapter);
        requestData();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();//定时器取消
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Every branch below dismisses the progress dialog before touching views, including the
     * no-network check, onError, the start of onResponse and the outer catch.
     */
    private void requestData() {
        showProgressDialog(true,this);
        //判断是否连接网络
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            dismissProgressDialog();
            //没网
            mTripNull.setVisibility(View.VISIBLE);
            mOrderList.setVisibility(View.GONE);
            mNullIvIcon.setImageResource(R.drawable.icon_no_network);
            mNullTvInfo.setText(R.string.nonet_toast);
            ToastUtils.showShortToast(context, getResources().getString(R.string.nonet_toast));
        } else {
            try {
                HashMap<String, String> hashMap = new HashMap<String, String>();
                // Falls back to an empty city code when none is stored; it is sent as-is.
                String cityCode = SPUtils.getString("CityCode", "");
                hashMap.put("cityCode", cityCode);
                hashMap.put("userId", Config.getUserId());
                String versionName = PhoneInfoUtil.getVersionName(context);
                hashMap.put("v", versionName);
                // The string GetParamsUrl builds from the three parameters is appended to the list
                // path.
                HttpUtils.get("http://api.transit.example/ebus-custom//order/list" + GetParamsUrl.getUrl(hashMap), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        mTripNull.setVisibility(View.VISIBLE);
                        mOrderList.setVisibility(View.GONE);
                        mNullIvIcon.setImageResource(R.drawable.icon_no_network);
                        // Any "404" in the exception message picks the server-side message. Every
                        // other failure, including a null message, gets the timeout text. The null
                        // check keeps contains from being called on null.
                        if (null != e.getLocalizedMessage() && e.getLocalizedMessage().toString().contains("404")) {
                            //服务端错误
                            mNullTvInfo.setText(R.string.service_nodata);
                            ToastUtils.showShortToast(context, getResources().getString(R.string.service_nodata));
                        } else {
                            mNullTvInfo.setText(R.string.timeout_net);
                            ToastUtils.showShortToast(context, getResources().getString(R.string.timeout_net));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            dismissProgressDialog();
                            // The body is first read as plain JSON only to get the success flag. A
                            // non-JSON body or a missing flag throws and lands in the catch below.
                            JSONObject jsonObject = new JSONObject(response);
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                // Only a successful reply is mapped whole by Gson, and its obj
                                // list becomes the new rows.
                                OrderBean orderBean = new Gson().fromJson(response, OrderBean.class);
                                List<OrderBean.Obj> obj = orderBean.obj;
                                // If obj is absent, size() throws and the catch shows the
                                // server-error placeholder.
                                if (obj.size() > 0) {
                                    mTripNull.setVisibility(View.GONE);
                                    mOrderList.setVisibility(View.VISIBLE);
                                    // Clearing then adding keeps the adapter's list instance,
                                    // which notifyDataSetChanged then redraws.
                                    datas.clear();
                                    datas.addAll(obj);
                                    mOrderAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty order list is not an error: it shows the route icon
                                    // and a "no orders yet" text, with no toast.
                                    mTripNull.setVisibility(View.VISIBLE);
                                    mOrderList.setVisibility(View.GONE);
                                    mNullIvIcon.setImageResource(R.drawable.icon_route);
                                    mNullTvInfo.setText("您暂时还没有订单！");
                                }
                            } else {
                                // success false shows the server-error placeholder and toasts the
                                // same message.
                                mTripNull.setVisibility(View.VISIBLE);
                                mOrderList.setVisibility(View.GONE);
                                mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                                mNullTvInfo.setText(R.string.service_nodata);
                                ToastUtils.showShortToast(context, getResources().getString(R.string.service_nodata));
                            }
                        } catch (Exception e) {
                            // Parse and mapping failures show the same server-error placeholder as
                            // a false flag, but without a toast.
                            mTripNull.setVisibility(View.VISIBLE);
                            mOrderList.setVisibility(View.GONE);
                            mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                            mNullTvInfo.setText(R.string.service_nodata);
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                // Catches failures while building or sending the request, such as reading
                // preferences, the user id or the version name.
                dismissProgressDialog();
                mTripNull.setVisibility(View.VISIBLE);
                mOrderList.setVisibility(View.GONE);
                mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                mNullTvInfo.setText(R.string.service_nodata);
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initListener() {
        mOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row comes from the adapter's getItem for that position, not from datas
                // directly.
                OrderBean.Obj bean = (OrderBean.Obj) parent.getAdapter().getItem(position);
                String orderType = bean.orderType;
                // Only orderType "4" is handled; taps on other types do nothing. For type "4",
                // status "0" opens WaitPaymentActivity, "1" to "4" open
                // TourAroundOrderDetailActivity, and any other status does nothing.
                switch (orderType) {
                    case "4":
                        String status = bean.status;
                        switch (status) {
                            case "0":  //待支付
                                Intent intent2pay = new Intent(UIUtils.getContext(), WaitPaymentActivity.class);
                                // putExtra accepts the whole order object only because
                                // OrderBean.Obj is Serializable or Parcelable, so the full order
                                // travels to the next screen.
                                intent2pay.putExtra("data", bean);
                                // jumppage depends on the entry point: 1 for a row tap here, 2 for
                                // the 继续支付 button below.
                                intent2pay.putExtra("jumppage", 1);
                                startActivity(intent2pay);
                                break;
                            case "1":
                            case "2":
                            case "3":
                            case "4":
                                //跳到订单详情
                                Intent intentpai = new Intent(UIUtils.getContext(), TourAroundOrderDetailActivity.class);
                                intentpai.putExtra("data", bean);
                                startActivity(intentpai);
                                break;
                        }
                        break;
                }
            }
        });

        // The adapter callbacks are registered only if initData has already created mOrderAdapter;
        // otherwise the row buttons get no handlers.
        if (mOrderAdapter != null) {
            mOrderAdapter.setOnInvitedJoinListener(new OrderAdapter.InvitedJoinListener() {
                @Override
                public void onItemViewClick(View view, int position) {

                    final DevelopingDialog developingDialog = new DevelopingDialog(OrderActivity.this, R.style.Translucent_NoTitle);
                    // The no-title feature is requested before show, because a dialog's window
                    // features must be set before its content is created.
                    developingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    developingDialog.show();
                }
            });
            //第一条订单信息
            mOrderAdapter.setOnOrderOneListener(new OrderAdapter.OrderOneListener() {
                @Override
                public void onItemViewClick(View view, int position, String orderType) {
                    // The action is chosen by the button's trimmed label, so the view must be a
                    // TextView and the text must match exactly. For example, 继续支付 on an order of
                    // type "4" opens payment with jumppage 2, and every other label or type is
                    // ignored.
                    TextView textView = (TextView) view;
                    String string = textView.getText().toString().trim();
                    switch (string) {
                        case "继续支付":
                            if (orderType.equals("4")) {
                                Intent intent2pay = new Intent(UIUtils.getContext(), WaitPaymentActivity.class);
                                // Assumes position indexes the rows currently in datas.
                                intent2pay.putExtra("data", datas.get(position));
                                intent2pay.putExtra("jumppage", 2);
                                startActivity(intent2pay);
                            }
                            break;
                    }
                }
            });

            //第二条订单信息
            mOrderAdapter.setOnOrderTwoListener(new OrderAdapter.OrderTwoListener() {
                @Override
                public void onItemViewClick(View view, int position) {
                    // Same label-based dispatch: only 在线客服 opens MyServiceActivity, and any other
                    // label does nothing.
                    TextView textView = (TextView) view;
                    String string = textView.getText().toString().trim();
                    switch (string) {
                        case "在线客服":
                            startActivity(new Intent(context, MyServiceActivity.class));
                            break;
                    }
                }
            });

            //更多
            mOrderAdapter.setOnOrderMoreListener(new OrderAdapter.OrderMoreListener() {
                @Override
                public void onItemViewClick(View view, int position) {
                    // The More button shows the same DevelopingDialog as the invite button and
                    // ignores position.
                    final DevelopingDialog developingDialog = new DevelopingDialog(OrderActivity.this, R.style.Translucent_NoTitle);
                    developingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    developingDialog.show();
                }
            });
        }
    }

}
