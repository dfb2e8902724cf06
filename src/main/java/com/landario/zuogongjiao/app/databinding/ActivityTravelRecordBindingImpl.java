/*
 * Binds the travel record layout together with its included base_top_layout header, and sends
 * clicks on the time text and on an image to the activity's checkTime. Three dirty bits are used.
 * 0x1 means the header binding reported a change, 0x2 means the activity changed, and 0x4 means
 * invalidate-all. invalidateAll, hasPendingBindings and setLifecycleOwner also act on the nested
 * header binding. Each executeBindings pass ends by running the header's own bindings, after this
 * binding's listeners are set.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.code.activity.TravelRecordActivity;

public class ActivityTravelRecordBindingImpl extends ActivityTravelRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Sized like the bindings array. The include entry states that the view in slot 0 holds
    // base_top_layout, whose binding is placed in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"base_top_layout"},
        new int[] {3},
        new int[] {com.landario.zuogongjiao.app.R.layout.base_top_layout});
    // Ids fill slots 4 to 6. Slots 1 and 2 are tvTime and the clickable image, which are found
    // through their tags.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.view_time_root, 4);
    sViewsWithIds.put(R.id.view_line, 5);
    sViewsWithIds.put(R.id.rv, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView2;
  // listeners
  private OnClickListenerImpl mActivityCheckTimeAndroidViewViewOnClickListener;

  public ActivityTravelRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the size of the bindings array, one more than the highest slot, which is 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityTravelRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot is reserved, and onFieldChange treats slot 0 as the top binding.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    // Links the header binding to this binding as its container.
    setContainedBinding(this.top);
    this.tvTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment replaces every pending bit with the invalidate-all bit 0x4.
      mDirtyFlags = 0x4L;
    }
    // Also invalidates the header, so that it rebinds along with this binding.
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
    // Work that is pending only in the header also counts as pending here.
    if (top.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setActivity((com.landario.zuogongjiao.app.ui.code.activity.TravelRecordActivity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setActivity(@Nullable TravelRecordActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // 0x2 is the activity bit, which the 0x6 mask in executeBindings picks up.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the header uses the same lifecycle owner as this binding.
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
  private boolean onChangeTop(BaseTopLayoutBinding Top, int fieldId) {
    // Only fieldId 0 sets bit 0x1. Any other id returns false and leaves the flags alone.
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
    synchronized(this) {
      // The flags are copied and cleared under the lock, so that a change arriving mid-pass sets a
      // bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TravelRecordActivity activity = mActivity;
    OnClickListenerImpl activityCheckTimeAndroidViewViewOnClickListener = null;

    // 0x6 is the activity bit plus the invalidate-all bit. For example, a header-only change gives
    // flags 0x1, and 0x1 & 0x6 = 0, so the listeners are left as they are.
    if ((dirtyFlags & 0x6L) != 0) {



        // A null activity leaves the local null, so the block below clears both click listeners.
        if (activity != null) {
          // read activity::checkTime
          if (mActivityCheckTimeAndroidViewViewOnClickListener == null) {
            mActivityCheckTimeAndroidViewViewOnClickListener = new OnClickListenerImpl();
          }
          activityCheckTimeAndroidViewViewOnClickListener = mActivityCheckTimeAndroidViewViewOnClickListener.setValue(activity);
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Both views share one listener, so a click on either calls checkTime.
      this.mboundView2.setOnClickListener(activityCheckTimeAndroidViewViewOnClickListener);
      this.tvTime.setOnClickListener(activityCheckTimeAndroidViewViewOnClickListener);
    }
    // Runs on every pass, so header changes are applied even when this binding's own bits skip the
    // listener step.
    executeBindingsOn(top);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private TravelRecordActivity value;
    public OnClickListenerImpl setValue(TravelRecordActivity value) {
      this.value = value;
      // A null activity returns null, so a listener with no activity is never attached.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      value.checkTime(arg0);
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
