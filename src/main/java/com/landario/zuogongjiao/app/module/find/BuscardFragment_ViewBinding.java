/*
 * Wires BuscardFragment's icon, card number, balance and introduction views. It also routes both
 * the employ and recharge buttons to the fragment's single onClick, which tells them apart by view
 * id. Each lookup is required, so a layout missing any of these ids fails while binding instead of
 * later. unbind clears the four view fields and both listeners, then nulls target, so a second
 * unbind throws IllegalStateException.
 */
package com.landario.zuogongjiao.app.module.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class BuscardFragment_ViewBinding<T extends BuscardFragment> implements Unbinder {
  protected T target;

  private View view2131755804;

  private View view2131755803;

  public BuscardFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mBusCardCardIcon = finder.findRequiredViewAsType(source, R.id.bus_card_card_icon, "field 'mBusCardCardIcon'", ImageView.class);
    target.mBusCardCardno = finder.findRequiredViewAsType(source, R.id.bus_card_cardno, "field 'mBusCardCardno'", TextView.class);
    target.mBusCardBalance = finder.findRequiredViewAsType(source, R.id.bus_card_balance, "field 'mBusCardBalance'", TextView.class);
    target.mBusCardCardintroduction = finder.findRequiredViewAsType(source, R.id.bus_card_cardintroduction, "field 'mBusCardCardintroduction'", TextView.class);
    view2131755804 = finder.findRequiredView(source, R.id.buscard_employ, "method 'onClick'");
    // Debounced listeners drop rapid repeat taps, so a double tap does not start the recharge
    // screen twice.
    view2131755804.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131755803 = finder.findRequiredView(source, R.id.buscard_recharge, "method 'onClick'");
    view2131755803.setOnClickListener(new DebouncingOnClickListener() {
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

    target.mBusCardCardIcon = null;
    target.mBusCardCardno = null;
    target.mBusCardBalance = null;
    target.mBusCardCardintroduction = null;

    // Removing the listeners keeps the buttons from holding the fragment after its view is
    // destroyed.
    view2131755804.setOnClickListener(null);
    view2131755804 = null;
    view2131755803.setOnClickListener(null);
    view2131755803 = null;

    this.target = null;
  }
}
