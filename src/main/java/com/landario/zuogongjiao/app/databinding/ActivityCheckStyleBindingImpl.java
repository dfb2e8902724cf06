package com.landario.zuogongjiao.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public class ActivityCheckStyleBindingImpl extends ActivityCheckStyleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the outer layout; the included base_top_layout is placed inside it, and its
    // binding lands in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, 
            new String[] {"base_top_layout"},
            new int[] {3},
            new int[] {R.layout.base_top_layout});
    // Views found by id fill slots 4 to 14; slots 1 and 2 are the two change buttons, which carry
    // click bindings and are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_home, 4);
    sViewsWithIds.put(R.id.view_def, 5);
    sViewsWithIds.put(R.id.tv_def, 6);
    sViewsWithIds.put(R.id.tv_def_tip_one, 7);
    sViewsWithIds.put(R.id.tv_def_tip_two, 8);
    sViewsWithIds.put(R.id.iv_style_select, 9);
    sViewsWithIds.put(R.id.view_care, 10);
    sViewsWithIds.put(R.id.tv_care, 11);
    sViewsWithIds.put(R.id.tv_care_tip_one, 12);
    sViewsWithIds.put(R.id.tv_care_tip_two, 13);
    sViewsWithIds.put(R.id.iv_care_style_select, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private OnClickListenerImpl mActivityChangeUIAndroidViewViewOnClickListener;

  public ActivityCheckStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityCheckStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the included binding; bindings[2] becomes tvChangeCare and bindings[1]
    // tvChangeDef, matching the base constructor's parameter order.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[9]
        , (com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the included binding so its changes reach onFieldChange as local field 0.
    setContainedBinding(this.root);
    this.tvChangeCare.setTag(null);
    this.tvChangeDef.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x4 stands for a full rebind and, being inside the 0x6 mask,
        // forces executeBindings to reattach listeners.
        mDirtyFlags = 0x4L;
    }
    root.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
        }
    // Work pending in the included binding counts as pending here too.
    if (root.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the activity variable; any other id returns false so the caller knows it does not
    // belong to this layout.
    if (1 == variableId) {
      setActivity((com.landario.zuogongjiao.app.ui.mine.activity.CheckStyleActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.mine.activity.CheckStyleActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // 0x2 marks the activity as changed for the next executeBindings pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.root.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRoot((com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRoot(com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding Root, int fieldId) {
    switch (fieldId) {
      // fieldId 0 sets the root bit 0x1; executeBindings never tests that bit, so it only keeps
      // hasPendingBindings true until the next pass.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means a setActivity call during binding
      // leaves fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.landario.zuogongjiao.app.ui.mine.activity.CheckStyleActivity activity = mActivity;
    // True after an activity change (0x2) or a full invalidate (0x4); e.g. right after
    // construction the flags are 0x4, and 0x4 & 0x6 = 0x4.
    if ((dirtyFlags & 0x6L) != 0) {

      android.view.View.OnClickListener activityChangeUIAndroidViewViewOnClickListener = null;
      // One listener object is kept and retargeted; with a null activity the local stays null and
      // both buttons lose their click listener.
      if (((dirtyFlags & 0x6L) != 0) && (activity != null)) {
        if (mActivityChangeUIAndroidViewViewOnClickListener == null) {
          mActivityChangeUIAndroidViewViewOnClickListener = new OnClickListenerImpl();
          mActivityChangeUIAndroidViewViewOnClickListener.setValue(activity);
        } else {
          mActivityChangeUIAndroidViewViewOnClickListener.setValue(activity);
        }
        activityChangeUIAndroidViewViewOnClickListener = mActivityChangeUIAndroidViewViewOnClickListener;
      }


      if ((dirtyFlags & 0x6L) != 0) {

        this.tvChangeCare.setOnClickListener(activityChangeUIAndroidViewViewOnClickListener);
        this.tvChangeDef.setOnClickListener(activityChangeUIAndroidViewViewOnClickListener);
      }
    }
    // Runs the included binding's pending work after this layout's own.
    androidx.databinding.ViewDataBinding.executeBindingsOn(root);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.landario.zuogongjiao.app.ui.mine.activity.CheckStyleActivity value;
    public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.mine.activity.CheckStyleActivity value) {
      this.value = value;
      // Returns null for a null value so the result can serve directly as no listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.changeUI(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): root
      flag 1 (0x2L): activity
      flag 2 (0x4L): null
    flag mapping end*/
}
