/*
 * Shows one tour order in two steps. First, the order record passed in the intent fills the title,
 * place, status, prices, picture and order number. Then a GET to the order-detail endpoint answers
 * and fills the trip date with its weekday, the creation time and the payment method. getLayoutId
 * names the layout whose views the generated binding class injects, and initData(Bundle) sets up
 * the title bar before handing over to initData(). The status set in initData decides the action
 * button's label, and onClick branches on that label to either reopen the tour list or show a
 * dialog.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.OrderBean;
import com.landario.zuogongjiao.app.bean.TourAroundOrderDetailBean;
import com.landario.zuogongjiao.app.common.utils.DecimalUtils;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.common.utils.WeekUtil;
import com.landario.zuogongjiao.app.common.view.dialog.DevelopingDialog;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.mine.activity.MyServiceActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class TourAroundOrderDetailActivity extends BaseActivity {

    /**
     * Reused here as the customer-service icon; its click is handled through the rl_title_map
     * container in onClick.
     */
    @BindView(R.id.map_btn)
    ImageView mMapBtn;
    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    @BindView(R.id.tour_around_order_detail_state)
    TextView mTourAroundOrderDetailState;
    @BindView(R.id.tour_around_order_detail_title)
    TextView mTourAroundOrderDetailTitle;
    @BindView(R.id.tour_around_order_detail_deress)
    TextView mTourAroundOrderDetailDeress;
    @BindView(R.id.tour_around_order_detail_data)
    TextView mTourAroundOrderDetailData;
    @BindView(R.id.tour_around_order_detail_contiune)
    TextView mTourAroundOrderDetailContiune;
    @BindView(R.id.tour_around_order_detail_promotion_price)
    TextView mTourAroundOrderDetailPromotionPrice;
    @BindView(R.id.tour_around_order_detail_price)
    TextView mTourAroundOrderDetailPrice;
    @BindView(R.id.tour_around_order_detail_time)
    TextView mTourAroundOrderDetailTime;
    @BindView(R.id.tour_around_order_detail_no)
    TextView mTourAroundOrderDetailNo;
    @BindView(R.id.tour_around_order_detail_pay)
    TextView mTourAroundOrderDetailPay;
    @BindView(R.id.tour_around_order_detail_icon)
    ImageView mTourAroundOrderDetailIcon;
    /**
     * Order record from the intent; only initData reads it.
     */
    private OrderBean.Obj mData;


    @Override
    public int getLayoutId() {
        return R.layout.activity_tour_around_order_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mMapBtn.setVisibility(View.VISIBLE);
        mMapBtn.setImageResource(R.drawable.nav_button_customer_service);
        mTvBusTitle.setText("订单详情");
        initData();
    }

    /**
     * 初始化数据
     */
    protected void initData() {
        // The extra must be present, since the next line reads orderNo from it.
        mData = (OrderBean.Obj) getIntent().getSerializableExtra("data");
        String orderNo = mData.orderNo;
        //获取订单详情
        requestDetail(orderNo);
        // The request runs asynchronously, so these fields are filled from the intent first, and
        // the response later adds the date and payment method and replaces the time.
        mTourAroundOrderDetailNo.setText(orderNo);
        // Status codes 1 to 4 set the status text, its colour and the action button label. Any
        // other code leaves both as laid out, and onClick then treats the button as a refund
        // request unless its label reads 重新购票.
        switch (mData.status){
            case "1":
                //已支付
                mTourAroundOrderDetailState.setText("已支付");
                mTourAroundOrderDetailState.setTextColor(getResources().getColor(R.color.my_location));
                mTourAroundOrderDetailContiune.setText("退票申请");
                break;
            case "2":
                //已取消
                mTourAroundOrderDetailState.setText("已取消");
                mTourAroundOrderDetailState.setTextColor(getResources().getColor(R.color.gray_text));
                mTourAroundOrderDetailContiune.setText("重新购票");
                break;
            case "3":
                //已完成
                mTourAroundOrderDetailState.setText("已完成");
                mTourAroundOrderDetailState.setTextColor(getResources().getColor(R.color.my_location));
                mTourAroundOrderDetailContiune.setText("重新购票");
                break;
            case "4":
                //已失效
                mTourAroundOrderDetailState.setText("已失效");
                mTourAroundOrderDetailState.setTextColor(getResources().getColor(R.color.gray_text));
                mTourAroundOrderDetailContiune.setText("重新购票");
                break;
        }
        mTourAroundOrderDetailTitle.setText(mData.title);
        mTourAroundOrderDetailDeress.setText(mData.location);
        String createTime = mData.createTime;
        // createTime is a numeric string parsed to a long. An empty value leaves the time blank
        // until the detail response arrives, and a non-numeric one throws NumberFormatException
        // out of initData.
        if(!TextUtils.isEmpty(createTime)){
            mTourAroundOrderDetailTime.setText(DecimalUtils.getTime(Long.valueOf(createTime)));
        }
        String ticketNum = mData.ticketNum;
        // A missing ticket count is taken as one for the total below.
        if (TextUtils.isEmpty(ticketNum)){
            ticketNum="1";
        }
        mTourAroundOrderDetailPromotionPrice.setText(DecimalUtils.getDouble(mData.currentPrice)+"元x"+mData.ticketNum+"份");
        // The unit price is formatted by DecimalUtils.getDouble, parsed back to a double,
        // multiplied by the count and formatted again, so the total is built from the rounded unit
        // price. For example, a formatted unit price of 12.5 and a count of "3" give 37.5 before
        // the final formatting.
        mTourAroundOrderDetailPrice.setText(DecimalUtils.getDouble(Double.valueOf(DecimalUtils.getDouble(mData.currentPrice))*Integer.valueOf(ticketNum))+"元");
        // Glide shows the scenic_map drawable until the picture loads, then cross-fades to it.
        Glide.with(context).load(mData.pics).placeholder(R.drawable.scenic_map).transition(new DrawableTransitionOptions().crossFade()).into(mTourAroundOrderDetailIcon);

    }

    /**
     * order/travel/detail
     * 查询购买的记录详情
     * @param orderNo
     */
    private void requestDetail(String orderNo) {
        // A network type of "0" is taken as offline: a toast is shown and no request is made, so
        // the trip date and pay method stay unset.
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            ToastUtils.showShortToast(context, getResources().getString(R.string.nonet_toast));
            return;
        }
        // Both callbacks dismiss this dialog.
        showProgressDialog(true, this);
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("v", PhoneInfoUtil.getVersionName(context));
        try {
            // The order number and the app version name go into the query string built by
            // GetParamsUrl.
            String url = "http://bus.example/ebus-custom//order/travel/detail" + GetParamsUrl.getUrl(params);
            HttpUtils.get(url, new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissProgressDialog();
                    ToastUtils.showShortToast(context,
                            getResources().getString(R.string.timeout_net));
                }

                @Override
                public void onResponse(String response, int id) {
                    // The dialog is dismissed first so it closes even on failure. Any failure in
                    // here, such as unparsable JSON, a missing success key or a null obj, is
                    // caught below and shown as the no-data toast.
                    try {
                        dismissProgressDialog();
                        JSONObject jsonObject = new JSONObject(response);
                        Boolean success = jsonObject.getBoolean("success");
                        if(success){
                            //解析数据
                            Gson gson =  new Gson();
                            TourAroundOrderDetailBean bean = gson.fromJson(response, TourAroundOrderDetailBean.class);
                            String tripDate = bean.obj.tripDate;
                            // tripDate can hold several dates separated by commas. Only the first
                            // is shown, and WeekUtil derives its weekday.
                            if(tripDate.contains(",")){
                                String[] dateAll=tripDate.split(",");
                                tripDate=dateAll[0];
                            }
                            String weekOfDate = WeekUtil.getWeekOfDate(tripDate);
                            mTourAroundOrderDetailData.setText("出行日期："+tripDate+" "+weekOfDate);
                            // The server's creation time replaces the one set from the intent.
                            String createTime = bean.obj.createTime;
                            if(!TextUtils.isEmpty(createTime)){
                                mTourAroundOrderDetailTime.setText(DecimalUtils.getTime(Long.valueOf(createTime)));
                            }
                            String payType = bean.obj.payType;
                            // Codes 1 to 4 map to the four payment labels; any other value shows
                            // 未付款.
                            switch (payType){
                                case "1":
                                    //支付宝
                                    mTourAroundOrderDetailPay.setText("支付宝");
                                    break;
                                case "2":
                                    //微信
                                    mTourAroundOrderDetailPay.setText("微信");
                                    break;
                                case "3":
                                    //其他
                                    mTourAroundOrderDetailPay.setText("其他");
                                    break;
                                case "4":
                                    //钱包
                                    mTourAroundOrderDetailPay.setText("钱包");
                                    break;
                                default:
                                    mTourAroundOrderDetailPay.setText("未付款");
                                    break;
                            }
                        }else{
                            //提示服务器返回的错误信息
                            ToastUtils
                                    .showShortToast(context, jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        ToastUtils.showShortToast(context, getResources().getString(R.string.service_nodata));
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            ToastUtils.showShortToast(context, getResources().getString(R.string.service_nodata));
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rl_title_map, R.id.tour_around_order_detail_contiune})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_map:
                //客服帮助页面
                Intent intent = new Intent(this, MyServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.tour_around_order_detail_contiune:
                //重新购票或退票申请
                String contiune = mTourAroundOrderDetailContiune.getText().toString().trim();
                // The label was set from the order status in initData. 重新购票 (cancelled, completed
                // or expired orders) opens the tour list, and any other label, including 退票申请 for
                // paid orders, opens the dialog.
                if(contiune.equals("重新购票")){
                    //跳转至旅游景区列表页，选择景区
                    Intent intent1 = new Intent(UIUtils.getContext(), TourAroundListActivity.class);
                    startActivity(intent1);
                }else{
                    //退票申请
                    DevelopingDialog developingDialog = new DevelopingDialog(this, R.style.Translucent_NoTitle);
                    // The no-title feature has to be requested before show, because a window
                    // feature can't be changed once the dialog's content is set.
                    developingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    developingDialog.show();
                }
                break;
        }
    }
}
