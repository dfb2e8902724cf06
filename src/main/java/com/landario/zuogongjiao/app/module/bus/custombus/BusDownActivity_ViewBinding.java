/*
 * Connects a BusDownActivity to its layout: the title TextView goes into the activity's field, and
 * clicks on three views go to the activity's single onClick(View), which gets the clicked view so
 * it can tell them apart. Every lookup is required, so a missing id throws IllegalStateException
 * during construction. unbind() reverses this and may run only once.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class BusDownActivity_ViewBinding implements Unbinder {
  private BusDownActivity target;

  /**
   * Kept only so unbind() can detach the listener; the activity has no field for this view.
   */
  private View viewReDownBusTv;

  private View viewDownTv;

  private View viewHelpTv;

  public BusDownActivity_ViewBinding(BusDownActivity target) {
    // The decor view is the window's root, so the search covers the whole layout set with
    // setContentView, which must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  public BusDownActivity_ViewBinding(final BusDownActivity target, View source) {
    this.target = target;

    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.re_down_bus_tv, "method 'onClick'");
    viewReDownBusTv = view;
    // Debouncing drops further clicks on debounced views until the main thread has run the
    // re-enable step the first click posts, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_tv, "method 'onClick'");
    viewDownTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_tv, "method 'onClick'");
    viewHelpTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BusDownActivity target = this.target;
    // Clearing target first makes any second unbind() fail here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBusTitle = null;

    viewReDownBusTv.setOnClickListener(null);
    viewReDownBusTv = null;
    viewDownTv.setOnClickListener(null);
    viewDownTv = null;
    viewHelpTv.setOnClickListener(null);
    viewHelpTv = null;
  }
}
