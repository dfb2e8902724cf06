/*
 * Binds the activity_link layout by mapping the root ConstraintLayout, an included base_top_layout
 * binding and the web view out of the inflated tree. A dirty-flag bitmask tracks whether a rebind
 * is pending for this binding or for the included header. That header is registered as a contained
 * binding, and lifecycle owner, invalidation and pending checks are all passed on to it.
 * executeBindings clears the flags and rebinds the header; the activity variable is only stored
 * and never read.
 */
package com.landario.zuogongjiao.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landario.zuogongjiao.app.BR;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.shop.activity.LinkActivity;

public class ActivityLinkBindingImpl extends ActivityLinkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three binding slots: 0 is the root layout, 1 is the header included at layout index 0, and 2
    // is the web view found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"base_top_layout"},
        new int[] {1},
        new int[] {R.layout.base_top_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_view, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Starts with every bit set so a fresh binding counts as pending; the constructor then resets it
   * through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) bindings[1]
        , (android.webkit.WebView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.root);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 marks a full rebind, while 0x1 is set when the included header reports a change.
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
    // Still pending when only the header has work, even if this binding's own flags are clear.
    if (root.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is accepted; any other id returns false so the caller knows this layout
    // lacks it.
    if (1 == variableId) {
      setActivity((LinkActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable LinkActivity Activity) {
    // The reference is stored without marking dirty or requesting a rebind, since executeBindings
    // never reads it.
    this.mActivity = Activity;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.root.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the included header, the one observed field declared by the 1 passed to
        // super.
        return onChangeRoot((com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRoot(BaseTopLayoutBinding RootBinding, int fieldId) {
    switch (fieldId) {
      case BR._all: {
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
    synchronized(this) {
      // Flags are cleared under the lock before the child rebinds, so a change arriving during
      // that rebind sets fresh bits.
      mDirtyFlags = 0;
    }
    executeBindingsOn(root);
  }
}
