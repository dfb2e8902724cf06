/*
 * Assigns a LineRecommendActivity's title text, RecyclerView, SwipeToLoadLayout, footer view and a
 * recommend-title RelativeLayout to its fields, searching from the window's decor view after
 * setContentView. No click listeners are set, so unbind() only nulls the five fields. A missing id
 * or a view of the wrong class throws IllegalStateException while constructing.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.FooterView;

public class LineRecommendActivity_ViewBinding implements Unbinder {
  private LineRecommendActivity target;

  public LineRecommendActivity_ViewBinding(LineRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LineRecommendActivity_ViewBinding(LineRecommendActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTitle'", TextView.class);
    // The SwipeToLoadLayout library finds its content and footer by these two ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    // The cast is checked, so the view with this id must be a RelativeLayout or construction
    // throws.
    target.mRecommendTitle = Utils.findRequiredViewAsType(source, R.id.recommend_re_title, "field 'mRecommendTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LineRecommendActivity target = this.target;
    // Clearing target first makes repeat calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;
    target.mRecommendTitle = null;
  }
}
