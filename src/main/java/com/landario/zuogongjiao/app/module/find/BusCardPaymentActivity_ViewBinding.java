/*
 * Wires BusCardPaymentActivity's views for ButterKnife. The constructor looks up each required
 * view in source, fills the activity's fields, and routes clicks on the close, WeChat, Alipay and
 * confirm views to its single onClick. Each view with a listener is also kept in its own field so
 * unbind() can detach the listener and drop the reference. unbind() works once; a second call
 * throws.
 */
package com.landario.zuogongjiao.app.module.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class BusCardPaymentActivity_ViewBinding<T extends BusCardPaymentActivity> implements Unbinder {
  /**
   * Null after unbind(); this is the value the second-call check tests.
   */
  protected T target;

  private View viewClose;

  private View viewWechat;

  private View viewAlipay;

  private View viewCommit;

  public BusCardPaymentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mPaymentTvMoney = finder.findRequiredViewAsType(source, R.id.payment_tv_money, "field 'mPaymentTvMoney'", TextView.class);
    target.mPaymentTvCardNo = finder.findRequiredViewAsType(source, R.id.payment_tv_card_no, "field 'mPaymentTvCardNo'", TextView.class);
    target.mPaymentIvWechat = finder.findRequiredViewAsType(source, R.id.payment_iv_wechat, "field 'mPaymentIvWechat'", ImageView.class);
    target.mPaymentIvAlipay = finder.findRequiredViewAsType(source, R.id.payment_iv_alipay, "field 'mPaymentIvAlipay'", ImageView.class);
    // The confirm view is both a field and a click target, so it is fetched once untyped and then
    // cast, instead of being looked up twice.
    view = finder.findRequiredView(source, R.id.payment_tv_commit, "field 'mPaymentTvCommit' and method 'onClick'");
    target.mPaymentTvCommit = finder.castView(view, R.id.payment_tv_commit, "field 'mPaymentTvCommit'", TextView.class);
    viewCommit = view;
    // ButterKnife's DebouncingOnClickListener suppresses clicks that arrive before its posted
    // re-enable runs, so a quick double tap on confirm reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewClose = finder.findRequiredView(source, R.id.payment_iv_close, "method 'onClick'");
    viewClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewWechat = finder.findRequiredView(source, R.id.payment_ll_wechat, "method 'onClick'");
    viewWechat.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewAlipay = finder.findRequiredView(source, R.id.payment_ll_alipay, "method 'onClick'");
    viewAlipay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPaymentTvMoney = null;
    target.mPaymentTvCardNo = null;
    target.mPaymentIvWechat = null;
    target.mPaymentIvAlipay = null;
    target.mPaymentTvCommit = null;

    // Listeners are removed along with the references, so the views no longer hold anonymous
    // listeners that capture the activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;

    this.target = null;
  }
}
