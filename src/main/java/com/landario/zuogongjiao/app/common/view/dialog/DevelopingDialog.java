/*
 * Shows a fixed-layout dialog that closes itself three seconds after each show() through a
 * one-shot Timer. Requesting cancel-on-outside-touch with true closes it at once and stops that
 * timer.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.landario.zuogongjiao.app.R;

import java.util.Timer;
import java.util.TimerTask;

public class DevelopingDialog extends Dialog {
    public DevelopingDialog(Context context) {
        super(context);
    }

    public DevelopingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the timer from the latest show(), so setCanceledOnTouchOutside can stop it.
     */
    Timer Timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_developing);
    }

    @Override
    public void show() {
        super.show();
        Timer = new Timer();
        // Fires once after 3000 ms, then cancels the timer so its thread ends.
        Timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dismiss();
                Timer.cancel();
            }
        }, 3000);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Passing true closes the dialog immediately; false is only forwarded to the superclass.
        if (cancel) {
            dismiss();
            if (Timer != null) {
                Timer.cancel();
            }
        }
        super.setCanceledOnTouchOutside(cancel);
    }

}
