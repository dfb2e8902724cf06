/*
 * Binds the registration layout and routes clicks on four text views to methods of the activity
 * variable. The constructor maps eighteen slots: the root at 0 and seventeen views found by id at
 * 1 to 17. setActivity stores the activity and sets bit 0 of mDirtyFlags, and invalidateAll sets
 * bit 1. When either bit is set, executeBindings wraps the activity in four reusable listener
 * objects and assigns them to tvLogin, tvPrivacyAgreement, tvService and tvToLogin. Each listener
 * class holds the activity and forwards onClick, with the clicked view, to one activity method.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.BR;

/**
 * Binds R.layout.activity_regist: slot 0 is the root, and the other views are found by id.
 */
public class ActivityRegistBindingImpl extends ActivityRegistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.cb_agree, 1);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_password, 2);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_password_confirm, 3);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_phone, 4);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.et_verification_code, 5);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_back, 6);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_login_bg, 7);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.iv_phone_close, 8);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_agree, 9);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_code, 10);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_hello, 11);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_hello_bus, 12);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_login, 13);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_privacy_agreement, 14);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_service, 15);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.tv_to_login, 16);
        sViewsWithIds.put(com.landario.zuogongjiao.app.R.id.view_check, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Cached listener instances are created on the first pass with a non-null activity and reused
     * afterwards, so a new activity only swaps the value each one holds.
     */
    @Nullable
    private OnClickListenerImpl mListener0;
    @Nullable
    private OnClickListenerImpl1 mListener1;
    @Nullable
    private OnClickListenerImpl2 mListener2;
    @Nullable
    private OnClickListenerImpl3 mListener3;

    public ActivityRegistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root slot plus the seventeen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityRegistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough: executeBindings tests the mask 0x3, which covers both
                // invalidate-all and activity.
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
        if (BR.activity == variableId) {
            // Only BR.activity is accepted; the value must be a RegisterActivity or the cast
            // throws ClassCastException.
            setActivity((com.landario.zuogongjiao.app.ui.register.RegisterActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.register.RegisterActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0 makes the next pass rebuild all four click listeners around the new activity.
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
        // Read once, so all four listeners in this pass are built from the same activity
        // reference.
        com.landario.zuogongjiao.app.ui.register.RegisterActivity activity = mActivity;
        android.view.View.OnClickListener l0 = null;
        android.view.View.OnClickListener l1 = null;
        android.view.View.OnClickListener l2 = null;
        android.view.View.OnClickListener l3 = null;
        // 0x3 is bit 0 (activity) OR bit 1 (invalidate all). Example: after setActivity(a),
        // dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the listeners are rebuilt around a.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity the four locals stay null, and the block below then clears any
            // click handler set on an earlier pass.
            if (activity != null) {
                // read activity::btRegister(android.view.View)
                l0 = (((mListener0 == null) ? (mListener0 = new OnClickListenerImpl()) : mListener0).setValue(activity));
                // read activity::privacyAgreement(android.view.View)
                l1 = (((mListener1 == null) ? (mListener1 = new OnClickListenerImpl1()) : mListener1).setValue(activity));
                // read activity::gotoService(android.view.View)
                l2 = (((mListener2 == null) ? (mListener2 = new OnClickListenerImpl2()) : mListener2).setValue(activity));
                // read activity::goToLogin(android.view.View)
                l3 = (((mListener3 == null) ? (mListener3 = new OnClickListenerImpl3()) : mListener3).setValue(activity));
            }
        }
        // Same mask as above, so handlers are reassigned only on passes that rebuilt the
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // The pairing is exact as written: tvLogin calls btRegister, tvPrivacyAgreement calls
            // privacyAgreement, tvService calls gotoService and tvToLogin calls goToLogin.
            this.tvLogin.setOnClickListener(l0);
            this.tvPrivacyAgreement.setOnClickListener(l1);
            this.tvService.setOnClickListener(l2);
            this.tvToLogin.setOnClickListener(l3);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.register.RegisterActivity value;
        /**
         * Returns null for a null activity, so the caller attaches no listener; otherwise it
         * returns this. That is why onClick can call value with no null check.
         */
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.register.RegisterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Invoked when tvLogin is clicked; the clicked view is passed through to the activity.
            this.value.btRegister(arg0); 
        }
    }
    /**
     * Forwards clicks on tvPrivacyAgreement to privacyAgreement, with the same null-returning
     * setValue as the class above.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.register.RegisterActivity value;
        public OnClickListenerImpl1 setValue(com.landario.zuogongjiao.app.ui.register.RegisterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.privacyAgreement(arg0); 
        }
    }
    /**
     * Forwards clicks on tvService to gotoService.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.register.RegisterActivity value;
        public OnClickListenerImpl2 setValue(com.landario.zuogongjiao.app.ui.register.RegisterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.gotoService(arg0); 
        }
    }
    /**
     * Forwards clicks on tvToLogin to goToLogin.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.register.RegisterActivity value;
        public OnClickListenerImpl3 setValue(com.landario.zuogongjiao.app.ui.register.RegisterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToLogin(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
