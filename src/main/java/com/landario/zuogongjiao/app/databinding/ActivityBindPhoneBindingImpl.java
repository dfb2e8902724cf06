/*
 * Binds the phone-binding login layout and routes three clicks to methods on the activity set as
 * its one variable. setActivity stores the activity, sets flag 0x1 and asks for a rebind;
 * invalidateAll sets 0x2. executeBindings then builds one cached listener per click target from
 * the current activity and installs them. With no activity, each listener is null, so the three
 * views lose their click handlers. Thirteen slots are filled by mapBindings: the root, eleven id
 * views and one extra TextView.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.BR;

/**
 * Binds R.layout.activity_bind_phone: slot 0 is the root, and the other views are found by id.
 */
public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Eleven id views fill slots 1 to 11. Slot 12 has no id entry, so mapBindings fills it
        // from that view's binding tag instead.
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.cb_agree, 1);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_phone, 2);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_verification_code, 3);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_agree, 4);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_code, 5);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_privacy_agreement, 6);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_service, 7);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_line_bottom, 8);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_next, 9);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_phone_left, 10);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_top_root, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The TextView in slot 12, which receives the close listener.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Listener objects are created on first use and then reused, and each rebind only swaps the
     * activity they call into.
     */
    @Nullable
    private OnClickListenerImpl mListener0;
    @Nullable
    private OnClickListenerImpl1 mListener1;
    @Nullable
    private OnClickListenerImpl2 mListener2;

    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: root 0, id views 1 to 11, and the tagged TextView 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        // Clears the binding tag used to find this view, as is done for the root.
        this.mboundView12.setTag(null);
        setRootTag(root);
        // Sets both flags' starting state and schedules the first bind, so listeners are installed
        // once an activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops the all-ones starting value and leaves only the
                // invalidate-all bit.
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
        // Only BR.activity is accepted. The cast fails with ClassCastException if the value is not
        // a BindPhoneActivity.
        if (BR.activity == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.login.activity.BindPhoneActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x1 records that the activity changed. notifyPropertyChanged informs observers of this
     * binding, and requestRebind schedules executeBindings.
     */
    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.login.activity.BindPhoneActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landario.zuogongjiao.app.ui.login.activity.BindPhoneActivity activity = mActivity;
        android.view.View.OnClickListener l0 = null;
        android.view.View.OnClickListener l1 = null;
        android.view.View.OnClickListener l2 = null;
        // 0x3 covers both the activity bit and the invalidate-all bit. For example, after
        // invalidateAll the flags are 0x2, 0x2 & 0x3 is non-zero, and all three listeners are
        // rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // For a null activity the three listeners stay null, and the block below clears the
            // click handlers.
            if (activity != null) {
                // read activity::close(android.view.View)
                l0 = (((mListener0 == null) ? (mListener0 = new OnClickListenerImpl()) : mListener0).setValue(activity));
                // read activity::privacyAgreement(android.view.View)
                l1 = (((mListener1 == null) ? (mListener1 = new OnClickListenerImpl1()) : mListener1).setValue(activity));
                // read activity::gotoService(android.view.View)
                l2 = (((mListener2 == null) ? (mListener2 = new OnClickListenerImpl2()) : mListener2).setValue(activity));
            }
        }
        // The same mask is checked again so the listeners are set only when the values above were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView12.setOnClickListener(l0);
            this.tvPrivacyAgreement.setOnClickListener(l1);
            this.tvService.setOnClickListener(l2);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that receives the call. It is replaced on every rebind where the activity
         * is non-null.
         */
        private com.landario.zuogongjiao.app.ui.login.activity.BindPhoneActivity value;
        /**
         * Returns null for a null activity, so no listener is ever installed that would call into
         * a missing activity.
         */
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.login.activity.BindPhoneActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the activity's close method.
            this.value.close(arg0); 
        }
    }
    /**
     * Same pattern as the close listener, but it forwards to privacyAgreement.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.login.activity.BindPhoneActivity value;
        public OnClickListenerImpl1 setValue(com.landario.zuogongjiao.app.ui.login.activity.BindPhoneActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.privacyAgreement(arg0); 
        }
    }
    /**
     * Same pattern again, forwarding to gotoService. It is the listener set on tvService.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.login.activity.BindPhoneActivity value;
        public OnClickListenerImpl2 setValue(com.landario.zuogongjiao.app.ui.login.activity.BindPhoneActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.gotoService(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
