/*
 * Binds the phone-binding screen with Butter Knife's View-based Utils API, either against the
 * activity's decor view or against a given root. Only the title text, the confirm-password field
 * and its delete icon are stored on the target. Six other views (back, the code and OK buttons,
 * and three delete icons) are click-only and call target.onClick, so that method has to branch on
 * view id. unbind clears the three fields, then detaches all six listeners.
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


public class PhoneBindActivity_ViewBinding implements Unbinder {
  private PhoneBindActivity target;

  /**
   * Kept only so that unbind can detach the listeners; this class stores no target field for these
   * views.
   */
  private View view_back_btn;

  private View view_delete_phone_img;

  private View view_code_bt;

  private View view_delete_code_img;

  private View view_ok_bt;

  private View view_password_delete_img;

  /**
   * Binding against the decor view works only after the layout has been set on the window.
   */
  public PhoneBindActivity_ViewBinding(PhoneBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneBindActivity_ViewBinding(final PhoneBindActivity target, View source) {
    this.target = target;

    View view;
    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    target.passwordEtConfirm = Utils.findRequiredViewAsType(source, R.id.password_et_confirm, "field 'passwordEtConfirm'", EditText.class);
    // password_delete_img_confirm is only a field with no listener, unlike password_delete_img
    // below, which is only clicked.
    target.passwordDeleteImgConfirm = Utils.findRequiredViewAsType(source, R.id.password_delete_img_confirm, "field 'passwordDeleteImgConfirm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_phone_img, "method 'onClick'");
    view_delete_phone_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every listener passes on the clicked view, so onClick tells code_bt from ok_bt by id;
    // debouncing drops quick repeat taps on all of them.
    view = Utils.findRequiredView(source, R.id.code_bt, "method 'onClick'");
    view_code_bt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_code_img, "method 'onClick'");
    view_delete_code_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_bt, "method 'onClick'");
    view_ok_bt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_delete_img, "method 'onClick'");
    view_password_delete_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.mTvBusTitle = null;
    target.passwordEtConfirm = null;
    target.passwordDeleteImgConfirm = null;

    view_back_btn.setOnClickListener(null);
    view_back_btn = null;

    view_delete_phone_img.setOnClickListener(null);
    view_delete_phone_img = null;

    view_code_bt.setOnClickListener(null);
    view_code_bt = null;

    view_delete_code_img.setOnClickListener(null);
    view_delete_code_img = null;

    view_ok_bt.setOnClickListener(null);
    view_ok_bt = null;

    view_password_delete_img.setOnClickListener(null);
    view_password_delete_img = null;
  }
}
