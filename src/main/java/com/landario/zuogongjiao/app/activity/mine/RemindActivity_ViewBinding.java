/*
 * Fills RemindActivity's bound fields with views found in source. It routes clicks on the back
 * button and the title-bar block to the activity's onClick, each through a
 * DebouncingOnClickListener, which ignores rapid repeat clicks. The two clickable views are kept
 * in fields so unbind can detach their listeners. unbind clears every field set here and may run
 * only once.
 */
package com.landario.zuogongjiao.app.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class RemindActivity_ViewBinding<T extends RemindActivity> implements Unbinder {
  protected T target;

  private View view2131689596;

  private View view2131689959;

  public RemindActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is missing, and its message names the field and method
    // so the failure can be traced.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'mIvBackBtn' and method 'onClick'");
    target.mIvBackBtn = finder.castView(view, R.id.back_btn, "field 'mIvBackBtn'", ImageView.class);
    view2131689596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvRightImg = finder.findRequiredViewAsType(source, R.id.map_btn, "field 'mIvRightImg'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_title_map, "field 'mRlRightBtn' and method 'onClick'");
    target.mRlRightBtn = finder.castView(view, R.id.rl_title_map, "field 'mRlRightBtn'", RelativeLayout.class);
    view2131689959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvTitle'", TextView.class);
    target.mLvRemindMain = finder.findRequiredViewAsType(source, R.id.lv_remind_main, "field 'mLvRemindMain'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBackBtn = null;
    target.mIvRightImg = null;
    target.mRlRightBtn = null;
    target.mTvTitle = null;
    target.mLvRemindMain = null;

    // Removing the listeners stops these views from referring to the activity through their click
    // handlers.
    view2131689596.setOnClickListener(null);
    view2131689596 = null;
    view2131689959.setOnClickListener(null);
    view2131689959 = null;

    this.target = null;
  }
}
