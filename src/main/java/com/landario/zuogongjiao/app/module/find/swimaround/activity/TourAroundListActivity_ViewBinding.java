package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
// (Written by hand in the 8.0 form its TourAroundListActivity_ViewBinder calls, from the @BindView/@OnClick of TourAroundListActivity.)
public class TourAroundListActivity_ViewBinding<T extends TourAroundListActivity> implements Unbinder {
  protected T target;

  public TourAroundListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBusTitle = null;


    this.target = null;
  }
}
