/*
 * Connects the order evaluation screen's views to an OrderEvaluateActivity. The constructor maps
 * the inflated tree, passes the typed views to the parent, links the included top bar and marks
 * the binding dirty. setActivity, invalidateAll and whole-object changes in the include set bits
 * in mDirtyFlags, each under synchronized(this), and then request a rebind. executeBindings takes
 * those bits and clears them. When the activity or invalidate-all bit is set, it installs or
 * clears the click listener on tvSubmit. It then rebinds the include.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.BR;

/**
 * Binds R.layout.activity_order_evaluate: slot 0 is the root, the includes come next, then the other views are found by id.
 */
public class ActivityOrderEvaluateBindingImpl extends ActivityOrderEvaluateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size is 9: the root, one include and seven views found by id. The same count must be
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include hangs under the view in slot 0 and its binding lands in slot 1. The private
        // constructor casts that slot to BaseTopLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"base_top_layout"},
            new int[] {1},
            new int[] {com.landario.zuogongjiao.app.R.layout.base_top_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_feedback_content, 2);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.orb, 3);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_submit, 4);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_tip, 5);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_bottom, 6);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_home, 7);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_line, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderEvaluateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityOrderEvaluateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included binding, watched as
        // field 0. The arguments follow the parent constructor's order, not slot order, so
        // bindings[1] comes after bindings[3].
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (com.landario.zuogongjiao.app.widget.OrderRatingBar) bindings[3]
            , (com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // this.root is the included top-bar binding, but the bare root in the next call is the
        // View parameter, which shadows it. Linking the include routes its rebind requests through
        // this binding.
        setContainedBinding(this.root);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. It replaces the all-ones start value and any
                // pending bits with the single bit 0x4.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so the executeBindingsOn call rebinds its views in
        // the same pass.
        root.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Only BR.activity is accepted; any other id is ignored and reported as false. A value of
        // the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.shop.activity.OrderEvaluateActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.shop.activity.OrderEvaluateActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The OR keeps bits that are already pending. Bit 0x2 makes the next pass rebuild the
            // submit listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        root.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRoot((com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoot(com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding Root, int fieldId) {
        // Only a whole-object change marks bit 0x1 and returns true, which lets ViewDataBinding
        // request a rebind. Other fields are left alone.
        if (fieldId == BR._all) {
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
            // The flags are copied and cleared under the lock. Bits set while the views update are
            // then kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landario.zuogongjiao.app.ui.shop.activity.OrderEvaluateActivity activity = mActivity;
        android.view.View.OnClickListener activityRefundAndroidViewViewOnClickListener = null;

        // The mask 0x6 covers the activity bit (0x2) and invalidate-all (0x4). A change reported
        // only by the include (0x1) leaves the listener as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            if (activity != null) {
                // One OnClickListenerImpl is created lazily and then retargeted on each pass. When
                // activity is null the local stays null, so the listener is cleared below.
                activityRefundAndroidViewViewOnClickListener = (((mActivityRefundAndroidViewViewOnClickListener == null) ? (mActivityRefundAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityRefundAndroidViewViewOnClickListener).setValue(activity));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: setActivity(a) sets 0x2, and 0x2 & 0x6 = 2, so tvSubmit gets the shared
            // listener aimed at a. After setActivity(null), the next pass installs null.
            this.tvSubmit.setOnClickListener(activityRefundAndroidViewViewOnClickListener);
        }
        executeBindingsOn(root);
    }
    private OnClickListenerImpl mActivityRefundAndroidViewViewOnClickListener;
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.shop.activity.OrderEvaluateActivity value;
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.shop.activity.OrderEvaluateActivity value) {
            this.value = value;
            // A null target returns null, so executeBindings can hand the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this listener only after setValue was given a non-null
            // activity.
            this.value.refund(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
        flag 1 (0x2L): activity
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
