/*
 * Wires BusCardPrepaidActicity's title, pager and detail button to their views, and undoes that
 * wiring in unbind. The constructor fails if any required view is missing. Unbinding twice throws,
 * because target is nulled on the first call.
 */
package com.landario.zuogongjiao.app.module.find;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class BusCardPrepaidActicity_ViewBinding<T extends BusCardPrepaidActicity> implements Unbinder {
  protected T target;

  private View view2131755167;

  public BusCardPrepaidActicity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    target.mBusCardViewpager = finder.findRequiredViewAsType(source, R.id.bus_card_viewpager, "field 'mBusCardViewpager'", ViewPager.class);
    view2131755167 = finder.findRequiredView(source, R.id.detail, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps before forwarding to onClick.
    view2131755167.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBusTitle = null;
    target.mBusCardViewpager = null;

    // Detaching the listener keeps the view from calling back into the activity after unbinding.
    view2131755167.setOnClickListener(null);
    view2131755167 = null;

    this.target = null;
  }
}
