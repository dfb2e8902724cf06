// Stand-in for LRecyclerView (com.github.jdsjlzx): a RecyclerView that takes a LuRecyclerViewAdapter; load
// more can be switched off (this stand-in has no load-more footer, so the list shows what its adapter holds).
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class LuRecyclerView extends RecyclerView {
    private boolean loadMoreEnabled = true;

    public LuRecyclerView(Context context) {
        this(context, null);
    }

    public LuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }
}
