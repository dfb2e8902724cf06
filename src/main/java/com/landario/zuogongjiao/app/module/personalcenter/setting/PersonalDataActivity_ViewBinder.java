/*
 * Implements the ButterKnife ViewBinder for PersonalDataActivity by forwarding target, finder and
 * source unchanged to PersonalDataActivity_ViewBinding and returning it as the Unbinder.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalDataActivity_ViewBinder implements ViewBinder<PersonalDataActivity> {
  @Override public Unbinder bind(Finder finder, PersonalDataActivity target, Object source) {
    return new PersonalDataActivity_ViewBinding<>(target, finder, source);
  }
}
