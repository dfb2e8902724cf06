/*
 * Shows a centred confirmation dialog with cancel and confirm buttons bound through ButterKnife.
 * Each button first dismisses the dialog, then calls the matching LogOutListener method if a
 * listener is set. setCanotBackPress installs a key listener that blocks the back key from closing
 * it.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;

public class LogoutDialog extends BaseDialog {

    @BindView(R.id.cancel)
    TextView cancelLogout;
    @BindView(R.id.commit)
    TextView commitLogout;
    private LogOutListener logOutListener;

    public LogoutDialog(Activity context) {
        super(context, Gravity.CENTER, -1);
    }

    @Override
    public void initView() {

        setContentView(R.layout.custom_dialog_login_out_layout1);
        // Must follow setContentView, because the binding looks the buttons up in the window's
        // view tree.
        ButterKnife.bind(this);

        cancelLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (logOutListener != null) {
                    logOutListener.onCancelLogOut();
                }
            }
        });

        commitLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (logOutListener != null) {
                    logOutListener.onLogOut();
                }
            }
        });

    }

    /**
     * Optional; without a listener both buttons only close the dialog.
     */
    public void setLogOutListener(LogOutListener logOutListener) {
        this.logOutListener = logOutListener;
    }

    public interface LogOutListener {
        void onCancelLogOut();

        void onLogOut();
    }

    /**
     * Replaces any key listener set earlier on this dialog.
     */
    public void setCanotBackPress() {
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Only the back key's release is consumed; its press and every other key fall
                // through with false.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                } else {
                    return false; // 默认返回 false
                }
            }
        });
    }
}
