/*
 * Connects WaitPaymentActivity's view fields to views found by id under a source view, sends
 * clicks from seven of those views to the activity's onClick, and undoes both in unbind. The
 * two-argument constructor does the work. Each lookup is required and throws if the id is missing
 * or the view has the wrong type. Each clickable view is also kept in a private field so unbind
 * can detach its listener. The one-argument constructor uses the activity's window decor view as
 * the source. unbind may run once after construction; a second call throws.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class WaitPaymentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is set by the constructor and cleared by unbind, which treats
   * null here as a sign that it has already run.
   */
  private WaitPaymentActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener; the six fields below follow the
   * same pattern.
   */
  private View view7f0a0b31;

  private View view7f0a0792;

  private View view7f0a0793;

  private View view7f0a078d;

  private View view7f0a0796;

  private View view7f0a0795;

  private View view7f0a0844;

  @UiThread
  public WaitPaymentActivity_ViewBinding(WaitPaymentActivity target) {
    // Searches the whole window's decor view, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitPaymentActivity_ViewBinding(final WaitPaymentActivity target, View source) {
    this.target = target;

    // Reused for each clickable entry: the view is found once, cast to the field's type where
    // there is a field, stored, and then given a listener.
    View view;
    target.mMapBtn = Utils.findRequiredViewAsType(source, R.id.map_btn, "field 'mMapBtn'", ImageView.class);
    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    target.mWaitPaymentMin = Utils.findRequiredViewAsType(source, R.id.wait_payment_min, "field 'mWaitPaymentMin'", TextView.class);
    target.mWaitPaymentS = Utils.findRequiredViewAsType(source, R.id.wait_payment_s, "field 'mWaitPaymentS'", TextView.class);
    target.mWaitPaymentIcon = Utils.findRequiredViewAsType(source, R.id.wait_payment_icon, "field 'mWaitPaymentIcon'", ImageView.class);
    target.mWaitPaymentTitle = Utils.findRequiredViewAsType(source, R.id.wait_payment_title, "field 'mWaitPaymentTitle'", TextView.class);
    target.mWaitPaymentData = Utils.findRequiredViewAsType(source, R.id.wait_payment_data, "field 'mWaitPaymentData'", TextView.class);
    // The description string appears only in the exception message when the id is absent, naming
    // both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.wait_payment_cancle_order, "field 'mWaitPaymentCancleOrder' and method 'onClick'");
    target.mWaitPaymentCancleOrder = Utils.castView(view, R.id.wait_payment_cancle_order, "field 'mWaitPaymentCancleOrder'", TextView.class);
    view7f0a0b31 = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread
    // re-enables them after the current click, so a rapid double tap reaches onClick once. Each
    // listener passes the tapped view, which lets the activity branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWaitPaymentPromotionPrice = Utils.findRequiredViewAsType(source, R.id.wait_payment_promotion_price, "field 'mWaitPaymentPromotionPrice'", TextView.class);
    target.mWaitPaymentPrice = Utils.findRequiredViewAsType(source, R.id.wait_payment_price, "field 'mWaitPaymentPrice'", TextView.class);
    target.mWaitPaymentTime = Utils.findRequiredViewAsType(source, R.id.wait_payment_time, "field 'mWaitPaymentTime'", TextView.class);
    target.mWaitPaymentNo = Utils.findRequiredViewAsType(source, R.id.wait_payment_no, "field 'mWaitPaymentNo'", TextView.class);
    target.mPaymentIvWallet = Utils.findRequiredViewAsType(source, R.id.payment_iv_wallet, "field 'mPaymentIvWallet'", ImageView.class);
    target.mPaymentIvWeixin = Utils.findRequiredViewAsType(source, R.id.payment_iv_weixin, "field 'mPaymentIvWeixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.payment_re_winxin, "field 'mPaymentReWinxin' and method 'onClick'");
    target.mPaymentReWinxin = Utils.castView(view, R.id.payment_re_winxin, "field 'mPaymentReWinxin'", RelativeLayout.class);
    view7f0a0792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPaymentIvZhifubao = Utils.findRequiredViewAsType(source, R.id.payment_iv_zhifubao, "field 'mPaymentIvZhifubao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.payment_re_zhifubao, "field 'mPaymentReZhifubao' and method 'onClick'");
    target.mPaymentReZhifubao = Utils.castView(view, R.id.payment_re_zhifubao, "field 'mPaymentReZhifubao'", RelativeLayout.class);
    view7f0a0793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This ImageView is both bound and clickable, so taps on the icon itself go to onClick.
    view = Utils.findRequiredView(source, R.id.payment_iv_rules_isagree, "field 'mPaymentIvRulesIsagree' and method 'onClick'");
    target.mPaymentIvRulesIsagree = Utils.castView(view, R.id.payment_iv_rules_isagree, "field 'mPaymentIvRulesIsagree'", ImageView.class);
    view7f0a078d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_tv_rules, "field 'mPaymentTvRules' and method 'onClick'");
    target.mPaymentTvRules = Utils.castView(view, R.id.payment_tv_rules, "field 'mPaymentTvRules'", TextView.class);
    view7f0a0796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_tv_pay, "field 'mPaymentTvPay' and method 'onClick'");
    target.mPaymentTvPay = Utils.castView(view, R.id.payment_tv_pay, "field 'mPaymentTvPay'", TextView.class);
    view7f0a0795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWaitPaymentDeress = Utils.findRequiredViewAsType(source, R.id.wait_payment_deress, "field 'mWaitPaymentDeress'", TextView.class);
    target.mWaitPaymentTotalPrice = Utils.findRequiredViewAsType(source, R.id.wait_payment_total_price, "field 'mWaitPaymentTotalPrice'", TextView.class);
    target.mWaitPaymentUnit = Utils.findRequiredViewAsType(source, R.id.wait_payment_unit, "field 'mWaitPaymentUnit'", TextView.class);
    target.mWaitPaymentSurplus = Utils.findRequiredViewAsType(source, R.id.wait_payment_surplus, "field 'mWaitPaymentSurplus'", LinearLayout.class);
    // rl_title_map has no field in the activity. It is looked up only to attach the click handler,
    // but it is still required and throws if absent.
    view = Utils.findRequiredView(source, R.id.rl_title_map, "method 'onClick'");
    view7f0a0844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, so the binding
    // already counts as unbound while teardown runs.
    WaitPaymentActivity target = this.target;
    // A second unbind finds target null and throws, so each binding must be paired with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbound, the activity no longer holds its views; any later access to these fields sees
    // null.
    target.mMapBtn = null;
    target.mTvBusTitle = null;
    target.mWaitPaymentMin = null;
    target.mWaitPaymentS = null;
    target.mWaitPaymentIcon = null;
    target.mWaitPaymentTitle = null;
    target.mWaitPaymentData = null;
    target.mWaitPaymentCancleOrder = null;
    target.mWaitPaymentPromotionPrice = null;
    target.mWaitPaymentPrice = null;
    target.mWaitPaymentTime = null;
    target.mWaitPaymentNo = null;
    target.mPaymentIvWallet = null;
    target.mPaymentIvWeixin = null;
    target.mPaymentReWinxin = null;
    target.mPaymentIvZhifubao = null;
    target.mPaymentReZhifubao = null;
    target.mPaymentIvRulesIsagree = null;
    target.mPaymentTvRules = null;
    target.mPaymentTvPay = null;
    target.mWaitPaymentDeress = null;
    target.mWaitPaymentTotalPrice = null;
    target.mWaitPaymentUnit = null;
    target.mWaitPaymentSurplus = null;

    // Each listener captures target, so leaving it attached would keep the activity reachable
    // through its views. Each field is nulled afterwards so the binding holds no views either.
    view7f0a0b31.setOnClickListener(null);
    view7f0a0b31 = null;
    view7f0a0792.setOnClickListener(null);
    view7f0a0792 = null;
    view7f0a0793.setOnClickListener(null);
    view7f0a0793 = null;
    view7f0a078d.setOnClickListener(null);
    view7f0a078d = null;
    view7f0a0796.setOnClickListener(null);
    view7f0a0796 = null;
    view7f0a0795.setOnClickListener(null);
    view7f0a0795 = null;
    view7f0a0844.setOnClickListener(null);
    view7f0a0844 = null;
  }
}
