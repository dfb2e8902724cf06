// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the SDK's base relative layout.
package com.dordevel.ffadsdk.FFCore.layout;

import android.content.Context;
import android.widget.RelativeLayout;

public class FFRelativeLayout extends RelativeLayout {
    public FFRelativeLayout(Context context) {
        super(context);
    }
}
