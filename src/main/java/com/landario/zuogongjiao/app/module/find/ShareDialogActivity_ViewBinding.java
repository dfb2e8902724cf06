/*
 * Routes clicks on the five views share_qq, share_qqkj, share_wx, share_wxpyq and share_cancle to
 * ShareDialogActivity.onClick, which must tell them apart by id. The activity gets no view fields.
 * Each view is held in a view_ field only so unbind() can remove its listener, and unbind() throws
 * when called a second time.
 */
package com.landario.zuogongjiao.app.module.find;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
// (Written by hand in the 8.0 form its ShareDialogActivity_ViewBinder calls, from the @BindView/@OnClick of ShareDialogActivity.)
public class ShareDialogActivity_ViewBinding<T extends ShareDialogActivity> implements Unbinder {
  protected T target;

  private View view_share_qq;

  private View view_share_qqkj;

  private View view_share_wx;

  private View view_share_wxpyq;

  private View view_share_cancle;

  /**
   * target is final so the anonymous listeners can capture it; they would still reach the activity
   * after this.target is nulled, which is why unbind() removes the listeners themselves.
   */
  public ShareDialogActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.share_qq, "method 'onClick'");
    view_share_qq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_qqkj, "method 'onClick'");
    view_share_qqkj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_wx, "method 'onClick'");
    view_share_wx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_wxpyq, "method 'onClick'");
    view_share_wxpyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_cancle, "method 'onClick'");
    view_share_cancle = view;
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
    // There are no activity fields to clear, so unbind() goes straight to the listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view_share_qq.setOnClickListener(null);
    view_share_qq = null;
    view_share_qqkj.setOnClickListener(null);
    view_share_qqkj = null;
    view_share_wx.setOnClickListener(null);
    view_share_wx = null;
    view_share_wxpyq.setOnClickListener(null);
    view_share_wxpyq = null;
    view_share_cancle.setOnClickListener(null);
    view_share_cancle = null;

    this.target = null;
  }
}
