/*
 * Factory used by ButterKnife's Finder-based binding; it creates a VoiceActivity_ViewBinding for
 * an activity and its view source.
 */
package com.landario.zuogongjiao.app.module.voice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VoiceActivity_ViewBinder implements ViewBinder<VoiceActivity> {
  @Override public Unbinder bind(Finder finder, VoiceActivity target, Object source) {
    return new VoiceActivity_ViewBinding<>(target, finder, source);
  }
}
