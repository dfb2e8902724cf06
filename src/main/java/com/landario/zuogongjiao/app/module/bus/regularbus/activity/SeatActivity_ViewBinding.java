/*
 * Fills SeatActivity's five view fields and routes taps on the cancel and sure labels to its
 * onClick; unbind reverses both and can run only once.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.witget.WheelView;

public class SeatActivity_ViewBinding<T extends SeatActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach this view's click listener; sureView serves the same purpose.
   */
  private View cancleView;

  private View sureView;

  public SeatActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted text names the field
    // or method in the error raised otherwise.
    target.mSeatRg = finder.findRequiredViewAsType(source, R.id.seat_rg, "field 'mSeatRg'", RadioGroup.class);
    target.mSeatWvPeople = finder.findRequiredViewAsType(source, R.id.seat_wv_people, "field 'mSeatWvPeople'", WheelView.class);
    target.mSeatWvLessSeat = finder.findRequiredViewAsType(source, R.id.seat_wv_less_seat, "field 'mSeatWvLessSeat'", WheelView.class);
    target.mSeatWvMoreSeat = finder.findRequiredViewAsType(source, R.id.seat_wv_more_seat, "field 'mSeatWvMoreSeat'", WheelView.class);
    target.mSeatTvMoney = finder.findRequiredViewAsType(source, R.id.seat_tv_money, "field 'mSeatTvMoney'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.seat_tv_cancle, "method 'onClick'");
    cancleView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick; both labels
    // forward to the one onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.seat_tv_sure, "method 'onClick'");
    sureView = view;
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
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSeatRg = null;
    target.mSeatWvPeople = null;
    target.mSeatWvLessSeat = null;
    target.mSeatWvMoreSeat = null;
    target.mSeatTvMoney = null;

    // Removing the listeners keeps later taps from reaching the activity after unbind.
    cancleView.setOnClickListener(null);
    cancleView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
