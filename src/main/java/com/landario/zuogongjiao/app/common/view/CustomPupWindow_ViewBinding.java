/*
 * Wires CustomPupWindow's rvCustom field to the view with id rv_custom inside the given source
 * view, and unbind clears it again; a second unbind throws IllegalStateException because target is
 * already null.
 */
package com.landario.zuogongjiao.app.common.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class CustomPupWindow_ViewBinding implements Unbinder {
  private CustomPupWindow target;

  public CustomPupWindow_ViewBinding(CustomPupWindow target, View source) {
    this.target = target;

    target.rvCustom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'rvCustom'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomPupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCustom = null;
  }
}
