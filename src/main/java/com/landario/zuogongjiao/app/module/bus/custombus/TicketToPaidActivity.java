/*
 * Loads the user's unpaid order for the stored city through the presenter, shows it, and offers to
 * pay or cancel it. mOrder holds the loaded order and is the state both buttons share. It is null
 * before loading, when no order came back and after cancelling, and then either button only shows
 * "没有待支付的订单". Paying asks the presenter to re-issue the order's payment and hands the answer to
 * Alipay or WeChat according to the order's payWay; a successful cancel clears the order. message
 * pulls the server text out of answers for toasts.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.about.alipay.PayResult;
import com.landario.zuogongjiao.app.bean.HttpResult;
import com.landario.zuogongjiao.app.bean.TicketInfoSearchBean;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.TicketToPaidActivityContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.presenter.TicketToPaidActivityPresenterImpl;
import com.landario.zuogongjiao.app.wxapi.WXPayBean2;
import com.landario.zuogongjiao.app.wxapi.WechatPayReq;

import org.json.JSONObject;

import java.util.Map;

/**
 * 待支付: the user's unpaid ticket order (CustomTicketActivity opens it for a row of status 0);
 * it can be paid again (continuePayOrder) or cancelled.
 */
public class TicketToPaidActivity extends MvpActivity<TicketToPaidActivityContract.TicketToPaidPresenter>
        implements TicketToPaidActivityContract.TicketToPaidView, View.OnClickListener {

    private TextView mInfo;
    private TicketInfoSearchBean mOrder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ticket_to_paid;
    }

    @Override
    protected TicketToPaidActivityContract.TicketToPaidPresenter createPresenter() {
        return new TicketToPaidActivityPresenterImpl();
    }

    @Override
    public void setPresenter(TicketToPaidActivityContract.TicketToPaidPresenter presenter) {
        mvpPresenter = presenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_bus_title)).setText("待支付");
        mInfo = (TextView) findViewById(R.id.info);
        findViewById(R.id.tv_pay_ticket).setOnClickListener(this);
        findViewById(R.id.tv_cancel_order).setOnClickListener(this);
        mvpPresenter.attachView(this);
        showProgress();
        mvpPresenter.myUnpaidOrder(Config.getUserId(), SPUtils.getString("CityCode", ""));
    }

    @Override
    public void onClick(View v) {
        if (mOrder == null) {
            ToastUtils.showShortToast(this, "没有待支付的订单");
            return;
        }
        showProgress();
        if (v.getId() == R.id.tv_pay_ticket) {
            // Both buttons send the order number, and any view other than the pay button cancels.
            mvpPresenter.afreshBuyTicket(mOrder.orderNo, mOrder.payWay);
        } else {
            mvpPresenter.cancelOrder(mOrder.orderNo);
        }
    }

    @Override
    public void myUnpaidOrderSuccess(String result) {
        dismissProgress();
        try {
            HttpResult<TicketInfoSearchBean> resultBean = new Gson().fromJson(result,
                    new TypeToken<HttpResult<TicketInfoSearchBean>>() {
                    }.getType());
            // A parse error leaves mOrder as it was, so a first load that fails to parse shows the
            // no-order text.
            mOrder = resultBean.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mOrder == null) {
            mInfo.setText("没有待支付的订单");
            return;
        }
        // Example: an order with number 2 and payPrice 6 shows "数量：2  金额：￥6" on its fourth line.
        mInfo.setText(mOrder.routeName
                + "\n" + mOrder.upStationName + " → " + mOrder.downStationName
                + "\n乘车日期：" + mOrder.date
                + "\n数量：" + mOrder.number + "  金额：￥" + mOrder.payPrice
                + "\n下单时间：" + mOrder.createTime);
    }

    @Override
    public void myUnpaidOrderFail(String failMsg) {
        dismissProgress();
        mInfo.setText("没有待支付的订单");
    }

    @Override
    public void afreshBuyTicketSuccess(String msg) {
        dismissProgress();
        try {
            JSONObject data = new JSONObject(msg).optJSONObject("data");
            // An answer without a "data" object is a refusal, and its message is toasted.
            if (data == null) {
                ToastUtils.showShortToast(this, message(msg));
            } else if (mOrder.payWay == 1) {
                // payV2 blocks until the user leaves the Alipay cashier: its answer comes back on the main thread
                String orderInfo = data.getString("data");
                new Thread(() -> {
                    Map<String, String> result = new PayTask(this).payV2(orderInfo, true);
                    // Only result status "9000" counts as paid; every other status, including a
                    // failure, is reported as "支付取消".
                    runOnUiThread(() -> ToastUtils.showShortToast(this,
                            "9000".equals(new PayResult(result).getResultStatus()) ? "支付成功" : "支付取消"));
                }).start();
            } else {
                WechatPayReq.sendWechatPayReq(this, new Gson().fromJson(msg, WXPayBean2.class).data.data);
            }
        } catch (Exception e) {
            // Any parse or payment set-up error falls back to toasting the answer's message, or
            // the raw answer when it isn't JSON.
            ToastUtils.showShortToast(this, message(msg));
        }
    }

    @Override
    public void afreshBuyTicketFail(String failMsg) {
        dismissProgress();
        ToastUtils.showShortToast(this, failMsg);
    }

    @Override
    public void cancelOrderSuccess(String msg) {
        dismissProgress();
        ToastUtils.showShortToast(this, message(msg));
        // Clearing mOrder makes later taps show the no-order toast instead of acting on the
        // cancelled order.
        mOrder = null;
        mInfo.setText("订单已取消");
    }

    @Override
    public void cancelOrderFail(String failMsg) {
        dismissProgress();
        ToastUtils.showShortToast(this, failMsg);
    }

    /**
     * Returns the "message" field, "" when the JSON lacks it, or the whole response when it isn't
     * JSON at all.
     */
    private static String message(String response) {
        try {
            return new JSONObject(response).optString("message");
        } catch (Exception e) {
            return response;
        }
    }
}
