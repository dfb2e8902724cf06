/*
 * Looks up FindFragment's server panel, its RecyclerView, the empty-state text and the empty-state
 * layout in source, and stores them in the fragment's fields. The lookup throws if any view is
 * missing or of the wrong type. No click listeners are set here, so unbind() only nulls the four
 * fields and then target.
 */
package com.landario.zuogongjiao.app.module.find;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
// (Written by hand in the 8.0 form its FindFragment_ViewBinder calls, from the @BindView/@OnClick of FindFragment.)
public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  protected T target;

  public FindFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.findOnePartyServer = finder.findRequiredViewAsType(source, R.id.find_one_party_server, "field 'findOnePartyServer'", LinearLayout.class);
    target.oneServerRecyclerview = finder.findRequiredViewAsType(source, R.id.one_server_recyclerview, "field 'oneServerRecyclerview'", RecyclerView.class);
    target.null_tv_info = finder.findRequiredViewAsType(source, R.id.null_tv_info, "field 'null_tv_info'", TextView.class);
    target.trip_null = finder.findRequiredViewAsType(source, R.id.trip_null, "field 'trip_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind() already ran, so a repeat call throws
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.findOnePartyServer = null;
    target.oneServerRecyclerview = null;
    target.null_tv_info = null;
    target.trip_null = null;


    this.target = null;
  }
}
