/*
 * Binds the change-password screen with Butter Knife's View-based Utils API. The one-argument
 * constructor binds against the activity's window decor view, and the other takes any root view.
 * Seven target fields are set. The back image, the save button and the forget-password text are
 * each both a field and a click source routed to target.onViewClicked, so that method has to tell
 * them apart by view id. unbind nulls the fields and detaches the three listeners.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.landario.zuogongjiao.app.R;


public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * Clicked views are kept here so that unbind can remove their listeners after the target fields
   * are nulled.
   */
  private View view_my_service_back;

  private View view_bt_save;

  private View view_forget_tv;

  /**
   * The content view must already be set, or the required lookups below find nothing and throw.
   */
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // It uses findRequiredView and then castView, rather than findRequiredViewAsType, because the
    // same view is also needed untyped to attach the listener.
    view = Utils.findRequiredView(source, R.id.my_service_back, "field 'myServiceBack' and method 'onViewClicked'");
    target.myServiceBack = Utils.castView(view, R.id.my_service_back, "field 'myServiceBack'", ImageView.class);
    view_my_service_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_new_password, "field 'etConfirmNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view_bt_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv, "field 'forgetTv' and method 'onViewClicked'");
    target.forgetTv = Utils.castView(view, R.id.forget_tv, "field 'forgetTv'", TextView.class);
    view_forget_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call throws at the check above.
    this.target = null;

    target.myServiceBack = null;
    target.tvTitle = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etConfirmNewPassword = null;
    target.btSave = null;
    target.forgetTv = null;

    view_my_service_back.setOnClickListener(null);
    view_my_service_back = null;

    view_bt_save.setOnClickListener(null);
    view_bt_save = null;

    view_forget_tv.setOnClickListener(null);
    view_forget_tv = null;
  }
}
