/*
 * Binds RidingRecordActivity's tab layout, view pager and title text with ButterKnife and sends
 * debounced taps on back_btn to the activity's onClick. A missing or mistyped view fails the
 * constructor with an IllegalStateException naming the field. unbind() nulls the three fields and
 * removes the listener; it works once and a second call throws.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.CustomViewPager;


public class RidingRecordActivity_ViewBinding implements Unbinder {
  private RidingRecordActivity target;

  private View view_back_btn;

  public RidingRecordActivity_ViewBinding(RidingRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RidingRecordActivity_ViewBinding(final RidingRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    // The pager field comes from the view with id home_view_pager, so the layout must use that id.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.home_view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.tv_bus_title = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tv_bus_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RidingRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind() fail at the check above.
    this.target = null;

    target.tablayout = null;
    target.mViewPager = null;
    target.tv_bus_title = null;

    view_back_btn.setOnClickListener(null);
    view_back_btn = null;
  }
}
