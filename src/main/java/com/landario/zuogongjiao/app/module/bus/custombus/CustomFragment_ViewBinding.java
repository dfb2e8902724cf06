/*
 * Wires four views from an inflated layout into a CustomFragment's fields and later clears them.
 * The constructor must run before the fragment touches those fields, and unbind is meant to be
 * called once.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.FooterView;

public class CustomFragment_ViewBinding implements Unbinder {
  private CustomFragment target;

  public CustomFragment_ViewBinding(CustomFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.mCustomLineList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mCustomLineList'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRecommendTitle = Utils.findRequiredViewAsType(source, R.id.recommend_re_title, "field 'mRecommendTitle'", RelativeLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
  }

  @Override
  public void unbind() {
    CustomFragment target = this.target;
    // A second unbind call reaches this throw, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views.
    target.mCustomLineList = null;
    target.mSwipeToLoadLayout = null;
    target.mRecommendTitle = null;
    target.mSwipeLoadMoreFooter = null;
  }
}
