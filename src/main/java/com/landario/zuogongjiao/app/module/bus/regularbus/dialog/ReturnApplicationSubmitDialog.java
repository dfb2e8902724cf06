/*
 * A centered popup confirming that a refund application was submitted. Its one OK button calls the
 * optional confirm listener and then dismisses the popup. The listener is read at tap time, so it
 * can be set at any point before the user taps.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.dialog;

import android.content.Context;
import android.view.View;

import com.landario.zuogongjiao.app.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ReturnApplicationSubmitDialog extends CenterPopupView {
    private Context mContext;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener;
    }

    private OnConfirmClickListener mOnConfirmClickListener;


    public ReturnApplicationSubmitDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // tvOK must exist in the refund-submit layout. The callback runs before dismiss() is
        // called.
        findViewById(R.id.tvOK).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmClickListener!=null){
                    mOnConfirmClickListener.onClick();
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_return_application_submit;
    }

    public interface  OnConfirmClickListener{
        void onClick();
    }
}
