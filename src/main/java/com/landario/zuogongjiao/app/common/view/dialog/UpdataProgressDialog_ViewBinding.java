/*
 * Finds the progress label and bar by id, assigns them to the dialog's fields, and sets them back
 * to null on unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class UpdataProgressDialog_ViewBinding implements Unbinder {
  private UpdataProgressDialog target;

  public UpdataProgressDialog_ViewBinding(UpdataProgressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdataProgressDialog_ViewBinding(UpdataProgressDialog target, View source) {
    this.target = target;

    target.mUpdataProgressValue = Utils.findRequiredViewAsType(source, R.id.updata_progress_value, "field 'mUpdataProgressValue'", TextView.class);
    target.mUpdataProgress = Utils.findRequiredViewAsType(source, R.id.updata_progress, "field 'mUpdataProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UpdataProgressDialog target = this.target;
    // Unbinding works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpdataProgressValue = null;
    target.mUpdataProgress = null;
  }
}
