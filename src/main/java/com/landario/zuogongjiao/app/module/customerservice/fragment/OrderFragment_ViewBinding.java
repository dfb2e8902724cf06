/*
 * Finds the four views that OrderFragment declares with @BindView, assigns them to its fields and
 * sends taps on the empty-state panel to its onClick; unbind clears all of these.
 */
package com.landario.zuogongjiao.app.module.customerservice.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  /**
   * Kept so that unbind can detach the click listener after the target's field has been set to
   * null.
   */
  private View tripNullView;

  protected T target;

  public OrderFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mOrderList = finder.findRequiredViewAsType(source, R.id.order_list, "field 'mOrderList'", ListView.class);
    view = finder.findRequiredView(source, R.id.trip_null, "field 'mTripNull' and method 'onClick'");
    target.mTripNull = finder.castView(view, R.id.trip_null, "field 'mTripNull'", LinearLayout.class);
    tripNullView = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNullIvIcon = finder.findRequiredViewAsType(source, R.id.null_iv_icon, "field 'mNullIvIcon'", ImageView.class);
    target.mNullTvInfo = finder.findRequiredViewAsType(source, R.id.null_tv_info, "field 'mNullTvInfo'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderList = null;
    target.mTripNull = null;
    target.mNullIvIcon = null;
    target.mNullTvInfo = null;

    tripNullView.setOnClickListener(null);
    tripNullView = null;

    this.target = null;
  }
}
