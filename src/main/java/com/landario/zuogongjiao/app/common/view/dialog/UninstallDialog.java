/*
 * Uninstall prompt built directly on Dialog, so its layout and listeners are set up in onCreate,
 * which the framework runs on first show. The confirm text and the cancel icon both just dismiss
 * it, and no result is reported to the caller.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;

/**
 * 卸载提示对话框
 */
public class UninstallDialog extends Dialog {
    private Context context;

    public UninstallDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Same as the constructor above, plus a theme resource for the window.
     */
    public UninstallDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_uninstall);

        // Both lookups must follow setContentView. If either id is missing from dialog_uninstall,
        // the listener calls below throw NullPointerException.
        TextView sure = (TextView) findViewById(R.id.dialog_uninstall_sure);
        ImageView cancle = (ImageView) findViewById(R.id.dialog_uninstall_cancle);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UninstallDialog.this.dismiss();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UninstallDialog.this.dismiss();
            }
        });
    }
}
