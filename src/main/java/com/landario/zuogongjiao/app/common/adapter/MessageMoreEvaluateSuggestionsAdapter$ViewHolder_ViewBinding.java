/*
 * Binds the holder's content TextView: the constructor looks up message_tv_content in the row view
 * and stores it in the holder, and unbind clears that reference again.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class MessageMoreEvaluateSuggestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageMoreEvaluateSuggestionsAdapter.ViewHolder target;

  public MessageMoreEvaluateSuggestionsAdapter$ViewHolder_ViewBinding(MessageMoreEvaluateSuggestionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mMessageTvContent = Utils.findRequiredViewAsType(source, R.id.message_tv_content, "field 'mMessageTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageMoreEvaluateSuggestionsAdapter.ViewHolder target = this.target;
    // Unbind nulls target first, so a second call finds it null and throws; each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageTvContent = null;
  }
}
