/*
 * Shows the signed-in user's orders fetched from the server's /order/list endpoint. When there is
 * no network, the request fails, the server reports failure or the list is empty, a panel with an
 * icon and message replaces the list. The list loads when the view is created, when the panel is
 * tapped, when an ORDER_ACTION broadcast arrives, and on resume once a non-empty list has loaded.
 * Row taps and the adapter's button callbacks pick a target activity from the order's type and
 * status or from the button's text, usually passing the row's OrderBean.Obj. The datas list is
 * shared by the adapter and those handlers, which index it by position, and the callbacks check
 * mOrderList for null because onDestroyView unbinds the views.
 */
package com.landario.zuogongjiao.app.module.customerservice.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.OrderBean;
import com.landario.zuogongjiao.app.common.adapter.OrderAdapter;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.common.view.dialog.DevelopingDialog;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseFragment;
import com.landario.zuogongjiao.app.module.customerservice.activity.CarpoolingDynamicActivity;
import com.landario.zuogongjiao.app.module.customerservice.activity.CarpoolingOrderDetailsActivity;
import com.landario.zuogongjiao.app.module.customerservice.activity.PaymentActivity;
import com.landario.zuogongjiao.app.module.customerservice.activity.TripTrajectoryActivity;
import com.landario.zuogongjiao.app.module.find.swimaround.activity.TourAroundListActivity;
import com.landario.zuogongjiao.app.module.find.swimaround.activity.TourAroundOrderDetailActivity;
import com.landario.zuogongjiao.app.module.find.swimaround.activity.WaitPaymentActivity;
import com.landario.zuogongjiao.app.module.firstinto.MainActivity;
import com.landario.zuogongjiao.app.module.personalcenter.feedback.FeedbackRecordActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.MineOrderAgainTicketActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.MineOrderDetailsActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 订单
 */

public class OrderFragment extends BaseFragment {

    /**
     * Intent action the receiver is registered for; while the view exists, any broadcast with this
     * action reloads the list through initData.
     */
    public static final String ORDER_ACTION = "com.landario.zuogongjiao.app.module.customerservice.fragment.OrderFragment";

    @BindView(R.id.order_list)
    ListView mOrderList;

    @BindView(R.id.trip_null)
    LinearLayout mTripNull;
    @BindView(R.id.null_iv_icon)
    ImageView mNullIvIcon;
    @BindView(R.id.null_tv_info)
    TextView mNullTvInfo;

