/*
 * Fills RemindDetailActivity's bound fields with views found in source. Clicks on the back button,
 * the title-bar block and the remind-range row all go to the activity's onClick, each through a
 * DebouncingOnClickListener that ignores rapid repeat clicks. Those three clickable views are kept
 * in fields so unbind can remove their listeners, and unbind then clears every field.
 */
package com.landario.zuogongjiao.app.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class RemindDetailActivity_ViewBinding<T extends RemindDetailActivity> implements Unbinder {
  protected T target;

  private View view2131689596;

  private View view2131689959;

  private View view2131689680;

  public RemindDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the view is absent from source. The description string names
    // the field and method for that error.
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
    target.mLlRightBlock = finder.findRequiredViewAsType(source, R.id.ll_right_block, "field 'mLlRightBlock'", LinearLayout.class);
    // The range row is bound both as a field and as a click source, so it is kept for unbind like
    // the other two.
    view = finder.findRequiredView(source, R.id.rl_reminddetail_remindrange, "field 'mRlRemindRange' and method 'onClick'");
    target.mRlRemindRange = finder.castView(view, R.id.rl_reminddetail_remindrange, "field 'mRlRemindRange'", RelativeLayout.class);
    view2131689680 = view;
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
    // unbind may run only once. After the first call target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBackBtn = null;
    target.mIvRightImg = null;
    target.mRlRightBtn = null;
    target.mTvTitle = null;
    target.mLlRightBlock = null;
    target.mRlRemindRange = null;

    // Detaching the three listeners stops these views from referring to the activity through their
    // click handlers.
    view2131689596.setOnClickListener(null);
    view2131689596 = null;
    view2131689959.setOnClickListener(null);
    view2131689959 = null;
    view2131689680.setOnClickListener(null);
    view2131689680 = null;

    this.target = null;
  }
}
