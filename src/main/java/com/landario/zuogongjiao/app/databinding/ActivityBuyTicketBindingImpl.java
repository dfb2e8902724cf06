/*
 * Connects the activity_buy_ticket views to ActivityBuyTicketBinding and tracks when a rebind is
 * due. Construction maps the view tree into thirteen slots, passes slots 1 to 12 to the parent,
 * keeps slot 0 as the root LinearLayout, tags the root and invalidates. Setting the activity
 * raises bit 0x1 and invalidateAll sets bit 0x2; executeBindings takes and clears them under the
 * lock. With no include and no local fields, onFieldChange never reports a change.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.BR;

/**
 * Binds R.layout.activity_buy_ticket: slot 0 is the root, and the other views are found by id.
 */
public class ActivityBuyTicketBindingImpl extends ActivityBuyTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every slot other than the root comes from the id table
        // below.
        sIncludes = null;
        // Twelve ids map to slots 1 to 12, in the cast order of the private constructor; slot 0 is
        // kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_arrow, 1);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_back, 2);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.label_list_view, 3);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_count, 4);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_end_station_name, 5);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_pay, 6);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_price, 7);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_select_date, 8);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_start_station_name, 9);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_tip, 10);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_total, 11);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_total_price, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBuyTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBuyTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding observes no objects, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.landario.zuogongjiao.app.widget.LabelListView2) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag puts this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers ran right after the super call, so mDirtyFlags is all ones here;
        // invalidateAll sets it to 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is absorbed into the full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included binding, pending work consists only of the local bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.activity; any other id returns false. A value of another type fails the
        // cast with ClassCastException.
        if (BR.activity == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.bus.activity.BuyTicketActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.bus.activity.BuyTicketActivity Activity) {
        // The field is written before bit 0x1 is raised, so a pass that sees the bit also sees the
        // new value.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear about BR.activity before the rebind is
        // requested.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (zero local fields), so no callback can ever mark bits here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and zeroes them under one lock, so a bit raised while the pass runs
            // is left for the next pass.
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
