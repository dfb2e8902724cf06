/*
 * Connects the refund-application detail layout to typed view fields and tracks whether a rebind
 * is pending. The constructor maps seventeen slots in one pass over the view tree. It hands slots
 * 1 to 16 to the superclass fields in order and keeps slot 0 as the root LinearLayout. mDirtyFlags
 * uses bit 0 for the activity variable and bit 1 for a full invalidation. setActivity and
 * invalidateAll set bits and request a rebind, and executeBindings reads and clears them without
 * writing to any view.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.BR;

/**
 * Binds R.layout.activity_refund_apply_detail: slot 0 is the root, and the other views are found by id.
 */
public class ActivityRefundApplyDetailBindingImpl extends ActivityRefundApplyDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot that mapBindings fills with the view of that id. It must match
        // the cast position in the private constructor, so a new view needs an entry here, a
        // larger slot count and a constructor argument in the same place.
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_applying, 1);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_applying_success, 2);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_refund_details, 3);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_submit, 4);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_applying, 5);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_applying_success, 6);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_applying_success_time, 7);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_applying_time, 8);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_bus_code_num, 9);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_phone_num, 10);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_state, 11);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_submit, 12);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_submit_time, 13);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_tip, 14);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_line_one, 15);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_line_two, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRefundApplyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the root at 0 plus the sixteen ids mapped above, at 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRefundApplyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; none are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag drops the layout's placeholder tag, and setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass sees every view assigned; it also replaces the all-ones
        // start value of mDirtyFlags with the single invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so a pending activity bit is dropped; the
                // invalidate-all bit covers it.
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
        // Returns true only for BR.activity; any other id stores nothing and returns false. A
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.code.activity.RefundApplyDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.code.activity.RefundApplyDetailsActivity Activity) {
        // The field is written before the flag and the rebind request, so the next pass reads the
        // new activity.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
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
            // Copy-and-clear under the lock, so a flag set after this point waits for the next
            // pass instead of being lost; afterwards hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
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
