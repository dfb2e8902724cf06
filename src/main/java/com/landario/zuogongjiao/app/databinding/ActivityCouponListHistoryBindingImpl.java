/*
 * Concrete binding for R.layout.activity_coupon_list_history that keeps one variable, activity,
 * and evaluates no expressions. The constructor maps six slots, gives slots 1 to 5 to
 * ActivityCouponListHistoryBinding and keeps the root LinearLayout at slot 0. mDirtyFlags is
 * guarded by synchronized(this): bit 0x1 marks a new activity, 0x2 marks invalidateAll, and
 * executeBindings swaps the word for 0.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.BR;

/**
 * Binds R.layout.activity_coupon_list_history: slot 0 is the root, and the other views are found by id.
 */
public class ActivityCouponListHistoryBindingImpl extends ActivityCouponListHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.rv, 1);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tab_layout, 2);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.toolbar, 3);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_out_time, 4);
        // The numbers are bindings[] indexes; the private constructor reads tv_used from slot 5,
        // so adding a view means renumbering both places.
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_used, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCouponListHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are the root at 0 and the five views that carry ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCouponListHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.landario.zuogongjiao.app.widget.ToolbarView) bindings[3]
            , (com.landario.zuogongjiao.app.widget.RoundTextView) bindings[4]
            , (com.landario.zuogongjiao.app.widget.RoundTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the lookup tag left on the root once it has been captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.activity is accepted; a value of another type fails with ClassCastException at
        // this cast.
        if (BR.activity == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.green.activity.CouponListHistoryActivity) variable);
        }
        else {
            // Unknown ids fall through to false and the binding is left unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.green.activity.CouponListHistoryActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bits are ORed, so a pending invalidate-all bit (0x2) survives and the word reads 0x3
            // until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        // The rebind is requested after observers of BR.activity have been told about the change.
        super.requestRebind();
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
            // The snapshot and the reset happen in one locked step, so no bit can be set between
            // reading and clearing.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
