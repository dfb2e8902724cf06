/*
 * Concrete binding for activity_citys: it maps the tree into an 11-slot array, hands the views to
 * the base constructor, and wires the back icon to CitySelectActivity.onClose and the search-clear
 * icon to deleteSearchData. Two dirty bits drive rebinding: setActivity sets the activity bit,
 * invalidateAll the full-rebind bit, and executeBindings takes and clears both under the instance
 * lock before reattaching listeners. No observable fields or included layouts are tracked, so
 * changes arrive only through setActivity or invalidateAll.
 */
package com.landario.zuogongjiao.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public class ActivityCitysBindingImpl extends ActivityCitysBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so mapBindings gets null here.
    sIncludes = null;
    // Id lookups fill slots 3 to 10; slots 1 and 2 are ivBack and ivSearchDel, the two views with
    // click bindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_search, 3);
    sViewsWithIds.put(R.id.iv_search, 4);
    sViewsWithIds.put(R.id.tv_current, 5);
    sViewsWithIds.put(R.id.tv_current_name, 6);
    sViewsWithIds.put(R.id.tv_location_name, 7);
    sViewsWithIds.put(R.id.iv_location, 8);
    sViewsWithIds.put(R.id.tv_tip, 9);
    sViewsWithIds.put(R.id.rv, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private OnClickListenerImpl mActivityOnCloseAndroidViewViewOnClickListener;
  /**
   * A separate listener class per target, since each forwards to a different activity method.
   */
  private OnClickListenerImpl1 mActivityDeleteSearchDataAndroidViewViewOnClickListener;

  public ActivityCitysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityCitysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are observed; bindings[1] and bindings[2] become ivBack and ivSearchDel in
    // the base constructor.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        );
    this.ivBack.setTag(null);
    this.ivSearchDel.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 means rebind everything and sits inside the 0x3 mask that executeBindings tests.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          // Only this binding's own flags matter, as there is no included binding to ask.
          if (mDirtyFlags != 0) {
              return true;
          }
        }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setActivity((com.landario.zuogongjiao.app.ui.citys.CitySelectActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.citys.CitySelectActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // 0x1 marks the activity as changed; e.g. a setActivity after the first pass leaves flags
      // 0x1, and 0x1 & 0x3 is nonzero, so listeners are reapplied.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so every field change is ignored.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copy and clear in one locked step so a setActivity during binding sets bits for the next
      // pass.
      mDirtyFlags = 0;
    }
    com.landario.zuogongjiao.app.ui.citys.CitySelectActivity activity = mActivity;
    if ((dirtyFlags & 0x3L) != 0) {

      android.view.View.OnClickListener activityOnCloseAndroidViewViewOnClickListener = null;
      android.view.View.OnClickListener activityDeleteSearchDataAndroidViewViewOnClickListener = null;
      // Both listener objects are created once and retargeted at the current activity on later
      // passes.
      if (((dirtyFlags & 0x3L) != 0) && (activity != null)) {
        if (mActivityOnCloseAndroidViewViewOnClickListener == null) {
          mActivityOnCloseAndroidViewViewOnClickListener = new OnClickListenerImpl();
          mActivityOnCloseAndroidViewViewOnClickListener.setValue(activity);
        } else {
          mActivityOnCloseAndroidViewViewOnClickListener.setValue(activity);
        }
        activityOnCloseAndroidViewViewOnClickListener = mActivityOnCloseAndroidViewViewOnClickListener;
        if (mActivityDeleteSearchDataAndroidViewViewOnClickListener == null) {
          mActivityDeleteSearchDataAndroidViewViewOnClickListener = new OnClickListenerImpl1();
          mActivityDeleteSearchDataAndroidViewViewOnClickListener.setValue(activity);
        } else {
          mActivityDeleteSearchDataAndroidViewViewOnClickListener.setValue(activity);
        }
        activityDeleteSearchDataAndroidViewViewOnClickListener = mActivityDeleteSearchDataAndroidViewViewOnClickListener;
      }


      if ((dirtyFlags & 0x3L) != 0) {

        // With a null activity both locals stay null, removing the click handlers from both icons.
        this.ivBack.setOnClickListener(activityOnCloseAndroidViewViewOnClickListener);
        this.ivSearchDel.setOnClickListener(activityDeleteSearchDataAndroidViewViewOnClickListener);
      }
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.landario.zuogongjiao.app.ui.citys.CitySelectActivity value;
    public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.citys.CitySelectActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // value is non-null here, since the listener is attached only after setValue with a non-null
      // activity.
      this.value.onClose(arg0); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.landario.zuogongjiao.app.ui.citys.CitySelectActivity value;
    public OnClickListenerImpl1 setValue(com.landario.zuogongjiao.app.ui.citys.CitySelectActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.deleteSearchData(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activity
      flag 1 (0x2L): null
    flag mapping end*/
}
