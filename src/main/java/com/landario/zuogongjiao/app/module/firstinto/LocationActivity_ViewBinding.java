/*
 * Fills seven view fields of LocationActivity from the views found under a source, typed as
 * ImageView, TextView or ConstraintLayout, and nulls them in unbind. No click handlers are
 * attached, so the binding holds no view references of its own beyond the target.
 */
package com.landario.zuogongjiao.app.module.firstinto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
// (Written by hand in the 8.0 form its LocationActivity_ViewBinder calls, from the @BindView/@OnClick of LocationActivity.)
public class LocationActivity_ViewBinding<T extends LocationActivity> implements Unbinder {
  protected T target;

  public LocationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType checks that the id exists and also casts to the given class. A layout
    // where location_gif is not an ImageView therefore fails here, not at first use.
    target.mLocationGif = finder.findRequiredViewAsType(source, R.id.location_gif, "field 'mLocationGif'", ImageView.class);
    target.mLocationTvCity = finder.findRequiredViewAsType(source, R.id.location_tv_city, "field 'mLocationTvCity'", TextView.class);
    target.mLocationTvInfo = finder.findRequiredViewAsType(source, R.id.location_tv_info, "field 'mLocationTvInfo'", TextView.class);
    target.mLocationOther = finder.findRequiredViewAsType(source, R.id.location_other, "field 'mLocationOther'", TextView.class);
    target.mLocationInto = finder.findRequiredViewAsType(source, R.id.location_into, "field 'mLocationInto'", TextView.class);
    target.clRoot = finder.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLocationGif = null;
    target.mLocationTvCity = null;
    target.mLocationTvInfo = null;
    target.mLocationOther = null;
    target.mLocationInto = null;
    target.clRoot = null;
    target.tvTitle = null;


    // Dropping the target releases this object's hold on the activity and makes any later unbind
    // throw.
    this.target = null;
  }
}
