/*
 * Connects the views of CompleteTicketDetailsActivity's layout to that activity's fields, and
 * sends clicks on four of them to the activity's onClick. The two-argument constructor looks up
 * every view by id under a source view and casts it to the field's type. It also keeps the four
 * clickable views in its own fields so their listeners can be removed later. unbind reverses the
 * work once: it nulls the activity fields, then detaches the listeners, and a second call throws.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.DashView;

public class CompleteTicketDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private CompleteTicketDetailsActivity target;

  /**
   * This field and the three below are kept only so unbind can detach the click listeners it set
   * here.
   */
  private View commitClickView;

  private View shiftsDetailClickView;

  private View inspectTicketClickView;

  /**
   * The refund notice view has no field in the activity, so this is the only reference through
   * which its listener is removed.
   */
  private View refundNoticeClickView;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set;
   * otherwise the required lookups fail.
   */
  public CompleteTicketDetailsActivity_ViewBinding(CompleteTicketDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompleteTicketDetailsActivity_ViewBinding(final CompleteTicketDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Finds the id under source and casts it to the given class; the quoted text goes into the
    // error raised when the view is missing or has the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'title'", TextView.class);
    target.mTicketDetailsTime = Utils.findRequiredViewAsType(source, R.id.ticket_details_time, "field 'mTicketDetailsTime'", TextView.class);
    target.mTicketDetailsStatus = Utils.findRequiredViewAsType(source, R.id.ticket_details_status, "field 'mTicketDetailsStatus'", TextView.class);
    target.mTicketDetailsStartAddress = Utils.findRequiredViewAsType(source, R.id.ticket_details_start_address, "field 'mTicketDetailsStartAddress'", TextView.class);
    target.mTicketDetailsRoute = Utils.findRequiredViewAsType(source, R.id.ticket_details_route, "field 'mTicketDetailsRoute'", TextView.class);
    target.mTicketDetailsEndAddress = Utils.findRequiredViewAsType(source, R.id.ticket_details_end_address, "field 'mTicketDetailsEndAddress'", TextView.class);
    target.mTicketDetailsUptime = Utils.findRequiredViewAsType(source, R.id.ticket_details_uptime, "field 'mTicketDetailsUptime'", TextView.class);
    target.mTicketDetailsDowntime = Utils.findRequiredViewAsType(source, R.id.ticket_details_downtime, "field 'mTicketDetailsDowntime'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    // Found as a plain View first so the same instance can be cast into the activity field and
    // also given the listener below.
    view = Utils.findRequiredView(source, R.id.custom_tv_commit, "field 'mCustomTvCommit' and method 'onClick'");
    target.mCustomTvCommit = Utils.castView(view, R.id.custom_tv_commit, "field 'mCustomTvCommit'", TextView.class);
    commitClickView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick with the clicked view, so the activity must
        // tell them apart by that view, for example by its id.
        target.onClick(p0);
      }
    });
    target.ticketTvTime = Utils.findRequiredViewAsType(source, R.id.ticket_tv_time, "field 'ticketTvTime'", TextView.class);
    target.mTvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'mTvOrderAmount'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'mTvTicketNum'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'mTvOrderPayTime'", TextView.class);
    target.mTvOrderPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'mTvOrderPayType'", TextView.class);
    // DashView is an app-specific view; the cast fails if the layout places a different view type
    // at this id.
    target.mLineDashView = Utils.findRequiredViewAsType(source, R.id.line_dash_view, "field 'mLineDashView'", DashView.class);
    target.mTvRefundTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_ticket_num, "field 'mTvRefundTicketNum'", TextView.class);
    target.mTvRefundTicketTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_ticket_time, "field 'mTvRefundTicketTime'", TextView.class);
    target.mTvRefundTicketEndtime = Utils.findRequiredViewAsType(source, R.id.tv_refund_ticket_endtime, "field 'mTvRefundTicketEndtime'", TextView.class);
    target.mTvRefundTicketType = Utils.findRequiredViewAsType(source, R.id.tv_refund_ticket_type, "field 'mTvRefundTicketType'", TextView.class);
    target.mTvTicketStatue = Utils.findRequiredViewAsType(source, R.id.tv_ticket_statue, "field 'mTvTicketStatue'", TextView.class);
    target.mTvTicketDetail = Utils.findRequiredViewAsType(source, R.id.tv_ticket_detail, "field 'mTvTicketDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shifts_detail, "field 'mTvShiftsDetail' and method 'onClick'");
    target.mTvShiftsDetail = Utils.castView(view, R.id.tv_shifts_detail, "field 'mTvShiftsDetail'", TextView.class);
    shiftsDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlRootPay = Utils.findRequiredViewAsType(source, R.id.ll_root_pay, "field 'mLlRootPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_inspect_ticket, "field 'mLlInspectTicket' and method 'onClick'");
    target.mLlInspectTicket = Utils.castView(view, R.id.ll_inspect_ticket, "field 'mLlInspectTicket'", LinearLayout.class);
    inspectTicketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlBottomRoot = Utils.findRequiredViewAsType(source, R.id.ll_bottom_root, "field 'mLlBottomRoot'", LinearLayout.class);
    // Looked up only so it can be given a click listener; no activity field is assigned from it.
    view = Utils.findRequiredView(source, R.id.refund_notice, "method 'onClick'");
    refundNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the activity's fields can still be
    // nulled below.
    CompleteTicketDetailsActivity target = this.target;
    // A second call reaches this after the first call has nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to the views, so the views can be released
    // while the activity object stays alive.
    target.title = null;
    target.mTicketDetailsTime = null;
    target.mTicketDetailsStatus = null;
    target.mTicketDetailsStartAddress = null;
    target.mTicketDetailsRoute = null;
    target.mTicketDetailsEndAddress = null;
    target.mTicketDetailsUptime = null;
    target.mTicketDetailsDowntime = null;
    target.head = null;
    target.mCustomTvCommit = null;
    target.ticketTvTime = null;
    target.mTvOrderAmount = null;
    target.mTvOrderNum = null;
    target.mTvTicketNum = null;
    target.mTvOrderTime = null;
    target.mTvOrderPayTime = null;
    target.mTvOrderPayType = null;
    target.mLineDashView = null;
    target.mTvRefundTicketNum = null;
    target.mTvRefundTicketTime = null;
    target.mTvRefundTicketEndtime = null;
    target.mTvRefundTicketType = null;
    target.mTvTicketStatue = null;
    target.mTvTicketDetail = null;
    target.mTvShiftsDetail = null;
    target.mLlRootPay = null;
    target.mLlInspectTicket = null;
    target.mLlBottomRoot = null;

    // Each listener is an anonymous class that holds the activity, so removing it stops these
    // views from keeping the activity reachable.
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    shiftsDetailClickView.setOnClickListener(null);
    shiftsDetailClickView = null;
    inspectTicketClickView.setOnClickListener(null);
    inspectTicketClickView = null;
    refundNoticeClickView.setOnClickListener(null);
    refundNoticeClickView = null;
  }
}
