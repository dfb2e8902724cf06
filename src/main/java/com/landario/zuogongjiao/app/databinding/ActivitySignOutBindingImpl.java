/*
 * Builds the sign-out binding. The public constructor asks mapBindings to find eight views in one
 * pass over the tree: the root in slot 0 and seven views whose ids map to slots 1 to 7. The
 * private constructor then casts each slot to its widget type for the base class. The layout has
 * no variables or observed fields, so the dirty-flag word holds only the invalidate-all bit, and
 * executeBindings merely clears it.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.BR;

/**
 * Binds R.layout.activity_sign_out: slot 0 is the root, and the other views are found by id.
 */
public class ActivitySignOutBindingImpl extends ActivitySignOutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include elements, and a null here tells mapBindings to skip include
        // handling.
        sIncludes = null;
        // Maps each view id to the slot it fills; the highest slot, 7, plus one gives the array
        // size of 8 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_back, 1);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_one, 2);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_state, 3);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_three, 4);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_two, 5);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_location, 6);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_tip, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySignOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySignOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which matches onFieldChange returning false for every call.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit stands for a full refresh; hasPendingBindings reports true until
                // executeBindings resets the word to zero.
                mDirtyFlags = 0x1L;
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
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
