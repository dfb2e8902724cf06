/*
 * Binds CustomSelectTimeActivity's views and wires up its clicks. The constructor looks up each
 * required view through the Finder and stores it in the activity's fields. It gives every
 * clickable view a DebouncingOnClickListener that forwards to the activity's single onClick. Each
 * clickable view is also kept in a field here so that unbind can remove its listener. unbind
 * clears the activity's fields, those listeners and the target, and it can succeed only once.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class CustomSelectTimeActivity_ViewBinding<T extends CustomSelectTimeActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. A null target is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can clear this view's listener. There is one such field for each of
   * the eight clickable views.
   */
  private View view2131755945;

  private View view2131755949;

  private View view2131755252;

  private View view2131755254;

  private View view2131755256;

  private View view2131755257;

  private View view2131755399;

  private View view2131755258;

  public CustomSelectTimeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is not found or the view is not of the given class.
    // The quoted text names the field in that error.
    target.travelReOne = finder.findRequiredViewAsType(source, R.id.travel_re_one, "field 'travelReOne'", RelativeLayout.class);
    target.travelReTwo = finder.findRequiredViewAsType(source, R.id.travel_re_two, "field 'travelReTwo'", RelativeLayout.class);
    // A view that is both a field and a click target is found once, cast to the field's type, kept
    // for unbind, and then given its listener.
    view = finder.findRequiredView(source, R.id.start_location, "field 'startLocation' and method 'onClick'");
    target.startLocation = finder.castView(view, R.id.start_location, "field 'startLocation'", LinearLayout.class);
    view2131755945 = view;
    // The debouncing listener drops a click that follows right after another. Every listener here
    // calls the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_location, "field 'endLocation' and method 'onClick'");
    target.endLocation = finder.castView(view, R.id.end_location, "field 'endLocation'", LinearLayout.class);
    view2131755949 = view;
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
    view2131755252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_off_work_time, "field 'llOffWorkTime' and method 'onClick'");
    target.llOffWorkTime = finder.castView(view, R.id.ll_off_work_time, "field 'llOffWorkTime'", LinearLayout.class);
    view2131755254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_img_agree, "field 'mCustomImgAgree' and method 'onClick'");
    target.mCustomImgAgree = finder.castView(view, R.id.custom_img_agree, "field 'mCustomImgAgree'", ImageView.class);
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_tv_agreement, "field 'mCustomTvAgreement' and method 'onClick'");
    target.mCustomTvAgreement = finder.castView(view, R.id.custom_tv_agreement, "field 'mCustomTvAgreement'", TextView.class);
    view2131755257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_btn and custom_tv_commit have no field in the activity, so they are looked up only to
    // attach the click listener.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131755399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_tv_commit, "method 'onClick'");
    view2131755258 = view;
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
    // A second call finds target null and throws, so unbind must be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views.
    target.travelReOne = null;
    target.travelReTwo = null;
    target.startLocation = null;
    target.endLocation = null;
    target.mTravelTvMylocation = null;
    target.travelTvTogo = null;
    target.title = null;
    target.tvWorkingTime = null;
    target.tvOffWorkTime = null;
    target.llWorkingTime = null;
    target.llOffWorkTime = null;
    target.mCustomImgAgree = null;
    target.mCustomTvAgreement = null;

    // Removing each listener releases the anonymous listener object, which holds a reference to
    // the target.
    view2131755945.setOnClickListener(null);
    view2131755945 = null;
    view2131755949.setOnClickListener(null);
    view2131755949 = null;
    view2131755252.setOnClickListener(null);
    view2131755252 = null;
    view2131755254.setOnClickListener(null);
    view2131755254 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755257.setOnClickListener(null);
    view2131755257 = null;
    view2131755399.setOnClickListener(null);
    view2131755399 = null;
    view2131755258.setOnClickListener(null);
    view2131755258 = null;

    this.target = null;
  }
}
