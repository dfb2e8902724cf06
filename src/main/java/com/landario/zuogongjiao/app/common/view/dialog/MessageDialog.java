/*
 * Shows notice text in a scrollable white panel at least 280dp wide, with a 知道了 button that
 * dismisses it. The text is kept in the content field so setContent works in either order: called
 * before show(), its text is picked up when onCreate builds contentView; called afterwards, its
 * text goes straight into the existing TextView.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows the whole text of a notice, with 知道了 to close it. setContent may come after show().
 */
public class MessageDialog extends Dialog {

    private TextView contentView;
    /**
     * Starts empty, so a dialog shown without setContent displays blank text.
     */
    private String content = "";

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth((int) (280 * context.getResources().getDisplayMetrics().density));
        // The ScrollView lets a notice longer than the panel be scrolled.
        ScrollView scroll = new ScrollView(context);
        contentView = new TextView(context);
        contentView.setTextColor(0xFF333333);
        contentView.setTextSize(15);
        contentView.setPadding(pad, pad, pad, pad);
        contentView.setText(content);
        scroll.addView(contentView);
        root.addView(scroll);
        TextView ok = new TextView(context);
        ok.setText("知道了");
        ok.setTextColor(0xFF2196F3);
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(pad, pad, pad, pad);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(ok);
        setContentView(root);
    }

    public void setContent(String content) {
        // null is stored as empty text, so setText is never handed null.
        this.content = content == null ? "" : content;
        // contentView stays null until onCreate runs, and onCreate then applies the stored text
        // itself.
        if (contentView != null) {
            contentView.setText(this.content);
        }
    }
}
