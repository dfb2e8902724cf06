/*
 * Connects the views of the layout activity_product_wait_pay to the fields declared by
 * ActivityProductWaitPayBinding, with no data expressions. The constructor resolves 32 slots: slot
 * 0 is the root LinearLayout and slots 1 to 31 come from view ids. It passes them to the
 * superclass and marks the binding dirty. setActivity only records the activity, and
 * executeBindings only clears the dirty flags, so no view is updated from the activity and
 * hasPendingBindings turns false after one pass.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityProductWaitPayBindingImpl extends ActivityProductWaitPayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the slot array holds only the root and the id-mapped views.
        sIncludes = null;
        // Ids map to slots 1 to 31, one per view field; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_top_root, 1);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_back, 2);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_title, 3);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvStatus, 4);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.llTimeCount, 5);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvTimeCount, 6);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.llUserTip, 7);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvUserTip, 8);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvShopName1, 9);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.ivOrder, 10);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_shop_name, 11);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_shop_type, 12);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_money, 13);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_total_top, 14);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvOriginPriceWithPoints, 15);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvBuyNum, 16);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.llSavePrice, 17);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvSavePrice, 18);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvTotalDetail, 19);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvShopName, 20);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvShopAddress, 21);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvDistance, 22);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.llCall, 23);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.rv01, 24);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvRemarkLabel, 25);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvRemark, 26);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.rv02, 27);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.llBottom, 28);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvCheckInfo, 29);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvCancelOrder, 30);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvPay, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProductWaitPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the slot count: the root plus 31 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityProductWaitPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false. Arguments follow the superclass constructor's parameter order, so each
        // slot index must line up with its parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (com.landario.zuogongjiao.app.widget.RoundTextView) bindings[30]
            , (com.landario.zuogongjiao.app.widget.RoundTextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (com.landario.zuogongjiao.app.widget.RoundTextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2 and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Any non-zero value makes hasPendingBindings report
                // true until executeBindings runs.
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
        // There is no included binding to consult, so only this binding's own flags count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the activity, as in the pay-screen binding; any other id returns false.
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.shop.activity.ProductWaitPayActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.shop.activity.ProductWaitPayActivity Activity) {
        // Stores the reference for getActivity only; it sets no dirty bit and schedules no rebind.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass; nothing in this layout reads
            // the activity.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
