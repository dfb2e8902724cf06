/*
 * Maps the IC-card loss report layout's views into the binding fields and keeps the minimal rebind
 * bookkeeping. The layout has no variables or expressions, so mDirtyFlags has a single bit, for
 * full invalidation. invalidateAll sets it, hasPendingBindings reports it and executeBindings
 * clears it without touching any view.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.BR;

/**
 * Binds R.layout.activity_report_ic_card_loss: slot 0 is the root, and the other views are found by id.
 */
public class ActivityReportIcCardLossBindingImpl extends ActivityReportIcCardLossBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_ic_card_no, 1);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_id_no, 2);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_loss_address, 3);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_name, 4);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_phone, 5);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_remark, 6);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_count, 7);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_loss_time, 8);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_submit, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReportIcCardLossBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root LinearLayout at 0 and the nine mapped ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityReportIcCardLossBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, matching onFieldChange returning false for every id.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending pass; running it only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the invalidate-all bit, the only bit this binding defines.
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
        // Always ends false because the layout declares no variables; for BR.activity or any other
        // id, nothing is stored.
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
            // Copy-and-clear under the lock, so hasPendingBindings returns false after this pass;
            // the copied value is not read again.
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
