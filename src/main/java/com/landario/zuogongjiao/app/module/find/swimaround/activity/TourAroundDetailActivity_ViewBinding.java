/*
 * Connects TourAroundDetailActivity's annotated fields and click handler to the inflated views.
 * The constructor looks up each view by id under a root view, casts it to the field's type and
 * stores it on the activity. It also attaches debouncing click listeners to four views; all of
 * them forward to the single onClick, which dispatches by view id. The binding keeps its own
 * references to those four views so unbind can detach their listeners and clear every field.
 * unbind may run only once.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.MyListView;

public class TourAroundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private TourAroundDetailActivity target;

  /**
   * Click-target views kept only so unbind can remove their listeners. The map container and join
   * button have no activity field of their own.
   */
  private View actionBtnView;

  private View purchaseBtnView;

  private View mapTitleView;

  private View joinBtnView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's whole view tree.
   */
  public TourAroundDetailActivity_ViewBinding(TourAroundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TourAroundDetailActivity_ViewBinding(final TourAroundDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted description names the field in that error.
    target.mMapBtn = Utils.findRequiredViewAsType(source, R.id.map_btn, "field 'mMapBtn'", ImageView.class);
    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    target.mActivityTourAroundDetailImage = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_detail_image, "field 'mActivityTourAroundDetailImage'", ImageView.class);
    target.mActivityTourAroundDetailNameText = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_detail_name_text, "field 'mActivityTourAroundDetailNameText'", TextView.class);
    target.mActivityTourAroundDetailCurrentPriceText = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_detail_current_price_text, "field 'mActivityTourAroundDetailCurrentPriceText'", TextView.class);
    target.mActivityTourAroundDetailOriginPriceText = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_detail_origin_price_text, "field 'mActivityTourAroundDetailOriginPriceText'", TextView.class);
    target.mActivityTourAroundDetailRemanentTimeText = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_detail_remanent_time_text, "field 'mActivityTourAroundDetailRemanentTimeText'", TextView.class);
    target.mActivityTourAroundDetailRemanentTicketText = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_detail_remanent_ticket_text, "field 'mActivityTourAroundDetailRemanentTicketText'", TextView.class);
    target.mActivityTourAroundDetailLocationText = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_detail_location_text, "field 'mActivityTourAroundDetailLocationText'", TextView.class);
    // The action button is both a field and a click target. It is found once, cast for the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.activity_tour_around_detail_action_btn, "field 'mActivityTourAroundDetailActionBtn' and method 'onClick'");
    target.mActivityTourAroundDetailActionBtn = Utils.castView(view, R.id.activity_tour_around_detail_action_btn, "field 'mActivityTourAroundDetailActionBtn'", Button.class);
    actionBtnView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_tour_around_detail_purchase_btn, "field 'mActivityTourAroundDetailPurchaseBtn' and method 'onClick'");
    target.mActivityTourAroundDetailPurchaseBtn = Utils.castView(view, R.id.activity_tour_around_detail_purchase_btn, "field 'mActivityTourAroundDetailPurchaseBtn'", Button.class);
    purchaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The underline views are stored as plain View, so no cast is needed.
    target.mActivityTourAroundDetailBottomLineView = Utils.findRequiredView(source, R.id.activity_tour_around_detail_bottom_line_view, "field 'mActivityTourAroundDetailBottomLineView'");
    target.mActivityTourAroundDetailBottomLineView2 = Utils.findRequiredView(source, R.id.activity_tour_around_detail_bottom_line_view_2, "field 'mActivityTourAroundDetailBottomLineView2'");
    target.mActivityTourAroundDetailContent = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_detail_content, "field 'mActivityTourAroundDetailContent'", WebView.class);
    target.mActivityTourAroundDetailBottomCurrentPriceText = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_detail_bottom_current_price_text, "field 'mActivityTourAroundDetailBottomCurrentPriceText'", TextView.class);
    target.mActivityTourAroundDetailBottomOriginPriceText = Utils.findRequiredViewAsType(source, R.id.activity_tour_around_detail_bottom_origin_price_text, "field 'mActivityTourAroundDetailBottomOriginPriceText'", TextView.class);
    target.mAroundDetailCustomLineListView = Utils.findRequiredViewAsType(source, R.id.around_detail_custom_line, "field 'mAroundDetailCustomLineListView'", MyListView.class);
    // Found only for its click. onClick tells it apart from the other views by R.id.rl_title_map.
    view = Utils.findRequiredView(source, R.id.rl_title_map, "method 'onClick'");
    mapTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_tour_around_detail_join_btn, "method 'onClick'");
    joinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and detaches every listener, so the views and the activity
   * no longer reference each other. A second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    TourAroundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the guard above fire on any repeat call.
    this.target = null;

    target.mMapBtn = null;
    target.mTvBusTitle = null;
    target.mActivityTourAroundDetailImage = null;
    target.mActivityTourAroundDetailNameText = null;
    target.mActivityTourAroundDetailCurrentPriceText = null;
    target.mActivityTourAroundDetailOriginPriceText = null;
    target.mActivityTourAroundDetailRemanentTimeText = null;
    target.mActivityTourAroundDetailRemanentTicketText = null;
    target.mActivityTourAroundDetailLocationText = null;
    target.mActivityTourAroundDetailActionBtn = null;
    target.mActivityTourAroundDetailPurchaseBtn = null;
    target.mActivityTourAroundDetailBottomLineView = null;
    target.mActivityTourAroundDetailBottomLineView2 = null;
    target.mActivityTourAroundDetailContent = null;
    target.mActivityTourAroundDetailBottomCurrentPriceText = null;
    target.mActivityTourAroundDetailBottomOriginPriceText = null;
    target.mAroundDetailCustomLineListView = null;

    // Listeners are removed before the references are dropped, because after that this object can
    // no longer reach the views.
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
    purchaseBtnView.setOnClickListener(null);
    purchaseBtnView = null;
    mapTitleView.setOnClickListener(null);
    mapTitleView = null;
    joinBtnView.setOnClickListener(null);
    joinBtnView = null;
  }
}
