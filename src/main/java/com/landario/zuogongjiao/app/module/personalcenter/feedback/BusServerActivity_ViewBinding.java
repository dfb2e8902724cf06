/*
 * Binds BusServerActivity's six view fields. The constructor finds each required view by id under
 * source, checks its type and assigns it; unbind later sets them all to null. The quoted field
 * names go into the error Butter Knife raises when a view is missing or has the wrong type.
 */
package com.landario.zuogongjiao.app.module.personalcenter.feedback;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class BusServerActivity_ViewBinding<T extends BusServerActivity> implements Unbinder {
  protected T target;

  public BusServerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // All six lookups run in the constructor, so a layout that lacks any of these ids fails at
    // bind time.
    target.mServerPhone = finder.findRequiredViewAsType(source, R.id.server_phone, "field 'mServerPhone'", LinearLayout.class);
    target.mServerOpinion = finder.findRequiredViewAsType(source, R.id.server_opinion, "field 'mServerOpinion'", LinearLayout.class);
    target.mServerAssess = finder.findRequiredViewAsType(source, R.id.server_assess, "field 'mServerAssess'", LinearLayout.class);
    target.back_btn = finder.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", ImageView.class);
    target.tv_bus_title = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tv_bus_title'", TextView.class);
    target.mServerTvPhonenum = finder.findRequiredViewAsType(source, R.id.server_tv_phonenum, "field 'mServerTvPhonenum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target after the first unbind makes a second call throw instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mServerPhone = null;
    target.mServerOpinion = null;
    target.mServerAssess = null;
    target.back_btn = null;
    target.tv_bus_title = null;
    target.mServerTvPhonenum = null;

    this.target = null;
  }
}
