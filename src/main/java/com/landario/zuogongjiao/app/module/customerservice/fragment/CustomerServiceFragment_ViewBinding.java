/*
 * Connects CustomerServiceFragment to its views. A radio group, an indicator view and a ViewPager
 * go into the fragment's fields, and three entries (account, message, phone) send taps to its
 * single onClick, which tells them apart by id. The three tap views are kept so unbind can remove
 * their listeners. unbind clears the fields, the listeners and then target, so it may run only
 * once.
 */
package com.landario.zuogongjiao.app.module.customerservice.fragment;

import android.view.View;
import android.widget.RadioGroup;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
public class CustomerServiceFragment_ViewBinding<T extends CustomerServiceFragment> implements Unbinder {
  protected T target;

  private View view_travel_re_account;

  private View view_travel_re_message;

  private View view_travel_re_phone;

  /**
   * The fields are bound before any listener, so a missing radio group, indicator or pager id
   * throws before a tap can reach a half-bound fragment.
   */
  public CustomerServiceFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mCustomerRadioGroup = finder.findRequiredViewAsType(source, R.id.customer_radio_group, "field 'mCustomerRadioGroup'", RadioGroup.class);
    target.mIndicatorView = finder.findRequiredViewAsType(source, R.id.indicatorView, "field 'mIndicatorView'", View.class);
    target.mCustomerViewpager = finder.findRequiredViewAsType(source, R.id.customer_viewpager, "field 'mCustomerViewpager'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.travel_re_account, "method 'onClick'");
    view_travel_re_account = view;
    // After one tap, further taps on any debounced view are dropped until a re-enable posted to
    // the main thread runs, so a quick double tap triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.travel_re_message, "method 'onClick'");
    view_travel_re_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.travel_re_phone, "method 'onClick'");
    view_travel_re_phone = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCustomerRadioGroup = null;
    target.mIndicatorView = null;
    target.mCustomerViewpager = null;

    // Each listener captures target, so it is cleared before its view reference is dropped.
    view_travel_re_account.setOnClickListener(null);
    view_travel_re_account = null;

    view_travel_re_message.setOnClickListener(null);
    view_travel_re_message = null;

    view_travel_re_phone.setOnClickListener(null);
    view_travel_re_phone = null;

    this.target = null;
  }
}
