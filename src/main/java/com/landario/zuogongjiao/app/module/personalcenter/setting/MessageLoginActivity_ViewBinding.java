/*
 * Connects MessageLoginActivity's annotated fields to views in a layout and routes taps on
 * tv_verify and tv_login to its onClick. The constructor looks up every view by id and throws if a
 * required view is missing or has the wrong type. It keeps the two clickable views so unbind can
 * detach their listeners. unbind clears all bound fields and both listeners, and may run only
 * once.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.MarqueeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageLoginActivity_ViewBinding implements Unbinder {
  private MessageLoginActivity target;

  private View tvVerifyView;

  private View tvLoginView;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public MessageLoginActivity_ViewBinding(MessageLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageLoginActivity_ViewBinding(final MessageLoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvLoginNotice = Utils.findRequiredViewAsType(source, R.id.tv_login_notice, "field 'tvLoginNotice'", MarqueeTextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    // The view is fetched as a plain View first so the same reference can be cast into the field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onClick'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    tvVerifyView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.tvVerify1 = Utils.findRequiredViewAsType(source, R.id.tv_verify1, "field 'tvVerify1'", TextView.class);
    target.phoneCodeLayout = Utils.findRequiredViewAsType(source, R.id.phone_code_layout, "field 'phoneCodeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", RelativeLayout.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageLoginActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginNotice = null;
    target.headImg = null;
    target.etPhoneNumber = null;
    target.tvVerify = null;
    target.etVerifyCode = null;
    target.tvVerify1 = null;
    target.phoneCodeLayout = null;
    target.tvLogin = null;

    // Removing the listeners drops their references to the activity. Clearing the view fields then
    // lets both be collected.
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
