/*
 * Maps the four views of the submit-annual-review layout and otherwise binds nothing. setActivity
 * only stores the activity, without setting a dirty bit or requesting a rebind. executeBindings
 * only clears the flags, so the activity never changes any view through this class. The view
 * fields stay usable for code that sets them up directly.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public class ActivitySubmitAnnualReviewBindingImpl extends ActivitySubmitAnnualReviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The ids fill slots 1 to 3. Slot 0 is the root FrameLayout, found through its tag.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rv, 1);
    sViewsWithIds.put(R.id.tvError, 2);
    sViewsWithIds.put(R.id.tvNext, 3);
  }

  public ActivitySubmitAnnualReviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the size of the bindings array, one more than the highest slot, which is 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivitySubmitAnnualReviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.landario.zuogongjiao.app.widget.RoundTextView) bindings[2]
        , (com.landario.zuogongjiao.app.widget.RoundTextView) bindings[3]
        );
    // Clears the root's lookup tag once it has been mapped.
    this.flRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit. Because of it, hasPendingBindings reports true until the
      // next executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1 is taken, as the activity. Other ids return false.
    if (1 == variableId) {
      setActivity((com.landario.zuogongjiao.app.ui.annual.activity.SubmitAnnualReviewActivity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setActivity(@Nullable
      com.landario.zuogongjiao.app.ui.annual.activity.SubmitAnnualReviewActivity Activity) {
    // Because no notifyPropertyChanged is sent here, callbacks on property 1 are not told about
    // the change.
    this.mActivity = Activity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false until
    // invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activity
      flag 1 (0x2L): null
  flag mapping end*/
}
