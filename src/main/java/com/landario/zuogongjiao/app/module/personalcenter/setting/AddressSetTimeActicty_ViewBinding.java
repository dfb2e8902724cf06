/*
 * Binds an AddressSetTimeActicty's views to its fields and click handler, and later undoes that
 * binding. The constructor finds a title TextView and three WheelView fields inside the given
 * source view, and throws if any id is missing. It attaches debouncing click listeners to the
 * cancel and confirm views, and both forward to target.onClick. It keeps the target and the two
 * clickable views so that unbind can null the fields and detach the listeners.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.witget.WheelView;

public class AddressSetTimeActicty_ViewBinding implements Unbinder {
  private AddressSetTimeActicty target;

  private View view7f0a08a1;

  private View view7f0a08a2;

  /**
   * Uses the activity window's decor view as the lookup root, so the layout must already be set on
   * the window.
   */
  public AddressSetTimeActicty_ViewBinding(AddressSetTimeActicty target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressSetTimeActicty_ViewBinding(final AddressSetTimeActicty target, View source) {
    this.target = target;

    View view;
    target.mSettimeTvTitle = Utils.findRequiredViewAsType(source, R.id.settime_tv_title, "field 'mSettimeTvTitle'", TextView.class);
    target.mSettimeNoon = Utils.findRequiredViewAsType(source, R.id.settime_noon, "field 'mSettimeNoon'", WheelView.class);
    target.mSettimeHour = Utils.findRequiredViewAsType(source, R.id.settime_hour, "field 'mSettimeHour'", WheelView.class);
    target.mSettimeMins = Utils.findRequiredViewAsType(source, R.id.settime_mins, "field 'mSettimeMins'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.settime_tv_cancle, "method 'onClick'");
    view7f0a08a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settime_tv_sure, "method 'onClick'");
    view7f0a08a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressSetTimeActicty target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettimeTvTitle = null;
    target.mSettimeNoon = null;
    target.mSettimeHour = null;
    target.mSettimeMins = null;

    // The listeners capture target, so they are removed along with the stored views.
    view7f0a08a1.setOnClickListener(null);
    view7f0a08a1 = null;
    view7f0a08a2.setOnClickListener(null);
    view7f0a08a2 = null;
  }
}
