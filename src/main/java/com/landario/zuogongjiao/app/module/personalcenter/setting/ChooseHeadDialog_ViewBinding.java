/*
 * Hooks ChooseHeadDialog's camera, photo and cancel views to its one onClick(View) through a
 * Finder, with no field bindings at all; the three views are kept only so unbind can take their
 * listeners off.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
public class ChooseHeadDialog_ViewBinding<T extends ChooseHeadDialog> implements Unbinder {
  protected T target;

  private View view_camera_btn;

  private View view_cancel_btn;

  private View view_photo_btn;

  /**
   * Each findRequiredView throws if source lacks the id, so all three buttons must be present in
   * source before this runs.
   */
  public ChooseHeadDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.camera_btn, "method 'onClick'");
    view_camera_btn = view;
    // Debounced like the others, so a tap that lands before clicks are re-enabled is dropped
    // rather than firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'onClick'");
    view_cancel_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_btn, "method 'onClick'");
    view_photo_btn = view;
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
    // Nothing on the dialog is nulled, since no fields were bound; only the three listeners are
    // detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view_camera_btn.setOnClickListener(null);
    view_camera_btn = null;

    view_cancel_btn.setOnClickListener(null);
    view_cancel_btn = null;

    view_photo_btn.setOnClickListener(null);
    view_photo_btn = null;

    this.target = null;
  }
}
