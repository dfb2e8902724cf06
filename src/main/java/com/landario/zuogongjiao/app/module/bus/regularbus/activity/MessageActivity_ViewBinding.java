/*
 * Fills MessageActivity's five view fields from the source when constructed, and clears them again
 * on unbind, which can run only once.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  public MessageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted text names the field
    // in the error raised otherwise.
    target.mTvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    target.mMessageList = finder.findRequiredViewAsType(source, R.id.message_list, "field 'mMessageList'", ListView.class);
    target.mMessageNull = finder.findRequiredViewAsType(source, R.id.message_null, "field 'mMessageNull'", LinearLayout.class);
    target.mNullIvIcon = finder.findRequiredViewAsType(source, R.id.null_iv_icon, "field 'mNullIvIcon'", ImageView.class);
    target.mNullTvInfo = finder.findRequiredViewAsType(source, R.id.null_tv_info, "field 'mNullTvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBusTitle = null;
    target.mMessageList = null;
    target.mMessageNull = null;
    target.mNullIvIcon = null;
    target.mNullTvInfo = null;

    // Dropping the target reference marks this binding as cleared for the check above.
    this.target = null;
  }
}
