/*
 * A centered popup announcing that a ticket refund succeeded, built from the refund-success
 * layout. Its single OK button calls the confirm listener, if one was set, and then closes the
 * popup. With no listener set, tapping OK only dismisses it.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.dialog;

import android.content.Context;
import android.view.View;

import com.landario.zuogongjiao.app.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ReturnSuccessDialog extends CenterPopupView {
    private Context mContext;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener;
    }

    private OnConfirmClickListener mOnConfirmClickListener;


    public ReturnSuccessDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvOK).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check makes the listener optional. It is read at tap time, so setting
                // it after the popup is created still takes effect.
                if (mOnConfirmClickListener!=null){
                    mOnConfirmClickListener.onClick();
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_return_ticket_success;
    }

    public interface  OnConfirmClickListener{
        void onClick();
    }
}
