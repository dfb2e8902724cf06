/*
 * Fills SplashActivity's @BindView fields. The constructor looks up each view by id under the
 * given root and casts it to the field's type. unbind clears the fields and the target again.
 */
package com.landario.zuogongjiao.app.module.firstinto;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.advertising = Utils.findRequiredViewAsType(source, R.id.advertising, "field 'advertising'", ImageView.class);
    target.adv_jump = Utils.findRequiredViewAsType(source, R.id.adv_jump_second, "field 'adv_jump'", TextView.class);
    target.rlAdContainer = Utils.findRequiredViewAsType(source, R.id.adv_panda_adv_lay, "field 'rlAdContainer'", RelativeLayout.class);
    target.adv_panda_adv_bottomRl = Utils.findRequiredViewAsType(source, R.id.adv_panda_adv_bottomRl, "field 'adv_panda_adv_bottomRl'", RelativeLayout.class);
    target.adFrameLayout = Utils.findRequiredViewAsType(source, R.id.adv_panda_adv_adsFl, "field 'adFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advertising = null;
    target.adv_jump = null;
    target.rlAdContainer = null;
    target.adv_panda_adv_bottomRl = null;
    target.adFrameLayout = null;
  }
}
