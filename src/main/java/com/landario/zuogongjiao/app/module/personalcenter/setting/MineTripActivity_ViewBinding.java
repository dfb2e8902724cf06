/*
 * Looks up MineTripActivity's four bound views by id under a root view and assigns them to its
 * fields. The one-argument constructor uses the activity window's decor view as that root. unbind
 * clears the fields and the stored target, and a second call throws IllegalStateException.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class MineTripActivity_ViewBinding implements Unbinder {
  private MineTripActivity target;

  public MineTripActivity_ViewBinding(MineTripActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineTripActivity_ViewBinding(MineTripActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTitle'", TextView.class);
    target.mTripNull = Utils.findRequiredViewAsType(source, R.id.trip_null, "field 'mTripNull'", LinearLayout.class);
    target.mNullIvIcon = Utils.findRequiredViewAsType(source, R.id.null_iv_icon, "field 'mNullIvIcon'", ImageView.class);
    target.mNullTvInfo = Utils.findRequiredViewAsType(source, R.id.null_tv_info, "field 'mNullTvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    MineTripActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTripNull = null;
    target.mNullIvIcon = null;
    target.mNullTvInfo = null;
  }
}
