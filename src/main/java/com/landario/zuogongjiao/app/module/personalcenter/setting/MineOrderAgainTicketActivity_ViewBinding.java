/*
 * Binds MineOrderAgainTicketActivity's screen through a Finder: thirteen display views go into the
 * activity's fields, and the confirm view and back button send debounced clicks to its single
 * onClick(View). Only those two views are kept here, for unbind to detach. unbind nulls the
 * thirteen fields, removes both listeners and then clears the target, and it refuses a second
 * call.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
public class MineOrderAgainTicketActivity_ViewBinding<T extends MineOrderAgainTicketActivity> implements Unbinder {
  protected T target;

  private View view_custom_tv_confirm;

  private View view_back_btn;

  /**
   * All thirteen typed lookups and the two plain ones must succeed; a missing id throws and leaves
   * the rest of the activity's fields unset.
   */
  public MineOrderAgainTicketActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.itemBuslineDistanceAlltime = finder.findRequiredViewAsType(source, R.id.item_busline_distance_alltime, "field 'itemBuslineDistanceAlltime'", TextView.class);
    target.tvPayStatus = finder.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.itemBuslineStartStation = finder.findRequiredViewAsType(source, R.id.item_busline_start_station, "field 'itemBuslineStartStation'", TextView.class);
    target.itemBuslineEndStation = finder.findRequiredViewAsType(source, R.id.item_busline_end_station, "field 'itemBuslineEndStation'", TextView.class);
    target.itemTvTicketTakedate = finder.findRequiredViewAsType(source, R.id.item_tv_ticket_takedate, "field 'itemTvTicketTakedate'", TextView.class);
    target.itemTvTicketNum = finder.findRequiredViewAsType(source, R.id.item_tv_ticket_num, "field 'itemTvTicketNum'", TextView.class);
    target.itemBuslinePrice = finder.findRequiredViewAsType(source, R.id.item_busline_price, "field 'itemBuslinePrice'", TextView.class);
    // itemBuslineTvAdd is the one field that is not a TextView: the view with that id must be a
    // RelativeLayout.
    target.itemBuslineTvAdd = finder.findRequiredViewAsType(source, R.id.item_busline_tv_add, "field 'itemBuslineTvAdd'", RelativeLayout.class);
    // The custom_tv_* ids map to fields with different names, mTvSumData and mTvPrise, which is
    // how the activity refers to them.
    target.mTvSumData = finder.findRequiredViewAsType(source, R.id.custom_tv_sumdata, "field 'mTvSumData'", TextView.class);
    target.mTvPrise = finder.findRequiredViewAsType(source, R.id.custom_tv_prise, "field 'mTvPrise'", TextView.class);
    target.tvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvBusTitle'", TextView.class);
    target.tvSpecialName = finder.findRequiredViewAsType(source, R.id.tv_special_name, "field 'tvSpecialName'", TextView.class);
    target.tvOrderTime = finder.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    // custom_tv_confirm has no field in the activity; it only feeds clicks to onClick, so its
    // private copy is the only reference this binding keeps.
    view = finder.findRequiredView(source, R.id.custom_tv_confirm, "method 'onClick'");
    view_custom_tv_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_btn shares the same onClick and the same debouncing, so a fast tap on confirm and then
    // back reaches the handler once.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view_back_btn = view;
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
    // target is cleared only at the end, so this check is what stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemBuslineDistanceAlltime = null;
    target.tvPayStatus = null;
    target.itemBuslineStartStation = null;
    target.itemBuslineEndStation = null;
    target.itemTvTicketTakedate = null;
    target.itemTvTicketNum = null;
    target.itemBuslinePrice = null;
    target.itemBuslineTvAdd = null;
    target.mTvSumData = null;
    target.mTvPrise = null;
    target.tvBusTitle = null;
    target.tvSpecialName = null;
    target.tvOrderTime = null;

    view_custom_tv_confirm.setOnClickListener(null);
    view_custom_tv_confirm = null;

    view_back_btn.setOnClickListener(null);
    view_back_btn = null;

    this.target = null;
  }
}
