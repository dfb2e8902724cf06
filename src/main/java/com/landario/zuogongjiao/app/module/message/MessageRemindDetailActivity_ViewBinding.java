/*
 * Binds the five view fields of MessageRemindDetailActivity to their views by id, failing when one
 * is missing, and clears them again in unbind.
 */
package com.landario.zuogongjiao.app.module.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class MessageRemindDetailActivity_ViewBinding implements Unbinder {
  private MessageRemindDetailActivity target;

  /**
   * Uses the window's decor view as the root for the id lookups.
   */
  public MessageRemindDetailActivity_ViewBinding(MessageRemindDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageRemindDetailActivity_ViewBinding(MessageRemindDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, naming the field in the
    // message.
    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    target.mMessageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'mMessageTitle'", TextView.class);
    target.mMessageTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'mMessageTime'", TextView.class);
    target.mMessageContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'mMessageContent'", TextView.class);
    target.mMessageImage = Utils.findRequiredViewAsType(source, R.id.message_image, "field 'mMessageImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageRemindDetailActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBusTitle = null;
    target.mMessageTitle = null;
    target.mMessageTime = null;
    target.mMessageContent = null;
    target.mMessageImage = null;
  }
}
