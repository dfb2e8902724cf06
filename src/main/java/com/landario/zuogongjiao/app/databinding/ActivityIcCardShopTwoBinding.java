/*
 * Declares the binding for R.layout.activity_ic_card_shop_two: nine final view references,
 * including a WebView, a RecyclerView and two RoundTextView fields, plus a bindable activity
 * reference. Code obtains an instance through the static inflate or bind methods and then reads
 * views from the fields. Those methods pass the layout id to ViewDataBinding and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.buycard.activity.IcCardShopTwoActivity;
import com.landario.zuogongjiao.app.widget.RoundTextView;
import com.landario.zuogongjiao.app.widget.ToolbarView;

public abstract class ActivityIcCardShopTwoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundTextView tvNext;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final RoundTextView tvTypeName;

  @NonNull
  public final WebView web;

  /**
   * Null until setActivity in the subclass stores a value.
   */
  @Bindable
  protected IcCardShopTwoActivity mActivity;

  /**
   * Views come in alphabetical order of field name, iv first and web last, and a subclass must
   * keep that order.
   */
  protected ActivityIcCardShopTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, RecyclerView rv, ToolbarView toolbar, TextView tvName, RoundTextView tvNext,
      TextView tvNum, TextView tvProductPrice, RoundTextView tvTypeName, WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvProductPrice = tvProductPrice;
    this.tvTypeName = tvTypeName;
    this.web = web;
  }

  /**
   * Left to the subclass, which also decides whether a rebind follows.
   */
  public abstract void setActivity(@Nullable IcCardShopTwoActivity Activity);

  @Nullable
  public IcCardShopTwoActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityIcCardShopTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIcCardShopTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached.
    return ViewDataBinding.<ActivityIcCardShopTwoBinding>inflateInternal(inflater, R.layout.activity_ic_card_shop_two, null, false, component);
  }

  @NonNull
  public static ActivityIcCardShopTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIcCardShopTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout params.
    return ViewDataBinding.<ActivityIcCardShopTwoBinding>inflateInternal(inflater, R.layout.activity_ic_card_shop_two, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIcCardShopTwoBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIcCardShopTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from R.layout.activity_ic_card_shop_two,
    // whose id picks the binding type.
    return (ActivityIcCardShopTwoBinding)bind(component, view, R.layout.activity_ic_card_shop_two);
  }
}
