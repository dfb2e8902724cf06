/*
 * Pads every RecyclerView item by the same pixel count on all four sides through getItemOffsets.
 * Neighbouring items each add their own padding, so with space 8 two adjacent tags end up 16px
 * apart while the outer edges get 8px.
 */
package com.landario.zuogongjiao.app.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space pixels around each RecyclerView item (the gaps between flowing tags).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.top = space;
        outRect.bottom = space;
    }
}
