/*
 * Connects a SchoolAppointmentSignUpActivity to its views: four required views go into the
 * activity's fields, and two views get debounced listeners that pass taps to onClick. The selector
 * row is both a field and a click source, so it is looked up once and then cast. unbind clears the
 * fields and listeners and can run only once.
 */
package com.landario.zuogongjiao.app.module.find;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class SchoolAppointmentSignUpActivity_ViewBinding<T extends SchoolAppointmentSignUpActivity> implements Unbinder {
  protected T target;

  private View appointmentReSelectView;

  private View appointmentSignUpView;

  public SchoolAppointmentSignUpActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.appointment_re_select, "field 'mAppointmentReSelect' and method 'onClick'");
    // castView reports a view of the wrong type with the quoted field description. The same view
    // object is also kept so its listener can be removed later.
    target.mAppointmentReSelect = finder.castView(view, R.id.appointment_re_select, "field 'mAppointmentReSelect'", RelativeLayout.class);
    appointmentReSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAppointmentEdtName = finder.findRequiredViewAsType(source, R.id.appointment_edt_name, "field 'mAppointmentEdtName'", EditText.class);
    target.mAppointmentEdtPhone = finder.findRequiredViewAsType(source, R.id.appointment_edt_phone, "field 'mAppointmentEdtPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.appointment_tv_sign_up, "method 'onClick'");
    appointmentSignUpView = view;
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
    // target also marks whether the bindings are cleared, so a second unbind fails here and never
    // reaches the listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBusTitle = null;
    target.mAppointmentReSelect = null;
    target.mAppointmentEdtName = null;
    target.mAppointmentEdtPhone = null;

    // Removing the listeners drops their references to the target activity.
    appointmentReSelectView.setOnClickListener(null);
    appointmentReSelectView = null;
    appointmentSignUpView.setOnClickListener(null);
    appointmentSignUpView = null;

    this.target = null;
  }
}
