/*
 * Binds the wallet screen through the Finder-based Butter Knife API. The constructor fills the
 * target's balance and title text views and routes taps on back_btn, tv_top_up and rl_bill to
 * target.onClick through debouncing listeners; unbind undoes both.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
public class MineWalletActivity_ViewBinding<T extends MineWalletActivity> implements Unbinder {
  protected T target;

  /**
   * The three clicked views are kept here, not on the target, so that unbind can detach their
   * listeners.
   */
  private View view_back_btn;

  private View view_tv_top_up;

  private View view_rl_bill;

  public MineWalletActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvBusTitle'", TextView.class);
    // The description string only appears in the exception thrown when the id is missing from
    // source.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_up, "method 'onClick'");
    view_tv_top_up = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bill, "method 'onClick'");
    view_rl_bill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared only at the end, so a second unbind throws here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBalance = null;
    target.tvBusTitle = null;

    view_back_btn.setOnClickListener(null);
    view_back_btn = null;

    view_tv_top_up.setOnClickListener(null);
    view_tv_top_up = null;

    view_rl_bill.setOnClickListener(null);
    view_rl_bill = null;

    this.target = null;
  }
}
