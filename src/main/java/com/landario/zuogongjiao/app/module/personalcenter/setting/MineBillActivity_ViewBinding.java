/*
 * Finds each required view of the bill screen in source and stores it in the matching
 * MineBillActivity field. It also routes back-button clicks to the activity's onClick through a
 * debouncing listener. unbind undoes all of this, clearing the fields, the listener and the
 * target.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class MineBillActivity_ViewBinding<T extends MineBillActivity> implements Unbinder {
  protected T target;

  /**
   * view2131755399 holds the back button so that unbind can detach its listener later.
   */
  private View view2131755399;

  public MineBillActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvBusTitle'", TextView.class);
    target.rvBill = finder.findRequiredViewAsType(source, R.id.rv_bill, "field 'rvBill'", RecyclerView.class);
    target.mBillNull = finder.findRequiredViewAsType(source, R.id.bill_null, "field 'mBillNull'", LinearLayout.class);
    target.mNullIvIcon = finder.findRequiredViewAsType(source, R.id.null_iv_icon, "field 'mNullIvIcon'", ImageView.class);
    target.mNullTvInfo = finder.findRequiredViewAsType(source, R.id.null_tv_info, "field 'mNullTvInfo'", TextView.class);
    view2131755399 = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    // The debouncing listener passes the click to the activity's onClick, which finishes the
    // screen.
    view2131755399.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBusTitle = null;
    target.rvBill = null;
    target.mBillNull = null;
    target.mNullIvIcon = null;
    target.mNullTvInfo = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    view2131755399.setOnClickListener(null);
    view2131755399 = null;

    this.target = null;
  }
}
