/*
 * Connects the activity's views to its fields and click handler. The constructor finds each view
 * by id in the given root view and stores it in the matching field of the target. Clicks on the
 * evaluate-detail link, the overview button and the back button all go to onViewClicked through
 * debouncing listeners. unbind undoes this by clearing the fields and listeners, and it works only
 * once.
 */
package com.landario.zuogongjiao.app.module.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.RatingBar;

public class CustomBusEvaluateActivity_ViewBinding implements Unbinder {
  private CustomBusEvaluateActivity target;

  private View tvEvaluateDetailView;
  private View customLineDetailsOverviewView;
  private View backBtnView;

  public CustomBusEvaluateActivity_ViewBinding(CustomBusEvaluateActivity target) {
    // By default the search root is the window's decor view, so the activity's layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CustomBusEvaluateActivity_ViewBinding(final CustomBusEvaluateActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the required-view lookup throw, naming the
    // field in the message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.itemBusNum = Utils.findRequiredViewAsType(source, R.id.item_bus_num, "field 'itemBusNum'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", RatingBar.class);
    target.tvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvBusTitle'", TextView.class);
    target.tvWhether = Utils.findRequiredViewAsType(source, R.id.tv_whether, "field 'tvWhether'", TextView.class);
    target.tvGone = Utils.findRequiredViewAsType(source, R.id.tv_gone, "field 'tvGone'", TextView.class);
    // These views are kept in the binding's own fields as well, so unbind can remove their click
    // listeners later.
    view = Utils.findRequiredView(source, R.id.tv_evaluate_detail, "field 'tvEvaluateDetail' and method 'onViewClicked'");
    target.tvEvaluateDetail = Utils.castView(view, R.id.tv_evaluate_detail, "field 'tvEvaluateDetail'", TextView.class);
    tvEvaluateDetailView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the current click has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.llEvaluateNot = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_not, "field 'llEvaluateNot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.custom_line_details_overview, "field 'customLineDetailsOverview' and method 'onViewClicked'");
    target.customLineDetailsOverview = Utils.castView(view, R.id.custom_line_details_overview, "field 'customLineDetailsOverview'", ImageView.class);
    customLineDetailsOverviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field in the activity. Only its click is wired, and the view is kept
    // here for unbinding.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomBusEvaluateActivity target = this.target;
    // Clearing target first makes a second unbind call fail at this check instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.itemBusNum = null;
    target.star = null;
    target.tvBusTitle = null;
    target.tvWhether = null;
    target.tvGone = null;
    target.tvEvaluateDetail = null;
    target.tv_line = null;
    target.tv_time = null;
    target.llEvaluateNot = null;
    target.customLineDetailsOverview = null;

    // Removing the listeners stops them from calling onViewClicked on the released activity.
    tvEvaluateDetailView.setOnClickListener(null);
    tvEvaluateDetailView = null;
    customLineDetailsOverviewView.setOnClickListener(null);
    customLineDetailsOverviewView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
