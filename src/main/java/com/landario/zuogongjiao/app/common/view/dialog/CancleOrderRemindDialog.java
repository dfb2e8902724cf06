/*
 * A centered dialog that asks whether to cancel an order or continue paying, and routes each
 * button to the matching callback of the registered PayClickListener.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;

public class CancleOrderRemindDialog extends BaseDialog implements View.OnClickListener {
    private PayClickListener listener;
    TextView mCancleOrder;
    TextView mContiunePay;

    public CancleOrderRemindDialog(Context context)
    {
        super(context, Gravity.CENTER, -2);

    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_cancel_order_remind);
        mCancleOrder = (TextView) findViewById(R.id.cancle_order);
        mContiunePay = (TextView) findViewById(R.id.contiune_pay);
        mCancleOrder.setOnClickListener(this);
        mContiunePay.setOnClickListener(this);
    }





    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.cancle_order:
                // Without a listener, the cancel button does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onCanclePayClick();
                    dismiss();
                }
                break;
            case R.id.contiune_pay:
                // Continue-pay closes the dialog even when no listener is set, and does so before
                // the callback runs.
                dismiss();
                if (listener != null) {
                    listener.onPayClick();
                    dismiss();
                }
                break;
        }
    }

    /**
     * Callbacks for the two buttons, registered through setPayClickListener.
     */
    public interface PayClickListener {
        void onPayClick();

        void onCanclePayClick();
    }

    public void setPayClickListener(PayClickListener listener) {
        this.listener = listener;
    }
}
