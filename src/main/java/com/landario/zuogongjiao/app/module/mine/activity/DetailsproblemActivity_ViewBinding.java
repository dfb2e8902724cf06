/*
 * Connects DetailsproblemActivity to its layout: each annotated field gets the matching view
 * looked up from a root view, and the four clickable views route taps to target.onViewClicked
 * through DebouncingOnClickListener. Those four views are kept in fields so unbind can detach
 * their listeners. unbind clears every bound field and may be called only once.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class DetailsproblemActivity_ViewBinding implements Unbinder {
  private DetailsproblemActivity target;

  private View myServiceBackView;
  private View problemUsefulView;
  private View problemUselessView;
  private View llProblemFeedbackView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window.
   */
  public DetailsproblemActivity_ViewBinding(DetailsproblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailsproblemActivity_ViewBinding(final DetailsproblemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.my_service_back, "field 'myServiceBack' and method 'onViewClicked'");
    target.myServiceBack = Utils.castView(view, R.id.my_service_back, "field 'myServiceBack'", ImageView.class);
    myServiceBackView = view;
    // Debouncing drops clicks that arrive too soon after a previous one before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single step and are not kept for
    // unbinding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.problemTitle = Utils.findRequiredViewAsType(source, R.id.problem_title, "field 'problemTitle'", TextView.class);
    target.problemCont = Utils.findRequiredViewAsType(source, R.id.problem_cont, "field 'problemCont'", TextView.class);
    view = Utils.findRequiredView(source, R.id.problem_useful, "field 'problemUseful' and method 'onViewClicked'");
    target.problemUseful = Utils.castView(view, R.id.problem_useful, "field 'problemUseful'", TextView.class);
    problemUsefulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xg_text = Utils.findRequiredViewAsType(source, R.id.xg_text, "field 'xg_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.problem_Useless, "field 'problemUseless' and method 'onViewClicked'");
    target.problemUseless = Utils.castView(view, R.id.problem_Useless, "field 'problemUseless'", TextView.class);
    problemUselessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llProblemFeedback = Utils.findRequiredViewAsType(source, R.id.ll_related_issues, "field 'llProblemFeedback'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_problem_feedback, "field 'll_problem_feedback' and method 'onViewClicked'");
    target.ll_problem_feedback = Utils.castView(view, R.id.ll_problem_feedback, "field 'll_problem_feedback'", LinearLayout.class);
    llProblemFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    DetailsproblemActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myServiceBack = null;
    target.tvTitle = null;
    target.problemTitle = null;
    target.problemCont = null;
    target.problemUseful = null;
    target.xg_text = null;
    target.problemUseless = null;
    target.llProblemFeedback = null;
    target.ll_problem_feedback = null;
    target.webview = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    myServiceBackView.setOnClickListener(null);
    myServiceBackView = null;
    problemUsefulView.setOnClickListener(null);
    problemUsefulView = null;
    problemUselessView.setOnClickListener(null);
    problemUselessView = null;
    llProblemFeedbackView.setOnClickListener(null);
    llProblemFeedbackView = null;
  }
}
