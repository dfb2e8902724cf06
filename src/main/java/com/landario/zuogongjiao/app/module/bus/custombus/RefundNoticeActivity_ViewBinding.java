/*
 * Assigns a RefundNoticeActivity's title and info TextViews to its fields from the window's decor
 * view, with no click handling; unbind() nulls both fields once and throws if called again.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class RefundNoticeActivity_ViewBinding implements Unbinder {
  private RefundNoticeActivity target;

  public RefundNoticeActivity_ViewBinding(RefundNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundNoticeActivity_ViewBinding(RefundNoticeActivity target, View source) {
    this.target = target;

    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundNoticeActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBusTitle = null;
    target.info = null;
  }
}
