/*
 * Implements the card form binding by mapping the inflated tree into five slots and passing the
 * four named views to the parent's fields. No view in this layout is bound to a variable. As a
 * result, executeBindings only clears the dirty bits, and setActivity stores the activity without
 * asking for a rebind.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBindIcCardBindingImpl extends ActivityBindIcCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so no include table is needed.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.etName, 1);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.etCardNo, 2);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.etIdNo, 3);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvSubmit, 4);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityBindIcCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the ScrollView root in slot 0 and the four id-mapped views in
        // slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBindIcCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, which matches onFieldChange below always reporting no
        // change.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (com.landario.zuogongjiao.app.widget.RoundTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag; once executeBindings clears it, hasPendingBindings
                // returns false again.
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
        // Id 1 is the activity variable; any other id returns false, so callers can tell the
        // variable was not accepted.
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.card.activity.BindICCardActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.card.activity.BindICCardActivity Activity) {
        // Only stores the reference; no dirty flag is set and no rebind is requested, since no
        // expression here reads the activity.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only resets the flags, because nothing in the layout is bound to data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
