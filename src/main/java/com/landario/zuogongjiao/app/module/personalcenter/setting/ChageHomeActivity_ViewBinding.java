package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.landario.zuogongjiao.app.R;


public class ChageHomeActivity_ViewBinding implements Unbinder {
  private ChageHomeActivity target;

  public ChageHomeActivity_ViewBinding(ChageHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChageHomeActivity_ViewBinding(final ChageHomeActivity target, View source) {
    this.target = target;

    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ChageHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBusTitle = null;
  }
}
