/*
 * Binds the software support layout: the root ConstraintLayout, the included top bar and three
 * id-tagged views gathered into five slots at construction. mDirtyFlags, guarded by the instance
 * lock, tracks pending work. Here bit 0x1 marks a change in the include and bit 0x2 marks a full
 * invalidation. executeBindings clears the flags and runs only the include's bindings. No
 * variables exist, so setVariable stores nothing.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.landario.zuogongjiao.app.R;

public class ActivitySoftwareSupportBindingImpl extends ActivitySoftwareSupportBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 is the include, and 2 to 4 are view_home, iv and tv. The 5
        // passed to mapBindings must match.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"base_top_layout"},
            new int[] {1},
            new int[] {com.landario.zuogongjiao.app.R.layout.base_top_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_home, 2);
        sViewsWithIds.put(R.id.iv, 3);
        sViewsWithIds.put(R.id.tv, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySoftwareSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySoftwareSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, bindings[3] (iv) goes first and
        // bindings[2] (view_home) goes last, matching the parent constructor.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Here this.root is the included binding, while setRootTag receives the View parameter.
        setContainedBinding(this.root);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With one observed field using bit 0x1, the next bit, 0x2, serves as the
                // full-invalidate marker; the skin layouts use 0x4 instead.
                mDirtyFlags = 0x2L;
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
        // Pending work in the include counts as pending for this binding too.
        if (root.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and discards the value; this binding holds no variable field.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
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
    private boolean onChangeRoot(com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding Root, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Bit 0x1 records an include change, and returning true asks for a rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags reset to zero, then only the include's bindings run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(root);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
