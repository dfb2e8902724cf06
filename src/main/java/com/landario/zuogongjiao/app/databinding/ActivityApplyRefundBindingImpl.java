/*
 * Implements the refund binding by mapping the inflated tree into an array of slots and wiring the
 * submit button to the activity. Setters and the included toolbar binding set bits in mDirtyFlags
 * under the object lock. requestRebind then schedules executeBindings, which snapshots and clears
 * those bits and refreshes only what they cover. The click listener is a reused
 * OnClickListenerImpl that forwards to the activity's refund method, and the included layout's
 * bindings run after this binding's own.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityApplyRefundBindingImpl extends ActivityApplyRefundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 16 binding slots. Slot 0 is the root ConstraintLayout and slot 2 holds the
        // included base_top_layout. Slot 1 is the submit button, which has no entry in
        // sViewsWithIds and is found by its layout tag instead.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include sits under slot 0, the root view, and its binding takes slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"base_top_layout"},
            new int[] {2},
            new int[] {com.landario.zuogongjiao.app.R.layout.base_top_layout});
        // Maps the id of each remaining view to its slot in the bindings array; slots 3 to 15 are
        // filled this way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_home, 3);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_order, 4);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_shop_name, 5);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_shop_type, 6);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_money, 7);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_total_money, 8);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_line_one, 9);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_money_root, 10);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_refund_money, 11);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_style_root, 12);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_style, 13);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_bottom, 14);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_pay_detail, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private OnClickListenerImpl mActivityRefundAndroidViewViewOnClickListener;

    public ActivityApplyRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityApplyRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included toolbar binding is the only watched
        // field, tracked as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers used to find these views while the bindings were
        // mapped.
        this.mboundView0.setTag(null);
        // Registering the included binding as a child lets its lifecycle owner and pending work
        // follow this binding.
        setContainedBinding(this.root);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets the click listener, even
        // before an activity is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all flag and lies inside the 0x6 mask, so a full invalidation
                // reruns the listener assignment; the included binding is invalidated too.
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
        // Pending work in the included toolbar also counts as pending for this binding.
        if (root.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the activity, the same id passed to notifyPropertyChanged; any other id
        // is ignored and reported as false.
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.shop.activity.ApplyRefundActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.shop.activity.ApplyRefundActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x2 marks the activity as changed, and it lies in the 0x6 mask that executeBindings
            // tests before rewiring the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
    private boolean onChangeRoot(com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding Root, int fieldId) {
        // Only field id 0 sets flag 0x1; executeBindings tests no view against that flag, so
        // returning true only makes a rebind pending.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during the update
        // stays set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landario.zuogongjiao.app.ui.shop.activity.ApplyRefundActivity activity = mActivity;
        android.view.View.OnClickListener activityRefundAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {

            // With a null activity the listener stays null, so setOnClickListener below removes
            // any earlier handler from the submit button.
            if (activity != null) {
                // A single OnClickListenerImpl is created on first use and reused; setValue swaps
                // in the current activity and returns the same instance.
                activityRefundAndroidViewViewOnClickListener = (((mActivityRefundAndroidViewViewOnClickListener == null) ? (mActivityRefundAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityRefundAndroidViewViewOnClickListener).setValue(activity));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvSubmit.setOnClickListener(activityRefundAndroidViewViewOnClickListener);
        }
        // The included toolbar's bindings run at the end of every pass, after this layout's own.
        executeBindingsOn(root);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.shop.activity.ApplyRefundActivity value;
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.shop.activity.ApplyRefundActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller set no listener, instead of one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view, here the submit button, is passed on to the activity's refund
            // method.
            this.value.refund(arg0);
        }
    }
    /**
     * All bits start set, so the binding counts as dirty until the constructor's invalidateAll
     * narrows the flags to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
