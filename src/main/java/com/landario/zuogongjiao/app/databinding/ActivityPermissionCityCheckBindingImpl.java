/*
 * Concrete binding that maps the inflated views into five slots, treats the included top bar as a
 * contained child binding, and points tvGetLocation's click at the activity's
 * hasApplyLocationPermissions. State lives in mDirtyFlags: 0x1 for a top-bar change, 0x2 for a new
 * activity, 0x4 for a full invalidate. Setters and invalidateAll set bits and request a rebind;
 * executeBindings then takes and clears the bits under a lock, reinstalls the listener when 0x2 or
 * 0x4 is set, and always runs the top bar's own pending bindings.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPermissionCityCheckBindingImpl extends ActivityPermissionCityCheckBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Five slots: 0 root ConstraintLayout, 1 tvGetLocation, 2 the base_top_layout include declared
    // under root 0, 3 tvTip, 4 rv.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"base_top_layout"},
            new int[] {2},
            new int[] {com.landario.zuogongjiao.app.R.layout.base_top_layout});
    // Views that only need an id lookup, with no expressions bound to them.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_tip, 3);
    sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.rv, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private OnClickListenerImpl mHasApplyLocationPermissionsListener;

  public ActivityPermissionCityCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a 5-element array using the include and id tables above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityPermissionCityCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves id 0 for observing the top binding; slot 1 is cast to the
    // location TextView.
    super(bindingComponent, root, 1
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.view.View) bindings[3]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears tags used during mapping; invalidateAll then schedules the first full bind.
    this.mboundView0.setTag(null);
    setContainedBinding(this.top);
    this.tvGetLocation.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending bits are replaced by the full-invalidate bit 0x4.
      mDirtyFlags = 0x4L;
    }
    top.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Also pending when the included top bar still has work, even if this binding's flags are
    // clear.
    if (top.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Only id 1 (activity) is accepted; other ids return false, and a non-activity object for id 1
   * fails the cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the id of the "activity" variable
    if (1 == variableId) {
      setActivity((com.landario.zuogongjiao.app.ui.splash.activity.PermissionCityCheckActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.splash.activity.PermissionCityCheckActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // Marks the activity bit, notifies observers of property 1, then asks for a rebind.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included top bar observes the same lifecycle.
    top.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTop((com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTop(com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding Top, int fieldId) {
    // 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock so changes made while binding set fresh bits for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.landario.zuogongjiao.app.ui.splash.activity.PermissionCityCheckActivity activity = mActivity;
    android.view.View.OnClickListener activityHasApplyLocationPermissionsJavaLangObjectAndroidViewViewOnClickListener = null;

    // 0x6 covers activity and full invalidate: after only setActivity, 0x2 & 0x6 = 2 so it runs;
    // after only a top change, 0x1 & 0x6 = 0 so it is skipped.
    if ((dirtyFlags & 0x6L) != 0) {



                // One listener object is reused; with a null activity the listener stays null and
                // the click handler is cleared below.
                if (activity != null) {
                    // read activity.hasApplyLocationPermissions(? )
                    activityHasApplyLocationPermissionsJavaLangObjectAndroidViewViewOnClickListener = ((mHasApplyLocationPermissionsListener == null) ? (mHasApplyLocationPermissionsListener = new OnClickListenerImpl()) : mHasApplyLocationPermissionsListener).setValue(activity);
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.tvGetLocation.setOnClickListener(activityHasApplyLocationPermissionsJavaLangObjectAndroidViewViewOnClickListener);
    }
    // Runs every pass, regardless of which bits were set.
    executeBindingsOn(top);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.landario.zuogongjiao.app.ui.splash.activity.PermissionCityCheckActivity value;
    public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.splash.activity.PermissionCityCheckActivity value) {
      this.value = value;
      // Returning null for a null activity lets the caller install no listener instead of one that
      // would call through null.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Delegates the click, passing the clicked view, to the activity set last through setValue.
      value.hasApplyLocationPermissions(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): top
      flag 1 (0x2L): activity
      flag 2 (0x4L): null
    flag mapping end*/
}
