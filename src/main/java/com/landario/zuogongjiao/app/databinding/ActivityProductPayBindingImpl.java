/*
 * Connects the product payment screen's views to a ProductPayActivity and to an included top-bar
 * layout. The constructor maps the inflated hierarchy into 40 slots, hands the typed views to the
 * superclass and marks everything dirty. setActivity, invalidateAll and changes reported by the
 * included binding each set a bit in mDirtyFlags and ask for a rebind. executeBindings takes and
 * clears those bits under the lock. When the activity changed or a full refresh was asked for, it
 * attaches three reusable click listeners that forward taps to checkAlipay, pay and checkWechat on
 * the activity. The included binding is invalidated, executed and given the lifecycle owner
 * together with this one.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityProductPayBindingImpl extends ActivityProductPayBinding  {

    /**
     * Slot 0, the root ConstraintLayout, holds one include of base_top_layout, and that include's
     * binding is stored in slot 4 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 40 is the total number of slots, 0 to 39, that mapBindings fills; it must match the
        // count passed in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(0, 
            new String[] {"base_top_layout"},
            new int[] {4},
            new int[] {com.landario.zuogongjiao.app.R.layout.base_top_layout});
        // Views found by resource id land in slots 5 to 39. Slots 1 to 3 are absent from this
        // table, so mapBindings can fill them only from views that carry binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_home, 5);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_name, 6);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_order, 7);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_shop_name, 8);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_shop_type, 9);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_money, 10);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.ivGreen, 11);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_total_money, 12);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.ivProductNumReduce, 13);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvProductCount, 14);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.ivProductAdd, 15);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.llCheck, 16);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.rvCheck, 17);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.llExpand, 18);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvExpand, 19);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.ivExpand, 20);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.llCoupon, 21);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.llCoupon1, 22);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvCoupon, 23);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.llRemark, 24);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.etRemark, 25);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvInputCount, 26);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_line_one, 27);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.gp_pay, 28);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_wechat, 29);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_wechat, 30);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_wechat_select, 31);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_line_two, 32);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_alipay, 33);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_alipay, 34);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_alipay_select, 35);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_line_three, 36);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_bottom, 37);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tvTotal, 38);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_pay_detail, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mActivityCheckAlipayAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first binding pass that has an activity and is reused
     * afterwards, with setValue retargeting it, so later passes allocate no new listeners.
     */
    @Nullable
    private OnClickListenerImpl2 mActivityCheckWechatAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mActivityPayAndroidViewViewOnClickListener;

    /**
     * Public entry point: mapBindings walks the inflated hierarchy once, and the resulting slot
     * array goes to the private constructor.
     */
    public ActivityProductPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityProductPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: field 0 is the included top-bar binding,
        // which onFieldChange handles. Each cast picks a slot by index, so the argument order must
        // follow the superclass constructor's parameter order exactly.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag once the slots are resolved; the three views that get click
        // listeners are cleared the same way below.
        this.mboundView0.setTag(null);
        // this.root is the included top-bar binding field, not the View parameter that shadows it
        // here. Registering it lets the included layout rebind together with this one.
        setContainedBinding(this.root);
        this.tvSubmit.setTag(null);
        this.viewAlipay.setTag(null);
        this.viewPayWechat.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first binding pass runs the listener step even before
        // any activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It replaces the current flags rather than ORing
                // into them, and it falls inside the 0x6 mask that executeBindings tests, so the
                // listeners are reapplied.
                mDirtyFlags = 0x4L;
        }
        // Inside methods, root is the included binding field, so this also invalidates the top
        // bar.
        root.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is outstanding; otherwise the answer depends on whether
            // the included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (root.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the activity; any other id is refused by returning false.
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.shop.activity.ProductPayActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.shop.activity.ProductPayActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x2 marks the activity as changed. For example, starting from flags 0 this leaves
            // 0x2, and 0x2 & 0x6 is non-zero, so the next pass rebuilds the three listeners for
            // the new activity.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 1, the same id setVariable accepts for the activity,
        // before a rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observations follow the same lifecycle.
        this.root.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included top-bar binding, counted by the constructor's field
            // count of 1; other ids report no change.
            case 0 :
                return onChangeRoot((com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoot(com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding Root, int fieldId) {
        // Only field id 0 from the top bar counts. It sets bit 0x1, and 0x1 alone fails the 0x6
        // test, so the listeners stay as they are and only the included binding is re-executed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setActivity that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landario.zuogongjiao.app.ui.shop.activity.ProductPayActivity activity = mActivity;
        OnClickListenerImpl activityCheckAlipayAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 activityPayAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 activityCheckWechatAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // When the activity is null, all three listener locals stay null, and the
                // setOnClickListener calls below then remove any earlier click handling.
                if (activity != null) {
                    // read activity::checkAlipay
                    activityCheckAlipayAndroidViewViewOnClickListener = ((mActivityCheckAlipayAndroidViewViewOnClickListener == null) ? (mActivityCheckAlipayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityCheckAlipayAndroidViewViewOnClickListener).setValue(activity);
                    // read activity::pay
                    activityPayAndroidViewViewOnClickListener = ((mActivityPayAndroidViewViewOnClickListener == null) ? (mActivityPayAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActivityPayAndroidViewViewOnClickListener).setValue(activity);
                    // read activity::checkWechat
                    activityCheckWechatAndroidViewViewOnClickListener = ((mActivityCheckWechatAndroidViewViewOnClickListener == null) ? (mActivityCheckWechatAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mActivityCheckWechatAndroidViewViewOnClickListener).setValue(activity);
                }
        }
        // Repeats the 0x6 test, so listeners are assigned only when the activity changed or a full
        // refresh was requested. With flags of just 0x1, both this block and the one above are
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvSubmit.setOnClickListener(activityPayAndroidViewViewOnClickListener);
            this.viewAlipay.setOnClickListener(activityCheckAlipayAndroidViewViewOnClickListener);
            this.viewPayWechat.setOnClickListener(activityCheckWechatAndroidViewViewOnClickListener);
        }
        // Runs the included top bar's pending bindings last, on every pass, whichever bits were
        // set.
        executeBindingsOn(root);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.shop.activity.ProductPayActivity value;
        /**
         * Stores the target and returns this, or returns null when the target is null, so the
         * caller's expression yields no listener for a missing activity.
         */
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.shop.activity.ProductPayActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's checkAlipay; this listener is set on
            // viewAlipay.
            this.value.checkAlipay(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.shop.activity.ProductPayActivity value;
        /**
         * Same pattern, forwarding to pay; this listener is set on tvSubmit.
         */
        public OnClickListenerImpl1 setValue(com.landario.zuogongjiao.app.ui.shop.activity.ProductPayActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.pay(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.shop.activity.ProductPayActivity value;
        /**
         * Same pattern again, forwarding to checkWechat; this listener is set on viewPayWechat.
         */
        public OnClickListenerImpl2 setValue(com.landario.zuogongjiao.app.ui.shop.activity.ProductPayActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkWechat(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
