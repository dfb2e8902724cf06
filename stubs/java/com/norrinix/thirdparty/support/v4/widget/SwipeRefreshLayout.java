// Stand-in for the Reaper ad SDK's bundled copy of the support SwipeRefreshLayout
// (com.norrinix.thirdparty.support.v4.widget): the AndroidX SwipeRefreshLayout under the SDK's name.
package com.norrinix.thirdparty.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
