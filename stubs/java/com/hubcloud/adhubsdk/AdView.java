// Stand-in for the AdHub SDK (com.hubcloud.adhubsdk): a banner ad container; no ad is ever placed in it.
package com.hubcloud.adhubsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private boolean resizeAdToFitContainer;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResizeAdToFitContainer(boolean resize) {
        resizeAdToFitContainer = resize;
    }

    public void cancel() {
        removeAllViews();
    }
}
