/*
 * Connects a BuscardUserFragment to its layout. The constructor looks up six required views into
 * the fragment's fields and attaches debounced listeners that pass recharge and refresh taps to
 * onClick. unbind undoes this by clearing the fields and listeners, and it can run only once.
 */
package com.landario.zuogongjiao.app.module.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class BuscardUserFragment_ViewBinding<T extends BuscardUserFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind, and unbind uses null here to mark the
   * bindings as cleared.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the listener added to this view.
   */
  private View rechargeView;

  private View freshView;

  public BuscardUserFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type, so a layout change surfaces at bind time.
    target.mBuscardUserQrcode = finder.findRequiredViewAsType(source, R.id.buscard_user_qrcode, "field 'mBuscardUserQrcode'", ImageView.class);
    target.mBusCardUserBalance = finder.findRequiredViewAsType(source, R.id.bus_card_user_balance, "field 'mBusCardUserBalance'", TextView.class);
    target.mCardNullIcon = finder.findRequiredViewAsType(source, R.id.card_null_icon, "field 'mCardNullIcon'", ImageView.class);
    target.mCardNullInfo = finder.findRequiredViewAsType(source, R.id.card_null_info, "field 'mCardNullInfo'", TextView.class);
    target.mCardNull = finder.findRequiredViewAsType(source, R.id.card_null, "field 'mCardNull'", LinearLayout.class);
    target.mCardUser = finder.findRequiredViewAsType(source, R.id.card_user, "field 'mCardUser'", ScrollView.class);
    view = finder.findRequiredView(source, R.id.buscard_user_recharge, "method 'onClick'");
    rechargeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick passes the view to
    // onClick, where the view's id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bus_card_user_fresh, "method 'onClick'");
    freshView = view;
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
    // Rejects a second unbind before it reaches the listener views, which the first unbind already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBuscardUserQrcode = null;
    target.mBusCardUserBalance = null;
    target.mCardNullIcon = null;
    target.mCardNullInfo = null;
    target.mCardNull = null;
    target.mCardUser = null;

    rechargeView.setOnClickListener(null);
    rechargeView = null;
    freshView.setOnClickListener(null);
    freshView = null;

    this.target = null;
  }
}
