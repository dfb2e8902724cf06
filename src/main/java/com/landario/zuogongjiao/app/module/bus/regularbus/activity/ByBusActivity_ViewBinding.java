/*
 * Looks up the views of a bus-ride screen inside a root view, stores them in the activity's
 * fields, and sends clicks on seven of them to the activity's single onClick method. The
 * constructor does all lookups at once and fails with an error naming the field if a required id
 * is missing or has the wrong type. Views that get listeners are also kept here, so that unbind
 * can detach those listeners and null every field it filled on the activity. unbind may run only
 * once per instance, because a second call throws.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.witget.RoundTextView;

public class ByBusActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, and that null is how unbind detects a second
   * call.
   */
  private ByBusActivity target;

  /**
   * These fields keep each view that got a click listener, and only those views, so unbind can
   * remove the listeners later.
   */
  private View view7f0a0147;

  private View view7f0a0144;

  private View view7f0a0142;

  private View view7f0a01e8;

  private View view7f0a014a;

  private View view7f0a015e;

  private View view7f0a0a3b;

  public ByBusActivity_ViewBinding(ByBusActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ByBusActivity_ViewBinding(final ByBusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string goes into that error
    // so it names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.by_bus_detail, "field 'mByBusDetail' and method 'onClick'");
    target.mByBusDetail = Utils.castView(view, R.id.by_bus_detail, "field 'mByBusDetail'", TextView.class);
    view7f0a0147 = view;
    // Every listener calls the same target.onClick, so the activity must tell views apart by the
    // view it receives. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.by_bus_close, "field 'mByBusClose' and method 'onClick'");
    target.mByBusClose = Utils.castView(view, R.id.by_bus_close, "field 'mByBusClose'", TextView.class);
    view7f0a0144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, and it fails with the field
    // named if the view is not an ImageView.
    target.mByBusIcon = Utils.findRequiredViewAsType(source, R.id.by_bus_icon, "field 'mByBusIcon'", ImageView.class);
    target.mByBusCityCardName = Utils.findRequiredViewAsType(source, R.id.by_bus_city_card_name, "field 'mByBusCityCardName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.by_bus_card_num, "field 'mByBusCardNum' and method 'onClick'");
    target.mByBusCardNum = Utils.castView(view, R.id.by_bus_card_num, "field 'mByBusCardNum'", TextView.class);
    view7f0a0142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mByBusQrcode = Utils.findRequiredViewAsType(source, R.id.by_bus_qrcode, "field 'mByBusQrcode'", ImageView.class);
    target.mByBusBalance = Utils.findRequiredViewAsType(source, R.id.by_bus_balance, "field 'mByBusBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.custom_tv_commit, "field 'mCustomTvCommit' and method 'onClick'");
    target.mCustomTvCommit = Utils.castView(view, R.id.custom_tv_commit, "field 'mCustomTvCommit'", TextView.class);
    view7f0a01e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mByBusCopy = Utils.findRequiredViewAsType(source, R.id.by_bus_copy, "field 'mByBusCopy'", TextView.class);
    target.mByBusCode = Utils.findRequiredViewAsType(source, R.id.by_bus_code, "field 'mByBusCode'", LinearLayout.class);
    target.mCardNullIcon = Utils.findRequiredViewAsType(source, R.id.card_null_icon, "field 'mCardNullIcon'", ImageView.class);
    target.mCardNullIcon_ = Utils.findRequiredViewAsType(source, R.id.card_null_icon_, "field 'mCardNullIcon_'", ImageView.class);
    target.mCardNullInfo = Utils.findRequiredViewAsType(source, R.id.card_null_info, "field 'mCardNullInfo'", TextView.class);
    target.mCardNullInfo_ = Utils.findRequiredViewAsType(source, R.id.card_null_info_, "field 'mCardNullInfo_'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_null, "field 'mCardNull' and method 'onClick'");
    target.mCardNull = Utils.castView(view, R.id.card_null, "field 'mCardNull'", LinearLayout.class);
    view7f0a015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCardNull_ = Utils.findRequiredViewAsType(source, R.id.card_null_, "field 'mCardNull_'", LinearLayout.class);
    target.mLayoutCommit = Utils.findRequiredViewAsType(source, R.id.layout_commit, "field 'mLayoutCommit'", RelativeLayout.class);
    target.rl_card_bg = Utils.findRequiredViewAsType(source, R.id.rl_card_bg, "field 'rl_card_bg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvReturnTicket, "field 'tvReturnTicket' and method 'onClick'");
    target.tvReturnTicket = Utils.castView(view, R.id.tvReturnTicket, "field 'tvReturnTicket'", RoundTextView.class);
    view7f0a0a3b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh view gets a click handler but no field on the activity, so this binder holds the
    // only reference that unbind uses.
    view = Utils.findRequiredView(source, R.id.by_bus_refresh, "method 'onClick'");
    view7f0a014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ByBusActivity target = this.target;
    // Stops a second unbind, or an unbind after a failed clear, from working on a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the activity stop holding views after unbind.
    target.mByBusDetail = null;
    target.mByBusClose = null;
    target.mByBusIcon = null;
    target.mByBusCityCardName = null;
    target.mByBusCardNum = null;
    target.mByBusQrcode = null;
    target.mByBusBalance = null;
    target.mCustomTvCommit = null;
    target.mByBusCopy = null;
    target.mByBusCode = null;
    target.mCardNullIcon = null;
    target.mCardNullIcon_ = null;
    target.mCardNullInfo = null;
    target.mCardNullInfo_ = null;
    target.mCardNull = null;
    target.mCardNull_ = null;
    target.mLayoutCommit = null;
    target.rl_card_bg = null;
    target.tvReturnTicket = null;

    // Removing the listeners breaks the link from each view back to the activity that the
    // anonymous listeners captured.
    view7f0a0147.setOnClickListener(null);
    view7f0a0147 = null;
    view7f0a0144.setOnClickListener(null);
    view7f0a0144 = null;
    view7f0a0142.setOnClickListener(null);
    view7f0a0142 = null;
    view7f0a01e8.setOnClickListener(null);
    view7f0a01e8 = null;
    view7f0a015e.setOnClickListener(null);
    view7f0a015e = null;
    view7f0a0a3b.setOnClickListener(null);
    view7f0a0a3b = null;
    view7f0a014a.setOnClickListener(null);
    view7f0a014a = null;
  }
}
