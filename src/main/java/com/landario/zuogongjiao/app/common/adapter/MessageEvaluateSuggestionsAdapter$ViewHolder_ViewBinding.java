/*
 * Connects MessageEvaluateSuggestionsAdapter.ViewHolder to its item view through ButterKnife: the
 * constructor assigns mMessageTvContent from the source view, and unbind clears that field. A
 * binding can be cleared only once.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class MessageEvaluateSuggestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageEvaluateSuggestionsAdapter.ViewHolder target;

  public MessageEvaluateSuggestionsAdapter$ViewHolder_ViewBinding(
      MessageEvaluateSuggestionsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if message_tv_content is absent from the source view or is not
    // a TextView.
    target.mMessageTvContent = Utils.findRequiredViewAsType(source, R.id.message_tv_content, "field 'mMessageTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageEvaluateSuggestionsAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageTvContent = null;
  }
}
