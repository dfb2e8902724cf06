/*
 * Concrete binding for the refund progress layout. A static table gives each of 34 view ids a slot
 * from 1 to 34, and mapBindings fills a 35-entry array with the root NestedScrollView in slot 0.
 * The private constructor then passes the slots to the superclass in its parameter order. Rebind
 * state is a single long, mDirtyFlags, guarded by the instance lock: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reads it, and executeBindings only clears it, since no
 * view takes a value from the bound activity.
 */
package com.landario.zuogongjiao.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public class ActivityRefundProgressBindingImpl extends ActivityRefundProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow layout order, while the superclass parameters are alphabetical, so
        // the constructor below reorders them. For example, R.id.iv_applying is slot 12 and
        // becomes the first argument, ivApplying.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top_root, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_refund_details, 4);
        sViewsWithIds.put(R.id.tv_state, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.iv_submit, 8);
        sViewsWithIds.put(R.id.tv_submit, 9);
        sViewsWithIds.put(R.id.tv_submit_time, 10);
        sViewsWithIds.put(R.id.view_line_one, 11);
        sViewsWithIds.put(R.id.iv_applying, 12);
        sViewsWithIds.put(R.id.tv_applying, 13);
        sViewsWithIds.put(R.id.tv_applying_time, 14);
        sViewsWithIds.put(R.id.view_line_two, 15);
        sViewsWithIds.put(R.id.iv_applying_success, 16);
        sViewsWithIds.put(R.id.tv_applying_success, 17);
        sViewsWithIds.put(R.id.tv_applying_success_time, 18);
        sViewsWithIds.put(R.id.view_line_three, 19);
        sViewsWithIds.put(R.id.iv_order, 20);
        sViewsWithIds.put(R.id.iv_shop_name, 21);
        sViewsWithIds.put(R.id.iv_shop_type, 22);
        sViewsWithIds.put(R.id.tv_money, 23);
        sViewsWithIds.put(R.id.ivGreen, 24);
        sViewsWithIds.put(R.id.tv_total_money, 25);
        sViewsWithIds.put(R.id.view_line_four, 26);
        sViewsWithIds.put(R.id.tv_num, 27);
        sViewsWithIds.put(R.id.tv_num_content, 28);
        sViewsWithIds.put(R.id.tv_money_root, 29);
        sViewsWithIds.put(R.id.tv_money_refund, 30);
        sViewsWithIds.put(R.id.tv_refund_style_root, 31);
        sViewsWithIds.put(R.id.tv_refund_style, 32);
        sViewsWithIds.put(R.id.tv_order_num_root, 33);
        sViewsWithIds.put(R.id.tv_order_num, 34);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityRefundProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is slot 0 for the root plus the 34 ids registered above, so adding a view id means
        // raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityRefundProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout at that slot; otherwise construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, so the scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0.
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
        // Only variable id 1 is accepted and cast to ShopRefundProgressActivity. A value of
        // another type throws ClassCastException, and any other id returns false.
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.shop.activity.ShopRefundProgressActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; it neither marks mDirtyFlags nor requests a rebind.
     */
    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.shop.activity.ShopRefundProgressActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because zero local fields were registered, so no observed field can
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Leaves the flags at 0, so hasPendingBindings reports false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
