// Stand-in for the LY ad aggregation SDK (com.ly.adpoymer): the SDK's own native ad view.
package com.ly.adpoymer.view;

import android.content.Context;
import android.widget.FrameLayout;

public class f extends FrameLayout {
    public f(Context context) {
        super(context);
    }

    /** Renders the ad. */
    public void e() {
        setVisibility(VISIBLE);
    }

    /** Destroys the ad. */
    public void d() {
        removeAllViews();
    }
}
