/*
 * Looks up the four views CollectionFragment marks with @BindView and assigns them to its fields;
 * unbind sets those fields to null. The binding holds the target only until unbind.
 */
package com.landario.zuogongjiao.app.fragment;

import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class CollectionFragment_ViewBinding<T extends CollectionFragment> implements Unbinder {
  protected T target;

  public CollectionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has another type.
    target.mCollectionLinNormal = finder.findRequiredViewAsType(source, R.id.collection_lin_normal, "field 'mCollectionLinNormal'", LinearLayout.class);
    target.mCollectionSvView = finder.findRequiredViewAsType(source, R.id.collection_sv_view, "field 'mCollectionSvView'", ScrollView.class);
    target.mElvCollectionList = finder.findRequiredViewAsType(source, R.id.celv_collection, "field 'mElvCollectionList'", ExpandableListView.class);
    target.collection_tv_line = finder.findRequiredViewAsType(source, R.id.collection_tv_line, "field 'collection_tv_line'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCollectionLinNormal = null;
    target.mCollectionSvView = null;
    target.mElvCollectionList = null;
    target.collection_tv_line = null;

    this.target = null;
  }
}
