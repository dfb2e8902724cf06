/*
 * Connects only PasswordBackActivity's title field, by id, to a view found in the given source or,
 * by default, the window's decor view. unbind nulls it again and throws if called a second time,
 * because the stored target is cleared on the first call.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class PasswordBackActivity_ViewBinding implements Unbinder {
  private PasswordBackActivity target;

  public PasswordBackActivity_ViewBinding(PasswordBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordBackActivity_ViewBinding(PasswordBackActivity target, View source) {
    this.target = target;

    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PasswordBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBusTitle = null;
  }
}
