/*
 * Lets ButterKnife bind a SchoolAppointmentSignUpActivity by passing the target, finder and source
 * to a new SchoolAppointmentSignUpActivity_ViewBinding, which it returns as the Unbinder.
 */
package com.landario.zuogongjiao.app.module.find;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SchoolAppointmentSignUpActivity_ViewBinder implements ViewBinder<SchoolAppointmentSignUpActivity> {
  @Override
  public Unbinder bind(Finder finder, SchoolAppointmentSignUpActivity target, Object source) {
    return new SchoolAppointmentSignUpActivity_ViewBinding<>(target, finder, source);
  }
}
