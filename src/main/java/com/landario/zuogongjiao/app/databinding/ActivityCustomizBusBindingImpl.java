/*
 * Concrete binding for R.layout.activity_customiz_bus with one variable, activity, and no
 * expressions to apply to the views. The constructor maps seven slots, casts slots 1 to 6 for
 * ActivityCustomizBusBinding and keeps the root LinearLayout at slot 0. The dirty word is guarded
 * by synchronized(this): setActivity ORs in 0x1, invalidateAll sets 0x2, hasPendingBindings reads
 * it and executeBindings clears it.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.BR;

/**
 * Binds R.layout.activity_customiz_bus: slot 0 is the root, and the other views are found by id.
 */
public class ActivityCustomizBusBindingImpl extends ActivityCustomizBusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.banner, 1);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_banner, 2);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tab_layout, 3);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_my_ticket, 4);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_new_line, 5);
        // Index 6 is the highest slot, which is why mapBindings is asked for seven entries.
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.vp, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCustomizBusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views that carry ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCustomizBusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // The root element must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the flags at 0x2 instead of the all-ones initializer and schedules the first
        // rebind.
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
        if (BR.activity == variableId) {
            // A variable of the wrong type throws ClassCastException here instead of being
            // ignored.
            setActivity((com.landario.zuogongjiao.app.ui.bus.activity.CustomizeBusActivity) variable);
        }
        else {
            // Any id other than BR.activity returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.bus.activity.CustomizeBusActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // ORing keeps bits already set: right after construction the word goes from 0x2 to
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        // The rebind is queued after the property-change notification has been sent.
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
            // Reading and zeroing together under the lock means a setActivity during the rebind
            // sets fresh bits for the next pass.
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
