/*
 * Wires LoginActivity's screen through a Finder: it stores twenty-two views in the activity and
 * gives sixteen views debounced listeners that all call the activity's single onClick(View), which
 * acts on the view it receives. Thirteen views are both stored and clickable, three (back_btn,
 * tv_message_login, tv_bus_clause) are only clickable, and nine are only stored. Each clickable
 * view is also kept in a private field here, since unbind uses those fields, not the activity's,
 * to detach listeners. unbind nulls the activity's fields first, then the listeners, then the
 * target, and it throws on a second call.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.MarqueeTextView;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Protected and null after unbind; the listeners capture the constructor's final parameter, not
   * this field.
   */
  protected T target;

  /**
   * One field per clickable view, sixteen in all, each set in the constructor and cleared in
   * unbind.
   */
  private View view_back_btn;

  private View view_iv_button_qq;

  private View view_type_tv;

  private View view_iv_button_wechat;

  private View view_tv_verify;

  private View view_tv_login;

  private View view_phone_delete_img;

  private View view_code_delete_img;

  private View view_phone_msg_delete_img;

  private View view_password_delete_img;

  private View view_password_tv;

  private View view_pwd_show_img;

  private View view_tv_message_login;

  private View view_tv_privacy_policy;

  private View view_tv_bus_clause;

  private View view_iv_code;

  /**
   * Every lookup is required and typed: if source lacks an id, or a view has the wrong class,
   * construction throws partway and fields bound before that point stay set.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Found once and cast to ImageView, so ivButtonQq and the listener refer to the same view; the
    // text names both uses in any lookup error.
    view = finder.findRequiredView(source, R.id.iv_button_qq, "field 'ivButtonQq' and method 'onClick'");
    target.ivButtonQq = finder.castView(view, R.id.iv_button_qq, "field 'ivButtonQq'", ImageView.class);
    view_iv_button_qq = view;
    // Debounced: after a click, further clicks on any debounced view are ignored until the main
    // thread re-enables them, so a double tap on a button such as login reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_button_wechat, "field 'ivButtonWechat' and method 'onClick'");
    target.ivButtonWechat = finder.castView(view, R.id.iv_button_wechat, "field 'ivButtonWechat'", ImageView.class);
    view_iv_button_wechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The CheckBox and the three EditTexts that follow get no listener here; only their references
    // go into the activity.
    target.mLoginRules = finder.findRequiredViewAsType(source, R.id.login_rules, "field 'mLoginRules'", CheckBox.class);
    target.etPhoneNumber = finder.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etVerifyCode = finder.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // tv_login is stored as mOkTv, so the activity refers to the login button by that name while
    // clicks on it still arrive at onClick.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mOkTv' and method 'onClick'");
    target.mOkTv = finder.castView(view, R.id.tv_login, "field 'mOkTv'", TextView.class);
    view_tv_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvBusTitle'", TextView.class);
    // The three delete icons, mPhoneDelImg, mPhoneMsgDelImg and mCodeDelImg, each click through to
    // onClick, which must tell them apart by id.
    view = finder.findRequiredView(source, R.id.phone_delete_img, "field 'mPhoneDelImg' and method 'onClick'");
    target.mPhoneDelImg = finder.castView(view, R.id.phone_delete_img, "field 'mPhoneDelImg'", ImageView.class);
    view_phone_delete_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_msg_delete_img, "field 'mPhoneMsgDelImg' and method 'onClick'");
    target.mPhoneMsgDelImg = finder.castView(view, R.id.phone_msg_delete_img, "field 'mPhoneMsgDelImg'", ImageView.class);
    view_phone_msg_delete_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.code_delete_img, "field 'mCodeDelImg' and method 'onClick'");
    target.mCodeDelImg = finder.castView(view, R.id.code_delete_img, "field 'mCodeDelImg'", ImageView.class);
    view_code_delete_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // type_tv, stored as mTypeTv, is clickable as well; the two layouts bound next are plain
    // fields.
    view = finder.findRequiredView(source, R.id.type_tv, "field 'mTypeTv' and method 'onClick'");
    target.mTypeTv = finder.castView(view, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    view_type_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both layouts must be RelativeLayouts, or the typed lookup throws.
    target.mPhoneCodeLayout = finder.findRequiredViewAsType(source, R.id.phone_code_layout, "field 'mPhoneCodeLayout'", RelativeLayout.class);
    target.mPasswordLayout = finder.findRequiredViewAsType(source, R.id.password_layout, "field 'mPasswordLayout'", RelativeLayout.class);
    // tv_verify is stored as tvVerify and is also clickable, so the activity can both react to
    // taps on it and reach it through that field.
    view = finder.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onClick'");
    target.tvVerify = finder.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    view_tv_verify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.password_delete_img, "field 'mPasswordDelImg' and method 'onClick'");
    target.mPasswordDelImg = finder.castView(view, R.id.password_delete_img, "field 'mPasswordDelImg'", ImageView.class);
    view_password_delete_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPasswordEt = finder.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    // password_tv is bound under the name mPasswordFindTv; the field name, not the id, is what the
    // activity uses.
    view = finder.findRequiredView(source, R.id.password_tv, "field 'mPasswordFindTv' and method 'onClick'");
    target.mPasswordFindTv = finder.castView(view, R.id.password_tv, "field 'mPasswordFindTv'", TextView.class);
    view_password_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mPwdShowImg is the pwd_show_img view, found, cast to ImageView and given the shared listener
    // in one pass.
    view = finder.findRequiredView(source, R.id.pwd_show_img, "field 'mPwdShowImg' and method 'onClick'");
    target.mPwdShowImg = finder.castView(view, R.id.pwd_show_img, "field 'mPwdShowImg'", ImageView.class);
    view_pwd_show_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_login_notice must be a MarqueeTextView, the custom view type imported above, or the cast
    // fails.
    target.tv_login_notice = finder.findRequiredViewAsType(source, R.id.tv_login_notice, "field 'tv_login_notice'", MarqueeTextView.class);
    // iv_code is both a field and a click source, like the delete icons above.
    view = finder.findRequiredView(source, R.id.iv_code, "field 'iv_code' and method 'onClick'");
    target.iv_code = finder.castView(view, R.id.iv_code, "field 'iv_code'", ImageView.class);
    view_iv_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_privacy_policy keeps the same name as its id and routes clicks to onClick, while
    // tv_bus_clause below is clickable only.
    view = finder.findRequiredView(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'onClick'");
    target.tv_privacy_policy = finder.castView(view, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    view_tv_privacy_policy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three views have no field in the activity; they exist here only to send clicks to
    // onClick.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message_login, "method 'onClick'");
    view_tv_message_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bus_clause, "method 'onClick'");
    view_tv_bus_clause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // @OnClick also names the raw ids 2131362668, 2131362669, 2131362673: no resource of this build carries them, so no view is
    // bound to them; the picture code (iv_code), which onClick refreshes, is bound above.
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind stops here because target is nulled only at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twenty-two activity fields are nulled before any listener is removed; leaving one out
    // would keep that view reachable from the activity after unbinding.
    target.ivButtonQq = null;
    target.ivButtonWechat = null;
    target.mLoginRules = null;
    target.etPhoneNumber = null;
    target.etVerifyCode = null;
    target.et_code = null;
    target.mOkTv = null;
    target.tvBusTitle = null;
    target.mPhoneDelImg = null;
    target.mPhoneMsgDelImg = null;
    target.mCodeDelImg = null;
    target.mTypeTv = null;
    target.mPhoneCodeLayout = null;
    target.mPasswordLayout = null;
    target.tvVerify = null;
    target.mPasswordDelImg = null;
    target.mPasswordEt = null;
    target.mPasswordFindTv = null;
    target.mPwdShowImg = null;
    target.tv_login_notice = null;
    target.iv_code = null;
    target.tv_privacy_policy = null;

    // Listeners are removed through the private copies, which still hold the views even though the
    // activity's fields are already null.
    view_back_btn.setOnClickListener(null);
    view_back_btn = null;

    view_iv_button_qq.setOnClickListener(null);
    view_iv_button_qq = null;

    view_type_tv.setOnClickListener(null);
    view_type_tv = null;

    view_iv_button_wechat.setOnClickListener(null);
    view_iv_button_wechat = null;

    view_tv_verify.setOnClickListener(null);
    view_tv_verify = null;

    view_tv_login.setOnClickListener(null);
    view_tv_login = null;

    view_phone_delete_img.setOnClickListener(null);
    view_phone_delete_img = null;

    view_code_delete_img.setOnClickListener(null);
    view_code_delete_img = null;

    view_phone_msg_delete_img.setOnClickListener(null);
    view_phone_msg_delete_img = null;

    view_password_delete_img.setOnClickListener(null);
    view_password_delete_img = null;

    view_password_tv.setOnClickListener(null);
    view_password_tv = null;

    view_pwd_show_img.setOnClickListener(null);
    view_pwd_show_img = null;

    view_tv_message_login.setOnClickListener(null);
    view_tv_message_login = null;

    view_tv_privacy_policy.setOnClickListener(null);
    view_tv_privacy_policy = null;

    view_tv_bus_clause.setOnClickListener(null);
    view_tv_bus_clause = null;

    view_iv_code.setOnClickListener(null);
    view_iv_code = null;

    this.target = null;
  }
}
