/*
 * Gives ButterKnife a binder for PersonalDataActivity; bind returns a new
 * PersonalDataActivity_ViewBinding as the Unbinder.
 */
package com.landario.zuogongjiao.app.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalDataActivity_ViewBinder implements ViewBinder<PersonalDataActivity> {
  @Override public Unbinder bind(Finder finder, PersonalDataActivity target, Object source) {
    return new PersonalDataActivity_ViewBinding<>(target, finder, source);
  }
}
