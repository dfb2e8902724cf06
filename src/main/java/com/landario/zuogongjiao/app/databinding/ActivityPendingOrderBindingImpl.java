/*
 * Concrete binding for activity_pending_order. It finds every view once, keeps a dirty bit mask,
 * and on each binding pass attaches or removes the click listener on tvSubmit based on the current
 * OrderDetailsActivity. The static table maps view ids to slots in the array that mapBindings
 * fills, and the private constructor feeds those slots to the parent's fields. setActivity and
 * invalidateAll set bits in mDirtyFlags and request a rebind. The library later calls
 * executeBindings, which snapshots and clears the bits under the object lock, then applies the
 * change.
 */
package com.landario.zuogongjiao.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.shop.activity.OrderDetailsActivity;
import com.landario.zuogongjiao.app.widget.RoundLinearLayout;
import com.landario.zuogongjiao.app.widget.RoundTextView;

public class ActivityPendingOrderBindingImpl extends ActivityPendingOrderBinding
{
    /**
     * There are no included layouts, so this stays null and is passed as such to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout from slot 0, kept so its tag can be cleared after lookup.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Cached listener, created lazily on the first pass that has a non-null activity. Later passes
     * retarget it instead of allocating a new one.
     */
    @Nullable
    private OnClickListenerImpl mActivityRefundAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the activity changed and bit 0x2 means a full invalidate. Zero means nothing
     * is pending. Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slots 0 and 1, the root and tvSubmit,
        // are absent: mapBindings finds them by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.clToolBar, 2);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.view_top_root, 3);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.iv_back, 4);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tv_title, 5);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.ivStatus, 6);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tv_user, 7);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tv_user_tip, 8);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.llProduct, 9);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.iv_order, 10);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.iv_shop_name, 11);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.iv_shop_type, 12);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tv_money, 13);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tv_total_money, 14);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.llCoupon, 15);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tv_code, 16);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tv_use_num, 17);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.iv_code, 18);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tv_code_num, 19);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.iv_code_copy, 20);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tv_shop, 21);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tvShopName, 22);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tvShopAddress, 23);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tvDistance, 24);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.llCall, 25);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tvOriginPriceAndPoint, 26);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tvBuyNum, 27);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.llSavePrice, 28);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tvSavePrice, 29);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tvFinalPrice, 30);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tv_validity_root, 31);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tv_validity, 32);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tv_other_root, 33);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tv_other, 34);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tv_order_num_root, 35);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tv_order_num, 36);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.ivCopy, 37);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tv_order_time_root, 38);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tv_order_time, 39);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tv_order_phone_root, 40);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tv_order_phone, 41);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tv_order_pay_root, 42);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tv_order_pay, 43);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tvOrderRemarkLabel, 44);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.tvOrderRemark, 45);
        ActivityPendingOrderBindingImpl.sViewsWithIds.put(R.id.view_bottom, 46);
    }
    
    public ActivityPendingOrderBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 47 is the slot count, covering indexes 0 to 46; 46 is the highest value in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, ActivityPendingOrderBindingImpl.sIncludes, ActivityPendingOrderBindingImpl.sViewsWithIds));
    }
    
    private ActivityPendingOrderBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Each cast takes a slot from sViewsWithIds, in the order of the parent constructor's
        // parameters. For example, slot 2 is clToolBar, slot 4 is ivBack and slot 1 is tvSubmit.
        // The 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[2], (ImageView)bindings[4], (ImageView)bindings[18], (TextView)bindings[20], (ImageView)bindings[37], (ImageView)bindings[10], (TextView)bindings[11], (TextView)bindings[12], (ImageView)bindings[6], (LinearLayout)bindings[25], (RoundLinearLayout)bindings[15], (RoundLinearLayout)bindings[9], (LinearLayout)bindings[28], (TextView)bindings[27], (TextView)bindings[16], (TextView)bindings[19], (TextView)bindings[24], (TextView)bindings[30], (TextView)bindings[13], (TextView)bindings[36], (TextView)bindings[35], (TextView)bindings[43], (TextView)bindings[42], (TextView)bindings[41], (TextView)bindings[40], (RoundTextView)bindings[45], (TextView)bindings[44], (TextView)bindings[39], (TextView)bindings[38], (TextView)bindings[26], (TextView)bindings[34], (TextView)bindings[33], (TextView)bindings[29], (TextView)bindings[21], (TextView)bindings[23], (TextView)bindings[22], (RoundTextView)bindings[1], (TextView)bindings[5], (TextView)bindings[14], (TextView)bindings[17], (TextView)bindings[7], (TextView)bindings[8], (TextView)bindings[32], (TextView)bindings[31], (View)bindings[46], (View)bindings[3]);
        // All bits are set until invalidateAll below replaces the mask with 0x2, so the first pass
        // still takes the listener branch.
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout)bindings[0]).setTag((Object)null);
        // The root and tvSubmit were found by their tags rather than by id. Clearing the tags
        // leaves both views untagged after lookup.
        this.tvSubmit.setTag((Object)null);
        // Stores this binding on the root view, so a later bind of the same root returns this
        // instance.
        this.setRootTag(root);
        // Schedules the first binding pass. The pass runs later, not inside the constructor.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is replaced. The listener is still
            // refreshed because executeBindings tests the combined mask 0x3.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 1 is the activity variable, the same id that setActivity passes to
        // notifyPropertyChanged. Any other id returns false, so the caller knows the value was not
        // accepted.
        if (1 == variableId) {
            this.setActivity((OrderDetailsActivity)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setActivity(@Nullable final OrderDetailsActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // ORs rather than assigns, so a pending invalidate bit survives until the next pass.
            this.mDirtyFlags |= 0x1;
        }
        // Notifies observers of property id 1 on this binding before the rebind is queued.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Reads and clears the flags in one locked step. A setActivity that lands after this sets
        // its bit again and gets its own pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A local copy, so the whole pass works with one activity even if setActivity runs
        // meanwhile.
        final OrderDetailsActivity mActivity = this.mActivity;
        OnClickListenerImpl mActivityRefundAndroidViewViewOnClickListener;
        // Example: after setActivity(a) the mask is 0x1, and 0x1 & 0x3 is non-zero. Since a is
        // non-null, the cached listener is pointed at a. With a null activity the local listener
        // stays null.
        if ((mDirtyFlags & 0x3L) != 0x0L && mActivity != null) {
            mActivityRefundAndroidViewViewOnClickListener = this.mActivityRefundAndroidViewViewOnClickListener;
            if (mActivityRefundAndroidViewViewOnClickListener == null) {
                mActivityRefundAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mActivityRefundAndroidViewViewOnClickListener = mActivityRefundAndroidViewViewOnClickListener;
            }
            mActivityRefundAndroidViewViewOnClickListener = mActivityRefundAndroidViewViewOnClickListener.setValue(mActivity);
        }
        else {
            mActivityRefundAndroidViewViewOnClickListener = null;
        }
        // Runs whenever either bit is set, so a null activity removes the listener from tvSubmit.
        // With neither bit set, the current listener is left in place.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            this.tvSubmit.setOnClickListener((View.OnClickListener)mActivityRefundAndroidViewViewOnClickListener);
        }
    }
    
    /**
     * A single listener object forwards clicks to the current activity. Holding the activity in a
     * field lets executeBindings retarget it rather than replace it.
     */
    public static class OnClickListenerImpl implements View.OnClickListener
    {
        private OrderDetailsActivity value;
        
        /**
         * Updates the field either way. Returns null for a null activity, so the caller attaches
         * no listener; otherwise it returns this.
         */
        public OnClickListenerImpl setValue(final OrderDetailsActivity value) {
            this.value = value;
            OnClickListenerImpl onClickListenerImpl;
            if (value == null) {
                onClickListenerImpl = null;
            }
            else {
                onClickListenerImpl = this;
            }
            return onClickListenerImpl;
        }
        
        @Override
        public void onClick(final View arg0) {
            // Passes the clicked view to the activity's refund method. It relies on value being
            // non-null, which holds because executeBindings only attaches this listener after
            // setValue returns it for a non-null activity.
            this.value.refund(arg0);
        }
    }
}