    Unbinder unbinder;
    private OrderAdapter mOrderAdapter;
    /**
     * Backing list handed to mOrderAdapter once; it is cleared and refilled in place so the
     * adapter keeps seeing the same list, and the button handlers read rows from it by position.
     */
    private List<OrderBean.Obj> datas = new ArrayList<>();
    /**
     * Becomes true only after a response with at least one order, so onResume refetches only from
     * then on.
     */
    private boolean isrequest = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Binding must come before the adapter is set, because mOrderList stays null until
        // ButterKnife.bind assigns it.
        View rootView = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mOrderAdapter = new OrderAdapter(getActivity(), datas);
        mOrderList.setAdapter(mOrderAdapter);
        IntentFilter filter = new IntentFilter(ORDER_ACTION);
        // Paired with unregisterReceiver in onDestroyView, so the receiver is registered only
        // while the view exists.
        getActivity().registerReceiver(broadcastReceiver, filter);
        // Every path through initData, including each callback branch and both catch blocks,
        // dismisses this dialog.
        showProgressDialog(getActivity(), true);
        initData();
        initLisener();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once a list has loaded, coming back to the fragment (for example from a payment screen)
        // fetches it again, without a progress dialog.
        if (isrequest){
            initData();
        }
    }

    /**
     * 数据请求
     */
    private void initData() {
        // A network type of "0" shows the no-network panel and a toast and sends no request.
        if (PhoneInfoUtil.getNetworkType(getActivity()).equals("0")) {
            dismissProgressDialog();
            mTripNull.setVisibility(View.VISIBLE);
            mOrderList.setVisibility(View.GONE);
            mNullIvIcon.setImageResource(R.drawable.icon_no_network);
            mNullTvInfo.setText(R.string.nonet_toast);
            ShowDialogRelative.toastDialog(getActivity(), getActivity().getResources().getString(R.string.nonet_toast));
        } else {
            try {
                HashMap<String, String> map = new HashMap<>();
                // City code comes from shared preferences, defaulting to an empty string if unset;
                // GetParamsUrl turns the map into a suffix appended to the URL.
                map.put("cityCode", SPUtils.getString("CityCode", ""));
                map.put("userId", Config.getUserId());
                map.put("v", PhoneInfoUtil.getVersionName(getActivity()));

                String url = Config.normlUrl + "/order/list";
                HttpUtils.get(url + GetParamsUrl.getUrl(map), new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        // The views may already have been unbound by onDestroyView when the error
                        // arrives, so there is nothing to update.
                        if (mOrderList == null) {
                            return;
                        }
                        mTripNull.setVisibility(View.VISIBLE);
                        mOrderList.setVisibility(View.GONE);
                        mNullIvIcon.setImageResource(R.drawable.icon_no_network);

                        // An error whose message contains "404" shows the service-no-data text;
                        // any other error, including a null message, shows the timeout text.
                        if (e.getLocalizedMessage() != null && e.getLocalizedMessage().toString().contains("404")) {
                            mNullTvInfo.setText(R.string.service_nodata);
                            ShowDialogRelative.toastDialog(getActivity(), getResources().getString(R.string.service_nodata));
                        } else {
                            mNullTvInfo.setText(R.string.timeout_net);
                            ShowDialogRelative.toastDialog(getActivity(), getResources().getString(R.string.timeout_net));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The answer can come after onDestroyView has unbound the views.
                        if (mOrderList == null) {
                            // The dialog is dismissed even when the views are gone, so it does not
                            // stay on screen.
                            dismissProgressDialog();
                            return;
                        }
                        try {
                            dismissProgressDialog();
                            JSONObject jsonObj = new JSONObject(response);
                            // A response without a boolean "success" key throws here and ends in
                            // the catch below, which shows the server-error panel.
                            boolean success = jsonObj.getBoolean("success");
                            if (!success) {
                                mTripNull.setVisibility(View.VISIBLE);
                                mOrderList.setVisibility(View.GONE);
                                mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                                mNullTvInfo.setText(R.string.service_nodata);
                                // The toast shows the server's own "msg" text, while the panel
                                // shows a fixed string.
                                ShowDialogRelative.toastDialog(getActivity(), jsonObj.getString("msg"));
                            } else {
                                Gson gson = new Gson();
                                // The whole response is parsed with Gson and the orders are read
                                // from its obj field; if obj is missing, size() throws and the
                                // catch below shows the server-error panel.
                                OrderBean bean = gson.fromJson(response, OrderBean.class);
                                List<OrderBean.Obj> objs = bean.obj;
                                // An empty list shows the route icon with a "no orders yet"
                                // message, leaving datas and isrequest as they were.
                                if (objs.size() <= 0){
                                    mTripNull.setVisibility(View.VISIBLE);
                                    mOrderList.setVisibility(View.GONE);
                                    mNullIvIcon.setImageResource(R.drawable.icon_route);
                                    mNullTvInfo.setText("您暂时还没有订单！");
                                }
                                else {
                                    mTripNull.setVisibility(View.GONE);
                                    mOrderList.setVisibility(View.VISIBLE);
                                    // Clearing before addAll replaces the rows instead of
                                    // appending, and notifyDataSetChanged redraws the list from
                                    // the new contents.
                                    datas.clear();
                                    datas.addAll(objs);
                                    mOrderAdapter.notifyDataSetChanged();
                                    isrequest = true;
                                }
                            }

                        } catch (Exception e) {
                            // A parse or view error shows the server-error panel without a toast.
                            mTripNull.setVisibility(View.VISIBLE);
                            mOrderList.setVisibility(View.GONE);
                            mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                            mNullTvInfo.setText(R.string.service_nodata);
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                // Catches exceptions thrown while building or sending the request, before any
                // callback runs.
                dismissProgressDialog();
                mTripNull.setVisibility(View.VISIBLE);
                mOrderList.setVisibility(View.GONE);
                mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                mNullTvInfo.setText(R.string.service_nodata);
                e.printStackTrace();
            }
        }
    }

    private void initLisener() {
        //条目点击事件
        mOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The row is read through the adapter at the tapped position, not from datas
                // directly.
                OrderBean.Obj data = (OrderBean.Obj) adapterView.getAdapter().getItem(position);
                String orderType = data.orderType;
                // orderType "1" branches on orderStatus, "3" on matchStatus and "4" on status; any
                // type or status value not listed falls through and the tap does nothing.
                switch (orderType){
                    case "1":
                        String orderStatus = data.orderStatus;
                        switch (orderStatus){
                            // An unpaid order opens PaymentActivity with the row and jumppage 1.
                            case "0":  //待支付
                                Intent intent = new Intent(getActivity(), PaymentActivity.class);
                                intent.putExtra("data", data);
                                intent.putExtra("jumppage", 1);
                                startActivity(intent);
                                break;
                            case "1":
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                            case "8":
                                // Statuses 1 to 5 and 8 open the order detail screen; status 6 or
                                // 7, for example, does nothing.
                                intent = new Intent(UIUtils.getContext(), MineOrderDetailsActivity.class);
                                intent.putExtra("jumppage", 1);
                                intent.putExtra("data", data);
                                startActivity(intent);
                                break;
                        }
                        break;
                    case "3": //拼车订单
                        String matchStatus = data.matchStatus;
                        switch (matchStatus){
                            case "0": //待支付
                                Intent intent = new Intent(getActivity(), PaymentActivity.class);
                                intent.putExtra("data", data);
                                intent.putExtra("jumppage", 1);
                                startActivity(intent);
                                break;
                            case "1":
                            case "2":
                            case "3":
                            case "9":
                            case "10":
                                intent = new Intent(UIUtils.getContext(), CarpoolingOrderDetailsActivity.class);
                                intent.putExtra("data", data);
                                startActivity(intent);
                                break;
                            // An expired carpool order ("-1") opens no screen and only shows a
                            // toast.
                            case "-1":
                                ShowDialogRelative.toastDialog(getActivity(), "该订单已失效");
                                break;
                        }
                        break;
                    case "4":
                        String status = data.status;
                        switch (status){
                            case "0":  //待支付
                                // Type "4" orders use WaitPaymentActivity for payment and
                                // TourAroundOrderDetailActivity for details instead of the screens
                                // used by the other types.
                                Intent intent = new Intent(UIUtils.getContext(), WaitPaymentActivity.class);
                                intent.putExtra("data", data);
                                intent.putExtra("jumppage", 1);
                                startActivity(intent);
                                break;
                            case "1":
                            case "2":
                            case "3":
                            case "4":
                                intent = new Intent(UIUtils.getContext(), TourAroundOrderDetailActivity.class);
                                intent.putExtra("data", data);
                                startActivity(intent);
                                break;
                        }
                        break;
                }
            }
        });

        // initLisener is called only from onCreateView, after the adapter is created, so this
        // check always passes.
        if (mOrderAdapter != null){
            mOrderAdapter.setOnInvitedJoinListener(new OrderAdapter.InvitedJoinListener() {
                @Override
                public void onItemViewClick(View view, int position) {
                    // The invite-join button opens a title-less DevelopingDialog for every row and
                    // ignores the position.
                    DevelopingDialog mDialog = new DevelopingDialog(getActivity(), R.style.Translucent_NoTitle);
                    if (mDialog != null) {
                        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        mDialog.show();
                    }
                }
            });

            mOrderAdapter.setOnOrderOneListener(new OrderAdapter.OrderOneListener() {
                @Override
                public void onItemViewClick(View view, int position, String orderType) {
                    // The action is chosen by the button's visible text, so these cases must match
                    // the labels the adapter sets, and the clicked view must be a TextView or the
                    // cast throws.
                    String nextOne = ((TextView) view).getText().toString().trim();
                    switch (nextOne) {
                        case "重新购票":
                            // For type "4", buying again opens the tour list without any order
                            // data; other types open MineOrderAgainTicketActivity with the row.
                            if (orderType.equals("4")) {
                                Intent intent = new Intent(getActivity(), TourAroundListActivity.class);
                                getActivity().startActivity(intent);
                            }else {
                                Intent intent = new Intent(getActivity(), MineOrderAgainTicketActivity.class);
                                // datas.get(position) assumes the adapter's position is an index
                                // into datas, which holds because the adapter was built on this
                                // list.
                                intent.putExtra("data", datas.get(position));
                                intent.putExtra("jumppage", 1);
                                startActivity(intent);
                            }
                            break;
                        case "继续支付":
                            // Continuing payment goes to WaitPaymentActivity for type "4" and to
                            // PaymentActivity for every other type, as the row click does.
                            if (orderType.equals("4")) {
                                Intent intent = new Intent(UIUtils.getContext(), WaitPaymentActivity.class);
                                intent.putExtra("data",  datas.get(position));
                                intent.putExtra("jumppage", 1);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getActivity(), PaymentActivity.class);
                                intent.putExtra("data", datas.get(position));
                                intent.putExtra("jumppage", 1);
                                startActivity(intent);
                            }
                            break;
                        case "如何乘车":
                            DevelopingDialog mDialog = new DevelopingDialog(getActivity(),
                                R.style.Translucent_NoTitle);
                            if (mDialog != null) {
                                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                mDialog.show();
                            }
                            break;
                        case "拼车动态":
                            Intent intent = new Intent(getActivity(), CarpoolingDynamicActivity.class);
                            // The carpool status screen receives the order number and the real
                            // start and end coordinates as separate extras, not the whole row.
                            intent.putExtra("orderNo", datas.get(position).orderNo);
                            intent.putExtra("realStartLat", datas.get(position).realStartLat);
                            intent.putExtra("realStartLon", datas.get(position).realStartLon);
                            intent.putExtra("realEndLat", datas.get(position).realEndLat);
                            intent.putExtra("realEndLon", datas.get(position).realEndLon);
                            startActivity(intent);
                            break;
                        case "重新拼车":
                            // Sets the shared Config.isRePool flag before opening MainActivity, so
                            // the flag is already set when MainActivity starts.
                            Config.isRePool = true;
                            intent = new Intent(getActivity(), MainActivity.class);//重新拼车
                            startActivity(intent);
                            break;
                        case "补票":
                            intent = new Intent(getActivity(), PaymentActivity.class);
                            intent.putExtra("data", datas.get(position));
                            intent.putExtra("jumppage", 1);
                            // Opens the same PaymentActivity as continuing payment, with the extra
                            // isRepay flag set to true.
                            intent.putExtra("isRepay", true);
                            startActivity(intent);
                            break;
                        case "评价":
                            intent = new Intent(getActivity(), TripTrajectoryActivity.class);
                            // The trajectory screen receives the row under the key "schedule", not
                            // "data".
                            intent.putExtra("schedule", datas.get(position));
                            startActivity(intent);
                            break;
                    }
                }
            });

            mOrderAdapter.setOnOrderTwoListener(new OrderAdapter.OrderTwoListener() {
                @Override
                public void onItemViewClick(View view, int position) {
                    // The second button is matched by its text too: buying again opens
                    // MineOrderAgainTicketActivity with the row, online service opens the feedback
                    // records without any row data, and other labels do nothing.
                    String nextTwo = ((TextView) view).getText().toString().trim();
                    switch (nextTwo) {
                        case "再次购票":
                            Intent intent = new Intent(getActivity(), MineOrderAgainTicketActivity.class);
                            intent.putExtra("data", datas.get(position));
                            intent.putExtra("jumppage", 1);
                            startActivity(intent);
                            break;
                        case "在线客服":
                            intent = new Intent(getActivity(), FeedbackRecordActivity.class);
                            startActivity(intent);
                            break;
                    }
                }
            });

            mOrderAdapter.setOnOrderMoreListener(new OrderAdapter.OrderMoreListener() {

                @Override
                public void onItemViewClick(View view, int position) {
                    // The "more" button opens the same title-less DevelopingDialog and ignores the
                    // position.
                    DevelopingDialog mDialog = new DevelopingDialog(getActivity(), R.style.Translucent_NoTitle);
                    if (mDialog != null) {
                        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        mDialog.show();
                    }
                }
            });
        }
    }

    @OnClick(R.id.trip_null)
    public void onClick(View view) {
        // Tapping the panel retries the load without a progress dialog; in the success and
        // server-error cases the panel stays visible until a non-empty list arrives.
        if (view.getId() == R.id.trip_null) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver is unregistered before the views are unbound, so no broadcast can start a
        // reload after that; replies that arrive later see a null mOrderList and return.
        getActivity().unregisterReceiver(broadcastReceiver);
        unbinder.unbind();
    }

    /**
     * A field initializer, so the receiver exists before onCreateView registers it.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {
            // Each broadcast refetches the list without showing a progress dialog.
            initData();
        }
    };


}
