/*
 * Binds the views of CustomBusLineSelectActivity and routes clicks on the start, end and reverse
 * rows to its onClick. Each clickable view is looked up once, cast into its field and kept in a
 * private field so unbind can detach its listener. The other views are bound by type only. unbind
 * nulls every target field, removes the three listeners and drops the target.
 */
package com.landario.zuogongjiao.app.activity.discovery.custom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
public class CustomBusLineSelectActivity_ViewBinding<T extends CustomBusLineSelectActivity> implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw IllegalStateException.
   */
  protected T target;

  /**
   * Kept only so that unbind can clear the click listeners after the target's fields are nulled.
   */
  private View startLocationView;

  private View endLocationView;

  private View reverseBtnView;

  public CustomBusLineSelectActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.travelReOne = finder.findRequiredViewAsType(source, R.id.travel_re_one, "field 'travelReOne'", RelativeLayout.class);
    target.travelReTwo = finder.findRequiredViewAsType(source, R.id.travel_re_two, "field 'travelReTwo'", RelativeLayout.class);
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // LinearLayout. The description therefore names both the field and the onClick method that
    // depends on it.
    view = finder.findRequiredView(source, R.id.start_location, "field 'startLocation' and method 'onClick'");
    target.startLocation = finder.castView(view, R.id.start_location, "field 'startLocation'", LinearLayout.class);
    startLocationView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_location, "field 'endLocation' and method 'onClick'");
    target.endLocation = finder.castView(view, R.id.end_location, "field 'endLocation'", LinearLayout.class);
    endLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reverse_btn, "field 'reverseBtn' and method 'onClick'");
    target.reverseBtn = finder.castView(view, R.id.reverse_btn, "field 'reverseBtn'", LinearLayout.class);
    reverseBtnView = view;
    // All three rows share one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTravelTvMylocation = finder.findRequiredViewAsType(source, R.id.travel_tv_mylocation, "field 'mTravelTvMylocation'", TextView.class);
    target.mCustomLvFocus = finder.findRequiredViewAsType(source, R.id.custom_lv_focus, "field 'mCustomLvFocus'", ListView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.travelReOne = null;
    target.travelReTwo = null;
    target.startLocation = null;
    target.endLocation = null;
    target.reverseBtn = null;
    target.mTravelTvMylocation = null;
    target.mCustomLvFocus = null;
    target.title = null;

    // Removing the listeners means the views no longer hold the target through these anonymous
    // listener objects.
    startLocationView.setOnClickListener(null);
    startLocationView = null;
    endLocationView.setOnClickListener(null);
    endLocationView = null;
    reverseBtnView.setOnClickListener(null);
    reverseBtnView = null;

    this.target = null;
  }
}
