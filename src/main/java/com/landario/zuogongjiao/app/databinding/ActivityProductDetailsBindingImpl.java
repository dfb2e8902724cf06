/*
 * Binds the product details layout to a ProductDetailsActivity so that three views call the
 * activity when tapped. The static id table and the bindings array decide which view fills each
 * slot that the superclass constructor receives. A 64-bit dirty mask, read and written under the
 * object's lock, records pending work: setActivity sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears that mask, then attaches listeners that forward to the
 * activity's evaluate and pay methods. Each listener object is created once and then pointed at
 * whichever activity is current on each rebind.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landario.zuogongjiao.app.R;

public class ActivityProductDetailsBindingImpl extends ActivityProductDetailsBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids listed here land at indexes 4 to 42 of the bindings array. Indexes 0 to 3 hold the
        // root layout and the three views whose tags the constructor clears (ivArr, tvAll,
        // tvSubmit).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_publicity, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.tv_publicity_name, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.ivGreen, 8);
        sViewsWithIds.put(R.id.llUseTime, 9);
        sViewsWithIds.put(R.id.tv_product, 10);
        sViewsWithIds.put(R.id.tv_product_name, 11);
        sViewsWithIds.put(R.id.llUseType, 12);
        sViewsWithIds.put(R.id.tv_time_root, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.llShop, 15);
        sViewsWithIds.put(R.id.tv_address_root, 16);
        sViewsWithIds.put(R.id.tvShopName, 17);
        sViewsWithIds.put(R.id.iv_line, 18);
        sViewsWithIds.put(R.id.tv_product_details, 19);
        sViewsWithIds.put(R.id.rv_product_details, 20);
        sViewsWithIds.put(R.id.iv_user, 21);
        sViewsWithIds.put(R.id.tv_use_tip_root, 22);
        sViewsWithIds.put(R.id.tv_use_tip_time, 23);
        sViewsWithIds.put(R.id.tv_use_tip_other_root, 24);
        sViewsWithIds.put(R.id.tv_use_tip_other, 25);
        sViewsWithIds.put(R.id.view_line, 26);
        sViewsWithIds.put(R.id.iv_user_type, 27);
        sViewsWithIds.put(R.id.iv_style_one, 28);
        sViewsWithIds.put(R.id.tv_style_one, 29);
        sViewsWithIds.put(R.id.iv_style_arr, 30);
        sViewsWithIds.put(R.id.iv_style_two, 31);
        sViewsWithIds.put(R.id.tv_style_two, 32);
        sViewsWithIds.put(R.id.view_line_one, 33);
        sViewsWithIds.put(R.id.gp_evaluate, 34);
        sViewsWithIds.put(R.id.iv_evaluate, 35);
        sViewsWithIds.put(R.id.tv_evaluate, 36);
        sViewsWithIds.put(R.id.cl_evaluate, 37);
        sViewsWithIds.put(R.id.iv_user_head, 38);
        sViewsWithIds.put(R.id.tv_phone_num, 39);
        sViewsWithIds.put(R.id.orb, 40);
        sViewsWithIds.put(R.id.tv_content, 41);
        sViewsWithIds.put(R.id.view_bottom, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.landario.zuogongjiao.app.databinding.ActivityProductDetailsBindingImpl.OnClickListenerImpl mActivityPayAndroidViewViewOnClickListener;
    /**
     * Cached listener instances are kept across rebinds, so a new activity only updates their
     * target instead of allocating new objects.
     */
    private com.landario.zuogongjiao.app.databinding.ActivityProductDetailsBindingImpl.OnClickListenerImpl1 mActivityEvaluateAndroidViewViewOnClickListener;

    public ActivityProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 43 is the bindings array length: slots 0 through 42, matching the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false. The cast order below must match the superclass
        // constructor's parameter order exactly, or a view lands in the wrong field or the cast
        // fails.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.Group) bindings[34]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (com.landario.zuogongjiao.app.widget.OrderRatingBarOne) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.webkit.WebView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[33]
            );
        // Tags are cleared on the root and the listener views once they have been located.
        this.ivArr.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAll.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame after construction runs executeBindings even
        // if no activity has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 bit is replaced. That is
                // harmless because executeBindings tests 0x3, and either bit triggers the same
                // full rebind.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. For example, 0x1 after setActivity or 0x2 after
            // invalidateAll both return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the activity variable. Any other id is rejected with false, so the caller can
        // tell the variable was not applied.
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.shop.activity.ProductDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.shop.activity.ProductDetailsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 records the activity change. notifyPropertyChanged(1) then informs observers
            // of the bindable property before a rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed together under the lock. A setActivity racing with this
        // pass therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landario.zuogongjiao.app.ui.shop.activity.ProductDetailsActivity activity = mActivity;
        com.landario.zuogongjiao.app.databinding.ActivityProductDetailsBindingImpl.OnClickListenerImpl activityPayAndroidViewViewOnClickListener = null;
        com.landario.zuogongjiao.app.databinding.ActivityProductDetailsBindingImpl.OnClickListenerImpl1 activityEvaluateAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the activity bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity both locals stay null, so the views below get null
                // listeners and stop reacting to taps.
                if (activity != null) {
                    // read activity::pay
                    if (mActivityPayAndroidViewViewOnClickListener == null) {
                        mActivityPayAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // For a non-null activity, setValue returns the same cached instance, now
                    // pointing at this activity.
                    activityPayAndroidViewViewOnClickListener = mActivityPayAndroidViewViewOnClickListener.setValue(activity);
                    // read activity::evaluate
                    if (mActivityEvaluateAndroidViewViewOnClickListener == null) {
                        mActivityEvaluateAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    activityEvaluateAndroidViewViewOnClickListener = mActivityEvaluateAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // ivArr and tvAll share the evaluate listener, while tvSubmit gets the pay listener.
            this.ivArr.setOnClickListener(activityEvaluateAndroidViewViewOnClickListener);
            this.tvAll.setOnClickListener(activityEvaluateAndroidViewViewOnClickListener);
            this.tvSubmit.setOnClickListener(activityPayAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.shop.activity.ProductDetailsActivity value;
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.shop.activity.ProductDetailsActivity value) {
            this.value = value;
            // Returning null for a null value makes the view receive no listener, rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            // This relies on value being non-null, which holds because executeBindings only
            // attaches this listener after setValue returned it for a non-null activity.
            this.value.pay(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.shop.activity.ProductDetailsActivity value;
        public OnClickListenerImpl1 setValue(com.landario.zuogongjiao.app.ui.shop.activity.ProductDetailsActivity value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.evaluate(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
