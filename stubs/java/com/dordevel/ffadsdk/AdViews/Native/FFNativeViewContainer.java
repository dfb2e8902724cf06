// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the container the app lays a native ad out in.
package com.dordevel.ffadsdk.AdViews.Native;

import android.content.Context;
import android.widget.FrameLayout;

public class FFNativeViewContainer extends FrameLayout {
    public FFNativeViewContainer(Context context) {
        super(context);
    }
}
