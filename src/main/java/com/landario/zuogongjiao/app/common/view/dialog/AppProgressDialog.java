/*
 * Builds a vertical, centred box on translucent black in onCreate, with a ProgressBar above a
 * white 加载中… label, and sets it as the dialog's content; the window's own look comes from the
 * theme passed to the constructor.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with "加载中…" shown while a request runs.
 */
public class AppProgressDialog extends Dialog {

    public AppProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 16dp converted to px: at density 2 this is 32px top and bottom and, doubled below, 64px
        // at the sides.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0xCC000000);
        root.setPadding(pad * 2, pad, pad * 2, pad);
        root.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中…");
        text.setTextColor(Color.WHITE);
        root.addView(text);
        setContentView(root);
    }
}
