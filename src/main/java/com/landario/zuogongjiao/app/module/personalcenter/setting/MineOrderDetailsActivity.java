/*
 * Shows one order that arrives in the intent extra "data": it maps the coded pay type and status
 * to labels and fills in the line, stations, price, tickets and order time. initData reads the
 * extras into mData and mJumppage, and the status code decides whether the pay row or the refund
 * row shows; the buy-again row always shows. onClick passes mData and mJumppage on to the payment
 * or buy-again screen, or opens the refund notice with no extras, so it relies on initData having
 * run first.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.OrderBean;
import com.landario.zuogongjiao.app.common.utils.DecimalUtils;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.RefundNoticeActivity;
import com.landario.zuogongjiao.app.module.customerservice.activity.PaymentActivity;

import java.text.SimpleDateFormat;

/**
 * Details of a custom-bus order ("data", an OrderBean.Obj; "jumppage" passed on): line, stations,
 * price, tickets, pay state and time. Unpaid orders offer paying, paid ones the refund notice, and
 * every order buying again.
 */
public class MineOrderDetailsActivity extends BaseActivity {

    /**
     * None of these views is assigned in this class; initData writes to them, so they must already
     * be set when it runs.
     */
    TextView tvBusTitle;
    TextView tvOrderno;
    TextView tvPayType;
    TextView tvSpecialName;
    TextView tvPayStatus;
    RelativeLayout itemBuslineTvAdd;
    TextView itemTvTicketNum;
    TextView itemTvTicketTakedate;
    View itemBuslineTop;
    View itemBuslineBottom;
    View itemBuslineAll;
    TextView itemBuslineStartStation;
    TextView itemBuslinePrice;
    TextView itemBuslineEndStation;
    TextView itemBuslineDistanceAlltime;
    TextView tvOrderTime;
    LinearLayout llRefundTicket;
    LinearLayout llAgainTicket;
    LinearLayout llPayTicket;

    private OrderBean.Obj mData;
    private int mJumppage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_order_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvBusTitle.setText("订单详情");
        mData = (OrderBean.Obj) getIntent().getSerializableExtra("data");
        // Defaults to 1 when the extra is absent; this class only passes it on to the pay and
        // buy-again screens.
        mJumppage = getIntent().getIntExtra("jumppage", 1);
        // Without an order, every field but the title keeps its layout text, and all three action
        // rows keep their layout visibility.
        if (mData == null) {
            return;
        }
        tvOrderno.setText("订单号：" + mData.orderNo);
        tvPayType.setText("1".equals(mData.payType) ? "支付宝" : "2".equals(mData.payType) ? "微信" : "3".equals(mData.payType) ? "钱包" : "");
        tvSpecialName.setText(mData.routeName);
        String status = mData.orderStatus == null ? "" : mData.orderStatus;
        String[] names = {"未支付", "已支付", "已取消", "订单失效", "退款申请中", "已退款"};
        // Only a non-empty, all-digit status is parsed. "1" gives 1 and the label 已支付. "", "abc"
        // and "-1" give -1, and "7" is past the six labels, so these get an empty label and show
        // neither the pay row nor the refund row.
        int code = TextUtils.isDigitsOnly(status) && !status.isEmpty() ? Integer.parseInt(status) : -1;
        tvPayStatus.setText(code >= 0 && code < names.length ? names[code] : "");
        itemTvTicketNum.setText(TextUtils.isEmpty(mData.ticketNum) ? "" : mData.ticketNum + "张");
        itemTvTicketTakedate.setText(mData.takeTime);
        itemBuslineStartStation.setText(mData.sourceLocation);
        itemBuslineEndStation.setText(mData.targetLocation);
        // An empty or null amount is passed to DecimalUtils as "0".
        itemBuslinePrice.setText(DecimalUtils.getDouble(TextUtils.isEmpty(mData.amount) ? "0" : mData.amount) + "元");
        itemBuslineDistanceAlltime.setText(mData.distance + "公里，约" + mData.spendTime + "小时");
        // createTime is read as epoch milliseconds and formatted in the device's time zone; a
        // missing or non-digit value leaves the layout's time text.
        if (!TextUtils.isEmpty(mData.createTime) && TextUtils.isDigitsOnly(mData.createTime)) {
            tvOrderTime.setText("下单时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(mData.createTime)));
        }
        // The pay row shows only for status 0 and the refund row only for status 1.
        llPayTicket.setVisibility(code == 0 ? View.VISIBLE : View.GONE);
        llRefundTicket.setVisibility(code == 1 ? View.VISIBLE : View.GONE);
        llAgainTicket.setVisibility(View.VISIBLE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_pay_ticket: {
                Intent intent = new Intent(this, PaymentActivity.class);
                intent.putExtra("data", mData);
                intent.putExtra("jumppage", mJumppage);
                startActivity(intent);
                break;
            }
            case R.id.tv_again_ticket: {
                Intent intent = new Intent(this, MineOrderAgainTicketActivity.class);
                intent.putExtra("data", mData);
                intent.putExtra("jumppage", mJumppage);
                startActivity(intent);
                break;
            }
            // Both refund ids open the same notice screen and pass no order data.
            case R.id.tv_refund_ticket:
            case R.id.tv_return_ticket:
                startActivity(new Intent(this, RefundNoticeActivity.class));
                break;
        }
    }
}
