/*
 * Wires the my_service_back, tv_scan and tv_manua views of RidingInformationActivity to its
 * onViewClicked through ButterKnife, storing none of them in activity fields. Each view is
 * required, so a layout lacking one fails the constructor with an IllegalStateException. The
 * references are kept here only so unbind() can detach the listeners. unbind() runs once and
 * throws on a second call.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.landario.zuogongjiao.app.R;


public class RidingInformationActivity_ViewBinding implements Unbinder {
  private RidingInformationActivity target;

  private View view_my_service_back;

  private View view_tv_scan;

  private View view_tv_manua;

  public RidingInformationActivity_ViewBinding(RidingInformationActivity target) {
    // The decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RidingInformationActivity_ViewBinding(final RidingInformationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_service_back, "method 'onViewClicked'");
    view_my_service_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onViewClicked'");
    view_tv_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manua, "method 'onViewClicked'");
    view_tv_manua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RidingInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind() fail at the check above.
    this.target = null;


    view_my_service_back.setOnClickListener(null);
    view_my_service_back = null;

    view_tv_scan.setOnClickListener(null);
    view_tv_scan = null;

    view_tv_manua.setOnClickListener(null);
    view_tv_manua = null;
  }
}
