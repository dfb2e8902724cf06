/*
 * Binds the five view fields of LostPropertyActivity by resource id from a root view and clears
 * them again. The one-argument constructor uses the activity window's decor view as that root.
 * Each lookup must find its id with the matching view type; otherwise ButterKnife throws an error
 * naming the field from the description string. unbind nulls every field and the stored target, so
 * a second call throws IllegalStateException.
 */
package com.landario.zuogongjiao.app.module.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.RefreshListView;

public class LostPropertyActivity_ViewBinding implements Unbinder {
    private LostPropertyActivity target;

    public LostPropertyActivity_ViewBinding(LostPropertyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LostPropertyActivity_ViewBinding(LostPropertyActivity target, View source) {
        this.target = target;

        target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
        target.mLostPropertyList = Utils.findRequiredViewAsType(source, R.id.lost_property_list, "field 'mLostPropertyList'", RefreshListView.class);
        target.mLostPropertyNull = Utils.findRequiredViewAsType(source, R.id.lost_property_null, "field 'mLostPropertyNull'", LinearLayout.class);
        target.mNullIvIcon = Utils.findRequiredViewAsType(source, R.id.null_iv_icon, "field 'mNullIvIcon'", ImageView.class);
        target.mNullTvInfo = Utils.findRequiredViewAsType(source, R.id.null_tv_info, "field 'mNullTvInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        LostPropertyActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBusTitle = null;
        target.mLostPropertyList = null;
        target.mLostPropertyNull = null;
        target.mNullIvIcon = null;
        target.mNullTvInfo = null;
    }
}
