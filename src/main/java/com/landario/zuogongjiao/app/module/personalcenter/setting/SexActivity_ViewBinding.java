/*
 * Binds SexActivity's title and two radio buttons to its fields, and sends clicks on the back
 * button and on the rl_man and rl_woman rows to the activity's onClick(View). The listeners sit on
 * the rows; the radio buttons get no listener here. unbind clears the three fields, removes the
 * three listeners and nulls target, and it throws if called a second time.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
public class SexActivity_ViewBinding<T extends SexActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from each clickable row and from the back button.
   */
  private View view_back_btn;

  private View view_rl_man;

  private View view_rl_woman;

  public SexActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not the stated class.
    target.tvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvBusTitle'", TextView.class);
    target.rbMan = finder.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = finder.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_man, "method 'onClick'");
    view_rl_man = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_woman, "method 'onClick'");
    view_rl_woman = view;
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
    // This fails on a second call, since target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBusTitle = null;
    target.rbMan = null;
    target.rbWoman = null;

    view_back_btn.setOnClickListener(null);
    view_back_btn = null;

    view_rl_man.setOnClickListener(null);
    view_rl_man = null;

    view_rl_woman.setOnClickListener(null);
    view_rl_woman = null;

    this.target = null;
  }
}
