/*
 * Fills SubscribeActivity's view fields by resource id from the given source and connects four
 * click targets to its onClick: subscribe_re_firsttime, subscribe_re_lasttime,
 * subscribe_tv_Immediately and subscribe_ll_seat. Three of those targets are also stored in fields
 * using a single lookup, while the seat layout only gets a listener. unbind sets every field to
 * null, removes the four listeners and then drops the target, after which any further call throws.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class SubscribeActivity_ViewBinding<T extends SubscribeActivity> implements Unbinder {
  /**
   * Set to null last in unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These four views are kept only so unbind can remove their listeners. In order, they are
   * subscribe_re_firsttime, subscribe_re_lasttime, subscribe_tv_Immediately and subscribe_ll_seat.
   */
  private View view2131755548;

  private View view2131755553;

  private View view2131755562;

  private View view2131755559;

  public SubscribeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A single findRequiredView serves both the field and the listener. The quoted text names both
    // in the error for a missing view.
    view = finder.findRequiredView(source, R.id.subscribe_re_firsttime, "field 'mSubscribeReFirsttime' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout and fails with the field's name
    // otherwise.
    target.mSubscribeReFirsttime = finder.castView(view, R.id.subscribe_re_firsttime, "field 'mSubscribeReFirsttime'", RelativeLayout.class);
    view2131755548 = view;
    // The debouncing listener drops a second click that arrives before the main thread runs again,
    // so onClick fires once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.subscribe_re_lasttime, "field 'mSubscribeReLasttime' and method 'onClick'");
    target.mSubscribeReLasttime = finder.castView(view, R.id.subscribe_re_lasttime, "field 'mSubscribeReLasttime'", RelativeLayout.class);
    view2131755553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only displayed, so each gets a typed lookup and no listener.
    target.mSubscribeIcon = finder.findRequiredViewAsType(source, R.id.subscribe_icon, "field 'mSubscribeIcon'", ImageView.class);
    target.mSubscribeTvTag = finder.findRequiredViewAsType(source, R.id.subscribe_tv_tag, "field 'mSubscribeTvTag'", TextView.class);
    target.mSubscribeTvFirstTitle = finder.findRequiredViewAsType(source, R.id.subscribe_tv_first_title, "field 'mSubscribeTvFirstTitle'", TextView.class);
    target.mSubscribeTvFirstData = finder.findRequiredViewAsType(source, R.id.subscribe_tv_first_data, "field 'mSubscribeTvFirstData'", TextView.class);
    target.mSubscribeTvFirstHour = finder.findRequiredViewAsType(source, R.id.subscribe_tv_first_hour, "field 'mSubscribeTvFirstHour'", TextView.class);
    target.mSubscribeTvLastTitle = finder.findRequiredViewAsType(source, R.id.subscribe_tv_last_title, "field 'mSubscribeTvLastTitle'", TextView.class);
    target.mSubscribeTvLastData = finder.findRequiredViewAsType(source, R.id.subscribe_tv_last_data, "field 'mSubscribeTvLastData'", TextView.class);
    target.mSubscribeTvLastHour = finder.findRequiredViewAsType(source, R.id.subscribe_tv_last_hour, "field 'mSubscribeTvLastHour'", TextView.class);
    target.mSubscribeLlFirstTime = finder.findRequiredViewAsType(source, R.id.subscribe_ll_first_time, "field 'mSubscribeLlFirstTime'", LinearLayout.class);
    target.mSubscribeLlLastTime = finder.findRequiredViewAsType(source, R.id.subscribe_ll_last_time, "field 'mSubscribeLlLastTime'", LinearLayout.class);
    target.mSubscribeTvRegularTitle = finder.findRequiredViewAsType(source, R.id.subscribe_tv_regular_title, "field 'mSubscribeTvRegularTitle'", TextView.class);
    target.mSubscribeTvMoney = finder.findRequiredViewAsType(source, R.id.subscribe_tv_money, "field 'mSubscribeTvMoney'", TextView.class);
    target.mSubscribeTvSeatnum = finder.findRequiredViewAsType(source, R.id.subscribe_tv_seatnum, "field 'mSubscribeTvSeatnum'", TextView.class);
    // Same pattern as the two rows: the field and the click target share one lookup and one cast.
    view = finder.findRequiredView(source, R.id.subscribe_tv_Immediately, "field 'mSubscribeTvImmediately' and method 'onClick'");
    target.mSubscribeTvImmediately = finder.castView(view, R.id.subscribe_tv_Immediately, "field 'mSubscribeTvImmediately'", TextView.class);
    view2131755562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSubscribeTvSeatUnit = finder.findRequiredViewAsType(source, R.id.subscribe_tv_seat_unit, "field 'mSubscribeTvSeatUnit'", TextView.class);
    // The seat layout only gets a listener; the activity has no field for it.
    view = finder.findRequiredView(source, R.id.subscribe_ll_seat, "method 'onClick'");
    view2131755559 = view;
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
    // Throws if the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is set back to null here, so the activity no longer
    // refers to the layout's views.
    target.mSubscribeReFirsttime = null;
    target.mSubscribeReLasttime = null;
    target.mSubscribeIcon = null;
    target.mSubscribeTvTag = null;
    target.mSubscribeTvFirstTitle = null;
    target.mSubscribeTvFirstData = null;
    target.mSubscribeTvFirstHour = null;
    target.mSubscribeTvLastTitle = null;
    target.mSubscribeTvLastData = null;
    target.mSubscribeTvLastHour = null;
    target.mSubscribeLlFirstTime = null;
    target.mSubscribeLlLastTime = null;
    target.mSubscribeTvRegularTitle = null;
    target.mSubscribeTvMoney = null;
    target.mSubscribeTvSeatnum = null;
    target.mSubscribeTvImmediately = null;
    target.mSubscribeTvSeatUnit = null;

    // The listeners are removed in the same order they were attached, and each reference is
    // dropped after its listener is gone.
    view2131755548.setOnClickListener(null);
    view2131755548 = null;
    view2131755553.setOnClickListener(null);
    view2131755553 = null;
    view2131755562.setOnClickListener(null);
    view2131755562 = null;
    view2131755559.setOnClickListener(null);
    view2131755559 = null;

    // Cleared last, so a repeat call reaches the guard at the top instead of working on fields
    // that are already null.
    this.target = null;
  }
}
