/*
 * Implements the ButterKnife ViewBinder for QRCodeDownloadActivity by forwarding target, finder
 * and source unchanged to QRCodeDownloadActivity_ViewBinding and returning that object as the
 * Unbinder.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QRCodeDownloadActivity_ViewBinder implements ViewBinder<QRCodeDownloadActivity> {
  @Override public Unbinder bind(Finder finder, QRCodeDownloadActivity target, Object source) {
    return new QRCodeDownloadActivity_ViewBinding<>(target, finder, source);
  }
}
