/*
 * Shows upgrade download progress as a text label and a progress bar. onCreate installs the key
 * listener, so from the first show() a back press finishes the host activity and exits the process
 * rather than closing the dialog. setProgress writes to views that onCreate binds, so it must be
 * called after show().
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;

public class UpdataProgressDialog extends Dialog {

    @BindView(R.id.updata_progress_value)
    TextView mUpdataProgressValue;
    @BindView(R.id.updata_progress)
    ProgressBar mUpdataProgress;
    private Activity context;

    public UpdataProgressDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_updata_progress);
        ButterKnife.bind(this);
        setOnKeyListener(keylistener);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    /**
     * Only the first back event (repeat count 0) triggers the exit. Every other key returns true
     * and counts as handled.
     */
    android.content.DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && (event.getRepeatCount() == 0)) {
                context.finish();
                System.exit(0);
                return false;
            } else {
                return true;
            }


        }
    };

    /**
     * 设置下载进度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        // Exactly 100 shows the completion text. Any other value shows the in-progress text with
        // the number, so 42 gives 升级中42%.
        if (progress == 100) {
            mUpdataProgressValue.setText("升级完成");
        } else {
            mUpdataProgressValue.setText("升级中" + progress + "%");
        }
        mUpdataProgress.setProgress(progress);
    }
}
