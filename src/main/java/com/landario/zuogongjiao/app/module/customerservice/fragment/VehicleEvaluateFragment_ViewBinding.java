/*
 * Looks up the fragment's comment box, remaining-length label, picture grid, recycler list and
 * star bar in the source, stores them in the target's fields, and routes clicks on the send view
 * to the target's onClick. unbind undoes both, so it is meant to be called once, after
 * construction, and leaves those fields null.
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

public class VehicleEvaluateFragment_ViewBinding<T extends VehicleEvaluateFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the send view's listener.
   */
  private View view2131755851;

  public VehicleEvaluateFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTrajectoryEdt = finder.findRequiredViewAsType(source, R.id.trajectory_edt, "field 'mTrajectoryEdt'", EditText.class);
    target.mTrajectoryTvEdtsize = finder.findRequiredViewAsType(source, R.id.trajectory_tv_edtsize, "field 'mTrajectoryTvEdtsize'", TextView.class);
    target.mEvaluateGridview = finder.findRequiredViewAsType(source, R.id.evaluate_gridview, "field 'mEvaluateGridview'", GridView.class);
    target.mEvaluateRecyclerView = finder.findRequiredViewAsType(source, R.id.evaluate_recyclerView, "field 'mEvaluateRecyclerView'", RecyclerView.class);
    target.mStar = finder.findRequiredViewAsType(source, R.id.star, "field 'mStar'", RatingBar.class);
    // Fails if the send view is absent; the debouncing listener drops rapid repeat clicks before
    // they reach target.onClick.
    view = finder.findRequiredView(source, R.id.send, "method 'onClick'");
    view2131755851 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTrajectoryEdt = null;
    target.mTrajectoryTvEdtsize = null;
    target.mEvaluateGridview = null;
    target.mEvaluateRecyclerView = null;
    target.mStar = null;

    // Detaching the listener drops the anonymous listener's reference to target.
    view2131755851.setOnClickListener(null);
    view2131755851 = null;

    // With target null, any further unbind call throws.
    this.target = null;
  }
}
