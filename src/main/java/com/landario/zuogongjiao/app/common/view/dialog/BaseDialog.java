package com.landario.zuogongjiao.app.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the older dialogs: no title, a clear window placed by gravity with the given width
 * (a px value or MATCH_PARENT / WRAP_CONTENT), height as its content. The subclass sets its
 * content in initView(), which runs when the dialog is first created.
 */
public abstract class BaseDialog extends Dialog {

    private final int gravity;
    private final int width;

    public BaseDialog(Context context, int gravity, int width) {
        super(context);
        this.gravity = gravity;
        this.width = width;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public abstract void initView();
}
