/*
 * Binds the feedback fragment's views from a layout root into its fields, and sends clicks on the
 * type view and the commit view to the fragment's onViewClicked. The constructor looks up each
 * required view by id and casts it to its field type. unbind reverses this by nulling the fields
 * and detaching both click listeners. Each binding can be unbound only once.
 */
package com.landario.zuogongjiao.app.module.bus.custombus.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class CustomBusFeedbackFragment_ViewBinding implements Unbinder {
  private CustomBusFeedbackFragment target;

  /**
   * Holds the type view so unbind can detach the listener that was set on it.
   */
  private View view2131296397;

  /**
   * Holds the commit view, which has no field in the fragment, so unbind can still reach it.
   */
  private View view2131296398;

  public CustomBusFeedbackFragment_ViewBinding(final CustomBusFeedbackFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.frag_custom_bus_feedback_type, "field 'feedback_type' and method 'onViewClicked'");
    target.feedback_type = Utils.castView(view, R.id.frag_custom_bus_feedback_type, "field 'feedback_type'", TextView.class);
    view2131296397 = view;
    // A debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.feedback_inp = Utils.findRequiredViewAsType(source, R.id.frag_custom_bus_feedback_inp, "field 'feedback_inp'", EditText.class);
    target.feedback_inp_number = Utils.findRequiredViewAsType(source, R.id.frag_custom_bus_feedback_inp_number, "field 'feedback_inp_number'", TextView.class);
    target.feedback_photo_gridview = Utils.findRequiredViewAsType(source, R.id.frag_custom_bus_feedback_photo_gridview, "field 'feedback_photo_gridview'", GridView.class);
    target.feedback_photo_number = Utils.findRequiredViewAsType(source, R.id.frag_custom_bus_feedback_photo_number, "field 'feedback_photo_number'", TextView.class);
    target.feedback_phone = Utils.findRequiredViewAsType(source, R.id.frag_custom_bus_feedback_phone, "field 'feedback_phone'", EditText.class);
    // Only the click is bound here; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.frag_custom_bus_feedback_commit, "method 'onViewClicked'");
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CustomBusFeedbackFragment target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedback_type = null;
    target.feedback_inp = null;
    target.feedback_inp_number = null;
    target.feedback_photo_gridview = null;
    target.feedback_photo_number = null;
    target.feedback_phone = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the fragment.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
  }
}
