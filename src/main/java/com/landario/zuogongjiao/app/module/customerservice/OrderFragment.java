/*
 * Shows the signed-in user's order list and reloads it on a 30-second timer while the fragment is
 * visible and resumed, and also on pull-to-refresh, on a tap of the empty-state panel and on an
 * ORDER_ACTION broadcast. Every reload goes through initData(). It either fills the shared datas
 * list that OrderAdapter renders, or hides the list and shows a panel with an icon and message
 * that fit the failure. setUserVisibleHint starts the timer only after onResume has set isrequest;
 * hiding, onPause and onDestroy cancel the timer and drop it. Taps on a row or on a row's buttons
 * open a payment, detail, trip-list or customer-service screen, or a placeholder dialog.
 */
package com.landario.zuogongjiao.app.module.customerservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.OrderBean;
import com.landario.zuogongjiao.app.common.adapter.OrderAdapter;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.view.dialog.DevelopingDialog;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseFragment;
import com.landario.zuogongjiao.app.module.find.swimaround.activity.TourAroundListActivity;
import com.landario.zuogongjiao.app.module.find.swimaround.activity.TourAroundOrderDetailActivity;
import com.landario.zuogongjiao.app.module.find.swimaround.activity.WaitPaymentActivity;
import com.landario.zuogongjiao.app.module.mine.activity.MyServiceActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONObject;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.order_list)
    ListView mOrderList;
    @BindView(R.id.trip_null)
    LinearLayout mTripNull;
    @BindView(R.id.null_iv_icon)
    ImageView mNullIvIcon;
    @BindView(R.id.null_tv_info)
    TextView mNullTvInfo;
    private OrderAdapter mOrderAdapter;
    /**
     * Action string for the broadcast that reloads the list; the receiver is registered for it in
     * initData(Bundle) and removed in onDestroyView.
     */
    public static final String ORDER_ACTION = "com.landario.zuogongjiao.app.module.customerservice.OrderFragment";
    @BindView(R.id.test_list_view_frame)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * Backing list shared by reference with mOrderAdapter: each successful load replaces its
     * contents in place, and row positions passed to the adapter's listeners index into it.
     */
    private List<OrderBean.Obj> datas = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {

        mOrderAdapter = new OrderAdapter(activity, datas);
        mOrderList.setAdapter(mOrderAdapter);

        IntentFilter orderFilter = new IntentFilter(ORDER_ACTION);
        activity.registerReceiver(broadcastReceiver, orderFilter);

        // 初始化加载请求数据
        showProgressDialog(activity, true);


        // Pulling the list down reloads through the same initData(); every outcome of the request
        // calls refreshComplete() to retract the header. The progress dialog shown above is closed
        // by the first request's callbacks, and that request is started by the timer from
        // onResume, not here.
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
            }
        });

        initLisener();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set before the check below so the setUserVisibleHint(true) call is allowed to start the
        // timer; until the first onResume it stays false, and a visibility hint on its own starts
        // nothing.
        isrequest=true;
        // 添加一个请求标记
        if (getUserVisibleHint()) {
            // Re-applies the current hint so the timer cancelled in onPause starts again; its
            // first run has no delay, which also performs the initial load.
            setUserVisibleHint(true);
        }
    }

    // 定时器
    private Timer timer;
    // 来标志是否执行Visible的执行
    private boolean isrequest = false;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void stopLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible hint starts polling only after onResume has run; a hidden hint, or any hint
        // before then, cancels an existing timer.
        if (isVisibleToUser && isrequest) {

            // 界面显示的时候，开启定时器刷新数据
            TimerTask task = new TimerTask() {
                public void run() {
                    initData();
                }
            };
            if (timer == null) {
                timer = new Timer();
            }
            // Delay 0 and period 30 * 1000 = 30000 ms: the task runs at once and then every 30
            // seconds on the Timer's own thread. Each call adds a new task, to the existing Timer
            // when there is one.
            timer.schedule(task, 0, 30 * 1000);
        } else {
            if (timer != null) {
                // 移除当前模块界面的时候，关闭定时器
                timer.cancel();
                // A cancelled Timer accepts no new tasks, so the field is cleared and the next
                // visible hint creates a fresh one.
                timer = null;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 执行Paused的方法，当前Fragment对用户不可见，关闭定时器
        if (timer != null) {
            timer.cancel();
            // Polling resumes through onResume, which re-applies the visibility hint.
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 执行销毁的方法，当前Fragment对用户不可见，关闭定时器
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // 数据请求
    private void initData() {
        // Without a user id no request is sent and the current list stays unchanged; the loading
        // dialog and a pulled header are closed on the main thread, as the timer calls this on its
        // own thread.
        if (TextUtils.isEmpty(Config.getUserId())){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    if (ptrClassicFrameLayout != null) {
                        ptrClassicFrameLayout.refreshComplete();
                    }
                }
            });
            return;
        }

        // 订单列表查询
        Map<String, String> paramss = new HashMap<>();

        // The city code comes from shared preferences and is sent as an empty string when none is
        // stored; v carries the app's version name.
        paramss.put("cityCode", SPUtils.getString("CityCode", ""));
        paramss.put("userId", Config.getUserId());
        paramss.put("v", PhoneInfoUtil.getVersionName(activity));
        // The query string built from these parameters is appended to the list endpoint; failed
        // requests end in onError and received bodies in onResponse.
        HttpUtils.get("http://ebus.transit-service.example/ebus-custom//order/list"+
                GetParamsUrl.getUrl(paramss), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The dialog is closed before the null check so it does not stay up when the reply
                // arrives after the binding has unbound the views and set mTripNull to null.
                dismissProgressDialog();
                if (mTripNull==null){
                    return;
                }
                mTripNull.setVisibility(View.VISIBLE);
                mOrderList.setVisibility(View.GONE);
                ptrClassicFrameLayout.refreshComplete();
                mNullIvIcon.setImageResource(R.drawable.icon_no_network);
                // The message picks the text: one containing "404", for example "request failed,
                // code 404", gives the no-data text, and anything else, a null message included,
                // gives the network-timeout text. Either text is also shown as a toast.
                if (e.getLocalizedMessage() != null
                        && e.getLocalizedMessage().toString().contains("404")) {
                    mNullTvInfo.setText(R.string.service_nodata);

                    ToastUtils.showShortToast(activity,
                            getResources().getString(R.string.service_nodata));
                } else {
                    mNullTvInfo.setText(R.string.timeout_net);

                    ToastUtils.showShortToast(activity,
                            getResources().getString(R.string.timeout_net));
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Same unbound-view guard as in onError.
                if (mTripNull==null){
                    dismissProgressDialog();
                    return;
                }
                try {
                    dismissProgressDialog();
                    JSONObject jsonobject = new JSONObject(response);
                    // A body that isn't JSON fails in the constructor, and getBoolean throws when
                    // success is missing or not a boolean; both cases end in the catch block's
                    // server-error panel.
                    boolean success = jsonobject.getBoolean("success");
                    if (!success) {
                        // 请求失败
                        mTripNull.setVisibility(View.VISIBLE);
                        mOrderList.setVisibility(View.GONE);
                        mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                        mNullTvInfo.setText(R.string.service_nodata);
                        ptrClassicFrameLayout.refreshComplete();
                        ToastUtils.showShortToast(activity,
                                jsonobject.getString("msg"));

                        return;
                    }
                    // The whole body is mapped again with Gson to get the typed obj list; if obj
                    // comes back null, data.size() throws and the catch block shows the error
                    // panel.
                    Gson gson = new Gson();
                    OrderBean orderBean = gson.fromJson(response, OrderBean.class);
                    List<OrderBean.Obj> data = orderBean.obj;
                    // An empty list shows the no-orders panel and returns before datas is touched,
                    // so the adapter keeps its previous rows while the list is hidden.
                    if (data.size() <= 0) {
                        mTripNull.setVisibility(View.VISIBLE);
                        mOrderList.setVisibility(View.GONE);
                        mNullIvIcon.setImageResource(R.drawable.icon_route);
                        mNullTvInfo.setText("您暂时还没有订单！");
                        ptrClassicFrameLayout.refreshComplete();

                        return;
                    } else {
                        mTripNull.setVisibility(View.GONE);
                        mOrderList.setVisibility(View.VISIBLE);
                    }
                    // The list is replaced in place rather than reassigned, so the adapter, which
                    // holds this same list, shows the new rows after notifyDataSetChanged.
                    datas.clear();
                    datas.addAll(data);
                    mOrderAdapter.notifyDataSetChanged();
                    ptrClassicFrameLayout.refreshComplete();
                } catch (Exception e) {
                    // dismissProgressDialog already ran at the top of the try, so only the header
                    // and the panel need resetting here.
                    ptrClassicFrameLayout.refreshComplete();
                    mTripNull.setVisibility(View.VISIBLE);
                    mOrderList.setVisibility(View.GONE);
                    mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                    mNullTvInfo.setText(R.string.service_nodata);
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Created with the fragment, so the same instance is registered in initData(Bundle) and
     * unregistered in onDestroyView; each ORDER_ACTION broadcast reloads the list from the main
     * thread.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    };

    private void initLisener() {
        mOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The item comes from the adapter rather than from datas, and must be an
                // OrderBean.Obj for the cast to succeed.
                OrderBean.Obj obj = (OrderBean.Obj) parent.getAdapter().getItem(position);
                String orderType=obj.orderType;
                // Only orderType "4" rows react to taps. For them, status "0" opens the payment
                // screen with the order and jumppage 1, statuses "1" to "4" open the order detail,
                // and any other status or type does nothing.
                switch (orderType){
                    case "4":{
                        // 0 待支付，其余状态查看订单详情
                        switch (obj.status) {
                            case "0": {
                                Intent intent = new Intent(activity, WaitPaymentActivity.class);
                                intent.putExtra("data", obj);
                                intent.putExtra("jumppage", 1);
                                startActivity(intent);
                                break;
                            }
                            case "1":
                            case "2":
                            case "3":
                            case "4": {
                                Intent intent = new Intent(activity, TourAroundOrderDetailActivity.class);
                                intent.putExtra("data", obj);
                                startActivity(intent);
                                break;
                            }
                            default: {

                                break;
                            }
                        }
                        break;
                    }
                    default:{

                        break;
                    }
                }

            }
        });

        if (mOrderAdapter != null) {
            mOrderAdapter.setOnInvitedJoinListener(new OrderAdapter.InvitedJoinListener() {
                @Override
                public void onItemViewClick(View view, int position) {
                    DevelopingDialog dialog = new DevelopingDialog(activity,
                            R.style.Translucent_NoTitle);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                }
            });
            mOrderAdapter.setOnOrderOneListener(new OrderAdapter.OrderOneListener() {
                @Override
                public void onItemViewClick(View view, int position,String orderType) {
                    // Buttons are told apart by their visible label, so the view must be a
                    // TextView and these case strings must match the adapter's trimmed labels
                    // exactly; for example a button showing " 继续支付 " still matches after trim().
                    String title = ((TextView) view).getText().toString()
                            .trim();
                    switch (title) {
                        case "继续支付": {
                            // Resuming payment and rebooking act only for orderType "4"; position
                            // indexes datas, and the cast makes putExtra use its Serializable
                            // overload.
                            if(orderType.equals("4")){
                                Intent intent = new Intent(activity, WaitPaymentActivity.class);
                                intent.putExtra("data", (Serializable) datas.get(position));
                                intent.putExtra("jumppage", 1);
                                startActivity(intent);
                            }

                        }
                        break;
                        case "如何乘车": {
                            DevelopingDialog dialog = new DevelopingDialog(activity,
                                    R.style.Translucent_NoTitle);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.show();
                        }
                        break;
                        case "重新购票": {
                            if(orderType.equals("4")){
                                Intent intent = new Intent(activity, TourAroundListActivity.class);
                                startActivity(intent);
                            }

                        }
                        break;
                        default: {
                        }
                        break;
                    }

                }
            });
            mOrderAdapter.setOnOrderTwoListener(new OrderAdapter.OrderTwoListener() {
                @Override
                public void onItemViewClick(View view, int position) {
                    // Dispatched by label like the first button; only the 在线客服 label opens a
                    // screen, and any other label does nothing.
                    String title = ((TextView) view).getText().toString()
                            .trim();
                    switch (title) {
                        case "在线客服": {
                            Intent intent = new Intent(activity, MyServiceActivity.class);
                            startActivity(intent);
                        }
                        break;
                        default: {
                        }
                        break;
                    }

                }
            });
            // A tap on this button, like one on the invite button or on the 如何乘车 label, only shows
            // the placeholder DevelopingDialog.
            mOrderAdapter.setOnOrderMoreListener(new OrderAdapter.OrderMoreListener() {
                @Override
                public void onItemViewClick(View view, int position) {
                    DevelopingDialog dialog = new DevelopingDialog(activity,
                            R.style.Translucent_NoTitle);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered in initData(Bundle), which runs each time the view is created.
        activity.unregisterReceiver(broadcastReceiver);
    }

    @OnClick(R.id.trip_null)
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the empty or error panel retries the load; the view binding routes clicks
            // here through a debouncing listener.
            case R.id.trip_null: {
                initData();
            }
            break;
        }
    }
}
