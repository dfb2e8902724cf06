/*
 * Finds the four upgrade-dialog views by id, assigns them to the dialog's package-visible fields,
 * and sets them back to null on unbind. The one-argument constructor searches the window's decor
 * view, so it needs the content view to be set first.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class UpdataAppDialog_ViewBinding implements Unbinder {
  private UpdataAppDialog target;

  public UpdataAppDialog_ViewBinding(UpdataAppDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdataAppDialog_ViewBinding(UpdataAppDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.mUpdataVersion = Utils.findRequiredViewAsType(source, R.id.updata_version, "field 'mUpdataVersion'", TextView.class);
    target.mUpdataCancle = Utils.findRequiredViewAsType(source, R.id.updata_cancle, "field 'mUpdataCancle'", TextView.class);
    target.mUpdataSure = Utils.findRequiredViewAsType(source, R.id.updata_sure, "field 'mUpdataSure'", TextView.class);
    target.updataList = Utils.findRequiredViewAsType(source, R.id.updata_list, "field 'updataList'", ListView.class);
  }

  @Override
  public void unbind() {
    UpdataAppDialog target = this.target;
    // Unbinding works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpdataVersion = null;
    target.mUpdataCancle = null;
    target.mUpdataSure = null;
    target.updataList = null;
  }
}
