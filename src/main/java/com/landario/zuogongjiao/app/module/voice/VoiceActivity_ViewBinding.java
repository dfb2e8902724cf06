/*
 * Holds ButterKnife's view injection for VoiceActivity. The constructor looks up each annotated
 * view by id and assigns it to the activity's field, and unbind clears those fields again.
 */
package com.landario.zuogongjiao.app.module.voice;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class VoiceActivity_ViewBinding<T extends VoiceActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails when a view is missing or has the wrong type. The quoted field
   * name appears in that error.
   */
  public VoiceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    target.mVoiceText = finder.findRequiredViewAsType(source, R.id.voice_text, "field 'mVoiceText'", TextView.class);
    target.mVoiveIvVoice4 = finder.findRequiredViewAsType(source, R.id.voive_iv_voice_4, "field 'mVoiveIvVoice4'", ImageView.class);
    target.mVoiveIvVoice3 = finder.findRequiredViewAsType(source, R.id.voive_iv_voice_3, "field 'mVoiveIvVoice3'", ImageView.class);
    target.mVoiveIvVoice2 = finder.findRequiredViewAsType(source, R.id.voive_iv_voice_2, "field 'mVoiveIvVoice2'", ImageView.class);
    target.mVoiveIvVoice1 = finder.findRequiredViewAsType(source, R.id.voive_iv_voice_1, "field 'mVoiveIvVoice1'", ImageView.class);
    target.mVoiveIvVoice = finder.findRequiredViewAsType(source, R.id.voive_iv_voice, "field 'mVoiveIvVoice'", ImageView.class);
    target.mVoiveIvArrow = finder.findRequiredViewAsType(source, R.id.voive_iv_arrow, "field 'mVoiveIvArrow'", ImageView.class);
    target.mVoiceTvArrow = finder.findRequiredViewAsType(source, R.id.voice_tv_arrow, "field 'mVoiceTvArrow'", TextView.class);
  }

  /**
   * Nulls all nine view fields so the activity stops referring to its views. Because target is
   * cleared, a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBusTitle = null;
    target.mVoiceText = null;
    target.mVoiveIvVoice4 = null;
    target.mVoiveIvVoice3 = null;
    target.mVoiveIvVoice2 = null;
    target.mVoiveIvVoice1 = null;
    target.mVoiveIvVoice = null;
    target.mVoiveIvArrow = null;
    target.mVoiceTvArrow = null;

    this.target = null;
  }
}
