/*
 * Looks up the transfer list's RecyclerView and its empty-state layout in the fragment's root view
 * and stores them in the fragment. unbind nulls both fields and can run only once.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class TransferContentFragment_ViewBinding implements Unbinder {
  private TransferContentFragment target;

  public TransferContentFragment_ViewBinding(TransferContentFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransferContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call throws instead of running twice.
    this.target = null;

    target.mRecyclerView = null;
    target.llEmpty = null;
  }
}
