/*
 * Connects the card-order payment layout to the views it exposes. The constructor maps twenty-two
 * slots, passes slots 1 to 21 to the base type in order, marks the binding dirty and asks for a
 * rebind. The layout has no bindable variable, so setVariable turns every id away and the single
 * dirty bit only records invalidateAll. executeBindings takes and clears that bit under the object
 * lock and sets nothing on the views, so the inherited fields are how callers change them.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.BR;

/**
 * Binds R.layout.activity_ic_card_wait_pay: slot 0 is the root, and the other views are found by id.
 */
public class ActivityIcCardWaitPayBindingImpl extends ActivityIcCardWaitPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twenty-one ids map to slots 1 to 21 in the order the base constructor expects;
        // renumbering these without changing the casts below would hand fields the wrong views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.address_view, 1);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv, 2);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_code_copy, 3);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_icon, 4);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.ll_bottom, 5);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv01, 6);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv02, 7);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_cancel, 8);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_card_type, 9);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_check, 10);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_count_down, 11);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_delivery_money, 12);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_delivery_type, 13);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_order_no, 14);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_order_time, 15);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_pay, 16);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_product_name, 17);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_product_price, 18);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_recharge_money, 19);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_state_name, 20);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_total, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityIcCardWaitPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slot 0 for the root plus the twenty-one slots found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityIcCardWaitPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the layout element's class differs, for example
        // if address_view were not an AddressView.
        super(bindingComponent, root, 0
            , (com.landario.zuogongjiao.app.ui.buycard.widget.AddressView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called from the constructor, so hasPendingBindings is true at once and the first rebind
        // consumes the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With only one flag defined, invalidate-all is bit 0x1 here, rather than 0x2 as
                // in the bindings that carry an activity variable.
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
        boolean variableSet = true;
        // Every id is rejected because the layout declares no variables; the earlier true is
        // overwritten before it is returned.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no observable change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
