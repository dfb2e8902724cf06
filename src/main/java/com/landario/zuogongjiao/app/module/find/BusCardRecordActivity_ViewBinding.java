/*
 * Fills the activity's mTvBusTitle field from the view tree for its @BindView annotation and
 * clears it again on unbind().
 */
package com.landario.zuogongjiao.app.module.find;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class BusCardRecordActivity_ViewBinding implements Unbinder {
  private BusCardRecordActivity target;

  public BusCardRecordActivity_ViewBinding(BusCardRecordActivity target) {
    // With no view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BusCardRecordActivity_ViewBinding(BusCardRecordActivity target, View source) {
    this.target = target;

    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BusCardRecordActivity target = this.target;
    // A second unbind() throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBusTitle = null;
  }
}
