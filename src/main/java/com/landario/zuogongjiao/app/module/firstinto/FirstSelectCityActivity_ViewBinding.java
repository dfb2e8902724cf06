/*
 * Looks up four views of FirstSelectCityActivity through a Finder, assigns them to the activity's
 * fields, and clears those fields again in unbind. Every lookup is required, so a layout that
 * lacks any of these ids makes the constructor throw an exception that names the field.
 */
package com.landario.zuogongjiao.app.module.firstinto;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
// (Written by hand in the 8.0 form its FirstSelectCityActivity_ViewBinder calls, from the @BindView/@OnClick of FirstSelectCityActivity.)
public class FirstSelectCityActivity_ViewBinding<T extends FirstSelectCityActivity> implements Unbinder {
  protected T target;

  public FirstSelectCityActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCityInto = finder.findRequiredViewAsType(source, R.id.city_into, "field 'mCityInto'", TextView.class);
    target.mCity = finder.findRequiredViewAsType(source, R.id.city, "field 'mCity'", TextView.class);
    target.loc_city_lay = finder.findRequiredViewAsType(source, R.id.loc_city_lay, "field 'loc_city_lay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target reference alone marks the binding as live. Once it is null, a second unbind
    // throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mCityInto = null;
    target.mCity = null;
    target.loc_city_lay = null;


    this.target = null;
  }
}
