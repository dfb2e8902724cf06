/*
 * RecyclerView layout manager that places every item in reading order and wraps to a new row when
 * the next item would pass the right padding edge. Each layout pass detaches all views and lays
 * out every item again from the top, so items off screen are neither skipped nor recycled, and the
 * manager does not scroll.
 */
package com.landario.zuogongjiao.app.common.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays RecyclerView items out left to right, wrapping to a new row when a row is full (a flow of
 * tags). All items are laid out at once; with autoMeasure the RecyclerView takes the height of
 * its rows.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Returned by isAutoMeasureEnabled; when it is true, the RecyclerView measures itself by
     * running this layout.
     */
    private final boolean autoMeasure;

    public FlowLayoutManager(Context context, boolean autoMeasure) {
        this.autoMeasure = autoMeasure;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return autoMeasure;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping first lets getViewForPosition reuse the same views, so a repeated layout does
        // not stack duplicates.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount == 0) {
            return;
        }
        int left = getPaddingLeft();
        // right is the last usable x; an item whose right margin edge would pass it moves to the
        // next row.
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int fullW = w + lp.leftMargin + lp.rightMargin;
            int fullH = h + lp.topMargin + lp.bottomMargin;
            // The x > left test keeps an item wider than the whole row from being pushed onto a
            // fresh empty row, so it is placed alone at the row start. With a usable width of 300
            // and items 120 wide, the first two sit at 0 and 120, and the third needs 240 + 120 =
            // 360 > 300, so it wraps to x 0.
            if (x + fullW > right && x > left) {
                x = left;
                // The next row starts below the tallest item of the finished row, margins
                // included.
                y += rowHeight;
                rowHeight = 0;
            }
            // Margins offset the child inside its slot; x then advances by the full width, so the
            // next item's left margin is added on its own.
            layoutDecorated(child, x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + w, y + lp.topMargin + h);
            x += fullW;
            rowHeight = Math.max(rowHeight, fullH);
        }
    }
}
