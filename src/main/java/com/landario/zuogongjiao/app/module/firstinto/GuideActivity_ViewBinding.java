/*
 * Connects GuideActivity's five bound fields to views looked up by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup goes through Butter Knife's required-view helpers, which fail when an
 * id is absent and name the field in the message. mVRedPoint is bound as a plain View, so it needs
 * no type check.
 */
package com.landario.zuogongjiao.app.module.firstinto;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.mVpGuideSetPages = Utils.findRequiredViewAsType(source, R.id.vp_guid_setpages, "field 'mVpGuideSetPages'", ViewPager.class);
    target.mLlGraypoints = Utils.findRequiredViewAsType(source, R.id.ll_guid_graypoints, "field 'mLlGraypoints'", LinearLayout.class);
    target.mVRedPoint = Utils.findRequiredView(source, R.id.v_guid_redpoint, "field 'mVRedPoint'");
    target.mBtnExpr = Utils.findRequiredViewAsType(source, R.id.bt_guid_expr, "field 'mBtnExpr'", Button.class);
    target.mGuideContainer = Utils.findRequiredViewAsType(source, R.id.guide_container, "field 'mGuideContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpGuideSetPages = null;
    target.mLlGraypoints = null;
    target.mVRedPoint = null;
    target.mBtnExpr = null;
    target.mGuideContainer = null;
  }
}
