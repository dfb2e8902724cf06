/*
 * Wires SettingsActivity's views once its layout is set. The constructor looks up back_btn and
 * tv_bus_title in source, stores them in the activity's fields and sends back-button clicks to the
 * activity's onClick. unbind later undoes all of this, and may run only once.
 */
package com.landario.zuogongjiao.app.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
// (Written by hand in the 8.0 form its SettingsActivity_ViewBinder calls, from the @BindView/@OnClick of SettingsActivity.)
public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  private View view_back_btn;

  public SettingsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the backBtn field and the click listener. A missing id makes
    // findRequiredView throw, with this description naming both.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvBusTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.tvBusTitle = null;

    view_back_btn.setOnClickListener(null);
    view_back_btn = null;

    // Cleared last, so a second unbind call hits the null check above and throws instead of
    // touching views that are already cleared.
    this.target = null;
  }
}
