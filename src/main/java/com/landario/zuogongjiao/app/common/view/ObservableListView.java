/*
 * Reports each time scrolling stops whether the list rests at its top, at its bottom or in
 * between, passing 0, 2 or 1 to a registered listener. Only the two-argument constructor registers
 * the list as its own scroll listener, so a list built with just a context never reports.
 */
package com.landario.zuogongjiao.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 可监听滚动状态的ListView
 */
public class ObservableListView extends ListView implements AbsListView.OnScrollListener {

    // 滚动状态监听器
    OnScrollStateListener mOnScrollStateListener;
    private int isBottom=0;

    public void setOnScrollStateListener(
            OnScrollStateListener onScrollStateListener) {
        mOnScrollStateListener = onScrollStateListener;
    }

    public ObservableListView(Context context) {
        super(context);
    }

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnScrollListener(this);
    }

    @Override
    public void onScroll(AbsListView adapterView, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    // 当滚动状态改变时激发该方法
    // 在该方法中监听到达底部、到达顶部的事件
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_TOUCH_SCROLL: // 触摸滚动
                break;
            case SCROLL_STATE_FLING: // 触摸后惯性滚动
                break;
            case SCROLL_STATE_IDLE: // 停止滚动
                // 当首个可见的位置为0时：
                if (getFirstVisiblePosition() == 0) {
                    // 获得child(0)
                    View childAt = getChildAt(0);
                    // 当child(0)的top等于0时，说明列表处于顶部
                    if (childAt.getTop() == 0) {
                        // 处于顶部
                        isBottom=0;
                    }else{
                        // 未处于顶部
                        isBottom=1;
                    }
                }
                // 当最后一个可见位置等于adapter的count-1时：
                else if (getLastVisiblePosition() == getAdapter().getCount() - 1) {
                    // Child indexes count only on-screen rows, so the last row is at last minus
                    // first visible position: with rows 10 to 17 on screen, row 17 is child 7.
                    View bottomChildView = getChildAt(getLastVisiblePosition()
                            - getFirstVisiblePosition());
                    // 获得最后一个位置的子视图的底边，然后根据ListView的height进行判断即可
                    if (getHeight() >= bottomChildView.getBottom()) {
                        // 到达底部
                        isBottom=2;
                    } else {
                        // 未完全到达底部
                        isBottom=1;
                    }
                }
                else{
                    // With neither end in view, the list counts as in the middle.
                    isBottom=1;
                }
                if (mOnScrollStateListener != null) {
                    // The listener is told on every stop, even when the position has not changed.
                    mOnScrollStateListener.onScrollState(isBottom);
                }
                break;
        }

    }

    // 列表滚动状态监听器接口
    public interface OnScrollStateListener {
        void onScrollState(int scrollState); // 0顶部，1中间，2底部

    }
}
