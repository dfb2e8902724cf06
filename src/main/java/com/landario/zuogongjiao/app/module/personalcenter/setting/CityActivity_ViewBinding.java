/*
 * Binds CityActivity through a Finder: the title TextView and an EditText go into the activity,
 * and back_btn and iv_close send debounced clicks to its single onClick(View). unbind detaches
 * both listeners, nulls the fields and the target, and may run only once.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
public class CityActivity_ViewBinding<T extends CityActivity> implements Unbinder {
  protected T target;

  private View view_back_btn;

  private View view_iv_close;

  public CityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvBusTitle'", TextView.class);
    // etCity is filled from the view with id et_user_name, which must be an EditText or the typed
    // lookup fails at bind time.
    target.etCity = finder.findRequiredViewAsType(source, R.id.et_user_name, "field 'etCity'", EditText.class);
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    // iv_close shares onClick with back_btn, so the handler tells them apart by id.
    view_iv_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBusTitle = null;
    target.etCity = null;

    view_back_btn.setOnClickListener(null);
    view_back_btn = null;

    view_iv_close.setOnClickListener(null);
    view_iv_close = null;

    this.target = null;
  }
}
