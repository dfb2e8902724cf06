/*
 * Connects the fragment's annotated fields and its send handler to views found in the given
 * source, and undoes that on unbind. The constructor fills each field through a required lookup
 * that also checks the view's type, and links the send view to onClick. unbind clears the fields,
 * detaches the listener and drops the target.
 */
package com.landario.zuogongjiao.app.module.customerservice.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.RatingBar;

public class DirverEvaluateFragment_ViewBinding<T extends DirverEvaluateFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View sendView;

  public DirverEvaluateFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTrajectoryEdt = finder.findRequiredViewAsType(source, R.id.trajectory_edt, "field 'mTrajectoryEdt'", EditText.class);
    target.mTrajectoryTvEdtsize = finder.findRequiredViewAsType(source, R.id.trajectory_tv_edtsize, "field 'mTrajectoryTvEdtsize'", TextView.class);
    target.mEvaluateRecyclerView = finder.findRequiredViewAsType(source, R.id.evaluate_recyclerView, "field 'mEvaluateRecyclerView'", RecyclerView.class);
    target.mEvaluateGridview = finder.findRequiredViewAsType(source, R.id.evaluate_gridview, "field 'mEvaluateGridview'", GridView.class);
    target.mStar = finder.findRequiredViewAsType(source, R.id.star, "field 'mStar'", RatingBar.class);
    view = finder.findRequiredView(source, R.id.send, "method 'onClick'");
    sendView = view;
    // ButterKnife's debouncing listener ignores repeat clicks in quick succession; the fragment's
    // own flag guards slower repeats.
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
    // A second unbind throws, because the first sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTrajectoryEdt = null;
    target.mTrajectoryTvEdtsize = null;
    target.mEvaluateRecyclerView = null;
    target.mEvaluateGridview = null;
    target.mStar = null;

    sendView.setOnClickListener(null);
    sendView = null;

    this.target = null;
  }
}
