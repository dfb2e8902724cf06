/*
 * Wires the views of RegistActivity's layout into its fields and sends their clicks to one
 * handler, then undoes all of it in unbind. The constructor looks up each required view by id
 * under the source view, casts it to the field's widget type and stores it on the target. Eleven
 * of the views also get a debouncing click listener that forwards to target.onViewClicked, so that
 * method must tell the clicks apart by the view it receives. Each clickable view is also kept in a
 * field here so unbind can detach its listener later. unbind may run only once, and afterwards the
 * target's bound fields are null.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * call to unbind is detected.
   */
  private RegistActivity target;

  /**
   * Each of these fields holds one view that was given a click listener. unbind can then clear
   * every listener without looking the views up again.
   */
  private View view2131230813;

  private View view2131230775;

  private View view2131230777;

  private View view2131230787;

  private View view2131230786;

  private View view2131230784;

  private View view2131230782;

  private View view2131230815;

  private View view2131230816;

  private View view2131230811;

  private View view2131231133;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs. Otherwise the required lookups in the other constructor fail.
   */
  public RegistActivity_ViewBinding(RegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target field, kept in a
    // field here and given a listener.
    View view;
    // The quoted text names the field. It is only used in the error raised when the id is absent
    // from the layout or the view has the wrong type.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    // For views that also take clicks, the view is first found untyped, so the same object can be
    // cast into the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onViewClicked'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    view2131230813 = view;
    // The debouncing listener ignores a click that follows too quickly on an earlier one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_msg_delete_img, "field 'mPhoneMsgDelImg' and method 'onViewClicked'");
    target.mPhoneMsgDelImg = Utils.castView(view, R.id.phone_msg_delete_img, "field 'mPhoneMsgDelImg'", ImageView.class);
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_delete_img, "field 'mCodeDelImg' and method 'onViewClicked'");
    target.mCodeDelImg = Utils.castView(view, R.id.code_delete_img, "field 'mCodeDelImg'", ImageView.class);
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.phoneCodeLayout = Utils.findRequiredViewAsType(source, R.id.phone_code_layout, "field 'phoneCodeLayout'", RelativeLayout.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pwd_show_img, "field 'mPwdShowImg' and method 'onViewClicked'");
    target.mPwdShowImg = Utils.castView(view, R.id.pwd_show_img, "field 'mPwdShowImg'", ImageView.class);
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_delete_img, "field 'mPasswordDelImg' and method 'onViewClicked'");
    target.mPasswordDelImg = Utils.castView(view, R.id.password_delete_img, "field 'mPasswordDelImg'", ImageView.class);
    view2131230786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", RelativeLayout.class);
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirmPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_pwd_show_img, "field 'confirmPwdShowImg' and method 'onViewClicked'");
    target.confirmPwdShowImg = Utils.castView(view, R.id.confirm_pwd_show_img, "field 'confirmPwdShowImg'", ImageView.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_password_delete_img, "field 'confirmPasswordDeleteImg' and method 'onViewClicked'");
    target.confirmPasswordDeleteImg = Utils.castView(view, R.id.confirm_password_delete_img, "field 'confirmPasswordDeleteImg'", ImageView.class);
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mLoginRules is bound only as a field; checking or unchecking the box triggers no callback
    // from this binding.
    target.mLoginRules = Utils.findRequiredViewAsType(source, R.id.login_rules, "field 'mLoginRules'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_bus_clause, "field 'tvBusClause' and method 'onViewClicked'");
    target.tvBusClause = Utils.castView(view, R.id.tv_bus_clause, "field 'tvBusClause'", TextView.class);
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mOkTv' and method 'onViewClicked'");
    target.mOkTv = Utils.castView(view, R.id.tv_login, "field 'mOkTv'", TextView.class);
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These bottom views, including the two image buttons, are bound without listeners, so this
    // binding sends no clicks from them to the activity.
    target.tvElseLogin = Utils.findRequiredViewAsType(source, R.id.tv_else_login, "field 'tvElseLogin'", TextView.class);
    target.rlBottomText = Utils.findRequiredViewAsType(source, R.id.rl_bottom_text, "field 'rlBottomText'", RelativeLayout.class);
    target.ivButtonQq = Utils.findRequiredViewAsType(source, R.id.iv_button_qq, "field 'ivButtonQq'", ImageView.class);
    target.ivButtonWechat = Utils.findRequiredViewAsType(source, R.id.iv_button_wechat, "field 'ivButtonWechat'", ImageView.class);
    target.llBottomImage = Utils.findRequiredViewAsType(source, R.id.ll_bottom_image, "field 'llBottomImage'", LinearLayout.class);
    // type_tv has no matching field on the target, only the click route, so the view is held only
    // in view2131231133 for unbind.
    view = Utils.findRequiredView(source, R.id.type_tv, "method 'onViewClicked'");
    view2131231133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the target's fields first, then detaches each listener before dropping the held view.
   * After this, neither the binding nor the views keep a path back to the activity.
   */
  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // A second call finds target already null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.tvVerify = null;
    target.mPhoneMsgDelImg = null;
    target.etVerifyCode = null;
    target.mCodeDelImg = null;
    target.phoneCodeLayout = null;
    target.mPasswordEt = null;
    target.mPwdShowImg = null;
    target.mPasswordDelImg = null;
    target.passwordLayout = null;
    target.confirmPasswordEt = null;
    target.confirmPwdShowImg = null;
    target.confirmPasswordDeleteImg = null;
    target.mLoginRules = null;
    target.tvBusClause = null;
    target.tvPrivacyPolicy = null;
    target.mOkTv = null;
    target.tvElseLogin = null;
    target.rlBottomText = null;
    target.ivButtonQq = null;
    target.ivButtonWechat = null;
    target.llBottomImage = null;

    // Setting the listener to null releases the anonymous listener, which captures the activity
    // through its final target parameter.
    view2131230813.setOnClickListener(null);
    view2131230813 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
  }
}
