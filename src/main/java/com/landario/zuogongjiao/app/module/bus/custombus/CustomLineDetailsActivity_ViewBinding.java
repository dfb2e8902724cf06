/*
 * Connects CustomLineDetailsActivity's layout to its view fields and sends clicks on three of
 * those views to target.onClick. The two-argument constructor looks up every id under the source
 * view and assigns the result to a field of the target. It also attaches a debounced click
 * listener to the ticket-inspection row, the header and the overview. unbind undoes both steps,
 * and the class keeps a reference to each clicked view so it can remove that view's listener
 * later.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class CustomLineDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private CustomLineDetailsActivity target;

  /**
   * Held only so that unbind can detach the listener from the ll_inspect_ticket view; view7f08025c
   * and view7f08026b do the same for the header and overview views.
   */
  private View view7f080211;

  private View view7f08025c;

  private View view7f08026b;

  public CustomLineDetailsActivity_ViewBinding(CustomLineDetailsActivity target) {
    // Without an explicit root, the lookups search the activity's window decor view, so the ids
    // can come from anywhere in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public CustomLineDetailsActivity_ViewBinding(final CustomLineDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted string names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTitle'", TextView.class);
    target.mCustomLineDetailsInfo = Utils.findRequiredViewAsType(source, R.id.custom_line_details_info, "field 'mCustomLineDetailsInfo'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_line_details_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.custom_line_details_check, "field 'mCheckBox'", CheckBox.class);
    target.mNameMileage = Utils.findRequiredViewAsType(source, R.id.name_mileage, "field 'mNameMileage'", TextView.class);
    target.mNumberPrice = Utils.findRequiredViewAsType(source, R.id.number_price, "field 'mNumberPrice'", TextView.class);
    target.startName = Utils.findRequiredViewAsType(source, R.id.start_name, "field 'startName'", TextView.class);
    target.endName = Utils.findRequiredViewAsType(source, R.id.end_name, "field 'endName'", TextView.class);
    // The view is found as a plain View first because it is both cast into a field and given a
    // listener, and castView then checks its type.
    view = Utils.findRequiredView(source, R.id.ll_inspect_ticket, "field 'mLlInspectTicket' and method 'onClick'");
    target.mLlInspectTicket = Utils.castView(view, R.id.ll_inspect_ticket, "field 'mLlInspectTicket'", LinearLayout.class);
    view7f080211 = view;
    // The debouncing listener drops clicks that arrive too close together before it calls doClick,
    // so one tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTicketStatue = Utils.findRequiredViewAsType(source, R.id.tv_ticket_statue, "field 'mTvTicketStatue'", TextView.class);
    target.mTvTicketDetail = Utils.findRequiredViewAsType(source, R.id.tv_ticket_detail, "field 'mTvTicketDetail'", TextView.class);
    target.tv_bus_statue = Utils.findRequiredViewAsType(source, R.id.tv_bus_statue, "field 'tv_bus_statue'", TextView.class);
    // The header gets only a listener and no field, so view7f08025c is the sole reference to it.
    view = Utils.findRequiredView(source, R.id.custom_line_details_header, "method 'onClick'");
    view7f08025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_line_details_overview, "method 'onClick'");
    view7f08026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomLineDetailsActivity target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCustomLineDetailsInfo = null;
    target.mRecyclerView = null;
    target.mCheckBox = null;
    target.mNameMileage = null;
    target.mNumberPrice = null;
    target.startName = null;
    target.endName = null;
    target.mLlInspectTicket = null;
    target.mTvTicketStatue = null;
    target.mTvTicketDetail = null;
    target.tv_bus_statue = null;

    // Detaching the listeners stops the views from calling back into the activity after unbind.
    view7f080211.setOnClickListener(null);
    view7f080211 = null;
    view7f08025c.setOnClickListener(null);
    view7f08025c = null;
    view7f08026b.setOnClickListener(null);
    view7f08026b = null;
  }
}
