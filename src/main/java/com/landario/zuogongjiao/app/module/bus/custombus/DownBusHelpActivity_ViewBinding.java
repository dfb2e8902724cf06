/*
 * Connects a DownBusHelpActivity's title TextView to its field and sends clicks on the position
 * layout and the down_tv view to the activity's onClick(View), which tells them apart by the view
 * it receives. Both click views are held here only so unbind() can detach them. A missing id
 * throws during construction; a second unbind() throws too.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class DownBusHelpActivity_ViewBinding implements Unbinder {
  private DownBusHelpActivity target;

  private View viewPositionLayout;

  private View viewDownTv;

  public DownBusHelpActivity_ViewBinding(DownBusHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownBusHelpActivity_ViewBinding(final DownBusHelpActivity target, View source) {
    this.target = target;

    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    View view;
    // Click-only binding: no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.position_layout, "method 'onClick'");
    viewPositionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // BusDownActivity's binding uses the same down_tv id, but each binding searches only its own
    // activity's window.
    view = Utils.findRequiredView(source, R.id.down_tv, "method 'onClick'");
    viewDownTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DownBusHelpActivity target = this.target;
    // Clearing target first guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBusTitle = null;

    viewPositionLayout.setOnClickListener(null);
    viewPositionLayout = null;
    viewDownTv.setOnClickListener(null);
    viewDownTv = null;
  }
}
