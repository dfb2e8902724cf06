/*
 * Declares the recharge screen's binding: fifteen final view references set once by the
 * constructor, a bindable activity reference, and static factories that inflate or attach
 * R.layout.activity_ic_card_recharge. Each factory without a component argument forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent(). Those twins hand the layout id to
 * ViewDataBinding, which returns the concrete binding for that layout. Callers keep the returned
 * binding and reach views through its fields.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.card.activity.IcCardRechargeActivity;
import com.landario.zuogongjiao.app.widget.RoundLinearLayout;
import com.landario.zuogongjiao.app.widget.RoundTextView;
import com.landario.zuogongjiao.app.widget.ToolbarView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ActivityIcCardRechargeBinding extends ViewDataBinding {
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final EditText etCard;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivIcIcon;

  @NonNull
  public final RoundLinearLayout llAddIcCard;

  @NonNull
  public final LinearLayout llAllIcCard;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvCardNoError;

  @NonNull
  public final TextView tvCardRechargeRecord;

  @NonNull
  public final TextView tvIcCardCount;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final RoundTextView tvSubmit;

  @NonNull
  public final ViewPager2 vp;

  @Bindable
  protected IcCardRechargeActivity mActivity;

  /**
   * Views arrive in alphabetical order of field name, and a subclass must pass them in exactly
   * this order; _localFieldCount is the number of observable fields the subclass watches.
   */
  protected ActivityIcCardRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotsIndicator dotsIndicator, EditText etCard, ImageView ivDel, ImageView ivIcIcon,
      RoundLinearLayout llAddIcCard, LinearLayout llAllIcCard, LinearLayout llBottom,
      RecyclerView rv, ToolbarView toolbar, TextView tvCardNoError, TextView tvCardRechargeRecord,
      TextView tvIcCardCount, TextView tvNotice, RoundTextView tvSubmit, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsIndicator = dotsIndicator;
    this.etCard = etCard;
    this.ivDel = ivDel;
    this.ivIcIcon = ivIcIcon;
    this.llAddIcCard = llAddIcCard;
    this.llAllIcCard = llAllIcCard;
    this.llBottom = llBottom;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvCardNoError = tvCardNoError;
    this.tvCardRechargeRecord = tvCardRechargeRecord;
    this.tvIcCardCount = tvIcCardCount;
    this.tvNotice = tvNotice;
    this.tvSubmit = tvSubmit;
    this.vp = vp;
  }

  /**
   * Implemented by the subclass, which decides whether storing the activity also schedules a
   * rebind.
   */
  public abstract void setActivity(@Nullable IcCardRechargeActivity Activity);

  @Nullable
  public IcCardRechargeActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityIcCardRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIcCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is created without parent layout params and the caller
    // attaches it.
    return ViewDataBinding.<ActivityIcCardRechargeBinding>inflateInternal(inflater, R.layout.activity_ic_card_recharge, null, false, component);
  }

  @NonNull
  public static ActivityIcCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIcCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIcCardRechargeBinding>inflateInternal(inflater, R.layout.activity_ic_card_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIcCardRechargeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIcCardRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view comes from R.layout.activity_ic_card_recharge, since that id
    // selects which binding class is returned.
    return (ActivityIcCardRechargeBinding)bind(component, view, R.layout.activity_ic_card_recharge);
  }
}
