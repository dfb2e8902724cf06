/*
 * Wires a MineOrderDetailsActivity to its layout. The constructor looks up each required view by
 * resource id and stores it into the activity's fields. It then attaches click listeners to five
 * views, and each listener forwards to the activity's single onClick method. Those five clickable
 * views are also kept in this object's own fields so that unbind can later detach their listeners.
 * unbind reverses the constructor by nulling the activity's fields and this object's references,
 * and it may be called only once.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

/**
 * The type parameter lets the binding accept the activity or any subclass of it, because it only
 * writes fields declared on MineOrderDetailsActivity.
 */
public class MineOrderDetailsActivity_ViewBinding<T extends MineOrderDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the five View fields holds one clickable view found in the constructor, and exists
   * only so unbind can remove the listener that was set on it.
   */
  private View view2131755399;

  private View view2131755419;

  private View view2131755420;

  private View view2131755415;

  private View view2131755417;

  /**
   * source is the object the finder searches, and target receives the views. A missing id makes
   * the finder throw, so the layout must contain every id listed here or construction stops
   * partway.
   */
  public MineOrderDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted string only names the field in the error raised when the view is absent or of the
    // wrong class.
    target.tvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvBusTitle'", TextView.class);
    target.tvOrderno = finder.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.tvPayType = finder.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvSpecialName = finder.findRequiredViewAsType(source, R.id.tv_special_name, "field 'tvSpecialName'", TextView.class);
    target.tvPayStatus = finder.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.itemBuslineTvAdd = finder.findRequiredViewAsType(source, R.id.item_busline_tv_add, "field 'itemBuslineTvAdd'", RelativeLayout.class);
    target.itemTvTicketNum = finder.findRequiredViewAsType(source, R.id.item_tv_ticket_num, "field 'itemTvTicketNum'", TextView.class);
    target.itemTvTicketTakedate = finder.findRequiredViewAsType(source, R.id.item_tv_ticket_takedate, "field 'itemTvTicketTakedate'", TextView.class);
    // These three lookups take no type, so the fields receive plain View references with no class
    // check.
    target.itemBuslineTop = finder.findRequiredView(source, R.id.item_busline_top, "field 'itemBuslineTop'");
    target.itemBuslineBottom = finder.findRequiredView(source, R.id.item_busline_bottom, "field 'itemBuslineBottom'");
    target.itemBuslineAll = finder.findRequiredView(source, R.id.item_busline_all, "field 'itemBuslineAll'");
    target.itemBuslineStartStation = finder.findRequiredViewAsType(source, R.id.item_busline_start_station, "field 'itemBuslineStartStation'", TextView.class);
    target.itemBuslinePrice = finder.findRequiredViewAsType(source, R.id.item_busline_price, "field 'itemBuslinePrice'", TextView.class);
    target.itemBuslineEndStation = finder.findRequiredViewAsType(source, R.id.item_busline_end_station, "field 'itemBuslineEndStation'", TextView.class);
    target.itemBuslineDistanceAlltime = finder.findRequiredViewAsType(source, R.id.item_busline_distance_alltime, "field 'itemBuslineDistanceAlltime'", TextView.class);
    target.tvOrderTime = finder.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llRefundTicket = finder.findRequiredViewAsType(source, R.id.ll_refund_ticket, "field 'llRefundTicket'", LinearLayout.class);
    target.llAgainTicket = finder.findRequiredViewAsType(source, R.id.ll_again_ticket, "field 'llAgainTicket'", LinearLayout.class);
    target.llPayTicket = finder.findRequiredViewAsType(source, R.id.ll_pay_ticket, "field 'llPayTicket'", LinearLayout.class);
    // The local view variable is reused for each clickable lookup. The field assignment right
    // after each lookup is what keeps the reference that unbind needs.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131755399 = view;
    // The debouncing listener suppresses rapid repeat taps and calls doClick, which passes the
    // clicked view to onClick so the activity can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_return_ticket, "method 'onClick'");
    view2131755419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_again_ticket, "method 'onClick'");
    view2131755420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refund_ticket, "method 'onClick'");
    view2131755415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_ticket, "method 'onClick'");
    view2131755417 = view;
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
    // A second call to unbind finds target already null and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBusTitle = null;
    target.tvOrderno = null;
    target.tvPayType = null;
    target.tvSpecialName = null;
    target.tvPayStatus = null;
    target.itemBuslineTvAdd = null;
    target.itemTvTicketNum = null;
    target.itemTvTicketTakedate = null;
    target.itemBuslineTop = null;
    target.itemBuslineBottom = null;
    target.itemBuslineAll = null;
    target.itemBuslineStartStation = null;
    target.itemBuslinePrice = null;
    target.itemBuslineEndStation = null;
    target.itemBuslineDistanceAlltime = null;
    target.tvOrderTime = null;
    target.llRefundTicket = null;
    target.llAgainTicket = null;
    target.llPayTicket = null;

    // Removing each listener drops the anonymous listener that captures target, so the views no
    // longer hold the activity once unbound.
    view2131755399.setOnClickListener(null);
    view2131755399 = null;
    view2131755419.setOnClickListener(null);
    view2131755419 = null;
    view2131755420.setOnClickListener(null);
    view2131755420 = null;
    view2131755415.setOnClickListener(null);
    view2131755415 = null;
    view2131755417.setOnClickListener(null);
    view2131755417 = null;

    // Clearing target last marks the binding as spent, which is what the null check at the top of
    // unbind relies on.
    this.target = null;
  }
}
