/*
 * Connects SettingsActivity to its layout: eleven views are stored into activity fields, and ten
 * views send their clicks to the activity's one onClick(View). Two of these, about_bus_layout and
 * change_home_layout, are both stored and clickable; the other eight clickable views have no
 * activity field. Each clickable View is also kept privately so that unbind can strip its
 * listener. unbind then nulls every activity field and the target, and it throws if called again.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, after which the binding cannot be reused.
   */
  protected T target;

  /**
   * These references exist only so unbind can call setOnClickListener(null) on each; nothing else
   * reads them.
   */
  private View view_back_btn;

  private View view_wechar_layout;

  private View view_qq_layout;

  private View view_password_layout;

  private View view_phone_layout;

  private View view_settings_loginout_tv;

  private View view_about_bus_layout;

  private View view_change_home_layout;

  private View view_rl_settings_address;

  private View view_rl_settings_download_code;

  /**
   * A lookup throws as soon as a required id is missing from source or a view has the wrong class,
   * and the error names the field or method from the description string. Fields assigned before
   * that point stay assigned.
   */
  public SettingsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Display-only views are fetched and cast in one call and get no listener.
    target.tvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvBusTitle'", TextView.class);
    target.mWecharTv = finder.findRequiredViewAsType(source, R.id.wechar_tv, "field 'mWecharTv'", TextView.class);
    target.mQqTv = finder.findRequiredViewAsType(source, R.id.qq_tv, "field 'mQqTv'", TextView.class);
    target.mPasswordTv = finder.findRequiredViewAsType(source, R.id.password_tv, "field 'mPasswordTv'", TextView.class);
    target.mPhoneTv = finder.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mUpdateTv = finder.findRequiredViewAsType(source, R.id.update_tv, "field 'mUpdateTv'", TextView.class);
    // login_out_layout is only stored here. Clicks are bound on settings_loginout_tv further down,
    // which is a separate id.
    target.mLoginOutLayout = finder.findRequiredViewAsType(source, R.id.login_out_layout, "field 'mLoginOutLayout'", LinearLayout.class);
    // This row needs both a field and a click handler, so it is found once, cast into
    // mAboutBusLayout, and then given a listener on that same View.
    view = finder.findRequiredView(source, R.id.about_bus_layout, "field 'mAboutBusLayout' and method 'onClick'");
    target.mAboutBusLayout = finder.castView(view, R.id.about_bus_layout, "field 'mAboutBusLayout'", LinearLayout.class);
    view_about_bus_layout = view;
    // All ten listeners call the same onClick, which tells them apart by the clicked view's id.
    // The debouncing base class drops repeat clicks that arrive before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change_home_layout, "field 'mChageLayout' and method 'onClick'");
    target.mChageLayout = finder.castView(view, R.id.change_home_layout, "field 'mChageLayout'", LinearLayout.class);
    view_change_home_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.settings_ll_1 = finder.findRequiredViewAsType(source, R.id.settings_ll_1, "field 'settings_ll_1'", LinearLayout.class);
    target.home_style = finder.findRequiredViewAsType(source, R.id.home_style, "field 'home_style'", TextView.class);
    // From here on the views are clickable only. The description says 'method' because no field
    // receives them.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wechar_layout, "method 'onClick'");
    view_wechar_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qq_layout, "method 'onClick'");
    view_qq_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.password_layout, "method 'onClick'");
    view_password_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_layout, "method 'onClick'");
    view_phone_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settings_loginout_tv, "method 'onClick'");
    view_settings_loginout_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_settings_address, "method 'onClick'");
    view_rl_settings_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_settings_download_code, "method 'onClick'");
    view_rl_settings_download_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy of target is checked first, so a second unbind throws instead of clearing
    // twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these fields are cleared the activity no longer holds its views, and any later use of
    // them throws NullPointerException.
    target.tvBusTitle = null;
    target.mWecharTv = null;
    target.mQqTv = null;
    target.mPasswordTv = null;
    target.mPhoneTv = null;
    target.mUpdateTv = null;
    target.mLoginOutLayout = null;
    target.mAboutBusLayout = null;
    target.mChageLayout = null;
    target.settings_ll_1 = null;
    target.home_style = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity alive.
    view_back_btn.setOnClickListener(null);
    view_back_btn = null;

    view_wechar_layout.setOnClickListener(null);
    view_wechar_layout = null;

    view_qq_layout.setOnClickListener(null);
    view_qq_layout = null;

    view_password_layout.setOnClickListener(null);
    view_password_layout = null;

    view_phone_layout.setOnClickListener(null);
    view_phone_layout = null;

    view_settings_loginout_tv.setOnClickListener(null);
    view_settings_loginout_tv = null;

    view_about_bus_layout.setOnClickListener(null);
    view_about_bus_layout = null;

    view_change_home_layout.setOnClickListener(null);
    view_change_home_layout = null;

    view_rl_settings_address.setOnClickListener(null);
    view_rl_settings_address = null;

    view_rl_settings_download_code.setOnClickListener(null);
    view_rl_settings_download_code = null;

    // Nulling target last is what makes the next unbind call fail the check.
    this.target = null;
  }
}
