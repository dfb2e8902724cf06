/*
 * Concrete binding for the green-ride layout. It locates nine views, passes eight child views to
 * the parent class and keeps the root ConstraintLayout privately. setActivity stores the activity
 * variable, but no view in the layout is bound to it, so executeBindings only clears the dirty
 * flags. Because of invalidateAll and the all-ones initial flags, hasPendingBindings reports true
 * until the first pass runs.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landario.zuogongjiao.app.R;

public class ActivityGreenRideBindingImpl extends ActivityGreenRideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every child view is found by its id. Slot 0 is the root, which makes the array size of 9
        // passed below.
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.view_back, 2);
        sViewsWithIds.put(R.id.customScaleBarView, 3);
        sViewsWithIds.put(R.id.tvRecords, 4);
        sViewsWithIds.put(R.id.ll_bottom_root, 5);
        sViewsWithIds.put(R.id.iv, 6);
        sViewsWithIds.put(R.id.tvTodayTotalMeter, 7);
        sViewsWithIds.put(R.id.tvStart, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGreenRideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityGreenRideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.landario.zuogongjiao.app.widget.CustomScaleBarView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.amap.api.maps.MapView) bindings[1]
            , (com.landario.zuogongjiao.app.widget.RoundTextView) bindings[4]
            , (com.landario.zuogongjiao.app.widget.RoundTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here. executeBindings does not look at which bits are set,
                // only clears them.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the activity. Other ids are rejected with false and leave the binding unchanged.
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.green.activity.GreenRideActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.green.activity.GreenRideActivity Activity) {
        // Stores the activity without setting a flag or requesting a rebind, because no view
        // expression reads it.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views depend on variables, so a pass only resets the flags to zero, after which
            // hasPendingBindings returns false.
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
