/*
 * Assigns the title, message title, time and content TextViews of CustomMessageDetailActivity from
 * its layout. unbind nulls those four fields and throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class CustomMessageDetailActivity_ViewBinding implements Unbinder {
  private CustomMessageDetailActivity target;

  public CustomMessageDetailActivity_ViewBinding(CustomMessageDetailActivity target) {
    // With no root view given, the lookups search the window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CustomMessageDetailActivity_ViewBinding(CustomMessageDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not a TextView.
    target.tvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvBusTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCont = Utils.findRequiredViewAsType(source, R.id.tv_cont, "field 'tvCont'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomMessageDetailActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBusTitle = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvCont = null;
  }
}
