/*
 * Looks up the map button and title view in the source, stores them on the activity, and clears
 * both fields again on unbind.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class CustomBusLineDetailsActivity_ViewBinding<T extends CustomBusLineDetailsActivity>
  implements Unbinder
{
  protected T target;

  /**
   * findRequiredViewAsType throws when a view id is absent or of another type, so binding fails at
   * once on a mismatched layout.
   */
  public CustomBusLineDetailsActivity_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.mapBtn = finder.findRequiredViewAsType(source, R.id.map_btn, "field 'mapBtn'", ImageView.class);
    target.tvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvBusTitle'", TextView.class);
  }

  public void unbind()
  {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.mapBtn = null;
    target.tvBusTitle = null;
    this.target = null;
  }
}
