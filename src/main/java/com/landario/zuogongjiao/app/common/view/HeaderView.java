/*
 * Header that inflates its layout once and changes one status label as SwipeToLoadLayout reports
 * the pull's progress: prompts while dragging, a refreshing message, then a done message.
 */
package com.landario.zuogongjiao.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.landario.zuogongjiao.app.R;

/**
 * Pull-to-refresh header of a SwipeToLoadLayout: its text follows the pull (the counterpart of
 * FooterView).
 */
public class HeaderView extends LinearLayout implements SwipeTrigger {

    /**
     * The only view this class updates; it is found in the inflated layout by the id tvTest.
     */
    private TextView tvStatus;

    public HeaderView(Context context) {
        this(context, null, 0);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no parent and added here at full width, so the header stretches across the
        // layout.
        View root = View.inflate(getContext(), R.layout.header, null);
        tvStatus = (TextView) root.findViewById(R.id.tvTest);
        addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** 开始刷新 */
    public void onRefresh() {
        tvStatus.setText("正在刷新");
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
        // Moves after completion are ignored, so 刷新完成 stays visible while the header slides back.
        if (!isComplete) {
            // Under 100 the text asks the user to keep pulling; at 100 or more it says releasing
            // will refresh, so 60 gives 下拉刷新 and 150 gives 松开刷新.
            tvStatus.setText(yScrolled < 100 ? "下拉刷新" : "松开刷新");
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        // This text stays until the next drag replaces it.
        tvStatus.setText("刷新完成");
    }

    @Override
    public void onReset() {
    }
}
