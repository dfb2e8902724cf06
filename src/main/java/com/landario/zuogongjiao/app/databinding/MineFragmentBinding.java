/*
 * Wraps the mine_fragment layout in a typed object holding about thirty resolved views, among them
 * a ConstraintLayout, two ShadowLayouts, a ConstraintLayout Group, many ImageViews and TextViews,
 * a RecyclerView and several plain Views. Besides the views it carries one bindable variable,
 * mFragment, of type MineFragment. A subclass must set that variable through the abstract
 * setFragment, and getFragment returns it. As in the other bindings, inflate and bind pass
 * R.layout.mine_fragment to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.mine.fragment.MineFragment;

@SuppressWarnings("deprecation")
public abstract class MineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShadowLayout flMiddleAdContent;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * showing or hiding it changes all of them together, not just one.
   */
  @NonNull
  public final Group gpNotice;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCloseAd;

  @NonNull
  public final ImageView ivCommute;

  @NonNull
  public final ImageView ivNewVersion;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivNoticeArr;

  @NonNull
  public final ImageView ivOpenPwd;

  @NonNull
  public final ImageView ivOpinion;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final ImageView ivUserHead;

  /**
   * No adapter or layout manager is set on this RecyclerView here, so callers must supply both
   * before items appear.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShadowLayout slAdTip;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvUnLogin;

  @NonNull
  public final View viewAbout;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewCard;

  @NonNull
  public final View viewCommute;

  @NonNull
  public final View viewNotice;

  @NonNull
  public final View viewNoticeLine;

  @NonNull
  public final View viewOpinion;

  @NonNull
  public final View viewService;

  @NonNull
  public final View viewStyle;

  @NonNull
  public final View viewTop;

  @Bindable
  protected MineFragment mFragment;

  /**
   * The many View-typed parameters are easy to swap: a subclass must pass them in exactly this
   * order, because views of the same type would compile in the wrong positions and bind silently
   * to the wrong fields.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ConstraintLayout clRoot, @NonNull ShadowLayout flMiddleAdContent,
      @NonNull Group gpNotice, @NonNull ImageView ivAbout, @NonNull ImageView ivAd,
      @NonNull ImageView ivCard, @NonNull ImageView ivCloseAd, @NonNull ImageView ivCommute,
      @NonNull ImageView ivNewVersion, @NonNull ImageView ivNotice, @NonNull ImageView ivNoticeArr,
      @NonNull ImageView ivOpenPwd, @NonNull ImageView ivOpinion, @NonNull ImageView ivService,
      @NonNull ImageView ivStyle, @NonNull ImageView ivUserHead, @NonNull RecyclerView rv,
      @NonNull ShadowLayout slAdTip, @NonNull TextView tvAbout, @NonNull TextView tvNotice,
      @NonNull TextView tvUnLogin, @NonNull View viewAbout, @NonNull View viewBottom,
      @NonNull View viewCard, @NonNull View viewCommute, @NonNull View viewNotice,
      @NonNull View viewNoticeLine, @NonNull View viewOpinion, @NonNull View viewService,
      @NonNull View viewStyle, @NonNull View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.flMiddleAdContent = flMiddleAdContent;
    this.gpNotice = gpNotice;
    this.ivAbout = ivAbout;
    this.ivAd = ivAd;
    this.ivCard = ivCard;
    this.ivCloseAd = ivCloseAd;
    this.ivCommute = ivCommute;
    this.ivNewVersion = ivNewVersion;
    this.ivNotice = ivNotice;
    this.ivNoticeArr = ivNoticeArr;
    this.ivOpenPwd = ivOpenPwd;
    this.ivOpinion = ivOpinion;
    this.ivService = ivService;
    this.ivStyle = ivStyle;
    this.ivUserHead = ivUserHead;
    this.rv = rv;
    this.slAdTip = slAdTip;
    this.tvAbout = tvAbout;
    this.tvNotice = tvNotice;
    this.tvUnLogin = tvUnLogin;
    this.viewAbout = viewAbout;
    this.viewBottom = viewBottom;
    this.viewCard = viewCard;
    this.viewCommute = viewCommute;
    this.viewNotice = viewNotice;
    this.viewNoticeLine = viewNoticeLine;
    this.viewOpinion = viewOpinion;
    this.viewService = viewService;
    this.viewStyle = viewStyle;
    this.viewTop = viewTop;
  }

  /**
   * Left abstract so the concrete binding decides how to store the value and which rebinding to
   * request; callers pass null to clear it.
   */
  public abstract void setFragment(@Nullable MineFragment fragment);

  @Nullable
  public MineFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated hierarchy to root; false with a non-null root only takes
    // layout parameters from it.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachment off, the caller attaches the returned root view itself, and
    // the layout root's layout_ attributes get no parent LayoutParams.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
  }

  public static MineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast relies on mine_fragment mapping to a MineFragmentBinding
    // subclass, and mFragment stays null until setFragment is called on the result.
    return (MineFragmentBinding)bind(component, view, R.layout.mine_fragment);
  }
}
