/*
 * Connects TravellerInfoActivity's list and title views and its two click targets to the views
 * found under a source object, and undoes that later. The constructor looks up each view through
 * the given Finder and keeps the two click views in fields so that unbind can detach their
 * listeners. unbind must run once after construction, because a second call throws.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
// (Written by hand in the 8.0 form its TravellerInfoActivity_ViewBinder calls, from the @BindView/@OnClick of TravellerInfoActivity.)
public class TravellerInfoActivity_ViewBinding<T extends TravellerInfoActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  private View view_activity_traveller_info_item_confirm_btn;

  private View view_activity_traveller_info_add_traveller_rl;

  public TravellerInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.listView = finder.findRequiredViewAsType(source, R.id.activity_traveller_info_item_list_view, "field 'listView'", RecyclerView.class);
    target.mTvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    // The confirm button and the add-traveller row both forward to the same target.onClick and
    // pass the clicked view, so the handler can tell them apart. The debouncing listener drops a
    // further click that arrives before its re-enable post has run.
    view = finder.findRequiredView(source, R.id.activity_traveller_info_item_confirm_btn, "method 'onClick'");
    view_activity_traveller_info_item_confirm_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_traveller_info_add_traveller_rl, "method 'onClick'");
    view_activity_traveller_info_add_traveller_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.mTvBusTitle = null;

    view_activity_traveller_info_item_confirm_btn.setOnClickListener(null);
    view_activity_traveller_info_item_confirm_btn = null;
    view_activity_traveller_info_add_traveller_rl.setOnClickListener(null);
    view_activity_traveller_info_add_traveller_rl = null;

    this.target = null;
  }
}
