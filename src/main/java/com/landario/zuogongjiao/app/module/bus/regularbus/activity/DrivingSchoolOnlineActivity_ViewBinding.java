/*
 * Connects DrivingSchoolOnlineActivity's pull-to-load layout, its load-more footer and the list
 * inside it to their views. It also routes taps on the back and title views to the activity's
 * onViewClicked. The two tapped views are kept so that unbind can take their listeners off before
 * dropping everything.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.FooterView;

public class DrivingSchoolOnlineActivity_ViewBinding implements Unbinder {
  private DrivingSchoolOnlineActivity target;

  private View view_my_service_back;

  private View view_my_service_title;

  public DrivingSchoolOnlineActivity_ViewBinding(DrivingSchoolOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrivingSchoolOnlineActivity_ViewBinding(final DrivingSchoolOnlineActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", FooterView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_service_back, "method 'onViewClicked'");
    view_my_service_back = view;
    // The debouncing listener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap on back runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_title, "method 'onViewClicked'");
    view_my_service_title = view;
    // Title and back share one handler, and onViewClicked tells them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrivingSchoolOnlineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mSwipeToLoadLayout = null;
    target.swipeLoadMoreFooter = null;
    target.swipeTarget = null;
    // Listeners are removed before the references go, so a tap after unbind reaches no activity.
    view_my_service_back.setOnClickListener(null);
    view_my_service_back = null;
    view_my_service_title.setOnClickListener(null);
    view_my_service_title = null;
    this.target = null;
  }
}
