/*
 * Connects a ProblemFeedbackActivity to the views of its layout. The constructor looks up each
 * view by id from a root view and casts it into the matching field of the target. It also wires
 * three of them (the back image, the problem-type row and the commit text) to the target's
 * onViewClicked. unbind reverses this by nulling every field and removing the three click
 * listeners, so binding comes first and unbind may run only once per instance.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class ProblemFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here marks the binding as already released.
   */
  private ProblemFeedbackActivity target;

  /**
   * Each of these three fields keeps a clickable view, so unbind can still detach its listener
   * after the target's own fields are nulled.
   */
  private View view7f0a071b;

  private View view7f0a07bd;

  private View view7f0a0903;

  public ProblemFeedbackActivity_ViewBinding(ProblemFeedbackActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's whole content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ProblemFeedbackActivity_ViewBinding(final ProblemFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, this throws with the quoted field and method names in the
    // message instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.my_service_back, "field 'myServiceBack' and method 'onViewClicked'");
    target.myServiceBack = Utils.castView(view, R.id.my_service_back, "field 'myServiceBack'", ImageView.class);
    view7f0a071b = view;
    // Debounces rapid taps and passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.problem_type, "field 'problemType' and method 'onViewClicked'");
    target.problemType = Utils.castView(view, R.id.problem_type, "field 'problemType'", LinearLayout.class);
    view7f0a07bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields get no listener, but they are still required, so a missing id aborts the
    // constructor.
    target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
    target.etProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'etProblem'", EditText.class);
    target.tvNumberWords = Utils.findRequiredViewAsType(source, R.id.tv_number_words, "field 'tvNumberWords'", TextView.class);
    target.tvNumberPhoto = Utils.findRequiredViewAsType(source, R.id.tv_number_photo, "field 'tvNumberPhoto'", TextView.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", GridView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.suggestion_tv_commit, "field 'suggestionTvCommit' and method 'onViewClicked'");
    target.suggestionTvCommit = Utils.castView(view, R.id.suggestion_tv_commit, "field 'suggestionTvCommit'", TextView.class);
    view7f0a0903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_problem_type = Utils.findRequiredViewAsType(source, R.id.tv_problem_type, "field 'tv_problem_type'", TextView.class);
    target.tv_xing = Utils.findRequiredViewAsType(source, R.id.tv_xing, "field 'tv_xing'", TextView.class);
    target.flow_recycleview = Utils.findRequiredViewAsType(source, R.id.flow_recycleview, "field 'flow_recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProblemFeedbackActivity target = this.target;
    // A second call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myServiceBack = null;
    target.problemType = null;
    target.ll_tag = null;
    target.etProblem = null;
    target.tvNumberWords = null;
    target.tvNumberPhoto = null;
    target.mGridview = null;
    target.etPhoneNum = null;
    target.suggestionTvCommit = null;
    target.tv_problem_type = null;
    target.tv_xing = null;
    target.flow_recycleview = null;

    // Removing the listeners means these views no longer reach the target through the anonymous
    // listener classes.
    view7f0a071b.setOnClickListener(null);
    view7f0a071b = null;
    view7f0a07bd.setOnClickListener(null);
    view7f0a07bd = null;
    view7f0a0903.setOnClickListener(null);
    view7f0a0903 = null;
  }
}
