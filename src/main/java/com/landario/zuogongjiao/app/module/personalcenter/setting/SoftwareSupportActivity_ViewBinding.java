/*
 * Binding for SoftwareSupportActivity that attaches no views or listeners. It only records the
 * target, so that unbind can mark it cleared and throw IllegalStateException on a second call.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.ui.mine.activity.SoftwareSupportActivity;

// Generated code from Butter Knife. Do not modify!
public class SoftwareSupportActivity_ViewBinding<T extends SoftwareSupportActivity> implements Unbinder {
  protected T target;

  public SoftwareSupportActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
