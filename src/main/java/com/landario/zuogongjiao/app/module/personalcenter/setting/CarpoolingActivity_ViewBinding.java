/*
 * Connects CarpoolingActivity, or a subclass, to its layout through a Finder: four TextViews are
 * stored in the activity, and three range rows plus the back button send debounced clicks to the
 * activity's single onClick(View). Each clickable view is kept in a field only so unbind can
 * detach its listener. unbind nulls the activity's fields, then the listeners, then the target,
 * and it throws if called again.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
public class CarpoolingActivity_ViewBinding<T extends CarpoolingActivity> implements Unbinder {
  protected T target;

  private View view_carpooling_re_driving_range;

  private View view_carpooling_re_ticket_price_range;

  private View view_carpooling_re_wolk_range;

  private View view_back_btn;

  /**
   * Every lookup is required: a missing id, or a view that is not a TextView for the four fields,
   * throws during construction and leaves the later fields unset.
   */
  public CarpoolingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mCarpoolTvDriving = finder.findRequiredViewAsType(source, R.id.carpool_tv_driving, "field 'mCarpoolTvDriving'", TextView.class);
    target.mCarpoolTvTicketPrice = finder.findRequiredViewAsType(source, R.id.carpool_tv_ticket_price, "field 'mCarpoolTvTicketPrice'", TextView.class);
    target.mCarpoolTvWolk = finder.findRequiredViewAsType(source, R.id.carpool_tv_wolk, "field 'mCarpoolTvWolk'", TextView.class);
    target.tvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvBusTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.carpooling_re_driving_range, "method 'onClick'");
    view_carpooling_re_driving_range = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.carpooling_re_ticket_price_range, "method 'onClick'");
    view_carpooling_re_ticket_price_range = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.carpooling_re_wolk_range, "method 'onClick'");
    view_carpooling_re_wolk_range = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view_back_btn = view;
    // back_btn goes through the same onClick as the range rows, so its handling lives there too
    // and is debounced like them.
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
    // Binding is one-shot: target is nulled only at the end, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the views be collected even while the activity object
    // lives on.
    target.mCarpoolTvDriving = null;
    target.mCarpoolTvTicketPrice = null;
    target.mCarpoolTvWolk = null;
    target.tvBusTitle = null;

    view_carpooling_re_driving_range.setOnClickListener(null);
    view_carpooling_re_driving_range = null;

    view_carpooling_re_ticket_price_range.setOnClickListener(null);
    view_carpooling_re_ticket_price_range = null;

    view_carpooling_re_wolk_range.setOnClickListener(null);
    view_carpooling_re_wolk_range = null;

    view_back_btn.setOnClickListener(null);
    view_back_btn = null;

    this.target = null;
  }
}
