/*
 * Assigns a FlightLineActivity's title text, RecyclerView, SwipeToLoadLayout and footer view to
 * its fields, searching from the window's decor view. No view gets a listener, so unbind() only
 * nulls these four fields after its once-only check. Any missing id or wrong view type throws
 * IllegalStateException.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.FooterView;

public class FlightLineActivity_ViewBinding implements Unbinder {
  private FlightLineActivity target;

  public FlightLineActivity_ViewBinding(FlightLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target need not be final here, since no anonymous listener captures it.
   */
  public FlightLineActivity_ViewBinding(FlightLineActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTitle'", TextView.class);
    // SwipeToLoadLayout looks up its children by the swipe_target and swipe_load_more_footer ids,
    // so the RecyclerView and footer keep those ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
  }

  @Override
  public void unbind() {
    FlightLineActivity target = this.target;
    // A second unbind() throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;
  }
}
