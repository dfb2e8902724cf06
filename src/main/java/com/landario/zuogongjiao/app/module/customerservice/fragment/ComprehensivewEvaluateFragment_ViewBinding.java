/*
 * Binds the evaluation fragment's text field, character counter, five RatingBar views and picture
 * grid from a Finder source, and sends clicks on the send view to the fragment's onClick. Each
 * lookup is required and typed, so a missing id or a wrong class fails during construction. unbind
 * nulls those same fields, removes the send listener and clears target, so calling it twice
 * throws.
 */
package com.landario.zuogongjiao.app.module.customerservice.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.RatingBar;

public class ComprehensivewEvaluateFragment_ViewBinding<T extends ComprehensivewEvaluateFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the listener, since the fragment keeps no field for the send view.
   */
  private View sendView;

  public ComprehensivewEvaluateFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTrajectoryEdt = finder.findRequiredViewAsType(source, R.id.trajectory_edt, "field 'mTrajectoryEdt'", EditText.class);
    target.mTrajectoryTvEdtsize = finder.findRequiredViewAsType(source, R.id.trajectory_tv_edtsize, "field 'mTrajectoryTvEdtsize'", TextView.class);
    target.mStar1 = finder.findRequiredViewAsType(source, R.id.star_1, "field 'mStar1'", RatingBar.class);
    target.mStar2 = finder.findRequiredViewAsType(source, R.id.star_2, "field 'mStar2'", RatingBar.class);
    target.mStar3 = finder.findRequiredViewAsType(source, R.id.star_3, "field 'mStar3'", RatingBar.class);
    target.mStar4 = finder.findRequiredViewAsType(source, R.id.star_4, "field 'mStar4'", RatingBar.class);
    target.mStar5 = finder.findRequiredViewAsType(source, R.id.star_5, "field 'mStar5'", RatingBar.class);
    target.mEvaluateGridview = finder.findRequiredViewAsType(source, R.id.evaluate_gridview, "field 'mEvaluateGridview'", GridView.class);
    view = finder.findRequiredView(source, R.id.send, "method 'onClick'");
    sendView = view;
    // Repeat taps inside the debounce window are dropped before reaching onClick; the fragment's
    // clickFalg guards against sends that arrive later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTrajectoryEdt = null;
    target.mTrajectoryTvEdtsize = null;
    target.mStar1 = null;
    target.mStar2 = null;
    target.mStar3 = null;
    target.mStar4 = null;
    target.mStar5 = null;
    target.mEvaluateGridview = null;

    sendView.setOnClickListener(null);
    sendView = null;

    this.target = null;
  }
}
