/*
 * Connects AboutActivity to its layout: the constructor stores the title TextView in the activity
 * and hooks four clickable views to the activity's single onClick(View), which has to tell them
 * apart by the view it receives. The four views are kept here so unbind can detach their listeners
 * and drop every reference, after which the binding cannot be used again.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.landario.zuogongjiao.app.R;


public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view_service_terms_tv;

  private View view_service_privacy;

  private View view_software_support_tv;

  private View view_about_test_new;

  /**
   * Searches the activity's whole window, so it must run after the content view is set; otherwise
   * each required lookup throws.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_terms_tv, "method 'onClick'");
    view_service_terms_tv = view;
    // Debounced: a click that arrives before the main thread re-enables clicks after the last one
    // is ignored, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_privacy, "method 'onClick'");
    view_service_privacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.software_support_tv, "method 'onClick'");
    view_software_support_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_test_new, "method 'onClick'");
    view_about_test_new = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // target is nulled before anything else is cleared, so a second unbind fails here with a clear
    // message instead of crashing on the nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBusTitle = null;

    view_service_terms_tv.setOnClickListener(null);
    view_service_terms_tv = null;
    view_service_privacy.setOnClickListener(null);
    view_service_privacy = null;
    view_software_support_tv.setOnClickListener(null);
    view_software_support_tv = null;
    view_about_test_new.setOnClickListener(null);
    view_about_test_new = null;
  }
}
