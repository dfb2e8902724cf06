/*
 * Declares an empty FrameLayout subclass that adds nothing beyond the plain constructor.
 */
package com.landario.zuogongjiao.app.common.view;

import android.content.Context;
import android.widget.FrameLayout;

public class LoadingPager extends FrameLayout {

    public LoadingPager(Context context) {
        super(context);
    }
}
