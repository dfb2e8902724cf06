/*
 * Wires the payment screen's layout to PaymentActivity. The constructor looks up each required
 * view in the given source through the Finder and stores the ones the activity keeps in its
 * fields. It also attaches a debouncing click listener to nine views, and every one of those
 * listeners forwards to the activity's single onClick. The nine clicked views are kept in this
 * object's own fields so that unbind can detach their listeners later. unbind is meant to run once
 * after construction: it clears the activity's view fields, removes every listener it added and
 * drops the target, and a second call throws.
 */
package com.landario.zuogongjiao.app.module.customerservice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class PaymentActivity_ViewBinding<T extends PaymentActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * These references exist only so unbind can call setOnClickListener(null) on each clicked view.
   * The back button, the two payment-method rows and the stroke preview have no activity field, so
   * for those views these fields are the only handles.
   */
  private View cancelView;

  private View payView;

  private View rulesAgreeView;

  private View rulesView;

  private View walletView;

  private View backBtnView;

  private View winxinView;

  private View zhifubaoView;

  private View strokePreviewView;

  public PaymentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.mPaymentIvWeixin = finder.findRequiredViewAsType(source, R.id.payment_iv_weixin, "field 'mPaymentIvWeixin'", ImageView.class);
    target.mPaymentIvWallet = finder.findRequiredViewAsType(source, R.id.payment_iv_wallet, "field 'mPaymentIvWallet'", ImageView.class);
    target.mPaymentIvZhifubao = finder.findRequiredViewAsType(source, R.id.payment_iv_zhifubao, "field 'mPaymentIvZhifubao'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTitle'", TextView.class);
    target.mPaymentTvPrise = finder.findRequiredViewAsType(source, R.id.payment_tv_prise, "field 'mPaymentTvPrise'", TextView.class);
    target.mPaymentTvBalance = finder.findRequiredViewAsType(source, R.id.payment_tv_balance, "field 'mPaymentTvBalance'", TextView.class);
    target.mPaymentTvTime = finder.findRequiredViewAsType(source, R.id.payment_tv_time, "field 'mPaymentTvTime'", TextView.class);
    target.mPaymentStartStation = finder.findRequiredViewAsType(source, R.id.payment_start_station, "field 'mPaymentStartStation'", TextView.class);
    target.mPaymentEndStation = finder.findRequiredViewAsType(source, R.id.payment_end_station, "field 'mPaymentEndStation'", TextView.class);
    target.mPaymentTvNumOrPeople = finder.findRequiredViewAsType(source, R.id.payment_tv_num_or_people, "field 'mPaymentTvNumOrPeople'", TextView.class);
    target.mPaymentTvNumOrPeopleValue = finder.findRequiredViewAsType(source, R.id.payment_tv_num_or_people_value, "field 'mPaymentTvNumOrPeopleValue'", TextView.class);
    target.mPaymentReCoupons = finder.findRequiredViewAsType(source, R.id.payment_re_coupons, "field 'mPaymentReCoupons'", RelativeLayout.class);
    // For views that are both stored and clicked, the plain View is fetched once, cast separately
    // into the activity field, and then reused for the listener. The description string mentions
    // both uses, so a missing view reports the field and the method.
    View view = finder.findRequiredView(source, R.id.payment_tv_cancle, "field 'mPaymentTvCancle' and method 'onClick'");
    target.mPaymentTvCancle = finder.castView(view, R.id.payment_tv_cancle, "field 'mPaymentTvCancle'", TextView.class);
    cancelView = view;
    // Each listener forwards to the same target.onClick, so the activity tells the nine views
    // apart by the clicked view's id. The debouncing base class suppresses taps that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payment_tv_pay, "field 'mPaymentTvPay' and method 'onClick'");
    target.mPaymentTvPay = finder.castView(view, R.id.payment_tv_pay, "field 'mPaymentTvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payment_iv_rules_isagree, "field 'mPaymentIvRulesIsagree' and method 'onClick'");
    target.mPaymentIvRulesIsagree = finder.castView(view, R.id.payment_iv_rules_isagree, "field 'mPaymentIvRulesIsagree'", ImageView.class);
    rulesAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payment_tv_rules, "field 'mPaymentTvRules' and method 'onClick'");
    target.mPaymentTvRules = finder.castView(view, R.id.payment_tv_rules, "field 'mPaymentTvRules'", TextView.class);
    rulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payment_re_wallet, "field 'mPaymentReWallet' and method 'onClick'");
    target.mPaymentReWallet = finder.castView(view, R.id.payment_re_wallet, "field 'mPaymentReWallet'", RelativeLayout.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the views get only a listener and no activity field, so the reference is held
    // by this binding alone.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payment_re_winxin, "method 'onClick'");
    winxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payment_re_zhifubao, "method 'onClick'");
    zhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payment_stroke_preview, "method 'onClick'");
    strokePreviewView = view;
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
    // target doubles as the bound flag. A second unbind fails here instead of calling methods on
    // the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The 17 activity fields are nulled so they stop holding views once the layout is gone. Any
    // use of these fields after unbind sees null.
    target.mPaymentIvWeixin = null;
    target.mPaymentIvWallet = null;
    target.mPaymentIvZhifubao = null;
    target.mTitle = null;
    target.mPaymentTvPrise = null;
    target.mPaymentTvBalance = null;
    target.mPaymentTvTime = null;
    target.mPaymentStartStation = null;
    target.mPaymentEndStation = null;
    target.mPaymentTvNumOrPeople = null;
    target.mPaymentTvNumOrPeopleValue = null;
    target.mPaymentReCoupons = null;
    target.mPaymentTvCancle = null;
    target.mPaymentTvPay = null;
    target.mPaymentIvRulesIsagree = null;
    target.mPaymentTvRules = null;
    target.mPaymentReWallet = null;

    // Each listener is removed before its reference is dropped. Every anonymous listener captures
    // target, so while it stays attached the view would keep the activity reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    payView.setOnClickListener(null);
    payView = null;
    rulesAgreeView.setOnClickListener(null);
    rulesAgreeView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    winxinView.setOnClickListener(null);
    winxinView = null;
    zhifubaoView.setOnClickListener(null);
    zhifubaoView = null;
    strokePreviewView.setOnClickListener(null);
    strokePreviewView = null;

    // Cleared last, so a failure part way through leaves the binding still marked as bound.
    this.target = null;
  }
}
