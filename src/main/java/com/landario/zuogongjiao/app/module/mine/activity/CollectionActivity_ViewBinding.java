/*
 * Binds CollectionActivity's list, which sits under the swipe_target id, and forwards clicks on
 * my_service_back to onViewClicked. unbind clears both, once.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.landario.zuogongjiao.app.R;


public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View view_my_service_back;

  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    target.collectionRecycleview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'collectionRecycleview'", RecyclerView.class);
    // The back view has no activity field. Only its listener is set, and the view is kept so
    // unbind can remove it.
    view = Utils.findRequiredView(source, R.id.my_service_back, "method 'onViewClicked'");
    view_my_service_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionRecycleview = null;

    view_my_service_back.setOnClickListener(null);
    view_my_service_back = null;
  }
}
