/*
 * Connects the amend password layout to its AmendPasswordActivity. mapBindings collects fourteen
 * views into a slot array, the constructor hands them to the parent binding, and executeBindings
 * wires five click listeners that forward to activity methods. Changes are tracked in mDirtyFlags
 * under a lock: setActivity and invalidateAll set bits and request a rebind, and executeBindings
 * reads and clears them in one step. The included top bar is a child binding that receives its own
 * invalidation, lifecycle owner and execution from this one.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.BR;

/**
 * Binds R.layout.activity_amend_password: slot 0 is the root, the includes come next, then the other views are found by id.
 */
public class ActivityAmendPasswordBindingImpl extends ActivityAmendPasswordBinding {

    /**
     * Include table for mapBindings, static because it depends only on the layout and not on any
     * instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: the root at 0, the included top bar at 1, and the twelve id-mapped views
        // at 2 through 13. This matches the size passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The root (slot 0) includes base_top_layout, whose binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_top_layout"},
            new int[] {1},
            new int[] {com.landario.zuogongjiao.app.R.layout.base_top_layout});
        // Maps each view id to its slot. Slots 2 onward line up with the casts in the private
        // constructor, so reordering either side assigns views to the wrong fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_password, 2);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_password_confirm, 3);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_password_old, 4);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_open_confirm_pwd, 5);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_open_new_pwd, 6);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_open_pwd, 7);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_tip, 8);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_forget_password, 9);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_get_password, 10);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_tip, 11);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_line_bottom, 12);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_next, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each listener object is created on the first bind that has a non-null activity and is reused
     * afterwards; setValue only swaps its target.
     */
    @Nullable
    private OnClickListenerImpl mListener0;
    @Nullable
    private OnClickListenerImpl1 mListener1;
    @Nullable
    private OnClickListenerImpl2 mListener2;
    @Nullable
    private OnClickListenerImpl3 mListener3;
    @Nullable
    private OnClickListenerImpl4 mListener4;

    public ActivityAmendPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree with the include and id tables and returns the
        // filled slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAmendPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the top binding, which onFieldChange
        // handles as id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            );
        // The root needs its layout tag only until the slots are filled, so the tag is cleared.
        // setRootTag then records this binding on the root so bind() can find it again.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers top as a child binding so it is executed and invalidated together with this
        // one.
        setContainedBinding(this.top);
        setRootTag(root);
        // Leaves the flags at 0x4 so the first pass runs. 0x4 & 0x6 is non-zero, so the listener
        // block runs and, with no activity yet, installs null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone makes the next executeBindings treat
                // everything as changed, so any pending 0x1 or 0x2 bit adds nothing.
                mDirtyFlags = 0x4L;
        }
        // The included bar keeps its own flags, so it must be invalidated separately.
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings count as pending if this binding's flags are non-zero or if the included top
        // bar has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.activity; any other id leaves state untouched and returns
        // false. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.password.AmendPasswordActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.password.AmendPasswordActivity Activity) {
        // The activity is stored before the flag is set, so the rebind requested below reads the
        // new activity.
        this.mActivity = Activity;
        synchronized(this) {
            // 0x2 marks the activity as changed. In executeBindings, 0x2 & 0x6 = 0x2, so the
            // listeners are rebuilt.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to the top bar as well, since it is a separate binding with its own lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        top.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top binding, the only observed field declared in the constructor;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding Top, int fieldId) {
        // Only a whole-object change of top (BR._all) sets bit 0x1; a change to any single
        // property of top is ignored here and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is outside the 0x6 mask used in executeBindings, so a change to top
                    // re-runs only executeBindingsOn(top) and leaves the click listeners as they
                    // are.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setActivity call that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landario.zuogongjiao.app.ui.password.AmendPasswordActivity activity = mActivity;
        android.view.View.OnClickListener l0 = null;
        android.view.View.OnClickListener l1 = null;
        android.view.View.OnClickListener l2 = null;
        android.view.View.OnClickListener l3 = null;
        android.view.View.OnClickListener l4 = null;
        // 0x6 covers the activity bit (0x2) and the invalidate-all bit (0x4). For example, right
        // after the constructor the flags are 0x4, so 0x4 & 0x6 = 0x4 and this block runs.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null activity all five locals stay null, and the setOnClickListener calls
            // below remove any earlier listeners.
            if (activity != null) {
                // read activity::setNewConfirmPasswordState(android.view.View)
                l0 = (((mListener0 == null) ? (mListener0 = new OnClickListenerImpl()) : mListener0).setValue(activity));
                // read activity::setNewPasswordState(android.view.View)
                l1 = (((mListener1 == null) ? (mListener1 = new OnClickListenerImpl1()) : mListener1).setValue(activity));
                // read activity::setOldPasswordState(android.view.View)
                l2 = (((mListener2 == null) ? (mListener2 = new OnClickListenerImpl2()) : mListener2).setValue(activity));
                // read activity::goToForgetPassword(android.view.View)
                l3 = (((mListener3 == null) ? (mListener3 = new OnClickListenerImpl3()) : mListener3).setValue(activity));
                // read activity::amendPassword(android.view.View)
                l4 = (((mListener4 == null) ? (mListener4 = new OnClickListenerImpl4()) : mListener4).setValue(activity));
            }
        }
        // Uses the same mask as above, so listeners are reset only when they were just recomputed.
        // Each target view gets the listener for its matching activity method.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivOpenConfirmPwd.setOnClickListener(l0);
            this.ivOpenNewPwd.setOnClickListener(l1);
            this.ivOpenPwd.setOnClickListener(l2);
            this.tvForgetPassword.setOnClickListener(l3);
            this.viewNext.setOnClickListener(l4);
        }
        // The included bar's pending bindings run after this binding's own.
        executeBindingsOn(top);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to; it is set through setValue and read on every
         * click.
         */
        private com.landario.zuogongjiao.app.ui.password.AmendPasswordActivity value;
        /**
         * Returns null for a null activity, so the caller installs no listener rather than one
         * that would throw on click.
         */
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.password.AmendPasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // setValue returns this only for a non-null activity, so an installed listener always
            // has a target here.
            this.value.setNewConfirmPasswordState(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks on ivOpenNewPwd to
     * setNewPasswordState.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.password.AmendPasswordActivity value;
        public OnClickListenerImpl1 setValue(com.landario.zuogongjiao.app.ui.password.AmendPasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setNewPasswordState(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on ivOpenPwd to setOldPasswordState.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.password.AmendPasswordActivity value;
        public OnClickListenerImpl2 setValue(com.landario.zuogongjiao.app.ui.password.AmendPasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setOldPasswordState(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on tvForgetPassword to goToForgetPassword.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.password.AmendPasswordActivity value;
        public OnClickListenerImpl3 setValue(com.landario.zuogongjiao.app.ui.password.AmendPasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToForgetPassword(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on viewNext to amendPassword.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.password.AmendPasswordActivity value;
        public OnClickListenerImpl4 setValue(com.landario.zuogongjiao.app.ui.password.AmendPasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.amendPassword(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): activity
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
