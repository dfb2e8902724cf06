/*
 * Binds CustomFragment's four view fields from the inflated root by id. Each lookup goes through
 * findRequiredViewAsType, which fails, naming the field, when the id is absent or the view has
 * another type. unbind nulls those fields and drops the fragment reference.
 */
package com.landario.zuogongjiao.app.module.bus.custombus.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.FooterView;

public class CustomFragment_ViewBinding implements Unbinder {
    private CustomFragment target;

    public CustomFragment_ViewBinding(final CustomFragment target, View source) {
        this.target = target;
        target.mCustomLineList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mCustomLineList'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mRecommendTitle = Utils.findRequiredViewAsType(source, R.id.recommend_re_title, "field 'mRecommendTitle'", RelativeLayout.class);
        target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    }

    @Override
    public void unbind() {
        CustomFragment target = this.target;
        // Since target is nulled just below, a second unbind call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mCustomLineList = null;
        target.mSwipeToLoadLayout = null;
        target.mRecommendTitle = null;
        target.mSwipeLoadMoreFooter = null;
    }
}
