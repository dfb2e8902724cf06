/*
 * Declares the search screen's binding: final fields for the views of R.layout.activity_search, a
 * bindable SearchActivity slot, and static factories. The constructor only stores the views it is
 * given; the concrete subclass finds them and implements setActivity, which writes the mActivity
 * field that getActivity reads. The factory overloads end in two library calls: inflateInternal
 * builds new views, and bind attaches to an existing view. The shorter overloads pass
 * DataBindingUtil's default component.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.search.activity.SearchActivity;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * Each ConstraintLayout Group switches the visibility of a set of views at once. Three such
   * groups are held here.
   */
  @NonNull
  public final Group groupHome;

  @NonNull
  public final Group groupSearchHistory;

  @NonNull
  public final Group groupSearchUnHistory;

  /**
   * Guidelines place other views and draw nothing themselves.
   */
  @NonNull
  public final Guideline guidelineOne;

  @NonNull
  public final Guideline guidelineTwo;

  @NonNull
  public final AppCompatImageView ivAddress;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCompany;

  @NonNull
  public final AppCompatImageView ivHistoryDel;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final AppCompatImageView ivOther;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSearchDel;

  @NonNull
  public final AppCompatImageView ivStation;

  /**
   * Nothing in this class sets an adapter or layout manager on either list; that has to be done
   * outside it.
   */
  @NonNull
  public final RecyclerView rvHistoryDel;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvCompany;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvLine;

  @NonNull
  public final AppCompatTextView tvOther;

  @NonNull
  public final TextView tvSearchHistory;

  @NonNull
  public final TextView tvSearchResult;

  @NonNull
  public final AppCompatTextView tvStation;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewLineHistory;

  @NonNull
  public final View viewLineOne;

  @NonNull
  public final View viewLineTwo;

  @Bindable
  protected SearchActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The subclass passes
   * 0.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearch, Group groupHome, Group groupSearchHistory,
      Group groupSearchUnHistory, Guideline guidelineOne, Guideline guidelineTwo,
      AppCompatImageView ivAddress, AppCompatImageView ivBack, AppCompatImageView ivCompany,
      AppCompatImageView ivHistoryDel, AppCompatImageView ivHome, AppCompatImageView ivLine,
      AppCompatImageView ivOther, AppCompatImageView ivSearch, AppCompatImageView ivSearchDel,
      AppCompatImageView ivStation, RecyclerView rvHistoryDel, RecyclerView rvSearchResult,
      AppCompatTextView tvAddress, AppCompatTextView tvCompany, AppCompatTextView tvHome,
      AppCompatTextView tvLine, AppCompatTextView tvOther, TextView tvSearchHistory,
      TextView tvSearchResult, AppCompatTextView tvStation, TextView tvTip, View viewLineHistory,
      View viewLineOne, View viewLineTwo) {
    // The base constructor has to run first. Each final view field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.groupHome = groupHome;
    this.groupSearchHistory = groupSearchHistory;
    this.groupSearchUnHistory = groupSearchUnHistory;
    this.guidelineOne = guidelineOne;
    this.guidelineTwo = guidelineTwo;
    this.ivAddress = ivAddress;
    this.ivBack = ivBack;
    this.ivCompany = ivCompany;
    this.ivHistoryDel = ivHistoryDel;
    this.ivHome = ivHome;
    this.ivLine = ivLine;
    this.ivOther = ivOther;
    this.ivSearch = ivSearch;
    this.ivSearchDel = ivSearchDel;
    this.ivStation = ivStation;
    this.rvHistoryDel = rvHistoryDel;
    this.rvSearchResult = rvSearchResult;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvHome = tvHome;
    this.tvLine = tvLine;
    this.tvOther = tvOther;
    this.tvSearchHistory = tvSearchHistory;
    this.tvSearchResult = tvSearchResult;
    this.tvStation = tvStation;
    this.tvTip = tvTip;
    this.viewLineHistory = viewLineHistory;
    this.viewLineOne = viewLineOne;
    this.viewLineTwo = viewLineTwo;
  }

  /**
   * The subclass implements this by storing the activity, marking the binding dirty and requesting
   * a rebind, so the click listeners move to the new activity.
   */
  public abstract void setActivity(@Nullable SearchActivity Activity);

  /**
   * Returns null until setActivity has been called with a non-null activity.
   */
  @Nullable
  public SearchActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the hierarchy is created detached and the caller
    // must place it.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_search, using the default component.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library picks this layout's binding, then narrows the result to
    // this type.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
