/*
 * Centered confirmation for unbinding a third-party login. Its wording is chosen from the type
 * given to the constructor, and confirm calls the optional SureListener before dismissing.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;

/**
 * @Description: 解绑第三方应用
 */
public class UnBindThirdAppDialog extends BaseDialog {
    private Activity activity;
    /**
     * Compared with "1" in initView; it must not be null, because equals is called on it.
     */
    private String apptype;
    private SureListener listener;

    public UnBindThirdAppDialog(Activity context, String logintype) {
        super(context, Gravity.CENTER, RelativeLayout.LayoutParams.MATCH_PARENT);
        activity = context;
        this.apptype = logintype;
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_unbind_third_app);
        TextView titleTV = (TextView) findViewById(R.id.unbind_dialog_title);
        TextView contentTV = (TextView) findViewById(R.id.unbind_dialog_content);
        TextView cancleTV = (TextView) findViewById(R.id.cancle);
        TextView sureTV = (TextView) findViewById(R.id.sure);
        //判断是微信还是qq
        if (apptype.equals("1")) {
            titleTV.setText("是否解除微信绑定");
            contentTV.setText("解除绑定后将无法使用微信登录");
        } else {
            titleTV.setText("是否解除QQ绑定");
            contentTV.setText("解除绑定后将无法使用QQ登录");
        }
        cancleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sureTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it acts while the dialog is still showing;
                // with no listener set, confirm only closes the dialog.
                if (listener != null) {
                    listener.onClick();
                }
                dismiss();
            }
        });
    }

    public void setClickListener(SureListener listener) {
        this.listener = listener;
    }

    public interface SureListener {
        void onClick();
    }
}
