/*
 * Binds ProblemTypeListActivity's refresh layout, list, footer, back view and title to its layout
 * with ButterKnife, and routes taps on the back view to the activity's onViewClicked. The
 * constructor looks up each required view by id and throws an IllegalStateException naming the
 * field when one is missing or of the wrong class. unbind() nulls those fields and removes the
 * click listener. It works once; a second call throws because target is already cleared.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.FooterView;


public class ProblemTypeListActivity_ViewBinding implements Unbinder {
  private ProblemTypeListActivity target;

  /**
   * Kept only so unbind() can remove the listener set on it.
   */
  private View view_my_service_back;

  public ProblemTypeListActivity_ViewBinding(ProblemTypeListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProblemTypeListActivity_ViewBinding(final ProblemTypeListActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.problemTypeRecycleview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'problemTypeRecycleview'", RecyclerView.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", FooterView.class);
    view = Utils.findRequiredView(source, R.id.my_service_back, "field 'myServiceBack' and method 'onViewClicked'");
    target.myServiceBack = Utils.castView(view, R.id.my_service_back, "field 'myServiceBack'", ImageView.class);
    view_my_service_back = view;
    // ButterKnife's debouncing listener ignores further debounced clicks in the same frame, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProblemTypeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.problemTypeRecycleview = null;
    target.swipeLoadMoreFooter = null;
    target.myServiceBack = null;
    target.tvTitle = null;

    view_my_service_back.setOnClickListener(null);
    view_my_service_back = null;
  }
}
