/*
 * Typed access to the home_fragment layout, with one final field per view that has an id, and a
 * bindable HomeFragment reference. The views cover a search bar, a location-permission tip, a
 * banner, a scrolling notice, a column list, the nearest-station card, an ad area and station and
 * line lists, all inside a refresh layout. HomeFragmentBindingImpl resolves every view and passes
 * it to the protected constructor. The static inflate and bind overloads without a component fill
 * in DataBindingUtil's default component and forward to the overloads that take one. Those call
 * the library with R.layout.home_fragment.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.landario.zuogongjiao.app.ui.home.HomeFragment;
import com.landario.zuogongjiao.app.widget.home.HomeSearchView;
import com.landario.zuogongjiao.app.widget.home.HomeStationTabView;
import com.landario.zuogongjiao.app.widget.line.GaoLineDetailIndicator;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references at once.
   */
  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clStationRoot;

  @NonNull
  public final MarqueeView downNotifyTv;

  @NonNull
  public final ShadowLayout flAdContent;

  /**
   * A second Group, likewise used to show or hide the location tip views together.
   */
  @NonNull
  public final Group groupLocationTip;

  /**
   * One of four RecyclerViews in the layout. homeHeadRv, homeLineRv, homeStationRv and rvColumn
   * are separate lists, each needing its own adapter.
   */
  @NonNull
  public final RecyclerView homeHeadRv;

  @NonNull
  public final RecyclerView homeLineRv;

  @NonNull
  public final HomeSearchView homeSearchView;

  @NonNull
  public final RecyclerView homeStationRv;

  @NonNull
  public final HomeStationTabView homeStationTabView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivArr;

  @NonNull
  public final ImageView ivCloseAd;

  @NonNull
  public final ImageView ivExpansion;

  @NonNull
  public final ImageView ivHomeCode;

  @NonNull
  public final ImageView ivHomeSearch;

  @NonNull
  public final ImageView ivSpecial;

  @NonNull
  public final ImageView ivStation;

  @NonNull
  public final LinearLayout llCareRoot;

  @NonNull
  public final GaoLineDetailIndicator llIndicator;

  @NonNull
  public final LinearLayout llLocationPermission;

  /**
   * The root of the layout. The subclass fills it from slot 0 and clears its tag, so it needs no
   * separate root field.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * The header view shown while pulling refreshLayout down.
   */
  @NonNull
  public final ClassicsHeader refHead;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvColumn;

  @NonNull
  public final ShadowLayout slAdTip;

  @NonNull
  public final ConstraintLayout stationRoot;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvExpansion;

  @NonNull
  public final TextView tvGetLocation;

  @NonNull
  public final TextView tvLocationTip;

  @NonNull
  public final TextView tvLocationTipClick;

  @NonNull
  public final TextView tvNearStationTag;

  @NonNull
  public final TextView tvStationName;

  /**
   * A plain View with no more specific type, so only generic View methods are available without a
   * cast.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewHeadStation;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * The single binding variable. It is written through the subclass's setFragment and read by
   * getFragment, and it stays null until set.
   */
  @Bindable
  protected HomeFragment mFragment;

  /**
   * The parameters are ordered alphabetically by field name, and each is assigned to the
   * same-named field. The subclass must pass the views in this exact order, because several
   * neighbouring parameters share a type, such as the nine ImageViews. A swapped pair would still
   * compile and would wire the wrong view.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, Group bottomGroup, ConstraintLayout clRoot, ConstraintLayout clStationRoot,
      MarqueeView downNotifyTv, ShadowLayout flAdContent, Group groupLocationTip,
      RecyclerView homeHeadRv, RecyclerView homeLineRv, HomeSearchView homeSearchView,
      RecyclerView homeStationRv, HomeStationTabView homeStationTabView, ImageView ivAd,
      ImageView ivArr, ImageView ivCloseAd, ImageView ivExpansion, ImageView ivHomeCode,
      ImageView ivHomeSearch, ImageView ivSpecial, ImageView ivStation, LinearLayout llCareRoot,
      GaoLineDetailIndicator llIndicator, LinearLayout llLocationPermission, LinearLayout llRoot,
      ClassicsHeader refHead, SmartRefreshLayout refreshLayout, RecyclerView rvColumn,
      ShadowLayout slAdTip, ConstraintLayout stationRoot, TextView tvDistance, TextView tvExpansion,
      TextView tvGetLocation, TextView tvLocationTip, TextView tvLocationTipClick,
      TextView tvNearStationTag, TextView tvStationName, View viewBottom, View viewHeadStation,
      View viewLine, ConstraintLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bottomGroup = bottomGroup;
    this.clRoot = clRoot;
    this.clStationRoot = clStationRoot;
    this.downNotifyTv = downNotifyTv;
    this.flAdContent = flAdContent;
    this.groupLocationTip = groupLocationTip;
    this.homeHeadRv = homeHeadRv;
    this.homeLineRv = homeLineRv;
    this.homeSearchView = homeSearchView;
    this.homeStationRv = homeStationRv;
    this.homeStationTabView = homeStationTabView;
    this.ivAd = ivAd;
    this.ivArr = ivArr;
    this.ivCloseAd = ivCloseAd;
    this.ivExpansion = ivExpansion;
    this.ivHomeCode = ivHomeCode;
    this.ivHomeSearch = ivHomeSearch;
    this.ivSpecial = ivSpecial;
    this.ivStation = ivStation;
    this.llCareRoot = llCareRoot;
    this.llIndicator = llIndicator;
    this.llLocationPermission = llLocationPermission;
    this.llRoot = llRoot;
    this.refHead = refHead;
    this.refreshLayout = refreshLayout;
    this.rvColumn = rvColumn;
    this.slAdTip = slAdTip;
    this.stationRoot = stationRoot;
    this.tvDistance = tvDistance;
    this.tvExpansion = tvExpansion;
    this.tvGetLocation = tvGetLocation;
    this.tvLocationTip = tvLocationTip;
    this.tvLocationTipClick = tvLocationTipClick;
    this.tvNearStationTag = tvNearStationTag;
    this.tvStationName = tvStationName;
    this.viewBottom = viewBottom;
    this.viewHeadStation = viewHeadStation;
    this.viewLine = viewLine;
    this.viewRoot = viewRoot;
  }

  /**
   * The subclass implements this. A new value is stored but not pushed to any view.
   */
  public abstract void setFragment(@Nullable HomeFragment Fragment);

  @Nullable
  public HomeFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters registered on it apply to this
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated home_fragment view. The library's result is the general binding
    // type, so it is narrowed here.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
