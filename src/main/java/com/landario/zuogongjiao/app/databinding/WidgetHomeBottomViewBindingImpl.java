/*
 * Finds each child of widget_home_bottom_view by id in one tree walk and hands the results to the
 * abstract parent's fields. The static table maps resource ids to slots in the array that walk
 * returns. The private constructor then picks views out of that array by slot. A single dirty flag
 * records whether a rebind is pending; since no variable or field is tracked, a rebind changes no
 * view and only clears the flag.
 */
package com.landario.zuogongjiao.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public class WidgetHomeBottomViewBindingImpl extends WidgetHomeBottomViewBinding {

    /**
     * Null, so mapBindings handles no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array returned by mapBindings, and slot 0 is kept for the root,
        // so the ids take slots 1 through 22. For example, R.id.iv_home goes to slot 7, which the
        // private constructor casts to ImageView and passes as ivHome.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_1, 1);
        sViewsWithIds.put(R.id.line_2, 2);
        sViewsWithIds.put(R.id.line_3, 3);
        sViewsWithIds.put(R.id.line_4, 4);
        sViewsWithIds.put(R.id.gp_home, 5);
        sViewsWithIds.put(R.id.gp_home_ref, 6);
        sViewsWithIds.put(R.id.iv_home, 7);
        sViewsWithIds.put(R.id.tv_home, 8);
        sViewsWithIds.put(R.id.iv_home_ref, 9);
        sViewsWithIds.put(R.id.tv_home_ref, 10);
        sViewsWithIds.put(R.id.view_home, 11);
        sViewsWithIds.put(R.id.iv_living, 12);
        sViewsWithIds.put(R.id.tv_living, 13);
        sViewsWithIds.put(R.id.view_living, 14);
        sViewsWithIds.put(R.id.iv_scan_code, 15);
        sViewsWithIds.put(R.id.iv_message, 16);
        sViewsWithIds.put(R.id.tv_message, 17);
        sViewsWithIds.put(R.id.view_read, 18);
        sViewsWithIds.put(R.id.view_message, 19);
        sViewsWithIds.put(R.id.iv_mine, 20);
        sViewsWithIds.put(R.id.tv_mine, 21);
        sViewsWithIds.put(R.id.view_mine, 22);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WidgetHomeBottomViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length: the root in slot 0 plus 22 id-mapped views. It must be larger
        // than the largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private WidgetHomeBottomViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, then each view from its slot in the parent's parameter order.
        // So line1 to line4 come from slots 1 to 4, while gpHome comes from slot 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag, which mapBindings read while locating it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock pairs with the writes in invalidateAll and executeBindings, so a flag set
            // on one thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, stores nothing, and returns true every time.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; afterwards hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
