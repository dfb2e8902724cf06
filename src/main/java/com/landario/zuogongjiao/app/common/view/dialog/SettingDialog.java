/*
 * Centered confirmation dialog for logging out. Cancel only dismisses it, while confirm dismisses
 * it and then notifies an optional LogOutListener. Its two buttons are injected by ButterKnife
 * through the generated SettingDialog_ViewBinding.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;

/**
 * @Description: 退出登录
 */
public class SettingDialog extends BaseDialog {
    @BindView(R.id.cancel)
    TextView cancelLogout;
    @BindView(R.id.commit)
    TextView commitLogout;
    private LogOutListener logOutListener;

    public SettingDialog(Activity context) {
        super(context, Gravity.CENTER, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        setContentView(R.layout.custom_dialog_setting_password);
        // Must follow setContentView, because binding looks the views up in the dialog's window
        // and fails for missing ids.
        ButterKnife.bind(this);//绑定控件
        cancelLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        commitLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so the listener runs while it is already closing;
                // with no listener set, confirm just closes it.
                dismiss();
                if (logOutListener != null) {
                    logOutListener.onLogOut();
                }
            }
        });
    }

    public void setLogOutListener(LogOutListener logOutListener) {
        this.logOutListener = logOutListener;
    }

    public interface LogOutListener {
        void onLogOut();
    }

    /**
     * Consumes only the back key's UP event. Dialog's own back handling acts on key release, so
     * back no longer closes the dialog, while the DOWN event still passes through.
     */
    public void setCanotBackPress() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
            }
        });
    }
}
