/*
 * Binds four views of a SetRemindRangeActivity to its fields by resource id, and later clears
 * them. The constructor looks up each view through the Finder and casts it. The unbind method
 * nulls the same four fields and drops the target, so each binding can be released only once.
 */
package com.landario.zuogongjiao.app.activity.mine;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class SetRemindRangeActivity_ViewBinding<T extends SetRemindRangeActivity> implements Unbinder {
  protected T target;

  public SetRemindRangeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.mIvBackBtn = finder.findRequiredViewAsType(source, R.id.back_btn, "field 'mIvBackBtn'", ImageView.class);
    target.mIvRightImg = finder.findRequiredViewAsType(source, R.id.map_btn, "field 'mIvRightImg'", ImageView.class);
    target.mRlRightBtn = finder.findRequiredViewAsType(source, R.id.rl_title_map, "field 'mRlRightBtn'", RelativeLayout.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBackBtn = null;
    target.mIvRightImg = null;
    target.mRlRightBtn = null;
    target.mTvTitle = null;

    this.target = null;
  }
}
