/*
 * Binds the commit button field of a NoticeDialog from a view tree and nulls it on unbind.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  public NoticeDialog_ViewBinding(NoticeDialog target) {
    // Reads the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDialog_ViewBinding(NoticeDialog target, View source) {
    this.target = target;

    target.commitLogout = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commitLogout'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeDialog target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commitLogout = null;
  }
}
