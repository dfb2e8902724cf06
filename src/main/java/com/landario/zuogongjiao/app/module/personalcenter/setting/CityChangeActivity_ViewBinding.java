/*
 * Fills five view fields of CityChangeActivity from its window: a ListView, a SideBar and three
 * TextViews. No listeners are set here, so unbind only nulls these fields and the target, and it
 * can run only once.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.SideBar;


public class CityChangeActivity_ViewBinding implements Unbinder {
  private CityChangeActivity target;

  /**
   * Uses the decor view as the search root, so the layout must be inflated first; any missing id
   * throws.
   */
  public CityChangeActivity_ViewBinding(CityChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityChangeActivity_ViewBinding(final CityChangeActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.change_lv, "field 'mListView'", ListView.class);
    // The view found must be the SideBar type named here, or the typed lookup throws instead of
    // binding.
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'title'", TextView.class);
    target.currentCity = Utils.findRequiredViewAsType(source, R.id.tv_currentCity, "field 'currentCity'", TextView.class);
  }

  @Override
  public void unbind() {
    CityChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.sidebar = null;
    target.dialog = null;
    target.title = null;
    target.currentCity = null;
  }
}
