/*
 * Binds a CustomTicketActivity's title, ticket-type text, RecyclerView, SwipeToLoadLayout, footer
 * view and root RelativeLayout to its fields, and routes clicks on the ticket-type text and the
 * refund-notice view to the activity's onClick(View). Every lookup is required and typed, so a
 * missing id or wrong view class throws IllegalStateException while constructing. unbind() nulls
 * all six fields, then detaches both listeners.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.FooterView;

public class CustomTicketActivity_ViewBinding implements Unbinder {
  private CustomTicketActivity target;

  private View viewTvTicketType;

  private View viewRefundNotice;

  public CustomTicketActivity_ViewBinding(CustomTicketActivity target) {
    // Using the decor view means setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  public CustomTicketActivity_ViewBinding(final CustomTicketActivity target, View source) {
    this.target = target;

    // The field title is found by the shared tv_bus_title id; the field name plays no part in the
    // lookup.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ticket_type, "field 'tv_ticket_type' and method 'onClick'");
    target.tv_ticket_type = Utils.castView(view, R.id.tv_ticket_type, "field 'tv_ticket_type'", TextView.class);
    viewTvTicketType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The SwipeToLoadLayout library finds its content and footer children by the swipe_target and
    // swipe_load_more_footer ids, so these ids must stay as they are.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    // Clickable only; the activity has no field for the refund-notice view, so viewRefundNotice is
    // the sole reference unbind() uses.
    view = Utils.findRequiredView(source, R.id.refund_notice, "method 'onClick'");
    viewRefundNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CustomTicketActivity target = this.target;
    // Nulling target first turns a second unbind() into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_ticket_type = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;
    target.rl_root = null;

    // The anonymous listeners captured the activity, so removing them stops the views from keeping
    // it reachable.
    viewTvTicketType.setOnClickListener(null);
    viewTvTicketType = null;
    viewRefundNotice.setOnClickListener(null);
    viewRefundNotice = null;
  }
}
