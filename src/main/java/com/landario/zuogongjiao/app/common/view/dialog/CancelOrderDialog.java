/*
 * Shows a confirmation dialog for cancelling an order, built from the dialog_cancel_order layout
 * in onCreate. Of its two text buttons, the give-up one only dismisses. The cancel-order one calls
 * the CancelClickListener set through setOnCancelClickListener and then dismisses.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;

/**
 * 取消订单对话框
 */

public class CancelOrderDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives the confirm callback; it stays null until setOnCancelClickListener is called.
     */
    CancelClickListener mNextClickListener;
    private Context context;

    public CancelOrderDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CancelOrderDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_order);
        TextView giveup = (TextView) findViewById(R.id.dialog_tv_giveup);
        TextView cancleOrder = (TextView) findViewById(R.id.dialog_tv_cancle_order);
        giveup.setOnClickListener(this);
        cancleOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_giveup:
                dismiss();
                break;
            case R.id.dialog_tv_cancle_order:
                // The callback runs before dismiss, so the dialog is still showing while the
                // caller reacts.
                mNextClickListener.onItemViewClick();
                dismiss();
                break;
        }
    }

    public void setOnCancelClickListener(CancelClickListener listener) {
        this.mNextClickListener = listener;
    }

    /**
     * Single callback, fired only by the cancel-order button and never by give-up.
     */
    public interface CancelClickListener {
        void onItemViewClick();
    }
}
