/*
 * Binds CustomSelectTimeActivity's layout views into the activity's fields and routes seven
 * clickable views to its onClick method, then undoes all of it in unbind. The constructor looks up
 * each view in source through the Finder and stores it on the target. Clickable views are also
 * kept in private fields so their listeners can be removed later. Every click listener is a
 * debouncing wrapper that forwards the clicked view to target.onClick. unbind must follow
 * construction and may run only once, since a second call finds target already cleared and throws.
 */
package com.landario.zuogongjiao.app.activity.discovery.custom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

/**
 * T is bounded by CustomSelectTimeActivity, so a subclass of the activity can use the same
 * binding; target stays set until unbind clears it.
 */
public class CustomSelectTimeActivity_ViewBinding<T extends CustomSelectTimeActivity> implements Unbinder {
  protected T target;

  /**
   * Each private view field keeps one clickable view only so unbind can detach its listener; the
   * back and commit views have no field on the activity, so their fields here are their only
   * references in this class.
   */
  private View view2131689853;

  private View view2131689856;

  private View view2131689858;

  private View view2131689591;

  private View view2131689593;

  private View view2131689596;

  private View view2131689595;

  /**
   * target is final so the anonymous listeners can capture it; a required view that is missing or
   * of the wrong type makes the lookup fail, and the quoted description is what that error names.
   */
  public CustomSelectTimeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // view is reused for each clickable lookup: found untyped once, cast for the activity field
    // where there is one, stored for unbind, then given its listener.
    View view;
    target.travelReOne = finder.findRequiredViewAsType(source, R.id.travel_re_one, "field 'travelReOne'", RelativeLayout.class);
    target.travelReTwo = finder.findRequiredViewAsType(source, R.id.travel_re_two, "field 'travelReTwo'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.start_location, "field 'startLocation' and method 'onClick'");
    target.startLocation = finder.castView(view, R.id.start_location, "field 'startLocation'", LinearLayout.class);
    view2131689853 = view;
    // doClick runs only for clicks the debouncing wrapper lets through and receives the clicked
    // view, so one onClick method serves start, end, reverse, both time rows, back and commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_location, "field 'endLocation' and method 'onClick'");
    target.endLocation = finder.castView(view, R.id.end_location, "field 'endLocation'", LinearLayout.class);
    view2131689856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reverse_btn, "field 'reverseBtn' and method 'onClick'");
    target.reverseBtn = finder.castView(view, R.id.reverse_btn, "field 'reverseBtn'", LinearLayout.class);
    view2131689858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTravelTvMylocation = finder.findRequiredViewAsType(source, R.id.travel_tv_mylocation, "field 'mTravelTvMylocation'", TextView.class);
    target.travelTvTogo = finder.findRequiredViewAsType(source, R.id.travel_tv_togo, "field 'travelTvTogo'", TextView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'title'", TextView.class);
    target.tvWorkingTime = finder.findRequiredViewAsType(source, R.id.tv_working_time, "field 'tvWorkingTime'", TextView.class);
    target.tvOffWorkTime = finder.findRequiredViewAsType(source, R.id.tv_off_work_time, "field 'tvOffWorkTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_working_time, "field 'llWorkingTime' and method 'onClick'");
    target.llWorkingTime = finder.castView(view, R.id.ll_working_time, "field 'llWorkingTime'", LinearLayout.class);
    view2131689591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_off_work_time, "field 'llOffWorkTime' and method 'onClick'");
    target.llOffWorkTime = finder.castView(view, R.id.ll_off_work_time, "field 'llOffWorkTime'", LinearLayout.class);
    view2131689593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_btn and custom_tv_commit are bound for their click alone, with no activity field, so
    // only the private fields hold them for unbind.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131689596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_tv_commit, "method 'onClick'");
    view2131689595 = view;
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
    // A null target means unbind already ran, so a second call throws rather than touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.travelReOne = null;
    target.travelReTwo = null;
    target.startLocation = null;
    target.endLocation = null;
    target.reverseBtn = null;
    target.mTravelTvMylocation = null;
    target.travelTvTogo = null;
    target.title = null;
    target.tvWorkingTime = null;
    target.tvOffWorkTime = null;
    target.llWorkingTime = null;
    target.llOffWorkTime = null;

    // Removing each listener drops the view's hold on a listener that captures target; the stored
    // field is then nulled as well.
    view2131689853.setOnClickListener(null);
    view2131689853 = null;
    view2131689856.setOnClickListener(null);
    view2131689856 = null;
    view2131689858.setOnClickListener(null);
    view2131689858 = null;
    view2131689591.setOnClickListener(null);
    view2131689591 = null;
    view2131689593.setOnClickListener(null);
    view2131689593 = null;
    view2131689596.setOnClickListener(null);
    view2131689596 = null;
    view2131689595.setOnClickListener(null);
    view2131689595 = null;

    this.target = null;
  }
}
