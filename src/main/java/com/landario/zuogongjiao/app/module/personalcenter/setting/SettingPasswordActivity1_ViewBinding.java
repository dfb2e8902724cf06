/*
 * Binds SettingPasswordActivity1's views by ID and sends clicks on the captcha image, the confirm
 * button and both show-password icons to its onClick through debouncing listeners. Views are
 * searched under the given root, which is the window's decor view when none is passed. unbind
 * nulls the activity's view fields and detaches every listener, and it may run only once.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.MarqueeTextView;

public class SettingPasswordActivity1_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as cleared.
   */
  private SettingPasswordActivity1 target;

  /**
   * Each clickable view is kept so unbind can remove its listener. okBtView has no matching field
   * in the activity.
   */
  private View pwdShowImgView;

  private View pwdShowImgConfirmView;

  private View ivCodeView;

  private View okBtView;

  public SettingPasswordActivity1_ViewBinding(SettingPasswordActivity1 target) {
    // The whole window is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public SettingPasswordActivity1_ViewBinding(final SettingPasswordActivity1 target, View source) {
    this.target = target;

    View view;
    target.tvLoginNotice = Utils.findRequiredViewAsType(source, R.id.tv_login_notice, "field 'tvLoginNotice'", MarqueeTextView.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    // The view is looked up once and then cast, so the same instance serves both the field and the
    // listener. The description string goes into the exception if the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.pwd_show_img, "field 'pwdShowImg' and method 'onClick'");
    target.pwdShowImg = Utils.castView(view, R.id.pwd_show_img, "field 'pwdShowImg'", ImageView.class);
    pwdShowImgView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not start two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordEtConfirm = Utils.findRequiredViewAsType(source, R.id.password_et_confirm, "field 'passwordEtConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pwd_show_img_confirm, "field 'pwdShowImgConfirm' and method 'onClick'");
    target.pwdShowImgConfirm = Utils.castView(view, R.id.pwd_show_img_confirm, "field 'pwdShowImgConfirm'", ImageView.class);
    pwdShowImgConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onClick'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ok_bt gets only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.ok_bt, "method 'onClick'");
    okBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingPasswordActivity1 target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvLoginNotice = null;
    target.passwordEt = null;
    target.pwdShowImg = null;
    target.passwordEtConfirm = null;
    target.pwdShowImgConfirm = null;
    target.etCode = null;
    target.ivCode = null;

    // Removing each listener drops the views' references to this binder and, through it, to the
    // activity.
    pwdShowImgView.setOnClickListener(null);
    pwdShowImgView = null;
    pwdShowImgConfirmView.setOnClickListener(null);
    pwdShowImgConfirmView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    okBtView.setOnClickListener(null);
    okBtView = null;
  }
}
