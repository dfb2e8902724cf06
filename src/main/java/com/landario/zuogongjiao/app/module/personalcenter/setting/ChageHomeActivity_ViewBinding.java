/*
 * Attaches ChageHomeActivity to its layout: the title TextView goes into the activity, and the two
 * choice views, type1_tv and type2_tv, send debounced clicks to its single onClick(View), which
 * must branch on the view it receives. unbind reverses all of this, and it can run only once.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.landario.zuogongjiao.app.R;


public class ChageHomeActivity_ViewBinding implements Unbinder {
  private ChageHomeActivity target;

  private View view_type1_tv;

  private View view_type2_tv;

  /**
   * Looks up views in the window's decor view, so the content view must already be set or a
   * required lookup throws.
   */
  public ChageHomeActivity_ViewBinding(ChageHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChageHomeActivity_ViewBinding(final ChageHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type1_tv, "method 'onClick'");
    view_type1_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type2_tv, "method 'onClick'");
    view_type2_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChageHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind stops at the check above.
    this.target = null;

    target.mTvBusTitle = null;
    view_type1_tv.setOnClickListener(null);
    view_type1_tv = null;
    view_type2_tv.setOnClickListener(null);
    view_type2_tv = null;
  }
}
