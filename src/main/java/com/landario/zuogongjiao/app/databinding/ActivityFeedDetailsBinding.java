/*
 * Gives typed handles to the views of R.layout.activity_feed_details, three lists, four text
 * views, a plain view and the included top bar, plus the activity variable. The static factories
 * inflate or bind that layout through ViewDataBinding, and the component-free forms add
 * DataBindingUtil's default component. The concrete subclass passes the slot contents to the
 * protected constructor in this field order and implements setActivity, where the tvNext click
 * wiring is derived from the activity.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

/**
 * Typed references to the views of R.layout.activity_feed_details. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityFeedDetailsBinding extends ViewDataBinding {
  /**
   * Each recycler view is handed over bare; any adapter or layout manager has to be set by the
   * code that uses the binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMessage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTag;

  @NonNull
  public final android.widget.TextView tvFeedDescription;

  @NonNull
  public final android.widget.TextView tvFeedState;

  @NonNull
  public final android.widget.TextView tvFeedType;

  /**
   * The only view whose state the binding itself sets: its click listener follows the activity
   * variable.
   */
  @NonNull
  public final android.widget.TextView tvNext;

  /**
   * Declared as a plain View because the layout gives no more specific type for it.
   */
  @NonNull
  public final android.view.View viewBottom;

  /**
   * Binding of the included top-bar layout; it comes last in the constructor although it holds
   * slot 1 in the subclass's slot array.
   */
  @NonNull
  public final com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding viewTitle;

  @Bindable
  protected com.landario.zuogongjiao.app.ui.message.activity.FeedbackDetailsActivity mActivity;

  /**
   * The parameter order here is alphabetical by field name and independent of the slot numbers the
   * subclass uses.
   */
  protected ActivityFeedDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvImage, androidx.recyclerview.widget.RecyclerView rvMessage, androidx.recyclerview.widget.RecyclerView rvTag, android.widget.TextView tvFeedDescription, android.widget.TextView tvFeedState, android.widget.TextView tvFeedType, android.widget.TextView tvNext, android.view.View viewBottom, com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvImage = rvImage;
    this.rvMessage = rvMessage;
    this.rvTag = rvTag;
    this.tvFeedDescription = tvFeedDescription;
    this.tvFeedState = tvFeedState;
    this.tvFeedType = tvFeedType;
    this.tvNext = tvNext;
    this.viewBottom = viewBottom;
    this.viewTitle = viewTitle;
  }

  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.message.activity.FeedbackDetailsActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.message.activity.FeedbackDetailsActivity getActivity() {
    return mActivity;
  }

  /**
   * With attachToRoot false the parent only lends layout parameters; with true the tree is
   * attached to it.
   */
  @NonNull
  public static ActivityFeedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedDetailsBinding>inflateInternal(inflater, R.layout.activity_feed_details, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller must attach the returned root view.
   */
  @NonNull
  public static ActivityFeedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedDetailsBinding>inflateInternal(inflater, R.layout.activity_feed_details, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast presumes it came from this layout.
   */
  public static ActivityFeedDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedDetailsBinding)bind(component, view, R.layout.activity_feed_details);
  }
}
