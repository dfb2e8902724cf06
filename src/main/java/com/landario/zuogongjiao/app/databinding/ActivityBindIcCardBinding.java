/*
 * Gives typed access to the card-binding form's three text inputs and its submit control, and
 * offers static factories that inflate activity_bind_ic_card or bind to a view already inflated
 * from it. Every factory goes through ViewDataBinding.inflateInternal or bind with that layout id,
 * which returns the concrete subclass; that subclass assigns the final fields once. The activity
 * kept in mActivity is written through the abstract setActivity.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.card.activity.BindICCardActivity;
import com.landario.zuogongjiao.app.widget.RoundTextView;

public abstract class ActivityBindIcCardBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCardNo;

  @NonNull
  public final EditText etIdNo;

  @NonNull
  public final EditText etName;

  /**
   * The submit control is the app's RoundTextView, so the layout must declare that type for the
   * subclass's cast to succeed.
   */
  @NonNull
  public final RoundTextView tvSubmit;

  @Bindable
  protected BindICCardActivity mActivity;

  /**
   * The fields are filled once here and stay fixed for the life of the binding.
   */
  protected ActivityBindIcCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCardNo, EditText etIdNo, EditText etName, RoundTextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCardNo = etCardNo;
    this.etIdNo = etIdNo;
    this.etName = etName;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setActivity(@Nullable BindICCardActivity activity);

  @Nullable
  public BindICCardActivity getActivity() {
    return mActivity;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityBindIcCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindIcCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindIcCardBinding>inflateInternal(inflater, R.layout.activity_bind_ic_card, root, attachToRoot, component);
  }

  /**
   * Uses the default binding component and inflates with no parent.
   */
  @NonNull
  public static ActivityBindIcCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindIcCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindIcCardBinding>inflateInternal(inflater, R.layout.activity_bind_ic_card, null, false, component);
  }

  public static ActivityBindIcCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindIcCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding class is built, so the view must come from
    // activity_bind_ic_card.
    return (ActivityBindIcCardBinding)bind(component, view, R.layout.activity_bind_ic_card);
  }
}
