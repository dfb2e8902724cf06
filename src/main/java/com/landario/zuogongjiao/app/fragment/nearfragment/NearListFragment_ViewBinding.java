/*
 * Looks up the fragment's two station lists, empty-state image and scroll view in the source by id
 * and assigns them to its fields; the required lookups fail if a view is missing or has the wrong
 * type. unbind nulls those fields and drops the target.
 */
package com.landario.zuogongjiao.app.fragment.nearfragment;

import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.MyListView;

public class NearListFragment_ViewBinding<T extends NearListFragment> implements Unbinder {
  protected T target;

  public NearListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mNearlistFiveLv = finder.findRequiredViewAsType(source, R.id.nearlist_five_lv, "field 'mNearlistFiveLv'", MyListView.class);
    target.mNearlistTenLv = finder.findRequiredViewAsType(source, R.id.nearlist_ten_lv, "field 'mNearlistTenLv'", MyListView.class);
    target.mNearlistIvNull = finder.findRequiredViewAsType(source, R.id.nearlist_iv_null, "field 'mNearlistIvNull'", ImageView.class);
    target.mNearlistSv = finder.findRequiredViewAsType(source, R.id.nearlist_sv, "field 'mNearlistSv'", ScrollView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNearlistFiveLv = null;
    target.mNearlistTenLv = null;
    target.mNearlistIvNull = null;
    target.mNearlistSv = null;

    this.target = null;
  }
}
