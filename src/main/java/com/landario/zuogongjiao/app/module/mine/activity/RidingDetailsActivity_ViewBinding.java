/*
 * Connects RidingDetailsActivity's view fields to the views in a layout and sends clicks on the
 * back button and the evaluate view to the activity's onClick. The constructor looks up each
 * required view by id and stores it in the target's field. For the two clickable views it also
 * keeps the view here and attaches a debounced listener. unbind reverses this: it nulls every
 * field it set, detaches both listeners and drops the target, so it can run only once per binding.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class RidingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private RidingDetailsActivity target;

  /**
   * Back button view, kept only so unbind can remove its listener.
   */
  private View view7f0a010c;

  /**
   * Evaluate view, kept for the same reason as the back button.
   */
  private View view7f0a0822;

  public RidingDetailsActivity_ViewBinding(RidingDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RidingDetailsActivity_ViewBinding(final RidingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error that quotes the description string if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view7f0a010c = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a double
    // tap doesn't run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvBusTitle'", TextView.class);
    target.tvBusStation = Utils.findRequiredViewAsType(source, R.id.tv_bus_station, "field 'tvBusStation'", TextView.class);
    target.tvBusNumType = Utils.findRequiredViewAsType(source, R.id.tv_bus_num_type, "field 'tvBusNumType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvUpStation = Utils.findRequiredViewAsType(source, R.id.tv_up_station, "field 'tvUpStation'", TextView.class);
    target.tvUpTime = Utils.findRequiredViewAsType(source, R.id.tv_up_time, "field 'tvUpTime'", TextView.class);
    target.tvDownStation = Utils.findRequiredViewAsType(source, R.id.tv_down_station, "field 'tvDownStation'", TextView.class);
    target.tvDownTime = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'tvDownTime'", TextView.class);
    target.tvDeductionsTime = Utils.findRequiredViewAsType(source, R.id.tv_deductions_time, "field 'tvDeductionsTime'", TextView.class);
    target.tvBusCard = Utils.findRequiredViewAsType(source, R.id.tv_bus_card, "field 'tvBusCard'", TextView.class);
    target.tvOddNumbers = Utils.findRequiredViewAsType(source, R.id.tv_odd_numbers, "field 'tvOddNumbers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.riding_evaluate, "field 'ridingEvaluate' and method 'onClick'");
    target.ridingEvaluate = Utils.castView(view, R.id.riding_evaluate, "field 'ridingEvaluate'", TextView.class);
    view7f0a0822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.downRlStation = Utils.findRequiredViewAsType(source, R.id.down_rl_station, "field 'downRlStation'", RelativeLayout.class);
    target.downRlTime = Utils.findRequiredViewAsType(source, R.id.down_rl_time, "field 'downRlTime'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RidingDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above instead of running again.
    this.target = null;

    target.backBtn = null;
    target.tvBusTitle = null;
    target.tvBusStation = null;
    target.tvBusNumType = null;
    target.tvMoney = null;
    target.tvUpStation = null;
    target.tvUpTime = null;
    target.tvDownStation = null;
    target.tvDownTime = null;
    target.tvDeductionsTime = null;
    target.tvBusCard = null;
    target.tvOddNumbers = null;
    target.ridingEvaluate = null;
    target.downRlStation = null;
    target.downRlTime = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    view7f0a010c.setOnClickListener(null);
    view7f0a010c = null;
    view7f0a0822.setOnClickListener(null);
    view7f0a0822 = null;
  }
}
