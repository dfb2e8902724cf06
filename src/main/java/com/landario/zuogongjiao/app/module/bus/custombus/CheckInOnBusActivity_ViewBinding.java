/*
 * Binds a CheckInOnBusActivity's title, the code-number text, the QR-code ImageView and four
 * LinearLayout panels to its fields. The refresh text and the inspect-ticket panel are also
 * clickable, with both clicks sent to the activity's onClick(View). Lookups start at the window's
 * decor view, and a missing id or a view of the wrong type throws IllegalStateException. unbind()
 * nulls the eight fields, then removes the two listeners, and throws if called again.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class CheckInOnBusActivity_ViewBinding implements Unbinder {
  private CheckInOnBusActivity target;

  private View viewTvRefresh;

  private View viewLlInspectTicket;

  public CheckInOnBusActivity_ViewBinding(CheckInOnBusActivity target) {
    // setContentView must have run, or the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public CheckInOnBusActivity_ViewBinding(final CheckInOnBusActivity target, View source) {
    this.target = target;

    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    View view;
    // The field name mTvRrefresh is used as it stands; only the id tv_refresh matters for the
    // lookup, and the description string appears in the error message if it fails.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mTvRrefresh' and method 'onClick'");
    target.mTvRrefresh = Utils.castView(view, R.id.tv_refresh, "field 'mTvRrefresh'", TextView.class);
    viewTvRefresh = view;
    // Debouncing ignores extra clicks on debounced views until the main thread runs the re-enable
    // the first click posts, so one quick double tap refreshes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These four views only get fields, no listener, so unbind() merely nulls them.
    target.mTvCodeNum = Utils.findRequiredViewAsType(source, R.id.tv_code_num, "field 'mTvCodeNum'", TextView.class);
    target.mByBusQrcode = Utils.findRequiredViewAsType(source, R.id.by_bus_qrcode, "field 'mByBusQrcode'", ImageView.class);
    target.mLlObtainFail = Utils.findRequiredViewAsType(source, R.id.ll_obtain_fail, "field 'mLlObtainFail'", LinearLayout.class);
    target.mLlCodeSuccess = Utils.findRequiredViewAsType(source, R.id.ll_code_success, "field 'mLlCodeSuccess'", LinearLayout.class);
    // The same view becomes the mLlInspectTicket field and a click source; viewLlInspectTicket
    // keeps the uncast reference for unbind().
    view = Utils.findRequiredView(source, R.id.ll_inspect_ticket, "field 'mLlInspectTicket' and method 'onClick'");
    target.mLlInspectTicket = Utils.castView(view, R.id.ll_inspect_ticket, "field 'mLlInspectTicket'", LinearLayout.class);
    viewLlInspectTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlInspectTicketSuccess = Utils.findRequiredViewAsType(source, R.id.ll_inspect_ticket_success, "field 'mLlInspectTicketSuccess'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckInOnBusActivity target = this.target;
    // target is set to null first, so a repeated unbind() stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBusTitle = null;
    target.mTvRrefresh = null;
    target.mTvCodeNum = null;
    target.mByBusQrcode = null;
    target.mLlObtainFail = null;
    target.mLlCodeSuccess = null;
    target.mLlInspectTicket = null;
    target.mLlInspectTicketSuccess = null;

    // Each removed listener held the activity through its captured target.
    viewTvRefresh.setOnClickListener(null);
    viewTvRefresh = null;
    viewLlInspectTicket.setOnClickListener(null);
    viewLlInspectTicket = null;
  }
}
