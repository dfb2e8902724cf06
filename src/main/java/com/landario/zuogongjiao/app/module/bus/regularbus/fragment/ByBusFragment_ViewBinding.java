/*
 * Connects ByBusFragment to its views. The title text and the bus-card ViewPager go into the
 * fragment's fields, and the account and message entries route taps to the fragment's onClick,
 * which must switch on the view id. unbind undoes this once; a second call throws because target
 * is already null.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

public class ByBusFragment_ViewBinding<T extends ByBusFragment> implements Unbinder {
  protected T target;

  private View view_travel_re_account;

  private View view_travel_re_message;

  /**
   * The fields are looked up first, so a missing title or card-pager id, or a pager that is not a
   * ViewPager, throws before any click listener is attached.
   */
  public ByBusFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTravelTvTitle = finder.findRequiredViewAsType(source, R.id.travel_tv_title, "field 'mTravelTvTitle'", TextView.class);
    target.mBusCardViewpager = finder.findRequiredViewAsType(source, R.id.bus_card_viewpager, "field 'mBusCardViewpager'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.travel_re_account, "method 'onClick'");
    view_travel_re_account = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.travel_re_message, "method 'onClick'");
    view_travel_re_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTravelTvTitle = null;
    target.mBusCardViewpager = null;
    // Each listener is detached before its view reference is dropped, so the views no longer reach
    // the fragment through the captured target.
    view_travel_re_account.setOnClickListener(null);
    view_travel_re_account = null;
    view_travel_re_message.setOnClickListener(null);
    view_travel_re_message = null;
    this.target = null;
  }
}
