/*
 * Binds the recharge screen through the Finder API. It sets three target fields (the title, the
 * amount input and the iv_recharge_zhifubao image) and forwards debounced taps on back_btn and
 * tv_recharge_pay to target.onClick. unbind clears the fields, then the listeners, then target.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  private View view_back_btn;

  /**
   * tv_recharge_pay has no target field; it is kept only so that unbind can remove its listener.
   */
  private View view_tv_recharge_pay;

  public RechargeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    target.mEtMoney = finder.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'mEtMoney'", EditText.class);
    target.mIvZhifubao = finder.findRequiredViewAsType(source, R.id.iv_recharge_zhifubao, "field 'mIvZhifubao'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps here reach onClick, which validates the amount before any request is sent.
    view = finder.findRequiredView(source, R.id.tv_recharge_pay, "method 'onClick'");
    view_tv_recharge_pay = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBusTitle = null;
    target.mEtMoney = null;
    target.mIvZhifubao = null;

    view_back_btn.setOnClickListener(null);
    view_back_btn = null;
    view_tv_recharge_pay.setOnClickListener(null);
    view_tv_recharge_pay = null;

    this.target = null;
  }
}
