/*
 * A centered popup shown before a card balance refund; it keeps the card number it was created
 * with. onCreate fills the body with styled HTML explaining the refund rules and wires three taps.
 * Tapping the body opens the refund application form screen, OK opens the refund list screen, and
 * the other button only closes the popup. Both screen-opening paths send the card number as the
 * "cardNo" extra and then dismiss.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.ReturnTicketApplicationActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.ReturnTicketListActivity;
import com.lxj.xpopup.core.CenterPopupView;

public class ReturnTicketDialog extends CenterPopupView {
    private Context mContext;

    private String mCardNo;

    private TextView tvContent;
    public ReturnTicketDialog(Context context, String cardNo) {
        super(context);
        mContext = context;
        mCardNo = cardNo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvContent = findViewById(R.id.tvContent);
        // Gray spans carry the rules and red spans mark the application form's name. Html.fromHtml
        // only styles these spans and makes none of them clickable.
        String text = "<p><font color='#333333'>公交卡充值余额退款时，自动退款仅支持退款近3个月内充值的剩余余额，"
                + "仅支持退款充值本金部分，赠送部分不支持退款;</font></p>"+
        "<p><font color='#333333'>充值日期大于3个月的充值剩余余额不可自动退款，如需退款，请填写并提交</font>"+
        "<font color='#c43a3a'>《退款申请单》</font>"+
        "<font color='#333333'>我们将在3-5个工作日内联系您进行退款;</font>"+
        "<p><font color='#333333'>用户近3个月内存在联系客服进行补余额时，仅能通过填写并提交</font>"+
        "<font color='#c43a3a'>《退款申请单》</font>"+
                "<font color='#333333'>进行退款!</font></p>";
        tvContent.setText(Html.fromHtml(text));
        // The listener covers the whole TextView, so a tap anywhere in the body text, not only on
        // the red form name, opens the application screen.
        tvContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReturnTicketApplicationActivity.class);
                intent.putExtra("cardNo",mCardNo);
                mContext.startActivity(intent);
                dismiss();
            }
        });
        // OK leads on to the refund list for the same card. dismiss() runs after startActivity, so
        // the popup closes as the new screen opens.
        findViewById(R.id.tvOK).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReturnTicketListActivity.class);
                intent.putExtra("cardNo",mCardNo);
                mContext.startActivity(intent);
                dismiss();
            }
        });
        findViewById(R.id.tvNotOK).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_return_ticket;
    }

}
