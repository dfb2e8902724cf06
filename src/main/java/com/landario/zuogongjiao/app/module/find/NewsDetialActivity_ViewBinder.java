/*
 * Lets ButterKnife bind a NewsDetialActivity by passing the target, finder and source to a new
 * NewsDetialActivity_ViewBinding, which it returns as the Unbinder.
 */
package com.landario.zuogongjiao.app.module.find;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsDetialActivity_ViewBinder implements ViewBinder<NewsDetialActivity> {
  @Override
  public Unbinder bind(Finder finder, NewsDetialActivity target, Object source) {
    return new NewsDetialActivity_ViewBinding<>(target, finder, source);
  }
}
