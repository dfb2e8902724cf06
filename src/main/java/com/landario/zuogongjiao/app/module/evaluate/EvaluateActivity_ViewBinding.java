/*
 * Connects EvaluateActivity to its layout: it finds each required view in the source, stores it in
 * the activity's matching field, and wires the return, send and more buttons to the activity's
 * single onClick, which tells them apart by view id. unbind clears those fields and listeners and
 * may run only once, because a second call throws.
 */
package com.landario.zuogongjiao.app.module.evaluate;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.RatingBar;

public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * The three click views are kept only so unbind can detach their listeners.
   */
  private View view2131755301;

  private View view2131755316;

  private View view2131755317;

  public EvaluateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails if the view is absent or has a different type, so the layout must
    // contain all of these ids.
    target.mEvaluataTitle = finder.findRequiredViewAsType(source, R.id.evaluata_title, "field 'mEvaluataTitle'", TextView.class);
    target.mEvaluataName = finder.findRequiredViewAsType(source, R.id.evaluata_name, "field 'mEvaluataName'", TextView.class);
    target.mEvaluataTowhere = finder.findRequiredViewAsType(source, R.id.evaluata_towhere, "field 'mEvaluataTowhere'", TextView.class);
    target.mEvaluataTime = finder.findRequiredViewAsType(source, R.id.evaluata_time, "field 'mEvaluataTime'", TextView.class);
    target.mEvaluataCurrentStation = finder.findRequiredViewAsType(source, R.id.evaluata_current_station, "field 'mEvaluataCurrentStation'", TextView.class);
    target.mTrajectoryEdt = finder.findRequiredViewAsType(source, R.id.trajectory_edt, "field 'mTrajectoryEdt'", EditText.class);
    target.mTrajectoryTvEdtsize = finder.findRequiredViewAsType(source, R.id.trajectory_tv_edtsize, "field 'mTrajectoryTvEdtsize'", TextView.class);
    target.mStar1 = finder.findRequiredViewAsType(source, R.id.star_1, "field 'mStar1'", RatingBar.class);
    target.mStar2 = finder.findRequiredViewAsType(source, R.id.star_2, "field 'mStar2'", RatingBar.class);
    target.mStar3 = finder.findRequiredViewAsType(source, R.id.star_3, "field 'mStar3'", RatingBar.class);
    target.mStar4 = finder.findRequiredViewAsType(source, R.id.star_4, "field 'mStar4'", RatingBar.class);
    target.mStar5 = finder.findRequiredViewAsType(source, R.id.star_5, "field 'mStar5'", RatingBar.class);
    target.mEvaluateGridview = finder.findRequiredViewAsType(source, R.id.evaluate_gridview, "field 'mEvaluateGridview'", GridView.class);
    // All three buttons call the same target.onClick; the debouncing listener drops rapid repeat
    // clicks, adding to the clickFalg guard on send.
    view = finder.findRequiredView(source, R.id.evaluata_return, "method 'onClick'");
    view2131755301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluata_send, "method 'onClick'");
    view2131755316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluata_more, "method 'onClick'");
    view2131755317 = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any use of these fields in the activity meets null.
    target.mEvaluataTitle = null;
    target.mEvaluataName = null;
    target.mEvaluataTowhere = null;
    target.mEvaluataTime = null;
    target.mEvaluataCurrentStation = null;
    target.mTrajectoryEdt = null;
    target.mTrajectoryTvEdtsize = null;
    target.mStar1 = null;
    target.mStar2 = null;
    target.mStar3 = null;
    target.mStar4 = null;
    target.mStar5 = null;
    target.mEvaluateGridview = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131755301.setOnClickListener(null);
    view2131755301 = null;
    view2131755316.setOnClickListener(null);
    view2131755316 = null;
    view2131755317.setOnClickListener(null);
    view2131755317 = null;

    // Clearing target marks the binding as released.
    this.target = null;
  }
}
