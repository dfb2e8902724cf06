/*
 * Binds the green-walk layout to its views. The static table gives mapBindings the slot for each
 * of seven view ids, and the private constructor passes those slots to the superclass as typed
 * views while keeping slot 0, the root ConstraintLayout. mDirtyFlags, read and written under this
 * object's lock, marks pending work; invalidateAll sets it and executeBindings clears it without
 * writing to any view.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landario.zuogongjiao.app.R;

public class ActivityGreenWalkBindingImpl extends ActivityGreenWalkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers start at 1 because mapBindings puts the root in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.view_back, 2);
        sViewsWithIds.put(R.id.customScaleBarView, 3);
        sViewsWithIds.put(R.id.tvRecord, 4);
        sViewsWithIds.put(R.id.ll_bottom_root, 5);
        sViewsWithIds.put(R.id.tvWalkCount, 6);
        sViewsWithIds.put(R.id.tvIsAllowStep, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGreenWalkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots hold the root plus the seven ids above, up to slot 7 (tvIsAllowStep).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityGreenWalkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: slot 3 (customScaleBarView) comes first and
        // slot 2 (view_back) last; the 0 means no observable fields.
        super(bindingComponent, root, 0
                , (com.landario.zuogongjiao.app.widget.CustomScaleBarView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.amap.api.maps.MapView) bindings[1]
                , (com.landario.zuogongjiao.app.widget.RoundTextView) bindings[7]
                , (com.landario.zuogongjiao.app.widget.RoundTextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending in hasPendingBindings; 0x2 is the bit set here.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the "activity" variable
        if (1 == variableId) {
            // Only id 1 is accepted; a value of another type fails this cast with
            // ClassCastException.
            setActivity((com.landario.zuogongjiao.app.ui.green.activity.GreenWalkActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.green.activity.GreenWalkActivity Activity) {
        // Stores the reference only; nothing is marked dirty, as executeBindings reads no
        // variable.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields, no change can make the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
