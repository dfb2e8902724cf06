/*
 * Connects TicketInformationActivity's title and info fields to the views with the same ids under
 * a root view, and clears them again on unbind.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.landario.zuogongjiao.app.R;

public class TicketInformationActivity_ViewBinding implements Unbinder {
  private TicketInformationActivity target;

  public TicketInformationActivity_ViewBinding(TicketInformationActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TicketInformationActivity_ViewBinding(final TicketInformationActivity target, View source) {
    this.target = target;

    View view;
    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketInformationActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled at the end of
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvBusTitle = null;
    target.info = null;
    this.target = null;
  }
}
