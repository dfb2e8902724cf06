/*
 * Binds the tv_bus_title view to PasswordSendCodeActivity.mTvBusTitle, failing if the layout lacks
 * it, and clears that field again on unbind.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class PasswordSendCodeActivity_ViewBinding implements Unbinder {
  private PasswordSendCodeActivity target;

  public PasswordSendCodeActivity_ViewBinding(PasswordSendCodeActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordSendCodeActivity_ViewBinding(PasswordSendCodeActivity target, View source) {
    this.target = target;

    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PasswordSendCodeActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBusTitle = null;
  }
}
