// Stand-in for Ultra pull-to-refresh (com.chanven.lib.cptr): PtrFrameLayout with a text header
// (下拉刷新 / 释放刷新 / 正在刷新...).
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    private final TextView headerText;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text only; the library's classic header also has an arrow, a spinner and the last-update
        // time.
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        headerText.setPadding(pad, pad, pad, pad);
        headerText.setText("下拉刷新");
        setHeaderView(headerText);
    }

    @Override
    void onUiPull(boolean overTrigger) {
        headerText.setText(overTrigger ? "释放刷新" : "下拉刷新");
    }

    @Override
    void onUiRefreshBegin() {
        headerText.setText("正在刷新...");
    }

    @Override
    void onUiRefreshComplete() {
        headerText.setText("下拉刷新");
    }
}
