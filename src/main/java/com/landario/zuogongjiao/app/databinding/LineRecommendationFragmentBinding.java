/*
 * Wraps the line_recommendation_fragment layout in a typed object whose only stored view is a
 * RecyclerView. The constructor stores the resolved view after the base class records the root and
 * the observable field count. The inflate and bind overloads pass
 * R.layout.line_recommendation_fragment to ViewDataBinding, and those without a component fall
 * back to DataBindingUtil.getDefaultComponent().
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;

@SuppressWarnings("deprecation")
public abstract class LineRecommendationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected LineRecommendationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LineRecommendationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineRecommendationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads that take a parent arrive here, so root and attachToRoot pass through
    // unchanged.
    return ViewDataBinding.<LineRecommendationFragmentBinding>inflateInternal(inflater, R.layout.line_recommendation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LineRecommendationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineRecommendationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the returned root view to a
    // container and accept that its layout_ attributes went without parent LayoutParams.
    return ViewDataBinding.<LineRecommendationFragmentBinding>inflateInternal(inflater, R.layout.line_recommendation_fragment, null, false, component);
  }

  public static LineRecommendationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LineRecommendationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an already inflated view; the cast holds only when that layout id maps to a
    // LineRecommendationFragmentBinding.
    return (LineRecommendationFragmentBinding)bind(component, view, R.layout.line_recommendation_fragment);
  }
}
