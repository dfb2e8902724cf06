/*
 * Fills a CustomBusLineSelectActivity's view fields from its layout and sends clicks on seven of
 * those views to the activity's onClick, then undoes all of it in unbind. The constructor looks up
 * each view by resource id through the Finder and casts it to the field's type. For each clickable
 * view it also keeps the view in a private field, so unbind can detach that view's listener later.
 * unbind clears every target field, removes the seven listeners and drops target. It works only
 * once: a second call finds target null and throws.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.MyListView;

/**
 * T is bounded by CustomBusLineSelectActivity so the constructor can assign the activity's view
 * fields directly, which means those fields cannot be private.
 */
public class CustomBusLineSelectActivity_ViewBinding<T extends CustomBusLineSelectActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled as the last step of unbind; a null value is how unbind knows
   * the bindings were already cleared.
   */
  protected T target;

  /**
   * Each of the seven view fields that follow holds one clickable view whose listener unbind must
   * later set back to null; views bound only as fields need no such reference.
   */
  private View view2131755945;

  private View view2131755949;

  private View view2131755942;

  private View view2131755248;

  private View view2131755944;

  private View view2131755948;

  private View view2131755245;

  /**
   * source is whatever the Finder searches for ids. Each required lookup fails with an exception
   * if its id is absent, and its description string names the field or method affected.
   */
  public CustomBusLineSelectActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A single local is reused for every clickable view, because each listener is attached before
    // the next lookup overwrites it.
    View view;
    target.travelReOne = finder.findRequiredViewAsType(source, R.id.travel_re_one, "field 'travelReOne'", RelativeLayout.class);
    target.travelReTwo = finder.findRequiredViewAsType(source, R.id.travel_re_two, "field 'travelReTwo'", RelativeLayout.class);
    // Clickable views use two steps, findRequiredView then castView, so the untyped view stays at
    // hand for its listener while the field gets the typed one.
    view = finder.findRequiredView(source, R.id.start_location, "field 'startLocation' and method 'onClick'");
    target.startLocation = finder.castView(view, R.id.start_location, "field 'startLocation'", LinearLayout.class);
    view2131755945 = view;
    // Every listener funnels into the same target.onClick, so that method must tell the views
    // apart by the id of p0. The debouncing base class drops a click that follows another too
    // quickly, which stops a double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the constructor's final parameter, so each anonymous listener captures it and
        // keeps the activity reachable until unbind removes the listener.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_location, "field 'endLocation' and method 'onClick'");
    target.endLocation = finder.castView(view, R.id.end_location, "field 'endLocation'", LinearLayout.class);
    view2131755949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reverse_btn, "field 'reverseBtn' and method 'onClick'");
    target.reverseBtn = finder.castView(view, R.id.reverse_btn, "field 'reverseBtn'", LinearLayout.class);
    view2131755942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTravelTvMylocation = finder.findRequiredViewAsType(source, R.id.travel_tv_mylocation, "field 'mTravelTvMylocation'", TextView.class);
    target.mTravelTvTogo = finder.findRequiredViewAsType(source, R.id.travel_tv_togo, "field 'mTravelTvTogo'", TextView.class);
    target.mCustomLvFocus = finder.findRequiredViewAsType(source, R.id.custom_lv_focus, "field 'mCustomLvFocus'", MyListView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'title'", TextView.class);
    // The ticket TextView is bound the same way as the other clickable views and shares the one
    // onClick handler.
    view = finder.findRequiredView(source, R.id.custom_tv_ticket, "field 'mCustomTvTicket' and method 'onClick'");
    target.mCustomTvTicket = finder.castView(view, R.id.custom_tv_ticket, "field 'mCustomTvTicket'", TextView.class);
    view2131755245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCustomLlNull = finder.findRequiredViewAsType(source, R.id.custom_ll_null, "field 'mCustomLlNull'", LinearLayout.class);
    target.mNullIvIcon = finder.findRequiredViewAsType(source, R.id.null_iv_icon, "field 'mNullIvIcon'", ImageView.class);
    target.mNullTvInfo = finder.findRequiredViewAsType(source, R.id.null_tv_info, "field 'mNullTvInfo'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_location, "field 'mIvLocation' and method 'onClick'");
    target.mIvLocation = finder.castView(view, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    view2131755944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_map, "field 'mIvMap' and method 'onClick'");
    target.mIvMap = finder.castView(view, R.id.iv_map, "field 'mIvMap'", ImageView.class);
    view2131755948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_busline_more, "field 'mCustomBuslineMore' and method 'onClick'");
    target.mCustomBuslineMore = finder.castView(view, R.id.custom_busline_more, "field 'mCustomBuslineMore'", LinearLayout.class);
    view2131755248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCustomBuslineScroll = finder.findRequiredViewAsType(source, R.id.custom_busline_scroll, "field 'mCustomBuslineScroll'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local once, so the null check and every later assignment act on the
    // same reference.
    T target = this.target;
    // Stops a repeated unbind, which would otherwise call setOnClickListener on view fields that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity holds no references to views after unbind.
    target.travelReOne = null;
    target.travelReTwo = null;
    target.startLocation = null;
    target.endLocation = null;
    target.reverseBtn = null;
    target.mTravelTvMylocation = null;
    target.mTravelTvTogo = null;
    target.mCustomLvFocus = null;
    target.title = null;
    target.mCustomTvTicket = null;
    target.mCustomLlNull = null;
    target.mNullIvIcon = null;
    target.mNullTvInfo = null;
    target.mIvLocation = null;
    target.mIvMap = null;
    target.mCustomBuslineMore = null;
    target.mCustomBuslineScroll = null;

    // Removing each listener drops the captured target from the view, and the stored reference is
    // then cleared.
    view2131755945.setOnClickListener(null);
    view2131755945 = null;
    view2131755949.setOnClickListener(null);
    view2131755949 = null;
    view2131755942.setOnClickListener(null);
    view2131755942 = null;
    view2131755245.setOnClickListener(null);
    view2131755245 = null;
    view2131755944.setOnClickListener(null);
    view2131755944 = null;
    view2131755948.setOnClickListener(null);
    view2131755948 = null;
    view2131755248.setOnClickListener(null);
    view2131755248 = null;

    this.target = null;
  }
}
