/*
 * Holds typed references to the views of the activity_ic_card_loss_list layout plus one bindable
 * activity variable. A caller gets an instance through one of the inflate overloads or through
 * bind on an existing view. Each of these passes this layout's resource id to the data binding
 * library, and a concrete subclass wires the fields and implements setActivity.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.card.activity.IcCardLossListActivity;
import com.landario.zuogongjiao.app.widget.RoundTextView;
import com.landario.zuogongjiao.app.widget.ToolbarView;

public abstract class ActivityIcCardLossListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToolbarView toolbarView1;

  @NonNull
  public final ToolbarView toolbarView2;

  @NonNull
  public final RoundTextView tvSubmit;

  /**
   * Set only through setActivity and read back through getActivity; it stays null until a caller
   * assigns it.
   */
  @Bindable
  protected IcCardLossListActivity mActivity;

  /**
   * Receives each view already located by the subclass; the fields are final, so they stay fixed
   * for the life of the binding.
   */
  protected ActivityIcCardLossListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, LinearLayout llEmpty, RecyclerView rv, ToolbarView toolbarView1,
      ToolbarView toolbarView2, RoundTextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.rv = rv;
    this.toolbarView1 = toolbarView1;
    this.toolbarView2 = toolbarView2;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setActivity(@Nullable IcCardLossListActivity activity);

  @Nullable
  public IcCardLossListActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the default component; with attachToRoot false the parent only supplies layout
   * parameters, and the caller adds the returned root view itself.
   */
  @NonNull
  public static ActivityIcCardLossListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIcCardLossListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIcCardLossListBinding>inflateInternal(inflater, R.layout.activity_ic_card_loss_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIcCardLossListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no parent layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityIcCardLossListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIcCardLossListBinding>inflateInternal(inflater, R.layout.activity_ic_card_loss_list, null, false, component);
  }

  public static ActivityIcCardLossListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result to this type; the layout id tells the library which binding class the given
   * view must match.
   */
  @Deprecated
  public static ActivityIcCardLossListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIcCardLossListBinding)bind(component, view, R.layout.activity_ic_card_loss_list);
  }
}
