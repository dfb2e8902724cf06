/*
 * Butter Knife ViewBinder for AddTravellerActivity. For a VIEW finder, bind roots the view lookups
 * at source itself; otherwise it roots them at the Activity's window decor view.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddTravellerActivity_ViewBinder implements ViewBinder<AddTravellerActivity> {
  @Override
  public Unbinder bind(Finder finder, AddTravellerActivity target, Object source) {
    return new AddTravellerActivity_ViewBinding(target, finder == Finder.VIEW ? (android.view.View) source : ((android.app.Activity) source).getWindow().getDecorView());
  }
}
