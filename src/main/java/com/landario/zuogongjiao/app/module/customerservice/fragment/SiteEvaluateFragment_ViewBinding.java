/*
 * Finds each annotated view in the source and assigns it to the fragment's field, then routes the
 * send button's clicks to the fragment's onClick. The findRequired lookups throw if a view is
 * missing or has the wrong type. Keeping sendView lets unbind remove the listener, and unbind then
 * clears every field it set.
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

public class SiteEvaluateFragment_ViewBinding<T extends SiteEvaluateFragment> implements Unbinder {
  protected T target;

  private View sendView;

  public SiteEvaluateFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTrajectoryEdt = finder.findRequiredViewAsType(source, R.id.trajectory_edt, "field 'mTrajectoryEdt'", EditText.class);
    target.mTrajectoryTvEdtsize = finder.findRequiredViewAsType(source, R.id.trajectory_tv_edtsize, "field 'mTrajectoryTvEdtsize'", TextView.class);
    target.mEvaluateGridview = finder.findRequiredViewAsType(source, R.id.evaluate_gridview, "field 'mEvaluateGridview'", GridView.class);
    target.mEvaluateRecyclerView = finder.findRequiredViewAsType(source, R.id.evaluate_recyclerView, "field 'mEvaluateRecyclerView'", RecyclerView.class);
    target.mStar = finder.findRequiredViewAsType(source, R.id.star, "field 'mStar'", RatingBar.class);
    View view;
    view = finder.findRequiredView(source, R.id.send, "method 'onClick'");
    sendView = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick succession
    // before passing one on to onClick.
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTrajectoryEdt = null;
    target.mTrajectoryTvEdtsize = null;
    target.mEvaluateGridview = null;
    target.mEvaluateRecyclerView = null;
    target.mStar = null;

    // Removing the listener stops the send button from keeping a reference to the fragment.
    sendView.setOnClickListener(null);
    sendView = null;

    this.target = null;
  }
}
