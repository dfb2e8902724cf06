/*
 * Finds message_null, the null icon and text, the swipe_target list, the load-more footer and the
 * swipe layout for MessageFeedbackFragment under a root that the caller supplies. It stores them
 * in the fragment's fields and forwards clicks on message_null to onClick. Each id must be present
 * and of the expected type, or construction throws. unbind releases the six fields and the
 * listener once.
 */
package com.landario.zuogongjiao.app.module.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.FooterView;


public class MessageFeedbackFragment_ViewBinding implements Unbinder {
  private MessageFeedbackFragment target;

  private View view_message_null;

  public MessageFeedbackFragment_ViewBinding(final MessageFeedbackFragment target, View source) {
    this.target = target;

    View view;
    // message_null is found and then cast, so the same view serves both the mMessageNull field and
    // the click listener. The combined description names both if the lookup fails.
    view = Utils.findRequiredView(source, R.id.message_null, "field 'mMessageNull' and method 'onClick'");
    target.mMessageNull = Utils.castView(view, R.id.message_null, "field 'mMessageNull'", LinearLayout.class);
    view_message_null = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNullIvIcon = Utils.findRequiredViewAsType(source, R.id.null_iv_icon, "field 'mNullIvIcon'", ImageView.class);
    target.mNullTvInfo = Utils.findRequiredViewAsType(source, R.id.null_tv_info, "field 'mNullTvInfo'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    MessageFeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated call fail at the check above.
    this.target = null;

    target.mMessageNull = null;
    target.mNullIvIcon = null;
    target.mNullTvInfo = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;

    // Detaching the listener stops clicks on message_null from reaching the fragment after unbind.
    view_message_null.setOnClickListener(null);
    view_message_null = null;
  }
}
