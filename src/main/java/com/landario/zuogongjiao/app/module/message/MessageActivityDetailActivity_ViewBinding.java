/*
 * Assigns MessageActivityDetailActivity's five bound fields from a root view. A missing id or
 * wrong view type fails at bind time. No listeners are attached, so unbind() only has to null the
 * fields.
 */
package com.landario.zuogongjiao.app.module.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class MessageActivityDetailActivity_ViewBinding implements Unbinder {
  private MessageActivityDetailActivity target;

  public MessageActivityDetailActivity_ViewBinding(MessageActivityDetailActivity target) {
    // The decor view is the root, so any id inside the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivityDetailActivity_ViewBinding(MessageActivityDetailActivity target,
      View source) {
    this.target = target;

    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    target.mMessageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'mMessageTitle'", TextView.class);
    target.mMessageImage = Utils.findRequiredViewAsType(source, R.id.message_image, "field 'mMessageImage'", ImageView.class);
    target.mMessageContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'mMessageContent'", TextView.class);
    target.mMessageTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'mMessageTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageActivityDetailActivity target = this.target;
    // Calling unbind() twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBusTitle = null;
    target.mMessageTitle = null;
    target.mMessageImage = null;
    target.mMessageContent = null;
    target.mMessageTime = null;
  }
}
