/*
 * Binds SettingPasswordActivity's title, phone field, confirm-password field and confirm-password
 * delete icon, and routes clicks on seven views to its onClick. The seven are the confirm delete
 * icon, the code button, the OK button, the code and phone delete icons, the back button and the
 * password delete icon. Each click goes through a debouncing listener, so rapid repeats are
 * suppressed. Six of the click targets exist only in this binder, which keeps them so unbind can
 * later detach their listeners; unbind may run only once.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class SettingPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind is detected.
   */
  private SettingPasswordActivity target;

  private View passwordDeleteImgConfirmView;

  private View codeBtView;

  private View okBtView;

  private View deleteCodeImgView;

  private View deletePhoneImgView;

  private View backBtnView;

  private View passwordDeleteImgView;

  public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target) {
    // With no root given, the whole window is searched for the IDs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingPasswordActivity_ViewBinding(final SettingPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    // phone_et is bound as a TextView, and the lookup fails if the view is not an instance of that
    // class.
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", TextView.class);
    target.passwordEtConfirm = Utils.findRequiredViewAsType(source, R.id.password_et_confirm, "field 'passwordEtConfirm'", EditText.class);
    // This ID binds both a field and a click, while password_delete_img further down binds only a
    // click.
    view = Utils.findRequiredView(source, R.id.password_delete_img_confirm, "field 'passwordDeleteImgConfirm' and method 'onClick'");
    target.passwordDeleteImgConfirm = Utils.castView(view, R.id.password_delete_img_confirm, "field 'passwordDeleteImgConfirm'", ImageView.class);
    passwordDeleteImgConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining IDs bind only onClick, and the activity tells them apart by view ID. Any ID
    // missing from the layout makes the constructor throw.
    view = Utils.findRequiredView(source, R.id.code_bt, "method 'onClick'");
    codeBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_bt, "method 'onClick'");
    okBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_code_img, "method 'onClick'");
    deleteCodeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_phone_img, "method 'onClick'");
    deletePhoneImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_delete_img, "method 'onClick'");
    passwordDeleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingPasswordActivity target = this.target;
    // Throws when called twice, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four view fields that were set on the activity are nulled here.
    target.mTvBusTitle = null;
    target.phone_et = null;
    target.passwordEtConfirm = null;
    target.passwordDeleteImgConfirm = null;

    // All seven stored views lose their listeners, so none can call back into the activity after
    // unbinding.
    passwordDeleteImgConfirmView.setOnClickListener(null);
    passwordDeleteImgConfirmView = null;
    codeBtView.setOnClickListener(null);
    codeBtView = null;
    okBtView.setOnClickListener(null);
    okBtView = null;
    deleteCodeImgView.setOnClickListener(null);
    deleteCodeImgView = null;
    deletePhoneImgView.setOnClickListener(null);
    deletePhoneImgView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    passwordDeleteImgView.setOnClickListener(null);
    passwordDeleteImgView = null;
  }
}
