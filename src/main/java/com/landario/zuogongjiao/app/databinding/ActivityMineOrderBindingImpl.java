/*
 * Concrete binding for activity_mine_order. One mapping pass over the inflated tree fills five
 * slots: the top ConstraintLayout, the included top-layout binding and three views with ids. It
 * hands them to the parent constructor. A long of dirty flags, read and written while synchronized
 * on this binding, records pending work. invalidateAll and changes reported by the included
 * binding set bits, and executeBindings clears them and then runs the included binding.
 */
package com.landario.zuogongjiao.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityMineOrderBindingImpl extends ActivityMineOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots. Slot 0 is the view holding the include, slot 1 is the included base_top_layout,
    // and slots 2 to 4 are the id views put below.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"base_top_layout"},
            new int[] {1},
            new int[] {com.landario.zuogongjiao.app.R.layout.base_top_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tabLayout, 2);
    sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_home, 3);
    sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.vp, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityMineOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityMineOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count 1 gives one observed slot, number 0, for the included binding; onFieldChange
    // routes it to onChangeRoot.
    super(bindingComponent, root, 1
      , (com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) bindings[1]
      , (com.google.android.material.tabs.TabLayout) bindings[2]
      , (android.view.View) bindings[3]
      , (androidx.viewpager.widget.ViewPager) bindings[4]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the included binding as a child, so its rebind requests pass through this binding.
    setContainedBinding(this.root);
    setRootTag(root);
    // Replaces the all-ones value the field initializer set with 0x4 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The included binding is invalidated as well, because it only runs when executeBindings hands
    // it to executeBindingsOn.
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
    // Pending work in the included layout counts here too: with own flags 0 but a dirty root, the
    // result is still true.
    if (root.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is accepted. Any other id returns false and the value is not stored.
    if (1 == variableId) {
      setActivity((com.landario.zuogongjiao.app.ui.shop.activity.MineOrderActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.shop.activity.MineOrderActivity Activity) {
    // Stores the activity without setting a dirty bit or requesting a rebind; executeBindings
    // never reads it.
    this.mActivity = Activity;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    root.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRoot((com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRoot(BaseTopLayoutBinding Root, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // fieldId 0 sets bit 0x1 and returns true. Any other id falls through to false, so
                // no rebind follows.
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are zeroed before the included binding runs, so a change that arrives during that
        // run sets bits again and is kept.
        mDirtyFlags = 0;
    }
    executeBindingsOn(root);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
