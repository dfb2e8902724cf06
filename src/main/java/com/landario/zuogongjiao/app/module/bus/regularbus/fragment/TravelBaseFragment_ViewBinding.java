/*
 * Puts the one RecyclerView found in the fragment's root view into the fragment's field and clears
 * it again in unbind. No click handling is wired here.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class TravelBaseFragment_ViewBinding implements Unbinder {
  private TravelBaseFragment target;

  public TravelBaseFragment_ViewBinding(TravelBaseFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TravelBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any further unbind call throws IllegalStateException.
    this.target = null;

    target.mRecyclerView = null;
  }
}
