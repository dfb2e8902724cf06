/*
 * Connects the activity_buy_ticket_map views to ActivityBuyTicketMapBinding and records when a
 * rebind is due. The constructor first lets mapBindings fill sixteen slots from the id table. It
 * then hands slots 1 to 15 to the parent, keeps slot 0 as the root LinearLayout, tags the root and
 * invalidates. setActivity raises bit 0x1 and invalidateAll sets bit 0x2, and each requests a
 * rebind. executeBindings takes and clears those bits under the object's lock. No objects are
 * observed, so onFieldChange never marks anything.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.BR;

/**
 * Binds R.layout.activity_buy_ticket_map: slot 0 is the root, and the other views are found by id.
 */
public class ActivityBuyTicketMapBindingImpl extends ActivityBuyTicketMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every slot other than the root comes from the id
        // table.
        sIncludes = null;
        // Fifteen ids map to slots 1 to 15, in the order of the casts in the private constructor;
        // slot 0 stays reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_end, 1);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_start, 2);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.label_list_time, 3);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.ll_end, 4);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.ll_start, 5);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.map_view, 6);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.rv_station, 7);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_buy_ticket, 8);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_discount_price, 9);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_end_name, 10);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_end_station_name, 11);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_price, 12);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_start_name, 13);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_start_station_name, 14);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_back, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBuyTicketMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus the fifteen views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityBuyTicketMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so no observable object is registered and no field callback can
        // fire.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.landario.zuogongjiao.app.widget.LabelListView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.amap.api.maps.MapView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can mark the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has just set mDirtyFlags to all ones; invalidateAll narrows it to
        // 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: a pending 0x1 bit is replaced because 0x2 already asks for a
                // full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Without an include, only the local bits can signal pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is accepted; other ids return false and leave state unchanged. A value
        // of another type fails the cast.
        if (BR.activity == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.bus.activity.BuyTicketMapActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.bus.activity.BuyTicketMapActivity Activity) {
        // The value is stored before bit 0x1 is set, so a pass that sees the bit also reads the
        // new activity.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of BR.activity are notified before the rebind is requested.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no change can be reported, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the bits in one locked step, so a bit set during the pass survives
            // until the next pass.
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
