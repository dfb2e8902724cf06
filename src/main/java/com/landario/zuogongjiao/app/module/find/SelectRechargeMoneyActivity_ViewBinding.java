/*
 * Connects SelectRechargeMoneyActivity to its layout. The constructor looks up the recycler view
 * and the amount label by id and stores them in the activity's fields. It also makes the label
 * call the activity's onClick through a debouncing listener. unbind reverses this and works only
 * once, because a second call finds the target already cleared and throws.
 */
package com.landario.zuogongjiao.app.module.find;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class SelectRechargeMoneyActivity_ViewBinding implements Unbinder {
  private SelectRechargeMoneyActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's field has been nulled.
   */
  private View mRechargeTvMoneyView;

  @UiThread
  public SelectRechargeMoneyActivity_ViewBinding(SelectRechargeMoneyActivity target) {
    // Binds against the window's decor view, so each id is searched across the whole content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRechargeMoneyActivity_ViewBinding(final SelectRechargeMoneyActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRechargeMoneyRecyclerview = Utils.findRequiredViewAsType(source, R.id.recharge_money_recyclerview, "field 'mRechargeMoneyRecyclerview'", RecyclerView.class);
    // Looked up once as a plain View so the same instance can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.recharge_tv_money, "field 'mRechargeTvMoney' and method 'onClick'");
    target.mRechargeTvMoney = Utils.castView(view, R.id.recharge_tv_money, "field 'mRechargeTvMoney'", TextView.class);
    mRechargeTvMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectRechargeMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRechargeMoneyRecyclerview = null;
    target.mRechargeTvMoney = null;

    mRechargeTvMoneyView.setOnClickListener(null);
    mRechargeTvMoneyView = null;
  }
}
