/*
 * Binds SearchActivity's search box, delete and cancel controls, result list, title bar and back
 * view by id with ButterKnife. Three of them, delete, cancel and my_service_back, are stored in
 * fields and also get debounced listeners calling the same onViewClicked, so the activity must
 * tell them apart by view id. A missing view, or one of the wrong class, fails the constructor
 * with an IllegalStateException naming the field. unbind() clears every field and listener and may
 * run only once.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.landario.zuogongjiao.app.R;


public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view_my_service_back;

  private View view_cancel;

  private View view_delete;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The view is fetched untyped first so one reference serves both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    view_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchRecycleview = Utils.findRequiredViewAsType(source, R.id.search_recycleview, "field 'searchRecycleview'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_service_back, "field 'myServiceBack' and method 'onViewClicked'");
    target.myServiceBack = Utils.castView(view, R.id.my_service_back, "field 'myServiceBack'", ImageView.class);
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind() fail at the check above.
    this.target = null;

    target.etSearch = null;
    target.delete = null;
    target.cancel = null;
    target.searchRecycleview = null;
    target.title = null;
    target.myServiceBack = null;

    view_my_service_back.setOnClickListener(null);
    view_my_service_back = null;

    view_cancel.setOnClickListener(null);
    view_cancel = null;

    view_delete.setOnClickListener(null);
    view_delete = null;
  }
}
