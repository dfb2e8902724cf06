/*
 * Binds TourAroundOrderDetailActivity's views. The constructor looks up each annotated view by id
 * in the given root, stores it in the matching activity field, and routes clicks on the action
 * button and the rl_title_map container to the activity's onClick. The two click views are kept in
 * fields so unbind can detach their listeners, and unbind nulls every injected field. The
 * one-argument constructor uses the activity's window decor view as the root.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class TourAroundOrderDetailActivity_ViewBinding implements Unbinder {
  private TourAroundOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; viewTitleMap below serves the same purpose.
   */
  private View viewContiune;

  private View viewTitleMap;

  public TourAroundOrderDetailActivity_ViewBinding(TourAroundOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TourAroundOrderDetailActivity_ViewBinding(final TourAroundOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mMapBtn = Utils.findRequiredViewAsType(source, R.id.map_btn, "field 'mMapBtn'", ImageView.class);
    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    target.mTourAroundOrderDetailState = Utils.findRequiredViewAsType(source, R.id.tour_around_order_detail_state, "field 'mTourAroundOrderDetailState'", TextView.class);
    target.mTourAroundOrderDetailTitle = Utils.findRequiredViewAsType(source, R.id.tour_around_order_detail_title, "field 'mTourAroundOrderDetailTitle'", TextView.class);
    target.mTourAroundOrderDetailDeress = Utils.findRequiredViewAsType(source, R.id.tour_around_order_detail_deress, "field 'mTourAroundOrderDetailDeress'", TextView.class);
    target.mTourAroundOrderDetailData = Utils.findRequiredViewAsType(source, R.id.tour_around_order_detail_data, "field 'mTourAroundOrderDetailData'", TextView.class);
    // The action button is both a field and a click target, so it is found once, cast to TextView,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.tour_around_order_detail_contiune, "field 'mTourAroundOrderDetailContiune' and method 'onClick'");
    target.mTourAroundOrderDetailContiune = Utils.castView(view, R.id.tour_around_order_detail_contiune, "field 'mTourAroundOrderDetailContiune'", TextView.class);
    viewContiune = view;
    // DebouncingOnClickListener drops clicks that come too soon after one it has just handled, so
    // a double tap can't open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTourAroundOrderDetailPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tour_around_order_detail_promotion_price, "field 'mTourAroundOrderDetailPromotionPrice'", TextView.class);
    target.mTourAroundOrderDetailPrice = Utils.findRequiredViewAsType(source, R.id.tour_around_order_detail_price, "field 'mTourAroundOrderDetailPrice'", TextView.class);
    target.mTourAroundOrderDetailTime = Utils.findRequiredViewAsType(source, R.id.tour_around_order_detail_time, "field 'mTourAroundOrderDetailTime'", TextView.class);
    target.mTourAroundOrderDetailNo = Utils.findRequiredViewAsType(source, R.id.tour_around_order_detail_no, "field 'mTourAroundOrderDetailNo'", TextView.class);
    target.mTourAroundOrderDetailPay = Utils.findRequiredViewAsType(source, R.id.tour_around_order_detail_pay, "field 'mTourAroundOrderDetailPay'", TextView.class);
    target.mTourAroundOrderDetailIcon = Utils.findRequiredViewAsType(source, R.id.tour_around_order_detail_icon, "field 'mTourAroundOrderDetailIcon'", ImageView.class);
    // rl_title_map has no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.rl_title_map, "method 'onClick'");
    viewTitleMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TourAroundOrderDetailActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapBtn = null;
    target.mTvBusTitle = null;
    target.mTourAroundOrderDetailState = null;
    target.mTourAroundOrderDetailTitle = null;
    target.mTourAroundOrderDetailDeress = null;
    target.mTourAroundOrderDetailData = null;
    target.mTourAroundOrderDetailContiune = null;
    target.mTourAroundOrderDetailPromotionPrice = null;
    target.mTourAroundOrderDetailPrice = null;
    target.mTourAroundOrderDetailTime = null;
    target.mTourAroundOrderDetailNo = null;
    target.mTourAroundOrderDetailPay = null;
    target.mTourAroundOrderDetailIcon = null;

    // Removing the listeners keeps the views from holding the activity through the anonymous
    // listeners after unbinding.
    viewContiune.setOnClickListener(null);
    viewContiune = null;
    viewTitleMap.setOnClickListener(null);
    viewTitleMap = null;
  }
}
