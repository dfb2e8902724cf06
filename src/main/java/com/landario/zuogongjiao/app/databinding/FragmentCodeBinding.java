/*
 * Inflates or binds the fragment_code layout and exposes more than forty of its views as final
 * fields, along with a bindable CodeFragment reference that layout expressions can read. Callers
 * create the binding through inflate or bind, then call setFragment so the layout can refer to the
 * fragment, and afterwards read it back with getFragment. Every factory resolves a binding
 * component, DataBindingUtil's default unless one is passed, and hands it with the fragment_code
 * id to ViewDataBinding.inflateInternal or bind. The view fields are assigned once in the
 * constructor and never change.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lihang.ShadowLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.code.fragment.CodeFragment;
import com.landario.zuogongjiao.app.widget.line.GaoLineDetailIndicator;

public abstract class FragmentCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCodeNo;

  @NonNull
  public final ConstraintLayout clCodeOtherState;

  /**
   * ShadowLayout comes from the com.lihang library rather than the Android framework. slAdTip
   * below has the same type.
   */
  @NonNull
  public final ShadowLayout flMiddleAdContent;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivBusNameArr;

  @NonNull
  public final ImageView ivBusState;

  @NonNull
  public final ImageView ivCloseAd;

  @NonNull
  public final ImageView ivCodeCopy;

  @NonNull
  public final ImageView ivCodeNo;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivRef;

  @NonNull
  public final ImageView ivTopUp;

  @NonNull
  public final ImageView ivTopUpDetail;

  @NonNull
  public final ImageView ivTravelRecord;

  @NonNull
  public final LinearLayout llBalance;

  /**
   * Despite the ll prefix, this is a GaoLineDetailIndicator rather than a LinearLayout.
   */
  @NonNull
  public final GaoLineDetailIndicator llIndicator;

  /**
   * NestedScrollView, so scrolling content inside it can cooperate with nested scrolling children.
   */
  @NonNull
  public final NestedScrollView nsRoot;

  @NonNull
  public final ShadowLayout slAdTip;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalance2;

  @NonNull
  public final TextView tvBusNum;

  @NonNull
  public final TextView tvCodeErrTip;

  @NonNull
  public final TextView tvCodeName;

  @NonNull
  public final TextView tvCodeNum;

  @NonNull
  public final TextView tvCodeNumTip;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopUp;

  @NonNull
  public final TextView tvTopUpDetail;

  @NonNull
  public final TextView tvTravelRecord;

  /**
   * Despite the view prefix, this is a LinearLayout; viewIcon and viewRefresh are also
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout viewBusState;

  /**
   * An ImageView, not a plain View, so image setters can be used on it directly.
   */
  @NonNull
  public final ImageView viewCode;

  @NonNull
  public final LinearLayout viewIcon;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineOne;

  @NonNull
  public final View viewLineTwo;

  @NonNull
  public final View viewPoints;

  @NonNull
  public final LinearLayout viewRefresh;

  /**
   * ViewPager2 shows nothing until the caller gives it an adapter.
   */
  @NonNull
  public final ViewPager2 vpLine;

  @Bindable
  protected CodeFragment mFragment;

  /**
   * Arguments are positional. Many neighbours share a type, such as the ImageView run and the
   * TextView run, so passing two of them in the wrong order compiles but wires the wrong views.
   */
  protected FragmentCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCodeNo, ConstraintLayout clCodeOtherState, ShadowLayout flMiddleAdContent,
      FrameLayout flRoot, ImageView ivAd, ImageView ivBusNameArr, ImageView ivBusState,
      ImageView ivCloseAd, ImageView ivCodeCopy, ImageView ivCodeNo, ImageView ivPayType,
      ImageView ivRef, ImageView ivTopUp, ImageView ivTopUpDetail, ImageView ivTravelRecord,
      LinearLayout llBalance, GaoLineDetailIndicator llIndicator, NestedScrollView nsRoot,
      ShadowLayout slAdTip, TextView tvBalance, TextView tvBalance2, TextView tvBusNum,
      TextView tvCodeErrTip, TextView tvCodeName, TextView tvCodeNum, TextView tvCodeNumTip,
      TextView tvPoints, TextView tvRefresh, TextView tvTitle, TextView tvTopUp,
      TextView tvTopUpDetail, TextView tvTravelRecord, LinearLayout viewBusState,
      ImageView viewCode, LinearLayout viewIcon, View viewLine, View viewLineOne, View viewLineTwo,
      View viewPoints, LinearLayout viewRefresh, ViewPager2 vpLine) {
    // The base constructor must run first. Java requires it, and it records the root view and
    // _localFieldCount before the fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCodeNo = clCodeNo;
    this.clCodeOtherState = clCodeOtherState;
    this.flMiddleAdContent = flMiddleAdContent;
    this.flRoot = flRoot;
    this.ivAd = ivAd;
    this.ivBusNameArr = ivBusNameArr;
    this.ivBusState = ivBusState;
    this.ivCloseAd = ivCloseAd;
    this.ivCodeCopy = ivCodeCopy;
    this.ivCodeNo = ivCodeNo;
    this.ivPayType = ivPayType;
    this.ivRef = ivRef;
    this.ivTopUp = ivTopUp;
    this.ivTopUpDetail = ivTopUpDetail;
    this.ivTravelRecord = ivTravelRecord;
    this.llBalance = llBalance;
    this.llIndicator = llIndicator;
    this.nsRoot = nsRoot;
    this.slAdTip = slAdTip;
    this.tvBalance = tvBalance;
    this.tvBalance2 = tvBalance2;
    this.tvBusNum = tvBusNum;
    this.tvCodeErrTip = tvCodeErrTip;
    this.tvCodeName = tvCodeName;
    this.tvCodeNum = tvCodeNum;
    this.tvCodeNumTip = tvCodeNumTip;
    this.tvPoints = tvPoints;
    this.tvRefresh = tvRefresh;
    this.tvTitle = tvTitle;
    this.tvTopUp = tvTopUp;
    this.tvTopUpDetail = tvTopUpDetail;
    this.tvTravelRecord = tvTravelRecord;
    this.viewBusState = viewBusState;
    this.viewCode = viewCode;
    this.viewIcon = viewIcon;
    this.viewLine = viewLine;
    this.viewLineOne = viewLineOne;
    this.viewLineTwo = viewLineTwo;
    this.viewPoints = viewPoints;
    this.viewRefresh = viewRefresh;
    this.vpLine = vpLine;
  }

  /**
   * Abstract, so the write to mFragment is left to a concrete subclass. This class only declares
   * the field and reads it back.
   */
  public abstract void setFragment(@Nullable CodeFragment fragment);

  @Nullable
  public CodeFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, the layout's root layout_ attributes are resolved against it. When
    // attachToRoot is true, the inflated root is also added to root.
    return ViewDataBinding.<FragmentCodeBinding>inflateInternal(inflater, R.layout.fragment_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form; it ends up with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns an unattached root whose layout_ attributes are not yet
    // resolved.
    return ViewDataBinding.<FragmentCodeBinding>inflateInternal(inflater, R.layout.fragment_code, null, false, component);
  }

  public static FragmentCodeBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_code hierarchy; the base result is cast to this
    // type.
    return (FragmentCodeBinding)bind(component, view, R.layout.fragment_code);
  }
}
