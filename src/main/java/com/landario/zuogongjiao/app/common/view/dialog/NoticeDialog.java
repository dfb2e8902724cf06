/*
 * Shows a centred notice dialog that neither an outside touch nor the back key can close. Its one
 * commit button dismisses the dialog and then calls the OnClick callback.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;

public class NoticeDialog extends BaseDialog {

    @BindView(R.id.commit)
    TextView commitLogout;
    private OnClick onClick;

    public NoticeDialog(Activity context) {
        super(context, Gravity.CENTER, -1);
    }

    @Override
    public void initView() {
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.custom_dialog_notice_password);
        ButterKnife.bind(this);
        commitLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Called without a null check, so setCommitLogout must run before the button can
                // be tapped.
                onClick.onClick();
            }
        });
    }

    public void setCommitLogout(OnClick onClick) {
        this.onClick = onClick;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key's press keeps it from dismissing the dialog; other keys go to the
        // superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    public interface OnClick {
        void onClick();
    }
}
