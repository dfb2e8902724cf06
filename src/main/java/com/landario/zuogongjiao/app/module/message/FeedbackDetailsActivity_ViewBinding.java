/*
 * Binds FeedbackDetailsActivity's fields to views found under a root view. Clicks on the back
 * button, the commit text and the send text all go to the activity's single onViewClicked(View)
 * handler. The constructor must run before the activity uses these fields. unbind() reverses it,
 * nulling the fields and detaching the three listeners through the view references kept for that
 * purpose.
 */
package com.landario.zuogongjiao.app.module.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.landario.zuogongjiao.app.R;

public class FeedbackDetailsActivity_ViewBinding implements Unbinder {
  private FeedbackDetailsActivity target;

  /**
   * Holds the back button so unbind() can still remove its click listener after the activity's
   * fields are cleared; the next two view fields do the same for the commit and send views.
   */
  private View view7f0901ae;

  private View view7f0905ac;

  private View view7f09059e;

  public FeedbackDetailsActivity_ViewBinding(FeedbackDetailsActivity target) {
    // Using the window's decor view as the root lets any id in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackDetailsActivity_ViewBinding(final FeedbackDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout without this view fails at bind
    // time rather than on first use.
    view = Utils.findRequiredView(source, R.id.my_service_back, "field 'myServiceBack' and method 'onViewClicked'");
    target.myServiceBack = Utils.castView(view, R.id.my_service_back, "field 'myServiceBack'", ImageView.class);
    view7f0901ae = view;
    // The debouncing listener drops repeat taps in quick succession, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.feedbackDetailsRv = Utils.findRequiredViewAsType(source, R.id.feedback_details_rv, "field 'feedbackDetailsRv'", LuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.suggestion_tv_commit, "field 'suggestionTvCommit' and method 'onViewClicked'");
    target.suggestionTvCommit = Utils.castView(view, R.id.suggestion_tv_commit, "field 'suggestionTvCommit'", TextView.class);
    view7f0905ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_send = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rl_send'", RelativeLayout.class);
    target.suggestion_edt_content = Utils.findRequiredViewAsType(source, R.id.suggestion_edt_content, "field 'suggestion_edt_content'", EditText.class);
    // The send view is only wired for clicks; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.suggestion_tv_send, "method 'onViewClicked'");
    view7f09059e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackDetailsActivity target = this.target;
    // A second unbind() throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myServiceBack = null;
    target.feedbackDetailsRv = null;
    target.suggestionTvCommit = null;
    target.rl_send = null;
    target.suggestion_edt_content = null;

    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0905ac.setOnClickListener(null);
    view7f0905ac = null;
    view7f09059e.setOnClickListener(null);
    view7f09059e = null;
  }
}
