/*
 * Finds the message list's views inside the fragment's root view, stores them in the fragment's
 * fields and sends clicks on the empty-state panel to the fragment's onClick. unbind clears the
 * fields and the listener, and can run only once.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.fragment;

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

public class MessageInfromFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private MessageInfromFragment target;

  /**
   * Kept apart from target.mMessageNull so unbind can still reach the view to remove its listener
   * after the fragment fields are nulled.
   */
  private View messageNullView;

  public MessageInfromFragment_ViewBinding(final MessageInfromFragment target, View source) {
    this.target = target;

    View view;
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // Fetched as a plain View because it feeds both a field and a click handler; the description
    // string appears in the exception if the id is not in source.
    view = Utils.findRequiredView(source, R.id.message_null, "field 'mMessageNull' and method 'onClick'");
    target.mMessageNull = Utils.castView(view, R.id.message_null, "field 'mMessageNull'", LinearLayout.class);
    messageNullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mNullIvIcon = Utils.findRequiredViewAsType(source, R.id.null_iv_icon, "field 'mNullIvIcon'", ImageView.class);
    target.mNullTvInfo = Utils.findRequiredViewAsType(source, R.id.null_tv_info, "field 'mNullTvInfo'", TextView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", FooterView.class);
  }

  @Override
  public void unbind() {
    MessageInfromFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.mMessageNull = null;
    target.mNullIvIcon = null;
    target.mNullTvInfo = null;
    target.mSwipeToLoadLayout = null;
    target.swipeLoadMoreFooter = null;

    // The anonymous listener captures the fragment, so leaving it attached would keep the fragment
    // reachable from this view.
    messageNullView.setOnClickListener(null);
    messageNullView = null;
  }
}
