/*
 * Fills the two button fields of a LogoutDialog from a view tree and clears them again on unbind.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class LogoutDialog_ViewBinding implements Unbinder {
  private LogoutDialog target;

  public LogoutDialog_ViewBinding(LogoutDialog target) {
    // Uses the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LogoutDialog_ViewBinding(LogoutDialog target, View source) {
    this.target = target;

    // ButterKnife fails with an error naming the given field if the id is absent or not a
    // TextView.
    target.cancelLogout = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelLogout'", TextView.class);
    target.commitLogout = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commitLogout'", TextView.class);
  }

  @Override
  public void unbind() {
    LogoutDialog target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelLogout = null;
    target.commitLogout = null;
  }
}
