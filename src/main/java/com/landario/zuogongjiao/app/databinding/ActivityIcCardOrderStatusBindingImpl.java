/*
 * Concrete binding for the order status layout, whose root is a ConstraintLayout. The public
 * constructor has the library walk the view tree into a thirty-three slot array, using the static
 * table to place each identified view. The private constructor passes those slots to the parent in
 * parameter order. No expressions are evaluated: executeBindings only clears the dirty flag,
 * setActivity only records the reference, and no observable fields are tracked.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public class ActivityIcCardOrderStatusBindingImpl extends ActivityIcCardOrderStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.tvStatusName, 3);
        sViewsWithIds.put(R.id.tvStatusText, 4);
        sViewsWithIds.put(R.id.addressView, 5);
        sViewsWithIds.put(R.id.iv, 6);
        sViewsWithIds.put(R.id.tvProductName, 7);
        sViewsWithIds.put(R.id.tvCardType, 8);
        sViewsWithIds.put(R.id.llIcCardNo, 9);
        sViewsWithIds.put(R.id.tvICardNo, 10);
        sViewsWithIds.put(R.id.tvProductPrice, 11);
        sViewsWithIds.put(R.id.tvRechargeMoney, 12);
        sViewsWithIds.put(R.id.tvDeliveryType, 13);
        sViewsWithIds.put(R.id.tvDeliveryMoney, 14);
        sViewsWithIds.put(R.id.tvTotalPrice, 15);
        sViewsWithIds.put(R.id.tvOrderNo, 16);
        // The id iv_code_copy lands in slot 17, which the constructor passes on as the ivCodeCopy
        // field.
        sViewsWithIds.put(R.id.iv_code_copy, 17);
        sViewsWithIds.put(R.id.tvOrderTime, 18);
        sViewsWithIds.put(R.id.llPayMethod, 19);
        sViewsWithIds.put(R.id.tvPayType, 20);
        sViewsWithIds.put(R.id.llPayTime, 21);
        sViewsWithIds.put(R.id.tvPayTime, 22);
        sViewsWithIds.put(R.id.llBottom, 23);
        sViewsWithIds.put(R.id.llWaitCheck, 24);
        sViewsWithIds.put(R.id.tvCancel, 25);
        sViewsWithIds.put(R.id.tvPay, 26);
        sViewsWithIds.put(R.id.llPayed, 27);
        sViewsWithIds.put(R.id.llCheckReject, 28);
        sViewsWithIds.put(R.id.llSend, 29);
        sViewsWithIds.put(R.id.llWaitReceive, 30);
        sViewsWithIds.put(R.id.llReturn, 31);
        sViewsWithIds.put(R.id.llFinish, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIcCardOrderStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 33 is the 32 table slots plus slot 0 for the root. Adding a view to the table
        // means raising this count with it, so that every slot index stays inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityIcCardOrderStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's alphabetical parameters, not slot order:
        // addressView is slot 5, iv is slot 6 and ivCodeCopy is slot 17. Because many slots share
        // a type, a swapped index still compiles but wires the wrong view.
        super(bindingComponent, root, 0
            , (com.landario.zuogongjiao.app.ui.buycard.widget.AddressView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[30]
            , (com.landario.zuogongjiao.app.widget.ToolbarView) bindings[1]
            , (com.landario.zuogongjiao.app.widget.RoundTextView) bindings[25]
            , (com.landario.zuogongjiao.app.widget.RoundTextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (com.landario.zuogongjiao.app.widget.RoundTextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view so the library can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set all flag bits and narrows them to 0x2;
        // requestRebind then schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With flags at 0x2 after construction this reports true. After executeBindings sets them
        // to 0, it reports false until invalidateAll is called again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is recognised, and it is routed through setActivity with a cast, so a
        // wrong object type throws ClassCastException. Null is stored as null, and any other id
        // returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.buycard.activity.ICCardOrderStatusActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.buycard.activity.ICCardOrderStatusActivity Activity) {
        // Stores the reference without touching mDirtyFlags or requesting a rebind, since
        // executeBindings reads nothing from it.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since the parent was given zero local fields to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 under the same lock that invalidateAll uses keeps hasPendingBindings
        // consistent across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
