/*
 * Builds the binding for the code layout. mapBindings walks the inflated tree into a 20-slot
 * array, with slot 0 holding the root LinearLayout and slots 1 to 19 holding the views keyed by id
 * in sViewsWithIds. The private constructor casts each slot to its type for the parent
 * constructor. The layout takes one variable, a CodeActivity, which arrives through setVariable or
 * setActivity; either one stores it, sets its dirty bit and asks for a rebind. invalidateAll,
 * hasPendingBindings and executeBindings all read or write mDirtyFlags under the binding's lock.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.BR;

/**
 * Binds R.layout.activity_code: slot 0 is the root, and the other views are found by id.
 */
public class ActivityCodeBindingImpl extends ActivityCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot; the number must match the index cast in the private constructor,
        // and the highest slot, 19, must stay below the 20 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.cl_code, 1);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.fl_empty, 2);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_back, 3);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_code, 4);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_refresh, 5);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.ll_bottom, 6);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.ll_code, 7);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.ll_code_empty, 8);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.ll_refresh, 9);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.rv, 10);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_all, 11);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_buy_ticket, 12);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_code_tip, 13);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_no_ticket_tip, 14);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_other, 15);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_start_time, 16);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_title, 17);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_today, 18);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_top_root, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root plus nineteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in order 1 to 19. Slots 12 and 13 must be RoundTextView, slot 1 a
        // ConstraintLayout and slot 19 any View. A view of a different type in the layout makes
        // its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.landario.zuogongjiao.app.widget.RoundTextView) bindings[12]
            , (com.landario.zuogongjiao.app.widget.RoundTextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to identify the root; setRootTag then stores this
        // binding on the root view so it can be found from there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit here because 0x1 belongs to the activity variable;
                // assignment replaces the all-ones starting value.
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
        // Accepts only the BR.activity id; any other id leaves the binding unchanged and returns
        // false. A non-null object that is not a CodeActivity throws ClassCastException at the
        // cast.
        if (BR.activity == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.bus.activity.CodeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.bus.activity.CodeActivity Activity) {
        // The activity is stored first, then flag 0x1 is set under the lock. After that, observers
        // of BR.activity are notified and a rebind is requested. After this call alone,
        // hasPendingBindings sees 0x1 and returns true.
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
            dirtyFlags = mDirtyFlags;
            // Flags are taken and reset inside the lock, so a setActivity during the rest of the
            // pass sets its bit again and leaves a pending binding.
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
