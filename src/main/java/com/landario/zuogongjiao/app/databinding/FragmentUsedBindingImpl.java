/*
 * Binds a layout made of a refresh layout, its header and a list to the typed fields of
 * FragmentUsedBinding, and tracks whether a rebind is pending. The constructor has mapBindings
 * fill a four-slot array of views. It passes slots 1 to 3 to the parent, keeps slot 0 as the root
 * LinearLayout and then marks everything dirty. The fragment variable is stored, but no view reads
 * it, so executeBindings only clears the dirty bits.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landario.zuogongjiao.app.R;

public class FragmentUsedBindingImpl extends FragmentUsedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the slot it gets in the array that mapBindings fills. Slot 0 is
        // left for the root view, so the array size passed to mapBindings is 4: one root plus the
        // three ids here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.ref_head, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUsedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentUsedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The root is the only view without an id entry, so mapBindings puts it in slot 0. Its tag
        // is cleared before setRootTag ties the root to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. Any non-zero value makes hasPendingBindings return true until
                // executeBindings resets the flags.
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
        // Only variable id 2 is accepted, as the fragment. Any other id returns false so the
        // caller can tell the variable is not part of this layout. A value of the wrong type
        // throws ClassCastException at the cast.
        if (2 == variableId) {
            setFragment((com.landario.zuogongjiao.app.ui.bus.fragment.UsedFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.landario.zuogongjiao.app.ui.bus.fragment.UsedFragment Fragment) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, because no
        // expression in this layout reads the fragment.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, running the bindings just resets the flags to 0, and that ends
            // the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
